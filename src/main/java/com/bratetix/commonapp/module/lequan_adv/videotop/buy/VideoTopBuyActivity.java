/*
 * Shows a video's cover, title and view and like counts, loads the available top-up pay plans into
 * a three-column grid, and hands the chosen plan to the payment-choice screen. The DynamicItem
 * comes from the intent under "DYNAMIC", and without it the screen closes. afterOnCreate starts
 * the plan query. The answer returns as a VideoTopPayListStatus event on the main thread and
 * refills the list the adapter was built from. Tapping a plan records its price and id, and the
 * buy button goes ahead only once the plan list has arrived and a price has been recorded.
 */
package com.bratetix.commonapp.module.lequan_adv.videotop.buy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.dynamic.VideoTopPayItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.pay.VideoTopPayInfo;
import com.bratetix.commonapp.widget.activity.pay.adapter.ItemClickListener;
import com.bratetix.commonapp.widget.activity.pay.adapter.PayItemAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureGrideLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoTopBuyActivity extends BaseTitleActivity {
    private ImageView iv_back;
    private ImageView iv_help;
    private ImageView iv_cover;
    private TextView tv_videotitle;
    private TextView tv_videodes;
    private TextView tv_price;
    private TextView tv_buy;
    private MyRecyclerView rv_paylist;
    private PayItemAdapter mAdapter;
    /**
     * Column count given to both the grid layout manager and the adapter, so the two stay in
     * agreement.
     */
    private int spanSize = 3;
    private DynamicItem mVideoItem;
    private VideoTopPayListStatus videoTopPayListStatus;
    private DynamicListHelper dynamicListHelper;
    private ArrayList<VideoTopPayItem> mPayItems;
    private String mPrice;//选中的支付价格
    private String mPayId;//选中的支付方案id

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_videotop_buy);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so the subscriber is in place before any
        // request the creation callbacks start; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mVideoItem = (DynamicItem) intent.getSerializableExtra("DYNAMIC");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // showInfo and the pay request both read fields of mVideoItem, so a missing extra ends the
        // screen before anything is shown.
        if (mVideoItem == null) {
            finish();
            return;
        }
        // queryPayList also creates mPayItems and mAdapter, which onPayListResult uses directly
        // when the answer arrives.
        queryPayList();
        showInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_help = (ImageView) findViewById(R.id.iv_help);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_videotitle = (TextView) findViewById(R.id.tv_videotitle);
        tv_videodes = (TextView) findViewById(R.id.tv_videodes);
        tv_buy = (TextView) findViewById(R.id.tv_buy);
        rv_paylist = (MyRecyclerView) findViewById(R.id.rv_paylist);
        tv_price = (TextView) findViewById(R.id.tv_price);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_buy.setOnClickListener(this);
        iv_help.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_help:
                Intent intent = new Intent();
                intent.putExtra("URL", "");
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.tv_buy:
                // These guards keep buy() from reading a null videoTopPayListStatus or sending an
                // empty price; in either case the tap does nothing and the user gets no message.
                if (videoTopPayListStatus == null) {
                    return;
                }
                if (StringUtil.isEmptyOrNull(mPrice)) {
                    return;
                }
                buy();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Creates the list and the adapter only once. onPayListResult later refills mPayItems in place
     * and notifies mAdapter, which was built from that same list.
     */
    private void initPayList() {
        if (mPayItems == null) {
            mPayItems = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new PayItemAdapter(this, mPayItems);
            rv_paylist.setLayoutManager(new AutoMeasureGrideLayoutManager(this, spanSize, OrientationHelper.VERTICAL, false));
            rv_paylist.setAdapter(mAdapter);
            mAdapter.setSpanSize(spanSize);
            mAdapter.setMainView(rv_paylist);
            mAdapter.setItemClickListener(new ItemClickListener() {
                @Override
                public void onItemSelected(VideoTopPayItem item) {
                    super.onItemSelected(item);
                    mPrice = item.giftprice;
                    mPayId = item.id;
                    tv_price.setText(String.format(getResources().getString(R.string.videotop_buy_pricefromat), mPrice));
                }
            });
        }
    }

    private void queryPayList() {
        initPayList();
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        dynamicListHelper.queryVideoTopPayList(this);
    }

    /**
     * Replaces the shown plans with the event's list and marks its first entry selected; a null or
     * empty list leaves the grid empty. The event is kept because buy() reads its payment types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayListResult(VideoTopPayListStatus event) {
        this.videoTopPayListStatus = event;
        mPayItems.clear();
        if (!ListUtil.isEmptyOrNull(event.list)) {
            event.list.get(0).isSelected = true;
            mPayItems.addAll(event.list);
        }
        mAdapter.notifyDataSetChanged();
    }


    private void showInfo() {
        ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mVideoItem.getVideoCover()));
        tv_videotitle.setText(mVideoItem.content);
        // The two-space string is the separator between the view count and the like count inside
        // the format string.
        tv_videodes.setText(String.format(getResources().getString(R.string.videotop_item_desformat), mVideoItem.view_num, "  ", mVideoItem.like_num));
    }

    /**
     * Builds the payment request: PAYTYPE 5, plus a VideoTopPayInfo with the Alipay and WeChat pay
     * types from the plan-list response, the video id, and the selected plan id and price.
     */
    private void buy() {
        Intent intent = new Intent();
        intent.putExtra("PAYTYPE", 5);
        VideoTopPayInfo info = new VideoTopPayInfo();
        info.alipaytype = videoTopPayListStatus.androidalitype;
        info.wxpaytype = videoTopPayListStatus.androidwxtype;
        info.videoid = mVideoItem.id;
        info.payid = mPayId;
        info.price = mPrice;
        intent.putExtra("VIDEOTOPPAYINFO", info);
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(this, intent);
    }

}
