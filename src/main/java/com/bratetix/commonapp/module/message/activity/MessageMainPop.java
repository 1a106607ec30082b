package com.bratetix.commonapp.module.message.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bratetix.commonapp.R;

public class MessageMainPop {
    private final Context context;
    private final OnItemClickListener listener;
    private PopupWindow popupWindow;
    private View popupView;

    public interface OnItemClickListener {
        void onCreateGroup();

        void onAddFriend();

        void onScan();
    }

    public MessageMainPop(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        initPopupWindow();
    }

    private void initPopupWindow() {
        // 加载布局
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_msg_main, null);
        initViews();

        // 创建PopupWindow
        popupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );

        // 设置背景和其他属性
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
    }

    private void initViews() {
        // 初始化点击事件
        View addGroupView = popupView.findViewById(R.id.tvAddGroup);
        View addFriendView = popupView.findViewById(R.id.tvAddFriend);
        View scanView = popupView.findViewById(R.id.tvToScan);

        addGroupView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCreateGroup();
            }
            dismiss();
        });
        addFriendView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddFriend();
            }
            dismiss();
        });
        scanView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScan();
            }
            dismiss();
        });
    }

    /**
     * 显示在指定View的下方，弹窗右边缘与该View右边缘对齐
     */
    public void show(View anchorView) {
        if (anchorView == null || popupWindow == null) return;

        // 1. 测量弹窗内容区大小
        popupView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        int popupWidth = popupView.getMeasuredWidth();
        int popupHeight = popupView.getMeasuredHeight();

        // 2. 获取锚点View在屏幕上的位置
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        int anchorX = location[0]; // 锚点View左上角X
        int anchorY = location[1]; // 锚点View左上角Y
        int anchorWidth = anchorView.getWidth();   // 锚点View宽度
        int anchorHeight = anchorView.getHeight(); // 锚点View高度

        // 3. 计算弹窗位置
        int x = anchorX + anchorWidth - popupWidth; // 弹窗左上角X坐标
        int y = anchorY + anchorHeight; // 弹窗左上角Y坐标（锚点底部）

        // 4. 在计算出的屏幕坐标处显示，X不小于0
        // 注意：showAtLocation的x/y参数需在(0,0)为左上角的屏幕坐标系
        if (x < 0) {
            x = 0;
        }
        popupWindow.showAtLocation(
                anchorView,
                Gravity.NO_GRAVITY, // 不使用重力，直接指定坐标
                x,
                y
        );
    }

    // 显示在指定View的下方
    public void showAsDropDown(View anchor) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    // 显示在指定View的下方，带偏移
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (popupWindow != null) {
            popupWindow.showAsDropDown(anchor, xOff, yOff);
        }
    }

    // 隐藏弹窗
    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    // 判断是否显示
    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }
}
