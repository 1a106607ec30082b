/*
 * Signs in and opens the single shop by its router key. It then taps the first mount under the
 * group head and buys it from its detail screen. The cached balance is compared before and after.
 */
package com.bratetix.commonapp.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.shop.activity.ShopSingleActivity;
import com.bratetix.commonapp.module.shop.fragment.zuojia.buy.BuyZuoJiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A mount bought in the shop is paid from the balance, which the server lowers by its price. */
@RunWith(RobolectricTestRunner.class)
public class ShopBuyTest {

    @Test
    public void buyingAMountTakesItsPriceFromTheBalance() {
        ShopSingleActivity shop = SignedIn.open(SignedIn.login(), "SHOPSINGLEACTIVITY", null);
        // The balance is a string in the cache; it is parsed before any click so the later drop
        // can be computed.
        int before = Integer.parseInt(UserCache.getInstance().getCache().balance);
        RecyclerView horses = shop.findViewById(R.id.rv_zuojia);
        // The mount list must show 白马 before a row is clicked, since the detail checked below is
        // for that mount.
        assertTrue(AppDriver.texts(shop).toString(), AppDriver.texts(shop).contains("白马"));

        SignedIn.clickItem(horses, 1, 0); // position 0 is the group head
        BuyZuoJiaActivity buy = SignedIn.opened();
        assertEquals("白马", ((android.widget.TextView) buy.findViewById(R.id.tv_name)).getText().toString());
        AppDriver.click(buy, R.id.tv_submit);
        assertEquals(buy.getString(R.string.shop_buy_success_tip), ShadowToast.getTextOfLatestToast());
        // Example: with 500 before, the cache must read 400, the 100 that 白马 costs being taken
        // off.
        assertEquals(before - 100, Integer.parseInt(UserCache.getInstance().getCache().balance));
    }
}
