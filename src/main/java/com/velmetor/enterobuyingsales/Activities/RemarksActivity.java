/*
 * Shows the remarks stored on the server for one lead and lets the user add new ones from a bottom
 * sheet. onCreate builds the views and the shared remarkList, binds that list to the RecyclerView
 * adapter, then reads the customer name and lead id from the launching intent. The list is filled
 * by a Volley POST whose callback appends rows and notifies the adapter. Saving a remark sends a
 * second POST and appends a local row at once. initViews must run before the click listeners are
 * attached, because the dialog and its input views are created there.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.RemarkRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemarksActivity extends AppCompatActivity {

    TextView titleName;

    RecyclerView remarkRecyclerView;

    RemarkRecyclerAdapter remarkRecyclerAdapter;

    /**
     * Backing list of the adapter. Both the server load and the save button append to it, and each
     * append is followed by notifyDataSetChanged so the RecyclerView redraws.
     */
    List<RemarkModel> remarkList;

    FloatingActionButton fabAddRemarks;

    /**
     * Looked up in the bottom-sheet dialog's view, not the activity layout, so it stays null until
     * initViews has built the dialog.
     */
    EditText etEnterReview;

    TextView tvSaveReview;

    String entity_type;

    /**
     * Created once in initViews. The fab listener shows it and the save listener dismisses it, so
     * the same sheet is reused for every new remark.
     */
    BottomSheetDialog dialog = null;

    /**
     * Raw string from the "leadId" extra. It is sent as-is when adding a remark but parsed to an
     * int for loading.
     */
    String leadId;

    String customer_name = "";


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remarks);

        Log.e("click","Class Khul gi");

        initViews();
        initRemarkList();
        setRemarkRecyclerView();
        // Extras are read after the views exist. A missing CUSTOMER_NAME gives null, which falls
        // through to the plain title below.
        customer_name = getIntent().getStringExtra("CUSTOMER_NAME");
        leadId = getIntent().getStringExtra("leadId");
        Log.i("checkIDClick","entityID"+leadId+"type"+entity_type);
        if(customer_name!=null){
            titleName.setText("Remarks( "+customer_name+" )");
        }else {
            titleName.setText(" Remarks ");
        }

        // If leadId is null or not numeric, parseInt throws, the empty catch swallows it, and the
        // list stays empty with no message.
        try {
            if (CommonMethods.isInternetOn(this)) {
                display_remarks(Integer.parseInt(leadId));
            }else {
                Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            }
        }catch(Exception e){

        }

        fabAddRemarks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
                // Resize mode shrinks the window when the keyboard opens, so the text field and
                // save button stay above it.
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });

        tvSaveReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonMethods.isInternetOn(RemarksActivity.this)) {
                    String etEnterReviewString = etEnterReview.getText().toString();
                    enter_new_remark(leadId, etEnterReviewString);

                    // The new row is built locally and appended immediately, without waiting for
                    // the server reply. It is dated "Just Now" and uses the current user's name
                    // and picture.
                    RemarkModel remarkModel = new RemarkModel();
                    remarkModel.setRemark(etEnterReviewString);
                    remarkModel.setDate("Just Now");
                    remarkModel.setUserName(User.getCurrentUser(RemarksActivity.this).getUserName());
                    remarkModel.setProfilePicUrl(User.getCurrentUser(RemarksActivity.this).getUserProfilePic());

                    remarkList.add(remarkModel);
                    remarkRecyclerAdapter.notifyDataSetChanged();

                    dialog.dismiss();
                }else{
                    Toast.makeText(RemarksActivity.this, "Please Connection to Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    void initViews() {
        titleName = findViewById(R.id.title);
        remarkRecyclerView = findViewById(R.id.remarks_recycler_view);
        fabAddRemarks = findViewById(R.id.fabAddRemarks);

        // Inflated with a null parent because BottomSheetDialog.setContentView places the view
        // into its own container.
        View modelBottomSheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_add_remarks, null);
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(modelBottomSheet);

        // The behavior belongs to the container that setContentView wrapped the sheet in, hence
        // getParent() rather than the sheet itself.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // The sheet's height is only known after layout, so the peek height is set on
                // show. Setting it to the full height opens the whole sheet instead of a partly
                // peeked one.
                mBehavior.setPeekHeight(modelBottomSheet.getHeight());
            }
        });

        tvSaveReview = dialog.findViewById(R.id.tvSaveReview);
        etEnterReview = dialog.findViewById(R.id.etEnterReview);
    }

    void initRemarkList() {
        remarkList = new ArrayList<>();
    }

    void setRemarkRecyclerView() {
        remarkRecyclerAdapter = new RemarkRecyclerAdapter(this, remarkList);
        remarkRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        remarkRecyclerView.setAdapter(remarkRecyclerAdapter);
    }

    /**
     * Posts the request with entity_type fixed at "1". On response_code 200, each element of
     * "data" becomes a RemarkModel appended in server order, and the adapter is notified once
     * after the loop. A 400 shows "No Previous Remarks" and any other code does nothing. A missing
     * key throws JSONException, which is shown as a toast, and rows appended before it are kept.
     */
    private void display_remarks(int entity_id) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "display_remarks");
            jsonObject.put("entity_id", entity_id);
            jsonObject.put("entity_type", "1");


            Log.i("dvfvfd",""+jsonObject);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/leads_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Parsing json object response
                        // response will be a json object
                        Log.i("dvfvfd",""+response);
                        if(response.getInt("response_code") == 200){
                            JSONArray jsonArray = response.getJSONArray("data");
                            for(int i = 0; i< jsonArray.length(); i++){
                                JSONObject resultRemarks = jsonArray.getJSONObject(i);

                                RemarkModel remarkModel = new RemarkModel();
                                remarkModel.setRemark(resultRemarks.getString("remark"));
                                remarkModel.setDate(resultRemarks.getString("created_date"));
                                remarkModel.setUserName(resultRemarks.getString("name"));
                                remarkModel.setProfilePicUrl(resultRemarks.getString("profile_picture"));
                                remarkList.add(remarkModel);

                            }
                            remarkRecyclerAdapter.notifyDataSetChanged();
                        }
                        else if(response.getInt("response_code") == 400){
                            Toast.makeText(getApplicationContext(), "No Previous Remarks", Toast.LENGTH_SHORT).show();
                        }

                    } catch (JSONException e) {
                        Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            // Each attempt gets a 12500 ms timeout, with Volley's default retry count and backoff
            // multiplier.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the new remark together with the current user's id. The reply is only logged, so a
     * server-side rejection leaves the locally appended row in place. Network errors are shown as
     * a toast.
     */
    private void enter_new_remark(String entity_id, String remarks) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "add_remarks");
            jsonObject.put("user_id", User.getCurrentUser(this).getUserId());
            jsonObject.put("entity_id", entity_id);
            jsonObject.put("remark", remarks);
            jsonObject.put("entity_type", "1");


            Log.i("dvfvfd",""+jsonObject);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/leads_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Parsing json object response
                        // response will be a json object
                        Log.i("dvfvfd",""+response);
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(getApplicationContext(), "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(getApplicationContext()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
