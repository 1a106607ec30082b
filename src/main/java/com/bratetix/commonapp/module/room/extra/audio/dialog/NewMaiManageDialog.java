/*
 * Bottom sheet of actions for one mic seat. The caller sets the seat position, occupant id and
 * flags through the setters, then calls show. show syncs the volume seek bar and decides whether
 * the per-user volume panel appears. The show listener registered in onSetListener then runs
 * initViews, which picks the visible action rows for the caller's mode, room type and seat state
 * and passes their ids, in order, to the Flow helper. Each action click is checked against whether
 * the seat is occupied, forwarded to the Listener, and then closes the dialog; volume changes are
 * forwarded live.
 */
package com.bratetix.commonapp.module.room.extra.audio.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.util.StringUtil;

/**
 * Acts as its own OnShowListener, so row choice is recomputed from the setter values every time
 * the dialog appears.
 */
public class NewMaiManageDialog extends BaseDialog implements DialogInterface.OnShowListener {


    /**
     * When true, the info action shows a hint toast instead of reporting the user.
     */
    private boolean isHideData;
    private Flow flow;
    private TextView tv_lock;
    private ImageView iv_lock;
    private TextView tv_move;
    private TextView tv_mute;
    private ImageView iv_mute;
    private TextView tv_info;
    private LinearLayout infoLL;
    private LinearLayout muteLL;
    private LinearLayout moveLL;
    private LinearLayout lockLL;
    private LinearLayout setmicLL;
    private LinearLayout paidanLL;
    private LinearLayout shangmaiLL;
    private LinearLayout changeMaiLL;

    private SeekBar sbVolume;
    private LinearLayout volumeLL;
    private LinearLayout llVolumeSet;
    /**
     * Seat identifier, passed back unchanged in every seat callback.
     */
    private String mPosition;
    /**
     * Seat occupant. Null or empty means an empty seat, and that distinction gates every action in
     * onClick and the rows chosen by initViews.
     */
    private String mUserId;
    private int mVolume = 100;// 0~100
    private boolean isMute = false;//是否被闭麦
    private boolean isLock = false;//是否被锁麦
    private boolean isOnMic = false;//对方是否在麦上
    private boolean isAnchor = false;//对方是否是主播
    /**
     * Only "order" selects its own branch in initViews; any other value, including this default,
     * takes the general branch.
     */
    private String voiceRoomType = "normal";//房间类型

    /**
     * Read only when the seat is empty and isOnMic is false, outside audience mode; false hides
     * the shangmai row.
     */
    private boolean canShowShangMai = true;
    private boolean isSelfAudience = false;//操作人是不是公屏模式

    public NewMaiManageDialog(Context context) {
        super(context);
    }

