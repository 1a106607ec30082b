package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J14: a viewer taps the live room on the home screen and enters it. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void viewerEntersTheLiveRoom() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        Activity roomScreen = RoomDriver.enterRoom(home, "主播小明");
        assertTrue(roomScreen instanceof FullLiveMicActivity);
        assertTrue(RoomService.valied());
        assertTrue(RoomDriver.shows(roomScreen, "观众小红"));

        // the anchor's own client comes into the room and goes again
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 进入"));
        anchor.closeBlocking();
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 离开了房间"));
    }
}
