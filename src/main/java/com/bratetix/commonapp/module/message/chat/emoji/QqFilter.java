package com.bratetix.commonapp.module.message.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Replaces the qq emoji codes in a text by their pictures (assets qq_emoji/KEY.png).
 * emojiInfos maps each code (the plist value) to its key, as PlistQqEmojiInfo.getEmojiPlistHash.
 */
public class QqFilter {

    /**
     * Sets an ImageSpan of fontSize px over every emoji code found in text; spannable must hold
     * text. Returns spannable, or null when either is null.
     */
    public static Spannable spannableFilter(Context context, Spannable spannable, CharSequence text, int fontSize, HashMap<String, String> emojiInfos) {
        if (spannable == null || text == null) {
            return null;
        }
        if (emojiInfos == null) {
            return spannable;
        }
        String content = text.toString();
        for (Map.Entry<String, String> entry : emojiInfos.entrySet()) {
            String code = entry.getKey();
            if (code == null || code.isEmpty()) {
                continue;
            }
            int start = content.indexOf(code);
            while (start >= 0) {
                Drawable drawable = getDrawable(context, entry.getValue());
                if (drawable != null) {
                    drawable.setBounds(0, 0, fontSize, fontSize);
                    spannable.setSpan(new ImageSpan(drawable), start, start + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                start = content.indexOf(code, start + code.length());
            }
        }
        return spannable;
    }

    private static Drawable getDrawable(Context context, String key) {
        try (InputStream is = context.getAssets().open("qq_emoji/" + key + ".png")) {
            return Drawable.createFromStream(is, key);
        } catch (Exception e) {
            return null;
        }
    }
}
