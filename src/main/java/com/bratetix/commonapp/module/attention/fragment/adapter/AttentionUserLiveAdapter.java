/*
 * Binds each LiveItem into an item_live_attention_user row held by a HotListHolder, and fills only
 * the holder views that the layout actually provides. The number prefix needs a TxtCache, which is
 * loaded on first use through the activity's Application. setActivity must therefore be called
 * before the first bind that reaches that view. Row taps and taps on userRL both open the item
 * through LiveListHelper.onLiveItemClick with the same activity.
 */
package com.bratetix.commonapp.module.attention.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.adapter.HotListHolder;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class AttentionUserLiveAdapter extends BaseAdapter<HotListHolder, LiveItem> {

    /**
     * Set only by setActivity and null until then. The TxtCache lookup and every click handler
     * read it.
     */
    private Activity mActivity;
    /**
     * Loaded once, on the first bind that has a tv_haomapre view, and then reused for all later
     * rows.
     */
    private TxtCache mTxtCache;

    public AttentionUserLiveAdapter(Context context, ArrayList<LiveItem> datas) {
        super(context, datas);
    }

    @Override
    public View createItemView(ViewGroup viewGroup, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_live_attention_user, viewGroup, false);
    }

    @Override
    protected HotListHolder createViewHolder(ViewGroup viewGroup, View view, int viewType) {
        return new HotListHolder(view);
    }

    @Override
    protected void afterBindViewHolder(HotListHolder holder, int position) {
        // A null item skips the whole bind, so none of the holder's views are touched for that
        // position.
        final LiveItem item = getItem(position);
        if (item != null) {
 
            // One listener per bind is shared by the row and userRL. It captures this item, so a
            // recycled holder always opens the item it was last bound to.
            ClickListener clickListener = new ClickListener(item);

            if (holder.biaoqianView != null) {
                holder.biaoqianView.setYingXiang(item.yinxiang);
            }

            // The anchor is dereferenced without a null check below, so every non-null item that
            // reaches this point needs an anchor.
            User user = item.anchor;

            if (holder.tv_name != null) {
                holder.tv_name.setText(user.nickname);
            }

            if (holder.tv_usernumber != null) {
                holder.tv_usernumber.setText(user.haoma);
            }

            if (holder.tv_haomapre != null) {
                if (mTxtCache == null) {
                    // This throws if setActivity was never called, because mActivity is used to
                    // reach the Application.
                    mTxtCache = TxtCache.getCache(mActivity.getApplication());
                }
                // The resource string is a format pattern, and the cache's usernumber_name is its
                // single argument.
                holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
            }

            if (holder.avatarView != null) {
                // The avatar URL is built from the user id plus update_avatar_time.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                holder.avatarView.setGuiZuLevel(user.guizhu);
                holder.avatarView.setVip(user.vip_util, user.viplevel);
            }

            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(user.gender);
            }

            if (holder.levelView != null) {
                holder.levelView.setLevel(user.rank_id);
            }

            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(user.summary);
            }

            if (holder.userRL != null) {
                holder.userRL.setOnClickListener(clickListener);
            }
            // The whole row gets the listener even when the layout has no userRL.
            holder.itemView.setOnClickListener(clickListener);
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    private class ClickListener implements View.OnClickListener {
        private LiveItem mItem;

        public ClickListener(LiveItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Both branches make the same call, so a tap on userRL and a tap anywhere else on the
            // row end up in the same place.
            int id = v.getId();
            if (id != R.id.userRL) {
                LiveListHelper.onLiveItemClick(mActivity, mItem);
            } else {
                LiveListHelper.onLiveItemClick(mActivity, mItem);
            }
        }
    }


}
