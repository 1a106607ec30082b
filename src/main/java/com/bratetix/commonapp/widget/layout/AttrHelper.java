/*
 * Reads a fixed set of custom attributes from the AttrLinearLayout styleable into fields and
 * serves them through getters, so every Attr layout shares one attribute schema.
 * obtainStyledAttributes is the only writer; until it runs, each field holds its Java default. The
 * int constants name values for the plat, balance mode and VIP mode settings, and each of their 0
 * members equals the default read when that attribute is absent.
 */
package com.bratetix.commonapp.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.bratetix.commonapp.R;

public class AttrHelper {
    public static final int PLAT_NORMAL =0;
    public static final int PLAT_OTO =1;

    public static final int BALANCE_MODE_LIST=0;
    public static final int BALANCE_MODE_GRID=1;

    public static final int VIP_MODE_OLD=0;
    public static final int VIP_MODE_PANSHI=1;

    /**
     * 项目的平台设置
     */
    private int mPlat;
    /**
     * 余额界面模式
     */
    private int mBalanceMode;
    /**
     * vip框模式
     */
    private int mVipMode;

    /**
     * 图片列表允许最小图片数量
     */
    private int mPhotoMin;
    /**
     * 图片列表允许最大图片数量
     */
    private int mPhotoMax;
    /**
     * 宫格模式的列数
     */
    private int mGridSpan;

    /**
     * 在列表中为元素之间的间隔
     */
    private int mItemSpace;

    /**
     * 在列表中为外边的间隔
     */
    private int mItemOutSpace;

    /**
     * View的width是 否是宽度的百分比
     */
    private float mWidthPersent;
    /**
     * 是 否自动计算一个宽高的比例
     */
    private boolean mAutoSize;

    /**
     * 是否取消adapter中的点击事件
     */
    private boolean cancelItemEvent;

    /**
     * Each absent attribute falls back to the default beside it, for example grid span 3, photo
     * range 1 to 9, item space -1 and width percent -1; the TypedArray is recycled at the end and
     * must not be read afterwards.
     */
    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AttrLinearLayout, defStyleAttr, defStyleRes);
        mPlat=a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_plat,0);
        mBalanceMode = a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_balance_mode, 0);
        mVipMode = a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_vip_mode, 0);
        mGridSpan = a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_grid_span, 3);
        mPhotoMin = a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_photo_min, 1);
        mPhotoMax = a.getInteger(R.styleable.AttrLinearLayout_attrlinearlayout_photo_max, 9);
        mWidthPersent = a.getFloat(R.styleable.AttrLinearLayout_attrlinearlayout_width_persent, -1);
        mAutoSize = a.getBoolean(R.styleable.AttrLinearLayout_attrlinearlayout_auto_size, false);
        cancelItemEvent= a.getBoolean(R.styleable.AttrLinearLayout_attrlinearlayout_cancel_item_event, false);
        pktopShowEmpty= a.getBoolean(R.styleable.AttrLinearLayout_attrlinearlayout_pktop_show_empty, false);
        // getDimensionPixelSize converts units such as dp to whole pixels, so 8dp at density 2
        // yields 16.
        mItemSpace = a.getDimensionPixelSize(R.styleable.AttrLinearLayout_attrlinearlayout_item_space, -1);
        mItemOutSpace = a.getDimensionPixelSize(R.styleable.AttrLinearLayout_attrlinearlayout_item_out_space, 0);
        a.recycle();
    }

    private void init() {

    }

    public int getPlat() {
        return mPlat;
    }

    public int getBalanceMode() {
        return mBalanceMode;
    }

    public int getItemSpace() {
        return mItemSpace;
    }

    public int getItemOutSpace() {
        return mItemOutSpace;
    }

    public int getGridSpan() {
        return mGridSpan;
    }

    public int getVipMode() {
        return mVipMode;
    }

    public int getmPhotoMin() {
        return mPhotoMin;
    }

    public int getmPhotoMax() {
        return mPhotoMax;
    }

    public boolean isAutoSize() {
        return mAutoSize;
    }

    public boolean hasDefineWidth() {
        // A negative value means no width was set. The XML default -1 gives false and
        // width_persent 0.5 gives true; a helper that was never filled keeps 0f and so also
        // returns true.
        return mWidthPersent >= 0;
    }

    public float getWidthPersent() {
        return mWidthPersent;
    }

    public boolean isCancelItemEvent() {
        return cancelItemEvent;
    }

    /**
     * Read from the pktop_show_empty attribute, default false.
     */
    private boolean pktopShowEmpty;

    public boolean pktopShowEmpty() {
        return pktopShowEmpty;
    }
}
