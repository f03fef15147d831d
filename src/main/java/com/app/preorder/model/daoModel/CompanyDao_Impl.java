/*
 * Implements the company data-access operations by writing TCompany rows through Room statement
 * adapters. The constructor builds three adapters, for insert, delete and update. Each adapter
 * pairs one SQL statement with a bind method that copies a company's id and name into the
 * statement's placeholders. Every public method first asserts that no suspending transaction is
 * active, then opens a transaction and runs the matching adapter. It marks the transaction
 * successful only after the adapter returns, and ends it in finally. The varargs overloads run all
 * given items inside one transaction.
 */
package com.app.preorder.model.daoModel;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.app.preorder.model.TCompany;

public final class CompanyDao_Impl extends CompanyDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<TCompany> __insertionAdapterOfTCompany;

    private final EntityDeletionOrUpdateAdapter<TCompany> __deletionAdapterOfTCompany;

    private final EntityDeletionOrUpdateAdapter<TCompany> __updateAdapterOfTCompany;

    public CompanyDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTCompany = new EntityInsertionAdapter<TCompany>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE means an existing row with the same pk_i_id is overwritten
                // instead of raising a conflict, so insert doubles as an upsert.
                return "INSERT OR REPLACE INTO `TCompany` (`pk_i_id`,`s_name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TCompany value) {
                stmt.bindLong(1, value.pk_i_id);
                // A null name is bound explicitly as SQL NULL rather than passed to bindString.
                if (value.s_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.s_name);
                }
            }
        };
        this.__deletionAdapterOfTCompany = new EntityDeletionOrUpdateAdapter<TCompany>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched only by primary key, so the name on the passed item does not
                // affect which row is deleted.
                return "DELETE FROM `TCompany` WHERE `pk_i_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TCompany value) {
                stmt.bindLong(1, value.pk_i_id);
            }
        };
        this.__updateAdapterOfTCompany = new EntityDeletionOrUpdateAdapter<TCompany>(__db) {
            @Override
            public String createQuery() {
                // Placeholder 3 is the WHERE key, so rows are found by pk_i_id and the same id is
                // written back. OR ABORT makes a constraint conflict abort the statement.
                return "UPDATE OR ABORT `TCompany` SET `pk_i_id` = ?,`s_name` = ? WHERE `pk_i_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TCompany value) {
                stmt.bindLong(1, value.pk_i_id);
                if (value.s_name == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.s_name);
                }
                // For id 7 and name "A", this binds 7, "A", 7.
                stmt.bindLong(3, value.pk_i_id);
            }
        };
    }

    @Override
    public void insert(TCompany item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTCompany.insert(item);
            // If the adapter throws, this line is skipped, and endTransaction then rolls the write
            // back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(TCompany... item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All items share this transaction, so if one insert fails, none of them are kept.
            __insertionAdapterOfTCompany.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TCompany item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The affected-row count from handle is discarded, so an item with no matching row is
            // silently a no-op.
            __deletionAdapterOfTCompany.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(TCompany... item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfTCompany.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TCompany item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTCompany.handle(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(TCompany... item) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTCompany.handleMultiple(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
