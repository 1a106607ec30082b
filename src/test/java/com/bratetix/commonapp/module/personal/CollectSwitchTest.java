/*
 * Robolectric tests cover the favourite-rooms list and switching between saved accounts, built on
 * `SocialDriver`. That driver makes extra accounts and signs the main one in through `home()`. The
 * first test makes an anchor live and followed, then expects the collect screen to list it. The
 * second signs in a second account through the login screen and switches back to the first from
 * `SwitchAccountActivity`, checking cache, server and the relaunched home. It then deletes the
 * other account in edit mode. The third checks that the add-account row opens the login screen.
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

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.router.manager.NewRouterManager;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My favourite rooms (the followed anchors now live) and switching between the accounts signed in on this phone. */
@RunWith(RobolectricTestRunner.class)
public class CollectSwitchTest {

    @Test
    public void favouriteRoomsListTheFollowedLiveAnchors() {
        // The value `other` returns is used as that account's token in later calls, and `idOf`
        // turns it into the id to follow.
        String anchor = SocialDriver.other("13900000411", "收藏主播小紫");
        // Starting a show makes the anchor live, which the collect list requires.
        SocialDriver.get("startshow", "token", anchor, "title", "J41收藏的房间");
        Activity home = SocialDriver.home();
        // Follows with the signed-in user's token, so this must come after `home()` has signed in.
        SocialDriver.get("follow/" + SocialDriver.idOf(anchor), "token", UserCache.getInstance().getCache().token);
        NewRouterManager.doAction(home, "CollectLiveActivity", new Intent());
        Activity collect = AppDriver.open(AppDriver.nextStarted());
        SignedIn.frames();
        // The message argument is the screen's texts, so a failure shows what was listed.
        assertTrue(AppDriver.texts(collect).toString(), String.join("|", AppDriver.texts(collect)).contains("收藏主播小紫"));
        // Ends the show so the anchor is not left live on the shared server.
        SocialDriver.get("endshow", "token", anchor);
    }

    @Test
    public void switchToAnotherSavedAccountAndDeleteOne() {
        SocialDriver.other("13900000412", "切换小蓝");
        Activity home = SocialDriver.home();
        // a second account signs in through the login screen, as "add account" opens it
        RouterManager.getActivityRouter("LOGINACTIVITY").startActivity(home, new Intent().putExtra("TITLE", "添加账号"));
        AppDriver.login(AppDriver.open(AppDriver.nextStarted()), "13900000412", "654321");
        // The cache now holds the second account, so two accounts are saved on the phone.
        assertEquals("切换小蓝", UserCache.getInstance().getCache().nickname);

        Activity accounts = AppDriver.open(new Intent(home, SwitchAccountActivity.class));
        SignedIn.frames();
        // Both the new account and the first signed-in one, 主播小明, must be listed.
        assertTrue(AppDriver.texts(accounts).toString(), AppDriver.texts(accounts).containsAll(java.util.List.of("切换小蓝", "主播小明")));
        ViewGroup rows = accounts.findViewById(R.id.rvList);
        View mine = null;
        // Picks the row whose name is 主播小明; `mine` stays null if no row shows it.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tvName);
            if (name != null && "主播小明".equals(name.getText().toString())) mine = rows.getChildAt(i);
        }
        // Drains intents started earlier, so the `nextStarted` after the switch returns the screen
        // the switch opens.
        while (AppDriver.nextStarted() != null) {
            // screens started before the switch
        }
        mine.performClick();
        AppDriver.settle();
        assertEquals(SocialDriver.ME, UserCache.getInstance().getCache().userid);
        // Checks the server too: the cached token must belong to `SocialDriver.ME`, not only the
        // cached user id.
        assertEquals(SocialDriver.ME, SocialDriver.get("users", "token", UserCache.getInstance().getCache().token).get("id").getAsString());
        Intent main = AppDriver.nextStarted();
        assertTrue(String.valueOf(main), main.getComponent().getClassName().endsWith("HomeActivity"));

        // edit mode: the other account's row can be deleted, the current one cannot
        accounts = AppDriver.open(new Intent(home, SwitchAccountActivity.class));
        SignedIn.frames();
        // The switch button puts the list into edit mode, where rows can show delete buttons.
        AppDriver.click(accounts, R.id.tvSwitch);
        SignedIn.frames();
        rows = accounts.findViewById(R.id.rvList);
        // Clicks every visible delete button; only the non-current account's row shows one, so one
        // account remains.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View delete = rows.getChildAt(i).findViewById(R.id.tvDelete);
            if (delete != null && delete.getVisibility() == View.VISIBLE) delete.performClick();
        }
        SignedIn.frames();
        // The saved-account cache must be left holding exactly the current account's key.
        assertEquals(java.util.Set.of(SocialDriver.ME), SaveCache.getAccountCache().keySet());
        assertFalse(AppDriver.texts(accounts).contains("切换小蓝"));
    }

    @Test
    public void addAccountRowOpensTheLoginScreen() {
        Activity home = SocialDriver.home();
        Activity accounts = AppDriver.open(new Intent(home, SwitchAccountActivity.class));
        SignedIn.frames();
        // Drains intents started before, so the next one read is the one the tap starts.
        while (AppDriver.nextStarted() != null) {
            // screens started before
        }
        View add = accounts.findViewById(R.id.llAddAccount);
        assertTrue(AppDriver.texts(accounts).toString(), add != null && add.getVisibility() == View.VISIBLE);
        AppDriver.tap(add);
        Intent login = AppDriver.nextStarted();
        assertTrue(String.valueOf(login), login.getComponent().getClassName().endsWith("LoginActivity"));
    }
}
