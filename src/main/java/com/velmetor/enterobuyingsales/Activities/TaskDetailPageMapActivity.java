/*
 * Shows one lead's task screen and lets a field user act on it: close the task, geo-tag the lead,
 * write remarks, pick products for a demo or free samples, and browse each product's catalogue.
 * Nearly every action first calls isInternetOn. When online it posts a JSON body, keyed by an
 * "action" value, through the shared Volley queue. When offline it writes to the local Room
 * database and queues the same JSON as a PendingApiRequest to send later. Lead details come from
 * the server and are also cached by fetchDetailsforOffline, so getTaskDetailOffline can redraw the
 * screen without a network. A GPS listener is registered on create and resume and removed on
 * pause, and keeps latitude and longitude current for tagging and closing.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Adapters.CatalogAdapter;
import com.velmetor.enterobuyingsales.Adapters.ProductAdapter;
import com.velmetor.enterobuyingsales.Adapters.RemarkRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.Model.LatDistance;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.RoomOffline.MyDatabaseClient;
import com.velmetor.enterobuyingsales.RoomOffline.OfflineUtil;
import com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest;
import com.velmetor.enterobuyingsales.RoomOffline.TaskLeadDetailsModel;
import com.velmetor.enterobuyingsales.Utils.OfflineDataInsert;
import com.velmetor.enterobuyingsales.Utils.SharedPreferencesHelper;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.Utils.WrapContentManager;
import com.velmetor.enterobuyingsales.interfaces.OnCatalogClick;
import com.velmetor.enterobuyingsales.interfaces.onClickTask;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state is spread over plain fields that dialogs and async callbacks read and write later.
 * For example, list, pageNumber and mContentsLoading are shared by the product dialog, its scroll
 * listener and getProductList, so their values depend on which of these ran last. A completed
 * close is reported to the caller with result code 7 rather than RESULT_OK.
 */
public class TaskDetailPageMapActivity extends FragmentActivity {

    RecyclerView remarksRecycler, productPage;
    ProductAdapter productAdapter;
    /**
     * Products shown in the product dialog. getProductList resets this list on page 1 and appends
     * to it on later pages. GetProducts replaces it offline, and saveProductFreeSample swaps in an
     * empty list. The add button and searchProductsOffline both read it, so it is null until one
     * of those loaders has run.
     */
    List<ProductModel> list;
    TextView titleMain, nameTv, addressTv, phoneTv, emailTv, tvOwner, lastVisited, totalVisit, proposalTv, assessmentTv, productDemo, freeSamples, remarkDiscussion, placeOrder, closeTask, updateLead, textTask,updateGeo;
    ImageView imgViewOwner, imgBack, icon;
    RatingBar rating;
    /**
     * Kept as a field so setAdapterProducts can hand the same layout manager to the scroll
     * listener that measures positions for paging.
     */
    WrapContentManager linearLayoutManager;
    /**
     * Holds only the most recent progress dialog: each showProgressBar call replaces it.
     * hideProgressBar can therefore dismiss just that one dialog, so each show should be matched
     * by one hide before the next show.
     */
    Dialog mAlertDialog;
    CardView menuItem, taskButton;
    /**
     * Server page of the product list that was asked for last. It starts at 1, is reset to 1 on a
     * new search or a new dialog, and is raised by 1 each time the scroll listener asks for more.
     */
    private int pageNumber = 1;
    private boolean doPagination = true;
    /**
     * Gate for paging. The scroll listener sets it to false when it requests a page, and
     * getProductList sets it back to true only after a 200 response. While a page is in flight,
     * further scrolls do not ask again. After a non-200 reply for a later page it stays false, so
     * no more pages are requested in that dialog.
     */
    private boolean mContentsLoading = true;
    /**
     * Last query typed in the product search box. The scroll listener reuses it so later pages
     * keep the same filter.
     */
    private String searchText = "";
    /**
     * typeMain is "Demo" or "Sample", set by showProductDemo and passed to ProductAdapter.
     * latitudeMain and longitudeMain are the lead's stored coordinates as strings from the server
     * or the offline record; UpdateTask writes them back as the last visited point.
     */
    String typeMain = "", latitudeMain = "", longitudeMain = "";
    /**
     * Device position from the GPS listener or the last known fix. Both values at 0.0 mean no fix
     * has arrived yet, which makes the geo-tag button open the place search instead of tagging.
     */
    double latitude = 0.0, longitude = 0.0;
    /**
     * The registered listener is kept here so fn_getlocation can remove the previous one before
     * adding another, and onPause can stop updates.
     */
    LocationListener locationListener;
    /**
     * leadId and taskId come from the launching intent and go into almost every request body.
     * status "2" hides the close button. lead_state keeps the raw server value that leadState is
     * parsed from.
     */
    String leadId, taskId, lead_state, status;
    /**
     * Stage of the lead. 5 marks both assessment and proposal completed, 4 marks only the
     * assessment completed, and 3 or lower marks both pending. Any other value leaves those two
     * labels as they were.
     */
    int leadState;
    /**
     * Kept as a field so onPause, onStop and onDestroy can dismiss the remarks dialog when the
     * screen goes away.
     */
    Dialog commentDialog = null;
    Context context;

