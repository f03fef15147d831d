/*
 * Stores and reads TDiet rows in the TDiet table through Room. The constructor builds three
 * statement adapters on the shared database: an insert-or-replace, a delete keyed on pk_i_id, and
 * an update keyed on pk_i_id. Each write method makes one adapter call inside its own transaction,
 * so a varargs batch either commits whole or rolls back whole. getList runs a plain SELECT with no
 * transaction and maps each row into a new TDiet by column name.
 */
package com.app.preorder.model.daoModel;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.preorder.model.TDiet;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DietsDao_Impl extends DietsDao {
  // The one database that all three adapters are bound to and that every transaction and query
  // here runs against.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TDiet> __insertionAdapterOfTDiet;

  private final EntityDeletionOrUpdateAdapter<TDiet> __deletionAdapterOfTDiet;

  private final EntityDeletionOrUpdateAdapter<TDiet> __updateAdapterOfTDiet;

  public DietsDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTDiet = new EntityInsertionAdapter<TDiet>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a TDiet whose pk_i_id already exists overwrites that row instead of
        // failing, so insert also works as an upsert. The six placeholders are filled in the order
        // bind uses below.
        return "INSERT OR REPLACE INTO `TDiet` (`pk_i_id`,`s_name_ar`,`s_name_en`,`dt_created_date`,`dt_deleted_date`,`dt_modified_date`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TDiet value) {
        stmt.bindLong(1, value.getPk_i_id());
        // Each string column is checked for null and bound with bindNull, so a missing name or
        // date is stored as SQL NULL rather than passed to bindString.
        if (value.getS_name_ar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getS_name_ar());
        }
        if (value.getS_name_en() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getS_name_en());
        }
        if (value.getDtCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDtCreatedDate());
        }
        if (value.getDtDeletedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtDeletedDate());
        }
        if (value.getDtModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtModifiedDate());
        }
      }
    };
    this.__deletionAdapterOfTDiet = new EntityDeletionOrUpdateAdapter<TDiet>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so the other fields of the TDiet passed in are ignored; a key
        // that matches no row deletes nothing and raises no error.
        return "DELETE FROM `TDiet` WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TDiet value) {
        stmt.bindLong(1, value.getPk_i_id());
      }
    };
    this.__updateAdapterOfTDiet = new EntityDeletionOrUpdateAdapter<TDiet>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: the first six take the new column values and the seventh is the
        // WHERE key. OR ABORT makes a constraint conflict throw, which rolls back the caller's
        // transaction.
        return "UPDATE OR ABORT `TDiet` SET `pk_i_id` = ?,`s_name_ar` = ?,`s_name_en` = ?,`dt_created_date` = ?,`dt_deleted_date` = ?,`dt_modified_date` = ? WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TDiet value) {
        stmt.bindLong(1, value.getPk_i_id());
        if (value.getS_name_ar() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getS_name_ar());
        }
        if (value.getS_name_en() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getS_name_en());
        }
        if (value.getDtCreatedDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDtCreatedDate());
        }
        if (value.getDtDeletedDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDtDeletedDate());
        }
        if (value.getDtModifiedDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDtModifiedDate());
        }
        // The WHERE key comes from the same getter as placeholder 1, so pk_i_id is always
        // rewritten to its own value and a row is matched only by its current id.
        stmt.bindLong(7, value.getPk_i_id());
      }
    };
  }

  @Override
  public void insert(final TDiet dataModel) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end pattern: if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction in finally rolls the work back.
    db.beginTransaction();
    try {
      __insertionAdapterOfTDiet.insert(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void insert(final TDiet... dataModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Every element of the array is written in this one transaction, so a failure on the third
      // of five rows also undoes the first two; an empty array commits an empty transaction.
      __insertionAdapterOfTDiet.insert(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final TDiet dataModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows removed; that count is discarded here.
      __deletionAdapterOfTDiet.handle(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void delete(final TDiet... dataModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __deletionAdapterOfTDiet.handleMultiple(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final TDiet dataModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __updateAdapterOfTDiet.handle(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void update(final TDiet... dataModel) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All updates share one transaction, so an abort on any element undoes the elements already
      // updated.
      __updateAdapterOfTDiet.handleMultiple(dataModel);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<TDiet> getList() {
    final String _sql = "SELECT * FROM TDiet";
    // A pooled query object with zero bind arguments; it has to be handed back with release, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory, so rows are read from the
    // database until the cursor is closed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; getColumnIndexOrThrow throws
      // if the table lacks a column, so a schema change fails here rather than returning partly
      // filled rows.
      final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
      final int _cursorIndexOfSNameAr = CursorUtil.getColumnIndexOrThrow(_cursor, "s_name_ar");
      final int _cursorIndexOfSNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "s_name_en");
      final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
      final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
      final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
      // Presized to the row count so the list does not grow while rows are added.
      final List<TDiet> _result = new ArrayList<TDiet>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TDiet _item;
        _item = new TDiet();
        // The key is read back with getInt although it is bound as a long on write; string columns
        // holding NULL come back as null fields.
        _item.setPk_i_id(_cursor.getInt(_cursorIndexOfPkIId));
        _item.setS_name_ar(_cursor.getString(_cursorIndexOfSNameAr));
        _item.setS_name_en(_cursor.getString(_cursorIndexOfSNameEn));
        _item.setDtCreatedDate(_cursor.getString(_cursorIndexOfDtCreatedDate));
        _item.setDtDeletedDate(_cursor.getString(_cursorIndexOfDtDeletedDate));
        _item.setDtModifiedDate(_cursor.getString(_cursorIndexOfDtModifiedDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping throws: the cursor is closed first and then the query object goes
      // back to its pool.
      _cursor.close();
      _statement.release();
    }
  }
}
