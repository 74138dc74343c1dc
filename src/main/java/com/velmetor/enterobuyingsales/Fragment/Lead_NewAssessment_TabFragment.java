/*
 * Shows the assessment tab's lead list through the shared LeadsRecyclerAdapter, built with tab
 * value 4 over a list that starts empty and that this class never adds to. All row callbacks are
 * empty, so taps on rows do nothing here. The fragment also adds a search item to the options
 * menu; its listener only collapses the search view on submit and ignores typed text. The
 * progress-dialog helpers match the data-collection tab's.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Adapters.LeadsRecyclerAdapter;
import com.velmetor.enterobuyingsales.Model.LeadsModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClickRefresh;

import java.util.ArrayList;

public class Lead_NewAssessment_TabFragment extends Fragment
{

    RecyclerView                      newAssessmentRecyclerView;
    LinearLayoutManager               newAssessmentLayoutManager;
    LeadsRecyclerAdapter newAssessmentRecyclerAdapter;
    ArrayList<LeadsModel>             newAssessmentArrayList;
    private final int tab_fragment_new_assessment = 4;
    Context                          ctx;
    SearchView                    searchView;
    Dialog                            mAlertDialog;

    public Lead_NewAssessment_TabFragment ()
    { }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        this.setHasOptionsMenu (true);

        View rootView = inflater.inflate (R.layout.fragment_newassessment_tabfragment , container, false);
        // The list is created before the adapter so that the adapter never receives null.
        newAssessmentArrayList = new ArrayList<> ();


        newAssessmentRecyclerView =rootView.findViewById (R.id.new_assessment_recycler_view);
        newAssessmentLayoutManager = new LinearLayoutManager (ctx);
        newAssessmentRecyclerView.setLayoutManager (newAssessmentLayoutManager);

        // Passes tab value 4 where the data-collection tab passes 2. All five callbacks are empty,
        // so row actions have no effect on this tab.
        newAssessmentRecyclerAdapter =new LeadsRecyclerAdapter (getContext (), newAssessmentArrayList,false, tab_fragment_new_assessment, new onClickRefresh ()
        {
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

            }

            @Override
            public void complete (int i)
            {

            }

            @Override
            public void onMessageClick (int i)
            {

            }
        });
        newAssessmentRecyclerView.setAdapter (newAssessmentRecyclerAdapter);
        return rootView;
    }


    /**
     * The same non-cancelable transparent progress dialog as the data-collection tab; each call
     * replaces mAlertDialog, so pair every show with one hide.
     */
    public void showProgressBar()
    {
        mAlertDialog = new Dialog(getActivity());
        mAlertDialog.setContentView( R.layout.progress_dialog_layout);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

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
     * Inflates the search menu through the activity's inflater rather than the one passed in, and
     * keeps the action view in searchView for the listener.
     */
    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {
        getActivity ().getMenuInflater ().inflate (R.menu.menu_search, menu);
        final MenuItem myActionMenuItem = menu.findItem (R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView ();
        searchView.setOnQueryTextListener (new SearchView.OnQueryTextListener ()
        {
            @Override
            public boolean onQueryTextSubmit (String query)
            {
                // Submitting folds the search view back to its icon and collapses the menu item;
                // returning false leaves the default submit handling in place.
                if (!searchView.isIconified ())
                {
                    searchView.setIconified (true);
                }
                myActionMenuItem.collapseActionView ();
                return false;
            }

            @Override
            public boolean onQueryTextChange (String newText)
            {
                // Typed text is not acted on; returning false leaves the default handling to
                // SearchView.
                return false;
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected (MenuItem item)
    {
        // A tap on the search item shows a toast and is consumed; any other item returns false.
        if (item.getItemId ()==R.id.action_search)
        {
            Toast.makeText (getActivity (), "Search", Toast.LENGTH_SHORT).show ();
            return true;
        }
        return false;
    }

}
