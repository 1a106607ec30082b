/*
 * Concrete Room database behind CityDataBase. createOpenHelper builds the SQLite open helper whose
 * callback creates the three tables, checks their shape after a migration and turns on foreign
 * keys at every open. Each DAO getter lazily creates one DAO per table, bound to this database.
 * clearAllTables empties every table in one transaction, then checkpoints the write-ahead log and
 * vacuums. The invalidation tracker watches the same three tables, so observers hear of writes to
 * any of them.
 */
package com.bratetix.commonapp.module.city.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratetix.commonapp.module.city.db.table.CityAllDao;
import com.bratetix.commonapp.module.city.db.table.CityAllDao_Impl;
import com.bratetix.commonapp.module.city.db.table.CityDao;
import com.bratetix.commonapp.module.city.db.table.CityDao_Impl;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class CityDataBase_Impl extends CityDataBase {
  /**
   * Each DAO field is volatile so the unlocked first read in its getter sees a fully built
   * instance published by another thread.
   */
  private volatile ProvinceDao _provinceDao;

  private volatile CityDao _cityDao;

  private volatile CityAllDao _cityAllDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper runs at schema version 1. The first hash passed at the end equals the
    // identity_hash stored in room_master_table by createAllTables, which lets Room detect a file
    // whose schema does not match this class.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Creates the tables when the database file is new; IF NOT EXISTS keeps each table
        // statement harmless if the table is already there.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_province` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `pinyin` TEXT, `provinceid` TEXT)");
        // Once foreign keys are on, every table_city row must point at an existing table_province
        // id, and deleting a province also deletes its cities through the cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_city` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `province_id` INTEGER NOT NULL, `province_name` TEXT, `name` TEXT, `code` TEXT, `cityid` TEXT, FOREIGN KEY(`province_id`) REFERENCES `table_province`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on province_id serves both the foreign key and CityDao's lookup of cities by
        // province.
        _db.execSQL("CREATE  INDEX `index_table_city_province_id` ON `table_city` (`province_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_city_all` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `pinyin` TEXT, `cityid` TEXT)");
        // The single row in room_master_table keeps the schema identity hash for later opens to
        // compare against.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"092d0e0e589bc8e85be731134928a1a0\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the three entity tables; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `table_province`");
        _db.execSQL("DROP TABLE IF EXISTS `table_city`");
        _db.execSQL("DROP TABLE IF EXISTS `table_city_all`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to callbacks registered on the builder; mCallbacks may be null when
        // none were added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle in the base-class field before tracking and callbacks run.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off per connection, so it is enabled on every
        // open; without it the cascade from table_province to table_city would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Starts change tracking for the tables named in createInvalidationTracker.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file. Any difference in columns, types, nullability, primary key, foreign keys or
        // indexes throws IllegalStateException, so a migration that leaves a table wrong fails at
        // open rather than on a later query.
        final HashMap<String, TableInfo.Column> _columnsTableProvince = new HashMap<String, TableInfo.Column>(5);
        // The id column is NOT NULL and sits at primary-key position 1; the other columns pass 0,
        // meaning they are not part of the key.
        _columnsTableProvince.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableProvince.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableProvince.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTableProvince.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTableProvince.put("provinceid", new TableInfo.Column("provinceid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableProvince = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableProvince = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableProvince = new TableInfo("table_province", _columnsTableProvince, _foreignKeysTableProvince, _indicesTableProvince);
        final TableInfo _existingTableProvince = TableInfo.read(_db, "table_province");
        if (! _infoTableProvince.equals(_existingTableProvince)) {
          throw new IllegalStateException("Migration didn't properly handle table_province(com.bratetix.commonapp.module.city.db.table.ProvinceTable).\n"
                  + " Expected:\n" + _infoTableProvince + "\n"
                  + " Found:\n" + _existingTableProvince);
        }
        final HashMap<String, TableInfo.Column> _columnsTableCity = new HashMap<String, TableInfo.Column>(6);
        _columnsTableCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableCity.put("province_id", new TableInfo.Column("province_id", "INTEGER", true, 0));
        _columnsTableCity.put("province_name", new TableInfo.Column("province_name", "TEXT", false, 0));
        _columnsTableCity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableCity.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTableCity.put("cityid", new TableInfo.Column("cityid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCity = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, ON DELETE CASCADE, ON UPDATE NO ACTION, then the
        // child and parent columns; they must match the DDL in createAllTables or validation
        // throws.
        _foreignKeysTableCity.add(new TableInfo.ForeignKey("table_province", "CASCADE", "NO ACTION",Arrays.asList("province_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableCity = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique, matching the plain CREATE INDEX above.
        _indicesTableCity.add(new TableInfo.Index("index_table_city_province_id", false, Arrays.asList("province_id")));
        final TableInfo _infoTableCity = new TableInfo("table_city", _columnsTableCity, _foreignKeysTableCity, _indicesTableCity);
        final TableInfo _existingTableCity = TableInfo.read(_db, "table_city");
        if (! _infoTableCity.equals(_existingTableCity)) {
          throw new IllegalStateException("Migration didn't properly handle table_city(com.bratetix.commonapp.module.city.db.table.CityTable).\n"
                  + " Expected:\n" + _infoTableCity + "\n"
                  + " Found:\n" + _existingTableCity);
        }
        final HashMap<String, TableInfo.Column> _columnsTableCityAll = new HashMap<String, TableInfo.Column>(5);
        _columnsTableCityAll.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableCityAll.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTableCityAll.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTableCityAll.put("pinyin", new TableInfo.Column("pinyin", "TEXT", false, 0));
        _columnsTableCityAll.put("cityid", new TableInfo.Column("cityid", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableCityAll = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableCityAll = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableCityAll = new TableInfo("table_city_all", _columnsTableCityAll, _foreignKeysTableCityAll, _indicesTableCityAll);
        final TableInfo _existingTableCityAll = TableInfo.read(_db, "table_city_all");
        if (! _infoTableCityAll.equals(_existingTableCityAll)) {
          throw new IllegalStateException("Migration didn't properly handle table_city_all(com.bratetix.commonapp.module.city.db.table.CityAllTable).\n"
                  + " Expected:\n" + _infoTableCityAll + "\n"
                  + " Found:\n" + _existingTableCityAll);
        }
      }
    }, "092d0e0e589bc8e85be731134928a1a0", "4d3a0ae8aadc38cc9eb216b50dc9a0c6");
    // The file name comes from the builder configuration; CityDBHelper supplies DIR.DB plus the
    // base name plus the user id.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the real helper, which invokes _openCallback when
    // the file is opened.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are notified only about writes to these three tables.
    return new InvalidationTracker(this, "table_province","table_city","table_city_all");
  }

  @Override
  public void clearAllTables() {
    // The deletes block, so this refuses to run on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key violation checks to commit, so the three deletes can run in this order
      // inside the transaction without failing midway.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `table_province`");
      _db.execSQL("DELETE FROM `table_city`");
      _db.execSQL("DELETE FROM `table_city_all`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached; otherwise the deletes
      // roll back.
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction so freed pages leave the file. VACUUM
      // cannot run inside a transaction, so it is skipped while an outer transaction is still
      // open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CityDao getCityDao() {
    // This is double-checked locking: a fast path without the lock, then a re-check under the
    // lock, so only one CityDao_Impl is created per database.
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDao_Impl(this);
        }
        return _cityDao;
      }
    }
  }

  @Override
  public CityAllDao getCityAllDao() {
    // Follows the same double-checked pattern as getCityDao, for CityAllDao_Impl.
    if (_cityAllDao != null) {
      return _cityAllDao;
    } else {
      synchronized(this) {
        if(_cityAllDao == null) {
          _cityAllDao = new CityAllDao_Impl(this);
        }
        return _cityAllDao;
      }
    }
  }

  @Override
  public ProvinceDao getProvinceDao() {
    // Follows the same double-checked pattern as getCityDao, for ProvinceDao_Impl.
    if (_provinceDao != null) {
      return _provinceDao;
    } else {
      synchronized(this) {
        if(_provinceDao == null) {
          _provinceDao = new ProvinceDao_Impl(this);
        }
        return _provinceDao;
      }
    }
  }
}
