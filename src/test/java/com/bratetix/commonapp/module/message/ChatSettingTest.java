/*
 * Robolectric tests that drive the app's real screens through AppDriver while a ChatPeer plays the
 * other user against the server started once for the class. Login and sign-out come from
 * ChatSocketTest, and each test ends signed out. Screens a test starts are not run by themselves:
 * the test reads the started Intent with nextStarted, opens it, and hands any result back to the
 * caller with receiveResult. Network-driven changes are awaited with loops that call
 * AppDriver.settle until a condition holds or 5000 ms pass.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.message.activity.group.EditGroupNickActivity;
import com.bratetix.commonapp.module.message.activity.group.EditGroupProfileActivity;
import com.bratetix.commonapp.module.message.activity.group.GroupSettingActivity;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.chat.ChatSettingActivity;
import com.bratetix.commonapp.module.message.chat.EditFriendRemarkActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.socket.CreateGroupMessage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * From a chat, its settings screen gives the other user a remark (kept by the server and
 * shown when the profile comes back), reports them (the server's answer shown) and clears the
 * history on the server. A group the user made: its settings screen (router key GROUPSETACTIVITY)
 * shows the members the server keeps; the owner renames it and sets its notice on their own
 * screens, the server keeps both and the settings show them when opened again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSettingTest {

    /**
     * Runs once before any test, because ChatPeer sign-up and the app's login both need the server
     * running.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        // Drops the chat socket and logs out, so the next test's loginHome goes through the login
        // screen again.
        ChatSocketTest.logout();
    }

    @Test
    public void remarkSetAndHistoryCleared() throws Exception {
        // The peer speaks before this user logs in, so the chat opens with a message already
        // waiting on the server.
        ChatPeer peer = ChatPeer.signUp("阿强").connect();
        peer.say("10001", "在吗");
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
        // Confirms the chat has loaded the peer's message, within 5000 ms, before the settings
        // screen is opened.
        assertTrue(ChatScreenTest.shows(chat, "在吗", 5000));

        AppDriver.click(chat, R.id.ivSetting);
        Intent next = AppDriver.nextStarted();
        assertEquals(ChatSettingActivity.class.getName(), next.getComponent().getClassName());
        Activity setting = AppDriver.open(next);
        assertTrue(AppDriver.texts(setting).contains("阿强"));

        // remark: typed on its own screen, kept by the server, shown when the profile is read again
        AppDriver.click(setting, R.id.llRemark);
        Intent edit = AppDriver.nextStarted();
        assertEquals(EditFriendRemarkActivity.class.getName(), edit.getComponent().getClassName());
        Activity remark = AppDriver.open(edit);
        AppDriver.type(remark, R.id.et_what, "老同学");
        AppDriver.click(remark, R.id.tv_submit);
        // Submitting finishes the remark screen only after the save is handled, so this waits for
        // that at most 5 s.
        long end = System.currentTimeMillis() + 5000;
        while (!remark.isFinishing() && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        // The remark screen's own result code and data are passed to the settings screen's result
        // handler, which then shows the remark.
        shadowOf(setting).receiveResult(edit, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        end = System.currentTimeMillis() + 5000;
        TextView shown = setting.findViewById(R.id.tv_remark);
        // Polls the remark field until it reads 老同学, settling between checks.
        while (!"老同学".equals(shown.getText().toString()) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals("老同学", shown.getText().toString());

        // report: confirmed, a reason picked, the server's answer shown
        AppDriver.click(setting, R.id.ll_chat_report);
        // The newest dialog is read each time: first the confirmation, then the reason picker it
        // opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_1).performClick();
        AppDriver.settle();
        // The toast text must match the server's success answer exactly.
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // clear the history: confirmed, the server keeps no conversation between them
        AppDriver.click(setting, R.id.ll_clear_chat_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        // The settings screen closes itself once the clear is confirmed and done.
        end = System.currentTimeMillis() + 5000;
        while (!setting.isFinishing() && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertTrue(setting.isFinishing());
        // The peer asks the server for its conversation list, and an empty data array means the
        // conversation is gone.
        assertEquals(0, peer.call("JusiIM/userList", "").getAsJsonArray("data").size());
        peer.close();
    }

    @Test
    public void profileOpensAgainAfterReturn() throws Exception {
        ChatPeer peer = ChatPeer.signUp("阿明").connect();
        peer.say("10001", "你好");
        ChatActivity chat = ChatSocketTest.openChat(ChatSocketTest.loginHome(), peer.id, peer.nickname);
        AppDriver.click(chat, R.id.ivSetting);
        // Built with an ActivityController rather than AppDriver.open, so the test can drive its
        // lifecycle later.
        ActivityController<ChatSettingActivity> setting = Robolectric.buildActivity(ChatSettingActivity.class, AppDriver.nextStarted()).setup();
        AppDriver.settle();
        AppDriver.click(setting.get(), R.id.avatarView);
        // The avatar opens the profile with the peer's id in the USERID extra.
        assertEquals(peer.id, AppDriver.nextStarted().getStringExtra("USERID"));
        // back from the profile: the settings screen resumes and opens it again on a tap
        setting.pause().stop().restart().start().resume();
        AppDriver.click(setting.get(), R.id.avatarView);
        assertEquals(peer.id, AppDriver.nextStarted().getStringExtra("USERID"));
        peer.close();
    }

    @Test
    public void groupRenamedAndNoticeSet() throws Exception {
        ChatPeer peer = ChatPeer.signUp("小雨").connect();
        Activity home = ChatSocketTest.loginHome();
        // The group is created only once the peer sees 10001 online, so the peer is sure to
        // receive the group notice.
        peer.waitOnline("10001", 5000);
        CreateGroupMessage create = new CreateGroupMessage();
        create.setUserids(peer.id);
        // The create request goes out over the app's own XMPP connection, with the peer as the
        // only member listed.
        XmppHelper.getInstance(App.getApp()).send(create.toString());
        // The new group's id is read from the remind message the peer receives.
        String group = peer.waitFor("remind", 5000).get("groupid").getAsString();

        Activity setting = openGroupSetting(home, group);
        assertTrue(ChatScreenTest.shows(setting, "小雨", 5000));
        AppDriver.click(setting, R.id.nameLL);
        Intent edit = AppDriver.nextStarted();
        assertEquals(EditGroupNickActivity.class.getName(), edit.getComponent().getClassName());
        Activity nick = AppDriver.open(edit);
        AppDriver.type(nick, R.id.et_what, "周末登山群");
        AppDriver.click(nick, R.id.tv_submit);
        // RESULT_OK is passed explicitly, and only the result data comes from the name screen.
        shadowOf(setting).receiveResult(edit, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        // The rename reaches the peer as a changeInfo message that carries the new name.
        JsonObject renamed = peer.waitFor("changeInfo", 5000);
        assertEquals("周末登山群", renamed.get("name").getAsString());

        AppDriver.click(setting, R.id.profileLL);
        edit = AppDriver.nextStarted();
        assertEquals(EditGroupProfileActivity.class.getName(), edit.getComponent().getClassName());
        Activity notice = AppDriver.open(edit);
        AppDriver.type(notice, R.id.et_what, "周六早上八点集合");
        AppDriver.click(notice, R.id.tv_submit);
        shadowOf(setting).receiveResult(edit, Activity.RESULT_OK, shadowOf(notice).getResultIntent());
        // The search starts just after the rename's position in peer.received, so the rename's
        // changeInfo isn't counted again for the notice.
        assertTrue(peer.waitFor("changeInfo", 5000, peer.received.indexOf(renamed) + 1) != null);

        // opened again: name and notice come back from the server
        Activity again = openGroupSetting(home, group);
        // Waiting for the notice first makes sure the reloaded data has arrived before the name
        // and the member are checked.
        assertTrue(ChatScreenTest.shows(again, "周六早上八点集合", 5000));
        assertTrue(AppDriver.texts(again).contains("周末登山群"));
        assertTrue(AppDriver.texts(again).contains("小雨"));
        peer.close();
    }

    private static Activity openGroupSetting(Activity from, String group) {
        // The router is looked up by key; the assertion below checks that it opens
        // GroupSettingActivity.
        RouterManager.getActivityRouter("GROUPSETACTIVITY").startActivity(from, new Intent().putExtra("GROUPID", group));
        Intent next = AppDriver.nextStarted();
        assertEquals(GroupSettingActivity.class.getName(), next.getComponent().getClassName());
        return AppDriver.open(next);
    }
}
