/*
 * Shows a team-approval tab that only inflates its layout and opts into the options menu. It has
 * no data loading, listeners or state of its own.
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

public class Team_TeamApproval_TabFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        return inflater.inflate(R.layout.fragment_teamapproval_tabfragment, container, false);
    }
}
