/*
 * Shows a popup with a text description and a close button. The width comes from either a fixed
 * pixel value or a scale, chosen by the constructor and applied in onSetAttr. setTxt stores the
 * text so it can be called before the views exist, and afterOnCreate applies the stored text once
 * they do.
 */
package com.bratetix.commonapp.module.room.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

import lib.util.StringUtil;

/**
 * 直播间个人信息说明
 */
public class RoomProfilePop extends BasePopWindow {

    private String mTxt;
    private float mWidthScale;
    private TextView tv_room_pofile;
    private View ivClose;
    private int mWidth = -1;

    public RoomProfilePop(Context context, float scale) {
        super(context);
        mWidthScale = scale;
    }

    public RoomProfilePop(Context context, int width) {
        super(context);
        mWidthScale = -1.0F;
        mWidth = width;
    }


    @Override
    protected void onSetContentView() {
        setContentView(R.layout.layout_room_profile_pop);
    }

    @Override
    protected void onFindView(View view) {
        tv_room_pofile = (TextView) view.findViewById(R.id.tv_room_pofile);
        ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener((v) -> {
            dismiss();
        });
    }

    @Override
    public void onSetAttr() {
        super.onSetAttr();
        // A fixed width wins over a scale: the width constructor sets the scale to -1, and the
        // scale constructor leaves mWidth at -1.
        if (mWidth > 0) {
            setWidth(mWidth);
        } else if (mWidthScale > 0) {
            setWidth(mWidthScale);
        }

    }

    @Override
    protected void afterOnCreate() {
        setTxt(mTxt);
    }

    public void setTxt(String txt) {
        mTxt = txt;
        if (tv_room_pofile != null) {
            // Null or empty text keeps whatever the view already shows, although mTxt is still
            // overwritten.
            if (!StringUtil.isEmptyOrNull(txt)) {
                tv_room_pofile.setText(mTxt);
            }
        }

    }
}
