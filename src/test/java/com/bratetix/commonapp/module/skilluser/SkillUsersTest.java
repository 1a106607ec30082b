package com.bratetix.commonapp.module.skilluser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.user.skill.UserSkillDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J44: a skill another user added lists under its type and shows in detail; my own skills list by state. */
@RunWith(RobolectricTestRunner.class)
public class SkillUsersTest {

    @Test
    public void addedSkillListsAndAnotherUserSeesIt() {
        // another user applies for singing from their own phone (cover, video and voice sent)
        String other = SocialDriver.other("13800000044", "唱歌的J44");
        assertEquals("200", SocialDriver.get("skill/apply", "token", other, "skill_type", "2", "price", "30", "skill_cover", "c.jpg",
                "skill_video", "v.mp4", "skill_radio", "r.mp3", "radio_time", "8").get("api_code").getAsString());

        Activity main = SignedIn.open(SocialDriver.home(), "SKILLUSERMAINACTIVITY", null);
        assertTrue(SignedIn.textsOf(SignedIn.item(main.findViewById(R.id.rv_list), 0)).contains("唱歌的J44"));
        SignedIn.clickItem(main.findViewById(R.id.skillTypesView), 1, 0);
        Activity typeUsers = SignedIn.opened();
        RecyclerView list = typeUsers.findViewById(R.id.rv_list);
        assertTrue(SignedIn.textsOf(SignedIn.item(list, 0)).contains("唱歌的J44"));
        SignedIn.clickItem(list, 0, 0);
        UserSkillDetailActivity detail = SignedIn.opened();
        assertEquals("唱歌", ((TextView) detail.findViewById(R.id.tv_skillname)).getText().toString());
        assertEquals("30", ((TextView) detail.findViewById(R.id.tv_price)).getText().toString());
    }

    @Test
    public void unverifiedUserIsToldToVerifyBeforeApplying() {
        Activity mine = SignedIn.open(SocialDriver.home(), "MYSKILLLISTACTIVITY", null);
        RecyclerView list = mine.findViewById(R.id.rv_skills);
        String row = SignedIn.textsOf(SignedIn.item(list, 1));
        assertTrue(row, row.contains("陪聊"));
        SignedIn.clickItem(list, 1, 0);
        assertEquals(mine.getString(R.string.default_iden_no), ShadowToast.getTextOfLatestToast());
    }
}
