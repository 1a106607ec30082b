/*
 * Renders one live-room card: cover, avatar, name, title, audience count, cover icons and room
 * type. When its slot has no room, it shows a waiting placeholder instead. The parent sets the
 * activity and then feeds data through setRecData. A tap opens the bound room through
 * LiveListHelper, and does nothing while the slot is empty.
 */
package com.bratetix.commonapp.module.hot.news;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.room.extra.audio.type.VoiceTypeView;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.view.live.CoverIconsView;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;

import lib.shapeview.xfer.XfermodeImageView;

public class HotNewItemView extends RelativeLayout implements View.OnClickListener {
    private Activity mActivity;
    /**
     * Null while the card shows the placeholder, and onClick checks for that.
     */
    private LiveItem mData;
    private LinearLayout numLL;
    private TextView tv_num;
    private RelativeLayout bottomRL;
    private TextView tv_name;
    private LiveTitleView livetitleView;
    private XfermodeImageView iv_cover, iv_avatar;
    private CoverIconsView coverIconsView;
    private VoiceTypeView voiceTypeView;
    private LiveListHelper liveListHelper;

    public HotNewItemView(Context context) {
        super(context);
        init();
    }

    public HotNewItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HotNewItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HotNewItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_hot_new_content, this, true);
        numLL = view.findViewById(R.id.numLL);
        tv_num = view.findViewById(R.id.tv_num);
        bottomRL = view.findViewById(R.id.bottomRL);
        tv_name = view.findViewById(R.id.tv_name);
        livetitleView = view.findViewById(R.id.livetitleView);
        iv_cover = view.findViewById(R.id.iv_cover);
        iv_avatar = view.findViewById(R.id.iv_avatar);
        coverIconsView = view.findViewById(R.id.coverIconsView);
        voiceTypeView = view.findViewById(R.id.voiceTypeView);
        // The whole card is the click target, not any single child view.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mData == null) {
            return;
        }
        // Uses the static helper, so no LiveListHelper instance is needed to open a room.
        LiveListHelper.onLiveItemClick(mActivity, mData);
    }

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * setActivity must come first, because both branches use mActivity. The placeholder branch
     * reaches the application's bitmap cache through it, and the data branch uses it as the
     * image-loading context.
     */
    public void setRecData(LiveItem data) {
        this.mData = data;
        if (data == null) {
            // no item for this slot: show the waiting placeholder
            if (iv_cover != null) {
                // The same cached placeholder bitmap is shown in both the cover and the avatar.
                iv_cover.setImageBitmap(ResBitmapCache.getInstance(mActivity.getApplication()).get(R.drawable.hot_rec_wait));
                iv_cover.setVisibility(VISIBLE);
            }
            if (iv_avatar != null) {
                iv_avatar.setImageBitmap(ResBitmapCache.getInstance(mActivity.getApplication()).get(R.drawable.hot_rec_wait));
                iv_avatar.setVisibility(VISIBLE);
            }
            if (numLL != null) {
                // INVISIBLE rather than GONE keeps each part's space, so a placeholder card keeps
                // the same size and layout as a filled one.
                numLL.setVisibility(INVISIBLE);
            }
            if (bottomRL != null) {
                bottomRL.setVisibility(INVISIBLE);
            }
            if (livetitleView != null) {
                livetitleView.setVisibility(INVISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(INVISIBLE);
            }

            // coverIconsView is used without a null check here and below, so the inflated layout
            // must contain it.
            coverIconsView.setVisibility(INVISIBLE);
            if (voiceTypeView != null) {
                voiceTypeView.setVisibility(INVISIBLE);
            }
            return;
        }
        if (iv_cover != null) {
            // data.anchor is read without a check, so every non-null item must carry an anchor.
            ImageUtil.showUrl(mActivity, iv_cover, NetConfig.getImageUrl(data.anchor.live_banner));
            iv_cover.setVisibility(VISIBLE);
        }
        if (iv_avatar != null) {
            ImageUtil.showUrl(mActivity, iv_avatar, NetConfig.getImageUrl(data.anchor.avatar));
            iv_avatar.setVisibility(VISIBLE);
        }
        // getWidth returns 0 until the card has been laid out, so a card bound before its first
        // layout passes 0 to setImages.
        int w = getWidth();
        coverIconsView.setImages(w, data.img1, data.img2, data.img3, data.img4);
        if (tv_name != null) {
            tv_name.setText(data.anchor.nickname);
            tv_name.setVisibility(VISIBLE);
        }
        if (livetitleView != null) {
            livetitleView.setLiveTitle(data.showtitle, data.anchor.nickname);
        }
        // The count text is set either way; only its container's visibility depends on the room
        // being live. An ended room keeps the space but shows no count.
        if (data.isLiving()) {
            if (numLL != null) {
                numLL.setVisibility(VISIBLE);
            }
            if (tv_num != null) {
                tv_num.setText(data.people_num);
            }
        } else {
            if (numLL != null) {
                numLL.setVisibility(INVISIBLE);
            }
            if (tv_num != null) {
                tv_num.setText(data.people_num);
            }
        }
        if (bottomRL != null) {
            bottomRL.setVisibility(VISIBLE);
        }
        coverIconsView.setVisibility(VISIBLE);
        if (voiceTypeView != null) {
            // Type and category are set before the view is made visible, so it appears with
            // current values.
            voiceTypeView.setVoiceType(data.voice_type);
            voiceTypeView.setRoomCate(data.showcatename, data.cate_bg_color);
            voiceTypeView.setVisibility(VISIBLE);
        }
    }
}
