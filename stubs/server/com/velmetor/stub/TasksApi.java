/*
 * Part of the backend stand-in (see StubServer): the week board and check-in/out (attendance_api.php), tasks and the month calendar (task_api.php), lead and route search (search_leads.php) and the offline copy (app_offline_api.php).
 *
 * Lists kept here: attendance and tasks (shapes in Store), routes (seeded: {route_id, route_name,
 * leads [lead ids]}). Read from other areas: leads, products, catalogue, users, task_remarks
 * ({task_id, lead_id, user_id, remarks, created_date}), and leave days through LeaveApi.leaveOn.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

class TasksApi {

    /** Lead fields the offline copy reads from each lead; missing ones go out empty. */
    private static final String[] LEAD_FIELDS = {"lead_id", "lead_state", "name", "address", "contact_person_phone",
            "email", "city", "state", "pincode", "contact_person_name", "rating", "dl_number", "beds_number", "remark",
            "latitude", "longitude", "establishment_date", "GSTIN", "GST_name", "beat", "zone", "distributor1",
            "distributor2", "distributor3", "specialties1", "specialties2", "specialties3", "specialties4",
            "specialties5", "specialties6", "specialties7", "specialties8", "specialties9", "specialties10",
            "decision_maker_name", "designation_of_decision_maker", "decision_maker_email_id",
            "decision_maker_mobile_no", "approx_annual_purchase", "total_skus_bought",
            "software_used_for_inventory_management", "no_of_days_of_inventory", "current_leading_dealer1",
            "current_leading_dealer2", "current_leading_dealer3", "current_leading_dealer4", "current_leading_dealer5",
            "pharmacy", "pharmacy_location", "biomedical_department", "pharmacy_manager_owner_name",
            "pharmacy_manager_owner_mobile_no", "pharmacy_manager_owner_email_id"};

    static void register(StubServer server) {
        Store store = server.store;

        // The day's attendance: {"clockin":[{id, clock_in, clock_out}]} or {"clockin":0} before check-in.
        server.action("attendance_api.php", "check_clockin", call -> StubServer.Call.ok(clockin(store, call.param("user_id"), call.param("date"))));
        server.action("attendance_api.php", "insert_clock_in", call -> {
            String userId = call.param("user_id");
            Date time = parse(call.param("clock_in_time"), "yyyy-M-d H:m:s");
            if (store.find("users", "user_id", userId) == null || time == null) {
                return StubServer.Call.error("400", "Unknown user or time");
            }
            String date = format(time, "yyyy-MM-dd");
            if (store.find("attendance", "user_id", userId, "date", date) != null) {
                return StubServer.Call.error("400", "Already checked in today");
            }
            JSONObject row = new JSONObject();
            row.put("id", store.nextId("attendance", "id"));
            row.put("user_id", userId);
            row.put("date", date);
            row.put("clock_in", format(time, "yyyy-MM-dd HH:mm:ss"));
            row.put("clock_out", "");
            row.put("type", call.param("type"));
            row.put("checkin_loc", call.param("checkin_loc"));
            store.list("attendance").put(row);
            return StubServer.Call.ok(row.getString("id"));
        });
        server.action("attendance_api.php", "insert_clock_out", call -> {
            JSONObject row = store.find("attendance", "id", call.param("id"));
            Date time = parse(call.param("clock_out_time"), "yyyy-M-d H:m:s");
            if (row == null || !row.optString("user_id").equals(call.param("user_id")) || time == null) {
                return StubServer.Call.error("400", "No check-in to check out from");
            }
            if (!row.optString("clock_out").isEmpty()) {
                return StubServer.Call.error("400", "Already checked out");
            }
            row.put("clock_out", format(time, "yyyy-MM-dd HH:mm:ss"));
            return StubServer.Call.ok(row.getString("id"));
        });

        // The week board: one entry a day from start_date to end_date.
        server.action("task_api.php", "display_task_calendar_app", call -> StubServer.Call.ok(
                weekDays(store, call.param("user_id"), call.param("start_date"), call.param("end_date"))));
        // The month calendar: one entry a day of the month.
        server.action("task_api.php", "display_task_calendar", call -> {
            Calendar day = Calendar.getInstance();
            day.clear();
            day.set(SessionApi.parseInt(call.param("year"), 0), SessionApi.parseInt(call.param("month"), 1) - 1, 1);
            int month = day.get(Calendar.MONTH);
            JSONArray days = new JSONArray();
            while (day.get(Calendar.MONTH) == month) {
                String date = format(day.getTime(), "yyyy-MM-dd");
                JSONObject entry = dayEntry(store, call.param("user_id"), date);
                JSONArray tasks = new JSONArray();
                for (JSONObject task : tasksOn(store, call.param("user_id"), date)) {
                    JSONObject row = new JSONObject();
                    row.put("task_id", task.getString("task_id"));
                    // The app heads the day's list and fills the edit form's date with created_date:
                    // it carries the day the task is for.
                    row.put("created_date", task.getString("time_when") + " 00:00:00");
                    row.put("assigned_to", task.getString("assigned_to"));
                    if (task.optString("task_type").equals("2")) {
                        JSONObject route = store.find("routes", "route_id", task.optString("entity_id"));
                        row.put("route_id", task.optString("entity_id"));
                        row.put("route_name", route == null ? "" : route.optString("route_name"));
                    } else {
                        JSONObject lead = store.find("leads", "lead_id", task.optString("entity_id"));
                        row.put("route_id", "0");
                        row.put("name", lead == null ? "" : lead.optString("name"));
                        row.put("address", lead == null ? "" : lead.optString("address"));
                    }
                    tasks.put(row);
                }
                putTasks(entry, tasks);
                days.put(entry);
                day.add(Calendar.DATE, 1);
            }
            return StubServer.Call.ok(days);
        });
        server.action("task_api.php", "show_leads_route", call -> {
            JSONObject route = store.find("routes", "route_id", call.param("route_id"));
            if (route == null) {
                return StubServer.Call.error("400", "Unknown route");
            }
            JSONArray rows = new JSONArray();
            for (JSONObject lead : routeLeads(store, route)) {
                JSONObject row = new JSONObject();
                row.put("lead_id", lead.getString("lead_id"));
                row.put("name", lead.optString("name"));
                row.put("address", lead.optString("address"));
                rows.put(row);
            }
            return StubServer.Call.ok(rows);
        });
        server.action("task_api.php", "delete_task", call -> {
            if (store.remove("tasks", "task_id", call.param("task_id")) == 0) {
                return StubServer.Call.error("400", "Unknown task");
            }
            return StubServer.Call.ok("Task deleted");
        });
        server.action("task_api.php", "create_new_task", call -> {
            JSONObject task = new JSONObject();
            String refused = fillTask(store, task, call);
            if (refused != null) {
                return StubServer.Call.error("400", refused);
            }
            task.put("task_id", store.nextId("tasks", "task_id"));
            task.put("created_date", Common.now());
            task.put("task_status", "1");
            store.list("tasks").put(task);
            return StubServer.Call.ok(task.getString("task_id"));
        });
        server.action("task_api.php", "edit_task", call -> {
            JSONObject task = store.find("tasks", "task_id", call.param("task_id"));
            if (task == null) {
                return StubServer.Call.error("400", "Unknown task");
            }
            JSONObject edited = new JSONObject(task.toString());
            String refused = fillTask(store, edited, call);
            if (refused != null) {
                return StubServer.Call.error("400", refused);
            }
            for (String key : new String[]{"assigned_to", "task_type", "entity_id", "time_when"}) {
                task.put(key, edited.getString(key));
            }
            return StubServer.Call.ok(task.getString("task_id"));
        });

        // Leads (type 1) or routes (type 2) to pick for a task, a page at a time: {"results":[{id,text}]}.
        server.endpoint("search_leads.php", call -> {
            boolean routes = call.param("type").equals("2");
            JSONArray rows = store.list(routes ? "routes" : "leads");
            JSONArray results = new JSONArray();
            int skip = SessionApi.offset(call.param("page"));
            for (int i = skip; i < rows.length() && results.length() < SessionApi.PAGE_SIZE; i++) {
                JSONObject row = rows.getJSONObject(i);
                JSONObject result = new JSONObject();
                result.put("id", row.optString(routes ? "route_id" : "lead_id"));
                result.put("text", row.optString(routes ? "route_name" : "name"));
                results.put(result);
            }
            JSONObject reply = StubServer.Call.ok("");
            reply.put("results", results);
            return reply;
        });

        // Everything the app keeps for working offline, for the week from start_date to end_date.
        server.endpoint("app_offline_api.php", call -> {
            String userId = call.param("user_id");
            JSONArray week = weekDays(store, userId, call.param("start_date"), call.param("end_date"));
            JSONArray leads = new JSONArray();
            JSONArray remarks = new JSONArray();
            JSONArray taskRemarks = store.list("task_remarks");
            for (int i = 0; i < week.length(); i++) {
                JSONObject task = week.getJSONObject(i).optJSONObject("task");
                JSONArray rows = task == null ? new JSONArray() : task.getJSONArray("task");
                for (int j = 0; j < rows.length(); j++) {
                    JSONObject row = rows.getJSONObject(j);
                    JSONObject lead = store.find("leads", "lead_id", row.getString("lead_id"));
                    if (lead != null && !contains(leads, "lead_id", row.getString("lead_id"))) {
                        JSONObject details = new JSONObject();
                        for (String field : LEAD_FIELDS) {
                            details.put(field, lead.optString(field));
                        }
                        leads.put(details);
                    }
                    for (int k = 0; k < taskRemarks.length(); k++) {
                        JSONObject remark = taskRemarks.getJSONObject(k);
                        if (remark.optString("task_id").equals(row.getString("task_id"))
                                && remark.optString("lead_id").equals(row.getString("lead_id"))) {
                            JSONObject user = store.find("users", "user_id", remark.optString("user_id"));
                            JSONObject out = new JSONObject();
                            out.put("remarks", remark.optString("remarks"));
                            out.put("created_date", remark.optString("created_date"));
                            out.put("profile_picture", user == null ? "" : user.optString("profile_pic"));
                            out.put("user_name", user == null ? "" : user.optString("name"));
                            out.put("task_id", remark.optString("task_id"));
                            out.put("lead_id", remark.optString("lead_id"));
                            remarks.put(out);
                        }
                    }
                }
            }
            JSONArray routes = new JSONArray();
            JSONArray storedRoutes = store.list("routes");
            for (int i = 0; i < storedRoutes.length(); i++) {
                JSONObject route = new JSONObject();
                route.put("route_id", storedRoutes.getJSONObject(i).optString("route_id"));
                route.put("route_name", storedRoutes.getJSONObject(i).optString("route_name"));
                routes.put(route);
            }
            JSONObject catalogue = new JSONObject();
            catalogue.put("video", new JSONArray());
            catalogue.put("pdf", new JSONArray());
            JSONArray items = store.list("catalogue");
            for (int i = 0; i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                catalogue.getJSONArray(item.optString("content_type").equals("1") ? "video" : "pdf").put(item);
            }
            JSONObject data = new JSONObject();
            data.put("calendar", week);
            data.put("lead_details", leads);
            data.put("routes_list", routes);
            data.put("remarks", remarks);
            data.put("check_clockin", clockin(store, userId, call.param("date")));
            data.put("product_list", store.list("products"));
            data.put("product_catalogue", catalogue);
            return StubServer.Call.ok(data);
        });
    }

    /** Checks and copies a task's fields from a create or edit request; returns why it is refused, or null. */
    private static String fillTask(Store store, JSONObject task, StubServer.Call call) throws JSONException {
        String type = call.param("task_type");
        Date when = parse(call.param("time_when"), "yyyy-M-d");
        if (!type.equals("1") && !type.equals("2")) {
            return "Choose a lead or a route";
        }
        if (store.find(type.equals("1") ? "leads" : "routes", type.equals("1") ? "lead_id" : "route_id", call.param("entity_id")) == null) {
            return type.equals("1") ? "Unknown lead" : "Unknown route";
        }
        if (store.find("users", "user_id", call.param("assigned_to")) == null) {
            return "Unknown user to assign to";
        }
        if (when == null) {
            return "Choose a date";
        }
        task.put("assigned_to", call.param("assigned_to"));
        task.put("task_type", type);
        task.put("entity_id", call.param("entity_id"));
        task.put("time_when", format(when, "yyyy-MM-dd"));
        if (!task.has("task_created_by")) {
            task.put("task_created_by", call.param("task_created_by"));
        }
        return null;
    }

    private static JSONObject clockin(Store store, String userId, String day) throws JSONException {
        Date date = parse(day, "yyyy-M-d");
        JSONObject row = date == null ? null : store.find("attendance", "user_id", userId, "date", format(date, "yyyy-MM-dd"));
        JSONObject data = new JSONObject();
        if (row == null) {
            data.put("clockin", 0);
        } else {
            JSONObject time = new JSONObject();
            time.put("id", row.getString("id"));
            time.put("clock_in", row.optString("clock_in"));
            time.put("clock_out", row.optString("clock_out"));
            time.put("type", row.optString("type"));
            time.put("checkin_loc", row.optString("checkin_loc"));
            data.put("clockin", new JSONArray().put(time));
        }
        return data;
    }

    /** Each day from start to end with its leave and its tasks, one row a lead (a route task gives a row for each lead on it). */
    private static JSONArray weekDays(Store store, String userId, String start, String end) throws JSONException {
        JSONArray days = new JSONArray();
        Date first = parse(start, "yyyy-M-d");
        Date last = parse(end, "yyyy-M-d");
        if (first == null || last == null) {
            return days;
        }
        Calendar day = Calendar.getInstance();
        day.setTime(first);
        while (!day.getTime().after(last)) {
            String date = format(day.getTime(), "yyyy-MM-dd");
            JSONObject entry = dayEntry(store, userId, date);
            JSONArray rows = new JSONArray();
            for (JSONObject task : tasksOn(store, userId, date)) {
                boolean route = task.optString("task_type").equals("2");
                for (JSONObject lead : leadsOf(store, task)) {
                    JSONObject row = new JSONObject();
                    row.put("task_id", task.getString("task_id"));
                    row.put("task_type", task.optString("task_type"));
                    row.put("lead_id", lead.getString("lead_id"));
                    row.put("route_id", route ? task.optString("entity_id") : "0");
                    row.put("task_status", task.optString("task_status"));
                    row.put("name", lead.optString("name"));
                    row.put("address", lead.optString("address"));
                    rows.put(row);
                }
            }
            putTasks(entry, rows);
            days.put(entry);
            day.add(Calendar.DATE, 1);
        }
        return days;
    }

    /** {calender_date, day, leave: "0" or {leave_type}} for a user's day. */
    private static JSONObject dayEntry(Store store, String userId, String date) throws JSONException {
        JSONObject entry = new JSONObject();
        entry.put("calender_date", date);
        entry.put("day", format(parse(date, "yyyy-MM-dd"), "EEEE"));
        String leave = LeaveApi.leaveOn(store, userId, date);
        if (leave == null) {
            entry.put("leave", "0");
        } else {
            entry.put("leave", new JSONObject().put("leave_type", leave));
        }
        return entry;
    }

    private static void putTasks(JSONObject entry, JSONArray tasks) throws JSONException {
        if (tasks.length() == 0) {
            entry.put("task", "0");
        } else {
            entry.put("task", new JSONObject().put("task", tasks));
        }
    }

    /** The tasks assigned to a user for a date (yyyy-MM-dd). */
    static List<JSONObject> tasksOn(Store store, String userId, String date) throws JSONException {
        List<JSONObject> found = new ArrayList<>();
        JSONArray tasks = store.list("tasks");
        for (int i = 0; i < tasks.length(); i++) {
            JSONObject task = tasks.getJSONObject(i);
            if (task.optString("assigned_to").equals(userId) && task.optString("time_when").equals(date)) {
                found.add(task);
            }
        }
        return found;
    }

    /** The leads a task visits: its lead, or each lead of its route. */
    static List<JSONObject> leadsOf(Store store, JSONObject task) throws JSONException {
        List<JSONObject> leads = new ArrayList<>();
        if (task.optString("task_type").equals("2")) {
            JSONObject route = store.find("routes", "route_id", task.optString("entity_id"));
            if (route != null) {
                leads = routeLeads(store, route);
            }
        } else {
            JSONObject lead = store.find("leads", "lead_id", task.optString("entity_id"));
            if (lead != null) {
                leads.add(lead);
            }
        }
        return leads;
    }

    private static List<JSONObject> routeLeads(Store store, JSONObject route) throws JSONException {
        List<JSONObject> leads = new ArrayList<>();
        JSONArray ids = route.optJSONArray("leads");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            JSONObject lead = store.find("leads", "lead_id", ids.getString(i));
            if (lead != null) {
                leads.add(lead);
            }
        }
        return leads;
    }

    private static boolean contains(JSONArray rows, String key, String value) throws JSONException {
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** A date or time as the app sends it (not zero-padded, or padded), or null. */
    static Date parse(String value, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setLenient(false);
        try {
            return format.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
