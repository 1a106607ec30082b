/*
 * Checks sign-in and account flows from the login screen: SMS code login, registration with
 * profile edit, password reset, visitor login, being signed out by a login elsewhere, and
 * third-party buttons that start nothing. Screens that need a code go through sendCode, which
 * waits for the send button's label to change before the code is typed. Accounts and actions that
 * must exist beforehand are made through StartSteps.api, and the process is reset after each test.
 */
package com.bratetix.commonapp.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.login.password.forget.ForgetActivity;
import com.bratetix.commonapp.module.login.regist.RegistActivity;
import com.bratetix.commonapp.module.login.regist.RegistEditInfoActivity;
import com.bratetix.commonapp.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Sign-in and account, from the login screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class SignInJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /** Asks for the SMS code and waits until the server has sent it (the button counts down). */
    private static void sendCode(Activity screen) {
        // The label is captured before the click and then polled for up to 10000 ms until it
        // changes. The countdown starting shows the server answered before the code is typed.
        TextView button = screen.findViewById(R.id.tv_sendcode);
        String before = button.getText().toString();
        button.performClick();
        assertTrue(StartSteps.until(() -> !before.equals(button.getText().toString()), 10000));
    }

    @Test
    public void smsCodeLoginOnTheLoginScreen() {
        LoginActivity login = StartSteps.loginScreen();
        AppDriver.click(login, R.id.tv_change_regist);
        // The terms checkbox is ticked before any login action, as every flow here that submits
        // does.
        AppDriver.click(login, R.id.iv_clause_status);
        AppDriver.type(login, R.id.et_mobile, "13900000002");
        sendCode(login);
        AppDriver.type(login, R.id.et_code, "0002"); // the stand-in's code: the last four digits
        AppDriver.click(login, R.id.tv_login);
        StartSteps.next(MainActivity.class);
        // The new account's nickname is built from the phone's last four digits, so 13900000002
        // gives 用户0002.
        assertEquals("用户0002", UserCache.getInstance().getCache().nickname);
    }

    @Test
    public void registerThenEditInfoReachesMain() {
        AppDriver.click(StartSteps.loginScreen(), R.id.tv_regist);
        RegistActivity regist = StartSteps.next(RegistActivity.class);
        AppDriver.click(regist, R.id.iv_clause_status);
        AppDriver.type(regist, R.id.et_mobile, "13900000003");
        sendCode(regist);
        AppDriver.type(regist, R.id.et_code, "0003");
        AppDriver.type(regist, R.id.et_pwd, "abc123");
        AppDriver.type(regist, R.id.et_pwd_confirm, "abc123");
        AppDriver.click(regist, R.id.tv_submit);

        RegistEditInfoActivity edit = StartSteps.next(RegistEditInfoActivity.class);
        AppDriver.click(edit, R.id.genderLL);
        // Picking the girl option in the gender dialog is what the gender value "0" at 505 checks.
        StartSteps.dialog().findViewById(R.id.tv_girl).performClick();
        AppDriver.type(edit, R.id.et_nick, "小红");
        AppDriver.click(edit, R.id.tv_submit);
        StartSteps.next(MainActivity.class);
        assertEquals("小红", UserCache.getInstance().getCache().nickname);
        assertEquals("0", UserCache.getInstance().getCache().gender);
    }

    @Test
    public void forgottenPasswordIsResetThenUsed() throws Exception {
        // The account must exist before the reset. It is made by asking for a registration code
        // and then calling oauth with password old111 and the code 0004.
        StartSteps.api("v5/users/code?mobile=13900000004&from=reg");
        StartSteps.api("v5/users/oauth?type=1&external_uid=13900000004&password=old111&token=0004");

        LoginActivity login = StartSteps.loginScreen();
        AppDriver.click(login, R.id.tv_forget);
        ForgetActivity forget = StartSteps.next(ForgetActivity.class);
        AppDriver.type(forget, R.id.et_mobile, "13900000004");
        sendCode(forget);
        AppDriver.type(forget, R.id.et_code, "0004");
        AppDriver.type(forget, R.id.et_pwd, "new222");
        AppDriver.type(forget, R.id.et_pwd_confirm, "new222");
        AppDriver.click(forget, R.id.tv_submit);
        // The reset finishes the screen. Only after that is the latest toast checked against the
        // success string.
        assertTrue(StartSteps.until(forget::isFinishing, 10000));
        assertEquals(forget.getString(R.string.Pwd_tip_success), ShadowToast.getTextOfLatestToast());

        // AppDriver.login returns null when no screen starts, so the old password must fail while
        // the new one must reach MainActivity.
        assertNull(AppDriver.login(login, "13900000004", "old111"));
        assertEquals(MainActivity.class.getName(), AppDriver.login(login, "13900000004", "new222").getComponent().getClassName());
    }

    @Test
    public void visitorLoginReachesMain() {
        AppDriver.click(StartSteps.loginScreen(), R.id.tv_visitor_login);
        StartSteps.next(MainActivity.class);
        assertTrue(UserCache.getInstance().getCache().nickname, UserCache.getInstance().getCache().nickname.startsWith("游客"));
    }

    @Test
    public void loginElsewhereReturnsToLogin() throws Exception {
        HomeActivity home = StartSteps.home("10001", "123456");
        // A second login for the same account runs through the API. Home is then recreated so its
        // startup runs again, and it must start LoginActivity with the toast extra.
        StartSteps.api("v5/users/login?username=10001&password=123456"); // the same account on another device
        home.recreate();
        Intent login = AppDriver.waitForStarted(5000);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录", login.getStringExtra("toast"));
    }

    @Test
    public void thirdPartyLoginStaysOnLogin() {
        Activity login = StartSteps.loginScreen();
        AppDriver.click(login, R.id.iv_clause_status);
        AppDriver.click(login, R.id.qqLL);
        AppDriver.click(login, R.id.wxLL);
        // After tapping both third-party buttons, no screen may start within 1000 ms and the login
        // screen must stay open.
        assertNull(AppDriver.waitForStarted(1000));
        assertTrue(!login.isFinishing());
    }
}
