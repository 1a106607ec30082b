/*
 * Shows a vertical list of tag lines, each drawn by a SpecTagLineView, and turns clicks inside
 * those lines into navigation to other screens. The view starts hidden and only becomes visible
 * once setData receives a non-empty list and a non-empty action. The list and action are then
 * handed to the adapter, which gives every line the whole list plus its own position. Navigation
 * uses the activity passed to setActivity, and the click handlers that check for it skip
 * navigation while it is null.
 */
package com.bratetix.commonapp.module.hot.spectag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.livelist.SpecTagItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class SpecTagListView extends MyRecyclerView {

    /**
     * Backing list shared with the adapter by reference; setData refills this same instance in
     * place, which is how the adapter sees new rows.
     */
    private ArrayList<SpecTagItem> mDatas;
    private Adapter mAdapter;
    private Activity mActivity;

    public SpecTagListView(Context context) {
        super(context);
        init();
    }

    public SpecTagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpecTagListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * The view stays hidden until setData is given usable content.
     */
    private void init() {
        initList();
        this.setVisibility(GONE);
    }

    private void initList() {
        if (mDatas == null) {
            mDatas = new ArrayList<>();
        }
        if (mAdapter == null) {
            // The adapter receives mDatas itself, not a copy, so later changes to mDatas reach it
            // through notifyDataSetChanged.
            mAdapter = new Adapter(getContext(), mDatas);
        }
        this.setLayoutManager(new AutoMeasureLinearLayoutManager(getContext()));
        this.setAdapter(mAdapter);
    }

    /**
     * When content or action is null or empty, the view is only hidden and the rows from an
     * earlier call stay in mDatas. Otherwise the rows are replaced, for example three items give
     * three lines, and the view is shown.
     */
    public void setData(ArrayList<SpecTagItem> content, String action) {
        if (ListUtil.isEmptyOrNull(content) || StringUtil.isEmptyOrNull(action)) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
            mDatas.clear();
            mDatas.addAll(content);
            // The action is stored before the refresh so that every rebind triggered by
            // notifyDataSetChanged already uses it.
            mAdapter.setAction(action);
            mAdapter.notifyDataSetChanged();
        }

    }


    private class Adapter extends BaseAdapter<Holder, SpecTagItem> {
        /**
         * Action string handed to every line during bind; it is set only through setAction from
         * setData.
         */
        private String mAction;

        public Adapter(Context context, ArrayList<SpecTagItem> datas) {
            super(context, datas);
        }

        public void setAction(String action) {
            this.mAction = action;
        }


        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_spec_taglist_line, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder vh, int position) {
            SpecTagItem item = getItem(position);
            // lines without tag data are collapsed
            if(ListUtil.isEmptyOrNull(item.data)){
                // Holders are recycled, so the other branch must restore WRAP_CONTENT; without it
                // a holder reused from a collapsed line would keep zero height.
                vh.itemView.getLayoutParams().height = 0;
            }else{
                vh.itemView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            // Each line gets the full list and its own index rather than a single item, so the
            // line view selects its data by position.
            vh.specTagLineView.setData(getDatas(),position,mAction);
            // A new Click is made on every bind; it keeps no state and reads mActivity from the
            // outer view at click time.
            vh.specTagLineView.setListener(new Click());
        }

    }

    private class Holder extends RecyclerView.ViewHolder {
        public SpecTagLineView specTagLineView;

        public Holder(View itemView) {
            super(itemView);
            specTagLineView = itemView.findViewById(R.id.specTagLineView);
        }
    }


    /**
     * Each callback first runs the base Listener's version, then opens the matching screen through
     * the router using mActivity.
     */
    private class Click extends SpecTagLineView.Listener {
        @Override
        public void onClickMore(ArrayList<TagItem> allTags, int position) {
            super.onClickMore(allTags, position);
            if (mActivity != null) {
                Intent intent = new Intent();
                // The tapped tag is looked up in allTags by position and sent along with the whole
                // list.
                intent.putExtra("TAG", allTags.get(position));
                intent.putExtra("TAGLIST", allTags);
                RouterManager.getActivityRouter("TAGLIVEACTIVITY").startActivity(mActivity, intent);
            }
        }

        @Override
        public void onClickSkillMore(String coverBg, String skillid, String skillname) {
            super.onClickSkillMore(coverBg, skillid, skillname);
            if (mActivity != null) {
                Intent intent = new Intent();
                intent.putExtra("is_from_spec_tag_skill_more", true);
                intent.putExtra("skill_cover_bg", coverBg);
                intent.putExtra("skill_name", skillid);
                intent.putExtra("skill_type", skillname);
                RouterManager.getActivityRouter("SKILLTYPEUSERSACTIVITY").startActivity(mActivity, intent);
            }
        }

        @Override
        public void onClickCover(LiveItem item) {
            super.onClickCover(item);
            if (mActivity != null) {
                LiveListHelper.onLiveItemClick(mActivity, item);
            }
        }

        @Override
        public void onClickSkillCover(String userid, String skillid) {
            super.onClickSkillCover(userid, skillid);
            Intent intent = new Intent();
            intent.putExtra("USERID", userid);
            intent.putExtra("SKILLTYPE", skillid);
            RouterManager.getActivityRouter("USERSKILLDETAILACTIVITY").startActivity(mActivity, intent);

        }

        @Override
        public void onClickUser(LiveItem item) {
            super.onClickUser(item);
            if (mActivity != null) {
                // The user click passes the item's anchor to the helper rather than the live item
                // itself.
                LiveListHelper.onUserItemClick(mActivity, item.getAnchor());
            }
        }
    }

    /**
     * Must be called before clicks can navigate; the view keeps this reference for as long as it
     * holds it.
     */
    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
}
