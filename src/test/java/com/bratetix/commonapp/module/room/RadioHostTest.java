package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 电台 mode: the voice-room host picks 电台 in his settings (类型) and submits; his room shows the radio
 * seats with him on the host seat. A listener takes the first seat, as his AudioPullActivity asks for it
 * (RadioSeatTest taps it there), and the host's first seat shows him.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioHostTest {

    @Test
    public void theHostSwitchesToRadioAndSeesAListenerOnTheFirstSeat() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "电台");
        Activity settings = RoomSettingTest.openSettings(host);
        AppDriver.click(settings, R.id.roomtypeLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_diantai).performClick();
        AppDriver.click(settings, R.id.tv_submit);
        assertTrue(settings.isFinishing());
        assertEquals("FM", RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002").get("voice_type").getAsString());

        View radio = host.findViewById(R.id.shouhuModeView); // the normal seats (hidden) hold the same ids
        assertEquals(R.id.tv_zhuchi_name, RoomDriver.findSoon(radio, "观众小红").getId()); // the host seat
        AppDriver.checkReachable(host.getWindow().getDecorView());

        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "pos", "0");
        assertNotNull(listener.await("microom_status"));
        assertNotNull(RoomDriver.findSoon(radio.findViewById(R.id.micuser1CL), "主播小明"));
        assertEquals("观众小红", ((TextView) radio.findViewById(R.id.tv_zhuchi_name)).getText().toString());
        AppDriver.checkReachable(host.getWindow().getDecorView());
        listener.closeBlocking();
    }
}
