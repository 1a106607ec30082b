/*
 * Shows a confirmation dialog for one gift: the caller passes an id, image and price through
 * setInfo, the dialog shows the image and the price followed by the cached balance name, and the
 * confirm button hands the id to the Listener before closing. Values given before the views exist
 * are held in fields and applied in afterOnCreate, while later calls refresh the views at once.
 * All sizes are scaled from the screen width in onInitViews.
 */
package com.bratetix.commonapp.module.room.dialog.game;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.DisplayUtil;

public class DaShangTip extends BaseDialog {

    private View iv_close;
    private ImageView iv_ok;// 确定
    private ImageView iv_gift;
    private TextView tv_price;

    /**
     * Optional; when null, the confirm button only closes the dialog.
     */
    private Listener listener;

    /**
     * Kept so afterOnCreate can show them when setInfo ran before the views were found.
     */
    private String price;
    private String img;
    private String id;

    public DaShangTip(Context context) {
        super(context);
    }

    public DaShangTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DaShangTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_dashangtip);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        ImageUtil.showUrl(getActivity(), iv_gift, NetConfig.getImageUrl(img));
        // The price text is the price string with the balance name appended directly, with no
        // separator.
        tv_price.setText(price + TxtCache.getCache(getActivity().getApplication()).balance_name);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = findViewById(R.id.iv_close);
        iv_ok = findViewById(R.id.iv_ok);
        iv_gift = findViewById(R.id.iv_gift);
        tv_price = findViewById(R.id.tv_price);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        float per = 0.7f;//占用宽度比例
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        // The dialog is 70% of the screen wide and its height is that width divided by 0.7373; a
        // 1080 px wide screen gives 756 by about 1025 px, which is then turned into a fraction of
        // the screen height for initWindow.
        float left = per * dm.widthPixels;
        float height = left / 0.7373f;
        float newper = height / DisplayUtil.getScreenHeight(getContext());
        initWindow(per, newper, Gravity.CENTER);

        float standardwidth = 225;
        // Child sizes are given for a layout 225 units wide and multiplied by this factor; at 756
        // px the factor is 3.36, so close is 100 px square, confirm 504 by 110, the gift 201 and
        // the text 40.32 px, since the int casts drop the fractions.
        float reference = left / standardwidth;

        iv_close.getLayoutParams().width = (int) (30 * reference);
        iv_close.getLayoutParams().height = (int) (30 * reference);
        iv_ok.getLayoutParams().width = (int) (150 * reference);
        iv_ok.getLayoutParams().height = (int) (33 * reference);
        iv_gift.getLayoutParams().width = (int) (60 * reference);
        iv_gift.getLayoutParams().height = (int) (60 * reference);
        tv_price.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12 * reference);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        iv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_ok:
                if (listener != null) {
                    // The id reaches the listener before dismiss runs.
                    listener.onConfirm(id);
                }
                dismiss();
                break;
        }
    }

    public void setInfo(String giftid, String giftimg, String giftprice) {
        price = giftprice;
        img = giftimg;
        id = giftid;

        // iv_gift is still null before onFindView, so early calls only store the values and
        // afterOnCreate shows them.
        if (iv_gift != null) {
            ImageUtil.showUrl(getActivity(), iv_gift, NetConfig.getImageUrl(img));
            tv_price.setText(price + TxtCache.getCache(getActivity().getApplication()).balance_name);
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Concrete class with an empty onConfirm, so callers override only what they need.
     */
    public static class Listener {
        public void onConfirm(String id) {

        }

    }
}
