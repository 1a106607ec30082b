/*
 * Shows a level badge by stacking a full-size SVGA image view and a level TextView in a
 * RelativeLayout. The constructors read the declared width and height plus three flags, and init
 * builds both children and applies that size through setSize. setLevel looks the level up in
 * LevelCache, choosing the anchor table or the ordinary one from the flags. It then shows a
 * bundled drawable for anchors, the bundled SVGA for level "12", or a network image, and hides the
 * view when no entry is found. The static helpers resolve images without a view.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.level.LevelCache;
import com.bratetix.commonapp.cache.level.UserLevel;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.LocalImgHelper;
import com.opensource.svgaplayer.SVGAImageView;

public class LevelView extends RelativeLayout {

    private SVGAImageView iv_level;
    private TextView tv_level;
    /**
     * When true, both setSize and setLevel set GONE, and setLevel returns before any lookup.
     */
    private boolean isForceHide = false;
    private boolean isAnchor = false;
    /**
     * For anchors, this allows a fallback to the ordinary level table. For a missing entry it uses
     * INVISIBLE, keeping the space, instead of GONE.
     */
    private boolean isSingle = false;
    private int defaultWidth;
    private int defaultHeight;
    private int defaultTSize = 18;

    public LevelView(Context context) {
        super(context);
        init();
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        iv_level.setScaleType(scaleType);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        // Both stay 0 with the one-argument constructor, so init gives the view 0x0 layout params
        // until setSize is called again.
        defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_height, 0);
        defaultWidth = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_width, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs,
                R.styleable.LevelView, defStyleAttr, defStyleRes);
        isForceHide = a.getBoolean(R.styleable.LevelView_levelview_force_hide, false);
        isAnchor = a.getBoolean(R.styleable.LevelView_levelview_is_anchor, false);
        isSingle = a.getBoolean(R.styleable.LevelView_levelview_is_single, false);
        a.recycle();
    }

    private void init() {
        iv_level = new SVGAImageView(getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(iv_level, params);

        tv_level = new TextView(getContext());
        LayoutParams params1 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(tv_level, params1);
        tv_level.setMaxLines(1);
        tv_level.setGravity(Gravity.CENTER);
        tv_level.setSingleLine(true);
        tv_level.setTextColor(getResources().getColor(R.color.levelview_txt));
        tv_level.setVisibility(INVISIBLE);
        setSize(defaultWidth, defaultHeight);
    }

    /**
     * Stores the size, writes it into this view's layout params (creating them if none are
     * attached yet) and derives the text layout from it: a 50x30 view gets a 22px left text margin
     * and 19px text.
     */
    public void setSize(int width, int height) {
        // This does not return, so the size is still applied to a force-hidden view.
        if (isForceHide) {
            setVisibility(GONE);
        }
        defaultWidth = width;
        defaultHeight = height;
        ViewGroup.LayoutParams params = this.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        params.height = height;
        this.setLayoutParams(params);

        // The cast holds because init added tv_level with RelativeLayout params.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) tv_level.getLayoutParams();
        params1.leftMargin = (int) (width * 0.4545f);
        tv_level.setLayoutParams(params1);
        defaultTSize = (int) (height * 0.65f);
        tv_level.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTSize);
    }

    public void setLevelAnchor(boolean isanchor) {
        isAnchor = isanchor;
    }

    public void setSingleView(boolean single) {
        isSingle = single;
    }

    /**
     * The anchor value is used only when this is an anchor badge and the cache holds anchor
     * levels; otherwise levelMin is shown.
     */
    public void setLevel(String levelMin, String levelAnchor) {
        if (isAnchor) {
            if (LevelCache.getInstance().hasAnchorLevel()) {
                setLevel(levelAnchor);
            } else {
                setLevel(levelMin);
            }
        } else {
            setLevel(levelMin);
        }
    }

    /**
     * The result comes only from LocalImgHelper: a drawable id for a digit-only level, and 0
     * otherwise. An empty string passes isDigitsOnly, so Integer.parseInt would throw for it.
     */
    public static int getAnchorLevelUrl(String level) {
        if (LevelCache.getInstance().hasAnchorLevel()) {
            LevelCache.getInstance().getLevelAnchor(level);
        }
        if (TextUtils.isDigitsOnly(level)) {
            return LocalImgHelper.getLevelImg(Integer.parseInt(level));
        }
        return 0;
    }

    /**
     * Returns the network URL of the cached level's realimg. Level "12" instead maps to the
     * bundled SVGA asset path, and non-digit or uncached levels give "".
     */
    public static String getUnAnchorLevelUrl(String level) {
        // The cache lookup runs first, but "12" returns the bundled asset before the lookup's
        // result is checked.
        UserLevel userLevel = LevelCache.getInstance().getLevel(level);
        if (TextUtils.isDigitsOnly(level)) {
            if("12".equals(level)){
                return "svga/level_shen.svga";
            }
            if (userLevel == null) {
                return "";
            }
            return NetConfig.getImageUrl(userLevel.realimg);
        }
        return "";
    }

    public void setLevel(String level) {
        if (isForceHide) {
            setVisibility(GONE);
            return;
        }
        UserLevel userLevel = null;
        // Anchors look in the anchor table only if the cache has one. Single anchor views then
        // fall back to the ordinary table, while non-single anchors stay null and get hidden.
        if (isAnchor) {
            if (LevelCache.getInstance().hasAnchorLevel()) {
                userLevel = LevelCache.getInstance().getLevelAnchor(level);
            }
            if (isSingle) {
                if (userLevel == null) {
                    userLevel = LevelCache.getInstance().getLevel(level);
                }
            }
        } else {
            userLevel = LevelCache.getInstance().getLevel(level);
        }
        String url;
        if (userLevel == null) {
            if (isSingle) {
                setVisibility(INVISIBLE);
            } else {
                setVisibility(GONE);
            }
        } else {
            // Non-digit levels skip the image update, so the previous image stays while the text
            // and visibility still change.
            if (TextUtils.isDigitsOnly(level)) {
                if (isAnchor) {
                    //主播用本地本等级
                    int resId = LocalImgHelper.getLevelImg(Integer.parseInt(level));
                    iv_level.setImageResource(resId);
                } else {
                    url = NetConfig.getImageUrl(userLevel.realimg);
                    // Level "12" shows the bundled SVGA even though a network URL was computed
                    // above.
                    if("12".equals(level)){
                        ImageUtil.showSvgaUrl(iv_level, "svga/level_shen.svga");
                    }else {
                        ImageUtil.showUrl(iv_level, url);
                    }
                }

            }
            // The text comes from the cached entry's level field, not from the argument.
            tv_level.setText(userLevel.level);
            setVisibility(VISIBLE);
        }

    }

}
