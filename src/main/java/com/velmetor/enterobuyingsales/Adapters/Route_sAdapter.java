/*
 * Lists route leads, one row per lead, showing its name and address. The list may be null, in
 * which case the adapter reports no rows. Every row uses ViewHolderTask, the holder named in the
 * adapter's type parameter. ViewHolderRoute, which reads a route name view, is declared alongside
 * it.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.RouteLeadModel;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class Route_sAdapter extends RecyclerView.Adapter<Route_sAdapter.ViewHolderTask> {

    private Context mContext;
    private ArrayList<RouteLeadModel> routeLeads;

    public Route_sAdapter(Context mContext,ArrayList<RouteLeadModel> routeLeads)
    {
        this.mContext=mContext;
        this.routeLeads=routeLeads;
    }
    @Override
    public ViewHolderTask onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.routes_lead_xml, parent, false);
        return new ViewHolderTask(v);
    }

    @Override
    public long getItemId(int position)
    {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderTask holder, int position) {

        // Each call re-reads the list by position, so the row shows the lead held at that index
        // when it is bound.
        holder.leadAddress.setText(routeLeads.get(position).getLeadAddress());
        holder.leadName.setText(routeLeads.get(position).getLeadName());

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so RecyclerView never calls onBindViewHolder. That method
        // reads from routeLeads without checking for null.
        return routeLeads != null ? routeLeads.size() : 0;
    }

    public class ViewHolderTask extends RecyclerView.ViewHolder {
        TextView leadName,leadAddress;

        ViewHolderTask(View v) {
            super(v);

            leadName = v.findViewById(R.id.leadName);
            leadAddress = v.findViewById(R.id.leadAddress);

        }
    }

    public class ViewHolderRoute extends RecyclerView.ViewHolder
    {

        TextView routeName;

        ViewHolderRoute(View v) {
            super(v);

            // itemView is the view passed to super, the same object as v, so routeName is looked
            // up inside this row.
            routeName = itemView.findViewById(R.id.routeName);

        }
    }
}
