/*
 * Implements FollowDao over a RoomDatabase for table_follow. The constructor prepares three entity
 * adapters, for insert, delete by id and update, plus one shared statement that empties the table.
 * Each write method wraps its adapter or statement in a transaction of its own, and findAll maps
 * every row of a fresh cursor into a FollowTable. A write commits only when
 * setTransactionSuccessful runs before endTransaction in the finally block, so an exception rolls
 * the change back.
 */
package com.bratetix.smack.db.table;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class FollowDao_Impl implements FollowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFollowTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFollowTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFollowTable;

  /**
   * Compiled once and reused, so every acquire in clear must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FollowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowTable = new EntityInsertionAdapter<FollowTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 goes through nullif as NULL so the database assigns the key; a nonzero id
        // that already exists replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `table_follow`(`id`,`userid`,`usernumber`,`nickname`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowTable value) {
        stmt.bindLong(1, value.id);
        // Null string fields are bound with bindNull, because bindString does not accept null.
        if (value.userid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userid);
        }
        if (value.usernumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.usernumber);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
      }
    };
    this.__deletionAdapterOfFollowTable = new EntityDeletionOrUpdateAdapter<FollowTable>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed FollowTable are ignored, and
        // an id with no row deletes nothing.
        return "DELETE FROM `table_follow` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowTable value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFollowTable = new EntityDeletionOrUpdateAdapter<FollowTable>(__db) {
      @Override
      public String createQuery() {
        // SET id and WHERE id both come from value.id, at positions 1 and 5, so the key stays the
        // same; OR REPLACE removes any other row whose uniqueness constraint the new values would
        // break.
        return "UPDATE OR REPLACE `table_follow` SET `id` = ?,`userid` = ?,`usernumber` = ?,`nickname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FollowTable value) {
        stmt.bindLong(1, value.id);
        if (value.userid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.userid);
        }
        if (value.usernumber == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.usernumber);
        }
        if (value.nickname == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.nickname);
        }
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from table_follow";
        return _query;
      }
    };
  }

  @Override
  public long insert(FollowTable follow) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFollowTable.insertAndReturnId(follow);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(FollowTable follow) {
    // Returns the number of rows the adapter reports removed, which is 0 when no row has that id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFollowTable.handle(follow);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FollowTable follow) {
    __db.beginTransaction();
    try {
      // handle returns an affected-row count, but update does not pass it on, so the caller gets
      // no result either way.
      __updateAdapterOfFollowTable.handle(follow);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clear() {
    // The statement is acquired before the transaction starts and released after endTransaction,
    // so it goes back for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows the unconditional delete removed, 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<FollowTable> findAll() {
    final String _sql = "SELECT * FROM table_follow";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsernumber = _cursor.getColumnIndexOrThrow("usernumber");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      // Sized to the cursor count up front; an empty table yields an empty list, never null.
      final List<FollowTable> _result = new ArrayList<FollowTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FollowTable _item;
        _item = new FollowTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // getString yields null for NULL columns, which mirrors the bindNull handling on write.
        _item.userid = _cursor.getString(_cursorIndexOfUserid);
        _item.usernumber = _cursor.getString(_cursorIndexOfUsernumber);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally also covers
      // getColumnIndexOrThrow throwing for a missing column.
      _cursor.close();
      _statement.release();
    }
  }
}
