/*
 * Shows the pictures of one feed item as a grid of up to six image slots, and opens a full-size
 * viewer or a purchase prompt when a slot is tapped. setImags stores the item and flags a pending
 * layout. setSize then waits until onLayout has reported a non-zero width, picks one of seven
 * fixed arrangements by thumbnail count, resizes the slots and loads each picture, either plain or
 * blurred under a lock overlay. onClick mirrors the slot-to-thumbnail mapping chosen there, so the
 * two must change together. setActivity must be called before taps do anything, because the viewer
 * launch and the unlock flow both run through that activity.
 */
package com.bratetix.commonapp.widget.view.dynamic.sixpic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoTip;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.util.ListUtil;

/**
 * Sizing in the arrangements treats iv_img1 as the large square, iv_img2 and iv_img3 as two
 * half-height tiles sharing the leftover width, and iv_img4 to iv_img6 as equal squares. The view
 * is its own click listener and registers itself only on slots that currently hold a picture.
 */
public class DynamicSixPicView extends RelativeLayout implements View.OnClickListener {

    /**
     * Picture slots, looked up once in init and used by every arrangement without null checks, so
     * the inflated layout must contain all six ids.
     */
    public ImageView iv_img1;
    public ImageView iv_img2;
    public ImageView iv_img3;
    public ImageView iv_img4;
    public ImageView iv_img5;
    public ImageView iv_img6;
    /**
     * Lock overlays, paired with slots by number; every use is null-checked, so the layout may
     * leave any of them out.
     */
    public ImageView iv_lock1;
    public ImageView iv_lock2;
    public ImageView iv_lock3;
    public ImageView iv_lock4;
    public ImageView iv_lock5;
    public ImageView iv_lock6;
    /**
     * Host activity; while null, taps are ignored. doUnLock casts it to BaseActivity.
     */
    private Activity mActivity;
    /**
     * Item being shown, set by setImags and read again on each tap, so taps always act on the most
     * recently bound item.
     */
    private DynamicItem mDynamic;
    /**
     * True while a setImags call is waiting for a usable width; setSize clears it only when it
     * actually lays the grid out.
     */
    private boolean needSetSize = false;
    /**
     * Width in pixels from the last layout pass; zero until the view has been laid out once.
     */
    private int selfWidth;
    /**
     * Thumbnail count used by the last arrangement; onClick relies on it to turn a tapped slot
     * back into a list index, so it must stay in step with what setSize drew.
     */
    private int mImgSize = 0;
    /**
     * Viewer list of full and thumbnail URLs, rebuilt on every unlocked tap and passed on by
     * toLargePic.
     */
    private ArrayList<PicItem> mImgs;
    /**
     * Created lazily on the first unlock and reused afterwards.
     */
    private DynamicListHelper dynamicListHelper;
    /**
     * Item captured by showBuyVideoTip for the tip's confirm callback.
     */
    private DynamicItem mOpItem;
    /**
     * Created on the first locked tap and reused for later ones.
     */
    private BuyVideoTip buyVideoTip;

    /**
     * Every constructor ends in init, so the slots exist whether the view is built from code or
     * inflated from XML.
     */
    public DynamicSixPicView(Context context) {
        super(context);
        init();
    }

