/*
 * Drives the leave list of the main screen and the apply screen against the test server. Leaves
 * filed through LeaveSupport.applied or through the apply form must show with their type, range,
 * day count, request date and status. A picked image is compressed, uploaded and stored as the
 * leave's attachment, while a picked file without a name is refused. The row action menu edits
 * dates and cancels requests. Missing fields, long ranges, a refused permission and a lost
 * connection are all turned away without the screen finishing.
 */
package com.velmetor.enterobuyingsales.leave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.ApplyLeaveActivity;
import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import java.time.LocalDate;
import java.util.Arrays;

public class MyLeavesTest extends AppTestCase {

    /**
     * Read once, so the filed dates and the dates expected in the rows agree.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void signInAsFieldUser() {
        // The same user that LeaveSupport.applied files leaves for, so those leaves appear in this
        // user's list.
        signIn("101", 2);
    }

    @Test
    public void myLeavesListsTypeDatesRequestedOnAndStatus() throws Exception {
        // The range counts both ends: 10 to 12 days ahead is shown as "( 3 Days )".
        LeaveSupport.applied(4, today.plusDays(10), today.plusDays(12), "");
        MainActivity main = section(R.id.nav_leave);
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 1);
        RecyclerView list = main.findViewById(R.id.leaveRequestRecyclerView);

        View row = row(list, 0);
        assertEquals("Casual Leave", text(row, R.id.tvLeaveType));
        assertEquals(today.plusDays(10) + " - " + today.plusDays(12) + "\n( 3 Days )", text(row, R.id.tvDuration));
        // The request date is today, because the leave is filed during the test.
        assertEquals(today.toString(), text(row, R.id.tvRequestedOn));
        assertEquals("Pending", text(row, R.id.tvStatus));
        assertEquals(context.getColor(R.color.orange), ((TextView) row.findViewById(R.id.tvStatus)).getCurrentTextColor());
    }

    @Test
    public void applyFromTheMenuSendsTheLeaveAndReloadsTheList() throws Exception {
        MainActivity main = section(R.id.nav_leave);
        // Waits for the empty list specifically, so the first load is over before the reload that
        // must later bring exactly one row.
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 0);
        assertTrue(((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_apply_leave).isVisible());

        shadowOf(main).clickMenuItem(R.id.action_apply_leave);
        // Robolectric records started activities without launching them, so the intent is replayed
        // into a real ApplyLeaveActivity below.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ApplyLeaveActivity.class.getName(), started.intent.getComponent().getClassName());
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class, started.intent).setup().get();
        // A one-day leave, its end picked first.
        LeaveSupport.pick(apply.findViewById(R.id.cardEndDate), today.plusDays(20));
        // Start and end are the same day, which gives the singular "( 1 Day )" checked at the end
        // of this test.
        LeaveSupport.pick(apply.findViewById(R.id.cardStartDate), today.plusDays(20));
        ((EditText) apply.findViewById(R.id.etNote)).setText("Fever");
        ((RadioButton) apply.findViewById(R.id.radioSickLeave)).setChecked(true);
        apply.findViewById(R.id.submit_area).performClick();
        // Submitting is answered asynchronously; the screen finishes only after the leave has been
        // accepted.
        waitFor(apply::isFinishing);
        assertEquals("Leave Applied Successfully", ShadowToast.getTextOfLatestToast());
        // The list screen reloads only after it is handed this result, as the next step does.
        assertEquals(Activity.RESULT_OK, shadowOf(apply).getResultCode());

        // Hands the apply screen's result back to the list screen, which should reload and bring
        // the new row.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(apply).getResultIntent());
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 1);
        RecyclerView reloaded = main.findViewById(R.id.leaveRequestRecyclerView);
        View row = row(reloaded, 0);
        assertEquals("Sick Leave", text(row, R.id.tvLeaveType));
        assertEquals(today.plusDays(20) + " - " + today.plusDays(20) + "\n( 1 Day )", text(row, R.id.tvDuration));
    }

    @Test
    public void pickedImageIsCompressedUploadedAndSentAsTheLeaveDocument() throws Exception {
        // Built directly, without the menu intent, since only the form is under test.
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        // Granted before the click, so card4 opens the picker at once instead of asking for
        // permission, as refusedStoragePermissionOpensNoPicker shows it does otherwise.
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.card4).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        // A 300 by 200 image; its width is checked again after the round trip through upload and
        // storage.
        Bitmap photo = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://picker.documents/image/7");
        // Served with available() always 0, so the screen gets the whole image only by reading the
        // stream to its end, not by sizing a buffer from available().
        LeaveSupport.serve(apply.getContentResolver(), picked, "doctor-note.png", png.toByteArray());
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The compressed copy is written to the images folder of the cache directory.
        File compressed = new File(apply.getCacheDir(), "images");
        // The compressed copy is deleted once the upload is answered.
        waitFor(() -> compressed.isDirectory() && compressed.list().length == 0);
        // The label shows the display name taken from the cursor, not the Uri.
        assertEquals("doctor-note.png", ((TextView) apply.findViewById(R.id.etImage)).getText().toString());

        LeaveSupport.pick(apply.findViewById(R.id.cardStartDate), today.plusDays(3));
        LeaveSupport.pick(apply.findViewById(R.id.cardEndDate), today.plusDays(5));
        ((EditText) apply.findViewById(R.id.etNote)).setText("Fever");
        ((RadioButton) apply.findViewById(R.id.radioSickLeave)).setChecked(true);
        apply.findViewById(R.id.submit_area).performClick();
        waitFor(apply::isFinishing);

        // Reads the request back through the leave API; the attachment of its first request is the
        // stored file name.
        JSONObject body = new JSONObject().put("action", "leave_requests").put("user_id", "101");
        String document = post("leave_management_api.php", body.toString()).getJSONArray("data").getJSONObject(0).getString("attachment");
        assertTrue(document, document.endsWith(".png"));
        // Downloads the stored file from the bucket that the viewer test also opens; decoding it
        // proves a readable image of the same width.
        byte[] stored = new URL("https://s3.ap-south-1.amazonaws.com/sample-bucket/" + document).openStream().readAllBytes();
        Bitmap uploaded = BitmapFactory.decodeByteArray(stored, 0, stored.length);
        assertEquals(300, uploaded.getWidth());
    }

    @Test
    public void pickedFileWithoutANameIsReportedAndNotAttached() throws Exception {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.card4).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        Uri picked = Uri.parse("content://picker.documents/image/8");
        // The cursor's name column returns null while isNull still says false, so the screen gets
        // a null name anyway.
        LeaveSupport.serve(apply.getContentResolver(), picked, null, new byte[]{1, 2, 3});
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one toast: the failure is reported once, and nothing else is shown on the way.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("", ((TextView) apply.findViewById(R.id.etImage)).getText().toString());
    }

    @Test
    public void scrolledRowsOfPendingRequestsKeepTheirActions() throws Exception {
        // Twelve one-day leaves of type 2, every second day from 2 to 24 days ahead.
        for (int i = 1; i <= 12; i++) {
            LeaveSupport.applied(2, today.plusDays(2 * i), today.plusDays(2 * i), "");
        }
        // Gives the leave starting 24 days ahead status 2; the next check finds it in row 0 with
        // its action icon hidden.
        serverUpdate("leave_requests", "date_from", today.plusDays(24).toString(), "status", "2");
        MainActivity main = section(R.id.nav_leave);
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 12);
        RecyclerView list = main.findViewById(R.id.leaveRequestRecyclerView);
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivAction).getVisibility());
        // Scrolls far enough that row 0 leaves the screen. The rows now shown may reuse holders,
        // so a hidden action icon could be carried over; every pending row must still show its
        // icon.
        list.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms row 0 really left the screen, so the loop checks rows other than the one with
        // status 2.
        assertNull(list.findViewHolderForAdapterPosition(0));
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals("Pending", text(list.getChildAt(i), R.id.tvStatus));
            assertEquals(View.VISIBLE, list.getChildAt(i).findViewById(R.id.ivAction).getVisibility());
        }
    }

    @Test
    public void documentOpensInTheViewerOrIsReportedMissing() throws Exception {
        // Row 0 turns out to be the later leave without a document, and row 1 the earlier one with
        // it.
        LeaveSupport.applied(2, today.plusDays(1), today.plusDays(3), "leave_1_note.png");
        LeaveSupport.applied(4, today.plusDays(7), today.plusDays(9), "");
        MainActivity main = section(R.id.nav_leave);
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 2);
        RecyclerView list = main.findViewById(R.id.leaveRequestRecyclerView);

        row(list, 0).findViewById(R.id.tvDocument).performClick();
        assertEquals("No Document Attached !", ShadowToast.getTextOfLatestToast());
        row(list, 1).findViewById(R.id.tvDocument).performClick();
        // The document opens in a dialog that holds a WebView.
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        WebView page = viewer.findViewById(R.id.webView);
        // The viewer loads the attachment name appended to the storage bucket address.
        assertEquals("https://s3.ap-south-1.amazonaws.com/sample-bucket/leave_1_note.png", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void editDatesShowsTheBalanceChecksTheRangeAndSavesTheDates() throws Exception {
        LeaveSupport.applied(2, today.plusDays(3), today.plusDays(5), "");
        MainActivity main = section(R.id.nav_leave);
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 1);
        row(main.findViewById(R.id.leaveRequestRecyclerView), 0).findViewById(R.id.ivAction).performClick();
        // The row action opens a menu dialog, and editing dates opens a second dialog, so the
        // latest dialog is read twice.
        ShadowDialog.getLatestDialog().findViewById(R.id.editDatesLL).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        TextView balance = edit.findViewById(R.id.errorView);
        // The balance is loaded asynchronously, so the test waits for its text to appear.
        waitFor(() -> "You can apply only 9 Sick Leave".equals(balance.getText().toString()));
        assertEquals(today.plusDays(3).toString(), ((TextView) edit.findViewById(R.id.fromEt)).getText().toString());

        LeaveSupport.pick(edit.findViewById(R.id.fromEt), today.plusDays(10));
        // From 10 to 30 days ahead is 21 days counting both ends, more than the 12 allowed.
        LeaveSupport.pick(edit.findViewById(R.id.toEt), today.plusDays(30));
        edit.findViewById(R.id.submitButton).performClick();
        assertEquals("You can Apply max 12 Leaves", ShadowToast.getTextOfLatestToast());
        // An end before the start is refused as an invalid date.
        LeaveSupport.pick(edit.findViewById(R.id.toEt), today.plusDays(9));
        edit.findViewById(R.id.submitButton).performClick();
        assertEquals("Please Enter Valid Date", ShadowToast.getTextOfLatestToast());
        // From 10 to 11 days ahead is 2 days: accepted, the dialog closes and the list reloads.
        LeaveSupport.pick(edit.findViewById(R.id.toEt), today.plusDays(11));
        edit.findViewById(R.id.submitButton).performClick();
        String dates = today.plusDays(10) + " - " + today.plusDays(11) + "\n( 2 Days )";
        // Waits for the new duration text as well, so the row from before the edit is not read by
        // mistake.
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 1
                && dates.equals(text(row(main.findViewById(R.id.leaveRequestRecyclerView), 0), R.id.tvDuration)));
        assertFalse(edit.isShowing());
    }

    @Test
    public void cancelRemovesTheRequestFromTheList() throws Exception {
        LeaveSupport.applied(4, today.plusDays(3), today.plusDays(5), "");
        MainActivity main = section(R.id.nav_leave);
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 1);
        row(main.findViewById(R.id.leaveRequestRecyclerView), 0).findViewById(R.id.ivAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancelRequestLL).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to cancel leave request ?", ((TextView) confirm.findViewById(R.id.title)).getText().toString());
        confirm.findViewById(R.id.yesButton).performClick();
        // A cancelled request is removed from the list rather than kept with another status.
        waitFor(() -> rows(main, R.id.leaveRequestRecyclerView) == 0);
        assertFalse(confirm.isShowing());
    }

    @Test
    public void missingDatesNoteOrTypeAndLongRangesAreRefused() {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        View submit = apply.findViewById(R.id.submit_area);
        // Each submit stops at the first missing field, in the order start date, end date, note,
        // leave type.
        submit.performClick();
        assertEquals("Enter Start Date", ((TextView) apply.findViewById(R.id.tvStartDate)).getError().toString());
        LeaveSupport.pick(apply.findViewById(R.id.cardStartDate), today.plusDays(2));
        submit.performClick();
        assertEquals("Enter End Date", ((TextView) apply.findViewById(R.id.tvEndDate)).getError().toString());
        LeaveSupport.pick(apply.findViewById(R.id.cardEndDate), today.plusDays(20));
        submit.performClick();
        EditText note = apply.findViewById(R.id.etNote);
        assertEquals("Enter Note", note.getError().toString());
        note.setText("Travel");
        submit.performClick();
        // With the type still unchosen, the submit shows no toast at all.
        assertNull(ShadowToast.getLatestToast());
        ((RadioButton) apply.findViewById(R.id.radioCasualLeave)).setChecked(true);
        submit.performClick();
        // From 2 to 20 days ahead is 19 days counting both ends, over the 12 allowed.
        assertEquals("You can Apply max 12 Leaves", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
    }

    @Test
    public void refusedStoragePermissionOpensNoPicker() {
        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        apply.findViewById(R.id.card4).performClick();
        String[] asked = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both storage permissions are requested together when they are not yet granted.
        assertEquals(Arrays.asList(asked), Arrays.asList(shadowOf(apply).getLastRequestedPermission().requestedPermissions));
        // Drains anything already queued, so the null check at the end sees only what the
        // permission result starts.
        shadowOf(apply).getNextStartedActivityForResult();
        // One denied permission among the two is enough to refuse.
        apply.onRequestPermissionsResult(7, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Please Grant Permission", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivityForResult());
    }

    @Test
    public void offlineNeitherListNorPickerIsReached() throws Exception {
        offline();
        MainActivity main = section(R.id.nav_leave);
        // Runs the main looper so the section's load attempt and its toast have happened.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("No Internet Connection"));
        // -1, as in the attendance test, marks a list that was never loaded.
        assertEquals(-1, rows(main, R.id.leaveRequestRecyclerView));

        ApplyLeaveActivity apply = Robolectric.buildActivity(ApplyLeaveActivity.class).setup().get();
        shadowOf(apply.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        apply.findViewById(R.id.card4).performClick();
        // The picker has its own offline message, which ends with an exclamation mark.
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(apply).getNextStartedActivityForResult());
    }
}
