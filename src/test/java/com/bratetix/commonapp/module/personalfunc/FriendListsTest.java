/*
 * One test: a new user and the signed-in user follow each other through server calls, and three
 * friend-list screens for user ME each show the new user's nickname. list() builds the intent
 * extras; index -1 opens the friend lists and 1 the follows list.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.friend.FriendListBannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who follows me and whom I follow is listed as a friend and under my follows, on each friend-list screen. */
@RunWith(RobolectricTestRunner.class)
public class FriendListsTest {

    @Test
    public void mutualFollowIsListedAsFriendAndFollow() {
        // Signing in first fills UserCache, whose token the second follow call uses.
        Activity from = SignedIn.login();
        String other = SocialDriver.other("13900000059", "好友阿九");
        // The other user follows ME with its own token; the next call makes me follow it back,
        // which makes the follow mutual.
        SocialDriver.get("follow/" + SocialDriver.ME, "token", other);
        SocialDriver.get("follow/" + SocialDriver.idOf(other), "token", UserCache.getInstance().getCache().token);

        Activity friends = SignedIn.open(from, "FRIENDLISTACTIVITY", list(-1));
        assertTrue(AppDriver.texts(friends).toString(), AppDriver.texts(friends).contains("好友阿九"));
        // The same extras are sent to FriendListActivity directly; SignedIn.frames() then lets its
        // reply arrive before the texts are read.
        Activity kotlin = AppDriver.open(list(-1).setClass(from, FriendListActivity.class));
        SignedIn.frames();
        assertTrue(AppDriver.texts(kotlin).toString(), AppDriver.texts(kotlin).contains("好友阿九"));
        Activity follows = AppDriver.open(list(1).setClass(from, FriendListBannerActivity.class));
        SignedIn.frames();
        assertTrue(AppDriver.texts(follows).toString(), AppDriver.texts(follows).contains("好友阿九"));
    }

    /** The extras the app's screens put on a friend-list intent. */
    private static Intent list(int index) {
        // USERID names whose lists are shown and FRIENDINDEX picks the list.
        return new Intent().putExtra("USERID", SocialDriver.ME).putExtra("FRIENDINDEX", index);
    }
}
