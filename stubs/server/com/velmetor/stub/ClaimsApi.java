/*
 * Part of the backend stand-in (see StubServer): claims and TA/DA sheets (reimbursement_api.php) and claim documents (upload_claim_file.php).
 */
package com.velmetor.stub;

class ClaimsApi {

    static void register(StubServer server) {
    }
}
