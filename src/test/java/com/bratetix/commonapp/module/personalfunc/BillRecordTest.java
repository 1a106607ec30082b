/*
 * Two tests of the bill screen opened from the balance screen's bill icon. The gift test starts
 * the server, creates a second user and sends a gift each way through direct API calls before the
 * app signs in, then checks the sent and received tabs. The charge test starts an Alipay payment,
 * consumes its intent without opening it and checks that the bill lists the unpaid order as
 * failed.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.balance.MyBalanceActivity;
import com.bratetix.commonapp.module.personalfunc.balance.record.BalanceRecordActivity;
import com.bratetix.commonapp.widget.activity.pay.PayChooseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The bill opened from the charge screen lists the charge orders the server keeps, unpaid ones as failed,
 * and the gifts sent and received.
 */
@RunWith(RobolectricTestRunner.class)
public class BillRecordTest {

    @Test
    public void giftPagesListTheGiftsSentAndReceived() throws Exception {
        AppDriver.startServer();
        // signUp returns the new user's token, which the later sendgift call passes as token.
        String friend = StartSteps.signUp("13900005001", "送花人", "abc123");
        // User 10001 logs in through the API and the token is read from the "token" field of the
        // JSON reply.
        String me = com.google.gson.JsonParser.parseString(StartSteps.api("v5/users/login?username=10001&password=123456"))
                .getAsJsonObject().get("token").getAsString(); // on another phone, before the app signs in
        // User 10001 sends two of gift 1 to the new user, found by its phone number; the next call
        // sends one of gift 2 back, and the assertions expect them shown as 玫瑰 x2 and 跑车 x1.
        StartSteps.api("v5/person/sendgift?token=" + me + "&giftid=1&giftnum=2&touserid=" + StartSteps.numberOf("13900005001"));
        StartSteps.api("v5/person/sendgift?token=" + friend + "&giftid=2&giftnum=1&touserid=10001");

        MyBalanceActivity balance = SignedIn.open(SignedIn.login(), "BALANCEACTIVITY", null);
        AppDriver.click(balance, R.id.iv_bill);
        BalanceRecordActivity bill = SignedIn.opened();
        StartSteps.tap(bill, bill.getString(R.string.Record_subtitle_send));
        // shows waits, up to the 5000 limit, for the text to appear; on failure the message lists
        // every text on screen.
        assertTrue(AppDriver.texts(bill).toString(), StartSteps.shows(bill, "玫瑰 x2", 5000));
        StartSteps.tap(bill, bill.getString(R.string.Record_subtitle_receive));
        assertTrue(AppDriver.texts(bill).toString(), StartSteps.shows(bill, "跑车 x1", 5000));
        // The received entry must also show the sender's nickname given at sign-up.
        assertTrue(AppDriver.texts(bill).toString(), AppDriver.texts(bill).contains("送花人"));
    }

    @Test
    public void chargeRecordListsTheUnpaidOrder() {
        MyBalanceActivity balance = SignedIn.open(SignedIn.login(), "BALANCEACTIVITY", null);
        ((CheckBox) balance.findViewById(R.id.cb_agreement)).setChecked(true);
        // Position 2's tv_go_charge is tapped after the agreement box is ticked, since an unticked
        // box only shows the clause tip.
        SignedIn.clickItem(balance.findViewById(R.id.rv_list), 2, R.id.tv_go_charge);
        PayChooseActivity choose = SignedIn.opened();
        AppDriver.click(choose, R.id.aliRL);
        // The started payment intent is taken from the queue without being opened, so the order
        // made for it is never paid.
        AppDriver.nextStarted(); // the Alipay stand-in, which leaves the order unpaid

        AppDriver.click(balance, R.id.iv_bill);
        BalanceRecordActivity bill = SignedIn.opened();
        List<String> texts = AppDriver.texts(bill);
        // "98" is the price of the chosen package, and the failure text marks the order as unpaid.
        assertTrue(texts.toString(), texts.contains("98"));
        assertTrue(texts.toString(), texts.contains(bill.getString(R.string.charge_record_failure)));
    }
}
