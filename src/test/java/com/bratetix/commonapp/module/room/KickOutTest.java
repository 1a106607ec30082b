package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.KickOutTipActivity;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanRefusedDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A viewer picks one of the anchor's "wan" items (things the anchor offers to play) from the
 * room's wan list, and the request reaches the anchor, who turns it down: the viewer is shown
 * WanRefusedDialog. Then the anchor kicks the viewer out of the room: the viewer is told so and
 * leaves the room.
 */
@RunWith(RobolectricTestRunner.class)
public class KickOutTest {

    @Test
    public void aViewerAsksTheAnchorToPlayThenIsKickedOut() throws Exception {
        AppDriver.startServer();
        // the anchor's app has saved a wan item
        String token = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        RoomDriver.get("room_wan_edit?token=" + token + "&title=%E5%94%B1%E9%A6%96%E6%AD%8C&introduce=intro&money=50");
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10002", "123456"), "主播小明");
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(room, "主播小明 进入"));

        AppDriver.click(room, R.id.iv_bottom_wan);
        View wans = room.findViewById(R.id.wanListView);
        for (int i = 0; i < 40 && RoomDriver.find(wans, "唱首歌") == null; i++) {
            AppDriver.settle();
        }
        RoomDriver.clickText(room, "唱首歌");
        JsonObject ask = anchor.await("wan_toshow");
        assertNotNull(ask);
        assertEquals("唱首歌", ask.get("title").getAsString());
        assertEquals("观众小红", ask.get("nickname").getAsString());
        assertEquals(View.GONE, wans.getVisibility());
        // the anchor turns it down: the viewer is shown what was refused
        anchor.say("wan_fromshow", "id", "0", "userid", "10002", "title", "唱首歌", "money", "50");
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof WanRefusedDialog); i++) {
            Thread.sleep(50);
            AppDriver.settle();
        }
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused instanceof WanRefusedDialog && refused.isShowing());
        assertEquals("唱首歌", ((TextView) refused.findViewById(R.id.tv_title)).getText().toString());
        refused.findViewById(R.id.tv_ok).performClick();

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
