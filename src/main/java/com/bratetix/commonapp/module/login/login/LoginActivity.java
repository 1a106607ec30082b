/*
 * Runs the login screen: password or SMS-code login, SMS registration, several third-party SDK
 * logins, one-tap phone login and visitor login, all gated on a terms-agreement checkbox. Work is
 * split between a shared executor for background jobs and EventBus, which carries results back to
 * MAIN-thread subscribers. Nothing is clickable until initLoginAndSdk has created sdkLoginHelper
 * and loginHelper. That happens at once when a title is passed in, or after a background user
 * check finds no valid user. Each login path reports progress through LoginData or SdkLoginData
 * events. A NotifyUserData event whose hash code matches this instance finally opens the main
 * screen and finishes.
 */
package com.bratetix.commonapp.module.login.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.channel.ChannelCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.adv.AdvHelper;
import com.bratetix.commonapp.module.adv.LoginAdvStatus;
import com.bratetix.commonapp.module.getcode.CodeStatusData;
import com.bratetix.commonapp.module.getcode.MobileCodeHelper;
import com.bratetix.commonapp.module.launcher.metadata.MetadataHelper;
import com.bratetix.commonapp.module.login.regist.RegistData;
import com.bratetix.commonapp.module.login.regist.RegistHelper;
import com.bratetix.commonapp.module.message.UserLoginHelper;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.adv.AdvItem;
import com.bratetix.commonapp.pojo.adv.AdvResponse;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.DeviceOnlyIdUtils;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonbase.config.UrlHelper;
import com.bratetix.commonbase.event.SdkLoginData;
import com.bratetix.facebooklogin.FaceBookHelper;
import com.bratetix.googlelogin.GoogleLoginHelper;
import com.bratetix.huawei.HuaWeiHelper;
import com.bratetix.line.LineSDKHelper;
import com.bratetix.lsp.helper.SDKLoginHelper;
import com.bratetix.phone_auth_login.PhoneAuthLoginHelper;
import com.bratetix.phone_auth_login.PhoneAuthResultEvent;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Runnable so that checkUser can submit the activity itself to the executor; run()
 * holds the user check.
 */
public class LoginActivity extends BaseRouterActivity implements Runnable {
    /**
     * Created lazily by whichever of checkAppU, checkUser or loadBitmap first finds it null, so
     * its kind (cached or single-thread pool) depends on that order; later callers reuse it, and
     * onDestroy shuts it down and clears it.
     */
    private ExecutorService mExecutorService;

    private EditText et_mobile, et_pwd;
    private TextView tv_login, tv_clause, tv_regist, tv_forget, tvPhoneNumberLogin;
    private LinearLayout wxLL, qqLL, sinaLL, aliLL, lineLL, mobileLL,whatsappLL,huaweiLL;
    private LinearLayout loginViewLL, registViewLL;
    private View v_qq, v_wx, v_sina;
    private TextView tv_clause1;
    private TextView tv_clause2;
    private TextView tv_change_login, tv_change_regist;
    private EditText et_mobile_regist;

    private EditText et_code;

    private EditText et_pwd_regist;
    private TextView tv_sendcode;
    private TextView tv_regist_regist;

    private MobileCodeHelper mobileCodeHelper;
    private RegistHelper registHelper;

    private TextView tvTitle;
    private ImageView iv_back;

    /**
     * True while the screen is in SMS-code mode; it selects the branch in the tv_login click and
     * gates onCodeStatus and onRegistStatus.
     */
    private boolean kIsMobileLogin = false;
    private View layoutMobileCode;

    /**
     * A single reusable event instance; posting it moves the view setup in onMainThread onto the
     * main thread, even when initLoginAndSdk runs on a worker.
     */
    private LoginMainThread loginMainThread = new LoginMainThread();
    private SDKLoginHelper sdkLoginHelper;
    private LoginHelper loginHelper;

    /**
     * Set once a matching login event has been accepted, so a repeated NotifyUserData cannot open
     * the main screen twice.
     */
    private boolean isLogin = false;

    private AdvHelper mAdvHelper;
    private AdvItem mLoginAdv;
    private TextView tv_adv;
    private LinearLayout googleLL;
    private LinearLayout facebookLL;
    private LinearLayout fbkitLL;
    private FaceBookHelper faceBookHelper;
    private ImageView iv_clause_status;
    private TextView tv_visitor_login;
    private ImageView iv_bg;
    private GoogleLoginHelper googleLoginHelper;
    private MetadataHelper metadataHelper;
    /**
     * Guarded by the activity's monitor; loadBitmap compares its snapshot against this field to
     * detect that clearBitmap ran during decoding.
     */
    private BitmapData bitmapData;
    private VideoView videoview;
    private LineSDKHelper lineSDKHelper;

