/*
 * Opens the verification hub from a signed-in home through the "IDVERIFYACTVITY" route and drives
 * its child screens: contact, identity form, the anchor's contact and profile data, photos, video
 * and invitation voice. The test opens child screens itself, so results are passed back by hand
 * with Robolectric's receiveResult. The helpers result, answer and done pair each screen with the
 * intent that started it. After each submit the test reads the server's apply/status or users
 * record by the cached token. Uploads finish on the app's own threads, so bounded loops of
 * SignedIn.frames wait for a status change; a stuck upload then fails at the assertion that
 * follows instead of hanging the test.
 */
package com.bratetix.commonapp.module.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.MediaShelf;
import com.bratetix.commonbase.config.DIR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;

/**
 * The contact verification needs the SMS code and then waits for review; the identity form
 * picks its ID type and agent; the anchor's contact and profile data go for review, checked first.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationScreensTest {

    /**
     * The contact form refuses a code typed before any code was sent, accepts the server's code
     * after a send, and the hub then shows the form as under review.
     */
    @Test
    public void contactVerificationNeedsTheCodeThenWaitsForReview() {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity pid = SocialDriver.clickOpen(merge, R.id.pidLL);
        RecyclerView tags = pid.findViewById(R.id.rv_tags);
        // The server offers two tags, and the first one's texts include "日常".
        assertEquals(2, tags.getAdapter().getItemCount());
        assertTrue(SignedIn.textsOf(SignedIn.item(tags, 0)).contains("日常"));
        AppDriver.type(pid, R.id.et_qq, "424242");
        AppDriver.type(pid, R.id.et_mobile, "13900000042");
        AppDriver.type(pid, R.id.et_code, "1234");
        AppDriver.click(pid, R.id.tv_submit);
        // No code has been sent yet, so any typed code is refused.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        AppDriver.click(pid, R.id.tv_sendcode);
        AppDriver.type(pid, R.id.et_code, "0042"); // the stand-in's SMS code
        AppDriver.click(pid, R.id.tv_submit);
        assertTrue(pid.isFinishing());
        // Reopening the hub from its original intent reloads the status from the server.
        Activity again = AppDriver.open(merge.getIntent());
        assertEquals(merge.getString(R.string.Verify_txt_ing), ((TextView) again.findViewById(R.id.tv_pid_status)).getText().toString());
        // while it is under review the row opens no second form
        again.findViewById(R.id.pidLL).performClick();
        // The row's click starts nothing while the review is pending.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    /**
     * The ID type picker's first option fills the form's type label. An agent found by name search
     * fills the agent label.
     */
    @Test
    public void identityFormPicksIdTypeAndAgent() {
        Activity iden = SocialDriver.clickOpen(SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null), R.id.idenLL);
        Activity types = result(iden, R.id.idtypeLL);
        // The option's text is read before the click, because clicking ends the picker screen.
        String type = ((TextView) types.findViewById(R.id.tv_0)).getText().toString();
        done(iden, types, R.id.tv_0);
        assertEquals(type, ((TextView) iden.findViewById(R.id.tv_idtype)).getText().toString());

        // Adds a second account whose name contains the search term, so the search below matches
        // exactly one agent.
        SocialDriver.other("13800000142", "经纪人J42");
        Activity agents = result(iden, R.id.agentLL);
        AppDriver.type(agents, R.id.et_search, "经纪人");
        AppDriver.settle();
        RecyclerView list = agents.findViewById(R.id.rv_agents);
        assertEquals(1, list.getAdapter().getItemCount());
        // The picker's starting intent is kept before the click, because receiveResult must match
        // the request that opened it.
        Intent started = agents.getIntent();
        // Clicks the first row; the 0 passed as the view argument is the row itself, not a child
        // view.
        SignedIn.clickItem(list, 0, 0);
        shadowOf(iden).receiveResult(started, shadowOf(agents).getResultCode(), shadowOf(agents).getResultIntent());
        assertEquals("经纪人J42", ((TextView) iden.findViewById(R.id.tv_agent)).getText().toString());
    }

    /**
     * The contact form refuses a phone with no email and a malformed email before taking a valid
     * one. The profile form refuses an empty submit, then takes a cropped cover, a name and a
     * summary. Both land on the server as pending.
     */
    @Test
    public void anchorContactAndProfileDataGoForReview() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity anchor = SocialDriver.clickOpen(merge, R.id.tv_go_anchor);
        Activity contact = result(anchor, R.id.cl_auth_contact);
        AppDriver.type(contact, R.id.et_phone, "13900000042");
        AppDriver.click(contact, R.id.tv_submit);
        assertEquals(contact.getString(R.string.auth_hint_click_contact_submit_2), ShadowToast.getTextOfLatestToast());
        AppDriver.type(contact, R.id.et_email, "j42.example");
        AppDriver.click(contact, R.id.tv_submit);
        assertEquals(contact.getString(R.string.email_format_error_hint), ShadowToast.getTextOfLatestToast());
        AppDriver.type(contact, R.id.et_email, "j42@example.com");
        done(anchor, contact, R.id.tv_submit);
        // The contact row's status text appears once the result is handed back.
        assertEquals(TextView.VISIBLE, anchor.findViewById(R.id.tv_status_contact).getVisibility());

        Activity data = result(anchor, R.id.cl_auth_data);
        AppDriver.click(data, R.id.tv_submit);
        assertEquals(data.getString(R.string.auth_hint_click_default), ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        AppDriver.click(data, R.id.chooseCL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        // A real 40x40 PNG is written so the app can decode the picked picture.
        File photo = File.createTempFile("cover", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // First result: the gallery pick as a file Uri.
        answer(data, new Intent().setData(Uri.fromFile(photo)));
        answer(data, new Intent().putExtra("PICPATH", photo.getPath())); // the crop screen hands back its picture
        AppDriver.type(data, R.id.et_name, "小明J42");
        AppDriver.type(data, R.id.et_summary, "爱唱歌");
        done(anchor, data, R.id.tv_submit);

        String me = UserCache.getInstance().getCache().token;
        // If the flag is not "1", the latest toast is the failure message and shows the app's
        // reason.
        assertEquals(ShadowToast.getTextOfLatestToast(), "1", SocialDriver.get("apply/status", "token", me).get("nag_pass").getAsString());
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("ne_pass").getAsString());
        assertEquals(TextView.VISIBLE, anchor.findViewById(R.id.tv_status_data).getVisibility());
    }

    /** The anchor's verification photos: none is refused, a picked one goes up and waits for review, kept out of the feed. */
    @Test
    public void anchorPhotosGoForReview() throws Exception {
        // Puts a 40x60 picture on the device's media shelf, so the in-app picker has one item to
        // list.
        MediaShelf.install();
        MediaShelf.picture("me42.png", 40, 60);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity anchor = SocialDriver.clickOpen(SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null), R.id.tv_go_anchor);
        Activity photos = result(anchor, R.id.cl_auth_photo);
        AppDriver.click(photos, R.id.tv_submit);
        assertEquals(photos.getString(R.string.auth_hint_click_photo_submit), ShadowToast.getTextOfLatestToast());

        // Position 0 of the photo grid opens the source dialog; tv_dcim picks the gallery.
        SignedIn.clickItem(photos.findViewById(R.id.rv_photo), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        Intent pick = shadowOf(photos).getNextStartedActivityForResult().intent;
        Activity picker = AppDriver.open(pick);
        SignedIn.frames();
        // Ticks the first picture's check view rather than opening the picture.
        SignedIn.clickItem(picker.findViewById(R.id.rv_photos), 0, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        shadowOf(photos).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        AppDriver.click(photos, R.id.tv_submit);
        // Up to 30 frames, until the screen sets RESULT_OK after the upload and send.
        for (int i = 0; i < 30 && shadowOf(photos).getResultCode() != Activity.RESULT_OK; i++) {
            SignedIn.frames(); // up to the stand-in's object storage, then sent
        }
        // The submit button is hidden once the photos are sent.
        assertEquals(View.INVISIBLE, photos.findViewById(R.id.tv_submit).getVisibility());
        shadowOf(anchor).receiveResult(photos.getIntent(), shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        AppDriver.settle();
        String me = UserCache.getInstance().getCache().token;
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("photo_pass").getAsString());
        // The verification photo makes no post in the user's own feed.
        assertEquals(0, SocialDriver.get("post/list/" + SocialDriver.ME).getAsJsonArray("data").size());
        assertEquals(anchor.getString(R.string.Verify_txt_ing), ((TextView) anchor.findViewById(R.id.tv_status_photo)).getText().toString());
    }

    /** The anchor's verification video: none is refused, a picked one goes up and waits for review. */
    @Test
    public void anchorVideoGoesForReview() throws Exception {
        MediaShelf.install();
        File video = MediaShelf.video("me42.mp4");
        // Gives the shelved video a first frame, so the app can build its thumbnail.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)); // its first frame
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        Activity anchor = SocialDriver.clickOpen(SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null), R.id.tv_go_anchor);
        Activity videos = result(anchor, R.id.cl_auth_video);
        AppDriver.click(videos, R.id.tv_submit);
        assertEquals(videos.getString(R.string.auth_hint_click_video_submit), ShadowToast.getTextOfLatestToast());

        // getNextStartedActivityForResult removes each intent it returns, so this empty loop
        // empties the queue. The next intent read is then the picker's.
        while (shadowOf(videos).getNextStartedActivityForResult() != null) {
            // drop screens started earlier
        }
        SignedIn.clickItem(videos.findViewById(R.id.rv_photo), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        Intent pick = shadowOf(videos).getNextStartedActivityForResult().intent;
        Activity picker = AppDriver.open(pick);
        SignedIn.frames();
        SignedIn.clickItem(picker.findViewById(R.id.rv_photos), 0, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        shadowOf(videos).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // Submit turns selected only after the frame is taken, so tapping it earlier would send no
        // video.
        for (int i = 0; i < 20 && !videos.findViewById(R.id.tv_submit).isSelected(); i++) {
            SignedIn.frames(); // the video's frame is taken on the app's own thread
        }
        AppDriver.click(videos, R.id.tv_submit);
        for (int i = 0; i < 30 && shadowOf(videos).getResultCode() != Activity.RESULT_OK; i++) {
            SignedIn.frames(); // up to the stand-in's object storage, then sent
        }
        // The submitted tip shows once the upload and send succeed.
        assertEquals(View.VISIBLE, videos.findViewById(R.id.submit_tipCL).getVisibility());
        shadowOf(anchor).receiveResult(videos.getIntent(), shadowOf(videos).getResultCode(), shadowOf(videos).getResultIntent());
        AppDriver.settle();
        String me = UserCache.getInstance().getCache().token;
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("video_pass").getAsString());
        assertEquals(anchor.getString(R.string.Verify_txt_ing), ((TextView) anchor.findViewById(R.id.tv_status_video)).getText().toString());
    }

    /** The invitation voice held to record ends and goes up when the system cancels the touch. */
    @Test
    public void invitationVoiceHoldCancelledEndsTheRecording() throws Exception {
        // A recording held longer than the minimum and then cancelled by the system is still saved
        // and sent, like a normal release.
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity invite = result(SocialDriver.clickOpen(merge, R.id.tv_go_invite), R.id.cl_invitation_setting);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(invite, R.id.cl_voice);
        View start = invite.findViewById(R.id.iv_start);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The newest .mp3 in the temp folder is the file that the press just started recording
        // into.
        File voice = Arrays.stream(new File(DIR.TEMP).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get();
        Files.write(voice.toPath(), new byte[32]); // the microphone
        // Real time must pass, because the app's timer counts on its own thread rather than on the
        // paused looper.
        Thread.sleep(1600);
        // The hold ends with a cancel instead of a lift.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_CANCEL, 0, 0, 0));
        // The record button is visible again after the cancel.
        assertEquals(View.VISIBLE, start.getVisibility());
        String me = UserCache.getInstance().getCache().token;
        for (int i = 0; i < 20 && !"1".equals(SocialDriver.get("apply/status", "token", me).get("invite_radio_pass").getAsString()); i++) {
            SignedIn.frames();
        }
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("invite_radio_pass").getAsString());
    }

    /**
     * Clicks the view, then opens the screen that the click started for a result.
     */
    private static Activity result(Activity from, int id) {
        AppDriver.click(from, id);
        return AppDriver.open(shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Hands a result to the screen the activity started for one last. */
    private static void answer(Activity screen, Intent result) {
        // Settles first, so a start-for-result posted by the last action is queued before it is
        // read.
        AppDriver.settle();
        // The queued request is consumed here, so each call answers one request, in order, with
        // RESULT_OK.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK, result);
        AppDriver.settle();
    }

    /** Clicks the view that sets a screen's result and hands it back to the screen that opened it. */
    private static void done(Activity from, Activity screen, int id) {
        // Kept before the click, because the click ends the screen and receiveResult needs the
        // request it answers.
        Intent started = screen.getIntent();
        AppDriver.click(screen, id);
        // The screen's own result code and data are passed on as they are, whether it set OK or
        // not.
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppDriver.settle();
    }
}
