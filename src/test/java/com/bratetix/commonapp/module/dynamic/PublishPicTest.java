/*
 * Drives the picture-post screen end to end under Robolectric. Most tests reach PublishPicActivity
 * from the feed's publish button; one opens it directly with a MODE extra. Each test fills the
 * photo grid through pickBoth and posts through submit, which waits until the screen finishes. The
 * result is read back from the server through SocialDriver.get and from the feed's texts. The last
 * test exercises the picker's folder list without publishing anything.
 */
package com.bratetix.commonapp.module.dynamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.SocialDriver;
import com.bratetix.commonbase.dialog.simple.AnimateProgressDialog;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.dynamic.activity.DynamicMainActivity;
import com.bratetix.commonapp.module.dynamic.activity.publish.PublishPicActivity;
import com.bratetix.commonapp.module.room.PlusFunctionActivity;
import com.bratetix.commonapp.widget.activity.multipick.MultiImagePickActivity;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import lib.wheelview.one.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * A picture post: a tag chosen in TagChooseDialog, two pictures picked from the phone's
 * gallery in MultiImagePickActivity, uploaded to the stand-in's object storage; it shows in the feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishPicTest {

    /**
     * Full path through the screen: tag, two pictures, text, submit. The signed-in user's newest
     * post on the server must then hold the text, both pictures and the category id of the tag
     * chosen.
     */
    @Test
    public void picturesPickedFromGalleryArePublished() throws Exception {
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PlusFunctionActivity plus = SocialDriver.clickOpen(feed, R.id.iv_publish_top);
        PublishPicActivity publish = SocialDriver.clickOpen(plus, R.id.picLL);

        AppDriver.click(publish, R.id.tv_tag);
        Dialog tags = ShadowDialog.getLatestDialog();
        ((WheelView<?>) tags.findViewById(R.id.wv_tag)).setSelection(1);
        tags.dismiss();
        AppDriver.settle();
        assertEquals("心情", ((TextView) publish.findViewById(R.id.tv_tag)).getText().toString());

        pickBoth(publish);

        AppDriver.type(publish, R.id.et_text, "海和山 J34图");
        submit(publish);
        assertTrue(AppDriver.texts(feed).toString(), MyDynamicTest.shows(feed, "海和山 J34图"));
        // The test takes element 0 of the user's post list as the post just made, so it relies on
        // the server listing newest first.
        JsonObject post = SocialDriver.get("post/list/" + SocialDriver.ME).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("海和山 J34图", post.get("content").getAsString());
        // Two pictures were picked, so imgs holds two entries; the add tile in the grid is not
        // sent.
        assertEquals(2, post.getAsJsonArray("imgs").size());
        assertEquals("102", post.get("cateid").getAsString());
    }

    /** While the post goes up, the progress tip names the upload, then the percentage. */
    @Test
    public void progressTipNamesTheUpload() throws Exception {
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PublishPicActivity publish = SocialDriver.clickOpen(SocialDriver.clickOpen(feed, R.id.iv_publish_top), R.id.picLL);
        pickBoth(publish);
        AppDriver.type(publish, R.id.et_text, "看进度 J34");
        submit(publish);
        // The loop keeps the tip of the last progress dialog found among all dialogs shown, so a
        // later one overrides an earlier one.
        String tip = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AnimateProgressDialog) {
                tip = ((TextView) d.findViewById(R.id.tv_tip)).getText().toString();
            }
        }
        // Only the prefix is checked: the upload string and a space. Whatever follows, such as the
        // percentage, may change from frame to frame.
        assertTrue(tip, tip.startsWith(publish.getString(R.string.up_image_ing) + " "));
    }

    /** Photos for the anchor authentication (MODE 1, as that screen opens it): once sent, the tip says so. */
    @Test
    public void authPhotosSentShowTheSubmittedTip() throws Exception {
        SocialDriver.home();
        // The screen is opened directly with MODE 1 rather than through the feed. home() still
        // runs first, as in every other test, before this screen is built.
        PublishPicActivity publish = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), PublishPicActivity.class).putExtra("MODE", 1));
        pickBoth(publish);
        AppDriver.click(publish, R.id.tv_submit);
        // In this mode the test does not wait for the screen to finish. It pumps up to 30 frame
        // batches until submit_tipCL is visible, and the assertion below fails if that never
        // happens.
        for (int i = 0; i < 30 && publish.findViewById(R.id.submit_tipCL).getVisibility() != View.VISIBLE; i++) {
            SignedIn.frames();
        }
        assertEquals(View.VISIBLE, publish.findViewById(R.id.submit_tipCL).getVisibility());
    }

    @Test
    public void paidPostWithOnePictureRemovedBeforePublishing() throws Exception {
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PublishPicActivity publish = SocialDriver.clickOpen(SocialDriver.clickOpen(feed, R.id.iv_publish_top), R.id.picLL);
        pickBoth(publish);
        // the first picture's cross takes it out
        SignedIn.clickItem(publish.findViewById(R.id.rv_photo), 0, R.id.iv_delete);
        AppDriver.settle();
        assertEquals(2, ((RecyclerView) publish.findViewById(R.id.rv_photo)).getAdapter().getItemCount());
        // publishshoufeiLL turns the paid switch on, and its label must then read the "on" string.
        AppDriver.click(publish, R.id.publishshoufeiLL);
        assertEquals(publish.getString(R.string.publishvideo_shoufei_on), ((TextView) publish.findViewById(R.id.tv_publish_shoufei)).getText().toString());

        AppDriver.type(publish, R.id.et_text, "只给买的人看 J34");
        submit(publish);
        JsonObject post = SocialDriver.get("post/list/" + SocialDriver.ME).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("只给买的人看 J34", post.get("content").getAsString());
        assertEquals(1, post.getAsJsonArray("imgs").size());
        // notfree "1" is how the server record marks the post as paid. The next line checks that
        // the feed leaves it out.
        assertEquals("1", post.get("notfree").getAsString());
        assertFalse(AppDriver.texts(feed).toString().contains("只给买的人看 J34")); // the feed lists free posts
    }

    @Test
    public void pickerShowsOneFolderChosenFromItsFolderList() throws Exception {
        // One picture sits at the gallery's top level and one under Pictures/Screenshots. The
        // folder list therefore has the all-pictures entry plus two folders, which makes 3.
        // Picking Screenshots narrows the grid from 2 pictures to 1.
        MediaShelf.install();
        MediaShelf.picture("sea34.png", 60, 40);
        File shot = MediaShelf.picture("Pictures/Screenshots", "shot34.png", 40, 80);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DynamicMainActivity feed = SocialDriver.clickOpen(SocialDriver.home(), R.id.tv_tab_dynamics);
        PublishPicActivity publish = SocialDriver.clickOpen(SocialDriver.clickOpen(feed, R.id.iv_publish_top), R.id.picLL);
        // Item 0 of rv_photo is the add tile. tv_dcim in the dialog it shows is the gallery
        // choice.
        SignedIn.clickItem(publish.findViewById(R.id.rv_photo), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        // Robolectric records the start request without launching it, so the picker is built by
        // hand from the recorded intent.
        MultiImagePickActivity picker = AppDriver.open(shadowOf(publish).getNextStartedActivityForResult().intent);
        SignedIn.frames();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        assertEquals(2, grid.getAdapter().getItemCount());
        // the folder list: all pictures, then each folder
        AppDriver.click(picker, R.id.tv_folder);
        RecyclerView folders = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rv_folder);
        assertEquals(3, folders.getAdapter().getItemCount());
        assertTrue(SignedIn.textsOf(SignedIn.item(folders, 1)).contains("Screenshots")); // its newest picture first
        SignedIn.clickItem(folders, 1, 0);
        assertEquals("Screenshots", ((TextView) picker.findViewById(R.id.tv_folder)).getText().toString());
        assertEquals(1, grid.getAdapter().getItemCount());
        SignedIn.clickItem(grid, 0, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        // PICS carries only the path of the one picture checked in the narrowed grid.
        assertEquals(List.of(shot.getPath()), shadowOf(picker).getResultIntent().getStringArrayListExtra("PICS"));
    }

    /** The phone's gallery holds two pictures; the add tile's gallery choice picks both. */
    private static void pickBoth(PublishPicActivity publish) throws Exception {
        // The gallery is installed and then given exactly two pictures, which the picker must list
        // as two grid items. The permission is granted before the picker opens, since the picker
        // reads the gallery.
        MediaShelf.install();
        MediaShelf.picture("sea34.png", 60, 40);
        MediaShelf.picture("hill34.png", 40, 60);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // the add tile offers camera or gallery; the gallery opens the picker
        SignedIn.clickItem(publish.findViewById(R.id.rv_photo), 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dcim).performClick();
        // The request is kept so that the picker's result can be handed back against the same
        // intent in receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        MultiImagePickActivity picker = AppDriver.open(pick.intent);
        SignedIn.frames();
        RecyclerView grid = picker.findViewById(R.id.rv_photos);
        assertEquals(2, grid.getAdapter().getItemCount());
        SignedIn.clickItem(grid, 0, R.id.checkRL);
        SignedIn.clickItem(grid, 1, R.id.checkRL);
        AppDriver.click(picker, R.id.tv_ok);
        // The picker's result intent is delivered to the publish screen with RESULT_OK. This is
        // how the picked paths reach its photo grid.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.rv_photo)).getAdapter().getItemCount()); // two and the add tile
    }

    /**
     * Upload and posting complete over several frames. This helper pumps up to 30 frame batches
     * while the screen is not yet finishing, and fails if it is still open after that.
     */
    private static void submit(PublishPicActivity publish) {
        AppDriver.click(publish, R.id.tv_submit);
        for (int i = 0; i < 30 && !publish.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(publish.isFinishing());
    }
}
