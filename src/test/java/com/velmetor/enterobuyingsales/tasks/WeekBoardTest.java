/*
 * Robolectric tests that drive MainActivity against the backend reached through AppTestCase.post:
 * tasks and attendance rows are seeded by posting to task_api.php and attendance_api.php, then a
 * home is built and each test waits until its views reflect the replies. They cover the week
 * board's per-day lists and the intent a row starts, check-in with a granted GPS fix, check-out,
 * refusals when the server already holds a check-in or check-out, GPS listener counts across pause
 * and resume, the Room copy written by refresh and shown offline, and the sync of queued
 * PendingApiRequest rows. Each test signs in as user 101 with role 2, so the "101" in the raw JSON
 * bodies is the signed-in user.
 */
package com.velmetor.enterobuyingsales.tasks;

import static com.velmetor.enterobuyingsales.tasks.TaskTesting.boardMonday;
import static com.velmetor.enterobuyingsales.tasks.TaskTesting.createTask;
import static com.velmetor.enterobuyingsales.tasks.TaskTesting.day;
import static com.velmetor.enterobuyingsales.tasks.TaskTesting.plusDays;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.navigation.NavigationView;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.Activities.AddNewTask;
import com.velmetor.enterobuyingsales.Activities.MonthCalenderTask;
import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest;
import com.velmetor.enterobuyingsales.Utils.CheckInOut;
import com.velmetor.enterobuyingsales.Utils.OfflineDataInsert;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The home's week board, check-in and check-out, the offline copy and the sync of queued requests. */
public class WeekBoardTest extends AppTestCase {

