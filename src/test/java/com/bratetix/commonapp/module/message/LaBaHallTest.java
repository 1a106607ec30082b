/*
 * Robolectric tests drive the loudspeaker hall against a test server started once for the class,
 * each signing in through `ChatSocketTest.loginHome` and signing out afterwards. The first test
 * connects a peer and opens the hall by its router key with a room number and the on-mic flag. It
 * then checks three things: the peer's shout appears, typed text reaches the peer as a `groupchat`
 * message, and an immediate second send is refused with the frequency toast. The second test opens
 * the hall with no extras and expects the not-on-mic toast, with the typed text left in the input.
 */
package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The loudspeaker hall, opened from a voice room while on the mic, lists what another user
 * shouts and sends what this user types to everyone; a second shout within the rate limit is
 * refused with the app's tip, and off the mic nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaBaHallTest {

    /**
     * Runs once for the whole class, so both tests share one server.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    /**
     * Signing out after every test lets the next test's `loginHome` start from a signed-out app.
     */
    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void hallListsAndSends() throws Exception {
        ChatPeer peer = ChatPeer.signUp("喇叭哥").connect();
        Activity home = ChatSocketTest.loginHome();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", "10001");
        // Without this flag the hall refuses to send, as `offTheMicCannotShout` shows by leaving
        // the extras out.
        intent.putExtra("ISONMAI", true);
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(home, intent);
        Activity hall = AppDriver.open(AppDriver.nextStarted());

        peer.waitOnline("10001", 5000);
        peer.say("G1", "大家好，我来了");
        assertTrue(ChatScreenTest.shows(hall, "大家好，我来了", 5000));
        assertTrue(AppDriver.texts(hall).contains(hall.getString(R.string.time_just_now))); // sent just now

        // Takes the peer's message count before sending, so `waitFor` is given the point to look
        // past and the `groupchat` found is the one this send caused.
        int before = peer.received.size();
        AppDriver.type(hall, R.id.et_comment, "欢迎欢迎");
        AppDriver.click(hall, R.id.tv_publish);
        JsonObject heard = peer.waitFor("groupchat", 5000, before);
        assertNotNull(heard);
        assertEquals("欢迎欢迎", heard.getAsJsonObject("body").get("content").getAsString());

        AppDriver.type(hall, R.id.et_comment, "再来一条");
        AppDriver.click(hall, R.id.tv_publish);
        // The second publish comes right after the first, so it falls inside the limit and only
        // the tip appears, formatted with "10".
        assertEquals(String.format(hall.getString(R.string.laba_frequency_tip), "10"), ShadowToast.getTextOfLatestToast());
        peer.close();
    }

    @Test
    public void offTheMicCannotShout() throws Exception {
        Activity home = ChatSocketTest.loginHome();
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(home, new Intent());
        Activity hall = AppDriver.open(AppDriver.nextStarted());
        AppDriver.type(hall, R.id.et_comment, "听得到吗");
        AppDriver.click(hall, R.id.tv_publish);
        assertEquals(hall.getString(R.string.labahall_not_onmai), ShadowToast.getTextOfLatestToast());
        // The refused text stays in the input box instead of being cleared.
        assertEquals("听得到吗", ((android.widget.TextView) hall.findViewById(R.id.et_comment)).getText().toString());
    }
}
