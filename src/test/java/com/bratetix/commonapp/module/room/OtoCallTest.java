package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.oto.call.activity.OtoCallActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J19: the anchor asks 100 a minute for a 1-to-1 call; a viewer with 1000 opens the anchor's
 * 1-to-1 page, sees the price and calls: the call screen opens and reaches the anchor's room.
 */
@RunWith(RobolectricTestRunner.class)
public class OtoCallTest {

    @Test
    public void aViewerWhoCanPayCallsTheAnchor() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        String anchorToken = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        RoomDriver.get("v5/onetoone_set?open=1&money=100&token=" + anchorToken);
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");

        Intent page = new Intent();
        page.putExtra("USERID", "10001");
        RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(home, page);
        Activity info = AppDriver.open(AppDriver.nextStarted());
        assertTrue(RoomDriver.shows(info, "100"));
        info.findViewById(R.id.viewPager).findViewById(R.id.tv_oto).performClick(); // on the profile page
        AppDriver.open(AppDriver.nextStarted()); // WatchLiveActivity in 1-to-1 mode
        Intent call = AppDriver.waitForStarted(5000);
        assertEquals(OtoCallActivity.class.getName(), call.getComponent().getClassName());
        Activity callScreen = AppDriver.open(call);
        RoomDriver.runStartedServices();
        assertTrue(RoomDriver.shows(callScreen, "1000")); // the caller's balance
        assertNotNull(anchor.await("welcome"));
        anchor.closeBlocking();
    }
}
