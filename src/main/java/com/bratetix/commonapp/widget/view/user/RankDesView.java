/*
 * Formats leaderboard descriptions in a text view through three setRankDes forms: a value with a
 * currency unit, the gap to the rank above with the number colored, and an online duration built
 * from day, hour and minute parts. The mode set through setMode picks which TxtCache unit name is
 * appended. The optional rankdesview_number_color attribute colors the gap number.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;

import lib.util.StringUtil;

public class RankDesView extends AppCompatTextView {
    /**
     * MODE_ONLINE has no branch in the first two forms, so they append no unit in that mode. The
     * two-argument form also has no unit for MODE_CONTRIBUTION.
     */
    public static final int MODE_ZHUBO = 0;
    public static final int MODE_TUHAO = 1;
    public static final int MODE_GAME = 2;
    public static final int MODE_ONLINE = 3;
    public static final int MODE_CONTRIBUTION = 4;//贡献榜

    /**
     * 0 means unset and leaves the gap number uncolored; the one-argument constructor always
     * leaves it 0.
     */
    private int numberColor = 0;
    private int mMode = MODE_ZHUBO;

    public RankDesView(Context context) {
        super(context);
    }

    public RankDesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public RankDesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.RankDesView, defStyleAttr, defStyleRes);
        numberColor = a.getColor(R.styleable.RankDesView_rankdesview_number_color, 0);
        a.recycle();
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * The displayed text is the value followed by the mode's unit name from TxtCache, e.g. "1200"
     * plus point_name in MODE_ZHUBO, or plus balance_name in MODE_TUHAO.
     */
    public void setRankDes(String value) {
        String des = "";
        if (mMode == MODE_ZHUBO) {
            des = getContext().getResources().getString(R.string.rank_item_des_zhubo);
        } else if (mMode == MODE_TUHAO) {
            des = getContext().getResources().getString(R.string.rank_item_des_tuhao);
        }else if (mMode == MODE_CONTRIBUTION) {
            des = getContext().getResources().getString(R.string.rank_item_des_gongxian);
        }else if (mMode == MODE_GAME) {
            des = getContext().getResources().getString(R.string.rank_item_des_game);
        }
        TxtCache cache = TxtCache.getCache(App.getApp());
        String monget ="";
        if (mMode == MODE_ZHUBO) {
            monget = cache.point_name;
        } else if (mMode == MODE_TUHAO) {
            monget = cache.balance_name;
        }else if (mMode == MODE_CONTRIBUTION) {
            monget =  cache.point_name;
        }else if (mMode == MODE_GAME) {
            monget =  cache.balance_name;
        }
        setText(String.format("%s%s",value,monget));
    }

    /**
     * An empty or null preScore labels the top entry and shows score as it is. Otherwise the gap,
     * previous minus current, is shown: "500" and "320" give "180". Both must parse as longs, or
     * Long.valueOf throws NumberFormatException.
     */
    public void setRankDes(String preScore, String score) {
        String des;
        if (StringUtil.isEmptyOrNull(preScore)) {
            des = getContext().getResources().getString(R.string.rank_item_des_top3_top);
        } else {
            des = getContext().getResources().getString(R.string.rank_item_des_top3_other);
            long previousScore = Long.valueOf(preScore);
            long currentScore = Long.valueOf(score);
            score = String.valueOf(previousScore - currentScore);
        }
        TxtCache cache = TxtCache.getCache(App.getApp());
        String monget ="";
        if (mMode == MODE_ZHUBO) {
            monget = cache.point_name;
        } else if (mMode == MODE_TUHAO) {
            monget = cache.balance_name;
        }else if (mMode == MODE_GAME) {
            monget = cache.balance_name;
        }
        String s =des+score+monget;
        SpannableString spannableString = new SpannableString(s);
        if (numberColor != 0) {
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(numberColor);
            // The span covers just the number: with a 4-character label and "180" it spans indexes
            // 4 to 7. Its inclusive end lets text inserted right after the number take the color.
            spannableString.setSpan(colorSpan, des.length(), des.length() + score.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        setText(spannableString);
    }

    /**
     * Each of d, h and m is added through its format string only when it is non-empty and not "0":
     * d "0", h "3", m "15" give just the hour and minute parts. If all three are skipped, the
     * value and its span are empty.
     */
    public void setRankDes(String d, String h, String m) {
        String des = getContext().getResources().getString(R.string.rank_item_des_online);
        String value = "";
        if (!StringUtil.isEmptyOrNull(d) && !"0".equals(d)) {
            value += String.format(getContext().getResources().getString(R.string.rank_item_des_d), d);
        }
        if (!StringUtil.isEmptyOrNull(h) && !"0".equals(h)) {
            value += String.format(getContext().getResources().getString(R.string.rank_item_des_h), h);
        }
        if (!StringUtil.isEmptyOrNull(m) && !"0".equals(m)) {
            value += String.format(getContext().getResources().getString(R.string.rank_item_des_m), m);
        }
        String s =des+value;
        // This local color shadows the field, so this form always uses common_txt_main_num and
        // ignores the attribute.
        int numberColor =  getContext().getResources().getColor(R.color.common_txt_main_num);
        SpannableString spannableString = new SpannableString(s);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(numberColor);
        spannableString.setSpan(colorSpan, des.length(), des.length() + value.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        setText(spannableString);
    }

}
