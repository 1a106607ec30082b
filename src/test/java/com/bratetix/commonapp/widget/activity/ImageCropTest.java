/*
 * Walks the avatar change from the edit-info screen through the gallery and the crop screen to the
 * upload. After resetting update_avatar_time on the server to 0, the test picks the gallery choice
 * in the avatar dialog and answers the ACTION_PICK request with a 300 by 400 picture. It then
 * opens the crop intent the edit screen starts, confirms the crop and checks that the result file
 * is square. Handing that result back to the edit screen must upload the avatar, which shows as
 * update_avatar_time changing from 0.
 */
package com.bratetix.commonapp.widget.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.MediaShelf;
import com.bratetix.commonapp.module.editinfo.EditInfoActivity;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Where the app crops: a picture from the gallery is cropped square in ImageCropActivity and uploaded as the avatar. */
@RunWith(RobolectricTestRunner.class)
public class ImageCropTest {

    @Test
    public void galleryPictureCroppedAndUploadedAsAvatar() throws Exception {
        // The image read permission is granted before the gallery is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity personal = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_user);
        String me = UserCache.getInstance().getCache().token;
        // Setting the time to 0 gives a known value, so any upload below shows as a change.
        SocialDriver.get("users/save", "token", me, "update_avatar_time", "0");
        Activity ownProfile = SocialDriver.clickOpen(personal, R.id.iv_edit);
        EditInfoActivity edit = SocialDriver.clickOpen(ownProfile, R.id.tv_user_info_edit);

        AppDriver.click(edit, R.id.avatarLL);
        // The avatar click shows a dialog; tv_dcim is its gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        AppDriver.settle();
        // the phone's gallery answers with the picture picked
        ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        // The first activity started for a result must be the picker.
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picture is not square (300 wide, 400 high), so a square result shows the crop
        // reshaped it.
        File picked = MediaShelf.picture("face34.png", 300, 400);
        // Answers the picker's own intent with RESULT_OK and the file's uri, as a gallery would.
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Handling the pick starts the crop screen for a result, and its intent is run as the real
        // ImageCropActivity.
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        ImageCropActivity cropper = AppDriver.open(crop.intent);
        SignedIn.frames();
        AppDriver.click(cropper, R.id.tv_confirm);
        // Confirming saves the crop and finishes the screen; up to 20 frames are allowed for that.
        for (int i = 0; i < 20 && !cropper.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(cropper.isFinishing());
        Intent result = shadowOf(cropper).getResultIntent();
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        // Only the bounds are decoded, from the path given in PICPATH.
        BitmapFactory.decodeFile(result.getStringExtra("PICPATH"), size);
        assertEquals(size.outWidth, size.outHeight); // the square crop box

        // Returning the result under the crop request is what starts the upload.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, result);
        // Polls up to 20 frames for the server's update_avatar_time to move off 0.
        for (int i = 0; i < 20 && "0".equals(SocialDriver.get("users", "token", me).get("update_avatar_time").getAsString()); i++) {
            SignedIn.frames();
        }
        assertNotEquals("0", SocialDriver.get("users", "token", me).get("update_avatar_time").getAsString());
    }
}
