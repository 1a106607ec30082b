/*
 * Shows one conversation, one-to-one or group as mChatGroupType says, with a message list, a text
 * or voice input bar and panels for emoticons, extra actions, red packets and multi-forwarding.
 * Messages live in one ArrayList, chatHelper.mMessages, which initList also hands to
 * MessageAdapter, so each change to it must be followed by an adapter notify. Loads run on an
 * executor through MessageHelper, and the answers come back as EventBus events, several of them
 * filtered by mHashCode so only the asking instance reacts. Sending and read receipts go through
 * ChatHelper, which afterOnCreate fills from this fragment's type, id and name.
 */
package com.bratetix.commonapp.module.message.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.snackbar.Snackbar;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.http.request.GetRequest;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ChatGroupDetailApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.FlavorsConstant;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.activity.publish.PhotoDataItem;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.bean.IMChatHistoryEvent;
import com.bratetix.commonapp.module.message.bean.IMConversationsResponse;
import com.bratetix.commonapp.module.message.chat.adapter.ChatItemListener;
import com.bratetix.commonapp.module.message.chat.adapter.MessageAdapter;
import com.bratetix.commonapp.module.message.chat.adapter.TimeComparator;
import com.bratetix.commonapp.module.message.chat.chatpopupwindow.ChatAdduceEvent;
import com.bratetix.commonapp.module.message.chat.emoji.EmojiClickEvent;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonBuyResult;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonChatRL;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonClickEvent;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonListEvent;
import com.bratetix.commonapp.module.message.chat.emoji.EmoticonListHelper;
import com.bratetix.commonapp.module.message.chat.emoji.PlistQqEmojiInfo;
import com.bratetix.commonapp.module.message.chat.emoji.QqFilter;
import com.bratetix.commonapp.module.message.chat.event.BackMsgEvent;
import com.bratetix.commonapp.module.message.chat.event.BackMsgSuccessEvent;
import com.bratetix.commonapp.module.message.chat.event.ChangeNickInGroupEvent;
import com.bratetix.commonapp.module.message.chat.event.ChatSocketConnectEvent;
import com.bratetix.commonapp.module.message.chat.event.DeleteMsgEvent;
import com.bratetix.commonapp.module.message.chat.event.DeleteMsgSuccessEvent;
import com.bratetix.commonapp.module.message.chat.event.HongBaoStatusChangeEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6AgreeClickEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6RemoteCancelEvent;
import com.bratetix.commonapp.module.message.chat.event.Ipv6ServerStartedEvent;
import com.bratetix.commonapp.module.message.chat.event.RefreshMsgReadEvent;
import com.bratetix.commonapp.module.message.chat.event.TakeHongBaoData;
import com.bratetix.commonapp.module.message.chat.helper.ChatHelper;
import com.bratetix.commonapp.module.search.activity.AmapGetLocationActivity;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.message.GroupDetailResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.FileUtil;
import com.bratetix.commonapp.util.Formula;
import com.bratetix.commonapp.util.ScreenShot;
import com.bratetix.commonapp.widget.activity.multipick.MultiImagePickActivity;
import com.bratetix.commonapp.widget.activity.multipick.MultiVideoPickActivity;
import com.bratetix.commonapp.widget.activity.web.WebActivity;
import com.bratetix.commonapp.widget.dialog.CommonTipDialog;
import com.bratetix.commonapp.widget.dialog.GetHongBaoDialog;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.view.chat.VoiceRecordView;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.event.AMapLocationEvent;
import com.bratetix.smack.event.FileReceiveEvent;
import com.bratetix.smack.event.NewXmppMessageEvent;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.pulllayout.PullLayout;
import lib.util.Base64;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered on the default EventBus from onCreate until release. Handlers marked ASYNC
 * (onNewXmppMessage, onDeleteMsgEvent) or BACKGROUND (screenShotRegistEvent) run off the main
 * thread, so any view work added there has to be posted back, as the screenshot callback does by
 * posting NotifyItemEvent, whose handler runs on the main thread. All other handlers run on the
 * main thread and may touch the list and adapter directly.
 */
public class ChatFragment extends BaseFragment {
    private boolean isFromRoom = false;
    /**
     * The host may call this before onFindView has bound modeRL and iv_more, hence the null
     * checks. onInitViews calls it again with the stored flag, so the hiding is applied once the
     * views exist. Passing false only stores the flag and does not show the views again.
     */
    public void setFromRoom(boolean isroom) {
        this.isFromRoom = isroom;
        if (isFromRoom) {
            if (modeRL != null) {
                modeRL.setVisibility(View.GONE);
            }
            if (iv_more != null) {
                iv_more.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The switches in queryRmoteUser, queryChat, queryNewChat and queryIMChat branch on the
     * literal values 0 and 1, so any other value makes those methods do nothing. isGroupChat
     * likewise treats only 1 as a group.
     */
    private int mChatGroupType = ChatConstant.CHAT_TYPE_SINGLE;//0单聊，1群聊

    /**
     * Before afterOnCreate, chatHelper is still null and the value is only stored; afterOnCreate
     * then copies it into the helper. After that, each call updates both, but things already set
     * up from the old type, such as the adapter's group flag from initList, are not rebuilt.
     */
    public void setChatGroupType(int chatGroupType) {
        this.mChatGroupType = chatGroupType;
        if (chatHelper != null) {
            chatHelper.mChatGroupType = this.mChatGroupType;
        }
    }

    private String mRemoteId;

    /**
     * Follows the same pattern as setChatGroupType. App.getApp().chatRemoteId is written only in
     * afterOnCreate, so a later call here changes chatHelper and this fragment but not that global
     * value.
     */
    public void setRemoteId(String remoteId) {
        this.mRemoteId = remoteId;
        if (chatHelper != null) {
            chatHelper.mRemoteId = this.mRemoteId;
        }
    }

    private String mRemoteName;

    /**
     * Also called from onRemoteUserInfo and getGroupDetail with names from the server, so a name
     * given by the host can be overwritten once those replies arrive.
     */
    public void setRemoteName(String remoteName) {
        this.mRemoteName = remoteName;
        if (chatHelper != null) {
            chatHelper.mRemoteName = this.mRemoteName;
        }
    }

    private boolean isShowNick = false;

    /**
     * Only stores the flag. initList passes it to the adapter, so it takes effect only if called
     * before afterOnCreate. Later changes arrive through getGroupDetail and the
     * chatFlutterLauncher result, which update the adapter themselves.
     */
    public void isShowNick(boolean isShowNick) {
        this.isShowNick = isShowNick;
    }

    /**
     * Filled by onRemoteUserInfo for one-to-one chats. It stays null for groups and until that
     * reply arrives, so showRemoteName and goSettingPage must cope with null.
     */
    private User mRemoteInfo;
    private UserCache mSelfInfo;

    /**
     * Shared screenshot watcher. registScreenshotListener registers it for one message, and both
     * the ten-second timer in screenShotRegistEvent and destroy unregister it.
     */
    private ScreenShot mScreenShot = ScreenShot.getInstance();
    private String mTakePhoto;
    private MyRecyclerView rv_list;
    private ExecutorService mExecutorService;
    private MessageAdapter mAdapter;
    private PullLayout pullView;
    private ImageView iv_voice;
    private ImageView iv_input;
    private ImageView iv_choose;
    private ImageView iv_take;
    private ImageView ivSetting;
    private ImageView ivHongBao;
    private ImageView ivVideo;
    private GetHongBaoDialog dialog;

    private ImageView iv_pic;
    private ImageView iv_emoji;
    private ImageView iv_report;
    private ImageView iv_gift;
    private ImageView iv_voicecall;
    private ImageView iv_more;
    private ImageView iv_back;
    private TextView tvBack;
    private TextView tv_title;
    private TextView tv_send;
    private TextView tv_voice;
    private TextView tvMultiForwardTitle;
    private ChatAtEditText et_input;
    private boolean isScreenShot = false;//是否已经截屏过

    private VoiceRecordView recordview;
    private String mDistance;
    private Snackbar snackbar;
    private EditParentView editParentView;
    private EmoticonListHelper emoticonListHelper;
    private EmoticonChatRL chatEmoticonRL;
    private View v_emoticon_place_holder;
    private LinearLayout voiceCallLL;
    private LinearLayout ll_adduce;
    private TextView tv_adduce;
    private ImageView iv_delete_adduce;
    private View clMultiForward;
    private ConstraintLayout clMultiForwardSend;

    private boolean isGiftListShow = false;
    private boolean isEmoticonListShow = false;
    private boolean isNeedShowGift = false;
    private ChatHelper chatHelper;
    private boolean isOnBack;
    /**
     * Passed together with firstId to the paged local queries in queryChat.
     */
    private int pageNum = 15;


    /**
     * Loaded in initList from PlistQqEmojiInfo's hash cache and shared with the adapter and
     * onEmojiClickEvent. When it is null or empty, onEmojiClickEvent inserts an empty string, so
     * clicking an emoji adds nothing.
     */
    private HashMap<String, String> emojiInfos;

    /**
     * Resets the screen to a fresh conversation. firstId goes back to Long.MAX_VALUE so the next
     * history page starts from the newest end, the bar returns to text input, and
     * chatHelper.createChat runs before the shared list is emptied. The list is cleared in place
     * rather than replaced, which keeps the adapter bound to the same object.
     */
    private void newChat() {
        clearIMChat(true);
        firstId = Long.MAX_VALUE;
        inputMode();
        chatHelper.createChat();
        chatHelper.mMessages.clear();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For a one-to-one chat it only asks UserHelper for the other user's profile, and history
     * loading waits for onRemoteUserInfo. For a group there is no profile to wait for, so it sets
     * the own avatar and loads history at once, scrolled to the end. mSelfInfo must already be
     * set, which afterOnCreate does before calling this. settingLauncher calls it again after the
     * setting screen returns RESULT_OK.
     */
    private void queryRmoteUser() {
        switch (mChatGroupType) {
            case 0:
                if (userHelper == null) {
                    userHelper = new UserHelper(getActivity().getApplication());
                }
                userHelper.queryOtherInfoWithId(mRemoteId, null);
                break;
            case 1:
                if (mAdapter != null) {
                    mAdapter.setActivity(getActivity());
                    mAdapter.setSelfAvatar(NetConfig.getAvatar(mSelfInfo.getId(), mSelfInfo.update_avatar_time));
                }
                queryIMChat(true);
                break;
        }
    }

    private void queryOrderInThem() {
        isGroupChat();
    }

    /**
     * Profile replies for any user arrive here, so they are ignored until mRemoteId is set and
     * unless the user id matches. On a match it stores the profile and updates the title through
     * setRemoteName and showRemoteName, which prefers the remark name. It then builds the remote
     * avatar URL from the id and the avatar update time, gives both avatars to the adapter, and
     * loads history scrolled to the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemoteUserInfo(OtherUserData data) {
        if (StringUtil.isEmptyOrNull(this.mRemoteId)) {
            return;
        }
        if (this.mRemoteId.equals(data.userid)) {
            this.mRemoteInfo = data.user;
            setRemoteName(this.mRemoteInfo.nickname);
            showRemoteName();
            showTopAvatarView();
            this.chatHelper.mRemoteAvatar = NetConfig.getAvatar(this.mRemoteId, mRemoteInfo.update_avatar_time);
            if (mAdapter != null) {
                mAdapter.setActivity(getActivity());
                mAdapter.setRemoteAvatar(this.chatHelper.mRemoteAvatar);
                mAdapter.setSelfAvatar(NetConfig.getAvatar(mSelfInfo.getId(), mSelfInfo.update_avatar_time));
            }
            queryIMChat(true);
        }
    }

    /**
     * idCode is compared with mHashCode, the same value goLocationPage passes as the HASHCODE
     * extra, so a location picked for another chat screen is ignored. The four chatHelper fields
     * must be filled before sendLocation, which sends what they hold. The coordinates are stored
     * as decimal strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveLocation(AMapLocationEvent event) {
        if (event.idCode == mHashCode) {
            this.chatHelper.mMapPicPath = event.picPath;
            this.chatHelper.mLocationTxt = event.adress;
            this.chatHelper.mLocationLat = String.valueOf(event.latLng.latitude);
            this.chatHelper.mLocationLng = String.valueOf(event.latLng.longitude);
            chatHelper.sendLocation();
        }
    }

    /**
     * Time of the oldest message in chatHelper.mMessages, used as the cursor for loading older
     * pages. It starts at Long.MAX_VALUE in newChat, meaning the newest end, and
     * onChatListResult(UserChatData) moves it to mMessages.get(0).time after each page.
     */
    private long firstId;
    private PhotoTypeDialog photoTypeDialog;
    /**
     * Set to this fragment's hashCode() in afterOnCreate. It tags requests made through
     * messageHelper, emoticonListHelper, the adapter and the location picker, so the matching
     * event handlers can drop replies meant for another instance.
     */
    private int mHashCode;
    private ArrayList<PhotoDataItem> mPhotos;
    private View settingLL;
    private View bottomLL;
    private View vTopRight;
    private FaHongBaoRL faHongBaoRL;
    private View moreLL;

    /**
     * Runs once the server history request that queryIMChat made for this instance has been
     * handled. Setting isSingleHistoryOk first opens the gate in sendMsgRead for one-to-one chats,
     * so the read receipt can go out; then the local page is read with queryChat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIMChatHistory(IMChatHistoryEvent event) {
        if (mHashCode != event.hashCode) {
            return;
        }
        isSingleHistoryOk = true;
        sendMsgRead();
        queryChat();
    }

    /**
     * The executor and MessageHelper are created lazily because this can run before anything else
     * has made them. On a worker thread it first removes IPv6 messages through messageHelper, then
     * reads a page of pageNum messages starting from firstId: by remote id for one-to-one chats,
     * or by group id for groups.
     */
    private void queryChat() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                messageHelper.deleteIPv6Msg();
                switch (mChatGroupType) {
                    case 0:
                        messageHelper.queryChat(mRemoteId, firstId, pageNum);
                        break;
                    case 1:
                        messageHelper.queryChatWithGroupId(mRemoteId, firstId, pageNum);
                        break;
                }
            }
        });
    }

