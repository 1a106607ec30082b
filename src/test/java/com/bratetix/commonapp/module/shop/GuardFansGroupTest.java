/*
 * Two purchase flows, each opened for another user's room after a fresh sign-in, with the anchor
 * made through SocialDriver.other. The guard test picks the second of two plans and checks the
 * success toast and a cached balance 300 lower. The fan-group test follows the join button through
 * the pay chooser to the Alipay screen. There it checks the price extra and the payment-failure
 * toast.
 */
package com.bratetix.commonapp.module.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.shop.activity.fansgroup.JoinFGHalfActivity;
import com.bratetix.commonapp.module.shop.activity.shouhu.KaiShouHuHalfActivity;
import com.bratetix.commonapp.widget.activity.pay.PayChooseActivity;
import com.bratetix.lsp.alipay.AliPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A guard over another anchor is paid from the balance; joining a fan group goes to pay, which the stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class GuardFansGroupTest {

    @Test
    public void guardPlanChosenIsPaidFromTheBalance() {
        Activity from = SignedIn.login();
        String anchor = SocialDriver.idOf(SocialDriver.other("13900000052", "守护对象"));
        // The cached balance is a string, so it is parsed before and after to compare as numbers.
        int before = Integer.parseInt(UserCache.getInstance().getCache().balance);
        KaiShouHuHalfActivity guard = SignedIn.open(from, "KAISHOUHUACTIVITY", new Intent().putExtra("ROOMNUMBER", anchor));
        RecyclerView plans = guard.findViewById(R.id.rv_viplist);
        assertEquals(2, plans.getAdapter().getItemCount());

        // Row 1 is the second of the two plans; choosing it fills the guard's end date, which must
        // start with 守护至.
        SignedIn.clickItem(plans, 1, 0);
        assertTrue(((TextView) guard.findViewById(R.id.tv_viptime)).getText().toString().startsWith("守护至"));
        AppDriver.click(guard, R.id.iv_kaitong);
        SignedIn.frames();
        assertEquals("开通成功", ShadowToast.getTextOfLatestToast());
        // Example: a balance of 1000 must read 700 afterwards, the 300 the chosen plan costs.
        assertEquals(before - 300, Integer.parseInt(UserCache.getInstance().getCache().balance));
    }

    @Test
    public void joiningAFanGroupIsSentToPayAndLeftUnpaid() {
        Activity from = SignedIn.login();
        String anchor = SocialDriver.idOf(SocialDriver.other("13900000053", "粉丝团主播"));
        JoinFGHalfActivity card = SignedIn.open(from, "JOINFGACTIVITY", new Intent().putExtra("ROOMNUMBER", anchor).putExtra("USERID", anchor));
        assertEquals("粉丝团主播", ((TextView) card.findViewById(R.id.tv_nick)).getText().toString());
        // The join button must be visible on the card before it is clicked.
        assertEquals(View.VISIBLE, card.findViewById(R.id.iv_join).getVisibility());

        AppDriver.click(card, R.id.iv_join);
        PayChooseActivity choose = SignedIn.opened();
        AppDriver.click(choose, R.id.aliRL);
        Activity pay = SignedIn.opened();
        assertTrue(pay instanceof AliPayActivity);
        // The fee reaches the pay screen as the string "6" in the price extra.
        assertEquals("6", pay.getIntent().getStringExtra("price"));
        assertEquals(pay.getString(com.bratetix.lsp.R.string.lsp_pay_failure), ShadowToast.getTextOfLatestToast());
    }
}
