/*
 * Room access to Route_Model rows: insert replaces a row with the same key, update and delete
 * match by primary key, and deleteRoutes clears the table.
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
public interface RouteDao {

    @Insert(onConflict = REPLACE)
    void insert(Route_Model taskResultModel);

    @Update
    void updateRoute(Route_Model taskResultModel);

    /**
     * Returns all rows, unfiltered.
     */
    @Query("SELECT * FROM Route_Model")
    List<Route_Model> getRoutes();

    @Delete
    void delete(Route_Model routes);


    @Query("DELETE FROM Route_Model")
    void deleteRoutes();
}
