/*
 * Maps one CSS property and value to a StyleUpdater lambda. The value is parsed once up front, and
 * null is returned when it cannot be used, so callers skip such declarations. The lambdas receive
 * the spanner, so colour changes check its flag when applied rather than when parsed.
 */
package com.bratetix.htmlspanner.css;

import android.graphics.Color;

import com.bratetix.htmlspanner.HtmlSpanner;
import com.bratetix.htmlspanner.style.Style;

import java.util.Locale;

/**
 * Turns one CSS declaration (property and value) into a change of a Style.
 */
public class CSSCompiler {

    /**
     * Returns the style to use next, which the caller passes into the following declaration.
     */
    public interface StyleUpdater {
        Style updateStyle(Style style, HtmlSpanner spanner);
    }

    /** Sizes of the HTML font tag, 1 to 7, relative to normal text. */
    private static final float[] HTML_SIZES = {0.6f, 0.8f, 1f, 1.2f, 1.5f, 2f, 3f};

    /**
     * @return the change, or null when the property is not supported or the value does not parse
     */
    public static StyleUpdater getStyleUpdater(String key, String value) {
        if (key == null || value == null) {
            return null;
        }
        // Property names are matched trimmed and lower-cased, so " Font-Size " becomes font-size.
        // The value keeps its case until a branch lowers it.
        final String k = key.trim().toLowerCase(Locale.US);
        final String v = value.trim();
        switch (k) {
            case "color": {
                Integer c = parseColor(v);
                return c == null ? null : (style, spanner) -> spanner.isUseColoursFromStyle() ? style.setColor(c) : style;
            }
            case "background-color":
            // The background shorthand is read only as a single colour; any other form fails to
            // parse and gives null.
            case "background": {
                Integer c = parseColor(v);
                return c == null ? null : (style, spanner) -> spanner.isUseColoursFromStyle() ? style.setBackgroundColor(c) : style;
            }
            case "font-weight":
                // Weights 600 to 900 count as bold. Lower numbers match nothing and give null,
                // which leaves bold unchanged.
                if ("bold".equalsIgnoreCase(v) || "bolder".equalsIgnoreCase(v) || v.matches("[6-9]00")) {
                    return (style, spanner) -> style.setBold(true);
                }
                return "normal".equalsIgnoreCase(v) ? (style, spanner) -> style.setBold(false) : null;
            case "font-style":
                if ("italic".equalsIgnoreCase(v) || "oblique".equalsIgnoreCase(v)) {
                    return (style, spanner) -> style.setItalic(true);
                }
                return "normal".equalsIgnoreCase(v) ? (style, spanner) -> style.setItalic(false) : null;
            case "font-family":
                // Quotes are stripped, so 'Courier New' resolves to Courier New.
                return (style, spanner) -> style.setFontFamily(spanner.getFont(v.replace("'", "").replace("\"", "")));
            case "font-size":
                return fontSize(v.toLowerCase(Locale.US));
        }
        return null;
    }

    private static StyleUpdater fontSize(String v) {
        try {
            if (v.endsWith("px") || v.endsWith("dp") || v.endsWith("sp") || v.endsWith("pt")) {
                // All four absolute units are taken as dp with no conversion, so 12px and 12pt
                // both give 12.
                float dp = Float.parseFloat(v.substring(0, v.length() - 2).trim());
                return (style, spanner) -> style.setFontSizeDp(dp);
            }
            if (v.endsWith("em")) {
                float em = Float.parseFloat(v.substring(0, v.length() - 2).trim());
                return (style, spanner) -> style.setFontSizeEm(em);
            }
            if (v.endsWith("%")) {
                // A percentage becomes a ratio: 150% gives 1.5 em.
                float em = Float.parseFloat(v.substring(0, v.length() - 1).trim()) / 100f;
                return (style, spanner) -> style.setFontSizeEm(em);
            }
            // A bare number from 1 to 7 is an HTML font size, so 5 gives 1.5 em. Another integer
            // such as 14 is taken as dp, and a word like large throws and gives null.
            int n = Integer.parseInt(v);
            if (n >= 1 && n <= HTML_SIZES.length) {
                return (style, spanner) -> style.setFontSizeEm(HTML_SIZES[n - 1]);
            }
            return (style, spanner) -> style.setFontSizeDp((float) n);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * #rgb, #rrggbb, #aarrggbb or a colour name; null when it does not parse.
     */
    private static Integer parseColor(String v) {
        String c = v;
        // Three-digit shorthand doubles each digit, so #f0a becomes #ff00aa.
        if (c.length() == 4 && c.charAt(0) == '#') {
            c = "#" + c.charAt(1) + c.charAt(1) + c.charAt(2) + c.charAt(2) + c.charAt(3) + c.charAt(3);
        }
        try {
            return Color.parseColor(c);
        } catch (IllegalArgumentException | StringIndexOutOfBoundsException e) {
            return null;
        }
    }
}
