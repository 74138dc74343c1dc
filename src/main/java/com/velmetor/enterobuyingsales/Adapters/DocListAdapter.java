/*
 * Binds each document name string to a doc_list_item row; rows have no click handling.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

/**
 * Lists the documents attached to a claim, one row each.
 */
public class DocListAdapter extends RecyclerView.Adapter<DocListAdapter.ViewHolder> {

    Context mContext;
    private ArrayList<String> mData;

    public DocListAdapter(Context context, ArrayList<String> list) {
        this.mContext = context;
        this.mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.doc_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The name is shown exactly as the list holds it.
        holder.docName.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView docName;

        ViewHolder(View itemView) {
            super(itemView);
            docName = itemView.findViewById(R.id.docName);
        }
    }
}
