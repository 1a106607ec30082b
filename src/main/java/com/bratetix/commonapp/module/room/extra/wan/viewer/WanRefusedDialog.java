/*
 * A dialog that shows the title and money of a WanRefuseInfo, with the money followed by the
 * cached balance name, and cancels when its close icon or OK text is tapped. The info can arrive
 * before or after the views are found. setInfo stores it and fills the views only if they exist.
 * afterOnCreate fills them from info stored earlier.
 */
package com.bratetix.commonapp.module.room.extra.wan.viewer;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.live.entity.WanRefuseInfo;

public class WanRefusedDialog extends BaseDialog {

    private WanRefuseInfo zhuboPlayEvent;

    private TextView tv_title;

    private TextView tv_ok;
    private TextView tv_balance;

    private ImageView iv_close;


    public WanRefusedDialog(Context context) {
        super(context);
    }

    public WanRefusedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WanRefusedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_wan_refused);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Shows info given before the views existed; if none was set, the views keep their layout
        // text.
        if (zhuboPlayEvent != null) {
            showInfo();
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_balance = (TextView) findViewById(R.id.tv_balance);
        tv_ok = (TextView) findViewById(R.id.tv_ok);

        iv_close = (ImageView) findViewById(R.id.iv_close);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        tv_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // BaseDialog's own click handling runs first, then both registered views cancel the
        // dialog.
        super.onClick(v);
        cancel();
    }

    public void setInfo(WanRefuseInfo event) {
        zhuboPlayEvent = event;
        // A null tv_title means onFindView has not run yet, so display waits for afterOnCreate.
        if (tv_title != null) {
            showInfo();
        }
    }

    private void showInfo() {
        tv_title.setText(zhuboPlayEvent.getTitle());
        // Plain concatenation with no separator, e.g. money "20" and balance name "B" show "20B".
        tv_balance.setText(zhuboPlayEvent.getMoney() + TxtCache.getCache(App.getApp()).balance_name);
    }
}
