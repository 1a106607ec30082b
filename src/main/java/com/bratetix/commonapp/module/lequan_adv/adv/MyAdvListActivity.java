/*
 * Shows the ads of the user whose id is in UserCache. After creation it builds the list view
 * helper once on a shared list, then asks LQAdvListHelper for that user's ads. The reply arrives
 * as a UserLQAdvListData event on the main thread and refills the shared list. EventBus
 * registration lasts from onCreate to onDestroy.
 */
package com.bratetix.commonapp.module.lequan_adv.adv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAdvListActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private MyRecyclerView rv_list;
    private LQAdvListViewHelper lqAdvListViewHelper;
    private ArrayList<LQAdvItem> mList;
    private LQAdvListHelper lqAdvListHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_adlist);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering ahead of super.onCreate puts the subscriber in place before any base-class
        // setup runs.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryMyLqAdv();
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
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initList() {
        // The null checks build the helper only once, even if queryMyLqAdv runs again; setList and
        // setListView must come before initAdapter.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (lqAdvListViewHelper == null) {
            lqAdvListViewHelper = new LQAdvListViewHelper(this);
            lqAdvListViewHelper.setNowModule(AdapterConstant.MODULE_LQADV_USER);
            lqAdvListViewHelper.setList(mList);
            lqAdvListViewHelper.setListView(rv_list);
            lqAdvListViewHelper.initAdapter();
        }
    }

    private void queryMyLqAdv() {
        initList();
        if (lqAdvListHelper == null) {
            lqAdvListHelper = new LQAdvListHelper(getApplication());
        }
        UserCache cache = UserCache.getInstance().getCache();
        // Runs after initList, so lqAdvListViewHelper exists when the event arrives.
        lqAdvListHelper.queryUserAdv(cache.userid);
    }

    /**
     * Receives every UserLQAdvListData posted on the default bus, not only replies to this
     * activity's query; a failed request arrives with a null list and shows the empty view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdvListResult(UserLQAdvListData data) {
        // mList is the instance given to setList, so refilling it in place updates the adapters.
        lqAdvListViewHelper.operateGetList(mList, data.list);
    }
}
