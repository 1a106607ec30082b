package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.pk.PKFromZhuBoDialog;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A PK invitation to a room that is no radio room is turned down and the inviter told; a
 * voice-room host turns the room into a radio room (more → settings → room type → radio),
 * another anchor live in his own room invites the host to a PK over the room socket, the host's
 * PKFromZhuBoDialog shows it, and agreeing starts the PK in both rooms: PKValueView counts it down,
 * and gifts sent in the other room show as that side's score.
 */
@RunWith(RobolectricTestRunner.class)
public class PkTest {

    @Test
    public void radioHostAcceptsAnotherAnchorsPk() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "电台夜话");
        // a room that is no radio room turns another anchor's PK down at once: the inviter is told (pk_refuse)
        RoomDriver.OtherClient other = new RoomDriver.OtherClient("10001", "123456", "10001");
        other.say("pk_tozhubo", "faqiren", "10001", "jieshouren", "10002", "time", "300");
        JsonObject refused = other.await("infoAlert");
        assertNotNull(refused);
        assertEquals("观众小红拒绝了你的PK邀请", refused.get("msg").getAsString());

        AppDriver.click(host, R.id.iv_bottom_more); // RoomFunctionDialog
        clickText(ShadowDialog.getLatestDialog(), host.getString(R.string.Function_txt_20));
        Activity setting = AppDriver.open(AppDriver.nextStarted());
        AppDriver.click(setting, R.id.roomtypeLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_diantai).performClick();
        AppDriver.click(setting, R.id.tv_submit);
        // the new type goes out and comes back over the room socket: the room shows it is a radio room
        assertTrue(RoomDriver.shows(host, host.getString(R.string.roomtype_txt_diantai)));

        other.say("pk_tozhubo", "faqiren", "10001", "jieshouren", "10002", "time", "300");
        Dialog invite = null;
        for (int i = 0; i < 40 && !(invite instanceof PKFromZhuBoDialog); i++) {
            Thread.sleep(50);
            AppDriver.settle();
            invite = ShadowDialog.getLatestDialog();
        }
        assertTrue(invite instanceof PKFromZhuBoDialog && invite.isShowing());
        invite.findViewById(R.id.tv_ok).performClick();
        JsonObject start = other.await("pk_start");
        assertNotNull(start);
        assertEquals("观众小红", start.get("jieshouren_nickname").getAsString());
        AppDriver.settle();
        assertEquals(View.VISIBLE, host.findViewById(R.id.pkValueView).getVisibility());
        assertTrue(RoomDriver.shows(host, "04:5")); // the 300-second PK counts down

        // a gift sent in the other anchor's room scores for that side, on both rooms' PKValueView
        other.say("sendGift", "giftid", "2", "giftnum", "2", "touserid", "10001");
        assertNotNull(other.await("pk_value"));
        View pk = host.findViewById(R.id.pkValueView);
        TextView from = pk.findViewById(R.id.tv_fqrv), to = pk.findViewById(R.id.tv_jsrv);
        for (int i = 0; i < 100 && !"200".equals(String.valueOf(to.getText())); i++) {
            Thread.sleep(50);
            AppDriver.settle();
        }
        // the host's own side (0) is on the left, the inviter's 2 x 100 on the right
        assertEquals("0", String.valueOf(from.getText()));
        assertEquals("200", String.valueOf(to.getText()));
        other.closeBlocking();
    }

    private static void clickText(Dialog dialog, String text) {
        View v = RoomDriver.find(dialog.getWindow().getDecorView(), text);
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        AppDriver.settle();
    }
}
