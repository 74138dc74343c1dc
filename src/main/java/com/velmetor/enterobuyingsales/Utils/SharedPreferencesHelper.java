/*
 * Reads and writes the app's saved session values through two private SharedPreferences files.
 * SHARED_PREF_NAME holds the token, location timer, data id, check-in status, current user and
 * check-in record, while CHECK_IN_OUT holds only the last position and running distance. Each save
 * opens an editor, puts values under fixed keys and calls apply. Each matching get reads the same
 * keys back, using the empty string (or 0 for the role) as the default, so unset data comes back
 * as empty fields rather than null objects. Each save/get pair must use identical key strings.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.velmetor.enterobuyingsales.Model.LatDistance;

/**
 * Utility class to save, update and get data from shared pref.
 */
public class SharedPreferencesHelper {

    /**
     * File used by every public method here except saveLatDistance and getCurrentDistance, and the
     * only file removeUser clears.
     */
    private static final String SHARED_PREF_NAME = "CRM_APP";
    /**
     * Separate file for position and distance, so removeUser leaves these values in place.
     */
    private static final String CHECK_IN_OUT = "CHECK_IN_OUT";
    // The application's context: a screen kept here would outlive itself.
    public static Context contextMain;

    /**
     * Open and get the application's string.
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        // The empty default is returned when the key is missing or an exception is caught while
        // reading, so a caller cannot tell those cases apart from a stored empty token.
        String token = "";
        // Side effect: replaces the shared contextMain with the application context. A null
        // context throws here, outside the try, so the catch does not cover it.
        contextMain = context.getApplicationContext();
        try {
            SharedPreferences sharedPreferences = contextMain.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

            if (sharedPreferences != null) {
                // The key literal equals Token.TOKEN and must match the key written in saveToken.
                token = sharedPreferences.getString("Token","");
            }
        } catch (Exception e) {
        }
        return token;
    }

    /**
     * Open and save application's string.
     * @param context
     */
    public static void saveToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Passing a null token removes the key, after which getToken returns the empty string.
        editor.putString("Token", token);
        // apply updates the in-memory copy at once and writes to disk in the background, so a
        // following getToken already sees the new value.
        editor.apply();
    }

    /**
     * Open and get the location time string.
     * @param context
     * @return
     */
    public static String getLocationTimer(Context context) {
        String time = "";
        contextMain = context.getApplicationContext();
        try {
            SharedPreferences sharedPreferences = contextMain.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

            if (sharedPreferences != null) {
                // Reads the key that saveLocationTime writes; an unsaved timer yields the empty
                // string.
                time = sharedPreferences.getString("timerLocation","");
            }
        } catch (Exception e) {
        }
        return time;
    }

    /**
     * Open and save location time string.
     * @param context
     */
    public static void saveLocationTime(Context context, String time) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("timerLocation", time);
        // Logs the value under the tag TimerLocation before it is applied; a null time is logged
        // as the text null.
        Log.i("TimerLocation", time + " obJect");
        editor.apply();
    }

    /**
     * Stores the id under dataID, the key getDataId reads back.
     */
    public static void saveClockinData(Context context, String dataId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("dataID", dataId);

        editor.apply();
    }

    /**
     * Stores the status under checkInStatus in the main file, so removeUser clears it too.
     */
    public static void saveCheckInStatus(Context context, String status) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.putString("checkInStatus", status);

        editor.apply();
    }


    /**
     * Open and get the applications string.
     * @param context
     * @return
     */
    public static String getDataId(Context context) {
        String dataId = "";
        // Like getToken, this resets contextMain and falls back to the empty string on a missing
        // key or a caught exception.
        contextMain = context.getApplicationContext();
        try {
            SharedPreferences sharedPreferences = contextMain.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);

            if (sharedPreferences != null) {
                dataId = sharedPreferences.getString("dataID","");
            }
        } catch (Exception e) {
        }
        return dataId;
    }

    /**
     * Open and save the total distance and update longi and lati.
     * @param context
     * @param latDistance
     */
    public static void saveLatDistance(Context context, LatDistance latDistance) {
        // Writes to CHECK_IN_OUT rather than the main file. The three values are stored as the
        // strings the LatDistance getters return, with no parsing.
        SharedPreferences.Editor editor = context.getSharedPreferences(CHECK_IN_OUT, Context.MODE_PRIVATE).edit();
        editor.putString("latitude", latDistance.getLastLatitude());
        editor.putString("longitude", latDistance.getLastLongitude());
        editor.putString("distance", latDistance.getDistanceTotal());
        editor.apply();

    }

    /**
     * Open and get current distance from shared pref.
     * @param context
     * @return
     */
    public static LatDistance getCurrentDistance(Context context){
        // Returns a new LatDistance on each call. Before any save, all three fields are empty
        // strings, so callers that parse the distance must handle that case.
        SharedPreferences sharedPreferences = context.getSharedPreferences(CHECK_IN_OUT, Context.MODE_PRIVATE);
        LatDistance latDistance = new LatDistance();
        latDistance.setLastLatitude(sharedPreferences.getString("latitude", ""));
        latDistance.setLastLongitude(sharedPreferences.getString("longitude", ""));
        latDistance.setDistanceTotal(sharedPreferences.getString("distance", ""));
        return latDistance;
    }

    /**
     * Open and save user details in shared pref.
     * @param context
     * @param user
     */
    public static void saveAsCurrentUser(Context context, User user){
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Role is the only value stored as an int. Its key and type must match the getInt in
        // getCurrentUser, or the read throws ClassCastException.
        editor.putString("User Id", user.getUserId());
        editor.putInt("Role", user.getRole());
        editor.putString("email", user.getEmail());
        editor.putString("name", user.getUserName());
        editor.putString("team_type", user.getTeam_type());

        editor.putString("first_name", user.getFirstName());
        editor.putString("last_name", user.getLastName());
        editor.putString("calling_no", user.getCallingNo());
        editor.putString("User Profile Pic", user.getUserProfilePic());
        editor.putString("dist_id", user.getDist_id());
        editor.putString("phone", user.getPhone());
        // The Entero id is kept under the key ordergini_id, and getCurrentUser reads the same key,
        // so renaming only one side loses the value.
        editor.putString("ordergini_id", user.getEntero_id());
        editor.apply();
    }

    /**
     * Open and get current user from shared pref.
     * @param context
     * @return
     */
    public static User getCurrentUser(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // A fresh User is built on every call, so edits to it are not persisted until
        // saveAsCurrentUser runs again.
        User user = new User();
        user.setUserId(sharedPreferences.getString("User Id", ""));
        // Role defaults to 0 when no user has been saved.
        user.setRole(sharedPreferences.getInt("Role", 0));
        user.setEmail(sharedPreferences.getString("email", ""));
        user.setUserName(sharedPreferences.getString("name", ""));
        user.setFirstName(sharedPreferences.getString("first_name", ""));
        user.setLastName(sharedPreferences.getString("last_name", ""));
        user.setCallingNo(sharedPreferences.getString("calling_no", ""));
        user.setUserProfilePic(sharedPreferences.getString("User Profile Pic",""));
        user.setTeam_type(sharedPreferences.getString("team_type",""));
        user.setDist_id(sharedPreferences.getString("dist_id",""));
        user.setPhone(sharedPreferences.getString("phone",""));
        user.setEntero_id(sharedPreferences.getString("ordergini_id",""));
        return user;
    }

    /**
     * Open and save check in status in shared pref.
     * @param context
     * @param checkInOut
     */
    public static void saveCheckin(Context context, CheckInOut checkInOut){
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Check-in time, check-out time and id go to the main file, so removeUser erases them
        // along with the user.
        editor.putString("CHECK_IN", checkInOut.getCheckInTime());
        editor.putString("CHECKOUT_TIME", checkInOut.getCheckOutTime());
        editor.putString("CHECKIN_ID", checkInOut.getCheckInId());
        editor.apply();
    }

    /**
     * Open and get check in status from shared pref.
     * @param context
     * @return
     */
    public static CheckInOut getCheckin(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
        CheckInOut checkInOut = new CheckInOut();
        // Any field never saved comes back as an empty string in the new CheckInOut.
        checkInOut.setCheckInId(sharedPreferences.getString("CHECKIN_ID",""));
        checkInOut.setCheckInTime(sharedPreferences.getString("CHECK_IN", ""));
        checkInOut.setCheckOutTime(sharedPreferences.getString("CHECKOUT_TIME", ""));
        return checkInOut;
    }

    /**
     * Remove current user from shared pref by clearing all stored data.
     * @param context
     */
    public static void removeUser(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE).edit();
        // Clears only SHARED_PREF_NAME; position and distance in CHECK_IN_OUT remain.
        editor.clear();
        // commit writes synchronously, so the cleared state is on disk when this method returns,
        // unlike the apply calls elsewhere; it blocks the calling thread for the write.
        editor.commit();
    }

    /**
     * Opens an editor on any named file through the application context.
     */
    private static SharedPreferences.Editor openSharedPreferencesInWriteMode(Context context, String preference) {
        return context.getApplicationContext().getSharedPreferences(preference, Context.MODE_PRIVATE).edit();
    }

    /**
     * Read counterpart of the helper above, also going through the application context.
     */
    private static SharedPreferences openSharedPreferencesInReadMode(Context context, String preference) {
        return context.getApplicationContext().getSharedPreferences(preference, Context.MODE_PRIVATE);
    }
}
