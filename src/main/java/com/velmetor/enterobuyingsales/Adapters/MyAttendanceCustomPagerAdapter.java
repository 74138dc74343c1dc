/*
 * Pages through the months in monthsList, inflating for each page a heading and a list, then
 * asking the attendance service for that month's records. Each request is a Volley POST. Its
 * response builds AttendanceModel rows, gives each a status of ABSENT, SUNDAY or PRESENT, and sets
 * a new MyAttendanceRecyclerAdapter on the page that made the request. Pages are plain views added
 * to and removed from the container. Every call to instantiateItem starts a new network request,
 * including when a page is rebuilt after being destroyed.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Model.AttendanceModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyAttendanceCustomPagerAdapter extends PagerAdapter {

    Context context;
    String[] monthsList;
    /**
     * These view fields hold the most recently instantiated page, because each instantiateItem
     * call overwrites them. Each request keeps the page it was made for, and its response writes
     * there.
     */
    RecyclerView myAttendanceRecyclerView;
    MyAttendanceRecyclerAdapter myAttendanceRecyclerAdapter;
    LinearLayoutManager myAttendanceLayoutManager;
    ArrayList<AttendanceModel> listMain;
    TextView tvHeading,text;
    int selectedMonthIndex;

    /**
     * The months array sets the page count and the headings; each page's index plus one is sent as
     * the month number.
     */
    public MyAttendanceCustomPagerAdapter(Context context, String[] monthsList, int selectedMonthIndex) {
        this.context = context;
        this.monthsList = monthsList;
        this.selectedMonthIndex = selectedMonthIndex;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Pages are inflated against the container but not attached; addView below attaches them,
        // and destroyItem removes the same view object.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.layout_myattendance_pager_item, container, false);

        myAttendanceRecyclerView = itemView.findViewById(R.id.myAttendanceRecyclerView);
        tvHeading = itemView.findViewById(R.id.tvHeading);
        text = itemView.findViewById(R.id.text);
        initRecyclerView(myAttendanceRecyclerView,position);
        tvHeading.setText("My Attendance For the Month Of "+monthsList[position]);
        // Requests the month this page's heading names.
        getAttendanceData(position);

        container.addView(itemView);
        return itemView;
    }



    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        return monthsList.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object returned from instantiateItem is the view itself, so an identity
        // comparison is enough.
        return view == object;
    }

    public void initRecyclerView(RecyclerView myAttendanceRecyclerView, int Position){
        // Resets the shared listMain and installs a new layout manager on the given page's list;
        // the list gets no adapter until the response arrives.
        listMain = new ArrayList<AttendanceModel>();
        //Creating layout manager for recycler view
        myAttendanceLayoutManager = new LinearLayoutManager(context);
        myAttendanceRecyclerView.setLayoutManager(myAttendanceLayoutManager);
    }

    public void getAttendanceData(int selectedMonth) {
        JSONObject jsonObject = new JSONObject();
        // Read synchronously, before any later instantiateItem call replaces the fields, so the
        // response lands on the page that asked.
        final RecyclerView pageRecyclerView = myAttendanceRecyclerView;
        final TextView pageText = text;
        try {
            // The year always comes from the device clock at request time, while month is the page
            // index plus one: position 0 asks for month 1, position 11 for month 12.
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = selectedMonth+1;
            jsonObject.put("action","my_attendance_month");
            jsonObject.put("user_id", User.getCurrentUser(context).getUserId());
            jsonObject.put("month",month);
            jsonObject.put("year",year);
            Log.i("mmmmm",jsonObject +" is the request");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,"https://api.example/crm_buying/resources/services/attendance_api.php"
                    , jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    // These locals sit outside the loop, but each branch below reassigns date,
                    // day, leave, both clock times, hours and attendance on every pass. No value
                    // of those carries over from the previous day.
                    String date="",day="",clock_in="",clock_out="",work_hours="",cal_date="",leave="",attendance="";
                    JSONObject leaveJsonObject,attendanceJsonObject;
                    try {
                        String response_code = response.getString("response_code");
                        Log.i("mmmmm",response +" is the response");
                        // Only a "200" response_code builds rows. Any other code leaves the page's
                        // list without an adapter and never makes the empty-state text visible,
                        // with no message.
                        if (response_code.equalsIgnoreCase("200")) {

                            JSONArray jsonArray = response.getJSONArray("data");
                            listMain = new ArrayList<AttendanceModel>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AttendanceModel attendanceModel = new AttendanceModel();
                                JSONObject dayJsonObject = jsonArray.getJSONObject(i);
                                date = dayJsonObject.getString("calender_date");
                                day = dayJsonObject.getString("day");
                                // "leave" may arrive as a plain string or as an object whose
                                // leave_type is used; any other JSON type counts as no leave.
                                if (dayJsonObject.get("leave") instanceof String) {
                                    leave = dayJsonObject.getString("leave");
                                } else if (dayJsonObject.get("leave") instanceof JSONObject) {
                                    leaveJsonObject = dayJsonObject.getJSONObject("leave");
                                    leave = leaveJsonObject.getString("leave_type");
                                } else {
                                    leave = "";
                                }

                                // "attendance" works the same way. A string is kept as the
                                // attendance code with blank times, an object supplies clock times
                                // and working hours with an empty code, and anything else blanks
                                // all four.
                                if (dayJsonObject.get("attendance") instanceof String) {
                                    clock_in = "";
                                    clock_out = "";
                                    attendance = dayJsonObject.getString("attendance");
                                    work_hours = "";
                                } else if (dayJsonObject.get("attendance") instanceof JSONObject) {
                                    attendanceJsonObject = dayJsonObject.getJSONObject("attendance");
                                    clock_out = attendanceJsonObject.getString("clock_out");
                                    clock_in = attendanceJsonObject.getString("clock_in");
                                    work_hours = attendanceJsonObject.getString("working_hours");
                                    cal_date = attendanceJsonObject.getString("cal_date");
                                    attendance = "";
                                } else {
                                    clock_in = "";
                                    clock_out = "";
                                    attendance = "";
                                    work_hours = "";
                                }

                                attendanceModel.setClockIn(CommonMethods.getText(clock_in));
                                attendanceModel.setClockOut(CommonMethods.getText(clock_out));
                                attendanceModel.setDate(CommonMethods.getText(date));
                                attendanceModel.setWork_hours(CommonMethods.getText(work_hours));

                                // Example: leave "0" with attendance "0" gives ABSENT, and leave
                                // "SUNDAY" gives SUNDAY whatever the attendance. Leave "0" with an
                                // attendance object has attendance "" and so gives PRESENT, as
                                // does every other combination.
                                if(leave.equalsIgnoreCase("0") && attendance.equalsIgnoreCase("0"))
                                {
                                    attendanceModel.setStatus(CommonMethods.getText("ABSENT"));
                                }
                                else if(leave.equalsIgnoreCase("SUNDAY"))
                                {
                                    attendanceModel.setStatus(CommonMethods.getText("SUNDAY"));
                                }
                                else {
                                    attendanceModel.setStatus(CommonMethods.getText("PRESENT"));
                                }

                                listMain.add(attendanceModel);
                            }
                            myAttendanceRecyclerAdapter = new MyAttendanceRecyclerAdapter(context, listMain);
                            // A new adapter on each response replaces whatever the page held.
                            pageRecyclerView.setAdapter(myAttendanceRecyclerAdapter);
                            // The empty-state text is only ever made visible here; a freshly
                            // inflated page starts from the layout's own setting.
                            if (listMain.size()==0)
                            {
                                pageText.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("mmmmm", error + " is the error");
                    // Network and server errors are shown to the user as a short toast of the
                    // error's text, and the page's list stays without an adapter.
                    Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                }

            });

            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
