/*
 * Fragment for the sales home screen: a clock refreshed every 10 seconds, a check-in panel with a
 * work-type spinner, and a Monday-to-Sunday grid of tasks and leave. Online, it asks the
 * attendance service whether today already has a clock-in and loads the week's calendar from the
 * task service into six day lists. Offline, it reads stored tasks from the Room database, groups
 * them by task day and restores check-in state from the saved CheckInOut. The check-in button
 * checks permissions, network and GPS, then posts a clock-in with the coordinates that the GPS
 * listener started in fn_getlocation keeps current until onPause removes it. The sync button
 * replays stored pending requests. getWeekDay must fill NextPreWeekday in onCreateView before
 * onResume or dayOfWeekGet read it, and network replies are dropped once the fragment has lost its
 * activity.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.WeekViewAdapter;
import com.velmetor.enterobuyingsales.MainActivity;
import com.velmetor.enterobuyingsales.Model.LatDistance;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;
import com.velmetor.enterobuyingsales.RoomOffline.OfflineUtil;
import com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest;
import com.velmetor.enterobuyingsales.Utils.ApplicationClass;
import com.velmetor.enterobuyingsales.Utils.CheckInOut;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.OfflineDataInsert;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.onClickTask;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTaskActivity extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private Spinner spinnerWorking;
    private TextView currentTime;
    /**
     * One list per weekday from Monday to Saturday; Sunday has a header but no list, so any Sunday
     * entries are never shown.
     */
    private RecyclerView mondayRecycle, tuesRecycle, wedRecycler, thuRecycler, friRecycler, satRecycler;
    /**
     * "Today" markers: init hides all seven and dayOfWeekGet shows the one for today's position.
     */
    private TextView sunToday, monToday, tueToday, wedToday, thuToday, friToday, satToday;
    private TextView monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    /**
     * Replaced with a fresh list for each day entry in displaCalender, so every day adapter keeps
     * its own rows.
     */
    private ArrayList<Task_Main_Model> list;
    /**
     * Seven yyyy-MM-dd strings for Monday through Sunday of the displayed week, indexed 0 to 6 in
     * that order.
     */
    private String[] NextPreWeekday;
    /**
     * Request code passed with the check-in button's permission request.
     */
    private static final int ALL_PERMISSIONS_RESULT = 101;
    private Dialog mAlertDialog;
    FloatingActionButton syncData;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 0x2;
    /**
     * Both stay 0 until the GPS listener or the last known GPS fix sets them, so a check-in sent
     * before any fix reports "0.0,0.0".
     */
    double latitude = 0, longitude = 0;

    /**
     * Each check-in tap appends both location permissions again, so this list grows by two per tap
     * and can hold the same name many times.
     */
    private ArrayList<String> permissions = new ArrayList<>();
    private ArrayList<String> permissionsToRequest;
    private View rootView = null;
    private Timer timer;
    /**
     * Position plus one is the type id sent with a check-in: HQ gives "1", EX "2", OUT "3".
     */
    private String[] entrySpinner = {"HQ", "EX", "OUT"};
    /**
     * Indexed 0 to 11 by monthOf, matching the month field of a yyyy-MM-dd date minus one.
     */
    private String[] monthsArrayList = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
    @SuppressLint("SetTextI18n")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_taskmain, container, false);
        // Runs first because every later step here reads views that init looks up.
        init();
        ArrayAdapter ad = new ArrayAdapter(getActivity(), android.R.layout.simple_spinner_item, entrySpinner);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerWorking.setAdapter(ad);
        // Shown at once; the timer started next refreshes it from a delay of 0 ms onward.
        currentTime.setText(getCuretntime());
        getCurrentTimeDelay();
        // The weekday labels, the calendar range and the today highlight below all depend on these
        // dates, so this must come before them.
        NextPreWeekday = getWeekDay();
        Log.e("Date", "" + NextPreWeekday[0] + NextPreWeekday[1] + NextPreWeekday[2] + NextPreWeekday[3] + NextPreWeekday[4] + NextPreWeekday[5] + "nxtPre");
        // Each day's month label comes from its own date, so a week spanning two months shows both.
        monday.setText(CommonMethods.convertWeekDays(NextPreWeekday[0]) + " " + monthsArrayList[monthOf(NextPreWeekday[0])] + "\n" + "Monday");
        tuesday.setText(CommonMethods.convertWeekDays(NextPreWeekday[1]) + " " + monthsArrayList[monthOf(NextPreWeekday[1])] + "\n" + "Tuesday");
        wednesday.setText(CommonMethods.convertWeekDays(NextPreWeekday[2]) + " " + monthsArrayList[monthOf(NextPreWeekday[2])] + "\n" + "Wednesday");
        thursday.setText(CommonMethods.convertWeekDays(NextPreWeekday[3]) + " " + monthsArrayList[monthOf(NextPreWeekday[3])] + "\n" + "Thursday");
        friday.setText(CommonMethods.convertWeekDays(NextPreWeekday[4]) + " " + monthsArrayList[monthOf(NextPreWeekday[4])] + "\n" + "Friday");
        saturday.setText(CommonMethods.convertWeekDays(NextPreWeekday[5]) + " " + monthsArrayList[monthOf(NextPreWeekday[5])] + "\n" + "Saturday");
        sunday.setText(CommonMethods.convertWeekDays(NextPreWeekday[6]) + " " + monthsArrayList[monthOf(NextPreWeekday[6])] + "\n" + "Sunday");
        // Compares today's date against NextPreWeekday and highlights the matching column.
        dayOfWeekGet();

        // With a connection the server is the source of check-in and task data; without one, local
        // storage supplies both.
        if (isInternetOn()) {
            checkClockIn(getTime("Date"));
            // The requested range runs from Monday's date to Sunday's date, each passed through
            // CommonMethods.convertWeekDay first.
            displaCalender(CommonMethods.convertWeekDay(NextPreWeekday[0]), CommonMethods.convertWeekDay(NextPreWeekday[6]));
        } else {
            getTasksMain();
            SharedPreferencesHelper.getDataId(getActivity());
            checkClockinData();
        }
        // Starts GPS updates so coordinates exist before the user taps check-in; onResume starts
        // them again after onPause removed them.
        fn_getlocation();
        return rootView;
    }

    /**
     * Index into monthsArrayList of a yyyy-MM-dd date's month.
     */
    private int monthOf(String date) {
        // Takes the middle field of the date and subtracts one: a date whose month field is "03"
        // gives 3 - 1 = 2, the "March" entry. A string without two dashes or with a non-numeric
        // month throws.
        return Integer.parseInt(date.split("-")[1]) - 1;
    }

    /**
     * Offline counterpart of checkClockIn. An empty stored check-in id means no check-in today, so
     * the panel is shown and checkout hidden. Otherwise the panel is hidden; with both times
     * stored the working hours are shown, and with only a check-in time the checkout is shown. An
     * empty check-in time leaves the top bar as it was.
     */
    public void checkClockinData() {
        CheckInOut checkInOut = CheckInOut.getCheckInData(getActivity());
        if (checkInOut.getCheckInId().equalsIgnoreCase("")) {
            rootView.findViewById(R.id.mainPanel).setVisibility(View.VISIBLE);
            ((MainActivity) getActivity()).hideCheckout();
        } else {
            rootView.findViewById(R.id.mainPanel).setVisibility(View.GONE);
            // An id saved with an empty check-in time skips both branches and leaves the top bar
            // unchanged.
            if (!checkInOut.getCheckInTime().equalsIgnoreCase("")) {
                if (!checkInOut.getCheckOutTime().equalsIgnoreCase("")) {
                    ((MainActivity) getActivity()).setWorkingHours(checkInOut.getCheckInTime(), checkInOut.getCheckOutTime());
                } else {
                    ((MainActivity) getActivity()).showCheckout("Check in Time : " + checkInOut.getCheckInTime());
                }
            }

        }
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResume() {
        // fn_getlocation runs again here because onPause removed the GPS listener.
        super.onResume();
        fn_getlocation();
        // Connectivity is checked on every resume, so the task grid and the sync button follow the
        // network state at the moment the screen returns.
        if (isInternetOn()) {
            displaCalender(CommonMethods.convertWeekDay(NextPreWeekday[0]), CommonMethods.convertWeekDay(NextPreWeekday[6]));
            syncData.setVisibility(View.VISIBLE);
            // The listener is set again on each resume; a new one replaces the old one, so one tap
            // still starts only one sync.
            syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPendingAPIs();
                    Snackbar.make(rootView, "Please wait while Data syncing", Snackbar.LENGTH_SHORT).show();
                }
            });
        } else {
            // Offline, the grid is rebuilt from the local database and the check-in state from the
            // stored CheckInOut.
            getTasksMain();
            syncData.setVisibility(View.GONE);
            checkClockinData();
        }

    }

    /**
     * Builds a new dialog on every call and keeps only the newest in mAlertDialog, so
     * hideProgressBar can close only that one. It cannot be cancelled by the user, so each request
     * path must call hideProgressBar on success, server error and exception.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        // A transparent window background leaves only the progress layout visible.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Returns "Object" when the key holds a JSON object and "String" for any other value present,
     * numbers included, and "" when the key is absent. displaCalender uses it to tell a
     * placeholder such as leave: 0 (which gives "String", and getString then yields "0") from a
     * nested object.
     */
    public String typeCheck(JSONObject jsonObject, String Key) {
        String value = "";
        if (jsonObject.has(Key)) {
            if (jsonObject.optJSONObject(Key) != null) {
                value = "Object";
            } else {
                value = "String";
            }
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Returns "Array" when the key holds a JSON array, "Integer" for any other value present, even
     * a string or an object, and "" when it is absent. "Integer" only means "not an array":
     * checkClockIn's getInt then throws on a non-numeric value.
     */
    public String typeCheckArray(JSONObject jsonObject, String Key) {
        String value = "";
        if (jsonObject.has(Key)) {
            if (jsonObject.optJSONArray(Key) != null) {
                value = "Array";
            } else {
                value = "Integer";
            }
        } else {
            value = "";
        }
        return value;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onPause() {
        super.onPause();
        // No GPS fixes while the home is hidden; onResume asks for them again.
        if (gpsListener != null) {
            ((LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(gpsListener);
        }

        // The sync button stays usable after pause only when a network is connected at that
        // moment.
        if (isInternetOn()) {
            syncData.setVisibility(View.VISIBLE);
            syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPendingAPIs();
                    Snackbar.make(rootView, "Please wait while Data syncing", Snackbar.LENGTH_SHORT).show();
                }
            });
        } else {
            syncData.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the attendance service for the clock-in record of Date, the unpadded date from
     * getTime("Date"). With response code 200 and an array under data.clockin, every row saves its
     * id and updates the panel, so the last row's state is what remains. A non-array clockin of 0
     * or any other response code hides checkout. The panel and checkout updates go through
     * MainActivity, so the host must be that activity.
     */
    private void checkClockIn(String Date) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("action", "check_clockin");
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("date", Date);
            Log.i("CheckClock", jsonObject + " is the error");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/attendance_api.php",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply that finds the home gone (no activity) is dropped.
                            if (getActivity() == null) return;
                            try {
                                Log.i("CheckClock", response + " is the error");
                                // Compared as text, so a code sent as the number 200 still
                                // matches, because getString returns "200".
                                String responseCode = response.getString("response_code");
                                if (responseCode.equalsIgnoreCase("200")) {
                                    JSONObject dataObject = response.getJSONObject("data");
                                    // "Array" means records exist. Anything else is read as an
                                    // integer in the else branch, where 0 means no record.
                                    String typeData = typeCheckArray(dataObject, "clockin");
                                    Log.i("CheckClock", typeData + " is the type");
                                    if (typeData.equalsIgnoreCase("Array")) {
                                        JSONArray clockinArray = dataObject.getJSONArray("clockin");
                                        Log.i("CheckClock", clockinArray.length() + " is the size");
                                        // Each row overwrites the saved clock-in id and the panel
                                        // state, so with several rows only the last one takes
                                        // effect.
                                        for (int i = 0; i < clockinArray.length(); i++) {
                                            Log.i("CheckClock", i + " position");
                                            JSONObject objects = clockinArray.getJSONObject(i);
                                            Log.i("CheckClock", objects + " obJect");
                                            String clockIn = objects.getString("clock_in");
                                            String clockOut = objects.getString("clock_out");
                                            String data_id = objects.getString("id");
                                            SharedPreferencesHelper.saveClockinData(getActivity(), data_id);
                                            // getString turns a JSON null into the text "null", so
                                            // that text is treated as empty. Not clocked in means
                                            // the panel is shown, checkout hidden and status "1"
                                            // saved.
                                            if (clockIn == null || clockIn.equalsIgnoreCase("") || clockIn.equalsIgnoreCase("null")) {
                                                rootView.findViewById(R.id.mainPanel).setVisibility(View.VISIBLE);
                                                ((MainActivity) getActivity()).hideCheckout();
                                                SharedPreferencesHelper.saveCheckInStatus(getActivity(), "1");
                                            } else {
                                                // Keeps the part after the first space of a "date
                                                // time" value. A value without a space throws
                                                // ArrayIndexOutOfBoundsException, which the catch
                                                // below reports as a toast.
                                                String currentTimeIn = clockIn.split(" ")[1];
                                                rootView.findViewById(R.id.mainPanel).setVisibility(View.GONE);
                                                // Clocked in but not out: checkout is offered with
                                                // the check-in time. With both set, status "1" is
                                                // saved and the working hours are shown.
                                                if (clockOut == null || clockOut.equalsIgnoreCase("") || clockOut.equalsIgnoreCase("null")) {
                                                    ((MainActivity) getActivity()).showCheckout("Check in Time : " + currentTimeIn);
                                                } else {
                                                    SharedPreferencesHelper.saveCheckInStatus(getActivity(), "1");
                                                    String currentTimeOut = clockOut.split(" ")[1];
                                                    ((MainActivity) getActivity()).setWorkingHours(currentTimeIn, currentTimeOut);
                                                }
                                            }
                                        }

                                    } else {
                                        // getInt throws on a non-numeric value, which ends in the
                                        // catch below. Any nonzero integer leaves the UI
                                        // untouched.
                                        if (dataObject.getInt("clockin") == 0) {
                                            ((MainActivity) getActivity()).hideCheckout();
                                        }

                                    }

                                } else {
                                    ((MainActivity) getActivity()).hideCheckout();
                                }

                            } catch (Exception e) {
                                // Missing keys or failed splits land here; the UI keeps whatever
                                // state was set before the failure.
                                Log.i("CheckClock", e.getMessage() + " is the error");
                                Toast.makeText(getActivity(), "Exception Check Clock" + e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Same detach guard as the success path, because Toast needs a live
                            // context.
                            if (getActivity() == null) return;
                            Log.i("CheckClock", "Error Check Clock" + error.getMessage() + " is the error");
                            Toast.makeText(getActivity(), "---hit Clock ---" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            // 12500 ms timeout and one retry with backoff multiplier 1.0: Volley adds timeout ×
            // multiplier, so the retry waits 12500 + 12500 = 25000 ms before the error listener
            // runs.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, 1, 1.0f));
            // The request goes on the shared Volley queue; both listeners run on the main thread,
            // so they can touch views directly.
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            Log.i("CheckClock", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Loads the task calendar between startDate and endDate. The data array is read in order, and
     * entry i fills the Monday list for i = 0 through the Saturday list for i = 5. A seventh entry
     * builds an adapter that no list receives. Any exception thrown while walking the array stops
     * at the outer catch, and the days already filled keep their adapters.
     */
    private void displaCalender(String startDate, String endDate) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "display_task_calendar_app");
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("start_date", startDate);
            jsonObject.put("end_date", endDate);
            Log.i("tasktasktask", jsonObject + " is the error");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/task_api.php",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply that finds the home gone (no activity) is dropped.
                            if (getActivity() == null) return;

                            try {
                                Log.i("tasktasktask", response + " is the error");
                                String responseCode = response.getString("response_code");
                                // getString and getJSONArray throw when the key is missing, which
                                // sends the whole reply to the outer catch before any day is
                                // filled.
                                JSONArray dataArray = response.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {
                                    // A new list per day, so every day adapter keeps its own rows;
                                    // reusing one list would show all days' rows in every column.
                                    list = new ArrayList<>();
                                    JSONObject dayObject = dataArray.getJSONObject(i);
                                    String calender_date = dayObject.getString("calender_date");
                                    String day = dayObject.getString("day");

                                    // leave and task become "" when the key is missing or holds an
                                    // object, and keep the text otherwise. For example, leave 0
                                    // with task {...} gives leave "0" and task "", so the task
                                    // rows are read; task "0" means no tasks.
                                    String leave = typeCheck(dayObject, "leave").equalsIgnoreCase("String") ? dayObject.getString("leave") : "";
                                    String task = typeCheck(dayObject, "task").equalsIgnoreCase("String") ? dayObject.getString("task") : "";
                                    // Sunday entries take neither branch, so their list stays
                                    // empty. A leave object gives leave "", which fails the "0"
                                    // test and falls to the leave branch below.
                                    if (!day.equalsIgnoreCase("Sunday") && leave.equalsIgnoreCase("0")) {
                                        if (!task.equalsIgnoreCase("0")) {
                                            // A malformed task row ends this day's loop at that
                                            // row: rows added before it stay in the list and a
                                            // toast reports the error.
                                            try {
                                                JSONObject taskObject = dayObject.getJSONObject("task");
                                                JSONArray taskArray = taskObject.getJSONArray("task");
                                                for (int j = 0; j < taskArray.length(); j++) {
                                                    JSONObject taskRow = taskArray.getJSONObject(j);
                                                    String task_id = taskRow.getString("task_id");
                                                    String taskType = taskRow.getString("task_type");
                                                    String leadId = taskRow.getString("lead_id");
                                                    String leadRouteId = taskRow.getString("route_id");
                                                    String taskStatus = taskRow.getString("task_status");
                                                    String name = taskRow.getString("name");
                                                    String address = taskRow.getString("address");
                                                    Task_Main_Model mainModel = new Task_Main_Model();
                                                    mainModel.setCalenderDate(calender_date);
                                                    // task_status becomes the row's item type, which
                                                    // WeekViewAdapter receives with the row. Leave rows
                                                    // below use 3, and a non-numeric status throws into
                                                    // the inner catch.
                                                    mainModel.setItemTypeMain(Integer.parseInt(taskStatus));
                                                    mainModel.setTaskId(Integer.parseInt(task_id));
                                                    mainModel.setTaskType(taskType);
                                                    mainModel.setLeadId(leadId);
                                                    mainModel.setLeadRouteId(leadRouteId);
                                                    mainModel.setLeadName(name);
                                                    mainModel.setLeadAddress(address);
                                                    mainModel.setTaskDay(day);
                                                    list.add(mainModel);
                                                    Log.e("InsertionTask -- Loop", mainModel.getLeadName());
                                                }
                                            } catch (Exception ex) {
                                                Log.i("tasktasktask", ex.getMessage() + " is the error");
                                                Toast.makeText(getActivity(), "Exception Task Fetch" + ex, Toast.LENGTH_SHORT).show();
                                            }

                                        }
                                    } else if (!day.equalsIgnoreCase("Sunday")) {
                                        // Reached only when leave is not "0"; here that means it
                                        // held an object, since typeCheck turned it into "".
                                        if (!leave.equalsIgnoreCase("0")) {
                                            JSONObject leaveObjects = dayObject.getJSONObject("leave");
                                            String leaveType = leaveObjects.getString("leave_type");

                                            Task_Main_Model mainModel = new Task_Main_Model();
                                            mainModel.setCalenderDate(calender_date);
                                            // Leave rows use item type 3 and carry no lead fields,
                                            // so getLeadName() is null: Log rejects a null message.
                                            mainModel.setItemTypeMain(3);
                                            mainModel.setTaskDay(day);
                                            mainModel.setLeaveType(leaveType);
                                            list.add(mainModel);
                                            Log.e("InsertionTask -- Leave", String.valueOf(mainModel.getLeadName()));
                                        }
                                    }


                                    // Click handlers do nothing, so the week rows only display.
                                    WeekViewAdapter viewAdapter = new WeekViewAdapter(getActivity(), list, new onClickTask() {
                                        @Override
                                        public void onItemClick(View v, String id) {

                                        }

                                        @Override
                                        public void onItemClick(View v, String id, String DetailTaskId) {

                                        }
                                    });
                                    // Positions 0 to 5 map to Monday through Saturday; the order
                                    // of the server's array decides which column each day lands
                                    // in.
                                    if (i == 0) {
                                        mondayRecycle.setAdapter(viewAdapter);
                                    } else if (i == 1) {
                                        tuesRecycle.setAdapter(viewAdapter);
                                    } else if (i == 2) {
                                        wedRecycler.setAdapter(viewAdapter);
                                    } else if (i == 3) {
                                        thuRecycler.setAdapter(viewAdapter);
                                    } else if (i == 4) {
                                        friRecycler.setAdapter(viewAdapter);
                                    } else if (i == 5) {
                                        satRecycler.setAdapter(viewAdapter);
                                    }
                                }

                            } catch (Exception e) {
                                Log.i("tasktasktask", e.getMessage() + " is the error");
                                Toast.makeText(getActivity(), "Exception Task Fetch 2" + e, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (getActivity() == null) return;
                            Log.i("tasktasktask", error.getMessage() + " is the error");
                            Toast.makeText(getActivity(), "Error Task Fetch" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, 1, 1.0f));
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            Log.i("tasktasktask", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Returns true when Wi-Fi, mobile data or the active network reports a connection, so any one
     * of them is enough. getContext() is null once the fragment is detached, so callers must run
     * while it is attached.
     */
    public final boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        // Wi-Fi, mobile or the currently active network
        NetworkInfo wifiInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Each later check can only turn the result to true, never back to false.
        boolean connected = wifiInfo != null && wifiInfo.isConnected();
        NetworkInfo mobileInfo = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileInfo != null && mobileInfo.isConnected()) {
            connected = true;
        }
        // The active network covers connection types other than Wi-Fi and mobile.
        NetworkInfo activeInfo = connec.getActiveNetworkInfo();
        if (activeInfo != null && activeInfo.isConnected()) {
            connected = true;
        }
        return connected;
    }

    /**
     * Offline source for the week grid: reads every stored Task_Main_Model through the Room DAO on
     * a background thread, then sorts them into Monday through Saturday lists on the main thread.
     * Rows for Sunday or any other day name are dropped, and a row with a null task day throws in
     * onPostExecute.
     */
    class GetTasks extends AsyncTask<Void, Void, List<Task_Main_Model>> {
        @Override
        protected List<Task_Main_Model> doInBackground(Void... voids) {
            // Room queries cannot run on the main thread, which is why the query runs in
            // doInBackground.
            return MyDatabaseClient
                    .getInstance(getActivity())
                    .getAppDatabase()
                    .genericDao()
                    .getAll();
        }

        @Override
        protected void onPostExecute(List<Task_Main_Model> mainModels) {
            super.onPostExecute(mainModels);
            ArrayList<Task_Main_Model> Mondaylist = new ArrayList<>();
            ArrayList<Task_Main_Model> Tuesdaylist = new ArrayList<>();
            ArrayList<Task_Main_Model> Wednesdaylist = new ArrayList<>();
            ArrayList<Task_Main_Model> Thursdaylist = new ArrayList<>();
            ArrayList<Task_Main_Model> Fridaylist = new ArrayList<>();
            ArrayList<Task_Main_Model> Saturdaylist = new ArrayList<>();
            for (int i = 0; i < mainModels.size(); i++) {

                Task_Main_Model mainModel = mainModels.get(i);
                // Matching ignores case, so "monday" and "MONDAY" both go to the Monday list.
                if (mainModel.getTaskDay().equalsIgnoreCase("Monday")) {
                    Mondaylist.add(mainModel);

                } else if (mainModel.getTaskDay().equalsIgnoreCase("Tuesday")) {
                    Tuesdaylist.add(mainModel);
                } else if (mainModel.getTaskDay().equalsIgnoreCase("Wednesday")) {
                    Wednesdaylist.add(mainModel);
                } else if (mainModel.getTaskDay().equalsIgnoreCase("Thursday")) {
                    Thursdaylist.add(mainModel);
                } else if (mainModel.getTaskDay().equalsIgnoreCase("Friday")) {
                    Fridaylist.add(mainModel);
                } else if (mainModel.getTaskDay().equalsIgnoreCase("Saturday")) {
                    Saturdaylist.add(mainModel);
                }

            }
            // Every list gets a new adapter, even an empty one, so columns from an earlier online
            // load are cleared.
            mondayRecycle.setAdapter(setOfflineAdapter(Mondaylist));
            tuesRecycle.setAdapter(setOfflineAdapter(Tuesdaylist));
            wedRecycler.setAdapter(setOfflineAdapter(Wednesdaylist));
            thuRecycler.setAdapter(setOfflineAdapter(Thursdaylist));
            friRecycler.setAdapter(setOfflineAdapter(Fridaylist));
            satRecycler.setAdapter(setOfflineAdapter(Saturdaylist));

        }
    }

    /**
     * execute() uses AsyncTask's serial executor, so this read waits behind any setTimer tasks
     * queued by the clock.
     */
    private void getTasksMain() {
        GetTasks gt = new GetTasks();
        gt.execute();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The Google API client may connect after the fragment has left its activity; the guard
        // avoids a null activity in checkPermissions.
        if (getActivity() != null) {

            checkPermissions();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    /**
     * Runs on the thread pool rather than the serial executor, so the sync is not queued behind
     * the clock's setTimer tasks.
     */
    private void getPendingAPIs() {
        GetAPIs gt = new GetAPIs();
        gt.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Loads the stored pending requests on a background thread, then passes each one in order to
     * OfflineDataInsert.hitAllPendingRequest on the main thread.
     */
    class GetAPIs extends AsyncTask<Void, Void, List<PendingApiRequest>> {
        @Override
        protected void onPreExecute() {
            Log.e("Offline", "OnPre");
            super.onPreExecute();
        }

        @Override
        protected List<PendingApiRequest> doInBackground(Void... voids) {
            List<PendingApiRequest> pendingApiRequests = MyDatabaseClient
                    .getInstance(getActivity())
                    .getAppDatabase()
                    .genericDao()
                    .getPendingAPIs();
            Log.e("Offline", pendingApiRequests.size() + "");
            return pendingApiRequests;
        }

        @Override
        protected void onPostExecute(List<PendingApiRequest> pendingApiRequests) {
            super.onPostExecute(pendingApiRequests);
            // An empty list skips the loop, so no success message appears.
            Log.e("Offline", pendingApiRequests.size() + "");

            for (int i = 0; i < pendingApiRequests.size(); i++) {
                Log.e("Offline", pendingApiRequests.get(i).getApiAction());
                PendingApiRequest apiRequest = pendingApiRequests.get(i);
                OfflineDataInsert.hitAllPendingRequest(getActivity(), apiRequest);
                // The success message is shown as soon as the last entry has been passed to
                // hitAllPendingRequest.
                if (i == pendingApiRequests.size() - 1) {

                    Snackbar.make(rootView, "Data Sync Successfully", Snackbar.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Wraps one day's list in a WeekViewAdapter whose click handlers do nothing, as in the online
     * path.
     */
    public WeekViewAdapter setOfflineAdapter(ArrayList<Task_Main_Model> list) {
        return new WeekViewAdapter(getActivity(), list, new onClickTask() {
            @Override
            public void onItemClick(View v, String id) {

            }

            @Override
            public void onItemClick(View v, String id, String DetailTaskId) {

            }
        });
    }

    /**
     * Starts GPS updates into latitude and longitude and seeds them from the last known GPS fix.
     * It does nothing when GPS is off, even if the network provider is on, and stops when fine
     * location is not granted on Android 6 and above.
     */
    private void fn_getlocation() {
        LocationManager locationManager = (LocationManager) getActivity().getApplicationContext().getSystemService(Context.LOCATION_SERVICE);

        boolean isGPSEnableds = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnableds = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (isGPSEnableds || isNetworkEnableds) {
            if (isGPSEnableds) {
                // GPS fixes need fine location: with coarse alone the device refuses them.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    // Updates at most every 1000 ms with no minimum distance. Each fix overwrites
                    // the coordinates used by check-in. One listener serves every call, so a
                    // second request replaces the first; onPause removes it.
                    if (gpsListener == null) {
                        // Created only once, so repeated calls register the same listener and
                        // removeUpdates in onPause cancels all of its updates.
                        gpsListener = new android.location.LocationListener() {

                                @Override
                                public void onLocationChanged(Location location) {
                                    // A null fix is ignored so earlier coordinates are not lost.
                                    if (location != null) {
                                        latitude = location.getLatitude();
                                        longitude = location.getLongitude();
                                    }
                                }

                                @Override
                                public void onStatusChanged(String provider, int status, Bundle extras) {
                                }

                                @Override
                                public void onProviderEnabled(String provider) {
                                }

                                @Override
                                public void onProviderDisabled(String provider) {
                                }
                            };
                    }
                    locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, gpsListener);

                    if (locationManager != null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && getActivity().checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // The last known GPS fix fills the coordinates at once, so a check-in
                        // tapped before the first update still has a position; null means no fix
                        // is cached.
                        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {

                            Log.e("latitude", location.getLatitude() + "");
                            Log.e("longitude", location.getLongitude() + "");

                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            Log.e("Location -", "Latitude" + latitude + "Longitude" + longitude);


                        }
                    }
                }
            }
        }
    }

    Location mylocation;
    /**
     * Null until fn_getlocation first passes its GPS and permission checks; onPause removes
     * updates only when it is set.
     */
    private android.location.LocationListener gpsListener;


    /**
     * Posts a clock-in with the time from getTime("Both"), the type id from the spinner and
     * "lat,long" from the current coordinates. On response code 200 it saves those coordinates as
     * the starting point with distance "0", stores the returned id through OfflineUtil and
     * SharedPreferences, hides the panel and shows checkout. showProgressBar must run before this
     * call, because every outcome calls hideProgressBar.
     */
    private void hitCheckIn(String entery_type_id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "insert_clock_in");
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("clock_in_time", getTime("Both"));
            jsonObject.put("type", entery_type_id);
            // Plain concatenation of the two doubles, for example "0.0,0.0" when no fix has
            // arrived yet.
            jsonObject.put("checkin_loc", latitude + "," + longitude);
            Log.i("CheckinCheckin", jsonObject + " is the error");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/attendance_api.php",
                    jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // A reply that finds the home gone (no activity) is dropped.
                            if (getActivity() == null) return;
                            try {
                                // Closed first so the dialog goes away whether the reply succeeds,
                                // is refused or throws.
                                hideProgressBar();
                                Log.i("CheckinCheckin", response + " is the error");
                                // A refused check-in carries a message, not an attendance id.
                                if (!response.getString("response_code").equalsIgnoreCase("200")) {
                                    Toast.makeText(getActivity(), response.optString("message"), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Starts distance tracking at the check-in point, with the
                                // accumulated total reset to "0".
                                LatDistance latDistance = new LatDistance();
                                latDistance.setLastLongitude(String.valueOf(longitude));
                                latDistance.setLastLatitude(String.valueOf(latitude));
                                latDistance.setDistanceTotal("0");
                                SharedPreferencesHelper.saveLatDistance(getActivity(), latDistance);
                                // On success data holds the new attendance id, which later
                                // check-in checks read back from storage.
                                String data_id = response.getString("data");
                                // Stores the local clock time, an empty second value and the id
                                // through OfflineUtil.putData.
                                OfflineUtil.putData(getActivity(), getCuretntime(), "", data_id);
                                rootView.findViewById(R.id.mainPanel).setVisibility(View.GONE);
                                ((MainActivity) getActivity()).showCheckout("Check in Time : " + getCuretntime());
                                SharedPreferencesHelper.saveClockinData(getActivity(), data_id);

                            } catch (Exception e) {
                                hideProgressBar();
                                Log.i("CheckinCheckin", e.getMessage() + " is the error");
                                Toast.makeText(getActivity(), "---Check Clock ---" + e, Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (getActivity() == null) return;
                            hideProgressBar();
                            Toast.makeText(getActivity(), "---Check Clock ---" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, 1, 1.0f));
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            // A failure while building the JSON happens before anything is queued, so the dialog
            // opened by the caller must be closed here.
            hideProgressBar();
            Log.i("CheckinCheckin", "---Check Clock ---" + e.getMessage() + " is the error");
            e.printStackTrace();
        }

    }

    /**
     * Builds a local-time string with no zero padding: on the fifth day of the third month at
     * 09:05:07, "Date" gives year-3-5, "Time" gives "9:5:7", "Both" joins them with a space and
     * "TimeHalf" gives "9:5". The type is matched ignoring case, and any other value returns "".
     */
    public String getTime(String type) {
        int hour, minute, seconds, day, month, year;
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        seconds = calendar.get(Calendar.SECOND);

        day = calendar.get(Calendar.DAY_OF_MONTH);
        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        String time = "";
        if (type.equalsIgnoreCase("Date")) {
            // Calendar months count from 0, so one is added: the third month is stored as 2 and
            // printed as 3.
            time = year + "-" + (month + 1) + "-" + day;
        } else if (type.equalsIgnoreCase("Time")) {
            time = hour + ":" + minute + ":" + seconds;
        } else if (type.equalsIgnoreCase("Both")) {
            time = year + "-" + (month + 1) + "-" + day + " " + hour + ":" + minute + ":" + seconds;
        } else if (type.equalsIgnoreCase("TimeHalf")) {
            time = hour + ":" + minute;
        }
        return time;
    }

    /**
     * Pads only the minutes and adds a trailing space: 9:05 gives "9:05 " and 14:30 gives "14:30
     * ".
     */
    public String getCuretntime() {
        int hour, minute;
        Calendar calendar = Calendar.getInstance();
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
        String minutes = minute < 10 ? "0" + minute : minute + "";
        return hour + ":" + minutes + " ";
    }

    /**
     * Ticks every 10000 ms starting at once on the Timer's own thread; each tick starts setTimer,
     * whose onPostExecute runs on the main thread where the TextView may be changed. The displayed
     * minute can therefore lag by up to 10 seconds.
     */
    public void getCurrentTimeDelay() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                new setTimer().execute();
            }
        };
        timer.scheduleAtFixedRate(task, 0, 10000);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The clock's timer goes with the view it updates; onCreateView starts a new one.
        timer.cancel();
    }

    /**
     * Does no background work; it exists only to hand the clock update to the main thread through
     * onPostExecute.
     */
    private class setTimer extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            currentTime.setText(getCuretntime());
        }
    }

    /**
     * Checks only the GPS provider; network location alone counts as off for check-in.
     */
    public static boolean isGPSEnabled(Context context) {
        LocationManager service = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return service
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @SuppressLint("RestrictedApi")
    public void init() {
        // The panel starts visible, and the check-in checks hide it once a clock-in is found.
        rootView.findViewById(R.id.mainPanel).setVisibility(View.VISIBLE);
        syncData = rootView.findViewById(R.id.syncData);
        // The button is shown only when a network is present, because syncing needs one.
        if (isInternetOn()) {
            syncData.setVisibility(View.VISIBLE);
            syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getPendingAPIs();
                    Snackbar.make(rootView, "Please wait while Data syncing", Snackbar.LENGTH_SHORT).show();
                }
            });
        } else {
            syncData.setVisibility(View.GONE);
        }

        Button checkInButton = rootView.findViewById(R.id.checkInButton);
        checkInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two names are appended on every tap, so the list keeps growing;
                // findUnAskedPermissions returns each copy that is still not granted.
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                permissionsToRequest = findUnAskedPermissions(permissions);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // A missing permission only starts the system request;
                    // onRequestPermissionsResult does not resume the check-in, so the user must
                    // tap again once permission is granted.
                    if (permissionsToRequest.size() > 0)
                        requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]),
                                ALL_PERMISSIONS_RESULT);
                    else {
                        if (isInternetOn()) {
                            if (isGPSEnabled(getActivity())) {
                                showProgressBar();
                                // Spinner position plus one: HQ at position 0 sends type "1".
                                hitCheckIn("" + (spinnerWorking.getSelectedItemPosition() + 1));
                            } else {
                                // The enable-GPS prompt appears only when the shared Google API
                                // client is connected; the toast is shown either way.
                                if (ApplicationClass.getGoogleApiHelper().isConnected()) {
                                    CommonMethods.enableGPS(ApplicationClass.getGoogleApiHelper().getGoogleApiClient(), getActivity());
                                }
                                Toast.makeText(getActivity(), "Please turn on GPS", Toast.LENGTH_SHORT).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Below Android 6 permissions are granted at install and the GPS state is not
                    // checked, so a check-in can be sent with coordinates still at 0.
                    if (isInternetOn()) {
                        showProgressBar();
                        hitCheckIn("" + (spinnerWorking.getSelectedItemPosition() + 1));
                    } else {
                        Toast.makeText(getActivity(), "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // These lookups run after the click listener is set, which works because the listener
        // reads spinnerWorking only when tapped.
        currentTime = rootView.findViewById(R.id.currentTime);
        spinnerWorking = rootView.findViewById(R.id.spinnerWorking);
        monday = rootView.findViewById(R.id.monday);
        sunday = rootView.findViewById(R.id.sunday);
        tuesday = rootView.findViewById(R.id.tuesday);
        wednesday = rootView.findViewById(R.id.wednesday);
        thursday = rootView.findViewById(R.id.thursday);
        friday = rootView.findViewById(R.id.friday);
        saturday = rootView.findViewById(R.id.saturday);
        mondayRecycle = rootView.findViewById(R.id.mondayRecycle);
        tuesRecycle = rootView.findViewById(R.id.tuesRecycle);
        wedRecycler = rootView.findViewById(R.id.wedRecycler);
        thuRecycler = rootView.findViewById(R.id.thuRecycler);
        friRecycler = rootView.findViewById(R.id.friRecycler);
        satRecycler = rootView.findViewById(R.id.satRecycler);

        // Vertical linear layouts; each list receives its adapter later from displaCalender or
        // GetTasks.
        setLayoutManager(mondayRecycle);
        setLayoutManager(tuesRecycle);
        setLayoutManager(wedRecycler);
        setLayoutManager(thuRecycler);
        setLayoutManager(friRecycler);
        setLayoutManager(satRecycler);

        wedToday = rootView.findViewById(R.id.wedToday);
        // All markers start hidden; dayOfWeekGet then shows exactly one.
        wedToday.setVisibility(View.GONE);
        sunToday = rootView.findViewById(R.id.sunToday);
        sunToday.setVisibility(View.GONE);
        monToday = rootView.findViewById(R.id.monToday);
        monToday.setVisibility(View.GONE);
        tueToday = rootView.findViewById(R.id.tueToday);
        tueToday.setVisibility(View.GONE);
        thuToday = rootView.findViewById(R.id.thuToday);
        thuToday.setVisibility(View.GONE);
        friToday = rootView.findViewById(R.id.friToday);
        friToday.setVisibility(View.GONE);
        satToday = rootView.findViewById(R.id.satToday);
        satToday.setVisibility(View.GONE);
    }

    public void setLayoutManager(RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * True from API 23 (Marshmallow) onward, the first level with runtime permissions.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Before Android 6 every permission counts as held; from Android 6 on, the runtime grant state
     * decides.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity().checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps the order of wanted and any duplicates, returning each entry that is not yet granted.
     */
    private ArrayList findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList result = new ArrayList();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Formats today at midnight as yyyy-MM-dd, finds its index in NextPreWeekday and accents that
     * header and shows its marker. pos starts at 0, so when today is not in the array Monday is
     * highlighted.
     */
    public void dayOfWeekGet() {

        Calendar calendar = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        // Clearing removes the time fields, so only year, month and day reach the formatter.
        today.clear();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        int pos = 0;
        int currentdate = calendar.get(Calendar.DATE);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // Copies only the date fields, in local time, so the string matches the format getWeekDay
        // produces.
        today.set(currentYear, currentMonth, currentdate);

        String currentPosdate = simpleDateFormat.format(today.getTime());


        for (int i = 0; i < NextPreWeekday.length; i++) {
            String cal = NextPreWeekday[i];
            Log.e("Date", cal + "currentPosdate" + currentPosdate);
            if (cal.equalsIgnoreCase(currentPosdate)) {

                pos = i;
                Log.e("Date", pos + "currentPosdate" + currentPosdate);
            }

        }
        // Exactly one header is highlighted; there is no case for no match because pos defaults to
        // 0.
        if (pos == 0) {
            monday.setAllCaps(true);
            monday.setTextColor(getResources().getColor(R.color.colorAccent));
            monToday.setVisibility(View.VISIBLE);
        } else if (pos == 1) {
            tuesday.setAllCaps(true);
            tuesday.setTextColor(getResources().getColor(R.color.colorAccent));
            tueToday.setVisibility(View.VISIBLE);
        } else if (pos == 2) {
            wednesday.setAllCaps(true);
            wedToday.setVisibility(View.VISIBLE);
            wednesday.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (pos == 3) {
            thursday.setAllCaps(true);
            thuToday.setVisibility(View.VISIBLE);
            thursday.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (pos == 4) {
            friday.setAllCaps(true);
            friToday.setVisibility(View.VISIBLE);
            friday.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (pos == 5) {
            saturday.setAllCaps(true);
            satToday.setVisibility(View.VISIBLE);
            saturday.setTextColor(getResources().getColor(R.color.colorAccent));
        } else if (pos == 6) {
            sunday.setAllCaps(true);
            sunToday.setVisibility(View.VISIBLE);
            sunday.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Moves the calendar back to Monday and formats seven consecutive days. DAY_OF_WEEK runs from
     * Sunday = 1 to Saturday = 7 with Monday = 2, so the offset is 2 - day: Wednesday (4) moves
     * back 2 days, but Sunday (1) moves forward 1 to the following Monday.
     */
    public String[] getWeekDay() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String[] strDate = new String[7];
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY);
        for (int i = 0; i < 7; i++) {
            strDate[i] = sdf.format(calendar.getTime());
            // Calendar.add rolls over month and year ends, so a week that crosses a month boundary
            // gets correct dates.
            calendar.add(Calendar.DATE, 1);
        }
        return strDate;
    }

    /**
     * Asks only for fine location, and only when it is missing; coarse location is not requested
     * here.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(getActivity(), listPermissionsNeeded
                            .toArray(new String[listPermissionsNeeded.size()]),
                    REQUEST_ID_MULTIPLE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // The result is discarded and nothing resumes, so a check-in waits for the user to tap the
        // button again.
        ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
    }
    /**
     * Empty: the coordinates come from gpsListener in fn_getlocation, not from this callback.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

}
