/*
 * Room database definition that registers eight entity tables at schema version 1, with schema
 * export turned off, and hands out three DAOs that Room implements; the Distance_Model table is
 * reachable through both GenericDao and DistanceDao.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;

@Database(entities = {Task_Main_Model.class,
        PendingApiRequest.class,
        TaskLeadDetailsModel.class,
        Route_Model.class,
        RemarkModel.class, Distance_Model.class, ProductModel.class, CatalogModel.class},
        version = 1,
        exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract GenericDao genericDao();

    public abstract DistanceDao distanceDao();
    public abstract PendingApiDao pendingApiDao();

}
