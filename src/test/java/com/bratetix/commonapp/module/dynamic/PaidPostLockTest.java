package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoResultTip;
import com.bratetix.commonapp.module.personalfunc.balance.MyBalanceActivity;
import com.bratetix.commonapp.module.user.activity.UserInfoActivity;
import com.bratetix.commonapp.widget.activity.largepic.LargePicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A paid post stays out of the feed and shows locked, with its price, on its author's
 * profile; buying it for more than the balance leaves it locked and leads to the balance page;
 * buying it within the balance (after a refused one) pays its price from the balance, unlocks it and says so.
 */
@RunWith(RobolectricTestRunner.class)
public class PaidPostLockTest {

    @Test
    public void paidPostStaysLockedWhenBalanceIsShort() {
        String other = SocialDriver.other("13900000133", "小橙");
        SocialDriver.get("post", "token", other, "content", "免费的 J33");
        SocialDriver.get("post", "token", other, "content", "付费才能看 J33", "notfree", "1", "photo_cost", "5000");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        assertFalse(AppDriver.texts(feed).toString(), AppDriver.texts(feed).toString().contains("付费才能看 J33"));
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.avatarView).performClick();
        UserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        View row = row(profile.getWindow().getDecorView(), "付费才能看 J33");
        row.performClick();
        AppDriver.settle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) buy.findViewById(R.id.tv_tip)).getText().toString().contains("5000"));
        buy.findViewById(R.id.tv_yes).performClick();
        AppDriver.settle();
        // 1000 in the balance is short of 5000: the result tip offers the balance page
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) result.findViewById(R.id.tv_tip)).getText().toString().contains("余额不足"));
        result.findViewById(R.id.tv_yes).performClick();
        Intent balance = AppDriver.nextStarted();
        assertEquals(MyBalanceActivity.class.getName(), balance.getComponent().getClassName());
        // still locked: a tap asks to buy again
        row.performClick();
        AppDriver.settle();
        assertTrue(ShadowDialog.getLatestDialog() == buy && buy.isShowing());
    }

    @Test
    public void boughtPostUnlocksAndCostsItsPrice() {
        String other = SocialDriver.other("13900000133", "小橙");
        SocialDriver.get("post", "token", other, "content", "免费的 J33b");
        SocialDriver.get("post", "token", other, "content", "太贵了 J33", "notfree", "1", "photo_cost", "5000");
        SocialDriver.get("post", "token", other, "content", "买了能看 J33", "img0", "static_data/upload/j33.png",
                "notfree", "1", "photo_cost", "300");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        String me = UserCache.getInstance().getCache().token;
        int before = SocialDriver.get("users", "token", me).get("balance").getAsInt();
        assertTrue(before >= 300); // the stand-in starts every user with 1000 coins
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.avatarView).performClick();
        UserInfoActivity profile = AppDriver.open(AppDriver.nextStarted());
        // refused first (more than the balance): the result tip, reused, then shows the later purchase's result
        AppDriver.tap(shownRow(profile, "太贵了 J33"));
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes));
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) refused.findViewById(R.id.tv_tip)).getText().toString().contains("余额不足"));
        AppDriver.tap(refused.findViewById(R.id.tv_no));
        View row = shownRow(profile, "买了能看 J33");
        row.performClick();
        AppDriver.settle();
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) buy.findViewById(R.id.tv_tip)).getText().toString().contains("300"));
        buy.findViewById(R.id.tv_yes).performClick();
        // the success tip comes from a thread of its own
        String ok = profile.getString(R.string.video_shoufei_result_ok);
        TextView tip = null;
        for (int i = 0; i < 100 && (tip == null || !ok.equals(tip.getText().toString())); i++) {
            AppDriver.settle();
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof BuyVideoResultTip && d.isShowing()) {
                    tip = d.findViewById(R.id.tv_tip);
                }
            }
        }
        assertEquals(ok, tip.getText().toString());
        assertEquals(before - 300, SocialDriver.get("users", "token", me).get("balance").getAsInt());
        // unlocked: a tap now shows the picture large, also on the profile opened afresh, as the
        // stand-in lists the post as bought to this user
        shownRow(profile, "买了能看 J33").performClick();
        assertEquals(LargePicActivity.class.getName(), AppDriver.waitForStarted(3000).getComponent().getClassName());
        ((ViewGroup) feed.findViewById(R.id.rv_list)).getChildAt(0).findViewById(R.id.avatarView).performClick();
        profile = AppDriver.open(AppDriver.waitForStarted(3000));
        shownRow(profile, "买了能看 J33").performClick();
        assertEquals(LargePicActivity.class.getName(), AppDriver.waitForStarted(3000).getComponent().getClassName());
    }

    /** The row that shows the text, once the list the screen asked for has come. */
    private static View shownRow(Activity screen, String text) {
        View r = row(screen.getWindow().getDecorView(), text);
        for (int i = 0; i < 100 && r == null; i++) {
            AppDriver.settle();
            r = row(screen.getWindow().getDecorView(), text);
        }
        return r;
    }

    /** The list row (a RecyclerView child) that shows the text. */
    private static View row(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!(v.getParent() instanceof RecyclerView)) {
                v = (View) v.getParent();
            }
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = row(((ViewGroup) v).getChildAt(i), text);
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }
}
