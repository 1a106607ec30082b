/*
 * Shows a single payment method as an icon and label, plus a ratio line built once at construction
 * from PriceCache.chongzhi_bili and TxtCache.balance_name. Selection lives in three boolean fields
 * rather than in view state. Each select method sets one flag, clears the other two and swaps the
 * icon and label. setPayType applies the needAliPay, needWxPay and needHwPay checks in that order,
 * then shows the view.
 */
package com.bratetix.commonapp.widget.view.balance;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.activity.pay.ChargePayInfo;

import lib.util.StringUtil;

/**
 * 支付选择
 */
public class PayTypeView extends RelativeLayout {

    private RelativeLayout parentRL;
    private ImageView iv_pay_type;
    private TextView tv_pay_type, tv_pay_bili;

    private ChargePayInfo mChargePayInfo;
    /**
     * At most one of these flags is true. All three stay false until setPayType or a public select
     * call.
     */
    private boolean isAliSelected = false;
    private boolean isWxSelected = false;
    private boolean isHwSelected = false;

    public PayTypeView(Context context) {
        super(context);
        init();
    }

    public PayTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PayTypeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_paytype_view, this, true);
        iv_pay_type = parentRL.findViewById(R.id.iv_pay_type);
        tv_pay_type = parentRL.findViewById(R.id.tv_pay_type);
        tv_pay_bili = parentRL.findViewById(R.id.tv_pay_bili);

        // Both caches are looked up through the application object, not the view's context.
        PriceCache priceCache = PriceCache.getCache(App.getApp());
        TxtCache txtCache = TxtCache.getCache(App.getApp());
        // The ratio text is set only here, so later changes to either cache are not shown on an
        // existing view.
        tv_pay_bili.setText(String.format(getResources().getString(R.string.payselectview_content_bili_format), StringUtil.formatDecimal(priceCache.chongzhi_bili,"0"), txtCache.balance_name));

        // Hidden until setPayType runs.
        this.setVisibility(GONE);
    }

    /**
     * Later checks override earlier ones. If needAliPay and needWxPay are both true, selectAli
     * runs and then selectWx, leaving Wx shown. If none is true, no select runs, so the getters
     * all return false and the icon and label keep their layout defaults.
     */
    public void setPayType(ChargePayInfo payinfo) {
        this.mChargePayInfo = payinfo;

        if (mChargePayInfo.needAliPay()) {
            selectAli();
        }
        if (mChargePayInfo.needWxPay()) {
            selectWx();
        }
        if (mChargePayInfo.needHwPay()) {
            selectHw();
        }

        this.setVisibility(VISIBLE);
    }

    public boolean isAliSelected() {
        return isAliSelected;
    }

    public boolean isWxSelected() {
        return isWxSelected;
    }

    public boolean isHwSelected() {
        return isHwSelected;
    }

    /**
     * Public, so callers can switch the shown method directly without setPayType.
     */
    public void selectAli() {
        isAliSelected = true;
        isWxSelected = false;
        isHwSelected = false;
        // The bitmap comes from the shared ResBitmapCache keyed by drawable id.
        iv_pay_type.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.pay_zfb));
        tv_pay_type.setText(getResources().getString(R.string.payselectview_content_ali));
    }

    public void selectWx() {
        isAliSelected = false;
        isWxSelected = true;
        isHwSelected = false;
        iv_pay_type.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.pay_wx));
        tv_pay_type.setText(getResources().getString(R.string.payselectview_content_wx));
    }

    public void selectHw() {
        isAliSelected = false;
        isWxSelected = false;
        isHwSelected = true;
        iv_pay_type.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.pay_hw));
        tv_pay_type.setText(getResources().getString(R.string.payselectview_content_hw));
    }
}
