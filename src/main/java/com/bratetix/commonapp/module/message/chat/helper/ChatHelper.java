/*
 * Builds outgoing chat messages and sends them, either as ChatMessage strings through the
 * XmppHelper client or, when isIPv6Mode is set, as an IPv6MessageSendEvent posted on EventBus. The
 * kinds are text, location, invite, file, gift, red packet, inform, product, read receipt and
 * withdraw. Callers fill the public fields first, such as remote id, group type, self info,
 * location, invite, gift and product data, because the send methods read those fields and take few
 * arguments. Public entry points queue work on a lazily created cached thread pool, while the
 * *Thread methods run on the calling thread. For one-to-one chats the text, invite, location and
 * file paths also insert a ChatTable row, post UserNewChatData and UserChatData for the UI, and
 * refresh the Conversation row. createChat must run before any client send, and mSelfInfo must be
 * set before the DAO getters are used.
 */
package com.bratetix.commonapp.module.message.chat.helper;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.message.chat.UpdateItemEvent;
import com.bratetix.commonapp.module.message.chat.UserChatData;
import com.bratetix.commonapp.module.message.chat.UserNewChatData;
import com.bratetix.commonapp.module.message.chat.event.IPv6MessageSendEvent;
import com.bratetix.commonapp.pojo.file.UpLoadFileResponse;
import com.bratetix.commonapp.util.FileUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.socket.ChatBody;
import com.bratetix.smack.socket.ChatMessage;
import com.bratetix.smack.socket.IPv6Message;
import com.bratetix.smack.socket.MultiForwardItem;
import com.bratetix.smack.socket.MultiForwardTxt;
import com.bratetix.smack.socket.RecordsInfo;
import com.bratetix.smack.xml.ExtraInfoXML;
import com.bratetix.smack.xml.FileXML;
import com.bratetix.smack.xml.GiftXML;
import com.bratetix.smack.xml.InformXML;
import com.bratetix.smack.xml.InviteInfoXML;
import com.bratetix.smack.xml.LocationInfoXML;
import com.bratetix.smack.xml.UserInfoXML;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class ChatHelper {
    /**
     * Set by createChat. A send before that throws inside the try blocks, so the sendXmpp* methods
     * return false, but checkImConnected and sendBackMsg have no such guard or swallow the error.
     */
    private XmppHelper mClient;
    private Application mApp;
    private Activity mActivity;
    /**
     * Conversation row for the current peer, looked up or created by upDateConversationThread. The
     * send paths read its id right after that call, so it must be non-null from then on.
     */
    public Conversation mConversation;
    /**
     * Hand-off slot for upDateConversation. The queued task reads this field when it runs, so a
     * second call made before then replaces the message the first task saves.
     */
    private ChatTable mConversationMessage;
    /**
     * Both DAO fields are filled lazily by their getters from the database of the signed-in user.
     */
    public ConversationDao mConversationDao;
    public ChatDao mChatDao;
    /**
     * The list the chat screen shows. When it is null, a new row reaches the UI through
     * userNewChatData.tempMessage instead of being added here.
     */
    public ArrayList<ChatTable> mMessages;//当前会话
    public ArrayList<ChatTable> mVisitorMessages;// 游客模式的当前会话信息
    /**
     * Set to the time of the latest file message and sent as picid in FileXML.
     */
    public String selfItemId;
    /**
     * recentItemId and informType are read only by sendXmppInform.
     */
    public String recentItemId;
    public String informType;
    /**
     * Location fields are read by sendLocationThread and sendXmppLocation. mMapPicPath is the
     * local map picture that gets uploaded.
     */
    public String mLocationLat;
    public String mLocationLng;
    public String mLocationTxt;
    public String mMapPicPath;
    /**
     * Remote address of the file being sent. When it is non-empty the upload is skipped. Location
     * and single-chat file sends clear it after use so the next send uploads its own file.
     */
    public String mSendFileUrl;
    /**
     * Row being resent. Each resend task reads this field when it runs, so a later resendMessage
     * call replaces it for tasks that have not started.
     */
    public ChatTable mOperateChat;

    /**
     * Red packet fields set by sendHongBao and takeHongBao and read by the XMPP builders when the
     * queued task runs.
     */
    private String mHBMoney;
    private String mHBNum;
    private String mHBWords;
    private String mHBId;


    /**
     * Gift fields are read by sendXmppGift. Both sendGift and resendMessage fill them before
     * sending.
     */
    public String mGiftId;
    public String mGiftName;
    public String mGiftPic;
    public String mGiftCount;

    /**
     * Product fields are read only by sendXmppProduct.
     */
    public String mProductId;
    public String mProductName;
    public String mProductPic;
    public String mProductIntro;
    public String mProductPrice;//商品价格
    public String mFlutterUrl;  //商品详情

    /**
     * Loaded on first upload from OssCache.getCache and reused after that.
     */
    public OssCache ossCache;
    /**
     * Object name for the next upload. Each send path builds it from the self id and the current
     * ms, for example id 42 at ms 1000 gives 42_1000.jpg.
     */
    public String fileRename;

    /**
     * Body text of the next message. Each send path sets it before calling its sendXmpp* method,
     * and sendXmppGift reads whatever value it holds.
     */
    private String mSendTxt;
    /**
     * Comma-free ids are not required here: the string is passed to at_userid as given. sendText
     * clears it and sendTextWithAt sets it.
     */
    private String mAtUserId;// 艾特人的ID

    public String mRemoteName;
    public String mRemoteId;
    public String mRemoteAvatar;
    /**
     * Chooses setToUserId or setToGroupId and the conversation lookup. A value other than single
     * or group leaves the target unset.
     */
    public int mChatGroupType = ChatConstant.CHAT_TYPE_SINGLE;
    public String mGroupAvatar;
    /**
     * Type and duration of the current file send. sendXmppFile copies them into FileXML, so
     * resends restore them from the row first.
     */
    public int mType;
    public long mInterval;
    /**
     * When true, the send paths only send: no row is inserted, no list is changed and no EventBus
     * update is posted.
     */
    public boolean isGroupChat;
    public boolean isGroupVisitor;
    /**
     * mFilePath is the local file to upload. mUploadWord picks the OSS upload path and is set only
     * for video and multi-forward sends, so other types use the last value it held.
     */
    public String mFilePath;
    public String mUploadWord;
    public boolean isReviewOnce=false;//是否阅后即焚
    /**
     * Stays -1 until a caller sets it. It is copied unchanged into each file row and into FileXML.
     */
    public int mReviewCount=-1;//查看次数

    /**
     * Both event objects are reused for every send. Fields such as tempMessage, isFileUploadOk and
     * chat_time are changed in place before each post, so subscribers see the latest values.
     */
    private UserChatData userChatData = new UserChatData("单聊发送，或重新发送");
    private UserNewChatData userNewChatData = new UserNewChatData();
    public String mSelfNick;
    public String mInviteType;
    public String mTicketId;
    public String mRoomNumber;
    public String mValied;
    /**
     * Self profile. Its id selects the database and fills userinfo, so it must be set before any
     * send.
     */
    public UserCache mSelfInfo;
    /**
     * Created on first use by each queuing method. A cached pool can run tasks at the same time,
     * so only the synchronized file path is serialized.
     */
    private ExecutorService mExecutorService;

    public FileUpLoadHelper fileUpLoadHelper;

    /**
     * Set by multiForward and read by the multi-forward case of sendFileThread.
     */
    private String mRecordTitle;
    private String mRecordContent;
    private String mRecordRemoteId;//转发记录所属的会话ID，用于生成文件名
    /**
     * When true, the sendXmpp* methods hand messages to sendIPv6Msg and new rows get chat_mode 1.
     */
    public boolean isIPv6Mode;

    /**
     * Only stores the Application. setActivity, createChat and the caller-filled fields must
     * follow before sending.
     */
    public ChatHelper(Application app) {
        mApp = app;
    }

    /**
     * The Activity supplies string resources and is passed to the OSS upload, so paths that read
     * mActivity need this call first.
     */
    public void setActivity(Activity activity){
        mActivity=activity;
    }

    // 扣费校验，目前总是通过
    public boolean checkKouFei() {
        return true;
    }

    /**
     * Stops the pool but keeps the field. Later submits on this helper go to the shut-down
     * executor, which rejects them.
     */
    public void releaseChat() {
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
    }

    /**
     * Saves the conversation off the calling thread, using the field hand-off described above.
     */
    public void upDateConversation(ChatTable message) {
        this.mConversationMessage = message;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                upDateConversationThread(mConversationMessage);
            }
        });
    }

    /**
     * Opens the conversation DAO from the database for mSelfInfo's id on first call. A null
     * mSelfInfo throws here.
     */
    public ConversationDao getConversationDao() {
        if (mConversationDao == null) {
            mConversationDao = XmppHelper.getInstance(mApp).getDataBase(mSelfInfo.getId()).getConversationDao();
        }
        return mConversationDao;
    }

    /**
     * Same lazy pattern as getConversationDao, for message rows.
     */
    public ChatDao getChatDao() {
        if (mChatDao == null) {
            mChatDao = XmppHelper.getInstance(mApp).getDataBase(mSelfInfo.getId()).getChatDao();
        }
        return mChatDao;
    }

    /**
     * Finds the conversation by peer id for single chats, or by group id for group chats. If none
     * is found it inserts an empty row to get an id, then overwrites its summary with this message
     * and the current peer, and resets unreadcount to 0. Both remoteid and groupid get mRemoteId,
     * whatever the chat type.
     */
    public void upDateConversationThread(ChatTable message) {
        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                mConversation = getConversationDao().findConversation(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                mConversation = getConversationDao().findConversationWithGroupid(mRemoteId);
                break;
        }
        if (mConversation == null) {
            mConversation = new Conversation();
            // The insert returns the new row id. The update below matches on it, so the id must be
            // stored before filling the other fields.
            mConversation.id = getConversationDao().insert(mConversation);
        }
        // Uses the cached peer avatar, or the message's own avatar when none is cached.
        mConversation.remoteavatar = getRemoteAvatar(message);
        mConversation.remotename = mRemoteName;
        mConversation.remoteid = mRemoteId;
        mConversation.unreadcount = 0;
        mConversation.type = message.type;
        mConversation.time = message.time;
        mConversation.file = message.file;
        mConversation.latlng = message.latlng;
        mConversation.text = message.text;
        mConversation.groupid = mRemoteId;
        mConversation.conver_type = mChatGroupType;
        mConversation.groupname = mRemoteName;
        getConversationDao().update(mConversation);
    }

    public void createChat() {
        // Must run before checkImConnected or any XMPP send, because it provides mClient.
        mClient = XmppHelper.getInstance(mApp);
    }

    public void checkImConnected() {
        mClient.checkImConnected();
    }

    /**
     * Sends a text on the calling thread. For one-to-one chats it inserts the row first, shows it
     * through the list or tempMessage, sends, and then saves the result. Empty or null text
     * returns early, after mSendTxt has already been overwritten.
     */
    public void sendTextThread(String txt) {
        this.mSendTxt = txt;
        if (StringUtil.isEmptyOrNull(txt)) {
            return;
        }
        if (!checkKouFei()) {
            return;
        }
        ChatTable chatMessage = new ChatTable();
        chatMessage.type = ChatConstant.MESSAGE_TYPE_TXT;
        chatMessage.remotename = mRemoteName;
        chatMessage.remoteid = mRemoteId;
        chatMessage.remoteavatar = getRemoteAvatar();
        long time = DateUtil.getCurrentMS();
        chatMessage.time = time;
        if (mChatGroupType == ChatConstant.CHAT_TYPE_GROUP) {
            chatMessage.groupid = mRemoteId;
            chatMessage.groupname = mRemoteName;
        }
        chatMessage.issend = true;
        chatMessage.text = mSendTxt;
        chatMessage.success = true;//默认成功

        // 消息入库
        if (mConversation == null) {
            // The first message in a chat creates the conversation, so conversation_id below has a
            // value.
            upDateConversationThread(chatMessage);
        }
        chatMessage.conversation_id = mConversation.id;
        // 消息入库
        chatMessage.msg_id = getTempMsgId();
        chatMessage.chat_mode = getChatMode();

        // Group chats only send the stanza. The row is neither stored nor shown here.
        if (isGroupChat) {
            sendXmppTxt(chatMessage);
        } else {
            chatMessage.id = getChatDao().insert(chatMessage);// 入库
            if (mMessages != null) {
                mMessages.add(chatMessage);// 加入列表
                userNewChatData.tempMessage = null;
            } else {
                userNewChatData.tempMessage = chatMessage;// 加入列表
            }
            // Posted before the network send so the message shows while it is still sending.
            EventBus.getDefault().post(userNewChatData);
            // A failed send leaves the row saved with success false.
            chatMessage.success = sendXmppTxt(chatMessage);
            // The receipt may already have given the row the server's id: keep it (the socket
            // thread applies receipts under the same lock).
            synchronized (getChatDao()) {
                chatMessage.msg_id = getChatDao().findChatById(chatMessage.id).msg_id;
                getChatDao().update(chatMessage);//入库
            }
            // After the saved result, the UI is told to redraw and the conversation summary takes
            // this message.
            EventBus.getDefault().post(userChatData);
            upDateConversationThread(chatMessage);
        }

    }

    /**
     * Current ms as a string, for example 1000 gives "1000". Two messages made in the same
     * millisecond get the same temporary id.
     */
    private String getTempMsgId() {
        return String.valueOf(DateUtil.getCurrentMS());
    }

    /**
     * 1 for IPv6 mode and 0 otherwise, stored in each row's chat_mode.
     */
    private int getChatMode() {
        if (isIPv6Mode) {
            return 1;
        }
        return 0;
    }

    /**
     * Clears any @ ids, checks the text on the caller thread and queues sendTextThread with the
     * captured text, which resets mSendTxt when the task starts.
     */
    public void sendText(String txt) {
        mAtUserId = null;
        this.mSendTxt = txt;
        if (StringUtil.isEmptyOrNull(txt)) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendTextThread(txt);
            }
        });
    }


    /**
     * Like sendText, but mAtUserId stays set after this send until a later sendText call clears
     * it.
     */
    public void sendTextWithAt(String txt, String atIds) {
        this.mSendTxt = txt;
        this.mAtUserId = atIds;
        if (StringUtil.isEmptyOrNull(txt)) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendTextThread(txt);
            }
        });
    }


    /**
     * Sends a room or call invite on the pool. If a row with the same mTicketId exists, it updates
     * that row and sends it again instead of adding a second one.
     */
    public void sendInvite() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Maps mInviteType "0" to "3" onto a message type and text. Any other value keeps
                // the previous mType and mSendTxt, and a null value throws in the string switch.
                switch (mInviteType) {
                    case "0":
                        mType = ChatConstant.MESSAGE_TYPE_1V1;
                        mSendTxt = mActivity.getResources().getString(R.string.chat_txt_room_1v1);
                        break;
                    case "1":
                        mType = ChatConstant.MESSAGE_TYPE_PAIDAN;
                        mSendTxt = mActivity.getResources().getString(R.string.chat_txt_room_paidan);
                        break;
                    case "2":
                        mType = ChatConstant.MESSAGE_TYPE_VOICECALL;
                        mSendTxt = mActivity.getResources().getString(R.string.chat_txt_voice_call);
                        break;
                    case "3":
                        mType = ChatConstant.MESSAGE_TYPE_IPV6;
                        mSendTxt = mActivity.getResources().getString(R.string.chat_txt_ipv6_invite);
                        break;
                }

                // The ticket id is the duplicate key for invites.
                ChatTable existEntity = getChatDao().findChatByTicketId(mTicketId);
                if (existEntity == null) {
                    ChatTable chatMessage = new ChatTable();
                    chatMessage.remotename = mRemoteName;
                    chatMessage.remoteid = mRemoteId;
                    chatMessage.remoteavatar = getRemoteAvatar();
                    long time = DateUtil.getCurrentMS();
                    chatMessage.time = time;
                    chatMessage.issend = true;
                    chatMessage.type = mType;
                    chatMessage.text = mSendTxt;
                    chatMessage.roomnumber = mRoomNumber;
                    chatMessage.ticket_id = mTicketId;
                    chatMessage.valied = mValied;
                    chatMessage.success = true;//默认成功
                    chatMessage.msg_id = getTempMsgId();
                    chatMessage.chat_mode = getChatMode();
                    // 消息入库
                    if (mConversation == null) {
                        upDateConversationThread(chatMessage);
                    }
                    chatMessage.conversation_id = mConversation.id;

                    // The group branch only sends. The one-to-one branch follows the same insert,
                    // show, send, save order as text.
                    if (isGroupChat) {
                        sendXmppInvite(chatMessage);
                    } else {
                        chatMessage.id = getChatDao().insert(chatMessage);
                        if (mMessages != null) {
                            mMessages.add(chatMessage);// 加入列表
                            userNewChatData.tempMessage = null;
                        } else {
                            userNewChatData.tempMessage = chatMessage;// 加入列表
                        }
                        EventBus.getDefault().post(userNewChatData);
                        chatMessage.success = sendXmppInvite(chatMessage);
                        getChatDao().update(chatMessage);
                        EventBus.getDefault().post(userChatData);
                        upDateConversationThread(chatMessage);
                    }
                } else {
                    // Resend of a known ticket: the stored row gets the new valied value and a
                    // fresh temporary id. UpdateItemEvent redraws that item, and sendXmppInvite
                    // sends with this row's time and new id.
                    existEntity.valied = mValied;
                    existEntity.msg_id = getTempMsgId();
                    getChatDao().update(existEntity);
                    UpdateItemEvent event = new UpdateItemEvent();
                    event.chatMessage = existEntity;
                    EventBus.getDefault().post(event);
                    sendXmppInvite(existEntity);
                }
            }
        });

    }

    /**
     * Sends a location on the calling thread. sendXmppLocation may block while it uploads the map
     * picture, and it sets mSendFileUrl to the picture's remote address.
     */
    public void sendLocationThread() {
        if (!checkKouFei()) {
            return;
        }
        ChatTable chatMessage = new ChatTable();
        chatMessage.type = ChatConstant.MESSAGE_TYPE_LOCATION;
        chatMessage.remotename = mRemoteName;
        chatMessage.remoteid = mRemoteId;
        chatMessage.remoteavatar = getRemoteAvatar();
        long time = DateUtil.getCurrentMS();
        chatMessage.time = time;
        chatMessage.address = mLocationTxt;
        chatMessage.lat = mLocationLat;
        chatMessage.lng = mLocationLng;
        // The row keeps the local map picture path. The remote address goes into fileurl after the
        // send.
        chatMessage.file = mMapPicPath;
        if (mChatGroupType == ChatConstant.CHAT_TYPE_GROUP) {
            chatMessage.groupid = mRemoteId;
            chatMessage.groupname = mRemoteName;
        }
        chatMessage.issend = true;
        chatMessage.text = mLocationTxt;
        chatMessage.success = true;//默认成功
        chatMessage.msg_id = getTempMsgId();
        chatMessage.chat_mode = getChatMode();

        // 消息入库
        if (mConversation == null) {
            upDateConversationThread(chatMessage);
        }
        chatMessage.conversation_id = mConversation.id;

        if (isGroupChat) {
            sendXmppLocation(chatMessage);
        } else {
            chatMessage.id = getChatDao().insert(chatMessage);
            if (mMessages != null) {
                mMessages.add(chatMessage);// 加入列表
                userNewChatData.tempMessage = null;
            } else {
                userNewChatData.tempMessage = chatMessage;// 加入列表
            }
            EventBus.getDefault().post(userNewChatData);
            // A failed upload makes this false without sending anything.
            chatMessage.success = sendXmppLocation(chatMessage);
            chatMessage.fileurl = mSendFileUrl;
            getChatDao().update(chatMessage);
            EventBus.getDefault().post(userChatData);
            upDateConversationThread(chatMessage);
        }
        if (!StringUtil.isEmptyOrNull(mSendFileUrl)) {
            // 有文件时才处理数据 当文件上传失败的时候不删除地址
            chatMessage.fileurl = mSendFileUrl;
            mSendFileUrl = null;
        }
    }

    /**
     * Queues sendLocationThread. It reads the location fields when it runs, so callers must not
     * change them until then.
     */
    public void sendLocation() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendLocationThread();
            }
        });
    }

    // 发送通知消息
    public void sendInform() {
        // Uses the current time as the inform timestamp.
        sendInform(DateUtil.getCurrentMS());
    }

    /**
     * Queues an inform message. No row is stored and the result is discarded.
     */
    public void sendInform(long time) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendXmppInform(time);
            }
        });
    }

    /**
     * Builds a text stanza from mSendTxt, not from chat.text, and sets sender info, optional @
     * ids, client_msg_id and target. It returns false only when sending throws. In IPv6 mode the
     * event post counts as success.
     */
    public boolean sendXmppTxt(ChatTable chat) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();
        body.content = mSendTxt;

        UserInfoXML info = new UserInfoXML();
        // The avatar attribute carries mSelfInfo.update_avatar_time as it stands.
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(chat.time));
        xmppMessage.userinfo = info;
        xmppMessage.body = body;
        if (!StringUtil.isEmptyOrNull(mAtUserId)) {
            xmppMessage.at_userid = mAtUserId;
        }
        // Links the stanza to the local row so a later receipt can find it.
        xmppMessage.client_msg_id = chat.msg_id;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }

        // Same send switch as the other builders: IPv6 mode posts an event, and otherwise the
        // stanza string goes through the client.
        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    // 发送位置消息
    public boolean sendXmppLocation(ChatTable chat) {
        boolean isSuccess = true;

        boolean fileok = false;
        if (!StringUtil.isEmptyOrNull(mSendFileUrl)) {
            fileok = true;
        } else {// 文件没有上传，需要先上传文件
            if (fileUpLoadHelper == null) {
                fileUpLoadHelper = new FileUpLoadHelper();
            }
            if (ossCache == null) {
                ossCache = OssCache.getCache(mApp);
            }
            // The name takes its id from UserCache's cache, not from mSelfInfo.
            fileRename = UserCache.getInstance().getCache().getId() + "_" + DateUtil.getCurrentMS() + ".jpg";

            fileok = fileUpLoadHelper.upLoadFileOssSync(mActivity, mMapPicPath, ossCache, fileRename);
            if (fileok) {
                // Only a successful OSS upload builds the address here. The fallback takes the
                // address from the server response.
                mSendFileUrl = getOssDomain(ossCache) + "/" + OssCache.upload_file_aliyun_filedir + fileRename;
            } else {
                UpLoadFileResponse uploadFileResponse = upLoadFile(mMapPicPath);
                // A null response means the fallback upload failed too, and the message is not
                // sent.
                if (uploadFileResponse == null) {
                    fileok = false;
                } else {
                    mSendFileUrl = uploadFileResponse.url;
                    fileok = true;
                }
            }
        }
        if (fileok) {
            ChatMessage xmppMessage = new ChatMessage();
            ChatBody body = new ChatBody();
            // The body is a fixed location label. Receivers get the details from locationinfo.
            body.content = mActivity.getString(R.string.chat_txt_location);

            UserInfoXML info = new UserInfoXML();
            info.setAvatar(mSelfInfo.update_avatar_time);
            info.setName(getSelfNick());
            info.setUserid(mSelfInfo.getId());
            info.setTime(String.valueOf(chat.time));

            xmppMessage.userinfo = info;
            xmppMessage.body = body;
            xmppMessage.client_msg_id = chat.msg_id;

            LocationInfoXML locationinfo = new LocationInfoXML();
            locationinfo.setAddress(mLocationTxt);
            // String.valueOf turns a null latitude or longitude into the text "null".
            locationinfo.setLat(String.valueOf(mLocationLat));
            locationinfo.setLng(String.valueOf(mLocationLng));
            locationinfo.setPicpath(mSendFileUrl);
            xmppMessage.locationinfo = locationinfo;

            switch (mChatGroupType) {
                case ChatConstant.CHAT_TYPE_SINGLE:
                    xmppMessage.setToUserId(mRemoteId);
                    break;
                case ChatConstant.CHAT_TYPE_GROUP:
                    xmppMessage.setToGroupId(mRemoteId);
                    break;
            }

            try {
                if (isIPv6Mode) {
                    sendIPv6Msg(xmppMessage);
                } else {
                    mClient.send(xmppMessage.toString());
                }
            } catch (Exception e) {
                isSuccess = false;
            }
        } else {
            isSuccess = false;
        }
        return isSuccess;
    }

    // 发送通知消息
    public boolean sendXmppInform(long time) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(time));
        xmppMessage.userinfo = info;
        xmppMessage.body = body;

        InformXML inform = new InformXML();
        inform.setPicscreenshotid(recentItemId);
        inform.setInformtype(informType);
        xmppMessage.informinfo = inform;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }

        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Builds the invite stanza. The ticket, type, valied and room values come from the helper
     * fields, not from the passed row, so those fields must still match it.
     */
    public boolean sendXmppInvite(ChatTable chat) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();
        body.content = mSendTxt;

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(chat.time));
        xmppMessage.userinfo = info;
        xmppMessage.body = body;
        xmppMessage.client_msg_id = chat.msg_id;

        InviteInfoXML inviteInfo = new InviteInfoXML();
        inviteInfo.setTicketid(mTicketId);
        inviteInfo.setInvite_type(mInviteType);
        inviteInfo.setValied(mValied);
        inviteInfo.setRoomnumber(mRoomNumber);
        xmppMessage.inviteinfo = inviteInfo;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }
        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    // 发送图片
    public void sendPicThread(String filepath) {
        // Runs the file send for a picture on the calling thread, with duration 0.
        sendFileThread(ChatConstant.MESSAGE_TYPE_PIC, filepath, 0);
    }

    // 发送图片
    public void sendPic(String filepath) {
        // Queues the picture send on the pool.
        sendFile(ChatConstant.MESSAGE_TYPE_PIC, filepath, 0);

    }


    // 发送GIF
    public void sendGif(String filepath) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (ChatHelper.this) {
                    mSendFileUrl = filepath;
                    sendFileThread(ChatConstant.MESSAGE_TYPE_GIF, filepath, 0);
                }
            }
        });
    }


    // 发送视频
    public void sendVideoThread(String filepath) {
        // Video send on the calling thread. The cover frame is read and uploaded with the video.
        sendFileThread(ChatConstant.MESSAGE_TYPE_VIDEO, filepath, 0);
    }

    // 发送视频
    public void sendVideo(String filepath) {
        // Queues the video send.
        sendFile(ChatConstant.MESSAGE_TYPE_VIDEO, filepath, 0);
    }

    public void sendVoiceThread(String filepath, long second) {
        // Voice send on the calling thread. second becomes the row interval and the FileXML time.
        sendFileThread(ChatConstant.MESSAGE_TYPE_AUDIO, filepath, second);
    }

    // 发送语音
    public void sendVoice(String filepath, long second) {
        // Queues the voice send, keeping the duration in the task.
        sendFile(ChatConstant.MESSAGE_TYPE_AUDIO, filepath, second);
    }


    /**
     * Builds the local row for a file message, then uploads and sends the file. The upload runs
     * inside sendXmppFile on the calling thread and blocks until it ends; sendFile queues this on
     * the pool instead. The arguments are also stored in mType, mFilePath and mInterval, because
     * sendXmppFile reads those fields, as it does fileRename and mSendFileUrl. File sends run one
     * at a time, so each send's fields stay its own until its upload and send end.
     */
    public synchronized void sendFileThread(int type, String filepath, long second) {
        this.mType = type;
        this.mFilePath = filepath;
        this.mInterval = second;
        if (!checkKouFei()) {
            return;
        }
        boolean shouldAddtoMessages = true;
        ChatTable chatMessage = new ChatTable();
        chatMessage.type = mType;
        chatMessage.remotename = mRemoteName;
        chatMessage.remoteid = mRemoteId;
        chatMessage.remoteavatar = getRemoteAvatar();
        long time = DateUtil.getCurrentMS();
        chatMessage.time = time;
        // The review count is stored on the row as it stands when this send starts.
        chatMessage.reviewcount=mReviewCount;
        chatMessage.isScreenshoted = false;
        if (mChatGroupType == ChatConstant.CHAT_TYPE_GROUP) {
            chatMessage.groupid = mRemoteId;
            chatMessage.groupname = mRemoteName;
        }
        chatMessage.issend = true;
        chatMessage.interval = mInterval;
        chatMessage.file = mFilePath;
        chatMessage.isUploading = true;
        // Each type sets the row text, the body and the upload name from the self id and ms. For
        // id 42 at ms 1000, audio gives 42_1000.mp3 and video gives 42_1000.mp4 with cover
        // 42_1000.mp4.jpg. Multi-forward with record id g7 gives 42_g7_1000.txt. Other types keep
        // the previous fileRename.
        switch (mType) {
            case ChatConstant.MESSAGE_TYPE_AUDIO:
                chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_voice);
                fileRename = UserCache.getInstance().getCache().getId() + "_" + DateUtil.getCurrentMS() + ".mp3";
                mSendTxt = chatMessage.text;
                break;
            case ChatConstant.MESSAGE_TYPE_PIC:
                chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_pic);
                fileRename = UserCache.getInstance().getCache().getId() + "_" + DateUtil.getCurrentMS() + ".jpg";
                mSendTxt = chatMessage.text;
                break;
            case ChatConstant.MESSAGE_TYPE_GIF:
                chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_gif);
                fileRename = UserCache.getInstance().getCache().getId() + "_" + DateUtil.getCurrentMS() + ".jpg";
                mSendTxt = chatMessage.text;
                break;
            case ChatConstant.MESSAGE_TYPE_VIDEO_2:
            case ChatConstant.MESSAGE_TYPE_VIDEO:
                chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_video);
                fileRename = UserCache.getInstance().getCache().getId() + "_" + DateUtil.getCurrentMS() + ".mp4";
                mSendTxt = chatMessage.text;
                String videoCoverRename = fileRename + ".jpg";
                // The cover is read here only to store the video's size on the row. sendXmppFile
                // reads it again for upload.
                VideoCoverInfo info = getVideoCoverLocalPath(mFilePath, videoCoverRename);
                chatMessage.file = mFilePath;
                chatMessage.video_w = info.width;
                chatMessage.video_h = info.height;
                mUploadWord = OssCache.WORD_MSG;
                break;
            case ChatConstant.MESSAGE_TYPE_MULTI_FORWARD:
                chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_multi_forward);
                chatMessage.title = mRecordTitle;
                chatMessage.content_str = mRecordContent;

                fileRename = UserCache.getInstance().getCache().getId() + "_" + mRecordRemoteId + "_" + DateUtil.getCurrentMS() + ".txt";
                mSendTxt = chatMessage.text;
                mUploadWord = OssCache.WORD_MSG_FORWARD;
                break;
        }
        // 消息入库
        chatMessage.success = true;//默认成功

        // The temporary id and mode are set before the conversation lookup, as in the other send
        // paths.
        chatMessage.msg_id = getTempMsgId();
        chatMessage.chat_mode = getChatMode();
        if (mConversation == null) {
            upDateConversationThread(chatMessage);
        }
        chatMessage.conversation_id = mConversation.id;

        // Both take the row time, so time 1000 gives "1000". selfItemId is sent as picid in
        // FileXML.
        selfItemId = String.valueOf(chatMessage.time);
        chatMessage.picid = String.valueOf(chatMessage.time);


        // With no remote address yet, the row goes into the list before the blocking upload, so it
        // shows while uploading. shouldAddtoMessages then stops it being added twice. A GIF
        // already has an address, so it skips this block and is added after sending.
        if (StringUtil.isEmptyOrNull(mSendFileUrl)) {
            // 先把图片加入消息列表
            if (mMessages != null) {
                mMessages.add(chatMessage);// 加入列表
            }
            getChatDao().update(chatMessage);// 入库
            EventBus.getDefault().post(userNewChatData);
            shouldAddtoMessages = false;
        }

        if (isGroupChat) {
            sendXmppFile(chatMessage);
            mSendFileUrl = null; // the next file send uploads its own file
        } else {
            // 消息先入本地
            chatMessage.id = getChatDao().insert(chatMessage);
            // This call blocks for the whole upload and send.
            boolean isSuccess = sendXmppFile(chatMessage);
            chatMessage.success = isSuccess;
            if (!StringUtil.isEmptyOrNull(mSendFileUrl)) {
                // 有文件时才处理数据 当文件上传失败的时候不删除地址
                chatMessage.fileurl = mSendFileUrl;
                mSendFileUrl = null;
            }
            // The receipt may already have given the row the server's id: keep it, as sendTextThread does.
            synchronized (getChatDao()) {
                chatMessage.msg_id = getChatDao().findChatById(chatMessage.id).msg_id;
                getChatDao().update(chatMessage);
            }
            // In the list case, the UI finds the item by chat_time and marks the upload done.
            // These event fields are not reset here.
            if (mMessages != null) {
                userNewChatData.isFileUploadOk = true;//文件发送成功，通知修改时间
                userNewChatData.chat_time=chatMessage.time;
                userNewChatData.tempMessage = null;
            } else {
                userNewChatData.tempMessage = chatMessage;// 加入列表
            }
            // Only rows that skipped the early add above are added now.
            if (shouldAddtoMessages) {
                if (mMessages != null) {
                    mMessages.add(chatMessage);// 加入列表
                }
            }
            EventBus.getDefault().post(userNewChatData);
            EventBus.getDefault().post(userChatData);
            // The conversation summary takes this file message last, after the UI update.
            upDateConversationThread(chatMessage);
        }

    }

    // 发送文件
    public void sendFile(final int type, final String filepath, final long second) {
        // Each task carries its own arguments, so a second sendFile queued before the first task
        // starts sends its own file.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // Queued tasks can start together on the cached pool. The synchronized sendFileThread
        // makes them run one after another, in no set order.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendFileThread(type, filepath, second);
            }
        });
    }

    /**
     * Uploads the file unless mSendFileUrl is set, then sends either a RecordsInfo for
     * multi-forward or a FileXML with type, duration, address, review count and picid. It returns
     * true only when sending did not throw. A failed upload returns false and sends nothing.
     */
    public boolean sendXmppFile(ChatTable chat) {
        boolean isSuccess = false;
        boolean fileok = false;
        VideoCoverInfo info = null;
        // A non-empty mSendFileUrl means the file already has a remote address. The upload is
        // skipped and that address is sent as the file name. sendGif puts its path here in its
        // task, so GIFs never upload here.
        if (!StringUtil.isEmptyOrNull(mSendFileUrl)) {
            fileok = true;
        } else {// 文件没有上传，需要先上传文件
            if (fileUpLoadHelper == null) {
                fileUpLoadHelper = new FileUpLoadHelper();
            }
            if (ossCache == null) {
                ossCache = OssCache.getCache(mApp);
            }
            // Chooses the OSS folder for this upload from mUploadWord.
            ossCache.setUploadPath(mUploadWord);//根据类型设置oss存储地址

            // OSS upload first. The server upload through upLoadFile is the fallback, and its
            // response url becomes the address.
            fileok = fileUpLoadHelper.upLoadFileOssSync(mActivity, mFilePath, ossCache, fileRename);
            if (!fileok) {
                UpLoadFileResponse uploadFileResponse = upLoadFile(mFilePath);
                if (uploadFileResponse == null) {
                    fileok = false;
                } else {
                    mSendFileUrl = uploadFileResponse.url;
                    fileok = true;
                }
            } else {//保存oss文件地址
                mSendFileUrl = getOssDomain(ossCache) + "/" + OssCache.upload_file_aliyun_filedir + fileRename;
            }
            // 视频 需要上传封面
            if (ChatConstant.isChatVideo(chat.type)) {
                String videoCoverRename = fileRename + ".jpg";
                info = getVideoCoverLocalPath(mFilePath, videoCoverRename);
                fileok = fileok && fileUpLoadHelper.upLoadFileOssSync(mActivity, info.localPath, ossCache, videoCoverRename);
            }
        }
        if (fileok) {
            ChatMessage xmppMessage = new ChatMessage();
            ChatBody body = new ChatBody();
            body.content = mSendTxt;
            xmppMessage.body = body;

            UserInfoXML info2 = new UserInfoXML();
            info2.setAvatar(mSelfInfo.update_avatar_time);
            info2.setName(getSelfNick());
            info2.setUserid(mSelfInfo.getId());
            info2.setTime(String.valueOf(chat.time));
            xmppMessage.userinfo = info2;
            // Multi-forward sends the uploaded text file's address as filename, along with the
            // row's title and preview.
            if (chat.type == ChatConstant.MESSAGE_TYPE_MULTI_FORWARD) {
                RecordsInfo info3 = new RecordsInfo();
                info3.title = chat.title;
                info3.content_str = chat.content_str;
                info3.filename = mSendFileUrl;
                xmppMessage.recordsInfo = info3;
            } else {
                FileXML fileinfo = new FileXML();
                // Type and duration come from mType and mInterval, so callers such as
                // resendMessage set those fields first.
                fileinfo.setType(mType);
                fileinfo.setTime(mInterval);
                fileinfo.setFilename(mSendFileUrl);
                fileinfo.setReviewcount(mReviewCount);
                fileinfo.setPicid(selfItemId);
                // Only videos that uploaded a cover here have info. Their row then takes the
                // remote address as file, along with the cover size.
                if (info != null) {
                    fileinfo.setVideoW(info.width);
                    fileinfo.setVideoH(info.height);

                    chat.file = mSendFileUrl;
                    chat.video_w = info.width;
                    chat.video_h = info.height;
                }

                xmppMessage.fileinfo = fileinfo;
            }
            xmppMessage.client_msg_id = chat.msg_id;

            switch (mChatGroupType) {
                case ChatConstant.CHAT_TYPE_SINGLE:
                    xmppMessage.setToUserId(mRemoteId);
                    break;
                case ChatConstant.CHAT_TYPE_GROUP:
                    xmppMessage.setToGroupId(mRemoteId);
                    break;
            }

            try {
                if (isIPv6Mode) {
                    sendIPv6Msg(xmppMessage);
                } else {
                    mClient.send(xmppMessage.toString());
                }
                isSuccess = true;
            } catch (Exception e) {
                isSuccess = false;
            }
        } else {
            // Reached only after a failed upload, so this is always false.
            isSuccess = fileok;
        }
        return isSuccess;
    }

    /**
     * Stores the gift fields and queues a task that builds a gift row and sends sendXmppGift only
     * when isGroupChat is set. The row is not stored here.
     */
    public void sendGift(String giftid, String giftname, String giftcount, String giftpic) {
        this.mType = ChatConstant.MESSAGE_TYPE_GIFT;

        mGiftId = giftid;
        mGiftName = giftname;
        mGiftCount = giftcount;
        mGiftPic = giftpic;

        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ChatTable chatMessage = new ChatTable();
                chatMessage.type = mType;
                chatMessage.remotename = mRemoteName;
                chatMessage.remoteid = mRemoteId;
                chatMessage.remoteavatar = getRemoteAvatar();
                long time = DateUtil.getCurrentMS();
                chatMessage.time = time;

                if (mChatGroupType == ChatConstant.CHAT_TYPE_GROUP) {
                    chatMessage.groupid = mRemoteId;
                    chatMessage.groupname = mRemoteName;
                }
                chatMessage.issend = true;
                chatMessage.interval = mInterval;
                chatMessage.giftid = mGiftId;
                // The shown name adds the count on a new line, for example Rose and 3 give
                // "Rose\nx3". The raw name goes in the field above for the stanza.
                chatMessage.giftname = mGiftName + "\nx" + mGiftCount;
                chatMessage.giftcount = mGiftCount;
                chatMessage.giftpic = mGiftPic;

                // Falls back to the gift label when the new row has no text.
                if (StringUtil.isEmptyOrNull(chatMessage.text)) {
                    chatMessage.text = mActivity.getResources().getString(R.string.chat_txt_gift);
                }
                chatMessage.success = true;//默认成功
                chatMessage.msg_id = getTempMsgId();
                chatMessage.chat_mode = getChatMode();
                // 信息入库
                if (mConversation == null) {
                    upDateConversationThread(chatMessage);
                }
                chatMessage.conversation_id = mConversation.id;

                if (isGroupChat) {
                    sendXmppGift(chatMessage.time);
                }
            }
        });

    }

    /**
     * Builds a gift stanza from the gift fields and the current mSendTxt. It has no client_msg_id.
     */
    public boolean sendXmppGift(long time) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();
        body.content = mSendTxt;

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(time));
        xmppMessage.userinfo = info;

        GiftXML gift = new GiftXML();
        gift.setGiftpic(mGiftPic);
        gift.setGiftname(mGiftName);
        gift.setGiftcount(mGiftCount);
        gift.setGiftid(mGiftId);
        xmppMessage.giftinfo = gift;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }
        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Stores the amount, count and words on the caller thread, then queues the send. The password
     * travels on the row. The row is not stored, and its success value stays on the in-memory
     * object only.
     */
    public void sendHongBao(String money, String num, String words, String pwd) {
        mType = ChatConstant.MESSAGE_TYPE_HONGBAO;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mHBMoney = money;
        mHBNum = num;
        mHBWords = words;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ChatTable chatMessage = new ChatTable();
                chatMessage.type = mType;
                chatMessage.remotename = mRemoteName;
                chatMessage.remoteid = mRemoteId;
                chatMessage.remoteavatar = getRemoteAvatar();
                long time = DateUtil.getCurrentMS();
                chatMessage.time = time;
                if (mChatGroupType == ChatConstant.CHAT_TYPE_GROUP) {
                    chatMessage.groupid = mRemoteId;
                    chatMessage.groupname = mRemoteName;
                }
                chatMessage.issend = true;
                chatMessage.hongbao_money = mHBMoney;
                chatMessage.hongbao_num = mHBNum;
                chatMessage.hongbao_words = mHBWords;
                chatMessage.hongbao_status = ChatConstant.HONGBAO_STATUS_WATING;
                chatMessage.success = true;//默认成功
                chatMessage.msg_id = getTempMsgId();
                chatMessage.chat_mode = getChatMode();
                // 信息入库
                if (mConversation == null) {
                    upDateConversationThread(chatMessage);
                }
                chatMessage.conversation_id = mConversation.id;
                // sendXmppHongBao reads the password from the row, so it must be set before that
                // call.
                chatMessage.pwd = pwd;

                chatMessage.success = sendXmppHongBao(chatMessage);
            }
        });

    }

    /**
     * Builds the red packet stanza from the HB fields, the row's password and a fixed body text.
     */
    private boolean sendXmppHongBao(ChatTable chat) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage(0);

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(chat.time));
        xmppMessage.userinfo = info;

        xmppMessage.money = mHBMoney;
        xmppMessage.num = mHBNum;
        xmppMessage.words = mHBWords;
        xmppMessage.client_msg_id = chat.msg_id;

        ChatBody body = new ChatBody();
        body.content = mActivity.getString(R.string.chat_send_hongbao_out);
        xmppMessage.body = body;
        xmppMessage.pwd = chat.pwd;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }

        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Stores the red packet id and queues a claim stanza that carries it as sid.
     */
    public void takeHongBao(String hongbaoid) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mHBId = hongbaoid;

        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                long time = DateUtil.getCurrentMS();
                sendXmppHongBaoTake(time);
            }
        });
    }

    /**
     * Claim stanza with sender info and the id as sid. It has no body and no client_msg_id.
     */
    private boolean sendXmppHongBaoTake(long time) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage(1);

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(time));
        xmppMessage.userinfo = info;

        xmppMessage.sid = mHBId;// 红包ID

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }

        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * Resends a stored row. For each supported type it copies the row's values back into the
     * fields its builder reads, sends, saves the new success flag and posts userChatData. Other
     * types do nothing.
     */
    public void resendMessage(final ChatTable chat) {
        mOperateChat = chat;
        switch (chat.type) {
            case ChatConstant.MESSAGE_TYPE_TXT:
                if (mExecutorService == null) {
                    mExecutorService = Executors.newCachedThreadPool();
                }
                mExecutorService.submit(new Runnable() {

                    @Override
                    public void run() {
                        // The text body comes from the row, since sendXmppTxt reads mSendTxt.
                        mSendTxt = mOperateChat.text;
                        boolean isSuccess = sendXmppTxt(chat);
                        mOperateChat.success = isSuccess;
                        getChatDao().update(mOperateChat);
                        EventBus.getDefault().post(userChatData);
                    }
                });
                break;
            case ChatConstant.MESSAGE_TYPE_PIC:
            case ChatConstant.MESSAGE_TYPE_GIF:
            case ChatConstant.MESSAGE_TYPE_AUDIO:
            case ChatConstant.MESSAGE_TYPE_VIDEO:
                if (mExecutorService == null) {
                    mExecutorService = Executors.newCachedThreadPool();
                }
                mExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Restores what sendXmppFile reads. mSendFileUrl is not changed, so an
                        // empty value makes the file upload again from the row's file path.
                        mFilePath = mOperateChat.file;
                        mInterval = mOperateChat.interval;
                        mType = mOperateChat.type;
                        boolean isSuccess = sendXmppFile(chat);
                        mOperateChat.success = isSuccess;
                        getChatDao().update(mOperateChat);
                        EventBus.getDefault().post(userChatData);
                    }
                });
                break;
            case ChatConstant.MESSAGE_TYPE_GIFT:
                if (mExecutorService == null) {
                    mExecutorService = Executors.newCachedThreadPool();
                }
                mExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // The row's giftname is the display form with "\nx" and the count, and it
                        // is sent as it is stored.
                        mGiftId = mOperateChat.giftid;
                        mGiftName = mOperateChat.giftname;
                        mGiftPic = mOperateChat.giftpic;
                        mGiftCount = mOperateChat.giftcount;
                        mType = mOperateChat.type;
                        boolean isSuccess = sendXmppGift(chat.time);
                        mOperateChat.success = isSuccess;
                        getChatDao().update(mOperateChat);
                        EventBus.getDefault().post(userChatData);
                    }
                });
                break;
            case ChatConstant.MESSAGE_TYPE_LOCATION:
                if (mExecutorService == null) {
                    mExecutorService = Executors.newCachedThreadPool();
                }
                mExecutorService.submit(new Runnable() {

                    @Override
                    public void run() {
                        // A location is resent as a text stanza whose body is the stored address.
                        mSendTxt = mOperateChat.address;
                        boolean isSuccess = sendXmppTxt(chat);
                        mOperateChat.success = isSuccess;
                        getChatDao().update(mOperateChat);
                        EventBus.getDefault().post(userChatData);
                    }
                });
                break;
        }
    }

    /**
     * Sends a product card on the calling thread, with action "toproduct" and the product fields.
     * No row is stored.
     */
    public boolean sendXmppProduct(long time) {
        boolean isSuccess = true;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();

        UserInfoXML info = new UserInfoXML();
        info.setAvatar(mSelfInfo.update_avatar_time);
        info.setName(getSelfNick());
        info.setUserid(mSelfInfo.getId());
        info.setTime(String.valueOf(time));
        xmppMessage.userinfo = info;
        xmppMessage.body = body;

        ExtraInfoXML extraInfo = new ExtraInfoXML();
        extraInfo.setImg(mProductPic);
        extraInfo.setName(mProductName);
        extraInfo.setIntro(mProductIntro);
        extraInfo.setProductid(mProductId);
        extraInfo.setFlutter_url(mFlutterUrl);
        extraInfo.setPrice(mProductPrice);
        extraInfo.setAction("toproduct");
        xmppMessage.extrainfo = extraInfo;

        switch (mChatGroupType) {
            case ChatConstant.CHAT_TYPE_SINGLE:
                xmppMessage.setToUserId(mRemoteId);
                break;
            case ChatConstant.CHAT_TYPE_GROUP:
                xmppMessage.setToGroupId(mRemoteId);
                break;
        }

        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
        } catch (Exception e) {
            isSuccess = false;
        }
        return isSuccess;
    }


    //发IPV6 预交换消息
    public void sendApplyIPv6() {
        // Each of the four pre-exchange senders sets only an action, plus address and port for
        // private_msg, and hands the message to the private sendIPv6PreMsg.
        ChatMessage msg = new ChatMessage();
        msg.action = "apply_private_mode";
        sendIPv6PreMsg(msg);
    }


    //发同意切换 预交换消息
    public void sendAgreeIPv6() {
        ChatMessage msg = new ChatMessage();
        msg.action = "agree_private_mode";
        sendIPv6PreMsg(msg);
    }


    //发交换IPV6地址消息
    public void sendIPv6PreMsg(String ip, String port) {
        ChatMessage msg = new ChatMessage();
        msg.action = "private_msg";
        msg.ipv6Adr = ip;
        msg.port = port;
        sendIPv6PreMsg(msg);
    }

    //发送取消IPV6邀请，包括断开IPV6
    public void sendCancelIPv6() {
        ChatMessage msg = new ChatMessage();
        msg.action = "cancel_apply_private_mode";
        sendIPv6PreMsg(msg);
    }



    /**
     * Sends through the XMPP client even in IPv6 mode. Sender and target are filled when the task
     * runs, and any exception is dropped, so callers get no failure signal.
     */
    private void sendIPv6PreMsg(final ChatMessage msg) {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                msg.userid = UserCache.getInstance().getCache().getId();
                msg.to = mRemoteId;
                try {
                    mClient.send(msg.toString());
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * 发送IPV6消息，不走服务器
     *
     * @param msg
     */
    private void sendIPv6Msg(ChatMessage msg) {
        // Marks the sender, wraps the stanza as a send action and posts it on EventBus. Delivery
        // happens in the event's subscriber, after this returns.
        msg.from = UserCache.getInstance().getCache().getId();
        IPv6Message sendMsg = new IPv6Message();
        sendMsg.setActionSend();
        sendMsg.data = msg;
        EventBus.getDefault().post(new IPv6MessageSendEvent(sendMsg));
    }


    /**
     * Queues a withdraw request. The msg_id is read from the stored row when the task runs, so any
     * id written to that row since it was sent is used. Errors, including a missing row, are
     * dropped.
     */
    public void sendBackMsg(final ChatTable chat) {
        final ChatMessage message = new ChatMessage();
        message.action = "back_msg";
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                message.userid = UserCache.getInstance().getCache().getId();
                message.to = mRemoteId;
                try {
                    ChatTable mChat = getChatDao().findChatById(chat.id);
                    message.msg_id = mChat.msg_id;
                    mClient.send(message.toString());
                } catch (Exception e) {
                }
            }
        });
    }


    /**
     * Fallback upload through FileUpLoadHelper. The callers treat a null response as failure.
     */
    public UpLoadFileResponse upLoadFile(String filepath) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper();
        }
        UpLoadFileResponse response = fileUpLoadHelper.upLoadChatFile(filepath);
        return response;
    }

    /**
     * Fills the cached avatar from NetConfig for mRemoteId on first use and returns it after that.
     */
    private String getRemoteAvatar() {
        if (StringUtil.isEmptyOrNull(mRemoteAvatar)) {
            mRemoteAvatar = NetConfig.getAvatar(mRemoteId, null);
        }
        return mRemoteAvatar;
    }

    /**
     * Falls back to the message's avatar without caching it.
     */
    private String getRemoteAvatar(ChatTable message) {
        if (StringUtil.isEmptyOrNull(mRemoteAvatar)) {
            return message.remoteavatar;
        }
        return mRemoteAvatar;
    }

    /**
     * Queues a read receipt for the current peer.
     */
    public void sendMsgRead() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                sendXmppMsgRead();
            }
        });
    }

    /**
     * Sends a read receipt for mRemoteId. It returns true unless sending throws.
     */
    public boolean sendXmppMsgRead() {
        boolean isSuccess = false;
        ChatMessage xmppMessage = new ChatMessage();
        ChatBody body = new ChatBody();
        body.content = "";

        xmppMessage.setMsgRead(mRemoteId);
        try {
            if (isIPv6Mode) {
                sendIPv6Msg(xmppMessage);
            } else {
                mClient.send(xmppMessage.toString());
            }
            isSuccess = true;
        } catch (Exception e) {
        }
        return isSuccess;
    }


    /**
     * 多条转发 发送消息
     *
     * @param arr
     */
    public void multiForward(ArrayList<ChatTable> arr, String groupname) {
        // Runs on the calling thread. It turns the selected rows of arr into JSON items, builds a
        // title and a preview of up to five lines, writes the JSON to a temp file and sends it as
        // a multi-forward file message. The upload blocks this call.
        int count = 0;//计数
        String self = UserCache.getInstance().getCache().nickname;
        String selfavatar = NetConfig.getAvatar(UserCache.getInstance().getCache().getId());
        //遍历
        MultiForwardTxt json = new MultiForwardTxt();
        json.arr = new ArrayList<>();
        boolean isGRoup = false;
        mRecordTitle = "";
        mRecordContent = "";
        for (ChatTable item : arr) {
            if (!item.selected) {
                continue;
            }
            MultiForwardItem mItem = new MultiForwardItem();
            // Sent rows use the self avatar. Any received row marks the record as having other
            // speakers.
            if (item.issend) {
                mItem.avatar = selfavatar;
            } else {
                mItem.avatar = NetConfig.getAvatar(item.remoteid);
                isGRoup = true;
            }
            mItem.name = item.remotename;
            // Milliseconds become whole seconds as text, for example 1234567 gives "1234".
            mItem.time = String.valueOf(item.time / 1000);
            mItem.type = String.valueOf(item.type);
            switch (item.type) {
                case ChatConstant.MESSAGE_TYPE_TXT:
                    mItem.content = item.text;
                    break;
                case ChatConstant.MESSAGE_TYPE_PIC:
                    mItem.filename = item.file;
                    break;
                case ChatConstant.MESSAGE_TYPE_AUDIO:
                    mItem.content = item.text;
                    break;
                case ChatConstant.MESSAGE_TYPE_LOCATION:
                    mItem.address = item.address;
                    mItem.lat = item.lat;
                    mItem.lng = item.lng;
                    break;
                case ChatConstant.MESSAGE_TYPE_VIDEO:
                    mItem.filename = item.file;
                    break;
                case ChatConstant.MESSAGE_TYPE_GIF:
                    mItem.filename = item.file;
                    break;
                // IPv6 messages are forwarded as type 0 with a fixed label instead of their
                // content.
                case ChatConstant.MESSAGE_TYPE_IPV6:
                    mItem.type = String.valueOf(0);
                    mItem.content =mActivity.getString(R.string.chat_txt_multi_forward_ipv6);
                    break;
                case ChatConstant.MESSAGE_TYPE_HONGBAO:
                    mItem.content = item.text;
                    break;
                case ChatConstant.MESSAGE_TYPE_MULTI_FORWARD:
                    mItem.filename = item.file;
                    mItem.content_str = item.content_str;
                    mItem.title = item.title;
                    break;
            }
            json.arr.add(mItem);
            LogUtils.d("多条转发：" + item.remotename + ":" + item.text);
            // count runs 0 to 4 here, so the preview keeps the first five selected rows as
            // "name:text" lines. With seven selected, rows six and seven are left out of the
            // preview but stay in the JSON.
            if (count <= 4) {//只记录前5条，存起来显示
                String mname = item.issend ? self : item.remotename;
                if (StringUtil.isEmptyOrNull(mRecordContent)) {
                    mRecordContent = mname + ":" + item.text;
                } else {
                    mRecordContent = mRecordContent + "\n" + mname + ":" + item.text;
                }
            }
            count++;
        }

        // The first row of arr, selected or not, gives the id used in the upload name: its group
        // id, or its peer id when that is empty. An empty arr throws here.
        String groupid = arr.get(0).groupid;
        mRecordRemoteId = StringUtil.isEmptyOrNull(groupid) ? arr.get(0).remoteid : groupid;

        // A given group name wins. Otherwise a record with received rows names self and the peer,
        // and one with only sent rows names self.
        if (!StringUtil.isEmptyOrNull(groupname)) {
            mRecordTitle = String.format(mActivity.getString(R.string.chat_multi_forward_5), groupname);
        } else if (isGRoup) {
            mRecordTitle = String.format(mActivity.getString(R.string.chat_multi_forward_6), UserCache.getInstance().getCache().nickname, mRemoteName);
        } else {
            mRecordTitle = String.format(mActivity.getString(R.string.chat_multi_forward_5), self);
        }


        //生成文件
        String filename = DateUtil.getCurrentMS() + UserCache.getInstance().getCache().getId() + ".txt";
        String localTxt = DIR.TEMP + filename;
        // The local file name is ms followed by the self id, for example ms 1000 and id 42 give
        // 10004242.txt is not what happens: it gives "100042.txt". A failed write shows a toast
        // and nothing is sent.
        if (FileIOUtils.writeFileFromString(localTxt, json.toString())) {
            sendMultiForward(localTxt, 0);
        } else {
            ToastUtils.showShort(R.string.chat_multi_forward_3);
        }

    }

    /**
     * Sets the multi-forward type, file and duration, then runs sendFileThread directly on the
     * calling thread.
     */
    public void sendMultiForward(String filepath, long second) {
        mType = ChatConstant.MESSAGE_TYPE_MULTI_FORWARD;
        mFilePath = filepath;
        mInterval = second;
        sendFileThread(mType, mFilePath, mInterval);
    }

    public String getOssDomain(OssCache ossCache) {
        // 处理URL  //后面有名字
        String oss = ossCache.upload_file_aliyun_oss_domain;
        if (oss.contains("http://oss")) {
            oss = oss.replace("http://", "http://" + ossCache.upload_file_aliyun_oss_name + ".");
        } else if (oss.contains("https://oss")) {
            oss = oss.replace("https://", "https://" + ossCache.upload_file_aliyun_oss_name + ".");
        }
        return oss;
    }

    /**
     * Reads a frame from the video, saves it under coverRename and measures the saved image.
     * Errors while reading are only logged, and the retriever is released in every case.
     */
    private VideoCoverInfo getVideoCoverLocalPath(String filePath, String coverRename) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            bitmap = retriever.getFrameAtTime();
        } catch (Exception ex) {
            LogUtils.e(ex.toString());
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                LogUtils.e(e.toString());
            }
        }
        String localpath = FileUtil.saveBitmap(bitmap, coverRename);
        // The width and height come from the saved picture: index 0 is the width and index 1 is
        // the height.
        int[] wh = BitmapUtil.getPicWH(localpath);
        VideoCoverInfo info = new VideoCoverInfo(wh[0], wh[1], localpath);
        return info;
    }

    /**
     * Uses the nickname set for this chat when there is one, and otherwise the profile nickname.
     */
    private String getSelfNick() {
        if (StringUtil.isEmptyOrNull(mSelfNick)) {
            return mSelfInfo.nickname;
        }
        return mSelfNick;
    }

    /**
     * Cover result: pixel size and local path of the saved frame.
     */
    private class VideoCoverInfo implements Serializable {
        public int width;
        public int height;
        public String localPath;

        public VideoCoverInfo(int w, int h, String localpath) {
            this.width = w;
            this.height = h;
            this.localPath = localpath;
        }

    }
}
