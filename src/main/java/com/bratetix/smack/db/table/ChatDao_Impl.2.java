package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the table_chat table: deletes chat messages and
 * reads chat rows, mapping each row into a ChatTable.
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  /**
   * A single compiled DELETE reused across calls. acquire() hands out the shared instance, and
   * every caller must release() it afterwards, or later calls stop reusing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupHistoryMsg;

  /**
   * Same acquire/release contract as the statement above. This one has no arguments to bind.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIPv6Msg;

  /**
   * Deletes the matching history rows inside one transaction, so either the whole delete commits
   * or nothing does. A null argument is bound as SQL NULL rather than throwing.
   */
  @Override
  public void deleteGroupHistoryMsg(final String groupid, final String msg_id) {
    // Acquire before the transaction starts, so the finally block can always release what was
    // taken.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupHistoryMsg.acquire();
    __db.beginTransaction();
    try {
      // SQLite bind positions start at 1, not 0. Position 1 must stay groupid and position 2
      // msg_id to match the placeholder order of the prepared DELETE.
      int _argIndex = 1;
      // Binding a Java null with bindString would fail, so a null is sent as SQL NULL instead.
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      _argIndex = 2;
      if (msg_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_id);
      }
      // The count of deleted rows is ignored. Deleting zero rows is not an error.
      _stmt.executeUpdateDelete();
      // Only marks the transaction to commit. If executeUpdateDelete throws, this line is skipped
      // and endTransaction rolls the delete back.
      __db.setTransactionSuccessful();
    } finally {
      // Ending the transaction comes before releasing the statement. Both run even when the delete
      // throws, so neither the transaction nor the shared statement is left open.
      __db.endTransaction();
      __preparedStmtOfDeleteGroupHistoryMsg.release(_stmt);
    }
  }

  /**
   * Runs its prepared DELETE with no arguments in its own transaction. The commit and rollback
   * rules are the same as in deleteGroupHistoryMsg.
   */
  @Override
  public void deleteAllIPv6Msg() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIPv6Msg.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this is skipped and the delete is rolled back in the
      // finally block.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllIPv6Msg.release(_stmt);
    }
  }

  /**
   * Returns every row of table_chat as a new ChatTable, in the order the cursor yields them. No
   * ORDER BY is given, so callers must not rely on any ordering. An empty table gives an empty
   * list, never null.
   */
  @Override
  public List<ChatTable> findAll() {
    final String _sql = "SELECT * FROM table_chat";
    // The second argument is the number of bind placeholders. It must match the count of "?" in
    // the SQL, which is 0 here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This read runs outside any explicit transaction, so it sees whatever is committed at query
    // time.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the row loop. Because SELECT * is
      // used, a missing or renamed column throws IllegalArgumentException here rather than
      // yielding a default value.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversation_id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFileurl = _cursor.getColumnIndexOrThrow("fileurl");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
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
      final int _cursorIndexOfReviewcount = _cursor.getColumnIndexOrThrow("reviewcount");
      final int _cursorIndexOfPicid = _cursor.getColumnIndexOrThrow("picid");
      final int _cursorIndexOfPicscreenshotid = _cursor.getColumnIndexOrThrow("picscreenshotid");
      final int _cursorIndexOfIsScreenshoted = _cursor.getColumnIndexOrThrow("isScreenshoted");
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticket_id");
      final int _cursorIndexOfRoomnumber = _cursor.getColumnIndexOrThrow("roomnumber");
      final int _cursorIndexOfValied = _cursor.getColumnIndexOrThrow("valied");
      final int _cursorIndexOfNetimg = _cursor.getColumnIndexOrThrow("netimg");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfBtnname = _cursor.getColumnIndexOrThrow("btnname");
      final int _cursorIndexOfExtraname = _cursor.getColumnIndexOrThrow("extraname");
      final int _cursorIndexOfValidtime = _cursor.getColumnIndexOrThrow("validtime");
      final int _cursorIndexOfUserpageid = _cursor.getColumnIndexOrThrow("userpageid");
      final int _cursorIndexOfDynamicid = _cursor.getColumnIndexOrThrow("dynamicid");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfHongbaoMoney = _cursor.getColumnIndexOrThrow("hongbao_money");
      final int _cursorIndexOfHongbaoId = _cursor.getColumnIndexOrThrow("hongbao_id");
      final int _cursorIndexOfHongbaoNum = _cursor.getColumnIndexOrThrow("hongbao_num");
      final int _cursorIndexOfHongbaoWords = _cursor.getColumnIndexOrThrow("hongbao_words");
      final int _cursorIndexOfHongbaoStatus = _cursor.getColumnIndexOrThrow("hongbao_status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFlutterUrl = _cursor.getColumnIndexOrThrow("flutter_url");
      final int _cursorIndexOfChatMode = _cursor.getColumnIndexOrThrow("chat_mode");
      final int _cursorIndexOfVideoW = _cursor.getColumnIndexOrThrow("video_w");
      final int _cursorIndexOfVideoH = _cursor.getColumnIndexOrThrow("video_h");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContentStr = _cursor.getColumnIndexOrThrow("content_str");
      // Pre-sizing to the row count avoids regrowing the list. For example, 200 rows give an
      // initial capacity of 200.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      // moveToNext starts before the first row, so an empty result skips the loop entirely.
      while(_cursor.moveToNext()) {
        final ChatTable _item;
        _item = new ChatTable();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.conversation_id = _cursor.getLong(_cursorIndexOfConversationId);
        _item.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.time = _cursor.getLong(_cursorIndexOfTime);
        _item.type = _cursor.getInt(_cursorIndexOfType);
        _item.text = _cursor.getString(_cursorIndexOfText);
        _item.fileurl = _cursor.getString(_cursorIndexOfFileurl);
        _item.file = _cursor.getString(_cursorIndexOfFile);
        _item.latlng = _cursor.getString(_cursorIndexOfLatlng);
        // Booleans are stored as integers. Any non-zero value maps to true, so both 1 and 5 read
        // as true and only 0 reads as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _item.issend = _tmp != 0;
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        // Same integer-to-boolean rule as issend.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _item.success = _tmp_1 != 0;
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
        _item.reviewcount = _cursor.getInt(_cursorIndexOfReviewcount);
        _item.picid = _cursor.getString(_cursorIndexOfPicid);
        _item.picscreenshotid = _cursor.getString(_cursorIndexOfPicscreenshotid);
        // Same integer-to-boolean rule as issend.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshoted);
        _item.isScreenshoted = _tmp_2 != 0;
        _item.ticket_id = _cursor.getString(_cursorIndexOfTicketId);
        _item.roomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _item.valied = _cursor.getString(_cursorIndexOfValied);
        _item.netimg = _cursor.getString(_cursorIndexOfNetimg);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.intro = _cursor.getString(_cursorIndexOfIntro);
        _item.btnname = _cursor.getString(_cursorIndexOfBtnname);
        _item.extraname = _cursor.getString(_cursorIndexOfExtraname);
        _item.validtime = _cursor.getString(_cursorIndexOfValidtime);
        _item.userpageid = _cursor.getString(_cursorIndexOfUserpageid);
        _item.dynamicid = _cursor.getString(_cursorIndexOfDynamicid);
        _item.productid = _cursor.getString(_cursorIndexOfProductid);
        _item.hongbao_money = _cursor.getString(_cursorIndexOfHongbaoMoney);
        _item.hongbao_id = _cursor.getString(_cursorIndexOfHongbaoId);
        _item.hongbao_num = _cursor.getString(_cursorIndexOfHongbaoNum);
        _item.hongbao_words = _cursor.getString(_cursorIndexOfHongbaoWords);
        _item.hongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        _item.is_video = _cursor.getString(_cursorIndexOfIsVideo);
        _item.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.flutter_url = _cursor.getString(_cursorIndexOfFlutterUrl);
        _item.chat_mode = _cursor.getInt(_cursorIndexOfChatMode);
        _item.video_w = _cursor.getInt(_cursorIndexOfVideoW);
        _item.video_h = _cursor.getInt(_cursorIndexOfVideoH);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.content_str = _cursor.getString(_cursorIndexOfContentStr);
        _result.add(_item);
      }
      // Returned inside try, so the finally block still closes the cursor after the list has been
      // built.
      return _result;
    } finally {
      // The cursor is closed first, then the pooled query object goes back to the pool. This also
      // happens when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose remoteid equals the argument, or null when none matches. If
   * several rows match, which one comes back is not fixed, because there is no ORDER BY.
   */
  @Override
  public ChatTable findChat(final String remoteid) {
    // LIMIT 1 stops the scan at the first match, since only one row is read.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? LIMIT 1";
    // One placeholder, matching the single "?" in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // In SQL, "remoteid = NULL" is never true. A null remoteid therefore matches no row, not even
    // rows whose remoteid is NULL, and the method returns null.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    // The arguments are bound before the query runs. Binding after this call would have no effect
    // on the result.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Looked up by name, as in findAll. A column missing from table_chat throws here, before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfConversationId = _cursor.getColumnIndexOrThrow("conversation_id");
      final int _cursorIndexOfRemoteid = _cursor.getColumnIndexOrThrow("remoteid");
      final int _cursorIndexOfRemotename = _cursor.getColumnIndexOrThrow("remotename");
      final int _cursorIndexOfRemoteavatar = _cursor.getColumnIndexOrThrow("remoteavatar");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfText = _cursor.getColumnIndexOrThrow("text");
      final int _cursorIndexOfFileurl = _cursor.getColumnIndexOrThrow("fileurl");
      final int _cursorIndexOfFile = _cursor.getColumnIndexOrThrow("file");
      final int _cursorIndexOfLatlng = _cursor.getColumnIndexOrThrow("latlng");
      final int _cursorIndexOfIssend = _cursor.getColumnIndexOrThrow("issend");
      final int _cursorIndexOfInterval = _cursor.getColumnIndexOrThrow("interval");
      final int _cursorIndexOfSuccess = _cursor.getColumnIndexOrThrow("success");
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
      final int _cursorIndexOfReviewcount = _cursor.getColumnIndexOrThrow("reviewcount");
      final int _cursorIndexOfPicid = _cursor.getColumnIndexOrThrow("picid");
      final int _cursorIndexOfPicscreenshotid = _cursor.getColumnIndexOrThrow("picscreenshotid");
      final int _cursorIndexOfIsScreenshoted = _cursor.getColumnIndexOrThrow("isScreenshoted");
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticket_id");
      final int _cursorIndexOfRoomnumber = _cursor.getColumnIndexOrThrow("roomnumber");
      final int _cursorIndexOfValied = _cursor.getColumnIndexOrThrow("valied");
      final int _cursorIndexOfNetimg = _cursor.getColumnIndexOrThrow("netimg");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfBtnname = _cursor.getColumnIndexOrThrow("btnname");
      final int _cursorIndexOfExtraname = _cursor.getColumnIndexOrThrow("extraname");
      final int _cursorIndexOfValidtime = _cursor.getColumnIndexOrThrow("validtime");
      final int _cursorIndexOfUserpageid = _cursor.getColumnIndexOrThrow("userpageid");
      final int _cursorIndexOfDynamicid = _cursor.getColumnIndexOrThrow("dynamicid");
      final int _cursorIndexOfProductid = _cursor.getColumnIndexOrThrow("productid");
      final int _cursorIndexOfHongbaoMoney = _cursor.getColumnIndexOrThrow("hongbao_money");
      final int _cursorIndexOfHongbaoId = _cursor.getColumnIndexOrThrow("hongbao_id");
      final int _cursorIndexOfHongbaoNum = _cursor.getColumnIndexOrThrow("hongbao_num");
      final int _cursorIndexOfHongbaoWords = _cursor.getColumnIndexOrThrow("hongbao_words");
      final int _cursorIndexOfHongbaoStatus = _cursor.getColumnIndexOrThrow("hongbao_status");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfIsVideo = _cursor.getColumnIndexOrThrow("is_video");
      final int _cursorIndexOfMsgId = _cursor.getColumnIndexOrThrow("msg_id");
      final int _cursorIndexOfFlutterUrl = _cursor.getColumnIndexOrThrow("flutter_url");
      final int _cursorIndexOfChatMode = _cursor.getColumnIndexOrThrow("chat_mode");
      final int _cursorIndexOfVideoW = _cursor.getColumnIndexOrThrow("video_w");
      final int _cursorIndexOfVideoH = _cursor.getColumnIndexOrThrow("video_h");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfContentStr = _cursor.getColumnIndexOrThrow("content_str");
      // Declared final and assigned in both branches, so the method returns either a fully mapped
      // row or null, never a partly filled object.
      final ChatTable _result;
      // moveToFirst returns false when no row matched, which leads to the null result.
      if(_cursor.moveToFirst()) {
        _result = new ChatTable();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.conversation_id = _cursor.getLong(_cursorIndexOfConversationId);
        _result.remoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.time = _cursor.getLong(_cursorIndexOfTime);
        _result.type = _cursor.getInt(_cursorIndexOfType);
        _result.text = _cursor.getString(_cursorIndexOfText);
        _result.fileurl = _cursor.getString(_cursorIndexOfFileurl);
        _result.file = _cursor.getString(_cursorIndexOfFile);
        _result.latlng = _cursor.getString(_cursorIndexOfLatlng);
        // Any non-zero integer maps to true, the same rule findAll uses.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _result.issend = _tmp != 0;
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        // Same integer-to-boolean rule as issend.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _result.success = _tmp_1 != 0;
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
        _result.reviewcount = _cursor.getInt(_cursorIndexOfReviewcount);
        _result.picid = _cursor.getString(_cursorIndexOfPicid);
        _result.picscreenshotid = _cursor.getString(_cursorIndexOfPicscreenshotid);
        // Same integer-to-boolean rule as issend.
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshoted);
        _result.isScreenshoted = _tmp_2 != 0;
        _result.ticket_id = _cursor.getString(_cursorIndexOfTicketId);
        _result.roomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _result.valied = _cursor.getString(_cursorIndexOfValied);
        _result.netimg = _cursor.getString(_cursorIndexOfNetimg);
        _result.price = _cursor.getString(_cursorIndexOfPrice);
        _result.intro = _cursor.getString(_cursorIndexOfIntro);
        _result.btnname = _cursor.getString(_cursorIndexOfBtnname);
        _result.extraname = _cursor.getString(_cursorIndexOfExtraname);
        _result.validtime = _cursor.getString(_cursorIndexOfValidtime);
        _result.userpageid = _cursor.getString(_cursorIndexOfUserpageid);
        _result.dynamicid = _cursor.getString(_cursorIndexOfDynamicid);
        _result.productid = _cursor.getString(_cursorIndexOfProductid);
        _result.hongbao_money = _cursor.getString(_cursorIndexOfHongbaoMoney);
        _result.hongbao_id = _cursor.getString(_cursorIndexOfHongbaoId);
        _result.hongbao_num = _cursor.getString(_cursorIndexOfHongbaoNum);
        _result.hongbao_words = _cursor.getString(_cursorIndexOfHongbaoWords);
        _result.hongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        _result.is_video = _cursor.getString(_cursorIndexOfIsVideo);
        _result.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        _result.flutter_url = _cursor.getString(_cursorIndexOfFlutterUrl);
        _result.chat_mode = _cursor.getInt(_cursorIndexOfChatMode);
        _result.video_w = _cursor.getInt(_cursorIndexOfVideoW);
        _result.video_h = _cursor.getInt(_cursorIndexOfVideoH);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.content_str = _cursor.getString(_cursorIndexOfContentStr);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closed in finally, so the cursor and the pooled query are freed even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
