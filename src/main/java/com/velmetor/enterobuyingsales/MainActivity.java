/*
 * Hosts every drawer section in one activity. showSection either swaps the fragment in the
 * container or gives the pager a fresh tab adapter, while three drawer entries (month calendar,
 * refresh, logout) run an action instead of changing the section. The id of the section on screen
 * is kept in section and stored in the saved state, so onCreate can show the same one after
 * recreation without making a second fragment. The check-out button posts to the attendance
 * service with the record id saved at check-in, then stores and shows the day's times.
 * hideCheckout, showCheckout and setWorkingHours set the toolbar's three attendance states.
 */
package com.velmetor.enterobuyingsales;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.velmetor.enterobuyingsales.Activities.BaseActivity;
import com.velmetor.enterobuyingsales.Activities.LoginActivity;
import com.velmetor.enterobuyingsales.Activities.MonthCalenderTask;
import com.velmetor.enterobuyingsales.Activities.MyTaskActivity;
import com.velmetor.enterobuyingsales.Adapters.LeaveManagementViewPagerAdapter;
import com.velmetor.enterobuyingsales.Adapters.ReimbursmentPagerAdapter;
import com.velmetor.enterobuyingsales.Fragment.Lead_AssessmentFragment;
import com.velmetor.enterobuyingsales.Fragment.Lead_NewLeadFragment;
import com.velmetor.enterobuyingsales.Fragment.Team_MyAttendance_TabFragment;
import com.velmetor.enterobuyingsales.RoomOffline.OfflineUtil;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's home after sign-in: a toolbar with the day's check-in state and a drawer that opens
 * each section. Sections are fragments in the container, or tabs on the pager for reimbursement
 * and leave.
 */
public class MainActivity extends BaseActivity {

    /**
     * Bundle key under which onSaveInstanceState keeps section.
     */
    private static final String SECTION = "section";

