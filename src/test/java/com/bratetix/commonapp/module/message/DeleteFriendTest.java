/*
 * Sets up a mutual follow between a new peer and 10001 over HTTP, then unfriends from the chat
 * settings. It polls the peer's follower count on the server until it drops.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.chat.ChatActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * A friend's chat settings offer unfriending; confirmed, this user no longer follows them on
 * the server and the settings close.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeleteFriendTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    /**
     * Reads the server's fans_num for a user, with an empty request body.
     */
    static int fans(String uid) throws Exception {
        return ChatPeer.post("users/detail/" + uid, "").get("fans_num").getAsInt();
    }

    @Test
    public void friendDeleted() throws Exception {
        ChatPeer peer = ChatPeer.signUp("旧同事");
        // Both follows are needed: 10001 would otherwise not count the peer as a friend.
        peer.call("follow/10001", "");
        String token = ChatPeer.post("users/login", "username=10001&password=123456").get("token").getAsString();
        ChatPeer.post("follow/" + peer.id, "token=" + token);

        ChatActivity chat = ChatSocketTest.openChat(ChatSocketTest.loginHome(), peer.id, peer.nickname);
        AppDriver.click(chat, R.id.ivSetting);
        Activity setting = AppDriver.open(AppDriver.nextStarted());
        // The unfriend row must be shown, because the two users now follow each other.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.ll_delete_friend).getVisibility());
        AppDriver.click(setting, R.id.ll_delete_friend);
        // This confirmation dialog names its button tvYes, unlike the tv_yes used by the dialogs
        // in ChatSettingTest.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYes).performClick();
        long end = System.currentTimeMillis() + 5000;
        // The new peer's only follower is 10001, so its count goes from 1 to 0 once the unfollow
        // is saved.
        while (fans(peer.id) == 1 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(0, fans(peer.id));
        assertTrue(setting.isFinishing());
    }
}
