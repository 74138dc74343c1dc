/*
 * Binds leave requests to rows that show type, duration, request date and a coloured status, and
 * forwards row actions to the OnLeaveClick callback by adapter position. Each bind also builds a
 * bottom-sheet dialog holding edit and cancel actions. The row's action icon opens it for every
 * status except approved, and choosing either action reports the position and closes the sheet.
 * The list is held by reference, so the caller changes it and then notifies the adapter.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.LeaveRequestModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.LeaveRequestHolder;
import com.velmetor.enterobuyingsales.interfaces.OnLeaveClick;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public class LeaveRequestRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<LeaveRequestModel> leaveRequestModelArrayList;
    OnLeaveClick onLeaveClick;

    public LeaveRequestRecyclerAdapter(
            Context mContext, ArrayList<LeaveRequestModel> leaveRequestModelArrayList, OnLeaveClick onLeaveClick) {
        this.mContext = mContext;
        this.onLeaveClick=onLeaveClick;
        this.leaveRequestModelArrayList = leaveRequestModelArrayList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_leave_request, parent, false);
        return new LeaveRequestHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeaveRequestHolder leaveRequestHolder = (LeaveRequestHolder) holder;
        leaveRequestHolder.getTvLeaveType().setText(leaveRequestModelArrayList.get(position).getLeave_type());
        leaveRequestHolder.getTvDuration().setText(leaveRequestModelArrayList.get(position).getDuration() );
        leaveRequestHolder.getTvRequestedOn().setText(leaveRequestModelArrayList.get(position).getRequested_on());

        leaveRequestHolder.getTvDocument().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position is passed, so the callback must look the request up in its own
                // copy of the list.
                onLeaveClick.onDocumentClick(position);
            }
        });

        // Status codes map to label and colour: "1" Pending (orange), "2" Approved (green), "3"
        // Rejected (light red), "4" Partially Approved (orange). Any other code sets neither, so
        // the row keeps the text and colour its recycled holder last showed.
        String status = leaveRequestModelArrayList.get(position).getStatus();

        if(status.equals("1"))
        {
            leaveRequestHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.orange));
            leaveRequestHolder.getTvStatus().setText("Pending");
        }
        else if(status.equals("2"))
        {
            leaveRequestHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.green));
            leaveRequestHolder.getTvStatus().setText("Approved");
        }
        else if(status.equals("3"))
        {
            leaveRequestHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.light_red));
            leaveRequestHolder.getTvStatus().setText("Rejected");
        }
        else if(status.equals("4"))
        {
            leaveRequestHolder.getTvStatus().setTextColor(mContext.getResources().getColor(R.color.orange));
            leaveRequestHolder.getTvStatus().setText("Partially Approved");
        }


        // A fresh layout and dialog are made on every bind; the dialog is only shown from the
        // action icon's listener.
        View bottomSheetLayout = LayoutInflater.from(mContext).inflate(R.layout.bottomsheet_leave_request_actions, null);
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        dialog.setContentView(bottomSheetLayout);
        // The behaviour is taken from the content's parent because BottomSheetDialog wraps the
        // content in its own sheet container. That container exists only after setContentView on
        // the line above.
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) bottomSheetLayout.getParent());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Peek height equals the laid-out sheet height, read once the sheet is shown, so
                // it opens at full height instead of partly collapsed.
                behavior.setPeekHeight(bottomSheetLayout.getHeight());
            }
        });

        // Approved requests ("2") cannot be edited or cancelled, so the action icon is hidden;
        // any other row shows it again, as its holder may have shown an approved one.
        if (status.equalsIgnoreCase("2")){
            leaveRequestHolder.getIvAction().setVisibility(View.GONE);
        }
        else {
            leaveRequestHolder.getIvAction().setVisibility(View.VISIBLE);
            leaveRequestHolder.getIvAction().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (status.equalsIgnoreCase("2")) {

                    }
                    else {
                        dialog.show();
                    }
                }
            });
        }

        // findViewById on the dialog searches the inflated sheet layout. These ids must exist in
        // bottomsheet_leave_request_actions, or setting the listener fails on a null view.
        dialog.findViewById(R.id.editDatesLL).setOnClickListener(new View.OnClickListener() {
            @Override
                public void onClick (View view){
                // The callback runs before dismiss, so it acts while the sheet is still on screen.
                onLeaveClick.onEdit(position);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.cancelRequestLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeaveClick.onDelete(position);
                dialog.dismiss();
            }
        });


    }

    @Override
    public int getItemCount() {
        return leaveRequestModelArrayList.size();
    }

}
