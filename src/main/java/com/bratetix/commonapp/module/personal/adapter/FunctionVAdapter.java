/*
 * Lays out function entries in one vertical layout, with no footer and no sizing. Each real item
 * shows its name, an icon loaded from the image URL built from its icon value, and a red marker
 * when needShowRed is true. A click opens the item through PersonalFunctionHelper.
 */
package com.bratetix.commonapp.module.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class FunctionVAdapter extends BaseAdapter<FunctionHolder, FunctionItem> {
    /**
     * Passed to PersonalFunctionHelper on click, so it should be set with setActivity before items
     * can be clicked.
     */
    private Activity mActivity;

    public FunctionVAdapter(Context c, ArrayList<FunctionItem> datas) {
        super(c, datas);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_v, parent, false);
    }

    @Override
    protected FunctionHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new FunctionHolder(view);
    }

    @Override
    protected void afterBindViewHolder(FunctionHolder myHolder, int position) {
        FunctionItem item = getItem(position);
        // A null entry is skipped without clearing, so a recycled holder keeps what it showed
        // before.
        if (item != null) {
            if (myHolder.tv_name != null) {
                myHolder.tv_name.setText(item.getName());
            }
            if (myHolder.iv_icon != null) {
                ImageUtil.showUrl(getContext(),myHolder. iv_icon, NetConfig.getImageUrl(item.getIcon()));
            }

            if (myHolder.v_red != null) {
                // INVISIBLE keeps the marker's space, so rows with and without it line up.
                myHolder.v_red.setVisibility(item.needShowRed() ? View.VISIBLE : View.INVISIBLE);
            }

            // A new listener on each bind ties the click to the current item, so a recycled view
            // opens the entry it now shows.
            myHolder.itemView.setOnClickListener(new ClickListener(item));
        }
    }

    private class ClickListener implements View.OnClickListener {

        private FunctionItem mItem;

        public ClickListener(FunctionItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            PersonalFunctionHelper.onItemClick(mActivity, mItem);
        }
    }

}
