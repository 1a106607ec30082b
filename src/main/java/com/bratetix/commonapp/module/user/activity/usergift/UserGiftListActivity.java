/*
 * Shows the gifts of one user in a four-column grid. The user id comes from the USERID intent
 * extra, and without it the screen closes at once. After creation the list and adapter are built
 * and a GiftListHelper query is started. The answer arrives later as a UserGiftPhotoData event on
 * the main thread, which replaces the list contents in place. The activity stays registered on the
 * default EventBus from onCreate until onDestroy.
 */
package com.bratetix.commonapp.module.user.activity.usergift;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.user.gift.UserGiftPhotoData;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserGiftListActivity extends BaseTitleActivity {


    private ImageView iv_back;

    private MyRecyclerView rv_list;

    private String mUserId;

    private ArrayList<Gift> mGifts;
    private UserGiftGridAdapter mAdapter;

    private GiftListHelper giftListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_usergiftlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate means the subscriber already exists if the base
        // class's creation hooks start the query and its result is posted quickly.
        EventBus.getDefault().register(UserGiftListActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mUserId = intent.getStringExtra("USERID");
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // A null or empty id leaves nothing to query, so the activity finishes and skips list
        // setup.
        if (StringUtil.isEmptyOrNull(mUserId)) {
            finish();
            return;
        }
        initList();
        queryUserGift();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }


    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(UserGiftListActivity.this);
        super.onDestroy();
    }

    private void initList() {
        // The adapter holds this same list, so onGiftListResult can clear and refill mGifts and
        // then only needs to notify the adapter.
        mGifts = new ArrayList<>();
        mAdapter = new UserGiftGridAdapter(this, mGifts);
        // 4 columns, vertical orientation
        rv_list.setLayoutManager(new GridLayoutManager(this, 4, 1, false));
        rv_list.setAdapter(mAdapter);
    }

    private void queryUserGift() {
        // The helper is created lazily, once, with the application context, and is reused by later
        // queries.
        if (giftListHelper == null) {
            giftListHelper = new GiftListHelper(getApplication());
        }
        giftListHelper.queryUserGiftPhoto(mUserId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftListResult(UserGiftPhotoData data) {
        // Events on the default bus may carry another user's gifts, so only an event whose userid
        // matches this screen's id is applied. A null or empty gift list leaves the grid empty
        // rather than keeping the old items.
        if (mUserId.equals(data.userid)) {
            mGifts.clear();
            if (!ListUtil.isEmptyOrNull(data.gifts)) {
                mGifts.addAll(data.gifts);
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
