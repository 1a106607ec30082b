/*
 * Shows a full-window, bottom-anchored dialog that lists room messages in a RoomMsgRL and closes
 * from its close icon. The room user id and message list can be set before or after creation.
 * Values set early are stored and re-applied in afterOnCreate, so they reach msgRL once it has
 * been found. After the list is applied, the view is refreshed and scrolled to the last message.
 */
package com.bratetix.commonapp.module.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgItem;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

public class MsgRecordDialog extends BaseDialog {
    private ImageView iv_close;
    private RoomMsgRL msgRL;

    private String mRoomUserId;
    private ArrayList<RoomMsgItem> mList;

    public MsgRecordDialog(Context context) {
        super(context);
    }

    public MsgRecordDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MsgRecordDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle save) {
        setContentView(R.layout.dialog_room_msg_record);
    }

    /**
     * Replays values stored while msgRL was still null, so setters called before the dialog was
     * created take effect.
     */
    @Override
    protected void afterOnCreate(Bundle save) {
        setRoomUerId(mRoomUserId);
        setList(mList);
    }

    @Override
    protected void onFindView(Bundle save) {
        iv_close = (ImageView) findViewById(R.id.iv_close);
        msgRL = (RoomMsgRL) findViewById(R.id.msgRL);
    }

    @Override
    protected void onInitViews(Bundle save) {
        super.onInitViews(save);
        initWindow(1f, 1f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle save) {
        super.onSetListener(save);
        iv_close.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                cancel();
                break;
        }
    }

    /**
     * Always stores the id; it is forwarded right away only if msgRL already exists.
     */
    public void setRoomUerId(String mROOMUSERID) {
        this.mRoomUserId = mROOMUSERID;
        if (msgRL != null) {
            msgRL.setRoomUerId(mROOMUSERID);
        }
    }

    /**
     * Only the first non-null list is kept; later calls redisplay the stored list. For example,
     * setList(a) followed by setList(b) still shows a. Each call with msgRL present sets the list,
     * notifies the adapter and scrolls to the last item, in that order.
     */
    public void setList(ArrayList<RoomMsgItem> mList) {
        if (this.mList == null) {
            this.mList = mList;
        }
        if (msgRL != null) {
            msgRL.setShowMsg(this.mList);
            msgRL.notifyShowAdapter();
            msgRL.scrollShowLast();
        }
    }
}
