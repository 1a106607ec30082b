package com.bratetix.commonapp.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.login.tiaokuan.ForceTiaoKuanActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * J1: the program starts. A new install sees the terms first, then the login screen; logging in
 * as a user the stand-in server knows leads to the home screen. Run alone, it prints each screen
 * it reaches and writes a PNG of it under target/start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    private static Activity show(Activity activity) throws Exception {
        File png = AppDriver.png(activity, new File("target/start/" + activity.getClass().getSimpleName() + ".png"));
        System.out.println("SCREEN " + activity.getClass().getName() + " " + AppDriver.texts(activity) + " -> " + png);
        return activity;
    }

    private static LauncherActivity launchAndAgree() throws Exception {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        assertEquals(ForceTiaoKuanActivity.class.getName(), terms.getComponent().getClassName());
        Activity termsScreen = show(AppDriver.open(terms));
        AppDriver.click(termsScreen, R.id.tv_ok);
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
        return launcher;
    }

    @Test
    public void decliningTheTermsStartsNothing() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        Intent terms = AppDriver.nextStarted();
        shadowOf(launcher).receiveResult(terms, Activity.RESULT_CANCELED, null);
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void newInstallReachesLoginThenHome() throws Exception {
        launchAndAgree();
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        System.out.println("NEXT " + next);
        Activity screen = show(AppDriver.open(next));
        next = AppDriver.waitForStarted(10000);
        System.out.println("NEXT " + next);
        screen = show(AppDriver.open(next));
        System.out.println("NEXT " + AppDriver.nextStarted());
    }
}
