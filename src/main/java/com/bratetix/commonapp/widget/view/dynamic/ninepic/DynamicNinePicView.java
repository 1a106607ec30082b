/*
 * Renders the thumbnails of one DynamicItem as a grid of up to nine fixed ImageView cells, each
 * with an optional lock overlay, and opens a large-picture screen or a purchase prompt when a cell
 * is tapped. A styled attribute read in the constructors picks one of two inflated layouts. The
 * normal layout is filled directly by setImags with a cell height the caller gives. In UI_AMI
 * mode, setSize and one showSizeN method per thumbnail count size square cells from the measured
 * width; that width is known only after layout, so setImags sets needSetSize and onLayout finishes
 * the sizing once selfWidth is nonzero. Each showSizeN reads mDynamic.needShowLock() to load
 * blurred or sharp images and writes mDynamic.is_last_blur, which the next render checks before
 * loading. setActivity must be called before taps do anything, because onClick returns at once
 * while mActivity is null.
 */
package com.bratetix.commonapp.widget.view.dynamic.ninepic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.activity.publish.photoinfo.PhotoInfo;
import com.bratetix.commonapp.module.dynamic.shoufei.BuyVideoTip;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.activity.largepic.PicItem;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

/**
 * 包含9图的一条动态布局
 **/
public class DynamicNinePicView extends LinearLayout implements View.OnClickListener {

    /**
     * Root returned by inflate with attachToRoot true, which for LayoutInflater is this view
     * itself, so the findViewById calls in init search this view's own inflated children.
     */
    private View parentV;

    /**
     * Values of the dynamicninepicview_ui attribute. UI_NORMAL is also what the one-argument
     * constructor leaves in mUI, because that constructor never reads attributes.
     */
    private static final int UI_NORMAL = 0;
    private static final int UI_AMI = 1;
    /**
     * The nine grid cells, bound by init. Cell n shows thumbnail n-1, except in the four-image
     * UI_AMI arrangement, where cells 4 and 5 show thumbnails 2 and 3 and cell 3 is hidden.
     */
    public ImageView iv_img1;
    public ImageView iv_img2;
    public ImageView iv_img3;
    public ImageView iv_img4;
    public ImageView iv_img5;
    public ImageView iv_img6;
    public ImageView iv_img7;
    public ImageView iv_img8;
    public ImageView iv_img9;
    /**
     * Read only by setSize, and there only compared with 1, which forces a single-image
     * arrangement whatever the thumbnail count; every other value behaves like the default.
     */
    private int maxShowSize = 9;
    /**
     * Lock overlays matching each cell. Any of them may be absent from the inflated layout, so
     * every use is null-checked. They are VISIBLE over a blurred cell, INVISIBLE over a sharp one
     * and GONE when the grid is empty.
     */
    public ImageView iv_lock1;
    public ImageView iv_lock2;
    public ImageView iv_lock3;
    public ImageView iv_lock4;
    public ImageView iv_lock5;
    public ImageView iv_lock6;
    public ImageView iv_lock7;
    public ImageView iv_lock8;
    public ImageView iv_lock9;

    /**
     * Purchase prompt created on the first locked tap and reused afterwards. Its listener reads
     * mOpItem rather than a captured item, so the reused prompt unlocks the item of the latest
     * tap.
     */
    private BuyVideoTip buyVideoTip;
    /**
     * Created lazily in doUnLock from the application object and kept for later unlocks.
     */
    private DynamicListHelper dynamicListHelper;
    /**
     * Item handed to showBuyVideoTip and read back when the prompt is confirmed.
     */
    private DynamicItem mOpItem;
    /**
     * Set only in the constructors, before init uses it to choose which layout to inflate;
     * onLayout and onClick branch on it too.
     */
    private int mUI;
    /**
     * Item last passed to setImags. Click listeners are attached only after it is set, and setSize
     * can run only after setImags has set needSetSize, so neither path sees it null.
     */
    private DynamicItem mDynamic;
    /**
     * Host passed to setActivity. It is the start point for the large-picture screen and the owner
     * of the purchase prompt, and doUnLock casts it to BaseActivity.
     */
    private Activity mActivity;
    /**
     * Large and thumbnail URL pairs, rebuilt on every unlocked tap and handed to toLargePic.
     */
    private ArrayList<PicItem> mImgs;

    /**
     * Code-only constructor: no attributes are read, so mUI keeps its default UI_NORMAL and the
     * normal layout is inflated.
     */
    public DynamicNinePicView(Context context) {
        super(context);
        init();
    }

