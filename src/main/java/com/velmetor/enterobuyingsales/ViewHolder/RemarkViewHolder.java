/*
 * Holds one remark row: the remark text, the author's name and role, and a profile picture, all
 * found once in the constructor and read through getters.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class RemarkViewHolder extends RecyclerView.ViewHolder {

    TextView tvRemark, tvUserName, tvUserRole;
    ImageView imgProfilePic;

    public RemarkViewHolder(@NonNull View itemView) {
        super(itemView);

        tvRemark = itemView.findViewById(R.id.tvRemark);
        tvUserName = itemView.findViewById(R.id.tvUserName);
        tvUserRole = itemView.findViewById(R.id.tvUserRole);
        // The image is looked up under the id profilePic, not imgProfilePic, so renaming that id
        // in the layout needs a matching change here.
        imgProfilePic = itemView.findViewById(R.id.profilePic);

    }

    public ImageView getImgProfilePic() {
        return imgProfilePic;
    }

    public TextView getTvRemark() {
        return tvRemark;
    }

    public TextView getTvUserRole() {
        return tvUserRole;
    }

    public TextView getTvUserName() {
        return tvUserName;
    }
}
