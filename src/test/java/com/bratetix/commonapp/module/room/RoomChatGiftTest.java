package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.activity.RoomRankActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J15: chat in a live room reaches the others in it, theirs shows in the room's messages, and a
 * gift sent from the gift panel is paid from the balance and ranks the giver in the room's
 * contribution rank.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatGiftTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void roomChatGoesBothWaysAndAGiftCostsItsPrice() throws Exception {
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10002", "123456"), "主播小明");
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(room, "主播小明 进入"));

        AppDriver.type(room, R.id.et_content, "主播好");
        AppDriver.click(room, R.id.tv_send);
        com.google.gson.JsonObject got = anchor.await("getMessage");
        assertNotNull(got);
        assertEquals("主播好", got.get("msg").getAsString());
        assertTrue(RoomDriver.shows(room, "主播好"));

        anchor.say("sendMessage", "to", "ALL", "msg", "欢迎小红");
        assertTrue(RoomDriver.shows(room, "欢迎小红"));

        // a gift from the gift panel costs its price (100 of 1000) and reaches the anchor
        AppDriver.click(room, R.id.iv_bottom_gift);
        assertTrue(RoomDriver.shows(room, "跑车"));
        RoomDriver.clickText(room, "跑车");
        room.findViewById(R.id.roomgiftRL).findViewById(R.id.tv_sendgift).performClick();
        assertTrue(RoomDriver.shows(room, "900"));
        assertEquals("900", RoomDriver.get("users/detail/10002").get("balance").getAsString());
        assertNotNull(anchor.await("sendGiftResult"));

        // J20: the room's contribution rank (RoomRankActivity, opened with the anchor's intent) lists the giver
        Intent rank = new Intent();
        rank.putExtra("USERID", "10001");
        rank.putExtra("ROOMNUMBER", "10001");
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(room, rank);
        Intent opened = AppDriver.nextStarted();
        assertEquals(RoomRankActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(RoomDriver.shows(AppDriver.open(opened), "观众小红"));
        anchor.closeBlocking();
    }
}
