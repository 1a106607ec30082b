/*
 * Signs users in against the shared server and checks the home screen. It covers the home screen's
 * tabs and bottom bar, the registration gift dialog that a new account claims once, and the
 * refusal to go live for an account the backend bars from streaming. Server settings such as the
 * gift amount outlive a single test, so each test that signs up sets the amount it needs before
 * signing up. The process is reset after every test.
 */
package com.bratetix.commonapp.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.message.activity.MessageMainActivity;
import com.bratetix.commonapp.widget.dialog.RegistGiftDialog;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.server.BaseRoutes;

/** The home screen after login: its tabs, its top line, the bottom bar and a new account's registration gift. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class HomeJobTest {

    @BeforeClass
    public static void server() {
        // One server for the whole class: accounts and settings made by one test stay on it for
        // later tests.
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void homeTabsAndBottomBar() {
        HomeActivity home = StartSteps.home("10001", "123456");
        // Texts gathered from the home screen, used for the tab labels and for the "null" check
        // below.
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.contains("推荐"));
        assertTrue(texts.contains("手机直播"));
        // Home is the tab selected right after login.
        assertTrue(home.findViewById(R.id.tv_tab_home).isSelected());
        // The whole text list is the failure message, so any text containing "null" shows up in
        // full when this fails.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("null"))); // the weather line once had "null null null"

        // Tapping the message tab starts a separate screen, and that screen's own bottom bar marks
        // the message tab as selected.
        AppDriver.click(home, R.id.tv_tab_msg);
        Activity msgScreen = StartSteps.next(MessageMainActivity.class);
        assertTrue(msgScreen.findViewById(R.id.tv_tab_msg).isSelected());
    }

    @Test
    public void newAccountClaimsItsRegistrationGiftOnce() throws Exception {
        BaseRoutes.setNewregGift(500); // as the backend's operators would
        // Signed up after the gift is set, so the new account is offered the 500 gift.
        StartSteps.signUp("13900004001", "新人", "abc123");
        StartSteps.home("13900004001", "abc123");
        Dialog gift = StartSteps.dialog();
        assertTrue(gift instanceof RegistGiftDialog && gift.isShowing());
        // Tapping the OK button claims the gift; the toast and the closed dialog confirm the claim
        // went through.
        AppDriver.tap(gift.findViewById(R.id.ivOk));
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertFalse(gift.isShowing());
        String me = UserCache.getInstance().getCache().token;
        // The balance is read from the server's user record by token rather than from the app's
        // cache, so this checks what the server stored after the claim.
        assertEquals(1500, JsonParser.parseString(StartSteps.api("v5/users?token=" + me)).getAsJsonObject().get("balance").getAsInt());
    }

    @Test
    public void userBarredFromStreamingCannotGoLive() throws Exception {
        // The server keeps the gift setting from earlier tests, so it is cleared here and no gift
        // dialog comes up on this login.
        BaseRoutes.setNewregGift(0); // no registration gift on offer
        String token = StartSteps.signUp("13900004002", "禁播", "abc123");
        // The bar is saved on the server before the app logs in, so the login already sees it.
        StartSteps.api("v5/users/save?token=" + token + "&is_no_play=1"); // the backend bars him from streaming
        HomeActivity home = StartSteps.home("13900004002", "abc123");
        AppDriver.click(home, R.id.tv_start_live);
        // The screen started by the go-live button is opened here, and it finishes itself at once
        // with the barred-from-streaming toast.
        Activity plus = AppDriver.open(AppDriver.nextStarted());
        assertTrue(plus.isFinishing());
        assertEquals(plus.getString(R.string.plusfunction_txt_jinbo), ShadowToast.getTextOfLatestToast());
    }
}
