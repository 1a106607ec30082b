/*
 * Text view that shows a blacklist entry's status as one of three string resources.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

public class BlackStatusView extends AppCompatTextView {
    public BlackStatusView(Context context) {
        super(context);
    }

    public BlackStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlackStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Status 3 shows blacklist_item_black, 0 shows blacklist_item_ban and 1 shows
     * blacklist_item_kick; any other value leaves the previous text in place.
     */
    public void setStatus(int status) {
        if (status == 3) {
            setText(getContext().getResources().getString(R.string.blacklist_item_black));
        } else if (status == 0) {
            setText(getContext().getResources().getString(R.string.blacklist_item_ban));
        } else if (status == 1) {
            setText(getContext().getResources().getString(R.string.blacklist_item_kick));
        }
    }
}