    public DynamicSixPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicSixPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public DynamicSixPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Inflates the grid with this view as parent and attach set to true, so the slots become
     * descendants of this view and findViewById on it resolves them.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_sixpic, this, true);
        iv_img1 = (ImageView) findViewById(R.id.iv_img1);
        iv_lock1 = (ImageView) findViewById(R.id.iv_lock1);
        iv_img2 = (ImageView) findViewById(R.id.iv_img2);
        iv_lock2 = (ImageView) findViewById(R.id.iv_lock2);
        iv_img3 = (ImageView) findViewById(R.id.iv_img3);
        iv_lock3 = (ImageView) findViewById(R.id.iv_lock3);
        iv_img4 = (ImageView) findViewById(R.id.iv_img4);
        iv_lock4 = (ImageView) findViewById(R.id.iv_lock4);
        iv_img5 = (ImageView) findViewById(R.id.iv_img5);
        iv_lock5 = (ImageView) findViewById(R.id.iv_lock5);
        iv_img6 = (ImageView) findViewById(R.id.iv_img6);
        iv_lock6 = (ImageView) findViewById(R.id.iv_lock6);
    }

    /**
     * Runs the normal RelativeLayout placement first, then records the width. If setImags ran
     * before any width was known, the pending arrangement is built here. setSize calls
     * setLayoutParams, which requests another layout; because setSize clears needSetSize before
     * doing so, that next pass only refreshes selfWidth and does not loop.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        selfWidth = getWidth();
        if (needSetSize) {
            setSize();
        }
    }

    /**
     * Must be set before taps have any effect; the same activity starts the viewer and hosts the
     * purchase tip.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * needSetSize is set before trying. When the width is still zero, as on a view not yet laid
     * out, setSize returns early and onLayout finishes the work later. When the view already has a
     * width, as when it is bound to another item, the grid is rebuilt at once.
     */
    public void setImags(DynamicItem dynamic) {
        mDynamic = dynamic;
        needSetSize = true;
        setSize();
    }

    /**
     * Does nothing until a width is known and leaves needSetSize set for onLayout. mImgSize is
     * reset first, so a null or empty thumbnail list selects showSize0 instead of keeping the
     * previous item's count.
     */
    private void setSize() {
        if (selfWidth == 0) {
            return;
        }
        needSetSize = false;
        mImgSize = 0;
        // The grid shows only thumbnails; the full-size URLs in imgs are read only when a slot is
        // tapped.
        ArrayList<String> imgs_thumb = mDynamic.getImgs_thumb();
        if (!ListUtil.isEmptyOrNull(imgs_thumb)) {
            mImgSize = imgs_thumb.size();
        }

        // Exactly one arrangement runs per call. A count above six still uses the six-slot
        // arrangement, which reads only thumbnails 0 to 5.
        if (mImgSize == 0) {
            showSize0();
        } else if (mImgSize == 1) {
            showSize1(imgs_thumb);
        } else if (mImgSize == 2) {
            showSize2(imgs_thumb);
        } else if (mImgSize == 3) {
            showSize3(imgs_thumb);
        } else if (mImgSize == 4) {
            showSize4(imgs_thumb);
        } else if (mImgSize == 5) {
            showSize5(imgs_thumb);
        } else if (mImgSize >= 6) {
            showSize6(imgs_thumb);
        }
    }


    /**
     * The large slot takes 56 percent of the width left after one gap, truncated to int. Slots 2
     * and 3 take the remaining width, and each is half the large slot's height minus one gap. The
     * bottom three split the width minus two gaps. With width 1000 and space 10: slot 1 is 554
     * square, slots 2 and 3 are 436 by 272 (272 + 10 + 272 = 554, matching slot 1), slots 4 to 6
     * are 326 square, and the view height is 554 + 10 + 326 = 890.
     */
    private void showSize6(ArrayList<String> thumbs) {
        // Gap between slots in pixels, read from a dimension resource on each layout.
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = (int) ((selfWidth - space) * 0.56f);
        p1.height = p1.width;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = selfWidth - p1.width - space;
        p2.height = (p1.height - space) / 2;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = p2.width;
        p3.height = p2.height;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = (selfWidth - space * 2) / 3;
        p4.height = p4.width;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = p4.width;
        p5.height = p4.height;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = p4.width;
        p6.height = p4.height;
        iv_img6.setLayoutParams(p6);

        // Only the height of this view is set, to the two rows plus one gap; the width stays as
        // the parent gave it.
        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p1.height + space + p4.height;
        setLayoutParams(p0);

        // Read once so that every slot in this pass agrees on blurred or plain.
        boolean needShowLock = mDynamic.needShowLock();
        if (needShowLock) {
            // When locked, each slot loads the blurred URL and shows its lock overlay.
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(VISIBLE);
            }
        } else {
            // The tag is cleared only when this item was drawn blurred last time, and before the
            // plain URL is loaded into the same view. Overlays are set INVISIBLE rather than GONE,
            // so they keep their space in the layout.
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
        }
        // Visibility and the listener are set again on every pass, because a smaller arrangement
        // may earlier have hidden this slot and removed its listener.
        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
        }
        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbs.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbs.get(2)));
        }
        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(3)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(4)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(5)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(5)));
        }
        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);

        // Stores this pass's lock state on the item itself, after every slot has used the old
        // value, so the next render of the same item knows whether its slots were showing blurred
        // pictures.
        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Two equal squares on top and three below; slot 3 is shrunk to zero and emptied. With width
     * 1000 and space 10 the top squares are 495, the bottom ones 326, and the height is 495 + 10 +
     * 326 = 831. Thumbnails 0 and 1 go to slots 1 and 2, and thumbnails 2 to 4 go to slots 4 to 6,
     * skipping slot 3; onClick reverses this shift.
     */
    private void showSize5(ArrayList<String> thumbs) {
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = (selfWidth - space) / 2;
        p1.height = p1.width;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = p1.width;
        p2.height = p1.height;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = 0;
        p3.height = 0;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = (selfWidth - space * 2) / 3;
        p4.height = p4.width;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = p4.width;
        p5.height = p4.height;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = p4.width;
        p6.height = p4.height;
        iv_img6.setLayoutParams(p6);

        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p1.height + space + p4.height;
        setLayoutParams(p0);

        boolean needShowLock = mDynamic.needShowLock();
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
        }
        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
        }
        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        // Slot 3 is emptied: tag cleared, bitmap dropped, hidden and unclickable, so a picture
        // left over from a six-image item can neither show nor be tapped.
        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        // Thumbnail 2 lands in slot 4 here, not in slot 3.
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(2)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(2)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(3)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(3)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(4)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(4)));
        }
        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);

        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * A two-by-two block using slots 1, 2, 4 and 5, with slots 3 and 6 zero-sized and emptied.
     * With width 1000 and space 10 each square is 495 and the height is 495 + 10 + 495 = 1000, so
     * four pictures form a square block as wide as the view.
     */
    private void showSize4(ArrayList<String> thumbs) {
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = (selfWidth - space) / 2;
        p1.height = p1.width;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = p1.width;
        p2.height = p1.height;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = 0;
        p3.height = 0;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = p1.width;
        p4.height = p1.height;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = p4.width;
        p5.height = p4.height;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = 0;
        p6.height = 0;
        iv_img6.setLayoutParams(p6);

        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p1.height + space + p4.height;
        setLayoutParams(p0);

        boolean needShowLock = mDynamic.needShowLock();
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbs.get(0)));
        }
        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbs.get(1)));
        }
        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        // Thumbnails 2 and 3 go to slots 4 and 5, the second row.
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(2)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(2)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(3)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(3)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        // Slot 6 is emptied the same way as slot 3, so only four slots respond to taps.
        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Only the equal-square row is used. Slots 1 to 3 are zero-sized and emptied, and slots 4 to 6
     * show thumbnails 0 to 2 at (width - 2 * space) / 3 each. The view is one square tall, for
     * example 326 with width 1000 and space 10.
     */
    private void showSize3(ArrayList<String> thumbs) {
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = 0;
        p1.height = 0;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = 0;
        p2.height = 0;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = 0;
        p3.height = 0;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = (selfWidth - space * 2) / 3;
        p4.height = p4.width;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = p4.width;
        p5.height = p4.height;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = p4.width;
        p6.height = p4.height;
        iv_img6.setLayoutParams(p6);

        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p4.height;
        setLayoutParams(p0);

        boolean needShowLock = mDynamic.needShowLock();
        // The upper slots are emptied so that pictures and listeners left by a larger arrangement
        // do not survive.
        ImageUtil.clearTag(iv_img1);
        iv_img1.setImageBitmap(null);
        iv_img1.setVisibility(View.GONE);
        iv_img1.setOnClickListener(null);

        ImageUtil.clearTag(iv_img2);
        iv_img2.setImageBitmap(null);
        iv_img2.setVisibility(View.GONE);
        iv_img2.setOnClickListener(null);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(1)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(1)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(2)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbs.get(2)));
        }
        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);

        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Slots 4 and 5 show thumbnails 0 and 1 as squares of (width - space) / 2, for example 495
     * with width 1000 and space 10. Slots 1 to 3 and 6 are zero-sized and emptied, and the view
     * height is one square.
     */
    private void showSize2(ArrayList<String> thumbs) {
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = 0;
        p1.height = 0;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = 0;
        p2.height = 0;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = 0;
        p3.height = 0;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = (selfWidth - space) / 2;
        p4.height = p4.width;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = p4.width;
        p5.height = p4.height;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = 0;
        p6.height = 0;
        iv_img6.setLayoutParams(p6);

        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p4.height;
        setLayoutParams(p0);
        boolean needShowLock = mDynamic.needShowLock();
        ImageUtil.clearTag(iv_img1);
        iv_img1.setImageBitmap(null);
        iv_img1.setVisibility(View.GONE);
        iv_img1.setOnClickListener(null);

        ImageUtil.clearTag(iv_img2);
        iv_img2.setImageBitmap(null);
        iv_img2.setVisibility(View.GONE);
        iv_img2.setOnClickListener(null);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(1)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbs.get(1)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);
        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * The single thumbnail fills slot 4 as a square as wide as the view, so the height equals the
     * width. All other slots are zero-sized and emptied.
     */
    private void showSize1(ArrayList<String> thumbs) {
        int space = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);


        ViewGroup.LayoutParams p1 = iv_img1.getLayoutParams();
        p1.width = 0;
        p1.height = 0;
        iv_img1.setLayoutParams(p1);

        ViewGroup.LayoutParams p2 = iv_img2.getLayoutParams();
        p2.width = 0;
        p2.height = 0;
        iv_img2.setLayoutParams(p2);

        ViewGroup.LayoutParams p3 = iv_img3.getLayoutParams();
        p3.width = 0;
        p3.height = 0;
        iv_img3.setLayoutParams(p3);

        ViewGroup.LayoutParams p4 = iv_img4.getLayoutParams();
        p4.width = selfWidth;
        p4.height = p4.width;
        iv_img4.setLayoutParams(p4);

        ViewGroup.LayoutParams p5 = iv_img5.getLayoutParams();
        p5.width = 0;
        p5.height = 0;
        iv_img5.setLayoutParams(p5);

        ViewGroup.LayoutParams p6 = iv_img6.getLayoutParams();
        p6.width = 0;
        p6.height = 0;
        iv_img6.setLayoutParams(p6);

        ViewGroup.LayoutParams p0 = getLayoutParams();
        p0.height = p4.height;
        setLayoutParams(p0);
        boolean needShowLock = mDynamic.needShowLock();
        ImageUtil.clearTag(iv_img1);
        iv_img1.setImageBitmap(null);
        iv_img1.setVisibility(View.GONE);
        iv_img1.setOnClickListener(null);

        ImageUtil.clearTag(iv_img2);
        iv_img2.setImageBitmap(null);
        iv_img2.setVisibility(View.GONE);
        iv_img2.setOnClickListener(null);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbs.get(0)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        ImageUtil.clearTag(iv_img5);
        iv_img5.setImageBitmap(null);
        iv_img5.setVisibility(View.GONE);
        iv_img5.setOnClickListener(null);

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);
    }

    /**
     * Empties and hides every slot and every lock overlay, but leaves slot sizes and this view's
     * height as they were. Overlays become GONE here, while the arrangements that show pictures
     * switch them only between VISIBLE and INVISIBLE.
     */
    private void showSize0() {
        ImageUtil.clearTag(iv_img1);
        iv_img1.setImageBitmap(null);
        iv_img1.setVisibility(View.GONE);
        iv_img1.setOnClickListener(null);
        if (iv_lock1 != null) {
            iv_lock1.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img2);
        iv_img2.setImageBitmap(null);
        iv_img2.setVisibility(View.GONE);
        iv_img2.setOnClickListener(null);
        if (iv_lock2 != null) {
            iv_lock2.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);
        if (iv_lock3 != null) {
            iv_lock3.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img4);
        iv_img4.setImageBitmap(null);
        iv_img4.setVisibility(View.GONE);
        iv_img4.setOnClickListener(null);
        if (iv_lock4 != null) {
            iv_lock4.setVisibility(GONE);
        }

        ImageUtil.clearTag(iv_img5);
        iv_img5.setImageBitmap(null);
        iv_img5.setVisibility(View.GONE);
        iv_img5.setOnClickListener(null);
        if (iv_lock5 != null) {
            iv_lock5.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);
        if (iv_lock6 != null) {
            iv_lock6.setVisibility(View.GONE);
        }
    }

    /**
     * Ignored until setActivity has been called. While the item is locked, a tap on any slot opens
     * the purchase tip instead of the viewer.
     */
    @Override
    public void onClick(View v) {
        if (mActivity == null) {
            return;
        }

        if (mDynamic.needShowLock()) {
            showBuyVideoTip(mDynamic);
            return;
        }

        // A new list is built on each tap, pairing full image i with thumbnail i, so the thumbnail
        // list must be at least as long as imgs or get(i) throws. A null or empty imgs leaves the
        // list empty.
        mImgs = new ArrayList<>();
        ArrayList<String> imgs = mDynamic.imgs;
        if (imgs != null && imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                PicItem item = new PicItem();
                item.large = imgs.get(i);
                item.thum = mDynamic.getImgs_thumb().get(i);
                mImgs.add(item);
            }
        }

        // Maps the tapped slot back to a list index using mImgSize, mirroring the assignments in
        // setSize. Slots 1 and 2 hold indices 0 and 1 in every arrangement that shows them, and
        // slot 3 holds a picture only with six or more.
        switch (v.getId()) {
            case R.id.iv_img1:
                toLargePic(0);
                break;
            case R.id.iv_img2:
                toLargePic(1);
                break;
            case R.id.iv_img3:
                toLargePic(2);
                break;
            // Slot 4 holds index 0 for one to three pictures, index 2 for four or five (slot 3 is
            // skipped), and index 3 for six or more. For example, with five pictures a tap on slot
            // 4 opens index 2.
            case R.id.iv_img4:
                if (mImgSize == 1 || mImgSize == 2 || mImgSize == 3) {
                    toLargePic(0);
                } else if (mImgSize == 4 || mImgSize == 5) {
                    toLargePic(2);
                } else {
                    toLargePic(3);
                }
                break;
            // Slot 5 is hidden with one picture. It holds index 1 for two or three pictures, index
            // 3 for four or five, and index 4 for six or more.
            case R.id.iv_img5:
                if (mImgSize == 2 || mImgSize == 3) {
                    toLargePic(1);
                } else if (mImgSize == 4 || mImgSize == 5) {
                    toLargePic(3);
                } else {
                    toLargePic(4);
                }
                break;
            // Slot 6 holds index 2 with three pictures, index 4 with five, and index 5 with six or
            // more. With one, two or four pictures it has no listener, so the last branch is
            // reached only for six or more.
            case R.id.iv_img6:
                if (mImgSize == 3) {
                    toLargePic(2);
                } else if (mImgSize == 5) {
                    toLargePic(4);
                } else {
                    toLargePic(5);
                }
                break;
        }
    }

    /**
     * Hands the chosen index and the list built in onClick to the screen registered under the
     * router key "LARGEPICACTIVITY", launched from mActivity, using the extra keys "POSITION" and
     * "LIST".
     */
    private void toLargePic(int position) {
        Intent intent = new Intent();
        intent.putExtra("POSITION", position);
        intent.putExtra("LIST", mImgs);
        RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(mActivity, intent);

    }


    /**
     * The helper is created on the first unlock with the application object and reused afterwards.
     * mActivity is cast to BaseActivity, so the host passed to setActivity must be one or the cast
     * throws. The item's id and photo_cost are passed to unlockDynamic.
     */
    private void doUnLock(DynamicItem mOpItem) {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(App.getApp());
        }
        dynamicListHelper.unlockDynamic((BaseActivity) mActivity, mOpItem.id, mOpItem.photo_cost);
    }

    /**
     * The item is stored in mOpItem before showing because the listener is attached only when the
     * tip is first created, and it reads the field at confirm time. A later tap on a different
     * bound item therefore still unlocks the item tapped last, not the first one.
     */
    private void showBuyVideoTip(DynamicItem item) {
        mOpItem = item;
        if (buyVideoTip == null) {
            buyVideoTip = new BuyVideoTip(mActivity);
            buyVideoTip.setListener(new BuyVideoTip.Listener() {
                @Override
                public void onConfirm() {
                    doUnLock(mOpItem);
                }
            });
        }
        // The content type and the price are set on every show, because the same tip instance is
        // reused across items with different costs.
        buyVideoTip.setContentType(1);
        buyVideoTip.setPrice(item.photo_cost);
        buyVideoTip.show();
    }

}
