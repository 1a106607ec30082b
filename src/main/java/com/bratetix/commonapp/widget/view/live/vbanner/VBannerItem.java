package com.bratetix.commonapp.widget.view.live.vbanner;

public class VBannerItem {
}
