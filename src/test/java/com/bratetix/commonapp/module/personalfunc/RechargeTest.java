/*
 * Two tests of the charge packages on the balance screen. With the clause ticked, package 1 leads
 * through the payment choice to AliPayActivity with price "30", which shows the payment-failure
 * toast and finishes; with the clause unticked, a charge tap shows the clause tip and starts
 * nothing.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.balance.MyBalanceActivity;
import com.bratetix.commonapp.widget.activity.pay.PayChooseActivity;
import com.bratetix.lsp.alipay.AliPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The charge packages come from the server; paying one by Alipay makes an order the stand-in leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Test
    public void chosenPackageIsOrderedAndThePayStandInReportsUnpaid() {
        MyBalanceActivity balance = SignedIn.open(SignedIn.login(), "BALANCEACTIVITY", null);
        RecyclerView list = balance.findViewById(R.id.rv_list);
        // The server offers three packages.
        assertEquals(3, list.getAdapter().getItemCount());

        ((CheckBox) balance.findViewById(R.id.cb_agreement)).setChecked(true);
        SignedIn.clickItem(list, 1, R.id.tv_go_charge);
        PayChooseActivity choose = SignedIn.opened();
        AppDriver.click(choose, R.id.aliRL);
        Activity pay = SignedIn.opened();
        assertTrue(pay instanceof AliPayActivity);
        // The price extra is the chosen package's price as a string.
        assertEquals("30", pay.getIntent().getStringExtra("price"));
        assertEquals(pay.getString(com.bratetix.lsp.R.string.lsp_pay_failure), ShadowToast.getTextOfLatestToast());
        // isFinishing shows that the payment screen has closed after failing.
        assertTrue(pay.isFinishing());
    }

    @Test
    public void withoutTheClauseNothingIsPaid() {
        MyBalanceActivity balance = SignedIn.open(SignedIn.login(), "BALANCEACTIVITY", null);
        // The agreement box is left unticked here.
        SignedIn.clickItem(balance.findViewById(R.id.rv_list), 0, R.id.tv_go_charge);
        assertEquals(balance.getString(R.string.balance_clause_agree_tip), ShadowToast.getTextOfLatestToast());
        // A null from nextStarted means no screen was started.
        assertEquals(null, AppDriver.nextStarted());
    }
}
