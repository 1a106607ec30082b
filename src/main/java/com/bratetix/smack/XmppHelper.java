/*
 * Holds per-user chat storage and a socket chat channel in one process-wide instance. getDataBase
 * opens a Room database file for each user id, closing the previous user's database when the id
 * changes. It upgrades older files through the migration chain declared below. Group join and exit
 * requests and pings become JSON text, which send gzip-compresses and passes to mWebSocketClient.
 * That client must be assigned from outside first, and checkImConnected reopens it when it is
 * closed. getInstance must have stored an Application before getDataBase runs, because the
 * database builder uses mApp.
 */
package com.bratetix.smack;

import android.app.Application;
import android.util.Log;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.smack.db.XmppDataBase;
import com.bratetix.smack.socket.ExitGroupMessage;
import com.bratetix.smack.socket.JoinGroupMessage;
import com.bratetix.websocket.client.reconnect.ReConnectWebSocketClient;

import java.util.ArrayList;

import lib.util.gzip.GzipUtil;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.json.JSONObject;

public class XmppHelper {
    public XMPPTCPConnection mXMPPTCPConnection;
    /**
     * The open database for mUserid; getDataBase replaces it whenever a different user id is
     * requested.
     */
    private XmppDataBase mXmppDB;
    private static XmppHelper mHelper;
    /**
     * Static and set once: the first non-null Application passed to getInstance is kept, and later
     * ones are ignored.
     */
    private static Application mApp;
    public MultiUserChat mChatRoom;
    public ArrayList<LaBaItemData> mRoomMsgs;
    /**
     * User id that mXmppDB belongs to; it is null until the first getDataBase call, so that first
     * call never closes anything.
     */
    private String mUserid;
    /**
     * Stays null until assigned from outside; send dereferences it without a check, and isSocketIM
     * reports whether it is set.
     */
    public ReConnectWebSocketClient mWebSocketClient;

    /**
     * Lazily creates the single instance without locking, so two threads racing on the first call
     * could each construct one.
     */
    public static XmppHelper getInstance(Application app) {
        if (mHelper == null) {
            mHelper = new XmppHelper();
        }
        if (mApp == null) {
            mApp = app;
        }
        return mHelper;
    }

    /**
     * Synchronized so that closing and reopening on a user switch cannot interleave with another
     * caller. For example, a call with "a" after one with "b" closes b's database and builds a new
     * one. A repeated call with "a" returns the same object. A null userid throws on equals.
     */
    public synchronized XmppDataBase getDataBase(String userid) {
        if (!userid.equals(mUserid)) {
            if (mXmppDB != null) {
                mXmppDB.close();
                mXmppDB = null;
            }
        }

        if (mXmppDB == null) {
            // The file name is the user id appended to a fixed prefix, so each user gets a
            // separate file. Room runs the registered migrations in sequence. A version-5 file
            // opened at a later version runs 5_6, then 6_7, and so on up to the target.
            mXmppDB = Room.databaseBuilder(mApp, XmppDataBase.class, DIR.DB + "chat_db" + userid)
                    .addMigrations(MIGRATION_3_4).addMigrations(MIGRATION_4_5)
                    .addMigrations(MIGRATION_5_6)
                    .addMigrations(MIGRATION_6_7).addMigrations(MIGRATION_7_8)
                    .addMigrations(MIGRATION_8_9).addMigrations(MIGRATION_9_10)
                    .addMigrations(MIGRATION_10_11).addMigrations(MIGRATION_11_12)
                    .addMigrations(MIGRATION_12_13).addMigrations(MIGRATION_13_14)
                    .addMigrations(MIGRATION_14_15).addMigrations(MIGRATION_15_16)
                    .addMigrations(MIGRATION_16_17).addMigrations(MIGRATION_17_18)
                    .addMigrations(MIGRATION_18_19).addMigrations(MIGRATION_19_20)
                    .addMigrations(MIGRATION_20_21)
                    .build();
        }
        // Recorded only after a successful build, so a failed build leaves the previous id in
        // place for the next comparison.
        mUserid = userid;
        return mXmppDB;
    }

