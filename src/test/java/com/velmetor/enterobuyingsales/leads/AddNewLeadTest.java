/*
 * Tests AddNewLeadActivity in its create and edit modes; the intent extras choose the mode. Fields
 * are typed straight into the views. Each save is checked through its toast, the activity
 * finishing, and the record read back with lead(id). Saving when opened from a task also checks
 * the intent that reopens TaskDetailPageMapActivity.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class AddNewLeadTest extends LeadsTestBase {

    private AddNewLeadActivity open(Intent intent) {
        // setClass keeps the caller's extras and points the intent at this activity, so an intent
        // captured from MainActivity can be replayed here.
        return Robolectric.buildActivity(AddNewLeadActivity.class, intent.setClass(context, AddNewLeadActivity.class)).setup().get();
    }

    private AddNewLeadActivity edit(String leadId, String leadState) throws Exception {
        AddNewLeadActivity activity = open(new Intent().putExtra("action", "edit").putExtra("leadId", leadId).putExtra("leadState", leadState));
        // Waits until the lead name field is filled, which shows the stored lead has loaded.
        waitFor(() -> text(activity, R.id.etLeadName).length() > 0);
        return activity;
    }

    /**
     * Also used for spinnerRoute, so that view must be an EditText for the cast to hold.
     */
    private void type(AddNewLeadActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void createALeadFromTheNewLeadsButton() throws Exception {
        MainActivity main = openLeadsTab(0);
        row(main, R.id.newLeads_recycler_view, 0);
        main.findViewById(R.id.fab1).performClick();
        // The fab1 button starts the form with action create.
        Intent create = shadowOf(main).getNextStartedActivity();
        assertEquals("create", create.getStringExtra("action"));
        AddNewLeadActivity activity = open(create);
        type(activity, R.id.etLeadName, "Care Plus Pharmacy");
        type(activity, R.id.etContactPersonNo, "9811100099");
        type(activity, R.id.spinnerRoute, "Noida");
        ((Spinner) activity.findViewById(R.id.spinnerLeadType)).setSelection(1);
        waitFor(() -> activity.findViewById(R.id.pharmacyLL).getVisibility() == View.GONE);
        activity.findViewById(R.id.btnSaveLead).performClick();
        waitForToast("Lead Created Successfully");
        assertTrue(activity.isFinishing());

        // The new lead is read back under id 6.
        JSONObject lead = lead("6");
        assertEquals("Care Plus Pharmacy", lead.getString("name"));
        assertEquals("Retail", lead.getString("lead_type"));
        assertEquals("Noida", lead.getString("beat"));
        // A new lead is stored with lead_state 1, team_type 1 and the signed-in user's name.
        assertEquals("1", lead.getString("lead_state"));
        assertEquals("1", lead.getString("team_type"));
        assertEquals("Asha Verma", lead.getString("user_name"));
    }

    @Test
    public void editLoadsTheLeadAndSavesIt() throws Exception {
        // Lead 3 opened for edit with leadState 2.
        AddNewLeadActivity activity = edit("3", "2");
        assertEquals("Green Valley Nursing Home", text(activity, R.id.etLeadName));
        assertEquals("Dr. Rakesh Sinha", text(activity, R.id.etDecisionMakerName));
        // The spinners open on the positions of the stored values.
        assertEquals(1, ((Spinner) activity.findViewById(R.id.spinnerPharmacyLocation)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) activity.findViewById(R.id.spinnerBioMedicalDept)).getSelectedItemPosition());
        type(activity, R.id.etContactPersonNo, "9811100077");
        ((Spinner) activity.findViewById(R.id.spinnerPharmacyLocation)).setSelection(2);
        activity.findViewById(R.id.btnSaveLead).performClick();
        waitForToast("Lead Updated Successfully");
        assertTrue(activity.isFinishing());
        JSONObject lead = lead("3");
        assertEquals("9811100077", lead.getString("contact_person_phone"));
        // The chosen spinner position 2 is stored as pharmacy_location 2.
        assertEquals("2", lead.getString("pharmacy_location"));
        // Fields left alone keep their loaded values through the save.
        assertEquals("2", lead.getString("biomedical_department"));
        assertEquals("Dr. Rakesh Sinha", lead.getString("decision_maker_name"));
    }

    @Test
    public void savedFromATaskItReopensTheTask() throws Exception {
        // The task, taskId and status extras make the save return to that task.
        AddNewLeadActivity activity = open(new Intent().putExtra("action", "edit").putExtra("leadId", "1")
                .putExtra("taskId", "1").putExtra("intent", "task").putExtra("status", "1").putExtra("leadState", "0"));
        waitFor(() -> text(activity, R.id.etLeadName).length() > 0);
        activity.findViewById(R.id.btnSaveLead).performClick();
        waitFor(activity::isFinishing);
        // The task screen receives the same leadId, taskId and status.
        Intent task = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskDetailPageMapActivity.class.getName(), task.getComponent().getClassName());
        assertEquals("1", task.getStringExtra("leadId"));
        assertEquals("1", task.getStringExtra("taskId"));
        assertEquals("1", task.getStringExtra("status"));
    }

    @Test
    public void anEmptyNameIsRefusedAndTold() throws Exception {
        AddNewLeadActivity activity = edit("1", "1");
        // A name of a single space is refused the same way as an empty one.
        type(activity, R.id.etLeadName, " ");
        activity.findViewById(R.id.btnSaveLead).performClick();
        waitForToast("Please enter the lead name");
        assertFalse(activity.isFinishing());
        // The refused save leaves the stored name unchanged.
        assertEquals("City Care Hospital", lead("1").getString("name"));
    }
}
