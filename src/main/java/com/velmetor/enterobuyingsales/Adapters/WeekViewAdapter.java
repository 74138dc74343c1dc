/*
 * Shows a week's tasks and leave days as one list of Task_Main_Model items, picking a layout for
 * each item from its numeric main type. Types 0, 1 and 2 are task rows drawn in the cancelled,
 * to-be-completed and completed layouts; they share one holder with a title and a task name. Type
 * 3 is a leave row with its own holder. Task rows show a section title only at the start of each
 * run of equal types, and a tap opens TaskDetailPageMapActivity with the task's ids. A separate
 * method shows one day's tasks in a dialog through DayTaskAdapter.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Activities.TaskDetailPageMapActivity;
import com.velmetor.enterobuyingsales.Model.TaskModelMain;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CommonMethods;
import com.velmetor.enterobuyingsales.interfaces.onClickTask;

import java.util.ArrayList;
import java.util.List;

public class WeekViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Task_Main_Model> mData;
    Context mContext;
    onClickTask onclickTask;

    public WeekViewAdapter(Context context, List<Task_Main_Model> data, onClickTask onclickTask) {
        this.mData = data;
        this.mContext = context;
        this.onclickTask = onclickTask;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The item's main type is the view type, so onCreateViewHolder and onBindViewHolder both
        // branch on the same number.
        return mData.get(position).getItemTypeMain();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        ViewHolderTaskMain viewHolder;
        // The holder class must match what onBindViewHolder casts to: only type 3 gets a
        // ViewHolderLeave, and every other value gets a ViewHolderTaskMain.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cancelled, parent, false);
                viewHolder = new ViewHolderTaskMain(view);
                return viewHolder;

            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tobecompleted, parent, false);
                viewHolder = new ViewHolderTaskMain(view);
                return viewHolder;

            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed, parent, false);
                viewHolder = new ViewHolderTaskMain(view);
                return viewHolder;

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_xml, parent, false);
                return new ViewHolderLeave(view);
        }
        // Any type outside 0 to 3 falls through to the completed layout; type 5, for example, is
        // drawn like type 2.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.completed, parent, false);
        viewHolder = new ViewHolderTaskMain(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Opens a dialog that lists the given day's tasks in its own RecyclerView and adapter; the
     * parameter hides the field of the same name, so the dialog uses only the list passed in.
     */
    public void showParticularDayData(ArrayList<TaskModelMain> mData) {

        final Dialog myDialog = new Dialog(mContext, R.style.ThemeDialog);
        myDialog.setContentView(R.layout.view_day_task);

        ImageView close = myDialog.findViewById(R.id.close);
        // The close icon only dismisses the dialog; it updates nothing else.
        close.setOnClickListener(v -> myDialog.dismiss());
        RecyclerView taskRecycler = myDialog.findViewById(R.id.taskRecycler);
        TextView date = myDialog.findViewById(R.id.date);

        taskRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        DayTaskAdapter dayTaskAdapter = new DayTaskAdapter(mContext, mData);
        taskRecycler.setAdapter(dayTaskAdapter);
        myDialog.show();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // view type 3 is a leave entry
        if (mData.get(position).getItemTypeMain() == 3) {
            ViewHolderLeave viewHolderLeave = (ViewHolderLeave) holder;
            Task_Main_Model taskModel = mData.get(position);
            // The leave row shows the label that CommonMethods.getLeaveType returns for the item's
            // leave type code.
            viewHolderLeave.typeText.setText("" + CommonMethods.getLeaveType(taskModel.getLeaveType()));
        } else {
            ViewHolderTaskMain viewHolderTaskMain = (ViewHolderTaskMain) holder;
            Task_Main_Model taskModel = mData.get(position);
            // The section title shows only on the first row of a run of the same type. For types
            // 1, 1, 2, titles show at positions 0 and 2. A reused row may come with it hidden.
            viewHolderTaskMain.title.setVisibility(View.VISIBLE);
            if (position > 0) {
                if (mData.get(position).getItemTypeMain() == mData.get(position - 1).getItemTypeMain())
                    viewHolderTaskMain.title.setVisibility(View.GONE);
            }

            viewHolderTaskMain.taskName.setText(taskModel.getLeadName());
            // A tap opens the detail map screen with the lead id, the task id as text and the main
            // type as a string under "status"; type 2, for example, sends "2".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent in = new Intent(mContext, TaskDetailPageMapActivity.class);
                    in.putExtra("leadId", mData.get(position).getLeadId());
                    in.putExtra("taskId", "" + mData.get(position).getTaskId());
                    in.putExtra("status", String.valueOf(mData.get(position).getItemTypeMain()));
                    mContext.startActivity(in);
                }
            });

        }

    }

    public class ViewHolderTaskMain extends RecyclerView.ViewHolder {

        TextView title, taskName;

        public ViewHolderTaskMain(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            taskName = itemView.findViewById(R.id.taskName);

        }
    }

    public class ViewHolderLeave extends RecyclerView.ViewHolder {

        /**
         * Shows the leave type label for a type-3 row.
         */
        TextView typeText;

        public ViewHolderLeave(View itemView) {
            super(itemView);

            typeText = itemView.findViewById(R.id.typeText);
        }
    }
}
