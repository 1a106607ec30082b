/*
 * Lays out function entries as horizontal cells, using one layout for every position. Each real
 * item shows its name and its icon, loaded from the image URL built from the item's icon value. A
 * red marker appears when the item asks for one, and a click opens the item through
 * PersonalFunctionHelper. The right divider is hidden for the last column of each row, and null
 * entries bind nothing.
 */
package com.bratetix.commonapp.module.personal.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.personal.PersonalFunctionHelper;
import com.bratetix.commonapp.pojo.personalfunction.FunctionItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class FunctionHorAdapter extends BaseAdapter<FunctionHolder, FunctionItem> {
    private int nowModule = AdapterConstant.MODULE_PERSONALFUNC;
    private Activity mActivity;
    /**
     * Columns per row. It must be set to a positive value before a real item binds, since
     * positions are taken modulo it. With spanSize 3, positions 2, 5 and 8 are the last-column
     * cells.
     */
    private int spanSize;

    public FunctionHorAdapter(Context c, ArrayList<FunctionItem> datas) {
        super(c, datas);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    @Override
    public View createItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(getContext()).inflate(R.layout.item_personal_func_hor, parent, false);
    }

    @Override
    protected FunctionHolder createViewHolder(ViewGroup parent, View view, int viewType) {
        return new FunctionHolder(view);
    }

    @Override
    protected void afterBindViewHolder(FunctionHolder myHolder, int position) {
        FunctionItem item = getItem(position);

        // A null entry binds nothing, so a recycled holder keeps the content and click listener it
        // last had.
        if (item != null) {

            ClickListener l = new ClickListener(item);

            // the last column hides its right divider
            if (position % spanSize == 0) {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.VISIBLE);
                }
            } else if (position % spanSize == spanSize - 1) {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.INVISIBLE);
                }
            } else {
                if (myHolder.rightline != null) {
                    myHolder.rightline.setVisibility(View.VISIBLE);
                }
            }

            if (myHolder.tv_name != null) {
                myHolder.tv_name.setText(item.getName());
            }

            if (myHolder.iv_icon != null) {
                ImageUtil.showUrl(getContext(), myHolder.iv_icon, NetConfig.getImageUrl(item.getIcon()));
            }

            if (myHolder.v_red != null) {
                // INVISIBLE rather than GONE keeps the marker's space, so cells with and without a
                // marker lay out alike.
                if (item.needShowRed()) {
                    myHolder.v_red.setVisibility(View.VISIBLE);
                } else {
                    myHolder.v_red.setVisibility(View.INVISIBLE);
                }
            }
            myHolder.itemView.setOnClickListener(l);
        }
    }

    private class ClickListener implements View.OnClickListener {

        private FunctionItem mItem;

        public ClickListener(FunctionItem item) {
            mItem = item;
        }

        @Override
        public void onClick(View v) {
            // The activity from setActivity is passed to the helper as it is.
            PersonalFunctionHelper.onItemClick(mActivity, mItem);
        }
    }

}
