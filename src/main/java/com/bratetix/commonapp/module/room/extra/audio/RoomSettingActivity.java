/*
 * Room settings screen for a voice chat room. Starting values for title, profile, room type,
 * category id, room number and password flag come from intent extras. Category and server data are
 * refreshed through a get_room_info request. Text editing happens in a separate routed activity,
 * which posts RoomTxtEditData back to this screen's EventBus subscriber. Every action that changes
 * the room (submit, admin, blacklist, lock all mics, clear values) posts an event object through
 * EventBus and closes the screen, so the change is carried out by whichever subscriber receives
 * that event.
 */
package com.bratetix.commonapp.module.room.extra.audio;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.dialog.audioroom.ClearValueConfirmTip;
import com.bratetix.commonapp.module.room.dialog.audioroom.RoomTagChooseDialog;
import com.bratetix.commonapp.module.room.dialog.tag.TagListListener;
import com.bratetix.commonapp.module.room.extra.audio.edit.RoomTxtEditData;
import com.bratetix.commonapp.module.room.extra.audio.edit.RoomTypeChangerDialog;
import com.bratetix.commonapp.module.room.extra.audio.setting.VoiceRoomTypeConfig;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.HttpUtilsImp;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.Iterator;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*语聊房里的房间设置界面*/
public class RoomSettingActivity extends BaseRouterActivity {

