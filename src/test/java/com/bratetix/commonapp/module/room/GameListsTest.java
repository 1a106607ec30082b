/*
 * Tests the home screen's game pages. The anchor signs in over the API and starts a show in a game
 * category, and the viewer signs in to home. A HomeTopData naming the gameshow and gameroom types
 * is then posted on the default EventBus so the home screen builds those tabs. The show page must
 * list the game and the anchor, whose tap starts WatchLiveActivity for room 10001. The game room
 * page must list three items, and its first item's start button must open a web address for game 1
 * with a token.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.game.gameroom.GameRoomListFragment;
import com.bratetix.commonapp.module.gameshow.GameShowFragment;
import com.bratetix.commonapp.module.home.topview.HomeTopData;
import com.bratetix.commonapp.pojo.home.top.HomeTopItem;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The home screen's game tabs, when its top list names them (this flavor's local list holds
 * only the hot tab): the game shows grouped by game, and the web games, each opening from a tap.
 */
@RunWith(RobolectricTestRunner.class)
public class GameListsTest {

    @Test
    public void gameShowsAndWebGamesOpen() throws Exception {
        AppDriver.startServer();
        String anchor = RoomDriver.signIn("10001", "123456").get("token").getAsString();
        RoomDriver.get("startshow?token=" + anchor + "&cateid=1021&title=J22");
        FragmentActivity home = (FragmentActivity) RoomDriver.loginToHome("10002", "123456");
        HomeTopData top = new HomeTopData();
        top.items = new ArrayList<>();
        for (String type : new String[]{"gameshow", "gameroom"}) {
            HomeTopItem item = new HomeTopItem();
            item.type = type;
            item.name = type;
            top.items.add(item);
        }
        EventBus.getDefault().post(top);
        AppDriver.settle();

        View shows = page(home, GameShowFragment.class);
        assertNotNull(RoomDriver.findSoon(shows, "王者荣耀"));
        RoomDriver.clickText(home, "主播小明");
        Intent watch = AppDriver.nextStarted();
        assertEquals(WatchLiveActivity.class.getName(), watch.getComponent().getClassName());
        assertEquals("10001", watch.getStringExtra("ROOMNUMBER"));

        RecyclerView games = page(home, GameRoomListFragment.class).findViewById(R.id.rv_list);
        assertEquals(3, games.getAdapter().getItemCount()); // two web games and the game banner
        // The list is measured and laid out by hand at 720 by 1280, because without a layout the
        // RecyclerView has no child views and getChildAt(0) would return null.
        games.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        games.layout(0, 0, 720, 1280); // the page two away from the shown one, laid out as when shown
        games.getChildAt(0).findViewById(R.id.iv_start).performClick();
        Intent web = AppDriver.nextStarted();
        assertTrue(web.getStringExtra("URL"), web.getStringExtra("URL").contains("goto_game_page?gameid=1&token="));
    }

    /**
     * Returns the view of the first fragment of the given class among the activity's fragments,
     * and fails the test if none is attached.
     */
    private static View page(FragmentActivity home, Class<? extends Fragment> cls) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }
}
