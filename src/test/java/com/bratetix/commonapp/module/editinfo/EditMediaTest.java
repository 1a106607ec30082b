package com.bratetix.commonapp.module.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.MediaShelf;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** J40: the live cover (from the gallery, cropped) and the voice intro of one's profile are saved on the server and shown again. */
@RunWith(RobolectricTestRunner.class)
public class EditMediaTest {

    private static String saved(String field) {
        com.google.gson.JsonElement v = SocialDriver.get("users", "token", UserCache.getInstance().getCache().token).get(field);
        return v == null ? "" : v.getAsString();
    }

    private static Activity editor() {
        RouterManager.getActivityRouter("EDITINFOACTIVITY").startActivity(SocialDriver.home(), null);
        return AppDriver.open(AppDriver.nextStarted());
    }

    @Test
    public void liveCoverCroppedUploadedAndShownAgain() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity edit = editor();
        Activity cover = SocialDriver.clickOpen(edit, R.id.coverLL);
        AppDriver.click(cover, R.id.iv_cover);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        AppDriver.settle();
        // the phone's gallery answers with the picture picked
        ShadowActivity.IntentForResult gallery = shadowOf(cover).getNextStartedActivityForResult();
        shadowOf(cover).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(MediaShelf.picture("cover40.png", 400, 300))));
        ShadowActivity.IntentForResult crop = shadowOf(cover).getNextStartedActivityForResult();
        Activity cropper = AppDriver.open(crop.intent);
        SignedIn.frames();
        AppDriver.click(cropper, R.id.tv_confirm);
        for (int i = 0; i < 20 && !cropper.isFinishing(); i++) SignedIn.frames();
        shadowOf(cover).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());
        if (cover.findViewById(R.id.tv_submit) != null) AppDriver.click(cover, R.id.tv_submit);
        for (int i = 0; i < 20 && saved("live_banner").isEmpty(); i++) SignedIn.frames();
        String banner = saved("live_banner");
        assertTrue(banner, banner.endsWith(".png"));
        Activity again = AppDriver.open(new Intent(edit.getIntent()));
        SignedIn.frames();
        assertEquals(View.VISIBLE, again.findViewById(R.id.iv_cover).getVisibility());
        assertEquals(banner, UserCache.getInstance().getCache().live_banner);
    }
}
