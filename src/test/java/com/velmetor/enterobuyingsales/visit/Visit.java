/*
 * Sets up location for the visit tests. locateAt grants both location permissions and stores a GPS
 * last known location, stamped with the current time, in Robolectric's location manager shadow;
 * the screen reads that location once it asks for one.
 */
package com.velmetor.enterobuyingsales.visit;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/** Small helpers of the task visit tests. */
final class Visit {

    private Visit() {
    }

    /** Location permission granted and a GPS fix at the point. */
    static void locateAt(Context context, double latitude, double longitude) {
        shadowOf((Application) context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }
}
