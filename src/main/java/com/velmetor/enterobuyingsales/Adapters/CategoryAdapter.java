package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;


// SKELETON: written by the area's issue.
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public CategoryAdapter(Context context, java.util.List<String> list, com.velmetor.enterobuyingsales.interfaces.onClick onClick) {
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
