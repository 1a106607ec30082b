/*
 * Checks that a show started through the API is listed in the app and that tapping it opens the
 * room. Each test signs up an anchor with its own phone number, starts a show with the returned
 * token, and then signs in and finds the anchor's name on home or on the new-lives screen. The tap
 * must start WatchLiveActivity with a ROOMNUMBER equal to the anchor's number, and the process is
 * reset after each test.
 */
package com.bratetix.commonapp.module.livelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.room.WatchLiveActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The live lists on home are filled from the shows the server keeps; a tap opens the room. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class LiveListJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void aNewShowIsListedAndATapOpensItsRoom() throws Exception {
        String anchor = StartSteps.signUp("13900000601", "主播小红", "abc123");
        // The title is URL-encoded because it is non-ASCII text placed in a query string.
        StartSteps.api("v5/startshow?title=" + java.net.URLEncoder.encode("小红的歌", "UTF-8") + "&token=" + anchor);
        StartSteps.signUp("13900000602", "观众", "abc123");

        HomeActivity home = StartSteps.home("13900000602", "abc123");
        assertTrue(AppDriver.texts(home).contains("主播小明"));
        StartSteps.tap(home, "主播小红");
        // Waits up to 5000 ms for the next started intent, since the room may not start in the
        // same step as the tap.
        Intent room = AppDriver.waitForStarted(5000);
        assertEquals(WatchLiveActivity.class.getName(), room.getComponent().getClassName());
        // numberOf looks up the room number for the anchor's phone number, which ties the opened
        // room to that anchor.
        assertEquals(StartSteps.numberOf("13900000601"), room.getStringExtra("ROOMNUMBER"));
    }

    @Test
    public void theNewLivesListShowsCardsAndATapOpensTheRoom() throws Exception {
        String anchor = StartSteps.signUp("13900000603", "新主播阿紫", "abc123");
        StartSteps.api("v5/startshow?title=" + java.net.URLEncoder.encode("阿紫的歌", "UTF-8") + "&token=" + anchor);
        HomeActivity home = StartSteps.home("10001", "123456");
        // The new-lives screen is started by its router name with a null intent. next then waits
        // for that exact activity class.
        com.bratetix.commonapp.router.manager.RouterManager.getActivityRouter("NEWLIVEACTIVITY").startActivity(home, null);
        android.app.Activity list = StartSteps.next(com.bratetix.commonapp.module.taglive.NewLiveActvity.class);
        assertTrue(AppDriver.texts(list).toString(), StartSteps.shows(list, "新主播阿紫", 5000));
        StartSteps.tap(list, "新主播阿紫");
        Intent room = AppDriver.waitForStarted(5000);
        assertEquals(WatchLiveActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(StartSteps.numberOf("13900000603"), room.getStringExtra("ROOMNUMBER"));
    }
}
