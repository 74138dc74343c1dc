/*
 * Shows customer reviews, one row each, with the review text wrapped in quotation marks, the
 * reviewer's name and the review time. Rows are inflated through the layout inflater service of
 * the context the adapter was built with. The list is kept by reference, so changes the caller
 * makes to it appear after a notify call.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.ReviewModel;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.CustomerViewHolder> {
    private Context context;
    private ArrayList<ReviewModel> reviewModels;
    public static final String ADAPTER_POSITION = "Adapter Position";

    public ReviewAdapter(Context context, ArrayList<ReviewModel> reviewModels) {
        this.context = context;
        this.reviewModels = reviewModels;
    }


    @NonNull
    @Override
    public ReviewAdapter.CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taking the inflater from the constructor's context, not the parent's, gives each row
        // that context's theme.
        LayoutInflater layoutInflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View v= layoutInflater.inflate(R.layout.review_item,parent,false);
        return new CustomerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerViewHolder holder, final int position) {
        ReviewModel reviewModel=reviewModels.get(position);
        holder.reviewTime.setText(reviewModel.getReviewTime());
        // Wraps the text as quote, space, text, space, quote; for example, Great service is shown
        // as " Great service ".
        holder.reviewMain.setText("\" "+reviewModel.getReviewText()+" \"");
        holder.reviewPerson.setText(reviewModel.getReviewPerson());
    }

    @Override
    public int getItemCount() {
        return reviewModels.size();
    }

    class CustomerViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPerson;
        TextView reviewMain, reviewPerson, reviewTime;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            imgPerson = itemView.findViewById(R.id.imgPerson);
            reviewMain = itemView.findViewById(R.id.reviewMain);
            // reviewPerson is bound to the view whose id is personName; there is no view with a
            // matching reviewPerson id.
            reviewPerson = itemView.findViewById(R.id.personName);
            reviewTime = itemView.findViewById(R.id.reviewTime);
        }
    }
}
