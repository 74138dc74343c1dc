package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A request made offline, kept until the week board's sync sends it.
 */
@Entity
public class PendingApiRequest {

    /**
     * Room creates this key with AUTOINCREMENT, so ids rise with each insert and are not reused
     * after a delete. Ordering by the key replays requests in the order they were stored.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    @ColumnInfo(name = "apiUrl")
    private String apiUrl;

    /**
     * The parameters are one string, so any structured body must be serialised before it is
     * stored.
     */
    public @ColumnInfo(name = "apiParams")
    String apiParams;

    public @ColumnInfo(name = "apiStatus")
    String apiStatus;

    public @ColumnInfo(name = "apiAction")
    String apiAction;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getApiUrl() {
        return apiUrl;
    }

    public void setApiUrl(String apiUrl) {
        this.apiUrl = apiUrl;
    }

    public String getApiParams() {
        return apiParams;
    }

    public void setApiParams(String apiParams) {
        this.apiParams = apiParams;
    }

    public String getApiStatus() {
        return apiStatus;
    }

    public void setApiStatus(String apiStatus) {
        this.apiStatus = apiStatus;
    }

    public String getApiAction() {
        return apiAction;
    }

    public void setApiAction(String apiAction) {
        this.apiAction = apiAction;
    }
}
