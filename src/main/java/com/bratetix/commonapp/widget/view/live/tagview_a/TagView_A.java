/*
 * Shows up to ten tag labels in rows of five text views, plus one extra label, and reports taps as
 * the matching TagItem to a Listener. init inflates the layout, derives one shared item width from
 * the screen width and gives each label a row-start or spaced layout. setData fills the first nine
 * labels from the list, decides whether tv_tag_10 or tv_tag_11 is shown, and hides the view when
 * the list is empty. Taps resolve a label to a list index and look the tag up in the stored list.
 */
package com.bratetix.commonapp.widget.view.live.tagview_a;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.ListUtil;

public class TagView_A extends LinearLayout implements View.OnClickListener {

    private ArrayList<TagItem> mTags;
    private Listener listener;
    private TextView tv_tag_1;
    private TextView tv_tag_2;
    private TextView tv_tag_3;
    private TextView tv_tag_4;
    private TextView tv_tag_5;
    private TextView tv_tag_6;
    private TextView tv_tag_7;
    private TextView tv_tag_8;
    private TextView tv_tag_9;
    private TextView tv_tag_10;
    private TextView tv_tag_11;
    /**
     * Holds tv_tag_1 to tv_tag_10; tv_tag_11 is not included, so the loops here never touch it.
     */
    private TextView[] tvItems;
    /**
     * params has no left margin, for the first label of a row; params2 adds the 10dp gap before
     * every other label.
     */
    private LayoutParams params;
    private LayoutParams params2;

    public TagView_A(Context context) {
        super(context);
        init();
    }

