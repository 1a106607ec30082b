/*
 * Sticker group model with its directory and file names, tab icon, purchase fields and the page
 * type constants used by the emoticon fragments.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import java.io.Serializable;
import java.util.ArrayList;

public class EmoticonItem implements Serializable {
    public String cover;
    public String id;
    public String title;
    public String type;
    public String dir;
    public String name;
    public String icon;
    public PlistQqEmojiInfo plistQqEmojiInfo;
    public ArrayList<String> files;
    public String price;
    public String sku;
    public String is_buy;
    public static final String IS_BUY_OK="1";
    public void setIs_buy(String is_buy) {
        this.is_buy = is_buy;
    }

    /**
     * True only when is_buy equals "1"; is_buy must be non-null or equals throws.
     */
    public boolean getIsBuy() {
        return is_buy.equals(IS_BUY_OK);
    }

    /**
     * The fragment's setType and its stored page type use these two values.
     */
    public static final String TYPE_EMOJI = "2";
    public static final String TYPE_EMOTICON = "3";
}
