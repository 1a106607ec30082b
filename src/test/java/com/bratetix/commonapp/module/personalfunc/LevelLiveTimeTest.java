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
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My level card and my live time, from what the server keeps. */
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
        AppDriver.click(live, R.id.lv_history_time);
        Activity history = SignedIn.opened();
        // a range picked on the date wheels, then the total live time in it
        AppDriver.click(history, R.id.start_time_ll);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppDriver.click(history, R.id.end_time_ll);
        AppDriver.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_right));
        AppDriver.click(history, R.id.tv_query);
        String total = ((TextView) history.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(total, total.startsWith(history.getString(R.string.LiveTime_txt_3)));
    }
}
