/*
 * Checks two media fields of the profile editor against the server record. The live cover is fed
 * in as a gallery result and cropped by the app's own cropper; the voice intro is recorded into a
 * file the test writes itself. Both tests open the editor through the router and poll the server
 * with saved until the field is set. They then open a new editor from the same intent and require
 * the matching media view to be visible.
 */
package com.bratetix.commonapp.module.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.MediaShelf;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.config.DIR;
import com.google.gson.JsonElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/** The live cover (from the gallery, cropped) and the voice intro of one's profile are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditMediaTest {

    /**
     * Reads one field of the signed-in user's server record. An absent field comes back as an
     * empty string, which is what the polling loops below wait on.
     */
    private static String saved(String field) {
        JsonElement v = SocialDriver.get("users", "token", UserCache.getInstance().getCache().token).get(field);
        return v == null ? "" : v.getAsString(); // a field never set is absent
    }

    private static Activity editor() {
        // The router records the start, and nextStarted plus open build the editor from that
        // intent.
        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(SocialDriver.home(), null);
        return AppDriver.open(AppDriver.nextStarted());
    }

    @Test
    public void liveCoverCroppedUploadedAndShownAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity edit = editor(), cover = SocialDriver.clickOpen(edit, R.id.coverLL);
        AppDriver.click(cover, R.id.iv_cover);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        // the phone's gallery answers with the picture picked
        shadowOf(cover).receiveResult(shadowOf(cover).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MediaShelf.picture("cover40.png", 400, 300))));
        // After the gallery result, the cover screen starts the crop screen for a result. That
        // intent is opened, confirmed, and its result is fed back.
        Intent crop = shadowOf(cover).getNextStartedActivityForResult().intent;
        Activity cropper = AppDriver.open(crop); // the app crops
        AppDriver.click(cropper, R.id.tv_confirm);
        // The cropper finishes asynchronously, so up to 20 frame batches are pumped for it.
        for (int i = 0; i < 20 && !cropper.isFinishing(); i++) SignedIn.frames();
        shadowOf(cover).receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        AppDriver.click(cover, R.id.tv_submit); // up to the server
        // Polls up to 20 frame batches until live_banner on the server is no longer empty.
        for (int i = 0; i < 20 && saved("live_banner").isEmpty(); i++) SignedIn.frames();
        assertTrue(saved("live_banner").endsWith(".png"));
        assertEquals(View.VISIBLE, AppDriver.open(new Intent(edit.getIntent())).findViewById(R.id.iv_cover).getVisibility());
    }

    @Test
    public void voiceIntroRecordedUploadedAndShownAgain() throws Exception {
        Activity edit = editor();
        // Clears radio_intro first, so that the polling below waits for this upload rather than
        // seeing an earlier value.
        SocialDriver.get("users/save", "token", UserCache.getInstance().getCache().token, "radio_intro", "");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(edit, R.id.iv_upvoice);
        AppDriver.click(edit, R.id.iv_start); // the microphone: the test fills the file the app records into
        // Takes the most recently modified .mp3 in DIR.TEMP as the recorder's output file and
        // writes 32 zero bytes into it. If no such file exists, get() throws and the test fails
        // here.
        Files.write(Arrays.stream(new File(DIR.TEMP).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get().toPath(), new byte[32]);
        Thread.sleep(1600); // more than a second (the app's timer counts on its own thread)
        // stopRL ends the recording, and tv_save_voice in the dialog that follows starts the
        // upload.
        AppDriver.click(edit, R.id.stopRL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save_voice).performClick();
        // Polls up to 30 frame batches until radio_intro on the server is set.
        for (int i = 0; i < 30 && saved("radio_intro").isEmpty(); i++) SignedIn.frames();
        assertTrue(saved("radio_intro").endsWith(".mp3"));
        assertEquals(View.VISIBLE, AppDriver.open(new Intent(edit.getIntent())).findViewById(R.id.voicereadyRL).getVisibility());
    }
}
