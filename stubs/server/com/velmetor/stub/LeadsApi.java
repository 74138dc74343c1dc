/*
 * Part of the backend stand-in (see StubServer): the lead lists and their actions, lead details, data collection and assessments (leads_api.php).
 */
package com.velmetor.stub;

class LeadsApi {

    static void register(StubServer server) {
    }
}
