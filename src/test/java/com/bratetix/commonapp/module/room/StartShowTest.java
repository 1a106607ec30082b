package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J16: the start-live button on the home screen leads through PlusFunctionActivity (verification
 * not required by the config) and PlayLiveActivity to the anchor's room screen with its camera
 * preview. The stand-in pusher sends nothing, so the push fails: the screen says so, the show is
 * not started on the server, and closing does not end a show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShowTest {

    @Test
    public void startLiveReachesTheAnchorScreenAndAFailedPushStartsNoShow() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        AppDriver.click(home, R.id.tv_start_live);
        Intent plus = AppDriver.nextStarted();
        assertEquals(PlusFunctionActivity.class.getName(), plus.getComponent().getClassName());
        AppDriver.open(plus);
        Intent play = AppDriver.nextStarted();
        assertEquals(PlayLiveActivity.class.getName(), play.getComponent().getClassName());
        AppDriver.open(play);
        Activity anchor = AppDriver.open(AppDriver.waitForStarted(5000));
        RoomDriver.runStartedServices();
        assertTrue(anchor instanceof FullLiveMicActivity);
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.clStartPush).getVisibility());

        AppDriver.click(anchor, R.id.ivStartPush);
        assertEquals("start Push失败: -1", ShadowToast.getTextOfLatestToast());
        assertEquals("0", RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002")
                .get("isshowing").getAsString());
        AppDriver.click(anchor, R.id.iv_close);
        assertTrue(anchor.isFinishing());
        assertNull(AppDriver.nextStarted()); // no show ended, so no summary screen
    }
}
