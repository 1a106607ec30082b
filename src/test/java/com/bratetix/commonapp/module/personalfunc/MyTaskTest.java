/*
 * One test of the task list loaded from the server: the done task in row 4 is claimed and its
 * button becomes disabled, so it cannot be claimed twice, while the open task in row 0 starts the
 * profile editing screen.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.mytask.MyTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The task list comes from the server; a done task's reward is claimed once; an open one leads to its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTaskTest {

    @Test
    public void doneTaskIsClaimedOnceAndAnOpenOneLeadsToItsScreen() {
        MyTaskActivity tasks = SignedIn.open(SignedIn.login(), "MYTASKACTIVITY", null);
        List<String> texts = AppDriver.texts(tasks);
        assertTrue(texts.toString(), texts.contains("每日登录 +10经验") && texts.contains("领取"));
        RecyclerView list = tasks.findViewById(R.id.rv_tasks);

        SignedIn.clickItem(list, 4, R.id.tv_status);
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        TextView claimed = SignedIn.item(list, 4).findViewById(R.id.tv_status);
        assertEquals("已领取", claimed.getText().toString());
        // A disabled button after the claim is what keeps the reward from being claimed again.
        assertFalse(claimed.isEnabled());

        SignedIn.clickItem(list, 0, R.id.tv_status); // 完善个人资料: 去完成
        // Only the started intent is checked; the screen itself is not opened.
        Intent next = AppDriver.nextStarted();
        assertTrue(next.getComponent().getClassName().endsWith("EditInfoActivity"));
    }
}
