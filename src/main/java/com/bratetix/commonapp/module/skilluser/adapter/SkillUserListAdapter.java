/*
 * Adapter that binds each SkillUserItem into a row and turns a null item into a loading footer
 * that asks for the next page. Bound rows show avatar, nickname, gender, voice clip, skill name,
 * price, balance name and unit. Clicking a row opens the user's skill detail screen through the
 * activity router. Load-more works as in the grid adapter: the footer fires onLoadMore once, then
 * waits for setIsLoadMore(false).
 */
package com.bratetix.commonapp.module.skilluser.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;

public class SkillUserListAdapter extends BaseAdapter<SkillUserHolder, SkillUserItem> {
    private static final int LAYOUT_TYPE_LOADMORE = 0;
    private static final int LAYOUT_TYPE_NORMAL = 1;

    private int nowModule = AdapterConstant.MODULE_SKILL_USER;
    /**
     * Used to launch the detail screen on click, so it needs to be set before rows can be clicked.
     */
    private Activity mActivity;
    private ListLoadMoreListener listLoadMoreListener;
    private boolean isLoadMore = false;
    /**
     * Fetched lazily on the first bind of a real row, then reused for every later row.
     */
    private TxtCache txtCache;

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        SkillUserItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        } else {
            return LAYOUT_TYPE_NORMAL;
        }
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        } else if (viewType == LAYOUT_TYPE_NORMAL) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_skill_userlist, parent, false);
        } else {
            // View types other than the footer also get the normal row layout.
            return LayoutInflater.from(getContext()).inflate(R.layout.item_skill_userlist, parent, false);
        }
    }

    public SkillUserListAdapter(Context mContext, ArrayList<SkillUserItem> list) {
        super(mContext, list);
    }

    @Override
    protected SkillUserHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
        return new SkillUserHolder(itemView);
    }

    private View mainView;

    public void setMainView(View view) {
        this.mainView = view;
    }

    @Override
    protected void afterBindViewHolder(SkillUserHolder holder, int position) {

        SkillUserItem item = getItem(position);

        if (item != null) {
            // The avatar URL is built from the user id together with the avatar update time.
            ImageUtil.showUrl(getContext(), holder.iv_avatar, NetConfig.getAvatar(item.userid, item.update_avatar_time));
            holder.tv_nick.setText(item.nickname);
            holder.iv_gender.setGender(item.gender);
            holder.userVoiceView.setVoiceInfo(item.userid, item.skill_radio, item.radio_time);
            // The skill name is placed into a format string resource instead of being shown raw.
            holder.tv_skillname.setText(String.format(getContext().getResources().getString(R.string.skilluser_item_skillname_format), item.skill_name));
            holder.tv_price.setText(item.price);
            if (txtCache == null) {
                txtCache = TxtCache.getCache(App.getApp());
            }
            holder.tv_balancename.setText(txtCache.k_balance_name);
            holder.tv_num.setText(item.unit_num);
            holder.tv_unit.setText(item.price_unit);
            // A new listener is made on each bind and captures the current item, so a recycled
            // holder opens the user it now shows.
            ClickListener listener = new ClickListener(item);
            holder.itemView.setOnClickListener(listener);
        } else {

            // The footer's width is forced to the main view's width, or to the screen width when
            // no main view was set.
            if (mainView == null) {
                holder.itemView.getLayoutParams().width = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Checked on every footer bind, so onLoadMore fires only once until the owner resets
            // the flag.
            if (isLoadMore == false) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }
    }

    private class ClickListener implements View.OnClickListener {
        private SkillUserItem mItem;

        public ClickListener(SkillUserItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            if (mItem == null) {
                return;
            }

            // A click whose view id is the voice view does not navigate. Any other view opens the
            // skill detail screen with the user id and skill type as extras.
            if (v.getId() != R.id.userVoiceView) {
                Intent intent = new Intent();
                intent.putExtra("USERID", mItem.userid);
                intent.putExtra("SKILLTYPE", mItem.skill_type);
                RouterManager.getActivityRouter("USERSKILLDETAILACTIVITY").startActivity(mActivity, intent);
            }
        }
    }
}
