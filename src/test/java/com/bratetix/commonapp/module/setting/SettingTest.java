/*
 * Each test signs in afresh, opens settings by its router key and follows one control to its
 * screen. The result is checked in the UI, in a toast, in the cached user or on the server. Server
 * state is shared between tests. The device test therefore makes its own extra session first. The
 * password test puts the password back afterwards, so later sign-ins with 123456 still work.
 */
package com.bratetix.commonapp.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.setting.help.FeedBackActivity;
import com.bratetix.commonbase.config.DIR;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The settings screen: logout, switches, binding a mobile, the devices signed in from, clearing the cache,
 * help and feedback, about.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Every test starts here: a new sign-in through SignedIn.login, then settings opened through
     * the "SETTINGACTIVITY" router key with no extras.
     */
    private static SettingActivity settings() {
        return SignedIn.open(SignedIn.login(), "SETTINGACTIVITY", null);
    }

    @Test
    public void logoutReturnsToLogin() {
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.tv_loginout);
        // Logout must do three things: start LoginActivity, clear the cached user so validUser
        // reports false, and finish settings.
        Intent next = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(UserCache.getInstance().getCache().validUser());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void pushSwitchIsKeptOnceTheServerTakesIt() {
        SettingActivity settings = settings();
        SwitchButton push = settings.findViewById(R.id.sb_push);
        // The switch flips from whatever state it opened in, so the test holds whether push starts
        // on or off; after settle the cached ispushon must follow the new state.
        boolean on = !push.isChecked();
        push.setChecked(on);
        AppDriver.settle();
        assertEquals(on, UserCache.getInstance().getCache().ispushon);
    }

    @Test
    public void protectionNeedsAMobileBoundByItsCode() {
        SettingActivity settings = settings();
        ((SwitchButton) settings.findViewById(R.id.sb_account_protect)).setChecked(true);
        // With no mobile bound, turning protection on is refused with the no-mobile toast, and the
        // bind row is used next.
        assertEquals(settings.getString(R.string.setting_protect_nomobile), ShadowToast.getTextOfLatestToast());

        // binding a mobile checks the SMS code (the stand-in's: the number's last four digits)
        AppDriver.click(settings, R.id.bindLL);
        // SignedIn.opened builds the screen the bind click started.
        Activity bind = SignedIn.opened();
        AppDriver.type(bind, R.id.et_mobile, "13900006201");
        AppDriver.click(bind, R.id.tv_sendcode);
        AppDriver.type(bind, R.id.et_code, "1111");
        AppDriver.click(bind, R.id.tv_submit);
        // 1111 is not the last four digits of 13900006201, so the code is refused and the page
        // stays; 6201 matches, the page finishes and the cache holds the number as bindmobile.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        AppDriver.type(bind, R.id.et_code, "6201");
        AppDriver.click(bind, R.id.tv_submit);
        assertTrue(bind.isFinishing());
        assertEquals("13900006201", UserCache.getInstance().getCache().bindmobile);
    }

    @Test
    public void protectionSwitchStaysOffWithoutAMobile() {
        SettingActivity settings = settings();
        SwitchButton protect = settings.findViewById(R.id.sb_account_protect);
        protect.setChecked(true);
        assertEquals(settings.getString(R.string.setting_protect_nomobile), ShadowToast.getTextOfLatestToast());
        // Besides the toast, the switch must fall back to unchecked.
        assertFalse(protect.isChecked());
    }

    @Test
    public void devicesSignedInFromAreListedAndTheOthersSignedOut() throws Exception {
        AppDriver.startServer();
        // This extra API sign-in makes a second session for user 10001, so the device list counts
        // 2 once settings signs in too; confirming the sign-out of the others leaves 1.
        StartSteps.api("v5/users/login?username=10001&password=123456"); // another phone, earlier
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.llDeviceManage);
        Activity devices = SignedIn.opened();
        RecyclerView list = devices.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppDriver.click(devices, R.id.btnLogoutOthers);
        // The confirm button sits in a dialog, so it is found through ShadowDialog's latest dialog
        // rather than in the activity; frames then lets the list reload.
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        SignedIn.frames();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void clearingTheTempCacheEmptiesIt() throws Exception {
        // A 200 * 1024 = 204800 byte file goes into the temp directory before the screen opens, so
        // the temp size shown is not empty and must change once cleared.
        File junk = new File(DIR.TEMP, "junk.bin");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[200 * 1024]);
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.clearcacheLL);
        ClearCacheActivity clear = SignedIn.opened();
        String before = ((TextView) clear.findViewById(R.id.tv_temp)).getText().toString();
        AppDriver.click(clear, R.id.tempLL);
        AppDriver.settle();
        // Clearing must delete the file itself and change the shown size text.
        assertFalse(junk.exists());
        assertNotEquals(before, ((TextView) clear.findViewById(R.id.tv_temp)).getText().toString());
    }

    @Test
    public void feedbackIsSentFromHelp() {
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.helpLL);
        Activity help = SignedIn.opened();
        AppDriver.click(help, R.id.tv_feedback);
        FeedBackActivity feedback = SignedIn.opened();
        // Empty feedback is refused with the hint as a toast and the page stays open; with text it
        // reports 提交成功 and finishes.
        AppDriver.click(feedback, R.id.tv_submit);
        assertEquals(feedback.getString(R.string.feedback_et_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        AppDriver.type(feedback, R.id.et_what, "送礼物时卡顿");
        AppDriver.click(feedback, R.id.tv_submit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutListsThePagesFromTheServer() {
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.aboutLL);
        Activity about = SignedIn.opened();
        assertTrue(AppDriver.texts(about).toString(), AppDriver.texts(about).contains("用户协议"));
        // The about list must hold exactly 2 pages from the server, with 用户协议 among the screen's
        // texts.
        assertEquals(2, ((androidx.recyclerview.widget.RecyclerView) about.findViewById(R.id.rv_item)).getAdapter().getItemCount());
    }

    @Test
    public void passwordIsSetFromItsPage() throws Exception {
        SettingActivity settings = settings();
        AppDriver.click(settings, R.id.setpwdLL);
        Activity setPwd = SignedIn.opened();
        // 654321 is saved from the page, which must show the success toast and finish.
        AppDriver.type(setPwd, R.id.et_pwd, "654321");
        AppDriver.click(setPwd, R.id.tv_submit);
        assertEquals(setPwd.getString(R.string.Pwd_tip_success), ShadowToast.getTextOfLatestToast());
        assertTrue(setPwd.isFinishing());
        // The check goes to the server: a login with 654321 must answer api_code "200", and its
        // token then sets 123456 back, the password every other test signs in with.
        com.google.gson.JsonObject signedIn = com.google.gson.JsonParser.parseString(StartSteps.api("v5/users/login?username=10001&password=654321")).getAsJsonObject();
        assertEquals("200", signedIn.get("api_code").getAsString());
        StartSteps.api("v5/users/set-pwd?token=" + signedIn.get("token").getAsString() + "&password=123456"); // as the other tests sign in
    }
}