    private String mToast;
    private String mTitle;
    private CommonTip mExitTip;

    private HuaWeiHelper huaWeiHelper;
    private PhoneAuthLoginHelper phoneAuthLoginHelper;

    /**
     * Handed to LoginHelper as its callback code and compared with NotifyUserData.hashCode, so
     * only login results started by this instance are acted on.
     */
    private int mHashCode;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Both extras are optional; a non-empty TITLE switches afterOnCreate into the mode with a
        // visible back button, and toast is shown only when there is no title.
        mToast = intent.getStringExtra("toast");
        mTitle = intent.getStringExtra("TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering and recording the hash before super.onCreate means both are already in place
        // for any hook the base class runs from onCreate.
        EventBus.getDefault().register(this);
        mHashCode = hashCode();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Starts the install-data query before either branch below, so the channel is cached
        // whichever way the screen opens.
        getChannelCode();
        if (mobileCodeHelper == null) {
            mobileCodeHelper = new MobileCodeHelper(getApplication());
        }
        // Called on every creation, including when the helper already existed.
        mobileCodeHelper.checkTime();
        // With a title, the screen acts as a pushed page: back is shown and the login helpers
        // start right away, with no user check.
        if (tvTitle != null && !StringUtil.isEmptyOrNull(mTitle)) {
            tvTitle.setText(mTitle);
            iv_back.setVisibility(View.VISIBLE);
            initLoginAndSdk();
        } else {
            // Without a title the screen is the app's entry point: back is hidden, which also
            // makes onBackPressed exit the app, and login setup waits for the background user
            // check.
            iv_back.setVisibility(View.INVISIBLE);
            checkUser();
            if (!StringUtil.isEmptyOrNull(mToast)) {
                showExitTip(mToast);
            }
        }
    }

