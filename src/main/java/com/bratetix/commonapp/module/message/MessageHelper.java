/*
 * Connects the message screens to two data sources: HTTP endpoints under NetConfig.HOST (system
 * notices, local news, help messages, notice lists and counts, groups) and the per-user local
 * database reached through XmppHelper (conversations, chats, friends, follows). Most query methods
 * do not return their result; they fill a lazily created result holder kept in a field and post it
 * on the default EventBus, so callers subscribe for the answer, and later calls reuse and
 * overwrite the same object. Chat history and group messages fetched with EasyHttp are merged into
 * the chat table on a caller-supplied ExecutorService, matched by message id, and an
 * IMChatHistoryEvent carrying mHashCode is posted afterwards. isIPv6Mode decides which chat
 * queries run, and setCallBackCode should be called before the queries whose events carry
 * mHashCode. Each DAO getter looks up the database of whoever UserCache reports at call time.
 */
package com.bratetix.commonapp.module.message;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.bratetix.commonapp.EasyHttpHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.api.ChatGroupNewMsgApi;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.api.JusiIMHistoryApi;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.activity.AllConversationData;
import com.bratetix.commonapp.module.message.activity.group.entity.GroupDetailData;
import com.bratetix.commonapp.module.message.activity.group.entity.GroupMembersData;
import com.bratetix.commonapp.module.message.bean.ChatGroupNewMsgResponse;
import com.bratetix.commonapp.module.message.bean.IMChatData;
import com.bratetix.commonapp.module.message.bean.IMChatHistoryEvent;
import com.bratetix.commonapp.module.message.bean.IMChatHistoryResponse;
import com.bratetix.commonapp.module.message.bean.IMChatMsg;
import com.bratetix.commonapp.module.message.chat.UserChatData;
import com.bratetix.commonapp.module.message.chat.UserNewChatData;
import com.bratetix.commonapp.module.message.chat.event.DeleteMsgSuccessEvent;
import com.bratetix.commonapp.module.message.fragment.dynamictip.DynamicTipListData;
import com.bratetix.commonapp.module.message.fragment.dynamictip.NoticeUnreadData;
import com.bratetix.commonapp.module.message.yuxun.YuXunHelpListData;
import com.bratetix.commonapp.module.message.yuxun.YuXunListData;
import com.bratetix.commonapp.pojo.message.GroupDetailResponse;
import com.bratetix.commonapp.pojo.message.GroupItem;
import com.bratetix.commonapp.pojo.message.GroupListResponse;
import com.bratetix.commonapp.pojo.message.GroupMemberItem;
import com.bratetix.commonapp.pojo.message.GroupMembersResponse;
import com.bratetix.commonapp.pojo.message.NoticeItem;
import com.bratetix.commonapp.pojo.message.NoticeListResponse;
import com.bratetix.commonapp.pojo.message.NoticeNumResponse;
import com.bratetix.commonapp.pojo.message.SysNewItem;
import com.bratetix.commonapp.pojo.message.SysNewsListResponse;
import com.bratetix.commonapp.pojo.user.friend.FanFavItem;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.config.ChatConstant;
import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.db.table.FollowDao;
import com.bratetix.smack.db.table.FollowTable;
import com.bratetix.smack.db.table.FriendDao;
import com.bratetix.smack.db.table.FriendTable;
import com.bratetix.smack.event.NewXmppMessageEvent;
import com.bratetix.smack.socket.ChatMessage;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public class MessageHelper {
    /**
     * One holder per kind of result, created on first use and then reused: every later query of
     * that kind overwrites the same object and posts it again, so a subscriber sees only the
     * latest values.
     */
    private SysMsgListData sysMsgListData;
    private YuXunListData yuXunListData;
    private YuXunHelpListData yuXunHelpListData;
    private DynamicTipListData dynamicTipListData;
    private NoticeUnreadData noticeUnreadData;
    private UserChatData userChatData;
    private UserNewChatData userNewChatData;
    private AllConversationData allConversationData;
    private UnReadChatTotalData unReadChatTotalData;
    private GroupDetailData groupDetailData;
    private GroupMembersData groupMembersData;
    public Application mApp;
    /**
     * Set to true by the scan in queryAllConversations and not set back to false anywhere in this
     * class, so checkSysConversation skips creating a placeholder once this instance has seen one.
     */
    private boolean hasSysConversation;
    private boolean hasGroupConversation;
    /**
     * Set through setCallBackCode and copied into yuXunHelpListData.hashCode and every
     * IMChatHistoryEvent, so a subscriber can compare it with its own code; it stays 0 when
     * setCallBackCode was not called.
     */
    private int mHashCode;

    /**
     * When true, queryChat skips the database and posts an empty list, and the two "new chat"
     * queries switch to their IPv6 DAO variants.
     */
    public boolean isIPv6Mode;

    /**
     * Maps the flag to 1 for IPv6 mode and 0 otherwise.
     */
    private int getChatMode() {
        return isIPv6Mode ? 1 : 0;
    }

    /**
     * Only stores the Application; HttpUtils, XmppHelper and MessageCache are all looked up
     * through it, and no query starts here.
     */
    public MessageHelper(Application application) {
        mApp = application;
    }


    /**
     * Resolves the current user's database on every call rather than caching a DAO, so after the
     * logged-in user changes the next call already points at the other user's tables.
     */
    public ConversationDao getConversationDao() {
        UserCache userCache = UserCache.getInstance().getCache();
        return XmppHelper.getInstance(mApp).getDataBase(userCache.getId()).getConversationDao();
    }

    public FriendDao getFriendDao() {
        UserCache userCache = UserCache.getInstance().getCache();
        return XmppHelper.getInstance(mApp).getDataBase(userCache.getId()).getFriendDao();
    }

    public FollowDao getFollowDao() {
        UserCache userCache = UserCache.getInstance().getCache();
        // Reads the userid field directly, where the other three getters call getId(); the result
        // keys the database that getDataBase returns.
        return XmppHelper.getInstance(mApp).getDataBase(userCache.userid).getFollowDao();
    }

    public ChatDao getChatDao() {
        UserCache userCache = UserCache.getInstance().getCache();
        return XmppHelper.getInstance(mApp).getDataBase(userCache.getId()).getChatDao();
    }

    /**
     * Replaces the whole friend table: clears it first, then inserts one row per item with ids
     * numbered from 1 in list order, e.g. three items get ids 1, 2 and 3. A null or empty list
     * leaves the table empty. Each item must have a non-null getUser().
     */
    public void insertFriendDB(final ArrayList<FanFavItem> list) {
        getFriendDao().clear();
        int id = 1;
        if (!ListUtil.isEmptyOrNull(list)) {
            for (FanFavItem item : list) {
                FriendTable friendTable = new FriendTable();
                friendTable.id = id;
                friendTable.userid = item.getUser().id;
                friendTable.usernumber = item.getUser().haoma;
                friendTable.nickname = item.getUser().nickname;
                getFriendDao().insert(friendTable);
                id++;
            }
        }
    }

    /**
     * Same replace-all pattern as insertFriendDB, but no id is assigned here, so the row key is
     * whatever the FollowTable/DAO defaults give it.
     */
    public void insertFollowDB(ArrayList<FanFavItem> list) {
        getFollowDao().clear();
        if (!ListUtil.isEmptyOrNull(list)) {
            for (FanFavItem item : list) {
                FollowTable followTable = new FollowTable();
                followTable.userid = item.getUser().id;
                followTable.usernumber = item.getUser().haoma;
                followTable.nickname = item.getUser().nickname;
                getFollowDao().insert(followTable);

            }
        }
    }

    /**
     * Page 0 with size 1 is the exact combination querySysList marks as isOnlyLast, so the posted
     * holder tells subscribers that only the newest notice was asked for.
     */
    public void querySysLast() {
        querySysList(0, 1);
    }

    /**
     * Asks for one page of system notices and posts sysMsgListData in every outcome, with list set
     * to null on failure; a successful call also records the newest notice id in MessageCache for
     * unread tracking.
     */
    public void querySysList(int page, int num) {
        if (sysMsgListData == null) {
            sysMsgListData = new SysMsgListData();
        }
        // Only the exact pair (0, 1) counts as "only last"; (0, 20) or (1, 1) both clear the flag.
        // The flag is written on the shared holder before the request is sent.
        if (page == 0 && num == 1) {
            sysMsgListData.isOnlyLast = true;
        } else {
            sysMsgListData.isOnlyLast = false;
        }
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(page));
        requestParam.add("num", String.valueOf(num));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/system/notice?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    SysNewsListResponse response = new Gson().fromJson(s, SysNewsListResponse.class);
                    // api_code is compared as the string "200"; any other code nulls the list but
                    // still posts the holder below.
                    if (response.getApi_code().equals("200")) {
                        ArrayList<SysNewItem> list = response.data;
                        sysMsgListData.list = list;

                        MessageCache messageCache = MessageCache.getCache(mApp);
                        if (!ListUtil.isEmptyOrNull(list)) {
                            // The first item is taken as the newest notice. A new id replaces
                            // lastsysid and is marked unread; the same id as before leaves the
                            // stored read state alone, so a notice the user already read stays
                            // read across repeated polls.
                            SysNewItem item = list.get(0);
                            if (!item.id.equals(messageCache.lastsysid)) {
                                messageCache.lastsysid = item.id;
                                messageCache.lastsysisread = false;
                            }
                        } else {
                            // No notices at all clears the stored id and marks it read, so nothing
                            // counts as an unread system notice.
                            messageCache.lastsysid = null;
                            messageCache.lastsysisread = true;
                        }
                        MessageCache.saveCache(mApp, messageCache);
                    } else {
                        sysMsgListData.list = null;
                    }
                } catch (Exception e) {
                    sysMsgListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(sysMsgListData);
            }

            // Network failures also post the holder, with a null list, so a waiting subscriber
            // gets a reply on both paths.
            @Override
            public void onException(CallMessage call, Throwable e) {
                sysMsgListData.list = null;
                EventBus.getDefault().post(sysMsgListData);
            }
        });
    }

    /**
     * Overload with no region filter; the four-argument version then sends no place parameter.
     */
    public void queryYuXunList(int page, int num) {
        queryYuXunList(page, num, null, null);

    }

    public void queryYuXunList(int page, int num, String province) {

        queryYuXunList(page, num, province, null);
    }


    /**
     * Asks for one page of local news, optionally filtered by a place, and posts yuXunListData
     * with list null on any failure.
     */
    public void queryYuXunList(int page, int num, String province, String city) {
        if (yuXunListData == null) {
            yuXunListData = new YuXunListData();
        }

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(page));
        requestParam.add("num", String.valueOf(num));
        //地区
        if (!StringUtil.isEmptyOrNull(city) && !city.endsWith("区")) {
            province = city;
        }
        if (!StringUtil.isEmptyOrNull(province)) {
            requestParam.add("place", province);
        }
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/localnews/list?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    SysNewsListResponse response = new Gson().fromJson(s, SysNewsListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<SysNewItem> list = response.data;
                        yuXunListData.list = list;
                    } else {
                        yuXunListData.list = null;
                    }
                } catch (Exception e) {
                    yuXunListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(yuXunListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                yuXunListData.list = null;
                EventBus.getDefault().post(yuXunListData);
            }
        });
    }

    /**
     * Same request and posting pattern as queryYuXunList against the help endpoint; boatid and
     * filter are only sent when non-empty, and filter travels as the person_no parameter.
     */
    public void queryYuXunHelpList(int page, int num, String boatid, String filter) {
        if (yuXunHelpListData == null) {
            yuXunHelpListData = new YuXunHelpListData();
        }
        // The current callback code is stamped on the holder before the request, so the posted
        // result carries the code that was set when the query began.
        yuXunHelpListData.hashCode = mHashCode;

        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("page", String.valueOf(page));
        requestParam.add("num", String.valueOf(num));

        if (!StringUtil.isEmptyOrNull(boatid)) {
            requestParam.add("boatid", boatid);
        }
        if (!StringUtil.isEmptyOrNull(filter)) {
            requestParam.add("person_no", filter);
        }

        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/help/msg?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    SysNewsListResponse response = new Gson().fromJson(s, SysNewsListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<SysNewItem> list = response.data;
                        yuXunHelpListData.list = list;
                    } else {
                        yuXunHelpListData.list = null;
                    }
                } catch (Exception e) {
                    yuXunHelpListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(yuXunHelpListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                yuXunHelpListData.list = null;
                EventBus.getDefault().post(yuXunHelpListData);
            }
        });
    }


    /**
     * Treats a list whose size is an exact multiple of the page size as possibly having more; e.g.
     * with pagein 20, 40 items give true and 35 give false. An empty or null list gives false, and
     * pagein must be non-zero since 0 throws ArithmeticException in the modulo.
     */
    public static boolean canLoadMore(ArrayList<SysNewItem> list, int pagein) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }

        int fullPage = list.size() % pagein;
        if (fullPage == 0) {
            return true;
        }
        return false;
    }

    /**
     * Integer division gives the count of full pages already loaded, which as a zero-based page
     * number is the next page to ask for: 40 items at 20 per page return 2, the page after 0 and
     * 1. An empty or null list returns 0.
     */
    public static int getNextPageNo(ArrayList<SysNewItem> list, int pagein) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        int fullPage = list.size() / pagein;
        return fullPage;
    }

    /**
     * Same rule as canLoadMore for notice lists: 60 items at 20 per page give true, 59 give false.
     */
    public static boolean canLoadMoreNotice(ArrayList<NoticeItem> list, int pagein) {
        if (ListUtil.isEmptyOrNull(list)) {
            return false;
        }

        int fullPage = list.size() % pagein;
        if (fullPage == 0) {
            return true;
        }
        return false;
    }

    /**
     * Same arithmetic as getNextPageNo for notice lists; e.g. 45 items at 20 per page return 2.
     */
    public static int getNextPageNoNotice(ArrayList<NoticeItem> list, int pagein) {
        if (ListUtil.isEmptyOrNull(list)) {
            return 0;
        }
        int fullPage = list.size() / pagein;
        return fullPage;
    }

    /**
     * Rewrites the pinned flag of every conversation except the one findPaiDan returns: a
     * conversation is pinned only if its remoteid appears in tops, and all others are unpinned.
     * Every row is updated even when its flag did not change, and is_top_time is left as stored.
     * tops must be non-null.
     */
    public void checkAllConversationIsTop(String[] tops) {
        ArrayList<Conversation> list = (ArrayList<Conversation>) getConversationDao().findAllWithOutPaiDan();
        for (Conversation c : list) {
            c.is_top = false;
            for (String user_id : tops) {
                if (user_id.equals(c.remoteid)) {
                    c.is_top = true;
                }
            }
            // 是true就置顶
            getConversationDao().update(c);
        }
    }

    /**
     * Inserts placeholder rows for the group-message entry and the system entry when the last scan
     * found none. Each goes to index 0, group first and system second, so when both are added the
     * system row ends up first, ahead of the group row.
     */
    private void checkSysConversation(ArrayList<Conversation> list) {
        if (!hasGroupConversation) {
            Conversation groupConversation = new Conversation();
            groupConversation.type = ChatConstant.TYPE_GROUP_MSG;
            groupConversation.time = DateUtil.getCurrentMS();
            list.add(0, groupConversation);
            // insert returns the new row id, which is copied onto the object before the follow-up
            // update so the in-memory row and the stored one share an id.
            groupConversation.id = getConversationDao().insert(groupConversation);
            getConversationDao().update(groupConversation);
        }
        if (!hasSysConversation) {
            Conversation sysConversation = new Conversation();
            sysConversation.type = ChatConstant.TYPE_SYS;
            sysConversation.time = DateUtil.getCurrentMS();
            list.add(0, sysConversation);
            sysConversation.id = getConversationDao().insert(sysConversation);
            getConversationDao().update(sysConversation);
        }
    }

    /**
     * Adds up unreadcount over every stored conversation, including the one excluded by
     * findAllWithOutPaiDan, and posts the total. The query runs on the calling thread;
     * startQueryUnread runs it on a new thread.
     */
    public void cultureUnReadChatTotal() {
        if (unReadChatTotalData == null) {
            unReadChatTotalData = new UnReadChatTotalData();
        }
        int all = 0;
        ArrayList<Conversation> list = (ArrayList<Conversation>) getConversationDao().findAll();
        if (!ListUtil.isEmptyOrNull(list)) {
            for (Conversation c : list) {
                all += c.unreadcount;
            }
        }
        unReadChatTotalData.unread = all;
        EventBus.getDefault().post(unReadChatTotalData);
    }

    /**
     * Builds the conversation list in this order: the system and group placeholders if they had to
     * be created, then the paidan conversation if it exists, then the rest as findAllWithOutPaiDan
     * returns them, and posts allConversationData.
     */
    public void queryAllConversations() {
        if (allConversationData == null) {
            allConversationData = new AllConversationData();
        }
        ArrayList<Conversation> friendList = new ArrayList<>();
        ArrayList<Conversation> noFriendList = new ArrayList<>();

        ArrayList<Conversation> all = (ArrayList<Conversation>) getConversationDao().findAllWithOutPaiDan();
        //加上排单，加在第一位
        Conversation paidan = getConversationDao().findPaiDan();
        // A null result from the DAO becomes an empty list so the paidan row and the placeholders
        // can still be added to it.
        if (all == null) {
            all = new ArrayList<>();
        }
        if (paidan != null) {
            all.add(0, paidan);
        }


        // Remembers whether a system or a group-message entry already exists so
        // checkSysConversation adds only the missing ones.
        for (Conversation conversation : all) {
            if (conversation.type == ChatConstant.TYPE_SYS) {
                hasSysConversation = true;
            }

            if (conversation.type == ChatConstant.TYPE_GROUP_MSG) {
                hasGroupConversation = true;
            }
        }
        allConversationData.list = all;
        // Called after list is assigned, so the placeholders are inserted straight into the list
        // that gets posted.
        checkSysConversation(allConversationData.list);
        allConversationData.friendlist = friendList;
        allConversationData.nofriendlist = noFriendList;

        int total = 0;// 非好友的未读总数
        allConversationData.nofriendunread = total;

        EventBus.getDefault().post(allConversationData);
    }


    /**
     * Returns true when the DAO reports at least one deleted row, false when nothing matched.
     */
    public boolean deleteConversation(Conversation conversation) {
        long deleteNum = getConversationDao().delete(conversation);
        if (deleteNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * Deletes every stored conversation one row at a time, including the system and group
     * placeholders; returns false only when there was nothing to delete, otherwise true whatever
     * each delete reported.
     */
    public boolean clearConversations() {
        ArrayList<Conversation> all = (ArrayList<Conversation>) getConversationDao().findAll();
        if (ListUtil.isEmptyOrNull(all)) {
            return false;
        }
        for (Conversation c : all) {
            getConversationDao().delete(c);
        }
        return true;
    }

    //获取我的所有群组,如果返回的群组的名称有修改，同时修改对应会话的名称
    public void queryMyGroupsAll() {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("type", "1");

        // type=1 is the only parameter sent with this request.
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/group/list?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                super.onHttpSuccess(call, s);
                try {
                    GroupListResponse response = new Gson().fromJson(s, GroupListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<GroupItem> list = response.data;
                        if (!ListUtil.isEmptyOrNull(list)) {
                            boolean needFresh = false;
                            ConversationDao cd = getConversationDao();
                            Conversation conversation;
                            for (GroupItem item : list) {
                                // The server's group_id is turned into the local group key with
                                // ChatMessage.genGroupId before the lookup, so it matches the
                                // groupid stored on conversations.
                                String groupid = ChatMessage.genGroupId(item.group_id);
                                conversation = cd.findConversationWithGroupid(groupid);
                                // A group with no conversation yet gets one with its name, picture
                                // and the current time, marked as a group chat.
                                if (conversation == null) {
                                    conversation = new Conversation();
                                    conversation.groupid = groupid;
                                    conversation.groupname = item.name;
                                    conversation.grouppic = item.image;
                                    conversation.time = DateUtil.getCurrentMS();
                                    conversation.conver_type = ChatConstant.CHAT_TYPE_GROUP;
                                    cd.insert(conversation);
                                    needFresh = true;
                                } else if (conversation.groupname == null || !conversation.groupname.equals(item.name)) {
                                    needFresh = true;
                                    conversation.groupname = item.name;
                                    conversation.grouppic = item.image;
                                    cd.update(conversation);
                                }
                            }
                            // At most one event is posted per response, after all groups are
                            // handled, and only when something was inserted or renamed.
                            if (needFresh) {
                                if (newXmppMessageEvent == null) {
                                    newXmppMessageEvent = new NewXmppMessageEvent("0");
                                }
                                EventBus.getDefault().post(newXmppMessageEvent);
                            }
                        }
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
            }
        });
    }

    /**
     * Created on the first group refresh in queryMyGroupsAll and reused for every later post,
     * always with "0".
     */
    private NewXmppMessageEvent newXmppMessageEvent;


    /**
     * listMode 1 marks fav notices and queryNoticeListPost uses 2 for post notices; both write the
     * shared holder before the request, so the mode of the latest call is the one the next posted
     * result carries.
     */
    public void queryNoticeListFav(int page, int num) {
        if (dynamicTipListData == null) {
            dynamicTipListData = new DynamicTipListData();
        }
        dynamicTipListData.listMode = 1;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("notice_type", "fav");
        queryDynamicTipList(page, num, requestParam);
    }

    public void queryNoticeListPost(int page, int num) {
        if (dynamicTipListData == null) {
            dynamicTipListData = new DynamicTipListData();
        }
        dynamicTipListData.listMode = 2;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("notice_type", "post");
        queryDynamicTipList(page, num, requestParam);
    }

    /**
     * Adds page and num to the caller's parameter object and posts dynamicTipListData with list
     * null on any failure, following the same pattern as querySysList.
     */
    public void queryDynamicTipList(int page, int num, HttpUtilsImp.RequestParam requestParam) {
        if (dynamicTipListData == null) {
            dynamicTipListData = new DynamicTipListData();
        }
        requestParam.add("page", String.valueOf(page));
        requestParam.add("num", String.valueOf(num));
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/notice/list?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    NoticeListResponse response = new Gson().fromJson(s, NoticeListResponse.class);
                    if (response.getApi_code().equals("200")) {
                        ArrayList<NoticeItem> list = response.data;
                        dynamicTipListData.list = list;
                    } else {
                        dynamicTipListData.list = null;
                    }
                } catch (Exception e) {
                    dynamicTipListData.list = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(dynamicTipListData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                dynamicTipListData.list = null;
                EventBus.getDefault().post(dynamicTipListData);
            }
        });
    }

    /**
     * numMode records which count the posted result belongs to; fav and post send their
     * notice_type, while the no-argument queryNoticeUnread sends no type and marks MODE_TOTAL.
     */
    public void queryNoticeUnreadFav() {
        if (noticeUnreadData == null) {
            noticeUnreadData = new NoticeUnreadData();
        }
        noticeUnreadData.numMode = NoticeUnreadData.MODE_FAV;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("notice_type", "fav");
        queryNoticeUnread(requestParam);
    }

    public void queryNoticeUnreadPost() {
        if (noticeUnreadData == null) {
            noticeUnreadData = new NoticeUnreadData();
        }
        noticeUnreadData.numMode = NoticeUnreadData.MODE_POST;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("notice_type", "post");
        queryNoticeUnread(requestParam);
    }


    public void queryNoticeUnread() {
        if (noticeUnreadData == null) {
            noticeUnreadData = new NoticeUnreadData();
        }
        noticeUnreadData.numMode = NoticeUnreadData.MODE_TOTAL;
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        queryNoticeUnread(requestParam);
    }

    /**
     * Posts noticeUnreadData in every outcome; any failure reports a count of 0 rather than
     * leaving the previous number in place.
     */
    private void queryNoticeUnread(HttpUtilsImp.RequestParam requestParam) {
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/notice/num?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                try {
                    NoticeNumResponse response = new Gson().fromJson(s, NoticeNumResponse.class);
                    if (response.getApi_code().equals("200")) {
                        // setNum takes the response's data field as it is; num is only assigned
                        // directly on the failure paths.
                        noticeUnreadData.setNum(response.data);
                    } else {
                        noticeUnreadData.num = 0;
                    }
                } catch (Exception e) {
                    noticeUnreadData.num = 0;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(noticeUnreadData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                noticeUnreadData.num = 0;
                EventBus.getDefault().post(noticeUnreadData);
            }
        });
    }


    public void deleteIPv6Msg() {
        getChatDao().deleteAllIPv6Msg();
    }


    /**
     * Posts a page of stored chats with toId, starting from firstId, with at most pagein rows as
     * findChat defines them. In IPv6 mode it posts an empty list without touching the database.
     */
    public void queryChat(String toId, long firstId, int pagein) {
        if (userChatData == null) {
            // The label is only used when the holder is first created; queryChatWithGroupId shares
            // this holder, so whichever of the two runs first fixes the label for both.
            userChatData = new UserChatData("进聊天页，首次查数据库信息");
        }
        ArrayList<ChatTable> list = new ArrayList<>();
        if (!isIPv6Mode) {
            list = (ArrayList<ChatTable>) getChatDao().findChat(toId, firstId, pagein);
        }

        userChatData.list = list;
        EventBus.getDefault().post(userChatData);
    }

    /**
     * Posts the chats after last_chat_id for toid, using findNewIPv6Chat in IPv6 mode and
     * findNewChat otherwise; the holder is shared with queryNewChatWithGroupId.
     */
    public void queryNewChat(String toid, long last_chat_id) {
        if (userNewChatData == null) {
            userNewChatData = new UserNewChatData();
        }
        ArrayList<ChatTable> list;
        if (isIPv6Mode) {
            list = (ArrayList<ChatTable>) getChatDao().findNewIPv6Chat(toid, last_chat_id);
        } else {
            list = (ArrayList<ChatTable>) getChatDao().findNewChat(toid, last_chat_id);
        }
        userNewChatData.list = list;
        EventBus.getDefault().post(userNewChatData);
    }

    /**
     * Looks up the conversation by remote user id and passes the result to delete as is; returns
     * true only when at least one row was removed.
     */
    public boolean deleteConversationByUserId(String otherId) {
        Conversation conversation = getConversationDao().findConversation(otherId);
        long deleteNum = getConversationDao().delete(conversation);
        if (deleteNum > 0) {
            return true;
        }
        return false;
    }

    /**
     * The insert path uses a DAO resolved from the application passed in and the update path uses
     * getConversationDao; both key the database by the current user's id.
     */
    public void setChatIsTop(final Application application, String otherId, boolean istop) {
        ConversationDao cd = XmppHelper.getInstance(application).getDataBase(UserCache.getInstance().getCache().getId()).getConversationDao();
        Conversation c = getConversationDao().findConversation(otherId);
        // No conversation yet: a single text chat row is created with the pin flag set, and
        // is_top_time is not assigned on this path.
        if (c == null) {
            c = new Conversation();
            c.remoteid = otherId;
            c.conver_type = ChatConstant.CHAT_TYPE_SINGLE;
            c.time = DateUtil.getCurrentMS();
            c.type = ChatConstant.MESSAGE_TYPE_TXT;
            c.is_top = istop;
            cd.insert(c);
        } else {
            c.is_top = istop;
            // Pinning stamps the current time; unpinning resets it to 0.
            if (istop) {
                c.is_top_time = DateUtil.getCurrentMS();
            } else {
                c.is_top_time = 0L;
            }
            getConversationDao().update(c);// 是true就置顶
        }
    }

    /**
     * Read when result holders and IMChatHistoryEvent are built, so it must be set before the
     * query whose answer should carry it.
     */
    public void setCallBackCode(int hashCode) {
        mHashCode = hashCode;
    }

    /**
     * The msg_id of the last stored chat for toId relative to firstId becomes the cursor sent to
     * the server; when there is no such row, "0" is sent.
     */
    public void queryIMChatLastId(LifecycleOwner owner, ExecutorService executorService, Context mContext, String toId, long firstId) {
        ChatTable last = getChatDao().findLastChat(toId, firstId);
        String msgid = "0";
        if (last != null) {
            msgid = last.msg_id;
        }
        getIMChatHistory(owner, executorService, mContext, msgid, toId);
    }

    /**
     * Fetches one-to-one chat history with EasyHttp, bound to the given LifecycleOwner. On success
     * the response is handed to the executor, where checkHistoryMsg writes it and then posts
     * IMChatHistoryEvent; on failure the wrapped listener posts the event directly, so the caller
     * gets the event on both paths.
     */
    public void getIMChatHistory(LifecycleOwner owner, ExecutorService executorService, Context context, String msgid, String toid) {
        EasyHttp.get(owner).api(new JusiIMHistoryApi(msgid, toid)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<IMChatHistoryResponse>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

            }

            @Override
            public void onFail(Exception e) {
                EventBus.getDefault().post(new IMChatHistoryEvent(mHashCode));
            }
        }) {
            // HttpCallback passes calls on to the listener it wraps; its onSucceed is empty, so
            // the database work in the Runnable below is the only success handling.
            @Override
            public void onSucceed(IMChatHistoryResponse result) {
                super.onSucceed(result);
                // 在后台线程写入数据库
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        checkHistoryMsg(context, toid, result);
                    }
                });
            }

            // super.onFail reaches the wrapped listener's onFail, which posts the
            // IMChatHistoryEvent.
            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    /**
     * The local group key is "G" plus the server id, so the lookup of the last stored group chat
     * uses the prefixed id while the request below gets the bare toId.
     */
    public void queryGroupNewMsg(LifecycleOwner owner, ExecutorService executorService, Context mContext, String toId, long firstId) {
        ChatTable last = getChatDao().findGroupLastChat("G" + toId, firstId);
        String msgid = "0";
        if (last != null) {
            msgid = last.msg_id;
        }
        getGroupNewMsg(owner, executorService, mContext, msgid, toId);
    }

    /**
     * Same flow as getIMChatHistory for group messages; note ChatGroupNewMsgApi takes the group id
     * first and the cursor second, the reverse of JusiIMHistoryApi.
     */
    public void getGroupNewMsg(LifecycleOwner owner, ExecutorService executorService, Context context, String msgid, String groupid) {
        EasyHttp.get(owner).api(new ChatGroupNewMsgApi(groupid, msgid)).interceptor(EasyHttpHelper.checkInterceptor()).request(new HttpCallback<ChatGroupNewMsgResponse>(new OnHttpListener() {
            @Override
            public void onSucceed(Object result) {

            }

            @Override
            public void onFail(Exception e) {
                EventBus.getDefault().post(new IMChatHistoryEvent(mHashCode));
            }
        }) {
            @Override
            public void onSucceed(ChatGroupNewMsgResponse result) {
                super.onSucceed(result);
                // 在后台线程写入数据库
                executorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Only result.data.msgs is passed on; checkGroupNewMsg adds the "G" prefix
                        // to the bare group id itself.
                        checkGroupNewMsg(context, groupid, result.data.msgs);
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                super.onFail(e);
            }
        });
    }


    /**
     * Merges a page of one-to-one history into the chat table: each server message either updates
     * the local row with the same msg_id or becomes a new row. Runs on the executor thread, and
     * posts IMChatHistoryEvent at the end even when the page was empty.
     */
    private void checkHistoryMsg(Context mContext, String toid, IMChatHistoryResponse result) {
        if (!ListUtil.isEmptyOrNull(result.data)) {
            //聊天起码得有条会话才行
            Conversation conversation = getConversationDao().findConversation(toid);
            if (conversation == null) {
                conversation = new Conversation();
                conversation.remoteid = toid;
                conversation.conver_type = ChatConstant.CHAT_TYPE_SINGLE;
                conversation.time = DateUtil.getCurrentMS();
                conversation.type = ChatConstant.MESSAGE_TYPE_TXT;
                conversation.is_top = false;
                getConversationDao().insert(conversation);
            }

            String userid = UserCache.getInstance().getCache().getId();
            for (IMChatData data : result.data) {
                // Matching on peer and message id lets repeated fetches of the same page update
                // rows instead of duplicating them.
                ChatTable ct = getChatDao().findChatByMsgId(toid, data.id);
                boolean needInsert = false;
                if (ct == null) {
                    ct = new ChatTable();
                    LogUtils.d("没找到聊天..." + data.id);
                    needInsert = true;
                }
                ct.msg_id = data.id;
                ct.remoteid = toid;

                if (!StringUtil.isEmptyOrNull(data.msg)) {
                    // Each history item carries its message body as a JSON string that is parsed
                    // here; an empty string skips all of the field mapping below.
                    IMChatMsg msg = new Gson().fromJson(data.msg, IMChatMsg.class);
                    if (msg != null) {
                        // ts is in seconds and the table stores milliseconds, e.g. ts 1700000000
                        // becomes 1700000000000.
                        ct.time = msg.ts * 1000L;// 转毫秒
                        if (msg.body != null) {
                            ct.text = msg.body.content;
                        }
                        if (msg.userinfo != null) {
                            ct.remoteavatar = msg.userinfo.avatar;
                            ct.remotename = msg.userinfo.name;
                            // A positive userinfo.time replaces the ts-based time and is stored
                            // without scaling.
                            if (msg.userinfo.time > 0) {
                                ct.time = msg.userinfo.time;
                            }
                        }
                        if (userid.equals(msg.from)) {
                            ct.issend = true;
                        }
                        // extrainfo only changes the type when it is a product, but its fields are
                        // copied either way.
                        if (msg.extrainfo != null) {

                            if (msg.extrainfo.isProduct()) {
                                ct.type = ChatConstant.MESSAGE_TYPE_PRODUCT;
                            }
                            ct.flutter_url = msg.extrainfo.flutter_url;
                            ct.netimg = msg.extrainfo.img;
                            ct.intro = msg.extrainfo.intro;
                            ct.extraname = msg.extrainfo.name;
                            ct.price = msg.extrainfo.price;
                            ct.productid = msg.extrainfo.productid;

                        }
                        // The blocks from here down run in order and each that applies overwrites
                        // ct.type, so the last one present wins; a message carrying both fileinfo
                        // and locationinfo is stored as a location.
                        if (msg.fileinfo != null) {
                            ct.type = msg.fileinfo.getType();
                            // For audio, video, picture and gif the preview text is replaced with
                            // a localized label from string resources; other file types keep the
                            // body text.
                            switch (ct.type) {
                                case ChatConstant.MESSAGE_TYPE_AUDIO:// 语音
                                {
                                    ct.text = mContext.getResources().getString(R.string.chat_txt_voice);
                                }
                                break;
                                case ChatConstant.MESSAGE_TYPE_VIDEO_2:// 视频
                                case ChatConstant.MESSAGE_TYPE_VIDEO:
                                {
                                    ct.text = mContext.getResources().getString(R.string.chat_txt_video);
                                    ct.video_w = msg.fileinfo.videoW;
                                    ct.video_h = msg.fileinfo.videoH;
                                }
                                break;
                                case ChatConstant.MESSAGE_TYPE_PIC:// 图片
                                {
                                    ct.text = mContext.getResources().getString(R.string.chat_txt_pic);
                                    ct.fileurl = msg.fileinfo.filename;//存图片的话，文件名就是完整的图片路径
                                }
                                break;
                                case ChatConstant.MESSAGE_TYPE_GIF:// 动图
                                {
                                    ct.text = mContext.getResources().getString(R.string.chat_txt_gif);
                                }
                                break;
                            }
                            // These file fields are copied for every file type, including those
                            // the switch does not handle.
                            ct.file = msg.fileinfo.filename;
                            ct.picid = msg.fileinfo.picid;
                            ct.reviewcount = msg.fileinfo.reviewcount;
                            ct.interval = msg.fileinfo.time;
                        }
                        if (msg.locationinfo != null) {
                            ct.type = ChatConstant.MESSAGE_TYPE_LOCATION;
                            ct.address = msg.locationinfo.address;
                            ct.fileurl = msg.locationinfo.picpath;
                            ct.lat = msg.locationinfo.lat;
                            ct.lng = msg.locationinfo.lng;
                        }
                        // If a row with the same ticket id already exists it replaces ct and is
                        // updated instead of inserting a new one. From then on only msg_id, valied
                        // and the conversation id are written to that row; type and ticket_id were
                        // set on the discarded object.
                        if (msg.inviteinfo != null) {
                            //获取已经存在的邀请
                            ChatTable exist_ct = getChatDao().findChatByTicketId(msg.inviteinfo.ticketid);
                            ct.type = ChatConstant.MESSAGE_TYPE_IPV6;
                            ct.ticket_id = msg.inviteinfo.ticketid;
                            if (exist_ct != null) {
                                needInsert = false;
                                ct = exist_ct;
                                ct.msg_id = data.id;
                            }
                            ct.valied = msg.inviteinfo.valied;
                        }
                        // Works like the invite case keyed by the sid: an existing row takes over,
                        // and on it msg_id, status and balance are written, while the type, id and
                        // words set just before stay on the discarded object.
                        if (msg.hongbaoinfo != null) {
                            //查询数据库，看有没有红包
                            ChatTable exist_ct = getChatDao().findHBById(msg.hongbaoinfo.sid);

                            ct.type = ChatConstant.MESSAGE_TYPE_HONGBAO;
                            ct.hongbao_id = msg.hongbaoinfo.sid;
                            if (!StringUtil.isEmptyOrNull(msg.hongbaoinfo.words)) {
                                ct.hongbao_words = msg.hongbaoinfo.words;
                            }
                            if (exist_ct != null) {
                                needInsert = false;
                                ct = exist_ct;
                                ct.msg_id = data.id;
                            }
                            // Unlike checkGroupNewMsg, the server status is written here without
                            // comparing it to the stored one.
                            ct.hongbao_status = msg.hongbaoinfo.getStatus();
                            ct.hongbao_money = msg.hongbaoinfo.balance;
                        }


                        if (msg.recordsInfo != null) {
                            ct.type = ChatConstant.MESSAGE_TYPE_MULTI_FORWARD;

                            ct.title = msg.recordsInfo.title;
                            ct.content_str = msg.recordsInfo.content_str;
                            ct.file = msg.recordsInfo.filename;
                            ct.fileurl = msg.recordsInfo.filename;
                        }


                        // Applied last, to whichever row ct points to at this point, so a row
                        // taken over above is marked too.
                        if (msg.isBackMsg()) {
                            ct.setChatModeBack();
                        }
                    }
                }
                // The conversation is read again because the insert above does not copy the new id
                // back onto its object; the chat row needs the stored id.
                Conversation tempC = getConversationDao().findConversation(toid);
                ct.conversation_id = tempC.id;

                // needInsert is true only for a message with no local row that was not matched to
                // an existing invite or sid row.
                if (needInsert) {
                    long id = getChatDao().insert(ct);
                    Log.d("聊天历史...插入...", id + "..." + ct.msg_id);

                } else {
                    getChatDao().update(ct);
                    Log.d("聊天历史...更新...", ct.msg_id);
                }


            }
        }
        // Posted from the executor thread once all rows are written, carrying the callback code
        // read at this moment.
        EventBus.getDefault().post(new IMChatHistoryEvent(mHashCode));
    }


    /**
     * Merges fetched group messages into the chat table under the local key "G" plus the server
     * group id; unlike checkHistoryMsg, each message arrives already parsed, and system tips aimed
     * at another user are skipped.
     */
    private void checkGroupNewMsg(Context mContext, String toid, ArrayList<IMChatMsg> msgs) {
        String groupid = "G" + toid;

        if (!ListUtil.isEmptyOrNull(msgs)) {
            //聊天起码得有会话才行
            Conversation conversation = getConversationDao().findConversationWithGroupid(groupid);
            if (conversation == null) {
                conversation = new Conversation();
                // Group conversations store the prefixed key both as groupid and as remoteid.
                conversation.groupid = groupid;
                conversation.remoteid = groupid;
                conversation.conver_type = ChatConstant.CHAT_TYPE_GROUP;
                conversation.time = DateUtil.getCurrentMS();
                conversation.type = ChatConstant.MESSAGE_TYPE_TXT;
                conversation.is_top = false;
                getConversationDao().insert(conversation);
            }

            String userid = UserCache.getInstance().getCache().getId();
            for (IMChatMsg msg : msgs) {
                // Lookup by group key and msgid, so refetched messages update their existing rows.
                ChatTable ct = getChatDao().findGroupChatByMsgId(groupid, msg.msgid);
                boolean needInsert = false;
                if (ct == null) {
                    ct = new ChatTable();
                    LogUtils.d("没找到聊天..." + msg.msgid);
                    needInsert = true;
                }
                ct.msg_id = msg.msgid;
                // The row's group id comes from the message's to field and remoteid holds the
                // sender, so in a group the remote id names the author of each message.
                ct.groupid = msg.to;
                ct.remoteid = msg.from;
                ct.time = msg.ts * 1000L;// 转毫秒
                if (msg.body != null) {
                    ct.text = msg.body.content;
                }
                if (msg.userinfo != null) {
                    ct.remoteavatar = msg.userinfo.avatar;
                    ct.remotename = msg.userinfo.name;
                    if (msg.userinfo.time > 0) {
                        ct.time = msg.userinfo.time;
                    }
                }
                if (userid.equals(msg.from)) {
                    ct.issend = true;
                }
                if (msg.extrainfo != null) {

                    if (msg.extrainfo.isProduct()) {
                        ct.type = ChatConstant.MESSAGE_TYPE_PRODUCT;
                    }
                    ct.flutter_url = msg.extrainfo.flutter_url;
                    ct.netimg = msg.extrainfo.img;
                    ct.intro = msg.extrainfo.intro;
                    ct.extraname = msg.extrainfo.name;
                    ct.price = msg.extrainfo.price;
                    ct.productid = msg.extrainfo.productid;

                }
                if (msg.fileinfo != null) {
                    ct.type = msg.fileinfo.getType();
                    switch (ct.type) {
                        case ChatConstant.MESSAGE_TYPE_AUDIO:// 语音
                        {
                            ct.text = mContext.getResources().getString(R.string.chat_txt_voice);
                        }
                        break;
                        case ChatConstant.MESSAGE_TYPE_VIDEO_2:// 视频
                        case ChatConstant.MESSAGE_TYPE_VIDEO:
                        {
                            ct.text = mContext.getResources().getString(R.string.chat_txt_video);
                            ct.video_w = msg.fileinfo.videoW;
                            ct.video_h = msg.fileinfo.videoH;
                        }
                        break;
                        case ChatConstant.MESSAGE_TYPE_PIC:// 图片
                        {
                            ct.text = mContext.getResources().getString(R.string.chat_txt_pic);
                            ct.fileurl = msg.fileinfo.filename;//存图片的话，文件名就是完整的图片路径
                        }
                        break;
                        case ChatConstant.MESSAGE_TYPE_GIF:// 动图
                        {
                            ct.text = mContext.getResources().getString(R.string.chat_txt_gif);
                        }
                        break;
                    }
                    ct.file = msg.fileinfo.filename;
                    ct.picid = msg.fileinfo.picid;
                    ct.reviewcount = msg.fileinfo.reviewcount;
                    ct.interval = msg.fileinfo.time;
                }
                if (msg.locationinfo != null) {
                    ct.type = ChatConstant.MESSAGE_TYPE_LOCATION;
                    ct.address = msg.locationinfo.address;
                    ct.fileurl = msg.locationinfo.picpath;
                    ct.lat = msg.locationinfo.lat;
                    ct.lng = msg.locationinfo.lng;
                }

                // Same take-over rule as in checkHistoryMsg: an existing row for the ticket id
                // gets only msg_id, valied and the conversation id.
                if (msg.inviteinfo != null) {
                    //获取已经存在的邀请
                    ChatTable exist_ct = getChatDao().findChatByTicketId(msg.inviteinfo.ticketid);
                    ct.type = ChatConstant.MESSAGE_TYPE_IPV6;
                    ct.ticket_id = msg.inviteinfo.ticketid;
                    if (exist_ct != null) {
                        needInsert = false;
                        ct = exist_ct;
                        ct.msg_id = msg.msgid;
                    }
                    ct.valied = msg.inviteinfo.valied;
                }
                if (msg.hongbaoinfo != null) {
                    //查询数据库，看有没有红包
                    ChatTable exist_ct = getChatDao().findHBById(msg.hongbaoinfo.sid);

                    ct.type = ChatConstant.MESSAGE_TYPE_HONGBAO;
                    ct.hongbao_id = msg.hongbaoinfo.sid;
                    if (!StringUtil.isEmptyOrNull(msg.hongbaoinfo.words)) {
                        ct.hongbao_words = msg.hongbaoinfo.words;
                    }
                    if (exist_ct != null) {
                        needInsert = false;
                        ct = exist_ct;
                        ct.msg_id = msg.msgid;
                    }
                    if (msg.hongbaoinfo.getStatus() > ct.hongbao_status) {//只在状态值更大时更新本地红包状态
                        ct.hongbao_status = msg.hongbaoinfo.getStatus();
                    }

                    ct.hongbao_money = msg.hongbaoinfo.balance;
                }

                if (msg.recordsInfo != null) {
                    ct.type = ChatConstant.MESSAGE_TYPE_MULTI_FORWARD;

                    ct.title = msg.recordsInfo.title;
                    ct.content_str = msg.recordsInfo.content_str;
                    ct.file = msg.recordsInfo.filename;
                    ct.fileurl = msg.recordsInfo.filename;
                }
                if (msg.isBackMsg()) {
                    ct.setChatModeBack();
                }
                // A system tip is stored as a tip row. When it names a user other than the current
                // one, continue skips the write entirely, so that message is neither inserted nor
                // updated; a tip naming nobody is saved for every member.
                if (msg.isSysInfo()) {  //系统动态，指定操作指定人
                    ct.type = ChatConstant.MESSAGE_TYPE_TIP;
                    if (!StringUtil.isEmptyOrNull(msg.userid)) {  //如果指定了人，不是当前用户，就跳过这个消息了
                        if (!userid.equals(msg.userid)) {
                            continue;
                        }
                    }
                }

                // Read again because the insert near the top of this method does not set the id on
                // its object.
                Conversation tempC = getConversationDao().findConversationWithGroupid(groupid);
                ct.conversation_id = tempC.id;

                if (needInsert) {
                    long id = getChatDao().insert(ct);
                    Log.d("聊天历史...插入...", id + "..." + ct.msg_id);

                } else {
                    getChatDao().update(ct);
                    Log.d("聊天历史...更新...", ct.msg_id);
                }


            }
        }
        // Posted after the loop even when msgs was empty, so a waiting screen always hears back
        // once the executor task finishes.
        EventBus.getDefault().post(new IMChatHistoryEvent(mHashCode));
    }

    /**
     * Soft delete: the row is kept and only switched to delete mode through setChatModeDelete,
     * then the event reports the row and the position the caller passed in.
     */
    public void deleteMsgById(ChatTable ct, int position) {
        ct.setChatModeDelete();
        getChatDao().update(ct);
        EventBus.getDefault().post(new DeleteMsgSuccessEvent(ct, position));
    }

    /**
     * Group counterpart of queryChat, with no IPv6 branch, so it reads the database in both modes;
     * it shares userChatData and its label with queryChat.
     */
    public void queryChatWithGroupId(String toId, long firstId, int pagein) {
        if (userChatData == null) {
            userChatData = new UserChatData("通过groupid，查最新的指定条数的群消息");
        }
        ArrayList<ChatTable> list;
        list = (ArrayList<ChatTable>) getChatDao().findChatWithGroupId(toId, firstId, pagein);

        userChatData.list = list;
        EventBus.getDefault().post(userChatData);
    }

    /**
     * Group counterpart of queryNewChat, choosing findNewGroupChatIPv6 in IPv6 mode; it shares
     * userNewChatData.
     */
    public void queryNewChatWithGroupId(String toid, long last_chat_id) {
        if (userNewChatData == null) {
            userNewChatData = new UserNewChatData();
        }
        ArrayList<ChatTable> list;
        if (isIPv6Mode) {
            list = (ArrayList<ChatTable>) getChatDao().findNewGroupChatIPv6(toid, last_chat_id);
        } else {
            list = (ArrayList<ChatTable>) getChatDao().findNewGroupChat(toid, last_chat_id);
        }
        userNewChatData.list = list;
        EventBus.getDefault().post(userNewChatData);
    }


    /**
     * Overload with no self id, so the posted holder carries selfId null.
     */
    public void queryGroupDetail(String groupId) {
        queryGroupDetail(groupId, null);
    }

    /**
     * groupId and selfId are stamped on the shared holder before the request. On the success
     * callback groupInfo is set or cleared and the holder posted; onException clears groupInfo
     * after the base handler runs, and only onHttpSuccess posts the holder.
     */
    public void queryGroupDetail(String groupId, String userId) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("groupid", groupId);
        if (groupDetailData == null) {
            groupDetailData = new GroupDetailData();
        }
        groupDetailData.selfId = userId;
        groupDetailData.groupId = groupId;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/group/detail?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                super.onHttpSuccess(call, s);
                try {
                    GroupDetailResponse response = new Gson().fromJson(s, GroupDetailResponse.class);
                    if (response.getApi_code().equals("200")) {
                        groupDetailData.groupInfo = response.data;
                    } else {
                        groupDetailData.groupInfo = null;
                    }
                } catch (Exception e) {
                    groupDetailData.groupInfo = null;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(groupDetailData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                groupDetailData.groupInfo = null;
            }
        });
    }

    public void queryGroupMembers(String groupId) {
        queryGroupMembers(groupId, null);
    }

    /**
     * Posts the member list together with totalnum, and when a self id is given it also works out
     * selfIn; onException clears the fields without posting.
     */
    public void queryGroupMembers(String groupId, String userId) {
        HttpUtilsImp.RequestParam requestParam = new HttpUtilsImp.RequestParam();
        requestParam.add("groupid", groupId);
        if (groupMembersData == null) {
            groupMembersData = new GroupMembersData();
        }
        groupMembersData.groupId = groupId;
        groupMembersData.selfId = userId;
        HttpUtils.getInstance(mApp).get(NetConfig.HOST + "v5/group/members?", requestParam, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String s) {
                super.onHttpSuccess(call, s);
                try {
                    GroupMembersResponse response = new Gson().fromJson(s, GroupMembersResponse.class);
                    if (response.getApi_code().equals("200")) {
                        groupMembersData.members = response.data;
                        groupMembersData.totalnum = response.totalnum;
                        // selfIn is only computed when a self id was given; otherwise the shared
                        // holder keeps whatever the previous call left there.
                        if (!StringUtil.isEmptyOrNull(groupMembersData.selfId)) {
                            if (!ListUtil.isEmptyOrNull(groupMembersData.members)) {
                                groupMembersData.selfIn = false;
                                //判断自身是否在列表里面
                                for (GroupMemberItem item : groupMembersData.members) {
                                    // Linear scan that stops at the first match: with selfId "42"
                                    // and members 7, 42, 9 it sets true after the second item. An
                                    // empty member list gives false.
                                    if (item.member.id.equals(groupMembersData.selfId)) {
                                        groupMembersData.selfIn = true;
                                        break;
                                    }
                                }
                            } else {
                                groupMembersData.selfIn = false;
                            }
                        }
                    } else {
                        groupMembersData.members = null;
                        groupMembersData.selfIn = false;
                    }
                } catch (Exception e) {
                    groupMembersData.members = null;
                    groupMembersData.selfIn = false;
                    HttpUtils.getInstance(mApp).sendJsonErrorLog(call);
                }
                EventBus.getDefault().post(groupMembersData);
            }

            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
                groupMembersData.members = null;
                groupMembersData.selfIn = false;
            }
        });
    }


    /**
     * Returns the first stored follow row that matches the given one by userid or by usernumber,
     * checking both for each row before moving on; null fields never match. For example a row with
     * userid "5" and usernumber "A" is found by a probe with userid null and usernumber "A".
     * Returns null when nothing matches or findAll gives null.
     */
    public FollowTable findFollow(FollowTable adapterFollow) {
        ArrayList<FollowTable> all = (ArrayList<FollowTable>) getFollowDao().findAll();
        if (all != null) {
            for (FollowTable item : all) {
                if (item.userid != null && adapterFollow.userid != null && item.userid.equals(adapterFollow.userid)) {
                    return item;
                }
                if (item.usernumber != null && adapterFollow.usernumber != null && item.usernumber.equals(adapterFollow.usernumber)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Asks for the newest system notice, the notice count and the chat count from the store; each
     * result is posted, and AppService adds them up into the TotalUnReadData the screens show.
     */
    public static void startQueryUnread() {
        // A new helper is made on every call, so it starts with fresh holders, isIPv6Mode false
        // and a callback code of 0.
        MessageHelper helper = new MessageHelper(App.getApp());
        helper.querySysLast();
        helper.queryNoticeUnread();
        new Thread(helper::cultureUnReadChatTotal).start();// Room 不在主线程查询
    }


    public void getIMConversations(int page, int num) {
    }

    public void topIM(String remoteId, String groupId, boolean is_top) {
    }

    public void deleteIM(String remoteId) {
    }

}
