/*
 * Shows one attendance day per row with date, clock-in, clock-out and working hours, and colours
 * the status label by its value. Matching is case-insensitive: ABSENT is red, PRESENT green,
 * SUNDAY in the primary colour, and any other value grey with black text.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.AttendanceModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.MyAttendanceHolder;

import java.util.ArrayList;

public class MyAttendanceRecyclerAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private ArrayList<AttendanceModel> attendanceModelArrayList;

    public MyAttendanceRecyclerAdapter(Context mContext, ArrayList<AttendanceModel> attendanceModelArrayList) {
        this.mContext = mContext;
        this.attendanceModelArrayList = attendanceModelArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_myattendance_recyclerview_item, parent, false);
        return new MyAttendanceHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a MyAttendanceHolder.
        MyAttendanceHolder myAttendanceHolder = (MyAttendanceHolder) holder;

        myAttendanceHolder.getTvDate().setText(attendanceModelArrayList.get(position).getDate());
        myAttendanceHolder.getTvClockIn().setText(attendanceModelArrayList.get(position).getClockIn());
        myAttendanceHolder.getTvClockOut().setText(attendanceModelArrayList.get(position).getClockOut());
        myAttendanceHolder.getTvWorkHours().setText(attendanceModelArrayList.get(position).getWork_hours());
        String status = attendanceModelArrayList.get(position).getStatus();

        // Every branch sets background, text colour and text, so a recycled row keeps nothing from
        // the day it showed before.
        if(status.equalsIgnoreCase("ABSENT"))
        {
            myAttendanceHolder.getTvStatus().setBackground(mContext.getResources().getDrawable(R.drawable.button_round_red));
            myAttendanceHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.att_red));
            myAttendanceHolder.getTvStatus().setText(status);
        }
        else if (status.equalsIgnoreCase("PRESENT"))
        {
            myAttendanceHolder.getTvStatus().setBackground(mContext.getResources().getDrawable(R.drawable.button_round_green));
            myAttendanceHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.att_green));
            myAttendanceHolder.getTvStatus().setText(status);
        }
        else if(status.equalsIgnoreCase("SUNDAY"))
        {
            myAttendanceHolder.getTvStatus().setBackground(mContext.getResources().getDrawable(R.drawable.button_round_blue));
            myAttendanceHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            myAttendanceHolder.getTvStatus().setText(status);
        }
        else {
            // Catches any status outside the three known words, including an empty one; the text
            // is still shown as it came.
            myAttendanceHolder.getTvStatus().setBackground(mContext.getResources().getDrawable(R.drawable.button_round_grey));
            myAttendanceHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.black));
            myAttendanceHolder.getTvStatus().setText(status);
        }

    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so rows reflect later changes only once the adapter is
        // notified.
        return attendanceModelArrayList.size();
    }

}
