/*
 * Shows one active-item slot, in one of three states: an unused marker when its index is at or
 * past the user's limit, an empty placeholder when it has no item, or the item's image with either
 * a cancel or an activate button. Both buttons pass the item that bindData last stored to a single
 * IActiveClickListener.
 */
package com.bratetix.commonapp.module.personalfunc.mydaoju.chengwei;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ItChengweiActiveBinding;
import com.bratetix.commonapp.net.ChengweiData;
import com.bratetix.commonapp.util.ImageUtil;

public class ChengweiItemView extends LinearLayout {

    public interface IActiveClickListener {
        void changeActive(ChengweiData.ChengweiItem item);
    }

    public IActiveClickListener clickListener;
    private ItChengweiActiveBinding mBinding;
    private ChengweiData.ChengweiItem data;

    public ChengweiItemView(Context context) {
        super(context);
        init(context);
    }

    public ChengweiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ChengweiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The binding is inflated without a parent and then added as this layout's only child.
     */
    private void init(Context context) {
        mBinding = ItChengweiActiveBinding.inflate(LayoutInflater.from(context));
        addView(mBinding.getRoot());
        // The callback gets whatever bindData last stored, which can be null; an empty slot hides
        // both buttons, though.
        mBinding.ivCancel.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.changeActive(data);
            }
        });
        mBinding.ivActive.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.changeActive(data);
            }
        });
    }

    /**
     * i is the slot index and userMax the allowed count: with userMax 3, slots 0 to 2 show content
     * and slots 3 and 4 show ivUnused. Inside the limit, a null item shows ivChengwei2 with no
     * buttons. An in-use item shows cancel, and any other item shows activate.
     */
    public void bindData(int userMax, int i, ChengweiData.ChengweiItem item) {
        this.data = item;
        if (userMax <= i) {
            mBinding.ivUnused.setVisibility(VISIBLE);
            mBinding.llChengwei.setVisibility(GONE);
        } else {
            mBinding.ivUnused.setVisibility(View.GONE);
            mBinding.llChengwei.setVisibility(VISIBLE);
            if (item == null) {
                mBinding.ivChengwei.setVisibility(GONE);
                mBinding.ivChengwei2.setVisibility(VISIBLE);
                mBinding.ivCancel.setVisibility(GONE);
                mBinding.ivActive.setVisibility(GONE);
            } else {
                mBinding.ivChengwei.setVisibility(VISIBLE);
                mBinding.ivChengwei2.setVisibility(GONE);
                ImageUtil.showUrl(mBinding.ivChengwei, NetConfig.getImageUrl(item.frame.images));
                if (item.isInUse()) {
                    mBinding.ivCancel.setVisibility(VISIBLE);
                    mBinding.ivActive.setVisibility(GONE);
                } else {
                    mBinding.ivCancel.setVisibility(GONE);
                    mBinding.ivActive.setVisibility(VISIBLE);
                }
            }

        }
    }

    public void setClickListener(IActiveClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
