/*
 * Room access to RemarkModel rows: insert replaces any row with the same key, delete and
 * updateRoute match by primary key, and deleteRemarks empties the table.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velmetor.enterobuyingsales.Model.RemarkModel;

import java.util.List;

@Dao
public interface RemarkDao {

    @Insert(onConflict = REPLACE)
    void insert(RemarkModel RemarkModel);

    @Delete
    void delete(RemarkModel RemarkModel);

    @Update
    void updateRoute(RemarkModel remark_defaultModel);

    /**
     * Returns every remark whose taskId equals the argument; no match gives an empty list.
     */
    @Query("SELECT * FROM RemarkModel WHERE taskId = :taskIds")
    List<RemarkModel> getRoutes(String taskIds);

    @Query("DELETE FROM RemarkModel")
    void deleteRemarks();
}
