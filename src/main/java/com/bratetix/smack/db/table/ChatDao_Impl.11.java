package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

// Lookups that find a chat row by its red packet state and by its red packet id,
// and map the result onto a ChatTable.
public final class ChatDao_Impl implements ChatDao {
    /**
     * Database every lookup here runs its query against; the methods in this class only query it
     * and never close it.
     */
    private final RoomDatabase __db;

    /**
     * Returns the first chat row for remoteid whose hongbao_status is -1 and whose success column
     * is 1, or null when none matches. A null remoteid never matches, because SQL treats "remoteid
     * = NULL" as unknown rather than true, so the method then returns null. There is no ORDER BY,
     * so which row comes back when several match is up to SQLite.
     */
    @Override
    public ChatTable findWatingHB(String remoteid) {
        // The filter compares exact stored integers. A row whose success column holds 2 is mapped
        // to success = true below, yet this query skips it because 2 is not 1.
        final String _sql = "SELECT * FROM table_chat WHERE hongbao_status = -1 AND remoteid = ? AND success = 1 LIMIT 1";
        // The count passed to acquire must equal the number of ? placeholders in the SQL, here 1.
        // The statement comes from a shared pool, so it is handed back with release() in the
        // finally block and must not be used after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // SQLite numbers bind parameters from 1, not 0.
        int _argIndex = 1;
        // A null id is bound through bindNull rather than bindString. With "=" in the WHERE
        // clause, that binding matches no row.
        if (remoteid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, remoteid);
        }
        // Everything after this point runs inside the try, so the cursor is closed and the
        // statement released on every exit, including a thrown exception.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved once, before the row is read. getColumnIndexOrThrow
            // throws IllegalArgumentException when a name is absent from the result, so a renamed
            // or dropped column fails here even when no row matches. Every name below must stay in
            // step with the columns of table_chat.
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
            // _result is final and is assigned on both branches, so the compiler ensures every
            // path sets it before the return.
            final ChatTable _result;
            // moveToFirst returns false on an empty result. Only the first row is read, and LIMIT
            // 1 already makes it the only one.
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
                // Boolean fields are stored as integers. Any non-zero value maps to true, so 1 and
                // 2 both give true and only 0 gives false. The same rule applies to success and
                // isScreenshoted below.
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
                // hongbao_status is copied as a plain int, so a row found by this query always
                // carries -1 here.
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
                // No matching row yields null rather than an empty ChatTable, so callers must
                // check for null.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool. This happens on
            // both the normal return and the exception path.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the first chat row whose hongbao_id equals hongbaoid, or null when none matches.
     * Unlike findWatingHB, it ignores hongbao_status and success, so it can return a row whose
     * success column is 0. A null hongbaoid matches nothing, not even rows whose hongbao_id is
     * NULL, because "= NULL" is never true in SQL.
     */
    @Override
    public ChatTable findHBById(String hongbaoid) {
        // Only hongbao_id is tested. LIMIT 1 keeps the result to one row even if the same id is
        // stored more than once, and without an ORDER BY which of those rows is returned is up to
        // SQLite.
        final String _sql = "SELECT * FROM table_chat WHERE hongbao_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // As in findWatingHB, null goes through bindNull, and that binding matches no row.
        if (hongbaoid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hongbaoid);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // This column lookup and mapping repeat findWatingHB column for column. A change to
            // the columns of table_chat has to be made in both methods, or the one left behind
            // throws here or leaves a field unset.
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
            // Only the first row is mapped, and an empty result leaves _result null.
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
                // Non-zero integers become true here as well, so this method and findWatingHB
                // agree on what issend, success and isScreenshoted mean.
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
            // This uses the same cleanup order as findWatingHB: the cursor first, then the pooled
            // statement.
            _cursor.close();
            _statement.release();
        }
    }
}
