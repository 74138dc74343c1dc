/*
 * Checks ViewLeadActivity, the detail screen of one lead: which fields it fills from the server,
 * which sections it hides, and its Edit menu. The card tests take leadId and leadState from the
 * intent the list recorded and open the screen themselves with open, since a recorded intent is
 * not started.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;

import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.ViewLeadActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ViewLeadTest extends LeadsTestBase {

    /**
     * Waits until totalVisit has text, which the tests treat as the details having arrived, so no
     * assertion reads an empty screen.
     */
    private ViewLeadActivity open(String leadId, String leadState) throws Exception {
        Intent intent = new Intent(context, ViewLeadActivity.class).putExtra("leadId", leadId).putExtra("leadState", leadState);
        ViewLeadActivity activity = Robolectric.buildActivity(ViewLeadActivity.class, intent).setup().get();
        waitFor(() -> text(activity, R.id.totalVisit).length() > 0);
        return activity;
    }

    /**
     * Opened from the created tab's card, lead 3 fills every detail field, shows a three-star
     * rating and shows the pharmacy section.
     */
    @Test
    public void aCardShowsTheLeadsDetails() throws Exception {
        MainActivity main = openLeadsTab(1);
        row(main, R.id.assessment_created_recycler_view, 0).findViewById(R.id.mainLay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ViewLeadActivity activity = open(intent.getStringExtra("leadId"), intent.getStringExtra("leadState"));
        assertEquals("Green Valley Nursing Home", text(activity, R.id.nameTv));
        assertEquals("Noida", text(activity, R.id.RouteTv));
        assertEquals("Dr. Rakesh Sinha", text(activity, R.id.decisionMakeNameTv));
        assertEquals("Inside", text(activity, R.id.pharmacyLocation_Tv));
        assertEquals("No", text(activity, R.id.bioMedicalTv));
        assertEquals("Asha Verma", text(activity, R.id.tvOwner));
        assertEquals("2026-12-01", text(activity, R.id.lastVisited));
        assertEquals("2", text(activity, R.id.totalVisit));
        assertEquals("Interested in syringes", text(activity, R.id.etRemarks));
        assertEquals(3f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pharmacyLL).getVisibility());
    }

    /**
     * Lead 2 hides each of these sections and dividers.
     */
    @Test
    public void aRetailLeadHidesTheSectionsItHasNot() throws Exception {
        ViewLeadActivity activity = open("2", "1");
        assertEquals("Sunrise Clinic", text(activity, R.id.nameTv));
        for (int id : new int[]{R.id.distributorLL, R.id.specialitiesLL, R.id.decisionMakerLL, R.id.currentLeadingDealerLL,
                R.id.pharmacyLL, R.id.view3, R.id.view7}) {
            assertEquals(View.GONE, activity.findViewById(id).getVisibility());
        }
    }

    /**
     * Edit from the menu starts AddNewLeadActivity in edit mode with this screen's lead and state,
     * and finishes this screen.
     */
    @Test
    public void editFromTheMenuOpensTheLeadForm() throws Exception {
        ViewLeadActivity activity = open("3", "2");
        shadowOf(activity).clickMenuItem(R.id.actionEdit);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewLeadActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("edit", edit.getStringExtra("action"));
        assertEquals("3", edit.getStringExtra("leadId"));
        assertEquals("2", edit.getStringExtra("leadState"));
        assertTrue(activity.isFinishing());
    }

    /**
     * With lead 2's rating emptied on the server, its card and its details both show zero stars.
     * The owner still shows and the pharmacy section stays hidden.
     */
    @Test
    public void aLeadNotRatedYetShowsInItsListAndItsDetails() throws Exception {
        serverUpdate("leads", "lead_id", "2", "rating", "");
        MainActivity main = openLeadsTab(0);
        View card = row(main, R.id.newLeads_recycler_view, 1);
        assertEquals(0f, ((RatingBar) card.findViewById(R.id.rating)).getRating(), 0f);
        card.findViewById(R.id.mainLay).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        ViewLeadActivity activity = open(intent.getStringExtra("leadId"), intent.getStringExtra("leadState"));
        assertEquals("Asha Verma", text(activity, R.id.tvOwner));
        assertEquals(0f, ((RatingBar) activity.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals(View.GONE, activity.findViewById(R.id.pharmacyLL).getVisibility());
    }
}
