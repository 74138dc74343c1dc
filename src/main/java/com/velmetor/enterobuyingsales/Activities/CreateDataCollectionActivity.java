/*
 * Shows a lead's contact header, filled from intent extras, above a list of data-collection rows
 * that either starts as one blank row for creating or is loaded from the leads service for
 * viewing. The type extra drives the screen: it picks the toolbar title, whether getData runs,
 * which menu items appear and whether the add button shows. It is also passed to each new adapter,
 * so a change of type takes effect only after setAdapter and showButton run again. The adapter
 * callbacks, the add button and createJSON all work on the one list field. Save, Mark As Complete
 * and Delete each post a JSON action for the lead and close the screen on success.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.CreateDataCollectionRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.DataCollectionModeldata;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CircleTransform;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.collectionClick;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateDataCollectionActivity extends BaseActivity {

    CreateDataCollectionRecyclerAdapter createDataAdapter;
    /**
     * Rows behind the adapter. This stays null until onCreate builds the starter row or a getData
     * response is parsed, which is why the Edit item and the add button check for null before
     * using it.
     */
    ArrayList<DataCollectionModeldata> dataCollectionModelArrayList;
    Toolbar toolbar;
    String address, email, phone, ownerName;
    /**
     * The empty default for leadName is overwritten in getIntentData before the toolbar title is
     * built, so the title shows whatever the extra holds.
     */
    String leadId, leadState, leadName = "";
    ImageView imgViewOwner;
    /**
     * Screen mode from the launching intent, compared with "View" and "Create". A missing extra
     * leaves it null, and the first comparison in onCreate then throws.
     */
    String type;
    String last_visited, visit_count, picture;
    TextView emailTv, visitTv, tvOwner, addressTv, phoneTv;
    LinearLayout btnAddItem;
    RecyclerView assessmentRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_data_collection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // init has to run before getIntentData, because getIntentData writes extras straight into
        // the views that init looks up.
        init();
        getIntentData();
        if (type.equals("View")) {
            getSupportActionBar().setTitle("View Data Collection for : " + leadName);
        } else
            getSupportActionBar().setTitle("Creating Data Collection for : " + leadName);
        // The add button is looked up here because showButton, called at the end of onCreate,
        // needs it.
        btnAddItem = findViewById(R.id.btn_add_item);
        assessmentRecyclerView = findViewById(R.id.recyclerView_createDC);
        // The wrapper turns off predictive animations for the inserts and removals that the row
        // callbacks trigger.
        LinearLayoutManagerWrapper level1LayoutManager = new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false);
        assessmentRecyclerView.setLayoutManager(level1LayoutManager);
        // Every type other than "Create", "View" included, loads saved rows from the server. When
        // offline, only a toast appears, and the list and adapter stay unset until a reload.
        if (!type.equals("Create")) {
            if (CommonMethods.isInternetOn(this)) {
                getData();
            } else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Create mode starts with a single placeholder row, so the user has a row to fill in
            // before tapping add.
            dataCollectionModelArrayList = new ArrayList<>();
            dataCollectionModelArrayList.add(new DataCollectionModeldata("Select Category", "", "", "", "", "",""));
            setAdapter(dataCollectionModelArrayList);
            assessmentRecyclerView.setItemViewCacheSize(dataCollectionModelArrayList.size());
        }
        // Called last so the add button's visibility and listener match the mode that was just set
        // up.
        showButton(type);
    }

    /**
     * Replaces the list field and builds a fresh adapter with the current type, so the adapter's
     * mode is fixed when it is constructed. The Edit and Save menu items rely on this when they
     * switch modes. The callbacks below change the activity's list and tell the adapter which
     * positions moved.
     */
    public void setAdapter(ArrayList<DataCollectionModeldata> dataCollectionModelArrayList) {
        this.dataCollectionModelArrayList = dataCollectionModelArrayList;
        createDataAdapter = new CreateDataCollectionRecyclerAdapter(this, dataCollectionModelArrayList, type, new collectionClick() {
            @Override
            public void onRemove(int position) {
                // The row is looked up by position and then removed as an object from the same
                // list.
                DataCollectionModeldata row = CreateDataCollectionActivity.this.dataCollectionModelArrayList.get(position);
                CreateDataCollectionActivity.this.dataCollectionModelArrayList.remove(row);

                createDataAdapter.notifyItemRemoved(position);
                // Rebinds the rows after the removed one so their stored positions stay in step.
                // For example, removing position 1 from four rows leaves three, and the range
                // starts at 1 with a count of 2.
                createDataAdapter.notifyItemRangeChanged(position, CreateDataCollectionActivity.this.dataCollectionModelArrayList.size() - 1);
            }

            @Override
            public void onDuplicate(int position) {

                // The copy goes directly below the original row. For example, duplicating position
                // 2 of five rows inserts at 3, giving six rows.
                int newPos = position + 1;

                // Reads the view holder currently bound at that position, so the copy takes its
                // text from the row on screen.
                View view = assessmentRecyclerView.findViewHolderForAdapterPosition(position).itemView;

                EditText tvProposedProduct = view.findViewById(R.id.tvProposedProduct);
                EditText etBrand = view.findViewById(R.id.etBrand);
                EditText etProposedQuantity = view.findViewById(R.id.etProposedQuantity);
                EditText etMRP = view.findViewById(R.id.etMRP);
                EditText etEnteroRate = view.findViewById(R.id.etEnteroRate);
                EditText etRemarks = view.findViewById(R.id.etRemarks);

                DataCollectionModeldata modeldata = new DataCollectionModeldata();

                // Copies come from the EditTexts and not from the model, so text typed but not yet
                // stored in the row is copied as well.
                modeldata.setProduct_details(tvProposedProduct.getText().toString());
                modeldata.setBrand(etBrand.getText().toString());
                // Category is the only field taken from the model, since no category view is read
                // here.
                modeldata.setCategory(CreateDataCollectionActivity.this.dataCollectionModelArrayList.get(position).getCategory());
                modeldata.setMonthly_consumption(etProposedQuantity.getText().toString());
                modeldata.setMRP(etMRP.getText().toString());
                modeldata.setUnit_rate(etEnteroRate.getText().toString());
                modeldata.setRemark(etRemarks.getText().toString());


                CreateDataCollectionActivity.this.dataCollectionModelArrayList.add(newPos, modeldata);


                createDataAdapter.notifyItemInserted(newPos);
                // Rebinds from the new row onward because every later row shifted down by one.
                // With six rows after inserting at 3, the range starts at 3 with a count of 5.
                createDataAdapter.notifyItemRangeChanged(newPos, CreateDataCollectionActivity.this.dataCollectionModelArrayList.size() - 1);

            }
        });
        assessmentRecyclerView.setAdapter(createDataAdapter);
        // The cache is sized to the row count, so bound rows stay cached as views when they scroll
        // away and are not recycled.
        assessmentRecyclerView.setItemViewCacheSize(dataCollectionModelArrayList.size());
    }

    public void init() {
        imgViewOwner = findViewById(R.id.imgViewOwner);
        addressTv = findViewById(R.id.addressTv);
        phoneTv = findViewById(R.id.phoneTv);
        emailTv = findViewById(R.id.emailTv);
        visitTv = findViewById(R.id.visitTv);
        tvOwner = findViewById(R.id.tvOwner);
    }

    /**
     * Reads the lead details and fills the header views found by init. Any missing extra comes
     * back as null.
     */
    public void getIntentData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        leadName = intent.getStringExtra("leadName");
        leadState = intent.getStringExtra("leadState");
        leadId = intent.getStringExtra("leadId");
        address = intent.getStringExtra("address");
        addressTv.setText(address);
        phone = intent.getStringExtra("phone");
        phoneTv.setText(phone);
        email = intent.getStringExtra("email");
        emailTv.setText(email);
        // These two extras use keys with spaces, and the caller must send them spelled exactly
        // this way.
        last_visited = intent.getStringExtra("last visited");
        visit_count = intent.getStringExtra("visit count");
        ownerName = intent.getStringExtra("ownerName");
        tvOwner.setText(ownerName);
        picture = intent.getStringExtra("picture");
        // The picture extra is appended as a path to a fixed storage base URL. Picasso loads the
        // result and runs it through CircleTransform into the owner image.
        String imageurl = "https://s3.ap-south-1.amazonaws.com/demo-bucket/" + picture;
        Picasso.get()
                .load(imageurl)
                .transform(new CircleTransform())
                .into(imgViewOwner);
        // For example, last visited "Monday" and visit count "4" display as "Monday (Total 4
        // visits)".
        visitTv.setText(last_visited + " (Total " + visit_count + " visits)");
    }

    //For View
    public void getData() {

        // Posts get_assessment_items_list with the lead id, then rebuilds the rows from the
        // response's data array. Volley delivers both listeners on the main thread, so they can
        // touch views directly.
        JSONObject dataData = new JSONObject();

        try {
            dataData.put("action", "get_assessment_items_list");
            dataData.put("lead_id", leadId);

            Log.i("dataData", dataData + " is the parameters");

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm-service.example/crm_buying/resources/services/leads_api.php",
                    dataData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // The field is replaced before parsing starts. If parsing fails
                                // partway, the field holds the rows read so far, while the adapter
                                // still shows the old list because setAdapter is never reached.
                                dataCollectionModelArrayList = new ArrayList<>();

                                Log.i("dataData", response + " is the parameters");

                                // Throws when response_code is absent, which abandons the response
                                // before any row is read.
                                response.getString("response_code");
                                // Each element must carry all seven keys. A missing one throws,
                                // and the catch below only prints it.
                                JSONArray dataArray = response.getJSONArray("data");

                                for (int i = 0; i < dataArray.length(); i++) {
                                    JSONObject jsonObject = dataArray.getJSONObject(i);

                                    DataCollectionModeldata modeldata = new DataCollectionModeldata();
                                    modeldata.setCategory(jsonObject.getString("category"));
                                    modeldata.setProduct_details(jsonObject.getString("product_details"));
                                    modeldata.setBrand(jsonObject.getString("brand"));
                                    modeldata.setMonthly_consumption(jsonObject.getString("monthly_consumption"));
                                    modeldata.setMRP(jsonObject.getString("MRP"));
                                    modeldata.setUnit_rate(jsonObject.getString("unit_rate"));
                                    modeldata.setRemark(jsonObject.getString("remark"));

                                    dataCollectionModelArrayList.add(modeldata);
                                }

                                // The new adapter is created in the current mode and replaces any
                                // earlier one.
                                setAdapter(dataCollectionModelArrayList);


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            // The toast shows the error object's text as it is.
                            Toast.makeText(CreateDataCollectionActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });

            VolleySingleton.getInstance(CreateDataCollectionActivity.this).
                    addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is added with id 0, so items are told apart by title. The string
        // resources must therefore equal these literals for the cases to match.
        switch (item.getTitle().toString()) {

            case "Edit":
                // Nothing to edit while the items have not loaded (offline or a failed load).
                if (dataCollectionModelArrayList == null) break;
                // Switching to Create, rebuilding the adapter and updating the button makes the
                // loaded rows editable and lets new rows be added.
                type = "Create";
                setAdapter(dataCollectionModelArrayList);
                item.setTitle("Save");
                showButton(type);
                break;

            case "Save":
                // In this branch the screen goes back to view mode and rebuilds the adapter before
                // the rows are sent.
                if (type.equals("View")) {
                    type = "View";
                    item.setTitle("Edit");
                    showButton(type);
                    setAdapter(dataCollectionModelArrayList);
                    openOptionsMenu();
                }
                // Runs in every Save case and sends the current rows to the server.
                createJSON();
                break;

            case "Mark As Complete":
                completeTiles();
                break;

            case "Delete":
                removeLead();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // View mode gets Edit as an action plus Complete and Delete in the overflow; any other
        // mode gets only Save.
        if (type.equalsIgnoreCase("View")) {
            MenuItem menuItem_Edit = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.edit));
            menuItem_Edit.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

            MenuItem menuItem_Complete = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.mark_as_complete));
            menuItem_Complete.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

            MenuItem menuItem_Delete = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.delete));
            menuItem_Delete.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
        } else {
            MenuItem menuItem_Save = menu.add(Menu.NONE, 0, 0, getResources().getString(R.string.save));
            menuItem_Save.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Posts delete_assessment for this lead. The confirmation dialog is passed in so it closes
     * only when the server replies "200".
     */
    public void removeTiles(Dialog dialog) {

        JSONObject leadDetailData = new JSONObject();

        try {
            leadDetailData.put("action", "delete_assessment");
            leadDetailData.put("lead_id", leadId);

            Log.i("ratingBar", leadDetailData + " is the parameters");

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm-service.example/crm_buying/resources/services/leads_api.php",
                    leadDetailData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                // Any other response code is only logged, so the dialog stays open
                                // and the screen remains.
                                if (response.getString("response_code").equals("200")) {
                                    Toast.makeText(CreateDataCollectionActivity.this, "Lead Removed Successfully", Toast.LENGTH_SHORT).show();
                                    dialog.dismiss();
                                    // Closes the screen after the lead is deleted, so its rows are
                                    // not shown again.
                                    finish();
                                }
                                Log.i("ratingBar", response + " is the response");

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(CreateDataCollectionActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });

            VolleySingleton.getInstance(CreateDataCollectionActivity.this).
                    addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks for confirmation before deleting. Yes hands the still-open dialog to removeTiles; No
     * just closes it.
     */
    public void removeLead() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.remove_dialog);

        Button noButton = dialog.findViewById(R.id.noButton);
        Button yesButton = dialog.findViewById(R.id.yesButton);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeTiles(dialog);
            }
        });

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Posts complete_assessment for this lead and closes the screen on response code "200". Other
     * codes give no message.
     */
    public void completeTiles() {

        JSONObject leadDetailData = new JSONObject();

        try {
            leadDetailData.put("action", "complete_assessment");
            leadDetailData.put("lead_id", leadId);

            Log.i("ratingBar", leadDetailData + " is the parameters");

            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST,
                    "https://crm-service.example/crm_buying/resources/services/leads_api.php",
                    leadDetailData,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                if (response.getString("response_code").equals("200")) {
                                    Toast.makeText(CreateDataCollectionActivity.this, "Lead Completed Successfully", Toast.LENGTH_SHORT).show();
                                    finish();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.i("jjjjj", error + " is the error");
                            Toast.makeText(CreateDataCollectionActivity.this, "" + error, Toast.LENGTH_SHORT).show();
                        }
                    });

            VolleySingleton.getInstance(CreateDataCollectionActivity.this).
                    addToRequestQueue(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the create_assessment request from the current rows and sends it. Any exception,
     * including a null list, is swallowed, so nothing is sent and nothing is shown.
     */
    public void createJSON() {
        try {
            JSONObject jsonParam = new JSONObject();
            jsonParam.put("action", "create_assessment");
            jsonParam.put("lead_id", leadId);
            jsonParam.put("lead_state", leadState);
            JSONArray dataArr = new JSONArray();

            // An empty list still sends an empty data_array.
            for (DataCollectionModeldata dataModel : dataCollectionModelArrayList) {
                // Each row becomes a positional array in a fixed order: product details, brand,
                // monthly consumption, MRP, unit rate, remark, category. The receiver depends on
                // this order. For example, a row produces ["Gloves", "BrandX", "10", "50", "45",
                // "", "Category A"].
                JSONArray array = new JSONArray();

                String product_details = dataModel.getProduct_details();
                String brand = dataModel.getBrand();
                String monthly_consumption = dataModel.getMonthly_consumption();
                String mrp = dataModel.getMRP();
                String unit_rate = dataModel.getUnit_rate();
                String remark = dataModel.getRemark();
                String category = dataModel.getCategory();

                // inner data array
                array.put(product_details);
                array.put(brand);
                array.put(monthly_consumption);
                array.put(mrp);
                array.put(unit_rate);
                array.put(remark);
                array.put(category);

                // data array
                dataArr.put(array);

            }

            jsonParam.put("data_array", dataArr);
            Log.e("data_array", jsonParam.toString());
            // The request is only queued when the whole payload was built without an exception.
            sendCreateRequest(jsonParam);
        } catch (Exception e) {

        }
    }


    /**
     * Posts the assembled payload. Success is judged from response_message, not from a response
     * code.
     */
    private void sendCreateRequest(JSONObject jsonParam) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, "https://crm-service.example/crm_buying/resources/services/leads_api.php", jsonParam, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                Log.e("data_array", response.toString());
                try {

                    String respMessage = response.getString("response_message");

                    // Any message other than "Success", in any letter case, is shown to the user
                    // as it is, and the screen stays open.
                    if (respMessage.equalsIgnoreCase("Success")) {

                        // The toast still appears after finish, because it was queued with this
                        // activity as its context.
                        finish();
                        Toast.makeText(CreateDataCollectionActivity.this, "Created Successfully", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(CreateDataCollectionActivity.this, "" + response.getString("response_message"), Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    Log.e("data_array", e.getMessage());
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Turns the Volley error type into a user-facing message. The first matching
                // branch wins, and a type not listed leaves message null.
                String message = null;
                Log.e("data_array", error.toString());
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                } else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                } else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                } else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(CreateDataCollectionActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
        VolleySingleton.getInstance(CreateDataCollectionActivity.this).addToRequestQueue(request);
    }


    /**
     * "View" hides the add button. Every other type shows it and sets a fresh click listener each
     * time this runs.
     */
    public void showButton(String type) {
        if (type.equals("View"))
            btnAddItem.setVisibility(View.GONE);
        else {
            btnAddItem.setVisibility(View.VISIBLE);
            btnAddItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The add button does nothing until the list exists, for example after an
                    // offline start in view mode.
                    if (dataCollectionModelArrayList == null) return;
                    // Appends a blank row like the first row in Create mode.
                    dataCollectionModelArrayList.add(new DataCollectionModeldata("Select Category", "", "", "", "", "", ""));
                    // The new row is the last index, which is the size after the append minus one.
                    createDataAdapter.notifyItemInserted(dataCollectionModelArrayList.size() - 1);
                }
            });
        }
    }

    /**
     * A LinearLayoutManager that turns off predictive animations. RecyclerView then animates
     * inserts and removals without first laying out the affected items at their predicted
     * positions.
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
