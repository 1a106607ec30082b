/*
 * Sets the signed-in user's noble level, expiry and anonymity switch on the server, then opens the
 * props screen through NewRouterManager and reads its tab titles. With level 0 there must be
 * exactly three tabs, and neither 神秘人 nor 贵族. With level 1, an expiry 30 days ahead and the switch
 * on, the tabs at index 3 and 4 are those two. The test then wears anonymity and checks the server
 * setting, reads the time left on the noble tab, and checks that renewal starts GuiZuActivity with
 * keyTag true.
 */
package com.bratetix.commonapp.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.shop.activity.GuiZuActivity;
import com.bratetix.commonapp.router.manager.NewRouterManager;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The props page from the me tab's function grid: a user without a noble level (and without
 * the anonymity switch) gets no 神秘人 or 贵族 tab; a noble gets both: anonymity is worn on the
 * server, and the noble tab shows the time left and leads to renewal.
 */
@RunWith(RobolectricTestRunner.class)
public class DaojuTest {

    private static Activity props(Activity home, String guizhu, String until, String anonymity) {
        // Saves all three fields on the server in one call before the screen is opened.
        SocialDriver.get("users/save", "token", UserCache.getInstance().getCache().token, "guizhu", guizhu,
                "guizhu_vailddate", until, "yinshen_swith", anonymity);
        Activity personal = SocialDriver.clickOpen(home, R.id.tv_tab_user); // refreshes the signed-in user
        // Routes by action name from the me tab, with the title passed in TITLE.
        NewRouterManager.doAction(personal, "DaojuActivity", new Intent().putExtra("TITLE", "道具"));
        return AppDriver.open(AppDriver.nextStarted());
    }

    private static List<String> tabs(Activity props) {
        TabLayout tabs = props.findViewById(R.id.tabLayout);
        List<String> l = new ArrayList<>();
        // String.valueOf turns a tab with no text into "null", so every tab still gets an entry.
        for (int i = 0; i < tabs.getTabCount(); i++) l.add(String.valueOf(tabs.getTabAt(i).getText()));
        return l;
    }

    @Test
    public void nobleAndAnonymityTabsOnlyAtTheirLevel() {
        Activity home = SocialDriver.home();
        List<String> plain = tabs(props(home, "0", "", "0"));
        assertEquals(plain.toString(), 3, plain.size());
        assertFalse(plain.contains("神秘人") || plain.contains("贵族"));

        // Epoch seconds plus 30 days: 30 × 86400 = 2,592,000 seconds from now.
        String month = String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400);
        Activity props = props(home, "1", month, "1");
        // Indexes 3 and 4 come right after the three tabs a plain user gets.
        assertEquals(List.of("神秘人", "贵族"), tabs(props).subList(3, 5));
        ((TabLayout) props.findViewById(R.id.tabLayout)).getTabAt(3).select(); // 神秘人: wear it
        AppDriver.settle();
        // Wearing anonymity must set settings.yinshen to "1" on the server.
        AppDriver.click(props, R.id.iv_active);
        String me = UserCache.getInstance().getCache().token;
        assertEquals("1", SocialDriver.get("users", "token", me).getAsJsonObject("settings").get("yinshen").getAsString());
        ((TabLayout) props.findViewById(R.id.tabLayout)).getTabAt(4).select(); // 贵族: time left, renew
        AppDriver.settle();
        // Some seconds pass after the expiry is computed, so 30 days less those seconds shows as
        // 29天23小时 and more.
        assertTrue(AppDriver.texts(props).toString(), AppDriver.texts(props).stream().anyMatch(t -> t.startsWith("29天23小时")));
        AppDriver.click(props, R.id.tv_refee);
        Intent renew = AppDriver.nextStarted();
        assertEquals(GuiZuActivity.class.getName(), renew.getComponent().getClassName());
        // The renewal intent must carry keyTag true.
        assertTrue(renew.getBooleanExtra("keyTag", false));
    }
}
