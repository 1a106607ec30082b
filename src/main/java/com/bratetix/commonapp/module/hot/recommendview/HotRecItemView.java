/*
 * Renders one recommended live room as a tappable card. The constructors read styled attributes
 * first, because init() needs the UI tag to choose which of two layouts to inflate before it
 * caches that layout's child views. setRecData() then either fills those views from a LiveItem or,
 * for null, hides them and can draw a placeholder bitmap. The item kept in mData is also what the
 * click listener passes to LiveListHelper, so an empty card ignores taps. setActivity() should be
 * called before setRecData(): placeholders are only drawn when an Activity is set, and that
 * Activity is also used for image loading and click handling.
 */
package com.bratetix.commonapp.module.hot.recommendview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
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
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.user.LevelView;

import lib.shapeview.xfer.XfermodeImageView;

public class HotRecItemView extends RelativeLayout {

    private LinearLayout numLL;
    private TextView tv_num;
    private TextView tv_name;
    private LiveTitleView livetitleView;
    private XfermodeImageView iv_cover;
    private XfermodeImageView iv_avatar;
    private CoverIconsView coverIconsView;
    private VoiceTypeView voiceTypeView;
    private RelativeLayout bottomRL;
    private LinearLayout bottomLL;
    private StatusView statusView;
    private LevelView levelView;
    private View userRL;

    /**
     * Last item given to setRecData(); null means the card is showing its empty state.
     */
    private LiveItem mData;

    /**
     * Placeholder resource drawn in the empty state; the attribute default is hot_rec_wait, but
     * the one-argument constructor skips attribute reading and leaves it 0.
     */
    private int mEmptyDrawable;
    private boolean mEmptyShow;
    /**
     * Name text size in pixels; 0 means the layout's own size is kept.
     */
    private float mNameSize;

    private RelativeLayout parentView;
    private LiveListHelper liveListHelper;
    private Activity mActivity;

    /**
     * Selects the layout in init(): HotRecView.UI_HOT_VOICE picks the voice layout, anything else
     * the standard one.
     */
    private int mUITag;

    /**
     * Tapping a card whose slot holds no item does nothing, so placeholder cards never open a
     * room.
     */
    private final View.OnClickListener mOnClickListener = view -> {
        if (mData == null) {
            return;
        }
        LiveListHelper.onLiveItemClick(mActivity, mData);
    };

