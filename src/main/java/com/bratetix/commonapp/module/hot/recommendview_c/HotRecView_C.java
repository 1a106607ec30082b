/*
 * Lays out up to four HotRecItemView cells in two rows and keeps the block visible even with no
 * data, binding placeholders instead. Two XML attributes, read once in the constructors, configure
 * it. needQuery is only reported to callers. itemCount decides the row heights in setRealHeight,
 * not how many cells get data. setActivity and setLiveListHelper pass their values to every cell
 * found, and setFixedHeight must store the width before setRecData sizes the rows with it.
 */
package com.bratetix.commonapp.module.hot.recommendview_c;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;

import java.util.ArrayList;

import lib.util.ListUtil;

/**
 * 该view在有设置是否需要发请求
 */
public class HotRecView_C extends LinearLayout {

    /**
     * Defaults to true. Nothing in this class reads it other than the needQuery() getter.
     */
    private boolean needQuery = true;

    public boolean needQuery() {
        return needQuery;
    }

    /**
     * Row count used by setRealHeight, default 4. It does not limit how many list items are bound.
     */
    private int itemCount = 4;

    public int getItemCount() {
        return itemCount;
    }

    public HotRecView_C(Context context) {
        super(context);
        init();
    }

    public HotRecView_C(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor has no AttributeSet, so it skips this step and keeps the
        // field defaults.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public HotRecView_C(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public HotRecView_C(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HotRecView, defStyleAttr, defStyleRes);
        needQuery = array.getBoolean(R.styleable.HotRecView_hotrecview_need_query, true);
        itemCount = array.getInteger(R.styleable.HotRecView_hotrecview_item_count, 4);
        // A TypedArray has to be recycled once its values have been read.
        array.recycle();
    }

    private LinearLayout contentLL;

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_content_c, this, false);
        addView(view);
        contentLL = (LinearLayout) view.findViewById(R.id.contentLL);
        // These are the two rows whose heights setRealHeight sets. Only the second row is
        // null-checked there, so the first must always exist in the layout.
        rec_content_1LL = (LinearLayout) view.findViewById(R.id.rec_content_1LL);
        rec_content_2LL = (LinearLayout) view.findViewById(R.id.rec_content_2LL);
        hriv_1 = (HotRecItemView) view.findViewById(R.id.hriv_1);
        hriv_array[0] = hriv_1;
        hriv_2 = (HotRecItemView) view.findViewById(R.id.hriv_2);
        hriv_array[1] = hriv_2;
        hriv_3 = (HotRecItemView) view.findViewById(R.id.hriv_3);
        hriv_array[2] = hriv_3;
        hriv_4 = (HotRecItemView) view.findViewById(R.id.hriv_4);
        hriv_array[3] = hriv_4;
    }

    private HotRecItemView hriv_1;
    private HotRecItemView hriv_2;
    private HotRecItemView hriv_3;
    private HotRecItemView hriv_4;
    /**
     * Four slots. Most uses null-check them, but the three-item branch calls hriv_1 and hriv_2
     * directly, so those two must be present.
     */
    private HotRecItemView[] hriv_array = new HotRecItemView[4];
    private LinearLayout rec_content_1LL;
    private LinearLayout rec_content_2LL;
    private LiveListHelper liveListHelper;

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
        for (int i = 0; i < hriv_array.length; i++) {
            if (hriv_array[i] != null) {
                hriv_array[i].setLiveListHelper(liveListHelper);
            }
        }
    }

    private Activity mActivity;

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
        for (int i = 0; i < hriv_array.length; i++) {
            if (hriv_array[i] != null) {
                hriv_array[i].setActivity(mActivity);
            }
        }
    }

    public void setRecData(ArrayList<LiveItem> data) {
        if (ListUtil.isEmptyOrNull(data)) {//始终显示 因此需要空数据
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(null);
            data.add(null);
            data.add(null);
            data.add(null);
            // Every present cell gets a null bind and shows its placeholder. setRealHeight is not
            // called on this path, so the row heights stay as they were last set.
            for (int i = 0; i < hriv_array.length; i++) {
                if (hriv_array[i] != null) {
                    hriv_array[i].setRecData(null);
                }
            }
            setVisibility(VISIBLE);
        } else {
            // Exactly three items skip the second slot. For example, [A, B, C] binds A to hriv_1,
            // a placeholder to hriv_2, B to hriv_3 and C to hriv_4.
            if (data.size() == 3) {
                LiveItem item = null;
                try {
                    item = data.get(0);
                    hriv_array[0].setRecData(item);
                } catch (Exception e) {
                    hriv_array[0].setRecData(null);
                }

                hriv_array[1].setRecData(null);

                try {
                    item = data.get(1);
                    if (hriv_array[2] != null) {
                        hriv_array[2].setRecData(item);
                    }
                } catch (Exception e) {
                    if (hriv_array[2] != null) {
                        hriv_array[2].setRecData(null);
                    }
                }
                try {
                    item = data.get(2);
                    if (hriv_array[3] != null) {
                        hriv_array[3].setRecData(item);
                    }
                } catch (Exception e) {
                    if (hriv_array[3] != null) {
                        hriv_array[3].setRecData(null);
                    }
                }
            } else {
                // Any other size fills the slots in order. With two items, get throws
                // IndexOutOfBoundsException for slots 3 and 4, which then show placeholders. A
                // fifth item is ignored.
                for (int i = 0; i < hriv_array.length; i++) {
                    LiveItem item = null;
                    try {
                        item = data.get(i);
                        if (hriv_array[i] != null) {
                            hriv_array[i].setRecData(item);
                        }
                    } catch (Exception e) {
                        if (hriv_array[i] != null) {
                            hriv_array[i].setRecData(null);
                        }
                    }
                }
            }

            // Row heights follow the itemCount attribute, not data.size().
            setRealHeight(itemCount);
            setVisibility(VISIBLE);
        }
    }


    private int mScWidth;

    public void setFixedHeight(int width) {
        this.mScWidth = width;
    }

    private void setRealHeight(int size) {
        // The size is capped at 4. With 2 or fewer, the second row is GONE. A size of 0 or below
        // falls through to the half-width formula below.
        if (size > 4) {
            size = 4;
        }
        if (rec_content_2LL != null) {
            if (size <= 2) {
                rec_content_2LL.setVisibility(View.GONE);
            } else {
                rec_content_2LL.setVisibility(View.VISIBLE);
            }
        }
        if (size == 1 || size == 3) {
            ViewGroup.LayoutParams layoutParams = rec_content_1LL.getLayoutParams();
            // Odd counts size the first row from the full width. For example, width 1080, extra 10
            // and space 8 give (1080 - 20 - 16) * 0.6376 = 665.65, truncated to 665, plus 16 = 681
            // px.
            layoutParams.height = (int) ((mScWidth - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) * 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2) * 0.6376f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(layoutParams);
        } else {
            ViewGroup.LayoutParams layoutParams = rec_content_1LL.getLayoutParams();
            // Even counts size the first row from half the width. With the same numbers, 540 - 10
            // - 8 = 522, plus 16 = 538 px.
            layoutParams.height = (int) ((mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space)) * 1.0f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(layoutParams);
        }

        if (rec_content_2LL != null) {
            // The second row always gets the half-width height, even when it has just been set
            // GONE.
            ViewGroup.LayoutParams layoutParams2 = rec_content_2LL.getLayoutParams();
            layoutParams2.height = (int) ((mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space)) * 1.0f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_2LL.setLayoutParams(layoutParams2);
        }

    }
}
