package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.widget.dialog.GetHongBaoDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * A red packet from the other side shows in the chat; opening it takes the money (the
 * balance the server keeps grows) and marks it taken in the store.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPacketTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    static int balance(ChatPeer peer, String uid) throws Exception {
        return (int) Double.parseDouble(peer.call("users/detail/" + uid, "").get("balance").getAsString());
    }

    /** The server's id of the red packet the peer sent (from its receipt). */
    static String hbId(ChatPeer peer) throws Exception {
        return peer.waitFor("receipt", 1000).get("msgid").getAsString();
    }

    @Test
    public void redPacketShownAndOpened() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小金").connect();
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        peer.waitOnline("10001", 5000);
        int before = balance(peer, "10001");

        peer.call("users/set-pay-pwd", "pay_pwd=135790");
        JsonObject hb = new JsonObject();
        hb.addProperty("action", "chat");
        hb.addProperty("to", "10001");
        hb.addProperty("sendhongbao", "1");
        hb.addProperty("money", "50");
        hb.addProperty("words", "恭喜发财");
        hb.addProperty("pwd", "135790");
        hb.addProperty("client_msg_id", "hb1");
        peer.send(hb);
        assertTrue(ChatScreenTest.shows(chat, "恭喜发财", 5000));

        // tap it: the open dialog; open: the money is taken and the packet marked taken
        ((android.view.View) ChatScreenTest.find(chat.getWindow().getDecorView(), "恭喜发财").getParent()).findViewById(R.id.bubbleLL).performClick();
        AppDriver.settle();
        Dialog open = ShadowDialog.getLatestDialog();
        assertTrue(open instanceof GetHongBaoDialog);
        open.findViewById(R.id.ivKai).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        long end = System.currentTimeMillis() + 5000;
        while (balance(peer, "10001") == before && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(before + 50, balance(peer, "10001"));
        end = System.currentTimeMillis() + 5000;
        while (ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findHBById(hbId(peer))).hongbao_status != 1 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(1, ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findHBById(hbId(peer))).hongbao_status);
        String notTaken = chat.getString(R.string.chat_hongbao_tip_send_ok);
        end = System.currentTimeMillis() + 5000;
        while (AppDriver.texts(chat).contains(notTaken) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertTrue(!AppDriver.texts(chat).contains(notTaken));
        open.dismiss();
        AppDriver.settle();

        peer.close();
    }

    /**
     * A red packet sent from a chat's panel: with no pay password yet the app offers to set
     * one on the pay-password page; then the packet goes out, the sender's balance pays for it and
     * the other side gets it and can open it.
     */
    @Test
    public void redPacketSentFromChat() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小银").connect();
        peer.say("10001", "发个红包吧");
        ChatActivity chat = ChatSocketTest.openFromMessageTab(ChatSocketTest.loginHome(), "小银");
        peer.waitOnline("10001", 5000);
        int before = balance(peer, "10001");

        AppDriver.click(chat, R.id.ivMore); // the "more" panel holds the red packet
        AppDriver.click(chat, R.id.ivHongBao);
        AppDriver.type(chat, R.id.et_total, "120");
        AppDriver.type(chat, R.id.et_msg, "大吉大利");
        AppDriver.click(chat, R.id.tv_confirm);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm)); // set a pay password first
        Intent page = AppDriver.nextStarted();
        assertEquals(false, page.getBooleanExtra("isForward", true));
        Activity pwd = AppDriver.open(page);
        AppDriver.type(pwd, android.R.id.edit, "246810");
        AppDriver.click(pwd, android.R.id.button1);
        for (long end = System.currentTimeMillis() + 5000; !pwd.isFinishing() && System.currentTimeMillis() < end; ) {
            AppDriver.settle();
        }
        shadowOf(chat).receiveResult(page, Activity.RESULT_OK, shadowOf(pwd).getResultIntent());

        // the other side gets the packet; the sender paid for it
        JsonObject got = peer.waitFor("hongbao", 5000);
        assertEquals("大吉大利", got.getAsJsonObject("hongbaoinfo").get("words").getAsString());
        assertEquals(before - 120, balance(peer, "10001"));
        // it opens it: the money is theirs
        int theirs = balance(peer, peer.id);
        JsonObject take = new JsonObject();
        take.addProperty("action", "chat");
        take.addProperty("to", "10001");
        take.addProperty("gethongbao", "1");
        take.addProperty("sid", got.getAsJsonObject("hongbaoinfo").get("sid").getAsString());
        peer.send(take);
        for (long end = System.currentTimeMillis() + 5000; balance(peer, peer.id) == theirs && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
        }
        assertEquals(theirs + 120, balance(peer, peer.id));
        peer.close();
    }
}
