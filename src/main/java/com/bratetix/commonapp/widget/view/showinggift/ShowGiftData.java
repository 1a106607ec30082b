package com.bratetix.commonapp.widget.view.showinggift;

import com.bratetix.live.entity.SGGInfo;

public class ShowGiftData {
    /** isnew: the view starts a new gift; otherwise it adds to the one it shows. */
    public SGGInfo sggInfo;
    public ShowingGiftView showingGiftView;
    public boolean isnew;
    public ShowGiftData(SGGInfo sggInfo, ShowingGiftView showingGiftView, boolean isnew) {
    this.sggInfo = sggInfo;
    this.showingGiftView = showingGiftView;
    this.isnew = isnew;
    }
}
