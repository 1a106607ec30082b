/*
 * Tests the report and delete buttons on feed rows. row picks the laid-out child of the list whose
 * texts, gathered by the recursive texts helper, contain a given content. Only rows the
 * RecyclerView has laid out can be found, so the test scrolls before looking for a lower row.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From the feed rows: report another user's post; delete one's own post. */
@RunWith(RobolectricTestRunner.class)
public class DynamicRowActionsTest {

    /**
     * Only current children are searched, not every adapter position.
     */
    private static View row(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(content)) {
                return row;
            }
        }
        // A missing row fails with its content named, rather than with a null pointer further on.
        throw new AssertionError("no row " + content);
    }

    private static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void reportOthersAndDeleteOwn() {
        HomeActivity home = SocialDriver.home();
        // The own post is made first, so the other user's newer post sits above it and the own
        // post needs a scroll to position 1.
        String mine = SocialDriver.get("post", "token", UserCache.getInstance().getCache().token, "content", "我的旧动态 J33")
                .get("id").getAsString();
        SocialDriver.get("post", "token", SocialDriver.other("13900000034", "小绿"), "content", "广告内容 J33");
        DynamicMainActivity feed = SocialDriver.clickOpen(home, R.id.tv_tab_dynamics);
        RecyclerView list = feed.findViewById(R.id.rv_list);

        row(list, "广告内容 J33").findViewById(R.id.tv_report).performClick();
        // tv_yes confirms the report in the dialog the report tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppDriver.settle();
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());

        list.scrollToPosition(1);
        AppDriver.settle();
        row(list, "我的旧动态 J33").findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        AppDriver.settle();
        // post/detail answering api_code "500" is taken as proof the server removed the post.
        assertEquals("500", SocialDriver.get("post/detail/" + mine).get("api_code").getAsString());
        // The row must also leave the feed list without reopening the screen.
        assertFalse(AppDriver.texts(feed).contains("我的旧动态 J33"));
    }
}
