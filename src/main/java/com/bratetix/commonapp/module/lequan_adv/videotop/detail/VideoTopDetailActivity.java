/*
 * Shows a video's cover, title, view and like counts, its total top count and the number in use,
 * all from a DynamicItem passed under "DYNAMIC"; without that item the screen closes. The buy
 * button forwards the same item under the same key, which is the key VideoTopBuyActivity reads, to
 * the route "VIDEOTOPBUYACTIVITY".
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;

public class VideoTopDetailActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private ImageView iv_cover;
    private TextView tv_videotitle;
    private TextView tv_videodes;
    private TextView tv_total;
    private TextView tv_using;
    private TextView tv_buy;
    private DynamicItem mVideoItem;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_videotop_detail);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mVideoItem = (DynamicItem) intent.getSerializableExtra("DYNAMIC");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // showInfo reads fields of mVideoItem, so a missing item ends the screen before any view
        // is filled.
        if (mVideoItem == null) {
            finish();
            return;
        }
        showInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_videotitle = (TextView) findViewById(R.id.tv_videotitle);
        tv_videodes = (TextView) findViewById(R.id.tv_videodes);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_total = (TextView) findViewById(R.id.tv_total);
        tv_using = (TextView) findViewById(R.id.tv_using);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_buy:
                Intent intent = new Intent();
                // The item is passed on unchanged; the buy screen uses it to show the video and to
                // fill the video id of the payment.
                intent.putExtra("DYNAMIC", mVideoItem);
                RouterManager.getActivityRouter("VIDEOTOPBUYACTIVITY").startActivity(this, intent);
                break;
        }
    }

    private void showInfo() {
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mVideoItem.getVideoCover()));
        tv_videotitle.setText(mVideoItem.content);
        // The two-space string separates the view count from the like count inside the
        // videotop_item_desformat string.
        tv_videodes.setText(String.format(getResources().getString(R.string.videotop_item_desformat), mVideoItem.view_num, "  ", mVideoItem.like_num));
        tv_total.setText(mVideoItem.top_total);
        // getTopUsing is turned into text with String.valueOf before display.
        tv_using.setText(String.valueOf(mVideoItem.getTopUsing()));
    }

}