    public void setActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Without an AttributeSet no attributes are read, so the defaults are the field defaults: UI
     * tag 0 (standard layout), mEmptyShow false, mEmptyDrawable 0 and mNameSize 0.
     */
    public HotRecItemView(Context context) {
        super(context);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public HotRecItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Uses the same HotRecView styleable as the parent block, but reads only from this view's own
     * XML attributes. The name size comes back as a whole pixel count.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HotRecView, defStyleAttr, defStyleRes);
        mUITag = ta.getInteger(R.styleable.HotRecView_hotrecview_uitag, 0);
        mEmptyDrawable = ta.getResourceId(R.styleable.HotRecView_hotrecview_empty_drawable, R.drawable.hot_rec_wait);
        mEmptyShow = ta.getBoolean(R.styleable.HotRecView_hotrecview_empty_show, true);
        mNameSize = ta.getDimensionPixelSize(R.styleable.HotRecView_hotrecview_name_size, 0);
        ta.recycle();
    }

    /**
     * Only affects the next setRecData(null); a placeholder already drawn is not replaced.
     */
    public void setEmptyDrawable(int emptyDrawable) {
        this.mEmptyDrawable = emptyDrawable;
    }

    /**
     * inflate() with attachToRoot true returns this view itself, so parentView is the card and the
     * click listener covers all of it. A layout may lack some ids, in which case findViewById()
     * returns null; this is why setRecData() checks nearly every child before using it.
     */
    private void init() {
        if (mUITag == HotRecView.UI_HOT_VOICE) {
            parentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_hot_voice_rec_content, this, true);
        } else {
            parentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_hot_rec_content, this, true);
        }
        numLL = parentView.findViewById(R.id.numLL);
        tv_num = parentView.findViewById(R.id.tv_num);
        tv_name = parentView.findViewById(R.id.tv_name);
        livetitleView = parentView.findViewById(R.id.livetitleView);
        iv_cover = parentView.findViewById(R.id.iv_cover);
        iv_avatar = parentView.findViewById(R.id.iv_avatar);
        coverIconsView = parentView.findViewById(R.id.coverIconsView);
        voiceTypeView = parentView.findViewById(R.id.voiceTypeView);
        bottomRL = parentView.findViewById(R.id.bottomRL);
        bottomLL = parentView.findViewById(R.id.bottomLL);
        statusView = parentView.findViewById(R.id.statusView);
        levelView = parentView.findViewById(R.id.levelView);
        userRL = parentView.findViewById(R.id.userRL);
        parentView.setOnClickListener(mOnClickListener);
    }

    public void setLiveListHelper(LiveListHelper liveListHelper) {
        this.liveListHelper = liveListHelper;
    }


    /**
     * Refreshes every cached child for the new item. Children that exist are always switched to
     * VISIBLE or INVISIBLE, never GONE, so the card keeps its size whether it is filled or empty.
     */
    public void setRecData(LiveItem item) {
        this.mData = item;
        if (item == null) {
            // Without the empty-show flag, the image views are simply hidden instead of drawing a
            // placeholder.
            if (!mEmptyShow) {
                if (iv_avatar != null) {
                    iv_avatar.setVisibility(INVISIBLE);
                }
                if (iv_cover != null) {
                    iv_cover.setVisibility(INVISIBLE);
                }
            } else {
                // The placeholder bitmap comes from an application-wide cache, so it is skipped
                // until setActivity() has supplied an Activity; the cover and the avatar both get
                // the same bitmap.
                if (mActivity != null) {
                    if (iv_cover != null) {
                        iv_cover.setImageBitmap(ResBitmapCache.getInstance(mActivity.getApplication()).get(mEmptyDrawable));
                        iv_cover.setVisibility(VISIBLE);
                    }
                    if (iv_avatar != null) {
                        iv_avatar.setImageBitmap(ResBitmapCache.getInstance(mActivity.getApplication()).get(mEmptyDrawable));
                        iv_avatar.setVisibility(VISIBLE);
                    }
                }
            }

            // Every overlay and text view is hidden in the empty state so nothing from a
            // previously bound item stays on screen.
            if (numLL != null) {
                numLL.setVisibility(INVISIBLE);
            }
            if (bottomRL != null) {
                bottomRL.setVisibility(INVISIBLE);
            }
            if (bottomLL != null) {
                bottomLL.setVisibility(INVISIBLE);
            }
            if (livetitleView != null) {
                livetitleView.setVisibility(INVISIBLE);
            }
            if (tv_name != null) {
                tv_name.setVisibility(INVISIBLE);
            }
            if (userRL != null) {
                userRL.setVisibility(INVISIBLE);
            }
            if (coverIconsView != null) {
                coverIconsView.setVisibility(INVISIBLE);
            }
            if (voiceTypeView != null) {
                voiceTypeView.setVisibility(INVISIBLE);
            }
            if (statusView != null) {
                statusView.setVisibility(INVISIBLE);
            }
            if (levelView != null) {
                levelView.setVisibility(INVISIBLE);
            }
        } else {

            // The cover and the avatar are both loaded from the anchor's live_banner, resolved to
            // a full URL by NetConfig.
            if (iv_cover != null) {
                ImageUtil.showUrl(mActivity, iv_cover, NetConfig.getImageUrl(item.getAnchor().live_banner));
                iv_cover.setVisibility(VISIBLE);
            }
            if (iv_avatar != null) {
                ImageUtil.showUrl(mActivity, iv_avatar, NetConfig.getImageUrl(item.getAnchor().live_banner));
                iv_avatar.setVisibility(VISIBLE);
            }
            // Passes the view's current width; before the first layout pass getWidth() returns 0.
            coverIconsView.setImages(getWidth(), item.img1, item.img2, item.img3, item.img4);

            if (userRL != null) {
                userRL.setVisibility(VISIBLE);
            }
            if (tv_name != null) {
                tv_name.setText(item.getAnchor().nickname);
                // The attribute size is applied only when it is positive, so 0 keeps the size set
                // in the layout XML.
                if (mNameSize > 0) {
                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameSize);
                }
                tv_name.setVisibility(VISIBLE);
            }
            if (livetitleView != null) {
                livetitleView.setLiveTitle(item.showtitle);
            }

            // The viewer count text is set in both branches, and only the count row's visibility
            // depends on the live state. For example, with people_num 1200 the text is "1200"
            // followed by the hot_rec_item_num_unit string.
            if (item.isLiving()) {
                if (numLL != null) {
                    numLL.setVisibility(VISIBLE);
                }
                if (tv_num != null) {
                    tv_num.setText(item.people_num + getResources().getString(R.string.hot_rec_item_num_unit));
                }
            } else {
                if (numLL != null) {
                    numLL.setVisibility(INVISIBLE);
                }
                if (tv_num != null) {
                    tv_num.setText(item.people_num + getResources().getString(R.string.hot_rec_item_num_unit));
                }
            }
            if (coverIconsView != null) {
                coverIconsView.setVisibility(VISIBLE);
            }

            if (bottomRL != null) {
                bottomRL.setVisibility(VISIBLE);
            }
            if (bottomLL != null) {
                bottomLL.setVisibility(VISIBLE);
            }
            // Voice type and room category are set before the view is made visible so it never
            // shows values from the previous item.
            if (voiceTypeView != null) {
                voiceTypeView.setVoiceType(item.voice_type);
                voiceTypeView.setRoomCate(item.showcatename, item.cate_bg_color);
                voiceTypeView.setVisibility(VISIBLE);
            }
            if (statusView != null) {
                statusView.setData(item);
                statusView.setVisibility(VISIBLE);
            }
            // Takes both the user rank and the anchor rank of the item's anchor.
            if (levelView != null) {
                levelView.setLevel(item.getAnchor().rank_id, item.getAnchor().anchor_rank_id);
                levelView.setVisibility(VISIBLE);
            }
        }

    }

}
