/*
 * Popup version of the tag list with no event subscription. afterOnCreate builds the list and
 * immediately queries index 0 through TagListHelper. The results arrive only when an outside
 * caller passes them to onTagListChanged, which replaces the whole list. Tapping a row reports its
 * name and id to the TagListListener and dismisses the popup.
 */
package com.bratetix.commonapp.module.room.dialog.tag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class TagListPop extends BasePopWindow {
    private MyRecyclerView rv_taglist;
    private ArrayList<TagItem> mTags;
    private String mPid;
    private TagListHelper tagListHelper;
    private Adapter mAdapter;
    private TagListListener listener;

    public TagListPop(Context context) {
        super(context);
    }

    /**
     * mPid is read by the index 0 query that initList issues, so it must be set before
     * afterOnCreate runs.
     */
    public void setTagPid(String pid) {
        mPid = pid;
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.dialog_startshow_taglist);
    }

    @Override
    public void onSetAttr() {
        super.onSetAttr();
        setWidth(0.4f);
        setHeight(0.4f);
    }

    @Override
    protected void onFindView(View contentView) {
        rv_taglist = (MyRecyclerView) contentView.findViewById(R.id.rv_taglist);
    }

    @Override
    protected void afterOnCreate() {
        // Needs rv_taglist from onFindView; unlike in TagListDialog, the query starts here instead
        // of when the window is shown.
        initList();
    }

    private void initList() {
        mTags = new ArrayList<>();
        mAdapter = new Adapter(getContext(), mTags);
        rv_taglist.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_taglist.setAdapter(mAdapter);

        getTags(0);
    }

    private void getTags(int index) {
        if (tagListHelper == null) {
            // Created lazily with the App application instance and kept for later queries.
            tagListHelper = new TagListHelper(App.getApp());
        }
        // Only index 0 is requested here; whoever receives the reply must route it to
        // onTagListChanged.
        tagListHelper.queryStartShowTags(mPid, index);
    }

    private void onItemSelected(int position) {
        if (listener != null) {
            TagItem item = mTags.get(position);
            listener.onSelected(item.name, item.id);
        }
        dismiss();
    }

    public void setListener(TagListListener ll) {
        listener = ll;
    }

    /**
     * Replaces the list rather than appending to it: with five rows shown, a call with two tags
     * leaves two rows, and a null or empty list leaves none. Must run after initList, since mTags
     * and mAdapter are created there.
     */
    public void onTagListChanged(ArrayList<TagItem> tags) {
        mTags.clear();
        if (!ListUtil.isEmptyOrNull(tags)) {
            mTags.addAll(tags);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class Adapter extends BaseAdapter<Holder, TagItem> {

        public Adapter(Context context, ArrayList<TagItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_startshow_taglist, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, final int position) {
            // position is fixed when the row is bound, and onItemSelected uses it to look up the
            // tag in mTags.
            TagItem item = getItem(position);
            holder.tv_topic.setText(item.name);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemSelected(position);
                }
            });
        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_topic;

        public Holder(View itemView) {
            super(itemView);
            tv_topic = itemView.findViewById(R.id.tv_topic);
        }
    }

}
