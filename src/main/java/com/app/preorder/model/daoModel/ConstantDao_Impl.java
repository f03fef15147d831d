/*
 * Stores TConstant records in the SQLite table TConstant through Room and reads them back by key
 * or by id. The constructor builds three statement adapters once, for insert-or-replace, delete by
 * pk_i_id and update by pk_i_id. Each write method runs one of these adapters inside its own
 * transaction on the shared database. Each read method binds one argument to a pooled query, walks
 * the cursor and copies every column into new TConstant objects, turning 0/1 integers into
 * booleans and date text into Date through DateConverter. Bind positions in each binder must
 * follow the column order written in its SQL text.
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

import com.app.preorder.Utils.DateConverter;
import com.app.preorder.model.TConstant;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Concrete ConstantDao whose methods all run against the one RoomDatabase passed to the
 * constructor.
 */
public final class ConstantDao_Impl extends ConstantDao {
  /**
   * Database shared by all statements: every write opens and ends its transaction on it, and every
   * read runs its query against it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds all 17 columns including pk_i_id, so an
   * object whose id already exists replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<TConstant> __insertionAdapterOfTConstant;

  /**
   * Deletes by primary key only; the other fields of the passed object play no part.
   */
  private final EntityDeletionOrUpdateAdapter<TConstant> __deletionAdapterOfTConstant;

  /**
   * Rewrites all 17 columns of the row whose pk_i_id equals the object's own id.
   */
  private final EntityDeletionOrUpdateAdapter<TConstant> __updateAdapterOfTConstant;

