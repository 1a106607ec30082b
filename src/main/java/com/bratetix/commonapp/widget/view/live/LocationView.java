/*
 * Text view for a place name, filled through setLocation rather than setText.
 */
package com.bratetix.commonapp.widget.view.live;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

import lib.util.StringUtil;

/**
 * Shows where a live or a user is; an unknown place shows the default location name.
 */
public class LocationView extends AppCompatTextView {

    public LocationView(Context context) {
        super(context);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setLocation(String location) {
        // Null or empty input shows the default_location_name string resource instead, so an
        // unknown place still shows a name.
        if (StringUtil.isEmptyOrNull(location)) {
            setText(getResources().getString(R.string.default_location_name));
        } else {
            setText(location);
        }
    }
}
