package com.bratetix.commonapp.module.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonapp.widget.dialog.web.HomeWebTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A deep link opens the user page it names or a web page; a single web page loads its address
 * and its links to a user page or to close are taken by the app; the charge agreement opens as a
 * page of the app's assets; the home screen's web tip frames its page.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void deepLinksAndSingleWebPageLinks() {
        Activity home = SocialDriver.home();
        String other = SocialDriver.idOf(SocialDriver.other("13800000046", "网页用户J46"));
        // app://open/page?action=userpage&userid=... from a browser
        Activity link = Robolectric.buildActivity(JsCallActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("app://open/page?action=userpage&userid=" + other))).setup().get();
        assertTrue(link.isFinishing());
        Activity user = SignedIn.opened();
        assertTrue(AppDriver.texts(user).contains("网页用户J46"));
        // a push's extraMap asking for a web page
        Robolectric.buildActivity(JsCallActivity.class, new Intent().putExtra("extraMap",
                "{\"jump_mode\":\"web\",\"url\":\"http://127.0.0.1/news.html\"}")).setup();
        Intent web = AppDriver.nextStarted();
        assertTrue(web.getComponent().getClassName().endsWith("WebActivity"));
        assertEquals("http://127.0.0.1/news.html", web.getStringExtra("URL"));

        H5SingleActivity.startFrom(home, new Intent().putExtra("URL", "http://127.0.0.1/order.html").putExtra("TITLE", "订单详情"));
        H5SingleActivity h5 = SignedIn.opened();
        assertEquals("订单详情", ((TextView) h5.findViewById(R.id.tv_title)).getText().toString());
        WebView view = h5.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://127.0.0.1/order.html"));
        // the page's links: a user page, then close
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_touserpage_" + other);
        Intent page = AppDriver.nextStarted();
        assertEquals(other, page.getStringExtra("USERID"));
        // a room, the charge screen, a page opened in the app (asked for or marked #inner), a page for the browser
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_toroom_" + SocialDriver.ME);
        Intent room = AppDriver.nextStarted();
        assertTrue(room.getComponent().getClassName().endsWith("WatchLiveActivity"));
        assertEquals(SocialDriver.ME, room.getStringExtra("ROOMNUMBER"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_pay");
        assertTrue(AppDriver.nextStarted().getComponent().getClassName().endsWith("MyBalanceActivity"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_openurl_http://127.0.0.1/rule.html");
        assertEquals("http://127.0.0.1/rule.html", AppDriver.nextStarted().getStringExtra("URL"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/help.html#inner");
        Intent inner = AppDriver.nextStarted();
        assertTrue(inner.getComponent().getClassName().endsWith("WebActivity"));
        assertEquals("http://127.0.0.1/help.html#inner", inner.getStringExtra("URL"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/shop.html#outer");
        Intent outer = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_VIEW, outer.getAction());
        assertEquals("http://127.0.0.1/shop.html#outer", outer.getDataString());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/next.html"); // other links load in the page
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://127.0.0.1/next.html"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_close");
        assertTrue(h5.isFinishing());
    }

    /** The identity check's return link without its result opens the identity screen, not passed. */
    @Test
    public void identityLinkWithoutResultOpensAsNotPassed() {
        SocialDriver.home();
        Robolectric.buildActivity(JsCallActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("app://open/page?action=identity"))).setup();
        Intent identity = AppDriver.nextStarted();
        assertTrue(identity.getComponent().getClassName().endsWith("IdentityActivity"));
        assertFalse(identity.getBooleanExtra("ZIMARESULT", true));
    }

    /** The home screen's web tip (a config's home_tip address): framed page, its recharge link taken by the app, closed. */
    @Test
    public void homeWebTipFramesItsPageAndTakesItsLinks() {
        Activity home = SocialDriver.home();
        Activity tip = AppDriver.open(new Intent(home, HomeWebTipActivity.class).putExtra("URL", "http://127.0.0.1/notice.html"));
        SignedIn.frames();
        WebView view = tip.findViewById(R.id.webView);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("http://127.0.0.1/notice.html"));
        assertEquals((int) (tip.getResources().getDisplayMetrics().widthPixels * 0.85f), tip.findViewById(R.id.webViewLL).getLayoutParams().width);
        assertNotNull(((ImageView) tip.findViewById(R.id.iv_top)).getDrawable());
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "http://127.0.0.1/jscallnative_recharge");
        assertTrue(AppDriver.nextStarted().getComponent().getClassName().endsWith("MyBalanceActivity"));
        AppDriver.click(tip, R.id.iv_close);
        assertTrue(tip.isFinishing());
    }

    @Test
    public void chargeAgreementOpensAsAnAssetPage() {
        Activity balance = SignedIn.open(SocialDriver.home(), "BALANCEACTIVITY", null);
        AppDriver.click(balance, R.id.tv_agreement);
        Activity agreement = SignedIn.opened();
        String title = ((TextView) balance.findViewById(R.id.tv_agreement)).getText().toString().replaceAll("[《》]", "");
        assertEquals(title, agreement.getTitle().toString());
        WebView content = agreement.findViewById(R.id.tv_content);
        assertEquals("file:///android_asset/txt/charge_agreement.txt", shadowOf(content).getLastLoadedUrl());
    }
}
