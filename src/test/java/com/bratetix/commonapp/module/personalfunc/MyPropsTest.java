/*
 * One test that follows a mount from the shop through my mounts: it is bought, listed, put on,
 * renewed and then taken off on the props page. Shop, list and props screens are opened through
 * the two routers, and SignedIn.frames() lets each server reply arrive before the screen is
 * checked. The final call reads the mount list straight from the server to confirm that none is
 * active.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.mydaoju.fragment.MyZuoJiaFragment;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaActivity;
import com.bratetix.commonapp.module.shop.activity.ShopSingleActivity;
import com.bratetix.commonapp.module.shop.fragment.zuojia.buy.BuyZuoJiaActivity;
import com.bratetix.commonapp.router.manager.NewRouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A mount bought in the shop shows under my mounts, where it is put on and renewed from the balance, and taken off. */
@RunWith(RobolectricTestRunner.class)
public class MyPropsTest {

    @Test
    public void boughtMountIsListedActivatedRenewedAndTakenOff() throws Exception {
        ShopSingleActivity shop = SignedIn.open(SignedIn.login(), "SHOPSINGLEACTIVITY", null);
        // Row 2 of the mount list is the 跑车 mount that is bought below.
        SignedIn.clickItem(shop.findViewById(R.id.rv_zuojia), 2, 0); // 跑车
        BuyZuoJiaActivity buy = SignedIn.opened();
        AppDriver.click(buy, R.id.tv_submit);

        MyZuoJiaActivity mine = SignedIn.open(shop, "MYZUOJIAACTIVITY", null);
        RecyclerView list = mine.findViewById(R.id.rv_horselist);
        // Frames run so the list of owned mounts arrives before its texts are read.
        SignedIn.frames();
        assertTrue(AppDriver.texts(mine).toString(), AppDriver.texts(mine).contains("跑车"));

        SignedIn.clickItem(list, 0, R.id.tv_equip);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The row texts before renewal include the expiry, so they must differ once the renewal is
        // paid from the balance.
        String until = SignedIn.textsOf(list);
        SignedIn.clickItem(list, 0, R.id.tv_renew);
        AppDriver.settle();
        // Both settling and frames are needed before the purchase toast appears.
        SignedIn.frames();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(until, SignedIn.textsOf(list));

        // taken off on the props page's mount tab: the server then has none on
        NewRouterManager.doAction(mine, "DaojuActivity", new Intent().putExtra("TITLE", "道具"));
        FragmentActivity props = SignedIn.opened();
        ((com.google.android.material.tabs.TabLayout) props.findViewById(R.id.tabLayout)).getTabAt(1).select(); // 座驾
        SignedIn.frames();
        // The mount tab's fragment is found by type; get() throws if no MyZuoJiaFragment is
        // attached.
        View page = props.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyZuoJiaFragment)
                .findFirst().get().getView();
        // rl_my_car_now is visible only while a mount is on.
        assertEquals(View.VISIBLE, page.findViewById(R.id.rl_my_car_now).getVisibility());
        AppDriver.tap(page.findViewById(R.id.tv_cancel));
        assertEquals("已取消使用", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.rl_my_car_now).getVisibility());
        // The server's mount list for my token must not contain "active":1 once the mount is taken
        // off.
        assertFalse(StartSteps.api("v5/users/horse?token=" + UserCache.getInstance().getCache().token).contains("\"active\":1"));
    }
}
