/*
 * Shows a list of remarks, each with its text, the author's name and designation, and a profile
 * picture. Picasso loads the picture by joining a fixed image base address with the model's
 * picture path. Every row uses one layout and a RemarkViewHolder, whose getters expose its views.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.RemarkViewHolder;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RemarkRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<RemarkModel> remarksArrayList;

    public RemarkRecyclerAdapter(Context mContext, List<RemarkModel> remarksArrayList) {
        this.mContext = mContext;
        this.remarksArrayList=remarksArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_remark_item, parent, false);
        return new RemarkViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast always holds because onCreateViewHolder only creates RemarkViewHolder
        // instances.
        RemarkViewHolder remarkViewHolder = (RemarkViewHolder) holder;
        remarkViewHolder.getTvRemark().setText(remarksArrayList.get(position).getRemark());
        remarkViewHolder.getTvUserName().setText(remarksArrayList.get(position).getUserName());
        remarkViewHolder.getTvUserRole().setText(remarksArrayList.get(position).getUserDesignation());
        // Picasso fetches and caches the image off the main thread and sets it into the view once
        // it loads. The model supplies only the part of the address that comes after the base
        // path.
        Picasso.get().load("https://files.example/images/" + remarksArrayList.get(position).getProfilePicUrl()).into(remarkViewHolder.getImgProfilePic());
    }

    @Override
    public int getItemCount() {
        return remarksArrayList.size();
    }
}
