/*
 * Writes and lists ProvinceTable rows in table_province for one RoomDatabase. insert binds through
 * a prepared insertion adapter inside a transaction and returns the row id. findAllProvince runs a
 * plain SELECT, maps each cursor row to a new ProvinceTable, and then releases the cursor and the
 * statement.
 */
package com.bratetix.commonapp.module.city.db.table;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of ProvinceDao bound to one RoomDatabase instance.
 */
public final class ProvinceDao_Impl implements ProvinceDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfProvinceTable;

  public ProvinceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProvinceTable = new EntityInsertionAdapter<ProvinceTable>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 NULL, so SQLite picks a new row id; an existing id is replaced
        // by the new row.
        return "INSERT OR REPLACE INTO `table_province`(`id`,`name`,`code`,`pinyin`,`provinceid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProvinceTable value) {
        // Positions follow the column list: id 1, name 2, code 3, pinyin 4, provinceid 5. Each
        // null string binds SQL NULL.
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
        if (value.provinceid == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.provinceid);
        }
      }
    };
  }

  @Override
  public long insert(ProvinceTable province) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProvinceTable.insertAndReturnId(province);
      // Only after this call does endTransaction commit; if the insert throws, the finally block
      // rolls it back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ProvinceTable> findAllProvince() {
    final String _sql = "SELECT * FROM table_province";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are looked up by name, and getColumnIndexOrThrow throws if one is missing from the
      // result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfPinyin = _cursor.getColumnIndexOrThrow("pinyin");
      final int _cursorIndexOfProvinceid = _cursor.getColumnIndexOrThrow("provinceid");
      // An empty table yields an empty list, not null.
      final List<ProvinceTable> _result = new ArrayList<ProvinceTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProvinceTable _item;
        _item = new ProvinceTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.name = _cursor.getString(_cursorIndexOfName);
        _item.code = _cursor.getString(_cursorIndexOfCode);
        _item.pinyin = _cursor.getString(_cursorIndexOfPinyin);
        _item.provinceid = _cursor.getString(_cursorIndexOfProvinceid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to Room's pool even when mapping throws.
      _statement.release();
    }
  }
}
