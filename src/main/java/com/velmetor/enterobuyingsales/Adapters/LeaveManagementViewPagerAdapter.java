/*
 * Supplies a fragment pager with a single tab, titled from the my_leaves string resource, whose
 * page is a new Team_MyLeaves_TabFragment; the title list fixes the page count, so getItem is only
 * asked for position 0.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velmetor.enterobuyingsales.Fragment.Team_MyLeaves_TabFragment;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class LeaveManagementViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private ArrayList<String> tabTitles;
    public static final String ADAPTER_POSITION = "Adapter Position";

    public LeaveManagementViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context=context;
        // Title order defines page order: index 0 here pairs with case 0 in getItem, and getCount
        // is this list's size, currently one.
        tabTitles =new ArrayList<>();
        tabTitles.add(context.getString(R.string.my_leaves));
    }


    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                return new Team_MyLeaves_TabFragment();
        }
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
        // POSITION_NONE makes the pager treat every page as gone whenever notifyDataSetChanged is
        // called, so the fragment is rebuilt rather than reused.
        return POSITION_NONE;
    }
}
