/*
 * Builds one banner for a room's fly message from a message item and a background bitmap. The
 * bitmap is scaled against a 750-unit design width and cut into a fixed left cap, a stretchable
 * middle and a fixed right cap, and content is laid over it. Call setScreenWidth, if at all,
 * before setMsgInfo, which computes the scale and height and then picks one of three layouts by
 * version. Version 2 builds a row of image and text pieces; startAniContent later slides that row
 * to reveal any overflow, and setOnClickListener routes clicks to it. Version 1 shows colored
 * single-line text with an optional avatar, and versions 3 to 6 show a user, a gift and a
 * multiplier line at a fixed width.
 */
package com.bratetix.commonapp.widget.view.roomflymsg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.live.entity.CostumFlyMsgExtra;

import java.util.ArrayList;

import lib.shapeview.xfer.XfermodeImageView;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

public class NormalFlyItemView extends RelativeLayout {

    private static final String TAG = "NormalFlyItemView";
    /**
     * Comes from the message; design sizes are divided by it, so a larger value shrinks the bitmap
     * on screen.
     */
    private float imgScale = 1;
    /**
     * Pixels per bitmap pixel: screen width / (750 * imgScale). Design values from the message are
     * multiplied by scale * imgScale, which is screen width / 750 whatever imgScale is.
     */
    private float scale = 1;
    private FlyMsgItem msgInfo;
    /**
     * Width and height of the background bitmap in its own pixels; used as slice bounds for the
     * three cap and middle pieces.
     */
    private int bheight;
    private int bwidth;
    private Bitmap bitmap;
    /**
     * Scaled banner height in pixels; stays 0 until setMsgInfo succeeds.
     */
    private int height;

    /**
     * 0 or less means setMsgInfo falls back to the display width.
     */
    private int mScreenWidth;
    /**
     * Row of content pieces, set only by the version 2 layout when it has content; while null,
     * clicks stay on this view and startAniContent does nothing.
     */
    private View mContentView;
    /**
     * Padded scroll container around mContentView; its width minus padding is the visible width of
     * the row.
     */
    private View mContentPF;

    public NormalFlyItemView(Context context) {
        super(context);
    }

    public NormalFlyItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NormalFlyItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalFlyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public int getMyHeight() {
        return height;
    }

    /**
     * Only affects layouts built by later setMsgInfo calls, since scale is computed there.
     */
    public void setScreenWidth(int w) {
        mScreenWidth = w;
    }

    /**
     * A null message or bitmap is logged and ignored, leaving all fields and children as they
     * were.
     */
    public void setMsgInfo(FlyMsgItem msg, Bitmap bitmap) {
        if (msg == null) {
            Log.e(TAG, "setMsgInfo info 是空的");
            return;
        }
        if (bitmap == null) {
            Log.e(TAG, "setMsgInfo bitmap 是空的");
            return;
        }

        this.bitmap = bitmap;
        msgInfo = msg;
        bheight = bitmap.getHeight();
        bwidth = bitmap.getWidth();
        imgScale = msgInfo.imgScale;
        if (mScreenWidth <= 0) {
            mScreenWidth = DisplayUtil.getDisplayMetrics(getContext()).widthPixels;
        }
        // Example: a 1080-pixel screen and imgScale 1 give scale 1.44, so a 100-pixel-high bitmap
        // gives height 144; imgScale 2 halves scale to 0.72.
        scale = mScreenWidth / (750f * imgScale);

        height = (int) (bheight * scale);

        // Version 2 goes to initV2, versions 3 to 6 go to initV3, and any other value, including 0
        // and 1, goes to initV1.
        int version = msg.getVersion();
        switch (version) {
            case 2:
                initV2();
                break;
            case 3:
            case 4:
            case 5:
            case 6:
                initV3();
                break;
            default:
                initV1();
                break;
        }
    }

