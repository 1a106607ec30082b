/*
 * Shows a centered dialog listing registration rewards in a three-column grid, with a confirm
 * image that reports to the Listener and a close image that cancels. setData copies the caller's
 * items into mList. show() builds a new adapter over mList on each call, so call setData before
 * show(). Every show makes the dialog non-cancelable, so back presses and outside taps do not
 * close it; the close image calls cancel() directly.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.databinding.DialogRegistGiftBinding;
import com.bratetix.commonapp.pojo.gift.RegisterGiftItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.dialog.BaseBindingDialog;

import java.util.ArrayList;
import java.util.List;

import lib.recyclerview.GridLayoutManager;
import lib.util.ListUtil;

public class RegistGiftDialog extends BaseBindingDialog<DialogRegistGiftBinding> {
    public RegistGiftDialog(Context context) {
        super(context);
    }

    @Override
    protected DialogRegistGiftBinding bindingView() {
        return DialogRegistGiftBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        initWindow(0.8f, 0.0f, Gravity.CENTER);
        // Confirm only notifies the listener and leaves the dialog open, so the caller decides
        // when to dismiss it.
        binding.ivOk.setOnClickListener(v -> {
            if (listener != null) listener.onConfirm();
        });
        binding.ivClose.setOnClickListener(v -> cancel());
    }

    @Override
    public void show() {
        super.show();
        // These flags are set after super.show(), so they are applied again on each show.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initList();
    }

    private void initList() {
        // Covers a show() with no earlier setData: the grid starts empty instead of the adapter
        // getting a null list.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        MyAdapter myAdapter = new MyAdapter(mList);
        binding.rvList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvList.setAdapter(myAdapter);
    }

    private ArrayList<RegisterGiftItem> mList;

    /**
     * Clears mList before copying, so repeated calls replace the items rather than append. A null
     * or empty argument leaves the list empty. The items are copied, so later changes to the
     * caller's list do not reach the dialog.
     */
    public void setData(ArrayList<RegisterGiftItem> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.clear();
        if (!ListUtil.isEmptyOrNull(list)) {
            mList.addAll(list);
        }
    }

    private class MyAdapter extends BaseQuickAdapter<RegisterGiftItem, BaseViewHolder> {

        public MyAdapter(List<RegisterGiftItem> data) {
            super(R.layout.item_regist_gift_list_h, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, RegisterGiftItem item) {
            ImageView ivType = holder.findView(R.id.ivType);
            ImageView ivPic = holder.findView(R.id.ivPic);
            TextView tvName = holder.findView(R.id.tvName);
            TextView tvNum = holder.findView(R.id.tvNum);

            // The comparison starts from the literal, so it is null-safe: a null type, or any
            // other type, shows icon_regist_gift_3.
            ivType.setImageResource("礼物".equals(item.type) ? R.drawable.icon_regist_gift_2 : R.drawable.icon_regist_gift_3);

            ImageUtil.showUrl(getContext(), ivPic, item.image);
            tvName.setText(item.name);
            tvNum.setText(item.num);
        }
    }


    public static class Listener {

        public void onConfirm() {

        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
