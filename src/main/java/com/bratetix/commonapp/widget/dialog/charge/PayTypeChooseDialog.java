/*
 * Offers the wx, ali and hw payment rows that a ChargePayInfo enables, and tracks the choice in
 * three exclusive flags. setPayType can run before the views exist; its null checks skip the view
 * work, and afterOnCreate applies the stored info again. Two kinds of highlight are kept:
 * setMidLineShow marks a default row on the LinearLayouts, while the setSelect methods mark the
 * status images. Tapping a row records the choice, notifies the Listener and cancels the dialog.
 */
package com.bratetix.commonapp.widget.dialog.charge;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class PayTypeChooseDialog extends BaseDialog {

    private LinearLayout wxLL;
    private LinearLayout aliLL;
    private LinearLayout hwLL;
    private View line_wx_ali;
    private ChargePayInfo mChargePayInfo;
    private ImageView iv_status_wx;
    private ImageView iv_status_ali;
    /**
     * Once any setSelect method has run, exactly one of these three flags is true. They outlive
     * setPayType calls, so an earlier choice is redrawn when the info is applied again.
     */
    private boolean isAliSelected = false;
    private boolean isWxSelected = false;
    private boolean isHwSelected = false;
    private Listener listener;

    public PayTypeChooseDialog(Context context) {
        super(context);
    }

    public PayTypeChooseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PayTypeChooseDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_paytype_choose);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // mChargePayInfo must already have been set through setPayType before this hook, because
        // setPayType dereferences its argument. This second call applies the options to views that
        // exist by now.
        setPayType(mChargePayInfo);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        wxLL = findViewById(R.id.wxLL);
        aliLL = findViewById(R.id.aliLL);
        hwLL = findViewById(R.id.hwLL);
        line_wx_ali = findViewById(R.id.line_wx_ali);
        iv_status_wx = findViewById(R.id.iv_status_wx);
        iv_status_ali = findViewById(R.id.iv_status_ali);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1f, 0f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        wxLL.setOnClickListener(this);
        aliLL.setOnClickListener(this);
        // hwLL is null-checked so a layout without that row still works, while wxLL and aliLL are
        // assumed to be present.
        if (hwLL != null) {
            hwLL.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.wxLL) {
            setSelectWx();
            if (listener != null) {
                listener.onSelecteWx();
            }
        } else if (id == R.id.aliLL) {
            setSelectAli();
            if (listener != null) {
                listener.onSelecteAli();
            }
        } else if (id == R.id.hwLL) {
            setSelectHw();
            if (listener != null) {
                listener.onSelecteHw();
            }
        }
        // This runs after every click the dialog receives, so a choice is final for this showing;
        // the flag is set and the listener called before the dialog closes.
        cancel();
    }

    public void setPayType(ChargePayInfo payinfo) {
        mChargePayInfo = payinfo;
        // Row visibility comes straight from the info: a payment type that is not needed is set to
        // GONE, not just disabled.
        setAliEnable(payinfo.needAliPay());
        setWxEnable(mChargePayInfo.needWxPay());
        setHwEnable(mChargePayInfo.needHwPay());
        setMidLineShow(mChargePayInfo.needWxPay(), mChargePayInfo.needAliPay());
        // The flags are mutually exclusive, so at most one of these three branches runs.
        if (isAliSelected) {
            setSelectAli();
        }

        if (isWxSelected) {
            setSelectWx();
        }

        if (isHwSelected) {
            setSelectHw();
        }
    }

    public void setSelectAli() {
        isAliSelected = true;
        isWxSelected = false;
        isHwSelected = false;
        if (iv_status_ali != null) {
            iv_status_ali.setSelected(true);
        }
        if (iv_status_wx != null) {
            iv_status_wx.setSelected(isWxSelected);
        }
    }

    public void setSelectWx() {
        isAliSelected = false;
        isWxSelected = true;
        isHwSelected = false;
        if (iv_status_ali != null) {
            iv_status_ali.setSelected(false);
        }
        if (iv_status_wx != null) {
            iv_status_wx.setSelected(isWxSelected);
        }
    }

    /**
     * No hw indicator image is looked up in this class, so choosing hw only clears the wx and ali
     * images.
     */
    public void setSelectHw() {
        isAliSelected = false;
        isWxSelected = false;
        isHwSelected = true;
        if (iv_status_ali != null) {
            iv_status_ali.setSelected(false);
        }
        if (iv_status_wx != null) {
            iv_status_wx.setSelected(isWxSelected);
        }
    }

    /**
     * The visibility helpers do nothing before onFindView has run; afterOnCreate covers that case.
     */
    private void setWxEnable(boolean needWxPay) {
        if (wxLL != null) {
            wxLL.setVisibility(needWxPay ? View.VISIBLE : View.GONE);
        }
    }

    private void setAliEnable(boolean needAliPay) {
        if (aliLL != null) {
            aliLL.setVisibility(needAliPay ? View.VISIBLE : View.GONE);
        }
    }

    private void setHwEnable(boolean needHwPay) {
        if (hwLL != null) {
            hwLL.setVisibility(needHwPay ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the divider only when both the wx and ali rows are visible, and picks a default
     * highlighted row: with both, ali; with only wx, wx; with only ali, ali; with neither, the
     * rows are left as they were. hw visibility plays no part here.
     */
    private void setMidLineShow(boolean isShow1, boolean isShow2) {
        if (line_wx_ali != null) {
            line_wx_ali.setVisibility(isShow1 && isShow2 ? View.VISIBLE : View.GONE);
        }
        if (isShow1 && isShow2) {
            selectAli();
        } else if (isShow1) {
            selectWx();
        } else if (isShow2) {
            selectAli();
        }
    }

    private void selectAli() {
        if (aliLL != null) {
            aliLL.setSelected(true);
        }
        if (wxLL != null) {
            wxLL.setSelected(false);
        }
    }

    private void selectWx() {
        if (aliLL != null) {
            aliLL.setSelected(false);
        }
        if (wxLL != null) {
            wxLL.setSelected(true);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The callbacks are empty, so a subclass overrides only the ones it needs.
     */
    public static class Listener {
        public void onSelecteWx() {

        }

        public void onSelecteAli() {

        }

        public void onSelecteHw() {

        }
    }
}
