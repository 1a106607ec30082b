/*
 * Makes a new peer and account 10001 follow each other through the server's HTTP calls, then walks
 * from login through the message tab to the contacts screen and waits for the peer's nickname
 * there.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.contacts.ContactsActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * As this flavor has it: its contacts screen (from the message tab) holds only the friends
 * page (ContactsTopLocalData lists no phone-book or recommendation page), which shows the friends
 * the server keeps (users who follow each other).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ContactsTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void friendsListed() throws Exception {
        ChatPeer peer = ChatPeer.signUp("老朋友");
        // The peer follows 10001 in its own session.
        peer.call("follow/10001", "");
        // 10001's token is taken from a login call and used to follow back, so the follow goes
        // both ways.
        String token = ChatPeer.post("users/login", "username=10001&password=123456").get("token").getAsString();
        ChatPeer.post("follow/" + peer.id, "token=" + token);

        // READ_CONTACTS is granted to the app before login, so the contacts screen runs with the
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity home = ChatSocketTest.loginHome();
        AppDriver.click(home, R.id.tv_tab_msg);
        Activity messages = AppDriver.open(AppDriver.nextStarted());
        AppDriver.click(messages, R.id.ivFriend);
        Intent next = AppDriver.nextStarted();
        assertEquals(ContactsActivity.class.getName(), next.getComponent().getClassName());
        Activity contacts = AppDriver.open(next);
        // The friends page loads from the server, so this waits up to 5000 ms.
        assertTrue(ChatScreenTest.shows(contacts, "老朋友", 5000));
    }
}
