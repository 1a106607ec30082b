package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.yingxiang.AddZhuBoTagActivity;
import com.bratetix.commonapp.module.room.viewer.audio.AudioPullActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A listener in a voice room favourites the room from its top bar; the server keeps it. From
 * the anchor's card he gives the anchor impression tags (AddZhuBoTagActivity): the server keeps
 * them and the card, opened again, shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavRoomTest {

    @Test
    public void aListenerFavouritesTheVoiceRoomAndGivesTheAnchorTags() throws Exception {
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

        // the anchor, in his room, says something; the listener taps his line: the anchor's card
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        anchor.say("sendMessage", "to", "ALL", "msg", "印象不错");
        openAnchorCard(room);
        View card = anchorCard(R.id.addBiaoQianView, null);
        card.findViewById(R.id.addBiaoQianView).performClick();
        Intent add = AppDriver.nextStarted();
        assertEquals(AddZhuBoTagActivity.class.getName(), add.getComponent().getClassName());
        Activity tags = AppDriver.open(add);
        for (int i = 0; i < 40 && RoomDriver.find(tags.getWindow().getDecorView(), "温柔") == null; i++) {
            AppDriver.settle();
        }
        RoomDriver.clickText(tags, "温柔");
        RoomDriver.clickText(tags, "颜值高");
        AppDriver.click(tags, R.id.tv_submit);
        assertTrue(tags.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        openAnchorCard(room); // opened again, the card shows the tags the server kept
        card = anchorCard(R.id.tagsLL, "温柔");
        assertNotNull(RoomDriver.find(card, "颜值高"));
        anchor.closeBlocking();

        String me = RoomDriver.signIn("10002", "123456").get("token").getAsString();
        assertEquals("1", RoomDriver.get("fav/exist?token=" + me + "&roomnumber=10001").get("exist").getAsString());
    }

    /** Taps the anchor's line in the room's chat: his card. */
    private static void openAnchorCard(Activity room) {
        assertTrue(RoomDriver.shows(room, "印象不错"));
        View line = lineWith(room.findViewById(R.id.roomMsgRL), "印象不错");
        while (!line.hasOnClickListeners()) {
            line = (View) line.getParent();
        }
        line.performClick();
        AppDriver.settle();
    }

    private static View lineWith(View view, String text) {
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = lineWith(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits up to 5 s (reopening it while the tags are still being saved) for the card to show the view and text. */
    private static View anchorCard(int id, String text) {
        View card = null;
        for (int i = 0; i < 40; i++) {
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            card = pop == null ? null : pop.getContentView();
            if (card != null && card.findViewById(id).getVisibility() == View.VISIBLE
                    && (text == null || RoomDriver.find(card, text) != null)) {
                return card;
            }
            AppDriver.settle();
        }
        throw new AssertionError("the anchor's card does not show " + text);
    }
}
