/*
 * Builds a vertical block with a title view above a row of three HotRecItemView cells, and feeds
 * that row a list of live items. init inflates both layouts and collects the cells into
 * hriv_array, which setActivity and setLiveListHelper walk to pass their values down.
 * setFixedHeight has to be called before setRecData, because each bind runs setRealHeight, which
 * sizes the row from the stored width.
 */
package com.bratetix.commonapp.module.hot.recommendview_b;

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

/**
 * 该view和HotRecView_C的区别是这个view如果是没数据需要隐藏，C总是显示
 */
public class HotRecView_B extends LinearLayout {

    private LinearLayout contentLL;

    public HotRecView_B(Context context) {
        super(context);
        init();
    }

    public HotRecView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotRecView_B(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotRecView_B(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        // Inflating against this parent without attaching lets the XML layout params apply. The
        // addView calls then append in order, so the title sits above the content row.
        View titleview = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_title,this,false);
        addView(titleview);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_rec_content_b,this,false);
        addView(view);
        contentLL = (LinearLayout)view.findViewById(R.id.contentLL);
        hriv_1 = (HotRecItemView) view.findViewById(R.id.hriv_1);
        hriv_array[0] = hriv_1;
        hriv_2 = (HotRecItemView) view.findViewById(R.id.hriv_2);
        hriv_array[1] = hriv_2;
        hriv_3 = (HotRecItemView) view.findViewById(R.id.hriv_3);
        hriv_array[2] = hriv_3;
    }

    private HotRecItemView hriv_1;
    private HotRecItemView hriv_2;
    private HotRecItemView hriv_3;
    /**
     * The layout must provide hriv_1 to hriv_3, since the loops below call into every slot without
     * a null check.
     */
    private HotRecItemView[] hriv_array = new HotRecItemView[3];
    private LiveListHelper liveListHelper;

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setLiveListHelper(liveListHelper);
        }
    }

    private Activity mActivity;

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
        for (int i = 0; i < hriv_array.length; i++) {
            hriv_array[i].setActivity(mActivity);
        }
    }

    public void setRecData(ArrayList<LiveItem> data) {
        if (ListUtil.isEmptyOrNull(data)) {
            setVisibility(GONE);
        } else {
            // The loop walks the three slots, not the list. With two items, get(2) throws
            // IndexOutOfBoundsException, the catch binds null and the third cell turns invisible.
            // Items past the third are ignored. An exception thrown inside a cell's own bind also
            // ends in a null bind for that cell.
            for (int i = 0; i < hriv_array.length; i++) {
                LiveItem item = null;
                try {
                    item = data.get(i);
                    hriv_array[i].setRecData(item);
                } catch (Exception e) {
                    hriv_array[i].setRecData(null);
                }
            }
            setRealHeight();
            setVisibility(VISIBLE);
        }
    }

    private int mScWidth;

    /**
     * Stores the width that setRealHeight divides by three; nothing is measured here.
     */
    public void setFixedHeight(int width) {
        this.mScWidth = width;
    }

    private void setRealHeight() {
        ViewGroup.LayoutParams layoutParams = contentLL.getLayoutParams();
        // The row height is a third of the width minus both spacing dimensions, plus two item
        // spaces. For example, width 1080, extra 10 and space 8 give 360 - 10 - 8 = 342, plus 16 =
        // 358 px. Integer division truncates, so a width of 1000 starts from 333.
        layoutParams.height = (int)((mScWidth/3-getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space_extra)-getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space))*1.0f)+getResources().getDimensionPixelSize(R.dimen.dimen_hot_grid_item_space)*2;
        contentLL.setLayoutParams(layoutParams);
    }

}
