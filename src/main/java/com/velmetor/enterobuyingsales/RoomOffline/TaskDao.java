/*
 * Room access to Task_Main_Model rows: getAll lists every task, insert replaces a row with the
 * same key, update and delete match by primary key, and deleteTable removes all tasks.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.velmetor.enterobuyingsales.Model.Task_Main_Model;

import java.util.List;

@Dao
public interface TaskDao {
    @Query("SELECT * FROM Task_Main_Model")
    List<Task_Main_Model> getAll();

    @Insert(onConflict = REPLACE)
    void insert(Task_Main_Model task);

    @Delete
    void delete(Task_Main_Model task);

    @Update
    void updateTask(Task_Main_Model Task_Main_Models);

    @Query("DELETE FROM Task_Main_Model")
    void deleteTable();


    /**
     * Returns the tasks whose taskId equals the argument; the result is a list, empty when nothing
     * matches.
     */
    @Query("SELECT * from Task_Main_Model WHERE taskId= :taskId")
    List<Task_Main_Model> getSelectedTask(String taskId);
}
