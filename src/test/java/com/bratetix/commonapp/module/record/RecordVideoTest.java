/*
 * Walks from the home screen through the dynamics tab and the publish menu to the recorder, then
 * on to publishing. The camera and audio permissions are granted before the gate is reached so
 * that it passes straight through. The gate must finish itself once it has started the recorder,
 * and the recorder must finish after it hands the file off.
 */
package com.bratetix.commonapp.module.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishVideoActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Recording: "take a video" from the publish menu passes the permission gate to the recorder;
 * starting and stopping a recording (the engine's stand-in writes a placeholder video) hands the
 * recorded file to publishing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {

    @Test
    public void aRecordedVideoGoesToPublishing() {
        Activity home = SocialDriver.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity plus = SocialDriver.clickOpen(SocialDriver.clickOpen(home, R.id.tv_tab_dynamics), R.id.iv_publish_top);
        AppDriver.click(plus, R.id.videoLL);
        // clickOpen opens the screen that was started; it being RecordVideoPreActivity and already
        // finishing shows that the gate let the granted permissions through.
        Activity gate = SocialDriver.clickOpen(plus, R.id.takevideoLL);
        assertTrue(gate instanceof RecordVideoPreActivity);
        assertTrue(gate.isFinishing());
        RecordVideoActivity recorder = AppDriver.open(AppDriver.nextStarted());

        // While recording, the start button is invisible and the stop area is visible. Stopping
        // must start PublishVideoActivity with a VIDEOPATH that points to a non-empty file.
        AppDriver.click(recorder, R.id.iv_start);
        assertEquals(View.INVISIBLE, recorder.findViewById(R.id.iv_start).getVisibility());
        assertEquals(View.VISIBLE, recorder.findViewById(R.id.stopRL).getVisibility());
        AppDriver.click(recorder, R.id.stopRL);
        Intent publish = AppDriver.nextStarted();
        assertEquals(PublishVideoActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(new File(publish.getStringExtra("VIDEOPATH")).length() > 0);
        assertTrue(recorder.isFinishing());
    }
}
