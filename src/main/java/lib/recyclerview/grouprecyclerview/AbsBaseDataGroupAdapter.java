/*
 * Draws group headers for a grouped list and keeps the header of the top group pinned at the top
 * edge. The adapter works out where groups start from header ids. A private ItemDecoration uses
 * those starts twice: it reserves space above each group start when the list asks for item
 * offsets, and it paints the headers over the rows after they are drawn. Header holders are cached
 * by header id and rebound on every use. The cache is emptied whenever the adapter reports a full
 * data change.
 */
package lib.recyclerview.grouprecyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.AbsBaseDataAdapter;

/**
 * Adapter whose rows are grouped under headers. A header is drawn above each row for which
 * showHeader is true (by default: where getHeaderId changes); the header of the top group stays
 * pinned at the top of the list. Header views come from createGroupItemView (by default from
 * parentId), createGroupHolder and onBindHeaderViewHolder.
 */
public abstract class AbsBaseDataGroupAdapter<GH extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, T>
        extends AbsBaseDataAdapter<VH, T> {
    /**
     * Layout inflated by the default createGroupItemView; it stays 0 with the constructors that
     * don't take it, so subclasses using those override createGroupItemView.
     */
    private int parentId;
    /**
     * One holder per header id, rebound for every row that shows that header; it is filled lazily
     * by getHeaderView.
     */
    private final HashMap<Long, GH> headers = new HashMap<>();
    private final HeaderDecoration decoration = new HeaderDecoration();
    /**
     * Set on first attach so the clearing observer is registered once per adapter, even when the
     * adapter is attached again or to another list.
     */
    private boolean headersObserverRegistered;

    public AbsBaseDataGroupAdapter(Context context, int layoutId, ArrayList<T> datas) {
        super(context, layoutId, datas);
    }

    public AbsBaseDataGroupAdapter(Context context, int parentId, int layoutId, ArrayList<T> datas) {
        super(context, layoutId, datas);
        this.parentId = parentId;
    }

    public AbsBaseDataGroupAdapter(Context context, ArrayList<T> datas) {
        super(context, datas);
    }

    public View createGroupItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(parentId, parent, false);
    }

    protected abstract GH createGroupHolder(ViewGroup parent, View view, int viewType);

    public abstract void onBindHeaderViewHolder(GH holder, int position);

    public String getHeaderString(int position) {
        return "";
    }

    /**
     * A null string gives -1; any other string gives its hashCode, so rows with equal strings
     * share one id, and with it one cached holder.
     */
    public long getHeaderId(int position) {
        String s = getHeaderString(position);
        return s == null ? -1 : s.hashCode();
    }

    public boolean showHeader(int position) {
        // With the default empty header string every row has the same id, so only position 0 gets
        // a header.
        return position == 0 || getHeaderId(position) != getHeaderId(position - 1);
    }

    public int getGroupItemType(int position) {
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Removing first keeps a second attach to the same list from adding the decoration twice.
        recyclerView.removeItemDecoration(decoration);
        recyclerView.addItemDecoration(decoration);
        if (!headersObserverRegistered) {
            headersObserverRegistered = true;
            // Only onChanged is overridden, so range notifications leave the cached holders in
            // place.
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headers.clear();
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeItemDecoration(decoration);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Header views are never added to the list as children, so each call measures and lays them
     * out by hand before they can be drawn or sized.
     */
    private View getHeaderView(RecyclerView parent, int position) {
        long id = getHeaderId(position);
        GH holder = headers.get(id);
        if (holder == null) {
            int type = getGroupItemType(position);
            holder = createGroupHolder(parent, createGroupItemView(parent, type), type);
            headers.put(id, holder);
        }
        View header = holder.itemView;
        onBindHeaderViewHolder(holder, position);
        // Width is the list's exact width less its horizontal padding; height is left unspecified
        // so a WRAP_CONTENT header takes its natural height.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : lp.width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, 0,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height);
        header.measure(childWidth, childHeight);
        // The header sits at the list's left padding with top 0; draw later moves it to its real
        // top through a canvas translation.
        header.layout(parent.getPaddingLeft(), 0, parent.getPaddingLeft() + header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    private class HeaderDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            // Rows that are animating out or beyond the current item count get no offset, so
            // showHeader is never asked about a position the adapter doesn't have.
            if (position != RecyclerView.NO_POSITION && position < getItemCount() && showHeader(position)) {
                // The reserved gap equals the header's measured height, which is what onDrawOver
                // paints the inline header into.
                outRect.top = getHeaderView(parent, position).getMeasuredHeight();
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int count = parent.getChildCount();
            if (count == 0) {
                return;
            }
            // Headers of the visible group starts.
            int nextHeaderTop = Integer.MAX_VALUE;
            for (int i = 0; i < count; i++) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                if (position == RecyclerView.NO_POSITION || position >= getItemCount() || !showHeader(position)) {
                    continue;
                }
                View header = getHeaderView(parent, position);
                // The inline header fills the gap above its row: a row at top 200 with a 60 px
                // header gives 140.
                int top = child.getTop() - header.getMeasuredHeight();
                // Only headers still below the top edge count, and the smallest such top is kept
                // as the one that will push the pinned header.
                if (top > 0 && top < nextHeaderTop) {
                    nextHeaderTop = top;
                }
                draw(c, header, top);
            }
            // Pinned header of the first visible row's group, pushed up by the next one.
            int first = parent.getChildAdapterPosition(parent.getChildAt(0));
            if (first == RecyclerView.NO_POSITION || first >= getItemCount()) {
                return;
            }
            int groupStart = first;
            // Walks back from the first visible row to the row that starts its group, which owns
            // the header to pin.
            while (groupStart > 0 && !showHeader(groupStart)) {
                groupStart--;
            }
            if (!showHeader(groupStart)) {
                return;
            }
            View header = getHeaderView(parent, groupStart);
            // With a 60 px header and the next header at 40, the pinned header is drawn at -20 and
            // slides off. With no header below the top, MAX_VALUE minus 60 is positive, so it
            // stays at 0.
            int top = Math.min(0, nextHeaderTop - header.getMeasuredHeight());
            draw(c, header, top);
        }

        private void draw(Canvas c, View header, int top) {
            // Save and restore keep the translation from leaking into the next header or into
            // other decorations.
            c.save();
            c.translate(header.getLeft(), top);
            header.draw(c);
            c.restore();
        }
    }
}
