package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * As StartShowTest, for an anchor whose room has a password (one login per JVM, so a class of
 * its own): the room's more-functions show the password item as on.
 */
@RunWith(RobolectricTestRunner.class)
public class StartShowPwdTest {

    @Test
    public void aPasswordRoomsMoreFunctionsShowThePasswordOn() throws Exception {
        AppDriver.startServer();
        // the anchor's room keeps the password of a show started with the password switch on
        String token = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        RoomDriver.get("startshow?token=" + token + "&setpwd=1");
        Activity home = RoomDriver.loginToHome("10002", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO);
        AppDriver.click(home, R.id.tv_start_live);
        AppDriver.open(AppDriver.nextStarted()); // PlusFunctionActivity
        AppDriver.open(AppDriver.nextStarted()); // PlayLiveActivity
        Activity anchor = AppDriver.open(AppDriver.waitForStarted(5000));
        RoomDriver.runStartedServices();
        assertTrue(anchor instanceof FullLiveMicActivity);

        AppDriver.click(anchor, R.id.iv_bottom_more);
        View pwd = RoomDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), anchor.getString(R.string.Function_txt_pwd));
        ImageView icon = ((View) pwd.getParent()).findViewById(R.id.iv_icon);
        assertEquals(R.drawable.function_pwd_on, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }
}
