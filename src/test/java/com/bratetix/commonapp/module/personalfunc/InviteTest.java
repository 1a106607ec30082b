/*
 * One test: a new user saves my invite code as referrer through users/save, then the promotion
 * screen's count must rise by one and its detail list must show the new user. It then adds users
 * until the count is a multiple of 15, so that reopening the detail loads a full first page. A
 * scripted upward drag asks for the next page, and the row count must not change.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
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
        // The invite code shown is my user number, 10001.
        assertEquals("10001", code);
        // The count before the new invite is parsed as an integer, so the field must hold digits
        // only.
        int before = Integer.parseInt(((TextView) promo.findViewById(R.id.tv_share_count)).getText().toString());
        SocialDriver.get("users/save", "token", SocialDriver.other("13900000055", "被邀请人"), "tuijianren", code);

        // Reopening the screen loads the count again from the server.
        promo = SignedIn.open(promo, "TUIGUANGACTIVITY", null);
        assertEquals(String.valueOf(before + 1), ((TextView) promo.findViewById(R.id.tv_share_count)).getText().toString());
        AppDriver.click(promo, R.id.tv_share_count);
        MyTuiGuangDetailActivity detail = SignedIn.opened();
        RecyclerView list = detail.findViewById(R.id.rv_share_record);
        // The newest invite is expected in the last adapter row.
        String row = SignedIn.textsOf(SignedIn.item(list, list.getAdapter().getItemCount() - 1));
        assertTrue(row, row.contains("被邀请人"));

        // a full page (15) lets the list load more, and the next page lists no one twice
        int total = before + 1;
        // Users are added until total is a multiple of 15; with before = 3, total starts at 4 and
        // eleven users (i = 0 to 10) bring it to 15.
        for (int i = 0; total % 15 != 0; i++, total++) {
            // Numbers 13900005710 onward stay distinct while i is below 90.
            SocialDriver.get("users/save", "token", SocialDriver.other("139000057" + (10 + i), "邀请" + i), "tuijianren", code);
        }
        // A new screen with a copy of the intent loads the first page again, now full.
        detail = AppDriver.open(new Intent(detail.getIntent()));
        list = detail.findViewById(R.id.rv_share_record);
        int shown = list.getAdapter().getItemCount();
        list.scrollToPosition(shown - 1);
        AppDriver.settle();
        View pull = detail.findViewById(R.id.pullView);
        // Each step is an action and a y coordinate: down at 400, moves to 200 and -400, up at
        // -400, an 800-pixel upward drag at x = 100 past the end of the list.
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, 400}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, -400}, {MotionEvent.ACTION_UP, -400}}) {
            MotionEvent e = MotionEvent.obtain(0, 0, (int) step[0], 100, step[1], 0);
            pull.dispatchTouchEvent(e);
            e.recycle();
        }
        AppDriver.settle();
        // An unchanged count means the next page added no row already listed.
        assertEquals(shown, list.getAdapter().getItemCount());
    }
}
