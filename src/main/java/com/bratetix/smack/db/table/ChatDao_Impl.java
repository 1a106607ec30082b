/*
 * Keeps chat messages in the SQLite table table_chat through Room, mapping one ChatTable object to
 * one row of 55 columns. The constructor builds, against one RoomDatabase, an insertion adapter,
 * an update adapter and five reusable DELETE statements; each write method wraps its statement in
 * its own transaction and, for the shared deletes, acquires the statement before and releases it
 * after. Each read binds its parameters by position into a pooled query, copies cursor columns
 * into new ChatTable objects, and closes the cursor and releases the query in finally. Single-row
 * reads return null on no match; list reads return an empty list.
 */
package com.bratetix.smack.db.table;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import java.util.ArrayList;
import java.util.List;

public final class ChatDao_Impl implements ChatDao {
  /**
   * The RoomDatabase handed to the constructor. Every adapter and shared statement below is bound
   * to it, every write method opens and closes its transaction through it, and every read method
   * runs its query through it. Because all of them share this one object, a write committed by one
   * method is visible to the next read made through any other method of this class.
   */
  private final RoomDatabase __db;

  /**
   * Insert helper whose SQL uses INSERT OR REPLACE, so writing a ChatTable whose id already exists
   * in table_chat replaces the stored row instead of failing on the key. Only insert uses it, and
   * it supplies both the SQL text and the routine that copies the 55 fields into the statement's
   * placeholders.
   */
  private final EntityInsertionAdapter<ChatTable> __insertionAdapterOfChatTable;

  /**
   * Update helper that rewrites all 55 columns of the row whose id equals the entity's id. Rows
   * are matched by id alone, so an entity must carry the id its row was stored under; an entity
   * still holding id 0 can only match a row stored with id 0, which the insert path never writes
   * because of its nullif.
   */
  private final EntityDeletionOrUpdateAdapter<ChatTable> __updateAdapterOfChatTable;

