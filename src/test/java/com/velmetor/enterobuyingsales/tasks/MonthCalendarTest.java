/*
 * Checks the month calendar screen against tasks seeded through TaskTesting.createTask. Day cells
 * are found by working out their grid position from a Monday-first layout. The cells show up to
 * two tasks, with more in a day dialog, and a route task opens the route's leads. Deleting a task
 * updates both the cell and the open dialog. Editing or adding goes through AddNewTask, which
 * finishes with result 7; handing that back makes the calendar fetch again, seen as a new grid
 * adapter. The server's own month listing is read back to confirm each change.
 */
package com.velmetor.enterobuyingsales.tasks;

import static com.velmetor.enterobuyingsales.tasks.TaskTesting.createTask;
import static com.velmetor.enterobuyingsales.tasks.TaskTesting.day;
import static com.velmetor.enterobuyingsales.tasks.TaskTesting.plusDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.Activities.AddNewTask;
import com.velmetor.enterobuyingsales.Activities.MonthCalenderTask;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/** The month calendar: its days and tasks, route leads, delete and edit, and adding a task. */
public class MonthCalendarTest extends AppTestCase {

    /**
     * Steps forward from the 1st to the month's first Monday, which falls on day 7 at the latest;
     * so that Monday plus six days, a Sunday, is also in the same month.
     */
    private static Calendar firstMonday() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DATE, 1);
        }
        return day;
    }

    /** The grid cell of a day: the grid starts on Monday, blank cells first. */
    private static View cell(RecyclerView grid, Calendar day) {
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Maps Calendar's Sunday=1 to Saturday=7 onto Monday-first offsets: Monday 2 gives 0,
        // Sunday 1 gives 6 and Saturday 7 gives 5. For a month starting on a Wednesday (4), there
        // are 2 blanks, so the 10th sits at position 2+9=11.
        int blanks = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // findViewHolderForAdapterPosition finds only laid-out holders, so the grid is laid out
        // first.
        layOut(grid);
        return grid.findViewHolderForAdapterPosition(blanks + day.get(Calendar.DAY_OF_MONTH) - 1).itemView;
    }

    private static String monthName(Calendar day) {
        // English full month name, such as "March", to match the label whatever the default
        // locale.
        return new SimpleDateFormat("MMMM", Locale.ENGLISH).format(day.getTime());
    }

    private MonthCalenderTask calendar() throws Exception {
        MonthCalenderTask calendar = Robolectric.buildActivity(MonthCalenderTask.class).setup().get();
        RecyclerView grid = calendar.findViewById(R.id.monthCalender);
        // The test treats a non-null grid adapter as the sign that the month has been filled.
        waitFor(() -> grid.getAdapter() != null);
        return calendar;
    }

    /** The task ids a user has on a day, as the stand-in's month calendar lists them. */
    private static String tasksOn(String userId, Calendar day) throws Exception {
        // Sends the month 1-based. The reply's data array is read by day index, day minus 1,
        // below.
        JSONArray days = post("task_api.php", "{\"action\":\"display_task_calendar\",\"user_id\":\"" + userId + "\",\"year\":\""
                + day.get(Calendar.YEAR) + "\",\"month\":\"" + (day.get(Calendar.MONTH) + 1) + "\"}").getJSONArray("data");
        JSONObject entry = days.getJSONObject(day.get(Calendar.DAY_OF_MONTH) - 1);
        StringBuilder ids = new StringBuilder();
        // A day without tasks may have no task object; optJSONObject then gives null and the
        // result is "".
        JSONObject task = entry.optJSONObject("task");
        for (int i = 0; task != null && i < task.getJSONArray("task").length(); i++) {
            ids.append(task.getJSONArray("task").getJSONObject(i).getString("task_id")).append(' ');
        }
        return ids.toString().trim();
    }

    private void pickDate(AddNewTask form, Calendar day) {
        form.findViewById(R.id.dateText).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is already 0-based, as the picker expects, so it is passed unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the assignee picker, waits for its users and taps the named one; returns how many it listed. */
    private int pickAssignee(AddNewTask form, String name) throws Exception {
        form.findViewById(R.id.routeLeadSpinner).performClick();
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // At least two users means the first page is in.
        waitFor(() -> users.getAdapter().getItemCount() >= 2);
        // A further half second of wall time lets any late page replies land before counting, so a
        // user listed twice would show in the count.
        long settle = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settle);
        int listed = users.getAdapter().getItemCount();
        // The row's index in the texts is used as the child index, so the named user must be among
        // the rows currently laid out.
        int row = rowTexts(users, R.id.tvLeadName).indexOf(name);
        users.getChildAt(row).performClick();
        return listed;
    }

    @Test
    public void calendarShowsTheMonthsTasksOpensADayAndTheLeadsOfARoute() throws Exception {
        signIn("101", 2);
        Calendar monday = firstMonday();
        // Three tasks on the first Monday and one on the Sunday after it; the third Monday task is
        // the route shown as "Noida" below.
        createTask("101", "1", "2", day(monday));
        createTask("101", "1", "4", day(monday));
        createTask("101", "2", "2", day(monday));
        createTask("101", "1", "3", day(plusDays(monday, 6)));
        MainActivity home = section(R.id.nav_month_calendar);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(MonthCalenderTask.class.getName(), opened.getComponent().getClassName());
        MonthCalenderTask calendar = Robolectric.buildActivity(MonthCalenderTask.class, opened).setup().get();
        RecyclerView grid = calendar.findViewById(R.id.monthCalender);
        waitFor(() -> grid.getAdapter() != null);

        assertEquals(monthName(monday), ((TextView) calendar.findViewById(R.id.tvMonth)).getText().toString());
        View day = cell(grid, monday);
        assertEquals(day(monday), ((TextView) day.findViewById(R.id.date)).getText().toString());
        // The cell lists only two of the day's three tasks; the rest is reached through the
        // view-more button.
        assertEquals(Arrays.asList("Sunrise Clinic", "Lotus Diagnostics"), rowTexts(day.findViewById(R.id.taskRecycler), R.id.taskName));
        // A Sunday is a plain cell, even with a task on it.
        View sunday = cell(grid, plusDays(monday, 6));
        assertEquals(View.GONE, sunday.findViewById(R.id.taskRecycler).getVisibility());
        assertEquals("", ((TextView) sunday.findViewById(R.id.leaveText)).getText().toString());

        // More than two tasks: the day's dialog lists all three, the route among them.
        day.findViewById(R.id.viewMoreButton).performClick();
        Dialog dayDialog = ShadowDialog.getLatestDialog();
        assertEquals(day(monday), ((TextView) dayDialog.findViewById(R.id.date)).getText().toString());
        RecyclerView all = dayDialog.findViewById(R.id.taskRecycler);
        layOut(all);
        // The dialog lists all three tasks, with the route as the third row.
        assertEquals(3, all.getChildCount());
        assertEquals("Noida", ((TextView) all.getChildAt(2).findViewById(R.id.routeName)).getText().toString());
        // Clicking the route row opens another dialog, which lists the route's leads.
        all.getChildAt(2).performClick();
        // Waits until a newer dialog has replaced the day dialog as the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() != dayDialog);
        RecyclerView leads = ShadowDialog.getLatestDialog().findViewById(R.id.taskRecycler);
        assertEquals(Arrays.asList("Green Valley Nursing Home"), rowTexts(leads, R.id.leadName));

        // The arrows move within the year and fetch the month shown.
        boolean forward = monday.get(Calendar.MONTH) < Calendar.DECEMBER;
        // Steps from the 1st of the month, and it is that 1st whose cell and label are checked; in
        // December the test goes back, so it stays within the year.
        Calendar other = (Calendar) monday.clone();
        other.set(Calendar.DAY_OF_MONTH, 1);
        other.add(Calendar.MONTH, forward ? 1 : -1);
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        calendar.findViewById(forward ? R.id.rightClick : R.id.leftClick).performClick();
        // A month switch shows up as a new adapter on the grid.
        waitFor(() -> grid.getAdapter() != shown);
        assertEquals(monthName(other), ((TextView) calendar.findViewById(R.id.tvMonth)).getText().toString());
        assertEquals(day(other), ((TextView) cell(grid, other).findViewById(R.id.date)).getText().toString());
    }

    @Test
    public void aDaysTaskIsDeletedAndEditedThroughTheForm() throws Exception {
        signIn("101", 2);
        Calendar monday = firstMonday();
        // The ids are kept so the server's listing can be checked after the delete and the edit.
        String deleted = createTask("101", "1", "2", day(monday));
        String edited = createTask("101", "1", "4", day(monday));
        MonthCalenderTask calendar = calendar();
        RecyclerView grid = calendar.findViewById(R.id.monthCalender);
        RecyclerView tasks = cell(grid, monday).findViewById(R.id.taskRecycler);
        layOut(tasks);

        // Child 0 is the first task created for that day.
        tasks.getChildAt(0).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        assertEquals("Sunrise Clinic", ((TextView) details.findViewById(R.id.leadName)).getText().toString());
        assertEquals("4 MG Road", ((TextView) details.findViewById(R.id.leadAddress)).getText().toString());
        details.findViewById(R.id.deleteLead).performClick();
        // Deleting asks for confirmation in a second dialog; the details dialog closes once the
        // delete is answered.
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor(() -> !details.isShowing());
        assertEquals(Arrays.asList("Lotus Diagnostics"), rowTexts(tasks, R.id.taskName));
        // The server now lists only the remaining task on that Monday.
        assertEquals(edited, tasksOn("101", monday));

        tasks.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.editLead).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(calendar).getNextStartedActivityForResult();
        // The edit form is started with request code 7, the same code the form finishes with.
        assertEquals(7, edit.requestCode);
        AddNewTask form = Robolectric.buildActivity(AddNewTask.class, edit.intent).setup().get();
        Spinner lead = form.findViewById(R.id.spinnerRouteLead);
        waitFor(() -> "Lotus Diagnostics".equals(lead.getSelectedItem()));
        // In an edit the lead is fixed, and the radio group for the task kind is hidden.
        assertFalse(lead.isEnabled());
        assertEquals(day(monday), ((TextView) form.findViewById(R.id.dateText)).getText().toString());
        assertEquals(View.GONE, form.findViewById(R.id.radioGroup).getVisibility());
        // The task is the user's own: the form finds its assignee, the asking user.
        TextView assignee = form.findViewById(R.id.routeLeadSpinner);
        // The form fills in the assignee by looking it up asynchronously, so the test waits for
        // the name.
        waitFor(() -> "Asha Verma".equals(assignee.getText().toString()));
        // Each user once, though the form looks the assignee up in a page of its own.
        assertEquals(3, pickAssignee(form, "Asha Verma"));
        // Only the date changes.
        Calendar tuesday = plusDays(monday, 1);
        pickDate(form, tuesday);
        shadowOf(form).clickMenuItem(R.id.add_task);
        waitFor(form::isFinishing);
        // Result code 7 is what the calendar is given below to make it reload.
        assertEquals(7, shadowOf(form).getResultCode());
        assertEquals(edited, tasksOn("101", tuesday));
        // Moving the date leaves the Monday empty on the server.
        assertEquals("", tasksOn("101", monday));

        RecyclerView.Adapter<?> shown = grid.getAdapter();
        // Handing back result 7 makes the calendar fetch the month again.
        shadowOf(calendar).receiveResult(edit.intent, 7, new Intent());
        waitFor(() -> grid.getAdapter() != shown);
        // A day with no tasks left hides its task list.
        assertEquals(View.GONE, cell(grid, monday).findViewById(R.id.taskRecycler).getVisibility());
        // Deleting the first task again is answered "400", which confirms the delete done through
        // the dialog reached the server.
        assertEquals("400", post("task_api.php", "{\"action\":\"delete_task\",\"task_id\":\"" + deleted + "\"}").getString("response_code"));
    }

    /** Deletes a day's task from its list, as the user confirms it. */
    private void delete(RecyclerView tasks, int row) throws Exception {
        // Laid out first, so getChildAt finds the rows.
        layOut(tasks);
        tasks.getChildAt(row).performClick();
        Dialog details = ShadowDialog.getLatestDialog();
        details.findViewById(R.id.deleteLead).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesButton).performClick();
        waitFor(() -> !details.isShowing());
    }

    @Test
    public void onADayOfMoreThanTwoTasksADeletedTaskLeavesTheCellAndTheDaysDialog() throws Exception {
        signIn("101", 2);
        Calendar monday = firstMonday();
        // Four tasks on one Monday: the cell shows two of them and the day dialog shows the rest.
        for (String lead : new String[]{"2", "4", "3", "5"}) {
            createTask("101", "1", lead, day(monday));
        }
        RecyclerView grid = calendar().findViewById(R.id.monthCalender);
        // Deleting from the cell moves the next tasks up into its two places.
        delete(cell(grid, monday).findViewById(R.id.taskRecycler), 0);
        View day = cell(grid, monday);
        assertEquals(Arrays.asList("Lotus Diagnostics", "Green Valley Nursing Home"), rowTexts(day.findViewById(R.id.taskRecycler), R.id.taskName));
        day.findViewById(R.id.viewMoreButton).performClick();
        RecyclerView all = ShadowDialog.getLatestDialog().findViewById(R.id.taskRecycler);
        assertEquals(Arrays.asList("Lotus Diagnostics", "Green Valley Nursing Home", "Metro Heart Centre"), rowTexts(all, R.id.taskName));

        // Deleting from the open dialog must update the dialog and the grid cell together.
        delete(all, 0);
        assertEquals(Arrays.asList("Green Valley Nursing Home", "Metro Heart Centre"), rowTexts(all, R.id.taskName));
        day = cell(grid, monday);
        assertEquals(Arrays.asList("Green Valley Nursing Home", "Metro Heart Centre"), rowTexts(day.findViewById(R.id.taskRecycler), R.id.taskName));
        // With only two tasks left, both fit in the cell, so view-more is hidden.
        assertEquals(View.GONE, day.findViewById(R.id.viewMoreButton).getVisibility());
    }

    @Test
    public void aNewTaskIsAddedFromTheCalendarAndRefreshesIt() throws Exception {
        // Signed in as user 201; the new task is assigned to user 101, whose calendar is read back
        // at the end.
        signIn("201", 1);
        MonthCalenderTask calendar = calendar();
        calendar.findViewById(R.id.addBtn).performClick();
        ShadowActivity.IntentForResult add = shadowOf(calendar).getNextStartedActivityForResult();
        assertEquals(7, add.requestCode);
        AddNewTask form = Robolectric.buildActivity(AddNewTask.class, add.intent).setup().get();
        Spinner lead = form.findViewById(R.id.spinnerRouteLead);
        // Six entries in the lead spinner means the lead list has loaded.
        waitFor(() -> lead.getAdapter() != null && lead.getAdapter().getCount() == 6);

        shadowOf(form).clickMenuItem(R.id.add_task);
        // Submitting before anything is filled in is refused with a toast.
        assertEquals("Please Enter Details", ShadowToast.getTextOfLatestToast());

        // The lead list shown at start: the task is a lead task without touching the radio.
        lead.setSelection(2);
        // Laid out so the selection is applied before it is read back.
        layOut(lead);
        assertEquals("Sunrise Clinic", lead.getSelectedItem());
        pickAssignee(form, "Asha Verma");
        assertEquals("Asha Verma", ((TextView) form.findViewById(R.id.routeLeadSpinner)).getText().toString());
        Calendar today = Calendar.getInstance();
        pickDate(form, today);
        // The form writes the date without zero padding: 5 March is written as year-3-5.
        assertEquals(today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" + today.get(Calendar.DAY_OF_MONTH),
                ((TextView) form.findViewById(R.id.dateText)).getText().toString());
        shadowOf(form).clickMenuItem(R.id.add_task);
        waitFor(form::isFinishing);
        assertEquals(7, shadowOf(form).getResultCode());
        assertEquals("Task Added Successfully !", ShadowToast.getTextOfLatestToast());
        // The new task (id 3, after the two seeded ones) is Asha's, today.
        assertTrue((" " + tasksOn("101", today) + " ").contains(" 3 "));

        RecyclerView grid = calendar.findViewById(R.id.monthCalender);
        RecyclerView.Adapter<?> shown = grid.getAdapter();
        // Result 7 makes the calendar reload, seen as a new grid adapter.
        shadowOf(calendar).receiveResult(add.intent, 7, new Intent());
        waitFor(() -> grid.getAdapter() != shown);
    }

    @Test
    public void theAssigneePickerLoadsEachFurtherPageAsItIsScrolled() throws Exception {
        signIn("201", 1);
        for (int i = 1; i <= 20; i++) {
            // Twenty extra users, with ids 301 to 320, on top of the three already seeded.
            serverAdd("users", new JSONObject().put("user_id", String.valueOf(300 + i)).put("name", "Field User " + i)
                    .put("profile_pic", "").put("designation", "Sales Executive"));
        }
        AddNewTask form = Robolectric.buildActivity(AddNewTask.class).setup().get();
        // Lets the form's own startup replies arrive before the picker opens.
        waitForReplies();
        form.findViewById(R.id.routeLeadSpinner).performClick();
        RecyclerView users = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // Users come in pages of ten: 10 rows first, 20 after the first scroll, then 23, the last
        // page holding the remaining 3.
        waitFor(() -> rows(users) == 10);
        users.scrollBy(0, 10000);
        waitFor(() -> rows(users) == 20);
        // The second page is in: reaching its end asks for the third.
        users.scrollBy(0, 10000);
        waitFor(() -> rows(users) == 23);
        // Row 22, the last of the 23, is the final added user, which shows that no page was
        // skipped or repeated.
        assertEquals("Field User 20", text(row(users, 22), R.id.tvLeadName));
    }
}
