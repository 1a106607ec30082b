/*
 * Signs in through SignedIn, opens leaderboard screens by router key and checks what they show.
 * One test gathers every text on the main rank screen and looks for both tab names and a ranked
 * user's nickname. The other taps the first row's name view in the family rank list and expects a
 * started intent that carries a USERID.
 */
package com.bratetix.commonapp.module.rank;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;

import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The leaderboards: the tabs the server configures, each listing the users it ranks (the top three on the podium). */
@RunWith(RobolectricTestRunner.class)
public class RankTest {

    @Test
    public void rankMainListsRankedUsers() {
        Activity rank = SignedIn.open(SignedIn.login(), "RANKLISTACTIVITY", null);
        List<String> texts = AppDriver.texts(rank);
        assertTrue(texts.toString(), texts.contains("主播榜") && texts.contains("富豪榜"));
        assertTrue(texts.toString(), texts.contains("主播小明"));
    }

    @Test
    public void tappingAPodiumNameOpensThatProfile() {
        Activity rank = SignedIn.open(SignedIn.login(), "JIAZURANKACTIVITY", null);
        // Position 0 is the first row, and info1LL is the first place's name view that is tapped.
        SignedIn.clickItem(rank.findViewById(R.id.rv_list), 0, R.id.info1LL);
        Intent profile = AppDriver.nextStarted();
        assertNotNull("tapping the first place's name opened nothing", profile);
        assertNotNull(profile.getStringExtra("USERID"));
    }
}
