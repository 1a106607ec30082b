package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Marry game: two listeners take seats in a voice room, the host makes it a 交友 room in its
 * settings, which opens a marry round (VoiceMarryView); he starts it, the two choose each other over
 * the room socket, he publishes the result (their pair is shown) and starts their wedding.
 */
@RunWith(RobolectricTestRunner.class)
public class MarryGameTest {

    @Test
    public void aFriendRoomsHostRunsAMarryRound() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "交友房");
        RoomDriver.OtherClient a = new RoomDriver.OtherClient("10001", "123456", "10002");
        String idA = "10001", idB = SocialDriver.idOf(SocialDriver.other("13900000077", "观众小兰"));
        RoomDriver.OtherClient b = new RoomDriver.OtherClient("13900000077", "654321", "10002");
        a.say("microom_apply", "from_usernumber", idA);
        assertNotNull(a.await("microom_status"));
        a.got.clear();
        b.say("microom_apply", "from_usernumber", idB);
        assertNotNull(a.await("microom_status"));
        AppDriver.settle();

        AppDriver.click(host, R.id.iv_bottom_more); // 设置: the room's type becomes 交友, its marry round opens
        View item = RoomDriver.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "设置");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity settings = AppDriver.open(AppDriver.nextStarted());
        AppDriver.click(settings, R.id.roomtypeLL);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jiaoyou).performClick();
        AppDriver.click(settings, R.id.tv_submit);

        VoiceMarryView game = host.findViewById(R.id.voiceMarryView);
        waitShown(game, R.id.iv_startgame).performClick();
        assertNotNull(RoomDriver.find(game, "观众小兰")); // on its seat
        assertNotNull(b.await("start_marry"));
        a.say("marry_choose", "userid", idB);
        b.say("marry_choose", "userid", idA);
        assertNotNull(a.await("choose_lover"));
        assertNotNull(b.await("choose_lover"));

        waitShown(game, R.id.iv_public).performClick();
        waitShown(game, R.id.cp1valueRL); // one pair
        assertEquals(View.INVISIBLE, game.findViewById(R.id.cp2valueRL).getVisibility());
        assertEquals(host.getString(R.string.marry_title_public), ((TextView) game.findViewById(R.id.tv_lianmai_pk_title)).getText().toString());
        waitShown(game, R.id.iv_start_wedding).performClick();
        assertEquals(idA, b.await("end_marry").getAsJsonObject("win").get("userid").getAsString());
        waitShown(game, R.id.iv_again_game);
        assertEquals(host.getString(R.string.marry_title_wedding), ((TextView) game.findViewById(R.id.tv_lianmai_pk_title)).getText().toString());
        a.closeBlocking();
        b.closeBlocking();
    }

    /** Waits a while (the room socket answers on other threads) for the view to be shown. */
    private static View waitShown(View parent, int id) {
        for (int i = 0; i < 50; i++) {
            View v = parent.findViewById(id);
            if (v != null && v.getVisibility() == View.VISIBLE) {
                return v;
            }
            AppDriver.settle();
        }
        throw new AssertionError("not shown: " + parent.getResources().getResourceEntryName(id));
    }
}
