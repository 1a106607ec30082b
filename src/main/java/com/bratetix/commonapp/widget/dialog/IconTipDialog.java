/*
 * Icon confirmation dialog that appears either centred at 80% width or full width at the bottom,
 * depending on setDialogGravityType, which must be set before onInitViews runs. show first applies
 * a preset chosen with setType, then overlays any texts given through setTip, setYes and setNo, so
 * explicit texts win over the preset. Either button closes the dialog, but only tvYes reports
 * onConfirm to the Listener.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.databinding.DialogIconTipBinding;
import com.bratetix.commonbase.dialog.BaseBindingDialog;

public class IconTipDialog extends BaseBindingDialog<DialogIconTipBinding> {
    /**
     * Values for setType; checkType has cases for the first five, so TYPE_BLOCK_USER keeps the
     * layout's own texts.
     */
    public static final int TYPE_GROUP_NUM = 0;
    public static final int TYPE_GROUP_CREATE_OK = 1;
    public static final int TYPE_BALANCE_TIP = 2;
    public static final int TYPE_PAY_INTO_TIP = 3;
    public static final int TYPE_DELETE_FRIEND = 4;
    public static final int TYPE_BLOCK_USER = 5;

    /**
     * Any value other than DIALOG_GRAVITY_TYPE_BOTTOM, including the default 0, gives the centred
     * layout.
     */
    public static final int DIALOG_GRAVITY_TYPE_CENTER = 1;
    public static final int DIALOG_GRAVITY_TYPE_BOTTOM = 2;

    private int mType = TYPE_GROUP_NUM;
    private String maxNum;
    private String payMoney;
    /**
     * Inserted into the description by the TYPE_DELETE_FRIEND preset.
     */
    private String friendName;

    private String mTip;
    private String mYes;
    private String mNo;
    /**
     * When false, tvYes is set to GONE, so it takes no space and only tvNo remains.
     */
    private boolean showYes = true;

    private TextView tvTip;
    private TextView tvDes;
    private TextView tvYes;
    private TextView tvNo;
    private ImageView ivTipIcon;
    private int mDialogGravityType;

    @Override
    protected DialogIconTipBinding bindingView() {
        return DialogIconTipBinding.inflate(getLayoutInflater());
    }

    public IconTipDialog(Context context) {
        super(context);
    }

    public void setDialogGravityType(int type) {
        this.mDialogGravityType = type;
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvTip = binding.tvTip;
        tvDes = binding.tvDes;
        tvYes = binding.tvYes;
        tvNo = binding.tvNo;
        ivTipIcon = binding.ivTipIcon;
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        if (mDialogGravityType == DIALOG_GRAVITY_TYPE_BOTTOM) {
            initWindow(1f,0,Gravity.BOTTOM);
        } else {
            initWindow(0.8f, 0, Gravity.CENTER);
        }

        // The null checks allow a layout without these buttons; show still sets text on tvYes.
        if (tvYes != null) {
            tvYes.setOnClickListener(this);
        }
        if (tvNo != null) {
            tvNo.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the yes button confirms; every click, including tvNo, then closes the dialog.
        if (v.getId() == R.id.tvYes) {
            if (listener != null) {
                listener.onConfirm();
            }
        }
        cancel();
    }

    @Override
    public void show() {
        super.show();
        // The preset runs after super.show(), so the views are bound, and before the custom texts,
        // so it cannot overwrite them.
        checkType();
        if (mTip != null) {
            tvTip.setText(mTip);
        }
        if (mYes != null) {
            tvYes.setText(mYes);
        }
        if (mNo != null) {
            tvNo.setText(mNo);
        }
        // Visibility is applied on every show, so setShowYes takes effect the next time the dialog
        // is shown.
        tvYes.setVisibility(showYes ? View.VISIBLE : View.GONE);
    }

    public void setType(int type) {
        this.mType = type;
    }

    private void checkType() {
        switch (this.mType) {
            case TYPE_BALANCE_TIP:
                showBalanceTip();
                break;
            case TYPE_GROUP_CREATE_OK:
                showGroupCreateOkTip();
                break;
            case TYPE_GROUP_NUM:
                showGroupNumTip();
                break;
            case TYPE_PAY_INTO_TIP:
                showPayIntoTip();
                break;
            case TYPE_DELETE_FRIEND:
                showDeleteFriend();
                break;
        }
    }

    private void showDeleteFriend() {
        // Sets icon, title, description and both button labels for removing a friend; setTip,
        // setYes or setNo can still replace the title and labels.
        ivTipIcon.setImageDrawable(getContext().getDrawable(R.drawable.ic_tip_clear));
        tvTip.setText(getContext().getString(R.string.dialog_tip_5));
        tvDes.setText(String.format(getContext().getString(R.string.dialog_tip_des_5), friendName));
        tvNo.setText(getContext().getString(R.string.dialog_txt_no_5));
        tvYes.setText(getContext().getString(R.string.dialog_txt_yes_5));
    }

    /**
     * These presets do nothing, so the layout's texts stay unless setTip, setYes or setNo supply
     * others.
     */
    private void showGroupCreateOkTip() {
    }

    private void showBalanceTip() {
    }


    private void showGroupNumTip() {

    }

    private void showPayIntoTip() {

    }


    public void setMaxNum(String maxNum) {
        this.maxNum = maxNum;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setFriendName(String name) {
        this.friendName = name;
    }

    public void setTip(String tip) {
        this.mTip = tip;
    }

    public void setYes(String yes) {
        this.mYes = yes;
    }

    public void setNo(String no) {
        this.mNo = no;
    }

    public void setShowYes(boolean showYes) {
        this.showYes = showYes;
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public static class Listener {
        public void onConfirm() {

        }
    }
}
