/*
 * Shows a one-line scrolling notice. The view hides itself when there is no text. When tapped, it
 * opens the notice's URL in the routed web screen, with the user's token added to it. The host
 * sets the activity and the notice, then passes its resume and pause on to the text view.
 */
package com.bratetix.commonapp.module.hot.bannerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.config.UrlHelper;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.StringUtil;

public class MarqueeNoticeView extends LinearLayout implements View.OnClickListener {
    /**
     * These are passed straight to setPadding, so they are raw pixels, not dp: 10 on the left and
     * right, 4 on the top and bottom.
     */
    private final int h_padding = 10;
    private final int v_padding = 4;
    private AlwaysMarqueeTextView tv_msg;
    private String mUrl;
    private Activity mActivity;


    public MarqueeNoticeView(Context context) {
        super(context);
        init();
    }

    public MarqueeNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MarqueeNoticeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_marquee_notice, this, true);
        tv_msg = findViewById(R.id.tv_msg);
        // Only the text view takes clicks, so taps on the padding around it open nothing.
        tv_msg.setOnClickListener(this);
        this.setOrientation(HORIZONTAL);
        this.setPadding(h_padding, v_padding, h_padding, v_padding);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setNotice(String msg, String url) {
        // The URL is kept even when the message is empty. A GONE view cannot be tapped, so the URL
        // has no effect until a message is shown.
        mUrl = url;
        if (StringUtil.isEmptyOrNull(msg)) {
            tv_msg.setText("");
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            tv_msg.setText(msg);
        }
    }

    public void onResume() {
        if (tv_msg != null) {
            tv_msg.onResume();
        }
    }

    public void onPause() {
        release();
    }

    public void release() {
        if (tv_msg != null) {
            tv_msg.release();
        }
    }


    @Override
    public void onClick(View v) {
        if (StringUtil.isEmptyOrNull(mUrl)) {
            return;
        }
        UserCache cache = UserCache.getInstance().getCache();
        // A user who fails validUser gets an empty token, and paramUrlToken still receives that
        // empty token.
        String token = "";
        if (cache.validUser()) {
            token = cache.token;
        }
        Intent intent = new Intent();
        intent.putExtra("URL", UrlHelper.paramUrlToken(mUrl, token));
        // setActivity must have been called first, because mActivity is passed to the router here.
        // The address travels in the URL extra.
        RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
    }
}
