/*
 * Holds the six TextViews of one display-only assessment row. They are found once in the
 * constructor, so an adapter can fill them through the getters on each bind without searching the
 * view tree again.
 */
package com.velmetor.enterobuyingsales.ViewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;

public class CreateAssessmentHolder1 extends RecyclerView.ViewHolder {

    /**
     * These fields are package-private, so classes in this package can reach them without the
     * getters.
     */
    TextView tvSNo, tvCategory, tvAssessmentProduct,tvMrp, tvMonthlyConsumption, tvBuyRate;

    /**
     * Each id must exist in the inflated row layout; a missing id leaves its field null, and the
     * first setText on it throws.
     */
    public CreateAssessmentHolder1(@NonNull View itemView) {
        super(itemView);

        tvAssessmentProduct = itemView.findViewById(R.id.tvAssessmentProduct);
        tvMonthlyConsumption = itemView.findViewById(R.id.tvMonthlyConsumption);
        tvBuyRate = itemView.findViewById(R.id.tvBuyRate);
        tvSNo = itemView.findViewById(R.id.tvSNo);
        tvCategory = itemView.findViewById(R.id.tvCategory);
        tvMrp = itemView.findViewById(R.id.tvMrp);
    }

    public TextView getTvAssessmentProduct() {
        return tvAssessmentProduct;
    }

    public TextView getTvMonthlyConsumption() {
        return tvMonthlyConsumption;
    }

    public TextView getTvBuyRate() {
        return tvBuyRate;
    }

    public TextView getTvSNo() {
        return tvSNo;
    }

    public TextView getTvCategory() {
        return tvCategory;
    }

    public TextView getTvMrp() {
        return tvMrp;
    }
}
