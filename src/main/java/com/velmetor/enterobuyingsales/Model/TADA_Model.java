/*
 * Holds one record of date, routes covered, customer count, distance, check-in and check-out
 * times, TA, DA and Total_Rs, all as strings. The fields are public and also have getters and
 * setters, so code can write them either way and both reach the same storage. No constructor is
 * declared, so every field is null until assigned, and Total_Rs is stored as given rather than
 * worked out from TA and DA.
 */
package com.velmetor.enterobuyingsales.Model;

public class TADA_Model {

    public String date;
    public String routesCovered;
    public String NoCustomersVisit;
    public String distanceTraveled;
    public String checkinTime;
    public String checkoutTime;
    public String serialNumber;
    public String type;
    public String TA;
    public String DA;
    public String Total_Rs;
    public String ta_da_Id;

    /**
     * ta_da_Id is kept apart from serialNumber, and nothing in this class links the two or
     * generates either value.
     */
    public String getTa_da_Id() {
        return ta_da_Id;
    }

    public void setTa_da_Id(String ta_da_Id) {
        this.ta_da_Id = ta_da_Id;
    }


    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getRoutesCovered() {
        return routesCovered;
    }

    public void setRoutesCovered(String routesCovered) {
        this.routesCovered = routesCovered;
    }

    public String getNoCustomersVisit() {
        return NoCustomersVisit;
    }

    public void setNoCustomersVisit(String noCustomersVisit) {
        NoCustomersVisit = noCustomersVisit;
    }

    public String getDistanceTraveled() {
        return distanceTraveled;
    }

    public void setDistanceTraveled(String distanceTraveled) {
        this.distanceTraveled = distanceTraveled;
    }

    public String getCheckinTime() {
        return checkinTime;
    }

    public void setCheckinTime(String checkinTime) {
        this.checkinTime = checkinTime;
    }

    public String getCheckoutTime() {
        return checkoutTime;
    }

    public void setCheckoutTime(String checkoutTime) {
        this.checkoutTime = checkoutTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTA() {
        return TA;
    }

    public void setTA(String TA) {
        this.TA = TA;
    }

    public String getDA() {
        return DA;
    }

    public void setDA(String DA) {
        this.DA = DA;
    }

    public String getTotal_Rs() {
        return Total_Rs;
    }

    /**
     * The bare name Total_Rs refers to the field, because the parameter is spelled total_Rs with a
     * lower-case t.
     */
    public void setTotal_Rs(String total_Rs) {
        Total_Rs = total_Rs;
    }
}
