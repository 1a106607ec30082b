/*
 * Shows one seat tile that holds up to two users, plays the first present user's video and can
 * switch which of the two is seen. setData compares the new two-entry list with the previous one
 * and stops users who left. It then picks the shown entry and the audio-only anchor and hands off
 * to setItem. setItem updates the labels and click handlers, then starts the push (for the local
 * user) or the remote stream through the viewer helper set by initTx. Before initTx, every play,
 * mute and stop call only logs.
 */
package com.bratetix.commonapp.widget.view.room;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcItem;
import com.bratetix.commonapp.util.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.model.TXLiveRoomViewer;

import java.util.ArrayList;

import lib.util.ListUtil;

public class MprItem extends ConstraintLayout {
    private TextView tvMicNo;
    private TextView tvMicTip;
    private TXCloudVideoView txCloudVideoView;
    private TXLiveRoomAnchor txHelperAnchor;
    private TXLiveRoomViewer txHelperViewer;
    private ImageView ivMute;
    private TextView tvName;

    private boolean isSmallLayout;
    private ArrayList<UpdateMicPcItem> mLastList;
    /**
     * The two-entry list last passed to setData; the switch handler reads both entries from it,
     * and the next setData compares against it.
     */
    private ArrayList<UpdateMicPcItem> mList;
    private boolean isLastSelf;
    private Listener listener;
    private String userSig;
    private boolean canBeauty;
    private ImageView ivSwitch;
    private boolean canSwitch;
    /**
     * The entry that is heard but not shown when both entries are present; setItem only sets up
     * its audio.
     */
    private UpdateMicPcItem anchorItem;
    /**
     * Index in mList, 0 or 1, of the entry whose video is shown; the switch handler flips it.
     */
    private int lastIndex;
    /**
     * The entry whose video was last started, so a later empty setItem or a switch can stop it.
     */
    private UpdateMicPcItem lastItem;

    public MprItem(Context context) {
        super(context);
        obtainStyledAttributes(context, null, 0, 0);
        init();
    }

