/*
 * Collects the settings for starting an audio live room and launches PlayLiveActivity with them as
 * intent extras: title, optional tag, optional game, password flag, pay mode, city and whether to
 * show location. A background thread decodes the backdrop bitmap and passes it through EventBus to
 * onLoadBitmap on the main thread. Location results arrive through the same bus in
 * onLocationResult. The EventBus registration lasts from onCreate to onDestroy, and onDestroy
 * shares a lock with the loader so a bitmap decoded after teardown is recycled instead of kept.
 * Choices stay in fields until startShow reads them, saves the title and location flag in
 * UserCache, and finishes.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.PlayLiveActivity;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.tag.TagListDialog;
import com.bratetix.commonapp.module.room.dialog.tag.TagListListener;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.permissionx.guolindev.PermissionX;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StartVoiceShowActivity extends BaseStartShowActivity {

    /**
     * Created lazily by loadBitmap; its shutdown state tells a late-running decode task that the
     * activity has been destroyed.
     */
    private ExecutorService mExecutorService;
    /**
     * Assigned only in onFindView; afterOnCreate treats a non-null value as a request to start the
     * show without any setup.
     */
    private View v_skip_now;
    private TextView tv_startshow;
    private ImageView iv_bg;
    private ImageView iv_close;
    private ImageView iv_disablelocation;
    private ImageView iv_disabletag;
    private TextView tv_location;
    private TextView tv_addtag;
    private EditText et_title;
    private TextView tv_pwd;
    private ImageView iv_disablegame;
    private TextView tv_addgame;
    private TextView tv_paymode;
    /**
     * Holds the decoded backdrop; the loader thread writes it and onDestroy clears it, both under
     * the activity's monitor.
     */
    private BitmapData bitmapData;

    /**
     * City from the last successful location result, or the default location name once
     * enableLocation or startShow fills an empty value.
     */
    private String mCity;
    private TagListDialog mTagDialog;
    /**
     * Id of the chosen tag, null when no tag is picked; sent as TAGID.
     */
    private String mTag;
    private GameListDialog mGameDialog;
    /**
     * Id of the chosen game, null when none is picked; sent as GAMEID.
     */
    private String mGameId;
    private UserCache mUserInfo;

    private String mTitle;
    private boolean mIsPayMode = false;
    /**
     * Room password flag kept as a string: "1" while tv_pwd is selected, "0" otherwise; sent as
     * ROOMPWD.
     */
    private String mPwd = "0";
    /**
     * Whether the city label follows location results; mirrored into mUserInfo.isLocationOn.
     */
    private boolean mEnableLocation = true;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_startvoiceshow);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate, so an event posted during the base class's
        // creation work already finds this subscriber; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // When the layout carries a v_skip_now view, the screen goes straight to startShow and
        // skips the bitmap load, the location request and the verification check.
        if (v_skip_now != null) {
            startShow();
            return;
        }
        // Fetched only when null, so an instance already obtained in onInitViews keeps the
        // location flag written onto it.
        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }
        loadBitmap();
        startLocation();
        checkVerify(true);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        v_skip_now = findViewById(R.id.v_skip_now);
        tv_startshow = (TextView) findViewById(R.id.tv_startshow);
        iv_bg = (ImageView) findViewById(R.id.iv_bg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_disablelocation = (ImageView) findViewById(R.id.iv_disablelocation);
        iv_disabletag = (ImageView) findViewById(R.id.iv_disabletag);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_addtag = (TextView) findViewById(R.id.tv_addtag);
        et_title = (EditText) findViewById(R.id.et_title);
        tv_pwd = (TextView) findViewById(R.id.tv_pwd);
        iv_disablegame = (ImageView) findViewById(R.id.iv_disablegame);
        tv_addgame = (TextView) findViewById(R.id.tv_addgame);
        tv_paymode = (TextView) findViewById(R.id.tv_paymode);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }
        // The title falls back in three steps: the user's last saved title, then the default held
        // in TxtCache, then the bundled string resource. For example, a blank saved title and an
        // empty TxtCache value end with R.string.default_kaibo_title.
        mTitle = mUserInfo.cacheKaiboTitle;
        if (StringUtil.isEmptyOrNull(mTitle)) {
            mTitle = TxtCache.getCache(getApplication()).default_kaibo_title;
            if (StringUtil.isEmptyOrNull(mTitle)) {
                mTitle = getResources().getString(R.string.default_kaibo_title);
            }
        }
        et_title.setText(mTitle);

        // The saved location preference picks the starting state, and either branch writes the
        // flag back onto mUserInfo.
        if (mUserInfo.isLocationOn) {
            enableLocation();
        } else {
            disableLocation();
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_startshow.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tv_addtag.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        iv_disabletag.setOnClickListener(this);
        iv_disablelocation.setOnClickListener(this);
        tv_pwd.setOnClickListener(this);
        iv_disablegame.setOnClickListener(this);
        tv_addgame.setOnClickListener(this);
        tv_paymode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each view registered in onSetListener maps to one action; iv_close leaves without saving
        // anything, unlike startShow.
        switch (v.getId()) {
            case R.id.tv_startshow:
                startShow();
                break;
            case R.id.tv_location:
                enableLocation();
                break;
            case R.id.tv_addtag:
                chooseTag();
                break;
            case R.id.iv_disabletag:
                disableTag();
                break;
            case R.id.iv_disablelocation:
                disableLocation();
                break;
            case R.id.tv_pwd:
                togglePwd();
                break;
            case R.id.iv_disablegame:
                disableGame();
                break;
            case R.id.tv_addgame:
                chooseGame();
                break;
            case R.id.tv_paymode:
                payModeSelected();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Shutting down first matters: a decode task still running checks isShutdown under the
        // lock below and recycles its bitmap instead of storing it.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Locking on the activity pairs with the synchronized block in loadBitmap, so a bitmap
        // cannot be stored after this block has recycled and cleared it.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Decodes the backdrop off the main thread and posts the BitmapData on EventBus, and
     * onLoadBitmap then shows it on the main thread. An existing bitmap that has not been recycled
     * is posted again without decoding.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data = bitmapData;
                if (data == null) {
                    data = new BitmapData();
                    bitmapData = data;
                }
                Bitmap bitmap = data.bitmap;
                // A recycled bitmap cannot be drawn, so it is decoded again just like a missing
                // one.
                if (bitmap == null || bitmap.isRecycled()) {
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.startshow_bg);
                    synchronized (StartVoiceShowActivity.this) {
                        // If onDestroy has already run, the freshly decoded bitmap has no owner,
                        // so it is freed and nothing is posted.
                        if (mExecutorService.isShutdown()) {
                            bitmap.recycle();
                            return;
                        }
                        data.bitmap = bitmap;
                    }
                }
                EventBus.getDefault().post(data);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
    }

    private void chooseTag() {
        // The dialog and its listener are built once and reused. The listener shows the clear
        // icon, puts the tag name on tv_addtag and stores the tag id.
        if (mTagDialog == null) {
            mTagDialog = new TagListDialog(this);
            mTagDialog.setListener(new TagListListener() {
                @Override
                public void onSelected(String tagName, String tagid) {
                    iv_disabletag.setVisibility(View.VISIBLE);
                    tv_addtag.setText(tagName);
                    mTag = tagid;
                }
            });
        }
        mTagDialog.show();
    }

    /**
     * Restores the placeholder text and drops the tag id, so startShow sends a null TAGID.
     */
    private void disableTag() {
        iv_disabletag.setVisibility(View.INVISIBLE);
        tv_addtag.setText(getResources().getString(R.string.StartShow_txt_3));
        mTag = null;
    }

    /**
     * Shows the known city, or the default location name when none has arrived yet, and records
     * the choice on the cached user; the flag is persisted when startShow saves the cache.
     */
    private void enableLocation() {
        iv_disablelocation.setVisibility(View.VISIBLE);
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        tv_location.setText(mCity);
        mEnableLocation = true;
        mUserInfo.isLocationOn = true;
    }

    /**
     * Hides the clear icon and shows the off text. Later location results still update mCity but
     * no longer change the label.
     */
    private void disableLocation() {
        iv_disablelocation.setVisibility(View.INVISIBLE);
        tv_location.setText(getResources().getString(R.string.StartShow_txt_4));
        mEnableLocation = false;
        mUserInfo.isLocationOn = false;
    }


    private void chooseGame() {
        // Built once like the tag dialog; its listener stores the game id and shows the game's
        // name on tv_addgame.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem item) {
                    iv_disablegame.setVisibility(View.VISIBLE);
                    tv_addgame.setText(item.name);
                    mGameId = item.gameid;
                }
            });
        }
        // Set on every open, not only when the dialog is first built.
        mGameDialog.setRoomNumber(mUserInfo.usernumber);
        mGameDialog.show();
    }

    private void disableGame() {
        iv_disablegame.setVisibility(View.INVISIBLE);
        tv_addgame.setText(getResources().getString(R.string.StartShow_txt_5));
        mGameId = null;
    }

    /**
     * Flips mPwd between "1" and "0" and keeps tv_pwd's selected state in step. Any value other
     * than "1" counts as off, so the first tap from the default gives "1".
     */
    private void togglePwd() {
        if ("1".equals(mPwd)) {
            mPwd = "0";
            tv_pwd.setSelected(false);
        } else {
            mPwd = "1";
            tv_pwd.setSelected(true);
        }
    }

    private void payModeSelected() {
        // The toggle is mirrored onto tv_paymode's selected state and sent as ISPAYMODE.
        mIsPayMode = !mIsPayMode;
        tv_paymode.setSelected(mIsPayMode);
    }

    private void startShow() {
        mTitle = et_title.getText().toString();
        // An empty title stops the launch with a toast and leaves the cache unchanged.
        if (StringUtil.isEmptyOrNull(mTitle)) {
            {
                showToastLong(getResources().getString(R.string.startshow_tip_no_title));
                return;
            }
        }

        // Saving here persists both the typed title and the isLocationOn flag set by the location
        // toggles.
        mUserInfo.cacheKaiboTitle = mTitle;
        UserCache.getInstance().saveCache(mUserInfo);

        Intent intent = new Intent();
        intent.putExtra("MODE2", PlayLiveActivity.MODE2_AUDIO);
        intent.putExtra("GAMEID", mGameId);
        intent.putExtra("TITLE", mTitle);
        intent.putExtra("ISPAYMODE", mIsPayMode);
        intent.putExtra("TAGID", mTag);
        intent.putExtra("ROOMPWD", mPwd);
        // A city is always sent; it falls back to the default location name when no location
        // result has succeeded.
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        intent.putExtra("CITYNAME", mCity);
        intent.putExtra("ENABLELOCATION", mEnableLocation);
        // Disabled before launching, so a second tap cannot start another room while this activity
        // finishes.
        tv_startshow.setEnabled(false);
        PlayLiveActivity.startFrom(this, intent);
        finish();
    }

    /**
     * Asks for both location permissions. LocationManager starts only when all are granted, and
     * its result arrives in onLocationResult. On denial the label shows the default location name
     * and a short toast appears.
     */
    private void startLocation() {
        PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        // A successful city is remembered even while location is off, so turning it on later shows
        // it. For example, with location off, a result for a city updates mCity but not
        // tv_location, and a later tap on tv_location displays that city through enableLocation.
        if (result.isSuccess) {
            mCity = result.cityName;
        }
        if (mEnableLocation) {
            if (result.isSuccess) {
                tv_location.setText(result.cityName);
            } else {
                setCityFailure();
            }
        }
    }

    /**
     * Shows the default location name without changing mCity or mEnableLocation.
     */
    private void setCityFailure() {
        tv_location.setText(getResources().getString(R.string.default_location_name));
    }
}
