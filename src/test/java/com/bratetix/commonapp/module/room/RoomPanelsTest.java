/*
 * Exercises two host panels reached from the voice room's bottom bar. The more-functions dialog
 * leads to the game list dialog, whose chosen game loads into the room's wv_game WebView, and the
 * mic-waiting button shows the waiting count. RecyclerViews hold views only for the rows inside a
 * laid-out area, so the test scrolls, measures and lays them out at fixed sizes before searching
 * them by text.
 */
package com.bratetix.commonapp.module.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The panels a voice-room host opens from the room: the web games, the mic-waiting list. */
@RunWith(RobolectricTestRunner.class)
public class RoomPanelsTest {

    @Test
    public void theHostOpensAWebGameFromTheRoom() throws Exception {
        Activity host = RoomDriver.startVoiceShow("10002", "123456", "游戏");
        AppDriver.click(host, R.id.iv_bottom_more); // the more-functions panel's 游戏
        View more = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView functions = more.findViewById(R.id.rv_functions); // scrolled to its last row (游戏)
        // Scrolling to the last item and laying out at 720 by 2000 makes the adapter bind that
        // row, so its text can be found.
        functions.scrollToPosition(functions.getAdapter().getItemCount() - 1);
        functions.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        functions.layout(0, 0, 720, 2000);
        tap(more, "游戏");
        Dialog games = ShadowDialog.getLatestDialog();
        RecyclerView list = games.findViewById(R.id.rv_gamelist);
        // Each of up to 40 rounds settles and lays the list out again, so that rows added by the
        // server's reply get bound.
        for (int i = 0; i < 40 && RoomDriver.find(list, "疯狂捕鱼") == null; i++) { // the list comes from the server
            AppDriver.settle();
            list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 600);
        }
        assertNotNull(RoomDriver.find(list, "疯狂捕鱼"));
        tap(list, "幸运转盘");
        // Picking a game closes the game dialog.
        assertTrue(!games.isShowing());
        String url = shadowOf((WebView) host.findViewById(R.id.wv_game)).getLastLoadedUrl();
        assertTrue(url, url.contains("goto_game_page?gameid=1&token="));

        // the mic-waiting list, with nobody waiting, counts 0
        AppDriver.click(host, R.id.tv_bottom_waitser);
        assertEquals("0", ((TextView) host.findViewById(R.id.micWaitUserRL).findViewById(R.id.tv_num)).getText().toString());
    }

    /** Taps the clickable view that holds the text. */
    private static void tap(View in, String text) {
        // Climbs to the first ancestor with a click listener, since the matched text view may have
        // none, then settles so that the click's effects land.
        View v = RoomDriver.find(in, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppDriver.settle();
    }
}
