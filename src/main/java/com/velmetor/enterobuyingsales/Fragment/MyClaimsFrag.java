/*
 * Shows the signed-in user's reimbursement claims: dashboard totals, a list of claim requests and
 * a list of TA/DA claims, each loaded by a JSON POST to one endpoint and told apart by the
 * "action" field. onCreateView inflates the layout, binds views in init, then fires the dashboard,
 * claim and TA/DA requests together, under one blocking progress dialog. Row callbacks from the
 * claim list reuse the requestClaimModels field to look up claim ids for viewing documents,
 * editing, withdrawing or commenting. Fetched documents go into the docList field before the
 * document dialog reads it. A successful withdraw detaches and reattaches the fragment, so the
 * whole load sequence runs again.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Activities.AddNewClaim;
import com.velmetor.enterobuyingsales.Activities.ClaimTADA_Activity;
import com.velmetor.enterobuyingsales.Adapters.DocListAdapter;
import com.velmetor.enterobuyingsales.Adapters.RemarkRecyclerAdapter;
import com.velmetor.enterobuyingsales.Adapters.RequestClaimAdapter;
import com.velmetor.enterobuyingsales.Adapters.TADA_List_Adapter;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.RequestClaimModel;
import com.velmetor.enterobuyingsales.Model.TADA_List_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.onClaimClick;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request posts a JSONObject whose "action" value picks the server operation. Each response
 * callback checks "response_code" against "200" (case-insensitive) before reading "data"; other
 * codes are mostly ignored without a message.
 */
