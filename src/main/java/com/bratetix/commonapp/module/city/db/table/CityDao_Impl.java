/*
 * Reads and writes CityTable rows in table_city through Room's adapters and raw queries. insert
 * and update each run their adapter inside a transaction of the bound database, and both use
 * bindCity, so the six columns bind at the same positions. The two list queries hand their
 * statement to query, which maps each cursor row to a new CityTable and frees the statement and
 * the cursor.
 */
package com.bratetix.commonapp.module.city.db.table;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of CityDao bound to one RoomDatabase instance.
 */
public final class CityDao_Impl implements CityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCityTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCityTable;

  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityTable = new EntityInsertionAdapter<CityTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a new row id; a non-zero id that
        // already exists is replaced.
        return "INSERT OR REPLACE INTO `table_city`(`id`,`province_id`,`province_name`,`name`,`code`,`cityid`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityTable value) {
        bindCity(stmt, value);
      }
    };
    this.__updateAdapterOfCityTable = new EntityDeletionOrUpdateAdapter<CityTable>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `table_city` SET `id` = ?,`province_id` = ?,`province_name` = ?,`name` = ?,`code` = ?,`cityid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityTable value) {
        bindCity(stmt, value);
        // Position 7 is the WHERE id, so the row is matched by the city's current id; an id that
        // matches no row changes nothing.
        stmt.bindLong(7, value.id);
      }
    };
  }

  /**
   * Binds positions 1 to 6 in column order: texts[i] goes to position 3 + i, so name at index 1
   * binds to position 4. A null string binds SQL NULL.
   */
  private static void bindCity(SupportSQLiteStatement stmt, CityTable value) {
    stmt.bindLong(1, value.id);
    stmt.bindLong(2, value.province_id);
    String[] texts = {value.province_name, value.name, value.code, value.cityid};
    for (int i = 0; i < texts.length; i++) {
      if (texts[i] == null) {
        stmt.bindNull(3 + i);
      } else {
        stmt.bindString(3 + i, texts[i]);
      }
    }
  }

  @Override
  public long insert(CityTable city) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfCityTable.insertAndReturnId(city);
      // Without setTransactionSuccessful, endTransaction in the finally block rolls the write
      // back, as it also does when the adapter throws.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CityTable city) {
    __db.beginTransaction();
    try {
      __updateAdapterOfCityTable.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CityTable> findAllCityByProvince(long provinceId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM table_city WHERE province_id = ?", 1);
    _statement.bindLong(1, provinceId);
    return query(_statement);
  }

  @Override
  public List<CityTable> findAllCity() {
    return query(RoomSQLiteQuery.acquire("SELECT * FROM table_city", 0));
  }

  /**
   * Takes ownership of the statement and releases it along with the cursor. Columns are found by
   * name, so their order in SELECT * does not matter; no rows give an empty list, and NULL text
   * columns read back as null.
   */
  private List<CityTable> query(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProvinceId = _cursor.getColumnIndexOrThrow("province_id");
      final int _cursorIndexOfProvinceName = _cursor.getColumnIndexOrThrow("province_name");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfCityid = _cursor.getColumnIndexOrThrow("cityid");
      final List<CityTable> _result = new ArrayList<CityTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityTable _item = new CityTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.province_id = _cursor.getLong(_cursorIndexOfProvinceId);
        _item.province_name = _cursor.getString(_cursorIndexOfProvinceName);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.cityid = _cursor.getString(_cursorIndexOfCityid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int isExist() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT count(id) FROM table_city", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // count(id) yields one row, so the 0 fallback covers only an empty cursor; the value
      // returned is the row count, not a flag.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
