package com.bratetix.commonapp.module.message.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseMainWithTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityMessageMainBinding;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.chat.event.ApplyFriendNumEvent;
import com.bratetix.commonapp.module.message.fragment.conversation.ConversationListFragment;
import com.bratetix.commonapp.module.qrcode.QRScanActivity;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.util.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageMainActivity extends BaseMainWithTitleActivity {

    private TextView tv_msg_count;
    private ImageView iv_contacts;
    private ImageView iv_befriend_more;
    private ImageView iv_contacts_flow;
    private ImageView iv_creat_qun;
    private ImageView iv_clear_chat;
    private ClearConversationReq clearConversationReq;
    private View ivTopAdd;
    private View ivSys;
    private View ivGroup;
    private View ivFriend;
    private ActivityMessageMainBinding mBinding;
    private MessageMainPop topPop;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        mBinding = ActivityMessageMainBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_contacts = findViewById(R.id.iv_contacts);
        tv_msg_count = findViewById(R.id.tv_msg_count);
        iv_befriend_more = findViewById(R.id.iv_befriend_more);
        iv_contacts_flow = findViewById(R.id.iv_contacts_flow);
        iv_creat_qun = findViewById(R.id.iv_creat_qun);
        iv_clear_chat = findViewById(R.id.iv_clear_chat);

        ivTopAdd = findViewById(R.id.ivTopAdd);
        ivSys = findViewById(R.id.ivSys);
        ivGroup = findViewById(R.id.ivGroup);
        ivFriend = findViewById(R.id.ivFriend);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mBinding.mainBottomB.initViews(this.getApplication(), this);
        mBinding.mainBottomB.select(4);
    }

    @Override
    protected void afterOnCreated(Bundle savedInstanceState) {
        super.afterOnCreated(savedInstanceState);
        showFragment();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        mBinding.mainBottomB.setListeners();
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
        ivTopAdd.setOnClickListener(this::showPop);
        ivSys.setOnClickListener(view -> {
            goWebPage("iumobile/h5/friend-requests.html?token=");
        });
        ivGroup.setOnClickListener(view -> {
            goWebPage("iumobile/h5/group-list.html?token=");
        });
        ivFriend.setOnClickListener(view -> {
            RouterManager.getActivityRouter("CONTACTSACTIVITY").startActivity(this, null);
        });
    }

    public void goWebPage(String urlPath) {
        Intent intent = new Intent();
        intent.putExtra("URL", NetConfig.HOST + urlPath + UserCache.getInstance().getCache().token);
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_contacts:
            case R.id.iv_contacts_flow:
                RouterManager.getActivityRouter("CONTACTSACTIVITY").startActivity(this, null);
                break;
            case R.id.iv_befriend_more:
                EventBus.getDefault().post("befriend_more");
                break;
            case R.id.iv_creat_qun:
                Intent intentt = new Intent();
                intentt.putExtra("MODE", 0);
                RouterManager.getActivityRouter("GROUPUSERSELECTACTIVITY").startActivity(this, intentt);
                break;
            case R.id.iv_clear_chat:
                sendClearChatEvent();
                break;
        }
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
        mBinding.mainBottomB.setMsgUnRead(data.unread);
    }

    @Override
    protected void onDestroy() {
        mBinding.mainBottomB.release();
        super.onDestroy();
    }

    private void showFragment() {
        FragmentManager fragmentManager = new FragmentManager(this, R.id.cb_home);//内容区
        fragmentManager.showFragment(new ConversationListFragment(mBinding.mainBottomB));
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
            topPop = new MessageMainPop(MessageMainActivity.this, new MessageMainPop.OnItemClickListener() {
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

}
