package com.velmetor.enterobuyingsales.claims;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.AppTestCase;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.R;

import org.json.JSONObject;

import java.time.Duration;

/**
 * Opens the Reimbursement section as a signed-in field user, with records put straight into the
 * stand-in's store for what happens outside the app (a leader approving, a day's check-in).
 */
abstract class ClaimsTestCase extends AppTestCase {

    static final String USER = "101";

    /** A claim of the user as the stand-in keeps it, with its documents. */
    static void claim(String id, String start, String end, String amount, String state, String... documents) throws Exception {
        serverAdd("claims", new JSONObject().put("claim_id", id).put("user_id", USER).put("travel_start_date", start)
                .put("travel_end_date", end).put("total_claim_amount", amount).put("remarks", "Visit " + id)
                .put("claim_state", state).put("created_on", "2026-01-01 10:00:00"));
        for (String document : documents) {
            serverAdd("claim_documents", new JSONObject().put("claim_id", id).put("document", document));
        }
    }

    /** MainActivity with the Reimbursement section open and its three lists answered. */
    MainActivity openReimbursement() throws Exception {
        signIn(USER, 2);
        MainActivity main = section(R.id.nav_reimbursement);
        waitFor(() -> !((TextView) main.findViewById(R.id.total_claim)).getText().toString().isEmpty()
                && ((RecyclerView) main.findViewById(R.id.draftRequestRecycler)).getAdapter() != null);
        settle();
        return main;
    }

    /** Lets the windows lay out their views. */
    void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
