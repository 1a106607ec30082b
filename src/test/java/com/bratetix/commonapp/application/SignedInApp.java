package com.bratetix.commonapp.application;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomImgActivity;
import com.bratetix.commonapp.module.login.login.LoginActivity;
import com.bratetix.commonapp.module.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app started from LauncherActivity with the terms accepted, and the stand-in's 10001 logged in. */
public final class SignedInApp {
    private SignedInApp() {
    }

    /**
     * Launches and accepts the terms; the screen the launcher moves on to (login, or main for a
     * user still logged in from an earlier test), past the welcome image. The launcher, finished
     * then, is destroyed as the system does, so it no longer answers events.
     */
    public static Intent launch() {
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Intent terms = AppDriver.nextStarted();
        Activity termsScreen = AppDriver.open(terms);
        AppDriver.click(termsScreen, R.id.tv_ok);
        shadowOf(launcher.get()).receiveResult(terms, Activity.RESULT_OK, shadowOf(termsScreen).getResultIntent());
        Intent next = AppDriver.waitForStarted(60000);
        AppDriver.settle();
        if (launcher.get().isFinishing()) {
            launcher.pause().stop().destroy();
        }
        if (WelcomImgActivity.class.getName().equals(next.getComponent().getClassName())) {
            AppDriver.open(next);
            next = AppDriver.waitForStarted(60000);
        }
        return next;
    }

    /** Logs in as 10001 when next is the login screen; the main screen's intent. */
    public static Intent toMain(Intent next) {
        Intent main = LoginActivity.class.getName().equals(next.getComponent().getClassName())
                ? AppDriver.login(AppDriver.open(next), "10001", "123456") : next;
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }
}
