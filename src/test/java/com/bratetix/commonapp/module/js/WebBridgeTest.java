/*
 * Drives the app under Robolectric to check the web page bridge. The first test reaches a web page
 * from the personal tab's function list, checks that the loaded address carries the cached user's
 * token, and then calls the page's registered JS interface to open the share screen and to close
 * the page. The second test opens a web page directly and passes that interface a share link, an
 * invite share, a user-detail request and an in-app page request, checking the extras of each
 * started intent. Each step reads the next intent from AppDriver's queue of started screens, so
 * the tests depend on the order of those calls.
 */
package com.bratetix.commonapp.module.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.personal.PersonalActivity;
import com.bratetix.commonapp.widget.activity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A web page from the me tab loads its address with the user's token, and the page's JS
 * bridge drives the app: a share call opens the share screen, a close call closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void webPageLoadsWithTokenAndBridgeActs() {
        PersonalActivity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        RecyclerView rows = personal.findViewById(R.id.rcy_function);
        // Drains every intent already queued, such as those from opening home and the personal
        // tab, so that the next nextStarted call returns the screen started by the row click.
        while (AppDriver.nextStarted() != null) {
            // drop screens started earlier
        }
        // A RecyclerView binds only the rows that fit its laid-out area, so each position up to 7
        // is scrolled to and the list is measured and laid out at 720 by 1280 pixels. Without
        // this, findViewHolderForAdapterPosition(7) can return null and the click fails.
        for (int i = 0; i <= 7; i++) { // row 7: 投诉建议
            rows.scrollToPosition(i);
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 1280);
        }
        rows.findViewHolderForAdapterPosition(7).itemView.performClick();
        WebActivity web = AppDriver.open(AppDriver.nextStarted());
        assertTrue(AppDriver.texts(web).contains("投诉建议"));

        WebView view = web.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the last address given to loadUrl rather than
        // loading it, so the assertion checks the address text the app built. The URL is the
        // failure message.
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("feedback.php") && url.contains(UserCache.getInstance().getCache().token));

        // The interface is fetched by the name "liveapp" under which the page registered it. The
        // cast works only if the registered object is a JsNativeCallBack.
        JsNativeCallBack bridge = (JsNativeCallBack) shadowOf(view).getJavascriptInterface("liveapp");
        bridge.jsCallNative("{\"action\":\"share\"}");
        Intent share = AppDriver.nextStarted();
        assertTrue(share.getComponent().getClassName().endsWith("ShareChooseActivity"));
        // The close call finishes the hosting WebActivity, so isFinishing turns true without any
        // further lifecycle step.
        bridge.jsCallNativeClose();
        assertTrue(web.isFinishing());
    }

    /** The page hands its share link (the share button shows and shares it), asks for an invite share, a user page and an app page with the token. */
    @Test
    public void pageShareLinkInviteUserPageAndAppPage() {
        WebActivity web = AppDriver.open(new Intent(SocialDriver.home(), WebActivity.class).putExtra("URL", "http://127.0.0.1/event.html"));
        JsNativeCallBack bridge = (JsNativeCallBack) shadowOf((WebView) web.findViewById(R.id.webView)).getJavascriptInterface("liveapp");
        // The share button starts hidden and shows only after the page hands over a share link.
        // The settle call at 69 lets the posted UI work run before visibility is checked again.
        assertEquals(View.GONE, web.findViewById(R.id.iv_share).getVisibility());
        bridge.jsCallNativeShare("http://127.0.0.1/event.html?from=10001", "夏日活动", "一起来玩");
        AppDriver.settle();
        assertEquals(View.VISIBLE, web.findViewById(R.id.iv_share).getVisibility());
        AppDriver.click(web, R.id.iv_share);
        Intent share = AppDriver.nextStarted();
        assertTrue(share.getComponent().getClassName().endsWith("ShareChooseActivity"));
        assertEquals("http://127.0.0.1/event.html?from=10001", share.getStringExtra("SHAREURL"));
        assertEquals("夏日活动", share.getStringExtra("SHARETITLE"));

        // An invite action carries its own title, address and content in the JSON, and the started
        // intent must carry MODE 3 with the given address as SHAREURL.
        bridge.jsCallNative("{\"action\":\"invite\",\"share_title\":\"邀请好友\",\"share_address\":\"http://127.0.0.1/reg?u=10001\",\"share_content\":\"注册有礼\"}");
        Intent invite = AppDriver.nextStarted();
        assertEquals(3, invite.getIntExtra("MODE", 0));
        assertEquals("http://127.0.0.1/reg?u=10001", invite.getStringExtra("SHAREURL"));

        // This message uses a "method" key with nested "params" rather than an "action" key, and
        // the userid inside params becomes the USERID extra.
        bridge.jsCallNative("{\"method\":\"goToUserDetail\",\"params\":{\"userid\":\"10002\"}}");
        assertEquals("10002", AppDriver.nextStarted().getStringExtra("USERID"));

        String page = NetConfig.HOST + "iumobile/h5/rule.html";
        // The page address is built on NetConfig.HOST. The app opens it in a new WebActivity with
        // the token added, so the check is that the URL starts with the page and also contains the
        // token.
        bridge.jsCallNative("{\"action\":\"webview\",\"url\":\"" + page + "\"}");
        Intent app = AppDriver.nextStarted();
        assertTrue(app.getComponent().getClassName().endsWith("WebActivity"));
        String url = app.getStringExtra("URL");
        assertTrue(url, url.startsWith(page) && url.contains(UserCache.getInstance().getCache().token));
    }
}
