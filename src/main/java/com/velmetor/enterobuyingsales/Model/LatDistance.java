package com.velmetor.enterobuyingsales.Model;

/**
 * The last point reached in the day and the distance so far, kept in shared preferences.
 */
public class LatDistance {

    private String lastLatitude;
    private String lastLongitude;
    private String distanceTotal;

    public String getLastLatitude() {
        return lastLatitude;
    }

    public void setLastLatitude(String lastLatitude) {
        this.lastLatitude = lastLatitude;
    }

    public String getLastLongitude() {
        return lastLongitude;
    }

    public void setLastLongitude(String lastLongitude) {
        this.lastLongitude = lastLongitude;
    }

    public String getDistanceTotal() {
        return distanceTotal;
    }

    public void setDistanceTotal(String distanceTotal) {
        this.distanceTotal = distanceTotal;
    }
}
