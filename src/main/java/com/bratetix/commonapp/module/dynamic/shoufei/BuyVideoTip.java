/*
 * Asks the user to confirm buying paid content, with a message that shows a price and a balance
 * name. Callers set the gravity type, the content type, the price and a listener. onInitViews
 * places the window, and showTip builds the message from the content type, mPrice and the cached
 * balance_name, first after creation and again whenever setPrice runs once the views exist. The
 * yes button calls the listener before the dialog cancels, and the no button only cancels it.
 */
package com.bratetix.commonapp.module.dynamic.shoufei;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class BuyVideoTip extends BaseDialog {

    private Listener listener;
    private TextView tv_yes, tv_no, tv_tip;

    public BuyVideoTip(Context context) {
        super(context);
    }

    public BuyVideoTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BuyVideoTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_buyvideo_tip);
    }

    /**
     * Only onInitViews reads this, so it must be set before that hook; the default 0 matches
     * neither constant and yields the centered window.
     */
    private int mDialogGravityType;

    public final static int DIALOG_GRAVITY_TYPE_CENTER = 1;
    public final static int DIALOG_GRAVITY_TYPE_BOTTOM = 2;

    public void setDialogGravityType(int gravityType) {
        this.mDialogGravityType = gravityType;
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Needs tv_tip from onFindView, and uses whatever price and content type were set before
        // the dialog was created.
        showTip();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_yes = (TextView) findViewById(R.id.tv_yes);
        tv_no = (TextView) findViewById(R.id.tv_no);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        if (mDialogGravityType == DIALOG_GRAVITY_TYPE_BOTTOM) {
            initWindow(1f, 0, Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.CENTER);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (tv_yes != null) {
            tv_yes.setOnClickListener(this);
        }
        if (tv_no != null) {
            tv_no.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_yes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    /**
     * Each content type inserts mPrice and balance_name. A content type outside the four constants
     * leaves tv_tip as the layout set it.
     */
    private void showTip() {
        TxtCache cache = TxtCache.getCache(getActivity().getApplication());
        // Picture types, plain or VIP, share dynamic_shoufei_tip, and video types share
        // video_shoufei_tip; mPrice fills the first format argument and balance_name the second.
        // For example, content type 3 takes the second branch and uses the picture string.
        if(mContentType==CONTENT_TYPE_PIC){
            tv_tip.setText(String.format(getActivity().getResources().getString(R.string.dynamic_shoufei_tip), mPrice, cache.balance_name));
        }else if(mContentType==CONTENT_TYPE_PIC_VIP){
            tv_tip.setText(String.format(getActivity().getResources().getString(R.string.dynamic_shoufei_tip), mPrice, cache.balance_name));
        }else if(mContentType==CONTENT_TYPE_VIDEO_VIP){
            tv_tip.setText(String.format(getActivity().getResources().getString(R.string.video_shoufei_tip), mPrice, cache.balance_name));
        } else if (mContentType == CONTENT_TYPE_VIDEO) {
            tv_tip.setText(String.format(getActivity().getResources().getString(R.string.video_shoufei_tip), mPrice, cache.balance_name));
        }
    }

    /**
     * Defaults to CONTENT_TYPE_VIDEO; setContentType does not redraw, so a change shows only on
     * the next showTip call.
     */
    private int mContentType = 0;
    public final static int CONTENT_TYPE_VIDEO = 0;
    public final static int CONTENT_TYPE_PIC = 1;
    public final static int CONTENT_TYPE_VIDEO_VIP = 2;

    public final static int CONTENT_TYPE_PIC_VIP = 3;

    public void setPrice(String price) {
        mPrice = price;
        // Before onFindView has run tv_tip is null, so the price is only stored, and
        // afterOnCreate's showTip displays it later.
        if (tv_tip != null) {
            showTip();
        }
    }

    private String mPrice;

    public void setContentType(int contentType) {
        mContentType = contentType;
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The default onConfirm is empty, so a listener that does not override it leaves the yes
     * button simply closing the dialog.
     */
    public static class Listener {
        public void onConfirm() {

        }
    }
}
