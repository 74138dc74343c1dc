/*
 * Hosts a tab strip above a swipeable pager whose pages come from AssessmentViewPagerAdapter.
 * onCreateView inflates the layout, looks up both widgets, then wires them together. That order
 * matters because setUpViewPager reads the fields that intiViews fills.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.velmetor.enterobuyingsales.Adapters.AssessmentViewPagerAdapter;
import com.velmetor.enterobuyingsales.R;
import com.google.android.material.tabs.TabLayout;

public class Lead_AssessmentFragment extends Fragment {
    View rootView;
    ViewPager viewPager;
    TabLayout tabLayout;
    AssessmentViewPagerAdapter assessmentViewPagerAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_lead_assessment, container, false);
        intiViews();
        setUpViewPager();
        return rootView;

    }

    private void setUpViewPager() {
        // The child fragment manager makes the page fragments belong to this fragment, so they
        // follow its lifecycle rather than the activity's.
        assessmentViewPagerAdapter = new AssessmentViewPagerAdapter(getContext(), getChildFragmentManager());
        viewPager.setAdapter(assessmentViewPagerAdapter);
        // Builds the tabs from the adapter's page titles and keeps the selected tab and the
        // current page in step.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void intiViews() {
        viewPager = rootView.findViewById(R.id.fragment_assessment_viewpager);
        tabLayout = rootView.findViewById(R.id.fragment_assessment_tablayout);

    }
}
