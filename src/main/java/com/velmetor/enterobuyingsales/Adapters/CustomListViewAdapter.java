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
 * List adapter showing one name with one image per row. products and imageid are parallel arrays
 * matched by index.
 */
public class CustomListViewAdapter extends ArrayAdapter<String> {

    private final Context context;
    private final String[] lead_owners;
    private final Integer[] lead_imgid;

    public CustomListViewAdapter(Context context, String[] products, Integer[] imageid) {
        super(context, R.layout.customrow_lead_owner, products);
        this.context = context;
        this.lead_owners = products;
        this.lead_imgid = imageid;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Each call inflates a fresh row from customrow_lead_owner.
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.customrow_lead_owner, parent, false);

        ImageView imageView = rowView.findViewById(R.id.imgViewProfileImage);
        TextView leadOwnerName = rowView.findViewById(R.id.tvLeadName);

        // imageid must be at least as long as products, and each entry must be a drawable resource
        // id.
        imageView.setImageResource(lead_imgid[position]);
        leadOwnerName.setText(lead_owners[position]);

        return rowView;
    }
}
