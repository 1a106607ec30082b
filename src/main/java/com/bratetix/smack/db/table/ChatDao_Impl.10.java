package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Maps table_chat rows onto ChatTable by column name through the Room database in __db. Every
 * lookup acquires a pooled statement and returns it in a finally block.
 */
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  /**
   * Looks up a row by its id primary column, not by the picid column. The parameter name does not
   * choose the filter. Returns null when no row matches.
   */
  @Override
  public ChatTable findChatByPicid(long picid) {
    // LIMIT 1 stops after the first match, and only that row is mapped.
    final String _sql = "SELECT * FROM table_chat WHERE id = ? LIMIT 1";
    // The 1 passed to acquire must equal the number of ? placeholders in _sql. The statement comes
    // from a shared pool and has to be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind positions start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, picid);
    final Cursor _cursor = __db.query(_statement);
    // The finally block closes the cursor and returns the statement to the pool on every path,
    // including a throw from getColumnIndexOrThrow or a getter.
    try {
      // Each index is resolved by name before any row is read. A column missing from the result
      // set throws here even when no row matches, so a schema that has drifted fails early instead
      // of reading the wrong column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfConvservationId = _cursor.getColumnIndexOrThrow("conversation_id");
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
      // moveToFirst is false on an empty result, which leads to the null return below. Only the
      // first row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new ChatTable();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.conversation_id = _cursor.getLong(_cursorIndexOfConvservationId);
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
        // Flags are stored as integers, and any non-zero value counts as true. For example, 1 and
        // 2 both map to true, and only 0 maps to false.
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _result.issend = _tmp != 0;
        _result.interval = _cursor.getLong(_cursorIndexOfInterval);
        final int _tmp_1;
        // Same integer-to-boolean rule as issend.
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _result.success = _tmp_1 != 0;
        _result.giftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftpic = _cursor.getString(_cursorIndexOfGiftpic);
        // giftcount, price and the hongbao amounts are read as strings, so any numeric use has to
        // parse them.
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
        // Same integer-to-boolean rule as issend.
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
        // hongbao_status, unlike the other hongbao columns, is read as an int.
        _result.hongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _result.url = _cursor.getString(_cursorIndexOfUrl);
        // is_video is kept as text rather than converted to a boolean like issend, so callers see
        // the stored string as is.
        _result.is_video = _cursor.getString(_cursorIndexOfIsVideo);
        _result.msg_id = _cursor.getString(_cursorIndexOfMsgId);
        _result.flutter_url = _cursor.getString(_cursorIndexOfFlutterUrl);
        _result.chat_mode = _cursor.getInt(_cursorIndexOfChatMode);
        _result.video_w = _cursor.getInt(_cursorIndexOfVideoW);
        _result.video_h = _cursor.getInt(_cursorIndexOfVideoH);
        _result.title = _cursor.getString(_cursorIndexOfTitle);
        _result.content_str = _cursor.getString(_cursorIndexOfContentStr);
      } else {
        // No matching row is reported as null, not as an empty ChatTable.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, because the statement may
      // be reused once released.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row whose ticket_id equals the argument, or null. The query has no ORDER BY, so if
   * several rows share a ticket_id, which one comes back is not fixed.
   */
  @Override
  public ChatTable findChatByTicketId(String ticketid) {
    // Identical column mapping to findChatByPicid. A change to ChatTable's columns has to be
    // mirrored in both methods.
    final String _sql = "SELECT * FROM table_chat WHERE ticket_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. Since "ticket_id = NULL" is never true in SQL, a null
    // ticketid always yields no row and a null result.
    if (ticketid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ticketid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfConvservationId = _cursor.getColumnIndexOrThrow("conversation_id");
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
      if(_cursor.moveToFirst()) {
        _result = new ChatTable();
        _result.id = _cursor.getLong(_cursorIndexOfId);
        _result.conversation_id = _cursor.getLong(_cursorIndexOfConvservationId);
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the msg_id text from the row with the highest numeric msg_id in the group. It returns
   * null when the group has no rows.
   */
  @Override
  public String findLargestMsgIdByGroupId(String groupid) {
    // Casting with msg_id*1 makes SQLite order by numeric value instead of text. For example, ids
    // "9" and "10" sort as 10 > 9, where plain text order would put "9" first. Text that does not
    // read as a number multiplies to 0, so such rows rank with zero. NULL msg_id sorts after every
    // number in DESC, so it is returned only when no row has a value.
    final String _sql = "SELECT msg_id FROM table_chat WHERE groupid = ? ORDER BY msg_id*1 DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As with the ticket lookup, binding NULL makes "groupid = NULL" match nothing, so a null
    // groupid always returns null.
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        // Only msg_id is selected, so column 0 is that value, returned as stored text rather than
        // the numeric form used for sorting.
        _result = _cursor.getString(0);
      } else {
        // An empty group gives null here, and so does a group whose only rows have a null msg_id.
        _result = null;
      }
      return _result;
    } finally {
      // Same cleanup order as the other lookups: close the cursor first, then release the pooled
      // statement.
      _cursor.close();
      _statement.release();
    }
  }
}
