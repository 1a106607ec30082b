/*
 * Drives a logged-in app through a simulated Firebase push that announces a 1-to-1 call, then
 * follows the screens the app starts in order and checks the extras the call room receives. The
 * server is started once for the class, and each test is followed by a fresh process so that
 * logins and open screens do not carry over.
 */
package com.bratetix.commonapp.module.firebasepush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.oto.call.activity.OtoReceiveActivity;
import com.bratetix.commonapp.module.room.PlayLiveActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** A 1-to-1 call pushed through the Firebase service opens the 1-to-1 room with the caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FirebasePushJobTest {

    @BeforeClass
    public static void server() {
        // Runs once before any test, so every test in the class talks to the same server and
        // shares its state.
        AppDriver.startServer();
    }

    @After
    public void end() {
        // Resets the app process after each test, so the next test does not inherit this test's
        // signed-in user or started activities.
        StartSteps.freshProcess();
    }

    @Test
    public void aCallPushOpensTheOneToOneRoom() {
        // Camera, microphone and both location permissions are granted before the push arrives, so
        // the call path runs with them already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Signs in as user 10001; that id comes back as the room's ROOMNUMBER extra below.
        StartSteps.home("10001", "123456");
        // The payload is a JSON string, not nested extras: userid 10002 becomes USERID, and
        // is_voice "1" is what makes ONLYVOICE true.
        Intent push = new Intent().putExtra("action", "1v1").putExtra("extraMap", "{\"userid\":\"10002\",\"is_voice\":\"1\",\"money\":\"10\"}");
        // Runs the service's onCreate and then onStartCommand with this intent, flags 0 and start
        // id 1, as the system would deliver the push.
        Robolectric.buildService(MyFirebasePushService.class, push).create().startCommand(0, 1);
        // The first screen the push starts is the live screen, and it must already be finishing.
        assertTrue(StartSteps.next(PlayLiveActivity.class).isFinishing());
        OtoReceiveActivity room = StartSteps.next(OtoReceiveActivity.class);
        assertEquals("10002", room.getIntent().getStringExtra("USERID"));
        assertEquals("10001", room.getIntent().getStringExtra("ROOMNUMBER"));
        assertTrue(room.getIntent().getBooleanExtra("ONLYVOICE", false));
        // The call room must stay open, unlike the live screen above it.
        assertFalse(room.isFinishing());
    }
}
