/*
 * Runs as a long-lived foreground Android service that keeps shared app data fresh and turns
 * incoming chat traffic into stored messages, events and notifications. On creation it registers
 * itself with EventBus, starts a single-thread scheduler that calls run() every 30 seconds, and
 * registers a network callback. run() compares stored timestamps so that config and own-profile
 * queries, gift and zuojia list queries, and the version check each fire only after their own
 * interval has passed. EventBus subscribers create helper objects on first use and delegate to
 * them, and they merge three unread counts into one total event. The lower half configures an XMPP
 * connection and a WebSocket client, parses incoming chat payloads, writes them to a per-user chat
 * database and posts events for the UI.
 */
package com.bratetix.commonapp.application;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationStatus;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.message.MessageCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.cache.userlaunch.DaoJuCheck;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.city.list.CityListHelper;
import com.bratetix.commonapp.module.city.list.CityQueryData;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.gift.GiftQueryData;
import com.bratetix.commonapp.module.launcher.config.ConfigHelper;
import com.bratetix.commonapp.module.launcher.launch.LauncherActivity;
import com.bratetix.commonapp.module.launcher.welcome.WelcomeHelper;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.SysMsgListData;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.message.UnReadChatTotalData;
import com.bratetix.commonapp.module.message.activity.labahall.LabaListData;
import com.bratetix.commonapp.module.message.chat.UpdateItemEvent;
import com.bratetix.commonapp.module.message.chat.event.SendFailEvent;
import com.bratetix.commonapp.module.message.fragment.dynamictip.NoticeUnreadData;
import com.bratetix.commonapp.module.network.NetWorkStatus;
import com.bratetix.commonapp.module.personalfunc.mydaoju.CheckDaoJuEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.ShowDaoJuTipEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.lianghao.MyLiangHaoListHelper;
import com.bratetix.commonapp.module.personalfunc.mydaoju.zuojia.MyZuoJiaListHelper;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.onlyowt.VoiceCallActivity;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserQueryData;
import com.bratetix.commonapp.module.versioncheck.FindLocalApkStatus;
import com.bratetix.commonapp.module.versioncheck.VerCheckHelper;
import com.bratetix.commonapp.module.versioncheck.VersionCheckStatus;
import com.bratetix.commonapp.module.zuojia.ZuoJiaListHelper;
import com.bratetix.commonapp.module.zuojia.ZuoJiaQueryData;
import com.bratetix.commonapp.pojo.laba.LaBaItemData;
import com.bratetix.commonapp.pojo.shop.lianghao.MyLiangHaoItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.zuojia.MyHorseItem;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.event.FireBaseTokenData;
import com.bratetix.huawei.HuaWeiHelper;
import com.bratetix.smack.XmppHelper;
import com.bratetix.smack.XmppPreActivity;
import com.bratetix.smack.db.XmppDataBase;
import com.bratetix.smack.db.table.ChatDao;
import com.bratetix.smack.db.table.ChatRecord;
import com.bratetix.smack.db.table.ChatTable;
import com.bratetix.smack.db.table.Conversation;
import com.bratetix.smack.db.table.ConversationDao;
import com.bratetix.smack.event.ChatOrderRefData;
import com.bratetix.smack.event.FileReceiveEvent;
import com.bratetix.smack.event.NewXmppMessageEvent;
import com.bratetix.smack.event.SocketConnectData;
import com.bratetix.smack.event.SocketDisConnectData;
import com.bratetix.smack.event.XmppEvent;
import com.bratetix.smack.socket.ChatMessage;
import com.bratetix.smack.socket.ChatReceiveJson;
import com.bratetix.smack.xml.ExtraInfoXML;
import com.bratetix.smack.xml.FileXML;
import com.bratetix.smack.xml.GiftXML;
import com.bratetix.smack.xml.InformXML;
import com.bratetix.smack.xml.InviteInfoXML;
import com.bratetix.smack.xml.LocationInfoXML;
import com.bratetix.smack.xml.UserInfoXML;
import com.bratetix.websocket.client.reconnect.ReConnectWebSocketClient;
import com.bratetix.websocket.drafts.Draft_6455;
import com.bratetix.websocket.handshake.ServerHandshake;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.Base64;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.PackageUtil;
import lib.util.StringUtil;
import lib.util.gzip.GzipUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smack.util.XmlStringBuilder;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.json.JSONException;
import org.json.JSONObject;

public class AppService extends Service implements Runnable {
    public static final String TAG = "AppService";
    private UserHelper userHelper;
    private ConfigHelper configHelper;
    private GiftListHelper giftListHelper;
    private ZuoJiaListHelper zuoJiaListHelper;
    private MyLiangHaoListHelper myLiangHaoListHelper;
    private MyZuoJiaListHelper myZuoJiaListHelper;
    private CityListHelper cityListHelper;
    private WelcomeHelper welcomeHelper;
    private NetWorkStatus mNetWorkStatus;
    private ConnectivityManager.NetworkCallback mNetworkCallback;
    private ScheduledExecutorService mRateService;
    /**
     * Values are in milliseconds: 10 * 60 * 1000 = 600000. run() is only checked every 30 seconds,
     * so the block fires on the first tick at or after this gap. That is 20 ticks after the
     * previous run, given no delays.
     */
    private long RUNSETPTIME_1 = 10 * 60 * 1000;// 需要跑的设置时间间隔,10分钟
    /**
     * 20 * 60 * 1000 = 1200000 ms, which is 40 scheduler ticks, and gates the gift and zuojia list
     * refresh in run().
     */
    private long RUNSETPTIME_2 = 20 * 60 * 1000;// 需要跑的设置时间间隔,20分钟
    /**
     * 30 * 60 * 1000 = 1800000 ms, which is 60 ticks, and gates the version check and the
     * reattachment of conn to XmppHelper in run().
     */
    private long RUNSETPTIME_3 = 30 * 60 * 1000;// 需要跑的设置时间间隔,30分钟

    /**
     * onCreate seeds all three with the same start time. As a result nothing in run() fires until
     * a full interval has elapsed after the service starts, not on the first tick.
     */
    private long lastExTime_1;// 上一次跑的时间,10分钟
    private long lastExTime_2;// 上一次跑的时间,20分钟
    private long lastExTime_3;// 上一次跑的时间,30分钟

    private VerCheckHelper verCheckHelper;

    private LocationManager mLocationManager;

    /**
     * The foreground notification and the chat notifications built in buildNoBudiler both post to
     * this channel id. On Android O and later the channel itself is only created in
     * startForeground.
     */
    String CHANNEL_ID = "1";
    String CHANNEL_NAME = "app_service";
    /**
     * startForeground replaces this starting value with the current time in seconds each time it
     * runs.
     */
    int NOTIFICATION_ID = 1;

    private MessageHelper messageHelper;

    /**
     * Created once and then mutated and reposted by notifyTotalUnRead. A subscriber that keeps the
     * object therefore sees its unread field change on later posts.
     */
    private TotalUnReadData totalUnReadData;
    private LabaListData labaListData;
    private int mAppNotifyId;
    /**
     * These are the three partial unread counts. Each subscriber below replaces only its own
     * count, and notifyTotalUnRead posts their sum.
     */
    private int sysUnReadCount = 0;
    private int chatUnReadCount = 0;
    private int noticeUnReadCount = 0;

    public AppService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Registration is paired with the unregister in onDestroy. Without that unregister,
        // EventBus would keep delivering to, and holding, a destroyed service.
        EventBus.getDefault().register(this);
        super.onCreate();
        // The null check means a scheduler is only created when none exists. onDestroy shuts the
        // scheduler down and nulls the field, so a later onCreate on a fresh instance starts a new
        // one.
        if (mRateService == null) {
            lastExTime_1 = lastExTime_2 = lastExTime_3 = DateUtil.getCurrentMS();
            mRateService = Executors.newSingleThreadScheduledExecutor();
            // The first tick runs 30 seconds after creation, then one runs every 30 seconds at a
            // fixed rate. The executor has one thread, so ticks never overlap; a slow run() only
            // delays the ticks queued behind it.
            mRateService.scheduleAtFixedRate(this, 30, 30, TimeUnit.SECONDS);// 执行第一次,间隔
        }

