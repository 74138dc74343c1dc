/*
 * Part of the backend stand-in (see StubServer): leave requests (leave_management_api.php), applying for leave and the attendance month (attendance_api.php) and leave documents (upload_file.php).
 */
package com.velmetor.stub;

class LeaveApi {

    static void register(StubServer server) {
    }
}
