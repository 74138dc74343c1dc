/*
 * Adapter for a list of TaskModel items, one row per list element, each inflated from
 * task_customer_list. The holder looks up the customer name, status, arrival and address text
 * views once, when the row is created.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.TaskModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import java.util.List;

public class Task_List_Adapter extends RecyclerView.Adapter<Task_List_Adapter.ViewHolder> {

    Context mContext;
    private List<TaskModel> mData;
    private onClick mClickListener;

    public Task_List_Adapter(Context context, List<TaskModel> data, onClick mClickListener) {
        this.mData = data;
        this.mContext = context;
        this.mClickListener = mClickListener;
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
        // Inflated without being attached to the parent, because RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.task_customer_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count follows the size of the list passed to the constructor.
        return mData.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskModel taskModel = mData.get(position);
    }


    /**
     * Caches the row's text views so that binding does not repeat the lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView customerName, tvStatus, tvArrrival, tvAddress;
        ImageView userImage;

        ViewHolder(View itemView) {
            super(itemView);
           customerName = itemView.findViewById(R.id.customerName);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            tvArrrival = itemView.findViewById(R.id.tvArrrival);
            tvAddress = itemView.findViewById(R.id.tvAddress);


        }
    }
}
