/*
 * Stores and loads TUser records in the local SQLite table TUser through Room. The constructor
 * builds three statement adapters over one shared RoomDatabase: an insert-or-replace, a delete by
 * pk_i_id and a full-row update by pk_i_id. The insert, delete and update methods each wrap one
 * adapter call in a transaction of their own. The two readers run a SELECT, find each column's
 * index by name and copy the first row into a new TUser, or return null when the result is empty.
 * The data-access methods run synchronously on the calling thread, and each one closes its cursor,
 * query or transaction in a finally block so that a thrown exception leaves none of them open.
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

import com.app.preorder.model.TUser;

/**
 * Every override works only through the database passed to the constructor and the three adapters
 * built from it, so this instance keeps no per-call state between calls.
 */
public final class UserDao_Impl extends UserDao {
    /**
     * Shared by all three adapters and by both readers; it supplies the transactions, the compiled
     * statements and the query execution.
     */
    private final RoomDatabase db;

    /**
     * Holds the INSERT text together with the code that binds its 35 placeholders, and runs that
     * statement again with new bindings on each insert call.
     */
    private final EntityInsertionAdapter<TUser> insertionAdapterOfTUser;

    /**
     * Binds only the key, so the other fields of the TUser passed to delete have no effect on
     * which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<TUser> deletionAdapterOfTUser;

    /**
     * Rewrites all 35 columns of the row whose pk_i_id equals the key of the TUser passed in.
     */
    private final EntityDeletionOrUpdateAdapter<TUser> updateAdapterOfTUser;

