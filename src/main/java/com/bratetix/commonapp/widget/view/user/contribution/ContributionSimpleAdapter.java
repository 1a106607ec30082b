/*
 * Supplies the rows of a horizontal avatar list: each row is inflated from
 * item_contribution_simple, wrapped in a ContributionSimpleHolder, and then filled from the
 * RankItem at its position. Binding takes the item's consumer User, builds the avatar address from
 * its id and update_avatar_time through NetConfig.getAvatar, then sets its guizhu level and its
 * vip_util and viplevel values.
 */
package com.bratetix.commonapp.widget.view.user.contribution;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.rank.list.RankItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ContributionSimpleAdapter extends BaseAdapter<ContributionSimpleHolder, RankItem> {
    public ContributionSimpleAdapter(Context mContext, ArrayList<RankItem> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent only
        // supplies the layout params.
        return LayoutInflater.from(getContext()).inflate(R.layout.item_contribution_simple, parent, false);
    }

    @Override
    protected ContributionSimpleHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        return new ContributionSimpleHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(ContributionSimpleHolder holder, int position) {
        RankItem item = getItem(position);
        // When getItem gives null for this position, binding is skipped and the row is left as it
        // is.
        if (item == null) {
            return;
        }
        User consumer=item.getConsumer();
        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(consumer.id, consumer.update_avatar_time));
        holder.avatarView.setGuiZuLevel(consumer.guizhu);
        holder.avatarView.setVip(consumer.vip_util,consumer.viplevel);
    }
}
