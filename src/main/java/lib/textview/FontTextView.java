/*
 * Applies a font named in XML to a TextView. The constructors read the ftv_font_assets attribute
 * into mFontAssets and then call init, which, when the name is set, turns off the extra font
 * padding and hands the view and name to StringUtil.setTextFont. Created in code, the view keeps
 * its default font.
 */
package lib.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import lib.util.StringUtil;

/**
 * 字体字样 TextView
 */
public class FontTextView extends TextView {
    /**
     * Stays null when the attribute is absent or the one-argument constructor is used, which init
     * treats as no font.
     */
    private String mFontAssets; // 字体样式名字

    public FontTextView(Context context) {
        super(context);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        obtainStyledAttributes(context, attrs, defStyle, 0);
        init();
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * 获取配置属性
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FontTextView, defStyle, defStyleRes);
        mFontAssets = a.getString(R.styleable.FontTextView_ftv_font_assets);
        a.recycle();
    }

    /**
     * 初始化字体
     */
    private void init() {

        if (!StringUtil.isEmptyOrNull(mFontAssets)) {
            this.setIncludeFontPadding(false);
            StringUtil.setTextFont(this, mFontAssets);
        }
    }
}
