/*
 * Turns a ListView into a picker. The ListView's adapter is always the inner PadAdapter, which
 * wraps the caller's BaseWheelAdapter with blank rows; onMeasure fixes the height to mWheelSize
 * rows, and a scroll listener calls snap when scrolling stops. mSelection, the list index of the
 * middle item, is shared by setSelection, snap, the row colouring and fireSelected, which reports
 * to the listener and refills a joined wheel. setWheelAdapter must come before setWheelData, which
 * otherwise does nothing.
 */
package lib.wheelview.one.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import lib.wheelview.one.adapter.BaseWheelAdapter;

/**
 * A picker wheel: a list of wheelSize rows whose middle row is the selection. After a scroll the
 * wheel snaps to a whole row and reports the item now in the middle.
 */
public class WheelView<T> extends ListView {

    public static class WheelViewStyle {
        /**
         * -1 in any of these means that colour is left unchanged.
         */
        public int backgroundColor = -1;
        public int textColor = -1;
        public int selectedTextColor = -1;
    }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    private int mWheelSize = 3;
    private boolean mLoop;
    /**
     * Row height in pixels, from the same dp constant as WheelItem, so measuring and snapping
     * match the rows.
     */
    private int mItemHeight;
    private int mSelection = 0;
    private BaseWheelAdapter<T> mWheelAdapter;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private OnWheelItemSelectedListener<T> mListener;
    private final PadAdapter mPadAdapter = new PadAdapter();
    private WheelView mJoinWheelView;
    private Map<T, ? extends List> mJoinDatas;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mItemHeight = (int) (WheelItem.HEIGHT_DP * context.getResources().getDisplayMetrics().density);
        setVerticalScrollBarEnabled(false);
        setDivider(null);
        setDividerHeight(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setSelector(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        super.setAdapter(mPadAdapter);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    snap();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private int half() {
        // Number of blank rows before and after the items, e.g. 2 for a 5-row wheel.
        return mWheelSize / 2;
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        mWheelAdapter = adapter;
        mPadAdapter.notifyDataSetChanged();
    }

    public void setWheelData(List<T> list) {
        if (mWheelAdapter == null) {
            return;
        }
        mWheelAdapter.setData(list);
        if (mSelection >= mWheelAdapter.getCount()) {
            // Keeps the old selection when it still fits and otherwise takes the last item, e.g.
            // selection 30 on a 28-item list becomes 27.
            mSelection = Math.max(0, mWheelAdapter.getCount() - 1);
        }
        mPadAdapter.notifyDataSetChanged();
        setSelection(mSelection);
    }

    /**
     * Odd number of visible rows, e.g. 3 or 5.
     */
    public void setWheelSize(int wheelSize) {
        // An even size is rounded up, e.g. 4 to 5, so there is one middle row; layout is requested
        // because onMeasure uses this size.
        mWheelSize = wheelSize % 2 == 0 ? wheelSize + 1 : wheelSize;
        mPadAdapter.notifyDataSetChanged();
        requestLayout();
    }

    /**
     * Looping is not drawn: the wheel stops at its first and last items.
     */
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setStyle(WheelViewStyle style) {
        mStyle = style == null ? new WheelViewStyle() : style;
        if (mStyle.backgroundColor != -1) {
            setBackgroundColor(mStyle.backgroundColor);
        }
        mPadAdapter.notifyDataSetChanged();
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mListener = listener;
    }

    /**
     * Puts item position in the middle row and reports it.
     */
    @Override
    public void setSelection(int position) {
        mSelection = position;
        // Putting padded row position at the top puts real item position in the middle, because
        // half() blank rows lie above it.
        super.setSelection(position);
        // Refreshing the rows re-applies the selected text colour.
        mPadAdapter.notifyDataSetChanged();
        fireSelected();
    }

    public int getCurrentPosition() {
        return mSelection;
    }

    public T getSelectionItem() {
        if (mWheelAdapter == null || mSelection < 0 || mSelection >= mWheelAdapter.getCount()) {
            return null;
        }
        return mWheelAdapter.getItem(mSelection);
    }

    /**
     * The joined wheel shows the list that joinDatas maps this wheel's selection to, from its first
     * item, and follows every later selection.
     */
    public void join(WheelView wheelView) {
        mJoinWheelView = wheelView;
    }

    public void joinDatas(Map<T, ? extends List> datas) {
        mJoinDatas = datas;
    }

    private void fireSelected() {
        T item = getSelectionItem();
        if (mJoinWheelView != null && mJoinDatas != null && item != null && mJoinDatas.get(item) != null) {
            // The joined wheel's selection is reset first so that setWheelData keeps it at 0
            // instead of clamping the old one; its setSelection then fires its own listener and
            // join in turn.
            mJoinWheelView.mSelection = 0;
            mJoinWheelView.setWheelData(mJoinDatas.get(item));
        }
        if (mListener != null && item != null) {
            mListener.onItemSelected(mSelection, item);
        }
    }

    private void snap() {
        View first = getChildAt(0);
        if (first == null) {
            return;
        }
        // top is 0 or negative: the part of the first row scrolled above the view.
        int top = first.getTop();
        int position = getFirstVisiblePosition();
        // More than half a row gone moves on to the next row, e.g. row height 90 and top -50
        // scroll 40 more pixels forward; otherwise the list scrolls back by the offset.
        if (-top > mItemHeight / 2) {
            position++;
            smoothScrollBy(mItemHeight + top, 100);
        } else if (top != 0) {
            smoothScrollBy(top, 100);
        }
        int count = mWheelAdapter == null ? 0 : mWheelAdapter.getCount();
        // The first visible padded row's index equals the middle item's list index; it is clamped
        // to the list, and an empty list gives 0.
        int selection = Math.max(0, Math.min(count - 1, position));
        if (selection != mSelection) {
            mSelection = selection;
            mPadAdapter.notifyDataSetChanged();
            fireSelected();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always wheelSize rows whatever the parent offers, e.g. 3 rows of 90 pixels
        // give 270.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(mItemHeight * mWheelSize, MeasureSpec.EXACTLY));
    }

    /**
     * The real rows with half a wheel of blank rows before and after, so the first and last items
     * can reach the middle.
     */
    private class PadAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Items plus padding on both sides, e.g. 10 items in a 5-row wheel give 14 rows; 0
            // while there is no wheel adapter.
            return mWheelAdapter == null ? 0 : mWheelAdapter.getCount() + half() * 2;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Blank and real rows are separate types, so a blank View is never handed to the wheel
            // adapter as convertView.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            int real = position - half();
            return real < 0 || real >= mWheelAdapter.getCount() ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int real = position - half();
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    convertView = new View(getContext());
                    // Blank rows take the item height so the padding lines up with the real rows.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, mItemHeight));
                }
                return convertView;
            }
            View view = mWheelAdapter.getView(real, convertView, parent);
            if (view instanceof TextView) {
                // The colour is picked by comparing with mSelection, so a selection change shows
                // only after the rows are refreshed.
                int color = real == mSelection ? mStyle.selectedTextColor : mStyle.textColor;
                if (color != -1) {
                    ((TextView) view).setTextColor(color);
                }
            }
            return view;
        }
    }
}
