/*
 * Lists the signed-in user's new leads and lets the user rate, remove, open remarks for, create
 * and reassign them through a JSON web service reached with Volley. onCreateView builds the views
 * and, when online, starts two requests. getData replaces leadsModelArrayList and hands it to a
 * LeadsRecyclerAdapter, and getUsersData appends pages of users to userList for the owner picker.
 * Adapter callbacks lead to confirm dialogs whose POST, on a "200" code, detaches and reattaches
 * this fragment so onCreateView runs again and reloads. The options-menu item toggles a checkbox
 * mode; the checked leads and the owner stored in selectedUserID then go to reAssignLead.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.velmetor.enterobuyingsales.Activities.AddNewLeadActivity;
import com.velmetor.enterobuyingsales.Activities.RemarksActivity;
import com.velmetor.enterobuyingsales.Adapters.LeadsRecyclerAdapter;
import com.velmetor.enterobuyingsales.Adapters.UserListAdapter;
import com.velmetor.enterobuyingsales.Model.LeadsModel;
import com.velmetor.enterobuyingsales.Model.UserDataModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.Utils.User;
import com.velmetor.enterobuyingsales.Utils.VolleySingleton;
import com.velmetor.enterobuyingsales.interfaces.onClick;
import com.velmetor.enterobuyingsales.interfaces.onClickRefresh;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lead_NewLead_TabFragment extends Fragment {

    FloatingActionButton fab;
    RecyclerView newLeadsRecyclerView;
    LinearLayoutManager newLeadsLayoutManager;
    LeadsRecyclerAdapter newLeadsRecyclerAdapter;
    /**
     * Passed to every LeadsRecyclerAdapter built here as its tab argument.
     */
    private final int tab_fragment_new_lead = 1;
    /**
     * Replaced, not cleared, by each getData response, so a position given by an adapter indexes
     * the list that adapter was built over.
     */
    ArrayList<LeadsModel> leadsModelArrayList = new ArrayList<>();
    View modelBottomSheet;
    BottomSheetDialog dialog;
    Dialog mAlertDialog;
    LinearLayout topPanel;
    Context ctx;
    TextView tvSelectLeadOwner, tvLeadName, noData;
    LinearLayout leadOwnerLL;
    ImageView ivLeadProfilePic;
    CardView leadOwner_cardView;
    boolean isCheckboxVisible;
    Button reAssignLead;
    Menu menu;

    /**
     * Records whether the parent's toolbar was last shown (true) or hidden (false), so each show
     * or hide call is made once per direction change rather than on every scroll event.
     */
    boolean check_ScrollingUp = false;
    /**
     * Last user page requested; reset to 1 in onCreateView and raised by the owner-list scroll
     * listener.
     */
    private int pageNumber = 1;
    private boolean doPagination = true;
    /**
     * True while another user page may be requested; cleared when a request is sent and set again
     * from the size of the page that comes back.
     */
    private boolean mContentsLoading = true;
    ArrayList<UserDataModel> userList;
    UserListAdapter userListAdapter;

    /**
     * Id of the owner picked in the assign dialog; the empty string means none has been picked.
     */
    String selectedUserID = "";

    /**
     * Builds the list, FAB and filter sheet, then loads data if online. Because the detach and
     * attach calls elsewhere run this method again, it also resets userList and pageNumber so a
     * rebuilt view does not append a second copy of the users.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        final View v = inflater.inflate(R.layout.fragment_newlead_tabfragment, container, false);
        fab = v.findViewById(R.id.fab1);
        reAssignLead = v.findViewById(R.id.reAssignLead);
        reAssignLead.setVisibility(View.GONE);

        newLeadsRecyclerView = v.findViewById(R.id.newLeads_recycler_view);
        newLeadsLayoutManager = new LinearLayoutManager(ctx);
        newLeadsRecyclerView.setLayoutManager(newLeadsLayoutManager);
        topPanel = v.findViewById(R.id.topPanel);
        setScroll(newLeadsRecyclerView);
        noData = v.findViewById(R.id.noData);
        noData.setVisibility(View.GONE);

        // Read once here; the FAB listener passes this captured value to AddNewLeadActivity
        // together with action "create".
        final String teamType = User.getCurrentUser(getActivity()).getTeam_type();

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("teamType", teamType);
                Intent addLeadIntent = new Intent(getContext(), AddNewLeadActivity.class);
                addLeadIntent.putExtra("action", "create");
                addLeadIntent.putExtra("teamType", teamType);
                startActivity(addLeadIntent);
            }
        });

        //Getting BottomSheet View
        modelBottomSheet = LayoutInflater.from(getActivity()).inflate(R.layout.bottomsheet_new_lead_filter, null);

        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(modelBottomSheet);
        // The behavior belongs to the sheet's parent container, so it can only be looked up after
        // setContentView has attached the sheet to the dialog.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) modelBottomSheet.getParent());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The height is known only once the sheet is laid out at show time; using it as
                // the peek height opens the sheet at its full height instead of partly collapsed.
                mBehavior.setPeekHeight(modelBottomSheet.getHeight());
            }
        });

        // With no connection only a toast appears: no progress dialog is shown, no request is sent
        // and userList stays null.
        if (CommonMethods.isInternetOn(getActivity())) {
            // getUsersData appends into this list, so it must exist before the first response
            // arrives.
            userList = new ArrayList<>();
            pageNumber = 1;
            getUsersData(pageNumber);
            // The progress dialog shown here is dismissed by getData's success, error or exception
            // paths.
            showProgressBar();
            getData();
        } else {
            Toast.makeText(getActivity(), "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    //Hide show toolbar on recycler view scroll
    public void setScroll(RecyclerView recyclerView) {
        // The parent fragment must be a Lead_NewLeadFragment, otherwise the cast throws. Starting
        // with the flag false, the first event with dy <= 0 shows the toolbar and sets the flag,
        // the next downward event (dy > 0) hides it and clears the flag, and further events in the
        // same direction do nothing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    if (check_ScrollingUp) {

                        ((Lead_NewLeadFragment) getParentFragment()).hideToolbar();
                        check_ScrollingUp = false;
                    }
                } else if (!check_ScrollingUp) {
                    ((Lead_NewLeadFragment) getParentFragment()).showToolbar();
                    check_ScrollingUp = true;
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    //Loads the next page of users when the owner list is scrolled near its end
    private void setRecyclerViewScrollListener(final ArrayList<UserDataModel> userList, final UserListAdapter adapter, RecyclerView recyclerView, final LinearLayoutManager mLinearLayoutManager) {
        // Triggers the next page when the last visible row is within two rows of the end. Example:
        // 20 loaded users, 8 rows on screen, first visible position 10 gives 8 + 10 = 18 >= 20 -
        // 2, so page pageNumber + 1 is requested. Clearing mContentsLoading first stops later
        // scroll events from asking for the same page again before the response arrives.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!doPagination) {
                    return;
                }

                // Only downward scrolls can reach the end of the list, so upward or zero movement
                // is ignored.
                if (dy > 0) //check for scroll down
                {
                    int visibleItemCount = mLinearLayoutManager.getChildCount();
                    int totalItemCount = mLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = mLinearLayoutManager.findFirstVisibleItemPosition();

                    if (mContentsLoading) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount - 2) {
                            mContentsLoading = false;
                            pageNumber++;
                            getUsersData(pageNumber);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    /**
     * With no leads the list is hidden and no adapter is set, so an earlier adapter stays attached
     * to the hidden view. Otherwise an adapter with checkboxes off is set, and
     * setLeadsRecyclerView then sets one built with the current checkbox flag, so a reload keeps
     * the selection mode the user was in.
     */
    public void setNewLeadsRecyclerAdapter() {

        if (leadsModelArrayList == null || leadsModelArrayList.size() == 0) {
            newLeadsRecyclerView.setVisibility(View.GONE);
            return;
        }else{
            newLeadsRecyclerView.setVisibility(View.VISIBLE);
        }


        newLeadsRecyclerAdapter = new LeadsRecyclerAdapter(getContext(), leadsModelArrayList, false, tab_fragment_new_lead, new onClickRefresh() {
            @Override
            public void refreshFrag(int pos) {
                ratingBar(pos);
            }

            @Override
            public void removeTile(int pos) {

                // In this adapter the remove confirm dialog opens only when a connection is
                // present.
                if (CommonMethods.isInternetOn(getActivity())) {
                    removeLead(pos);
                } else {
                    Toast.makeText(getActivity(), "Please Connect to Internet", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void delete(int pos) {

            }

            @Override
            public void complete(int pos) {

            }

            @Override
            public void onMessageClick(final int pos) {
                Log.e("click", "fragment ch Hoya");
                Intent intent = new Intent(getActivity(), RemarksActivity.class);
                intent.putExtra("CUSTOMER_NAME", leadsModelArrayList.get(pos).getNewLeadsName());
                intent.putExtra("leadId", leadsModelArrayList.get(pos).getLeadId());
                getActivity().startActivity(intent);
            }
        });
        newLeadsRecyclerView.setAdapter(newLeadsRecyclerAdapter);
        setLeadsRecyclerView(isCheckboxVisible);
    }

    /**
     * The menu reference is kept because setSelectionData swaps the lead-owner item's icon later
     * and onStop and onDestroy hide that item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu_newleads, menu);
        this.menu = menu;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The menu can still be null if the options menu was never created before the fragment
        // stopped.
        if (menu != null) {
            MenuItem filterItem = menu.findItem(R.id.action_lead_owner);
            if (filterItem != null) {
                filterItem.setVisible(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (menu != null) {
            MenuItem filterItem = menu.findItem(R.id.action_lead_owner);
            if (filterItem != null) {
                filterItem.setVisible(false);
            }
        }
    }

    /**
     * Returning false for any other item leaves it to the activity or other fragments to handle.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.action_lead_owner:
                setSelectionData();
                return true;
        }

        return false;
    }

    /**
     * Each call flips selection mode. Entering it shows the reassign button, hides the FAB and
     * sets the cross icon; leaving it restores both and the owner icon. In both cases the list
     * adapter is rebuilt with the new checkbox flag.
     */
    @SuppressLint("RestrictedApi")
    private void setSelectionData() {

        if (!isCheckboxVisible) {
            isCheckboxVisible = true;
            menu.findItem(R.id.action_lead_owner).setIcon(R.drawable.cross_white);
        } else {
            isCheckboxVisible = false;
            menu.findItem(R.id.action_lead_owner).setIcon(R.drawable.ic_lead_owner);
        }

        if (isCheckboxVisible) {
            reAssignLead.setVisibility(View.VISIBLE);
            fab.setVisibility(View.GONE);

            // setOnClickListener replaces any earlier listener, so entering the mode again
            // attaches one listener to the button, not two.
            reAssignLead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    JSONArray jsonArray = new JSONArray();
                    // Only collects the checked ids to decide whether the dialog may open;
                    // generateReAssignedJSON reads the check marks again when the request is
                    // built.
                    for (LeadsModel l : leadsModelArrayList) {
                        if (l.isChecked()) {
                            jsonArray.put(l.getLeadId());
                        }
                    }

                    if (jsonArray.length() > 0) {
                        // Each assign dialog starts with no owner picked.
                        selectedUserID = "";
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Assign Lead Owner");
                        View assignDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_assign_lead_owner, null);
                        builder.setView(assignDialogView);
                        // These views are stored in fields because the owner-list item callback,
                        // created later, writes the chosen name into them.
                        leadOwner_cardView = assignDialogView.findViewById(R.id.leadOwner_cardView);
                        tvSelectLeadOwner = assignDialogView.findViewById(R.id.tvSelectLeadOwner);
                        leadOwnerLL = assignDialogView.findViewById(R.id.leadOwnerLL);
                        ivLeadProfilePic = assignDialogView.findViewById(R.id.ivLeadProfilePic);
                        tvLeadName = assignDialogView.findViewById(R.id.tvLeadName);

                        leadOwner_cardView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Shows a second dialog on top of the assign dialog; picking a
                                // user closes only this list.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle("Assign Lead Owner");
                                View ownerListView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_lead_owner_listview, null);
                                builder.setView(ownerListView);

                                final AlertDialog ownerListDialog = builder.create();
                                ownerListDialog.show();

                                // The adapter shows userList itself, so pages added by
                                // getUsersData appear once notifyDataSetChanged is called on it.
                                final UserListAdapter adapter = new UserListAdapter(getActivity(), userList,
                                        new onClick() {
                                    @Override
                                    public void onItemClick(View v, int pos) {
                                        // The placeholder text is swapped for the owner row the
                                        // first time a user is picked; later picks only change the
                                        // name.
                                        if (tvSelectLeadOwner.getVisibility() == View.VISIBLE) {
                                            tvSelectLeadOwner.setVisibility(View.GONE);
                                            leadOwnerLL.setVisibility(View.VISIBLE);
                                        }
                                        tvLeadName.setText(userList.get(pos).getUserName());

                                        selectedUserID = userList.get(pos).getUserId();
                                        ownerListDialog.dismiss();
                                    }
                                });
                                // Stored so getUsersData can refresh this adapter when a later
                                // page arrives.
                                userListAdapter = adapter;
                                RecyclerView recycler = ownerListView.findViewById(R.id.listViewLeadOwner);
                                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
                                recycler.setLayoutManager(mLinearLayoutManager);

                                // A new listener is added for each opened list, but all of them
                                // share pageNumber and mContentsLoading, so page order carries on
                                // across dialogs.
                                setRecyclerViewScrollListener(userList, adapter, recycler, mLinearLayoutManager);
                                recycler.setAdapter(adapter);
                            }
                        });

                        builder.setPositiveButton("Assign", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Tapping Assign with no owner picked shows a toast and sends no
                                // request.
                                if (selectedUserID.isEmpty()) {
                                    Toast.makeText(getActivity(), "Please Select Lead Owner", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                reAssignLead(dialog, selectedUserID);
                            }
                        });

                        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                        builder.create().show();

                    } else {
                        Toast.makeText(getActivity(), "Please Select atleast one Lead", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            Log.d("ABC", "initViews: visible");
        } else {
            Log.d("ABC", "initViews: gone");
            fab.setVisibility(View.VISIBLE);
            reAssignLead.setVisibility(View.GONE);
        }
        setLeadsRecyclerView(isCheckboxVisible);
    }

    /**
     * A non-cancelable dialog with a transparent window; each call creates a new one and
     * overwrites mAlertDialog, so hideProgressBar can only dismiss the most recent one.
     */
    public void showProgressBar() {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView(R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void hideProgressBar() {
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
    }

    /**
     * Builds the reassign body from the leads checked at call time. Example: leads "5" and "9"
     * checked and userID "12" give
     * {"lead_id":{"leads":["5","9"]},"user_id":"12","flag":"2","action":"reassign_lead"}. Any
     * exception is swallowed and the object is returned as filled so far.
     */
    public JSONObject generateReAssignedJSON(String userID) {
        JSONObject json = new JSONObject();

        try {
            JSONObject jsonInnerObj = new JSONObject();

            JSONArray jsonArray = new JSONArray();
            for (LeadsModel l : leadsModelArrayList) {
                if (l.isChecked()) {
                    jsonArray.put(l.getLeadId());
                }
            }
            jsonInnerObj.put("leads", jsonArray);

            json.put("lead_id", jsonInnerObj);
            json.put("user_id", userID);
            json.put("flag", "2");
            json.put("action", "reassign_lead");
        } catch (Exception e) {
        }

        return json;
    }

    //Data call for assign Leads Owner
    public void reAssignLead(final DialogInterface dialog, String userID) {
        // POSTs the reassignment. Only a response_code equal to "200", ignoring case, closes the
        // dialog, rebuilds this fragment and recreates the activity; any other code, a missing key
        // or a network error is only logged and the dialog stays as it is.
        try {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php",
                    generateReAssignedJSON(userID), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    try {
                        Log.e("leadleadlead", response.toString());
                        if (response.getString("response_code").equalsIgnoreCase("200")) {
                            Toast.makeText(getActivity(), "Lead Reassigned Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            // Detaching destroys this fragment's view and attaching builds it
                            // again through onCreateView, which reloads leads and users.
                            getFragmentManager().beginTransaction().detach(Lead_NewLead_TabFragment.this).attach(Lead_NewLead_TabFragment.this).commit();
                            restartActivity();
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
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Fetches one page of users for the lead owner list
    public void getUsersData(int pageNo) {
        // The page number, current user id and role travel as query parameters of a GET; the
        // service answers with a "results" array of users.
        String url = "https://crm.example/crm_buying/resources/services/search_users.php?page=" + pageNo + "&user_id=" + User.getCurrentUser(getActivity()).getUserId() + "&role=" + User.getCurrentUser(getActivity()).getRole();

        try {
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url,
                    null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.e("jjjjj", response.toString());
                        JSONArray jsonArray = response.getJSONArray("results");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject userObj = jsonArray.getJSONObject(i);
                            UserDataModel userData = new UserDataModel();
                            // Each user needs the keys text, id, profile_pic and designation; a
                            // missing key throws and stops the rest of the page, and users added
                            // before it stay in userList.
                            userData.setUserName(userObj.getString("text"));
                            userData.setUserId(userObj.getString("id"));
                            userData.setUserImage(userObj.getString("profile_pic"));
                            userData.setUserDesignation(userObj.getString("designation"));

                            userList.add(userData);
                        }
                        // An empty page is the end of the list: no further page is asked for.
                        mContentsLoading = jsonArray.length() > 0;
                        // The adapter exists only once the owner list dialog has been opened;
                        // before that the loaded users just wait in userList.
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
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list adapter with one over the same leadsModelArrayList; the flag decides
     * whether rows show checkboxes. Unlike the adapter in setNewLeadsRecyclerAdapter, its
     * removeTile opens the confirm dialog without checking the connection.
     */
    void setLeadsRecyclerView(boolean isCheckboxVisible) {
        newLeadsRecyclerAdapter = new LeadsRecyclerAdapter(getContext(), leadsModelArrayList, isCheckboxVisible, tab_fragment_new_lead, new onClickRefresh() {
            @Override
            public void refreshFrag(int pos) {
                ratingBar(pos);
            }

            @Override
            public void removeTile(int pos) {
                removeLead(pos);
            }

            @Override
            public void delete(int pos) {

            }

            @Override
            public void complete(int pos) {

            }

            @Override
            public void onMessageClick(int pos) {
                Log.e("click", "fragment ch Hoya");
                Intent intent = new Intent(getActivity(), RemarksActivity.class);
                intent.putExtra("CUSTOMER_NAME", leadsModelArrayList.get(pos).getNewLeadsName());
                intent.putExtra("leadId", leadsModelArrayList.get(pos).getLeadId());
                getActivity().startActivity(intent);
            }
        });
        newLeadsRecyclerView.setAdapter(newLeadsRecyclerAdapter);
    }

    //Get Lead Data From Server
    public void getData() {
        // Sends a POST with action "lead_display", the current user's id and role, and team_type
        // and lead_state both "1", and rebuilds the lead list from the "data" array of the reply.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "lead_display");
            jsonObject.put("user_id", User.getCurrentUser(getActivity()).getUserId());
            jsonObject.put("user_role", User.getCurrentUser(getActivity()).getRole());
            jsonObject.put("team_type", "1");
            jsonObject.put("lead_state", "1");

            Log.i("jjjjj", jsonObject + " is the parameters");
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Called first so the progress dialog closes whatever the response holds.
                        hideProgressBar();
                        // The list is reset before the code check, so a reply whose code is not
                        // "200" leaves it empty and the noData view appears below.
                        leadsModelArrayList = new ArrayList<>();

                        // The code is trimmed before comparing, so surrounding whitespace from the
                        // service still counts as "200".
                        String responseCode = response.getString("response_code").trim();
                        if (responseCode.equals("200")) {
                            JSONArray jsonArray = response.getJSONArray("data");

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                LeadsModel newLeadsModel = new LeadsModel();
                                // Every lead needs all of these keys; a missing one throws, the
                                // catch below only hides the progress dialog, and the adapter and
                                // noData view are left as they were.
                                newLeadsModel.setLeadId(object.getString("lead_id"));
                                newLeadsModel.setNewLeadsName(object.getString("name"));
                                newLeadsModel.setAddress(object.getString("address"));
                                newLeadsModel.setCity(object.getString("city"));
                                newLeadsModel.setState(object.getString("state"));
                                newLeadsModel.setPincode(object.getString("pincode"));
                                newLeadsModel.setPhoneNo(object.getString("contact_person_phone"));
                                newLeadsModel.setEmailId(object.getString("email"));
                                newLeadsModel.setLead_type(object.getString("lead_type"));
                                newLeadsModel.setCreated_by(object.getString("created_by"));
                                newLeadsModel.setOwnerName(object.getString("user_name"));
                                newLeadsModel.setRating(object.getString("rating"));
                                newLeadsModel.setUser_phone(object.getString("user_phone"));
                                newLeadsModel.setUser_email(object.getString("user_email"));
                                newLeadsModel.setProfilePicUrl(object.getString("profile_picture"));
                                newLeadsModel.setLead_state(object.getString("lead_state"));
                                newLeadsModel.setLast_visited(object.getString("last_visited"));
                                newLeadsModel.setVisitcount(object.getString("visit_count"));

                                leadsModelArrayList.add(newLeadsModel);
                            }
                            setNewLeadsRecyclerAdapter();
                        }

                        Log.e("lits_new", leadsModelArrayList.size() + "");
                        // Also reached after a "200" reply with an empty data array, in which case
                        // setNewLeadsRecyclerAdapter has already hidden the list.
                        if (leadsModelArrayList.size() < 1) {
                            noData.setVisibility(View.VISIBLE);
                            Log.e("lits_new", leadsModelArrayList.size() + "_visible");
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
                    // The fragment may be detached by the time the error arrives, and then
                    // getContext returns null, so the toast is skipped.
                    if (getContext() != null) Toast.makeText(getContext(), error + "", Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getContext()).addToRequestQueue(jsonRequest);
        } catch (JSONException e) {
            hideProgressBar();
            e.printStackTrace();
        }
    }

    /**
     * Recreating the activity rebuilds it and its fragments, so every tab reloads from the server.
     */
    public void restartActivity() {
        getActivity().recreate();
    }

    //Popup to hit API for Rating
    public void ratingBar(int pos) {
        // Shows the rating dialog for the lead at pos; Save sends the bar's current value through
        // hitRating and Cancel just closes it. The dialog stays open until hitRating gets a "200"
        // reply.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.rating_layout);
        Button cancel = dialog.findViewById(R.id.cancelButton);
        Button save = dialog.findViewById(R.id.saveButton);

        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("ratingBar", " Click");
                float ratingValue = ratingBar.getRating();
                hitRating(pos, ratingValue, dialog);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    // Popup to hit API for Removing Lead
    public void removeLead(int pos) {
        // Asks for confirmation before removing the lead at pos; only Yes sends the request, and
        // the dialog remains open until removeTiles succeeds.
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.remove_dialog);
        Button no = dialog.findViewById(R.id.noButton);
        Button yes = dialog.findViewById(R.id.yesButton);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeTiles(pos, dialog);
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //Data call to remove the lead at the given position
    public void removeTiles(int pos, Dialog dialog) {
        // Sends action "remove_lead" with the id of the lead at pos in leadsModelArrayList as read
        // when Yes is tapped. On a "200" reply it shows a toast, closes the dialog, rebuilds this
        // fragment and recreates the activity; other codes are only logged.
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("action", "remove_lead");
            jsonObject.put("lead_id", leadsModelArrayList.get(pos).getLeadId());
            Log.i("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("response_code").equals("200")) {
                            Toast.makeText(getActivity(), "Lead Removed Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            getFragmentManager().beginTransaction().detach(Lead_NewLead_TabFragment.this).attach(Lead_NewLead_TabFragment.this).commit();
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
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //Data call to submit the rating of the lead at the given position
    public void hitRating(int pos, float ratingValue, Dialog dialog) {
        // Sends action "rate_lead" with the lead id and the rating as a JSON number, for example
        // 3.5 for three and a half stars. On a "200" reply the dialog closes and only this
        // fragment is rebuilt, which reloads the leads through onCreateView; the activity is not
        // recreated as it is after a removal.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("rating", ratingValue);
            jsonObject.put("action", "rate_lead");
            jsonObject.put("lead_id", leadsModelArrayList.get(pos).getLeadId());
            Log.i("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.POST,
                    "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response.getString("response_code").equals("200")) {
                            Toast.makeText(getActivity(), "Rating Submitted Successfully", Toast.LENGTH_SHORT).show();
                            dialog.dismiss();
                            getFragmentManager().beginTransaction().detach(Lead_NewLead_TabFragment.this).attach(Lead_NewLead_TabFragment.this).commit();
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
            // Errors from building the body are caught below; network and server errors arrive in
            // the error listener, which shows them as a toast only while the fragment is attached.
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(jsonRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
