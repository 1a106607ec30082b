package com.bratetix.commonapp.module.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * An identity submission meets the gender check first, then the real-person check (its
 * face scan not marked passed), whose verdict the server keeps; nothing is uploaded and the
 * verification hub still shows not verified. With the face scan marked passed on the stand-in,
 * the liveness pass is followed by the form's upload and then the Zhima step, which opens Alipay.
 */
@RunWith(RobolectricTestRunner.class)
public class IdentityChecksTest {

    @Test
    public void submissionGoesThroughTheChecksInOrder() {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity iden = SocialDriver.clickOpen(merge, R.id.idenLL);
        AppDriver.type(iden, R.id.et_name, "李华");
        AppDriver.type(iden, R.id.et_identify, "110105199003070015"); // a man's number: this build verifies women
        AppDriver.click(iden, R.id.tv_submit);
        assertEquals(iden.getString(R.string.Iden_idtip_gender_girl), ShadowToast.getTextOfLatestToast());
        String me = UserCache.getInstance().getCache().token;
        assertEquals("500", SocialDriver.get("ali/getalirpbresult", "token", me).get("api_code").getAsString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AppDriver.type(iden, R.id.et_identify, "11010519900307002X");
        AppDriver.click(iden, R.id.tv_submit);
        SignedIn.frames();
        assertEquals("实人认证不通过！", ShadowToast.getTextOfLatestToast());
        JsonObject kept = SocialDriver.get("ali/getalirpbresult", "token", me).getAsJsonObject("data");
        assertEquals("11010519900307002X", kept.get("idcard").getAsString());
        assertEquals("2", kept.get("status").getAsString());
        assertNull(SocialDriver.get("users", "token", me).get("person_verify")); // nothing sent for review
        Activity again = AppDriver.open(merge.getIntent());
        assertEquals(merge.getString(R.string.Verify_txt_null), ((TextView) again.findViewById(R.id.tv_id_status)).getText().toString());
        // the whole application can't go in before the anchor and invitation steps have passed review
        AppDriver.click(again, R.id.tv_submit);
        assertEquals(again.getString(R.string.auth_hint_click_apply), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPassedFaceScanGoesOnToTheFormAndZhima() {
        Activity merge = SignedIn.open(SocialDriver.home(), "IDVERIFYACTVITY", null);
        Activity iden = SocialDriver.clickOpen(merge, R.id.idenLL);
        String me = UserCache.getInstance().getCache().token;
        // the face scan on this phone passes; the stand-in lists the user's verification requests so far
        int before = SocialDriver.get("standin/face", "token", me, "passed", "1").getAsJsonArray("data").size();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ComponentName alipay = new ComponentName("com.eg.android.AlipayGphone", "com.alipay.mobile.quinox.SchemeLauncherActivity");
        IntentFilter scheme = new IntentFilter(Intent.ACTION_VIEW); // Alipay is installed: the Zhima page opens in it
        scheme.addDataScheme("alipays");
        shadowOf(iden.getPackageManager()).addActivityIfNotPresent(alipay);
        shadowOf(iden.getPackageManager()).addIntentFilterForActivity(alipay, scheme);
        AppDriver.type(iden, R.id.et_name, "李华");
        AppDriver.type(iden, R.id.et_identify, "11010519900307002X");
        AppDriver.click(iden, R.id.tv_zima); // Zhima mode (no photos) and submit
        JsonArray steps = new JsonArray();
        for (int i = 0; i < 100 && steps.size() < before + 4; i++) {
            AppDriver.settle();
            steps = SocialDriver.get("standin/face", "token", me).getAsJsonArray("data");
        }
        StringBuilder order = new StringBuilder();
        for (int i = before; i < steps.size(); i++) {
            order.append(steps.get(i).getAsString()).append(' ');
        }
        assertEquals("ali/getalirpb ali/getalirpbresult userVerify certification ", order.toString());
        Intent opened = null;
        for (int i = 0; i < 40 && opened == null; i++) {
            opened = AppDriver.nextStarted();
        }
        assertEquals("alipays", opened.getData().getScheme());
        String page = opened.getData().getQueryParameter("url");
        assertTrue(page, page.matches("http://127\\.0\\.0\\.1:\\d+/zhima/certify\\?biz_no=\\w+&cert_no=11010519900307002X"));
        assertEquals("2", SocialDriver.get("users", "token", me).get("person_verify").getAsString()); // the form waits for review
        // the form stays open for Alipay's return, its progress gone, the liveness pass last shown
        assertEquals("实人认证通过！", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(iden.isFinishing());
    }
}
