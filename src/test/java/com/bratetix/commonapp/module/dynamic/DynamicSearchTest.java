/*
 * Two tests. One opens the post search through RouterManager from the feed, types a keyword and
 * checks that only the post holding it is listed. The other opens the skill users' posts screen
 * directly and checks that it lists the feed and the skill type strip. Both seed posts through
 * SocialDriver first, and both wait on shows because the lists load after the screens open.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.search.DynamicSearchActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.skilluser.SkillUserDynamicActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching posts by a keyword lists only the server's posts that hold it; the skill-users' posts screen lists the feed. */
@RunWith(RobolectricTestRunner.class)
public class DynamicSearchTest {

    @Test
    public void searchListsPostsWithKeyword() {
        String other = SocialDriver.other("13900000232", "小搜");
        // Both posts share the same suffix, and only the first holds the keyword, so the result
        // has to come from the keyword match and not from the suffix.
        SocialDriver.get("post", "token", other, "content", "海边日落 J32搜");
        SocialDriver.get("post", "token", other, "content", "山里晨雾 J32搜");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        // The router starts the search with a null second argument, and nextStarted then catches
        // the intent it started.
        RouterManager.getActivityRouter(RouterManager.DYSEARCHACTIVITY).startActivity(feed, null);
        DynamicSearchActivity search = AppDriver.open(AppDriver.nextStarted());
        // Cancel shows before any text is typed; the search button only has to show once text is
        // in the field.
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_cancel).getVisibility());
        AppDriver.type(search, R.id.et_search, "日落");
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_search).getVisibility());
        AppDriver.click(search, R.id.tv_search);
        assertTrue(AppDriver.texts(search).toString(), MyDynamicTest.shows(search, "海边日落 J32搜"));
        // The post without the keyword must be missing from the results.
        assertFalse(AppDriver.texts(search).contains("山里晨雾 J32搜"));
    }

    @Test
    public void skillUserPostsScreenListsFeed() {
        String other = SocialDriver.other("13900000233", "小技");
        SocialDriver.get("post", "token", other, "content", "技能达人的动态 J32");
        HomeActivity home = SocialDriver.home();
        // Opened straight from home by intent, with no extras.
        SkillUserDynamicActivity screen = AppDriver.open(new Intent(home, SkillUserDynamicActivity.class));
        assertTrue(AppDriver.texts(screen).toString(), MyDynamicTest.shows(screen, "技能达人的动态 J32"));
        assertTrue(AppDriver.texts(screen).contains("唱歌")); // the skill types strip, from skill/typelist
    }
}
