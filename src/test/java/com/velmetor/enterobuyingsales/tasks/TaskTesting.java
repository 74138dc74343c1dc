package com.velmetor.enterobuyingsales.tasks;

import com.velmetor.enterobuyingsales.AppTestCase;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Small helpers of the tasks area's tests. */
final class TaskTesting {

    private TaskTesting() {
    }

    /** A task made by team leader 201 at the stand-in; returns its id. */
    static String createTask(String assignedTo, String type, String entityId, String date) throws Exception {
        JSONObject body = new JSONObject().put("action", "create_new_task").put("assigned_to", assignedTo)
                .put("task_type", type).put("entity_id", entityId).put("time_when", date).put("task_created_by", "201");
        return AppTestCase.post("task_api.php", body.toString()).getString("data");
    }

    static String day(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
    }

    /** Monday of the week the home shows (on a Sunday, the coming week). */
    static Calendar boardMonday() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY);
        return calendar;
    }

    static Calendar plusDays(Calendar from, int days) {
        Calendar calendar = (Calendar) from.clone();
        calendar.add(Calendar.DATE, days);
        return calendar;
    }
}
