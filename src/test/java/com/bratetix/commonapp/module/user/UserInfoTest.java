package com.bratetix.commonapp.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.user.activity.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J36: another user's profile, opened from a post's avatar: follow, unfollow, chat. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {

    private static int follows(String token) {
        return SocialDriver.get("follows", "token", token).getAsJsonArray("data").size();
    }

    @Test
    public void followUnfollowAndChat() {
        String other = SocialDriver.other("13900000036", "小紫");
        String otherId = SocialDriver.idOf(other);
        SocialDriver.get("post", "token", other, "content", "来关注我 J36");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        String me = UserCache.getInstance().getCache().token;
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.avatarView).performClick();
        UserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).contains("小紫"));

        int before = follows(me);
        AppDriver.click(profile, R.id.iv_follow);
        assertEquals(before + 1, follows(me));
        AppDriver.click(profile, R.id.iv_follow);
        assertEquals(before, follows(me));

        AppDriver.click(profile, R.id.iv_private);
        Intent chat = AppDriver.nextStarted();
        assertTrue(chat.getComponent().getClassName().endsWith("ChatActivity"));
        assertEquals(otherId, chat.getStringExtra("USERID"));
    }
}
