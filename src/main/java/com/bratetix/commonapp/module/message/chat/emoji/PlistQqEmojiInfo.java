/*
 * Loads the emoji table from the asset qq_emoji/emoji_code.plist, which is an array of
 * dictionaries with "key" and "value" entries, and caches it in SharedPreferences as JSON. The
 * class is both the list element (emojiK, emojiV) and the loader, so its methods are called on any
 * instance. getEmojiPlist returns the entries in file order, and getEmojiPlistHash returns an
 * index from value to key. Each form has its own save and read pair in its own preference file.
 * Parse failures give an empty result, and cache misses give null.
 */
package com.bratetix.commonapp.module.message.chat.emoji;

import android.content.Context;
import android.content.SharedPreferences;

import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListFormatException;
import com.dd.plist.PropertyListParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;

import lib.util.StringUtil;

import org.xml.sax.SAXException;

public class PlistQqEmojiInfo implements Serializable,Comparable<PlistQqEmojiInfo>{

    /**
     * Taken from an entry's "key"; compareTo needs it to parse as a long.
     */
    public String emojiK;
    public String emojiV;

    /**
     * Orders by the numeric value of emojiK: "12" against "5" gives 12 - 5 = 7, so this entry
     * sorts after. A non-numeric emojiK throws NumberFormatException.
     */
    @Override
    public int compareTo(PlistQqEmojiInfo o) {

        return (int) (Long.valueOf(emojiK) - Long.valueOf(o.emojiK));
    }

    /**
     * Maps each entry's value to its key, the reverse of the plist pairs, and the later entry wins
     * when two share a value. On an I/O or plist parse error it prints the trace and returns an
     * empty map. A root that is not an array, or an element that is not a dictionary, throws an
     * uncaught ClassCastException.
     */
    public HashMap<String, String> getEmojiPlistHash(Context context) {

        try (InputStream is = context.getAssets().open("qq_emoji/emoji_code.plist")) {
            NSArray array = (NSArray) PropertyListParser.parse(is);
            HashMap<String, String> tempMap = new HashMap<>();
            for (int i = 0; i < array.count(); i++) {
                NSDictionary obj = (NSDictionary) array.objectAtIndex(i);
                String keyStr = obj.objectForKey("key").toJavaObject().toString();
                String valueStr = obj.objectForKey("value").toJavaObject().toString();
                tempMap.put(valueStr, keyStr);
            }
            return tempMap;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * Same parse as getEmojiPlistHash, but it keeps every entry, duplicates included, in file
     * order, copying key to emojiK and value to emojiV.
     */
    public ArrayList<PlistQqEmojiInfo> getEmojiPlist(Context context) {

        try (InputStream is = context.getAssets().open("qq_emoji/emoji_code.plist")) {
            NSArray array = (NSArray) PropertyListParser.parse(is);
            ArrayList<PlistQqEmojiInfo> list = new ArrayList<>();
            PlistQqEmojiInfo tempItem;
            for (int i = 0; i < array.count(); i++) {
                NSDictionary obj = (NSDictionary) array.objectAtIndex(i);
                String keyStr = obj.objectForKey("key").toJavaObject().toString();
                String valueStr = obj.objectForKey("value").toJavaObject().toString();
                tempItem = new PlistQqEmojiInfo();
                tempItem.emojiK = keyStr;
                tempItem.emojiV = valueStr;

                list.add(tempItem);
            }
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (PropertyListFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * Reads the map written by saveEmojiHashCache. It returns null, not an empty map, when
     * StringUtil.isEmptyOrNull reports the stored text as empty or Gson cannot parse it, so treat
     * null as a miss.
     */
    public HashMap<String, String> getEmojiHashCache(Context context) {

        SharedPreferences sp = context.getSharedPreferences("emojihashmap", Context.MODE_PRIVATE);
        String emojihashmap = sp.getString("emojihashmap", "");
        if (StringUtil.isEmptyOrNull(emojihashmap)) {
            return null;
        } else {
            try {
                Gson gson = new Gson();
                HashMap<String, String> map = gson.fromJson(emojihashmap, new TypeToken<HashMap<String, String>>() {
                }.getType());
                return map;
            } catch (Exception e) {
                return null;
            }
        }

    }

    /**
     * Stores the map as one JSON string. commit writes synchronously on the calling thread, and
     * any exception is swallowed, so a failed save is silent.
     */
    public void saveEmojiHashCache(HashMap<String, String> emojiPlistHash, Context context) {
        SharedPreferences sp = context.getSharedPreferences("emojihashmap", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sp.edit();
            Gson gson = new Gson();
            String s = gson.toJson(emojiPlistHash);
            edit.putString("emojihashmap", s);
            edit.commit();
        } catch (Exception e) {

        }
    }

    /**
     * List counterpart of getEmojiHashCache, using the emojiarraylist file and key; Gson restores
     * each element's emojiK and emojiV.
     */
    public ArrayList<PlistQqEmojiInfo> getEmojiListCache(Context context) {

        SharedPreferences sp = context.getSharedPreferences("emojiarraylist", Context.MODE_PRIVATE);
        String emojiListJson = sp.getString("emojiarraylist", "");
        if (StringUtil.isEmptyOrNull(emojiListJson)) {
            return null;
        } else {
            try {
                Gson gson = new Gson();
                ArrayList<PlistQqEmojiInfo> list = gson.fromJson(emojiListJson, new TypeToken<ArrayList<PlistQqEmojiInfo>>() {
                }.getType());
                return list;
            } catch (Exception e) {
                return null;
            }
        }

    }

    /**
     * List counterpart of saveEmojiHashCache, with the same synchronous commit and silent failure.
     */
    public void saveEmojiListCache(ArrayList<PlistQqEmojiInfo> emojiPlist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("emojiarraylist", Context.MODE_PRIVATE);
        try {
            SharedPreferences.Editor edit = sp.edit();
            Gson gson = new Gson();
            String s = gson.toJson(emojiPlist);
            edit.putString("emojiarraylist", s);
            edit.commit();
        } catch (Exception e) {

        }
    }
}
