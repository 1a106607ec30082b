package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.activity.MessageSingleActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.WebActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stand-alone message screen (the main menu's message button) shows the conversations
 * the server keeps; a group a friend makes over the chat socket takes its chat's title from the
 * server, and its settings open the group's web page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageSingleTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void conversationsShownAndGroupCreated() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小林").connect();
        peer.say("10001", "一起建群吧");
        peer.call("follow/10001", "");
        String token = ChatPeer.post("users/login", "username=10001&password=123456").get("token").getAsString();
        ChatPeer.post("follow/" + peer.id, "token=" + token);
        Activity home = ChatSocketTest.loginHome();

        RouterManager.getActivityRouter("MESSAGESINGLEACTIVITY").startActivity(home, null);
        Intent next = AppDriver.nextStarted();
        assertEquals(MessageSingleActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = AppDriver.open(next);
        assertTrue(ChatScreenTest.shows(messages, "一起建群吧", 5000));
        assertTrue(AppDriver.texts(messages).contains("小林"));

        // the friend makes a group with this user over the chat socket (this flavour's message
        // screen has no create-group button: groups are made on the web page)
        JsonObject create = new JsonObject();
        create.addProperty("action", "createGroup");
        create.addProperty("member", "10001");
        peer.send(create);
        JsonObject invited = peer.waitFor("remind", 5000);
        assertNotNull(invited);
        assertTrue(invited.get("groupid").getAsString().startsWith("G"));

        // the group's chat, opened as its conversation row does: titled from the server's group,
        // its settings button leads to the group-settings web page (this flavour has no native one)
        String group = invited.get("groupid").getAsString();
        Intent open = new Intent();
        open.putExtra("USERID", group);
        open.putExtra("NICKNAME", "群聊");
        open.putExtra("CHATGROUPTYPE", 1);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(messages, open);
        Activity chat = AppDriver.open(AppDriver.nextStarted());
        long end = System.currentTimeMillis() + 5000;
        while (AppDriver.texts(chat).stream().noneMatch(t -> t.startsWith("小林、") && t.endsWith("(2)")) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertTrue(AppDriver.texts(chat).stream().anyMatch(t -> t.startsWith("小林、") && t.endsWith("(2)")));
        AppDriver.click(chat, R.id.ivSetting);
        Intent web = AppDriver.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("URL").contains("group-setting.html"));
        peer.close();
    }
}
