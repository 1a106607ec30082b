/*
 * Drives an incoming voice call from the chat socket to hang-up. A ChatPeer signs up as the caller
 * and sends an invite to user 10001, who is logged in. That opens VoiceCallActivity for the
 * caller. The test answers and then hangs up on that screen. After each tap, the test reads the
 * caller's next chat message for the same ticket and checks its valied field: "2" after answering,
 * "1" after hanging up.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.ChatPeer;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Another user's voice call invite (type "2") arriving on the chat socket opens the call
 * screen with the caller; answering shows the call and tells the caller, hanging up cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallTest {

    @Test
    public void anIncomingVoiceCallIsAnsweredAndHungUp() throws Exception {
        RoomDriver.loginToHome("10001", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatPeer caller = ChatPeer.signUp("来电小红").connect();
        // Waits until 10001 is online, so the invite sent next has a live receiver.
        caller.waitOnline("10001", 5000);
        // The invite_type '2' is the voice call case. The ticketid 't77' is checked again in each
        // reply, and valied starts at '0'.
        JsonObject invite = JsonParser.parseString("{action:chat,to:'10001',body:{content:''},inviteinfo:{ticketid:'t77',"
                + "roomnumber:'" + caller.id + "',valied:'0',invite_type:'2'},userinfo:{userid:'" + caller.id
                + "',name:'来电小红',avatar:'0'}}").getAsJsonObject();
        caller.send(invite);

        Intent call = AppDriver.waitForStarted(5000);
        assertEquals(VoiceCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(caller.id, call.getStringExtra("USERID"));
        // The screen is built from the started intent through a controller, so its lifecycle can
        // be run down to destroy after the hang-up.
        ActivityController<VoiceCallActivity> control = Robolectric.buildActivity(VoiceCallActivity.class, call).setup();
        Activity screen = control.get();
        RoomDriver.runStartedServices();
        assertTrue(RoomDriver.shows(screen, "来电小红"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_jietong).getVisibility());

        // answering: the call panel shows and the caller is told "2"; hanging up tells "1"
        int before = caller.received.size();
        AppDriver.click(screen, R.id.iv_jietong);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ingCL).getVisibility());
        // The before count limits the search to messages sent after the tap, so a reply from an
        // earlier step is not read again.
        assertEquals("2", answer(caller, before));
        before = caller.received.size();
        AppDriver.click(screen, R.id.iv_finish);
        assertTrue(screen.isFinishing());
        // The hang-up reply is checked only after pause, stop and destroy have run.
        control.pause().stop().destroy();
        assertEquals("1", answer(caller, before));
        caller.close();
    }

    /**
     * Waits up to 5000 ms for a chat message at or after index from. It requires the message to
     * carry ticket t77, then returns that message's valied value.
     */
    private static String answer(ChatPeer caller, int from) throws Exception {
        JsonObject m = caller.waitFor("chat", 5000, from);
        assertNotNull(m);
        JsonObject info = m.getAsJsonObject("inviteinfo");
        assertEquals("t77", info.get("ticketid").getAsString());
        return info.get("valied").getAsString();
    }
}
