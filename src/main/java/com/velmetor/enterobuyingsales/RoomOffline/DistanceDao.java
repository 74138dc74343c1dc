/*
 * Room DAO for the Distance_Model table offering single-row insert, delete and update plus wiping
 * and reading the whole table; DistanceDao_Impl shows the SQL each method runs.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface DistanceDao {

    /*-------------Insertion---------------*/
    @Insert
    void insert(Distance_Model model);

    /*-------------Delete--------------*/
    @Delete
    void delete(Distance_Model model);

    /*-------------Update-------------*/
    @Update
    void update(Distance_Model model);

    /*-------------Deletion All-------------*/
    @Query("DELETE FROM Distance_Model")
    void deleteAllData();

    /**
     * Returns every row in no guaranteed order, as an empty list rather than null when the table
     * has no rows.
     */
    @Query("SELECT * FROM Distance_Model")
    List<Distance_Model> getAllDistance();
}
