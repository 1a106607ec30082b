/*
 * A RecyclerView adapter base that holds its items either in a list or in an array, and binds each
 * position by passing that item to the holder's bindData. The list takes priority. The count comes
 * from the array only when the list is null or empty, and getItem falls back to the array only
 * when the list gives null. Subclasses create the holders themselves, optionally inflating rows
 * with layoutToView.
 */
package com.bratetix.commonapp.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRcyAdapter<T, VH extends BaseRcyViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /**
     * The adapter's own name for IItemClickListener.
     */
    public interface ItemClickListener<T> extends IItemClickListener<T> {
    }

    /**
     * Stored for subclasses to pass on to holders; this class never calls it.
     */
    public IItemClickListener<T> mItemClickListener;

    public void setItemClickListener(IItemClickListener<T> itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    protected List<T> mDataArr;

    public List<T> getDataArr() {
        return mDataArr;
    }

    /**
     * Each setter refreshes the whole list but leaves the other store untouched, so an old array
     * still counts once the list is set to empty.
     */
    public void setDataArr(List<T> dataArr) {
        this.mDataArr = dataArr;
        notifyDataSetChanged();
    }

    protected T[] mDataArr2;

    public void setDataArr(T[] dataArr) {
        this.mDataArr2 = dataArr;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindData(getItem(position));
    }

    public View layoutToView(ViewGroup parent, int layoutResourceId) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutResourceId, parent, false);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        // For example, a list of 3 with an array of 5 gives 3, while an empty list with that array
        // gives 5.
        int count = mDataArr == null ? 0 : mDataArr.size();
        if (count == 0) {
            count = mDataArr2 == null ? 0 : mDataArr2.length;
        }
        return count;
    }

    public T getItem(int position) {
        // A null list entry at a valid position also falls through to the array. With list [a,
        // null] and array [x, y], position 1 gives y.
        T t = getListItem(position);
        if (t == null) {
            t = getArrayItem(position);
        }
        return t;
    }

    private T getListItem(int position) {
        if (mDataArr == null) {
            return null;
        }
        if (mDataArr.size() <= position) {
            return null;
        }
        return mDataArr.get(position);
    }

    private T getArrayItem(int position) {
        if (mDataArr2 == null) {
            return null;
        }
        if (mDataArr2.length <= position) {
            return null;
        }
        return mDataArr2[position];
    }
}
