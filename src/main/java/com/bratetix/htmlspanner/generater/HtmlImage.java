/*
 * Describes an img tag by its src, width, height and type fields. toString writes them as
 * single-quoted attributes, and toSpannable parses that markup with a new HtmlSpanner.
 */
package com.bratetix.htmlspanner.generater;

import android.text.Spannable;

import com.bratetix.htmlspanner.HtmlSpanner;

import java.io.Serializable;

public class HtmlImage implements Serializable {
    public static final String TYPE_URL = "url";
    public static final String TYPE_RES = "res";

    public String src;
    public String width;
    public String height;
    public String type;

    @Override
    public String toString() {
        // A null field is written as the text null.
        return "<img width='" + width + "' height='" + height + "' type='" + type + "' src='" + src + "'>";
    }

    public Spannable toSpannable() {
        HtmlSpanner htmlSpanner = new HtmlSpanner();
        return htmlSpanner.fromHtml(toString());
    }
}