public class MyClaimsFrag extends Fragment {
    View rootView;
    RecyclerView draftRequestRecycler,tadaRecycler;
    TextView claim_for_approval,total_claim,approved_claim,rejected_claims,noTADA;
    /**
     * Rebuilt on each successful claim-list response and handed to the adapter. Later row
     * callbacks and withdrawClaimRequest index into it by adapter position, so the list and the
     * adapter must stay the same object.
     */
    ArrayList<RequestClaimModel> requestClaimModels;
    /**
     * Filled by fetchDocsforClaim just before showClaimEditDialog reads it; it stays null until
     * the first successful document fetch.
     */
    ArrayList<String> docList;
    ArrayList<TADA_List_Model> tadaList;
    /**
     * Holds only the most recently shown progress dialog, because each showProgressBar call
     * replaces it with a new Dialog.
     */
    Dialog mAlertDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lets onCreateOptionsMenu add the add-claim and add-TA/DA entries to the host's menu.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.myclaims_xml, container,false);
        // Must run after rootView is inflated, since every view lookup in init goes through
        // rootView.
        init();
        if(CommonMethods.isInternetOn(getActivity())){
            // One shared dialog covers all three requests, and the claim and TA/DA responses each
            // call hideProgressBar. The dialog closes when the first of those two answers, even if
            // the other or the dashboard request is still pending.
            showProgressBar();
            getDashBoardStats();
            getClaimRequest();
            getTADA_ClaimRequest();
        }else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
        return rootView;
    }
    public void showProgressBar() {
        // Cannot be cancelled by back press or an outside tap, so it stays up until a response or
        // error path calls hideProgressBar.
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        // A transparent window background leaves only the custom layout visible.
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void hideProgressBar() {
        // The isShowing check makes repeated calls harmless, which matters because several
        // callbacks may each try to dismiss the same dialog.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    public void init(){
        tadaRecycler=rootView.findViewById(R.id.tadaRecycler);
        // Both lists get a vertical LinearLayoutManager here, once; later responses only swap
        // their adapters.
        tadaRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        noTADA=rootView.findViewById(R.id.noTADA);
        draftRequestRecycler=rootView.findViewById(R.id.draftRequestRecycler);
        draftRequestRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        claim_for_approval=rootView.findViewById(R.id.claim_for_approval);
        total_claim=rootView.findViewById(R.id.total_claim);
        approved_claim=rootView.findViewById(R.id.approved_claim);
        rejected_claims=rootView.findViewById(R.id.rejected_claims);


    }

    /**
     * Lists the documents of one claim using the docList field, not a parameter, so callers must
     * fill docList first. The view named editClaim only closes the dialog.
     */
    public void showClaimEditDialog(String claimId){
        Dialog dialog=new Dialog(getActivity());
        dialog.setContentView(R.layout.view_docs);

        TextView titleTxt=dialog.findViewById(R.id.titleTxt);
        // For claimId "42" the title reads " Claim Id 42 Documents".
        titleTxt.setText(" Claim Id "+claimId+" Documents");
        TextView editClaim=dialog.findViewById(R.id.editClaim);
        RecyclerView docRecycler=dialog.findViewById(R.id.docRecycler);
        docRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        docRecycler.setAdapter(new DocListAdapter(getActivity(),docList));
        editClaim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Loads the user's claim requests, builds one RequestClaimModel per entry and installs a
     * RequestClaimAdapter whose callbacks drive the document, edit, withdraw and comment actions.
     */
    public void getClaimRequest(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("action","claim_requests");
            jsonObject.put("user_id",User.getCurrentUser(getActivity()).getUserId());
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {

                        // Hidden before the response code is checked, so a non-200 reply also
                        // clears the dialog but leaves the old adapter, if any, in place.
                        hideProgressBar();

                        if (response.getString("response_code").equalsIgnoreCase("200")){
                            requestClaimModels=new ArrayList<>();
                            JSONArray jsonArray=response.getJSONArray("data");
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject js=jsonArray.getJSONObject(i);

                                RequestClaimModel claimMode=new RequestClaimModel();
                                claimMode.setClaimId(js.getString("claim_id"));
                                // With travel_start_date "A", travel_end_date "B" and date_diff
                                // "3", the duration becomes "A-B", a line break, then " ( 3
                                // Days)".
                                String duration=js.getString("travel_start_date")+"-"+js.getString("travel_end_date")+"\n ( "+js.getString("date_diff")+" Days)";
                                claimMode.setDuration(duration);
                                claimMode.setAmount(js.getString("total_claim_amount"));
                                claimMode.setClaimStatus(js.getString("claim_state"));

                                // "document" is optional in each entry; a missing key leaves the
                                // model's document unset instead of throwing, unlike the required
                                // keys read just above, which jump to the catch block.
                                if (js.has("document"))
                                    claimMode.setDocument(js.getString("document"));

                                requestClaimModels.add(claimMode);
                            }
                            RequestClaimAdapter adapter=new RequestClaimAdapter(getActivity(), requestClaimModels, new onClaimClick() {
                                @Override
                                public void onDocClick(int position) {
                                    showProgressBar();
                                    // The dialog shown here is closed by fetchDocsforClaim's
                                    // callbacks.
                                    fetchDocsforClaim(requestClaimModels.get(position).getClaimId());

                                }

                                @Override
                                public void onEditClick(int position) {
                                    // AddNewClaim is opened in edit mode with the extras
                                    // "ACTION"="Edit" and "ClaimID"; the plain add path in
                                    // onOptionsItemSelected passes no extras.
                                    Intent intent=new Intent(getActivity(),AddNewClaim.class);
                                    intent.putExtra("ACTION","Edit");
                                    intent.putExtra("ClaimID",requestClaimModels.get(position).getClaimId());
                                    startActivity(intent);

                                }

                                @Override
                                public void onWithDrawClick(int position) {
                                    // The progress dialog stays up until withdrawClaimRequest's
                                    // response or error path hides it.
                                    showProgressBar();
                                    withdrawClaimRequest(position);
                                }

                                @Override
                                public void onCommentClick(int position) {
                                    String claimID = requestClaimModels.get(position).getClaimId();
                                    showCommentBox(claimID);
                                }
                            });
                            draftRequestRecycler.setAdapter(adapter);
                        }
                    }catch (Exception e){
                        hideProgressBar();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    hideProgressBar();
                    Log.i("jjjjj",error+" is the error");
                    // getContext() is used for the toast here; other methods mix getActivity() and
                    // getContext(), and both refer to the host activity while the fragment is
                    // attached.
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.add_TADA: {
                startActivity(new Intent(getActivity(), ClaimTADA_Activity.class));
                break;
            }
            case R.id.add_new_claim: {
                startActivity(new Intent(getActivity(), AddNewClaim.class));
                break;
            }
        }
        return true;
    }

    /**
     * Loads the user's TA/DA claims into tadaRecycler and toggles the noTADA placeholder on the
     * response code.
     */
    public void getTADA_ClaimRequest(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("action","ta_da_claim_requests");
            jsonObject.put("user_id",User.getCurrentUser(getActivity()).getUserId());
            Log.e("TADA_Respon",jsonObject.toString());
            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        hideProgressBar();
                        Log.e("TADA_Respon",response.toString());
                        if (response.getString("response_code").equalsIgnoreCase("200")){
                            // A 200 reply with an empty "data" array hides the placeholder and
                            // sets an adapter with no rows.
                            noTADA.setVisibility(View.GONE);
                            tadaList = new ArrayList<>();

                            JSONArray jsonArray=response.getJSONArray("data");
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject js=jsonArray.getJSONObject(i);
                                TADA_List_Model listModel = new TADA_List_Model();
                                listModel.setTadaAmount(js.getString("total_claim_amount"));
                                listModel.setTadaStatus(js.getString("claim_status"));
                                listModel.setTadaMonth(js.getString("month"));
                                listModel.setTadaYear(js.getString("year"));
                                tadaList.add(listModel);
                            }
                            TADA_List_Adapter adapter = new TADA_List_Adapter(getActivity(), tadaList);
                            tadaRecycler.setAdapter(adapter);
                        } else {
                            // Any code other than "200" shows the placeholder and leaves the
                            // previous adapter in place.
                            noTADA.setVisibility(View.VISIBLE);
                        }

                    } catch (Exception e) {
                        // Only logs; unlike the error listener below, no toast is shown for a
                        // malformed reply.
                        Log.e("TADA_Respon",e.getMessage());
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.i("TADA_Respon",error+" is the error");
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the comment dialog for one claim: existing remarks load right away into remarkRecycler
     * under the dialog's own ProgressBar, and the comment button posts the typed text through
     * hitRemarkNew, which refreshes the same recycler.
     */
    public void showCommentBox(String claimID) {
        Dialog commentDialog = new Dialog(getActivity(), R.style.ThemeDialog);
        commentDialog.setContentView(R.layout.add_comment);
        TextView cancelButton = commentDialog.findViewById(R.id.cancelButton);
        Button commentButton = commentDialog.findViewById(R.id.commentButton);
        RecyclerView remarkRecycler = commentDialog.findViewById(R.id.remarkRecycler);
        remarkRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commentDialog is effectively final and already assigned when this runs, so the
                // null check never skips the dismiss.
                if (commentDialog != null) {
                    commentDialog.dismiss();
                }
            }
        });
        EditText remark = commentDialog.findViewById(R.id.remark);
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so each tap posts what the field holds then; an
                // empty field is posted as an empty remark because nothing checks it here.
                hitRemarkNew(remarkRecycler,remark.getText().toString(),remark,claimID);
            }
        });
        ProgressBar progressBar = commentDialog.findViewById(R.id.progressBar);
        // Started before show(), so the request is already in flight when the dialog appears; its
        // response hides progressBar.
        showRemarkNew(remarkRecycler, claimID, progressBar);
        commentDialog.show();
    }

    /**
     * Posts one comment for a claim. On a 200 reply it clears the input and reloads the remark
     * list into the same recycler, passing a null progress bar because the dialog's spinner was
     * already hidden after the first load.
     */
    private void hitRemarkNew(RecyclerView recyclerView, String remarkText, EditText remark, String claimID) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "insert_comment");
            jsonObject.put("claim_id", claimID);
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("remark", remarkText);
            Log.i("LeadData",jsonObject + " is the error");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.i("LeadData",response+" is the respo");
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            remark.setText("");
                            showRemarkNew(recyclerView, claimID, null);
                            Toast.makeText(getActivity(), "Comment Added !", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Log.i("LeadData",e.getMessage()+" is the excep");
                        Toast.makeText(getActivity(), ""+e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("LeadData",error.getMessage()+" is the errorExce");
                    Toast.makeText(getActivity(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            // Sets the initial timeout to 12,500 ms, with Volley's default retry count and backoff
            // multiplier, so a slow server gets longer before the request fails or retries.
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            Log.i("LeadData", e.getMessage()+ " is the error");
            e.printStackTrace();
        }
    }
    /**
     * Fetches a claim's comments and replaces the recycler's adapter with them. progressBar may be
     * null, and each exit path, including response, parse failure, network error and
     * request-building failure, hides it when it is given.
     */
    private void showRemarkNew(RecyclerView recyclerView, String claimID, ProgressBar progressBar) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "display_claim_comments");
            jsonObject.put("claim_id", claimID);
            Log.i("RemarksData",jsonObject + " is the error");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Log.i("RemarksData",response+" is the respo");
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            ArrayList<RemarkModel> remarkList = new ArrayList<>();
                            JSONArray jsonArray = response.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // This local shadows the outer request body named jsonObject and
                                // refers to one comment entry of "data".
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                RemarkModel remarkModel = new RemarkModel();
                                remarkModel.setRemark(jsonObject.getString("comment"));
                                // The date is set to an empty string for every remark; only
                                // "comment", "profile_picture" and "name" are read from the
                                // response.
                                remarkModel.setDate("");
                                remarkModel.setProfilePicUrl(jsonObject.getString("profile_picture"));
                                remarkModel.setUserName(jsonObject.getString("name"));
                                remarkList.add(remarkModel);
                            }

                            RemarkRecyclerAdapter adapter = new RemarkRecyclerAdapter(getActivity(), remarkList);
                            recyclerView.setAdapter(adapter);

                        }
                    } catch (Exception e) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        Log.i("RemarksData",e.getMessage()+" is the excep");
                        Toast.makeText(getActivity(), ""+e, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.i("RemarksData",error.getMessage()+" is the errorExce");
                    Toast.makeText(getActivity(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(12500, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);
        } catch (Exception e) {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            Log.i("RemarksData", e.getMessage() + " is the error");
            e.printStackTrace();
        }
    }

    /**
     * Withdraws the claim at a list position. The claim id is read from requestClaimModels when
     * the request is built, so the position must still index the list the adapter was created
     * with.
     */
    public void withdrawClaimRequest(int position){
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("action","withdraw_claim_request");
            jsonObject.put("user_id",User.getCurrentUser(getActivity()).getUserId());
            // Throws IndexOutOfBoundsException, not JSONException, if the position is out of
            // range, so the catch below would not hide the progress dialog in that case.
            jsonObject.put("claim_id",requestClaimModels.get(position).getClaimId());

            Log.i("jjjjj",jsonObject + " is the request");

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        hideProgressBar();
                        if (response.getString("response_code").equalsIgnoreCase("200")){
                            //Reload current fragment
                            getFragmentManager().beginTransaction().detach(MyClaimsFrag.this).attach(MyClaimsFrag.this).commit();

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
                    Log.i("jjjjj",error+" is the error");
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Fetches the document names for one claim, stores them in docList and then opens the document
     * dialog. A non-200 reply shows a "No Document Attached !" toast instead of the dialog.
     */
    public void fetchDocsforClaim(String claimID){
        JSONObject jsonObject=new JSONObject();

        try {
            jsonObject.put("action","get_claim_documents");
             jsonObject.put("claim_id",claimID);

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        // Hidden before the dialog opens, so the progress dialog never stays over
                        // the document dialog.
                        hideProgressBar();
                        if (response.getString("response_code").equalsIgnoreCase("200")){
                            // A new list for each fetch, so documents of one claim never carry
                            // over into another claim's dialog.
                            docList=new ArrayList<>();

                            JSONArray jsonArray=response.getJSONArray("data");
                            for (int i=0;i<jsonArray.length();i++){
                                JSONObject js=jsonArray.getJSONObject(i);

                                docList.add(js.getString("document"));

                            }
                            // Called only after the loop finishes, so the dialog's adapter gets
                            // the complete list for this claimID.
                            showClaimEditDialog(claimID);

                        }else {
                            Toast.makeText(getActivity(), "No Document Attached !", Toast.LENGTH_SHORT).show();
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
                    Log.i("jjjjj",error+" is the error");
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Loads four dashboard figures into their TextViews, passing each string through
     * CommonMethods.getText. It never touches the shared progress dialog, so its completion order
     * relative to the list requests does not matter.
     */
    public void getDashBoardStats(){
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("action","my_reimbursement_dasboard");
            jsonObject.put("user_id",User.getCurrentUser(getActivity()).getUserId());

            JsonObjectRequest jsonObjectRequest=new JsonObjectRequest(Request.Method.POST, "https://api.example/crm_buying/resources/services/reimbursement_api.php",
                    jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        if (response.getString("response_code").equalsIgnoreCase("200")){
                            // "data" is a single object here, unlike the array the list requests
                            // read, and all four keys must be present or the catch block skips the
                            // rest of the updates.
                            JSONObject stats=response.getJSONObject("data");

                            claim_for_approval.setText(CommonMethods.getText(stats.getString("claims_sent_for_approval")));
                            total_claim.setText(CommonMethods.getText(stats.getString("total_claim_amount")));
                            approved_claim.setText(CommonMethods.getText(stats.getString("approved_claim_amount")));
                            rejected_claims.setText(CommonMethods.getText(stats.getString("rejected_claim_amount")));


                        }

                    } catch (Exception e) {
                        // A malformed reply is only logged, and the TextViews keep whatever text
                        // they had.
                        e.printStackTrace();
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj",error+" is the error");
                    Toast.makeText(getContext(), ""+error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            // put on a fresh JSONObject with a String key and non-null values rarely throws here;
            // if it did, no request is queued and nothing is shown.
            e.printStackTrace();
        }
    }
}
