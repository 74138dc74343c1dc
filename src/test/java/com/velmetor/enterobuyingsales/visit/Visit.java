package com.velmetor.enterobuyingsales.visit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.RoomOffline.GenericDao;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;

import org.json.JSONArray;
import org.json.JSONObject;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

/** Small helpers of the task visit tests. */
final class Visit {

    private Visit() {
    }

    /** A list of the stand-in's store (running in this JVM outside Robolectric's class loader). */
    static JSONArray server(String list) throws Exception {
        Class<?> stub = ClassLoader.getSystemClassLoader().loadClass("com.velmetor.stub.StubServer");
        Field running = stub.getDeclaredField("running");
        Field store = stub.getDeclaredField("store");
        running.setAccessible(true);
        store.setAccessible(true);
        Object data = store.get(running.get(null));
        synchronized (data) {
            return new JSONArray(data.getClass().getMethod("list", String.class).invoke(data, list).toString());
        }
    }

    /** The stand-in's records of a list whose key holds the value. */
    static JSONArray server(String list, String key, String value) throws Exception {
        JSONArray rows = server(list);
        JSONArray found = new JSONArray();
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optString(key).equals(value)) {
                found.put(rows.getJSONObject(i));
            }
        }
        return found;
    }

    static JSONObject serverRow(String list, String key, String value) throws Exception {
        return server(list, key, value).getJSONObject(0);
    }

    /** Runs a Room query off the main thread, as the app does. */
    static <T> T db(Context context, Function<GenericDao, T> query) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            return executor.submit(() -> query.apply(MyDatabaseClient.getInstance(context).getAppDatabase().genericDao())).get();
        } finally {
            executor.shutdown();
        }
    }

    /** No Wi-Fi, no mobile data, no active network. */
    static void goOffline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
    }

    /** Location permission granted and a GPS fix at the point. */
    static void locateAt(Context context, double latitude, double longitude) {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row of a list at a position. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 4000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }
}
