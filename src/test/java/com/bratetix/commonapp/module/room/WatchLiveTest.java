package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.activity.RoomMessageActivity;
import com.bratetix.commonapp.module.message.activity.labahall.LaBaMsgListActivity;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J14: a viewer taps the live room on the home screen and enters it; the room's bars open its panels. */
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

        // the room's bars: more functions, private chat, the loudspeaker hall, the user list
        AppDriver.click(roomScreen, R.id.iv_bottom_more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof RoomFunctionDialog && more.isShowing());
        more.dismiss();
        AppDriver.click(roomScreen, R.id.iv_bottom_private);
        assertEquals(RoomMessageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.click(roomScreen, R.id.iv_bottom_laba);
        assertEquals(LaBaMsgListActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.click(roomScreen, R.id.tv_viewnum);
        assertEquals(View.VISIBLE, roomScreen.findViewById(R.id.mixuserListView).getVisibility());
    }
}
