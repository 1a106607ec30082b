/*
 * Shows an image chosen by a GuiZu level given as a string, and hides itself when the level is
 * missing, cannot be parsed or is not positive.
 */
package com.bratetix.commonapp.widget.view.roomguizu;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bratetix.commonapp.util.LocalImgHelper;

public class GuiZuImgView extends AppCompatImageView {
    public GuiZuImgView(Context context) {
        super(context);
    }

    public GuiZuImgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GuiZuImgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGuiZuLevel(String level) {
        // Any string Integer.valueOf cannot parse, such as null or "abc", becomes -1 and so hides
        // the view.
        try {
            int value = Integer.valueOf(level);
            setGuiZuLevel(value);
        } catch (NumberFormatException e) {
            setGuiZuLevel(-1);
        }
    }

    private void setGuiZuLevel(int level) {
        Log.e("贵族等级", "" + level);
        if (level <= 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // The image is looked up with level - 1, so level 3 passes 2 and level 1 passes 0.
            int guizuImg = LocalImgHelper.getGuizuImg(level - 1);
            setImageResource(guizuImg);
        }
    }
}
