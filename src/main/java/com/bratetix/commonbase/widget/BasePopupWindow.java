/*
 * Gives subclasses a popup whose layout is inflated in the constructor and set as content. It is
 * then made full width, wrap height, focusable and touchable outside, and the inflated root is
 * handed to initView. Because the base constructor calls getLayoutId and initView, a subclass's
 * own field initializers have not run yet when those methods execute.
 */
package com.bratetix.commonbase.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

public abstract class BasePopupWindow extends PopupWindow {
    public View root;
    private final Context mContext;

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow(Context context) {
        this.mContext = context;
        initWidget(context);
    }

    private void initWidget(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With no inflater, root stays null and neither initPopupWindow nor initView runs.
        if (inflater == null) {
            return;
        }
        root = inflater.inflate(getLayoutId(), null, false);
        setContentView(root);
        initPopupWindow();
        initView(root);
    }

    protected abstract int getLayoutId();

    private void initPopupWindow() {
        setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // 设置外部可点击
        setOutsideTouchable(true);
        // A no-argument ColorDrawable has color 0, so the popup gets a transparent background.
        setBackgroundDrawable(new ColorDrawable());
    }

    protected abstract void initView(View root);

    @Override
    public void showAsDropDown(View anchor) {
        PopupWindowCompat.showAsDropDown(this, anchor, 0, 0, 1);
    }

    public void showAsDropTop(View anchor) {

    }
}
