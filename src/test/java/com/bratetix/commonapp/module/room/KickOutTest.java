package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.module.room.extra.KickOutTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: the anchor kicks a viewer out of the room: the viewer is told so and leaves the room. */
@RunWith(RobolectricTestRunner.class)
public class KickOutTest {

    @Test
    public void aViewerKickedByTheAnchorSeesTheTipAndLeaves() throws Exception {
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10002", "123456"), "主播小明");
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(room, "主播小明 进入"));

        anchor.say("kickOut", "userid", "10002");
        Intent tip = AppDriver.waitForStarted(5000);
        assertEquals(KickOutTipActivity.class.getName(), tip.getComponent().getClassName());
        Activity tipScreen = AppDriver.open(tip);
        assertTrue(RoomDriver.shows(tipScreen, "你已被踢出房间"));
        for (int i = 0; i < 20 && !room.isFinishing(); i++) {
            AppDriver.settle(); // the room closes half a second after the tip
        }
        assertTrue(room.isFinishing());
        anchor.closeBlocking();
    }
}
