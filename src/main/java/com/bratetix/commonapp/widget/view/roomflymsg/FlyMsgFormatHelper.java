/*
 * Fills a FlyMsgItem in place from a CostumFlyMsgExtra. It sets default text on empty red-packet
 * items, then copies the background, color ranges, sizes, paddings, nine-grid insets, timing and
 * avatar layout, parsing the extra's string fields into numbers.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.util.ArrayList;

import lib.util.StringUtil;

public class FlyMsgFormatHelper {

    public static void formatMsg(CostumFlyMsgExtra extra, FlyMsgItem flyMsgItem) {
        // Only HONGBAO items with a null or empty msg get the default text; other types keep their
        // msg as it is.
        if (flyMsgItem.type == FlyMsgItem.HONGBAO && StringUtil.isEmptyOrNull(flyMsgItem.msg)) {
            //如果是发红包，检查msg为空的时候，直接给个默认提示文字
            flyMsgItem.msg = App.getApp().getResources().getString(R.string.redpack_default_msg);
        }
        // bg_url is derived from the bg name through NetConfig, while bg_file and filename keep
        // the raw name.
        flyMsgItem.bg_url = NetConfig.getCostumFly(extra.getBg());
        flyMsgItem.bg_file = extra.getBg();
        flyMsgItem.filename = extra.getBg();
        flyMsgItem.skiproomnumber = extra.getSkiproomnumber();
        ArrayList<CostumFlyMsgExtra.Colorz> colorzs = extra.getColors();
        // Colors are replaced only when the extra has a non-empty list; otherwise any ranges
        // already on the item stay.
        if (colorzs != null && colorzs.size() != 0) {
            ArrayList<MColor> mcs = new ArrayList<>();
            for (CostumFlyMsgExtra.Colorz cs : colorzs) {
                MColor mc = new MColor();
                mc.color = cs.getColor();
                // Start and end are parsed from strings; FirstMarqueeFlyView later clamps end to
                // the message length and skips bad ranges.
                mc.start = Integer.valueOf(cs.getStart());
                mc.end = Integer.valueOf(cs.getEnd());
                mcs.add(mc);
            }
            flyMsgItem.colors = mcs;
        }
        // Each valueOf from here on throws on a null or non-numeric string. That stops the copy
        // partway, with earlier fields already set.
        flyMsgItem.txtsize = Float.valueOf(extra.getSize());
        flyMsgItem.imgScale = extra.getImgScaleFloat();
        flyMsgItem.txtcolor = extra.getColor();
        flyMsgItem.paddingleft = Integer.valueOf(extra.getPl());
        flyMsgItem.paddingright = Integer.valueOf(extra.getPr());
        flyMsgItem.paddingtop = Integer.valueOf(extra.getSizeTop());
        flyMsgItem.staytime = Long.valueOf(extra.getStaytime());
        flyMsgItem.nl = Integer.valueOf(extra.getNl());
        flyMsgItem.nt = Integer.valueOf(extra.getNt());
        flyMsgItem.nr = Integer.valueOf(extra.getNr());
        flyMsgItem.nb = Integer.valueOf(extra.getNb());
        flyMsgItem.hor_ini_pos = extra.hor_ini_pos;
        flyMsgItem.positiony = Float.valueOf(extra.getPos());
        flyMsgItem.avatarsize = Integer.valueOf(extra.getAsize());
        flyMsgItem.avatar_marleft = Integer.valueOf(extra.getAleft());
        flyMsgItem.avatar_martop = Integer.valueOf(extra.getAtop());
        flyMsgItem.textscroll = extra.getTextscroll();
        flyMsgItem.version = extra.version;
        flyMsgItem.content = extra.content;
        flyMsgItem.content_left = extra.content_left;
        flyMsgItem.content_right = extra.content_right;
        flyMsgItem.sfmUserInfo = extra.sfmUserInfo;
    }
}
