/*
 * Publishes a text post by the same route as the other publish tests: home, feed tab, publish
 * button, then the text entry. It checks the refusal of an empty post first and then the feed
 * after a real one.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishTxtActivity;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.room.PlusFunctionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A text post published from the posts tab's publish button shows in the feed. */
@RunWith(RobolectricTestRunner.class)
public class PublishTxtTest {

    @Test
    public void publishedTextShowsInFeed() {
        HomeActivity home = SocialDriver.home();
        DynamicMainActivity feed = SocialDriver.clickOpen(home, R.id.tv_tab_dynamics);
        PlusFunctionActivity plus = SocialDriver.clickOpen(feed, R.id.iv_publish_top);
        PublishTxtActivity publish = SocialDriver.clickOpen(plus, R.id.txtLL);
        // With an empty text, submitting must show the edit hint toast and leave the screen open.
        AppDriver.click(publish, R.id.tv_submit); // nothing written yet
        assertEquals(publish.getString(R.string.publish_edit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        AppDriver.type(publish, R.id.et_text, "第一条文字动态 J34");
        AppDriver.click(publish, R.id.tv_submit);
        // No frames are pumped here. The text post is expected to finish the screen immediately
        // after the click and to show in the feed at once.
        assertTrue(publish.isFinishing());
        assertTrue(AppDriver.texts(feed).contains("第一条文字动态 J34"));
    }
}
