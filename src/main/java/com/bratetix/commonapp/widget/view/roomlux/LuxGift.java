package com.bratetix.commonapp.widget.view.roomlux;

import com.bratetix.commonapp.widget.view.roomlux.path.ImagePathFix;
import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class LuxGift {
    /**
     * A luxury gift ready to play: one of flajson (with scale), plist, svga, mp4 (under mp4BasePath)
     * or imgspath, plus an optional mp3. isCarGift marks a mount, which plays with lux off too.
     */
    public String giftid;
    public String giftimg;
    public String flajson;
    public float scale;
    public String plist;
    public String svga;
    public String mp4BasePath;
    public String mp4;
    public String mp3;
    public int repeat;
    public ArrayList<ImagePathFix> imgspath;
    public boolean isCarGift;
    public boolean isReady() {
    return !StringUtil.isEmptyOrNull(flajson) || !StringUtil.isEmptyOrNull(plist) || !StringUtil.isEmptyOrNull(svga)
            || !StringUtil.isEmptyOrNull(mp4) || !ListUtil.isEmptyOrNull(imgspath);
    }
}
