/*
 * Supplies a fragment pager with three lead tabs: new leads, data collection created and data
 * collection completed. Titles come from string resources in the constructor. Each title's index
 * matches the fragment getItem builds for that position, so the title list also fixes the page
 * count.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velmetor.enterobuyingsales.Fragment.Lead_DataCollectionCompleted_TabFragment;
import com.velmetor.enterobuyingsales.Fragment.Lead_DataCollectionCreated_TabFragment;
import com.velmetor.enterobuyingsales.Fragment.Lead_NewLead_TabFragment;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class NewLeadsViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private ArrayList<String> tabTitles;

    public NewLeadsViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context=context;
        // Changing this order requires changing the cases in getItem to match, since the pager
        // pairs title and fragment by index alone.
        tabTitles =new ArrayList<>();
        tabTitles.add(context.getString(R.string.new_leads));
        tabTitles.add(context.getString(R.string.data_collection_created));
        tabTitles.add(context.getString(R.string.data_collection_completed));
    }


    @Override
    public Fragment getItem(int i) {
        switch (i){
            case 0:
                return new Lead_NewLead_TabFragment();
            case 1:
                return new Lead_DataCollectionCreated_TabFragment();
            case 2:
                return new Lead_DataCollectionCompleted_TabFragment();
        }
        // Reached only for a position past the three cases, which getCount never allows.
        return null;
    }


    @Override
    public int getCount() {
        return tabTitles.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager every current page is stale, so notifyDataSetChanged
        // discards and rebuilds the fragments instead of keeping them.
        return POSITION_NONE;
    }
}