    private ImageView iv_back;
    private TextView tv_submit;
    private EditText et_room_title;
    private TextView tv_roomtitle;
    private EditText et_room_profile;
    private TextView tv_roomprofile;
    private LinearLayout adminLL;
    private LinearLayout blacklistLL;
    private SwitchButton sb_pwd;
    private SwitchButton sb_tuijian;
    private LinearLayout biaoqianLL;
    private TextView tv_biaoqian;
    private RoomTagChooseDialog mTagDialog;
    private String mShowCateId;/*当前分类ID*/
    private LinearLayout roomtitleLL;/*房间标题*/
    private LinearLayout roomprofileLL;/*房间简介*/
    private RoomTxtEditData roomTxtEditData;
    private String mShowTitle;
    private String mRoomProfile;
    private RoomInfoData roomInfoData;
    private TextView tv_roomtype;
    private LinearLayout roomtypeLL;
    private RoomTypeChangerDialog roomTypeChangerDialog;
    private String newRoomType;/*新的房间类型*/
    private String mRoomType;/*房间类型*/
    private LinearLayout changebgLL;
    private String mRoomNumber;
    private boolean hasPwd;/*是否有密码*/
    private LinearLayout cleanPointLL;/*一键清空钻石*/
    private LinearLayout lockAllMicLL;/*一键锁麦*/
    private ClearValueConfirmTip clearValueConfirmTip;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_room_setting);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        mShowTitle = intent.getStringExtra("SHOWTITLE");
        mRoomProfile = intent.getStringExtra("ROOMPROFILE");
        mRoomType = intent.getStringExtra("ROOMTYPE");
        mShowCateId = intent.getStringExtra("CATEID");
        mRoomNumber = intent.getStringExtra("ROOMNUMBER");
        hasPwd = intent.getBooleanExtra("ROOM_HAS_PWD", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate, so the two @Subscribe methods can receive
        // events from the start of creation; onDestroy unregisters.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        if (!StringUtil.isEmptyOrNull(mShowTitle)) {
            if (tv_roomtitle != null) {
                tv_roomtitle.setText(mShowTitle);
            }
            if (et_room_title != null) {
                et_room_title.setText(mShowTitle);
            }
        }
        if (!StringUtil.isEmptyOrNull(mRoomProfile)) {
            if (tv_roomprofile != null) {
                tv_roomprofile.setText(mRoomProfile);
            }

            if (et_room_profile != null) {
                et_room_profile.setText(mRoomProfile);
            }

        }
        // The switch is set without firing its change event. Its starting state equals hasPwd,
        // which submit uses as the baseline to decide whether the password setting changed.
        sb_pwd.setCheckedImmediatelyNoEvent(hasPwd);
        if (tv_roomtype != null) {
            tv_roomtype.setText(VoiceRoomTypeConfig.filtterTypeName(getResources(), mRoomType));
        }
        // checkShowCate first shows the category name from the intent's id. getRoomInfo then
        // replaces that id with the server's and posts RoomInfoData, which runs checkShowCate
        // again through onRoomInfoResult.
        checkShowCate();
        getRoomInfo();

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_submit = (TextView) findViewById(R.id.tv_submit);
        et_room_title = (EditText) findViewById(R.id.et_room_title);
        tv_roomtitle = (TextView) findViewById(R.id.tv_roomtitle);
        et_room_profile = (EditText) findViewById(R.id.et_room_profile);
        tv_roomprofile = (TextView) findViewById(R.id.tv_roomprofile);
        adminLL = (LinearLayout) findViewById(R.id.adminLL);
        blacklistLL = (LinearLayout) findViewById(R.id.blacklistLL);
        sb_pwd = (SwitchButton) findViewById(R.id.sb_pwd);
        sb_tuijian = (SwitchButton) findViewById(R.id.sb_tuijian);
        tv_biaoqian = (TextView) findViewById(R.id.tv_biaoqian);
        biaoqianLL = (LinearLayout) findViewById(R.id.biaoqianLL);

        roomtitleLL = (LinearLayout) findViewById(R.id.roomtitleLL);
        roomprofileLL = (LinearLayout) findViewById(R.id.roomprofileLL);
        tv_roomtype = (TextView) findViewById(R.id.tv_roomtype);
        roomtypeLL = (LinearLayout) findViewById(R.id.roomtypeLL);
        changebgLL = (LinearLayout) findViewById(R.id.changebgLL);
        cleanPointLL = (LinearLayout) findViewById(R.id.cleanPointLL);
        lockAllMicLL = (LinearLayout) findViewById(R.id.lockAllMicLL);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // iv_back, tv_submit, adminLL and et_room_title are used without null checks, so the
        // layout must contain them. The other rows are optional.
        iv_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        adminLL.setOnClickListener(this);
        if (blacklistLL != null) {
            blacklistLL.setOnClickListener(this);
        }
        if (roomtitleLL != null) {
            roomtitleLL.setOnClickListener(this);
        }

        if (roomprofileLL != null) {
            roomprofileLL.setOnClickListener(this);
        }
        if (biaoqianLL != null) {
            biaoqianLL.setOnClickListener(this);
        }
        if (roomtypeLL != null) {
            roomtypeLL.setOnClickListener(this);
        }
        if (changebgLL != null) {
            changebgLL.setOnClickListener(this);
        }
        if (cleanPointLL != null) {
            cleanPointLL.setOnClickListener(v -> onClearUserValueTip());
        }
        if (lockAllMicLL != null) {
            lockAllMicLL.setOnClickListener(v -> {
                EventBus.getDefault().post(new LockAllMicEvent());
                finish();
            });
        }


        // Every edit of the title field re-evaluates whether the submit button is enabled.
        et_room_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                checkParams();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.changebgLL:
                Intent intent = new Intent();
                // The room number and the user's token are passed to the web page as query
                // parameters of the URL handed to the routed web activity.
                intent.putExtra("URL", NetConfig.HOST + "/iumobile/h5/templates/roombg.html?roomnumber=" + mRoomNumber + "&token=" + UserCache.getInstance().getCache().token);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
                break;
            case R.id.roomtypeLL:
                // The room type is recognised by comparing its displayed text with the
                // dispatch-room string. A dispatch room cannot change its type, so only a hint
                // toast is shown.
                if (tv_roomtype.getText().equals(getResources().getString(R.string.roomtype_txt_paidan))) {/*如果是派单房间类型*/
                    showToastShort(getResources().getString(R.string.roomtype_txt_paidan_hint));
                    return;
                }
                showRoomType();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.roomtitleLL:
                intent = new Intent();
                // newEditData returns one cached instance, so these calls all fill in the same
                // object. edit_type 0 means title and 1 means profile, matching the branches in
                // onTxtChange.
                newEditData().edit_content = mShowTitle;
                newEditData().edit_type = 0;
                intent.putExtra("ROOMTXTEDIT", newEditData());
                RouterManager.getActivityRouter("ROOMTXTEDITACTIVITY").startActivity(this, intent);
                break;

            case R.id.roomprofileLL:
                intent = new Intent();
                newEditData().edit_content = mRoomProfile;
                newEditData().edit_type = 1;
                intent.putExtra("ROOMTXTEDIT", newEditData());
                RouterManager.getActivityRouter("ROOMTXTEDITACTIVITY").startActivity(this, intent);
                break;
            case R.id.tv_submit:
                submit();
                break;

            case R.id.adminLL:
                // Admin and blacklist handling is left to the subscriber of the posted event, and
                // this screen closes at once.
                EventBus.getDefault().post(new OpenAdminClickData());
                finish();
                break;

            case R.id.biaoqianLL:
                chooseTag();
                break;

            case R.id.blacklistLL:
                EventBus.getDefault().post(new OpenBlacklistClickData());
                finish();
                break;


        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /*一键清空用户数值前的确认*/

    private void onClearUserValueTip() {
        // The confirmation dialog is built once and reused. Its confirm callback ignores position
        // and simply posts ClearUserValueEvent, then closes the screen.
        if (clearValueConfirmTip == null) {
            clearValueConfirmTip = new ClearValueConfirmTip(this);
            clearValueConfirmTip.setListener(new ClearValueConfirmTip.Listener() {

                @Override
                public void onConfirm(int position) {
                    EventBus.getDefault().post(new ClearUserValueEvent());
                    finish();
                }

            });


        }
        // The clear-all flag is set again before every show, not only when the dialog is created.
        clearValueConfirmTip.isClearAll(true);
        clearValueConfirmTip.show();

    }

    private void showRoomType() {
        // The selection only updates the label and newRoomType. Nothing is sent until submit
        // compares newRoomType with mRoomType.
        if (roomTypeChangerDialog == null) {
            roomTypeChangerDialog = new RoomTypeChangerDialog(this);
            roomTypeChangerDialog.setListener(new RoomTypeChangerDialog.Listener() {
                @Override
                public void onSelecteChanger(VoiceRoomTypeConfig param) {
                    super.onSelecteChanger(param);
                    tv_roomtype.setText(param.typename);
                    newRoomType = param.voice_type;
                }
            });
        }
        roomTypeChangerDialog.show();
    }

    private RoomTxtEditData newEditData() {
        if (roomTxtEditData == null) {
            roomTxtEditData = new RoomTxtEditData();
        }
        return roomTxtEditData;
    }

    /**
     * Submit is enabled when either the title field or the profile label is non-empty. For
     * example, an empty title with profile "abc" still enables it; only both empty disables it.
     */
    private void checkParams() {
        String showTitle = et_room_title.getText().toString();
        String roomProfile = tv_roomprofile.getText().toString();

        boolean canSubmit = false;
        if (!TextUtils.isEmpty(showTitle) || !TextUtils.isEmpty(roomProfile)) {
            canSubmit = true;
        }
        tv_submit.setEnabled(canSubmit);
    }

    private void submit() {

        // When both title views exist, the label's text overwrites the edit field's text, so the
        // label wins.
        String showTitle = null;/*房间标题*/
        if (et_room_title != null) {
            showTitle = et_room_title.getText().toString();
        }
        if (tv_roomtitle != null) {
            showTitle = tv_roomtitle.getText().toString();
        }
        // A missing title stops submission with a toast. An empty profile is allowed and is sent
        // as "".
        if (StringUtil.isEmptyOrNull(showTitle)) {
            showToastShort(getResources().getString(R.string.roomsetting_showtitle_notip));
            return;
        }
        String roomProfile = null;/*房间简介*/
        if (et_room_profile != null) {
            roomProfile = et_room_profile.getText().toString();
        }
        if (tv_roomprofile != null) {
            roomProfile = tv_roomprofile.getText().toString();
        }
        if (StringUtil.isEmptyOrNull(roomProfile)) {
            roomProfile = "";
        }

        ChangeRoomSettingData data = new ChangeRoomSettingData();
        data.roomprofile = roomProfile;
        data.showtitle = showTitle;
        boolean newPwd = sb_pwd.isChecked();
        // There are three outcomes, all measured against the starting flag. Unchanged keeps the
        // password, off to on sets one, and on to off clears it; for example, hasPwd true with the
        // switch now off calls clearPwd.
        if (newPwd == hasPwd) {
            data.keepPwd();
        } else if (newPwd == true) {
            data.setPwd();
        } else {
            data.clearPwd();
        }/*设置房间密码操作*/
        // The type is marked changed only when a new type was picked and it differs from the
        // original. For example, choosing the room's current type again leaves roomtypechanged
        // false and roomtype unset.
        if (StringUtil.isEmptyOrNull(newRoomType)) {
            data.roomtypechanged = false;
        } else {
            if (newRoomType.equals(mRoomType)) {
                data.roomtypechanged = false;
            } else {
                data.roomtypechanged = true;
                data.roomtype = newRoomType;
            }
        }
        // The category id sent is the latest of the intent value, the server value from
        // getRoomInfo, or the tag picked in chooseTag, whichever was assigned last.
        data.cateid = mShowCateId;
        EventBus.getDefault().post(data);


        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTxtChange(RoomTxtEditData data) {
        // Only the profile branch re-checks submit, because checkParams reads the title from
        // et_room_title, not from tv_roomtitle.
        if (data.edit_type == 0) {
            tv_roomtitle.setText(data.edit_content);
        } else if (1 == data.edit_type) {
            tv_roomprofile.setText(data.edit_content);
            checkParams();
        }

    }


    private void chooseTag() {
        if (mTagDialog == null) {
            mTagDialog = new RoomTagChooseDialog(this);
            // Picking a tag updates both the label and mShowCateId. submit later sends that id as
            // cateid.
            mTagDialog.setListener(new TagListListener() {
                @Override
                public void onSelected(String tagName, String tagId) {
                    if (tv_biaoqian != null) {
                        tv_biaoqian.setText(tagName);
                    }
                    mShowCateId = tagId;
                }
            });
        }
        mTagDialog.show();
    }

    private void checkShowCate() {
        // With no category id, the label keeps whatever text it already has.
        if (StringUtil.isEmptyOrNull(mShowCateId)) {
            return;
        }
        if (tv_biaoqian != null) {
            // This is a linear search of the cached tag list, and the first item whose id matches
            // sets the label. If no item matches, the label is left unchanged. An empty or null
            // cache clears the label instead.
            ArrayList<TagItem> cateCache = ShowCateCache.getCateCache(getApplication());
            if (!ListUtil.isEmptyOrNull(cateCache)) {
                Iterator<TagItem> iterator = cateCache.iterator();
                while (iterator.hasNext()) {
                    TagItem next = iterator.next();
                    if (next.id.equals(mShowCateId)) {
                        tv_biaoqian.setText(next.name);
                        break;
                    }
                }
            } else {
                tv_biaoqian.setText("");
            }
        }
    }

    /**
     * This subscriber receives the RoomInfoData posted by getRoomInfo on the main thread, after
     * mShowCateId has been updated, so the label shows the server's category.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomInfoResult(RoomInfoData data) {
        checkShowCate();
    }

    /**
     * The request is a GET with action get_room_info and the room number. mShowCateId is
     * overwritten on every successful parse, but RoomInfoData is created and posted only on the
     * first one, while roomInfoData is still null. A response that cannot be parsed is reported
     * through sendJsonErrorLog, and network exceptions are ignored.
     */
    private void getRoomInfo() {
        HttpUtilsImp.RequestParam param = new HttpUtilsImp.RequestParam();
        param.action("get_room_info");
        param.add("roomnumber", mRoomNumber);
        HttpListener httpListener = new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                try {
                    RoomInfo roomInfo = new Gson().fromJson(json, RoomInfo.class);
                    mShowCateId = roomInfo.showercateid;
                    if (RoomSettingActivity.this.roomInfoData == null) {
                        RoomSettingActivity.this.roomInfoData = new RoomInfoData();
                        RoomSettingActivity.this.roomInfoData.roomInfo = roomInfo;
                        EventBus.getDefault().post(RoomSettingActivity.this.roomInfoData);
                    }
                } catch (Exception e) {
                    HttpUtils.getInstance(getApplication()).sendJsonErrorLog(call, json);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable e) {

            }
        };

        String url = NetConfig.HOST + "iumobile/apis/index.php?";
        HttpUtils.getInstance(getApplication()).get(url, param, httpListener);


    }

}
