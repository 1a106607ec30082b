/*
 * Popup offering "all" and four digit-length choices for filtering numbers. A tap passes the
 * chosen length to the listener and closes the popup, and any dismissal of the underlying
 * PopupWindow is forwarded as Listener.onDismiss. Unlike PricePop, the value passed is the
 * localized digit text itself rather than a code, and null means no length filter.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

public class SizePop extends BasePopWindow implements PopupWindow.OnDismissListener {

    private TextView tv_all;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;

    public SizePop(Context context) {
        super(context);
    }

    @Override
    public void onSetAttr() {
        setWidth(1f);
    }

    @Override
    protected void onSetContentView() {
        this.setContentView(R.layout.pop_lianghaosize);
    }

    @Override
    protected void afterOnCreate() {
    }

    /**
     * Each label is a digit string followed by the shared wei suffix. This relies on onFindView
     * having run first, since it uses the fields set there.
     */
    @Override
    protected void initViews() {
        String wei = getContext().getResources().getString(R.string.shop_lianghao_wei);
        tv_5.setText(getContext().getResources().getString(R.string.shop_lianghao_wei_1) + wei);
        tv_6.setText(getContext().getResources().getString(R.string.shop_lianghao_wei_2) + wei);
        tv_7.setText(getContext().getResources().getString(R.string.shop_lianghao_wei_3) + wei);
        tv_8.setText(getContext().getResources().getString(R.string.shop_lianghao_wei_4) + wei);
    }

    @Override
    protected void onFindView(View view) {
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_5 = (TextView) view.findViewById(R.id.tv_5);
        tv_6 = (TextView) view.findViewById(R.id.tv_6);
        tv_7 = (TextView) view.findViewById(R.id.tv_7);
        tv_8 = (TextView) view.findViewById(R.id.tv_8);
    }

    @Override
    protected void onSetListener() {
        tv_all.setOnClickListener(this);
        tv_5.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);

        // Forwards every dismissal of the underlying PopupWindow, not only those caused by a tap.
        this.getPopupWindow().setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each value sent is the resource string used as the label prefix in initViews, without
        // the wei suffix, so the listener gets the bare digit text. tv_all sends null.
        switch (v.getId()) {
            case R.id.tv_all:
                if (listener != null) {
                    listener.onSelected(null);
                }
                break;
            case R.id.tv_5:
                if (listener != null) {
                    listener.onSelected(getContext().getResources().getString(R.string.shop_lianghao_wei_1));
                }
                break;
            case R.id.tv_6:
                if (listener != null) {
                    listener.onSelected(getContext().getResources().getString(R.string.shop_lianghao_wei_2));
                }
                break;
            case R.id.tv_7:
                if (listener != null) {
                    listener.onSelected(getContext().getResources().getString(R.string.shop_lianghao_wei_3));
                }
                break;
            case R.id.tv_8:
                if (listener != null) {
                    listener.onSelected(getContext().getResources().getString(R.string.shop_lianghao_wei_4));
                }
                break;
        }
        // Closes after any tap, whether or not a listener is set.
        this.dismiss();
    }

    /**
     * Optional: each callback is skipped while it is null.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface Listener {
        /**
         * size is null for "all"; otherwise it is one of the four localized digit strings.
         */
        public void onSelected(String size);

        public void onDismiss();
    }

}
