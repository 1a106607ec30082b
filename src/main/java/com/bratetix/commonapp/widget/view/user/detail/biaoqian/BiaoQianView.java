/*
 * Shows up to three tags as TextViews in a row, each with a background drawn at random, taken
 * either from a comma-separated string or from a list of YingXiang or YXItem entries. Constructors
 * that receive attributes read the height and the BiaoQianView attributes before init, because
 * init colours the tags with mTColor and then calls setSize with defaultHeight. setSize derives
 * tag height, text size, margins and padding from one size value. hasData is changed only by
 * setYingXiang, either directly or through setYX.
 */
package com.bratetix.commonapp.widget.view.user.detail.biaoqian;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.room.YXItem;
import com.bratetix.commonapp.pojo.user.YingXiang;

import java.util.ArrayList;
import java.util.Random;

import lib.util.ListUtil;
import lib.util.StringUtil;

public class BiaoQianView extends LinearLayout {

    /**
     * These are the values of the biaoqianview_ui attribute held in mUi; find3Color gives one
     * shared background for UI_MIFENG and UI_PANSHI and a 13-entry palette for any other value.
     */
    private static final int UI_NORMAL = 1;
    private static final int UI_MIFENG = 2;
    private static final int UI_PANSHI = 3;

    public BiaoQianView(Context context) {
        super(context);
        init();
    }

