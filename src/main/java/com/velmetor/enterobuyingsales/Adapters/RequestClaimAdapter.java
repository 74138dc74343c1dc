/*
 * Lists reimbursement claims with their duration, amount and a coloured status badge, and sends
 * row actions back to the onClaimClick callback by position. A tap on the document label calls
 * onDocClick. A tap on the edit icon opens a bottom sheet offering edit, withdraw and comment, and
 * each option closes the sheet before calling its matching callback. Status is a string code: "0"
 * rejected, "1" pending, "2" approved.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.RequestClaimModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClaimClick;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

public class RequestClaimAdapter extends RecyclerView.Adapter<RequestClaimAdapter.ViewHolder> {

    private List<RequestClaimModel> mData;
    Context mContext;

    onClaimClick onClick;

    public RequestClaimAdapter(Context mContext, List<RequestClaimModel> mData, onClaimClick onClick) {
        this.mData = mData;
        this.onClick = onClick;
        this.mContext = mContext;
    }


    @Override
    public RequestClaimAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.request_claim_xml, parent, false);
        return new RequestClaimAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RequestClaimAdapter.ViewHolder holder, int position) {
        RequestClaimModel model = mData.get(position);

        holder.tv_duration.setText(model.getDuration());

        holder.tvAmount.setText(model.getAmount());

        holder.docType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onClick.onDocClick(position);
            }
        });

        // A code other than "0", "1" or "2" matches no branch, so the badge keeps the text and
        // colours this view already had.
        if (model.getClaimStatus().equalsIgnoreCase("0")) {
            holder.tvStatus.setText("Rejected");
            holder.tvStatus.setBackgroundResource(R.drawable.backred_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.full_red));
        } else if (model.getClaimStatus().equalsIgnoreCase("1")) {
            holder.tvStatus.setText("Pending");
            holder.tvStatus.setBackgroundResource(R.drawable.backblue_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.orange));
        } else if (model.getClaimStatus().equalsIgnoreCase("2")) {
            holder.tvStatus.setText("Approved");
            holder.tvStatus.setBackgroundResource(R.drawable.backgreen_round);
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.green));
        }

        holder.editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet is inflated with no parent, and setContentView then wraps it in the
                // dialog's own container. That wrapping is why sheetView has a parent on the lines
                // below.
                final View sheetView = LayoutInflater.from(mContext).inflate(R.layout.bottom_sheet_reimburse, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(mContext);
                dialog.setContentView(sheetView);
                // BottomSheetBehavior.from needs the container that holds the behaviour, which is
                // the one setContentView placed sheetView in. This line must therefore come after
                // setContentView.
                final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // The sheet's height is only known after layout, so the peek height is set
                        // on show. Peeking at the full height makes the sheet open fully expanded
                        // instead of part way.
                        mBehavior.setPeekHeight(sheetView.getHeight());
                    }
                });

                // Finding views on the dialog works because setContentView has already attached
                // the bottom_sheet_reimburse layout.
                ImageView crossButton = dialog.findViewById(R.id.crossButton);
                TextView tvEdit = dialog.findViewById(R.id.tvEdit);
                TextView tvWithDraw = dialog.findViewById(R.id.tvWithDraw);
                TextView tvComment = dialog.findViewById(R.id.tvComment);

                TextView withDrawDivider = dialog.findViewById(R.id.withDrawDivider);
                TextView editDivider = dialog.findViewById(R.id.editDivider);


                tvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet is dismissed before the callback runs, so it is closed
                        // whatever the callback opens next.
                        dialog.dismiss();
                        onClick.onEditClick(position);
                    }
                });

                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        onClick.onCommentClick(position);
                    }
                });

                tvWithDraw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        onClick.onWithDrawClick(position);
                    }
                });

                // The rejected and pending branches are empty, so those claims keep every option
                // the layout shows.
                if (model.getClaimStatus().equalsIgnoreCase("0")) {

                } else if (model.getClaimStatus().equalsIgnoreCase("1")) {


                } else if (model.getClaimStatus().equalsIgnoreCase("2")) {

                    // approved claims can no longer be edited or withdrawn
                    tvWithDraw.setVisibility(View.GONE);
                    tvEdit.setVisibility(View.GONE);
                    editDivider.setVisibility(View.GONE);
                    withDrawDivider.setVisibility(View.GONE);

                }

                crossButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // A new dialog with its own listeners is built on each tap, so nothing is carried
                // over from an earlier sheet.
                dialog.show();


            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    //row view holders
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvStatus, tv_duration, tvAmount, docType;
        ImageView editButton;

        ViewHolder(View itemView) {
            super(itemView);

            tvStatus = itemView.findViewById(R.id.tvStatus);
            tv_duration = itemView.findViewById(R.id.tv_duration);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            docType = itemView.findViewById(R.id.docType);
            editButton = itemView.findViewById(R.id.editButton);
        }
    }

}
