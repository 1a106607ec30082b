/*
 * Four helper accounts send gifts to SocialDriver.ME over the chat socket, whose address comes
 * from the server config. The test then walks the receiver's screens: the contribution list with
 * its top three, the gift wall, the lit-gift list, the room rank screen and the rich rank page,
 * which is finally recreated. sendGift blocks until the server answers with sendGiftResult, so
 * every gift is recorded before any screen opens. Screens are started through RouterManager names,
 * explicit intents or clicks, and the started intent is opened with AppDriver.open.
 */
package com.bratetix.commonapp.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.personal.MainUserInfoActivity;
import com.bratetix.commonapp.page.user.GiftListActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Gifts sent in a live room show on the receiver's gift wall and contribution lists. */
@RunWith(RobolectricTestRunner.class)
public class GiftWallTest {

    /** Another user in the room of 10001 sends it gifts over the room socket, as the room screen sends them. */
    private static void sendGift(String token, String giftid, String num) throws Exception {
        // Counted down from the socket's callback thread; the test thread waits on it below.
        CountDownLatch paid = new CountDownLatch(1);
        // The socket URL is config.chat_address from the server's config reply.
        WebSocketClient c = new WebSocketClient(new URI(SocialDriver.get("config").getAsJsonObject("config").get("chat_address").getAsString())) {
            public void onOpen(ServerHandshake h) {
                // Sent in order on open: first join room ME, then send the gift to ME. num is
                // spliced in unquoted, so giftid "3" with num "2" gives "giftid":"3","giftnum":2.
                send("{\"action2\":\"into\",\"token\":\"" + token + "\",\"roomnumber\":\"" + SocialDriver.ME + "\"}");
                send("{\"action2\":\"sendGift\",\"giftid\":\"" + giftid + "\",\"giftnum\":" + num + ",\"touserid\":\"" + SocialDriver.ME + "\",\"sofaid\":0}");
            }
            public void onMessage(String m) {
                // Any message containing sendGiftResult counts as the gift being paid.
                if (m.contains("sendGiftResult")) paid.countDown();
            }
            // Close and error are ignored; a failed connection shows up as the latch timing out
            // below.
            public void onClose(int code, String reason, boolean remote) {
            }
            public void onError(Exception e) {
            }
        };
        // Waits up to 5 seconds for the handshake; success is judged by the latch, not by this
        // call's result.
        c.connectBlocking(5, TimeUnit.SECONDS);
        // Fails the test unless a result arrives within 5 seconds.
        assertTrue(paid.await(5, TimeUnit.SECONDS));
        // Closed only after the payment is confirmed, so the send is not cut short.
        c.closeBlocking();
    }

    private static boolean shows(Activity a, String... all) {
        // containsAll compares whole strings, so for example "2" must be a text of its own, not
        // part of a longer one.
        return AppDriver.texts(a).containsAll(java.util.List.of(all));
    }

    @Test
    public void giftsShowOnTheWallAndContributionLists() throws Exception {
        // Each call blocks until its gift is confirmed, so the four gifts go through one after
        // another.
        sendGift(SocialDriver.other("13900000039", "送礼小蓝"), "3", "2"); // 2 rockets, 1000 coins
        sendGift(SocialDriver.other("13900000040", "送礼小绿"), "2", "1"); // the rest of the top three, and a fourth
        sendGift(SocialDriver.other("13900000041", "送礼小紫"), "1", "5");
        sendGift(SocialDriver.other("13900000042", "送礼小橙"), "1", "2");
        Activity home = SocialDriver.home();
        // Routed by name with no extra intent; the route's started intent is taken from
        // nextStarted and opened.
        RouterManager.getActivityRouter("MAINUSERINFOACTIVITY").startActivity(home, null);
        MainUserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());

        Activity contribution = SocialDriver.clickOpen(profile, R.id.contributionView);
        // The top names and the 1000钻石 total must all be among the contribution screen's texts.
        assertTrue(AppDriver.texts(contribution).toString(), shows(contribution, "送礼小蓝", "1000钻石", "送礼小绿", "送礼小紫"));
        AppDriver.tap(contribution.findViewById(R.id.avatarView1RL)); // the first of the top three, moved by the adapter
        // The expected USERID is the id the server reports for the first sender's phone, fetched
        // straight from the API.
        assertEquals(com.google.gson.JsonParser.parseString(com.bratetix.commonapp.module.StartSteps.api("v5/users/detail/13900000039"))
                .getAsJsonObject().get("id").getAsString(), AppDriver.nextStarted().getStringExtra("USERID"));
        Activity wall = SocialDriver.clickOpen(profile, R.id.ugfitListView);
        // The wall must show the rocket name and a count text of 2.
        assertTrue(AppDriver.texts(wall).toString(), shows(wall, "火箭", "2"));
        // Opened directly with USERID ME rather than by a click.
        Activity lit = AppDriver.open(new Intent(home, GiftListActivity.class).putExtra("USERID", SocialDriver.ME));
        assertTrue(AppDriver.texts(lit).toString(), shows(lit, "火箭", "2/2"));

        // the anchor's rank screen from the room (USERID, ROOMNUMBER), and the rich list of page.living
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(home,
                new Intent().putExtra("USERID", SocialDriver.ME).putExtra("ROOMNUMBER", SocialDriver.ME));
        Activity roomRank = AppDriver.open(AppDriver.nextStarted());
        // Only the anchor's name is checked on the room rank screen.
        assertTrue(AppDriver.texts(roomRank).toString(), shows(roomRank, "主播小明"));
        // rankTag TUHAO selects the rich list for user ME.
        Activity rich = AppDriver.open(new Intent(home, com.bratetix.commonapp.page.living.RankActivity.class)
                .putExtra("rankTag", "TUHAO").putExtra("userId", SocialDriver.ME));
        assertTrue(AppDriver.texts(rich).toString(), shows(rich, "送礼小蓝"));
        android.view.View fourth = com.bratetix.commonapp.module.StartSteps.find(rich.getWindow().getDecorView(), "送礼小橙"); // rank rows 4 and below
        // The fourth sender's view must be laid out wider than 40 px, not merely present in the
        // tree.
        assertTrue(fourth != null && fourth.getWidth() > 40);
        // re-created by the system (as after a rotation), the rank page lists the same rank again
        org.robolectric.android.controller.ActivityController<com.bratetix.commonapp.page.living.RankActivity> kept =
                org.robolectric.Robolectric.buildActivity(com.bratetix.commonapp.page.living.RankActivity.class, rich.getIntent()).setup().recreate();
        // Frames run after the recreate so that the new instance loads its data before its texts
        // are read.
        com.bratetix.commonapp.module.common.SignedIn.frames();
        assertTrue(AppDriver.texts(kept.get()).toString(), shows(kept.get(), "送礼小蓝"));
    }
}
