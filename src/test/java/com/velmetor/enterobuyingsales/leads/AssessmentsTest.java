/*
 * Checks the Assessments section of MainActivity and CreateAssessmentActivity. The open helper
 * builds the activity with the is_not_editable extra: -1 gives an editable form and 1 a read-only
 * one. The editable test adds a row to both linked lists, picks a start date and cancels the
 * completion prompt. The read-only test checks that the controls are disabled or hidden.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.velmetor.enterobuyingsales.Activities.CreateAssessmentActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AssessmentsTest extends LeadsTestBase {

    private CreateAssessmentActivity open(int isNotEditable) {
        Intent intent = new Intent(context, CreateAssessmentActivity.class).putExtra("is_not_editable", isNotEditable);
        return Robolectric.buildActivity(CreateAssessmentActivity.class, intent).setup().get();
    }

    @Test
    public void theSectionShowsTheNewAssessmentTabWithItsSearch() throws Exception {
        signIn("101", 2);
        MainActivity main = section(R.id.nav_assessments);
        ViewPager pager = main.findViewById(R.id.fragment_assessment_viewpager);
        assertEquals("New Assessment", pager.getAdapter().getPageTitle(0));
        waitFor(() -> main.findViewById(R.id.new_assessment_recycler_view) != null);
        // The New Assessment list starts with no rows.
        assertEquals(0, rows(main, R.id.new_assessment_recycler_view));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        // The search action only shows a Search toast.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals("Search", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEditableAssessmentAddsRowsPicksDatesAndAsksBeforeSaving() throws Exception {
        CreateAssessmentActivity activity = open(-1);
        // The form opens with sample rows, the first under Medical Resources.
        assertEquals("Medical Resources", ((TextView) row(activity, R.id.recyclerView_createAssessment1, 0).findViewById(R.id.tvCategory)).getText().toString());
        EditText remark = row(activity, R.id.recyclerView_createAssessment2, 0).findViewById(R.id.etRemarks);
        assertEquals("Buying from piramal since last 3 years", remark.getText().toString());
        remark.setText("Buys monthly");
        // Adding an item adds one row to each list, taking both from 5 to 6.
        activity.findViewById(R.id.btn_add_item).performClick();
        assertEquals(6, rows(activity, R.id.recyclerView_createAssessment1));
        assertEquals(6, rows(activity, R.id.recyclerView_createAssessment2));
        // Fetching row 5 makes sure the new row can be laid out.
        row(activity, R.id.recyclerView_createAssessment2, 5);
        // The remark typed into row 0 survives the added row.
        assertEquals("Buys monthly", ((EditText) row(activity, R.id.recyclerView_createAssessment2, 0).findViewById(R.id.etRemarks)).getText().toString());

        activity.findViewById(R.id.tvStartDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are 0-based, so 11 is December; the label shows day-month-year with
        // month 12 and no zero padding.
        picker.updateDate(2026, 11, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ((TextView) activity.findViewById(R.id.tvStartDate)).getText().toString().equals("5-12-2026"));

        // Menu item 0 asks for confirmation before saving; the negative button only closes the
        // prompt.
        shadowOf(activity).clickMenuItem(0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Complete Assessment", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
    }

    @Test
    public void aReadOnlyAssessmentCannotBeChanged() throws Exception {
        // 1 opens the assessment read-only.
        CreateAssessmentActivity activity = open(1);
        View proposal = row(activity, R.id.recyclerView_createAssessment2, 0);
        assertFalse(proposal.findViewById(R.id.etProposedQuantity).isEnabled());
        // In read-only mode the row action icon and the add button are both gone, and the title
        // starts with View Assessment for.
        assertEquals(View.GONE, proposal.findViewById(R.id.imgViewAction).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_add_item).getVisibility());
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString().startsWith("View Assessment for"));
    }
}
