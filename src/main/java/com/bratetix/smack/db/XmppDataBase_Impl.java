/*
 * Defines the database behind five DAOs. It creates, drops, validates and clears the tables
 * table_conversation, table_chat, table_friend, table_chatrecord and table_follow, and hands out
 * one lazily built DAO of each kind. createOpenHelper plugs a RoomOpenHelper delegate into the
 * SQLite open helper factory taken from the DatabaseConfiguration. That helper then calls
 * createAllTables and onCreate for a new file, validateMigration to check the schema after a
 * migration, and onOpen on each open. onOpen stores the connection and switches on foreign keys,
 * which the cascade from table_conversation to table_chat depends on. The create, drop, validate,
 * tracker and clear code each list the same tables, so a table added to the schema has to be added
 * in every one of these places.
 */
package com.bratetix.smack.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatDao_Impl;
import com.bratetix.smack.db.table.ChatRecordDao;
import com.bratetix.smack.db.table.ChatRecordDao_Impl;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.db.table.ConversationDao_Impl;
import com.bratetix.smack.db.table.FollowDao;
import com.bratetix.smack.db.table.FollowDao_Impl;
import com.bratetix.smack.db.table.FriendDao;
import com.bratetix.smack.db.table.FriendDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete XmppDataBase. mCallbacks, mDatabase, the transaction methods and getOpenHelper are
 * inherited, and this class supplies the schema, the invalidation tracker and the DAO factories.
 */
public final class XmppDataBase_Impl extends XmppDataBase {
  /**
   * Each DAO field starts null and is set at most once by its getter below. volatile makes a DAO
   * built inside the synchronized block visible to threads that read the field without taking the
   * lock.
   */
  private volatile ChatDao _chatDao;

  private volatile ChatRecordDao _chatRecordDao;

  private volatile ConversationDao _conversationDao;

  private volatile FollowDao _followDao;

  private volatile FriendDao _friendDao;

