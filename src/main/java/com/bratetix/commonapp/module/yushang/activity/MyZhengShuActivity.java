/*
 * Shows the current user's ZhengShu list in a grid, with a back button that closes the screen. The
 * activity registers itself with EventBus around its lifetime, reads the user id after creation,
 * and on every resume asks YuShangHelper for page 0 with up to 100 items. onDynamicListResult
 * applies the result only if it belongs to this user and the activity is active.
 */
package com.bratetix.commonapp.module.yushang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.user.event.UserZhengShuListData;
import com.bratetix.commonapp.module.yushang.view.zhengshu.ListViewHelper;
import com.bratetix.commonapp.pojo.yushang.YXTZhengShuItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyZhengShuActivity extends BaseRouterActivity {
    private ImageView iv_back;
    private ListViewHelper dynamicListViewHelper;
    private MyRecyclerView rv_list;
    private final int STARTPAGE = 0;
    /**
     * A page size of 100, so the first request asks for up to 100 items.
     */
    private final int pageNum = 100;// 每页加载的数量
    private int pageNo = STARTPAGE;// 当前加载到的页数
    private ArrayList<YXTZhengShuItem> mList;
    private String mUserId;
    private YuShangHelper dynamicListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_yxtzhengshu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and is undone in onDestroy, so the subscriber
        // is live for the whole lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The cached user id is used both as the request key and as the filter in
        // onDynamicListResult.
        mUserId = UserCache.getInstance().getCache().userid;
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
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Requests the list on every resume, so returning to the screen refreshes it.
        queryDynamic();
    }

    private void initDynamicList() {
        if (mList == null) {
            mList = new ArrayList<YXTZhengShuItem>();
        }
        // The helper and adapter are built once and bound to mList, which must stay the same
        // instance.
        if (dynamicListViewHelper == null) {
            dynamicListViewHelper = new ListViewHelper(this);
            dynamicListViewHelper.setNowModule(AdapterConstant.MODULE_YXT_ZHENGSHU_GRID);
            dynamicListViewHelper.setList(mList);
            dynamicListViewHelper.setListView(rv_list);
            dynamicListViewHelper.initAdapter();
        }
    }

    /**
     * 请求证书列表
     */
    private void queryDynamic() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new YuShangHelper(getApplication());
        }
        initDynamicList();
        // pageNo is never advanced here, so every request is for STARTPAGE with size 100.
        dynamicListHelper.queryUserZhengShuList(mUserId, pageNo, pageNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynamicListResult(UserZhengShuListData event) {
        // Drops results that belong to another user id.
        if (!mUserId.equals(event.userid)) {
            return;
        }
        // Ignores results while the activity is not active.
        if (!isActive) {
            return;
        }
        if (ListUtil.isEmptyOrNull(event.list)) {
            // A null or empty result becomes an empty list, so operateGetList always gets a
            // non-null list.
            event.list = new ArrayList<>();
        }
        // null is passed for the pull layout because this screen has no pull-to-refresh view.
        dynamicListViewHelper.operateGetList(null, mList, pageNo, pageNum, 0, event.list);
    }
}
