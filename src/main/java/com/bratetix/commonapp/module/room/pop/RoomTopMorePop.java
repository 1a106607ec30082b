/*
 * A menu popup for a room's top bar with exit, share, follow and hide items. The flags set by
 * isAnchor, isFollowed and isLive decide which items are visible when afterOnCreate runs;
 * isFollowed also refreshes the follow item at once if the views already exist. Every click is
 * forwarded to the optional Listener and then closes the popup. showAsDropDown places the popup at
 * the top-right corner of the root view, just below the anchor.
 */
package com.bratetix.commonapp.module.room.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

public class RoomTopMorePop extends BasePopWindow {


    private TextView tvExit;
    private TextView tvShare;
    private TextView tvFocus;
    private TextView tvHide;

    private View llFocus;
    private View llShare;
    private View llHide;

    private Listener listener;

    private boolean isAnchor = false;
    private boolean isFollowed = false;
    private boolean isLive = false;//为直播,不显示隐藏



    public RoomTopMorePop(Context context) {
        super(context);
    }

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.layout_room_top_pop2);
    }

    @Override
    protected void onFindView(View view) {
        tvExit = (TextView) view.findViewById(R.id.tv_exit);
        tvShare = (TextView) view.findViewById(R.id.tv_share);
        tvFocus = (TextView) view.findViewById(R.id.tv_focus);
        tvHide = (TextView) view.findViewById(R.id.tv_hide);


        // These point at the same TextViews, so hiding an ll field hides the clickable item
        // itself.
        llShare = tvShare;
        llFocus = tvFocus;
        llHide = tvHide;

        tvExit.setOnClickListener(this::onClickView);
        tvShare.setOnClickListener(this::onClickView);
        tvFocus.setOnClickListener(this::onClickView);
        tvHide.setOnClickListener(this::onClickView);
    }

    @Override
    protected void afterOnCreate() {
        llHide.setVisibility(isLive ? View.GONE : View.VISIBLE);
        llShare.setVisibility(isLive ? View.VISIBLE : View.GONE);
        // Follow shows only when all three flags are false; for example anchor false, live false,
        // followed true gives GONE.
        llFocus.setVisibility(isAnchor ? View.GONE : (isLive ? View.GONE : (isFollowed ? View.GONE : View.VISIBLE)));
    }

    private void onClickView(View view) {
        if (listener != null) {
            if (view == tvHide) {
                listener.onFoldRoom();
            } else if (view == tvExit) {
                listener.onClose();
            } else if (view == tvFocus) {
                listener.onFollow();
            } else if (view == tvShare) {
                listener.onShare();
            }
        }
        // Dismisses for any click, even when no listener is set.
        dismiss();
    }

    /**
     * Only stores the flag; it takes effect at afterOnCreate or the next isFollowed call.
     */
    public void isAnchor(boolean yes) {
        isAnchor = yes;
    }

    public void isFollowed(boolean yes) {
        isFollowed = yes;
        if (llFocus != null) {
            llFocus.setVisibility(isAnchor ? View.GONE : (isLive ? View.GONE : (isFollowed ? View.GONE : View.VISIBLE)));
        }

    }

    public void isLive(boolean yes) {
        isLive = yes;
    }


    // 在锚点view下方靠右显示
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Creates the popup on demand so mPopupWindow is not null below.
        if (mPopupWindow == null) {
            create();
        }
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int startY = location[1];
        int endY = startY + anchor.getHeight();
        // xoff, yoff and gravity are ignored. x is a fixed 15 from the end edge, and y is the
        // anchor's bottom in window coordinates; for example an anchor at y=100 with height 48
        // gives y=148.
        mPopupWindow.showAtLocation(anchor.getRootView(), Gravity.TOP | Gravity.END, 15, endY);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty methods, so callers override only the actions they handle.
     */
    public static class Listener {
        public void onFoldRoom() {

        }

        public void onClose() {

        }

        public void onFollow() {

        }

        public void onShare() {

        }
    }
}
