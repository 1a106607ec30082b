package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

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
        RoomDriver.clickText(home, "主播小明");
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        AppDriver.open(watch);
        Intent room = AppDriver.waitForStarted(5000);
        assertEquals(FullLiveMicActivity.class.getName(), room.getComponent().getClassName());
        Activity roomScreen = AppDriver.open(room);
        RoomDriver.runStartedServices();
        assertTrue(RoomService.valied());
        assertTrue(RoomDriver.shows(roomScreen, "观众小红"));

        // the anchor's own client comes into the room and goes again
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 进入"));
        anchor.closeBlocking();
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 离开了房间"));
    }
}
