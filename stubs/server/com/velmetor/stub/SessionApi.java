/*
 * Part of the backend stand-in (see StubServer): sign-in (set_session_web.php), the user search
 * that assigns tasks, leads and leave (search_users.php), and /stub/reset, which the tests call to
 * go back to the seeded data.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.UUID;

class SessionApi {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        Store store = server.store;
        server.endpoint("set_session_web.php", call -> {
            JSONObject user = store.find("users", "user_id", call.param("user_id").trim());
            if (user == null || !user.optString("password").equals(call.param("password"))) {
                return StubServer.Call.error("401", "Invalid user id or password");
            }
            JSONObject data = new JSONObject(user.toString());
            data.remove("password");
            JSONObject reply = StubServer.Call.ok(data);
            reply.put("token", UUID.randomUUID().toString());
            return reply;
        });
        // The users, the one asking included, a page at a time: {"results":[{id,text,profile_pic,designation}]}.
        server.endpoint("search_users.php", call -> {
            JSONArray users = store.list("users");
            JSONArray results = new JSONArray();
            int skip = offset(call.param("page"));
            for (int i = 0; i < users.length() && results.length() < PAGE_SIZE; i++) {
                JSONObject user = users.getJSONObject(i);
                if (skip-- > 0) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", user.optString("user_id"));
                row.put("text", user.optString("name"));
                row.put("profile_pic", user.optString("profile_pic"));
                row.put("designation", user.optString("designation"));
                results.put(row);
            }
            JSONObject reply = new JSONObject();
            reply.put("results", results);
            return reply;
        });
        server.path("/stub/reset", call -> {
            store.reset();
            return StubServer.Call.ok("reset");
        });
    }

    /** Rows before a page of PAGE_SIZE rows; a page that is not a number, or below 1, is the first. */
    static int offset(String page) {
        return (Math.max(1, parseInt(page, 1)) - 1) * PAGE_SIZE;
    }

    static int parseInt(String value, int otherwise) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
