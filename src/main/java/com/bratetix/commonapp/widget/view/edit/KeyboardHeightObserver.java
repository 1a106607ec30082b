/*
 * Detects the soft keyboard with a zero-width, full-height PopupWindow shown over the activity's
 * content view. The popup uses resize mode, so its visible frame shrinks when the keyboard opens.
 * setEditView shows the popup and hooks the EditText's focus. Focus then registers a global layout
 * listener on the popup view. Each layout pass compares the cached screen height with the popup's
 * visible bottom and notifies the EditListener only when the gap changes. Going from shown to
 * hidden clears focus and unregisters; close does the same and dismisses the popup.
 */
package com.bratetix.commonapp.widget.view.edit;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.screen.ScreenCache;

public class KeyboardHeightObserver extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener, View.OnFocusChangeListener {

    public void setEditListener(EditListener editListener) {
        this.editListener = editListener;
    }

    public EditListener editListener;

    public KeyboardHeightObserver(Activity activity) {
        super(activity);
        this.activity = activity;

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        popupView = inflater.inflate(R.layout.keyboardpop, null, false);
        setContentView(popupView);

        // Resize mode makes the popup's window shrink above the keyboard, which is what the
        // visible-frame measurement depends on.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        parentView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering content, while full height lets its visible
        // frame span the screen.
        setWidth(0);
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
    }

    private void start() {

        // Shows only once, and only after the content view is attached. setEditView is the sole
        // caller, so calling it before attachment leaves the popup unshown and no heights are
        // measured.
        if (!isShowing() && parentView.getWindowToken() != null) {
            // A transparent background drawable is set before showing.
            setBackgroundDrawable(new ColorDrawable(0));
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    public void close() {
        // Unregisters the layout listener before dismissing, so no callbacks arrive from a
        // dismissed popup.
        releaseListener();
        this.dismiss();
    }


    private View popupView;
    private View parentView;
    private Activity activity;

    private Rect inputRect = new Rect();
    private boolean isShow = false;
    private int lastKeyBoardHeight;
    private EditText mEditView;

    @Override
    public void onGlobalLayout() {

        // Guards against partial construction; all three are set in the constructor.
        if (activity == null) {
            return;
        }

        if (parentView == null) {
            return;
        }

        if (popupView == null) {
            return;
        }

        // 步骤一，获取可视窗口的大小
        popupView.getWindowVisibleDisplayFrame(inputRect);

        if (screenCache == null) {
            screenCache = ScreenCache.getCache(App.getApp());
        }
        // Unlike EditParentView, the reference is always the cached screen height.
        int screenHeight = screenCache.screenHeight;

        // 步骤三，计算布局高度，比较上次变化，发生变化时进行布局
        int inputHeight = screenHeight - inputRect.bottom;
        // Same change filter as EditParentView: lastKeyBoardHeight starts at 0, so an initial zero
        // gap is silent.
        if (inputHeight == lastKeyBoardHeight) {
            return;
        }
        // 当输入框高度大于键盘最小可显示高度是才进行布局变化
        if (Math.abs(inputHeight) > screenHeight / 5) {
            // The threshold is a fifth of the screen height, e.g. 2000 gives 400; a gap of 800
            // reports onShow(800), while a gap of 50 goes to the hide branch.
            if (editListener != null) {
                editListener.onShow(inputHeight);
            }

            isShow = true;
        } else {
            if (editListener != null) {
                editListener.onHide();
            }
            // Only the shown-to-hidden transition unregisters and clears focus.
            if (isShow) {
                releaseListener();
                isShow = false;
            }

        }
        lastKeyBoardHeight = inputHeight;
    }

    private ScreenCache screenCache;

    public void setEditView(EditText editView) {
        // The popup is shown before hooking focus, so the popup view is in a window when the
        // layout listener is added.
        start();

        mEditView = editView;
        mEditView.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            addListener();
        }
    }

    private int addListenerCount = 0;

    public void addListener() {

        if (popupView == null) {
            return;
        }

        // A 0/1 flag so repeated focus gains register the listener only once.
        if (addListenerCount == 0) {
            popupView.getViewTreeObserver().addOnGlobalLayoutListener(this);
            addListenerCount = 1;
        }
    }

    public void releaseListener() {

        if (mEditView != null) {
            mEditView.clearFocus();
        }

        if (popupView == null) {
            return;
        }

        if (addListenerCount == 1) {
            popupView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            addListenerCount = 0;
        }
    }

}
