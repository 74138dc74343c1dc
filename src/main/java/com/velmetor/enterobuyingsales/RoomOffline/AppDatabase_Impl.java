/*
 * Implements the app's Room database over SQLite: it creates, drops, checks and empties eight
 * tables and hands out the three DAO objects. Room calls createOpenHelper once to build the SQLite
 * helper. The helper's RoomOpenHelper delegate then builds the tables on first install, validates
 * them after a migration and wires the invalidation tracker on every open.
 * createInvalidationTracker lists the same eight table names, so that list must stay in step with
 * createAllTables, dropAllTables and clearAllTables. The DAO getters build each DAO lazily from
 * this instance and cache it in a volatile field, so every caller shares one DAO per database.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete subclass of AppDatabase that supplies the schema SQL, the schema check and the DAO
 * instances the abstract class declares. Unchecked warnings are suppressed for the whole class.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached PendingApiDao, null until pendingApiDao() first runs; volatile so a thread skipping the
   * lock still sees a fully built object.
   */
  private volatile PendingApiDao _pendingApiDao;

  /**
   * Cached DistanceDao, filled lazily by distanceDao() under the same double-checked pattern.
   */
  private volatile DistanceDao _distanceDao;

  /**
   * Cached GenericDao, filled lazily by genericDao(); like the other two it is never reset once
   * set.
   */
  private volatile GenericDao _genericDao;

  /**
   * Builds the SQLite open helper for this database from Room's configuration, with a callback
   * that knows how to create, drop and verify the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1 is passed to the delegate. The two hash strings after the delegate are
    // handed to RoomOpenHelper, which checks them against the row stored in room_master_table when
    // the file is opened. Any schema change therefore needs a new version and matching hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs when the database file is first created, or after a destructive reset. It builds
      // every entity table and then records the schema identity.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns backed by Java primitives (taskId, itemTypeMain) are NOT NULL. Every TEXT column
        // accepts null, so a missing string is stored as NULL, not an empty value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Task_Main_Model` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` INTEGER NOT NULL, `calenderDate` TEXT, `taskType` TEXT, `taskDay` TEXT, `leadId` TEXT, `taskStatus` TEXT, `leadName` TEXT, `leadAddress` TEXT, `leadRouteId` TEXT, `itemTypeMain` INTEGER NOT NULL, `leaveType` TEXT, `leaveId` TEXT)");
        // Each queued request row gets an auto-incremented uniqueId; the other four columns are
        // nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PendingApiRequest` (`uniqueId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `apiUrl` TEXT, `apiParams` TEXT, `apiStatus` TEXT, `apiAction` TEXT)");
        // Wide lead record: 55 columns, all nullable TEXT except the auto-increment Id. Numbers
        // such as beds, coordinates and pincode are therefore stored as strings.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TaskLeadDetailsModel` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `leadId` TEXT, `ownerName` TEXT, `leadState` TEXT, `etLeadName` TEXT, `etLongitude` TEXT, `etLatitude` TEXT, `etContactPersonName` TEXT, `etContactPersonNo` TEXT, `etEmailId` TEXT, `etEstablishment` TEXT, `etNumberOfBeds` TEXT, `etDLNumber` TEXT, `etGstIn` TEXT, `etGstName` TEXT, `etDistributerSupplier1` TEXT, `etDistributerSupplier2` TEXT, `etDistributerSupplier3` TEXT, `etEnterSpeciality1` TEXT, `etEnterSpeciality2` TEXT, `etEnterSpeciality3` TEXT, `etEnterSpeciality4` TEXT, `etEnterSpeciality5` TEXT, `etEnterSpeciality6` TEXT, `etEnterSpeciality7` TEXT, `etEnterSpeciality8` TEXT, `etEnterSpeciality9` TEXT, `etEnterSpeciality10` TEXT, `etDecisionMakerName` TEXT, `etDecisionMakerPhone` TEXT, `etDesignationDecisionMaker` TEXT, `etEmailDecisionMaker` TEXT, `etApproxAnnualPurchase` TEXT, `etTotalSKUBought` TEXT, `etSoftware` TEXT, `etInventory` TEXT, `etLeadingDealer1` TEXT, `etLeadingDealer2` TEXT, `etLeadingDealer3` TEXT, `etLeadingDealer4` TEXT, `etLeadingDealer5` TEXT, `etPharmacy` TEXT, `etPharmacyManagerName` TEXT, `etPharmacyManagerPhone` TEXT, `etPharmacyManagerEmail` TEXT, `etAddressLead` TEXT, `etPincode` TEXT, `etCity` TEXT, `etState` TEXT, `etRemarks` TEXT, `rating` TEXT, `spinnerRoute` TEXT, `spinnerPharmacyLocation` TEXT, `spinnerBioMedicalDept` TEXT, `zoneSpinner` TEXT)");
        // routeId is NOT NULL INTEGER, while the separate Id column is the auto-increment primary
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Route_Model` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeId` INTEGER NOT NULL, `routeName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemarkModel` (`remarkId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `remark` TEXT, `userName` TEXT, `userDesignation` TEXT, `profilePicUrl` TEXT, `date` TEXT, `leadId` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Distance_Model` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `routeName` TEXT, `routeDistance` TEXT)");
        // checked is stored as a NOT NULL INTEGER, so a boolean flag lands as 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProductModel` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `productId` TEXT, `itemName` TEXT, `unitPrice` TEXT, `Brand` TEXT, `Specification` TEXT, `checked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CatalogModel` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catId` TEXT, `content` TEXT, `contentType` TEXT, `ED_CODE` TEXT)");
        // Room's bookkeeping table. dropAllTables and clearAllTables leave it alone, so the stored
        // identity survives resets.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on one fixed id keeps a single row, so rerunning creation overwrites
        // the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c5bd66892b05974ba45ff14382bf207c\")");
      }

      // Drops the eight entity tables but not room_master_table. RoomOpenHelper pairs it with
      // createAllTables for a destructive rebuild, so any new table must be added to both.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Task_Main_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `PendingApiRequest`");
        _db.execSQL("DROP TABLE IF EXISTS `TaskLeadDetailsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Route_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `RemarkModel`");
        _db.execSQL("DROP TABLE IF EXISTS `Distance_Model`");
        _db.execSQL("DROP TABLE IF EXISTS `ProductModel`");
        _db.execSQL("DROP TABLE IF EXISTS `CatalogModel`");
      }

      // Forwards first-creation events to each callback registered in the database configuration,
      // in registration order; a null list means no callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open. It stores the live handle and starts change tracking before user
      // callbacks run, so a callback that queries or observes already finds the database and
      // tracker ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the opened handle in the base class, where DAOs and transactions reach it.
        mDatabase = _db;
        // Sets up the tracker's bookkeeping on this connection; without it, observers of the eight
        // tables would not be told about writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called by RoomOpenHelper after migrations have run. For each table it builds the expected
      // layout, reads the real one with TableInfo.read and throws IllegalStateException on the
      // first mismatch, so a bad migration stops the open instead of leaving a broken schema.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Compare each table's expected schema with the one found on disk
        final HashMap<String, TableInfo.Column> _columnsTaskMainModel = new HashMap<String, TableInfo.Column>(13);
        // Column arguments are name, SQL type, NOT NULL flag and primary key position. Here 1
        // marks the first and only key column, and 0 means not part of the key.
        _columnsTaskMainModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsTaskMainModel.put("taskId", new TableInfo.Column("taskId", "INTEGER", true, 0));
        _columnsTaskMainModel.put("calenderDate", new TableInfo.Column("calenderDate", "TEXT", false, 0));
        _columnsTaskMainModel.put("taskType", new TableInfo.Column("taskType", "TEXT", false, 0));
        _columnsTaskMainModel.put("taskDay", new TableInfo.Column("taskDay", "TEXT", false, 0));
        _columnsTaskMainModel.put("leadId", new TableInfo.Column("leadId", "TEXT", false, 0));
        _columnsTaskMainModel.put("taskStatus", new TableInfo.Column("taskStatus", "TEXT", false, 0));
        _columnsTaskMainModel.put("leadName", new TableInfo.Column("leadName", "TEXT", false, 0));
        _columnsTaskMainModel.put("leadAddress", new TableInfo.Column("leadAddress", "TEXT", false, 0));
        _columnsTaskMainModel.put("leadRouteId", new TableInfo.Column("leadRouteId", "TEXT", false, 0));
        // true matches the NOT NULL in the CREATE statement; changing one without the other makes
        // validation fail on every migrated install.
        _columnsTaskMainModel.put("itemTypeMain", new TableInfo.Column("itemTypeMain", "INTEGER", true, 0));
        _columnsTaskMainModel.put("leaveType", new TableInfo.Column("leaveType", "TEXT", false, 0));
        _columnsTaskMainModel.put("leaveId", new TableInfo.Column("leaveId", "TEXT", false, 0));
        // Empty sets record that the table has no foreign keys or indices. An index or foreign key
        // added to the table without being listed here would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskMainModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskMainModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskMainModel = new TableInfo("Task_Main_Model", _columnsTaskMainModel, _foreignKeysTaskMainModel, _indicesTaskMainModel);
        // Reads the table's actual columns, keys and indices from the open database for
        // comparison.
        final TableInfo _existingTaskMainModel = TableInfo.read(_db, "Task_Main_Model");
        // TableInfo equality compares name, columns, foreign keys and indices. Example: if a
        // migration left taskId nullable, the expected Column("taskId","INTEGER",true,0) differs
        // and the open throws.
        if (! _infoTaskMainModel.equals(_existingTaskMainModel)) {
          // The message names the table and its entity class and prints both layouts, which is the
          // quickest way to see which column drifted.
          throw new IllegalStateException("Migration didn't properly handle Task_Main_Model(com.velmetor.enterobuyingsales.Model.Task_Main_Model).\n"
                  + " Expected:\n" + _infoTaskMainModel + "\n"
                  + " Found:\n" + _existingTaskMainModel);
        }
        final HashMap<String, TableInfo.Column> _columnsPendingApiRequest = new HashMap<String, TableInfo.Column>(5);
        // The primary key here is uniqueId, not Id, and must keep position 1 to match the CREATE
        // statement.
        _columnsPendingApiRequest.put("uniqueId", new TableInfo.Column("uniqueId", "INTEGER", true, 1));
        _columnsPendingApiRequest.put("apiUrl", new TableInfo.Column("apiUrl", "TEXT", false, 0));
        _columnsPendingApiRequest.put("apiParams", new TableInfo.Column("apiParams", "TEXT", false, 0));
        _columnsPendingApiRequest.put("apiStatus", new TableInfo.Column("apiStatus", "TEXT", false, 0));
        _columnsPendingApiRequest.put("apiAction", new TableInfo.Column("apiAction", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingApiRequest = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingApiRequest = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingApiRequest = new TableInfo("PendingApiRequest", _columnsPendingApiRequest, _foreignKeysPendingApiRequest, _indicesPendingApiRequest);
        final TableInfo _existingPendingApiRequest = TableInfo.read(_db, "PendingApiRequest");
        if (! _infoPendingApiRequest.equals(_existingPendingApiRequest)) {
          throw new IllegalStateException("Migration didn't properly handle PendingApiRequest(com.velmetor.enterobuyingsales.RoomOffline.PendingApiRequest).\n"
                  + " Expected:\n" + _infoPendingApiRequest + "\n"
                  + " Found:\n" + _existingPendingApiRequest);
        }
        // The capacity of 55 equals the column count of this table; it only sizes the map and does
        // not limit it.
        final HashMap<String, TableInfo.Column> _columnsTaskLeadDetailsModel = new HashMap<String, TableInfo.Column>(55);
        _columnsTaskLeadDetailsModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsTaskLeadDetailsModel.put("leadId", new TableInfo.Column("leadId", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("ownerName", new TableInfo.Column("ownerName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("leadState", new TableInfo.Column("leadState", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadName", new TableInfo.Column("etLeadName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLongitude", new TableInfo.Column("etLongitude", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLatitude", new TableInfo.Column("etLatitude", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etContactPersonName", new TableInfo.Column("etContactPersonName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etContactPersonNo", new TableInfo.Column("etContactPersonNo", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEmailId", new TableInfo.Column("etEmailId", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEstablishment", new TableInfo.Column("etEstablishment", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etNumberOfBeds", new TableInfo.Column("etNumberOfBeds", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDLNumber", new TableInfo.Column("etDLNumber", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etGstIn", new TableInfo.Column("etGstIn", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etGstName", new TableInfo.Column("etGstName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDistributerSupplier1", new TableInfo.Column("etDistributerSupplier1", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDistributerSupplier2", new TableInfo.Column("etDistributerSupplier2", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDistributerSupplier3", new TableInfo.Column("etDistributerSupplier3", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality1", new TableInfo.Column("etEnterSpeciality1", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality2", new TableInfo.Column("etEnterSpeciality2", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality3", new TableInfo.Column("etEnterSpeciality3", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality4", new TableInfo.Column("etEnterSpeciality4", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality5", new TableInfo.Column("etEnterSpeciality5", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality6", new TableInfo.Column("etEnterSpeciality6", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality7", new TableInfo.Column("etEnterSpeciality7", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality8", new TableInfo.Column("etEnterSpeciality8", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality9", new TableInfo.Column("etEnterSpeciality9", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEnterSpeciality10", new TableInfo.Column("etEnterSpeciality10", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDecisionMakerName", new TableInfo.Column("etDecisionMakerName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDecisionMakerPhone", new TableInfo.Column("etDecisionMakerPhone", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etDesignationDecisionMaker", new TableInfo.Column("etDesignationDecisionMaker", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etEmailDecisionMaker", new TableInfo.Column("etEmailDecisionMaker", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etApproxAnnualPurchase", new TableInfo.Column("etApproxAnnualPurchase", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etTotalSKUBought", new TableInfo.Column("etTotalSKUBought", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etSoftware", new TableInfo.Column("etSoftware", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etInventory", new TableInfo.Column("etInventory", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadingDealer1", new TableInfo.Column("etLeadingDealer1", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadingDealer2", new TableInfo.Column("etLeadingDealer2", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadingDealer3", new TableInfo.Column("etLeadingDealer3", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadingDealer4", new TableInfo.Column("etLeadingDealer4", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etLeadingDealer5", new TableInfo.Column("etLeadingDealer5", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etPharmacy", new TableInfo.Column("etPharmacy", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etPharmacyManagerName", new TableInfo.Column("etPharmacyManagerName", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etPharmacyManagerPhone", new TableInfo.Column("etPharmacyManagerPhone", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etPharmacyManagerEmail", new TableInfo.Column("etPharmacyManagerEmail", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etAddressLead", new TableInfo.Column("etAddressLead", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etPincode", new TableInfo.Column("etPincode", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etCity", new TableInfo.Column("etCity", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etState", new TableInfo.Column("etState", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("etRemarks", new TableInfo.Column("etRemarks", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("rating", new TableInfo.Column("rating", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("spinnerRoute", new TableInfo.Column("spinnerRoute", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("spinnerPharmacyLocation", new TableInfo.Column("spinnerPharmacyLocation", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("spinnerBioMedicalDept", new TableInfo.Column("spinnerBioMedicalDept", "TEXT", false, 0));
        _columnsTaskLeadDetailsModel.put("zoneSpinner", new TableInfo.Column("zoneSpinner", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTaskLeadDetailsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTaskLeadDetailsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTaskLeadDetailsModel = new TableInfo("TaskLeadDetailsModel", _columnsTaskLeadDetailsModel, _foreignKeysTaskLeadDetailsModel, _indicesTaskLeadDetailsModel);
        final TableInfo _existingTaskLeadDetailsModel = TableInfo.read(_db, "TaskLeadDetailsModel");
        if (! _infoTaskLeadDetailsModel.equals(_existingTaskLeadDetailsModel)) {
          throw new IllegalStateException("Migration didn't properly handle TaskLeadDetailsModel(com.velmetor.enterobuyingsales.RoomOffline.TaskLeadDetailsModel).\n"
                  + " Expected:\n" + _infoTaskLeadDetailsModel + "\n"
                  + " Found:\n" + _existingTaskLeadDetailsModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteModel = new HashMap<String, TableInfo.Column>(3);
        _columnsRouteModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        // The only NOT NULL non-key column in Route_Model, mirroring the INTEGER NOT NULL in
        // createAllTables.
        _columnsRouteModel.put("routeId", new TableInfo.Column("routeId", "INTEGER", true, 0));
        _columnsRouteModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteModel = new TableInfo("Route_Model", _columnsRouteModel, _foreignKeysRouteModel, _indicesRouteModel);
        final TableInfo _existingRouteModel = TableInfo.read(_db, "Route_Model");
        if (! _infoRouteModel.equals(_existingRouteModel)) {
          throw new IllegalStateException("Migration didn't properly handle Route_Model(com.velmetor.enterobuyingsales.RoomOffline.Route_Model).\n"
                  + " Expected:\n" + _infoRouteModel + "\n"
                  + " Found:\n" + _existingRouteModel);
        }
        final HashMap<String, TableInfo.Column> _columnsRemarkModel = new HashMap<String, TableInfo.Column>(8);
        // RemarkModel keys on remarkId, so code looking rows up by Id must use this column name
        // instead.
        _columnsRemarkModel.put("remarkId", new TableInfo.Column("remarkId", "INTEGER", true, 1));
        _columnsRemarkModel.put("taskId", new TableInfo.Column("taskId", "TEXT", false, 0));
        _columnsRemarkModel.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsRemarkModel.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        _columnsRemarkModel.put("userDesignation", new TableInfo.Column("userDesignation", "TEXT", false, 0));
        _columnsRemarkModel.put("profilePicUrl", new TableInfo.Column("profilePicUrl", "TEXT", false, 0));
        _columnsRemarkModel.put("date", new TableInfo.Column("date", "TEXT", false, 0));
        _columnsRemarkModel.put("leadId", new TableInfo.Column("leadId", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemarkModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemarkModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemarkModel = new TableInfo("RemarkModel", _columnsRemarkModel, _foreignKeysRemarkModel, _indicesRemarkModel);
        final TableInfo _existingRemarkModel = TableInfo.read(_db, "RemarkModel");
        if (! _infoRemarkModel.equals(_existingRemarkModel)) {
          throw new IllegalStateException("Migration didn't properly handle RemarkModel(com.velmetor.enterobuyingsales.Model.RemarkModel).\n"
                  + " Expected:\n" + _infoRemarkModel + "\n"
                  + " Found:\n" + _existingRemarkModel);
        }
        final HashMap<String, TableInfo.Column> _columnsDistanceModel = new HashMap<String, TableInfo.Column>(3);
        _columnsDistanceModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsDistanceModel.put("routeName", new TableInfo.Column("routeName", "TEXT", false, 0));
        _columnsDistanceModel.put("routeDistance", new TableInfo.Column("routeDistance", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistanceModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDistanceModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDistanceModel = new TableInfo("Distance_Model", _columnsDistanceModel, _foreignKeysDistanceModel, _indicesDistanceModel);
        final TableInfo _existingDistanceModel = TableInfo.read(_db, "Distance_Model");
        if (! _infoDistanceModel.equals(_existingDistanceModel)) {
          throw new IllegalStateException("Migration didn't properly handle Distance_Model(com.velmetor.enterobuyingsales.RoomOffline.Distance_Model).\n"
                  + " Expected:\n" + _infoDistanceModel + "\n"
                  + " Found:\n" + _existingDistanceModel);
        }
        final HashMap<String, TableInfo.Column> _columnsProductModel = new HashMap<String, TableInfo.Column>(7);
        _columnsProductModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsProductModel.put("productId", new TableInfo.Column("productId", "TEXT", false, 0));
        _columnsProductModel.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0));
        _columnsProductModel.put("unitPrice", new TableInfo.Column("unitPrice", "TEXT", false, 0));
        _columnsProductModel.put("Brand", new TableInfo.Column("Brand", "TEXT", false, 0));
        _columnsProductModel.put("Specification", new TableInfo.Column("Specification", "TEXT", false, 0));
        // Must stay "INTEGER", true to match the NOT NULL column created for the boolean-style
        // flag.
        _columnsProductModel.put("checked", new TableInfo.Column("checked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductModel = new TableInfo("ProductModel", _columnsProductModel, _foreignKeysProductModel, _indicesProductModel);
        final TableInfo _existingProductModel = TableInfo.read(_db, "ProductModel");
        if (! _infoProductModel.equals(_existingProductModel)) {
          throw new IllegalStateException("Migration didn't properly handle ProductModel(com.velmetor.enterobuyingsales.Model.ProductModel).\n"
                  + " Expected:\n" + _infoProductModel + "\n"
                  + " Found:\n" + _existingProductModel);
        }
        final HashMap<String, TableInfo.Column> _columnsCatalogModel = new HashMap<String, TableInfo.Column>(5);
        _columnsCatalogModel.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1));
        _columnsCatalogModel.put("catId", new TableInfo.Column("catId", "TEXT", false, 0));
        _columnsCatalogModel.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsCatalogModel.put("contentType", new TableInfo.Column("contentType", "TEXT", false, 0));
        _columnsCatalogModel.put("ED_CODE", new TableInfo.Column("ED_CODE", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCatalogModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCatalogModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCatalogModel = new TableInfo("CatalogModel", _columnsCatalogModel, _foreignKeysCatalogModel, _indicesCatalogModel);
        final TableInfo _existingCatalogModel = TableInfo.read(_db, "CatalogModel");
        if (! _infoCatalogModel.equals(_existingCatalogModel)) {
          throw new IllegalStateException("Migration didn't properly handle CatalogModel(com.velmetor.enterobuyingsales.Model.CatalogModel).\n"
                  + " Expected:\n" + _infoCatalogModel + "\n"
                  + " Found:\n" + _existingCatalogModel);
        }
      }
    }, "c5bd66892b05974ba45ff14382bf207c", "7a29ae53eb0440d17e93d28ea35acd77");
    // Passes the configured database name and the callback above to the helper. On Android a null
    // name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper class, so the SQLite
    // implementation can be swapped without touching this file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the eight table names whose writes notify observers. A table left out here would
   * never trigger a refresh of queries on it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "Task_Main_Model","PendingApiRequest","TaskLeadDetailsModel","Route_Model","RemarkModel","Distance_Model","ProductModel","CatalogModel");
  }

  /**
   * Deletes every row from all eight tables in one transaction, so either all are emptied or, on
   * an exception, none are. DELETE without touching sqlite_sequence keeps each AUTOINCREMENT
   * counter, so new rows continue numbering after the old highest id.
   */
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM block on disk work.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which runs the callback above first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's transaction is used so Room's tracker sees the writes and can notify
      // observers once it commits.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Task_Main_Model`");
      _db.execSQL("DELETE FROM `PendingApiRequest`");
      _db.execSQL("DELETE FROM `TaskLeadDetailsModel`");
      _db.execSQL("DELETE FROM `Route_Model`");
      _db.execSQL("DELETE FROM `RemarkModel`");
      _db.execSQL("DELETE FROM `Distance_Model`");
      _db.execSQL("DELETE FROM `ProductModel`");
      _db.execSQL("DELETE FROM `CatalogModel`");
      // Marks the transaction for commit; if any DELETE throws first, endTransaction in the
      // finally block rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, commit or rollback, before the maintenance steps run.
      super.endTransaction();
      // Flush the write-ahead log and reclaim space when no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller already holds an outer
      // transaction, endTransaction leaves it open, this check is false and the file is not
      // compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the volatile read skips locking once the DAO exists. The second
   * check inside the lock stops two racing threads from each building one.
   */
  @Override
  public PendingApiDao pendingApiDao() {
    if (_pendingApiDao != null) {
      return _pendingApiDao;
    } else {
      // All three getters lock on this same instance, so building one DAO briefly blocks first
      // calls to the others.
      synchronized(this) {
        if(_pendingApiDao == null) {
          _pendingApiDao = new PendingApiDao_Impl(this);
        }
        return _pendingApiDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern as pendingApiDao(), backed by _distanceDao.
   */
  @Override
  public DistanceDao distanceDao() {
    if (_distanceDao != null) {
      return _distanceDao;
    } else {
      synchronized(this) {
        if(_distanceDao == null) {
          _distanceDao = new DistanceDao_Impl(this);
        }
        return _distanceDao;
      }
    }
  }

  /**
   * Same lazy, double-checked pattern again, backed by _genericDao; the DAO receives this database
   * so it runs on the same connection and tracker.
   */
  @Override
  public GenericDao genericDao() {
    if (_genericDao != null) {
      return _genericDao;
    } else {
      synchronized(this) {
        if(_genericDao == null) {
          _genericDao = new GenericDao_Impl(this);
        }
        return _genericDao;
      }
    }
  }
}
