/*
 * A tip banner, hidden when created, that checkStatus shows only while the cached user's
 * bindmobile is empty. Tapping close or bind first notifies the optional Listener and then hides
 * the banner. Listener is a class with empty methods, so callers override only the callbacks they
 * need.
 */
package com.bratetix.commonapp.module.personalfunc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;

import lib.util.StringUtil;

public class BindMobileTipView extends RelativeLayout implements View.OnClickListener {

    private ImageView iv_tipclose;
    private TextView tv_bind;
    private Listener listener;

    public BindMobileTipView(Context context) {
        super(context);
        init();
    }

    public BindMobileTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BindMobileTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BindMobileTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_bindmobile_tip, this, true);
        iv_tipclose = (ImageView) view.findViewById(R.id.iv_tipclose);
        tv_bind = (TextView) view.findViewById(R.id.tv_bind);
        setVisibility(View.GONE);
        iv_tipclose.setOnClickListener(this);
        tv_bind.setOnClickListener(this);
        // The banner registers itself too, so taps on its background are consumed. The switch
        // ignores those taps unless the id matches one of its two cases.
        setOnClickListener(this);
    }

    public void checkStatus() {
        String bindmobile = UserCache.getInstance().getCache().bindmobile;
        // Call this after the user cache changes. The banner never shows itself otherwise, because
        // init leaves it GONE.
        if (StringUtil.isEmptyOrNull(bindmobile)) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tipclose:
                // The listener is optional; the banner hides on either button with or without it.
                if (listener != null) {
                    listener.onClose();
                }
                setVisibility(View.GONE);
                break;
            case R.id.tv_bind:
                if (listener != null) {
                    listener.onBindClick();
                }
                setVisibility(View.GONE);
                break;
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onBindClick() {

        }

        public void onClose() {

        }
    }
}
