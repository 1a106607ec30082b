/*
 * Hosts a one-to-one or group chat screen by wrapping a ChatFragment in an activity. It reads the
 * chat partner from intent extras, falling back to a JSON "extraMap" payload when no user id is
 * given. Once creation finishes, it starts the chat socket helper and shows the configured
 * fragment. It then relays IPv6 message events from EventBus into that helper. Back presses are
 * routed through the fragment, and on destroy the activity unregisters from EventBus, removes the
 * fragment and clears the app-wide chatRemoteId.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.module.message.chat.event.ChatActivityResumeEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6MessageCallbackEvent;
import com.bratetix.commonbase.util.FragmentManager;
import com.bratetix.smack.config.ChatConstant;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields filled by doGetIntent are read later by afterOnCreate when it configures the fragment, so
 * the intent has to be parsed before that step.
 */
public class ChatActivity extends BaseTitleActivity {

    private ChatSocketHelper chatSocketHelper;//socket聊天监听

    private String mRemoteId;
    private String mRemoteName;
    private int mChatGroupType;// 群组类型

    private String aliextra;

    private LinearLayout parentLL;
    private View vStatusBar;

    private ChatFragment chatFragment;
    private FragmentManager fragmentManager;
    private boolean showMemberNickname;

    public ChatActivity() {
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate and is paired with the unregister in onDestroy.
        // Without the unregister, EventBus would keep a reference to the destroyed activity.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        doGetIntent(intent);
    }

    /**
     * Defaults when extras are absent: group type 0 and showMemberNickname true. The id and name
     * stay null if missing, and checkExtra may still fill the id.
     */
    private void doGetIntent(Intent intent) {
        mRemoteId = intent.getStringExtra("USERID");
        mRemoteName = intent.getStringExtra("NICKNAME");
        mChatGroupType = intent.getIntExtra("CHATGROUPTYPE", 0);
        aliextra = intent.getStringExtra("extraMap");
        showMemberNickname = intent.getBooleanExtra("SHOW_MEMBER_NICKNAME", true);
        checkExtra(aliextra);

    }

    /**
     * This only acts when no USERID extra was given but extraMap is non-empty. A non-empty
     * "group_id" wins over "userid": {"group_id":"12","userid":"7"} gives "G12" and group chat
     * type, while {"userid":"7"} gives "7". On malformed JSON, or when neither key has a value,
     * mRemoteId keeps its previous value.
     */
    private void checkExtra(String compareTxtInfo) {
        if (StringUtil.isEmptyOrNull(mRemoteId) && !StringUtil.isEmptyOrNull(aliextra)) {
            String remoteId = "";
            try {
                String userid = new JSONObject(compareTxtInfo).optString("userid");
                String groupid = new JSONObject(compareTxtInfo).optString("group_id");
                if (!StringUtil.isEmptyOrNull(groupid)) {
                    remoteId = "G" + groupid;
                    mChatGroupType = ChatConstant.CHAT_TYPE_GROUP;// 群组
                } else if (!StringUtil.isEmptyOrNull(userid)) {
                    remoteId = userid;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (!StringUtil.isEmptyOrNull(remoteId)) {
                mRemoteId = remoteId;
                return;
            }
        }
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // The helper is obtained through getInstance rather than constructed here, and its
        // connection is started before the fragment is shown.
        chatSocketHelper = ChatSocketHelper.getInstance(this);//初始化 socket监听
        chatSocketHelper.startConnect();
        fragmentManager = new FragmentManager(this, R.id.framelayout);
        chatFragment = new ChatFragment();
        chatFragment.setRemoteId(mRemoteId);
        chatFragment.setRemoteName(mRemoteName);
        chatFragment.setChatGroupType(mChatGroupType);
        chatFragment.isShowNick(showMemberNickname);
        // Closing the chat from the fragment's back control finishes the whole activity.
        chatFragment.setOnBackClick(new ChatFragmentListener() {
            @Override
            public void onBackClick() {
                super.onBackClick();
                ChatActivity.this.finish();
            }
        });
        fragmentManager.showFragment(chatFragment);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentLL = findViewById(R.id.parentLL);
        vStatusBar = findViewById(R.id.vStatusBar);
        // The placeholder view is resized to the real status bar height on the first layout pass.
        // The listener then removes itself so the resize does not repeat on every later layout.
        vStatusBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = vStatusBar.getLayoutParams();
                layoutParams.height = BarUtils.getStatusBarHeight();
                vStatusBar.setLayoutParams(layoutParams);
                vStatusBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    protected void onResumed() {
        super.onResumed();
        // Every resume is broadcast. The fragment's isGoFlutterPage flag is then reset to false,
        // guarded because the fragment may not exist yet.
        EventBus.getDefault().post(new ChatActivityResumeEvent());
        if (chatFragment != null) {
            chatFragment.isGoFlutterPage(false);
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ASYNC mode delivers on a background thread, so onIPv6Message runs off the main thread. The
     * null check covers events that arrive before afterOnCreate has created the helper.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onIPv6MessageCallbackEvent(IPv6MessageCallbackEvent event) {
        if (chatSocketHelper != null) {
            chatSocketHelper.onIPv6Message(event.msg);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment can veto a back press through canBack. Without a fragment, the default back
        // behaviour applies.
        if (chatFragment == null || chatFragment.canBack()) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        // The soft keyboard is hidden before the window closes.
        KeyboardUtils.hideSoftInput(this);
        super.finish();
    }

    public void releaseSocket() {
    }

    @Override
    protected void onDestroy() {
        // The app-wide chatRemoteId is reset to null when this screen is destroyed.
        App.getApp().chatRemoteId = null;
        EventBus.getDefault().unregister(this);
        fragmentManager.removeFragment(chatFragment);
        releaseSocket();
        super.onDestroy();

    }

}