    /**
     * Request code that ties the location permission request in checkResult to its answer in
     * onRequestPermissionsResult.
     */
    private final static int ALL_PERMISSIONS_RESULT = 101;
    /**
     * permissionsToRequest holds what checkResult still had to ask for. permissionsRejected
     * collects what was still denied when the answer came back.
     */
    private ArrayList<String> permissionsToRequest, permissionsRejected = new ArrayList<>();
    private ArrayList<String> permissions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail_page_map);
        // The activity itself is stored so anonymous listeners and Volley callbacks can build
        // toasts, dialogs and adapters.
        context = this;
        // init binds the lead detail views. It must run before any offline or server result writes
        // into them.
        init();
        productDemo = findViewById(R.id.productDemo);
        freeSamples = findViewById(R.id.freeSamples);
        remarkDiscussion = findViewById(R.id.remarkDiscussion);
        placeOrder = findViewById(R.id.placeOrder);
        closeTask = findViewById(R.id.closeTask);
        updateLead = findViewById(R.id.updateLead);
        imgBack = findViewById(R.id.imgBack);
        icon = findViewById(R.id.icon);
        taskButton = findViewById(R.id.taskButton);
        textTask = findViewById(R.id.textTask);
        menuItem = findViewById(R.id.menuItem);
        updateGeo = findViewById(R.id.updateGeo);
        Intent intent = getIntent();
        // Without a "leadId" extra, leadId stays null and every request below is sent with a null
        // lead id. The taskId extra is only read when leadId is present.
        if (intent.hasExtra("leadId")) {
            leadId = intent.getStringExtra("leadId");
            if (intent.hasExtra("taskId")) {
                taskId = intent.getStringExtra("taskId");
            }
            status = intent.getStringExtra("status");
            // A task with status "2" cannot be closed from here, so its close button is hidden. A
            // missing status leaves the button visible.
            if (status != null && status.equalsIgnoreCase("2")) {
                closeTask.setVisibility(View.GONE);
            }
        }

        // Starts GPS updates early so a fix may already exist when the user taps geo-tag or close.
        fn_getlocation();

        updateGeo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isInternetOn()){
                    // With no fix yet, the user picks a place in SearchPlaceActi. Its result comes
                    // back under request code 7 and is handled in onActivityResult.
                    if (latitude == 0.0 && longitude == 0.0) {
                        startActivityForResult(new Intent(TaskDetailPageMapActivity.this, SearchPlaceActi.class), 7);
                    } else {
                        updateGeoTAG(latitude, longitude);
                    }
                } else {
                    // Offline, the geo tag is queued with whatever coordinates are held, which can
                    // still be 0.0 and 0.0. The task menu is then toggled the same way the task
                    // button toggles it.
                    saveGeoTagOffline();
                    // The toggle keys off the button's current label. Showing the menu switches
                    // the label to hide_text and the icon to close_button; hiding it restores
                    // task_text and the three-line icon. The two states swap with each tap.
                    if (textTask.getText().equals(getResources().getString(R.string.task_text))) {
                        menuItem.setVisibility(View.VISIBLE);
                        taskButton.setCardBackgroundColor(getResources().getColor(R.color.white));
                        textTask.setText(getResources().getString(R.string.hide_text));
                        textTask.setTextColor(getResources().getColor(R.color.full_red));
                        icon.setImageResource(R.drawable.close_button);
                    } else if (textTask.getText().equals(getResources().getString(R.string.hide_text))) {
                        menuItem.setVisibility(View.GONE);
                        taskButton.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                        textTask.setText(getResources().getString(R.string.task_text));
                        textTask.setTextColor(getResources().getColor(R.color.white));
                        icon.setImageResource(R.drawable.three_line);
                    }
                }
            }
        });

        placeOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The action menu starts hidden, matching the task_text label that the toggle expects for
        // its first tap.
        menuItem.setVisibility(View.GONE);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        remarkDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentBox();
            }
        });

        productDemo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDemo("1");
            }
        });

        closeTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkResult();
            }
        });

        freeSamples.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProductDemo("2");
            }
        });

        // Opens or closes the action menu, deciding by comparing the label text with the two
        // string resources.
        taskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textTask.getText().equals(getResources().getString(R.string.task_text))) {
                    menuItem.setVisibility(View.VISIBLE);
                    taskButton.setCardBackgroundColor(getResources().getColor(R.color.white));
                    textTask.setText(getResources().getString(R.string.hide_text));
                    textTask.setTextColor(getResources().getColor(R.color.full_red));
                    icon.setImageResource(R.drawable.close_button);
                } else if (textTask.getText().equals(getResources().getString(R.string.hide_text))) {
                    menuItem.setVisibility(View.GONE);
                    taskButton.setCardBackgroundColor(getResources().getColor(R.color.colorAccent));
                    textTask.setText(getResources().getString(R.string.task_text));
                    textTask.setTextColor(getResources().getColor(R.color.white));
                    icon.setImageResource(R.drawable.three_line);
                }
            }
        });

        // Opens the lead editor in edit mode with this lead and task. Finishing here means the
        // user does not come back to this screen from the editor. leadState is sent as a string,
        // so a lead not yet loaded sends "0".
        updateLead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AddNewLeadActivity.class);
                intent.putExtra("action", "edit");
                intent.putExtra("leadId", leadId);
                intent.putExtra("taskId", taskId);
                intent.putExtra("intent", "task");
                intent.putExtra("status", status);
                intent.putExtra("leadState", leadState + "");
                startActivity(intent);
                finish();

            }
        });

        // Online, the details are shown from the server and, in a second request, cached for
        // offline use. Offline, they are read back from that cache.
        if (isInternetOn()) {
            getLeadDetails(leadId);
            fetchDetailsforOffline();
        } else {
            getTaskDetailOffline();
        }

    }

    /**
     * Queues an update_geo_tag request with the current coordinates under the label "Update Geo
     * Tag" and the status "Pending". The JSON is serialized here, so the queued values are fixed
     * at the moment of the tap. A put failure is swallowed, and the request is still queued with
     * whatever keys were added before it.
     */
    public void saveGeoTagOffline(){

        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "update_geo_tag");
            signUp.put("lead_id", leadId);
            signUp.put("latitude", latitude);
            signUp.put("longitude", longitude);
            Log.i("CheckClock", signUp + " is the error");
        } catch (Exception e) {

        }
        String signUpData = signUp.toString();
        PendingApiRequest pendingApiRequest = new PendingApiRequest();
        pendingApiRequest.setApiAction("Update Geo Tag");
        pendingApiRequest.setApiParams(signUpData);
        pendingApiRequest.setApiUrl("https://sales.crm.example/crm_buying/resources/services/task_api.php");
        pendingApiRequest.setApiStatus("Pending");
        OfflineDataInsert.insertClosingTaskPendingAPI(TaskDetailPageMapActivity.this, pendingApiRequest);

    }

    /**
     * Android calls onResume right after onCreate on launch, so the location registration and the
     * detail requests also run at that point. On each return to the screen they refresh the data
     * and re-register the GPS listener that onPause removed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fn_getlocation();
        if (isInternetOn()) {
            getLeadDetails(leadId);
            fetchDetailsforOffline();
        } else {
            getTaskDetailOffline();
        }
    }

    /**
     * Reports true when Wi-Fi is connected, otherwise when mobile data is connected, otherwise
     * when any active network is connected. It reflects only the device's link state, not whether
     * the task server answers, so an online branch can still end in a Volley error.
     */
    public final boolean isInternetOn() {
        ConnectivityManager connec =

                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null &&

                connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {

            return true;

        } else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null &&

                connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected()) {

            return true;

        } else
            return connec.getActiveNetworkInfo() != null
                    && connec.getActiveNetworkInfo().isConnected();

    }

    /**
     * Marks the task done in the local database. Used by the offline branch of closing, together
     * with closeTaskOffline.
     */
    private void updateStatusLead() {
        new UpdateTask().execute();
    }


    /**
     * Runs the Room read and update off the main thread. onPostExecute then runs on the main
     * thread and finishes the screen.
     */
    class UpdateTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            Log.e("CheckTaskStatus", taskId);
            List<Task_Main_Model> selected = MyDatabaseClient
                    .getInstance(TaskDetailPageMapActivity.this)
                    .getAppDatabase()
                    .genericDao().getSelectedTask(taskId);
            // No local row for this task means no update is made. onPostExecute still runs
            // afterward, so the screen still shows the success toast and finishes.
            if (selected.isEmpty()) {
                return null;
            }
            Task_Main_Model taskMainModel = selected.get(0);
            Log.e("CheckTaskStatus", taskMainModel.getLeadName());
            Log.e("CheckTaskStatus", taskMainModel.getItemTypeMain() + "");
            // Item type 2 is the value this screen writes for a closed task in the local task
            // table.
            taskMainModel.setItemTypeMain(2);
            Log.e("CheckTaskStatus", taskMainModel.getItemTypeMain() + "");
            MyDatabaseClient.getInstance(TaskDetailPageMapActivity.this)
                    .getAppDatabase()
                    .genericDao()
                    .updateTask(taskMainModel);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Log.e("CheckTaskStatus", "On Post");
            // The old last point is only read and logged here. Unlike the online close, the
            // offline close does not add the distance from that point.
            LatDistance distances = SharedPreferencesHelper.getCurrentDistance(TaskDetailPageMapActivity.this);
            String latitude = distances.getLastLatitude();
            String longitude = distances.getLastLongitude();
            Log.e("CheckTaskStatus", latitude);
            Log.e("CheckTaskStatus", longitude);
            // The new last point is the lead's stored location, not the device fix, with the
            // running distance reset to "0". These strings are empty if the lead details were
            // never loaded.
            String newLat = latitudeMain;
            String newLong = longitudeMain;
            Log.e("CheckTaskStatus", newLat);
            Log.e("CheckTaskStatus", newLong);
            LatDistance newDistance = new LatDistance();
            newDistance.setLastLongitude(newLong + "");
            newDistance.setLastLatitude(newLat + "");
            newDistance.setDistanceTotal("0");
            SharedPreferencesHelper.saveLatDistance(TaskDetailPageMapActivity.this, newDistance);
            Toast.makeText(context, "Task Completed Successfully !", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Result code 7 with an empty intent is the same signal the online close returns, so
            // the caller reacts the same way to both paths.
            setResult(7, intent);
            finish();
        }
    }

    /**
     * The target RecyclerView is stored in a field because GetRemarks reads it in onPostExecute
     * after the background query finishes.
     */
    private void getParticularRemarks(RecyclerView view) {
        remarksRecycler = view;
        new GetRemarks().execute();
    }

    /**
     * Loads the remarks saved on the device for this task, including ones added offline through
     * insertRemarks, and shows them with RemarkRecyclerAdapter.
     */
    class GetRemarks extends AsyncTask<Void, Void, List<RemarkModel>> {
        @Override
        protected List<RemarkModel> doInBackground(Void... voids) {
            List<RemarkModel> remark = MyDatabaseClient
                    .getInstance(TaskDetailPageMapActivity.this)
                    .getAppDatabase()
                    .genericDao().getRemarks(taskId);
            return remark;
        }

        @Override
        protected void onPostExecute(List<RemarkModel> remarkModels) {
            super.onPostExecute(remarkModels);
            RemarkRecyclerAdapter remarkRecyclerAdapter = new RemarkRecyclerAdapter(context, remarkModels);
            remarksRecycler.setAdapter(remarkRecyclerAdapter);
        }
    }

    /**
     * Offline catalogue view for one product code. It reads the cached catalogue rows and splits
     * them into the two lists of the catalogue dialog. A tap in either list only shows a "Please
     * Connect to Internet" toast, because neither a video nor a document can open without a
     * network.
     */
    public void getCatalogOffline(String ED_CODE, RecyclerView videoRecycler, RecyclerView pdfRecycler) {

        class GetCatalog extends AsyncTask<Void, Void, List<CatalogModel>> {

            @Override
            protected List<CatalogModel> doInBackground(Void... voids) {
                List<CatalogModel> catalogData = MyDatabaseClient
                        .getInstance(TaskDetailPageMapActivity.this)
                        .getAppDatabase()
                        .genericDao().getCatalog(ED_CODE);
                return catalogData;
            }

            @Override
            protected void onPostExecute(List<CatalogModel> catalogModels) {
                super.onPostExecute(catalogModels);
                List<CatalogModel> videoModel = new ArrayList<>();
                List<CatalogModel> pdfModel = new ArrayList<>();
                for (CatalogModel catalogModel : catalogModels) {
                    // Content type "1" goes to the video list; every other type, including an
                    // empty one, goes to the file list.
                    if (catalogModel.getContentType().equalsIgnoreCase("1")) {
                        videoModel.add(catalogModel);
                    } else {
                        pdfModel.add(catalogModel);
                    }
                }
                CatalogAdapter videoAdapter = new CatalogAdapter(context, videoModel, new OnCatalogClick() {
                    @Override
                    public void onCataLogClick(CatalogModel model) {
                        Toast.makeText(TaskDetailPageMapActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                });
                videoRecycler.setAdapter(videoAdapter);
                CatalogAdapter pdfAdapter = new CatalogAdapter(context, pdfModel, new OnCatalogClick() {
                    @Override
                    public void onCataLogClick(CatalogModel model) {
                        Toast.makeText(TaskDetailPageMapActivity.this, "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                    }
                });
                pdfRecycler.setAdapter(pdfAdapter);
            }
        }

        new GetCatalog().execute();
    }

    /**
     * Redraws the screen from the lead cache that fetchDetailsforOffline fills.
     */
    private void getTaskDetailOffline() {
        new GetTaskDetail().execute();
    }

    class GetTaskDetail extends AsyncTask<Void, Void, List<TaskLeadDetailsModel>> {
        @Override
        protected List<TaskLeadDetailsModel> doInBackground(Void... voids) {
            List<TaskLeadDetailsModel> taskDetails = MyDatabaseClient
                    .getInstance(TaskDetailPageMapActivity.this)
                    .getAppDatabase()
                    .genericDao().getSelected(leadId);
            return taskDetails;
        }

        @Override
        protected void onPostExecute(List<TaskLeadDetailsModel> taskLeadDetailsModels) {
            super.onPostExecute(taskLeadDetailsModels);
            // An empty cache leaves the views blank. When several rows exist for the lead, the
            // last one returned is shown.
            if (!taskLeadDetailsModels.isEmpty()) {
                getDataOffline(taskLeadDetailsModels.get(taskLeadDetailsModels.size() - 1));
            }
        }
    }

    /**
     * Fills the screen from a cached lead row with the same rules getLeadDetails applies to a
     * server reply. It also overwrites leadId with the stored value.
     */
    public void getDataOffline(TaskLeadDetailsModel model) {
        leadId = model.getLeadId();
        // Integer.valueOf throws NumberFormatException on an empty or non-numeric state. Nothing
        // here catches it, so a bad cached state stops the offline display at this point.
        leadState = Integer.valueOf(model.getLeadState());
        titleMain.setText(model.getEtLeadName());
        nameTv.setText(model.getEtLeadName());
        addressTv.setText(model.getEtAddressLead());
        phoneTv.setText(model.getEtContactPersonNo());
        emailTv.setText(model.getEtEmailId());
        String rateValue = model.getRating();
        // A lead not rated yet comes with a blank rating, shown as 0.
        float value = rateValue.isEmpty() ? 0 : Float.parseFloat(rateValue);
        rating.setRating(value);
        // The lead's stored coordinates are kept for UpdateTask, which writes them back as the
        // last visited point after an offline close.
        latitudeMain = model.getEtLatitude();
        longitudeMain = model.getEtLongitude();
        if (leadState == 5) {
            assessmentTv.setText(getResources().getString(R.string.completed_lead));
            proposalTv.setText(getResources().getString(R.string.completed_lead));
        } else if (leadState == 4) {
            assessmentTv.setText(getResources().getString(R.string.completed_lead));
            proposalTv.setText(getResources().getString(R.string.pending_lead));
        } else if (leadState <= 3) {
            assessmentTv.setText(getResources().getString(R.string.pending_lead));
            proposalTv.setText(getResources().getString(R.string.pending_lead));
        }
        // No visit count or last-visit value is available from either source, so both fields are
        // cleared rather than left with layout text.
        lastVisited.setText("");
        totalVisit.setText("");
        String userName = model.getOwnerName();
        tvOwner.setText(userName);

    }

    /**
     * Looks up every lead detail view once. getDataOffline and getLeadDetails write into these
     * fields, so they are null until init has run.
     */
    public void init() {
        rating = findViewById(R.id.rating);
        titleMain = findViewById(R.id.titleMain);
        nameTv = findViewById(R.id.nameTv);
        addressTv = findViewById(R.id.addressTv);
        phoneTv = findViewById(R.id.phoneTv);
        emailTv = findViewById(R.id.emailTv);
        tvOwner = findViewById(R.id.tvOwner);
        lastVisited = findViewById(R.id.lastVisited);
        totalVisit = findViewById(R.id.totalVisit);
        proposalTv = findViewById(R.id.proposalTv);
        assessmentTv = findViewById(R.id.assessmentTv);
        imgViewOwner = findViewById(R.id.imgViewOwner);
    }

    /**
     * Shows a blocking, transparent progress dialog. Because it cannot be cancelled, each network
     * path that shows it also calls hideProgressBar in its success, parse-failure and error
     * branches.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(context);
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /**
     * Safe to call with no dialog shown, which the geo-tag and lead-detail callbacks rely on: they
     * hide a dialog that was never shown.
     */
    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Registers for GPS updates and seeds latitude and longitude from the last known GPS fix. Only
     * the GPS provider is ever registered; when just the network provider is on, nothing happens
     * and the coordinates keep their old values.
     */
    private void fn_getlocation() {
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        if (!isGPSEnabled && !isNetworkEnabled) {

        } else {
            if (isGPSEnabled) {

                // Returns early only when neither fine nor coarse location is granted. On SDK
                // levels below 23, permissions are granted at install, so the check is skipped.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                    return;
                // Removing the previous listener first keeps repeated calls from onCreate and
                // onResume from stacking several registrations on the manager.
                if (locationListener != null) {
                    locationManager.removeUpdates(locationListener);
                }
                // Asks for a fix at most once every 1000 ms with a 0 m minimum move, so each
                // update replaces the coordinates. The listener is assigned inline so onPause and
                // the next call can unregister the same object.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        1000,
                        0, locationListener = new LocationListener() {
                            @Override
                            public void onLocationChanged(Location location) {
                                if (location != null) {
                                    latitude = location.getLatitude();
                                    longitude = location.getLongitude();
                                }
                            }

                            @Override
                            public void onStatusChanged(String provider, int status, Bundle extras) {

                            }

                            @Override
                            public void onProviderEnabled(String provider) {

                            }

                            @Override
                            public void onProviderDisabled(String provider) {

                            }
                        });

                if (locationManager != null) {
                    if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)

                        return;

                    // The last known fix gives usable coordinates at once, before the first update
                    // arrives; it can be null on a device with no recent GPS fix.
                    Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                    if (location != null) {
                        Log.e("latitude", location.getLatitude() + "");
                        Log.e("longitude", location.getLongitude() + "");

                        latitude = location.getLatitude();
                        longitude = location.getLongitude();
                        Log.e("Location -", "Latitude" + "" + latitude + "" + "Longitude" + "" + longitude);

                    }
                }
            }
        }
    }

    /**
     * Queues a close_task request with the current coordinates under the label "Close Task", to be
     * sent when a connection returns. checkResult calls it right after updateStatusLead, whose
     * background update runs separately and finishes the screen when done.
     */
    public void closeTaskOffline() {

        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "close_task");
            signUp.put("task_id", taskId);
            signUp.put("latitude", latitude);
            signUp.put("longitude", longitude);
        } catch (Exception e) {

        }
        String signUpData = signUp.toString();
        PendingApiRequest pendingApiRequest = new PendingApiRequest();
        pendingApiRequest.setApiAction("Close Task");
        pendingApiRequest.setApiParams(signUpData);
        pendingApiRequest.setApiUrl("https://sales.crm.example/crm_buying/resources/services/task_api.php");
        pendingApiRequest.setApiStatus("Pending");
        OfflineDataInsert.insertClosingTaskPendingAPI(TaskDetailPageMapActivity.this, pendingApiRequest);

    }

    /**
     * Sends close_task with the current device coordinates. Only a response_code of "200" updates
     * the distance record and finishes the screen. Any other code just hides the progress dialog,
     * and the user stays here.
     */
    private void closeTaskMain() {

        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "close_task");
            signUp.put("task_id", taskId);
            signUp.put("latitude", latitude);
            signUp.put("longitude", longitude);
            Log.i("CheckClock", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("CheckClock", response + " is the error");
                                hideProgressBar();
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    // The distance from the previous saved point to the current
                                    // fix is added by OfflineDataInsert.calculateDistanceMain.
                                    // Then the current fix becomes the new last point with the
                                    // total reset to "0". calculateDistanceMain must run first,
                                    // because it needs the old point that is overwritten next.
                                    LatDistance distances = SharedPreferencesHelper.getCurrentDistance(TaskDetailPageMapActivity.this);
                                    String lastLatitude = distances.getLastLatitude();
                                    String lastLongitude = distances.getLastLongitude();
                                    OfflineDataInsert.calculateDistanceMain(TaskDetailPageMapActivity.this, lastLatitude, lastLongitude, String.valueOf(latitude), String.valueOf(longitude));
                                    LatDistance newDistance = new LatDistance();
                                    newDistance.setLastLongitude(String.valueOf(longitude));
                                    newDistance.setLastLatitude(String.valueOf(latitude));
                                    newDistance.setDistanceTotal("0");
                                    SharedPreferencesHelper.saveLatDistance(TaskDetailPageMapActivity.this, newDistance);
                                    Intent intent=new Intent();
                                    // Result code 7 tells the calling screen the task was closed.
                                    // The same code is used by the offline path in UpdateTask.
                                    setResult(7,intent);
                                    finish();
                                    Toast.makeText(context, "Task Completed Successfully !", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                Log.i("CheckClock", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("CheckClock", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            // A 12500 ms timeout with 1 retry and a multiplier of 1.0. Volley grows the timeout by
            // timeout × multiplier before the retry, so the second attempt waits 25000 ms. At
            // worst the progress dialog stays up for about 37.5 s before the error listener runs.
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            hideProgressBar();
            Log.i("CheckClock", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Opens the catalogue dialog for one product, with videos and files in two grids of two
     * columns each. Online it fetches from the server; offline it reads the cached rows.
     */
    public void showCatalougeModel(String ED_CODE, String title) {
        final Dialog catalogDialog = new Dialog(this, R.style.ThemeDialog);
        catalogDialog.setContentView(R.layout.show_catalouge);
        // Titles longer than 25 characters are cut to their first 25, and ".." is always appended.
        // A 30-character name shows 25 characters plus "..", and a 10-character name shows all 10
        // plus "..".
        String shortTitle = title.length() > 25 ? title.substring(0, 25) : title;
        TextView tvTitle = catalogDialog.findViewById(R.id.title);
        tvTitle.setText(shortTitle + "..");
        Button buttonClose = catalogDialog.findViewById(R.id.buttonClose);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                catalogDialog.dismiss();
            }
        });
        RecyclerView videoRecycler = catalogDialog.findViewById(R.id.videoRecycler);
        RecyclerView pdfRecycler = catalogDialog.findViewById(R.id.fileRecycler);
        pdfRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        videoRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        if ((isInternetOn())) {
            getCatalogData(ED_CODE, videoRecycler, pdfRecycler);
        } else {
            getCatalogOffline(ED_CODE, videoRecycler, pdfRecycler);
        }
        catalogDialog.show();

    }

    /**
     * Fetches the catalogue for one product code. The reply's "data" object carries a "video"
     * entry and a "pdf" entry, and each is filled into its own grid when it is an array. Taps
     * record a demo through hitConsumeCatalogAPI, then open the content by its type.
     */
    private void getCatalogData(String ED_CODE, RecyclerView videoRecycler, RecyclerView pdfRecycler) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "get_product_catalogue");
            signUp.put("ed_code", ED_CODE);
            Log.i("ProductData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = response.getJSONObject("data");
                                // typeCheck returns "String" for a non-array value, so that
                                // section is skipped and its grid stays empty. A missing key
                                // returns "", and the code falls to getJSONArray, which throws.
                                // The outer catch then toasts, and the "pdf" section is not
                                // processed.
                                if ((typeCheck(jsonObject, "video").equalsIgnoreCase("String"))) {

                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("video");
                                    ArrayList<CatalogModel> catalogModelList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String catId = jsonObject1.getString("id");
                                        String ED_CODE = jsonObject1.getString("ED_CODE");
                                        String contentType = jsonObject1.getString("content_type");
                                        String content = jsonObject1.getString("content");
                                        CatalogModel catalogModel = new CatalogModel();
                                        catalogModel.setContent(content);
                                        catalogModel.setContentType(contentType);
                                        catalogModel.setED_CODE(ED_CODE);
                                        catalogModel.setCatId(catId);
                                        catalogModelList.add(catalogModel);
                                    }
                                    CatalogAdapter catalogAdapter = new CatalogAdapter(context, catalogModelList, new OnCatalogClick() {
                                        @Override
                                        public void onCataLogClick(CatalogModel model) {
                                            // The demo is recorded before the content opens, so a
                                            // tap counts even if no app can show the video.
                                            hitConsumeCatalogAPI(model.getCatId());
                                            String contentType = model.getContentType();
                                            if (contentType.equalsIgnoreCase("1")) {
                                                String url = model.getContent();
                                                Log.e("URLVideo", url);
                                                // Only content longer than 17 characters is cut,
                                                // keeping what follows its first 17 characters. A
                                                // 28-character value keeps its last 11 characters,
                                                // while content of 17 characters or fewer is passed
                                                // on whole.
                                                if (url.length() > 17) {
                                                    url = url.substring(17, url.length());
                                                }
                                                Log.e("URLVideo", url);
                                                // The vnd.youtube scheme hands the remaining id to
                                                // an app registered for it. startActivity throws
                                                // ActivityNotFoundException when no such app is
                                                // installed.
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + url));
                                                TaskDetailPageMapActivity.this.startActivity(intent);

                                            } else if (contentType.equalsIgnoreCase("2")) {
                                                showPDF(model.getContent(), "FILE : " + model.getContent());
                                            }
                                        }
                                    });
                                    videoRecycler.setAdapter(catalogAdapter);
                                }
                                // The file grid follows the same parse rules as the video grid.
                                // Its taps still check the content type, so an entry of type "1"
                                // there is opened as a video.
                                if ((typeCheck(jsonObject, "pdf").equalsIgnoreCase("String"))) {

                                } else {
                                    JSONArray jsonArray = jsonObject.getJSONArray("pdf");
                                    ArrayList<CatalogModel> catalogModelList = new ArrayList<>();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                        String catId = jsonObject1.getString("id");
                                        String ED_CODE = jsonObject1.getString("ED_CODE");
                                        String contentType = jsonObject1.getString("content_type");
                                        String content = jsonObject1.getString("content");
                                        CatalogModel catalogModel = new CatalogModel();
                                        catalogModel.setContent(content);
                                        catalogModel.setContentType(contentType);
                                        catalogModel.setED_CODE(ED_CODE);
                                        catalogModel.setCatId(catId);
                                        catalogModelList.add(catalogModel);
                                    }
                                    CatalogAdapter catalogAdapter = new CatalogAdapter(context, catalogModelList, new OnCatalogClick() {
                                        @Override
                                        public void onCataLogClick(CatalogModel model) {
                                            hitConsumeCatalogAPI(model.getCatId());
                                            String contentType = model.getContentType();
                                            if (contentType.equalsIgnoreCase("1")) {
                                                String url = model.getContent();
                                                // The literal removed here contains backslashes
                                                // before each slash, so only content stored with
                                                // those escaped slashes is shortened. Any other
                                                // value passes through whole.
                                                url = url.replace("https:\\/\\/youtu.be\\/", "");
                                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube://" + url));
                                                TaskDetailPageMapActivity.this.startActivity(intent);

                                            } else if (contentType.equalsIgnoreCase("2")) {
                                                showPDF(model.getContent(), "FILE : " + model.getContent());
                                            }
                                        }
                                    });
                                    pdfRecycler.setAdapter(catalogAdapter);
                                }
                                Log.i("ProductData", response + " is the error");
                            } catch (Exception e) {
                                Log.i("ProductData", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("ProductData", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            Log.i("ProductData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Sends an update_geo_tag for the lead with the given coordinates. These are either the live
     * fix or the place chosen in SearchPlaceActi. Success only shows a toast; nothing on screen
     * changes.
     */
    private void updateGeoTAG(double latitude,double longitude) {

        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "update_geo_tag");
            signUp.put("lead_id", leadId);
            signUp.put("latitude", latitude);
            signUp.put("longitude", longitude);
            Log.i("CheckClock", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // No progress dialog is shown before this request, so this hide
                                // does nothing unless another request's dialog is still up.
                                hideProgressBar();
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    Toast.makeText(context, "Geo Tag Updated Successfully", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                Log.i("CheckClock", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("CheckClock", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            hideProgressBar();
            Log.i("CheckClock", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Handles the place picker started by the geo-tag button under request code 7. A chosen place
     * is sent as the lead's geo tag, and a cancel shows "No Location Found".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7) {
            if (resultCode == Activity.RESULT_OK) {
                // Both extras must be numeric strings. Double.valueOf throws NumberFormatException
                // on text that is not numeric, and NullPointerException when an extra is missing.
                String Latitudes = data.getStringExtra("latitude");
                String Longitudes = data.getStringExtra("longitude");
                updateGeoTAG(Double.valueOf(Latitudes),Double.valueOf(Longitudes));
            }
            if (resultCode == Activity.RESULT_CANCELED) {
                Toast.makeText(TaskDetailPageMapActivity.this, "No Location Found", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Records that the catalogue item was shown to the lead in this task, under the
     * insert_product_demo action. The reply is only logged; a failure shows a toast but does not
     * stop the content from opening.
     */
    private void hitConsumeCatalogAPI(String catalogId) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "insert_product_demo");
            signUp.put("lead_id", leadId);
            signUp.put("task_id", taskId);
            signUp.put("product_catalogue_id", catalogId);
            Log.i("ProductData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("ProductData", response + " is the error");
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                }
                            } catch (Exception e) {
                                Log.i("ProductData", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("ProductData", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            Log.i("ProductData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Shows a document full-screen by loading its address inside an embedded online document
     * viewer in a WebView. The spinner stays until the first page finishes loading.
     */
    public void showPDF(String url, String title) {
        final Dialog dialogPDF = new Dialog(this, R.style.ThemeDialog);
        dialogPDF.setContentView(R.layout.pdf_inapp);
        dialogPDF.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ProgressBar progressBar = dialogPDF.findViewById(R.id.progressBar);
        WebView webView = dialogPDF.findViewById(R.id.webView);
        TextView textView = dialogPDF.findViewById(R.id.webTitle);
        TextView buttonClose = dialogPDF.findViewById(R.id.closeButton);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPDF.dismiss();
            }
        });
        // Titles are cut to 35 characters, and "..." is always appended. Callers pass "FILE : "
        // plus the address, so long addresses show only their start.
        if (title.length() > 35) {
            title = title.substring(0, 35);
        }
        textView.setText(title + "...");
        // JavaScript is turned on because the embedded viewer page needs it to render the
        // document.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });
        // The document address is appended as is, without URL encoding, to the viewer's url
        // parameter.
        String pdfUrl = "http://docs.google.com/gview?embedded=true&url=" + url;
        Log.e("ProductData", pdfUrl);
        webView.loadUrl(pdfUrl);
        dialogPDF.show();
    }

    /**
     * Stops GPS updates while the screen is not in front; onResume registers them again through
     * fn_getlocation. The remarks dialog is also closed here so it cannot outlive the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationListener != null) {
            ((LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(locationListener);
        }
        // Lifecycle callbacks already run on the main thread, so runOnUiThread runs this dismissal
        // right away.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
    }

    /**
     * Classifies the value under tag: "Array" when it is a JSON array, "String" for any other
     * present value (including objects and numbers), and "" when the key is absent. getCatalogData
     * skips a section only on "String".
     */
    public String typeCheck(JSONObject jsonObject, String tag) {
        String variableType = "";
        String data;
        if (jsonObject.has(tag)) {
            JSONArray jsonArray = jsonObject.optJSONArray(tag);
            if (jsonArray != null) {
                variableType = "Array";
            } else {
                data = jsonObject.optString(tag);
                variableType = "String";
            }
        }
        return variableType;
    }

    /**
     * Posts the prepared insert_product_sample body and closes the product dialog when the reply
     * code is "200". For any other reply the dialog stays open with the current selection.
     */
    private void saveProductFreeSample(JSONObject signUp, Dialog productDialog) {
        try {
            Log.i("ProductSample", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("ProductSample", response + " is the error");
                                // Any parsed reply, success or not, swaps list for an empty one.
                                // Until a loader runs again, the add button sends nothing and
                                // offline search finds no products.
                                list = new ArrayList<>();
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    productDialog.dismiss();
                                }
                            } catch (Exception e) {
                                Log.i("ProductSample", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("ProductSample", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (Exception e) {
            Log.i("ProductSample", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Builds the product picker. "1" opens it for a demo, where the add button is hidden and
     * products lead to their catalogue. "2" opens it for free samples, where checked products are
     * sent when the user adds them. The list loads from the server with paging when online, or
     * from the local products table when offline.
     */
    public void showProductDemo(String title) {
        final Dialog productDialog = new Dialog(this, R.style.ThemeDialog);
        productDialog.setContentView(R.layout.dialogmap_page);
        productDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Button addButton = productDialog.findViewById(R.id.addButton);
        Button cancelBtn = productDialog.findViewById(R.id.cancelBtn);
        TextView noData = productDialog.findViewById(R.id.noData);
        noData.setVisibility(View.GONE);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                productDialog.dismiss();
            }
        });
        // Collects the ids of every checked product into a JSON array sent under "ed_code". If
        // list has not loaded yet, list.size() throws, and the catch shows the exception message
        // in a toast.
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    JSONObject signUp = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isChecked()) {
                            jsonArray.put(list.get(i).getProductId());
                        }
                    }
                    signUp.put("action", "insert_product_sample");
                    signUp.put("ed_code", jsonArray);
                    signUp.put("lead_id", leadId);
                    signUp.put("task_id", taskId);
                    // At least one product must be checked. For example, if 3 products are listed
                    // and 2 are checked, 2 ids are sent. If none are checked, a toast is shown and
                    // nothing is sent or queued.
                    if (jsonArray.length() > 0) {
                        if(isInternetOn()){
                            saveProductFreeSample(signUp, productDialog);
                        } else {
                            // Offline, the body is queued with the label "Add Demo" and the dialog
                            // closes at once, since there is no reply to wait for.
                            String signUpData = signUp.toString();
                            PendingApiRequest pendingApiRequest = new PendingApiRequest();
                            pendingApiRequest.setApiStatus("Pending");
                            pendingApiRequest.setApiParams(signUpData);
                            pendingApiRequest.setApiUrl("https://sales.crm.example/crm_buying/resources/services/task_api.php");
                            pendingApiRequest.setApiAction("Add Demo");
                            OfflineDataInsert.insertClosingTaskPendingAPI(TaskDetailPageMapActivity.this, pendingApiRequest);
                            productDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(context, "Please Select atleast one Product for Free Sample", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(context, e.getMessage() + "", Toast.LENGTH_SHORT).show();
                }
            }
        });
        EditText searchBox = productDialog.findViewById(R.id.searchBox);
        linearLayoutManager = new WrapContentManager(this);
        productPage = productDialog.findViewById(R.id.productPage);
        productPage.setLayoutManager(linearLayoutManager);
        TextView textView = productDialog.findViewById(R.id.dialogTitle);
        // Any other title value sets no type and keeps the previous typeMain and default dialog
        // title.
        if (title.equalsIgnoreCase("1")) {
            typeMain = "Demo";
            textView.setText("Select Product to Give Demo");
            addButton.setVisibility(View.GONE);
        } else if (title.equalsIgnoreCase("2")) {
            typeMain = "Sample";
            textView.setText("Select Product to Give Free Samples");
        }

        // Searching restarts paging: online it fetches page 1 for the new text; offline it filters
        // the loaded list in memory. An empty query matches every product in both cases.
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // This online path does not show the progress dialog first. getProductList's own
                // hide call is harmless when no dialog is shown.
                if (isInternetOn()) {
                    pageNumber = 1;
                    searchText = charSequence.toString();
                    getProductList(charSequence.toString(), pageNumber, typeMain, noData);
                } else {
                    List<ProductModel> searchItem = searchProductsOffline(charSequence.toString());
                    setAdapterProducts(typeMain, searchItem);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // These resets must come before the first load, because a dialog opened earlier may have
        // left paging at a later page or with loading blocked.
        pageNumber = 1;
        mContentsLoading = true;
        searchText = "";
        if (isInternetOn()) {
            showProgressBar();
            getProductList("", pageNumber, typeMain, noData);
        } else {
            // Offline, the full product table is loaded in the background, and its onPostExecute
            // fills list and the adapter.
            new GetProducts().execute();
        }
        productDialog.show();
    }

    /**
     * Case-insensitive substring match on brand or item name. Searching "ab" matches a brand "Lab
     * Co" and an item "Tablet". A null brand or name on any product throws NullPointerException.
     */
    public List<ProductModel> searchProductsOffline(String query) {
        List<ProductModel> filteredListMain = new ArrayList<>();
        for (ProductModel product : list) {
            if (product.getBrand().toLowerCase().contains(query.toLowerCase()) || product.getItemName().toLowerCase().contains(query.toLowerCase())) {
                filteredListMain.add(product);
            }
        }
        return filteredListMain;
    }

    /**
     * Reads every cached product off the main thread, then replaces list and shows it without a
     * scroll listener, so offline there is no paging.
     */
    class GetProducts extends AsyncTask<Void, Void, List<ProductModel>> {
        @Override
        protected List<ProductModel> doInBackground(Void... voids) {
            List<ProductModel> products = MyDatabaseClient
                    .getInstance(TaskDetailPageMapActivity.this)
                    .getAppDatabase()
                    .genericDao().getProducts();
            return products;
        }

        @Override
        protected void onPostExecute(List<ProductModel> productModels) {
            super.onPostExecute(productModels);
            list = productModels;
            setAdapterProducts(typeMain, list);
        }
    }

    /**
     * Loads the next server page when a downward scroll nears the end of the list, and only while
     * online and no page request is pending.
     */
    private void setRecyclerViewScrollListener(final RecyclerView productRecycler, final LinearLayoutManager linearLayoutManager, final ProductAdapter productAdapter, List<ProductModel> mContents, TextView textView) {
        productRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (doPagination) {
                    // Only downward scrolls (dy > 0) can trigger a load; an upward or sideways
                    // scroll never asks for a page.
                    if (dy > 0) {
                        int visibleItemCount = linearLayoutManager.getChildCount();
                        int totalItemCount = linearLayoutManager.getItemCount();
                        int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                        if (mContentsLoading) {
                            // Triggers within two items of the end. With 20 items loaded, the
                            // first visible at position 12 and 6 visible, 6 + 12 = 18 ≥ 20 − 2, so
                            // the next page is requested; with the first visible at 11, 17 < 18
                            // and nothing happens.
                            if ((visibleItemCount + pastVisiblesItems) >= (totalItemCount - 2)) {
                                if (isInternetOn()) {
                                    // Cleared before the request is sent so the next scroll events
                                    // cannot start a duplicate request for the same page.
                                    mContentsLoading = false;
                                    productAdapter.notifyItemInserted(mContents.size() - 1);
                                    // The page number is advanced here before the request.
                                    // getProductList then appends instead of resetting, because
                                    // only page 1 clears the list.
                                    pageNumber += 1;
                                    showProgressBar();
                                    getProductList(searchText, pageNumber, typeMain, textView);
                                }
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
     * Opens the full-screen remarks dialog for this task, with the remark list and an input box.
     * Online, remarks are sent and reloaded from the server. Offline, each one is saved locally
     * and queued, and the list is read back from the device.
     */
    public void showCommentBox() {
        commentDialog = new Dialog(this, R.style.ThemeDialog);
        commentDialog.setContentView(R.layout.add_comment);
        commentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        if (commentDialog != null) {
            commentDialog.show();
        }
        TextView cancelButton = commentDialog.findViewById(R.id.cancelButton);
        Button commentButton = commentDialog.findViewById(R.id.commentButton);
        ProgressBar commentProgress = commentDialog.findViewById(R.id.progressBar);
        commentProgress.setVisibility(View.GONE);
        RecyclerView commentRecycler = commentDialog.findViewById(R.id.remarkRecycler);
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
        EditText remarkEt = commentDialog.findViewById(R.id.remark);
        // One list object is shared by the first load and every reload, so each server refresh
        // clears and refills it instead of building a new list.
        ArrayList<RemarkModel> arrayList = new ArrayList<>();

        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is sent as is; an empty box is not rejected on either path.
                if (isInternetOn()) {
                    showProgressBar();
                    hitRemarkNew(commentProgress, remarkEt.getText().toString(), commentRecycler, arrayList, remarkEt);
                } else {
                    // The offline remark is saved locally with the current user's name and
                    // picture. It therefore appears in the list at once, with a local timestamp
                    // from getTime("Both").
                    RemarkModel remarkModel = new RemarkModel();
                    remarkModel.setTaskId(taskId);
                    remarkModel.setRemark(remarkEt.getText().toString());
                    remarkModel.setDate(getTime("Both"));
                    remarkModel.setProfilePicUrl(User.getCurrentUser(TaskDetailPageMapActivity.this).getUserProfilePic());
                    remarkModel.setUserName(User.getCurrentUser(TaskDetailPageMapActivity.this).getUserName());
                    OfflineDataInsert.insertRemarks(TaskDetailPageMapActivity.this, remarkModel);

                    JSONObject signUp = new JSONObject();
                    try {
                        signUp.put("action", "insert_task_remarks");
                        signUp.put("lead_id", leadId);
                        signUp.put("task_id", taskId);
                        signUp.put("user_id", User.getCurrentUser(TaskDetailPageMapActivity.this).getUserId());
                        signUp.put("remarks", remarkEt.getText().toString());
                    } catch (Exception e) {

                    }
                    // The same insert_task_remarks body the online path sends is queued under "Add
                    // Remark", so the server receives it once the device reconnects.
                    PendingApiRequest pendingApiRequest = new PendingApiRequest();
                    pendingApiRequest.setApiUrl("https://sales.crm.example/crm_buying/resources/services/task_api.php");
                    pendingApiRequest.setApiParams(signUp.toString());
                    pendingApiRequest.setApiStatus("Pending");
                    pendingApiRequest.setApiAction("Add Remark");
                    OfflineDataInsert.insertClosingTaskPendingAPI(TaskDetailPageMapActivity.this, pendingApiRequest);
                    // Reloads from the local table so the new remark shows. The box is cleared
                    // afterward, since the text was already read into the saved model and the
                    // request.
                    getParticularRemarks(commentRecycler);
                    remarkEt.setText("");
                }
            }
        });
        // The dialog's own spinner covers the first load. showRemarkNew hides it on success, parse
        // failure or network error.
        if (isInternetOn()) {
            commentProgress.setVisibility(View.VISIBLE);
            showRemarkNew(commentProgress, commentRecycler, arrayList);
        } else {
            getParticularRemarks(commentRecycler);
        }
    }

    /**
     * Fetches one page of products for a search text. The page number and type come in as
     * parameters and are captured by the callback. A reply that arrives late still uses the page
     * it asked for, even if the fields have moved on.
     */
    private void getProductList(String searchText, int pageNumber,String typeMain,TextView textView) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "get_product_list");
            signUp.put("page_number", pageNumber);
            signUp.put("search_text", searchText);
            Log.i("ProductData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("ProductData", response + " is the error");
                                // Page 1 starts a fresh list, so a new search never shows results
                                // from the previous query; later pages add to the current list.
                                if (pageNumber == 1) {
                                    list = new ArrayList<>();
                                }
                                hideProgressBar();
                                if (response.getString("response_code").equalsIgnoreCase("200")) {
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonMain = jsonArray.getJSONObject(i);
                                        String ED_CODE = jsonMain.getString("ED_CODE");
                                        String productName = jsonMain.getString("product_name");
                                        String specifications = jsonMain.getString("specifications");
                                        String brand = jsonMain.getString("brand");
                                        String unitPrice = jsonMain.getString("unit_price");
                                        ProductModel productModel = new ProductModel();
                                        productModel.setProductId(ED_CODE);
                                        productModel.setItemName(productName);
                                        productModel.setSpecification(specifications);
                                        productModel.setBrand(brand);
                                        productModel.setUnitPrice(unitPrice);
                                        list.add(productModel);
                                    }
                                    textView.setVisibility(View.GONE);
                                    // The adapter is rebuilt with the whole list after every page,
                                    // and the loading gate is reopened only here, after a 200
                                    // reply.
                                    setAdapterProducts(typeMain, list,textView);
                                    mContentsLoading = true;
                                } else if (pageNumber == 1) {
                                    textView.setVisibility(View.VISIBLE);
                                    setAdapterProducts(typeMain, list,textView);
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                Log.i("ProductData", e.getMessage() + " is the error");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("ProductData", error.getMessage() + " is the error");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            hideProgressBar();
            Log.i("ProductData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Used by the server path: it also adds the scroll listener that pages in more products.
     * Tapping a product's catalogue opens showCatalougeModel with its code and title.
     */
    public void setAdapterProducts(String typeMain, List<ProductModel> list, TextView textView) {
        productAdapter = new ProductAdapter(this, list, typeMain, new onClickTask() {
            @Override
            public void onItemClick(View view, String ED_CODE, String title) {
                showCatalougeModel(ED_CODE, title);
            }

            @Override
            public void onItemClick(View view, String ED_CODE) {

            }
        });
        productPage.setAdapter(productAdapter);
        // Paging is only wired when online, because each page needs a server request.
        if(isInternetOn()){
            setRecyclerViewScrollListener(productPage, linearLayoutManager, productAdapter, list, textView);
        }
    }

    /**
     * Used by offline loads and offline search. It shows the given list without paging, and
     * tapping a product still opens the catalogue dialog.
     */
    public void setAdapterProducts(String typeMain, List<ProductModel> list) {
        productAdapter = new ProductAdapter(this, list, typeMain, new onClickTask() {
            @Override
            public void onItemClick(View view, String ED_CODE, String title) {
                showCatalougeModel(ED_CODE, title);
            }

            @Override
            public void onItemClick(View view, String ED_CODE) {

            }
        });
        productPage.setAdapter(productAdapter);
    }

    /**
     * Fills the screen from the server's get_lead_details_task reply, and sets leadState and the
     * lead's stored coordinates used by the other actions. A response code other than "200" leaves
     * the views as they are.
     */
    private void getLeadDetails(String leadId) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "get_lead_details_task");
            signUp.put("lead_id", leadId);
            Log.i("LeadData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("LeadData", response + " is the respo");
                                String status = response.getString("response_code");
                                if (status.equalsIgnoreCase("200")) {
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    // Each element writes the same views, so when several are
                                    // returned the last one is what the user sees.
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        String name = jsonObject.getString("name");
                                        titleMain.setText(name);
                                        nameTv.setText(name);
                                        String address = jsonObject.getString("address");
                                        addressTv.setText(address);
                                        String email = jsonObject.getString("email");
                                        emailTv.setText(email);
                                        // A reply with no "rating" key is shown as 0.
                                        String rateValue = "0";
                                        if (jsonObject.has("rating")) {
                                            rateValue = jsonObject.getString("rating");
                                        }
                                        // A lead not rated yet comes with a blank rating, shown as 0.
                                        float value = rateValue.isEmpty() ? 0 : Float.parseFloat(rateValue);
                                        rating.setRating(value);
                                        lead_state = jsonObject.getString("lead_state");
                                        latitudeMain = jsonObject.getString("latitude");
                                        longitudeMain = jsonObject.getString("longitude");
                                        // A non-numeric lead_state throws here; the catch shows a
                                        // toast, and the views set before this point keep their
                                        // new values.
                                        leadState = Integer.parseInt(lead_state);
                                        if (leadState == 5) {
                                            assessmentTv.setText(getResources().getString(R.string.completed_lead));
                                            proposalTv.setText(getResources().getString(R.string.completed_lead));

                                        } else if (leadState == 4) {
                                            assessmentTv.setText(getResources().getString(R.string.completed_lead));
                                            proposalTv.setText(getResources().getString(R.string.pending_lead));
                                        } else if (leadState <= 3) {
                                            assessmentTv.setText(getResources().getString(R.string.pending_lead));
                                            proposalTv.setText(getResources().getString(R.string.pending_lead));
                                        }
                                        lastVisited.setText("");
                                        totalVisit.setText("");
                                        String userName = jsonObject.getString("user_name");
                                        tvOwner.setText(userName);
                                        String profilePic = jsonObject.getString("profile_picture");
                                        if (profilePic != null && !profilePic.equalsIgnoreCase("") && !profilePic.equalsIgnoreCase("null")) {

                                        }
                                        // The owner's picture is loaded by appending the returned
                                        // file name to a fixed media storage address and handing
                                        // the request to Picasso.
                                        Picasso.get().load("https://s3.ap-south-1.amazonaws.com/crm-media/" + profilePic).into(imgViewOwner);
                                    }
                                }
                            } catch (Exception e) {
                                Log.i("LeadData", e.getMessage() + " is the excep");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("LeadData", error.getMessage() + " is the errorExce");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            Log.i("LeadData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Sends one remark as insert_task_remarks with the current user's id. On success it clears the
     * box and reloads the list from the server, so the new remark shows in the same order as the
     * server stores it.
     */
    private void hitRemarkNew(ProgressBar commentProgress, String remark, RecyclerView commentRecycler, ArrayList<RemarkModel> list, EditText editText) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "insert_task_remarks");
            signUp.put("lead_id", leadId);
            signUp.put("task_id", taskId);
            signUp.put("user_id", User.getCurrentUser(this).getUserId());
            signUp.put("remarks", remark);
            Log.i("LeadData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("LeadData", response + " is the respo");
                                String status = response.getString("response_code");
                                hideProgressBar();
                                // Only a "200" code clears the typed text, so a rejected remark
                                // stays in the box for another try.
                                if (status.equalsIgnoreCase("200")) {
                                    editText.setText("");
                                    showRemarkNew(commentProgress, commentRecycler, list);
                                    Toast.makeText(TaskDetailPageMapActivity.this, "Comment Added !", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                Log.i("LeadData", e.getMessage() + " is the excep");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("LeadData", error.getMessage() + " is the errorExce");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            hideProgressBar();
            Log.i("LeadData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Builds a local timestamp with no zero padding. Calendar months start at 0, so 1 is added;
     * month field 2 is written as 3. A time of 9 h 5 min 7 s gives "9:5:7". "Both" joins date and
     * time with a space, and any other argument returns "".
     */
    public String getTime(String getDateTime) {
        String getDateTimeValue = "";
        final Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        if (getDateTime.equalsIgnoreCase("Date")) {
            getDateTimeValue = year + "-" + (month + 1) + "-" + day;
        } else if (getDateTime.equalsIgnoreCase("Time")) {
            getDateTimeValue = hour + ":" + minute + ":" + second;
        } else if (getDateTime.equalsIgnoreCase("Both")) {
            getDateTimeValue = year + "-" + (month + 1) + "-" + day + " " + hour + ":" + minute + ":" + second;
        }
        return getDateTimeValue;
    }

    /**
     * Loads every remark for the lead and task under display_task_remarks and shows them through a
     * new RemarkRecyclerAdapter. The shared list is refilled in place.
     */
    private void showRemarkNew(ProgressBar commentProgress, RecyclerView commentRecycler, ArrayList<RemarkModel> list) {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("action", "display_task_remarks");
            signUp.put("lead_id", leadId);
            signUp.put("task_id", taskId);
            Log.i("RemarksData", signUp + " is the error");
            String URL = "https://sales.crm.example/crm_buying/resources/services/task_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Log.i("RemarksData", response + " is the respo");
                                String status = response.getString("response_code");
                                commentProgress.setVisibility(View.GONE);
                                if (status.equalsIgnoreCase("200")) {
                                    JSONArray jsonArray = response.getJSONArray("data");
                                    // the server returns the full remark list each time
                                    list.clear();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        RemarkModel remarkModel = new RemarkModel();
                                        remarkModel.setTaskId(taskId);
                                        remarkModel.setRemark(jsonObject.getString("remarks"));
                                        remarkModel.setDate(jsonObject.getString("created_date"));
                                        remarkModel.setProfilePicUrl(jsonObject.getString("profile_picture"));
                                        remarkModel.setUserName(jsonObject.getString("user_name"));
                                        list.add(remarkModel);
                                    }
                                    // A new adapter is attached after each reload, so the view
                                    // shows exactly the server's current list.
                                    RemarkRecyclerAdapter remarkAdapter = new RemarkRecyclerAdapter(context, list);
                                    commentRecycler.setAdapter(remarkAdapter);
                                }
                            } catch (Exception e) {
                                commentProgress.setVisibility(View.GONE);
                                Log.i("RemarksData", e.getMessage() + " is the excep");
                                Toast.makeText(context, e + "", Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    commentProgress.setVisibility(View.GONE);
                    Log.i("RemarksData", error.getMessage() + " is the errorExce");
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            strReq.setRetryPolicy(new DefaultRetryPolicy(
                    12500,
                    1,
                    1.0f));
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            commentProgress.setVisibility(View.GONE);
            Log.i("RemarksData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Entry point for closing the task. If a location permission is still missing, it asks for it,
     * and the close goes on in onRequestPermissionsResult. Otherwise, online sends the close to
     * the server with a progress dialog, and offline marks the task closed locally and queues the
     * request.
     */
    public void checkResult() {
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        // findUnAskedPermissions keeps only the permissions not yet granted. An empty result means
        // the close can go ahead now.
        permissionsToRequest = findUnAskedPermissions(permissions);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionsToRequest.size() > 0)
                requestPermissions(permissionsToRequest.toArray(new String[permissionsToRequest.size()]), ALL_PERMISSIONS_RESULT);
            else {
                 // Every SDK branch below makes the same choice, online close or local close plus
                 // queued request, so behavior does not depend on the Android version here.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     if(isInternetOn()){
                         showProgressBar();
                         closeTaskMain();
                     } else {
                         updateStatusLead();
                         closeTaskOffline();
                     }
                } else {
                     if(isInternetOn()){
                         showProgressBar();
                         closeTaskMain();
                     } else {
                         updateStatusLead();
                         closeTaskOffline();
                     }
                }
            }
        } else {
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                 if(isInternetOn()){
                     showProgressBar();
                     closeTaskMain();
                 } else {
                     updateStatusLead();
                     closeTaskOffline();
                 }
            } else {
                 if(isInternetOn()){
                     showProgressBar();
                     closeTaskMain();
                 } else {
                     updateStatusLead();
                     closeTaskOffline();
                 }
            }
        }
    }

    /**
     * Reports a permission as held when it is granted. On SDK levels up to 22, runtime checks do
     * not apply, so it always returns true there.
     */
    private boolean hasPermission(String permission) {
        if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            }
        }
        return true;
    }

    /**
     * Continues the close after the permission prompt. If any permission is still missing and
     * Android suggests explaining, it shows a dialog whose OK asks again. In the other cases it
     * goes straight to the online close request without checking connectivity.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case ALL_PERMISSIONS_RESULT:
                // Re-checks every permission that was asked for, rather than reading grantResults,
                // and adds each still missing one to permissionsRejected.
                for (String perms : permissionsToRequest) {
                    if (!hasPermission(perms)) {
                        permissionsRejected.add(perms);
                    }
                }
                if (permissionsRejected.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Returning after the dialog means the close waits: it resumes only if the
                        // user taps OK and the next answer arrives here.
                        if (shouldShowRequestPermissionRationale(permissionsRejected.get(0))) {
                            showMessageOKCancel("These permissions are mandatory for the application. Please allow access.",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                requestPermissions(permissionsRejected.toArray(new String[permissionsRejected.size()]), ALL_PERMISSIONS_RESULT);
                                            }
                                        }
                                    });
                            return;
                        } else {
                                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                     showProgressBar();
                                     closeTaskMain();
                                } else  {
                                     showProgressBar();
                                     closeTaskMain();
                                }
                        }

                    }
                } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                           showProgressBar();
                           closeTaskMain();
                        } else {
                           showProgressBar();
                           closeTaskMain();
                        }
                }
                break;
        }

    }

    /**
     * Two-button alert; only OK has a listener, and Cancel just closes the alert.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(TaskDetailPageMapActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    /**
     * True on SDK 23 and above, the levels where permissions are granted at run time.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Returns the subset of the wanted permissions that are not yet granted, in their original
     * order; an empty list means nothing needs asking.
     */
    private ArrayList findUnAskedPermissions(ArrayList<String> wanted) {
        ArrayList result = new ArrayList();
        for (String perm : wanted) {
            if (!hasPermission(perm)) {
                result.add(perm);
            }
        }
        return result;
    }

    /**
     * Downloads the full lead record from the leads service and saves one TaskLeadDetailsModel per
     * returned element through OfflineUtil.saveTaskDetail. This is the cache that GetTaskDetail
     * reads when the device is offline.
     */
    public void fetchDetailsforOffline() {
        JSONObject signUp = new JSONObject();
        try {
            signUp.put("lead_id", leadId);
            // leadState is whatever was last parsed. On launch this request is sent right after
            // getLeadDetails is queued, before that reply sets it, so the value sent then is 0.
            signUp.put("lead_state", leadState);
            signUp.put("action", "lead_details_display");
            Log.i("LoadDetails", signUp + " is the parameters");
            String URL = "https://sales.crm.example/crm_buying/resources/services/leads_api.php";
            JsonObjectRequest strReq = new JsonObjectRequest(Request.Method.POST, URL, signUp,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                hideProgressBar();
                                Log.i("LoadDetails", response + " is the response");
                                JSONArray jsonArray = response.getJSONArray("data");
                                // Every field uses getString, so one missing key throws and stops
                                // the loop. Elements saved before the failing one stay in the
                                // cache.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    TaskLeadDetailsModel detailsModel = new TaskLeadDetailsModel();
                                    detailsModel.setLeadId(leadId);
                                    detailsModel.setLeadState(jsonObject.getString("lead_state"));
                                    detailsModel.setEtLeadName(jsonObject.getString("name"));
                                    detailsModel.setEtAddressLead(jsonObject.getString("address"));
                                    detailsModel.setEtContactPersonNo(jsonObject.getString("contact_person_phone"));
                                    detailsModel.setEtEmailId(jsonObject.getString("email"));
                                    detailsModel.setEtCity(jsonObject.getString("city"));
                                    detailsModel.setEtState(jsonObject.getString("state"));
                                    detailsModel.setEtPincode(jsonObject.getString("pincode"));
                                    detailsModel.setEtContactPersonName(jsonObject.getString("contact_person_name"));
                                    detailsModel.setRating(jsonObject.getString("rating"));
                                    detailsModel.setEtDLNumber(jsonObject.getString("dl_number"));
                                    detailsModel.setEtNumberOfBeds(jsonObject.getString("beds_number"));
                                    detailsModel.setEtRemarks(jsonObject.getString("remark"));
                                    detailsModel.setEtLatitude(jsonObject.getString("latitude"));
                                    detailsModel.setEtLongitude(jsonObject.getString("longitude"));
                                    detailsModel.setEtEstablishment(jsonObject.getString("establishment_date"));
                                    detailsModel.setEtGstIn(jsonObject.getString("GSTIN"));
                                    detailsModel.setEtGstName(jsonObject.getString("GST_name"));
                                    detailsModel.setSpinnerRoute(jsonObject.getString("beat"));
                                    detailsModel.setZoneSpinner(jsonObject.getString("zone"));
                                    detailsModel.setEtDistributerSupplier1(jsonObject.getString("distributor1"));
                                    detailsModel.setEtDistributerSupplier2(jsonObject.getString("distributor2"));
                                    detailsModel.setEtDistributerSupplier3(jsonObject.getString("distributor3"));
                                    detailsModel.setEtEnterSpeciality1(jsonObject.getString("specialties1"));
                                    detailsModel.setEtEnterSpeciality2(jsonObject.getString("specialties2"));
                                    detailsModel.setEtEnterSpeciality3(jsonObject.getString("specialties3"));
                                    detailsModel.setEtEnterSpeciality4(jsonObject.getString("specialties4"));
                                    detailsModel.setEtEnterSpeciality5(jsonObject.getString("specialties5"));
                                    detailsModel.setEtEnterSpeciality6(jsonObject.getString("specialties6"));
                                    detailsModel.setEtEnterSpeciality7(jsonObject.getString("specialties7"));
                                    detailsModel.setEtEnterSpeciality8(jsonObject.getString("specialties8"));
                                    detailsModel.setEtEnterSpeciality9(jsonObject.getString("specialties9"));
                                    detailsModel.setEtEnterSpeciality10(jsonObject.getString("specialties10"));
                                    detailsModel.setEtDecisionMakerName(jsonObject.getString("decision_maker_name"));
                                    detailsModel.setEtDesignationDecisionMaker(jsonObject.getString("designation_of_decision_maker"));
                                    detailsModel.setEtEmailDecisionMaker(jsonObject.getString("decision_maker_email_id"));
                                    detailsModel.setEtDecisionMakerPhone(jsonObject.getString("decision_maker_mobile_no"));
                                    detailsModel.setEtApproxAnnualPurchase(jsonObject.getString("approx_annual_purchase"));
                                    detailsModel.setEtTotalSKUBought(jsonObject.getString("total_skus_bought"));
                                    detailsModel.setEtSoftware(jsonObject.getString("software_used_for_inventory_management"));
                                    detailsModel.setEtInventory(jsonObject.getString("no_of_days_of_inventory"));
                                    detailsModel.setEtLeadingDealer1(jsonObject.getString("current_leading_dealer1"));
                                    detailsModel.setEtLeadingDealer2(jsonObject.getString("current_leading_dealer2"));
                                    detailsModel.setEtLeadingDealer3(jsonObject.getString("current_leading_dealer3"));
                                    detailsModel.setEtLeadingDealer4(jsonObject.getString("current_leading_dealer4"));
                                    detailsModel.setEtLeadingDealer5(jsonObject.getString("current_leading_dealer5"));
                                    String pharmacy = jsonObject.getString("pharmacy");
                                    detailsModel.setEtPharmacy(pharmacy);
                                    String pharmacyLocation = jsonObject.getString("pharmacy_location");
                                    // Empty pharmacy location or biomedical values are not copied,
                                    // so the model keeps its own defaults for those two fields.
                                    if (!pharmacyLocation.equalsIgnoreCase("")) {
                                        detailsModel.setSpinnerPharmacyLocation(pharmacyLocation);
                                    }
                                    String bioMedicalSpinner = jsonObject.getString("biomedical_department");
                                    if (!bioMedicalSpinner.equalsIgnoreCase("")) {
                                        detailsModel.setSpinnerBioMedicalDept(bioMedicalSpinner);
                                    }
                                    detailsModel.setEtPharmacyManagerName(jsonObject.getString("pharmacy_manager_owner_name"));
                                    detailsModel.setEtPharmacyManagerPhone(jsonObject.getString("pharmacy_manager_owner_mobile_no"));
                                    detailsModel.setEtPharmacyManagerEmail(jsonObject.getString("pharmacy_manager_owner_email_id"));
                                    detailsModel.setOwnerName(jsonObject.getString("user_name"));
                                    OfflineUtil.saveTaskDetail(context, detailsModel);
                                }
                            } catch (Exception e) {
                                hideProgressBar();
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Toast.makeText(context, error + "", Toast.LENGTH_SHORT).show();
                }
            });
            // No retry policy is set, so Volley's default timeout and retry apply to this request,
            // unlike the 12.5 s, one-retry policy of the task requests.
            VolleySingleton.getInstance(context).addToRequestQueue(strReq);
        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }

    }
}
