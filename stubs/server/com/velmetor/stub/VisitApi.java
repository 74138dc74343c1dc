/*
 * Part of the backend stand-in (see StubServer): the task visit (task_api.php visit actions), lead remarks and the Directions URL.
 */
package com.velmetor.stub;

class VisitApi {

    static void register(StubServer server) {
    }
}
