/*
 * Shows an editable list of data-collection rows, one per DataCollectionModeldata, and writes user
 * edits straight back into the shared list. Each holder owns six TextWatcher objects, created in
 * onCreateViewHolder and attached once. onBindViewHolder points those watchers at the row's
 * adapter position before filling the fields, so each keystroke updates that row's model. Remove
 * and duplicate go out through the collectionClick callback with the row position, while the
 * category is picked in a dialog and written into the model directly. When type is "View" the
 * fields are disabled and the action icon is hidden.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.DataCollectionModeldata;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.collectionClick;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateDataCollectionRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Compared with "View" in onBindViewHolder: that value makes rows read-only, and any other
     * value makes them editable.
     */
    private String type;
    private Context mContext;
    /**
     * The constructor stores the caller's list itself. The watchers and the category dialog change
     * it in place, so the caller sees edits without a copy-back step.
     */
    private ArrayList<DataCollectionModeldata> dataCollectionModelArrayList;
    collectionClick collectionClick;
    /**
     * Refilled from resources on every bind and read by showCategories, whose dialog indexes into
     * it with the clicked position.
     */
    List<String> categories;

    public CreateDataCollectionRecyclerAdapter(Context mContext, ArrayList<DataCollectionModeldata> dataCollectionModelArrayList, String type, collectionClick collectionClick) {
        this.mContext = mContext;
        this.dataCollectionModelArrayList = dataCollectionModelArrayList;
        this.type = type;
        this.collectionClick = collectionClick;
    }

    /**
     * Each new holder gets its own six watcher instances, attached to its EditTexts once in the
     * holder constructor. Rebinding only moves their position, so listeners never stack up.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_create_data_collection, parent, false);
        return new CreateCollectionDataHolder(view, new Details(), new Remark(), new Brand(), new MRP(), new UnitRate(), new Consumption());
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so the default single view type is kept.
        return super.getItemViewType(position);
    }

    public List<String> getListOfCategories() {
        // Reads the string array on each call. The result is a fixed-size list backed by that
        // array.
        return Arrays.asList(mContext.getResources().getStringArray(R.array.categories));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        // The cast holds because onCreateViewHolder only creates CreateCollectionDataHolder.
        CreateCollectionDataHolder createDataCollectionHolder = (CreateCollectionDataHolder) holder;

        // keep the text watchers writing into the row currently bound to this holder
        createDataCollectionHolder.details.updatePosition(holder.getAdapterPosition());
        createDataCollectionHolder.remark.updatePosition(holder.getAdapterPosition());
        createDataCollectionHolder.mrp.updatePosition(holder.getAdapterPosition());
        createDataCollectionHolder.unitRate.updatePosition(holder.getAdapterPosition());
        createDataCollectionHolder.consumption.updatePosition(holder.getAdapterPosition());
        createDataCollectionHolder.brand.updatePosition(holder.getAdapterPosition());

        categories = getListOfCategories();

        final int position = holder.getAdapterPosition();

        final DataCollectionModeldata dataCollectionModeldata = dataCollectionModelArrayList.get(position);

        // Displayed serial numbers are one-based, so position 0 shows "1".
        final int serialNumber = position + 1;

        // The positions must be updated before these setText calls. setText fires the watchers,
        // which write the text back into the row at their stored position, so a stale position
        // would copy this row's values into another row.
        try {

            createDataCollectionHolder.getTvSNo().setText(serialNumber + "");
            createDataCollectionHolder.getEtProductDetails().setText(dataCollectionModeldata.getProduct_details());
            createDataCollectionHolder.getEtBrand().setText(dataCollectionModeldata.getBrand());
            createDataCollectionHolder.getEtConsumption().setText(dataCollectionModeldata.getMonthly_consumption());
            createDataCollectionHolder.getEtMRP().setText(dataCollectionModeldata.getMRP());
            createDataCollectionHolder.getEtUnitRate().setText(dataCollectionModeldata.getUnit_rate());
            createDataCollectionHolder.getEtRemrks().setText(dataCollectionModeldata.getRemark());
        } catch (Exception e) {
        }

        createDataCollectionHolder.getImgViewAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on each tap, anchored to the action icon.
                PopupMenu popup = new PopupMenu(mContext, createDataCollectionHolder.getImgViewAction());
                //Inflating the Popup using xml file
                popup.getMenuInflater().inflate(R.menu.popup_menu_data_collection, popup.getMenu());

                //registering popup with OnMenuItemClickListener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {

                        switch (item.getItemId()) {

                            case R.id.item1:
                                // The position is read at tap time, not taken from the one
                                // captured at bind, so it reflects any move since the row was
                                // bound.
                                collectionClick.onRemove(holder.getAdapterPosition());
                                break;

                            case R.id.item2:
                                collectionClick.onDuplicate(holder.getAdapterPosition());
                                break;

                        }

                        // Returns true for any item, marking the click as handled even when the id
                        // matches neither case.
                        return true;
                    }
                });

                popup.show(); //showing popup menu
            }
        });

        // type must be non-null here. "View" gives a read-only row with the action icon hidden,
        // while the category label stays visible in both branches.
        if (type.equals("View")) {
            createDataCollectionHolder.getEtProductDetails().setEnabled(false);
            createDataCollectionHolder.getEtBrand().setEnabled(false);
            createDataCollectionHolder.getEtConsumption().setEnabled(false);
            createDataCollectionHolder.getEtMRP().setEnabled(false);
            createDataCollectionHolder.getEtUnitRate().setEnabled(false);
            createDataCollectionHolder.getEtRemrks().setEnabled(false);
            createDataCollectionHolder.getImgViewAction().setVisibility(View.GONE);
            createDataCollectionHolder.getCategoryText().setVisibility(View.VISIBLE);

            final String categoryName = dataCollectionModeldata.getCategory();
            createDataCollectionHolder.getCategoryText().setText(categoryName);
        } else {
            // Enabled state and icon visibility are set in both branches because holders are
            // reused between rows of either state.
            createDataCollectionHolder.getEtProductDetails().setEnabled(true);
            createDataCollectionHolder.getEtBrand().setEnabled(true);
            createDataCollectionHolder.getEtConsumption().setEnabled(true);
            createDataCollectionHolder.getEtMRP().setEnabled(true);
            createDataCollectionHolder.getEtUnitRate().setEnabled(true);
            createDataCollectionHolder.getEtRemrks().setEnabled(true);
            createDataCollectionHolder.getImgViewAction().setVisibility(View.VISIBLE);
            createDataCollectionHolder.getCategoryText().setVisibility(View.VISIBLE);

            final String categoryName = dataCollectionModelArrayList.get(position).getCategory();
            createDataCollectionHolder.getCategoryText().setText(categoryName);

            // Only editable rows get the category picker, and it uses the position captured at
            // bind.
            createDataCollectionHolder.getCateLay().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCategories(position, createDataCollectionHolder.getCategoryText());
                }
            });
        }

    }

    /**
     * Opens a dialog listing the categories. Picking one stores the name in the model at pos, sets
     * the given label directly without notifying the adapter, and closes the dialog. The
     * categories list must already be filled by a bind.
     */
    public void showCategories(final int pos, final TextView textView) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.select_categories);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        CategoryAdapter categoryAdapter = new CategoryAdapter(mContext, categories, new onClick() {
            @Override
            public void onItemClick(View view, int position) {
                String categoryName = categories.get(position);
                DataCollectionModeldata data = dataCollectionModelArrayList.get(pos);
                data.setCategory(categoryName);
                // Puts back the same instance that get returned and was just changed, so the entry
                // keeps its identity.
                dataCollectionModelArrayList.set(pos, data);
                textView.setText(categoryName);
                dialog.dismiss();
            }
        });

        recyclerView.setAdapter(categoryAdapter);

        dialog.show();
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the row's category string. It changes whenever setCategory is
        // called and needs a non-null category.
        return dataCollectionModelArrayList.get(position).getCategory().hashCode();
    }

    @Override
    public int getItemCount() {
        return dataCollectionModelArrayList.size();
    }

    /**
     * Holds the views of one row and the watchers that route its edits. Views are looked up once
     * here and reused across binds.
     */
    public class CreateCollectionDataHolder extends RecyclerView.ViewHolder {

        /**
         * Public so onBindViewHolder can reach each watcher to set its position.
         */
        public Details details;
        public Remark remark;
        public Brand brand;
        public MRP mrp;
        public UnitRate unitRate;
        public Consumption consumption;

        TextView categoryText;
        EditText etProductDetails;
        EditText etBrand;
        EditText etConsumption;
        EditText etMRP;
        EditText etUnitRate;
        EditText etRemrks;

        ImageView imgViewAction;
        TextView tvSNo;
        RelativeLayout cateLay;

        public RelativeLayout getCateLay() {
            return cateLay;
        }

        public CreateCollectionDataHolder(@NonNull View itemView, Details d, Remark r, Brand b, MRP m, UnitRate u, Consumption c) {
            super(itemView);

            this.details = d;
            this.remark = r;
            this.brand = b;
            this.mrp = m;
            this.unitRate = u;
            this.consumption = c;

            cateLay = itemView.findViewById(R.id.cateLay);
            categoryText = itemView.findViewById(R.id.categoryText);
            etProductDetails = itemView.findViewById(R.id.tvProposedProduct);
            etBrand = itemView.findViewById(R.id.etBrand);
            etConsumption = itemView.findViewById(R.id.etProposedQuantity);
            etMRP = itemView.findViewById(R.id.etMRP);
            etUnitRate = itemView.findViewById(R.id.etEnteroRate);
            etRemrks = itemView.findViewById(R.id.etRemarks);

            // Only the three numeric fields get the digit filter. Product details, brand and
            // remarks take free text.
            setFilter(etConsumption);
            setFilter(etMRP);
            setFilter(etUnitRate);

            etProductDetails.addTextChangedListener(details);
            etBrand.addTextChangedListener(brand);
            etConsumption.addTextChangedListener(consumption);
            etMRP.addTextChangedListener(mrp);
            etUnitRate.addTextChangedListener(unitRate);
            etRemrks.addTextChangedListener(remark);

            imgViewAction = itemView.findViewById(R.id.imgViewAction);
            tvSNo = itemView.findViewById(R.id.tvSNo);
        }

        /**
         * Replaces any existing filters with one that accepts unsigned digits and a decimal point.
         * It caps the text at 15 digits while there is no point and at 5 digits after the point.
         */
        public void setFilter(final EditText editText) {
            editText.setFilters(new InputFilter[]{new DigitsKeyListener(Boolean.FALSE, Boolean.TRUE) {
                // Limits read by filter below. beforeDecimal is checked only while the text has no
                // point.
                int afterDecimal = 5, beforeDecimal = 15;

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // The check uses the text as it would be after this change: dest with the new
                    // input in place of dstart..dend (setText passes an empty dest, so a rebound
                    // row is checked on its own value alone). For example, "12.3456" plus "7"
                    // leaves 5 fraction digits and is accepted. Adding "8" after that would make
                    // 6, so it is dropped.
                    String temp = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());

                    // A lone point becomes "0.", so typing "." into an empty field leaves "0." in
                    // it. The returned text replaces the typed input.
                    if (temp.equals(".")) {
                        return "0.";
                    } else if (temp.toString().indexOf(".") == -1) {
                        // no decimal point placed yet
                        if (temp.length() > beforeDecimal) {
                            // Returning an empty string drops the typed input, so a 16th digit
                            // typed without a point is refused.
                            return "";
                        }
                    } else {
                        // Only the part after the first point is measured. For example, "3.14159"
                        // gives "14159", five digits, which passes.
                        temp = temp.substring(temp.indexOf(".") + 1);
                        if (temp.length() > afterDecimal) {
                            return "";
                        }
                    }

                    // Within the limits, the parent listener still keeps only digits and a single
                    // decimal point from the input.
                    return super.filter(source, start, end, dest, dstart, dend);
                }
            }
            });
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

    /**
     * Writes the product-details field of the row at position on every text change. position is 0
     * until updatePosition runs in onBindViewHolder.
     */
    private class Details implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public Details() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // s.toString() takes the current text, so the model holds a String rather than the
            // live Editable.
            dataCollectionModelArrayList.get(position).setProduct_details(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same pattern as Details, for the remark field.
     */
    private class Remark implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public Remark() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dataCollectionModelArrayList.get(position).setRemark(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same pattern as Details, for the monthly-consumption field. The input here is limited by the
     * digit filter.
     */
    private class Consumption implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public Consumption() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dataCollectionModelArrayList.get(position).setMonthly_consumption(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same pattern as Details, for the MRP field, which also carries the digit filter.
     */
    private class MRP implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public MRP() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dataCollectionModelArrayList.get(position).setMRP(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same pattern as Details, for the brand field.
     */
    private class Brand implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public Brand() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dataCollectionModelArrayList.get(position).setBrand(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Same pattern as Details, for the unit-rate field, which also carries the digit filter.
     */
    private class UnitRate implements TextWatcher {

        private int position;

        public void updatePosition(int p) {
            this.position = p;
        }

        public UnitRate() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            dataCollectionModelArrayList.get(position).setUnit_rate(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
