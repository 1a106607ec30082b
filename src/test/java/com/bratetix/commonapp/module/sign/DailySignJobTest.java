/*
 * Signs in through StartSteps.home and opens the 7-day panel by the "SIGNACTIVITY" router key. The
 * me tab's calendar opens through PersonalFunctionHelper with the tag "signin". The first test
 * checks that the panel only leads to a share, signs from the calendar, and reopens the panel to
 * find it signed. The second signs through the API first and checks the panel's status tap shows
 * no tip. The two tests sign in as different users, 10001 and 10002, on the one server started for
 * the class.
 */
package com.bratetix.commonapp.module.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.module.sign.newsign.SignActivity;
import com.bratetix.commonapp.module.sign.oldsign.MySignActivity;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.share.ShareChooseActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Daily sign-in: the 7-day panel signs only after a share; the me tab's calendar signs today, which the panel then shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class DailySignJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /**
     * Reads the text of the TextView with that id as a string.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void thePanelAsksForAShareAndTheCalendarSignsToday() throws Exception {
        HomeActivity home = StartSteps.home("10001", "123456");
        RouterManager.getActivityRouter("SIGNACTIVITY").startActivity(home, null);
        SignActivity panel = StartSteps.next(SignActivity.class);
        assertTrue(AppDriver.texts(panel).toString(), StartSteps.shows(panel, "签到", 10000));
        // On an unsigned panel, tapping the status only turns the button into the share prompt;
        // the share chooser opening proves no sign happened here, and the panel is then finished.
        AppDriver.click(panel, R.id.tv_status);
        assertEquals("分享领取奖励", text(panel, R.id.tv_btn));
        AppDriver.click(panel, R.id.tv_btn);
        StartSteps.next(ShareChooseActivity.class);
        panel.finish();

        // A FunctionItem with only its tag set is enough for onItemClick to open the calendar.
        FunctionItem item = new FunctionItem();
        item.tag = "signin";
        PersonalFunctionHelper.onItemClick(home, item);
        MySignActivity calendar = StartSteps.next(MySignActivity.class);
        assertTrue(AppDriver.texts(calendar).toString(), StartSteps.shows(calendar, "签到", 10000));
        AppDriver.click(calendar, R.id.tv_status);
        assertTrue(AppDriver.texts(calendar).toString(), StartSteps.shows(calendar, "已签到", 10000));
        // One sign on the calendar must make the tip read 已签到1天.
        assertEquals("已签到1天", text(calendar, R.id.tv_tip));

        RouterManager.getActivityRouter("SIGNACTIVITY").startActivity(home, null);
        SignActivity signed = StartSteps.next(SignActivity.class);
        assertTrue(StartSteps.shows(signed, "已签到", 10000));
        // The panel reopened after the calendar sign must show it signed, with tv_2 reading "20".
        assertEquals("20", text(signed, R.id.tv_2));
    }

    @Test
    public void aPanelSignedTodayDoesNotStartASecondSign() throws Exception {
        HomeActivity home = StartSteps.home("10002", "123456");
        // User 10002 is signed in on the server with the cached token before the panel opens, so
        // the panel loads already signed.
        StartSteps.api("v5/signin?token=" + UserCache.getInstance().getCache().token);
        RouterManager.getActivityRouter("SIGNACTIVITY").startActivity(home, null);
        SignActivity signed = StartSteps.next(SignActivity.class);
        assertTrue(StartSteps.shows(signed, "已签到", 10000));
        AppDriver.click(signed, R.id.tv_status);
        // Tapping the status of a panel already signed must leave the tip area GONE.
        assertEquals(View.GONE, signed.findViewById(R.id.tipRL).getVisibility());
    }
}
