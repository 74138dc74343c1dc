/*
 * Stand-in for the Google Places SDK's autocomplete fragment: a text field. Text of the form
 * "lat,lng" selects a Place at that point, named by the text; any other text is an error.
 */
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.List;

public class AutocompleteSupportFragment extends Fragment {

    private PlaceSelectionListener listener;

    /**
     * Ignores the field list, unlike the Places SDK, where it picks which fields the selected
     * Place carries.
     */
    public void setPlaceFields(List<Place.Field> fields) {
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EditText search = new EditText(inflater.getContext());
        search.setHint("Search (lat,lng)");
        search.setSingleLine(true);
        search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                select(v.getText().toString().trim());
                return true;
            }
        });
        return search;
    }

    /**
     * Parses "lat,lng" text instead of querying the Places service as the SDK does; "12.9, 77.6"
     * gives that LatLng.
     */
    private void select(String text) {
        if (listener == null) {
            return;
        }
        String[] parts = text.split(",");
        try {
            if (parts.length == 2) {
                LatLng latLng = new LatLng(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                listener.onPlaceSelected(new Place(text, latLng));
                return;
            }
        } catch (NumberFormatException e) {
            // Not a point: reported below.
        }
        listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for \"" + text + "\""));
    }
}
