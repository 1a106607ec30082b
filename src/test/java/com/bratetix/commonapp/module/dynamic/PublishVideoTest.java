/*
 * Drives the video publish screen under Robolectric, using shadow media classes instead of real
 * playback. A video placed in the MediaShelf gallery is picked, previewed, limited to comments
 * from friends, and posted; the server's newest post is then read back. The second test has the
 * picker refuse a video whose recorded duration is over the limit. Shadow media state (the
 * player's media info provider and the retriever's metadata) is set before any screen that reads
 * it is opened.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.CommentSettingActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishVideoActivity;
import com.bratetix.commonapp.module.room.PlusFunctionActivity;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonapp.widget.activity.videopreview.VideoPreviewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * A video post: the video picked from the gallery in MultiVideoPickActivity, watched in
 * VideoPreviewActivity (Robolectric's media player stands in for the native one), comments left to
 * friends in CommentSettingActivity; uploaded to object storage, it shows in the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoTest {

    @Test
    public void videoPickedPreviewedAndPublishedForFriendsToComment() throws Exception {
        MediaShelf.install();
        String path = MediaShelf.video("trip34.mp4").getPath();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        // Every data source the shadow player sees reports an 8000 ms duration, which is the seek
        // bar maximum asserted below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(8000, 0));
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PlusFunctionActivity plus = SocialDriver.clickOpen(feed, R.id.iv_publish_top);
        // videoLL is clicked first; upvideoLL on the same plus screen then opens the publish
        // screen.
        AppDriver.click(plus, R.id.videoLL);
        PublishVideoActivity publish = SocialDriver.clickOpen(plus, R.id.upvideoLL);

        // with no video yet the screen opens the video picker at once
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // Robolectric records the start request without launching it, so the picker is built from
        // the recorded intent.
        MultiVideoPickActivity picker = AppDriver.open(pick.intent);
        SignedIn.frames();
        // Checks the only video in the grid; tv_ok then returns it to the publish screen.
        SignedIn.clickItem(picker.findViewById(R.id.rv_photos), 0, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        SignedIn.frames();

        // iv_photo shows the picked video, and clicking it opens the preview for the same path.
        VideoPreviewActivity preview = SocialDriver.clickOpen(publish, R.id.iv_photo);
        SignedIn.frames();
        VideoView video = preview.findViewById(R.id.videoView);
        assertEquals(path, shadowOf(video).getVideoPath());
        // the player (Robolectric's stands in for the native one) reports the video ready
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        SeekBar bar = preview.findViewById(R.id.sb_progress);
        assertTrue(bar.isEnabled());
        assertEquals(8000, bar.getMax());
        assertTrue(video.isPlaying());
        // controlRL toggles playback: the video was playing after preparation, and one click
        // pauses it.
        AppDriver.click(preview, R.id.controlRL);
        assertFalse(video.isPlaying());
        // coloseRL closes the preview and must finish it.
        AppDriver.click(preview, R.id.coloseRL);
        assertTrue(preview.isFinishing());

        AppDriver.click(publish, R.id.publishcommentLL);
        // The comment setting screen is started for a result. friendLL selects friends only, which
        // iv_status_friend shows as selected.
        ShadowActivity.IntentForResult set = shadowOf(publish).getNextStartedActivityForResult();
        CommentSettingActivity who = AppDriver.open(set.intent);
        AppDriver.click(who, R.id.friendLL);
        assertTrue(who.findViewById(R.id.iv_status_friend).isSelected());
        AppDriver.click(who, R.id.tv_submit);
        // The setting is handed back, and the publish screen then labels its comment row with the
        // friends-only string.
        shadowOf(publish).receiveResult(set.intent, Activity.RESULT_OK, shadowOf(who).getResultIntent());
        assertEquals(publish.getString(R.string.publish_comment_friend), ((TextView) publish.findViewById(R.id.tv_publish_comment)).getText().toString());

        AppDriver.type(publish, R.id.et_text, "旅行小视频 J34");
        AppDriver.click(publish, R.id.tv_submit);
        // Upload and posting take several frames, so up to 30 frame batches are pumped before the
        // screen is required to finish.
        for (int i = 0; i < 30 && !publish.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(publish.isFinishing());
        assertTrue(AppDriver.texts(feed).toString(), MyDynamicTest.shows(feed, "旅行小视频 J34"));
        JsonObject post = SocialDriver.get("post/list/" + SocialDriver.ME).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("旅行小视频 J34", post.get("content").getAsString());
        // The stored address is not compared with the local path; only its .mp4 ending is checked.
        assertTrue(post.get("video_address").getAsString().endsWith(".mp4"));
        // only_friend "1" on the server records the friends-only comment setting chosen above.
        assertEquals("1", post.get("only_friend").getAsString());
    }

    @Test
    public void videoOverTheTimeLimitIsRefusedInThePicker() throws Exception {
        MediaShelf.install();
        String path = MediaShelf.video("long34.mp4").getPath();
        // The shadow retriever reports 90000 ms for this path. That is above the limit the toast
        // names as 60, so checking the video is refused.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "90000"); // 90 s
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        PlusFunctionActivity plus = SocialDriver.clickOpen(SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics), R.id.iv_publish_top);
        AppDriver.click(plus, R.id.videoLL);
        PublishVideoActivity publish = SocialDriver.clickOpen(plus, R.id.upvideoLL);
        MultiVideoPickActivity picker = AppDriver.open(shadowOf(publish).getNextStartedActivityForResult().intent);
        SignedIn.frames();
        SignedIn.clickItem(picker.findViewById(R.id.rv_photos), 0, R.id.checkRL);
        assertEquals(String.format(picker.getString(R.string.video_check_time_hint), "60"), ShadowToast.getTextOfLatestToast());
        AppDriver.click(picker, R.id.tv_ok);
        // With the only video refused, tv_ok still returns a result, but its VIDEOS list is empty.
        assertTrue(shadowOf(picker).getResultIntent().getStringArrayListExtra("VIDEOS").isEmpty());
    }
}
