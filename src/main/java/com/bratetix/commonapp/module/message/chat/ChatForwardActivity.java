/*
 * Forwards either one chat message (extra "data") or a list of messages (extra "LIST", titled by
 * "NAME") to users and groups chosen from a list fetched over HTTP. The adapter's selection
 * callback keeps mSelectList and the submit label's count up to date. Submitting starts one
 * background task that, for each selected item, points a single shared ChatHelper at that
 * recipient and sends the content through it. The activity then finishes, setting RESULT_OK when a
 * list was forwarded, and onDestroy shuts down the executor and releases the helper.
 */
package com.bratetix.commonapp.module.message.chat;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.JusiIMUserListApi;
import com.bratetix.commonapp.application.activity.BaseBindingActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.ActivityChatForwardBinding;
import com.bratetix.commonapp.module.message.bean.JusiIMUsersResponse;
import com.bratetix.commonapp.module.message.chat.adapter.UserForwardAdapter;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatForwardActivity extends BaseBindingActivity<ActivityChatForwardBinding> implements View.OnClickListener, OnHttpListener<Object> {

    private ArrayList<JusiIMUsersResponse.Item> mList;
    private UserForwardAdapter mAdapter;
    private ArrayList<JusiIMUsersResponse.Item> mSelectList = new ArrayList<>();
    private int mSelectCount = 0;
    private ChatHelper chatHelper;
    private UserCache mSelfInfo;
    private ChatTable mMessage;
    private ExecutorService mExecutorService;
    private ArrayList<ChatTable> multiForwardList;
    private String mGroupName;
    private boolean mSending;

    @Override
    protected ActivityChatForwardBinding bindingView() {
        return ActivityChatForwardBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mMessage = (ChatTable) getIntent().getSerializableExtra("data");
        mGroupName = getIntent().getStringExtra("NAME");
        multiForwardList = (ArrayList<ChatTable>) getIntent().getSerializableExtra("LIST");
        // With neither a single message nor a non-empty list there is nothing to forward, so the
        // screen closes before any request or view setup.
        if (mMessage == null && ListUtil.isEmptyOrNull(multiForwardList)) {
            finish();
            return;
        }
        getIMUserList();
        initList();
        setSubmitTxt(mSelectCount);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.tvSubmit:
                send();
                break;

        }
    }

    private void getIMUserList() {
        EasyHttp.get(this)
                .interceptor(EasyHttpHelper.checkInterceptor())
                .api(new JusiIMUserListApi(0, 1000)).request(new HttpCallback<JusiIMUsersResponse>(this) {
            @Override
            public void onSucceed(JusiIMUsersResponse result) {
                super.onSucceed(result);
                // The list is refilled in place because the adapter holds this same ArrayList; the
                // sort uses the items' own natural ordering.
                mList.clear();
                mList.addAll(result.data);
                Collections.sort(mList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    private void initList() {
        mList = new ArrayList<>();
        // The adapter is created once and shares mList by reference.
        if (mAdapter == null) {
            mAdapter = new UserForwardAdapter(this, mList);
        }
        mAdapter.setSelectListener(new UserForwardAdapter.UserSelectListener() {
            @Override
            public void onListChange(ArrayList<JusiIMUsersResponse.Item> userSelectList, int selectCount) {
                super.onListChange(userSelectList, selectCount);
                // Takes the adapter's list as given; send still filters each item on its selected
                // flag.
                mSelectList = userSelectList;
                setSubmitTxt(selectCount);
            }
        });
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(mAdapter);
    }

    private void setSubmitTxt(int selectCount) {
        // The stored count drives send's empty-selection guard and the progress total, e.g. 3
        // selected gives the label and "x of 3"-style progress.
        this.mSelectCount = selectCount;
        String string = getResources().getString(R.string.activity_chat_forward_3);
        String text = String.format(string, String.valueOf(selectCount));
        binding.tvSubmit.setText(text);
    }

    public void send() {
        if (mSelectCount <= 0) {
            showToastShort(getResources().getString(R.string.activity_chat_forward_4));
            return;
        }
        // Only one send task per screen; the activity closes when it completes.
        if (mSending) {
            return;
        }
        mSending = true;
        String sending = getResources().getString(R.string.activity_chat_forward_5);
        if (mExecutorService == null) {
            // The pool is created lazily on the first send.
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // i counts only selected items, so with 3 selected the progress shows 1, 2 and 3
                // against a total of 3.
                int i = 1;
                for (JusiIMUsersResponse.Item item : mSelectList) {
                    if (item.selected) {
                        showProgress(String.format(sending, String.valueOf(i), String.valueOf(mSelectCount)));
                        sendToUser(item);
                        i++;
                    }
                }
                // RESULT_OK is set only for a list forward; a single-message forward finishes
                // without setting a result here.
                if (!ListUtil.isEmptyOrNull(multiForwardList)) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    /**
     * The helper is built once and reused, so the recipient fields below must be overwritten
     * before each send call; synchronized keeps one recipient's setup and send from interleaving
     * with another's.
     */
    private synchronized void sendToUser(JusiIMUsersResponse.Item item) {
        if (chatHelper == null) {
            chatHelper = new ChatHelper(getApplication());
            chatHelper.setActivity(this);
            chatHelper.createChat();
        }
        chatHelper.mChatGroupType = item.isGroup() ? ChatConstant.CHAT_TYPE_GROUP : ChatConstant.CHAT_TYPE_SINGLE;
        chatHelper.mRemoteId = item.userid;
        chatHelper.mRemoteName = item.nickname;
        chatHelper.mRemoteAvatar = item.avatar;
        chatHelper.isGroupChat = item.isGroup();
        // The cached user info is read and passed to the helper only on the first call; the same
        // helper keeps it afterwards.
        if (mSelfInfo == null) {
            mSelfInfo = UserCache.getInstance().getCache();
            chatHelper.mSelfInfo = mSelfInfo;
        }
        if (mMessage != null) {
            // Type codes choose the helper call: 0 text, 1 picture, 2 voice with its interval, 3
            // and 18 video, 4 location, 19 merged forward; any other type sends nothing for the
            // single message.
            switch (mMessage.type) {
                case 0:
                    chatHelper.sendTextThread(mMessage.text);
                    break;
                case 1: {
                    chatHelper.mSendFileUrl = mMessage.fileurl;
                    chatHelper.sendPicThread(mMessage.file);
                }
                break;
                case 2: {
                    chatHelper.mSendFileUrl = mMessage.fileurl;
                    chatHelper.sendVoiceThread(mMessage.file, mMessage.interval);
                }
                break;
                case 3:
                case 18: {
                    chatHelper.mSendFileUrl = mMessage.fileurl;
                    chatHelper.sendVideoThread(mMessage.file);
                }
                break;
                case 4: { //位置
                    chatHelper.mSendFileUrl = mMessage.fileurl;
                    // For a location, the message's file is used as the map thumbnail path,
                    // alongside the address and coordinates.
                    chatHelper.mMapPicPath = mMessage.file;//地图缩略图
                    chatHelper.mLocationTxt = mMessage.address;
                    chatHelper.mLocationLat = mMessage.lat;
                    chatHelper.mLocationLng = mMessage.lng;
                    chatHelper.sendLocationThread();
                }
                break;
                case 19://合并转发
                    // For a merged forward the file field is passed both as the send URL and as
                    // the payload.
                    chatHelper.mSendFileUrl = mMessage.file;
                    chatHelper.sendMultiForward(mMessage.file, mMessage.interval);
                    break;
                default:
                    break;
            }
        }

        // This runs independently of the switch above, so when both extras are present a recipient
        // receives the single message and the list.
        if (!ListUtil.isEmptyOrNull(multiForwardList)) {
            chatHelper.multiForward(multiForwardList, mGroupName);
        }
    }

    /**
     * Empty: the user-list results are handled in the callback inside getIMUserList.
     */
    @Override
    public void onSucceed(Object result) {

    }

    @Override
    public void onFail(Exception e) {

    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (this.mExecutorService != null) {
            this.mExecutorService.shutdown();
            // shutdownNow interrupts a send task that is still running.
            this.mExecutorService.shutdownNow();
        }
        // The helper exists only if a send reached at least one recipient.
        if (this.chatHelper != null) {
            this.chatHelper.releaseChat();
        }
        super.onDestroy();
    }
}
