package com.bratetix.smack.db.table;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO implementation for the table_chat queries. Each method maps every column of a matching
 * row into a new ChatTable.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
    // All queries in this class run against this database.
    private final RoomDatabase __db;

    // Returns up to 30 rows for one remoteid, with no groupid and chat_mode 1, timed at or before
    // start_time, newest first.
    @Override
    public List<ChatTable> findNewIPv6Chat(String remoteid, long start_time) {
        // Only rows with no groupid and chat_mode exactly 1 qualify. The time bound is inclusive,
        // so passing the time of the oldest row already shown returns that row again. For example,
        // if the last page ended at time 1000, calling with 1000 starts the next page with the row
        // at 1000. Rows sharing one time value can also straddle the 30-row cut.
        final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode = 1 AND time <= ? ORDER BY time DESC LIMIT 30";
        // The argument count passed to acquire must equal the number of ? placeholders, here two.
        // Indexes are 1-based.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null remoteid is bound as SQL NULL. "remoteid = NULL" is never true, so a null
        // argument yields an empty list rather than an exception, and never the rows whose
        // remoteid is NULL.
        if (remoteid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, remoteid);
        }
        _argIndex = 2;
        // start_time is compared directly against the stored time column, so it must use the same
        // unit as the values written there. Passing Long.MAX_VALUE returns the newest 30 rows.
        _statement.bindLong(_argIndex, start_time);
        // The query runs synchronously on the calling thread. Room rejects this call on the main
        // thread unless the database was built to allow main-thread queries.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column index is looked up once, before the loop. getColumnIndexOrThrow throws
            // IllegalArgumentException if the column is absent, so every field listed here must
            // exist in table_chat. Renaming or dropping a column without changing these names
            // fails here on the first call, even when no rows match.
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
            // The list is pre-sized to the row count, which the LIMIT caps at 30.
            final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
            // The cursor starts before the first row, so an empty result skips the loop and
            // returns an empty list, never null.
            while (_cursor.moveToNext()) {
                final ChatTable _item;
                _item = new ChatTable();
                final long _tmpId;
                // For numeric columns a NULL is read back as 0, so a missing id, conversation_id
                // or time shows up as 0 rather than failing.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpConversation_id;
                _tmpConversation_id = _cursor.getLong(_cursorIndexOfConversationId);
                _item.conversation_id = _tmpConversation_id;
                final String _tmpRemoteid;
                // For text columns a NULL stays null in the entity field. Callers must handle null
                // strings in any of these fields.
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
                _tmp = _cursor.getInt(_cursorIndexOfIssend);
                // Booleans are stored as integers. Any non-zero value reads as true, and 0 or NULL
                // reads as false.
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
                // The WHERE clause requires groupid IS NULL, so this field is always null in rows
                // returned here.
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
                // is_video is kept as text, not as an integer flag. The string is copied
                // unchanged, with no conversion to boolean.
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
                // The filter only admits chat_mode 1, so every item here has chat_mode 1.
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
            // The rows come back newest first, as ORDER BY time DESC sets them. A caller that
            // needs chronological order has to reverse the list.
            return _result;
        } finally {
            // The cursor is closed, and the pooled statement released, on every path, including a
            // throw from a missing column. After release the statement goes back to Room's pool
            // and must not be touched again.
            _cursor.close();
            _statement.release();
        }
    }

    // Returns up to 30 rows for one groupid, with chat_mode not 2, timed at or before start_time,
    // newest first.
    @Override
    public List<ChatTable> findNewGroupChat(String groupid, long start_time) {
        // Any chat_mode other than 2 qualifies, including modes the other query excludes. A row
        // whose chat_mode is NULL is also left out, because NULL != 2 is not true in SQL. groupid
        // is matched exactly, with no remoteid filter, so every sender's rows in the group come
        // back.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode != 2 AND time <= ? ORDER BY time DESC LIMIT 30";
        // Two placeholders again: groupid at index 1 and start_time at index 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // As with remoteid, a null groupid binds NULL, and "groupid = NULL" matches nothing, so
        // the result is empty. Rows with a NULL groupid can only be read through the remoteid
        // query.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        // Same inclusive upper bound as the remoteid query. Long.MAX_VALUE gives the newest page,
        // and the oldest returned time gives the next older page, including that boundary row
        // again.
        _statement.bindLong(_argIndex, start_time);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Same column set as the remoteid query. The two lists must stay in step with the
            // ChatTable fields and the table schema.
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
            while (_cursor.moveToNext()) {
                final ChatTable _item;
                _item = new ChatTable();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.id = _tmpId;
                final long _tmpConversation_id;
                _tmpConversation_id = _cursor.getLong(_cursorIndexOfConversationId);
                _item.conversation_id = _tmpConversation_id;
                final String _tmpRemoteid;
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
                _tmp = _cursor.getInt(_cursorIndexOfIssend);
                // Same integer-to-boolean rule as in the remoteid query: non-zero is true, 0 or
                // NULL is false.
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
                // Every row matched groupid = ?, so this always equals the groupid argument.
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
                // Unlike the remoteid query, this can hold any value except 2, so callers must not
                // assume a single mode.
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
            // Also newest first and capped at 30. A list shorter than 30 means no older matching
            // rows remain at or before start_time.
            return _result;
        } finally {
            // Same cleanup as the remoteid query. Closing happens before release, so the statement
            // is not recycled while the cursor still refers to it.
            _cursor.close();
            _statement.release();
        }
    }

}
