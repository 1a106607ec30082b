/*
 * Two tests cover another user's profile screen, UserInfoActivity. The first reaches it from the
 * avatar of the newest post in the feed. It checks that the follow button adds and then removes
 * exactly one entry in this account's server-side follows list, and that the private button starts
 * ChatActivity with the user's id. The second posts and sends a gift on the server, routes to the
 * profile by USERID, and waits for the post to show. It then switches to the info tab and waits
 * for the gift counter and grid, then checks that the gift link opens GiftListActivity for that
 * user.
 */
package com.bratetix.commonapp.module.user;

import static org.junit.Assert.assertEquals;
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
import com.bratetix.commonapp.module.user.activity.UserInfoActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Another user's profile, opened from a post's avatar: follow, unfollow, chat; its posts and info tabs. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private static int follows(String token) {
        // Counts the entries in the data array of the server's follows reply for the given token.
        return SocialDriver.get("follows", "token", token).getAsJsonArray("data").size();
    }

    @Test
    public void followUnfollowAndChat() {
        String other = SocialDriver.other("13900000036", "小紫");
        String otherId = SocialDriver.idOf(other);
        // The post is made before the feed opens, because the test taps row 0 expecting it to be
        // this post.
        SocialDriver.get("post", "token", other, "content", "来关注我 J36");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        String me = UserCache.getInstance().getCache().token;
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.avatarView).performClick();
        UserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).contains("小紫"));

        // Counts are compared with this starting value, so follows left over from elsewhere do not
        // matter.
        int before = follows(me);
        AppDriver.click(profile, R.id.iv_follow);
        // The same button toggles: the first click adds one follow and the second removes it
        // again.
        assertEquals(before + 1, follows(me));
        AppDriver.click(profile, R.id.iv_follow);
        assertEquals(before, follows(me));

        AppDriver.click(profile, R.id.iv_private);
        Intent chat = AppDriver.nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals(otherId, chat.getStringExtra("USERID"));
    }

    /** The posts tab lists the user's posts; the info tab the gifts the user got, from the server. */
    @Test
    public void tabsShowPostsAndReceivedGifts() {
        String other = SocialDriver.other("13900000361", "小绿");
        String otherId = SocialDriver.idOf(other);
        // This post is the text the profile's posts tab is polled for below.
        SocialDriver.get("post", "token", other, "content", "小绿的动态 J36");
        android.app.Activity home = SocialDriver.home();
        // Three of gift 1 are sent from this account on the server before the profile opens, so
        // the info tab's data already includes them.
        SocialDriver.get("person/sendgift", "token", UserCache.getInstance().getCache().token, "touserid", otherId, "giftid", "1", "giftnum", "3");
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(home, new Intent().putExtra("USERID", otherId));
        UserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        // Polls up to 40 settles until the post's text is on screen.
        for (int i = 0; i < 40 && !AppDriver.texts(profile).contains("小绿的动态 J36"); i++) {
            AppDriver.settle();
        }
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).contains("小绿的动态 J36"));

        AppDriver.click(profile, R.id.ll_to_subinfo);
        // ll_subinfo_selected turning visible shows that the info tab is the selected one.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_subinfo_selected).getVisibility());
        TextView has = profile.findViewById(R.id.tv_user_info_gift_has);
        ViewGroup gifts = profile.findViewById(R.id.rcy_user_gift);
        // Waits until the grid has children and the counter starts with "1/"; the exact value is
        // asserted after.
        for (int i = 0; i < 40 && (gifts.getChildCount() == 0 || !has.getText().toString().startsWith("1/")); i++) {
            AppDriver.settle();
        }
        assertEquals("1/3", has.getText().toString());
        // Up to 20 rounds, each idling the main looper by 100 ms and then settling, until the gift
        // name shows.
        for (int i = 0; i < 20 && !AppDriver.texts(profile).contains("玫瑰"); i++) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS); // the grid binds on the next frame
            AppDriver.settle();
        }
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).contains("玫瑰"));
        // The gift link must start GiftListActivity with this user's id, not ME.
        AppDriver.click(profile, R.id.ll_gift);
        Intent wall = AppDriver.nextStarted();
        assertTrue(wall.getComponent().getClassName().endsWith("GiftListActivity"));
        assertEquals(otherId, wall.getStringExtra("USERID"));
    }
}
