package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over table_chat. Each method takes a pooled statement, binds its arguments, reads the
 * cursor, and releases both in a finally block so the pooled statement is returned even when
 * mapping throws.
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  @Override
  public ChatTable findGroupChatByMsgId(String groupid, String msgid) {
    // LIMIT 1 makes this return at most one row, even if several rows share the same groupid and
    // msg_id.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND msg_id = ? LIMIT 1";
    // The count passed to acquire must equal the number of placeholders in the SQL. Indexes are
    // 1-based, so binding index 3 here would be out of range.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null groupid is bound as SQL NULL, and "groupid = NULL" is never true. A null argument
    // therefore always yields a null result, not a match on rows whose groupid is NULL.
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    _argIndex = 2;
    // The same NULL rule applies to msgid: a null argument matches no row.
    if (msgid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgid);
    }
    // The query runs synchronously on the calling thread, and the cursor must be closed by this
    // method.
    final Cursor _cursor = __db.query(_statement);
    // The cursor is closed and the statement released in finally, so an exception thrown while
    // mapping columns does not leak them.
    try {
      // Column indexes are resolved once by name, not per row. If any column name below is missing
      // from table_chat, getColumnIndexOrThrow throws before any row is read, so names here must
      // stay in step with the table.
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
      final int _cursorIndexOfPicId = _cursor.getColumnIndexOrThrow("picid");
      final int _cursorIndexOfPicScreenShotID = _cursor.getColumnIndexOrThrow("picscreenshotid");
      final int _cursorIndexOfIsScreenshot = _cursor.getColumnIndexOrThrow("isScreenshoted");
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticket_id");
      final int _cursorIndexOfRoomnumber = _cursor.getColumnIndexOrThrow("roomnumber");
      final int _cursorIndexOfValied = _cursor.getColumnIndexOrThrow("valied");
      final int _cursorIndexOfNetimg = _cursor.getColumnIndexOrThrow("netimg");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfBtnname = _cursor.getColumnIndexOrThrow("btnname");
      final int _cursorIndexOfExtraname = _cursor.getColumnIndexOrThrow("extraname");
      final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validtime");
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
      final ChatTable _result;
      // moveToFirst is false on an empty result. In that case the method returns null rather than
      // an empty ChatTable.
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
        // Booleans are stored as integers. Any non-zero value reads as true, so 0 gives false and
        // both 1 and 2 give true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _result.issend = _tmp != 0;
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        // Same integer-to-boolean rule as issend: only 0 maps to false.
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess) != 0;
        _result.success = _tmp_1;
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
        _result.picid = _cursor.getString(_cursorIndexOfPicId);
        _result.picscreenshotid = _cursor.getString(_cursorIndexOfPicScreenShotID);
        // Same integer-to-boolean rule: only a stored 0 maps to false.
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshot) != 0;
        _result.isScreenshoted = _tmp_2;
        _result.ticket_id = _cursor.getString(_cursorIndexOfTicketId);
        _result.roomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _result.valied = _cursor.getString(_cursorIndexOfValied);
        _result.netimg = _cursor.getString(_cursorIndexOfNetimg);
        _result.price = _cursor.getString(_cursorIndexOfPrice);
        _result.intro = _cursor.getString(_cursorIndexOfIntro);
        _result.btnname = _cursor.getString(_cursorIndexOfBtnname);
        _result.extraname = _cursor.getString(_cursorIndexOfExtraname);
        _result.validtime = _cursor.getString(_cursorIndexOfValidTime);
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
      // Returning inside try still runs the finally block, so the cursor is closed before the
      // caller sees the result.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to 30 one-to-one messages with remoteid, time at or before the given bound, newest
   * first.
   */
  @Override
  public List<ChatTable> findNewChat(String remoteid, long time) {
    // The filters are: groupid IS NULL keeps only non-group rows; chat_mode != 2 drops that mode,
    // and rows whose chat_mode is NULL also fail this test, because NULL != 2 is not true; time <=
    // ? is inclusive. For example, with stored times 500, 400 and 300 and time = 400, the rows
    // come back as 400 then 300. Passing the oldest time seen so far as the next bound returns
    // that boundary row again.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode != 2 AND time <= ? ORDER BY time DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null remoteid binds SQL NULL, and "remoteid = NULL" matches nothing, so the result is an
    // empty list.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // time is a primitive long, so it is always bound as a value and never as NULL.
    _statement.bindLong(_argIndex, time);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up by name once for the whole result set. A missing column throws here
      // before any row is mapped.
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
      final int _cursorIndexOfPicId = _cursor.getColumnIndexOrThrow("picid");
      final int _cursorIndexOfPicScreenShotID = _cursor.getColumnIndexOrThrow("picscreenshotid");
      final int _cursorIndexOfIsScreenshot = _cursor.getColumnIndexOrThrow("isScreenshoted");
      final int _cursorIndexOfTicketId = _cursor.getColumnIndexOrThrow("ticket_id");
      final int _cursorIndexOfRoomnumber = _cursor.getColumnIndexOrThrow("roomnumber");
      final int _cursorIndexOfValied = _cursor.getColumnIndexOrThrow("valied");
      final int _cursorIndexOfNetimg = _cursor.getColumnIndexOrThrow("netimg");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final int _cursorIndexOfIntro = _cursor.getColumnIndexOrThrow("intro");
      final int _cursorIndexOfBtnname = _cursor.getColumnIndexOrThrow("btnname");
      final int _cursorIndexOfExtraname = _cursor.getColumnIndexOrThrow("extraname");
      final int _cursorIndexOfValidTime = _cursor.getColumnIndexOrThrow("validtime");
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
      // The initial capacity comes from the cursor's row count, which LIMIT 30 caps at 30. With no
      // rows the method returns an empty list, never null.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row once in the ORDER
      // BY order. Index 0 of the list holds the newest message.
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
        // Integer-to-boolean conversion: a stored 0 gives false and any other value gives true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _item.issend = _tmp != 0;
        _item.interval = _cursor.getLong(_cursorIndexOfInterval);
        // Same rule for success: only 0 maps to false.
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess) != 0;
        _item.success = _tmp_1;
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
        _item.picid = _cursor.getString(_cursorIndexOfPicId);
        _item.picscreenshotid = _cursor.getString(_cursorIndexOfPicScreenShotID);
        // Same rule for isScreenshoted: only 0 maps to false.
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshot) != 0;
        _item.isScreenshoted = _tmp_2;
        _item.ticket_id = _cursor.getString(_cursorIndexOfTicketId);
        _item.roomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _item.valied = _cursor.getString(_cursorIndexOfValied);
        _item.netimg = _cursor.getString(_cursorIndexOfNetimg);
        _item.price = _cursor.getString(_cursorIndexOfPrice);
        _item.intro = _cursor.getString(_cursorIndexOfIntro);
        _item.btnname = _cursor.getString(_cursorIndexOfBtnname);
        _item.extraname = _cursor.getString(_cursorIndexOfExtraname);
        _item.validtime = _cursor.getString(_cursorIndexOfValidTime);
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
      // Returning from inside try still runs the finally block, so the cursor is closed and the
      // statement released before the list reaches the caller.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
