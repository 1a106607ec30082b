/*
 * Shows a multi-anchor PK overlay of up to four video tiles, sizing and placing each tile from
 * fractional width, height and bias values in the start info, and starting remote video through
 * whichever anchor or viewer helper was supplied. A countdown runs through the PK phase and then a
 * second phase, and the end of each phase can send end or over messages through RoomService. Score
 * and mute updates that arrive before startPk are buffered in public lists and replayed for
 * viewers once the PK is on. When an anchor leaves, the later rooms shift into earlier tiles, and
 * the host listener hears about invites, remote taps, the local tile's position and when the PK
 * should be exited.
 */
package com.bratetix.commonapp.module.room.extra;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueItem;
import com.bratetix.commonapp.util.LogUtils;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.model.TXLiveRoomViewer;

import java.util.ArrayList;
import java.util.HashMap;

import lib.util.CountDownTimer;
import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for all four tiles; the end button uses its own lambda instead.
 */
public class MultiPkView extends ConstraintLayout implements View.OnClickListener {
    private ConstraintLayout root;
    private TextView tvEnd;
    private ImageView ivPkIcon;
    private TextView tvTime;
    private MultiPkItemView pkItem1;
    private MultiPkItemView pkItem2;
    private MultiPkItemView pkItem3;
    private MultiPkItemView pkItem4;
    private ConstraintSet constraintSet;
    /**
     * Rooms in slot order, the same list object as the start info's. Each leave removes one entry
     * and appends a placeholder item, so the length stays the same.
     */
    private ArrayList<MultiPkItem> rooms;
    /**
     * Slot of the local room's anchor that onLayout still has to report; -1 means nothing is
     * pending, and onLayout puts it back to -1 once it sees a positive width.
     */
    private int selfIndex = -1;
    /**
     * Layout params of the local room's tile, captured in onLayout; startPk sets it back to null.
     */
    private LayoutParams selfParams;
    private TXLiveRoomAnchor txHelperAnchor;
    private TXLiveRoomViewer txHelperViewer;
    private Listener listener;
    /**
     * Handed to the start info to work out the time left in each phase; hide sets it back to 0.
     */
    private long startTime = 0;
    private CountDownTimer mTimer;
    private boolean isOnPk = false;
    /**
     * Cleared by hide. While it is false, every score update a viewer receives also runs onPkEnd.
     */
    private boolean isPkPhase1 = false;//PK阶段（非惩罚阶段）
    private String rtcEndTxt;
    private boolean isAnchor;//主播，观众
    private boolean isInitiator = false;//是否发起者
    /**
     * Only the anchor whose room sits in slot 0 sends the end message when the PK phase finishes.
     */
    private int roomAnchorIndex = -1;//本端主播的序号号
    private String roomAnchorNumber;//本端主播的号码
    /**
     * Video views keyed by the item number. It is filled only on the viewer playback path and read
     * by getVideoView(String).
     */
    private HashMap<String, TXCloudVideoView> viewMap = new HashMap<>();
    /**
     * Set by setLeaveAnchorData and never cleared here; sendPkLeaveMsg does nothing while the
     * number is still null.
     */
    private String leaveAnchorName;
    private String leaveAnchorNumber;
    /**
     * Holds the latest score list received before startPk; each new list replaces the old one
     * instead of adding to it.
     */
    public ArrayList<MultiPkValueItem> mPkValues = new ArrayList<>();
    public ArrayList<MultiPkMuteItem> mPkMutes = new ArrayList<>();
    /**
     * Taken from UserCache in startPk. The end button, checkDestroySendMsg and checkUserClick read
     * it without a null check, so they rely on startPk having run.
     */
    private UserCache mUserCache;

    /**
     * The code-only constructor reads no attributes, so the end button starts hidden and isAnchor
     * stays false unless the viewer overload of startPk sets it.
     */
    public MultiPkView(Context context) {
        super(context);
        init();
    }

