/*
 * Holds the views of one lead row: contact and address texts, a check box, a round profile image
 * from the CircleImageView library, a rating bar, grouping layouts and an action control. Each is
 * found once in the constructor and handed to the adapter through a getter, so binding a new lead
 * only sets values on existing views.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewLeadsHolder extends RecyclerView.ViewHolder {
    LinearLayout mainLay, linearLayout;
    /**
     * Package-private, like the other fields, so classes in this package can reach them directly
     * as well as through the getters.
     */
    TextView textView_phoneNo, textView_emailId,textview_lastVisited, textView_newLeads, textView_actions, textView_address,textView_ownerName;
    CheckBox checkBox;
    CircleImageView imgViewProfile_image;
    RatingBar ratingBar;
    RelativeLayout remarkAdd, actionLL;


    Button btnAction;

    public NewLeadsHolder(@NonNull View itemView) {
        super(itemView);
        remarkAdd = itemView.findViewById(R.id.remarkAdd);
        mainLay = itemView.findViewById(R.id.mainLay);
        textView_newLeads = itemView.findViewById(R.id.textView_newLeads);
        textView_phoneNo = itemView.findViewById(R.id.textView_phoneNo);
        textView_emailId = itemView.findViewById(R.id.textView_emailId);
        textview_lastVisited = itemView.findViewById(R.id.textview_lastVisited);
        // Field names differ from ids here: the address uses tvLeadAddress, the owner name
        // tvOwnerName, the image imgViewOwnerProfilePic, linearLayout uses LL and ratingBar uses
        // rating.
        textView_address = itemView.findViewById(R.id.tvLeadAddress);
        textView_ownerName = itemView.findViewById(R.id.tvOwnerName);
        imgViewProfile_image = itemView.findViewById(R.id.imgViewOwnerProfilePic);
        // Found by the btnAction id, the same id as btnAction below, so both fields refer to one
        // view, and a change made through either getter shows on that view.
        textView_actions = itemView.findViewById(R.id.btnAction);
        checkBox = itemView.findViewById(R.id.checkbox);
        linearLayout = itemView.findViewById(R.id.LL);
        ratingBar = itemView.findViewById(R.id.rating);
        actionLL = itemView.findViewById(R.id.actionLL);
        // The view under btnAction must be a Button to fit this field; a Button is also a
        // TextView, which is why the same view fits textView_actions.
        btnAction = itemView.findViewById(R.id.btnAction);

    }

    public RelativeLayout getRemarkAdd() {
        return remarkAdd;
    }

    public LinearLayout getMainLay() {
        return mainLay;

    }

    public TextView getTextView_newLeads() {
        return textView_newLeads;
    }

    public TextView getTextView_phoneNo() {
        return textView_phoneNo;
    }

    public TextView getTextView_emailId() {
        return textView_emailId;
    }

    public TextView getTextview_lastVisited() {
        return textview_lastVisited;
    }

    public CircleImageView getImgViewProfile_image() {
        return imgViewProfile_image;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public TextView getTextView_actions() {
        return textView_actions;
    }

    public TextView getTextView_address() {
        return textView_address;
    }

    public TextView getTextView_ownerName() {
        return textView_ownerName;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public RelativeLayout getActionLL() {
        return actionLL;
    }

    public Button getBtnAction() {
        return btnAction;
    }
}
