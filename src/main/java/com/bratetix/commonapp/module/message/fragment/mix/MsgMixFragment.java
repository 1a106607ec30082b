package com.bratetix.commonapp.module.message.fragment.mix;

import android.os.Bundle;
import android.view.View;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.module.message.fragment.dynamictip.DynamicTipFragment;
import com.bratetix.commonapp.module.message.fragment.dynamictip.FollowTipFragment;
import com.bratetix.commonapp.module.message.fragment.dynamictip.NoticeUnreadData;
import com.bratetix.commonapp.module.message.sys.SysListFragment;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页的通知: three tabs (动态 post notices, 关注 fav notices, 系统消息) over one container,
 * each with a red dot while it has unread items.
 */
public class MsgMixFragment extends BaseFragment {
    private View dynamicLL, followLL, sysLL;
    private View tv_dynamictip, tv_followtip, tv_sys;
    private View v_dynamic_unread, v_follow_unread, v_sys_unread;

    private FragmentManager mFragmentManager;
    private DynamicTipFragment dynamicTipFragment;
    private FollowTipFragment followTipFragment;
    private SysListFragment sysListFragment;
    // One helper per count: each keeps the mode of its own query.
    private MessageHelper postUnreadHelper;
    private MessageHelper favUnreadHelper;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_msgmix);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        dynamicLL = findViewById(R.id.dynamicLL);
        followLL = findViewById(R.id.followLL);
        sysLL = findViewById(R.id.sysLL);
        tv_dynamictip = findViewById(R.id.tv_dynamictip);
        tv_followtip = findViewById(R.id.tv_followtip);
        tv_sys = findViewById(R.id.tv_sys);
        v_dynamic_unread = findViewById(R.id.v_dynamic_unread);
        v_follow_unread = findViewById(R.id.v_follow_unread);
        v_sys_unread = findViewById(R.id.v_sys_unread);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        dynamicLL.setOnClickListener(this);
        followLL.setOnClickListener(this);
        sysLL.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mFragmentManager = new FragmentManager(this, R.id.framelayout);
        showTab(0);
        queryUnread();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.dynamicLL) {
            showTab(0);
        } else if (id == R.id.followLL) {
            showTab(1);
        } else if (id == R.id.sysLL) {
            showTab(2);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showTab(int tab) {
        tv_dynamictip.setSelected(tab == 0);
        tv_followtip.setSelected(tab == 1);
        tv_sys.setSelected(tab == 2);
        if (tab == 0) {
            if (dynamicTipFragment == null) {
                dynamicTipFragment = new DynamicTipFragment();
            }
            v_dynamic_unread.setVisibility(View.GONE);
            mFragmentManager.showChildFragment(dynamicTipFragment);
        } else if (tab == 1) {
            if (followTipFragment == null) {
                followTipFragment = new FollowTipFragment();
            }
            v_follow_unread.setVisibility(View.GONE);
            mFragmentManager.showChildFragment(followTipFragment);
        } else {
            if (sysListFragment == null) {
                sysListFragment = new SysListFragment();
            }
            v_sys_unread.setVisibility(View.GONE);
            mFragmentManager.showChildFragment(sysListFragment);
        }
    }

    private void queryUnread() {
        if (postUnreadHelper == null) {
            postUnreadHelper = new MessageHelper(getActivity().getApplication());
            favUnreadHelper = new MessageHelper(getActivity().getApplication());
        }
        postUnreadHelper.queryNoticeUnreadPost();
        favUnreadHelper.queryNoticeUnreadFav();
        showSysUnread();
    }

    private void showSysUnread() {
        MessageCache cache = MessageCache.getCache(getActivity().getApplication());
        boolean unread = sysListFragment == null && !cache.lastsysisread;
        v_sys_unread.setVisibility(unread ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoticeUnread(NoticeUnreadData data) {
        if (!isActive) {
            return;
        }
        if (data.numMode == NoticeUnreadData.MODE_POST && dynamicTipFragment == null) {
            v_dynamic_unread.setVisibility(data.num > 0 ? View.VISIBLE : View.GONE);
        } else if (data.numMode == NoticeUnreadData.MODE_FAV && followTipFragment == null) {
            v_follow_unread.setVisibility(data.num > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysList(SysMsgListData data) {
        if (isActive) {
            showSysUnread();
        }
    }
}
