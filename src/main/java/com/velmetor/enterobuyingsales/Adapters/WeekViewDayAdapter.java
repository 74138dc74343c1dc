/*
 * Lists the tasks of one day, one TaskModelView per row, using each item's task type as the view
 * type to pick a layout: 1 is completed, 2 is cancelled and 3 is to be completed. Every row shows
 * the task name and, on tap, opens TaskDetailPageMapActivity with the task's lead and task ids.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.Model.TaskModelView;
import com.velmetor.enterobuyingsales.R;

import java.util.List;

public class WeekViewDayAdapter extends RecyclerView.Adapter<WeekViewDayAdapter.ViewHolder> {

    private List<TaskModelView> mData;
    Context mContext;

    public WeekViewDayAdapter(Context context, List<TaskModelView> data) {
        this.mData = data;
        this.mContext = context;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The task type doubles as the view type, so rows of different types are never recycled
        // into each other's layouts.
        return mData.get(position).getTaskType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // The type numbers here map 1 to completed and 3 to to-be-completed; in the week list, 1
        // is to be completed and 2 is completed.
        switch (viewType)
        {
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancelled, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tobecompleted, parent, false);
                break;
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskModelView task = mData.get(position);

        // The task is read once per bind and captured by the click listener below, so a tap refers
        // to the task last bound to this row.
        holder.taskName.setText(task.getTaskName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen finds the tapped task by its lead and task ids.
                Intent in = new Intent(mContext, TaskDetailPageMapActivity.class);
                in.putExtra("leadId", task.getLeadId());
                in.putExtra("taskId", task.getTaskId());
                mContext.startActivity(in);
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView taskName;

        public ViewHolder(View itemView) {
            super(itemView);

            // All three layouts must provide a taskName view, because one holder class serves them
            // all.
            taskName = itemView.findViewById(R.id.taskName);

        }

    }


}
