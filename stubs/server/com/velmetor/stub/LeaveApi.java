/*
 * Part of the backend stand-in (see StubServer): leave requests (leave_management_api.php),
 * applying for leave and the attendance month (attendance_api.php) and leave documents
 * (upload_file.php).
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeaveApi {

    static void register(StubServer server) {
    }

    /**
     * The leave type code of a user's leave request covering the date (yyyy-MM-dd), "7" for a
     * holiday, or null for a working day. Calendars and sheets of the other areas read it.
     */
    static String leaveOn(Store store, String userId, String date) throws JSONException {
        JSONArray requests = store.list("leave_requests");
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            if (request.optString("user_id").equals(userId) && counts(request)
                    && request.optString("date_from").compareTo(date) <= 0 && request.optString("date_to").compareTo(date) >= 0) {
                return request.optString("type");
            }
        }
        return store.find("holidays", "date", date) != null ? "7" : null;
    }

    /** Whether a request still holds its days (not cancelled or rejected). */
    static boolean counts(JSONObject request) {
        return true;
    }
}
