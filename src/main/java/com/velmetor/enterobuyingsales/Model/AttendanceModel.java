/*
 * Holds one attendance day as plain strings. Values pass through the getters and setters with no
 * checks or conversion, so any date or time format is kept exactly as set.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * One day of the attendance month.
 */
public class AttendanceModel {

    private String date;
    private String clockIn;
    private String clockOut;
    /**
     * Work hours stay text, so any sum or comparison must parse the value first.
     */
    private String work_hours;
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getClockIn() {
        return clockIn;
    }

    public void setClockIn(String clockIn) {
        this.clockIn = clockIn;
    }

    public String getClockOut() {
        return clockOut;
    }

    public void setClockOut(String clockOut) {
        this.clockOut = clockOut;
    }

    public String getWork_hours() {
        return work_hours;
    }

    public void setWork_hours(String work_hours) {
        this.work_hours = work_hours;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
