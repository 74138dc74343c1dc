/*
 * Lets a user create a task or edit an existing one by choosing a lead or route, an assignee and a
 * date, then posting the task to a task service with Volley. Edit mode starts when the launching
 * intent carries a non-empty taskId. onCreate then hides the type choice, locks the lead/route
 * spinner and preselects the stored date, entity and assignee. The spinner and the paged user list
 * are filled asynchronously from search services, and their callbacks write the shared fields
 * selectedEntityId, selectedAssigneeId, userList and the paging flags. The menu action runs
 * validate and then addNewTask, which finishes the activity with result code 7 when the reply's
 * response_code is "200".
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.UserListAdapter;
import com.velmetor.enterobuyingsales.Model.UserDataModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CircleTransform;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.onClick;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddNewTask extends AppCompatActivity {

    Button addTask;

    TextView assignLeader, dateText, typeText;

    TextView routeLeadText;
    Spinner spinnerRouteLead;
    /**
     * Server id of the spinner row in use. getDataSpinner's preselection and its selection
     * listener set it, and it is "0" while the placeholder row is selected.
     */
    String selectedEntityId = "";
    /**
     * Users loaded page by page for the assignee picker. getUsersData appends to it and the picker
     * adapter reads the same list, so rows that arrive later show up in an open picker after
     * notifyDataSetChanged.
     */
    ArrayList<UserDataModel> userList;
    /**
     * Adapter of the most recently opened picker, or null before the first one; getUsersData
     * refreshes it after each page.
     */
    UserListAdapter userListAdapter;
    ImageView imageSelct;
    /**
     * Last page requested from the user search; the scroll listener increments it before each
     * further request.
     */
    private int pageNumber = 1;

    /**
     * Id of the chosen assignee, empty until the picker or setUserDetail sets it; validate refuses
     * to submit while it is empty.
     */
    String selectedAssigneeId = "";
    private boolean doPagination = true;
    /**
     * Gate for the next page request. The scroll listener clears it before fetching, so one scroll
     * burst asks only once. getUsersData sets it again only when the page had rows, so an empty
     * page, a failed request or a malformed reply ends paging.
     */
    private boolean mContentsLoading = true;

    // The lead list is loaded at start, so a new task is a lead task until the radio says otherwise.
    private String taskType = "1";
    RadioGroup radioGroup;

    /**
     * Values from the launching intent. They stay empty for a new task, and a non-empty taskId
     * switches the screen, the menu title and the request action to edit mode.
     */
    String taskId = "", assignedTo = "", taskTypes = "", timeWhen = "", entityId = "";

    /**
     * Progress dialog; each showProgressBar call replaces it.
     */
    Dialog mAlertDialog;

    /**
     * Reads the edit extras only when a taskId extra exists, so a plain launch keeps the empty
     * defaults and taskType "1". In edit mode taskType takes the sender's value, which later
     * selects the lead or route list in onCreate.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent.hasExtra("taskId")) {
            taskId = intent.getStringExtra("taskId");
            assignedTo = intent.getStringExtra("assignedTo");
            taskType = intent.getStringExtra("taskType");
            timeWhen = intent.getStringExtra("timeWhen");
            entityId = intent.getStringExtra("entityId");
            Log.e("EditLeadAct", " 1 -"+ taskId+" 2 -"+assignedTo+" 3 -"+timeWhen+" 4 -"+entityId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_task);

        // Runs before the views are set up, because the edit-mode checks below read taskId and
        // timeWhen.
        getIntentData();

        imageSelct = findViewById(R.id.imageSelct);
        typeText = findViewById(R.id.typeText);
        radioGroup = findViewById(R.id.radioGroup);
        assignLeader = findViewById(R.id.routeLeadSpinner);
        routeLeadText = findViewById(R.id.routeLeadText);
        spinnerRouteLead = findViewById(R.id.spinnerRouteLead);
        // In edit mode the task type and entity can't change; only the date and the assignee stay
        // editable.
        if (!taskId.equalsIgnoreCase("")) {
            radioGroup.setVisibility(View.GONE);
            spinnerRouteLead.setEnabled(false);
            typeText.setVisibility(View.GONE);
        }
        addTask = findViewById(R.id.addTask);
        // Submission goes through the options menu item instead of this button.
        addTask.setVisibility(View.GONE);

        dateText = findViewById(R.id.dateText);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // This will get the radiobutton that has changed in its check state
                group.check(checkedId);
                RadioButton checkedRadioButton = findViewById(checkedId);
                // The list title follows the label of the chosen radio button, and the list
                // reloads for that type. Labels other than Lead and Route leave the list and
                // taskType unchanged.
                routeLeadText.setText(checkedRadioButton.getText().toString());

                if (checkedRadioButton.getText().toString().equalsIgnoreCase("Lead")) {
                    // Each reload builds a new adapter whose first row is the placeholder, so the
                    // spinner starts over at "Select Lead" or "Select Route".
                    getDataSpinner("1", User.getCurrentUser(AddNewTask.this).getUserId(), "1",
                            "" + User.getCurrentUser(AddNewTask.this).getRole(), spinnerRouteLead);
                    taskType = "1";
                } else if (checkedRadioButton.getText().toString().equalsIgnoreCase("Route")) {
                    getDataSpinner("1", User.getCurrentUser(AddNewTask.this).getUserId(), "2",
                            "" + User.getCurrentUser(AddNewTask.this).getRole(), spinnerRouteLead);
                    taskType = "2";

                }

            }
        });

        assignLeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showUserList();
            }
        });

        dateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final Calendar c = Calendar.getInstance();
                // One-element holder so the inner listener can update the calendar; only dateText
                // is read later.
                final Calendar[] pickedDate = {c};
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        AddNewTask.this,

                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                pickedDate[0].set(year, monthOfYear, dayOfMonth);
                                // The picker's month is zero-based, hence the +1. The parts are
                                // not zero-padded, so month index 2 and day 5 end as "-3-5".
                                String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                                dateText.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
                // Days before today can't be picked, because the minimum is the current moment.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        Log.e("EditLead", timeWhen);

        // For an edited task, only the text before the first space of the stored time is shown,
        // which matches the year-month-day form that onDateSet writes.
        if (!timeWhen.equalsIgnoreCase("")) {
            String[] names = timeWhen.split(" ");
            Log.e("EditLead", names[0]);
            dateText.setText("" + names[0]);

            userList = new ArrayList<>();
            if (CommonMethods.isInternetOn(AddNewTask.this)) {
                // Looks up the stored assignee on page 1 of the user search to fill in its name
                // and photo. The picker's own list is loaded separately by getData below.
                getUserData(pageNumber, assignedTo);
            }

        }

        if (CommonMethods.isInternetOn(AddNewTask.this)) {
            // Leads for a lead task, routes for a route task being edited.
            getDataSpinner("1", User.getCurrentUser(AddNewTask.this).getUserId(), taskType,
                    "" + User.getCurrentUser(AddNewTask.this).getRole(), spinnerRouteLead);
            // Loads page 1 of users into userList ahead of time, so the picker has rows when it is
            // first opened.
            getData();
        } else Toast.makeText(AddNewTask.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a cancelable progress dialog with a transparent window, so only the layout's own
     * content is visible.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(AddNewTask.this);
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(true);
        mAlertDialog.show();
    }

    /**
     * Does nothing when no dialog was shown or the dialog is already closed.
     */
    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing())
            mAlertDialog.dismiss();

    }

    /**
     * Fetches one page of leads (type "1") or routes (any other type) for the current user and
     * role, and fills the given spinner. Display names and ids go into two parallel lists with a
     * placeholder at index 0 whose id is "0". A spinner position therefore maps straight to an id,
     * and position 0 means nothing is chosen.
     */
    public void getDataSpinner(String pgNo, String userId, String type, String role, Spinner spinner) {

        String endPoint = "https://crm.example/crm_buying/resources/services/search_leads.php?page=" + pgNo
                + "&user_id=" + userId + "&type=" + type + "&role=" + role;
        Log.e("dataSpin", endPoint);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, endPoint, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Log.e("dataSpin", response.toString());
                            final ArrayList<String> LeadRoutes = new ArrayList<>();
                            final ArrayList<String> idTaskRoute = new ArrayList<>();

                            if (type.equalsIgnoreCase("1")) {
                                LeadRoutes.add("Select Lead");
                                idTaskRoute.add("0");
                            } else {
                                LeadRoutes.add("Select Route");
                                idTaskRoute.add("0");
                            }

                            // Each result needs text and id. A missing key throws into the catch
                            // below, which leaves the spinner as it was, because the adapter is
                            // set only after the loop.
                            JSONArray jsonArray = response.getJSONArray("results");
                            int j;
                            for (j = 0; j < jsonArray.length(); j++) {

                                JSONObject jsonObject = jsonArray.getJSONObject(j);
                                String name = jsonObject.getString("text");
                                String id = jsonObject.getString("id");
                                LeadRoutes.add(name);
                                idTaskRoute.add(id);
                            }

                            ArrayAdapter<String> datAdapter = new ArrayAdapter<String>(AddNewTask.this, R.layout.spinner_text, LeadRoutes);
                            spinner.setAdapter(datAdapter);


                            // Edit-mode preselection compares entityId with the display names, not
                            // the ids, ignoring case. With duplicate names the last match wins;
                            // with no match the placeholder stays selected.
                            if (!entityId.equalsIgnoreCase("")) {
                                for (int i = 0; i < LeadRoutes.size(); i++) {
                                    if (LeadRoutes.get(i).equalsIgnoreCase(entityId)) {
                                        spinner.setSelection(i);
                                        selectedEntityId = idTaskRoute.get(i);
                                    }
                                }
                            }


                            // Registered after preselection; it maps each chosen position to its
                            // id through the parallel list.
                            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                                    selectedEntityId = idTaskRoute.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parentView) {
                                }

                            });

                        } catch (Exception e) {

                            Log.e("dataSpin", e.getMessage());
                            e.printStackTrace();
                        }

                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Log rejects a null message, which timeouts produce
                Log.e("dataSpin", String.valueOf(error.getMessage()));
                Log.i("jjjjj", error + " is the error");
                // The raw error text is shown to the user; the spinner keeps its previous content.
                Toast.makeText(AddNewTask.this, "" + error, Toast.LENGTH_SHORT).show();
            }
        });

        VolleySingleton.getInstance(AddNewTask.this).addToRequestQueue(jsonObjectRequest);

    }

    /**
     * Starts a fresh user list and requests the current page; onCreate calls it once while
     * pageNumber is still 1.
     */
    public void getData() {
        userList = new ArrayList<>();
        getUsersData(pageNumber);
    }

    /**
     * Requests the page given by the argument, which shadows the field, and passes the parsed
     * users to setUserDetail to find assignedTo. userList and the paging state are not touched, so
     * if the assignee is not on that page nothing is preselected.
     */
    public void getUserData(int pageNumber, String assignedTo) {

        String endPoint =
                "https://crm.example/crm_buying/resources/services/search_users.php?page=" + pageNumber
                        + "&user_id=" + User.getCurrentUser(AddNewTask.this).getUserId()
                        + "&role=" + User.getCurrentUser(AddNewTask.this).getRole();
        try {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, endPoint, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("results");
                                // Only looks for the assignee: the picker's list is filled by getUsersData.
                                ArrayList<UserDataModel> found = new ArrayList<>();

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    UserDataModel userModel = new UserDataModel();
                                    String userName = jsonObject.getString("text");
                                    String id = jsonObject.getString("id");
                                    String profile_pic = jsonObject.getString("profile_pic");
                                    String designation = jsonObject.getString("designation");
                                    userModel.setUserName(userName);
                                    userModel.setUserId(id);
                                    userModel.setUserImage(profile_pic);
                                    userModel.setUserDesignation(designation);
                                    found.add(userModel);
                                }

                                // Reached only when every row parsed; a row missing a key throws
                                // before this line, and nothing is preselected.
                                setUserDetail(found, assignedTo);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i("jjjjj", error + " is the error");
                }
            });

            VolleySingleton.getInstance(AddNewTask.this).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one page of users to userList. getData uses it for the first page and the scroll
     * listener for each later page.
     */
    public void getUsersData(int pageNumber) {

        String endPoint =
                "https://crm.example/crm_buying/resources/services/search_users.php?page=" + pageNumber
                        + "&user_id=" + User.getCurrentUser(AddNewTask.this).getUserId()
                        + "&role=" + User.getCurrentUser(AddNewTask.this).getRole();
        try {

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, endPoint, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONArray jsonArray = response.getJSONArray("results");

                                for (int j = 0; j < jsonArray.length(); j++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(j);
                                    UserDataModel userModel = new UserDataModel();
                                    String userName = jsonObject.getString("text");
                                    String id = jsonObject.getString("id");
                                    String profile_pic = jsonObject.getString("profile_pic");
                                    String designation = jsonObject.getString("designation");
                                    userModel.setUserName(userName);
                                    userModel.setUserId(id);
                                    userModel.setUserImage(profile_pic);
                                    userModel.setUserDesignation(designation);
                                    // Rows are appended as they parse. If a later row lacks a key,
                                    // the earlier rows stay in the list while the gate below stays
                                    // closed.
                                    userList.add(userModel);
                                }
                                // A page with rows may have a next one; the open picker shows the new rows.
                                mContentsLoading = jsonArray.length() > 0;
                                if (userListAdapter != null) {
                                    userListAdapter.notifyDataSetChanged();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i("jjjjj", error + " is the error");
                }
            });

            VolleySingleton.getInstance(AddNewTask.this).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Linear search by id, ignoring case. A match sets the label, the assignee id and the round
     * photo. With duplicates the last match wins; with no match nothing changes.
     */
    public void setUserDetail(ArrayList<UserDataModel> myDataset, String userId) {

        for (int j = 0; j < myDataset.size(); j++) {
            UserDataModel userModel = myDataset.get(j);

            if (userModel.getUserId().equalsIgnoreCase(userId)) {
                assignLeader.setText(userModel.getUserName());
                selectedAssigneeId = userModel.getUserId();
                Picasso.get()
                        .load(userModel.getUserImage())
                        .transform(new CircleTransform())
                        .into(imageSelct);

            }
        }

    }

    /**
     * Builds a new dialog on each call over the shared userList, keeps its adapter for page
     * refreshes, and adds paging to its list.
     */
    public void showUserList() {
        final Dialog dialog = new Dialog(AddNewTask.this);
        dialog.setContentView(R.layout.select_categories);
        TextView textView = dialog.findViewById(R.id.topPanel);
        textView.setText("Assign To");

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);

        UserListAdapter adapter = new UserListAdapter(AddNewTask.this, userList, new onClick() {
            @Override
            public void onItemClick(View v, int position) {

                // The position indexes userList directly, because the adapter shows that same
                // list.
                UserDataModel userDataModel = userList.get(position);
                assignLeader.setText(userDataModel.getUserName());
                selectedAssigneeId = userDataModel.getUserId();
                Picasso.get()
                        .load(userDataModel.getUserImage())
                        .transform(new CircleTransform())
                        .into(imageSelct);
                dialog.dismiss();

            }
        });
        recyclerView.setAdapter(adapter);
        userListAdapter = adapter;
        setRecyclerViewScrollListener(userList, adapter, recyclerView, mLinearLayoutManager);

        dialog.show();
    }

    /**
     * Loads the next page when a downward scroll brings the last visible row within two rows of
     * the end. For example, with 20 rows loaded and 8 visible starting at position 10, 8 + 10 = 18
     * >= 20 - 2, so the next page is requested.
     */
    private void setRecyclerViewScrollListener(ArrayList<UserDataModel>
                                                       userList, UserListAdapter mAdapter, RecyclerView mRecyclerView, LinearLayoutManager
                                                       mLinearLayoutManager) {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (doPagination) {
                    // Only downward scrolls (positive dy) can trigger a load.
                    if (dy > 0) //check for scroll down
                    {
                        int visibleItemCount = mLinearLayoutManager.getChildCount();
                        int totalItemCount = mLinearLayoutManager.getItemCount();
                        int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                        if (mContentsLoading) {
                            if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 2)) {
                                // Cleared before the request so that further scroll events don't
                                // ask for the same page again; getUsersData reopens the gate when
                                // rows arrive.
                                mContentsLoading = false;
                                pageNumber++;

                                getUsersData(pageNumber);
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Sends the form as a JSON POST after validate has passed. The action is create_new_task for a
     * new task, or edit_task plus task_id when editing.
     */
    public void addNewTask() {
        try {
            JSONObject generateJSON = new JSONObject();
            generateJSON.put("assigned_to", selectedAssigneeId);
            generateJSON.put("task_type", taskType);
            // The date is in the year-month-day form written by the picker or taken from timeWhen.
            generateJSON.put("time_when", dateText.getText().toString());
            generateJSON.put("entity_id", selectedEntityId);
            generateJSON.put("task_created_by", User.getCurrentUser(AddNewTask.this).getUserId());

            if (taskId.equalsIgnoreCase(""))
                generateJSON.put("action", "create_new_task");
            else {
                generateJSON.put("action", "edit_task");
                generateJSON.put("task_id", taskId);

            }
            Log.e("TaskRequest", generateJSON.toString());

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/task_api.php", generateJSON,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.e("TaskRequest", response.toString());
                                String status = response.getString("response_code");

                                // response_code is compared as a string. Any other code, or a
                                // network error, leaves the activity open with no message to the
                                // user.
                                if (status.equalsIgnoreCase("200")) {
                                    Intent intent = new Intent();
                                    // Result code 7 tells the caller a task was saved; setResult
                                    // comes before finish so the caller receives it.
                                    AddNewTask.this.setResult(7, intent);
                                    finish();
                                    Toast.makeText(AddNewTask.this, "Task Added Successfully !", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj", error + " is the error");
                }
            });

            VolleySingleton.getInstance(AddNewTask.this).addToRequestQueue(jsonObjectRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_new_task, menu);
        MenuItem addTask = menu.findItem(R.id.add_task);

        // The title reflects the mode: saving an edited task or adding a new one.
        if (!taskId.equalsIgnoreCase(""))
            addTask.setTitle("Save Task Details");
        else
            addTask.setTitle("Add Task");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // This menu item is the only submit path, since the addTask button is hidden.
        if (item.getItemId() == R.id.add_task) {

            if (validate()) {
                addNewTask();

            } else {
                Toast.makeText(AddNewTask.this, "Please Enter Details", Toast.LENGTH_SHORT).show();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Needs all three: a spinner row other than the placeholder, an assignee id and a non-blank
     * date.
     */
    public boolean validate() {
        if (spinnerRouteLead.getSelectedItemPosition() == 0 || selectedAssigneeId.equalsIgnoreCase("") || dateText.getText().toString().trim().equalsIgnoreCase("")) {
            return false;
        } else
            return true;
    }
}