    public UserDao_Impl(RoomDatabase _db) {
        this.db = _db;
        this.insertionAdapterOfTUser = new EntityInsertionAdapter<TUser>(_db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that when the new row breaks a uniqueness constraint, such as
                // an existing key, SQLite removes the clashing row and stores this one instead of
                // failing. Insert therefore also overwrites an existing user. The 35 column names
                // and 35 placeholders must stay in the same order as the bind indexes below.
                return "INSERT OR REPLACE INTO `TUser` (`pk_i_id`,`s_email`,`s_username`,`s_name`,`s_description`,`s_address`,`s_address_description`,`s_owner_name`,`s_phone`,`s_logo`,`s_cover_image`,`s_car_model`,`s_car_number`,`s_car_color`,`s_access_token`,`i_delivery_ids`,`d_longitude`,`d_range`,`d_car_delivery_price`,`d_latitude`,`d_final_rate`,`d_profit_rate`,`d_total_merits`,`d_total_profits`,`d_application_rate`,`d_minimum_order_price`,`d_delivery_price`,`i_delivery_minutes_from`,`i_delivery_minutes_to`,`i_status`,`s_status`,`b_enabled`,`dt_created_date`,`dt_deleted_date`,`dt_modified_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TUser value) {
                // Placeholder indexes start at 1. Index 1 is pk_i_id, and each later index follows
                // the column list of the query, so a new column needs an entry in the query text
                // and a bind at its matching position.
                stmt.bindLong(1, value.getPkIId());
                // Each String is null-checked before binding because the Android statement rejects
                // a null passed to bindString; a null field is stored as SQL NULL instead.
                if (value.getS_email() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getS_email());
                }
                if (value.getS_username() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getS_username());
                }
                if (value.getS_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getS_name());
                }
                if (value.getS_description() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getS_description());
                }
                if (value.getS_address() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getS_address());
                }
                if (value.getS_address_description() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getS_address_description());
                }
                if (value.getS_owner_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getS_owner_name());
                }
                if (value.getS_phone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getS_phone());
                }
                if (value.getS_logo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getS_logo());
                }
                if (value.getS_cover_image() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getS_cover_image());
                }
                if (value.getS_car_model() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getS_car_model());
                }
                if (value.getS_car_number() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getS_car_number());
                }
                if (value.getS_car_color() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getS_car_color());
                }
                if (value.getS_access_token() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getS_access_token());
                }
                // getI_delivery_ids returns a String, so this column is bound as text like the
                // string fields above it, whatever its contents are.
                if (value.getI_delivery_ids() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getI_delivery_ids());
                }
                // Doubles and ints are primitives and need no null check, so columns 17 to 30 and
                // column 32 always get a value from an inserted TUser and never NULL.
                stmt.bindDouble(17, value.getD_longitude());
                stmt.bindDouble(18, value.getD_range());
                stmt.bindDouble(19, value.getD_car_delivery_price());
                stmt.bindDouble(20, value.getD_latitude());
                stmt.bindDouble(21, value.getD_final_rate());
                stmt.bindDouble(22, value.getD_profit_rate());
                stmt.bindDouble(23, value.getD_total_merits());
                stmt.bindDouble(24, value.getD_total_profits());
                stmt.bindDouble(25, value.getD_application_rate());
                stmt.bindDouble(26, value.getD_minimum_order_price());
                stmt.bindDouble(27, value.getD_delivery_price());
                // The three int values are widened to long by bindLong without any change in
                // value.
                stmt.bindLong(28, value.getI_delivery_minutes_from());
                stmt.bindLong(29, value.getI_delivery_minutes_to());
                stmt.bindLong(30, value.getI_status());
                // s_status is a text column, separate from the numeric i_status bound just above,
                // and both are written on every insert.
                if (value.getS_status() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getS_status());
                }
                final int _tmp;
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
                // The readers turn any nonzero value back into true.
                _tmp = value.isB_enabled() ? 1 : 0;
                stmt.bindLong(32, _tmp);
                // The three date fields are written as the strings the TUser holds; this class
                // does no parsing or formatting of dates.
                if (value.getDtCreatedDate() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getDtCreatedDate());
                }
                if (value.getDtDeletedDate() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getDtDeletedDate());
                }
                if (value.getDtModifiedDate() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDtModifiedDate());
                }
            }
        };
        this.deletionAdapterOfTUser = new EntityDeletionOrUpdateAdapter<TUser>(_db) {
            @Override
            public String createQuery() {
                // The key is the only bound value, so deleting a user whose key has no row removes
                // nothing and raises no error.
                return "DELETE FROM `TUser` WHERE `pk_i_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TUser value) {
                stmt.bindLong(1, value.getPkIId());
            }
        };
        this.updateAdapterOfTUser = new EntityDeletionOrUpdateAdapter<TUser>(_db) {
            @Override
            public String createQuery() {
                // SET includes pk_i_id, bound to the same value as the WHERE key, so the key never
                // changes through this statement. OR ABORT makes a constraint failure throw, and
                // the transaction in the calling method then rolls back.
                return "UPDATE OR ABORT `TUser` SET `pk_i_id` = ?,`s_email` = ?,`s_username` = ?,`s_name` = ?,`s_description` = ?,`s_address` = ?,`s_address_description` = ?,`s_owner_name` = ?,`s_phone` = ?,`s_logo` = ?,`s_cover_image` = ?,`s_car_model` = ?,`s_car_number` = ?,`s_car_color` = ?,`s_access_token` = ?,`i_delivery_ids` = ?,`d_longitude` = ?,`d_range` = ?,`d_car_delivery_price` = ?,`d_latitude` = ?,`d_final_rate` = ?,`d_profit_rate` = ?,`d_total_merits` = ?,`d_total_profits` = ?,`d_application_rate` = ?,`d_minimum_order_price` = ?,`d_delivery_price` = ?,`i_delivery_minutes_from` = ?,`i_delivery_minutes_to` = ?,`i_status` = ?,`s_status` = ?,`b_enabled` = ?,`dt_created_date` = ?,`dt_deleted_date` = ?,`dt_modified_date` = ? WHERE `pk_i_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TUser value) {
                // Indexes 1 to 35 mirror the insert binding one to one. Both binders must change
                // together whenever a column is added or reordered.
                stmt.bindLong(1, value.getPkIId());
                if (value.getS_email() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getS_email());
                }
                if (value.getS_username() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getS_username());
                }
                if (value.getS_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getS_name());
                }
                if (value.getS_description() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getS_description());
                }
                if (value.getS_address() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getS_address());
                }
                if (value.getS_address_description() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getS_address_description());
                }
                if (value.getS_owner_name() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getS_owner_name());
                }
                if (value.getS_phone() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getS_phone());
                }
                if (value.getS_logo() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getS_logo());
                }
                if (value.getS_cover_image() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getS_cover_image());
                }
                if (value.getS_car_model() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getS_car_model());
                }
                if (value.getS_car_number() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getS_car_number());
                }
                if (value.getS_car_color() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getS_car_color());
                }
                if (value.getS_access_token() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getS_access_token());
                }
                if (value.getI_delivery_ids() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getI_delivery_ids());
                }
                stmt.bindDouble(17, value.getD_longitude());
                stmt.bindDouble(18, value.getD_range());
                stmt.bindDouble(19, value.getD_car_delivery_price());
                stmt.bindDouble(20, value.getD_latitude());
                stmt.bindDouble(21, value.getD_final_rate());
                stmt.bindDouble(22, value.getD_profit_rate());
                stmt.bindDouble(23, value.getD_total_merits());
                stmt.bindDouble(24, value.getD_total_profits());
                stmt.bindDouble(25, value.getD_application_rate());
                stmt.bindDouble(26, value.getD_minimum_order_price());
                stmt.bindDouble(27, value.getD_delivery_price());
                stmt.bindLong(28, value.getI_delivery_minutes_from());
                stmt.bindLong(29, value.getI_delivery_minutes_to());
                stmt.bindLong(30, value.getI_status());
                if (value.getS_status() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getS_status());
                }
                final int _tmp;
                _tmp = value.isB_enabled() ? 1 : 0;
                stmt.bindLong(32, _tmp);
                if (value.getDtCreatedDate() == null) {
                    stmt.bindNull(33);
                } else {
                    stmt.bindString(33, value.getDtCreatedDate());
                }
                if (value.getDtDeletedDate() == null) {
                    stmt.bindNull(34);
                } else {
                    stmt.bindString(34, value.getDtDeletedDate());
                }
                if (value.getDtModifiedDate() == null) {
                    stmt.bindNull(35);
                } else {
                    stmt.bindString(35, value.getDtModifiedDate());
                }
                // Index 36 is the WHERE placeholder and takes the same key as index 1. For
                // example, a user with id 7 gives SET pk_i_id = 7, … WHERE pk_i_id = 7.
                stmt.bindLong(36, value.getPkIId());
            }
        };
    }

    @Override
    public void insert(TUser user) {
        // Room check that throws if this blocking call is made from a coroutine transaction
        // context that Room does not allow it to join.
        db.assertNotSuspendingTransaction();
        // The transaction is opened before the write. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction in the finally block rolls the change back.
        db.beginTransaction();
        try {
            insertionAdapterOfTUser.insert(user);
            db.setTransactionSuccessful();
        } finally {
            // Runs on success and on failure. Without it the connection would stay inside an open
            // transaction and block later writers.
            db.endTransaction();
        }
    }

    /**
     * All users are written inside one transaction. If any row throws, the rows this call has
     * already written are rolled back as well. For example, if the third of three users fails a
     * constraint, none of the three is kept. An empty array commits an empty transaction.
     */
    @Override
    public void insert(TUser... users) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            insertionAdapterOfTUser.insert(users);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * handle returns the number of rows affected. This method discards that number, so a caller
     * cannot tell whether a row was actually removed.
     */
    @Override
    public void delete(TUser user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfTUser.handle(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * handleMultiple runs the delete once for each user, all inside this single transaction, so
     * either every matching row goes or, if one delete throws, none does.
     */
    @Override
    public void delete(TUser... users) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            deletionAdapterOfTUser.handleMultiple(users);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Matches the row by pk_i_id only. A user whose key has no row changes nothing and is not
     * inserted, unlike insert, which adds the row.
     */
    @Override
    public void update(TUser user) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfTUser.handle(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * One transaction covers the whole array. For example, with users 1 and 2, if the update of
     * user 2 aborts on a constraint, the update already made to user 1 is undone too.
     */
    @Override
    public void update(TUser... users) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            updateAdapterOfTUser.handleMultiple(users);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public TUser getUserByID(int id) {
        final String _sql = "SELECT * FROM TUser WHERE pk_i_id=?";
        // Takes a pooled query object sized for one argument. It must go back to the pool through
        // release, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The id fills the single placeholder at index 1, so the match is on pk_i_id equal to this
        // value.
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        // The false argument asks Room not to copy the result into memory, so the cursor reads
        // from the database until it is closed. The null argument means there is no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // All 35 indexes are looked up by name before the first row is read. If the table
            // lacks any of these columns, the call throws IllegalArgumentException even when no
            // row matches the id.
            final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
            final int _cursorIndexOfSEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "s_email");
            final int _cursorIndexOfSUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "s_username");
            final int _cursorIndexOfSName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_name");
            final int _cursorIndexOfSDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "s_description");
            final int _cursorIndexOfSAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "s_address");
            final int _cursorIndexOfSAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "s_address_description");
            final int _cursorIndexOfSOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_owner_name");
            final int _cursorIndexOfSPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "s_phone");
            final int _cursorIndexOfSLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "s_logo");
            final int _cursorIndexOfSCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "s_cover_image");
            final int _cursorIndexOfSCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_model");
            final int _cursorIndexOfSCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_number");
            final int _cursorIndexOfSCarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_color");
            final int _cursorIndexOfSAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "s_access_token");
            final int _cursorIndexOfIDeliveryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_ids");
            final int _cursorIndexOfDLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
            final int _cursorIndexOfDRange = CursorUtil.getColumnIndexOrThrow(_cursor, "d_range");
            final int _cursorIndexOfDCarDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_car_delivery_price");
            final int _cursorIndexOfDLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
            final int _cursorIndexOfDFinalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_final_rate");
            final int _cursorIndexOfDProfitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_profit_rate");
            final int _cursorIndexOfDTotalMerits = CursorUtil.getColumnIndexOrThrow(_cursor, "d_total_merits");
            final int _cursorIndexOfDTotalProfits = CursorUtil.getColumnIndexOrThrow(_cursor, "d_total_profits");
            final int _cursorIndexOfDApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_application_rate");
            final int _cursorIndexOfDMinimumOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_minimum_order_price");
            final int _cursorIndexOfDDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_delivery_price");
            final int _cursorIndexOfIDeliveryMinutesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_minutes_from");
            final int _cursorIndexOfIDeliveryMinutesTo = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_minutes_to");
            final int _cursorIndexOfIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "i_status");
            final int _cursorIndexOfSStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "s_status");
            final int _cursorIndexOfBEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "b_enabled");
            final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
            final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
            final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
            final TUser _result;
            // Only the first row is read. moveToFirst returns false on an empty result, and that
            // case leads to the null below.
            if (_cursor.moveToFirst()) {
                _result = new TUser();
                // Each getter reads the column index found above, so the order of these setter
                // calls does not matter, only the index each one uses.
                _result.setPkIId(_cursor.getInt(_cursorIndexOfPkIId));
                _result.setS_email(_cursor.getString(_cursorIndexOfSEmail));
                _result.setS_username(_cursor.getString(_cursorIndexOfSUsername));
                _result.setS_name(_cursor.getString(_cursorIndexOfSName));
                _result.setS_description(_cursor.getString(_cursorIndexOfSDescription));
                _result.setS_address(_cursor.getString(_cursorIndexOfSAddress));
                _result.setS_address_description(_cursor.getString(_cursorIndexOfSAddressDescription));
                _result.setS_owner_name(_cursor.getString(_cursorIndexOfSOwnerName));
                _result.setS_phone(_cursor.getString(_cursorIndexOfSPhone));
                _result.setS_logo(_cursor.getString(_cursorIndexOfSLogo));
                _result.setS_cover_image(_cursor.getString(_cursorIndexOfSCoverImage));
                _result.setS_car_model(_cursor.getString(_cursorIndexOfSCarModel));
                _result.setS_car_number(_cursor.getString(_cursorIndexOfSCarNumber));
                _result.setS_car_color(_cursor.getString(_cursorIndexOfSCarColor));
                _result.setS_access_token(_cursor.getString(_cursorIndexOfSAccessToken));
                _result.setI_delivery_ids(_cursor.getString(_cursorIndexOfIDeliveryIds));
                _result.setD_longitude(_cursor.getDouble(_cursorIndexOfDLongitude));
                _result.setD_range(_cursor.getDouble(_cursorIndexOfDRange));
                _result.setD_car_delivery_price(_cursor.getDouble(_cursorIndexOfDCarDeliveryPrice));
                _result.setD_latitude(_cursor.getDouble(_cursorIndexOfDLatitude));
                _result.setD_final_rate(_cursor.getDouble(_cursorIndexOfDFinalRate));
                _result.setD_profit_rate(_cursor.getDouble(_cursorIndexOfDProfitRate));
                _result.setD_total_merits(_cursor.getDouble(_cursorIndexOfDTotalMerits));
                _result.setD_total_profits(_cursor.getDouble(_cursorIndexOfDTotalProfits));
                _result.setD_application_rate(_cursor.getDouble(_cursorIndexOfDApplicationRate));
                _result.setD_minimum_order_price(_cursor.getDouble(_cursorIndexOfDMinimumOrderPrice));
                _result.setD_delivery_price(_cursor.getDouble(_cursorIndexOfDDeliveryPrice));
                _result.setI_delivery_minutes_from(_cursor.getInt(_cursorIndexOfIDeliveryMinutesFrom));
                _result.setI_delivery_minutes_to(_cursor.getInt(_cursorIndexOfIDeliveryMinutesTo));
                _result.setI_status(_cursor.getInt(_cursorIndexOfIStatus));
                _result.setS_status(_cursor.getString(_cursorIndexOfSStatus));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBEnabled);
                // Any nonzero stored value becomes true. For example, 1 gives true and 0 gives
                // false, matching how both binders write the flag.
                _result.setB_enabled(_tmp != 0);
                _result.setDtCreatedDate(_cursor.getString(_cursorIndexOfDtCreatedDate));
                _result.setDtDeletedDate(_cursor.getString(_cursorIndexOfDtDeletedDate));
                _result.setDtModifiedDate(_cursor.getString(_cursorIndexOfDtModifiedDate));
            } else {
                // Null means no row has this id, and callers must check for it before using the
                // result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed first and the query object is returned to the pool second. Both
            // run whether the mapping finished or threw.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TUser getUser() {
        // The query has no WHERE, ORDER BY or LIMIT. The cursor covers every row, but only the
        // first is mapped, so when several users are stored, SQLite's row order decides which one
        // is returned.
        final String _sql = "SELECT * FROM TUser";
        // Zero arguments are bound, since the query has no placeholder. The pooled object is still
        // released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // The same name-based index lookup as in getUserByID. A missing column throws here
            // even when the table is empty.
            final int _cursorIndexOfPkIId = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_i_id");
            final int _cursorIndexOfSEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "s_email");
            final int _cursorIndexOfSUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "s_username");
            final int _cursorIndexOfSName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_name");
            final int _cursorIndexOfSDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "s_description");
            final int _cursorIndexOfSAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "s_address");
            final int _cursorIndexOfSAddressDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "s_address_description");
            final int _cursorIndexOfSOwnerName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_owner_name");
            final int _cursorIndexOfSPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "s_phone");
            final int _cursorIndexOfSLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "s_logo");
            final int _cursorIndexOfSCoverImage = CursorUtil.getColumnIndexOrThrow(_cursor, "s_cover_image");
            final int _cursorIndexOfSCarModel = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_model");
            final int _cursorIndexOfSCarNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_number");
            final int _cursorIndexOfSCarColor = CursorUtil.getColumnIndexOrThrow(_cursor, "s_car_color");
            final int _cursorIndexOfSAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "s_access_token");
            final int _cursorIndexOfIDeliveryIds = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_ids");
            final int _cursorIndexOfDLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_longitude");
            final int _cursorIndexOfDRange = CursorUtil.getColumnIndexOrThrow(_cursor, "d_range");
            final int _cursorIndexOfDCarDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_car_delivery_price");
            final int _cursorIndexOfDLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "d_latitude");
            final int _cursorIndexOfDFinalRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_final_rate");
            final int _cursorIndexOfDProfitRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_profit_rate");
            final int _cursorIndexOfDTotalMerits = CursorUtil.getColumnIndexOrThrow(_cursor, "d_total_merits");
            final int _cursorIndexOfDTotalProfits = CursorUtil.getColumnIndexOrThrow(_cursor, "d_total_profits");
            final int _cursorIndexOfDApplicationRate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_application_rate");
            final int _cursorIndexOfDMinimumOrderPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_minimum_order_price");
            final int _cursorIndexOfDDeliveryPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "d_delivery_price");
            final int _cursorIndexOfIDeliveryMinutesFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_minutes_from");
            final int _cursorIndexOfIDeliveryMinutesTo = CursorUtil.getColumnIndexOrThrow(_cursor, "i_delivery_minutes_to");
            final int _cursorIndexOfIStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "i_status");
            final int _cursorIndexOfSStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "s_status");
            final int _cursorIndexOfBEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "b_enabled");
            final int _cursorIndexOfDtCreatedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_created_date");
            final int _cursorIndexOfDtDeletedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_deleted_date");
            final int _cursorIndexOfDtModifiedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "dt_modified_date");
            final TUser _result;
            // An empty table makes moveToFirst return false, so the method returns null rather
            // than throwing.
            if (_cursor.moveToFirst()) {
                _result = new TUser();
                _result.setPkIId(_cursor.getInt(_cursorIndexOfPkIId));
                _result.setS_email(_cursor.getString(_cursorIndexOfSEmail));
                _result.setS_username(_cursor.getString(_cursorIndexOfSUsername));
                _result.setS_name(_cursor.getString(_cursorIndexOfSName));
                _result.setS_description(_cursor.getString(_cursorIndexOfSDescription));
                _result.setS_address(_cursor.getString(_cursorIndexOfSAddress));
                _result.setS_address_description(_cursor.getString(_cursorIndexOfSAddressDescription));
                _result.setS_owner_name(_cursor.getString(_cursorIndexOfSOwnerName));
                _result.setS_phone(_cursor.getString(_cursorIndexOfSPhone));
                _result.setS_logo(_cursor.getString(_cursorIndexOfSLogo));
                _result.setS_cover_image(_cursor.getString(_cursorIndexOfSCoverImage));
                _result.setS_car_model(_cursor.getString(_cursorIndexOfSCarModel));
                _result.setS_car_number(_cursor.getString(_cursorIndexOfSCarNumber));
                _result.setS_car_color(_cursor.getString(_cursorIndexOfSCarColor));
                // The stored token string is returned exactly as the last insert or update wrote
                // it, or null if that column is NULL.
                _result.setS_access_token(_cursor.getString(_cursorIndexOfSAccessToken));
                _result.setI_delivery_ids(_cursor.getString(_cursorIndexOfIDeliveryIds));
                _result.setD_longitude(_cursor.getDouble(_cursorIndexOfDLongitude));
                _result.setD_range(_cursor.getDouble(_cursorIndexOfDRange));
                _result.setD_car_delivery_price(_cursor.getDouble(_cursorIndexOfDCarDeliveryPrice));
                _result.setD_latitude(_cursor.getDouble(_cursorIndexOfDLatitude));
                _result.setD_final_rate(_cursor.getDouble(_cursorIndexOfDFinalRate));
                _result.setD_profit_rate(_cursor.getDouble(_cursorIndexOfDProfitRate));
                _result.setD_total_merits(_cursor.getDouble(_cursorIndexOfDTotalMerits));
                _result.setD_total_profits(_cursor.getDouble(_cursorIndexOfDTotalProfits));
                _result.setD_application_rate(_cursor.getDouble(_cursorIndexOfDApplicationRate));
                _result.setD_minimum_order_price(_cursor.getDouble(_cursorIndexOfDMinimumOrderPrice));
                _result.setD_delivery_price(_cursor.getDouble(_cursorIndexOfDDeliveryPrice));
                _result.setI_delivery_minutes_from(_cursor.getInt(_cursorIndexOfIDeliveryMinutesFrom));
                _result.setI_delivery_minutes_to(_cursor.getInt(_cursorIndexOfIDeliveryMinutesTo));
                _result.setI_status(_cursor.getInt(_cursorIndexOfIStatus));
                _result.setS_status(_cursor.getString(_cursorIndexOfSStatus));
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBEnabled);
                // Reads the flag with the same nonzero-means-true rule as getUserByID, so both
                // readers agree on every stored value.
                _result.setB_enabled(_tmp != 0);
                _result.setDtCreatedDate(_cursor.getString(_cursorIndexOfDtCreatedDate));
                _result.setDtDeletedDate(_cursor.getString(_cursorIndexOfDtDeletedDate));
                _result.setDtModifiedDate(_cursor.getString(_cursorIndexOfDtModifiedDate));
            } else {
                // Null tells the caller that the table currently holds no user at all.
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here keeps both from leaking when a
            // getter throws part way through mapping.
            _cursor.close();
            _statement.release();
        }
    }
}
