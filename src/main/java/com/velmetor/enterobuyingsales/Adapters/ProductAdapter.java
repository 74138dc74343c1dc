/*
 * Lists products with their name, brand and unit price, plus a checkbox whose state is written
 * back into each ProductModel. A caller holding the same list can then read which items are
 * ticked. When typeMain equals "Demo", ignoring case, the checkbox is hidden and no selection is
 * recorded. Tapping the catalogue text passes the product's id and name to the onClickTask
 * callback.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClickTask;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {

    private List<ProductModel> mData;
    Context mContext;
    onClickTask onclickTask;
    String typeMain;

    // data is passed into the constructor
    public ProductAdapter(Context context, List<ProductModel> data, String typeMain, onClickTask onClickTask) {
        this.mData = data;
        this.mContext = context;
        this.onclickTask = onClickTask;
        this.typeMain = typeMain;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_item, parent, false);
        return new ViewHolder(v);
    }

    // binds the data to the row views
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductModel model = mData.get(position);

        if (typeMain.equalsIgnoreCase("Demo")) {
            // typeMain is fixed for the adapter's whole life, so every row takes this same branch.
            // A hidden checkbox therefore never has to be made visible again.
            holder.checkBox.setVisibility(View.GONE);

        } else {
            // The new listener replaces the old one before setChecked runs below. If setChecked
            // came first, the listener a recycled row kept from its earlier binding would write
            // this product's tick into the product that row showed before.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isChecked) {
                        model.setChecked(true);
                        // The model is changed in place, so set only stores the same object back
                        // at this position. The list entry already carries the new state.
                        mData.set(position, model);

                    } else {
                        model.setChecked(false);
                        mData.set(position, model);
                    }
                }
            });
            // A recycled row shows this product's own tick, not the one it showed before.
            holder.checkBox.setChecked(model.isChecked());
        }


        holder.itemTitle.setText(model.getItemName());
        holder.itemBrand.setText(model.getBrand());
        holder.itemUnitPrice.setText(model.getUnitPrice());

        holder.viewCatalougeTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the product up in mData when the tap happens, using the position captured
                // when this row was bound.
                onclickTask.onItemClick(view, mData.get(position).getProductId(), mData.get(position).getItemName());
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

    // row view holders
    public class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;

        TextView viewCatalougeTV, itemTitle, itemBrand, itemUnitPrice;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkBox);
            viewCatalougeTV = itemView.findViewById(R.id.viewCatalougeTV);
            itemTitle = itemView.findViewById(R.id.itemTitle);
            itemBrand = itemView.findViewById(R.id.itemBrand);
            itemUnitPrice = itemView.findViewById(R.id.itemUnitPrice);
        }
    }

}
