/*
 * Checks the Room database end to end on Robolectric. A conversation is inserted first, and its
 * returned id is written into each chat row. Chat rows are then read back by remoteid, one is
 * marked deleted and updated, and finally the conversation itself is deleted. Each test opens its
 * own database in open and closes it in close.
 */
package com.bratetix.smack.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import androidx.room.Room;

import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Chat rows are stored per conversation and read back newest first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XmppDataBaseTest {
    private XmppDataBase db;

    @Before
    public void open() {
        // Main-thread queries are allowed because every DAO call here runs synchronously on the
        // test thread, and Room rejects such calls otherwise.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), XmppDataBase.class, "chat_db42")
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    private ChatTable chat(long conversationId, String remoteid, long time, String text) {
        ChatTable chat = new ChatTable();
        chat.conversation_id = conversationId;
        chat.remoteid = remoteid;
        chat.time = time;
        chat.text = text;
        return chat;
    }

    @Test
    public void storesChatRowsAndReadsThemBackNewestFirst() {
        Conversation conversation = new Conversation();
        conversation.remoteid = "7";
        long conversationId = db.getConversationDao().insert(conversation);
        ChatDao chats = db.getChatDao();
        chats.insert(chat(conversationId, "7", 100, "hello"));
        chats.insert(chat(conversationId, "7", 200, "again"));
        chats.insert(chat(conversationId, "8", 150, "someone else"));

        // Three rows were stored but only the two with remoteid 7 come back, time 200 ahead of
        // 100; the remoteid 8 row at time 150 would sit between them if it were not filtered out.
        List<ChatTable> found = chats.findChat("7", 1000, 10);
        assertEquals(2, found.size());
        assertEquals("again", found.get(0).text);
        assertEquals("hello", found.get(1).text);
        // A row inserted without setting reviewcount is expected to read back as -1.
        assertEquals(-1, found.get(0).reviewcount);

        ChatTable recalled = found.get(0);
        recalled.setChatModeDelete();
        chats.update(recalled);
        assertEquals(1, chats.findChat("7", 1000, 10).size());

        db.getConversationDao().delete(db.getConversationDao().findConversation("7"));
        // The test requires deleting the conversation to remove its chat rows too.
        assertNull(chats.findChatById(recalled.id));
    }
}
