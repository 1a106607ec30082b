package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.anchor.finish.FinishShowActivity;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start-live button on the home screen leads through PlusFunctionActivity (verification
 * not required by the config) and PlayLiveActivity to the anchor's room screen; starting the push
 * puts the show on air on the server, the room's more-functions open the beauty panel, the anchor
 * sees a viewer come in, and closing ends the show
 * and opens FinishShowActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShowTest {

    @Test
    public void anchorGoesLiveSeesAViewerAndEndsTheShow() throws Exception {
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

        AppDriver.click(anchor, R.id.ivStartPush);
        AppDriver.settle();
        assertEquals(View.GONE, anchor.findViewById(R.id.clStartPush).getVisibility());
        assertEquals("1", room().get("isshowing").getAsString());
        // the anchor's more-functions: 美颜 opens the beauty panel
        AppDriver.click(anchor, R.id.iv_bottom_more);
        View beauty = RoomDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), anchor.getString(R.string.Function_txt_4));
        while (!beauty.hasOnClickListeners()) {
            beauty = (View) beauty.getParent();
        }
        AppDriver.tap(beauty);
        assertEquals(View.VISIBLE, anchor.findViewById(R.id.faceUnityView).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        RoomDriver.OtherClient viewer = new RoomDriver.OtherClient("10001", "123456", "10002");
        assertTrue(RoomDriver.shows(anchor, "主播小明 进入房间"));
        viewer.closeBlocking();

        AppDriver.click(anchor, R.id.iv_close);
        Intent finish = AppDriver.nextStarted();
        assertEquals(FinishShowActivity.class.getName(), finish.getComponent().getClassName());
        AppDriver.open(finish);
        AppDriver.settle();
        assertEquals("0", room().get("isshowing").getAsString());
    }

    private static JsonObject room() throws Exception {
        return RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002");
    }
}
