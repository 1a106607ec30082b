package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * This reads table_chat rows into ChatTable objects. It copies every column into the field of the
 * same name, by hand.
 */
public final class ChatDao_Impl implements ChatDao {
  /**
   * Every query in this class runs through this database handle.
   */
  private final RoomDatabase __db;

  @Override
  public List<ChatTable> findChat(String remoteid, long starttime, int size) {
    // Only one-to-one messages match: rows with a non-NULL groupid are excluded, and so are rows
    // whose chat_mode is 2. The time test is strict, so a row whose time equals starttime is never
    // returned. Results come newest first and are capped at size rows.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode != 2 AND time < ? ORDER BY time DESC LIMIT ?";
    // The argument count passed here must equal the number of "?" placeholders in _sql (three).
    // Adding or removing a condition means changing both, along with the bind calls below. The
    // statement comes from a shared pool and is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null remoteid is bound as SQL NULL. "remoteid = NULL" is never true in SQL, so a null id
    // always gives an empty list rather than matching rows whose remoteid is NULL.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // Placeholders are numbered from 1 in the order they appear in _sql, so index 2 is the time
    // bound and index 3 is the LIMIT. Reordering the WHERE clause requires renumbering these
    // binds.
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 3;
    // size is bound as the LIMIT value. A size of 0 returns an empty list. SQLite treats a
    // negative LIMIT as no upper bound, so a negative size returns every matching row.
    _statement.bindLong(_argIndex, size);
    // The query runs on the calling thread, and the cursor is fully read before the method
    // returns.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Every column index is looked up once, by name, before any row is read. This means the
      // SELECT * column order does not matter. If any of these columns is missing from table_chat,
      // getColumnIndexOrThrow throws, so every field read below must exist in the table.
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
      // The list is presized to the row count, which can be at most size because of the LIMIT.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      // Rows are appended in cursor order, so _result keeps the newest-first order of the query.
      // An empty match returns an empty list, never null.
      while(_cursor.moveToNext()) {
        final ChatTable _item;
        _item = new ChatTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // Each column is copied into the matching ChatTable field. When adding a column to
        // table_chat, add its index lookup above and its copy here, in both methods.
        _item.id = _tmpId;
        final long _tmpConversation_id;
        _tmpConversation_id = _cursor.getLong(_cursorIndexOfConversationId);
        _item.conversation_id = _tmpConversation_id;
        final String _tmpRemoteid;
        // Text columns come back as null when the stored value is SQL NULL. Numeric columns read
        // with getLong or getInt come back as 0 for NULL, so a 0 in id, time, type and the other
        // numeric fields can also mean the value was never stored.
        _tmpRemoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _item.remoteid = _tmpRemoteid;
        final String _tmpRemotename;
        _tmpRemotename = _cursor.getString(_cursorIndexOfRemotename);
        _item.remotename = _tmpRemotename;
        final String _tmpRemoteavatar;
        _tmpRemoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _item.remoteavatar = _tmpRemoteavatar;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.time = _tmpTime;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.type = _tmpType;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.text = _tmpText;
        final String _tmpFileurl;
        _tmpFileurl = _cursor.getString(_cursorIndexOfFileurl);
        _item.fileurl = _tmpFileurl;
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _item.file = _tmpFile;
        final String _tmpLatlng;
        _tmpLatlng = _cursor.getString(_cursorIndexOfLatlng);
        _item.latlng = _tmpLatlng;
        final boolean _tmpIssend;
        final int _tmp;
        // issend is stored as an integer, and any non-zero value reads as true. The same rule
        // applies to success and isScreenshoted below.
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _tmpIssend = _tmp != 0;
        _item.issend = _tmpIssend;
        final long _tmpInterval;
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        _item.interval = _tmpInterval;
        final boolean _tmpSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _tmpSuccess = _tmp_1 != 0;
        _item.success = _tmpSuccess;
        final String _tmpGiftid;
        _tmpGiftid = _cursor.getString(_cursorIndexOfGiftid);
        _item.giftid = _tmpGiftid;
        final String _tmpGiftname;
        _tmpGiftname = _cursor.getString(_cursorIndexOfGiftname);
        _item.giftname = _tmpGiftname;
        final String _tmpGiftpic;
        _tmpGiftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _item.giftpic = _tmpGiftpic;
        final String _tmpGiftcount;
        _tmpGiftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _item.giftcount = _tmpGiftcount;
        final int _tmpConver_type;
        _tmpConver_type = _cursor.getInt(_cursorIndexOfConverType);
        _item.conver_type = _tmpConver_type;
        final String _tmpGroupname;
        _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.groupname = _tmpGroupname;
        final String _tmpGrouppic;
        _tmpGrouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _item.grouppic = _tmpGrouppic;
        final String _tmpGroupid;
        _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        _item.groupid = _tmpGroupid;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.address = _tmpAddress;
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _item.lat = _tmpLat;
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _item.lng = _tmpLng;
        final int _tmpReviewcount;
        _tmpReviewcount = _cursor.getInt(_cursorIndexOfReviewcount);
        _item.reviewcount = _tmpReviewcount;
        final String _tmpPicid;
        _tmpPicid = _cursor.getString(_cursorIndexOfPicid);
        _item.picid = _tmpPicid;
        final String _tmpPicscreenshotid;
        _tmpPicscreenshotid = _cursor.getString(_cursorIndexOfPicscreenshotid);
        _item.picscreenshotid = _tmpPicscreenshotid;
        final boolean _tmpIsScreenshoted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshoted);
        _tmpIsScreenshoted = _tmp_2 != 0;
        _item.isScreenshoted = _tmpIsScreenshoted;
        final String _tmpTicket_id;
        _tmpTicket_id = _cursor.getString(_cursorIndexOfTicketId);
        _item.ticket_id = _tmpTicket_id;
        final String _tmpRoomnumber;
        _tmpRoomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _item.roomnumber = _tmpRoomnumber;
        final String _tmpValied;
        _tmpValied = _cursor.getString(_cursorIndexOfValied);
        _item.valied = _tmpValied;
        final String _tmpNetimg;
        _tmpNetimg = _cursor.getString(_cursorIndexOfNetimg);
        _item.netimg = _tmpNetimg;
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item.price = _tmpPrice;
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _item.intro = _tmpIntro;
        final String _tmpBtnname;
        _tmpBtnname = _cursor.getString(_cursorIndexOfBtnname);
        _item.btnname = _tmpBtnname;
        final String _tmpExtraname;
        _tmpExtraname = _cursor.getString(_cursorIndexOfExtraname);
        _item.extraname = _tmpExtraname;
        final String _tmpValidtime;
        _tmpValidtime = _cursor.getString(_cursorIndexOfValidtime);
        _item.validtime = _tmpValidtime;
        final String _tmpUserpageid;
        _tmpUserpageid = _cursor.getString(_cursorIndexOfUserpageid);
        _item.userpageid = _tmpUserpageid;
        final String _tmpDynamicid;
        _tmpDynamicid = _cursor.getString(_cursorIndexOfDynamicid);
        _item.dynamicid = _tmpDynamicid;
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _item.productid = _tmpProductid;
        final String _tmpHongbao_money;
        _tmpHongbao_money = _cursor.getString(_cursorIndexOfHongbaoMoney);
        _item.hongbao_money = _tmpHongbao_money;
        final String _tmpHongbao_id;
        _tmpHongbao_id = _cursor.getString(_cursorIndexOfHongbaoId);
        _item.hongbao_id = _tmpHongbao_id;
        final String _tmpHongbao_num;
        _tmpHongbao_num = _cursor.getString(_cursorIndexOfHongbaoNum);
        _item.hongbao_num = _tmpHongbao_num;
        final String _tmpHongbao_words;
        _tmpHongbao_words = _cursor.getString(_cursorIndexOfHongbaoWords);
        _item.hongbao_words = _tmpHongbao_words;
        final int _tmpHongbao_status;
        _tmpHongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _item.hongbao_status = _tmpHongbao_status;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.url = _tmpUrl;
        final String _tmpIs_video;
        // is_video is read as text, not converted to a boolean like issend. Callers receive
        // whatever string was stored, or null.
        _tmpIs_video = _cursor.getString(_cursorIndexOfIsVideo);
        _item.is_video = _tmpIs_video;
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _item.msg_id = _tmpMsg_id;
        final String _tmpFlutter_url;
        _tmpFlutter_url = _cursor.getString(_cursorIndexOfFlutterUrl);
        _item.flutter_url = _tmpFlutter_url;
        final int _tmpChat_mode;
        _tmpChat_mode = _cursor.getInt(_cursorIndexOfChatMode);
        _item.chat_mode = _tmpChat_mode;
        final int _tmpVideo_w;
        _tmpVideo_w = _cursor.getInt(_cursorIndexOfVideoW);
        _item.video_w = _tmpVideo_w;
        final int _tmpVideo_h;
        _tmpVideo_h = _cursor.getInt(_cursorIndexOfVideoH);
        _item.video_h = _tmpVideo_h;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.title = _tmpTitle;
        final String _tmpContent_str;
        _tmpContent_str = _cursor.getString(_cursorIndexOfContentStr);
        _item.content_str = _tmpContent_str;
        _result.add(_item);
      }
      // The list belongs to the caller and holds new ChatTable objects only.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to its pool whether the mapping finishes
      // or throws. Neither may be used after this point, and the returned objects hold no
      // reference to them.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ChatTable findChatById(long id) {
    // This lookup matches on id alone. Unlike findChat, it applies no groupid or chat_mode filter,
    // so it can return group rows and rows with chat_mode 2. LIMIT 1 stops the scan at the first
    // match.
    final String _sql = "SELECT * FROM table_chat WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id is the only placeholder in this query, matching the count of 1 passed to acquire.
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same name-based column lookup as in findChat applies here. A column missing from
      // table_chat makes the call throw before any row is read.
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
      // moveToFirst is false when no row has this id. In that case the method returns null, so
      // callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new ChatTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        // The field copying mirrors findChat one for one. A change to the column set must be made
        // in both places.
        _result.id = _tmpId;
        final long _tmpConversation_id;
        _tmpConversation_id = _cursor.getLong(_cursorIndexOfConversationId);
        _result.conversation_id = _tmpConversation_id;
        final String _tmpRemoteid;
        _tmpRemoteid = _cursor.getString(_cursorIndexOfRemoteid);
        _result.remoteid = _tmpRemoteid;
        final String _tmpRemotename;
        _tmpRemotename = _cursor.getString(_cursorIndexOfRemotename);
        _result.remotename = _tmpRemotename;
        final String _tmpRemoteavatar;
        _tmpRemoteavatar = _cursor.getString(_cursorIndexOfRemoteavatar);
        _result.remoteavatar = _tmpRemoteavatar;
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _result.time = _tmpTime;
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _result.type = _tmpType;
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.text = _tmpText;
        final String _tmpFileurl;
        _tmpFileurl = _cursor.getString(_cursorIndexOfFileurl);
        _result.fileurl = _tmpFileurl;
        final String _tmpFile;
        _tmpFile = _cursor.getString(_cursorIndexOfFile);
        _result.file = _tmpFile;
        final String _tmpLatlng;
        _tmpLatlng = _cursor.getString(_cursorIndexOfLatlng);
        _result.latlng = _tmpLatlng;
        final boolean _tmpIssend;
        final int _tmp;
        // As in findChat, a non-zero integer reads as true for issend, success and isScreenshoted.
        _tmp = _cursor.getInt(_cursorIndexOfIssend);
        _tmpIssend = _tmp != 0;
        _result.issend = _tmpIssend;
        final long _tmpInterval;
        _tmpInterval = _cursor.getLong(_cursorIndexOfInterval);
        _result.interval = _tmpInterval;
        final boolean _tmpSuccess;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSuccess);
        _tmpSuccess = _tmp_1 != 0;
        _result.success = _tmpSuccess;
        final String _tmpGiftid;
        _tmpGiftid = _cursor.getString(_cursorIndexOfGiftid);
        _result.giftid = _tmpGiftid;
        final String _tmpGiftname;
        _tmpGiftname = _cursor.getString(_cursorIndexOfGiftname);
        _result.giftname = _tmpGiftname;
        final String _tmpGiftpic;
        _tmpGiftpic = _cursor.getString(_cursorIndexOfGiftpic);
        _result.giftpic = _tmpGiftpic;
        final String _tmpGiftcount;
        _tmpGiftcount = _cursor.getString(_cursorIndexOfGiftcount);
        _result.giftcount = _tmpGiftcount;
        final int _tmpConver_type;
        _tmpConver_type = _cursor.getInt(_cursorIndexOfConverType);
        _result.conver_type = _tmpConver_type;
        final String _tmpGroupname;
        _tmpGroupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.groupname = _tmpGroupname;
        final String _tmpGrouppic;
        _tmpGrouppic = _cursor.getString(_cursorIndexOfGrouppic);
        _result.grouppic = _tmpGrouppic;
        final String _tmpGroupid;
        _tmpGroupid = _cursor.getString(_cursorIndexOfGroupid);
        _result.groupid = _tmpGroupid;
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _result.address = _tmpAddress;
        final String _tmpLat;
        _tmpLat = _cursor.getString(_cursorIndexOfLat);
        _result.lat = _tmpLat;
        final String _tmpLng;
        _tmpLng = _cursor.getString(_cursorIndexOfLng);
        _result.lng = _tmpLng;
        final int _tmpReviewcount;
        _tmpReviewcount = _cursor.getInt(_cursorIndexOfReviewcount);
        _result.reviewcount = _tmpReviewcount;
        final String _tmpPicid;
        _tmpPicid = _cursor.getString(_cursorIndexOfPicid);
        _result.picid = _tmpPicid;
        final String _tmpPicscreenshotid;
        _tmpPicscreenshotid = _cursor.getString(_cursorIndexOfPicscreenshotid);
        _result.picscreenshotid = _tmpPicscreenshotid;
        final boolean _tmpIsScreenshoted;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsScreenshoted);
        _tmpIsScreenshoted = _tmp_2 != 0;
        _result.isScreenshoted = _tmpIsScreenshoted;
        final String _tmpTicket_id;
        _tmpTicket_id = _cursor.getString(_cursorIndexOfTicketId);
        _result.ticket_id = _tmpTicket_id;
        final String _tmpRoomnumber;
        _tmpRoomnumber = _cursor.getString(_cursorIndexOfRoomnumber);
        _result.roomnumber = _tmpRoomnumber;
        final String _tmpValied;
        _tmpValied = _cursor.getString(_cursorIndexOfValied);
        _result.valied = _tmpValied;
        final String _tmpNetimg;
        _tmpNetimg = _cursor.getString(_cursorIndexOfNetimg);
        _result.netimg = _tmpNetimg;
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _result.price = _tmpPrice;
        final String _tmpIntro;
        _tmpIntro = _cursor.getString(_cursorIndexOfIntro);
        _result.intro = _tmpIntro;
        final String _tmpBtnname;
        _tmpBtnname = _cursor.getString(_cursorIndexOfBtnname);
        _result.btnname = _tmpBtnname;
        final String _tmpExtraname;
        _tmpExtraname = _cursor.getString(_cursorIndexOfExtraname);
        _result.extraname = _tmpExtraname;
        final String _tmpValidtime;
        _tmpValidtime = _cursor.getString(_cursorIndexOfValidtime);
        _result.validtime = _tmpValidtime;
        final String _tmpUserpageid;
        _tmpUserpageid = _cursor.getString(_cursorIndexOfUserpageid);
        _result.userpageid = _tmpUserpageid;
        final String _tmpDynamicid;
        _tmpDynamicid = _cursor.getString(_cursorIndexOfDynamicid);
        _result.dynamicid = _tmpDynamicid;
        final String _tmpProductid;
        _tmpProductid = _cursor.getString(_cursorIndexOfProductid);
        _result.productid = _tmpProductid;
        final String _tmpHongbao_money;
        _tmpHongbao_money = _cursor.getString(_cursorIndexOfHongbaoMoney);
        _result.hongbao_money = _tmpHongbao_money;
        final String _tmpHongbao_id;
        _tmpHongbao_id = _cursor.getString(_cursorIndexOfHongbaoId);
        _result.hongbao_id = _tmpHongbao_id;
        final String _tmpHongbao_num;
        _tmpHongbao_num = _cursor.getString(_cursorIndexOfHongbaoNum);
        _result.hongbao_num = _tmpHongbao_num;
        final String _tmpHongbao_words;
        _tmpHongbao_words = _cursor.getString(_cursorIndexOfHongbaoWords);
        _result.hongbao_words = _tmpHongbao_words;
        final int _tmpHongbao_status;
        _tmpHongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
        _result.hongbao_status = _tmpHongbao_status;
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.url = _tmpUrl;
        final String _tmpIs_video;
        _tmpIs_video = _cursor.getString(_cursorIndexOfIsVideo);
        _result.is_video = _tmpIs_video;
        final String _tmpMsg_id;
        _tmpMsg_id = _cursor.getString(_cursorIndexOfMsgId);
        _result.msg_id = _tmpMsg_id;
        final String _tmpFlutter_url;
        _tmpFlutter_url = _cursor.getString(_cursorIndexOfFlutterUrl);
        _result.flutter_url = _tmpFlutter_url;
        final int _tmpChat_mode;
        _tmpChat_mode = _cursor.getInt(_cursorIndexOfChatMode);
        _result.chat_mode = _tmpChat_mode;
        final int _tmpVideo_w;
        _tmpVideo_w = _cursor.getInt(_cursorIndexOfVideoW);
        _result.video_w = _tmpVideo_w;
        final int _tmpVideo_h;
        _tmpVideo_h = _cursor.getInt(_cursorIndexOfVideoH);
        _result.video_h = _tmpVideo_h;
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.title = _tmpTitle;
        final String _tmpContent_str;
        _tmpContent_str = _cursor.getString(_cursorIndexOfContentStr);
        _result.content_str = _tmpContent_str;
      } else {
        // null here means no row with this id exists, not that the stored row is empty.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and statement are released on every path, including the null result and any
      // exception thrown while mapping.
      _cursor.close();
      _statement.release();
    }
  }
}
