package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.activity.RoomRankActivity;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Chat in a live room reaches the others in it, theirs shows in the room's messages, and a
 * gift sent from the gift panel is paid from the balance and ranks the giver in the room's
 * contribution rank; a red packet sent from the gift panel is paid from the balance and its shares
 * go to those who grab it.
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
        // the input's face tab names its mode
        AppDriver.click(room, R.id.tvFace);
        assertEquals("表情", ((android.widget.TextView) room.findViewById(R.id.tv_msgtype)).getText().toString());

        // a gift from the gift panel costs its price (100 of 1000) and reaches the anchor
        AppDriver.click(room, R.id.iv_bottom_gift);
        assertTrue(RoomDriver.shows(room, "跑车"));
        RoomDriver.clickText(room, "跑车");
        room.findViewById(R.id.roomgiftRL).findViewById(R.id.tv_sendgift).performClick();
        assertTrue(RoomDriver.shows(room, "900"));
        assertEquals("900", RoomDriver.get("users/detail/10002").get("balance").getAsString());
        assertNotNull(anchor.await("sendGiftResult"));

        // The room's points open its contribution rank (RoomRankActivity), which lists the giver
        AppDriver.click(room, R.id.tv_point);
        Intent opened = AppDriver.nextStarted();
        assertEquals(RoomRankActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(RoomDriver.shows(AppDriver.open(opened), "观众小红"));

        // The gift panel's red-packet cell opens the send panel: 300 in 3 shares, paid from the balance
        AppDriver.click(room, R.id.iv_bottom_gift);
        RoomDriver.clickText(room, room.getString(R.string.roomgift_hongbao_name));
        assertEquals(View.VISIBLE, room.findViewById(R.id.faHongBaoRL).getVisibility());
        AppDriver.type(room, R.id.et_total, "300");
        AppDriver.type(room, R.id.et_count, "3");
        AppDriver.click(room, R.id.tv_confirm);
        assertNotNull(anchor.await("userInfoUpdate")); // HBF: the packet in the room
        assertEquals("600", RoomDriver.get("users/detail/10002").get("balance").getAsString());

        // the viewer opens its card: a share of 100 is his, and the room says so
        View open = RoomDriver.findSoon(room.findViewById(R.id.redpackFL), room.getString(R.string.hongbao_open));
        AppDriver.tap(open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the card shakes a second before it opens
        assertTrue(RoomDriver.shows(room, "观众小红抢到了红包 100"));
        assertEquals("700", RoomDriver.get("users/detail/10002").get("balance").getAsString());

        // the anchor grabs the next share
        int anchorBefore = Integer.parseInt(RoomDriver.get("users/detail/10001").get("balance").getAsString());
        String hbf = anchor.got.stream().filter(m -> "HBF".equals(m.has("cmd") ? m.get("cmd").getAsString() : ""))
                .findFirst().get().get("data").getAsString();
        String uuid = hbf.replaceAll(".*\"uuid\":\"([^\"]*)\".*", "$1");
        anchor.say("hongbao", "action", "qiang", "par1", uuid, "par2", "");
        assertTrue(RoomDriver.shows(room, "主播小明抢到了红包 100"));
        assertEquals(String.valueOf(anchorBefore + 100), RoomDriver.get("users/detail/10001").get("balance").getAsString());
        anchor.closeBlocking();
    }
}
