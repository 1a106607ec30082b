/*
 * Checks the video-top flow from API-made data to the pay chooser. A new user posts two videos
 * through the API, and one of them gets a detail view. The user then signs in and opens the
 * video-top list through the personal function helper, which must show both videos and a banner.
 * Tapping the first row's buy button opens the buy screen with that video's counts, and buying the
 * one-day plan starts an intent carrying a VideoTopPayInfo. Steps run in order against the shared
 * server, with the process reset after each test.
 */
package com.bratetix.commonapp.module.lequan_adv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.home.HomeActivity;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.module.lequan_adv.videotop.buy.VideoTopBuyActivity;
import com.bratetix.commonapp.module.lequan_adv.videotop.list.MyVideoTopActivity;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.widget.activity.pay.VideoTopPayInfo;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.google.gson.JsonParser;

import java.net.URLEncoder;

/** My videos to top: the page's banner and my videos from the server, with their views; a top plan goes to the pay chooser. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of AppStartTest, which holds the one stand-in server
public class VideoTopJobTest {

    @BeforeClass
    public static void server() {
        AppDriver.startServer();
    }

    @After
    public void end() {
        StartSteps.freshProcess();
    }

    /**
     * Depth-first search that checks the view itself before its children, taking children in index
     * order, and returns null when no view has the id. The list holds a tv_buy button in every
     * row, so this picks the one in the first row in child order.
     */
    private static View first(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = first(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void myVideoBuysATopPlanThroughThePayChooser() throws Exception {
        String token = StartSteps.signUp("13900001001", "视频达人", "abc123");
        StartSteps.api("v5/post?token=" + token + "&content=" + URLEncoder.encode("海边日落", "UTF-8") + "&video_address=static_data/video/1.mp4");
        // The second post's id is read from the "id" field of the JSON answer, so the next call
        // can target that video.
        String second = JsonParser.parseString(StartSteps.api("v5/post?token=" + token + "&content=" + URLEncoder.encode("山顶日出", "UTF-8")
                + "&video_address=static_data/video/2.mp4")).getAsJsonObject().get("id").getAsString();
        // One call to the detail endpoint counts as one play. The buy screen check at 348 expects
        // one play and zero likes.
        StartSteps.api("v5/post/detail/" + second); // someone watches it once
        HomeActivity home = StartSteps.home("13900001001", "abc123");
        FunctionItem item = new FunctionItem();
        item.tag = "videotop";
        // The FunctionItem needs only its tag set for the helper to choose the screen. No other
        // field is filled in.
        PersonalFunctionHelper.onItemClick(home, item);
        MyVideoTopActivity mine = StartSteps.next(MyVideoTopActivity.class);
        // The list is filled from the server, so shows polls for up to 10000 ms. The screen's
        // texts serve as the failure message.
        assertTrue(AppDriver.texts(mine).toString(), StartSteps.shows(mine, "海边日落", 10000));
        assertTrue(AppDriver.texts(mine).toString(), StartSteps.shows(mine, "山顶日出", 10000)); // two videos sorted by is_top
        assertTrue(((HotBannerView) mine.findViewById(R.id.advbanner)).hasAdv());

        first(mine.findViewById(R.id.rv_list), R.id.tv_buy).performClick();
        VideoTopBuyActivity buy = StartSteps.next(VideoTopBuyActivity.class);
        assertTrue(AppDriver.texts(buy).toString(), StartSteps.shows(buy, "置顶1天", 10000));
        assertTrue(AppDriver.texts(buy).toString(), AppDriver.texts(buy).contains("播放1  点赞0"));
        // The plan must be selected before tv_buy is clicked. The resulting intent's
        // VideoTopPayInfo must then carry payid "2" and price "1000".
        StartSteps.tap(buy, "置顶1天");
        AppDriver.click(buy, R.id.tv_buy);
        Intent pay = AppDriver.nextStarted();
        VideoTopPayInfo info = (VideoTopPayInfo) pay.getSerializableExtra("VIDEOTOPPAYINFO");
        assertEquals("2", info.payid);
        assertEquals("1000", info.price);
    }
}
