/*
 * Drives the signed-in app through its visit screens against the test server and checks what each
 * screen lists. The first test has another account read my profile and has me follow and open a
 * second account, so one visit goes each way. It then checks both lists of the visitor screen, the
 * footprint for today's date, and the follow list, where tapping the first row's button must drop
 * that row and the follow on the server. The second test waits for a footprint row, taps its
 * follow button twice and checks the server's follow list after each tap, then taps the row to
 * open the profile.
 */
package com.bratetix.commonapp.page.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Profile visits kept by the server: who visited me and whom I visited (the visitor screen),
 * my footprint by day and my follow list (from the me tab), where a tap on 关注 unfollows; from my
 * footprint I follow (and unfollow) a user I visited and open his profile.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitorsTest {

    /**
     * Checks whether the text is among what AppDriver.texts reads from the activity; the
     * assertions pass those same texts as their message, so a failure prints the whole screen.
     */
    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a).contains(text);
    }

    @Test
    public void visitorsFootprintAndFollows() {
        // Grants both location permissions before home opens, so no permission request is pending
        // when the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // visitor holds what SocialDriver.other returns for the new account; the next call passes
        // it as the token, so it acts as that account's credential.
        String visitor = SocialDriver.other("13900000371", "访客小橙");
        SocialDriver.get("users/detail/" + SocialDriver.ME, "token", visitor); // reads my profile on its phone
        // Only the second account's id is needed: it is the follow target and the USERID of the
        // profile opened below.
        String visited = SocialDriver.idOf(SocialDriver.other("13900000372", "被访小青"));
        Activity home = SocialDriver.home();
        // The token is read only after home(), so it is the signed-in user's; it authorises the
        // direct server calls below.
        String me = UserCache.getInstance().getCache().token;
        // Following on the server directly puts the visited account into the follow list checked
        // later.
        SocialDriver.get("follow/" + visited, "token", me);
        // The test expects opening this profile in the app to record my visit, which the visitor
        // screen's second list and the footprint must then show.
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(home, new Intent().putExtra("USERID", visited));
        AppDriver.open(AppDriver.nextStarted());

        // The visitor screen gets no extras and opens on who visited me.
        RouterManager.getActivityRouter("USERCHECKVISITORACTIVITY").startActivity(home, null);
        Activity visitors = AppDriver.open(AppDriver.nextStarted());
        // Lets the screen's load finish before its texts are read; the same call follows each
        // click below.
        SignedIn.frames();
        assertTrue(AppDriver.texts(visitors).toString(), shows(visitors, "访客小橙"));
        AppDriver.click(visitors, R.id.tv_check);
        SignedIn.frames();
        assertTrue(AppDriver.texts(visitors).toString(), shows(visitors, "被访小青"));

        // Both the footprint and the follow list are opened from this one personal screen.
        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user);
        Activity footprint = SocialDriver.clickOpen(personal, R.id.history);
        SignedIn.frames();
        // The visit was made just now, so the footprint must carry today's date in the yyyy-MM-dd
        // form.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(AppDriver.texts(footprint).toString(), shows(footprint, today) && shows(footprint, "被访小青"));

        Activity follows = SocialDriver.clickOpen(personal, R.id.focusLL);
        SignedIn.frames();
        assertTrue(AppDriver.texts(follows).toString(), shows(follows, "被访小青"));
        // The child count before the tap is the baseline for the removal check.
        ViewGroup rows = follows.findViewById(R.id.rcy_browse2);
        int n = rows.getChildCount();
        // Tapping the first row's follow button unfollows that user.
        rows.getChildAt(0).findViewById(R.id.tv_user_focus).performClick();
        SignedIn.frames();
        // One child fewer means the unfollowed row left the list.
        assertEquals(n - 1, rows.getChildCount());
        // The server's follow list, read as text, must no longer name the visited user.
        assertFalse(SocialDriver.get("follows", "token", me).toString().contains("被访小青"));
    }

    @Test
    public void followAndOpenFromFootprint() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // No follow is made here, so the footprint row's button starts in the unfollowed state.
        String visited = SocialDriver.idOf(SocialDriver.other("13900000374", "足迹小蓝"));
        Activity home = SocialDriver.home();
        String me = UserCache.getInstance().getCache().token;
        // Opening the profile leaves the visit that puts this user in my footprint.
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(home, new Intent().putExtra("USERID", visited));
        AppDriver.open(AppDriver.nextStarted());

        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user);
        Activity footprint = SocialDriver.clickOpen(personal, R.id.history);
        // Rows are found by nickname.
        ViewGroup rows = footprint.findViewById(R.id.rcy_browse2);
        View row = row(rows, "足迹小蓝");
        // Polls up to 40 frames for the row, because the list fills only after its request
        // answers. If the row never shows, row stays null and the click below throws.
        for (int i = 0; i < 40 && row == null; i++) {
            SignedIn.frames();
            row = row(rows, "足迹小蓝");
        }
        // Baseline: the user is not followed yet, so the first tap must follow.
        assertFalse(SocialDriver.get("follows", "token", me).toString().contains("足迹小蓝"));
        row.findViewById(R.id.tv_user_focus).performClick();
        // Queries the server again on each of up to 40 settles until the follow shows.
        for (int i = 0; i < 40 && !SocialDriver.get("follows", "token", me).toString().contains("足迹小蓝"); i++) {
            AppDriver.settle();
        }
        assertTrue(SocialDriver.get("follows", "token", me).toString().contains("足迹小蓝"));
        SignedIn.frames(); // the list rebinds its rows on the next frame
        // After the follow the same button reads 取关.
        assertEquals("取关", ((TextView) row.findViewById(R.id.tv_user_focus)).getText().toString());
        row.findViewById(R.id.tv_user_focus).performClick(); // and a second tap unfollows
        // Waits the same way until the name is gone from the server's list.
        for (int i = 0; i < 40 && SocialDriver.get("follows", "token", me).toString().contains("足迹小蓝"); i++) {
            AppDriver.settle();
        }
        assertFalse(SocialDriver.get("follows", "token", me).toString().contains("足迹小蓝"));

        // Tapping ll_touch, the row's body, must start UserInfoActivity for the same user id.
        row.findViewById(R.id.ll_touch).performClick();
        Intent profile = AppDriver.nextStarted();
        // Only the end of the class name is checked, so the package does not matter.
        assertTrue(profile.getComponent().getClassName().endsWith("UserInfoActivity"));
        assertEquals(visited, profile.getStringExtra("USERID"));
    }

    /**
     * Returns the first current child whose tv_user_name equals name exactly, or null. Only rows
     * that are children of the group right now are searched, and rows without that view are
     * skipped.
     */
    private static View row(ViewGroup rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView n = rows.getChildAt(i).findViewById(R.id.tv_user_name);
            if (n != null && name.equals(n.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }
}
