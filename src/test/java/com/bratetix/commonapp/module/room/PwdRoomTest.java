/*
 * The anchor account starts a password show over HTTP, and the test reads the four-digit password
 * from the reply. The viewer taps the anchor on the home screen, and WatchLiveActivity hands over
 * to PasswordEntryActivity. A wrong code is entered first, then the right one, which leads through
 * WatchLiveActivity into the room.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.pwdroom.PasswordEntryActivity;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The anchor's show has a password: WatchLiveActivity's check opens PasswordEntryActivity, a
 * wrong password gets the error tip and the right one enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdRoomTest {
    /**
     * The index is the digit: KEYS[c - '0'] taps key c, so the order must stay tv_0 to tv_9.
     */
    private static final int[] KEYS = {R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6,
            R.id.tv_7, R.id.tv_8, R.id.tv_9};

    @Test
    public void aPasswordRoomOpensOnlyWithItsPassword() throws Exception {
        AppDriver.startServer();
        // the anchor's app starts his show with the password switch on
        String token = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        String pwd = RoomDriver.get("startshow?token=" + token + "&setpwd=1&title=%E5%AF%86%E7%A0%81%E6%88%BF")
                .get("pwd").getAsString();
        // The four-digit length is what the digit change and the four backRL taps below rely on.
        assertEquals(4, pwd.length());

        Activity home = RoomDriver.loginToHome("10002", "123456");
        RoomDriver.clickText(home, "主播小明");
        AppDriver.open(AppDriver.nextStarted()); // WatchLiveActivity
        Intent entry = AppDriver.waitForStarted(5000);
        assertEquals(PasswordEntryActivity.class.getName(), entry.getComponent().getClassName());
        Activity pwdScreen = AppDriver.open(entry);

        // Only the last digit changes, and it wraps: for "1239", 9 + 1 = 10, and 10 % 10 = 0,
        // giving "1230", which never equals pwd.
        enter(pwdScreen, pwd.substring(0, 3) + (char) ('0' + (pwd.charAt(3) - '0' + 1) % 10));
        assertEquals(pwdScreen.getString(R.string.room_pwd_error_tip), ShadowToast.getTextOfLatestToast());
        // A wrong code starts no screen.
        assertNull(AppDriver.nextStarted());
        // One tap per typed digit, so the right code is not entered on top of the wrong one.
        for (int i = 0; i < 4; i++) {
            AppDriver.click(pwdScreen, R.id.backRL);
        }
        enter(pwdScreen, pwd);
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        AppDriver.open(watch);
        // WatchLiveActivity starts the room screen only after it opens, so the test waits for it.
        Activity room = AppDriver.open(AppDriver.waitForStarted(5000));
        RoomDriver.runStartedServices();
        assertTrue(room instanceof FullLiveMicActivity);
        assertTrue(RoomDriver.shows(room, "观众小红"));
    }

    /**
     * Each char must be '0' to '9'; any other char falls outside KEYS and throws.
     */
    private static void enter(Activity pwdScreen, String digits) {
        for (char c : digits.toCharArray()) {
            AppDriver.click(pwdScreen, KEYS[c - '0']);
        }
        AppDriver.click(pwdScreen, R.id.tv_ok);
    }
}
