/*
 * Builds lists of EmojiSvgaItem entries from the files in the app's asset folders, deriving each
 * entry's preview png path, animation path and tag from the asset file name. The load methods list
 * a folder through the AssetManager, strip the prefix and extension from each matching file name
 * and pass that middle part to an add helper that fills in the paths and a prefixed tag. The
 * lookup methods rebuild a fresh list on every call and scan it for an exact tag match, so nothing
 * is cached or shared between calls. An IOException while listing ends that scan silently, and the
 * list gathered so far is returned. Entries built by addShaiZi, addChouMaiXu, addZhaDan and the
 * two Bq helpers take names from string resources through App.getApp(), so the application object
 * must already exist.
 */
package com.bratetix.commonapp.flavors;

import android.content.res.Resources;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;

import java.io.IOException;
import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class ShaiziSvgaHelper {


    /**
     * Falls back to zhadan_lot only when shaizi_svga lists no entries, so the two sets never
     * appear together. For example, "shaizi_3.svga" gives sp "3", the paths
     * shaizi_svga/shaizi_3.png and shaizi_svga/shaizi_3.svga, and the tag "sz_svga_3".
     */
    public static ArrayList<EmojiSvgaItem> loadEmojis(Resources resources) {
        ArrayList<EmojiSvgaItem> result = new ArrayList<>();
        try {
            String[] items = resources.getAssets().list("shaizi_svga");
            if (items != null && items.length > 0) {
                for (String item : items) {
                    // Only the .svga files create entries; the matching png is assumed to sit
                    // beside each one under the same middle part, so png files are not counted
                    // twice.
                    if (item.startsWith("shaizi_") && item.endsWith(".svga")) {
                        String sp = item.replace("shaizi_", "").replace(".svga", "");
                        addItem(result, sp, "", sp);
                    }
                }
            } else {
                // In the fallback set the animation is a .json file rather than .svga; for
                // example, "zhadan_2.json" becomes tag "zd_lot_2".
                String[] itemsLot = resources.getAssets().list("zhadan_lot");
                if (itemsLot != null && itemsLot.length > 0) {
                    for (String itemJson : itemsLot) {
                        if (itemJson.startsWith("zhadan_") && itemJson.endsWith(".json")) {
                            String sp = itemJson.replace("zhadan_", "").replace(".json", "");
                            addItemLot(result, sp, "", sp);
                        }
                    }
                }
            }
        } catch (IOException e) {

        }
        // After an IOException this can be empty or partly filled, never null.
        return result;

    }

    /**
     * Unlike loadEmojis, this has no fallback folder: an empty or missing cmx_svga yields an empty
     * list. For example, "cmx_1.svga" becomes tag "cmx_svga_1".
     */
    public static ArrayList<EmojiSvgaItem> loadChouMaiXu(Resources resources) {
        ArrayList<EmojiSvgaItem> result = new ArrayList<>();
        try {
            String[] items = resources.getAssets().list("cmx_svga");
            if (items != null && items.length > 0) {
                for (String item : items) {
                    if (item.startsWith("cmx_") && item.endsWith(".svga")) {
                        String sp = item.replace("cmx_", "").replace(".svga", "");
                        addCmxItem(result, sp, "", sp);
                    }
                }
            }
        } catch (IOException e) {

        }
        return result;
    }


    /**
     * Callers pass an empty name, so these entries carry "" as their name; the png is expected
     * next to the json under the same middle part.
     */
    private static void addItemLot(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "zhadan_lot/zhadan_" + sp + ".png";
        item.svgaassetspath = "zhadan_lot/zhadan_" + sp + ".json";
        item.tag = "zd_lot_" + tag;
        result.add(item);
    }

    /**
     * The tag gets the prefix sz_svga_, which the lookup methods must include; a bare "3" will not
     * match "sz_svga_3".
     */
    private static void addItem(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "shaizi_svga/shaizi_" + sp + ".png";
        item.svgaassetspath = "shaizi_svga/shaizi_" + sp + ".svga";
        item.tag = "sz_svga_" + tag;
        result.add(item);
    }

    /**
     * Same layout as addItem, but under cmx_svga with the cmx_svga_ tag prefix.
     */
    private static void addCmxItem(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "cmx_svga/cmx_" + sp + ".png";
        item.svgaassetspath = "cmx_svga/cmx_" + sp + ".svga";
        item.tag = "cmx_svga_" + tag;
        result.add(item);
    }

    /**
     * Rebuilds the list from assets on every call and does a linear scan, returning "" when no tag
     * matches or when the list is empty. A null tag throws a NullPointerException as soon as there
     * is an entry to compare against.
     */
    public static String getShaiziSvgaAssetsPath(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> items = loadEmojis(resources);
        if (!ListUtil.isEmptyOrNull(items)) {
            for (EmojiSvgaItem item : items) {
                if (tag.equals(item.tag)) {
                    return item.svgaassetspath;
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getShaiziSvgaAssetsPath, but it returns the whole entry, or null when nothing
     * matches.
     */
    public static EmojiSvgaItem getShaiziSvgaItem(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> items = loadEmojis(resources);
        if (!ListUtil.isEmptyOrNull(items)) {
            for (EmojiSvgaItem item : items) {
                if (tag.equals(item.tag)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Searches only the cmx_svga set, so only tags beginning with cmx_svga_ can be found.
     */
    public static EmojiSvgaItem getChouMaiXuSvgaItem(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> items = loadChouMaiXu(resources);
        if (!ListUtil.isEmptyOrNull(items)) {
            for (EmojiSvgaItem item : items) {
                if (tag.equals(item.tag)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * Builds the combined list in a fixed order: at most one summary entry for the shaizi or
     * zhadan set (shaizi wins when both exist), then one for the cmx set, then one entry per dtbq_
     * file from emoji_svga, or from emoji_lot when emoji_svga is empty.
     */
    public static ArrayList<EmojiSvgaItem> loadEmojisBq(Resources resources) {
        ArrayList<EmojiSvgaItem> result = new ArrayList<>();

        try {
            String[] itemsShaizi = resources.getAssets().list("shaizi_svga");
            if (itemsShaizi != null && itemsShaizi.length > 0) {
                // A single summary entry stands for the whole folder, however many files it holds.
                addShaiZi(result);
            } else {
                String[] itemslot = resources.getAssets().list("zhadan_lot");
                if (itemslot != null && itemslot.length > 0) {
                    addZhaDan(result);
                }
            }
            // Checked apart from the shaizi/zhadan branch, so the cmx summary can appear alongside
            // either of them.
            String[] itemsChouMaiXu = resources.getAssets().list("cmx_svga");
            if (itemsChouMaiXu != null && itemsChouMaiXu.length > 0) {
                addChouMaiXu(result);
            }
        } catch (IOException e) {

        }

        // A separate try block, so a listing failure in the summary stage above does not stop the
        // per-file emoji entries from loading.
        try {
            String[] items = resources.getAssets().list("emoji_svga");
            if (items != null && items.length > 0) {
                for (String item : items) {
                    if (item.startsWith("dtbq_") && item.endsWith(".svga")) {
                        String sp = item.replace("dtbq_", "").replace(".svga", "");
                        // The stripped middle part serves as both the path part and the tag key,
                        // so a file such as "dtbq_kuku.svga" becomes tag "em_svga_kuku" and gets
                        // its display name from the switch in addItemBq.
                        addItemBq(result, sp, "", sp);
                    }
                }
            } else {
                String[] itemsLot = resources.getAssets().list("emoji_lot");
                if (itemsLot != null && itemsLot.length > 0) {
                    for (String itemJson : itemsLot) {
                        if (itemJson.startsWith("dtbq_") && itemJson.endsWith(".json")) {
                            String sp = itemJson.replace("dtbq_", "").replace(".json", "");
                            // For example, "dtbq_kun.json" becomes tag "em_lot_kun", with paths
                            // emoji_lot/dtbq_kun.png and emoji_lot/dtbq_kun.json.
                            addItemLotBq(result, sp, "", sp);
                        }
                    }
                }
            }
        } catch (IOException e) {


        }
        return result;

    }

    /**
     * Searches the list from loadEmojis, so only tags with the sz_svga_ or zd_lot_ prefix can
     * match; any other tag returns "".
     */
    public static String getEmojiSvgaAssetsPath(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> items = loadEmojis(resources);
        if (!ListUtil.isEmptyOrNull(items)) {
            for (EmojiSvgaItem item : items) {
                if (tag.equals(item.tag)) {
                    return item.svgaassetspath;
                }
            }
        }
        return "";
    }

    /**
     * Searches the list from loadEmojisBq, which holds the summary entries plus the em_svga_ or
     * em_lot_ entries, and returns null when no tag matches.
     */
    public static EmojiSvgaItem getEmojiSvgaItem(Resources resources, String tag) {
        ArrayList<EmojiSvgaItem> items = loadEmojisBq(resources);
        if (!ListUtil.isEmptyOrNull(items)) {
            for (EmojiSvgaItem item : items) {
                if (tag.equals(item.tag)) {
                    return item;
                }
            }
        }
        return null;
    }


    /**
     * The name comes from a string resource, and the entry points at the index-0 shaizi files
     * while its tag is the fixed string "sz_svga_1".
     */
    private static void addShaiZi(ArrayList<EmojiSvgaItem> result) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = App.getApp().getResources().getString(R.string.dtbq_shaizi);
        item.pngassetspath = "shaizi_svga/shaizi_0.png";
        item.svgaassetspath = "shaizi_svga/shaizi_0.svga";
        item.tag = "sz_svga_" + 1;
        result.add(item);
    }

    /**
     * Uses the index-1 cmx files, so the tag "cmx_svga_1" matches the tag loadChouMaiXu builds for
     * "cmx_1.svga".
     */
    private static void addChouMaiXu(ArrayList<EmojiSvgaItem> result) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = App.getApp().getResources().getString(R.string.dtbq_choumaixu);
        item.pngassetspath = "cmx_svga/cmx_1.png";
        item.svgaassetspath = "cmx_svga/cmx_1.svga";
        item.tag = "cmx_svga_" + 1;
        result.add(item);
    }

    /**
     * Summary entry for the zhadan fallback set, pointing at the index-0 json animation with the
     * tag "zd_lot_1".
     */
    private static void addZhaDan(ArrayList<EmojiSvgaItem> result) {
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = App.getApp().getResources().getString(R.string.dtbq_zhadan);
        item.pngassetspath = "zhadan_lot/zhadan_0.png";
        item.svgaassetspath = "zhadan_lot/zhadan_0.json";
        item.tag = "zd_lot_" + 1;
        result.add(item);
    }

    private static void addItemLotBq(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        // The switch runs only when no name is passed, which holds for every shown call. A key
        // missing from the switch leaves the name empty, and "bdazh" and "gdazh" share one name.
        if (StringUtil.isEmptyOrNull(name)) {
            switch (tag) {
                case "manniu":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_manniu);
                    break;
                case "jiangshi":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_jiangshi);
                    break;
                case "milian":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_milian);
                    break;
                case "huoshan":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_huoshan);
                    break;
                case "bdazh":
                case "gdazh":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_dazh);
                    break;
                case "bizui":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_bizui);
                    break;
                case "caimi":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_caimi);
                    break;
                case "fadou":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_fadou);
                    break;
                case "qifen":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_qifen);
                    break;
                case "wanpi":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_wanpi);
                    break;
                case "wuzui":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_wuzui);
                    break;
                case "kun":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_kun);
                    break;
                case "exin":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_exin);
                    break;
                case "baodeng":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_baodeng);
                    break;
                case "tiaowu":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_tiaowu);
                    break;
                case "baolq":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_baolq);
                    break;
                case "dujs":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_dujs);
                    break;
                case "xwen":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_xwen);
                    break;

            }
        }
        // The switch keys on the raw middle part; the em_lot_ prefix is added only to the stored
        // tag.
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "emoji_lot/dtbq_" + sp + ".png";
        item.svgaassetspath = "emoji_lot/dtbq_" + sp + ".json";
        item.tag = "em_lot_" + tag;
        result.add(item);
    }

    private static void addItemBq(ArrayList<EmojiSvgaItem> result, String sp, String name, String tag) {
        // Same lookup as addItemLotBq but with its own set of keys; some keys, such as "milian"
        // and "baodeng", resolve to the same string resources in both.
        if (StringUtil.isEmptyOrNull(name)) {
            switch (tag) {
                case "guzhang":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_guzhang);
                    break;
                case "leihh":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_leihh);
                    break;
                case "zuoqq":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_zuoqq);
                    break;
                case "wuyu1":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_wuyu1);
                    break;
                case "youqq":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_youqq);
                    break;
                case "daxiao":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_daxiao);
                    break;
                case "kuku":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_kuku);
                    break;
                case "xihuan":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_xihuan);
                    break;
                case "diantou":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_diantou);
                    break;
                case "milian":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_milian);
                    break;
                case "dazh":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_dazh);
                    break;
                case "koubs":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_koubs);
                    break;
                case "fahuo":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_fahuo);
                    break;
                case "baodeng":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_baodeng);
                    break;
                case "keai":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_keai);
                    break;
                case "huaixiao":
                    name = App.getApp().getResources().getString(R.string.dtbq_name_huaixiao);
                    break;
            }
        }
        // The stored tag gets the em_svga_ prefix, which keeps these entries apart from the
        // em_lot_ ones built from the same key.
        EmojiSvgaItem item = new EmojiSvgaItem();
        item.name = name;
        item.pngassetspath = "emoji_svga/dtbq_" + sp + ".png";
        item.svgaassetspath = "emoji_svga/dtbq_" + sp + ".svga";
        item.tag = "em_svga_" + tag;
        result.add(item);
    }
}
