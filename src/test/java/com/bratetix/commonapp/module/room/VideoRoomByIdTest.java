/*
 * Opens the video room with only a post id and checks that it fetches and shows that post. A new
 * video post is created as user 10001 through SocialDriver. The server's reply gives the post's
 * id. User 10002 then logs in and opens VideoRoomActivity with that id as its only extra. The test
 * passes once the post's text appears on the room's screen.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.room.viewer.video.VideoRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The video room opened with a post's id alone (no post handed over) shows the post once its detail comes. */
@RunWith(RobolectricTestRunner.class)
public class VideoRoomByIdTest {

    @Test
    public void videoRoomOpenedByPostIdShowsThePost() throws Exception {
        AppDriver.startServer();
        String anchor = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        // The id comes from the server's reply to creating the post, so it always names a post
        // that exists.
        String id = SocialDriver.get("post", "token", anchor, "content", "只带编号的短视频",
                "video_address", "static_data/upload/j21b.mp4").get("id").getAsString();
        Activity home = RoomDriver.loginToHome("10002", "123456");
        Intent intent = new Intent(home, VideoRoomActivity.class);
        // DYNAMICID is the only extra, so the room must ask the server for the post's detail
        // before it can show the text.
        intent.putExtra("DYNAMICID", id);
        Activity room = AppDriver.open(intent);
        assertTrue(RoomDriver.shows(room, "只带编号的短视频"));
    }
}
