package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.VideoView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.room.viewer.video.VideoRoomActivity;

import java.time.Duration;

import lib.viewpager.VerticalViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A viewer taps a short video in the post feed; it plays in the video room, takes a comment and a gift.
 * The video room is the swipe player; paging down plays the next video post's video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomTest {

    @Test
    public void videoPostPlaysWithCommentsAndGifts() throws Exception {
        AppDriver.startServer();
        String anchor = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        String next = SocialDriver.get("post", "token", anchor, "content", "下一条短视频 J32",
                "video_address", "static_data/upload/j32.mp4").get("id").getAsString();
        String id = SocialDriver.get("post", "token", anchor, "content", "我的短视频 J21",
                "video_address", "static_data/upload/j21.mp4").get("id").getAsString();
        Activity home = RoomDriver.loginToHome("10002", "123456");
        Activity feed = SocialDriver.clickOpen(home, R.id.tv_tab_dynamics);
        RoomDriver.clickText(feed, "我的短视频 J21");
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        AppDriver.open(watch);
        Activity room = AppDriver.open(AppDriver.waitForStarted(5000));
        assertTrue(room instanceof VideoRoomActivity);
        assertTrue(RoomDriver.shows(room, "我的短视频 J21"));
        VerticalViewPager pager = room.findViewById(R.id.viewPager);
        VideoView video = pager.findViewById(R.id.vv_live);
        String path = RoomDriver.get("post/detail/" + id).getAsJsonObject("data").get("vod_id").getAsString();
        assertEquals(path, playing(pager, video, path));

        AppDriver.type(room, R.id.et_comment, "拍得真好");
        AppDriver.click(room, R.id.tv_publish);
        assertEquals("1", SocialDriver.get("post/detail/" + id).getAsJsonObject("data").get("comment_num").getAsString());
        AppDriver.click(room, R.id.iv_comment);
        assertTrue(RoomDriver.shows(room, "拍得真好"));

        // a gift from the gift panel costs its price (100) and reaches the video's author
        AppDriver.click(room, R.id.iv_gift);
        RoomDriver.clickText(room, "跑车");
        room.findViewById(R.id.roomgiftRL).findViewById(R.id.tv_sendgift).performClick();
        assertTrue(RoomDriver.shows(room, "900"));
        assertEquals("900", RoomDriver.get("users/detail/10002").get("balance").getAsString());
        assertEquals("100", RoomDriver.get("users/detail/10001").get("total_ticket").getAsString());

        // the pager pages down (as a fling ends) to the post below, whose video then plays in the middle page
        String nextPath = RoomDriver.get("post/detail/" + next).getAsJsonObject("data").get("vod_id").getAsString();
        pager.setCurrentItem(2);
        assertEquals(nextPath, playing(pager, video, nextPath));
        assertEquals(1, pager.getCurrentItem());
        assertTrue(RoomDriver.shows(room, "下一条短视频 J32"));
    }

    /** The video the player plays once the post's detail has come and the pager has settled. */
    private static String playing(VerticalViewPager pager, VideoView video, String path) {
        for (int i = 0; i < 100 && !path.equals(shadowOf(video).getVideoPath()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            pager.computeScroll();
            AppDriver.settle();
        }
        return shadowOf(video).getVideoPath();
    }
}
