package com.velmetor.enterobuyingsales.leads;

import android.app.Activity;
import android.app.Dialog;

import androidx.viewpager.widget.ViewPager;

import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.After;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Helpers of the leads tests: the Leads section opened as a signed-in user, a card's action sheet,
 * the stand-in's record of a lead and its lead lists made to fail.
 */
public abstract class LeadsTestBase extends AppTestCase {

    /** Lets the requests made so far be answered before the next test. */
    @After
    public void answerPendingRequests() throws Exception {
        waitForReplies();
    }

    /** The Leads section with the given tab shown. */
    protected MainActivity openLeadsTab(int tab) throws Exception {
        signIn("101", 2);
        MainActivity main = section(R.id.nav_leads);
        ((ViewPager) main.findViewById(R.id.fragment_newleads_viewpager)).setCurrentItem(tab);
        return main;
    }

    /** Opens the action sheet of a card and returns it. */
    protected Dialog sheet(Activity activity, int listId, int position) throws Exception {
        row(activity, listId, position).findViewById(R.id.btnAction).performClick();
        return ShadowDialog.getLatestDialog();
    }

    protected void waitForToast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Makes the stand-in answer the lead lists with HTTP 500: a record that is not an object, put
     * last in its leads, breaks lead_display while the seeded leads are still found by id.
     */
    protected static void failLeadLists() throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("com.velmetor.stub.StubServer");
        Field running = server.getDeclaredField("running");
        Field store = server.getDeclaredField("store");
        running.setAccessible(true);
        store.setAccessible(true);
        Object data = store.get(running.get(null));
        synchronized (data) {
            Object leads = data.getClass().getMethod("list", String.class).invoke(data, "leads");
            leads.getClass().getMethod("put", Object.class).invoke(leads, "not a lead");
        }
    }

    /** The stand-in's record of a lead, with its owner. */
    protected JSONObject lead(String leadId) throws Exception {
        return post("leads_api.php", "{\"action\":\"lead_details_display\",\"lead_id\":\"" + leadId + "\"}").getJSONArray("data").getJSONObject(0);
    }
}
