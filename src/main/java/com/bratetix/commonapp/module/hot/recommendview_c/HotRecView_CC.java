/*
 * Shows recommended live items in four item views split across two rows, with row heights derived
 * from a width the host supplies. The four item views are gathered into one array so the activity,
 * list helper and data can be pushed to each in a loop, skipping any the layout did not provide. A
 * host calls setFixedHeight before setRecData, because the row heights are computed from that
 * stored width.
 */
package com.bratetix.commonapp.module.hot.recommendview_c;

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

public class HotRecView_CC extends LinearLayout {

    private Activity mActivity;
    private LinearLayout contentLL;
    private LinearLayout rec_content_1LL;
    private LinearLayout rec_content_2LL;
    private HotRecItemView hriv_1;
    private HotRecItemView hriv_2;
    private HotRecItemView hriv_3;
    private HotRecItemView hriv_4;
    private LiveListHelper liveListHelper;
    /**
     * Initialised while the four item fields are still null, so every slot starts null; init
     * writes each view found in the layout into its slot.
     */
    private HotRecItemView[] hriv_array = {hriv_1, hriv_2, hriv_3, hriv_4};
    private int mScWidth;

    public HotRecView_CC(Context context) {
        super(context);
        init();
    }

    public HotRecView_CC(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotRecView_CC(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotRecView_CC(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        // Inflated without attaching so the XML root's layout params are resolved against this
        // view, then added as a child by hand.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_content_c, this, false);
        this.addView(v);
        contentLL = v.findViewById(R.id.contentLL);
        rec_content_1LL = v.findViewById(R.id.rec_content_1LL);
        rec_content_2LL = v.findViewById(R.id.rec_content_2LL);
        hriv_1 = v.findViewById(R.id.hriv_1);
        hriv_array[0] = hriv_1;
        hriv_2 = v.findViewById(R.id.hriv_2);
        hriv_array[1] = hriv_2;
        hriv_3 = v.findViewById(R.id.hriv_3);
        hriv_array[2] = hriv_3;
        hriv_4 = v.findViewById(R.id.hriv_4);
        hriv_array[3] = hriv_4;
    }

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
        for (int i = 0; i < hriv_array.length; i++) {
            if (hriv_array[i] != null) {
                hriv_array[i].setLiveListHelper(liveListHelper);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
        for (int i = 0; i < hriv_array.length; i++) {
            if (hriv_array[i] != null) {
                hriv_array[i].setActivity(mActivity);
            }
        }
    }

    /**
     * For null or empty input, a non-null list gets two null entries appended, the item views are
     * cleared, and the view is shown.
     */
    public void setRecData(ArrayList<LiveItem> data) {
        // The empty branch does not call setRealHeight, so the rows keep whatever heights they
        // last had.
        if (ListUtil.isEmptyOrNull(data)) {
            if (data == null) {
                data = new ArrayList<>();
            }
            data.add(null);
            data.add(null);
            for (int i = 0; i < hriv_array.length; i++) {
                if (hriv_array[i] != null) {
                    hriv_array[i].setRecData(null);
                }
            }
            setVisibility(VISIBLE);
        } else {
            int size = data.size();
            // Views are filled from the last two items; indices past the end clear the view
            for (int i = 0; i < hriv_array.length; i++) {
                try {
                    // For size 3 the views read indices 1, 2, 3 and 4: the first two views get the
                    // last two items, and the reads of 3 and 4 throw, so those views are cleared.
                    // For size 1, index -1 throws as well, so only the second view is filled, with
                    // item 0.
                    int index = size - 2 + i;
                    LiveItem liveItem = data.get(index);
                    if (hriv_array[i] != null) {
                        hriv_array[i].setRecData(liveItem);
                    }
                } catch (Exception e) {
                    if (hriv_array[i] != null) {
                        hriv_array[i].setRecData(null);
                    }
                }
            }
            // Always laid out as two items, which hides the second row and gives the first row the
            // half-width height.
            setRealHeight(2);
            setVisibility(VISIBLE);
        }
    }

    /**
     * Stores a screen width, not a height; setRealHeight reads it, so until this is called the
     * heights are computed from a width of 0.
     */
    public void setFixedHeight(int width) {
        mScWidth = width;
    }

    /**
     * Sizes the rows for itemNum visible items: counts above 4 are treated as 4, and row 2 is
     * shown only for counts of 3 or more.
     */
    private void setRealHeight(int itemNum) {
        if (itemNum > 4) {
            itemNum = 4;
        }
        if (rec_content_2LL != null) {
            if (itemNum <= 2) {
                rec_content_2LL.setVisibility(GONE);
            } else {
                rec_content_2LL.setVisibility(VISIBLE);
            }
        }

        // Odd counts give row 1 a wide item: width minus two extra spacings and two spacings,
        // times 0.6376, plus two spacings. With width 1080, extra spacing 10 and spacing 5 that is
        // (1080 - 20 - 10) * 0.6376 = 669 after truncation, plus 10, so 679.
        if (itemNum == 1 || itemNum == 3) {
            ViewGroup.LayoutParams layoutParams = rec_content_1LL.getLayoutParams();
            layoutParams.height = (int) ((mScWidth - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) * 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2) * 0.6376f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(layoutParams);
        } else {
            // Even counts use half the width: 1080 / 2 - 10 - 5 = 525, plus 10, so 535; the width
            // division is integer division and the 1.0f factor leaves the value unchanged.
            ViewGroup.LayoutParams layoutParams = rec_content_1LL.getLayoutParams();
            layoutParams.height = (int) ((mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space)) * 1.0f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_1LL.setLayoutParams(layoutParams);
        }
        // Row 2 always gets the half-width height, even when it has just been hidden.
        if (rec_content_2LL != null) {
            ViewGroup.LayoutParams layoutParams = rec_content_2LL.getLayoutParams();
            layoutParams.height = (int) ((mScWidth / 2 - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra) - getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space)) * 1.0f) + getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space) * 2;
            rec_content_2LL.setLayoutParams(layoutParams);
        }
    }
}
