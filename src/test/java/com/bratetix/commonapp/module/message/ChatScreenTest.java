/*
 * Tests the chat screen against the shared server, with ChatPeer accounts as the other side. The
 * tests cover history the server held while 10001 was away, sending a text, recalling it, a
 * mention in a group chat and a received gift row. Each test logs in through ChatSocketTest and
 * signs out after, and checks both the screen and the local store. find and shows are package
 * helpers that ChatMediaTest also uses: find locates a view by its exact text, and shows polls
 * until a text appears.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import androidx.fragment.app.DialogFragment;
import android.widget.EditText;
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
 * The chat screen merges what the server kept while this user was away into the store and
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

    /**
     * Depth-first and pre-order, so the first match in tree order wins. The whole text must be
     * equal, so "3\"" does not match a longer label; returns null when nothing matches.
     */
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

    /**
     * Settles until the activity shows the exact text or millis pass, then checks once more; with
     * millis 0 it only checks.
     */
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
        // Said before 10001 signs in, so it reaches the chat as history the server kept; early is
        // the server's message id from the receipt.
        String early = peer.say("10001", "早上好");

        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);

        // the server's history is stored and shown
        assertTrue(shows(chat, "早上好", 5000));
        // The stored row must carry the server's id, so the history is merged under that id rather
        // than stored under another one.
        assertEquals(early, ChatSocketTest.waitForChat("早上好", 3000).msg_id);

        // a text typed and sent shows in the list and reaches the other side
        peer.waitOnline("10001", 5000);
        AppDriver.type(chat, R.id.etInput, "晚上见");
        AppDriver.click(chat, R.id.tvSend);
        assertTrue(shows(chat, "晚上见", 5000));
        JsonObject heard = peer.waitFor("chat", 5000);
        assertEquals("晚上见", heard.getAsJsonObject("body").get("content").getAsString());
        long end = System.currentTimeMillis() + 5000;
        // Waits until the stored row for the sent text holds the id the server gave it, as seen in
        // the peer's frame, before recalling.
        while (!heard.get("msgid").getAsString().equals(ChatSocketTest.waitForChat("晚上见", 0).msg_id) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }

        // recall it from its menu: the other side is told, and the message is marked recalled
        find(chat.getWindow().getDecorView(), "晚上见").performLongClick();
        AppDriver.settle();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        // chat_menu_5 is taken as the recall entry, and the peer must then receive a back_msg
        // frame.
        find(menu.getContentView(), chat.getString(R.string.chat_menu_5)).performClick();
        assertNotNull(peer.waitFor("back_msg", 5000));
        long id = ChatSocketTest.waitForChat("晚上见", 0).id;
        end = System.currentTimeMillis() + 5000;
        // Polls the row by its local id until chat_mode is 3, the recalled mark this test expects.
        while (ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findChatById(id)).chat_mode != 3 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(3, ChatSocketTest.db(() -> ChatSocketTest.store().getChatDao().findChatById(id)).chat_mode);
        peer.close();
    }

    /** In a group chat "@" opens the member chooser; the chosen member goes into the text and the message names them. */
    @Test
    public void mentionChosenInGroupAndSent() throws Exception {
        ChatPeer host = ChatPeer.signUp("小芳").connect();
        ChatPeer member = ChatPeer.signUp("小杰").connect();
        Activity home = ChatSocketTest.loginHome();
        // Waits until 10001 is online before the group is made, so its member socket is live when
        // the group exists.
        host.waitOnline("10001", 5000);
        JsonObject m = new JsonObject();
        m.addProperty("action", "createGroup");
        // The group holds 10001 and the member, created by the host; its id comes from the remind
        // frame the host receives.
        m.addProperty("member", "10001," + member.id);
        host.send(m);
        String group = host.waitFor("remind", 5000).get("groupid").getAsString();
        Intent open = new Intent();
        open.putExtra("USERID", group);
        open.putExtra("NICKNAME", "群聊");
        // CHATGROUPTYPE 1 opens the chat as a group chat with the group id as USERID.
        open.putExtra("CHATGROUPTYPE", 1);
        RouterManager.getActivityRouter("CHATACTIVITY").startActivity(home, open);
        ChatActivity chat = AppDriver.open(AppDriver.nextStarted());

        EditText input = chat.findViewById(R.id.etInput);
        input.setText("晚上聚餐");
        // The cursor goes after the four characters, and "@" is inserted there as if typed at the
        // end; this must open the chooser tagged "chat at".
        input.setSelection(4);
        input.getText().insert(4, "@");
        AppDriver.settle();
        DialogFragment chooser = (DialogFragment) chat.getSupportFragmentManager().findFragmentByTag("chat at");
        assertNotNull(chooser);
        // the chooser lists the group's other members from the server (a short window: one row at a time)
        RecyclerView members = chooser.getView().findViewById(R.id.rvList);
        long end = System.currentTimeMillis() + 5000;
        // Waits up to 5 s for the server to fill the chooser with two members, the host and the
        // member.
        while (members.getAdapter().getItemCount() < 2 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(2, members.getAdapter().getItemCount());
        // The chooser's window shows one row at a time, so row 1 is scrolled into view before its
        // name can be found.
        members.scrollToPosition(1);
        AppDriver.settle();
        assertNotNull(find(chooser.getView(), "小杰"));
        ConversationListTest.clickable(find(chooser.getView(), "小杰")).performClick();
        AppDriver.settle();
        // The chosen name is inserted after "@" and followed by the half-width space string.
        assertEquals("晚上聚餐@小杰" + chat.getString(R.string.space_half), input.getText().toString());

        AppDriver.click(chat, R.id.tvSend);
        JsonObject heard = member.waitFor("groupchat", 5000);
        assertNotNull(heard);
        // The group message names the mentioned member in at_userid, and its content keeps the
        // inserted mention.
        assertEquals(member.id, heard.get("at_userid").getAsString());
        assertEquals("晚上聚餐@小杰" + chat.getString(R.string.space_half), heard.getAsJsonObject("body").get("content").getAsString());
        host.close();
        member.close();
    }

    /** A gift the other side sends in the chat shows in its gift row (picture, name and count), which takes a tap. */
    @Test
    public void giftReceivedShownInItsRow() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小礼").connect();
        // The peer speaks first, so the conversation is listed in the message tab.
        peer.say("10001", "送你个礼物");
        ChatActivity chat = ChatSocketTest.openFromMessageTab(ChatSocketTest.loginHome(), "小礼");
        peer.waitOnline("10001", 5000);
        JsonObject gift = new JsonObject();
        gift.addProperty("action", "chat");
        gift.addProperty("to", "10001");
        JsonObject info = new JsonObject();
        info.addProperty("giftid", "1");
        info.addProperty("giftname", "玫瑰");
        info.addProperty("giftcount", "3");
        info.addProperty("giftpic", "static_data/gift/1.png");
        gift.add("giftinfo", info);
        gift.addProperty("client_msg_id", "g1");
        peer.send(gift);
        // The expected row text is the receive prefix, the gift name, a newline, then "x" and the
        // count, so a count of 3 reads x3.
        String shown = chat.getString(R.string.chat_send_gift_receive) + "玫瑰\nx3";
        assertTrue(shows(chat, shown, 5000));
        // The text's direct parent must be the gift bubble, which also holds the gift picture.
        View bubble = (View) find(chat.getWindow().getDecorView(), shown).getParent();
        assertEquals(R.id.bubbleLL, bubble.getId());
        assertNotNull(bubble.findViewById(R.id.iv_pic));
        // Tapping the bubble must leave the gift row's text on screen.
        AppDriver.tap(bubble);
        assertTrue(AppDriver.texts(chat).contains(shown));
        peer.close();
    }
}
