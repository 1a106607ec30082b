/*
 * Lets the user pick one of twelve zodiac signs and reports the choice over EventBus as a
 * StarResultData event before finishing. A sign id may arrive as the STARID string extra and is
 * preselected in afterOnCreate. Each sign button calls initSelect with its number from 1 to 12,
 * which marks only that button as selected and stores the id and the name. The background image is
 * decoded on an executor thread, posted as a StarBitmapData event and shown by onLoadBitmap on the
 * main thread. mBitmapLock and bitmapReleased coordinate that worker with onDestroy, so a bitmap
 * decoded after destruction is recycled instead of being stored.
 */
package com.bratetix.commonapp.module.search.activity.star;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.search.activity.StarBitmapData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StarMatchActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private ImageView iv_bg;
    private TextView aries;
    private TextView taurus;
    private TextView gemini;
    private TextView cancer;
    private TextView leo;
    private TextView virgo;
    private TextView libra;
    private TextView scorpio;
    private TextView sagittaus;
    private TextView capricorn;
    private TextView aquarius;
    private TextView pisces;
    private TextView tv_confirm;
    /**
     * Id of the chosen sign as a string from "1" to "12"; it is first set from the STARID extra
     * and then overwritten by initSelect.
     */
    private String selectIndex;
    /**
     * Name string of the chosen sign; it stays null until initSelect matches a number, so
     * tv_confirm posts nothing when only an unmatched id was supplied.
     */
    private String selectStar;
    /**
     * Created lazily in loadBitmap and shut down in onDestroy.
     */
    private ExecutorService mExecutorService;
    /**
     * Holder for the decoded background; it is shared between the worker thread and onDestroy, so
     * the field is read and written under mBitmapLock.
     */
    private StarBitmapData bitmapData;
    /**
     * Guards bitmapData and bitmapReleased, so the worker and onDestroy see a consistent pair.
     */
    private final Object mBitmapLock = new Object();
    /**
     * Set in onDestroy; once it is true the worker neither creates bitmapData nor stores a newly
     * decoded bitmap.
     */
    private boolean bitmapReleased;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_starmatch);
    }

    @Override
    protected void onGetIntent(Intent intent) {

        // May be null when the extra is absent; afterOnCreate checks for empty before parsing.
        selectIndex = intent.getStringExtra("STARID");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so onLoadBitmap can receive the event posted by the
        // load started in afterOnCreate.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The background load starts first; it runs on another thread, so the preselection below
        // does not wait for it.
        loadBitmap();
        if (!TextUtils.isEmpty(selectIndex)) {
            // The extra must be a decimal number or parseInt throws; a number outside 1 to 12
            // parses but matches no case in initSelect.
            initSelect(Integer.parseInt(selectIndex));
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {

        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);

        aries = (TextView) findViewById(R.id.star_btn_aries);
        taurus = (TextView) findViewById(R.id.star_btn_taurus);
        gemini = (TextView) findViewById(R.id.star_btn_gemini);
        cancer = (TextView) findViewById(R.id.star_btn_cancer);
        leo = (TextView) findViewById(R.id.star_btn_leo);
        virgo = (TextView) findViewById(R.id.star_btn_virgo);
        libra = (TextView) findViewById(R.id.star_btn_libra);
        scorpio = (TextView) findViewById(R.id.star_btn_scorpio);
        sagittaus = (TextView) findViewById(R.id.star_btn_sagittaus);
        capricorn = (TextView) findViewById(R.id.star_btn_capricorn);
        aquarius = (TextView) findViewById(R.id.star_btn_aquarius);
        pisces = (TextView) findViewById(R.id.star_btn_pisces);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        aries.setOnClickListener(this);
        taurus.setOnClickListener(this);
        gemini.setOnClickListener(this);
        cancer.setOnClickListener(this);
        leo.setOnClickListener(this);
        virgo.setOnClickListener(this);
        libra.setOnClickListener(this);
        scorpio.setOnClickListener(this);
        sagittaus.setOnClickListener(this);
        capricorn.setOnClickListener(this);
        aquarius.setOnClickListener(this);
        pisces.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                // Back reports a cancelled choice with isChoosed false, so a subscriber learns the
                // picker closed without a selection.
                StarResultData data = new StarResultData();
                data.isChoosed = false;
                EventBus.getDefault().post(data);
                finish();
                break;
            case R.id.tv_confirm:
                //返回数据
                if (!StringUtil.isEmptyOrNull(selectIndex) && !StringUtil.isEmptyOrNull(selectStar)) {
                    StarResultData result = new StarResultData();
                    result.isChoosed = true;
                    result.starId = selectIndex;
                    result.starName = selectStar;
                    EventBus.getDefault().post(result);
                }
                finish();
                break;
            case R.id.star_btn_aries:
                // Each sign button maps to a fixed number from 1 to 12, and initSelect uses the
                // same numbering for its cases.
                initSelect(1);
                break;
            case R.id.star_btn_taurus:
                initSelect(2);
                break;
            case R.id.star_btn_gemini:
                initSelect(3);
                break;
            case R.id.star_btn_cancer:
                initSelect(4);
                break;
            case R.id.star_btn_leo:
                initSelect(5);
                break;
            case R.id.star_btn_virgo:
                initSelect(6);
                break;
            case R.id.star_btn_libra:
                initSelect(7);
                break;
            case R.id.star_btn_scorpio:
                initSelect(8);
                break;
            case R.id.star_btn_sagittaus:
                initSelect(9);
                break;
            case R.id.star_btn_capricorn:
                initSelect(10);
                break;
            case R.id.star_btn_aquarius:
                initSelect(11);
                break;
            case R.id.star_btn_pisces:
                initSelect(12);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdownNow also interrupts a running task; a decode that finishes anyway is handled
            // by the worker's own check of bitmapReleased.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Marking the screen released and recycling happen together under the lock, so the worker
        // either stored its bitmap before this step and it is recycled here, or it sees the flag
        // later and recycles its own bitmap.
        synchronized (mBitmapLock) {
            bitmapReleased = true;
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                // The holder is dropped; the released flag stops the worker from creating a new
                // one.
                bitmapData = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadBitmap() {
        if (mExecutorService == null) {
            // A cached pool creates threads on demand, so the single decode task gets a thread
            // without a fixed pool size.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Shared state is copied into locals under the lock, and the slow decode then runs
                // outside the lock, so onDestroy never waits on decoding.
                StarBitmapData data;
                Bitmap bitmap;
                synchronized (mBitmapLock) {
                    if (bitmapReleased) {
                        return;
                    }
                    // The holder is created once and reused; if it already holds a bitmap that has
                    // not been recycled, decoding is skipped and the same data is posted again.
                    if (bitmapData == null) {
                        bitmapData = new StarBitmapData();
                    }
                    data = bitmapData;
                    bitmap = data.bitmap;
                }
                // Decodes only when there is no bitmap yet or the previous one was recycled.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.xingzuo_starmatchbg);
                    synchronized (mBitmapLock) {
                        // Checked again after decoding because onDestroy may have run in the
                        // meantime; in that case the new bitmap is recycled here and no event is
                        // posted.
                        if (bitmapReleased) {
                            if (bitmap != null && !bitmap.isRecycled()) {
                                bitmap.recycle();
                            }
                            return;
                        }
                        data.bitmap = bitmap;
                    }
                }
                // Posted from the worker thread; the MAIN thread mode on onLoadBitmap moves
                // delivery onto the UI thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(StarBitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        // Skips a recycled bitmap, which happens when onDestroy recycled it before this queued
        // delivery ran.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }


    }

    /**
     * Each case marks exactly one button as selected and clears the other eleven, so the screen
     * shows a single choice. A number outside 1 to 12 matches no case and leaves the buttons,
     * selectIndex and selectStar unchanged.
     */
    private void initSelect(int i) {
        switch (i) {
            case 1:
                aries.setSelected(true);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                // The id is stored as a string to match the STARID extra format and the starId
                // field that confirm sends.
                selectIndex = "1";
                // The display name for this sign; confirm sends it as starName together with
                // selectIndex.
                selectStar = "白羊座";
                break;

            case 2:
                aries.setSelected(false);
                taurus.setSelected(true);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "2";
                selectStar = "金牛座";
                break;

            case 3:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(true);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "3";
                selectStar = "双子座";
                break;

            case 4:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(true);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "4";
                selectStar = "巨蟹座";
                break;

            case 5:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(true);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "5";
                selectStar = "狮子座";
                break;

            case 6:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(true);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "6";
                selectStar = "处女座";
                break;

            case 7:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(true);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "7";
                selectStar = "天秤座";
                break;

            case 8:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(true);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "8";
                selectStar = "天蝎座";
                break;

            case 9:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(true);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "9";
                selectStar = "射手座";
                break;

            case 10:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(true);
                aquarius.setSelected(false);
                pisces.setSelected(false);
                selectIndex = "10";
                selectStar = "摩羯座";
                break;

            case 11:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(true);
                pisces.setSelected(false);
                selectIndex = "11";
                selectStar = "水瓶座";
                break;

            case 12:
                aries.setSelected(false);
                taurus.setSelected(false);
                gemini.setSelected(false);
                cancer.setSelected(false);
                leo.setSelected(false);
                virgo.setSelected(false);
                libra.setSelected(false);
                scorpio.setSelected(false);
                sagittaus.setSelected(false);
                capricorn.setSelected(false);
                aquarius.setSelected(false);
                pisces.setSelected(true);
                selectIndex = "12";
                // The last case; pisces is 12, matching the button mapping in onClick.
                selectStar = "双鱼座";
                break;
        }
    }

}
