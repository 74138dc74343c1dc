/*
 * Holds the views of one leave-request row, five TextViews and an action image. They are looked up
 * once in the constructor and returned by getters for the adapter to fill.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class LeaveRequestHolder extends RecyclerView.ViewHolder {


    /**
     * tvDocument is a TextView, so the document is shown as text in this row.
     */
    TextView tvLeaveType, tvRequestedOn, tvDocument, tvDuration, tvStatus;
    ImageView ivAction;

    /**
     * Lookups run once per holder; a recycled holder keeps these references for every item it
     * displays.
     */
    public LeaveRequestHolder(@NonNull View itemView) {
        super(itemView);

        tvLeaveType = itemView.findViewById(R.id.tvLeaveType);
        tvRequestedOn = itemView.findViewById(R.id.tvRequestedOn);
        tvDocument = itemView.findViewById(R.id.tvDocument);
        tvDuration = itemView.findViewById(R.id.tvDuration);
        tvStatus = itemView.findViewById(R.id.tvStatus);
        ivAction = itemView.findViewById(R.id.ivAction);
    }

    public TextView getTvLeaveType() {
        return tvLeaveType;
    }

    public TextView getTvRequestedOn() {
        return tvRequestedOn;
    }

    public TextView getTvDuration() {
        return tvDuration;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }

    public TextView getTvDocument() {
        return tvDocument;
    }

    public ImageView getIvAction() {
        return ivAction;
    }
}
