/*
 * Binds each UserDataModel to a row with its name and, when one is set, a profile picture loaded
 * by Picasso. Taps report the row's current position to the onClick listener, which maps it back
 * to the same list.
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

import com.squareup.picasso.Picasso;
import com.velmetor.enterobuyingsales.Model.UserDataModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.Utils.CircleTransform;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import java.util.ArrayList;

/**
 * Lists users to assign a task, lead or leave to, as customrow_lead_owner rows; a tap reports the
 * row's position through onClick.
 */
public class UserListAdapter extends RecyclerView.Adapter<UserListAdapter.ViewHolder> {

    private ArrayList<UserDataModel> mData;
    Context mContext;
    onClick onclick;

    public UserListAdapter(Context context, ArrayList<UserDataModel> data, onClick onClick) {
        this.mData = data;
        this.mContext = context;
        this.onclick = onClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.customrow_lead_owner, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        UserDataModel model = mData.get(position);
        holder.tvLeadName.setText(model.getUserName());
        // The picture is requested only for a non-null, non-empty image value. While it loads, the
        // default profile drawable shows, and the loaded bitmap passes through CircleTransform
        // before it reaches the image view.
        if (model.getUserImage() != null && !model.getUserImage().equalsIgnoreCase("")) {
            Picasso.get().load(model.getUserImage()).placeholder(R.drawable.ic_default_profile_picture)
                    .transform(new CircleTransform()).into(holder.imgViewProfileImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from getAdapterPosition at tap time, so it matches the row's
                // current place in the list even after the data moved.
                onclick.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgViewProfileImage;
        TextView tvLeadName;

        ViewHolder(View itemView) {
            super(itemView);
            imgViewProfileImage = itemView.findViewById(R.id.imgViewProfileImage);
            tvLeadName = itemView.findViewById(R.id.tvLeadName);
        }
    }
}
