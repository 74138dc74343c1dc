package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


// SKELETON: written by the area's issue.
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public UserListAdapter(Context context, java.util.ArrayList<com.velmetor.enterobuyingsales.Model.UserDataModel> list, com.velmetor.enterobuyingsales.interfaces.onClick onClick) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