    /**
     * Cursor for queryNewChat. It is reset to Long.MAX_VALUE before each submission, so every
     * new-message query starts from the newest end.
     */
    private long mQueryingId;

    /**
     * Called from onNewXmppMessage for each incoming message in this conversation. The query runs
     * on the shared executor, off the calling thread.
     */
    public void queryNewChat() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        mQueryingId = Long.MAX_VALUE;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                switch (mChatGroupType) {
                    case 0:
                        messageHelper.queryNewChat(mRemoteId, mQueryingId);
                        break;
                    case 1:
                        messageHelper.queryNewChatWithGroupId(mRemoteId, mQueryingId);
                        break;
                }

            }
        });

    }

    /**
     * Refreshes the latest messages. A non-empty list replaces the whole in-memory list, cleared
     * in place, and its last element updates the conversation summary. An empty list may instead
     * carry tempMessage, which is appended only when it belongs to this remote id. The list is
     * then sorted by TimeComparator, but the adapter is notified and scrolled here only when the
     * incoming list was non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListResult(UserNewChatData data) {
        ArrayList<ChatTable> messages = data.list;
        if (!ListUtil.isEmptyOrNull(messages)) {
            chatHelper.mMessages.clear();
            ChatTable last = messages.get(messages.size() - 1);
            this.chatHelper.upDateConversation(last);
            chatHelper.mMessages.addAll(messages);
        } else {
            if (data.tempMessage != null) {
                if (data.tempMessage.remoteid.equals(this.mRemoteId)) {
                    if (chatHelper.mMessages != null) {
                        chatHelper.mMessages.add(data.tempMessage);
                    }
                }
            }
        }
        sortMessages(chatHelper.mMessages);
        if (mAdapter != null && !ListUtil.isEmptyOrNull(messages)) {
            mAdapter.notifyDataSetChanged();
            rv_list.scrollToLast();
        }

        // When the event reports a finished upload, every message whose time equals chat_time has
        // its uploading flag cleared. If several share that time, all are cleared, but only the
        // last index found is redrawn.
        if (data.isFileUploadOk) {
            int position = -1;
            for (ChatTable c : this.chatHelper.mMessages) {
                if (c.time == data.chat_time) {
                    c.isUploading = false;
                    position = this.chatHelper.mMessages.indexOf(c);
                }
            }
            if (position >= 0) {
                mAdapter.notifyItemChanged(position);
            }
        }
        //如果滑动到底了还能收到新消息，则滑动列表。
        if (chatHelper.mMessages.size() - 1 - rv_list.getLastVisiblePosition() <= 2) {
            // For example, with 20 messages and last visible position 17, the gap is 20 - 1 - 17 =
            // 2, so the list jumps to the end. With last visible position 16 the gap is 3, and the
            // user's scroll position is kept.
            rv_list.scrollToPositionWithOffset(chatHelper.mMessages.size() - 1, 0);
        }
    }

    /**
     * Runs on an EventBus worker thread for every new XMPP message, and only messages for this
     * remote id count. The read receipt goes out only while the fragment is in the foreground:
     * isOnBack is cleared in onResumed and set in onPause. The newest messages are reloaded either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    //每次有新消息需要查询
    public void onNewXmppMessage(NewXmppMessageEvent event) {
        if (mRemoteId.equals(event.remoteid)) {
            if (!isOnBack) {
                sendMsgRead();
            }
            queryNewChat();
        }

    }


    /**
     * The same NewXmppMessageEvent is also delivered here on the main thread. The event's remote
     * id is passed through Formula.groupAddG before it is compared with mRemoteId. Type 1 stores
     * the new name and reloads the group detail, which resets the title. Type 2 finishes the host
     * activity whatever conversation the event names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    //聊天组名变更通知
    public void onNewXmppMessageMain(NewXmppMessageEvent event) {
        if (event.remoteid != null && this.mRemoteId.equals(Formula.groupAddG(event.remoteid))) {
            if (event.messageType == 1) {
                mRemoteName = event.newname;
                getGroupDetail();
            }
        }
        if (event.messageType == 2) {
            this.requireActivity().finish();
        }
    }

    /**
     * Downloads the received file through EasyHttp, bound to this fragment. On completion the file
     * is copied into event.filepath from a temporary path made of DIR.TEMP plus the Base64 of the
     * URL. The list is redrawn only if the file belongs to the open conversation. A failed copy is
     * only printed and download errors are ignored, so the row keeps whatever the adapter showed
     * before.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFileReceived(FileReceiveEvent event) {
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .url(event.url)
                .file(event.filepath)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        //复制到新目录
                        String path = DIR.TEMP + Base64.encode(event.url.getBytes());
                        try {
                            FileUtil.copyFile(path, event.filepath);
                            if (isGroupChat()) {
                                if (event.remoteId.equals(mRemoteId)) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                if (event.remoteId.equals(mRemoteId)) {
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(File file, Exception e) {

                    }

                    @Override
                    public void onEnd(File file) {
                    }
                }).start();

    }

    /**
     * Creates the list object that chatHelper and MessageAdapter share. Code elsewhere clears or
     * edits it in place; replacing chatHelper.mMessages with a new list later would leave the
     * adapter showing the old one. The adapter gets the group flag, emoji map and executor now,
     * and mHashCode must already be set for setFragmentCode.
     */
    private void initList() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        this.chatHelper.mMessages = new ArrayList<>();
        emojiInfos = new PlistQqEmojiInfo().getEmojiHashCache(getActivity());
        mAdapter = new MessageAdapter(getActivity(), this.chatHelper.mMessages, emojiInfos, isGroupChat(), mExecutorService);
        if (isGroupChat()) {
            mAdapter.setGroupId(mRemoteId);
        }
        // Adapter callbacks cover resending, @-mentions from avatar long presses, closing every
        // panel on a content long press, entering multi-forward mode, and opening a user page by
        // route name.
        mAdapter.setChatItemListener(new ChatItemListener() {
            @Override
            public void onResend(ChatTable chatMessage) {
                super.onResend(chatMessage);
                chatHelper.resendMessage(chatMessage);
            }

            @Override
            public void onLongClickAvatar(ChatTable chatMessage) {
                super.onLongClickAvatar(chatMessage);

                if ("G2".equals(mRemoteId)) {
                    return;//公屏不显示@他人
                }
                // In groups, a long press on an avatar records the id and name in mAtMap, pushes
                // the map into the input view, appends "@name" plus a half-width space, and moves
                // the cursor to the end. Example: input "hi " and name Ann gives "hi @Ann " with
                // the cursor at 8.
                if (isGroupChat()) {
                    mAtMap.put(chatMessage.remoteid, chatMessage.remotename);
                    et_input.setAtMap(mAtMap);
                    String text = et_input.getText().toString() + "@" + chatMessage.remotename + getString(R.string.space_half);
                    et_input.setText(text);
                    et_input.setSelection(text.length());
                }
            }

            @Override
            public void onLongClickContent() {
                super.onLongClickContent();
                hideMoreLL();
                hideEmoji();
                hideEmoticonList();
                hideGiftList();
            }

            // Switches the adapter into multi-forward mode and slides in the forward bars through
            // checkMultiForwardShow.
            @Override
            public void onMultiForwardMode() {
                super.onMultiForwardMode();
                mAdapter.setMultiForwardMode(true);
                checkMultiForwardShow(true);
            }

            @Override
            public void onGoFlutterUserPage(ChatTable chatMessage) {
                super.onGoFlutterUserPage(chatMessage);
                Intent intent = new Intent();
                intent.putExtra("USERID", chatMessage.remoteid);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), intent);
            }
        });
        mAdapter.setFragmentCode(mHashCode);
        mAdapter.isShowNick(isShowNick);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.fragment_chat);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in release. It runs before super.onCreate, so the fragment is
        // subscribed before any base-class setup.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Guards release against running twice, since both onDestroyView and any outside caller of the
     * public release can trigger it. afterOnCreate resets it to false.
     */
    private boolean isReleased;

    @Override
    public void onDestroyView() {
        release();
        super.onDestroyView();
    }

    /**
     * Tears down in this order: the edit view's keyboard listener, the shared MediaPlayerUtil
     * listener, the EventBus subscription, the executor, then the chat in ChatHelper. shutdownNow
     * also interrupts queries still running, and after the unsubscribe their replies are no longer
     * delivered here.
     */
    public void release() {
        if (isReleased) {
            return;
        }
        isReleased = true;
        editParentView.releaseListener();
        MediaPlayerUtil.getInstance().setListener(null);
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        chatHelper.releaseChat();
    }

    /**
     * destroy must run while the activity is still attached, because it calls requireActivity,
     * which throws otherwise. The empty IMConversationsResponse posted afterwards reaches other
     * subscribers; this fragment is already unsubscribed if release ran.
     */
    @Override
    public void onDestroy() {
        destroy();
        EventBus.getDefault().post(new IMConversationsResponse());
        super.onDestroy();
    }

    /**
     * Releases the host's socket only when the host is a ChatActivity, then stops the screenshot
     * watcher and releases the red-packet panel.
     */
    private void destroy() {
        FragmentActivity activity = requireActivity();
        if (activity instanceof ChatActivity) {
            ChatActivity chatActivity = (ChatActivity) activity;
            chatActivity.releaseSocket();
        }
        clearIMChat(false);
        if (mScreenShot != null) {
            mScreenShot.unregister();//退出时需要移除监听截屏广播
        }
        faHongBaoRL.release();
    }

    /**
     * Binds every view field used later. iv_pic, iv_gift and iv_voicecall are not bound here and
     * stay null, which is why onSetListener and the text watcher check them before use.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        editParentView = (EditParentView) findViewById(R.id.editParentView);
        tv_title = (TextView) findViewById(R.id.tvTitle);
        iv_back = (ImageView) findViewById(R.id.ivBack);
        tvBack = (TextView) findViewById(R.id.tvBack);
        tv_send = (TextView) findViewById(R.id.tvSend);
        tv_voice = (TextView) findViewById(R.id.tvVoice);
        et_input = (ChatAtEditText) findViewById(R.id.etInput);
        iv_voice = (ImageView) findViewById(R.id.ivVoice);
        iv_input = (ImageView) findViewById(R.id.ivInput);
        iv_more = (ImageView) findViewById(R.id.ivMore);
        iv_choose = (ImageView) findViewById(R.id.ivChoose);
        iv_take = (ImageView) findViewById(R.id.ivTake);
        ivSetting = (ImageView) findViewById(R.id.ivSetting);
        ivHongBao = (ImageView) findViewById(R.id.ivHongBao);
        ivVideo = (ImageView) findViewById(R.id.ivVideo);
        moreLL = findViewById(R.id.moreLL);
        recordview = (VoiceRecordView) findViewById(R.id.recordview);
        pullView = (PullLayout) findViewById(R.id.pullView);
        rv_list = (MyRecyclerView) findViewById(R.id.rvList);
        viewAboveBottomLL = findViewById(R.id.viewAboveBottomLL);
        bottomLL = findViewById(R.id.bottomLL);
        modeRL = (RelativeLayout) findViewById(R.id.modeRL);
        vTopRight = findViewById(R.id.vTopRight);
        faHongBaoRL = (FaHongBaoRL) findViewById(R.id.faHongBaoRL);
        iv_emoji = (ImageView) findViewById(R.id.ivEmoji);
        chatEmoticonRL = (EmoticonChatRL) findViewById(R.id.chatEmoticonRL);
        v_emoticon_place_holder = findViewById(R.id.vEmoticonPlaceHolder);
        iv_report = (ImageView) findViewById(R.id.ivReport);
        ll_adduce = (LinearLayout) findViewById(R.id.llAdduce);
        tv_adduce = (TextView) findViewById(R.id.tvAdduce);
        iv_delete_adduce = (ImageView) findViewById(R.id.ivDeleteAdduce);
        clMultiForwardSend = (ConstraintLayout) findViewById(R.id.clMultiForwardSend);
        settingLL = findViewById(R.id.settingLL);
        tvMultiForwardTitle = (TextView) findViewById(R.id.tvMultiForwardTitle);
        clMultiForward = findViewById(R.id.clMultiForward);
        vBottomInput = findViewById(R.id.vBottomInput);
    }

    private View viewAboveBottomLL;
    private View vBottomInput;

    /**
     * The voice toggle shows only when the flavor constant allows voice. setFromRoom is applied
     * after that, so a room host can still hide it. The pull layout's header and footer are turned
     * off, and the title starts from whatever name the host set.
     */
    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (FlavorsConstant.CHAT_CAN_SENDVOICE) {
            modeRL.setVisibility(View.VISIBLE);
        } else {
            modeRL.setVisibility(View.GONE);
        }
        setFromRoom(isFromRoom);
        pullView.setNeedFooter(false);
        pullView.setNeedHeader(false);
        showRemoteName();
        showTopAvatarView();
        isGroupChat();
        checkShopView();
    }

    private void checkShopView() {
    }

    private void showTopAvatarView() {
    }

    private RelativeLayout modeRL;

    /**
     * Wires clicks to onClick and sets up the input bar: the touch and text watchers on the input,
     * keyboard show and hide tracking, hold-to-talk recording, the voice playback animation,
     * red-packet sending, and loading older messages when the list reaches the top.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tvBack.setOnClickListener(this);
        clMultiForwardSend.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        iv_input.setOnClickListener(this);
        if (iv_pic != null) iv_pic.setOnClickListener(this);
        if (tv_send != null) tv_send.setOnClickListener(this);
        if (iv_take != null) iv_take.setOnClickListener(this);
        if (iv_choose != null) iv_choose.setOnClickListener(this);
        if (moreLL != null) moreLL.setOnClickListener(this);
        if (viewAboveBottomLL != null) viewAboveBottomLL.setOnClickListener(this);
        if (iv_emoji != null) iv_emoji.setOnClickListener(this);
        if (iv_gift != null) iv_gift.setOnClickListener(this);
        if (iv_voicecall != null) iv_voicecall.setOnClickListener(this);
        if (iv_more != null) iv_more.setOnClickListener(this);
        vTopRight.setOnClickListener(this);
        // Touching the input while the more panel, emoticon list or gift list is open closes that
        // panel, then brings up the keyboard after a short delay. Returning false lets the
        // EditText still handle the touch, for example to place the cursor.
        et_input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (moreLL.getVisibility() != View.GONE) {
                    hideMoreLL();
                    showKeyboardDelayed();
                }
                if (isEmoticonListShow) {
                    hideEmoticonList();
                    showKeyboardDelayed();
                }
                if (isGiftListShow) {
                    hideGiftList();
                    showKeyboardDelayed();
                }
                return false;
            }
        });
        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // An empty input hides Send and shows the more button (except in room mode). Any text
            // shows Send, hides the more button and forces text-input mode.
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    if (tv_send != null) {
                        tv_send.setVisibility(View.GONE);
                    }
                    if (!isFromRoom) {
                        if (iv_more != null) {
                            iv_more.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (tv_send != null) {
                        tv_send.setVisibility(View.VISIBLE);
                    }
                    inputMode();
                    if (!isFromRoom) {
                        if (iv_more != null) {
                            iv_more.setVisibility(View.GONE);
                        }
                    }
                }
                // In groups other than "G2", typing an @ opens the member picker. lastInputLength
                // tells typing from deleting: the check runs only when the length did not shrink,
                // and it looks at the character just before the cursor. Example: typing "hi @"
                // leaves the cursor at 4, the character at index 3 is @, and the picker opens;
                // deleting from "hi @x" back to "hi @" does not open it.
                if (!"G2".equals(mRemoteId) && isGroupChat()) {
                    if (s.length() >= lastInputLength) {//不是删除
                        int selectionEnd = et_input.getSelectionEnd();
                        String at = "";
                        if (selectionEnd > 0) {
                            at = s.toString().substring(selectionEnd - 1, selectionEnd);
                        }
                        if ("@".equals(at)) {
                            showAtFragmentDialog();
                        }
                    }
                }
                // Stored after every change, including changes made by setText in the at handlers,
                // so the next call compares against the real previous length.
                lastInputLength = et_input.getText().length();
            }
        });
        editParentView.setEditListener(new EditListener() {

            // When the keyboard closes, the input bar drops back to the bottom. If ivEmoji asked
            // for the emoticon list while the keyboard was up, the list opens now and the request
            // is cleared, so the keyboard and the list do not show together.
            @Override
            public void onHide() {
                super.onHide();
                setEditLLBottom(0);
                if (iv_gift != null) {
                    iv_gift.setVisibility(View.VISIBLE);
                }
                if (showEmojiAfterHideSoft) {
                    showEmoticonList();
                    showEmojiAfterHideSoft = false;
                }
            }

            // Lifts the input bar by the reported keyboard height through setEditLLBottom.
            @Override
            public void onShow(int softheight) {
                super.onShow(softheight);
                if (iv_gift != null) {
                    iv_gift.setVisibility(View.INVISIBLE);
                }
                setEditLLBottom(softheight);
            }
        });
        // A pull on the header loads an older page without jumping to the end.
        pullView.setPullListener(new PullLayout.PullListener() {

            @Override
            public void onHeading(PullLayout pullToRefreshLayout) {
                queryIMChat(false);
            }
        });
        // Recording callbacks update the hold-to-talk label. Recordings shorter than 500 ms are
        // not sent: onException with a short time and onFinish with a short length both show the
        // too-short toast. Only a finished recording of at least 500 ms goes to sendVoice.
        recordview.setListener(new VoiceRecordView.Listener() {
            @Override
            public void onStart() {
                tv_voice.setText(getResources().getString(R.string.Chat_songkai_send));
            }

            @Override
            public void onCancel() {
                tv_voice.setText(getResources().getString(R.string.Chat_anzhu_txt));
            }

            @Override
            public void onException() {
                tv_voice.setText(getResources().getString(R.string.Chat_error_tip));
            }

            @Override
            public void onException(long time) {
                if (time < 500) {
                    showToastShort(getResources().getString(R.string.Chat_time_tip));
                    tv_voice.setText(getResources().getString(R.string.Chat_anzhu_txt));
                } else {
                    tv_voice.setText(getResources().getString(R.string.Chat_error_tip));
                }
            }

            @Override
            public void onFinish(String filepath, long milltime) {
                tv_voice.setText(getResources().getString(R.string.Chat_anzhu_txt));
                if (milltime < 500) {
                    showToastShort(getResources().getString(R.string.Chat_time_tip));
                } else {
                    chatHelper.sendVoice(filepath, milltime);
                }
            }
        });
        // Pressing starts recording into DIR.CHAT, with a millisecond timestamp as the file name.
        // Dragging up more than 150 pixels from the press point switches the tip to
        // release-to-cancel, and releasing there cancels. Example: pressed at y 800 and released
        // at 600 is a 200-pixel drag and cancels; released at 700 is 100 pixels and stops
        // normally. Returning true keeps the rest of the gesture coming to this listener.
        tv_voice.setOnTouchListener(new View.OnTouchListener() {
            private float downY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        recordview.start(DIR.CHAT + DateUtil.getCurrentMS() + ".mp3");
                        break;
                    case MotionEvent.ACTION_UP:
                        float moveY = event.getY();
                        if ((downY - moveY > 150)) {
                            recordview.cancel();
                        } else {
                            recordview.stop();
                        }

                        break;
                    case MotionEvent.ACTION_MOVE:
                        moveY = event.getY();
                        if ((downY - moveY > 150)) {
                            recordview.notifyTip(getResources().getString(R.string.Chat_songkai_cancel));
                            recordview.notifySongKaiStatus(true);
                        } else {
                            recordview.notifyTip(getResources().getString(R.string.Chat_up_cancel));
                            recordview.notifySongKaiStatus(false);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        recordview.cancel();
                        break;
                }
                return true;
            }
        });
        // MediaPlayerUtil is a shared instance, so this listener replaces any earlier one, and
        // release sets it back to null. Playback start and end only drive the adapter's voice
        // animation.
        MediaPlayerUtil.getInstance().setListener(new MediaPlayerUtil.Listener() {
            @Override
            public void onStart() {
                //开始播放
                if (mAdapter != null) {
                    mAdapter.startVoiceAnimate();
                }
            }

            @Override
            public void onFinish() {
                //播放完成
                if (mAdapter != null) {
                    mAdapter.stopVoiceAnimate();
                }
            }

            @Override
            public void onException() {
                //播放出错
                if (mAdapter != null) {
                    mAdapter.stopVoiceAnimate();
                }
            }

        });
        // Both send paths go to checkRedPackSend, which stores the count, amount and message for
        // the password launcher. The flag tells single chats from groups.
        if (faHongBaoRL != null) {
            faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
                @Override
                public void onSendPackChat(String redPackCount, String amount, String message) {
                    super.onSendPackChat(redPackCount, amount, message);
                    checkRedPackSend(false, redPackCount, amount, message);
                }

                @Override
                public void onSendPackChatGroup(String redPackCount, String amount, String message) {
                    super.onSendPackChatGroup(redPackCount, amount, message);
                    checkRedPackSend(true, redPackCount, amount, message);
                }
            });
        }
        iv_report.setOnClickListener(this);
        // The remote id "2" hides the report button and the whole input bar; any other id shows
        // both.
        if ("2".equals(mRemoteId)) {
            iv_report.setVisibility(View.INVISIBLE);
            bottomLL.setVisibility(View.GONE);
        } else {
            bottomLL.setVisibility(View.VISIBLE);
            iv_report.setVisibility(View.VISIBLE);
        }
        ivSetting.setOnClickListener(this);
        ivHongBao.setOnClickListener(this);
        ivVideo.setOnClickListener(this);
        iv_delete_adduce.setOnClickListener(this);
        // Whenever the list scrolls and can no longer move toward the top, the next older page is
        // requested. This can fire several times while at the top, so
        // onChatListResult(UserChatData) drops messages whose msg_id is already in the list.
        rv_list.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (chatHelper.mMessages.size() > 0) { //有数据
                    if (!rv_list.canScrollVertically(-1)) { // 不能向下滑动
                        LogUtils.d("自动查询..." + chatHelper.mMessages.get(0).id);
                        queryIMChat(false);
                    }
                }
            }
        });
    }

    /**
     * Tells the panel whether it sends to a group before showing it.
     */
    private void showFaHongBao() {
        faHongBaoRL.isGroupChat(mChatGroupType == ChatConstant.CHAT_TYPE_GROUP);
        faHongBaoRL.show(getActivity());
    }

    /**
     * Central click handler. Back first leaves multi-forward mode, then in IPv6 mode asks about
     * closing it, and only after that hands back to the host listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
            case R.id.tvBack:
                if (isMultiForwardMode()) {
                    checkMultiForwardShow(false);
                    return;
                }
                if (chatHelper.isIPv6Mode) {
                    showIPv6CloseDialog();
                    return;
                }
                if (chatFragmentListener != null) {
                    chatFragmentListener.onBackClick();
                }
                break;
            case R.id.clMultiForwardSend:
                onMultiForward();
                break;
            case R.id.tvSend:
                sendText();
                break;
            case R.id.ivVoice:
                voiceMode();
                break;
            case R.id.ivInput:
                inputMode();
                break;
            case R.id.ivPic:
                showPicChoose();
                break;
            case R.id.ivTake:
                takeCamera();
                hideMoreLL();
                break;
            // The more button acts on panel and keyboard state. Panel open without keyboard: it
            // closes the panel. Keyboard up with panel closed: it only hides the keyboard, so a
            // second tap opens the panel. Neither open: it closes the emoticon list and opens the
            // panel. The remaining case, panel open with keyboard up, closes the gift list and
            // keeps the panel. Opening also scrolls the list to the end.
            case R.id.ivMore:
                if (moreLL.getVisibility() == View.VISIBLE && !isSoftShowing()) {//更多按钮显示时
                    hideMoreLL();
                } else if (moreLL.getVisibility() == View.GONE && isSoftShowing()) {//键盘显示时
                    hideSoftKeyboard(getActivity(), v);
                } else if (moreLL.getVisibility() == View.GONE && !isSoftShowing()) {//更多按钮不显示并且键盘隐藏了
                    hideEmoticonList();
                    showMoreLL();
                    rv_list.scrollToLast();
                } else {
                    hideGiftList();
                    showMoreLL();
                    rv_list.scrollToLast();
                }
                break;
            case R.id.ivSetting:
            case R.id.tvTitle:
                goSettingPage();
                break;
            case R.id.ivHongBao:
                showFaHongBao();
                break;
            case R.id.ivVideo:
                chooseVideo();
                break;
            case R.id.ivReport:
                reportTip();
                break;
            // viewAboveBottomLL is shown along with each panel, so tapping it closes the keyboard
            // and every open panel.
            case R.id.viewAboveBottomLL:
                if (isSoftShowing()) {
                    hideSoftKeyboard(getActivity(), v);
                }
                if (isGiftListShow) {
                    hideGiftList();
                }
                if (isEmoticonListShow) {
                    hideEmoticonList();
                }
                if (moreLL.getVisibility() != View.GONE) {
                    hideMoreLL();
                }
                break;
            case R.id.vTopRight:
                if (chatHelper.isIPv6Mode) {
                    showIPv6CloseDialog();
                    return;
                }
                showIPv6ModeTip();
                break;
            case R.id.ivChoose:
                choosePic();
                hideMoreLL();
                break;
            case R.id.ivDeleteAdduce:
                hideAdduceLL();
                break;
            // The emoji button first closes the gift list and the more panel. With the keyboard
            // up, it only hides the keyboard and sets showEmojiAfterHideSoft, letting the
            // keyboard-hidden callback open the list. Otherwise it toggles the emoticon list.
            case R.id.ivEmoji:
                if (isGiftListShow) {
                    hideGiftList();
                }
                if (moreLL.getVisibility() != View.GONE) {
                    hideMoreLL();
                }
                if (isSoftShowing()) {
                    hideSoftKeyboard(getActivity(), v);
                    showEmojiAfterHideSoft = true;
                } else {
                    if (isEmoticonListShow) {
                        hideEmoticonList();
                    } else {
                        showEmoticonList();
                        rv_list.scrollToLast();
                    }
                }
                break;
        }
    }

    private void goLocationPage() {
        Intent intent = new Intent(getContext(), AmapGetLocationActivity.class);
        intent.putExtra("MODE", 1);
        intent.putExtra("HASHCODE", mHashCode);
        startActivity(intent);
    }

    /**
     * One-to-one chats open ChatSettingActivity with the profile (possibly null) and the id, and a
     * RESULT_OK reloads the profile. Groups open the group setting web page once: isGoFlutterPage
     * is set here and blocks further taps until isGoFlutterPage(false) is called.
     */
    private void goSettingPage() {
        if (mChatGroupType == ChatConstant.CHAT_TYPE_SINGLE) {
            Intent intent = new Intent(getActivity(), ChatSettingActivity.class);
            intent.putExtra("USERINFO", mRemoteInfo);
            intent.putExtra("USERID", mRemoteId);
            settingLauncher.launch(intent);
        } else {
            if (isGoFlutterPage) {
                return;
            }
            isGoFlutterPage(true);
            String url = "iumobile/h5/group-setting.html?token=";
            goWebPage(url);
        }
    }

    /**
     * Launchers are registered at field initialisation because registerForActivityResult has to be
     * called before the fragment is created.
     */
    private ActivityResultLauncher<Intent> settingLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        queryRmoteUser();
                    }
                }
            });

    /**
     * viewAboveBottomLL is shown along with the panel so that a tap above the input bar can close
     * it; see the viewAboveBottomLL case in onClick.
     */
    private void showMoreLL() {
        moreLL.setVisibility(View.VISIBLE);
        if (viewAboveBottomLL != null) {
            viewAboveBottomLL.setVisibility(View.VISIBLE);
        }
    }

    private void hideMoreLL() {
        moreLL.setVisibility(View.GONE);
        if (viewAboveBottomLL != null) {
            viewAboveBottomLL.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing for a null view. The view only supplies the window token.
     */
    public void hideSoftKeyboard(Context context, View v) {
        if (v == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 2);
    }

    private int getSoftButtonsBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        //这个方法获取可能不是真实屏幕的高度
        getActivity().getWindowManager()
            .getDefaultDisplay()
            .getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        //获取当前屏幕的真实高度
        getActivity().getWindowManager()
            .getDefaultDisplay()
            .getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;

        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    /**
     * Example for the rule below: a decor height of 2400 gives 2400 * 2 / 3 = 1600, so a visible
     * frame ending at 1500 counts as keyboard up and one ending at 2400 as down. Integer division
     * rounds the threshold down.
     */
    private boolean isSoftShowing() {
        int screenHeight = getActivity().getWindow()
            .getDecorView()
            .getHeight();

        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // 可见区域底部高于窗口高度的三分之二时认为键盘正在显示
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * The host listener may take over the move by returning true from onEditMove, in which case
     * the bottom margin is left alone. The list scrolls to the last message in both cases.
     */
    private void setEditLLBottom(int bottom) {
        boolean canmove = true;
        if (chatFragmentListener != null) {
            canmove = !chatFragmentListener.onEditMove(bottom);
        }
        if (canmove) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bottomLL.getLayoutParams();
            layoutParams.bottomMargin = bottom;
            bottomLL.setLayoutParams(layoutParams);
        }

        rv_list.scrollToLast();
    }

    /**
     * Used both as the delay before showing the keyboard and as the duration of the emoticon panel
     * slide, so the keyboard is requested once the slide has had its time.
     */
    private static final int BOTTOM_ANI_TIME = 75;

    /**
     * The Handler uses the current thread's looper, which is the main thread for every caller
     * here. The keyboard is shown only if it is not already visible.
     */
    private void showKeyboardDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.showSoftInput(et_input);
                }
            }
        }, BOTTOM_ANI_TIME);
    }

    /**
     * The dialog is built once and reused. Its two choices go to choosePic and takeCamera.
     */
    private void showPicChoose() {
        if (photoTypeDialog == null) {
            photoTypeDialog = new PhotoTypeDialog(getActivity());
            photoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectDCIM() {
                    choosePic();
                }

                @Override
                public void onSelectCamera() {
                    takeCamera();
                }
            });
        }
        photoTypeDialog.show();
    }

    /**
     * Request code 2 is handled in onActivityResult. The picker gets picMaxNum as its limit,
     * "NONE" or "chat" as the from extra depending on the chat type, and the IPv6 flag.
     */
    private void choosePic() {
        Intent intent = new Intent(getActivity(), MultiImagePickActivity.class);
        intent.putExtra("COUNT", picMaxNum);
        intent.putExtra("PICS", new ArrayList<String>());
        intent.putExtra("from", isGroupChat() ? "NONE" : "chat");
        intent.putExtra("is_ipv6", chatHelper.isIPv6Mode);
        startActivityForResult(intent, 2);
    }

    /**
     * Request code 17. The selected videos come back under the VIDEOS extra.
     */
    private void chooseVideo() {
        Intent intent = new Intent(getActivity(), MultiVideoPickActivity.class);
        intent.putExtra("COUNT", picMaxNum);
        intent.putExtra("VIDEOS", new ArrayList<String>());
        startActivityForResult(intent, 17);
    }

    /**
     * Stops voice playback and marks the screen as in the background, which stops onNewXmppMessage
     * from sending read receipts until onResumed.
     */
    @Override
    public void onPause() {
        MediaPlayerUtil.getInstance().stop();
        super.onPause();
        isOnBack = true;
    }

    /**
     * Shows the text input together with the voice toggle. INVISIBLE rather than GONE keeps the
     * hidden views' space in the layout.
     */
    private void inputMode() {
        iv_voice.setVisibility(View.VISIBLE);
        iv_input.setVisibility(View.INVISIBLE);
        et_input.setVisibility(View.VISIBLE);
        tv_voice.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows a permission explanation snackbar before the request and hides it in the callback
     * whatever the answer. Only a full grant switches the bar to hold-to-talk.
     */
    public void voiceMode() {
        snackbar = PermissionHelper.showSnackTip(getActivity(), "录音权限说明", "申请录音权限用于录制私聊音频");
        PermissionX.init(this)
                .permissions(Manifest.permission.RECORD_AUDIO)
                .request((allGranted, grantedList, deniedList) -> {
                    PermissionHelper.hideSnackTip(snackbar);
                    if (allGranted) {
                        iv_voice.setVisibility(View.INVISIBLE);
                        iv_input.setVisibility(View.VISIBLE);
                        et_input.setVisibility(View.INVISIBLE);
                        tv_voice.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Limit passed as COUNT to both pickers.
     */
    private int picMaxNum = 1;

    /**
     * Order matters here. mHashCode is set before anything tags requests with it. chatHelper
     * receives the type, id, name and self info before initList, newChat and queryRmoteUser use
     * them. initList creates the shared list that newChat then clears. The own profile is
     * requested first and the group detail last.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        new UserHelper().querySelfInfo();
        this.mHashCode = hashCode();
        App.getApp().chatRemoteId = mRemoteId;
        chatHelper = new ChatHelper(getActivity().getApplication());
        this.chatHelper.setActivity(getActivity());
        this.chatHelper.mChatGroupType = this.mChatGroupType;
        this.chatHelper.mRemoteId = this.mRemoteId;
        this.chatHelper.mRemoteName = this.mRemoteName;
        this.chatHelper.isGroupChat = isGroupChat();
        mPhotos = new ArrayList<>();
        isReleased = false;
        this.mSelfInfo = UserCache.getInstance().getCache();
        this.chatHelper.mSelfInfo = this.mSelfInfo;
        initList();
        initEmojiList();
        newChat();
        queryRmoteUser();
        editParentView.setEditView(et_input);
        initEmotion();
        queryOrderInThem();
        EventBus.getDefault()
                .post(new IMConversationsResponse());
        getGroupDetail();
    }

    /**
     * The emoji caches are built from the plist on a separate thread, and only when the list cache
     * is empty. In that case queryEmoticon runs on that thread instead of the caller's.
     */
    private void initEmotion() {
        if (ListUtil.isEmptyOrNull(new PlistQqEmojiInfo().getEmojiListCache(getContext()))) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PlistQqEmojiInfo plistQqEmojiInfo = new PlistQqEmojiInfo();
                    plistQqEmojiInfo.saveEmojiHashCache(plistQqEmojiInfo.getEmojiPlistHash(getContext()), getContext());
                    plistQqEmojiInfo.saveEmojiListCache(plistQqEmojiInfo.getEmojiPlist(getContext()), getContext());
                    queryEmoticon();
                }
            });
            thread.start();
        } else {
            queryEmoticon();
        }
    }

    /**
     * The helper is created once. The hash code lets onEmoticonListEvent ignore lists requested by
     * other screens.
     */
    private void queryEmoticon() {
        if (emoticonListHelper == null) {
            emoticonListHelper = new EmoticonListHelper(getActivity().getApplication());
        }
        emoticonListHelper.setHashCode(mHashCode);
        emoticonListHelper.queryMyEmoticonList(this);
    }

    /**
     * Passes whether the list is currently open along with the loaded emoticons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoticonListEvent(EmoticonListEvent event) {
        if (event.hashCode != mHashCode) {
            return;
        }
        chatEmoticonRL.initView(getActivity(), event.list, getChildFragmentManager(), isEmoticonListShow);
    }

    /**
     * Any purchase result reloads the emoticon list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZuoJiaBuyResult(EmoticonBuyResult event) {
        queryEmoticon();
    }


    /**
     * Stays false until onIMChatHistory arrives for this instance. Until then, sendMsgRead sends
     * nothing in one-to-one chats.
     */
    private boolean isSingleHistoryOk;

    private UserHelper userHelper;

    private void doReport(String userid) {
        if (userHelper == null) {
            userHelper = new UserHelper(getActivity().getApplication());
        }
        userHelper.reportPerson(getActivity(), userid);
    }

    /**
     * Marks the screen as foreground again and sends a read receipt, which covers messages that
     * arrived while it was paused.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        isOnBack = false;
        sendMsgRead();
        checkNetConnect();
    }


    /**
     * scrollToEnd is kept in needScrollList for the next onChatListResult(UserChatData). On the
     * executor it asks for messages from the firstId cursor, with mHashCode as the callback tag:
     * by remote id for one-to-one chats, or by the group id with G removed for groups.
     */
    public void queryIMChat(boolean scrollToEnd) {
        needScrollList = scrollToEnd;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getActivity().getApplication());
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                switch (mChatGroupType) {
                    case 0:
                        messageHelper.setCallBackCode(mHashCode);
                        messageHelper.queryIMChatLastId(getActivity(), mExecutorService, getContext(), mRemoteId, firstId);
                        break;
                    case 1:
                        messageHelper.setCallBackCode(mHashCode);
                        messageHelper.queryGroupNewMsg(getActivity(), mExecutorService, getContext(), getGroupId(mRemoteId), firstId);
                        break;
                }

            }
        });
    }

    /**
     * Read by onChatListResult(UserChatData). The most recent queryIMChat call decides, so a
     * scroll-to-top load issued after the first load turns the jump off.
     */
    private boolean needScrollList;
    private boolean isFirstQuery = true;

    public void clearIMChat(boolean deleteServer) {

    }


    private boolean showEmojiAfterHideSoft = false;
    private boolean isFirst = true;

    /**
     * Handles a page of older messages; the first result this instance receives also triggers
     * sendShop. Entries are deduplicated by msg_id, both against the list and within the batch,
     * and entries without a msg_id are dropped. The rest are sorted and inserted at index 0.
     * Example: list [m5, m6] and batch [m3, m4, m5] give [m3, m4, m5, m6].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatListResult(UserChatData data) {
        ArrayList<ChatTable> batch = data.list;
        if (isFirst) {
            sendShop();
            isFirst = false;
        }
        if (!ListUtil.isEmptyOrNull(batch)) {
            //去重
            Set<String> set = new HashSet<>();
            for (ChatTable c : this.chatHelper.mMessages) {
                if (c.msg_id != null) {
                    set.add(c.msg_id);
                }
            }

            ArrayList<ChatTable> newMessages = new ArrayList<>();
            for (ChatTable c : batch) {
                String msgId = c.msg_id;
                if (msgId == null) {
                    continue;
                }
                if (set.contains(msgId)) {
                    continue;
                }
                newMessages.add(c);
                set.add(msgId);
            }
            if (isFirst) {
                this.chatHelper.mMessages.clear();
            }

            if (!newMessages.isEmpty()) {
                sortMessages(newMessages);
                this.chatHelper.mMessages.addAll(0, newMessages);
            }
        }

        // firstId moves to the oldest loaded time for the next page, and the newest message
        // refreshes the conversation summary. The list jumps to the end when the batch is null or
        // the query asked for it. pullView.headFinish ends any pull either way.
        if (!ListUtil.isEmptyOrNull(this.chatHelper.mMessages)) {
            this.firstId = this.chatHelper.mMessages.get(0).time;
            ChatTable last = this.chatHelper.mMessages.get(this.chatHelper.mMessages.size() - 1);
            this.chatHelper.upDateConversation(last);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        LogUtils.d("onChatListResult:" + (batch == null ? "null" : batch.size()) + "..." + data.msg);
        if (batch == null || needScrollList) {
            rv_list.scrollToLast();
        }
        pullView.headFinish();
    }

    /**
     * Sorts in place and returns the same list.
     */
    private ArrayList<ChatTable> sortMessages(ArrayList<ChatTable> messages) {
        Collections.sort(messages, new TimeComparator());
        return messages;
    }

    private void initEmojiList() {

    }

    /**
     * item.itemPosition is used directly as an index into the shared list, so it must be an
     * adapter position of that list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPicReviewCountChanged(PicReviewCountItem item) {
        int position = item.itemPosition;
        ChatTable chatTable = this.chatHelper.mMessages.get(position);
        chatTable.reviewcount = item.reviewCount;
        updateChat(chatTable, position);
    }

    /**
     * The database update runs on a new thread while the row is redrawn at once, so the screen can
     * show the change before it is stored.
     */
    private void updateChat(final ChatTable chatTable, int position) {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                chatHelper.getChatDao()
                        .update(chatTable);
            }
        });
        t.start();
        if (this.mAdapter != null) {
            this.mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * The in-memory list is emptied at once. The stored messages are deleted by conversation id on
     * a new thread, and only when a conversation exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatClearEvent(ChatClearEvent event) {
        this.chatHelper.mMessages.clear();

        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (chatHelper.mConversation != null) {
                    chatHelper.getChatDao().clearUserChatByConversation(chatHelper.mConversation.id);//清空数据库
                }
            }
        });
        t.start();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Ignores the event while a red-packet dialog is already showing. The third argument is true
     * for one-to-one chats, and confirming calls takeHongBao with the packet id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakeHongBao(TakeHongBaoData event) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new GetHongBaoDialog(getContext(), event.chat, !isGroupChat(), this);
        dialog.setListener(new GetHongBaoDialog.Listener() {
            @Override
            public void onGetHongBao(String hbid) {
                super.onGetHongBao(hbid);
                chatHelper.takeHongBao(hbid);
            }
        });
        dialog.show();
    }

    /**
     * Finds the message with the same id, swaps in the new object at that index, redraws it and
     * scrolls to it. An unknown id changes nothing, and a read receipt goes out in either case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateItemEvent(UpdateItemEvent event) {
        ChatTable tempMessage = event.chatMessage;
        if (tempMessage == null) {
            return;
        }
        int position = -1;
        for (int i = 0; i < this.chatHelper.mMessages.size(); i++) {
            if (this.chatHelper.mMessages.get(i).id == tempMessage.id) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            this.chatHelper.mMessages.remove(position);
            this.chatHelper.mMessages.add(position, tempMessage);
            mAdapter.notifyItemChanged(position);
            rv_list.scrollToPosition(position);
        }

        sendMsgRead();
    }

    /**
     * Builds the notice from resource strings. An empty text, or the picture placeholder text,
     * gives hints 1 and 4; any other text gives hints 1 to 4 in order.
     */
    private String getScreenshotHint(String text) {
        if (TextUtils.isEmpty(text) || text.equals(getResources().getString(R.string.chat_txt_pic))) {
            return getResources().getString(R.string.screen_shot_hint_1) + getResources().getString(R.string.screen_shot_hint_4);
        } else {
            return getResources().getString(R.string.screen_shot_hint_1) + getResources().getString(R.string.screen_shot_hint_2) + getResources().getString(R.string.screen_shot_hint_3) + getResources().getString(R.string.screen_shot_hint_4);
        }
    }

    /**
     * On a screenshot, the message text is replaced with a notice: the sender side uses
     * getScreenshotHint, the receiver side hints 1 and 4. The flag is set, the row is stored on a
     * new thread, and it is redrawn through NotifyItemEvent on the main thread. The receiving side
     * also sends an inform of type "0" naming the picture id; recentItemId and informType must be
     * set before sendInform.
     */
    private void registScreenshotListener(final ChatTable chat, final int position) {
        mScreenShot.register(getActivity(), new ScreenShot.CallbackListener() {
            @Override
            public void onShot(String imagePath) {
                isScreenShot = true;
                Log.d("ScreenShot...", isScreenShot + "截屏..." + imagePath);
                if (chat.issend) {
                    chat.text = getScreenshotHint(chat.text);
                } else {
                    chat.text = getResources().getString(R.string.screen_shot_hint_1) + getResources().getString(R.string.screen_shot_hint_4);
                }
                chat.isScreenshoted = true;

                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        chatHelper.getChatDao().update(chat);//更新数据库
                    }
                });
                t.start();
                NotifyItemEvent notifyItemEvent = new NotifyItemEvent();
                notifyItemEvent.position = position;
                EventBus.getDefault().post(notifyItemEvent);
                //发送截屏消息通知
                if (!chat.issend) {
                    chatHelper.recentItemId = chat.picid;
                    chatHelper.informType = "0";
                    chatHelper.sendInform();
                }

            }
        });
    }

    /**
     * Event used only to bring the redraw from the screenshot callback onto the main thread,
     * through this fragment's own subscription.
     */
    private class NotifyItemEvent implements Serializable {
        public int position;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyItemEvent(NotifyItemEvent event) {
        mAdapter.notifyItemChanged(event.position);
    }

    /**
     * Runs on an EventBus background thread. The removal timer needs a Looper, so a new thread
     * prepares one, starts the CountDownTimer and loops. When the timer finishes, it unregisters
     * the watcher and quits the loop, letting the thread end.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void screenShotRegistEvent(ScreenShotRegistEvent event) {
        registScreenshotListener(this.chatHelper.mMessages.get(event.itemPosition), event.itemPosition);
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                Looper.prepare();
                // 10秒后移除截屏监听
                CountDownTimer timer = new CountDownTimer(10 * 1000, 1 * 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        unregistScreenshotListener();
                        Looper.myLooper().quit();
                    }
                };
                timer.start();
                Looper.loop();
            }
        });
        t.start();
    }

    private void unregistScreenshotListener() {
        if (mScreenShot != null) {
            mScreenShot.unregister();
        }
    }

    /**
     * The photo path is chosen before the camera starts and kept in mTakePhoto, which
     * onActivityResult sends for request code 3.
     */
    public void takeCamera() {
        snackbar = PermissionHelper.showSnackTip(getActivity(), "相机权限说明", "申请相机权限用于拍摄照片");
        PermissionX.init(this)
                .permissions(Manifest.permission.CAMERA)
                .request((allGranted, grantedList, deniedList) -> {
                    PermissionHelper.hideSnackTip(snackbar);
                    if (allGranted) {
                        mTakePhoto = DIR.CHAT + DateUtil.getCurrentMS() + ".jpg";
                        SysUtil.startCamera(ChatFragment.this, new File(mTakePhoto), 3);
                    }
                });
    }

    /**
     * The quote prefix goes before the typed text, so a quote with an empty input sends the quote
     * alone, while whitespace alone is refused. Example: quote "ok" and typed "yes" send "ok", the
     * dashed line and "yes" on separate lines.
     */
    private void sendText() {
        String text = this.mAdduceTxt + this.et_input.getText()
                .toString();
        if (StringUtil.isEmptyOrNull(text.trim())) {
            showToastShort(getString(R.string.send_txt_null_tip));
            return;
        }
        String atTxtId = et_input.getNewAtIdTxt();
        // The @ path is taken only when the text has an @ and the input view reports mentioned
        // ids. The mention map is then cleared in both places.
        if (text.contains("@") && !StringUtil.isEmptyOrNull(atTxtId)) {
            chatHelper.sendTextWithAt(text, atTxtId);
            mAtMap.clear();
            et_input.setAtMap(new HashMap<String, String>());
        } else {
            chatHelper.sendText(text);
        }
        this.et_input.setText("");
        this.hideAdduceLL();
    }

    /**
     * Delegates gift sending; the caller supplies all the gift fields.
     */
    public void sendGift(String giftid, String giftname, String giftcount, String giftpic) {
        chatHelper.sendGift(giftid, giftname, giftcount, giftpic);
    }

    /**
     * Returns true when the host may close the screen. An open red-packet panel decides for
     * itself. IPv6 mode shows the close dialog and blocks. Multi-forward mode is left and blocks.
     * With IPv6 and multi-forward both on, the dialog shows and the forward mode is also left.
     */
    public boolean canBack() {
        if (faHongBaoRL.isShown()) {
            return faHongBaoRL.canBackPress();
        }
        if (chatHelper.isIPv6Mode) {
            showIPv6CloseDialog();
        }
        if (isMultiForwardMode()) {
            checkMultiForwardShow(false);
            return false;
        }
        return !chatHelper.isIPv6Mode;
    }

    /**
     * Only RESULT_OK is handled. Code 2 is the image picker: isreviewonce sets a review count of
     * 1, otherwise -1, then each path is sent in order. Code 3 sends the photo taken by
     * takeCamera. Code 17 sends each picked video. For codes 2 and 17, mPhotos is rebuilt from the
     * returned paths.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2:
                    chatHelper.isReviewOnce = data.getBooleanExtra("isreviewonce", false);
                    if (chatHelper.isReviewOnce) {
                        chatHelper.mReviewCount = 1;
                    } else {
                        chatHelper.mReviewCount = -1;
                    }
                    ArrayList<String> pics = data.getStringArrayListExtra("PICS");
                    mPhotos.clear();
                    if (pics != null && pics.size() != 0) {
                        for (String s : pics) {
                            mPhotos.add(new PhotoDataItem(s));
                            chatHelper.sendPic(s);
                        }
                    }

                    break;
                case 3:
                    chatHelper.sendPic(mTakePhoto);
                    break;
                case 17:
                    ArrayList<String> videos = data.getStringArrayListExtra("VIDEOS");
                    mPhotos.clear();
                    if (videos == null || videos.size() == 0) {
                        break;
                    }

                    for (String s : videos) {
                        mPhotos.add(new PhotoDataItem(s));
                        chatHelper.sendVideo(s);
                    }
                    break;
            }
        }
    }

    private ChatFragmentListener chatFragmentListener;

    /**
     * The listener receives back clicks and, through onEditMove, can take over moving the input
     * bar.
     */
    public void setOnBackClick(ChatFragmentListener chatFragmentListener) {
        this.chatFragmentListener = chatFragmentListener;
    }

    /**
     * The emoji code is turned into an image span sized at 1.5 times the input text size; for
     * example, 40 px text gives 60 px. The raw code is used if the filter returns null. The result
     * is inserted at the cursor, and a cursor at the end or a negative one appends instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmojiClickEvent(EmojiClickEvent event) {
        int index = this.et_input.getSelectionStart();//获取光标所在位置
        Editable edit = this.et_input.getEditableText();//获取EditText的文字
        CharSequence text = "";
        if (emojiInfos != null && emojiInfos.size() > 0) {
            SpannableString spannableString = new SpannableString(event.plistQqEmojiInfo.emojiV);
            text = QqFilter.spannableFilter(getContext(), spannableString, event.plistQqEmojiInfo.emojiV, (int) (this.et_input.getTextSize() * 1.5f), emojiInfos);
            if (text == null) {
                text = event.plistQqEmojiInfo.emojiV;
            }
        }
        if (index < 0 || index >= edit.length()) {
            edit.append(text);
        } else {
            edit.insert(index, text);
        }

    }

    /**
     * Sends the emoticon as a GIF whose URL NetConfig builds from the event path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEmoticonClickEvent(EmoticonClickEvent event) {
        chatHelper.sendGif(NetConfig.getImageUrl(event.path));
    }

    private MessageHelper messageHelper;

    /**
     * Mentioned members, mapped from id to name, and shared with et_input through setAtMap.
     * sendText clears it after sending an @ message.
     */
    private HashMap<String, String> mAtMap = new HashMap<>();
    /**
     * Quote prefix for the next text message; empty when no quote is shown.
     */
    private String mAdduceTxt = "";

    /**
     * For one-to-one chats it hides the top-right view and returns early. For groups, "G2" hides
     * the settings area, and other groups make the title open settings. The detail request uses
     * the id with G removed.
     */
    private void getGroupDetail() {
        if (!isGroupChat()) {
            vTopRight.setVisibility(View.INVISIBLE);
            return;
        }
        boolean gonghuiGroupChat = "G2".equals(mRemoteId);
        if (gonghuiGroupChat) {
            settingLL.setVisibility(View.INVISIBLE);
        } else {
            settingLL.setVisibility(View.VISIBLE);
            tv_title.setOnClickListener(this);
        }
        vTopRight.setVisibility(View.INVISIBLE);
        ivSetting.setImageDrawable(getActivity().getDrawable(R.drawable.selector_chat_setting_group));
        ChatGroupDetailApi janHttpApi = new ChatGroupDetailApi(getGroupId(mRemoteId));

        GetRequest getRequest = EasyHttp.get(this)
                .api(janHttpApi)
                .interceptor(EasyHttpHelper.checkInterceptor());
        getRequest.request(new HttpCallback<GroupDetailResponse>(new OnHttpListener() {
            @Override
            public void onFail(Exception e) {

            }

            @Override
            public void onSucceed(Object result) {

            }
        }) {
            @Override
            public void onSucceed(GroupDetailResponse result) {
                // On success, the name, member count, own nickname and nickname flag come from the
                // server. The title shows the count for every group except "G2", for example
                // "Team(12)". A reply saying the user is not in the group adds a local tip. The
                // nickname flag here can only turn the display on.
                super.onSucceed(result);
                if (result.data != null) {
                    setRemoteName(result.data.name);
                    if (gonghuiGroupChat) {
                        tv_title.setText(result.data.name);
                    } else {
                        tv_title.setText(result.data.name + "(" + result.data.num + ")");
                    }
                    chatHelper.mSelfNick = result.data.my_nick;
                    if (!result.data.isSelfIn()) {

                        addExitGroupTip();
                    }
                    isShowNick = result.data.isShowNick();
                    if (isShowNick) {
                        if (mAdapter != null) {
                            mAdapter.isShowNick(true);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // Without data, the server's message is shown if there is one.
                    if (!StringUtil.isEmptyOrNull(result.getApi_msg())) {
                        showToastShort(result.getApi_msg());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }

    /**
     * Adds a tip row built locally with the current time; it is not written to the database here.
     * Like onChatListResult, it scrolls to the end only when the view is within two items of it.
     */
    private void addExitGroupTip() {
        ChatTable chat = new ChatTable();
        chat.text = getResources().getString(R.string.group_not_in_tip);
        chat.type = ChatConstant.MESSAGE_TYPE_TIP;
        chat.time = DateUtil.getCurrentMS();
        this.chatHelper.mMessages.add(chat);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (chatHelper.mMessages.size() - 1 - rv_list.getLastVisiblePosition() <= 2) {
            rv_list.scrollToPositionWithOffset(chatHelper.mMessages.size() - 1, 0);
        }
    }

    /**
     * Removes every G from the id. Example: "G123" gives "123". Null or empty ids are returned
     * unchanged.
     */
    private String getGroupId(String mRemoteId) {
        if (!StringUtil.isEmptyOrNull(mRemoteId) && mRemoteId.contains("G")) {
            return mRemoteId.replace("G", "");
        }
        return mRemoteId;
    }

    /**
     * An empty quote is ignored. The quote is stored with a dashed separator and a newline on each
     * side, so sendText can put it straight in front of the typed text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatAdduceEvent(ChatAdduceEvent event) {
        if (StringUtil.isEmptyOrNull(event.adduce_txt)) {
            return;
        }
        mAdduceTxt = event.adduce_txt + "\n---------------------------\n";
        showAdduceLL(event.adduce_txt);
    }

    private void showAdduceLL(String adduce_txt) {
        ll_adduce.setVisibility(View.VISIBLE);
        tv_adduce.setText(adduce_txt);
    }

    /**
     * Clearing mAdduceTxt as well as the view stops the quote from being sent with the next
     * message.
     */
    private void hideAdduceLL() {
        ll_adduce.setVisibility(View.GONE);
        tv_adduce.setText("");
        mAdduceTxt = "";
    }

    /**
     * Only type 1 counts as a group.
     */
    private boolean isGroupChat() {
        return 1 == mChatGroupType;
    }

    /**
     * Reconnecting the socket resends the read receipt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatSocketConnectEvent(ChatSocketConnectEvent event) {
        sendMsgRead();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshMsgReadEvent(RefreshMsgReadEvent event) {
        sendMsgRead();
    }

    /**
     * In one-to-one chats nothing is sent until onIMChatHistory sets isSingleHistoryOk; group
     * chats send at once.
     */
    public void sendMsgRead() {
        if (!isGroupChat() && !isSingleHistoryOk) {
            return;//如果是单聊，还没有收到历史消息，就不要发送
        }
        chatHelper.sendMsgRead();
    }

    /**
     * On RESULT_OK the red packet is sent with the amount, count and message stored by
     * checkRedPackSend, plus the "data" extra from the password page. Those fields must therefore
     * be stored before the launch.
     */
    private ActivityResultLauncher<Intent> hbPwdLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        chatHelper.sendHongBao(hbTotal, hbCount, hbMsg, intent.getStringExtra("data"));
                    }
                }
            });

    private String hbTotal;
    private String hbCount;
    private String hbMsg;

    /**
     * Stores the packet fields first. If the cached user has a payment password, it opens the
     * password page directly; otherwise it shows a prompt whose confirm opens the page with
     * isForward false.
     */
    private void checkRedPackSend(boolean isGroup, String count, String total, String msg) {
        this.hbTotal = total;
        this.hbCount = count;
        this.hbMsg = msg;
        boolean havePayPwd = UserCache.getInstance().getCache().getCache().havePayPwd();
        if (havePayPwd) {
            goFlutterPayPwdPage(true);
        } else {
            showSetPayPwdDialog(total, count, msg);
        }
    }

    private void goFlutterPayPwdPage(boolean isForward) {
        hbPwdLauncher.launch(new Intent(getContext(), flutterpaypwd.PayPwdActivity.class).putExtra("isForward", isForward));
    }

    private CommonTipDialog setPayPwdTipDialog;

    /**
     * The dialog is created once; its listener is replaced on each call.
     */
    private void showSetPayPwdDialog(String total, String count, String msg) {
        if (setPayPwdTipDialog == null) {
            setPayPwdTipDialog = new CommonTipDialog(getContext());
        }
        setPayPwdTipDialog.setListener(new CommonTipDialog.Listener() {
            @Override
            public void onConfirm() {
                super.onConfirm();
                goFlutterPayPwdPage(false);
            }
        });
        setPayPwdTipDialog.show();
    }

    /**
     * Refreshes the own profile unless the status is non-zero and the packet was not taken by this
     * user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshBalanceEvent(HongBaoStatusChangeEvent event) {
        if (event.status != 0) {
            if (!event.isSelfGetHB) {
                return;
            }
        }
        UserHelper helper = new UserHelper();
        helper.querySelfInfo();
    }

    /**
     * Runs off the main thread and hands the stored deletion to messageHelper. The list changes
     * only when DeleteMsgSuccessEvent arrives.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onDeleteMsgEvent(DeleteMsgEvent event) {
        messageHelper.deleteMsgById(event.chat, event.position);
    }

    /**
     * Removes the event's chat object with List.remove, which matches through equals, then redraws
     * the whole list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteMsgSuccessEvent(DeleteMsgSuccessEvent event) {
        chatHelper.mMessages.remove(event.chat);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the message to sendBackMsg in ChatHelper; the list changes only on
     * BackMsgSuccessEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackMsgEvent(BackMsgEvent event) {
        chatHelper.sendBackMsg(event.chat);
    }

    /**
     * Matches by id, marks the row with setChatModeBack, copies the name from the event, redraws
     * that row and hides the keyboard. Nothing happens if no row matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackMsgSuccessEvent(BackMsgSuccessEvent event) {
        int position = -1;
        if (!ListUtil.isEmptyOrNull(chatHelper.mMessages)) {
            for (int i = 0; i < chatHelper.mMessages.size(); i++) {
                if (event.chat.id == chatHelper.mMessages.get(i).id) {
                    position = i;
                    break;
                }
            }
        }
        if (position > -1) {
            chatHelper.mMessages.get(position).setChatModeBack();
            chatHelper.mMessages.get(position).remotename = event.chat.remotename;
            mAdapter.notifyItemChanged(position);
            KeyboardUtils.hideSoftInput(getActivity());
        }
    }

    /**
     * Text length after the last change, used by the text watcher to tell typing from deletion.
     */
    private int lastInputLength = 0;

    /**
     * Takes the current mention map from the input, then opens the member picker for the group id.
     * On a pick, an empty map is replaced by the picker's map; otherwise only ids that are missing
     * or have an empty name are added, so names already chosen stay. The picked name is appended
     * and the cursor moved to the end. Closing the picker brings the keyboard back.
     */
    private void showAtFragmentDialog() {
        mAtMap = et_input.getAtMap();
        ChatAtDialogFragment chatAtDialogFragment = new ChatAtDialogFragment(getGroupId(mRemoteId));
        chatAtDialogFragment.setListener(new ChatAtDialogFragment.Listener() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                KeyboardUtils.showSoftInput(et_input);
            }

            @Override
            public void onAt(HashMap<String, String> atMap, String atId, String atName) {
                super.onAt(atMap, atId, atName);
                String text;
                if (ListUtil.isEmptyOrNull(mAtMap)) {
                    mAtMap = atMap;
                    text = et_input.getText().toString() + atName;
                    et_input.setText(text);

                } else {
                    for (String key : atMap.keySet()) {
                        if (StringUtil.isEmptyOrNull(mAtMap.get(key))) {
                            mAtMap.put(key, atMap.get(key));
                        }
                    }
                    text = et_input.getText().toString() + atName;
                }
                et_input.setAtMap(mAtMap);
                et_input.setText(text);
                et_input.setSelection(text.length());
            }
        });
        chatAtDialogFragment.showNow(getActivity().getSupportFragmentManager(), "chat at");
    }

    /**
     * Copies the title into the forward header, sets visibility and slides both bars. The header
     * comes from topBarHeight above over 250 ms; the send bar comes from the screen height plus
     * the input bar height below over 350 ms. Hiding runs the same moves in reverse. Example: a
     * 144 px title bar starts at -144. The adapter's selection mode follows the same flag.
     */
    private void checkMultiForwardShow(boolean show) {
        if (show) {
            hideMoreLL();
        }
        tvMultiForwardTitle.setText(tv_title.getText());
        clMultiForward.setVisibility(show ? View.VISIBLE : View.GONE);
        clMultiForwardSend.setVisibility(show ? View.VISIBLE : View.GONE);

        int topBarHeight = getResources().getDimensionPixelSize(R.dimen.common_title_height);
        int bottomBarHeight = vBottomInput.getHeight();
        if (show) {
            TranslateAnimation topAnimateion = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -topBarHeight, Animation.ABSOLUTE, 0f);
            topAnimateion.setDuration(250);
            clMultiForward.startAnimation(topAnimateion);

            TranslateAnimation bottomAnimate = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, ScreenUtils.getScreenHeight() + bottomBarHeight, Animation.ABSOLUTE, 0f);
            bottomAnimate.setDuration(350);
            clMultiForwardSend.startAnimation(bottomAnimate);
        } else {
            TranslateAnimation topAnimateion = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -topBarHeight);
            topAnimateion.setDuration(250);
            clMultiForward.startAnimation(topAnimateion);

            TranslateAnimation bottomAnimate = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                    Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, ScreenUtils.getScreenHeight() + bottomBarHeight);
            bottomAnimate.setDuration(350);
            clMultiForwardSend.startAnimation(bottomAnimate);
        }

        mAdapter.setMultiForwardMode(show);
    }

    /**
     * The mode is read from the header's visibility rather than a separate flag, so it changes
     * only through checkMultiForwardShow.
     */
    private boolean isMultiForwardMode() {
        return clMultiForward.getVisibility() == View.VISIBLE;
    }

    /**
     * Collects the selected messages in list order. If none are selected, a toast is shown instead
     * of forwarding.
     */
    private void onMultiForward() {
        ArrayList<ChatTable> msgList = new ArrayList<>();
        for (ChatTable chatTable : chatHelper.mMessages) {
            if (chatTable.selected) {
                msgList.add(chatTable);
            }
        }
        if (ListUtil.isEmptyOrNull(msgList)) {
            ToastUtils.showShort(R.string.chat_multi_forward_2);
        } else {
            checkWritePermission(msgList);
        }
    }

    /**
     * Leaves multi-forward mode only after a successful forward; on cancel the selection stays.
     */
    private ActivityResultLauncher<Intent> multiForwardResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        checkMultiForwardShow(false);
                    }
                }
            });

    /**
     * From API level Q no storage permission is requested. Below that, both read and write
     * permissions must be granted, otherwise a toast is shown.
     */
    public void checkWritePermission(ArrayList<ChatTable> selectChats) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            launchForwardActivity(selectChats);
        } else {
            snackbar = PermissionHelper.showSnackTip(getActivity(), "存储权限说明", "申请存储权限，用于转发写入本地文件的聊天记录");
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request((allGranted, grantedList, deniedList) -> {
                        PermissionHelper.hideSnackTip(snackbar);
                        if (allGranted) {
                            launchForwardActivity(selectChats);
                        } else {
                            ToastUtils.showShort(getString(R.string.no_access_read_write));
                        }
                    });
        }
    }

    /**
     * The ArrayList goes through the Serializable putExtra overload, so every selected ChatTable
     * is serialized into the intent. The group name is added only for groups.
     */
    private void launchForwardActivity(ArrayList<ChatTable> selectChats) {
        Intent intent = new Intent(getContext(), ChatForwardActivity.class);
        intent.putExtra("LIST", selectChats);
        if (isGroupChat()) {
            intent.putExtra("NAME", mRemoteName);
        }
        multiForwardResult.launch(intent);
    }

    /**
     * Compares the event's group id with mRemoteId as stored, without removing G.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNickInGroupEvent(ChangeNickInGroupEvent event) {
        if (mRemoteId.equals(event.groupId)) {
            chatHelper.mSelfNick = event.nickname;
        }
    }

    /**
     * One-to-one chats prefer the profile's remark name over mRemoteName and store it there;
     * groups keep mRemoteName. An empty result leaves the title as it was.
     */
    private void showRemoteName() {
        String bakName = "";
        if (this.mRemoteInfo != null && !StringUtil.isEmptyOrNull(this.mRemoteInfo.bak_name)) {
            bakName = this.mRemoteInfo.bak_name;
        }
        if (!isGroupChat()) {
            if (!StringUtil.isEmptyOrNull(bakName)) {
                mRemoteName = bakName;
            }
        }
        if (!StringUtil.isEmptyOrNull(mRemoteName)) {
            tv_title.setText(mRemoteName);
        }

    }

    private boolean isGoFlutterPage = false;

    /**
     * Sets or clears the guard that goSettingPage checks before opening the group web page.
     */
    public void isGoFlutterPage(boolean goFlutterPage) {
        isGoFlutterPage = goFlutterPage;
    }

    /**
     * The page URL is NetConfig.HOST plus the given path, the user's token, the group id without
     * G, and showNickname 1 or 0 from the saved per-group flag. Example: group "G123" with its
     * flag saved as true ends with &groupId=123&showNickname=1. A missing entry counts as false.
     */
    public void goWebPage(String url) {
        boolean isShowNick = false;
        HashMap<String, Boolean> nickNameHash = SaveCache.getShowGroupNick();
        if (Boolean.TRUE.equals(nickNameHash.get(mRemoteId.replace("G", "")))) {
            isShowNick = true;
        }
        Intent goIntent = new Intent(getContext(), WebActivity.class);
        String goUrl = NetConfig.HOST + url + UserCache.getInstance().getCache().token + "&groupId=" + getGroupId(mRemoteId) + "&showNickname=" + (isShowNick ? 1 : 0);
        goIntent.putExtra("URL", goUrl);
        chatFlutterLauncher.launch(goIntent);
    }

    /**
     * A RESULT_OK reply names an event in "call_event". change_show_nick applies only to this
     * group: it saves the new flag in the per-group map and redraws with it.
     * change_group_user_remark just redraws so that new member remarks show.
     */
    private final ActivityResultLauncher<Intent> chatFlutterLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Intent intent = result.getData();
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                String stringExtra = intent.getStringExtra("call_event");
                                switch (stringExtra) {
                                    case "change_show_nick":
                                        String groupId = intent.getStringExtra("val_1");
                                        if (getGroupId(mRemoteId).equals(groupId)) {
                                            boolean isShowNick2 = intent.getBooleanExtra("val_2", false);
                                            HashMap<String, Boolean> nickNameHash = SaveCache.getShowGroupNick();
                                            nickNameHash.put(groupId, isShowNick2);
                                            SaveCache.saveShowGroupNick(nickNameHash);
                                            isShowNick = isShowNick2;
                                            mAdapter.isShowNick(isShowNick);
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        break;
                                    case "change_group_user_remark":
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                }
                            }
                        }
                    });

    private void startVoiceCall() {

    }

    private void goCallRecordPage() {

    }

    private void showGiftList() {
    }

    private void hideGiftList() {
    }

    /**
     * Slides the panel to offset 0 over BOTTOM_ANI_TIME and shows the placeholder that reserves
     * its space, plus the tap-catching view above the bar.
     */
    private void showEmoticonList() {
        if (chatEmoticonRL == null) {
            return;
        }
        chatEmoticonRL.animatePanelY(0, BOTTOM_ANI_TIME);
        v_emoticon_place_holder.setVisibility(View.VISIBLE);
        isEmoticonListShow = true;
        if (viewAboveBottomLL != null) {
            viewAboveBottomLL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slides the panel down by its height, converted with DisplayUtil.dip2px, then removes the
     * placeholder and the tap-catching view.
     */
    private void hideEmoticonList() {
        if (chatEmoticonRL == null) {
            return;
        }

        int top = DisplayUtil.dip2px(chatEmoticonRL.getViewHeight(), getContext());

        chatEmoticonRL.animatePanelY(top, BOTTOM_ANI_TIME);
        v_emoticon_place_holder.setVisibility(View.GONE);
        isEmoticonListShow = false;
        if (viewAboveBottomLL != null) {
            viewAboveBottomLL.setVisibility(View.GONE);
        }
    }

    private void checkNetConnect() {

    }

    private void showNetErrorEvent() {
    }

    private void hideNetErrorEvent() {
    }

    /**
     * Static, so the last ticket id is shared by every ChatFragment instance and outlives this
     * one.
     */
    private static String mTicketId;

    private void showIPv6ModeTip() {
        dialog.show();
    }

    private void showIPv6OpenDialog(String ticketId) {
        mTicketId = ticketId;
    }

    private void sendCancelIPv6Msg() {
        chatHelper.mTicketId = mTicketId;
        chatHelper.mValied = "1";
        chatHelper.mInviteType = "3";
        chatHelper.sendInvite();
        chatHelper.sendCancelIPv6();
    }

    private void showIPv6CloseDialog() {
    }

    /**
     * Sends the agreement and records the ticket id that onIPv6RemoteCancelEvent later matches.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIPv6AgreeClickEvent(IPv6AgreeClickEvent event) {
        chatHelper.sendAgreeIPv6();
        showIPv6OpenDialog(event.ticketId);
    }

    /**
     * Passes the started server's address and port to chatHelper for the preliminary message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIpv6ServerStartedEvent(Ipv6ServerStartedEvent event) {
        chatHelper.sendIPv6PreMsg(event.ipv6Adr, event.port);
    }

    /**
     * Acts on a cancel only for the recorded ticket; the read receipt is sent either way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onIPv6RemoteCancelEvent(IPv6RemoteCancelEvent event) {
        if (event.ticketId.equals(mTicketId)) {
            changeIPv6Mode(false, false);
        }
        sendMsgRead();
    }

    private void changeIPv6Mode(boolean isIPv6Mode, boolean selfDone) {
    }

    private void reportTip() {
    }

    private void sendShop() {
    }

    private void showEmoji() {
    }

    private void hideEmoji() {
    }

    private void showMiyouTip(String title) {
    }


}
