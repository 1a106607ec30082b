/*
 * Tests what the posts tab lists. The all, followed and mine tabs are pages of a ConvenientBanner,
 * and the teenager home is also checked. Data is seeded through SocialDriver, then each screen is
 * opened and its texts are checked. The helpers read texts from one banner page only: pageTexts
 * takes that page's fragment from the adapter, and collect walks its views. pageShows polls
 * pageTexts until a text shows or five seconds pass, so a page still loading does not fail too
 * early.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.home.HomeTeenagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import lib.viewpager.banner.adapter.AbsBannerFragmentAdapter;
import lib.viewpager.banner.ConvenientBanner;

/** The posts tab (bottom bar of home) lists the posts the server keeps, another user's among them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    @Test
    public void postsTabListsServerPosts() {
        String other = SocialDriver.other("13900000032", "小红");
        SocialDriver.get("post", "token", other, "content", "今天天气真好 J32");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        List<String> texts = AppDriver.texts(feed);
        assertTrue(texts.toString(), texts.contains("今天天气真好 J32"));
        // The author's nickname must show next to the content, not only the text of the post.
        assertTrue(texts.contains("小红"));
    }

    /** The feed's followed and mine tabs list only the posts of users I follow, and only mine. */
    @Test
    public void followedAndMineTabs() {
        HomeActivity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        String followed = SocialDriver.other("13900000332", "小关");
        SocialDriver.get("post", "token", followed, "content", "关注的人的动态 J32");
        SocialDriver.get("post", "token", SocialDriver.other("13900000333", "小路"), "content", "路人的动态 J32");
        SocialDriver.get("post", "token", me, "content", "我自己的动态 J32");
        // Following takes the other user's number from idOf, not their token, under the usernumber
        // key.
        SocialDriver.get("follow", "token", me, "usernumber", SocialDriver.idOf(followed));
        DynamicMainActivity feed = SocialDriver.clickOpen(home, R.id.tv_tab_dynamics);
        // Page indexes follow the tab order the asserts check: 0 all, 1 followed, 2 mine.
        ConvenientBanner tabs = feed.findViewById(R.id.cb_banner);

        AppDriver.click(feed, R.id.iv_tag_dym_focus);
        assertEquals(1, tabs.getCurrentItem());
        assertTrue(pageShows(tabs, 1, "关注的人的动态 J32"));
        // The followed page must leave out both the stranger's post and one's own.
        assertFalse(pageTexts(tabs, 1).contains("路人的动态 J32"));
        assertFalse(pageTexts(tabs, 1).contains("我自己的动态 J32"));

        AppDriver.click(feed, R.id.iv_tag_dym_mine);
        assertEquals(2, tabs.getCurrentItem());
        assertTrue(pageShows(tabs, 2, "我自己的动态 J32"));
        assertFalse(pageTexts(tabs, 2).contains("关注的人的动态 J32"));
        // Page 0 still lists the stranger's post, so the exclusions above come from the tab
        // filters and not from missing data.
        assertTrue(pageTexts(tabs, 0).contains("路人的动态 J32"));
    }

    /** The teenager home (the screen the login opens while a teenager password is set) lists the official account's posts. */
    @Test
    public void teenagerHomeListsOfficialPosts() {
        HomeActivity home = SocialDriver.home();
        SocialDriver.get("post", "token", SocialDriver.other("13880005000", "官方小助手"), "content", "官方推荐 J32");
        SocialDriver.get("post", "token", SocialDriver.other("13900000334", "小普"), "content", "普通用户的动态 J32");
        // The teenager home is opened directly by intent rather than through a login with a
        // teenager password set.
        HomeTeenagerActivity teen = AppDriver.open(new Intent(home, HomeTeenagerActivity.class));
        assertTrue(AppDriver.texts(teen).toString(), MyDynamicTest.shows(teen, "官方推荐 J32"));
        assertFalse(AppDriver.texts(teen).contains("普通用户的动态 J32"));
    }

    /**
     * Returns false once five seconds of wall-clock time pass, so the caller's assertion fails
     * instead of hanging.
     */
    private static boolean pageShows(ConvenientBanner tabs, int page, String text) {
        // The loop's update step is the settle, so the page is checked once before anything is
        // settled.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; AppDriver.settle()) {
            if (pageTexts(tabs, page).contains(text)) return true;
        }
        return false;
    }

    /**
     * If the page's fragment has no view yet, getView gives null and collect adds nothing, since
     * null is neither a TextView nor a ViewGroup.
     */
    private static List<String> pageTexts(ConvenientBanner tabs, int page) {
        List<String> out = new ArrayList<>();
        collect(((AbsBannerFragmentAdapter<?>) tabs.getViewPager().getAdapter()).getItem(page).getView(), out);
        return out;
    }

    /**
     * Depth-first, with a parent's text before its children's; any TextView subclass, buttons
     * among them, is collected too.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
