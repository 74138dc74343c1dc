/*
 * Shows one month's travel and daily allowance sheet for the signed-in user, lets the user save
 * the rows and then apply the saved claim. On create it fills a spinner with the months of the
 * sheet year before the current one and loads the previous month. Picking a month reloads the
 * sheet through fetch_TA_DA_Claim, which posts to the reimbursement service and turns each day of
 * the reply into a TADA_Model row for TADA_Adapter. The save button posts every loaded row as a
 * positional array. The claim button applies the saved claim for the chosen month and year and
 * closes the screen on success. All three requests go to one endpoint, are told apart by their
 * "action" field, and deliver their replies later through Volley listeners, which share the screen
 * state kept in the fields.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.TADA_Adapter;
import com.velmetor.enterobuyingsales.Model.TADA_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fields. Each successful fetch rebuilds list, claimStatus and totalAmount,
 * and the save button reads list. Saving before any successful fetch therefore meets a null list
 * and ends in the generic error toast.
 */
public class ClaimTADA_Activity extends BaseActivity {
    RecyclerView tadaRecyclerView;
    /**
     * Month names shown in the spinner, most recent first. A position in this list is mapped back
     * to a month number through getMonthInt.
     */
    ArrayList<String> monthsMain = new ArrayList<>();
    Spinner monthSpin;
    LinearLayout claimMain;
    LinearLayout saveClaim;
    RelativeLayout parentLay;
    TextView saveTada;
    LinearLayout goBack;
    TADA_Adapter tada_adapter;
    /**
     * Rows of the sheet last loaded. A new list replaces it on each successful fetch, and it is
     * handed to the adapter and read when saving.
     */
    ArrayList<TADA_Model> list;
    /**
     * Read from Calendar.MONTH, which is zero-based, so taken as a one-based month number it names
     * the previous month. In January it is set to 12, meaning December of the year before.
     */
    int monthCurrent;
    /**
     * Year sent with the fetch and apply requests. It is one less than the calendar year while
     * monthCurrent stands for December.
     */
    int sheetYear;
    /**
     * One-based month number as a string, set when the spinner reports a selection and sent by the
     * apply request. It stays empty until then.
     */
    String monthSelected = "";
    TextView total;
    /**
     * claim_status of the last day in the latest reply that carried a TA/DA object. It is passed
     * to the adapter together with the rows.
     */
    String claimStatus = "";
    /**
     * Running sum of the day totals while a reply is parsed. It is reset to 0 before parsing and
     * again after it is shown.
     */
    int totalAmount = 0;
    Dialog mAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_claim_tada_);
        tadaRecyclerView = findViewById(R.id.tadaRecyclerView);
        parentLay = findViewById(R.id.parentLay);
        goBack = findViewById(R.id.goBack);
        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(ClaimTADA_Activity.this, LinearLayoutManager.VERTICAL, false);
        tadaRecyclerView.setLayoutManager(linearLayoutManager);
        monthSpin = findViewById(R.id.monthSpin);
        claimMain = findViewById(R.id.claimMain);
        saveClaim = findViewById(R.id.saveClaim);
        saveTada = findViewById(R.id.saveTada);
        // Worked example: in March Calendar.MONTH gives 2, so "2" (February) is fetched first and
        // the spinner lists February, then January. In January the value becomes 12 and the year
        // drops by one, so the spinner lists December down to January of the previous year.
        monthCurrent = Calendar.getInstance().get(Calendar.MONTH);
        sheetYear = Calendar.getInstance().get(Calendar.YEAR);
        // In January the months to claim are those of the year before.
        if (monthCurrent == Calendar.JANUARY) {
            monthCurrent = 12;
            sheetYear--;
        }

        monthsMain = new ArrayList<>();

        // Walks downwards so the most recent month is the first entry. The month of monthCurrent's
        // own index is never listed, so only months before the current one can be claimed.
        for (int i = monthCurrent - 1; i >= 0; i--) {
            monthsMain.add(getMonth(i));
        }

        total =findViewById(R.id.total);

        // The spinner draws its closed state with a custom row layout and its open list with the
        // platform dropdown layout.
        ArrayAdapter<String> monthArrayAdapter = new ArrayAdapter<>(ClaimTADA_Activity.this, R.layout.text_view_spinner, monthsMain);
        monthArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        monthSpin.setAdapter(monthArrayAdapter);
        monthSpin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The progress bar is shown before the fetch. Each reply or error path of
                // fetch_TA_DA_Claim hides it again.
                showProgressBar();
                // The chosen name is turned back into its one-based number. For example "February"
                // gives "2", which becomes monthSelected and is sent to the fetch.
                String month = monthsMain.get(position);
                monthSelected = getMonthInt(month);
                fetch_TA_DA_Claim(monthSelected);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first load sends monthCurrent as is. Read one-based, that is the previous month, the
        // same month as the top spinner entry. Without a connection only a toast appears and no
        // sheet is loaded.
        if (CommonMethods.isInternetOn(ClaimTADA_Activity.this)) {
            fetch_TA_DA_Claim(String.valueOf(monthCurrent));
        }else {
            Toast.makeText(ClaimTADA_Activity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }


        saveClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject mainObj = new JSONObject();
                    mainObj.put("user_id", User.getCurrentUser(ClaimTADA_Activity.this).getUserId());
                    JSONArray outerArray = new JSONArray();
                    // Each row becomes an array of id, date, TA, DA and total. Position is the
                    // only label a value has in this payload, so changing the order changes its
                    // meaning. Placeholder days such as Sundays or leave carry id "0" and zero
                    // amounts.
                    for (int p = 0; p < list.size(); p++) {
                        JSONArray array = new JSONArray();
                        TADA_Model model = list.get(p);
                        array.put(model.getTa_da_Id());
                        array.put(model.getDate());
                        array.put(model.getTA());
                        array.put(model.getDA());
                        array.put(model.getTotal_Rs());
                        outerArray.put(array);
                    }
                    mainObj.put("data_array", outerArray);
                    mainObj.put("action", "save_ta_da_claim");
                    // The payload is built before the connection check. A failure while building
                    // it shows the generic error toast and sends nothing.
                    if (CommonMethods.isInternetOn(ClaimTADA_Activity.this)) {
                        showProgressBar();
                        saveTADA(mainObj);
                    } else {
                        Toast.makeText(ClaimTADA_Activity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(ClaimTADA_Activity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }
        });

        claimMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The claim targets monthSelected within sheetYear. In January every listed
                    // month therefore belongs to the previous year.
                    int year = sheetYear;


                    JSONObject mainObj = new JSONObject();
                    mainObj.put("user_id", User.getCurrentUser(ClaimTADA_Activity.this).getUserId());
                    mainObj.put("month", monthSelected);
                    mainObj.put("year", year);
                    mainObj.put("action", "apply_saved_claim");
                    if (CommonMethods.isInternetOn(ClaimTADA_Activity.this)) {
                        showProgressBar();
                        applyTADAClaim(mainObj);
                    } else {
                        Toast.makeText(ClaimTADA_Activity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Maps a zero-based Calendar month index to its English name. Any value outside 0 to 11 gives
     * an empty string.
     */
    public String getMonth(int monthInt) {
        String month = "";
        switch (monthInt) {
            case 0:
                month = "January";
                break;
            case 1:
                month = "February";
                break;
            case 2:
                month = "March";
                break;
            case 3:
                month = "April";
                break;
            case 4:
                month = "May";
                break;
            case 5:
                month = "June";
                break;
            case 6:
                month = "July";
                break;
            case 7:
                month = "August";
                break;
            case 8:
                month = "September";
                break;
            case 9:
                month = "October";
                break;
            case 10:
                month = "November";
                break;
            case 11:
                month = "December";
                break;
        }
        return month;
    }

    /**
     * Inverse of getMonth, shifted to one-based numbering: getMonth(4) is "May" and "May" gives
     * "5". An unknown name gives an empty string.
     */
    public String getMonthInt(String month) {
        String monthJSon = "";
        switch (month) {
            case "January":
                monthJSon = "1";
                break;
            case "February":
                monthJSon = "2";
                break;
            case "March":
                monthJSon = "3";
                break;
            case "April":
                monthJSon = "4";
                break;
            case "May":
                monthJSon = "5";
                break;
            case "June":
                monthJSon = "6";
                break;
            case "July":
                monthJSon = "7";
                break;
            case "August":
                monthJSon = "8";
                break;
            case "September":
                monthJSon = "9";
                break;
            case "October":
                monthJSon = "10";
                break;
            case "November":
                monthJSon = "11";
                break;
            case "December":
                monthJSon = "12";
                break;

        }
        return monthJSon;
    }

    /**
     * Posts get_ta_da_claims for the given one-based month and sheetYear. On a "200" reply it
     * classifies each day into one row, sums the totals, installs a new adapter and shows the
     * total. Any other response code only hides the progress bar, leaving the previous sheet and
     * total on screen.
     */
    public void fetch_TA_DA_Claim(String month) {
        final JSONObject jsonObject = new JSONObject();
        try {

            int year = sheetYear;

            jsonObject.put("action", "get_ta_da_claims");
            jsonObject.put("user_id", User.getCurrentUser(ClaimTADA_Activity.this).getUserId());
            jsonObject.put("month", month);
            jsonObject.put("year", year);
            Log.i("jjjjjDoc", jsonObject + " is the error");
            String VCURL = "https://sales.example/crm_buying/resources/services/reimbursement_api.php";
            JsonObjectRequest CRequest = new JsonObjectRequest(Request.Method.POST, VCURL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        hideProgressBar();
                        Log.i("jjjjjDoc", response + " is the error");
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            JSONArray data = response.getJSONArray("data");
                            // A fresh list is made, so the adapter still on screen keeps its old
                            // list until it is replaced below.
                            list = new ArrayList<>();
                            claimStatus = "";
                            totalAmount = 0;
                            for (int i = 0; i < data.length(); i++) {
                                TADA_Model model = new TADA_Model();
                                JSONObject dayObj = data.getJSONObject(i);
                                String date = dayObj.getString("calender_date");
                                // Serial numbers count every day in the reply, starting from 1.
                                // Days that end up without a row still use up a number.
                                model.setSerialNumber("" + (i + 1));
                                String day = dayObj.getString("day");
                                // leave may arrive as a plain value, which is used as text, or as
                                // an object whose leave_type is used. typeCheck reports numbers as
                                // "String", so the last branch is reached only when the key is
                                // missing. There getInt throws and the outer catch ends the whole
                                // parse.
                                String leaveText = typeCheck(dayObj, "leave");
                                String leave = "";
                                if (leaveText.equalsIgnoreCase("String")) {
                                    leave = dayObj.getString("leave");
                                } else if (leaveText.equalsIgnoreCase("Object")) {
                                    JSONObject leaveObj = dayObj.getJSONObject("leave");
                                    leave = leaveObj.getString("leave_type");
                                } else {
                                    leave = String.valueOf(dayObj.getInt("leave"));
                                }
                                // For attendance, a plain value is used as read, a nested object
                                // becomes "" so the day reaches the worked-day branch where the
                                // object is read, and a missing key throws.
                                String attendanceText = typeCheck(dayObj, "attendance");
                                String attendance = "";
                                if (attendanceText.equalsIgnoreCase("String")) {
                                    attendance = dayObj.getString("attendance");
                                } else if (attendanceText.equalsIgnoreCase("Object")) {
                                    attendance = "";
                                } else {
                                    attendance = String.valueOf(dayObj.getInt("attendance"));
                                }
                                // Each day is tried in this order: Sunday, leave code, absent,
                                // worked day. Placeholder rows repeat one label in every text
                                // column and carry id "0" and zero amounts, so they add nothing to
                                // the total and save as zeros.
                                if (day.equalsIgnoreCase("SUNDAY")) {
                                    model.setDate(date);
                                    model.setCheckinTime("SUNDAY");
                                    model.setCheckoutTime("SUNDAY");
                                    model.setDistanceTraveled("SUNDAY");
                                    model.setType("SUNDAY");
                                    model.setTa_da_Id("0");
                                    model.setTA("0");
                                    model.setDA("0");
                                    model.setTotal_Rs("0");
                                    model.setRoutesCovered("SUNDAY");
                                    model.setNoCustomersVisit("SUNDAY");
                                    list.add(model);
                                } else if (day.equalsIgnoreCase("Sunday") || !leave.equalsIgnoreCase("0")) {

                                    if (leave.equalsIgnoreCase("2")) {
                                        model.setDate(date);
                                        model.setCheckinTime("SICK LEAVE");
                                        model.setCheckoutTime("SICK LEAVE");
                                        model.setDistanceTraveled("SICK LEAVE");
                                        model.setType("SICK LEAVE");
                                        model.setTa_da_Id("0");
                                        model.setTA("0");
                                        model.setDA("0");
                                        model.setTotal_Rs("0");
                                        model.setRoutesCovered("SICK LEAVE");
                                        model.setNoCustomersVisit("SICK LEAVE");
                                        list.add(model);
                                    } else if (leave.equalsIgnoreCase("3")) {
                                        model.setDate(date);
                                        model.setCheckinTime("PUBLIC HOLIDAY");
                                        model.setCheckoutTime("PUBLIC HOLIDAY");
                                        model.setDistanceTraveled("PUBLIC HOLIDAY");
                                        model.setType("PUBLIC HOLIDAY");
                                        model.setTa_da_Id("0");
                                        model.setTA("0");
                                        model.setDA("0");
                                        model.setTotal_Rs("0");
                                        model.setRoutesCovered("PUBLIC HOLIDAY");
                                        model.setNoCustomersVisit("PUBLIC HOLIDAY");
                                        list.add(model);
                                    } else if (leave.equalsIgnoreCase("4")) {
                                        model.setDate(date);
                                        model.setCheckinTime("CASUAL LEAVE");
                                        model.setCheckoutTime("CASUAL LEAVE");
                                        model.setDistanceTraveled("CASUAL LEAVE");
                                        model.setType("CASUAL LEAVE");
                                        model.setTa_da_Id("0");
                                        model.setTA("0");
                                        model.setDA("0");
                                        model.setTotal_Rs("0");
                                        model.setRoutesCovered("CASUAL LEAVE");
                                        model.setNoCustomersVisit("CASUAL LEAVE");
                                        list.add(model);
                                    }
                                } else if (leave.equalsIgnoreCase("0")) {
                                    // Reached only when leave is "0". An attendance value of "0"
                                    // marks the day absent.
                                    if (attendance.equalsIgnoreCase("0")) {
                                        model.setDate(date);
                                        model.setCheckinTime("ABSENT");
                                        model.setCheckoutTime("ABSENT");
                                        model.setDistanceTraveled("ABSENT");
                                        model.setType("ABSENT");
                                        model.setTa_da_Id("0");
                                        model.setTA("0");
                                        model.setDA("0");
                                        model.setTotal_Rs("0");
                                        model.setRoutesCovered("ABSENT");
                                        model.setNoCustomersVisit("ABSENT");
                                        list.add(model);
                                    } else {
                                        // On a worked day, ta_da and routes are each either a
                                        // plain value, treated as zero amounts or blank routes, or
                                        // an object whose fields are copied. A missing ta_da or
                                        // routes key makes getJSONObject throw, which ends the
                                        // parse in the outer catch.
                                        String taDaText = typeCheck(dayObj, "ta_da");
                                        String routesText = typeCheck(dayObj, "routes");

                                        if (taDaText.equalsIgnoreCase("String")) {
                                            model.setTa_da_Id("0");
                                            model.setTA("0");
                                            model.setDA("0");
                                            model.setTotal_Rs("0");
                                        } else {
                                            JSONObject taDaObj = dayObj.getJSONObject("ta_da");
                                            String taDaId = taDaObj.getString("id");
                                            String tA = taDaObj.getString("TA");
                                            String dA = taDaObj.getString("DA");
                                            String totalRs = taDaObj.getString("total");
                                            claimStatus = taDaObj.getString("claim_status");
                                            model.setTa_da_Id(taDaId);
                                            model.setTA(tA);
                                            model.setDA(dA);
                                            model.setTotal_Rs(totalRs);
                                            // Totals must parse as whole numbers. "150" adds 150,
                                            // while "150.5" throws NumberFormatException, which
                                            // the outer catch turns into a toast with no adapter
                                            // or total shown.
                                            totalAmount = totalAmount + Integer.valueOf((totalRs));

                                        }
                                        if (routesText.equalsIgnoreCase("String")) {
                                            model.setRoutesCovered("");
                                            model.setNoCustomersVisit("");
                                        } else {
                                            JSONObject routesObj = dayObj.getJSONObject("routes");
                                            String leads = routesObj.getString("leads");
                                            String count = routesObj.getString("count");
                                            model.setRoutesCovered(leads);
                                            model.setNoCustomersVisit(count);
                                        }
                                        // The row is added only if attendance is an object holding
                                        // clock_in, clock_out, distance_traveled and type.
                                        // Otherwise the exception is logged and the day gets no
                                        // row.
                                        try {
                                            JSONObject attendanceObj = dayObj.getJSONObject("attendance");
                                            String clock_out = attendanceObj.getString("clock_out");
                                            String clock_in = attendanceObj.getString("clock_in");
                                            String distance_traveled = attendanceObj.getString("distance_traveled");
                                            String type = attendanceObj.getString("type");
                                            model.setDate(date);
                                            model.setCheckinTime(clock_in);
                                            model.setCheckoutTime(clock_out);
                                            model.setDistanceTraveled(distance_traveled);
                                            model.setType(type);
                                            list.add(model);
                                        } catch (Exception e) {
                                            Log.e("exceptiom", e.getMessage());
                                        }
                                    }

                                }
                            }

                            // The adapter gets the new list and claimStatus. Setting the view
                            // cache to the list size lets RecyclerView keep every row's view
                            // cached rather than rebinding recycled ones.
                            tada_adapter=new TADA_Adapter(ClaimTADA_Activity.this,list,claimStatus);
                            tadaRecyclerView.setAdapter(tada_adapter);
                            tadaRecyclerView.setItemViewCacheSize(list.size());
                            // The sum is shown first and then cleared, so it is 0 again when no
                            // parse is running.
                            total.setText("Total : "+totalAmount);
                            totalAmount=0;
                        }
                    } catch (Exception e) {
                        // Any parse failure hides the progress bar and shows the exception
                        // message, leaving the previously shown sheet and total in place.
                        hideProgressBar();
                        Toast.makeText(ClaimTADA_Activity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures show the Volley error text as a toast.
                    hideProgressBar();
                    Toast.makeText(ClaimTADA_Activity.this, "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            // The request joins the shared Volley queue and this method returns at once. The
            // listeners above run later, when the reply arrives.
            VolleySingleton.getInstance(ClaimTADA_Activity.this).addToRequestQueue(CRequest);

        } catch (JSONException e) {
            // Reached only if putting a field into the request object fails, so no request was
            // sent.
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Posts the save payload unchanged. A "200" code shows an indefinite confirmation snackbar,
     * and any other reply is shown raw in a snackbar. The screen stays open in both cases.
     */
    public void saveTADA(JSONObject jsonObject) {
        try {
            String VCURL = "https://sales.example/crm_buying/resources/services/reimbursement_api.php";
            JsonObjectRequest CRequest = new JsonObjectRequest(Request.Method.POST, VCURL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideProgressBar();
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            Snackbar.make(parentLay, "TA DA Saved Successfully !", Snackbar.LENGTH_INDEFINITE).show();
                        } else {
                            Snackbar.make(parentLay, response.toString(), Snackbar.LENGTH_INDEFINITE).show();
                        }
                    } catch (Exception e) {
                        Log.i("Doc", e.getMessage() + " is the error");
                        Toast.makeText(ClaimTADA_Activity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        hideProgressBar();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("Doc", error + " is the error");
                    Toast.makeText(ClaimTADA_Activity.this, "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(ClaimTADA_Activity.this).addToRequestQueue(CRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // "Object" for a nested JSON object, "String" for any other present value, "" when the key is missing.
    public String typeCheck(JSONObject json, String key) {
        String checkType = "";
        if (json.has(key)) {
            if (json.optJSONObject(key) != null) {
                checkType = "Object";
            } else if (json.optString(key) != null) {
                checkType = "String";
            }
        }
        return checkType;
    }

    /**
     * Posts apply_saved_claim for the chosen month and year. Every reply is shown in full as an
     * indefinite snackbar, and a "200" code also closes the screen.
     */
    public void applyTADAClaim(JSONObject jsonObject) {
        try {
            Log.i("Doc", jsonObject + " is the params");
            String VCURL = "https://sales.example/crm_buying/resources/services/reimbursement_api.php";
            JsonObjectRequest CRequest = new JsonObjectRequest(Request.Method.POST, VCURL, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideProgressBar();
                        Snackbar.make(parentLay, response.toString(), Snackbar.LENGTH_INDEFINITE).show();
                        // A refused apply keeps the sheet open with the reply shown.
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            finish();
                        }
                    } catch (Exception e) {
                        Log.i("Doc", e.getMessage() + " is the error");
                        Toast.makeText(ClaimTADA_Activity.this, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                        hideProgressBar();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("Doc", error + " is the error");
                    Toast.makeText(ClaimTADA_Activity.this, "" + error, Toast.LENGTH_SHORT).show();
                }
            });

            VolleySingleton.getInstance(ClaimTADA_Activity.this).addToRequestQueue(CRequest);
        } catch (Exception e) {
            // Reached only if building or queueing the request throws, so the progress bar is
            // cleared here instead of by a listener.
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Layout manager for the sheet list. It differs from LinearLayoutManager only in turning off
     * predictive item animations, so adapter changes run simple rather than predictive animations.
     */
    public class LinearLayoutManagerWrapper extends LinearLayoutManager {
        public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        @Override
        public boolean supportsPredictiveItemAnimations() {
            return false;
        }
    }
}
