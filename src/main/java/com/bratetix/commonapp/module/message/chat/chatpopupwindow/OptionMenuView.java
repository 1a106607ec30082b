package com.bratetix.commonapp.module.message.chat.chatpopupwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of OptionItemViews, one per OptionMenu.
 */
public class OptionMenuView extends LinearLayout {

    public interface OnOptionMenuClickListener {
        /**
         * @return true when the menu should close
         */
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }

    private final List<OptionMenu> mMenus = new ArrayList<>();
    private OnOptionMenuClickListener mListener;

    public OptionMenuView(Context context) {
        this(context, null);
    }

    public OptionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOptionMenus(List<OptionMenu> menus) {
        mMenus.clear();
        if (menus != null) {
            mMenus.addAll(menus);
        }
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < mMenus.size(); i++) {
            final int position = i;
            OptionItemView item = (OptionItemView) inflater.inflate(R.layout.chat_longclick_menu_item, this, false);
            item.setOptionMenu(mMenus.get(i));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onOptionMenuClick(position, mMenus.get(position));
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<OptionMenu> getOptionMenus() {
        return mMenus;
    }

    public void setOnOptionMenuClickListener(OnOptionMenuClickListener listener) {
        mListener = listener;
    }
}
