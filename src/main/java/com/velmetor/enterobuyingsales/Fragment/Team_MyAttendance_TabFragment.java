/*
 * Shows one user's attendance for a single month of the current year, as a summary panel of
 * averages and a day-by-day list. On creation it picks the current calendar month, then sends two
 * independent POST requests to the same endpoint: getTopPanelData for the averages and
 * getAttendanceData for the daily rows. Their callbacks fill the text views and replace the list
 * adapter. The previous and next arrows step the shared monthCurrent counter between January and
 * the current month, then request both again for the new month. A blocking progress dialog is
 * shown before each fetch and is dismissed only from the daily-rows callbacks.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.MyAttendanceCustomPagerAdapter;
import com.velmetor.enterobuyingsales.Adapters.MyAttendanceRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.AttendanceModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Team_MyAttendance_TabFragment extends Fragment{
    MyAttendanceCustomPagerAdapter myAttendanceCustomPagerAdapter;
    RecyclerView myAttendanceRecyclerView;
    MyAttendanceRecyclerAdapter myAttendanceRecyclerAdapter;
    ArrayList<AttendanceModel> listMain;
    ViewPager myAttendanceViewPager;
    String averageWorkingHours, avg_clockin, avg_clockout, avg_break_time;
    TextView averageWorking, checkIn, checkOut, tvMonth, tvHeading, text;
    /**
     * monthCurrent holds the displayed month as 1 to 12, with January as 1, and is the value sent
     * to the server; getTopPanelData overwrites usedMonth with the month it last requested.
     */
    int monthCurrent, usedMonth;
    ImageView ivPrevious, ivNext;
    /**
     * Holds only the most recently created dialog, because showProgressBar replaces this reference
     * on every call, so hideProgressBar can dismiss only that last one.
     */
    Dialog mAlertDialog;
    String[] monthsArrayList = {"Jan", "Feb", "March", "April", "May", "June", "July", "Aug", "Sept", "Oct", "Nov", "Dec"};
    /**
     * Full names indexed by month minus one, so monthsArray[monthCurrent-1] gives the heading for
     * a 1-based month.
     */
    String[] monthsArray = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    /**
     * Filled in onCreateView with keys from 1 up to the current month only; a lookup for any other
     * key finds nothing and leaves tvMonth as it was.
     */
    Map<Integer, String> monthsHashMap = new HashMap<Integer, String>();
    /**
     * Inflates the layout, fixes the reachable range as January through the current month, wires
     * the arrow listeners and starts the first fetch when the device is online.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View myAttendanceView = inflater.inflate(R.layout.fragment_myattendance_tabfragment, container, false);
        // Calendar.MONTH is zero-based, so in March it returns 2; usedMonth and monthCurrent both
        // end up as 3, the 1-based month that the server and monthsArray expect.
        Calendar getdate = Calendar.getInstance();
        int monthOfYear = getdate.get(Calendar.MONTH);
        monthCurrent = monthOfYear;
        usedMonth = monthCurrent + 1;
        monthCurrent++;
        Log.e("monthValue", monthCurrent + "current");
        Log.e("monthValue", monthOfYear + "monthOfYear");
        // Only months up to the current one get names; in March, for example, the map holds keys 1
        // to 3, matching the range the arrows allow.
        for (int i = 1; i <= monthCurrent ; i++) {
            monthsHashMap.put(i, getMonth(i));
        }

        myAttendanceRecyclerView = myAttendanceView.findViewById(R.id.myAttendanceRecyclerView);
        tvHeading = myAttendanceView.findViewById(R.id.tvHeading);
        text = myAttendanceView.findViewById(R.id.text);
        // Sets the layout manager before any response attaches an adapter; without a layout
        // manager the RecyclerView would lay out no rows.
        initRecyclerView(myAttendanceRecyclerView);
        Log.e("Month_Check_Start", monthCurrent + "");
        tvHeading.setText("My Attendance For the Month Of " + monthsArray[monthCurrent-1]);
        Log.e("Month_Check_Fetch_Array", monthsArrayList[monthCurrent-1] + "");

        averageWorking = myAttendanceView.findViewById(R.id.averageWorking);
        checkIn = myAttendanceView.findViewById(R.id.checkIn);
        checkOut = myAttendanceView.findViewById(R.id.checkOut);
        ivPrevious = myAttendanceView.findViewById(R.id.ivPrevious);
        ivNext = myAttendanceView.findViewById(R.id.ivNext);
        tvMonth = myAttendanceView.findViewById(R.id.tvMonth);

        // Scans the map for the current month's key; Integer.equals compares by value against the
        // autoboxed monthCurrent.
        for(Map.Entry<Integer, String> val : monthsHashMap.entrySet()){
            if(val.getKey().equals(monthCurrent)){
                String monthName = val.getValue();
                tvMonth.setText(monthName);
                Log.e("Month_Check_Set", monthName + "");
            }
        }
        // Advances only while the next month does not pass today's month, which is read from the
        // clock again at each tap; at the current month a tap only resets tvMonth.
        ivNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Connectivity is checked before monthCurrent is touched, so a tap while offline
                // changes nothing but shows the toast.
                if (CommonMethods.isInternetOn(getActivity())) {

                    Calendar getdate = Calendar.getInstance();
                    int monthOfYear = getdate.get(Calendar.MONTH);
                    int nextMonth = monthCurrent + 1;
                    Log.e("Month_Check_Next",usedMonth+"");
                    // In March monthOfYear is 2, so moving from February to nextMonth 3 is
                    // allowed, but moving from March to 4 is refused.
                    if(nextMonth<=(monthOfYear+1)){
                        showProgressBar();
                        monthCurrent++;
                        tvHeading.setText("My Attendance For the Month Of " + monthsArray[monthCurrent-1]);
                        // nextMonth equals the already incremented monthCurrent here, so the
                        // heading and both requests refer to the same month.
                        getTopPanelData(nextMonth);
                        getAttendanceData(nextMonth);
                    }
                    // Runs whether or not the month changed, so tvMonth always reflects
                    // monthCurrent after an online tap.
                    for(Map.Entry<Integer, String> val : monthsHashMap.entrySet()){
                        if(val.getKey().equals(monthCurrent)){
                            String monthName = val.getValue();
                            tvMonth.setText(monthName);
                        }
                    }
                }else{
                    Toast.makeText(getActivity(),"Please Connect to Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Steps back one month and refetches, stopping at January.
        ivPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonMethods.isInternetOn(getActivity())) {

                    // The two checks stop at January: from monthCurrent 1, previousMonth is 0 and
                    // nothing is fetched.
                    if(monthCurrent>0) {
                        int previousMonth = monthCurrent - 1;
                    if(previousMonth>0)
                    {
                        showProgressBar();
                         monthCurrent--;
                        tvHeading.setText("My Attendance For the Month Of " + monthsArray[monthCurrent - 1]);
                        getTopPanelData(previousMonth);
                        getAttendanceData(previousMonth);
                    }
                    }
                    for(Map.Entry<Integer, String> val : monthsHashMap.entrySet()){
                        if(val.getKey().equals(monthCurrent)){
                            String monthName = val.getValue();
                            tvMonth.setText(monthName);
                        }
                    }
                }else{
                    Toast.makeText(getActivity(),"Please Connect to Internet",Toast.LENGTH_SHORT).show();
                }
            }
        });

        // When offline, the view is still returned with empty panels and no list; the arrows can
        // load data later once a connection exists.
        if (CommonMethods.isInternetOn(getActivity())) {
            showProgressBar();
            getTopPanelData(monthCurrent);
            getAttendanceData(monthCurrent);
        }else{
            Toast.makeText(getActivity(),"No Internet Connection",Toast.LENGTH_SHORT).show();
        }

        return myAttendanceView;
    }
    /**
     * Builds and shows a new non-cancelable dialog with a transparent window background, so back
     * presses and outside taps do not close it; it stays until hideProgressBar runs.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }
    /**
     * Does nothing when no dialog has been created yet or the latest one was already dismissed.
     */
    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }
    /**
     * Resets listMain and attaches a vertical LinearLayoutManager; the adapter is set later, once
     * per successful response.
     */
    public void initRecyclerView(RecyclerView recyclerview) {
        listMain = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    /**
     * Posts the month together with the current calendar year, so stepping back never leaves this
     * year. The request goes onto the shared Volley queue, and the listeners run later on the main
     * thread.
     */
    public void getAttendanceData(int month) {
        JSONObject request = new JSONObject();
        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            String url = "https://attendance.example/crm_buying/resources/services/attendance_api.php";
            request.put("action", "my_attendance_month");
            request.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            request.put("month", month);
            request.put("year", year);
            Log.i("mmmmm", request + " is the request");
            JsonObjectRequest myAttendanceRequest = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // The dialog is hidden before any parsing, so it closes even when the
                        // response code is not 200 or parsing throws.
                        hideProgressBar();
                        String responseCode = response.getString("response_code");
                        Log.i("mmmmm", response + " is the response");

                        // Any other response code leaves the previous month's list and adapter on
                        // screen.
                        if (responseCode.equalsIgnoreCase("200")) {
                            JSONArray data = response.getJSONArray("data");
                            // A fresh list for each response, so rows from an earlier month are
                            // never mixed in.
                            listMain = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                AttendanceModel attendanceModel = new AttendanceModel();
                                JSONObject dataObj = data.getJSONObject(i);
                                String date = dataObj.getString("calender_date");
                                String day = dataObj.getString("day");
                                String leave = "";
                                String attendance = "";
                                String work_hours = "", clock_out = "", clock_in = "";

                                // leave and attendance arrive either as a plain value or as an
                                // object, and typeCheck picks the branch. A missing key yields an
                                // empty type, so the else branch calls getJSONObject, which
                                // throws, and the catch below drops the whole response.
                                if (typeCheck(dataObj, "leave").equalsIgnoreCase("String")) {
                                    leave = dataObj.getString("leave");
                                } else {
                                    JSONObject leaveObject = dataObj.getJSONObject("leave");
                                    leave = leaveObject.getString("leave_type");
                                }
                                // When attendance is an object, the clock fields are filled and
                                // attendance stays empty, which later counts as PRESENT because
                                // only the value 0 means absent.
                                if (typeCheck(dataObj, "attendance").equalsIgnoreCase("String")) {
                                    attendance = dataObj.getString("attendance");
                                } else {
                                    JSONObject attendanceObject = dataObj.getJSONObject("attendance");
                                    clock_out = attendanceObject.getString("clock_out");
                                    clock_in = attendanceObject.getString("clock_in");
                                    work_hours = attendanceObject.getString("working_hours");
                                }
                                attendanceModel.setClockIn(CommonMethods.getTexts(clock_in));
                                attendanceModel.setClockOut(CommonMethods.getTexts(clock_out));
                                attendanceModel.setDate(CommonMethods.getTexts(date) + "\n" + "(" + day + ")");
                                attendanceModel.setWork_hours(CommonMethods.getTexts(work_hours));
                                // Status precedence: Sunday wins first. Leave code 0 then defers
                                // to attendance, where 0 gives ABSENT and anything else PRESENT.
                                // Leave codes 2, 3 and 4 map to sick leave, public holiday and
                                // casual leave, and any other leave code leaves the status unset.
                                if (day.equalsIgnoreCase("SUNDAY")) {
                                    attendanceModel.setStatus(CommonMethods.getTexts("SUNDAY"));
                                } else {
                                    if (leave.equalsIgnoreCase("0")) {
                                        if (attendance.equalsIgnoreCase("0")) {
                                            attendanceModel.setStatus(CommonMethods.getTexts("ABSENT"));
                                        } else {
                                            attendanceModel.setStatus(CommonMethods.getTexts("PRESENT"));
                                        }
                                    } else {
                                        if (!leave.equalsIgnoreCase("0")) {
                                            if (leave.equalsIgnoreCase("2")) {
                                                attendanceModel.setStatus(CommonMethods.getTexts("SICK LEAVE"));
                                            } else if (leave.equalsIgnoreCase("3")) {
                                                attendanceModel.setStatus(CommonMethods.getTexts("PUBLIC HOLIDAY"));
                                            } else if (leave.equalsIgnoreCase("4")) {
                                                attendanceModel.setStatus(CommonMethods.getTexts("CASUAL LEAVE"));
                                            }
                                        }
                                    }
                                }
                                listMain.add(attendanceModel);
                            }
                            // Builds a new adapter for each response instead of updating the
                            // existing one.
                            myAttendanceRecyclerAdapter = new MyAttendanceRecyclerAdapter(getActivity(), listMain);
                            myAttendanceRecyclerView.setAdapter(myAttendanceRecyclerAdapter);
                            // The empty-state text is shown only when the server returns an empty
                            // data array, and hidden again for a month with rows.
                            if (listMain.size() == 0) {
                               text.setVisibility(View.VISIBLE);
                            } else {
                                text.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure also closes the dialog, and the list keeps whatever it
                        // showed before.
                        hideProgressBar();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley failures close the dialog and show the error's text in a toast.
                    hideProgressBar();
                    Log.i("mmmmm", error + " is the error");
                    Toast.makeText(getActivity(), error + "", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(myAttendanceRequest);

        } catch (JSONException e) {
            // Only building the request JSON can fail here; no request was queued, so the dialog
            // the caller opened is closed now.
            hideProgressBar();
            e.printStackTrace();
        }
    }
    // Returns "Object" when the key holds a JSON object, "String" for any other value, "" when the key is missing
    public String typeCheck(JSONObject model, String key) {
        // optJSONObject returns null for strings, numbers, arrays and JSON null, so all of these
        // are reported as String.
        String type = "";
        if (model.has(key)) {
            if (model.optJSONObject(key) != null) {
                type = "Object";
            } else {
                model.optString(key);
                type = "String";
            }
        }
        return type;
    }
    /**
     * Fetches the monthly averages for currentMonth of the current year and writes them into the
     * three summary text views. It never touches the progress dialog, so its own success or
     * failure does not close it.
     */
    public void getTopPanelData(int currentMonth) {

        // Records the month the summary panel was last requested for.
        usedMonth = currentMonth;
        JSONObject request = new JSONObject();

        try {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            String url = "https://attendance.example/crm_buying/resources/services/attendance_api.php";
            request.put("action", "average_overview");
            request.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            request.put("month", usedMonth);
            request.put("year", year);
            Log.i("jjjjj", request + " is the request");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, request, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // A missing data object or field throws here and the error is only
                        // printed, leaving the previous month's figures on screen.
                        JSONObject data = response.getJSONObject("data");
                        averageWorkingHours = data.getString("avg_working_hours");
                        avg_clockin = data.getString("avg_clockin");
                        avg_clockout = data.getString("avg_clockout");
                        avg_break_time = data.getString("avg_break_time");

                        // A usable hours value is parsed and rounded to two decimals in the
                        // default locale, so 7.456 becomes 7.46. A non-numeric value makes
                        // parseDouble throw into the catch below. Empty or literal "null" values
                        // go to CommonMethods.getText instead.
                        if (averageWorkingHours != null && !averageWorkingHours.equalsIgnoreCase("") && !averageWorkingHours.equalsIgnoreCase("null")) {
                            double workingHoursValue = Double.parseDouble(averageWorkingHours);
                            String hours = String.format("%.2f", workingHoursValue);
                            averageWorking.setText(CommonMethods.getText(hours));
                        } else {
                            averageWorking.setText(CommonMethods.getText(averageWorkingHours));
                        }
                        // Clock-in and clock-out averages are shown verbatim when present; the
                        // empty and "null" cases are handed to CommonMethods.getText.
                        if (avg_clockin != null && !avg_clockin.equalsIgnoreCase("") && !avg_clockin.equalsIgnoreCase("null")) {
                            checkIn.setText("" + avg_clockin);
                        } else {
                            checkIn.setText(CommonMethods.getText(avg_clockin));
                        }
                        if (avg_clockout != null && !avg_clockout.equalsIgnoreCase("") && !avg_clockout.equalsIgnoreCase("null")) {
                            checkOut.setText("" + avg_clockout);
                        } else {
                            checkOut.setText(CommonMethods.getText(avg_clockout));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures here only log and toast, leaving the panel's old values in place.
                    Log.i("jjjjj", error + " is the error");
                    Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Maps 1 to 12 onto full month names; any value outside that range yields an empty string.
     */
    public String getMonth(int month) {
        switch (month) {
            case 1:
                return "January";
            case 2:
                return "February";
            case 3:
                return "March";
            case 4:
                return "April";
            case 5:
                return "May";
            case 6:
                return "June";
            case 7:
                return "July";
            case 8:
                return "August";
            case 9:
                return "September";
            case 10:
                return "October";
            case 11:
                return "November";
            case 12:
                return "December";
            default:
                return "";
        }

    }
}
