/*
 * Gives a tab pager a single page: a MyClaimsFrag whose title comes from the myclaims string
 * resource. getCount and getPageTitle both read tabTitles, so adding a tab takes a title there and
 * a matching case in getItem.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velmetor.enterobuyingsales.Fragment.MyClaimsFrag;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class ReimbursmentPagerAdapter extends FragmentStatePagerAdapter {
    private Context context;
    private ArrayList<String> tabTitles;

    public  ReimbursmentPagerAdapter(Context context, FragmentManager supportFragmentManager){
        super(supportFragmentManager);
        this.context = context;

        tabTitles = new ArrayList<>();
        // getString is resolved once, here, so the title follows the locale in effect when the
        // adapter is built.
        tabTitles.add(context.getString(R.string.myclaims));
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new MyClaimsFrag();
        }
        // Reached for any position other than 0. While tabTitles holds one entry, getCount keeps
        // the pager from asking for such a position.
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



    // always recreate pages when the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
