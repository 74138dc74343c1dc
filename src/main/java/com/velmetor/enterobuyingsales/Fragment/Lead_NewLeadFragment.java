/*
 * Hosts the lead tabs: a ViewPager filled by NewLeadsViewPagerAdapter on this fragment's child
 * fragment manager, with a TabLayout bound to it. Child tabs call hideToolbar and showToolbar
 * while their lists scroll, and onResume asks the adapter to refresh its pages. intiViews must run
 * before setUpViewPager, because it assigns both views that setUpViewPager uses.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velmetor.enterobuyingsales.Adapters.NewLeadsViewPagerAdapter;
import com.velmetor.enterobuyingsales.R;
import com.google.android.material.tabs.TabLayout;

public class Lead_NewLeadFragment extends Fragment
{
    NewLeadsViewPagerAdapter   newLeadsViewPagerAdapter;
    Dialog                     mAlertDialog;
    TabLayout                  tabLayout;
    ViewPager                  viewPager;
    View                       rootView;


    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        rootView = inflater.inflate (R.layout.fragment_lead_newleads, container, false);
        intiViews ();
        setUpViewPager();
        return rootView;
    }

    /**
     * Both toolbar methods check tabLayout for null, so a call made while the views aren't set
     * does nothing. They change only visibility, not the pager.
     */
    public void hideToolbar()
    {
        if(tabLayout!=null)
        tabLayout.setVisibility (View.GONE);
    }

    public void showToolbar()
    {
        if(tabLayout!=null)
        tabLayout.setVisibility (View.VISIBLE);
    }
    private void setUpViewPager ()
    {
        // The adapter gets the child fragment manager, so pages added through it have this
        // fragment as their parent.
        newLeadsViewPagerAdapter =new NewLeadsViewPagerAdapter (getContext (),getChildFragmentManager ());
        viewPager.setAdapter (newLeadsViewPagerAdapter);
        // Binds the tabs to the pager, so selecting a tab and swiping a page stay in sync.
        tabLayout.setupWithViewPager (viewPager);

        // All three callbacks are empty, so page changes trigger nothing extra.
        viewPager.addOnPageChangeListener (new ViewPager.OnPageChangeListener ()
        {
            @Override
            public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected (int position)
            {

            }

            @Override
            public void onPageScrollStateChanged (int state)
            {

            }
        });
    }

    private void intiViews ()
    {
        viewPager = rootView.findViewById (R.id.fragment_newleads_viewpager);
        tabLayout = rootView.findViewById (R.id.fragment_newleads_tablayout);
    }

    @Override
    public void onResume ()
    {
        super.onResume ();
        // The adapter is null on a resume before setUpViewPager has run; otherwise,
        // notifyDataSetChanged makes the pager query its pages again when the fragment returns.
        if (newLeadsViewPagerAdapter !=null)
        {
            newLeadsViewPagerAdapter.notifyDataSetChanged ();
        }
    }
}
