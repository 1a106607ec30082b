package com.bratetix.commonapp.module.js;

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
import com.bratetix.commonapp.module.personal.PersonalActivity;
import com.bratetix.commonapp.widget.activity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * J46: a web page from the me tab loads its address with the user's token, and the page's JS
 * bridge drives the app: a share call opens the share screen, a close call closes the page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBridgeTest {

    @Test
    public void webPageLoadsWithTokenAndBridgeActs() {
        PersonalActivity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        RecyclerView rows = personal.findViewById(R.id.rcy_function);
        while (AppDriver.nextStarted() != null) {
            // drop screens started earlier
        }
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
        String url = shadowOf(view).getLastLoadedUrl();
        assertTrue(url, url.contains("feedback.php") && url.contains(UserCache.getInstance().getCache().token));

        JsNativeCallBack bridge = (JsNativeCallBack) shadowOf(view).getJavascriptInterface("liveapp");
        bridge.jsCallNative("{\"action\":\"share\"}");
        Intent share = AppDriver.nextStarted();
        assertTrue(share.getComponent().getClassName().endsWith("ShareChooseActivity"));
        bridge.jsCallNativeClose();
        assertTrue(web.isFinishing());
    }
}
