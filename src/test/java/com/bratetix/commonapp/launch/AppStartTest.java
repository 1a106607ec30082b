/*
 * Drives the app in Robolectric from LauncherActivity: one test cancels the terms screen, another
 * agrees and follows the started intents through an optional welcome image, login, MainActivity
 * and HomeActivity, and a third opens LoginActivity directly with a wrong password. Each step
 * takes the next started intent from AppDriver and opens it, so the order of steps follows the
 * order in which the app starts screens. Each screen reached passes through show, which writes a
 * PNG under target/start named after its class and prints its class and texts.
 */
package com.bratetix.commonapp.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;
import com.bratetix.commonapp.module.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program starts. A new install sees the terms first, then the login screen; logging in
 * as a user the stand-in server knows leads to the home screen. Run alone, it prints each screen
 * it reaches and writes a PNG of it under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        // Runs once for the class, before any test.
        AppDriver.startServer();
    }

    private static Activity show(Activity activity) throws Exception {
        // The file is named by simple class name, so a second screen of the same class overwrites
        // the earlier PNG.
        File png = AppDriver.png(activity, new File("target/start/" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("SCREEN " + activity.getClass().getName() + " " + AppDriver.texts(activity) + " -> " + png);
        return activity;
    }

    private static LauncherActivity launchAndAgree() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        // On a new install the terms screen must be the first screen the launcher starts.
        assertEquals(ForceTiaoKuanActivity.class.getName(), terms.getComponent().getClassName());
        Activity termsScreen = show(AppDriver.open(terms));
        AppDriver.click(termsScreen, R.id.tv_ok);
        // Robolectric does not deliver the terms screen's result to the launcher by itself, so
        // RESULT_OK and that screen's result intent are handed over here as the system would on
        // return.
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
        return launcher;
    }

    @Test
    public void decliningTheTermsStartsNothing() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        // Cancelling with no data is the decline path; afterwards the launcher must have started
        // no screen.
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_CANCELED, null);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void newInstallReachesLoginThenHome() throws Exception {
        launchAndAgree();
        // The launcher may start its next screen after asynchronous work, hence the wait of up to
        // 10 seconds; the welcome image is optional, so it is opened and passed when present.
        Intent next = AppDriver.waitForStarted(10000);
        if (WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            show(AppDriver.open(next));
            next = AppDriver.waitForStarted(10000);
        }
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = show(AppDriver.open(next));

        // 10001 / 123456 is an account the stand-in server knows; it is live, so the hot list
        // on the home screen shows it.
        Intent main = AppDriver.login(login, "10001", "123456");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        show(AppDriver.open(main));
        // MainActivity starts HomeActivity once opened, so the next started intent must be the
        // home screen.
        Intent home = AppDriver.nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        Activity homeScreen = show(AppDriver.open(home));
        assertTrue(AppDriver.texts(homeScreen).contains("主播小明"));
        // Besides the expected name text, the home screen must contain the bottom bar view
        // mainBottom_B.
        assertNotNull(homeScreen.findViewById(R.id.mainBottom_B));
    }

    @Test
    public void wrongPasswordStaysOnLogin() {
        // Settling first lets work left over from earlier tests finish before the login screen is
        // opened on its own, without the launcher or terms.
        AppDriver.settle();
        Activity login = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // A null result means the login step led to no next screen, which is what a wrong password
        // must produce.
        assertNull(AppDriver.login(login, "10001", "wrong"));
    }
}
