/*
 * A row of five share icons that act as a single-choice toggle group. Tapping an icon lights it
 * and turns off whichever other icon was lit, and tapping the lit icon again turns it off. The
 * selected field records which icon is lit using the SELECTED_ constants, and getSelected exposes
 * that value to the code hosting the view. All five click handlers follow this pattern, swapping
 * drawables between their _on and _no variants.
 */
package com.bratetix.commonapp.module.room.anchor.start.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;

public class KaiBoShareView extends LinearLayout implements View.OnClickListener {

    private ImageView iv_share_qq;
    private ImageView iv_share_wx;
    private ImageView iv_share_pyq;
    private ImageView iv_share_qqkj;
    private ImageView iv_share_sina;
    /**
     * SELECTED_NULL means no icon is lit; each other value names one icon and is what selected
     * holds while that icon is lit.
     */
    public static final int SELECTED_NULL = -1;
    public static final int SELECTED_QQ = 0;
    public static final int SELECTED_WX = 1;
    public static final int SELECTED_PYQ = 2;
    public static final int SELECTED_QQKJ = 3;
    public static final int SELECTED_SINA = 4;
    /**
     * Starts at SELECTED_NULL; each click handler keeps it equal to the icon it last switched to
     * its _on drawable, or back to SELECTED_NULL on a second tap.
     */
    private int selected = -1;

    public KaiBoShareView(Context context) {
        super(context);
        init();
    }

    public KaiBoShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KaiBoShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KaiBoShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * All four constructors call this, so the layout is inflated into this view and listeners are
     * attached whichever way the view is created.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.layout_kaibo_share, this, true);
        iv_share_qq = view.findViewById(R.id.iv_share_qq);
        iv_share_wx = view.findViewById(R.id.iv_share_wx);
        iv_share_pyq = view.findViewById(R.id.iv_share_pyq);
        iv_share_qqkj = view.findViewById(R.id.iv_share_qqkj);
        iv_share_sina = view.findViewById(R.id.iv_share_sina);

        iv_share_qq.setOnClickListener(this);
        iv_share_wx.setOnClickListener(this);
        iv_share_pyq.setOnClickListener(this);
        iv_share_qqkj.setOnClickListener(this);
        iv_share_sina.setOnClickListener(this);
    }

    /**
     * @return one of SELECTED_NULL, SELECTED_QQ, SELECTED_WX, SELECTED_PYQ, SELECTED_QQKJ, SELECTED_SINA
     */
    public int getSelected() {
        return selected;
    }

    @Override
    public void onClick(View view) {
        // Clicks from ids other than the five icons are ignored.
        switch (view.getId()) {
            case R.id.iv_share_qq:
                qqClick();
                break;
            case R.id.iv_share_wx:
                wxClick();
                break;
            case R.id.iv_share_pyq:
                pyqClick();
                break;
            case R.id.iv_share_qqkj:
                qqkjClick();
                break;
            case R.id.iv_share_sina:
                sinaClick();
                break;
        }
    }

    /**
     * Tapping the lit icon clears the selection. Otherwise the previously lit icon, if any, is
     * reset to its _no drawable before this one is lit. For example, with WX selected, a tap here
     * resets the WX icon, sets selected to 0 and lights QQ, and a second tap sets selected back to
     * -1.
     */
    private void qqClick() {
        if (selected == SELECTED_QQ) {
            selected = SELECTED_NULL;
            iv_share_qq.setImageResource(R.drawable.kaibo_qq_no);
        } else {
            if (selected == SELECTED_WX) {
                iv_share_wx.setImageResource(R.drawable.kaibo_wx_no);
            } else if (selected == SELECTED_PYQ) {
                iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_no);
            } else if (selected == SELECTED_QQKJ) {
                iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_no);
            } else if (selected == SELECTED_SINA) {
                iv_share_sina.setImageResource(R.drawable.kaibo_sina_no);
            }
            selected = SELECTED_QQ;
            iv_share_qq.setImageResource(R.drawable.kaibo_qq_on);
        }
    }

    /**
     * Same toggle as qqClick with WX as the target; the else-if chain resets whichever of the
     * other four icons was lit.
     */
    private void wxClick() {
        if (selected == SELECTED_WX) {
            selected = SELECTED_NULL;
            iv_share_wx.setImageResource(R.drawable.kaibo_wx_no);
        } else {
            if (selected == SELECTED_QQ) {
                iv_share_qq.setImageResource(R.drawable.kaibo_qq_no);
            } else if (selected == SELECTED_PYQ) {
                iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_no);
            } else if (selected == SELECTED_QQKJ) {
                iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_no);
            } else if (selected == SELECTED_SINA) {
                iv_share_sina.setImageResource(R.drawable.kaibo_sina_no);
            }
            selected = SELECTED_WX;
            iv_share_wx.setImageResource(R.drawable.kaibo_wx_on);
        }
    }

    /**
     * Same toggle for the PYQ icon: the first tap moves the highlight here, and a second tap
     * returns selected to SELECTED_NULL.
     */
    private void pyqClick() {
        if (selected == SELECTED_PYQ) {
            selected = SELECTED_NULL;
            iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_no);
        } else {
            if (selected == SELECTED_WX) {
                iv_share_wx.setImageResource(R.drawable.kaibo_wx_no);
            } else if (selected == SELECTED_QQ) {
                iv_share_qq.setImageResource(R.drawable.kaibo_qq_no);
            } else if (selected == SELECTED_QQKJ) {
                iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_no);
            } else if (selected == SELECTED_SINA) {
                iv_share_sina.setImageResource(R.drawable.kaibo_sina_no);
            }
            selected = SELECTED_PYQ;
            iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_on);
        }
    }

    /**
     * Same toggle for the QQKJ icon; its else-if chain checks the four other constants in a
     * different order, which does not change the result.
     */
    private void qqkjClick() {
        if (selected == SELECTED_QQKJ) {
            selected = SELECTED_NULL;
            iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_no);
        } else {
            if (selected == SELECTED_WX) {
                iv_share_wx.setImageResource(R.drawable.kaibo_wx_no);
            } else if (selected == SELECTED_PYQ) {
                iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_no);
            } else if (selected == SELECTED_QQ) {
                iv_share_qq.setImageResource(R.drawable.kaibo_qq_no);
            } else if (selected == SELECTED_SINA) {
                iv_share_sina.setImageResource(R.drawable.kaibo_sina_no);
            }
            selected = SELECTED_QQKJ;
            iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_on);
        }
    }

    /**
     * Mirror of qqClick for the Sina icon: the first tap moves the highlight here from any other
     * icon, and a second tap returns selected to SELECTED_NULL.
     */
    private void sinaClick() {
        if (selected == SELECTED_SINA) {
            selected = SELECTED_NULL;
            iv_share_sina.setImageResource(R.drawable.kaibo_sina_no);
        } else {
            if (selected == SELECTED_WX) {
                iv_share_wx.setImageResource(R.drawable.kaibo_wx_no);
            } else if (selected == SELECTED_PYQ) {
                iv_share_pyq.setImageResource(R.drawable.kaibo_pyq_no);
            } else if (selected == SELECTED_QQKJ) {
                iv_share_qqkj.setImageResource(R.drawable.kaibo_qqkj_no);
            } else if (selected == SELECTED_QQ) {
                iv_share_qq.setImageResource(R.drawable.kaibo_qq_no);
            }
            selected = SELECTED_SINA;
            iv_share_sina.setImageResource(R.drawable.kaibo_sina_on);
        }
    }

}