    /**
     * Indexed by Calendar.MONTH, which is zero-based, so index 0 is January; the names mix lengths
     * exactly as the home's day labels print them, for example "March" but "Sept".
     */
    private static final String[] MONTHS = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};

    /**
     * setup() runs the activity through create, start and resume, and every call builds a new
     * instance, so a second home re-reads whatever the server and preferences hold by then.
     */
    private MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Today's date as yyyy-MM-dd, the form the attendance requests below put in front of a time.
     */
    private static String today() {
        return day(Calendar.getInstance());
    }

    /**
     * Returns the first of user 101's clock-in rows for today; getJSONObject(0) throws on an empty
     * array, so call this only after a check-in has been recorded.
     */
    private static JSONObject attendanceToday() throws Exception {
        JSONObject data = post("attendance_api.php", "{\"action\":\"check_clockin\",\"user_id\":\"101\",\"date\":\"" + today() + "\"}").getJSONObject("data");
        return data.getJSONArray("clockin").getJSONObject(0);
    }

    /**
     * Records a 09:05:00 check-in for user 101 directly on the server, without any home. The time
     * is sent unpadded as "9:5:0", while the tests expect the home to show "09:05:00". It returns
     * the server's new attendance id taken from "data".
     */
    private static String checkInElsewhere() throws Exception {
        return post("attendance_api.php", "{\"action\":\"insert_clock_in\",\"user_id\":\"101\",\"clock_in_time\":\"" + today()
                + " 9:5:0\",\"type\":\"1\",\"checkin_loc\":\"0.0,0.0\"}").getString("data");
    }

    /**
     * Grants both location permissions, enables GPS and sets a last known fix timestamped now; the
     * check-in test expects exactly "28.5677,77.2433" in checkin_loc, so that is the fix the home
     * reads.
     */
    private void allowLocation() {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(28.5677);
        fix.setLongitude(77.2433);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Expected day label: two-digit day, month name, a newline, then the weekday. For example, day
     * 3 with month index 8 and "Monday" gives "03 Sept\nMonday".
     */
    private static String label(Calendar date, String weekday) {
        return String.format("%02d", date.get(Calendar.DAY_OF_MONTH)) + " " + MONTHS[date.get(Calendar.MONTH)] + "\n" + weekday;
    }

    @Test
    public void weekBoardShowsTheUsersTasksByDayAndOpensATask() throws Exception {
        signIn("101", 2);
        Calendar monday = boardMonday();
        // boardMonday plus 2 is Wednesday of the shown week and plus 3 is Thursday; this task's id
        // is kept to check the intent extras later.
        String leadTask = createTask("101", "1", "2", day(plusDays(monday, 2)));
        createTask("101", "2", "2", day(plusDays(monday, 3)));
        // A task for user 102 on the same Wednesday must not show, which is why the Wednesday list
        // is expected to hold exactly one row.
        createTask("102", "1", "3", day(plusDays(monday, 2)));
        MainActivity home = home();
        RecyclerView wednesday = home.findViewById(R.id.wedRecycler);
        RecyclerView thursday = home.findViewById(R.id.thuRecycler);
        // The adapters are set only after the server replies, so the wait checks both for null
        // before counting rows.
        waitFor(() -> wednesday.getAdapter() != null && wednesday.getAdapter().getItemCount() == 1
                && thursday.getAdapter() != null && thursday.getAdapter().getItemCount() == 1);

        // The row shows the name of lead 2 (the entity_id), not the task id.
        assertEquals(Arrays.asList("Sunrise Clinic"), rowTexts(wednesday, R.id.taskName));
        assertEquals(Arrays.asList("Green Valley Nursing Home"), rowTexts(thursday, R.id.taskName));
        // Each day's label carries its own month, also in a week spanning two months.
        assertEquals(label(monday, "Monday"), text(home, R.id.monday));
        // Sunday is Monday plus 6, so in a week that crosses a month end this label carries the
        // next month.
        assertEquals(label(plusDays(monday, 6), "Sunday"), text(home, R.id.sunday));
        // No check-in exists yet, so the check-in panel shows and the check-out button stays
        // hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainPanel).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.checkOutButton).getVisibility());

        // Clicking the first Wednesday row starts the detail screen with the lead id from
        // entity_id, the task id returned by createTask and status "1".
        wednesday.getChildAt(0).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TaskDetailPageMapActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("leadId"));
        assertEquals(leadTask, detail.getStringExtra("taskId"));
        assertEquals("1", detail.getStringExtra("status"));
    }

    @Test
    public void checkInSendsTheChosenTypeAndPlaceAndShowsTheCheckOutControl() throws Exception {
        signIn("101", 2);
        allowLocation();
        MainActivity home = home();
        ((Spinner) home.findViewById(R.id.spinnerWorking)).setSelection(1);
        home.findViewById(R.id.checkInButton).performClick();
        // The check-out button becomes visible only once the check-in reply has been handled, so
        // it marks the end of the request.
        waitFor(() -> home.findViewById(R.id.checkOutButton).getVisibility() == View.VISIBLE);

        assertTrue(text(home, R.id.checkInTime).startsWith("Check in Time : "));
        assertEquals(View.GONE, home.findViewById(R.id.mainPanel).getVisibility());
        JSONObject attendance = attendanceToday();
        assertEquals("2", attendance.getString("type"));
        assertEquals("28.5677,77.2433", attendance.getString("checkin_loc"));
        // An open attendance row carries an empty clock_out.
        assertEquals("", attendance.getString("clock_out"));
        // The server's row id is saved in two places, the preferences data id and the CheckInOut
        // record, and both must match it.
        assertEquals(attendance.getString("id"), SharedPreferencesHelper.getDataId(context));
        assertEquals(attendance.getString("id"), CheckInOut.getCheckInData(context).getCheckInId());
    }

    @Test
    public void gpsFixesAreAskedWithFineLocationOnlyAndOnlyWhileTheHomeShows() throws Exception {
        signIn("101", 2);
        LocationManager locations = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<MainActivity> shown = Robolectric.buildActivity(MainActivity.class).setup();
        // Coarse location alone: a device refuses GPS fixes, so none are asked for.
        assertEquals(0, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());

        allowLocation();
        // Two pause/resume cycles must still leave one listener, so each resume must not add a
        // second registration while an earlier one is still held.
        shown.pause().resume().pause().resume();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Pausing removes the listener, and the next resume adds it back.
        shown.pause();
        assertEquals(0, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        shown.resume();
        assertEquals(1, shadowOf(locations).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        // Lets the home's outstanding requests finish before the test returns.
        waitForReplies();
    }

    @Test
    public void repliesThatFindTheHomeClosedAreDropped() throws Exception {
        signIn("101", 2);
        checkInElsewhere();
        // The home's requests wait in the queue until it has closed.
        Field field = VolleySingleton.class.getDeclaredField("mRequestQueue");
        field.setAccessible(true);
        RequestQueue queue = (RequestQueue) field.get(VolleySingleton.getInstance(context));
        // A stopped queue holds the home's requests, so the activity can be destroyed before any
        // reply is delivered.
        queue.stop();
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        // Restarting sends the held requests; their replies now reach a destroyed home.
        queue.start();
        waitForReplies();
        // The server does hold a check-in, yet the data id stays empty because the late reply was
        // dropped.
        assertEquals("", SharedPreferencesHelper.getDataId(context));
    }

    @Test
    public void checkOutClosesTheSavedAttendanceAndTheDaysHoursStay() throws Exception {
        signIn("101", 2);
        String id = checkInElsewhere();
        MainActivity home = home();
        waitFor(() -> home.findViewById(R.id.checkOutButton).getVisibility() == View.VISIBLE);
        // The home pads the server's "9:5:0" to "09:05:00".
        assertEquals("Check in Time : 09:05:00", text(home, R.id.checkInTime));
        assertEquals(id, SharedPreferencesHelper.getDataId(context));

        home.findViewById(R.id.checkOutButton).performClick();
        waitFor(() -> home.findViewById(R.id.checkOutButton).getVisibility() == View.GONE);
        // Right after check-out the label uses hours and minutes only for the check-in, "In :
        // 09:05".
        assertTrue(text(home, R.id.checkInTime).startsWith("In : 09:05  Out : "));
        String clockOut = attendanceToday().getString("clock_out");
        assertTrue(clockOut.startsWith(today() + " "));
        // The saved check-in time is kept after check-out, in the same HH:mm form.
        assertEquals("09:05", CheckInOut.getCheckInData(context).getCheckInTime());

        MainActivity later = home();
        // A freshly built home rebuilds the label from the server with seconds, "09:05:00",
        // followed by the time part of clock_out (the text after the space).
        waitFor(() -> text(later, R.id.checkInTime).equals("In : 09:05:00  Out : " + clockOut.split(" ")[1]));
        // With both times recorded, the check-in panel stays hidden on reload.
        assertEquals(View.GONE, later.findViewById(R.id.mainPanel).getVisibility());
    }

    @Test
    public void refusedCheckInAndCheckOutLeaveTheControlsAsTheyWere() throws Exception {
        signIn("101", 2);
        allowLocation();
        MainActivity home = home();
        RecyclerView monday = home.findViewById(R.id.mondayRecycle);
        // Waiting for the Monday adapter means the home has finished its first load while there is
        // still no check-in, so it keeps showing the check-in button.
        waitFor(() -> monday.getAdapter() != null);
        // The check-in is made on the server after that load, so the click below meets a server
        // refusal instead of the check-out control.
        checkInElsewhere();
        home.findViewById(R.id.checkInButton).performClick();
        waitFor(() -> "Already checked in today".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainPanel).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.checkOutButton).getVisibility());
        // A refused check-in saves no id.
        assertEquals("", CheckInOut.getCheckInData(context).getCheckInId());

        // A new home finds the check-in and shows check-out.
        MainActivity again = home();
        waitFor(() -> again.findViewById(R.id.checkOutButton).getVisibility() == View.VISIBLE);
        // Closes the attendance on the server at 18:00:00 using the saved id, behind the open
        // home's back, so its check-out click is refused.
        post("attendance_api.php", "{\"action\":\"insert_clock_out\",\"user_id\":\"101\",\"id\":\""
                + SharedPreferencesHelper.getDataId(context) + "\",\"clock_out_time\":\"" + today() + " 18:0:0\"}");
        again.findViewById(R.id.checkOutButton).performClick();
        waitFor(() -> "Already checked out".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the check-out control and the check-in label stay unchanged.
        assertEquals(View.VISIBLE, again.findViewById(R.id.checkOutButton).getVisibility());
        assertEquals("Check in Time : 09:05:00", text(again, R.id.checkInTime));
    }

    @Test
    public void refreshKeepsTheWeekOfflineAndTheHomeShowsItWithoutConnection() throws Exception {
        signIn("101", 2);
        String task = createTask("101", "1", "2", day(plusDays(boardMonday(), 2)));
        String id = checkInElsewhere();
        MainActivity home = home();
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_refresh, 0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The refresh ends when its progress dialog closes and the catalog row for ED1005 is in
        // the database.
        waitFor(() -> !progress.isShowing() && db(dao -> dao.getCatalog("ED1005").size()) == 1);

        List<Task_Main_Model> week = db(dao -> dao.getAll());
        Task_Main_Model stored = null;
        // Finds the stored row whose task id matches the one created above.
        for (Task_Main_Model row : week) {
            if (String.valueOf(row.getTaskId()).equals(task)) {
                stored = row;
            }
        }
        assertEquals("Sunrise Clinic", stored.getLeadName());
        // The stored day name comes from the task date, Monday plus 2.
        assertEquals("Wednesday", stored.getTaskDay());
        assertEquals(1, stored.getItemTypeMain());
        assertEquals("Sunrise Clinic", db(dao -> dao.getSelected("2")).get(0).getEtLeadName());
        // The routes, products and catalog entries come from the server's data, whose counts are 3
        // and 12.
        assertEquals(3, (int) db(dao -> dao.getRoutes().size()));
        assertEquals(12, (int) db(dao -> dao.getProducts().size()));
        assertEquals("1", db(dao -> dao.getCatalog("ED1001")).get(0).getContentType());
        // Refresh also saves the server's open check-in under its id.
        assertEquals(id, CheckInOut.getCheckInData(context).getCheckInId());

        offline();
        // With no connection this home must build the board and the check-in state from the Room
        // copy alone.
        MainActivity offline = home();
        RecyclerView wednesday = offline.findViewById(R.id.wedRecycler);
        waitFor(() -> wednesday.getAdapter() != null && wednesday.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Sunrise Clinic"), rowTexts(wednesday, R.id.taskName));
        assertEquals(View.GONE, offline.findViewById(R.id.mainPanel).getVisibility());
        assertEquals("Check in Time : 09:05:00", text(offline, R.id.checkInTime));
        // The sync button stays hidden without a connection.
        assertEquals(View.GONE, offline.findViewById(R.id.syncData).getVisibility());
        // Without a connection the refresh is refused and the copy stays.
        ((NavigationView) offline.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_refresh, 0);
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        // The refused refresh leaves the stored week at the same row count.
        assertEquals(week.size(), (int) db(dao -> dao.getAll().size()));
    }

    /**
     * A pending delete_task request for the given task, built as the offline queue stores one.
     */
    private static PendingApiRequest queued(String taskId) {
        PendingApiRequest request = new PendingApiRequest();
        request.setApiUrl("https://crm.example/crm_buying/resources/services/task_api.php");
        request.setApiParams("{\"action\":\"delete_task\",\"task_id\":\"" + taskId + "\"}");
        request.setApiAction("Delete Task");
        request.setApiStatus("Pending");
        return request;
    }

    @Test
    public void syncSendsTheQueuedRequestsAndKeepsTheRefusedOne() throws Exception {
        signIn("101", 2);
        // Task 2 exists on the server and task 99 is refused, so the sync should apply one request
        // and keep the other.
        OfflineDataInsert.insertClosingTaskPendingAPI(context, queued("2"));
        OfflineDataInsert.insertClosingTaskPendingAPI(context, queued("99"));
        // Inserts into the queue complete asynchronously, so the test waits for both rows before
        // opening the home.
        waitFor(() -> db(dao -> dao.getPendingAPIs().size()) == 2);
        MainActivity home = home();
        home.findViewById(R.id.syncData).performClick();
        // The failure toast alone is not enough, so the wait also requires that exactly the
        // applied request has left the queue.
        waitFor(() -> "Data Sync Failed ! Please Try Again".equals(ShadowToast.getTextOfLatestToast())
                && db(dao -> dao.getPendingAPIs().size()) == 1);

        PendingApiRequest left = db(dao -> dao.getPendingAPIs()).get(0);
        assertTrue(left.getApiParams().contains("\"99\""));
        // The kept request still has status "Pending", so a later sync sends it again.
        assertEquals("Pending", left.getApiStatus());
        // The applied one is gone from the server: deleting it again is refused.
        assertEquals("400", post("task_api.php", "{\"action\":\"delete_task\",\"task_id\":\"2\"}").getString("response_code"));
    }

    @Test
    public void withoutConnectionCheckInTheCalendarAndTheTaskFormSendNothing() throws Exception {
        signIn("101", 2);
        allowLocation();
        offline();
        MainActivity home = home();
        // Without a connection the sync button is hidden and the check-in click is refused before
        // anything is sent.
        assertEquals(View.GONE, home.findViewById(R.id.syncData).getVisibility());
        home.findViewById(R.id.checkInButton).performClick();
        assertEquals("Please Connect to Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.mainPanel).getVisibility());

        // The month calendar refuses to load without a connection and leaves its list without an
        // adapter.
        MonthCalenderTask calendar = Robolectric.buildActivity(MonthCalenderTask.class).setup().get();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) calendar.findViewById(R.id.monthCalender)).getAdapter());
        Robolectric.buildActivity(AddNewTask.class).setup();
        // The task form refuses with its own message, which ends in "!".
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }
}
