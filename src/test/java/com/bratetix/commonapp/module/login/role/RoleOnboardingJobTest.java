/*
 * Drives a newly signed-up account through role onboarding against the shared server, starting
 * from home. It opens the role chooser through the router and picks the role behind tv_rt. It
 * checks that the form refuses to submit without a district, then picks a district from a
 * server-loaded list and submits. Success means both the form and the chooser finish, and the
 * server's user detail holds player "1" and the chosen place.
 */
package com.bratetix.commonapp.module.login.role;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Role onboarding: a new user picks a role and a district; the server keeps both and the pickers close. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class RoleOnboardingJobTest {

    /**
     * Runs once for the class, so every test here talks to the same server.
     */
    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        // JUnit runs this after every test, pass or fail, so the reset happens even when an
        // assertion throws midway.
        StartSteps.freshProcess();
    }

    @Test
    public void aNewUserPicksARoleAndADistrict() throws Exception {
        StartSteps.signUp("13900000301", "新船员", "abc123");
        HomeActivity home = StartSteps.home("13900000301", "abc123");
        // The fresh account must be flagged as needing a role; otherwise the onboarding path below
        // would not be the one a real user gets.
        assertTrue(UserCache.getInstance().getCache().needChooseRole());
        // The chooser is started by its router key, with home as the starting context and no
        // extras.
        RouterManager.getActivityRouter("CHOOSEROLEACTIVITY").startActivity(home, null);
        ChooseRoleActivity choose = StartSteps.next(ChooseRoleActivity.class);
        AppDriver.click(choose, R.id.tv_rt);
        RoleCYCZNextActivity form = StartSteps.next(RoleCYCZNextActivity.class);
        assertEquals(form.getString(R.string.chuanyuan_renzheng_title), ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        // Submitting before any district is chosen must be refused with the no-district toast, and
        // the form must stay open for the next steps.
        AppDriver.click(form, R.id.tv_submit);
        assertEquals(form.getString(R.string.zhengwu_renzheng_xiaqu_no_tip), ShadowToast.getTextOfLatestToast());

        AppDriver.click(form, R.id.tv_xiaqu);
        XiaQuChooseActivity districts = StartSteps.next(XiaQuChooseActivity.class);
        // Waits up to 10 s for the district list to come from the server before tapping an entry.
        assertTrue(StartSteps.shows(districts, "上海", 10000));
        StartSteps.tap(districts, "上海");
        // Picking an entry closes the picker and writes that name back into the form's district
        // field.
        assertTrue(districts.isFinishing());
        assertEquals("上海", ((TextView) form.findViewById(R.id.tv_xiaqu)).getText().toString());

        AppDriver.click(form, R.id.tv_submit);
        // Submitting goes through the server, so this settles at most 100 times until the form
        // finishes; the assertion below then turns a timeout into a failure.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            AppDriver.settle();
        }
        assertTrue(form.isFinishing());
        assertTrue(choose.isFinishing());
        String kept = StartSteps.api("v5/users/detail/13900000301");
        // The server's detail text is the failure message, so a wrong role or place shows what the
        // server actually kept.
        assertTrue(kept, kept.contains("\"player\":\"1\"") && kept.contains("\"place\":\"上海\""));
    }
}
