/*
 * Template for popup windows that are built lazily in fixed steps. create runs the content-view
 * hooks, inflates the layout id if one was set, lets onSetAttr adjust size and touch flags, then
 * builds the PopupWindow from the stored fields before running the view-finding, init,
 * after-create and listener hooks. Each show method and dismiss first calls create when no window
 * exists yet, so the first such call builds it. Size, focus and content setters take effect only
 * if called before that build.
 */
package com.bratetix.commonbase.popwidow.abs;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bratetix.commonbase.R;
import com.bratetix.commonbase.activity.abs.AbsActivity;

import lib.util.DisplayUtil;

public abstract class AbsPopWindow {
    protected Context mContext;
    /**
     * -1 means no layout id was set; create then uses whatever view setContentView(View) stored.
     */
    private int mLayoutId = -1;
    private int mWidth = LinearLayout.LayoutParams.WRAP_CONTENT;
    private int mHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    private boolean mFocusable = true;
    private boolean mOutTouchable = true;
    private View mLayoutView;
    protected PopupWindow mPopupWindow;

    public AbsPopWindow(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    public void create() {
        beforeSetContentView();
        onSetContentView();
        afterSetContentView();
        if (mLayoutId != -1) {
            // An inflated layout id replaces any view given earlier through setContentView(View).
            mLayoutView = LayoutInflater.from(getContext()).inflate(mLayoutId, null);
        }

        // Runs after inflation but before the PopupWindow exists, the last point where setWidth,
        // setHeight and the touch flags still change the window.
        onSetAttr();

        // Width, height and focusability are read once here; setters called later change only the
        // fields, not this window.
        mPopupWindow = new PopupWindow(mLayoutView,
                mWidth, mHeight, mFocusable);
        mPopupWindow.setOutsideTouchable(mOutTouchable);
        mPopupWindow.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.shape_transparent));

        onFindView(mLayoutView);
        initViews();
        afterOnCreate();

        onSetListener();
    }

    /**
     * Returns the existing window, building it first on the first call.
     */
    public PopupWindow getPopupWindow() {
        if (mPopupWindow == null) {
            create();
        }
        return mPopupWindow;
    }

    /**
     * beforeSetContentView->onSetContentView->afterSetContentView->setContentView->onSetAttr->onFindView->afterOnCreate
     */

    protected void beforeSetContentView() {
    }

    protected abstract void onSetContentView();

    protected void afterSetContentView() {
    }

    public void onSetAttr() {
    }

    protected abstract void onFindView(View parent);

    protected void initViews() {

    }


    protected abstract void afterOnCreate();

    protected void onSetListener() {

    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /**
     * A ratio of the screen width in pixels, truncated: 1080 pixels with 0.8 gives 864.
     */
    public void setWidth(float widthRatio) {
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
        mWidth = (int) (displayMetrics.widthPixels * widthRatio);
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * Same as the width version, using the screen height in pixels.
     */
    public void setHeight(float heightRatio) {
        DisplayMetrics displayMetrics = DisplayUtil.getDisplayMetrics(getContext());
        mHeight = (int) (displayMetrics.heightPixels * heightRatio);
    }

    public void setOutTouchable(boolean outTouchable) {
        mOutTouchable = outTouchable;
    }


    public void setFocusable(boolean focusable) {
        mFocusable = focusable;
    }

    /**
     * false turns off both outside touch and focus; true turns outside touch back on only when
     * both were off, leaving focus as it was.
     */
    public void setOutTouchCancel(boolean cancleWhenOutTouch) {
        if (!cancleWhenOutTouch) {
            setOutTouchable(false);
            setFocusable(false);
        } else {
            if (!mFocusable && !mOutTouchable) {
                setOutTouchable(true);
            }
        }
    }

    public void setContentView(int layoutId) {
        mLayoutId = layoutId;
    }

    public void setContentView(View view) {
        mLayoutView = view;
    }

    public void showAsDropDown(View anchor) {
        if (mPopupWindow == null) {
            create();
        }
        mPopupWindow.showAsDropDown(anchor);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (mPopupWindow == null) {
            create();
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
    }

    public void showAsDropDown(View anchor, int xOff, int yOff, int gravity) {
        if (mPopupWindow == null) {
            create();
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff, gravity);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (mPopupWindow == null) {
            create();
        }

        mPopupWindow.showAtLocation(parent, gravity, x, y);

    }

    /**
     * If no window was built yet, one is built before dismiss is called on it.
     */
    public void dismiss() {
        if (mPopupWindow == null) {
            create();
        }

        mPopupWindow.dismiss();
    }

    /**
     * Shows text only when the context is an AbsActivity; any other context, or a failure inside
     * the call, is caught and nothing is shown.
     */
    public void showToastShort(String msg) {
        try {
            ((AbsActivity) getContext()).showToastShort(msg);
        } catch (Exception e) {
        }
    }

    public void showToastLong(String msg) {
        try {
            ((AbsActivity) getContext()).showToastLong(msg);
        } catch (Exception e) {
        }
    }
}
