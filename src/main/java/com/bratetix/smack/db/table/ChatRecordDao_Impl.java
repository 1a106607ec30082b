/*
 * Implements ChatRecordDao over a RoomDatabase against table_chatrecord. The constructor builds
 * one insert adapter and one update adapter, and insert and update each run their adapter inside a
 * transaction of their own. findRecord_LastMsg_Time reads the first row whose type is 0 through a
 * pooled query. Every method ends its transaction, or closes its cursor, in a finally block, so an
 * exception leaves nothing open.
 */
package com.bratetix.smack.db.table;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatRecordDao_Impl implements ChatRecordDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfChatRecord;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfChatRecord;

  public ChatRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRecord = new EntityInsertionAdapter<ChatRecord>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL so the database assigns a new key, and OR REPLACE
        // overwrites any row that already has the same id.
        return "INSERT OR REPLACE INTO `table_chatrecord`(`id`,`lastmsg_time`,`type`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.lastmsg_time);
        stmt.bindLong(3, value.type);
      }
    };
    this.__updateAdapterOfChatRecord = new EntityDeletionOrUpdateAdapter<ChatRecord>(__db) {
      @Override
      public String createQuery() {
        // The id is both set and matched from the same field, at positions 1 and 4, so an update
        // never moves a row to another key.
        return "UPDATE OR REPLACE `table_chatrecord` SET `id` = ?,`lastmsg_time` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatRecord value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.lastmsg_time);
        stmt.bindLong(3, value.type);
        stmt.bindLong(4, value.id);
      }
    };
  }

  @Override
  public long insert(ChatRecord chatRecord) {
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. If setTransactionSuccessful were skipped before
      // endTransaction, the insert would be rolled back.
      long _result = __insertionAdapterOfChatRecord.insertAndReturnId(chatRecord);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChatRecord chatRecord) {
    __db.beginTransaction();
    try {
      __updateAdapterOfChatRecord.handle(chatRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ChatRecord findRecord_LastMsg_Time() {
    // There is no ORDER BY, so with several type-0 rows the one returned is whichever SQLite
    // yields first; with no such row the method returns null.
    final String _sql = "SELECT * FROM table_chatrecord WHERE type = 0 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfLastmsgTime = _cursor.getColumnIndexOrThrow("lastmsg_time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final ChatRecord _result;
      if(_cursor.moveToFirst()) {
        _result = new ChatRecord();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.lastmsg_time = _cursor.getLong(_cursorIndexOfLastmsgTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released even when getColumnIndexOrThrow throws for a
      // missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
