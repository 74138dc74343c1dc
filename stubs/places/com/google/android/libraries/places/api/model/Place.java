/*
 * Stand-in for the Google Places SDK's Place: a named point, with the members SearchPlaceActi
 * calls.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public class Place {

    public enum Field {ID, NAME, LAT_LNG, RATING}

    private final String name;
    private final LatLng latLng;

    public Place(String name, LatLng latLng) {
        this.name = name;
        this.latLng = latLng;
    }

    public String getId() {
        return name;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return name;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public Double getRating() {
        return null;
    }
}
