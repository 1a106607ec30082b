package com.bratetix.commonapp.module.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.message.activity.MessageMainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** J4: the home screen after login: its tabs, its top line and the bottom bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class HomeJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    @Test
    public void homeTabsAndBottomBar() {
        HomeActivity home = StartSteps.home("10001", "123456");
        List<String> texts = AppDriver.texts(home);
        assertTrue(texts.contains("推荐"));
        assertTrue(texts.contains("手机直播"));
        assertTrue(home.findViewById(R.id.tv_tab_home).isSelected());
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.contains("null"))); // the weather line once had "null null null"

        AppDriver.click(home, R.id.tv_tab_msg);
        Activity msgScreen = StartSteps.next(MessageMainActivity.class);
        assertTrue(msgScreen.findViewById(R.id.tv_tab_msg).isSelected());
    }
}
