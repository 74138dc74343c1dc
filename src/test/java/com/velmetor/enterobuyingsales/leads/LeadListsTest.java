/*
 * Checks the three lead lists of the Leads section, one per ViewPager tab, as shown to the
 * signed-in user, and what their cards open. Started screens are read from the intents Robolectric
 * records. The last tests cover a user without leads, a missing connection, and list requests that
 * fail after the section has been left.
 */
package com.velmetor.enterobuyingsales.leads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.velmetor.enterobuyingsales.Activities.RemarksActivity;
import com.velmetor.enterobuyingsales.Activities.ViewLeadActivity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LeadListsTest extends LeadsTestBase {

    private String name(View row) {
        return ((TextView) row.findViewById(R.id.textView_newLeads)).getText().toString();
    }

    /**
     * Tab 0 lists the two new leads, and tab 1 and tab 2 each list one lead. Clicking the
     * completed card opens ViewLeadActivity with lead 4 and its state "3".
     */
    @Test
    public void eachTabListsItsStateAndACardOpensTheLead() throws Exception {
        MainActivity main = openLeadsTab(0);
        ViewPager pager = main.findViewById(R.id.fragment_newleads_viewpager);
        assertEquals("New Leads", pager.getAdapter().getPageTitle(0));
        assertEquals("City Care Hospital", name(row(main, R.id.newLeads_recycler_view, 0)));
        assertEquals("Sunrise Clinic", name(row(main, R.id.newLeads_recycler_view, 1)));
        assertEquals(2, rows(main, R.id.newLeads_recycler_view));
        assertEquals("Green Valley Nursing Home", name(row(main, R.id.assessment_created_recycler_view, 0)));
        // A ViewPager by default keeps only the pages next to the current one, so from tab 0 the
        // third tab's list exists only after moving to it.
        pager.setCurrentItem(2);
        View completed = row(main, R.id.assessment_completed_recycler_view, 0);
        assertEquals("Lotus Diagnostics", name(completed));
        assertEquals("Asha Verma", ((TextView) completed.findViewById(R.id.tvOwnerName)).getText().toString());

        completed.findViewById(R.id.mainLay).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(ViewLeadActivity.class.getName(), view.getComponent().getClassName());
        assertEquals("4", view.getStringExtra("leadId"));
        assertEquals("3", view.getStringExtra("leadState"));
    }

    /**
     * The remark icon and the action area of the second card both start RemarksActivity for lead
     * 2, with that lead's name as CUSTOMER_NAME.
     */
    @Test
    public void bothRemarkPlacesOfACardOpenTheLeadsRemarks() throws Exception {
        MainActivity main = openLeadsTab(0);
        View card = row(main, R.id.newLeads_recycler_view, 1);
        for (int id : new int[]{R.id.remarkAdd, R.id.actionLL}) {
            card.findViewById(id).performClick();
            Intent remarks = shadowOf(main).getNextStartedActivity();
            assertEquals(RemarksActivity.class.getName(), remarks.getComponent().getClassName());
            assertEquals("Sunrise Clinic", remarks.getStringExtra("CUSTOMER_NAME"));
            assertEquals("2", remarks.getStringExtra("leadId"));
        }
    }

    /**
     * Signed in as a different user, the test expects the noLeads view to show and the created
     * list to be hidden.
     */
    @Test
    public void aStateWithoutLeadsShowsNoLeads() throws Exception {
        signIn("102", 2);
        MainActivity main = section(R.id.nav_leads);
        row(main, R.id.newLeads_recycler_view, 0);
        waitFor(() -> main.findViewById(R.id.noLeads) != null && main.findViewById(R.id.noLeads).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.assessment_created_recycler_view).getVisibility());
    }

    /**
     * Offline, the list reports the missing connection, yet owner mode can still be entered. With
     * nothing ticked, reassigning only warns and starts no screen, and fab1 stays hidden.
     */
    @Test
    public void withoutConnectionTheListSaysSoAndOwnerModeStillOpens() throws Exception {
        offline();
        MainActivity main = openLeadsTab(0);
        waitForToast("No Internet Connection");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.action_lead_owner) != null);
        toolbar.getMenu().performIdentifierAction(R.id.action_lead_owner, 0);
        main.findViewById(R.id.reAssignLead).performClick();
        assertEquals("Please Select atleast one Lead", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.findViewById(R.id.fab1).getVisibility() != View.VISIBLE);
    }

    @Test
    public void listsThatFailAfterTheSectionIsLeftDoNotStopTheApp() throws Exception {
        failLeadLists();
        MainActivity main = openLeadsTab(1);
        layOut(main.findViewById(R.id.fragment_newleads_viewpager));
        // With tab 1 current, the default offscreen limit of one also keeps pages 0 and 2, so all
        // three list fragments exist before the section is left.
        assertEquals(3, main.getSupportFragmentManager().findFragmentById(R.id.container).getChildFragmentManager().getFragments().size());
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_tasks, 0);
        // Replies that arrive after the switch to Tasks must show no toast; reaching the assertion
        // shows they did not throw either.
        waitForReplies();
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
