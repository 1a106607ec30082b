/*
 * Shows a room's ranking pages in a swipeable banner, with a tab strip kept in step with it. After
 * creation it asks RankTopListHelper for the room's rank tabs. The answer arrives as a RankTopData
 * event and is filtered to three room rank types. That filtered list drives both the tab view and
 * one fragment per tab. A tab tap arrives as an ItemSelectData event and moves the pager, while a
 * swipe calls back into the tab view. The switch label flips the active user id between the two
 * ids from the intent and broadcasts the change, and the activity stays registered on the default
 * EventBus from before super.onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.rank.fragment.roomco.RoomCoRankFragment;
import com.bratetix.commonapp.module.rank.fragment.roommeili.RoomMeiliRankFragment;
import com.bratetix.commonapp.module.rank.topview.ItemSelectData;
import com.bratetix.commonapp.module.rank.topview.RankTopData;
import com.bratetix.commonapp.module.rank.topview.RankTopListHelper;
import com.bratetix.commonapp.module.rank.topview.RankTopView;
import com.bratetix.commonapp.module.user.RankUseridChangeEvent;
import com.bratetix.commonapp.pojo.rank.top.RankTopItem;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomRankActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private ConvenientBanner cb_rank;
    private Adapter mAdapter;
    private ImageView iv_back;
    private String mUserid;
    private String mUseridSub;
    private String mRoomNumber;
    /**
     * Page to open after the pages are built: the index of the last tab marked selected, keeping
     * its earlier value (0 at first) when no tab is marked.
     */
    private int mIndex;
    private ArrayList<BaseFragment> mFragments;
    private RankTopListHelper rankTopListHelper;
    private RankTopView rankTopView;
    private boolean isAudioRoom;
    private boolean hideTotal;
    private TextView tvSwitchRank;
    /**
     * Id in effect for user-keyed pages; starts as mUserid, is flipped by tvSwitchRank, and is
     * passed to room_co and room_meili pages when they are built.
     */
    private String nowUserId;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_rank);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so the subscription is in place before any
        // base-class setup runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserid = intent.getStringExtra("USERID");
        mUseridSub = intent.getStringExtra("userid_sub");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        isAudioRoom = intent.getBooleanExtra("ISAUDIOROOM", false);
        hideTotal = intent.getBooleanExtra("HIDETOTALRANK", false);
        nowUserId = mUserid;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rankTopView = (RankTopView) findViewById(R.id.rankTopView);
        cb_rank = (ConvenientBanner) findViewById(R.id.cb_rank);
        tvSwitchRank = (TextView) findViewById(R.id.tvSwitchRank);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        cb_rank.setOnPageChangeListener(this);
        tvSwitchRank.setOnClickListener(view -> {
            // The label itself holds the state: while it reads 公会榜, a tap switches to the sub id
            // and relabels to 频道榜; otherwise the tap returns to the main id and to 公会榜.
            if ("公会榜".equals(tvSwitchRank.getText().toString())) {
                tvSwitchRank.setText("频道榜");
                nowUserId = mUseridSub;

            } else {
                tvSwitchRank.setText("公会榜");
                nowUserId = mUserid;
            }
            // This activity does not rebuild its pages here, and pages already built keep the id
            // given to their constructors, so the new id travels only through this event.
            EventBus.getDefault().post(new RankUseridChangeEvent(nowUserId));
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Moves the tab highlight to a swiped page; onTopItemClick handles the opposite direction.
        rankTopView.selected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void queryTopList() {
        if (rankTopListHelper == null) {
            // Created once and reused; its result comes back as a RankTopData event on the main
            // thread, handled by onGetTopList.
            rankTopListHelper = new RankTopListHelper(getApplication(), this);
        }
        rankTopListHelper.queryRoomTop(isAudioRoom);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(RankTopData topData) {
        // Items of types other than the three handled below add no page, so they are left out of
        // the tabs too and page indexes match tab indexes.
        ArrayList<RankTopItem> items = new ArrayList<>();
        for (RankTopItem item : topData.items) {
            if ("room_co".equals(item.type) || "room_co_new".equals(item.type) || "room_meili".equals(item.type)) {
                items.add(item);
            }
        }
        rankTopView.initData(this, items, true);
        initRankBanner(items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData itemSelectData) {
        // The tab index is valid as a page index because tabs and pages are built from the same
        // filtered list.
        cb_rank.setCurrentItem(itemSelectData.position);
    }

    private void initRankBanner(ArrayList<RankTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        // Cleared and refilled on every result, so a second result replaces the pages instead of
        // appending to them.
        mFragments.clear();
        for (int i = 0; i < items.size(); i++) {
            RankTopItem item = items.get(i);
            // Example: for filtered items [room_co, room_meili] where only room_meili is selected,
            // mIndex becomes 1 and the banner opens on the room_meili page.
            if (item.selected) {
                mIndex = i;
            }
            if ("room_co".equals(item.type)) {
                RoomCoRankFragment roomCoRankFragment = new RoomCoRankFragment(nowUserId);
                roomCoRankFragment.setHideTotalRank(hideTotal);
                mFragments.add(roomCoRankFragment);
            } else if ("room_co_new".equals(item.type)) {
                // This page type is keyed by the room number rather than a user id, so the switch
                // label does not affect which id it is built with.
                RoomCoRankFragment roomCoRankFragment = new RoomCoRankFragment(mRoomNumber);
                roomCoRankFragment.setHideTotalRank(hideTotal);
                roomCoRankFragment.setIsAudioNewRank(false);
                mFragments.add(roomCoRankFragment);
            } else if ("room_meili".equals(item.type)) {
                // Unlike the two room_co variants, this page gets no hide-total setting.
                RoomMeiliRankFragment roomMeiliRankFragment = new RoomMeiliRankFragment(nowUserId);
                mFragments.add(roomMeiliRankFragment);
            }
        }
        // A new adapter is made on each call; an offscreen limit of 1 keeps only the pages next to
        // the current one alive.
        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_rank.setAdapter(mAdapter);
        cb_rank.getViewPager().setOffscreenPageLimit(1);
        cb_rank.setCurrentItem(mIndex);

    }

    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> list) {
            super(context, fm, list);
        }
    }
}
