package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.oto.call.activity.OtoCallActivity;
import com.bratetix.commonapp.module.oto.judge.OtoJudgeActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

/**
 * The anchor asks 100 a minute for a 1-to-1 call; a viewer with 1000 opens the anchor's
 * 1-to-1 page, sees the price and calls: the call screen opens and reaches the anchor's room; the
 * anchor answers, the caller hangs up and rates the call (OtoJudgeActivity shows its cost), and
 * the call records (OtoRecordActivity) list it. At a price he can't pay he is told so first.
 */
@RunWith(RobolectricTestRunner.class)
public class OtoCallTest {

    @Test
    public void aViewerWhoCanPayCallsTheAnchor() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        String anchorToken = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        Intent page = new Intent();
        page.putExtra("USERID", "10001");
        // at a price above his balance (1000) he is told so, and no call starts
        RoomDriver.get("v5/onetoone_set?open=1&money=5000&token=" + anchorToken);
        RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(home, page);
        Activity dear = AppDriver.open(AppDriver.nextStarted());
        assertTrue(RoomDriver.shows(dear, "5000"));
        dear.findViewById(R.id.viewPager).findViewById(R.id.tv_oto).performClick();
        AppDriver.settle();
        assertEquals(dear.getString(R.string.OTO_tip_6), ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.nextStarted());
        dear.finish();

        RoomDriver.get("v5/onetoone_set?open=1&money=100&token=" + anchorToken);
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        RouterManager.getActivityRouter("OTOUSERINFOACTIVITY").startActivity(home, page);
        Activity info = AppDriver.open(AppDriver.nextStarted());
        assertTrue(RoomDriver.shows(info, "100"));
        info.findViewById(R.id.viewPager).findViewById(R.id.tv_oto).performClick(); // on the profile page
        AppDriver.open(AppDriver.nextStarted()); // WatchLiveActivity in 1-to-1 mode
        Intent call = AppDriver.waitForStarted(5000);
        assertEquals(OtoCallActivity.class.getName(), call.getComponent().getClassName());
        ActivityController<OtoCallActivity> callControl = Robolectric.buildActivity(OtoCallActivity.class, call).setup();
        Activity callScreen = callControl.get();
        AppDriver.settle();
        RoomDriver.runStartedServices();
        assertTrue(RoomDriver.shows(callScreen, "1000")); // the caller's balance
        assertNotNull(anchor.await("welcome"));
        for (int i = 0; i < 100 && !anchor.got.toString().contains("观众小红"); i++) {
            Thread.sleep(50); // the caller's own welcome in the anchor's room
        }
        assertTrue(anchor.got.toString().contains("观众小红"));

        // the anchor answers, the caller talks and hangs up: he rates the call he was charged for
        anchor.say("onetoone_agree", "status", "1");
        View time = callScreen.findViewById(R.id.tv_small_time);
        for (int i = 0; i < 100 && !String.valueOf(((TextView) time).getText()).contains(":"); i++) {
            Thread.sleep(50);
            AppDriver.settle();
        }
        assertTrue(String.valueOf(((TextView) time).getText()).matches("\\d\\d:\\d\\d")); // the call's clock runs
        AppDriver.click(callScreen, R.id.iv_close);
        callControl.pause().stop().destroy();
        Intent judge = AppDriver.nextStarted();
        assertEquals(OtoJudgeActivity.class.getName(), judge.getComponent().getClassName());
        Activity rate = AppDriver.open(judge);
        assertTrue(RoomDriver.shows(rate, "主播小明"));
        assertTrue(RoomDriver.shows(rate, "花费 100")); // one started minute at 100
        AppDriver.click(rate, R.id.iv_star4);
        AppDriver.type(rate, R.id.et_comment, "声音好听");
        AppDriver.click(rate, R.id.tv_submit);
        assertTrue(rate.isFinishing());
        anchor.closeBlocking();

        // the call records list the call, answered, with the anchor's name
        RouterManager.getActivityRouter("OTORECORDACTIVITY").startActivity(home, new Intent());
        Activity records = AppDriver.open(AppDriver.nextStarted());
        assertTrue(RoomDriver.shows(records, "主播小明"));
        assertTrue(RoomDriver.shows(records, "通话时长 "));
    }
}
