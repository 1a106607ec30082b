package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.module.message.activity.RoomMessageActivity;
import com.bratetix.commonapp.module.message.activity.labahall.LaBaMsgListActivity;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.viewer.normal.FullLiveMicActivity;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A viewer taps the live room on the home screen and enters it; the room's bars open its panels, the more panel's items work. */
@RunWith(RobolectricTestRunner.class)
public class WatchLiveTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @Test
    public void viewerEntersTheLiveRoom() throws Exception {
        Activity home = RoomDriver.loginToHome("10002", "123456");
        Activity roomScreen = RoomDriver.enterRoom(home, "主播小明");
        assertTrue(roomScreen instanceof FullLiveMicActivity);
        assertTrue(RoomService.valied());
        assertTrue(RoomDriver.shows(roomScreen, "观众小红"));

        // the anchor's own client comes into the room and goes again
        RoomDriver.OtherClient anchor = new RoomDriver.OtherClient("10001", "123456", "10001");
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 进入"));
        anchor.closeBlocking();
        assertTrue(RoomDriver.shows(roomScreen, "主播小明 离开了房间"));

        // the room's bars: more functions, private chat, the loudspeaker hall, the user list
        AppDriver.click(roomScreen, R.id.iv_bottom_more);
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof RoomFunctionDialog && more.isShowing());
        // its items do their work: 静音 mutes the room (then it offers 取消静音), 礼物消息 turns gift messages off
        tapText(more, "静音");
        assertEquals("已静音", ShadowToast.getTextOfLatestToast());
        AppDriver.click(roomScreen, R.id.iv_bottom_more);
        tapText(more, "礼物消息");
        assertEquals("已关闭礼物消息", ShadowToast.getTextOfLatestToast());
        assertFalse(SaveCache.getGiftMsgEnable());
        assertNotNull(RoomDriver.find(more.getWindow().getDecorView(), "取消静音"));
        more.dismiss();
        // so a gift the viewer sends (paid: 900 left) adds no line to the room's chat
        int lines = chatLines(roomScreen);
        AppDriver.click(roomScreen, R.id.iv_bottom_gift);
        RoomDriver.clickText(roomScreen, "跑车");
        roomScreen.findViewById(R.id.roomgiftRL).findViewById(R.id.tv_sendgift).performClick();
        assertTrue(RoomDriver.shows(roomScreen, "900"));
        RoomDriver.shows(roomScreen, "no such line"); // lets the room's gift message come in
        assertEquals(lines, chatLines(roomScreen));
        AppDriver.click(roomScreen, R.id.iv_bottom_private);
        assertEquals(RoomMessageActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.click(roomScreen, R.id.iv_bottom_laba);
        assertEquals(LaBaMsgListActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.click(roomScreen, R.id.tv_viewnum);
        assertEquals(View.VISIBLE, roomScreen.findViewById(R.id.mixuserListView).getVisibility());
        // its header counts the room's viewers, as the top bar does
        String count = ((TextView) roomScreen.findViewById(R.id.tv_viewnum)).getText().toString();
        assertTrue(Integer.parseInt(count) > 0);
        assertNotNull(RoomDriver.find(roomScreen.findViewById(R.id.mixuserListView), "观众(" + count + ")"));
    }

    /** The lines in the room's chat list. */
    private static int chatLines(Activity room) {
        RoomMsgRL chat = RoomDriver.first(room.getWindow().getDecorView(), RoomMsgRL.class);
        return RoomDriver.first(chat, RecyclerView.class).getAdapter().getItemCount();
    }

    private static void tapText(Dialog dialog, String text) {
        View v = RoomDriver.find(dialog.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        AppDriver.tap(v);
    }
}
