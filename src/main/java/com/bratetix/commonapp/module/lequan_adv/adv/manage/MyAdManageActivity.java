/*
 * Shows one ad passed in through the intent (title, start and end time, cover) and lets the user
 * replace its cover. Tapping the cover opens the photo picker with request code 2;
 * onActivityResult resolves the picked Uri to a file path, and uploadCover sends it with the
 * cached user id and the ad's id. The upload outcome comes back as an EventBus LQAdvUpCoverData
 * event, and onUpLoadResult redraws the cover from the returned path, so the activity stays
 * registered on the default bus from onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.lequan_adv.adv.manage;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.util.SysUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAdManageActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private ImageView iv_cover;
    private TextView tv_lqtitle;
    private TextView tv_time;

    /**
     * Ad being managed, read from the intent; every display and upload step dereferences it, so
     * afterOnCreate closes the screen when it is null.
     */
    private LQAdvItem mLQAdv;
    /**
     * Created on the first upload and reused for later ones.
     */
    private FileUpLoadHelper fileUpLoadHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mylqadvmanage);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so the subscriber is already on the bus
        // whatever the base setup does; onDestroy undoes it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Null when the caller sent no LQADV extra, which afterOnCreate turns into finish().
        mLQAdv = (LQAdvItem) intent.getSerializableExtra("LQADV");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (mLQAdv == null) {
            finish();
            return;
        }
        showDetial();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_lqtitle = (TextView) findViewById(R.id.tv_lqtitle);
        tv_time = (TextView) findViewById(R.id.tv_time);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        iv_cover.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_cover:
                choosePic();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showDetial() {
        String format = getResources().getString(R.string.lqadv_detail_titleformat);
        String format1 = String.format(format, mLQAdv.topmsg);
        SpannableString spannableString = new SpannableString(format1);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.btn_color_no));
        // Colors characters from index 1 up to topmsg.length()+1, so it matches the inserted
        // topmsg only if the format string places its placeholder after exactly one leading
        // character; for a 6-character topmsg the span covers indices 1 to 6.
        spannableString.setSpan(colorSpan, 1, mLQAdv.topmsg.length() + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_lqtitle.setText(spannableString);
        tv_time.setText(String.format(getResources().getString(R.string.lqadv_detail_timeformat), mLQAdv.starttime, mLQAdv.endtime));
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mLQAdv.img));
    }


    private void choosePic() {
        // Request code 2 is the value onActivityResult matches before it starts the upload.
        SysUtil.choosePhoto(this, 2);
    }

    private void uploadCover(String pic) {
        if (fileUpLoadHelper == null) {
            // Built with the application context rather than the activity.
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        UserCache cache = UserCache.getInstance().getCache();
        // Tags the upload with the cached user's id and this ad's id.
        fileUpLoadHelper.upLQAdvCover(this, pic,cache.userid,mLQAdv.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadResult(LQAdvUpCoverData data) {
        // A failed upload leaves the current cover on screen.
        if (data.success) {
            ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(data.cover));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks fall through untouched; only RESULT_OK together with request
        // code 2 reaches the upload.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 2: {
                        Uri uri = data.getData();
                        String realPath = SysUtil.getRealpathFromUri(this, uri);
                        uploadCover(realPath);
                    }
                    break;
                }
                break;
        }
    }

}
