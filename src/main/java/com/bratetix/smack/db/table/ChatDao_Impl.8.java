package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat queries that select rows from the chat table and map each row into a
 * ChatTable object.
 */
public final class ChatDao_Impl implements ChatDao {
  /**
   * This is the database every query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Up to 30 group messages with chat mode 1 at or before the start time,
   * newest first.
   */
  @Override
  public List<ChatTable> findNewGroupChatIPv6(String remoteid, long starttime) {
    // The caller's remoteid is matched against the groupid column, not the remoteid column. The
    // bound is inclusive (time <= ?), so a row whose time equals starttime is returned. Sorting
    // DESC and then applying LIMIT 30 keeps the 30 newest such rows, not the 30 oldest, and the
    // list comes back newest first.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode = 1 AND time <= ? ORDER BY time DESC LIMIT 30";
    // The count of 2 must equal the number of "?" placeholders in _sql. Indexes are 1-based, so
    // the arguments bind at 1 and 2 in placeholder order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null remoteid is bound as SQL NULL. Because "groupid = NULL" is never true in SQL, this
    // returns an empty list rather than throwing or matching rows with a null groupid.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, starttime);
    // The query runs on the calling thread and the cursor holds database resources until it is
    // closed below.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once, before the loop, rather than per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the table lacks any of these
      // columns. Renaming or dropping a column therefore breaks the whole query, not just one
      // field.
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
      // The list is presized to the row count. A query with no matching rows yields an empty list,
      // never null.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatTable _item;
        _item = new ChatTable();
        // For numeric columns, a NULL value reads as 0. String columns return null for NULL.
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
        // Booleans are stored as integers. Any non-zero value reads as true, while 0 or NULL reads
        // as false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _item.issend = _tmp != 0;
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        // The success flag uses the same integer-to-boolean rule: non-zero means true.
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
        // isScreenshoted uses the same integer-to-boolean rule: non-zero means true.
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
        // hongbao_status is read as an int, while the other hongbao_ fields are strings.
        _item.hongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _item.url = _cursor.getString(_cursorIndexOfUrl);
        // is_video is read as a String, not converted to a boolean like issend. Callers must
        // compare its text.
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
      return _result;
    } finally {
      // The finally block runs on both return and exception, so the cursor is always closed. The
      // statement is then returned to the RoomSQLiteQuery pool, and it must not be used after
      // release().
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all one-to-one rows with the given remoteid and issend 1 whose time is strictly after
   * starttime, oldest first. The result is never null and may be empty.
   */
  @Override
  public List<ChatTable> findNewChatSend(String remoteid, long starttime) {
    // The bound is strict (time > ?), so a row whose time equals starttime is left out. This is
    // the reverse of the inclusive bound in findNewGroupChatIPv6. "groupid IS NULL" keeps only
    // rows with no group. "issend == 1" keeps only rows whose issend flag is stored as 1. There is
    // no LIMIT, so every matching row is loaded into memory. The rows come back oldest first.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND time > ? AND issend == 1 ORDER BY time";
    // The count of 2 must equal the number of "?" placeholders in _sql. Indexes are 1-based:
    // remoteid binds at 1 and starttime at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null remoteid is bound as SQL NULL. Because "remoteid = NULL" is never true in SQL, the
    // result is an empty list.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, starttime);
    // The query runs on the calling thread, and the returned cursor must reach the close in the
    // finally block.
    final Cursor _cursor = __db.query(_statement);
    try {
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
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _item.issend = _tmp != 0;
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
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
      return _result;
    } finally {
      // The cursor is closed and the statement is released even if mapping a row throws. Neither
      // may be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }
}
