/*
 * Robolectric tests open one's own profile by the `MAINUSERINFOACTIVITY` router key with no
 * intent, so no user id is given. The first renames the account on the server, checks the profile
 * shows that nickname and the user's id, then clicks the toolbar's image buttons. It steps frames
 * until the end drawer is open and the content has shifted left. The second has another account
 * send a gift first. It then finds the 资料 tab by its text, clicks it, and waits for the info page
 * to show the gift count and the gift's name. The `text` helper is the depth-first search both tab
 * lookup and clicking rely on.
 */
package com.bratetix.commonapp.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** One's own profile, opened by its router key without a user id: the server's data, the menu drawer, the info tab. */
@RunWith(RobolectricTestRunner.class)
public class MainUserInfoTest {

    @Test
    public void ownProfileShowsServerDataAndOpensDrawer() {
        HomeActivity home = SocialDriver.home();
        // Renames on the server before opening, so the nickname checked must come from the
        // server's data.
        SocialDriver.get("users/save", "token", UserCache.getInstance().getCache().token, "nickname", "J36本人");
        // A null intent carries no user id, which makes the screen show the signed-in user's own
        // profile.
        RouterManager.getActivityRouter("MAINUSERINFOACTIVITY").startActivity(home, null);
        MainUserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        List<String> texts = AppDriver.texts(profile);
        assertTrue(texts.toString(), texts.contains("J36本人") && texts.contains(SocialDriver.ME));

        DrawerLayout drawer = profile.findViewById(R.id.drawer_layout);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        assertFalse(drawer.isDrawerVisible(Gravity.END));
        // Clicks every image button in the toolbar, the drawer's menu button among them, rather
        // than finding one by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // Twenty 50 ms steps give the drawer about one second; `computeScroll` moves its slide on
        // at each step.
        for (int frame = 0; frame < 20; frame++) {
            // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        // Opening the end drawer shifts the content child left, so its translation must be
        // negative.
        assertTrue(drawer.getChildAt(0).getTranslationX() < 0);
    }

    /** The bottom tab 资料 shows the gifts one got, from the server. */
    @Test
    public void infoTabShowsReceivedGifts() {
        String giver = SocialDriver.other("13900000362", "送花小黄");
        // Gift id 1, two of them, sent to the main user before the profile is opened.
        SocialDriver.get("person/sendgift", "token", giver, "touserid", SocialDriver.ME, "giftid", "1", "giftnum", "2");
        HomeActivity home = SocialDriver.home();
        RouterManager.getActivityRouter("MAINUSERINFOACTIVITY").startActivity(home, null);
        MainUserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        View tab = text(profile.findViewById(R.id.userBottomTagView), "资料");
        // Climbs from the matched text view to the first ancestor with a click listener, which is
        // the tab itself.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        AppDriver.settle();
        // Clicking 资料 must move the bottom banner to page index 1.
        assertEquals(1, ((lib.viewpager.banner.ConvenientBanner) profile.findViewById(R.id.cb_bottom)).getViewPager().getCurrentItem());
        TextView has = profile.findViewById(R.id.tv_user_info_gift_has);
        // Re-finds the view on each of up to 40 settles, since it may not exist until the page has
        // loaded, and stops once its text starts with "1/".
        for (int i = 0; i < 40 && (has == null || !has.getText().toString().startsWith("1/")); i++) {
            AppDriver.settle();
            has = profile.findViewById(R.id.tv_user_info_gift_has);
        }
        assertEquals("1/3", has.getText().toString());
        assertTrue(AppDriver.texts(profile).toString(), AppDriver.texts(profile).contains("玫瑰"));
    }

    /**
     * Searches depth-first, checking a view before its children and children in order, and returns
     * the first `TextView` whose text equals `text` exactly, or null if none does.
     */
    private static View text(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = text(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
