/*
 * Holds the id, name and address of a lead on a route as strings. Each is read back unchanged and
 * is null until its setter runs.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A lead on a route.
 */
public class RouteLeadModel {

    private String leadId;
    private String leadName;
    private String leadAddress;

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getLeadName() {
        return leadName;
    }

    public void setLeadName(String leadName) {
        this.leadName = leadName;
    }

    public String getLeadAddress() {
        return leadAddress;
    }

    public void setLeadAddress(String leadAddress) {
        this.leadAddress = leadAddress;
    }
}
