/*
 * Plain holder for one draft claim, with every value kept as a string and amount left unparsed.
 * Only the implicit no-argument constructor exists, so each field is null until its setter runs.
 * Nothing here ties claimId to draftId, so each one is set independently.
 */
package com.velmetor.enterobuyingsales.Model;

public class DraftClaimModel {
    /**
     * The fields are package-private, so same-package code can also read them without the getters.
     */
    String claimId,draftId,duration,expenseType,travelType,document,amount;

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

    public String getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(String expenseType) {
        this.expenseType = expenseType;
    }

    public String getTravelType() {
        return travelType;
    }

    public void setTravelType(String travelType) {
        this.travelType = travelType;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDraftId() {
        return draftId;
    }

    public void setDraftId(String draftId) {
        this.draftId = draftId;
    }
}
