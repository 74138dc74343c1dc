/*
 * Exercises the actions on new-lead cards in tab 0: rating, removal, the screens opened by edit
 * and create, and owner mode. In owner mode, leads are ticked and reassigned through an owner list
 * that loads page by page. ownerMode has to come before tick and assignDialog, since the
 * checkboxes and the reassign button are used only once owner mode is on. Results are read back
 * from the server with lead.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.CreateDataCollectionActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class NewLeadActionsTest extends LeadsTestBase {

    /**
     * The RatingBar is set directly and saved. The server returns the rating as text, so it is
     * parsed and compared as 5.0.
     */
    @Test
    public void rateALead() throws Exception {
        MainActivity main = openLeadsTab(0);
        sheet(main, R.id.newLeads_recycler_view, 0).findViewById(R.id.ratingsLL).performClick();
        Dialog rating = ShadowDialog.getLatestDialog();
        ((RatingBar) rating.findViewById(R.id.ratingBar)).setRating(5);
        rating.findViewById(R.id.saveButton).performClick();
        waitForToast("Rating Submitted Successfully");
        assertEquals(5f, Float.parseFloat(lead("1").getString("rating")), 0f);
    }

    /**
     * Removing lead 2 sets its status to "0". The Leads screen is then replaced, so the test waits
     * for home to hold a new MainActivity and expects it to list only the other lead.
     */
    @Test
    public void removeALeadAfterConfirming() throws Exception {
        MainActivity main = openLeadsTab(0);
        sheet(main, R.id.newLeads_recycler_view, 1).findViewById(R.id.removeLeadLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitForToast("Lead Removed Successfully");
        assertEquals("0", lead("2").getString("status"));
        waitFor(() -> home.get() != main);
        MainActivity again = home.get();
        assertEquals("City Care Hospital", ((TextView) row(again, R.id.newLeads_recycler_view, 0).findViewById(R.id.textView_newLeads)).getText().toString());
        assertEquals(1, rows(again, R.id.newLeads_recycler_view));
    }

    /**
     * Edit opens AddNewLeadActivity for lead 1 in edit mode. Create opens the form in Create mode,
     * carrying the lead's name, its owner and a "visit count" of "0".
     */
    @Test
    public void editAndStartDataCollectionOpenTheirScreens() throws Exception {
        MainActivity main = openLeadsTab(0);
        sheet(main, R.id.newLeads_recycler_view, 0).findViewById(R.id.editLeadLL).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewLeadActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("action"));
        assertEquals("1", edit.getStringExtra("leadId"));
        assertEquals("1", edit.getStringExtra("leadState"));

        sheet(main, R.id.newLeads_recycler_view, 0).findViewById(R.id.createLL).performClick();
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals(CreateDataCollectionActivity.class.getName(), create.getComponent().getClassName());
        assertEquals("Create", create.getStringExtra("type"));
        assertEquals("City Care Hospital", create.getStringExtra("leadName"));
        assertEquals("Asha Verma", create.getStringExtra("ownerName"));
        assertEquals("0", create.getStringExtra("visit count"));
    }

    /**
     * The first row is fetched and the owner action is waited for because the toolbar menu can be
     * filled later. Each performIdentifierAction on that action switches owner mode, so a second
     * call leaves it.
     */
    private Toolbar ownerMode(MainActivity main) throws Exception {
        row(main, R.id.newLeads_recycler_view, 0);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_lead_owner) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_lead_owner, 0);
        return toolbar;
    }

    /**
     * Checkboxes are shown only in owner mode, so the click waits until the box is visible.
     */
    private CheckBox tick(MainActivity main, int position) throws Exception {
        CheckBox box = row(main, R.id.newLeads_recycler_view, position).findViewById(R.id.checkbox);
        waitFor(() -> box.getVisibility() == View.VISIBLE);
        box.performClick();
        return box;
    }

    /**
     * fab1 is hidden in owner mode. Only lead 1 is ticked, so after the owner at position 1 is
     * picked and confirmed, lead 1 has that owner while lead 2 keeps its own.
     */
    @Test
    public void reassignTickedLeadsToAPickedOwner() throws Exception {
        MainActivity main = openLeadsTab(0);
        ownerMode(main);
        assertEquals(View.GONE, main.findViewById(R.id.fab1).getVisibility());
        tick(main, 0);
        main.findViewById(R.id.reAssignLead).performClick();
        AlertDialog assign = ShadowAlertDialog.getLatestAlertDialog();
        assign.findViewById(R.id.leadOwner_cardView).performClick();
        AlertDialog users = ShadowAlertDialog.getLatestAlertDialog();
        // A view holder at position 2 means all three users have loaded before position 1 is
        // clicked.
        waitFor(() -> ((androidx.recyclerview.widget.RecyclerView) users.findViewById(R.id.listViewLeadOwner)).findViewHolderForAdapterPosition(2) != null);
        ((androidx.recyclerview.widget.RecyclerView) users.findViewById(R.id.listViewLeadOwner)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Rohit Mehra", ((TextView) assign.findViewById(R.id.tvLeadName)).getText().toString());
        assign.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Lead Reassigned Successfully");
        assertEquals("Rohit Mehra", lead("1").getString("user_name"));
        assertEquals("Asha Verma", lead("2").getString("user_name"));
    }

    /** Adds owners to the stand-in's users, after its three, so that the list has more than a page. */
    private void addOwners(int count) throws Exception {
        for (int i = 1; i <= count; i++) {
            // Added owners get user ids from 301 up and names "Owner 1" up, so the nth added owner
            // sits at position n + 2, after the three users.
            serverAdd("users", new JSONObject().put("user_id", String.valueOf(300 + i)).put("name", "Owner " + i));
        }
    }

    /** Ticks the first lead, opens the assign dialog and its owner list, and returns the dialog. */
    private AlertDialog assignDialog(MainActivity main) throws Exception {
        tick(main, 0);
        main.findViewById(R.id.reAssignLead).performClick();
        AlertDialog assign = ShadowAlertDialog.getLatestAlertDialog();
        assign.findViewById(R.id.leadOwner_cardView).performClick();
        return assign;
    }

    /**
     * Each check of the wait scrolls the owner list down by 2000 pixels, so the list is pushed to
     * its end again and again until the wanted position is bound.
     */
    private RecyclerView scrolledTo(int position) throws Exception {
        RecyclerView users = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listViewLeadOwner);
        waitFor(() -> {
            users.scrollBy(0, 2000);
            return users.findViewHolderForAdapterPosition(position) != null;
        });
        return users;
    }

    /**
     * 25 added owners plus three users make 28 rows, so position 27 is the last one, Owner 25.
     * Reassigning lead 1 to it shows the list paged to its end.
     */
    @Test
    public void theOwnerListPagesOnToItsLastUser() throws Exception {
        addOwners(25);
        MainActivity main = openLeadsTab(0);
        ownerMode(main);
        AlertDialog assign = assignDialog(main);
        scrolledTo(27).findViewHolderForAdapterPosition(27).itemView.performClick();
        assign.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("Lead Reassigned Successfully");
        assertEquals("Owner 25", lead("1").getString("user_name"));
    }

    /**
     * The owner list is scrolled past its first 12 positions, both dialogs are closed, owner mode
     * is left and a rating is saved, which the test expects to reload the list. The reopened owner
     * list then starts again with the first user at position 0.
     */
    @Test
    public void theOwnerListStartsAgainAtItsFirstPageWhenTheListReloads() throws Exception {
        addOwners(12);
        MainActivity main = openLeadsTab(0);
        Toolbar toolbar = ownerMode(main);
        AlertDialog assign = assignDialog(main);
        scrolledTo(11);
        // The owner list is the latest alert, opened over the assign dialog, so it is dismissed
        // first.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        assign.dismiss();
        toolbar.getMenu().performIdentifierAction(R.id.action_lead_owner, 0);
        sheet(main, R.id.newLeads_recycler_view, 0).findViewById(R.id.ratingsLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.saveButton).performClick();
        waitForToast("Rating Submitted Successfully");
        ownerMode(main);
        assignDialog(main);
        RecyclerView users = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listViewLeadOwner);
        waitFor(() -> users.findViewHolderForAdapterPosition(0) != null);
        assertEquals("Asha Verma", text(users.findViewHolderForAdapterPosition(0).itemView, R.id.tvLeadName));
    }

    /**
     * A tick on lead 2 survives leaving and re-entering owner mode, and lead 1's box stays
     * unticked, so ticks stay with their own rows.
     */
    @Test
    public void aTickStaysShownWhenOwnerModeIsLeftAndEntered() throws Exception {
        MainActivity main = openLeadsTab(0);
        Toolbar toolbar = ownerMode(main);
        tick(main, 1);
        toolbar.getMenu().performIdentifierAction(R.id.action_lead_owner, 0);
        toolbar.getMenu().performIdentifierAction(R.id.action_lead_owner, 0);
        CheckBox box = row(main, R.id.newLeads_recycler_view, 1).findViewById(R.id.checkbox);
        waitFor(() -> box.getVisibility() == View.VISIBLE);
        assertTrue(box.isChecked());
        assertFalse(((CheckBox) row(main, R.id.newLeads_recycler_view, 0).findViewById(R.id.checkbox)).isChecked());
    }
}
