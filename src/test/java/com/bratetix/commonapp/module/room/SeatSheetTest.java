package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** In a voice room a listener opens a free seat's sheet (NewMaiManageDialog) and takes the seat with 上麦. */
@RunWith(RobolectricTestRunner.class)
public class SeatSheetTest {

    /** A listener taps a free seat and takes it from the seat sheet's 上麦. */
    @Test
    public void aListenerTakesAFreeSeatFromItsSheet() throws Exception {
        AppDriver.startServer();
        String token = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        RoomDriver.get("iumobile/apis/index.php?action=startshow&room_type=voice&title=%E5%90%AC%E6%AD%8C&token=" + token);
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10001", "123456"), "观众小红");
        assertTrue(RoomDriver.shows(room, "等待上麦"));
        RoomDriver.OtherClient owner = new RoomDriver.OtherClient("10002", "123456", "10002");
        assertTrue(RoomDriver.shows(room, "观众小红 进入房间"));

        RoomDriver.clickText(room, "等待上麦");
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.shangmaiLL));
        assertNotNull(owner.await("microom_status"));
        assertNotNull(RoomDriver.findSoon(room.findViewById(R.id.audioAUserView), "主播小明"));

        // made an admin, he finds the volume row again on the sheet a listener saw without it
        owner.got.clear();
        owner.say("setadmin", "currentOptUid", "10001");
        assertNotNull(owner.await("userInfoUpdate"));
        AppDriver.settle();
        RoomDriver.clickText(room, "等待上麦");
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.volumeLL).getVisibility());
        owner.closeBlocking();
    }
}