    private void initV2() {

        // The banner sizes itself with FrameLayout params, so it expects a FrameLayout parent; its
        // height is pinned to the scaled bitmap height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                height
        );
        params.gravity = Gravity.LEFT;
        this.setLayoutParams(params);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_flymsg_v2, null);
        LayoutParams vParams = new LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                height
        );
        this.addView(view, vParams);

        NinePathCanvasView im1 = view.findViewById(R.id.im1);
        NinePathCanvasView im2 = view.findViewById(R.id.im2);
        NinePathCanvasView im3 = view.findViewById(R.id.im3);

        int nl = msgInfo.nl;
        int nr = msgInfo.nr;
        LayoutParams p1 = (LayoutParams) im1.getLayoutParams();
        LayoutParams p2 = (LayoutParams) im2.getLayoutParams();
        LayoutParams p3 = (LayoutParams) im3.getLayoutParams();

        // The left slice draws bitmap columns 0..nl at width nl*scale, the middle draws
        // nl..bwidth-nr at the width the layout gives it, and the right draws the last nr columns
        // at width nr*scale, so only the middle stretches.
        im1.setNinePathInfo(bitmap, 0, 0, nl, bheight);
        p1.width = (int) (nl * scale);
        p1.height = height;
        im1.setLayoutParams(p1);

        im2.setNinePathInfo(bitmap, nl, 0, bwidth - nr, bheight);
        p2.height = height;
        im2.setLayoutParams(p2);

        im3.setNinePathInfo(bitmap, bwidth - nr, 0, bwidth, bheight);
        p3.width = (int) (nr * scale);
        p3.height = height;
        im3.setLayoutParams(p3);

        LinearLayout contentLL = view.findViewById(R.id.contentLL);
        HorizontalScrollView scrollView = view.findViewById(R.id.scroll);

        // Default side padding is half the banner height. content_left and content_right are
        // strings; a null or non-numeric value throws inside Integer.valueOf and keeps the
        // default. Example: "30" on a 1080-pixel screen gives 30 * 1080/750 = 43 pixels.
        int left = (int) (height * 0.5f);
        int right = left;
        try {
            left = (int) (Integer.valueOf(msgInfo.content_left) * scale * imgScale);
        } catch (Exception e) {
        }

        try {
            right = (int) (Integer.valueOf(msgInfo.content_right) * scale * imgScale);
        } catch (Exception e) {
        }
        scrollView.setPadding(left, 0, right, 0);

        ArrayList<CostumFlyMsgExtra.Content> lc = msgInfo.content;
        // With no pieces this returns before mContentView is set, so clicks and animation fall
        // back to the plain view.
        if (ListUtil.isEmptyOrNull(lc)) {
            return;
        }

        // A piece with both an image and text adds the image first, then the text, into the same
        // row.
        for (CostumFlyMsgExtra.Content c : lc) {
            if (!StringUtil.isEmptyOrNull(c.img_url)) {
                ImageView imageView = new ImageView(getContext());
                // Default icon size is 60% of the banner height; an unparsable img_size falls back
                // to it.
                int imgSize = (int) (height * 0.6f);
                if (!StringUtil.isEmptyOrNull(c.img_size)) {
                    try {
                        imgSize = (int) (Integer.valueOf(c.img_size) * scale * imgScale);
                    } catch (Exception e) {
                        imgSize = (int) (height * 0.6f);
                    }

                }
                // img_corner is compared unscaled: 0 or unparsable shows a plain image, 1 to 89
                // gives rounded corners of the scaled radius, 90 or more gives a circle.
                int rim = 0;
                if (!StringUtil.isEmptyOrNull(c.img_corner)) {
                    try {
                        rim = Integer.valueOf(c.img_corner);
                    } catch (Exception e) {
                        rim = 0;
                    }

                }
                LinearLayout.LayoutParams vParams2 = new LinearLayout.LayoutParams(
                        imgSize,
                        imgSize
                );
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                contentLL.addView(imageView, vParams2);
                if (rim > 0) {
                    if (rim < 90) {
                        // 显示圆角图片
                        ImageUtil.showCornerUrl(getContext(), imageView, c.img_url, (int) (rim * scale * imgScale));
                    } else {
                        // 显示圆形
                        ImageUtil.showCirUrl(getContext(), imageView, c.img_url);
                    }

                } else {
                    ImageUtil.showUrl(getContext(), imageView, c.img_url);
                }
            }

            if (!StringUtil.isEmptyOrNull(c.text)) {
                TextView textView = new TextView(getContext());
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                textView.setGravity(Gravity.CENTER_VERTICAL);
                contentLL.addView(textView, params2);

                // Default text size is half the banner height in pixels, and an unreadable
                // text_color falls back to white because Color.parseColor throws on bad input.
                int txtSize = (int) (height * 0.5f);
                if (!StringUtil.isEmptyOrNull(c.text_size)) {
                    try {
                        txtSize = (int) (Integer.valueOf(c.text_size) * scale * imgScale);
                    } catch (Exception e) {
                        txtSize = (int) (height * 0.5f);
                    }
                }

                int txtColor = Color.parseColor("#ffffff");
                if (!StringUtil.isEmptyOrNull(c.text_color)) {
                    try {
                        txtColor = Color.parseColor(c.text_color);
                    } catch (Exception e) {
                        txtColor = Color.parseColor("#ffffff");
                    }
                }
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, txtSize);
                textView.setTextColor(txtColor);
                textView.setText(c.text);
            }
        }

        // Set only after every piece is added, so a non-null mContentView means the row is fully
        // built.
        mContentView = contentLL;
        mContentPF = scrollView;
    }

    /**
     * When the version 2 row exists, only taps on the row fire the listener, not taps on the caps
     * or padding. A listener set before setMsgInfo goes to this view and is not moved later.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        if (mContentView != null) {
            mContentView.setOnClickListener(l);
        } else {
            super.setOnClickListener(l);
        }
    }

    /**
     * Needs a finished layout, since widths are 0 before it. If the row is wider than the visible
     * inner width, it slides left by the difference over 75% of staytime, taken as milliseconds.
     * Example: row 900, visible 600, staytime 4000 gives translationX -300 over 3000 ms; a row
     * that fits is not moved.
     */
    public void startAniContent() {
        if (mContentView != null && mContentPF != null) {
            int cw = mContentView.getWidth();

            int w2 = mContentPF.getWidth() - mContentPF.getPaddingLeft() - mContentPF.getPaddingRight();
            if (cw > w2) {

                mContentView.animate()
                        .translationX(w2 - cw)
                        .setDuration((long) (msgInfo.staytime * 0.75f))
                        .start();
            }
        }
    }

    private void initV1() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                height
        );
        params.gravity = Gravity.LEFT;
        this.setLayoutParams(params);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_flymsg, null);
        LayoutParams vParams = new LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                height
        );
        this.addView(view, vParams);

        NinePathCanvasView im1 = view.findViewById(R.id.im1);
        NinePathCanvasView im2 = view.findViewById(R.id.im2);
        NinePathCanvasView im3 = view.findViewById(R.id.im3);

        int nl = msgInfo.nl;
        int nr = msgInfo.nr;
        LayoutParams p1 = (LayoutParams) im1.getLayoutParams();
        LayoutParams p2 = (LayoutParams) im2.getLayoutParams();
        LayoutParams p3 = (LayoutParams) im3.getLayoutParams();

        im1.setNinePathInfo(bitmap, 0, 0, nl, bheight);
        p1.width = (int) (nl * scale);
        p1.height = height;
        im1.setLayoutParams(p1);

        im2.setNinePathInfo(bitmap, nl, 0, bwidth - nr, bheight);
        p2.height = height;
        im2.setLayoutParams(p2);

        im3.setNinePathInfo(bitmap, bwidth - nr, 0, bwidth, bheight);
        p3.width = (int) (nr * scale);
        p3.height = height;
        im3.setLayoutParams(p3);

        // marginTop is one sixth of the scaled text size, so the text view is 4/3 of the text size
        // tall and is pulled up by marginTop. Example: scale*imgScale 1, txtsize 24 and paddingtop
        // 10 give size 24, marginTop 4, height 32 and topMargin 6.
        float marginTop = msgInfo.txtsize * scale * imgScale / 6f;

        AlwaysMarqueeTextView textView = view.findViewById(R.id.textview);
        LayoutParams tvParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (msgInfo.txtsize * scale * imgScale + 2 * marginTop)
        );

        String mystr = msgInfo.msg;
        SpannableString sp = new SpannableString(mystr);

        ArrayList<MColor> colors = msgInfo.colors;
        if (colors != null) {
            for (MColor color : colors) {
                // Each range's end is clamped to the message length before setSpan. The clamp
                // writes into the MColor objects of the message itself, while start is used as
                // given.
                if (color.end > msgInfo.msg.length()) {
                    color.end = msgInfo.msg.length();
                }
                // With EXCLUSIVE_INCLUSIVE, text later inserted at a range's end takes that
                // range's color.
                sp.setSpan(new ForegroundColorSpan(Color.parseColor(color.color)), color.start, color.end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }

        textView.setText(sp);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, msgInfo.txtsize * scale * imgScale);

        // Applies to every character that no span covers.
        textView.setTextColor(Color.parseColor(msgInfo.txtcolor));
        textView.setSingleLine(true);
        textView.setMaxLines(1);
        textView.setPadding((int) (msgInfo.paddingleft * scale * imgScale),
                0,
                (int) (msgInfo.paddingright * scale * imgScale),
                0
        );
        textView.setGravity(Gravity.CENTER);
        tvParams.topMargin = (int) (msgInfo.paddingtop * scale * imgScale - (int) marginTop);
        textView.setLayoutParams(tvParams);


        XfermodeImageView imageView = view.findViewById(R.id.avatar);
        // The avatar is hidden when the user is to be hidden or the avatar string is empty;
        // otherwise it is avatarsize square and placed by margins from the top-left corner.
        if (msgInfo.isHideUser()) {
            imageView.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(msgInfo.avatar)) {
            imageView.setVisibility(View.VISIBLE);
            LayoutParams vParams2 = new LayoutParams(
                    (int) (msgInfo.avatarsize * scale * imgScale),
                    (int) (msgInfo.avatarsize * scale * imgScale)
            );
            vParams2.addRule(ALIGN_PARENT_TOP);
            vParams2.addRule(ALIGN_PARENT_LEFT);
            vParams2.topMargin = (int) (msgInfo.avatar_martop * scale * imgScale);
            vParams2.leftMargin = (int) (msgInfo.avatar_marleft * scale * imgScale);
            imageView.setLayoutParams(vParams2);
            imageView.setBackgroundResource(R.drawable.default_shape_round);
            ImageUtil.showUrl(getContext(), imageView, msgInfo.avatar);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    private void initV3() {
        // Width is fixed at 271dp whatever the content is. Only the cap widths are set here, so
        // slice heights come from the inflated layout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                DisplayUtil.dip2px(271, getContext()),
                height
        );
        params.gravity = Gravity.START;
        this.setLayoutParams(params);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_normal_flymsg_v3, null);
        LayoutParams vParams = new LayoutParams(
                DisplayUtil.dip2px(271, getContext()),
                height
        );
        this.addView(view, vParams);

        NinePathCanvasView im1 = view.findViewById(R.id.im1);
        NinePathCanvasView im2 = view.findViewById(R.id.im2);
        NinePathCanvasView im3 = view.findViewById(R.id.im3);

        int nl = msgInfo.nl;
        int nr = msgInfo.nr;
        LayoutParams p1 = (LayoutParams) im1.getLayoutParams();
        LayoutParams p2 = (LayoutParams) im2.getLayoutParams();
        LayoutParams p3 = (LayoutParams) im3.getLayoutParams();

        im1.setNinePathInfo(bitmap, 0, 0, nl, bheight);
        p1.width = (int) (nl * scale);
        im1.setLayoutParams(p1);

        im2.setNinePathInfo(bitmap, nl, 0, bwidth - nr, bheight);
        im2.setLayoutParams(p2);

        im3.setNinePathInfo(bitmap, bwidth - nr, 0, bwidth, bheight);
        p3.width = (int) (nr * scale);
        im3.setLayoutParams(p3);


        XfermodeImageView imageView = view.findViewById(R.id.avatar);
        TextView tv_name = view.findViewById(R.id.tv_name);
        TextView textView = view.findViewById(R.id.textview);
        ImageView giftImageView = view.findViewById(R.id.ivGiftImg);


        CostumFlyMsgExtra.SFMUserInfo sfmUserInfo = msgInfo.sfmUserInfo;

        // Without user info, the name, text and gift views keep whatever the inflated layout gives
        // them.
        if (sfmUserInfo != null) {
            if (msgInfo.isHideUser()) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                ImageUtil.showUrl(getContext(), imageView, sfmUserInfo.avatar);
            }
            tv_name.setText(sfmUserInfo.nickname);
            // Built as HTML so that the count and its following reward phrase show in a fixed
            // highlight color while the gift name before them keeps the view's color.
            String str = "送" + sfmUserInfo.giftname + "中了<font color='#E3FF31'>" + sfmUserInfo.num + "倍大奖</font>";
            textView.setText(Html.fromHtml(str));
            ImageUtil.showUrl(getContext(), giftImageView, sfmUserInfo.giftimg);
        }
    }
}