    public MprItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public MprItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public MprItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads the mpritem_is_small_layout attribute as the small-layout flag, defaulting
        // to false. Every constructor calls this before init(), because init() picks the layout
        // from that flag.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MprItem, defStyleAttr, defStyleRes);
        isSmallLayout = ta.getBoolean(R.styleable.MprItem_mpritem_is_small_layout, false);
        ta.recycle();
    }

    public void init() {
        // The layout depends on isSmallLayout, so this must run after the attribute is read.
        View view = LayoutInflater.from(getContext()).inflate(isSmallLayout ? R.layout.item_mpr_view_s : R.layout.item_mpr_view, this, true);
        this.tvMicNo = (TextView) view.findViewById(R.id.tvMicNo);
        this.tvMicTip = (TextView) view.findViewById(R.id.tvMicTip);
        this.txCloudVideoView = (TXCloudVideoView) view.findViewById(R.id.txCloudVideoView);
        this.tvName = (TextView) view.findViewById(R.id.tvName);
        this.ivMute = (ImageView) view.findViewById(R.id.ivMute);
        this.ivSwitch = (ImageView) view.findViewById(R.id.ivSwitch);
    }

    /**
     * Until this is called the viewer helper is null, so the play, mute and stop calls below skip
     * the helper and only log.
     */
    public void initTx(TXLiveRoomAnchor txLiveRoomAnchor, TXLiveRoomViewer txLiveRoomViewer, MprItem.Listener listener) {
        this.txHelperAnchor = txLiveRoomAnchor;
        this.txHelperViewer = txLiveRoomViewer;
        this.listener = listener;
    }

    /***
     * 主动关闭
     */
    public void setData(int pos) {
        // Two nulls make setData stop whoever was shown and setItem show the empty seat with its
        // number.
        ArrayList<UpdateMicPcItem> data = new ArrayList<>();
        data.add(null);
        data.add(null);
        setData(pos, data);
    }


    public void setData(final int pos, ArrayList<UpdateMicPcItem> data) {
        /**
         * 1. 比较list ，停止多余的已经不在的用户播放
         * 2. 清空,停止自己推流
         * 3. 设置用户 针对唯一ID播放
         * */
        if (!ListUtil.isEmptyOrNull(mList)) {
            // A previous entry whose usernumber is absent from the new list is stopped; a user who
            // stays in the slot keeps playing without a restart.
            for (UpdateMicPcItem last : mList) {
                if (last == null) {
                    stopPlay(last);
                } else if (ListUtil.isEmptyOrNull(data)) {
                    stopPlay(last);
                } else {
                    boolean isNeedPlay = false;
                    for (UpdateMicPcItem item : data) {
                        if (item == null) {
                            continue;
                        }
                        if (last.usernumber.equals(item.usernumber)) {
                            isNeedPlay = true;
                        }
                    }
                    if (!isNeedPlay) {
                        stopPlay(last);
                    }
                }

            }
        }
        // Entries 0 and 1 are read right after this, so data must hold at least two elements.
        this.mList = data;

        // Example: [A, B] shows A's video, makes B the audio-only anchor and enables switching;
        // [null, B] shows B with lastIndex 1 and no anchor; [A, null] shows A alone.
        canSwitch = (data.get(0) != null && data.get(1) != null);
        anchorItem=null;

        UpdateMicPcItem item = data.get(0);
        lastIndex=0;
        if(canSwitch){
            anchorItem=data.get(1);
        }

        if(item==null){
            item=data.get(1);
            lastIndex=1;
        }

        setItem(pos,item);
    }

    private void setItem(final int pos, final UpdateMicPcItem item) {
        tvMicNo.setText(String.valueOf(pos + 1));
        // The seat number and tip show only when the seat is empty.
        int vis = item == null ? View.VISIBLE : View.INVISIBLE;

        tvMicNo.setVisibility(vis);
        tvMicTip.setVisibility(vis);

        tvName.setVisibility(item == null ? View.INVISIBLE : View.VISIBLE);
        ivSwitch.setVisibility(canSwitch?View.VISIBLE:View.INVISIBLE);
        if (item != null) {

            tvName.setText(item.nickname);
            ivMute.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored on the entry object, so it is kept when a switch shows
                    // this entry again.
                    item.mute = !item.mute;
                    ivMute.setSelected(item.mute);
                    muteAudio(UserCache.getInstance().getCache().userid.equals(item.userid), item.usernumber, item.mute);
                }
            });
            ivSwitch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With lastIndex 0, mList[1] becomes the shown video and mList[0] the
                    // audio-only anchor, then lastIndex becomes 1; a second click swaps back. The
                    // old video is stopped first because stopVideoPreview reads isLastSelf and
                    // lastItem, which setItem overwrites.
                    if(canSwitch){
                        stopVideoPreview();

                        UpdateMicPcItem anchorCloneItem=lastIndex==0?mList.get(1):mList.get(0);
                        anchorItem=lastIndex==0?mList.get(0):mList.get(1);
                        setItem(pos,anchorCloneItem);
                        lastIndex=lastIndex==0?1:0;
                    }
                }
            });

            // The local user is matched by userid here, but by usernumber for the anchor below.
            isLastSelf = UserCache.getInstance().getCache().userid.equals(item.userid);
            if (isLastSelf) {
                // The local user's own entry is forced to muted each time it is shown, and its
                // mute button is hidden.
                item.mute = true;
            }
            ivMute.setVisibility(isLastSelf ? GONE : View.VISIBLE);
            ivMute.setSelected(item.mute);

            lastItem=item;
            playVideo(pos, isLastSelf, item);
        } else {
            ivMute.setVisibility(INVISIBLE);
            // Stops whoever was shown before; stopPlay returns at once on null, so an already
            // empty seat needs no check.
            stopPlay(lastItem);
            isLastSelf = false;
            lastItem=null;
        }

        // The anchor is set up after the shown video, and only when both entries are present.
        if(anchorItem!=null){
            boolean audioSelf = UserCache.getInstance().getCache().usernumber.equals(anchorItem.usernumber);
            playAudio(audioSelf,anchorItem.usernumber,anchorItem.mute);
        }
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public void canBeauty(boolean beauty) {
        this.canBeauty = beauty;
    }

    /***
     * 播放 is self 对自己的处理是，开启预览窗口，接着推流
     * @param pos
     * @param self
     * @param item
     */
    private void playVideo(int pos, boolean self, UpdateMicPcItem item) {
        // For the local user this starts the push with a preview in the tile and applies the mute
        // flag, which also informs the listener; for anyone else it pulls their stream into the
        // same view.
        if (self) {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.startLianMaiPush(txCloudVideoView, null, canBeauty);
                this.txHelperViewer.enableSendVideo();
            }
            LogUtils.d("播放 自己上麦推流，开预览");
            muteAudio(true, item.usernumber, item.mute);
        } else {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.playMprUser(item.usernumber, txCloudVideoView);
            }
            LogUtils.d("播放 拉远程用户视频..." + item.nickname + "..." + item.mute);
        }
    }

    /**
     * Like the local branch of playVideo, but the extra true argument pushes without a preview
     * because the anchor is not shown; for a remote anchor only its mute state is applied.
     */
    private void playAudio(boolean self, String usernumber, boolean mute) {
        if (self) {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.startLianMaiPush(txCloudVideoView, null, canBeauty,true);//只推流，不预览
                this.txHelperViewer.enableSendVideo();
            }
            LogUtils.d("播放 自己 上麦推流，不开预览");
            muteAudio(true, usernumber, mute);
        } else {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.muteMprUserAudio(usernumber, mute);
            }
            LogUtils.d("播放 静音 远程用户..." + usernumber + "..." + mute);
        }
    }

    /**
     * Only the local-user branch reports the new state to the listener.
     */
    private void muteAudio(boolean self, String usernumber, boolean mute) {
        if (self) {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.muteSelf(mute);
            }
            LogUtils.d("播放 静音自己..." + mute);
            if (listener != null) {
                listener.onSelfMute(mute);
            }
        } else {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.muteMprUserAudio(usernumber, mute);
            }
            LogUtils.d("播放 静音 远程用户..." + usernumber + "..." + mute);
        }
    }

    /**
     * The local user's push is stopped entirely; for a remote user only their stream is stopped.
     */
    private void stopPlay(UpdateMicPcItem item) {
        if (item == null) {
            return;
        }
        if (UserCache.getInstance().getCache().userid.equals(item.userid)) {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.stopMprPush();
            }
            LogUtils.d("播放 自己关摄像头，转观众");
        } else {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.stopPlayMprUser(item.usernumber);
            }
            LogUtils.d("播放 停止播放 远程用户，静音..." + item.nickname);
        }
    }

    /**
     * Stops only the shown video, the local preview or a remote user's video, and leaves the push
     * and audio running so the entry can go on as the audio-only anchor.
     */
    private void stopVideoPreview() {
        if (this.isLastSelf) {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.stopPreviewSelf();
            }
            LogUtils.d("播放 自己 清空预览窗口");
        } else {
            if (this.txHelperViewer != null) {
                this.txHelperViewer.stopRemoteVideo(lastItem.usernumber);
            }
            LogUtils.d("播放 停止 远程用户视频..." + lastItem.nickname);
        }
    }

    /**
     * A class with empty default methods, so callers override only what they need.
     */
    public static class Listener {
        public void onSelfMute(boolean mute) {

        }
    }

    /**
     * The same view holds the local preview and any remote video.
     */
    public TXCloudVideoView getPushView() {
        return this.txCloudVideoView;
    }
}
