/*
 * Shows each DataCollectionModel as a read-only layout_create_assessment1 row with category,
 * product, monthly consumption, MRP and buy rate. Nothing entered on screen flows back into the
 * list.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.DataCollectionModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.CreateAssessmentHolder1;

import java.util.ArrayList;

/**
 * The assessment's current-purchase rows (the model's category form), numbered from 1.
 */
public class CreateAssessmentRecyclerAdapter1 extends RecyclerView.Adapter<CreateAssessmentHolder1> {

    private Context mContext;
    private ArrayList<DataCollectionModel> list;

    public CreateAssessmentRecyclerAdapter1(Context context, ArrayList<DataCollectionModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CreateAssessmentHolder1 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_create_assessment1, parent, false);
        return new CreateAssessmentHolder1(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreateAssessmentHolder1 holder, int position) {
        DataCollectionModel model = list.get(position);
        // Serial numbers start at 1, so position 0 shows "1". The value is turned into a String
        // because setText with an int would be read as a resource id.
        holder.getTvSNo().setText((position + 1) + "");
        holder.getTvCategory().setText(model.getCategory());
        holder.getTvAssessmentProduct().setText(model.getProduct_detail());
        // Model strings are shown as stored, with no number formatting.
        holder.getTvMonthlyConsumption().setText(model.getMonthly_consumption());
        holder.getTvMrp().setText(model.getMrp());
        holder.getTvBuyRate().setText(model.getBuy_rate());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
