/*
 * Part of the backend stand-in (see StubServer): claims and TA/DA sheets (reimbursement_api.php) and claim documents (upload_claim_file.php).
 * Lists kept here:
 *   claims           {claim_id, user_id, travel_start_date, travel_end_date (yyyy-MM-dd), total_claim_amount, remarks,
 *                     claim_state 0 rejected / 1 pending / 2 approved, created_on}
 *   claim_documents  {claim_id, document (a path upload_claim_file.php gave)}
 *   claim_comments   {comment_id, claim_id, user_id, comment, created_on}
 *   ta_da            {id, user_id, date yyyy-MM-dd, TA, DA, total, claim_status 0 saved / 1 applied / 2 approved}
 *   ta_da_claims     {id, user_id, month 1..12, year, total_claim_amount, claim_status 0 rejected / 1 pending / 2 approved}
 * Claims and sheets are approved or rejected by a team leader outside the app; nothing here does it.
 * The TA/DA sheet of a month is built from the stored attendance and tasks (TasksApi's lists),
 * the leave and holidays (LeaveApi.leaveOn), Sundays and the saved ta_da days.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class ClaimsApi {

    static final String API = "reimbursement_api.php";
    static final String PENDING = "1";
    static final String APPROVED = "2";

    static void register(StubServer server) {
        Store store = server.store;

        // Figures of the dashboard, counted from the user's claims.
        server.action(API, "my_reimbursement_dasboard", call -> {
            JSONArray claims = claimsOf(store, call.param("user_id"));
            int pending = 0;
            BigDecimal total = BigDecimal.ZERO;
            BigDecimal approved = BigDecimal.ZERO;
            BigDecimal rejected = BigDecimal.ZERO;
            for (int i = 0; i < claims.length(); i++) {
                JSONObject claim = claims.getJSONObject(i);
                BigDecimal amount = new BigDecimal(claim.getString("total_claim_amount"));
                total = total.add(amount);
                switch (claim.getString("claim_state")) {
                    case PENDING:
                        pending++;
                        break;
                    case APPROVED:
                        approved = approved.add(amount);
                        break;
                    default:
                        rejected = rejected.add(amount);
                }
            }
            JSONObject data = new JSONObject();
            data.put("claims_sent_for_approval", String.valueOf(pending));
            data.put("total_claim_amount", plain(total));
            data.put("approved_claim_amount", plain(approved));
            data.put("rejected_claim_amount", plain(rejected));
            return StubServer.Call.ok(data);
        });

        // The user's claims, newest first.
        server.action(API, "claim_requests", call -> {
            JSONArray claims = claimsOf(store, call.param("user_id"));
            JSONArray data = new JSONArray();
            for (int i = claims.length() - 1; i >= 0; i--) {
                JSONObject claim = claims.getJSONObject(i);
                JSONObject row = new JSONObject();
                row.put("claim_id", claim.getString("claim_id"));
                row.put("travel_start_date", claim.getString("travel_start_date"));
                row.put("travel_end_date", claim.getString("travel_end_date"));
                row.put("date_diff", String.valueOf(Common.days(claim.getString("travel_start_date"), claim.getString("travel_end_date"))));
                row.put("total_claim_amount", claim.getString("total_claim_amount"));
                row.put("claim_state", claim.getString("claim_state"));
                data.put(row);
            }
            return StubServer.Call.ok(data);
        });

        server.action(API, "add_new_claim", call -> {
            JSONObject claim = new JSONObject();
            String refused = fill(claim, call);
            if (refused != null) {
                return StubServer.Call.error("400", refused);
            }
            claim.put("claim_id", store.nextId("claims", "claim_id"));
            claim.put("user_id", call.param("user_id"));
            claim.put("created_on", Common.now());
            store.list("claims").put(claim);
            keepDocuments(store, claim.getString("claim_id"), call.body.optJSONArray("doc_array"));
            return StubServer.Call.ok(claim.getString("claim_id"));
        });

        server.action(API, "edit_claim", call -> {
            JSONObject claim = claimOf(store, call.param("user_id"), call.param("claim_id"));
            if (claim == null) {
                return StubServer.Call.error("404", "No such claim");
            }
            if (APPROVED.equals(claim.getString("claim_state"))) {
                return StubServer.Call.error("403", "An approved claim can't be edited");
            }
            JSONObject changed = new JSONObject(claim.toString());
            String refused = fill(changed, call);
            if (refused != null) {
                return StubServer.Call.error("400", refused);
            }
            for (String key : new String[]{"travel_start_date", "travel_end_date", "total_claim_amount", "remarks", "claim_state"}) {
                claim.put(key, changed.get(key));
            }
            store.remove("claim_documents", "claim_id", claim.getString("claim_id"));
            keepDocuments(store, claim.getString("claim_id"), call.body.optJSONArray("doc_array"));
            return StubServer.Call.ok(claim.getString("claim_id"));
        });

        server.action(API, "get_claim_details", call -> {
            JSONObject claim = claimOf(store, call.param("user_id"), call.param("claim_id"));
            if (claim == null) {
                return StubServer.Call.error("404", "No such claim");
            }
            return StubServer.Call.ok(new JSONObject(claim.toString()));
        });

        server.action(API, "get_claim_documents", call -> {
            JSONArray documents = store.list("claim_documents");
            JSONArray data = new JSONArray();
            for (int i = 0; i < documents.length(); i++) {
                JSONObject document = documents.getJSONObject(i);
                if (document.getString("claim_id").equals(call.param("claim_id"))) {
                    data.put(new JSONObject().put("document", document.getString("document")));
                }
            }
            if (data.length() == 0) {
                return StubServer.Call.error("404", "No document attached");
            }
            return StubServer.Call.ok(data);
        });

        server.action(API, "withdraw_claim_request", call -> {
            JSONObject claim = claimOf(store, call.param("user_id"), call.param("claim_id"));
            if (claim == null) {
                return StubServer.Call.error("404", "No such claim");
            }
            if (APPROVED.equals(claim.getString("claim_state"))) {
                return StubServer.Call.error("403", "An approved claim can't be withdrawn");
            }
            store.remove("claims", "claim_id", claim.getString("claim_id"));
            store.remove("claim_documents", "claim_id", claim.getString("claim_id"));
            store.remove("claim_comments", "claim_id", claim.getString("claim_id"));
            return StubServer.Call.ok("Claim withdrawn");
        });

        // Comments on a claim, oldest first, with their writer's name and picture.
        server.action(API, "display_claim_comments", call -> {
            JSONArray comments = store.list("claim_comments");
            JSONArray data = new JSONArray();
            for (int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.getJSONObject(i);
                if (comment.getString("claim_id").equals(call.param("claim_id"))) {
                    JSONObject row = new JSONObject();
                    row.put("comment", comment.getString("comment"));
                    store.putUser(row, comment.getString("user_id"), "name");
                    row.put("created_on", comment.getString("created_on"));
                    data.put(row);
                }
            }
            return StubServer.Call.ok(data);
        });

        server.action(API, "insert_comment", call -> {
            if (store.find("claims", "claim_id", call.param("claim_id")) == null) {
                return StubServer.Call.error("404", "No such claim");
            }
            if (call.param("remark").trim().isEmpty()) {
                return StubServer.Call.error("400", "Empty comment");
            }
            JSONObject comment = new JSONObject();
            comment.put("comment_id", store.nextId("claim_comments", "comment_id"));
            comment.put("claim_id", call.param("claim_id"));
            comment.put("user_id", call.param("user_id"));
            comment.put("comment", call.param("remark"));
            comment.put("created_on", Common.now());
            store.list("claim_comments").put(comment);
            return StubServer.Call.ok(comment.getString("comment_id"));
        });

        // The user's monthly TA/DA claims, newest first; none is an error the dashboard shows.
        server.action(API, "ta_da_claim_requests", call -> {
            JSONArray claims = store.list("ta_da_claims");
            JSONArray data = new JSONArray();
            for (int i = claims.length() - 1; i >= 0; i--) {
                JSONObject claim = claims.getJSONObject(i);
                if (claim.getString("user_id").equals(call.param("user_id"))) {
                    JSONObject row = new JSONObject();
                    for (String key : new String[]{"month", "year", "total_claim_amount", "claim_status"}) {
                        row.put(key, claim.getString(key));
                    }
                    data.put(row);
                }
            }
            if (data.length() == 0) {
                return StubServer.Call.error("404", "No TA/DA claims");
            }
            return StubServer.Call.ok(data);
        });

        // One row a day of the month: leave (or "0"), attendance (or "0" for absent), the saved
        // TA/DA (or "") and the leads visited (or "").
        server.action(API, "get_ta_da_claims", call -> {
            YearMonth month = month(call);
            if (month == null) {
                return StubServer.Call.error("400", "Invalid month");
            }
            String userId = call.param("user_id");
            JSONArray data = new JSONArray();
            for (int d = 1; d <= month.lengthOfMonth(); d++) {
                LocalDate day = month.atDay(d);
                String date = day.toString();
                JSONObject row = new JSONObject();
                row.put("calender_date", date);
                row.put("day", day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                row.put("leave", LeaveApi.leaveCode(LeaveApi.leaveOn(store, userId, date)));
                JSONObject attendance = attendanceOf(store, userId, date);
                row.put("attendance", attendance == null ? "0" : attendance);
                JSONObject taDa = store.find("ta_da", "user_id", userId, "date", date);
                row.put("ta_da", taDa == null ? "" : taDa);
                JSONObject routes = routesOf(store, userId, date);
                row.put("routes", routes == null ? "" : routes);
                data.put(row);
            }
            return StubServer.Call.ok(data);
        });

        // data_array: [ta_da id ("0" for none yet), date, TA, DA, total] a day. Days of an
        // approved sheet and unsaved days with nothing claimed are left as they are.
        server.action(API, "save_ta_da_claim", call -> {
            String userId = call.param("user_id");
            JSONArray rows = call.body.optJSONArray("data_array");
            if (rows == null) {
                return StubServer.Call.error("400", "Nothing to save");
            }
            int saved = 0;
            for (int i = 0; i < rows.length(); i++) {
                JSONArray row = rows.getJSONArray(i);
                String date = row.getString(1);
                JSONObject day = store.find("ta_da", "user_id", userId, "date", date);
                if (day == null) {
                    if (amount(row.getString(4)).signum() == 0) {
                        continue;
                    }
                    day = new JSONObject();
                    day.put("id", store.nextId("ta_da", "id"));
                    day.put("user_id", userId);
                    day.put("date", date);
                    day.put("claim_status", "0");
                    store.list("ta_da").put(day);
                } else if (APPROVED.equals(day.getString("claim_status"))) {
                    continue;
                }
                day.put("TA", row.getString(2));
                day.put("DA", row.getString(3));
                day.put("total", row.getString(4));
                saved++;
            }
            return StubServer.Call.ok(saved + " days saved");
        });

        // Sends the month's saved days for approval as one claim.
        server.action(API, "apply_saved_claim", call -> {
            YearMonth month = month(call);
            if (month == null) {
                return StubServer.Call.error("400", "Invalid month");
            }
            String userId = call.param("user_id");
            JSONArray days = store.list("ta_da");
            BigDecimal total = BigDecimal.ZERO;
            int count = 0;
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                if (day.getString("user_id").equals(userId) && day.getString("date").startsWith(month + "-")) {
                    total = total.add(amount(day.getString("total")));
                    count++;
                }
            }
            if (count == 0) {
                return StubServer.Call.error("404", "No saved TA/DA for this month");
            }
            JSONObject claim = null;
            JSONArray claims = store.list("ta_da_claims");
            for (int i = 0; i < claims.length(); i++) {
                JSONObject row = claims.getJSONObject(i);
                if (row.getString("user_id").equals(userId) && row.getString("month").equals(String.valueOf(month.getMonthValue()))
                        && row.getString("year").equals(String.valueOf(month.getYear()))) {
                    claim = row;
                }
            }
            if (claim != null && APPROVED.equals(claim.getString("claim_status"))) {
                return StubServer.Call.error("403", "This month's claim is already approved");
            }
            if (claim == null) {
                claim = new JSONObject();
                claim.put("id", store.nextId("ta_da_claims", "id"));
                claim.put("user_id", userId);
                claim.put("month", String.valueOf(month.getMonthValue()));
                claim.put("year", String.valueOf(month.getYear()));
                claims.put(claim);
            }
            claim.put("total_claim_amount", plain(total));
            claim.put("claim_status", PENDING);
            for (int i = 0; i < days.length(); i++) {
                JSONObject day = days.getJSONObject(i);
                if (day.getString("user_id").equals(userId) && day.getString("date").startsWith(month + "-")) {
                    day.put("claim_status", PENDING);
                }
            }
            return StubServer.Call.ok("TA/DA claim applied");
        });

        // The file part "file" of the user "id", kept; its path is the answer.
        server.endpoint("upload_claim_file.php", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                return StubServer.Call.error("400", "No file");
            }
            return StubServer.Call.ok(store.saveUpload("claim_" + call.param("id"), call.fileNames.get("file"), file));
        });
    }

    /** Takes the form's dates (yyyy-M-d), amount and remarks into the claim; the refusal, or null. */
    private static String fill(JSONObject claim, StubServer.Call call) throws JSONException {
        LocalDate start;
        LocalDate end;
        try {
            DateTimeFormatter form = DateTimeFormatter.ofPattern("y-M-d");
            start = LocalDate.parse(call.param("travel_start_date").trim(), form);
            end = LocalDate.parse(call.param("travel_end_date").trim(), form);
        } catch (DateTimeParseException e) {
            return "Invalid dates";
        }
        if (end.isBefore(start)) {
            return "The end date is before the start date";
        }
        BigDecimal amount = amount(call.param("total_claim_amount"));
        if (amount.signum() <= 0) {
            return "Invalid amount";
        }
        claim.put("travel_start_date", start.toString());
        claim.put("travel_end_date", end.toString());
        claim.put("total_claim_amount", plain(amount));
        claim.put("remarks", call.param("remarks"));
        claim.put("claim_state", PENDING);
        return null;
    }

    private static void keepDocuments(Store store, String claimId, JSONArray paths) throws JSONException {
        for (int i = 0; paths != null && i < paths.length(); i++) {
            JSONObject document = new JSONObject();
            document.put("claim_id", claimId);
            document.put("document", paths.getString(i));
            store.list("claim_documents").put(document);
        }
    }

    private static JSONArray claimsOf(Store store, String userId) throws JSONException {
        JSONArray claims = store.list("claims");
        JSONArray mine = new JSONArray();
        for (int i = 0; i < claims.length(); i++) {
            if (claims.getJSONObject(i).getString("user_id").equals(userId)) {
                mine.put(claims.getJSONObject(i));
            }
        }
        return mine;
    }

    private static JSONObject claimOf(Store store, String userId, String claimId) throws JSONException {
        JSONObject claim = store.find("claims", "claim_id", claimId);
        return claim != null && claim.getString("user_id").equals(userId) ? claim : null;
    }

    private static YearMonth month(StubServer.Call call) {
        try {
            return YearMonth.of(Integer.parseInt(call.param("year").trim()), Integer.parseInt(call.param("month").trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static JSONObject attendanceOf(Store store, String userId, String date) throws JSONException {
        JSONObject row = store.find("attendance", "user_id", userId, "date", date);
        if (row == null) {
            return null;
        }
        JSONObject attendance = new JSONObject();
        attendance.put("clock_in", row.optString("clock_in"));
        attendance.put("clock_out", row.optString("clock_out"));
        attendance.put("type", new String[]{"", "HQ", "EX", "OUT"}[Math.max(0, Math.min(3, row.optInt("type")))]);
        attendance.put("distance_traveled", distance(row.optString("checkin_loc"), visitedLeads(store, userId, date)));
        return attendance;
    }

    /** The leads of the day's completed tasks (a route task counts each lead of its route). */
    private static List<JSONObject> visitedLeads(Store store, String userId, String date) throws JSONException {
        List<JSONObject> leads = new ArrayList<>();
        for (JSONObject task : TasksApi.tasksOn(store, userId, date)) {
            if ("2".equals(task.optString("task_status"))) {
                leads.addAll(TasksApi.leadsOf(store, task));
            }
        }
        return leads;
    }

    private static JSONObject routesOf(Store store, String userId, String date) throws JSONException {
        List<JSONObject> leads = visitedLeads(store, userId, date);
        if (leads.isEmpty()) {
            return null;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < leads.size(); i++) {
            names.append(i > 0 ? ", " : "").append(leads.get(i).optString("name"));
        }
        JSONObject routes = new JSONObject();
        routes.put("leads", names.toString());
        routes.put("count", String.valueOf(leads.size()));
        return routes;
    }

    /** Kilometres from the check-in point through each visited lead, in a straight line. */
    private static String distance(String from, List<JSONObject> leads) {
        double km = 0;
        double[] at = point(from);
        for (int i = 0; at != null && i < leads.size(); i++) {
            JSONObject lead = leads.get(i);
            double[] next = point(lead.optString("latitude") + "," + lead.optString("longitude"));
            if (next != null) {
                km += Common.km(at, next);
                at = next;
            }
        }
        return String.format(Locale.ENGLISH, "%.1f", km);
    }

    /** "lat,lng" (the first two parts, any values) as two numbers, or null. */
    private static double[] point(String latLng) {
        try {
            String[] parts = latLng.split(",");
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal amount(String value) {
        try {
            return new BigDecimal(value.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal value) {
        return value.stripTrailingZeros().toPlainString();
    }
}
