/*
 * Lays out up to four HotRecItemView cards in two rows. setActivity and setLiveListHelper pass
 * their values to all four cards. setRecData maps the list onto the four slots and then sizes the
 * rows in setRealHeight from the width given to setFixedHeight. That width should be set before
 * setRecData; otherwise mScWidth is 0 and each row height is made only of spacing.
 */
package com.bratetix.commonapp.module.hot.recommendview_a;

import android.app.Activity;
import android.content.Context;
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

public class HotRecView_A extends LinearLayout {

    private LinearLayout contentLL;

    private LinearLayout rec_content_1LL;
    private HotRecItemView hriv_1;

    private LinearLayout rec_content_2LL;
    private HotRecItemView hriv_2;
    private HotRecItemView hriv_3;
    private HotRecItemView hriv_4;

    private LiveListHelper liveListHelper;

    private Activity mActivity;

    /**
     * The initializer runs before any constructor body, so the array starts with four nulls; init
     * replaces each entry after the views are found.
     */
    private HotRecItemView[] hriv_array = new HotRecItemView[]{hriv_1, hriv_2, hriv_3, hriv_4};

    /**
     * Screen or list width in pixels, set by setFixedHeight; 0 until then.
     */
    private int mScWidth;


    public HotRecView_A(Context context) {
        super(context);
        init();
    }

    public HotRecView_A(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotRecView_A(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotRecView_A(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();

    }

    private void init() {
        setOrientation(VERTICAL);
        // The layout is inflated without attaching and then added, so it becomes the single child
        // of this vertical LinearLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_content_a, this, false);
        addView(view);
        contentLL = view.findViewById(R.id.contentLL);

        rec_content_1LL = view.findViewById(R.id.rec_content_1LL);
        rec_content_2LL = view.findViewById(R.id.rec_content_2LL);

        hriv_1 = view.findViewById(R.id.hriv_1);
        hriv_array[0] = hriv_1;
        hriv_2 = view.findViewById(R.id.hriv_2);
        hriv_array[1] = hriv_2;
        hriv_3 = view.findViewById(R.id.hriv_3);
        hriv_array[2] = hriv_3;
        hriv_4 = view.findViewById(R.id.hriv_4);
        hriv_array[3] = hriv_4;
    }

    public void setLiveListHelper(LiveListHelper listHelper) {
        this.liveListHelper = listHelper;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setLiveListHelper(liveListHelper);
        }
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setActivity(mActivity);
        }
    }

    /**
     * An empty or null list hides the whole view without touching the cards.
     */
    public void setRecData(ArrayList<LiveItem> livelist) {
        if (ListUtil.isEmptyOrNull(livelist)) {
            setVisibility(View.GONE);
            return;
        }
        int size = livelist.size();
        // With exactly three items, item 0 goes in slot 0, slot 1 is hidden, and items 1 and 2
        // fill slots 2 and 3 in the second row. The first row then has one visible card and the
        // taller height from setRealHeight.
        if (size == 3) {
            LiveItem liveItem;
            try {
                liveItem = livelist.get(0);
                hriv_array[0].setRecData(liveItem);
            } catch (Exception e) {
                hriv_array[0].setRecData(null);
            }
            hriv_array[1].setRecData(null);
            try {
                liveItem = livelist.get(1);
                hriv_array[2].setRecData(liveItem);
            } catch (Exception e) {
                hriv_array[2].setRecData(null);
            }
            try {
                liveItem = livelist.get(2);
                hriv_array[3].setRecData(liveItem);
            } catch (Exception e) {
                hriv_array[3].setRecData(null);
            }
        } else {
            // Slot i shows item i, and an index past the end is caught and hides that slot. Size 2
            // hides slots 2 and 3, and items after the fourth are ignored.
            for (int i = 0; i < hriv_array.length; i++) {
                LiveItem liveItem;
                try {
                    liveItem = livelist.get(i);
                    hriv_array[i].setRecData(liveItem);
                } catch (Exception e) {
                    hriv_array[i].setRecData(null);
                }
            }
        }

        setRealHeight(size);
        setVisibility(View.VISIBLE);
    }

    public void setFixedHeight(int scListWidth) {
        this.mScWidth = scListWidth;
    }


    /**
     * Sizes above 4 count as 4. Sizes of 2 or fewer hide the second row.
     */
    private void setRealHeight(int size) {
        if (size > 4) {
            size = 4;
        }
        if (size <= 2) {
            rec_content_2LL.setVisibility(View.GONE);
        } else {
            rec_content_2LL.setVisibility(View.VISIBLE);
        }

        // For sizes 1 and 3, the first row height is 0.6376 × (width − 2·extra − 2·space) +
        // 2·space. With width 1080, extra 10 and space 5: 1080 − 20 − 10 = 1050, times 0.6376
        // gives 669.48, cut to 669, plus 10 gives 679.
        if (size == 1 || size == 3) {
            ViewGroup.LayoutParams hriv_1LP = rec_content_1LL.getLayoutParams();
            hriv_1LP.height = (int) (0.6376f * (mScWidth - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) * 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2)) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(hriv_1LP);
        } else {
            ViewGroup.LayoutParams hriv_1LP = rec_content_1LL.getLayoutParams();
            // Half-width rows use width/2 − extra − space + 2·space. With the same numbers: 540 −
            // 10 − 5 = 525, plus 10 gives 535. mScWidth / 2 is integer division.
            hriv_1LP.height = (int) (1f * (mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space))) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(hriv_1LP);
        }

        // The second row always gets the half-width height, even when it is hidden.
        ViewGroup.LayoutParams hriv_2LP = rec_content_2LL.getLayoutParams();
        hriv_2LP.height = (int) (1f * (mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space))) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
        rec_content_2LL.setLayoutParams(hriv_2LP);


    }
}
