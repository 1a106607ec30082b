package com.bratetix.commonapp.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.befriend.fragment.BeFriendFragment;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.chat.event.ApplyFriendNumEvent;
import com.bratetix.commonapp.module.message.fragment.conversation.ConversationListFragment;
import com.bratetix.commonapp.module.message.fragment.focus.AttentionListFragment;
import com.bratetix.commonapp.module.message.fragment.friend.FriendListFragment;
import com.bratetix.commonapp.module.message.fragment.mix.MsgMixFragment;
import com.bratetix.commonapp.module.message.topview.ItemSelectData;
import com.bratetix.commonapp.module.message.topview.MessageTopData;
import com.bratetix.commonapp.module.message.topview.MessageTopListHelper;
import com.bratetix.commonapp.module.qrcode.QRScanActivity;
import com.bratetix.commonapp.pojo.message.top.MessageTopItem;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.ArrayList;
import java.util.List;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageMainActivity2 extends BaseMainWithTitleActivity {

    private ConvenientBanner cb_home;
    private MainBottomView2 mainBottomView_B;
    private TextView tv_msg_count;
    private ImageView iv_contacts;
    private ClearConversationReq clearConversationReq;
    private MessageTopListHelper homeTopListHelper;
    private ArrayList<Fragment> mFragments;
    private View ivTopAdd;
    private View ivSearch;
    private MessageMainPop topPop;
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageCallback;
    private VPAdapter vpAdapter;
    private TabLayout tabLayout;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_msg_main2);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView_B = findViewById(R.id.mainBottom_B);
        cb_home = findViewById(R.id.cb_home);
        iv_contacts = findViewById(R.id.iv_contacts);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        ivTopAdd = findViewById(R.id.ivTopAdd);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        ivSearch = findViewById(R.id.iv_search);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mainBottomView_B.initViews(this.getApplication(), this, false);
        mainBottomView_B.select(4);

        vpAdapter = new VPAdapter(this);
        viewPager.setAdapter(vpAdapter);
        pageCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                pageSelected(position);
            }
        };
        viewPager.registerOnPageChangeCallback(pageCallback);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(vpAdapter.names.get(position))).attach();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mainBottomView_B.setListeners();
        ivTopAdd.setOnClickListener(this::showPop);
        ivSearch.setOnClickListener(v -> unSupport(v, "搜索"));
    }

    public void goWebPage(String urlPath) {
        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + urlPath + UserCache.getInstance().getCache().token);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }


    private void pageSelected(int position) {
        Log.e("pageSelected", "" + position);
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (tv_msg_count != null) {
            if (data.unread > 0) {
                tv_msg_count.setText(String.valueOf(data.unread));
                tv_msg_count.setVisibility(View.VISIBLE);
            } else {
                tv_msg_count.setVisibility(View.INVISIBLE);
            }
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(data.unread);
        }
    }

    @Override
    protected void onDestroy() {
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        viewPager.unregisterOnPageChangeCallback(pageCallback);
        super.onDestroy();
    }

    private void queryTopList() {
        if (homeTopListHelper == null) {
            homeTopListHelper = new MessageTopListHelper(this.getApplication(), this);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(MessageTopData data) {
        initHomeBanner(data.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        cb_home.setCurrentItem(data.position);
    }

    private int mIndex;

    private void initHomeBanner(ArrayList<MessageTopItem> items) {
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            MessageTopItem item = items.get(i);
            if (item.selected) {
                mIndex = i;
            }
            if ("conversation".equals(item.type)) {
                ConversationListFragment fragment = new ConversationListFragment(mainBottomView_B);
                mFragments.add(fragment);
            } else if ("friend".equals(item.type)) {
                FriendListFragment fragment = new FriendListFragment();
                mFragments.add(fragment);
            } else if ("msgmix".equals(item.type)) {
                MsgMixFragment fragment = new MsgMixFragment();
                mFragments.add(fragment);
            } else if ("focus".equals(item.type)) {
                AttentionListFragment fragment = new AttentionListFragment();
                mFragments.add(fragment);
            } else if ("befriend".equals(item.type)) {
                BeFriendFragment fragment = new BeFriendFragment();
                mFragments.add(fragment);
            } else {
                continue;
            }
            list.add(item.name);
        }
        vpAdapter.setFragments(mFragments, list);
        viewPager.setOffscreenPageLimit(mIndex);
        pageSelected(mIndex);
    }

    private void sendClearChatEvent() {
        if (clearConversationReq == null) {
            clearConversationReq = new ClearConversationReq();
        }
        EventBus.getDefault().post(clearConversationReq);
    }

    // 申请加好友的人数，显示红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFriendNumEvent(ApplyFriendNumEvent event) {
        TextView tv = findViewById(R.id.tvUnread);
        tv.setVisibility(event.num > 0 ? View.VISIBLE : View.GONE);
        tv.setText(String.valueOf(event.getUnread()));
    }

    private void showPop(View v) {
        if (topPop == null) {
            topPop = new MessageMainPop(MessageMainActivity2.this, new MessageMainPop.OnItemClickListener() {
                @Override
                public void onCreateGroup() {
                    goWebPage("iumobile/h5/create_group.html?token=");
                }

                @Override
                public void onAddFriend() {
                    goWebPage("iumobile/h5/search-friend.html?token=");
                }

                @Override
                public void onScan() {
                    Intent mIntent = new Intent(context, QRScanActivity.class);
                    mIntent.putExtra("val_1", true);
                    startActivity(mIntent);
                }
            });
        }
        if (topPop.isShowing()) {
            topPop.dismiss();
        } else {
            topPop.show(v);
        }
    }

    static class VPAdapter extends FragmentStateAdapter {
        List<Fragment> fragments = new ArrayList<>();
        List<String> names = new ArrayList<>();

        public VPAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        public void setFragments(List<Fragment> fragments, List<String> names) {
            this.names = names;
            this.fragments.clear();
            this.fragments.addAll(fragments);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }


        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }


}
