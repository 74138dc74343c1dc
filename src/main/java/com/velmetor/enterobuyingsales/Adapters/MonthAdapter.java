/*
 * Draws a month as day cells. A cell of item type "1" lists that day's tasks, and any other cell
 * shows a leave label in place of the list. A day with more than two tasks shows only its first
 * two inline, plus a View More button that opens a dialog listing all of them. Observers on the
 * inner task adapters keep the month's lists and cells in step when those adapters report a
 * change. The two-task cells write deletions back to the day's full list before redrawing.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.MonthModel;
import com.velmetor.enterobuyingsales.Model.TaskModelMain;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;

import java.util.ArrayList;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.ViewHolder> {
    private List<MonthModel> monthTaskList;
    private Context mContext;

    public MonthAdapter(Context mContext, List<MonthModel> monthTaskList) {
        this.mContext = mContext;
        this.monthTaskList = monthTaskList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.day_month_xml, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Opens a themed dialog headed with the given date and backed by a DayTaskAdapterLarge over
     * the very list passed in. This adapter's own items are redrawn whenever that inner adapter
     * reports a full change.
     */
    public void showParticularDayData(ArrayList<TaskModelMain> taskList, String date)
    {
        Dialog dayTaskDialog = new Dialog(mContext, R.style.ThemeDialog);
        dayTaskDialog.setContentView(R.layout.view_day_task);
        ImageView close = dayTaskDialog.findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dayTaskDialog.dismiss();
            }
        });

        RecyclerView tasksRecycler = dayTaskDialog.findViewById(R.id.taskRecycler);
        TextView textDate = dayTaskDialog.findViewById(R.id.date);
        textDate.setText(date);
        tasksRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        DayTaskAdapterLarge dayTaskAdapterlarge = new DayTaskAdapterLarge(mContext,taskList);
        // A task deleted here leaves the day's own list, so the month's cells are drawn again.
        dayTaskAdapterlarge.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        tasksRecycler.setAdapter(dayTaskAdapterlarge);
        dayTaskDialog.show();

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Each branch sets the visibility of the list, the leave layout and the View More button
        // itself, since a recycled holder may have last shown the other kind of day.
        if (monthTaskList.get(position).getItemTypeMain().equalsIgnoreCase("1")) {
            holder.laymain.setVisibility(View.GONE);
            holder.taskRecycler.setVisibility(View.VISIBLE);
            holder.taskRecycler.setLayoutManager(new LinearLayoutManager(mContext));

            if (monthTaskList.get(position).getTaskListMain().size() > 2)
            {
                holder.viewMoreButton.setVisibility(View.VISIBLE);
                holder.viewMoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Keeps only the text before the first space of the created date, so a
                        // date-and-time value heads the dialog as its date part alone; a value
                        // without a space is kept whole.
                        String[] dataArray = monthTaskList.get(position).getCreated_date().split(" ");
                        showParticularDayData(monthTaskList.get(position).getTaskListMain(),dataArray[0]);
                    }
                });

                // Only the first two tasks are shown inline; the rest open in the dialog
                ArrayList<TaskModelMain> list = new ArrayList<>();

                // The loop copies the first two tasks into a separate list, so removals in the
                // inline adapter do not touch the day's full list directly.
                for (TaskModelMain taskModelMain : monthTaskList.get(position).getTaskListMain()) {
                    if(list.size() < 2) {
                        list.add(taskModelMain);
                    }
                }
                DayTaskAdapter dayTaskAdapter = new DayTaskAdapter(mContext, list);
                // A task deleted from the two shown leaves the day's full list too, and the cell
                // is drawn again from it.
                dayTaskAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onChanged() {
                        ArrayList<TaskModelMain> dayTasks = monthTaskList.get(position).getTaskListMain();
                        // Worked example: the full list is [A, B, C, D] and the inline list [A,
                        // B]. Deleting B leaves the inline list as [A]. At i=1, B is missing from
                        // it and is removed, giving [A, C, D]; at i=0, A is kept. The rebind then
                        // shows A and C with View More, as three tasks remain. Walking down from
                        // the higher index keeps a removal from shifting an entry not yet checked.
                        for (int i = Math.min(2, dayTasks.size()) - 1; i >= 0; i--) {
                            if (!list.contains(dayTasks.get(i))) {
                                dayTasks.remove(i);
                            }
                        }
                        // Rebinding this one cell rebuilds the inline copy from the updated full
                        // list.
                        notifyItemChanged(position);
                    }
                });
                holder.taskRecycler.setAdapter(dayTaskAdapter);
            } else {
                // With two or fewer tasks the day's own list is used directly and no observer is
                // attached.
                DayTaskAdapter dayTaskAdapter = new DayTaskAdapter(mContext, monthTaskList.get(position).getTaskListMain());
                holder.taskRecycler.setAdapter(dayTaskAdapter);
                holder.viewMoreButton.setVisibility(View.GONE);
            }

        } else {
            holder.viewMoreButton.setVisibility(View.GONE);
            holder.laymain.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns whatever getLeaveType returns into text,
            // and a null result prints as "null".
            holder.leaveText.setText(""+CommonMethods.getLeaveType(monthTaskList.get(position).getLeaveType()));
            holder.taskRecycler.setVisibility(View.GONE);
        }

        holder.date.setText(monthTaskList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return monthTaskList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 1 for task days and 2 for all others. onCreateViewHolder inflates the same
        // layout for both, so the types only keep recycled holders of each kind apart.
        if (monthTaskList.get(position).getItemTypeMain().equalsIgnoreCase("1")) {
            return 1;
        } else  {
            return 2;
        }
    }


    /**
     * Holds the views of day_month_xml, so the ids are looked up once per holder rather than on
     * every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView viewMoreButton, leaveText, date;
        LinearLayout laymain;
        RecyclerView taskRecycler;

        ViewHolder(View itemView) {
            super(itemView);
            viewMoreButton = itemView.findViewById(R.id.viewMoreButton);
            leaveText = itemView.findViewById(R.id.leaveText);
            laymain = itemView.findViewById(R.id.laymain);
            taskRecycler = itemView.findViewById(R.id.taskRecycler);
            date = itemView.findViewById(R.id.date);
        }
    }


}
