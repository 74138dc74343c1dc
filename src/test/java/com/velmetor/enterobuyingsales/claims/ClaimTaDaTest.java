/*
 * Drives the monthly TA/DA sheet of ClaimTADA_Activity under Robolectric. arrangeMonth picks dates
 * in last month and seeds the server store with one checked-in day, one holiday and one sick
 * leave. openSheet signs in and waits until every day of that month has a row, and day scrolls to
 * one date's row and checks it. The first test covers greyed days off, the row total built from
 * the TA and DA fields, and applying only after a save. The second seeds an entry with
 * claim_status 2 and checks the locked rows and an offline save. The date fields are set only by
 * arrangeMonth, so it must run before openSheet and day.
 */
package com.velmetor.enterobuyingsales.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.ClaimTADA_Activity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ClaimTaDaTest extends ClaimsTestCase {

    /** The sheet opens on the month before this one. */
    final YearMonth month = YearMonth.now().minusMonths(1);
    /**
     * Filled by arrangeMonth and null until it runs; the four fields below take the first four
     * working days in order.
     */
    LocalDate sunday;
    LocalDate present;
    LocalDate holiday;
    LocalDate sick;
    LocalDate absent;

    /** A day checked in, a holiday, a day of sick leave; the other working days have no attendance. */
    private void arrangeMonth() throws Exception {
        List<LocalDate> workingDays = new ArrayList<>();
        // Holidays already in the store are read before this test adds its own, so the holiday
        // added below is one of the four working days picked here.
        JSONArray holidays = server("holidays");
        // Runs from day 1 to the month's last day inclusive, because YearMonth.atDay is 1-based.
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            LocalDate day = month.atDay(d);
            if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                // Only the first Sunday is kept: once the field is set, later Sundays leave it
                // unchanged.
                sunday = sunday == null ? day : sunday;
            } else if (!holidays.toString().contains(day.toString())) {
                workingDays.add(day);
            }
        }
        // Needs at least four working days, or get throws IndexOutOfBoundsException.
        present = workingDays.get(0);
        holiday = workingDays.get(1);
        sick = workingDays.get(2);
        absent = workingDays.get(3);
        // The only attendance record, so this is the one day that can take amounts; its clock_in
        // text is what the row shows as check-in time.
        serverAdd("attendance", new JSONObject().put("id", "1").put("user_id", USER).put("date", present.toString())
                .put("clock_in", present + " 09:30:00").put("clock_out", present + " 18:05:00").put("type", "2")
                .put("checkin_loc", "28.5677,77.2433"));
        // Added after the working days were chosen, turning the second working day into the PUBLIC
        // HOLIDAY row.
        serverAdd("holidays", new JSONObject().put("date", holiday.toString()).put("name", "Foundation Day"));
        // A one-day leave: date_from and date_to are both the third working day.
        serverAdd("leave_requests", new JSONObject().put("request_id", "1").put("user_id", USER).put("type", "2")
                .put("date_from", sick.toString()).put("date_to", sick.toString()).put("leave_note", "Fever")
                .put("leave_document", "").put("notify_leader", "").put("status", "2").put("created_on", sick + " 08:00:00"));
    }

    private ClaimTADA_Activity openSheet() throws Exception {
        // Signs in before the activity is built, because setup runs the sheet's loading.
        signIn(USER, 2);
        ClaimTADA_Activity activity = Robolectric.buildActivity(ClaimTADA_Activity.class).setup().get();
        RecyclerView days = activity.findViewById(R.id.tadaRecyclerView);
        // Waits for one row per day of the month and for the latest dialog, if any, to be closed,
        // so the rows are final before they are read.
        waitFor(() -> days.getAdapter() != null && days.getAdapter().getItemCount() == month.lengthOfMonth()
                && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        settle();
        return activity;
    }

    private View day(ClaimTADA_Activity activity, LocalDate date) {
        RecyclerView days = activity.findViewById(R.id.tadaRecyclerView);
        // Row positions are 0-based, so day 1 is position 0. Scrolling first makes sure the row is
        // bound, and the date check guards against reading the wrong position.
        days.scrollToPosition(date.getDayOfMonth() - 1);
        settle();
        View row = row(days, date.getDayOfMonth() - 1);
        assertEquals(date.toString(), text(row, R.id.date));
        return row;
    }

    /** The text of the newest snackbar: the one it replaces may still be leaving the window. */
    private static String snackbar(ClaimTADA_Activity activity) {
        // Starts at the decor view so the search covers every view in the window.
        return snackbar(activity.getWindow().getDecorView());
    }

    private static String snackbar(View view) {
        // Depth-first: a later non-empty match replaces an earlier one, so the last snackbar_text
        // in child order wins. Returns "" when there is none.
        String text = view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = snackbar(((ViewGroup) view).getChildAt(i));
                text = inner.isEmpty() ? text : inner;
            }
        }
        return text;
    }

    /**
     * A greyed day has its label, both amount fields disabled, and the date drawn in light_grey.
     */
    private void assertGreyed(View row, String label) {
        assertEquals(label, text(row, R.id.type));
        assertFalse(row.findViewById(R.id.TA).isEnabled());
        assertFalse(row.findViewById(R.id.DA).isEnabled());
        assertEquals(ContextCompat.getColor(context, R.color.light_grey), ((TextView) row.findViewById(R.id.date)).getCurrentTextColor());
    }

    @Test
    public void monthSheetGreysDaysOffThenSavesAndAppliesTheClaim() throws Exception {
        arrangeMonth();
        ClaimTADA_Activity activity = openSheet();
        Spinner months = activity.findViewById(R.id.monthSpin);
        // The spinner opens on last month, matched by its full English name.
        assertEquals(month.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH), months.getSelectedItem());
        // Nothing is saved yet, so the header total is 0.
        assertEquals("Total : 0", text(activity, R.id.total));

        assertGreyed(day(activity, sunday), "SUNDAY");
        assertGreyed(day(activity, holiday), "PUBLIC HOLIDAY");
        assertGreyed(day(activity, absent), "ABSENT");
        assertEquals("SICK LEAVE", text(day(activity, sick), R.id.type));
        View worked = day(activity, present);
        assertEquals("EX", text(worked, R.id.type));
        assertEquals(present + " 09:30:00", text(worked, R.id.checkin_time));
        assertTrue(worked.findViewById(R.id.TA).isEnabled());
        EditText ta = worked.findViewById(R.id.TA);
        EditText da = worked.findViewById(R.id.DA);
        // One amount typed while the other field is empty is the row's total.
        ta.setText("");
        da.setText("80");
        // Only DA is filled, so the total is 80.
        assertEquals("80", text(worked, R.id.TotalRupee));
        da.setText("");
        ta.setText("120");
        assertEquals("120", text(worked, R.id.TotalRupee));
        da.setText("80");
        // Both fields are filled: 120 + 80 gives 200.
        assertEquals("200", text(worked, R.id.TotalRupee));

        // Applied before anything is saved: the stand-in refuses and the sheet stays open.
        activity.findViewById(R.id.claimMain).performClick();
        waitFor(() -> snackbar(activity).contains("No saved TA"));
        assertFalse(activity.isFinishing());
        // The refused apply leaves no record in ta_da_claims.
        assertEquals(0, server("ta_da_claims").length());

        activity.findViewById(R.id.saveClaim).performClick();
        // Exactly one ta_da record is expected, for the only day with amounts, and the save dialog
        // must be closed before the record is read.
        waitFor(() -> server("ta_da").length() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        JSONObject saved = server("ta_da").getJSONObject(0);
        assertEquals(present.toString(), saved.getString("date"));
        assertEquals("200", saved.getString("total"));
        waitFor(() -> "TA DA Saved Successfully !".equals(snackbar(activity)));

        activity.findViewById(R.id.claimMain).performClick();
        // With a saved entry, the same button now succeeds and finishes the activity.
        waitFor(activity::isFinishing);
        JSONObject claim = server("ta_da_claims").getJSONObject(0);
        // The month is sent as its plain number, with no leading zero.
        assertEquals(String.valueOf(month.getMonthValue()), claim.getString("month"));
        assertEquals(String.valueOf(month.getYear()), claim.getString("year"));
        assertEquals("200", claim.getString("total_claim_amount"));
        assertEquals("1", claim.getString("claim_status"));
    }

    @Test
    public void approvedMonthIsLockedAndOfflineSaveLeavesNoDialog() throws Exception {
        arrangeMonth();
        // An entry for the checked-in day with claim_status 2 and total 150, put in before the
        // sheet opens.
        serverAdd("ta_da", new JSONObject().put("id", "1").put("user_id", USER).put("date", present.toString()).put("TA", "100")
                .put("DA", "50").put("total", "150").put("claim_status", "2"));
        ClaimTADA_Activity activity = openSheet();
        // The header total takes the saved entry's total: 150.
        assertEquals("Total : 150", text(activity, R.id.total));
        View worked = day(activity, present);
        assertEquals("150", text(worked, R.id.TotalRupee));
        // The saved month locks even the checked-in day's fields.
        assertFalse(worked.findViewById(R.id.TA).isEnabled());
        // The sick-leave row's DA field is also disabled.
        assertFalse(day(activity, sick).findViewById(R.id.DA).isEnabled());

        offline();
        activity.findViewById(R.id.saveClaim).performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // Passes both when no dialog was ever shown and when the latest one is already closed.
        assertFalse(latest != null && latest.isShowing());
    }
}
