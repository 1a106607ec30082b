/*
 * The message home screen. It joins a paged ConvenientBanner of fragments, a row of four tab
 * views, a popup from the top-right button and a bottom navigation bar. afterOnCreate asks
 * MessageTopListHelper for the page list. The list comes back as a MessageTopData event, and
 * initHomeBanner builds one fragment for each item type it knows and opens the item marked as
 * selected. Tab taps go through selectedPage, and swipes reach onPageSelected, which keeps the tab
 * views highlighted to match. Unread and friend-request counts arrive as EventBus events on the
 * main thread. Several entries open web pages whose address ends with the cached user token.
 */
package com.bratetix.commonapp.page.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.befriend.fragment.BeFriendFragment;
import com.bratetix.commonapp.module.main.bottom.MainBottomView2;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.activity.ClearConversationReq;
import com.bratetix.commonapp.module.message.activity.MessageMainPop;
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
import com.bratetix.commonbase.adapter.base.BaseBannerFragmentAdapter;
import com.bratetix.commonbase.fragment.base.BaseFragment;

import java.util.ArrayList;

import lib.viewpager.banner.ConvenientBanner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageMainActivity extends BaseMainWithTitleActivity implements ViewPager.OnPageChangeListener {

    private ImageView iv_contacts;
    private TextView tv_msg_count;

    private View ivSearch;

    /**
     * A view's index in this array is the pager position it highlights: 0 messages, 1 friends, 2
     * focus and 3 group.
     */
    private View[] viewTags;
    /**
     * The pager position to show. It is set by tab taps and by initHomeBanner, from the item
     * marked selected.
     */
    private int mIndex;
    private View ivTopAdd;
    private MainBottomView2 mainBottomView_B;
    private ConvenientBanner cb_home;
    private View llMsg;
    private View llFocus;
    private View llFriend;
    private View llGroup;
    private MessageMainPop topPop;
    private Adapter mAdapter;
    private MessageTopListHelper homeTopListHelper;
    private ArrayList<BaseFragment> mFragments;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.ac_msg_main);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        queryTopList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        mainBottomView_B = (MainBottomView2) findViewById(R.id.mainBottom_B);
        cb_home = findViewById(R.id.cb_home);
        llMsg = findViewById(R.id.ll_msg);
        llFriend = findViewById(R.id.ll_friend);
        llFocus = findViewById(R.id.ll_focus);
        llGroup = findViewById(R.id.ll_group);
        ivSearch = findViewById(R.id.iv_search);

        // The order here must match the indices passed to selectedPage, because onPageSelected
        // compares the pager position with each index.
        viewTags = new View[]{llMsg, llFriend, llFocus, llGroup};
        iv_contacts = (ImageView) findViewById(R.id.iv_contacts);
        tv_msg_count = (TextView) findViewById(R.id.tv_msg_count);
        ivTopAdd = findViewById(R.id.ivTopAdd);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // mainBottomView_B is checked for null at each direct use in this class.
        if (mainBottomView_B != null) {
            mainBottomView_B.initViews(this.getApplication(), this, false);
            mainBottomView_B.select(4);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (mainBottomView_B != null) {
            mainBottomView_B.setListeners();
        }
        // Swipes reach onPageSelected through this listener, so the tab highlight follows them
        // too.
        cb_home.setOnPageChangeListener(this);
        if (iv_contacts != null) {
            iv_contacts.setOnClickListener(this);
        }

        ivTopAdd.setOnClickListener(this::showPop);
        llMsg.setOnClickListener(v -> selectedPage(0));
        llFocus.setOnClickListener(v -> selectedPage(2));
        // The group tab opens a web page instead of switching the pager.
        llGroup.setOnClickListener(v -> goWebPage("iumobile/h5/group-list.html?token="));
        llFriend.setOnClickListener(v -> selectedPage(1));
        ivSearch.setOnClickListener(v -> unSupport(v,"搜索"));
    }

    public void goWebPage(String urlPath) {
        Intent intent = new Intent();
        // The token is appended last, so each path ends in "token=". For example,
        // "iumobile/h5/group-list.html?token=" becomes HOST, then that path, then the user's token
        // as the query value.
        intent.putExtra("URL", NetConfig.HOST + urlPath + UserCache.getInstance().getCache().token);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    private void selectedPage(int index) {
        mIndex = index;
        cb_home.setCurrentItem(index);
        // onPageSelected is called directly, so the tab highlight updates at once instead of
        // waiting for the pager's callback.
        onPageSelected(mIndex);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the view whose index equals position is selected. A position of 4 or more clears
        // all four.
        for (int i = 0; i < viewTags.length; i++) {
            setSelectedToChild(viewTags[i], position == i);
        }

    }

    /**
     * The state is applied recursively to every descendant, so nested icons and labels show the
     * selected look as well.
     */
    private void setSelectedToChild(View view, boolean b) {
        view.setSelected(b);
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) view;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                setSelectedToChild(child, b);
            }
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Ids not listed here get only the handling in super.onClick.
        switch (v.getId()) {
            case R.id.iv_contacts:
            case R.id.iv_contacts_flow:
                RouterManager.getActivityRouter("CONTACTSACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_creat_qun: //发起聊天
                Intent intent = new Intent();
                intent.putExtra("MODE", 0);
                RouterManager.getActivityRouter("GROUPUSERSELECTACTIVITY").startActivity(this, intent);
                break;
            case R.id.iv_clear_chat: //清空聊天
                sendClearChatEvent();
                break;
            case R.id.iv_befriend_more: //交友中心更多
                // The plain string is posted for whichever subscriber handles "befriend_more".
                EventBus.getDefault().post("befriend_more");
                break;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (tv_msg_count != null) {
            // A count of zero or less hides the badge with INVISIBLE, so its space in the layout
            // is kept.
            if (event.unread > 0) {
                tv_msg_count.setText(String.valueOf(event.unread));
                tv_msg_count.setVisibility(View.VISIBLE);
            } else {
                tv_msg_count.setVisibility(View.INVISIBLE);
            }
        }
        if (mainBottomView_B != null) {
            mainBottomView_B.setMsgUnRead(event.unread);
        }
    }

    @Override
    protected void onDestroy() {
        // The bottom view is released before super.onDestroy runs.
        if (mainBottomView_B != null) {
            mainBottomView_B.release();
        }
        super.onDestroy();
    }


    private void queryTopList() {
        // The helper is created on the first query and reused after that.
        if (homeTopListHelper == null) {
            homeTopListHelper = new MessageTopListHelper(getApplication(), this);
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

    private void initHomeBanner(ArrayList<MessageTopItem> topItems) {

        // The list is created only once. Each later call adds its fragments after those already in
        // it.
        if (mFragments == null) {
            mFragments = new ArrayList<>();
        }

        for (int i = 0; i < topItems.size(); i++) {
            MessageTopItem item = topItems.get(i);
            // mIndex takes the position the next added fragment will hold. For the items
            // [conversation, unknown, friend marked selected], the friend fragment lands at index
            // 1, so mIndex is 1.
            if (item.selected) {
                mIndex = mFragments.size();
            }
            // An item with an unknown type adds no fragment, so pager positions count only
            // recognised items.
            if ("conversation".equals(item.type)) {
                ConversationListFragment conversationFragment = new ConversationListFragment(mainBottomView_B);
                mFragments.add(conversationFragment);
            } else if ("friend".equals(item.type)) {
                mFragments.add(new FriendListFragment());
            } else if ("msgmix".equals(item.type)) {
                mFragments.add(new MsgMixFragment());
            } else if ("focus".equals(item.type)) {
                mFragments.add(new AttentionListFragment());
            } else if ("befriend".equals(item.type)) {
                mFragments.add(new BeFriendFragment());
            }
        }

        mAdapter = new Adapter(this, getSupportFragmentManager(), mFragments);
        cb_home.setAdapter(mAdapter);
        // The limit equals the fragment count, so every page is kept alive once it is created.
        cb_home.getViewPager().setOffscreenPageLimit(mFragments.size());
        cb_home.setCurrentItem(mIndex);
        // This highlights the tab for the first page shown, since setCurrentItem alone is not
        // relied on here.
        onPageSelected(mIndex);
    }

    private ClearConversationReq clearConversationReq;

    /**
     * One request object is created once and posted again for every clear.
     */
    private void sendClearChatEvent() {
        if (clearConversationReq == null) {
            clearConversationReq = new ClearConversationReq();
        }
        EventBus.getDefault().post(clearConversationReq);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyFriendNumEvent(ApplyFriendNumEvent event) {
        TextView tvUnread = findViewById(R.id.tvUnread);
        // Visibility follows event.num, while the text comes from event.getUnread().
        tvUnread.setVisibility(event.num > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(String.valueOf(event.getUnread()));
    }

    private void showPop(View attView) {
        if (topPop == null) {
            topPop = new MessageMainPop(this, new MessageMainPop.OnItemClickListener() {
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
                    Intent intent = new Intent(context, QRScanActivity.class);
                    intent.putExtra("val_1", true);
                    startActivity(intent);
                }
            });
        }
        // Each tap toggles the popup, showing it below the button or dismissing it.
        if (topPop.isShowing()) {
            topPop.dismiss();
        } else {
            topPop.show(attView);
        }
    }

    /**
     * Feeds the fragment list to the banner and adds nothing of its own.
     */
    private class Adapter extends BaseBannerFragmentAdapter<BaseFragment> {

        public Adapter(Context context, FragmentManager fm, ArrayList<BaseFragment> mFragments) {
            super(context, fm, mFragments);
        }
    }
}
