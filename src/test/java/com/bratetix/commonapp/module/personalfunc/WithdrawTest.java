package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.shouyi.UserTiXianActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J54: earnings show the points the server keeps; a withdrawal by an unverified user is refused and leads to verification. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void unverifiedWithdrawalIsSentToIdentityCheck() {
        Activity earnings = SignedIn.open(SignedIn.login(), "MYSHOUYIACTIVITY", null);
        assertEquals("500", ((TextView) earnings.findViewById(R.id.tv_point)).getText().toString());
        // the withdrawal limits the server sets: 3 + 3 withdrawals, at most 10000 points = 1000 yuan each
        assertTrue(AppDriver.texts(earnings).toString(), AppDriver.texts(earnings).contains("单次最多提现6，手续费1000"));

        AppDriver.click(earnings, R.id.tv_lqhb);
        UserTiXianActivity withdraw = SignedIn.opened();
        AppDriver.type(withdraw, R.id.et_rmb, "9999"); // more than the user has: held to 500
        assertEquals("500", ((TextView) withdraw.findViewById(R.id.et_rmb)).getText().toString());
        AppDriver.click(withdraw, R.id.tv_submit);
        assertEquals(withdraw.getString(R.string.default_iden_no), ShadowToast.getTextOfLatestToast());
        Intent next = AppDriver.nextStarted();
        assertNotNull(next);
        assertTrue(next.getComponent().getClassName(), next.getComponent().getClassName().endsWith("IdentityActivity"));
    }
}
