/*
 * Dialog that asks the user to confirm a greeting and then shows a success message. The single
 * flag isConfirm picks between two view states, and setTip applies them. The confirm state shows
 * the tip image with cancel and confirm buttons. The success state shows the ok image with a
 * single ok button. Confirm sends a GET to the sayHello endpoint: a 200 api code switches the
 * dialog to success, and other outcomes are reported through the activity passed to setActivity,
 * which must be set beforehand for any feedback to appear.
 */
package com.bratetix.commonapp.module.user.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.okhttp.simple.CallMessage;
import lib.okhttp.simple.HttpListener;

public class DaZhaoHuTip extends BaseDialog {

    private ImageView iv_tip;
    private ImageView iv_ok;
    private TextView tv_tip;
    private TextView tv_ok;
    private TextView tv_cancel;
    private TextView tv_confirm;

    private boolean isConfirm = true;//是否是确认状态
    private String mTip;

    /**
     * Used to run the success switch on the UI thread and to show API, JSON and network errors;
     * when it is null, those steps are skipped.
     */
    private BaseActivity mActivity;

    public DaZhaoHuTip(Context context) {
        super(context, R.style.CommonDialog);
    }

    public DaZhaoHuTip(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DaZhaoHuTip(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_dazhaohu);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // setConfirm or setSuccess may be called before the views exist, when setTip returns
        // early; this call applies whichever state was set by then.
        setTip();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_tip = (ImageView) findViewById(R.id.iv_tip);
        iv_ok = (ImageView) findViewById(R.id.iv_ok);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        tv_ok = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_cancel.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.tv_confirm:
                sayHello();
                break;
            case R.id.tv_cancel:
            case R.id.tv_ok:
                cancel();
                break;
        }
    }

    /**
     * Returns to the confirm state and re-enables the confirm button, which sayHello disables;
     * within this class this is the only place that enables it again.
     */
    public void setConfirm() {
        isConfirm = true;
        if (tv_confirm != null) {
            tv_confirm.setEnabled(true);
        }
        setTip();
    }

    public void setSuccess() {
        isConfirm = false;
        setTip();
    }

    private void setTip() {
        // Views are found only during creation, so before that the flag is just stored and shown
        // later by afterOnCreate.
        if (tv_tip == null) {
            return;
        }
        if (isConfirm) {
            mTip = getContext().getResources().getString(R.string.dzh_tip_confirm);
            tv_tip.setText(mTip);
            iv_tip.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the hidden views' space, so the layout does not
            // shift between the two states.
            iv_ok.setVisibility(View.INVISIBLE);

            tv_cancel.setVisibility(View.VISIBLE);
            tv_confirm.setVisibility(View.VISIBLE);
            tv_ok.setVisibility(View.INVISIBLE);
        } else {
            mTip = getContext().getResources().getString(R.string.dzh_tip_ok);
            tv_tip.setText(mTip);
            iv_tip.setVisibility(View.INVISIBLE);
            iv_ok.setVisibility(View.VISIBLE);

            tv_cancel.setVisibility(View.INVISIBLE);
            tv_confirm.setVisibility(View.INVISIBLE);
            tv_ok.setVisibility(View.VISIBLE);
        }
    }

    public void setActivity(BaseActivity activity) {
        mActivity = activity;
    }

    private void sayHello() {
        // Disabling confirm first stops repeated taps from sending several requests while this one
        // is pending.
        tv_confirm.setEnabled(false);
        String method = "v5/immsg/sayHello?";
        HttpUtils http = HttpUtils.getInstance(App.getApp());
        String url = NetConfig.HOST + method;
        http.get(url, null, new HttpListener() {
            @Override
            public void onHttpSuccess(CallMessage call, String json) {
                super.onHttpSuccess(call, json);
                try {
                    Gson gson = new Gson();
                    ResponseResult result = gson.fromJson(json, ResponseResult.class);

                    // The api code is compared as the string "200"; any other code shows the
                    // server's api_msg.
                    if (result.getApi_code().equals("200")) {
                        if (mActivity != null) {
                            // Posting through runOnUiThread makes the view changes happen on the
                            // UI thread, whatever thread delivers this callback.
                            mActivity.runOnUiThread(() -> setSuccess());
                        }
                    } else {
                        if (mActivity != null) {
                            mActivity.showApiError(result.getApi_msg());
                        }
                    }
                } catch (Exception e) {
                    // Parse failures, including a null result from an empty body, show a JSON
                    // error and log the call and body through sendJsonErrorLog.
                    if (mActivity != null) {
                        mActivity.showJsonError();
                    }
                    HttpUtils.getInstance(App.getApp()).sendJsonErrorLog(call, json);
                }
            }

            @Override
            public void onException(CallMessage call, Throwable error) {
                super.onException(call, error);
                // Transport failures only show a network error, and the dialog stays in the
                // confirm state.
                if (mActivity != null) {
                    mActivity.showNetException();
                }
            }
        });
    }
}