    public DynamicNinePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before init, because init chooses the layout file from mUI.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public DynamicNinePicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }


    /**
     * The four-argument LinearLayout constructor exists only from API level 21. It keeps the same
     * order as the others: read attributes first, then inflate.
     */
    public DynamicNinePicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Reads the UI mode from the DynamicNinePicView styleable with the given default style
     * attribute and resource. The TypedArray is recycled right after the single read, as the
     * platform requires.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DynamicNinePicView, defStyleAttr, defStyleRes);
        // Any dynamicninepicview_ui value other than UI_AMI falls back to the normal layout.
        mUI = typedArray.getInteger(R.styleable.DynamicNinePicView_dynamicninepicview_ui, UI_NORMAL);
        typedArray.recycle();
    }

    /**
     * Inflates the chosen layout into this view, binds the nine cells and their lock overlays by
     * id, and gives each cell that is an XfermodeImageView a corner radius of 13 dp.
     */
    private void init() {
        if (mUI == UI_AMI) {
            parentV = LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_ninepic_a, this, true);
        } else {
            parentV = LayoutInflater.from(getContext()).inflate(R.layout.layout_dynamic_picview, this, true);
        }
        // findViewById returns null for an id the layout lacks. The cell fields are later used
        // without null checks, so both layouts must define all nine iv_img ids; the lock ids are
        // optional.
        iv_img1 = parentV.findViewById(R.id.iv_img1);
        iv_lock1 = parentV.findViewById(R.id.iv_lock1);
        iv_img2 = parentV.findViewById(R.id.iv_img2);
        iv_lock2 = parentV.findViewById(R.id.iv_lock2);
        iv_img3 = parentV.findViewById(R.id.iv_img3);
        iv_lock3 = parentV.findViewById(R.id.iv_lock3);
        iv_img4 = parentV.findViewById(R.id.iv_img4);
        iv_lock4 = parentV.findViewById(R.id.iv_lock4);
        iv_img5 = parentV.findViewById(R.id.iv_img5);
        iv_lock5 = parentV.findViewById(R.id.iv_lock5);
        iv_img6 = parentV.findViewById(R.id.iv_img6);
        iv_lock6 = parentV.findViewById(R.id.iv_lock6);
        iv_img7 = parentV.findViewById(R.id.iv_img7);
        iv_lock7 = parentV.findViewById(R.id.iv_lock7);
        iv_img8 = parentV.findViewById(R.id.iv_img8);
        iv_lock8 = parentV.findViewById(R.id.iv_lock8);
        iv_img9 = parentV.findViewById(R.id.iv_img9);
        iv_lock9 = parentV.findViewById(R.id.iv_lock9);
        // The order of this array does not matter, since every element gets the same radius. Cells
        // that are plain ImageViews keep whatever corners the layout gives them.
        ImageView[] imageViewList = {iv_img1, iv_img2, iv_img3, iv_img4, iv_img5,
                iv_img6, iv_img7, iv_img9, iv_img8
        };
        for (int i = 0, size = imageViewList.length; i < size; i++) {
            ImageView temp = imageViewList[i];
            if (temp instanceof XfermodeImageView) {
                XfermodeImageView xfermodeImageView = (XfermodeImageView) temp;
                xfermodeImageView.setCornerRadius(DisplayUtil.dip2px(13, temp.getContext()));
            }
        }
    }

    /**
     * Width from the most recent layout pass. It stays 0 until the first onLayout, and setSize
     * does nothing while it is 0.
     */
    private int selfWidth;

    /**
     * Records the laid-out width. In UI_AMI mode it also runs any sizing that setImags had to
     * defer, then asks for another pass if the laid-out height no longer matches the height
     * setSize wrote into the layout params.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        selfWidth = getWidth();
        if (mUI == UI_AMI) {
            // In UI_AMI mode, needSetSize is still true here only when setImags ran while
            // selfWidth was 0. Running setSize now applies the cell sizes with the width that has
            // just been recorded.
            if (needSetSize) {
                setSize();
            }
            // setSize writes this view's own height into its layout params, possibly during this
            // very pass. When the laid-out height differs from that value, a fresh layout pass is
            // needed for the new height to take effect.
            if (getHeight() != getLayoutParams().height) {
                // The request is posted instead of made directly, so it runs after the current
                // layout pass has finished rather than inside it.
                post(() -> {
                    requestLayout();
                });
            }
        }
    }


    /**
     * Until this is called, onClick ignores every tap.
     */
    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    /**
     * Takes effect on the next setSize call; storing it does not redraw anything by itself.
     */
    public void setMaxShowSize(int maxShowSize) {
        this.maxShowSize = maxShowSize;
    }

    /**
     * Set by setImags and cleared by setSize once a width is known, so onLayout runs deferred
     * sizing only once for each bind.
     */
    private boolean needSetSize = false;
    /**
     * Thumbnail count seen by the last setSize, including counts above nine. onClick uses it to
     * remap cells 4 and 5 in the four-image arrangement; normal mode never updates it.
     */
    private int mImgSize = 0;

    /**
     * Binds a dynamic item and draws it. In UI_AMI mode pich is ignored and sizes come from the
     * view width; in normal mode each shown cell gets height pich. Call this again each time the
     * view is bound to a different item.
     */
    public void setImags(int pich, DynamicItem dynamic) {
        mDynamic = dynamic;
        // Set before the mode check, so a UI_AMI bind made before the first layout is finished
        // later by onLayout.
        needSetSize = true;

        if (mUI == UI_AMI) {
            setSize();
        } else {
            // Normal mode passes the thumbnail strings straight to ImageUtil.showUrl, without
            // NetConfig.getImageUrl, and never calls needShowLock, so no blur or lock overlay
            // appears in this mode.
            ArrayList<String> imgs_thumb = dynamic.getImgs_thumb();
            int size = 0;
            if (imgs_thumb != null && !imgs_thumb.isEmpty()) {
                size = imgs_thumb.size();
            }
            // A null or empty list hides the whole view and returns; the cells keep whatever state
            // the previous bind left them in.
            if (size == 0) {
                setVisibility(View.GONE);
                return;
            }
            // Restores visibility, which an earlier bind with no thumbnails may have set to GONE.
            setVisibility(View.VISIBLE);
            ImageView[] imageViewList = {iv_img1, iv_img2, iv_img3, iv_img4, iv_img5,
                    iv_img6, iv_img7, iv_img8, iv_img9
            };

            // Normal mode shows at most nine thumbnails, because this loop indexes the nine-cell
            // array directly. Each shown cell gets the fixed height pich.
            for (int i = 0; i < Math.min(size, 9); i++) {
                imageViewList[i].setVisibility(View.VISIBLE);
                imageViewList[i].getLayoutParams().height = pich;
                imageViewList[i].setOnClickListener(this);
                ImageUtil.showUrl(getContext(), imageViewList[i], imgs_thumb.get(i));
            }
            // Pads the cells after the last thumbnail. Empty cells in a partly filled row become
            // INVISIBLE, so they still take space in that row; wholly empty rows become GONE. With
            // 4 thumbnails, cells 5 and 6 are INVISIBLE and cells 7 to 9 GONE; with 3 or 6, every
            // remaining cell is GONE; with 9 or more, the loop does not run.
            for (int i = size; i < 9; i++) {
                if ((size < 3 && i < 3) || (size < 6 && size > 3 && i < 6) || (size < 9 && size > 6 && i < 9)) {//只有前面显示，所以需要给占位
                    imageViewList[i].setVisibility(View.INVISIBLE);
                } else {
                    imageViewList[i].setVisibility(View.GONE);
                }
                // Clearing the listener means taps on padded or hidden cells never reach onClick.
                imageViewList[i].setOnClickListener(null);
            }
        }

    }

    /**
     * Chooses the UI_AMI arrangement for the current thumbnail count and width. While selfWidth is
     * 0 it returns at once and leaves needSetSize set, so onLayout tries again. Otherwise it
     * clears the flag, records mImgSize and calls exactly one showSizeN.
     */
    private void setSize() {
        if (selfWidth == 0) {
            return;
        }
        needSetSize = false;
        mImgSize = 0;
        ArrayList<String> imgs_thumb = mDynamic.getImgs_thumb();
        if (!ListUtil.isEmptyOrNull(imgs_thumb)) {
            mImgSize = imgs_thumb.size();
        }
        // The cases are tested in order, so maxShowSize 1 beats every count above one: 5
        // thumbnails with maxShowSize 1 go to showSize1. All counts of nine or more use showSize9,
        // which shows only the first nine.
        if (mImgSize == 0) {
            showSize0();
        } else if (mImgSize == 1 || maxShowSize == 1) {
            showSize1(imgs_thumb);
        } else if (mImgSize == 2) {
            showSize2(imgs_thumb);
        } else if (mImgSize == 3) {
            showSize3(imgs_thumb);
        } else if (mImgSize == 4) {
            showSize4(imgs_thumb);
        } else if (mImgSize == 5) {
            showSize5(imgs_thumb);
        } else if (mImgSize == 6) {
            showSize6(imgs_thumb);
        } else if (mImgSize == 7) {
            showSize7(imgs_thumb);
        } else if (mImgSize == 8) {
            showSize8(imgs_thumb);
        } else if (mImgSize >= 9) {
            showSize9(imgs_thumb);
        }
    }


    /**
     * Empty arrangement. Every cell shrinks to 0 by 0, is made GONE without a listener and loses
     * its image, every lock overlay is made GONE, and this view's own height becomes 0.
     */
    private void showSize0() {

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = 0;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = 0;
        layoutParams2.height = 0;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = 0;
        layoutParams3.height = 0;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = 0;
        layoutParams4.height = 0;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = 0;
        layoutParams5.height = 0;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        // getLayoutParams must be non-null here. That holds once the view is attached to a parent,
        // and setSize reaches this method only after a layout has given it a width.
        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        selfLayoutParams.height = 0;
        setLayoutParams(selfLayoutParams);


        // Calls ImageUtil.clearTag and then drops the bitmap, so nothing from an earlier item
        // stays drawn in this cell.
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
            iv_lock4.setVisibility(View.GONE);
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

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);
        if (iv_lock7 != null) {
            iv_lock7.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);
        if (iv_lock8 != null) {
            iv_lock8.setVisibility(View.GONE);
        }

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (iv_lock9 != null) {
            iv_lock9.setVisibility(View.GONE);
        }
    }

    /**
     * Reports whether the first entry of the item's photoinfos JSON array is horizontal. A null or
     * empty string, an empty array, a parse failure or any other exception all give false, so
     * showSize1 falls back to the dynamic_item_video_height height.
     */
    private boolean isFirstImgHor() {
        String photoinfos = mDynamic.photoinfos;
        if (StringUtil.isEmptyOrNull(photoinfos)) {
            return false;
        }
        try {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass carries the generic type ArrayList<PhotoInfo>, so
            // Gson builds PhotoInfo elements instead of generic maps. The JSON is parsed again on
            // every call.
            ArrayList<PhotoInfo> photoInfos = gson.fromJson(photoinfos, new TypeToken<ArrayList<PhotoInfo>>() {
            }.getType());
            if (ListUtil.isEmptyOrNull(photoInfos)) {
                return false;
            }
            PhotoInfo photoInfo = photoInfos.get(0);
            // Only the first photo decides; later entries are never read.
            return photoInfo.isHor();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Single-image arrangement. Cell 1 spans the full width at one of two fixed heights chosen by
     * isFirstImgHor, cells 2 to 9 shrink and are hidden, and this view takes cell 1's height. Only
     * thumbList.get(0) is read, so this also serves any count when maxShowSize is 1.
     */
    private void showSize1(ArrayList<String> thumbList) {

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        // The height comes from a resource dimension, not from selfWidth, so the measured width
        // matters here only for the nonzero check in setSize.
        if (isFirstImgHor()) {
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.dynamic_item_pic_height_h);
        } else {
            layoutParams.width = LayoutParams.MATCH_PARENT;
            layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.dynamic_item_video_height);
        }
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = 0;
        layoutParams2.height = 0;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = 0;
        layoutParams3.height = 0;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = 0;
        layoutParams4.height = 0;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = 0;
        layoutParams5.height = 0;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // This view's height equals the one cell's height: if the chosen dimension resolves to 600
        // px, the whole view is 600 px tall.
        selfLayoutParams.height = layoutParams.height;
        setLayoutParams(selfLayoutParams);


        // The lock state is read once for each render. A locked item gets a blurred load of the
        // same URL with its overlay shown; an unlocked one loads sharp.
        boolean isLock = mDynamic.needShowLock();
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            // clearTag runs only when this item's last render was blurred, just before showUrl
            // loads the same URL sharp. A sharp render that follows a sharp one leaves the tag
            // alone.
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                // INVISIBLE, not GONE, keeps the overlay's space in the layout while showing
                // nothing.
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }


        // Visibility and the listener are set again on every render, because an earlier empty
        // render may have left this cell GONE without a listener.
        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        // Hidden cells lose their listener, so taps on them never reach onClick, and lose their
        // bitmap, so an image from an earlier bind does not linger.
        ImageUtil.clearTag(iv_img2);
        iv_img2.setImageBitmap(null);
        iv_img2.setVisibility(View.GONE);
        iv_img2.setOnClickListener(null);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        ImageUtil.clearTag(iv_img4);
        iv_img4.setImageBitmap(null);
        iv_img4.setVisibility(View.GONE);
        iv_img4.setOnClickListener(null);

        ImageUtil.clearTag(iv_img5);
        iv_img5.setImageBitmap(null);
        iv_img5.setVisibility(View.GONE);
        iv_img5.setOnClickListener(null);

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);

        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        // Stored on the item, not on the view, so the next render of this same item knows whether
        // its cells were last drawn blurred.
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * Two square cells side by side, each (selfWidth - spaceSize) / 2 wide. With selfWidth 1000
     * and spaceSize 10, each cell is 495 px and this view is 495 px tall. Cells 3 to 9 shrink and
     * are hidden.
     */
    private void showSize2(ArrayList<String> thumbList) {
        // Pixel gap between neighbouring cells. It is subtracted once here because two cells in a
        // row have one gap between them.
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        // Integer division drops any odd pixel: selfWidth 1001 with spaceSize 10 gives 991 / 2 =
        // 495, leaving 1 px unused.
        layoutParams.width = (selfWidth - spaceSize) / 2;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = 0;
        layoutParams3.height = 0;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = 0;
        layoutParams4.height = 0;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = 0;
        layoutParams5.height = 0;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        // There is one row, so the view is exactly one cell tall, with no gap added.
        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        selfLayoutParams.height = layoutParams.height;
        setLayoutParams(selfLayoutParams);



        // Indexes 0 and 1 are read; setSize sends only a count of exactly two here.
        boolean needShowLock = mDynamic.needShowLock();
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }


        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        // Cell 2 repeats cell 1's lock handling with the second thumbnail, using the lock state
        // read above.
        if (needShowLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);

        ImageUtil.clearTag(iv_img4);
        iv_img4.setImageBitmap(null);
        iv_img4.setVisibility(View.GONE);
        iv_img4.setOnClickListener(null);

        ImageUtil.clearTag(iv_img5);
        iv_img5.setImageBitmap(null);
        iv_img5.setVisibility(View.GONE);
        iv_img5.setOnClickListener(null);

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);

        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        // Written only after every cell is loaded, because each cell above checks the previous
        // value.
        if (needShowLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Loads a sharp image from the URL after it goes through NetConfig.getImageUrl, as the
     * unlocked branches do inline. It sets no lock overlay and leaves is_last_blur unchanged.
     */
    private void showImg(ImageView iv, String url) {
        ImageUtil.showUrl(getContext(), iv, NetConfig.getImageUrl(url));
    }

    /**
     * Three square cells in one row, each (selfWidth - 2 * spaceSize) / 3 wide, for exactly three
     * thumbnails.
     */
    private void showSize3(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        // Two gaps separate three cells. selfWidth 1000 and spaceSize 10 give 980 / 3 = 326 px,
        // and integer division drops the 2 px remainder.
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = 0;
        layoutParams4.height = 0;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = 0;
        layoutParams5.height = 0;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        // Still one row, so the view is one cell tall: 326 px in that example.
        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        selfLayoutParams.height = layoutParams.height;
        setLayoutParams(selfLayoutParams);



        // Cells 1 to 3 take thumbnails 0 to 2 in order, each with the same lock check.
        boolean isLock = mDynamic.needShowLock();

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }


        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }


        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);


        // Cells 4 to 9 get no thumbnail; each is hidden, and its bitmap and listener are cleared.
        ImageUtil.clearTag(iv_img4);
        iv_img4.setImageBitmap(null);
        iv_img4.setVisibility(View.GONE);
        iv_img4.setOnClickListener(null);

        ImageUtil.clearTag(iv_img5);
        iv_img5.setImageBitmap(null);
        iv_img5.setVisibility(View.GONE);
        iv_img5.setOnClickListener(null);

        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);


        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * Four thumbnails in cells 1, 2, 4 and 5 at half width, while cells 3 and 6 to 9 shrink to 0
     * by 0. The view height covers two rows.
     */
    private void showSize4(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        // Same half-width formula as showSize2: 495 px for selfWidth 1000 and spaceSize 10.
        layoutParams.width = (selfWidth - spaceSize) / 2;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = 0;
        layoutParams3.height = 0;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Two rows plus one gap: 495 + 10 + 495 = 1000 px in that example, so the grid is as tall
        // as it is wide.
        selfLayoutParams.height = layoutParams.height + spaceSize + layoutParams4.height;
        setLayoutParams(selfLayoutParams);


        boolean isLock = mDynamic.needShowLock();
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }

        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);


        // Cell 3 is hidden between filled cells, because the four thumbnails skip it.
        ImageUtil.clearTag(iv_img3);
        iv_img3.setImageBitmap(null);
        iv_img3.setVisibility(View.GONE);
        iv_img3.setOnClickListener(null);


        // Thumbnail index 2 goes to cell 4, not cell 3. onClick reverses this, sending cell 4 to
        // position 2 when mImgSize is 4.
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(2)));
        }

        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);


        // Thumbnail index 3 goes to cell 5, which onClick sends back to position 3 in this
        // arrangement.
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(3)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);


        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);


        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * Five thumbnails in cells 1 to 5 at third width, with cells 6 to 9 shrunk to 0 by 0. The
     * height formula counts two rows.
     */
    private void showSize5(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = 0;
        layoutParams6.height = 0;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Two rows and one gap: 326 + 10 + 326 = 662 px for selfWidth 1000 and spaceSize 10. Cell
        // 4 is as tall as cell 1, so the sum is twice the cell height plus the gap.
        selfLayoutParams.height = layoutParams.height + spaceSize + layoutParams4.height;
        setLayoutParams(selfLayoutParams);

        // Unlike showSize4, thumbnails go straight to cells here: index 3 to cell 4 and index 4 to
        // cell 5.
        boolean isLock = mDynamic.needShowLock();

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }


        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }

        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
        }

        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
        }

        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);


        // Cells 6 to 9 have no thumbnail; they are hidden and cleared.
        ImageUtil.clearTag(iv_img6);
        iv_img6.setImageBitmap(null);
        iv_img6.setVisibility(View.GONE);
        iv_img6.setOnClickListener(null);

        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);


        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Six thumbnails fill cells 1 to 6 at third width, the view is sized for two rows, and cells 7
     * to 9 shrink to 0 by 0.
     */
    private void showSize6(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = layoutParams.width;
        layoutParams6.height = layoutParams.height;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = 0;
        layoutParams7.height = 0;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Same two-row height as showSize5, 662 px in the 1000/10 example, since the sixth cell
        // needs no extra row.
        selfLayoutParams.height = layoutParams.height + spaceSize + layoutParams4.height;
        setLayoutParams(selfLayoutParams);
        // Each of the six cells below applies this one lock state with its own thumbnail index, 0
        // through 5.
        boolean isLock = mDynamic.needShowLock();
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }

        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }
        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }
        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
        }
        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
        }
        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
        }
        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);

        // Only cells 7 to 9 are left to hide.
        ImageUtil.clearTag(iv_img7);
        iv_img7.setImageBitmap(null);
        iv_img7.setVisibility(View.GONE);
        iv_img7.setOnClickListener(null);

        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * Seven thumbnails in cells 1 to 7 at third width, needing three rows; cells 8 and 9 shrink to
     * 0 by 0.
     */
    private void showSize7(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = layoutParams.width;
        layoutParams6.height = layoutParams.height;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = layoutParams.width;
        layoutParams7.height = layoutParams.height;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = 0;
        layoutParams8.height = 0;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Three rows and two gaps: 3 × 326 + 2 × 10 = 998 px for selfWidth 1000 and spaceSize 10.
        // That is 2 px short of the width, because the cell size was truncated.
        selfLayoutParams.height = layoutParams.height + spaceSize
                + layoutParams4.height + spaceSize
                + layoutParams7.height;
        setLayoutParams(selfLayoutParams);


        // Thumbnail n goes to cell n+1, for n from 0 to 6.
        boolean isLock = mDynamic.needShowLock();

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }

        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }
        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl( thumbList.get(3)));
        }

        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
        }


        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
        }

        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);


        // Index 6 is the last one read here, which matches the count of seven that setSize
        // checked.
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img7, NetConfig.getImageUrl( thumbList.get(6)));
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img7);
            }
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img7, NetConfig.getImageUrl(thumbList.get(6)));
        }

        iv_img7.setVisibility(View.VISIBLE);
        iv_img7.setOnClickListener(this);


        // Cells 8 and 9 are cleared and hidden.
        ImageUtil.clearTag(iv_img8);
        iv_img8.setImageBitmap(null);
        iv_img8.setVisibility(View.GONE);
        iv_img8.setOnClickListener(null);

        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }


    /**
     * Eight thumbnails in cells 1 to 8 at third width, three rows tall, with only cell 9 shrunk to
     * 0 by 0.
     */
    private void showSize8(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = layoutParams.width;
        layoutParams6.height = layoutParams.height;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = layoutParams.width;
        layoutParams7.height = layoutParams.height;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = layoutParams.width;
        layoutParams8.height = layoutParams.height;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = 0;
        layoutParams9.height = 0;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Same three-row height as showSize7: 998 px in the 1000/10 example.
        selfLayoutParams.height = layoutParams.height + spaceSize
                + layoutParams4.height + spaceSize
                + layoutParams7.height;
        setLayoutParams(selfLayoutParams);

        // Indexes 0 to 7 are read, so the list needs at least eight entries, which setSize's count
        // of eight guarantees.
        boolean isLock = mDynamic.needShowLock();

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }

        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }
        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
        }

        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
        }


        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
        }

        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img7, NetConfig.getImageUrl(thumbList.get(6)));
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img7);
            }
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img7, NetConfig.getImageUrl(thumbList.get(6)));
        }

        iv_img7.setVisibility(View.VISIBLE);
        iv_img7.setOnClickListener(this);


        // Cell 8 is the last filled cell in this arrangement.
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img8, NetConfig.getImageUrl(thumbList.get(7)));
            if (iv_lock8 != null) {
                iv_lock8.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img8);
            }
            if (iv_lock8 != null) {
                iv_lock8.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img8, NetConfig.getImageUrl(thumbList.get(7)));
        }

        iv_img8.setVisibility(View.VISIBLE);
        iv_img8.setOnClickListener(this);

        // Only cell 9 is hidden.
        ImageUtil.clearTag(iv_img9);
        iv_img9.setImageBitmap(null);
        iv_img9.setVisibility(View.GONE);
        iv_img9.setOnClickListener(null);
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Full three-by-three arrangement, used for nine or more thumbnails. Thumbnails past the ninth
     * are never shown here, but onClick still passes every large image to the large-picture
     * screen.
     */
    private void showSize9(ArrayList<String> thumbList) {
        int spaceSize = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_dynamic_pic_space);

        ViewGroup.LayoutParams layoutParams = iv_img1.getLayoutParams();
        layoutParams.width = (selfWidth - 2 * spaceSize) / 3;
        layoutParams.height = layoutParams.width;
        iv_img1.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = iv_img2.getLayoutParams();
        layoutParams2.width = layoutParams.width;
        layoutParams2.height = layoutParams.height;
        iv_img2.setLayoutParams(layoutParams2);

        ViewGroup.LayoutParams layoutParams3 = iv_img3.getLayoutParams();
        layoutParams3.width = layoutParams.width;
        layoutParams3.height = layoutParams.height;
        iv_img3.setLayoutParams(layoutParams3);

        ViewGroup.LayoutParams layoutParams4 = iv_img4.getLayoutParams();
        layoutParams4.width = layoutParams.width;
        layoutParams4.height = layoutParams.height;
        iv_img4.setLayoutParams(layoutParams4);

        ViewGroup.LayoutParams layoutParams5 = iv_img5.getLayoutParams();
        layoutParams5.width = layoutParams.width;
        layoutParams5.height = layoutParams.height;
        iv_img5.setLayoutParams(layoutParams5);

        ViewGroup.LayoutParams layoutParams6 = iv_img6.getLayoutParams();
        layoutParams6.width = layoutParams.width;
        layoutParams6.height = layoutParams.height;
        iv_img6.setLayoutParams(layoutParams6);

        ViewGroup.LayoutParams layoutParams7 = iv_img7.getLayoutParams();
        layoutParams7.width = layoutParams.width;
        layoutParams7.height = layoutParams.height;
        iv_img7.setLayoutParams(layoutParams7);

        ViewGroup.LayoutParams layoutParams8 = iv_img8.getLayoutParams();
        layoutParams8.width = layoutParams.width;
        layoutParams8.height = layoutParams.height;
        iv_img8.setLayoutParams(layoutParams8);

        ViewGroup.LayoutParams layoutParams9 = iv_img9.getLayoutParams();
        layoutParams9.width = layoutParams.width;
        layoutParams9.height = layoutParams.height;
        iv_img9.setLayoutParams(layoutParams9);

        ViewGroup.LayoutParams selfLayoutParams = getLayoutParams();
        // Three rows and two gaps, the same 998 px as showSize7 and showSize8 in the 1000/10
        // example.
        selfLayoutParams.height = layoutParams.height + spaceSize
                + layoutParams4.height + spaceSize
                + layoutParams7.height;
        setLayoutParams(selfLayoutParams);

        // Every cell is filled here, so no cell is hidden at the end.
        boolean isLock = mDynamic.needShowLock();

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img1);
            }
            if (iv_lock1 != null) {
                iv_lock1.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img1, NetConfig.getImageUrl(thumbList.get(0)));
        }


        iv_img1.setVisibility(View.VISIBLE);
        iv_img1.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img2);
            }
            if (iv_lock2 != null) {
                iv_lock2.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img2, NetConfig.getImageUrl(thumbList.get(1)));
        }

        iv_img2.setVisibility(View.VISIBLE);
        iv_img2.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img3);
            }
            if (iv_lock3 != null) {
                iv_lock3.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img3, NetConfig.getImageUrl(thumbList.get(2)));
        }

        iv_img3.setVisibility(View.VISIBLE);
        iv_img3.setOnClickListener(this);

        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img4);
            }
            if (iv_lock4 != null) {
                iv_lock4.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img4, NetConfig.getImageUrl(thumbList.get(3)));
        }

        iv_img4.setVisibility(View.VISIBLE);
        iv_img4.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img5);
            }
            if (iv_lock5 != null) {
                iv_lock5.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img5, NetConfig.getImageUrl(thumbList.get(4)));
        }

        iv_img5.setVisibility(View.VISIBLE);
        iv_img5.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img6);
            }
            if (iv_lock6 != null) {
                iv_lock6.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img6, NetConfig.getImageUrl(thumbList.get(5)));
        }

        iv_img6.setVisibility(View.VISIBLE);
        iv_img6.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img7, NetConfig.getImageUrl(thumbList.get(6)));
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img7);
            }
            if (iv_lock7 != null) {
                iv_lock7.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img7, NetConfig.getImageUrl(thumbList.get(6)));
        }

        iv_img7.setVisibility(View.VISIBLE);
        iv_img7.setOnClickListener(this);


        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img8, NetConfig.getImageUrl(thumbList.get(7)));
            if (iv_lock8 != null) {
                iv_lock8.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img8);
            }
            if (iv_lock8 != null) {
                iv_lock8.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img8, NetConfig.getImageUrl(thumbList.get(7)));
        }

        iv_img8.setVisibility(View.VISIBLE);
        iv_img8.setOnClickListener(this);

        // Cell 9 takes index 8, the last index read even when the list is longer.
        if (isLock) {
            ImageUtil.showBlurUrl(getContext(), iv_img9, NetConfig.getImageUrl(thumbList.get(8)));
            if (iv_lock9 != null) {
                iv_lock9.setVisibility(View.VISIBLE);
            }
        } else {
            if (mDynamic.is_last_blur) {
                ImageUtil.clearTag(iv_img9);
            }
            if (iv_lock9 != null) {
                iv_lock9.setVisibility(View.INVISIBLE);
            }
            ImageUtil.showUrl(getContext(), iv_img9, NetConfig.getImageUrl(thumbList.get(8)));
        }

        iv_img9.setVisibility(View.VISIBLE);
        iv_img9.setOnClickListener(this);

        // Recorded last, so all nine checks above saw the previous render's value.
        if (isLock) {
            mDynamic.is_last_blur = true;
        } else {
            mDynamic.is_last_blur = false;
        }
    }

    /**
     * Handles a tap on any cell. Without an activity it does nothing; a locked item opens the
     * purchase prompt instead of the pictures. Otherwise it rebuilds the full image list and turns
     * the tapped cell's id into a list position for toLargePic.
     */
    @Override
    public void onClick(View v) {
        if (mActivity == null) {
            return;
        }
        // The lock is checked at tap time, so an item unlocked since its last render opens its
        // pictures even if its cells still look blurred.
        if (mDynamic.needShowLock()) {
            showBuyVideoTip(mDynamic);
            return;
        }


        // A new list is built on each tap, so changes to the item's images between taps are picked
        // up.
        mImgs = new ArrayList<>();
        ArrayList<String> imgs = mDynamic.imgs;
        // Pairs each large image with the thumbnail at the same index, so getImgs_thumb() must
        // hold at least as many entries as imgs. A null or empty imgs leaves the list empty.
        if (imgs != null && imgs.size() != 0) {
            for (int i = 0; i < imgs.size(); i++) {
                PicItem item = new PicItem();
                item.large = imgs.get(i);
                item.thum = mDynamic.getImgs_thumb().get(i);
                mImgs.add(item);
            }
        }

        // Cell ids map to zero-based positions in mImgs: cell n goes to n-1 in every case except
        // the UI_AMI four-image remap below.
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
            case R.id.iv_img4:
                // In the UI_AMI four-image arrangement, cells 4 and 5 hold thumbnails 2 and 3, so
                // the position moves down by one; normal mode always keeps n-1. For example, 4
                // thumbnails and a tap on cell 5 open position 3.
                if (mUI == UI_AMI) {
                    if (mImgSize == 4) {
                        toLargePic(2);
                    } else {
                        toLargePic(3);
                    }
                } else {
                    toLargePic(3);
                }
                break;
            case R.id.iv_img5:
                // Same remap as cell 4: position 3 when four images are shown, 4 otherwise.
                if (mUI == UI_AMI) {
                    if (mImgSize == 4) {
                        toLargePic(3);
                    } else {
                        toLargePic(4);
                    }
                } else {
                    toLargePic(4);
                }
                break;
            case R.id.iv_img6:
                toLargePic(5);
                break;
            case R.id.iv_img7:
                toLargePic(6);
                break;
            case R.id.iv_img8:
                toLargePic(7);
                break;
            case R.id.iv_img9:
                toLargePic(8);
                break;

            default:
                break;
        }
    }

    /**
     * Starts the screen registered under LARGEPICACTIVITY with the starting index as POSITION and
     * the pairs list as LIST. The position is not checked against the list size: a tap with an
     * empty imgs list still sends a position and an empty LIST.
     */
    private void toLargePic(int position) {
        Intent intent = new Intent();
        intent.putExtra("POSITION", position);
        intent.putExtra("LIST", mImgs);
        RouterManager.getActivityRouter("LARGEPICACTIVITY").startActivity(mActivity, intent);
    }

    /**
     * Asks DynamicListHelper to unlock the item by its id at its photo_cost price. The helper is
     * created once from the application object and then reused. mActivity must be a BaseActivity,
     * or the cast throws ClassCastException.
     */
    private void doUnLock(DynamicItem dynamicItem) {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(App.getApp());
        }
        dynamicListHelper.unlockDynamic((BaseActivity) mActivity, dynamicItem.id, dynamicItem.photo_cost);
    }

    /**
     * Shows the purchase prompt for a locked item. The prompt and its listener are built on first
     * use with the activity current at that time; later calls only update mOpItem, the content
     * type and the price before showing it again.
     */
    private void showBuyVideoTip(DynamicItem item) {
        mOpItem = item;
        if (buyVideoTip == null) {
            buyVideoTip = new BuyVideoTip(mActivity);
            buyVideoTip.setListener(new BuyVideoTip.Listener() {
                @Override
                public void onConfirm() {
                    // Reads mOpItem when the user confirms, so it acts on the item from the most
                    // recent showBuyVideoTip call.
                    doUnLock(mOpItem);
                }
            });
        }
        // Content type and price are set again on each show, because one prompt instance serves
        // every item.
        buyVideoTip.setContentType(1);
        buyVideoTip.setPrice(item.photo_cost);
        buyVideoTip.show();
    }
}
