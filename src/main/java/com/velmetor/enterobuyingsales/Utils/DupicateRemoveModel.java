package com.velmetor.enterobuyingsales.Utils;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.velmetor.enterobuyingsales.Model.DataCollectionModeldata;

import java.util.List;
import java.util.Objects;

/**
 * DiffUtil callback over two lists of DataCollectionModeldata. Both lists are held by reference,
 * so neither may change while a diff is running.
 */
public class DupicateRemoveModel extends DiffUtil.Callback {
    private List<DataCollectionModeldata> mOldEmployeeList;
    private List<DataCollectionModeldata> mNewEmployeeList;

    public DupicateRemoveModel(List<DataCollectionModeldata> mOldEmployeeList, List<DataCollectionModeldata> mNewEmployeeList) {
        this.mOldEmployeeList = mOldEmployeeList;
        this.mNewEmployeeList = mNewEmployeeList;
    }


    @Override
    public int getOldListSize() {
        return mOldEmployeeList.size();
    }

    @Override
    public int getNewListSize() {
        return mNewEmployeeList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows are matched as the same item by their monthly consumption value alone, not by
        // product or any id.
        return Objects.equals(mOldEmployeeList.get(oldItemPosition).getMonthly_consumption(), mNewEmployeeList.get(newItemPosition).getMonthly_consumption());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        DataCollectionModeldata old_Data = mOldEmployeeList.get(oldItemPosition);
        DataCollectionModeldata new_data = mNewEmployeeList.get(newItemPosition);
        // Contents count as equal when the product details match, and no other field is compared.
        // Null product details on the old row throw here.
        return old_Data.getProduct_details().equals(new_data.getProduct_details()) ;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        DataCollectionModeldata newEmployee = mNewEmployeeList.get(newItemPosition);
        DataCollectionModeldata oldEmployee = mOldEmployeeList.get(oldItemPosition);

        Bundle diffBundle = new Bundle();
        if (!Objects.equals(oldEmployee.getProduct_details(), newEmployee.getProduct_details())) {
            diffBundle.putString("details", newEmployee.getProduct_details());
        }
        if (!Objects.equals(oldEmployee.getCategory(), newEmployee.getCategory())) {
            diffBundle.putString("category", newEmployee.getCategory());
        }
        if (!Objects.equals(oldEmployee.getMonthly_consumption(), newEmployee.getMonthly_consumption())) {
            diffBundle.putString("consumption", newEmployee.getMonthly_consumption());
        }
        if (!Objects.equals(oldEmployee.getMRP(), newEmployee.getMRP())) {
            diffBundle.putString("mrp", newEmployee.getMRP());
        }
        if (!Objects.equals(oldEmployee.getBrand(), newEmployee.getBrand())) {
            diffBundle.putString("brand", newEmployee.getBrand());
        }
        if (!Objects.equals(oldEmployee.getUnit_rate(), newEmployee.getUnit_rate())) {
            diffBundle.putString("rate", newEmployee.getUnit_rate());
        }
        if (!Objects.equals(oldEmployee.getRemark(), newEmployee.getRemark())) {
            diffBundle.putString("remark", newEmployee.getRemark());
        }

        return diffBundle;
    }
}
