/*
 * Shows game items in a grid, using a full banner layout for advert items and an icon-with-buttons
 * layout for the rest. The view type is chosen from isAdv both when inflating and when binding, so
 * the two agree for each position. Clicks are ignored until setActivity supplies an Activity, and
 * banner binding also reads that Activity.
 */
package com.bratetix.commonapp.module.game.gameroom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.bannerview.HotBannerView;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class GameListAdapter extends BaseAdapter<GameHolder, GameItem> {

    private static final int LAYOUT_TYPE_NORMAL = 0;
    private static final int LAYOUT_TYPE_ADV = 1;

    private Activity mActivity;
    private HotBannerView mHoldAdvBanner;

    public GameListAdapter(Context context, ArrayList<GameItem> datas) {
        super(context, datas);
    }

    @Override
    public int getItemViewType(int position) {
        GameItem item = getItem(position);
        if (item.isAdv()) {
            return LAYOUT_TYPE_ADV;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_ADV) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_gameroom_list_banner, parent, false);
        } else {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_gameroom_list, parent, false);
        }
    }

    @Override
    protected GameHolder createViewHolder(ViewGroup parent, View convertView, int viewType) {
        // One holder class serves both view types; its fields that the inflated layout lacks are
        // null.
        return new GameHolder(convertView);
    }

    @Override
    protected void afterBindViewHolder(GameHolder holder, int position) {
        GameItem item = getItem(position);
        if (item.isAdv()) {
            if (holder.advbanner != null) {
                this.mHoldAdvBanner = holder.advbanner;
                holder.advbanner.setActivity(mActivity);
                // The banner's fixed height is passed the full screen width in pixels, for example
                // 1080 on a display 1080 pixels wide.
                int screen_width = DisplayUtil.getDisplayMetrics(mActivity).widthPixels;
                holder.advbanner.setFixedHeight(screen_width);
                holder.advbanner.setAdvHelper(item.advHelper);
                holder.advbanner.setAdv(item.adv);
            }
        } else {
            ImageUtil.showUrl(getContext(), holder.iv_game, NetConfig.getImageUrl(item.icon));
            // One listener per bind serves both buttons; onClick tells them apart by view id.
            ClickListener clickListener = new ClickListener(item);
            holder.iv_rank.setOnClickListener(clickListener);
            holder.iv_start.setOnClickListener(clickListener);
        }
    }

    private class ClickListener implements View.OnClickListener {
        private GameItem mItem;

        public ClickListener(GameItem item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // With no Activity set there is nothing to start the web screen from, so the click is
            // dropped.
            if (mActivity == null) {
                return;
            }
            if (v.getId() == R.id.iv_rank) {//排行榜
                Intent intent = new Intent();
                // The rank button opens the item's ranklist URL as it stands.
                intent.putExtra("URL", mItem.ranklist);
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
            } else {//开始游戏
                // Any view other than iv_rank, which here is iv_start, builds the game URL from
                // the cached user's token, id and number, with null as the last argument.
                UserCache userCache = UserCache.getInstance().getCache();
                Intent intent = new Intent();
                intent.putExtra("URL", mItem.getRealGameUrl(userCache.token, userCache.userid, userCache.usernumber, null));
                RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
            }

        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }
}
