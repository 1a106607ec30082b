package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.chat.ChatSocketHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.db.XmppDataBase;
import com.bratetix.smack.db.table.ChatTable;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * After login the chat socket connects and sends presence; with a chat open, what the other
 * side sends is stored in this user's chat database, the receipt for what this
 * user sends gives it the server's id, and a recall marks the stored message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSocketTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    /**
     * Starts the app from its launcher (terms agreed, settings fetched), logs in as 10001 unless
     * still signed in, and
     * opens the main and home screens, as the app does after login.
     */
    static Activity loginHome() {
        return loginHome("10001");
    }

    /** As loginHome, signed in as that account (password 123456). */
    static Activity loginHome(String account) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        Activity termsScreen = AppDriver.open(terms);
        AppDriver.click(termsScreen, R.id.tv_ok);
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
        Intent next = AppDriver.waitForStarted(10000);
        if (WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            AppDriver.open(next);
            next = AppDriver.waitForStarted(10000);
        }
        if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = AppDriver.login(AppDriver.open(next), account, "123456");
        }
        // an earlier test in this JVM may have left 10001 signed in: the launcher then goes to main
        AppDriver.open(next);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /**
     * Logs out the way the app does when the user leaves (the open screen handles it) and drops
     * the chat socket, so the next test starts signed out.
     */
    static void logout() {
        ChatSocketHelper.getInstance(App.getApp()).release();
        new UserOutData().loginOut();
        AppDriver.settle();
    }

    /** Opens the chat with a user the way the app's profile screen does. */
    static ChatActivity openChat(Activity from, String userId, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userId);
        intent.putExtra("NICKNAME", nickname);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(from, intent);
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Opens the chat with a user as a person does: the message tab, then that user's conversation row. */
    static ChatActivity openFromMessageTab(Activity home, String nickname) {
        AppDriver.click(home, R.id.tv_tab_msg);
        Activity list = AppDriver.open(AppDriver.nextStarted());
        ChatScreenTest.shows(list, nickname, 5000);
        AppDriver.tap(ConversationListTest.clickable(ChatScreenTest.find(list.getWindow().getDecorView(), nickname)));
        return AppDriver.open(AppDriver.nextStarted());
    }

    /** Runs a query on this user's chat database off the main thread, as Room requires. */
    static <T> T db(Callable<T> query) throws Exception {
        return Executors.newSingleThreadExecutor().submit(query).get();
    }

    static XmppDataBase store() {
        return XmppHelper.getInstance(App.getApp()).getDataBase("10001");
    }

    static ChatTable waitForChat(String text, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            List<ChatTable> all = db(() -> store().getChatDao().findAll());
            for (ChatTable c : all) {
                if (text.equals(c.text)) {
                    return c;
                }
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            AppDriver.settle();
        }
    }

    @Test
    public void chatIsStoredReceiptedAndRecalled() throws Exception {
        Activity home = loginHome();
        ChatPeer peer = ChatPeer.signUp("小红").connect();
        ChatActivity chat = openChat(home, peer.id, peer.nickname);

        peer.waitOnline("10001", 5000);

        // the other side writes: stored in 10001's database
        String msgid = peer.say("10001", "你好呀");
        ChatTable got = waitForChat("你好呀", 5000);
        assertNotNull(got);
        assertFalse(got.issend);
        assertEquals(msgid, got.msg_id);

        // this user answers: the peer gets it, the receipt gives the stored row the server's id
        AppDriver.type(chat, R.id.etInput, "在的");
        AppDriver.click(chat, R.id.tvSend);
        JsonObject heard = peer.waitFor("chat", 5000);
        assertNotNull(heard);
        assertEquals("在的", heard.getAsJsonObject("body").get("content").getAsString());
        ChatTable sent = waitForChat("在的", 5000);
        assertTrue(sent.issend);
        long end = System.currentTimeMillis() + 5000;
        while (!heard.get("msgid").getAsString().equals(sent.msg_id) && System.currentTimeMillis() < end) {
            AppDriver.settle();
            sent = db(() -> store().getChatDao().findChatById(waitForChat("在的", 0).id));
        }
        assertEquals(heard.get("msgid").getAsString(), sent.msg_id);

        // the other side recalls its message: the stored row is marked recalled
        JsonObject back = new JsonObject();
        back.addProperty("action", "back_msg");
        back.addProperty("msg_id", msgid);
        peer.send(back);
        end = System.currentTimeMillis() + 5000;
        long id = got.id;
        while (db(() -> store().getChatDao().findChatById(id)).chat_mode != 3 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(3, db(() -> store().getChatDao().findChatById(id)).chat_mode);
        peer.close();
    }
}
