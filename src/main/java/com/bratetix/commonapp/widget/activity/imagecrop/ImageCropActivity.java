/*
 * Shows a picture passed in by file path or by Uri in a cropping view and, on confirm, writes the
 * crop to a temporary JPEG and returns its path. onGetIntent reads the extras and onFindView binds
 * the views. afterOnCreate then starts the image loading, opens a progress dialog and sets the
 * crop square and mode. The CropImageView listener closes that dialog on load, load error, crop
 * error or save. Only a finished save sets RESULT_OK with the path under "PICPATH" and finishes;
 * the back button finishes with no result.
 */
package com.bratetix.commonapp.widget.activity.imagecrop;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonbase.config.DIR;

import lib.glide.costumcrop.CropImageView;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class ImageCropActivity extends BaseTitleActivity {

    private String mPicSrc;
    private Uri mPicUri;
    /**
     * Crop mode from the "TYPE" extra, 0 when absent; passed unchanged to setCropMode.
     */
    private int mode;

    private ImageView iv_back;
    private TextView tv_confirm;
    private CropImageView iv_src;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_crop);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mPicSrc = intent.getStringExtra("PICPATH");
        mPicUri = intent.getParcelableExtra("PICURI");
        mode = intent.getIntExtra("TYPE", 0);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // With neither a path nor a Uri there is nothing to crop, so the screen closes before any
        // progress dialog is shown.
        if (TextUtils.isEmpty(mPicSrc) && mPicUri == null) {
            finish();
            return;
        }
        showProgress(getResources().getString(R.string.crop_image_loading));
        // The path wins when both are given; the Uri is used only when the path is empty or null.
        if (!StringUtil.isEmptyOrNull(mPicSrc)) {
            iv_src.showImage(mPicSrc);
        } else if (mPicUri != null) {
            iv_src.showImage(mPicUri);
        }
        // A square two thirds of the screen width, with the integer division done first: a
        // 1080-pixel-wide screen gives 1080 / 3 = 360, then 720 by 720.
        iv_src.setCropSize(DisplayUtil.getDisplayMetrics(this).widthPixels / 3 * 2, DisplayUtil.getDisplayMetrics(this).widthPixels / 3 * 2);
        iv_src.setCropMode(mode);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        iv_src = findViewById(R.id.iv_src);
        tv_confirm = findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_confirm.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_src.setListener(new CropImageView.Listener() {
            @Override
            public void onResourceReady() {
                dismissProgress();
            }

            @Override
            public void onLoadException(Exception e) {
                dismissProgress();
            }

            @Override
            public void onCropException(Exception e) {
                dismissProgress();
            }

            @Override
            public void onSaveReady(String cropImagePath) {
                dismissProgress();
                Intent intent = new Intent();
                intent.putExtra("PICPATH", cropImagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_confirm) {
            savePic();
        }
    }

    private void savePic() {
        // The file name is the current time in milliseconds under DIR.TEMP; the dialog opened here
        // is closed by onSaveReady on success or onCropException on failure.
        String path = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        showProgress(getResources().getString(R.string.crop_image_progress));
        iv_src.getCropImage(0.5f, path);

    }
}
