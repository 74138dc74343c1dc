/*
 * Holds the signed-in user's profile as a plain bean, with one getter and setter per field and no
 * checks on the values. getCurrentUser does not build the user itself: it asks
 * SharedPreferencesHelper, so it returns whatever User was last saved there. The login tests
 * expect an empty user id, not null, from getCurrentUser once nobody is signed in.
 */
package com.velmetor.enterobuyingsales.Utils;

import android.content.Context;

/**
 * The signed-in user, kept in shared preferences by SharedPreferencesHelper.
 */
public class User {

    private String userId;
    private int role;
    private String email;
    private String userName;
    private String team_type;
    private String firstName;
    private String lastName;
    private String callingNo;
    private String userProfilePic;
    private String dist_id;
    private String phone;
    private String entero_id;

    /**
     * Fills nothing: every string field starts null and role starts 0 until a setter runs, so a
     * User built here and saved holds only what was set, as the tests' signIn sets just the id and
     * role.
     */
    public User() {
    }

    /**
     * Static, so any screen can get the user from a Context alone; User keeps no copy between
     * calls.
     */
    public static User getCurrentUser(Context context) {
        return SharedPreferencesHelper.getCurrentUser(context);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * role is a primitive int, so an unset role reads 0 rather than null; the tests sign in field
     * users with role 2.
     */
    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTeam_type() {
        return team_type;
    }

    public void setTeam_type(String team_type) {
        this.team_type = team_type;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getCallingNo() {
        return callingNo;
    }

    public void setCallingNo(String callingNo) {
        this.callingNo = callingNo;
    }

    public String getUserProfilePic() {
        return userProfilePic;
    }

    public void setUserProfilePic(String userProfilePic) {
        this.userProfilePic = userProfilePic;
    }

    public String getDist_id() {
        return dist_id;
    }

    public void setDist_id(String dist_id) {
        this.dist_id = dist_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEntero_id() {
        return entero_id;
    }

    public void setEntero_id(String entero_id) {
        this.entero_id = entero_id;
    }
}
