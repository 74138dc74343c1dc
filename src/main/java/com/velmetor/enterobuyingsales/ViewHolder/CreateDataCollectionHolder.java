/*
 * Holds the views of one data-collection row: a category header layout with its text, six
 * EditTexts, a serial-number text and an action image. Each is found once in the constructor and
 * exposed through getters for the adapter to fill and read.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class CreateDataCollectionHolder extends RecyclerView.ViewHolder {

   EditText etProductDetails, etBrand, etConsumption, etMRP, etUnitRate, etRemrks;
   ImageView imgViewAction;
   TextView tvSNo, categoryText;
   /**
    * cateLay wraps the category header; its getter sits above the constructor but returns the
    * field assigned there.
    */
   RelativeLayout cateLay;

    public RelativeLayout getCateLay() {
        return cateLay;
    }

    public CreateDataCollectionHolder(@NonNull View itemView) {
        super(itemView);

        cateLay = itemView.findViewById(R.id.cateLay);
        categoryText = itemView.findViewById(R.id.categoryText);
        // Several fields use ids named differently from the field: etProductDetails uses
        // tvProposedProduct, etConsumption uses etProposedQuantity, and etUnitRate uses
        // etEnteroRate, matching the ids in CreateAssessmentHolder2. Because these fields are
        // EditText, the views with those ids in this layout must be EditTexts, or the assignment
        // throws ClassCastException.
        etProductDetails = itemView.findViewById(R.id.tvProposedProduct);
        etBrand = itemView.findViewById(R.id.etBrand);
        etConsumption = itemView.findViewById(R.id.etProposedQuantity);
        etMRP = itemView.findViewById(R.id.etMRP);
        etUnitRate = itemView.findViewById(R.id.etEnteroRate);
        etRemrks = itemView.findViewById(R.id.etRemarks);
        imgViewAction = itemView.findViewById(R.id.imgViewAction);
        tvSNo = itemView.findViewById(R.id.tvSNo);
    }

    public TextView getCategoryText() {
        return categoryText;
    }

    public EditText getEtProductDetails() {
        return etProductDetails;
    }

    public EditText getEtBrand() {
        return etBrand;
    }

    public EditText getEtConsumption() {
        return etConsumption;
    }

    public EditText getEtMRP() {
        return etMRP;
    }

    public EditText getEtUnitRate() {
        return etUnitRate;
    }

    public EditText getEtRemrks() {
        return etRemrks;
    }

    public ImageView getImgViewAction() {
        return imgViewAction;
    }

    public TextView getTvSNo() {
        return tvSNo;
    }
}
