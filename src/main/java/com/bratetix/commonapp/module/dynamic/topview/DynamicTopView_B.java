/*
 * A configurable version of the wrapping tab strip. XML attributes choose bold text for the
 * selected row and how row widths are set, and setTextColor picks one of two color pairs. Like
 * DynamicTopView, it attaches its adapter only once both items and a non-zero width exist, and it
 * splits the width among at most four items. Rows are restyled on bind from each item's selected
 * flag; a tap posts a shared ItemSelectData on the default EventBus, then moves the selection and
 * scrolls when there are more than four items.
 */
package com.bratetix.commonapp.module.dynamic.topview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.dynamic.top.DynamicTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择功能项
 */
public class DynamicTopView_B extends RelativeLayout {
    /**
     * Values of the layout_type attribute: 1 splits the width evenly, 2 wraps each row to its
     * content, and 3 or any other value leaves the inflated width unchanged.
     */
    private static final int LAYOUT_TYPE_WEIGHT = 1;
    private static final int LAYOUT_TYPE_LEFT = 2;
    private static final int LAYOUT_TYPE_RIGHT = 3;
    private static final int MAXVISIBLESIZE = 4;//最多显示的数量
    /**
     * Values accepted by setTextColor; any other value leaves the current colors as they are.
     */
    public static final int TXT_COLOR_TYPE_1 = 1;
    public static final int TXT_COLOR_TYPE_2 = 2;
    private boolean isTxtBold = false;
    private int layoutType = LAYOUT_TYPE_WEIGHT;//默认是权重
    private Activity mActivity;
    private MyRecyclerView rv_btns;
    private ArrayList<DynamicTopItem> mItems;
    private Adapter mAdapter;
    private int txtColorNo;
    private int txtColorOn;
    private float textSizeNormal;
    private float textSizeLarge;
    private int itemWidth;
    private ItemSelectData itemSelectData;
    private int selfWidth = 0;
    private boolean isSetAdaptered = false;
    /**
     * Kept so that initData can reapply the chosen pair and binding can set the underline's
     * selected state.
     */
    private int mColorType = 1;

    public DynamicTopView_B(Context context) {
        super(context);
        init();
    }

    public DynamicTopView_B(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public DynamicTopView_B(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public DynamicTopView_B(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    /**
     * Reads the two custom attributes, defaulting to non-bold text and the even split; recycle
     * must come after the reads because it releases the TypedArray.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicTopView_B, defStyleAttr, defStyleRes);
        isTxtBold = typedArray.getBoolean(R.styleable.DynamicTopView_B_dynamictopview_b_is_txt_bold, false);
        layoutType = typedArray.getInteger(R.styleable.DynamicTopView_B_dynamictopview_b_layout_type, LAYOUT_TYPE_WEIGHT);
        typedArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The width is refreshed on every pass, but itemWidth is recomputed only when setAdapter
        // gets past its guard, which happens again only after initData.
        selfWidth = getWidth();
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, layoutParams);
        }
    }

    public void initData(Activity activity, ArrayList<DynamicTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;
        // Reapplies the stored color type, so a setTextColor call made before initData is kept.
        setTextColor(mColorType);
        textSizeNormal = getResources().getDimension(R.dimen.dimen_dynamic_top_txt);
        textSizeLarge = getResources().getDimension(R.dimen.dimen_dynamic_top_txt_on);
        setAdapter();
    }

    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int count = mItems.size();
        if (count > MAXVISIBLESIZE) {
            count = MAXVISIBLESIZE;
        }
        // For example, 720 px with 2 items gives 360 px each; 8 items are capped to 4, giving 180
        // px each.
        itemWidth = count > 0 ? selfWidth / count : 0;
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * 设置文本色
     */
    public void setTextColor(int type) {
        // The type is stored even when it matches neither constant. Rows already on screen keep
        // their old colors until they are rebound, because no notify happens here.
        mColorType = type;
        if (type == TXT_COLOR_TYPE_1) {
            txtColorNo = getResources().getColor(R.color.color_dynamic_top_txt);
            txtColorOn = getResources().getColor(R.color.color_dynamic_top_txt_on);
        } else if (type == TXT_COLOR_TYPE_2) {
            txtColorNo = getResources().getColor(R.color.color_dynamic_top_txt_2);
            txtColorOn = getResources().getColor(R.color.color_dynamic_top_txt_on_2);
        }
    }


    /**
     * Flags only p as selected, rebinds all rows, and scrolls to p-1 (clamped at 0) when there are
     * more than four items; exceptions are ignored.
     */
    public void selected(int p) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == p) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();
            if (size > MAXVISIBLESIZE) {
                int smL = p - 1;

                if (smL < 0) {
                    smL = 0;
                }
                rv_btns.smoothScrollToPosition(smL, 150f);
            }
        } catch (Exception e) {

        }
    }

    private class Adapter extends BaseAdapter<Holder, DynamicTopItem> {
        public Adapter(Context context, ArrayList<DynamicTopItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_dynamic_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int p) {
            // Layout type 3 sets nothing, so the row keeps the width it was given when
            // item_dynamic_top_func was inflated.
            if (layoutType == LAYOUT_TYPE_WEIGHT) {
                holder.itemView.getLayoutParams().width = itemWidth;
            } else if (layoutType == LAYOUT_TYPE_LEFT) {
                holder.itemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
            }
            DynamicTopItem item = getItem(p);
            ItemClickListener listener = new ItemClickListener(item, p);
            holder.tv_name.setText(item.name);
            // Every style is set in both branches, so a recycled holder shows no trace of the
            // previous row.
            if (item.selected) {
                if (holder.underline != null) {
                    holder.underline.setVisibility(VISIBLE);
                    // The underline's selected state is true only for color type 1, so it tracks
                    // the current color scheme.
                    if (mColorType == TXT_COLOR_TYPE_1) {
                        holder.underline.setSelected(true);
                    } else {
                        holder.underline.setSelected(false);
                    }
                }
                holder.tv_name.setTextColor(txtColorOn);
                // Bold applies only when is_txt_bold is set; the NORMAL reset below clears it when
                // a recycled holder shows an unselected row.
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeLarge);
            } else {
                if (holder.underline != null) {
                    holder.underline.setVisibility(INVISIBLE);
                }
                holder.tv_name.setTextColor(txtColorNo);
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeNormal);
            }
            holder.itemView.setOnClickListener(listener);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }

    }

    private class ItemClickListener implements OnClickListener {

        private DynamicTopItem mItem;
        private int mIndex;

        public ItemClickListener(DynamicTopItem item, int index) {
            mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            // The shared event instance is posted before the selection changes.
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }
}
