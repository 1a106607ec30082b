package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;
import com.bratetix.commonapp.module.message.chat.ChatSettingActivity;
import com.bratetix.commonapp.module.message.chat.EditFriendRemarkActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J27: from a chat, its settings screen gives the other user a remark (kept by the server and
 * shown when the profile comes back), reports them (the server's answer shown) and clears the
 * history on the server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatSettingTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void remarkSetAndHistoryCleared() throws Exception {
        ChatPeer peer = ChatPeer.signUp("阿强").connect();
        peer.say("10001", "在吗");
        Activity home = ChatSocketTest.loginHome();
        ChatActivity chat = ChatSocketTest.openChat(home, peer.id, peer.nickname);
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
        long end = System.currentTimeMillis() + 5000;
        while (!remark.isFinishing() && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        shadowOf(setting).receiveResult(edit, shadowOf(remark).getResultCode(), shadowOf(remark).getResultIntent());
        end = System.currentTimeMillis() + 5000;
        TextView shown = setting.findViewById(R.id.tv_remark);
        while (!"老同学".equals(shown.getText().toString()) && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals("老同学", shown.getText().toString());

        // report: confirmed, a reason picked, the server's answer shown
        AppDriver.click(setting, R.id.ll_chat_report);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_1).performClick();
        AppDriver.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        // clear the history: confirmed, the server keeps no conversation between them
        AppDriver.click(setting, R.id.ll_clear_chat_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        end = System.currentTimeMillis() + 5000;
        while (!setting.isFinishing() && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertTrue(setting.isFinishing());
        assertEquals(0, peer.call("JusiIM/userList", "").getAsJsonArray("data").size());
        peer.close();
    }
}
