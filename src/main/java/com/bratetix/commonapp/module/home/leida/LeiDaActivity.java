/*
 * Screen that shows a count-based tip, plays a Lottie animation and slowly spins a background
 * image. Skip just closes it. Confirm calls UserHelper.sayHiToRecomends and then closes. View
 * fields are looked up in onFindView and used later in afterOnCreate and onSetListener.
 */
package com.bratetix.commonapp.module.home.leida;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseRouterActivity;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.module.user.UserHelper;

public class LeiDaActivity extends BaseRouterActivity {

    private TextView tv_user_tip;
    private TextView tv_skip;
    private TextView tv_confirm;
    private LottieAnimationView lotView;
    private ImageView iv_lot_bg;

    /**
     * A caller-supplied intent keeps its extras and flags and only has its target replaced; null
     * gets a plain intent for this screen.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, LeiDaActivity.class);
        } else {
            intent.setClass(context, LeiDaActivity.class);
        }

        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_leida);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Each view is null-checked, so a layout without one of them skips that step instead of
        // crashing.
        if (tv_user_tip != null) {
            // say_hi_num from the cached text config is formatted into the leida_users_tip_num
            // string.
            tv_user_tip.setText(String.format(getResources().getString(R.string.leida_users_tip_num), TxtCache.getCache(getApplication()).say_hi_num));
        }
        if (lotView != null) {
            lotView.playAnimation();
        }
        if (iv_lot_bg != null) {
            // Rotating 0 to 36000 degrees is 100 full turns over 1000*60*5 = 300000 ms, which is
            // one turn every 3 s. RESTART jumps from 36000 back to 0, the same angle, so the
            // endless repeat shows no visible jump.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 36000,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setRepeatMode(Animation.RESTART);
            rotateAnimation.setDuration(1000 * 60 * 5);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            // The linear interpolator keeps the spin at constant speed across the whole span
            // instead of easing in and out.
            rotateAnimation.setInterpolator(new LinearInterpolator());
            // These view pivot values are in pixels and affect view-property transforms. The
            // RotateAnimation uses its own RELATIVE_TO_SELF 0.5 pivot, the view centre.
            iv_lot_bg.setPivotX(0.5f);
            iv_lot_bg.setPivotY(0.5f);
            iv_lot_bg.startAnimation(rotateAnimation);
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_user_tip = (TextView) findViewById(R.id.tv_user_tip);
        tv_skip = (TextView) findViewById(R.id.tv_skip);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        lotView = (LottieAnimationView) findViewById(R.id.lotView);
        iv_lot_bg = (ImageView) findViewById(R.id.iv_lot_bg);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Both buttons route to onClick, which tells them apart by view id.
        tv_skip.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_skip) {
            finish();
        } else if (id == R.id.tv_confirm) {
            sayHi();
        }
    }

    /**
     * finish runs as soon as sayHiToRecomends returns, so the screen closes without showing any
     * result.
     */
    private void sayHi() {
        new UserHelper(getApplication()).sayHiToRecomends();
        finish();
    }
}
