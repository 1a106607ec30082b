/*
 * Two tests of the earnings screen, each starting from 500 points. One exchanges 100 points and
 * checks the points, the cached coin balance and the exchange record. The other checks the
 * withdrawal limits text, that an amount over the points is held to 500, and that submitting as an
 * unverified user shows a toast and starts the identity screen.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.shouyi.duihuanrecord.ExchangeActivity;
import com.bratetix.commonapp.module.personalfunc.shouyi.UserTiXianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Earnings show the points the server keeps; points exchange for coins; a withdrawal by an unverified user
 * is refused and leads to verification.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void exchangeTurnsPointsIntoCoins() {
        Activity earnings = SignedIn.open(SignedIn.login(), "MYSHOUYIACTIVITY", null);
        AppDriver.click(earnings, R.id.tv_dhhb);
        ExchangeActivity exchange = SignedIn.opened();
        AppDriver.type(exchange, R.id.etExchange, "100");
        AppDriver.click(exchange, R.id.tvExchange);
        SignedIn.frames();
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The points drop from 500 to 400.
        assertEquals("400", ((TextView) exchange.findViewById(R.id.tv_point)).getText().toString());
        // 100 points at 0.1 coin give 10 coins, so the cached balance goes from 1000 to 1010.
        assertEquals("1010", UserCache.getInstance().getCache().balance); // 100 points at 0.1 coin each
        AppDriver.click(exchange, R.id.tv_exchangerecord);
        Activity record = SignedIn.opened();
        assertTrue(AppDriver.texts(record).toString(), AppDriver.texts(record).contains("100"));
    }

    @Test
    public void unverifiedWithdrawalIsSentToIdentityCheck() {
        Activity earnings = SignedIn.open(SignedIn.login(), "MYSHOUYIACTIVITY", null);
        assertEquals("500", ((TextView) earnings.findViewById(R.id.tv_point)).getText().toString());
        // the withdrawal limits the server sets: 3 + 3 withdrawals, at most 10000 points = 1000 yuan each
        assertTrue(AppDriver.texts(earnings).toString(), AppDriver.texts(earnings).contains("可提现6次，单次最多提现1000元"));

        AppDriver.click(earnings, R.id.tv_lqhb);
        UserTiXianActivity withdraw = SignedIn.opened();
        // 9999 is more than the 500 points, so the field shows 500 instead.
        AppDriver.type(withdraw, R.id.et_rmb, "9999"); // more than the user has: held to 500
        assertEquals("500", ((TextView) withdraw.findViewById(R.id.et_rmb)).getText().toString());
        AppDriver.click(withdraw, R.id.tv_submit);
        // An unverified user gets the default_iden_no toast instead of a withdrawal.
        assertEquals(withdraw.getString(R.string.default_iden_no), ShadowToast.getTextOfLatestToast());
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        // The started intent must name a class ending in IdentityActivity.
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("IdentityActivity"));
    }
}
