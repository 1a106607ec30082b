package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishPicActivity;
import com.bratetix.commonapp.module.room.PlusFunctionActivity;
import com.bratetix.commonapp.widget.activity.multipick.MultiImagePickActivity;
import com.google.gson.JsonObject;

import lib.wheelview.one.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * J34: a picture post: a tag chosen in TagChooseDialog, two pictures picked from the phone's
 * gallery in MultiImagePickActivity, uploaded to the stand-in's object storage; it shows in the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPicTest {

    @Test
    public void picturesPickedFromGalleryArePublished() throws Exception {
        MediaShelf.install();
        MediaShelf.picture("sea34.png", 60, 40);
        MediaShelf.picture("hill34.png", 40, 60);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PlusFunctionActivity plus = SocialDriver.clickOpen(feed, R.id.iv_publish_top);
        PublishPicActivity publish = SocialDriver.clickOpen(plus, R.id.picLL);

        AppDriver.click(publish, R.id.tv_tag);
        Dialog tags = ShadowDialog.getLatestDialog();
        ((WheelView<?>) tags.findViewById(R.id.wv_tag)).setSelection(1);
        tags.dismiss();
        AppDriver.settle();
        assertEquals("心情", ((TextView) publish.findViewById(R.id.tv_tag)).getText().toString());

        // the add tile offers camera or gallery; the gallery opens the picker
        SignedIn.clickItem(publish.findViewById(R.id.rv_photo), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        MultiImagePickActivity picker = AppDriver.open(pick.intent);
        SignedIn.frames();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        assertEquals(2, grid.getAdapter().getItemCount());
        SignedIn.clickItem(grid, 0, R.id.checkRL);
        SignedIn.clickItem(grid, 1, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.rv_photo)).getAdapter().getItemCount()); // two and the add tile

        AppDriver.type(publish, R.id.et_text, "海和山 J34图");
        AppDriver.click(publish, R.id.tv_submit);
        for (int i = 0; i < 30 && !publish.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(publish.isFinishing());
        assertTrue(AppDriver.texts(feed).toString(), MyDynamicTest.shows(feed, "海和山 J34图"));
        JsonObject post = SocialDriver.get("post/list/" + SocialDriver.ME).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("海和山 J34图", post.get("content").getAsString());
        assertEquals(2, post.getAsJsonArray("imgs").size());
        assertEquals("102", post.get("cateid").getAsString());
    }
}
