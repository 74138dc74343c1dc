/*
 * Lets a user create a new reimbursement claim or edit an existing one. The screen holds a start
 * date, an end date, an amount, remarks and a list of uploaded document paths, and it sends them
 * to a remote reimbursement service. onCreate reads the intent extras and wires the views, and in
 * edit mode it requests the stored claim fields and documents. An attachment goes through several
 * steps: a storage permission check, the system document picker, a local copy, image compression,
 * then a multipart upload whose returned path is added to pathList. The send button validates the
 * fields and posts everything in pathList with them, and the screen closes once the server answers
 * 200.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.PathListAdapter;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.FilePicker;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleyMultipartRequest;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.OnFileCopiedListener;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * getIntentData sets actionType and claimID before any request uses them, and pathList is read by
 * the list adapter, the remove handler, the upload callback and the submission.
 */
public class AddNewClaim extends BaseActivity {

    /**
     * Matched in onRequestPermissionsResult to tell the storage request made by clickButton from
     * any other permission result.
     */
    private static final int PERMISSION_REQ_CODE = 7 ;
    /**
     * Holds the path most recently returned by the upload service, and the same value is appended
     * to pathList.
     */
    String mUrl = "";
    PathListAdapter pathListAdapter;
    /**
     * Server-side paths of the attached documents, in display and submission order.
     * fetchDocsforClaim replaces this list with a new instance, which is why setAdapter must then
     * build a new adapter around it.
     */
    ArrayList<String> pathList = new ArrayList<>();
    RecyclerView attachment_Recycler;
    CardView sendCard;
    ImageView close;
    LinearLayout uploadLay;
    TextView startDate, endDate,titleMain;
    EditText tvAmount,remarksTv;
    /**
     * actionType stays "Create" unless the intent carries an ACTION extra, and claimID stays empty
     * in that case. addClaimData only recognises "Create" and "Edit" when it chooses the request
     * action.
     */
    String actionType="Create", claimID = "";
    Dialog mAlertDialog;
    /**
     * Status codes sent in the "status" field of addClaimData. The send button in init always
     * passes ADD, and the response handler picks its toast by comparing against both values.
     */
    private static final String DRAFT = "2";
    private static final String ADD = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_claim);
        // init must run before the edit block below, because the fetch callbacks write into the
        // views and setAdapter needs attachment_Recycler to be bound already.
        getIntentData();
        init();
        if(actionType.equals("Edit")){
            titleMain.setText("Edit Claim");
            // Both requests are queued together and their responses can arrive in either order.
            // Only fetchDocsforClaim's callbacks call hideProgressBar for the progress shown here.
            if(CommonMethods.isInternetOn(this)){
                showProgressBar();
                fetchClaimData(claimID);
                fetchDocsforClaim(claimID);
            }
            else{
                Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void getIntentData(){
        Intent intent = getIntent();
        // Both extras are read only when ACTION is present, so a plain launch keeps the Create
        // defaults.
        if(intent.hasExtra("ACTION")){
            actionType = intent.getStringExtra("ACTION");
            claimID = intent.getStringExtra("ClaimID");
        }
    }

    /**
     * Returns true only when all four fields hold non-blank text after trimming. Only emptiness is
     * tested, so any non-blank amount text passes.
     */
    public boolean isValidate(){
        if((!startDate.getText().toString().trim().equals("")) &&
                (!endDate.getText().toString().trim().equals("")) &&
                (!remarksTv.getText().toString().trim().equals("")) &&
                (!tvAmount.getText().toString().trim().equals(""))){
            return true;
        }
        return false;
    }

    /**
     * Checks the fields in the same order as isValidate and reports the first empty one. For
     * example, with the end date and the remarks both blank it returns "Enter End Date". It
     * returns an empty string when every field is filled, so it is only meaningful after
     * isValidate fails.
     */
    public String generateError(){
        String errorMsg = "";

        if(startDate.getText().toString().trim().equals("")){
            errorMsg = "Enter Start Date";
        }
        else if(endDate.getText().toString().trim().equals("")){
            errorMsg = "Enter End Date";
        }
        else if(remarksTv.getText().toString().trim().equals("")){
            errorMsg = "Enter Remarks";
        }
        else if(tvAmount.getText().toString().trim().equals("")){
            errorMsg = "Enter Amount";
        }
        return errorMsg;
    }

    /**
     * Posts action get_claim_documents with the claim id. On a 200 response pathList is rebuilt
     * from the "document" value of each element in "data". Any other code leaves the list and
     * adapter unchanged.
     */
    public void fetchDocsforClaim(String claimId){

        JSONObject body = new JSONObject();
        try {
            body.put("action", "get_claim_documents");
            body.put("claim_id", claimId);
            Log.i("jjjjjDoc", body+" is the error");
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/reimbursement_api.php", body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideProgressBar();
                                Log.i("jjjjjDoc", response+" is the error");
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    // A fresh list is created here, so the adapter built in init
                                    // still points at the old one. The setAdapter call after the
                                    // loop is what makes the loaded paths appear.
                                    pathList = new ArrayList<>();
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    for(int i =0; i< jsonArray.length(); i++){
                                        pathList.add(jsonArray.getJSONObject(i).getString("document"));
                                    }
                                    setAdapter();
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            hideProgressBar();
                            Log.i("jjjjjDoc", error+" is the error");
                            Toast.makeText(AddNewClaim.this, ""+error, Toast.LENGTH_SHORT).show();
                        }
                    }
            );
            // Volley delivers both callbacks on the main thread, which lets them touch views and
            // pathList directly.
            VolleySingleton.getInstance(this).addToRequestQueue(postRequest);
        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Looks up every view, shows the attachments as a horizontal list, and attaches the click
     * handlers for send, close, both date fields and the upload area.
     */
    public void init(){
        titleMain = findViewById(R.id.titleMain);
        attachment_Recycler = findViewById(R.id.attachment_Recycler);
        sendCard = findViewById(R.id.sendCard);
        close = findViewById(R.id.close);
        uploadLay = findViewById(R.id.uploadLay);
        startDate = findViewById(R.id.startDate);
        endDate = findViewById(R.id.endDate);
        tvAmount = findViewById(R.id.tvAmount);
        remarksTv = findViewById(R.id.remarksTv);

        attachment_Recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        // Tapping an attachment removes it at that position. Since addClaimData builds doc_array
        // from pathList, a removed path is also left out of the next submission.
        pathListAdapter = new PathListAdapter(AddNewClaim.this,pathList,new onClick() {
            @Override
            public void onItemClick(View view, int pos) {
                pathList.remove(pos);
                pathListAdapter.notifyItemRemoved(pos);
            }
        });
        attachment_Recycler.setAdapter(pathListAdapter);

        sendCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isValidate()){
                    // The send button always submits with status ADD, and the current actionType
                    // decides between creating and editing.
                    addClaimData(ADD, actionType);
                    Log.e("StatusClick", "Validate");
                }
                else{
                    Toast.makeText(AddNewClaim.this, ""+generateError(), Toast.LENGTH_SHORT).show();
                }

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens on today's date, and the chosen day is written as
                // year-month-day without zero padding. The picker's month is zero based, so a
                // month index of 2 and a day of 5 produce text ending in "-3-5".
                final Calendar[] calendar = {Calendar.getInstance()};
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog= new DatePickerDialog(AddNewClaim.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar[0].set(year, month, dayOfMonth);
                        startDate.setText(""+ year +"-"+ (month + 1) +"-"+dayOfMonth);
                    }
                }, year, month, day);
                datePickerDialog.show();
                // Setting the maximum to the current time stops a future day from being selected.
                // The calls that follow switch the picker to spinner mode.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        // Works the same way as the start date handler. Each date is limited only by today and is
        // picked on its own.
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar[] calendar = {Calendar.getInstance()};
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH); // Note: zero based!
                int day = now.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog= new DatePickerDialog(AddNewClaim.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        calendar[0].set(year, month, dayOfMonth);
                        endDate.setText(""+ year +"-"+ (month + 1) +"-"+dayOfMonth);
                    }
                }, year, month, day);
                datePickerDialog.show();
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        // Opens the attachment flow, which begins with the permission check in clickButton.
        uploadLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton();
            }
        });
    }

    /**
     * Attaches a new adapter bound to the current pathList instance. It is needed whenever
     * pathList is reassigned, because the previous adapter keeps its reference to the old list.
     */
    public void setAdapter(){
        attachment_Recycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL,false));
        pathListAdapter = new PathListAdapter(AddNewClaim.this,pathList,new onClick() {
            @Override
            public void onItemClick(View view, int pos) {
                pathList.remove(pos);
                pathListAdapter.notifyItemRemoved(pos);
            }
        });
        attachment_Recycler.setAdapter(pathListAdapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The loop stops at the first denied permission, so i equals grantResults.length only when
        // nothing was denied. An empty result array, which can happen when the request is
        // interrupted, also gives equal values and opens the picker.
        switch (requestCode) {
            case PERMISSION_REQ_CODE: {
                int i = 0;
                for (; i < grantResults.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, "Please Grant Permission", Toast.LENGTH_SHORT).show();
                        break;
                    }
                }
                if (i == grantResults.length) {
                    openFilePicker();
                }
                return;
            }
        }
    }

    /**
     * The result comes back to onActivityResult under FilePicker.REQUEST_CODE_CHOOSE_IMAGE, which
     * is the only request code that method handles.
     */
    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // Filter to only show results that can be "opened", such as
        // a file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to all documents with all mime types and options
        intent.setType("*/*");

        startActivityForResult(intent, FilePicker.REQUEST_CODE_CHOOSE_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Nothing happens for a cancelled pick or for a different request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == FilePicker.REQUEST_CODE_CHOOSE_IMAGE) {
                Uri uri = resultIntent.getData();
                Log.e("Image_Profile_data", uri.toString());
                // FilePicker copies the chosen content into a local File and reports back through
                // the listener. A failed copy is only logged, and no progress indicator has been
                // shown at that stage.
                FilePicker.copyFileFromUri(this,uri, new OnFileCopiedListener() {
                    @Override
                    public void onFileCopied(File outputFile) {
                        showProgressBar();
                        try {

                            // Compression runs before the upload. If it throws, the progress is
                            // hidden and a toast is shown. On success the progress stays visible
                            // until uploadBitmap's callbacks hide it.
                            File compressedImageFile = new Compressor(AddNewClaim.this).compressToFile(outputFile);
                            uploadBitmap(compressedImageFile);
                            Log.e("Image_Profile_file", outputFile.getAbsolutePath());
                        } catch (Exception e) {
                            hideProgressBar();
                            Toast.makeText(AddNewClaim.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFileCopyFailed(Exception e) {
                        Log.e("Image_Profile_error", getString(R.string.something_went_wrong));
                    }
                });
            }
        }
    }

    /**
     * The picker opens directly only when both read and write storage are already granted.
     * Otherwise both are requested together with PERMISSION_REQ_CODE, and
     * onRequestPermissionsResult continues the flow.
     */
    public void clickButton(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            openFilePicker();
        } else {
            // Permission is missing and must be requested.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSION_REQ_CODE);
        }
    }

    // Uploads the picked file and adds the returned path to the attachment list
    private void uploadBitmap(final File file) {


        // Sends a multipart POST with the current user id as the text field "id" and the file
        // bytes as the part "file". The raw response bytes are then parsed as a JSON object.
        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/upload_claim_file.php",
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            JSONObject responseObject = new JSONObject(new String(response.data));

                            hideProgressBar();
                            Log.e("Image_Profile_response", responseObject.toString());
                            // On 200 the "data" string is taken as the stored path and appended,
                            // and the adapter is notified of the new last index. The local
                            // compressed file is deleted only in this success case.
                            if (responseObject.getString("response_code").equals("200")) {
                                mUrl = responseObject.getString("data");
                                pathList.add(mUrl);
                                pathListAdapter.notifyItemInserted(pathList.size()-1);
                                if(file.exists()){
                                    file.delete();
                                }
                            } else {
                                Toast.makeText(AddNewClaim.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            hideProgressBar();
                            Log.e("Image_Profile_Exception", e.getMessage());
                            Log.e("TAG", e.getMessage());
                            Toast.makeText(AddNewClaim.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new Response.ErrorListener() {
            // A network failure only hides the progress, and pathList stays unchanged.
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressBar();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("id", User.getCurrentUser(AddNewClaim.this).getUserId());

                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();

                // The uploaded part is named with the current millisecond count plus ".png",
                // whatever the picked file's real type.
                long imagename = System.currentTimeMillis();
                params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(file)));
                Log.e("Image_Profile_byte", params.get("file").toString());
                return params;
            }
        };

        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    /**
     * Posts action get_claim_details with the user id and claim id. On 200 it fills the four
     * fields from the "data" object, which lets isValidate pass without further input. A missing
     * key throws and shows the exception message in a toast.
     */
    public void fetchClaimData(String claimId){
        try {

            JSONObject body = new JSONObject();
            body.put("action", "get_claim_details");
            body.put("user_id", User.getCurrentUser(this).getUserId());
            body.put("claim_id", claimId);

            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/reimbursement_api.php", body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("jjjjj", response+" is the error");
                                if (response.getString("response_code").equals("200")) {
                                    JSONObject jsonObject = response.getJSONObject("data");
                                    startDate.setText(jsonObject.getString("travel_start_date"));
                                    endDate.setText(jsonObject.getString("travel_end_date"));
                                    tvAmount.setText(jsonObject.getString("total_claim_amount"));
                                    remarksTv.setText(jsonObject.getString("remarks"));
                                }
                            } catch (Exception e) {
                                Toast.makeText(AddNewClaim.this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Toast.makeText(AddNewClaim.this, ""+error.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.i("jjjjj", error+" is the error");
                        }
                    }
            );
            VolleySingleton.getInstance(this).addToRequestQueue(postRequest);
        }
        catch (Exception e){
            Toast.makeText(this, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Copies pathList in order into doc_array. The request action is add_new_claim for "Create",
     * or edit_claim together with claim_id for "Edit". It then adds the user id, the four field
     * texts exactly as shown and the given status.
     */
    public void addClaimData(String status, String actionType){
        try {
            JSONArray docArray = new JSONArray();
            for(String mPath : pathList){
                docArray.put(mPath);
            }
            JSONObject body = new JSONObject();
            if(actionType.equals("Create")){
                body.put("action", "add_new_claim");
            }
            else if(actionType.equals("Edit")){
                body.put("claim_id", claimID);
                body.put("action", "edit_claim");
            }
            body.put("user_id", User.getCurrentUser(this).getUserId());
            body.put("travel_start_date", startDate.getText().toString());
            body.put("travel_end_date", endDate.getText().toString());
            body.put("total_claim_amount", tvAmount.getText().toString());
            body.put("remarks", remarksTv.getText().toString());
            body.put("status", status);
            body.put("doc_array", docArray);

            Log.e("StatusClick", "request  "+body);
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/reimbursement_api.php", body,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                            Log.e("StatusClick", "response  "+response);
                            Log.i("jjjjjRes", response+" is the response");
                            try {
                                // Only a 200 response closes the screen. Any other code, a parse
                                // failure or a network error is logged, and the user stays on the
                                // form.
                                if (response.getString("response_code").equals("200")) {
                                    // The toast depends on the status argument together with the
                                    // field actionType. For example, status "1" with actionType
                                    // "Edit" shows "Claim Edited Successfully".
                                    if(status.equals(ADD)){
                                        if(AddNewClaim.this.actionType.equals("Create")){
                                            Toast.makeText(AddNewClaim.this, "Claim Added Successfully", Toast.LENGTH_SHORT).show();
                                        }
                                        else {
                                            Toast.makeText(AddNewClaim.this, "Claim Edited Successfully", Toast.LENGTH_SHORT).show();
                                        }

                                    }else if(status.equals(DRAFT)){
                                        Toast.makeText(AddNewClaim.this, "Claim Drafted Successfully", Toast.LENGTH_SHORT).show();
                                    }
                                    finish();
                                }
                            } catch (Exception e) {
                                Log.i("jjjjjJson", e.getMessage()+" is the error");
                                e.printStackTrace();
                                Log.e("StatusClick", "request" +  e.getMessage());
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("StatusClick", "request" +  error.getMessage());
                            Log.i("jjjjjErr", error+" is the error");
                        }
                    }
            );
            VolleySingleton.getInstance(this).addToRequestQueue(postRequest);
        }
        catch (Exception e){
            e.printStackTrace();
            Log.e("StatusClick", "request" +  e.getMessage());
            Log.i("jjjjjJson", e.getMessage()+" is the error");
        }
    }

    /**
     * Allocates an array the size of the file's length, cast to int, and fills it with a single
     * read. If opening or reading throws, the error is logged and the array is returned as
     * allocated, so the multipart body still gets a buffer of that size.
     */
    public byte[] getFileDataFromDrawable(File file) {
        byte[] imageBytes =  new byte[(int) file.length()];
        try {
            InputStream inputStream = new FileInputStream(file);
            inputStream.read(imageBytes);
            inputStream.close();
        }
        catch (Exception e){
            Log.e("TAG", e.getMessage());
        }

        return imageBytes;

    }


}
