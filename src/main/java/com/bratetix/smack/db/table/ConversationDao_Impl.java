/*
 * Stores conversation rows in the SQLite table table_conversation through Room and rebuilds
 * Conversation objects from them. The constructor builds three reusable statement adapters:
 * insert-or-replace, delete by id and update-or-replace by id. insert, delete and update each run
 * one of these adapters inside its own transaction. Each read method binds at most one argument to
 * a pooled RoomSQLiteQuery and runs it. It maps every result row field by field by column name,
 * then closes the cursor and releases the query in a finally block. Booleans are written as 1 or 0
 * and read back as "not zero", so writes and reads must keep that encoding in step.
 */
package com.bratetix.smack.db.table;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the ConversationDao contract against one RoomDatabase; the instance keeps no per-call
 * state beyond the final adapters, so the same object serves every call.
 */
public final class ConversationDao_Impl implements ConversationDao {
  /**
   * Database handle shared by every method; it opens transactions for writes and runs queries for
   * reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes a whole Conversation with INSERT OR REPLACE; insert uses it to return the new row id.
   */
  private final EntityInsertionAdapter __insertionAdapterOfConversation;

  /**
   * Deletes one row matched only by the entity's id; every other field of the passed object is
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfConversation;

  /**
   * Rewrites every column of the row whose id equals the entity's id; update calls it and discards
   * the affected-row count.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfConversation;

  /**
   * Builds the three adapters once so their SQL text and bind order stay fixed for the life of
   * this object. Each adapter's bind method must fill placeholders in the same order as the
   * columns named in its createQuery string.
   */
  public ConversationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter's SQL lists 29 columns and 29 placeholders, numbered 1 to 29 in bind.
    this.__insertionAdapterOfConversation = new EntityInsertionAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Conversation whose id was never set gets a
        // key assigned by SQLite instead of being stored under 0. A non-zero id is written as
        // given. With OR REPLACE, any existing row that clashes with it is removed and replaced by
        // the new one.
        return "INSERT OR REPLACE INTO `table_conversation`(`id`,`remoteid`,`remotename`,`remoteavatar`,`unreadcount`,`time`,`type`,`text`,`file`,`latlng`,`giftid`,`giftname`,`giftpic`,`giftcount`,`conver_type`,`groupname`,`grouppic`,`groupid`,`address`,`lat`,`lng`,`issend`,`is_top`,`is_ignore`,`is_top_time`,`announcement`,`announcement_time`,`is_todo`,`is_forbidden_words`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies the entity into the compiled statement; positions here match the column order in
      // createQuery exactly.
      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // The id is bound even when it is 0, because the nullif in the SQL handles the 0 case.
        stmt.bindLong(1, value.id);
        // Each nullable String follows the same pattern: bindNull for a null field, bindString
        // otherwise. A null field therefore stores SQL NULL rather than the text "null".
        if (value.remoteid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remoteid);
        }
        if (value.remotename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remotename);
        }
        if (value.remoteavatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remoteavatar);
        }
        // Numeric fields are bound with bindLong without a null check.
        stmt.bindLong(5, value.unreadcount);
        stmt.bindLong(6, value.time);
        stmt.bindLong(7, value.type);
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.file == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.file);
        }
        if (value.latlng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.latlng);
        }
        if (value.giftid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.giftid);
        }
        if (value.giftname == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.giftname);
        }
        if (value.giftpic == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.giftpic);
        }
        if (value.giftcount == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.giftcount);
        }
        // conver_type is bound as a plain number; the queries below filter on the values 0 and 1
        // of this column.
        stmt.bindLong(15, value.conver_type);
        if (value.groupname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.groupname);
        }
        if (value.grouppic == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.grouppic);
        }
        if (value.groupid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.groupid);
        }
        if (value.address == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.address);
        }
        if (value.lat == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lng);
        }
        // Each boolean is stored as 1 for true and 0 for false; the readers turn any non-zero
        // value back into true. For example, issend = true stores 1, and findLastReceiveGroup's
        // "issend != 1" then leaves that row out.
        final int _tmp;
        _tmp = value.issend ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_top ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_ignore ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        // is_top_time is stored as a number, unlike is_top just above, which is a 0/1 flag.
        stmt.bindLong(25, value.is_top_time);
        if (value.announcement == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.announcement);
        }
        // announcement_time is a number bound next to the nullable announcement text; the two are
        // written independently, so either may be set without the other.
        stmt.bindLong(27, value.announcement_time);
        final int _tmp_3;
        // is_todo uses the same 1/0 encoding as the other flags.
        _tmp_3 = value.is_todo ? 1 : 0;
        stmt.bindLong(28, _tmp_3);
        final int _tmp_4;
        // is_forbidden_words fills the last column slot, 29, which must match the last placeholder
        // of the INSERT.
        _tmp_4 = value.is_forbidden_words ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
      }
    };
    // The deletion adapter needs only the key, so callers may pass a Conversation whose other
    // fields are stale or empty.
    this.__deletionAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone; an id that matches no row deletes nothing, and handle then reports
        // 0.
        return "DELETE FROM `table_conversation` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // The single placeholder is the id; a Conversation with id 0 matches only a row actually
        // stored under key 0.
        stmt.bindLong(1, value.id);
      }
    };
    // The update adapter binds 30 values: the 29 SET columns in the insert's order, then the id
    // again for the WHERE clause.
    this.__updateAdapterOfConversation = new EntityDeletionOrUpdateAdapter<Conversation>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE also sets id to itself, so the key never changes. If the new values
        // break a uniqueness constraint, SQLite deletes the conflicting other row rather than
        // failing the update.
        return "UPDATE OR REPLACE `table_conversation` SET `id` = ?,`remoteid` = ?,`remotename` = ?,`remoteavatar` = ?,`unreadcount` = ?,`time` = ?,`type` = ?,`text` = ?,`file` = ?,`latlng` = ?,`giftid` = ?,`giftname` = ?,`giftpic` = ?,`giftcount` = ?,`conver_type` = ?,`groupname` = ?,`grouppic` = ?,`groupid` = ?,`address` = ?,`lat` = ?,`lng` = ?,`issend` = ?,`is_top` = ?,`is_ignore` = ?,`is_top_time` = ?,`announcement` = ?,`announcement_time` = ?,`is_todo` = ?,`is_forbidden_words` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Conversation value) {
        // Position 1 is the SET value for id; position 30 at the end is the WHERE id. Both come
        // from value.id, so the row keeps its key.
        stmt.bindLong(1, value.id);
        // Nullable strings are bound exactly as in the insertion adapter, so a null field
        // overwrites the stored value with NULL instead of leaving it unchanged.
        if (value.remoteid == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.remoteid);
        }
        if (value.remotename == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remotename);
        }
        if (value.remoteavatar == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remoteavatar);
        }
        stmt.bindLong(5, value.unreadcount);
        stmt.bindLong(6, value.time);
        stmt.bindLong(7, value.type);
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.file == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.file);
        }
        if (value.latlng == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.latlng);
        }
        if (value.giftid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.giftid);
        }
        if (value.giftname == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.giftname);
        }
        if (value.giftpic == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.giftpic);
        }
        if (value.giftcount == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.giftcount);
        }
        // conver_type uses the same slot, 15, as in the insert; keeping the two adapters'
        // positions identical avoids silent column swaps.
        stmt.bindLong(15, value.conver_type);
        if (value.groupname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.groupname);
        }
        if (value.grouppic == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.grouppic);
        }
        if (value.groupid == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.groupid);
        }
        if (value.address == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.address);
        }
        if (value.lat == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.lng);
        }
        // Flags are again written as 1/0, so a row updated here reads back with the same booleans.
        final int _tmp;
        _tmp = value.issend ? 1 : 0;
        stmt.bindLong(22, _tmp);
        final int _tmp_1;
        _tmp_1 = value.is_top ? 1 : 0;
        stmt.bindLong(23, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.is_ignore ? 1 : 0;
        stmt.bindLong(24, _tmp_2);
        stmt.bindLong(25, value.is_top_time);
        if (value.announcement == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.announcement);
        }
        // announcement_time is slot 27 in both the SET list and the insert column list.
        stmt.bindLong(27, value.announcement_time);
        final int _tmp_3;
        _tmp_3 = value.is_todo ? 1 : 0;
        stmt.bindLong(28, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.is_forbidden_words ? 1 : 0;
        stmt.bindLong(29, _tmp_4);
        // The extra 30th binding feeds the WHERE clause. If no row has this id, the update changes
        // nothing and no error is raised.
        stmt.bindLong(30, value.id);
      }
    };
  }

  /**
   * Inserts or replaces one Conversation and returns the row id reported by the statement. The
   * standard SQLite insert call returns -1 when no row was inserted.
   */
  @Override
  public long insert(Conversation que) {
    // The write runs in its own transaction; if the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back.
    __db.beginTransaction();
    try {
      // For an entity with id 0, the returned value is the key SQLite assigned. The caller has to
      // copy it back into the object if later update or delete calls should find the row.
      long _result = __insertionAdapterOfConversation.insertAndReturnId(que);
      // Marking success before returning lets endTransaction commit; without this call the insert
      // would be rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always ends the transaction, whether the insert succeeded or threw.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with the entity's id and returns how many rows went: 1 when it existed, 0
   * otherwise.
   */
  @Override
  public int delete(Conversation model) {
    __db.beginTransaction();
    try {
      // The running total starts at 0, so a delete of an absent id returns 0 rather than failing.
      int _total = 0;
      // handle binds the id, runs the DELETE and returns the number of rows it affected.
      _total += __deletionAdapterOfConversation.handle(model);
      __db.setTransactionSuccessful();
      // The count is returned only after the transaction is marked successful; the finally block
      // then commits.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row for the entity's id with every field of the object. The affected-row
   * count is dropped, so callers cannot tell whether a row matched.
   */
  @Override
  public void update(Conversation model) {
    __db.beginTransaction();
    try {
      // Runs the UPDATE OR REPLACE; an object whose id is 0 or absent from the table changes
      // nothing.
      __updateAdapterOfConversation.handle(model);
      // Commit marker; an exception in handle skips it, and the finally block then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the first row for this remote id with conversation type 0, or null when none exists.
   */
  @Override
  public Conversation findConversation(String remoteid) {
    // There is no ORDER BY, so if several type-0 rows share a remoteid, which one LIMIT 1 picks is
    // unspecified.
    final String _sql = "SELECT * FROM table_conversation WHERE remoteid = ? AND conver_type = 0 LIMIT 1";
    // acquire takes a pooled query sized for one argument. It must be handed back with release,
    // which the finally block does after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null remoteid is bound as NULL; in SQL "remoteid = NULL" is never true, so a null argument
    // always yields a null result.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    // Runs outside any explicit transaction, so it reads whatever state the last committed write
    // left.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up by name before any row is read; getColumnIndexOrThrow
      // throws if the table lacks a column, instead of reading the wrong slot.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // Stays null unless a row is found; the method never returns a partly filled object.
      final Conversation _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        _result = new Conversation();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _result.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _result.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.lat = _cursor.getString(_cursorIndexOfLat);
        _result.lng = _cursor.getString(_cursorIndexOfLng);
        // Reads the flags back as "not zero", so a stored 1 (or any other non-zero value) becomes
        // true.
        _result.issend = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _result.is_top = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _result.is_ignore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _result.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _result.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _result.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _result.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        _result.is_forbidden_words = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
      } else {
        // No matching row: callers get null, not an empty Conversation.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool; both run even if
      // mapping throws.
      _cursor.close();
      // Returns the pooled query so acquire can reuse it; using _statement after this line is not
      // allowed.
      _statement.release();
    }
  }

  /**
   * Returns the first row whose groupid equals the argument, whatever its conversation type, or
   * null.
   */
  @Override
  public Conversation findConversationWithGroupid(String groupid) {
    // Unlike findConversation, there is no conver_type filter, and no ordering, so duplicates make
    // the chosen row unspecified.
    final String _sql = "SELECT * FROM table_conversation WHERE groupid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null groupid binds NULL, which matches no row, so the method then returns null.
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    // Same query-and-map pattern as findConversation; only the SQL and the bound value differ.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once here and reused for the single row read below.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      final Conversation _result;
      // An empty result skips object creation and leads to the null return.
      if(_cursor.moveToFirst()) {
        _result = new Conversation();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _result.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _result.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.lat = _cursor.getString(_cursorIndexOfLat);
        _result.lng = _cursor.getString(_cursorIndexOfLng);
        // issend is true for any non-zero stored value; rows written by this DAO hold only 0 or 1.
        _result.issend = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _result.is_top = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _result.is_ignore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _result.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _result.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _result.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _result.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        _result.is_forbidden_words = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
      } else {
        // No row has this groupid.
        _result = null;
      }
      return _result;
    } finally {
      // Always closes and releases, even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every conversation, newest first by the time column; an empty table gives an empty
   * list, never null.
   */
  @Override
  public List<Conversation> findAll() {
    // Rows with equal time have no defined order among themselves.
    final String _sql = "SELECT * FROM table_conversation ORDER BY time DESC";
    // Zero arguments: the query object carries only the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are fetched once before the loop, so each row costs only positional reads.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // Sized from the cursor's row count to avoid regrowing while filling; the list starts empty
      // when there are no rows.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits every row exactly once and ends
      // when rows run out.
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        // The temporaries only hold each decoded flag; the result matches the direct "!= 0" form
        // used in the single-row readers.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _item.issend = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.is_top = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.is_ignore = _tmp_2;
        _item.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _item.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _item.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        // is_todo is decoded inline, while the neighbouring flags go through temporaries; both
        // give the same value.
        _item.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
        _item.is_forbidden_words = _tmp_3;
        _result.add(_item);
      }
      // The list keeps the SQL order, which is newest time first.
      return _result;
    } finally {
      // Cleanup runs after the list is built, so returned objects do not depend on the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns only rows with conversation type 1, newest first, as a possibly empty list.
   */
  @Override
  public List<Conversation> findAllGroup() {
    // Type-0 rows, which findConversation reads, are excluded here; the two filters split rows by
    // conver_type.
    final String _sql = "SELECT * FROM table_conversation WHERE conver_type = 1 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // An empty match gives an empty list, not null.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        // Flags decode as "not zero", like every other reader in this class.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _item.issend = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.is_top = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.is_ignore = _tmp_2;
        _item.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _item.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _item.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _item.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
        _item.is_forbidden_words = _tmp_3;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the newest type-1 row whose issend flag is not set, or null if there is none.
   */
  @Override
  public Conversation findLastReceiveGroup() {
    // The insert and update adapters store issend only as 0 or 1, so "issend != 1" selects the
    // rows stored with 0. A NULL issend would also be skipped, because NULL != 1 is not true in
    // SQL. ORDER BY time DESC with LIMIT 1 picks the row with the largest time; for example, times
    // 100 and 250 give the 250 row.
    final String _sql = "SELECT * FROM table_conversation WHERE conver_type = 1 AND issend !=1 ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      final Conversation _result;
      // No type-1 row with issend 0 means no first row, and null is returned.
      if(_cursor.moveToFirst()) {
        _result = new Conversation();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _result.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _result.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.lat = _cursor.getString(_cursorIndexOfLat);
        _result.lng = _cursor.getString(_cursorIndexOfLng);
        // Since the SQL excludes issend = 1, the decoded issend here is normally false.
        _result.issend = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _result.is_top = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _result.is_ignore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _result.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _result.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _result.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _result.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        _result.is_forbidden_words = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
      } else {
        // Empty result case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose type is not 7, newest first, as a possibly empty list.
   */
  @Override
  public List<Conversation> findAllWithOutPaiDan() {
    // type and conver_type are separate columns: this filters on type, while the group queries
    // filter on conver_type. A NULL type would also be excluded, since NULL != 7 is not true; the
    // adapters always bind a number, though.
    final String _sql = "SELECT * FROM table_conversation  WHERE type != 7 ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // Presized from the cursor count; zero rows leave it empty.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        // Same 1/0 flag decoding as the other list readers.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _item.issend = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.is_top = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.is_ignore = _tmp_2;
        _item.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _item.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _item.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _item.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
        _item.is_forbidden_words = _tmp_3;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose type is 7, or null; findAllWithOutPaiDan returns exactly the
   * complementary set of rows with a non-null type.
   */
  @Override
  public Conversation findPaiDan() {
    // LIMIT 1 without ORDER BY: if several type-7 rows exist, which one comes back is unspecified.
    final String _sql = "SELECT * FROM table_conversation WHERE type = 7 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      final Conversation _result;
      // False when no row has type 7.
      if(_cursor.moveToFirst()) {
        _result = new Conversation();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _result.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _result.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.lat = _cursor.getString(_cursorIndexOfLat);
        _result.lng = _cursor.getString(_cursorIndexOfLng);
        _result.issend = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _result.is_top = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _result.is_ignore = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _result.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _result.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _result.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _result.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        _result.is_forbidden_words = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
      } else {
        // No type-7 row exists.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the conversations whose remoteid appears as a userid in table_friend, newest first.
   */
  @Override
  public List<Conversation> findFriendAll() {
    // This is an inner join written with a comma. A conversation whose remoteid appears in several
    // table_friend rows is returned once per matching friend row. Selecting only
    // table_conversation.* keeps the column names identical to the other queries, so the
    // name-based mapping below still works.
    final String _sql = "SELECT table_conversation.* FROM table_conversation,table_friend WHERE table_conversation.remoteid = table_friend.userid ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // Sized from the join's row count, which can exceed the number of distinct conversations
      // when friend rows repeat.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        // Flag decoding matches the other readers; only the SQL differs.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _item.issend = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.is_top = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.is_ignore = _tmp_2;
        _item.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _item.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _item.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _item.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
        _item.is_forbidden_words = _tmp_3;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the conversations whose remoteid is not among table_friend's userids, newest first.
   */
  @Override
  public List<Conversation> findNoFriendAll() {
    // NOT IN follows SQL null rules. A row with NULL remoteid is left out whenever the subquery
    // returns any row. If any userid in table_friend is NULL, NOT IN is never true for a
    // non-matching remoteid, so the result is empty. With an empty table_friend, every
    // conversation is returned.
    final String _sql = "SELECT * FROM table_conversation WHERE table_conversation.remoteid not in (SELECT userid FROM table_friend) ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfUnreadcount = _cursor.getColumnIndexOrThrow("unreadcount");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfGiftid = _cursor.getColumnIndexOrThrow("giftid");
      final int _cursorIndexOfGiftname = _cursor.getColumnIndexOrThrow("giftname");
      final int _cursorIndexOfGiftpic = _cursor.getColumnIndexOrThrow("giftpic");
      final int _cursorIndexOfGiftcount = _cursor.getColumnIndexOrThrow("giftcount");
      final int _cursorIndexOfConverType = _cursor.getColumnIndexOrThrow("conver_type");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfGrouppic = _cursor.getColumnIndexOrThrow("grouppic");
      final int _cursorIndexOfGroupid = _cursor.getColumnIndexOrThrow("groupid");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLng = _cursor.getColumnIndexOrThrow("lng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfIsTop = _cursor.getColumnIndexOrThrow("is_top");
      final int _cursorIndexOfIsIgnore = _cursor.getColumnIndexOrThrow("is_ignore");
      final int _cursorIndexOfIsTopTime = _cursor.getColumnIndexOrThrow("is_top_time");
      final int _cursorIndexOfAnnouncement = _cursor.getColumnIndexOrThrow("announcement");
      final int _cursorIndexOfAnnouncementTime = _cursor.getColumnIndexOrThrow("announcement_time");
      final int _cursorIndexOfIsTodo = _cursor.getColumnIndexOrThrow("is_todo");
      final int _cursorIndexOfIsForbiddenWords = _cursor.getColumnIndexOrThrow("is_forbidden_words");
      // Empty list when every conversation's remoteid belongs to a friend.
      final List<Conversation> _result = new ArrayList<Conversation>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Conversation _item;
        _item = new Conversation();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.unreadcount = _cursor.getInt(_cursorIndexOfUnreadcount);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.conver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.grouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.groupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.lat = _cursor.getString(_cursorIndexOfLat);
        _item.lng = _cursor.getString(_cursorIndexOfLng);
        // Same 1/0 flag decoding as the other list readers.
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend) != 0;
        _item.issend = _tmp;
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsTop) != 0;
        _item.is_top = _tmp_1;
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsIgnore) != 0;
        _item.is_ignore = _tmp_2;
        _item.is_top_time = _cursor.getLong(_cursorIndexOfIsTopTime);
        _item.announcement = _cursor.getString(_cursorIndexOfAnnouncement);
        _item.announcement_time = _cursor.getLong(_cursorIndexOfAnnouncementTime);
        _item.is_todo = _cursor.getInt(_cursorIndexOfIsTodo) != 0;
        final boolean _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsForbiddenWords) != 0;
        _item.is_forbidden_words = _tmp_3;
        _result.add(_item);
      }
      // Rows stay in descending time order as the SQL produced them.
      return _result;
    } finally {
      // The cursor closes first, then the pooled query is released, in the same order as every
      // other reader here.
      _cursor.close();
      _statement.release();
    }
  }
}
