package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for table_chat. Each method runs one read query on __db and copies every column of a
 * matching row into a new ChatTable. Neither method opens a transaction.
 */
public final class ChatDao_Impl implements ChatDao {
    private final RoomDatabase __db;

    @Override
    public List<ChatTable> findChatWithGroupId(String groupid, long time, int limit) {
        // Returns a group's rows older than the time bound, newest first, at most limit rows. The
        // comparison is strict, so a row whose time equals the bound is left out. Rows with
        // chat_mode 2 are never returned. Example: time 1000 and limit 20 give up to 20 rows with
        // time 999 or lower, in descending order.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode != 2 AND time < ? ORDER BY time DESC LIMIT ?";
        // The argument count of 3 must match the number of ? placeholders in _sql. The statement
        // is released in the finally block below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // SQLite bind indexes start at 1 and follow the order of the ? marks in _sql: groupid,
        // then time, then limit.
        int _argIndex = 1;
        // A null groupid is bound as SQL NULL. "groupid = NULL" is never true in SQL, so a null
        // groupid always produces an empty list here.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        // The int limit is widened to long for binding. A limit of 0 returns an empty list. SQLite
        // treats a negative LIMIT as no upper bound, so all matching rows are returned.
        _statement.bindLong(_argIndex, limit);
        // The query runs on the calling thread and blocks it until the cursor is returned.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Every column index is resolved before any row is read. If a column is missing from
            // the result, getColumnIndexOrThrow throws IllegalArgumentException and no partial
            // list is returned. These names must stay in step with the ChatTable column names.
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
            // The capacity is only a sizing hint taken from the row count. An empty result yields
            // an empty list, never null.
            final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
            // Rows are appended in cursor order, so the list keeps the time DESC order of the
            // query.
            while (_cursor.moveToNext()) {
                final ChatTable _item;
                // Each row gets its own ChatTable, so no instance is shared between list entries.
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
                // Boolean fields are stored as integers. Any nonzero value reads as true and 0
                // reads as false. The same rule applies to success and isScreenshoted below.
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
                // hongbao_status is read as an int, while the other hongbao_ fields are read as
                // strings.
                _item.hongbao_status = _cursor.getInt(_cursorIndexOfHongbaoStatus);
                _item.url = _cursor.getString(_cursorIndexOfUrl);
                // is_video is read as a string, unlike the int video_w and video_h below.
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
            // The cursor is closed before the statement is released, so the statement is not
            // handed back while the cursor is still open.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ChatTable findGroupLastChat(String groupid, long time) {
        // Returns the single newest row of a group at or before the time bound. Unlike
        // findChatWithGroupId, the comparison here is inclusive (<=), and rows with chat_mode 2
        // are not excluded. Example: with time 1000, a row at exactly 1000 is returned in
        // preference to one at 999.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND time <= ? ORDER BY time DESC LIMIT 1";
        // The argument count of 2 must match the two ? placeholders in _sql.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As in findChatWithGroupId, a null groupid binds NULL, matches no row, and leads to a
        // null return.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Columns are resolved up front even when no row comes back. A missing column
            // therefore throws even when the result would have been null.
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
            // Because of LIMIT 1, only the first row is ever read. If moveToFirst returns false,
            // the query matched nothing.
            if (_cursor.moveToFirst()) {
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
                // Integer columns are mapped to booleans as in the list query: nonzero is true.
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
                // Callers must handle null here. No match yields null rather than an empty
                // ChatTable.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
