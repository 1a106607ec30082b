/*
 * Base class for room-viewing activities. It reads a quick-skip flag and an optional cover URL
 * from intent extras, fades out on finish, posts a WatchliveClearData event when destroyed, and
 * decides from the last activity's simple name whether the publisher should be released.
 */
package com.bratetix.commonapp.module.room.viewer;

import android.content.Intent;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.WatchliveClearData;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonbase.application.abs.AbsApp;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

public abstract class ViewerActivity extends RoomActivity {

    protected boolean isQuickSkip;
    protected String thisCover;

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Both extras are optional. A missing ROOMQUICKSKIP means false, and a missing THISCOVER
        // leaves the cover null so getRoomCover falls back to the parent.
        isQuickSkip = intent.getBooleanExtra("ROOMQUICKSKIP", false);
        thisCover = intent.getStringExtra("THISCOVER");
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_in_alpha,R.anim.activity_out_alpha);
    }

    @Override
    protected void onDestroy() {
        // The clear event is posted before the parent's teardown runs.
        roomInitOK();
        super.onDestroy();
    }

    protected void roomInitOK() {
        // Created lazily and then reused, so every post from this activity sends the same event
        // instance.
        if (watchliveClearData == null) {
            watchliveClearData = new WatchliveClearData();
        }
        EventBus.getDefault().post(watchliveClearData);
    }

    private WatchliveClearData watchliveClearData;


    @Override
    public String getRoomCover() {
        if(StringUtil.isEmptyOrNull(thisCover)){
            return super.getRoomCover();
        }
        return thisCover;
    }

    /**
     * Returns false only when the last activity is FullPullActivity or AudioPullActivity. A null
     * name or any other name means release.
     */
    public boolean needReleasePublisher() {
        String topActivity = AbsApp.getAbsApp().getLastActivitySimpleName();
        if (topActivity != null) {
            if (topActivity.equals("FullPullActivity")) {
                return false;
            }
            if (topActivity.equals("AudioPullActivity")) {
                return false;
            }
        }
        return true;
    }

}
