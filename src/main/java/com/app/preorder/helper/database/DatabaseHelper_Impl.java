/*
 * Opens the app's SQLite database through Room, creating five tables and checking on every later
 * open that each stored table still has the expected columns. createOpenHelper wraps a
 * RoomOpenHelper delegate: createAllTables runs when the database file is new, and
 * onValidateSchema runs when a stored schema is checked. onOpen then records the database and
 * starts the invalidation tracker, whose table list must name the same five tables as the create
 * statements. The DAO getters build each DAO once, on first use, and share it afterwards.
 * clearAllTables empties every table but must not run on the main thread.
 */
package com.app.preorder.helper.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.preorder.model.daoModel.BrancheDao;
import com.app.preorder.model.daoModel.BrancheDao_Impl;
import com.app.preorder.model.daoModel.CompanyDao;
import com.app.preorder.model.daoModel.CompanyDao_Impl;
import com.app.preorder.model.daoModel.ConstantDao;
import com.app.preorder.model.daoModel.ConstantDao_Impl;
import com.app.preorder.model.daoModel.DietsDao;
import com.app.preorder.model.daoModel.DietsDao_Impl;
import com.app.preorder.model.daoModel.UserDao;
import com.app.preorder.model.daoModel.UserDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class DatabaseHelper_Impl extends DatabaseHelper {
  /**
   * Each DAO field stays null until its getter first runs. It is volatile so that a DAO assigned
   * inside the synchronized block is seen by threads that read it on the unsynchronized fast path.
   */
  private volatile BrancheDao _brancheDao;

  private volatile CompanyDao _companyDao;

  private volatile DietsDao _dietsDao;

  private volatile ConstantDao _constantDao;

  private volatile UserDao _userDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate is built with schema version 1. The first string after it is the identity value
    // written into room_master_table below, and RoomOpenHelper compares the two when it opens an
    // existing file. A change to any table here needs a matching change to the version and that
    // identity value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column declared NOT NULL here appears with notNull true in onValidateSchema, and
        // every other column with false. Editing one side without the other makes validation fail
        // on the next open. IF NOT EXISTS leaves an already present table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TBranche` (`s_phone` TEXT, `s_district` TEXT, `d_latitude` REAL NOT NULL, `dt_created_date` TEXT, `dt_modified_date` TEXT, `pk_i_id` INTEGER NOT NULL, `s_address` TEXT, `fk_i_city_id` INTEGER NOT NULL, `s_mobile` TEXT, `fk_i_province_id` INTEGER NOT NULL, `s_city` TEXT, `d_longitude` REAL NOT NULL, `b_enabled` INTEGER NOT NULL, `s_province` TEXT, `s_name` TEXT, `fk_i_district_id` INTEGER NOT NULL, PRIMARY KEY(`pk_i_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TCompany` (`pk_i_id` INTEGER NOT NULL, `s_name` TEXT, PRIMARY KEY(`pk_i_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TConstant` (`pk_i_id` INTEGER NOT NULL, `i_original_id` INTEGER NOT NULL, `fk_i_parent_id` INTEGER NOT NULL, `s_key` TEXT, `s_value` TEXT, `s_value_ar` TEXT, `s_value_en` TEXT, `s_image` TEXT, `s_extra_1` TEXT, `s_extra_2` TEXT, `s_extra_3` TEXT, `b_enabled` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `dt_seen_date` TEXT, `dt_created_date` TEXT, `dt_deleted_date` TEXT, `dt_modified_date` TEXT, PRIMARY KEY(`pk_i_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TDiet` (`pk_i_id` INTEGER NOT NULL, `s_name_ar` TEXT, `s_name_en` TEXT, `dt_created_date` TEXT, `dt_deleted_date` TEXT, `dt_modified_date` TEXT, PRIMARY KEY(`pk_i_id`))");
        // The REAL and INTEGER columns are NOT NULL, while every TEXT column may hold null. The
        // pk_i_id column is the single-column primary key, the same pattern as the other four
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TUser` (`pk_i_id` INTEGER NOT NULL, `s_email` TEXT, `s_username` TEXT, `s_name` TEXT, `s_description` TEXT, `s_address` TEXT, `s_address_description` TEXT, `s_owner_name` TEXT, `s_phone` TEXT, `s_logo` TEXT, `s_cover_image` TEXT, `s_car_model` TEXT, `s_car_number` TEXT, `s_car_color` TEXT, `s_access_token` TEXT, `i_delivery_ids` TEXT, `d_longitude` REAL NOT NULL, `d_range` REAL NOT NULL, `d_car_delivery_price` REAL NOT NULL, `d_latitude` REAL NOT NULL, `d_final_rate` REAL NOT NULL, `d_profit_rate` REAL NOT NULL, `d_total_merits` REAL NOT NULL, `d_total_profits` REAL NOT NULL, `d_application_rate` REAL NOT NULL, `d_minimum_order_price` REAL NOT NULL, `d_delivery_price` REAL NOT NULL, `i_delivery_minutes_from` INTEGER NOT NULL, `i_delivery_minutes_to` INTEGER NOT NULL, `i_status` INTEGER NOT NULL, `s_status` TEXT, `b_enabled` INTEGER NOT NULL, `dt_created_date` TEXT, `dt_deleted_date` TEXT, `dt_modified_date` TEXT, PRIMARY KEY(`pk_i_id`))");
        // This bookkeeping table is left out of dropAllTables and of the invalidation tracker's
        // list, so the stored identity value survives destructive migrations.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The id column is the primary key and the id is fixed, so INSERT OR REPLACE overwrites
        // the one row instead of adding a second when tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6513e38a6d1d11e705dfae8d63e49144')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five app tables are dropped; room_master_table stays. The base class then calls
        // createAllTables to rebuild them.
        _db.execSQL("DROP TABLE IF EXISTS `TBranche`");
        _db.execSQL("DROP TABLE IF EXISTS `TCompany`");
        _db.execSQL("DROP TABLE IF EXISTS `TConstant`");
        _db.execSQL("DROP TABLE IF EXISTS `TDiet`");
        _db.execSQL("DROP TABLE IF EXISTS `TUser`");
        // mCallbacks is null when no callbacks were registered on the base class, so the loop is
        // guarded. Each callback hears about the destructive migration after the tables are
        // already gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Callbacks run after createAllTables has built the tables, so a callback can insert seed
        // rows.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored before the tracker starts, because the base class's
        // transaction and query helpers read mDatabase.
        mDatabase = _db;
        // This sets up the tracker's change watching on the five tables listed in
        // createInvalidationTracker, before any user callback can write to them.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // No FTS tables exist here (the shadow-table map is empty), so this finds no FTS sync
        // triggers to drop unless such triggers were somehow present. It still runs before each
        // migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after a migration, because no triggers or views are defined.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Each table is checked in turn, and the first mismatch returns at once, so a message names
      // only one table even if several differ. TableInfo.read gets the actual table from the open
      // database. Equality compares column names, types, nullability and primary-key position,
      // plus the empty foreign-key and index sets. Column order does not matter because columns
      // are keyed by name in a map.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity equals the column count: 16 for TBranche.
        final HashMap<String, TableInfo.Column> _columnsTBranche = new HashMap<String, TableInfo.Column>(16);
        _columnsTBranche.put("s_phone", new TableInfo.Column("s_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_district", new TableInfo.Column("s_district", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("d_latitude", new TableInfo.Column("d_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("dt_created_date", new TableInfo.Column("dt_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("dt_modified_date", new TableInfo.Column("dt_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The fourth argument is the column's position in the primary key. pk_i_id has 1 because
        // it is the only key column; every other column has 0. A null default means no DEFAULT
        // clause is expected.
        _columnsTBranche.put("pk_i_id", new TableInfo.Column("pk_i_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_address", new TableInfo.Column("s_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("fk_i_city_id", new TableInfo.Column("fk_i_city_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_mobile", new TableInfo.Column("s_mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("fk_i_province_id", new TableInfo.Column("fk_i_province_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_city", new TableInfo.Column("s_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("d_longitude", new TableInfo.Column("d_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("b_enabled", new TableInfo.Column("b_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_province", new TableInfo.Column("s_province", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("s_name", new TableInfo.Column("s_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTBranche.put("fk_i_district_id", new TableInfo.Column("fk_i_district_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty, so the existing table must also have no foreign keys and no
        // indices. An index added by hand to the database would fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTBranche = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTBranche = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTBranche = new TableInfo("TBranche", _columnsTBranche, _foreignKeysTBranche, _indicesTBranche);
        final TableInfo _existingTBranche = TableInfo.read(_db, "TBranche");
        if (! _infoTBranche.equals(_existingTBranche)) {
          // The message puts the expected and found table descriptions side by side, so a failed
          // open shows exactly which column differs.
          return new RoomOpenHelper.ValidationResult(false, "TBranche(com.app.preorder.model.TBranche).\n"
                  + " Expected:\n" + _infoTBranche + "\n"
                  + " Found:\n" + _existingTBranche);
        }
        // TCompany expects just two columns: the integer key and a nullable name.
        final HashMap<String, TableInfo.Column> _columnsTCompany = new HashMap<String, TableInfo.Column>(2);
        _columnsTCompany.put("pk_i_id", new TableInfo.Column("pk_i_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTCompany.put("s_name", new TableInfo.Column("s_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTCompany = new TableInfo("TCompany", _columnsTCompany, _foreignKeysTCompany, _indicesTCompany);
        final TableInfo _existingTCompany = TableInfo.read(_db, "TCompany");
        if (! _infoTCompany.equals(_existingTCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "TCompany(com.app.preorder.model.TCompany).\n"
                  + " Expected:\n" + _infoTCompany + "\n"
                  + " Found:\n" + _existingTCompany);
        }
        // The 17 TConstant columns include two NOT NULL integer flags, b_enabled and selected,
        // besides the key and the id columns.
        final HashMap<String, TableInfo.Column> _columnsTConstant = new HashMap<String, TableInfo.Column>(17);
        _columnsTConstant.put("pk_i_id", new TableInfo.Column("pk_i_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("i_original_id", new TableInfo.Column("i_original_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("fk_i_parent_id", new TableInfo.Column("fk_i_parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_key", new TableInfo.Column("s_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_value", new TableInfo.Column("s_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_value_ar", new TableInfo.Column("s_value_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_value_en", new TableInfo.Column("s_value_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_image", new TableInfo.Column("s_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_extra_1", new TableInfo.Column("s_extra_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_extra_2", new TableInfo.Column("s_extra_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("s_extra_3", new TableInfo.Column("s_extra_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("b_enabled", new TableInfo.Column("b_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("dt_seen_date", new TableInfo.Column("dt_seen_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("dt_created_date", new TableInfo.Column("dt_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("dt_deleted_date", new TableInfo.Column("dt_deleted_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTConstant.put("dt_modified_date", new TableInfo.Column("dt_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTConstant = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTConstant = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTConstant = new TableInfo("TConstant", _columnsTConstant, _foreignKeysTConstant, _indicesTConstant);
        final TableInfo _existingTConstant = TableInfo.read(_db, "TConstant");
        if (! _infoTConstant.equals(_existingTConstant)) {
          return new RoomOpenHelper.ValidationResult(false, "TConstant(com.app.preorder.model.TConstant).\n"
                  + " Expected:\n" + _infoTConstant + "\n"
                  + " Found:\n" + _existingTConstant);
        }
        // The six TDiet columns are all nullable TEXT apart from the key.
        final HashMap<String, TableInfo.Column> _columnsTDiet = new HashMap<String, TableInfo.Column>(6);
        _columnsTDiet.put("pk_i_id", new TableInfo.Column("pk_i_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDiet.put("s_name_ar", new TableInfo.Column("s_name_ar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDiet.put("s_name_en", new TableInfo.Column("s_name_en", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDiet.put("dt_created_date", new TableInfo.Column("dt_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDiet.put("dt_deleted_date", new TableInfo.Column("dt_deleted_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTDiet.put("dt_modified_date", new TableInfo.Column("dt_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTDiet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTDiet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTDiet = new TableInfo("TDiet", _columnsTDiet, _foreignKeysTDiet, _indicesTDiet);
        final TableInfo _existingTDiet = TableInfo.read(_db, "TDiet");
        if (! _infoTDiet.equals(_existingTDiet)) {
          return new RoomOpenHelper.ValidationResult(false, "TDiet(com.app.preorder.model.TDiet).\n"
                  + " Expected:\n" + _infoTDiet + "\n"
                  + " Found:\n" + _existingTDiet);
        }
        // TUser has 35 columns. i_delivery_ids is declared TEXT in both the create statement and
        // this check, so the two stay consistent.
        final HashMap<String, TableInfo.Column> _columnsTUser = new HashMap<String, TableInfo.Column>(35);
        _columnsTUser.put("pk_i_id", new TableInfo.Column("pk_i_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_email", new TableInfo.Column("s_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_username", new TableInfo.Column("s_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_name", new TableInfo.Column("s_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_description", new TableInfo.Column("s_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_address", new TableInfo.Column("s_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_address_description", new TableInfo.Column("s_address_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_owner_name", new TableInfo.Column("s_owner_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_phone", new TableInfo.Column("s_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_logo", new TableInfo.Column("s_logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_cover_image", new TableInfo.Column("s_cover_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_car_model", new TableInfo.Column("s_car_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_car_number", new TableInfo.Column("s_car_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_car_color", new TableInfo.Column("s_car_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_access_token", new TableInfo.Column("s_access_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("i_delivery_ids", new TableInfo.Column("i_delivery_ids", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_longitude", new TableInfo.Column("d_longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_range", new TableInfo.Column("d_range", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_car_delivery_price", new TableInfo.Column("d_car_delivery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_latitude", new TableInfo.Column("d_latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_final_rate", new TableInfo.Column("d_final_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_profit_rate", new TableInfo.Column("d_profit_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_total_merits", new TableInfo.Column("d_total_merits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_total_profits", new TableInfo.Column("d_total_profits", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_application_rate", new TableInfo.Column("d_application_rate", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_minimum_order_price", new TableInfo.Column("d_minimum_order_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("d_delivery_price", new TableInfo.Column("d_delivery_price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("i_delivery_minutes_from", new TableInfo.Column("i_delivery_minutes_from", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("i_delivery_minutes_to", new TableInfo.Column("i_delivery_minutes_to", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("i_status", new TableInfo.Column("i_status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("s_status", new TableInfo.Column("s_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("b_enabled", new TableInfo.Column("b_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("dt_created_date", new TableInfo.Column("dt_created_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("dt_deleted_date", new TableInfo.Column("dt_deleted_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTUser.put("dt_modified_date", new TableInfo.Column("dt_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTUser = new TableInfo("TUser", _columnsTUser, _foreignKeysTUser, _indicesTUser);
        final TableInfo _existingTUser = TableInfo.read(_db, "TUser");
        if (! _infoTUser.equals(_existingTUser)) {
          return new RoomOpenHelper.ValidationResult(false, "TUser(com.app.preorder.model.TUser).\n"
                  + " Expected:\n" + _infoTUser + "\n"
                  + " Found:\n" + _existingTUser);
        }
        // The schema is valid only when all five tables have matched; the null message is never
        // shown.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6513e38a6d1d11e705dfae8d63e49144", "7b802fd2a9a82eb584f76d01fa3a42f8");
    // The helper uses the context and file name from Room's configuration, and gets the
    // RoomOpenHelper above as its callback. That way create, upgrade, validate and open events
    // pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual open helper. The database is not opened
    // here; that happens on the first call for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS tables or views exist. The tracker watches only the five
    // plain tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These table names must match the CREATE statements exactly, or a DAO's observers for a
    // misspelled table would never be told about changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TBranche","TCompany","TConstant","TDiet","TUser");
  }

  @Override
  public void clearAllTables() {
    // Deleting every row and running VACUUM can be slow, so calling this from the main thread
    // fails here before any work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The base class's transaction methods are used so that Room's own bookkeeping sees the
      // transaction. The five deletes then commit together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TBranche`");
      _db.execSQL("DELETE FROM `TCompany`");
      _db.execSQL("DELETE FROM `TConstant`");
      _db.execSQL("DELETE FROM `TDiet`");
      _db.execSQL("DELETE FROM `TUser`");
      // Without this mark, endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a delete throws, so the transaction is always closed before the
      // checkpoint and VACUUM below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // the file is not compacted and only the deletes take effect.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Getter pattern: a non-null field is returned without locking. Otherwise the field is checked
   * again under the instance lock, so two threads racing on first use still share one
   * BrancheDao_Impl.
   */
  @Override
  public BrancheDao getBrancheDao() {
    if (_brancheDao != null) {
      return _brancheDao;
    } else {
      synchronized(this) {
        // This second check matters: a thread that waited on the lock finds the DAO already built
        // by the first thread and reuses it.
        if(_brancheDao == null) {
          _brancheDao = new BrancheDao_Impl(this);
        }
        return _brancheDao;
      }
    }
  }

  /**
   * Same lazy, locked single creation as getBrancheDao, for the diet DAO.
   */
  @Override
  public DietsDao getDietsDao() {
    if (_dietsDao != null) {
      return _dietsDao;
    } else {
      synchronized(this) {
        if(_dietsDao == null) {
          _dietsDao = new DietsDao_Impl(this);
        }
        return _dietsDao;
      }
    }
  }

  /**
   * The ConstantDao getter follows the same double-checked creation, even though its name drops
   * the "Dao" suffix used by the others.
   */
  @Override
  public ConstantDao getConstant() {
    if (_constantDao != null) {
      return _constantDao;
    } else {
      synchronized(this) {
        if(_constantDao == null) {
          _constantDao = new ConstantDao_Impl(this);
        }
        return _constantDao;
      }
    }
  }

  /**
   * The CompanyDao is created once on first request and reused for the life of this database
   * object.
   */
  @Override
  public CompanyDao getCompanyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  /**
   * The UserDao is created lazily under the same lock as the other DAOs, so first calls on
   * different getters wait on each other briefly.
   */
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }
}
