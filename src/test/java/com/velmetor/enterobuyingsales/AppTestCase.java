package com.velmetor.enterobuyingsales;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;
import com.velmetor.enterobuyingsales.RoomOffline.GenericDao;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Base of the app's tests: the backend stand-in back at its seeded data before each test, and the
 * app's singletons (request queue, database) made anew for each test's application. Helpers the
 * areas share: the stand-in called and its store read, drawer sections, lists, Room, no network.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor();

    protected Context context;

    /** The home screen opened last; it holds the new instance after a recreate. */
    protected ActivityController<MainActivity> home;

    @Before
    public void resetServer() throws IOException {
        context = RuntimeEnvironment.getApplication();
        // The manifest's provider, which gives Picasso its context; Robolectric does not start it.
        Robolectric.setupContentProvider(PicassoProvider.class);
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/stub/reset").openConnection();
        connection.setRequestMethod("POST");
        if (connection.getResponseCode() != 200) {
            throw new IOException("The stand-in server did not reset");
        }
    }

    @After
    public void forgetSingletons() throws Exception {
        // Room writes still queued on AsyncTask's serial executor finish before the database closes.
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await(10, TimeUnit.SECONDS);
        Field db = MyDatabaseClient.class.getDeclaredField("mInstance");
        db.setAccessible(true);
        MyDatabaseClient client = (MyDatabaseClient) db.get(null);
        if (client != null) {
            client.getAppDatabase().close();
        }
        db.set(null, null);
        Field volley = VolleySingleton.class.getDeclaredField("mInstance");
        volley.setAccessible(true);
        volley.set(null, null);
    }

    /** Saves a seeded user as signed in, as LoginActivity does. */
    protected void signIn(String userId, int role) {
        User user = new User();
        user.setUserId(userId);
        user.setRole(role);
        SharedPreferencesHelper.saveAsCurrentUser(context, user);
    }

    /** Runs the main looper until the condition holds: replies and background work arrive meanwhile. */
    protected void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Lets the requests made so far be answered, so that no reply finds its screen gone. */
    protected void waitForReplies() throws Exception {
        Field queue = VolleySingleton.class.getDeclaredField("mRequestQueue");
        queue.setAccessible(true);
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Set<?> requests = (Set<?>) current.get(queue.get(VolleySingleton.getInstance(context)));
        waitFor(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /** MainActivity with a drawer section opened once the home's own requests are answered. */
    protected MainActivity section(int item) throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitForReplies();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        return main;
    }

    /** No Wi-Fi, no mobile data, no active network, as the app's connection checks ask. */
    protected void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).clearAllNetworks();
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Runs a database call off the main thread, as Room requires. */
    protected <T> T db(DaoCall<T> call) throws Exception {
        GenericDao dao = MyDatabaseClient.getInstance(context).getAppDatabase().genericDao();
        return BACKGROUND.submit((Callable<T>) () -> call.run(dao)).get();
    }

    protected interface DaoCall<T> {
        T run(GenericDao dao) throws Exception;
    }

    /** The stand-in's answer to a JSON body posted to a services file, as another device would. */
    public static JSONObject post(String file, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/crm_buying/resources/services/" + file).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /**
     * The running stand-in's store. The server was started outside Robolectric's sandbox, so its
     * classes (and its org.json) are reached through the system class loader.
     */
    private static Object store() throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.velmetor.stub.StubServer");
        Field running = server.getDeclaredField("running");
        running.setAccessible(true);
        Field store = server.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(running.get(null));
    }

    /** A copy of one of the stand-in's lists. */
    protected static JSONArray server(String list) throws Exception {
        Object store = store();
        synchronized (store) {
            return new JSONArray(store.getClass().getMethod("list", String.class).invoke(store, list).toString());
        }
    }

    /** The stand-in's records of a list whose key holds the value. */
    protected static JSONArray server(String list, String key, String value) throws Exception {
        JSONArray rows = server(list);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    protected static JSONObject serverRow(String list, String key, String value) throws Exception {
        return server(list, key, value).getJSONObject(0);
    }

    /** Adds a record to one of the stand-in's lists. */
    protected static void serverAdd(String list, JSONObject record) throws Exception {
        Object store = store();
        synchronized (store) {
            Object records = store.getClass().getMethod("list", String.class).invoke(store, list);
            Object copy = ClassLoader.getSystemClassLoader().loadClass("org.json.JSONObject").getConstructor(String.class)
                    .newInstance(record.toString());
            records.getClass().getMethod("put", Object.class).invoke(records, copy);
        }
    }

    /** Sets a field of the first record of a list whose key holds the value. */
    protected static void serverUpdate(String list, String key, String value, String field, String to) throws Exception {
        Object store = store();
        synchronized (store) {
            Object record = store.getClass().getMethod("find", String.class, String.class, String.class).invoke(store, list, key, value);
            record.getClass().getMethod("put", String.class, Object.class).invoke(record, field, to);
        }
    }

    /** Measures and lays out a view on a large screen, so a list binds all its rows. */
    protected static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Rows of a list, -1 while it is not there or has no adapter. */
    protected static int rows(RecyclerView list) {
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    protected static int rows(Activity activity, int listId) {
        return rows((RecyclerView) activity.findViewById(listId));
    }

    /** The row of a list at a position, the list laid out large if the row is not bound yet. */
    protected static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        if (list.findViewHolderForAdapterPosition(position) == null) {
            layOut(list);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list under the id, once the list holds it. */
    protected View row(Activity activity, int listId, int position) throws Exception {
        waitFor(() -> rows(activity, listId) > position);
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** The texts of a laid-out list's rows, from the view with the given id in each row. */
    protected static List<String> rowTexts(RecyclerView list, int id) {
        layOut(list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(text(list.getChildAt(i), id));
        }
        return texts;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
