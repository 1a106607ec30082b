/*
 * Collects what a PK request needs: a duration and, unless a target was preset with
 * setToUserNumber, the target's user number. The random button passes the raw duration to
 * onPKRandom. The confirm button first checks the duration against the bounds given to the
 * constructor and takes the target from the preset or the input field. It then saves a typed
 * target in SaveCache and calls onPKTo. setType picks the title and button texts and must be
 * called before onInitViews runs.
 */
package com.bratetix.commonapp.module.room.extra.pk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.CustomToast;

import lib.util.StringUtil;

public class PKToZhuBoDialog extends BaseDialog implements DialogInterface.OnShowListener {

    /**
     * Values for setType. PRODUCT and MULTI_PK get their own texts in onInitViews, and any other
     * value, including NORMAL and LUANDOU, takes the default texts.
     */
    public static final int APPLY_TYPE_NORMAL = 0;
    public static final int APPLY_TYPE_LUANDOU = 1;
    public static final int APPLY_TYPE_PRODUCT = 2;
    public static final int APPLY_TYPE_MULTI_PK = 3;

    private TextView tv_title;

    private EditText et_time;
    private EditText et_number;
    private TextView tv_random;
    private TextView tv_ok;
    private ImageView iv_close;

    private int mType;
    /**
     * Duration bounds from the min/max constructor. A value of 0, which every other constructor
     * leaves, turns that bound off in checkPkTime.
     */
    private int minTime;
    private int maxTime;

    public static final String RANDOM_NUMBER = "-/-";

    public String mToUserNumber;

    private Listener listener;

    public static class Listener {
        public void onPKTo(String usernumber, String time) {

        }

        public void onPKRandom(String time) {

        }
    }

    public PKToZhuBoDialog(Context context) {
        super(context);
    }

    public PKToZhuBoDialog(Context context, int min, int max) {
        super(context);
        minTime = min;
        maxTime = max;
    }

    public PKToZhuBoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PKToZhuBoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_to);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        et_time.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        et_number.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        et_time = findViewById(R.id.et_time);
        et_number = findViewById(R.id.et_number);
        tv_random = findViewById(R.id.tv_random);
        tv_ok = findViewById(R.id.tv_ok);
        iv_close = findViewById(R.id.iv_close);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.CENTER);
        // MULTI_PK changes only the button text, so the title stays as the layout defines it.
        switch (mType) {
            case APPLY_TYPE_PRODUCT:
                tv_title.setText(getContext().getString(R.string.PK_title_2));
                tv_ok.setText(getContext().getString(R.string.PK_txt_10));
                break;
            case APPLY_TYPE_MULTI_PK:
                tv_ok.setText(getContext().getString(R.string.PK_txt_7));
                break;
            default:
                tv_title.setText(getContext().getString(R.string.PK_title_1));
                tv_ok.setText(getContext().getString(R.string.PK_txt_7));
                break;
        }

        TxtCache cache = TxtCache.getCache(App.getApp());

        // The hint names the ID field by putting usernumber_name from TxtCache into the PK_txt_1
        // format.
        et_number.setHint(String.format(getContext().getResources().getString(R.string.PK_txt_1), cache.usernumber_name));
    }


    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on each show. With no preset target, the number field is visible and prefilled with
        // the last number saved on confirm; with a preset target, the field is hidden.
        if (StringUtil.isEmptyOrNull(mToUserNumber)) {
            String pkNumber = SaveCache.getPKUserNumber();
            et_number.setText(pkNumber);
            et_number.setVisibility(View.VISIBLE);
        } else {
            et_number.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
        tv_random.setOnClickListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                cancel();
                break;
            case R.id.tv_random:
                // The random request skips checkPkTime, so the listener gets the duration text
                // exactly as typed, even when it is empty.
                if (this.listener != null) {
                    String time = et_time.getText().toString();
                    this.listener.onPKRandom(time);
                }
                break;
            case R.id.tv_ok:
                if (!checkPkTime()) {
                    return;
                }

                // A confirm that passes the checks does not close the dialog here; only iv_close
                // cancels it.
                if (this.listener != null) {
                    String usernumber;
                    if (StringUtil.isEmptyOrNull(mToUserNumber)) {
                        usernumber = et_number.getText().toString();
                        if (StringUtil.isEmptyOrNull(usernumber)) {
                            CustomToast.showFail(getContext(), "请输入对方的ID");
                            return;
                        }
                        // Saved only for typed numbers, so onShow prefills the field with it next
                        // time.
                        SaveCache.setPkUserNumber(usernumber);
                    } else {
                        usernumber = mToUserNumber;
                    }
                    String time = et_time.getText().toString();
                    this.listener.onPKTo(usernumber, time);
                }
                break;
        }
    }

    /**
     * Returns true only for a whole number inside the set bounds, and shows a toast otherwise.
     * With minTime 30 and maxTime 300, an empty field or "abc" shows the input hint, "20" shows
     * the min hint with 30, "400" shows the max hint with 300, and "120" passes. A number too
     * large for an int also fails parsing and shows the input hint.
     */
    private boolean checkPkTime() {
        String time = et_time.getText().toString();
        if (StringUtil.isEmptyOrNull(et_time.getText().toString())) {
            showToastShort(getActivity().getString(R.string.product_pk_input_hint));
            return false;
        }
        int mNum;
        try {
            mNum = Integer.valueOf(time);
        } catch (NumberFormatException e) {
            showToastShort(getActivity().getString(R.string.product_pk_input_hint));
            return false;
        }
        if (minTime > 0) {
            if (mNum < minTime) {
                showToastShort(String.format(getActivity().getResources().getString(R.string.product_pk_min_hint), minTime));
                return false;
            }
        }
        if (maxTime > 0) {
            if (mNum > maxTime) {
                showToastShort(String.format(getActivity().getResources().getString(R.string.product_pk_max_hint), maxTime));
                return false;
            }
        }

        return true;
    }

    /**
     * An empty or null number counts as no preset, both in onShow and in the confirm click.
     */
    public void setToUserNumber(String number) {
        mToUserNumber = number;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
