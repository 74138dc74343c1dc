/*
 * Tests the action sheet of the first card in the created tab (tab 1, lead 3) and in the completed
 * tab (tab 2, lead 4). Actions that open a screen are checked through the intent Robolectric
 * records instead of starting it. Actions that change the lead go to the server; the test waits
 * for their toast and then reads the lead's state with lead.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.CreateDataCollectionActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The sheets of the data-collection-created (lead 3) and -completed (lead 4) tabs. */
public class DataCollectionTabsTest extends LeadsTestBase {

    /**
     * Each call opens a fresh sheet and takes the next recorded intent, so exactly one activity
     * must start per click. The tab decides the expected lead: 1 gives "3" and any other tab gives
     * "4".
     */
    private Intent started(MainActivity main, int tab, int list, int item) throws Exception {
        sheet(main, list, 0).findViewById(item).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(tab == 1 ? "3" : "4", intent.getStringExtra("leadId"));
        return intent;
    }

    private void assertForm(Intent intent, String type) {
        assertEquals(CreateDataCollectionActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getStringExtra("type"));
    }

    /**
     * View and edit data collection open the same form, told apart only by the type extra; edit
     * lead opens the lead form instead.
     */
    @Test
    public void createdTabOpensViewEditLeadAndEditableDataCollection() throws Exception {
        MainActivity main = openLeadsTab(1);
        int list = R.id.assessment_created_recycler_view;
        assertForm(started(main, 1, list, R.id.viewDataCollectionLL), "View");
        assertEquals(AddNewLeadActivity.class.getName(), started(main, 1, list, R.id.editLeadLL).getComponent().getClassName());
        assertForm(started(main, 1, list, R.id.editDataCollectionLL), "Edit");
    }

    @Test
    public void completedTabOpensViewEditLeadAndEditableDataCollection() throws Exception {
        MainActivity main = openLeadsTab(2);
        int list = R.id.assessment_completed_recycler_view;
        assertForm(started(main, 2, list, R.id.viewDataCollectionLL), "View");
        assertEquals("edit", started(main, 2, list, R.id.editLeadLL).getStringExtra("action"));
        assertForm(started(main, 2, list, R.id.editDataCollectionLL), "Edit");
    }

    /**
     * Completing first asks for confirmation with this title. After yes, it moves lead 3 from
     * state "2" to "3".
     */
    @Test
    public void completeACreatedDataCollection() throws Exception {
        MainActivity main = openLeadsTab(1);
        sheet(main, R.id.assessment_created_recycler_view, 0).findViewById(R.id.completeDataCollectionLL).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Complete this Lead", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.yesButton).performClick();
        waitForToast("Lead Completed Successfully");
        assertEquals("3", lead("3").getString("lead_state"));
    }

    /**
     * Removing puts lead 3 back to state "1" and leaves it with no assessment items.
     */
    @Test
    public void removeACreatedDataCollection() throws Exception {
        MainActivity main = openLeadsTab(1);
        sheet(main, R.id.assessment_created_recycler_view, 0).findViewById(R.id.removeDataCollectionLL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitForToast("Lead Removed Successfully");
        assertEquals("1", lead("3").getString("lead_state"));
        assertEquals(0, post("leads_api.php", "{\"action\":\"get_assessment_items_list\",\"lead_id\":\"3\"}").getJSONArray("data").length());
    }

    /**
     * The sheet is opened while online and the connection is dropped afterwards, so the click
     * itself meets no connection. It only warns, shows no confirmation, and lead 3 keeps state
     * "2".
     */
    @Test
    public void createdTabActionsNeedAConnection() throws Exception {
        MainActivity main = openLeadsTab(1);
        Dialog sheet = sheet(main, R.id.assessment_created_recycler_view, 0);
        offline();
        sheet.findViewById(R.id.completeDataCollectionLL).performClick();
        waitForToast("Please Connect to Internet");
        assertEquals("2", lead("3").getString("lead_state"));
    }

    /**
     * Moving to assessment takes lead 4 from state "3" to "4", and moving it back, in the next
     * test, takes it to "2".
     */
    @Test
    public void moveACompletedDataCollectionToAssessment() throws Exception {
        MainActivity main = openLeadsTab(2);
        sheet(main, R.id.assessment_completed_recycler_view, 0).findViewById(R.id.moveToAssessmentLL).performClick();
        waitForToast("Moved to Assessment Successfully");
        assertEquals("4", lead("4").getString("lead_state"));
    }

    @Test
    public void moveACompletedDataCollectionBack() throws Exception {
        MainActivity main = openLeadsTab(2);
        sheet(main, R.id.assessment_completed_recycler_view, 0).findViewById(R.id.moveBackLL).performClick();
        waitForToast("Moved Back Successfully");
        assertEquals("2", lead("4").getString("lead_state"));
    }
}
