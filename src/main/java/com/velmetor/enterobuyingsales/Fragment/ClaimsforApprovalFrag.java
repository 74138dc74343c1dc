/*
 * Fragment that only inflates the myclaimsapproval_xml layout and returns it as its view, with no
 * data loading or event handling; the inflated view is also kept in rootView.
 */
package com.velmetor.enterobuyingsales.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velmetor.enterobuyingsales.R;

public class ClaimsforApprovalFrag extends Fragment {
    View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.myclaimsapproval_xml, container, false);
        return rootView;
    }
}
