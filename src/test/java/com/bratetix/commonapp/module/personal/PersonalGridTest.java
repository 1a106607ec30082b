package com.bratetix.commonapp.module.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * J41: every row of the me tab's function list routes to a screen of the app, which opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalGridTest {

    @Test
    public void everyFunctionRowOpensAScreen() throws Exception {
        PersonalActivity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        RecyclerView rows = personal.findViewById(R.id.rcy_function);
        int count = rows.getAdapter().getItemCount();
        assertTrue(count > 0);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // bring row i into view
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            assertTrue("row " + i + " of " + count + " " + rows.getChildCount(), holder != null);
            while (AppDriver.nextStarted() != null) {
                // drop screens started earlier
            }
            holder.itemView.performClick();
            Intent next = AppDriver.nextStarted();
            String name = next.getComponent().getClassName();
            assertTrue(name, Activity.class.isAssignableFrom(Class.forName(name)));
            Activity screen = AppDriver.open(next);
            assertFalse(name, screen.isFinishing());
            screen.finish();
            opened.add(name.substring(name.lastIndexOf('.') + 1));
        }
        assertEquals(count, opened.size());
    }
}
