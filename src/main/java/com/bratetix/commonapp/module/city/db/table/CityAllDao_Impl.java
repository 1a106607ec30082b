/*
 * Implements CityAllDao against a RoomDatabase. An insertion adapter and an update adapter each
 * hold one SQL statement and bind a CityAllTable's five fields into it, and each write runs in its
 * own transaction. findAllCity maps every cursor row back into a new CityAllTable.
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

public final class CityAllDao_Impl implements CityAllDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCityAllTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCityAllTable;

  public CityAllDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityAllTable = new EntityInsertionAdapter<CityAllTable>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new autoincrement id. A
        // nonzero id replaces any row with that id; for example, id 0 adds a new row, while id 5
        // overwrites row 5.
        return "INSERT OR REPLACE INTO `table_city_all`(`id`,`name`,`code`,`pinyin`,`cityid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityAllTable value) {
        // Placeholders are 1-based. Null strings go in through bindNull because bindString does
        // not accept null.
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.code);
        }
        if (value.pinyin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pinyin);
        }
        if (value.cityid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cityid);
        }
      }
    };
    this.__updateAdapterOfCityAllTable = new EntityDeletionOrUpdateAdapter<CityAllTable>(__db) {
      @Override
      public String createQuery() {
        // The statement rewrites all five columns of the row whose id matches; if no row has that
        // id, nothing changes.
        return "UPDATE OR REPLACE `table_city_all` SET `id` = ?,`name` = ?,`code` = ?,`pinyin` = ?,`cityid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityAllTable value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        if (value.code == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.code);
        }
        if (value.pinyin == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.pinyin);
        }
        if (value.cityid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.cityid);
        }
        // Placeholder 6 repeats the id for the WHERE clause, so the row is located by its current
        // primary key.
        stmt.bindLong(6, value.id);
      }
    };
  }

  @Override
  public long insert(CityAllTable city) {
    // Running the write in a transaction lets it join an outer one when open; endTransaction in
    // finally rolls back if insertAndReturnId throws.
    __db.beginTransaction();
    try {
      // The returned value is the SQLite rowid, which equals id here because id is an INTEGER
      // PRIMARY KEY.
      long _result = __insertionAdapterOfCityAllTable.insertAndReturnId(city);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CityAllTable city) {
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity; the count of affected rows is not returned to
      // the caller.
      __updateAdapterOfCityAllTable.handle(city);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CityAllTable> findAllCity() {
    final String _sql = "SELECT * FROM table_city_all";
    // The query takes 0 bind arguments, and the pooled statement is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfCityid = _cursor.getColumnIndexOrThrow("cityid");
      // getCount sizes the list up front, so an empty table yields an empty list rather than null.
      final List<CityAllTable> _result = new ArrayList<CityAllTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityAllTable _item;
        _item = new CityAllTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.cityid = _cursor.getString(_cursorIndexOfCityid);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
