/*
 * Wraps text in a span with a CSS color when color is set, and otherwise yields the bare text;
 * toSpannable parses that markup with HtmlSpanner.
 */
package com.bratetix.htmlspanner.generater;

import android.text.Spannable;

import com.bratetix.htmlspanner.HtmlSpanner;

import java.io.Serializable;

import lib.util.StringUtil;

public class HtmlText implements Serializable {
    public String text;
    public String color;

    /**
     * Writes the int as unsigned hex, so 0xFFFF0000 becomes #ffff0000 with the alpha first.
     */
    public void setColor(int clr) {
        color = "#" + Integer.toHexString(clr);
    }

    public void setColor(String clr) {
        color = clr;
    }

    @Override
    public String toString() {
        if (!StringUtil.isEmptyOrNull(color)) {
            return "<span style='color:" + color + "'>" + text + "</span>";
        }
        return text;
    }

    public Spannable toSpannable() {
        HtmlSpanner htmlSpanner = new HtmlSpanner();
        return htmlSpanner.fromHtml(toString());
    }
}
