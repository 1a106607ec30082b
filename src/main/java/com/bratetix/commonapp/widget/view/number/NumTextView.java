/*
 * A text view that shortens numeric strings by their length, and otherwise shows text unchanged.
 * setWanText treats empty or null as "0". More than 8 characters are divided by 100000000 and
 * suffixed 亿; 5 to 8 characters are divided by 10000 and suffixed 万, both formatted with pattern
 * "0.00". For example, "123456" becomes 12.3456 before formatting. The other setters pass text
 * through unchanged.
 */
package com.bratetix.commonapp.widget.view.number;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lib.util.StringUtil;

public class NumTextView extends AppCompatTextView {

    public NumTextView(Context context) {
        super(context);
    }

    public NumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNormalText(String text) {
        setText(text);
    }

    public void setWanText(String text) {// 万
        if (StringUtil.isEmptyOrNull(text)) {
            text = "0";
        }
        // Length counts characters, not digits. If Long.parseLong fails, the exception is
        // swallowed and the original string is shown as it is.
        if (text.length() > 8) {
            try {
                text = StringUtil.formatDecimal(Long.parseLong(text) / 100000000d, "0.00") + "亿";
            } catch (Exception e) {
            }
        } else if (text.length() > 4) {
            try {
                text = StringUtil.formatDecimal(Long.parseLong(text) / 10000d, "0.00") + "万";
            } catch (Exception e) {
            }
        }
        setText(text);
    }

    public void setShiWanText(String text) {// 十万
        setText(text);
    }

    public void setBaiWanText(String text) {// 百万
        setText(text);
    }

    public void setQianWanText(String text) {// 千万
        setText(text);
    }

    public void setYiText(String text) {// 亿
        setText(text);
    }
}
