/*
 * Horizontal tab bar built on a RecyclerView whose inner adapter sizes each tab and styles it by
 * its selected flag. A click posts an ItemSelectData on the default EventBus and then selects that
 * tab. initData stores the items, but the adapter is only attached once the view knows its width,
 * so either initData (after layout) or onLayout (after initData) performs the setup, once per
 * initData call. In the default UI up to four tabs share the width equally, while UI_AMI uses
 * fixed 60dp tabs, an underline and a separate "guizu" color set.
 */
package com.bratetix.commonapp.module.shop.topview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.shop.top.ShopTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.DisplayUtil;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ShopTopView extends RelativeLayout {
    /**
     * Above this count tabs stop shrinking and the bar scrolls; for example, a width of 1080 with
     * 6 items gives 1080/4 = 270px per tab.
     */
    private static final int MAXVISIBLESIZE = 4;
    private static final int UI_NORMAL = 0;
    /**
     * Value of the shoptopview_ui attribute for fixed-width tabs with underline styling; any other
     * value takes the normal path.
     */
    private static final int UI_AMI = 1;

    private MyRecyclerView rv_btns;
    /**
     * Kept at the first non-zero width seen in onLayout and not updated afterwards, so later size
     * changes do not resize the tabs.
     */
    private int selfWidth = 0;
    private ArrayList<ShopTopItem> mItems;
    private Activity mActivity;
    /**
     * Stops repeated onLayout calls from rebuilding the adapter; initData resets it so a new list
     * gets a new adapter.
     */
    private boolean isSetAdaptered = false;
    private Adapter mAdapter;
    private int itemWidth;
    private int mUI = 0;//UI类型，默认为普通的UI

    private Drawable drawableLine;
    private Drawable drawableLineWhenGZ;
    private int mTxtSizeOn;
    private int mTxtSizeNo;
    private int txtColorOn;
    private int txtColorNo;
    private int txtColorOnWhenGZ;//贵族下的颜色
    private int txtColorNoWhenGZ;//贵族下的颜色

    /**
     * Type of the last tab chosen through selected; while it equals "guizu", every tab in UI_AMI
     * uses the alternate colors and line. It is null until the first selection.
     */
    private String viewindex;
    private ItemSelectData itemSelectData;

    public ShopTopView(Context context) {
        super(context);
        init();
    }

    public ShopTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read before init; the context-only constructor skips this, leaving
        // the sizes at 0 and the drawables null until defaults apply.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public ShopTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public ShopTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShopTopView, defStyleAttr, defStyleRes);
        mUI = a.getInteger(R.styleable.ShopTopView_shoptopview_ui, 0);
        // 0 when the attribute is absent; the adapter then falls back to 20dp/16dp in UI_AMI and
        // otherwise leaves the text size unchanged.
        mTxtSizeOn = a.getDimensionPixelSize(R.styleable.ShopTopView_shoptopview_txt_size_on, 0);
        mTxtSizeNo = a.getDimensionPixelSize(R.styleable.ShopTopView_shoptopview_txt_size_no, 0);
        drawableLine = a.getDrawable(R.styleable.ShopTopView_shoptopview_drawable_line);
        drawableLineWhenGZ = a.getDrawable(R.styleable.ShopTopView_shoptopview_drawable_line_when_gz);
        a.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // If the width is still 0 at this layout pass, the next pass tries again.
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }

        // onLayout can run before initData, so the adapter setup waits until items exist.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }
    }


    /**
     * 此处初始化数据
     */
    public void initData(Activity activity, ArrayList<ShopTopItem> items) {
        isSetAdaptered = false;
        this.mActivity = activity;
        this.mItems = items;

        txtColorNo = getResources().getColor(R.color.color_shop_top_txt_no);
        txtColorOn = getResources().getColor(R.color.color_shop_top_txt_on);
        txtColorNoWhenGZ = getResources().getColor(R.color.shop_guizu_txt_no);
        txtColorOnWhenGZ = getResources().getColor(R.color.shop_guizu_txt_on);
        // Drawables given in XML take precedence; the defaults load only when the attribute was
        // missing.
        if (drawableLine == null) {
            drawableLine = getResources().getDrawable(R.drawable.shape_befriend_check_view_bg);
        }
        if (drawableLineWhenGZ == null) {
            drawableLineWhenGZ = getResources().getDrawable(R.drawable.shape_shop_top_line_bg_gz);
        }
        setAdapter();
    }

    private void setAdapter() {
        // The width is unknown before the first layout; onLayout calls this method again once the
        // width is known.
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;
        int size = mItems.size();
        if (size > MAXVISIBLESIZE) {
            size = MAXVISIBLESIZE;
        }

        if (mUI == UI_AMI) {
            itemWidth = DisplayUtil.dip2px(60, getContext());
        } else {
            // An empty list gives width 0 instead of dividing by zero.
            itemWidth = size > 0 ? selfWidth / size : 0;
        }


        mAdapter = new Adapter(mActivity, mItems);

        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * 切换选中的项
     */
    public void selected(int index) {
        // Any exception here is swallowed, for example when this is called before initData has set
        // mItems.
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                ShopTopItem item = mItems.get(i);
                if (i == index) {
                    viewindex=item.type;
                    item.selected = true;
                } else {
                    item.selected = false;
                }
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            // Scrolls so the tab before the selected one comes first and a neighbour stays
            // visible; indexes 0 and 1 both scroll to position 0.
            if (size > MAXVISIBLESIZE) {
                int i = index - 1;
                if (i < 0) {
                    i = 0;
                }
                rv_btns.smoothScrollToPosition(i, 150);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, ShopTopItem> {

        public Adapter(Context mContext, ArrayList<ShopTopItem> datas) {
            super(mContext, datas);
        }


        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_shop_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
            return new Holder(convertView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {

            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            // The width is reassigned on every bind because recycled item views keep the params
            // from their previous position.
            lp.width = itemWidth;

            ShopTopItem item = getItem(position);
            // A fresh listener per bind captures this position's item and index.
            ItemClickListener itemClickListener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                if (mUI == UI_AMI) {
                    if ("guizu".equals(viewindex)){
                        holder.tv_name.setTextColor(txtColorOnWhenGZ);
                        if (holder.underline != null) {
                            holder.underline.setBackground(drawableLineWhenGZ);
                        }
                    }else {
                        holder.tv_name.setTextColor(txtColorOn);
                        if (holder.underline != null) {
                            holder.underline.setBackground(drawableLine);
                        }
                    }
                    // The default is stored in the field, so later binds reuse it instead of
                    // recomputing it.
                    if (mTxtSizeOn <= 0) {
                        mTxtSizeOn = DisplayUtil.dip2px(20, getContext());
                    }

                    if (holder.underline != null) {
                        holder.underline.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.tv_name.setTextColor(txtColorOn);
                }

                // In the normal UI the size is applied only when the attribute supplied one.
                if (mTxtSizeOn > 0) {
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTxtSizeOn);
                }

            } else {

                if (mUI == UI_AMI) {
                    if ("guizu".equals(viewindex)){
                        holder.tv_name.setTextColor(txtColorNoWhenGZ);
                        if (holder.underline != null) {
                            holder.underline.setBackground(drawableLineWhenGZ);
                        }
                    }else {
                        holder.tv_name.setTextColor(txtColorNo);
                        if (holder.underline != null) {
                            holder.underline.setBackground(drawableLine);
                        }
                    }
                    if (mTxtSizeNo <= 0) {
                        mTxtSizeNo = DisplayUtil.dip2px(16, getContext());
                    }
                    if (holder.underline != null) {
                        // INVISIBLE keeps the underline's space, so a tab's height does not change
                        // between selected and unselected.
                        holder.underline.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.tv_name.setTextColor(txtColorNo);
                }

                if (mTxtSizeNo > 0) {
                    holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTxtSizeNo);
                }
            }

            holder.itemView.setOnClickListener(itemClickListener);
        }
    }

    private class ItemClickListener implements OnClickListener {

        private ShopTopItem mItem;
        private int mIndex;

        public ItemClickListener(ShopTopItem item, int index) {
            mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View v) {

            // One ItemSelectData is created lazily and mutated on each click, so a subscriber
            // holding it sees the latest position and item.
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;

            // The event goes out first, and only then does this view update its own selection and
            // redraw.
            EventBus.getDefault().post(itemSelectData);

            selected(mIndex);
        }
    }


    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            // The underline may be absent from the item layout, which is why the adapter
            // null-checks it before use.
            underline = itemView.findViewById(R.id.underline);
        }
    }
}
