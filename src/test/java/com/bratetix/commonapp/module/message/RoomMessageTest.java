package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.activity.DeleteConversationReq;
import com.bratetix.commonapp.module.message.activity.RoomMessageActivity;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.chat.RoomChatActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The private-message panel a live room opens lists the conversations the server keeps
 * (a row opens the chat) and the friends; a friend opens the chat inside the room, which shows the
 * history and sends a text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomMessageTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void roomPanelListsAndChats() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小雨").connect();
        peer.say("10001", "直播间见");
        peer.call("follow/10001", "");
        String token = ChatPeer.post("users/login", "username=10001&password=123456").get("token").getAsString();
        ChatPeer.post("follow/" + peer.id, "token=" + token);
        Activity home = ChatSocketTest.loginHome();

        // the room's private-message button opens the panel by its key, with no extras
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(home, null);
        Intent next = AppDriver.nextStarted();
        assertEquals(RoomMessageActivity.class.getName(), next.getComponent().getClassName());
        Activity panel = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(panel, "直播间见", 5000));
        assertTrue(AppDriver.texts(panel).contains("小雨"));

        // a conversation row opens the chat with that user
        ConversationListTest.clickable(ChatScreenTest.find(panel.getWindow().getDecorView(), "直播间见")).performClick();
        Intent row = AppDriver.nextStarted();
        assertEquals(ChatActivity.class.getName(), row.getComponent().getClassName());
        assertEquals(peer.id, row.getStringExtra("USERID"));

        // the friends tab lists the server's friends; a friend opens the chat inside the room
        AppDriver.click(panel, R.id.tv_friend);
        View friend = panel.findViewById(R.id.rv_list_friend);
        long end = System.currentTimeMillis() + 5000;
        while (ChatScreenTest.find(friend, "小雨") == null && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        ConversationListTest.clickable(ChatScreenTest.find(friend, "小雨")).performClick();
        Intent chatIntent = AppDriver.nextStarted();
        assertEquals(RoomChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals(peer.id, chatIntent.getStringExtra("USERID"));
        Activity chat = AppDriver.open(chatIntent);
        assertTrue(ChatScreenTest.shows(chat, "直播间见", 5000));
        peer.waitOnline("10001", 5000);
        AppDriver.type(chat, R.id.etInput, "马上来");
        AppDriver.click(chat, R.id.tvSend);
        JsonObject heard = peer.waitFor("chat", 5000);
        assertEquals("马上来", heard.getAsJsonObject("body").get("content").getAsString());
        assertTrue(ChatScreenTest.shows(chat, "马上来", 5000));
        peer.close();
    }

    @Test
    public void openPanelShowsANewMessage() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小晴").connect();
        peer.say("10001", "在吗");
        Activity home = ChatSocketTest.loginHome();
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(home, null);
        Activity panel = AppDriver.open(AppDriver.nextStarted());
        assertTrue(ChatScreenTest.shows(panel, "在吗", 5000));
        peer.waitOnline("10001", 5000);

        // a message that comes in while the panel is open refreshes its list
        peer.say("10001", "开播了吗");
        assertTrue(ChatScreenTest.shows(panel, "开播了吗", 5000));

        // a conversation's delete request (a row's long press posts it) asks first; yes deletes it
        MessageHelper helper = new MessageHelper(panel.getApplication());
        DeleteConversationReq delete = new DeleteConversationReq();
        delete.conversation = ChatSocketTest.db(() -> {
            helper.setChatIsTop(panel.getApplication(), peer.id, false);
            return helper.getConversationDao().findConversation(peer.id);
        });
        EventBus.getDefault().post(delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        for (int i = 0; i < 50 && ChatSocketTest.db(() -> helper.getConversationDao().findConversation(peer.id)) != null; i++) {
            Thread.sleep(100);
        }
        assertNull(ChatSocketTest.db(() -> helper.getConversationDao().findConversation(peer.id)));
        peer.close();
    }
}
