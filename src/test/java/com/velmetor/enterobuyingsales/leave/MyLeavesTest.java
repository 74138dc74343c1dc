package com.velmetor.enterobuyingsales.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.ApplyLeaveActivity;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

public class MyLeavesTest extends AppTestCase {

    private final LocalDate today = LocalDate.now();

    @Before
    public void signInAsFieldUser() {
        signIn("101", 2);
    }

    private static TextView text(View row, int id) {
        return row.findViewById(id);
    }

    @Test
    public void myLeavesListsTypeDatesRequestedOnAndStatus() throws Exception {
        LeaveSupport.applied(4, today.plusDays(10), today.plusDays(12), "");
        MainActivity main = LeaveSupport.section(R.id.nav_leave);
        waitFor(() -> LeaveSupport.rows(main, R.id.leaveRequestRecyclerView) == 1);
        RecyclerView list = main.findViewById(R.id.leaveRequestRecyclerView);

        View row = LeaveSupport.row(list, 0);
        assertEquals("Casual Leave", text(row, R.id.tvLeaveType).getText().toString());
        assertEquals(today.plusDays(10) + " - " + today.plusDays(12) + "\n( 3 Days )", text(row, R.id.tvDuration).getText().toString());
        assertEquals(today.toString(), text(row, R.id.tvRequestedOn).getText().toString());
        assertEquals("Pending", text(row, R.id.tvStatus).getText().toString());
        assertEquals(context.getColor(R.color.orange), text(row, R.id.tvStatus).getCurrentTextColor());
    }

    @Test
    public void applyFromTheMenuSendsTheLeaveAndReloadsTheList() throws Exception {
        MainActivity main = LeaveSupport.section(R.id.nav_leave);
        waitFor(() -> LeaveSupport.rows(main, R.id.leaveRequestRecyclerView) == 0);
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_apply_leave).isVisible());

        shadowOf(main).clickMenuItem(R.id.action_apply_leave);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ApplyLeaveActivity.class.getName(), started.intent.getComponent().getClassName());
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class, started.intent).setup().get();
        LeaveSupport.pick(apply.findViewById(R.id.cardStartDate), today.plusDays(20));
        LeaveSupport.pick(apply.findViewById(R.id.cardEndDate), today.plusDays(23));
        ((EditText) apply.findViewById(R.id.etNote)).setText("Fever");
        ((RadioButton) apply.findViewById(R.id.radioSickLeave)).setChecked(true);
        apply.findViewById(R.id.submit_area).performClick();
        waitFor(apply::isFinishing);
        assertEquals("Leave Applied Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        waitFor(() -> LeaveSupport.rows(main, R.id.leaveRequestRecyclerView) == 1);
        RecyclerView reloaded = main.findViewById(R.id.leaveRequestRecyclerView);
        View row = LeaveSupport.row(reloaded, 0);
        assertEquals("Sick Leave", text(row, R.id.tvLeaveType).getText().toString());
        assertEquals(today.plusDays(20) + " - " + today.plusDays(23) + "\n( 4 Days )", text(row, R.id.tvDuration).getText().toString());
    }
}
