/*
 * Profile-editing screen for the signed-in user. Fields are read from UserCache into the views,
 * and each row opens a dialog or a child screen. Each chosen value is written into one shared
 * UserSaveParams and sent through UserHelper. Replies arrive either through onActivityResult,
 * keyed by request code, or as EventBus events handled on the main thread, and most of them end in
 * showUserInfo redrawing from the current user. The screen also records a voice intro of up to 30
 * seconds with MediaRecorder, drives a progress ring from a scheduled tick task, uploads the file
 * by the configured channel and saves its name and length. Avatar changes run from camera or album
 * through a crop screen into an upload, optionally gated by a server status check, with runtime
 * permissions requested through PermissionX.
 */
package com.bratetix.commonapp.module.editinfo;

import android.Manifest;
import android.content.Intent;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.city.db.CityDBHelper;
import com.bratetix.commonapp.module.city.db.table.CityDao;
import com.bratetix.commonapp.module.city.db.table.CityTable;
import com.bratetix.commonapp.module.city.db.table.ProvinceDao;
import com.bratetix.commonapp.module.city.db.table.ProvinceTable;
import com.bratetix.commonapp.module.editinfo.dialog.AvatarAuthingTip;
import com.bratetix.commonapp.module.editinfo.dialog.CityDialog;
import com.bratetix.commonapp.module.editinfo.dialog.DateDialog;
import com.bratetix.commonapp.module.editinfo.dialog.EmotionDialog;
import com.bratetix.commonapp.module.editinfo.dialog.GenderDialog;
import com.bratetix.commonapp.module.editinfo.dialog.SaveVoiceDialog;
import com.bratetix.commonapp.module.editinfo.widget.Edit1v1priceActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditHeightActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditJobActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditNickActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditSummaryActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditTiZhongActivity;
import com.bratetix.commonapp.module.editinfo.widget.EditXingGeActivity;
import com.bratetix.commonapp.module.file.FileUpLoadHelper;
import com.bratetix.commonapp.module.identy.merge.AuthStatusData;
import com.bratetix.commonapp.module.identy.merge.auth.SpecialSubmitData;
import com.bratetix.commonapp.module.setting.switchhelper.OneToOneData;
import com.bratetix.commonapp.module.setting.switchhelper.SwitchStatusHelper;
import com.bratetix.commonapp.module.setting.switchhelper.WelcomeHideData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UpLoadVoiceApiData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.module.user.UserVoiceViewShowEvent;
import com.bratetix.commonapp.module.user.skill.mineedit.up.dialog.VoiceClickDialog;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.EditInfoUtil;
import com.bratetix.commonapp.util.FileUtils;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.IncomeDialog;
import com.bratetix.commonapp.widget.activity.imagecrop.ImageCropActivity;
import com.bratetix.commonapp.widget.dialog.EditInfoDialog;
import com.bratetix.commonapp.widget.dialog.PermissionTipDialog;
import com.bratetix.commonapp.widget.dialog.PhotoTypeDialog;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.uservoice.UserVoiceView;
import com.bratetix.commonbase.PermissionHelper;
import com.bratetix.commonbase.cache.OssCache;
import com.bratetix.commonbase.config.DIR;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.oss.UpLoadFileOssData_lib;
import com.kyleduo.switchbutton.SwitchButton;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.request.ForwardScope;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.progressbar.circleprogressbar.CircleProgressBar;
import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.FileUtil;
import lib.util.MediaPlayerUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditInfoActivity extends BaseTitleActivity {

    private CityDialog mCityChooseDialog;
    private EmotionDialog mEmotionChooseDialog;
    private ImageView iv_back;
    private LinearLayout avatarLL;
    private ImageView iv_avatar;
    private ImageView iv_cover;
    private TextView tv_nick;
    private TextView tv_bbhao;
    private LinearLayout nickLL;
    private TextView tv_gender;
    private LinearLayout genderLL;
    private TextView tv_sign;
    private TextView tv_birth;
    private LinearLayout birthLL;
    private TextView tv_emotion;
    private LinearLayout emotionLL;
    private TextView tv_address;
    private LinearLayout addressLL;
    private TextView tv_iden;
    private LinearLayout idenLL;
    private TextView tv_recommend;
    private LinearLayout recommendLL;
    private PhotoTypeDialog mPhotoTypeDialog;
    private FileUpLoadHelper fileUpLoadHelper;
    private GenderDialog mGenderDialog;
    private DateDialog mDateDialog;
    private LinearLayout summaryLL;
    private EditInfoDialog editNickDialog;
    private EditInfoDialog editSummaryDialog;
    private LinearLayout jobLL;
    private TextView tv_job;
    private LinearLayout coverLL;
    /**
     * Filled on a background thread by queryAllCityFromDB; both stay null until that finishes, and
     * also when the province table returns nothing.
     */
    private ArrayList<ProvinceTable> mProvinces;
    private HashMap<ProvinceTable, ArrayList<CityTable>> mCitis;
    private UserHelper userHelper;
    private LinearLayout heightLL;
    private LinearLayout xinggeLL;
    private LinearLayout hobbyLL;
    private TextView tv_height;
    private TextView tv_xingzuo;
    private BiaoQianView hobby_biaoqianView;
    private SwitchButton sb_hide; // 是否隐身
    private TextView tv_xingge;
    private LinearLayout otoPriceLL;
    private TextView tv_1v1price; // 一对一价格
    private SwitchButton sb_1v1; // 是否一对一
    /**
     * Cached thread pool shared by the city query and the intro downloads; onDestroy shuts it
     * down.
     */
    private ExecutorService mExecutorService;
    private LinearLayout incomeLL;
    private TextView tv_income;
    private LinearLayout tizhongLL;
    private TextView tv_tizhong;
    private LinearLayout h5biaoqianLL;
    private SwitchStatusHelper switchStatusHelper;

    private IncomeDialog incomeDialog;
    private LinearLayout beibeiLL;
    private TextView tv_beibei;
    private ImageView iv_upvoice;
    private RelativeLayout voicereadyRL;
    private TextView tv_voicelong;
    private RelativeLayout recoreViewRL;
    private LinearLayout recoreViewLL;
    private CircleProgressBar cpb_progress;
    private ImageView iv_start;

    private RelativeLayout stopRL;

    /**
     * Guards startRecord and stopRecord against re-entry. It is cleared before stopTimeTask runs
     * in stopRecord and onDestroy, so the stopRL click that stopTimeTask fires finds it false and
     * returns at once.
     */
    private boolean isRecordVoice = false; // 是否录音

    /**
     * Newest local recording, or the cached copy of the saved intro; startRecord puts the previous
     * value back when the recorder cannot start.
     */
    private String mVoicePath; // 录音路径
    private TextView tv_haomapre;
    private LinearLayout addVoiceLL;
    private UserCache mUserInfo;
    private UserVoiceView userVoiceView;
    private RelativeLayout avatarRL;
    private String permissionFileFailTip = "您未通过读写权限，无法显示本地图片";
    private LinearLayout labelLL;
    private BiaoQianView biaoqianView;

    /**
     * Countdown for the elapsed-seconds hint, created on the first recording and restarted for
     * each later one.
     */
    private CountDownTimer countTime;
    /**
     * Recording limit in milliseconds, used both as the countdown length and as the progress ring
     * maximum, so the ring counts milliseconds.
     */
    private int maxTime = 30 * 1000;
    private String mRatioTime;
    /**
     * Remote name of the voice upload in flight; onUpLoadFileResult saves only when an event's
     * tempname equals it.
     */
    private String mVoiceRename;
    /**
     * Cropped avatar path, kept so onAvatarStatusResult can still upload it after the asynchronous
     * status check returns.
     */
    private String mTempAvatar;
    /**
     * Target file of the camera capture; onActivityResult reads the photo from this field rather
     * than from the result intent, which is why it is kept across recreation.
     */
    private String mTakePhoto;
    private SaveVoiceDialog mSaveVoiceDialog;
    /**
     * Single-thread scheduler for PlayTimeTask; stopTimeTask shuts it down and nulls it, so each
     * recording gets a new one.
     */
    private ScheduledExecutorService mExecutorServicez;
    /**
     * Elapsed recording time in milliseconds, advanced on the scheduler thread and read on the
     * main thread.
     */
    private int currentTime = 0;
    /**
     * Tick period in milliseconds: reaching the 30000 ms limit takes 120 ticks.
     */
    private int stepTime = 250;
    /**
     * Price used when the one-to-one price is empty, both when sending in toggleOTO and when
     * drawing in showUserInfo.
     */
    private String defaultOTOPrice = "15";
    private TextView tv_time_hint;
    private ImageView iv_delete_voice;

    /**
     * One instance for the whole screen. Fields set by earlier edits are never cleared, so they go
     * out again with every later save.
     */
    private UserSaveParams saveParams;
    private AvatarAuthingTip authingTip;
    /**
     * Overwritten by onAuthStatus with the reply's nag_pass when the event carries this activity's
     * hash code.
     */
    private String dataAuthStatus = "0";

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_editinfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so any event posted while it runs already reaches this
        // activity's subscribers; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Restores the camera target when the activity was recreated while the camera was in
        // front, so the request 3 result can still find the photo.
        if (savedInstanceState != null) {
            mTakePhoto = savedInstanceState.getString("mTakePhoto");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mTakePhoto", mTakePhoto);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Order matters: showUserInfo dereferences mUserInfo with no null check, so the cache is
        // read first. The city query only starts a background task and does not delay the first
        // draw.
        saveParams = new UserSaveParams();
        mUserInfo = UserCache.getInstance().getCache();
        queryAllCityFromDB();
        showUserInfo();
    }

    /**
     * findViewById returns null for an id the inflated layout lacks. Fields that later code
     * null-checks may therefore be null, while the others are dereferenced directly.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_nick = (TextView) findViewById(R.id.tv_nick);
        tv_bbhao = (TextView) findViewById(R.id.tv_bbhao);
        tv_gender = (TextView) findViewById(R.id.tv_gender);
        tv_sign = (TextView) findViewById(R.id.tv_sign);
        tv_birth = (TextView) findViewById(R.id.tv_birth);
        tv_emotion = (TextView) findViewById(R.id.tv_emotion);

        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_height = (TextView) findViewById(R.id.tv_height);
        tv_xingzuo = (TextView) findViewById(R.id.tv_xingzuo);
        tv_job = (TextView) findViewById(R.id.tv_job);

        tv_beibei = (TextView) findViewById(R.id.tv_beibei);
        tv_iden = (TextView) findViewById(R.id.tv_iden);

        avatarLL = (LinearLayout) findViewById(R.id.avatarLL);
        coverLL = (LinearLayout) findViewById(R.id.coverLL);
        birthLL = (LinearLayout) findViewById(R.id.birthLL);
        nickLL = (LinearLayout) findViewById(R.id.nickLL);
        genderLL = (LinearLayout) findViewById(R.id.genderLL);
        summaryLL = (LinearLayout) findViewById(R.id.summaryLL);
        idenLL = (LinearLayout) findViewById(R.id.idenLL);
        beibeiLL = (LinearLayout) findViewById(R.id.beibeiLL);
        emotionLL = (LinearLayout) findViewById(R.id.emotionLL);
        heightLL = (LinearLayout) findViewById(R.id.heightLL);

        addressLL = (LinearLayout) findViewById(R.id.addressLL);
        jobLL = (LinearLayout) findViewById(R.id.jobLL);
        recommendLL = (LinearLayout) findViewById(R.id.recommendLL);
        tv_recommend = (TextView) findViewById(R.id.tv_recommend);
        sb_hide = (SwitchButton) findViewById(R.id.sb_hide);
        otoPriceLL = (LinearLayout) findViewById(R.id.otoPriceLL);
        tv_1v1price = (TextView) findViewById(R.id.tv_1v1price);
        sb_1v1 = (SwitchButton) findViewById(R.id.sb_1v1);
        tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
        xinggeLL = (LinearLayout) findViewById(R.id.xinggeLL);
        hobbyLL = (LinearLayout) findViewById(R.id.hobbyLL);
        tv_xingge = (TextView) findViewById(R.id.tv_xingge);
        hobby_biaoqianView = (BiaoQianView) findViewById(R.id.hobby_biaoqianView);
        tv_tizhong = (TextView) findViewById(R.id.tv_tizhong);
        tizhongLL = (LinearLayout) findViewById(R.id.tizhongLL);
        h5biaoqianLL = (LinearLayout) findViewById(R.id.h5biaoqianLL);
        incomeLL = (LinearLayout) findViewById(R.id.incomeLL);
        tv_income = (TextView) findViewById(R.id.tv_income);

        iv_upvoice = (ImageView) findViewById(R.id.iv_upvoice);
        voicereadyRL = (RelativeLayout) findViewById(R.id.voicereadyRL);
        tv_voicelong = (TextView) findViewById(R.id.tv_voicelong);
        recoreViewRL = (RelativeLayout) findViewById(R.id.recoreViewRL);
        recoreViewLL = (LinearLayout) findViewById(R.id.recoreViewLL);
        cpb_progress = (CircleProgressBar) findViewById(R.id.cpb_progress);
        iv_start = (ImageView) findViewById(R.id.iv_start);
        stopRL = (RelativeLayout) findViewById(R.id.stopRL);

        avatarRL = (RelativeLayout) findViewById(R.id.avatarRL);
        addVoiceLL = (LinearLayout) findViewById(R.id.addVoiceLL);
        userVoiceView = (UserVoiceView) findViewById(R.id.userVoiceView);
        labelLL = (LinearLayout) findViewById(R.id.labelLL);
        biaoqianView = (BiaoQianView) findViewById(R.id.biaoqianView);
        tv_time_hint = (TextView) findViewById(R.id.tv_time_hint);
        iv_delete_voice = (ImageView) findViewById(R.id.iv_delete_voice);

    }

    /**
     * Every click goes to onClick below. Views registered here without a null check (iv_back,
     * birthLL, nickLL, summaryLL, idenLL, addressLL, sb_hide) must exist in the layout, or this
     * method throws a NullPointerException.
     */
    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        if (avatarLL != null) {
            avatarLL.setOnClickListener(this);
        }
        if (avatarRL != null) {
            avatarRL.setOnClickListener(this);
        }
        if (addVoiceLL != null) {
            addVoiceLL.setOnClickListener(this);
        }
        if (tv_sign != null) {
            tv_sign.setOnClickListener(this);
        }
        if (labelLL != null) {
            labelLL.setOnClickListener(this);
        }
        if (iv_delete_voice != null) {
            iv_delete_voice.setOnClickListener(this);
        }

        if (coverLL != null) {
            coverLL.setOnClickListener(this);
        }
        birthLL.setOnClickListener(this);
        nickLL.setOnClickListener(this);
        if (genderLL != null) {
            genderLL.setOnClickListener(this);
        }
        summaryLL.setOnClickListener(this);
        idenLL.setOnClickListener(this);
        if (beibeiLL != null) {
            beibeiLL.setOnClickListener(this);
        }
        if (emotionLL != null) {
            emotionLL.setOnClickListener(this);
        }
        addressLL.setOnClickListener(this);
        if (jobLL != null) {
            jobLL.setOnClickListener(this);
        }
        if (recommendLL != null) {
            recommendLL.setOnClickListener(this);
        }

        if (heightLL != null) {
            heightLL.setOnClickListener(this);
        }

        if (xinggeLL != null) {
            xinggeLL.setOnClickListener(this);
        }
        if (hobbyLL != null) {
            hobbyLL.setOnClickListener(this);
        }

        if (otoPriceLL != null) {
            otoPriceLL.setOnClickListener(this);
        }

        if (tizhongLL != null) {
            tizhongLL.setOnClickListener(this);
        }
        if (incomeLL != null) {
            incomeLL.setOnClickListener(this);
        }
        if (h5biaoqianLL != null) {
            h5biaoqianLL.setOnClickListener(this);
        }
        if (sb_1v1 != null) {
            // Turning one-to-one on or off sends the price currently shown, and toggleOTO replaces
            // an empty one with the default. showUserInfo sets the switch with setCheckedNoEvent,
            // so redrawing does not come back through here.
            sb_1v1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    String price = null;
                    if (tv_1v1price != null) {
                        price = tv_1v1price.getText().toString();
                    }
                    toggleOTO(isChecked, price);
                }

            });
        }

        // The hide toggle goes to the server, and the switch's shown state is then set again from
        // the reply in onWelcomeHideStatus.
        sb_hide.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            /**
             * Called when the checked state of a compound button has changed.
             *
             * @param buttonView The compound button view whose state has changed.
             * @param isChecked  The new checked state of buttonView.
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toggleHideOn(isChecked);
            }
        });
        // Recording controls: iv_start starts a recording, stopRL stops it, and a tap on the
        // overlay background closes the overlay only while nothing is recording.
        if (iv_upvoice != null) {
            iv_upvoice.setOnClickListener(this);
        }
        if (voicereadyRL != null) {
            voicereadyRL.setOnClickListener(this);
        }
        if (recoreViewRL != null) {
            recoreViewRL.setOnClickListener(this);
        }
        if (iv_start != null) {
            iv_start.setOnClickListener(this);
        }

        if (stopRL != null) {
            stopRL.setOnClickListener(this);
        }

    }

    /**
     * Hold-to-record variant: pressing starts and lifting stops. Returning true consumes the whole
     * gesture, so once this is installed the click listener on iv_start no longer receives taps.
     */
    private void setRecordVoiceOnTouch() {
        iv_start.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        break;
                    case MotionEvent.ACTION_UP:
                        stopRecord();
                        break;
                }
                return true;
            }
        });
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Fills the label shown in front of the user number from the text cache.
        tv_haomapre.setText(TxtCache.getCache(getApplication()).usernumber_name);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Some rows are gated: gender opens only when the flavor flag flav_login_check_gender is
        // false, identity only when the user is neither verifying nor verified, and recommender
        // only while none is set.
        switch (v.getId()) {
            case R.id.iv_back: // 返回
                finish();
                break;
            case R.id.avatarRL:// 设置头像
            case R.id.avatarLL:
                choosePhotoType();
                break;
            case R.id.iv_delete_voice:
                hideUserVoiceView();
                break;
            // Child screens return their value through onActivityResult under the code passed
            // here: 4 nickname, 5 job, 6 summary, 8 price, 15 height, 16 character, 22 weight.
            case R.id.nickLL:
                startActivityForResult(new Intent(EditInfoActivity.this, EditNickActivity.class), 4);
                break;
            case R.id.genderLL: //性别
                if (!getResources().getBoolean(R.bool.flav_login_check_gender)) {
                    showGenderDialog();
                }
                break;
            case R.id.emotionLL: // 情感
                showEmotionChooseDialog();
                break;
            case R.id.birthLL:
                showDateDialog();
                break;
            case R.id.coverLL:
                RouterManager.getActivityRouter("EDITRECOVERACTIVITY")
                        .startActivity(this, null);
                break;
            case R.id.idenLL: // 实名认证
                if (!mUserInfo.isVerifing()) {
                    if (!mUserInfo.isVerified()) {
                        RouterManager.getActivityRouter("IDENTITYACTIVITY")
                                .startActivity(EditInfoActivity.this, null);
                    }
                }
                break;
            case R.id.beibeiLL: // 贝贝认证
                if (!mUserInfo.isPVerified()) {// 贝贝认证未通过
                    if (!mUserInfo.isPVerified()) {
                        RouterManager.getActivityRouter("PIDENTITYACTIVITY")
                                .startActivity(EditInfoActivity.this, null);
                    }
                }
                break;
            case R.id.jobLL: //工作
                startActivityForResult(new Intent(EditInfoActivity.this, EditJobActivity.class), 5);
                break;
            case R.id.summaryLL: // 签名
            case R.id.tv_sign:
                startActivityForResult(new Intent(EditInfoActivity.this, EditSummaryActivity.class), 6);
                break;
            case R.id.addressLL: // 家乡
                showCityChooseDialog();
                break;
            case R.id.recommendLL: // 推荐人
                // The recommender can be set once; after tuijianren is filled, the row no longer
                // opens the editor.
                if (StringUtil.isEmptyOrNull(mUserInfo.tuijianren)) {
                    RouterManager.getActivityRouter("EDITRECOMMENDACTIVITY")
                            .startActivity(EditInfoActivity.this, null);
                }
                break;
            case R.id.heightLL: // 身高
                startActivityForResult(new Intent(EditInfoActivity.this, EditHeightActivity.class), 15);
                break;
            case R.id.xinggeLL:// 性格
                startActivityForResult(new Intent(EditInfoActivity.this, EditXingGeActivity.class), 16);
                break;
            case R.id.hobbyLL: // 选择兴趣爱好
                // The hobby screen receives usernumber under ROOMNUMBER, while the label screen
                // below receives unique_id under that same key.
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mUserInfo.usernumber);
                RouterManager.getActivityRouter("SELFHOBBYACTIVITY")
                        .startActivity(this, intent);
                break;
            case R.id.otoPriceLL: // 一对一通话价格
                startActivityForResult(new Intent(EditInfoActivity.this, Edit1v1priceActivity.class), 8);
                break;
            case R.id.tizhongLL: // 体重
                startActivityForResult(new Intent(EditInfoActivity.this, EditTiZhongActivity.class), 22);
                break;
            case R.id.addVoiceLL:
            case R.id.iv_upvoice:
                // Recording needs the microphone. checkPermissionTip either opens the overlay at
                // once or explains the need and then requests the permission.
                checkPermissionTip(TYPE_AUDIO);
                break;
            case R.id.voicereadyRL:
                showVoiceDialog();
                break;
            case R.id.recoreViewRL:
                // Tapping outside the controls closes the overlay, but never while a recording is
                // running.
                if (!isRecordVoice) {
                    hideRecordView();
                }
                break;
            case R.id.iv_start:
                startRecord();
                break;
            case R.id.stopRL:
                stopRecord();
                break;
            case R.id.labelLL:
                if (mUserInfo == null) {
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("ROOMNUMBER", mUserInfo.unique_id);
                RouterManager.getActivityRouter("ADDYINXIANGACTIVITY")
                        .startActivity(this, intent2);
                break;
            case R.id.incomeLL:
                showIncomeDialog();
                break;
            case R.id.h5biaoqianLL:
                intent = new Intent();
                // UrlHelper attaches the user's token before the page opens in the web screen,
                // titled from resources.
                String url = NetConfig.HOST + "iumobile/h5/myLabel.php?";
                url = UrlHelper.paramUrlToken(url, mUserInfo.token);
                intent.putExtra("URL", url);
                intent.putExtra("TITLE", getResources().getString(R.string.Edit_txt_h5biaoqian));
                RouterManager.getActivityRouter("WEBACTIVITY")
                        .startActivity(this, intent);

                break;
        }
    }

    /**
     * Like the other dialogs here, this one is built on first use and kept, so its listener is set
     * once; the chosen income is saved at once.
     */
    private void showIncomeDialog() {
        if (incomeDialog == null) {
            incomeDialog = new IncomeDialog(this);
            incomeDialog.setIncomeListener(new IncomeDialog.IncomeListener() {

                @Override
                public void onIncomeOk(String income) {
                    super.onIncomeOk(income);
                    saveParams.income = income;
                    saveUserInfo();
                }
            });
        }
        incomeDialog.show();
    }

    /**
     * Changes visibility only: the delete icon and voice card are hidden and the add row is shown.
     * saveParams and the saved intro are left unchanged.
     */
    private void hideUserVoiceView() {
        if (iv_delete_voice != null) {
            iv_delete_voice.setVisibility(View.GONE);
        }
        if (userVoiceView != null) {
            userVoiceView.setVisibility(View.GONE);
        }
        if (addVoiceLL != null) {
            addVoiceLL.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Reverse of hideUserVoiceView, run when a UserVoiceViewShowEvent arrives. The add row is
     * hidden only when the delete icon exists.
     */
    private void showDeleteVoiceIv() {
        if (iv_delete_voice != null) {
            iv_delete_voice.setVisibility(View.VISIBLE);
            if (addVoiceLL != null) {
                addVoiceLL.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Delivered on the main thread, so the visibility changes in showDeleteVoiceIv touch views
     * safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserVoiceViewShowEvent(UserVoiceViewShowEvent event) {
        showDeleteVoiceIv();
    }

    /**
     * Nickname dialog path: content must pass EditInfoUtil.checkNick and is saved through
     * saveAuthInfo rather than saveUserInfo. The dialog stays open when the check fails.
     */
    private void showEditNickDialog() {
        if (editNickDialog == null) {
            editNickDialog = new EditInfoDialog(this);
            editNickDialog.setTitle(getResources().getString(R.string.Dialog_edit_nick_title));
            editNickDialog.setEtHint(getResources().getString(R.string.Dialog_edit_nick_et_hint));
            editNickDialog.setListener(new EditInfoDialog.Listener() {

                @Override
                public void onOkClick(String content) {
                    super.onOkClick(content);
                    if (EditInfoUtil.checkNick(EditInfoActivity.this, content)) {
                        saveParams.nickname = content;
                        saveAuthInfo();
                        editNickDialog.cancel();
                    }

                }
            });
        }
        editNickDialog.show();
    }

    /**
     * The summary is saved without any check through saveAuthInfo, and then the dialog closes.
     */
    private void showEditSummaryDialog() {
        if (editSummaryDialog == null) {
            editSummaryDialog = new EditInfoDialog(this);
            editSummaryDialog.setTitle(getResources().getString(R.string.Dialog_edit_summary_title));
            editSummaryDialog.setEtHint(getResources().getString(R.string.Dialog_edit_summary_et_hint));
            editSummaryDialog.setListener(new EditInfoDialog.Listener() {

                @Override
                public void onOkClick(String content) {
                    super.onOkClick(content);
                    saveParams.summary = content;
                    saveAuthInfo();
                    editSummaryDialog.cancel();
                }
            });
        }
        editSummaryDialog.show();
    }

    private void showUserVoiceInfo() {
        if (userVoiceView != null) {
            if (mUserInfo != null) {
                userVoiceView.setUser(mUserInfo.userid, mUserInfo.update_avatar_time);
            }
        }
    }

    /**
     * A null user clears the tags by passing null to the view.
     */
    private void showBiaoQian() {
        if (biaoqianView != null) {
            if (mUserInfo != null) {
                biaoqianView.setYingXiang(mUserInfo.yinxiang);
            } else {
                biaoqianView.setYingXiang(null);
            }

        }
    }

    /**
     * INVISIBLE rather than GONE keeps the overlay's layout space reserved while it is hidden.
     */
    private void hideRecordView() {
        recoreViewRL.setVisibility(View.INVISIBLE);
    }

    private void showRecordView() {
        recoreViewRL.setVisibility(View.VISIBLE);
    }

    /**
     * The path is set on every show, so the dialog always gets the newest recording or downloaded
     * intro. Choosing record in the dialog opens the overlay.
     */
    private void showVoiceDialog() {
        if (voiceClickDialog == null) {
            voiceClickDialog = new VoiceClickDialog(this);
            voiceClickDialog.setListener(new VoiceClickDialog.Listener() {

                @Override
                public void onClickRecord() {
                    super.onClickRecord();
                    showRecordView();
                }
            });
        }
        voiceClickDialog.setVoicePath(mVoicePath);
        voiceClickDialog.show();
    }

    /**
     * Example: user id 42 at time T gives DIR.TEMP/42_T.mp3. The old path is kept so that a
     * recorder failure, seen as a null mMediaRecorder, rolls back both the flag and the path, and
     * no UI changes.
     */
    private void startRecord() {
        if (isRecordVoice) {
            return;
        }
        isRecordVoice = true;
        // mkdir creates only the last directory level, so the parent of DIR.TEMP must already
        // exist for this to succeed.
        File tempFile = new File(DIR.TEMP);
        if (!tempFile.exists()) {
            tempFile.mkdir();
        }

        UserCache userCache = UserCache.getInstance().getCache();
        String lastVoicePath = mVoicePath;
        mVoicePath = tempFile + "/" + userCache.userid + "_" + DateUtil.getCurrentMS() + ".mp3";
        startRealRecord();
        if (mMediaRecorder == null) {
            isRecordVoice = false;
            mVoicePath = lastVoicePath;
            return;
        }
        iv_start.setVisibility(View.INVISIBLE);
        stopRL.setVisibility(View.VISIBLE);
        // The ring and tick task start only once the recorder is running; the countdown text is
        // driven separately by setCountTime.
        startTimeTask();
        if (tv_time_hint != null) {
            setCountTime();
        }
    }

    /**
     * Recordings of 1000 ms or less stay on disk but are not offered for saving and only show a
     * toast. Longer ones open the save dialog; exactly 1000 ms counts as too short.
     */
    private void stopRecord() {
        if (!isRecordVoice) {
            return;
        }
        // Read here because stopTimeTask below resets currentTime to 0.
        long time = (long) currentTime;
        // Cleared before stopTimeTask, whose stopRL.callOnClick re-enters this method and must
        // find the flag false.
        isRecordVoice = false;
        stopRealRecord();

        iv_start.setVisibility(View.VISIBLE);
        stopRL.setVisibility(View.INVISIBLE);
        hideRecordView();
        stopTimeTask();
        if (countTime != null) {
            countTime.cancel();
        }
        if (tv_time_hint != null) {
            tv_time_hint.setSelected(false);
            tv_time_hint.setText(getResources().getString(R.string.skill_edit_record));
        }
        if (time > 1000) {
            showSaveVoiceDialog();
        } else {
            showToastShort(getResources().getString(R.string.record_voice_time_less_hint));
        }

    }

    /**
     * Counts maxTime down in 1 s ticks and shows elapsed seconds starting at 1. With 30000 ms
     * total and 24600 left, (30000 - 24600) / 1000 = 5, plus 1 gives 00:06; with 20500 left it
     * gives 00:10.
     */
    private void setCountTime() {
        if (countTime == null) {
            countTime = new CountDownTimer(maxTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_time_hint.setSelected(true);
                    int value = (int) ((maxTime - millisUntilFinished) / 1000);
                    value++;
                    String str;
                    if (value < 10) {
                        str = "00:0" + value;
                    } else {
                        str = "00:" + value;
                    }
                    tv_time_hint.setText(str);
                }

                @Override
                public void onFinish() {
                }


                @Override
                public void onStart() {

                }
            };
        }
        countTime.start();
    }

    /**
     * Each tick adds stepTime, so the ring reaches the 30000 ms limit after 120 ticks of 250 ms.
     * On the next tick currentTime exceeds maxTime and onProgressChange ends the recording.
     */
    private void startTimeTask() {
        if (mExecutorServicez == null) {
            mExecutorServicez = Executors.newSingleThreadScheduledExecutor();
        }
        mExecutorServicez.scheduleAtFixedRate(new PlayTimeTask(), 0, stepTime, TimeUnit.MILLISECONDS);
        currentTime = 0;
        cpb_progress.setProgress(currentTime);
        cpb_progress.setMax(maxTime);
    }

    /**
     * Stops the ticks, then runs stopRecord through stopRL.callOnClick. From onProgressChange the
     * flag is still true, so this click performs the automatic stop and reads currentTime before
     * the reset below. From stopRecord or onDestroy the flag is already false, and the click does
     * nothing.
     */
    private void stopTimeTask() {
        if (mExecutorServicez != null) {
            mExecutorServicez.shutdown();
            mExecutorServicez.shutdownNow();
            mExecutorServicez = null;
        }

        stopRL.callOnClick();

        currentTime = 0;
        cpb_progress.setProgress(currentTime);
    }

    /**
     * Runs on the main thread for each tick that PlayTimeTask posts. Past maxTime it ends the
     * recording through stopTimeTask; otherwise it moves the ring to currentTime.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressChange(VoiceProgressData data) {
        if (currentTime > maxTime) {
            stopTimeTask();
        } else {
            cpb_progress.setProgress(currentTime);
        }
    }

    /**
     * One empty marker object, reused for every tick post.
     */
    private VoiceProgressData progressData = new VoiceProgressData();

    private class VoiceProgressData implements Serializable {
    }

    /**
     * Runs on the scheduler thread, so it only posts an event and leaves the view updates to the
     * main-thread subscriber.
     */
    private class PlayTimeTask implements Runnable {

        @Override
        public void run() {
            currentTime += stepTime;
            EventBus.getDefault().post(progressData);
        }

    }

    private MediaRecorder mMediaRecorder;

    /**
     * Creates the empty target file and any missing parent directories first, then records
     * microphone audio as MPEG-4 with AAC into mVoicePath. The setter order follows the sequence
     * MediaRecorder requires: source, format, output file, encoder, prepare, start.
     */
    public void startRealRecord() {
        File file = new File(mVoicePath);
        if (!file.exists()) {
            try {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            } catch (IOException e) {
                LogUtils.e(e.toString());
            }
        }

        // A failure while preparing or starting is logged, and the recorder is released and
        // cleared, which startRecord checks.
        try {
            mMediaRecorder = new MediaRecorder();
            mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mMediaRecorder.setOutputFile(mVoicePath);
            mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (Exception e) {
            LogUtils.e(e.toString());
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
            }
            mMediaRecorder = null;
        }
    }

    /**
     * Stop and release sit in separate try blocks, so the recorder is still reset and released
     * when stop throws. MediaRecorder.stop throws when no valid audio was captured. The field
     * keeps the released instance until startRealRecord replaces it.
     */
    public void stopRealRecord() {
        try {
            mMediaRecorder.stop();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
        try {
            mMediaRecorder.reset();
            mMediaRecorder.release();
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * The channel comes from OssCache.upload_file_type. "api" uses the HTTP upload; "aliyun" and
     * any other value, null included, use the OSS upload.
     */
    private void upVoice() {
        OssCache cache = OssCache.getCache(getApplication());
        String type = cache.upload_file_type;
        if ("aliyun".equals(type)) {
            upLoadVoiceAli(cache);
        } else if ("api".equals(type)) {
            upLoadVoiceApi(cache);
        } else {
            upLoadVoiceAli(cache);

        }

    }

    /**
     * On the first call only, while mOssCache is still null, this also points the static OssCache
     * upload directory at the voice-intro directory. The remote name is made fresh for each upload
     * as userid_ms.mp3 and kept in mVoiceRename to recognise the result event.
     */
    private void upLoadVoiceAli(OssCache ossCache) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }

        if (mOssCache == null) {
            mOssCache = OssCache.getCache(getApplication());
            OssCache.upload_file_aliyun_filedir = OssCache.upload_file_aliyun_radio_intro_filedir;
        }
        if (!StringUtil.isEmptyOrNull(mVoicePath)) {
            mVoiceRename = UserCache.getInstance().getCache().userid + "_" + DateUtil.getCurrentMS() + ".mp3";
            fileUpLoadHelper.upLoadFileOss(this, mVoicePath, null, mOssCache, mVoiceRename, getResources().getString(R.string.skill_edit_detail_voice_txt4));
        }
    }

    private OssCache mOssCache;

    /**
     * Sends the file to upload_file_api_radio_address; the name to save comes back in
     * UpLoadVoiceApiData.
     */
    private void upLoadVoiceApi(OssCache ossCache) {
        if (fileUpLoadHelper == null) {
            fileUpLoadHelper = new FileUpLoadHelper(getApplication());
        }
        if (!StringUtil.isEmptyOrNull(mVoicePath)) {
            fileUpLoadHelper.upLoadVoiceApi(this, mVoicePath, ossCache.upload_file_api_radio_address);
        }
    }

    /**
     * Upload results whose tempname differs from the pending voice name are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadFileResult(UpLoadFileOssData_lib data) {
        if (data.tempname.equals(mVoiceRename)) {
            saveRecordVoice();
        }
    }

    /**
     * Unlike the OSS path, this accepts any such event and takes the saved name from it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpLoadVoiceApiResult(UpLoadVoiceApiData data) {
        mVoiceRename = data.tempname;
        saveRecordVoice();
    }

    /**
     * Stores the remote name and the file's duration divided by 1000 as radio_intro and
     * radio_time. They are sent together with every other field already set in saveParams.
     */
    private void saveRecordVoice() {
        mRatioTime = String.valueOf(MediaPlayerUtil.getMediaTime(mVoicePath) / 1000);
        saveParams.radio_intro = mVoiceRename;
        saveParams.radio_time = mRatioTime;
        saveUserInfo();
        dismissProgressAll();
    }

    private VoiceClickDialog voiceClickDialog;
    private String mUserid;
    private String mDownloadUrl; // 下载地址
    private String mVoiceTime; // 录音时间

    /**
     * A previously cached copy of the intro becomes mVoicePath at once. Otherwise a background
     * download fills it in later through onVoiceDownResult. An empty URL changes nothing.
     */
    public void setUserVoiceInfo(String userid, String mp3download, String time) {
        mDownloadUrl = mp3download;
        mUserid = userid;
        if (!StringUtil.isEmptyOrNull(mp3download)) {
            genVoiceLocal();
            File file = new File(voicePath);
            if (!file.exists()) {
                downLoadMp3(mp3download);
            } else {
                mVoicePath = voicePath;
            }
        }
    }

    /**
     * The cache path is DIR.CACHE_AUDIO + userid + "/" + the file name taken from the URL, also
     * stored in voicePath. With no URL set it returns null and leaves voicePath unchanged.
     */
    public String genVoiceLocal() {
        if (StringUtil.isEmptyOrNull(mDownloadUrl)) {
            return null;
        }
        voicePath = DIR.CACHE_AUDIO + mUserid + "/" + StringUtil.splitFileName(mDownloadUrl);
        return voicePath;
    }

    private String mDownPath;
    private String voicePath;

    /**
     * The current voicePath is captured as targetPath at submit time, so a later change of
     * voicePath does not redirect this download.
     */
    private void downLoadMp3(String downurl) {
        mDownPath = downurl;
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        final String downPath = downurl;
        final String targetPath = voicePath;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                // Downloads into its own temp file and copies it to voicePath only when the load
                // succeeds. voicePath is written only by that copy. Nothing is posted on failure,
                // so mVoicePath is left unchanged.
                String tempPath = DIR.TEMP + "/tempuservoice_" + Thread.currentThread().getId() + ".mp3";
                boolean result = HttpUtils.getInstance(App.getApp()).executeLoad(downPath, tempPath, null);
                if (result) {
                    boolean copy = FileUtil.copyFileResult(tempPath, targetPath);
                    if (copy) {
                        if (voiceDownloadData == null) {
                            voiceDownloadData = new VoiceDownloadData();
                        }
                        voiceDownloadData.filepath = targetPath;
                        EventBus.getDefault().post(voiceDownloadData);
                    }
                }
            }
        });
    }

    /**
     * Accepts only a download whose target equals the current voicePath, so a finished download
     * for an older intro does not replace the path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceDownResult(VoiceDownloadData data) {
        if (!StringUtil.isEmptyOrNull(voicePath) && voicePath.equals(data.filepath)) {
            mVoicePath = voicePath;
        }
    }

    /**
     * Single instance reused for every download post; its filepath carries the target checked by
     * onVoiceDownResult.
     */
    private VoiceDownloadData voiceDownloadData;

    public class VoiceDownloadData implements Serializable {
        public String filepath;
    }

    /**
     * While the recording overlay is visible, back stops a running recording or just closes the
     * overlay, and does not leave the screen.
     */
    @Override
    public void onBackPressed() {
        if (recoreViewRL != null && recoreViewRL.getVisibility() == View.VISIBLE) {
            if (isRecordVoice) {
                stopRecord();
            } else {
                hideRecordView();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The flag is cleared before stopTimeTask, so its stopRL click does not run stopRecord and
     * open the save dialog on a closing screen.
     */
    @Override
    protected void onDestroy() {
        if (isRecordVoice) {
            isRecordVoice = false;
            stopRealRecord();
            stopTimeTask();
            if (countTime != null) {
                countTime.cancel();
            }
        }
        // shutdownNow tries to interrupt a running city query or voice download.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        if (userVoiceView != null) {
            userVoiceView.release();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Permission kinds that checkPermissionTip accepts; any other value makes it return without
     * acting.
     */
    private final int TYPE_CAMERA = 0;
    private final int TYPE_FILE = 1;
    private final int TYPE_AUDIO = 2;

    /**
     * Camera goes straight to the PermissionX request and the album to the read/write request;
     * neither passes through the explanation dialog of checkPermissionTip.
     */
    private void choosePhotoType() {
        if (mPhotoTypeDialog == null) {
            mPhotoTypeDialog = new PhotoTypeDialog(this);
            mPhotoTypeDialog.setListener(new PhotoTypeDialog.Listener() {
                @Override
                public void onSelectCamera() {
                    requestPermission();
                }

                @Override
                public void onSelectDCIM() {
                    choosePic();
                }
            });
        }
        mPhotoTypeDialog.show();
    }

    /**
     * The chosen gender id is saved as soon as it is picked.
     */
    private void showGenderDialog() {
        if (mGenderDialog == null) {
            mGenderDialog = new GenderDialog(this);
            mGenderDialog.setListener(new GenderDialog.Listener() {
                @Override
                public void onSelected(String genderid) {
                    saveParams.gender = genderid;
                    saveUserInfo();
                }
            });
        }
        mGenderDialog.show();
    }

    /**
     * Confirming starts the upload of mVoicePath by the configured channel.
     */
    private void showSaveVoiceDialog() {
        if (mSaveVoiceDialog == null) {
            mSaveVoiceDialog = new SaveVoiceDialog(this);
            mSaveVoiceDialog.setListener(new SaveVoiceDialog.Listener() {
                @Override
                public void onSelected() {
                    upVoice();
                }
            });
        }
        mSaveVoiceDialog.show();
    }

    /**
     * The lists are handed over only when the dialog is first built, so it keeps whatever
     * queryAllCityFromDB had produced by then. Province and city are saved by id.
     */
    private void showCityChooseDialog() {
        if (mCityChooseDialog == null) {
            mCityChooseDialog = new CityDialog(this);
            mCityChooseDialog.setCitys(mProvinces, mCitis);
            mCityChooseDialog.setListener(new CityDialog.Listener() {
                @Override
                public void onSelected(ProvinceTable provincet, CityTable cityt) {
                    saveParams.province = provincet.provinceid;
                    saveParams.city = cityt.cityid;
                    saveUserInfo();
                }
            });
        }
        mCityChooseDialog.show();
    }

    /**
     * The chosen status string is saved directly as the emotion field.
     */
    private void showEmotionChooseDialog() {
        if (mEmotionChooseDialog == null) {
            mEmotionChooseDialog = new EmotionDialog(this);
            mEmotionChooseDialog.setListener(new EmotionDialog.Listener() {
                @Override
                public void onSelected(String status) {
                    saveParams.emotion = status;
                    saveUserInfo();
                }
            });
        }
        mEmotionChooseDialog.show();
    }

    /**
     * The birthday can be set two ways: as a full date string, or as an age that getBirthday turns
     * into January 1 of the derived year. The default age of 24 is applied again each time the
     * dialog opens.
     */
    private void showDateDialog() {
        if (mDateDialog == null) {
            mDateDialog = new DateDialog(this);
            mDateDialog.setListener(new DateDialog.Listener() {
                @Override
                public void onConfirm(long timel, String time) { //时间设置
                    saveParams.birthday = time;
                    saveUserInfo();
                }
            });
            mDateDialog.setAgeListener(new DateDialog.AgeListener() { //年龄设置
                @Override
                public void onAgeOk(String age) {
                    super.onAgeOk(age);
                    saveParams.birthday = getBirthday(age);
                    saveUserInfo();
                }
            });
        }
        mDateDialog.setDefaultAge(24);
        mDateDialog.show();
    }

    /**
     * Example: age "24" in calendar year Y gives "(Y-24)-01-01", so the month and day are always
     * January 1. A non-numeric age makes Integer.valueOf throw NumberFormatException.
     */
    private String getBirthday(String age) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int Age = Integer.valueOf(age);
        int birthYear = year - Age;
        return birthYear + "-01-01";
    }

    private final String[] permissions_camera = new String[]{Manifest.permission.CAMERA};

    /**
     * Permanently denied permissions lead to a settings prompt. A plain denial ends silently here,
     * while the file and audio requests show a toast.
     */
    private void requestPermission() {

        PermissionX.init(this)
                .permissions(permissions_camera)
                .onForwardToSettings(new ForwardToSettingsCallback() {

                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        takeCamera();
                    }
                });
    }

    /**
     * The path is DIR.TEMP plus the current milliseconds and .jpg. The photo comes back under
     * request 3 and is cropped in onActivityResult.
     */
    private void takeCamera() {
        mTakePhoto = DIR.TEMP + DateUtil.getCurrentMS() + ".jpg";
        SysUtil.startCamera(this, new File(mTakePhoto), 3);
    }

    private void choosePic() {
        requestReadWritePermission();
    }

    private PermissionTipDialog permissionTipDialog;

    /**
     * If the permissions are already granted, the action runs at once; otherwise an explanation
     * dialog comes first and its allow answer starts the matching request. Each call cancels and
     * replaces any earlier tip dialog.
     */
    private void checkPermissionTip(int type) {
        String[] permissions = new String[0];
        String permissionTxt = "";
        String permissionTip = "";
        switch (type) {
            case TYPE_CAMERA:
                permissions = permissions_camera;
                permissionTxt = getString(R.string.Permission_txt_camera);
                permissionTip = getString(R.string.Permission_txt_camera_des);
                break;
            case TYPE_FILE:
                permissions = permissions_file;
                permissionTxt = getString(R.string.Permission_txt_file);
                permissionTip = getString(R.string.Permission_txt_file_des);
                break;
            case TYPE_AUDIO:
                permissions = permissions_audio;
                permissionTxt = getString(R.string.Permission_txt_audio);
                permissionTip = getString(R.string.Permission_txt_audio_des);
                break;
        }

        if (permissions == null || permissions.length <= 0) {
            return;
        }

        if (PermissionUtils.isGranted(permissions)) {
            switch (type) {
                case TYPE_CAMERA:
                    takeCamera();
                    break;
                case TYPE_FILE:
                    SysUtil.choosePhoto(this, 2);
                    break;
                case TYPE_AUDIO:
                    showRecordView();
                    break;
            }
        } else {
            if (permissionTipDialog != null) {
                permissionTipDialog.cancel();
                permissionTipDialog = null;
            }
            permissionTipDialog = new PermissionTipDialog(this, permissionTxt, permissionTip, new PermissionTipDialog.Listener() {
                @Override
                public void onResult(boolean allow) {
                    if (allow) {
                        switch (type) {
                            case TYPE_CAMERA:
                                requestPermission();
                                break;
                            case TYPE_FILE:
                                requestReadWritePermission();
                                break;
                            case TYPE_AUDIO:
                                requestVoicePermissions();
                                break;
                        }
                    }
                }
            });
            permissionTipDialog.show();
        }
    }

    /**
     * The read/write set from PermissionHelper, shared by the album request and the file tip.
     */
    private final String[] permissions_file = PermissionHelper.getReadWritePermission(true);

    /**
     * When granted, the album opens under request 2; when denied, permissionFileFailTip is shown.
     */
    private void requestReadWritePermission() {
        PermissionX.init(this)
                .permissions(permissions_file)
                .onForwardToSettings(new ForwardToSettingsCallback() {

                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        SysUtil.choosePhoto(this, 2);
                    } else {
                        showToastShort(permissionFileFailTip);
                    }
                });
    }

    /**
     * Microphone permission needed by the recording overlay.
     */
    private final String[] permissions_audio = new String[]{Manifest.permission.RECORD_AUDIO};

    /**
     * When granted, the recording overlay opens; when denied, the no-permission toast is shown.
     */
    private void requestVoicePermissions() {
        PermissionX.init(this)
                .permissions(permissions_audio)
                .onForwardToSettings(new ForwardToSettingsCallback() {

                    @Override
                    public void onForwardToSettings(ForwardScope scope, List<String> deniedList) {
                        scope.showForwardToSettingsDialog(deniedList, "请在设置中手动授予权限", "去设置", "取消");
                    }
                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        showRecordView();
                    } else {
                        showToastShort(getResources().getString(R.string.record_voice_no_permission_hint));
                    }
                });
    }

    /**
     * Replaces the displayed user with the one in the event and redraws; saveParams keeps any
     * values already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifySelfInfo(NotifyUserData data) {
        mUserInfo = data.userCache;
        showUserInfo();
    }

    /**
     * Shows the submitted toast for every such event, without checking which instance sent it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitResult(SpecialSubmitData data) {
        showToastShort(R.string.auth_data_submit_hint);
    }

    /**
     * Redraws every field from mUserInfo, which must be non-null. Optional views are checked,
     * while tv_nick, tv_bbhao, tv_sign, tv_birth, tv_emotion, tv_address, tv_iden, tv_beibei,
     * tv_recommend and sb_hide must exist.
     */
    private void showUserInfo() {
        ImageUtil.showUrl(this, iv_avatar, NetConfig.getAvatar(mUserInfo.userid, mUserInfo.update_avatar_time));
        String cover = mUserInfo.live_banner;
        if (iv_cover != null) {
            if (TextUtils.isEmpty(cover)) {
                iv_cover.setVisibility(View.INVISIBLE);
            } else {
                iv_cover.setVisibility(View.VISIBLE);
                ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(cover));
            }
        }

        tv_nick.setText(mUserInfo.nickname);
        tv_bbhao.setText(mUserInfo.unique_id);
        if (tv_gender != null) {
            // 性别
            if ("1".equals(mUserInfo.gender)) {
                tv_gender.setText(getResources().getString(R.string.gender_boy));
            } else {
                tv_gender.setText(getResources().getString(R.string.gender_girl));
            }
        }

        if (StringUtil.isEmptyOrNull(mUserInfo.summary)) {
            tv_sign.setText("");
        } else {
            tv_sign.setText(mUserInfo.summary);
        }

        if (StringUtil.isEmptyOrNull(mUserInfo.age)) {
            tv_birth.setText(""); // 生日
            if (tv_xingzuo != null) {
                tv_xingzuo.setText(""); // 星座
            }
        } else {
            // With a separate constellation view, the birthday and constellation are shown apart.
            // Otherwise tv_birth shows age, the age unit and the constellation in one string.
            if (tv_xingzuo != null) {
                tv_xingzuo.setText(mUserInfo.getConstellation()); // 星座
                tv_birth.setText(mUserInfo.getFormatBirthDay());  // 生日
            } else {
                tv_birth.setText(mUserInfo.age
                        + getResources().getString(R.string.Edit_txt_sui)
                        + mUserInfo.getConstellation());
            }

        }

        if (tv_height != null) {
            if (StringUtil.isEmptyOrNull(mUserInfo.shengao)) {
                tv_height.setText("");
            } else {
                // The unit is appended only when shengao does not already contain it; weight below
                // follows the same rule.
                if (mUserInfo.shengaoContainUnit()) {
                    tv_height.setText(mUserInfo.shengao);
                } else {
                    tv_height.setText(mUserInfo.shengao + getResources().getString(R.string.Edit_txt_height_unit));
                }

            }
        }

        if (tv_tizhong != null) {
            if (StringUtil.isEmptyOrNull(mUserInfo.tizhong)) {
                tv_tizhong.setText("");
            } else {
                if (mUserInfo.tizhongContainUnit()) {
                    tv_tizhong.setText(mUserInfo.tizhong);
                } else {
                    tv_tizhong.setText(mUserInfo.tizhong + getResources().getString(R.string.Edit_txt_tizhong_unit));
                }
            }
        }
        if (tv_income != null) {
            if (StringUtil.isEmptyOrNull(mUserInfo.income)) {
                tv_income.setText("");
            } else {
                tv_income.setText(mUserInfo.income);
            }
        }


        if (StringUtil.isEmptyOrNull(mUserInfo.emotion)) {
            tv_emotion.setText(""); // 情感
        } else {
            tv_emotion.setText(mUserInfo.emotion); // 情感
        }

        // Hometown appears only when both province and city are set, joined by one space.
        if (TextUtils.isEmpty(mUserInfo.hometown_province) || TextUtils.isEmpty(mUserInfo.hometown_city)) {
            tv_address.setText(""); // 家乡
        } else {
            tv_address.setText(mUserInfo.hometown_province + " " + mUserInfo.hometown_city); // 家乡
        }
        if (tv_job != null) {
            if (TextUtils.isEmpty(mUserInfo.job)) {
                tv_job.setText(""); // 工作
            } else {
                tv_job.setText(mUserInfo.job); // 工作
            }
        }
        tv_iden.setText(mUserInfo.getVerify_Txt(getResources()));  // 实名认证
        tv_beibei.setText(mUserInfo.getPverify_Txt(getResources()));

        tv_recommend.setText(mUserInfo.tuijianren); // 推荐人

        // setCheckedNoEvent keeps this redraw from calling toggleOTO or toggleHideOn again.
        if (sb_1v1 != null) {
            sb_1v1.setCheckedNoEvent(mUserInfo.isotoon);
        }

        if (mUserInfo.isotoon) {
            if (otoPriceLL != null) {
                otoPriceLL.setVisibility(View.VISIBLE);
            }
            if (tv_1v1price != null) {
                // An empty price is replaced by the default and written back into mUserInfo,
                // though it is not saved to UserCache here.
                if (StringUtil.isEmptyOrNull(mUserInfo.otoprice)) {
                    mUserInfo.otoprice = defaultOTOPrice;
                }
                tv_1v1price.setText(mUserInfo.otoprice);
            }
        } else {

            if (otoPriceLL != null) {
                otoPriceLL.setVisibility(View.GONE);
            }
        }
        sb_hide.setCheckedNoEvent(mUserInfo.isyinshen);

        if (tv_xingge != null) {
            if (StringUtil.isEmptyOrNull(mUserInfo.character)) {
                tv_xingge.setText("");
            } else {
                tv_xingge.setText(mUserInfo.character);
            }
        }

        if (hobby_biaoqianView != null) {
            hobby_biaoqianView.setHobbys(mUserInfo.hobby);
        }

        // Voice info loads only on layouts that have voicereadyRL; the download started by
        // setUserVoiceInfo continues in the background.
        if (voicereadyRL != null) {
            showVoiceReadyRL();

            // 初始化录音信息
            if (!StringUtil.isEmptyOrNull(mUserInfo.radio_intro)) {
                setUserVoiceInfo(mUserInfo.userid, mUserInfo.radio_intro, mUserInfo.radio_time);
            }
        }
        showUserVoiceInfo();
        showBiaoQian();

        if (userVoiceView != null) {
            userVoiceView.initViews();
            userVoiceView.setVoiceInfo(mUserInfo.userid, mUserInfo.radio_intro, mUserInfo.radio_time);
        }

    }

    /**
     * Example: intro set and radio_time empty shows "1". An empty intro hides the row, and
     * tv_voicelong keeps its old text unless radio_time has a value.
     */
    private void showVoiceReadyRL() {
        if (!StringUtil.isEmptyOrNull(mUserInfo.radio_intro)) {
            voicereadyRL.setVisibility(View.VISIBLE);
        } else {
            voicereadyRL.setVisibility(View.INVISIBLE);
        }
        if (!StringUtil.isEmptyOrNull(mUserInfo.radio_time)) {
            tv_voicelong.setText(mUserInfo.radio_time);
        } else if (voicereadyRL.getVisibility() == View.VISIBLE) {
            tv_voicelong.setText("1");
        }
    }

    /**
     * UserHelper is built lazily with this activity's hash code as its callback code, so replies
     * can be matched to this instance, as onAvatarStatusResult and onAuthStatus do. The other
     * request methods below use the same setup.
     */
    private void saveUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.saveUserInfo(this, saveParams);
    }

    /**
     * Sends the same accumulated saveParams through the auth-data call with the fixed argument
     * "3".
     */
    private void saveAuthInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.saveAuthData(this, saveParams, "3");
    }

    /**
     * Asks UserHelper for the user's own profile; a request 28 result lands here.
     */
    private void querySelfInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.querySelfInfo();
    }

    private void toggleHideOn(boolean isOn) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        switchStatusHelper.toggleWelcomeHideOn(this, isOn);
    }

    /**
     * The server reply, not the switch, decides the stored hide state; it is written to UserCache
     * and then redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWelcomeHideStatus(WelcomeHideData data) {
        mUserInfo.isyinshen = data.isOn;
        UserCache.getInstance().saveCache(mUserInfo);
        showUserInfo();
    }

    /**
     * Example: a price of "" or null sends "15", while "30" is sent as it is.
     */
    private void toggleOTO(boolean isOn, String price) {
        if (switchStatusHelper == null) {
            switchStatusHelper = new SwitchStatusHelper(getApplication());
        }
        String realprice;
        if (StringUtil.isEmptyOrNull(price)) {
            realprice = defaultOTOPrice;
        } else {
            realprice = price;

        }
        switchStatusHelper.toggleOneToOne(this, isOn, realprice);
    }

    /**
     * Stores the reply's state and price in UserCache and redraws, which also shows or hides the
     * price row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneToOneStatus(OneToOneData data) {
        mUserInfo.isotoon = data.isOn;
        mUserInfo.otoprice = data.price;
        UserCache.getInstance().saveCache(mUserInfo);
        showUserInfo();
    }

    /**
     * With flav_upavatar_checkstatus on, the upload waits for checkAvatarCoverStatus. The path
     * then travels through mTempAvatar, since only onAvatarStatusResult starts the audited upload.
     */
    private void upLoadAvatar(String path) {
        if (getResources().getBoolean(R.bool.flav_upavatar_checkstatus)) {
            checkUpStatus();
        } else {
            if (fileUpLoadHelper == null) {
                fileUpLoadHelper = new FileUpLoadHelper(getApplication());
            }
            fileUpLoadHelper.upLoadAvatar(this, path, true);
        }
    }

    private void checkUpStatus() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.checkAvatarCoverStatus();
    }

    /**
     * Replies for other instances are ignored by comparing hash codes. The upload runs only when
     * canUpAvatar; an avatar under review shows the authing tip, and any other state does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAvatarStatusResult(AvatarCoverStatusData data) {
        if (data.hashCode == hashCode()) {
            if (data.status != null) {
                if (data.status.canUpAvatar()) {
                    if (fileUpLoadHelper == null) {
                        fileUpLoadHelper = new FileUpLoadHelper(getApplication());
                    }
                    fileUpLoadHelper.upLoadAvatarAudit(this, mTempAvatar);
                } else if (data.status.isAuditCover()) {
                    showCoverAuthing();
                }
            }
        }
    }

    private void showCoverAuthing() {
        if (authingTip == null) {
            authingTip = new AvatarAuthingTip(this);
        }
        authingTip.show();
    }


    /**
     * Loads provinces and cities on the pool and groups cities whose province_id equals the
     * province id, storing each group in mCitis.
     */
    private void queryAllCityFromDB() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                ProvinceDao pDao = CityDBHelper.getInstance(getApplication()).getDataBase().getProvinceDao();
                CityDao cDao = CityDBHelper.getInstance(getApplication()).getDataBase().getCityDao();
                List<ProvinceTable> provinces = pDao.findAllProvince();

                ArrayList<CityTable> citis = (ArrayList<CityTable>) cDao.findAllCity();
                if (provinces != null && provinces.size() != 0) {
                    mProvinces = new ArrayList<>();
                    mCitis = new HashMap<>();

                    for (ProvinceTable p : provinces) {
                        ArrayList<CityTable> tempC = new ArrayList<>();

                        boolean hasC = false;
                        for (CityTable c : citis) {
                            try {
                                // An exception from a single comparison is swallowed, so that city
                                // is skipped and the loop goes on.
                                if (c.province_id == p.id) {
                                    tempC.add(c);
                                    hasC = true;
                                }
                            } catch (Exception e) {
                            }
                        }
                        mCitis.put(p, tempC);
                        // Matched cities leave the remaining list, so later provinces scan fewer
                        // entries.
                        citis.removeAll(tempC);
                        // A province with no cities still gets an empty map entry but is left out
                        // of mProvinces, so the picker does not offer it.
                        if (hasC) {
                            mProvinces.add(p);
                        }
                    }
                }
            }
        });
    }


    /**
     * Acts only on RESULT_OK, so a cancelled child screen or camera changes nothing. Codes 2 and 3
     * are album and camera, 7 is crop, 28 refetches the user's own info, and the rest come from
     * the edit screens started in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 4) {
                saveParams.nickname = data.getStringExtra("NICKNAME");
                saveUserInfo();
            } else if (requestCode == 5) {
                saveParams.job = data.getStringExtra("JOB");
                saveUserInfo();
            } else if (requestCode == 6) {
                saveParams.summary = data.getStringExtra("SUMMARY");
                saveUserInfo();
            } else if (requestCode == 3) { // 拍照
                cropImage(mTakePhoto);
            } else if (requestCode == 2) { // 相册
                // The album returns a content URI, which FileUtils turns into a file path for the
                // crop screen.
                FileUtils fileUtils = new FileUtils();
                Uri imageUri = data.getData();
                String filePath = fileUtils.getPathFromUri(this, imageUri);
                if (TextUtils.isEmpty(filePath)) {
                    showToastShort("无法读取图片路径");
                }
                cropImage(filePath);
            } else if (requestCode == 7) { // 裁剪
                mTempAvatar = data.getStringExtra("PICPATH");
                upLoadAvatar(mTempAvatar);
            } else if (requestCode == 8) { // 一对一通话价格
                // An empty price is ignored; any other price is shown at once and sent with
                // one-to-one switched on.
                String price = data.getStringExtra("PRICE");
                if (!TextUtils.isEmpty(price)) {
                    if (tv_1v1price != null) {
                        tv_1v1price.setText(price);
                    }
                    toggleOTO(true, price);
                }
            } else if (requestCode == 15) { // 身高
                saveParams.height = data.getStringExtra("HEIGHT");
                saveUserInfo();
            } else if (requestCode == 22) { // 体重
                saveParams.tizhong = data.getStringExtra("TIZHONG");
                saveUserInfo();
            } else if (requestCode == 16) { // 性格
                saveParams.xingge = data.getStringExtra("XINGGE");
                saveUserInfo();
            } else if (requestCode == 28) {
                querySelfInfo();
            }
        }
    }

    /**
     * Both overloads start the crop screen with TYPE 0 and expect the result under request 7; one
     * passes a file path, the other a URI.
     */
    private void cropImage(String path) {
        Intent intent = new Intent(EditInfoActivity.this, ImageCropActivity.class);
        intent.putExtra("PICPATH", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 7);
    }

    private void cropImage(Uri path) {
        Intent intent = new Intent(EditInfoActivity.this, ImageCropActivity.class);
        intent.putExtra("PICURI", path);
        intent.putExtra("TYPE", 0);
        startActivityForResult(intent, 7);
    }

    /**
     * Its reply reaches onAuthStatus, which keeps it only when the hash code matches.
     */
    private void queryAuthStatus() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
            userHelper.setCallBackCode(hashCode());
        }
        userHelper.queryAuthStatus(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAuthStatus(AuthStatusData data) {
        if (data.hashCode == hashCode()) {
            dataAuthStatus=data.status.nag_pass;
        }
    }

    /**
     * Releases the voice view's player whenever the screen leaves the foreground; onDestroy
     * releases it again.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (userVoiceView != null) {
            userVoiceView.release();
        }
    }
}
