/*
 * A two-page music screen: a pager holds the local play list and the cloud list, two title tabs
 * switch between them, and a bottom bar shows and controls the current song. The controls play
 * nothing themselves; they post one shared MusicControlData on the EventBus with a type code (0
 * pause, 1 play, 2 next, 3 volume) for a subscriber to act on. The song and volume at open come
 * from the intent, and later songs arrive as MusicLocalSelectData events, received between the
 * register in onCreate and the unregister in onDestroy. The play mode cycles through values stored
 * in MusicPlayCache.
 */
package com.bratetix.commonapp.module.room.extra.music.playlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.cloud.CloudListFragment;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListFragment;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicPlayListActivity extends BaseRouterActivity implements ViewPager.OnPageChangeListener {


    private ImageView iv_back;
    private TextView tv_playlist;
    private TextView tv_mine;
    private View underline;
    private LinearLayout searchLL;
    private ConvenientBanner cb_banner;
    private ImageView iv_scan;
    private TextView tv_playingmusic;
    private TextView tv_playingsinger;
    private ImageView iv_playstatus;
    private ImageView iv_playnext;
    private ImageView iv_playingmode;
    private ImageView iv_playingvolumn;
    private RelativeLayout volumeRL;
    private AppCompatSeekBar seekbar_volumn;

    /**
     * Pixel text sizes for the tab titles, titleSizeOn for the selected tab and titleSizeNo for
     * the other; they stay 0 until checkTxtSize loads them.
     */
    private int titleSizeNo;
    private int titleSizeOn;

    /**
     * One instance is reused for every control message and its fields are overwritten before each
     * post, so a subscriber that keeps the object will see later changes.
     */
    private MusicControlData musicControlData;

    /**
     * The song shown in the bottom bar; null until the intent or a selection event supplies one,
     * and its ispause flag is flipped here directly.
     */
    private MusicPlayItem mNowItem;
    private float mNowVolumn;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_music_share);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Either extra may be missing: no song leaves mNowItem null, and no volume defaults to 1f,
        // which puts the seek bar at its max.
        mNowItem = (MusicPlayItem) intent.getSerializableExtra("MUSICPLAYING");
        mNowVolumn = intent.getFloatExtra("AUDIOMIXVOLUMN", 1f);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        ///本地列表，云列表
        ArrayList<BaseFragment> list = new ArrayList<>();
        PlayListFragment playListFragment = new PlayListFragment();
        list.add(playListFragment);
        CloudListFragment cloudListFragment = new CloudListFragment();
        list.add(cloudListFragment);

        BannerAdapter adapter = new BannerAdapter(this, getSupportFragmentManager(), list);
        cb_banner.setAdapter(adapter);
        // An offscreen limit equal to the page count (2) keeps both fragments alive while
        // switching between them.
        cb_banner.getViewPager().setOffscreenPageLimit(list.size());
        // Page 0, the local list, opens first.
        cb_banner.setCurrentItem(0);
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_playlist = (TextView) findViewById(R.id.tv_playlist);
        tv_mine = (TextView) findViewById(R.id.tv_mine);
        underline = findViewById(R.id.underline);
        searchLL = (LinearLayout) findViewById(R.id.searchLL);
        cb_banner = (ConvenientBanner) findViewById(R.id.cb_banner);
        iv_scan = (ImageView) findViewById(R.id.iv_scan);
        tv_playingmusic = (TextView) findViewById(R.id.tv_playingmusic);
        tv_playingsinger = (TextView) findViewById(R.id.tv_playingsinger);
        iv_playstatus = (ImageView) findViewById(R.id.iv_playstatus);
        iv_playnext = (ImageView) findViewById(R.id.iv_playnext);
        iv_playingmode = (ImageView) findViewById(R.id.iv_playingmode);
        iv_playingvolumn = (ImageView) findViewById(R.id.iv_playingvolumn);
        volumeRL = (RelativeLayout) findViewById(R.id.volumeRL);
        seekbar_volumn = (AppCompatSeekBar) findViewById(R.id.seekbar_volumn);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        showNow();
        showPlayMode(null);
        // Turns the volume fraction into progress: with a max of 100 and volume 0.5f, progress is
        // 50; the int cast drops any fraction.
        seekbar_volumn.setProgress((int) (seekbar_volumn.getMax() * mNowVolumn));
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Every view is given this activity as its listener, so all taps end in onClick below.
        iv_back.setOnClickListener(this);
        tv_playlist.setOnClickListener(this);
        tv_mine.setOnClickListener(this);
        searchLL.setOnClickListener(this);
        iv_scan.setOnClickListener(this);
        cb_banner.setOnPageChangeListener(this);
        iv_playstatus.setOnClickListener(this);
        iv_playnext.setOnClickListener(this);
        iv_playingmode.setOnClickListener(this);
        iv_playingvolumn.setOnClickListener(this);
        volumeRL.setOnClickListener(this);

        seekbar_volumn.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags post; the setProgress in onInitViews reports fromUser false, so
                // opening the screen sends no volume change.
                if (fromUser) {
                    if (musicControlData == null) {
                        musicControlData = new MusicControlData();
                    }
                    musicControlData.type = 3;
                    // For example, progress 30 of a max of 100 posts a volumn of 0.3f.
                    musicControlData.volumn = progress / (float) seekBar.getMax();
                    EventBus.getDefault().post(musicControlData);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first, then the id switch; ids not listed are left to the base
        // only.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                ///返回
                finish();
                break;
            case R.id.tv_playlist:
                showPlayList();
                break;
            case R.id.tv_mine:
                showCloud();
                break;
            case R.id.searchLL:
                ///打开搜索页面
                Intent intent = new Intent();
                // Both pages are opened by name through RouterManager; search gets an empty intent
                // and scan gets null.
                RouterManager.getActivityRouter("MUSICSEARCHACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_scan:
                ///扫描
                RouterManager.getActivityRouter("MUSICSCANACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_playstatus:
                if (mNowItem != null) {///如果已经打开页面前有音乐在播放，此时就要控制这个音乐的状态，而不是播放最近一次
                    ///播放/暂停 音乐
                    if (musicControlData == null) {
                        musicControlData = new MusicControlData();
                    }
                    // The flag and icon change here right away, without waiting for any reply to
                    // the posted event.
                    if (mNowItem.ispause) {///变为播放状态
                        musicControlData.type = 1;
                        mNowItem.ispause = false;
                        iv_playstatus.setImageResource(R.drawable.musicbg_pause);
                    } else {///变为暂停状态
                        musicControlData.type = 0;
                        mNowItem.ispause = true;
                        iv_playstatus.setImageResource(R.drawable.musicbg_play);
                    }
                    EventBus.getDefault().post(musicControlData);
                } else {
                    // With no song yet, the tap acts as a next tap: callOnClick runs the
                    // iv_playnext case below, posting type 2.
                    iv_playnext.callOnClick();///播放最近一次的歌曲
                }
                break;
            case R.id.iv_playnext:
                ///下一首
                if (musicControlData == null) {
                    musicControlData = new MusicControlData();
                }
                musicControlData.type = 2;
                EventBus.getDefault().post(musicControlData);
                break;
            case R.id.iv_playingmode:
                MusicPlayCache cache = MusicPlayCache.getPlayMode(getApplication());
                // The cycle order is 0, then 2, then 1, then back to 0; any other stored value is
                // left as it is, saved back, and gets no new icon.
                if (cache.playmode == 0) {///从列表循环模式切换为单曲模式
                    cache.playmode = 2;
                } else if (cache.playmode == 2) {///从单曲模式切换为随机模式
                    cache.playmode = 1;
                } else if (cache.playmode == 1) {///从随机模式切换为列表循环模式
                    cache.playmode = 0;
                }
                // Saved before the redraw, so the icon matches what is stored.
                MusicPlayCache.savePlayMode(getApplication(), cache);
                showPlayMode(cache);
                break;
            case R.id.iv_playingvolumn:
                ///打开音量调节页面
                volumeRL.setVisibility(View.VISIBLE);
                break;
            case R.id.volumeRL:
                ///关闭音量调节页面
                volumeRL.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * A null cache means read the mode from MusicPlayCache, as onInitViews does; a mode other than
     * 0, 1 or 2 leaves the icon as it was.
     */
    private void showPlayMode(MusicPlayCache cache) {
        if (cache == null) {
            cache = MusicPlayCache.getPlayMode(getApplication());
        }
        if (cache.playmode == 0) {///列表循环模式
            iv_playingmode.setImageResource(R.drawable.music_mode_circel);
        } else if (cache.playmode == 2) {/// 单曲模式
            iv_playingmode.setImageResource(R.drawable.music_mode_single);
        } else if (cache.playmode == 1) {///随机模式
            iv_playingmode.setImageResource(R.drawable.music_mode_random);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Tab taps only set the current item and rely on this callback for the title styling, the
        // same as swipes do.
        if (position == 0) {
            showPlayListStatus();
        } else if (position == 1) {
            showCloudStatus();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    private void checkTxtSize() {
        // Each dimension is read only while its field is 0 or less, so after the first load the
        // cached values are used.
        if (titleSizeNo <= 0) {
            titleSizeNo = getResources().getDimensionPixelSize(R.dimen.dimen_music_share_titlesize_no);
        }
        if (titleSizeOn <= 0) {
            titleSizeOn = getResources().getDimensionPixelSize(R.dimen.dimen_music_share_titlesize_on);
        }
    }

    private void showPlayList() {
        cb_banner.setCurrentItem(0);
    }

    private void showPlayListStatus() {
        checkTxtSize();
        tv_playlist.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , titleSizeOn);
        tv_playlist.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        tv_mine.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , titleSizeNo);
        tv_mine.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        // Translation 0 puts the underline back under the first tab.
        underline.animate().translationX(0);
    }

    private void showCloud() {
        cb_banner.setCurrentItem(1);
    }

    private void showCloudStatus() {
        checkTxtSize();
        tv_playlist.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , titleSizeNo);
        tv_playlist.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        tv_mine.setTextSize(TypedValue.COMPLEX_UNIT_PX
                , titleSizeOn);
        tv_mine.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // For tab widths of 120 and 80 px the underline moves (120 + 80) / 2 = 100 px; the integer
        // division drops half pixels, and before layout both widths are 0.
        underline.animate().translationX((tv_playlist.getWidth() + tv_mine.getWidth()) / 2);
    }

    /**
     * MAIN thread mode lets showNow touch views; the event replaces the whole item, including its
     * ispause flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMusicBGSelected(MusicLocalSelectData data) {
        mNowItem = data.item;
        showNow();
    }

    private void showNow() {
        // A null item leaves the bar as it is; the icon shows the action a tap will take, play
        // while paused and pause while playing.
        if (mNowItem != null) {
            tv_playingmusic.setText(mNowItem.musicname);
            tv_playingsinger.setText(mNowItem.singer);
            if (mNowItem.ispause) {
                iv_playstatus.setImageResource(R.drawable.musicbg_play);
            } else {
                iv_playstatus.setImageResource(R.drawable.musicbg_pause);
            }
        }
    }


    /**
     * Adds nothing of its own; the fragment list is handed to the base adapter as it is.
     */
    private class BannerAdapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public BannerAdapter(Context mContext, FragmentManager fm, ArrayList<BaseFragment> list) {
            super(mContext, fm, list);
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the register done before super.onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
