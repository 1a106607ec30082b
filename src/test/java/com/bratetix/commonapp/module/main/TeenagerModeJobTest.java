/*
 * Walks an existing account through teenager mode, starting from the daily tip dialog that home
 * shows after sign-in. The test sets the password on the keypad screen and checks that both the
 * user cache and the server keep it. On the teenager home it exits, is refused for a wrong
 * password, erases it and enters the right one to reach MainActivity. The enter helper types on
 * the keypad in both roles, first to set the password and then to check it.
 */
package com.bratetix.commonapp.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeTeenagerActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Teenager mode from home's daily tip: set a password, the teenager home, leave it with the password. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class TeenagerModeJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /**
     * Clicks the given view ids in order, then OK; the arguments are view ids, so R.id.tv_1,
     * R.id.tv_9, R.id.tv_8, R.id.tv_6 types 1986.
     */
    private static void enter(TeenagerModePasswordActivity keypad, int... keys) {
        for (int key : keys) {
            AppDriver.click(keypad, key);
        }
        AppDriver.click(keypad, R.id.tv_ok);
    }

    @Test
    public void setPasswordThenLeaveWithIt() throws Exception {
        StartSteps.home("10001", "123456");
        Dialog tip = StartSteps.dialog();
        tip.findViewById(R.id.tv_teenager_mode).performClick();
        TeenagerModePasswordActivity setting = StartSteps.next(TeenagerModePasswordActivity.class);
        AppDriver.click(setting, R.id.tv_teenager_mode);
        enter(setting, R.id.tv_1, R.id.tv_9, R.id.tv_8, R.id.tv_6);
        // Waits up to 10 s for the cached young_pwd to become 1986; the latest toast is the
        // failure message, so a refusal from the server is shown.
        assertTrue(ShadowToast.getTextOfLatestToast(), StartSteps.until(() -> "1986".equals(UserCache.getInstance().getCache().young_pwd), 10000));
        assertTrue(StartSteps.api("v5/users/detail/10001").contains("\"young_pwd\":\"1986\""));

        HomeTeenagerActivity teen = StartSteps.next(HomeTeenagerActivity.class);
        AppDriver.click(teen, R.id.tvExit);
        TeenagerModePasswordActivity check = StartSteps.next(TeenagerModePasswordActivity.class);
        enter(check, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4);
        // The wrong password 1234 must give the room password error toast and leave the keypad
        // open.
        assertEquals(check.getString(R.string.room_pwd_error_tip), ShadowToast.getTextOfLatestToast());
        // One back press for each of the four wrong digits, before the right password is typed.
        for (int i = 0; i < 4; i++) {
            AppDriver.click(check, R.id.backRL);
        }
        enter(check, R.id.tv_1, R.id.tv_9, R.id.tv_8, R.id.tv_6);
        // Leaving teenager mode is proven only by MainActivity being the next screen started.
        StartSteps.next(MainActivity.class);
    }
}
