/*
 * Loads the current user's data-collection leads from the leads API and lists them, with per-row
 * actions to complete, delete or open remarks for a lead. onCreateView starts getData behind a
 * blocking progress dialog; the reply fills DC_CreatedArrayList, and setNewLeadsRecyclerAdapter
 * builds the adapter whose callbacks route to completedDialog/completeTiles,
 * removeLead/removeTiles or RemarksActivity. Every row action takes a row index into
 * DC_CreatedArrayList, so the list must not change between building the adapter and a tap. After a
 * successful complete or delete, the fragment is detached and reattached and the activity is
 * recreated, so the list is fetched again. Scrolling the list shows or hides the parent fragment's
 * tabs.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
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
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Lead_DataCollectionCreated_TabFragment extends Fragment
{

    RecyclerView                      DC_CreatedRecyclerView;
    LinearLayoutManager               DC_CreatedLayoutManager;
    LeadsRecyclerAdapter              DC_CreatedRecyclerAdapter;
    ArrayList<LeadsModel>             DC_CreatedArrayList;
    /**
     * Fixed value 2 passed to LeadsRecyclerAdapter as its tab argument; the assessment tab passes
     * 4 in the same position.
     */
    private final int tab_fragment_data_collection_created = 2;
    Context                          ctx;
    SearchView                    searchView;
    BottomSheetBehavior mBehavior;
    TextView                          noLeads;
    /**
     * Holds only the most recent progress dialog: showProgressBar replaces it, and hideProgressBar
     * closes only the one it points to, so each show should be paired with one hide.
     */
    Dialog                            mAlertDialog;

    /**
     * Records whether the tabs were last shown by an upward scroll, so each change of direction
     * calls the parent once rather than on every scroll event. It starts false, so a downward
     * scroll before any upward one leaves the tabs as they are.
     */
    boolean check_ScrollingUp=false;

    LinearLayout                      topPanel;

    public Lead_DataCollectionCreated_TabFragment ()
    { }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // Turns on options-menu callbacks; onCreateOptionsMenu adds nothing, but
        // onOptionsItemSelected still receives items.
        this.setHasOptionsMenu (true);

        View view_dc_created = inflater.inflate (R.layout.fragment_dc_created_tabfragment , container, false);

        noLeads=view_dc_created.findViewById (R.id.noLeads);
        // Stays hidden until a load ends with zero leads.
        noLeads.setVisibility (View.GONE);

        DC_CreatedRecyclerView =view_dc_created.findViewById (R.id.assessment_created_recycler_view);
        DC_CreatedLayoutManager = new LinearLayoutManager (ctx);
        DC_CreatedRecyclerView.setLayoutManager (DC_CreatedLayoutManager);

        // The request and its progress dialog start only when a connection is present. When
        // offline, the list stays empty and nothing here retries, so the tab must be reopened to
        // load.
        if (CommonMethods.isInternetOn (getActivity ()))
        {
            showProgressBar ();
            getData ();
        }
        else
        {
            Toast.makeText (getActivity (), "No Internet Connection", Toast.LENGTH_SHORT).show ();
        }
        topPanel=view_dc_created.findViewById (R.id.topPanel);

        //------Listening the Scrolling for hiding TabLayout------
        setScroll (DC_CreatedRecyclerView);

        return view_dc_created;
    }

    /**
     * Shows a non-cancelable dialog with a transparent window background, so only the progress
     * layout is visible. Back presses can't close it, so every path that ends a request has to
     * call hideProgressBar.
     */
    public void showProgressBar()
    {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView( R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    public void setScroll(RecyclerView recyclerView)
    {
            // dy is this event's vertical delta. A positive value hides the parent's tabs, and
            // zero or a negative value shows them, each only when the direction changes. Example:
            // dy = -12 shows the tabs and sets the flag; then dy = 30 hides them and clears it;
            // more dy = 30 events do nothing.
            recyclerView.addOnScrollListener (new RecyclerView.OnScrollListener ()
            {
                @Override
                public void onScrolled (RecyclerView recyclerView, int dx, int dy)
                {
                    super.onScrolled (recyclerView, dx, dy);
                    if (dy > 0)
                    {
                        // The cast requires this tab to be hosted as a child of
                        // Lead_NewLeadFragment; any other parent throws ClassCastException here.
                        if (check_ScrollingUp)
                        {
                            ((Lead_NewLeadFragment) getParentFragment ()).hideToolbar ();
                            check_ScrollingUp = false;
                        }
                    }
                    else
                    {
                        if (!(check_ScrollingUp))
                        {
                            ((Lead_NewLeadFragment) getParentFragment ()).showToolbar ();
                            check_ScrollingUp = true;
                        }
                    }
                }

                @Override
                public void onScrollStateChanged (RecyclerView recyclerView, int newState)
                {
                    super.onScrollStateChanged (recyclerView, newState);
                }
            });

    }
    /**
     * The null check covers failure paths reached before any dialog was created, and the isShowing
     * check makes repeated calls harmless.
     */
    public void hideProgressBar()
    {
        if (mAlertDialog!=null)
        {
            if(mAlertDialog.isShowing())
            {
                mAlertDialog.dismiss();
            }
        }
    }

    /**
     * Posts a lead_display query for the current user's id and role, with team_type "1" and
     * lead_state "2". The reply fills DC_CreatedArrayList and hands it to
     * setNewLeadsRecyclerAdapter. Volley delivers both listeners on the main thread by default, so
     * they can touch views directly.
     */
    public void getData ()
    {
        JSONObject jsonObject = new JSONObject ();
        try
        {
            jsonObject.put ("action", "lead_display");
            jsonObject.put ("user_id", User.getCurrentUser (getActivity ()).getUserId ());
            jsonObject.put ("user_role", User.getCurrentUser (getActivity ()).getRole ());
            jsonObject.put ("team_type", "1");
            jsonObject.put ("lead_state", "2");

            Log.i ("jjjjj", jsonObject + " is the parameters");
            JsonObjectRequest objectRequest = new JsonObjectRequest (Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject,
                    new Response.Listener<JSONObject> ()
                    {
                        @Override
                        public void onResponse (JSONObject response)
                        {
                            try
                            {
                                // Closing the dialog first makes sure it goes away even if parsing
                                // below throws.
                                hideProgressBar ();
                                Log.i ("jjjjj", response + " is the response");
                                // A fresh list is made for every reply, so the size check below
                                // counts only this response.
                                DC_CreatedArrayList = new ArrayList<> ();
                                // Only a response_code of "200" (after trimming whitespace) is
                                // parsed. Any other code skips straight to the empty-list check
                                // and shows the no-leads text.
                                if (response.getString ("response_code").trim ().equals ("200"))
                                {
                                    JSONArray dataArray = response.getJSONArray ("data");
                                    for (int i = 0 ; i < dataArray.length () ; i++)
                                    {
                                        // Every key read below is required. getString throws
                                        // JSONException on a missing key, which jumps to the
                                        // catch, skips both the adapter and the no-leads check,
                                        // and leaves the leads parsed so far unshown.
                                        JSONObject data = dataArray.getJSONObject (i);

                                        LeadsModel leadsModel = new LeadsModel ();

                                        leadsModel.setLeadId (data.getString ("lead_id"));
                                        leadsModel.setNewLeadsName (data.getString ("name"));
                                        leadsModel.setAddress (data.getString ("address"));
                                        leadsModel.setCity (data.getString ("city"));
                                        leadsModel.setState (data.getString ("state"));
                                        leadsModel.setPincode (data.getString ("pincode"));
                                        leadsModel.setPhoneNo (data.getString ("contact_person_phone"));
                                        leadsModel.setEmailId (data.getString ("email"));
                                        leadsModel.setLead_type (data.getString ("lead_type"));

                                        leadsModel.setCreated_by (data.getString("created_by"));
                                        leadsModel.setOwnerName (data.getString("user_name"));
                                        leadsModel.setRating (data.getString("rating"));
                                        leadsModel.setUser_phone(data.getString("user_phone"));
                                        leadsModel.setUser_email(data.getString("user_email"));
                                        leadsModel.setProfilePicUrl(data.getString ("profile_picture"));

                                        leadsModel.setLead_state(data.getString("lead_state"));

                                        leadsModel.setLast_visited (data.getString ("last_visited"));
                                        leadsModel.setVisitcount (data.getString ("visit_count"));
                                        DC_CreatedArrayList.add (leadsModel);
                                    }
                                    // Runs only after the whole array has parsed; with an empty
                                    // array, it hides the RecyclerView instead.
                                    setNewLeadsRecyclerAdapter ();
                                }
                                Log.e("lits_create",DC_CreatedArrayList.size()+"");
                                // Shows the empty-state text both for a 200 reply with an empty
                                // array and for any non-200 reply. Nothing in this class hides it
                                // again except a new onCreateView.
                                if(DC_CreatedArrayList.size()<1)
                                {
                                    noLeads.setVisibility (View.VISIBLE);
                                    Log.e("lits_create",DC_CreatedArrayList.size()+"_visible");
                                }
                            }
                            catch (Exception e)
                            {
                                // A parsing failure also closes the dialog, so the screen isn't
                                // left blocked.
                                hideProgressBar ();
                                e.printStackTrace ();
                            }

                        }
                    }, new Response.ErrorListener ()
            {
                @Override
                public void onErrorResponse (VolleyError error)
                {
                    // Network or HTTP failure: the dialog closes and the error text is shown as a
                    // toast, unless the tab was left before the reply came.
                    hideProgressBar ();
                    Log.i ("jjjjj", error + " is the error");
                    if (getContext () != null) Toast.makeText (getContext (), "" + error, Toast.LENGTH_SHORT).show ();
                }
            });
            // Queues the request on the shared Volley queue. The reply arrives later, so nothing
            // after this call can rely on the list being filled.
            VolleySingleton.getInstance (getContext ()).addToRequestQueue (objectRequest);
        }
        catch (JSONException e)
        {
            // A JSONException here comes from building the request body before anything was
            // queued, so the dialog has to be closed on this path too.
            e.printStackTrace ();
            hideProgressBar ();
        }
    }


    /**
     * Builds a new adapter over the current list on every call rather than updating the old one.
     * Each row callback below gets the tapped row's index into DC_CreatedArrayList. A null or
     * empty list hides the RecyclerView instead.
     */
    public void setNewLeadsRecyclerAdapter ()
    {
        if (DC_CreatedArrayList!=null && DC_CreatedArrayList.size () !=0)
        {
            DC_CreatedRecyclerView.setVisibility (View.VISIBLE);
            DC_CreatedRecyclerAdapter =new LeadsRecyclerAdapter (getContext (), DC_CreatedArrayList, false, tab_fragment_data_collection_created, new onClickRefresh ()
            {
                @Override
                public void complete(int i)
                {
                    // Both complete and delete check connectivity before opening their
                    // confirmation dialog, so an offline tap shows a toast and never reaches the
                    // request code.
                    if(CommonMethods.isInternetOn (getActivity ()))
                        completedDialog(i);
                    else
                        Toast.makeText (getActivity (), "Please Connect to Internet", Toast.LENGTH_SHORT).show ();
                }

                // refreshFrag and removeTile are left empty; reloading happens through the
                // fragment refresh in the request callbacks.
                @Override
                public void refreshFrag (int i)
                {

                }

                @Override
                public void removeTile (int i)
                {

                }

                @Override
                public void delete (int i)
                {
                    if(CommonMethods.isInternetOn (getActivity ()))
                        removeLead(i);
                    else
                        Toast.makeText (getActivity (), "Please Connect to Internet", Toast.LENGTH_SHORT).show ();
                }

                @Override
                public void onMessageClick (int i)
                {
                    Log.e ("click","fragment ch Hoya");
                    // Opens RemarksActivity for the tapped lead, passing its name under
                    // CUSTOMER_NAME and its id under leadId.
                    Intent intent =new Intent (getActivity (),RemarksActivity.class);
                    intent.putExtra ("CUSTOMER_NAME",DC_CreatedArrayList.get (i).getNewLeadsName ());
                    intent.putExtra ("leadId", DC_CreatedArrayList.get (i).getLeadId ());
                    getActivity ().startActivity(intent);
                }

            });
            DC_CreatedRecyclerView.setAdapter (DC_CreatedRecyclerAdapter);
        }
        else
        {
            DC_CreatedRecyclerView.setVisibility (View.GONE);
        }
    }

    /**
     * Sends delete_assessment for the lead at index i. It receives the confirmation dialog so it
     * can close it only after a 200 reply; any other code or a network error leaves the dialog
     * open so Yes can be pressed again.
     */
    public void removeTiles(int i, final Dialog alertDialog)
    {
        JSONObject jsonObject = new JSONObject ();
        try
        {
            jsonObject.put ("action", "delete_assessment");
            jsonObject.put ("lead_id", DC_CreatedArrayList.get (i).getLeadId ());

            Log.i ("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest objectRequest = new JsonObjectRequest (Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject,
                    new Response.Listener<JSONObject> ()
                    {
                        @Override
                        public void onResponse (JSONObject response)
                        {
                            try
                            {
                                // The code is compared as-is here, without the trim that getData
                                // applies.
                                if (response.getString ("response_code").equals ("200"))
                                {
                                    Toast.makeText (getActivity (), "Lead Removed Successfully", Toast.LENGTH_SHORT).show ();
                                    alertDialog.dismiss ();
                                    // Detaching and reattaching rebuilds this fragment's view,
                                    // which reruns onCreateView and so getData; restartActivity
                                    // then recreates the whole activity as well.
                                    getFragmentManager ().beginTransaction ().detach (Lead_DataCollectionCreated_TabFragment.this).attach (Lead_DataCollectionCreated_TabFragment.this).commit ();
                                    restartActivity ();
                                }
                                Log.i ("ratingBar", response + " is the response");
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace ();
                            }

                        }
                    }, new Response.ErrorListener ()
            {
                @Override
                public void onErrorResponse (VolleyError error)
                {
                    Log.i ("jjjjj", error + " is the error");
                    if (getActivity () != null) Toast.makeText (getActivity (), "" + error, Toast.LENGTH_SHORT).show ();
                }
            });
            VolleySingleton.getInstance (getActivity ()).addToRequestQueue (objectRequest);
        }
        catch (JSONException e)
        {
            e.printStackTrace ();
        }
    }


    /**
     * Asks for confirmation in the remove_dialog layout. Only Yes sends the delete, and the dialog
     * is passed on so it stays up until the request succeeds.
     */
    public void removeLead(final int position)
    {
        final Dialog removeDialog = new Dialog (getActivity ());
        removeDialog.setContentView (R.layout.remove_dialog);
        final  Button noButton = removeDialog.findViewById (R.id.noButton);
        Button yesButton = removeDialog.findViewById (R.id.yesButton);
        yesButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                removeTiles (position, removeDialog);
            }
        });
        noButton.setOnClickListener (new View.OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                removeDialog.dismiss ();
            }
        });
        removeDialog.show ();

    }

    /**
     * Reuses the remove_dialog layout with its title replaced by the completion question. Unlike
     * removeLead, Yes closes the dialog right after queueing the request, so a failed completion
     * is reported only by the error toast.
     */
    public void completedDialog(final int position)
    {
        final Dialog removeDialog = new Dialog(getActivity());
        removeDialog.setContentView(R.layout.remove_dialog);
        TextView title = removeDialog.findViewById(R.id.title);
        title.setText("Are you sure you want to Complete this Lead");
        final Button noButton = removeDialog.findViewById(R.id.noButton);
        Button yesButton = removeDialog.findViewById(R.id.yesButton);
        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                completeTiles(position);
                removeDialog.dismiss();
            }
        });
        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                removeDialog.dismiss();
            }
        });
        removeDialog.show();
    }
    /**
     * Posts complete_assessment for the lead at index i. On a 200 reply, it shows a toast and
     * refreshes the fragment and the activity in the same way as removeTiles; any other code gets
     * no message.
     */
    public void completeTiles(int i)
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("action", "complete_assessment");
            jsonObject.put("lead_id", DC_CreatedArrayList.get(i).getLeadId());

            Log.i("ratingBar", jsonObject + " is the parameters");
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.POST, "https://crm.example/crm_buying/resources/services/leads_api.php", jsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                if (response.getString("response_code").equals("200")) {
                                    Toast.makeText(getActivity(), "Lead Completed Successfully", Toast.LENGTH_SHORT).show();
                                    getFragmentManager().beginTransaction().detach(Lead_DataCollectionCreated_TabFragment.this).attach(Lead_DataCollectionCreated_TabFragment.this).commit();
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
                    if (getActivity() != null) Toast.makeText(getActivity(), "" + error, Toast.LENGTH_SHORT).show();
                }
            });
            VolleySingleton.getInstance(getActivity()).addToRequestQueue(objectRequest);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Recreating the activity rebuilds its fragments, including this one, so the list is fetched
     * again when a connection is present.
     */
    public void restartActivity()
    {
        getActivity ().recreate ();
    }


    /**
     * Left empty, so this tab adds no menu items of its own.
     */
    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {

    }

    /**
     * Consumes a tap on action_search, whichever fragment inflated it, without acting on it. Every
     * other item returns false, so other handlers can take it.
     */
    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        if (item.getItemId ()==R.id.action_search)
        {
            return true;
        }
        return false;
    }
}
