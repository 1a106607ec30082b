/*
 * Builds a bottom sheet of actions for one mic seat: lock or unlock, put a user on the seat, mute
 * or unmute, remove the occupant, and show the profile. Callers supply the position, the occupant
 * and the lock and mute flags. Each setter re-runs initViews, which shows or hides rows and swaps
 * labels and icons once the views exist. A click first checks whether the seat's occupancy allows
 * that action and shows a toast if not; otherwise it forwards to the Listener. In every case the
 * dialog then closes. An empty or null mUserId means the seat is empty.
 */
package com.bratetix.commonapp.module.room.extra.likeyy.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import lib.util.StringUtil;

public class LmpkGuanLiDialog extends BaseDialog {
    private TextView tv_lock;
    private ImageView iv_lock;
    private TextView tv_move;
    private TextView tv_mute;
    private ImageView iv_mute;
    private TextView tv_info;
    private LinearLayout lockLL;
    private LinearLayout setmicLL;
    private LinearLayout moveLL;
    private LinearLayout muteLL;
    private LinearLayout infoLL;
    private Listener listener;
    private String mUserId;//用户id
    /**
     * Passed back unchanged to every callback except onShowUser.
     */
    private String mPosition;//麦序位置
    /**
     * Current seat state; clicks send the negated value, so the listener receives the requested
     * new state rather than the current one.
     */
    private boolean isMute = false;
    private boolean isLock = false;

    public LmpkGuanLiDialog(Context context) {
        super(context);
    }

    public LmpkGuanLiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LmpkGuanLiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lmpk_guanli);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_lock = (TextView) findViewById(R.id.tv_lock);
        iv_lock = (ImageView) findViewById(R.id.iv_lock);
        tv_move = (TextView) findViewById(R.id.tv_move);
        tv_mute = (TextView) findViewById(R.id.tv_mute);
        iv_mute = (ImageView) findViewById(R.id.iv_mute);
        tv_info = (TextView) findViewById(R.id.tv_info);
        lockLL = (LinearLayout) findViewById(R.id.lockLL);
        setmicLL = (LinearLayout) findViewById(R.id.setmicLL);
        moveLL = (LinearLayout) findViewById(R.id.moveLL);
        muteLL = (LinearLayout) findViewById(R.id.muteLL);
        infoLL = (LinearLayout) findViewById(R.id.infoLL);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1.0f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        lockLL.setOnClickListener(this);
        setmicLL.setOnClickListener(this);
        muteLL.setOnClickListener(this);
        moveLL.setOnClickListener(this);
        infoLL.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Locking is refused with a toast while someone sits on the seat. Otherwise the
            // listener gets the opposite of isLock, so isLock false sends lock=true.
            case R.id.lockLL://锁麦
                if (!StringUtil.isEmptyOrNull(mUserId)) {
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_lockenable));
                    break;
                }
                if (listener != null) {
                    listener.onLockMic(mPosition, !isLock);
                }
                break;

            // On a locked empty seat, onLockMic(position, false) fires before onSetUser, so the
            // listener sees the unlock first.
            case R.id.setmicLL: //上麦
                if (!StringUtil.isEmptyOrNull(mUserId)) {
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_setenable));
                    break;
                }
                if (listener != null) {
                    if (isLock) {
                        listener.onLockMic(mPosition, false);
                    }
                    listener.onSetUser(mPosition);
                }
                break;
            // Mute and remove both need an occupant, the reverse of the checks for lock and
            // set-user.
            case R.id.muteLL: //禁麦
                if (StringUtil.isEmptyOrNull(mUserId)) {
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_muteenable));
                    break;
                }
                if (listener != null) {
                    listener.onMuteUser(mPosition, mUserId, !isMute);
                }
                break;
            case R.id.moveLL: //请离
                if (StringUtil.isEmptyOrNull(mUserId)) {
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_moveenable));
                    break;
                }
                if (listener != null) {
                    listener.onMoveUser(mPosition, mUserId);
                }
                break;
            // There is no occupancy check here because initViews only makes this row visible when
            // mUserId is set.
            case R.id.infoLL:
                if (listener != null) {
                    listener.onShowUser(mUserId);
                }
                break;
        }
        // Reached after every case, including refused actions and unknown ids, so any click
        // dismisses the dialog.
        cancel();
    }

    public void setPosition(String position) {
        this.mPosition = position;
    }

    /**
     * May be called before the dialog is created; initViews then does nothing, and the stored
     * value takes effect when afterOnCreate calls initViews.
     */
    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
        initViews();
    }

    public void setIsMute(boolean isMute){
        this.isMute = isMute;
        initViews();
    }

    public void setIsLock(boolean isLock){
        this.isLock = isLock;
        initViews();
    }

    private void initViews() {
        // moveLL stays null until onFindView has run, so this guard turns early setter calls into
        // no-ops.
        if (moveLL != null) {

            // For an empty seat, every action except profile is shown, and only the lock label
            // follows isLock; the mute label keeps whatever it last showed.
            if (StringUtil.isEmptyOrNull(mUserId)) {
                lockLL.setVisibility(View.VISIBLE);
                setmicLL.setVisibility(View.VISIBLE);
                moveLL.setVisibility(View.VISIBLE);
                muteLL.setVisibility(View.VISIBLE);
                infoLL.setVisibility(View.GONE);
                if(isLock){
                    tv_lock.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_unlock));
                    iv_lock.setImageResource(R.drawable.mic_icon_unlock);
                }else{
                    tv_lock.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_lock));
                    iv_lock.setImageResource(R.drawable.mic_icon_lock);
                }
            } else {
                // For an occupied seat, set-user is hidden and the mute label follows isMute; the
                // lock label is not refreshed on this path.
                lockLL.setVisibility(View.VISIBLE);
                setmicLL.setVisibility(View.GONE);
                moveLL.setVisibility(View.VISIBLE);
                muteLL.setVisibility(View.VISIBLE);
                infoLL.setVisibility(View.VISIBLE);
                if(isMute){
                    tv_mute.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_unmute));
                    iv_mute.setImageResource(R.drawable.mic_icon_unmute);
                }else{
                    tv_mute.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_mute));
                    iv_mute.setImageResource(R.drawable.mic_icon_mute);
                }
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * A class with empty methods rather than an interface, so callers override only the callbacks
     * they need and the rest do nothing.
     */
    public static class Listener {
        public void onShowUser(String userid) {

        }

        public void onLockMic(String position, boolean lock) {

        }

        public void onMuteUser(String position, String userid, boolean mute) {

        }

        public void onMoveUser(String position, String userid) {

        }

        public void onSetUser(String position) {

        }
    }

}
