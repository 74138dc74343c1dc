package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velmetor.enterobuyingsales.R;

/**
 * List adapter showing one name with one image per row. leadOwners and imageIds are parallel arrays
 * matched by index.
 */
public class CustomListViewAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] lead_owners;
    private final Integer[] lead_imgid;

    public CustomListViewAdapter(Context context, String[] leadOwners, Integer[] imageIds) {
        super(context, R.layout.customrow_lead_owner, leadOwners);
        this.context = context;
        this.lead_owners = leadOwners;
        this.lead_imgid = imageIds;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Each call inflates a fresh row from customrow_lead_owner.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customrow_lead_owner, parent, false);

        ImageView imageView = rowView.findViewById(R.id.imgViewProfileImage);
        TextView leadOwnerName = rowView.findViewById(R.id.tvLeadName);

        // imageIds must be at least as long as leadOwners, and each entry must be a drawable resource
        // id.
        imageView.setImageResource(lead_imgid[position]);
        leadOwnerName.setText(lead_owners[position]);

        return rowView;
    }
}
