/*
 * Part of the backend stand-in (see StubServer): the lead lists and their actions, lead details,
 * data collection and assessments (leads_api.php).
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

class LeadsApi {

    static void register(StubServer server) {
        Store store = server.store;
        // The lead with its owner's name and picture, as a one-row array; none for an unknown id.
        server.action("leads_api.php", "lead_details_display", call -> {
            JSONArray rows = new JSONArray();
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead != null) {
                JSONObject row = new JSONObject(lead.toString());
                JSONObject owner = store.find("users", "user_id", lead.optString("owner_id"));
                row.put("assigned_to", lead.optString("owner_id"));
                row.put("user_name", owner == null ? "" : owner.optString("name"));
                row.put("profile_picture", owner == null ? "" : owner.optString("profile_pic"));
                rows.put(row);
            }
            return StubServer.Call.ok(rows);
        });
    }
}
