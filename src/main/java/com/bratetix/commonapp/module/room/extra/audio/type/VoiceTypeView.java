/*
 * Shows a white-text label for a voice room, either as a category tag or as a room-type tag, with
 * its background drawn from drawables chosen by mode. Two attributes are read once at inflation
 * and fix the view's role. mType decides which of setRoomCate and setVoiceType does any work, and
 * the other returns at once. mMode picks between coloured backgrounds and a single white-style
 * background. Views built with the context-only constructor read no attributes, so they keep type
 * 0 and mode 0 and act as a type tag with coloured backgrounds.
 */
package com.bratetix.commonapp.module.room.extra.audio.type;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.bratetix.commonapp.R;

import lib.util.StringUtil;

public class VoiceTypeView extends AppCompatTextView {

    /**
     * Values of the voicetypeview_type attribute: 0 lets only setVoiceType change the view, and 1
     * lets only setRoomCate change it.
     */
    private static final int TYPE_TYPE = 0;
    private static final int TYPE_CATE = 1;
    /**
     * Values of the voicetypeview_mode attribute; with any other value, neither setter touches the
     * background.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_WHITE = 1;

    private int mMode;
    private int mType;

    public VoiceTypeView(Context context) {
        super(context);
    }

    public VoiceTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public VoiceTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }


    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        // The styled array must be recycled once both integers are read; each attribute falls back
        // to 0 when the XML omits it.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VoiceTypeView, defStyle, 0);
        mMode = a.getInteger(R.styleable.VoiceTypeView_voicetypeview_mode, 0);
        mType = a.getInteger(R.styleable.VoiceTypeView_voicetypeview_type, 0);
        a.recycle();
    }


    /**
     * An empty or null name hides the view with GONE; a later call with a non-empty name makes it
     * VISIBLE again.
     */
    public void setRoomCate(String catename, String colorid) {
        if (mType != TYPE_CATE) {
            return;
        }
        if (StringUtil.isEmptyOrNull(catename)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        this.setText(catename);


        this.setTextColor(Color.WHITE);

        // colorid strings "1" to "9" pick the matching shape, and anything else, including null,
        // "0" or "12", falls through to shape_voicecate_10.
        if (mMode == MODE_NORMAL) {
            if ("1".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_1);
            } else if ("2".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_2);
            } else if ("3".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_3);
            } else if ("4".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_4);
            } else if ("5".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_5);
            } else if ("6".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_6);
            } else if ("7".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_7);
            } else if ("8".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_8);
            } else if ("9".equals(colorid)) {
                this.setBackgroundResource(R.drawable.shape_voicecate_9);
            } else {
                this.setBackgroundResource(R.drawable.shape_voicecate_10);
            }
        }

        // White mode ignores colorid entirely and always uses the same background.
        if (mMode == MODE_WHITE) {
            this.setBackgroundResource(R.drawable.shape_voicetype_white);
        }

    }

    /**
     * Type keys are compared case-sensitively, so "fm", null or any unknown key gets the normal
     * label and, in normal mode, the normal background.
     */
    public void setVoiceType(String type) {
        if (mType != TYPE_TYPE) {
            return;
        }
        if ("order".equals(type)) {
            if (mMode == MODE_NORMAL) {
                this.setBackgroundResource(R.drawable.shape_voicetype_paidan);
            }
            this.setText(this.getResources().getString(R.string.roomtype_txt_paidan));
        } else if ("FM".equals(type)) {
            if (mMode == MODE_NORMAL) {
                this.setBackgroundResource(R.drawable.shape_voicetype_diantai);
            }
            this.setText(this.getResources().getString(R.string.roomtype_txt_diantai));
        } else if ("friend".equals(type)) {
            if (mMode == MODE_NORMAL) {
                this.setBackgroundResource(R.drawable.shape_voicetype_jiaoyou);
            }
            this.setText(this.getResources().getString(R.string.roomtype_txt_jiaoyou));
        } else {
            if (mMode == MODE_NORMAL) {
                this.setBackgroundResource(R.drawable.shape_voicetype_normal);
            }
            this.setText(this.getResources().getString(R.string.roomtype_txt_normal));
        }

        // Runs after every branch so all labels end up white; white mode sets its one background
        // here instead of inside the branches.
        this.setTextColor(Color.WHITE);
        if (mMode == MODE_WHITE) {
            this.setBackgroundResource(R.drawable.shape_voicetype_white);
        }
    }
}
