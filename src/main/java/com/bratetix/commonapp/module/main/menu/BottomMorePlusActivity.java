/*
 * Shows a menu panel that slides up over a fading backdrop, sends each button to a screen chosen
 * by the cached user's role, and closes itself with the reverse animation. The panel enters in
 * onLayoutShowed, once its height is known. The offset computed there is reused by hide, which
 * every click and the back key go through. The activity registers on EventBus before the base
 * setup runs, and onResumed asks for an unread count, so TotalUnReadData events can toggle the
 * unread dot until onDestroy unregisters it.
 */
package com.bratetix.commonapp.module.main.menu;

import android.animation.Animator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.yushang.YuShangHelper;
import com.bratetix.commonapp.module.yushang.activity.YXTH5Activity;
import com.bratetix.commonapp.module.yushang.activity.YXTZWSHH5Activity;
import com.bratetix.commonapp.router.manager.RouterManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomMorePlusActivity extends BaseTransActivity {

    private ConstraintLayout parentCL;
    private ConstraintLayout contentCL;
    private TextView tv_rb;
    private TextView tv_lb;
    private TextView tv_lt;
    private TextView tv_rt;
    private TextView tv_mid;
    private View v_unread;
    private View v_bg;
    /**
     * Duration in milliseconds shared by the slide and the fade, on both entry and exit.
     */
    private long dur = 250;
    /**
     * Slide offset computed in show. Hide animates back to this same value; if show never set it,
     * the panel animates to 0, where it already sits, before the activity finishes.
     */
    private float transy = 0;
    /**
     * Set by the first hide and never cleared, because the activity then finishes, so further
     * clicks or back presses during the exit animation are ignored.
     */
    private boolean isHidding = false;
    /**
     * Cached user whose user_role picks both the tv_lt and tv_rt labels and where those buttons
     * lead; token and userid go into the page URLs.
     */
    private UserCache mUserInfo;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_btm_moreplus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate so the subscriber is in place before the base class's
        // creation steps run; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        userInfo();
    }

    private void userInfo() {
        mUserInfo = UserCache.getInstance().getCache();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentCL = findViewById(R.id.parentCL);
        contentCL = findViewById(R.id.contentCL);
        tv_rb = findViewById(R.id.tv_rb);
        tv_lt = findViewById(R.id.tv_lt);
        tv_lb = findViewById(R.id.tv_lb);
        tv_rt = findViewById(R.id.tv_rt);
        tv_mid = findViewById(R.id.tv_mid);
        v_unread = findViewById(R.id.v_unread);
        v_bg = findViewById(R.id.v_bg);

    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Reads the cache again here so the labels set below come from the same object that
        // onClick later reads.
        userInfo();
        // Roles 1 to 4 each pick a label pair, but role 2 uses the unsuffixed strings and role 4
        // the "2" ones. Any other role keeps the layout's own text, and the matching click
        // branches then open nothing.
        if (1 == mUserInfo.user_role) {
            tv_lt.setText(getResources().getString(R.string.btm_more_menu_lt1));
            tv_rt.setText(getResources().getString(R.string.btm_more_menu_rt1));
        } else if (2 == mUserInfo.user_role) {
            tv_lt.setText(getResources().getString(R.string.btm_more_menu_lt));
            tv_rt.setText(getResources().getString(R.string.btm_more_menu_rt));
        } else if (3 == mUserInfo.user_role) {
            tv_lt.setText(getResources().getString(R.string.btm_more_menu_lt3));
            tv_rt.setText(getResources().getString(R.string.btm_more_menu_rt3));
        } else if (4 == mUserInfo.user_role) {
            tv_lt.setText(getResources().getString(R.string.btm_more_menu_lt2));
            tv_rt.setText(getResources().getString(R.string.btm_more_menu_rt2));
        }

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // The parent background also listens, so a tap outside the buttons matches no case below
        // and only closes the menu.
        parentCL.setOnClickListener(this);
        tv_rb.setOnClickListener(this);
        tv_rt.setOnClickListener(this);
        tv_mid.setOnClickListener(this);
        tv_lb.setOnClickListener(this);
        tv_lt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rb:
                //个人中心
                RouterManager.getActivityRouter("PERSONALACTIVITY").startActivity(this, null);

                break;
            case R.id.tv_lb:
                //动态
                RouterManager.getActivityRouter("MYDYNAMICACTIVITY").startActivity(this, null);

                break;
            // Roles 1, 2 and 4 open YXTH5Activity with a "URL" extra built from the token, plus
            // userid for roles 1 and 2. Role 3 opens YXTZWSHH5Activity with no intent.
            case R.id.tv_lt:
                if (1 == mUserInfo.user_role) {
                    //我的证书
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getMyZhengShu(mUserInfo.token, mUserInfo.userid));
                    YXTH5Activity.startFrom(this, intent);
                } else if (2 == mUserInfo.user_role) {
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getMyBoats(mUserInfo.token, mUserInfo.userid));
                    YXTH5Activity.startFrom(this, intent);
                } else if (3 == mUserInfo.user_role) {
                    YXTZWSHH5Activity.startFrom(this, null);
                } else if (4 == mUserInfo.user_role) {

                    //订单管理
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getYuShangOrder(mUserInfo.token));
                    YXTH5Activity.startFrom(this, intent);
                }

                break;
            // All four roles open YXTH5Activity here and differ only in which YuShangHelper URL
            // goes into the "URL" extra.
            case R.id.tv_rt:
                if (1 == mUserInfo.user_role) {
                    Intent intent = new Intent();
                    intent.putExtra("URL",YuShangHelper.getShopCarUrl(mUserInfo.token));
                    YXTH5Activity.startFrom(this, intent);
                } else if (2 == mUserInfo.user_role) {
                    //我的报告
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getMyReport(mUserInfo.token, mUserInfo.userid));
                    YXTH5Activity.startFrom(this, intent);
                } else if (3 == mUserInfo.user_role) {
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getReportManage(mUserInfo.token));
                    YXTH5Activity.startFrom(this, intent);
                } else if (4 == mUserInfo.user_role) {
                    Intent intent = new Intent();
                    intent.putExtra("URL", YuShangHelper.getYuShangManage(mUserInfo.token));
                    YXTH5Activity.startFrom(this, intent);
                }

                break;
            case R.id.tv_mid:
                RouterManager.getActivityRouter("MESSAGESINGLEACTIVITY").startActivity(this, null);

                break;
        }
        //点击任何一个按钮，关闭
        hide();
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // Started here rather than in onInitViews because contentCL.getHeight() returns 0 before
        // layout, which would leave no slide offset.
        show();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //只要回到界面，就查询一次未读消息
    @Override
    protected void onResumed() {
        super.onResumed();
        // This only starts the query; the dot changes when a TotalUnReadData event reaches
        // onTotalUnReadChanged.
        MessageHelper.startQueryUnread();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        // Events can arrive as soon as the activity is registered, which happens before onFindView
        // assigns this view, hence the null check.
        if (v_unread != null) {
            // Any count above zero shows the dot. INVISIBLE rather than GONE keeps the dot's
            // space, so the layout does not shift.
            if (event.unread > 0) {
                v_unread.setVisibility(View.VISIBLE);
            } else {
                v_unread.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void show() {
        if (contentCL != null) {
            // Example: a 400 px panel gives a transy of 600, so the panel starts 600 px below its
            // resting place and slides to 0 in 250 ms.
            float y = contentCL.getHeight();
            transy = y * 1.5f;
            contentCL.setTranslationY(transy);
            contentCL.animate().translationY(0).setDuration(dur).start();
            contentCL.setVisibility(View.VISIBLE);

            // The backdrop starts fully transparent and fades to opaque alongside the slide.
            v_bg.setAlpha(0);
            v_bg.animate().alpha(1).setDuration(dur).start();
            v_bg.setVisibility(View.VISIBLE);
        }
    }

    private void hide() {
        // Repeat calls return here, so only one exit animation and one finish happen.
        if (isHidding) {
            return;
        }
        isHidding = true;
        if (contentCL != null) {
            v_bg.animate().alpha(0).setDuration(dur).start();
            // Slides the panel back down to the entry offset. The activity finishes whether the
            // animation ends or is cancelled, so it cannot stay open half hidden.
            contentCL.animate().translationY(transy).setDuration(dur).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    finish();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            // Without the panel there is nothing to animate, so the activity closes at once.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so back plays the exit animation before
        // finishing.
        hide();
    }
}