    public TagView_A(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagView_A(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TagView_A(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_livetag_a, this, true);
        // The context must be an Activity, or this cast throws.
        int screenwidth = DisplayUtil.getDisplayMetrics((Activity) getContext()).widthPixels;
        int space = DisplayUtil.dip2px(10, getContext());
        int margin = (int) getContext().getResources().getDimension(R.dimen.home_hot_banner_left_right_margin);
        // Five labels with four gaps and the side margins fill the screen; for example 1080 px
        // width, 30 px space and 45 px margin give (1080 - 120 - 90) / 5 = 174.
        int itemw = (screenwidth - space * 4 - margin * 2) / 5;
        params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.width = itemw;
        params.height = DisplayUtil.dip2px(30, getContext());
        params.leftMargin = 0;

        params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params2.width = itemw;
        params2.height = DisplayUtil.dip2px(30, getContext());
        params2.leftMargin = space;

        tv_tag_1 = v.findViewById(R.id.tv_tag_1);
        tv_tag_2 = v.findViewById(R.id.tv_tag_2);
        tv_tag_3 = v.findViewById(R.id.tv_tag_3);
        tv_tag_4 = v.findViewById(R.id.tv_tag_4);
        tv_tag_5 = v.findViewById(R.id.tv_tag_5);
        tv_tag_6 = v.findViewById(R.id.tv_tag_6);
        tv_tag_7 = v.findViewById(R.id.tv_tag_7);
        tv_tag_8 = v.findViewById(R.id.tv_tag_8);
        tv_tag_9 = v.findViewById(R.id.tv_tag_9);
        tv_tag_10 = v.findViewById(R.id.tv_tag_10);
        tv_tag_11 = v.findViewById(R.id.tv_tag_11);
        // Stays hidden until setData receives a non-empty list.
        this.setVisibility(GONE);
        tv_tag_1.setOnClickListener(this);
        tv_tag_2.setOnClickListener(this);
        tv_tag_3.setOnClickListener(this);
        tv_tag_4.setOnClickListener(this);
        tv_tag_5.setOnClickListener(this);
        tv_tag_6.setOnClickListener(this);
        tv_tag_7.setOnClickListener(this);
        tv_tag_8.setOnClickListener(this);
        tv_tag_9.setOnClickListener(this);
        tv_tag_10.setOnClickListener(this);
        tv_tag_11.setOnClickListener(this);
        tvItems = new TextView[]{tv_tag_1, tv_tag_2, tv_tag_3, tv_tag_4, tv_tag_5, tv_tag_6, tv_tag_7, tv_tag_8, tv_tag_9, tv_tag_10};
        // Indices 0 and 5 start a row of five and get no left margin; all others are spaced.
        for (int i = 0; i < tvItems.length; i++) {
            if (i > 0 && i < 5) {
                tvItems[i].setLayoutParams(params2);
            } else if (i > 5 && i < 10) {
                tvItems[i].setLayoutParams(params2);
            } else {
                tvItems[i].setLayoutParams(params);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Labels 1 to 9 map to list indexes 0 to 8.
        switch (v.getId()) {
            case R.id.tv_tag_1:
                onClick(0);
                break;
            case R.id.tv_tag_2:
                onClick(1);
                break;
            case R.id.tv_tag_3:
                onClick(2);
                break;
            case R.id.tv_tag_4:
                onClick(3);
                break;
            case R.id.tv_tag_5:
                onClick(4);
                break;
            case R.id.tv_tag_6:
                onClick(5);
                break;
            case R.id.tv_tag_7:
                onClick(6);
                break;
            case R.id.tv_tag_8:
                onClick(7);
                break;
            case R.id.tv_tag_9:
                onClick(8);
                break;
            // Both extra labels report the first tag.
            case R.id.tv_tag_10:
            case R.id.tv_tag_11:
                onClick(0);
                break;

        }
    }

    private void onClick(int i) {
        // Taps on a label with no matching tag, or on a null entry, are ignored.
        if (ListUtil.isEmptyOrNull(mTags)) {
            return;
        }
        if (i >= mTags.size()) {
            return;
        }
        TagItem item = mTags.get(i);
        if (item == null) {
            return;
        }
        if (listener != null) {
            listener.onTagSelected(item);
        }
    }

    public void setData(ArrayList<TagItem> datas) {
        // The list is kept by reference, not copied; an empty or null list hides the view and
        // leaves the labels as they were.
        mTags = datas;

        if (ListUtil.isEmptyOrNull(datas)) {
            setVisibility(View.GONE);
            return;
        } else {
            // Fewer than five tags shows tv_tag_11 with a gap after the last tag. Exactly five
            // starts tv_tag_10 flush with no margin. More than five restores the layout params from
            // init.
            if (mTags.size() < 5) {
                tv_tag_10.setVisibility(GONE);
                tv_tag_11.setVisibility(VISIBLE);
                tv_tag_11.setLayoutParams(params2);
            } else if (mTags.size() == 5) {
                tv_tag_10.setVisibility(VISIBLE);
                tv_tag_11.setVisibility(GONE);
                tv_tag_10.setLayoutParams(params);
            } else {
                tv_tag_10.setVisibility(VISIBLE);
                tv_tag_11.setVisibility(GONE);
                tv_tag_10.setLayoutParams(params2);
            }
            setVisibility(View.VISIBLE);

            // At most nine tags get labels; with 12 tags only the first 9 show, and with 3 tags
            // labels 4 to 9 are hidden.
            int max = mTags.size();
            if (max > 9) {
                max = 9;
            }
            for (int i = 0; i < max; i++) {
                TagItem item = mTags.get(i);
                tvItems[i].setVisibility(VISIBLE);
                tvItems[i].setText(item.name);
            }
            //隐藏剩余
            for (int i = max; i < 9; i++) {
                tvItems[i].setVisibility(View.GONE);
            }
        }

    }

    /**
     * Replaces any earlier listener; with null, taps are dropped.
     */
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * onTagSelected does nothing by default; a subclass overrides it to receive the tapped
     * TagItem.
     */
    public static class Listener {
        public void onTagSelected(TagItem item) {
        }
    }
}
