/*
 * Implements DistanceDao on top of a RoomDatabase: the constructor builds one insertion adapter,
 * two delete/update adapters and a shared DELETE statement, each holding its SQL and the binding
 * of a Distance_Model's Id, routeName and routeDistance to placeholders. Each write method wraps
 * its adapter or statement in begin, setTransactionSuccessful and end, so an exception leaves the
 * transaction unmarked and it is rolled back. getAllDistance reads through a cursor and copies
 * each row into a new Distance_Model.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class DistanceDao_Impl implements DistanceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDistance_Model;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDistance_Model;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfDistance_Model;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllData;

  public DistanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistance_Model = new EntityInsertionAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an Id of 0 into NULL so SQLite can assign the key for a new model, and OR
        // ABORT makes a duplicate Id throw instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `Distance_Model`(`Id`,`routeName`,`routeDistance`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
        stmt.bindLong(1, value.getId());
        // Nullable text fields are bound as SQL NULL rather than passed to bindString.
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
      }
    };
    this.__deletionAdapterOfDistance_Model = new EntityDeletionOrUpdateAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        // Only the Id is bound, so the other fields of the passed model do not affect which row is
        // removed.
        return "DELETE FROM `Distance_Model` WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfDistance_Model = new EntityDeletionOrUpdateAdapter<Distance_Model>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Distance_Model` SET `Id` = ?,`routeName` = ?,`routeDistance` = ? WHERE `Id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Distance_Model value) {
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
        // The Id is bound twice: position 1 rewrites the column and position 4 picks the row, so a
        // model whose Id is absent from the table updates nothing.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Distance_Model";
        return _query;
      }
    };
  }

  @Override
  public void insert(Distance_Model model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDistance_Model.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public void deleteAllData() {
    // The shared statement is acquired before the transaction and released in the finally block
    // after it ends, so it returns for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllData.release(_stmt);
    }
  }

  @Override
  public List<Distance_Model> getAllDistance() {
    final String _sql = "SELECT * FROM Distance_Model";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop, and a missing column throws here rather
      // than on each row.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("Id");
      final int _cursorIndexOfRouteName = _cursor.getColumnIndexOrThrow("routeName");
      final int _cursorIndexOfRouteDistance = _cursor.getColumnIndexOrThrow("routeDistance");
      // Sized to the cursor's row count; an empty table yields an empty list, never null.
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
      _cursor.close();
      _statement.release();
    }
  }
}
