/*
 * Supplies Google Maps marker info windows. A null from getInfoWindow keeps the default frame, and
 * getInfoContents fills it with the same window_marker layout for every marker. Window clicks do
 * nothing.
 */
package com.velmetor.enterobuyingsales.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velmetor.enterobuyingsales.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

public class InfoWindowAdapter implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener {

    private Context context;

    public InfoWindowAdapter(Context context) {
        // The application context is kept, so this adapter does not hold the caller's own context.
        this.context = context.getApplicationContext();
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.window_marker, null );


        return view;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }
}
