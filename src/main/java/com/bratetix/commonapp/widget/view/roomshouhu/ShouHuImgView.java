/*
 * An AppCompatImageView subclass whose three constructors forward unchanged to the superclass, so
 * it can be created in code or inflated from XML with optional attributes and a default style.
 */
package com.bratetix.commonapp.widget.view.roomshouhu;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

public class ShouHuImgView extends AppCompatImageView{



    public ShouHuImgView(Context context) {
        super(context);
    }

    public ShouHuImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShouHuImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void setShouHu(RoomUser item) {
    }

}
