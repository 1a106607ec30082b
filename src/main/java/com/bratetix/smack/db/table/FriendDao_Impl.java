/*
 * Implements FriendDao over a RoomDatabase for table_friend, with the same shape as the follow
 * DAO. The constructor builds insert, delete-by-id and update adapters plus a shared statement
 * that deletes every row. Each write opens its own transaction and commits only if
 * setTransactionSuccessful is reached before endTransaction runs in finally, so a failing
 * statement leaves the table unchanged. findAll reads the whole table into FriendTable objects
 * through a pooled query.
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

public final class FriendDao_Impl implements FriendDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFriendTable;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFriendTable;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfFriendTable;

  /**
   * A single compiled delete statement shared across calls, which clear borrows with acquire and
   * must hand back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public FriendDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFriendTable = new EntityInsertionAdapter<FriendTable>(__db) {
      @Override
      public String createQuery() {
        // nullif makes an id of 0 bind as NULL so a fresh key is assigned; with OR REPLACE,
        // inserting a FriendTable whose id already exists overwrites that row.
        return "INSERT OR REPLACE INTO `table_friend`(`id`,`userid`,`usernumber`,`nickname`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendTable value) {
        stmt.bindLong(1, value.id);
        // Each nullable string goes through bindNull when absent, since bindString rejects null.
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
    this.__deletionAdapterOfFriendTable = new EntityDeletionOrUpdateAdapter<FriendTable>(__db) {
      @Override
      public String createQuery() {
        // Deletion matches on id alone; userid, usernumber and nickname of the argument play no
        // part.
        return "DELETE FROM `table_friend` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendTable value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfFriendTable = new EntityDeletionOrUpdateAdapter<FriendTable>(__db) {
      @Override
      public String createQuery() {
        // value.id fills both the SET id at position 1 and the WHERE id at position 5, so the row
        // keeps its key; OR REPLACE drops any other row a uniqueness constraint would clash with.
        return "UPDATE OR REPLACE `table_friend` SET `id` = ?,`userid` = ?,`usernumber` = ?,`nickname` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FriendTable value) {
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
        final String _query = "delete from table_friend";
        return _query;
      }
    };
  }

  @Override
  public long insert(FriendTable friend) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFriendTable.insertAndReturnId(friend);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(FriendTable friend) {
    // Reports the number of rows the adapter removed, 0 if the id matched nothing.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFriendTable.handle(friend);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(FriendTable friend) {
    __db.beginTransaction();
    try {
      // The row count from handle is dropped here, so update returns nothing whether or not a row
      // matched.
      __updateAdapterOfFriendTable.handle(friend);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clear() {
    // The statement is borrowed before beginTransaction and released after endTransaction, so it
    // is returned for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      // Returns the count of rows removed by the unconditional delete; on an empty table that is
      // 0.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public List<FriendTable> findAll() {
    final String _sql = "SELECT * FROM table_friend";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfUsernumber = _cursor.getColumnIndexOrThrow("usernumber");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      // Capacity comes from the cursor count, and the result is an empty list rather than null
      // when the table has no rows.
      final List<FriendTable> _result = new ArrayList<FriendTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FriendTable _item;
        _item = new FriendTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        // getString gives null for NULL columns, so the null strings written by bindNull come back
        // as null.
        _item.userid = _cursor.getString(_cursorIndexOfUserid);
        _item.usernumber = _cursor.getString(_cursorIndexOfUsernumber);
        _item.nickname = _cursor.getString(_cursorIndexOfNickname);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both the cursor and the pooled query are freed in finally, including when
      // getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }
}
