/*
 * Keeps a local offline copy of the signed-in user's week of work. getAllData posts the user and
 * the current Monday-to-Sunday range to the offline endpoint and walks the returned data object
 * section by section. It hands each parsed row to a save method, which inserts it on its own
 * AsyncTask through MyDatabaseClient's shared DAO. deleteAllRefresh empties the six offline tables
 * first and only then calls getAllData, so a refresh replaces rows rather than appending them.
 * Clock-in state goes through putData to CheckInOut instead of the database, and the typeCheck
 * helpers classify JSON values so optional sections can be skipped without an exception.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.Utils.CheckInOut;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so every method is static. The only shared state is the database reached
 * through MyDatabaseClient.getInstance(context) and the stores behind SharedPreferencesHelper and
 * CheckInOut.
 */
public class OfflineUtil {


    /**
     * Returns the seven yyyy-MM-dd dates of the Monday-to-Sunday week containing today, with index
     * 0 the Monday and index 6 the Sunday. getAllData sends those two ends as the request range.
     */
    public static String[] getWeekDay() {

        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");

        String weekDay[] = new String[7];

        // DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7 and MONDAY is 2, so the shift is 2
        // minus today's value. On a Wednesday (4) it moves back two days to Monday, and on a
        // Saturday (7) back five. On a Sunday (1) the shift is +1, so the week returned is the one
        // starting the next day.
        calendar.add(Calendar.DAY_OF_MONTH, -calendar.get(Calendar.DAY_OF_WEEK) + Calendar.MONDAY);

        for (int i = 0; i < 7; i++) {

            // Formatting happens before advancing, so index 0 is the Monday itself and index 6 is
            // six days later.
            weekDay[i] = sdf1.format(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        return weekDay;
    }


    /**
     * Inserts one calendar row in the background and returns at once; onPostExecute does nothing,
     * so the caller is not told when the insert ends. getAllData calls this once per leave day and
     * once per task.
     */
    public static void saveTaskOffline(Context context, Task_Main_Model task_main_model) {
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(task_main_model);
                // Leave rows have no lead name, and Log rejects a null message.
                Log.e("InsertionTask -- Done", String.valueOf(task_main_model.getLeadName()));

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        // execute() without an executor argument runs on AsyncTask's shared serial executor, so
        // rows from one getAllData pass are inserted one after another in the order the save
        // methods were called.
        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * Clears every offline table in the background and, once that has finished, fetches and stores
     * a fresh copy through getAllData. The dialog is passed on so getAllData can dismiss it when
     * the fetch ends.
     */
    public static void deleteAllRefresh(Context context, final Dialog dialog) {
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {


                //clearing the offline tables
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteTable();

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteRoutes();

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteRemarks();

                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteDetails();
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteProduct();
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .deleteCatalog();

                Log.e("InsertionTask -- Done", "Delete Done");

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Starting the fetch here, on the main thread after doInBackground has returned,
                // keeps the deletes from running after the new rows are inserted. Started any
                // earlier, a refresh could wipe data it had just saved.
                getAllData(context, dialog);
            }
        }

        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * Follows the same pattern as saveTaskOffline: one background insert per call, with nothing
     * reported back, and the route name is logged after the insert.
     */
    public static void saveRouteOffline(Context context, Route_Model route_model) {
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(route_model);
                Log.e("InsertionTask -- Done", route_model.getRouteName());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * Background insert of one remark, which carries the task and lead ids it belongs to; it
     * follows the same fire-and-forget pattern as the other save methods.
     */
    public static void saveRemark(Context context, RemarkModel remarkModel) {
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(remarkModel);
                Log.e("InsertionTask -- Done", remarkModel.getRemark());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * Background insert of one product row; the brand is logged afterwards.
     */
    public static void saveProducts(Context context, ProductModel productModel) {
        class SaveProducts extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(productModel);
                Log.e("InsertionTask -- Done", productModel.getBrand());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        SaveProducts st = new SaveProducts();
        st.execute();
    }


    /**
     * Background insert of one catalogue entry. getAllData calls it for both the video and the pdf
     * lists, which share CatalogModel and differ only in the content type the server sends.
     */
    public static void saveCatalogs(Context context, CatalogModel catalogModel) {
        class SaveProducts extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(catalogModel);
                Log.e("InsertionTask -- Done", catalogModel.getED_CODE());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        SaveProducts st = new SaveProducts();
        st.execute();
    }


    /**
     * Background insert of the full profile of one lead, built field by field from a lead_details
     * entry.
     */
    public static void saveTaskDetail(Context context, TaskLeadDetailsModel taskLeadDetailsModel) {
        class SaveTask extends AsyncTask<Void, Void, Void> {

            @Override
            protected Void doInBackground(Void... voids) {


                //adding to database
                MyDatabaseClient.getInstance(context).getAppDatabase()
                        .genericDao()
                        .insert(taskLeadDetailsModel);
                Log.e("InsertionTask -- Done", taskLeadDetailsModel.getEtLeadName());

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);


            }
        }

        SaveTask st = new SaveTask();
        st.execute();
    }


    /**
     * Builds today's date, time or both from the device clock according to type, matched without
     * regard to case. Any other value returns an empty string, and a null type throws a
     * NullPointerException at the first comparison. Fields are joined without zero padding, unlike
     * getWeekDay's yyyy-MM-dd.
     */
    public static String getTime(String type) {

        String value = "";

        Calendar calendar = Calendar.getInstance();

        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0 for January, hence the +1 below.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (type.equalsIgnoreCase("Date")) {
            // For the fifth day of the third month this gives the year followed by -3-5, not
            // -03-05.
            value = year + "-" + (month + 1) + "-" + day;
        } else if (type.equalsIgnoreCase("Time")) {
            // At 09:05:07 this gives 9:5:7.
            value = hourOfDay + ":" + minute + ":" + second;
        } else if (type.equalsIgnoreCase("Both")) {
            // Both joins the date form and the time form with one space.
            value = year + "-" + (month + 1) + "-" + day + " " + hourOfDay + ":" + minute + ":" + second;
        }

        return value;
    }


    /**
     * Classifies the value under keyName. A JSONArray gives Array; any other present value,
     * whether a number, string, object or JSON null, gives Integer; an absent key gives an empty
     * string. getAllData uses it so that a section sent as something other than a list, such as 0,
     * is skipped instead of read as an array.
     */
    public static String typeCheckMain(JSONObject values, String keyName) {
        String type = "";
        if (values.has(keyName)) {
            if (values.optJSONArray(keyName) != null) {
                type = "Array";
            } else {
                type = "Integer";
            }
        }
        return type;
    }


    /**
     * Posts the request for the current user's week and, when the response arrives, parses each
     * section of data and saves it offline; the method itself returns as soon as the request is
     * queued. Sections are read in a fixed order: calendar, lead_details, routes_list, remarks,
     * check_clockin, product_list, product_catalogue. An exception outside the inner try blocks
     * stops everything after it, while rows already handed to the save methods still go to the
     * database.
     */
    public static void getAllData(Context context, final Dialog dialog) {

        // Index 0 (Monday) and index 6 (Sunday) bound the range sent as start_date and end_date.
        final String[] weekDate = getWeekDay();

        final JSONObject params = new JSONObject();

        try {
            params.put("user_id", User.getCurrentUser(context).getUserId());
            params.put("start_date", weekDate[0]);
            params.put("end_date", weekDate[6]);
            params.put("user_role", User.getCurrentUser(context).getRole());
            // date is today in getTime's unpadded year-month-day form, while start_date and
            // end_date use the zero-padded yyyy-MM-dd form.
            params.put("date", getTime("Date"));
            // Only the first page, with an empty search text, is requested; no later page is
            // fetched here.
            params.put("page_number", 1);
            params.put("search_text", "");
            params.put("ed_code", User.getCurrentUser(context).getEntero_id());


            String allDataUrl = "https://sales.example/crm_buying/resources/services/app_offline_api.php";
            Log.e("AllData", allDataUrl);
            Log.i("AllData", params + " is the error");

            // Volley delivers onResponse and onErrorResponse on the main thread, which is why both
            // can show a Toast and dismiss the dialog directly.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                    Request.Method.POST,
                    allDataUrl,
                    params,

                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("AllData", response + " is the error");
                                // data must be an object. If it is missing, getJSONObject throws
                                // and the outer catch shows the error and dismisses the dialog
                                // without anything being saved.
                                JSONObject data = response.getJSONObject("data");

                                // Each calendar entry is one day carrying calender_date, day,
                                // leave and task; leave and task are each either a marker string
                                // such as 0 or an object with the details.
                                if (typeCheckMain(data, "calendar").equalsIgnoreCase("Array")) {
                                    JSONArray calendarArray = data.getJSONArray("calendar");
                                    for (int i = 0; i < calendarArray.length(); i++) {
                                        JSONObject calendarObject = calendarArray.getJSONObject(i);
                                        String date = calendarObject.getString("calender_date");
                                        String day = calendarObject.getString("day");

                                        String leaveChecker = "";
                                        // typeCheck reports String for any non-object value, so a
                                        // 0 marker is read as text. When leave is an object,
                                        // leaveChecker stays empty and, not being 0, sends the day
                                        // to the leave branch below.
                                        if (typeCheck(calendarObject, "leave").equalsIgnoreCase("String")) {
                                            leaveChecker = calendarObject.getString("leave");
                                        }

                                        String taskChecker = "";
                                        if (typeCheck(calendarObject, "task").equalsIgnoreCase("String")) {
                                            taskChecker = calendarObject.getString("task");
                                        }

                                        // Sundays are skipped entirely, so no leave or task row is
                                        // saved for them.
                                        if (!day.equalsIgnoreCase("Sunday")) {
                                            if (day.equalsIgnoreCase("Sunday") || !leaveChecker.equalsIgnoreCase("0")) {
                                                // Any leave value other than the string 0 is treated
                                                // as a leave day and must be an object holding
                                                // leave_type. Otherwise getJSONObject throws to the
                                                // outer catch, which ends the parse for all
                                                // remaining sections.
                                                if (!leaveChecker.equalsIgnoreCase("0")) {
                                                    String leaveInfo = calendarObject.getJSONObject("leave").getString("leave_type");

                                                    Task_Main_Model task_main_model = new Task_Main_Model();
                                                    task_main_model.setCalenderDate(date);
                                                    // Item type 3 marks a leave row. Task rows take
                                                    // their item type from task_status instead, so the
                                                    // two kinds share one table.
                                                    task_main_model.setItemTypeMain(3);
                                                    task_main_model.setTaskDay(day);
                                                    task_main_model.setLeaveType(leaveInfo);

                                                    saveTaskOffline(context, task_main_model);

                                                    Log.e("InsertionTask -- Leave", String.valueOf(task_main_model.getLeadName()));

                                                }
                                            } else {
                                                // A day with no leave reaches this branch, and any
                                                // task value except 0 is read as an object wrapping
                                                // a nested task array.
                                                if (!taskChecker.equalsIgnoreCase("0")) {
                                                    // This inner try keeps a bad task from aborting the
                                                    // whole parse. The failing day's remaining tasks are
                                                    // skipped, tasks already saved for that day stay,
                                                    // and the next calendar entry is still processed.
                                                    try {
                                                        JSONArray tasksArray = calendarObject.getJSONObject("task").getJSONArray("task");
                                                        for (int j = 0; j < tasksArray.length(); j++) {
                                                            JSONObject taskObject = tasksArray.getJSONObject(j);
                                                            String task_id = taskObject.getString("task_id");
                                                            String task_type = taskObject.getString("task_type");
                                                            String lead_id = taskObject.getString("lead_id");
                                                            String route_id = taskObject.getString("route_id");
                                                            String task_status = taskObject.getString("task_status");

                                                            String name = taskObject.getString("name");
                                                            String address = taskObject.getString("address");

                                                            Task_Main_Model task_main_model = new Task_Main_Model();
                                                            task_main_model.setCalenderDate(date);
                                                            // task_status and task_id must be integer strings; a
                                                            // value such as an empty string makes parseInt throw
                                                            // into the inner catch below.
                                                            task_main_model.setItemTypeMain(Integer.parseInt(task_status));
                                                            task_main_model.setTaskId(Integer.parseInt(task_id));
                                                            task_main_model.setTaskType(task_type);
                                                            task_main_model.setLeadId(lead_id);
                                                            task_main_model.setLeadRouteId(route_id);
                                                            task_main_model.setLeadName(name);
                                                            task_main_model.setLeadAddress(address);
                                                            task_main_model.setTaskDay(day);

                                                            saveTaskOffline(context, task_main_model);

                                                            Log.e("InsertionTask -- Loop", task_main_model.getLeadName());

                                                        }

                                                    } catch (Exception e) {
                                                        // Shows the exception text to the user; the calendar
                                                        // loop then carries on with the next day.
                                                        Log.i("tasktasktask", e.getMessage() + " is the error");
                                                        Toast.makeText(context, "Exception Task Fetch" + e, Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                                // Each lead_details entry must carry every key read below, because
                                // getString throws on the first missing one. That exception lands
                                // in the outer catch and skips all later sections, while a JSON
                                // null value comes back as the text null instead of failing.
                                if (typeCheckMain(data, "lead_details").equalsIgnoreCase("Array")) {
                                    JSONArray detailsArray = data.getJSONArray("lead_details");
                                    for (int i = 0; i < detailsArray.length(); i++) {
                                        JSONObject detailsObject = detailsArray.getJSONObject(i);
                                        TaskLeadDetailsModel taskLeadDetailsModel = new TaskLeadDetailsModel();
                                        taskLeadDetailsModel.setLeadId(detailsObject.getString("lead_id"));
                                        taskLeadDetailsModel.setLeadState(detailsObject.getString("lead_state"));
                                        taskLeadDetailsModel.setEtLeadName(detailsObject.getString("name"));
                                        taskLeadDetailsModel.setEtAddressLead(detailsObject.getString("address"));
                                        taskLeadDetailsModel.setEtContactPersonNo(detailsObject.getString("contact_person_phone"));
                                        taskLeadDetailsModel.setEtEmailId(detailsObject.getString("email"));
                                        taskLeadDetailsModel.setEtCity(detailsObject.getString("city"));
                                        taskLeadDetailsModel.setEtState(detailsObject.getString("state"));
                                        taskLeadDetailsModel.setEtPincode(detailsObject.getString("pincode"));
                                        taskLeadDetailsModel.setEtContactPersonName(detailsObject.getString("contact_person_name"));

                                        taskLeadDetailsModel.setRating(detailsObject.getString("rating"));
                                        taskLeadDetailsModel.setEtDLNumber(detailsObject.getString("dl_number"));
                                        taskLeadDetailsModel.setEtNumberOfBeds(detailsObject.getString("beds_number"));
                                        taskLeadDetailsModel.setEtRemarks(detailsObject.getString("remark"));
                                        taskLeadDetailsModel.setEtLatitude(detailsObject.getString("latitude"));
                                        taskLeadDetailsModel.setEtLongitude(detailsObject.getString("longitude"));
                                        taskLeadDetailsModel.setEtEstablishment(detailsObject.getString("establishment_date"));
                                        taskLeadDetailsModel.setEtGstIn(detailsObject.getString("GSTIN"));
                                        taskLeadDetailsModel.setEtGstName(detailsObject.getString("GST_name"));
                                        taskLeadDetailsModel.setSpinnerRoute(detailsObject.getString("beat"));
                                        taskLeadDetailsModel.setZoneSpinner(detailsObject.getString("zone"));
                                        taskLeadDetailsModel.setEtDistributerSupplier1(detailsObject.getString("distributor1"));
                                        taskLeadDetailsModel.setEtDistributerSupplier2(detailsObject.getString("distributor2"));
                                        taskLeadDetailsModel.setEtDistributerSupplier3(detailsObject.getString("distributor3"));
                                        taskLeadDetailsModel.setEtEnterSpeciality1(detailsObject.getString("specialties1"));
                                        taskLeadDetailsModel.setEtEnterSpeciality2(detailsObject.getString("specialties2"));
                                        taskLeadDetailsModel.setEtEnterSpeciality3(detailsObject.getString("specialties3"));
                                        taskLeadDetailsModel.setEtEnterSpeciality4(detailsObject.getString("specialties4"));
                                        taskLeadDetailsModel.setEtEnterSpeciality5(detailsObject.getString("specialties5"));
                                        taskLeadDetailsModel.setEtEnterSpeciality6(detailsObject.getString("specialties6"));
                                        taskLeadDetailsModel.setEtEnterSpeciality7(detailsObject.getString("specialties7"));
                                        taskLeadDetailsModel.setEtEnterSpeciality8(detailsObject.getString("specialties8"));
                                        taskLeadDetailsModel.setEtEnterSpeciality9(detailsObject.getString("specialties9"));
                                        taskLeadDetailsModel.setEtEnterSpeciality10(detailsObject.getString("specialties10"));
                                        taskLeadDetailsModel.setEtDecisionMakerName(detailsObject.getString("decision_maker_name"));

                                        taskLeadDetailsModel.setEtDesignationDecisionMaker(detailsObject.getString("designation_of_decision_maker"));
                                        taskLeadDetailsModel.setEtEmailDecisionMaker(detailsObject.getString("decision_maker_email_id"));
                                        taskLeadDetailsModel.setEtDecisionMakerPhone(detailsObject.getString("decision_maker_mobile_no"));
                                        taskLeadDetailsModel.setEtApproxAnnualPurchase(detailsObject.getString("approx_annual_purchase"));
                                        taskLeadDetailsModel.setEtTotalSKUBought(detailsObject.getString("total_skus_bought"));
                                        taskLeadDetailsModel.setEtSoftware(detailsObject.getString("software_used_for_inventory_management"));
                                        taskLeadDetailsModel.setEtInventory(detailsObject.getString("no_of_days_of_inventory"));
                                        taskLeadDetailsModel.setEtLeadingDealer1(detailsObject.getString("current_leading_dealer1"));
                                        taskLeadDetailsModel.setEtLeadingDealer2(detailsObject.getString("current_leading_dealer2"));
                                        taskLeadDetailsModel.setEtLeadingDealer3(detailsObject.getString("current_leading_dealer3"));
                                        taskLeadDetailsModel.setEtLeadingDealer4(detailsObject.getString("current_leading_dealer4"));
                                        taskLeadDetailsModel.setEtLeadingDealer5(detailsObject.getString("current_leading_dealer5"));


                                        taskLeadDetailsModel.setEtPharmacy(detailsObject.getString("pharmacy"));
                                        String pharmacyLocation = detailsObject.getString("pharmacy_location");
                                        // An empty pharmacy_location or biomedical_department
                                        // leaves that field unset on the model instead of storing
                                        // an empty selection.
                                        if (!pharmacyLocation.equalsIgnoreCase("")) {
                                            taskLeadDetailsModel.setSpinnerPharmacyLocation(pharmacyLocation);
                                        }

                                        String bioMed = detailsObject.getString("biomedical_department");
                                        if (!bioMed.equalsIgnoreCase("")) {
                                            taskLeadDetailsModel.setSpinnerBioMedicalDept(bioMed);
                                        }
                                        taskLeadDetailsModel.setEtPharmacyManagerName(detailsObject.getString("pharmacy_manager_owner_name"));
                                        taskLeadDetailsModel.setEtPharmacyManagerPhone(detailsObject.getString("pharmacy_manager_owner_mobile_no"));
                                        taskLeadDetailsModel.setEtPharmacyManagerEmail(detailsObject.getString("pharmacy_manager_owner_email_id"));
                                        // No owner name comes from the server, so it is set to an
                                        // empty string.
                                        taskLeadDetailsModel.setOwnerName("");

                                        saveTaskDetail(context, taskLeadDetailsModel);
                                    }
                                }


                                // Routes are saved with a numeric id parsed from route_id; a
                                // non-numeric id makes Integer.valueOf throw into the outer catch.
                                if (typeCheckMain(data, "routes_list").equalsIgnoreCase("Array")) {
                                    JSONArray routeArray = data.getJSONArray("routes_list");
                                    for (int i = 0; i < routeArray.length(); i++) {
                                        JSONObject route_obj = routeArray.getJSONObject(i);
                                        String route_name = route_obj.getString("route_name");
                                        String id = route_obj.getString("route_id");

                                        Route_Model route_model = new Route_Model();
                                        route_model.setId(Integer.valueOf(id));
                                        route_model.setRouteName(route_name);

                                        saveRouteOffline(context, route_model);
                                    }
                                }


                                // Remarks get their own try with an empty catch. A malformed
                                // remark silently ends remark saving, keeping earlier remarks,
                                // while clock-in, products and catalogue are still processed.
                                try {
                                    if (data.has("remarks")) {
                                        if (typeCheckMain(data, "remarks").equalsIgnoreCase("Array")) {

                                            JSONArray remarkArray = data.getJSONArray("remarks");
                                            for (int i = 0; i < remarkArray.length(); i++) {
                                                JSONObject remarks_obj = remarkArray.getJSONObject(i);
                                                String remarks = remarks_obj.getString("remarks");
                                                String created_date = remarks_obj.getString("created_date");
                                                String profile_picture = remarks_obj.getString("profile_picture");
                                                String userName = remarks_obj.getString("user_name");

                                                String task_id = remarks_obj.getString("task_id");
                                                String lead_id = remarks_obj.getString("lead_id");

                                                RemarkModel remarkModel = new RemarkModel();
                                                remarkModel.setRemark(remarks);
                                                remarkModel.setDate(created_date);
                                                remarkModel.setProfilePicUrl(profile_picture);
                                                remarkModel.setUserName(userName);

                                                remarkModel.setTaskId(task_id);
                                                remarkModel.setLeadId(lead_id);

                                                saveRemark(context, remarkModel);
                                            }
                                        }

                                    }
                                } catch (Exception e) {
                                }

                                // check_clockin is required; without it getJSONObject throws to
                                // the outer catch, and neither products nor catalogue are saved.
                                JSONObject clockCheckObject = data.getJSONObject("check_clockin");

                                // clockin is either an array of records or a non-array value. The
                                // else branch reads the non-array value as an int and clears the
                                // stored check-in only when it is 0.
                                if (typeCheckArray(clockCheckObject, "clockin").equalsIgnoreCase("Array")) {
                                    JSONArray clockinArray = clockCheckObject.getJSONArray("clockin");

                                    Log.i("CheckClock", clockinArray.length() + " is the size");

                                    for (int i = 0; i < clockinArray.length(); i++) {
                                        Log.i("CheckClock", i + " position");

                                        JSONObject clockinObject = clockinArray.getJSONObject(i);
                                        Log.i("CheckClock", clockinObject + " object");

                                        String clockIn = clockinObject.getString("clock_in");
                                        String clockOut = clockinObject.getString("clock_out");
                                        String id = clockinObject.getString("id");


                                        // Each record's id is saved to preferences before its
                                        // times are inspected, even when clock_in is empty.
                                        SharedPreferencesHelper.saveClockinData(context,id);


                                        // getString turns a JSON null into the text null, so that
                                        // string and an empty value both mean not clocked in.
                                        // Check-in data is then cleared with empty times and an
                                        // empty id.
                                        if (clockIn == null || clockIn.equalsIgnoreCase("") || clockIn.equalsIgnoreCase("null")) {
                                            putData(context, "", "", "");
                                        } else {
                                            // clock_in is expected as a date and a time separated
                                            // by one space, so index 1 is the time part; a value
                                            // without a space makes timeSplit[1] throw into the
                                            // outer catch. An open session stores the check-in
                                            // time with an empty check-out time.
                                            String[] timeSplit = clockIn.split(" ");
                                            if (clockOut == null || clockOut.equalsIgnoreCase("") || clockOut.equalsIgnoreCase("null")) {
                                                putData(context, timeSplit[1], "",id);
                                            } else {
                                                String[] timeSplitOut = clockOut.split(" ");
                                                putData(context, timeSplit[1], timeSplitOut[1],id);
                                            }
                                        }
                                    }
                                } else {
                                    // getInt throws when the value is neither a number nor a
                                    // numeric string; any non-zero number leaves the stored
                                    // check-in untouched.
                                    if (clockCheckObject.getInt("clockin") == 0) {
                                        putData(context, "", "", "");
                                    }
                                }

                                if (typeCheckMain(data, "product_list").equalsIgnoreCase("Array")) {
                                    JSONArray productArray = data.getJSONArray("product_list");
                                    for (int i = 0; i < productArray.length(); i++) {
                                        JSONObject prod_object = productArray.getJSONObject(i);

                                        String ED_CODE = prod_object.getString("ED_CODE");
                                        String product_name = prod_object.getString("product_name");
                                        String specifications = prod_object.getString("specifications");
                                        String brand = prod_object.getString("brand");
                                        String unit_price = prod_object.getString("unit_price");

                                        ProductModel productModel = new ProductModel();
                                        // The product's ED_CODE doubles as its product id, the
                                        // same ED_CODE field that catalogue entries carry.
                                        productModel.setProductId(ED_CODE);
                                        productModel.setItemName(product_name);
                                        productModel.setSpecification(specifications);
                                        productModel.setBrand(brand);
                                        productModel.setUnitPrice(unit_price);

                                        saveProducts(context, productModel);

                                    }
                                }


                                // product_catalogue and its video array are read without type
                                // checks, so both must be present; the pdf list below is optional.
                                JSONObject productCatalog = data.getJSONObject("product_catalogue");

                                JSONArray videoArray = productCatalog.getJSONArray("video");
                                for (int i = 0; i < videoArray.length(); i++) {

                                    JSONObject videos = videoArray.getJSONObject(i);
                                    String id = videos.getString("id");
                                    String ED_CODE = videos.getString("ED_CODE");
                                    String content_type = videos.getString("content_type");
                                    String content = videos.getString("content");

                                    CatalogModel catalogModel = new CatalogModel();
                                    catalogModel.setContent(content);
                                    catalogModel.setContentType(content_type);
                                    catalogModel.setED_CODE(ED_CODE);
                                    catalogModel.setCatId(id);

                                    saveCatalogs(context, catalogModel);

                                }


                                // typeCheck calls an array "String" too, so only typeCheckArray tells a pdf list apart.
                                if (typeCheckArray(productCatalog, "pdf").equalsIgnoreCase("Array")) {
                                    JSONArray pdfArray = productCatalog.getJSONArray("pdf");
                                    for (int i = 0; i < pdfArray.length(); i++) {

                                        JSONObject pdf = pdfArray.getJSONObject(i);
                                        String id = pdf.getString("id");
                                        String ED_CODE = pdf.getString("ED_CODE");
                                        String content_type = pdf.getString("content_type");
                                        String content = pdf.getString("content");

                                        CatalogModel catalogModel = new CatalogModel();
                                        catalogModel.setContent(content);
                                        catalogModel.setContentType(content_type);
                                        catalogModel.setED_CODE(ED_CODE);
                                        catalogModel.setCatId(id);

                                        saveCatalogs(context, catalogModel);

                                    }
                                }


                                // Dismissing here means parsing has finished, not that the rows
                                // are stored: the inserts started above may still be running on
                                // their AsyncTasks.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }


                            } catch (Exception e) {
                                // Any exception outside the inner try blocks ends up here after
                                // earlier rows were already handed to the save methods, so a
                                // failed pass can leave the tables partly filled.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                Log.i("AllData", e.getMessage() + " is the error");
                                Toast.makeText(context, "" + e, Toast.LENGTH_SHORT).show();

                                e.printStackTrace();
                            }
                        }
                    },

                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or HTTP failure dismisses the dialog and shows Volley's
                            // error. The tables stay as they were, which after deleteAllRefresh
                            // means empty.
                            if (dialog != null) {
                                dialog.dismiss();
                            }

                            Log.i("AllData", error.getMessage() + " is the error");
                            Toast.makeText(context, "" + error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );

            // Queuing on the shared request queue returns immediately; everything above runs
            // later, in the listeners.
            VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest);


        } catch (JSONException e) {
            // Only building params can throw JSONException here. Errors while parsing the response
            // are caught inside the listener, since it runs after this method has returned.
            if (dialog != null) {
                dialog.dismiss();
            }
            Log.i("AllData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }


    /**
     * Wraps the check-in time, check-out time and record id in a CheckInOut and hands it to
     * CheckInOut.setCheckInData. getAllData passes three empty strings to mean there is no active
     * clock-in.
     */
    public static void putData(Context context, String checkInTime, String checkOutTime,String id) {
        CheckInOut checkInOut = new CheckInOut();
        checkInOut.setCheckInTime(checkInTime);
        checkInOut.setCheckInId(id);
        checkInOut.setCheckOutTime(checkOutTime);

        CheckInOut.setCheckInData(context, checkInOut);
    }


    /**
     * Turns a label such as Check in Time : 09:30:00 into 09:30 with a trailing space, by removing
     * the prefix and keeping the first two colon-separated parts. Input with no colon makes
     * timeSplit[1] throw an ArrayIndexOutOfBoundsException.
     */
    public static String getFormattedTime(String concatTime) {
        Log.e("CheckClock", concatTime);
        String strippedClock = concatTime.replace("Check in Time : ", "");
        String[] timeSplit = strippedClock.split(":");
        return timeSplit[0] + ":" + timeSplit[1] + " ";
    }


    /**
     * Applies the same classification as typeCheckMain: Array for a JSONArray, Integer for any
     * other present value, and empty when the key is absent.
     */
    public static String typeCheckArray(JSONObject values, String keyName) {
        String type = "";
        if (values.has(keyName)) {
            if (values.optJSONArray(keyName) != null) {
                type = "Array";
            } else {
                type = "Integer";
            }
        }
        return type;
    }

    /**
     * Reports Object only when the value is a JSONObject; every other present value reports
     * String, and a missing key reports an empty string. The calendar parse relies on this to read
     * marker strings such as 0.
     */
    public static String typeCheck(JSONObject values, String keyName) {
        String type = "";
        if (values.has(keyName)) {
            if (values.optJSONObject(keyName) != null) {
                type = "Object";
            } else {
                type = "String";
            }
        }
        return type;
    }

}
