/*
 * Lets the user pick a place through Places autocomplete, shows it on a map with its name and
 * rating, and returns its coordinates to the calling activity. The autocomplete listener stores
 * latitude and longitude in fields, which the Confirm button reads, while Cancel returns
 * RESULT_CANCELED. The map arrives asynchronously through onMapReady, and Places is initialized
 * before the autocomplete fragment is configured.
 */
package com.velmetor.enterobuyingsales.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.velmetor.enterobuyingsales.R;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.Arrays;

public class SearchPlaceActi extends AppCompatActivity implements OnMapReadyCallback {

    String TAG = "PlaceAutocomplete";
    Button cancelButton;
    Button confirm;
    TextView txtView;
    CardView infoCard;
    RatingBar rating;

    GoogleMap mGoogleMap;
    /**
     * Boxed so that null means no place has been chosen yet. Confirm checks this before returning
     * a result.
     */
    Double latitude;
    Double longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_place2);
        cancelButton = findViewById(R.id.cancelButton);
        confirm = findViewById(R.id.confirm);
        txtView = findViewById(R.id.txtView);
        infoCard = findViewById(R.id.infoCard);
        infoCard.setVisibility(View.GONE);
        rating = findViewById(R.id.rating);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Initializing with the API key string resource comes before creating the client and using
        // the autocomplete fragment, which depend on it.
        Places.initialize(getApplicationContext(), getResources().getString(R.string.google_api_key_place));

        // Create a new PlacesClient instance
        Places.createClient(this);

        // Initialize the AutocompleteSupportFragment.
        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.RATING));

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(@NonNull Place place) {
                try {
                    infoCard.setVisibility(View.VISIBLE);
                    txtView.setText(place.getName());
                    // The coordinates are stored before any map call. If mGoogleMap is still null
                    // because onMapReady hasn't run, the exception is swallowed by the catch
                    // below, and Confirm still returns the chosen place.
                    LatLng locationOfAddress = place.getLatLng();
                    Log.e("Lati", place.getLatLng().toString());
                    latitude = locationOfAddress.latitude;
                    longitude = locationOfAddress.longitude;
                    // getRating returns a boxed value, so a missing rating becomes the string
                    // "null" and the bar is hidden. For example, a rating of 4.5 becomes "4.5" and
                    // shows 4.5 stars.
                    String placeRating = String.valueOf(place.getRating());
                    if( placeRating!=null && !placeRating.equalsIgnoreCase("") && !placeRating.equalsIgnoreCase("null")){
                        rating.setVisibility(View.VISIBLE);
                        rating.setRating(Float.parseFloat(placeRating));
                    }
                    else{
                        rating.setVisibility(View.GONE);
                    }
                    Log.e("Lati", locationOfAddress.latitude + "  and " + locationOfAddress.longitude);

                    // Two camera animations are started in a row: a zoom-13 move, then a zoom-17
                    // view tilted 40 degrees and facing east.
                    mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationOfAddress, 13));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(locationOfAddress) // Sets the center of the map to the selected place
                            .zoom(17) // Sets the zoom
                            .bearing(90) // Sets the orientation of the camera to east
                            .tilt(40) // Sets the tilt of the camera to 40 degrees
                            .build(); // Creates a CameraPosition from the builder
                    mGoogleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                    MarkerOptions option = new MarkerOptions();
                    option.position(locationOfAddress);
                    // Markers are added without clearing, so each new selection leaves the earlier
                    // markers on the map.
                    mGoogleMap.addMarker(option);
                }
                catch(Exception e){
                }
                Log.i(TAG, "Place: " + place.getName() + ", " + place.getId() + ", "+ place.getAddress()+ ", "+ place.getRating()  + ", "+ place.getLatLng());
            }

            @Override
            public void onError(@NonNull Status status) {
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Pressing Confirm does nothing until a place has been selected.
                if(latitude!=null && longitude!=null) {
                    setResultMethod();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCancelResult();
            }
        });
    }

    public void setResultMethod(){
        Intent i = new Intent();
        // Coordinates travel as strings, so for example 12.97 becomes "12.97" and the caller must
        // parse it back.
        i.putExtra("latitude", ""+latitude);
        i.putExtra("longitude", ""+longitude);
        setResult(RESULT_OK, i);
        finish();
    }

    public void setCancelResult(){
        Intent i = new Intent();
        setResult(RESULT_CANCELED, i);
        finish();
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // This is the only place mGoogleMap is assigned. Place selection relies on it for the
        // camera moves and the marker.
        mGoogleMap = googleMap;
    }
}
