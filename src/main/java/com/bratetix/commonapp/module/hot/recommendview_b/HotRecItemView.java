/*
 * Shows one recommended live item in a cell. init inflates item_hot_rec_content into this layout
 * and wraps it in a HotListHolder, and setRecData fills the holder's sub-views from a LiveItem and
 * its anchor User. onClick passes the stored Activity and the bound LiveItem to
 * LiveListHelper.onLiveItemClick, so the parent must call setActivity before clicks can open
 * anything. Each holder view is null-checked, so the same code works with layouts that leave some
 * of them out.
 */
package com.bratetix.commonapp.module.hot.recommendview_b;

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

    /**
     * Inflating with attachToRoot true returns the root, so parentView is this layout itself, and
     * the holder looks up its children from here.
     */
    private RelativeLayout parentView;
    /**
     * Last bound item. It is null before the first bind and after a null bind, and then clicks do
     * nothing.
     */
    private LiveItem mData;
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
        // The whole cell is clickable, not only the cover image.
        setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // No navigation happens until setRecData has bound a real item.
        if (mData == null) {
            return;
        }
        LiveListHelper.onLiveItemClick(mActivity,mData);
    }

    private LiveListHelper liveListHelper;

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
    }

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    public void setRecData(LiveItem data) {
        this.mData = data;
        if (data == null) {
            // INVISIBLE rather than GONE, so an empty cell still keeps its space in the row.
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            if (mHolder.iv_cover != null) {
                String content = NetConfig.getImageUrl(data.anchor.live_banner);
                ImageUtil.showUrl(getContext(), mHolder.iv_cover, content);
            }
            if(mHolder.coverIconsView!=null){
                // getWidth() is 0 until this view has been laid out, so a bind before the first
                // layout pass hands 0 to setImages.
                mHolder.coverIconsView.setImages(getWidth(),data.img1,data.img2,data.img3,data.img4);
            }

            if (mHolder.statusView != null) {
                mHolder.statusView.setData(data);
            }
            if (mHolder.livetitleView != null) {
                mHolder.livetitleView.setLiveTitle(data.showtitle);
            }
            if (mHolder.biaoqianView != null) {
                mHolder.biaoqianView.setYingXiang(data.yinxiang);
            }
            if (mHolder.tv_location != null) {
                mHolder.tv_location.setLocation(data.location);
            }
            // Every field below comes from the anchor, and the cover above already reads it, so a
            // non-null item must carry data.anchor.
            User anchor = data.anchor;
            if (mHolder.tv_name != null) {
                mHolder.tv_name.setText(anchor.nickname);
            }
            if (mHolder.avatarView != null) {
                mHolder.avatarView.setAvatarUrl(NetConfig.getAvatar(anchor.id, anchor.update_avatar_time));
                mHolder.avatarView.setGuiZuLevel(anchor.guizhu);
                mHolder.avatarView.setVip(anchor.vip_util, anchor.viplevel);
            }
            if (mHolder.iv_gender != null) {
                mHolder.iv_gender.setGender(anchor.gender);
            }
            if (mHolder.levelView != null) {
                mHolder.levelView.setLevel(anchor.rank_id);
            }

            if (mHolder.tv_sumary != null) {
                mHolder.tv_sumary.setSummary(anchor.summary);
            }
            if (mHolder.tv_price != null) {
                // The price text fills the OTO_txt_price_format string with the anchor's
                // onetoone_money and the balance_name held in TxtCache.
                mHolder.tv_price.setText(String.format(getContext().getResources().getString(R.string.OTO_txt_price_format), anchor.onetoone_money, TxtCache.getCache(App.getApp()).balance_name));
            }

            if (mHolder.numLL != null) {
                // The viewer count shows only while the item is live. INVISIBLE keeps the cell's
                // inner layout steady otherwise. tv_num is written without a check, so it must
                // exist whenever numLL does.
                if (data.isLiving()) {
                    mHolder.numLL.setVisibility(View.VISIBLE);
                    mHolder.tv_num.setText(data.people_num);
                } else {
                    mHolder.numLL.setVisibility(View.INVISIBLE);
                }
            }
        }
    }
}
