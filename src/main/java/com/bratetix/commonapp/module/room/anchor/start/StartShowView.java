/*
 * Pre-broadcast setup panel for an anchor: it collects a title, tag, game, location, password flag
 * and pay-mode flag, lets the user replace the cover picture, and hands the choices to a
 * host-supplied Listener as Intent extras when start is tapped. Stored state comes from UserCache
 * (title, location switch, banner) and from a SharedPreferences entry holding the last tag as
 * JSON. init subscribes the view to EventBus for tag pages, location results and share outcomes,
 * so release must be called when the view goes away. The host must call setActivity before any
 * click, and must forward activity results to onActivityResult for the cover camera, album and
 * crop steps. Choosing a share channel defers the start until a share-status event arrives.
 */
package com.bratetix.commonapp.module.room.anchor.start;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.amap.LocationManager;
import com.bratetix.amap.LocationResult;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.room.anchor.start.share.KaiBoShareView;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.tag.TagListDialog;
import com.bratetix.commonapp.module.room.dialog.tag.TagListListener;
import com.bratetix.commonapp.module.room.dialog.tag.TagListPop;
import com.bratetix.commonapp.module.taglist.StartShowTagStatus;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.FileUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.event.ShareStatusData;
import com.bratetix.commonbase.util.SysUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Clicks on every interactive child are routed through the single onClick switch on view ids.
 */
