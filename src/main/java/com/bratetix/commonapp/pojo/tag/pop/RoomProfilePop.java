/*
 * Popup that shows a room's profile text in one TextView, sized by either a width scale or a fixed
 * int width given at construction. setTxt always stores the text, and afterOnCreate reapplies the
 * stored text, so text given early still reaches the view.
 */
package com.bratetix.commonapp.pojo.tag.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

import lib.util.StringUtil;

/**
 * 房间简介pop
 */
public class RoomProfilePop extends BasePopWindow {
    private TextView tv_room_pofile;
    private String mTxt;
    private float mWidthScale = -1.0F;
    private int mWidth = -1;

    /**
     * The overload is chosen by argument type: 0.8f picks this scale form, while 600 picks the int
     * form; only the chosen field leaves its -1 default.
     */
    public RoomProfilePop(Context context, float width) {
        super(context);
        mWidthScale = width;
    }

    public RoomProfilePop(Context context, int width) {
        super(context);
        mWidth = width;
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.layout_room_profile_pop);
    }

    @Override
    protected void onFindView(View contentView) {
        tv_room_pofile = (TextView) contentView.findViewById(R.id.tv_room_pofile);
    }

    @Override
    public void onSetAttr() {
        super.onSetAttr();
        // Values of 0 or below count as unset, so a scale applies only when no positive int width
        // was given.
        if (mWidth > 0) { // mWidth 优先级高 于 mWidthScale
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
        // Empty or null text is still kept in mTxt, but the view keeps showing whatever it had
        // before.
        if (tv_room_pofile != null && !StringUtil.isEmptyOrNull(txt)) {
            tv_room_pofile.setText(mTxt);
        }
    }
}
