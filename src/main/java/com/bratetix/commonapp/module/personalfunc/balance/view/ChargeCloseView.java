/*
 * Panel that shows the user's balance and two cached text entries, each of which can be tapped to
 * copy. init inflates the layout into this view and wires the clicks. checkShow must be called to
 * fill the texts and to set visibility from PriceCache. onClick copies the entry text currently
 * shown to the clipboard and shows a toast.
 */
package com.bratetix.commonapp.module.personalfunc.balance.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonbase.toast.ToastManager;

import lib.util.StringUtil;

public class ChargeCloseView extends LinearLayout implements View.OnClickListener {


    private TextView tv_cc_balance;
    private TextView tv_kf1;
    private TextView tv_kf2;
    private TextView tv_wx1;
    private TextView tv_wx2;
    private LinearLayout copy1LL;
    private LinearLayout copy2LL;
    private View parentLL;

    public ChargeCloseView(Context context) {
        super(context);
        init();
    }

    public ChargeCloseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChargeCloseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ChargeCloseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void init() {
        // With attachToRoot true the inflated views become children of this view, so lookups
        // through itemView find them.
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_chargeclose, this, true);

        parentLL=itemView.findViewById(R.id.parentLL);

        tv_cc_balance = itemView.findViewById(R.id.tv_cc_balance);
        tv_kf1 = itemView.findViewById(R.id.tv_kf1);
        tv_kf2 = itemView.findViewById(R.id.tv_kf2);
        tv_wx1 = itemView.findViewById(R.id.tv_wx1);
        tv_wx2 = itemView.findViewById(R.id.tv_wx2);
        copy1LL = (LinearLayout) itemView.findViewById(R.id.copy1LL);
        copy2LL = (LinearLayout) itemView.findViewById(R.id.copy2LL);

        // parentLL has no case in onClick, so taps on it are consumed without any action.
        parentLL.setOnClickListener(this);
        copy1LL.setOnClickListener(this);
        copy2LL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.copy1LL:
                // Copies whatever tv_wx1 currently shows, which is "--" when no entry was cached.
                String txt1 = tv_wx1.getText().toString();
                StringUtil.copyToClipBoard(getContext(), txt1);
                ToastManager.getInstance(App.getApp()).showToastShort("已复制" + txt1);
                break;
            case R.id.copy2LL:
                String txt2 = tv_wx2.getText().toString();
                StringUtil.copyToClipBoard(getContext(), txt2);
                ToastManager.getInstance(App.getApp()).showToastShort("已复制" + txt2);
                break;
        }
    }

    public void checkShow() {
        // INVISIBLE rather than GONE keeps the panel's space in the layout while payment is
        // available.
        if(PriceCache.getCache(App.getApp()).canPay()){
            setVisibility(INVISIBLE);
        }else{
            setVisibility(VISIBLE);
        }
        tv_cc_balance.setText(UserCache.getInstance().getCache().balance);
        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // Each entry holds up to two parts separated by a full-width or ASCII comma, and the
        // full-width comma wins when present. For example "A，B" puts A in tv_kf1 and B in tv_wx1,
        // while "B" alone goes to tv_wx1 and leaves tv_kf1 unchanged.
        if (StringUtil.isEmptyOrNull(txtCache.kefu_wx_1)) {
            tv_wx1.setText("--");
        } else {
            String[] split;
            if (txtCache.kefu_wx_1.contains("，")) {
                split = txtCache.kefu_wx_1.split("，");
            } else {
                split = txtCache.kefu_wx_1.split(",");
            }
            // Parts beyond the second are ignored, and split drops trailing empty strings, so "A,"
            // yields one part and shows A in tv_wx1.
            if (split.length > 1) {
                tv_kf1.setText(split[0]);
                tv_wx1.setText(split[1]);
            } else {
                tv_wx1.setText(split[0]);
            }

        }


        // Same parsing as the first entry, applied to kefu_wx_2 and the second pair of views.
        if (StringUtil.isEmptyOrNull(txtCache.kefu_wx_2)) {
            tv_wx2.setText("--");
        } else {
            String[] split;
            if (txtCache.kefu_wx_2.contains("，")) {
                split = txtCache.kefu_wx_2.split("，");
            } else {
                split = txtCache.kefu_wx_2.split(",");
            }
            if (split.length > 1) {
                tv_kf2.setText(split[0]);
                tv_wx2.setText(split[1]);
            } else {
                tv_wx2.setText(split[0]);
            }

        }
    }
}
