package com.bratetix.commonapp.module.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.identy.merge.assist.AutoReplySetActivity;
import com.bratetix.commonapp.module.identy.merge.assist.InviteAssistantActivity;
import com.bratetix.commonbase.config.DIR;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** The auto reply answers, the invitation text and voice, and the 1-to-1 greeting are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class InviteAssistantTest {

    @Test
    public void replyAndInvitationTextSavedAndShownAgain() {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        InviteAssistantActivity assist = SocialDriver.clickOpen(merge, R.id.tv_go_invite);
        Activity reply = result(assist, R.id.cl_auto_reply_setting);
        assertTrue(AppDriver.texts(reply).contains("你好在吗？"));
        AppDriver.click(reply, R.id.tv_answer_2);
        AppDriver.click(reply, R.id.tv_answer_1);
        done(assist, reply, R.id.tv_submit);
        assertTrue(assist.findViewById(R.id.iv_status_auto).isSelected());

        Activity invite = result(assist, R.id.cl_invitation_setting);
        Activity text = result(invite, R.id.cl_text);
        AppDriver.type(text, R.id.et_content, "来视频聊聊吧J43");
        done(invite, text, R.id.tv_save);
        assertEquals(invite.getString(R.string.Verify_txt_ing), ((TextView) invite.findViewById(R.id.tv_status_text)).getText().toString());

        String me = UserCache.getInstance().getCache().token;
        JsonObject status = SocialDriver.get("apply/status", "token", me);
        assertEquals("1", status.get("reply_setting").getAsString());
        assertEquals("1", status.get("invite_text_pass").getAsString());
        Activity again = AppDriver.open(new Intent(invite.getIntent()));
        assertEquals("来视频聊聊吧J43", ((TextView) again.findViewById(R.id.tv_invite_text)).getText().toString());
    }

    /** An answer tapped while the questions are still on their way is ignored; the questions then show. */
    @Test
    public void answerTappedBeforeTheQuestionsArriveIsIgnored() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        InviteAssistantActivity assist = SocialDriver.clickOpen(merge, R.id.tv_go_invite);
        AppDriver.click(assist, R.id.cl_auto_reply_setting);
        Activity reply = Robolectric.buildActivity(AutoReplySetActivity.class, shadowOf(assist).getNextStartedActivityForResult().intent).create().get();
        View answer = reply.findViewById(R.id.tv_answer_1);
        for (int i = 0; i < 200 && !answer.hasOnClickListeners(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle(); // the screen sets up its views and asks for the questions
        }
        answer.performClick();
        AppDriver.settle();
        assertEquals("你好在吗？", ((TextView) reply.findViewById(R.id.tv_querstion)).getText().toString());
    }

    /** The 1-to-1 greeting can't be empty, and saving needs a video or a voice; with a voice both are saved and shown again. */
    @Test
    public void greetingSavedWithAVoiceOnly() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity oto = SocialDriver.clickOpen(merge, R.id.otoLL);
        Activity words = result(oto, R.id.ll_oto_words);
        AppDriver.click(words, R.id.tv_save);
        assertEquals(oto.getString(R.string.oto_words_empty_hint), ShadowToast.getTextOfLatestToast());
        AppDriver.type(words, R.id.et_words, "你好呀J43");
        done(oto, words, R.id.tv_save);
        AppDriver.click(oto, R.id.tv_save);
        assertEquals(oto.getString(R.string.oto_verify_no_voice_video), ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(oto, R.id.iv_audio);
        AppDriver.click(oto, R.id.iv_start);
        // the microphone: the test fills the file the app records into
        File voice = Arrays.stream(new File(DIR.TEMP).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get();
        Files.write(voice.toPath(), new byte[32]);
        AppDriver.click(oto, R.id.stopRL);
        AppDriver.click(oto, R.id.tv_save); // the voice goes up to the stand-in's object storage, then the profile is saved
        for (int i = 0; i < 30 && !oto.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertEquals(oto.getString(R.string.oto_verify_result_ok), ShadowToast.getTextOfLatestToast());
        String me = UserCache.getInstance().getCache().token;
        assertTrue(SocialDriver.get("users", "token", me).get("radio_intro").getAsString().endsWith(".mp3"));
        Activity again = SocialDriver.clickOpen(merge, R.id.otoLL);
        assertEquals(View.VISIBLE, again.findViewById(R.id.voicereadyRL).getVisibility());
        assertEquals("你好呀J43", ((TextView) result(again, R.id.ll_oto_words).findViewById(R.id.et_words)).getText().toString());
    }

    /** A 1-to-1 video picked from the gallery goes up to the stand-in's object storage with its cover and is saved; the cover shows again. */
    @Test
    public void oneToOneVideoSavedAndShownAgain() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity oto = SocialDriver.clickOpen(merge, R.id.otoLL);
        assertEquals(View.INVISIBLE, oto.findViewById(R.id.iv_video).getVisibility());
        AppDriver.click(oto, R.id.iv_upvideo);
        Intent pick = shadowOf(oto).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("MultiVideoPickActivity"));
        File video = new File(DIR.TEMP, "oto43.mp4");
        Files.write(video.toPath(), new byte[256]);
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888)); // the video's first frame
        shadowOf(oto).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIDEOS", new ArrayList<>(List.of(video.getPath()))));
        for (int i = 0; i < 30 && (oto.findViewById(R.id.iv_video).getVisibility() != View.VISIBLE || new File(DIR.TEMP).list((d, n) -> n.endsWith(".jpg")).length == 0); i++) {
            SignedIn.frames(); // the frame is taken on the app's own thread, shown, then kept as the cover
        }
        assertEquals(View.VISIBLE, oto.findViewById(R.id.iv_video).getVisibility());
        AppDriver.click(oto, R.id.tv_save);
        for (int i = 0; i < 30 && !oto.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertEquals(oto.getString(R.string.oto_verify_result_ok), ShadowToast.getTextOfLatestToast());
        JsonObject me = SocialDriver.get("users", "token", UserCache.getInstance().getCache().token);
        assertTrue(me.get("video_name").getAsString().endsWith(".mp4"));
        assertTrue(me.get("video_cover").getAsString().endsWith(".mp4.jpg"));
        Activity again = SocialDriver.clickOpen(merge, R.id.otoLL);
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_video).getVisibility());
    }

    /** The invitation voice is held to record: too short a one is refused, a longer one goes up and waits for review. */
    @Test
    public void invitationVoiceRecordedAndSentForReview() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity invite = result(SocialDriver.clickOpen(merge, R.id.tv_go_invite), R.id.cl_invitation_setting);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AppDriver.click(invite, R.id.cl_voice);
        assertEquals(View.VISIBLE, invite.findViewById(R.id.recoreViewRL).getVisibility());
        View start = invite.findViewById(R.id.iv_start);
        tap(start);
        assertEquals(invite.getString(R.string.record_voice_time_less_hint), ShadowToast.getTextOfLatestToast());

        AppDriver.click(invite, R.id.cl_voice);
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // the microphone: the test fills the file the app records into
        File voice = Arrays.stream(new File(DIR.TEMP).listFiles((d, n) -> n.endsWith(".mp3"))).max(Comparator.comparing(File::lastModified)).get();
        Files.write(voice.toPath(), new byte[32]);
        Thread.sleep(1600); // held for more than a second (the app's timer counts on its own thread)
        start.dispatchTouchEvent(MotionEvent.obtain(0, 1600, MotionEvent.ACTION_UP, 0, 0, 0));
        for (int i = 0; i < 20 && !"1".equals(SocialDriver.get("apply/status", "token", UserCache.getInstance().getCache().token).get("invite_radio_pass").getAsString()); i++) {
            SignedIn.frames(); // up to the stand-in's object storage, then sent
        }
        String me = UserCache.getInstance().getCache().token;
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("invite_radio_pass").getAsString());
        assertTrue(SocialDriver.get("apply/inviteInfo", "token", me).getAsJsonObject("data").get("radio").getAsString().endsWith(".mp3"));
        assertEquals(invite.getString(R.string.Verify_txt_ing), ((TextView) invite.findViewById(R.id.tv_status_voice)).getText().toString());
    }

    /** The invitation video is picked from the gallery, goes up to the stand-in's object storage and waits for review. */
    @Test
    public void invitationVideoPickedAndSentForReview() throws Exception {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity invite = result(SocialDriver.clickOpen(merge, R.id.tv_go_invite), R.id.cl_invitation_setting);
        AppDriver.click(invite, R.id.cl_video);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_local_video).performClick();
        Intent pick = shadowOf(invite).getNextStartedActivityForResult().intent;
        assertTrue(pick.getComponent().getClassName().endsWith("MultiVideoPickActivity"));
        File video = new File(DIR.TEMP, "invite43.mp4");
        Files.write(video.toPath(), new byte[256]);
        shadowOf(invite).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIDEOS", new ArrayList<>(List.of(video.getPath()))));
        String me = UserCache.getInstance().getCache().token;
        for (int i = 0; i < 20 && !"1".equals(SocialDriver.get("apply/status", "token", me).get("invite_video_pass").getAsString()); i++) {
            SignedIn.frames(); // up to the stand-in's object storage, then sent
        }
        assertEquals("1", SocialDriver.get("apply/status", "token", me).get("invite_video_pass").getAsString());
        assertTrue(SocialDriver.get("apply/inviteInfo", "token", me).getAsJsonObject("data").get("video").getAsString().endsWith(".mp4"));
        for (int i = 0; i < 20 && !invite.getString(R.string.Verify_txt_ing).equals(((TextView) invite.findViewById(R.id.tv_status_video)).getText().toString()); i++) {
            SignedIn.frames();
        }
        assertEquals(invite.getString(R.string.Verify_txt_ing), ((TextView) invite.findViewById(R.id.tv_status_video)).getText().toString());
    }

    /** A tap on the record button: pressed and lifted at once. */
    private static void tap(View button) {
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppDriver.settle();
    }

    /** Clicks a view that starts a screen for a result and opens it. */
    private static Activity result(Activity from, int id) {
        AppDriver.click(from, id);
        return AppDriver.open(shadowOf(from).getNextStartedActivityForResult().intent);
    }

    /** Clicks the view that ends a screen opened for a result and hands the result back. */
    private static void done(Activity from, Activity screen, int id) {
        Intent started = screen.getIntent();
        AppDriver.click(screen, id);
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        AppDriver.settle();
    }
}
