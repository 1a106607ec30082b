package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.MyDynamicActivity;
import com.bratetix.commonapp.module.personal.PersonalGridTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** "my posts" (the personal screen's function row) lists what I published; the favourites (from one's profile menu) list another's post I collected. */
@RunWith(RobolectricTestRunner.class)
public class MyDynamicTest {

    @Test
    public void myPostsAndFavourites() {
        String other = SocialDriver.other("13900000035", "小藏");
        String theirs = SocialDriver.get("post", "token", other, "content", "别人的帖子35").get("id").getAsString();
        Activity home = SocialDriver.home();
        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user);
        String me = UserCache.getInstance().getCache().token;
        SocialDriver.get("post", "token", me, "content", "我的帖子35");
        SocialDriver.get("post/collect", "token", me, "photoid", theirs);

        // the "my posts" row of the personal screen's function list
        View row = row(personal.findViewById(R.id.rcy_function), "我的发布");
        while (AppDriver.nextStarted() != null) {
            // screens started before the tap are not what it opens
        }
        row.performClick();
        MyDynamicActivity mine = AppDriver.open(AppDriver.waitForStarted(3000));
        assertTrue(AppDriver.texts(mine).toString(), shows(mine, "我的帖子35"));
        assertFalse(AppDriver.texts(mine).contains("别人的帖子35"));

        MyDynamicActivity favourites = PersonalGridTest.openMenuRow(home, "动态收藏"); // one's profile menu
        assertTrue(AppDriver.texts(favourites).toString(), shows(favourites, "别人的帖子35"));
        assertFalse(AppDriver.texts(favourites).contains("我的帖子35"));
    }

    /** The clickable row of a list that shows a text. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits up to 5 s for the screen to show a text (its list loads on another thread). */
    public static boolean shows(Activity screen, String text) {
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; AppDriver.settle()) {
            if (AppDriver.texts(screen).contains(text)) return true;
        }
        return false;
    }
}
