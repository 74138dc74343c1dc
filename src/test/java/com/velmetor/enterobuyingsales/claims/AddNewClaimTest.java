/*
 * Tests AddNewClaim in its new and edit modes against the server's claims and claim_documents
 * lists. The new-claim test presses send with one more field filled each time to check every
 * refusal. It then picks files through a faked document provider, sends the claim, and reads back
 * the stored claim and document. The edit test seeds a claim with two documents, removes one
 * attachment, and checks that only the other is stored. It then reopens the screen offline. Toasts
 * are checked synchronously for refusals, and through waitFor where a server reply comes first.
 */
package com.velmetor.enterobuyingsales.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.AddNewClaim;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

public class AddNewClaimTest extends ClaimsTestCase {

    @Test
    public void newClaimRefusesEmptyFieldsThenSendsWithTheUploadedFile() throws Exception {
        signIn(USER, 2);
        // Picked files are copied under external storage before compression, so both storage
        // permissions are granted before any pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddNewClaim activity = Robolectric.buildActivity(AddNewClaim.class).setup().get();
        // The toast names the first missing field, so the checks run in this order: start date,
        // end date, remarks, amount.
        send(activity, "Enter Start Date");
        // Month 10 is the DatePicker's zero-based November, which is why the stored date reads
        // 2026-11-02.
        pickDate(activity, R.id.startDate, 2026, 10, 2);
        send(activity, "Enter End Date");
        pickDate(activity, R.id.endDate, 2026, 10, 4);
        send(activity, "Enter Remarks");
        ((EditText) activity.findViewById(R.id.remarksTv)).setText("Taxi to City Care Hospital");
        send(activity, "Enter Amount");
        // None of the refused sends reached the server.
        assertEquals(0, server("claims").length());

        // A document that is no image can't be compressed: the user is told and the screen is free.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        pick(activity, "40", "bill.pdf", "%PDF-1.4\n%%EOF\n".getBytes(StandardCharsets.UTF_8));
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress dialog must be closed, so the screen is usable again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        pick(activity, "41", "bill.jpg", photo());
        RecyclerView attachments = activity.findViewById(R.id.attachment_Recycler);
        // photo() gives a real JPEG, so decoding succeeds and one attachment row appears after the
        // upload reply.
        waitFor(() -> attachments.getAdapter().getItemCount() == 1);
        settle();
        String path = text(row(attachments, 0), R.id.mainTextFileName);
        // The row shows the name the upload returned. The same string must later appear as the
        // claim's document.
        assertTrue(path, path.startsWith("claim_101_"));

        ((EditText) activity.findViewById(R.id.tvAmount)).setText("450");
        activity.findViewById(R.id.sendCard).performClick();
        waitFor(() -> "Claim Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JSONObject claim = server("claims").getJSONObject(0);
        assertEquals("2026-11-02", claim.getString("travel_start_date"));
        assertEquals("2026-11-04", claim.getString("travel_end_date"));
        assertEquals("450", claim.getString("total_claim_amount"));
        // A sent claim is stored with claim_state "1".
        assertEquals("1", claim.getString("claim_state"));
        assertEquals(path, server("claim_documents").getJSONObject(0).getString("document"));
    }

    @Test
    public void editFillsTheFormAndSendsTheChangesAndOfflineLeavesNoDialog() throws Exception {
        // Seeds claim 7 with an amount of 500 and two documents, so the edit form has something to
        // load.
        claim("7", "2026-11-02", "2026-11-04", "500", "0", "claim_101_1_a.png", "claim_101_2_b.png");
        signIn(USER, 2);
        AddNewClaim activity = Robolectric.buildActivity(AddNewClaim.class, edit("7")).setup().get();
        EditText amount = activity.findViewById(R.id.tvAmount);
        RecyclerView attachments = activity.findViewById(R.id.attachment_Recycler);
        // Waits for both the amount and the two attachment rows before reading the other fields.
        waitFor(() -> "500".equals(amount.getText().toString()) && attachments.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("Edit Claim", text(activity, R.id.titleMain));
        assertEquals("2026-11-02", text(activity, R.id.startDate));
        assertEquals("Visit 7", text(activity, R.id.remarksTv));
        // Removing the first row drops a.png from the form. The send then leaves only b.png on the
        // server.
        row(attachments, 0).findViewById(R.id.close).performClick();
        assertEquals(1, attachments.getAdapter().getItemCount());

        amount.setText("650");
        activity.findViewById(R.id.sendCard).performClick();
        waitFor(() -> "Claim Edited Successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(activity.isFinishing());
        JSONObject claim = server("claims").getJSONObject(0);
        assertEquals("650", claim.getString("total_claim_amount"));
        assertEquals("1", claim.getString("claim_state"));
        JSONArray documents = server("claim_documents");
        assertEquals(1, documents.length());
        assertEquals("claim_101_2_b.png", documents.getJSONObject(0).getString("document"));

        offline();
        // Offline, opening the edit screen only shows the toast.
        Robolectric.buildActivity(AddNewClaim.class, edit("7")).setup();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        Dialog latest = ShadowDialog.getLatestDialog();
        // getLatestDialog may be null if no dialog was ever made, hence the check before
        // isShowing.
        assertFalse(latest != null && latest.isShowing());
    }

    private Intent edit(String claimId) {
        // The extras AddNewClaim reads to pick edit mode and the claim to load.
        return new Intent(context, AddNewClaim.class).putExtra("ACTION", "Edit").putExtra("ClaimID", claimId);
    }

    private void send(AddNewClaim activity, String refusal) {
        activity.findViewById(R.id.sendCard).performClick();
        // Refusals come without a request, so the toast is already there after the click.
        assertEquals(refusal, ShadowToast.getTextOfLatestToast());
    }

    /** Taps the attach field and picks a file of that name and content in the document picker. */
    private void pick(AddNewClaim activity, String id, String name, byte[] content) {
        activity.findViewById(R.id.uploadLay).performClick();
        // The attach tap must have asked for a document with ACTION_OPEN_DOCUMENT and a result.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        Uri uri = Uri.parse("content://com.example.documents/document/" + id);
        // The URI's content and its name and size cursor are registered before the result arrives,
        // because the screen reads both when it handles the URI.
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
        shadowOf(activity.getContentResolver()).setCursor(uri, new PickedFile(name, content.length));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Taps the date field and picks the date in the dialog it opens. */
    private void pickDate(AddNewClaim activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        ShadowDatePickerDialog shadow = Shadow.extract(dialog);
        // Calls the dialog's own listener as a user's choice would. The dismiss below keeps the
        // next getLatestDialog from finding this dialog.
        shadow.getOnDateSetListenerCallback().onDateSet(dialog.getDatePicker(), year, month, day);
        dialog.dismiss();
    }

    private static byte[] photo() throws Exception {
        // A 64 by 48 image with all pixels zero, which is black, encoded as JPEG: small, but a
        // valid image to decode.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** The document provider's answer for the picked file: its name and size. */
    static class PickedFile extends BaseCursor {
        private final String name;
        private final long size;

        PickedFile(String name, long size) {
            this.name = name;
            this.size = size;
        }

        @Override
        public boolean moveToFirst() {
            // Always true, because the cursor holds exactly one row.
            return true;
        }

        @Override
        public int getColumnIndex(String column) {
            return OpenableColumns.DISPLAY_NAME.equals(column) ? 0 : OpenableColumns.SIZE.equals(column) ? 1 : -1;
        }

        @Override
        public boolean isNull(int column) {
            return false;
        }

        @Override
        public String getString(int column) {
            // Any column other than 0 returns the size, as text.
            return column == 0 ? name : String.valueOf(size);
        }

        @Override
        public void close() {
        }
    }
}
