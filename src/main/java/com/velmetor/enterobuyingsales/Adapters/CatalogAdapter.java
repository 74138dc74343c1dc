/*
 * Binds each catalogue model to a catalog_item cell, labelling it by content type and naming it by
 * the last part of its content path. A tap looks up the current item and passes it to the
 * OnCatalogClick listener.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.OnCatalogClick;

import java.util.List;

/**
 * Catalogue items (videos or pdfs) as catalog_item grid cells; a tap hands the item to OnCatalogClick.
 */
public class CatalogAdapter extends RecyclerView.Adapter<CatalogAdapter.ViewHolder> {

    private List<CatalogModel> mData;
    Context mContext;
    OnCatalogClick onCatalogClick;

    public CatalogAdapter(Context context, List<CatalogModel> data, OnCatalogClick onCatalogClick) {
        this.mData = data;
        this.mContext = context;
        this.onCatalogClick = onCatalogClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.catalog_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CatalogModel model = mData.get(position);
        // Only a content type of "1" is labelled video; any other value is labelled pdf.
        // getContentType must not return null.
        holder.catalogType.setText(model.getContentType().equalsIgnoreCase("1") ? R.string.visit_catalog_video : R.string.visit_catalog_pdf);
        String content = model.getContent();
        // Keeps the text after the last '/', so "files/docs/list.pdf" becomes "list.pdf". Without
        // a slash, lastIndexOf returns -1 and the whole string is shown.
        holder.catalogName.setText(content.substring(content.lastIndexOf('/') + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so after inserts or removals the tap still
                // maps to the item the row shows now.
                onCatalogClick.onCataLogClick(mData.get(holder.getAdapterPosition()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView catalogType, catalogName;

        ViewHolder(View itemView) {
            super(itemView);
            catalogType = itemView.findViewById(R.id.catalogType);
            catalogName = itemView.findViewById(R.id.catalogName);
        }
    }
}
