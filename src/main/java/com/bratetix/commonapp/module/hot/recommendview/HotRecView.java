/*
 * Shows a block of three recommended live-room cards, with an optional title and a divider line
 * above them. The constructors read attributes, then init() stacks the title, divider and one of
 * two content layouts vertically and collects the three HotRecItemView children into hriv_array.
 * After construction, callers hand the Activity and LiveListHelper down to every card through the
 * setters, then call setRecData() with a list; the block hides itself or fills and shows all three
 * slots. needQuery(), isForceShow() and getMaxSize() only report attribute values for callers to
 * act on.
 */
package com.bratetix.commonapp.module.hot.recommendview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

import lib.util.ListUtil;

public class HotRecView extends LinearLayout {
    /**
     * Values of the hotrecview_uitag attribute, read by both this view and HotRecItemView; 0 is
     * the default.
     */
    public static final int UI_HOT = 0;
    public static final int UI_HOT_VOICE = 1;

    private View contentLL;

    private HotRecItemView hriv_1;
    private HotRecItemView hriv_2;
    private HotRecItemView hriv_3;
    /**
     * Built at field initialisation, when the three fields are still null; init() overwrites each
     * slot, so the loops over this array depend on construction having finished.
     */
    private HotRecItemView[] hriv_array = new HotRecItemView[]{hriv_1, hriv_2, hriv_3};
    private boolean showTitle;
    private boolean showTitleLine;
    private LiveListHelper liveListHelper;
    private Activity mActivity;
    private boolean autoSize;

    private boolean needQuery = true;

    private boolean forceShow;

    /**
     * Reported by getMaxSize(); setRecData() itself always walks the three item views.
     */
    private int itemCount = 3;

    private int mUITag;
    /**
     * Defaults to false here, unlike the item attribute, and decides whether an empty list hides
     * the whole block.
     */
    private boolean emptyShow;
    /**
     * 0 means the matching card keeps its own placeholder drawable.
     */
    private int mEmptyDrawable_1;
    private int mEmptyDrawable_2;
    private int mEmptyDrawable_3;

    public boolean needQuery() {
        return needQuery;
    }

    public boolean isForceShow() {
        return forceShow;
    }

    public int getMaxSize() {
        return itemCount;
    }

    public HotRecView(Context context) {
        super(context);
        init();
    }

    public HotRecView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public HotRecView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public HotRecView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotRecView, defStyleAttr, defStyleRes);
        forceShow = ta.getBoolean(R.styleable.HotRecView_hotrecview_force_show, false);
        emptyShow = ta.getBoolean(R.styleable.HotRecView_hotrecview_empty_show, false);
        autoSize = ta.getBoolean(R.styleable.HotRecView_hotrecview_auto_size, false);
        showTitle = ta.getBoolean(R.styleable.HotRecView_hotrecview_show_title, true);

        showTitleLine = ta.getBoolean(R.styleable.HotRecView_hotrecview_show_title_line, true);
        needQuery = ta.getBoolean(R.styleable.HotRecView_hotrecview_need_query, true);
        itemCount = ta.getInteger(R.styleable.HotRecView_hotrecview_item_count, 3);
        mUITag = ta.getInteger(R.styleable.HotRecView_hotrecview_uitag, 0);

        mEmptyDrawable_1 = ta.getResourceId(R.styleable.HotRecView_hotrecview_empty_drawable_1, 0);
        mEmptyDrawable_2 = ta.getResourceId(R.styleable.HotRecView_hotrecview_empty_drawable_2, 0);
        mEmptyDrawable_3 = ta.getResourceId(R.styleable.HotRecView_hotrecview_empty_drawable_3, 0);

        ta.recycle();
    }

    /**
     * Children are added in order (title, divider, content), and setOrientation(VERTICAL) stacks
     * them top to bottom.
     */
    private void init() {
        setOrientation(VERTICAL);
        if (showTitle) {
            View titleView = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_title, this, false);
            TextView tv_title = titleView.findViewById(R.id.tv_title);
            if (tv_title != null) {
                if (mUITag == UI_HOT_VOICE) {
                    tv_title.setText(getContext().getResources().getString(R.string.Hot_txt_rectitle_voice));
                } else {
                    tv_title.setText(getContext().getResources().getString(R.string.Hot_txt_rectitle));
                    addView(titleView);
                }
            }
            if (showTitleLine) {
                View vertical_line = new View(getContext());
                // A one-pixel-high full-width divider under the title.
                ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                vertical_line.setBackgroundColor(getResources().getColor(R.color.common_line_0));
                addView(vertical_line, layoutParams);
            }
        }
        View contentView;
        if (mUITag == UI_HOT_VOICE) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_voice_rec_content, this, false);
        } else {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_content, this, false);
        }
        addView(contentView);

        // contentLL is the view that setFixedHeight() resizes.
        contentLL = contentView.findViewById(R.id.contentLL);

        hriv_1 = contentView.findViewById(R.id.hriv_1);
        // A card's placeholder is only overridden when this block's attribute names a resource.
        if (mEmptyDrawable_1 != 0) {
            hriv_1.setEmptyDrawable(mEmptyDrawable_1);
        }
        hriv_array[0] = hriv_1;

        hriv_2 = contentView.findViewById(R.id.hriv_2);
        if (mEmptyDrawable_2 != 0) {
            hriv_2.setEmptyDrawable(mEmptyDrawable_2);
        }
        hriv_array[1] = hriv_2;

        hriv_3 = contentView.findViewById(R.id.hriv_3);
        if (mEmptyDrawable_3 != 0) {
            hriv_3.setEmptyDrawable(mEmptyDrawable_3);
        }
        hriv_array[2] = hriv_3;
    }

    /**
     * Forwards the helper to all three cards so they share it.
     */
    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setLiveListHelper(liveListHelper);
        }
    }

    /**
     * Each card needs the Activity for placeholders, image loading and clicks, so this should run
     * before setRecData().
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setActivity(this.mActivity);
        }
    }

    public void setRecData(ArrayList<LiveItem> listdata) {
        // With no items and empty-show off, the whole block is removed from layout with GONE
        // rather than showing empty cards.
        if (ListUtil.isEmptyOrNull(listdata) && !emptyShow) {
            setVisibility(GONE);
        } else {
            // Slot i gets listdata.get(i), and any exception leaves that slot empty. With a
            // two-item list, slots 0 and 1 are filled and slot 2 shows its empty state. A null
            // list with empty-show on fails in all three slots, so all three become placeholders.
            // Items after the third are ignored.
            for (int i = 0; i < hriv_array.length; i++) {
                try {
                    LiveItem item = listdata.get(i);
                    hriv_array[i].setRecData(item);
                } catch (Exception e) {
                    hriv_array[i].setRecData(null);
                }
            }
            setVisibility(VISIBLE);
        }

    }

    /**
     * Sets the content height to half the given width, truncated to an int: 1080 gives 540 and
     * 1081 also gives 540. When autoSize is set the call does nothing and the layout keeps its own
     * height.
     */
    public void setFixedHeight(int width) {
        if (autoSize) {
            return;
        }
        int height = (int) (width / 2f);
        ViewGroup.LayoutParams layoutParams = contentLL.getLayoutParams();
        layoutParams.height = height;
        contentLL.setLayoutParams(layoutParams);
    }
}
