package com.bratetix.commonapp.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.dynamic.MyDynamicTest;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.widget.activity.largepic.LargePicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J47: a post's second picture opens the large-picture viewer on both pictures, at the second. */
@RunWith(RobolectricTestRunner.class)
public class LargePicTest {

    @Test
    public void postPictureOpensViewer() {
        Activity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        String me = UserCache.getInstance().getCache().token;
        SocialDriver.get("post", "token", me, "content", "两张图47", "img0", "static_data/upload/a47.png", "img1", "static_data/upload/b47.png");
        FunctionItem release = new FunctionItem();
        release.tag = FunctionItem.TAG_WDFB;
        PersonalFunctionHelper.onItemClick(personal, release);
        Activity mine = AppDriver.open(AppDriver.nextStarted());
        assertTrue(MyDynamicTest.shows(mine, "两张图47"));

        LargePicActivity viewer = SocialDriver.clickOpen(mine, R.id.iv_img2);
        List<?> pics = (List<?>) viewer.getIntent().getSerializableExtra("LIST");
        assertEquals(2, pics.size());
        assertEquals(1, viewer.getIntent().getIntExtra("POSITION", -1));
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.downloadRL).getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.rl_review_once).getVisibility());
        AppDriver.click(viewer, R.id.backRL);
        assertTrue(viewer.isFinishing());
    }
}
