/*
 * Renders one live-item card. init inflates item_hot_rec_content into this view and wraps it in a
 * HotListHolder. setRecData fills each holder child that the layout provides, and a null item
 * hides the card. A tap hands the item and the activity from setActivity to
 * LiveListHelper.onLiveItemClick.
 */
package com.bratetix.commonapp.module.hot.recommendview_a;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.hot.adapter.HotListHolder;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;

public class HotRecItemView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentView;

    /**
     * Null until setRecData gets a non-null item; while null, a tap does nothing.
     */
    private LiveItem mData;

    private LiveListHelper liveListHelper;

    private HotListHolder mHolder;

    private Activity mActivity;

    public HotRecItemView(Context context) {
        super(context);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();

    }

    private void init() {
        parentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_hot_rec_content, this, true);
        mHolder = new HotListHolder(parentView);
        // The whole card is the tap target.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }

        LiveListHelper.onLiveItemClick(mActivity, mData);
    }

    public void setLiveListHelper(LiveListHelper listHelper) {
        liveListHelper = listHelper;

    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Expects liveItem.anchor to be non-null, since it is dereferenced below. A null item hides
     * the card, which is how padded and missing slots disappear.
     */
    public void setRecData(LiveItem liveItem) {
        mData = liveItem;
        if (liveItem == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        // Each holder child is checked separately, so a layout can leave out any of them.
        if (mHolder.iv_cover != null) {
            ImageUtil.showUrl(getContext(), mHolder.iv_cover, NetConfig.getImageUrl(liveItem.anchor.live_banner));
        }
        if (mHolder.coverIconsView != null) {
            // getWidth() is 0 if this view has not been laid out yet.
            mHolder.coverIconsView.setImages(getWidth(), liveItem.img1, liveItem.img2, liveItem.img3, liveItem.img4);
        }
        if (mHolder.statusView != null) {
            mHolder.statusView.setData(liveItem);
        }
        if (mHolder.livetitleView != null) {
            mHolder.livetitleView.setLiveTitle(liveItem.showtitle);
        }
        if (mHolder.biaoqianView != null) {
            mHolder.biaoqianView.setYingXiang(liveItem.yinxiang);
        }
        if (mHolder.tv_location != null) {
            mHolder.tv_location.setLocation(liveItem.location);
        }
        User anchor = liveItem.anchor;
        if (mHolder.tv_name != null) {
            mHolder.tv_name.setText(anchor.nickname);
        }
        if (mHolder.avatarView != null) {
            mHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(anchor.id, anchor.update_avatar_time));
            mHolder.avatarView.setGuiZuLevel(anchor.guizhu);
            mHolder.avatarView.setVip(anchor.vip_util, anchor.viplevel);
        }
        if(mHolder.iv_gender!=null){
            mHolder.iv_gender.setGender(anchor.gender);
        }
        if (mHolder.levelView != null) {
            mHolder.levelView.setLevel(anchor.rank_id);
        }
        if (mHolder.tv_sumary != null) {
            mHolder.tv_sumary.setSummary(anchor.summary);
        }
        if (mHolder.tv_price != null) {
            // Fills the price format string with the anchor's onetoone_money and the balance_name
            // from TxtCache.
            mHolder.tv_price.setText(String.format(getContext().getResources().getString(R.string.OTO_txt_price_format), anchor.onetoone_money, TxtCache.getCache(App.getApp()).balance_name));

        }
        if (mHolder.numLL != null) {
            // The viewer count shows only while the item is live; INVISIBLE keeps its space so the
            // row does not shift. tv_num is assumed present whenever numLL is.
            if (liveItem.isLiving()) {
                mHolder.numLL.setVisibility(View.VISIBLE);
                mHolder.tv_num.setText(liveItem.people_num);
            } else {
                mHolder.numLL.setVisibility(View.INVISIBLE);
            }
        }


    }
}
