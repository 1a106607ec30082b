/*
 * Runs one live video room in one of two roles picked by the launching intent. A viewer joins the
 * room socket and plays the anchor's stream. An anchor previews the camera and joins the socket
 * only after its push succeeds and the show starts. Startup runs onGetIntent, onSetContentView,
 * onFindView and afterOnCreate, then realAfterOnCreate once the room service is ready. Gift, red
 * packet, chat, bottom bar and function panel clicks become RoomService requests, and room socket
 * callbacks feed the message, user list, red packet and gift views; onDestroy tears down the video
 * room, the views and the socket.
 */
package com.bratetix.commonapp.module.room.viewer.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.ActivityFullLiveMicBinding;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchliveClearData;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanRefusedDialog;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.UserClickListener;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.faceunity.nama.ui.FaceUnityView;
import com.bratetix.commonapp.widget.view.roomedit.RoomEditView;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgVpView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.WanRefuseInfo;
import com.bratetix.live.entity.WelcomInfo;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.txcloud.GenerateTestUserSig;
import com.tencent.txcloud.model.BaseTXLiveRoom;
import com.tencent.txcloud.model.TXLiveRoomAnchor;
import com.tencent.txcloud.model.TXLiveRoomViewer;

import org.greenrobot.eventbus.EventBus;

import lib.util.StringUtil;

/**
 * The video live room. Opened from WatchLiveActivity it is the viewer's screen: it joins the room
 * socket and plays the anchor. Opened from PlayLiveActivity (NEED_STARTSHOW_VIEW is passed) it is
 * the anchor's screen: it previews the camera, and the start button pushes and starts the show.
 * Both show the room's messages, viewers, gifts and chat.
 */
public class FullLiveMicActivity extends AnchorActivity {

    /**
     * True whenever the intent carries NEED_STARTSHOW_VIEW, whatever value it holds. It selects
     * preview-and-push over connect-and-play, and it is passed to the user list and the function
     * dialog.
     */
    protected boolean isAnchorMode;
    protected boolean isSingleLive;
    protected boolean isQuickSkip;
    /**
     * Cover path taken from the intent. When it is non-empty it replaces the room's own cover in
     * getRoomCover.
     */
    protected String thisCover;

    /**
     * The single target surface for both the anchor's camera preview and the viewer's remote
     * stream.
     */
    protected TXCloudVideoView videoView;
    protected ImageView ivCover;
    protected ImageView ivClose;
    protected View clStartPush;
    protected View ivStartPush;
    protected RoomMsgVpView roomMsgVpView;
    protected RoomMsgRL roomMsgRL;
    protected RoomUserListRL roomUserListRL;
    protected RoomGiftRL roomgiftRL;
    protected LuxGiftView luxGiftView;
    protected RoomBottomIconView bottomIconView;
    protected EditParentView editParentView;
    protected WanListView wanListView;
    /**
     * Built on the first refusal and reused for every later one.
     */
    private WanRefusedDialog wanRefusedDialog;
    protected FaHongBaoRL faHongBaoRL;
    protected RedPackFramLayout redpackFL;
    protected MixUserListView mixuserListView;
    protected AdminUserRL adminUserRL;
    protected FaceUnityView faceUnityView;
    protected NormalFlyMsgView roomFlyMsgFL;
    /**
     * Both dialogs are created lazily on first use and kept for the life of the screen, so each
     * listener is attached only once.
     */
    private RoomFunctionDialog mRoomFunctionDialog;
    private GameListDialog mGameDialog;
    protected RoomWebRL roomWebRL;
    private android.widget.RelativeLayout roomviewRL;
    /**
     * The camera facing, mirror, light and remote-mute states live in these fields and are pushed
     * back into the function dialog each time it opens, because the dialog itself is reused.
     */
    private boolean mIsUseFrontCamera = true;
    private boolean isMirrorOn;
    private boolean isLightOn;
    private boolean isRemoteMute;

    /**
     * Created only in viewer mode, by startPlay. It stays null for the anchor, so the null checks
     * below also tell the two roles apart.
     */
    protected TXLiveRoomViewer mTxLiveRoom;
    /**
     * Set only in anchor mode, in realAfterOnCreate. It is null for a viewer, which turns the
     * camera, mirror and push actions into no-ops there.
     */
    private TXLiveRoomAnchor mTxAnchorRoom;
    /**
     * Counts the two conditions realAfterOnCreate waits for when the room service is used:
     * afterOnCreate finishing and the service becoming valid. Whichever arrives second lifts the
     * count above 1 and runs setup. For example, afterOnCreate makes it 1, then
     * onRoomServiceValied makes it 2 and setup runs.
     */
    private int realAOCreateCheck;

