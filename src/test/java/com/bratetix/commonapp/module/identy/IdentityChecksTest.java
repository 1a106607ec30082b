package com.bratetix.commonapp.module.identy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J42: an identity submission meets the gender check first, then the real-person check (its
 * liveness stand-in never passes), whose verdict the server keeps; nothing is uploaded and the
 * verification hub still shows not verified.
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
}
