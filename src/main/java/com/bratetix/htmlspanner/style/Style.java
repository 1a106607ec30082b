/*
 * Holds one tag's text attributes as nullable values, where null means the attribute is not set.
 * Each setter copies every field into a fresh Style through copy() and changes only its own field,
 * so an instance is not altered after it is handed out and can be shared between tags. The two
 * font size setters also keep the absolute and relative sizes from both being set at once.
 */
package com.bratetix.htmlspanner.style;

import com.bratetix.htmlspanner.FontFamily;

/**
 * Text style of a tag. Immutable: each setter returns a changed copy; null means not set.
 */
public class Style {
    private FontFamily fontFamily;
    private Integer color;
    private Integer backgroundColor;
    private Boolean bold;
    private Boolean italic;
    private Boolean underline;
    /** Absolute size in dp, or null. */
    private Float fontSizeDp;
    /** Size relative to the surrounding text, or null. */
    private Float fontSizeEm;

    /**
     * Shallow field-by-field copy; it must list every field, or each setter would silently drop
     * that attribute from the Style it returns.
     */
    private Style copy() {
        Style s = new Style();
        s.fontFamily = fontFamily;
        s.color = color;
        s.backgroundColor = backgroundColor;
        s.bold = bold;
        s.italic = italic;
        s.underline = underline;
        s.fontSizeDp = fontSizeDp;
        s.fontSizeEm = fontSizeEm;
        return s;
    }

    public Style setFontFamily(FontFamily fontFamily) {
        Style s = copy();
        s.fontFamily = fontFamily;
        return s;
    }

    public Style setColor(Integer color) {
        Style s = copy();
        s.color = color;
        return s;
    }

    public Style setBackgroundColor(Integer backgroundColor) {
        Style s = copy();
        s.backgroundColor = backgroundColor;
        return s;
    }

    public Style setBold(Boolean bold) {
        Style s = copy();
        s.bold = bold;
        return s;
    }

    public Style setItalic(Boolean italic) {
        Style s = copy();
        s.italic = italic;
        return s;
    }

    public Style setUnderline(Boolean underline) {
        Style s = copy();
        s.underline = underline;
        return s;
    }

    /**
     * Setting an absolute size clears any relative one, so at most one size is non-null;
     * setFontSizeDp(12f) on a style with em 1.5 yields dp 12 and em null.
     */
    public Style setFontSizeDp(Float dp) {
        Style s = copy();
        s.fontSizeDp = dp;
        s.fontSizeEm = null;
        return s;
    }

    /**
     * Mirror of setFontSizeDp: a relative size replaces any absolute one.
     */
    public Style setFontSizeEm(Float em) {
        Style s = copy();
        s.fontSizeEm = em;
        s.fontSizeDp = null;
        return s;
    }

    public FontFamily getFontFamily() {
        return fontFamily;
    }

    public Integer getColor() {
        return color;
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public Boolean getBold() {
        return bold;
    }

    public Boolean getItalic() {
        return italic;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public Float getFontSizeDp() {
        return fontSizeDp;
    }

    public Float getFontSizeEm() {
        return fontSizeEm;
    }
}
