package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.viewer.audio.AudioPullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J20: a listener in a voice room favourites the room from its top bar; the server keeps it. */
@RunWith(RobolectricTestRunner.class)
public class FavRoomTest {

    @Test
    public void aListenerFavouritesTheVoiceRoom() throws Exception {
        AppDriver.startServer();
        // the anchor's app starts a voice show
        String token = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        RoomDriver.get("startshow?token=" + token + "&room_type=voice&title=%E8%AF%AD%E9%9F%B3");
        Activity room = RoomDriver.enterRoom(RoomDriver.loginToHome("10002", "123456"), "主播小明");
        assertTrue(room instanceof AudioPullActivity);
        View fav = room.findViewById(R.id.ivCollectRoom);
        AppDriver.click(room, R.id.ivCollectRoom);
        for (int i = 0; i < 40 && !fav.isSelected(); i++) {
            AppDriver.settle();
        }
        assertTrue(fav.isSelected());
        String me = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        assertEquals("1", RoomDriver.get("fav/exist?token=" + me + "&roomnumber=10001").get("exist").getAsString());
    }
}
