/*
 * Holds an assignable user's id, name, image and designation as strings. Each is returned exactly
 * as set and is null until set; no field is checked.
 */
package com.velmetor.enterobuyingsales.Model;

/**
 * A user that a task or lead can be assigned to.
 */
public class UserDataModel {

    private String userId;
    private String userName;
    /**
     * The image is kept as plain text, with no check that it can be loaded.
     */
    private String userImage;
    private String userDesignation;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getUserDesignation() {
        return userDesignation;
    }

    public void setUserDesignation(String userDesignation) {
        this.userDesignation = userDesignation;
    }
}
