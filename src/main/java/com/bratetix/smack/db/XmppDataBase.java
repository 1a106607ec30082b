/*
 * Declares a Room database through five abstract DAO accessors for chats, conversations, follows,
 * chat records and friends, which Room implements, so callers reach each table only through this
 * class.
 */
package com.bratetix.smack.db;

import androidx.room.RoomDatabase;

import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatRecordDao;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.db.table.FollowDao;
import com.bratetix.smack.db.table.FriendDao;

public abstract class XmppDataBase extends RoomDatabase {
    public abstract ChatDao getChatDao();

    public abstract ConversationDao getConversationDao();

    public abstract FollowDao getFollowDao();

    public abstract ChatRecordDao getChatRecordDao();

    public abstract FriendDao getFriendDao();
}
