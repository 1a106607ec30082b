package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertTrue;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J32: the posts tab (bottom bar of home) lists the posts the server keeps, another user's among them. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest {

    @Test
    public void postsTabListsServerPosts() {
        String other = SocialDriver.other("13900000032", "小红");
        SocialDriver.get("post", "token", other, "content", "今天天气真好 J32");
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        List<String> texts = AppDriver.texts(feed);
        assertTrue(texts.toString(), texts.contains("今天天气真好 J32"));
        assertTrue(texts.contains("小红"));
    }
}
