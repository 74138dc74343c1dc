package com.velmetor.enterobuyingsales.leads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.PicassoProvider;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.Set;

/**
 * Helpers of the leads tests: a drawer section opened as a signed-in user, a list's rows once
 * loaded, a card's action sheet, no connection, and the stand-in's record of a lead.
 */
public abstract class LeadsTestBase extends AppTestCase {

    /** The home screen opened last; it holds the new instance after a recreate. */
    protected ActivityController<MainActivity> home;

    /** A device creates the app's PicassoProvider at start; Robolectric only when asked. */
    @Before
    public void createPicassoProvider() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    protected MainActivity openSection(String userId, int item) throws Exception {
        signIn(userId, userId.equals("201") ? 1 : 2);
        home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        waitForReplies();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        return main;
    }

    /** Lets the requests made so far be answered, so that no reply finds its screen gone. */
    @After
    public void waitForReplies() throws Exception {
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

    /** The Leads section with the given tab shown. */
    protected MainActivity openLeadsTab(int tab) throws Exception {
        MainActivity main = openSection("101", R.id.nav_leads);
        ((ViewPager) main.findViewById(R.id.fragment_newleads_viewpager)).setCurrentItem(tab);
        return main;
    }

    /** The list's row at the position, scrolled into view once the list holds it. */
    protected View row(Activity activity, int listId, int position) throws Exception {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(listId);
            if (list == null || list.getAdapter() == null || list.getAdapter().getItemCount() <= position) {
                return false;
            }
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
                return false;
            }
            return true;
        });
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    protected int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Opens the action sheet of a card and returns it. */
    protected Dialog sheet(Activity activity, int listId, int position) throws Exception {
        row(activity, listId, position).findViewById(R.id.btnAction).performClick();
        return ShadowDialog.getLatestDialog();
    }

    protected void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected void offline() {
        ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        connectivity.clearAllNetworks();
        connectivity.setActiveNetworkInfo(null);
    }

    /** The stand-in's answer to a leads_api.php call. */
    protected JSONObject leadsApi(String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/crm_buying/resources/services/leads_api.php").openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            return new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
    }

    /** The stand-in's record of a lead, with its owner. */
    protected JSONObject lead(String leadId) throws Exception {
        return leadsApi("{\"action\":\"lead_details_display\",\"lead_id\":\"" + leadId + "\"}").getJSONArray("data").getJSONObject(0);
    }
}
