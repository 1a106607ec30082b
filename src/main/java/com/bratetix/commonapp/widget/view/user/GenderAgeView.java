/*
 * Shows a gender and age badge inflated from layout_genderage. The constructors first read the
 * view's own android:layout_height and four optional custom sizes. init then sizes the gender icon
 * and age text: with all four custom sizes set it uses them and inserts spacers, otherwise both
 * are scaled from the layout height. setGender swaps the icon and the badge background, and setAge
 * fills the age text, using a placeholder for missing values.
 */
package com.bratetix.commonapp.widget.view.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ResBitmapCache;

import lib.util.StringUtil;

public class GenderAgeView extends LinearLayout {
    private LinearLayout genderageLL;
    private ImageView iv_gender;
    private TextView tv_age;

    /**
     * Pixel value of android:layout_height. It is 0 when not given, which makes the fallback
     * sizing in init produce a 0x0 icon and 0px text.
     */
    private int defaultHeight;
    /**
     * -1 means the attribute was not set; the custom layout path in init needs all four of these
     * to be positive.
     */
    private int ic_size = -1;
    private int txt_size = -1;
    private int txt_width = -1;
    private int txt_height = -1;

    public GenderAgeView(Context context) {
        super(context);
        init();
    }

    public GenderAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public GenderAgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // The ConstraintSet styleable is used here only because it lists android:layout_height,
        // which gives access to the height declared on this view.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ConstraintSet, defStyleAttr, defStyleRes);
        defaultHeight = a.getDimensionPixelSize(R.styleable.ConstraintSet_android_layout_height, 0);
        a.recycle();

        a = context.obtainStyledAttributes(attrs,
                R.styleable.GenderAgeView, defStyleAttr, defStyleRes);
        ic_size = a.getDimensionPixelSize(R.styleable.GenderAgeView_genderageview_ic_size, -1);
        txt_size = a.getDimensionPixelSize(R.styleable.GenderAgeView_genderageview_txt_size, -1);
        txt_width = a.getDimensionPixelSize(R.styleable.GenderAgeView_genderageview_txt_width, -1);
        txt_height = a.getDimensionPixelSize(R.styleable.GenderAgeView_genderageview_txt_height, -1);
        a.recycle();

    }

    private void init() {
        // With attachToRoot true, the layout's children are added to this view and the returned
        // view is this one, so the lookups below search this view's tree.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_genderage, this, true);
        genderageLL = view.findViewById(R.id.genderageLL);
        tv_age = view.findViewById(R.id.tv_age);
        iv_gender = view.findViewById(R.id.iv_gender_1);
        if(ic_size>0&&txt_size>0&&txt_width>0&&txt_height>0) {
            ViewGroup.LayoutParams params_ic=  iv_gender.getLayoutParams();
            LinearLayout.LayoutParams params_txt = (LinearLayout.LayoutParams) tv_age.getLayoutParams();
            // Padding is cleared so that only the spacers set the gaps around the icon and the
            // age.
            genderageLL.setPadding(0,0,0,0);
            // weighted spacers around the icon and the age spread them evenly
            LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(0, 0, 1.0f);
            View view_1 = new View(getContext());
            View view_2 = new View(getContext());
            View view_3 = new View(getContext());
            // Indexes shift as spacers go in. With two existing children A and B, inserting at 0,
            // 2 and 4 yields spacer, A, spacer, B, spacer; with fewer than two existing children,
            // index 2 would be out of range.
            genderageLL.addView(view_1,0,ps);
            genderageLL.addView(view_2,2,ps);
            genderageLL.addView(view_3,4,ps);

            params_ic.width = ic_size;
            params_ic.height = ic_size;
            iv_gender.setLayoutParams(params_ic);

            params_txt.width = txt_width;
            params_txt.height = txt_height;
            params_txt.leftMargin = 0;
            params_txt.rightMargin = 0;
            tv_age.setLayoutParams(params_txt);
            tv_age.setTextSize(TypedValue.COMPLEX_UNIT_PX,txt_size);
        }else {
            ViewGroup.LayoutParams params = iv_gender.getLayoutParams();
            // Fallback sizing from the layout height: a 40px height gives a 30x30 icon and about
            // 28px age text.
            params.width = params.height = (int) (defaultHeight * 0.75f);
            iv_gender.setLayoutParams(params);
            tv_age.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultHeight * 0.7f);
        }
    }

    /**
     * Empty or null hides the icon with INVISIBLE, so its space is kept and the background stays
     * as it was. "1" selects the boy icon and background, and any other non-empty value selects
     * the girl ones.
     */
    public void setGender(String gender) {
        if (StringUtil.isEmptyOrNull(gender)) {
            iv_gender.setVisibility(INVISIBLE);
        } else {
            iv_gender.setVisibility(VISIBLE);
            if ("1".equals(gender)) {
                iv_gender.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gender_boy_1));
                this.setBackgroundResource(R.drawable.shape_genderage_bg_boy);
            } else {
                iv_gender.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.gender_girl_1));
                this.setBackgroundResource(R.drawable.shape_genderage_bg_girl);
            }
        }
    }


    public void setAge(String age) {
        if (StringUtil.isEmptyOrNull(age)) {
            tv_age.setText("-/-");
        } else {
            tv_age.setText(age);
        }
    }

}
