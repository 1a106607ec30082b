/*
 * Keeps one websocket connection to the chat host and turns its messages into rows in the current
 * account's chat database plus EventBus events for the screens. getInstance creates the shared
 * instance and a static Handler, and startConnect posts connectSocket to that Handler.
 * connectSocket builds or reconnects the client, which sends a presence packet on every open. Each
 * binary frame is gunzipped and parsed with Gson, then dispatched by its action field;
 * onIPv6Message feeds JSON from outside the socket into the same dispatch with chat_mode set to 1.
 * The static fields carry state from connect to the handlers until release clears it.
 */
package com.bratetix.commonapp.module.message.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.AppService;
import com.bratetix.commonapp.cache.host.HostCache;
import com.bratetix.commonapp.cache.laba.LaBaListCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListHelper;
import com.bratetix.commonapp.module.message.chat.event.BackMsgSuccessEvent;
import com.bratetix.commonapp.module.message.chat.event.ChatSocketConnectEvent;
import com.bratetix.commonapp.module.message.chat.event.HongBaoStatusChangeEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6PrivateMsgEvent;
import com.bratetix.commonapp.module.message.chat.event.IPv6RemoteCancelEvent;
import com.bratetix.commonapp.module.message.chat.event.KickOutEvent;
import com.bratetix.commonapp.module.message.chat.event.RefreshConversationEvent;
import com.bratetix.commonapp.module.message.chat.event.RefreshMsgReadEvent;
import com.bratetix.commonapp.module.message.chat.event.StartPrivateModeEvent;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.XmppDataBase;
import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatRecord;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.event.FileReceiveEvent;
import com.bratetix.smack.event.NewXmppMessageEvent;
import com.bratetix.smack.event.SocketConnectData;
import com.bratetix.smack.socket.ChatReceiveJson;
import com.bratetix.smack.socket.RecordsInfo;
import com.bratetix.smack.xml.ExtraInfoXML;
import com.bratetix.smack.xml.FileXML;
import com.bratetix.smack.xml.GiftXML;
import com.bratetix.smack.xml.HongBaoXML;
import com.bratetix.smack.xml.InformXML;
import com.bratetix.smack.xml.InviteInfoXML;
import com.bratetix.smack.xml.LocationInfoXML;
import com.bratetix.smack.xml.UserInfoXML;
import com.bratetix.websocket.client.reconnect.ReConnectWebSocketClient;
import com.bratetix.websocket.drafts.Draft_6455;
import com.bratetix.websocket.handshake.ServerHandshake;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import lib.util.DateUtil;
import lib.util.StringUtil;
import lib.util.gzip.GzipUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Obtain instances through getInstance, which also creates the static handler. An object built
 * with the public constructor before getInstance has ever run finds handler still null, so
 * startConnect would fail on it.
 */
public class ChatSocketHelper {

    /**
     * Set on the first getInstance call and reset to null by release, so the next getInstance
     * builds a fresh instance with a new Handler.
     */
    private static ChatSocketHelper mInstance;
    /**
     * Comes from the first getInstance call only; later calls ignore their context. Used for
     * string resources and for starting VoiceCallActivity.
     */
    private Context mContext;
    /**
     * Made with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that first called getInstance. Every connectSocket run through startConnect executes on that
     * thread.
     */
    private static Handler handler;
    /**
     * Holds the last Runnable posted by startConnect so that release can remove it if it has not
     * run yet.
     */
    private static Runnable runConnect;
    /**
     * Created once and then reused through reconnect. It is also handed to XmppHelper, so that
     * helper's send and ping go over this same socket.
     */
    private ReConnectWebSocketClient mWebSocketClient;
    /**
     * Set to true by disconnectSocket just before close and back to false at the start of each
     * connectSocket. onClose reads it to tell a local close from any other close.
     */
    private boolean isMaumal;//自己主动断开的

    public ChatSocketHelper(Context context) {
        this.mContext = context;
    }

