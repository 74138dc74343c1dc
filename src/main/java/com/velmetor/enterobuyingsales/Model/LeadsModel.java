/*
 * Carries a lead's details for display as mutable strings that are set one by one, plus a checked
 * flag for selection. No setter validates or converts its value. City, state, pincode, lead type,
 * creator, user phone and user email can be set, but this class has no getter for them, so they
 * can't be read back through it.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A lead as the lead lists show it.
 */
public class LeadsModel {

    /**
     * The id is text, so comparisons between leads should use equals rather than ==.
     */
    private String leadId;
    private String newLeadsName;
    private String address;
    private String city;
    private String state;
    private String pincode;
    private String phoneNo;
    private String emailId;
    private String lead_type;
    private String created_by;
    private String ownerName;
    /**
     * The rating is text, so sorting or averaging needs parsing and must handle null or
     * non-numeric values.
     */
    private String rating;
    private String user_phone;
    private String user_email;
    private String profilePicUrl;
    private String lead_state;
    /**
     * The last visit is kept exactly as given; no date format is enforced.
     */
    private String last_visited;
    /**
     * The visit count is a string: parse it before any arithmetic, and expect null when it was
     * never set.
     */
    private String visitcount;
    /**
     * As a primitive this starts false on every new instance, and no other setter resets it, so a
     * list that reuses instances keeps earlier selections until setChecked(false) is called.
     */
    private boolean checked;

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }

    public String getNewLeadsName() {
        return newLeadsName;
    }

    public void setNewLeadsName(String newLeadsName) {
        this.newLeadsName = newLeadsName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setLead_type(String lead_type) {
        this.lead_type = lead_type;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public void setUser_email(String user_email) {
        this.user_email = user_email;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public String getLead_state() {
        return lead_state;
    }

    public void setLead_state(String lead_state) {
        this.lead_state = lead_state;
    }

    public String getLast_visited() {
        return last_visited;
    }

    public void setLast_visited(String last_visited) {
        this.last_visited = last_visited;
    }

    public String getVisitcount() {
        return visitcount;
    }

    public void setVisitcount(String visitcount) {
        this.visitcount = visitcount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