    /**
     * Reuses the caller's intent so that its extras (room number, anchor flag, cover) reach
     * onGetIntent. A null intent starts the screen with no extras, which means viewer mode.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, FullLiveMicActivity.class);
        } else {
            intent.setClass(context, FullLiveMicActivity.class);
        }
        context.startActivity(intent);
    }

    /**
     * Reads the role and display options after the base class has taken its own extras.
     */
    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        isAnchorMode = intent.hasExtra("NEED_STARTSHOW_VIEW");
        isSingleLive = intent.getBooleanExtra("is_single_live", false);
        isQuickSkip = intent.getBooleanExtra("ROOMQUICKSKIP", false);
        thisCover = intent.getStringExtra("THISCOVER");
    }

    /**
     * Inflates the view binding and copies each view into a field. roomEditView is an inherited
     * field that is also filled here, and realAfterOnCreate relies on it.
     */
    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        ActivityFullLiveMicBinding binding = ActivityFullLiveMicBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        videoView = binding.videoView;
        ivCover = binding.ivCover;
        ivClose = binding.ivClose;
        clStartPush = binding.clStartPush;
        ivStartPush = binding.ivStartPush;
        roomMsgVpView = binding.roomMsgVpView;
        roomEditView = binding.roomEditView;
        roomgiftRL = binding.roomgiftRL;
        luxGiftView = binding.luxGiftView;
        bottomIconView = binding.bottomIconView;
        editParentView = binding.editParentView;
        wanListView = binding.wanListView;
        faHongBaoRL = binding.faHongBaoRL;
        redpackFL = binding.redpackFL;
        mixuserListView = binding.mixuserListView;
        adminUserRL = binding.adminUserRL;
        faceUnityView = binding.faceUnityView;
        roomFlyMsgFL = binding.roomFlyMsgFL;
        roomWebRL = binding.roomWebRL;
        roomviewRL = binding.roomviewRL;
    }

    /**
     * The message list and the online user list live inside the message pager, so they are taken
     * from the pager and not from the binding.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        if (roomMsgVpView != null) {
            roomMsgRL = roomMsgVpView.getRoomMsgRL();
            roomUserListRL = roomMsgVpView.getRoomUserListRL();
        }
    }

    /**
     * Shows the cover at once, wires the close and start buttons, then starts the room service.
     * When the service is in use, full setup waits for onRoomServiceValied through
     * realAOCreateCheck; otherwise setup runs immediately.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mHashCode = hashCode();
        ImageUtil.showUrl(this, ivCover, NetConfig.getImageUrl(getRoomCover()));
        ivClose.setOnClickListener(v -> finish());
        // Only the anchor sees the start-push panel; a viewer's playback begins without it.
        if (clStartPush != null) {
            clStartPush.setVisibility(isAnchorMode ? View.VISIBLE : View.GONE);
        }
        if (ivStartPush != null) {
            ivStartPush.setOnClickListener(v -> startAnchorPush());
        }
        // startService runs before the counter check so that the service can become valid and call
        // onRoomServiceValied.
        startService();
        if (RoomService.USE_SERVICE) {
            realAOCreateCheck++;
            if (realAOCreateCheck > 1) {
                realAfterOnCreate();
            }
        } else {
            realAfterOnCreate();
        }
    }

    /**
     * The second half of the startup gate. It counts after the base class has handled the event,
     * and it runs setup if afterOnCreate has already counted.
     */
    @Override
    protected void onRoomServiceValied() {
        super.onRoomServiceValied();
        realAOCreateCheck++;
        if (realAOCreateCheck > 1) {
            realAfterOnCreate();
        }
    }

    /**
     * Does the setup that needs both the views and the room service. It reads the user cache,
     * initialises the room views and hands identity and room data to RoomService. Then it starts
     * either the anchor preview or the viewer's connection and playback.
     */
    private void realAfterOnCreate() {
        // mUserInfo must be set before initRoomViews, because its listeners read the user id,
        // nickname and token.
        mUserInfo = UserCache.getInstance().getCache();
        editParentView.setEditView(roomEditView.getEt_content());
        initRoomViews();
        // The service gets the nick, server address, room number, token, user id and user number
        // before any connectToService call. Both the viewer's connectRoom below and the anchor's
        // later call depend on these.
        if (RoomService.valied()) {
            RoomService.getInstance().setNick(mUserInfo.nickname);
            RoomService.getInstance().setRoomAddress(NetConfig.ROOM_SERVER);
            RoomService.getInstance().setRoomNumber(mRoomNumber);
            RoomService.getInstance().setToken(mUserInfo.token);
            RoomService.getInstance().setUserId(mUserInfo.userid);
            RoomService.getInstance().setUserNumber(mUserInfo.usernumber);
        }
        // The stream id is written to a static field before either role touches the video room.
        GenerateTestUserSig.STREAM_ID = RoomHelper.getStreamId(mRoomInfo);
        if (isAnchorMode) {
            mTxAnchorRoom = TXLiveRoomAnchor.getInstance(this);
            mTxAnchorRoom.initPusher(false, false);
            // The anchor only previews here and ignores the preview callback's result; pushing
            // waits for the start button.
            mTxAnchorRoom.startPreview(videoView, true, false, (code, msg) -> {
            });
        } else {
            // A viewer joins the room socket and starts playback in the same step.
            connectRoom();
            startPlay();
        }
    }

    /**
     * Hooks each room widget to RoomService or to another view. Each send is skipped when the
     * service is not valid.
     */
    protected void initRoomViews() {
        roomgiftRL.initView(this);
        roomgiftRL.setReceivers(mRoomInfo, null);
        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onSendGift(String toid, String tonick, String giftid, int num, int num2, String giftname, String giftpic) {
                super.onSendGift(toid, tonick, giftid, num, num2, giftname, giftpic);
                // With no receiver picked, the gift goes to the room owner: an empty toid becomes
                // mRoomInfo.userid and an empty tonick becomes the owner's nickname.
                toid = StringUtil.isEmptyOrNull(toid) ? mRoomInfo.userid : toid;
                tonick = StringUtil.isEmptyOrNull(tonick) ? mRoomInfo.nickname : tonick;
                if (RoomService.valied()) {
                    RoomService.getInstance().sendGift(giftid, num, num2, toid, tonick,
                            mUserInfo.userid, mUserInfo.nickname, "", mRoomInfo.showid, mRoomNumber);
                }
            }

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                faHongBaoRL.show(FullLiveMicActivity.this);
            }
        });
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String total, boolean service, String msg) {
                super.onSendPack(count, total, service, msg);
                if (RoomService.valied()) {
                    // The service flag is sent as the string 1 or 0, and total and count go
                    // through as the strings the user typed.
                    RoomService.getInstance().sendPacket(mRoomNumber, total, count, service ? "1" : "0", msg);
                }
            }
        });
        // The game web layer draws over roomviewRL, and showGameList later fills it with game
        // URLs.
        roomWebRL.setRoomView(this, roomviewRL);
        redpackFL.initViews();
        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String uid) {
                if (RoomService.valied()) {
                    // Opening a card asks the server for this user's share of the packet given by
                    // uid, with the last flag false.
                    RoomService.getInstance().takePacket(mRoomNumber, uid, false);
                }
            }
        });
        mixuserListView.setActivity(this);
        // The user list is told whether this screen belongs to the anchor.
        mixuserListView.setAnchor(isAnchorMode);
        mixuserListView.setListener(new UserClickListener() {
            @Override
            public void onClickUser(String userid) {
                super.onClickUser(userid);
                mixuserListView.hide();
            }
        });
        // the viewer count opens the room's user list, the room's points its ranks
        roomMsgVpView.getTopView().tvViewnum.setOnClickListener(v -> mixuserListView.showUserList(mRoomNumber));
        roomMsgVpView.getTopView().tvPoint.setOnClickListener(v -> showRankList());
        // The message list learns the owner's id and is seeded with getTempMsgs before live
        // messages arrive.
        roomMsgRL.setRoomUerId(mRoomInfo.userid);
        roomMsgRL.initView();
        roomMsgRL.setRoomTemMsgs(getTempMsgs());
        roomUserListRL.initViews();
        roomUserListRL.setRoomNumber(mRoomNumber);
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);
        roomEditView.setListener(new RoomEditView.Listener() {
            @Override
            public void onSendPub(String msg) {
                super.onSendPub(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(msg);
                }
            }

            @Override
            public void onSendDanMu(String msg) {
                super.onSendDanMu(msg);
                if (RoomService.valied()) {
                    RoomService.getInstance().sendFlyMsg(mRoomInfo.userid, mRoomInfo.nickname, mUserInfo.userid, mUserInfo.nickname, msg, mRoomInfo.showid, mRoomNumber);
                }
            }
        });
        bottomIconView.setListener(new RoomBottomIconView.Listener() {
            @Override
            public void onClickEdit() {
                super.onClickEdit();
                roomEditView.showKeyBoard();
            }

            @Override
            public void onClickGift() {
                super.onClickGift();
                roomgiftRL.showAnimate();
            }

            @Override
            public void onClickClose() {
                super.onClickClose();
                finish();
            }

            @Override
            public void onClickWan() {
                super.onClickWan();
                wanListView.show(false, mRoomNumber);
            }

            @Override
            public void onClickMore() {
                super.onClickMore();
                showMoreFunction();
            }

            @Override
            public void onClickWantLianMai() {
                super.onClickWantLianMai();
                if (RoomService.valied()) {
                    RoomService.getInstance().applyLianMaiOfUser();
                }
            }

            @Override
            public void onClickShare() {
                super.onClickShare();
                showRoomShare();
            }

            @Override
            public void onClickPrivate() {
                super.onClickPrivate();
                RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(FullLiveMicActivity.this, null);
            }

            @Override
            public void onClickGame() {
                super.onClickGame();
                showGameList();
            }

            @Override
            public void onClickLaba() {
                super.onClickLaba();
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", mRoomNumber);
                intent.putExtra("ISONMAI", false);
                RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(FullLiveMicActivity.this, intent);
            }
        });
        // a viewer asks the anchor to play the item picked
        wanListView.setListener(new WanListView.Listener() {
            @Override
            public void onSelectWan(WanItem item) {
                super.onSelectWan(item);
                if (RoomService.valied()) {
                    RoomService.getInstance().applyZhuboPlay(item.id);
                }
            }
        });
    }

    /** The room's games: the one picked opens full screen or in the bottom panel (roomWebRL). */
    private void showGameList() {
        // The dialog and its listener are built only once, but the room number is set again on
        // every show.
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem item) {
                    // A full-screen game fills game_url, clears bottom_url and takes its touch
                    // height; any other game does the reverse. Either way only one of the two URLs
                    // is set, and bottom_url_height comes from the item in both cases.
                    if (item.isFullScreenGame()) {
                        mRoomInfo.game_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.touch_height = item.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                    }
                    mRoomInfo.bottom_url_height = item.height;
                    roomWebRL.setRoomInfo(mRoomInfo);
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }

    /**
     * Opens the rank screen through the router, passing the room owner's id and the room number.
     */
    private void showRankList() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("ROOMRANKACTIVITY").startActivity(this, intent);
    }

    /**
     * The room's functions: the anchor's camera, light, beauty panel, mirror, password and pay
     * mode, and for both the admins, the games, gift effects and messages, car effects, fly
     * messages, message history, mute and share.
     */
    private void showMoreFunction() {
        // Built once, with the role and the fly-message visibility of that moment. The calls after
        // this block refresh every other status on each open.
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(isAnchorMode);
            mRoomFunctionDialog.setFlyMsgShow(roomFlyMsgFL.getVisibility() == View.VISIBLE);
            mRoomFunctionDialog.setRoomType(RoomFunctionDialog.ROOM_TYPE_NORMAL);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickAdmin() {
                    super.onClickAdmin();
                    // The admin query fills mAdminList while the panel is shown at once with the
                    // role.
                    roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
                    adminUserRL.show(isAnchorMode);
                }

                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // Each toggle flips the view's own flag first, then reads it back for the
                    // toast and the dialog, so all three show the same state.
                    luxGiftView.enableLux(!luxGiftView.isGiftLuxOn());
                    showToastShort(getResources().getString(luxGiftView.isGiftLuxOn() ? R.string.ROOM_tip_13 : R.string.ROOM_tip_14));
                    mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
                }

                @Override
                public void onClickGiftMusic() {
                    super.onClickGiftMusic();
                    luxGiftView.enableLuxMusic(!luxGiftView.isGiftMusicOn());
                    showToastShort(getResources().getString(luxGiftView.isGiftMusicOn() ? R.string.ROOM_tip_11 : R.string.ROOM_tip_12));
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
                }

                @Override
                public void onClickCamera() {
                    super.onClickCamera();
                    // Only the anchor has a pusher, so for a viewer the camera flag is left
                    // unchanged.
                    if (mTxAnchorRoom != null) {
                        mIsUseFrontCamera = !mIsUseFrontCamera;
                        mTxAnchorRoom.switchCamera(mIsUseFrontCamera);
                    }
                }

                @Override
                public void onClickLight() {
                    super.onClickLight();
                    // The light is only a flag here; the dialog receives it together with the
                    // camera facing.
                    isLightOn = !isLightOn;
                    mRoomFunctionDialog.updateStatusFaceLight(isLightOn, mIsUseFrontCamera);
                }

                @Override
                public void onClickGiftMsg() {
                    super.onClickGiftMsg();
                    boolean on = !SaveCache.getGiftMsgEnable();
                    showToastShort(getResources().getString(on ? R.string.ROOM_tip_27 : R.string.ROOM_tip_28));
                    mRoomFunctionDialog.updateStatusGiftMsg(on);
                }

                @Override
                public void onClickAnimateCar() {
                    super.onClickAnimateCar();
                    boolean on = !UserCache.getInstance().getCache().isCargift_ani_on;
                    showToastShort(getResources().getString(on ? R.string.ROOM_tip_15 : R.string.ROOM_tip_16));
                    mRoomFunctionDialog.updateStatusAnimateCar(on);
                }

                @Override
                public void onMuteSelf(boolean mute) {
                    super.onMuteSelf(mute);
                    // The flag is kept even when there is no viewer room, so the dialog shows it
                    // on its next open.
                    isRemoteMute = mute;
                    if (mTxLiveRoom != null) {
                        mTxLiveRoom.muteAllRemoteAudio(mute);
                    }
                    showToastShort(getResources().getString(mute ? R.string.ROOM_tip_19 : R.string.ROOM_tip_20));
                }

                @Override
                public void onClickBeautyOP() {
                    super.onClickBeautyOP();
                    faceUnityView.setVisibility(View.VISIBLE == faceUnityView.getVisibility() ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onClickMirror() {
                    super.onClickMirror();
                    if (mTxAnchorRoom != null) {
                        isMirrorOn = !isMirrorOn;
                        mTxAnchorRoom.setMirror(isMirrorOn);
                        mRoomFunctionDialog.updateStatusMirror(isMirrorOn);
                    }
                }

                @Override
                public void onClickPwd() {
                    super.onClickPwd();
                    // on means a password is set right now. Before the show starts it is handed to
                    // setStartShowPwd. After the start, the show category is sent first, then a
                    // set password is turned off and a missing one turned on.
                    boolean on = !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
                    if (!hasStartShow) {
                        setStartShowPwd(on);
                    } else if (RoomService.valied()) {
                        RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                        if (on) {
                            RoomService.getInstance().turnOffPwd();
                        } else {
                            RoomService.getInstance().turnOnPwd();
                        }
                    }
                }

                @Override
                public void onClickPayMode() {
                    super.onClickPayMode();
                    // Pay mode switches only after the show has started.
                    if (!hasStartShow) {
                        return;
                    }
                    mIsPayMode = !mIsPayMode;
                    if (RoomService.valied()) {
                        if (mIsPayMode) {
                            RoomService.getInstance().beginPayMode();
                        } else {
                            RoomService.getInstance().endPayMode();
                        }
                    }
                    mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
                }

                @Override
                public void onClickRedPack() {
                    super.onClickRedPack();
                    faHongBaoRL.show(FullLiveMicActivity.this);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    boolean on = roomFlyMsgFL.getVisibility() != View.VISIBLE;
                    // Hidden with INVISIBLE rather than GONE, so the view keeps its layout space.
                    roomFlyMsgFL.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
                    showToastShort(getResources().getString(on ? R.string.ROOM_tip_17 : R.string.ROOM_tip_18));
                    mRoomFunctionDialog.updateFlyMsgMode(on);
                }

                @Override
                public void onShareFunction() {
                    super.onShareFunction();
                    showRoomShare();
                }
            });
        }
        // The reused dialog is resynced from current state on every open, because these values may
        // have changed since it last showed.
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.updateStatusMirror(isMirrorOn);
        mRoomFunctionDialog.updateStatusFaceLight(isLightOn, mIsUseFrontCamera);
        mRoomFunctionDialog.updateStatusMute(isRemoteMute);
        mRoomFunctionDialog.updateStatusGiftMsg(SaveCache.getGiftMsgEnable());
        mRoomFunctionDialog.updateStatusPayMode(mIsPayMode);
        mRoomFunctionDialog.updateStatusPwd(!StringUtil.isEmptyOrNull(mRoomInfo.pwd));
        mRoomFunctionDialog.show();
    }

    /**
     * Joins the room socket only when the room service is valid; otherwise it does nothing.
     */
    protected void connectRoom() {
        if (RoomService.valied()) {
            RoomService.getInstance().connectToService();
        }
    }

    /**
     * The anchor's TRTC user id is the room number.
     */
    protected void startPlay() {
        // Creates a new viewer room on each call. The user signature is fetched first, then the
        // room is entered with the room number and the user's own id. Playback starts in that
        // callback, and the cover hides once the first video size is reported.
        mTxLiveRoom = new TXLiveRoomViewer(this);
        getUserSig((code, userSig) -> mTxLiveRoom.enterRoom(mRoomNumber, mUserInfo.userid, userSig, () -> {
            mTxLiveRoom.startPlay(FullLiveMicActivity.this, mRoomNumber, videoView, (userId, width, height) -> ivCover.setVisibility(View.GONE));
        }));
    }

    /**
     * Fetches a signature and pushes to the user's push_video_add address. A push result of 0
     * starts the show.
     */
    private void startAnchorPush() {
        // A viewer has no anchor room, and a show that has already started must not start again.
        if (mTxAnchorRoom == null || hasStartShow) {
            return;
        }
        getUserSig((code, userSig) -> mTxAnchorRoom.startPush(mUserInfo.push_video_add, new BaseTXLiveRoom.TxCallback() {
            @Override
            public void onCallback(int code, String msg) {
                // hasStartShow is checked again in the callback. A result that arrives after the
                // show started therefore neither restarts it nor shows a failure.
                if (code == 0 && !hasStartShow) {
                    startShow();
                } else if (!hasStartShow) {
                    showToastShort("start Push失败: " + code);
                }
            }
        }));
    }

    /**
     * Once the show has started, the start panel and the cover go away, and only now does the
     * anchor join the room socket.
     */
    @Override
    protected void onStartShowSuccess() {
        super.onStartShowSuccess();
        clStartPush.setVisibility(View.GONE);
        ivCover.setVisibility(View.GONE);
        connectRoom();
    }

    /**
     * When THISCOVER is empty or missing, the base class's cover is used.
     */
    @Override
    protected String getRoomCover() {
        if (StringUtil.isEmptyOrNull(thisCover)) {
            return super.getRoomCover();
        }
        return thisCover;
    }

    /**
     * Join and leave events go to both the message list and the online user list; the user list
     * removes a leaver by user id.
     */
    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);
        roomMsgRL.welcomUser(welcomInfo);
        roomUserListRL.welcomUser(welcomInfo);
    }

    @Override
    public void onSomeOneDisConnected(ByeInfo byeInfo) {
        super.onSomeOneDisConnected(byeInfo);
        roomMsgRL.byeUser(byeInfo);
        roomUserListRL.removeUser(byeInfo.getUserid());
    }

    /**
     * The raw count is stored before the UI post. The shown text goes through formatViewNum, while
     * the user list gets the raw count.
     */
    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        anchaor_viewer_count = count;
        runOnUiThread(() -> { // the room socket calls on its own thread
            showViewerCount(formatViewNum(count));
            mixuserListView.setUserNum(count);
        });
    }

    /**
     * Protected, so a subclass can put the count somewhere else.
     */
    protected void showViewerCount(String text) {
        roomMsgVpView.getTopView().tvViewnum.setText(text);
    }

    @Override
    public void onGetWanRefuse(WanRefuseInfo wanRefuseInfo) {
        super.onGetWanRefuse(wanRefuseInfo);
        runOnUiThread(() -> { // the anchor turned down the viewer's wan request
            // One dialog is reused, and each refusal replaces its info before it shows.
            if (wanRefusedDialog == null) {
                wanRefusedDialog = new WanRefusedDialog(this);
            }
            wanRefusedDialog.setInfo(wanRefuseInfo);
            wanRefusedDialog.show();
        });
    }

    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        // The admin flag is set from the sender id before the message is shown, so the list can
        // mark admins.
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        roomMsgRL.pubMsg(publicMsg);
    }

    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        runOnUiThread(() -> { // a red packet sent in the room: its card to open, and the sender's balance
            // Only the sender's own balance is updated, and only when the packet reports one. The
            // same mUserInfo object is posted so that other screens see the change.
            if (mUserInfo.userid.equals(hbfInfo.getFromid()) && !StringUtil.isEmptyOrNull(hbfInfo.getFromyue())) {
                mUserInfo.balance = hbfInfo.getFromyue();
                NotifyUserData data = new NotifyUserData();
                data.userCache = mUserInfo;
                EventBus.getDefault().post(data);
            }
            redpackFL.addPack(hbfInfo);
            roomMsgRL.onHBFInfo(hbfInfo);
        });
    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        runOnUiThread(() -> { // someone's share of a red packet; one's own share adds to one's balance
            // For example, a balance of 100 and a get of 20 give 120. The notify event is posted
            // even when parsing failed and the balance stayed unchanged.
            if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
                long balance = 0;
                long got = 0;
                try {
                    balance = Long.parseLong(mUserInfo.balance);
                    got = Long.parseLong(hbqInfo.getGet());
                    mUserInfo.balance = String.valueOf(balance + got);
                } catch (NumberFormatException e) {
                    // an unreadable amount adds nothing
                }
                NotifyUserData data = new NotifyUserData();
                data.userCache = mUserInfo;
                EventBus.getDefault().post(data);
            }
            // Every grab, one's own or another user's, becomes a plain system line built from the
            // name, the amount and the balance unit name.
            VerboseInfo info = new VerboseInfo();
            info.setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(),
                    hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));
            roomMsgRL.verboseInfo(info);
        });
    }

    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        roomMsgRL.alertInfo(alertInfo);
    }

    @Override
    public void onGetVerboseMsg(VerboseInfo verboseInfo) {
        super.onGetVerboseMsg(verboseInfo);
        roomMsgRL.verboseInfo(verboseInfo);
    }

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        // Invalid gifts are not shown at all, but they still update the sender's balance below.
        if (giftinfo.isValiedGift()) {
            showGift(giftinfo);
            // Lux effects play for lux gifts, except tuya ones.
            if (giftinfo.isLuxGift() && !giftinfo.isTuYaGift()) {
                luxGiftView.onGetGift(giftinfo);
            }
            // The gift line in the chat follows the saved gift-message setting.
            if (SaveCache.getGiftMsgEnable()) {
                roomMsgRL.getGift(giftinfo);
            }
        }
        // The sender's new balance, as the anchor screens keep it.
        if (mUserInfo.userid.equals(giftinfo.getFromid()) && !StringUtil.isEmptyOrNull(giftinfo.getFromyue())) {
            mUserInfo.balance = giftinfo.getFromyue();
            NotifyUserData data = new NotifyUserData();
            data.userCache = mUserInfo;
            EventBus.getDefault().post(data);
        }
    }

    /**
     * Screens with a showing-gift strip show every valid gift there.
     */
    protected void showGift(SGGInfo giftinfo) {
    }

    @Override
    protected void onDestroy() {
        // A viewer posts a clear event for other screens; the anchor does not.
        if (!isAnchorMode) {
            EventBus.getDefault().post(new WatchliveClearData());
        }
        // The viewer room is exited before it is destroyed. The anchor's push stops before its
        // shared instance is destroyed.
        if (mTxLiveRoom != null) {
            mTxLiveRoom.exitRoom();
            mTxLiveRoom.destroy();
        }
        if (mTxAnchorRoom != null) {
            mTxAnchorRoom.stopPush();
            TXLiveRoomAnchor.destoryInstance();
        }
        // Each view releases its own resources here. The socket disconnect comes next, and
        // super.onDestroy runs last, after everything here has stopped.
        wanListView.release();
        faHongBaoRL.release();
        redpackFL.release();
        mixuserListView.release();
        roomWebRL.release();
        if (RoomService.valied()) {
            RoomService.getInstance().disconnectFromService();
        }
        super.onDestroy();
    }
}
