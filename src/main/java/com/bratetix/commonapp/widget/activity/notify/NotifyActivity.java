/*
 * Shows a single notification card whose text and avatar come from a JSON string in the launching
 * intent, and slides it in from above when created. Tapping the card opens the activity registered
 * under OTOINVITEDETAILACTIVITY for the sender, and tapping parentCL slides the card out. finish
 * is overridden so each close runs animateHide first, and realfinish ends the activity once that
 * animation stops. isShowing blocks closing until the slide-in ends, and isHideing stops a second
 * finish from restarting the hide.
 */
package com.bratetix.commonapp.widget.activity.notify;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTransActivity;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;

import lib.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyActivity extends BaseTransActivity {
    public static int MODE_1V1_INVITE = 1;


    private View parentCL;

    private View contentView;

    private TextView tv_go;
    private TextView tv_name;
    private TextView tv_content;
    private ImageView iv_avatar;

    private int mMode;
    private String mTitle;
    private String mContent;
    private String mRemoteID;

    /**
     * Reuses the caller's intent, keeping its extras such as MODE and extraMap, and only points it
     * at this class; a null intent becomes an empty one.
     */
    public static void startFrom(Context mContext, Intent src) {
        if (src == null) {
            src = new Intent();
        }
        src.setClass(mContext, NotifyActivity.class);
        mContext.startActivity(src);
    }


    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // A missing MODE falls back to the invite mode, the only one onSetContentView gives a
        // layout.
        mMode = intent.getIntExtra("MODE", MODE_1V1_INVITE);
        String extraMap = intent.getStringExtra("extraMap");
        try {
            if (extraMap != null) {
                // If extraMap is absent or fails to parse, the three fields stay null; keys
                // missing from valid JSON become empty strings through optString.
                JSONObject jb = new JSONObject(extraMap);
                mRemoteID = jb.optString("userid");
                mTitle = jb.optString("title");
                mContent = jb.optString("content");
            }
        } catch (JSONException e) {
        }
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        if (mMode == MODE_1V1_INVITE) {
            setContentView(R.layout.notify_onetoone_invite);
        }
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Text is replaced only when StringUtil reports a value; otherwise the layout's own text
        // remains.
        if (!StringUtil.isEmptyOrNull(mContent)) {
            tv_content.setText(mContent);
        }
        if (!StringUtil.isEmptyOrNull(mTitle)) {
            tv_name.setText(mTitle);
        }
        ImageUtil.showUrl(this,iv_avatar, NetConfig.getAvatar(mRemoteID,null));
        animateShow();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        parentCL = findViewById(R.id.parentCL);
        contentView = findViewById(R.id.contentView);
        tv_go = findViewById(R.id.tv_go);
        tv_name = findViewById(R.id.tv_name);
        tv_content = findViewById(R.id.tv_content);
        iv_avatar = findViewById(R.id.iv_avatar);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        contentView.setOnClickListener(this);
        parentCL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.contentView) {
            toSeeOtoUser();
        } else if (i == R.id.parentCL) {
            animateHide();
        }
    }

    private void toSeeOtoUser() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRemoteID);

        // Passes the same avatar URL that afterOnCreate loaded into iv_avatar.
        intent.putExtra("THISCOVER", NetConfig.getAvatar(mRemoteID, null));
        RouterManager.getActivityRouter("OTOINVITEDETAILACTIVITY").startActivity(this, intent);
        // The hide replaces a slide-in that may still be running.
        isShowing = false;
        finish();
    }

    private boolean isShowing = true;
    private boolean isHideing = false;

    /**
     * Length in milliseconds of both the slide-in and the slide-out.
     */
    private long dur = 500;

    /**
     * Every close goes through animateHide. A call while a hide runs is ignored, and one made
     * during the slide-in is dropped because animateHide returns early.
     */
    @Override
    public void finish() {
        if (isHideing) {
            return;
        }
        animateHide();
    }

    private void realfinish() {
        super.finish();
    }

    private void animateShow() {
        contentView.setTranslationY(-1920f);
        contentView.animate().translationY(0f).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag on both end and cancel makes the card closable even when the
                // slide-in is interrupted.
                isShowing = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isShowing = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }


    private void animateHide() {
        if (isShowing) {
            return;
        }
        isHideing = true;
        // Moves the card up by its own measured height; a 300 px card ends at translation -300,
        // with its bottom edge at its laid-out top.
        contentView.animate().translationY(-contentView.getHeight() + 0f).setDuration(dur).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                contentView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Both end and cancel close the activity, so a cancelled hide still finishes
                // instead of leaving it open.
                realfinish();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                realfinish();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }
}
