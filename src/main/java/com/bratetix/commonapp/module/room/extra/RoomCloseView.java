/*
 * Overlay for a closed room, with a blurred image and a leave button that notifies the optional
 * Listener. The layout is inflated on demand by loadRealView, which both setImageBitmap and the
 * overridden setVisibility call. Because each constructor calls setVisibility(INVISIBLE),
 * inflation in fact happens during construction.
 */
package com.bratetix.commonapp.module.room.extra;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;

public class RoomCloseView extends RelativeLayout implements View.OnClickListener {

    private View realView;
    private ImageView iv_videoclose;
    private TextView tv_leave;
    private Listener listener;
    private boolean lazyLoad = true;

    public RoomCloseView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
    }

    public RoomCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(INVISIBLE);
    }

    public RoomCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
    }

    public RoomCloseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(INVISIBLE);
    }

    /**
     * Inflates at most once. Inflation errors are swallowed and leave iv_videoclose null, so the
     * null checks elsewhere keep the view working without its content.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    /**
     * realView is assigned first, so a setVisibility call from here re-enters loadRealView without
     * inflating again. With lazyLoad true, that call is skipped.
     */
    private void init() {
        realView = LayoutInflater.from(getContext()).inflate(R.layout.layout_room_close, this, true);
        iv_videoclose = realView.findViewById(R.id.iv_videoclose);
        tv_leave = realView.findViewById(R.id.tv_leave);
        if (!lazyLoad) {
            setVisibility(INVISIBLE);
        }
        tv_leave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_leave) {
            if (listener != null) {
                listener.onClickLeave();
            }
        }
    }

    public void setImageBitmap(Bitmap blurImageBitmap) {
        loadRealView();
        if (iv_videoclose != null) {
            iv_videoclose.setImageBitmap(blurImageBitmap);
        }
    }

    /**
     * Applies the same visibility to the image as to the container; calling loadRealView here is
     * what first inflates the layout.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        loadRealView();
        if (iv_videoclose != null) {
            iv_videoclose.setVisibility(visibility);
        }
    }

    public static class Listener {

        public void onClickLeave() {
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
