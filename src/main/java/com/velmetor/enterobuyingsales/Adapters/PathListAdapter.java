/*
 * Shows a list of path strings, one row per entry, each with its text and a close icon. The list
 * is held by reference, so changes the caller makes to it appear once the adapter is notified. A
 * tap on the close icon sends the row's current position to the supplied callback, which decides
 * what happens to that entry.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import java.util.List;

public class PathListAdapter extends RecyclerView.Adapter<PathListAdapter.ViewHolder> {

    /**
     * Assigned straight from the constructor argument, so this adapter and its caller share one
     * list.
     */
    private List<String> mData;
    Context mContext;
    onClick onclick;

    // data is passed into the constructor
    public PathListAdapter(Context context, List<String> data, onClick onClickTask) {
        this.mData = data;
        this.mContext = context;
        this.onclick = onClickTask;
    }

    // inflates the row layout from xml when needed
    @Override
    public PathListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.claim_doc, parent, false);
        return new PathListAdapter.ViewHolder(v);
    }

    // binds the data to the row views
    @Override
    public void onBindViewHolder(PathListAdapter.ViewHolder holder, int position) {
        String path = mData.get(position);

        holder.mainTextFileName.setText(path);

        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at tap time, not taken from the bound position, so it
                // stays correct after rows above this one are removed. It can be
                // RecyclerView.NO_POSITION while a layout update is pending.
                onclick.onItemClick(v, holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID, so rows carry no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    // row view holders
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView close;
        TextView mainTextFileName;

        ViewHolder(View v) {
            super(v);

            mainTextFileName = v.findViewById(R.id.mainTextFileName);
            close = v.findViewById(R.id.close);

        }
    }

}
