package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J57: my level card and my live time, from what the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class LevelLiveTimeTest {

    @Test
    public void levelCardShowsTheLevel() {
        Activity level = SignedIn.open(SignedIn.login(), "MYLEVELACTIVITY", null);
        List<String> texts = AppDriver.texts(level);
        // level 1 runs to 1000 experience; the user has none yet
        assertTrue(texts.toString(), texts.contains("主播小明") && texts.contains("1000"));
    }

    @Test
    public void liveTime() {
        Activity live = SignedIn.open(SignedIn.login(), "LIVETIMEACTIVITY", null);
        List<String> texts = AppDriver.texts(live);
        System.out.println("DBG " + texts);
    }
}
