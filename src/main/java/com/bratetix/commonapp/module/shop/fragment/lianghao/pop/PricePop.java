/*
 * Popup offering an "all" option and four fixed price ranges. A tap reports a level code to the
 * listener and closes the popup, and the PopupWindow's own dismiss callback is forwarded as
 * Listener.onDismiss. The popup keeps no selection state; callers interpret the codes.
 */
package com.bratetix.commonapp.module.shop.fragment.lianghao.pop;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.popwidow.base.BasePopWindow;

public class PricePop extends BasePopWindow implements PopupWindow.OnDismissListener {


    private TextView tv_all;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;

    public PricePop(Context context) {
        super(context);
    }

    @Override
    public void onSetAttr() {
        setWidth(1f);
    }

    @Override
    protected void onSetContentView() {
        this.setContentView(R.layout.pop_lianghaoprice);
    }

    @Override
    protected void onFindView(View view) {
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        tv_1 = (TextView) view.findViewById(R.id.tv_1);
        tv_2 = (TextView) view.findViewById(R.id.tv_2);
        tv_3 = (TextView) view.findViewById(R.id.tv_3);
        tv_4 = (TextView) view.findViewById(R.id.tv_4);
    }

    @Override
    protected void afterOnCreate() {
    }

    @Override
    protected void initViews() {
        // The range labels are fixed text in code, not resources, and line up with codes "1" to
        // "4" in onClick.
        tv_1.setText("1-999");
        tv_2.setText("1000-9999");
        tv_3.setText("10000-49999");
        tv_4.setText("50000");
    }

    @Override
    protected void onSetListener() {
        tv_all.setOnClickListener(this);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        tv_4.setOnClickListener(this);

        // Registered so that every dismissal of the underlying PopupWindow reaches
        // Listener.onDismiss, not only those that follow a tap.
        this.getPopupWindow().setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_all maps to "0" and tv_1 to tv_4 map to "1" to "4". onSelected runs before dismiss is
        // requested.
        switch (v.getId()) {
            case R.id.tv_all:
                if (listener != null) {
                    listener.onSelected("0");
                }
                break;
            case R.id.tv_1:
                if (listener != null) {
                    listener.onSelected("1");
                }
                break;
            case R.id.tv_2:
                if (listener != null) {
                    listener.onSelected("2");
                }
                break;
            case R.id.tv_3:
                if (listener != null) {
                    listener.onSelected("3");
                }
                break;
            case R.id.tv_4:
                if (listener != null) {
                    listener.onSelected("4");
                }
                break;
        }
        // Any click on a registered view closes the popup, whether or not a listener is set.
        this.dismiss();
    }

    /**
     * Optional: every callback checks it for null, so with no listener a tap only closes the
     * popup.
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

    /**
     * level is a string code: "0" for all, and "1" to "4" for the ranges in display order.
     */
    public interface Listener {
        public void onSelected(String level);

        public void onDismiss();
    }

}
