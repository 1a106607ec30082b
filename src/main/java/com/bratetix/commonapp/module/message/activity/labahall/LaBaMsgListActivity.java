/*
 * Lists broadcast messages and lets the user post a line of text to the room. Setup registers on
 * EventBus and loads the list through LabaListHelper, which posts a LabaListData event back to
 * onLaBaListResult. It then takes its transport from XmppHelper: the multi-user chat room, or the
 * raw socket client when socket IM is on. Posting requires the ISONMAI flag, verification when the
 * flavor config asks for it, and a minimum interval before the text is sent on a background
 * thread. The comment bar's bottom margin follows the keyboard height that EditParentView reports.
 */
package com.bratetix.commonapp.module.message.activity.labahall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.socket.ChatBody;
import com.bratetix.smack.socket.ChatMessage;
import com.bratetix.smack.xml.UserInfoXML;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class LaBaMsgListActivity extends BaseTitleActivity {

    private ImageView iv_back;
    private ImageView iv_help;
    private PullLayout pullView;
    private MyRecyclerView rv_list;
    private EditParentView editParentView;
    private LinearLayout editLL;
    private EditText et_comment;
    private ImageView tv_publish;
    private ArrayList<LaBaItemData> mUserList;
    private MultiUserChat mChat;
    private XmppHelper mClient;

    private String mSendTxt;//要发送的聊天内容
    private ExecutorService mExecutorService;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_labamsglist);
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        mesureScreenHeight(editParentView);
    }

    private LabaListHelper listHelper;

    private boolean isOnMai = false;
    private String mRoomnumber;

    @Override
    protected void onGetIntent(Intent it) {
        super.onGetIntent(it);
        // Defaults to false, so a starting intent without this extra makes every post attempt end
        // in the refusal toast.
        isOnMai = it.getBooleanExtra("ISONMAI", false);
        // May be null; whatever it holds is put in the user info of each outgoing message.
        mRoomnumber = it.getStringExtra("ROOMNUMBER");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before the list result is
        // posted during setup; EventBus does not deliver a post made before registration.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    private UserCache mUserInfo;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(et_comment);
        // Must run after the views are found, because initList hands rv_list to the view helper.
        queryLaBaList();
        // Sets mClient, which sendText reads without a null check, so this must have run before
        // any publish tap.
        newChat();
    }


    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_help = (ImageView) findViewById(R.id.iv_help);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        editLL = (LinearLayout) findViewById(R.id.editLL);
        et_comment = (EditText) findViewById(R.id.et_comment);
        tv_publish = (ImageView) findViewById(R.id.tv_publish);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        pullView.setPullableView(rv_list);
        pullView.setCanPullFoot(false);
        // Both pulls are off, so the empty refreshData and loadmoreData hooks below are never
        // reached by pulling.
        pullView.setCanPullHead(false);//不需要下拉刷新
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        iv_help.setOnClickListener(this);
        tv_publish.setOnClickListener(this);

        pullView.setPullListener(new PullLayout.PullListener() {
            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                refreshData();
            }

            @Override
            public void onFooting(PullLayout pullToRefreshLayout) {
                loadmoreData();
            }
        });

        // Moves the comment bar with the soft keyboard: shown lifts it by the reported height,
        // hidden drops it back to the bottom.
        editParentView.setEditListener(new EditListener() {
            @Override
            public void onHide() {
                super.onHide();
                setEditLLBottom(0);
            }

            @Override
            public void onShow(int h) {
                super.onShow(h);
                setEditLLBottom(h);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();
        if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.iv_help) {
            Intent it = new Intent();
            it.putExtra("TITLE", getResources().getString(R.string.labahelp_activity_title));
            // The help page address is a fixed path appended to NetConfig.HOST.
            it.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?type=new&id=39");
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, it);
        } else if (vid == R.id.tv_publish) {
            doAddComment();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (listHelper != null) {
            listHelper = null;
        }
        if (userListViewHelper != null) {
            userListViewHelper = null;
        }

        // shutdownNow follows shutdown so a send still running is interrupted and queued ones are
        // dropped once the screen is gone.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        editParentView.releaseListener();
        // Unregistered so no later list event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Assumes editLL's parent is a FrameLayout; any other parent makes this cast throw. For
     * example, onShow(600) sets a bottom margin of 600 px, and onHide sets it back to 0.
     */
    private void setEditLLBottom(int bottom) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) editLL.getLayoutParams();
        layoutParams.bottomMargin = bottom;
        editLL.setLayoutParams(layoutParams);
    }

    private LabaListViewHelper userListViewHelper;

    private void queryLaBaList() {
        // Runs first because the helper may post its result at once on the main thread, and
        // onLaBaListResult then needs userListViewHelper and mUserList to exist.
        initList();
        if (listHelper == null) {
            listHelper = new LabaListHelper(getApplication());
        }
        listHelper.queryLabaMsgList();
    }

    /**
     * The null checks make repeated calls no-ops, so the adapter is built once and always keeps
     * the same mUserList instance.
     */
    private void initList() {
        if (mUserList == null) {
            mUserList = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new LabaListViewHelper(this);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_LABAHALL);
            userListViewHelper.setList(mUserList);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.initAdapter();
        }
    }

    /**
     * Runs on the main thread and hands the pull layout, the displayed list and the received list
     * to the view helper, which updates the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLaBaListResult(LabaListData obj) {
        userListViewHelper.operateGetList(pullView, mUserList, obj.list);
    }

    private void loadmoreData() {

    }

    private void refreshData() {
    }

    /**
     * The checks run in order and each failure shows a toast and stops. First the ISONMAI flag is
     * checked, then, only when the flavor boolean is set, whether the user is verified.
     */
    private void doAddComment() {
        if (!isOnMai) {
            showToastLong(getResources().getString(R.string.labahall_not_onmai));
            return;
        }
        if (getResources().getBoolean(R.bool.flav_laba_only_anchor) && !UserCache.getInstance().isVerified()) {
            showToastLong(getResources().getString(R.string.labahall_not_anchor));
            return;
        }

        sendText();
    }

    private void sendText() {
        // Returns with no feedback when there is no transport: no chat room and socket IM off.
        if (mChat == null && !mClient.isSocketIM()) {
            return;
        }
        mSendTxt = et_comment.getText().toString();
        // Empty or null text is ignored with no toast.
        if (!StringUtil.isEmptyOrNull(mSendTxt)) {
            int flav_laba_frequency = getResources().getInteger(R.integer.flav_laba_frequency);
            // A frequency of 0 or less turns the interval check off. For example, with 30 the tip
            // is filled with "30" when isLastLaBaTimeOk refuses.
            if (flav_laba_frequency > 0) {
                if (!App.getApp().getFileds().isLastLaBaTimeOk(flav_laba_frequency)) {
                    String tip = String.format(getResources().getString(R.string.laba_frequency_tip), String.valueOf(flav_laba_frequency));
                    showToastLong(tip);
                    return;
                }
            }

            // The input is cleared before the send runs, and the text is copied to a final local
            // so the task sends this value even if mSendTxt changes later.
            et_comment.setText("");
            final String sendTxt = mSendTxt;
            if (mExecutorService == null) {
                // A cached pool created on the first send and reused for later ones; onDestroy
                // shuts it down.
                mExecutorService = Executors.newCachedThreadPool();
            }
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    // A non-null room means the XMPP path. The socket branch is reached only in
                    // socket mode, because the guard at the top returned when both were missing.
                    if (mChat != null) {
                        Message message = mChat.createMessage();
                        message.addBody("", sendTxt);
                        UserInfoXML userinfo = new UserInfoXML();
                        userinfo.setAvatar(mUserInfo.update_avatar_time);
                        userinfo.setName(mUserInfo.nickname);
                        userinfo.setUserid(mUserInfo.userid);
                        userinfo.setRoomnumber(mRoomnumber);
                        userinfo.setTime(String.valueOf(DateUtil.getCurrentMS()));

                        // The user info extension carries avatar time, nickname, user id, room
                        // number and the send time in milliseconds.
                        message.addExtension(userinfo);
                        try {
                            mChat.sendMessage(message);
                        } catch (SmackException.NotConnectedException e) {
                            // A NotConnectedException is only logged, and since the input was
                            // already cleared the text is lost.
                            Log.e("AbsActivity", e.toString(), e);
                        }
                    } else {
                        ChatMessage message = new ChatMessage();
                        ChatBody body = new ChatBody();
                        body.content = sendTxt;
                        UserInfoXML userinfo = new UserInfoXML();
                        userinfo.setAvatar(mUserInfo.update_avatar_time);
                        userinfo.setName(mUserInfo.nickname);
                        userinfo.setUserid(mUserInfo.userid);
                        userinfo.setRoomnumber(mRoomnumber);
                        userinfo.setTime(String.valueOf(DateUtil.getCurrentMS()));
                        message.userinfo = userinfo;
                        message.body = body;
                        message.setToRoom();

                        // Failures on the socket path are only logged.
                        try {
                            mClient.send(message.toString());
                        } catch (Exception e) {
                            Log.e("AbsActivity", e.toString(), e);
                        }
                    }

                }
            });
        }
    }

    private void newChat() {
        createChat();
    }

    /**
     * In socket mode mChat stays null, so sendText takes the socket path. Otherwise the room comes
     * from mClient.mChatRoom, and if that is null sendText returns at its first check.
     */
    private void createChat() {
        mClient = XmppHelper.getInstance(getApplication());
        if (!mClient.isSocketIM()) {
            mChat = mClient.mChatRoom;
        }
    }

}
