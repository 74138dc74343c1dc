/*
 * Robolectric tests for the lead remarks screen, the geo-tag place picker opened from the task
 * detail screen, and the full-screen map, each run after signing in as user 101 with role 2.
 * Remarks are added through a bottom dialog and checked both in the list and in the server's
 * lead_remarks table. The geo-tag flow builds SearchPlaceActi by hand from the intent the detail
 * screen started, then feeds the picker's result back through receiveResult so the detail screen
 * handles it as the reply to request 7.
 */
package com.velmetor.enterobuyingsales.visit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.velmetor.enterobuyingsales.Activities.FullScreenMap;
import com.velmetor.enterobuyingsales.Activities.RemarksActivity;
import com.velmetor.enterobuyingsales.Activities.SearchPlaceActi;
import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RemarksAndPlacesTest extends AppTestCase {

    @Before
    public void signInAsFieldUser() {
        signIn("101", 2);
    }

    /** The lead remarks screen as a lead list opens it. */
    private RemarksActivity openRemarks() {
        // The customer name appears in the title, and leadId "1" becomes the entity_id of a saved
        // remark.
        Intent intent = new Intent(context, RemarksActivity.class).putExtra("CUSTOMER_NAME", "City Care Hospital").putExtra("leadId", "1");
        return Robolectric.buildActivity(RemarksActivity.class, intent).setup().get();
    }

    private static void addRemark(RemarksActivity activity, String text) {
        // The add button opens a dialog that is taken as the latest one; its text is filled in and
        // then saved.
        activity.findViewById(R.id.fabAddRemarks).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.etEnterReview)).setText(text);
        sheet.findViewById(R.id.tvSaveReview).performClick();
    }

    @Test
    public void leadRemarksAreListedAndAdded() throws Exception {
        RemarksActivity activity = openRemarks();
        assertEquals("Remarks( City Care Hospital )", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // An empty remark history is reported by a toast once loading finishes.
        waitFor(() -> "No Previous Remarks".equals(ShadowToast.getTextOfLatestToast()));
        addRemark(activity, "Wants a demo next week");
        // Saving closes the dialog and adds the row to the list at once, before the server has
        // stored it, which is why the next line waits.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, rows(activity.findViewById(R.id.remarks_recycler_view)));
        waitFor(() -> server("lead_remarks").length() == 1);
        JSONObject saved = serverRow("lead_remarks", "entity_id", "1");
        assertEquals("101", saved.getString("user_id"));
        assertEquals("Wants a demo next week", saved.getString("remark"));

        // A new screen reloads from the server and shows the remark with the name of the user who
        // added it.
        RecyclerView again = openRemarks().findViewById(R.id.remarks_recycler_view);
        waitFor(() -> rows(again) == 1);
        View row = row(again, 0);
        assertEquals("Wants a demo next week", ((TextView) row.findViewById(R.id.tvRemark)).getText().toString());
        assertEquals("Asha Verma", ((TextView) row.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void leadRemarksNeedAConnection() throws Exception {
        offline();
        RemarksActivity activity = openRemarks();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // Offline, saving is refused with its own message, and neither the list nor the server
        // gains a row.
        addRemark(activity, "Not sent");
        assertEquals("Please Connection to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(activity.findViewById(R.id.remarks_recycler_view)));
        assertEquals(0, server("lead_remarks").length());
    }

    /** With no device fix, Update Geo Tag opens the place picker as request 7; returns it. */
    private static ShadowActivity.IntentForResult pickPlace(TaskDetailPageMapActivity visit) {
        // With no device fix, tapping Update Geo Tag starts the picker instead of tagging
        // directly.
        visit.findViewById(R.id.updateGeo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(visit).getNextStartedActivityForResult();
        assertEquals(SearchPlaceActi.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(7, pick.requestCode);
        return pick;
    }

    @Test
    public void withoutAFixTheGeoTagIsPickedAsAPlace() throws Exception {
        // The detail screen reads the lead, task and status from these extras; lead 1 is the one
        // whose coordinates are checked.
        Intent intent = new Intent(context, TaskDetailPageMapActivity.class).putExtra("leadId", "1").putExtra("taskId", "1").putExtra("status", "1");
        TaskDetailPageMapActivity visit = Robolectric.buildActivity(TaskDetailPageMapActivity.class, intent).setup().get();
        ShadowActivity.IntentForResult pick = pickPlace(visit);
        SearchPlaceActi picker = Robolectric.buildActivity(SearchPlaceActi.class, pick.intent).setup().get();
        // The autocomplete fragment's view is an EditText, so the test types into it and fires the
        // search action.
        EditText search = (EditText) picker.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        // Text that is not a coordinate pair shows no info card, and confirm then does nothing,
        // leaving the picker open.
        search.setText("nowhere");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        picker.findViewById(R.id.confirm).performClick();
        assertEquals(View.GONE, picker.findViewById(R.id.infoCard).getVisibility());
        assertFalse(picker.isFinishing());

        // "lat,lng" text is taken as a place: the info card shows the same text, and confirm
        // finishes the picker with RESULT_OK.
        search.setText("28.63,77.23");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.infoCard).getVisibility());
        assertEquals("28.63,77.23", ((TextView) picker.findViewById(R.id.txtView)).getText().toString());
        picker.findViewById(R.id.confirm).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Handing the picker's result to the detail screen triggers the update that writes
        // latitude 28.63 and longitude 77.23 to lead 1.
        shadowOf(visit).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitFor(() -> "Geo Tag Updated Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("28.63", serverRow("leads", "lead_id", "1").getString("latitude"));
        assertEquals("77.23", serverRow("leads", "lead_id", "1").getString("longitude"));

        // A second pick that is cancelled returns no location, and the detail screen reports it
        // with a toast.
        pick = pickPlace(visit);
        SearchPlaceActi cancelled = Robolectric.buildActivity(SearchPlaceActi.class, pick.intent).setup().get();
        cancelled.findViewById(R.id.cancelButton).performClick();
        shadowOf(visit).receiveResult(pick.intent, shadowOf(cancelled).getResultCode(), shadowOf(cancelled).getResultIntent());
        assertEquals("No Location Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenMapOpensWithoutPlayServices() {
        // Setup must succeed without Play Services, and the map container still holds a
        // SupportMapFragment.
        FullScreenMap map = Robolectric.buildActivity(FullScreenMap.class).setup().get();
        assertTrue(map.getSupportFragmentManager().findFragmentById(R.id.map) instanceof SupportMapFragment);
    }
}
