/*
 * Creates one GoogleApiHelper in Application.onCreate and exposes it statically;
 * getGoogleApiHelper returns null until onCreate has run.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.app.Application;

public class ApplicationClass extends Application {

    private static GoogleApiHelper googleApiHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        googleApiHelper = new GoogleApiHelper(this);
    }

    public static GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }
}
