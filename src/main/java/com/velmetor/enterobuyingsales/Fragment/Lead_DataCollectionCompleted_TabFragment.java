/*
 * Shows the leads that the server returns for a fixed lead state as a scrolling list, and lets the
 * user move each lead forward or back in the pipeline. onCreateView builds the list and, when a
 * connection exists, shows a blocking dialog and calls getData. The reply to getData fills
 * DC_CompletedArrayList and then setNewLeadsRecyclerAdapter. Tile callbacks from the adapter index
 * into that same list, so the positions they pass must match its order. After a successful move,
 * the fragment is detached and reattached and the host activity is recreated, which reloads the
 * list from the server.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Activities.RemarksActivity;
import com.velmetor.enterobuyingsales.Adapters.LeadsRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.LeadsModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.onClickRefresh;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lead_DataCollectionCompleted_TabFragment extends Fragment {

    private Dialog mAlertDialog;
    private RecyclerView DC_CompletedRecyclerView;
    /**
     * Rebuilt on every getData reply and null until the first reply arrives, which is why
     * setNewLeadsRecyclerAdapter checks it for null.
     */
    private ArrayList<LeadsModel> DC_CompletedArrayList;
    private boolean check_ScrollingUp = false;

    private TextView noData;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needed so that onOptionsItemSelected below receives menu clicks for this fragment.
        setHasOptionsMenu(true);
        View v = inflater.inflate(R.layout.fragment_dc_completed_tabfragment, container, false);

        noData = v.findViewById(R.id.noLeads);
        // Starts hidden and is shown only after a reply yields no leads. When offline, no request
        // is made, so neither the list nor this message appears.
        noData.setVisibility(View.GONE);
        DC_CompletedRecyclerView = v.findViewById(R.id.assessment_completed_recycler_view);
        LinearLayoutManager leadsRecyclerLayoutManager = new LinearLayoutManager(getActivity());
        DC_CompletedRecyclerView.setLayoutManager(leadsRecyclerLayoutManager);
        // The progress dialog and the request go together, so the dialog is never shown without a
        // load that will later dismiss it.
        if (CommonMethods.isInternetOn(getActivity())) {
            showProgressBar();
            getData();
        }
        LinearLayout topPanel = v.findViewById(R.id.topPanel);
        setScroll(DC_CompletedRecyclerView);
        return v;
    }

    /**
     * Hides the parent's toolbar while the list scrolls toward later rows and shows it otherwise.
     * For example, dy = 12 hides it, while dy = -5 or dy = 0 shows it. The parent fragment must be
     * a Lead_NewLeadFragment, because the cast throws for any other parent.
     */
    public void setScroll(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    ((Lead_NewLeadFragment) getParentFragment()).hideToolbar();

                } else {
                    ((Lead_NewLeadFragment) getParentFragment()).showToolbar();

                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * Non-cancelable, so the user cannot interact until the load ends. Every exit from getData
     * (success, parse failure, network error or request-building failure) calls hideProgressBar.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /**
     * The guard lets this run when no dialog was ever created or it is already gone.
     */
    public void hideProgressBar() {
        if (this.mAlertDialog != null && this.mAlertDialog.isShowing()) {
            this.mAlertDialog.dismiss();
        }
    }

    /**
     * Posts a lead_display request with the current user's id and role plus fixed team_type and
     * lead_state strings, then rebuilds the list from the reply.
     */
    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "lead_display");
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("user_role", User.getCurrentUser(getActivity()).getRole());
            jsonObject.put("team_type", "1");

            jsonObject.put("lead_state", "3");
            Log.i("jjjjj", jsonObject + " is the parameters");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        hideProgressBar();
                        Log.i("jjjjj", response + " is the response");
                        // A new list on each reply means that reloads replace the rows instead of
                        // appending to them.
                        DC_CompletedArrayList = new ArrayList<>();
                        // Any code other than 200 leaves the list empty. The adapter is then not
                        // touched and the check below shows the empty message.
                        if (response.getString("response_code").trim().equals("200")) {

                            JSONArray array = response.getJSONArray("data");


                            for (int i = 0; i < array.length(); i++) {
                                // getString throws if a field is missing. That jumps to the catch
                                // below, which only dismisses the dialog, so the rows parsed so
                                // far are never shown.
                                JSONObject object = array.getJSONObject(i);
                                LeadsModel leadsModel = new LeadsModel();
                                leadsModel.setLeadId(object.getString("lead_id"));
                                leadsModel.setNewLeadsName(object.getString("name"));
                                leadsModel.setAddress(object.getString("address"));
                                leadsModel.setCity(object.getString("city"));
                                leadsModel.setState(object.getString("state"));
                                leadsModel.setPincode(object.getString("pincode"));
                                leadsModel.setPhoneNo(object.getString("contact_person_phone"));
                                leadsModel.setEmailId(object.getString("email"));
                                leadsModel.setLead_type(object.getString("lead_type"));
                                leadsModel.setCreated_by(object.getString("created_by"));
                                leadsModel.setOwnerName(object.getString("user_name"));
                                leadsModel.setRating(object.getString("rating"));
                                leadsModel.setUser_phone(object.getString("user_phone"));
                                leadsModel.setUser_email(object.getString("user_email"));
                                leadsModel.setProfilePicUrl(object.getString("profile_picture"));
                                leadsModel.setLead_state(object.getString("lead_state"));
                                leadsModel.setLast_visited(object.getString("last_visited"));
                                leadsModel.setVisitcount(object.getString("visit_count"));
                                DC_CompletedArrayList.add(leadsModel);
                            }
                            Log.e("lits_completed", DC_CompletedArrayList.size()+"");
                            setNewLeadsRecyclerAdapter();
                        }
                        // Covers both a non-200 reply and a 200 reply with an empty data array; in
                        // the second case setNewLeadsRecyclerAdapter has already hidden the list.
                        if(DC_CompletedArrayList.size()<1) {
                            noData.setVisibility(View.VISIBLE);
                            Log.e("lits_completed",DC_CompletedArrayList.size()+"_visible");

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
                    Log.i("jjjjj", error + " is the error");
                    if (getContext() != null) Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
                }
            });
            // The request runs asynchronously; the listeners above fire later on reply or failure.
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }

    }

    /**
     * Shows the list only when it holds at least one lead, and hides it when the list is null or
     * empty.
     */
    public void setNewLeadsRecyclerAdapter() {
        if ((DC_CompletedArrayList != null && DC_CompletedArrayList.size() != 0)) {
            DC_CompletedRecyclerView.setVisibility(View.VISIBLE);
            // Builds a new adapter over the same list object, so the position that each callback
            // reports indexes DC_CompletedArrayList directly. The false and 3 arguments are passed
            // to LeadsRecyclerAdapter unchanged.
            LeadsRecyclerAdapter DC_CompletedRecyclerAdapter = new LeadsRecyclerAdapter(
                    getContext(),
                    DC_CompletedArrayList,
                    false,
                    3,
                    new onClickRefresh() {

                        @Override
                        public void removeTile(int pos) {
                            removeTiles(pos);
                        }

                        @Override
                        public void complete(int pos) {
                            // Offline, the move is refused with a toast and no request is made.
                            if (CommonMethods.isInternetOn(getActivity())) {
                                saveAssessment(pos);
                            } else Toast.makeText(getActivity(), "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void delete(int pos) {
                        }

                        @Override
                        public void refreshFrag(int pos) {
                        }

                        @Override
                        public void onMessageClick(int position) {

                            Log.e("click", "fragment ch Hoya");
                            // Opens RemarksActivity for the tapped lead, passing its name and id
                            // as extras.
                            Intent intent = new Intent(getActivity(), RemarksActivity.class);
                            intent.putExtra("CUSTOMER_NAME", DC_CompletedArrayList.get(position).getNewLeadsName());
                            intent.putExtra("leadId", DC_CompletedArrayList.get(position).getLeadId());
                            getActivity().startActivity(intent);

                        }
                    }
            );
            DC_CompletedRecyclerView.setAdapter(DC_CompletedRecyclerAdapter);
        } else {
            DC_CompletedRecyclerView.setVisibility(View.GONE);
        }

    }

    /**
     * Asks the server to move the lead at pos back with move_back_assessment. pos must be a valid
     * index into the current list, otherwise get throws before any request is sent.
     */
    public void removeTiles(int pos) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "move_back_assessment");
            jsonObject.put("lead_id", DC_CompletedArrayList.get(pos).getLeadId());
            Log.i("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("response_code").equals("200")) {
                            Toast.makeText(getActivity(), "Moved Back Successfully", Toast.LENGTH_SHORT).show();
                            // Detaching and reattaching runs onCreateView again, which fetches a
                            // fresh list. The commit is queued, and restartActivity then recreates
                            // the whole host activity.
                            getFragmentManager().beginTransaction()
                                    .detach(Lead_DataCollectionCompleted_TabFragment.this)
                                    .attach(Lead_DataCollectionCompleted_TabFragment.this)
                                    .commit();
                            restartActivity();
                        }
                        Log.i("ratingBar", response + " is the response");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                // Failures only log and show a toast, so the list is left as it was.
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj", error + " is the error");
                    if (getActivity() != null) Toast.makeText(getActivity(), error + "", Toast.LENGTH_SHORT).show();
                }
            });

            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Follows the same flow as removeTiles but sends move_to_opportunity for the lead at pos. On a
     * 200 reply it shows a toast, reloads this fragment and recreates the activity.
     */
    public void saveAssessment(int pos) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "move_to_opportunity");
            jsonObject.put("lead_id", DC_CompletedArrayList.get(pos).getLeadId());
            Log.i("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("response_code").equals("200")) {
                            Toast.makeText(getActivity(), "Moved to Assessment Successfully", Toast.LENGTH_SHORT).show();

                            getFragmentManager().beginTransaction()
                                    .detach(Lead_DataCollectionCompleted_TabFragment.this)
                                    .attach(Lead_DataCollectionCompleted_TabFragment.this)
                                    .commit();
                            restartActivity();
                        }
                        Log.i("ratingBar", response + " is the response");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("jjjjj", error + " is the error");
                    if (getActivity() != null) Toast.makeText(getActivity(), error + "", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonObjectRequest);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the host activity and every fragment in it. The fragment must still be attached,
     * since getActivity returns null once it is detached.
     */
    public void restartActivity() {
        getActivity().recreate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }


    /*
     * Search box
     *
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true consumes the search click, which only shows a toast; returning false
        // leaves any other item to other handlers.
        if (item.getItemId() == R.id.action_search) {
            Toast.makeText(getActivity(), "search", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
