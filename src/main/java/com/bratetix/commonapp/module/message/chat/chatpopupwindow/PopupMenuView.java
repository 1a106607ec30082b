package com.bratetix.commonapp.module.message.chat.chatpopupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Popup above a chat message with its long-click menu. The items of menuRes are the default
 * entries; setMenuItems replaces them.
 */
public class PopupMenuView extends PopupWindow {
    private final OptionMenuView mOptionMenuView;

    public PopupMenuView(Context context, int menuRes, Menu menu) {
        super(context);
        mOptionMenuView = new OptionMenuView(context);
        setContentView(mOptionMenuView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0xCC000000));
        setFocusable(true);
        setOutsideTouchable(true);
        new MenuInflater(context).inflate(menuRes, menu);
        List<OptionMenu> menus = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            menus.add(new OptionMenu(menu.getItem(i)));
        }
        setMenuItems(menus);
    }

    public void setMenuItems(List<OptionMenu> menus) {
        mOptionMenuView.setOptionMenus(menus);
    }

    public List<OptionMenu> getMenuItems() {
        return mOptionMenuView.getOptionMenus();
    }

    public void setOnMenuClickListener(final OptionMenuView.OnOptionMenuClickListener listener) {
        mOptionMenuView.setOnOptionMenuClickListener(new OptionMenuView.OnOptionMenuClickListener() {
            @Override
            public boolean onOptionMenuClick(int position, OptionMenu menu) {
                boolean close = listener == null || listener.onOptionMenuClick(position, menu);
                if (close) {
                    dismiss();
                }
                return close;
            }
        });
    }

    /**
     * Shows the menu centred above the anchor, or below it when there is no room above.
     */
    public void show(View anchor) {
        mOptionMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = mOptionMenuView.getMeasuredWidth();
        int h = mOptionMenuView.getMeasuredHeight();
        int[] loc = new int[2];
        anchor.getLocationInWindow(loc);
        int x = (anchor.getWidth() - w) / 2;
        if (loc[1] >= h) {
            showAsDropDown(anchor, x, -anchor.getHeight() - h);
        } else {
            showAsDropDown(anchor, x, 0);
        }
    }
}
