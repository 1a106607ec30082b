/*
 * Builds the fixed list of 17 animated emoji entries, each pointing at a PNG preview and an SVGA
 * animation under the app assets: the dice entry first, then sixteen named emojis. Both lookup
 * methods rebuild the whole list on every call and scan it for an exact tag match, so nothing is
 * cached between calls. The Resources argument is passed along but never read.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;

import java.util.ArrayList;

import lib.util.ListUtil;

public class EmojiSvgaHelper {

    public static ArrayList<EmojiSvgaItem> loadEmojis(Resources resources) {
        ArrayList<EmojiSvgaItem> emojis = new ArrayList<>();
        addShaiZi(emojis);
        // Here the sp and tag arguments are always identical; for example, "kuku" gives
        // emoji_svga/dtbq_kuku.png, emoji_svga/dtbq_kuku.svga and tag em_svga_kuku.
        addItem(emojis, "baodeng", "爆灯", "baodeng");
        addItem(emojis, "dazh", "打招呼", "dazh");
        addItem(emojis, "daxiao", "大笑", "daxiao");
        addItem(emojis, "diantou", "点头", "diantou");
        addItem(emojis, "fahuo", "发火", "fahuo");
        addItem(emojis, "guzhang", "鼓掌", "guzhang");
        addItem(emojis, "huaixiao", "坏笑", "huaixiao");
        addItem(emojis, "keai", "可爱", "keai");
        addItem(emojis, "koubs", "抠鼻屎", "koubs");
        addItem(emojis, "kuku", "哭哭", "kuku");
        addItem(emojis, "leihh", "泪哗哗", "leihh");
        addItem(emojis, "milian", "迷恋", "milian");
        addItem(emojis, "wuyu1", "无语", "wuyu1");
        addItem(emojis, "xihuan", "喜欢", "xihuan");
        addItem(emojis, "youqq", "右亲亲", "youqq");
        addItem(emojis, "zuoqq", "左亲亲", "zuoqq");
        return emojis;
    }

    /**
     * @param result list the item is added to
     * @param sp     asset file name suffix
     * @param name   display name
     * @param tag    tag suffix
     */
    private static void addItem(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "emoji_svga/dtbq_" + sp + ".png";
        item.svgaassetspath = "emoji_svga/dtbq_" + sp + ".svga";
        item.tag = "em_svga_" + tag;
        result.add(item);
    }

    public static EmojiSvgaItem getEmojiSvgaItem(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> emojis = loadEmojis(resources);
        if (!ListUtil.isEmptyOrNull(emojis)) {
            for (EmojiSvgaItem item : emojis) {
                // tag.equals is called on the argument, so a null tag throws NullPointerException;
                // a tag with no match returns null.
                if (tag.equals(item.tag)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static String getEmojiSvgaAssetsPath(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> emojis = loadEmojis(resources);
        if (!ListUtil.isEmptyOrNull(emojis)) {
            for (EmojiSvgaItem item : emojis) {
                if (tag.equals(item.tag)) {
                    return item.svgaassetspath;
                }
            }
        }
        // Unlike getEmojiSvgaItem, a miss here yields an empty string rather than null.
        return "";
    }

    private static void addShaiZi(ArrayList<EmojiSvgaItem> result) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = "骰子";
        item.pngassetspath = "shaizi_svga/shaizi_1.png";
        item.svgaassetspath = "shaizi_svga/shaizi_1.svga";
        // The dice uses its own folder and the sz_svga_ prefix, so addItem can never produce its
        // tag.
        item.tag = "sz_svga_1";
        result.add(item);
    }
}
