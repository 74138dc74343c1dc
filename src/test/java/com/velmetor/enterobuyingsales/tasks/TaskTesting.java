package com.velmetor.enterobuyingsales.tasks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.RoomOffline.GenericDao;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Small helpers of the tasks area's tests. */
final class TaskTesting {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    private TaskTesting() {
    }

    /** Posts a JSON body to a services endpoint of the stand-in, as another device would. */
    static JSONObject post(String file, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/crm_buying/resources/services/" + file).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, n);
            }
        }
        return new JSONObject(bytes.toString("UTF-8"));
    }

    /** A task made by team leader 201 at the stand-in; returns its id. */
    static String createTask(String assignedTo, String type, String entityId, String date) throws Exception {
        JSONObject body = new JSONObject().put("action", "create_new_task").put("assigned_to", assignedTo)
                .put("task_type", type).put("entity_id", entityId).put("time_when", date).put("task_created_by", "201");
        return post("task_api.php", body.toString()).getString("data");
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

    static void goOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Runs a database call off the main thread, as Room requires. */
    static <T> T database(Context context, DaoCall<T> call) throws Exception {
        GenericDao dao = MyDatabaseClient.getInstance(context).getAppDatabase().genericDao();
        return BACKGROUND.submit((Callable<T>) () -> call.run(dao)).get();
    }

    interface DaoCall<T> {
        T run(GenericDao dao) throws Exception;
    }

    /** Measures and lays out a view on a large screen, so a list binds all its rows. */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** The texts of a laid-out list's rows, from the view with the given id in each row. */
    static List<String> rowTexts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
