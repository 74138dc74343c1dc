/*
 * Room access to TaskLeadDetailsModel rows: insert replaces a row with the same key, getSelected
 * filters by leadId, and update and delete match by primary key.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface TaskDetailDao {
    @Insert(onConflict = REPLACE)
    void insert(TaskLeadDetailsModel task);

    /**
     * No match gives an empty list.
     */
    @Query("SELECT * from TaskLeadDetailsModel WHERE leadId= :leadId")
    List<TaskLeadDetailsModel> getSelected(String leadId);

    @Delete
    void delete(TaskLeadDetailsModel taskLeadDetailsModel);


    @Update
    void update(TaskLeadDetailsModel taskLeadDetailsModel);
}