    public NewMaiManageDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected NewMaiManageDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_newmai_manage);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        // Anchors the dialog window to the bottom of the screen.
        initWindow(1.0f, 0f, Gravity.BOTTOM);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        initViews();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        flow = findViewById(R.id.flow);
        tv_lock = findViewById(R.id.tv_lock);
        iv_lock = findViewById(R.id.iv_lock);
        tv_move = findViewById(R.id.tv_move);
        tv_mute = findViewById(R.id.tv_mute);
        iv_mute = findViewById(R.id.iv_mute);
        tv_info = findViewById(R.id.tv_info);
        lockLL = findViewById(R.id.lockLL);
        setmicLL = findViewById(R.id.setmicLL);
        paidanLL = findViewById(R.id.paidanLL);
        shangmaiLL = findViewById(R.id.shangmaiLL);
        moveLL = findViewById(R.id.moveLL);
        muteLL = findViewById(R.id.muteLL);
        infoLL = findViewById(R.id.infoLL);
        volumeLL = findViewById(R.id.volumeLL);
        llVolumeSet = findViewById(R.id.llVolumeSet);
        sbVolume = findViewById(R.id.sbVolume);
        changeMaiLL = findViewById(R.id.changeMaiLL);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        lockLL.setOnClickListener(this);
        setmicLL.setOnClickListener(this);
        muteLL.setOnClickListener(this);
        moveLL.setOnClickListener(this);
        infoLL.setOnClickListener(this);
        shangmaiLL.setOnClickListener(this);
        changeMaiLL.setOnClickListener(this);
        paidanLL.setOnClickListener(this);
        // Tapping the volume row toggles the slider panel between VISIBLE and GONE. Unlike the
        // rows routed to onClick, it does not close the dialog.
        volumeLL.setOnClickListener(v -> {
            llVolumeSet.setVisibility(llVolumeSet.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });
        sbVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    listener.onVolumeChange(sbVolume.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        setOnShowListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Two groups by seat state: lock, setmic, shangmai and changeMai need an empty seat, while
        // move, info, mute and paidan need an occupant. The wrong state shows a toast instead of
        // calling the Listener.
        switch (v.getId()) {
            case R.id.lockLL:
                if(!StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_lockenable));
                    break;
                }
                if (listener != null) {
                    // Sends the inverse of the current flag, requesting a toggle. isLock itself
                    // changes only when the caller sets it again.
                    listener.onLockMic(mPosition, !isLock);
                }
                break;
            case R.id.moveLL:
                if(StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_moveenable));
                    break;
                }
                if (listener != null) {
                    listener.onMoveUser(mPosition, mUserId);
                }
                break;
            case R.id.infoLL:
                if(StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_sinfoenable));
                    break;
                }
                if (isHideData) {
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_hide_tip));
                    break;
                }
                if (listener != null) {
                    listener.onShowUser(mUserId);
                }
                break;
            case R.id.muteLL:
                if(StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_muteenable));
                    break;
                }
                if (listener != null) {
                    listener.onMuteUser(mPosition,mUserId, !isMute);
                }
                break;
            case R.id.setmicLL:
                if(!StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_setenable));
                    break;
                }
                if (listener != null) {
                    // A locked empty seat is reported as unlocked first, then onSetUser follows,
                    // so the Listener gets the two calls in that order.
                    if(isLock){
                        listener.onLockMic(mPosition,false);
                    }
                    listener.onSetUser(mPosition);
                }
                break;
            case R.id.shangmaiLL:
                if(!StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_shangmainenable));
                    break;
                }
                if (listener != null) {
                    listener.onShangMai(mPosition);
                }
                break;
            case R.id.changeMaiLL:
                if(!StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_shangmainenable));
                    break;
                }
                if (listener != null) {
                    listener.onChangeMai(mPosition);
                }
                break;
            case R.id.paidanLL:
                if(StringUtil.isEmptyOrNull(mUserId)){
                    showToastShort(getContext().getResources().getString(R.string.teampk_micmanage_paidanenable));
                    break;
                }
                if (listener != null) {
                    listener.onPaiDan(mPosition);
                }
                break;
        }
        // Runs after every case, including toast cases and unmatched ids, so any click that
        // reaches onClick closes the sheet.
        cancel();
    }

    @Override
    public void show() {
        // setProgress fires onProgressChanged, which reports the value to the Listener. The
        // comparison limits this to a real difference: mVolume 80 with the bar at 100 sends one
        // callback with 80, and equal values send none.
        super.show();
        if (mVolume != sbVolume.getProgress()) {
            sbVolume.setProgress(mVolume);
        }
        // The per-user volume panel shows only for an occupied seat whose occupant is not the
        // logged-in user; an empty seat or the user's own seat hides it.
        boolean isOtherCanSet = !StringUtil.isEmptyOrNull(mUserId);

        if (isOtherCanSet && !UserCache.getInstance().getCache().getId().equals(mUserId)) {
            isOtherCanSet = true;
        } else {
            isOtherCanSet = false;
        }
        llVolumeSet.setVisibility(isOtherCanSet ? View.VISIBLE : View.GONE);
    }

    /**
     * Stored only; applied to the seek bar on the next show.
     */
    public void setVolume(int mVolume) {
        this.mVolume = mVolume;
    }


    public void isHideData(boolean hideData) {
        this.isHideData = hideData;
    }

    public void setPosition(String mPosition) {
        this.mPosition = mPosition;
    }


    public void setUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    /**
     * Stored only; initViews reads it for the mute label and onClick sends its inverse.
     */
    public void setIsMute(boolean mIsBan) {
        this.isMute = mIsBan;
    }

    public void setIsLock(boolean mIsJinbo) {
        this.isLock = mIsJinbo;
    }

    public void setIsOnMic(boolean isonmic) {
        this.isOnMic = isonmic;
    }

    public void isAnchor(boolean isanchor) {
        this.isAnchor = isanchor;
    }

    public void setVoiceRoomType(String type) {
        this.voiceRoomType = type;
    }

    public void setCanShowShangMai(boolean canshangmai) {
        canShowShangMai = canshangmai;
    }

    public void isAudience(boolean isaudience) {
        isSelfAudience = isaudience;
    }

    /**
     * Lock and mute rows offer the opposite of the current flag. For example, isLock true shows
     * the unlock text and icon.
     */
    private void initViews() {
        if (moveLL != null) {
            if (isLock) {
                tv_lock.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_unlock));
                iv_lock.setImageResource(R.drawable.mic_icon_unlock);
            } else {
                tv_lock.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_lock));
                iv_lock.setImageResource(R.drawable.mic_icon_lock);
            }

            if (isMute) {
                tv_mute.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_unmute));
                iv_mute.setImageResource(R.drawable.mic_icon_unmute);
            } else {
                tv_mute.setText(getContext().getResources().getString(R.string.GuanLi_lmpk_onmic_mute));
                iv_mute.setImageResource(R.drawable.mic_icon_mute);
            }
        }

        // Each branch sets visibility for the rows it covers and appends the ids of the rows it
        // shows. The append order becomes the order Flow arranges them in.
        if (flow != null) {
            ArrayList<Integer> objReferencedIds = new ArrayList<>();
            boolean nomic = StringUtil.isEmptyOrNull(mUserId);
            changeMaiLL.setVisibility(View.GONE);
            // Shown up front. Only audience mode hides it again.
            volumeLL.setVisibility(View.VISIBLE);
            // Audience mode keeps one row. An empty seat shows changeMai if isOnMic, else
            // shangmai, without consulting canShowShangMai; an occupied seat shows info. Hidden
            // rows use GONE here, the other branches INVISIBLE.
            if (isSelfAudience) {
                if (nomic) {
                    muteLL.setVisibility(View.GONE);
                    lockLL.setVisibility(View.GONE);
                    moveLL.setVisibility(View.GONE);
                    infoLL.setVisibility(View.GONE);
                    paidanLL.setVisibility(View.GONE);
                    if (isOnMic) {
                        shangmaiLL.setVisibility(View.GONE);
                        changeMaiLL.setVisibility(View.VISIBLE);
                        objReferencedIds.add(R.id.changeMaiLL);
                    } else {
                        shangmaiLL.setVisibility(View.VISIBLE);
                        objReferencedIds.add(R.id.shangmaiLL);
                    }
                    setmicLL.setVisibility(View.GONE);
                    volumeLL.setVisibility(View.GONE);
                } else {//有其它人
                    muteLL.setVisibility(View.GONE);
                    lockLL.setVisibility(View.GONE);
                    moveLL.setVisibility(View.GONE);
                    infoLL.setVisibility(View.VISIBLE);
                    paidanLL.setVisibility(View.GONE);
                    shangmaiLL.setVisibility(View.GONE);
                    setmicLL.setVisibility(View.GONE);
                    volumeLL.setVisibility(View.GONE);

                    objReferencedIds.add(R.id.infoLL);
                }
            } else if ("order".equals(voiceRoomType)) {
                // Order room, empty seat: isOnMic false with canShowShangMai true gives
                // [shangmaiLL, lockLL]; isOnMic true gives only [lockLL].
                if (nomic) {
                    moveLL.setVisibility(View.INVISIBLE);
                    paidanLL.setVisibility(View.INVISIBLE);
                    infoLL.setVisibility(View.INVISIBLE);
                    muteLL.setVisibility(View.INVISIBLE);
                    if (isOnMic) {
                        shangmaiLL.setVisibility(View.INVISIBLE);
                    } else {
                        if (canShowShangMai) {
                            shangmaiLL.setVisibility(View.VISIBLE);
                            objReferencedIds.add(R.id.shangmaiLL);
                        } else {
                            shangmaiLL.setVisibility(View.INVISIBLE);
                        }
                    }

                    lockLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.lockLL);
                } else {
                    // Occupied seat in an order room gives [muteLL, moveLL, infoLL, paidanLL];
                    // this is the only case offering paidan.
                    lockLL.setVisibility(View.INVISIBLE);
                    shangmaiLL.setVisibility(View.INVISIBLE);
                    setmicLL.setVisibility(View.INVISIBLE);

                    muteLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.muteLL);
                    moveLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.moveLL);
                    infoLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.infoLL);
                    paidanLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.paidanLL);

                }
            } else {
                // General room hides paidan first. An empty seat with isOnMic true and isAnchor
                // false gives [changeMaiLL, lockLL]; with isAnchor true, changeMaiLL stays GONE
                // from the start of the method and only [lockLL] remains.
                paidanLL.setVisibility(View.INVISIBLE);
                if (StringUtil.isEmptyOrNull(mUserId)) {
                    moveLL.setVisibility(View.INVISIBLE);
                    infoLL.setVisibility(View.INVISIBLE);
                    muteLL.setVisibility(View.INVISIBLE);

                    if (isOnMic) {
                        shangmaiLL.setVisibility(View.INVISIBLE);
                        if (!isAnchor) {
                            changeMaiLL.setVisibility(View.VISIBLE);
                            objReferencedIds.add(R.id.changeMaiLL);
                        }
                    } else {
                        if (canShowShangMai) {
                            shangmaiLL.setVisibility(View.VISIBLE);
                            objReferencedIds.add(R.id.shangmaiLL);
                        } else {
                            shangmaiLL.setVisibility(View.INVISIBLE);
                        }
                    }

                    lockLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.lockLL);
                } else {
                    // setmicLL is not set on the empty-seat paths of these two
                    // branches, so it keeps its previous visibility.
                    lockLL.setVisibility(View.INVISIBLE);
                    shangmaiLL.setVisibility(View.INVISIBLE);
                    setmicLL.setVisibility(View.INVISIBLE);

                    // Occupied seat in a general room gives [muteLL, moveLL, infoLL].
                    muteLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.muteLL);
                    moveLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.moveLL);
                    infoLL.setVisibility(View.VISIBLE);
                    objReferencedIds.add(R.id.infoLL);

                }
            }
            // setReferencedIds takes an int array, so the boxed list is copied. Every branch adds
            // at least one id.
            int[] referencedIds = new int[objReferencedIds.size()];
            for (int i = 0; i < referencedIds.length; i++) {
                referencedIds[i] = objReferencedIds.get(i);
            }
            flow.setReferencedIds(referencedIds);

        }
    }

    /**
     * Null until setListener. Every callback site checks it, so clicks without a listener still
     * toast or close the sheet.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with empty bodies rather than an interface, so a caller overrides only the callbacks
     * it needs.
     */
    public static class Listener {

        public void onLockMic(String position, boolean islock) {
        }

        public void onMuteUser(String position,String userid, boolean ismute) {
        }

        public void onSetUser(String position) {
        }

        public void onShowUser(String userid) {
        }

        public void onMoveUser(String position, String userid) {
        }

        public void onShangMai(String position) {//点击上麦
        }

        public void onPaiDan(String position) {//点击派单
        }

        public void onChangeMai(String position) {//换麦
        }

        /**
         * Gets the seek bar progress, both while dragging and when show moves the bar.
         */
        public void onVolumeChange(int volume) {
        }
    }
}
