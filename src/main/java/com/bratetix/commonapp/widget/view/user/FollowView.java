/*
 * Draws a follow button as a RelativeLayout around one full-size TextView. The styleable
 * constructors read text size, normal and "on" colors, background and type into fields before init
 * builds the TextView, because init falls back to app resources whenever a field is still unset.
 * setData then switches the label, color and selected state between followed and unfollowed, using
 * the same fallbacks. isFollowToMsg reports the type read from the attributes.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ResBitmapCache;

public class FollowView extends RelativeLayout {
    private int STATUS_TYPE_NORMAL = 0;
    private int STATUS_TYPE_MITU = 1;
    /**
     * Read from followview_type with default 0; only the value 1 makes isFollowToMsg true and
     * picks the message-style icon in setData.
     */
    private int mStatusType;

    private ImageView iv_status;
    private TextView tv_status;
    /**
     * Pixel size from followviewTextSize. It is -1 when the attribute is absent and 0 with the
     * one-argument constructor, and any value of 0 or less selects the dimen_follow_status_txt
     * default.
     */
    private int mTxtSize;
    /**
     * A color of 0 (fully transparent) counts as unset here and in mTxtColorOn, so the color
     * resources are used instead.
     */
    private int mTxtColor;
    private int mTxtColorOn;

    private Drawable mBackDrawable;

    public FollowView(Context context) {
        super(context);
        init();
    }

    public FollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, since init only checks these fields and would
        // otherwise always take the defaults.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public FollowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.FollowView, defStyleAttr, defStyleRes);
        mTxtSize = a.getDimensionPixelSize(R.styleable.FollowView_followviewTextSize, -1);
        mTxtColor = a.getColor(R.styleable.FollowView_followview_text_color, 0);
        mTxtColorOn = a.getColor(R.styleable.FollowView_followview_text_color_on, 0);
        mBackDrawable = a.getDrawable(R.styleable.FollowView_followview_background);
        mStatusType = a.getInteger(R.styleable.FollowView_followview_type, STATUS_TYPE_NORMAL);
        // Recycling returns the TypedArray, so it must not be read after this line.
        a.recycle();
    }

    private void init() {
        // The TextView is created in code, not inflated, and fills this layout, so its background
        // and text cover the whole control.
        tv_status = new TextView(getContext());
        LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(tv_status, params2);

        // Start in the unfollowed look, matching what setData(false) produces.
        tv_status.setText(getContext().getResources().getString(R.string.followview_status_unfollow));
        if (mTxtColor==0){
            tv_status.setTextColor(getContext().getResources().getColor(R.color.color_follow_status_txt));
        }else {
            tv_status.setTextColor(mTxtColor);
        }
        if (mBackDrawable==null){
            tv_status.setBackgroundResource(R.drawable.selector_followview_txt);
        }else {
            tv_status.setBackground(mBackDrawable);
        }
        tv_status.setSingleLine(true);
        tv_status.setMaxLines(1);
        if (mTxtSize<=0) {
            tv_status.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R.dimen.dimen_follow_status_txt));
        }else {
            tv_status.setTextSize(TypedValue.COMPLEX_UNIT_PX,mTxtSize);
        }
        tv_status.setGravity(Gravity.CENTER);
    }

    public void setData(boolean isfollow) {
        if (isfollow) {
            if (iv_status != null) {
                if(mStatusType==STATUS_TYPE_MITU) {
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.follow_msg));
                }else {
                    iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.follow_on));
                }
            }

            if (tv_status != null) {
                tv_status.setText(getContext().getResources().getString(R.string.followview_status_follow));
                if (mTxtColorOn==0) {
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_follow_status_txt_on));
                }else {
                    tv_status.setTextColor(mTxtColorOn);
                }
                // The selected state lets a state-based background, such as the default selector,
                // show the followed look; setData(false) clears it again.
                tv_status.setSelected(true);
            }
        } else {
            if (iv_status != null) {
                iv_status.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.follow_no));
            }

            if (tv_status != null) {
                tv_status.setText(getContext().getResources().getString(R.string.followview_status_unfollow));
                if (mTxtColor==0) {
                    tv_status.setTextColor(getContext().getResources().getColor(R.color.color_follow_status_txt));
                }else {
                    tv_status.setTextColor(mTxtColor);
                }
                tv_status.setSelected(false);
            }
        }
    }

    public boolean isFollowToMsg(){
        return  mStatusType == STATUS_TYPE_MITU;
    }

}
