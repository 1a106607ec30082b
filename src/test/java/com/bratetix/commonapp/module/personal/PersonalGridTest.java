/*
 * Robolectric tests that tap each row of the me tab's function list and of the own-profile drawer
 * menu, and check that every tap starts a screen that stays open. The helper menu() starts the
 * profile screen through the router, picks the drawer's list from among lists that share its id,
 * waits for server rows and lays the list out; openMenuRow builds on it. Before each tap,
 * AppDriver.nextStarted() is called until it returns null, so the intent read after the click is
 * the one that click started.
 */
package com.bratetix.commonapp.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row of the me tab's function list routes to a screen of the app, which opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalGridTest {

    @Test
    public void everyFunctionRowOpensAScreen() throws Exception {
        PersonalActivity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        RecyclerView rows = personal.findViewById(R.id.rcy_function);
        int count = rows.getAdapter().getItemCount();
        // With no rows the loop would not run and the final assertEquals would pass as 0 == 0, so
        // an empty list must fail here.
        assertTrue(count > 0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // bring row i into view
            rows.scrollToPosition(i);
            // Scrolling alone does not attach row i; measuring and laying out at a fixed 720x1280
            // makes the RecyclerView bind that row, so findViewHolderForAdapterPosition can return
            // its holder.
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // The message carries the index, the adapter count and the attached child count, which
            // shows how far layout got when no holder is found.
            assertTrue("row " + i + " of " + count + " " + rows.getChildCount(), holder != null);
            while (AppDriver.nextStarted() != null) {
                // drop screens started earlier
            }
            holder.itemView.performClick();
            Intent next = AppDriver.nextStarted();
            String name = next.getComponent().getClassName();
            // Class.forName loads the started component, and the check requires it to subclass
            // Activity; a class that cannot be loaded surfaces as the ClassNotFoundException the
            // test declares.
            assertTrue(name, Activity.class.isAssignableFrom(Class.forName(name)));
            Activity screen = AppDriver.open(next);
            // A screen that finishes itself during creation, for example on missing extras, fails
            // here with its class name.
            assertFalse(name, screen.isFinishing());
            screen.finish();
            // The simple name is the text after the last dot; for com.x.AboutActivity, lastIndexOf
            // gives the index before AboutActivity, plus one starts the name.
            opened.add(name.substring(name.lastIndexOf('.') + 1));
        }
        // One name is added per row, so the size matches the adapter count only when every row got
        // through all the checks above.
        assertEquals(count, opened.size());
    }

    /** The menu of one's own profile (the list the drawer slides in from the end), filled from the server. */
    static RecyclerView menu(Activity home) {
        // "MAINUSERINFOACTIVITY" is the router key for the own-profile screen; the intent it
        // starts is then created by AppDriver.open.
        RouterManager.getActivityRouter("MAINUSERINFOACTIVITY").startActivity(home, null);
        MainUserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        ViewGroup drawer = profile.findViewById(R.id.drawer_layout);
        // The loop keeps the last direct child of the drawer with id rv_list, which skips lists
        // with the same id nested inside the pages.
        RecyclerView rows = null; // the pages' lists have the same id
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i).getId() == R.id.rv_list) rows = (RecyclerView) drawer.getChildAt(i);
        }
        // The menu fills from the server, so settling repeats until at least five rows exist,
        // giving up after 50 rounds; if rows arrive after three rounds, the loop stops at i == 3.
        for (int i = 0; i < 50 && rows.getAdapter().getItemCount() < 5; i++) AppDriver.settle();
        // Laying out creates child views, which openMenuRow and the drawer test read through
        // getChildCount and getChildAt.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        return rows;
    }

    /** Taps the row of one's own profile menu that shows that name; the screen it opens. */
    public static <T extends Activity> T openMenuRow(Activity home, String name) {
        RecyclerView rows = menu(home);
        // Only attached children are searched, so a row below the 1280-pixel layout height is not
        // found and ends in the AssertionError.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString())) {
                while (AppDriver.nextStarted() != null) {
                    // drop screens started earlier
                }
                AppDriver.tap(rows.getChildAt(i));
                return AppDriver.open(AppDriver.nextStarted());
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    @Test
    public void ownProfileMenuListsTheServersFunctionsEachOpeningAScreen() throws Exception {
        RecyclerView rows = menu(SocialDriver.home());
        List<String> names = new ArrayList<>(); // the menu shows when the drawer slides in
        for (int i = 0; i < rows.getChildCount(); i++) names.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        // containsAll ignores order and extra rows; the order of the first five is checked by the
        // final assertEquals instead.
        assertTrue(names.toString(), names.containsAll(List.of("我的等级", "贡献榜", "我的道具", "我的关注", "关于我们")));
        List<String> opened = new ArrayList<>();
        // Positions 0 to 4 must have holders after menu()'s layout, and each must start a screen.
        for (int i = 0; i < 5; i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            while (AppDriver.nextStarted() != null) {
                // drop screens started earlier
            }
            holder.itemView.performClick();
            Activity screen = AppDriver.open(AppDriver.nextStarted());
            assertFalse(screen.isFinishing());
            opened.add(screen.getClass().getSimpleName());
            screen.finish();
        }
        // Position i is matched with the i-th class name, so reordering the server's menu changes
        // this list.
        assertEquals(List.of("MyLevelActivity", "UserContributionActivity", "DaojuActivity", "FriendListSingleActivity", "AboutActivity"), opened);
    }

    @Test
    public void dailyTasksOpenFromTheMenu() {
        assertEquals("MyTaskActivity", openMenuRow(SocialDriver.home(), "每日任务").getClass().getSimpleName());
    }
}
