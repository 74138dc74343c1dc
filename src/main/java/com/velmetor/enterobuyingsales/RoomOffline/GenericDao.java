/*
 * Room DAO declaring create, read, update and delete methods for all eight tables registered in
 * AppDatabase, with Room generating the implementation. Callers pick the table through the
 * argument type of the overloaded insert, delete and update methods, while clearing and reading
 * use per-table method names. Inserts replace an existing row with the same key, except for
 * PendingApiRequest and Distance_Model, whose plain inserts fail on a duplicate key. The
 * Distance_Model methods mirror DistanceDao and act on the same table.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;

import java.util.List;

@Dao
public interface GenericDao {

    /*------------Task_Main_Model Operations--------*/
    /*-------------Update-------------*/
    @Update
    void updateTask(Task_Main_Model task_main_model);

    /*------------Insertion----------*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Task_Main_Model task_main_model);

    /*--------------Query Obtaining All Data-----------*/
    @Query("SELECT * FROM Task_Main_Model")
    List<Task_Main_Model> getAll();

    /**
     * Returns a list rather than one task: it is empty when no row matches and can hold several
     * rows if taskId is not unique.
     */
    @Query("SELECT * from Task_Main_Model WHERE taskId= :taskId")
    List<Task_Main_Model> getSelectedTask(String taskId);
    /*--------------Delete---------------*/
    @Delete
    void delete(Task_Main_Model task_main_model);

    /*-------------Deletion All-------------*/
    @Query("DELETE FROM Task_Main_Model")
    void deleteTable();


    /*------------PendingAPI Operations--------*/

    /*-------------Update-------------*/
    @Update
    void update(PendingApiRequest pendingApiRequest);

    /*-------------Insertion---------------*/
    @Insert
    void insert(PendingApiRequest pendingApiRequest);


    /*-------------Delete--------------*/
    @Delete
    void delete(PendingApiRequest pendingApiRequest);


    /*-------------Fetch All-------------*/
    @Query("SELECT * FROM PendingApiRequest")
    List<PendingApiRequest> getPendingAPIs();

    /*------------TaskLeadDetailsModel Operation-------*/
    /*---------------Insertion------------*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(TaskLeadDetailsModel model);

    /*------------Fetching By Lead---------*/
    @Query("SELECT * from TaskLeadDetailsModel WHERE leadId= :leadId")
    List<TaskLeadDetailsModel> getSelected(String leadId);

    /*-------------Update-------------*/
    @Update
    void update(TaskLeadDetailsModel task_main_model);

    /*-------------Delete--------------*/
    @Delete
    void delete(TaskLeadDetailsModel pojo);
    /*-------------Deletion All-------------*/
    @Query("DELETE FROM TaskLeadDetailsModel")
    void deleteDetails();


    /********************RoutesOperations*******************/
    /*--------------Insertion-------------*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Route_Model routeModels);

    /*--------------Delete--------------*/
    @Delete
    void delete(Route_Model model);

    /*--------------Update-------------*/
    @Update
    void updateRoute(Route_Model routeModels);

    /*---------Fetching All-------------*/
    @Query("SELECT * FROM Route_Model")
    List<Route_Model> getRoutes();

    /******************Remark********************/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(RemarkModel routeModels);

    /*--------------Delete--------------*/
    @Delete
    void delete(RemarkModel model);

    /*--------------Update-------------*/
    @Update
    void updateRoute(RemarkModel routeModels);

    /*---------Fetching By Task-------------*/
    @Query("SELECT * FROM RemarkModel WHERE taskId= :taskIds")
    List<RemarkModel> getRemarks(String taskIds);

    /******************Product********************/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ProductModel routeModels);

    /*--------------Delete--------------*/
    @Delete
    void delete(ProductModel model);

    /*--------------Update-------------*/
    @Update
    void update(ProductModel routeModels);

    /*---------Fetching All-------------*/
    @Query("SELECT * FROM ProductModel")
    List<ProductModel> getProducts();

    /*---------delete All-------------*/
    @Query("DELETE FROM ProductModel")
    void deleteProduct();

    /*--------------Remark Delete------------*/
    @Query("DELETE FROM RemarkModel")
    void deleteRemarks();


    /******************Distance********************/
    @Insert
    void insert(Distance_Model distanceModel);

    /**
     * Deletes by the entity's primary key, so only the key fields of the argument matter.
     */
    @Delete
    void delete(Distance_Model distance_model);

    /**
     * Matches the row by primary key; if none exists nothing is changed.
     */
    @Update
    void update(Distance_Model distance_model);

    /**
     * Runs the same statement as DistanceDao.deleteAllData on the shared Distance_Model table.
     */
    @Query("DELETE FROM Distance_Model")
    void deleteAllData();

    /**
     * Clears all Route_Model rows, unlike the neighbouring methods, which act on Distance_Model.
     */
    @Query("DELETE FROM Route_Model")
    void deleteRoutes();

    @Query("SELECT * FROM Distance_Model")
    List<Distance_Model> getAllDistance();

    /**
     * REPLACE deletes any row sharing the catalog's primary key before inserting, so saving a
     * catalog again overwrites it rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CatalogModel catalog);

    /**
     * Filters on the ED_CODE column and returns an empty list when no catalog has that code.
     */
    @Query("SELECT * FROM CatalogModel WHERE ED_CODE = :edCode")
    List<CatalogModel> getCatalog(String edCode);

    /**
     * Like the other update methods, matches by primary key and writes every column of the
     * argument.
     */
    @Update
    void update(CatalogModel catalog);

    @Delete
    void delete(CatalogModel catalog);

    /**
     * Clears the whole CatalogModel table and leaves the other tables untouched.
     */
    @Query("DELETE FROM CatalogModel")
    void deleteCatalog();
}
