/*
 * Lets a signed-in user apply for leave. Two date pickers fill the start and end fields, a radio
 * group picks the leave type, a note is typed, and an optional image is picked, compressed and
 * uploaded first so that its returned URL can go with the request. Submitting runs validateData,
 * then getDiffrence through printDifference to keep the span between 0 and 12 whole days, then
 * hitDataforApply posts the form as JSON. The screen closes with RESULT_OK on a "200" code. The
 * upload result is shared only through mUrl, so an image must finish uploading before submit for
 * it to be included; otherwise an empty string is sent. A user search, getUsersData, fills
 * userList page by page for a lead-owner card that onCreate hides.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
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
import com.velmetor.enterobuyingsales.Adapters.UserListAdapter;
import com.velmetor.enterobuyingsales.Model.UserDataModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.FilePicker;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleyMultipartRequest;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.OnFileCopiedListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen whose fields hold both the widgets and the form state read back at submit time; the date
 * pickers and the upload callback write into fields that the submit handler later reads.
 */
public class ApplyLeaveActivity extends BaseActivity {

    Button submit_area;
    EditText etNote;
    RadioGroup radioGroup;
    TextView etImage;
    CardView selectImage;
    /**
     * URL of the uploaded document as returned by upload_file.php; it stays empty until an upload
     * answers with response code "200", and it is sent as leave_document whatever its value.
     */
    String mUrl = "";
    TextView tvSelectLeadOwner;
    TextView tvLeadName;
    ImageView ivLeadProfilePic;
    TextView tvStartDate, tvStartDateLabel;
    TextView tvEndDate, tvEndDateLabel;
    CardView leadOwner_cardView,startDate_cardView, endDate_cardView;
    LinearLayout startDateLL,endDateLL, leadOwnerLL;
    ArrayList<UserDataModel> userList;
    /**
     * Page requested by getUsersData; the scroll listener raises it by one each time it asks for
     * more.
     */
    private int pageNumber = 1;
    /**
     * When false, the scroll listener ignores every scroll event.
     */
    private boolean doPagination = true;
    /**
     * Gate for the scroll listener: it must be true for a page load to fire, and the listener sets
     * it false before loading so that one scroll burst does not queue many pages.
     */
    private boolean mContentsLoading = true;
    String selectedLead = "";
    Dialog mAlertDialog;
    /**
     * Today's year, month and day, refreshed each time a picker opens and used only as the
     * dialog's initial selection.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Last formatted pick, shared by both pickers; each listener writes it and then copies it at
     * once into its own TextView.
     */
    String dateString;
    /**
     * Local midnight of each picked day, set by the picker listeners and compared by
     * printDifference; both stay null until a date is picked.
     */
    Date startDate, endDate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_leave);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow simply finishes the activity, discarding anything typed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        submit_area = findViewById(R.id.submit_area);
        etNote = findViewById(R.id.etNote);
        radioGroup = findViewById(R.id.radioGroup);
        etImage = findViewById(R.id.etImage);
        tvSelectLeadOwner = findViewById(R.id.tvSelectLeadOwner);
        leadOwnerLL = findViewById(R.id.leadOwnerLL);
        leadOwner_cardView = findViewById(R.id.leadOwner_cardView);
        ivLeadProfilePic = findViewById(R.id.ivLeadProfilePic);
        tvLeadName = findViewById(R.id.tvLeadName);
        startDate_cardView = findViewById(R.id.cardStartDate);
        tvStartDateLabel = findViewById(R.id.tvStartDateLabel);
        endDate_cardView = findViewById(R.id.cardEndDate);
        tvEndDateLabel = findViewById(R.id.tvEndDateLabel);
        startDateLL = findViewById(R.id.startDateLL);
        tvStartDate = findViewById(R.id.tvStartDate);
        endDateLL = findViewById(R.id.endDateLL);
        tvEndDate = findViewById(R.id.tvEndDate);

        selectImage = findViewById(R.id.card4);

        // The attachment card starts the chain of permission check, image pick, compression and
        // upload.
        selectImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickButton();
            }
        });

        leadOwner_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh list is made on every tap, so results from an earlier tap are dropped;
                // pageNumber is not reset here, so the request uses whatever page the field
                // already holds.
                userList = new ArrayList<UserDataModel>();
                // Without a connection no request is made and only a toast appears.
                if (CommonMethods.isInternetOn(ApplyLeaveActivity.this)) {
                    showProgressBar();
                    getUsersData(pageNumber);
                } else {
                    Toast.makeText(ApplyLeaveActivity.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The card is hidden right after its listener is set, so the user search only runs if the
        // card is made visible again.
        leadOwner_cardView.setVisibility(View.GONE);

        startDate_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A one-element array lets the anonymous listener reach this Calendar, because
                // local variables captured by inner classes must be effectively final.
                final Calendar[] pickedDate = {Calendar.getInstance()};

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ApplyLeaveActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // clear() also wipes the time of day, so the stored Date is local midnight
                        // and differences between two picks come out as whole days.
                        pickedDate[0].clear();
                        pickedDate[0].set(year, month, dayOfMonth);
                        startDate = pickedDate[0].getTime();
                        // The picker's month counts from 0, hence the +1. The parts are not zero
                        // padded, so month index 2 and day 5 of year Y give "Y-3-5", which is the
                        // exact text later posted as date_from.
                        dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
                        // The placeholder label is swapped for the value row only on the first
                        // pick; later picks just replace the text.
                        if (tvStartDateLabel.getVisibility() == View.VISIBLE) {
                            tvStartDateLabel.setVisibility(View.GONE);
                            startDateLL.setVisibility(View.VISIBLE);
                        }
                        tvStartDate.setText(dateString);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

                // The minimum is the current time, so days before today cannot be chosen while
                // today itself stays selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        endDate_cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the start picker but writes endDate and the end fields. Its minimum is
                // also today rather than the chosen start date, so an end before the start is
                // caught only by the span check at submit.
                final Calendar[] pickedDate = {Calendar.getInstance()};

                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(ApplyLeaveActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        pickedDate[0].clear();
                        pickedDate[0].set(year, month, dayOfMonth);
                        endDate = pickedDate[0].getTime();
                        dateString = year + "-" + (month + 1) + "-" + dayOfMonth;
                        if (tvEndDateLabel.getVisibility() == View.VISIBLE) {
                            tvEndDateLabel.setVisibility(View.GONE);
                            endDateLL.setVisibility(View.VISIBLE);
                        }
                        tvEndDate.setText(dateString);
                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();

                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                datePickerDialog.getDatePicker().setSpinnersShown(true);
                datePickerDialog.getDatePicker().setCalendarViewShown(false);
            }
        });

        submit_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: validation first ensures both date texts and a type are present,
                // then the span is checked, and only then is the request sent.
                if (validateData()) {
                    String selectedType = getSelectedRadio();
                    // An unknown label maps to type 0, which is still sent.
                    int leaveType = getLeaveType(selectedType);

                    // The span is whole days between the two midnights. Start and end on the same
                    // day give 0 and are accepted. Day 1 to day 13 gives 12 and passes, while day
                    // 1 to day 14 gives 13 and is refused. An end before the start gives a
                    // negative count and the valid-date toast.
                    if (getDiffrence() <= 12) {
                        if (getDiffrence() >= 0) {
                            hitDataforApply(leaveType);
                        } else {
                            Toast.makeText(ApplyLeaveActivity.this, "Please Enter Valid Date", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ApplyLeaveActivity.this, "You can Apply max 12 Leaves", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first empty one, marking it with an error and
     * focus. A missing leave type returns false without any message. Returns true only when both
     * dates, the note and a leave type are present.
     */
    public boolean validateData(){
        boolean isValid = false;
        if (tvStartDate.getText().toString().trim().equalsIgnoreCase("")){
            tvStartDate.requestFocus();
            tvStartDate.setError("Enter Start Date");
        }else if (tvEndDate.getText().toString().trim().equalsIgnoreCase("")){
            tvEndDate.setError("Enter End Date");
            tvEndDate.requestFocus();
        }else if (etNote.getText().toString().trim().equalsIgnoreCase("")){
            etNote.setError("Enter Note");
            etNote.requestFocus();
        } else if (getSelectedRadio() == null || getSelectedRadio().equalsIgnoreCase("")){
            isValid = false;
        } else {
            isValid = true;
        }

        return isValid;
    }

    /**
     * Wraps printDifference and logs any exception, for example from a date that was never set,
     * returning 0 in that case.
     */
    public long getDiffrence(){
        long dateResult = 0L;
        try {
            Log.e("DateStr", startDate + " - " + endDate);

            dateResult = printDifference(startDate, endDate);

        } catch (Exception e) {
            Log.e("DateStr", e.getMessage());
            e.printStackTrace();
        }
        return dateResult;
    }

    /**
     * Subtracts the epoch milliseconds and divides by the 86,400,000 ms in a day. Integer division
     * truncates toward zero, so 36 hours gives 1 and an end three days before the start gives -3.
     * The remainder is only logged.
     */
    public long printDifference(Date startDate, Date endDate) {
        Log.e("DateStr", startDate + " - " + endDate);
        long different = endDate.getTime() - startDate.getTime();

        long daysCount = different / (24 * 60 * 60 * 1000);
        Log.e("DateStr", daysCount + " - " + different % (24 * 60 * 60 * 1000));

        return daysCount;
    }

    /**
     * Builds a GET URL from the page and the current user's id and role, and queues it on the
     * shared Volley queue. On success it appends one UserDataModel per entry of the results array
     * to userList, which must already exist. A missing key in any entry throws, leaving the
     * entries before it in the list.
     */
    public void getUsersData(final int page) {

        String BASE_URL = "https://crm.example/crm_buying/resources/services/search_users.php"

                + "?page=" + page
                + "&user_id=" + User.getCurrentUser(ApplyLeaveActivity.this).getUserId()
                + "&role=" + User.getCurrentUser(ApplyLeaveActivity.this).getRole();
        try {
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, BASE_URL, null,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideProgressBar();
                                // Each entry's text becomes the name, id the user id, profile_pic
                                // the image and designation the designation.
                                JSONArray users = response.getJSONArray("results");
                                for (int i = 0; i < users.length(); i++) {
                                    JSONObject jobjInner = users.getJSONObject(i);

                                    UserDataModel item = new UserDataModel();
                                    item.setUserName(jobjInner.getString("text"));
                                    item.setUserId(jobjInner.getString("id"));
                                    item.setUserImage(jobjInner.getString("profile_pic"));
                                    item.setUserDesignation(jobjInner.getString("designation"));

                                    userList.add(item);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                hideProgressBar();
                            }catch(Exception e){
                                e.printStackTrace();
                                hideProgressBar();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {
                            // Errors only hide the progress bar and log, so the list keeps what it
                            // had.
                            hideProgressBar();
                            Log.i("jjjjj", e + " is the error");
                        }

                    });
            VolleySingleton.getInstance(ApplyLeaveActivity.this).addToRequestQueue(objectRequest);
        } catch (Exception e) {
            hideProgressBar();
            e.printStackTrace();
        }

    }

    // Loads the next page of users when the list is scrolled near its end.
    private void setRecyclerViewScrollListener(final ArrayList<UserDataModel> userList, final UserListAdapter adapter, RecyclerView recyclerView,
                                               final LinearLayoutManager mLinearLayoutManager) {
        // Only downward scrolls count. With 10 visible rows starting at position 28 of 40 items,
        // 10 + 28 = 38 reaches 40 - 2, so the next page is requested.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!doPagination) return;
                if (dy > 0) {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisibleItems = mLinearLayoutManager.findFirstVisibleItemPosition();
                    if (mContentsLoading) {
                        if ((visibleItemCount + pastVisibleItems) >= (totalItemCount - 2)) {
                            // Cleared before the request so that further scroll events skip
                            // loading while this page is pending.
                            mContentsLoading = false;
                            adapter.notifyItemInserted(userList.size() - 1);
                            pageNumber++;
                            getUsersData(pageNumber);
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
     * Returns the checked button's label, which getLeaveType matches by text. With nothing
     * checked, the group reports no id, no view is found and an empty string comes back.
     */
    public String getSelectedRadio(){
        int selectedId = radioGroup.getCheckedRadioButtonId();
        RadioButton selectedButton = findViewById(selectedId);
        if (selectedButton == null) {
            return "";
        }
        return selectedButton.getText().toString();
    }

    /**
     * Posts the file as a multipart request with the user id as the id field and the bytes under
     * file. On a "200" response code the returned data string becomes mUrl and the local file is
     * deleted. Any other code, bad JSON or a network error only shows a toast and leaves mUrl
     * unchanged.
     */
    private void uploadBitmap(final File file) {

        VolleyMultipartRequest volleyMultipartRequest = new VolleyMultipartRequest(Request.Method.POST,
                "https://crm.example/crm_buying/resources/services/upload_file.php",
                new com.android.volley.Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // The raw response bytes are decoded with the platform default charset
                            // before JSON parsing.
                            JSONObject responseObject = new JSONObject(new String(response.data));

                            Log.e("Image_Profile_response", responseObject.toString());
                            if (responseObject.getString("response_code").equals("200")) {
                                mUrl = responseObject.getString("data");
                                if (file.exists()) {
                                    file.delete();
                                }
                            } else {
                                Toast.makeText(ApplyLeaveActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            Log.e("Image_Profile_exception", e.getMessage());
                            Log.e("TAG", e.getMessage());
                            Toast.makeText(ApplyLeaveActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(ApplyLeaveActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("id", User.getCurrentUser(ApplyLeaveActivity.this).getUserId());
                return params;
            }

            @Override
            protected Map<String, DataPart> getByteData() {
                Map<String, DataPart> params = new HashMap<>();
                // The part is named after the current millisecond time with a .png suffix,
                // whatever the picked image's real format.
                long imagename = System.currentTimeMillis();

                params.put("file", new DataPart(imagename + ".png", getFileDataFromDrawable(file)));
                Log.e("Image_Profile_byte", params.get("file").toString());
                return params;
            }

        };

        VolleySingleton.getInstance(this).addToRequestQueue(volleyMultipartRequest);
    }

    //reading the whole file into a byte array
    public byte[] getFileDataFromDrawable(File file) {
        // The buffer is sized to the file's length. If opening or reading fails, the error is
        // logged and the buffer is returned as it stands.
        byte[] data = new byte[(int) file.length()];
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            fileInputStream.read(data);
            fileInputStream.close();
        } catch (Exception e) {
            Log.e("TAG", e.getMessage());
        }
        return data;
    }

    /**
     * Opens the image picker straight away when both storage permissions are held. Otherwise it
     * asks for both, and onRequestPermissionsResult continues the flow under PERMISSION_REQ_CODE.
     */
    public void clickButton(){
        // Check Permissions Now
        int hasReadPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);

        int hasWritePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if ((hasReadPermission == PackageManager.PERMISSION_GRANTED)
                && (hasWritePermission == PackageManager.PERMISSION_GRANTED)) {
            openFilePicker();
        } else {
            // ask for permission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQ_CODE);
        }
    }

    /**
     * Request code that ties the permission request in clickButton to its result handler.
     */
    private static final int PERMISSION_REQ_CODE = 7;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQ_CODE: {
                // The loop stops at the first denied permission, leaving i below the array length.
                // Only when every entry is granted does i reach the length and the picker open. An
                // empty result array also leaves i equal to the length.
                int i = 0;
                while (i < grantResults.length) {
                    if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        Toast.makeText(this, "Please Grant Permission", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    i++;
                }
                if (i == grantResults.length) {
                    openFilePicker();
                }
            }
            break;
        }
    }


    /**
     * Requires a connection before picking, because the chosen image is uploaded right after. It
     * asks for any openable image, and the result arrives in onActivityResult under
     * FilePicker.REQUEST_CODE_CHOOSE_IMAGE.
     */
    private void openFilePicker() {
        if (CommonMethods.isInternetOn(this)) {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            startActivityForResult(i, FilePicker.REQUEST_CODE_CHOOSE_IMAGE);
            Log.e("Image_Profile_select", "Selection Window");
        } else {
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picks with this request code are handled; a cancelled picker returns
        // without changing anything.
        if (resultCode == RESULT_OK) {
            if (requestCode == FilePicker.REQUEST_CODE_CHOOSE_IMAGE) {
                Log.e("Image_Profile_data", data.getData().toString());
                // The picked content URI is first copied into a File, and that copy's name is
                // shown. A compressed copy is what gets uploaded, so the uploaded part name
                // differs from the shown one.
                FilePicker.copyFileFromUri(this, data.getData(), new OnFileCopiedListener() {
                    @Override
                    public void onFileCopied(File file) {
                        etImage.setText(file.getName());
                        try {
                            // If compression throws, nothing is uploaded and mUrl keeps its
                            // earlier value.
                            File compressedImage = new Compressor(ApplyLeaveActivity.this).compressToFile(file);
                            uploadBitmap(compressedImage);

                            Log.e("Image_Profile_file", file.getAbsolutePath());

                        } catch (Exception e) {
                            Toast.makeText(ApplyLeaveActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        Log.e("Image_Profile_file", file.getAbsolutePath());
                    }

                    @Override
                    public void onFileCopyFailed(Exception e) {
                        Log.e("Image_Profile_error", getString(R.string.something_went_wrong));
                        Toast.makeText(ApplyLeaveActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }

    /**
     * Maps the radio label text, ignoring case, to the numeric type sent to the server: Sick Leave
     * gives 2, Public Holiday 3, Casual Leave 4, and any other label 0.
     */
    public int getLeaveType(String leaveTypeStr) {
        int leaveType = 0;
        if (leaveTypeStr.equalsIgnoreCase("Sick Leave")) {
            leaveType = 2;
        } else if (leaveTypeStr.equalsIgnoreCase("Public Holiday")) {
            leaveType = 3;
        } else if (leaveTypeStr.equalsIgnoreCase("Casual Leave")) {
            leaveType = 4;
        } else {
            leaveType = 0;
        }
        return leaveType;
    }

    /**
     * Sends one JSON POST with action apply_for_leave, the user id, mUrl as the document, an empty
     * notify_leader, the two date texts exactly as displayed, the note and the numeric type.
     */
    public void hitDataforApply(int leaveType) {
        JSONObject sendObj = new JSONObject();
        try {
            sendObj.put("action", "apply_for_leave");
            sendObj.put("user_id", User.getCurrentUser(ApplyLeaveActivity.this).getUserId());
            sendObj.put("leave_document", mUrl);
            sendObj.put("notify_leader", "");
            sendObj.put("date_from", tvStartDate.getText().toString());
            sendObj.put("date_to", tvEndDate.getText().toString());
            sendObj.put("leave_note", etNote.getText().toString());
            sendObj.put("type", leaveType);

            Log.i("jjjjj", sendObj + " is the response");
            JsonObjectRequest postRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/attendance_api.php", sendObj,
                    new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideProgressBar();
                                Log.i("jjjjj", response + " is the response");
                                // Only response code "200" ends the screen, handing RESULT_OK back
                                // to the caller. Any other code leaves the form as filled, with no
                                // message.
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    Toast.makeText(ApplyLeaveActivity.this, "Leave Applied Successfully", Toast.LENGTH_SHORT).show();
                                    setResult(RESULT_OK, new Intent());
                                    finish();
                                }

                            } catch (Exception e) {
                                hideProgressBar();
                                e.printStackTrace();
                            }
                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError e) {
                            hideProgressBar();

                            Log.i("jjjjj", e + " is the error");
                            // Network errors are shown to the user as the error's own text.
                            Toast.makeText(ApplyLeaveActivity.this, e+"", Toast.LENGTH_SHORT).show();
                        }
                    });
            VolleySingleton.getInstance(ApplyLeaveActivity.this).addToRequestQueue(postRequest);
        } catch (JSONException e) {
            e.printStackTrace();
            hideProgressBar();
        }
    }
}
