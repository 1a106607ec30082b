package com.bratetix.commonapp.module.room.anchor.audio;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryEndData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryLoverResultData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryMvpData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryOverData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryReadyData;
import com.bratetix.commonapp.module.room.extra.likeyy.MarryStartData;
import com.bratetix.commonapp.module.userlist.roomuser.GuardListData;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.live.LiveTitleView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryMvpInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import lib.util.BitmapUtil;
import lib.util.FileUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Anchor-side screen for an audio room. It holds the room overlays and background bitmaps and
 * reacts to room and marriage events from the superclass and EventBus.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {

    private LiveTitleView tv_roomname;
    private ImageView iv_close;
    private ImageView iv_share;
    private ImageView iv_setting;
    private View room_baseinfo_ll;
    private LinearLayout pointLL;
    private LinearLayout roompwdLL;
    private TextView tv_point;
    private TextView tv_viewnum;
    private TextView tvLiveTime;

    private ImageView iv_bg;
    private RoomMsgRL roomMsgRL;
    private RoomUserListRL roomUserListRL;
    private UserCardRL userCardRL;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomBottomIconView bottomIconView;
    private RoomWebRL roomWebRL;
    private AdminUserRL adminUserRL;
    private MixUserListView mixuserListView;
    private RoomRankFullRL roomRankFullRL;
    private FloatAdvFL floatAdvFL;
    private PeriscopeLayout heartPL;
    private FaHongBaoRL faHongBaoRL;

    private VoiceUserViewControl voiceUserViewControl;
    private MarryReadyData marryReadyData;
    private MarryStartData marryStartData;
    private MarryLoverResultData marryLoverResultData;
    private MarryEndData marryEndData;
    private MarryOverData marryOverData;
    private MarryMvpData marryMvpData;
    private AudioRoomUserListRL audioRoomUserListRL;
    private BlackUserRL blackUserRL;
    private View v_roomprofile_base;
    /**
     * Duration of the user list animation started in showRoomUserList.
     */
    private long viewAniTime;
    /**
     * Set once the user list has been animated into place by showRoomUserList.
     */
    private boolean hasTransViewLeft;
    /**
     * Read by the back, arrow, gift and game handlers to choose between doneTransViewUp and
     * doneTransViewDown.
     */
    private boolean hasTransViewDown;

    /**
     * Every open panel is asked, and any one refusing the back press keeps the activity open. If
     * hasTransViewDown is false, the press is used to run doneTransViewDown instead of closing.
     * Closing goes through the close button's click handler, so it takes the same path as tapping
     * it.
     */
    @Override
    public void onBackPressed() {
        boolean canClose = true;
        if (adminUserRL != null) {
            if (!adminUserRL.canBackPress()) {
                canClose = false;
            }
        }
        if (blackUserRL != null) {
            if (blackUserRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (userCardRL != null) {
            if (userCardRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (audioRoomUserListRL != null) {
            if (audioRoomUserListRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (roomRankFullRL != null) {
            if (roomRankFullRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (roomMsgFullRL != null) {
            if (roomMsgFullRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }
        if (faHongBaoRL != null) {
            if (faHongBaoRL.canBackPress()) {

            } else {
                canClose = false;
            }
        }

        if (!hasTransViewDown) {
            canClose = false;
            doneTransViewDown();
        }
        if (canClose) {
            iv_close.callOnClick();
        }
    }

    private void showRoomView() {
        bottomIconView.showIcons();
        if (hasTransViewDown) {
            roomMsgRL.setVisibility(View.VISIBLE);
        } else {
            roomMsgRL.setVisibility(View.VISIBLE);
        }

        tv_roomname.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.VISIBLE);
        if (iv_share != null) {
            iv_share.setVisibility(View.VISIBLE);
        }
        if (iv_setting != null) {
            iv_setting.setVisibility(View.VISIBLE);
        }
        room_baseinfo_ll.setVisibility(View.VISIBLE);
        floatAdvFL.setVisibility(View.VISIBLE);
        tvLiveTime.setVisibility(View.VISIBLE);
        if (v_roomprofile_base != null) {
            v_roomprofile_base.setVisibility(View.VISIBLE);
        }
        if (roomUserListRL != null) {
            roomUserListRL.setVisibility(View.VISIBLE);
        }

    }

    private void hideRoomView() {
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        tv_roomname.setVisibility(View.INVISIBLE);
        if (iv_share != null) {
            iv_share.setVisibility(View.INVISIBLE);
        }
        if (iv_setting != null) {
            iv_setting.setVisibility(View.INVISIBLE);
        }
        room_baseinfo_ll.setVisibility(View.INVISIBLE);
        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
        roompwdLL.setVisibility(View.INVISIBLE);
        tvLiveTime.setVisibility(View.INVISIBLE);
        if (v_roomprofile_base != null) {
            v_roomprofile_base.setVisibility(View.INVISIBLE);
        }
        if (roomUserListRL != null) {
            roomUserListRL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The list is moved only while it is being shown by a touch gesture, so drags do not disturb
     * it otherwise.
     */
    private void transRoomViewX(float tranX) {
        if (audioRoomUserListRL != null && audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.transViewX(tranX);
        }
    }

    private void animateRoomViewX(float finalX, long durationMillis) {
        if (audioRoomUserListRL != null && audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.animateViewX(finalX, durationMillis);
        }
    }

    private void transRoomRankX(float tranX) {
        if (roomRankFullRL != null) {
            roomRankFullRL.transViewX(tranX);
        }
    }

    private void aniRoomRankX(float finalX, long durationMillis) {
        if (roomRankFullRL != null) {
            roomRankFullRL.animateViewX(finalX, durationMillis);
        }
    }

    /**
     * hasTransViewLeft is set even when there is no list to animate.
     */
    private void showRoomUserList() {
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.animateViewX(0, viewAniTime);
        }
        hasTransViewLeft = true;
    }

    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    /**
     * When hasTransViewDown is set, the bottom bar switches to the game icon (if a bottom game
     * exists) before moving up. Otherwise the views first move down, and with a bottom game they
     * immediately move back up showing the game icon.
     */
    private void iconGiftClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
                doneTransViewUp();
            }
        }
    }

    /**
     * Mirror of iconGiftClick, with the bottom bar switching to the gift icon instead.
     */
    private void iconGameClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }
    private ExecutorService mExecutorService;

    /**
     * Created lazily on first use. All background loads of this activity share one cached pool.
     */
    private ExecutorService thisExeService() {
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /**
     * Runs on a pooled worker thread because file checks, decoding and downloading are slow.
     * Results reach the views only through the BitmapData post, which onLoadBitmap handles on the
     * main thread.
     */
    private void loadBg() {
        // 耗时的优化
        thisExeService().submit(new Runnable() {

            @Override
            public void run() {


                String path = mRoomInfo.getRoomBGPath();
                // With an empty or null path, no local file is tried and only the bundled default
                // background is shown.
                boolean loadDefault = true;
                boolean loadPic = false;
                if (!StringUtil.isEmptyOrNull(path)) {
                    File rbf = new File(path);
                    if (rbf.exists()) {// 已有本地背景图
                        loadBGfromFile(path);
                        loadDefault = false;
                    } else {// 加载默认背景图
                        loadDefault = true;
                        loadPic = true;
                    }
                }

                if (loadDefault) {
                    // The default bitmaps are decoded only when absent or recycled, so repeated
                    // calls reuse the same pair.
                    if (bitmapData == null) {
                        bitmapData = new BitmapData();
                    }
                    Bitmap bt = bitmapData.bitmap;
                    if (bt == null || bt.isRecycled()) {
                        bt = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                        bitmapData.bitmap = bt;
                    }
                    Bitmap bt1 = bitmapData.bitmap1;
                    if (bt1 == null || bt1.isRecycled()) {
                        bt1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                        bitmapData.bitmap1 = bt1;
                    }
                    EventBus.getDefault().post(bitmapData);
                }

                if (loadPic) {
                    boolean result = HttpUtils.getInstance(getApplication()).executeLoad(mRoomInfo.getRoomBGURL(), path, null);
                    if (result) {
                        int degree = FileUtil.getPicDegree(path);
                        // Only a real rotation rewrites the file. For example, 90 or 270 rotates
                        // and stores the image, while 0 or 360 leaves it alone.
                        if (degree % 360 != 0) {
                            Bitmap bitmap = BitmapUtil.rotateBitMap(BitmapUtil.getBitmapHD(path), degree);
                            if (bitmap != null) {
                                try {
                                    BitmapUtil.storeImage(bitmap, path);
                                } catch (FileNotFoundException e) {
                                }
                                // The rotated copy only served to rewrite the file, so it is freed
                                // here. loadBGfromFile decodes the stored file again.
                                if (!bitmap.isRecycled()) {
                                    bitmap.recycle();
                                }
                            }
                        }

                        loadBGfromFile(path);
                    }
                }
            }
        });
    }

    private BitmapData bitmapData;

    /**
     * Swaps in the picture at path. The old primary bitmap is recycled first, and bitmap1 is then
     * pointed at the same new bitmap, so both slots share one object after a file load.
     */
    private void loadBGfromFile(String path) {
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        Bitmap bt = bitmapData.bitmap;
        if (bt != null) {
            if (!bt.isRecycled()) {
                bt.recycle();
            }
            bt = null;
        }
        if (bt == null || bt.isRecycled()) {
            bt = BitmapUtil.getBitmapHD(path);
            bitmapData.bitmap = bt;
        }
        Bitmap bt1 = bitmapData.bitmap1;
        if (bt1 != null) {
            if (!bt1.isRecycled()) {
                bt1.recycle();
            }
            bt1 = null;
        }
        if (bt1 == null || bt1.isRecycled()) {
            // bitmap1 aliases bitmap here. Anything that recycles one slot also invalidates the
            // other, which is why readers check isRecycled before use.
            bitmapData.bitmap1 = bt;
        }
        EventBus.getDefault().post(bitmapData);
    }

    /**
     * Views are detached from the bitmaps before recycling so none of them keeps drawing a
     * recycled bitmap. Because both slots may hold the same object, the second isRecycled check
     * keeps it from being recycled twice.
     */
    private void releaseBitmaps() {
        if (iv_bg != null) {
            iv_bg.setImageBitmap(null);
        }
        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.setBgBm(null);
        }
        if (roomMsgFullRL != null) {
            roomMsgFullRL.setBgBm(null);
        }
        if (bitmapData != null) {
            Bitmap bt = bitmapData.bitmap;
            if (bt != null && !bt.isRecycled()) {
                bt.recycle();
            }
            Bitmap bt1 = bitmapData.bitmap1;
            if (bt1 != null && !bt1.isRecycled()) {
                bt1.recycle();
            }
            bitmapData = null;
        }
    }

    /**
     * Main-thread consumer of loadBg and loadBGfromFile. A null or recycled bitmap is skipped
     * rather than set on a view. bitmap feeds the main background, and bitmap1 feeds the panels'
     * backgrounds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bt = bitmapData.bitmap;
        if (bt != null && !bt.isRecycled()) {
            iv_bg.setImageBitmap(bt);
        }
        Bitmap bt1 = bitmapData.bitmap1;
        if (bt1 != null && !bt1.isRecycled()) {
            if (audioRoomUserListRL != null) {
                audioRoomUserListRL.setBgBm(bt1);
            }
            if (roomMsgFullRL != null) {
                roomMsgFullRL.setBgBm(bt1);
            }
            if (roomRankFullRL != null) {
                roomRankFullRL.setBgBm(bt1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData totalUnReadData) {
        if (bottomIconView != null) {
            bottomIconView.changeUnread(totalUnReadData.unread);
        }
    }

    /**
     * An empty or null viewnum shows as "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData roomUIData) {
        if (StringUtil.isEmptyOrNull(roomUIData.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(roomUIData.viewnum);
        }

        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(roomUIData.shouhunum);
            mixuserListView.setUserNum(roomUIData.viewnum);
            mixuserListView.setGuiZuNum(roomUIData.guizunum);
        }
        // The ad list is cleared after display, so a later post of the same object does not show
        // the banner again.
        if (roomUIData.roomadvs != null) {
            floatAdvFL.showAdvBanner(roomUIData.roomadvs);
            roomUIData.roomadvs = null;
        }
        if (!StringUtil.isEmptyOrNull(roomUIData.roompoint)) {
            if (tv_point != null) {
                tv_point.setText(roomUIData.roompoint);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(GuardListData data) {
        // Only guard lists for this room update the count, which is then republished through the
        // shared UI data.
        if (data.roomnumber.equals(mRoomNumber)) {
            thisRoomUIData().shouhunum = data.listNum();
            thisRoomUIData().post();
        }
    }

    @Override
    public void onSomeOneKaiShouhu() {
        super.onSomeOneKaiShouhu();
        if (mixuserListView != null) {
            mixuserListView.refreshShouHu();
        }
    }

    /**
     * The new ads are stored on the UI data and shown through onRoomUIChange on the main thread.
     */
    @Override
    public void onRoomAdvChange(ArrayList<RoomAdv> roomAdvs) {
        super.onRoomAdvChange(roomAdvs);
        thisRoomUIData().roomadvs = roomAdvs;
        thisRoomUIData().post();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData dianZanData) {
        heartPL.addHeart();
    }

    /**
     * Each marriage step has the same shape. The step is applied to the voice user views directly,
     * then a cached event object is posted so that notifyMarryStatus runs in a main-thread
     * subscriber. Each event object is created once and reused for every later post.
     */
    @Override
    public void onMarryReady() {
        super.onMarryReady();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.readyMarryStatus();
        }
        if (marryReadyData == null) {
            marryReadyData = new MarryReadyData();
        }
        EventBus.getDefault().post(marryReadyData);
    }

    /**
     * Refreshes the user views after the ready step. The same pattern follows for start, lover
     * result, end and over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryReadyed(MarryReadyData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryStart() {
        super.onMarryStart();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.startMarryStatus();
        }
        if (marryStartData == null) {
            marryStartData = new MarryStartData();
        }
        EventBus.getDefault().post(marryStartData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryStarted(MarryStartData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryLoverResult(MarryLoveResultInfo result) {
        super.onMarryLoverResult(result);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.publicMarryStatus(result);
        }
        if (marryLoverResultData == null) {
            marryLoverResultData = new MarryLoverResultData();
        }
        EventBus.getDefault().post(marryLoverResultData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryLoverResulted(MarryLoverResultData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryEnd(MarryEndInfo end) {
        super.onMarryEnd(end);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.endMarryStatus(end);
        }
        if (marryEndData == null) {
            marryEndData = new MarryEndData();
        }
        EventBus.getDefault().post(marryEndData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryEnded(MarryEndData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    @Override
    public void onMarryOver() {
        super.onMarryOver();
        if (voiceUserViewControl != null) {
            voiceUserViewControl.overMarryStatus();
        }
        if (marryOverData == null) {
            marryOverData = new MarryOverData();
        }
        EventBus.getDefault().post(marryOverData);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarryOvered(MarryOverData data) {
        if (voiceUserViewControl != null) {
            voiceUserViewControl.notifyMarryStatus();
        }
    }

    /**
     * The MVP info is applied to the views and a cached event is posted, as with the other
     * marriage steps.
     */
    @Override
    public void onMarryMvpInfo(MarryMvpInfo info) {
        super.onMarryMvpInfo(info);
        if (voiceUserViewControl != null) {
            voiceUserViewControl.setMarryMvp(info);
        }
        if (marryMvpData == null) {
            marryMvpData = new MarryMvpData();
        }
        EventBus.getDefault().post(marryMvpData);
    }
}
