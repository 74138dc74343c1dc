/*
 * Static helpers with no state: a network check, date reformatting for the week view, leave-type
 * labels, placeholder text for missing values, and a prompt to turn on location. enableGPS returns
 * at once and acts later in its callback.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CommonMethods {

    /**
     * Request code for startResolutionForResult; the activity gets the user's answer in
     * onActivityResult under this code.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 0x1;

    /**
     * Returns true if Wi-Fi, mobile or the active network reports connected.
     */
    public static boolean isInternetOn(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null for a network type the device lacks, hence the null checks;
        // any one connected network is enough.
        NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
        return (wifiInfo != null && wifiInfo.isConnected())
                || (mobileInfo != null && mobileInfo.isConnected())
                || (activeInfo != null && activeInfo.isConnected());
    }

    /**
     * Day of month ("07") of a yyyy-MM-dd date, for the week header.
     */
    public static String convertWeekDays(String date) {
        return formatDate(date, "dd");
    }

    /**
     * A yyyy-MM-dd date as the server takes it.
     */
    public static String convertWeekDay(String date) {
        return formatDate(date, "yyyy-MM-dd");
    }

    private static String formatDate(String date, String pattern) {
        try {
            // Each call makes a new formatter, since SimpleDateFormat is not thread-safe. Parsing
            // is lenient and reads only the leading date, so trailing text is ignored,
            // out-of-range fields roll over, and an unpadded day of 7 comes back as "07".
            Date parsed = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date);
            return new SimpleDateFormat(pattern, Locale.ENGLISH).format(parsed);
        } catch (ParseException e) {
            // Text that doesn't parse, such as "abc", comes back unchanged instead of raising an
            // error.
            return date;
        }
    }

    /**
     * Label of a leave type code; an unknown or missing code gives an empty string.
     */
    public static String getLeaveType(String type) {
        // Null is checked first because a switch on a null String throws NullPointerException.
        if (type == null) {
            return "";
        }
        switch (type) {
            // Codes are matched as strings, so "1" or any code outside "2" to "7" falls to the
            // default.
            case "2":
                return "Sick Leave";
            case "3":
                return "Public Holiday";
            case "4":
                return "Casual Leave";
            case "5":
                return "Paternity Leave";
            case "6":
                return "Maternity Leave";
            case "7":
                return "Holiday";
            default:
                return "";
        }
    }

    /**
     * The value, or "-" for a missing one (null, empty or the text "null").
     */
    public static String getText(String value) {
        // The emptiness test trims, but a non-blank value is returned untrimmed: "  " gives "-"
        // while " x " stays " x ". "NULL" also gives "-", because the match ignores case.
        if (value == null || value.trim().isEmpty() || value.equalsIgnoreCase("null")) {
            return "-";
        }
        return value;
    }

    public static String getTexts(String value) {
        // Gives the same result as getText for every input, since it only delegates.
        return getText(value);
    }

    /**
     * Asks the user to turn on location when the settings do not allow it.
     */
    public static void enableGPS(GoogleApiClient googleApiClient, final Activity activity) {
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(@NonNull LocationSettingsResult result) {
                        Status status = result.getStatus();
                        // Only RESOLUTION_REQUIRED opens the dialog; any other status ends
                        // quietly, with nothing reported to the caller.
                        if (status.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                            try {
                                status.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS_GPS);
                            } catch (IntentSender.SendIntentException e) {
                                // If the dialog can't be launched, the failure is only printed.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