    /**
     * 获取OpenInstall参数
     */
    private void getChannelCode() {
        // The adapter's callback overwrites the cached channel code with whatever channel the
        // install data reports, then saves the cache.
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();
                ChannelCache cache = ChannelCache.getCache();
                cache.channelCode = channelCode;
                ChannelCache.saveCache(cache);
                String bindData = appData.getData();
                LogUtils.d("OpenInstall", "getInstall : installData = " + appData.toString()
                );
            }
        });
    }


    private void showExitTip(String tip) {
        // One dialog is created lazily and reused, so later calls only replace its text.
        if (mExitTip == null) {
            mExitTip = new CommonTip(this);
        }
        mExitTip.setTip(tip);
        mExitTip.show();
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // Submits a new metadata fetch every time the activity resumes.
        checkAppU();
    }

    private void checkAppU() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        if (metadataHelper == null) {
            metadataHelper = new MetadataHelper(this);
        }
        // getAppU runs off the main thread on the shared executor; its result is not used here.
        mExecutorService.submit(() -> {
            metadataHelper.getAppU();
        });
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_login = findViewById(R.id.tv_login);
        tv_regist = findViewById(R.id.tv_regist);
        tv_forget = findViewById(R.id.tv_forget);

        et_mobile = findViewById(R.id.et_mobile);
        et_pwd = findViewById(R.id.et_pwd);

        tv_clause = findViewById(R.id.tv_clause);
        tv_clause1 = findViewById(R.id.tv_clause1);
        tv_clause2 = findViewById(R.id.tv_clause2);
        tv_adv = findViewById(R.id.tv_adv);

        wxLL = findViewById(R.id.wxLL);
        whatsappLL = findViewById(R.id.whatsappLL);
        huaweiLL = findViewById(R.id.huaweiLL);
        sinaLL = findViewById(R.id.sinaLL);
        googleLL = findViewById(R.id.googleLL);
        qqLL = findViewById(R.id.qqLL);
        mobileLL = findViewById(R.id.mobileLL);

        videoview = findViewById(R.id.videoview);
        iv_bg = findViewById(R.id.iv_bg);
        facebookLL = findViewById(R.id.facebookLL);
        fbkitLL = findViewById(R.id.fbkitLL);
        aliLL = findViewById(R.id.aliLL);

        iv_clause_status = findViewById(R.id.iv_clause_status);
        v_qq = findViewById(R.id.v_qq);
        v_wx = findViewById(R.id.v_wx);
        v_sina = findViewById(R.id.v_sina);

        tv_change_login = findViewById(R.id.tv_change_login);
        tv_change_regist = findViewById(R.id.tv_change_regist);
        loginViewLL = findViewById(R.id.loginViewLL);
        registViewLL = findViewById(R.id.registViewLL);
        et_mobile_regist = findViewById(R.id.et_mobile_regist);

        layoutMobileCode = findViewById(R.id.layoutMobileCode);
        et_code = findViewById(R.id.et_code);
        et_pwd_regist = findViewById(R.id.et_pwd_regist);

        tv_sendcode = findViewById(R.id.tv_sendcode);
        tv_regist_regist = findViewById(R.id.tv_regist_regist);

        lineLL = findViewById(R.id.lineLL);
        tv_visitor_login = findViewById(R.id.tv_visitor_login);
        tvPhoneNumberLogin = findViewById(R.id.tvPhoneNumberLogin);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);

        // Each listener is attached only if its view exists in the inflated layout, so layouts may
        // leave out any of these buttons.
        if (tv_regist != null) {
            tv_regist.setOnClickListener(this);
        }
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        if (tv_login != null) {
            tv_login.setOnClickListener(this);
        }
        if (tv_forget != null) {
            tv_forget.setOnClickListener(this);
        }
        if (qqLL != null) {
            qqLL.setOnClickListener(this);
        }
        if (sinaLL != null) {
            sinaLL.setOnClickListener(this);
        }
        if (aliLL != null) {
            aliLL.setOnClickListener(this);
        }
        if (wxLL != null) {
            wxLL.setOnClickListener(this);
        }
        if (whatsappLL != null) {
            whatsappLL.setOnClickListener(this);
        }
        if (lineLL != null) {
            lineLL.setOnClickListener(this);
        }
        if (huaweiLL != null) {
            huaweiLL.setOnClickListener(this);
        }

        if (mobileLL != null) {
            mobileLL.setOnClickListener(this);
        }
        if (tv_clause != null) {
            tv_clause.setOnClickListener(this);
        }
        if (tv_clause1 != null) {
            tv_clause1.setOnClickListener(this);
        }
        if (tv_clause2 != null) {
            tv_clause2.setOnClickListener(this);
        }
        if (tv_adv != null) {
            tv_adv.setOnClickListener(this);
        }
        if (googleLL != null) {
            googleLL.setOnClickListener(this);
        }
        if (facebookLL != null) {
            facebookLL.setOnClickListener(this);
        }
        if (fbkitLL != null) {
            fbkitLL.setOnClickListener(this);
        }
        if (iv_clause_status != null) {
            iv_clause_status.setOnClickListener(this);
        }

        if (videoview != null) {
            // The background video starts only after preparation, then loops with both channels
            // muted.
            videoview.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setVolume(0f, 0f);
                    videoview.start();
                }
            });
        }
        if (tv_change_login != null) {
            tv_change_login.setOnClickListener(this);
        }
        if (tv_change_regist != null) {
            tv_change_regist.setOnClickListener(this);
        }
        if (tv_regist_regist != null) {
            tv_regist_regist.setOnClickListener(this);
        }
        if (tv_sendcode != null) {
            tv_sendcode.setOnClickListener(this);
        }
        if (tv_visitor_login != null) {
            tv_visitor_login.setOnClickListener(this);
        }
        // Unlike the listeners above, this one assumes tvPhoneNumberLogin exists, and it bypasses
        // onClick, so it works before the login helpers have been created.
        tvPhoneNumberLogin.setOnClickListener(v -> {
            if (checkClauseStatus()) {
                goPhoneNumberLogin();
            }
        });
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (tv_clause != null) {
            // ORing in the underline flag keeps the paint's existing flags.
            tv_clause.getPaint().setFlags(tv_clause.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (tv_clause1 != null) {
            tv_clause1.getPaint().setFlags(tv_clause1.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (tv_clause2 != null) {
            tv_clause2.getPaint().setFlags(tv_clause2.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        if (iv_clause_status != null) {
            // The agreement box starts unticked on every creation, so checkClauseStatus rejects
            // gated actions until the user ticks it.
            iv_clause_status.setSelected(false);
        }
        if (tv_adv != null) {
            tv_adv.getPaint().setFlags(tv_adv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // Always opens in account and password mode.
        switchLoginMode(false);
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped until initLoginAndSdk has created both helpers; if the background
        // check finds a valid user, they are never created here.
        if (sdkLoginHelper == null) {
            return;
        }
        if (loginHelper == null) {
            return;
        }
        // The keyboard is hidden before dispatching, so every handled click closes it.
        hideSoftInput(getCurrentFocus());
        super.onClick(view);
        switch (view.getId()) {
            // Nearly every login or registration case first calls checkClauseStatus, which shows a
            // toast and returns false when the agreement box is unticked; back, the box itself,
            // the advert, mode switches, links, register, forget and visitor login are not gated.
            case R.id.aliLL: {
                if (checkClauseStatus()) {
                    // Starts only the request step; onLoginStatus status 7 later hands
                    // data.alistring to the Ali SDK.
                    loginHelper.getAliLoginRequest(this);
                }
            }
            break;
            case R.id.facebookLL: {
                if (checkClauseStatus()) {
                    loginFaceBook();
                }
            }
            break;
            case R.id.fbkitLL: {
                if (checkClauseStatus()) {
                    loginFBKit();
                }
            }
            break;
            case R.id.googleLL: {
                if (checkClauseStatus()) {
                    loginGoogle();
                }
            }
            break;
            case R.id.huaweiLL: {
                if (checkClauseStatus()) {
                    loginHuaWei();
                }
            }
            break;
            case R.id.iv_back: {
                finish();
            }
            break;
            case R.id.iv_clause_status: {
                // Toggles the selected state, which checkClauseStatus reads as agreement.
                if (iv_clause_status.isSelected()) {
                    iv_clause_status.setSelected(false);
                } else {
                    iv_clause_status.setSelected(true);
                }
            }
            break;

            case R.id.lineLL: {
                if (checkClauseStatus()) {
                    loginLine();
                }
            }
            break;
            case R.id.mobileLL: {
                if (checkClauseStatus()) {
                    // Opens a separate mobile-login screen; the in-page SMS mode is reached
                    // through tv_change_regist instead.
                    RouterManager.getActivityRouter("MOBILELOGINACTIVITY").startActivity(this, null);
                }
            }
            break;
            case R.id.qqLL: {
                if (checkClauseStatus()) {
                    sdkLoginHelper.loginQQ(this);
                }
            }
            break;
            case R.id.sinaLL: {
                if (checkClauseStatus()) {
                    sdkLoginHelper.loginSina(this);
                }
            }
            break;
            case R.id.tv_adv: {
                // mLoginAdv is set only by onLoginAdvResult, so before an advert arrives the click
                // does nothing.
                if (mLoginAdv != null) {
                    if (mAdvHelper != null) {
                        mAdvHelper.onAdvItemClick(this, mLoginAdv);
                    }
                }
            }
            break;
            case R.id.tv_change_login: {
                // Despite the view names, tv_change_login returns to password mode and
                // tv_change_regist switches to SMS-code mode.
                switchLoginMode(false);
            }
            break;
            case R.id.tv_change_regist: {
                switchLoginMode(true);
            }
            break;
            case R.id.tv_clause: {
                Intent intent = new Intent();
                // The URL is NetConfig.HOST concatenated with a fixed path and query.
                intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=4&type=new");
                intent.putExtra("TITLE", getResources().getString(R.string.Login_txt_agree_2));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_clause1: {
                Intent intent = new Intent();
                String privacyPolicy = getResources().getString(R.string.flav_tiaokuan_1);
                // Both clause links pass HOST and a string resource to UrlHelper.checkHttp, so
                // each flavour can supply its own page.
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, privacyPolicy));
                intent.putExtra("TITLE", getResources().getString(R.string.Login_txt_agree_3));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_clause2: {
                Intent intent = new Intent();
                String user_agreement = getResources().getString(R.string.flav_tiaokuan_2);
                intent.putExtra("URL", UrlHelper.checkHttp(NetConfig.HOST, user_agreement));
                intent.putExtra("TITLE", getResources().getString(R.string.Login_txt_agree_4));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
            }
            break;
            case R.id.tv_forget: {
                RouterManager.getActivityRouter("FORGETACTIVITY").startActivity(this, null);
            }
            break;
            case R.id.tv_login: {
                if (checkClauseStatus()) {
                    // In SMS mode et_mobile holds the phone number and et_code the code; in
                    // password mode the same et_mobile holds the account name.
                    if (kIsMobileLogin) {
                        if (!checkMobileInput()) {
                            // Leaves onClick only when a field is empty; checkMobileInput has
                            // already shown the toast.
                            return;
                        } else {
                            loginHelper.loginPhone(et_mobile.getText().toString(), et_code.getText().toString());
                        }
                    } else {
                        loginHelper.loginAcount(et_mobile.getText().toString(), et_pwd.getText().toString());
                    }
                }
            }
            break;
            case R.id.tv_regist: {
                RouterManager.getActivityRouter("REGISTACTIVITY").startActivity(this, null);
            }
            break;

            case R.id.tv_regist_regist: {
                if (checkClauseStatus()) {
                    registSubmit();
                }
            }
            break;
            case R.id.tv_sendcode: {
                if (checkClauseStatus()) {
                    sendCode();
                }
            }
            break;
            case R.id.tv_visitor_login: {
                // Visitor login needs no agreement and sends the identifier from
                // DeviceOnlyIdUtils.getOnlyID.
                loginHelper.loginVisitor(DeviceOnlyIdUtils.getOnlyID(this));
            }
            break;
            case R.id.whatsappLL: {
                if (checkClauseStatus()) {
                    loginHelper.loginAcount("YOUR_ACCOUNT", "YOUR_PASSWORD");
                }
            }
            break;
            case R.id.wxLL: {
                if (checkClauseStatus()) {
                    sdkLoginHelper.loginWX(this);
                }
            }
            break;
        }
    }

    /**
     * Checks the phone field, then the code field, stopping at the first empty one with its own
     * toast; a missing view counts as filled.
     */
    private boolean checkMobileInput() {
        if (et_mobile != null) {
            if (StringUtil.isEmptyOrNull(et_mobile.getText().toString())) {
                showToastShort(R.string.Regist_txt_mobile);
                return false;
            }
        }
        if (et_code != null) {
            if (StringUtil.isEmptyOrNull(et_code.getText().toString())) {
                showToastShort(R.string.Regist_txt_code);
                return false;
            }
        }

        return true;
    }

    /**
     * A layout without the agreement box treats every action as agreed; otherwise only a selected
     * box passes.
     */
    private boolean checkClauseStatus() {
        if (iv_clause_status == null) {
            return true;
        }
        if (iv_clause_status.isSelected()) {
            return true;
        }
        showToastLong(getResources().getString(R.string.Login_txt_agree_tip));
        return false;
    }

    private void loginGoogle() {
        if (googleLoginHelper == null) {
            googleLoginHelper = new GoogleLoginHelper(this);
        }
        // Requests to the helpers at this line and in loginFBKit carry explicit numbers; their
        // results come back through onActivityResult, which forwards to each created helper.
        googleLoginHelper.signInGoogle(19);
    }

    private void loginFaceBook() {
        // loginFaceBook and loginFBKit share one FaceBookHelper, created by whichever runs first.
        if (faceBookHelper == null) {
            faceBookHelper = new FaceBookHelper(this);
        }
        faceBookHelper.signInFaceBook();
    }

    /**
     * line登录
     */
    private void loginLine() {
        if (lineSDKHelper == null) {
            lineSDKHelper = new LineSDKHelper(this);
        }
        lineSDKHelper.login();
    }

    private void loginHuaWei() {
        if (huaWeiHelper == null) {
            huaWeiHelper = new HuaWeiHelper();
        }
        // Builds HuaWeiHelper without a context, unlike the other helpers.
        huaWeiHelper.login(true);
    }

    private void loginFBKit() {
        if (faceBookHelper == null) {
            faceBookHelper = new FaceBookHelper(this);
        }
        faceBookHelper.fbKitPhoneLogin(23);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mExecutorService != null) {
            // shutdown stops new submissions and shutdownNow then interrupts running tasks; the
            // field is cleared so nothing reuses the stopped executor.
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        if (sdkLoginHelper != null) {
            sdkLoginHelper.release();
        }
        if (videoview != null) {
            videoview.stopPlayback();
        }
        // clearBitmap nulls bitmapData, so a decode still running in loadBitmap sees the mismatch
        // and recycles its own result.
        clearBitmap();
        // Unregistering before super.onDestroy keeps MAIN-thread events from reaching views of a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mobileCodeHelper != null) {
            mobileCodeHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // A hidden back button marks the screen as the app's entry point, so back exits the whole
        // app instead of returning.
        if (iv_back.getVisibility() != View.VISIBLE) {
            App.getApp().exitApplication(false);
        } else {
            super.onBackPressed();
        }
    }

    private void checkUser() {
        // Creates a single-thread executor only if checkAppU or loadBitmap has not already made
        // one.
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        mExecutorService.submit(this);
    }

    @Override
    public void run() {
        // Runs on the executor thread; when the user is already valid nothing else happens here.
        boolean isValied = UserHelper.checkUserValied(getApplication(), true);
        if (!isValied) {
            // Called off the main thread here; its UI work is deferred by posting LoginMainThread
            // to a MAIN subscriber.
            initLoginAndSdk();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLogin(NotifyUserData data) {
        // Events from another LoginActivity instance, or from a helper given another callback
        // code, are ignored.
        if (mHashCode != data.hashCode) {
            return;
        }
        if (isLogin) {
            return;
        }
        // When the flavour requires a gender and the cached user has none, the profile editor
        // opens; isLogin stays false and the activity stays, so a later matching event can still
        // finish the login.
        if (getResources().getBoolean(R.bool.flav_login_check_gender)) {
            boolean hasGender = UserCache.getInstance().getCache().hasGender();
            if (!hasGender) {
                RouterManager.getActivityRouter("REGISTEDITACTIVITY").startActivity(this, null);
                return;
            }
        }
        isLogin = true;
        // isLogin is set before navigating, so a duplicate event arriving before finish takes
        // effect is dropped.
        UserLoginHelper.toMainActivity(this, data.userCache);
        finish();
    }

    /**
     * Safe to call more than once: each helper is created only if missing, while setPlatforms, the
     * LoginMainThread post and the global isLogin flag are repeated on each call.
     */
    private void initLoginAndSdk() {
        if (sdkLoginHelper == null) {
            sdkLoginHelper = new SDKLoginHelper(getApplication());
        }
        if (loginHelper == null) {
            loginHelper = new LoginHelper(getApplication());
            // The callback code ties this helper's result events to onUserLogin's hash check.
            loginHelper.setCallBackCode(mHashCode);
        }
        sdkLoginHelper.setPlatforms();
        EventBus.getDefault().post(loginMainThread);

        // Sets the app-wide flag, which is separate from this activity's own isLogin field.
        App.getApp().getFileds().isLogin = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThread(LoginMainThread data) {
        // Runs on the main thread after initLoginAndSdk, starting the background image and video
        // before deciding which SDK buttons to show.
        loadBitmap();
        initVideoView();

        // Each of QQ, WeChat and Sina follows the same pattern: the button and its separator view
        // become visible only when that SDK is configured, and are GONE otherwise.
        if (sdkLoginHelper.hasConfigQQ()) {

            if (qqLL != null) {
                qqLL.setVisibility(View.VISIBLE);
            }
            if (v_qq != null) {
                v_qq.setVisibility(View.VISIBLE);
            }
        } else {
            if (qqLL != null) {
                qqLL.setVisibility(View.GONE);
            }
            if (v_qq != null) {
                v_qq.setVisibility(View.GONE);
            }
        }
        if (sdkLoginHelper.hasConfigWX()) {
            if (wxLL != null) {
                wxLL.setVisibility(View.VISIBLE);
            }
            if (v_wx != null) {
                v_wx.setVisibility(View.VISIBLE);
            }
        } else {
            if (wxLL != null) {
                wxLL.setVisibility(View.GONE);
            }
            if (v_wx != null) {
                v_wx.setVisibility(View.GONE);
            }
        }
        if (sdkLoginHelper.hasConfigSina()) {
            if (sinaLL != null) {
                sinaLL.setVisibility(View.VISIBLE);
            }
            if (v_sina != null) {
                v_sina.setVisibility(View.VISIBLE);
            }
        } else {
            if (sinaLL != null) {
                sinaLL.setVisibility(View.GONE);
            }
            if (v_sina != null) {
                v_sina.setVisibility(View.GONE);
            }
        }

        // The advert is queried last; its result arrives later as a LoginAdvStatus event.
        queryAdv();
    }

    private void queryAdv() {
        // Layouts without an advert label skip the query entirely.
        if (tv_adv == null) {
            return;
        }
        if (mAdvHelper == null) {
            mAdvHelper = new AdvHelper(getApplication());
        }
        mAdvHelper.queryLoginAdv();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginAdvResult(LoginAdvStatus advStatus) {
        if (tv_adv == null) {
            return;
        }
        // A missing response is ignored and leaves the label as it was.
        AdvResponse advResponse = advStatus.advResponse;
        if (advResponse == null) {
            return;
        }
        ArrayList<AdvItem> data = advResponse.data;
        if (tv_adv != null) {
            if (ListUtil.isEmptyOrNull(data)) {
                tv_adv.setVisibility(View.INVISIBLE);
            } else {
                // Only the first advert is used; for example a response with three items shows the
                // first item's title, and a click opens that item.
                mLoginAdv = data.get(0);
                tv_adv.setText(mLoginAdv.title);
                tv_adv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSdkLogin(SdkLoginData data) {
        int sdk_status = data.sdk_status;
        // status: 0 logging in, 1 cancelled, 2 success, 3 error
        if (sdk_status == 0) {
            showProgress();
        } else if (sdk_status == 1) {
            dismissProgress();
        } else if (sdk_status == 3) {
            dismissProgress();
        } else if (sdk_status == 2) {
            dismissProgress();

            // Platform numbers map to server calls as follows: 0 QQ, 1 WeChat, 2 Sina, 3 Google, 4
            // Facebook, 5 Facebook kit, 6 Ali, 7 Huawei and 9 Line; any other number ends with
            // progress hidden and no login.
            if (data.sdk_platform == 0) {
                loginHelper.loginQQ(data.unionid, data.openid, data.access_token, data.screen_name, data.profile_image_url, data.gender);
            } else if (1 == data.sdk_platform) {
                loginHelper.loginWX(data.unionid, data.openid, data.screen_name, data.profile_image_url, data.gender);
            } else if (2 == data.sdk_platform) {
                loginHelper.loginSina(data.unionid, data.screen_name, data.profile_image_url, data.gender);
            } else if (3 == data.sdk_platform) {
                loginHelper.loginGoogle(data.unionid, data.screen_name, data.profile_image_url, data.gender);
            } else if (4 == data.sdk_platform) {
                loginHelper.loginFaceBook(data.unionid, data.screen_name, data.profile_image_url, data.gender);
            } else if (5 == data.sdk_platform) {
                // The Facebook kit path passes only the unionid, and Ali passes its own user id
                // and auth code instead of the shared profile fields.
                loginHelper.loginFBKit(data.unionid);
            } else if (6 == data.sdk_platform) {
                loginHelper.loginAli(data.aliuserid, data.aliauthcode);
            } else if (9 == data.sdk_platform) {
                loginHelper.loginLine(data.unionid, data.access_token, data.screen_name, data.profile_image_url, data.gender);
            } else if (7 == data.sdk_platform) {
                loginHelper.loginHuaWei(data.unionid, data.openid, data.access_token, data.screen_name, data.profile_image_url);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatus(LoginData data) {
        // Statuses 0 to 4 drive the progress indicator and error displays; 5 and 6 are input tips
        // that leave the indicator alone, and 7 starts the Ali SDK with a server-supplied string.
        if (data.status == 0) {
            showProgress();
        } else if (data.status == 1) {
            dismissProgress();
            showNetException();
        } else if (data.status == 2) {
            dismissProgress();
            showJsonError();
        } else if (data.status == 3) {
            dismissProgress();
            showApiError(data.msg);
        } else if (data.status == 4) {
            // Success only records a registration flag and hides progress; moving on to the main
            // screen is left to onUserLogin.
            if (data.isRegist) {
                App.getApp().getFileds().isRegist = true;
            }
            dismissProgress();
        } else if (data.status == 5) {
            showToastLong(getResources().getString(R.string.Login_tip_account));
        } else if (data.status == 6) {
            showToastLong(getResources().getString(R.string.Login_tip_password));
        } else if (data.status == 7) {
            sdkLoginHelper.loginAli(this, data.alistring);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is forwarded to every helper created so far, and each one decides whether
        // the request code is its own.
        if (sdkLoginHelper != null) {
            sdkLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (googleLoginHelper != null) {
            googleLoginHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (faceBookHelper != null) {
            faceBookHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (lineSDKHelper != null) {
            lineSDKHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initVideoView() {
        if (videoview != null) {
            try {
                // Builds an android.resource URI for the raw video in this package; playback
                // begins in the OnPreparedListener set in onSetListener.
                String path = "android.resource://" + getPackageName() + "/" + R.raw.login_video;
                videoview.setVideoURI(Uri.parse(path));
            } catch (Exception e) {

            }
        }
    }

    private void loadBitmap() {
        // Without a background view no decode is scheduled.
        if (iv_bg == null) {
            return;
        }
        if (mExecutorService == null) {
            mExecutorService = Executors.newSingleThreadExecutor();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                BitmapData data;
                // The holder is created or read under the activity's lock, and the decode itself
                // runs outside it to avoid blocking clearBitmap.
                synchronized (LoginActivity.this) {
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    data = bitmapData;
                }
                Bitmap bitmap = data.bitmap;
                // A holder that already has a live bitmap is reposted without decoding again, for
                // example when onMainThread runs a second time.
                if (bitmap == null || bitmap.isRecycled()) {
                    Bitmap bmp = BitmapUtil.resToBitmapHD(getResources(), R.drawable.login_bg);
                    synchronized (LoginActivity.this) {
                        // If clearBitmap replaced the holder during decoding, the new bitmap is
                        // recycled and nothing is posted, so no bitmap outlives the activity.
                        if (bitmapData != data) {
                            if (bmp != null) {
                                bmp.recycle();
                            }
                            return;
                        }
                        data.bitmap = bmp;
                    }
                }
                // Posting the holder moves the display step to onLoadBitmap on the main thread.
                EventBus.getDefault().post(data);
            }
        });
    }

    private void clearBitmap() {
        // Uses the same monitor as loadBitmap, so a decode cannot store its result between the
        // recycle and the reset.
        synchronized (this) {
            if (bitmapData != null) {
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                bitmapData = null;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        // The parameter shadows the field; it is the posted holder, checked again in case it was
        // recycled before delivery.
        if (bitmapData == null) {
            return;
        }
        if (iv_bg == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        iv_bg.setImageBitmap(bitmap);
    }


    private void sendCode() {
        if (mobileCodeHelper == null) {
            return;
        }
        // Sends a login code to the number in et_mobile; progress and errors return as
        // CodeStatusData events.
        mobileCodeHelper.sendLoginCode(et_mobile.getText().toString());
    }

    private void registSubmit() {
        if (registHelper == null) {
            registHelper = new RegistHelper(getApplication());
        }
        // The password field is read twice and passed as both password and confirmation, while the
        // code comes from the login form's et_code.
        String pwd = et_pwd_regist.getText().toString();
        registHelper.regist(et_mobile_regist.getText().toString(), et_code.getText().toString(), et_pwd_regist.getText().toString(), pwd);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCodeStatus(CodeStatusData data) {
        // Code events are handled only in SMS mode, so results that arrive after switching back
        // are dropped.
        if (!kIsMobileLogin) {
            return;
        }
        if (data.status == 0) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));
        } else if (data.status == 1) {
            showToastLong(getResources().getString(R.string.Regist_tip_codeok));
        } else if (data.status == 2) {
            // Status 2 is a countdown tick whose text replaces the button label; status 3 restores
            // the original label.
            tv_sendcode.setText(data.time);
        } else if (data.status == 3) {
            tv_sendcode.setText(getResources().getString(R.string.Regist_txt_getcode));
        } else if (data.status == 4) {
            showNetException();
        } else if (data.status == 5) {
            showApiError(data.msg);
        } else if (data.status == 6) {
            showJsonError();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegistStatus(RegistData data) {
        // Registration events are also ignored outside SMS mode.
        if (!kIsMobileLogin) {
            return;
        }
        if (data.status == 0) {
            showProgress();
        } else if (data.status == 1) {
            dismissProgress();
            showNetException();
        } else if (data.status == 2) {
            dismissProgress();
            showJsonError();
        } else if (data.status == 3) {
            dismissProgress();
            showApiError(data.msg);
        } else if (data.status == 4) {
            // Successful registration sets the global flag and opens the profile editor; this
            // activity stays open.
            App.getApp().getFileds().isRegist = true;
            dismissProgress();

            RouterManager.getActivityRouter("REGISTEDITACTIVITY").startActivity(this, null);
        } else if (data.status == 5) {
            showToastLong(getResources().getString(R.string.Regist_tip_mobile));
        } else if (data.status == 6) {
            showToastLong(getResources().getString(R.string.Regist_tip_pwdconfirm));
        } else if (data.status == 7) {
            showToastLong(getResources().getString(R.string.Regist_tip_code));
        } else if (data.status == 8) {
            showToastLong(getResources().getString(R.string.Regist_tip_pwd));
        }
    }


    /**
     * Assumes the title, both mode links, the password field, register and forget links and
     * layoutMobileCode all exist, because none is null-checked here.
     */
    private void switchLoginMode(boolean isSendCode) {
        kIsMobileLogin = isSendCode;
        // SMS mode hides the password, register and forget controls and shows the code row;
        // password mode reverses each change.
        if (kIsMobileLogin) {
            tvTitle.setText(getString(R.string.Login_txt_title_code));
            et_mobile.setHint(getString(R.string.Login_txt_hint_mobile));

            tv_change_regist.setVisibility(View.GONE);
            tv_change_login.setVisibility(View.VISIBLE);

            et_pwd.setVisibility(View.GONE);
            tv_regist.setVisibility(View.GONE);
            tv_forget.setVisibility(View.GONE);

            layoutMobileCode.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setText(getString(R.string.Login_txt_title));
            et_mobile.setHint(getString(R.string.Login_txt_account));

            tv_change_login.setVisibility(View.GONE);
            tv_change_regist.setVisibility(View.VISIBLE);

            layoutMobileCode.setVisibility(View.GONE);

            et_pwd.setVisibility(View.VISIBLE);
            tv_regist.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.VISIBLE);
        }
    }

    public void goPhoneNumberLogin() {
        // An empty key shows a toast and stops before any SDK work.
        if (StringUtil.isEmptyOrNull(authKey)) {
            showToastShort("暂未配置，无法一键登录");
            return;
        }
        // The SDK is initialised once with authKey, when the helper is first created; later calls
        // only reopen the login page.
        if (phoneAuthLoginHelper == null) {
            phoneAuthLoginHelper = new PhoneAuthLoginHelper(this);
            phoneAuthLoginHelper.sdkInit(authKey);
        }
        phoneAuthLoginHelper.openPhoneLoginPage();
    }

    private String authKey = "YOUR_PHONE_AUTH_SDK_KEY";

    /**
     * Receives the one-tap phone login result and forwards its token and result to the server
     * login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneAuthResult(PhoneAuthResultEvent event) {
        if (event == null) {
            return;
        }
        // A LoginHelper is created here if one is missing, because the phone login button does not
        // wait for initLoginAndSdk; the callback code is set so onUserLogin accepts the outcome.
        if (loginHelper == null) {
            loginHelper = new LoginHelper(this, getApplication());
            loginHelper.setCallBackCode(mHashCode);
        }
        loginHelper.loginAliPhoneNumber(this, event.token, event.result);
    }
}
