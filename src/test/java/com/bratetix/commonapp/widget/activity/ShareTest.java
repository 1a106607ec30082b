package com.bratetix.commonapp.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The stand-in config names no share app ids and no share SDK stand-in can take a share here
 * (QQ and Sina are not in the build, the WeChat app is not installed): the panel offers WeChat on
 * its fixed fallback id and closes when that share fails, a direct QQ share says it is not supported; the
 * promotion page from the web bridge shows its QR poster, copies its link and saves the poster.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharePanelWithoutPlatformsAndPromotionLinkCopied() {
        Activity home = SocialDriver.home();
        // the room's share button: the panel shows WeChat only (its id falls back to a fixed one)
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(home, new Intent()
                .putExtra("ROOMNUMBER", SocialDriver.ME).putExtra("NICKNAME", "主播小明").putExtra("SHOWTITLE", "欢迎来到直播间").putExtra("MODE", 2));
        Activity panel = AppDriver.open(AppDriver.nextStarted());
        for (int id : new int[]{R.id.qqLL, R.id.qzoneLL, R.id.sinaLL}) {
            assertEquals(View.GONE, panel.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, panel.findViewById(R.id.wxLL).getVisibility());
        // WeChat is not installed here: the share fails and the panel closes
        AppDriver.click(panel, R.id.wxLL);
        assertTrue(panel.isFinishing());
        // starting a show with QQ ticked shares straight to it: not supported, and gone
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(home, new Intent()
                .putExtra("ROOMNUMBER", SocialDriver.ME).putExtra("SHARETYPE", 0).putExtra("MODE", 0));
        Activity direct = AppDriver.open(AppDriver.nextStarted());
        assertEquals(direct.getString(R.string.share_no_config), ShadowToast.getTextOfLatestToast());
        assertTrue(direct.isFinishing());

        // a web page asks for the promotion poster through the bridge
        WebActivity web = AppDriver.open(new Intent(home, WebActivity.class).putExtra("URL", "http://127.0.0.1/none.html"));
        web.onWebCallApp("{\"action\":\"extension_code\",\"share_url\":\"static_data/qr/10001.png\","
                + "\"share_url_str\":\"http://127.0.0.1/invite?u=10001\",\"page_bg_w\":\"750\",\"page_bg_h\":\"1334\"}");
        Activity poster = AppDriver.open(AppDriver.nextStarted());
        AppDriver.click(poster, R.id.iv_copy_url);
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) poster.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("http://127.0.0.1/invite?u=10001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the poster's background takes 80% of the page's width, and the poster is saved as a picture
        poster.onWindowFocusChanged(true); // the window shows: the poster is sized to the page
        poster.findViewById(R.id.parentLL).requestLayout();
        AppDriver.settle();
        int page = poster.findViewById(R.id.parentLL).getWidth();
        assertEquals(page * 0.8, poster.findViewById(R.id.iv_qr_code_bg).getLayoutParams().width, 1);
        AppDriver.click(poster, R.id.iv_save_qr_code);
        assertEquals("二维码已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "download").list().length > 0);
    }
}
