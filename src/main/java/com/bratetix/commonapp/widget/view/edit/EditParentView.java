/*
 * Detects the soft keyboard from inside the layout and reports it to an EditListener. It compares
 * a reference height with the bottom of the window's visible frame. When the EditText passed to
 * setEditView gains focus, this view registers itself once as a global layout listener. Each
 * layout pass then measures the gap and notifies only when the gap has changed since the last
 * pass. When the keyboard goes from shown to hidden, focus is cleared and the listener is removed,
 * so the next focus gain arms it again. The editparentview_height_mode attribute chooses whether
 * the reference is the screen height or this view's own extent.
 */
package com.bratetix.commonapp.widget.view.edit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.screen.ScreenCache;

import lib.util.DisplayUtil;

public class EditParentView extends FrameLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnFocusChangeListener {

    public EditListener editListener;
    private Rect inputRect = new Rect();
    private boolean isShow = false;
    private int lastKeyBoardHeight;
    private EditText mEditView;

    public EditParentView(Context context) {
        super(context);
    }

    public EditParentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
    }

    public EditParentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
    }

    public EditParentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
    }

    private static final int HEIGHT_MODE_SCREEN = 0;
    private static final int HEIGHT_MODE_SELF = 1;

    private int heightMode;

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EditParentView, defStyleAttr, defStyleRes);
        // The editparentview_height_mode attribute selects heightMode: HEIGHT_MODE_SELF or
        // HEIGHT_MODE_SCREEN.
        heightMode = ta.getInteger(R.styleable.EditParentView_editparentview_height_mode, 0);//默认使用屏幕高度
        ta.recycle();
    }

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Runs the measurement at once instead of waiting for a layout pass; it still reports nothing
     * if the gap equals the last one seen.
     */
    public void requestKeyHeight() {
        onGlobalLayout();
    }

    @Override
    public void onGlobalLayout() {
        // 步骤一，获取可视窗口的大小
        getWindowVisibleDisplayFrame(inputRect);

        // Zero means "not yet known"; in self mode the reference is this view's height plus the
        // offset returned by DisplayUtil.getViewTopY.
        int screenHeight = 0;
        if (heightMode == HEIGHT_MODE_SELF) {

            int tempHeight = getHeight();

            screenHeight = (int) (tempHeight + DisplayUtil.getViewTopY(this));
        }
        // Falls back to the cached screen height in screen mode, and also in self mode when the
        // sum is not positive (for example, height 0 before the first layout).
        if (screenHeight <= 0) {
            // The cache is fetched lazily on first use and then reused for every later pass.
            if (screenCache == null) {
                screenCache = ScreenCache.getCache(App.getApp());
            }
            screenHeight = screenCache.screenHeight;
        }
        // 步骤三，计算布局高度，比较上次变化，发生变化时进行布局
        int inputHeight = screenHeight - inputRect.bottom;
        // lastKeyBoardHeight starts at 0, so a first pass with no gap reports nothing.
        if (inputHeight == lastKeyBoardHeight) {
            return;
        }
        // 当输入框高度大于键盘最小可显示高度是才进行布局变化
        if (Math.abs(inputHeight) > screenHeight / 5) {
            // The threshold is one fifth of the reference height, e.g. 2000 gives 400. A visible
            // bottom of 1200 gives 800, so onShow(800) is called; a bottom of 1950 gives 50, so it
            // counts as hidden.
            if (editListener != null) {
                editListener.onShow(inputHeight);
            }

            isShow = true;
        } else {
            // onHide fires on every changed sub-threshold gap, not only on the shown-to-hidden
            // transition.
            if (editListener != null) {
                editListener.onHide();
            }
            // Only the shown-to-hidden transition clears focus and unregisters; later small
            // changes keep calling onHide while listening.
            if (isShow) {
                releaseListener();
                isShow = false;
            }

        }
        // Recorded after notifying, so the next pass is compared against this value.
        lastKeyBoardHeight = inputHeight;
    }

    private ScreenCache screenCache;

    public void setEditView(EditText editView) {
        mEditView = editView;
        // Replaces any focus listener already set on the EditText.
        mEditView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            addListener();
        }
    }

    /**
     * Used as a 0/1 flag so the global layout listener is registered at most once.
     */
    private int addListenerCount = 0;

    public void addListener() {

        if (addListenerCount == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(this);
            addListenerCount = 1;
        }
    }

    public void releaseListener() {

        if (mEditView != null) {
            // Clearing focus lets the next focus gain reach onFocusChange again and re-register.
            mEditView.clearFocus();
        }

        if (addListenerCount == 1) {
            getViewTreeObserver().removeOnGlobalLayoutListener(this);
            addListenerCount = 0;
        }
    }
}
