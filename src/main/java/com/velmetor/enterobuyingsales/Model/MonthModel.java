/*
 * Groups the data for one date: date and day strings, item type, creation date, leave type and a
 * list of TaskModelMain entries. No constructor is declared, so the list and every string start as
 * null.
 */
package com.velmetor.enterobuyingsales.Model;

import java.util.ArrayList;

public class MonthModel {
    ArrayList<TaskModelMain> taskListMain;
    String date, day, itemTypeMain, created_date, leaveType;

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes show up here. The
     * setter likewise keeps the caller's reference.
     */
    public ArrayList<TaskModelMain> getTaskListMain() {
        return taskListMain;
    }

    public void setTaskListMain(ArrayList<TaskModelMain> taskListMain) {
        this.taskListMain = taskListMain;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getItemTypeMain() {
        return itemTypeMain;
    }

    public void setItemTypeMain(String itemTypeMain) {
        this.itemTypeMain = itemTypeMain;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public void setLeaveType(String leaveType) {
        this.leaveType = leaveType;
    }
}
