package com.velmetor.enterobuyingsales.leave;

import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.view.View;

import com.velmetor.enterobuyingsales.AppTestCase;

import org.json.JSONObject;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.time.LocalDate;

/** Small helpers of the leave tests: leaves made at the stand-in, picked files, date pickers. */
final class LeaveSupport {

    private LeaveSupport() {
    }

    /** A leave of user 101 made through the stand-in, as the apply screen would send it. */
    static void applied(int type, LocalDate from, LocalDate to, String document) throws Exception {
        JSONObject body = new JSONObject();
        body.put("action", "apply_for_leave");
        body.put("user_id", "101");
        body.put("leave_document", document);
        body.put("notify_leader", "");
        body.put("date_from", from.toString());
        body.put("date_to", to.toString());
        body.put("leave_note", "Family function");
        body.put("type", type);
        if (!"200".equals(AppTestCase.post("attendance_api.php", body.toString()).getString("response_code"))) {
            throw new AssertionError("The stand-in refused the leave");
        }
    }

    /**
     * A picked image served at the Uri with its name and size, as a document provider would: through
     * a pipe, whose available() tells nothing of what is still to come.
     */
    static void serve(ContentResolver resolver, Uri uri, final String name, byte[] content) {
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(content) {
            @Override
            public synchronized int available() {
                return 0;
            }
        });
        shadowOf(resolver).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return OpenableColumns.SIZE.equals(column) ? 0 : 1;
            }

            @Override
            public boolean isNull(int column) {
                return false;
            }

            @Override
            public String getString(int column) {
                return column == 0 ? String.valueOf(content.length) : name;
            }

            @Override
            public void close() {
            }
        });
    }

    /** Clicks a view that opens a date picker and picks the date in it. */
    static void pick(View opener, LocalDate date) {
        opener.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
