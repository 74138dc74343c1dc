/*
 * Shows one month of the current year as a seven-column calendar grid of the signed-in user's
 * tasks, leaves and blank cells, fetched from a task web service. The 1-based currentMonth field
 * is the shared state: onCreate sets it to today's month and loads it, the arrow buttons step it
 * between 1 and 12 and reload, and returning from the add-task screen reloads it.
 * fetchCalenderTask posts the month and year, and its response listener turns the reply's day list
 * into MonthModel cells, padding first and then one per day, which a new MonthAdapter displays. A
 * progress dialog is shown before most loads and hidden when a reply for the shown month arrives
 * or the request fails.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.MonthAdapter;
import com.velmetor.enterobuyingsales.Model.MonthModel;
import com.velmetor.enterobuyingsales.Model.TaskModelMain;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.ItemoffSetDecoration;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthCalenderTask extends AppCompatActivity {
    Toolbar toolbar;

    TextView tvMonth;
    ImageView leftClick,rightClick,backBtn;
    /**
     * Month on screen, 1-based (1 = January), so it indexes monthsArrayList directly and is sent
     * as the month parameter; the arrow handlers keep it between 1 and 12.
     */
    int currentMonth=1;
    /**
     * Current calendar year as text, set once in onCreate; the arrows never change it, so
     * navigation stays within this year.
     */
    private String year;
    /**
     * Index 0 is a placeholder so that entries 1 to 12 line up with the 1-based currentMonth.
     */
    String []monthsArrayList={"Month","January","February","March","April","May", "June", "July",
            "August", "September", "October", "November", "December"};
    /**
     * Month number to name, filled in onCreate only for January up to the current month; used once
     * to pick the starting label.
     */
    Map<Integer,String> monthsHashMap=new HashMap<>();
    /**
     * Most recently created progress dialog; each showProgressBar call replaces the reference, so
     * hideProgressBar reaches only the latest one.
     */
    private Dialog mAlertDialog;
  FloatingActionButton addBtn;
    RecyclerView monthCalender;
    /**
     * Grid cells for the month on screen; replaced with a new list on each handled reply, and
     * putBlankData appends to it, so it must exist before padding is added.
     */
    ArrayList<MonthModel>arrayList;
    /**
     * Sets up views and listeners, derives the current month and year, and starts the first load.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_calender_task);
        backBtn=findViewById(R.id.backBtn);
        addBtn=findViewById(R.id.addBtn);
        addBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(MonthCalenderTask.this,AddNewTask.class);
                // Request code 7 is matched in onActivityResult, which reloads the shown month
                // when this screen returns.
                startActivityForResult(intent,7);

            }
        });
backBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});
        toolbar=findViewById(R.id.toolbar);
        Calendar calendar = Calendar.getInstance();
       year=String.valueOf( calendar.get(Calendar.YEAR));
currentMonth=Calendar.getInstance().get(Calendar.MONTH);
// Calendar.MONTH counts from 0, so one is added: in March the call gives 2 and currentMonth
// becomes 3.
currentMonth=currentMonth+1;
        Log.e("monthValue",currentMonth+"current");

        Log.e("monthValue",currentMonth+"monthOfYear");
        // Only months up to today are added, e.g. in March keys 1, 2 and 3; the label lookup below
        // needs the current month, which this loop always includes.
        for(int i=1;i<=currentMonth;i++){
            monthsHashMap.put(i,getMonth(i));
        }
        tvMonth=findViewById(R.id.tvMonth);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        leftClick=findViewById(R.id.leftClick);
        rightClick=findViewById(R.id.rightClick);
        monthCalender=findViewById(R.id.monthCalender);
        // Seven columns, one per weekday; the padding cells from inputBlankData rely on this width
        // to line the first date up under its weekday.
        monthCalender.setLayoutManager(new GridLayoutManager(this,7));
        monthCalender.addItemDecoration(new ItemoffSetDecoration(0,7));
        // Sets the initial label by scanning for the entry keyed by currentMonth; with March shown
        // it finds key 3 and writes "March".
        for (Map.Entry<Integer,String> entry: monthsHashMap.entrySet()) {
            if(entry.getKey().equals(currentMonth)){
                String month=entry.getValue();
                tvMonth.setText(month);
                Log.e("Month_Check_Set",""+month);
            }

        }
        leftClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline taps only show a toast and leave the month unchanged.
                if(CommonMethods.isInternetOn(MonthCalenderTask.this)){
                    // No step below January and no change of year, so the left arrow does nothing
                    // while January is shown.
                    if(currentMonth>1){
                        showProgressBar();
                        // currentMonth changes before the request is sent, so the check in
                        // onResponse accepts this request's reply and drops any still pending for
                        // the previous month.
                        currentMonth = currentMonth-1;

                        fetchCalenderTask(String.valueOf(currentMonth),year);
                        tvMonth.setText(monthsArrayList[currentMonth]);

                    }

                }else{
                    Toast.makeText(MonthCalenderTask.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });

        rightClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonMethods.isInternetOn(MonthCalenderTask.this)){
                    // Mirrors the left arrow: December is the last reachable month.
                    if(currentMonth<12){
                        showProgressBar();
                        currentMonth = currentMonth+1;
                        fetchCalenderTask(String.valueOf(currentMonth),year);
                        tvMonth.setText(monthsArrayList[currentMonth]);
                    }

                }else{
                    Toast.makeText(MonthCalenderTask.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Initial load of today's month; when offline the grid stays empty until a later load.
        if(CommonMethods.isInternetOn(this)){
            showProgressBar();
            fetchCalenderTask(String.valueOf(currentMonth),year);
        }else{
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


    }


    public void showProgressBar() {
        // A new dialog is built on every call; it is cancelable, so the user can dismiss it with
        // back before the reply arrives.
        mAlertDialog = new Dialog(this);
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
    }
    public void hideProgressBar() {
        // Does nothing when no dialog exists yet or the latest one is already gone, so every error
        // path can call it unconditionally.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 7) {
            // Reloads for any result code, including a cancelled add screen, and without showing
            // the progress dialog.
            fetchCalenderTask(String.valueOf(currentMonth),year);
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_new_task, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();

        return super.onOptionsItemSelected(item);
    }
    /**
     * Classifies a key's value: "Object" when it is a JSON object, "String" for any other present
     * value such as a string, number or array (optJSONObject returns null for those), and "" when
     * the key is missing. The parser reads leave and task as text only for "String".
     */
    public String typeCheck(JSONObject jsonObj, String key) {
        String type = "";
        if (jsonObj.has(key)) {

            JSONObject json_data = jsonObj.optJSONObject(key);
            if (json_data != null) {
                type = "Object";
            } else {
                type = "String";
            }
        }
        return type;
    }
    /**
     * Maps the first day's weekday name, ignoring case, to the number of empty cells before it in
     * a Monday-first week: Monday 0, Wednesday 2, Sunday 6. An unknown name adds no padding.
     */
    public void inputBlankData(String day){
        if(day.equalsIgnoreCase("Monday")){
            putBlankData(0);
        }else if(day.equalsIgnoreCase("Tuesday")){
            putBlankData(1);
        }else if(day.equalsIgnoreCase("Wednesday")){
            putBlankData(2);
        }else if(day.equalsIgnoreCase("Thursday")){
            putBlankData(3);
        }else if(day.equalsIgnoreCase("Friday")){
            putBlankData(4);
        }else if(day.equalsIgnoreCase("Saturday")){
            putBlankData(5);
        }else if(day.equalsIgnoreCase("Sunday")){
            putBlankData(6);
        }




    }
    /**
     * Appends position placeholder cells with empty date and day and main type "2"; zero adds
     * nothing. arrayList must already exist, which fetchCalenderTask ensures by creating it before
     * the first day is handled.
     */
    public void putBlankData(int position){
        for(int i=0;i<position;i++){
            MonthModel model=new MonthModel();
            model.setDate("");
            model.setDay("");
            model.setItemTypeMain("2");
            arrayList.add(model);

        }

    }

    /**
     * Builds the JSON body (action, user id, year, month), posts it, and on a reply for the
     * still-shown month rebuilds arrayList and installs a fresh MonthAdapter. month is 1-based
     * text such as "3".
     */
    private void fetchCalenderTask(String month,String year) {

        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "display_task_calendar");
            jsonObject.put("user_id", User.getCurrentUser(this).getUserId());
            jsonObject.put("year", year);
            jsonObject.put("month", month);

            Log.i("FetchCalender", jsonObject + " is the error");

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/task_api.php",
                    jsonObject,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(final JSONObject response) {
                            // A reply for a month no longer shown is dropped.
                            if (!month.equals(String.valueOf(currentMonth))) {
                                // For example, a request sent with "3" whose reply arrives after
                                // the user moved to April (currentMonth 4) returns here without
                                // touching the grid.
                                return;
                            }
                            try {
                                // Hidden before parsing, so the dialog is gone even when parsing
                                // later fails.
                                hideProgressBar();
                              Log.i("FetchCalender", response + " is the error");

                                JSONArray jsonArray = response.getJSONArray("data");
                                // A new list per reply, so cells from the previous month are never
                                // mixed in.
                                arrayList = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {

                                        MonthModel model = new MonthModel();
                                        JSONObject jsonObj = jsonArray.getJSONObject(i);
                                        String date=jsonObj.getString("calender_date");
                                        model.setDate(date);

                                    String day = jsonObj.getString("day");
                                        String leave="";
                                        String task="";
                                    // Padding is decided once, from the first entry only: if it is
                                    // a Thursday, three blank cells go in before it.
                                    if(i==0){
                                        inputBlankData(day);

                                    }
                                    model.setDay(day);
                                        // leave and task stay "" when missing or when they hold
                                        // objects; only plain values such as "0" are read as text.
                                        if (typeCheck(jsonObj, "leave").equalsIgnoreCase("String")) {

                                             leave=jsonObj.getString("leave");
                                        }
                                        if (typeCheck(jsonObj, "task").equalsIgnoreCase("String")) {
                                            task=jsonObj.getString("task");
                                        }
                                        // Sundays are added as plain cells before leave or task
                                        // are looked at, so a Sunday never shows either.
                                        if(day.equalsIgnoreCase("SUNDAY")){
                                            model.setItemTypeMain("2");
                                            arrayList.add(model);
                                        }else if(day.equalsIgnoreCase("Sunday")){

                                        }else if(leave.equalsIgnoreCase("0")){
                                            // No leave and task "0" means an empty working day of
                                            // type "2"; setting the type after adding still
                                            // affects the listed cell because the list holds the
                                            // same object.
                                            if(task.equalsIgnoreCase("0")){
                                                arrayList.add(model);
                                                model.setItemTypeMain("2");
                                            }else{
                                                // Any other task value, including "" for an object
                                                // or a missing key, is read as an object holding a
                                                // "task" array; a missing key or a plain non-"0"
                                                // value makes getJSONObject throw, the inner catch
                                                // shows a toast, and that day is left out while the
                                                // rest of the month still loads.
                                                JSONArray taskArray=null;
                                                ArrayList<TaskModelMain>taskModelArray=null;
                                                try{
                                                    JSONObject jsonTask = jsonObj.getJSONObject("task");
                                                     taskArray = jsonTask.getJSONArray("task");
                                                    taskModelArray=new ArrayList<>();
                                                    for(int j=0;j<taskArray.length();j++) {
                                                        JSONObject taskObj = taskArray.getJSONObject(j);
                                                        TaskModelMain mainTaskModel=new TaskModelMain();
                                                        mainTaskModel.setTaskDate(date);
                                                        String task_id="";
                                                        String route_id="";
                                                        String routeName="";
                                                        String name="";
                                                        String address="";
                                                        if (taskObj.has("task_id")) {
                                                             task_id=taskObj.getString("task_id");
                                                        }
                                                        if (taskObj.has("route_id")) {
                                                             route_id=taskObj.getString("route_id");
                                                        }
                                                        if (taskObj.has("name")) {
                                                             name=taskObj.getString("name");
                                                        }
                                                        if (taskObj.has("route_name")) {
                                                            routeName=taskObj.getString("route_name");
                                                        }
                                                        if (taskObj.has("address")) {
                                                            address=taskObj.getString("address");

                                                        }
                                                        // Unlike the optional fields above, created_date and
                                                        // assigned_to are required: a missing one throws
                                                        // into the inner catch and drops the whole day. The
                                                        // day's created_date ends up as the last task's
                                                        // value.
                                                        String created_date=taskObj.getString("created_date");
                                                        String assigned_to=taskObj.getString("assigned_to");
                                                        model.setCreated_date(created_date);
                                                        // A day with at least one task becomes type "1";
                                                        // with an empty task array it is still added, but
                                                        // this line never runs, so no main type is set here.
                                                        model.setItemTypeMain("1");
                                                        // A real route id is non-empty and not "0" or "null"
                                                        // in any case; such entries become route items of
                                                        // type "1" carrying only the route id and name,
                                                        // while everything else becomes a single task of
                                                        // type "2" with its own details.
                                                        if(route_id!=null&&!route_id.equalsIgnoreCase("")&&!route_id.equalsIgnoreCase("0")&&!route_id.equalsIgnoreCase("null")) {
                                                            mainTaskModel.setRouteId(route_id);
                                                            mainTaskModel.setRouteName(routeName);
                                                            mainTaskModel.setAssigned_to("");
                                                            mainTaskModel.setTaskAddress("");
                                                            mainTaskModel.setTaskName("");
                                                            mainTaskModel.setTaskId("");
                                                            mainTaskModel.setCreatedAt("");
                                                            mainTaskModel.setItemType("1");
                                                        }else{
                                                            mainTaskModel.setRouteId("");
                                                            mainTaskModel.setRouteName("");
                                                            mainTaskModel.setAssigned_to(assigned_to);
                                                            mainTaskModel.setTaskName(name);
                                                            mainTaskModel.setTaskId(task_id);
                                                            mainTaskModel.setTaskAddress(address);
                                                            mainTaskModel.setCreatedAt(created_date);
                                                            mainTaskModel.setItemType("2");
                                                        }

                                                        taskModelArray.add(mainTaskModel);
                                                    }
                                                    model.setTaskListMain(taskModelArray);
                                                    arrayList.add(model);
                                                }catch (Exception e){

                                                    hideProgressBar();
                                                    Log.i("FetchCalender", e.getMessage() + " is the error");

                                                    Toast.makeText(MonthCalenderTask.this,e+"",Toast.LENGTH_SHORT).show();
                                                }


                                            }
                                        }else{
                                            // Reached when leave is not "0", including "" when it
                                            // is an object or missing. getJSONObject then needs an
                                            // object; for a missing key or a plain value it throws
                                            // into the outer catch, which stops the whole reply,
                                            // so no adapter is set for that month.
                                            if(!leave.equalsIgnoreCase("0")){
                                                JSONObject jsonLeave = jsonObj.getJSONObject("leave");
                                                String leaveType = jsonLeave.getString("leave_type");
                                                model.setLeaveType(leaveType);
                                                model.setItemTypeMain("2");
                                                arrayList.add(model);
                                            }

                                        }

                                    }




                                // A new adapter per reply replaces the old grid; it is reached
                                // only if every day either parsed or was skipped by the inner
                                // catch.
                                MonthAdapter adapter=new MonthAdapter(MonthCalenderTask.this,arrayList);
                                monthCalender.setAdapter(adapter);
                            } catch (Exception e) {
                                // Any JSON error outside the task block ends here, e.g. a missing
                                // "data" array, "day" or "calender_date".
                                hideProgressBar();
                                Log.i("FetchCalender",e.getMessage()+" is the error");

                                Toast.makeText(MonthCalenderTask.this,e+"",Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures and timeouts arrive here once the retry policy gives up;
                    // the month label already shows the new month while the grid keeps the old
                    // cells.
                    hideProgressBar();
                    Log.i("FetchCalender",error.getMessage()+" is the error");
                    Toast.makeText(MonthCalenderTask.this,error+"",Toast.LENGTH_SHORT).show();
                }
            });
            //Adding request to request queue
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(12500, 1, 1.0f));
            // Queued on the app-wide Volley queue; the policy set above gives the first attempt a
            // 12.5 second timeout and allows one retry.
            VolleySingleton.getInstance(this).addToRequestQueue(jsonObjReq);
        } catch (JSONException e) {
            // Only building the request body can fail here; the dialog shown by the caller is
            // hidden so it does not stay up.
            hideProgressBar();
            Log.i("FetchCalender",e.getMessage()+" is the error");
            e.printStackTrace();
        }
    }

    /**
     * Month number 1 to 12 to English name; anything else gives "". Only onCreate uses it, to fill
     * monthsHashMap.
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
        }
        return "";
    }
}
