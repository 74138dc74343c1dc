/*
 * Exercises the Reimbursement section of MainActivity: the dashboard counts, the claim and TA/DA
 * lists, the documents and comments dialogs, the row options sheet with edit and withdraw, and the
 * menu entries. Each test seeds records with the inherited claim helper or serverAdd and opens the
 * section with openReimbursement. It then acts on rows by position and checks both the views and
 * the records left in the server store. openSheet taps a row's editButton and returns the latest
 * dialog, so the list must already have that row.
 */
package com.velmetor.enterobuyingsales.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.AddNewClaim;
import com.velmetor.enterobuyingsales.Activities.ClaimTADA_Activity;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyClaimsTest extends ClaimsTestCase {

    @Test
    public void dashboardCountsTheClaimsAndListsThemWithTheirStatus() throws Exception {
        // Three claims with claim_state 1, 2 and 0 and amounts 500, 1200.50 and 300.
        claim("1", "2026-11-02", "2026-11-04", "500", "1");
        claim("2", "2026-10-05", "2026-10-05", "1200.50", "2");
        claim("3", "2026-09-01", "2026-09-02", "300", "0");
        serverAdd("ta_da_claims", new JSONObject().put("id", "1").put("user_id", USER).put("month", "10")
                .put("year", "2026").put("total_claim_amount", "900").put("claim_status", "1"));
        MainActivity main = openReimbursement();

        // Only one claim has claim_state 1, so the approval count is 1.
        assertEquals("1", text(main, R.id.claim_for_approval));
        // 500 + 1200.50 + 300 = 2000.5, shown without a trailing zero.
        assertEquals("2000.5", text(main, R.id.total_claim));
        // Only the state 2 claim counts as approved: 1200.5.
        assertEquals("1200.5", text(main, R.id.approved_claim));
        // Only the state 0 claim counts as rejected: 300.
        assertEquals("300", text(main, R.id.rejected_claims));
        RecyclerView claims = main.findViewById(R.id.draftRequestRecycler);
        assertEquals(3, claims.getAdapter().getItemCount());
        // The rows come in reverse seeding order, so row 0 is claim 3.
        assertEquals("Rejected", text(row(claims, 0), R.id.tvStatus));
        // Both end dates count, so a trip whose start and end are one day apart shows 2 Days.
        assertEquals("2026-09-01-2026-09-02\n ( 2 Days)", text(row(claims, 0), R.id.tv_duration));
        assertEquals("Approved", text(row(claims, 1), R.id.tvStatus));
        assertEquals("Pending", text(row(claims, 2), R.id.tvStatus));
        // Row 2 is claim 1, with state 1 and amount 500.
        assertEquals("500", text(row(claims, 2), R.id.tvAmount));
        RecyclerView tada = main.findViewById(R.id.tadaRecycler);
        waitFor(() -> tada.getAdapter() != null);
        settle();
        // The month record shows its number, its year and then its name in brackets; claim_status
        // 1 reads as Pending.
        assertEquals("10 - 2026\n(October)", text(row(tada, 0), R.id.tvMonth));
        assertEquals("Pending", text(row(tada, 0), R.id.tvStatus));
        // With one TA/DA row present, the empty note stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.noTADA).getVisibility());
    }

    @Test
    public void noClaimsShowsTheEmptyTaDaNoteAndNoConnectionSaysSo() throws Exception {
        MainActivity main = openReimbursement();
        // Nothing is seeded, so every count starts at zero.
        assertEquals("0", text(main, R.id.claim_for_approval));
        waitFor(() -> main.findViewById(R.id.noTADA).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.draftRequestRecycler)).getAdapter().getItemCount());

        offline();
        // The section is opened again while offline, this time without signing in or waiting for
        // the totals.
        MainActivity offline = openOffline();
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        // The total is never filled, because no answer arrives while offline.
        assertEquals("", text(offline, R.id.total_claim));
    }

    private MainActivity openOffline() throws Exception {
        // Unlike openReimbursement, this does not wait for the totals, which would never fill
        // offline.
        MainActivity main = section(R.id.nav_reimbursement);
        settle();
        return main;
    }

    @Test
    public void documentsOfAClaimAreListedAndAClaimWithoutSaysSo() throws Exception {
        // Claim 1 has two documents and claim 2 has none.
        claim("1", "2026-11-02", "2026-11-04", "500", "1", "claim_101_1_a.png", "claim_101_2_b.png");
        claim("2", "2026-11-05", "2026-11-05", "80", "1");
        MainActivity main = openReimbursement();
        RecyclerView claims = main.findViewById(R.id.draftRequestRecycler);

        // Row 1 is claim 1, following the reverse seeding order.
        row(claims, 1).findViewById(R.id.docType).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.docRecycler) != null);
        Dialog docs = ShadowDialog.getLatestDialog();
        settle();
        // The dialog title begins with a space.
        assertEquals(" Claim Id 1 Documents", text(docs.findViewById(R.id.titleTxt), R.id.titleTxt));
        RecyclerView list = docs.findViewById(R.id.docRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // Documents are listed in seeding order, so row 1 is the second file.
        assertEquals("claim_101_2_b.png", text(row(list, 1), R.id.docName));
        // The editClaim button in this dialog closes it.
        docs.findViewById(R.id.editClaim).performClick();
        assertFalse(docs.isShowing());

        row(claims, 0).findViewById(R.id.docType).performClick();
        // Row 0 is claim 2, which has no documents, so only a toast appears.
        waitFor(() -> "No Document Attached !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void commentsAreShownAndAddedFromTheRowSheet() throws Exception {
        claim("1", "2026-11-02", "2026-11-04", "500", "1");
        // A comment by another user, so the list starts with one row.
        serverAdd("claim_comments", new JSONObject().put("comment_id", "1").put("claim_id", "1").put("user_id", "201")
                .put("comment", "Attach the bill").put("created_on", "2026-11-05 10:00:00"));
        MainActivity main = openReimbursement();
        Dialog sheet = openSheet(main, 0);
        // Choosing comments closes the options sheet before the comments dialog opens.
        sheet.findViewById(R.id.tvComment).performClick();
        assertFalse(sheet.isShowing());
        Dialog comments = ShadowDialog.getLatestDialog();
        RecyclerView remarks = comments.findViewById(R.id.remarkRecycler);
        waitFor(() -> remarks.getAdapter() != null);
        assertEquals(1, remarks.getAdapter().getItemCount());

        ((EditText) comments.findViewById(R.id.remark)).setText("Bill attached");
        ((Button) comments.findViewById(R.id.commentButton)).performClick();
        waitFor(() -> "Comment Added !".equals(ShadowToast.getTextOfLatestToast()));
        // After the post, the list reloads to the old comment plus the new one.
        waitFor(() -> remarks.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("Bill attached", text(row(remarks, 1), R.id.tvRemark));
        // The new row carries the signed-in user's display name.
        assertEquals("Asha Verma", text(row(remarks, 1), R.id.tvUserName));
        // The input field is cleared once the comment is added.
        assertEquals("", ((EditText) comments.findViewById(R.id.remark)).getText().toString());
        // The new record is stored second, under the signed-in user's id.
        assertEquals("Bill attached", server("claim_comments").getJSONObject(1).getString("comment"));
        assertEquals(USER, server("claim_comments").getJSONObject(1).getString("user_id"));
    }

    @Test
    public void withdrawRemovesThePendingClaimAndEditOpensItsForm() throws Exception {
        claim("1", "2026-11-02", "2026-11-04", "500", "1");
        claim("2", "2026-11-05", "2026-11-05", "80", "0");
        MainActivity main = openReimbursement();

        // Row 1 is claim 1, so the edit intent carries ClaimID 1 and the Edit action.
        openSheet(main, 1).findViewById(R.id.tvEdit).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewClaim.class.getName(), edit.getComponent().getClassName());
        assertEquals("Edit", edit.getStringExtra("ACTION"));
        assertEquals("1", edit.getStringExtra("ClaimID"));

        // Row 0 is claim 2; withdrawing it should leave only claim 1 in the store.
        openSheet(main, 0).findViewById(R.id.tvWithDraw).performClick();
        // Waits for the store first, then for the list to reload to a single row.
        waitFor(() -> server("claims").length() == 1);
        waitFor(() -> {
            RecyclerView claims = main.findViewById(R.id.draftRequestRecycler);
            return claims.getAdapter() != null && claims.getAdapter().getItemCount() == 1;
        });
        assertEquals("1", server("claims").getJSONObject(0).getString("claim_id"));
    }

    /**
     * Claim 1 is approved (state 2) and claim 2 is in state 1.
     */
    @Test
    public void approvedClaimOffersNoEditOrWithdraw() throws Exception {
        claim("1", "2026-11-02", "2026-11-04", "500", "2");
        claim("2", "2026-11-05", "2026-11-05", "80", "1");
        MainActivity main = openReimbursement();
        // Row 1 is claim 1, so its sheet hides edit and withdraw but keeps comments.
        Dialog approved = openSheet(main, 1);
        assertEquals(View.GONE, approved.findViewById(R.id.tvEdit).getVisibility());
        assertEquals(View.GONE, approved.findViewById(R.id.tvWithDraw).getVisibility());
        assertEquals(View.VISIBLE, approved.findViewById(R.id.tvComment).getVisibility());
        approved.findViewById(R.id.crossButton).performClick();
        assertFalse(approved.isShowing());
        // Row 0 is claim 2, whose sheet still offers withdraw.
        Dialog pending = openSheet(main, 0);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tvWithDraw).getVisibility());

        // Approved by the leader while the list was open: the stand-in refuses the withdraw.
        serverUpdate("claims", "claim_id", "2", "claim_state", "2");
        pending.findViewById(R.id.tvWithDraw).performClick();
        // Waits until the latest dialog has closed after the refused withdraw; both claims must
        // still be stored.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, server("claims").length());
    }

    @Test
    public void menuOpensTheClaimFormAndTheTaDaSheet() throws Exception {
        MainActivity main = openReimbursement();
        shadowOf(main).clickMenuItem(R.id.add_new_claim);
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddNewClaim.class.getName(), add.getComponent().getClassName());
        // A new claim form is opened without the ACTION extra, unlike the Edit path.
        assertFalse(add.hasExtra("ACTION"));
        shadowOf(main).clickMenuItem(R.id.add_TADA);
        assertEquals(ClaimTADA_Activity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.add_new_claim) != null);
    }

    /**
     * Opens the options sheet of one row through its editButton and lets it lay out. The position
     * follows the list order, not the claim id.
     */
    private Dialog openSheet(MainActivity main, int position) throws Exception {
        RecyclerView claims = main.findViewById(R.id.draftRequestRecycler);
        row(claims, position).findViewById(R.id.editButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle();
        return sheet;
    }
}
