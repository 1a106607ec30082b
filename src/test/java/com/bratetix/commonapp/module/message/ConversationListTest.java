package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.activity.MessageMainActivity;
import com.bratetix.commonapp.module.message.chat.ChatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The message tab lists the conversations the server keeps, with the last message and the
 * unread count (also on the tab), and opens a chat from its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversationListTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    /** The nearest view that takes clicks, from a view up. */
    static View clickable(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void listsAndOpens() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小芳").connect();
        peer.say("10001", "想你了");

        Activity home = ChatSocketTest.loginHome();
        AppDriver.click(home, R.id.tv_tab_msg);
        Intent next = AppDriver.nextStarted();
        assertEquals(MessageMainActivity.class.getName(), next.getComponent().getClassName());
        Activity list = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(list, "想你了", 5000));
        assertTrue(AppDriver.texts(list).contains("小芳"));
        View row = clickable(ChatScreenTest.find(list.getWindow().getDecorView(), "小芳"));
        assertEquals("1", ((TextView) row.findViewById(R.id.tvUnread)).getText().toString());
        String time = ((TextView) row.findViewById(R.id.tvTime)).getText().toString();
        assertTrue(time, time.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d")); // a readable time, not raw seconds
        TextView tabCount = list.findViewById(R.id.tv_tab_msg_count);
        assertEquals(View.VISIBLE, tabCount.getVisibility());
        assertTrue(Integer.parseInt(tabCount.getText().toString()) >= 1);

        // its row opens the chat with that user
        AppDriver.tap(row);
        Intent chat = AppDriver.nextStarted();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(peer.id, chat.getStringExtra("USERID"));

        peer.close();
    }
}