    public BiaoQianView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public BiaoQianView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BiaoQianView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_height, 0);
        a.recycle();
        TypedArray a1 = context.obtainStyledAttributes(attrs, R.styleable.BiaoQianView, defStyleAttr, defStyleRes);
        // These defaults match the field initializers: height scaling on, first-tag margin on,
        // itemPadding -1, which means derive it from size, and ui 1, which is UI_NORMAL.
        mesureHEnable = a1.getBoolean(R.styleable.BiaoQianView_biaoqianview_mesure_henable, true);
        firstUseMargin = a1.getBoolean(R.styleable.BiaoQianView_biaoqianview_first_use_margin, true);

        itemPadding = a1.getDimensionPixelSize(R.styleable.BiaoQianView_biaoqianview_item_padding, -1);
        mTColor = a1.getColor(R.styleable.BiaoQianView_biaoqianview_tcolor, getResources().getColor(R.color.biaoqianview_txt));
        mUi = a1.getInteger(R.styleable.BiaoQianView_biaoqianview_ui, 1);
        a1.recycle();
    }


    /**
     * Field initializers run before the rest of the constructor body, so these defaults do not
     * overwrite the values read by obtainStyledAttributes; the context-only constructor keeps
     * them, with defaultHeight and mTColor both 0.
     */
    private boolean mesureHEnable = true;
    private boolean firstUseMargin = true;
    private int defaultHeight;
    private int itemPadding = -1;
    private int mTColor;
    private int mTPadding;
    private int mUi = UI_NORMAL;

    private TextView tv_tag1;
    private TextView tv_tag2;
    private TextView tv_tag3;

    private boolean hasData = false;

    public boolean hasData() {
        return hasData;
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_tag1 = new TextView(getContext());
        addView(tv_tag1, lp);
        tv_tag1.setTextColor(mTColor);
        tv_tag1.setGravity(Gravity.CENTER);
        tv_tag2 = new TextView(getContext());
        addView(tv_tag2, lp);
        tv_tag2.setTextColor(mTColor);
        tv_tag2.setGravity(Gravity.CENTER);
        tv_tag3 = new TextView(getContext());
        addView(tv_tag3, lp);
        tv_tag3.setTextColor(mTColor);
        tv_tag3.setGravity(Gravity.CENTER);

        setSize(defaultHeight);
    }


    /**
     * Worked example with size 40: with mesureHEnable on, the tag height is 28 and the text 16px;
     * with it off, the height is 40 and the text 22.8px. With itemPadding -1 the left margins are
     * 10, and mTPadding is 10 whatever itemPadding is.
     */
    public void setSize(int size) {

        int realSize = size;
        float realTSize = realSize * 0.57f;


        if (mesureHEnable) {
            realSize = (int) (size * 0.7f);
            realTSize = size * 0.4f;
        }

        int realPadding = itemPadding;
        // -1 stands for no item_padding attribute; any explicit value, 0 included, is used as the
        // margin unchanged.
        if (realPadding == -1) {
            realPadding = (int) (size * 0.25f);
        }

        mTPadding = (int) (size * 0.25f);

        LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) tv_tag1.getLayoutParams();
        lp1.height = realSize;
        if (firstUseMargin) {
            lp1.leftMargin = realPadding;
        } else {
            lp1.leftMargin = 0;
        }

        LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) tv_tag2.getLayoutParams();
        lp2.height = realSize;
        lp2.leftMargin = realPadding;

        LinearLayout.LayoutParams lp3 = (LinearLayout.LayoutParams) tv_tag3.getLayoutParams();
        lp3.height = realSize;
        lp3.leftMargin = realPadding;

        tv_tag1.setPadding(mTPadding, 0, mTPadding, 0);
        tv_tag2.setPadding(mTPadding, 0, mTPadding, 0);
        tv_tag3.setPadding(mTPadding, 0, mTPadding, 0);
        tv_tag1.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTSize);
        tv_tag2.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTSize);
        tv_tag3.setTextSize(TypedValue.COMPLEX_UNIT_PX, realTSize);

    }

    /**
     * Example: "a,b" shows two tags and hides the third, and "a,b,c,d" shows only a, b and c.
     * String.split drops trailing empty strings, so "a," gives one tag and ",," gives none, which
     * hides the whole view; "a,,b" still gives a blank middle tag. hasData is left unchanged here.
     */
    public void setHobbys(String hobby) {
        ArrayList<String> hobbys = null;
        if (!StringUtil.isEmptyOrNull(hobby)) {
            String[] array = hobby.split(",");
            if (!ListUtil.isEmptyOrNull(array)) {
                hobbys = new ArrayList<>();
                for (String s : array) {
                    hobbys.add(s);
                }
            }
        }
        if (hobbys == null || hobbys.size() == 0) {
            setVisibility(GONE);
            return;
        }
        // The backgrounds are drawn again on every call, so with the normal palette repeated calls
        // can change the tag colours.
        int[] ids = find3Color();

        int size = hobbys.size();
        if (size >= 1) {
            tv_tag1.setBackgroundResource(ids[0]);
            tv_tag1.setVisibility(VISIBLE);
            tv_tag1.setText(hobbys.get(0));
        }
        if (size >= 2) {
            tv_tag2.setBackgroundResource(ids[1]);
            tv_tag2.setVisibility(VISIBLE);
            tv_tag2.setText(hobbys.get(1));
        } else {
            tv_tag2.setVisibility(GONE);
            tv_tag3.setVisibility(GONE);
        }
        if (size >= 3) {
            tv_tag3.setBackgroundResource(ids[2]);
            tv_tag3.setVisibility(VISIBLE);
            tv_tag3.setText(hobbys.get(2));
        } else {
            tv_tag3.setVisibility(GONE);
        }
        setVisibility(VISIBLE);
    }

    /**
     * Turns each YXItem into a YingXiang, converting its id with String.valueOf; a null or empty
     * list goes to setYingXiang(null), which sets hasData to false and hides the view.
     */
    public void setYX(ArrayList<YXItem> yx) {
        if (ListUtil.isEmptyOrNull(yx)) {
            setYingXiang(null);
        } else {
            ArrayList<YingXiang> yingXiangs = new ArrayList<>();
            for (YXItem item : yx) {
                YingXiang imgxiang = new YingXiang();
                imgxiang.id = String.valueOf(item.id);
                imgxiang.name = item.name;
                yingXiangs.add(imgxiang);
            }
            setYingXiang(yingXiangs);
        }

    }

    /**
     * Lays out the tags as setHobbys does but uses each entry's name; entries after the third are
     * ignored.
     */
    public void setYingXiang(ArrayList<YingXiang> yingxiangs) {
        if (yingxiangs == null || yingxiangs.size() == 0) {
            hasData = false;
            setVisibility(GONE);
            return;
        }
        int[] ids = find3Color();

        int size = yingxiangs.size();
        if (size >= 1) {
            tv_tag1.setBackgroundResource(ids[0]);
            tv_tag1.setVisibility(VISIBLE);
            tv_tag1.setText(yingxiangs.get(0).name);
        }
        if (size >= 2) {
            tv_tag2.setBackgroundResource(ids[1]);
            tv_tag2.setVisibility(VISIBLE);
            tv_tag2.setText(yingxiangs.get(1).name);
        } else {
            tv_tag2.setVisibility(GONE);
            tv_tag3.setVisibility(GONE);
        }
        if (size >= 3) {
            tv_tag3.setBackgroundResource(ids[2]);
            tv_tag3.setVisibility(VISIBLE);
            tv_tag3.setText(yingxiangs.get(2).name);
        } else {
            tv_tag3.setVisibility(GONE);
        }
        hasData = true;
        setVisibility(VISIBLE);
    }

    private int[] find3Color() {
        // Under UI_MIFENG and UI_PANSHI the list holds three copies of one drawable, so all the
        // tags get the same background; only the normal palette gives three different ones.
        ArrayList<Integer> ids = new ArrayList<>();
        if (mUi == UI_MIFENG) {
            ids.add(R.drawable.shape_befriend_label_border_grid);
            ids.add(R.drawable.shape_befriend_label_border_grid);
            ids.add(R.drawable.shape_befriend_label_border_grid);
        } else if (mUi == UI_PANSHI) {
            ids.add(R.drawable.shape_bianqian_bg);
            ids.add(R.drawable.shape_bianqian_bg);
            ids.add(R.drawable.shape_bianqian_bg);
        } else {
            ids.add(R.drawable.shape_tag_1_on);
            ids.add(R.drawable.shape_tag_2_on);
            ids.add(R.drawable.shape_tag_3_on);
            ids.add(R.drawable.shape_tag_4_on);
            ids.add(R.drawable.shape_tag_5_on);
            ids.add(R.drawable.shape_tag_6_on);
            ids.add(R.drawable.shape_tag_7_on);
            ids.add(R.drawable.shape_tag_8_on);
            ids.add(R.drawable.shape_tag_9_on);
            ids.add(R.drawable.shape_tag_10_on);
            ids.add(R.drawable.shape_tag_11_on);
            ids.add(R.drawable.shape_tag_12_on);
            ids.add(R.drawable.shape_tag_13_on);
        }


        Random r = new Random();

        // pick three distinct entries; each bound is the list size left after the previous removal
        int index1 = r.nextInt(ids.size());
        // index1 is a primitive int, so remove(int) removes by position and returns the Integer
        // stored there, not remove(Object) by value. With 13 entries the bounds are 13, 12 and 11;
        // with 3 entries they are 3, 2 and 1, so the last pick is always 0.
        int id1 = ids.remove(index1);


        int index2 = r.nextInt(ids.size());

        int id2 = ids.remove(index2);

        int index3 = r.nextInt(ids.size());

        int id3 = ids.remove(index3);

        return new int[]{id1, id2, id3};
    }


}
