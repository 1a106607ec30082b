/*
 * Two tests of forms that end in review. The merchant test submits an empty form and expects the
 * missing legal-person tip, then fills fields, picks from two dialogs, supplies two photos and
 * checks that an unticked clause blocks submission before the success toast. The blue-V test picks
 * a local video, answers the picker with a small temp file and waits for the success toast. The
 * helpers share one pattern: click a view, then answer the dialog or picker it opened.
 */
package com.bratetix.commonapp.module.personalfunc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.personalfunc.lanv.LanVAuthActivity;
import com.bratetix.commonapp.module.personalfunc.shangjia.ShangJiaAuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** The merchant form is checked, then sent with its photos; a blue-V video is uploaded and sent; both then await review. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAuthTest {

    @Test
    public void completedFormIsSentAndAwaitsReview() throws Exception {
        Activity from = SignedIn.login();
        ShangJiaAuthActivity form = AppDriver.open(new Intent(from, ShangJiaAuthActivity.class));
        // Submitting with nothing filled must give the legal-person tip, so that check runs before
        // the other fields.
        AppDriver.click(form, R.id.tv_submit);
        assertEquals(form.getString(R.string.zhengwu_renzheng_faren_no_tip), ShadowToast.getTextOfLatestToast());

        AppDriver.type(form, R.id.et_faren, "张三");
        AppDriver.type(form, R.id.et_shopage, "3");
        AppDriver.type(form, R.id.et_address_detail, "一号路");
        AppDriver.type(form, R.id.et_fanwei, "渔具");
        // tv_0 in the identity dialog picks the personal type, which needs no licence photo.
        pick(form, R.id.tv_shenfen, R.id.tv_0); // 个人: no licence photo
        pick(form, R.id.tv_address, R.id.tv_confirm);
        photo(form, R.id.iv_frsfz_1);
        photo(form, R.id.iv_frsfz_2);
        // The clause starts ticked, so this click unticks it and the submit below must show the
        // clause tip; the next click ticks it again.
        AppDriver.click(form, R.id.iv_clause_status); // the clause is ticked at first: untick it
        AppDriver.click(form, R.id.tv_submit);
        assertEquals(form.getString(R.string.yushang_clause_agree_tip), ShadowToast.getTextOfLatestToast());
        AppDriver.click(form, R.id.iv_clause_status);
        AppDriver.click(form, R.id.tv_submit);
        awaitToast("提交成功，等待审核");
        // submittipRL becomes visible once the form is awaiting review.
        assertEquals(View.VISIBLE, form.findViewById(R.id.submittipRL).getVisibility());
    }

    @Test
    public void blueVVideoIsUploadedAndSentForReview() throws Exception {
        Activity from = SignedIn.login();
        LanVAuthActivity lanv = SignedIn.open(from, "LANVAUTHACTIVITY", null);
        pick(lanv, R.id.btn_start_video_auth, R.id.tv_local_video);
        File video = File.createTempFile("lanv", ".mp4");
        // The file only needs to exist; 64 zero bytes are written.
        java.nio.file.Files.write(video.toPath(), new byte[64]);
        Intent picker = shadowOf(lanv).getNextStartedActivityForResult().intent;
        // receiveResult delivers RESULT_OK with a VIDEOS list holding the file path to the
        // screen's onActivityResult, for the request started by the pick.
        shadowOf(lanv).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIDEOS", new ArrayList<>(List.of(video.getPath()))));
        awaitToast("提交成功，等待审核");
        // The button text changes to lan_v_9 after submission.
        assertEquals(lanv.getString(R.string.lan_v_9), ((TextView) lanv.findViewById(R.id.btn_start_video_auth)).getText().toString());
    }

    /** Photos are compressed and files uploaded on other threads: waits for the toast the reply brings. */
    private static void awaitToast(String text) {
        // Frames run at most 20 times, stopping as soon as the latest toast matches; the assertion
        // after the loop reports the last toast seen if it never matched.
        for (int i = 0; i < 20 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            SignedIn.frames();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void pick(Activity form, int field, int choice) {
        AppDriver.click(form, field);
        // The latest dialog is the one the field click opened; settling lets the choice's work
        // finish.
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        AppDriver.settle();
    }

    /** Taps a photo slot and answers the picker with a picture file. */
    private static void photo(Activity form, int slot) throws Exception {
        AppDriver.click(form, slot);
        File png = File.createTempFile("sfz", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40x30 bitmap is written as PNG; the try block closes the file before the picker
            // result refers to it.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        // The picked picture is returned as a file URI in the result's data.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }
}
