/*
 * Serves both as a plain remark object and as a Room entity, so each instance can be stored as a
 * row of a table named after the class. Each annotated field gets one column with the same name.
 * The fields are public and also have getters and setters.
 */
package com.velmetor.enterobuyingsales.Model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A remark on a task or lead, also kept in the offline copy.
 */
@Entity
public class RemarkModel {

    /**
     * With autoGenerate on an int key, Room treats 0 as unset and assigns a new id on insert, so a
     * fresh object must keep 0 here.
     */
    @PrimaryKey(autoGenerate = true)
    public int remarkId;

    public @ColumnInfo(name = "taskId")
    String taskId;

    public @ColumnInfo(name = "remark")
    String remark;

    public @ColumnInfo(name = "userName")
    String userName;

    public @ColumnInfo(name = "userDesignation")
    String userDesignation;

    public @ColumnInfo(name = "profilePicUrl")
    String profilePicUrl;

    public @ColumnInfo(name = "date")
    String date;

    /**
     * Nothing ties leadId to taskId, and either may be null.
     */
    public @ColumnInfo(name = "leadId")
    String leadId;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLeadId() {
        return leadId;
    }

    public void setLeadId(String leadId) {
        this.leadId = leadId;
    }
}
