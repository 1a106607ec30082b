/*
 * Robolectric tests forward a picked chat message to another conversation, using two peers that
 * each message the signed-in user first. The chat with one peer is opened, multi-select is chosen
 * from the message's long-press popup menu, and the message's list row is ticked. Forwarding then
 * opens `ChatForwardActivity`. There the other peer's conversation is picked and the selection
 * count checked. Send must deliver a `chat` message carrying the merged-record label to that peer
 * and finish the forward screen.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.bratetix.commonapp.AppDriver;
import com.google.gson.JsonObject;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.chat.ChatForwardActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Messages picked in the chat's multi-select mode go to the forward screen, which lists the
 * conversations the server keeps and counts the one picked; Send delivers the record to that
 * conversation and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MultiForwardTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void recordForwarded() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小周").connect();
        ChatPeer other = ChatPeer.signUp("小吴").connect();
        // This message gives the signed-in user a conversation with 小吴, which is what the forward
        // screen must list and pick later.
        other.say("10001", "你好");
        peer.say("10001", "明天开会");
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        assertTrue(ChatScreenTest.shows(chat, "明天开会", 5000));

        // multi-select from the message's menu, the message ticked, then forward
        ChatScreenTest.find(chat.getWindow().getDecorView(), "明天开会").performLongClick();
        AppDriver.settle();
        // The long press shows a popup window, read from Robolectric's record of the latest one;
        // its `chat_menu_3` entry switches the chat into multi-select.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatScreenTest.find(menu.getContentView(), chat.getString(R.string.chat_menu_3)).performClick();
        AppDriver.settle();
        View row = ChatScreenTest.find(chat.getWindow().getDecorView(), "明天开会");
        // Climbs from the found text view to the first ancestor that has a click listener and sits
        // directly in `rvList`, i.e. the message's row, since clicking the row ticks it.
        while (!row.hasOnClickListeners() || row.getParent() != chat.findViewById(R.id.rvList)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppDriver.settle();
        AppDriver.click(chat, R.id.clMultiForwardSend);
        Intent next = AppDriver.nextStarted();
        assertEquals(ChatForwardActivity.class.getName(), next.getComponent().getClassName());

        // the forward screen lists the server's conversations and counts the one picked
        Activity forward = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(forward, "小吴", 5000));
        ConversationListTest.clickable(ChatScreenTest.find(forward.getWindow().getDecorView(), "小吴")).performClick();
        assertTrue(AppDriver.texts(forward).contains(String.format(forward.getString(R.string.activity_chat_forward_3), "1")));

        // Send: the picked conversation receives the merged record, and the screen closes
        int before = other.received.size();
        AppDriver.click(forward, R.id.tvSubmit);
        JsonObject record = null;
        // Polls up to 100 times, each round settling the main looper so the send can run, then
        // waiting 50 ms for a `chat` message; that is about 5 seconds in all.
        for (int i = 0; i < 100 && record == null; i++) {
            AppDriver.settle();
            record = other.waitFor("chat", 50, before);
        }
        assertNotNull(record);
        // The delivered content is the merged-record label string, not the forwarded message's own
        // text.
        assertEquals(forward.getString(R.string.chat_txt_multi_forward), record.getAsJsonObject("body").get("content").getAsString());
        // Gives the screen up to 40 rounds of 50 ms to finish after sending.
        for (int i = 0; i < 40 && !forward.isFinishing(); i++) {
            AppDriver.settle();
            Thread.sleep(50);
        }
        assertTrue(forward.isFinishing());
        peer.close();
        other.close();
    }
}
