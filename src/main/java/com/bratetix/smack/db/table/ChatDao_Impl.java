package com.bratetix.smack.db.table;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room data access for table_chat. Every write runs inside its own transaction on __db. The
 * transaction commits only when the statement returns without throwing; otherwise endTransaction
 * rolls it back.
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ChatTable> __insertionAdapterOfChatTable;

  private final EntityDeletionOrUpdateAdapter<ChatTable> __updateAdapterOfChatTable;

  /**
   * Shared statements are compiled once and reused. Each use must pair acquire with release, and
   * release is always placed in a finally block so a failed delete still hands the statement back.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserChatByConversation;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupRecentMsg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupAllMsg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupHistoryMsg;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIPv6Msg;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binding order here must match the column list below exactly.
    this.__insertionAdapterOfChatTable = new EntityInsertionAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so an entity that still has the default id
        // of 0 gets a key chosen by SQLite instead of landing on a row with id 0. OR REPLACE means
        // that an insert whose id already exists deletes the old row and writes this one in full.
        // No fields are merged.
        return "INSERT OR REPLACE INTO `table_chat`(`id`,`conversation_id`,`remoteid`,`remotename`,`remoteavatar`,`time`,`type`,`text`,`fileurl`,`file`,`latlng`,`issend`,`interval`,`success`,`giftid`,`giftname`,`giftpic`,`giftcount`,`conver_type`,`groupname`,`grouppic`,`groupid`,`address`,`lat`,`lng`,`reviewcount`,`picid`,`picscreenshotid`,`isScreenshoted`,`ticket_id`,`roomnumber`,`valied`,`netimg`,`price`,`intro`,`btnname`,`extraname`,`validtime`,`userpageid`,`dynamicid`,`productid`,`hongbao_money`,`hongbao_id`,`hongbao_num`,`hongbao_words`,`hongbao_status`,`url`,`is_video`,`msg_id`,`flutter_url`,`chat_mode`,`video_w`,`video_h`,`title`,`content_str`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        // Parameter indexes 1 to 55 follow the column list of createQuery one by one. Adding,
        // removing or reordering a column means changing the query and both bind methods together,
        // or values will land in the wrong columns.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.conversation_id);
        // A null String field is written as SQL NULL, never as an empty string. Primitive fields
        // are always written with their current value.
        if (value.remoteid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remoteid);
        }
        if (value.remotename == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remotename);
        }
        if (value.remoteavatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.remoteavatar);
        }
        stmt.bindLong(6, value.time);
        stmt.bindLong(7, value.type);
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.fileurl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileurl);
        }
        if (value.file == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.file);
        }
        if (value.latlng == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.latlng);
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. Any reader must map nonzero back to true.
        _tmp = value.issend ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.interval);
        final int _tmp_1;
        _tmp_1 = value.success ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.giftid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.giftid);
        }
        if (value.giftname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.giftname);
        }
        if (value.giftpic == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.giftpic);
        }
        if (value.giftcount == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.giftcount);
        }
        stmt.bindLong(19, value.conver_type);
        if (value.groupname == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.groupname);
        }
        if (value.grouppic == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.grouppic);
        }
        if (value.groupid == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.groupid);
        }
        if (value.address == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.address);
        }
        if (value.lat == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.lng);
        }
        stmt.bindLong(26, value.reviewcount);
        if (value.picid == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.picid);
        }
        if (value.picscreenshotid == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.picscreenshotid);
        }
        final int _tmp_2;
        _tmp_2 = value.isScreenshoted ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        if (value.ticket_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.ticket_id);
        }
        if (value.roomnumber == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.roomnumber);
        }
        if (value.valied == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.valied);
        }
        if (value.netimg == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.netimg);
        }
        if (value.price == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.price);
        }
        if (value.intro == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.intro);
        }
        if (value.btnname == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.btnname);
        }
        if (value.extraname == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.extraname);
        }
        if (value.validtime == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.validtime);
        }
        if (value.userpageid == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.userpageid);
        }
        if (value.dynamicid == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.dynamicid);
        }
        if (value.productid == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.productid);
        }
        if (value.hongbao_money == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.hongbao_money);
        }
        if (value.hongbao_id == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.hongbao_id);
        }
        if (value.hongbao_num == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.hongbao_num);
        }
        if (value.hongbao_words == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.hongbao_words);
        }
        stmt.bindLong(46, value.hongbao_status);
        if (value.url == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.url);
        }
        if (value.is_video == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.is_video);
        }
        if (value.msg_id == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.msg_id);
        }
        if (value.flutter_url == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.flutter_url);
        }
        stmt.bindLong(51, value.chat_mode);
        stmt.bindLong(52, value.video_w);
        stmt.bindLong(53, value.video_h);
        if (value.title == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.title);
        }
        if (value.content_str == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.content_str);
        }
      }
    };
    // The update adapter matches rows by id alone. Every other column is overwritten from the
    // entity, including null strings.
    this.__updateAdapterOfChatTable = new EntityDeletionOrUpdateAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // The id appears both in SET and in WHERE, and both get the same value, so the key itself
        // never changes. OR REPLACE lets a unique-constraint conflict delete the other row instead
        // of failing the update.
        return "UPDATE OR REPLACE `table_chat` SET `id` = ?,`conversation_id` = ?,`remoteid` = ?,`remotename` = ?,`remoteavatar` = ?,`time` = ?,`type` = ?,`text` = ?,`fileurl` = ?,`file` = ?,`latlng` = ?,`issend` = ?,`interval` = ?,`success` = ?,`giftid` = ?,`giftname` = ?,`giftpic` = ?,`giftcount` = ?,`conver_type` = ?,`groupname` = ?,`grouppic` = ?,`groupid` = ?,`address` = ?,`lat` = ?,`lng` = ?,`reviewcount` = ?,`picid` = ?,`picscreenshotid` = ?,`isScreenshoted` = ?,`ticket_id` = ?,`roomnumber` = ?,`valied` = ?,`netimg` = ?,`price` = ?,`intro` = ?,`btnname` = ?,`extraname` = ?,`validtime` = ?,`userpageid` = ?,`dynamicid` = ?,`productid` = ?,`hongbao_money` = ?,`hongbao_id` = ?,`hongbao_num` = ?,`hongbao_words` = ?,`hongbao_status` = ?,`url` = ?,`is_video` = ?,`msg_id` = ?,`flutter_url` = ?,`chat_mode` = ?,`video_w` = ?,`video_h` = ?,`title` = ?,`content_str` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.conversation_id);
        if (value.remoteid == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.remoteid);
        }
        if (value.remotename == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.remotename);
        }
        if (value.remoteavatar == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.remoteavatar);
        }
        stmt.bindLong(6, value.time);
        stmt.bindLong(7, value.type);
        if (value.text == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.text);
        }
        if (value.fileurl == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.fileurl);
        }
        if (value.file == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.file);
        }
        if (value.latlng == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.latlng);
        }
        final int _tmp;
        _tmp = value.issend ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.interval);
        final int _tmp_1;
        _tmp_1 = value.success ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        if (value.giftid == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.giftid);
        }
        if (value.giftname == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.giftname);
        }
        if (value.giftpic == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.giftpic);
        }
        if (value.giftcount == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.giftcount);
        }
        stmt.bindLong(19, value.conver_type);
        if (value.groupname == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.groupname);
        }
        if (value.grouppic == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.grouppic);
        }
        if (value.groupid == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.groupid);
        }
        if (value.address == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.address);
        }
        if (value.lat == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.lat);
        }
        if (value.lng == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.lng);
        }
        stmt.bindLong(26, value.reviewcount);
        if (value.picid == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.picid);
        }
        if (value.picscreenshotid == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.picscreenshotid);
        }
        final int _tmp_2;
        _tmp_2 = value.isScreenshoted ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        if (value.ticket_id == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.ticket_id);
        }
        if (value.roomnumber == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.roomnumber);
        }
        if (value.valied == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.valied);
        }
        if (value.netimg == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.netimg);
        }
        if (value.price == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.price);
        }
        if (value.intro == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.intro);
        }
        if (value.btnname == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.btnname);
        }
        if (value.extraname == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.extraname);
        }
        if (value.validtime == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.validtime);
        }
        if (value.userpageid == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.userpageid);
        }
        if (value.dynamicid == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.dynamicid);
        }
        if (value.productid == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.productid);
        }
        if (value.hongbao_money == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.hongbao_money);
        }
        if (value.hongbao_id == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.hongbao_id);
        }
        if (value.hongbao_num == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.hongbao_num);
        }
        if (value.hongbao_words == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.hongbao_words);
        }
        stmt.bindLong(46, value.hongbao_status);
        if (value.url == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.url);
        }
        if (value.is_video == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.is_video);
        }
        if (value.msg_id == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.msg_id);
        }
        if (value.flutter_url == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.flutter_url);
        }
        stmt.bindLong(51, value.chat_mode);
        stmt.bindLong(52, value.video_w);
        stmt.bindLong(53, value.video_h);
        if (value.title == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.title);
        }
        if (value.content_str == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.content_str);
        }
        // Parameter 56 is the WHERE id. It must stay last because it follows the 55 SET
        // parameters.
        stmt.bindLong(56, value.id);
      }
    };
    this.__preparedStmtOfClearUserChatByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message of one conversation, whatever its group or type.
        return "DELETE FROM table_chat WHERE conversation_id = ?";
      }
    };
    this.__preparedStmtOfDeleteGroupRecentMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The inner query picks at most `limit` rows of the group that are strictly older than
        // record_time, newest first. For example, times 10, 20, 30 and 40 with record_time 35 and
        // limit 2 delete the rows at 30 and 20. A limit of 0 deletes nothing. In SQLite a negative
        // limit means no limit, so every older row of the group is deleted.
        return "DELETE FROM table_chat WHERE id IN (SELECT id FROM table_chat WHERE groupid = ? AND time < ? ORDER BY time DESC LIMIT ?)";
      }
    };
    this.__preparedStmtOfDeleteGroupAllMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every message whose groupid equals the argument. Rows from other groups and rows
        // with a NULL groupid stay.
        return "DELETE FROM table_chat WHERE groupid = ?";
      }
    };
    this.__preparedStmtOfDeleteGroupHistoryMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_chat WHERE groupid = ? AND msg_id < ?";
      }
    };
    this.__preparedStmtOfDeleteAllIPv6Msg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM table_chat WHERE chat_mode = 1";
      }
    };
  }

  @Override
  public long insert(ChatTable conversation) {
    // setTransactionSuccessful is reached only after the insert returns. An exception skips it,
    // and the finally block then rolls the insert back.
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row. With OR REPLACE this is the rowid of the replacing
      // row.
      long _result = __insertionAdapterOfChatTable.insertAndReturnId(conversation);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(ChatTable conversation) {
    __db.beginTransaction();
    try {
      // If no row has this id, nothing changes and no error is raised. The affected-row count from
      // handle is discarded.
      __updateAdapterOfChatTable.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearUserChatByConversation(long conversion_id) {
    // The statement is acquired before the transaction begins. It is released only after
    // endTransaction, so it is never handed out again while this transaction still uses it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserChatByConversation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, conversion_id);
      // The return value is the number of deleted rows. It is 0 when the conversation has no
      // messages.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Release comes last so the statement returns to the pool even when the delete or the commit
      // throws.
      __preparedStmtOfClearUserChatByConversation.release(_stmt);
    }
  }

  @Override
  public void deleteGroupRecentMsg(String groupid, long record_time, int limit) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupRecentMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding NULL makes `groupid = ?` never true in SQL, so a null groupid deletes no rows.
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      _argIndex = 2;
      // record_time is compared against the time column as a plain integer. It must therefore use
      // the same unit as the stored time values.
      _stmt.bindLong(_argIndex, record_time);
      _argIndex = 3;
      _stmt.bindLong(_argIndex, limit);
      // The deleted-row count is not reported to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupRecentMsg.release(_stmt);
    }
  }

  @Override
  public void deleteGroupAllMsg(String groupid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupAllMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null groupid binds NULL, and `groupid = NULL` matches no row, so nothing is deleted.
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupAllMsg.release(_stmt);
    }
  }

}
