/*
 * Shows each proposed product with editable quantity, rate and remarks, and writes every keystroke
 * straight back into the shared list so the list holds what the user typed. Text watchers are
 * attached once per holder and find their row through the holder's current adapter position. The
 * popup menu edits the list in place and notifies the adapter of the single row removed or
 * inserted.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.DataCollectionModel;
import com.velmetor.enterobuyingsales.R;
import com.velmetor.enterobuyingsales.ViewHolder.CreateAssessmentHolder2;

import java.util.ArrayList;

/**
 * The assessment's proposed-product rows (the model's proposal form). Typed quantities, rates and
 * remarks are kept in the rows; each row's action menu removes or duplicates it. With
 * isNotEditable 1 the rows are read-only and have no action menu.
 */
public class CreateAssessmentRecyclerAdapter2 extends RecyclerView.Adapter<CreateAssessmentHolder2> {

    private Context mContext;
    private ArrayList<DataCollectionModel> list;
    /**
     * Only the value 1 locks the rows; 0 or any other number leaves them editable.
     */
    private int isNotEditable;

    public CreateAssessmentRecyclerAdapter2(Context context, ArrayList<DataCollectionModel> list, int isNotEditable) {
        this.mContext = context;
        this.list = list;
        this.isNotEditable = isNotEditable;
    }

    @NonNull
    @Override
    public CreateAssessmentHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_create_assessment2, parent, false);
        final CreateAssessmentHolder2 holder = new CreateAssessmentHolder2(view);
        // Watchers are added here, once per holder, rather than in onBindViewHolder, so a recycled
        // holder never collects extra listeners that would write into several rows.
        watch(holder, holder.getEtProposedQuantity(), 0);
        watch(holder, holder.getEtEnteroRate(), 1);
        watch(holder, holder.getEtRemarks(), 2);
        return holder;
    }

    // Copies a field's text into the row the holder shows: 0 quantity, 1 rate, 2 remarks.
    private void watch(final CreateAssessmentHolder2 holder, EditText editText, final int field) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is looked up on each change because a recycled holder may now show
                // a different row. NO_POSITION means the holder has no row at the moment, so the
                // change is dropped.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (field == 0) {
                    list.get(position).setProposed_quantity(s.toString());
                } else if (field == 1) {
                    list.get(position).setEntero_rate(s.toString());
                } else {
                    list.get(position).setRemarks(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull final CreateAssessmentHolder2 holder, int position) {
        DataCollectionModel model = list.get(position);
        holder.getTvProposedProduct().setText(model.getProposed_product());
        holder.getEtProposedQuantity().setText(model.getProposed_quantity());
        holder.getEtEnteroRate().setText(model.getEntero_rate());
        holder.getEtRemarks().setText(model.getRemarks());

        boolean editable = isNotEditable != 1;
        holder.getEtProposedQuantity().setEnabled(editable);
        holder.getEtEnteroRate().setEnabled(editable);
        holder.getEtRemarks().setEnabled(editable);
        // Hiding the action icon also removes the only way to open the remove and duplicate menu,
        // so a read-only list keeps its length.
        holder.getImgViewAction().setVisibility(editable ? View.VISIBLE : View.GONE);
        holder.getImgViewAction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(mContext, holder.getImgViewAction());
                popup.getMenuInflater().inflate(R.menu.popup_menu_data_collection, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // Read when the menu item is chosen, so earlier removals or duplicates do
                        // not make it point at the wrong row.
                        int position = holder.getAdapterPosition();
                        if (item.getItemId() == R.id.item1) {
                            // notifyItemRemoved right after the removal lets RecyclerView shift
                            // the later rows up by one without rebinding the whole list.
                            list.remove(position);
                            notifyItemRemoved(position);
                        } else if (item.getItemId() == R.id.item2) {
                            DataCollectionModel row = list.get(position);
                            // The copy is a new model built from product, quantity, rate and
                            // remarks, placed just below the original. Duplicating row 3 inserts
                            // the copy at 4 and moves the old row 4 and everything after it down
                            // by one. Later edits to either row do not touch the other, since each
                            // is its own object.
                            list.add(position + 1, new DataCollectionModel(row.getProposed_product(), row.getProposed_quantity(), row.getEntero_rate(), row.getRemarks()));
                            notifyItemInserted(position + 1);
                        }
                        // Returning true tells PopupMenu the click was handled.
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