    public MultiPkView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public MultiPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public MultiPkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The multipkview_is_anchor attribute is read as the anchor flag. This runs before init,
        // which applies the flag to the end button.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiPkView, defStyleAttr, defStyleRes);
        isAnchor = typedArray.getBoolean(R.styleable.MultiPkView_multipkview_is_anchor, false);
        typedArray.recycle();
    }

    /**
     * Inflates into this view as the attached root, so the children found here belong to this
     * view. The whole view stays INVISIBLE until startPk finds rooms.
     */
    private void init() {
        constraintSet = new ConstraintSet();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_multi_pk_view, this, true);
        root = view.findViewById(R.id.root);
        pkItem1 = view.findViewById(R.id.pkItem1);
        pkItem2 = view.findViewById(R.id.pkItem2);
        pkItem3 = view.findViewById(R.id.pkItem3);
        pkItem4 = view.findViewById(R.id.pkItem4);
        tvEnd = view.findViewById(R.id.tvEnd);
        ivPkIcon = view.findViewById(R.id.ivPkIcon);
        tvTime = view.findViewById(R.id.tvTime);
        this.setVisibility(INVISIBLE);
        pkItem1.setOnClickListener(this);
        pkItem2.setOnClickListener(this);
        pkItem3.setOnClickListener(this);
        pkItem4.setOnClickListener(this);
        setIsAnchor(isAnchor);
    }

    /**
     * Shows the end button only for anchors. The click handler decides at click time: an initiator
     * ends the PK for every room, and anyone else records itself from the user cache as the
     * leaving anchor and sends a leave. The argument only sets visibility; the isAnchor field is
     * not changed.
     */
    public void setIsAnchor(boolean isAnchor) {
        tvEnd.setVisibility(isAnchor ? VISIBLE : GONE);
        tvEnd.setOnClickListener(v -> {
            if (isInitiator) {
                sendPkOverMsg();
            } else {
                setLeaveAnchorData(mUserCache.nickname, mUserCache.usernumber);
                sendPkLeaveMsg();
            }
        });
    }


    public void setViewBottom(int bottom) {
        ConstraintLayout.LayoutParams ll = (LayoutParams) root.getLayoutParams();
        ll.bottomMargin = bottom;
        root.setLayoutParams(ll);
        // Copies root's current constraints into constraintSet. startPk and onNewAnchorEnter then
        // edit that copy and apply it back, so their slot changes build on this snapshot.
        constraintSet.clone(root);
        LogUtils.d("pk测量：..." + bottom);
    }

    /**
     * Set this before startPk or onNewAnchorEnter, because both pass it to the start info to work
     * out the timer lengths.
     */
    public void setStartTime(long currentTimeMillis) {
        this.startTime = currentTimeMillis;
    }

    @Override
    public void onClick(View v) {
        // Passes the tapped tile's user number and room number on; checkUserClick decides whether
        // the tap counts.
        switch (v.getId()) {
            case R.id.pkItem1:
                checkUserClick(pkItem1.getNumber(), pkItem1.getRoomNumber());
                break;
            case R.id.pkItem2:
                checkUserClick(pkItem2.getNumber(), pkItem2.getRoomNumber());
                break;
            case R.id.pkItem3:
                checkUserClick(pkItem3.getNumber(), pkItem3.getRoomNumber());
                break;
            case R.id.pkItem4:
                checkUserClick(pkItem4.getNumber(), pkItem4.getRoomNumber());
                break;
        }

    }

    /**
     * Viewer overload: it stores the anchor flag and passes a null anchor helper, so playVideo
     * only goes through the viewer path.
     */
    public void startPk(String roomAnchorNumber, MultiPkStartInfo multiPkStartInfo, TXLiveRoomViewer txHelperViewer, boolean isAnchor) {
        this.isAnchor = isAnchor;
        startPk(roomAnchorNumber, multiPkStartInfo, null, txHelperViewer);
    }

    /**
     * Sets up a new PK from the start info: it hides all slots, lays out and binds one tile for
     * each non-null room among the first four, applies the constraints, starts the phase timer and
     * marks the PK as on. Rooms beyond the fourth are ignored.
     */
    public void startPk(String roomAnchorNumber, MultiPkStartInfo multiPkStartInfo, TXLiveRoomAnchor txHelperAnchor, TXLiveRoomViewer txHelperViewer) {
        this.rooms = multiPkStartInfo.rooms;
        this.selfIndex = -1;
        this.roomAnchorIndex = -1;
        this.selfParams = null;
        this.txHelperAnchor = txHelperAnchor;
        this.txHelperViewer = txHelperViewer;
        // Every slot is hidden first, so a slot with no room, or with a null entry, stays hidden
        // after applyTo.
        constraintSet.setVisibility(R.id.pkItem1, View.INVISIBLE);
        constraintSet.setVisibility(R.id.pkItem2, View.INVISIBLE);
        constraintSet.setVisibility(R.id.pkItem3, View.INVISIBLE);
        constraintSet.setVisibility(R.id.pkItem4, View.INVISIBLE);
        this.roomAnchorNumber = roomAnchorNumber;
        // Recomputed from the first room below; it stays false if that entry is null.
        isInitiator = false;
        mUserCache = UserCache.getInstance().getCache();
        // With an empty or null rooms list the rest is skipped: the view is not made visible, no
        // timer starts and isOnPk is not set.
        if (!ListUtil.isEmptyOrNull(multiPkStartInfo.rooms)) {
            this.setVisibility(View.VISIBLE);
            // Tile sizes are fractions of root's current size. For example, a root 1000 px wide
            // and a room with getW 0.5 give a 500 px wide tile.
            int width = root.getWidth();
            int height = root.getHeight();
            LogUtils.d(String.format("startPk:%d...%d", width, height));
            MultiPkItem roomGuest1 = multiPkStartInfo.rooms.get(0);
            if (roomGuest1 != null) {
                constraintSet.constrainWidth(R.id.pkItem1, (int) (width * roomGuest1.getW()));
                constraintSet.constrainHeight(R.id.pkItem1, (int) (height * roomGuest1.getH()));
                constraintSet.setHorizontalBias(R.id.pkItem1, roomGuest1.getXBias());
                constraintSet.setVerticalBias(R.id.pkItem1, roomGuest1.getYBias());
                // The local user is the initiator when their number matches the first room's
                // number. Every later room copies this flag, so only slot 0 decides it.
                roomGuest1.isInitiator = isInitiator = mUserCache.usernumber.equals(roomGuest1.getNumber());
                pkItem1.setData(roomAnchorNumber, roomGuest1, isAnchor);
                setItemListener(0, pkItem1);
                // A tile is treated as the local room's anchor when its number equals
                // roomAnchorNumber; for that tile playVideo records its slot instead of playing
                // video.
                playVideo(0, roomAnchorNumber.equals(roomGuest1.getNumber()), roomGuest1, pkItem1);
                constraintSet.setVisibility(R.id.pkItem1, View.VISIBLE);
            }
            if (multiPkStartInfo.rooms.size() > 1) {
                MultiPkItem roomGuest2 = multiPkStartInfo.rooms.get(1);
                if (roomGuest2 != null) {
                    constraintSet.constrainWidth(R.id.pkItem2, (int) (width * roomGuest2.getW()));
                    constraintSet.constrainHeight(R.id.pkItem2, (int) (height * roomGuest2.getH()));
                    constraintSet.setHorizontalBias(R.id.pkItem2, roomGuest2.getXBias());
                    constraintSet.setVerticalBias(R.id.pkItem2, roomGuest2.getYBias());
                    roomGuest2.isInitiator = isInitiator;
                    pkItem2.setData(roomAnchorNumber, roomGuest2, isAnchor);
                    setItemListener(1, pkItem2);
                    playVideo(1, roomAnchorNumber.equals(roomGuest2.getNumber()), roomGuest2, pkItem2);
                    constraintSet.setVisibility(R.id.pkItem2, View.VISIBLE);
                    LogUtils.d("pk：..." + roomGuest2.getXBias() + "..." + roomGuest2.getYBias() + "..." + (int) (width * roomGuest2.getW()) + "..." + (int) (height * roomGuest2.getW()));
                }
            }
            if (multiPkStartInfo.rooms.size() > 2) {
                MultiPkItem roomGuest3 = multiPkStartInfo.rooms.get(2);
                if (roomGuest3 != null) {
                    constraintSet.constrainWidth(R.id.pkItem3, (int) (width * roomGuest3.getW()));
                    constraintSet.constrainHeight(R.id.pkItem3, (int) (height * roomGuest3.getH()));
                    constraintSet.setHorizontalBias(R.id.pkItem3, roomGuest3.getXBias());
                    constraintSet.setVerticalBias(R.id.pkItem3, roomGuest3.getYBias());
                    roomGuest3.isInitiator = isInitiator;
                    pkItem3.setData(roomAnchorNumber, roomGuest3, isAnchor);
                    setItemListener(2, pkItem3);
                    playVideo(2, roomAnchorNumber.equals(roomGuest3.getNumber()), roomGuest3, pkItem3);
                    constraintSet.setVisibility(R.id.pkItem3, View.VISIBLE);
                }
            }
            if (multiPkStartInfo.rooms.size() > 3) {
                MultiPkItem roomGuest4 = multiPkStartInfo.rooms.get(3);
                if (roomGuest4 != null) {
                    constraintSet.constrainWidth(R.id.pkItem4, (int) (width * roomGuest4.getW()));
                    constraintSet.constrainHeight(R.id.pkItem4, (int) (height * roomGuest4.getH()));
                    constraintSet.setHorizontalBias(R.id.pkItem4, roomGuest4.getXBias());
                    constraintSet.setVerticalBias(R.id.pkItem4, roomGuest4.getYBias());
                    roomGuest4.isInitiator = isInitiator;
                    pkItem4.setData(roomAnchorNumber, roomGuest4, isAnchor);
                    setItemListener(3, pkItem4);
                    playVideo(3, roomAnchorNumber.equals(roomGuest4.getNumber()), roomGuest4, pkItem4);
                    constraintSet.setVisibility(R.id.pkItem4, View.VISIBLE);
                }
            }
            // Sizes, biases and visibilities for all four slots are applied together here. The
            // visibility checks in the other methods read the result.
            constraintSet.applyTo(root);
            // The start info uses startTime to decide whether the PK phase is still running, and
            // the timer then counts down either the PK time left or the other phase's time left.
            isPkPhase1 = multiPkStartInfo.isStartPk(startTime);
            startTimer(multiPkStartInfo.getPkLastTime(startTime), multiPkStartInfo.getTimeCF(startTime), isPkPhase1);
            // This must be true before the replay below. Otherwise onPkValueChange and
            // onPkMuteChange would only store the lists again.
            isOnPk = true;
            // Buffered updates are replayed only when a viewer helper is present; for an anchor
            // they stay in the lists. The score replay can itself run onPkEnd for a viewer outside
            // the PK phase.
            if (txHelperViewer != null) {
                if (!ListUtil.isEmptyOrNull(mPkValues)) {
                    onPkValueChange(mPkValues);
                    mPkValues.clear();
                }
                if (!ListUtil.isEmptyOrNull(mPkMutes)) {
                    onPkMuteChange(mPkMutes);
                    mPkMutes.clear();
                }
            }
        }
    }

    /**
     * 新增主播在线
     */
    public void onNewAnchorEnter(String roomAnchorNumber, MultiPkStartInfo multiPkStartInfo) {
        // Only tiles whose current number is empty are filled, so occupied slots keep their video
        // and data. Slot 0 is never touched here.
        if (!ListUtil.isEmptyOrNull(multiPkStartInfo.rooms)) {
            // The contents of rooms are replaced in place rather than swapping in the new list
            // object.
            rooms.clear();
            rooms.addAll(multiPkStartInfo.rooms);
            if (multiPkStartInfo.rooms.size() > 1) {
                MultiPkItem roomGuest2 = multiPkStartInfo.rooms.get(1);
                if (roomGuest2 != null && StringUtil.isEmptyOrNull(pkItem2.getNumber())) {
                    roomGuest2.isInitiator = isInitiator;
                    pkItem2.setData(roomAnchorNumber, roomGuest2, isAnchor);
                    setItemListener(1, pkItem2);
                    playVideo(1, roomAnchorNumber.equals(roomGuest2.getNumber()), roomGuest2, pkItem2);
                }
            }
            if (multiPkStartInfo.rooms.size() > 2) {
                MultiPkItem roomGuest3 = multiPkStartInfo.rooms.get(2);
                if (roomGuest3 != null && StringUtil.isEmptyOrNull(pkItem3.getNumber())) {
                    // Only the third tile is resized, placed and made visible here; the second and
                    // fourth keep the constraints and visibility they were given earlier.
                    constraintSet.constrainWidth(R.id.pkItem3, (int) (root.getWidth() * roomGuest3.getW()));
                    constraintSet.constrainHeight(R.id.pkItem3, (int) (root.getHeight() * roomGuest3.getH()));
                    constraintSet.setHorizontalBias(R.id.pkItem3, roomGuest3.getXBias());
                    constraintSet.setVerticalBias(R.id.pkItem3, roomGuest3.getYBias());
                    roomGuest3.isInitiator = isInitiator;
                    pkItem3.setData(roomAnchorNumber, roomGuest3, isAnchor);
                    setItemListener(2, pkItem3);
                    playVideo(2, roomAnchorNumber.equals(roomGuest3.getNumber()), roomGuest3, pkItem3);
                    constraintSet.setVisibility(R.id.pkItem3, View.VISIBLE);
                    constraintSet.applyTo(root);
                }
            }
            if (multiPkStartInfo.rooms.size() > 3) {
                MultiPkItem roomGuest4 = multiPkStartInfo.rooms.get(3);
                if (roomGuest4 != null && StringUtil.isEmptyOrNull(pkItem4.getNumber())) {
                    roomGuest4.isInitiator = isInitiator;
                    pkItem4.setData(roomAnchorNumber, roomGuest4, isAnchor);
                    setItemListener(3, pkItem4);
                    playVideo(3, roomAnchorNumber.equals(roomGuest4.getNumber()), roomGuest4, pkItem4);
                }
            }
            // Every tile's status and both helpers' PK mute state are reset, so the new lineup
            // starts from the reset state on this client.
            pkItem1.resetStatus();
            pkItem2.resetStatus();
            pkItem3.resetStatus();
            pkItem4.resetStatus();
            if (txHelperAnchor != null) {
                txHelperAnchor.resetMultiPKMute();
            }
            if (txHelperViewer != null) {
                txHelperViewer.resetMultiPKMute();
            }
            // The timer restarts from the new start info, and startTimer cancels the countdown
            // that was already running.
            isPkPhase1 = multiPkStartInfo.isStartPk(startTime);
            startTimer(multiPkStartInfo.getPkLastTime(startTime), multiPkStartInfo.getTimeCF(startTime), isPkPhase1);
        }
    }

    /**
     * 设置监听
     */
    private void setItemListener(int idx, MultiPkItemView pk) {
        // Each tile gets its own listener, which captures that tile's slot index.
        pk.setListener(new MultiPkItemView.Listener() {

            @Override
            public void onMute(String number, boolean isMute) {
                super.onMute(number, isMute);
                // The mute is applied locally first. An anchor then broadcasts, while RoomService
                // is valid, the mute state of every visible tile together with its own room
                // number.
                muteAnchorByIndex(idx, number, isMute);
                if (txHelperAnchor != null && RoomService.valied()) {
                    RoomService.getInstance().multiPkMute(getMuteJson(), getMuteRoomsJson());
                }
                if (txHelperViewer != null) {
                    txHelperViewer.muteRemoteAudioMultiPk(idx, number, isMute);
                }
            }

            @Override
            public void onInviteClick() {
                super.onInviteClick();
                if (listener != null) {
                    // The invite callback receives a new list built from rooms at the time of the
                    // click.
                    listener.onInviteClick(getAnchors());
                }
            }

        });
    }

    /**
     * 静音连麦位置
     */
    private void muteAnchorByIndex(int idx, String number, boolean isMute) {
        //主播静音/取消静音
        if (txHelperAnchor != null) {
            txHelperAnchor.muteRemoteAudioMultiPk(idx, number, isMute);
        }
        //观众静音/取消静音
        if (txHelperViewer != null) {
            txHelperViewer.muteRemoteAudioMultiPk(idx, number, isMute);
        }
    }


    /**
     * Copies every room into a new MultiPkUser, placeholders left by leaves included. number takes
     * the room number and flv takes the stream.
     */
    private ArrayList<MultiPkUser> getAnchors() {
        ArrayList<MultiPkUser> anchors = new ArrayList<>();
        if (!ListUtil.isEmptyOrNull(rooms)) {
            for (MultiPkItem guest : rooms) {
                MultiPkUser anchor = new MultiPkUser();
                anchor.number = guest.roomnumber;
                anchor.haoma = guest.haoma;
                anchor.userid = guest.userid;
                anchor.name = guest.nickname;
                anchor.flv = guest.stream;
                anchor.avatar = guest.avatar;
                anchor.type = 3; //连麦
                anchors.add(anchor);
            }
        }
        return anchors;
    }


    /**
     * The tile of the local room's anchor is not played. Its slot is stored in selfIndex and
     * roomAnchorIndex, and onLayout later passes that tile's layout params and screen location to
     * the listener.
     */
    private void playVideo(int idx, boolean isSelf, MultiPkItem item, MultiPkItemView itemView) {
        if (isSelf) {
            this.selfIndex = idx;
            roomAnchorIndex = idx;
            LogUtils.d("playVideo isSelf:" + idx);
            return;
        }
        String number = item.roomnumber;
        // A room with no room number plays nothing, and a viewer also mutes all remote audio.
        if (StringUtil.isEmptyOrNull(number)) {
            if (txHelperViewer != null) {
                txHelperViewer.muteAllRemoteAudio();
            }
            return;
        }
        // The anchor helper has a separate start method for each slot, chosen by idx; an idx
        // outside 0 to 3 starts nothing.
        if (txHelperAnchor != null) {
            switch (idx) {
                case 0:
                    txHelperAnchor.startPlayUser(getContext(), number, itemView.getVideoView());
                    break;
                case 1:
                    txHelperAnchor.startPlayUser2(getContext(), number, itemView.getVideoView());
                    break;
                case 2:
                    txHelperAnchor.startPlayUser3(getContext(), number, itemView.getVideoView());
                    break;
                case 3:
                    txHelperAnchor.startPlayUser4(getContext(), number, itemView.getVideoView());
                    break;
            }
        }
        LogUtils.d("playVideo:" + idx + "..." + number + "...\n" + item.haoma);
        // The viewer helper plays by item.getNumber() rather than the room number, and it records
        // the tile's video view under that key for getVideoView(String).
        if (txHelperViewer != null) {
            txHelperViewer.isPushing();
            if (idx == 0 || idx == 1 || idx == 2 || idx == 3) {
                viewMap.put(item.getNumber(), itemView.getVideoView());
                txHelperViewer.startPlayUser(item.getNumber(), itemView.getVideoView());
            }
        }
    }


    /**
     * Null until onLayout has seen the local tile, and set back to null by each startPk.
     */
    public LayoutParams getSelfParams() {
        return selfParams;
    }

    public TXCloudVideoView getVideoView(MultiPkItemView pkItemView) {
        return pkItemView.getVideoView();
    }

    public TXCloudVideoView getVideoView(String user) {
        return viewMap.get(user);
    }

    /**
     * After each layout pass, while a local slot is pending, reads that tile's layout params and
     * screen position. The listener is told and the pending slot cleared only once the width is
     * positive, so a pass that reports zero width leaves the slot pending for a later pass to try
     * again.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.selfIndex > -1) {
            // Receives the tile's x and then y position on screen.
            int[] l = new int[2];
            switch (this.selfIndex) {
                case 0:
                    selfParams = (LayoutParams) pkItem1.getLayoutParams();
                    pkItem1.getLocationOnScreen(l);
                    break;
                case 1:
                    selfParams = (LayoutParams) pkItem2.getLayoutParams();
                    pkItem2.getLocationOnScreen(l);
                    break;
                case 2:
                    selfParams = (LayoutParams) pkItem3.getLayoutParams();
                    pkItem3.getLocationOnScreen(l);
                    break;
                case 3:
                    selfParams = (LayoutParams) pkItem4.getLayoutParams();
                    pkItem4.getLocationOnScreen(l);
                    break;
            }
            if (selfParams.width > 0) {//要判断一下，有时候是0
                if (listener != null) {
                    listener.onSelfParams(selfParams, l);
                }
                this.selfIndex = -1;
            }
            LogUtils.d("PK onLayout：" + this.selfIndex + "..." + selfParams.width + "..." + selfParams.height + "..." + l[0] + "..." + l[1]);
        }
    }

    /**
     * Serializes every room, placeholders included; both the end and the over messages send this
     * array.
     */
    private JSONArray getRooms() {
        JSONArray jsonArray = new JSONArray();
        if (!ListUtil.isEmptyOrNull(rooms)) {
            for (MultiPkItem room : rooms) {
                jsonArray.put(room.toJson());
            }
        }
        return jsonArray;
    }

    /**
     * Builds the layout config that goes with a leave: a fixed action name, the re-laid-out rooms
     * from getLeaveRooms and constant string values for the view area and the times.
     */
    private JSONObject getLeaveConfig() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action2", "pk_start_multi");
            jsonObject.put("rooms", getLeaveRooms());
            jsonObject.put("viewX", "0");
            jsonObject.put("viewY", "0");
            jsonObject.put("viewW", "1");
            jsonObject.put("viewH", "0.6");
            jsonObject.put("time", "5");
            jsonObject.put("cf_time", "3");
        } catch (JSONException e) {
        }
        return jsonObject;
    }


    /**
     * Works on a copy, so the rooms list itself keeps its entries. The MultiPkItem objects are
     * shared, though, so their x, y, w and h are overwritten in place.
     */
    private JSONArray getLeaveRooms() {
        JSONArray jsonArray = new JSONArray();
        ArrayList<MultiPkItem> temp = new ArrayList<>();
        temp.addAll(rooms);
        if (!ListUtil.isEmptyOrNull(temp)) {
            for (MultiPkItem room : temp) {
                // The leaving anchor's room is removed and a new empty item is appended. The loop
                // breaks right after, which also keeps the removal from disturbing the for-each
                // iteration.
                if (leaveAnchorNumber.equals(room.getNumber())) {
                    temp.remove(room);
                    MultiPkItem myself = new MultiPkItem();
                    myself.isInitiator = isInitiator;
                    temp.add(myself);
                    break;
                }
            }
            // Positions follow a two-by-two grid in list order, each cell half wide and half high:
            // index 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. For example, with
            // rooms A, B, C and B leaving, the list becomes A, C, empty, so C moves to the
            // top-right.
            for (int i = 0; i < temp.size(); i++) {
                MultiPkItem room = temp.get(i);
                switch (i) {
                    case 0:
                        room.x = "0.0";
                        room.y = "0.0";
                        break;
                    case 1:
                        room.x = "0.5";
                        room.y = "0.0";
                        break;
                    case 2:
                        room.x = "0.0";
                        room.y = "0.5";
                        break;
                    case 3:
                        room.x = "0.5";
                        room.y = "0.5";
                        break;
                }
                room.w = "0.5";
                room.h = "0.5";
                jsonArray.put(room.toJson());
            }
        }
        return jsonArray;
    }


    /**
     * Pads with empty items until the array has at least four entries; two rooms, for example,
     * give two real entries and two empty ones. A longer list is not trimmed.
     */
    private JSONArray getRoomsWithNumber() {
        JSONArray jsonArray = new JSONArray();
        if (!ListUtil.isEmptyOrNull(rooms)) {
            for (MultiPkItem room : rooms) {
                jsonArray.put(room.toJsonNumber());
            }
        }
        while (jsonArray.length() < 4) {
            MultiPkItem emptyItem = new MultiPkItem();
            jsonArray.put(emptyItem.toJsonNumber());
        }
        return jsonArray;
    }

    /**
     * Names the leaving anchor by the name and number recorded through setLeaveAnchorData.
     */
    private JSONObject getLeaveHost() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("nickname", leaveAnchorName);
            jsonObject.put("roomnumber", leaveAnchorNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Serializes the buffered score list held in mPkValues.
     */
    private JSONArray getValues() {
        JSONArray array = new JSONArray();
        if (!ListUtil.isEmptyOrNull(mPkValues)) {
            for (MultiPkValueItem value : mPkValues) {
                array.put(value.toJson());
            }
        }
        return array;
    }

    /**
     * Collects the mute item of each visible tile in slot order. Hidden tiles are left out, so the
     * array can have fewer than four entries.
     */
    private JSONArray getMuteJson() {
        JSONArray array = new JSONArray();
        ArrayList<MultiPkMuteItem> muteItems = new ArrayList<>();
        if (pkItem1.getVisibility() == View.VISIBLE) {
            muteItems.add(pkItem1.getMuteItem());
        }
        if (pkItem2.getVisibility() == View.VISIBLE) {
            muteItems.add(pkItem2.getMuteItem());
        }
        if (pkItem3.getVisibility() == View.VISIBLE) {
            muteItems.add(pkItem3.getMuteItem());
        }
        if (pkItem4.getVisibility() == View.VISIBLE) {
            muteItems.add(pkItem4.getMuteItem());
        }
        if (!ListUtil.isEmptyOrNull(muteItems)) {
            for (MultiPkMuteItem item : muteItems) {
                array.put(item.toJson());
            }
        }
        return array;
    }

    /**
     * Always holds exactly one entry, with the local user's number as roomnumber.
     */
    private JSONArray getMuteRoomsJson() {
        JSONArray array = new JSONArray();
        ArrayList<MultiPkValueItem> values = new ArrayList<>();
        MultiPkValueItem item1 = new MultiPkValueItem();
        item1.roomnumber = mUserCache.usernumber;
        values.add(item1);
        if (!ListUtil.isEmptyOrNull(values)) {
            for (MultiPkValueItem item : values) {
                array.put(item.toJson());
            }
        }
        return array;
    }

    /**
     * Clears the PK flags, cancels the countdown, releases the players of visible tiles and hides
     * the view. rooms, selfIndex and the buffers keep their values; startPk resets rooms and
     * selfIndex.
     */
    public void hide() {
        isOnPk = false;
        isPkPhase1 = false;
        roomAnchorIndex = -1;
        isInitiator = false;
        if (mTimer != null) {
            mTimer.cancel();
        }
        startTime = 0;
        releasePlayer();
        this.setVisibility(View.INVISIBLE);
    }

    public boolean isOnPk() {
        return isOnPk;
    }

    public void setRtcEndTxt(String notice) {
        this.rtcEndTxt = notice;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Cancels any running timer first, so only one countdown ticks at a time. Ticks come once a
     * second and update the label, and the icon shows only in the PK phase. maxTimeCF keeps the
     * value computed when the chain began; for example, if startPk found 120000 ms left in the PK
     * phase, the label counts down from two minutes and then restarts from that stored maxTimeCF.
     */
    private void startTimer(long maxTimePK, long maxTimeCF, final boolean isPKStart) {
        if (mTimer != null) {
            mTimer.cancel();
        }
        final long maxTime = isPKStart ? maxTimePK : maxTimeCF;
        mTimer = new CountDownTimer(maxTime, 1000) {

            @Override
            public void onStart() {
                ivPkIcon.setVisibility(isPKStart ? VISIBLE : GONE);
                tvTime.setText(getTimeTxt(isPKStart, maxTime));
            }


            @Override
            public void onTick(long millisUntilFinished) {
                ivPkIcon.setVisibility(isPKStart ? VISIBLE : GONE);
                tvTime.setText(getTimeTxt(isPKStart, millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (isPKStart) {
                    // Only an anchor whose room sits in slot 0 sends the end message, so the
                    // message goes out once and not from every participant.
                    if (isAnchor && roomAnchorIndex == 0) {
                        sendPkEndMsg();
                    }
                    startTimer(maxTimePK, maxTimeCF, false);
                } else {
                    // Runs on every client whose second-phase timer finishes; the only check is
                    // inside sendPkOverMsg, on RoomService.valied().
                    sendPkOverMsg();
                }
            }
        };
        mTimer.start();
    }

    /**
     * The PK phase uses an empty prefix and the other phase a prefix from a string resource. Both
     * fill the same format resource with the time left as formatted by DateUtil.
     */
    private String getTimeTxt(boolean isPKStart, long millisUntilFinished) {
        String prefix = isPKStart ? "" : getResources().getString(R.string.multi_pk_txt_1);
        return String.format(getResources().getString(R.string.multi_pk_txt_2), prefix, DateUtil.formatDuringMinute(getResources(), millisUntilFinished));
    }

    /**
     * Does nothing unless RoomService.valied() returns true.
     */
    public void sendPkEndMsg() {
        if (RoomService.valied()) {
            RoomService.getInstance().multiPkEnd(getRooms());
        }
    }

    /**
     * Only the initiator can remove another anchor. Index 0, or any index outside 1 to 3, records
     * nothing, so the leave then uses whatever leave data was stored before, or sends nothing if
     * none was ever stored.
     */
    public void anchorLeaveByIndex(int index) {
        if (!isInitiator) {
            return;
        }
        switch (index) {
            case 1:
                setLeaveAnchorData(pkItem2.getName(), pkItem2.getNumber());
                break;
            case 2:
                setLeaveAnchorData(pkItem3.getName(), pkItem3.getNumber());
                break;
            case 3:
                setLeaveAnchorData(pkItem4.getName(), pkItem4.getNumber());
                break;
        }
        sendPkLeaveMsg();
    }

    /**
     * A leave goes out with the remaining rooms' layout, every room number and the leaving anchor.
     * It is sent only once a leaving anchor number has been recorded.
     */
    private void sendPkLeaveMsg() {
        if (leaveAnchorNumber == null) {
            return;
        }
        if (RoomService.valied()) {
            // Java evaluates the arguments left to right, so getLeaveConfig has already rewritten
            // x, y, w and h on the shared room items before getRoomsWithNumber serializes them.
            RoomService.getInstance().multiPkLeave(getLeaveConfig(), getRoomsWithNumber(), getLeaveHost());
        }

    }

    /**
     * The stored values stay until the next call; hide does not clear them.
     */
    private void setLeaveAnchorData(String nickName, String number) {
        leaveAnchorName = nickName;
        leaveAnchorNumber = number;
    }

    /**
     * Makes the same choice as the end button: an initiator ends the PK for everyone, and anyone
     * else leaves as itself. The non-initiator path needs mUserCache, which startPk sets.
     */
    public void checkDestroySendMsg() {
        if (isInitiator) {
            sendPkOverMsg();
        } else {
            setLeaveAnchorData(mUserCache.nickname, mUserCache.usernumber);
            sendPkLeaveMsg();
        }
    }

    public void sendPkOverMsg() {
        if (RoomService.valied()) {
            RoomService.getInstance().multiPkOver(getRooms());
        }
    }

    /**
     * Callback base class whose methods all do nothing by default, so a host overrides only the
     * events it needs.
     */
    public static class Listener {

        /**
         * l holds the local tile's x and y on screen, as read in onLayout.
         */
        public void onSelfParams(LayoutParams selfParams, int[] l) {

        }

        /**
         * Receives the room number of a tapped remote tile; only non-anchors get this call.
         */
        public void onRemoteClick(String number) {
        }

        public void onInviteClick(ArrayList<MultiPkUser> anchors) {

        }

        /**
         * Called from onMultiPkLeave when this client should leave the PK entirely.
         */
        public void onAnchorLeavePK() {

        }

    }

    /**
     * Before the PK starts, the latest list replaces the buffer. Once the PK is on, each visible
     * tile gets the whole list and picks its own entry. For a viewer outside the PK phase, every
     * update also runs onPkEnd, which recomputes winners from the current tile values.
     */
    public void onPkValueChange(ArrayList<MultiPkValueItem> values) {
        if (!isOnPk()) {
            mPkValues.clear();
            mPkValues.addAll(values);
            return;
        }
        if (!ListUtil.isEmptyOrNull(values)) {
            if (pkItem1.getVisibility() == View.VISIBLE) {
                pkItem1.onPkValueChange(values);
            }
            if (pkItem2.getVisibility() == View.VISIBLE) {
                pkItem2.onPkValueChange(values);
            }
            if (pkItem3.getVisibility() == View.VISIBLE) {
                pkItem3.onPkValueChange(values);
            }
            if (pkItem4.getVisibility() == View.VISIBLE) {
                pkItem4.onPkValueChange(values);
            }
        }
        if (!isAnchor && !isPkPhase1) {
            onPkEnd(null);
        }
    }


    /**
     * Works like onPkValueChange but without the onPkEnd step. A null list before the PK starts
     * leaves an empty buffer.
     */
    public void onPkMuteChange(ArrayList<MultiPkMuteItem> mute_state) {
        if (!isOnPk()) {
            mPkMutes.clear();
            if (mute_state != null) {
                mPkMutes.addAll(mute_state);
            }
            return;
        }
        if (!ListUtil.isEmptyOrNull(mute_state)) {
            if (pkItem1.getVisibility() == View.VISIBLE) {
                pkItem1.onPkMuteChange(mute_state);
            }
            if (pkItem2.getVisibility() == View.VISIBLE) {
                pkItem2.onPkMuteChange(mute_state);
            }
            if (pkItem3.getVisibility() == View.VISIBLE) {
                pkItem3.onPkMuteChange(mute_state);
            }
            if (pkItem4.getVisibility() == View.VISIBLE) {
                pkItem4.onPkMuteChange(mute_state);
            }
        }
    }


    /**
     * max starts at 0 and min at the largest long, so min is the lowest visible value. With visible
     * values 5 and 3, every tile receives max 5 and min 3. Only visible slots take part.
     */
    public void onPkEnd(MultiPkEndInfo endInfo) {
        long max = 0;
        long min = Long.MAX_VALUE;
        if (pkItem1.getVisibility() == View.VISIBLE) {
            long value = pkItem1.getValue();
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        if (pkItem2.getVisibility() == View.VISIBLE) {
            long value = pkItem2.getValue();
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        if (pkItem3.getVisibility() == View.VISIBLE) {
            long value = pkItem3.getValue();
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        if (pkItem4.getVisibility() == View.VISIBLE) {
            long value = pkItem4.getValue();
            max = Math.max(max, value);
            min = Math.min(min, value);
        }
        // All values are gathered before any tile is told, so every tile compares against the same
        // max and min. If no tile is visible, no tile is called.
        if (pkItem1.getVisibility() == View.VISIBLE) {
            pkItem1.onPkEnd(max, min);
        }
        if (pkItem2.getVisibility() == View.VISIBLE) {
            pkItem2.onPkEnd(max, min);
        }
        if (pkItem3.getVisibility() == View.VISIBLE) {
            pkItem3.onPkEnd(max, min);
        }
        if (pkItem4.getVisibility() == View.VISIBLE) {
            pkItem4.onPkEnd(max, min);
        }
    }

    /**
     * Handles a leave broadcast. If the local user or this room's anchor left, or two or fewer
     * anchors are counted, the listener is asked to exit. Otherwise the leaver's room is removed
     * and the later rooms move into earlier tiles. For example, with rooms A, B, C, D and B
     * leaving, rooms becomes A, C, D, empty. The second tile then gets C and the third tile gets
     * D, each with the score text and mute state it showed before. Finally the fourth tile is
     * cleared.
     */
    public void onMultiPkLeave(MultiPkMuteInfo muteInfo) {
        if (muteInfo.leave_host == null) {
            return;
        }
        String roomnumber = muteInfo.leave_host.roomnumber;
        if (StringUtil.isEmptyOrNull(roomnumber)) {
            return;
        }
        if (mUserCache == null) {
            mUserCache = UserCache.getInstance().getCache();
        }
        boolean isSelfLeave = mUserCache.usernumber.equals(roomnumber);
        boolean isRoomAnchorLeave = roomAnchorNumber.equals(roomnumber);
        if (isSelfLeave || isRoomAnchorLeave || getAnchorCount() <= 2) {//如果自己下麦了，那就exitPK，如果当前剩下是两个人，那直接关闭pk
            if (listener != null) {
                listener.onAnchorLeavePK();
            }
            return;
        }
        MultiPkItem emptyItem = new MultiPkItem();
        emptyItem.isInitiator = isInitiator;
        if (roomnumber.equals(pkItem3.getNumber())) {
            // The mute state and score text of the tiles that will shift are read before
            // stopPlayRemote changes rooms, while the tiles still show the old lineup.
            boolean mute4 = pkItem4.getMuteItem() != null && pkItem4.getMuteItem().isMute();
            String value4 = pkItem4.getValueStr();
            stopPlayRemote(2, emptyItem);
            MultiPkItem roomGuest = rooms.get(2);
            if (roomGuest != null && !StringUtil.isEmptyOrNull(roomGuest.getNumber())) {
                roomGuest.giftPoint = value4;
                playVideo(2, roomAnchorNumber.equals(roomGuest.getNumber()), roomGuest, pkItem3);
                pkItem3.setData(roomAnchorNumber, roomGuest, isAnchor);
                pkItem3.resetMute(mute4);
                // Mute is applied again, by userid, on the helper slot the room now occupies.
                muteAnchorByIndex(2, roomGuest.userid, mute4);
            } else {
                pkItem3.setData(roomAnchorNumber, emptyItem, isAnchor);
            }
        } else if (roomnumber.equals(pkItem2.getNumber())) {
            boolean mute3 = pkItem3.getMuteItem() != null && pkItem3.getMuteItem().isMute();
            boolean mute4 = pkItem4.getMuteItem() != null && pkItem4.getMuteItem().isMute();
            String value3 = pkItem3.getValueStr();
            String value4 = pkItem4.getValueStr();
            stopPlayRemote(1, emptyItem);
            MultiPkItem roomGuest = rooms.get(1);
            if (roomGuest != null && !StringUtil.isEmptyOrNull(roomGuest.getNumber())) {
                roomGuest.giftPoint = value3;
                playVideo(1, roomAnchorNumber.equals(roomGuest.getNumber()), roomGuest, pkItem2);
                pkItem2.setData(roomAnchorNumber, roomGuest, isAnchor);
                pkItem2.resetMute(mute3);
                muteAnchorByIndex(1, roomGuest.userid, mute3);
            } else {
                pkItem2.setData(roomAnchorNumber, emptyItem, isAnchor);
            }
            roomGuest = rooms.get(2);
            if (roomGuest != null && !StringUtil.isEmptyOrNull(roomGuest.getNumber())) {
                roomGuest.giftPoint = value4;
                playVideo(2, roomAnchorNumber.equals(roomGuest.getNumber()), roomGuest, pkItem3);
                pkItem3.setData(roomAnchorNumber, roomGuest, isAnchor);
                pkItem3.resetMute(mute4);
                muteAnchorByIndex(2, roomGuest.userid, mute4);
            } else {
                pkItem3.setData(roomAnchorNumber, emptyItem, isAnchor);
            }
        }
        // Runs after either branch, and also when the leaver was in the fourth tile and neither
        // branch matched. It removes the entry at index 3, appends another placeholder and empties
        // the fourth tile.
        stopPlayRemote(3, emptyItem);
        pkItem4.setData(roomAnchorNumber, emptyItem, isAnchor);
    }

    /**
     * 获取连麦人数量
     */
    private int getAnchorCount() {
        // Placeholders and null entries are not counted. After one leave from four rooms, for
        // example, the count is three.
        int count = 0;
        if (!ListUtil.isEmptyOrNull(rooms)) {
            for (MultiPkItem item : rooms) {
                if (item != null && !StringUtil.isEmptyOrNull(item.getNumber())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 移除指定位置的连麦并在末尾补空位，同时停止该位置的播放
     */
    private void stopPlayRemote(int idx, MultiPkItem item) {
        // remove with an int argument removes by position. With rooms A, B, C, D and idx 1, the
        // list becomes A, C, D, item.
        rooms.remove(idx);
        rooms.add(item);
        if (txHelperAnchor != null) {
            txHelperAnchor.stopPlayUserByIndex(idx);
        }
        if (txHelperViewer != null) {
            txHelperViewer.stopPlayUserByIndex(idx);
        }

    }


    /**
     * Taps are ignored on empty tiles, for anchors and on the user's own tile. Otherwise the
     * listener gets the tapped tile's room number.
     */
    private void checkUserClick(String number, String roomNumber) {
        if (StringUtil.isEmptyOrNull(number)
                || StringUtil.isEmptyOrNull(roomNumber)
                || isAnchor
                || mUserCache.usernumber.equals(number)) {
            return;
        }
        if (listener != null) {
            listener.onRemoteClick(roomNumber);
        }
    }


    /**
     * Only visible tiles release their players; tiles hidden through the constraint set are
     * skipped.
     */
    public void releasePlayer() {
        if (pkItem1.getVisibility() == View.VISIBLE) {
            pkItem1.release();
        }
        if (pkItem2.getVisibility() == View.VISIBLE) {
            pkItem2.release();
        }
        if (pkItem3.getVisibility() == View.VISIBLE) {
            pkItem3.release();
        }
        if (pkItem4.getVisibility() == View.VISIBLE) {
            pkItem4.release();
        }
    }
}
