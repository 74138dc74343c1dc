/*
 * Holds the check-in and check-out times and the check-in id. The static methods pass the object
 * to and from SharedPreferencesHelper, so changes made through the setters persist only after
 * setCheckInData is called with the object.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;

/**
 * The day's check-in state, kept in shared preferences by SharedPreferencesHelper. An empty
 * checkInId means not checked in.
 */
public class CheckInOut {

    private String checkInTime;
    private String checkOutTime;
    private String checkInId;

    /**
     * The no-argument constructor leaves every field null.
     */
    public CheckInOut() {
    }

    public static CheckInOut getCheckInData(Context context) {
        return SharedPreferencesHelper.getCheckin(context);
    }

    public static void setCheckInData(Context context, CheckInOut checkInOut) {
        SharedPreferencesHelper.saveCheckin(context, checkInOut);
    }

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getCheckInId() {
        return checkInId;
    }

    public void setCheckInId(String checkInId) {
        this.checkInId = checkInId;
    }
}
