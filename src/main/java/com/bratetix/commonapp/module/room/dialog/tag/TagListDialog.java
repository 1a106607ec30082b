/*
 * Dialog listing the tags for the parent id set by setTagPid, loaded in two rounds through
 * TagListHelper and EventBus. Showing the dialog registers it on the default EventBus and queries
 * index 0. The StartShowTagStatus reply for index 0 replaces the list and triggers the index 1
 * query, whose reply is appended. Dismissing the dialog unregisters it. Tapping a row passes the
 * tag's name and id to the TagListListener and dismisses the dialog, so setTagPid and setListener
 * belong before show().
 */
package com.bratetix.commonapp.module.room.dialog.tag;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.taglist.StartShowTagStatus;
import com.bratetix.commonapp.module.taglist.TagListHelper;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagListDialog extends BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {
    private MyRecyclerView rv_taglist;
    /**
     * The same list instance is handed to the adapter in initList and then changed in place by
     * onTagListChanged, with each change followed by notifyDataSetChanged.
     */
    private ArrayList<TagItem> mTags;
    private String mPid;
    private TagListHelper tagListHelper;
    private Adapter mAdapter;
    private TagListListener listener;

    public TagListDialog(Context context) {
        super(context);
    }

    public TagListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TagListDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_startshow_taglist);
    }

    /**
     * Read by every query, starting with the one issued in onShow, so it must be set before show()
     * to take effect on that showing.
     */
    public void setTagPid(String pid) {
        mPid = pid;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Needs rv_taglist as found by onFindView; creates the empty list and the adapter that
        // onTagListChanged later fills.
        initList();
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.75f, 0.45f, Gravity.CENTER);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_taglist = (MyRecyclerView) findViewById(R.id.rv_taglist);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Registration is paired with unregister in onDismiss, so replies reach the dialog only
        // while it is showing; each show restarts from index 0, which clears any earlier tags.
        EventBus.getDefault().register(this);
        getTags(0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        EventBus.getDefault().unregister(this);
    }

    private void initList() {
        mTags = new ArrayList<>();
        mAdapter = new Adapter(getActivity(), mTags);
        rv_taglist.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_taglist.setAdapter(mAdapter);
    }

    private void getTags(int index) {
        // Created lazily on the first query with the application context, then reused for the
        // index 1 query.
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        tagListHelper.queryStartShowTags(mPid, index);
    }

    private void onItemSelected(int position) {
        if (listener != null) {
            // Looks up the tapped row's tag in mTags by the position captured at bind time; the
            // listener receives the name first, then the id.
            TagItem item = mTags.get(position);
            listener.onSelected(item.name, item.id);
        }
        dismiss();
    }

    public void setListener(TagListListener ll) {
        listener = ll;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListChanged(StartShowTagStatus event) {
        if (event.index == 0) {
            mTags.clear();
        }
        if (!ListUtil.isEmptyOrNull(event.tags)) {
            mTags.addAll(event.tags);
        }
        // after the first set arrives, refresh and then query the second one
        if (event.index == 0) {
            mAdapter.notifyDataSetChanged();
            getTags(1);
        } else {
            mAdapter.notifyDataSetChanged();
        }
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
