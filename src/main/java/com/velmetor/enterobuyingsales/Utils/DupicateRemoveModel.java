/*
 * Tells RecyclerView's DiffUtil how two lists of DataCollectionModeldata rows differ, so an
 * adapter can update only the rows that changed. Two rows count as the same item when their
 * monthly consumption values are equal, and as having the same content when their product details
 * are equal. For pairs that match as items but differ in content, a Bundle lists just the fields
 * that changed. Both lists are held by reference and read by position while the diff runs.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.velmetor.enterobuyingsales.Model.DataCollectionModeldata;

import java.util.List;
import java.util.Objects;

public class DupicateRemoveModel extends DiffUtil.Callback {
    private List<DataCollectionModeldata> mOldList;
    private List<DataCollectionModeldata> mNewList;

    public DupicateRemoveModel(List<DataCollectionModeldata> mOldList, List<DataCollectionModeldata> mNewList) {
        this.mOldList = mOldList;
        this.mNewList = mNewList;
    }


    @Override
    public int getOldListSize() {
        return mOldList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return Objects.equals(mOldList.get(oldItemPosition).getMonthly_consumption(), mNewList.get(newItemPosition).getMonthly_consumption());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DataCollectionModeldata old_Data = mOldList.get(oldItemPosition);
        DataCollectionModeldata new_data = mNewList.get(newItemPosition);
        return old_Data.getProduct_details().equals(new_data.getProduct_details()) ;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DataCollectionModeldata newRow = mNewList.get(newItemPosition);
        DataCollectionModeldata oldRow = mOldList.get(oldItemPosition);

        Bundle diffBundle = new Bundle();
        if (!Objects.equals(oldRow.getProduct_details(), newRow.getProduct_details())) {
            diffBundle.putString("details", newRow.getProduct_details());
        }
        if (!Objects.equals(oldRow.getCategory(), newRow.getCategory())) {
            diffBundle.putString("category", newRow.getCategory());
        }
        if (!Objects.equals(oldRow.getMonthly_consumption(), newRow.getMonthly_consumption())) {
            diffBundle.putString("consumption", newRow.getMonthly_consumption());
        }
        if (!Objects.equals(oldRow.getMRP(), newRow.getMRP())) {
            diffBundle.putString("mrp", newRow.getMRP());
        }
        if (!Objects.equals(oldRow.getBrand(), newRow.getBrand())) {
            diffBundle.putString("brand", newRow.getBrand());
        }
        if (!Objects.equals(oldRow.getUnit_rate(), newRow.getUnit_rate())) {
            diffBundle.putString("rate", newRow.getUnit_rate());
        }
        if (!Objects.equals(oldRow.getRemark(), newRow.getRemark())) {
            diffBundle.putString("remark", newRow.getRemark());
        }

        return diffBundle;
    }
}
