package com.bratetix.commonapp.module.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.clan.detail.JiaZuDetailActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The clan list (from one's profile menu) shows the server's clan; its detail lists its anchors' rooms, and joining
 * (confirmed) makes this user a member: the server counts one more and the button turns to quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClanTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void signOut() {
        ChatSocketTest.logout();
    }

    @Test
    public void clanListedAndJoined() throws Exception {
        Activity home = ChatSocketTest.loginHome("10002"); // the clan is led by the anchor, 10001
        Activity list = com.bratetix.commonapp.module.personal.PersonalGridTest.openMenuRow(home, "我的家族"); // one's profile menu
        assertTrue(ChatScreenTest.shows(list, "星光家族", 5000));

        ConversationListTest.clickable(ChatScreenTest.find(list.getWindow().getDecorView(), "星光家族")).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(JiaZuDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppDriver.open(next);
        // the clan's live rooms: its anchor's
        RecyclerView rooms = detail.findViewById(R.id.rv_zhubo);
        long end = System.currentTimeMillis() + 5000;
        while (rooms.getChildCount() == 0 && System.currentTimeMillis() < end) {
            AppDriver.settle();
        }
        assertEquals(1, rooms.getChildCount());
        TextView members = detail.findViewById(R.id.tv_membernum);
        int before = Integer.parseInt(members.getText().toString());
        TextView status = detail.findViewById(R.id.tv_status);
        assertEquals(detail.getString(R.string.jiazu_detail_join), status.getText().toString());

        status.performClick();
        AppDriver.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        String quit = detail.getString(R.string.jiazu_detail_exit);
        assertTrue(ChatScreenTest.shows(detail, quit, 5000));
        assertEquals(before + 1, Integer.parseInt(members.getText().toString()));

        // the clan's ranks: day and week tabs side by side under the back button
        AppDriver.click(detail, R.id.rankLL);
        Activity ranks = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(ranks).toString(), ChatScreenTest.shows(ranks, "周榜", 5000));
        StartSteps.tap(ranks, "周榜");
    }
}
