package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.dialog.audioroom.BaoMaiConfirmTip;
import com.bratetix.commonapp.module.room.extra.audio.dialog.VoiceChangerDialog;
import com.bratetix.commonapp.module.room.viewer.audio.AudioPullActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A listener taps a voice show on the home screen and enters AudioPullActivity with its
 * seats; the host holds him up onto a seat (he confirms BaoMaiConfirmTip and sits there); once the room's audio has started (a second after entering) the voice-changer button
 * opens VoiceChangerDialog and the picked voice is the one shown selected. The code hands the
 * choice to nothing further: both rooms' listeners of the dialog are empty and TXAudioRoom has no
 * voice-changer call, so the audio engine stand-in is not told.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioListenerTest {

    @Test
    public void aListenerIsHeldUpOntoASeatAndPicksAVoice() throws Exception {
        AppDriver.startServer();
        String token = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        RoomDriver.get("iumobile/apis/index.php?action=startshow&room_type=voice&title=%E5%90%AC%E6%AD%8C&token=" + token);

        Activity home = RoomDriver.loginToHome("10001", "123456");
        Activity room = RoomDriver.enterRoom(home, "观众小红");
        assertTrue(room instanceof AudioPullActivity);
        assertTrue(RoomDriver.shows(room, "等待上麦"));
        assertTrue(RoomDriver.shows(room, "听歌"));

        // the host, in the room from his own phone, holds the listener up onto a seat (抱麦)
        RoomDriver.OtherClient owner = new RoomDriver.OtherClient("10002", "123456", "10002");
        assertTrue(RoomDriver.shows(room, "观众小红 进入房间"));
        owner.say("microom_baomai", "userid", "10001");
        for (int i = 0; i < 40 && !(ShadowDialog.getLatestDialog() instanceof BaoMaiConfirmTip); i++) {
            AppDriver.settle();
            Thread.sleep(50);
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        assertNotNull(owner.await("microom_status"));
        AppDriver.settle();
        assertNotNull(RoomDriver.findSoon(room.findViewById(R.id.audioAUserView), "主播小明"));
        owner.closeBlocking();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the room's audio starts
        AppDriver.settle();
        AppDriver.click(room, R.id.iv_bottom_vc);
        Dialog voices = ShadowDialog.getLatestDialog();
        assertTrue(voices instanceof VoiceChangerDialog);
        voices.findViewById(R.id.tv_littlegirl).performClick();
        assertTrue(voices.findViewById(R.id.tv_littlegirl).isSelected());
        assertFalse(voices.findViewById(R.id.tv_orignal).isSelected());
        voices.findViewById(R.id.tv_bajie).performClick();
        assertTrue(voices.findViewById(R.id.tv_bajie).isSelected());
        assertFalse(voices.findViewById(R.id.tv_littlegirl).isSelected());
    }
}
