/*
 * Hosts a paged screen of message tabs whose set of pages is decided at runtime. It registers on
 * the EventBus and asks MessageTopListHelper for the tab list. The list comes back as a
 * MessageTopData event, which fills both top-bar views and builds one fragment per recognised item
 * type inside the ConvenientBanner. Tab taps arrive as ItemSelectData events and move the pager.
 * Each page change updates the top bars and shows only the action icons that suit the current
 * fragment. Unread totals arrive as TotalUnReadData events and go to whichever top bar the layout
 * contains.
 */
package com.bratetix.commonapp.module.message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.befriend.fragment.BeFriendFragment;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.fragment.conversation.ConversationListFragment;
import com.bratetix.commonapp.module.message.fragment.focus.AttentionListFragment;
import com.bratetix.commonapp.module.message.fragment.friend.FriendListFragment;
import com.bratetix.commonapp.module.message.fragment.mix.MsgMixFragment;
import com.bratetix.commonapp.module.message.topview.ItemSelectData;
import com.bratetix.commonapp.module.message.topview.MessageTopData;
import com.bratetix.commonapp.module.message.topview.MessageTopListHelper;
import com.bratetix.commonapp.module.message.topview.MessageTopView;
import com.bratetix.commonapp.module.message.topview.MessageTopView_B;
import com.bratetix.commonapp.pojo.message.top.MessageTopItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageSingleActivity extends BaseTitleActivity implements ViewPager.OnPageChangeListener {
    private MessageTopListHelper homeTopListHelper;
    private MessageTopView homeTopView;
    private MessageTopView_B messageTopView_B;
    private ConvenientBanner cb_home;
    private Adapter mAdapter;
    private ImageView iv_back;
    /**
     * Holds one fragment per item whose type is recognised, in list order, so pager positions
     * index into this list.
     */
    private ArrayList<BaseFragment> mFragments;
    private ImageView iv_contacts;
    private ImageView iv_contacts_flow;
    private ImageView iv_befriend_more;
    private ImageView iv_creat_qun;//发起讨论组
    private ImageView iv_clear_chat;//清空会话记录
    /**
     * Pager index of the fragment built for the item marked selected; it stays 0 when no item is
     * selected, and the last selected item wins when several are.
     */
    private int mIndex;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message_single);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate so the subscriber is already in place when the
        // base class runs its setup hooks.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The result does not come back here; it arrives later as a MessageTopData event handled
        // by onGetTopList.
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        homeTopView = (MessageTopView) findViewById(R.id.messageTopView);
        messageTopView_B = (MessageTopView_B) findViewById(R.id.messageTopView_B);
        cb_home = (ConvenientBanner) findViewById(R.id.cb_home);
        iv_contacts = (ImageView) findViewById(R.id.iv_contacts);
        iv_befriend_more = (ImageView) findViewById(R.id.iv_befriend_more);
        iv_contacts_flow = (ImageView) findViewById(R.id.iv_contacts_flow);
        iv_creat_qun = (ImageView) findViewById(R.id.iv_creat_qun);
        iv_clear_chat = (ImageView) findViewById(R.id.iv_clear_chat);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Every click is routed to onClick, which dispatches on the view id.
        iv_back.setOnClickListener(this);
        cb_home.setOnPageChangeListener(this);
        // The optional icons are null-checked because findViewById returns null when the layout
        // does not contain that id.
        if (iv_contacts != null) {
            iv_contacts.setOnClickListener(this);
        }
        if (iv_befriend_more != null) {
            iv_befriend_more.setOnClickListener(this);
        }

        if (iv_contacts_flow != null) {
            iv_contacts_flow.setOnClickListener(this);
        }
        if (iv_creat_qun != null) {
            iv_creat_qun.setOnClickListener(this);
        }
        if (iv_clear_chat != null) {
            iv_clear_chat.setOnClickListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (homeTopView != null) {
            homeTopView.selected(position);
        }
        if (messageTopView_B != null) {
            messageTopView_B.selected(position);
        }
        if (iv_befriend_more != null && !ListUtil.isEmptyOrNull(mFragments)) {
            if (mFragments.get(position) instanceof BeFriendFragment) {
                iv_befriend_more.setVisibility(View.VISIBLE);
            } else {
                iv_befriend_more.setVisibility(View.INVISIBLE);
            }
        }
        if (iv_contacts_flow != null && !ListUtil.isEmptyOrNull(mFragments)) {
            if (mFragments.get(position) instanceof FriendListFragment) {
                iv_contacts_flow.setVisibility(View.VISIBLE);
            } else {
                iv_contacts_flow.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_creat_qun != null && !ListUtil.isEmptyOrNull(mFragments)) {
            if (mFragments.get(position) instanceof ConversationListFragment) {
                iv_creat_qun.setVisibility(View.VISIBLE);
            } else {
                iv_creat_qun.setVisibility(View.INVISIBLE);
            }
        }

        if (iv_clear_chat != null && !ListUtil.isEmptyOrNull(mFragments)) {
            if (mFragments.get(position) instanceof ConversationListFragment) {
                iv_clear_chat.setVisibility(View.VISIBLE);
            } else {
                iv_clear_chat.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // iv_contacts and iv_contacts_flow open the same route, and iv_befriend_more posts a plain
        // string event for whichever subscriber listens for it.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_contacts:
                RouterManager.getActivityRouter("CONTACTSACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_befriend_more:
                EventBus.getDefault().post("befriend_more");
                break;
            case R.id.iv_contacts_flow:
                RouterManager.getActivityRouter("CONTACTSACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_creat_qun:
                Intent intent = new Intent();
                // MODE 0 is passed to the group-member picker started for a new discussion group.
                intent.putExtra("MODE", 0);
                RouterManager.getActivityRouter("GROUPUSERSELECTACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_clear_chat:
                sendClearChatEvent();
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // When both top views exist, the B view's answer overwrites the first one, so it alone
        // decides whether the unread query starts.
        boolean needShowUnread = false;
        if (homeTopView != null) {
            needShowUnread = homeTopView.needShowUnread();
        }
        if (messageTopView_B != null) {
            needShowUnread = messageTopView_B.needShowUnread();
        }
        if (needShowUnread) {
            MessageHelper.startQueryUnread();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further event delivery to the finishing
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //请求分类列表
    private void queryTopList() {
        // The helper is created on the first call and reused on later calls.
        if (homeTopListHelper == null) {
            homeTopListHelper = new MessageTopListHelper(getApplication(), this);
        }
        homeTopListHelper.queryList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTopList(MessageTopData data) {
        if (homeTopView != null) {
            homeTopView.initData(this, data.items);
        }
        if (messageTopView_B != null) {
            messageTopView_B.initData(this, data.items);
        }
        initHomeBanner(data.items);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTopItemClick(ItemSelectData data) {
        // The top bar's position is used directly as the pager index.
        cb_home.setCurrentItem(data.position);
    }

    private void initHomeBanner(ArrayList<MessageTopItem> items) {
        // The list is created once and never cleared here, so a later MessageTopData appends its
        // fragments after the existing ones.
        if (mFragments == null) {
            mFragments = new ArrayList<BaseFragment>();
        }
        for (int i = 0; i < items.size(); i++) {
            MessageTopItem item = items.get(i);
            if (item.selected) {
                // Taken before the add, this is the index the item's fragment will get. Example:
                // items [friend, unknown, conversation(selected)] give fragments [Friend,
                // Conversation] and mIndex 1.
                mIndex = mFragments.size();
            }
            // Items of any other type add no page.
            if ("conversation".equals(item.type)) {
                ConversationListFragment f = new ConversationListFragment();
                mFragments.add(f);
            } else if ("friend".equals(item.type)) {
                FriendListFragment f = new FriendListFragment();
                mFragments.add(f);
            } else if ("msgmix".equals(item.type)) {
                MsgMixFragment f = new MsgMixFragment();
                mFragments.add(f);
            }else if ("focus".equals(item.type)) {//关注
                AttentionListFragment f = new AttentionListFragment();
                mFragments.add(f);
            }else if ("befriend".equals(item.type)) {//可能会认识
                BeFriendFragment f = new BeFriendFragment();
                mFragments.add(f);
            }
        }

        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // A limit equal to the page count keeps every page alive when it is off screen.
        cb_home.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_home.setCurrentItem(mIndex);
        // Called directly so the icon visibility matches the starting page without depending on
        // the pager listener firing.
        onPageSelected(mIndex);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData data) {
        if (homeTopView != null) {
            homeTopView.setMsgUnRead(data.unread);
        }
        if (messageTopView_B != null) {
            messageTopView_B.setMsgUnRead(data.unread);
        }

    }

    /**
     * Adds nothing to BaseBannerFragmentAdapter; it only binds the fragment list to the banner.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {
        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> datas) {
            super(context, fm, datas);
        }
    }

    private ClearConversationReq clearConversationReq;

    /**
     * One ClearConversationReq is created on first use, and the same instance is posted on every
     * tap of the clear icon.
     */
    private void sendClearChatEvent() {
        if (clearConversationReq == null) {
            clearConversationReq = new ClearConversationReq();
        }
        EventBus.getDefault().post(clearConversationReq);

    }
}
