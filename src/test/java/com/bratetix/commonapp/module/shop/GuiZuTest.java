/*
 * Opens the noble page from home through the me tab and checks the prices shown. It then buys the
 * first level with the clause ticked. Balance and noble level are read back from the server with
 * the user's token, not from the screen.
 */
package com.bratetix.commonapp.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.MyDynamicTest;
import com.bratetix.commonapp.module.shop.activity.GuiZuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The noble page, opened from the me tab, shows the levels' prices and buys one with coins. */
@RunWith(RobolectricTestRunner.class)
public class GuiZuTest {

    @Test
    public void levelsShownAndBought() {
        GuiZuActivity guizu = SocialDriver.clickOpen(SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user), R.id.tv_go_vip);
        assertTrue(AppDriver.texts(guizu).toString(), MyDynamicTest.shows(guizu, "1000"));
        assertEquals("800", ((TextView) guizu.findViewById(R.id.tv_xufei)).getText().toString());

        String me = UserCache.getInstance().getCache().token;
        // The balance is fetched from the server before the purchase, so the drop below is
        // measured there rather than in the cache.
        int before = SocialDriver.get("users", "token", me).get("balance").getAsInt();
        // The clause box is set selected directly, so the buy click runs with the clause already
        // accepted.
        guizu.findViewById(R.id.ivClause).setSelected(true);
        AppDriver.click(guizu, R.id.tv_kaitong);
        // Example: a balance of 5000 must read 4000, a drop of exactly the 1000 shown for the
        // level; guizhu must then read "1".
        assertEquals(before - 1000, SocialDriver.get("users", "token", me).get("balance").getAsInt());
        assertEquals("1", SocialDriver.get("users", "token", me).get("guizhu").getAsString());
    }
}
