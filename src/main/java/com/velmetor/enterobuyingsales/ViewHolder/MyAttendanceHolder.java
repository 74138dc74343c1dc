/*
 * Holds the five TextViews of one attendance row (date, clock-in, clock-out, work hours and
 * status), found once when the holder is created.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class MyAttendanceHolder extends RecyclerView.ViewHolder {

   TextView tvDate, tvClockIn, tvClockOut, tvWorkHours, tvStatus;

    /**
     * Ids are resolved against the row view passed in, so each holder references only its own
     * row's views.
     */
    public MyAttendanceHolder(@NonNull View itemView) {
        super(itemView);
        tvDate = itemView.findViewById(R.id.tvDate);
        tvClockIn = itemView.findViewById(R.id.tvClockIn);
        tvClockOut = itemView.findViewById(R.id.tvClockOut);
        tvWorkHours = itemView.findViewById(R.id.tvWorkHours);
        tvStatus = itemView.findViewById(R.id.tvStatus);
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvClockIn() {
        return tvClockIn;
    }

    public TextView getTvClockOut() {
        return tvClockOut;
    }

    public TextView getTvWorkHours() {
        return tvWorkHours;
    }

    public TextView getTvStatus() {
        return tvStatus;
    }
}
