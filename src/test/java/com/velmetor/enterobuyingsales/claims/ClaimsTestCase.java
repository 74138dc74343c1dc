package com.velmetor.enterobuyingsales.claims;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Opens the Reimbursement section as a signed-in field user, with records put straight into the
 * stand-in's store for what happens outside the app (a leader approving, a day's check-in).
 */
abstract class ClaimsTestCase extends AppTestCase {

    static final String USER = "101";

    /**
     * The running stand-in's store. The server was started outside Robolectric's sandbox, so its
     * classes (and its org.json) are reached through the system class loader.
     */
    static Object store() throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.velmetor.stub.StubServer");
        Field running = server.getDeclaredField("running");
        running.setAccessible(true);
        Field store = server.getDeclaredField("store");
        store.setAccessible(true);
        return store.get(running.get(null));
    }

    /** A copy of one of the stand-in's lists. */
    static JSONArray list(String name) throws Exception {
        Object store = store();
        synchronized (store) {
            return new JSONArray(store.getClass().getMethod("list", String.class).invoke(store, name).toString());
        }
    }

    /** Adds a record to one of the stand-in's lists. */
    static void add(String name, JSONObject record) throws Exception {
        Object store = store();
        synchronized (store) {
            Object list = store.getClass().getMethod("list", String.class).invoke(store, name);
            Object copy = ClassLoader.getSystemClassLoader().loadClass("org.json.JSONObject").getConstructor(String.class)
                    .newInstance(record.toString());
            list.getClass().getMethod("put", Object.class).invoke(list, copy);
        }
    }

    /** Sets a field of the first record of a list whose key holds the value. */
    static void update(String name, String key, String value, String field, String to) throws Exception {
        Object store = store();
        synchronized (store) {
            Object record = store.getClass().getMethod("find", String.class, String.class, String.class).invoke(store, name, key, value);
            record.getClass().getMethod("put", String.class, Object.class).invoke(record, field, to);
        }
    }

    /** A claim of the user as the stand-in keeps it, with its documents. */
    static void claim(String id, String start, String end, String amount, String state, String... documents) throws Exception {
        add("claims", new JSONObject().put("claim_id", id).put("user_id", USER).put("travel_start_date", start)
                .put("travel_end_date", end).put("total_claim_amount", amount).put("remarks", "Visit " + id)
                .put("claim_state", state).put("created_on", "2026-01-01 10:00:00"));
        for (String document : documents) {
            add("claim_documents", new JSONObject().put("claim_id", id).put("document", document));
        }
    }

    /** MainActivity with the Reimbursement section open and its three lists answered. */
    MainActivity openReimbursement() throws Exception {
        signIn(USER, 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_reimbursement, 0);
        waitFor(() -> !((TextView) main.findViewById(R.id.total_claim)).getText().toString().isEmpty()
                && ((RecyclerView) main.findViewById(R.id.draftRequestRecycler)).getAdapter() != null);
        settle();
        return main;
    }

    /** Lets the windows lay out their views. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView recycler, int position) {
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

}
