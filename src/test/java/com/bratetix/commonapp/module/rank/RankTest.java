package com.bratetix.commonapp.module.rank;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.module.common.SignedIn;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J60: the leaderboards: the tabs the server configures, each listing the users it ranks (the top three on the podium). */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void rankMainListsRankedUsers() {
        Activity rank = SignedIn.open(SignedIn.login(), "RANKLISTACTIVITY", null);
        List<String> texts = AppDriver.texts(rank);
        assertTrue(texts.toString(), texts.contains("主播榜") && texts.contains("富豪榜"));
        assertTrue(texts.toString(), texts.contains("主播小明"));
    }
}
