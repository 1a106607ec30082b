/*
 * Shows up to four remote images in an inflated layout, sizing each as a square half the cover
 * width. setImages sizes the slots first, then either hides each slot or loads
 * NetConfig.getImageUrl of its name through ImageUtil.showUrl. When the width passed in is 0,
 * sizing is deferred to a posted retry that reads this view's own width, so images can start
 * loading before their sizes are applied.
 */
package com.bratetix.commonapp.widget.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;

import lib.util.StringUtil;

public class CoverIconsView extends RelativeLayout {

    private RelativeLayout parentView;
    private ImageView iv_img1;
    private ImageView iv_img2;
    private ImageView iv_img3;
    private ImageView iv_img4;

    public CoverIconsView(Context context) {
        super(context);
        init();
    }

    public CoverIconsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CoverIconsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CoverIconsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Inflating with attachToRoot true adds the layout's views under this view and returns
        // this view itself, so parentView is this RelativeLayout and the lookups search its
        // inflated children.
        parentView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_live_cover_icons, this, true);
        iv_img1 = parentView.findViewById(R.id.iv_img1);
        iv_img2 = parentView.findViewById(R.id.iv_img2);
        iv_img3 = parentView.findViewById(R.id.iv_img3);
        iv_img4 = parentView.findViewById(R.id.iv_img4);
    }


    /**
     * A null or empty name hides its slot with INVISIBLE, which keeps its space in the layout. The
     * slots are independent, so img2 can show while img1 is hidden.
     */
    public void setImages(int coverwidth, String img1, String img2, String img3, String img4) {
        setImageSize(coverwidth);
        if (StringUtil.isEmptyOrNull(img1)) {
            iv_img1.setVisibility(INVISIBLE);
        } else {
            iv_img1.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(img1));
        }
        if (StringUtil.isEmptyOrNull(img2)) {
            iv_img2.setVisibility(INVISIBLE);
        } else {
            iv_img2.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(img2));
        }
        if (StringUtil.isEmptyOrNull(img3)) {
            iv_img3.setVisibility(INVISIBLE);
        } else {
            iv_img3.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(img3));
        }
        if (StringUtil.isEmptyOrNull(img4)) {
            iv_img4.setVisibility(INVISIBLE);
        } else {
            iv_img4.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(img4));
        }
    }

    private void setImageSize(int coverwidth) {
        // A width of 0 means no size is known yet. The retry runs after 250 ms with getWidth(),
        // and if that is still 0 it posts again, repeating every 250 ms until the view has a
        // nonzero width.
        if (coverwidth == 0) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setImageSize(getWidth());
                }
            }, 250);
        } else {
            // Integer division: a width of 301 gives 150-pixel squares, leaving one pixel unused.
            iv_img1.getLayoutParams().width = coverwidth / 2;
            iv_img1.getLayoutParams().height = coverwidth / 2;

            iv_img2.getLayoutParams().width = coverwidth / 2;
            iv_img2.getLayoutParams().height = coverwidth / 2;

            iv_img3.getLayoutParams().width = coverwidth / 2;
            iv_img3.getLayoutParams().height = coverwidth / 2;

            iv_img4.getLayoutParams().width = coverwidth / 2;
            iv_img4.getLayoutParams().height = coverwidth / 2;

            // The params objects above were changed in place. Setting the fourth view's params
            // requests a new layout, which picks up the changed sizes.
            iv_img4.setLayoutParams(iv_img4.getLayoutParams());
        }
    }
}
