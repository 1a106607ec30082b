/*
 * Carries one room chat message for the message list: its type code, sender and target ids, styled
 * text and display decorations. getItemTags turns the badge fields into an ordered list of ItemTag
 * entries for rendering. addUImgNew filters out placeholder icon names, and getPointAdd parses the
 * raw point string with a fallback of 0.
 */
package com.bratetix.commonapp.widget.view.roommsg;

import android.text.Spannable;

import com.bratetix.live.entity.RoomMsgFont;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lib.util.StringUtil;

public class RoomMsgItem implements Serializable {
    public static final int PUB = 0;//主播发言
    public static final int SYS = 1;
    public static final int ALERT = 2;//弹框广播
    public static final int SKK = 3;//守护座驾
    public static final int SGG = 4;//守护骑士
    public static final int SFM = 5;//财神守护
    public static final int SAN = 6;// 其它人暗号
    public static final int WELCOME = 7;//欢迎消息
    public static final int BYE = 8;//离开房间
    public static final int VERBOSE = 9;//VERBOSE日志
    public static final int SVGA = 10;//SVGA入场
    public static final int CHANNEL_JUMP = 11;//主播跳转
    public static final int IMAGE_MSG = 12;//图片消息
    /**
     * Holds one of the constant codes declared above.
     */
    public int type;
    public long showtime;// 缓存该消息的来房间时间，如果是本地分析得出得消息，则是显示时间
    public String userid;
    public String sid;
    public String subid;
    public String touserid;
    public String level;
    public String usercate;//用户是否认证主播
    public String levelanchor;
    public String remoteId;
    public String remoteName;
    public Spannable content;
    public Spannable content1;
    public boolean canclick = true;
    public List<String> tietiao = new ArrayList<>();
    public String exp;
    public boolean isadmin;
    public boolean ishide;
    public String guizuImgs;
    public String costumImg;
    public float costumImgh;
    public String starlevel;
    public RoomMsgFont font;
    public String giftid;
    public String uimgNew;
    public float uimgH;
    //每条消息的背景色
    public int bg_color;
    public int chat_border_color;//外边框颜色
    //记录消息体的彩蛋项
    public String svga_assets_path;
    public String svga_assets_png;
    public boolean svga_loop;
    public boolean svga_parsed = false;
    public String imageUrl;
    public String pointAdd;

    /**
     * Returns an empty list when ishide is set. Otherwise the order is level, user icon, anchor
     * star level, then each tietiao entry. SGG messages skip both level tags.
     */
    public List<ItemTag> getItemTags() {
        List<ItemTag> list = new ArrayList<>();
        if (!ishide) {
            if (level != null && !level.isEmpty()) {
                if (type != SGG) {
                    list.add(new ItemTag(ItemTag.Type.LEVEL, level));
                }
            }

            if (uimgNew != null) {
                // The icon path is this fixed prefix plus the stored file name, and the tag height
                // comes from uimgH.
                ItemTag tag = new ItemTag(ItemTag.Type.UIMG, "/img/lvv2/newuserico/" + uimgNew);
                tag.height = uimgH;
                list.add(tag);
            }

            if (!StringUtil.isEmptyOrNull(starlevel)) {
                if (type != SGG) {
                    list.add(new ItemTag(ItemTag.Type.LANCHOR_LEVEL, starlevel));
                }
            }
            if (tietiao != null) {
                for (String s : tietiao) {
                    list.add(new ItemTag(ItemTag.Type.TIETIAO, s));
                }
            }
        }
        return list;
    }

    public void addImg(String s) {
        guizuImgs = s;
    }

    public void addUImgNew(String s) {
        // These placeholder names are dropped, leaving uimgNew as it was, so no user icon tag is
        // added for them.
        if ("autoico_0.png?13".equals(s) || "autoico_0.png".equals(s) || "0.png".equals(s)) {
            return;
        }
        uimgNew = s;

    }

    /**
     * Replaces the list reference; a null list makes getItemTags skip the tietiao tags.
     */
    public void addImg(List<String> ls) {
        tietiao = ls;
    }

    /**
     * Null yields 0, and whitespace is trimmed before parsing. Unparseable text also yields 0,
     * e.g. " 25 " gives 25 and "abc" gives 0.
     */
    public long getPointAdd() {
        long add = 0;
        try {
            if (pointAdd == null) {
                return 0;
            }
            add = Long.parseLong(pointAdd.trim());
        } catch (NumberFormatException e) {

        }
        return add;
    }
}
