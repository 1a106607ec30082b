/*
 * Takes the multi-person layout's views and hands them to the parent's view fields. Once playback
 * starts, it sets up the mic grid on the parent's live room object. After the parent has handled
 * each mic list update, the grid gets the new list on the main thread.
 */
package com.bratetix.commonapp.module.room.viewer.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bratetix.commonapp.databinding.ActivityFullscreenPullMprBinding;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.widget.view.room.MprItem;
import com.bratetix.commonapp.widget.view.room.MprView;

/**
 * The viewer's screen of a multi-person (mpr) video room: the live room of FullLiveMicActivity,
 * plus the grid of the users on the mics, which follows the room's mic list.
 */
public class FullPullMprActivity extends FullLiveMicActivity {

    private MprView mprView;

    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullPullMprActivity.class);
        } else {
            intent.setClass(context, FullPullMprActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // The binding stays local; after this method only mprView is kept, besides the parent's
        // fields.
        ActivityFullscreenPullMprBinding binding = ActivityFullscreenPullMprBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoView = binding.videoView;
        ivCover = binding.ivCover;
        ivClose = binding.ivClose;
        roomMsgVpView = binding.roomMsgVpView;
        roomEditView = binding.roomEditView;
        roomgiftRL = binding.roomgiftRL;
        luxGiftView = binding.luxGiftView;
        bottomIconView = binding.bottomIconView;
        editParentView = binding.editParentView;
        mprView = binding.mprView;
    }

    @Override
    protected void startPlay() {
        // The grid is set up after the parent's startPlay, so initTx gets whatever mTxLiveRoom
        // holds at that point.
        super.startPlay();
        mprView.init();
        mprView.initTx(null, mTxLiveRoom, new MprItem.Listener());
        // The signature arrives later through a callback; the code is ignored and the signature
        // goes to the grid as it is.
        getUserSig((code, userSig) -> mprView.setUserSig(userSig));
    }

    @Override
    public void onUpdateMicPc(UpdateMicPcInfo info) {
        super.onUpdateMicPc(info);
        // runOnUiThread runs the update at once when already on the main thread and posts it
        // otherwise.
        runOnUiThread(() -> mprView.setData(info.mic));
    }
}
