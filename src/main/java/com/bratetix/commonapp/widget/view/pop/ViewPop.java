/*
 * Base class for popups built on PopupWindow. Subclasses supply a layout and bind its views, and
 * the base inflates them on the first show. While the popup is open it dims the host activity
 * window, and it restores full opacity on any dismiss. show toggles, so calling it while the popup
 * is visible closes it.
 */
package com.bratetix.commonapp.widget.view.pop;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bratetix.commonbase.activity.base.BaseActivity;

public abstract class ViewPop {

    protected final BaseActivity context;
    protected View mView;
    protected PopupWindow mPopup;
    protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
    protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected float backgroundAlpha = 1.0f;

    public ViewPop(BaseActivity context) {
        this.context = context;
    }

    protected Resources getResources() {
        return context.getResources();
    }

    /**
     * Width and height are read here, so subclasses set them in their constructor. Focusable and
     * outside-touchable let a tap outside or the back key close the popup, and the dismiss
     * listener puts alpha back to 1 however it closes.
     */
    protected void create() {
        int layout = getLayout();
        mView = LayoutInflater.from(context).inflate(layout, null);
        mPopup = new PopupWindow(mView, width, height);
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);

        mPopup.setOnDismissListener(() -> setAlpha(1f));
        bindView();
    }

    public abstract int getLayout();

    public abstract void bindView();

    /**
     * Changes the alpha of the whole activity window, for example 0.7 while the popup is shown.
     */
    protected void setAlpha(float alpha) {
        Window window = context.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = alpha;
        window.setAttributes(params);
    }

    public final <V extends View> V findViewById(int id) {
        return mView.findViewById(id);
    }

    public void show(View attView, int gravity, int x, int y) {
        if (mPopup == null) {
            create();
        }
        // A second show while visible closes the popup instead of showing it again.
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        } else {
            mPopup.showAtLocation(attView, gravity, x, y);
            setAlpha(0.7f);
        }
    }

    public void show(View attView, int gravity) {
        show(attView, gravity, 0, 0);
    }

    /**
     * Returns false after using up a back press to close the popup; true means the caller should
     * handle back itself.
     */
    public boolean canBackPress() {
        if (mPopup != null && mPopup.isShowing()) {
            mPopup.dismiss();
            return false;
        }
        return true;
    }

    public void dismiss() {
        if (mPopup != null && isShowing()) {
            mPopup.dismiss();
        }
    }

    public boolean isShowing() {
        return mPopup != null && mPopup.isShowing();
    }

}
