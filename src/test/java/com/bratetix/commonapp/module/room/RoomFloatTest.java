/*
 * Drives the voice-room host's minimise flow from start to finish: a tap on the share button first
 * checks the overlay permission through ShadowSettings, then, once it is granted, finishes the
 * host activity and starts AudioRoomFloatService. The test builds that service from the captured
 * intent, takes its window from the shadow window manager, and checks the room name and the
 * server's showing flag. It then taps the window and follows the intents back into the pushing
 * activity. Each step reads the intent left by the one before, so the order of calls matters.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.anchor.audio.AudioPushActivity;
import com.bratetix.commonapp.module.room.viewer.audio.AudioRoomFloatService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Float window: the voice-room host minimises his room. Without the overlay permission the
 * app asks for it; with it the room closes into AudioRoomFloatService's window, which shows the
 * room's name while the show goes on, and a tap on the window opens the room again.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomFloatTest {

    @Test
    public void theHostMinimisesHisRoomIntoTheFloatWindowAndComesBack() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "小窗开着");
        // With the permission denied, the same tap must go to the system settings screen and must
        // not minimise the room.
        ShadowSettings.setCanDrawOverlays(false);
        AppDriver.click(host, R.id.iv_share);
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", AppDriver.nextStarted().getAction());

        ShadowSettings.setCanDrawOverlays(true); // the user allowed it
        AppDriver.click(host, R.id.iv_share);
        assertTrue(host.isFinishing());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioRoomFloatService.class.getName(), started.getComponent().getClassName());
        // The service is built from the captured intent so that it gets the same extras;
        // startCommand(0, 1) passes no flags and start id 1.
        AudioRoomFloatService service = Robolectric.buildService(AudioRoomFloatService.class, started).create().startCommand(0, 1).get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The float window is taken to be the last view added to the window manager.
        View window = windows.getViews().get(windows.getViews().size() - 1);
        assertNotNull(RoomDriver.find(window, "小窗开着"));
        JsonObject room = RoomDriver.get("iumobile/apis/index.php?action=get_room_info&roomnumber=10002");
        assertEquals("1", room.get("isshowing").getAsString());

        // A down and an up at the same point (10, 10), 50 ms apart, make a tap with no movement.
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("10002", watch.getStringExtra("ROOMNUMBER"));
        // Opening the watch intent for the host's own room must lead on to AudioPushActivity, and
        // the driver waits up to 5000 for that start.
        AppDriver.open(watch);
        Intent back = AppDriver.waitForStarted(5000);
        assertEquals(AudioPushActivity.class.getName(), back.getComponent().getClassName());
    }
}
