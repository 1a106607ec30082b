/*
 * Manages one position. It toggles a lock state and offers a second action row, both reported to
 * an optional Listener. The lock and busy flags can be set before or after the views exist.
 * initViews() applies them whenever the views are ready, both right after creation and on each
 * later setter call. Any click, including the close icon, dismisses the dialog.
 */
package com.bratetix.commonapp.module.room.dialog.audioroom;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

public class MaiWeiManageDialog extends BaseDialog {
    /**
     * An opaque identifier; it is only stored and passed back unchanged in onLockStatus.
     */
    private String positioin;
    /**
     * Current lock state. The status row label and whether shangmaiRL can show both follow from
     * it.
     */
    private boolean isLock = false;
    /**
     * When true, shangmaiRL stays hidden even while the position is unlocked.
     */
    private boolean isOnMicOrWait = false;
    private ImageView iv_close;
    private TextView tv_status;
    private TextView tv_shangmai;
    private RelativeLayout statusRL;
    private RelativeLayout shangmaiRL;
    private Listener listener;

    public MaiWeiManageDialog(Context context) {
        super(context);
    }

    public MaiWeiManageDialog(Context context, int theme) {
        super(context, theme);
    }

    protected MaiWeiManageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_maiwei_manage);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Reapplies any flags set before the views existed, since initViews() skips its work while
        // shangmaiRL is still null.
        initViews();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_shangmai = (TextView) findViewById(R.id.tv_shangmai);
        statusRL = (RelativeLayout) findViewById(R.id.statusRL);
        shangmaiRL = (RelativeLayout) findViewById(R.id.shangmaiRL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.0f, 0.25f, Gravity.CENTER);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_close.setOnClickListener(this);
        statusRL.setOnClickListener(this);
        shangmaiRL.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (i == R.id.statusRL) {
            // The flip happens only when a listener is attached, so without one the stored state
            // never changes. For example, isLock true plus a click reports onLockStatus(positioin,
            // false) and stores false.
            if (listener != null) {
                isLock = !isLock;
                listener.onLockStatus(positioin, isLock);
            }

        } else if (i == R.id.shangmaiRL) {
            if (listener != null) {
                listener.onShangMai();
            }

        }
        // The close icon matches neither branch, so it only reaches this line.
        cancel();
    }

    public void setIsLock(boolean isLock) {
        this.isLock = isLock;
        // Refreshes the views at once if they exist. Before creation it just stores the value for
        // afterOnCreate.
        initViews();
    }

    public void setIsOnMic(boolean isOnMicOrWait) {
        this.isOnMicOrWait = isOnMicOrWait;
        initViews();
    }

    public void setPositioin(String positioin) {
        this.positioin = positioin;
    }

    private void initViews() {
        // The null check on shangmaiRL also guards tv_status, since both are assigned together in
        // onFindView.
        if (shangmaiRL != null) {
            // A locked position always hides shangmaiRL and offers the unlock label. An unlocked
            // one shows the lock label and shows shangmaiRL only when isOnMicOrWait is false.
            if (isLock) {
                shangmaiRL.setVisibility(View.GONE);
                tv_status.setText(getContext().getResources().getString(R.string.AUDIOROOM_maiwei_unlock));
            } else {
                tv_status.setText(getContext().getResources().getString(R.string.AUDIOROOM_maiwei_lock));
                if (isOnMicOrWait) {
                    shangmaiRL.setVisibility(View.GONE);
                } else {
                    shangmaiRL.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks default to doing nothing, so a caller overrides only what it handles.
     */
    public static class Listener {
        public void onLockStatus(String positioin, boolean isLock) {

        }

        public void onShangMai() {

        }
    }

}
