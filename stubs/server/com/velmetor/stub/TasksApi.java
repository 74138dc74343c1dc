/*
 * Part of the backend stand-in (see StubServer): the week board and check-in/out (attendance_api.php), tasks and the month calendar (task_api.php), lead and route search (search_leads.php) and the offline copy (app_offline_api.php).
 */
package com.velmetor.stub;

class TasksApi {

    static void register(StubServer server) {
    }
}
