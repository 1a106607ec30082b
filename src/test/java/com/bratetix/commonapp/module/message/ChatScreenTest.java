package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.smack.db.table.ChatTable;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;

/**
 * J24: the chat screen merges what the server kept while this user was away into the store and
 * shows it, sends and shows a text, and recalls it from the message's menu.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatScreenTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity a, String text, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!AppDriver.texts(a).contains(text) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        return AppDriver.texts(a).contains(text);
    }

    @Test
    public void historyMergedTextSentAndRecalled() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小兰").connect();
        String early = peer.say("10001", "早上好");

        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);

        // the server's history is stored and shown
        assertTrue(shows(chat, "早上好", 5000));
        assertEquals(early, ChatSocketTest.waitForChat("早上好", 3000).msg_id);

        // a text typed and sent shows in the list and reaches the other side
        peer.waitOnline("10001", 5000);
        AppDriver.type(chat, R.id.etInput, "晚上见");
        AppDriver.click(chat, R.id.tvSend);
        assertTrue(shows(chat, "晚上见", 5000));
        JsonObject heard = peer.waitFor("chat", 5000);
        assertEquals("晚上见", heard.getAsJsonObject("body").get("content").getAsString());
        long end = System.currentTimeMillis() + 5000;
        while (!heard.get("msgid").getAsString().equals(ChatSocketTest.waitForChat("晚上见", 0).msg_id) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }

        // recall it from its menu: the other side is told, and the message is marked recalled
        find(chat.getWindow().getDecorView(), "晚上见").performLongClick();
        AppDriver.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        find(menu.getContentView(), chat.getString(R.string.chat_menu_5)).performClick();
        assertNotNull(peer.waitFor("back_msg", 5000));
        long id = ChatSocketTest.waitForChat("晚上见", 0).id;
        end = System.currentTimeMillis() + 5000;
        while (ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findChatById(id)).chat_mode != 3 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(3, ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findChatById(id)).chat_mode);
        peer.close();
    }
}
