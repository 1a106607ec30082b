/*
 * Lets the user pick one tag from a list loaded in the background. Each time the dialog is shown
 * it subscribes to EventBus and asks TagListHelper to query the tags. The result comes back as a
 * StartShowTagStatus event on the main thread. That event rebuilds the shared mTags list, adding a
 * "none" entry first. Tapping a row reports the tag's name and id, or two empty strings for
 * "none", to the TagListListener and dismisses. Dismissing unsubscribes, so results that arrive
 * after that are not delivered here.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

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
import com.bratetix.commonapp.module.room.dialog.tag.TagListListener;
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

public class RoomTagChooseDialog extends BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private MyRecyclerView rv_taglist;
    /**
     * Backing list for the adapter. It is created once in initList and afterwards only cleared and
     * refilled in onTagListChanged, so the adapter and this dialog keep working on the same list
     * object.
     */
    private ArrayList<TagItem> mTags;
    /**
     * Created lazily on the first show and reused on every later show.
     */
    private TagListHelper tagListHelper;
    private Adapter mAdapter;
    private TagListListener listener;

    public RoomTagChooseDialog(Context context) {
        super(context);
    }

    public RoomTagChooseDialog(Context context, int theme) {
        super(context, theme);
    }

    protected RoomTagChooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_startshow_taglist);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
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
        // The dialog registers itself for its own show and dismiss events. This pairs EventBus
        // register and unregister with each time it is visible.
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Registering before the query starts lets a result posted during the query reach
        // onTagListChanged.
        EventBus.getDefault().register(this);
        getTags();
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

    /**
     * Starts the query only; the tags arrive later through onTagListChanged, not as a return
     * value.
     */
    private void getTags() {
        if (tagListHelper == null) {
            tagListHelper = new TagListHelper(getActivity().getApplication());
        }
        tagListHelper.queryStartShowTags("105");
    }

    /**
     * The position is the row index in mTags, so index 0 is the "none" placeholder whenever any
     * tags were loaded.
     */
    private void onItemSelected(int position) {
        if (listener != null) {
            TagItem tagItem = mTags.get(position);
            // The placeholder has no id of its own, so empty strings tell the listener that no tag
            // was chosen.
            if (tagItem.isEmpty) {
                listener.onSelected("", "");
            } else {
                listener.onSelected(tagItem.name, tagItem.id);
            }
        }
        // Dismisses even without a listener, and that dismissal unsubscribes from EventBus.
        dismiss();
    }

    public void setListener(TagListListener listener) {
        this.listener = listener;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTagListChanged(StartShowTagStatus status) {
        // Clearing first means each event fully replaces the list instead of adding to it.
        mTags.clear();
        // An empty or null tag list leaves the list empty, with no "none" row either. Three loaded
        // tags give four rows: the placeholder at 0, then the tags at 1 to 3.
        if (!ListUtil.isEmptyOrNull(status.tags)) {
            TagItem tagItem = new TagItem();
            tagItem.name = getContext().getResources().getString(R.string.roomsetting_cate_no);
            tagItem.isEmpty = true;
            mTags.add(tagItem);
            mTags.addAll(status.tags);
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
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, final int position) {
            TagItem tagItem = getItem(position);
            holder.tv_topic.setText(tagItem.name);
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
            tv_topic = (TextView) itemView.findViewById(R.id.tv_topic);
        }
    }
}
