/*
 * Checks that a signed-in user with no ad purchases sees My Ads as a single empty row. The class
 * starts the shared server once, and each test signs in to home and starts the list screen through
 * the router by its name. The test then waits up to 5000 ms for the adapter to become an
 * EmptyDataAdapter whose first item has status 1, and the process state is reset after each test.
 */
package com.bratetix.commonapp.module.lequan_adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.EmptyDataAdapter;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.lequan_adv.adv.MyAdvListActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My ads, for a user who never bought an ad slot (a purchase is paid, so unpaid here): the empty list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyAdListJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void noAdBoughtShowsTheEmptyList() {
        HomeActivity home = StartSteps.home("10001", "123456");
        RouterManager.getActivityRouter("MYADLISTACTIVITY").startActivity(home, new Intent().putExtra("TITLE", "我的广告"));
        MyAdvListActivity ads = StartSteps.next(MyAdvListActivity.class);
        RecyclerView list = ads.findViewById(R.id.rv_list);
        // the server's answer replaces the loading row with the finished empty row
        assertTrue(StartSteps.until(() -> list.getAdapter() instanceof EmptyDataAdapter
                && ((EmptyDataAdapter) list.getAdapter()).getItem(0).status == 1, 5000));
        // A count of exactly 1 shows that the empty row stands alone, with no ad rows listed
        // beside it.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
