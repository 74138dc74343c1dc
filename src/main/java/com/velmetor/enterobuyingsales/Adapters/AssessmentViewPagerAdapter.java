/*
 * Serves a single-tab pager whose tab count follows tabTitles, building a fresh new-assessment
 * fragment for position 0 each time the pager asks.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velmetor.enterobuyingsales.Fragment.Lead_NewAssessment_TabFragment;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

/**
 * Pager for the assessments screen, with the new-assessment tab.
 */
public class AssessmentViewPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    private ArrayList<String> tabTitles;

    public AssessmentViewPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        tabTitles = new ArrayList<>();
        // One title makes getCount return 1, so the pager only requests position 0 and the null
        // branch of getItem is not reached.
        tabTitles.add(context.getString(R.string.new_assessment));
    }

    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                return new Lead_NewAssessment_TabFragment();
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
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged makes the pager
        // recreate its fragments rather than reuse them.
        return POSITION_NONE;
    }
}
