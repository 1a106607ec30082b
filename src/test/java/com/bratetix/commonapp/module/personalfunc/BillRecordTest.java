package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.balance.MyBalanceActivity;
import com.bratetix.commonapp.module.personalfunc.balance.record.BalanceRecordActivity;
import com.bratetix.commonapp.widget.activity.pay.PayChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J50: the bill opened from the charge screen lists the charge orders the server keeps, unpaid ones as failed. */
@RunWith(RobolectricTestRunner.class)
public class BillRecordTest {

    @Test
    public void chargeRecordListsTheUnpaidOrder() {
        MyBalanceActivity balance = SignedIn.open(SignedIn.login(), "BALANCEACTIVITY", null);
        ((CheckBox) balance.findViewById(R.id.cb_agreement)).setChecked(true);
        SignedIn.clickItem(balance.findViewById(R.id.rv_list), 2, R.id.tv_go_charge);
        PayChooseActivity choose = SignedIn.opened();
        AppDriver.click(choose, R.id.aliRL);
        AppDriver.nextStarted(); // the Alipay stand-in, which leaves the order unpaid

        AppDriver.click(balance, R.id.iv_bill);
        BalanceRecordActivity bill = SignedIn.opened();
        List<String> texts = AppDriver.texts(bill);
        assertTrue(texts.toString(), texts.contains("98"));
        assertTrue(texts.toString(), texts.contains(bill.getString(R.string.charge_record_failure)));
    }
}
