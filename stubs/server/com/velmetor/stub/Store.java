/*
 * Part of the backend stand-in (see StubServer): the data, in memory, seeded from the plain data
 * file. Seeded lists: users, leads, routes, products, catalogue, holidays ({date, name}). Lists the
 * actions fill as the app sends data are kept beside them; those that more than one area reads:
 *   attendance     {id, user_id, date yyyy-MM-dd, clock_in "yyyy-MM-dd HH:mm:ss", clock_out (same, or ""),
 *                   type 1 HQ / 2 EX / 3 OUT, checkin_loc "lat,lng"}                     (TasksApi)
 *   tasks          {task_id, assigned_to, task_type 1 lead / 2 route, entity_id (lead or route id),
 *                   time_when yyyy-MM-dd, task_created_by, created_date, task_status
 *                   0 cancelled / 1 to be completed / 2 completed}                     (TasksApi, VisitApi)
 *   leave_requests {request_id, user_id, type 2..7, date_from, date_to yyyy-MM-dd, leave_note,
 *                   leave_document, notify_leader, status, created_on}                 (LeaveApi)
 * Each area's class documents the other lists it keeps.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Store {

    private final String dataFile;
    private JSONObject data;
    private final Map<String, byte[]> uploads = new HashMap<>();

    Store(String dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /** Back to the seeded data, with nothing that the app sent kept. */
    public synchronized void reset() throws IOException {
        try {
            data = new JSONObject(StubServer.readFile(dataFile));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        uploads.clear();
    }

    /** The named list, created empty the first time. */
    public JSONArray list(String name) throws JSONException {
        if (!data.has(name)) {
            data.put(name, new JSONArray());
        }
        return data.getJSONArray(name);
    }

    /** The first record of a list whose key holds the value, or null. */
    public JSONObject find(String list, String key, String value) throws JSONException {
        return find(list, key, value, key, value);
    }

    /** The first record of a list whose two keys hold the two values (e.g. user_id and date), or null. */
    public JSONObject find(String list, String key, String value, String key2, String value2) throws JSONException {
        JSONArray rows = list(list);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            if (row.optString(key).equals(value) && row.optString(key2).equals(value2)) {
                return row;
            }
        }
        return null;
    }

    /** Puts a user's name (under nameKey) and picture (profile_picture) in a row; "" for an unknown user. */
    public void putUser(JSONObject row, String userId, String nameKey) throws JSONException {
        JSONObject user = find("users", "user_id", userId);
        row.put(nameKey, user == null ? "" : user.optString("name"));
        row.put("profile_picture", user == null ? "" : user.optString("profile_pic"));
    }

    /** Removes the records of a list whose key holds the value; returns how many. */
    public int remove(String list, String key, String value) throws JSONException {
        JSONArray rows = list(list);
        int removed = 0;
        for (int i = rows.length() - 1; i >= 0; i--) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                rows.remove(i);
                removed++;
            }
        }
        return removed;
    }

    /** The next id of a list: one more than the largest numeric value of its key. */
    public String nextId(String list, String key) throws JSONException {
        JSONArray rows = list(list);
        long max = 0;
        for (int i = 0; i < rows.length(); i++) {
            try {
                max = Math.max(max, Long.parseLong(rows.getJSONObject(i).optString(key)));
            } catch (NumberFormatException e) {
                // Ids that are not numbers do not count.
            }
        }
        return String.valueOf(max + 1);
    }

    /** Keeps an uploaded file; returns the path the app stores and sends back. */
    public String saveUpload(String prefix, String fileName, byte[] content) {
        String name = prefix + "_" + (uploads.size() + 1) + "_" + fileName;
        uploads.put(name, content);
        return name;
    }

    public byte[] upload(String name) {
        return uploads.get(name);
    }
}