public class StartShowView extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_beauty_setting;
    private TextView tv_startshow;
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
    private ImageView iv_pwd_icon;
    private BaseActivity mActivity;
    /**
     * Toggled by payModeSelected and sent as ISPAYMODE; the selected state of tv_paymode mirrors
     * it.
     */
    private boolean mIsPayMode = false;
    /**
     * Password flag kept as a string, "0" off and "1" on, flipped by togglePwd and sent unchanged
     * as ROOMPWD.
     */
    private String mPwd = "0";
    /**
     * Kept equal to mUserInfo.isLocationOn by enableLocation and disableLocation; init sets both
     * from the cached user.
     */
    private boolean mEnableLocation = true;
    private KaiBoShareView kaiboShareView;
    private LinearLayout ll_startshow_op;
    private String mTitle;
    private String mGameId;
    private String mTag;
    private Listener listener;
    private GameListDialog mGameDialog;
    private TagListDialog mTagDialog;
    private UserCache mUserInfo;
    /**
     * Set by enableLocation to the default name when empty, and replaced by a successful location
     * result.
     */
    private String mCity;
    /**
     * Filled only by a successful location result; otherwise they stay null and are still sent as
     * extras.
     */
    private String lat, lng;
    private ImageView iv_cover;
    private PhotoTypeDialog mPhotoTypeDialog;
    /**
     * Path of the file the camera writes, kept so the result for request code 3 can crop that same
     * file.
     */
    private String mTakePhoto;
    private FileUpLoadHelper fileUpLoadHelper;
    /**
     * Path returned by the crop screen; saveCover uploads it only when non-empty.
     */
    private String changedPath;
    private LinearLayout editTopLL;
    private TagListPop tagListPop;
    /**
     * Tag list built up across StartShowTagStatus events, reset on index 0 and handed to
     * tagListPop.
     */
    public ArrayList<TagItem> eventTags;
    private TagListHelper tagListHelper;
    private TextView tv_tag_pid;
    /**
     * If the layout has this view, init leaves the cover without a click listener.
     */
    private View disableEditCover;
    /**
     * When true, startShow replaces mTag with a fixed id.
     */
    private boolean isMpr;

    /**
     * Every constructor funnels into init, so the view is set up the same way whether inflated
     * from XML or built in code.
     */
    public StartShowView(Context context) {
        super(context);
        init();
    }

    public StartShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StartShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public StartShowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // The bus keeps a reference to this view from here on until release unregisters it.
        EventBus.getDefault().register(this);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_startshow_view, this, true);
        ll_startshow_op = view.findViewById(R.id.ll_startshow_op);
        iv_beauty_setting = view.findViewById(R.id.iv_beauty_setting);
        tv_startshow = view.findViewById(R.id.tv_startshow_startview);
        iv_close = view.findViewById(R.id.iv_close_startview);
        iv_disablelocation = view.findViewById(R.id.iv_disablelocation_startview);
        iv_disabletag = view.findViewById(R.id.iv_disabletag_startview);
        tv_location = view.findViewById(R.id.tv_location_startview);
        tv_addtag = view.findViewById(R.id.tv_addtag_startview);
        et_title = view.findViewById(R.id.et_title_startview);
        tv_pwd = view.findViewById(R.id.tv_pwd_startview);
        iv_disablegame = view.findViewById(R.id.iv_disablegame_startview);
        tv_addgame = view.findViewById(R.id.tv_addgame_startview);
        tv_paymode = view.findViewById(R.id.tv_paymode_startview);
        iv_pwd_icon = view.findViewById(R.id.iv_pwd_icon_startview);
        kaiboShareView = view.findViewById(R.id.kaiboShareView_startview);
        iv_cover = view.findViewById(R.id.iv_cover_startview);
        editTopLL = view.findViewById(R.id.editTopLL_startshow);
        tv_tag_pid = view.findViewById(R.id.tv_tag_pid);
        disableEditCover = view.findViewById(R.id.disableEditCover);
        // The same cached user object is edited by the location toggles and saved when start is
        // tapped.
        if (mUserInfo == null) {
            mUserInfo = UserCache.getInstance().getCache();
        }
        // Title falls back in three steps: cached title, then the text cache default, then the
        // bundled string; an empty cacheKaiboTitle plus an empty text cache value gives
        // R.string.default_kaibo_title.
        mTitle = mUserInfo.cacheKaiboTitle;
        if (StringUtil.isEmptyOrNull(mTitle)) {
            mTitle = TxtCache.getCache(App.getApp()).default_kaibo_title;
            if (StringUtil.isEmptyOrNull(mTitle)) {
                mTitle = getResources().getString(R.string.default_kaibo_title);
            }
        }
        if (et_title != null) {
            et_title.setText(mTitle);
        }

        // Applies the stored location switch; both branches also write the flag back onto
        // mUserInfo.
        if (mUserInfo.isLocationOn) {
            enableLocation();
        } else {
            disableLocation();
        }

        if (iv_cover != null) {
            ImageUtil.showUrl(getContext(), iv_cover, NetConfig.getImageUrl(mUserInfo.live_banner));
        }
        // Restores the tag saved by an earlier start, if there is one.
        showDefaultTag();

        // Each listener is attached only if the layout contains that view; missing views are
        // skipped.
        if (tv_startshow != null) {
            tv_startshow.setOnClickListener(this);
        }
        if (iv_beauty_setting != null) {
            iv_beauty_setting.setOnClickListener(this);
        }
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        if (tv_addtag != null) {
            tv_addtag.setOnClickListener(this);
        }
        if (tv_location != null) {
            tv_location.setOnClickListener(this);
        }
        if (iv_disabletag != null) {
            iv_disabletag.setOnClickListener(this);
        }
        if (iv_disablelocation != null) {
            iv_disablelocation.setOnClickListener(this);
        }
        if (tv_pwd != null) {
            tv_pwd.setOnClickListener(this);
        }
        if (iv_disablegame != null) {
            iv_disablegame.setOnClickListener(this);
        }
        if (tv_addgame != null) {
            tv_addgame.setOnClickListener(this);
        }
        if (tv_paymode != null) {
            tv_paymode.setOnClickListener(this);
        }
        if (iv_cover != null && disableEditCover == null) {
            iv_cover.setOnClickListener(this);
        }
    }

    /**
     * Must be set before any click: dialogs, permission requests, toasts, finishing and activity
     * launches all go through this activity.
     */
    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Only read by startShow.
     */
    public void isMpr(boolean is) {
        this.isMpr = is;
    }

    /**
     * Any exception from unregistering is swallowed.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        }catch (Exception e){}
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_beauty_setting:
                // Hides the setup controls and asks for the beauty panel by event;
                // setBottomViewShow brings the controls back.
                ll_startshow_op.setVisibility(GONE);
                if (kaiboShareView != null) {
                    kaiboShareView.setVisibility(GONE);
                }
                ShowBeautyOpEvent op = new ShowBeautyOpEvent();
                op.isDialogShow = true;
                EventBus.getDefault().post(op);
                break;
            case R.id.iv_close_startview:
                mActivity.finish();
                break;
            case R.id.tv_startshow_startview:
                if (et_title != null) {
                    // The title is re-read from the field at tap time; an empty one stops here
                    // with a toast, and nothing is started or shared.
                    mTitle = et_title.getText().toString();
                    if (StringUtil.isEmptyOrNull(mTitle)) {
                        mActivity.showToastLong(getResources().getString(R.string.startshow_tip_no_title));
                        return;
                    }
                    // Saving the whole cached user also stores the location switch last set by
                    // enableLocation or disableLocation.
                    mUserInfo.cacheKaiboTitle = mTitle;
                    UserCache.getInstance().saveCache(mUserInfo);
                }
                if (kaiboShareView == null) {
                    startShow();
                } else {
                    // Selection -1 means no share channel, so the show starts at once; otherwise
                    // the index is remapped to a share type, e.g. selected 1 becomes type 2 and 3
                    // becomes 1, and the start waits for onShareStatus. Values outside -1 to 4 do
                    // nothing.
                    if (kaiboShareView.getSelected() == -1) {
                        startShow();
                    } else if (kaiboShareView.getSelected() == 0) {
                        share(0);
                    } else if (kaiboShareView.getSelected() == 1) {
                        share(2);
                    } else if (kaiboShareView.getSelected() == 2) {
                        share(3);
                    } else if (kaiboShareView.getSelected() == 3) {
                        share(1);
                    } else if (kaiboShareView.getSelected() == 4) {
                        share(4);
                    }
                }
                break;
            case R.id.iv_cover_startview:
                chooseCoverPhotoType();
                break;
            case R.id.tv_addtag_startview:
                chooseTag();
                break;
            case R.id.tv_location_startview:
                // The location text works as an on/off switch, while the icon beside it can only
                // turn location off.
                if (mEnableLocation) {
                    disableLocation();
                } else {
                    enableLocation();
                }
                break;
            case R.id.iv_disabletag_startview:
                disableTag();
                break;
            case R.id.iv_disablelocation_startview:
                disableLocation();
                break;
            case R.id.tv_pwd_startview:
                togglePwd();
                break;
            case R.id.iv_disablegame_startview:
                disableGame();
                break;
            case R.id.tv_addgame_startview:
                chooseGame();
                break;
            case R.id.tv_paymode_startview:
                payModeSelected();
                break;
        }
    }

    private void chooseTag() {
        // The tag parent id is read on every call, but it reaches the popup or dialog only when
        // that object is first built.
        String tagPid = tv_tag_pid == null ? null : tv_tag_pid.getText().toString();
        // editTopLL being present picks the drop-down popup, otherwise the dialog; both listeners
        // set the same label and mTag.
        if (editTopLL != null) {
            if (tagListPop == null) {
                tagListPop = new TagListPop(mActivity);
                tagListPop.setTagPid(tagPid);
                tagListPop.setListener(new TagListListener() {
                    @Override
                    public void onSelected(String name, String tag_id) {
                        if (iv_disabletag != null) {
                            iv_disabletag.setVisibility(View.VISIBLE);
                            tv_addtag.setText(name);
                        }
                        mTag = tag_id;
                    }
                });
            }
            // Anchored under editTopLL, 25 pixels down and aligned right.
            tagListPop.showAsDropDown(editTopLL, 0, 25, Gravity.RIGHT);
        } else {
            if (mTagDialog == null) {
                mTagDialog = new TagListDialog(mActivity);
                mTagDialog.setTagPid(tagPid);
                mTagDialog.setListener(new TagListListener() {
                    @Override
                    public void onSelected(String name, String tag_id) {
                        if (iv_disabletag != null) {
                            iv_disabletag.setVisibility(View.VISIBLE);
                            tv_addtag.setText(name);
                        }
                        mTag = tag_id;
                    }
                });
            }
            mTagDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListChanged(StartShowTagStatus event) {
        // Ignored once the dialog path has been used, since only the popup takes this list.
        if (mTagDialog != null) {
            return;
        }

        // Index 0 starts a fresh list and then requests index 1; any later index hands over the
        // combined list, e.g. events 0 and 1 carrying 3 and 5 tags give the popup 8 tags.
        if (event.index == 0) {
            eventTags = new ArrayList<>();
        }
        if (!ListUtil.isEmptyOrNull(event.tags)) {
            eventTags.addAll(event.tags);
        }
        if (event.index == 0) {
            getTags(1);
        } else {
            if (tagListPop != null) {
                tagListPop.onTagListChanged(eventTags);
            }
        }
    }

    private void getTags(int index) {
        // Helper created lazily and reused; results come back as StartShowTagStatus events, not as
        // a return value.
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(App.getApp());
        }
        tagListHelper.queryStartShowTags(null, index);
    }

    private void showDefaultTag() {
        //读取缓存的标签
        if (tv_addtag != null) {
            // A cached tag shows its name with the clear icon and sets mTag, so starting without
            // touching the tag reuses it.
            TagItem cache = getCachedTag();
            if (cache != null) {
                iv_disabletag.setVisibility(View.VISIBLE);
                tv_addtag.setText(cache.name);
                mTag = cache.id;
            }
        }
    }

    private void disableTag() {
        if (iv_disabletag != null) {
            // Resets the label to the default prompt and clears mTag, so TAGID is sent as null
            // unless isMpr sets it.
            iv_disabletag.setVisibility(INVISIBLE);
            tv_addtag.setText(getResources().getString(R.string.StartShow_txt_3));
        }
        mTag = null;
    }

    private void enableLocation() {
        // Before any location result the default city name is shown and kept in mCity.
        if (StringUtil.isEmptyOrNull(mCity)) {
            mCity = getResources().getString(R.string.default_location_name);
        }
        if (iv_disablelocation != null) {
            iv_disablelocation.setVisibility(View.VISIBLE);
            if (tv_location != null) {
                tv_location.setText(mCity);
            }
        }
        mEnableLocation = true;
        // Written onto the cached user object, which is stored only when start is tapped.
        mUserInfo.isLocationOn = true;
    }

    private void disableLocation() {
        // Only the label and flags change; mCity, lat and lng are kept, so switching location back
        // on shows the last city.
        if (iv_disablelocation != null) {
            iv_disablelocation.setVisibility(INVISIBLE);
            if (tv_location != null) {
                tv_location.setText(getResources().getString(R.string.StartShow_txt_4));
            }
        }
        //取消定位
        mEnableLocation = false;
        mUserInfo.isLocationOn = false;
    }

    private void chooseGame() {
        if (mGameDialog == null) {
            // Dialog built once; the room number is refreshed before every show.
            mGameDialog = new GameListDialog(mActivity);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem item) {
                    if (iv_disablegame != null) {
                        iv_disablegame.setVisibility(View.VISIBLE);
                        tv_addgame.setText(item.name);
                    }
                    // Sent as GAMEID at start; disableGame sets it back to null.
                    mGameId = item.gameid;
                }
            });
        }
        mGameDialog.setRoomNumber(mUserInfo.usernumber);
        mGameDialog.show();
    }

    private void disableGame() {
        if (iv_disablegame != null) {
            iv_disablegame.setVisibility(INVISIBLE);
            tv_addgame.setText(getResources().getString(R.string.StartShow_txt_5));
        }
        mGameId = null;
    }

    private void togglePwd() {
        // Any value other than "1" counts as off, so the first tap turns the password on.
        if ("1".equals(mPwd)) {
            mPwd = "0";
            if (tv_pwd != null)
                tv_pwd.setSelected(false);
            if (iv_pwd_icon != null) {
                iv_pwd_icon.setImageResource(R.drawable.startshow_pwd_no);
                tv_pwd.setText(getResources().getString(R.string.StartShow_txt_6));
            }
        } else {
            mPwd = "1";
            if (tv_pwd != null)
                tv_pwd.setSelected(true);
            if (iv_pwd_icon != null) {
                iv_pwd_icon.setImageResource(R.drawable.startshow_pwd_on);
                tv_pwd.setText(getResources().getString(R.string.StartShow_txt_6_on));
            }
        }
    }

    private void payModeSelected() {
        // Each tap flips the flag, and the view's selected state follows it.
        mIsPayMode = !mIsPayMode;
        if (tv_paymode != null) {
            tv_paymode.setSelected(mIsPayMode);
        }
    }

    private void share(int shareTypes) {
        Intent intent = new Intent();
        // Room number and nickname come from a fresh UserCache read, while the cover URL uses the
        // mUserInfo copy taken in init.
        UserCache cache = UserCache.getInstance().getCache();
        intent.putExtra("ROOMNUMBER", cache.usernumber);
        intent.putExtra("SHOWTITLE", mTitle);
        intent.putExtra("NICKNAME", cache.nickname);
        // SHAREPIC is left out when no banner is set.
        if (!StringUtil.isEmptyOrNull(mUserInfo.live_banner)) {
            intent.putExtra("SHAREPIC", NetConfig.getImageUrl(mUserInfo.live_banner));
        }
        intent.putExtra("SHARETYPE", shareTypes);
        intent.putExtra("MODE", 0);

        // The share screen is found by router key; its outcome returns as a ShareStatusData event.
        RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(mActivity, intent);
    }

    private void startShow() {
        if(isMpr){
            // The fixed id replaces any user choice and is what saveCachedTag then stores, paired
            // with whatever tv_addtag shows.
            mTag = "1085";
        }
        // Runs even without a listener, so the tag is remembered either way.
        saveCachedTag();
        if (listener != null) {
            Intent intent = new Intent();
            intent.putExtra("GAMEID", mGameId);
            intent.putExtra("TITLE", mTitle);
            intent.putExtra("ISPAYMODE", mIsPayMode);
            intent.putExtra("TAGID", mTag);
            intent.putExtra("ROOMPWD", mPwd);
            // CITYNAME is never empty: without a location result it falls back to the default
            // name.
            if (StringUtil.isEmptyOrNull(mCity)) {
                mCity = getResources().getString(R.string.default_location_name);
            }
            intent.putExtra("CITYNAME", mCity);
            intent.putExtra("LOCATION_LAT", lat);
            intent.putExtra("LOCATION_LNG", lng);
            intent.putExtra("ENABLELOCATION", mEnableLocation);

            // Disabled before the listener is called, so a second tap cannot send a second start.
            if (tv_startshow != null) {
                tv_startshow.setEnabled(false);
            }
            // The listener gets every choice as extras; GAMEID, TAGID, LOCATION_LAT and
            // LOCATION_LNG may be null.
            listener.onStartShow(intent);
        }
    }

    public void startLocation() {
        // Both fine and coarse location must be granted; a partial grant counts as a denial and
        // shows the default city plus a toast. On success the result arrives later through
        // onLocationResult.
        PermissionX.init(mActivity).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).request(
                (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocationManager.staticStartLocation();
                    } else {
                        setCityFailure();
                        mActivity.showToastShort(getResources().getString(R.string.Permission_tip_location_failure));
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationResult(LocationResult result) {
        // Values are stored even while location is off, so a later enableLocation shows the real
        // city.
        if (result.isSuccess) {
            mCity = result.cityName;
            lat = result.lat;
            lng = result.lng;
        }
        // The label changes only while location is on; a failure shows the default name but keeps
        // the earlier mCity.
        if (mEnableLocation) {//需要定位
            if (result.isSuccess) {
                if (tv_location != null) {
                    tv_location.setText(result.cityName);
                }
            } else {
                setCityFailure();
            }
        }
    }

    private void setCityFailure() {
        if (tv_location != null) {
            tv_location.setText(getResources().getString(R.string.default_location_name));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareStatus(ShareStatusData event) {
        // Status 0 leaves the panel waiting; 1, 2 and 3 all start the show, and other values are
        // ignored.
        if (event.status == 0) {
            return;
        }

        if (event.status == 3) {
            startShow();
        } else if (event.status == 1) {
            startShow();
        } else if (event.status == 2) {
            startShow();
        }
    }

    public void setBottomViewShow() {
        // Counterpart of the beauty-setting click, restoring the controls it hid.
        ll_startshow_op.setVisibility(VISIBLE);
        if (kaiboShareView != null) {
            kaiboShareView.setVisibility(VISIBLE);
        }
    }

    private void chooseCoverPhotoType() {
        // Camera needs the camera permission first; the album path needs read/write permission.
        if (mPhotoTypeDialog == null) {
            mPhotoTypeDialog = new PhotoTypeDialog(mActivity);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestCoverPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }
        mPhotoTypeDialog.show();
    }

    private void requestCoverPermission() {
        PermissionX.init(mActivity).permissions(Manifest.permission.CAMERA).request(
                (allGranted, grantedList, deniedList) -> {
                    // On refusal nothing happens and no message is shown.
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    private void takeCamera() {
        // A timestamped name under the temp directory gives each capture its own file; request
        // code 3 is matched in onActivityResult.
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        File file = new File(mTakePhoto);
        SysUtil.startCamera(mActivity, file, 3);
    }

    private void choosePic() {
        requestReadWritePermission();
    }

    private void requestReadWritePermission() {
        String[] permissions = PermissionHelper.getReadWritePermission(true);
        // When the user has denied for good, PermissionX shows a dialog that forwards to the
        // system settings.
        PermissionX.init(mActivity).permissions(permissions).onForwardToSettings(new ForwardToSettingsCallback() {
            @Override
            public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
            }
        }).request(
                (allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        // Request code 2 routes the picked image to cropping in onActivityResult.
                        SysUtil.choosePhoto(mActivity, 2);
                    } else {
                        mActivity.showToastShort("您未通过读写权限，无法显示本地图片");
                    }
                });
    }

    private void saveCover() {
        // Nothing is uploaded until a crop result has set changedPath.
        if (!StringUtil.isEmptyOrNull(changedPath)) {
            upLoadCover(changedPath);
        }
    }

    private void upLoadCover(String path) {
        if (fileUpLoadHelper == null) {
            // Created once with the application and reused for later uploads.
            fileUpLoadHelper = new FileUpLoadHelper(mActivity.getApplication());
        }
        fileUpLoadHelper.upLoadCover(mActivity, path);
    }

    /**
     * Android does not deliver results to a view, so the host activity must forward them here.
     * Anything but RESULT_OK, such as a cancelled camera, is ignored. Codes chain: 3 (camera) and
     * 2 (album) both lead to cropImage, whose code 9 result carries the final path in PICPATH,
     * which is then shown and uploaded.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                cropImage(mTakePhoto);
            } else if (requestCode == 2) {//本地相册
                FileUtils fu = new FileUtils();
                // The album returns a Uri, turned into a file path before cropping.
                String selectPhotoPath = fu.getPathFromUri(mActivity, data.getData());
                cropImage(selectPhotoPath);
            } else {//裁剪
                if (requestCode == 9) {
                    changedPath = data.getStringExtra("PICPATH");
                    ImageUtil.showFile(getContext(), iv_cover, changedPath);
                    saveCover();
                }
            }
        }
    }

    private void cropImage(String path) {
        // TYPE 0 is passed to the crop screen as is; its result comes back under request code 9.
        Intent cropIntent = new Intent(mActivity, ImageCropActivity.class);
        cropIntent.putExtra("PICPATH", path);
        cropIntent.putExtra("TYPE", 0);
        mActivity.startActivityForResult(cropIntent, 9);
    }

    private TagItem getCachedTag() {
        // Preferences file and key share one name; the value is a TagItem serialized by
        // saveCachedTag.
        SharedPreferences sp = getContext().getSharedPreferences("KAIBO_VIEW_TAG", Context.MODE_PRIVATE);
        String tag = sp.getString("KAIBO_VIEW_TAG", "");
        try {
            Gson gson = new Gson();
            TagItem tagItem = gson.fromJson(tag, TagItem.class);
            return tagItem;
        } catch (Exception e) {
            return null;
        }
    }

    private void saveCachedTag() {
        // An empty mTag writes nothing, so a tag saved earlier stays after the tag is cleared.
        if (!StringUtil.isEmptyOrNull(mTag)) {
            TagItem tagItem = new TagItem();
            tagItem.id = mTag;
            // The name is taken from the label text, which holds the chosen tag's name after
            // onSelected or showDefaultTag.
            tagItem.name = tv_addtag.getText().toString();
            SharedPreferences sp = getContext().getSharedPreferences("KAIBO_VIEW_TAG", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            Gson gson = new Gson();
            editor.putString("KAIBO_VIEW_TAG", gson.toJson(tagItem));
            // commit writes synchronously, before the start intent is built.
            editor.commit();
        }
    }

    /**
     * Without a listener, startShow only saves the tag.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty default instead of an interface, so callers override only onStartShow.
     */
    public static class Listener {
        public void onStartShow(Intent intent) {
        }
    }
}
