/*
 * Builds an HTML string by appending raw text, image tags from HtmlImage and text spans from
 * HtmlText, then turns the accumulated markup into styled text through a new HtmlSpanner.
 */
package com.bratetix.htmlspanner.generater;

import android.text.SpannableStringBuilder;

import com.bratetix.htmlspanner.HtmlSpanner;

import java.io.Serializable;

public class HtmlString implements Serializable {

    private String mString = new String();

    @Override
    public String toString() {
        return mString;
    }

    public SpannableStringBuilder toSpannable() {
        HtmlSpanner htmlSpanner = new HtmlSpanner();
        return htmlSpanner.fromHtml(toString());
    }

    public void appendImg(HtmlImage img) {
        mString += img.toString();
    }

    /**
     * str is added unescaped, so any markup in it is parsed as HTML.
     */
    public void appendString(String str) {
        mString += str;
    }


    public void appendTxt(HtmlText str) {
        mString += str.toString();
    }
}
