package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.room.anchor.audio.AudioPushActivity;
import com.bratetix.commonapp.module.room.anchor.start.StartVoiceShowActivity;
import com.google.gson.JsonObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The voice button on the home screen opens StartVoiceShowActivity; with a title the host
 * reaches AudioPushActivity, which starts the voice show on the server, shows its seats and who
 * comes into the room.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomTest {

    @Test
    public void hostStartsAVoiceShowWithItsTitle() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        AppDriver.startVoiceFromHome(home);
        AppDriver.open(AppDriver.nextStarted()); // PlusFunctionActivity, voice mode
        Intent start = AppDriver.nextStarted();
        assertEquals(StartVoiceShowActivity.class.getName(), start.getComponent().getClassName());
        Activity startScreen = AppDriver.open(start);
        AppDriver.type(startScreen, R.id.et_title, "一起聊天");
        AppDriver.click(startScreen, R.id.tv_startshow);
        AppDriver.open(AppDriver.nextStarted()); // PlayLiveActivity
        Intent push = AppDriver.waitForStarted(5000);
        assertEquals(AudioPushActivity.class.getName(), push.getComponent().getClassName());
        Activity host = AppDriver.open(push);
        RoomDriver.runStartedServices();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the show starts a second after entering
        AppDriver.settle();

        JsonObject room = RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002");
        assertEquals("1", room.get("isshowing").getAsString());
        assertEquals("一起聊天", room.get("showtitle").getAsString());
        assertEquals("voice", room.get("room_type").getAsString());
        assertTrue(RoomDriver.shows(host, "等待上麦")); // the empty seats
        assertTrue(RoomDriver.shows(host, "观众小红 进入房间"));

        // a listener comes into the voice room
        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        assertTrue(RoomDriver.shows(host, "主播小明 进入房间"));
        listener.closeBlocking();

        // four listeners send the host a gift each: three take the gift banners, the fourth
        // waits and takes the first banner that frees once its sender has sent nothing for 3 s
        // (the banners time senders by the wall clock and check them on the main looper's)
        View banners = host.findViewById(R.id.giftContainer);
        sendGift("13900000061", "送礼甲");
        assertNotNull(RoomDriver.findSoon(banners, "送礼甲"));
        long shown = System.currentTimeMillis();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        sendGift("13900000062", "送礼乙");
        sendGift("13900000063", "送礼丙");
        assertNotNull(RoomDriver.findSoon(banners, "送礼丙"));
        sendGift("13900000064", "送礼丁");
        AppDriver.settle();
        assertNull(RoomDriver.find(banners, "送礼丁"));
        Thread.sleep(Math.max(0, shown + 3300 - System.currentTimeMillis()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000)); // 甲's banner goes, 乙's and 丙's stay
        assertNotNull(RoomDriver.findSoon(banners, "送礼丁"));
    }

    /** A listener in the room of 10002 sends its host one gift over the room socket. */
    private static void sendGift(String mobile, String nickname) throws Exception {
        SocialDriver.other(mobile, nickname);
        RoomDriver.OtherClient sender = new RoomDriver.OtherClient(mobile, "654321", "10002");
        sender.say("sendGift", "giftid", "1", "giftnum", "1", "touserid", "10002");
        assertNotNull(sender.await("sendGiftResult"));
        sender.closeBlocking();
    }
}
