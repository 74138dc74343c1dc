/*
 * Checks the attendance screen of a field user who has filed one casual leave for today through
 * the server. Each day of the shown month up to today gets a row whose status, text colour and
 * badge follow a fixed precedence. The previous and next arrows reload whole months but never pass
 * the current one. Offline, the month is never loaded and the arrows only toast.
 */
package com.velmetor.enterobuyingsales.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MyAttendanceTest extends AppTestCase {

    /** The seeded holidays. */
    private static final List<String> HOLIDAYS = Arrays.asList("2026-01-26", "2026-08-15", "2026-10-02", "2026-12-25", "2027-01-26");

    /**
     * Read once, so the leave filed, the rows expected and the month label all use the same date.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void signInAsFieldUser() {
        // User 101 is the same user that LeaveSupport.applied files leaves for, so the filed leave
        // shows on this user's attendance.
        signIn("101", 2);
    }

    private static String monthName(LocalDate date) {
        // Fixed to English full names, such as "March", so the match with the month label does not
        // depend on the default locale.
        return date.getMonth().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    /** Each day's row: its date, and its status in the adapter's colours. */
    private void assertMonth(MainActivity main, LocalDate first, int days) throws Exception {
        // Waits for both the row count and the month label, because a month switch changes both;
        // waiting on only one could read rows left over from the month shown before.
        waitFor(() -> rows(main, R.id.myAttendanceRecyclerView) == days && monthName(first).equals(text(main, R.id.tvMonth)));
        assertEquals("My Attendance For the Month Of " + monthName(first), text(main, R.id.tvHeading));
        RecyclerView list = main.findViewById(R.id.myAttendanceRecyclerView);
        for (int i = 0; i < days; i++) {
            LocalDate date = first.plusDays(i);
            View row = row(list, i);
            TextView status = row.findViewById(R.id.tvStatus);
            String expected;
            int colour;
            int badge;
            // Precedence, checked in order: Sunday beats today's leave, which beats a seeded
            // holiday, and anything else is absent. So if today is a Sunday, its row reads SUNDAY
            // even though the leave covers it.
            if (date.getDayOfWeek() == DayOfWeek.SUNDAY) {
                expected = "SUNDAY";
                colour = R.color.colorPrimary;
                badge = R.drawable.button_round_blue;
            } else if (date.equals(today)) {
                expected = "CASUAL LEAVE";
                colour = R.color.black;
                badge = R.drawable.button_round_grey;
            } else if (HOLIDAYS.contains(date.toString())) {
                expected = "PUBLIC HOLIDAY";
                colour = R.color.black;
                badge = R.drawable.button_round_grey;
            } else {
                expected = "ABSENT";
                colour = R.color.att_red;
                badge = R.drawable.button_round_red;
            }
            // The date cell is the ISO date, a line break, and the day enum in parentheses, such
            // as "2026-03-02\n(MONDAY)".
            assertEquals(date + "\n(" + date.getDayOfWeek() + ")", ((TextView) row.findViewById(R.id.tvDate)).getText().toString());
            assertEquals(date.toString(), expected, status.getText().toString());
            assertEquals(date.toString(), context.getColor(colour), status.getCurrentTextColor());
            // Compares the resource id the background drawable was created from, not its pixels.
            assertEquals(date.toString(), badge, shadowOf(status.getBackground()).getCreatedFromResId());
            // No clock-in is recorded in these tests, so every row shows "-".
            assertEquals("-", ((TextView) row.findViewById(R.id.tvClockIn)).getText().toString());
        }
    }

    @Test
    public void monthShowsEachDayWithItsStatusAndMovesBetweenMonths() throws Exception {
        // Type 4 is the leave type that assertMonth expects to appear as "CASUAL LEAVE" on today's
        // row.
        LeaveSupport.applied(4, today, today, "");
        MainActivity main = section(R.id.nav_attendance);
        // The current month lists only days 1 through today; on the 17th, for example, 17 rows.
        assertMonth(main, today.withDayOfMonth(1), today.getDayOfMonth());
        waitFor(() -> "-".equals(text(main, R.id.averageWorking)));
        assertEquals("-", text(main, R.id.checkIn));
        assertEquals("-", text(main, R.id.checkOut));

        // Only from February on, so the step back stays within the same year.
        if (today.getMonthValue() > 1) {
            main.findViewById(R.id.ivPrevious).performClick();
            LocalDate previous = today.withDayOfMonth(1).minusMonths(1);
            // A past month lists all of its days; February 2026, for example, gives 28 rows.
            assertMonth(main, previous, previous.lengthOfMonth());
            main.findViewById(R.id.ivNext).performClick();
            assertMonth(main, today.withDayOfMonth(1), today.getDayOfMonth());
        }
        // Next stops at the current month.
        main.findViewById(R.id.ivNext).performClick();
        // After Next on the current month, the label and the row count are unchanged.
        assertEquals(monthName(today), text(main, R.id.tvMonth));
        assertEquals(today.getDayOfMonth(), rows(main, R.id.myAttendanceRecyclerView));
    }

    @Test
    public void offlineTheMonthIsNotLoaded() throws Exception {
        // Cut before the section opens, so its very first load already finds no connection.
        offline();
        MainActivity main = section(R.id.nav_attendance);
        // showedToast looks at every toast shown so far, while the check on the arrow below only
        // reads the latest one.
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
        main.findViewById(R.id.ivPrevious).performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(monthName(today), text(main, R.id.tvMonth));
        // Expects -1 rather than the 0 of an empty list, which sets an unloaded list apart from an
        // empty one.
        assertEquals(-1, rows(main, R.id.myAttendanceRecyclerView));
    }
}
