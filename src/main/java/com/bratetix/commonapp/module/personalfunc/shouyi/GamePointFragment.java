/*
 * Shows a game point summary on a card sized from the screen height, with a background image taken
 * from BitmapData. refreshInfo asks a lazily created ShouYiInfoHelper to refresh point info, and
 * PointDetailResponse events delivered on the main thread fill the total, choushui, gailv and
 * taifei labels. The exchange and withdraw buttons hand off to the same helper instance, and the
 * record icon opens another screen through the router. Bus registration in onCreate and removal in
 * onDestroy bound when those events arrive.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.pojo.shouyi.PointDetailResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import lib.util.DisplayUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamePointFragment extends BaseFragment {

    /**
     * Background source; set by the second constructor or by the latest BitmapData event.
     */
    private BitmapData mBitmapData;
    private ImageView iv_bg;
    private LinearLayout parentLL;
    private ImageView iv_pointrecord;
    private TextView tv_point;
    private TextView tv_taifei;
    private TextView tv_choushui;
    private TextView tv_gailv;
    private TextView tv_dhhb;
    private TextView tv_lqhb;

    public GamePointFragment() {
    }

    /**
     * The bitmap passed here is applied in onInitViews; a fragment rebuilt by the system through
     * the no-argument constructor starts with null and waits for an event.
     */
    public GamePointFragment(BitmapData b) {
        this.mBitmapData = b;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_gamepoint);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        refreshInfo();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        parentLL = (LinearLayout) findViewById(R.id.parentLL);
        iv_pointrecord = (ImageView) findViewById(R.id.iv_pointrecord);
        tv_point = (TextView) findViewById(R.id.tv_point);
        tv_taifei = (TextView) findViewById(R.id.tv_taifei);
        tv_choushui = (TextView) findViewById(R.id.tv_choushui);
        tv_gailv = (TextView) findViewById(R.id.tv_gailv);
        tv_dhhb = (TextView) findViewById(R.id.tv_dhhb);
        tv_lqhb = (TextView) findViewById(R.id.tv_lqhb);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Card height is 90% of the screen height minus 45dp, and width keeps a 0.658 ratio; if
        // the screen is 1920px and dip2px(45) gives 135, height is (1920 - 135) * 0.9 = 1606 after
        // truncation and width 1606 * 0.658 = 1056.
        parentLL.getLayoutParams().height = (int) ((DisplayUtil.getScreenHeight(getActivity()) - DisplayUtil.dip2px(45, getActivity())) * 0.9f);
        parentLL.getLayoutParams().width = (int) (parentLL.getLayoutParams().height * 0.658f);

        // The background matches the card size exactly.
        iv_bg.getLayoutParams().height = parentLL.getLayoutParams().height;
        iv_bg.getLayoutParams().width = parentLL.getLayoutParams().width;

        TxtCache cache = TxtCache.getCache(getActivity().getApplication());
        // Fills the exchange button text from a format string and the cached balance_name.
        String txt = String.format(getResources().getString(R.string.shouyi_duihuan_format), cache.balance_name);
        tv_dhhb.setText(txt);

        onBitmapData(mBitmapData);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        tv_lqhb.setOnClickListener(this);
        tv_dhhb.setOnClickListener(this);
        iv_pointrecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.tv_lqhb) {
            withdraw();
        } else if (i == R.id.tv_dhhb) {
            exchange();
        } else if (i == R.id.iv_pointrecord) {
            RouterManager.getActivityRouter("ROOMGAMESHOUYIRECORDACTIVITY").startActivity(getActivity(), null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the data even when its bitmap is missing or recycled, but only a live bitmap1 is
     * drawn; null data is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBitmapData(BitmapData data) {
        if (data == null) {
            return;
        }
        mBitmapData = data;
        Bitmap bitmap = data.bitmap1;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(bitmap);
    }


    /**
     * Created on first use by refreshInfo, exchange or withdraw and then shared by all three.
     */
    private ShouYiInfoHelper shouYiInfoHelper;

    private void refreshInfo() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.refreshPointInfo((BaseActivity) getActivity());
    }


    private PointDetailResponse gamePointDetail;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWidthDrawChanged(PointDetailResponse response) {
        this.gamePointDetail = response;
        showPoint();
    }

    /**
     * An empty or null total shows "0"; the other three fields are shown as received. If any step
     * throws, labels already set keep their new text and the rest keep their previous text.
     */
    private void showPoint() {
        try {
            String point = gamePointDetail.total;
            if (TextUtils.isEmpty(point)) {
                point = "0";
            }
            tv_point.setText(point);

            tv_choushui.setText(gamePointDetail.choushui);
            tv_gailv.setText(gamePointDetail.gailv);
            tv_taifei.setText(gamePointDetail.taifei);
        } catch (Exception e) {
        }
    }

    private void exchange() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.exchangeGame((BaseActivity) getActivity());
    }


    private void withdraw() {
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getActivity().getApplication());
        }
        shouYiInfoHelper.withdrawGame((BaseActivity) getActivity());
    }
}
