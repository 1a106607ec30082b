package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 电台 mode (ShouHuModeView): the host switches his voice room to 电台 and takes the host seat, as his
 * AudioPushActivity sends it (RadioHostTest walks his side); a listener taps the first seat and takes it with 上麦.
 * The host's room is told, and the listener's screen shows him on that seat and the host on the host seat.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioSeatTest {

    @Test
    public void aListenerTakesASeatInARadioRoom() throws Exception {
        AppDriver.startServer();
        String token = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        RoomDriver.get("iumobile/apis/index.php?action=startshow&room_type=voice&title=%E7%94%B5%E5%8F%B0&token=" + token);
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10001", "123456"), "观众小红");
        RoomDriver.OtherClient owner = new RoomDriver.OtherClient("10002", "123456", "10002");
        assertTrue(RoomDriver.shows(room, "观众小红 进入房间"));

        owner.say("change_room_type", "type", "FM");
        owner.say("microom_apply", "from_usernumber", "10002", "from_nickname", "观众小红", "pos", "4");
        View radio = room.findViewById(R.id.shouhuModeView); // the normal seats (hidden) hold the same ids
        assertEquals(R.id.tv_zhuchi_name, RoomDriver.findSoon(radio, "观众小红").getId()); // the host seat
        AppDriver.checkReachable(room.getWindow().getDecorView());

        owner.got.clear();
        AppDriver.tap(radio.findViewById(R.id.micuser1CL));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shangmaiLL));
        JsonObject status = owner.await("microom_status");
        assertEquals("主播小明", status.getAsJsonArray("info").get(0).getAsJsonObject().get("nickname").getAsString());
        assertNotNull(RoomDriver.findSoon(radio.findViewById(R.id.micuser1CL), "主播小明"));
        assertEquals("观众小红", ((TextView) radio.findViewById(R.id.tv_zhuchi_name)).getText().toString());
        AppDriver.checkReachable(room.getWindow().getDecorView());
        owner.closeBlocking();
    }
}
