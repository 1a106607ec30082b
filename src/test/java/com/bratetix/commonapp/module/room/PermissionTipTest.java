/*
 * The test signs in as account 10002, denies camera and microphone, taps the home screen's
 * start-live button and opens the screen it starts. It then opens the play screen from the same
 * Intent twice. The first time the tip is answered with 取消. The second time the permissions are
 * granted and the tip is answered with 确定.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** PlayLiveActivity's permission tip (not cancelable) is answered by its two buttons. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTipTest {

    /** Without camera access the start asks first: 取消 leaves, 确定 asks the system and goes on once granted. */
    @Test
    public void permissionTipIsAnswered() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        // Both permissions must be denied, or the play screen has no reason to show the tip.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppDriver.click(home, R.id.tv_start_live);
        AppDriver.open(AppDriver.nextStarted());
        // Kept so that the second half can open a fresh play screen from the same Intent.
        Intent play = AppDriver.nextStarted();
        Activity first = AppDriver.open(play);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(first.isFinishing());

        AppDriver.open(play);
        // Granted before 确定 is tapped, so the check that follows the tap finds the permissions
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        assertEquals(FullLiveMicActivity.class.getName(), AppDriver.waitForStarted(5000).getComponent().getClassName());
    }
}
