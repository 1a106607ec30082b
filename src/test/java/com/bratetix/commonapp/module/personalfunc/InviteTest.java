package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.tuiguang.MyTuiGuangActivity;
import com.bratetix.commonapp.module.personalfunc.tuiguang.MyTuiGuangDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user who saved my invite code as referrer counts on my promotion screen and is listed in its detail. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {

    @Test
    public void invitedUserIsCountedAndListed() {
        MyTuiGuangActivity promo = SignedIn.open(SignedIn.login(), "TUIGUANGACTIVITY", null);
        String code = ((TextView) promo.findViewById(R.id.tv_code)).getText().toString();
        assertEquals("10001", code);
        int before = Integer.parseInt(((TextView) promo.findViewById(R.id.tv_share_count)).getText().toString());
        SocialDriver.get("users/save", "token", SocialDriver.other("13900000055", "被邀请人"), "tuijianren", code);

        promo = SignedIn.open(promo, "TUIGUANGACTIVITY", null);
        assertEquals(String.valueOf(before + 1), ((TextView) promo.findViewById(R.id.tv_share_count)).getText().toString());
        AppDriver.click(promo, R.id.tv_share_count);
        MyTuiGuangDetailActivity detail = SignedIn.opened();
        RecyclerView list = detail.findViewById(R.id.rv_share_record);
        String row = SignedIn.textsOf(SignedIn.item(list, list.getAdapter().getItemCount() - 1));
        assertTrue(row, row.contains("被邀请人"));
    }
}