    DrawerLayout drawerLayout;
    NavigationView navigationView;
    Toolbar toolbar;
    TextView checkInTime;
    Button checkOutButton;
    View container;
    TabLayout tabLayout;
    ViewPager viewPager;
    /**
     * Drawer item id of the section on screen; the action items never change it.
     */
    int section;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
        setSupportActionBar(toolbar);
        checkOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethods.isInternetOn(MainActivity.this)) {
                    hitCheckOut();
                } else {
                    Toast.makeText(MainActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The toggle puts the drawer button on the toolbar and follows the drawer's open and close
        // events. syncState sets the icon to match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_menu, R.string.close_menu);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // The drawer is closed before the switch.
                drawerLayout.closeDrawers();
                // NavigationView marks the tapped item as selected only when this returns true, so
                // the action items stay unmarked.
                return showSection(item.getItemId(), true);
            }
        });

        // After recreate() the section shown before comes back; its fragments are restored by
        // the fragment manager.
        int shown = savedInstanceState == null ? R.id.nav_tasks : savedInstanceState.getInt(SECTION, R.id.nav_tasks);
        // fresh is false after recreation, so no second fragment is stacked on the restored one; a
        // new start opens the tasks section.
        showSection(shown, savedInstanceState == null);
    }

    public void init() {
        drawerLayout = findViewById(R.id.drawerLayout);
        navigationView = findViewById(R.id.navigationView);
        toolbar = findViewById(R.id.toolbar);
        checkInTime = findViewById(R.id.checkInTime);
        checkOutButton = findViewById(R.id.checkOutButton);
        container = findViewById(R.id.container);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
    }

    /**
     * Shows a section of the drawer; a new fragment is made only when fresh is true.
     */
    private boolean showSection(int itemId, boolean fresh) {
        // Opens as its own activity, and the section beneath stays as it was.
        if (itemId == R.id.nav_month_calendar) {
            startActivity(new Intent(this, MonthCalenderTask.class));
            return false;
        }
        if (itemId == R.id.nav_refresh) {
            // The refresh empties the offline tables before downloading, so it needs a connection.
            if (CommonMethods.isInternetOn(this)) {
                showProgressBar();
                // The dialog just shown is handed over, since this method does not hide it itself.
                OfflineUtil.deleteAllRefresh(this, mAlertDialog);
            } else {
                Toast.makeText(this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (itemId == R.id.nav_logout) {
            // Removing the stored user and starting the login screen with NEW_TASK and CLEAR_TASK
            // empties the back stack, so back cannot return to signed-in screens.
            SharedPreferencesHelper.removeUser(this);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
            return false;
        }
        // Set before the views change, so a state save at any later point records the new section.
        section = itemId;
        navigationView.setCheckedItem(itemId);
        // The title is the drawer item's own title.
        setTitle(navigationView.getMenu().findItem(itemId).getTitle());
        // Only reimbursement and leave use the tabbed pager; every other section uses the
        // container.
        boolean paged = itemId == R.id.nav_reimbursement || itemId == R.id.nav_leave;
        container.setVisibility(paged ? View.GONE : View.VISIBLE);
        tabLayout.setVisibility(paged ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(paged ? View.VISIBLE : View.GONE);
        if (paged) {
            // Removes the container's fragment so it does not stay attached hidden behind the
            // pager. commitNow applies this before the pager's adapter is set.
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.container);
            if (current != null) {
                getSupportFragmentManager().beginTransaction().remove(current).commitNow();
            }
            // A new adapter is created on every visit, so the tabs are built anew each time.
            viewPager.setAdapter(itemId == R.id.nav_reimbursement
                    ? new ReimbursmentPagerAdapter(this, getSupportFragmentManager())
                    : new LeaveManagementViewPagerAdapter(this, getSupportFragmentManager()));
            // setupWithViewPager creates one tab per page from the adapter's page titles and keeps
            // tabs and pages in step.
            tabLayout.setupWithViewPager(viewPager);
        } else if (fresh) {
            // Clearing the adapter drops the pager's pages before the container section returns.
            viewPager.setAdapter(null);
            Fragment fragment;
            // Any id not matched below, including nav_tasks, falls through to the tasks fragment.
            if (itemId == R.id.nav_leads) {
                fragment = new Lead_NewLeadFragment();
            } else if (itemId == R.id.nav_assessments) {
                fragment = new Lead_AssessmentFragment();
            } else if (itemId == R.id.nav_attendance) {
                fragment = new Team_MyAttendance_TabFragment();
            } else {
                fragment = new MyTaskActivity();
            }
            // commitNow attaches the fragment before this method returns instead of on a later
            // pass of the main loop.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
        }
        return true;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate to restore the same section.
        outState.putInt(SECTION, section);
    }

    /**
     * Checks out of the attendance record that check-in saved (dataID), then shows the day's times.
     */
    private void hitCheckOut() {
        // Formatted with Locale.ENGLISH so the digits stay ASCII whatever the device language; the
        // time is the device's local time.
        final String clockOutTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
        // The attendance record id that check-in stored, which tells the server which record to
        // close.
        final String dataId = SharedPreferencesHelper.getDataId(this);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "insert_clock_out");
            jsonObject.put("user_id", User.getCurrentUser(this).getUserId());
            jsonObject.put("id", dataId);
            jsonObject.put("clock_out_time", clockOutTime);
            showProgressBar();
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/attendance_api.php",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            hideProgressBar();
                            // optString returns "" for a missing code, so a reply without one goes
                            // to the message branch instead of throwing.
                            if (response.optString("response_code").equalsIgnoreCase("200")) {
                                // The in time is taken from the toolbar label that check-in left
                                // showing.
                                String inTime = OfflineUtil.getFormattedTime(checkInTime.getText().toString()).trim();
                                // Splitting on the space keeps the time part, so "... 18:05:30"
                                // gives "18:05:30".
                                String outTime = OfflineUtil.getFormattedTime(clockOutTime.split(" ")[1]).trim();
                                // Kept for the offline home, which shows the hours from it.
                                OfflineUtil.putData(MainActivity.this, inTime, outTime, dataId);
                                setWorkingHours(inTime, outTime);
                            } else {
                                Toast.makeText(MainActivity.this, response.optString("message"), Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            Toast.makeText(MainActivity.this, "---Check Out ---" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            // Each attempt waits up to 12500 ms, with Volley's default retry count and backoff.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // The body failed before the dialog was shown, so there is nothing to hide.
            e.printStackTrace();
        }
    }

    /**
     * Not checked in: the home's check-in panel is shown, so the check-out control is hidden.
     */
    public void hideCheckout() {
        checkInTime.setVisibility(View.GONE);
        checkOutButton.setVisibility(View.GONE);
    }

    /**
     * Checked in: the label ("Check in Time : ...") and the check-out button are shown.
     */
    public void showCheckout(String label) {
        checkInTime.setText(label);
        checkInTime.setVisibility(View.VISIBLE);
        checkOutButton.setVisibility(View.VISIBLE);
    }

    /**
     * Checked out: the day's times are shown, with no check-out button.
     */
    public void setWorkingHours(String checkInTime, String checkOutTime) {
        // Both times sit in one label separated by two spaces, so inputs A and B show as "In : A
        // Out : B".
        this.checkInTime.setText("In : " + checkInTime + "  Out : " + checkOutTime);
        this.checkInTime.setVisibility(View.VISIBLE);
        checkOutButton.setVisibility(View.GONE);
    }
}
