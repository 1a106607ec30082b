/*
 * Two tests fill in FaBuActivity, the product form, pick a category, and add a cover and a detail
 * picture by answering the screen's result requests, then submit. The first searches the mall for
 * 海竿 and expects 碳素海竿 among the results. It then looks up the product's id through the
 * v5/mall/productlist API and reopens the form with PRODUCTID, expecting the name to load and
 * submit to be enabled. The second confirms a category, then reopens the picker and scrolls it
 * without confirming. It checks that both the label and the server's cateid keep the confirmed
 * choice. answer replies RESULT_OK to the next request the screen started; picture writes the PNG
 * used for every image.
 */
package com.bratetix.commonapp.module.yushang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.bratetix.commonapp.AppDriver;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.StartSteps;
import com.bratetix.commonapp.module.common.SignedIn;
import com.bratetix.commonapp.module.yushang.activity.product.FaBuActivity;
import com.bratetix.commonapp.module.yushang.activity.search.ProductSearchActivity;

import lib.wheelview.one.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** A product published with its cover and pictures (uploaded first) is found by the mall's search and opens for editing. */
@RunWith(RobolectricTestRunner.class)
public class MallPublishTest {

    @Test
    public void publishedProductIsFoundBySearch() throws Exception {
        Activity from = SignedIn.login();
        FaBuActivity fabu = SignedIn.open(from, "PRODUCTFBACTIVITY", null);
        AppDriver.type(fabu, R.id.et_name, "碳素海竿");
        AppDriver.type(fabu, R.id.et_profile, "轻便耐用");
        AppDriver.type(fabu, R.id.et_price, "199");
        AppDriver.type(fabu, R.id.et_unit, "根");
        AppDriver.type(fabu, R.id.et_num, "10");
        AppDriver.type(fabu, R.id.et_detail, "长度3.6米");
        // Opens the category picker and confirms its initial selection.
        AppDriver.click(fabu, R.id.tv_cate);
        AppDriver.click(fabu, R.id.tv_confirm);
        String pic = picture();
        // Two answers follow in order: the first returns the file's uri, and the second answers
        // the request that follows it with PICPATH.
        AppDriver.click(fabu, R.id.iv_cover);
        answer(fabu, new Intent().setData(Uri.fromFile(new File(pic))));
        answer(fabu, new Intent().putExtra("PICPATH", pic)); // the crop screen's result
        // Clicks item 0 of the details list; its request is answered with a PICS list holding the
        // same file.
        SignedIn.clickItem(fabu.findViewById(R.id.rv_details), 0, 0);
        answer(fabu, new Intent().putStringArrayListExtra("PICS", new ArrayList<>(List.of(pic))));
        // With every field, the category and both pictures set, submit must be enabled.
        assertTrue(fabu.findViewById(R.id.tv_submit).isEnabled());

        AppDriver.click(fabu, R.id.tv_submit);
        // Up to 20 rounds of frames, waiting for the form to finish once uploading and publishing
        // are done.
        for (int i = 0; i < 20 && !fabu.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(fabu.isFinishing());

        ProductSearchActivity search = SignedIn.open(from, "PRODUCTSEARCHACTIVITY", null);
        // A partial word is searched, so the result shows that search matches part of the name.
        AppDriver.type(search, R.id.et_search, "海竿");
        AppDriver.click(search, R.id.tv_search);
        SignedIn.frames();
        assertTrue(AppDriver.texts(search).toString(), AppDriver.texts(search).contains("碳素海竿"));

        // edited again (the mall page's product_edit action): the product without an offer loads whole
        String id = com.google.gson.JsonParser.parseString(StartSteps.api("v5/mall/productlist?search=" + java.net.URLEncoder.encode("海竿", "UTF-8")))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // Opening with PRODUCTID puts the form in edit mode for the first search result.
        FaBuActivity edit = SignedIn.open(from, "PRODUCTFBACTIVITY", new Intent().putExtra("PRODUCTID", id));
        assertEquals("碳素海竿", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
        assertTrue(edit.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void categoryScrolledButNotConfirmedIsNotPublished() throws Exception {
        Activity from = SignedIn.login();
        FaBuActivity fabu = SignedIn.open(from, "PRODUCTFBACTIVITY", null);
        AppDriver.type(fabu, R.id.et_name, "夜光浮漂");
        AppDriver.type(fabu, R.id.et_profile, "灵敏醒目");
        AppDriver.type(fabu, R.id.et_price, "25");
        AppDriver.type(fabu, R.id.et_unit, "支");
        AppDriver.type(fabu, R.id.et_num, "50");
        AppDriver.type(fabu, R.id.et_detail, "长度40厘米");
        AppDriver.click(fabu, R.id.tv_cate);
        AppDriver.click(fabu, R.id.tv_confirm); // 渔具
        AppDriver.click(fabu, R.id.tv_cate);
        ((WheelView<?>) fabu.findViewById(R.id.wv_cates)).setSelection(2); // scrolled to 海鲜 ...
        AppDriver.click(fabu, R.id.cateChooseRL); // ... and dismissed without confirming
        // The label still reads the confirmed category after the scrolled picker is dismissed.
        assertEquals("渔具", ((TextView) fabu.findViewById(R.id.tv_cate)).getText().toString());
        String pic = picture();
        AppDriver.click(fabu, R.id.iv_cover);
        answer(fabu, new Intent().setData(Uri.fromFile(new File(pic))));
        answer(fabu, new Intent().putExtra("PICPATH", pic));
        SignedIn.clickItem(fabu.findViewById(R.id.rv_details), 0, 0);
        answer(fabu, new Intent().putStringArrayListExtra("PICS", new ArrayList<>(List.of(pic))));

        AppDriver.click(fabu, R.id.tv_submit);
        for (int i = 0; i < 20 && !fabu.isFinishing(); i++) {
            SignedIn.frames();
        }
        assertTrue(fabu.isFinishing());
        // The server is queried by name, and the first result's stored cateid must be "1", not the
        // one scrolled to.
        String cate = com.google.gson.JsonParser.parseString(StartSteps.api("v5/mall/productlist?search=" + java.net.URLEncoder.encode("夜光浮漂", "UTF-8")))
                .getAsJsonObject().getAsJsonArray("data").get(0).getAsJsonObject().get("cateid").getAsString();
        // Compared as a string, because cateid is read with getAsString.
        assertEquals("1", cate);
    }

    private static void answer(Activity screen, Intent result) {
        // Takes the next pending result request, so calls must follow the order in which the
        // screen started them.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, result);
        // A settle lets the screen act on the result before the next step.
        AppDriver.settle();
    }

    private static String picture() throws Exception {
        // A new temp file for each call.
        File png = File.createTempFile("product", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40 by 30 ARGB bitmap saved as PNG; PNG is lossless, so the quality of 100 has no
            // effect.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png.getPath();
    }
}
