/*
 * List-mode adapter for a user's skill entries. Real entries get the skill row and a null entry
 * gets a loading footer that requests the next page. Each bound row shows icon, name, price,
 * balance label, unit, order count and rating. One ClickListener per row serves both the row and
 * its order button, telling them apart by view id. A row click opens the skill detail screen. The
 * order button shows a toast when the viewed user is the logged-in user, and otherwise opens an
 * order web page. User id and activity must be set through the setters, or clicks do nothing.
 */
package com.bratetix.commonapp.module.dynamic.user.skill;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.web.H5SingleActivity;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

import lib.util.DisplayUtil;
import lib.util.StringUtil;

public class SkillListAdapter extends BaseAdapter<SkillHolder, SkillEditItem> {
    private final static int LAYOUT_TYPE_LOADMORE = 0;
    private final static int LAYOUT_TYPE_NORMAL = 1;
    private int nowModule = AdapterConstant.MODULE_USER_SKILL;//当前模块
    private ListLoadMoreListener listLoadMoreListener;
    /**
     * Re-armed by setIsLoadMore(false) after new data arrives; while true, showing the footer
     * again will not request another page.
     */
    private boolean isLoadMore = false;
    private TxtCache txtCache;
    private Activity mActivity;
    private View mainView;
    private String mUserid;

    public SkillListAdapter(Context context, ArrayList<SkillEditItem> datas) {
        super(context, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listener) {
        listLoadMoreListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null is the end-of-list sentinel the helper appends when more pages exist.
        SkillEditItem item = getItem(position);
        if (item == null) {
            return LAYOUT_TYPE_LOADMORE;
        }
        return LAYOUT_TYPE_NORMAL;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        if (viewType == LAYOUT_TYPE_LOADMORE) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_common_list_loading_footer, parent, false);
        }
        return LayoutInflater.from(getContext()).inflate(R.layout.item_user_skill, parent, false);
    }

    @Override
    protected SkillHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new SkillHolder(view);
    }

    public void setUserInfo(String userid) {
        mUserid = userid;
    }

    public void setMainView(View mainView) {
        this.mainView = mainView;
    }

    @Override
    protected void afterBindViewHolder(SkillHolder holder, int position) {
        SkillEditItem item = getItem(position);
        if (item == null) {//LAYOUT_TYPE_LOADMORE
            // The footer is sized to the host RecyclerView, or to the screen width if none is set,
            // so it spans the full row.
            if (mainView == null) {
                //mainview还没有加载好，或者隐藏了
                DisplayMetrics metrics = DisplayUtil.getDisplayMetrics(getContext());
                holder.itemView.getLayoutParams().width = metrics.widthPixels;
            } else {
                holder.itemView.getLayoutParams().width = mainView.getWidth();
            }

            // Requests the next page on the first bind of the footer only; the early return below
            // keeps the item binding from running on a null item.
            if (!isLoadMore) {
                isLoadMore = true;
                if (listLoadMoreListener != null) {
                    listLoadMoreListener.onLoadMore();
                }
            }
            return;
        }

        // The stored icon value is turned into a full image address by NetConfig before loading.
        ImageUtil.showUrl(getContext(), holder.iv_icon, NetConfig.getImageUrl(item.skill_icon));
        holder.tv_skillname.setText(item.skill_name);
        holder.tv_price.setText(item.price);
        // The text cache is fetched lazily on the first real row and reused for every later bind.
        if (txtCache == null) {
            txtCache = TxtCache.getCache(App.getApp());
        }
        holder.tv_balancename.setText(txtCache.k_balance_name);
        holder.tv_num.setText(item.unit_num);
        holder.tv_unit.setText(item.price_unit);
        // Optional views are checked because a layout without that id leaves the holder field
        // null.
        if (holder.tv_jie_num != null) {
            holder.tv_jie_num.setText(item.ordernum);
        }
        holder.tv_pingfen.setText(item.getShowPingFen());
        if (holder.irb_pingfen != null) {
            holder.irb_pingfen.setProgress(item.getShowPingFenF());
        }

        // A fresh listener per bind captures this row's item, so a recycled holder never keeps a
        // stale item.
        ClickListener clickListener = new ClickListener(item);
        holder.tv_xiadan.setOnClickListener(clickListener);
        // With no attrRL the whole row is clickable; with one, the row click is attached only when
        // its attributes do not cancel item events. Either way the order button stays clickable.
        if (holder.attrRL != null ? !holder.attrRL.getAttrs().isCancelItemEvent() : true) {
            holder.itemView.setOnClickListener(clickListener);
        }

    }

    private class ClickListener implements View.OnClickListener {

        private SkillEditItem mItem;

        public ClickListener(SkillEditItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Clicks are ignored until both a user id and an activity have been supplied.
            if (mItem != null) {
                if (StringUtil.isEmptyOrNull(mUserid)) {
                    return;
                }
                if (mActivity == null) {
                    return;
                }

                // Any view other than the order button is treated as a row click and routes to the
                // detail screen with the item, user id and a from-profile flag.
                if (v.getId() != R.id.tv_xiadan) {
                    Intent intent = new Intent();
                    intent.putExtra("SKILLINFO", mItem);
                    intent.putExtra("USERID", mUserid);
                    intent.putExtra("ISFROMUSERINFO", true);//从个人主页点击
                    RouterManager.getActivityRouter("USERSKILLDETAILACTIVITY")
                            .startActivity(mActivity, intent);
                } else {

                    // Ordering from one's own profile only shows a toast; the cast requires the
                    // activity passed to setActivity to be a BaseActivity.
                    if (mUserid.equals(UserCache.getInstance().getCache().userid)) {
                        ((BaseActivity) mActivity).showToastShort(mActivity.getResources().getString(R.string.paidan_self_tip));
                    } else {
                        Intent intent = new Intent();
                        UserCache userCache = UserCache.getInstance().getCache();
                        String skillType = mItem.getSkillType();
                        // The order URL is built from the item's skill type, the logged-in user's
                        // token and id, and the viewed user's id. It is then prefixed with the
                        // host and passed to the web activity.
                        String url = NetConfig.genEditOrderUrl(skillType,userCache.token,null,null,userCache.userid,mUserid);
                        intent.putExtra("URL", NetConfig.HOST + url);
                        H5SingleActivity.startFrom(mActivity, intent);
                    }
                }
            }
        }
    }

}
