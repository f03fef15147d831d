/*
 * Writes TBranche rows through Room's insert, delete and update adapters, each built once in the
 * constructor against the same RoomDatabase. The six public methods share one pattern: open a
 * transaction, run the adapter on one entity or a varargs array, mark success, and end the
 * transaction in finally. Insert replaces any row with the same pk_i_id, while delete and update
 * match only on pk_i_id. Dates pass through DateConverter.fromDate before binding.
 */
package com.app.preorder.model.daoModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.preorder.Utils.DateConverter;
import com.app.preorder.model.TBranche;

public final class BrancheDao_Impl extends BrancheDao {
  /**
   * Shared by all three adapters and every method; each transaction here is opened on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TBranche> __insertionAdapterOfTBranche;

  private final EntityDeletionOrUpdateAdapter<TBranche> __deletionAdapterOfTBranche;

  private final EntityDeletionOrUpdateAdapter<TBranche> __updateAdapterOfTBranche;

  public BrancheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTBranche = new EntityInsertionAdapter<TBranche>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row whose pk_i_id already exists and inserts the new one whole,
        // so inserting a stored branch overwrites every column rather than failing.
        return "INSERT OR REPLACE INTO `TBranche` (`s_phone`,`s_district`,`d_latitude`,`dt_created_date`,`dt_modified_date`,`pk_i_id`,`s_address`,`fk_i_city_id`,`s_mobile`,`fk_i_province_id`,`s_city`,`d_longitude`,`b_enabled`,`s_province`,`s_name`,`fk_i_district_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBranche value) {
        // Parameter indexes are 1-based and follow the column list in createQuery: s_phone is 1
        // and fk_i_district_id is 16. Adding or reordering a column means changing both places
        // together. A null string binds as SQL NULL.
        if (value.s_phone == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.s_phone);
        }
        if (value.s_district == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.s_district);
        }
        stmt.bindDouble(3, value.d_latitude);
        final String _tmp;
        // DateConverter.fromDate turns the date into text; a null result is stored as NULL,
        // otherwise as a string.
        _tmp = DateConverter.fromDate(value.dt_created_date);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverter.fromDate(value.dt_modified_date);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.pk_i_id);
        if (value.s_address == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.s_address);
        }
        stmt.bindLong(8, value.fk_i_city_id);
        if (value.s_mobile == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.s_mobile);
        }
        stmt.bindLong(10, value.fk_i_province_id);
        if (value.s_city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.s_city);
        }
        stmt.bindDouble(12, value.d_longitude);
        final int _tmp_2;
        // The boolean is stored as an integer, 1 for true and 0 for false.
        _tmp_2 = value.b_enabled ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.s_province == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.s_province);
        }
        if (value.s_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.s_name);
        }
        stmt.bindLong(16, value.fk_i_district_id);
      }
    };
    // Deletion matches on pk_i_id alone, so only the id of the passed object matters; an id with
    // no row deletes nothing.
    this.__deletionAdapterOfTBranche = new EntityDeletionOrUpdateAdapter<TBranche>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `TBranche` WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBranche value) {
        stmt.bindLong(1, value.pk_i_id);
      }
    };
    this.__updateAdapterOfTBranche = new EntityDeletionOrUpdateAdapter<TBranche>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation roll back this statement and throw. pk_i_id
        // appears in both SET and WHERE from the same object, so the row is rewritten under its
        // own id, and an id with no row changes nothing.
        return "UPDATE OR ABORT `TBranche` SET `s_phone` = ?,`s_district` = ?,`d_latitude` = ?,`dt_created_date` = ?,`dt_modified_date` = ?,`pk_i_id` = ?,`s_address` = ?,`fk_i_city_id` = ?,`s_mobile` = ?,`fk_i_province_id` = ?,`s_city` = ?,`d_longitude` = ?,`b_enabled` = ?,`s_province` = ?,`s_name` = ?,`fk_i_district_id` = ? WHERE `pk_i_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TBranche value) {
        if (value.s_phone == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.s_phone);
        }
        if (value.s_district == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.s_district);
        }
        stmt.bindDouble(3, value.d_latitude);
        final String _tmp;
        _tmp = DateConverter.fromDate(value.dt_created_date);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DateConverter.fromDate(value.dt_modified_date);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.pk_i_id);
        if (value.s_address == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.s_address);
        }
        stmt.bindLong(8, value.fk_i_city_id);
        if (value.s_mobile == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.s_mobile);
        }
        stmt.bindLong(10, value.fk_i_province_id);
        if (value.s_city == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.s_city);
        }
        stmt.bindDouble(12, value.d_longitude);
        final int _tmp_2;
        _tmp_2 = value.b_enabled ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.s_province == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.s_province);
        }
        if (value.s_name == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.s_name);
        }
        stmt.bindLong(16, value.fk_i_district_id);
        // Index 17 is the WHERE key, bound from the same pk_i_id as index 6.
        stmt.bindLong(17, value.pk_i_id);
      }
    };
  }

  /**
   * setTransactionSuccessful is reached only if the insert returns normally, so endTransaction in
   * finally commits on success and rolls back on an exception.
   */
  @Override
  public void insert(final TBranche theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTBranche.insert(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All elements share one transaction, so a failure on any element rolls back those already
   * inserted.
   */
  @Override
  public void insert(final TBranche... theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTBranche.insert(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TBranche theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns an affected-row count that is dropped here, so callers cannot tell whether
      // a row matched.
      __deletionAdapterOfTBranche.handle(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TBranche... theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element is deleted inside the one transaction above, so one failure undoes them all.
      __deletionAdapterOfTBranche.handleMultiple(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TBranche theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTBranche.handle(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TBranche... theTBranche) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, a failing element aborts the batch and the finally block rolls back
      // earlier updates.
      __updateAdapterOfTBranche.handleMultiple(theTBranche);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
