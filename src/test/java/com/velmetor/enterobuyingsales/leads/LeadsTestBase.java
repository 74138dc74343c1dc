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

/**
 * Helpers of the leads tests: the Leads section opened as a signed-in user, a card's action sheet,
 * and the stand-in's record of a lead.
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

    /** The stand-in's record of a lead, with its owner. */
    protected JSONObject lead(String leadId) throws Exception {
        return post("leads_api.php", "{\"action\":\"lead_details_display\",\"lead_id\":\"" + leadId + "\"}").getJSONArray("data").getJSONObject(0);
    }
}
