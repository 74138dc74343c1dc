/*
 * Maps eight tables (Distance_Model, PendingApiRequest, RemarkModel, ProductModel, CatalogModel,
 * Route_Model, Task_Main_Model and TaskLeadDetailsModel) onto Room's SQLite database through the
 * GenericDao interface. The constructor builds one insertion, one deletion and one update adapter
 * per entity, plus seven parameterless whole-table DELETE statements, all bound to the single
 * RoomDatabase kept in __db. Every write method wraps one adapter call or shared statement in its
 * own transaction, which commits only if that call returns without throwing. Every read method
 * runs a pooled query, copies each cursor row into a new model object and returns the list after
 * closing the cursor. Adapters bind entity fields by position, so each bind order must follow the
 * column list of its SQL.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velmetor.enterobuyingsales.Model.CatalogModel;
import com.velmetor.enterobuyingsales.Model.ProductModel;
import com.velmetor.enterobuyingsales.Model.RemarkModel;
import com.velmetor.enterobuyingsales.Model.Task_Main_Model;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields below are declared with raw types, so passing a typed model to insert or
 * handle is an unchecked call; this annotation silences those warnings for the whole class without
 * changing behaviour at run time.
 */
@SuppressWarnings("unchecked")
public final class GenericDao_Impl implements GenericDao {
  /**
   * The database that every adapter, shared statement, transaction and query in this class runs
   * against; it is set once and never replaced. Android nests transactions, so a write method
   * called while the caller already holds a transaction joins it, and a failure inside makes the
   * outer transaction roll back as well.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapters, one per entity: each pairs an INSERT with a bind step that copies one
   * model into numbered placeholders. Distance_Model and PendingApiRequest use OR ABORT, so a
   * second insert with an existing nonzero key throws. The other six use OR REPLACE and overwrite
   * the stored row instead.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDistance_Model;

  private final EntityInsertionAdapter __insertionAdapterOfPendingApiRequest;

  private final EntityInsertionAdapter __insertionAdapterOfRemarkModel;

  private final EntityInsertionAdapter __insertionAdapterOfProductModel;

  private final EntityInsertionAdapter __insertionAdapterOfCatalogModel;

  private final EntityInsertionAdapter __insertionAdapterOfRoute_Model;

  private final EntityInsertionAdapter __insertionAdapterOfTask_Main_Model;

  private final EntityInsertionAdapter __insertionAdapterOfTaskLeadDetailsModel;

  /**
   * Deletion adapters, one per entity: each binds only the key of the model, so every other field
   * of the object passed in is ignored. A key that matches no row deletes nothing and raises no
   * error.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDistance_Model;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPendingApiRequest;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRemarkModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProductModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCatalogModel;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfRoute_Model;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTask_Main_Model;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTaskLeadDetailsModel;

  /**
   * Update adapters, one per entity: each rewrites every mapped column of the row whose key equals
   * the model's key. The key is bound in both SET and WHERE, so it cannot be changed through them.
   * Fields left null in the model overwrite the stored values with NULL.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDistance_Model;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPendingApiRequest;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRemarkModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfProductModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCatalogModel;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfRoute_Model;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTask_Main_Model;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfTaskLeadDetailsModel;

  /**
   * Shared whole-table DELETE statements with no parameters, one for each delete method below.
   * Each is compiled on first acquire and must be released after use so the next call can reuse
   * it. PendingApiRequest has no such statement, so its rows are removed only one at a time
   * through delete(PendingApiRequest).
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemarks;

  private final SharedSQLiteStatement __preparedStmtOfDeleteProduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCatalog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRoutes;

  /**
   * Empties Task_Main_Model, although the name says only Table; deleteTable() is the method that
   * runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  /**
   * Empties TaskLeadDetailsModel; deleteDetails() is the method that runs it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDetails;

  /**
   * Creates every adapter and statement up front but compiles no SQL here: the library calls
   * createQuery only when a statement is first acquired, so building this object touches no table.
   * All twenty-four adapters and seven statements share the one database passed in.
   */
  public GenericDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes one Distance_Model row; only insert(Distance_Model) uses it.
    this.__insertionAdapterOfDistance_Model = new EntityInsertionAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound key of 0 into NULL, which lets SQLite pick a fresh rowid for
        // an integer primary key. For example, getId() 0 inserts a new row under the next free id,
        // while getId() 12 inserts with Id 12 and, because of OR ABORT, throws
        // SQLiteConstraintException if row 12 already exists.
        return "INSERT OR ABORT INTO `Distance_Model`(`Id`,`routeName`,`routeDistance`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
        // Placeholders are numbered from 1 and follow the column list in createQuery: Id,
        // routeName, routeDistance. The key is bound with no null check. Each string column gets
        // an explicit bindNull, because Android's bindString rejects null with
        // IllegalArgumentException.
        stmt.bindLong(1, value.getId());
        if (value.getRouteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteName());
        }
        // routeDistance is stored as text, not as a number, so any arithmetic on distances has to
        // parse the string that getAllDistance reads back.
        if (value.routeDistance == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.routeDistance);
        }
      }
    };
    // Stores one PendingApiRequest row, with four nullable text columns beside the uniqueId key.
    this.__insertionAdapterOfPendingApiRequest = new EntityInsertionAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        // A model left at uniqueId 0 receives a new key through nullif. insert returns nothing and
        // the chosen key is not written back to the model. A caller that needs the key must find
        // the row again through getPendingAPIs before calling update or delete with it.
        return "INSERT OR ABORT INTO `PendingApiRequest`(`uniqueId`,`apiUrl`,`apiParams`,`apiStatus`,`apiAction`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingApiRequest value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getApiUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiUrl());
        }
        if (value.apiParams == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.apiParams);
        }
        if (value.apiStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.apiStatus);
        }
        if (value.apiAction == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.apiAction);
        }
      }
    };
    this.__insertionAdapterOfRemarkModel = new EntityInsertionAdapter<RemarkModel>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE and a nonzero remarkId that is already present, SQLite deletes the old
        // row and inserts this one whole. A column the model leaves null therefore ends up NULL
        // rather than keeping its previous value. The eight columns map to eight placeholders in
        // this order.
        return "INSERT OR REPLACE INTO `RemarkModel`(`remarkId`,`taskId`,`remark`,`userName`,`userDesignation`,`profilePicUrl`,`date`,`leadId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkModel value) {
        // remarkId is a public field, not a getter, in every RemarkModel adapter and in
        // getRemarks; renaming or encapsulating it means changing all of them together.
        stmt.bindLong(1, value.remarkId);
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.remark == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remark);
        }
        if (value.userName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userName);
        }
        if (value.userDesignation == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userDesignation);
        }
        if (value.profilePicUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.profilePicUrl);
        }
        // date is kept as free text and no format is enforced here, so ordering remarks by date
        // depends on whatever string the caller stored.
        if (value.date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.date);
        }
        // leadId is stored alongside taskId, but getRemarks filters on taskId alone.
        if (value.leadId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leadId);
        }
      }
    };
    this.__insertionAdapterOfProductModel = new EntityInsertionAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Seven columns and seven placeholders. Replacement is triggered by a conflict on Id, or
        // on any other unique constraint the table declares, not by productId as such. Unless
        // productId is declared unique, inserting the same productId twice with Id 0 gives two
        // rows.
        return "INSERT OR REPLACE INTO `ProductModel`(`Id`,`productId`,`itemName`,`unitPrice`,`Brand`,`Specification`,`checked`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemName());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitPrice());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getSpecification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpecification());
        }
        // SQLite has no boolean type, so checked is stored as integer 1 for true and 0 for false;
        // getProducts turns it back with != 0.
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
      }
    };
    this.__insertionAdapterOfCatalogModel = new EntityInsertionAdapter<CatalogModel>(__db) {
      @Override
      public String createQuery() {
        // ED_CODE at placeholder 5 is the value getCatalog filters on later. An entry stored with
        // a null ED_CODE cannot be fetched there, because ED_CODE = ? never matches NULL.
        return "INSERT OR REPLACE INTO `CatalogModel`(`Id`,`catId`,`content`,`contentType`,`ED_CODE`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getED_CODE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getED_CODE());
        }
      }
    };
    this.__insertionAdapterOfRoute_Model = new EntityInsertionAdapter<Route_Model>(__db) {
      @Override
      public String createQuery() {
        // Route_Model keeps its own Id key separate from routeId. Only Id (or a unique constraint,
        // if the table declares one) decides which row OR REPLACE overwrites, so the same routeId
        // can otherwise appear under several Ids.
        return "INSERT OR REPLACE INTO `Route_Model`(`Id`,`routeId`,`routeName`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route_Model value) {
        stmt.bindLong(1, value.getId());
        // routeId is bound as an integer with no NULL branch, unlike routeName, so this column
        // never receives NULL from this adapter.
        stmt.bindLong(2, value.getRouteId());
        if (value.routeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.routeName);
        }
      }
    };
    this.__insertionAdapterOfTask_Main_Model = new EntityInsertionAdapter<Task_Main_Model>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns and thirteen placeholders: the Id key, taskId and itemTypeMain as
        // integers, and the other ten as nullable text.
        return "INSERT OR REPLACE INTO `Task_Main_Model`(`Id`,`taskId`,`calenderDate`,`taskType`,`taskDay`,`leadId`,`taskStatus`,`leadName`,`leadAddress`,`leadRouteId`,`itemTypeMain`,`leaveType`,`leaveId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task_Main_Model value) {
        stmt.bindLong(1, value.getId());
        // taskId is an integer separate from the Id key; getSelectedTask looks rows up by this
        // column, not by Id.
        stmt.bindLong(2, value.getTaskId());
        if (value.calenderDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.calenderDate);
        }
        if (value.taskType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.taskType);
        }
        if (value.taskDay == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.taskDay);
        }
        if (value.leadId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.leadId);
        }
        if (value.taskStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.taskStatus);
        }
        if (value.leadName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leadName);
        }
        if (value.leadAddress == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.leadAddress);
        }
        if (value.leadRouteId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.leadRouteId);
        }
        // itemTypeMain has no NULL branch; getAll and getSelectedTask read it back with getInt.
        stmt.bindLong(11, value.itemTypeMain);
        if (value.leaveType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.leaveType);
        }
        if (value.leaveId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.leaveId);
        }
      }
    };
    this.__insertionAdapterOfTaskLeadDetailsModel = new EntityInsertionAdapter<TaskLeadDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Fifty-five columns map one to one onto fifty-five placeholders, and bind below fills
        // indexes 1 to 55 in the same order. Adding, removing or reordering a column means
        // renumbering every later index here and in the update adapter, which has one more
        // placeholder for its WHERE key. getSelected looks columns up by name and needs only the
        // new field added.
        return "INSERT OR REPLACE INTO `TaskLeadDetailsModel`(`Id`,`leadId`,`ownerName`,`leadState`,`etLeadName`,`etLongitude`,`etLatitude`,`etContactPersonName`,`etContactPersonNo`,`etEmailId`,`etEstablishment`,`etNumberOfBeds`,`etDLNumber`,`etGstIn`,`etGstName`,`etDistributerSupplier1`,`etDistributerSupplier2`,`etDistributerSupplier3`,`etEnterSpeciality1`,`etEnterSpeciality2`,`etEnterSpeciality3`,`etEnterSpeciality4`,`etEnterSpeciality5`,`etEnterSpeciality6`,`etEnterSpeciality7`,`etEnterSpeciality8`,`etEnterSpeciality9`,`etEnterSpeciality10`,`etDecisionMakerName`,`etDecisionMakerPhone`,`etDesignationDecisionMaker`,`etEmailDecisionMaker`,`etApproxAnnualPurchase`,`etTotalSKUBought`,`etSoftware`,`etInventory`,`etLeadingDealer1`,`etLeadingDealer2`,`etLeadingDealer3`,`etLeadingDealer4`,`etLeadingDealer5`,`etPharmacy`,`etPharmacyManagerName`,`etPharmacyManagerPhone`,`etPharmacyManagerEmail`,`etAddressLead`,`etPincode`,`etCity`,`etState`,`etRemarks`,`rating`,`spinnerRoute`,`spinnerPharmacyLocation`,`spinnerBioMedicalDept`,`zoneSpinner`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLeadDetailsModel value) {
        // Only Id is bound without a null check; each of the remaining fifty-four values is text
        // and gets bindNull when its getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getLeadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLeadId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getLeadState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeadState());
        }
        if (value.getEtLeadName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEtLeadName());
        }
        // Longitude and latitude are stored as text at placeholders 6 and 7, not as numbers, so
        // any distance calculation must parse the strings that getSelected returns.
        if (value.getEtLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEtLongitude());
        }
        if (value.getEtLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEtLatitude());
        }
        if (value.getEtContactPersonName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEtContactPersonName());
        }
        if (value.getEtContactPersonNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEtContactPersonNo());
        }
        if (value.getEtEmailId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEtEmailId());
        }
        if (value.getEtEstablishment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEtEstablishment());
        }
        // etNumberOfBeds, like etApproxAnnualPurchase and etTotalSKUBought further down, is bound
        // as text even where it holds a count or an amount.
        if (value.getEtNumberOfBeds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEtNumberOfBeds());
        }
        if (value.getEtDLNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtDLNumber());
        }
        if (value.getEtGstIn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEtGstIn());
        }
        if (value.getEtGstName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEtGstName());
        }
        // The three distributor supplier columns fill placeholders 16 to 18 in order.
        if (value.getEtDistributerSupplier1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEtDistributerSupplier1());
        }
        if (value.getEtDistributerSupplier2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtDistributerSupplier2());
        }
        if (value.getEtDistributerSupplier3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEtDistributerSupplier3());
        }
        // The ten speciality columns run consecutively at placeholders 19 to 28, so speciality n
        // sits at index 18 + n; for example, speciality 4 binds at 22.
        if (value.getEtEnterSpeciality1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtEnterSpeciality1());
        }
        if (value.getEtEnterSpeciality2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEtEnterSpeciality2());
        }
        if (value.getEtEnterSpeciality3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEtEnterSpeciality3());
        }
        if (value.getEtEnterSpeciality4() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEtEnterSpeciality4());
        }
        if (value.getEtEnterSpeciality5() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEtEnterSpeciality5());
        }
        if (value.getEtEnterSpeciality6() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEtEnterSpeciality6());
        }
        if (value.getEtEnterSpeciality7() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEtEnterSpeciality7());
        }
        if (value.getEtEnterSpeciality8() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEtEnterSpeciality8());
        }
        if (value.getEtEnterSpeciality9() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEtEnterSpeciality9());
        }
        if (value.getEtEnterSpeciality10() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEtEnterSpeciality10());
        }
        if (value.getEtDecisionMakerName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEtDecisionMakerName());
        }
        if (value.getEtDecisionMakerPhone() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEtDecisionMakerPhone());
        }
        if (value.getEtDesignationDecisionMaker() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEtDesignationDecisionMaker());
        }
        if (value.getEtEmailDecisionMaker() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEtEmailDecisionMaker());
        }
        if (value.getEtApproxAnnualPurchase() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEtApproxAnnualPurchase());
        }
        if (value.getEtTotalSKUBought() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEtTotalSKUBought());
        }
        if (value.getEtSoftware() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEtSoftware());
        }
        if (value.getEtInventory() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEtInventory());
        }
        // The five leading dealer columns take placeholders 37 to 41, so dealer n sits at index 36
        // + n; dealer 3 therefore binds at 39.
        if (value.getEtLeadingDealer1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getEtLeadingDealer1());
        }
        if (value.getEtLeadingDealer2() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getEtLeadingDealer2());
        }
        if (value.getEtLeadingDealer3() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getEtLeadingDealer3());
        }
        if (value.getEtLeadingDealer4() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEtLeadingDealer4());
        }
        if (value.getEtLeadingDealer5() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEtLeadingDealer5());
        }
        if (value.getEtPharmacy() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEtPharmacy());
        }
        if (value.getEtPharmacyManagerName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEtPharmacyManagerName());
        }
        if (value.getEtPharmacyManagerPhone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEtPharmacyManagerPhone());
        }
        if (value.getEtPharmacyManagerEmail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEtPharmacyManagerEmail());
        }
        if (value.getEtAddressLead() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEtAddressLead());
        }
        if (value.getEtPincode() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEtPincode());
        }
        if (value.getEtCity() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEtCity());
        }
        if (value.getEtState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getEtState());
        }
        if (value.getEtRemarks() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getEtRemarks());
        }
        // The last five values, rating and the four spinner selections, occupy placeholders 51 to
        // 55. zoneSpinner at 55 must stay the final column because the update adapter binds its
        // WHERE key right after it, at 56.
        if (value.getRating() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRating());
        }
        if (value.getSpinnerRoute() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSpinnerRoute());
        }
        if (value.getSpinnerPharmacyLocation() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getSpinnerPharmacyLocation());
        }
        if (value.getSpinnerBioMedicalDept() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSpinnerBioMedicalDept());
        }
        if (value.getZoneSpinner() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getZoneSpinner());
        }
      }
    };
    this.__deletionAdapterOfDistance_Model = new EntityDeletionOrUpdateAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        // Matches on Id, the column the inserts treat as the key. The delete methods discard the
        // affected-row count that handle returns.
        return "DELETE FROM `Distance_Model` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
        // When rows are written only through this class's inserts, no row carries key 0, because
        // nullif replaces it. Deleting a model whose Id is still 0 therefore removes nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__deletionAdapterOfPendingApiRequest = new EntityDeletionOrUpdateAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `PendingApiRequest` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingApiRequest value) {
        // uniqueId comes from the getter here and in the update adapter, so both agree with the
        // value getPendingAPIs sets through setUniqueId.
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__deletionAdapterOfRemarkModel = new EntityDeletionOrUpdateAdapter<RemarkModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `RemarkModel` WHERE `remarkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkModel value) {
        // The row is removed by the remarkId field alone; taskId and leadId play no part.
        stmt.bindLong(1, value.remarkId);
      }
    };
    // Product rows are deleted by Id, not by productId. A model rebuilt from product data without
    // its stored Id removes nothing; use one returned by getProducts.
    this.__deletionAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ProductModel` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Only the Id set by getCatalog identifies the row to delete; catId and ED_CODE are ignored.
    this.__deletionAdapterOfCatalogModel = new EntityDeletionOrUpdateAdapter<CatalogModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CatalogModel` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Route rows are matched on Id; routeId plays no part in deletion.
    this.__deletionAdapterOfRoute_Model = new EntityDeletionOrUpdateAdapter<Route_Model>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Route_Model` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route_Model value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Task rows are matched on Id, not taskId; deleteTable() clears all of them instead.
    this.__deletionAdapterOfTask_Main_Model = new EntityDeletionOrUpdateAdapter<Task_Main_Model>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Task_Main_Model` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task_Main_Model value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Lead detail rows are removed by Id only; getSelected returns that Id, and deleteDetails()
    // clears the whole table.
    this.__deletionAdapterOfTaskLeadDetailsModel = new EntityDeletionOrUpdateAdapter<TaskLeadDetailsModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TaskLeadDetailsModel` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLeadDetailsModel value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDistance_Model = new EntityDeletionOrUpdateAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation. When no row has the key, nothing
        // changes and no error is raised, so update cannot stand in for insert.
        return "UPDATE OR ABORT `Distance_Model` SET `Id` = ?,`routeName` = ?,`routeDistance` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
        // Placeholder 1 sets Id and placeholder 4 selects the row, and both come from getId().
        // With a model whose Id is 5, the statement becomes SET Id = 5, routeName = ?,
        // routeDistance = ? WHERE Id = 5, which leaves the key untouched.
        stmt.bindLong(1, value.getId());
        if (value.getRouteName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteName());
        }
        if (value.routeDistance == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.routeDistance);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__updateAdapterOfPendingApiRequest = new EntityDeletionOrUpdateAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders: the five SET values in insert order, then uniqueId again for WHERE.
        // This lets a stored request's apiStatus or other text fields change in place without a
        // new key.
        return "UPDATE OR ABORT `PendingApiRequest` SET `uniqueId` = ?,`apiUrl` = ?,`apiParams` = ?,`apiStatus` = ?,`apiAction` = ? WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingApiRequest value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getApiUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApiUrl());
        }
        if (value.apiParams == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.apiParams);
        }
        if (value.apiStatus == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.apiStatus);
        }
        if (value.apiAction == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.apiAction);
        }
        // This trailing key binding fills the WHERE placeholder. SET and WHERE both take uniqueId,
        // so the update cannot move a request to another key.
        stmt.bindLong(6, value.getUniqueId());
      }
    };
    this.__updateAdapterOfRemarkModel = new EntityDeletionOrUpdateAdapter<RemarkModel>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders: remarkId, seven text columns, then remarkId again for WHERE. Every
        // column is rewritten, so to edit the remark text, load the full model first. A model
        // holding only remarkId and remark would blank taskId, userName and the rest.
        return "UPDATE OR ABORT `RemarkModel` SET `remarkId` = ?,`taskId` = ?,`remark` = ?,`userName` = ?,`userDesignation` = ?,`profilePicUrl` = ?,`date` = ?,`leadId` = ? WHERE `remarkId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkModel value) {
        stmt.bindLong(1, value.remarkId);
        if (value.taskId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.taskId);
        }
        if (value.remark == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remark);
        }
        if (value.userName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.userName);
        }
        if (value.userDesignation == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.userDesignation);
        }
        if (value.profilePicUrl == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.profilePicUrl);
        }
        if (value.date == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.date);
        }
        if (value.leadId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leadId);
        }
        // Index 9 repeats the key bound at index 1 and selects the row.
        stmt.bindLong(9, value.remarkId);
      }
    };
    this.__updateAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders: checked is converted to 1 or 0 exactly as on insert, and placeholder
        // 8 carries the key for WHERE. Toggling one product's checked state therefore rewrites all
        // of its columns from the model passed in.
        return "UPDATE OR ABORT `ProductModel` SET `Id` = ?,`productId` = ?,`itemName` = ?,`unitPrice` = ?,`Brand` = ?,`Specification` = ?,`checked` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProductModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProductId());
        }
        if (value.getItemName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getItemName());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUnitPrice());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBrand());
        }
        if (value.getSpecification() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSpecification());
        }
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getId());
      }
    };
    this.__updateAdapterOfCatalogModel = new EntityDeletionOrUpdateAdapter<CatalogModel>(__db) {
      @Override
      public String createQuery() {
        // Six placeholders. ED_CODE is rewritten too, so changing it moves the entry into a
        // different getCatalog result.
        return "UPDATE OR ABORT `CatalogModel` SET `Id` = ?,`catId` = ?,`content` = ?,`contentType` = ?,`ED_CODE` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CatalogModel value) {
        stmt.bindLong(1, value.getId());
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        if (value.getContent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContent());
        }
        if (value.getContentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContentType());
        }
        if (value.getED_CODE() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getED_CODE());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfRoute_Model = new EntityDeletionOrUpdateAdapter<Route_Model>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: routeId and routeName can change, but Id cannot.
        return "UPDATE OR ABORT `Route_Model` SET `Id` = ?,`routeId` = ?,`routeName` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Route_Model value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getRouteId());
        if (value.routeName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.routeName);
        }
        stmt.bindLong(4, value.getId());
      }
    };
    this.__updateAdapterOfTask_Main_Model = new EntityDeletionOrUpdateAdapter<Task_Main_Model>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the thirteen insert columns, then Id again. taskStatus is only
        // one of them, so updating a task's status means passing the whole model as read from
        // getAll or getSelectedTask.
        return "UPDATE OR ABORT `Task_Main_Model` SET `Id` = ?,`taskId` = ?,`calenderDate` = ?,`taskType` = ?,`taskDay` = ?,`leadId` = ?,`taskStatus` = ?,`leadName` = ?,`leadAddress` = ?,`leadRouteId` = ?,`itemTypeMain` = ?,`leaveType` = ?,`leaveId` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Task_Main_Model value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTaskId());
        if (value.calenderDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.calenderDate);
        }
        if (value.taskType == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.taskType);
        }
        if (value.taskDay == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.taskDay);
        }
        if (value.leadId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.leadId);
        }
        if (value.taskStatus == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.taskStatus);
        }
        if (value.leadName == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.leadName);
        }
        if (value.leadAddress == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.leadAddress);
        }
        if (value.leadRouteId == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.leadRouteId);
        }
        stmt.bindLong(11, value.itemTypeMain);
        if (value.leaveType == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.leaveType);
        }
        if (value.leaveId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.leaveId);
        }
        // Index 14 is the WHERE key; it must stay last because the SQL puts WHERE after all SET
        // clauses.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__updateAdapterOfTaskLeadDetailsModel = new EntityDeletionOrUpdateAdapter<TaskLeadDetailsModel>(__db) {
      @Override
      public String createQuery() {
        // Fifty-six placeholders: the fifty-five insert columns in the same order, then Id for
        // WHERE at 56.
        return "UPDATE OR ABORT `TaskLeadDetailsModel` SET `Id` = ?,`leadId` = ?,`ownerName` = ?,`leadState` = ?,`etLeadName` = ?,`etLongitude` = ?,`etLatitude` = ?,`etContactPersonName` = ?,`etContactPersonNo` = ?,`etEmailId` = ?,`etEstablishment` = ?,`etNumberOfBeds` = ?,`etDLNumber` = ?,`etGstIn` = ?,`etGstName` = ?,`etDistributerSupplier1` = ?,`etDistributerSupplier2` = ?,`etDistributerSupplier3` = ?,`etEnterSpeciality1` = ?,`etEnterSpeciality2` = ?,`etEnterSpeciality3` = ?,`etEnterSpeciality4` = ?,`etEnterSpeciality5` = ?,`etEnterSpeciality6` = ?,`etEnterSpeciality7` = ?,`etEnterSpeciality8` = ?,`etEnterSpeciality9` = ?,`etEnterSpeciality10` = ?,`etDecisionMakerName` = ?,`etDecisionMakerPhone` = ?,`etDesignationDecisionMaker` = ?,`etEmailDecisionMaker` = ?,`etApproxAnnualPurchase` = ?,`etTotalSKUBought` = ?,`etSoftware` = ?,`etInventory` = ?,`etLeadingDealer1` = ?,`etLeadingDealer2` = ?,`etLeadingDealer3` = ?,`etLeadingDealer4` = ?,`etLeadingDealer5` = ?,`etPharmacy` = ?,`etPharmacyManagerName` = ?,`etPharmacyManagerPhone` = ?,`etPharmacyManagerEmail` = ?,`etAddressLead` = ?,`etPincode` = ?,`etCity` = ?,`etState` = ?,`etRemarks` = ?,`rating` = ?,`spinnerRoute` = ?,`spinnerPharmacyLocation` = ?,`spinnerBioMedicalDept` = ?,`zoneSpinner` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TaskLeadDetailsModel value) {
        // From here to index 55 the binding mirrors the insert adapter line for line. A change to
        // one list of getters must be copied to the other, or values would land in the wrong
        // columns.
        stmt.bindLong(1, value.getId());
        if (value.getLeadId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLeadId());
        }
        if (value.getOwnerName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOwnerName());
        }
        if (value.getLeadState() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLeadState());
        }
        if (value.getEtLeadName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEtLeadName());
        }
        if (value.getEtLongitude() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEtLongitude());
        }
        if (value.getEtLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEtLatitude());
        }
        if (value.getEtContactPersonName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEtContactPersonName());
        }
        if (value.getEtContactPersonNo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEtContactPersonNo());
        }
        if (value.getEtEmailId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getEtEmailId());
        }
        if (value.getEtEstablishment() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEtEstablishment());
        }
        if (value.getEtNumberOfBeds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEtNumberOfBeds());
        }
        if (value.getEtDLNumber() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEtDLNumber());
        }
        if (value.getEtGstIn() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEtGstIn());
        }
        if (value.getEtGstName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEtGstName());
        }
        if (value.getEtDistributerSupplier1() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getEtDistributerSupplier1());
        }
        if (value.getEtDistributerSupplier2() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getEtDistributerSupplier2());
        }
        if (value.getEtDistributerSupplier3() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEtDistributerSupplier3());
        }
        if (value.getEtEnterSpeciality1() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEtEnterSpeciality1());
        }
        if (value.getEtEnterSpeciality2() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEtEnterSpeciality2());
        }
        if (value.getEtEnterSpeciality3() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEtEnterSpeciality3());
        }
        if (value.getEtEnterSpeciality4() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEtEnterSpeciality4());
        }
        if (value.getEtEnterSpeciality5() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEtEnterSpeciality5());
        }
        if (value.getEtEnterSpeciality6() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getEtEnterSpeciality6());
        }
        if (value.getEtEnterSpeciality7() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getEtEnterSpeciality7());
        }
        if (value.getEtEnterSpeciality8() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getEtEnterSpeciality8());
        }
        if (value.getEtEnterSpeciality9() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getEtEnterSpeciality9());
        }
        if (value.getEtEnterSpeciality10() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getEtEnterSpeciality10());
        }
        if (value.getEtDecisionMakerName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getEtDecisionMakerName());
        }
        if (value.getEtDecisionMakerPhone() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getEtDecisionMakerPhone());
        }
        if (value.getEtDesignationDecisionMaker() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEtDesignationDecisionMaker());
        }
        if (value.getEtEmailDecisionMaker() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getEtEmailDecisionMaker());
        }
        if (value.getEtApproxAnnualPurchase() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getEtApproxAnnualPurchase());
        }
        if (value.getEtTotalSKUBought() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEtTotalSKUBought());
        }
        if (value.getEtSoftware() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getEtSoftware());
        }
        if (value.getEtInventory() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getEtInventory());
        }
        if (value.getEtLeadingDealer1() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getEtLeadingDealer1());
        }
        if (value.getEtLeadingDealer2() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getEtLeadingDealer2());
        }
        if (value.getEtLeadingDealer3() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getEtLeadingDealer3());
        }
        if (value.getEtLeadingDealer4() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getEtLeadingDealer4());
        }
        if (value.getEtLeadingDealer5() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getEtLeadingDealer5());
        }
        if (value.getEtPharmacy() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getEtPharmacy());
        }
        if (value.getEtPharmacyManagerName() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getEtPharmacyManagerName());
        }
        if (value.getEtPharmacyManagerPhone() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getEtPharmacyManagerPhone());
        }
        if (value.getEtPharmacyManagerEmail() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getEtPharmacyManagerEmail());
        }
        if (value.getEtAddressLead() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEtAddressLead());
        }
        if (value.getEtPincode() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getEtPincode());
        }
        if (value.getEtCity() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEtCity());
        }
        if (value.getEtState() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getEtState());
        }
        if (value.getEtRemarks() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getEtRemarks());
        }
        if (value.getRating() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getRating());
        }
        if (value.getSpinnerRoute() == null) {
          stmt.bindNull(52);
        } else {
          stmt.bindString(52, value.getSpinnerRoute());
        }
        if (value.getSpinnerPharmacyLocation() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getSpinnerPharmacyLocation());
        }
        if (value.getSpinnerBioMedicalDept() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getSpinnerBioMedicalDept());
        }
        if (value.getZoneSpinner() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getZoneSpinner());
        }
        // Index 56 is the WHERE key; it repeats the value bound at index 1.
        stmt.bindLong(56, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the method name deleteAllData, this statement empties only Distance_Model; each
        // of the other six shared statements empties one other table.
        final String _query = "DELETE FROM Distance_Model";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRemarks = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every remark for every task; getRemarks filters by task, but this statement does
        // not.
        final String _query = "DELETE FROM RemarkModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteProduct = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears ProductModel, including the checked flag stored with each product.
        final String _query = "DELETE FROM ProductModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCatalog = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears every CatalogModel row whatever its ED_CODE.
        final String _query = "DELETE FROM CatalogModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRoutes = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Route_Model";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Targets Task_Main_Model even though the field and method names say only Table.
        final String _query = "DELETE FROM Task_Main_Model";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteDetails = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TaskLeadDetailsModel";
        return _query;
      }
    };
  }

  /**
   * Inserts one Distance_Model in its own transaction. An existing nonzero Id makes the OR ABORT
   * statement throw. The exception leaves this method after endTransaction has rolled back, so the
   * table is unchanged.
   */
  @Override
  public void insert(Distance_Model model) {
    // Room's beginTransaction and query check the calling thread and throw IllegalStateException
    // on the main thread unless the database was built to allow main-thread queries; every method
    // here is subject to that check.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistance_Model.insert(model);
      // Marking success only after insert has returned is what makes endTransaction commit. If
      // insert throws, this line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is closed even when the insert throws; otherwise the
      // transaction would stay open on this thread.
      __db.endTransaction();
    }
  }

  /**
   * Stores one PendingApiRequest. Like Distance_Model, it aborts rather than replaces when the
   * uniqueId is already taken and nonzero.
   */
  @Override
  public void insert(PendingApiRequest pendingApi) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingApiRequest.insert(pendingApi);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces a remark. With remarkId 0 a new row is added each time, so calling this
   * twice with the same unsaved model creates two remarks.
   */
  @Override
  public void insert(RemarkModel remarkModel) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRemarkModel.insert(remarkModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces a product; the same double-insert outcome applies to a model still at Id 0.
   */
  @Override
  public void insert(ProductModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfProductModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces a catalog entry: Id 0 adds a new row, and a known Id overwrites the
   * existing row in full.
   */
  @Override
  public void insert(CatalogModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfCatalogModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a route, replacing any row that already has the same nonzero Id.
   */
  @Override
  public void insert(Route_Model model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoute_Model.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores a task row, replacing any row with the same nonzero Id; Id, not taskId, decides which
   * row is replaced.
   */
  @Override
  public void insert(Task_Main_Model model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTask_Main_Model.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Stores or replaces the fifty-five-column lead detail record in one statement.
   */
  @Override
  public void insert(TaskLeadDetailsModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfTaskLeadDetailsModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the Distance_Model row with the model's Id inside its own transaction. The
   * affected-row count from handle is dropped, so a caller cannot tell from here whether a row
   * existed.
   */
  @Override
  public void delete(Distance_Model model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfDistance_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one pending request by uniqueId; this class has no whole-table delete for
   * PendingApiRequest.
   */
  @Override
  public void delete(PendingApiRequest task) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPendingApiRequest.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one remark by remarkId; deleteRemarks() removes all of them.
   */
  @Override
  public void delete(RemarkModel remarkModel) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRemarkModel.handle(remarkModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one product by its Id; a model with Id 0 removes nothing.
   */
  @Override
  public void delete(ProductModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfProductModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one catalog entry by its Id.
   */
  @Override
  public void delete(CatalogModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfCatalogModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one route by its Id.
   */
  @Override
  public void delete(Route_Model model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfRoute_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one task row by its Id.
   */
  @Override
  public void delete(Task_Main_Model model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTask_Main_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes one lead detail row by its Id.
   */
  @Override
  public void delete(TaskLeadDetailsModel model) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfTaskLeadDetailsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the Distance_Model row with the model's Id. If no such row exists, the call changes
   * nothing and reports nothing.
   */
  @Override
  public void update(Distance_Model model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfDistance_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites a stored pending request in full, for example to change its apiStatus, keyed by
   * uniqueId.
   */
  @Override
  public void update(PendingApiRequest task) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPendingApiRequest.handle(task);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Although named updateRoute, this overload writes to RemarkModel through the remark update
   * adapter. The Route_Model overload below shares the name, and Java chooses between them by
   * argument type at compile time.
   */
  @Override
  public void updateRoute(RemarkModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRemarkModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one product row in full, keyed by Id.
   */
  @Override
  public void update(ProductModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfProductModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one catalog row in full, keyed by Id.
   */
  @Override
  public void update(CatalogModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCatalogModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites a Route_Model row keyed by Id; this is the updateRoute overload chosen for
   * Route_Model arguments.
   */
  @Override
  public void updateRoute(Route_Model model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfRoute_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites one task row in full; it is named updateTask where the other entities use update.
   */
  @Override
  public void updateTask(Task_Main_Model model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTask_Main_Model.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites all fifty-five columns of one lead detail row, keyed by Id.
   */
  @Override
  public void update(TaskLeadDetailsModel model) {
    __db.beginTransaction();
    try {
      __updateAdapterOfTaskLeadDetailsModel.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties Distance_Model only. The shared statement is acquired before the transaction and
   * released in finally after endTransaction, so it goes back to its slot even if the delete
   * throws.
   */
  @Override
  public void deleteAllData() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed. It is discarded, so emptying an
      // already empty table looks the same to callers.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing lets a later call reuse this compiled statement. Without it, the statement stays
      // marked in use and each later acquire compiles a fresh one.
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  /**
   * Empties RemarkModel in one statement, for all tasks and leads.
   */
  @Override
  public void deleteRemarks() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemarks.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRemarks.release(_stmt);
    }
  }

  /**
   * Empties ProductModel in one statement.
   */
  @Override
  public void deleteProduct() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteProduct.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteProduct.release(_stmt);
    }
  }

  /**
   * Empties CatalogModel for every ED_CODE in one statement.
   */
  @Override
  public void deleteCatalog() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCatalog.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCatalog.release(_stmt);
    }
  }

  /**
   * Empties Route_Model in one statement.
   */
  @Override
  public void deleteRoutes() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRoutes.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRoutes.release(_stmt);
    }
  }

  /**
   * Empties Task_Main_Model in one statement.
   */
  @Override
  public void deleteTable() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  /**
   * Empties TaskLeadDetailsModel in one statement.
   */
  @Override
  public void deleteDetails() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDetails.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDetails.release(_stmt);
    }
  }

  /**
   * Returns every Distance_Model row, or an empty list, not null, when the table is empty. No
   * ORDER BY is given, so the row order is whatever SQLite produces.
   */
  @Override
  public List<Distance_Model> getAllDistance() {
    final String _sql = "SELECT * FROM Distance_Model";
    // Takes a pooled query object sized for zero arguments; the finally block below releases it
    // back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs outside any transaction opened here. A caller that wants a consistent read
    // across several of these methods has to wrap them in its own transaction.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name once, before the loop, because SELECT * gives no fixed order.
      // A renamed or missing column makes getColumnIndexOrThrow throw IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
      final int _cursorIndexOfRouteDistance = _cursor.getColumnIndexOrThrow("routeDistance");
      // Presized to the cursor's row count so the list does not grow while rows are added.
      final List<Distance_Model> _result = new ArrayList<Distance_Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Distance_Model _item;
        _item = new Distance_Model();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.setRouteName(_tmpRouteName);
        final String _tmpRouteDistance;
        _tmpRouteDistance = _cursor.getString(_cursorIndexOfRouteDistance);
        _item.routeDistance = _tmpRouteDistance;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally runs both on normal return and
      // on any exception thrown while mapping rows.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all stored requests whatever their apiStatus. Filtering by status is left to the
   * caller, and the list is empty rather than null when nothing is stored.
   */
  @Override
  public List<PendingApiRequest> getPendingAPIs() {
    final String _sql = "SELECT * FROM PendingApiRequest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfApiUrl = _cursor.getColumnIndexOrThrow("apiUrl");
      final int _cursorIndexOfApiParams = _cursor.getColumnIndexOrThrow("apiParams");
      final int _cursorIndexOfApiStatus = _cursor.getColumnIndexOrThrow("apiStatus");
      final int _cursorIndexOfApiAction = _cursor.getColumnIndexOrThrow("apiAction");
      final List<PendingApiRequest> _result = new ArrayList<PendingApiRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingApiRequest _item;
        _item = new PendingApiRequest();
        final int _tmpUniqueId;
        // uniqueId is read back so that update or delete on the returned objects targets these
        // exact rows.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpApiUrl;
        _tmpApiUrl = _cursor.getString(_cursorIndexOfApiUrl);
        _item.setApiUrl(_tmpApiUrl);
        final String _tmpApiParams;
        _tmpApiParams = _cursor.getString(_cursorIndexOfApiParams);
        _item.apiParams = _tmpApiParams;
        final String _tmpApiStatus;
        _tmpApiStatus = _cursor.getString(_cursorIndexOfApiStatus);
        _item.apiStatus = _tmpApiStatus;
        final String _tmpApiAction;
        _tmpApiAction = _cursor.getString(_cursorIndexOfApiAction);
        _item.apiAction = _tmpApiAction;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the remarks whose taskId equals the argument. A null argument is bound as NULL, and
   * since taskId = NULL is never true in SQL, the result is then an empty list.
   */
  @Override
  public List<RemarkModel> getRemarks(String taskId) {
    final String _sql = "SELECT * FROM RemarkModel WHERE taskId = ?";
    // One argument slot, filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRemarkId = _cursor.getColumnIndexOrThrow("remarkId");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("userName");
      final int _cursorIndexOfUserDesignation = _cursor.getColumnIndexOrThrow("userDesignation");
      final int _cursorIndexOfProfilePicUrl = _cursor.getColumnIndexOrThrow("profilePicUrl");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("leadId");
      final List<RemarkModel> _result = new ArrayList<RemarkModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkModel _item;
        _item = new RemarkModel();
        // Fields are assigned directly here, with no setters, in the same way the remark adapters
        // read them.
        _item.remarkId = _cursor.getInt(_cursorIndexOfRemarkId);
        _item.taskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.remark = _cursor.getString(_cursorIndexOfRemark);
        _item.userName = _cursor.getString(_cursorIndexOfUserName);
        _item.userDesignation = _cursor.getString(_cursorIndexOfUserDesignation);
        _item.profilePicUrl = _cursor.getString(_cursorIndexOfProfilePicUrl);
        _item.date = _cursor.getString(_cursorIndexOfDate);
        _item.leadId = _cursor.getString(_cursorIndexOfLeadId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every product with its checked flag; there is no filter on checked.
   */
  @Override
  public List<ProductModel> getProducts() {
    final String _sql = "SELECT * FROM ProductModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfProductId = _cursor.getColumnIndexOrThrow("productId");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
      final int _cursorIndexOfUnitPrice = _cursor.getColumnIndexOrThrow("unitPrice");
      final int _cursorIndexOfBrand = _cursor.getColumnIndexOrThrow("Brand");
      final int _cursorIndexOfSpecification = _cursor.getColumnIndexOrThrow("Specification");
      final int _cursorIndexOfChecked = _cursor.getColumnIndexOrThrow("checked");
      final List<ProductModel> _result = new ArrayList<ProductModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductModel _item;
        _item = new ProductModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpUnitPrice;
        _tmpUnitPrice = _cursor.getString(_cursorIndexOfUnitPrice);
        _item.setUnitPrice(_tmpUnitPrice);
        final String _tmpBrand;
        _tmpBrand = _cursor.getString(_cursorIndexOfBrand);
        _item.setBrand(_tmpBrand);
        final String _tmpSpecification;
        _tmpSpecification = _cursor.getString(_cursorIndexOfSpecification);
        _item.setSpecification(_tmpSpecification);
        final boolean _tmpChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChecked);
        // Any nonzero integer reads as true. A stored 1 gives true and a stored 0 gives false,
        // which reverses the 1 or 0 written by the adapters.
        _tmpChecked = _tmp != 0;
        _item.setChecked(_tmpChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the catalog entries whose ED_CODE equals the argument named userId; a null argument
   * matches nothing and gives an empty list.
   */
  @Override
  public List<CatalogModel> getCatalog(String userId) {
    final String _sql = "SELECT * FROM CatalogModel WHERE ED_CODE = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfContentType = _cursor.getColumnIndexOrThrow("contentType");
      final int _cursorIndexOfED_CODE = _cursor.getColumnIndexOrThrow("ED_CODE");
      final List<CatalogModel> _result = new ArrayList<CatalogModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CatalogModel _item;
        _item = new CatalogModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpCatId;
        _tmpCatId = _cursor.getString(_cursorIndexOfCatId);
        _item.setCatId(_tmpCatId);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpContentType;
        _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
        _item.setContentType(_tmpContentType);
        final String _tmpED_CODE;
        _tmpED_CODE = _cursor.getString(_cursorIndexOfED_CODE);
        _item.setED_CODE(_tmpED_CODE);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every route, with both Id and routeId read as ints.
   */
  @Override
  public List<Route_Model> getRoutes() {
    final String _sql = "SELECT * FROM Route_Model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRouteId = _cursor.getColumnIndexOrThrow("routeId");
      final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
      final List<Route_Model> _result = new ArrayList<Route_Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Route_Model _item;
        _item = new Route_Model();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpRouteId;
        _tmpRouteId = _cursor.getInt(_cursorIndexOfRouteId);
        _item.setRouteId(_tmpRouteId);
        final String _tmpRouteName;
        _tmpRouteName = _cursor.getString(_cursorIndexOfRouteName);
        _item.routeName = _tmpRouteName;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every task row, with each column copied into the matching field or setter of a new
   * Task_Main_Model.
   */
  @Override
  public List<Task_Main_Model> getAll() {
    final String _sql = "SELECT * FROM Task_Main_Model";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfCalenderDate = _cursor.getColumnIndexOrThrow("calenderDate");
      final int _cursorIndexOfTaskType = _cursor.getColumnIndexOrThrow("taskType");
      final int _cursorIndexOfTaskDay = _cursor.getColumnIndexOrThrow("taskDay");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("leadId");
      final int _cursorIndexOfTaskStatus = _cursor.getColumnIndexOrThrow("taskStatus");
      final int _cursorIndexOfLeadName = _cursor.getColumnIndexOrThrow("leadName");
      final int _cursorIndexOfLeadAddress = _cursor.getColumnIndexOrThrow("leadAddress");
      final int _cursorIndexOfLeadRouteId = _cursor.getColumnIndexOrThrow("leadRouteId");
      final int _cursorIndexOfItemTypeMain = _cursor.getColumnIndexOrThrow("itemTypeMain");
      final int _cursorIndexOfLeaveType = _cursor.getColumnIndexOrThrow("leaveType");
      final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("leaveId");
      final List<Task_Main_Model> _result = new ArrayList<Task_Main_Model>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Task_Main_Model _item;
        _item = new Task_Main_Model();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpCalenderDate;
        _tmpCalenderDate = _cursor.getString(_cursorIndexOfCalenderDate);
        _item.calenderDate = _tmpCalenderDate;
        final String _tmpTaskType;
        _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        _item.taskType = _tmpTaskType;
        final String _tmpTaskDay;
        _tmpTaskDay = _cursor.getString(_cursorIndexOfTaskDay);
        _item.taskDay = _tmpTaskDay;
        final String _tmpLeadId;
        _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
        _item.leadId = _tmpLeadId;
        final String _tmpTaskStatus;
        _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
        _item.taskStatus = _tmpTaskStatus;
        final String _tmpLeadName;
        _tmpLeadName = _cursor.getString(_cursorIndexOfLeadName);
        _item.leadName = _tmpLeadName;
        final String _tmpLeadAddress;
        _tmpLeadAddress = _cursor.getString(_cursorIndexOfLeadAddress);
        _item.leadAddress = _tmpLeadAddress;
        final String _tmpLeadRouteId;
        _tmpLeadRouteId = _cursor.getString(_cursorIndexOfLeadRouteId);
        _item.leadRouteId = _tmpLeadRouteId;
        final int _tmpItemTypeMain;
        _tmpItemTypeMain = _cursor.getInt(_cursorIndexOfItemTypeMain);
        _item.itemTypeMain = _tmpItemTypeMain;
        final String _tmpLeaveType;
        _tmpLeaveType = _cursor.getString(_cursorIndexOfLeaveType);
        _item.leaveType = _tmpLeaveType;
        final String _tmpLeaveId;
        _tmpLeaveId = _cursor.getString(_cursorIndexOfLeaveId);
        _item.leaveId = _tmpLeaveId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up rows by the taskId column, although the parameter is named taskType. The argument is
   * bound as a string, and null yields an empty list. More than one row can match, hence the list.
   */
  @Override
  public List<Task_Main_Model> getSelectedTask(String taskType) {
    final String _sql = "SELECT * from Task_Main_Model WHERE taskId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (taskType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, taskType);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskId");
      final int _cursorIndexOfCalenderDate = _cursor.getColumnIndexOrThrow("calenderDate");
      final int _cursorIndexOfTaskType = _cursor.getColumnIndexOrThrow("taskType");
      final int _cursorIndexOfTaskDay = _cursor.getColumnIndexOrThrow("taskDay");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("leadId");
      final int _cursorIndexOfTaskStatus = _cursor.getColumnIndexOrThrow("taskStatus");
      final int _cursorIndexOfLeadName = _cursor.getColumnIndexOrThrow("leadName");
      final int _cursorIndexOfLeadAddress = _cursor.getColumnIndexOrThrow("leadAddress");
      final int _cursorIndexOfLeadRouteId = _cursor.getColumnIndexOrThrow("leadRouteId");
      final int _cursorIndexOfItemTypeMain = _cursor.getColumnIndexOrThrow("itemTypeMain");
      final int _cursorIndexOfLeaveType = _cursor.getColumnIndexOrThrow("leaveType");
      final int _cursorIndexOfLeaveId = _cursor.getColumnIndexOrThrow("leaveId");
      final List<Task_Main_Model> _result = new ArrayList<Task_Main_Model>(_cursor.getCount());
      // The row mapping is identical to getAll; a change to the Task_Main_Model columns must be
      // made in both loops.
      while(_cursor.moveToNext()) {
        final Task_Main_Model _item;
        _item = new Task_Main_Model();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpTaskId;
        _tmpTaskId = _cursor.getInt(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpCalenderDate;
        _tmpCalenderDate = _cursor.getString(_cursorIndexOfCalenderDate);
        _item.calenderDate = _tmpCalenderDate;
        final String _tmpTaskType;
        _tmpTaskType = _cursor.getString(_cursorIndexOfTaskType);
        _item.taskType = _tmpTaskType;
        final String _tmpTaskDay;
        _tmpTaskDay = _cursor.getString(_cursorIndexOfTaskDay);
        _item.taskDay = _tmpTaskDay;
        final String _tmpLeadId;
        _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
        _item.leadId = _tmpLeadId;
        final String _tmpTaskStatus;
        _tmpTaskStatus = _cursor.getString(_cursorIndexOfTaskStatus);
        _item.taskStatus = _tmpTaskStatus;
        final String _tmpLeadName;
        _tmpLeadName = _cursor.getString(_cursorIndexOfLeadName);
        _item.leadName = _tmpLeadName;
        final String _tmpLeadAddress;
        _tmpLeadAddress = _cursor.getString(_cursorIndexOfLeadAddress);
        _item.leadAddress = _tmpLeadAddress;
        final String _tmpLeadRouteId;
        _tmpLeadRouteId = _cursor.getString(_cursorIndexOfLeadRouteId);
        _item.leadRouteId = _tmpLeadRouteId;
        final int _tmpItemTypeMain;
        _tmpItemTypeMain = _cursor.getInt(_cursorIndexOfItemTypeMain);
        _item.itemTypeMain = _tmpItemTypeMain;
        final String _tmpLeaveType;
        _tmpLeaveType = _cursor.getString(_cursorIndexOfLeaveType);
        _item.leaveType = _tmpLeaveType;
        final String _tmpLeaveId;
        _tmpLeaveId = _cursor.getString(_cursorIndexOfLeaveId);
        _item.leaveId = _tmpLeaveId;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every lead detail row whose leadId equals the argument. leadId is not the key, so
   * several rows may come back, and a null argument gives an empty list.
   */
  @Override
  public List<TaskLeadDetailsModel> getSelected(String leadId) {
    final String _sql = "SELECT * from TaskLeadDetailsModel WHERE leadId= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (leadId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, leadId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // These lookups are by name, so this read does not depend on the column order that the bind
      // methods rely on; only the names must match.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("leadId");
      final int _cursorIndexOfOwnerName = _cursor.getColumnIndexOrThrow("ownerName");
      final int _cursorIndexOfLeadState = _cursor.getColumnIndexOrThrow("leadState");
      final int _cursorIndexOfEtLeadName = _cursor.getColumnIndexOrThrow("etLeadName");
      final int _cursorIndexOfEtLongitude = _cursor.getColumnIndexOrThrow("etLongitude");
      final int _cursorIndexOfEtLatitude = _cursor.getColumnIndexOrThrow("etLatitude");
      final int _cursorIndexOfEtContactPersonName = _cursor.getColumnIndexOrThrow("etContactPersonName");
      final int _cursorIndexOfEtContactPersonNo = _cursor.getColumnIndexOrThrow("etContactPersonNo");
      final int _cursorIndexOfEtEmailId = _cursor.getColumnIndexOrThrow("etEmailId");
      final int _cursorIndexOfEtEstablishment = _cursor.getColumnIndexOrThrow("etEstablishment");
      final int _cursorIndexOfEtNumberOfBeds = _cursor.getColumnIndexOrThrow("etNumberOfBeds");
      final int _cursorIndexOfEtDLNumber = _cursor.getColumnIndexOrThrow("etDLNumber");
      final int _cursorIndexOfEtGstIn = _cursor.getColumnIndexOrThrow("etGstIn");
      final int _cursorIndexOfEtGstName = _cursor.getColumnIndexOrThrow("etGstName");
      final int _cursorIndexOfEtDistributerSupplier1 = _cursor.getColumnIndexOrThrow("etDistributerSupplier1");
      final int _cursorIndexOfEtDistributerSupplier2 = _cursor.getColumnIndexOrThrow("etDistributerSupplier2");
      final int _cursorIndexOfEtDistributerSupplier3 = _cursor.getColumnIndexOrThrow("etDistributerSupplier3");
      final int _cursorIndexOfEtEnterSpeciality1 = _cursor.getColumnIndexOrThrow("etEnterSpeciality1");
      final int _cursorIndexOfEtEnterSpeciality2 = _cursor.getColumnIndexOrThrow("etEnterSpeciality2");
      final int _cursorIndexOfEtEnterSpeciality3 = _cursor.getColumnIndexOrThrow("etEnterSpeciality3");
      final int _cursorIndexOfEtEnterSpeciality4 = _cursor.getColumnIndexOrThrow("etEnterSpeciality4");
      final int _cursorIndexOfEtEnterSpeciality5 = _cursor.getColumnIndexOrThrow("etEnterSpeciality5");
      final int _cursorIndexOfEtEnterSpeciality6 = _cursor.getColumnIndexOrThrow("etEnterSpeciality6");
      final int _cursorIndexOfEtEnterSpeciality7 = _cursor.getColumnIndexOrThrow("etEnterSpeciality7");
      final int _cursorIndexOfEtEnterSpeciality8 = _cursor.getColumnIndexOrThrow("etEnterSpeciality8");
      final int _cursorIndexOfEtEnterSpeciality9 = _cursor.getColumnIndexOrThrow("etEnterSpeciality9");
      final int _cursorIndexOfEtEnterSpeciality10 = _cursor.getColumnIndexOrThrow("etEnterSpeciality10");
      final int _cursorIndexOfEtDecisionMakerName = _cursor.getColumnIndexOrThrow("etDecisionMakerName");
      final int _cursorIndexOfEtDecisionMakerPhone = _cursor.getColumnIndexOrThrow("etDecisionMakerPhone");
      final int _cursorIndexOfEtDesignationDecisionMaker = _cursor.getColumnIndexOrThrow("etDesignationDecisionMaker");
      final int _cursorIndexOfEtEmailDecisionMaker = _cursor.getColumnIndexOrThrow("etEmailDecisionMaker");
      final int _cursorIndexOfEtApproxAnnualPurchase = _cursor.getColumnIndexOrThrow("etApproxAnnualPurchase");
      final int _cursorIndexOfEtTotalSKUBought = _cursor.getColumnIndexOrThrow("etTotalSKUBought");
      final int _cursorIndexOfEtSoftware = _cursor.getColumnIndexOrThrow("etSoftware");
      final int _cursorIndexOfEtInventory = _cursor.getColumnIndexOrThrow("etInventory");
      final int _cursorIndexOfEtLeadingDealer1 = _cursor.getColumnIndexOrThrow("etLeadingDealer1");
      final int _cursorIndexOfEtLeadingDealer2 = _cursor.getColumnIndexOrThrow("etLeadingDealer2");
      final int _cursorIndexOfEtLeadingDealer3 = _cursor.getColumnIndexOrThrow("etLeadingDealer3");
      final int _cursorIndexOfEtLeadingDealer4 = _cursor.getColumnIndexOrThrow("etLeadingDealer4");
      final int _cursorIndexOfEtLeadingDealer5 = _cursor.getColumnIndexOrThrow("etLeadingDealer5");
      final int _cursorIndexOfEtPharmacy = _cursor.getColumnIndexOrThrow("etPharmacy");
      final int _cursorIndexOfEtPharmacyManagerName = _cursor.getColumnIndexOrThrow("etPharmacyManagerName");
      final int _cursorIndexOfEtPharmacyManagerPhone = _cursor.getColumnIndexOrThrow("etPharmacyManagerPhone");
      final int _cursorIndexOfEtPharmacyManagerEmail = _cursor.getColumnIndexOrThrow("etPharmacyManagerEmail");
      final int _cursorIndexOfEtAddressLead = _cursor.getColumnIndexOrThrow("etAddressLead");
      final int _cursorIndexOfEtPincode = _cursor.getColumnIndexOrThrow("etPincode");
      final int _cursorIndexOfEtCity = _cursor.getColumnIndexOrThrow("etCity");
      final int _cursorIndexOfEtState = _cursor.getColumnIndexOrThrow("etState");
      final int _cursorIndexOfEtRemarks = _cursor.getColumnIndexOrThrow("etRemarks");
      final int _cursorIndexOfRating = _cursor.getColumnIndexOrThrow("rating");
      final int _cursorIndexOfSpinnerRoute = _cursor.getColumnIndexOrThrow("spinnerRoute");
      final int _cursorIndexOfSpinnerPharmacyLocation = _cursor.getColumnIndexOrThrow("spinnerPharmacyLocation");
      final int _cursorIndexOfSpinnerBioMedicalDept = _cursor.getColumnIndexOrThrow("spinnerBioMedicalDept");
      final int _cursorIndexOfZoneSpinner = _cursor.getColumnIndexOrThrow("zoneSpinner");
      final List<TaskLeadDetailsModel> _result = new ArrayList<TaskLeadDetailsModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TaskLeadDetailsModel _item;
        _item = new TaskLeadDetailsModel();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // Every field here goes through a setter, unlike Task_Main_Model and RemarkModel, where
        // several fields are assigned directly.
        _item.setId(_tmpId);
        final String _tmpLeadId;
        _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
        _item.setLeadId(_tmpLeadId);
        final String _tmpOwnerName;
        _tmpOwnerName = _cursor.getString(_cursorIndexOfOwnerName);
        _item.setOwnerName(_tmpOwnerName);
        final String _tmpLeadState;
        _tmpLeadState = _cursor.getString(_cursorIndexOfLeadState);
        _item.setLeadState(_tmpLeadState);
        final String _tmpEtLeadName;
        _tmpEtLeadName = _cursor.getString(_cursorIndexOfEtLeadName);
        _item.setEtLeadName(_tmpEtLeadName);
        final String _tmpEtLongitude;
        // Coordinates come back as the same strings that were stored; no numeric parsing happens
        // here.
        _tmpEtLongitude = _cursor.getString(_cursorIndexOfEtLongitude);
        _item.setEtLongitude(_tmpEtLongitude);
        final String _tmpEtLatitude;
        _tmpEtLatitude = _cursor.getString(_cursorIndexOfEtLatitude);
        _item.setEtLatitude(_tmpEtLatitude);
        final String _tmpEtContactPersonName;
        _tmpEtContactPersonName = _cursor.getString(_cursorIndexOfEtContactPersonName);
        _item.setEtContactPersonName(_tmpEtContactPersonName);
        final String _tmpEtContactPersonNo;
        _tmpEtContactPersonNo = _cursor.getString(_cursorIndexOfEtContactPersonNo);
        _item.setEtContactPersonNo(_tmpEtContactPersonNo);
        final String _tmpEtEmailId;
        _tmpEtEmailId = _cursor.getString(_cursorIndexOfEtEmailId);
        _item.setEtEmailId(_tmpEtEmailId);
        final String _tmpEtEstablishment;
        _tmpEtEstablishment = _cursor.getString(_cursorIndexOfEtEstablishment);
        _item.setEtEstablishment(_tmpEtEstablishment);
        final String _tmpEtNumberOfBeds;
        _tmpEtNumberOfBeds = _cursor.getString(_cursorIndexOfEtNumberOfBeds);
        _item.setEtNumberOfBeds(_tmpEtNumberOfBeds);
        final String _tmpEtDLNumber;
        _tmpEtDLNumber = _cursor.getString(_cursorIndexOfEtDLNumber);
        _item.setEtDLNumber(_tmpEtDLNumber);
        final String _tmpEtGstIn;
        _tmpEtGstIn = _cursor.getString(_cursorIndexOfEtGstIn);
        _item.setEtGstIn(_tmpEtGstIn);
        final String _tmpEtGstName;
        _tmpEtGstName = _cursor.getString(_cursorIndexOfEtGstName);
        _item.setEtGstName(_tmpEtGstName);
        final String _tmpEtDistributerSupplier1;
        _tmpEtDistributerSupplier1 = _cursor.getString(_cursorIndexOfEtDistributerSupplier1);
        _item.setEtDistributerSupplier1(_tmpEtDistributerSupplier1);
        final String _tmpEtDistributerSupplier2;
        _tmpEtDistributerSupplier2 = _cursor.getString(_cursorIndexOfEtDistributerSupplier2);
        _item.setEtDistributerSupplier2(_tmpEtDistributerSupplier2);
        final String _tmpEtDistributerSupplier3;
        _tmpEtDistributerSupplier3 = _cursor.getString(_cursorIndexOfEtDistributerSupplier3);
        _item.setEtDistributerSupplier3(_tmpEtDistributerSupplier3);
        final String _tmpEtEnterSpeciality1;
        _tmpEtEnterSpeciality1 = _cursor.getString(_cursorIndexOfEtEnterSpeciality1);
        _item.setEtEnterSpeciality1(_tmpEtEnterSpeciality1);
        final String _tmpEtEnterSpeciality2;
        _tmpEtEnterSpeciality2 = _cursor.getString(_cursorIndexOfEtEnterSpeciality2);
        _item.setEtEnterSpeciality2(_tmpEtEnterSpeciality2);
        final String _tmpEtEnterSpeciality3;
        _tmpEtEnterSpeciality3 = _cursor.getString(_cursorIndexOfEtEnterSpeciality3);
        _item.setEtEnterSpeciality3(_tmpEtEnterSpeciality3);
        final String _tmpEtEnterSpeciality4;
        _tmpEtEnterSpeciality4 = _cursor.getString(_cursorIndexOfEtEnterSpeciality4);
        _item.setEtEnterSpeciality4(_tmpEtEnterSpeciality4);
        final String _tmpEtEnterSpeciality5;
        _tmpEtEnterSpeciality5 = _cursor.getString(_cursorIndexOfEtEnterSpeciality5);
        _item.setEtEnterSpeciality5(_tmpEtEnterSpeciality5);
        final String _tmpEtEnterSpeciality6;
        _tmpEtEnterSpeciality6 = _cursor.getString(_cursorIndexOfEtEnterSpeciality6);
        _item.setEtEnterSpeciality6(_tmpEtEnterSpeciality6);
        final String _tmpEtEnterSpeciality7;
        _tmpEtEnterSpeciality7 = _cursor.getString(_cursorIndexOfEtEnterSpeciality7);
        _item.setEtEnterSpeciality7(_tmpEtEnterSpeciality7);
        final String _tmpEtEnterSpeciality8;
        _tmpEtEnterSpeciality8 = _cursor.getString(_cursorIndexOfEtEnterSpeciality8);
        _item.setEtEnterSpeciality8(_tmpEtEnterSpeciality8);
        final String _tmpEtEnterSpeciality9;
        _tmpEtEnterSpeciality9 = _cursor.getString(_cursorIndexOfEtEnterSpeciality9);
        _item.setEtEnterSpeciality9(_tmpEtEnterSpeciality9);
        final String _tmpEtEnterSpeciality10;
        _tmpEtEnterSpeciality10 = _cursor.getString(_cursorIndexOfEtEnterSpeciality10);
        _item.setEtEnterSpeciality10(_tmpEtEnterSpeciality10);
        final String _tmpEtDecisionMakerName;
        _tmpEtDecisionMakerName = _cursor.getString(_cursorIndexOfEtDecisionMakerName);
        _item.setEtDecisionMakerName(_tmpEtDecisionMakerName);
        final String _tmpEtDecisionMakerPhone;
        _tmpEtDecisionMakerPhone = _cursor.getString(_cursorIndexOfEtDecisionMakerPhone);
        _item.setEtDecisionMakerPhone(_tmpEtDecisionMakerPhone);
        final String _tmpEtDesignationDecisionMaker;
        _tmpEtDesignationDecisionMaker = _cursor.getString(_cursorIndexOfEtDesignationDecisionMaker);
        _item.setEtDesignationDecisionMaker(_tmpEtDesignationDecisionMaker);
        final String _tmpEtEmailDecisionMaker;
        _tmpEtEmailDecisionMaker = _cursor.getString(_cursorIndexOfEtEmailDecisionMaker);
        _item.setEtEmailDecisionMaker(_tmpEtEmailDecisionMaker);
        final String _tmpEtApproxAnnualPurchase;
        _tmpEtApproxAnnualPurchase = _cursor.getString(_cursorIndexOfEtApproxAnnualPurchase);
        _item.setEtApproxAnnualPurchase(_tmpEtApproxAnnualPurchase);
        final String _tmpEtTotalSKUBought;
        _tmpEtTotalSKUBought = _cursor.getString(_cursorIndexOfEtTotalSKUBought);
        _item.setEtTotalSKUBought(_tmpEtTotalSKUBought);
        final String _tmpEtSoftware;
        _tmpEtSoftware = _cursor.getString(_cursorIndexOfEtSoftware);
        _item.setEtSoftware(_tmpEtSoftware);
        final String _tmpEtInventory;
        _tmpEtInventory = _cursor.getString(_cursorIndexOfEtInventory);
        _item.setEtInventory(_tmpEtInventory);
        final String _tmpEtLeadingDealer1;
        _tmpEtLeadingDealer1 = _cursor.getString(_cursorIndexOfEtLeadingDealer1);
        _item.setEtLeadingDealer1(_tmpEtLeadingDealer1);
        final String _tmpEtLeadingDealer2;
        _tmpEtLeadingDealer2 = _cursor.getString(_cursorIndexOfEtLeadingDealer2);
        _item.setEtLeadingDealer2(_tmpEtLeadingDealer2);
        final String _tmpEtLeadingDealer3;
        _tmpEtLeadingDealer3 = _cursor.getString(_cursorIndexOfEtLeadingDealer3);
        _item.setEtLeadingDealer3(_tmpEtLeadingDealer3);
        final String _tmpEtLeadingDealer4;
        _tmpEtLeadingDealer4 = _cursor.getString(_cursorIndexOfEtLeadingDealer4);
        _item.setEtLeadingDealer4(_tmpEtLeadingDealer4);
        final String _tmpEtLeadingDealer5;
        _tmpEtLeadingDealer5 = _cursor.getString(_cursorIndexOfEtLeadingDealer5);
        _item.setEtLeadingDealer5(_tmpEtLeadingDealer5);
        final String _tmpEtPharmacy;
        _tmpEtPharmacy = _cursor.getString(_cursorIndexOfEtPharmacy);
        _item.setEtPharmacy(_tmpEtPharmacy);
        final String _tmpEtPharmacyManagerName;
        _tmpEtPharmacyManagerName = _cursor.getString(_cursorIndexOfEtPharmacyManagerName);
        _item.setEtPharmacyManagerName(_tmpEtPharmacyManagerName);
        final String _tmpEtPharmacyManagerPhone;
        _tmpEtPharmacyManagerPhone = _cursor.getString(_cursorIndexOfEtPharmacyManagerPhone);
        _item.setEtPharmacyManagerPhone(_tmpEtPharmacyManagerPhone);
        final String _tmpEtPharmacyManagerEmail;
        _tmpEtPharmacyManagerEmail = _cursor.getString(_cursorIndexOfEtPharmacyManagerEmail);
        _item.setEtPharmacyManagerEmail(_tmpEtPharmacyManagerEmail);
        final String _tmpEtAddressLead;
        _tmpEtAddressLead = _cursor.getString(_cursorIndexOfEtAddressLead);
        _item.setEtAddressLead(_tmpEtAddressLead);
        final String _tmpEtPincode;
        _tmpEtPincode = _cursor.getString(_cursorIndexOfEtPincode);
        _item.setEtPincode(_tmpEtPincode);
        final String _tmpEtCity;
        _tmpEtCity = _cursor.getString(_cursorIndexOfEtCity);
        _item.setEtCity(_tmpEtCity);
        final String _tmpEtState;
        _tmpEtState = _cursor.getString(_cursorIndexOfEtState);
        _item.setEtState(_tmpEtState);
        final String _tmpEtRemarks;
        _tmpEtRemarks = _cursor.getString(_cursorIndexOfEtRemarks);
        _item.setEtRemarks(_tmpEtRemarks);
        final String _tmpRating;
        _tmpRating = _cursor.getString(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final String _tmpSpinnerRoute;
        _tmpSpinnerRoute = _cursor.getString(_cursorIndexOfSpinnerRoute);
        _item.setSpinnerRoute(_tmpSpinnerRoute);
        final String _tmpSpinnerPharmacyLocation;
        _tmpSpinnerPharmacyLocation = _cursor.getString(_cursorIndexOfSpinnerPharmacyLocation);
        _item.setSpinnerPharmacyLocation(_tmpSpinnerPharmacyLocation);
        final String _tmpSpinnerBioMedicalDept;
        _tmpSpinnerBioMedicalDept = _cursor.getString(_cursorIndexOfSpinnerBioMedicalDept);
        _item.setSpinnerBioMedicalDept(_tmpSpinnerBioMedicalDept);
        final String _tmpZoneSpinner;
        _tmpZoneSpinner = _cursor.getString(_cursorIndexOfZoneSpinner);
        _item.setZoneSpinner(_tmpZoneSpinner);
        // One model per row is appended, in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled statement is released, on both success and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }
}
