/*
 * Shows a full-width popup list of PFolder entries, with a status mark on each entry whose
 * isselected flag is set. Tapping a row reports that entry through Listener, refreshes the list
 * and dismisses the popup. setHeight and setFolders only store their values when the list view
 * doesn't exist yet, and afterOnCreate applies them when it builds the adapter. The caller's list
 * is used by reference, so flag changes made in onSelect show up on the refresh.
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

public class PFolderPop extends BasePopWindow {
    private MyRecyclerView rv_folder;
    /**
     * Keeps a height given before rv_folder exists so that afterOnCreate can apply it.
     */
    private int mHeight;
    private ArrayList<PFolder> mFolders;
    private FolderAdapter mAdapter;
    private Listener listener;
    private HashMap<Integer, ItemClickListener> mUserInfoListeners;

    public PFolderPop(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.pop_multipick_folder);
    }

    @Override
    protected void onFindView(View contentView) {
        rv_folder = contentView.findViewById(R.id.rv_folder);
    }

    @Override
    public void onSetAttr() {
        super.onSetAttr();
        setWidth(1.0f);
    }

    @Override
    protected void afterOnCreate() {
        // Falls back to an empty list when no folders were set before creation. The adapter keeps
        // whichever list object is held at this moment.
        if (mFolders == null) {
            mFolders = new ArrayList<>();
        }
        rv_folder.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FolderAdapter(getContext(), mFolders);
        rv_folder.setAdapter(mAdapter);

        rv_folder.getLayoutParams().height = mHeight;
    }

    @Override
    public void setHeight(int height) {
        this.mHeight = height;
        if (rv_folder != null) {
            rv_folder.getLayoutParams().height = height;
        }
    }

    public void setFolders(ArrayList<PFolder> folders) {
        // The list is stored by reference, not copied.
        this.mFolders = folders;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private class FolderAdapter extends BaseAdapter<FolderHolder, PFolder> {
        public FolderAdapter(Context context, ArrayList<PFolder> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_multipick_folder, parent, false);
        }

        @Override
        protected FolderHolder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new FolderHolder(view);
        }

        @Override
        protected void afterBindViewHolder(FolderHolder holder, int position) {
            PFolder folder = getItem(position);

            if (folder.isselected) {
                holder.iv_status.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so folder names stay aligned
                // whether or not they are marked.
                holder.iv_status.setVisibility(View.INVISIBLE);
            }

            holder.tv_folder.setText(folder.name);
            holder.itemView.setOnClickListener(addItemListener(position, folder));
        }
    }

    private class FolderHolder extends RecyclerView.ViewHolder {
        public ImageView iv_status;
        public TextView tv_folder;

        public FolderHolder(View itemView) {
            super(itemView);
            iv_status = itemView.findViewById(R.id.iv_status);
            tv_folder = itemView.findViewById(R.id.tv_folder);
        }
    }

    public interface Listener {
        public void onSelect(PFolder folder);
    }

    /**
     * Caches one listener per position. A cached listener keeps the folder it was first created
     * for, so clearItemListener must be called if the list's order changes.
     */
    private ItemClickListener addItemListener(int position, PFolder item) {
        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }
        ItemClickListener listener = mUserInfoListeners.get(position);
        if (listener == null) {
            listener = new ItemClickListener(item);

            mUserInfoListeners.put(position, listener);
        }
        return listener;
    }

    private class ItemClickListener implements View.OnClickListener {
        private PFolder mItem;

        public ItemClickListener(PFolder item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The listener runs first so the caller can update the isselected flags before the
            // refresh redraws the marks. The popup is dismissed even when no listener is set.
            if (listener != null) {
                listener.onSelect(mItem);
                mAdapter.notifyDataSetChanged();
            }
            dismiss();
        }
    }

    public void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }
}
