/*
 * Renders one entry of the simple live list for a LiveItem and opens it when tapped. init inflates
 * item_simple_livelist and caches its child views; setRecData fills them from the item, or on null
 * hides every child so the slot is left blank at its full size. setActivity supplies the Activity
 * used for image loading and for LiveListHelper.onLiveItemClick, so it must come before a non-null
 * setRecData or a click.
 */
package com.bratetix.commonapp.module.hot.special.simple;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.live.StatusView;

import lib.shapeview.xfer.XfermodeImageView;

public class SimpleItemView extends RelativeLayout implements View.OnClickListener {
    private LinearLayout numLL;
    private TextView tv_num;
    private TextView tv_name;
    private LiveTitleView livetitleView;
    private XfermodeImageView iv_cover;
    private CoverIconsView coverIconsView;
    private VoiceTypeView voiceTypeView;
    private StatusView statusView;
    private RelativeLayout bottomRL;
    private LinearLayout bottomLL;
    /**
     * Item shown now; null means the slot is blank and onClick returns without action.
     */
    private LiveItem mData;
    private Activity mActivity;
    private XfermodeImageView iv_avatar;

    public SimpleItemView(Context context) {
        super(context);
        init();
    }

    public SimpleItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SimpleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_simple_livelist, this, true);
        numLL = (LinearLayout) view.findViewById(R.id.numLL);
        tv_num = (TextView) view.findViewById(R.id.tv_num);
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        livetitleView = (LiveTitleView) view.findViewById(R.id.livetitleView);
        iv_cover = (XfermodeImageView) view.findViewById(R.id.iv_cover);
        iv_avatar = (XfermodeImageView) view.findViewById(R.id.iv_avatar);
        coverIconsView = (CoverIconsView) view.findViewById(R.id.coverIconsView);
        voiceTypeView = (VoiceTypeView) view.findViewById(R.id.voiceTypeView);
        bottomRL = (RelativeLayout) view.findViewById(R.id.bottomRL);
        bottomLL = (LinearLayout) view.findViewById(R.id.bottomLL);
        statusView = (StatusView) view.findViewById(R.id.statusView);
        // The whole entry is the click target.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        // Opening the entry is delegated to LiveListHelper using the Activity from setActivity.
        LiveListHelper.onLiveItemClick(mActivity, mData);
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    // 设置数据，是等待还是会场
    public void setRecData(LiveItem data) {
        // Stored first so a later click acts on exactly what is displayed; null clears it.
        this.mData = data;
        if (data == null) {
            if (iv_cover != null) {
                // Unlike the placeholder image in the recommendation slot, the empty case here
                // shows nothing; INVISIBLE keeps the slot's space so neighbouring entries do not
                // shift.
                iv_cover.setVisibility(View.INVISIBLE);
            }
            if (iv_avatar != null) {
                iv_avatar.setVisibility(View.INVISIBLE);
            }
            if (numLL != null) {
                numLL.setVisibility(View.INVISIBLE);
            }
            if (bottomRL != null) {
                bottomRL.setVisibility(View.INVISIBLE);
            }
            if (bottomLL != null) {
                bottomLL.setVisibility(View.INVISIBLE);
            }
            if (livetitleView != null) {
                livetitleView.setVisibility(View.INVISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(View.INVISIBLE);
            }
            coverIconsView.setVisibility(View.INVISIBLE);
            if (voiceTypeView != null) {
                voiceTypeView.setVisibility(View.INVISIBLE);
            }
            if (statusView != null) {
                statusView.setVisibility(View.INVISIBLE);
            }
        } else {
            if (iv_cover != null) {
                // Cover and avatar both load anchor.live_banner via NetConfig.getImageUrl;
                // data.anchor must be non-null in this branch.
                ImageUtil.showUrl(mActivity, iv_cover, NetConfig.getImageUrl(data.anchor.live_banner));
                iv_cover.setVisibility(View.VISIBLE);
            }
            if (iv_avatar != null) {
                ImageUtil.showUrl(mActivity, iv_avatar, NetConfig.getImageUrl(data.anchor.live_banner));
                iv_avatar.setVisibility(View.VISIBLE);
            }
            // Uses the current width, which is 0 if no layout pass has run yet.
            coverIconsView.setImages(getWidth(), data.img1, data.img2, data.img3, data.img4);
            if (tv_name != null) {
                tv_name.setText(data.anchor.nickname);
                tv_name.setVisibility(View.VISIBLE);
            }
            if (livetitleView != null) {
                livetitleView.setLiveTitle(data.showtitle, data.anchor.nickname);
                livetitleView.setVisibility(View.VISIBLE);
            }
            // The viewer count row is visible only while the item is living; for other items it
            // stays hidden though its text is still updated.
            if (data.isLiving()) {//正在直播
                if (numLL != null) {
                    numLL.setVisibility(View.VISIBLE);
                }
                if (tv_num != null) {
                    // Count text is people_num followed by the hot_rec_item_num_unit string, e.g.
                    // 35 plus that unit.
                    tv_num.setText(data.people_num + getResources().getString(R.string.hot_rec_item_num_unit));
                }
            } else {//会场
                if (numLL != null) {
                    numLL.setVisibility(View.INVISIBLE);
                }
                if (tv_num != null) {
                    tv_num.setText(data.people_num + getResources().getString(R.string.hot_rec_item_num_unit));
                }
            }
            // Visibility of the shared parts is restored after content is set, undoing a previous
            // null call.
            coverIconsView.setVisibility(View.VISIBLE);
            if (bottomRL != null) {
                bottomRL.setVisibility(View.VISIBLE);
            }
            if (bottomLL != null) {
                bottomLL.setVisibility(View.VISIBLE);
            }
            if (voiceTypeView != null) {
                // Voice type, category name and category background color are set before the view
                // is shown.
                voiceTypeView.setVoiceType(data.voice_type);
                voiceTypeView.setRoomCate(data.showcatename, data.cate_bg_color);
                voiceTypeView.setVisibility(View.VISIBLE);
            }
            if (statusView != null) {
                // Only the non-null branch passes data to StatusView; its visibility is set here
                // only in the null branch.
                statusView.setData(data);
            }
        }


    }

}
