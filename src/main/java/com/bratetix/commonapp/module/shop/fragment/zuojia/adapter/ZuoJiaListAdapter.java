/*
 * One-column adapter that the helper installs in list mode over the same HorseItem list as the
 * grid. It keeps the activity, module, load-more listener, main view and pay types that the helper
 * hands it from initAdapter, setAdapter and setPayType, and unlike the grid adapter it has no
 * group headings.
 */
package com.bratetix.commonapp.module.shop.fragment.zuojia.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.common.adapter.ListLoadMoreListener;
import com.bratetix.commonapp.pojo.zuojia.HorseItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;

import java.util.ArrayList;

public class ZuoJiaListAdapter extends BaseAdapter<HorseHolder, HorseItem> {


    private int mItemWidth;
    private View mainView;
    private ListLoadMoreListener listLoadMoreListener;
    private Activity mActivity;
    private String alipaytype;
    private String wxpaytype;
    private int nowModule = AdapterConstant.MODULE_ZUOJIA;
    private boolean isLoadMore = false;

    /**
     * Receives the list the helper held when initAdapter ran.
     */
    public ZuoJiaListAdapter(Context context, ArrayList<HorseItem> mList) {
        super(context, mList);
    }

    public void setNowModule(int nowModule) {
        this.nowModule = nowModule;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setIsLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public void setListLoadMoreListener(ListLoadMoreListener listLoadMoreListener) {
        this.listLoadMoreListener = listLoadMoreListener;
    }

    /**
     * Called by the helper's setAdapter each time list mode is installed.
     */
    public void setMainView(View view) {
        mainView = view;

    }

    /**
     * Gets the same pay types as the grid adapter through the helper's setPayType.
     */
    public void setPayType(String alipaytype, String wxpaytype) {
        this.alipaytype = alipaytype;
        this.wxpaytype = wxpaytype;
    }


    @Override
    protected HorseHolder createViewHolder(ViewGroup parent, View v, int viewType) {
        return null;
    }

    @Override
    protected void afterBindViewHolder(HorseHolder horseHolder, int position) {
    }


}
