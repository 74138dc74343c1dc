/*
 * Holds the editable part of an assessment row: a product label, three EditTexts for quantity,
 * rate and remarks, and an action image. All are found once when the holder is created and handed
 * to the adapter through getters.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class CreateAssessmentHolder2 extends RecyclerView.ViewHolder {

    EditText etProposedQuantity, etEnteroRate, etRemarks;
    TextView tvProposedProduct;
    ImageView imgViewAction;

    public CreateAssessmentHolder2(@NonNull View itemView) {
        super(itemView);

        // CreateDataCollectionHolder looks up these same ids, so renaming them in a layout affects
        // both rows.
        tvProposedProduct = itemView.findViewById(R.id.tvProposedProduct);
        etProposedQuantity = itemView.findViewById(R.id.etProposedQuantity);
        etEnteroRate = itemView.findViewById(R.id.etEnteroRate);
        etRemarks = itemView.findViewById(R.id.etRemarks);
        imgViewAction = itemView.findViewById(R.id.imgViewAction);
    }

    public TextView getTvProposedProduct() {
        return tvProposedProduct;
    }

    public EditText getEtProposedQuantity() {
        return etProposedQuantity;
    }

    public EditText getEtEnteroRate() {
        return etEnteroRate;
    }

    public EditText getEtRemarks() {
        return etRemarks;
    }

    public ImageView getImgViewAction() {
        return imgViewAction;
    }
}
