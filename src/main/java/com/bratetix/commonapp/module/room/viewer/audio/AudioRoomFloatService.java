/*
 * Service that owns the floating room window. onCreate registers the service as the show and hide
 * callback with RoomService or FloatActionController, then creates the window. Each start command
 * passes the cover URL and name on to FloatWindowManager, and onDestroy removes the window.
 */
package com.bratetix.commonapp.module.room.viewer.audio;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.bratetix.commonapp.module.room.controller.RoomService;

public class AudioRoomFloatService extends Service implements FloatCallBack {
    private String mPicUrl;
    private String mName;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, keeps the previous URL and name, which are then
        // pushed to FloatWindowManager again.
        if (intent != null) {
            mPicUrl = intent.getStringExtra("PICPATH");
            mName = intent.getStringExtra("NAME");
        }
        FloatWindowManager.setPicUrl(mPicUrl);
        FloatWindowManager.setName(mName);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The controller is chosen once, at creation. If RoomService.valied() changes later, the
        // callback stays with the first choice.
        if (RoomService.valied()) {
            RoomService.getInstance().registerCallBack(this);
        } else {
            FloatActionController.getInstance().registerCallBack(this);
        }
        initWindowData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FloatWindowManager.removeFloatWindowManager();
    }

    private void initWindowData() {
        FloatWindowManager.createFloatWindow(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void show() {
        FloatWindowManager.show();
    }

    @Override
    public void hide() {
        FloatWindowManager.hide();
    }

}
