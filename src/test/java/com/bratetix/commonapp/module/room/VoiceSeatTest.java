package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * In a voice room a listener takes a seat (microom_apply, as RoomService.applyMic sends it)
 * and the host's seats show him (asking again seats him nowhere else), the host mutes him and he is
 * told; the host locks a free seat from its seat dialog and the listener
 * is told, while the host's seat view shows it locked; then the host holds the listener down from
 * his seat (microom_move) and the seat is free again.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSeatTest {

    @Test
    public void aListenerTakesASeatAndTheHostLocksAnother() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "上麦聊");
        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        assertTrue(RoomDriver.shows(host, "主播小明 进入房间"));
        AudioAUserView seats = host.findViewById(R.id.audioAUserView);

        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "new", "1");
        assertNotNull(listener.await("microom_status"));
        AppDriver.settle();
        assertNotNull(RoomDriver.findSoon(seats, "主播小明")); // seat 1
        // asking again seats him on no second seat
        listener.got.clear();
        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "new", "1");
        assertEquals("你已经在麦上了", listener.await("infoAlert").get("msg").getAsString());
        assertTrue(listener.got.stream().noneMatch(m -> "microom_status".equals(m.get("action2").getAsString())));

        // the host mutes him from his seat: he and the room are told (microom_mute)
        RoomDriver.clickText(host, "主播小明");
        ShadowDialog.getLatestDialog().findViewById(R.id.muteLL).performClick();
        JsonObject mute = listener.await("microom_mute");
        assertEquals("1", mute.get("mute").getAsString());
        ShadowDialog.getLatestDialog().dismiss();

        RoomDriver.clickText(host, "等待上麦"); // the host taps the first free seat
        ShadowDialog.getLatestDialog().findViewById(R.id.lockLL).performClick();
        JsonObject lock = listener.await("microom_lock");
        assertEquals("1", lock.get("pos").getAsString());
        AppDriver.settle();
        assertTrue(seats.isLock("1"));

        // the host holds him down from his seat (抱下麦): the seat is free again
        listener.got.clear();
        RoomDriver.clickText(host, "主播小明");
        ShadowDialog.getLatestDialog().findViewById(R.id.moveLL).performClick();
        assertNotNull(listener.await("microom_status"));
        AppDriver.settle();
        assertNull(RoomDriver.find(seats, "主播小明"));
        listener.closeBlocking();
    }
}
