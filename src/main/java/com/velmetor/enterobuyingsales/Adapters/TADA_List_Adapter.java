/*
 * Lists monthly allowance claims, one row per TADA_List_Model, showing the month as a number, year
 * and name, the claimed amount and a coloured status label. The month name comes from a table
 * whose index 0 is a filler, so month numbers 1 to 12 index it directly. Status codes "0", "1" and
 * "2" map to Rejected, Pending and Approved, each with its own background drawable and text
 * colour.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.TADA_List_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClaimClick;

import java.util.List;

public class TADA_List_Adapter extends RecyclerView.Adapter<TADA_List_Adapter.ViewHolder> {


    /**
     * Index 0 holds a filler so that month "1" picks January and "12" picks December without
     * subtracting one.
     */
    String[] monthNames = {"Month", "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    Context mContext;
    private List<TADA_List_Model> mData;
    onClaimClick onClaimClick;

    public TADA_List_Adapter(Context context, List<TADA_List_Model> data) {
        this.mData = data;
        this.mContext = context;


    }

    /**
     * Same as the two-argument constructor, but it also keeps a claim-click callback.
     */
    public TADA_List_Adapter(Context context, List<TADA_List_Model> data, onClaimClick cb) {
        this.mData = data;
        this.mContext = context;
        onClaimClick = cb;

    }


    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tada_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TADA_List_Model tada_list_model = mData.get(position);

        // The month text must parse as an integer from 1 to 12 so that it can index monthNames.
        int monthIndex = Integer.parseInt(tada_list_model.getTadaMonth());

        // For month "3", the label shows the month number, a dash and the year, then "(March)" on
        // a second line.
        holder.tvMonth.setText(tada_list_model.getTadaMonth() + " - " + tada_list_model.getTadaYear() + "\n(" + monthNames[monthIndex] + ")");
        holder.tvAmount.setText(tada_list_model.getTadaAmount());
        // Status is compared as text, ignoring case; each case sets the label, its rounded
        // background drawable and a text colour.
        if (tada_list_model.getTadaStatus().equalsIgnoreCase("0")) {
            holder.tvStatus.setText("Rejected");
            holder.tvStatus.setBackgroundResource(R.drawable.backred_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.full_red));
        } else if (tada_list_model.getTadaStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("Pending");
            holder.tvStatus.setBackgroundResource(R.drawable.backblue_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (tada_list_model.getTadaStatus().equalsIgnoreCase("2")) {
            holder.tvStatus.setText("Approved");
            holder.tvStatus.setBackgroundResource(R.drawable.backgreen_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvStatus, tvMonth, tvAmount;
        

        ViewHolder(View itemView) {
            super(itemView);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvMonth = itemView.findViewById(R.id.tvMonth);
            tvAmount = itemView.findViewById(R.id.tvAmount);

        } 
    }

}
