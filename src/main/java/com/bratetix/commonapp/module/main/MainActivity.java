/*
 * Launcher-style activity that, on creation and on every new intent, starts the chat socket and
 * routes to "MAINAACTIVITY". It also starts several data queries and notifications, runs a
 * cache-save and video-resource copy on a background thread, and posts CheckDaoJuEvent. A
 * KickOutEvent releases the socket and logs the user out. The socket is also released on destroy.
 */
package com.bratetix.commonapp.module.main;

import android.content.Intent;
import android.os.Bundle;

import com.bratetix.aliyunvideo.AliVideoHelper;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.function.PersonalFunCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.gift.GiftListHelper;
import com.bratetix.commonapp.module.message.chat.ChatSocketHelper;
import com.bratetix.commonapp.module.message.chat.event.KickOutEvent;
import com.bratetix.commonapp.module.personalfunc.mydaoju.CheckDaoJuEvent;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOutData;
import com.bratetix.commonapp.module.user.friend.UserListHelper;
import com.bratetix.commonapp.module.zuojia.ZuoJiaListHelper;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseRouterActivity {
    private ExecutorService mExecutorService;
    private UserListHelper userListHelper;

    @Override
    protected void onFindView(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent reruns the whole startup sequence from afterOnCreate, so each step here can
        // run more than once.
        oncreate();
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        oncreate();
    }

    private void oncreate() {
        ChatSocketHelper.getInstance(this).startConnect();

        RouterManager.getActivityRouter("MAINAACTIVITY").startActivity(this, null);

        queryFriendList();

        GiftListHelper.startNotifyGift();
        ZuoJiaListHelper.startNotifyZuoJia();


        UserHelper.starQuerySelf();
        // The executor is created once and reused when oncreate runs again.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        // Cache saving and resource copying run off the main thread.
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                PersonalFunCache.saveCache(getApplication(), null);
                AliVideoHelper.copyRecordSource(MainActivity.this);
            }
        });
        EventBus.getDefault().post(new CheckDaoJuEvent());
    }

    private void queryFriendList() {
        // A boolean flavour resource switches the friend-list query off entirely.
        if (!getResources().getBoolean(R.bool.flav_cache_followlist)) {
            return;
        }
        if (userListHelper == null) {
            userListHelper = new UserListHelper(getApplication());
        }
        // Requests up to 1000 favourites from offset 0 for the cached user's id.
        userListHelper.queryFavList(0, 1000, UserCache.getInstance().getCache().userid);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickOut(KickOutEvent e) {
        // The socket is released before logging out, so the connection is closed before the logout
        // begins.
        ChatSocketHelper.getInstance(this).release();

        UserOutData userOutData = new UserOutData();
        // The message carried by the kick-out event is handed to the logout as its login toast
        // text.
        userOutData.login_toast = e.msg;
        userOutData.loginOut();
    }


    @Override
    protected void onDestroy() {
        ChatSocketHelper.getInstance(this).release();
        super.onDestroy();
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }
}
