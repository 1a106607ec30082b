/*
 * Feeds a horizontal strip of followed live anchors, each an item_attention_liveuser cell with a
 * name and an AvatarView. The host view sizes every cell through setSize and supplies the activity
 * for clicks through setActivity, both before notifying the adapter. Every bind reapplies the
 * sizes because holders are recycled, then fills the anchor data and attaches a click listener
 * that hands the item to LiveListHelper.onLiveItemClick.
 */
package com.bratetix.commonapp.module.attention.sp_live;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class LiveAdapter extends BaseAdapter<LiveHolder, LiveItem> {

    private int itemW;
    private int itemH;
    private Activity mActivity;
    /**
     * Edge length of the square avatar box, in pixels. Like itemW, it stays 0 until setSize is
     * called.
     */
    private int itemIconSize;

    public LiveAdapter(Context context, ArrayList<LiveItem> datas) {
        super(context, datas);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setSize(int w, int h, int iconsize) {
        this.itemW = w;
        this.itemH = h;
        this.itemIconSize = iconsize;
    }

    @Override
    public View createItemView(ViewGroup p, int vt) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_attention_liveuser, p, false);
    }

    @Override
    protected LiveHolder createViewHolder(ViewGroup p, View itemview, int vt) {
        return new LiveHolder(itemview);
    }

    @Override
    protected void afterBindViewHolder(LiveHolder holder, int position) {

        // The sizes are written on every bind, so a recycled cell always takes the latest values
        // passed to setSize.
        holder.itemView.getLayoutParams().width = itemW;
        holder.avatarRL.getLayoutParams().width = itemIconSize;
        holder.avatarRL.getLayoutParams().height = itemIconSize;
        AvatarView avatarView = holder.avatarView;
        // The avatar takes 95% of the box and the result is truncated. For example, a 188 px box
        // gives (int) 178.6 = 178 px.
        avatarView.setSize((int) (itemIconSize * 0.95F), (int) (itemIconSize * 0.95F));

        LiveItem item = getItem(position);
        // This writes into the shared LiveItem itself. The click handler passes the same object
        // on, so the source label goes with it to LiveListHelper.
        item.viewer_source = getContext().getResources().getString(R.string.viewer_source_attention);
        User user = item.anchor;
        // Reads the anchor without a null check, so every item in the list needs one.
        holder.tv_name.setText(item.anchor.nickname);
        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
        holder.avatarView.setGuiZuLevel(user.guizhu);
        holder.avatarView.setVip(user.vip_util, user.viplevel);

        holder.itemView.setOnClickListener(new ClickListener(item));
    }

    private class ClickListener implements View.OnClickListener {
        private LiveItem mItem;

        public ClickListener(LiveItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View view) {
            LiveListHelper.onLiveItemClick(mActivity, mItem);
        }
    }


}
