/*
 * Holds a leave request as strings. The creation date is stored by setCreatedOn and read back
 * through getRequested_on, so the two names refer to one field. The leave type code can be turned
 * into a label with CommonMethods.getLeaveType, which maps "2" through "7" and gives an empty
 * string for anything else.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A leave request of the user.
 */
public class LeaveRequestModel {

    private String leaveId;
    private String leave_type;
    private String createdOn;
    private String fromDate;
    private String toDate;
    /**
     * Duration is text set by the caller; nothing here computes it from fromDate and toDate.
     */
    private String duration;
    /**
     * Status is kept as given; CommonMethods.getText can show "-" for a null, empty or "null"
     * value.
     */
    private String status;
    private String document;
    private String dateDiff;

    public String getLeaveId() {
        return leaveId;
    }

    public void setLeaveId(String leaveId) {
        this.leaveId = leaveId;
    }

    public String getLeave_type() {
        return leave_type;
    }

    public void setLeave_type(String leave_type) {
        this.leave_type = leave_type;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    /**
     * The date the request was made, as setCreatedOn stores it.
     */
    public String getRequested_on() {
        return createdOn;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDocument() {
        return document;
    }

    public void setDocument(String document) {
        this.document = document;
    }

    public void setDateDiff(String dateDiff) {
        this.dateDiff = dateDiff;
    }
}
