/*
 * Lists draft expense claims, one draft_claim_xml row per DraftClaimModel, showing duration,
 * amount, expense type and a travel type turned into a string resource. Taps are not handled here.
 * The doc and edit views send the row position to the onClaimClick callback given to the
 * constructor, and that callback looks the item up itself. Every row has the same view type and
 * holder.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.DraftClaimModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClaimClick;

import java.util.List;

public class DraftClaimAdapter extends RecyclerView.Adapter<DraftClaimAdapter.ViewHolder> {
    /**
     * Stored as passed, not copied, so the caller's changes show after it notifies the adapter.
     */
    private List<DraftClaimModel> mData;

    Context mContext;

    /**
     * Receives row positions from doc and edit taps.
     */
    onClaimClick onClaimClick;

    public DraftClaimAdapter(Context context, List<DraftClaimModel> data, com.velmetor.enterobuyingsales.interfaces.onClaimClick onClaimClick) {
        mData = data;
        mContext=context;
        this.onClaimClick=onClaimClick;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.draft_claim_xml, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textviews in each row
    @Override
    public void onBindViewHolder(ViewHolder holder,int position) {
        // Every bind rewrites all four text views, including the empty-string fallback for travel
        // type, so a recycled row keeps no earlier row's text.
        DraftClaimModel model =mData.get(position);
        holder.tv_duration.setText(model.getDuration());
        holder.tvAmount.setText(model.getAmount());
        holder.tvExpenseType.setText(model.getExpenseType());

        // Only "1", "2" and "3" are mapped, compared case-sensitively. Any other value leaves
        // tvTravelType empty. A null travel type throws a NullPointerException.
        if(model.getTravelType().equals("1")){
            holder.tvTravelType.setText(mContext.getResources().getString(R.string.within_city));
        }else if(model.getTravelType().equals("2")){
            holder.tvTravelType.setText(mContext.getResources().getString(R.string.diffrent_city_day_trip));
        }else if(model.getTravelType().equals("3")){
            holder.tvTravelType.setText(mContext.getResources().getString(R.string.diffrent_city_with_overnight_stay_s));
        }else{
            holder.tvTravelType.setText("");
        }

        // Only the position is passed on; the callback's owner maps it back to its own list.
        holder.docType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClaimClick.onDocClick(position);
            }
        });

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClaimClick.onEditClick(position);
            }
        });
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public long getItemId(int position) {
        // Base default, RecyclerView.NO_ID; no stable ids are used.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Base default of 0 for every row, which is why onCreateViewHolder can ignore viewType.
        return super.getItemViewType(position);
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  {
        /**
         * docType and editButton are TextViews used as tap targets; the other four show data.
         */
        TextView tv_duration,tvTravelType,tvExpenseType,docType,tvAmount,editButton;

        ViewHolder(View itemView) {
            super(itemView);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tvTravelType = itemView.findViewById(R.id.tvTravelType);
            tvExpenseType = itemView.findViewById(R.id.tvExpenseType);
            docType = itemView.findViewById(R.id.docType);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            editButton = itemView.findViewById(R.id.editButton);
        }
    }

}
