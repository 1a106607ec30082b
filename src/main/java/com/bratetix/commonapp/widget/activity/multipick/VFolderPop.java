/*
 * Shows a list of folders in a popup window and reports which one the user taps. The caller
 * supplies the list with setFolders and the list height with setHeight, then afterOnCreate builds
 * the RecyclerView and its FolderAdapter over that same list. Each row shows the folder name and a
 * check mark when isselected is set. A tap goes through a cached ItemClickListener to
 * Listener.onSelect, redraws the rows and closes the popup.
 */
package com.bratetix.commonapp.widget.activity.multipick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.LinearLayoutManager;

public class VFolderPop extends BasePopWindow {

    private ArrayList<VFolder> mFolders;
    private Listener listener;
    private MyRecyclerView rv_folder;
    private FolderAdapter mAdapter;

    public VFolderPop(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.pop_multipick_folder);
    }

    @Override
    protected void onFindView(View v) {
        rv_folder = v.findViewById(R.id.rv_folder);
    }

    @Override
    public void onSetAttr() {
        super.onSetAttr();
        setWidth(1f);
    }

    @Override
    protected void afterOnCreate() {
        // A null list becomes an empty one so the adapter always has a list to hold; a later
        // setFolders swaps only this field, not the list the adapter already holds.
        if (mFolders == null) {
            mFolders = new ArrayList<>();
        }
        rv_folder.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FolderAdapter(getContext(), mFolders);
        rv_folder.setAdapter(mAdapter);
        // Applies a height that was given before the view existed; if setHeight was never called,
        // mHeight is still 0 and that value is assigned.
        rv_folder.getLayoutParams().height = mHeight;
    }

    private int mHeight;

    /**
     * Stores the height for afterOnCreate and, once rv_folder has been found, applies it at once;
     * the base class's own setHeight is not called.
     */
    @Override
    public void setHeight(int px) {
        mHeight = px;
        if (rv_folder != null) {
            rv_folder.getLayoutParams().height = px;
        }
    }

    public void setFolders(ArrayList<VFolder> mFolders) {
        this.mFolders = mFolders;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        public void onSelect(VFolder folder);
    }

    private HashMap<Integer, ItemClickListener> mUserInfoListeners;

    /**
     * Returns the listener stored under the key, creating one on first use. The adapter passes the
     * row position, so a row keeps the VFolder it held at its first bind until clearItemListener
     * empties the cache.
     */
    private ItemClickListener addItemListener(int userid, VFolder userinfo) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }

        ItemClickListener listener = mUserInfoListeners.get(userid);
        if (listener == null) {
            listener = new ItemClickListener(userinfo);
            mUserInfoListeners.put(userid, listener);
        }
        return listener;
    }

    public void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }

    private class FolderAdapter extends BaseAdapter<FolderHolder, VFolder> {

        public FolderAdapter(Context context, ArrayList<VFolder> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_multipick_folder, parent, false);
        }

        @Override
        protected FolderHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new FolderHolder(itemView);
        }

        @Override
        protected void afterBindViewHolder(FolderHolder holder, int position) {
            VFolder item = getItem(position);
            // INVISIBLE rather than GONE keeps the check mark's space, so names stay aligned
            // whether or not a row is selected.
            if (item.isselected) {
                holder.iv_status.setVisibility(View.VISIBLE);
            } else {
                holder.iv_status.setVisibility(View.INVISIBLE);
            }
            holder.tv_folder.setText(item.name);

            holder.itemView.setOnClickListener(addItemListener(position, item));

        }
    }

    private class FolderHolder extends RecyclerView.ViewHolder {
        public TextView tv_folder;
        public ImageView iv_status;

        public FolderHolder(View itemView) {
            super(itemView);
            tv_folder = itemView.findViewById(R.id.tv_folder);
            iv_status = itemView.findViewById(R.id.iv_status);
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        private VFolder mItem;

        public ItemClickListener(VFolder item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The adapter is refreshed only when a listener exists, so rows re-read isselected
            // after onSelect; the popup closes in both cases.
            if (listener != null) {
                listener.onSelect(mItem);
                mAdapter.notifyDataSetChanged();
            }
            dismiss();
        }
    }
}
