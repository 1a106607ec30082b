package lib.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView adapter over a list the caller keeps and changes: createItemView builds the row
 * view (by default from layoutId), createViewHolder wraps it and afterBindViewHolder fills it.
 */
public abstract class AbsBaseDataAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private final Context context;
    private int layoutId;
    private ArrayList<T> datas;

    public AbsBaseDataAdapter(Context context, ArrayList<T> datas) {
        this.context = context;
        this.datas = datas;
    }

    public AbsBaseDataAdapter(Context context, int layoutId, ArrayList<T> datas) {
        this(context, datas);
        this.layoutId = layoutId;
    }

    public Context getContext() {
        return context;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    /**
     * Null when position is outside the list.
     */
    public T getItem(int position) {
        if (datas == null || position < 0 || position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public View createItemView(ViewGroup parent, int itemType) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    protected abstract VH createViewHolder(ViewGroup parent, View childView, int itemType);

    protected abstract void afterBindViewHolder(VH holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, createItemView(parent, viewType), viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        afterBindViewHolder(holder, position);
    }

    protected void mesureItemSpace(int outSpace, int space, View left, View top, View right, View bottom, int position, int spanCount) {
        mesureItemSpace(outSpace, space, left, top, right, bottom, position, spanCount, 0);
    }

    /**
     * Sizes the four spacer views of a grid cell: outSpace (space when negative) at the grid's
     * outer edges, half of space on inner sides, so neighbouring cells sit space apart.
     * positionfix is the number of items before the first cell of the grid.
     */
    protected void mesureItemSpace(int outSpace, int space, View left, View top, View right, View bottom, int position, int spanCount, int positionfix) {
        if (outSpace < 0) {
            outSpace = space;
        }
        int index = Math.max(0, position - positionfix);
        int col = spanCount > 0 ? index % spanCount : 0;
        setSpaceSize(left, col == 0 ? outSpace : space / 2, true);
        setSpaceSize(right, col == spanCount - 1 ? outSpace : space / 2, true);
        setSpaceSize(top, index < spanCount ? outSpace : space / 2, false);
        setSpaceSize(bottom, spanCount > 0 && index >= (getItemCount() - positionfix - 1) / spanCount * spanCount ? outSpace : space / 2, false);
    }

    private static void setSpaceSize(View v, int size, boolean width) {
        if (v == null || v.getLayoutParams() == null) {
            return;
        }
        if (width) {
            v.getLayoutParams().width = size;
        } else {
            v.getLayoutParams().height = size;
        }
        v.setLayoutParams(v.getLayoutParams());
    }
}
