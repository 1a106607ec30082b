package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.user.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The room user card (UserCardRL) of a listener on a seat, from the host's voice show: follow,
 * report and block him, open his profile (marked as from the room) and his chat, mention him; kick him out and
 * lift the kick from the room's kick list.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest {

    private static boolean polls(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            AppDriver.settle();
        }
        return done.getAsBoolean();
    }

    @Test
    public void theHostFollowsReportsAndBlocksAListenerFromHisCard() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "名片");
        String me = UserCache.getInstance().getCache().token;
        RoomDriver.OtherClient listener = new RoomDriver.OtherClient("10001", "123456", "10002");
        listener.say("microom_apply", "from_usernumber", "10001", "from_nickname", "主播小明", "new", "1");
        assertNotNull(listener.await("microom_status"));
        View card = card(host);

        card.findViewById(R.id.tv_follow).performClick();
        assertTrue(polls(() -> SocialDriver.get("follows", "token", me).toString().contains("主播小明")));

        card.findViewById(R.id.tv_jubao).performClick();
        assertTrue(polls(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));

        card.findViewById(R.id.iv_more_action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_black).performClick();
        assertTrue(polls(() -> SocialDriver.get("blacklist/list", "token", me).toString().contains("主播小明")));

        card.findViewById(R.id.tv_home).performClick();
        Intent profile = AppDriver.nextStarted();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("10001", profile.getStringExtra("USERID"));
        assertTrue(profile.getBooleanExtra("ISFROMROOM", false));

        card.findViewById(R.id.tv_private).performClick();
        Intent chat = AppDriver.nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals("10001", chat.getStringExtra("USERID"));
        View at = card(host).findViewById(R.id.tv_atta);
        android.widget.TextView input = host.findViewById(R.id.roomEditView).findViewById(R.id.et_content);
        assertTrue(polls(() -> {
            at.performClick(); // once the card holds his data
            return "@主播小明 ".equals(input.getText().toString());
        }));

        // Kicked out from the card's manage dialog, he is on the room's kick list until the host lifts it there
        guanLi(host).findViewById(R.id.kickLL).performClick();
        assertNotNull(listener.await("kickOut"));
        String kicks = "live/10002/ban/kick/list";
        assertTrue(SocialDriver.get(kicks, "token", me).toString().contains("主播小明"));
        guanLi(host).findViewById(R.id.blacklistLL).performClick();
        View list = host.findViewById(R.id.blackUserRL);
        assertTrue(polls(() -> list.getVisibility() == View.VISIBLE && RoomDriver.find(list, "主播小明") != null));
        ((android.view.ViewGroup) list.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_status).performClick();
        assertTrue(polls(() -> RoomDriver.find(list, "主播小明") == null));
        assertFalse(SocialDriver.get(kicks, "token", me).toString().contains("主播小明"));
        listener.closeBlocking();
    }

    /** His card's manage button, once the card holds his data: GuanLiDialog. */
    private static Dialog guanLi(Activity host) {
        View manage = card(host).findViewById(R.id.tv_guanli);
        assertTrue(polls(() -> {
            manage.performClick();
            return ShadowDialog.getLatestDialog() instanceof GuanLiDialog;
        }));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the listener's seat, then its info: his card. */
    private static View card(Activity host) {
        AppDriver.settle();
        RoomDriver.clickText(host, "主播小明");
        Dialog seat = ShadowDialog.getLatestDialog();
        seat.findViewById(R.id.infoLL).performClick();
        seat.cancel(); // the seat's sheet stays open under the card: the user closes it
        View card = host.findViewById(R.id.userCardRL);
        assertTrue(polls(() -> card.getVisibility() == View.VISIBLE && RoomDriver.find(card, "主播小明") != null));
        return card;
    }
}