    /**
     * The first call creates both the instance and the handler. Later calls return the same
     * instance whatever context they pass.
     */
    public static ChatSocketHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ChatSocketHelper(context);
            handler = new Handler();
        }
        return mInstance;
    }

    /**
     * Filled by connectSocket with the user id, token and host. The handlers below treat its
     * userid as the logged-in account, so they rely on connectSocket having run at least once.
     */
    private static SocketConnectData socketConnectData;

    /**
     * Only posts the work, so connectSocket runs later on the handler's thread rather than inside
     * the caller's call.
     */
    public void startConnect() {
        runConnect = new Runnable() {
            @Override
            public void run() {
                connectSocket();
            }
        };
        handler.post(runConnect);
    }


    /**
     * Reads the id and token from the caches again on every call, so a reconnect after an account
     * switch sends the new credentials in presence. The host URI, by contrast, is read only when
     * the client is first created; a later change to im_host does not reach an existing client,
     * because reconnect reuses it.
     */
    private void connectSocket() {
        if (socketConnectData == null) {
            socketConnectData = new SocketConnectData();
        }
        UserCache cache = UserCache.getInstance().getCache();
        socketConnectData.userid = cache.getId();
        socketConnectData.token = cache.token;
        socketConnectData.chat_host = HostCache.getCache().im_host;
        LogUtils.d(socketConnectData.chat_host);
        try {
            // Clears any earlier local close, so closes from now on make onClose return true.
            isMaumal = false;
            if (mWebSocketClient == null) {
                // If the host string is not a valid URI, this throws, the catch below ends the
                // call, and no client is created.
                URI uri = new URI(socketConnectData.chat_host);
                mWebSocketClient = new ReConnectWebSocketClient(uri, newDraft()) {
                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        super.onOpen(handshakedata);
                        LogUtils.d("onOpen->" + socketConnectData.chat_host);
                        sendIntoInfo();
                        EventBus.getDefault().post(new ChatSocketConnectEvent());
                    }

                    @Override
                    public void onMessage(String message) {
                        LogUtils.d("onMessage--->" + message);
                    }

                    @Override
                    public void onMessage(ByteBuffer bytes) {
                        super.onMessage(bytes);
                        try {
                            String msg = GzipUtil.unCompress2String(bytes.array());
                            String fixMsg = msg;
                            // Turns an empty-string body into an empty object so that Gson can map
                            // body as an object; for example {"action":"chat","body":""} becomes
                            // {"action":"chat","body":{}}. The original msg is what gets logged,
                            // but fixMsg is what gets processed.
                            if (msg.contains("\"body\":\"\"")) {
                                fixMsg = msg.replace("\"body\":\"\"", "\"body\":{}");
                            }
                            // Any frame that contains "ping" anywhere in its text is left out of
                            // the log.
                            if (!msg.contains("ping")) {
                                LogUtils.d("onMessage--->" + msg);
                            }
                            opeSocketMessage(fixMsg);
                        } catch (Exception e) {
                            LogUtils.e("onMessage--->");
                            LogUtils.e(e.toString(), e);
                        }

                    }

                    @Override
                    public void onError(Exception ex) {

                    }

                    @Override
                    public boolean onClose(int code, String reason, boolean remote, int recount) {
                        LogUtils.d("onClose--->" + code + "|" + remote + "|" + reason);
                        if (isMaumal) {
                            return false;
                        }
                        return true;
                    }
                };
                // Runs only the first time. Later calls take the else branch and reconnect this
                // same client object.
                mWebSocketClient.connect();
            } else {
                // Only a closed client is reconnected; a client that is open is left as it is.
                if (mWebSocketClient.isClosed()) {
                    mWebSocketClient.reconnect();
                }
            }
            // Hands over the client on every call, including reconnects, so XmppHelper always
            // writes to the current client.
            XmppHelper.getInstance(App.getApp()).mWebSocketClient = mWebSocketClient;
        } catch (URISyntaxException e) {


        }
    }

    /**
     * One Draft_6455 is kept. The client is only built once, so newDraft is in practice called
     * once per instance.
     */
    private Draft_6455 mDraft;

    private Draft_6455 newDraft() {
        if (mDraft == null) {
            mDraft = new Draft_6455();
        }
        return mDraft;
    }

    /**
     * The flag is set before close so that onClose sees a local close. close is only called on an
     * open socket, and the flag stays set even when the socket was not open.
     */
    private void disconnectSocket() {
        isMaumal = true;
        if (mWebSocketClient != null) {
            if (mWebSocketClient.isOpen()) {
                try {
                    mWebSocketClient.close();
                } catch (Exception e) {
                    LogUtils.e(e.toString(), e);
                }
            }
        }
    }

    /**
     * 发送进场消息
     */
    private void sendIntoInfo() {

        // The presence packet carries the user id, the token and no_offline_msg. It adds
        // lastOnlineTime in seconds only when a last-message record exists; for example, a
        // lastmsg_time of 12345678 ms becomes "12345" by integer division.
        if (mWebSocketClient != null) {
            JSONObject sendObj = new JSONObject();
            try {
                sendObj.put("action", "presence");
                sendObj.put("userid", socketConnectData.userid);
                sendObj.put("token", socketConnectData.token);
                sendObj.put("no_offline_msg", "1");
                ChatRecord record = XmppHelper.getInstance(App.getApp()).getDataBase(socketConnectData.userid).getChatRecordDao().findRecord_LastMsg_Time();//不能从App里拿。因为需要根据当前登录的账号来寻找
                if (record != null) {
                    sendObj.put("lastOnlineTime", String.valueOf(record.lastmsg_time / 1000));
                }


            } catch (JSONException e) {
                LogUtils.e(e.toString(), e);
            }


            // The packet is sent even if one of the puts above failed, and any exception from send
            // is dropped.
            try {
                String sendStr = sendObj.toString();
                XmppHelper.getInstance(App.getApp()).send(sendStr);
                LogUtils.d("send_msg: ->presence");
            } catch (Exception e) {
            }
        }
    }

    /**
     * Parses the JSON and sets chat_mode to 1, which onSocketChatMsg later copies into
     * chat.chat_mode for stored rows. A null parse result goes into opeSocketMessage, which
     * ignores null. A groupRemind message also gets its toast after dispatch.
     */
    public void onIPv6Message(String message) {
        ChatReceiveJson dataObj = new Gson().fromJson(message, ChatReceiveJson.class);
        if (dataObj != null) {
            dataObj.chat_mode = 1;
        }
        opeSocketMessage(dataObj);
        if (dataObj != null && "groupRemind".equals(dataObj.action)) {
            onGroupRemindMsg(message);
        }
    }

    /**
     * groupRemind is handled here from the raw string because the toast needs body as plain text;
     * the dispatch has only an empty branch for that action.
     */
    private void opeSocketMessage(String message) {
        ChatReceiveJson dataObj = new Gson().fromJson(message, ChatReceiveJson.class);
        opeSocketMessage(dataObj);
        if ("groupRemind".equals(dataObj.action)) {
            onGroupRemindMsg(message);
        }
    }


    /**
     * A ping is answered before any action check, and presence is ignored. chat, groupchat,
     * hongbao and sys_info go straight to onSocketChatMsg, and hello does too after its receiver
     * is rewritten. Several actions have empty branches, and any action not listed falls through
     * doing nothing.
     */
    private void opeSocketMessage(ChatReceiveJson dataObj) {
        if (dataObj != null) {
            if (dataObj.isPing()) {
                pingReturn();
            } else if (!"presence".equals(dataObj.action)) {
                if ("chat".equals(dataObj.action)) {
                    onSocketChatMsg(dataObj);
                } else if ("hello".equals(dataObj.action)) {
                    // With the receiver set to this account, onSocketChatMsg takes the sender as
                    // the remote side and treats the message as incoming.
                    dataObj.to = UserCache.getInstance().getCache().getId();//接收方设为自己
                    onSocketChatMsg(dataObj);
                } else if ("groupchat".equals(dataObj.action)) {
                    onSocketChatMsg(dataObj);
                } else if ("rememberchange".equals(dataObj.action)) {

                } else if ("groupRemind".equals(dataObj.action)) {

                } else if ("groupCreateSuccess".equals(dataObj.action)) {

                } else if ("changeInfo".equals(dataObj.action)) {

                } else if ("send_fail".equals(dataObj.action)) {

                } else if ("hongbao".equals(dataObj.action)) {
                    onSocketChatMsg(dataObj);
                } else if ("online_status".equals(dataObj.action)) {

                } else if ("reflush_balance".equals(dataObj.action)) {

                } else if ("remind".equals(dataObj.action)) {
                    onRemindMsg(dataObj);
                } else if ("receipt".equals(dataObj.action)) {
                    onReceiptMsg(dataObj.msgid, dataObj.client_msg_id);
                } else if ("start_private_mode".equals(dataObj.action)) {
                    onStartPrivateMode(dataObj);
                } else if ("private_msg".equals(dataObj.action)) {
                    onPrivateMsg(dataObj);
                } else if ("cancel_apply_private_mode".equals(dataObj.action)) {
                    onCancelApplyPrivateMode(dataObj);
                } else if ("sys_info".equals(dataObj.action)) {
                    //系统消息
                    onSocketChatMsg(dataObj);
                } else if ("back_msg".equals(dataObj.action)) {
                    onBackMsg(dataObj);
                } else if ("kickout".equals(dataObj.action)) {
                    onKickOut(dataObj.msg);
                }

            }
        }
    }

    /**
     * 收到群提醒消息，弹出提示
     */
    private void onGroupRemindMsg(String message) {
        // Shows the body field as the toast text. That text is empty when the JSON cannot be
        // parsed, and optString also gives "" when body is missing.
        ToastUtils.showShort(getMsgBody(message));
    }

    private String getMsgBody(String message) {
        try {
            JSONObject jsonObject = new JSONObject(message);
            return jsonObject.optString("body");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    //收到提示消息，直接弹出
    private void onRemindMsg(ChatReceiveJson dataObj) {
        // Shows the msg field of the packet directly as a short toast.
        ToastUtils.showShort(dataObj.msg);
    }

    /**
     * Runs in stages. A hall message is diverted to onLaBaMsg; an incoming voice call may open
     * VoiceCallActivity; a message for a chat other than the open one only refreshes the list.
     * Otherwise the message's fields decide its type. Status-only messages update an existing row
     * and return. All others upsert a conversation, insert a chat row, post NewXmppMessageEvent
     * and update the last-message time record. from and to must not be null, since both are read
     * with equals and contains.
     */
    private void onSocketChatMsg(ChatReceiveJson msgData) {
        // Needs both isRoomChat() to be true and userinfo to be present. Such a message goes to
        // the hall list and is not stored as chat.
        if (msgData.isRoomChat() && msgData.userinfo != null) {//喇叭大厅消息
            onLaBaMsg(msgData);
            return;
        }
        InviteInfoXML call = msgData.inviteinfo;//来电，打开语音通话
        // All of these must hold: the invite is a voice call, it is valid, it was not sent by this
        // account, userinfo is present, and AppService.checkTopForVoiceCall() returns true. After
        // the screen starts, processing continues, so the same invite is also handled by the
        // storage steps below.
        if (call != null && InviteInfoXML.TYPE_VOICE_CALL.equals(call.getInvite_type()) && InviteInfoXML.isValied(call.getValied())
                && !msgData.from.equals(socketConnectData.userid) && msgData.userinfo != null && AppService.checkTopForVoiceCall()) {
            User callUser = new User();
            callUser.id = msgData.from;
            callUser.nickname = msgData.userinfo.getName();
            callUser.update_avatar_time = msgData.userinfo.getAvatar();
            Intent voicecall = new Intent();
            // NEW_TASK lets the activity start even when mContext is not an Activity.
            voicecall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            voicecall.putExtra("USERID", msgData.from);
            voicecall.putExtra("USERINFO", callUser);
            voicecall.putExtra("TICKETID", call.getTicketid());
            voicecall.putExtra("ROOMNUMBER", call.getRoomnumber());
            voicecall.putExtra("MODE", VoiceCallActivity.MODE_RECEIVE);
            VoiceCallActivity.startFrom(mContext, voicecall);
        }

        // Continues only if from or to equals App's chatRemoteId. For example, with chatRemoteId
        // "200", a message from "300" to "100" posts RefreshConversationEvent and is not written
        // to the database here.
        if (!msgData.from.equals(App.getApp().chatRemoteId) && !msgData.to.equals(App.getApp().chatRemoteId)) {//没有匹配到聊天对象。表示正在聊天的是别人。就只更新会话列表
            EventBus.getDefault().post(new RefreshConversationEvent());
            return;
        }//表示这条消息，不属于这张聊天界面

        // True only for the sys_info action. It is used both for the read-refresh shortcut below
        // and for choosing the TIP type.
        boolean isMsgReadInfo = "sys_info".equals(msgData.action);

        // For a system message sent under this account's own id, userinfo is swapped for
        // to_userinfo, so the title and avatar below describe the recipient.
        if (msgData.isSysSend()) {//系统发送的消息
            if (msgData.from.equals(socketConnectData.userid)) {//如果这个from是自己的，那么配置一下to_userinfo
                if (msgData.to_userinfo != null) {
                    msgData.userinfo = msgData.to_userinfo;//把来自的对象替换为接收系统消息的对象
                }
            }
        }

        XmppDataBase dataBase = XmppHelper.getInstance(App.getApp()).getDataBase(socketConnectData.userid);//userid不能从app里拿，因为可以在本机切换登录不同的账号，所以会话表会不同

        boolean isRoom = msgData.to.contains("G");//是否是群消息。两人聊天时都不包含这个字符串
        boolean fromSend = msgData.from.equals(socketConnectData.userid);//是不是自己发出的消息
        // For example, with this account as "100": from "100" to "200" gives remote "200", and
        // from "200" to "100" also gives remote "200", so both directions share one conversation.
        String remote = msgData.from;//远方，在会话列表中对应的唯一id
        if (fromSend) {//如果自己发出的讯息，那么取to
            remote = msgData.to;
        }
        if (isRoom) {
            msgData.isRoomChat();
        }


        if (isMsgReadInfo) {//系统提示消息，设置了userid且不是自己时只刷新已读
            // When userid is empty or is this account, the sys_info message falls through and is
            // stored as a TIP row.
            if (!StringUtil.isEmptyOrNull(msgData.userid)) {
                if (!socketConnectData.userid.equals(msgData.userid)) {
                    EventBus.getDefault().post(new RefreshMsgReadEvent());
                    return;
                }
            }

        }
        ExtraInfoXML extrainfo = msgData.extrainfo;
        UserInfoXML userinfo = msgData.userinfo;
        FileXML fileinfo = msgData.fileinfo;
        GiftXML giftinfo = msgData.giftinfo;
        LocationInfoXML locationinfo = msgData.locationinfo;
        InformXML informinfo = msgData.informinfo;
        InviteInfoXML inviteinfo = msgData.inviteinfo;
        HongBaoXML hongbaoinfo = msgData.hongbaoinfo;
        RecordsInfo recordsInfo = msgData.recordsInfo;
        // Defaults for fields that only some message kinds fill. Every one is copied into the chat
        // row, so kinds that leave them unset store null, 0 or -1.
        String file = null;
        String title = "";
        String avatar = "";
        String content = null;
        long time = 0;
        int type = 0;
        long interval = 0;
        String giftid = null;
        String giftname = null;
        String giftcount = null;
        String giftpic = null;
        String address = null;
        String lat = null;
        String lng = null;
        int reviewcount = -1;
        String picid = null;
        String informtype = null;
        String valied = null;
        String ticketid = null;
        String roomnumber = null;
        String price = null;
        String intro = null;
        String btnname = null;
        String netimg = null;
        String extraname = null;
        String validtime = null;
        String userpageid = null;
        String productid = null;
        String dynamicid = null;
        String hongbaoMsgid = null;
        String hongbaoWords = null;
        // MIN_VALUE marks "no status". It matches none of the status branches below and is stored
        // as is on non-hongbao rows.
        int hongbaoStatus = Integer.MIN_VALUE;//未设置红包状态
        String hongbaoBanlance = null;
        String url = null;
        String flutterUrl = null;
        String fileurl = null;

        try {
            // The remote path is kept in fileurl, and the info object is pointed at a new local
            // path, DIR.CHAT plus the current milliseconds (for example, 1234 gives DIR.CHAT +
            // "1234"). A FileReceiveEvent then carries both paths. This must run before the type
            // parsing below, which reads getFilename or getPicpath into file, so rows store the
            // local path.
            if (fileinfo != null) {
                fileurl = fileinfo.getFilename();//远程路径
                String cacheFile = getCacheFilePath(DateUtil.getCurrentMS() + "");
                File localFile = new File(cacheFile);
                fileinfo.setFilename(localFile.getAbsolutePath());
                // A group file is tagged with the group id. A single chat uses the remote id.
                String to = remote;
                if (isRoom) {
                    to = msgData.to;
                }
                loadFile(to, fileurl, localFile.getAbsolutePath());
            } else if (locationinfo != null) {
                fileurl = locationinfo.getPicpath();//远程路径
                String cacheFile = getCacheFilePath(DateUtil.getCurrentMS() + "");
                File localFile = new File(cacheFile);
                locationinfo.setPicpath(localFile.getAbsolutePath());
                String to = remote;
                if (isRoom) {
                    to = msgData.to;
                }
                loadFile(to, fileurl, localFile.getAbsolutePath());
            }
        } catch (Exception e) {
            LogUtils.e(e.toString(), e);
        }


        if (userinfo != null) {
            title = userinfo.getName();
            avatar = NetConfig.getAvatar(userinfo.getUserid(), userinfo.getAvatar());
        }
        try {
            // ts is in seconds, so "1500" becomes 1500000 ms. A missing or non-numeric ts throws,
            // and the catch uses the current time.
            time = Long.valueOf(msgData.ts) * 1000;
        } catch (Exception e) {
            time = DateUtil.getCurrentMS();
        }

        // The first present part decides the type, in this order: hongbao, file, gift, location,
        // inform, invite, extra, records, then plain text or tip.
        if (hongbaoinfo != null) {
            content = mContext.getResources().getString(R.string.chat_send_hongbao_receive);
            type = ChatConstant.MESSAGE_TYPE_HONGBAO;//红包
            hongbaoMsgid = hongbaoinfo.getSid();
            hongbaoBanlance = hongbaoinfo.getBalance();
            hongbaoStatus = hongbaoinfo.getStatus();
            if (!StringUtil.isEmptyOrNull(hongbaoinfo.getWords())) {//有可能为空字符串
                hongbaoWords = hongbaoinfo.getWords();
            }
        } else if (fileinfo != null) {

            type = fileinfo.getType();
            file = fileinfo.getFilename();
            interval = fileinfo.getTime();
            reviewcount = fileinfo.getReviewcount();
            picid = fileinfo.getPicid();
            // File types not listed here keep content as null.
            switch (type) {
                case ChatConstant.MESSAGE_TYPE_PIC://图片
                    content = mContext.getResources().getString(R.string.chat_txt_pic);
                    break;
                case ChatConstant.MESSAGE_TYPE_AUDIO://语音
                    content = mContext.getResources().getString(R.string.chat_txt_voice);
                    break;
                case ChatConstant.MESSAGE_TYPE_VIDEO_2://视频
                case ChatConstant.MESSAGE_TYPE_VIDEO:
                    content = mContext.getResources().getString(R.string.chat_txt_video);
                    break;
                case ChatConstant.MESSAGE_TYPE_GIF://gif
                    content = mContext.getResources().getString(R.string.chat_txt_gif);
                    break;
            }
        } else if (giftinfo != null) {
            content = mContext.getResources().getString(R.string.chat_send_gift_receive);
            // Falls back to the generic gift text when the receive text resource is empty.
            if (StringUtil.isEmptyOrNull(content)) {
                content = mContext.getResources().getString(R.string.chat_txt_gift);
            }
            type = ChatConstant.MESSAGE_TYPE_GIFT;//礼物
            giftid = giftinfo.getGiftid();
            giftcount = giftinfo.getGiftcount();
            // Combines name and count on two lines; for example, "Rose" with count "3" becomes
            // "Rose\nx3".
            giftname = giftinfo.getGiftname() + "\n" + "x" + giftcount;
            giftpic = giftinfo.getGiftpic();
        } else if (locationinfo != null) {
            content = locationinfo.getAddress();
            type = ChatConstant.MESSAGE_TYPE_LOCATION;//位置
            address = locationinfo.getAddress();
            lat = locationinfo.getLat();
            lng = locationinfo.getLng();
            file = locationinfo.getPicpath();
        } else if (informinfo != null) {//截图通知
            picid = informinfo.getPicscreenshotid();
            informtype = informinfo.getInformtype();
            type = ChatConstant.MESSAGE_TYPE_INFORM;
        } else if (inviteinfo != null) {//邀请
            roomnumber = inviteinfo.getRoomnumber();
            ticketid = inviteinfo.getTicketid();
            valied = inviteinfo.getValied();
            // Invite types "0" to "3" each set a text and a type, with "2" and "3" sharing the
            // voice call text. Any other value leaves type 0 and content null.
            if ("0".equals(inviteinfo.getInvite_type())) {
                content = mContext.getResources().getString(R.string.chat_txt_room_1v1);
                type = ChatConstant.MESSAGE_TYPE_1V1;
            } else if ("1".equals(inviteinfo.getInvite_type())) {
                content = mContext.getResources().getString(R.string.chat_txt_room_paidan);
                type = ChatConstant.MESSAGE_TYPE_PAIDAN;
            } else if ("2".equals(inviteinfo.getInvite_type())) {
                content = mContext.getResources().getString(R.string.chat_txt_voice_call);
                type = ChatConstant.MESSAGE_TYPE_VOICECALL;
            } else if ("3".equals(inviteinfo.getInvite_type())) {
                content = mContext.getResources().getString(R.string.chat_txt_voice_call);
                type = ChatConstant.MESSAGE_TYPE_IPV6;
            }

        } else if (extrainfo != null) {
            if (msgData.body != null) {
                content = msgData.body.content;
            } else {
                content = "";
            }
            price = extrainfo.getPrice();
            intro = extrainfo.getIntro();
            btnname = extrainfo.getBtnname();
            netimg = extrainfo.getImg();
            extraname = extrainfo.getName();
            validtime = extrainfo.getVailddate();
            dynamicid = extrainfo.getDynamicid();
            productid = extrainfo.getProductid();
            flutterUrl = extrainfo.getFlutter_url();
            userpageid = extrainfo.getUserid();
            url = extrainfo.getUrl();
            // The flags are checked in this order, and the first true one sets the type; if none
            // match, type stays 0. The DianPing case replaces dynamicid with the post id.
            if (extrainfo.isYXTProduct()) {
                type = ChatConstant.MESSAGE_TYPE_PRODUCT;
            } else if (extrainfo.isZuoJia()) {
                type = ChatConstant.MESSAGE_TYPE_HORSE;
            } else if (extrainfo.isGuiZu()) {
                type = ChatConstant.MESSAGE_TYPE_GUIZU;
            } else if (extrainfo.isLiangHao()) {
                type = ChatConstant.MESSAGE_TYPE_LIANGHAO;
            } else if (extrainfo.isXuanJue()) {
                type = ChatConstant.MESSAGE_TYPE_XUAN_JUE;
            } else if (extrainfo.isDianPing()) {
                type = ChatConstant.MESSAGE_TYPE_DIAN_PING;
                dynamicid = extrainfo.getPost_id();
            }
        } else if (recordsInfo != null) {
            content = mContext.getResources().getString(R.string.chat_txt_multi_forward);
            fileurl = recordsInfo.filename;
            type = ChatConstant.MESSAGE_TYPE_MULTI_FORWARD;//合并转发
            file = recordsInfo.filename;
        } else {
            // sys_info becomes a TIP row with sys_text. Anything else is text, using the body
            // content or "" when body is missing.
            if (isMsgReadInfo) {//后台提示信息
                type = ChatConstant.MESSAGE_TYPE_TIP;
                content = msgData.sys_text;
            } else {
                type = ChatConstant.MESSAGE_TYPE_TXT;//文字
                if (msgData.body != null) {
                    content = msgData.body.content;
                } else {
                    content = "";
                }
            }
        }
        // A group message for which isRoomChat() reports true stops here, after parsing and before
        // any database write.
        if (isRoom) {
            if (msgData.isRoomChat()) {
                return;
            }
        }
        // Each branch of this chain only updates an already stored row and posts events, then
        // returns, so no conversation or new chat row is written. The one exception is the
        // valid-hongbao branch, which falls through to storage.
        if (type == ChatConstant.MESSAGE_TYPE_INFORM) {//说明是截图通知
            // A screenshot notice of type "0" in a single chat marks the row whose picid matches
            // and rewrites its text with the hint. Type "1" does nothing, and both cases return.
            if ("0".equals(informtype)) {//对面截图提醒
                if (!isRoom) {
                    ChatDao chatDao = dataBase.getChatDao();
                    ChatTable screenShotTable = chatDao.findChatByPicid(Long.valueOf(picid));
                    if (screenShotTable != null) {
                        screenShotTable.isScreenshoted = true;
                        screenShotTable.text = getScreenshotHint(screenShotTable.text);
                        chatDao.update(screenShotTable);
                        UpdateItemEvent event = new UpdateItemEvent();
                        event.chatMessage = screenShotTable;
                        EventBus.getDefault().post(event);
                    }
                }

            } else if ("1".equals(informtype)) {

            }
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_1V1 && !InviteInfoXML.isValied(valied)) {//邀请失效，更新本地对应消息
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable crashTable = chatDao.findChatByTicketId(ticketid);
            if (crashTable != null) {
                crashTable.valied = valied;
                chatDao.update(crashTable);//如果有就替换它的这个标记
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = crashTable;
                EventBus.getDefault().post(event);
            }
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_VOICECALL && !InviteInfoXML.isValied(valied)) {
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable crashTable = chatDao.findChatByTicketId(ticketid);
            // Unlike the 1v1 case, the event is posted even when no row exists. It then carries a
            // placeholder ChatTable with id -1 and the ticket and valied values, so listeners can
            // still match by ticket.
            if (crashTable != null) {
                crashTable.valied = valied;
                chatDao.update(crashTable);
            } else {
                crashTable = new ChatTable();
                crashTable.id = -1;
                crashTable.valied = valied;
                crashTable.ticket_id = ticketid;
            }
            UpdateItemEvent event = new UpdateItemEvent();
            event.chatMessage = crashTable;
            EventBus.getDefault().post(event);
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_HONGBAO && hongbaoStatus == ChatConstant.HONGBAO_STATUS_GET) {//红包状态变化，刷新本地该条消息
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable hongbaoMsgTable = chatDao.findHBById(hongbaoMsgid);
            if (hongbaoMsgTable != null) {
                hongbaoMsgTable.hongbao_status = hongbaoStatus;
                hongbaoMsgTable.hongbao_money = hongbaoBanlance;
                chatDao.update(hongbaoMsgTable);
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = hongbaoMsgTable;
                EventBus.getDefault().post(event);
            }
            EventBus.getDefault().post(new HongBaoStatusChangeEvent(msgData.from.equals(socketConnectData.userid), hongbaoStatus, hongbaoMsgid));//根据这条通知刷新红包状态
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_HONGBAO && hongbaoStatus == ChatConstant.HONGBAO_STATUS_OVER) {//红包状态变化，刷新本地该条消息
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable hongbaoMsgTable = chatDao.findHBById(hongbaoMsgid);
            if (hongbaoMsgTable != null) {
                hongbaoMsgTable.hongbao_status = hongbaoStatus;
                chatDao.update(hongbaoMsgTable);
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = hongbaoMsgTable;
                EventBus.getDefault().post(event);
            }
            //根据这条通知刷新红包状态
            EventBus.getDefault().post(new HongBaoStatusChangeEvent(hongbaoStatus, hongbaoMsgid));
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_HONGBAO && (hongbaoStatus == ChatConstant.HONGBAO_STATUS_INVALID || hongbaoStatus == ChatConstant.HONGBAO_STATUS_HAS_GET)) {//红包状态变化，刷新本地该条消息
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable hongbaoMsgTable = chatDao.findHBById(hongbaoMsgid);
            if (hongbaoMsgTable != null) {
                hongbaoMsgTable.hongbao_status = hongbaoStatus;
                chatDao.update(hongbaoMsgTable);
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = hongbaoMsgTable;
                EventBus.getDefault().post(event);
            }
            //根据这条通知刷新红包状态
            EventBus.getDefault().post(new HongBaoStatusChangeEvent(hongbaoStatus, hongbaoMsgid));
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_IPV6 && !InviteInfoXML.isValied(valied)) { //邀请失效，不记录会话记录
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable crashTable = chatDao.findChatByTicketId(ticketid);
            if (crashTable != null) {
                crashTable.valied = valied;
                crashTable.msg_id = msgData.msgid;
                chatDao.update(crashTable);//如果有就替换它的这个标记，直接刷新
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = crashTable;
                EventBus.getDefault().post(event);
            }
            EventBus.getDefault().post(new IPv6RemoteCancelEvent(inviteinfo.getTicketid()));
            return;
        } else if (type == ChatConstant.MESSAGE_TYPE_HONGBAO && hongbaoStatus == ChatConstant.HONGBAO_STATUS_VALID) {
            if (msgData.from.equals(socketConnectData.userid)) {  //如果from是自己说明是自己发的
                EventBus.getDefault().post(new HongBaoStatusChangeEvent(hongbaoStatus));
            }
        }

        ConversationDao conversationDao = dataBase.getConversationDao();
        // Groups are keyed by group id and single chats by the remote id; the same key goes into
        // NewXmppMessageEvent.
        Conversation conversation = conversationDao.findConversation(isRoom ? msgData.to : remote);

        // Incoming messages add 1 to the unread count and this account's own messages add 0; for
        // example, an existing count of 2 becomes 3. A new conversation is inserted first so that
        // its generated id can be linked to the chat row.
        int unread = 1;
        if (msgData.from.equals(socketConnectData.userid)) {//是自己发的，未读为0
            unread = 0;
        }
        if (conversation == null) {
            conversation = new Conversation();
            conversation.unreadcount = unread;
            long id = conversationDao.insert(conversation);
            conversation.id = id;
        } else {
            conversation.unreadcount += unread;
        }

        if (isRoom) {
            conversation.conver_type = ChatConstant.CHAT_TYPE_GROUP;//群聊
        } else {
            conversation.conver_type = ChatConstant.CHAT_TYPE_SINGLE;//单聊
            // Clearing to makes groupid null for single chats in both the conversation and the
            // chat row below.
            msgData.to = null;
        }

        // Only a message at least as new as the conversation overwrites its preview. For example,
        // with a conversation time of 5000, a message at 4000 is still stored and counted as
        // unread but leaves the preview alone. groupname is filled only when empty, while grouppic
        // is replaced whenever the message has one.
        if (time >= conversation.time) {
            if (!StringUtil.isEmptyOrNull(msgData.groupname) && StringUtil.isEmptyOrNull(conversation.groupname)) {
                conversation.groupname = msgData.groupname;
            }
            if (!StringUtil.isEmptyOrNull(msgData.grouppic)) {
                conversation.grouppic = msgData.grouppic;
            }
            conversation.remoteavatar = avatar;
            conversation.remoteid = remote;
            conversation.groupid = msgData.to;//如果是群，记录群id
            conversation.remotename = title;
            conversation.issend = msgData.from.equals(socketConnectData.userid);
            conversation.time = time;
            conversation.type = type;
            conversation.file = file;
            conversation.text = content;
            conversation.giftid = giftid;
            conversation.giftname = giftname;
            conversation.giftcount = giftcount;
            conversation.giftpic = giftpic;
            conversation.address = address;
            conversation.lat = lat;
            conversation.lng = lng;
        }

        // The update runs even when the time check skipped the preview, so the new unread count is
        // still saved.
        conversationDao.update(conversation);

        ChatTable chat = new ChatTable();
        chat.fileurl = fileurl;
        chat.remotename = title;
        chat.conversation_id = conversation.id;
        chat.remoteavatar = avatar;
        chat.remoteid = remote;
        chat.groupid = msgData.to;
        chat.conver_type = conversation.conver_type;
        chat.time = time;
        chat.issend = msgData.from.equals(socketConnectData.userid);
        chat.success = true;
        chat.type = type;
        chat.file = file;
        chat.interval = interval;
        chat.text = content;
        chat.giftid = giftid;
        chat.giftname = giftname;
        chat.giftcount = giftcount;
        chat.giftpic = giftpic;
        chat.address = address;
        chat.lat = lat;
        chat.lng = lng;
        chat.reviewcount = reviewcount;
        chat.picid = picid;
        chat.isScreenshoted = false;
        chat.valied = valied;
        chat.ticket_id = ticketid;
        chat.roomnumber = roomnumber;
        chat.price = price;
        chat.intro = intro;
        chat.btnname = btnname;
        chat.netimg = netimg;
        chat.validtime = validtime;
        chat.extraname = extraname;
        chat.userpageid = userpageid;
        chat.productid = productid;
        chat.flutter_url = flutterUrl;
        chat.dynamicid = dynamicid;
        chat.hongbao_words = hongbaoWords;
        chat.hongbao_status = hongbaoStatus;
        chat.hongbao_money = hongbaoBanlance;
        chat.hongbao_id = hongbaoMsgid;
        chat.url = url;
        chat.msg_id = msgData.msgid;
        chat.chat_mode = msgData.chat_mode;
        // Video sizes come from msgData.fileinfo, which is where video types come from in the file
        // branch.
        if (ChatConstant.isChatVideo(type)) {
            chat.video_w = msgData.fileinfo.getVideoW();
            chat.video_h = msgData.fileinfo.getVideoH();
        }
        if (ChatConstant.isMultiForward(type)) {
            chat.title = recordsInfo.title;
            chat.content_str = recordsInfo.content_str;
        }
        dataBase.getChatDao().insert(chat);

        EventBus.getDefault().post(new NewXmppMessageEvent(isRoom ? msgData.to : remote));

        // Always set to this message's time, even when it is older than the stored value.
        // sendIntoInfo sends it, divided by 1000, as lastOnlineTime on the next presence.
        ChatRecord record = dataBase.getChatRecordDao().findRecord_LastMsg_Time();
        if (record == null) {
            record = new ChatRecord();
            record.type = ChatConstant.MESSAGE_RECORDTYPE_TIME;
            record.lastmsg_time = time;
            dataBase.getChatRecordDao().insert(record);
        } else {
            record.lastmsg_time = time;
            dataBase.getChatRecordDao().update(record);
        }
    }


    private String getCacheFilePath(String fileName) {//获取本地缓存路径
        // Plain concatenation with no separator added, so DIR.CHAT has to supply its own.
        return DIR.CHAT + fileName;
    }

    /**
     * Does no transfer itself. It only posts a FileReceiveEvent with the remote id, the url and
     * the local target path.
     */
    private void loadFile(final String remote, final String url, final String filepath) {
        FileReceiveEvent event = new FileReceiveEvent();
        event.remoteId = remote;
        event.url = url;
        event.filepath = filepath;
        EventBus.getDefault().post(event);
    }

    /**
     * 返回ping
     */
    public void pingReturn() {
        try {
            XmppHelper.getInstance(App.getApp()).ping();
        } catch (Exception e) {
        }
    }

    private String getScreenshotHint(String text) {
        // Empty text, or text equal to the picture placeholder, gets only hints 3 and 4. Any other
        // text gets hints 1 to 4 in order, and the original text is not kept.
        if (TextUtils.isEmpty(text) || text.equals(mContext.getResources().getString(R.string.chat_txt_pic))) {
            return mContext.getResources().getString(R.string.screen_shot_hint_3) + mContext.getResources().getString(R.string.screen_shot_hint_4);
        } else {
            return mContext.getResources().getString(R.string.screen_shot_hint_1) + mContext.getResources().getString(R.string.screen_shot_hint_2) + mContext.getResources().getString(R.string.screen_shot_hint_3) + mContext.getResources().getString(R.string.screen_shot_hint_4);
        }
    }


    /**
     * A receipt links the id the client created to the server's msg_id. After this swap, a later
     * back_msg, which is looked up by the server msgid, can find the row. The find and the update
     * run while holding a lock on the dao object, so they do not interleave with other code that
     * locks that same object.
     */
    private void onReceiptMsg(String msg_id, String client_msg_id) {
        XmppDataBase dataBase = XmppHelper.getInstance(App.getApp()).getDataBase(socketConnectData.userid);
        synchronized (dataBase.getChatDao()) {
            ChatTable crashTable = dataBase.getChatDao().findChatByMsgId(client_msg_id);//根据客户端生成的对照id，查找到数据，然后，更新这条record的id
            if (crashTable != null) {
                crashTable.msg_id = msg_id;
                dataBase.getChatDao().update(crashTable);
            }
        }
    }


    private void onStartPrivateMode(ChatReceiveJson dataObj) {
        LogUtils.i("ipv6日志...收到自己端口");
        // Forwards both ports from the packet unchanged in StartPrivateModeEvent.
        EventBus.getDefault().post(new StartPrivateModeEvent(dataObj.tourer_port, dataObj.my_port));
    }

    private void onPrivateMsg(ChatReceiveJson dataObj) { //收到对方的端口

        LogUtils.i("ipv6日志...收到对方端口");
        // Forwards the peer's IPv6 address and port unchanged in IPv6PrivateMsgEvent.
        EventBus.getDefault().post(new IPv6PrivateMsgEvent(dataObj.ipv6Adr, dataObj.port));
    }

    private void onCancelApplyPrivateMode(ChatReceiveJson dataObj) {
        // Only writes a log line; nothing is stored or posted.
        LogUtils.i("ipv6日志...收到对方端口");
    }


    /**
     * Does nothing when no row has this msgid or when isBackMsg() is false. Otherwise it marks the
     * row as back, takes the remote name from userinfo when present, saves the row and posts
     * BackMsgSuccessEvent.
     */
    private void onBackMsg(ChatReceiveJson dataObj) {
        XmppDataBase dataBase = XmppHelper.getInstance(App.getApp()).getDataBase(socketConnectData.userid);
        ChatTable crashTable = dataBase.getChatDao().findChatByMsgId(dataObj.msgid);
        if (crashTable == null) {
            return;
        }
        if (!dataObj.isBackMsg()) {
            return;
        }
        crashTable.setChatModeBack();
        if (dataObj.userinfo != null) {
            crashTable.remotename = dataObj.userinfo.getName();
        }
        dataBase.getChatDao().update(crashTable);
        EventBus.getDefault().post(new BackMsgSuccessEvent(crashTable));
    }


    /**
     * A loudspeaker-hall message (group G1): put first in the hall's list and its cache, then the
     * list is posted to the hall screen and the scrolling view.
     */
    private void onLaBaMsg(ChatReceiveJson msgData) {
        LaBaItemData item = new LaBaItemData();
        item.user = new User();
        item.user.id = msgData.userinfo.getUserid();
        item.user.nickname = msgData.userinfo.getName();
        item.user.update_avatar_time = msgData.userinfo.getAvatar();
        item.roomnumber = msgData.userinfo.getRoomnumber();
        item.time = msgData.userinfo.getTime();
        // A missing body gives empty content instead of a null.
        item.content = msgData.body == null ? "" : msgData.body.content;
        XmppHelper xmppHelper = XmppHelper.getInstance(App.getApp());
        // The list lives on XmppHelper and is created on first use. Index 0 holds the newest item,
        // and the whole list is saved to the cache after every insert.
        if (xmppHelper.mRoomMsgs == null) {
            xmppHelper.mRoomMsgs = new ArrayList<>();
        }
        xmppHelper.mRoomMsgs.add(0, item);
        LaBaListCache.saveCache(App.getApp(), xmppHelper.mRoomMsgs);
        new LabaListHelper(App.getApp()).queryLabaMsgList();
    }

    private void onKickOut(String msg) {
        // Forwards the server's msg text in KickOutEvent.
        EventBus.getDefault().post(new KickOutEvent(msg));
    }

    /**
     * Disconnects first so that onClose sees a local close, then removes any pending connect and
     * drops the handler and instance. socketConnectData is static and is not cleared, and the next
     * getInstance starts with a null client.
     */
    public void release() {
        disconnectSocket();
        if (handler != null) {
            handler.removeCallbacks(runConnect);
            handler = null;
        }
        mInstance = null;
    }
}
