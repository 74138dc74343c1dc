package com.velmetor.enterobuyingsales.leave;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

/** Small helpers of the leave tests: the stand-in called directly, drawer sections, pickers. */
final class LeaveSupport {

    private LeaveSupport() {
    }

    /** No network of any kind, as CommonMethods.isInternetOn asks. */
    static void offline(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    }

    /** Sends a JSON body to a stand-in services file and returns its answer. */
    static JSONObject post(String file, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://crm.example/crm_buying/resources/services/" + file).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        return new JSONObject(new String(read(connection.getInputStream()), StandardCharsets.UTF_8));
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
        if (!"200".equals(post("attendance_api.php", body).getString("response_code"))) {
            throw new AssertionError("The stand-in refused the leave");
        }
    }

    static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** MainActivity with a drawer section opened. */
    static MainActivity section(int itemId) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        return main;
    }

    /** The item view of a row of a shown list, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Rows of the list shown under the id, -1 while it has none. */
    static int rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** A picked image served at the Uri with its name and size, as a document provider would. */
    static void serve(ContentResolver resolver, Uri uri, final String name, byte[] content) {
        shadowOf(resolver).registerInputStream(uri, new ByteArrayInputStream(content));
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
