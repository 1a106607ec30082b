/*
 * Bottom sheet offering three room types. A tap marks one option as selected, fills a single
 * VoiceRoomTypeConfig with the type code and the tapped view's label, and passes it to the
 * registered Listener. Only NORMAL, DIANTAI and JIAOYOU can be chosen here; the other types
 * declared in VoiceRoomTypeConfig are not offered.
 */
package com.bratetix.commonapp.module.room.extra.audio.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.extra.audio.setting.VoiceRoomTypeConfig;
import com.bratetix.commonbase.dialog.base.BaseDialog;

/**
 * 修改房间类别弹窗
 */
public class RoomTypeChangerDialog extends BaseDialog {

    private TextView tv_normal;
    private TextView tv_diantai;
    private TextView tv_jiaoyou;

    public RoomTypeChangerDialog(Context context) {
        super(context);
    }

    public RoomTypeChangerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RoomTypeChangerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        this.setContentView(R.layout.dialog_roomtype_changer);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    /**
     * Created on the first tap and reused afterwards, so every callback carries the same instance
     * with both fields overwritten.
     */
    private VoiceRoomTypeConfig param;

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_normal = findViewById(R.id.tv_normal);
        tv_diantai = findViewById(R.id.tv_diantai);
        tv_jiaoyou = findViewById(R.id.tv_jiaoyou);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        this.initWindow(1f, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tv_normal.setOnClickListener(this);
        tv_diantai.setOnClickListener(this);
        tv_jiaoyou.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (param == null) {
            param = new VoiceRoomTypeConfig();
        }
        // Deselect all options before the switch so that exactly one shows as selected afterwards.
        tv_normal.setSelected(false);
        tv_diantai.setSelected(false);
        tv_jiaoyou.setSelected(false);

        switch (v.getId()) {
            case R.id.tv_normal:
                param.voice_type = VoiceRoomTypeConfig.NORMAL;
                // typename is copied from the view's displayed text rather than looked up through
                // filtterTypeName.
                param.typename = tv_normal.getText().toString();
                tv_normal.setSelected(true);
                break;
            case R.id.tv_diantai:
                param.voice_type = VoiceRoomTypeConfig.DIANTAI;
                param.typename = tv_diantai.getText().toString();
                tv_diantai.setSelected(true);
                break;
            case R.id.tv_jiaoyou:
                param.voice_type = VoiceRoomTypeConfig.JIAOYOU;
                param.typename = tv_jiaoyou.getText().toString();
                tv_jiaoyou.setSelected(true);
                break;

            // An unmatched id still notifies the listener, with whatever the param last held (both
            // fields null on a fresh one) and no option selected.
            default:
                break;
        }
        if (listener != null) {
            listener.onSelecteChanger(param);
        }
    }


    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Empty callback class meant to be subclassed; without setListener the selection is only shown
     * and never reported.
     */
    public static class Listener {
        public void onSelecteChanger(VoiceRoomTypeConfig param) {

        }
    }
}
