/*
 * A popup that lists TagItem gift names in a vertical RecyclerView. Tapping a row reports its
 * bound position to an optional Listener and dismisses; tapping parentLL just dismisses. mTags is
 * the list handed to the adapter in afterOnCreate. setTags either keeps the caller's list when
 * none is held yet, or refills the held one in place and notifies the adapter. afterOnCreate makes
 * an empty list only when setTags has not supplied one.
 */
package com.bratetix.commonapp.widget.pop.rank;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;

public class GiftListPop extends BasePopWindow {
    private Listener listener;
    private MyRecyclerView rv_gifts;
    private LinearLayout parentLL;
    /**
     * Once assigned, it is never swapped for another object, so this field and the list given to
     * the adapter stay the same list.
     */
    private ArrayList<TagItem> mTags;
    private Adapter mAdapter;

    public GiftListPop(Context context) {
        super(context);
    }

    public interface Listener {
        void onSelected(int position);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Relies on onFindView having set rv_gifts. mAdapter, which the later branch of setTags needs,
     * exists only after this runs.
     */
    @Override
    protected void afterOnCreate() {
        if (mTags == null) {
            mTags = new ArrayList<>();
        }
        rv_gifts.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Adapter(getContext(), mTags);
        rv_gifts.setAdapter(mAdapter);
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onSetAttr() {
        setWidth(1.0f);
        setHeight(0.5f);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.pop_rank_giftlist);
    }

    @Override
    protected void onSetListener() {
        parentLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onFindView(View contentView) {
        parentLL = (LinearLayout) contentView.findViewById(R.id.parentLL);
        rv_gifts = (MyRecyclerView) contentView.findViewById(R.id.rv_gifts);
    }

    /**
     * While no list is held, the caller's list is kept as the same object. After that, its
     * contents are copied into the held list unless it is that same list, and the adapter is
     * notified. In that case tags must
     * be non-null, because addAll rejects null.
     */
    public void setTags(ArrayList<TagItem> tags) {
        if (mTags == null) {
            mTags = tags;
        } else {
            // Skipped when the caller passes the held list, since clear would empty that shared
            // object before addAll reads it: with 5 held items, setTags(mTags) would leave 0.
            if (tags != mTags) {
                mTags.clear();
                mTags.addAll(tags);
            }
            // Runs even when the list is the same object, so edits the caller made to it directly
            // are redrawn.
            mAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseAdapter<Holder, TagItem> {


        public Adapter(Context context, ArrayList<TagItem> mDatas) {
            super(context, mDatas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_rank_giftlist, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Shows gift_name. The ItemClickListener receives the position at bind time, and that
            // is the index handed to Listener.onSelected.
            holder.tv_tag.setText(getItem(position).gift_name);
            holder.itemView.setOnClickListener(new ItemClickListener(position));
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        public TextView tv_tag;

        public Holder(View itemView) {
            super(itemView);
            tv_tag = (TextView) itemView.findViewById(R.id.tv_tag);
        }
    }

    /**
     * Holds one row's position. After reporting it, the click also dismisses the popup, whether or
     * not a listener is set.
     */
    private class ItemClickListener implements View.OnClickListener {
        private int mItem;

        public ItemClickListener(int item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelected(mItem);
            }
            dismiss();
        }
    }
}
