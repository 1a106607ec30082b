/*
 * Two tests cover the blacklist screen, reached through the me tab, then settings, then blackLL.
 * The first blocks a fresh user on the server and checks that his name shows and that tapping his
 * row starts UserInfoActivity with his id. It then checks that tapping the row's iv_status removes
 * him from both the screen and the server's list. The second sends raw touch events to the
 * PullLayout: a short pull, a release, and a new touch during the slide-back. It checks that the
 * list's translationY is 0 after 500 ms of main-looper time.
 */
package com.bratetix.commonapp.module.userlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.userlist.black.BlackListActivity;

import java.time.Duration;

import lib.pulllayout.PullLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blacklist, opened from settings on the me tab, lists a blocked user, opens his profile and unblocks them. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {

    @Test
    public void blockedUserListedAndRemoved() {
        String otherId = SocialDriver.idOf(SocialDriver.other("13900000038", "小黑"));
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        // The block is made on the server before the screen opens, so the first load already lists
        // him.
        SocialDriver.get("blacklist/add/" + otherId, "token", me);
        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user);
        Activity settings = SocialDriver.clickOpen(personal, R.id.iv_setting);
        BlackListActivity black = SocialDriver.clickOpen(settings, R.id.blackLL);
        assertTrue(AppDriver.texts(black).toString(), AppDriver.texts(black).contains("小黑"));

        ((ViewGroup) black.findViewById(R.id.rv_list)).getChildAt(0).performClick(); // the row opens his profile
        // Only the started intent is checked; the profile itself is never opened, so the blacklist
        // stays on top.
        android.content.Intent profile = AppDriver.nextStarted();
        assertTrue(profile.getComponent().getClassName().endsWith("UserInfoActivity"));
        assertEquals(otherId, profile.getStringExtra("USERID"));

        ((ViewGroup) black.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.iv_status).performClick();
        // One settle lets the unblock request and the list update apply before the texts are read.
        AppDriver.settle();
        assertFalse(AppDriver.texts(black).contains("小黑"));
        // An exact zero, so the account must have no other blocked users for this to pass.
        assertEquals(0, SocialDriver.get("blacklist/list", "token", me).getAsJsonArray("data").size());
    }

    @Test
    public void shortPullThenNewTouchPutsListBack() {
        Activity home = SocialDriver.home();
        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user);
        Activity settings = SocialDriver.clickOpen(personal, R.id.iv_setting);
        BlackListActivity black = SocialDriver.clickOpen(settings, R.id.blackLL);
        PullLayout pull = black.findViewById(R.id.pullView);
        View list = black.findViewById(R.id.rv_list);

        // Every event uses x 100; the finger goes down at y 100 and moves to 140, then 160, before
        // it lifts.
        touch(pull, MotionEvent.ACTION_DOWN, 100);
        touch(pull, MotionEvent.ACTION_MOVE, 140);
        touch(pull, MotionEvent.ACTION_MOVE, 160); // pulled down 10 px: too short to refresh
        touch(pull, MotionEvent.ACTION_UP, 160);   // the list starts sliding back
        touch(pull, MotionEvent.ACTION_DOWN, 100); // a new touch while it slides
        // The cancel ends the second touch without any move, so only the slide-back decides where
        // the list ends up.
        touch(pull, MotionEvent.ACTION_CANCEL, 100);
        // 500 ms of looper time lets any pending slide animation run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The list must be back at exactly 0, with no tolerance.
        assertEquals(0f, list.getTranslationY(), 0f);
    }

    private static void touch(View v, int action, float y) {
        // The down time and the event time are both now, which is enough for one dispatched event.
        long now = SystemClock.uptimeMillis();
        // Pointer at x 100, and meta state 0 means no modifier keys.
        MotionEvent e = MotionEvent.obtain(now, now, action, 100, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool and is not used after dispatch.
        e.recycle();
    }
}
