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
}
