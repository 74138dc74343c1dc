/*
 * Shows one editable row per day of a travel and daily allowance claim, drawn from a list of
 * TADA_Model, and keeps those model objects in step with what the user types. Each bind fills the
 * row's text views from its model. It greys out and locks rows whose type is absent, public
 * holiday or Sunday, and it locks every row when the claim status is "2". Two text watchers per
 * holder copy TA and DA edits back into the model and recompute the row total as their integer
 * sum, writing it to both the model and the total view. The watchers are stored on the holder so
 * the next bind can detach them before the row is reused.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velmetor.enterobuyingsales.Model.TADA_Model;
import com.velmetor.enterobuyingsales.R;

import java.util.ArrayList;

public class TADA_Adapter extends RecyclerView.Adapter<TADA_Adapter.ViewHolderMainWala> {

    private static Context context;
    /**
     * The list the adapter reads and writes; the watchers change these same model objects, so
     * edits land in the objects the caller passed in.
     */
    ArrayList<TADA_Model> tada_models;
    /**
     * Claim-wide status code; when it equals "2" (any case), every row's TA, DA and total are
     * disabled on bind, whatever the row type.
     */
    String claimStatus;


    public TADA_Adapter(Context context, ArrayList<TADA_Model> tada_models, String claimStatus) {

        this.context = context;
        this.tada_models = tada_models;
        this.claimStatus = claimStatus;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderMainWala holder, final int position) {
        // Final so that both watchers created below capture this row's model and write only into
        // it.
        final TADA_Model tada_model = tada_models.get(position);


        // The model's serial number is rewritten on every bind from the 1-based position, so
        // position 0 stores and shows "1"; it follows the row's place in the list, not any stored
        // value.
        tada_model.setSerialNumber((position + 1) + "");
        holder.serial_number.setText((position + 1) + "");
        holder.TotalRupee.setText(tada_model.getTotal_Rs());
        holder.date.setText(tada_model.getDate());
        holder.route_covered.setText(tada_model.getRoutesCovered());
        holder.customer_visit.setText(tada_model.getNoCustomersVisit());
        holder.distance.setText(tada_model.getDistanceTraveled());
        holder.checkin_time.setText(tada_model.getCheckinTime());
        holder.checkout_time.setText(tada_model.getCheckoutTime());
        holder.type.setText(tada_model.getType());
        // A recycled holder still carries the watchers of the row bound before; they are removed
        // before the new texts are set, so they no longer write into that row's model.
        holder.TA.removeTextChangedListener(holder.taWatcher);
        holder.DA.removeTextChangedListener(holder.daWatcher);
        // The texts are set while no watcher is attached, so filling the fields fires no recompute
        // and leaves the stored total shown above as it was.
        holder.TA.setText(tada_model.getTA());
        holder.DA.setText(tada_model.getDA());

        // Rows typed ABSENT, PUBLIC HOLIDAY or SUNDAY (any case) are greyed out, and their TA, DA
        // and total fields are disabled; other rows get back the black text and enabled fields.
        if (tada_model.getType().equalsIgnoreCase("ABSENT") || tada_model.getType().equalsIgnoreCase("PUBLIC HOLIDAY") || tada_model.getType().equalsIgnoreCase("SUNDAY")) {
            holder.TotalRupee.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.date.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.route_covered.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.customer_visit.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.distance.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.checkin_time.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.checkout_time.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.type.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.TA.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.DA.setTextColor(context.getResources().getColor(R.color.light_grey));
            holder.TA.setEnabled(false);
            holder.DA.setEnabled(false);
            holder.TotalRupee.setEnabled(false);
        } else {
            holder.TotalRupee.setTextColor(context.getResources().getColor(R.color.black));
            holder.date.setTextColor(context.getResources().getColor(R.color.black));
            holder.route_covered.setTextColor(context.getResources().getColor(R.color.black));
            holder.customer_visit.setTextColor(context.getResources().getColor(R.color.black));
            holder.distance.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkin_time.setTextColor(context.getResources().getColor(R.color.black));
            holder.checkout_time.setTextColor(context.getResources().getColor(R.color.black));
            holder.type.setTextColor(context.getResources().getColor(R.color.black));
            holder.TA.setTextColor(context.getResources().getColor(R.color.black));
            holder.DA.setTextColor(context.getResources().getColor(R.color.black));
            holder.TA.setEnabled(true);
            holder.DA.setEnabled(true);
            holder.TotalRupee.setEnabled(true);
        }

        // Checked after the type branch so that it overrides it: a working-day row that the else
        // branch just enabled is disabled again when the status is "2".
        if (claimStatus.equalsIgnoreCase("2")) {
            holder.TA.setEnabled(false);
            holder.DA.setEnabled(false);
            holder.TotalRupee.setEnabled(false);
        }


        // New watchers are built on every bind and attached only after the texts above are set;
        // each one captures this bind's model and holder.
        holder.daWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // The model keeps the raw DA text even when it is not a number; only the total
                // uses the parsed value.
                tada_model.setDA(charSequence.toString());

                int ta = 0, da = 0;
                // TA and DA are parsed apart, so one that fails counts as 0 and the other stands:
                // TA "" with DA "50" gives 50, TA "120" with DA "" gives 120.
                try {
                    ta = Integer.parseInt(holder.TA.getText().toString());
                } catch (Exception ex) {
                    // values that fail to parse count as 0
                }
                try {
                    da = Integer.parseInt(charSequence.toString());
                } catch (Exception ex) {
                    // values that fail to parse count as 0
                }
                // For TA "120" and DA "50" the total is 170, written as text to both the model and
                // the total view so the two stay equal.
                int total = ta + da;
                tada_model.setTotal_Rs("" + total);
                holder.TotalRupee.setText("" + total);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.DA.addTextChangedListener(holder.daWatcher);

        holder.taWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Mirror of the DA watcher: the raw TA text goes into the model, and the total is
                // rebuilt from this text and the DA field's current content.
                tada_model.setTA(charSequence.toString());
                int ta, da = 0;
                // DA and TA are parsed apart, as in the DA watcher: DA "80" with TA "" gives 80,
                // DA "" with TA "120" gives 120.
                try {
                    da = Integer.parseInt(holder.DA.getText().toString());
                } catch (Exception ex) {
                    // values that fail to parse count as 0
                }
                try {
                    ta = Integer.parseInt(charSequence.toString());
                } catch (Exception ex) {
                    ta = 0;
                }
                int total = da + ta;

                tada_model.setTotal_Rs("" + total);

                holder.TotalRupee.setText("" + total);

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.TA.addTextChangedListener(holder.taWatcher);

    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public ViewHolderMainWala onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from tada_itemxml without being attached to the parent, because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tada_itemxml, parent, false);

        return new ViewHolderMainWala(view);
    }

    @Override
    public int getItemCount() {
        return tada_models.size();
    }

    public class ViewHolderMainWala extends RecyclerView.ViewHolder {

        TextView TotalRupee, date, route_covered, customer_visit, distance, checkin_time, checkout_time, type, serial_number;
        EditText TA, DA;
        /**
         * The watchers currently attached to TA and DA, kept so a later bind can remove them; on
         * the first bind they are null and there is nothing to remove.
         */
        TextWatcher taWatcher, daWatcher;

        public ViewHolderMainWala(View itemView) {
            super(itemView);

            // Every view is looked up once per holder, so each bind reuses these references.
            TotalRupee = itemView.findViewById(R.id.TotalRupee);
            DA = itemView.findViewById(R.id.DA);
            TA = itemView.findViewById(R.id.TA);
            type = itemView.findViewById(R.id.type);
            checkout_time = itemView.findViewById(R.id.checkout_time);
            date = itemView.findViewById(R.id.date);
            serial_number = itemView.findViewById(R.id.serial_number);
            checkin_time = itemView.findViewById(R.id.checkin_time);
            distance = itemView.findViewById(R.id.distance);
            customer_visit = itemView.findViewById(R.id.customer_visit);
            route_covered = itemView.findViewById(R.id.route_covered);


        }
    }

}
