package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Implements ChatDao over a RoomDatabase. Each lookup binds its arguments, runs a single-row query
 * and copies every table_chat column into a new ChatTable. It returns null when no row matches.
 */
public final class ChatDao_Impl implements ChatDao {
  /**
   * Every query in this class runs against this database.
   */
  private final RoomDatabase __db;

  /**
   * Returns the newest row with no groupid for remoteid whose time is at or before startTime, or
   * null if there is none.
   */
  @Override
  public ChatTable findLastChat(String remoteid, long startTime) {
    // Rows must match remoteid, have a NULL groupid and a time at or before startTime. They are
    // sorted newest first and only one is kept. Example: with rows at times 100, 200 and 300 and
    // startTime 250, the row at 200 is returned. With startTime 300, the row at 300 is returned,
    // because the bound is inclusive. If two rows share the top time, SQL does not fix which one
    // comes back.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND time <= ? ORDER BY time DESC LIMIT 1";
    // The second argument is the number of ? placeholders in _sql. The statement is taken from a
    // shared pool, so it must go back through release() once the query is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Bind positions are 1-based and follow the order of the ? marks in _sql. Reordering the WHERE
    // clause means renumbering these indexes.
    int _argIndex = 1;
    // In SQL, "remoteid = NULL" is never true. A null remoteid is still bound, but it matches no
    // row, so the method returns null rather than rows whose remoteid is NULL.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // startTime is compared against the stored time column as a plain long. It has to use the same
    // unit and origin as the values written to time, or the <= filter selects the wrong rows.
    _statement.bindLong(_argIndex, startTime);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once, before the row is read. Because the query uses
      // SELECT *, every column listed here must exist in table_chat. If a column is renamed or
      // dropped without updating this list, the lookup throws IllegalArgumentException instead of
      // returning a partial row.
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
      final ChatTable _result;
      // moveToFirst() is false when nothing matched. The method then returns null instead of an
      // empty ChatTable, so callers must handle null.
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
        final int _tmp;
        // Boolean fields are stored as integers. Any non-zero value reads as true, not just 1.
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _result.issend = _tmp != 0;
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _result.success = _tmp_1 != 0;
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftcount = _cursor.getString(_cursorIndexOfGiftcount);
        // conver_type, reviewcount, hongbao_status, chat_mode and the video sizes are read with
        // getInt. Other text-like columns, including is_video, are read with getString. A field's
        // Java type and its getter must change together.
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
      // The cursor is closed before the statement is released, on both the found and the not-found
      // paths.
      _cursor.close();
      // This returns the pooled statement after the cursor is closed. It sits in finally so it
      // also runs when a column lookup or read throws. Skipping it would leak the pooled entry.
      _statement.release();
    }
  }

  /**
   * Returns one row matching both remoteid and msgId, or null if there is none, including when
   * either argument is null.
   */
  @Override
  public ChatTable findChatByMsgId(String remoteid, String msgId) {
    // There is no ORDER BY here. If several rows share the same remoteid and msg_id, SQL does not
    // fix which one LIMIT 1 keeps. Unlike findLastChat, groupid is not filtered, so rows with a
    // groupid can match too.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND msg_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    // The second placeholder is msg_id. It keeps the same 1-based position rule as remoteid above.
    _argIndex = 2;
    // A null msgId is bound as NULL. "msg_id = NULL" matches nothing, so a null msgId always
    // yields null, even when rows have a NULL msg_id.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // This uses the same name-based column lookup as findLastChat. Any schema change to
      // table_chat has to be mirrored in both column lists.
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
      final ChatTable _result;
      // No match leaves _result null. Only the first row is read, even though LIMIT 1 already caps
      // the result.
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
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _result.issend = _tmp != 0;
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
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
      // The cursor is closed before the statement is released, on every exit path, including
      // exceptions thrown while mapping columns.
      _cursor.close();
      _statement.release();
    }
  }
}
