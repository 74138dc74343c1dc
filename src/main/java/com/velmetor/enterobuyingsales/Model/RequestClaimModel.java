/*
 * Holds a claim as strings for the claims list. Values pass through the getters and setters
 * unchanged and are null if never set.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A claim as the claims list shows it.
 */
public class RequestClaimModel {

    private String claimId;
    private String duration;
    /**
     * The amount stays text, so totals need parsing, and null or non-numeric values must be
     * handled before adding.
     */
    private String amount;
    /**
     * Status is shown as given, with no mapping of codes.
     */
    private String claimStatus;
    private String document;

    public String getClaimId() {
        return claimId;
    }

    public void setClaimId(String claimId) {
        this.claimId = claimId;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClaimStatus() {
        return claimStatus;
    }

    public void setClaimStatus(String claimStatus) {
        this.claimStatus = claimStatus;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }
}