  /**
   * Reusable DELETE that removes every row sharing one conversation_id. Its single placeholder is
   * bound again on each call to clearUserChatByConversation, so a value left from an earlier call
   * never carries over into the next delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUserChatByConversation;

  /**
   * Reusable DELETE that trims a bounded batch of older messages from one group. Its three
   * placeholders, the group, a time cutoff and a row limit, are bound in that order on each call
   * to deleteGroupRecentMsg.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupRecentMsg;

  /**
   * Reusable DELETE that empties one group's messages regardless of their time, msg_id or
   * chat_mode; deleteGroupAllMsg binds its one placeholder per call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupAllMsg;

  /**
   * Reusable DELETE for one group's rows whose msg_id compares below a given value.
   * deleteGroupHistoryMsg binds both the group and the msg_id cutoff as strings, or as NULL when
   * the argument is null.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupHistoryMsg;

  /**
   * Reusable DELETE with no placeholders that removes every row whose chat_mode is 1, across
   * one-to-one and group conversations alike, since it tests no other column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllIPv6Msg;

  /**
   * Wires each adapter and shared statement to __db and stores them in final fields. The
   * constructor runs no SQL itself; statements are only executed when a write method calls them,
   * so building this object is cheap and cannot fail on the table's contents.
   */
  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The insertion adapter pairs one SQL text with one bind routine: createQuery provides the
    // statement to compile, and bind fills its 55 placeholders from a ChatTable before each
    // execution. The two must agree on order and count, or values land in the wrong columns.
    this.__insertionAdapterOfChatTable = new EntityInsertionAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // Column order here is the contract with bind below: placeholder n receives the nth listed
        // column, from id at 1 to content_str at 55. nullif(?, 0) turns a bound id of 0 into NULL,
        // so no row is written with id 0 and the key is left to the database, while a nonzero id
        // is written as given and, through OR REPLACE, displaces any row already holding that id.
        return "INSERT OR REPLACE INTO `table_chat`(`id`,`conversation_id`,`remoteid`,`remotename`,`remoteavatar`,`time`,`type`,`text`,`fileurl`,`file`,`latlng`,`issend`,`interval`,`success`,`giftid`,`giftname`,`giftpic`,`giftcount`,`conver_type`,`groupname`,`grouppic`,`groupid`,`address`,`lat`,`lng`,`reviewcount`,`picid`,`picscreenshotid`,`isScreenshoted`,`ticket_id`,`roomnumber`,`valied`,`netimg`,`price`,`intro`,`btnname`,`extraname`,`validtime`,`userpageid`,`dynamicid`,`productid`,`hongbao_money`,`hongbao_id`,`hongbao_num`,`hongbao_words`,`hongbao_status`,`url`,`is_video`,`msg_id`,`flutter_url`,`chat_mode`,`video_w`,`video_h`,`title`,`content_str`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every field of one entity into the INSERT. Primitive fields are bound directly
      // because they cannot be null. Each String field is tested first, because a SQLite statement
      // rejects a null in bindString, so a missing value is stored as SQL NULL through bindNull
      // instead of throwing in the middle of the bind.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        // The raw id goes to placeholder 1, where the nullif in the SQL replaces 0 with NULL;
        // conversation_id is stored as given, so a 0 there stays 0 and is later matched by
        // clearUserChatByConversation(0).
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.conversation_id);
        // First of the null-checked text fields; remoteid is the column most reads filter on, and
        // a row stored with NULL here can never be found by the remoteid = ? lookups, since
        // equality with NULL is never true.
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
        // time is bound as a 64-bit long and type as an int widened to long, neither with a null
        // case. time is the column every paging and latest-message query compares and sorts on,
        // and type is what findChatPic and findChatPicGroup test for the value 1.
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
        // SQLite has no boolean type, so issend is written as 1 for true and 0 for false. Every
        // reader in this class turns the number back with != 0, and findNewChatSend,
        // findNewChatSendWithGroupId and findGroupSelfNewChat match it against 1, so only the
        // value 1 counts as sent in those filters.
        final int _tmp;
        _tmp = value.issend ? 1 : 0;
        stmt.bindLong(12, _tmp);
        stmt.bindLong(13, value.interval);
        // success uses the same 1 or 0 encoding. findWatingHB filters on success = 1, so a row
        // written with success false never comes back from that lookup even when its
        // hongbao_status is -1.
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
        // conver_type is an int field and goes in as a number even though the group fields around
        // it are text; it has no null case.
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
        // lat and lng are String fields and are stored as text, not as numbers, so they keep their
        // exact written form and may be NULL independently of each other and of latlng.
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
        // reviewcount is the only numeric field in this stretch and is bound without a null test;
        // the picture fields after it are Strings and keep theirs.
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
        // isScreenshoted is encoded 1 or 0 like the other two booleans; placeholder 29 must stay
        // aligned with the isScreenshoted position in the column list of the INSERT.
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
        // The hongbao text fields are bound as strings; hongbao_id is the value findHBById matches
        // on, so a row stored with NULL here cannot be found by that lookup.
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
        // hongbao_status is an int, so it is never NULL when written through this adapter;
        // findWatingHB looks for the value -1 in this column.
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
        // msg_id at 49 and flutter_url at 50 are text. msg_id is what the msg_id lookups,
        // deleteGroupHistoryMsg and findLargestMsgIdByGroupId compare on, so storing it as a
        // string means those comparisons see text unless they convert it, as
        // findLargestMsgIdByGroupId does.
        if (value.flutter_url == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.flutter_url);
        }
        // chat_mode, video_w and video_h are ints bound without null tests. chat_mode is the
        // column the reads filter with chat_mode != 2 or chat_mode = 1 and the column
        // deleteAllIPv6Msg tests for 1.
        stmt.bindLong(51, value.chat_mode);
        stmt.bindLong(52, value.video_w);
        stmt.bindLong(53, value.video_h);
        if (value.title == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.title);
        }
        // content_str fills placeholder 55, the last one in the INSERT. Adding a column means
        // extending the SQL column list, the VALUES placeholders and these indices together; the
        // update adapter below needs the same change plus moving its WHERE index up by one.
        if (value.content_str == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.content_str);
        }
      }
    };
    // The update adapter uses the same field-to-index layout as the insert adapter and adds one
    // more placeholder for its WHERE clause, so its bind routine has to be changed in step with
    // the insert one whenever a column changes.
    this.__updateAdapterOfChatTable = new EntityDeletionOrUpdateAdapter<ChatTable>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR REPLACE sets every column, id included, on the row whose id equals the 56th
        // parameter. Both the SET id and the WHERE id come from value.id, so the key stays the
        // same; OR REPLACE makes SQLite delete any other row that would collide on a unique
        // constraint instead of aborting the update.
        return "UPDATE OR REPLACE `table_chat` SET `id` = ?,`conversation_id` = ?,`remoteid` = ?,`remotename` = ?,`remoteavatar` = ?,`time` = ?,`type` = ?,`text` = ?,`fileurl` = ?,`file` = ?,`latlng` = ?,`issend` = ?,`interval` = ?,`success` = ?,`giftid` = ?,`giftname` = ?,`giftpic` = ?,`giftcount` = ?,`conver_type` = ?,`groupname` = ?,`grouppic` = ?,`groupid` = ?,`address` = ?,`lat` = ?,`lng` = ?,`reviewcount` = ?,`picid` = ?,`picscreenshotid` = ?,`isScreenshoted` = ?,`ticket_id` = ?,`roomnumber` = ?,`valied` = ?,`netimg` = ?,`price` = ?,`intro` = ?,`btnname` = ?,`extraname` = ?,`validtime` = ?,`userpageid` = ?,`dynamicid` = ?,`productid` = ?,`hongbao_money` = ?,`hongbao_id` = ?,`hongbao_num` = ?,`hongbao_words` = ?,`hongbao_status` = ?,`url` = ?,`is_video` = ?,`msg_id` = ?,`flutter_url` = ?,`chat_mode` = ?,`video_w` = ?,`video_h` = ?,`title` = ?,`content_str` = ? WHERE `id` = ?";
      }

      // Binds positions 1 to 55 in the same order as the insert, except that id is not wrapped in
      // nullif here, so an entity with id 0 writes and matches 0 as it stands.
      @Override
      public void bind(SupportSQLiteStatement stmt, ChatTable value) {
        // Placeholder 1 sets the id column to the value it already has on the matched row, since
        // placeholder 56 selects that row by the same value.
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
        // The three booleans are again stored as 1 or 0, so updated rows behave in the issend and
        // success filters exactly as inserted rows do.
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
        // conver_type is bound numerically here too; if the int columns were bound as text in one
        // adapter and as numbers in the other, numeric comparisons in the reads could see
        // different stored types.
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
        // Placeholder 56 is the WHERE id target and repeats value.id, so the row overwritten is
        // the entity's own. Example: an entity with id 42 rewrites row 42 and nothing else; if no
        // row has id 42 the statement changes nothing and inserts nothing.
        stmt.bindLong(56, value.id);
      }
    };
    // SharedSQLiteStatement keeps one compiled copy of this DELETE for reuse across calls; only
    // clearUserChatByConversation acquires it, and it holds no bound values between calls.
    this.__preparedStmtOfClearUserChatByConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on conversation_id with a value bound through bindLong, so the comparison is
        // numeric; rows of other conversations are untouched.
        return "DELETE FROM table_chat WHERE conversation_id = ?";
      }
    };
    // Holder for the batch delete that deleteGroupRecentMsg acquires and releases.
    this.__preparedStmtOfDeleteGroupRecentMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite's DELETE accepts no ORDER BY or LIMIT in its default build, so the rows are
        // picked in a subquery and deleted by id. The subquery takes the group's rows older than
        // the cutoff, newest first, and keeps the first limit of them. Example: times 100, 200,
        // 300, 400, cutoff 350, limit 2 picks 300 and 200, so those two go while 100 and 400 stay.
        return "DELETE FROM table_chat WHERE id IN (SELECT id FROM table_chat WHERE groupid = ? AND time < ? ORDER BY time DESC LIMIT ?)";
      }
    };
    // Holder for the unconditional per-group delete used by deleteGroupAllMsg.
    this.__preparedStmtOfDeleteGroupAllMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only groupid is tested. A null groupid bound here matches nothing, because groupid =
        // NULL is never true in SQL, so rows without a group are never removed by this statement.
        return "DELETE FROM table_chat WHERE groupid = ?";
      }
    };
    // Holder for the msg_id cutoff delete used by deleteGroupHistoryMsg.
    this.__preparedStmtOfDeleteGroupHistoryMsg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes a group's rows whose msg_id compares less than the bound value. Both values are
        // bound as strings, so the comparison follows SQLite's rules for the column's stored
        // values against text; rows whose msg_id is NULL never satisfy the less-than test and are
        // kept.
        return "DELETE FROM table_chat WHERE groupid = ? AND msg_id < ?";
      }
    };
    // Holder for the parameterless chat_mode delete used by deleteAllIPv6Msg.
    this.__preparedStmtOfDeleteAllIPv6Msg = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The 1 is written into the SQL rather than bound, so this statement needs no bindings.
        // Rows with any other chat_mode, including 2, and rows from every conversation and group
        // outside mode 1, are left in place.
        return "DELETE FROM table_chat WHERE chat_mode = 1";
      }
    };
  }

  /**
   * Writes one message and returns the row id SQLite reports for the insert, or -1 when the insert
   * fails without throwing. A caller that will later pass the same object to update has to copy
   * this id into it first, because update matches rows only by id.
   */
  @Override
  public long insert(ChatTable conversation) {
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if
    // insertAndReturnId returns normally, so an exception skips it and endTransaction in finally
    // rolls the write back. Room also refuses to begin a transaction on the main thread unless the
    // database was built to allow it.
    __db.beginTransaction();
    try {
      // Binds the entity through the insertion adapter and executes it. With OR REPLACE, a stored
      // row with the same nonzero id is removed first, so the call does not fail on a duplicate
      // key; with id 0, the nullif leaves the key to the database.
      long _result = __insertionAdapterOfChatTable.insertAndReturnId(conversation);
      // Marks the transaction for commit only after the write has returned; if this came before
      // the write, a write that threw afterwards would still be committed when endTransaction
      // runs.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Closes the transaction whether or not an exception escaped, committing only when it was
      // marked successful. The return value was already captured in try, so the caller receives it
      // only after this finally block has finished the commit.
      __db.endTransaction();
    }
  }

  /**
   * Overwrites the stored row that has the entity's id with all of the entity's current field
   * values. A missing row is not an error: nothing is changed and nothing is inserted in its
   * place.
   */
  @Override
  public void update(ChatTable conversation) {
    // Same transaction pattern as insert: begin, write, mark successful, and end in finally, so a
    // failure rolls the update back instead of leaving part of it applied.
    __db.beginTransaction();
    try {
      // handle binds and executes the update and returns the number of changed rows, which is
      // dropped here, so callers cannot tell whether any row matched the entity's id.
      __updateAdapterOfChatTable.handle(conversation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes every message of one conversation and returns how many rows went. The whole delete is
   * one transaction, so a failure part way through leaves the conversation's rows as they were.
   */
  @Override
  public int clearUserChatByConversation(long conversion_id) {
    // The shared statement is taken before the transaction begins and handed back in finally after
    // it ends, so it is returned for reuse even when the delete throws or the transaction fails to
    // start.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUserChatByConversation.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // conversion_id fills the DELETE's single placeholder and is compared with the
      // conversation_id column as a number.
      _stmt.bindLong(_argIndex, conversion_id);
      // executeUpdateDelete returns the count of rows removed. For a conversation with no stored
      // rows it returns 0 rather than failing, and that 0 is what the caller gets back.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Releasing here lets the next call reuse the compiled DELETE. It runs after endTransaction,
      // so the statement goes back whether the transaction committed or rolled back.
      __preparedStmtOfClearUserChatByConversation.release(_stmt);
    }
  }

  /**
   * Removes up to limit of a group's most recent messages that are older than record_time,
   * following the subquery on its SQL. Nothing is returned, so callers do not learn how many rows
   * were removed.
   */
  @Override
  public void deleteGroupRecentMsg(String groupid, long record_time, int limit) {
    // Acquired outside the try so that release in finally always has a statement to hand back; the
    // transaction begins only after the statement is in hand.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupRecentMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null groupid binds SQL NULL, and groupid = NULL is never true, so the subquery selects
      // nothing and no row is deleted.
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      _argIndex = 2;
      // record_time is a strict upper bound for the candidates: a row stamped exactly record_time
      // is not deleted, while one stamped one unit earlier can be.
      _stmt.bindLong(_argIndex, record_time);
      _argIndex = 3;
      // limit is widened to a long for the LIMIT placeholder. A limit of 0 deletes nothing, and
      // SQLite treats a negative LIMIT as no bound at all, so -1 deletes every row of the group
      // older than record_time.
      _stmt.bindLong(_argIndex, limit);
      // The affected-row count is ignored; the call reports success only by returning without an
      // exception.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupRecentMsg.release(_stmt);
    }
  }

  /**
   * Clears a group's entire history in one transaction, so either all of its rows go or, on
   * failure, none of them do.
   */
  @Override
  public void deleteGroupAllMsg(String groupid) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupAllMsg.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Null binds SQL NULL, which matches no row, so calling this with null changes nothing
      // instead of clearing rows that have no group.
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      // The number of deleted rows is not kept; an empty group gives the same outcome as a full
      // one from the caller's side.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupAllMsg.release(_stmt);
    }
  }

  /**
   * Drops a group's messages whose msg_id compares below msg_id, inside one transaction so the
   * cutoff is applied all at once or not at all.
   */
  @Override
  public void deleteGroupHistoryMsg(final String groupid, final String msg_id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupHistoryMsg.acquire();
    __db.beginTransaction();
    try {
      // Arguments are bound by position: groupid at 1 and msg_id at 2, matching their order in the
      // SQL text.
      int _argIndex = 1;
      if (groupid == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupid);
      }
      _argIndex = 2;
      // A null msg_id makes msg_id < NULL unknown for every row, so nothing is deleted; a null
      // groupid bound just above has the same effect.
      if (msg_id == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, msg_id);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupHistoryMsg.release(_stmt);
    }
  }

  /**
   * Removes all chat_mode 1 messages in every conversation and group at once. There is nothing to
   * bind before executing, and nothing is returned.
   */
  @Override
  public void deleteAllIPv6Msg() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllIPv6Msg.acquire();
    __db.beginTransaction();
    try {
      // Executes with no bindings; the deleted-row count is discarded, and a table with no mode 1
      // rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement goes back after the transaction closes, so the next call gets the
      // compiled DELETE without preparing it again.
      __preparedStmtOfDeleteAllIPv6Msg.release(_stmt);
    }
  }

  /**
   * Loads every row of table_chat with no filter, limit or order, so the order of the list is
   * whatever SQLite returns and callers needing a particular order must sort it. Every row becomes
   * a ChatTable in memory at once.
   */
  @Override
  public List<ChatTable> findAll() {
    // SELECT * returns the table's columns in table order, and the mapping below finds each by
    // name rather than by position, so a change in column order alone does not break it.
    final String _sql = "SELECT * FROM table_chat";
    // acquire takes a pooled query object sized for 0 arguments. The count passed here must equal
    // the number of placeholders in the SQL, and the object goes back to the pool through release
    // in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run outside any transaction. Room's query refuses to run on the main thread unless the
    // database allows it, and the cursor it returns must be closed, which the finally block does
    // even when the mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are resolved once by name before the loop, so each row reads by index.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is absent, which stops
      // the read before any row is mapped when the table no longer matches these 55 names.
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
      // Presizing the list to getCount avoids growing it while adding; an empty table gives an
      // empty list, never null.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      // moveToNext starts from before the first row, so the loop visits each row once and stops
      // after the last. Every iteration creates a fresh ChatTable and sets all 55 fields from the
      // current row.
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
        // issend comes back as an int and becomes true for any nonzero value, so a stored 2 reads
        // as true just like 1, while 0 reads as false.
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
      // The list is returned from inside try, so the finally block still closes the cursor and
      // releases the query before the caller gets it; the ChatTable objects hold plain values and
      // do not depend on the cursor afterwards.
      return _result;
    } finally {
      // The cursor is closed first and the pooled query released second; after release the query
      // object may be reused by another call, so nothing here touches it again.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds one message whose remoteid matches, whether it is a group row or not, or null when none
   * exists. Without ORDER BY, which of several matching rows is returned is not defined by SQL.
   */
  @Override
  public ChatTable findChat(final String remoteid) {
    // LIMIT 1 caps the result at one row, and the filter is remoteid only, with no groupid,
    // chat_mode or time condition.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding null makes the test remoteid = NULL, which no row satisfies, so a null argument
    // makes this method return null.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    // The cursor is opened before try, so the finally block can close it without a null check; a
    // failure inside query itself leaves the pooled statement unreleased, since that happens
    // before try.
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
      final ChatTable _result;
      // moveToFirst returns false on an empty result, which sends control to the null branch
      // instead of reading columns from a cursor positioned on no row.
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
        // null, rather than an empty object, signals no match, so callers must test the result
        // before reading any field.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads one page of one-to-one history with remoteid: rows older than starttime, at most size of
   * them, newest first. Passing the time of the oldest row already loaded fetches the next older
   * page; rows sharing exactly that time are not included.
   */
  @Override
  public List<ChatTable> findChat(String remoteid, long starttime, int size) {
    // groupid IS NULL keeps group messages out even when they carry this remoteid, and chat_mode
    // != 2 drops mode 2 rows. Example: starttime 1000, size 2 and rows at 400, 700, 900 and 1000
    // return 900 and then 700.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode != 2 AND time < ? ORDER BY time DESC LIMIT ?";
    // Three placeholders, so the pooled query is acquired with room for three bindings, which are
    // filled in SQL order below: remoteid, starttime, size.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, starttime);
    _argIndex = 3;
    // size feeds LIMIT. A size of 0 returns an empty list, and SQLite treats a negative LIMIT as
    // unbounded, so a negative size returns every older matching row.
    _statement.bindLong(_argIndex, size);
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
      // getCount is at most size when size is positive, so the list's initial capacity never
      // exceeds the requested page.
      final List<ChatTable> _result = new ArrayList<ChatTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ChatTable _item;
        _item = new ChatTable();
        // Each column is read into a final local and then assigned; the outcome is the same as
        // assigning directly, and the order of reads does not matter because every read uses an
        // index resolved before the loop.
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
        // Booleans are restored with != 0, matching the 1 or 0 written by both adapters, so a
        // round trip through insert or update returns the same true or false.
        final boolean _tmpIssend;
        final int _tmp;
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
      // Rows arrive newest first as ordered by the SQL; a caller that shows the oldest message at
      // the top has to reverse the list.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks a message up by the id column, the same column update matches on; returns null when no
   * row carries that id, for example after the row was deleted.
   */
  @Override
  public ChatTable findChatById(long id) {
    final String _sql = "SELECT * FROM table_chat WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The long goes in directly with no null case. An id of 0 matches only a row stored with id 0,
    // which neither adapter in this class creates, since the insert turns 0 into NULL and the
    // update only rewrites existing rows.
    _statement.bindLong(_argIndex, id);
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
      final ChatTable _result;
      // LIMIT 1 leaves at most one row, so moveToFirst is the only positioning needed; false means
      // the id is not present.
      if(_cursor.moveToFirst()) {
        _result = new ChatTable();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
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
        _result = null;
      }
      // The found object or null is returned after the finally block has closed the cursor and
      // released the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Loads one page of a group's history: up to limit rows older than time, newest first,
     * skipping chat_mode 2. It mirrors the paging findChat, with groupid as the filter instead of
     * remoteid plus groupid IS NULL.
     */
    @Override
    public List<ChatTable> findChatWithGroupId(String groupid, long time, int limit) {
        // Example: time 5000, limit 3 and group rows at 4000, 4500, 4800, 4900 and 5000 return
        // 4900, 4800 and 4500; the row at 5000 is excluded by the strict less-than.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode != 2 AND time < ? ORDER BY time DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null groupid binds NULL, which no row equals, so the method returns an empty list
        // rather than the rows that have no group.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
        _argIndex = 3;
        // limit is widened to a long for LIMIT; 0 gives an empty list and a negative value removes
        // the cap, returning every older row of the group outside mode 2.
        _statement.bindLong(_argIndex, limit);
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
            // Each row becomes a new ChatTable with all 55 fields set, in the newest-first order
            // the SQL produced.
            while (_cursor.moveToNext()) {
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the newest group message at or before time, or null. Unlike the group paging query
     * it uses <=, so a row stamped exactly time qualifies, and it applies no chat_mode filter.
     */
    @Override
    public ChatTable findGroupLastChat(String groupid, long time) {
        // Example: rows at 100, 200 and 300 with time 200 return the row at 200; with time 50
        // there is no candidate and the method returns null.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND time <= ? ORDER BY time DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null groupid binds NULL and matches no row, so the result is null.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, time);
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
            final ChatTable _result;
            // ORDER BY time DESC with LIMIT 1 puts the newest qualifying row first, so reading
            // only the first row is enough.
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
   * Newest one-to-one message with remoteid at or before startTime. Group rows are excluded by
   * groupid IS NULL, but chat_mode is not tested, so mode 2 rows can be returned here while the
   * paging queries leave them out.
   */
  @Override
  public ChatTable findLastChat(String remoteid, long startTime) {
    // Example: startTime 999 with rows at 900 and 1000 returns the row at 900; with startTime 1000
    // it returns the row at 1000, since the bound is inclusive.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND time <= ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // startTime fills the second placeholder; the first holds remoteid or NULL.
    _statement.bindLong(_argIndex, startTime);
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
      final ChatTable _result;
      // A false moveToFirst means no one-to-one message at or before startTime exists, and null is
      // returned.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Finds a message by its msg_id within one remote party's rows, so equal msg_id values stored
   * under different remoteid values do not collide. Returns null when either argument is null or
   * nothing matches.
   */
  @Override
  public ChatTable findChatByMsgId(String remoteid, String msgId) {
    // Both conditions must hold. Group rows are not excluded, so a group message carrying this
    // remoteid and msg_id can be the one returned.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND msg_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // A null msgId binds NULL, and msg_id = NULL is never true, so the lookup returns null even if
    // rows with a NULL msg_id exist.
    if (msgId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgId);
    }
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
      final ChatTable _result;
      // At most one row comes back because of LIMIT 1; which one, if several share remoteid and
      // msg_id, is not defined by SQL.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Group counterpart of the remoteid and msg_id lookup: the msg_id is matched only within
   * groupid, so the same msg_id stored in another group is not returned.
   */
  @Override
  public ChatTable findGroupChatByMsgId(String groupid, String msgid) {
    // Equality on both columns with LIMIT 1; a null in either argument gives no match and a null
    // result.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND msg_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    _argIndex = 2;
    if (msgid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msgid);
    }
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
      // These index locals are named differently from the other methods, but they resolve the same
      // picid, picscreenshotid and isScreenshoted columns and feed the same fields below.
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
        // success is converted in the same expression that reads it; the != 0 rule is the same as
        // in the two-step form used elsewhere, so 1 reads as true and 0 as false.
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
        // isScreenshoted is converted the same way, directly from getInt into a boolean local.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns up to the latest 30 one-to-one messages with remoteid at or before time, newest first,
   * skipping group rows and chat_mode 2. The page size is fixed in the SQL, not passed in.
   */
  @Override
  public List<ChatTable> findNewChat(String remoteid, long time) {
    // Because of <=, a row stamped exactly time is included, unlike in the paging findChat where
    // the bound is strict. Example: 45 matching rows give back the 30 with the highest time
    // values.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode != 2 AND time <= ? ORDER BY time DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null remoteid binds NULL and yields an empty list.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, time);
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
      // The list never holds more than 30 entries, since getCount is capped by the LIMIT in the
      // SQL.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Like findNewChat, but keeps only chat_mode 1 rows instead of excluding mode 2, so every row
     * it returns would also pass findNewChat's filter while rows of any other mode are left out.
     */
    @Override
    public List<ChatTable> findNewIPv6Chat(String remoteid, long start_time) {
        // Inclusive time bound, newest first, a fixed cap of 30, and groupid IS NULL so group rows
        // never appear. Example: mode 1 rows at 10, 20 and 30 with start_time 20 return 20 and
        // then 10.
        final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND chat_mode = 1 AND time <= ? ORDER BY time DESC LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (remoteid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, remoteid);
        }
        _argIndex = 2;
        // start_time fills the second placeholder; remoteid or NULL fills the first.
        _statement.bindLong(_argIndex, start_time);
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
            // Presized to the row count, which is at most 30; an empty result gives an empty list.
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Latest 30 messages of one group at or before start_time, newest first, without chat_mode 2;
     * the group version of findNewChat, and inclusive at the boundary unlike findChatWithGroupId.
     */
    @Override
    public List<ChatTable> findNewGroupChat(String groupid, long start_time) {
        // Example: group rows at 1 through 40 with start_time 35 return 35 down to 6, thirty rows,
        // as long as none of them is mode 2.
        final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode != 2 AND time <= ? ORDER BY time DESC LIMIT 30";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null groupid binds NULL and so returns an empty list.
        if (groupid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, groupid);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, start_time);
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
            // At most 30 rows come back, so the list never exceeds that size.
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
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Up to 30 group messages with chat mode 1 at or before the start time,
   * newest first.
   */
  @Override
  public List<ChatTable> findNewGroupChatIPv6(String remoteid, long starttime) {
    // The first argument is bound to the groupid placeholder; a null argument matches no row and
    // yields an empty list. chat_mode = 1 is an equality test, so rows of any other mode,
    // including 2, are left out.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode = 1 AND time <= ? ORDER BY time DESC LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // The second placeholder takes starttime as an inclusive upper bound on time.
    _statement.bindLong(_argIndex, starttime);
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
      // Capacity comes from getCount, at most 30 here because of the LIMIT.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Collects the one-to-one messages with remoteid that are newer than starttime and stored with
   * issend true, oldest first and with no row limit. The bound is strict, so passing the time of a
   * message already handled does not return that message again.
   */
  @Override
  public List<ChatTable> findNewChatSend(String remoteid, long starttime) {
    // issend == 1 matches the 1 written for true, and ORDER BY time with no direction is
    // ascending. Example: starttime 500 with sent rows at 400, 600 and 800 returns 600 and then
    // 800.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND groupid IS NULL AND time > ? AND issend == 1 ORDER BY time";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null remoteid binds NULL and gives an empty list.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, starttime);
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
      // No LIMIT applies here, so the list holds every sent row after starttime, however many
      // there are.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a list holding at most one row: among the group's messages whose msg_id compares
   * greater than msg_id, the one with the highest time. The first argument is bound to the groupid
   * placeholder.
   */
  @Override
  public List<ChatTable> findNewChatWithGroupId(String remoteid, String msg_id) {
    // ORDER BY time DESC with LIMIT 1 chooses by time, not by msg_id, so the returned row is the
    // newest by time among those that pass the msg_id test; an empty list means none pass.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND msg_id > ? ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    // A null msg_id makes every msg_id > NULL comparison unknown, so the list comes back empty.
    if (msg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msg_id);
    }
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
      // The list is at most one element long because of LIMIT 1.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same selection as findNewChatWithGroupId with issend == 1 added, so only rows stored with
   * issend true are considered, and the result again holds at most one row.
   */
  @Override
  public List<ChatTable> findNewChatSendWithGroupId(String remoteid, String msg_id) {
    // Filters group, msg_id above the bound value and issend set, then keeps the single row with
    // the highest time; an empty list means no sent row passes.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND msg_id > ? AND issend == 1 ORDER BY time DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
    _argIndex = 2;
    if (msg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msg_id);
    }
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the row whose id column equals the bound long, or null. The SQL text is the same as in
   * findChatById, so both methods give the same answer for the same number.
   */
  @Override
  public ChatTable findChatByPicid(long picid) {
    final String _sql = "SELECT * FROM table_chat WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument fills the single placeholder of id = ?.
    _statement.bindLong(_argIndex, picid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      // This local is spelled differently from the others that hold the conversation_id index, but
      // it resolves the same column and is used for conversation_id below.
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
   * Looks up one row by its ticket_id text, or returns null; a null argument binds NULL and so
   * also returns null.
   */
  @Override
  public ChatTable findChatByTicketId(String ticketid) {
    // ticket_id is written as text by both adapters. With LIMIT 1 and no ORDER BY, which row is
    // returned when several share the ticket is not defined by SQL.
    final String _sql = "SELECT * FROM table_chat WHERE ticket_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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
   * Returns the group's msg_id that is largest when read as a number, or null when the group has
   * no rows or every msg_id in it is NULL.
   */
  @Override
  public String findLargestMsgIdByGroupId(String groupid) {
    // msg_id*1 yields a number for sorting, because SQLite converts text to a number in
    // arithmetic. As text, "9" sorts above "10"; as numbers 10 wins. Text without a leading number
    // converts to 0. NULL times 1 stays NULL and sorts last under DESC, so a non-null value wins
    // whenever one exists. The selected column itself is returned unchanged.
    final String _sql = "SELECT msg_id FROM table_chat WHERE groupid = ? ORDER BY msg_id*1 DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final String _result;
      // Only msg_id is selected, so column 0 is read directly without a name lookup; getString
      // returns the stored value as text.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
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
     * Finds one row for remoteid whose hongbao_status is -1 and whose success flag is true, or
     * null. Neither group rows nor chat_mode are filtered out.
     */
    @Override
    public ChatTable findWatingHB(String remoteid) {
        // success = 1 matches only rows written with success true, and hongbao_status = -1 matches
        // the int stored for that field. With several such rows and no ORDER BY, which one comes
        // back is not defined.
        final String _sql = "SELECT * FROM table_chat WHERE hongbao_status = -1 AND remoteid = ? AND success = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null remoteid binds NULL and the method returns null.
        if (remoteid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, remoteid);
        }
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
            final ChatTable _result;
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Looks up one row by its hongbao_id text; a null argument binds NULL, matches nothing and
     * returns null.
     */
    @Override
    public ChatTable findHBById(String hongbaoid) {
        // LIMIT 1 with no ORDER BY: if several rows share the hongbao_id, any one of them may be
        // returned.
        final String _sql = "SELECT * FROM table_chat WHERE hongbao_id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (hongbaoid == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, hongbaoid);
        }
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
            final ChatTable _result;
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
            _cursor.close();
            _statement.release();
        }
    }

  /**
   * Finds a group message stamped with exactly time and stored with issend true, or null. The time
   * match is exact, so a value one unit off misses the row.
   */
  @Override
  public ChatTable findGroupSelfNewChat(String groupid, long time) {
    // Three conditions, but only two placeholders: the 1 for issend is written into the SQL, which
    // is why the pooled query is acquired for two bindings.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND time = ? AND issend = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
    _argIndex = 2;
    // time is compared with = on the stored long, so the caller must pass the same value that was
    // written for the message.
    _statement.bindLong(_argIndex, time);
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
      final ChatTable _result;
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Single-argument overload that matches msg_id across all rows, one-to-one and group alike; if
   * two conversations share a msg_id, either may be returned.
   */
  @Override
  public ChatTable findChatByMsgId(String msg_id) {
    // One placeholder, LIMIT 1 and no ORDER BY; a null msg_id matches nothing and returns null.
    final String _sql = "SELECT * FROM table_chat WHERE msg_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (msg_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, msg_id);
    }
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
      final ChatTable _result;
      // A result exists only when moveToFirst succeeds; every field is then copied from that
      // single row.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists every type 1 message with remoteid, oldest first and with no limit, skipping chat_mode
   * 2. Group rows carrying this remoteid are not excluded.
   */
  @Override
  public List<ChatTable> findChatPic(String remoteid) {
    // type == 1 is an exact match on the stored int, and ORDER BY time ASC puts the earliest
    // message at index 0. Example: type 1 rows at 30, 10 and 20 come back as 10, 20, 30.
    final String _sql = "SELECT * FROM table_chat WHERE remoteid = ? AND chat_mode != 2 AND type == 1 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null remoteid binds NULL and gives an empty list.
    if (remoteid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remoteid);
    }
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
      // No LIMIT applies, so the list grows with the number of matching rows.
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
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists a group's type 1 messages, oldest first, with no limit and with chat_mode 2 rows left
   * out; the group version of findChatPic.
   */
  @Override
  public List<ChatTable> findChatPicGroup(String groupid) {
    // Same filter as findChatPic but keyed on groupid; a null groupid binds NULL and returns an
    // empty list.
    final String _sql = "SELECT * FROM table_chat WHERE groupid = ? AND chat_mode != 2 AND type == 1 ORDER BY time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupid);
    }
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
      // Capacity equals the cursor's full row count, since no LIMIT caps this query.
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
      // Closing the cursor and releasing the pooled query end every read path, the empty one
      // included, before the list reaches the caller.
      _cursor.close();
      _statement.release();
    }
  }}