  /**
   * The adapters hold only SQL text and binding rules, not row data, so one instance of each
   * serves every later call.
   */
  public ConstantDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTConstant = new EntityInsertionAdapter<TConstant>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders map one to one onto bind positions 1 to 17 below. Adding a column
        // means changing the column list, the placeholder count and the binder together. OR
        // REPLACE removes a conflicting existing row and writes the new one in its place.
        return "INSERT OR REPLACE INTO `TConstant` (`pk_i_id`,`i_original_id`,`fk_i_parent_id`,`s_key`,`s_value`,`s_value_ar`,`s_value_en`,`s_image`,`s_extra_1`,`s_extra_2`,`s_extra_3`,`b_enabled`,`selected`,`dt_seen_date`,`dt_created_date`,`dt_deleted_date`,`dt_modified_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TConstant value) {
        // The three integer columns are bound directly, with no null branch.
        stmt.bindLong(1, value.getPkIId());
        stmt.bindLong(2, value.getI_original_id());
        stmt.bindLong(3, value.getFk_i_parent_id());
        // Each string column is bound as SQL NULL when the getter returns null, so bindString is
        // never handed null.
        if (value.getS_key() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getS_key());
        }
        if (value.getS_value() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getS_value());
        }
        if (value.getS_value_ar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getS_value_ar());
        }
        if (value.getS_value_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getS_value_en());
        }
        if (value.getS_image() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getS_image());
        }
        if (value.getS_extra_1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getS_extra_1());
        }
        if (value.getS_extra_2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getS_extra_2());
        }
        if (value.getS_extra_3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getS_extra_3());
        }
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as integers: true becomes 1 and false
        // becomes 0.
        _tmp = value.isB_enabled() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        // Dates are stored as the text that DateConverter.fromDate returns; whenever it returns
        // null the column is written as NULL.
        final String _tmp_2 = DateConverter.fromDate(value.getDt_seen_date());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3 = DateConverter.fromDate(value.getDtCreatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = DateConverter.fromDate(value.getDtDeletedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = DateConverter.fromDate(value.getDtModifiedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
      }
    };
    this.__deletionAdapterOfTConstant = new EntityDeletionOrUpdateAdapter<TConstant>(__db) {
      @Override
      public String createQuery() {
        // The object's pk_i_id alone selects the row; if no row has that id, nothing is removed.
        return "DELETE FROM `TConstant` WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TConstant value) {
        // Only the id is bound, matching the single placeholder above.
        stmt.bindLong(1, value.getPkIId());
      }
    };
    this.__updateAdapterOfTConstant = new EntityDeletionOrUpdateAdapter<TConstant>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict abort this statement with an error instead of
        // replacing rows; an id with no matching row changes nothing.
        return "UPDATE OR ABORT `TConstant` SET `pk_i_id` = ?,`i_original_id` = ?,`fk_i_parent_id` = ?,`s_key` = ?,`s_value` = ?,`s_value_ar` = ?,`s_value_en` = ?,`s_image` = ?,`s_extra_1` = ?,`s_extra_2` = ?,`s_extra_3` = ?,`b_enabled` = ?,`selected` = ?,`dt_seen_date` = ?,`dt_created_date` = ?,`dt_deleted_date` = ?,`dt_modified_date` = ? WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TConstant value) {
        // Positions 1 to 17 fill the SET list in the same order the insert binder uses.
        stmt.bindLong(1, value.getPkIId());
        stmt.bindLong(2, value.getI_original_id());
        stmt.bindLong(3, value.getFk_i_parent_id());
        if (value.getS_key() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getS_key());
        }
        if (value.getS_value() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getS_value());
        }
        if (value.getS_value_ar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getS_value_ar());
        }
        if (value.getS_value_en() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getS_value_en());
        }
        if (value.getS_image() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getS_image());
        }
        if (value.getS_extra_1() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getS_extra_1());
        }
        if (value.getS_extra_2() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getS_extra_2());
        }
        if (value.getS_extra_3() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getS_extra_3());
        }
        final int _tmp;
        _tmp = value.isB_enabled() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSelected() ? 1 : 0;
        stmt.bindLong(13, _tmp_1);
        final String _tmp_2 = DateConverter.fromDate(value.getDt_seen_date());
        if (_tmp_2 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_2);
        }
        final String _tmp_3 = DateConverter.fromDate(value.getDtCreatedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_3);
        }
        final String _tmp_4 = DateConverter.fromDate(value.getDtDeletedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_4);
        }
        final String _tmp_5 = DateConverter.fromDate(value.getDtModifiedDate());
        if (_tmp_5 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_5);
        }
        // Position 18 is the WHERE key and gets the same id as position 1. For an object with id 7
        // the statement sets pk_i_id = 7 where pk_i_id = 7, so the key itself never changes.
        stmt.bindLong(18, value.getPkIId());
      }
    };
  }

  @Override
  public void insert(final TConstant model) {
    // Checks that the call is not made inside a suspending transaction before this blocking work
    // starts.
    __db.assertNotSuspendingTransaction();
    // Wraps the write so it is applied completely or not at all.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTConstant.insert(model);
      // Marks success only after the insert has returned; if the insert throws, this line is
      // skipped and endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, and commits only when the transaction was marked
      // successful.
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TConstant... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All objects go in under one transaction, so if any insert throws, none of the array is
      // kept.
      __insertionAdapterOfTConstant.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TConstant model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete statement for this one object.
      __deletionAdapterOfTConstant.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TConstant... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes every element of the array in the same transaction, so a failure part way through
      // also rolls back the earlier deletes.
      __deletionAdapterOfTConstant.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TConstant model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the single row matching this object's id inside the transaction.
      __updateAdapterOfTConstant.handle(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TConstant... model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is updated in turn under one transaction, so either all updates are kept or
      // none are.
      __updateAdapterOfTConstant.handleMultiple(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TConstant> getListByKey(String key) {
    // The query has no ORDER BY, so rows come back in whatever order SQLite yields them.
    final String _sql = "SELECT * FROM TConstant WHERE s_key=?";
    // Borrows a pooled query object with one argument slot; the finally block returns it to the
    // pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null key is bound as NULL. Because s_key = NULL is never true in SQL, the result is then
    // empty.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the caller's thread, with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws here
      // instead of reading the wrong data later.
      final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
      final int _cursorIndexOfIOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_original_id");
      final int _cursorIndexOfFkIParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_i_parent_id");
      final int _cursorIndexOfSKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s_key");
      final int _cursorIndexOfSValue = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value");
      final int _cursorIndexOfSValueAr = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_ar");
      final int _cursorIndexOfSValueEn = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_en");
      final int _cursorIndexOfSImage = CursorUtil.getColumnIndexOrThrow(_cursor, "s_image");
      final int _cursorIndexOfSExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_1");
      final int _cursorIndexOfSExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_2");
      final int _cursorIndexOfSExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_3");
      final int _cursorIndexOfBEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "b_enabled");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfDtSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_seen_date");
      final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
      final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
      final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
      // Sized to the row count up front; when nothing matches, an empty list is returned, not
      // null.
      final List<TConstant> _result = new ArrayList<TConstant>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TConstant _item;
        _item = new TConstant();
        // The id columns are read back with getInt.
        _item.setPkIId(_cursor.getInt(_cursorIndexOfPkIId));
        _item.setI_original_id(_cursor.getInt(_cursorIndexOfIOriginalId));
        _item.setFk_i_parent_id(_cursor.getInt(_cursorIndexOfFkIParentId));
        // getString yields null for a NULL column, so strings that were absent stay null on the
        // object.
        _item.setS_key(_cursor.getString(_cursorIndexOfSKey));
        _item.setS_value(_cursor.getString(_cursorIndexOfSValue));
        _item.setS_value_ar(_cursor.getString(_cursorIndexOfSValueAr));
        _item.setS_value_en(_cursor.getString(_cursorIndexOfSValueEn));
        _item.setS_image(_cursor.getString(_cursorIndexOfSImage));
        _item.setS_extra_1(_cursor.getString(_cursorIndexOfSExtra1));
        _item.setS_extra_2(_cursor.getString(_cursorIndexOfSExtra2));
        _item.setS_extra_3(_cursor.getString(_cursorIndexOfSExtra3));
        final boolean _tmpB_enabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBEnabled);
        // Any nonzero value reads as true: a stored 1 gives true and a stored 0 gives false.
        _tmpB_enabled = _tmp != 0;
        _item.setB_enabled(_tmpB_enabled);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _item.setSelected(_tmpSelected);
        final Date _tmpDt_seen_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDtSeenDate);
        // The stored text goes back through DateConverter.toDate, the counterpart of the fromDate
        // call used when writing.
        _tmpDt_seen_date = DateConverter.toDate(_tmp_2);
        _item.setDt_seen_date(_tmpDt_seen_date);
        final Date _tmpDtCreatedDate;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDtCreatedDate);
        _tmpDtCreatedDate = DateConverter.toDate(_tmp_3);
        _item.setDtCreatedDate(_tmpDtCreatedDate);
        final Date _tmpDtDeletedDate;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDtDeletedDate);
        _tmpDtDeletedDate = DateConverter.toDate(_tmp_4);
        _item.setDtDeletedDate(_tmpDtDeletedDate);
        final Date _tmpDtModifiedDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDtModifiedDate);
        _tmpDtModifiedDate = DateConverter.toDate(_tmp_5);
        _item.setDtModifiedDate(_tmpDtModifiedDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the query even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TConstant getItemByKey(String key) {
    // Same query as getListByKey, but only the first matching row is turned into an object.
    final String _sql = "SELECT * FROM TConstant WHERE s_key=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
      final int _cursorIndexOfIOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_original_id");
      final int _cursorIndexOfFkIParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_i_parent_id");
      final int _cursorIndexOfSKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s_key");
      final int _cursorIndexOfSValue = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value");
      final int _cursorIndexOfSValueAr = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_ar");
      final int _cursorIndexOfSValueEn = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_en");
      final int _cursorIndexOfSImage = CursorUtil.getColumnIndexOrThrow(_cursor, "s_image");
      final int _cursorIndexOfSExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_1");
      final int _cursorIndexOfSExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_2");
      final int _cursorIndexOfSExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_3");
      final int _cursorIndexOfBEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "b_enabled");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfDtSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_seen_date");
      final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
      final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
      final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
      final TConstant _result;
      // Returns null when no row matches; if several rows share the key, only the first one
      // returned is used.
      if(_cursor.moveToFirst()) {
        _result = new TConstant();
        _result.setPkIId(_cursor.getInt(_cursorIndexOfPkIId));
        _result.setI_original_id(_cursor.getInt(_cursorIndexOfIOriginalId));
        _result.setFk_i_parent_id(_cursor.getInt(_cursorIndexOfFkIParentId));
        _result.setS_key(_cursor.getString(_cursorIndexOfSKey));
        _result.setS_value(_cursor.getString(_cursorIndexOfSValue));
        _result.setS_value_ar(_cursor.getString(_cursorIndexOfSValueAr));
        _result.setS_value_en(_cursor.getString(_cursorIndexOfSValueEn));
        _result.setS_image(_cursor.getString(_cursorIndexOfSImage));
        _result.setS_extra_1(_cursor.getString(_cursorIndexOfSExtra1));
        _result.setS_extra_2(_cursor.getString(_cursorIndexOfSExtra2));
        _result.setS_extra_3(_cursor.getString(_cursorIndexOfSExtra3));
        final boolean _tmpB_enabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBEnabled);
        _tmpB_enabled = _tmp != 0;
        _result.setB_enabled(_tmpB_enabled);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
        final Date _tmpDt_seen_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDtSeenDate);
        _tmpDt_seen_date = DateConverter.toDate(_tmp_2);
        _result.setDt_seen_date(_tmpDt_seen_date);
        final Date _tmpDtCreatedDate;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDtCreatedDate);
        _tmpDtCreatedDate = DateConverter.toDate(_tmp_3);
        _result.setDtCreatedDate(_tmpDtCreatedDate);
        final Date _tmpDtDeletedDate;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDtDeletedDate);
        _tmpDtDeletedDate = DateConverter.toDate(_tmp_4);
        _result.setDtDeletedDate(_tmpDtDeletedDate);
        final Date _tmpDtModifiedDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDtModifiedDate);
        _tmpDtModifiedDate = DateConverter.toDate(_tmp_5);
        _result.setDtModifiedDate(_tmpDtModifiedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public TConstant getItemById(int id) {
    // Looks the row up by primary key, so at most one row can match.
    final String _sql = "SELECT * FROM TConstant WHERE pk_i_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int id is widened to long for binding; for example, id 12 is bound as 12L.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
      final int _cursorIndexOfIOriginalId = CursorUtil.getColumnIndexOrThrow(_cursor, "i_original_id");
      final int _cursorIndexOfFkIParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "fk_i_parent_id");
      final int _cursorIndexOfSKey = CursorUtil.getColumnIndexOrThrow(_cursor, "s_key");
      final int _cursorIndexOfSValue = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value");
      final int _cursorIndexOfSValueAr = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_ar");
      final int _cursorIndexOfSValueEn = CursorUtil.getColumnIndexOrThrow(_cursor, "s_value_en");
      final int _cursorIndexOfSImage = CursorUtil.getColumnIndexOrThrow(_cursor, "s_image");
      final int _cursorIndexOfSExtra1 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_1");
      final int _cursorIndexOfSExtra2 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_2");
      final int _cursorIndexOfSExtra3 = CursorUtil.getColumnIndexOrThrow(_cursor, "s_extra_3");
      final int _cursorIndexOfBEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "b_enabled");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final int _cursorIndexOfDtSeenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_seen_date");
      final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
      final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
      final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
      final TConstant _result;
      // Returns null when no row has this id.
      if(_cursor.moveToFirst()) {
        _result = new TConstant();
        _result.setPkIId(_cursor.getInt(_cursorIndexOfPkIId));
        _result.setI_original_id(_cursor.getInt(_cursorIndexOfIOriginalId));
        _result.setFk_i_parent_id(_cursor.getInt(_cursorIndexOfFkIParentId));
        _result.setS_key(_cursor.getString(_cursorIndexOfSKey));
        _result.setS_value(_cursor.getString(_cursorIndexOfSValue));
        _result.setS_value_ar(_cursor.getString(_cursorIndexOfSValueAr));
        _result.setS_value_en(_cursor.getString(_cursorIndexOfSValueEn));
        _result.setS_image(_cursor.getString(_cursorIndexOfSImage));
        _result.setS_extra_1(_cursor.getString(_cursorIndexOfSExtra1));
        _result.setS_extra_2(_cursor.getString(_cursorIndexOfSExtra2));
        _result.setS_extra_3(_cursor.getString(_cursorIndexOfSExtra3));
        final boolean _tmpB_enabled;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBEnabled);
        _tmpB_enabled = _tmp != 0;
        _result.setB_enabled(_tmpB_enabled);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp_1 != 0;
        _result.setSelected(_tmpSelected);
        final Date _tmpDt_seen_date;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfDtSeenDate);
        _tmpDt_seen_date = DateConverter.toDate(_tmp_2);
        _result.setDt_seen_date(_tmpDt_seen_date);
        final Date _tmpDtCreatedDate;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfDtCreatedDate);
        _tmpDtCreatedDate = DateConverter.toDate(_tmp_3);
        _result.setDtCreatedDate(_tmpDtCreatedDate);
        final Date _tmpDtDeletedDate;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfDtDeletedDate);
        _tmpDtDeletedDate = DateConverter.toDate(_tmp_4);
        _result.setDtDeletedDate(_tmpDtDeletedDate);
        final Date _tmpDtModifiedDate;
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfDtModifiedDate);
        _tmpDtModifiedDate = DateConverter.toDate(_tmp_5);
        _result.setDtModifiedDate(_tmpDtModifiedDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Releasing hands the pooled query back for reuse, so it must not be touched after this.
      _cursor.close();
      _statement.release();
    }
  }
}
