/*
 * Binds each category string to a layout_category_item row and reports taps as positions, leaving
 * the caller to look the category up in its own list.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.interfaces.onClick;

import java.util.List;

/**
 * Lists category names to pick from; a tap reports the row's position through onClick.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    private Context mContext;
    private List<String> categories;
    private onClick onClick;

    public CategoryAdapter(Context context, List<String> categories, onClick onClick) {
        this.mContext = context;
        this.categories = categories;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_category_item, parent, false);
        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryHolder holder, int position) {
        // The row shows the string exactly as the list holds it.
        holder.tvCategoryName.setText(categories.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the tap happens rather than captured at bind
                // time, so the reported index stays correct after the list shifts. The tapped view
                // is passed along with it.
                onClick.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        CategoryHolder(@NonNull View itemView) {
            super(itemView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
        }
    }
}
