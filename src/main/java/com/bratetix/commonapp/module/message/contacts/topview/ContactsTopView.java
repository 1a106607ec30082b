/*
 * Horizontal strip of selectable labels, drawn by a MyRecyclerView that fills this RelativeLayout.
 * The adapter is built only once both a measured width (captured in onLayout) and data from
 * initData exist; whichever arrives second triggers setAdapter. Each label gets the view width
 * divided by the item count, capped at four, so longer lists scroll. A tap posts an ItemSelectData
 * event with the item and its position, then calls selected, which restyles all rows and scrolls
 * long lists.
 */
package com.bratetix.commonapp.module.message.contacts.topview;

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
import com.bratetix.commonapp.pojo.contacts.ContactsTopItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;

public class ContactsTopView extends RelativeLayout {
    /**
     * Values of the contactstopview_layout_type attribute; LAYOUT_TYPE_WEIGHT is used when the
     * attribute is absent.
     */
    private static final int LAYOUT_TYPE_WEIGHT = 1;
    private static final int LAYOUT_TYPE_LEFT = 2;
    private static final int LAYOUT_TYPE_RIGHT = 3;
    /**
     * Most items that share the width; above this the row scrolls and selected moves the scroll
     * position.
     */
    private static final int MAXVISIBLESIZE = 4;
    private MyRecyclerView rv_btns;

    private ArrayList<ContactsTopItem> mItems;
    private Adapter mAdapter;

    private Activity mActivity;

    private boolean isTxtBold = false;
    private int layoutType = LAYOUT_TYPE_WEIGHT;
    private int txtColorOn;
    private int txtColorNo;
    private int txtSizeOn;
    private int txtSizeNo;

    /**
     * Created on the first click and reused, so every click posts the same object with its fields
     * overwritten.
     */
    private ItemSelectData itemSelectData;
    /**
     * Zero means no width yet; onLayout keeps trying until getWidth is non-zero, after which the
     * value never changes.
     */
    private int selfWidth = 0;
    private int itemWidth;
    /**
     * Stops setAdapter from rebuilding on every layout pass; initData clears it so a new list gets
     * a new adapter.
     */
    private boolean isSetAdaptered = false;

    /**
     * Without attributes the defaults hold: text not bold, weight layout.
     */
    public ContactsTopView(Context context) {
        super(context);
        init();
    }

    public ContactsTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public ContactsTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public ContactsTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.ContactsTopView, defStyleAttr, defStyleRes);
        isTxtBold = tArray.getBoolean(R.styleable.ContactsTopView_contactstopview_is_txt_bold, false);
        layoutType = tArray.getInteger(R.styleable.ContactsTopView_contactstopview_layout_type, LAYOUT_TYPE_WEIGHT);
        // The TypedArray must be recycled after its values are read.
        tArray.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (selfWidth == 0) {
            selfWidth = getWidth();
        }
        // Covers the case where initData ran before the first layout; the guards in setAdapter
        // make later passes do nothing.
        if (!ListUtil.isEmptyOrNull(mItems)) {
            setAdapter();
        }
    }

    private void init() {
        // Guarded so the recycler is added only once, sized to fill this view.
        if (rv_btns == null) {
            rv_btns = new MyRecyclerView(getContext());
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(rv_btns, params);
        }
    }

    /**
     * Colors and sizes are loaded before setAdapter, so the first bind already uses them. If the
     * width is not known yet, setAdapter returns and onLayout builds the adapter later.
     */
    public void initData(Activity activity, ArrayList<ContactsTopItem> items) {
        isSetAdaptered = false;
        mActivity = activity;
        mItems = items;

        txtColorNo = getResources().getColor(R.color.contacts_top_txt_no);
        txtColorOn = getResources().getColor(R.color.contacts_top_txt_on);
        txtSizeNo = getResources().getDimensionPixelSize(R.dimen.contacts_top_txt_no);
        txtSizeOn = getResources().getDimensionPixelSize(R.dimen.contacts_top_txt_on);
        setAdapter();
    }

    /**
     * Needs both a measured width and no adapter built yet. An empty mItems gives a width of 0.
     */
    private void setAdapter() {
        if (selfWidth == 0) {
            return;
        }
        if (isSetAdaptered) {
            return;
        }
        isSetAdaptered = true;

        //宽度最多按4个平分
        int size = mItems.size();
        // The starting 4 is always overwritten. Example: with selfWidth 1080, three items get 360
        // px each, and six items get 270 px each, so four fit and the rest scroll.
        int width = 4;
        if (size > MAXVISIBLESIZE) {
            width = MAXVISIBLESIZE;
        } else {
            width = size;
        }
        itemWidth = width > 0 ? selfWidth / width : 0;
        mAdapter = new Adapter(mActivity, mItems);
        rv_btns.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        rv_btns.setAdapter(mAdapter);
    }

    /**
     * Marks only the entry at index as selected; an index outside the list clears every flag. Any
     * exception, such as a call before initData, is swallowed.
     */
    public void selected(int index) {
        try {
            int size = mItems.size();
            for (int i = 0; i < size; i++) {
                if (i == index) {
                    mItems.get(i).selected = true;
                } else {
                    mItems.get(i).selected = false;
                }
            }
            mAdapter.notifyDataSetChanged();

            // Targets the entry just before the chosen one, clamped at 0. With six items, choosing
            // index 3 scrolls toward position 2.
            if (size > MAXVISIBLESIZE) {
                int to = index - 1;
                if (to < 0) {
                    to = 0;
                }
                rv_btns.smoothScrollToPosition(to, 150.0F);
            }
        } catch (Exception e) {
        }
    }

    private class Adapter extends BaseAdapter<Holder, ContactsTopItem> {

        public Adapter(Context context, ArrayList<ContactsTopItem> list) {
            super(context, list);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_contacts_top_func, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // The width is set on every bind because rows are recycled and itemWidth is computed
            // in setAdapter.
            holder.itemView.getLayoutParams().width = itemWidth;
            ContactsTopItem item = getItem(position);
            // A new listener per bind captures the item and the position as bound.
            ItemClickListener clickListener = new ItemClickListener(item, position);
            holder.tv_name.setText(item.name);
            if (item.selected) {
                // Both branches set a typeface and style because recycled holders keep the last
                // style; when isTxtBold is false the layout's typeface is never touched.
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                holder.tv_name.setTextColor(txtColorOn);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSizeOn);
            } else {
                if (isTxtBold) {
                    holder.tv_name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.tv_name.setTextColor(txtColorNo);
                holder.tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSizeNo);
            }

            // The underline view is optional in the item layout, so it is checked for null.
            if (holder.underline != null) {
                if (item.selected) {
                    holder.underline.setVisibility(View.VISIBLE);
                } else {
                    holder.underline.setVisibility(View.INVISIBLE);
                }
            }

            holder.itemView.setOnClickListener(clickListener);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public View underline;

        public Holder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            underline = itemView.findViewById(R.id.underline);
        }
    }

    private class ItemClickListener implements OnClickListener {
        private ContactsTopItem mItem;
        private int mIndex;

        public ItemClickListener(ContactsTopItem item, int index) {
            mItem = item;
            mIndex = index;
        }

        @Override
        public void onClick(View view) {
            // The event is posted before the strip updates its own selection and scroll.
            if (itemSelectData == null) {
                itemSelectData = new ItemSelectData();
            }
            itemSelectData.position = mIndex;
            itemSelectData.item = mItem;
            EventBus.getDefault().post(itemSelectData);
            selected(mIndex);
        }
    }
}
