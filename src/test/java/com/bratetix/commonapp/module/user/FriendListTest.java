package com.bratetix.commonapp.module.user;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.personal.PersonalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J37: a user who followed me shows in my fans list, opened from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class FriendListTest {

    @Test
    public void fansListShowsNewFan() {
        String fan = SocialDriver.other("13900000037", "小橙");
        SocialDriver.get("follow/" + SocialDriver.ME, "token", fan);
        PersonalActivity me = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        Activity fans = SocialDriver.clickOpen(me, R.id.fansLL);
        assertTrue(AppDriver.texts(fans).toString(), AppDriver.texts(fans).contains("小橙"));
    }
}
