package com.bratetix.commonapp.module.room.anchor.audio;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.music.MusicPlayCache;
import com.bratetix.commonapp.cache.show.ShowCateCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.extra.audio.OpenAdminClickData;
import com.bratetix.commonapp.module.room.extra.audio.OpenBlacklistClickData;
import com.bratetix.commonapp.module.room.extra.audio.RoomSettingChangedData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.RoomVoiceTypeChangeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.music.playlist.MusicControlData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicLocalSelectData;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.MusicPlayItem;
import com.bratetix.commonapp.module.room.extra.music.playlist.fragment.local.PlayListChangeData;
import com.bratetix.commonapp.module.room.pop.RoomProfilePop;
import com.bratetix.commonapp.pojo.tag.TagItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.dialog.VolumeAdjustDialog;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import java.util.ArrayList;
import java.util.Random;

import lib.textview.AlwaysMarqueeTextView;
import lib.util.DisplayUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor screen for an audio room. Room settings, voice mode and background music are kept in step
 * with RoomService through EventBus events.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private TextView tv_room_type;

    private UserCache mUserInfo;
    private LinearLayout roompwdinLL;//密码显示视图
    private AdminUserRL adminUserRL;
    private BlackUserRL blackUserRL;
    private RoomVoiceTypeChangeData roomVoiceTypeChangeData;
    private VolumeAdjustDialog volumeAdjustDialog;
    private View v_roomprofile_base;
    private TextView tv_roompwd;
    private AlwaysMarqueeTextView room_profileView;
    private RoomSettingChangedData roomSettingChangedData;
    private RelativeLayout room_profileRL;
    private RoomProfilePop mRoomProfilePop;
    private Boolean isCarGiftLuxOn;//是否开启座驾礼物动效
    private MusicPlayItem mPlayIngMusicBG;
    private int mNowMusicIndex;
    private PlayListChangeData playListChangeData;
    private FaHongBaoRL faHongBaoRL;

    private RoomFunctionDialog mRoomFunctionDialog;

    private LiveTitleView tv_roomname;
    private NormalFlyMsgView roomFlyMsgFL;
    private boolean isRemoteMute;

    private RoomBottomIconView bottomIconView;

    private LuxGiftView luxGiftView;

    private boolean isDtAnchor;

    private VoiceUserViewControl voiceUserViewControl;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSureOpenAdminList(OpenAdminClickData data) {
        openAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenBlackList(OpenBlacklistClickData data) {
        openBlackList();
    }

    /**
     * Runs off the main thread. The category is stored locally before the service call, so it
     * changes even when RoomService is not valid.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onSureChangeRoomSetting(ChangeRoomSettingData data) {
        mRoomInfo.showercateid = data.cateid;
        if (RoomService.valied()) {
            RoomService.getInstance().changeRoomSetting(data);
        }

    }

    @Override
    public void onRoomBGChange(String imagefile) {
        super.onRoomBGChange(imagefile);
        mRoomInfo.room_bg = imagefile;
        loadBg();
    }

    /**
     * Applies a server-side settings change, then posts one reused event so the view refresh
     * happens on the main thread in onRoomSettingChanged. The password is replaced only when
     * pwdchanged is set; otherwise the old one stays.
     */
    @Override
    public void onRoomSettingChange(RoomSettingInfo info) {
        super.onRoomSettingChange(info);
        mRoomInfo.setRoomTitle(info.showtitle);
        mRoomInfo.room_intro = info.roomprofile;
        if (info.pwdchanged) {
            mRoomInfo.pwd = info.pwdnew;
        }
        //房间设置有改变，发出通知
        if (roomSettingChangedData == null) {
            roomSettingChangedData = new RoomSettingChangedData();
        }
        EventBus.getDefault().post(roomSettingChangedData);

        // Only a non-empty title is cached, so an empty one never overwrites the saved live title.
        if (!StringUtil.isEmptyOrNull(mRoomInfo.getRoomTitle())) {
            mUserInfo.cacheKaiboTitle = mRoomInfo.getRoomTitle();
            UserCache.getInstance().saveCache(mUserInfo);//保存直播标题
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomSettingChanged(RoomSettingChangedData data) {
        setRoomTitle();

        if (room_profileView != null) {
            room_profileView.setText(mRoomInfo.room_intro);
        }
        changeRoomPwd();
    }

    /**
     * INVISIBLE rather than GONE keeps the password area's space in the layout.
     */
    private void changeRoomPwd() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.pwd)) {
            roompwdinLL.setVisibility(View.INVISIBLE);
        } else {
            roompwdinLL.setVisibility(View.VISIBLE);
            tv_roompwd.setText(mRoomInfo.pwd);
        }
    }

    /**
     * Stores the new voice type and hands the view refresh to onVoiceTypeChanged on the main
     * thread, reusing one event object.
     */
    @Override
    public void onVoiceTypeChange(VoiceTypeInfo typeInfo) {
        super.onVoiceTypeChange(typeInfo);
        mRoomInfo.voice_type = typeInfo.type;
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setAuths(typeInfo.auths);
        }
        if (roomVoiceTypeChangeData == null) {
            roomVoiceTypeChangeData = new RoomVoiceTypeChangeData();
        }
        EventBus.getDefault().post(roomVoiceTypeChangeData);
    }

    /**
     * In radio mode, the anchor applies for a mic seat through RoomService, passing "4", and the
     * mic icon is shown as taken. This happens only while the service is valid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVoiceTypeChanged(RoomVoiceTypeChangeData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.changeMode(mRoomInfo.voice_type);
        }
        isDtAnchor = voiceUserViewControl.isDianTai();

        if (isDtAnchor && RoomService.valied()) {
            RoomService.getInstance().applyMic(mUserInfo.usernumber, mUserInfo.nickname, "4");
            bottomIconView.showMic(true);
            bottomIconView.changeMicOnMic(true);
        }
        showAnchorAvatar(isDtAnchor);
        setRoomTitle();
        resizeMsgMaxHeight();
    }

    /**
     * Category entries with id "0" are never matched. If no other entry matches showercateid, the
     * first entry's name is shown, even when that entry has id "0". Example: cateid "3" shows the
     * name of the entry with id "3", and an unknown cateid shows list.get(0).name. With no cached
     * categories, the category label is left as it was.
     */
    private void setRoomTitle() {
        tv_roomname.setLiveTitle(mRoomInfo.getRoomTitle());

        ArrayList<TagItem> list = ShowCateCache.getCateCache(getApplication());
        if (!ListUtil.isEmptyOrNull(list)) {
            boolean find = false;
            if (!ListUtil.isEmptyOrNull(list)) {
                for (TagItem item : list) {
                    if ("0".equals(item.id)) {
                        continue;
                    }
                    if (item.id.equals(mRoomInfo.showercateid)) {
                        tv_room_type.setText(item.name);
                        find = true;
                        break;
                    }
                }
            }
            if (!find) {
                tv_room_type.setText(list.get(0).name);
            }
        }
    }

    /**
     * The admin list is refreshed from the server each time it is opened.
     */
    private void openAdminList() {
        roomHelper.queryRoomAdmins(mAdminList, mRoomNumber);
        adminUserRL.show(true);
    }

    private void openBlackList() {
        blackUserRL.setActivity(this);
        blackUserRL.setRoomNumber(mRoomNumber);
        blackUserRL.show();
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    /**
     * The dialog and its listener are built once and reused. The toggle states below are refreshed
     * from their sources on every open, because they can change while the dialog is closed.
     */
    private void showMoreFunction() {
        if (mRoomFunctionDialog == null) {
            mRoomFunctionDialog = new RoomFunctionDialog(this);
            mRoomFunctionDialog.setAnchor(true);
            mRoomFunctionDialog.setRoomType(1);
            mRoomFunctionDialog.setListener(new RoomFunctionDialog.Listener() {
                @Override
                public void onClickMSGHistory() {
                    super.onClickMSGHistory();
                    showMsgHistory();
                }

                @Override
                public void onMuteSelf(boolean isOn) {
                    super.onMuteSelf(isOn);
                    muteRemoteAll(isOn, true);
                }

                @Override
                public void onClickGiftMsg() {
                    super.onClickGiftMsg();
                    boolean on = !SaveCache.getGiftMsgEnable();
                    if (on) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_27));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_28));
                    }
                    mRoomFunctionDialog.updateStatusGiftMsg(on);
                }

                @Override
                public void onClickFlyMSG() {
                    super.onClickFlyMSG();
                    int visiable = roomFlyMsgFL.getVisibility();
                    // Any state other than VISIBLE, including GONE, counts as off, so a click
                    // turns the fly messages on.
                    boolean flymsgOn = visiable == View.VISIBLE ? false : true;
                    if (flymsgOn) {
                        roomFlyMsgFL.setVisibility(View.VISIBLE);
                    } else {
                        roomFlyMsgFL.setVisibility(View.INVISIBLE);
                    }
                    if (flymsgOn) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_17));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_18));
                    }
                    mRoomFunctionDialog.updateFlyMsgMode(flymsgOn);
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
                    intent.putExtra("ROOM_HAS_PWD", !StringUtil.isEmptyOrNull(mRoomInfo.pwd));
                    // The password is taken from the text shown on screen, which changeRoomPwd
                    // fills only when a password exists.
                    intent.putExtra("PASSWORD", tv_roompwd.getText().toString());
                    RouterManager.getActivityRouter("ROOMSETTINGACTIVITY").startActivity(AudioPushActivity.this, intent);
                }

                @Override
                public void onClickPK() {
                    super.onClickPK();
                    mNowPKEditType = 0;
                    showPkModeChoose();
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
                    roomHelper.guizuRecommend(AudioPushActivity.this, mRoomNumber);

                }

                @Override
                public void onVolumeFunction() {
                    super.onVolumeFunction();
                    showVolumeAdjustDialog();
                }

                @Override
                public void onClickAnchorMic(boolean isMuteSelf) {
                    super.onClickAnchorMic(isMuteSelf);

                }

                @Override
                public void onClickGame() {
                    super.onClickGame();
                    showGameList();
                }

                @Override
                public void onClickMusicBG() {
                    super.onClickMusicBG();
                    showMusicShare();
                }

                @Override
                public void onClickAnimate() {
                    super.onClickAnimate();
                    // The state is read back from the view after enabling, so the toast and the
                    // dialog show what the view actually holds.
                    boolean isLuxOn = !luxGiftView.isGiftLuxOn();
                    luxGiftView.enableLux(isLuxOn);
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
                    boolean isLuxMusicOn = !luxGiftView.isGiftMusicOn();
                    luxGiftView.enableLuxMusic(isLuxMusicOn);
                    if (luxGiftView.isGiftMusicOn()) {
                        showToastShort(getResources().getString(R.string.ROOM_tip_11));
                    } else {
                        showToastShort(getResources().getString(R.string.ROOM_tip_12));
                    }
                    mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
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

                @Override
                public void onClickPwd() {
                    super.onClickPwd();
                    togglePwdStatus();
                    mRoomFunctionDialog.updateStatusPayMode(isPwdOn());
                }
            });
        }
        mRoomFunctionDialog.updateStatusMute(isRemoteMute);
        mRoomFunctionDialog.updateStatusGiftMsg(SaveCache.getGiftMsgEnable());
        mRoomFunctionDialog.updateStatusMusic(luxGiftView.isGiftMusicOn());
        mRoomFunctionDialog.updateStatusAnimate(luxGiftView.isGiftLuxOn());

        mRoomFunctionDialog.setIsShowMusicBg(true);
        mRoomFunctionDialog.show();
    }

    /**
     * During a live show, the change goes through RoomService, and the category is resent first so
     * it is kept alongside the password change. The new password arrives later through
     * onRoomSettingChange. Before the show starts, only the current state is handed to
     * setStartShowPwd.
     */
    private void togglePwdStatus() {
        if (hasStartShow) {
            boolean isPwdOn = isPwdOn();
            if (isPwdOn) {// 关闭密码
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOffPwd();
                }
            } else {// 开启密码
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOnPwd();
                }
            }
        } else {
            setStartShowPwd(isPwdOn());
        }
    }

    /**
     * A room counts as password-protected exactly when pwd is non-empty.
     */
    private boolean isPwdOn() {
        return !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
    }


    /**
     * The starting ratio is read once, when the dialog is first built; later opens keep the
     * dialog's own value but get a new listener. A muted stream is shown as 0.7 steps: with a
     * maximum of 15 that gives 0.7 / 15 ≈ 0.047, while 6 of 15 gives 0.4.
     */
    private void showVolumeAdjustDialog() {
        if (volumeAdjustDialog == null) {
            volumeAdjustDialog = new VolumeAdjustDialog(this);
            AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
            float max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float cur = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (cur == 0) {
                cur = 0.7f;
            }
            volumeAdjustDialog.setVolume(cur / max);
        }
        volumeAdjustDialog.setListener(new VolumeAdjustDialog.Listener() {
            @Override
            public void onVolumeChange(int percent) {
                super.onVolumeChange(percent);
            }

            @Override
            public void onVolumeOff(boolean off, int percent) {
                super.onVolumeOff(off, percent);
            }
        });
        volumeAdjustDialog.show();
    }

    /**
     * The track currently held by RoomService takes precedence over the local copy. The mix volume
     * is always sent as 1.
     */
    private void showMusicShare() {

        Intent intent = new Intent();
        if (RoomService.valied()) {
            mPlayIngMusicBG = RoomService.getInstance().mPlayIngMusicBG;
        }
        intent.putExtra("MUSICPLAYING", mPlayIngMusicBG);
        intent.putExtra("AUDIOMIXVOLUMN", 1f);
        RouterManager.getActivityRouter("MUSICSHAREACTIVITY").startActivity(this, intent);
    }

    /**
     * Runs off the main thread. The selection is mirrored into RoomService, and the index is
     * updated only when an item is present.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicBGSelected(MusicLocalSelectData data) {
        mPlayIngMusicBG = data.item;
        if (RoomService.valied()) {
            RoomService.getInstance().mPlayIngMusicBG = mPlayIngMusicBG;
        }

        if (mPlayIngMusicBG != null) {
            String path = mPlayIngMusicBG.file;
            mNowMusicIndex = data.index;
            if (RoomService.valied()) {
                RoomService.getInstance().mNowMusicIndex = mNowMusicIndex;
            }
        }

    }

    /**
     * Type 2 moves to the next track, type 1 resumes and type 0 pauses. Other values change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMusicControl(MusicControlData data) {
        if (data.type == 2) {
            changeMusicBG();
        } else if (data.type == 1) {

            mPlayIngMusicBG.ispause = false;
        } else if (data.type == 0) {

            mPlayIngMusicBG.ispause = true;
        } else {
            int type = data.type;
        }
    }

    /**
     * Picks the next track by play mode and does nothing on an empty cache. Mode 0 steps forward
     * and wraps: with 5 tracks, index 4 becomes (4 + 1) % 5 = 0. Mode 1 draws a random index,
     * which may repeat the current track. Mode 2 keeps the current index, raising a negative one
     * to 0.
     */
    private void changeMusicBG() {

        ArrayList<MusicPlayItem> cache = MusicPlayCache.getCache(getApplication());

        if (!ListUtil.isEmptyOrNull(cache)) {
            int size = cache.size();
            if (playListChangeData == null) {
                playListChangeData = new PlayListChangeData();
            }
            // The old index is recorded before the index moves, so listeners get both the previous
            // and the new position.
            playListChangeData.old_index = mNowMusicIndex;
            MusicPlayCache playMode = MusicPlayCache.getPlayMode(getApplication());
            if (playMode.playmode == 0) {
                mNowMusicIndex = (mNowMusicIndex + 1) % size;
            } else if (playMode.playmode == 2) {
                if (mNowMusicIndex < 0) {
                    mNowMusicIndex = 0;
                }
            } else if (playMode.playmode == 1) {
                int nextInt = new Random().nextInt(size);
                mNowMusicIndex = nextInt;
            }

            playListChangeData.new_index = mNowMusicIndex;

            for (int i = 0; i < size; i++) {
                MusicPlayItem item = cache.get(i);
                if (i == mNowMusicIndex) {
                    item.isplaying = true;
                    // Posting this selection runs onMusicBGSelected, which copies the new item and
                    // index into RoomService.
                    MusicLocalSelectData musicLocalSelectData = new MusicLocalSelectData();
                    musicLocalSelectData.index = i;
                    musicLocalSelectData.item = item;
                    EventBus.getDefault().post(musicLocalSelectData);
                } else {
                    item.isplaying = false;
                }

            }
            EventBus.getDefault().post(playListChangeData);
            // The isplaying flags are saved so the stored playlist marks the same track as the one
            // just chosen.
            MusicPlayCache.saveCache(getApplication(), cache);
        }
    }

    /**
     * An empty intro is replaced by two spaces so the popup always has text. room_profileRL, when
     * present, wins as the anchor. Without any anchor view, nothing is shown.
     */
    private void showRoomProfile() {
        if (StringUtil.isEmptyOrNull(mRoomInfo.room_intro)) {
            mRoomInfo.room_intro = "  ";
        }
        View anchoView = null;
        int maxWidth = 0;
        if (room_profileView != null) {
            anchoView = room_profileView;
            maxWidth = room_profileView.getWidth();
        } else if (v_roomprofile_base != null) {
            maxWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
            anchoView = v_roomprofile_base;
        } else {
            maxWidth = DisplayUtil.getDisplayMetrics(this).widthPixels;
        }
        if (room_profileRL != null) {
            anchoView = room_profileRL;
        }
        if (anchoView == null) {
            return;
        }
        // The popup is built once, so the maximum width measured on the first call is kept for
        // later calls.
        if (mRoomProfilePop == null) {
            mRoomProfilePop = new RoomProfilePop(this, maxWidth);
        }
        mRoomProfilePop.setTxt(mRoomInfo.room_intro);
        mRoomProfilePop.showAsDropDown(anchoView, 0, 0, 1);
    }
}