  /**
   * Builds the open helper used for every connection to the file. The DatabaseConfiguration
   * supplies the context, file name and helper factory, and the RoomOpenHelper callback supplies
   * the schema logic.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 21 is the schema version the delegate reports, and RoomOpenHelper compares it with the
    // file's stored version to choose between creating tables and running migrations. The two
    // strings after the delegate are identity hashes checked against room_master_table on open.
    // The first must equal the value written in createAllTables, or opening throws.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(21) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs for a brand-new file. IF NOT EXISTS makes each statement a no-op when its table
        // already exists. table_conversation is created first because table_chat declares a
        // foreign key to its id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteid` TEXT, `remotename` TEXT, `remoteavatar` TEXT, `unreadcount` INTEGER NOT NULL, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `file` TEXT, `latlng` TEXT, `giftid` TEXT, `giftname` TEXT, `giftpic` TEXT, `giftcount` TEXT, `conver_type` INTEGER NOT NULL, `groupname` TEXT, `grouppic` TEXT, `groupid` TEXT, `address` TEXT, `lat` TEXT, `lng` TEXT, `issend` INTEGER NOT NULL, `is_top` INTEGER NOT NULL, `is_ignore` INTEGER NOT NULL, `is_top_time` INTEGER NOT NULL, `announcement` TEXT, `announcement_time` INTEGER NOT NULL, `is_todo` INTEGER NOT NULL, `is_forbidden_words` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_id` INTEGER NOT NULL, `remoteid` TEXT, `remotename` TEXT, `remoteavatar` TEXT, `time` INTEGER NOT NULL, `type` INTEGER NOT NULL, `text` TEXT, `fileurl` TEXT, `file` TEXT, `latlng` TEXT, `issend` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `success` INTEGER NOT NULL, `giftid` TEXT, `giftname` TEXT, `giftpic` TEXT, `giftcount` TEXT, `conver_type` INTEGER NOT NULL, `groupname` TEXT, `grouppic` TEXT, `groupid` TEXT, `address` TEXT, `lat` TEXT, `lng` TEXT, `reviewcount` INTEGER NOT NULL, `picid` TEXT, `picscreenshotid` TEXT, `isScreenshoted` INTEGER NOT NULL, `ticket_id` TEXT, `roomnumber` TEXT, `valied` TEXT, `netimg` TEXT, `price` TEXT, `intro` TEXT, `btnname` TEXT, `extraname` TEXT, `validtime` TEXT, `userpageid` TEXT, `dynamicid` TEXT, `productid` TEXT, `hongbao_money` TEXT, `hongbao_id` TEXT, `hongbao_num` TEXT, `hongbao_words` TEXT, `hongbao_status` INTEGER NOT NULL, `url` TEXT, `is_video` TEXT, `msg_id` TEXT, `flutter_url` TEXT, `chat_mode` INTEGER NOT NULL, `video_w` INTEGER NOT NULL, `video_h` INTEGER NOT NULL, `title` TEXT, `content_str` TEXT, FOREIGN KEY(`conversation_id`) REFERENCES `table_conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index on the child column lets SQLite find a conversation's chat rows for the
        // cascade, and for queries by conversation, without scanning table_chat. Its name must
        // match the Index built in validateMigration.
        _db.execSQL("CREATE  INDEX `index_table_chat_conversation_id` ON `table_chat` (`conversation_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_friend` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT, `usernumber` TEXT, `nickname` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_chatrecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lastmsg_time` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `table_follow` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT, `usernumber` TEXT, `nickname` TEXT)");
        // room_master_table holds the schema identity that RoomOpenHelper reads on later opens to
        // confirm the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id keeps the table to one row, because INSERT OR REPLACE overwrites that row
        // instead of adding another. The hash must stay equal to the first hash passed to
        // RoomOpenHelper.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"45674ca6f09b03b3c1cd0a60acee70f9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table stays, and its row is overwritten
        // when createAllTables runs again.
        _db.execSQL("DROP TABLE IF EXISTS `table_conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chat`");
        _db.execSQL("DROP TABLE IF EXISTS `table_friend`");
        _db.execSQL("DROP TABLE IF EXISTS `table_chatrecord`");
        _db.execSQL("DROP TABLE IF EXISTS `table_follow`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Hands the freshly created connection to each callback registered on the database
        // builder. mCallbacks is null when none were added, hence the guard.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open connection in the inherited field, before the tracker and the callbacks
        // below can touch the database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares this connection for the InvalidationTracker built in createInvalidationTracker,
        // before any callback can run queries on it.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Checks that a migrated file has exactly the schema createAllTables would build. For each
      // table it builds the expected TableInfo, reads the real one with TableInfo.read and
      // compares the two. The first mismatch throws IllegalStateException naming the table and
      // printing both versions, so later tables are not checked. Each Column takes a name, a type,
      // notNull and a primary key position, where 1 marks the single key column and 0 a column
      // outside the key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The initial capacity 29 equals the column count. It only sizes the map and sets no
        // limit.
        final HashMap<String, TableInfo.Column> _columnsTableConversation = new HashMap<String, TableInfo.Column>(29);
        _columnsTableConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableConversation.put("remoteid", new TableInfo.Column("remoteid", "TEXT", false, 0));
        _columnsTableConversation.put("remotename", new TableInfo.Column("remotename", "TEXT", false, 0));
        _columnsTableConversation.put("remoteavatar", new TableInfo.Column("remoteavatar", "TEXT", false, 0));
        _columnsTableConversation.put("unreadcount", new TableInfo.Column("unreadcount", "INTEGER", true, 0));
        _columnsTableConversation.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTableConversation.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTableConversation.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsTableConversation.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTableConversation.put("latlng", new TableInfo.Column("latlng", "TEXT", false, 0));
        _columnsTableConversation.put("giftid", new TableInfo.Column("giftid", "TEXT", false, 0));
        _columnsTableConversation.put("giftname", new TableInfo.Column("giftname", "TEXT", false, 0));
        _columnsTableConversation.put("giftpic", new TableInfo.Column("giftpic", "TEXT", false, 0));
        _columnsTableConversation.put("giftcount", new TableInfo.Column("giftcount", "TEXT", false, 0));
        _columnsTableConversation.put("conver_type", new TableInfo.Column("conver_type", "INTEGER", true, 0));
        _columnsTableConversation.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0));
        _columnsTableConversation.put("grouppic", new TableInfo.Column("grouppic", "TEXT", false, 0));
        _columnsTableConversation.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0));
        _columnsTableConversation.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsTableConversation.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsTableConversation.put("lng", new TableInfo.Column("lng", "TEXT", false, 0));
        _columnsTableConversation.put("issend", new TableInfo.Column("issend", "INTEGER", true, 0));
        _columnsTableConversation.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0));
        _columnsTableConversation.put("is_ignore", new TableInfo.Column("is_ignore", "INTEGER", true, 0));
        _columnsTableConversation.put("is_top_time", new TableInfo.Column("is_top_time", "INTEGER", true, 0));
        _columnsTableConversation.put("announcement", new TableInfo.Column("announcement", "TEXT", false, 0));
        _columnsTableConversation.put("announcement_time", new TableInfo.Column("announcement_time", "INTEGER", true, 0));
        _columnsTableConversation.put("is_todo", new TableInfo.Column("is_todo", "INTEGER", true, 0));
        _columnsTableConversation.put("is_forbidden_words", new TableInfo.Column("is_forbidden_words", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableConversation = new TableInfo("table_conversation", _columnsTableConversation, _foreignKeysTableConversation, _indicesTableConversation);
        final TableInfo _existingTableConversation = TableInfo.read(_db, "table_conversation");
        // Example: a migration that added is_todo as a nullable column reads back with notNull
        // false, so equals fails and the exception names table_conversation.
        if (! _infoTableConversation.equals(_existingTableConversation)) {
          throw new IllegalStateException("Migration didn't properly handle table_conversation(com.bratetix.smack.db.table.Conversation).\n"
                  + " Expected:\n" + _infoTableConversation + "\n"
                  + " Found:\n" + _existingTableConversation);
        }
        // 55 entries, one for each column in the table_chat statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTableChat = new HashMap<String, TableInfo.Column>(55);
        _columnsTableChat.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableChat.put("conversation_id", new TableInfo.Column("conversation_id", "INTEGER", true, 0));
        _columnsTableChat.put("remoteid", new TableInfo.Column("remoteid", "TEXT", false, 0));
        _columnsTableChat.put("remotename", new TableInfo.Column("remotename", "TEXT", false, 0));
        _columnsTableChat.put("remoteavatar", new TableInfo.Column("remoteavatar", "TEXT", false, 0));
        _columnsTableChat.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsTableChat.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTableChat.put("text", new TableInfo.Column("text", "TEXT", false, 0));
        _columnsTableChat.put("fileurl", new TableInfo.Column("fileurl", "TEXT", false, 0));
        _columnsTableChat.put("file", new TableInfo.Column("file", "TEXT", false, 0));
        _columnsTableChat.put("latlng", new TableInfo.Column("latlng", "TEXT", false, 0));
        _columnsTableChat.put("issend", new TableInfo.Column("issend", "INTEGER", true, 0));
        _columnsTableChat.put("interval", new TableInfo.Column("interval", "INTEGER", true, 0));
        _columnsTableChat.put("success", new TableInfo.Column("success", "INTEGER", true, 0));
        _columnsTableChat.put("giftid", new TableInfo.Column("giftid", "TEXT", false, 0));
        _columnsTableChat.put("giftname", new TableInfo.Column("giftname", "TEXT", false, 0));
        _columnsTableChat.put("giftpic", new TableInfo.Column("giftpic", "TEXT", false, 0));
        _columnsTableChat.put("giftcount", new TableInfo.Column("giftcount", "TEXT", false, 0));
        _columnsTableChat.put("conver_type", new TableInfo.Column("conver_type", "INTEGER", true, 0));
        _columnsTableChat.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0));
        _columnsTableChat.put("grouppic", new TableInfo.Column("grouppic", "TEXT", false, 0));
        _columnsTableChat.put("groupid", new TableInfo.Column("groupid", "TEXT", false, 0));
        _columnsTableChat.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsTableChat.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsTableChat.put("lng", new TableInfo.Column("lng", "TEXT", false, 0));
        _columnsTableChat.put("reviewcount", new TableInfo.Column("reviewcount", "INTEGER", true, 0));
        _columnsTableChat.put("picid", new TableInfo.Column("picid", "TEXT", false, 0));
        _columnsTableChat.put("picscreenshotid", new TableInfo.Column("picscreenshotid", "TEXT", false, 0));
        _columnsTableChat.put("isScreenshoted", new TableInfo.Column("isScreenshoted", "INTEGER", true, 0));
        _columnsTableChat.put("ticket_id", new TableInfo.Column("ticket_id", "TEXT", false, 0));
        _columnsTableChat.put("roomnumber", new TableInfo.Column("roomnumber", "TEXT", false, 0));
        _columnsTableChat.put("valied", new TableInfo.Column("valied", "TEXT", false, 0));
        _columnsTableChat.put("netimg", new TableInfo.Column("netimg", "TEXT", false, 0));
        _columnsTableChat.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        _columnsTableChat.put("intro", new TableInfo.Column("intro", "TEXT", false, 0));
        _columnsTableChat.put("btnname", new TableInfo.Column("btnname", "TEXT", false, 0));
        _columnsTableChat.put("extraname", new TableInfo.Column("extraname", "TEXT", false, 0));
        _columnsTableChat.put("validtime", new TableInfo.Column("validtime", "TEXT", false, 0));
        _columnsTableChat.put("userpageid", new TableInfo.Column("userpageid", "TEXT", false, 0));
        _columnsTableChat.put("dynamicid", new TableInfo.Column("dynamicid", "TEXT", false, 0));
        _columnsTableChat.put("productid", new TableInfo.Column("productid", "TEXT", false, 0));
        _columnsTableChat.put("hongbao_money", new TableInfo.Column("hongbao_money", "TEXT", false, 0));
        _columnsTableChat.put("hongbao_id", new TableInfo.Column("hongbao_id", "TEXT", false, 0));
        _columnsTableChat.put("hongbao_num", new TableInfo.Column("hongbao_num", "TEXT", false, 0));
        _columnsTableChat.put("hongbao_words", new TableInfo.Column("hongbao_words", "TEXT", false, 0));
        _columnsTableChat.put("hongbao_status", new TableInfo.Column("hongbao_status", "INTEGER", true, 0));
        _columnsTableChat.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsTableChat.put("is_video", new TableInfo.Column("is_video", "TEXT", false, 0));
        _columnsTableChat.put("msg_id", new TableInfo.Column("msg_id", "TEXT", false, 0));
        _columnsTableChat.put("flutter_url", new TableInfo.Column("flutter_url", "TEXT", false, 0));
        _columnsTableChat.put("chat_mode", new TableInfo.Column("chat_mode", "INTEGER", true, 0));
        _columnsTableChat.put("video_w", new TableInfo.Column("video_w", "INTEGER", true, 0));
        _columnsTableChat.put("video_h", new TableInfo.Column("video_h", "INTEGER", true, 0));
        _columnsTableChat.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTableChat.put("content_str", new TableInfo.Column("content_str", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableChat = new HashSet<TableInfo.ForeignKey>(1);
        // The arguments are the referenced table, the ON DELETE action, the ON UPDATE action, then
        // the child and parent columns, mirroring the FOREIGN KEY clause. A migration that
        // rebuilds table_chat without the cascade fails here.
        _foreignKeysTableChat.add(new TableInfo.ForeignKey("table_conversation", "CASCADE", "NO ACTION", Arrays.asList("conversation_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableChat = new HashSet<TableInfo.Index>(1);
        // false marks the index as non-unique. The index is part of the compared TableInfo, so a
        // migration must also create it under this exact name and column.
        _indicesTableChat.add(new TableInfo.Index("index_table_chat_conversation_id", false, Arrays.asList("conversation_id")));
        final TableInfo _infoTableChat = new TableInfo("table_chat", _columnsTableChat, _foreignKeysTableChat, _indicesTableChat);
        final TableInfo _existingTableChat = TableInfo.read(_db, "table_chat");
        if (! _infoTableChat.equals(_existingTableChat)) {
          throw new IllegalStateException("Migration didn't properly handle table_chat(com.bratetix.smack.db.table.ChatTable).\n"
                  + " Expected:\n" + _infoTableChat + "\n"
                  + " Found:\n" + _existingTableChat);
        }
        // table_friend and table_follow have the same four columns but are checked separately, so
        // a change to one must be made in both its create statement and its own block here.
        final HashMap<String, TableInfo.Column> _columnsTableFriend = new HashMap<String, TableInfo.Column>(4);
        _columnsTableFriend.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableFriend.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsTableFriend.put("usernumber", new TableInfo.Column("usernumber", "TEXT", false, 0));
        _columnsTableFriend.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFriend = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFriend = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFriend = new TableInfo("table_friend", _columnsTableFriend, _foreignKeysTableFriend, _indicesTableFriend);
        final TableInfo _existingTableFriend = TableInfo.read(_db, "table_friend");
        if (! _infoTableFriend.equals(_existingTableFriend)) {
          throw new IllegalStateException("Migration didn't properly handle table_friend(com.bratetix.smack.db.table.FriendTable).\n"
                  + " Expected:\n" + _infoTableFriend + "\n"
                  + " Found:\n" + _existingTableFriend);
        }
        // lastmsg_time and type are NOT NULL, so a migrated table that allows nulls in either one
        // fails the check.
        final HashMap<String, TableInfo.Column> _columnsTableChatrecord = new HashMap<String, TableInfo.Column>(3);
        _columnsTableChatrecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableChatrecord.put("lastmsg_time", new TableInfo.Column("lastmsg_time", "INTEGER", true, 0));
        _columnsTableChatrecord.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableChatrecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableChatrecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableChatrecord = new TableInfo("table_chatrecord", _columnsTableChatrecord, _foreignKeysTableChatrecord, _indicesTableChatrecord);
        final TableInfo _existingTableChatrecord = TableInfo.read(_db, "table_chatrecord");
        if (! _infoTableChatrecord.equals(_existingTableChatrecord)) {
          throw new IllegalStateException("Migration didn't properly handle table_chatrecord(com.bratetix.smack.db.table.ChatRecord).\n"
                  + " Expected:\n" + _infoTableChatrecord + "\n"
                  + " Found:\n" + _existingTableChatrecord);
        }
        final HashMap<String, TableInfo.Column> _columnsTableFollow = new HashMap<String, TableInfo.Column>(4);
        _columnsTableFollow.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTableFollow.put("userid", new TableInfo.Column("userid", "TEXT", false, 0));
        _columnsTableFollow.put("usernumber", new TableInfo.Column("usernumber", "TEXT", false, 0));
        _columnsTableFollow.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFollow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFollow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFollow = new TableInfo("table_follow", _columnsTableFollow, _foreignKeysTableFollow, _indicesTableFollow);
        final TableInfo _existingTableFollow = TableInfo.read(_db, "table_follow");
        if (! _infoTableFollow.equals(_existingTableFollow)) {
          throw new IllegalStateException("Migration didn't properly handle table_follow(com.bratetix.smack.db.table.FollowTable).\n"
                  + " Expected:\n" + _infoTableFollow + "\n"
                  + " Found:\n" + _existingTableFollow);
        }
      }
    }, "45674ca6f09b03b3c1cd0a60acee70f9", "38a148b8d8be135a352f16a5db30a61f");
    // Wraps the callback into the helper configuration. The file name comes from the Room
    // configuration, and a null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper. The
    // same helper is then returned through getOpenHelper, which clearAllTables uses.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Only these five tables can be observed. When a write touches one of them, observed queries
   * that read it are refreshed. room_master_table is left out.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "table_conversation","table_chat","table_friend","table_chatrecord","table_follow");
  }

  /**
   * Empties all five tables in one transaction, then checkpoints the write-ahead log and compacts
   * the file. The schema and room_master_table are kept.
   */
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Postpones foreign key checks to commit, so the order of deletes between parent and child
      // cannot fail midway. With the cascade on, deleting table_conversation already removes its
      // chat rows, and the next DELETE clears any that remain.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `table_conversation`");
      _db.execSQL("DELETE FROM `table_chat`");
      _db.execSQL("DELETE FROM `table_friend`");
      _db.execSQL("DELETE FROM `table_chatrecord`");
      _db.execSQL("DELETE FROM `table_follow`");
      // Without this call, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction never stays open.
      super.endTransaction();
      // Forces a full checkpoint so the deletions reach the main database file. The cursor is
      // closed at once because only the side effect of the query matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called inside an outer
      // transaction, endTransaction only closes the nested level, inTransaction stays true, and
      // VACUUM is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The unlocked read serves later calls without locking, and the
   * second null check inside the lock stops two threads that both saw null from building two DAOs.
   * For example, threads A and B both find null; A takes the lock and builds the DAO, and B then
   * finds it set, so both get A's instance.
   */
  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  /**
   * Same single lazy instance as getConversationDao. The lock is the database object shared by all
   * five getters, so first-time creation of different DAOs also runs one at a time.
   */
  @Override
  public FriendDao getFriendDao() {
    if (_friendDao != null) {
      return _friendDao;
    } else {
      synchronized(this) {
        if(_friendDao == null) {
          _friendDao = new FriendDao_Impl(this);
        }
        return _friendDao;
      }
    }
  }

  /**
   * Lazily builds one FollowDao_Impl bound to this database and returns that same object on every
   * later call.
   */
  @Override
  public FollowDao getFollowDao() {
    if (_followDao != null) {
      return _followDao;
    } else {
      synchronized(this) {
        if(_followDao == null) {
          _followDao = new FollowDao_Impl(this);
        }
        return _followDao;
      }
    }
  }

  /**
   * Lazily builds one ChatDao_Impl. Its queries reach table_chat, whose rows depend on
   * table_conversation through the cascading foreign key.
   */
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  /**
   * Lazily builds one ChatRecordDao_Impl, using the same locking as the other getters.
   */
  @Override
  public ChatRecordDao getChatRecordDao() {
    if (_chatRecordDao != null) {
      return _chatRecordDao;
    } else {
      synchronized(this) {
        if(_chatRecordDao == null) {
          _chatRecordDao = new ChatRecordDao_Impl(this);
        }
        return _chatRecordDao;
      }
    }
  }
}
