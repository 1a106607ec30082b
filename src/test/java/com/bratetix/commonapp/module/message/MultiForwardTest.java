package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.bratetix.commonapp.AppDriver;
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
 * J24: messages picked in the chat's multi-select mode go to the forward screen, which lists the
 * conversations the server keeps and counts the one picked. (Sending the record from there does
 * not reach the other side yet.)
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
        other.say("10001", "你好");
        peer.say("10001", "明天开会");
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        assertTrue(ChatScreenTest.shows(chat, "明天开会", 5000));

        // multi-select from the message's menu, the message ticked, then forward
        ChatScreenTest.find(chat.getWindow().getDecorView(), "明天开会").performLongClick();
        AppDriver.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ChatScreenTest.find(menu.getContentView(), chat.getString(R.string.chat_menu_3)).performClick();
        AppDriver.settle();
        View row = ChatScreenTest.find(chat.getWindow().getDecorView(), "明天开会");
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
        peer.close();
        other.close();
    }
}