    /**
     * Each migration below applies only the schema change between two adjacent versions. The
     * resulting tables must match what Room expects for the target version, or opening the
     * database fails.
     */
    public static Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // SQLite only allows adding a NOT NULL column when it has a default, so existing rows
            // get 0 here.
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  conver_type INTEGER NOT NULL DEFAULT 0");

            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  groupname TEXT");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  grouppic TEXT");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  groupid TEXT");

            database.execSQL("ALTER TABLE table_chat ADD COLUMN  conver_type INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  groupname TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  grouppic TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  groupid TEXT");

        }
    };

    public static Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  lat TEXT");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  lng TEXT");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  address TEXT");

            // Existing chat rows start with -1 rather than 0 in this column.
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  reviewcount INTEGER NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  lat TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  lng TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  address TEXT");

        }
    };
    public static Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  picid TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  picscreenshotid TEXT");

            database.execSQL("ALTER TABLE table_chat ADD COLUMN  isScreenshoted INTEGER NOT NULL DEFAULT 0");

        }
    };
    public static Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  ticket_id TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  roomnumber TEXT");

            database.execSQL("ALTER TABLE table_chat ADD COLUMN  valied TEXT");

        }
    };
    public static Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  fileurl TEXT");
        }
    };

    public static Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  issend INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Unlike the earlier steps, this creates a whole new table, so the step would fail if
            // the table already existed.
            database.execSQL("CREATE TABLE table_chatrecord ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1," +
                    "lastmsg_time INTEGER NOT NULL DEFAULT 0," +
                    "type INTEGER NOT NULL DEFAULT 0" +
                    ")");
        }
    };
    public static Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  netimg TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  price TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  intro TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  btnname TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  extraname TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  validtime TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  userpageid TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  dynamicid TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  productid TEXT");


        }
    };
    public static Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Adds a new table; existing conversation and chat tables are untouched in this step.
            database.execSQL("CREATE TABLE table_follow ( id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL DEFAULT 1," +
                    "userid TEXT," +
                    "nickname TEXT," +
                    "usernumber TEXT" +
                    ")");
        }
    };

    public static Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  hongbao_money TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  hongbao_id TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  hongbao_num TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  hongbao_words TEXT");
            // Only the status column is NOT NULL, defaulting to 0; the other added columns start
            // as NULL in old rows.
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  hongbao_status INTEGER NOT NULL DEFAULT 0");

        }
    };
    public static Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  url TEXT");


        }
    };

    public static Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The three flags and the two timestamps default to 0 for existing conversations, and
            // announcement starts as NULL.
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  is_top INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  is_ignore INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  is_top_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  announcement TEXT");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  announcement_time INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  is_todo INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_conversation ADD COLUMN  is_forbidden_words INTEGER NOT NULL DEFAULT 0");


        }
    };
    public static Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN is_video TEXT");

        }
    };
    public static Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Existing chat rows receive 0, so rows migrated from older versions all share the
            // same value here.
            database.execSQL("ALTER TABLE table_chat ADD COLUMN msg_id INTEGER NOT NULL DEFAULT 0");

        }
    };
    public static Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN flutter_url TEXT");
        }
    };


    public static Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {

            database.execSQL("ALTER TABLE table_chat ADD COLUMN chat_mode INTEGER NOT NULL DEFAULT 0");

        }
    };
    public static Migration MIGRATION_19_20 = new Migration(19, 20) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN video_w INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN video_h INTEGER NOT NULL DEFAULT 0");

        }
    };
    public static Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  title TEXT");
            database.execSQL("ALTER TABLE table_chat ADD COLUMN  content_str TEXT");


        }
    };

    /**
     * Any failure, including a null mWebSocketClient, is swallowed, so callers get no signal that
     * the request was not sent.
     */
    public void exitGroup(String roomid) {
        ExitGroupMessage message = new ExitGroupMessage();
        message.setGroups(roomid);
        try {
            send(message.toString());
        } catch (Exception e) {

        }
    }

    /**
     * Takes one or more room ids in a single message; as with exitGroup, send errors are caught
     * and discarded.
     */
    public void joinGroup(String... roomids) {
        JoinGroupMessage message = new JoinGroupMessage();
        message.setGroups(roomids);
        try {
            send(message.toString());
        } catch (Exception e) {

        }
    }

    public void send(String text) throws Exception {
        // The text is compressed before sending, so the receiving side must decompress it to read
        // the JSON.
        mWebSocketClient.send(GzipUtil.compress(text));
        // Logging is skipped for any text containing the substring "ping". This covers the
        // heartbeat from ping(), but also any other message that happens to include those letters.
        if (!text.contains("ping")) {
            Log.d("ChatSocket: ", "send_msg->" + text);
        }
    }

    /**
     * Sends {"action":"ping"} through send, so it is compressed like every other message and is
     * not logged.
     */
    public void ping() throws Exception {
        JSONObject object = new JSONObject();
        object.put("action", "ping");
        send(object.toString());
    }

    /**
     * Checks only that a client was assigned, not that its connection is open.
     */
    public boolean isSocketIM() {
        return mWebSocketClient != null;
    }

    /**
     * Does nothing when no client is assigned or the connection is already open. A failed
     * reconnect is logged and not rethrown, so callers may retry later.
     */
    public void checkImConnected() {
        if (mWebSocketClient != null) {
            if (!mWebSocketClient.isOpen()) {
                try {
                    mWebSocketClient.reconnect();
                } catch (Exception e) {
                    Log.e("mWebSocketClient", e.toString(), e);
                }
            }
        }
    }
}
