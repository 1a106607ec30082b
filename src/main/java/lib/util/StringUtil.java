package lib.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.List;

public class StringUtil {
    /**
     * True for null, "" and the text "null".
     */
    public static boolean isEmptyOrNull(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }

    /**
     * Formats with a DecimalFormat pattern, e.g. "0.00" or "0".
     */
    public static String formatDecimal(double num, String pattern) {
        return new DecimalFormat(pattern).format(num);
    }

    /**
     * UTF-8 URL encoding; null gives "".
     */
    public static String encodeURL(String str) {
        if (str == null) {
            return "";
        }
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return str;
        }
    }

    /**
     * The part after the last '/', so a URL or a path gives its file name.
     */
    public static String splitFileName(String path) {
        if (path == null) {
            return "";
        }
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static boolean isURL(String str) {
        if (isEmptyOrNull(str)) {
            return false;
        }
        String s = str.trim().toLowerCase();
        return s.startsWith("http://") || s.startsWith("https://");
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    /**
     * Keeps only the digits; null gives "".
     */
    public static String stringFilterNumber(String str) {
        if (str == null) {
            return "";
        }
        return str.replaceAll("[^0-9]", "");
    }

    /**
     * Joins the items with ","; null or empty gives "".
     */
    public static String stringList(List<String> list) {
        if (ListUtil.isEmptyOrNull(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /**
     * Sets a typeface read from the assets path, e.g. "fonts/xxx.ttf"; an unreadable font keeps
     * the current one.
     */
    public static void setTextFont(TextView textView, String assetsPath) {
        try {
            textView.setTypeface(Typeface.createFromAsset(textView.getContext().getAssets(), assetsPath));
        } catch (Exception e) {
        }
    }
}
