package com.bratetix.commonapp.module.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageButton;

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

/** J36: one's own profile, opened by its router key without a user id: the server's data, and the menu drawer. */
@RunWith(RobolectricTestRunner.class)
public class MainUserInfoTest {

    @Test
    public void ownProfileShowsServerDataAndOpensDrawer() {
        HomeActivity home = SocialDriver.home();
        SocialDriver.get("users/save", "token", UserCache.getInstance().getCache().token, "nickname", "J36本人");
        RouterManager.getActivityRouter("MAINUSERINFOACTIVITY").startActivity(home, null);
        MainUserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        List<String> texts = AppDriver.texts(profile);
        assertTrue(texts.toString(), texts.contains("J36本人") && texts.contains(SocialDriver.ME));

        DrawerLayout drawer = profile.findViewById(R.id.drawer_layout);
        Toolbar toolbar = profile.findViewById(R.id.toolbar);
        assertFalse(drawer.isDrawerVisible(Gravity.END));
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        for (int frame = 0; frame < 20; frame++) {
            // the drawer slides in as frames are drawn
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.END));
        assertTrue(drawer.getChildAt(0).getTranslationX() < 0);
    }
}
