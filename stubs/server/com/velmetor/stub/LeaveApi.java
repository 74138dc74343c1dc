/*
 * Part of the backend stand-in (see StubServer): leave requests (leave_management_api.php),
 * applying for leave and the attendance month (attendance_api.php) and leave documents
 * (upload_file.php).
 *
 * leave_requests (shape in Store) carry a status: 1 pending, 2 approved, 3 rejected,
 * 4 partially approved, 0 cancelled. Leave types: 2 sick, 3 public holiday, 4 casual (as the
 * apply screen sends them), each with a yearly allowance.
 */
package com.velmetor.stub;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class LeaveApi {

    static final String CANCELLED = "0";
    static final String PENDING = "1";
    static final String REJECTED = "3";
    /** Days a year of each leave type a user may apply for. */
    static final Map<String, Integer> ALLOWANCE = new HashMap<>();

    static {
        ALLOWANCE.put("2", 12);
        ALLOWANCE.put("3", 10);
        ALLOWANCE.put("4", 12);
    }

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");

    static void register(StubServer server) {
        Store store = server.store;

        // The user's requests, newest first, cancelled ones left out.
        server.action("leave_management_api.php", "leave_requests", call -> {
            JSONArray requests = store.list("leave_requests");
            JSONArray data = new JSONArray();
            for (int i = requests.length() - 1; i >= 0; i--) {
                JSONObject request = requests.getJSONObject(i);
                if (!request.optString("user_id").equals(call.param("user_id")) || CANCELLED.equals(request.optString("status"))) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", request.optString("request_id"));
                row.put("leave_type", request.optString("type"));
                row.put("created_date", request.optString("created_on"));
                row.put("request_date_start", request.optString("date_from"));
                row.put("request_date_end", request.optString("date_to"));
                row.put("date_diff", String.valueOf(days(request)));
                row.put("status_of_request", request.optString("status"));
                row.put("attachment", request.optString("leave_document"));
                row.put("leave_note", request.optString("leave_note"));
                data.put(row);
            }
            return StubServer.Call.ok(data);
        });
        server.action("leave_management_api.php", "cancel_request", call -> {
            JSONObject request = store.find("leave_requests", "request_id", call.param("request_id"));
            if (request == null) {
                return StubServer.Call.error("404", "No such leave request");
            }
            request.put("status", CANCELLED);
            return StubServer.Call.ok("Leave request cancelled");
        });
        // New dates go back to the approver: the request is pending again.
        server.action("leave_management_api.php", "edit_dates_leave", call -> {
            JSONObject request = store.find("leave_requests", "request_id", call.param("request_id"));
            LocalDate from = date(call.param("date_from"));
            LocalDate to = date(call.param("date_to"));
            if (request == null || CANCELLED.equals(request.optString("status"))) {
                return StubServer.Call.error("404", "No such leave request");
            }
            if (from == null || to == null || to.isBefore(from)) {
                return StubServer.Call.error("400", "Invalid dates");
            }
            request.put("date_from", from.toString());
            request.put("date_to", to.toString());
            request.put("status", PENDING);
            return StubServer.Call.ok("Leave dates updated");
        });

        server.action("attendance_api.php", "apply_for_leave", call -> {
            LocalDate from = date(call.param("date_from"));
            LocalDate to = date(call.param("date_to"));
            String type = call.param("type");
            if (store.find("users", "user_id", call.param("user_id")) == null) {
                return StubServer.Call.error("401", "Unknown user");
            }
            if (from == null || to == null || to.isBefore(from)) {
                return StubServer.Call.error("400", "Invalid dates");
            }
            if (!ALLOWANCE.containsKey(type) || call.param("leave_note").trim().isEmpty()) {
                return StubServer.Call.error("400", "Leave type and note are required");
            }
            JSONObject request = new JSONObject();
            request.put("request_id", store.nextId("leave_requests", "request_id"));
            request.put("user_id", call.param("user_id"));
            request.put("type", type);
            request.put("date_from", from.toString());
            request.put("date_to", to.toString());
            request.put("leave_note", call.param("leave_note"));
            request.put("leave_document", call.param("leave_document"));
            request.put("notify_leader", call.param("notify_leader"));
            request.put("status", PENDING);
            request.put("created_on", LocalDate.now().toString());
            store.list("leave_requests").put(request);
            return StubServer.Call.ok(request.getString("request_id"));
        });
        // Days of the type the user may still apply for this year.
        server.action("attendance_api.php", "check_leave", call -> {
            Integer allowance = ALLOWANCE.get(call.param("type"));
            if (allowance == null) {
                return StubServer.Call.error("400", "Unknown leave type");
            }
            int year = LocalDate.now().getYear();
            JSONArray requests = store.list("leave_requests");
            long used = 0;
            for (int i = 0; i < requests.length(); i++) {
                JSONObject request = requests.getJSONObject(i);
                if (request.optString("user_id").equals(call.param("user_id")) && request.optString("type").equals(call.param("type"))
                        && counts(request) && request.optString("date_from").startsWith(year + "-")) {
                    used += days(request);
                }
            }
            return StubServer.Call.ok(String.valueOf(Math.max(0, allowance - used)));
        });
        // One row a day of the month up to today: {calender_date, day, leave (code, "0" for none),
        // attendance ("0" when absent, else {clock_in, clock_out, working_hours})}.
        server.action("attendance_api.php", "my_attendance_month", call -> {
            String userId = call.param("user_id");
            YearMonth month = YearMonth.of(Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")));
            JSONArray data = new JSONArray();
            for (LocalDate day = month.atDay(1); !day.isAfter(month.atEndOfMonth()) && !day.isAfter(LocalDate.now()); day = day.plusDays(1)) {
                String leave = leaveOn(store, userId, day.toString());
                JSONObject checkIn = store.find("attendance", "user_id", userId, "date", day.toString());
                JSONObject row = new JSONObject();
                row.put("calender_date", day.toString());
                row.put("day", day.getDayOfWeek().name());
                row.put("leave", leaveCode(leave));
                if (checkIn == null) {
                    row.put("attendance", "0");
                } else {
                    JSONObject attendance = new JSONObject();
                    attendance.put("clock_in", time(checkIn.optString("clock_in")));
                    attendance.put("clock_out", time(checkIn.optString("clock_out")));
                    Double hours = hours(checkIn);
                    attendance.put("working_hours", hours == null ? "" : String.format(Locale.US, "%.2f", hours));
                    row.put("attendance", attendance);
                }
                data.put(row);
            }
            return StubServer.Call.ok(data);
        });
        // Averages of the month's check-ins; "" where there is nothing to average.
        server.action("attendance_api.php", "average_overview", call -> {
            String prefix = String.format(Locale.US, "%04d-%02d-", Integer.parseInt(call.param("year")), Integer.parseInt(call.param("month")));
            JSONArray rows = store.list("attendance");
            long inSeconds = 0, outSeconds = 0;
            int ins = 0, outs = 0;
            double hours = 0;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (!row.optString("user_id").equals(call.param("user_id")) || !row.optString("date").startsWith(prefix)) {
                    continue;
                }
                inSeconds += LocalDateTime.parse(row.optString("clock_in"), STAMP).toLocalTime().toSecondOfDay();
                ins++;
                Double worked = hours(row);
                if (worked != null) {
                    outSeconds += LocalDateTime.parse(row.optString("clock_out"), STAMP).toLocalTime().toSecondOfDay();
                    hours += worked;
                    outs++;
                }
            }
            JSONObject data = new JSONObject();
            data.put("avg_working_hours", outs == 0 ? "" : String.format(Locale.US, "%.2f", hours / outs));
            data.put("avg_clockin", ins == 0 ? "" : LocalTime.ofSecondOfDay(inSeconds / ins).format(CLOCK));
            data.put("avg_clockout", outs == 0 ? "" : LocalTime.ofSecondOfDay(outSeconds / outs).format(CLOCK));
            data.put("avg_break_time", "");
            return StubServer.Call.ok(data);
        });

        // The multipart part "file" is kept; its stored name is what the app sends back.
        server.endpoint("upload_file.php", call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) {
                return StubServer.Call.error("400", "No file uploaded");
            }
            return StubServer.Call.ok(store.saveUpload("leave", call.fileNames.get("file"), file));
        });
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
        String status = request.optString("status");
        return !CANCELLED.equals(status) && !REJECTED.equals(status);
    }

    /**
     * leaveOn's code as the attendance screen and the TA/DA sheet show it: "0" for none, a holiday
     * by the public holiday code (3), else the leave type (2 sick, 4 casual).
     */
    static String leaveCode(String leave) {
        if (leave == null) {
            return "0";
        }
        return "7".equals(leave) ? "3" : leave;
    }

    /** Days a request covers, both ends counted. */
    static long days(JSONObject request) {
        return Common.days(request.optString("date_from"), request.optString("date_to"));
    }

    /** A date as the app writes it (y-M-d, parts padded or not), or null. */
    static LocalDate date(String text) {
        try {
            String[] parts = text.trim().split("-");
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** HH:mm of a "yyyy-MM-dd HH:mm:ss" stamp, "" when there is none. */
    static String time(String stamp) {
        return stamp.isEmpty() ? "" : LocalDateTime.parse(stamp, STAMP).toLocalTime().format(CLOCK);
    }

    /** Hours from check-in to check-out, or null before check-out. */
    static Double hours(JSONObject checkIn) {
        if (checkIn.optString("clock_out").isEmpty()) {
            return null;
        }
        Duration worked = Duration.between(LocalDateTime.parse(checkIn.optString("clock_in"), STAMP), LocalDateTime.parse(checkIn.optString("clock_out"), STAMP));
        return worked.toMinutes() / 60.0;
    }
}
