/*
 * Runs a numeric keypad screen that either sets a new teenager-mode password or checks the one
 * already saved, chosen by the MODE extra from startFrom. Digit buttons add characters to
 * inputPassword up to passwordlen, and refreshNumber copies them into up to six slot views. The OK
 * button checks the length, in input mode compares the entry with the cached young_pwd, and sends
 * the result through UserHelper. The reply arrives as a NotifyUserData event on the main thread
 * and, after a hash-code check, picks the next screen. A background task can also decode a cover
 * bitmap and post it through EventBus, and it shares the activity lock with onDestroy.
 */
package com.bratetix.commonapp.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.home.HomeTeenagerActivity;
import com.bratetix.commonapp.module.room.pwdroom.PwdBgBitmapData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserSaveParams;
import com.bratetix.commonapp.router.manager.RouterManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeenagerModePasswordActivity extends BaseTransActivity {

    /**
     * The two values for the MODE extra: setting a new password, or entering the saved one to get
     * past the screen.
     */
    public static final int MODE_PWD_SETTING = 0;
    public static final int MODE_PWD_INPUT = 1;

    private int mode = MODE_PWD_SETTING;
    private RelativeLayout parentRL;

    private ImageView iv_close;
    private ImageView iv_cover;
    private TextView tv_p_1;
    private TextView tv_p_2;
    private TextView tv_p_3;
    private TextView tv_p_4;
    private TextView tv_p_5;
    private TextView tv_p_6;
    private View v_p_1;
    private View v_p_2;
    private View v_p_3;
    private View v_p_4;
    private View v_p_5;
    private TextView tv_0;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;
    private TextView tv_9;
    private TextView tv_ok;
    private TextView tv_ok_1;
    private RelativeLayout backRL;
    private RelativeLayout rightRL;
    private TextView tv_title;
    private TextView tv_tip_1;
    private TextView tv_tip_2;
    private TextView tv_tip_3;
    /**
     * Number of digits the keypad accepts and slots shown, from 1 to 6; initPwdView and
     * refreshNumber only handle six slots.
     */
    private int passwordlen = 4;
    private String okPassward;
    /**
     * Digits typed so far, never longer than passwordlen; null is treated as empty by every method
     * that reads it.
     */
    private String inputPassword;
    private PwdBgBitmapData bitmapData;
    private ExecutorService mExecutorService;
    private UserHelper userHelper;
    /**
     * Identity tag given to UserHelper so that onNotifyUserData ignores events sent for other
     * screens.
     */
    private int mHashCode;
    private View clOpenTip;

    /**
     * Starts the screen with the mode in the MODE extra; pass MODE_PWD_SETTING or MODE_PWD_INPUT,
     * since ok() ignores any other value.
     */
    public static void startFrom(Context context, int mode) {
        Intent intent = new Intent(context, TeenagerModePasswordActivity.class);
        intent.putExtra("MODE", mode);
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_teenager_mode_password);
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration comes before super.onCreate and is undone in onDestroy; both @Subscribe
        // methods below depend on it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A missing extra falls back to setting mode.
        mode = intent.getIntExtra("MODE", MODE_PWD_SETTING);
        // passwordlen stays at 4 unless okPassward already holds a value at this point; okPassward
        // is only assigned in verify().
        if (!StringUtil.isEmptyOrNull(okPassward)) {
            passwordlen = okPassward.length();
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Saved before any submit so the callback code and the later event check use the same
        // value.
        mHashCode = this.hashCode();
        // Reads tv_title and the tip views, so onFindView must have run first.
        checkModeTxt();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentRL = (RelativeLayout) findViewById(R.id.parentRL);
        clOpenTip = findViewById(R.id.clOpenTip);
        mainPagerFindView(parentRL);
    }


    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initPwdView();
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        setPwdViewListener();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both the back icon and the close icon just end the screen without saving.
            case R.id.ivBack:
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_0:
                addNumber("0");
                break;
            case R.id.tv_1:
                addNumber("1");
                break;
            case R.id.tv_2:
                addNumber("2");
                break;
            case R.id.tv_3:
                addNumber("3");
                break;
            case R.id.tv_4:
                addNumber("4");
                break;
            case R.id.tv_5:
                addNumber("5");
                break;
            case R.id.tv_6:
                addNumber("6");
                break;
            case R.id.tv_7:
                addNumber("7");
                break;
            case R.id.tv_8:
                addNumber("8");
                break;
            case R.id.tv_9:
                addNumber("9");
                break;
            // backRL works as the delete key and removes the last typed digit.
            case R.id.backRL:
                deleteNumber();
                break;
            case R.id.tv_ok:
            case R.id.tv_ok_1:
                ok();
                break;
            case R.id.rightRL:
                goTeenagerHelpPage();
                break;
            case R.id.tv_teenager_mode:
                // Shows the keypad panel from the opening tip panel that checkModeTxt displays in
                // setting mode.
                checkMode(true);
                break;
            default:
                break;
        }
    }

    /**
     * Switches between the tip panel (clOpenTip) and the keypad panel (parentRL); only one is
     * shown at a time. The keypad is made INVISIBLE rather than GONE, so it keeps its layout
     * space.
     */
    private void checkMode(boolean inputPwd) {
        if (inputPwd) {
            clOpenTip.setVisibility(View.GONE);
            parentRL.setVisibility(View.VISIBLE);
        } else {
            clOpenTip.setVisibility(View.VISIBLE);
            parentRL.setVisibility(View.INVISIBLE);
        }
    }

    private void goTeenagerHelpPage() {
        Intent intent = new Intent();
        // The help page address is built from NetConfig.HOST and passed to the web activity found
        // through the router under the "URL" key.
        intent.putExtra("URL", NetConfig.HOST + "iumobile_beibei/apis/help_page.php?id=46&type=new");
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(this, intent);
    }

    /**
     * Looks up every keypad view inside the given container and stores it in a field; all later
     * view work relies on these lookups.
     */
    private void mainPagerFindView(RelativeLayout view) {
        parentRL = view;
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_cover = (ImageView) parentRL.findViewById(R.id.iv_cover);
        tv_p_1 = (TextView) parentRL.findViewById(R.id.tv_p_1);
        tv_p_2 = (TextView) parentRL.findViewById(R.id.tv_p_2);
        tv_p_3 = (TextView) parentRL.findViewById(R.id.tv_p_3);
        tv_p_4 = (TextView) parentRL.findViewById(R.id.tv_p_4);
        tv_p_5 = (TextView) parentRL.findViewById(R.id.tv_p_5);
        tv_p_6 = (TextView) parentRL.findViewById(R.id.tv_p_6);

        v_p_1 = parentRL.findViewById(R.id.v_p_1);
        v_p_2 = parentRL.findViewById(R.id.v_p_2);
        v_p_3 = parentRL.findViewById(R.id.v_p_3);
        v_p_4 = parentRL.findViewById(R.id.v_p_4);
        v_p_5 = parentRL.findViewById(R.id.v_p_5);

        tv_0 = (TextView) parentRL.findViewById(R.id.tv_0);
        tv_1 = (TextView) parentRL.findViewById(R.id.tv_1);
        tv_2 = (TextView) parentRL.findViewById(R.id.tv_2);
        tv_3 = (TextView) parentRL.findViewById(R.id.tv_3);
        tv_4 = (TextView) parentRL.findViewById(R.id.tv_4);
        tv_5 = (TextView) parentRL.findViewById(R.id.tv_5);
        tv_6 = (TextView) parentRL.findViewById(R.id.tv_6);
        tv_7 = (TextView) parentRL.findViewById(R.id.tv_7);
        tv_8 = (TextView) parentRL.findViewById(R.id.tv_8);
        tv_9 = (TextView) parentRL.findViewById(R.id.tv_9);
        tv_ok = (TextView) parentRL.findViewById(R.id.tv_ok);
        tv_ok_1 = (TextView) parentRL.findViewById(R.id.tv_ok_1);

        backRL = (RelativeLayout) parentRL.findViewById(R.id.backRL);
        rightRL = (RelativeLayout) parentRL.findViewById(R.id.rightRL);

        tv_title = (TextView) parentRL.findViewById(R.id.tv_title);
        tv_tip_1 = (TextView) parentRL.findViewById(R.id.tv_tip_1);
        tv_tip_2 = (TextView) parentRL.findViewById(R.id.tv_tip_2);
        tv_tip_3 = (TextView) parentRL.findViewById(R.id.tv_tip_3);


    }

    /**
     * Shows the first passwordlen slot pairs and hides the rest. With passwordlen 4,
     * tv_p_1..tv_p_4 and v_p_1..v_p_4 are shown, while tv_p_5, v_p_5 and tv_p_6 are hidden. There
     * is no v_p_6, so the sixth slot only toggles tv_p_6.
     */
    private void initPwdView() {
        for (int i = 0; i < 6; i++) {
            if (i < passwordlen) {
                if (i == 0) {
                    tv_p_1.setVisibility(View.VISIBLE);
                    v_p_1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    tv_p_2.setVisibility(View.VISIBLE);
                    v_p_2.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    tv_p_3.setVisibility(View.VISIBLE);
                    v_p_3.setVisibility(View.VISIBLE);
                } else if (i == 3) {
                    tv_p_4.setVisibility(View.VISIBLE);
                    v_p_4.setVisibility(View.VISIBLE);
                } else if (i == 4) {
                    tv_p_5.setVisibility(View.VISIBLE);
                    v_p_5.setVisibility(View.VISIBLE);
                } else if (i == 5) {
                    tv_p_6.setVisibility(View.VISIBLE);
                }
            } else {
                if (i == 0) {
                    tv_p_1.setVisibility(View.GONE);
                    v_p_1.setVisibility(View.GONE);
                } else if (i == 1) {
                    tv_p_2.setVisibility(View.GONE);
                    v_p_2.setVisibility(View.GONE);
                } else if (i == 2) {
                    tv_p_3.setVisibility(View.GONE);
                    v_p_3.setVisibility(View.GONE);
                } else if (i == 3) {
                    tv_p_4.setVisibility(View.GONE);
                    v_p_4.setVisibility(View.GONE);
                } else if (i == 4) {
                    tv_p_5.setVisibility(View.GONE);
                    v_p_5.setVisibility(View.GONE);
                } else if (i == 5) {
                    tv_p_6.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends keypad, close, delete, OK and help clicks to onClick; the ivBack and tv_teenager_mode
     * cases there are not wired in this method.
     */
    private void setPwdViewListener() {
        iv_close.setOnClickListener(this);
        tv_0.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);
        tv_9.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_ok_1.setOnClickListener(this);
        backRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
    }

    /**
     * Decodes the cover drawable on a pooled thread and posts the shared PwdBgBitmapData, which
     * onLoadBitmap receives on the main thread.
     */
    private void loadBitmap() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                PwdBgBitmapData d;
                // The activity lock is also taken in onDestroy. Once onDestroy has shut the pool
                // down, a late task returns here instead of putting in a bitmap that would never
                // be recycled.
                synchronized (TeenagerModePasswordActivity.this) {
                    if (mExecutorService.isShutdown()) {
                        return;
                    }
                    if (bitmapData == null) {
                        bitmapData = new PwdBgBitmapData();
                    }
                    Bitmap bitmap = bitmapData.bitmap;
                    // A bitmap is reused unless it is missing or already recycled, so repeated
                    // loads decode the resource only when needed.
                    if (bitmap == null || bitmap.isRecycled()) {
                        Bitmap resBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.passwardentrybg);
                        bitmapData.bitmap = resBitmap;
                    }
                    d = bitmapData;
                }
                // Posted outside the lock, so the main-thread subscriber never waits on the
                // worker.
                EventBus.getDefault().post(d);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(PwdBgBitmapData data) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = data.bitmap;
        // Skips bitmaps that onDestroy has recycled in the meantime, because drawing a recycled
        // bitmap fails.
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_cover.setImageBitmap(bitmap);
        }
    }

    /**
     * Appends one digit unless the entry is already full. With passwordlen 4, "123" + "4" gives
     * "1234", and a fifth press returns without any change.
     */
    private void addNumber(String num) {
        if (inputPassword == null) {
            inputPassword = "";
        }
        int len = inputPassword.length();
        if (len >= passwordlen) {
            return;
        }
        inputPassword = inputPassword + num;
        refreshNumber();
    }

    /**
     * Removes the last digit, so "1234" becomes "123"; on an empty entry it does nothing.
     */
    private void deleteNumber() {
        if (inputPassword == null) {
            inputPassword = "";
        }
        int len = inputPassword.length();
        if (len <= 0) {
            return;
        }
        inputPassword = inputPassword.substring(0, len - 1);
        refreshNumber();
    }

    /**
     * Redraws all slots from inputPassword. With "12" and passwordlen 4, the first loop clears
     * tv_p_3 and tv_p_4 and the second writes "1" and "2" into tv_p_1 and tv_p_2.
     */
    private void refreshNumber() {
        if (inputPassword == null) {
            inputPassword = "";
        }
        int len = inputPassword.length();
        // Clearing from len upward wipes the slot a delete just emptied, which the filling loop
        // below would never touch.
        for (int i = len; i < passwordlen; i++) {
            if (i == 0) {
                tv_p_1.setText("");
            } else if (i == 1) {
                tv_p_2.setText("");
            } else if (i == 2) {
                tv_p_3.setText("");
            } else if (i == 3) {
                tv_p_4.setText("");
            } else if (i == 4) {
                tv_p_5.setText("");
            } else if (i == 5) {
                tv_p_6.setText("");
            }
        }
        for (int i = 0; i < len; i++) {
            if (i == 0) {
                tv_p_1.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 1) {
                tv_p_2.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 2) {
                tv_p_3.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 3) {
                tv_p_4.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 4) {
                tv_p_5.setText(String.valueOf(inputPassword.charAt(i)));
            } else if (i == 5) {
                tv_p_6.setText(String.valueOf(inputPassword.charAt(i)));
            }
        }
    }

    /**
     * Only a full-length entry is accepted. In setting mode it is saved as it is. In input mode it
     * must first match the cached password; an empty or short entry gets the same toast in both
     * modes.
     */
    private void ok() {
        if (StringUtil.isEmptyOrNull(inputPassword)) {
            showToastShort(getResources().getString(R.string.room_pwd_no_tip));
            return;
        }
        if (inputPassword.length() < passwordlen) {
            showToastShort(getResources().getString(R.string.room_pwd_no_tip));
            return;
        }

        if (mode == MODE_PWD_SETTING) {
            submit();
        } else if (mode == MODE_PWD_INPUT) {
            if (verify()) {
                // After a match the entry is cleared before submit, so the value sent as young_pwd
                // in this path is an empty string.
                inputPassword = "";
                submit();
            } else {
                showToastShort(getResources().getString(R.string.room_pwd_error_tip));
            }
        }

    }

    /**
     * Sends inputPassword as young_pwd through a lazily created UserHelper tagged with mHashCode.
     * The result comes back later as a NotifyUserData event handled in onNotifyUserData.
     */
    private void submit() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.setCallBackCode(mHashCode);
        UserSaveParams userSaveParams = new UserSaveParams();
        userSaveParams.young_pwd = inputPassword;
        userHelper.saveTeenagerPwd(this, userSaveParams);
        dismissProgressAll();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyUserData(NotifyUserData event) {
        // Events carrying another hash code belong to other screens and are dropped.
        if (mHashCode != event.hashCode) {
            return;
        }
        // In input mode any matching reply opens the main activity through the router. In setting
        // mode the reply counts as a success only if the cached young_pwd now equals the typed
        // entry; otherwise an error toast is shown and the screen stays open.
        if (mode == MODE_PWD_INPUT) {
            RouterManager.getActivityRouter("MAINACTIVITY").startActivity(TeenagerModePasswordActivity.this, null);
        } else {
            String young_pwd = UserCache.getInstance().getCache().young_pwd;
            if (StringUtil.isEmptyOrNull(young_pwd) || !young_pwd.equals(inputPassword)) {
                ToastUtils.showShort(getString(R.string.teenager_pwd_error_save));
                return;
            }
            goMainPage();
        }
    }

    /**
     * Opens the teenager home screen and closes this one, so back navigation does not return to
     * the keypad.
     */
    private void goMainPage() {
        startActivity(new Intent(TeenagerModePasswordActivity.this, HomeTeenagerActivity.class));
        finish();
    }

    /**
     * Copies the cached password into okPassward and compares it with the entry; a null cache
     * value always fails.
     */
    private boolean verify() {
        okPassward = UserCache.getInstance().getCache().young_pwd;
        if (okPassward != null && okPassward.equals(inputPassword)) {
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Stops the loader pool before the lock is taken below, so a queued task sees isShutdown()
        // and exits without touching the bitmap.
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
        }
        // Holds the same lock as the loader task while the bitmap is recycled and the shared data
        // cleared, so the two never overlap.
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
     * Sets the title and the first two tips by mode; setting mode starts on the tip panel and
     * input mode goes straight to the keypad. The third tip fills a format string with the cached
     * usernumber_name and the user's usernumber.
     */
    private void checkModeTxt() {
        TxtCache txtCache = TxtCache.getCache(getApplication());

        UserCache userCache = UserCache.getInstance().getCache();
        if (mode != MODE_PWD_INPUT) {
            tv_title.setText(getString(R.string.teenager_pwd_title_1));
            tv_tip_1.setText(getString(R.string.teenager_pwd_txt_1));
            tv_tip_2.setText(getString(R.string.teenager_pwd_txt_3));
            checkMode(false);
        } else {
            tv_title.setText(getString(R.string.teenager_pwd_title_2));
            tv_tip_1.setText(getString(R.string.teenager_pwd_txt_2));
            tv_tip_2.setText(getString(R.string.teenager_pwd_txt_4));
            checkMode(true);
        }
        tv_tip_3.setText(String.format(getString(R.string.teenager_pwd_txt_5), txtCache.usernumber_name, userCache.usernumber));
    }
}
