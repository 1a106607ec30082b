package com.bratetix.commonapp.module.livelist.hot.guide;

import android.view.View;

/**
 * Posted by LiveListAdapter when the first room of the hot list is shown, so the guide can point
 * at it.
 */
public class HotFirstShowData {
    public View firstItemView;
}
