/*
 * Two Robolectric tests check the fans list, reached from the me tab, after a second account
 * follows SocialDriver.ME on the server. The first only checks that the fan's nickname is among
 * the screen's texts. The second finds the fan's row by its tv_name text and taps its iv_status to
 * follow back. It then polls the server's follows list until the name appears, taps the row, and
 * checks that the started intent targets UserInfoActivity with the fan's id in USERID. Each test
 * creates its own fan with a distinct phone number and name.
 */
package com.bratetix.commonapp.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who followed me shows in my fans list, opened from the "me" tab; I follow him back and open his profile from there. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    @Test
    public void fansListShowsNewFan() {
        String fan = SocialDriver.other("13900000037", "小橙");
        // The fan's value is passed as the token, so the follow is made as the fan, and it is made
        // before the fans screen opens because the texts are read straight after opening.
        SocialDriver.get("follow/" + SocialDriver.ME, "token", fan);
        PersonalActivity me = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        Activity fans = SocialDriver.clickOpen(me, R.id.fansLL);
        // The full text list is the failure message, so a miss shows what the screen did hold.
        assertTrue(AppDriver.texts(fans).toString(), AppDriver.texts(fans).contains("小橙"));
    }

    @Test
    public void followBackAFanAndOpenHisProfile() {
        String fan = SocialDriver.other("13900000373", "小粉");
        String fanId = SocialDriver.idOf(fan);
        SocialDriver.get("follow/" + SocialDriver.ME, "token", fan);
        PersonalActivity me = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        // The signed-in user's own token, used below to ask the server whom this account follows.
        String token = UserCache.getInstance().getCache().token;
        Activity fans = SocialDriver.clickOpen(me, R.id.fansLL);
        ViewGroup rows = fans.findViewById(R.id.rv_list);
        View row = null;
        // Only laid-out rows are children here, and the scan keeps the last one whose tv_name
        // reads 小粉; if none matches, row stays null.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View name = rows.getChildAt(i).findViewById(R.id.tv_name);
            // The null check skips children that have no tv_name view.
            if (name != null && "小粉".equals(((android.widget.TextView) name).getText().toString())) {
                row = rows.getChildAt(i);
            }
        }
        row.findViewById(R.id.iv_status).performClick();
        // Polls up to 40 settles, because the follow-back request may not have finished when
        // performClick returns.
        for (int i = 0; i < 40 && !SocialDriver.get("follows", "token", token).toString().contains("小粉"); i++) {
            AppDriver.settle();
        }
        assertTrue(SocialDriver.get("follows", "token", token).toString().contains("小粉"));

        // The same row, clicked as a whole, opens the fan's profile rather than toggling the
        // follow.
        row.performClick();
        Intent profile = AppDriver.nextStarted();
        assertTrue(profile.getComponent().getClassName().endsWith("UserInfoActivity"));
        assertEquals(fanId, profile.getStringExtra("USERID"));
    }
}
