/*
 * Holds one holiday entry as four strings stored exactly as given, with no date parsing and no
 * check that weekday matches date.
 */
package com.velmetor.enterobuyingsales.Model;

public class HolidayListModel {
    String date,weekday,holiday_name,day_pending;

    /**
     * This is the only constructor, so all four values are required, in the order date, weekday,
     * holiday_name, day_pending, and no empty instance can be made to fill in later.
     */
    public HolidayListModel(String date, String weekday, String holiday_name, String day_pending) {
        this.date = date;
        this.weekday = weekday;
        this.holiday_name = holiday_name;
        this.day_pending = day_pending;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public String getHoliday_name() {
        return holiday_name;
    }

    public void setHoliday_name(String holiday_name) {
        this.holiday_name = holiday_name;
    }

    public String getDay_pending() {
        return day_pending;
    }

    public void setDay_pending(String day_pending) {
        this.day_pending = day_pending;
    }
}
