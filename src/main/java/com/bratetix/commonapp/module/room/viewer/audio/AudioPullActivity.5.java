package com.bratetix.commonapp.module.room.viewer.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.GuanLiDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListDialog;
import com.bratetix.commonapp.module.room.dialog.game.GameListListener;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicControlData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListChangeData;
import com.bratetix.commonapp.module.room.pop.RoomProfilePop;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.pojo.game.GameItem;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.VolumeAdjustDialog;
import com.bratetix.commonapp.widget.dialog.emoji.MkBottomSheetEmojiSvga;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.live.entity.MicStatusInfo;
import java.util.ArrayList;
import java.util.Random;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private VAudioPullTopBinding mTopBinding;
    private RoomProfilePop mRoomProfilePop;

    private boolean isRemoteMute = false;

    private LuxGiftView luxGiftView;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomWebRL roomWebRL;
    private FaHongBaoRL faHongBaoRL;

    private MusicPlayItem mPlayIngMusicBG;
    /**
     * -1 means no track has been chosen yet; changeMusicBG relies on this value.
     */
    private int mNowMusicIndex = -1;
    private RoomFunctionDialog mRoomFunctionDialog;
    private PlayListChangeData playListChangeData;
    private Boolean isCarGiftLuxOn;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;

    private VolumeAdjustDialog volumeAdjustDialog;//音量调节

    private TextView tv_roompwd;


    private boolean isOnMic = false;
    private UserCardPop userCardRL;
    private GameListDialog mGameDialog;
    private MkBottomSheetEmojiSvga mBottomSheetEmojiSvga;


    private GuanLiDialog guanLiDialog;
    private UserCache mUserInfo;
    private TextView tv_room_type;

    /**
     * The title is always set. The category label is only set when the category cache is
     * non-empty.
     */
    private void setRoomTitle() {
        mTopBinding.tvRoomname.setLiveTitle(mRoomInfo.getRoomTitle());//设置标题
        ArrayList<TagItem> cateCache = ShowCateCache.getCateCache(getApplication());
        if (ListUtil.isEmptyOrNull(cateCache)) {
            return;
        }
        boolean showCateid = false;
        if (!ListUtil.isEmptyOrNull(cateCache)) {
            for (TagItem item : cateCache) {
                // Entries with id "0" are never matched against the room's category.
                if ("0".equals(item.id)) {
                    continue;
                }
                if (item.id.equals(mRoomInfo.showercateid)) {
                    tv_room_type.setText(item.name);
                    showCateid = true;
                    break;
                }
            }
        }
        if (!showCateid) {
            // With no match, the first cached entry's name is shown, even when that entry has id
            // "0".
            tv_room_type.setText(cateCache.get(0).name);
        }
    }

    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(false);
    }

    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(isAnchor());
            mRoomFunctionDialog.setAdmin(isAdmin());
            mRoomFunctionDialog.setRoomType(1);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onMuteSelf(boolean mute) {
                    super.onMuteSelf(mute);
                    // The second argument is always true here.
                    muteRemoteAll(mute, true);
                }

                @Override
                public void onClickGiftMsg() {
                    super.onClickGiftMsg();
                    // The new state is the inverse of the stored flag. It is shown in the toast
                    // and in the dialog.
                    boolean openGiftMsg = !SaveCache.getGiftMsgEnable();
                    if (openGiftMsg) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_27));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_28));
                    }
                    mRoomFunctionDialog.updateStatusGiftMsg(openGiftMsg);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    boolean open;
                    // Toggling between VISIBLE and INVISIBLE keeps the view's layout space.
                    if (roomFlyMsgFL.getVisibility() == View.VISIBLE) {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                        open = false;
                    } else {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                        open = true;
                    }
                    if (open) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(open);
                }

                @Override
                public void onSettingFunction() {
                    super.onSettingFunction();
                    Intent intent = new Intent();
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("ROOMPROFILE", mRoomInfo.room_intro);
                    intent.putExtra("ROOMTYPE", mRoomInfo.voice_type);
                    intent.putExtra("CATEID", mRoomInfo.showercateid);
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    // The flag is true for any non-empty stored password. The password text itself
                    // comes from the on-screen view.
                    intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                    intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                    RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(AudioPullActivity.this, intent);
                }

                @Override
                public void onEmojiFunction() {
                    super.onEmojiFunction();
                    showEmojiSvgaList();
                }

                @Override
                public void onShareFunction() {
                    super.onShareFunction();
                    showRoomShare();
                }

                @Override
                public void onClickGZTJ() {
                    super.onClickGZTJ();
                    roomHelper.guizuRecommend(AudioPullActivity.this, mRoomNumber);
                }

                @Override
                public void onVolumeFunction() {
                    super.onVolumeFunction();
                    showVolumeAdjustDialog();
                }

                @Override
                public void onClickAnchorMic(boolean openLine) {
                    super.onClickAnchorMic(openLine);
                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // The state is read back after enabling, so the toast and the dialog show the
                    // view's actual state.
                    luxGiftView.enableLux(!luxGiftView.isGiftLuxOn());
                    if (luxGiftView.isGiftLuxOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_13));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_14));
                    }
                    mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
                }

                @Override
                public void onClickGiftMusic() {
                    super.onClickGiftMusic();
                    luxGiftView.enableLuxMusic(!luxGiftView.isGiftMusicOn());
                    if (luxGiftView.isGiftMusicOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_12));
                    }
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
                }

                @Override
                public void onClickMusicBG() {
                    super.onClickMusicBG();
                    showMusicShare();
                }

                @Override
                public void onClickAnimateCar() {
                    super.onClickAnimateCar();
                    isCarGiftLuxOn = !isCarGiftLuxOn;
                    if (isCarGiftLuxOn) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_15));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_16));
                    }
                    mRoomFunctionDialog.updateStatusAnimateCar(isCarGiftLuxOn);
                }
            });
        }
        // The dialog is reused across opens, so these states are refreshed on every show.
        mRoomFunctionDialog.updateStatusMute(isRemoteMute);
        mRoomFunctionDialog.updateStatusGiftMsg(SaveCache.getGiftMsgEnable());
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());
        mRoomFunctionDialog.setIsShowMusicBg(true);
        mRoomFunctionDialog.show();
    }

    private void showVolumeAdjustDialog() {
        // Volume is read only when the dialog is first created. For example, stream volume 6 of
        // max 15 gives 0.4.
        if (volumeAdjustDialog == null) {
            volumeAdjustDialog = new VolumeAdjustDialog(this);
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float v = current / max;
            volumeAdjustDialog.setVolume(v);
        }
        // The listener is replaced on every show.
        volumeAdjustDialog.setListener(new VolumeAdjustDialog.Listener() {
            @Override
            public void onVolumeChange(int volumn) {
                super.onVolumeChange(volumn);
            }

            @Override
            public void onVolumeOff(boolean isOff, int oldVolumn) {
                super.onVolumeOff(isOff, oldVolumn);
            }
        });
        volumeAdjustDialog.show();
    }

    private void showMusicShare() {
        Intent intent = new Intent();
        // Prefers the track held by RoomService and falls back to the last locally stored one.
        if (RoomService.valied()) {
            mPlayIngMusicBG = RoomService.getInstance().mPlayIngMusicBG;
        }
        intent.putExtra("MUSICPLAYING", mPlayIngMusicBG);
        // The mix volume is always sent as 1.
        intent.putExtra("AUDIOMIXVOLUMN", (float) 1);
        RouterManager.getActivityRouter("MUSICSHAREACTIVITY").startActivity(this, intent);
    }

    /**
     * 点击播放音乐
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicBGSelected(MusicLocalSelectData data) {
        mPlayIngMusicBG = data.item;
        if (RoomService.valied()) {
            // Mirrored into RoomService when it exists, so showMusicShare reads the same item.
            RoomService.getInstance().mPlayIngMusicBG = mPlayIngMusicBG;
        }
        if (mPlayIngMusicBG != null) {
            String file = mPlayIngMusicBG.file;
            mNowMusicIndex = data.index;
            if (RoomService.valied()) {
                RoomService.getInstance().mNowMusicIndex = mNowMusicIndex;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicControl(MusicControlData data) {
        if (data.type == 2) {//下一首
            changeMusicBG();
        } else if (data.type == 1) {//播放
            mPlayIngMusicBG.ispause = false;
        } else if (data.type == 0) {//暂停
            mPlayIngMusicBG.ispause = true;
        }
    }

    /**
     * Moves to the next track according to the saved play mode. An empty or missing list returns
     * early, leaving the index and all events untouched.
     */
    private void changeMusicBG() {
        ArrayList<MusicPlayItem> listCache = MusicPlayCache.getCache(getApplication());
        if (ListUtil.isEmptyOrNull(listCache)) {
            return;
        }
        int size = listCache.size();
        if (playListChangeData == null) {
            playListChangeData = new PlayListChangeData();
        }
        // The previous index is recorded before the play mode changes it, so the change event
        // carries both the old and the new index.
        playListChangeData.old_index = mNowMusicIndex;
        MusicPlayCache cache = MusicPlayCache.getPlayMode(getApplication());
        if (cache.playmode == 0) {//列表循环
            // List loop wraps to the start. From the initial -1 the first track (0) is chosen;
            // with 3 tracks, index 2 moves to 0.
            mNowMusicIndex = (mNowMusicIndex + 1) % size;
        } else if (cache.playmode == 2) {//单曲
            // Single mode keeps the current track and only maps the "nothing chosen yet" value -1
            // to the first entry.
            if (mNowMusicIndex < 0) {
                mNowMusicIndex = 0;
            }
        } else if (cache.playmode == 1) {//随机播放
            Random random = new Random();
            // Random mode picks any index in 0..size-1, so the same track can be picked again.
            mNowMusicIndex = random.nextInt(size);
        }
        playListChangeData.new_index = mNowMusicIndex;
        // Marks exactly the chosen entry as playing and clears the flag on all others. If the
        // index is outside the list (any play mode other than 0, 1 or 2, or single mode after the
        // list shrank), no entry is marked and no select event is posted.
        for (int i = 0; i < size; i++) {
            MusicPlayItem musicPlayItem = listCache.get(i);
            if (i == mNowMusicIndex) {
                musicPlayItem.isplaying = true;

                MusicLocalSelectData data = new MusicLocalSelectData();
                data.index = i;
                data.item = musicPlayItem;
                // The select event reaches onMusicBGSelected, which stores the item and its index
                // here and in RoomService.
                EventBus.getDefault().post(data);
            } else {
                musicPlayItem.isplaying = false;
            }
        }
        // Posted after the select event, then the list is saved so the cached playing flags match
        // the new index.
        EventBus.getDefault().post(playListChangeData);
        MusicPlayCache.saveCache(getApplication(), listCache);
    }

    private void showRoomProfile() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            // An empty intro is replaced with two spaces in the room info itself before the pop
            // shows it.
            mRoomInfo.room_intro = "  ";
        }
        View locationVIew = mTopBinding.vRoomprofileBase;
        DisplayMetrics outMetrics = DisplayUtil.getDisplayMetrics(this);
        int screenWidth = outMetrics.widthPixels;
        if (mRoomProfilePop == null) {
            // The pop is built once, with the screen width at that moment.
            mRoomProfilePop = new RoomProfilePop(this, screenWidth);
        }
        mRoomProfilePop.setTxt(mRoomInfo.room_intro);
        mRoomProfilePop.showAsDropDown(locationVIew, 0, 0, Gravity.CENTER_HORIZONTAL);
    }


    private void toChatActivity(String userid, String nickname) {
        Intent intent = new Intent();
        intent.putExtra("USERID", userid);
        intent.putExtra("NICKNAME", nickname);
        RouterManager.getActivityRouter("ROOMCHATACTIVITY").startActivity(this, intent);
    }

    private void toKaiShouHu() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(this, intent);
    }

    private void toLabaHall() {
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", mRoomNumber);
        intent.putExtra("ISONMAI", isOnMic());
        RouterManager.getActivityRouter("LABALISTACTIVITY").startActivity(this, intent);
    }

    private void showMessageActivity() {
        Intent intent = null;
        RouterManager.getActivityRouter("ROOMPRIVATEACTIVITY").startActivity(this, intent);
    }


    private void showUserInfo(String userid, String usernumber) {
        showUserInfo(userid, usernumber, false);
    }

    private void showUserInfo(String userid, String usernumber, boolean isMicUser) {
        // At least one of user id and user number is required; with neither, no card is shown.
        if (StringUtil.isEmptyOrNull(userid) && StringUtil.isEmptyOrNull(usernumber)) {
            return;
        }

        boolean isHideData = false;
        MicStatusInfo.User micUser = getMicUserWithId(userid);
        if (micUser != null) {
            isHideData = micUser.isHideData();
        }

        // Users who are hidden, or mic users whose data is hidden, get no card.
        if (isHideUser(userid) || isHideData) {//隐身用户不显示点击框
            return;
        }
        userCardRL.setUserId(userid);
        userCardRL.setUserNumber(usernumber);
        userCardRL.setIsMicUser(isMicUser);
        userCardRL.setRoomNumber(mRoomNumber);
        userCardRL.setAdmins(mAdminList);
        userCardRL.setSelfAdmin(isAdmin() || isAnchor());
        userCardRL.setIsAudioRoom(true);
        // The anchor check uses the user id when present and falls back to the user number.
        if (!StringUtil.isEmptyOrNull(userid)) {
            userCardRL.setIsAnchor(userid.equals(mRoomInfo.userid));
        } else if (!StringUtil.isEmptyOrNull(usernumber)) {
            userCardRL.setIsAnchor(usernumber.equals(mRoomInfo.usernumber));
        }
        userCardRL.show();
    }

    private void showGameList() {
        if (mGameDialog == null) {
            mGameDialog = new GameListDialog(this);
            mGameDialog.setListener(new GameListListener() {
                @Override
                public void onSelected(GameItem item) {
                    // A full-screen game fills game_url and clears bottom_url. Other games do the
                    // reverse. touch_height is only updated for full-screen games.
                    if (item.isFullScreenGame()) {
                        mRoomInfo.game_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url = "";
                        mRoomInfo.bottom_url_height = item.height;
                        mRoomInfo.touch_height = item.touch_height;
                    } else {
                        mRoomInfo.game_url = "";
                        mRoomInfo.bottom_url = item.getRealGameUrl(mUserInfo.token, mUserInfo.userid, mUserInfo.usernumber, mRoomNumber);
                        mRoomInfo.bottom_url_height = item.height;
                    }
                    // The web view is refreshed from the updated room info.
                    roomWebRL.setRoomInfo(mRoomInfo);
                }
            });
        }
        mGameDialog.setRoomNumber(mRoomNumber);
        mGameDialog.show();
    }

    private void showEmojiSvgaList() {
        if (mBottomSheetEmojiSvga == null) {
            mBottomSheetEmojiSvga = new MkBottomSheetEmojiSvga();
            // The listener is attached once. Emoji tags are sent only while RoomService exists;
            // otherwise the tap does nothing.
            mBottomSheetEmojiSvga.setListener(item -> {
                if (RoomService.valied()) {
                    RoomService.getInstance().sendMessage(item.tag);
                }
            });
        }
        mBottomSheetEmojiSvga.show(getSupportFragmentManager());
    }

    private void showGuanLiDilaog(String userid, boolean isBan, boolean canJinBo) {
        // The dialog and its listener are created once. The per-user fields below are reset on
        // every call.
        if (guanLiDialog == null) {
            guanLiDialog = new GuanLiDialog(this);
            guanLiDialog.setListener(new GuanLiDialog.Listener() {
                @Override
                public void onCloseRoom() {
                    if (RoomService.valied()) {
                        RoomService.getInstance().rootCloseRoom();
                    }
                }

                @Override
                public void onOpenAdminList() {
                    super.onOpenAdminList();
                    openAdminList();
                }

                @Override
                public void onOpenBlockList() {
                    super.onOpenBlockList();
                    openBlackList();
                }

                @Override
                public void onKickOut(String userid) {
                    super.onKickOut(userid);
                    if (RoomService.valied()) {
                        RoomService.getInstance().kickOut(mRoomNumber, userid);
                    }
                }

                @Override
                public void onSwitchChat(String userid) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().switchChat(mRoomNumber, userid);
                    }
                }

                @Override
                public void onSetAdmin(String userid, boolean isSetAdmin) {
                    if (RoomService.valied()) {
                        // Only the user id is sent; isSetAdmin is not passed on.
                        RoomService.getInstance().toggleAdmin(mRoomNumber, userid);
                    }
                }
            });
        }
        guanLiDialog.hideAdmin2(true);
        guanLiDialog.setUserId(userid);
        guanLiDialog.setIsBan(isBan);
        guanLiDialog.setIsJinbo(canJinBo);
        guanLiDialog.setAdmins(mAdminList);
        guanLiDialog.setAnchor(isAnchor());
        guanLiDialog.show();
    }

}
