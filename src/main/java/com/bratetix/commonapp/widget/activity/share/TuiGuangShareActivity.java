/*
 * Shows a promotion share page, with a QR code image laid over a background image. Both come from
 * URLs in a TuiGuangInfo passed as the "tuiguanginfo" extra. After layout, onLayoutShowed scales
 * both images and the QR offsets by one factor so the background spans 80% of parentLL's width,
 * and gives the button row the same width. The View-taking handlers act on that page: saveQrCode
 * snapshots rl_white_bg and writes it as a JPEG, copyUrl puts share_url_str on the clipboard, and
 * closePage finishes.
 */
package com.bratetix.commonapp.widget.activity.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.util.SysUtil;

import lib.util.BitmapUtil;
import lib.util.DateUtil;

public class TuiGuangShareActivity extends BaseTransActivity implements View.OnLayoutChangeListener {
    private RelativeLayout rl_white_bg;
    private RelativeLayout rl_btn;
    private ImageView iv_qr_code_bg;
    private ImageView iv_qr_code;
    /**
     * Its sizes and offsets are numeric strings in the background image's own units, which
     * onLayoutShowed parses and scales.
     */
    private TuiGuangInfo mTuiGuangInfo;
    private View parentLL;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tuiguang_share);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A missing extra leaves this null, and afterOnCreate then throws when reading its fields.
        mTuiGuangInfo = (TuiGuangInfo) intent.getSerializableExtra("tuiguanginfo");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Relies on onFindView having already found parentLL; the registered callback has an empty
        // body.
        parentLL.addOnLayoutChangeListener(this);
        ImageUtil.showUrl(this, iv_qr_code_bg, mTuiGuangInfo.share_page_bg);
        ImageUtil.showUrl(this, iv_qr_code, mTuiGuangInfo.share_url);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rl_white_bg = (RelativeLayout) findViewById(R.id.rl_white_bg);
        rl_btn = (RelativeLayout) findViewById(R.id.rl_btn);
        iv_qr_code_bg = (ImageView) findViewById(R.id.iv_qr_code_bg);
        iv_qr_code = (ImageView) findViewById(R.id.iv_qr_code);
        parentLL = findViewById(R.id.parentLL);
    }


    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Example: page_bg_w "750" and a 1080 px wide parent give scale = 1080 / 750 * 0.8 = 1.152,
        // so the background becomes 864 px wide. A parse or cast failure leaves all sizes as they
        // were, because the exception is swallowed.
        try {
            // Scale the background and QR code so the background fills 80% of the parent width
            float bgWidth = Float.valueOf(mTuiGuangInfo.page_bg_w);
            float parentWidth = parentLL.getWidth();
            double scale = parentWidth / bgWidth * 0.8f;

            // The cast needs the image's parent to be a RelativeLayout; otherwise the
            // ClassCastException is swallowed below and nothing is resized.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_qr_code_bg.getLayoutParams();
            layoutParams.width = (int) (scale * Integer.valueOf(mTuiGuangInfo.page_bg_w));
            layoutParams.height = (int) (scale * Integer.valueOf(mTuiGuangInfo.page_bg_h));

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) iv_qr_code.getLayoutParams();
            layoutParams2.width = (int) (scale * Integer.valueOf(mTuiGuangInfo.page_qr_w));
            layoutParams2.height = (int) (scale * Integer.valueOf(mTuiGuangInfo.page_qr_h));
            // The QR's scaled top offset is added to the background's own top margin, so the code
            // keeps its place on the image when the background is pushed down.
            layoutParams2.topMargin = (int) (Integer.valueOf(mTuiGuangInfo.top) * scale) + layoutParams.topMargin;
            layoutParams2.leftMargin = (int) (scale * Integer.valueOf(mTuiGuangInfo.left));

            // rl_btn sits in a LinearLayout; copying the background's scaled width lines the
            // button row up with it.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_btn.getLayoutParams();
            layoutParams1.width = layoutParams.width;
        } catch (Exception e) {
        }
    }


    public void saveQrCode(View view) {
        Bitmap bitmap = captureView(rl_white_bg);
        saveScreenshotImage(bitmap);
    }


    public void copyUrl(View view) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("qr url", mTuiGuangInfo.share_url_str);
        cm.setPrimaryClip(mClipData);
        showToastShort("复制成功！");
    }

    public void closePage(View view) {
        finish();
    }


    public Bitmap captureView(View someView) {

        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // view.
        someView.setDrawingCacheEnabled(true);

        someView.buildDrawingCache(true);
        // Copies the cache into a new bitmap, because disabling the cache on the next line
        // destroys the cached one.
        Bitmap bitmap = Bitmap.createBitmap(someView.getDrawingCache());
        someView.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public void saveScreenshotImage(Bitmap bitmap) {
        if (bitmap != null) {
            try {
                // The file goes in the download folder of external storage and is named from
                // DateUtil.getCurrentMS() plus ".jpg", so saves with different values never
                // overwrite each other.
                String path = Environment.getExternalStorageDirectory().getPath() + "/download/" + DateUtil.getCurrentMS() + ".jpg";
                BitmapUtil.storeImage(bitmap, path);

                // Runs only if storeImage returned without throwing; an exception from storing or
                // from notifyDCIM shows the failure toast instead.
                SysUtil.notifyDCIM(this, path);
                showToastShort("二维码已保存");
            } catch (Exception e) {
                showToastShort("二维码保存失败");
            }
        } else {
            showToastShort("二维码截图失败");
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    }
}
