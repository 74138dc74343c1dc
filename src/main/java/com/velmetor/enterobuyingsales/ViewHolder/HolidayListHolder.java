/*
 * Holds the four TextViews of one holiday row (date, weekday, holiday name and days pending),
 * found once so the adapter can set their text on each bind.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class HolidayListHolder extends RecyclerView.ViewHolder {

    TextView tvDate, tvWeekday, tvHolidayName, tvDayPending;

    /**
     * A field stays null if the inflated layout lacks its id.
     */
    public HolidayListHolder(@NonNull View itemView) {
        super(itemView);

        tvDate = itemView.findViewById(R.id.tvDate);
        tvWeekday = itemView.findViewById(R.id.tvWeekday);
        tvHolidayName = itemView.findViewById(R.id.tvHolidayName);
        tvDayPending = itemView.findViewById(R.id.tvDayPending);
    }

    public TextView getTvDate() {
        return tvDate;
    }

    public TextView getTvWeekday() {
        return tvWeekday;
    }

    public TextView getTvHolidayName() {
        return tvHolidayName;
    }

    public TextView getTvDayPending() {
        return tvDayPending;
    }
}
