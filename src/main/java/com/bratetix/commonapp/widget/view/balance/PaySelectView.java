/*
 * Shows the available payment options as tappable rows and keeps at most one of them selected,
 * using each row's View selected state. Construction inflates the layout, clears every selection
 * and hides the view. It stays hidden until setPayType shows or hides each row from the
 * ChargePayInfo flags, picks the initial selection through setMidLineShow and makes the view
 * visible. A tap calls the matching select method, and callers read the outcome through the
 * is...Selected getters.
 */
package com.bratetix.commonapp.widget.view.balance;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;

/**
 * 支付选择
 */
public class PaySelectView extends LinearLayout implements View.OnClickListener {

    /**
     * Allowed values of defaultselect: 0 picks Ali and 1 picks Wx. Any other value falls through
     * to Hw when all three rows are shown.
     */
    private static final int DEFAULT_ALI = 0;
    private static final int DEFAULT_WX = 1;
    private static final int DEFAULT_HW = 2;

    /**
     * Read from XML in obtainStyledAttributes. setMidLineShow consults it only when all three
     * options are visible; otherwise a fixed preference applies.
     */
    private int defaultselect;//默认选中标记
    private LinearLayout parentLL;
    private LinearLayout aliLL;
    private LinearLayout wxLL;
    private LinearLayout hwLL;
    private View midline;
    private ChargePayInfo mChargePayInfo;

    /**
     * This constructor skips attribute reading, so defaultselect keeps the field default 0, which
     * selects Ali.
     */
    public PaySelectView(Context context) {
        super(context);
        init();
    }

    public PaySelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public PaySelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public PaySelectView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Reads the payselectview_defaultselect attribute as the default selection. It is 0 (Ali) when
     * the attribute is absent.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PaySelectView, defStyleAttr, defStyleRes);
        defaultselect = t.getInteger(R.styleable.PaySelectView_payselectview_defaultselect, 0);
        t.recycle();
    }


    private void init() {
        // With attachToRoot true, inflate returns the root passed in, so parentLL is this view
        // itself with the layout's children attached.
        parentLL = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_balance_paytype, this, true);
        aliLL = parentLL.findViewById(R.id.aliLL);
        wxLL = parentLL.findViewById(R.id.wxLL);
        // hwLL is null-checked wherever it is used. aliLL and wxLL are dereferenced directly just
        // below, so their ids must be present.
        hwLL = parentLL.findViewById(R.id.hwLL);
        midline = parentLL.findViewById(R.id.midline);
        // Hidden until setPayType supplies the options to show.
        this.setVisibility(GONE);

        aliLL.setSelected(false);
        wxLL.setSelected(false);
        if (hwLL != null) {
            hwLL.setSelected(false);
        }

        aliLL.setOnClickListener(this);
        wxLL.setOnClickListener(this);
        if (hwLL != null) {
            hwLL.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; any other id leaves the selection unchanged.
        int id = view.getId();
        if (id == R.id.aliLL) {
            selectAli();
        } else if (id == R.id.wxLL) {
            selectWx();
        } else if (id == R.id.hwLL) {
            selectHw();
        }
    }

    /**
     * payinfo must be non-null. Row visibility is set before setMidLineShow picks a selection, and
     * each call re-applies the selection rules, overriding any earlier tap.
     */
    public void setPayType(ChargePayInfo payinfo) {
        this.mChargePayInfo = payinfo;
        setAliEnable(payinfo.needAliPay());
        setWxEnable(mChargePayInfo.needWxPay());
        setHwEnable(mChargePayInfo.needHwPay());
        setMidLineShow(mChargePayInfo.needWxPay(), mChargePayInfo.needAliPay(), mChargePayInfo.needHwPay());
        this.setVisibility(VISIBLE);
    }

    /**
     * Returns false when the row was never found, as do the other getters.
     */
    public boolean isAliSelected() {
        if (aliLL != null) {
            return aliLL.isSelected();
        }
        return false;
    }

    public boolean isWxSelected() {
        if (wxLL != null) {
            return wxLL.isSelected();
        }
        return false;
    }

    public boolean isHwSelected() {
        if (hwLL != null) {
            return hwLL.isSelected();
        }
        return false;
    }

    private void setWxEnable(boolean isShow) {
        if (wxLL != null) {
            wxLL.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    private void setAliEnable(boolean isShow) {
        if (aliLL != null) {
            aliLL.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    private void setHwEnable(boolean isShow) {
        if (hwLL != null) {
            hwLL.setVisibility(isShow ? VISIBLE : GONE);
        }
    }

    /**
     * Also chooses the initial selection. With all three shown and defaultselect 1, Wx is
     * selected. Otherwise Wx wins whenever shown, then Ali; for example, Ali plus Hw selects Ali.
     * If only Hw is shown, nothing is selected here, so every row keeps its previous state, which
     * after init is unselected.
     */
    private void setMidLineShow(boolean isWxShow, boolean isAliShow, boolean isHwShow) {
        if (midline != null) {
            midline.setVisibility(isWxShow && isAliShow && isHwShow ? VISIBLE : GONE);
        }

        if (isWxShow && isAliShow && isHwShow) {
            if (defaultselect == DEFAULT_ALI) {
                selectAli();
            } else if (defaultselect == DEFAULT_WX) {
                selectWx();
            } else {
                selectHw();
            }
        } else {
            if (isWxShow) {
                selectWx();
            } else {
                if (isAliShow) {
                    selectAli();
                }
            }
        }
    }

    /**
     * Each select helper sets one row and clears the other two, which keeps the selection
     * exclusive.
     */
    private void selectAli() {
        if (aliLL != null) {
            aliLL.setSelected(true);
        }
        if (wxLL != null) {
            wxLL.setSelected(false);
        }
        if (hwLL != null) {
            hwLL.setSelected(false);
        }
    }

    private void selectWx() {
        if (aliLL != null) {
            aliLL.setSelected(false);
        }
        if (wxLL != null) {
            wxLL.setSelected(true);
        }
        if (hwLL != null) {
            hwLL.setSelected(false);
        }
    }

    private void selectHw() {
        if (aliLL != null) {
            aliLL.setSelected(false);
        }
        if (wxLL != null) {
            wxLL.setSelected(false);
        }
        if (hwLL != null) {
            hwLL.setSelected(true);
        }
    }
}
