/*
 * Room data-access interface for the PendingApiRequest table: insert a queued request, read them
 * all, update one, or delete one matched by its primary key.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface PendingApiDao {

    @Insert
    void insert(PendingApiRequest pendingApiRequest);

    @Query("SELECT * FROM PendingApiRequest")
    List<PendingApiRequest> getPendingAPIs();

    @Update
    void update(PendingApiRequest pendingApiRequest);

    @Delete
    void delete(PendingApiRequest pendingApiRequest);

}
