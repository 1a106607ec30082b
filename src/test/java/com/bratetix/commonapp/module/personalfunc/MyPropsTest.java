package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaActivity;
import com.bratetix.commonapp.module.shop.activity.ShopSingleActivity;
import com.bratetix.commonapp.module.shop.fragment.zuojia.buy.BuyZuoJiaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J53: a mount bought in the shop shows under my mounts, where it is put on and renewed from the balance. */
@RunWith(RobolectricTestRunner.class)
public class MyPropsTest {

    @Test
    public void boughtMountIsListedActivatedAndRenewed() {
        ShopSingleActivity shop = SignedIn.open(SignedIn.login(), "SHOPSINGLEACTIVITY", null);
        SignedIn.clickItem(shop.findViewById(R.id.rv_zuojia), 2, 0); // 跑车
        BuyZuoJiaActivity buy = SignedIn.opened();
        AppDriver.click(buy, R.id.tv_submit);

        MyZuoJiaActivity mine = SignedIn.open(shop, "MYZUOJIAACTIVITY", null);
        RecyclerView list = mine.findViewById(R.id.rv_horselist);
        SignedIn.frames();
        assertTrue(AppDriver.texts(mine).toString(), AppDriver.texts(mine).contains("跑车"));

        SignedIn.clickItem(list, 0, R.id.tv_equip);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        String until = SignedIn.textsOf(list);
        SignedIn.clickItem(list, 0, R.id.tv_renew);
        AppDriver.settle();
        SignedIn.frames();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(until, SignedIn.textsOf(list));
    }
}
