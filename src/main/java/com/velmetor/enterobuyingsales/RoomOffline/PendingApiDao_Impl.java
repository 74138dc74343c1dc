/*
 * Stores and reads queued API requests in the PendingApiRequest table of the Room database given
 * to the constructor. The constructor builds one insert, one delete and one update statement
 * adapter on that database. insert, delete and update each run their adapter inside a transaction,
 * and getPendingAPIs reads every row back into PendingApiRequest objects.
 */
package com.velmetor.enterobuyingsales.RoomOffline;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PendingApiDao_Impl implements PendingApiDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPendingApiRequest;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfPendingApiRequest;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfPendingApiRequest;

  public PendingApiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingApiRequest = new EntityInsertionAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        // nullif binds a uniqueId of 0 as NULL, so an object whose id was never set is inserted
        // without an explicit key, while an id of 7 is stored as 7. OR ABORT makes a duplicate key
        // throw instead of overwriting the row.
        return "INSERT OR ABORT INTO `PendingApiRequest`(`uniqueId`,`apiUrl`,`apiParams`,`apiStatus`,`apiAction`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingApiRequest value) {
        stmt.bindLong(1, value.getUniqueId());
        // A null field goes through bindNull and is stored as SQL NULL; indices 1 to 5 follow the
        // column list in the query above.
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
    this.__deletionAdapterOfPendingApiRequest = new EntityDeletionOrUpdateAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId is bound, so the object's other fields are ignored; an id with no matching
        // row deletes nothing and raises no error.
        return "DELETE FROM `PendingApiRequest` WHERE `uniqueId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PendingApiRequest value) {
        stmt.bindLong(1, value.getUniqueId());
      }
    };
    this.__updateAdapterOfPendingApiRequest = new EntityDeletionOrUpdateAdapter<PendingApiRequest>(__db) {
      @Override
      public String createQuery() {
        // Every column, the key included, is overwritten from the object in the row with the same
        // uniqueId; an id that matches no row changes nothing.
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
        // Parameter 6 repeats the id for the WHERE clause, so the key written by parameter 1
        // equals the one matched and stays the same.
        stmt.bindLong(6, value.getUniqueId());
      }
    };
  }

  @Override
  public void insert(PendingApiRequest pendingApiRequest) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the finally
    // block rolls the insert back, while the exception still reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPendingApiRequest.insert(pendingApiRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PendingApiRequest pendingApiRequest) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfPendingApiRequest.handle(pendingApiRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(PendingApiRequest pendingApiRequest) {
    __db.beginTransaction();
    try {
      __updateAdapterOfPendingApiRequest.handle(pendingApiRequest);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PendingApiRequest> getPendingAPIs() {
    final String _sql = "SELECT * FROM PendingApiRequest";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop; a missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfApiUrl = _cursor.getColumnIndexOrThrow("apiUrl");
      final int _cursorIndexOfApiParams = _cursor.getColumnIndexOrThrow("apiParams");
      final int _cursorIndexOfApiStatus = _cursor.getColumnIndexOrThrow("apiStatus");
      final int _cursorIndexOfApiAction = _cursor.getColumnIndexOrThrow("apiAction");
      // The list is sized to the row count; an empty table yields an empty list, never null.
      final List<PendingApiRequest> _result = new ArrayList<PendingApiRequest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PendingApiRequest _tmp;
        _tmp = new PendingApiRequest();
        _tmp.setUniqueId(_cursor.getInt(_cursorIndexOfUniqueId));
        // getString returns null for a NULL column, matching how null fields are bound on insert
        // and update.
        _tmp.setApiUrl(_cursor.getString(_cursorIndexOfApiUrl));
        _tmp.apiParams = _cursor.getString(_cursorIndexOfApiParams);
        _tmp.apiStatus = _cursor.getString(_cursorIndexOfApiStatus);
        _tmp.apiAction = _cursor.getString(_cursorIndexOfApiAction);
        _result.add(_tmp);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
