package com.bratetix.commonapp.widget.pullview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import lib.pulllayout.PullHeader;

/**
 * Pull head with a white spinner, for pages with a dark top.
 */
public class SpWhiteHeader extends PullHeader {
    @Override
    public View onCreateView(Context context) {
        View view = super.onCreateView(context);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        return view;
    }
}
