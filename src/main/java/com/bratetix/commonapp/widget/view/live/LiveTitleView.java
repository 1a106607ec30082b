/*
 * Sets a live item's title text, falling back to a default string resource when no title is given.
 */
package com.bratetix.commonapp.widget.view.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

import lib.util.StringUtil;

public class LiveTitleView extends AppCompatTextView {

    public LiveTitleView(Context context) {
        super(context);
    }

    public LiveTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLiveTitle(String qianmin) {
        if (StringUtil.isEmptyOrNull(qianmin)) {
            setText(getContext().getResources().getString(R.string.default_kaibo_title));
        } else {
            setText(qianmin);
        }
    }

    /**
     * The fallback order is title, then nick, then the default string. A null title with nick
     * "Ann" shows "Ann", and if both are empty the default is shown.
     */
    public void setLiveTitle(String qianmin, String nick) {
        if (StringUtil.isEmptyOrNull(qianmin)) {
            if (StringUtil.isEmptyOrNull(nick)) {
                setText(getContext().getResources().getString(R.string.default_kaibo_title));
            }else{
                setText(nick);
            }
        } else {
            setText(qianmin);
        }
    }
}
