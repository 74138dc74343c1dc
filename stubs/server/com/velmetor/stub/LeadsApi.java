/*
 * Part of the backend stand-in (see StubServer): the lead lists and their actions, lead details,
 * data collection and assessments (leads_api.php).
 *
 * Seeded list leads: {lead_id, the lead's fields as lead_details_display names them, owner_id,
 * created_by, team_type, lead_state 1 new / 2 data collection created / 3 data collection
 * completed / 4 moved to assessment, status 1 active / 0 removed, rating, last_visited,
 * visit_count}. Seeded and kept list data_collection: {lead_id, category, product_details, brand,
 * monthly_consumption, MRP, unit_rate, remark}, one record an item.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LeadsApi {

    /** The lead's fields the add/edit form sends, as lead_details_display names them. */
    static final String[] FIELDS = {"name", "contact_person_name", "contact_person_phone", "email", "address",
            "city", "state", "pincode", "latitude", "longitude", "establishment_date", "beds_number", "dl_number",
            "GSTIN", "GST_name", "beat", "zone", "distributor1", "distributor2", "distributor3",
            "specialties1", "specialties2", "specialties3", "specialties4", "specialties5", "specialties6",
            "specialties7", "specialties8", "specialties9", "specialties10", "decision_maker_name",
            "designation_of_decision_maker", "decision_maker_email_id", "decision_maker_mobile_no",
            "approx_annual_purchase", "total_skus_bought", "software_used_for_inventory_management",
            "no_of_days_of_inventory", "current_leading_dealer1", "current_leading_dealer2",
            "current_leading_dealer3", "current_leading_dealer4", "current_leading_dealer5", "pharmacy",
            "pharmacy_location", "biomedical_department", "pharmacy_manager_owner_name",
            "pharmacy_manager_owner_mobile_no", "pharmacy_manager_owner_email_id", "remark", "lead_type"};

    static void register(StubServer server) {
        Store store = server.store;
        // The lead with its owner's name and picture, as a one-row array; none for an unknown id.
        server.action("leads_api.php", "lead_details_display", call -> {
            JSONArray rows = new JSONArray();
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead != null) {
                rows.put(withOwner(store, lead));
            }
            return StubServer.Call.ok(rows);
        });
        // The active leads of one state and team: a team leader (role 1) sees all, others their own.
        server.action("leads_api.php", "lead_display", call -> {
            JSONArray rows = new JSONArray();
            JSONArray leads = store.list("leads");
            boolean leader = "1".equals(call.param("user_role"));
            for (int i = 0; i < leads.length(); i++) {
                JSONObject lead = leads.getJSONObject(i);
                if (!"0".equals(lead.optString("status"))
                        && lead.optString("lead_state").equals(call.param("lead_state"))
                        && lead.optString("team_type", "1").equals(call.param("team_type"))
                        && (leader || lead.optString("owner_id").equals(call.param("user_id")))) {
                    rows.put(withOwner(store, lead));
                }
            }
            return StubServer.Call.ok(rows);
        });
        server.action("leads_api.php", "rate_lead", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            double rating = call.body.optDouble("rating", -1);
            if (lead == null) {
                return StubServer.Call.error("404", "Lead not found");
            }
            if (rating < 0 || rating > 5) {
                return StubServer.Call.error("400", "Rating must be from 0 to 5");
            }
            lead.put("rating", String.valueOf((float) rating));
            return StubServer.Call.ok("Rating saved");
        });
        server.action("leads_api.php", "remove_lead", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "Lead not found");
            }
            lead.put("status", "0");
            return StubServer.Call.ok("Lead removed");
        });
        // lead_id is {"leads":[ids]}; user_id the new owner.
        server.action("leads_api.php", "reassign_lead", call -> {
            JSONObject ids = call.body.optJSONObject("lead_id");
            JSONArray leadIds = ids == null ? null : ids.optJSONArray("leads");
            if (store.find("users", "user_id", call.param("user_id")) == null) {
                return StubServer.Call.error("400", "Select a lead owner");
            }
            if (leadIds == null || leadIds.length() == 0) {
                return StubServer.Call.error("400", "Select at least one lead");
            }
            for (int i = 0; i < leadIds.length(); i++) {
                if (store.find("leads", "lead_id", leadIds.optString(i)) == null) {
                    return StubServer.Call.error("404", "Lead not found");
                }
            }
            for (int i = 0; i < leadIds.length(); i++) {
                store.find("leads", "lead_id", leadIds.optString(i)).put("owner_id", call.param("user_id"));
            }
            return StubServer.Call.ok("Leads reassigned");
        });
        // A lead's data collection, saved whole: data_array rows are
        // [product_details, brand, monthly_consumption, mrp, unit_rate, remark, category].
        server.action("leads_api.php", "create_assessment", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            JSONArray rows = call.body.optJSONArray("data_array");
            if (lead == null) {
                return message("404", "Lead not found");
            }
            if (rows == null || rows.length() == 0) {
                return message("400", "Add at least one item");
            }
            store.remove("data_collection", "lead_id", lead.optString("lead_id"));
            for (int i = 0; i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                JSONObject item = new JSONObject();
                item.put("lead_id", lead.optString("lead_id"));
                item.put("product_details", row.optString(0));
                item.put("brand", row.optString(1));
                item.put("monthly_consumption", row.optString(2));
                item.put("MRP", row.optString(3));
                item.put("unit_rate", row.optString(4));
                item.put("remark", row.optString(5));
                item.put("category", row.optString(6));
                store.list("data_collection").put(item);
            }
            if ("1".equals(lead.optString("lead_state"))) {
                lead.put("lead_state", "2");
            }
            return message("200", "Success");
        });
        server.action("leads_api.php", "get_assessment_items_list", call -> {
            JSONArray rows = new JSONArray();
            JSONArray items = store.list("data_collection");
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).optString("lead_id").equals(call.param("lead_id"))) {
                    rows.put(items.getJSONObject(i));
                }
            }
            return StubServer.Call.ok(rows);
        });
        server.action("leads_api.php", "complete_assessment", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "Lead not found");
            }
            if (store.find("data_collection", "lead_id", lead.optString("lead_id")) == null) {
                return StubServer.Call.error("400", "The lead has no data collection");
            }
            lead.put("lead_state", "3");
            return StubServer.Call.ok("Data collection completed");
        });
        server.action("leads_api.php", "delete_assessment", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "Lead not found");
            }
            store.remove("data_collection", "lead_id", lead.optString("lead_id"));
            lead.put("lead_state", "1");
            return StubServer.Call.ok("Data collection deleted");
        });
        server.action("leads_api.php", "move_to_opportunity", call -> move(store, call, "4"));
        server.action("leads_api.php", "move_back_assessment", call -> move(store, call, "2"));
        // A new lead of the asking user and team, state new.
        server.action("leads_api.php", "create", call -> {
            if (call.param("name").trim().isEmpty()) {
                return StubServer.Call.error("400", "Please enter the lead name");
            }
            JSONObject lead = new JSONObject();
            lead.put("lead_id", store.nextId("leads", "lead_id"));
            for (String field : FIELDS) {
                lead.put(field, call.param(field));
            }
            lead.put("created_by", call.param("user_id"));
            lead.put("owner_id", call.param("user_id"));
            lead.put("team_type", call.param("team_type").isEmpty() ? "1" : call.param("team_type"));
            lead.put("rating", "0");
            lead.put("lead_state", "1");
            lead.put("status", "1");
            lead.put("last_visited", "");
            lead.put("visit_count", "0");
            lead.put("created_date", Common.now());
            store.list("leads").put(lead);
            return StubServer.Call.ok(lead.optString("lead_id"));
        });
        server.action("leads_api.php", "edit", call -> {
            JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
            if (lead == null) {
                return StubServer.Call.error("404", "Lead not found");
            }
            if (call.param("name").trim().isEmpty()) {
                return StubServer.Call.error("400", "Please enter the lead name");
            }
            for (String field : FIELDS) {
                if (call.body.has(field)) {
                    lead.put(field, call.param(field));
                }
            }
            return StubServer.Call.ok(lead.optString("lead_id"));
        });
    }

    /** A copy of the lead with its owner's name, picture, phone and e-mail, as the lists read it. */
    private static JSONObject withOwner(Store store, JSONObject lead) throws JSONException {
        JSONObject row = new JSONObject(lead.toString());
        JSONObject owner = store.find("users", "user_id", lead.optString("owner_id"));
        row.put("assigned_to", lead.optString("owner_id"));
        row.put("user_name", owner == null ? "" : owner.optString("name"));
        row.put("profile_picture", owner == null ? "" : owner.optString("profile_pic"));
        row.put("user_phone", owner == null ? "" : owner.optString("phone"));
        row.put("user_email", owner == null ? "" : owner.optString("email"));
        return row;
    }

    /** Moves a lead whose data collection is completed to the given state. */
    private static JSONObject move(Store store, StubServer.Call call, String state) throws JSONException {
        JSONObject lead = store.find("leads", "lead_id", call.param("lead_id"));
        if (lead == null) {
            return StubServer.Call.error("404", "Lead not found");
        }
        if (!"3".equals(lead.optString("lead_state"))) {
            return StubServer.Call.error("400", "The lead's data collection is not completed");
        }
        lead.put("lead_state", state);
        return StubServer.Call.ok("Lead moved");
    }

    /** The data-collection save answers with response_message. */
    private static JSONObject message(String code, String message) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("response_code", code);
        reply.put("response_message", message);
        return reply;
    }
}