        // Called statically as soon as the service exists, before the city-list subscriber below
        // has had a chance to create its own CityListHelper.
        CityListHelper.startNotifyCity();
        // Stores the callback in mNetworkCallback so that onDestroy can unregister exactly the
        // instance registered here.
        registNetWorkReceiver();
    }

    private void startForeground() {
        // The notification id is the current epoch time in seconds, cast to int. Each start
        // command therefore posts under a new id instead of reusing a fixed one.
        NOTIFICATION_ID = (int) (DateUtil.getCurrentMS() / 1000);
        Intent notificationIntent = new Intent(this, LauncherActivity.class);
        PendingIntent pendingIntent = null;
        // From Android 12 (S), a PendingIntent has to declare whether it is mutable, and both
        // branches pass FLAG_IMMUTABLE. Below S, FLAG_UPDATE_CURRENT is added, so an existing
        // intent with request code 0 gets its extras replaced.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                            | PendingIntent.FLAG_UPDATE_CURRENT);
        }
        Notification notification = null;
        // Notification channels exist only from Android 8 (O). A channel has to be created before
        // a notification can be posted to it. Creating a channel whose id already exists does not
        // reset the settings the user has changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as
            // heads-up. Chat notifications rely on this too, because they share CHANNEL_ID.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.setShowBadge(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);

            NotificationCompat.Builder nb = new NotificationCompat.Builder(this, CHANNEL_ID);
            nb.setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getString(R.string.Appservice_notify_content))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent);
            notification = nb.build();
        } else {

            // Before O there are no channels, so the plain Notification.Builder(Context)
            // constructor is used and CHANNEL_ID is not involved.
            Notification.Builder builder = new Notification.Builder(this)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText(getString(R.string.Appservice_notify_content))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent);
            notification = builder.build();
        }
        // This promotes the started service to the foreground with the notification built above.
        // That lowers its chance of being killed while the app is in the background.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start command, not only the first, so each start posts a fresh foreground
        // notification with a new time-based id.
        startForeground();
        // The returned mode comes from the base implementation, which returns START_STICKY for
        // current targets. The system then recreates the service after killing it and calls this
        // method again with a null intent.
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    @Override
    public void onDestroy() {
        // Unregisters the callback from registNetWorkReceiver. ConnectivityManager rejects
        // unregistering a callback that is not registered, so the null check and the nulling
        // afterwards keep this to a single call.
        if (mNetworkCallback != null) {
            ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            connMgr.unregisterNetworkCallback(mNetworkCallback);
            mNetworkCallback = null;
        }
        // XMPP teardown comes first and clears xmppConnectData. After that, any chat listener that
        // still fires returns early through its null check.
        disconnectXmpp();
        // shutdown stops new ticks from being scheduled. shutdownNow also interrupts a run() that
        // is in progress and discards ticks that have not started.
        if (mRateService != null) {
            mRateService.shutdown();
            mRateService.shutdownNow();
            mRateService = null;
        }
        EventBus.getDefault().unregister(this);
        releaseLocation();
        HuaWeiHelper.destoryAgent();
        super.onDestroy();
    }

    private void queryWelcomeImg() {
        if (welcomeHelper == null) {
            welcomeHelper = new WelcomeHelper(getApplication());
        }
        welcomeHelper.queryLauncherImg();
    }

    /**
     * ASYNC mode makes EventBus run each delivery on a pool thread, separate from the poster. A
     * failure inside updateFireBaseToken is caught and dropped, so it never reaches EventBus's own
     * exception handling.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedNotifyFireToken(FireBaseTokenData event) {
        try {
            // The helper is created on first use and kept. querySelfInfo, both here and from
            // run(), reuses the same UserHelper instance.
            if (userHelper == null) {
                userHelper = new UserHelper(getApplication());
            }
            userHelper.updateFireBaseToken(event.fireToken);
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedQuerySelf(UserQueryData event) {
        try {
            querySelfInfo();
        } catch (Exception e) {
        }
    }

    private void querySelfInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.querySelfInfo();
    }

    private void queryConfigs() {
        if (configHelper == null) {
            configHelper = new ConfigHelper(getApplication());
        }
        configHelper.queryConfigs();
    }

    private void getRealHost() {
        String url = "";
        if (StringUtil.isEmptyOrNull(url)) {
            return;
        }
        HttpUtils http = HttpUtils.getInstance(App.getApp());
        http.get(url, new HttpListener() {
            @Override
            public void onException(CallMessage call, Throwable e) {
                super.onException(call, e);
            }

            @Override
            public void onHttpSuccess(CallMessage call, String content) {
                super.onHttpSuccess(call, content);
                // The response body plus a trailing slash becomes the global base host. Configs
                // are then fetched straight away against that host.
                NetConfig.HOST = content + "/";
                queryConfigs();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedQueryGift(GiftQueryData event) {
        try {
            queryAllGift();
        } catch (Exception e) {
        }
    }

    private void queryAllGift() {
        if (giftListHelper == null) {
            giftListHelper = new GiftListHelper(getApplication());
        }
        giftListHelper.notifyGift();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedQueryZuoJia(ZuoJiaQueryData event) {
        try {
            queryAllZuoJia();
        } catch (Exception e) {
        }
    }

    private void queryAllZuoJia() {
        if (zuoJiaListHelper == null) {
            zuoJiaListHelper = new ZuoJiaListHelper(getApplication());
        }
        zuoJiaListHelper.notifyZuoJia();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedQueryCity(CityQueryData event) {
        try {
            queryAllCity();
        } catch (Exception e) {
        }
    }


    private void queryAllCity() {
        if (cityListHelper == null) {
            cityListHelper = new CityListHelper(getApplication());
        }
        cityListHelper.notifyCity();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onVersionCheckStatus(VersionCheckStatus event) {
        try {
            // Status 0 starts a version check and status 4 starts an APK download. Any other
            // status value is ignored here.
            if (event.status == 0) {
                checkVersionUpdate();
                return;
            }
            if (event.status == 4) {
                startDownLoadApk(event);
            }
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNeedFindLocalApk(FindLocalApkStatus event) {
        try {
            // Acts only if a version check or download has already created verCheckHelper. Before
            // that, the event is silently dropped.
            if (verCheckHelper != null) {
                verCheckHelper.findLocalApk();
            }
        } catch (Exception e) {
        }
    }

    private void checkVersionUpdate() {
        if (verCheckHelper == null) {
            verCheckHelper = new VerCheckHelper(getApplication());
        }
        verCheckHelper.checkVersion();
    }

    private void startDownLoadApk(VersionCheckStatus event) {
        // Unlike onNeedFindLocalApk, this creates the helper when it is missing, so a download
        // request works even if no periodic version check has run yet.
        if (verCheckHelper == null) {
            verCheckHelper = new VerCheckHelper(getApplication());
        }
        // The status event is handed to the helper before downLoadApk is called. The download is
        // started only after this status has been set on the helper.
        verCheckHelper.setVersionCheckStatus(event);
        verCheckHelper.downLoadApk();
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void startLocation(LocationStatus status) {
        try {
            // Each LocationStatus event calls LocationManager.init again and overwrites
            // mLocationManager. releaseLocation in onDestroy releases only the instance held last.
            mLocationManager = LocationManager.init(getApplication());
            mLocationManager.startLocation();
        } catch (Exception e) {
        }
    }

    private void releaseLocation() {
        // This is a no-op when no LocationStatus event ever arrived during the service's lifetime.
        if (mLocationManager != null) {
            mLocationManager.release();
        }
    }


    private void queryUnReadSysMsg() {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        messageHelper.querySysLast();

    }

    private void queryUnReadChatMsg() {
        if (messageHelper == null) {
            messageHelper = new MessageHelper(getApplication());
        }
        messageHelper.cultureUnReadChatTotal();
    }

    private void queryUnReadNotice() {
    }


    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onSysMsgResult(SysMsgListData event) {
        try {
            // The system-message share of the unread total is a flag, not a count. It is 0 if the
            // cached last system message is marked read and 1 otherwise, and the event's own
            // contents are not read.
            MessageCache cache = MessageCache.getCache(getApplication());
            if (cache.lastsysisread) {
                sysUnReadCount = 0;
            } else {
                sysUnReadCount = 1;
            }
            notifyTotalUnRead();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onChatUnReadResult(UnReadChatTotalData event) {
        try {
            // Replaces the chat share of the total outright, so the event must carry the full chat
            // unread count, not a delta.
            chatUnReadCount = event.unread;
            notifyTotalUnRead();
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onNoticeUnReadResult(NoticeUnreadData event) {
        try {
            // Only MODE_TOTAL events carry the complete notice count. Events in other modes are
            // ignored so a partial number cannot overwrite the total.
            if (event.numMode == NoticeUnreadData.MODE_TOTAL) {//通知消息的未读数
                noticeUnReadCount = event.num;
                notifyTotalUnRead();
            }
        } catch (Exception e) {
        }
    }

    private void notifyTotalUnRead() {
        if (totalUnReadData == null) {
            totalUnReadData = new TotalUnReadData();
        }
        // For example, a system flag of 1, 4 unread chats and 2 unread notices post unread = 7.
        // Each partial count keeps its last value until its own event replaces it.
        totalUnReadData.unread = sysUnReadCount + chatUnReadCount + noticeUnReadCount;
        EventBus.getDefault().post(totalUnReadData);
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onCheckDaoJuTask(CheckDaoJuEvent event) {
        checkDaoJuValid();
    }

    /**
     * Posts at most one expiry tip. It checks the lianghao list first (mode 1), then the zuojia
     * list (mode 0), then the guizhu level (mode 2), and returns as soon as one item is within
     * three days of expiring.
     */
    private void checkDaoJuValid() {
        // onCheck runs and the cache is saved before needCheck is consulted. The updated check
        // state is therefore persisted even when this round is skipped.
        DaoJuCheck cache = DaoJuCheck.getCache(getApplication());
        cache.onCheck();
        DaoJuCheck.saveCache(getApplication(), cache);
        if (!cache.needCheck()) {
            return;
        }
        if (myLiangHaoListHelper == null) {
            myLiangHaoListHelper = new MyLiangHaoListHelper(getApplication());
        }
        ArrayList<MyLiangHaoItem> lianghaoList = myLiangHaoListHelper.queryMyLiangHaoex();
        if (!ListUtil.isEmptyOrNull(lianghaoList)) {
            for (MyLiangHaoItem item : lianghaoList) {
                if (item != null) {
                    String validdate = item.expiration;
                    // An empty expiration counts as permanent by substituting a date six days
                    // ahead. That gives day = 5 after truncation, which is above the threshold, so
                    // such items never raise the tip.
                    if (StringUtil.isEmptyOrNull(validdate)) {//如果是空，那么做为永久值处理
                        validdate = DateUtil.formatDate(DateUtil.getDateOffCurrent(Calendar.DATE, 6), "yyyy-MM-dd HH:mm:ss");
                    }
                    // Parses the "yyyy-MM-dd HH:mm:ss" string back into epoch milliseconds, so the
                    // subtraction below is in milliseconds.
                    long vailddate = DateUtil.formatDate(validdate, "yyyy-MM-dd HH:mm:ss");
                    long currentMS = DateUtil.getCurrentMS();
                    // Integer division truncates toward zero. Three days and 23 hours left gives 3
                    // and raises the tip. An item that expired half a day ago gives 0, and
                    // longer-expired items give negative values; all of these also satisfy day <=
                    // 3.
                    long day = (vailddate - currentMS) / (24 * 60 * 60 * 1000);
                    // The first qualifying lianghao item wins, and the return skips both the
                    // zuojia and guizhu checks for this round.
                    if (day <= 3) {
                        showDaoJuTip(1);
                        return;
                    }
                }

            }
        }

        // Reached only when no lianghao item qualified. It applies the same six-day default and
        // three-day truncated rule to the zuojia list.
        if (myZuoJiaListHelper == null) {
            myZuoJiaListHelper = new MyZuoJiaListHelper(getApplication());
        }
        ArrayList<MyHorseItem> myZuoJiaList = myZuoJiaListHelper.queryMyZuoJiaex();
        if (!ListUtil.isEmptyOrNull(myZuoJiaList)) {
            for (MyHorseItem item : myZuoJiaList) {
                if (item != null) {
                    String validdate = item.expiration;
                    if (StringUtil.isEmptyOrNull(validdate)) {//如果是空，那么做为永久值处理
                        validdate = DateUtil.formatDate(DateUtil.getDateOffCurrent(Calendar.DATE, 6), "yyyy-MM-dd HH:mm:ss");
                    }
                    long vailddate = DateUtil.formatDate(validdate, "yyyy-MM-dd HH:mm:ss");
                    long currentMS = DateUtil.getCurrentMS();
                    long day = (vailddate - currentMS) / (24 * 60 * 60 * 1000);
                    if (day <= 3) {
                        showDaoJuTip(0);
                        return;
                    }
                }
            }
        }
        // The guizhu check runs only for a level above 0, so a user without a guizhu level never
        // gets a mode 2 tip.
        UserCache userCache = UserCache.getInstance().getCache();
        if (userCache.getGuiZhuLevel() > 0) {
            // guizhu_vailddate is stored in seconds and multiplied by 1000 to compare against
            // getCurrentDayMS in milliseconds.
            long vailddate_guzu = Long.valueOf(userCache.guizhu_vailddate) * 1000;
            long currentDayMS = DateUtil.getCurrentDayMS();
            // Float division keeps fractions, unlike the integer rule above. For example, 3.5 days
            // left stays 3.5, which is above 3, so no tip is shown.
            float day_guizu = (vailddate_guzu - currentDayMS) / 1000f / 60f / 60f / 24F;
            if (day_guizu <= 3) {
                showDaoJuTip(2);
                return;
            }
        }
    }

    private ShowDaoJuTipEvent showDaoJuTipEvent;

    // mode 0 坐骑,1 靓号，2 贵族
    private void showDaoJuTip(int mode) {
        // A single event object is reused, so every tip post carries the same instance with only
        // its mode changed.
        if (showDaoJuTipEvent == null) {
            showDaoJuTipEvent = new ShowDaoJuTipEvent();
        }
        showDaoJuTipEvent.mode = mode;
        EventBus.getDefault().post(showDaoJuTipEvent);
    }

    /**
     * Each tick is wrapped in a catch-all. If an exception escapes a scheduleAtFixedRate task, the
     * executor cancels all later executions of it.
     */
    @Override
    public void run() {
        try {
            Log.d(TAG, "run: AppService is running");
            // setThreadPriority applies to the calling thread, which here is the scheduler's
            // single worker. The worker is lowered to background priority on each tick.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            long current = DateUtil.getCurrentMS();
            // Each block stores its timestamp before making its calls. A call that throws still
            // waits a full interval before retrying, but it also skips the later blocks for this
            // tick.
            if (current - lastExTime_1 >= RUNSETPTIME_1) {
                lastExTime_1 = current;
                queryConfigs();// 10分钟获取一次配置
                querySelfInfo();
            }
            if (current - lastExTime_2 >= RUNSETPTIME_2) {
                lastExTime_2 = current;
                queryAllGift();// 20分钟请求一次礼物接口
                queryAllZuoJia();// 20分钟请求一次坐骑接口
            }

            if (current - lastExTime_3 >= RUNSETPTIME_3) {
                lastExTime_3 = current;
                checkVersionUpdate();// 30 分钟检测一次APK更新
                // If a connection exists but XmppHelper's shared field has been cleared, it is
                // restored from conn. This only happens on the 30-minute block, not on every tick.
                if (conn != null) {
                    if (XmppHelper.getInstance(getApplication()).mXMPPTCPConnection == null) {
                        XmppHelper.getInstance(getApplication()).mXMPPTCPConnection = conn;
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void registNetWorkReceiver() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .build();
        // onAvailable and onLost both route to the same handler, which re-reads the state of
        // whichever network the system passes in.
        ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
            /**
             * 网络可用的回调
             * */
            @Override
            public void onAvailable(Network network) {
                // Failures are swallowed so that nothing thrown in the handler propagates into the
                // ConnectivityManager callback thread that delivers these events.
                try {
                    onNetWorkStatusChange(network);
                } catch (Exception e) {

                }
            }

            /**
             * 网络丢失的回调
             * */
            @Override
            public void onLost(Network network) {
                try {
                    onNetWorkStatusChange(network);
                } catch (Exception e) {

                }
            }
        };
        // requestNetwork, unlike registerNetworkCallback, also asks the system to bring up and
        // keep a network that matches the request, in addition to reporting changes.
        connMgr.requestNetwork(request, networkCallback);  // 注册网络变化的监听
        // Saved only after registration succeeds, so onDestroy never unregisters a callback that
        // was never registered.
        mNetworkCallback = networkCallback;
    }

    private void onNetWorkStatusChange(Network network) {
        if (mNetWorkStatus == null) {
            mNetWorkStatus = new NetWorkStatus();
        }
        // Both flags are reset on every callback. The status therefore describes only the network
        // in this callback, not every network the device has.
        mNetWorkStatus.isWifiValied = false;
        mNetWorkStatus.is4GValied = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
        // getNetworkInfo returns null for a network it cannot describe. In that case both flags
        // stay false and no toast is shown.
        if (networkInfo != null) {
            // A network counts only if it is both CONNECTED and available. Wi-Fi and mobile are
            // recognised, and any other transport type sets neither flag.
            if (NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    mNetWorkStatus.isWifiValied = true;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mNetWorkStatus.is4GValied = true;
                }
                // On a usable network, if the config has not loaded yet, getRealHost is tried.
                if (!NetConfig.IS_CONFIG_OK) {
                    getRealHost();
                }
            } else {
                // The disconnected branch clears the flag for that type, which the reset above has
                // already done.
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    mNetWorkStatus.isWifiValied = false;
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    mNetWorkStatus.is4GValied = false;
                }
            }
        }
        // The mobile-data toast appears on every callback that reports a connected mobile network,
        // including repeated onAvailable calls.
        if (mNetWorkStatus.is4GValied) {
            show4GToastTip();
        }
    }

    private Toast m4GToastTip;

    private void show4GToastTip() {
        try {
            // The previous toast is cancelled before a new one is made, so quick repeated network
            // callbacks replace the toast instead of queuing several.
            if (m4GToastTip != null) {
                m4GToastTip.cancel();
                m4GToastTip = null;
            }
            m4GToastTip = Toast.makeText(getApplication(), getResources().getString(R.string.Net_tip_4g), Toast.LENGTH_LONG);
            m4GToastTip.setGravity(Gravity.CENTER, 0, 0);
            m4GToastTip.show();
        } catch (Exception e) {
        }
    }


    // ****************************************************************
    //从这里开始是操作服务器的服务代码，需要AppService完成
    // ****************************************************************

    private XMPPTCPConnection conn;  // 连接
    private ChatManager mChatManager;
    private MultiUserChatManager mChatManagerRoom;
    private ChatManagerListener mChatManagerListener;
    private ChatMessageListener mChatMessageListener;
    private MessageListener mChatMessageListenerRoom;
    private MultiUserChat mChatRoom;
    private ReconnectionManager mReconnectionManager;
    /**
     * Carries the account, host, port, resource, push flag and notification icons. connectXmpp
     * returns without it, and the listeners drop messages while it is null. The message-saving,
     * notification and socket methods below read it without checking.
     */
    private SocketConnectData xmppConnectData;
    private ReConnectWebSocketClient mWebSocketClient;

    /**
     * Created once by newDraft and shared by every WebSocket client built in connectSocket.
     */
    private Draft_6455 mDraft;

    /**
     * Set to false by connectSocket and to true by disconnectSocket. onClose returns its negation
     * to the reconnecting client, so only a close after disconnectSocket reports false.
     */
    private boolean isMaumal;
    private ArrayList<LaBaItemData> mRoomMsgs;

    //连接服务器----xmpp
    private void connectXmpp() {
        // Without connection data there is no account or host to build a configuration from, so
        // nothing is created.
        if (xmppConnectData == null) {
            return;
        }

        /**
         使用指定的用户名和密码创建配置对象
         */
        XMPPTCPConnectionConfiguration conf = XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(xmppConnectData.userid, xmppConnectData.token)    // 账号和密码
                .setHost(xmppConnectData.chat_host)    /*主机名或者IP*/
                .setServiceName(xmppConnectData.chat_host)  /*服务器名*/
                .setResource(xmppConnectData.resource)
                .setPort(xmppConnectData.port)
                .setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .setCompressionEnabled(false)
                .build();
        //设置连接属性
        conn = new XMPPTCPConnection(conf);
        // The connection listener is attached before connect(), so the connected callback also
        // fires for this first connection, not only for reconnections.
        conn.addConnectionListener(new ConnectionListener() {

            @Override
            public void connected(XMPPConnection connection) {
                Log.d(TAG, "connected");
                // Cached room messages are cleared on every connect and successful reconnect, so
                // the list never holds entries from before the latest connection.
                if (mRoomMsgs != null) {
                    mRoomMsgs.clear();
                }
            }

            @Override
            public void authenticated(XMPPConnection connection, boolean resumed) {
                Log.d(TAG, "authenticated");
            }

            @Override
            public void connectionClosed() {
                Log.d(TAG, "connectionClosed");
            }

            @Override
            public void connectionClosedOnError(Exception e) {
                Log.d(TAG, "connectionClosedOnError");
            }

            @Override
            public void reconnectionSuccessful() {
                Log.d(TAG, "reconnectionSuccessful");
                if (mRoomMsgs != null) {
                    mRoomMsgs.clear();
                }
                // After an automatic reconnection succeeds, room membership is set up again
                // through joinRoom.
                joinRoom();
            }

            @Override
            public void reconnectingIn(int seconds) {
                Log.d(TAG, "reconnectingIn");
            }

            @Override
            public void reconnectionFailed(Exception e) {
                Log.d(TAG, "reconnectionFailed");
            }
        });
        // connect has to complete before login, which authenticates with the configured user id
        // and token. Any Smack, IO or XMPP failure here is only logged and the method carries on.
        try {
            // 建立连接
            conn.connect();
            // 连接到服务器之后，再登录
            conn.login();

            // The connection is published to XmppHelper only after connect and login have both
            // returned without throwing.
            XmppHelper.getInstance(getApplication()).mXMPPTCPConnection = conn;
        } catch (SmackException e) {
            Log.e(TAG, e.toString(), e);
        } catch (IOException e) {
            Log.e(TAG, e.toString(), e);
        } catch (XMPPException e) {
            Log.e(TAG, e.toString(), e);
        }
        /**
         获取聊天管理器
         */
        mChatManager = ChatManager.getInstanceFor(conn);
        // This runs whether or not the login above succeeded. Every chat the manager creates from
        // now on gets the shared message listener.
        mChatManager.addChatListener(newChatManagerListener());

        mReconnectionManager = ReconnectionManager.getInstanceFor(conn);
        // Automatic reconnection is enabled on this connection. Successful retries reach
        // reconnectionSuccessful above, which clears cached room messages and rejoins the room.
        mReconnectionManager.enableAutomaticReconnection();
        joinRoom();
        Log.d(TAG, "connectXmpp");
    }

    //关闭连接----xmpp
    private void disconnectXmpp() {
        // Only a connection that is still connected is disconnected and dropped here.
        if (conn != null && conn.isConnected()) {
            conn.disconnect();
            conn = null;
        }
        // The shared reference in XmppHelper is cleared regardless of this instance's state, so
        // other code stops using the old connection.
        XmppHelper.getInstance(getApplication()).mXMPPTCPConnection = null;
        if (mChatManager != null) {
            // Removal uses the stored mChatManagerListener, which has to be the same instance that
            // connectXmpp added.
            mChatManager.removeChatListener(mChatManagerListener);
            mChatManager = null;
        }
        if (mReconnectionManager != null) {
            // Automatic reconnection is disabled before the reference is dropped, so the manager
            // does not try to revive the connection after teardown.
            mReconnectionManager.disableAutomaticReconnection();
            mReconnectionManager = null;
        }
        if (mChatMessageListener != null) {
            mChatMessageListener = null;
        }
        leaveRoom();
        // Cleared last. From here on, the message listeners' null checks make them ignore any
        // message that still arrives.
        xmppConnectData = null;
        Log.d(TAG, "disconnectXmpp");
    }

    private void joinRoom() {
    }

    private void leaveRoom() {
        if (mChatManagerRoom != null) {
            mChatManagerRoom = null;
        }
        if (mChatRoom != null) {
            // The room listener is removed before leaving, so no message is delivered during the
            // leave itself.
            mChatRoom.removeMessageListener(mChatMessageListenerRoom);
            try {
                // A NotConnectedException from leave is ignored, because the connection may
                // already be closed at this point in teardown.
                mChatRoom.leave();
            } catch (SmackException.NotConnectedException e) {
            }
        }
        if (mChatMessageListenerRoom != null) {
            mChatMessageListenerRoom = null;
        }
    }

    private ChatManagerListener newChatManagerListener() {
        if (mChatMessageListener == null) {
            mChatManagerListener = new ChatManagerListener() {
                @Override
                public void chatCreated(Chat chat, final boolean createdLocally) {
                    // Each chat Smack creates, whether opened locally or started by an incoming
                    // message, gets the same listener instance from newChatMessageListener.
                    chat.addMessageListener(newChatMessageListener());
                }
            };
        }
        return mChatManagerListener;
    }

    private ChatMessageListener newChatMessageListener() {
        // A single ChatMessageListener is shared by all chats. disconnectXmpp nulls it so the next
        // connection gets a fresh one.
        if (mChatMessageListener == null) {
            mChatMessageListener = new ChatMessageListener() {
                @Override
                public void processMessage(Chat chat, Message message) {
                    if (xmppConnectData == null) {
                        return;
                    }
                    // The sender id is the text before '@' in the From address. For example,
                    // "1234@host/res" gives "1234". An address without '@' is used whole.
                    String from = message.getFrom();
                    String[] froms = from.split("@");
                    String fromStr = froms[0];
                    Log.d(TAG, fromStr);
                    // "admin" and "pubsub" are reserved sender names that only raise
                    // notifications, and only while isPushOn is set. Every other sender is handled
                    // as a user chat, whatever the push setting.
                    if (fromStr.equals("admin")) {
                        if (xmppConnectData.isPushOn) {
                            onGetAdminMessage(message);
                        }
                    } else if (fromStr.equals("pubsub")) {
                        if (xmppConnectData.isPushOn) {
                            onGetPubsubMessage(message);
                        }
                    } else {
                        onGetChatMessage(fromStr, message);
                    }
                }
            };
        }
        return mChatMessageListener;
    }

    private MessageListener newChatMessageListenerRoom() {
        if (mChatMessageListenerRoom == null) {
            // Shared room listener. It drops messages once xmppConnectData is cleared, like the
            // one-to-one listener above.
            mChatMessageListenerRoom = new MessageListener() {
                @Override
                public void processMessage(Message message) {
                    if (xmppConnectData == null) {
                        return;
                    }
                    onGetRoomMessage(message);
                }
            };
        }
        return mChatMessageListenerRoom;
    }

    private void onGetRoomMessage(Message message) {
    }

    private void onGetAdminMessage(Message message) {
        String title = "";
        String content = "";
        String type = "";
        String roomnumber = "";
        try {
            String body = message.getBody();
            // The body is expected to be JSON with title, content and type. If parsing fails, the
            // exception is logged and the notification still goes out with whatever fields were
            // read, or empty strings.
            JSONObject jsonObject = new JSONObject(body);
            title = jsonObject.optString("title");
            content = jsonObject.optString("content");
            type = jsonObject.optString("type");
            // A room number is read only for type "1". showNotify then uses it as the notification
            // id and for the room data it passes on.
            if (type.equals("1")) {
                roomnumber = jsonObject.optString("roomnumber");
            }
        } catch (JSONException e) {
            Log.e(TAG, e.toString(), e);
        }
        showNotify(title, content, type, roomnumber);
    }

    private void onGetPubsubMessage(Message message) {
        String title = "";
        String content = "";
        String type = "";
        String roomnumber = "";
        // Fields are pulled from the serialised stanza XML with regular expressions, not parsed.
        // Each while loop keeps its last match, so a repeated element leaves its final value.
        XmlStringBuilder xml = message.toXML();
        // The pattern needs at least one character between the tag name and '>', as in an xmlns
        // attribute. Because '.' does not match line breaks, an element split across lines is not
        // matched.
        String regEx = "<title.+>(.+)</title>";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(xml);
        while (matcher.find()) {
            title = matcher.group(1);
        }
        // Captures a single digit only, which covers type "1" as checked in showNotify.
        String regEx2 = "<type.+>([0-9])</type>";
        Pattern pattern2 = Pattern.compile(regEx2);
        Matcher matcher2 = pattern2.matcher(xml);
        while (matcher2.find()) {
            type = matcher2.group(1);
        }
        String regEx3 = "<content.+>(.+)</content>";
        Pattern pattern3 = Pattern.compile(regEx3);
        Matcher matcher3 = pattern3.matcher(xml);
        while (matcher3.find()) {
            content = matcher3.group(1);
        }
        // Captures digits only, so showNotify can parse the room number as an int.
        String regEx4 = "<roomnumber.+>([0-9]+)</roomnumber>";
        Pattern pattern4 = Pattern.compile(regEx4);
        Matcher matcher4 = pattern4.matcher(xml);
        while (matcher4.find()) {
            roomnumber = matcher4.group(1);
        }
        showNotify(title, content, type, roomnumber);
    }

    private void showNotify(String title, String content, String type, String roomnumber) {
        // The default id is the current epoch time in seconds, so two notifications raised within
        // the same second share an id and the later one replaces the earlier.
        int notifyid = (int) (DateUtil.getCurrentMS() / 1000);
        Intent intent = new Intent(getApplication(), XmppPreActivity.class);
        XmppEvent event = new XmppEvent();
        // For type "1", the room number replaces the id, so repeated notices for the same room
        // replace each other. A non-numeric room number keeps the time-based id and leaves the
        // event's room fields unset.
        if (type.equals("1")) {
            try {
                notifyid = Integer.parseInt(roomnumber);
                event.roomnumber = roomnumber;
                event.type = 0;
            } catch (Exception e) {
            }
        } else {
            // Any type other than "1" produces event type 1. showMessageNotify uses type 2 for
            // chat messages.
            event.type = 1;
        }
        intent.putExtra("XMPPEVENT", event);
        buildNoBudiler(title, content, notifyid, intent);
    }

    private void onGetChatMessage(String remoteId, Message message) {
        UserInfoXML userinfo = null;
        LocationInfoXML locationinfo = null;
        GiftXML giftinfo = null;
        FileXML fileinfo = null;
        InformXML informinfo = null;
        String from = remoteId;
        List<ExtensionElement> extensions = message.getExtensions();
        try {
            // Only DefaultExtensionElement payloads are read. Of each kind, the last element in
            // the stanza wins, since each match replaces the earlier object.
            for (ExtensionElement ee : extensions) {
                // Any other extension class is skipped without affecting the elements already
                // parsed.
                if (!(ee instanceof DefaultExtensionElement)) {
                    continue;
                }
                DefaultExtensionElement dee = (DefaultExtensionElement) ee;
                if (dee.getElementName().equals("userinfo")) {
                    userinfo = new UserInfoXML();
                    userinfo.setAvatar(dee.getValue("avatar"));
                    userinfo.setName(dee.getValue("name"));
                } else if (dee.getElementName().equals("fileinfo")) {
                    fileinfo = new FileXML();
                    fileinfo.setFilename(dee.getValue("filename"));
                    fileinfo.setType(Integer.valueOf(dee.getValue("type")));
                    try {
                        Long time = Long.valueOf(dee.getValue("time"));
                        fileinfo.setTime(time);
                    } catch (Exception e) {
                        fileinfo.setTime(0);
                    }
                    fileinfo.setReviewcount(Integer.valueOf(dee.getValue("reviewcount")));
                    fileinfo.setPicid(dee.getValue("picid"));
                    // 开始下载文件
                    String filename = fileinfo.getFilename();
                    // The stored path is named after the current time in milliseconds. The message
                    // record points to it right away, before loadFile has copied the downloaded
                    // data there.
                    File narFile = new File(getCacheFilePath("" + DateUtil.getCurrentMS()));
                    fileinfo.setFilename(narFile.getAbsolutePath());
                    loadFile(from, filename, narFile.getAbsolutePath());
                } else if (dee.getElementName().equals("giftinfo")) {
                    giftinfo = new GiftXML();
                    giftinfo.setGiftid(dee.getValue("giftid"));
                    giftinfo.setGiftcount(dee.getValue("giftcount"));
                    giftinfo.setGiftname(dee.getValue("giftname"));
                    giftinfo.setGiftpic(dee.getValue("giftpic"));
                    giftinfo.setGiftpic(dee.getValue("giftpic"));
                } else if (dee.getElementName().equals("locationinfo")) {
                    locationinfo = new LocationInfoXML();
                    locationinfo.setPicpath(dee.getValue("picpath"));
                    locationinfo.setLat(dee.getValue("lat"));
                    locationinfo.setLng(dee.getValue("lng"));
                    locationinfo.setAddress(dee.getValue("address"));
                    //开始下载地图文件
                    String filename = locationinfo.getPicpath();
                    File narFile = new File(getCacheFilePath("" + DateUtil.getCurrentMS()));
                    locationinfo.setPicpath(narFile.getAbsolutePath());
                    loadFile(from, filename, narFile.getAbsolutePath());
                } else if (dee.getElementName().equals("informinfo")) {
                    informinfo = new InformXML();
                    informinfo.setPicscreenshotid(dee.getValue("picscreenshotid"));
                    informinfo.setInformtype(dee.getValue("informtype"));
                }
            }
        } catch (Exception e) {
            // A parse failure, such as a non-numeric type or review count, ends the scan.
            // Extensions read before the failure are kept.
            Log.e(TAG, e.toString(), e);
        }
        String remoteName = "";
        String remoteAvatar = "";
        if (userinfo != null) {
            remoteName = userinfo.getName();// 昵称
            remoteAvatar = userinfo.getAvatar();
            // The avatar value is resolved through NetConfig from the user id and the raw avatar
            // field before it is stored.
            remoteAvatar = NetConfig.getAvatar(remoteId, remoteAvatar);// 头像
        }
        long time = DateUtil.getCurrentMS();

        String chatSaveText = null;
        String chatSaveFilePath = null;
        long chatSaveInterval = 0;
        int chatSaveType = 0;
        String chatSaveGiftId = null;
        String chatSaveGiftName = null;
        String chatSaveGiftCount = null;
        String chatSaveGiftPic = null;
        // -1 is the value for "no review count". Text messages set it again explicitly below.
        int chatSaveReviewCount = -1;
        String chatSaveInformType = null;
        String chatSavePicScreenShotId = null;
        if (fileinfo != null) {
            int chatType = fileinfo.getType();
            String path = fileinfo.getFilename();// file 原始文件;音频图片都有
            long interval = fileinfo.getTime();//time间隔(现在只有音频有)
            int reviewcount = fileinfo.getReviewcount();
            // Payloads are checked in order: file, gift, location, inform, then plain text. File
            // types 1, 2 and 18 get localised placeholder text; any other file type keeps its type
            // with no text.
            switch (chatType) {
                case 1:// 图片
                    chatSaveText = getResources().getString(R.string.module_smack_pic);// 图片默认词
                    break;
                case 2:// 语音
                    chatSaveText = getResources().getString(R.string.module_smack_voice);
                    break;
                case 18:// 视频
                    chatSaveText = getResources().getString(R.string.module_smack_video);
                    break;
            }
            chatSaveFilePath = path;
            chatSaveInterval = interval;
            chatSaveType = chatType;
            chatSaveReviewCount = reviewcount;
        } else if (giftinfo != null) {
            //  礼品
            String gift = getResources().getString(R.string.chat_send_gift_receive);
            if (StringUtil.isEmptyOrNull(gift)) {
                gift = getResources().getString(R.string.module_smack_gift);
            }
            chatSaveText = gift;
            chatSaveType = 14;
            String giftid = giftinfo.getGiftid();
            String giftcount = giftinfo.getGiftcount();
            String giftname = giftinfo.getGiftname();
            String giftpic = giftinfo.getGiftpic();
            // The count is appended to the name on a new line. For example, name "Rose" with count
            // "3" is stored as "Rose\nx3".
            giftname = giftname + "\n" + "x" + giftcount;

            chatSaveGiftId = giftid;
            chatSaveGiftName = giftname;
            chatSaveGiftCount = giftcount;
            chatSaveGiftPic = giftpic;
        } else if (locationinfo != null) {
            //  位置
            String path = locationinfo.getPicpath();
            chatSaveText = locationinfo.getAddress();
            chatSaveType = 4;
            chatSaveFilePath = path;
            chatSaveInterval = 0;
        } else if (informinfo != null) {
            String content = "";// From XMl；对方发的信息
            String screenshotid = informinfo.getPicscreenshotid();
            long interval = 0;//time间隔(现在只有音频有)// 对方阅后即焚的值
            String informtype = informinfo.getInformtype();// --- 1 对方已下单 0 对方已截屏
            content = null;
            chatSaveText = content;
            chatSaveType = 5;
            chatSaveFilePath = null;
            chatSaveInterval = interval;
            chatSaveInformType = informtype;
            chatSavePicScreenShotId = screenshotid;
        } else {// 文字
            String content = message.getBody();// From XMl；对方发的信息
            chatSaveText = content;
            chatSaveReviewCount = -1;
        }
        /**
         * 此时再去处理本地的逻辑
         */
        if (chatSaveType == 5) {//截屏和已下单要特殊处理的
            // Type 5 with informtype "1" only posts an order-refresh event for this sender. Type 5
            // with any other informtype falls through without storing anything, because storage is
            // in the else branch.
            if ("1".equals(chatSaveInformType)) {
                ChatOrderRefData chatOrderRefData = new ChatOrderRefData();
                chatOrderRefData.remoteuserid = from;
                EventBus.getDefault().post(chatOrderRefData);
                return;
            }
        } else {
            // Conversations and records go into the database for the logged-in user id, so this
            // needs xmppConnectData to be set.
            XmppDataBase dataBase = XmppHelper.getInstance(getApplication()).getDataBase(xmppConnectData.userid);
            ConversationDao conversationDao = dataBase.getConversationDao();
            Conversation conversationTable = conversationDao.findConversation(remoteId);
            // A new conversation is inserted first to get its row id, then filled and updated
            // below. Unread starts at 1 for a new conversation and rises by one for an existing
            // one.
            if (conversationTable == null) {
                conversationTable = new Conversation();
                conversationTable.unreadcount = 1;
                long insert = conversationDao.insert(conversationTable);
                conversationTable.id = insert;
            } else {
                conversationTable.unreadcount++;
            }
            conversationTable.remoteavatar = remoteAvatar;
            conversationTable.remoteid = remoteId;
            conversationTable.remotename = remoteName;
            conversationTable.time = time;
            conversationTable.type = chatSaveType;
            conversationTable.file = chatSaveFilePath;
            conversationTable.text = chatSaveText;

            conversationTable.giftid = chatSaveGiftId;
            conversationTable.giftname = chatSaveGiftName;
            conversationTable.giftcount = chatSaveGiftCount;
            conversationTable.giftpic = chatSaveGiftPic;

            conversationDao.update(conversationTable);
            ChatTable chatRecordTable = new ChatTable();
            chatRecordTable.remotename = remoteName;
            // The record is tied to the conversation row id obtained above. That is why the insert
            // has to come before the record is built.
            chatRecordTable.conversation_id = conversationTable.id;
            chatRecordTable.remoteavatar = remoteAvatar;
            chatRecordTable.remoteid = remoteId;
            chatRecordTable.time = time;
            chatRecordTable.issend = false;
            chatRecordTable.success = true;
            chatRecordTable.type = chatSaveType;
            chatRecordTable.file = chatSaveFilePath;
            chatRecordTable.interval = chatSaveInterval;
            chatRecordTable.text = chatSaveText;

            chatRecordTable.giftid = chatSaveGiftId;
            chatRecordTable.giftname = chatSaveGiftName;
            chatRecordTable.giftcount = chatSaveGiftCount;
            chatRecordTable.giftpic = chatSaveGiftPic;

            chatRecordTable.reviewcount = chatSaveReviewCount;

            ChatDao chatDao = XmppHelper.getInstance(getApplication()).getDataBase(xmppConnectData.userid).getChatDao();
            chatDao.insert(chatRecordTable);
            EventBus.getDefault().post(new NewXmppMessageEvent(remoteId));
            showMessageNotify(conversationTable);
        }
    }

    private void showMessageNotify(Conversation conversationTable) {
        // No system notification is raised while the app is in the foreground, where the posted
        // events update the UI instead.
        if (PackageUtil.isForeground(getApplicationContext())) {
            return;
        }
        // The remote user id is parsed as the notification id. Each peer gets one notification
        // slot that later messages replace, and a non-numeric id throws NumberFormatException.
        int notifyid = Integer.valueOf(conversationTable.remoteid);
        Intent intent = new Intent(getApplication(), XmppPreActivity.class);
        XmppEvent event = new XmppEvent();
        event.type = 2;
        event.userid = conversationTable.remoteid;
        event.username = conversationTable.remotename;
        intent.putExtra("XMPPEVENT", event);
        buildNoBudiler(conversationTable.remotename, conversationTable.text, notifyid, intent);
    }

    private void buildNoBudiler(String title, String text, int notifyid, Intent intent) {
        // The large and small icons come from xmppConnectData, so a notification can only be built
        // while connection data is set.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID);
        // Auto-cancel removes the notification when the user taps it.
        builder.setAutoCancel(true);
        // 设置通知的大图标
        Bitmap icon = BitmapUtil.resToBitmap(getResources(), xmppConnectData.largeicon);
        builder.setLargeIcon(icon);
        builder.setSmallIcon(xmppConnectData.smallicon);
        builder.setTicker(getResources().getString(R.string.module_smack_notify_ticker));
        builder.setContentTitle(title);
        builder.setDefaults(Notification.DEFAULT_SOUND);// 设置通知的提示音
        builder.setContentText(text);
        /**
         * 点击通知后打开的页面
         */
        PendingIntent pIntent = PendingIntent.getActivity(
                getApplicationContext(), notifyid, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        // The notification id is also the PendingIntent request code. With FLAG_UPDATE_CURRENT, a
        // newer notification for the same id replaces the extras, so a tap opens XmppPreActivity
        // with the latest event.
        builder.setContentIntent(pIntent);

        NotificationManager notificationMamanger = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationMamanger.notify(notifyid, builder.build());
    }

    private String getCacheFilePath(String name) {
        // The name is appended directly to DIR.CHAT with no separator added between them.
        return DIR.CHAT + name;
    }

    private void loadFile(final String useridFinal, String remoteUrl, final String filepath) {
        //根据url变成文件名
        String encode = Base64.encode(remoteUrl.getBytes());
        // The temporary file name is the Base64 encoding of the URL bytes, so the same remote URL
        // always maps to the same temporary path.
        final String tempdir = DIR.TEMP + encode;
        HttpUtils.getInstance(getApplication()).load(remoteUrl, tempdir, new HttpListener() {

            @Override
            public void onLoadFileDone(String url) {
                super.onLoadFileDone(url);
                try {
                    // Once the download completes, the temporary file is copied to the path the
                    // message record already points to. If the copy fails, it is logged and no
                    // FileReceiveEvent is posted.
                    FileUtil.copyFile(tempdir, filepath);
                } catch (IOException e) {
                    Log.e(TAG, e.toString(), e);
                    return;
                }
                FileReceiveEvent receiveEvent = new FileReceiveEvent();
                // The event is keyed by the conversation owner passed in: the sender for private
                // chats, or the group id for group messages.
                receiveEvent.remoteId = useridFinal;
                EventBus.getDefault().post(receiveEvent);
            }
        });
    }


    private void connectSocket() {
        Log.d(TAG, xmppConnectData.chat_host);
        URI uri = null;
        try {
            // Cleared on every connect attempt, so closes that happen from now on report that the
            // client should reconnect.
            isMaumal = false;
            // The client is created and connected only once. Later calls reconnect the same client
            // if it has closed, and do nothing while it is still open.
            if (mWebSocketClient == null) {
                // The socket address is built from the same chat_host field that connectXmpp uses
                // as its XMPP host.
                uri = new URI(xmppConnectData.chat_host);
                mWebSocketClient = new ReConnectWebSocketClient(uri, newDraft()) {

                    @Override
                    public void onOpen(ServerHandshake handshakedata) {
                        super.onOpen(handshakedata);
                        Log.d(TAG, "onOpen->" + xmppConnectData.chat_host);
                        // The presence message is sent as soon as the socket opens, identifying
                        // this user and reporting the last stored message time.
                        sendIntoInfo();
                    }

                    // Text frames are ignored. Only binary frames are decompressed and processed.
                    @Override
                    public void onMessage(String message) {
                    }

                    @Override
                    public void onMessage(ByteBuffer bytes) {
                        super.onMessage(bytes);
                        try {
                            // Binary frames carry gzip-compressed JSON, which is decompressed to a
                            // string and dispatched. Any decode or handling failure is logged and
                            // the socket stays open.
                            byte[] datas = bytes.array();
                            String msg = GzipUtil.unCompress2String(datas);
                            Log.d(TAG, "onMessage--->" + msg);
                            opeSocketMessage(msg);
                        } catch (Exception e) {
                            Log.e(TAG, e.toString(), e);
                        }
                    }

                    @Override
                    public boolean onClose(int code, String reason, boolean remote, int recount) {
                        Log.d(TAG, "onClose--->" + code + "|" + remote + "|" + reason);
                        // Returns true for any close not started by disconnectSocket and false
                        // after it, which is what the reconnecting client receives.
                        return !isMaumal;
                    }

                    @Override
                    public void onError(Exception ex) {
                        Log.e(TAG, "onError: " + Log.getStackTraceString(ex));
                    }
                };
                mWebSocketClient.connect();
            } else {
                if (mWebSocketClient.isClosed()) {
                    mWebSocketClient.reconnect();
                }
            }
            // The client is shared through XmppHelper, which sendIntoInfo and pingReturn use to
            // send their messages.
            XmppHelper.getInstance(getApplication()).mWebSocketClient = mWebSocketClient;
        } catch (URISyntaxException e) {
        }

    }

    private void disconnectSocket() {
        // The flag is set before close, so the onClose for this deliberate close returns false.
        isMaumal = true;
        // Only an open client is closed. A client that is still connecting or already closed is
        // left alone.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            try {
                mWebSocketClient.close();
            } catch (Exception e) {
                Log.e(TAG, e.toString(), e);
            }
        }
    }

    private Draft_6455 newDraft() {
        if (mDraft == null) {
            mDraft = new Draft_6455();
        }
        return mDraft;
    }

    private void sendIntoInfo() {
        if (mWebSocketClient != null) {
            JSONObject json = new JSONObject();
            try {
                // Sends JSON with action "presence", the user id, the token and, when known,
                // lastOnlineTime.
                json.put("action", "presence");
                json.put("userid", xmppConnectData.userid);
                json.put("token", xmppConnectData.token);
                ChatRecord chatRecord = XmppHelper.getInstance(getApplication()).getDataBase(xmppConnectData.userid).getChatRecordDao().findRecord_LastMsg_Time();
                // The stored time is in milliseconds and is sent in seconds. For example,
                // 123456789 ms is sent as "123456". With no stored record the field is left out.
                if (chatRecord != null) {
                    json.put("lastOnlineTime", String.valueOf(chatRecord.lastmsg_time / 1000));
                }
            } catch (JSONException e) {
                Log.e(TAG, e.toString(), e);
            }

            try {
                String msg_send = json.toString();
                // Sending goes through XmppHelper instead of mWebSocketClient directly, and any
                // failure is swallowed.
                XmppHelper.getInstance(getApplication()).send(msg_send);
                Log.d(TAG, "send_msg: ->" + msg_send);
            } catch (Exception e) {
            }
        }
    }

    private void pingReturn() {
        // A ping gets {"action":"ping"} in reply, but only while the socket is open.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject json = new JSONObject();
            try {
                json.put("action", "ping");
            } catch (JSONException e) {
            }

            try {
                String msg_send = json.toString();
                XmppHelper.getInstance(getApplication()).send(msg_send);
                Log.d(TAG, "send_msg: ->" + msg_send);
            } catch (Exception e) {
            }
        }
    }

    //信息变更
    private void onGroupInfoChange(ChatReceiveJson chatReceiveJson) {
        XmppDataBase dataBase = XmppHelper.getInstance(getApplication()).getDataBase(xmppConnectData.userid);
        ConversationDao conversationDao = dataBase.getConversationDao();
        // The raw group id is normalised by ChatMessage.genGroupId, so lookups and events use the
        // same key format as stored conversations.
        String groupId = ChatMessage.genGroupId(chatReceiveJson.getGroupId());
        Conversation conversationTable = conversationDao.findConversationWithGroupid(groupId);
        NewXmppMessageEvent newXmppMessageEvent = new NewXmppMessageEvent(groupId);
        String name = chatReceiveJson.name;
        // An unknown group creates a new group conversation, with conver_type 1 and type 0,
        // timestamped now. The posted event keeps its default message type.
        if (conversationTable == null) {
            conversationTable = new Conversation();
            conversationTable.groupname = name;
            conversationTable.groupid = groupId;
            conversationTable.grouppic = chatReceiveJson.image;
            conversationTable.conver_type = 1;
            conversationTable.time = DateUtil.getCurrentMS();
            conversationTable.type = 0;
            conversationDao.insert(conversationTable);
        } else {
            // A known group is only renamed. The event is marked messageType 1 and carries the new
            // name.
            conversationTable.groupname = name;
            conversationDao.update(conversationTable);
            newXmppMessageEvent.messageType = 1;
            newXmppMessageEvent.newname = name;
        }
        EventBus.getDefault().post(newXmppMessageEvent);

    }

    //处理服务器返回的数据----socket
    private void opeSocketMessage(String msg) {
        Gson gson = new Gson();
        ChatReceiveJson chatReceiveJson = gson.fromJson(msg, ChatReceiveJson.class);
        // Gson returns null for empty input, which is ignored. Malformed JSON throws and is caught
        // and logged in onMessage.
        if (chatReceiveJson == null) {
            return;
        }
        // Pings are answered first. All other messages are routed by their action string.
        if (chatReceiveJson.isPing()) {
            pingReturn();
        } else {
            // "presence", "groupRemind" and "online_status" are recognised but do nothing. Unknown
            // actions fall through silently.
            if ("presence".equals(chatReceiveJson.action)) {
            } else if ("chat".equals(chatReceiveJson.action)) {
                onSocketChatMsg(false, chatReceiveJson);
            } else if ("hello".equals(chatReceiveJson.action)) {
                // For "hello", the recipient is set to the logged-in user before the message is
                // treated as a one-to-one chat.
                chatReceiveJson.to = UserCache.getInstance().getCache().userid;
                onSocketChatMsg(false, chatReceiveJson);
            } else if ("groupchat".equals(chatReceiveJson.action)) {
                onSocketChatMsg(true, chatReceiveJson);
            } else if ("rememberchange".equals(chatReceiveJson.action)) {
                onGroupMemberChange(chatReceiveJson);
            } else if ("groupRemind".equals(chatReceiveJson.action)) {
            } else if ("groupCreateSuccess".equals(chatReceiveJson.action)) {
                onGroupInfoChange(chatReceiveJson);
            } else if ("changeInfo".equals(chatReceiveJson.action)) {
                onGroupInfoChange(chatReceiveJson);
            } else if ("send_fail".equals(chatReceiveJson.action)) {
                onSendFail(chatReceiveJson.msg);
            } else if ("online_status".equals(chatReceiveJson.action)) {
            } else if ("reflush_balance".equals(chatReceiveJson.action)) {
                onReflushBalance(chatReceiveJson.userid, chatReceiveJson.balance);
            } else if ("remind".equals(chatReceiveJson.action)) {
                onRemindMsg(chatReceiveJson);
            }
        }
    }

    private void onRemindMsg(ChatReceiveJson chatReceiveJson) {
        // Socket messages are handled off the main thread, so the toast is posted to the main
        // looper to be created and shown there.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppService appService = AppService.this;
                Toast.makeText(appService.getApplication(), chatReceiveJson.msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    private void onSendFail(String tip) {
        // An empty or null tip is dropped, so no SendFailEvent is posted without text.
        if (StringUtil.isEmptyOrNull(tip)) {
            return;
        }
        SendFailEvent failEvent = new SendFailEvent();
        failEvent.tip = tip;
        EventBus.getDefault().post(failEvent);
    }

    private void onReflushBalance(String userid, String balance) {
        String mineId = UserCache.getInstance().getCache().userid;
        // The balance is updated only when the event is for the logged-in user. The shared cache
        // object is changed in place and then posted.
        if (userid.equals(mineId)) {
            UserCache.getInstance().getCache().balance = balance;
            NotifyUserData data = new NotifyUserData();
            data.userCache = UserCache.getInstance().getCache();
            EventBus.getDefault().post(data);
        }
    }

    //群数据改变
    private void onGroupMemberChange(ChatReceiveJson msgData) {
        // Posts an event with no conversation id and messageType 1. The message data itself is not
        // read.
        NewXmppMessageEvent messageEvent = new NewXmppMessageEvent(null);
        messageEvent.messageType = 1;
        EventBus.getDefault().post(messageEvent);
    }

    //socket聊天信息
    private void onSocketChatMsg(boolean isgroup, ChatReceiveJson msgData) {
        // Turns one socket chat payload into either an update of an existing record or a new
        // record, and keeps the conversation preview, unread count, notifications and last-message
        // time in step.
        String remoteId = "";// 远程id
        String remoteName = "";// 远程昵称
        String remoteAvatar = "";// 远程头像
        int chatType = 0;// 此次聊天消息类型
        long interval = 0;// 此次语音间隔
        String chatSaveText = "";// 此次文字
        String chatSaveFilePath = null;// 此次文件地址
        String remoteFileUrl = null;// 此次文件的远程地址
        String chatSaveGiftId = null;
        String chatSaveGiftName = null;
        String chatSaveGiftCount = null;
        String chatSaveGiftPic = null;
        int chatSaveReviewCount = -1;
        String chatSavePicid = null;//图片的token
        String chatSaveInformType = null;//截屏
        String chatSavePicScreenShotId = null;//截屏token
        String ticket_id = null;//邀约的订单id
        String validFlag = null;//有效期
        String roomnumber = null;
        String address = null;
        String lat = null;
        String lng = null;
        String invite_type = null;//邀约类型

        String price = null;// 邀约商品价格
        String intro = null;// 邀约商品简介
        String btnname = null;// 邀约商品按钮名称
        String netimg = null;// 邀约商品图片
        String validtime = null;// 邀约商品有效期
        String extraname = null;// 邀约商品名字
        String dynamicid = null;// 邀约商品的id
        String productid = null; // 邀约商品id
        String userpageid = null; // 邀约商品userpageid

        long chatSaveTime;
        boolean sysSend = false;

        // A system-sent copy of a message the user sent has from/to swapped and userinfo replaced
        // by to_userinfo. The remote side is then the other person. For example, from=me and to=42
        // becomes from=42 and to=me.
        if (msgData.isSysSend() && msgData.from.equals(xmppConnectData.userid)) {
            sysSend = true;
            String temp = msgData.from;
            msgData.from = msgData.to;
            msgData.to = temp;
            if (msgData.to_userinfo != null) {
                msgData.userinfo = msgData.to_userinfo;
            }
        }
        // The sender starts as the remote id. A non-empty userinfo userid replaces it below.
        remoteId = msgData.from;

        // In group messages other than room chats, copies of the user's own messages are dropped.
        // Room chats keep them.
        if (isgroup && !msgData.isRoomChat()) {
            if (remoteId.equals(xmppConnectData.userid)) {
                return;
            }
        }
        //用于接收到的XML
        ExtraInfoXML extrainfo = msgData.extrainfo;
        UserInfoXML userinfo = msgData.userinfo;
        FileXML fileinfo = msgData.fileinfo;
        GiftXML giftinfo = msgData.giftinfo;
        LocationInfoXML locationinfo = msgData.locationinfo;
        InformXML informinfo = msgData.informinfo;
        InviteInfoXML inviteinfo = msgData.inviteinfo;
        if (userinfo != null) {
            if (!StringUtil.isEmptyOrNull(userinfo.getUserid())) {
                remoteId = userinfo.getUserid();
            }
        }
        // Files and location images start downloading before the record is stored. For groups,
        // loadFile is keyed by the group id in msgData.to, so FileReceiveEvent targets the group
        // conversation.
        try {
            if (fileinfo != null) {//文件消息
                String filename = fileinfo.getFilename();
                remoteFileUrl = filename;
                File narFile = new File(getCacheFilePath("" + DateUtil.getCurrentMS()));
                fileinfo.setFilename(narFile.getAbsolutePath());
                if (isgroup) {
                    loadFile(msgData.to, filename, narFile.getAbsolutePath());
                } else {
                    loadFile(remoteId, filename, narFile.getAbsolutePath());
                }
            } else if (locationinfo != null) {
                //开始下载地图文件
                String filename = locationinfo.getPicpath();
                remoteFileUrl = filename;
                File narFile = new File(getCacheFilePath("" + DateUtil.getCurrentMS()));
                locationinfo.setPicpath(narFile.getAbsolutePath());
                if (isgroup) {
                    loadFile(msgData.to, filename, narFile.getAbsolutePath());
                } else {
                    loadFile(remoteId, filename, narFile.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            Log.e(TAG, e.toString(), e);
        }
        //获取远程昵称和头像
        if (userinfo != null) {
            remoteName = userinfo.getName();// 昵称
            remoteAvatar = userinfo.getAvatar();
            remoteAvatar = NetConfig.getAvatar(remoteId, remoteAvatar);// 头像
        }

        // ts is in seconds and becomes milliseconds; for example, "100" becomes 100000. A missing
        // or non-numeric value falls back to the current time.
        try {
            chatSaveTime = Long.valueOf(msgData.ts) * 1000;// 时间
        } catch (Exception e) {
            chatSaveTime = DateUtil.getCurrentMS();
        }
        // Payloads are checked in order: file, gift, location, inform, invite, extra, then plain
        // text. Only the first one present sets the type.
        if (fileinfo != null) {
            int fileType = fileinfo.getType();
            String path = fileinfo.getFilename();// file 原始文件;音频图片都有
            long time = fileinfo.getTime();//time间隔(现在只有音频有)
            int reviewcount = fileinfo.getReviewcount();//view数
            String picid = fileinfo.getPicid();//图片的token(现在只有图片有)
            switch (fileType) {
                case 1:// 图片
                    chatSaveText = getResources().getString(R.string.module_smack_pic);// 图片默认词
                    break;
                case 2:// 语音
                    chatSaveText = getResources().getString(R.string.module_smack_voice);
                    break;
                case 18:// 视频
                    chatSaveText = getResources().getString(R.string.module_smack_video);
                    break;
                // File types other than 1, 2 and 18 keep their type but store no preview text.
                default:
                    chatSaveText = null;
                    break;
            }
            chatType = fileType;
            chatSaveFilePath = path;
            interval = time;
            chatSaveReviewCount = reviewcount;
            chatSavePicid = picid;
        } else if (giftinfo != null) {
            //  礼品
            String gift = getResources().getString(R.string.chat_send_gift_receive);
            if (StringUtil.isEmptyOrNull(gift)) {
                gift = getResources().getString(R.string.module_smack_gift);
            }
            chatSaveText = gift;
            chatType = 14;
            String giftid = giftinfo.getGiftid();
            String giftcount = giftinfo.getGiftcount();
            String giftname = giftinfo.getGiftname();
            String giftpic = giftinfo.getGiftpic();
            giftname = giftname + "\n" + "x" + giftcount;

            chatSaveGiftId = giftid;
            chatSaveGiftName = giftname;
            chatSaveGiftCount = giftcount;
            chatSaveGiftPic = giftpic;
        } else if (locationinfo != null) {
            //  位置
            String path = locationinfo.getPicpath();
            address = locationinfo.getAddress();
            lat = locationinfo.getLat();
            lng = locationinfo.getLng();
            chatSaveText = locationinfo.getAddress();
            chatType = 4;
            chatSaveFilePath = path;
            interval = 0;
        } else if (informinfo != null) {
            String content = "";// From XMl；对方发的信息
            String screenshotid = informinfo.getPicscreenshotid();
            long time = 0;//time间隔(现在只有音频有)// 对方阅后即焚的值
            String informtype = informinfo.getInformtype();// ------------------------- 1 对方已下单 0 对方已截屏
            content = null;
            chatSaveText = content;
            chatType = 5;
            chatSaveFilePath = null;
            interval = time;
            chatSaveInformType = informtype;
            chatSavePicScreenShotId = screenshotid;
        } else if (inviteinfo != null) {// 邀约
            // Invite type "0" maps to chat type 6, "1" to 7 and "2" to 9. Any other value stores
            // type 0 with no text.
            roomnumber = inviteinfo.getRoomnumber();
            ticket_id = inviteinfo.getTicketid();
            validFlag = inviteinfo.getValied();
            invite_type = inviteinfo.getInvite_type();
            if ("0".equals(invite_type)) {
                chatSaveText = getResources().getString(R.string.module_smack_room_1v1);
                chatType = 6;
            } else if ("1".equals(invite_type)) {
                chatSaveText = getResources().getString(R.string.module_smack_room_paidan);
                chatType = 7;
            } else if ("2".equals(invite_type)) {
                chatSaveText = getResources().getString(R.string.module_smack_voice_call);
                chatType = 9;
            } else {
                chatSaveText = null;
                chatType = 0;
            }
        } else if (extrainfo != null) {
            // Product messages keep the body text as their preview. The extra fields only fill in
            // the card details.
            if (msgData.body != null) {
                chatSaveText = msgData.body.content;
            }
            price = extrainfo.getPrice();
            intro = extrainfo.getIntro();
            btnname = extrainfo.getBtnname();
            netimg = extrainfo.getImg();
            extraname = extrainfo.getName();
            validtime = extrainfo.getVailddate();
            dynamicid = extrainfo.getDynamicid();
            productid = extrainfo.getProductid();
            userpageid = extrainfo.getUserid();

            // Product categories map to types 10 to 13 in the order tested. An extra payload that
            // matches none of them is stored as plain type 0.
            if (extrainfo.isYXTProduct()) {
                chatType = 10;
            } else if (extrainfo.isZuoJia()) {
                chatType = 11;
            } else if (extrainfo.isGuiZu()) {
                chatType = 12;
            } else if (extrainfo.isLiangHao()) {
                chatType = 13;
            } else {
                chatType = 0;
            }
        } else {// 文字
            if (msgData.body != null) {
                chatSaveText = msgData.body.content;
            }
        }

        // The database is opened per logged-in user id, so it needs xmppConnectData to be set.
        XmppDataBase dataBase = XmppHelper.getInstance(getApplication()).getDataBase(xmppConnectData.userid);
        // Type 5 is never stored as a new record. Informtype "0" updates an earlier image, and "1"
        // posts an order refresh.
        if (chatType == 5) {//截屏和已下单要特殊处理的
            if ("0".equals(chatSaveInformType)) {//截屏通知
                if (!isgroup) {//群组不需要处理
                    ChatDao chatDao = dataBase.getChatDao();
                    // The screenshot id is parsed as a long to find the image by picid. A missing
                    // or non-numeric id throws here; the exception ends up in onMessage's catch
                    // and is logged.
                    ChatTable chatRecordTable = chatDao.findChatByPicid(Long.valueOf(chatSavePicScreenShotId));
                    if (chatRecordTable != null) {
                        chatRecordTable.isScreenshoted = true;
                        // The record's text is replaced entirely by the screenshot hint, and an
                        // UpdateItemEvent lets an open chat redraw that item.
                        chatRecordTable.text = getScreenshotHint(chatRecordTable.text);
                        chatDao.update(chatRecordTable);
                        UpdateItemEvent event = new UpdateItemEvent();
                        event.chatMessage = chatRecordTable;
                        EventBus.getDefault().post(event);
                    }
                }
            } else if ("1".equals(chatSaveInformType)) {
                ChatOrderRefData chatOrderRefData = new ChatOrderRefData();
                chatOrderRefData.remoteuserid = remoteId;
                EventBus.getDefault().post(chatOrderRefData);
                return;
            }
        } else if (chatType == 6 && !InviteInfoXML.isValied(validFlag)) {
            // A type 6 invite whose flag is not valid only updates the stored record with the same
            // ticket id. No new record is written.
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable chatRecordTable = chatDao.findChatByTicketId(ticket_id);
            if (chatRecordTable != null) {
                chatRecordTable.valied = validFlag;
                chatDao.update(chatRecordTable);
                UpdateItemEvent event = new UpdateItemEvent();
                event.chatMessage = chatRecordTable;
                EventBus.getDefault().post(event);
            }
        } else if (chatType == 9 && !InviteInfoXML.isValied(validFlag)) {
            // A type 9 call whose flag is not valid updates its record by ticket id. If none
            // exists, a placeholder with id -1 is posted but never inserted, carrying only the
            // flag and ticket id.
            ChatDao chatDao = dataBase.getChatDao();
            ChatTable chatRecordTable = chatDao.findChatByTicketId(ticket_id);

            if (chatRecordTable != null) {
                chatRecordTable.valied = validFlag;
                chatDao.update(chatRecordTable);
            } else {
                chatRecordTable = new ChatTable();
                chatRecordTable.id = -1;
                chatRecordTable.valied = validFlag;
                chatRecordTable.ticket_id = ticket_id;
            }
            UpdateItemEvent event = new UpdateItemEvent();
            event.chatMessage = chatRecordTable;
            EventBus.getDefault().post(event);

            // If the floating controller holds the room this call used, that room is closed.
            if (FloatActionController.getInstance().isHoldRoom()) {
                String exitRoom = FloatActionController.getInstance().getExitRoom();
                if (roomnumber.equals(exitRoom)) {
                    FloatActionController.getInstance().closeRoom();
                }
            }
        } else {
            // A valid incoming voice call opens VoiceCallActivity in receive mode, but only when
            // checkTopForVoiceCall allows it. The message is stored either way.
            if (chatType == 9 && checkTopForVoiceCall()) {
                User callUser = new User();
                callUser.id = remoteId;
                callUser.nickname = remoteName;
                callUser.update_avatar_time = userinfo != null ? userinfo.getAvatar() : null;

                Intent voicecall = new Intent();
                voicecall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                voicecall.putExtra("USERID", remoteId);
                voicecall.putExtra("USERINFO", callUser);
                voicecall.putExtra("TICKETID", ticket_id);
                voicecall.putExtra("ROOMNUMBER", roomnumber);
                voicecall.putExtra("MODE", VoiceCallActivity.MODE_RECEIVE);

                VoiceCallActivity.startFrom(getApplicationContext(), voicecall);
            }
            ConversationDao conversationDao = dataBase.getConversationDao();
            Conversation conversationTable;
            // Group conversations are looked up by group id (msgData.to), and private ones by the
            // remote user id.
            if (isgroup) {
                conversationTable = conversationDao.findConversationWithGroupid(msgData.to);
            } else {
                conversationTable = conversationDao.findConversation(remoteId);
            }
            // The user's own messages, including swapped system copies, add 0 to the unread count.
            // Messages from others add 1.
            boolean fromOther = !remoteId.equals(xmppConnectData.userid);
            int unreadCount = fromOther ? 1 : 0;
            if (conversationTable == null) {
                conversationTable = new Conversation();
                conversationTable.unreadcount = unreadCount;
                long insert = conversationDao.insert(conversationTable);
                conversationTable.id = insert;
            } else {
                conversationTable.unreadcount += unreadCount;
            }
            if (isgroup) {
                conversationTable.conver_type = 1;
            } else {
                conversationTable.conver_type = 0;
            }
            // Only a message at least as new as the conversation's latest replaces its preview and
            // can notify. For example, with a conversation time of 2000 and a message at 1500, the
            // message is stored but the preview stays.
            if (chatSaveTime >= conversationTable.time) {
                // A group name is filled in only when the conversation has none. A group picture
                // is replaced whenever one is supplied.
                if (!StringUtil.isEmptyOrNull(msgData.groupname) && StringUtil.isEmptyOrNull(conversationTable.groupname)) {
                    conversationTable.groupname = msgData.groupname;
                }
                if (!StringUtil.isEmptyOrNull(msgData.grouppic)) {
                    conversationTable.grouppic = msgData.grouppic;
                }
                conversationTable.remoteavatar = remoteAvatar;
                conversationTable.remoteid = remoteId;
                conversationTable.groupid = msgData.to;
                conversationTable.remotename = remoteName;
                // Marked as sent when the sender is the logged-in user or the message is a system
                // copy of the user's own send.
                conversationTable.issend = remoteId.equals(xmppConnectData.userid) ? true : sysSend ? true : false;
                conversationTable.time = chatSaveTime;
                conversationTable.type = chatType;
                conversationTable.file = chatSaveFilePath;
                conversationTable.text = chatSaveText;

                conversationTable.giftid = chatSaveGiftId;
                conversationTable.giftname = chatSaveGiftName;
                conversationTable.giftcount = chatSaveGiftCount;
                conversationTable.giftpic = chatSaveGiftPic;

                conversationTable.address = address;
                conversationTable.lat = lat;
                conversationTable.lng = lng;

                showMessageNotify(conversationTable);
            }
            // The update always runs, so an unread increment is saved even when the preview was
            // left unchanged.
            conversationDao.update(conversationTable);
            ChatTable chatRecordTable = new ChatTable();
            chatRecordTable.fileurl = remoteFileUrl;
            chatRecordTable.remotename = remoteName;
            chatRecordTable.conversation_id = conversationTable.id;
            chatRecordTable.remoteavatar = remoteAvatar;
            chatRecordTable.remoteid = remoteId;

            // Records also carry the group id and conversation type, so a group conversation's
            // history can be found by group.
            chatRecordTable.groupid = msgData.to;
            chatRecordTable.conver_type = conversationTable.conver_type;

            chatRecordTable.time = chatSaveTime;
            chatRecordTable.issend = remoteId.equals(xmppConnectData.userid) ? true : sysSend ? true : false;
            chatRecordTable.success = true;
            chatRecordTable.type = chatType;
            chatRecordTable.file = chatSaveFilePath;
            chatRecordTable.text = chatSaveText;
            chatRecordTable.interval = interval;

            chatRecordTable.giftid = chatSaveGiftId;
            chatRecordTable.giftname = chatSaveGiftName;
            chatRecordTable.giftcount = chatSaveGiftCount;
            chatRecordTable.giftpic = chatSaveGiftPic;

            chatRecordTable.address = address;
            chatRecordTable.lat = lat;
            chatRecordTable.lng = lng;
            chatRecordTable.reviewcount = chatSaveReviewCount;
            chatRecordTable.picid = chatSavePicid;
            chatRecordTable.isScreenshoted = false;

            chatRecordTable.valied = validFlag;
            chatRecordTable.ticket_id = ticket_id;
            chatRecordTable.roomnumber = roomnumber;


            chatRecordTable.price = price;
            chatRecordTable.intro = intro;
            chatRecordTable.btnname = btnname;
            chatRecordTable.netimg = netimg;
            chatRecordTable.validtime = validtime;
            chatRecordTable.extraname = extraname;
            chatRecordTable.userpageid = userpageid;
            chatRecordTable.productid = productid;
            chatRecordTable.dynamicid = dynamicid;

            // After the insert, the event names the group for group messages or the remote user
            // otherwise, so only that conversation reloads.
            dataBase.getChatDao().insert(chatRecordTable);
            if (isgroup) {
                EventBus.getDefault().post(new NewXmppMessageEvent(msgData.to));
            } else {
                EventBus.getDefault().post(new NewXmppMessageEvent(remoteId));
            }

            // The single ChatRecord row holds the message time that sendIntoInfo reports as
            // lastOnlineTime on the next connection. It is created on the first stored message.
            ChatRecord chatRecord = dataBase.getChatRecordDao().findRecord_LastMsg_Time();
            if (chatRecord == null) {
                chatRecord = new ChatRecord();
                chatRecord.type = 0;
                chatRecord.lastmsg_time = chatSaveTime;
                dataBase.getChatRecordDao().insert(chatRecord);
            } else {
                chatRecord.lastmsg_time = chatSaveTime;
                dataBase.getChatRecordDao().update(chatRecord);
            }
        }
    }

    private String getScreenshotHint(String ori) {
        String replaceText = "";
        // An empty text or the default image placeholder gets hints 3 and 4. Any other text gets
        // hints 1 through 4. The original text is not included in either result.
        if (TextUtils.isEmpty(ori) || ori.equals(getResources().getString(R.string.module_smack_pic))) {
            replaceText = getResources().getString(R.string.screen_shot_hint_3) + getResources().getString(R.string.screen_shot_hint_4);
        } else {
            replaceText = getResources().getString(R.string.screen_shot_hint_1)
                    + getResources().getString(R.string.screen_shot_hint_2)
                    + getResources().getString(R.string.screen_shot_hint_3)
                    + getResources().getString(R.string.screen_shot_hint_4);
        }
        return replaceText;
    }

    public static boolean checkTopForVoiceCall() {
        // A call screen may open only when the floating controller holds no room and the activity
        // stack contains no RoomActivity or VoiceCallActivity, including subclasses.
        boolean canShow = !FloatActionController.getInstance().isHoldRoom();
        if (canShow) {
            // The loop stops at the first room or call activity found. An empty stack leaves the
            // result true.
            Iterator<Activity> iterator = App.getApp().getActivityStack().iterator();
            while (iterator.hasNext() && canShow) {
                Activity next = iterator.next();
                if (next instanceof RoomActivity || next instanceof VoiceCallActivity) {
                    canShow = false;
                    break;
                }
            }
        }
        return canShow;
    }

    // ****************************************************************
    // 从这里结束是操作服务器的服务代码，需要AppService完成
    // ****************************************************************

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginSuccess(SocketConnectData socketConnectData) {
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLoginOut(SocketDisConnectData socketDisConnectData) {
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Only logs when the app's task is removed. No teardown happens here; that is left to
        // onDestroy.
        LogUtils.d("dev...service...onTaskRemoved");
    }
}
