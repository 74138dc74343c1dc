/*
 * Feeds a RecyclerView with one row per holiday entry. Each row is inflated from the holiday list
 * layout into a HolidayListHolder, then filled with that entry's date, weekday, holiday name and
 * days-pending text.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.HolidayListModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.HolidayListHolder;

import java.util.ArrayList;

public class HolidayListRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list is stored, not copied, so row count and contents follow whatever that list
     * holds when rows are bound.
     */
    private ArrayList<HolidayListModel> holidayListModelArrayList;

    public HolidayListRecyclerAdapter(Context mContext, ArrayList<HolidayListModel> holidayListModelArrayList) {
        this.mContext = mContext;
        this.holidayListModelArrayList = holidayListModelArrayList;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself while the parent
        // still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_holiday_list,parent,false);
        return new HolidayListHolder(view);


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only HolidayListHolder instances,
        // whatever the view type.
        HolidayListHolder holidayListHolder = ((HolidayListHolder) holder);

        holidayListHolder.getTvDate().setText(holidayListModelArrayList.get(position).getDate());
        holidayListHolder.getTvWeekday().setText(holidayListModelArrayList.get(position).getWeekday());
        holidayListHolder.getTvHolidayName().setText(holidayListModelArrayList.get(position).getHoliday_name());
        holidayListHolder.getTvDayPending().setText(holidayListModelArrayList.get(position).getDay_pending());

    }

    @Override
    public int getItemCount() {
        return holidayListModelArrayList.size();
    }


}
