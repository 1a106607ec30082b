package com.bratetix.commonapp.module.room.viewer.audio;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.screen.ScreenCache;
import com.bratetix.commonapp.databinding.VAudioPullTopBinding;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.anchor.audio.BitmapData;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.widget.view.pop.UserCardPop;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomrank.RoomRankFullRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DisplayUtil;
import lib.util.FileUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Viewer screen of an audio room. Swipes and icon taps raise or lower the gift and game panels,
 * and the room background is decoded off the main thread and handed to the views via EventBus.
 */
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {
    private RoomWebRL roomWebRL;
    private AudioRoomUserListRL audioRoomUserListRL;
    private RoomRankFullRL roomRankFullRL;
    /**
     * Duration passed to every panel and list animation.
     */
    private long viewAniTime = 150;
    private UserCardPop userCardRL;
    private ImageView iv_share;
    private View room_baseinfo_ll;
    private FloatAdvFL floatAdvFL;
    private LinearLayout pointLL;
    private LinearLayout roompwdLL;

    /**
     * Stored as twice the width/height ratio. 0 means not chosen yet.
     */
    private double lianmaiWindowRate;//推流窗口比例
    private RoomMsgFullRL roomMsgFullRL;

    private RoomBottomIconView bottomIconView;
    private RoomGiftRL roomgiftRL;
    /**
     * True means the bottom panels are lowered. The activity starts lowered.
     */
    private boolean hasTransViewDown = true;
    private VAudioPullTopBinding mTopBinding;
    private GLSurfaceView mGLView;
    private float OFF_MOVE_Y = 150;//移动距离超过这个值就不算快速移动了
    private View v_top_alpha;
    private BlackUserRL blackUserRL;
    private AdminUserRL adminUserRL;
    private FaHongBaoRL faHongBaoRL;
    private BitmapData bitmapData;

    private ExecutorService mExecutorService;
    private ImageView iv_close;
    private ImageView iv_setting;
    private ImageView iv_bg;
    private RoomMsgRL roomMsgRL;
    /**
     * 最终显示出全部房间的view
     */
    private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> touches) {

        resetReceivers();

        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.GONE);
        }
        boolean isUp = false;
        // && binds tighter than ||, so this reads (no gesture data at all) or (moved at least
        // OFF_MOVE_Y); either case counts as a push down.
        if (offy == 0 && offtime == 0 && touches == null || offy >= OFF_MOVE_Y) {
            isUp = false;
        } else {
            boolean hasUpMove = false;
            // Any sample whose y is smaller than the one before it counts as an upward step,
            // however small, and makes the gesture a push up.
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).y < touches.get(i - 1).y) {
                    hasUpMove = true;
                }
            }

            if (hasUpMove) {
                isUp = true;
            } else {// 没有向上滑
                // Speed in y per time unit: 120 over 30 gives 4, which is fast, so it stays a push
                // down. offtime 0 with offy above 0 gives infinity, also fast; 0/0 gives NaN,
                // which fails the test and becomes a push up.
                if ((double) offy / offtime > 3) {//认为是快速移动
                    isUp = false;
                } else {
                    isUp = true;
                }
            }
        }
        // Every push-up branch acts only while hasTransViewDown is false, and this method never
        // sets it false. A push up here only swaps or re-shows the panel that is already raised.
        if (isUp) {//上推
            if (roomWebRL.isBottomGame()) {//如果是标准的底部游戏
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {//如果当前显示礼物Icon,上推切换到游戏
                        if (roomWebRL.otherViewTransTogether()) {
                            // The icons and messages move up by the panel's height so they sit
                            // above it. Otherwise they are hidden, not moved.
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        // Y 0 is the panel's resting, shown position. Y equal to its own height
                        // puts it just below its resting place, as on the push-down path.
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {//如果当前显示游戏Icon，上推显示礼物
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                                roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                            } else {
                                bottomIconView.setVisibility(View.INVISIBLE);
                                roomMsgRL.setVisibility(View.INVISIBLE);
                            }
                            roomgiftRL.animateGiftY(0, viewAniTime);
                        }
                    }
                }
            } else if (roomWebRL.isFullGame()) {//如果是全屏游戏
                if (!hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                    }
                }
            }
        } else {//下推
            if (roomWebRL.isBottomGame()) {//如果是标准的底部游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起游戏
                    if (bottomIconView.isGiftIcon()) {//如果显示礼物图标，下推收起游戏
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {//如果显示游戏图标，下推收起礼物
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.animateIconsY(0, viewAniTime);
                                roomMsgRL.animateRVY(0, viewAniTime);
                            } else {
                                bottomIconView.setVisibility(View.VISIBLE);
                                roomMsgRL.setVisibility(View.VISIBLE);
                            }
                            roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        }
                        // Set even when roomgiftRL is null, so state counts as lowered even though
                        // no gift panel moved.
                        hasTransViewDown = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {//如果是全屏游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {//如果没游戏
                if (!hasTransViewDown) {//已经在上推状态，下推收起
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                    hasTransViewDown = true;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Every open panel is asked, and any one that refuses blocks leaving the room.
        boolean canBack = true;
        if (adminUserRL != null && !adminUserRL.canBackPress()) {
            canBack = false;
        }
        if (blackUserRL != null && !blackUserRL.canBackPress()) {
            canBack = false;
        }
        if (userCardRL != null && !userCardRL.canBackPress()) {
            canBack = false;
        }
        if (audioRoomUserListRL != null && !audioRoomUserListRL.canBackPress()) {
            canBack = false;
        }
        if (roomRankFullRL != null && !roomRankFullRL.canBackPress()) {
            canBack = false;
        }
        if (roomMsgFullRL != null && !roomMsgFullRL.canBackPress()) {
            canBack = false;
        }
        if (faHongBaoRL != null && !faHongBaoRL.canBackPress()) {
            canBack = false;
        }
        // While the panels are raised, back lowers them instead of leaving.
        if (!hasTransViewDown) {
            doneTransViewDown();
            canBack = false;
        }

        if (canBack) {
            // Leaving goes through the close button's click handler, so it takes the same path as
            // a tap.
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
        iv_close.setVisibility(View.VISIBLE);
        mTopBinding.tvRoomname.setVisibility(View.VISIBLE);
        // A secret room leaves share, setting, base info and float ad untouched.
        if (isSecretRoom()) {
            //私密房有这些的icon就不加载了
        } else {
            if (iv_share != null) {
                iv_share.setVisibility(View.VISIBLE);
            }
            checkIvSettingShow();
            room_baseinfo_ll.setVisibility(View.VISIBLE);
            floatAdvFL.setVisibility(View.VISIBLE);
        }
        mTopBinding.vRoomprofileBase.setVisibility(View.VISIBLE);
        mTopBinding.roomUserListRL.setVisibility(View.VISIBLE);
    }

    private void hideRoomView() {
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        iv_close.setVisibility(View.INVISIBLE);
        mTopBinding.tvRoomname.setVisibility(View.INVISIBLE);
        // A secret room leaves these icons untouched.
        if (isSecretRoom()) {
            //私密房有这些的icon就不加载了
        } else {
            if (iv_share != null) {
                iv_share.setVisibility(View.INVISIBLE);
            }
            if (iv_setting != null) {
                iv_setting.setVisibility(View.INVISIBLE);
            }
            room_baseinfo_ll.setVisibility(View.INVISIBLE);
            floatAdvFL.setVisibility(View.INVISIBLE);
            pointLL.setVisibility(View.INVISIBLE);
            if (roompwdLL != null) {
                roompwdLL.setVisibility(View.INVISIBLE);
            }
        }
        mTopBinding.vRoomprofileBase.setVisibility(View.INVISIBLE);
        mTopBinding.roomUserListRL.setVisibility(View.INVISIBLE);
    }

    /**
     * 直接改变左边列表的X坐标，根据手势改变位置
     */
    private void transRoomViewX(float X) {
        if (isSecretRoom()) return;
        if (audioRoomUserListRL == null) {
            return;
        }
        // The list follows the finger only while it was opened by touch.
        if (audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.transViewX(X);
        }
    }

    /**
     * 做动画，改变左边列表的X坐标，完成后的位置
     */
    private void animateRoomViewX(float X, long during) {
        if (isSecretRoom()) return;
        if (audioRoomUserListRL == null) {
            return;
        }
        if (audioRoomUserListRL.isShowFromTouch()) {
            audioRoomUserListRL.animateViewX(X, during);
        }
    }


    private void transRoomRankX(float X) {
        if (roomRankFullRL == null) {
            return;
        }

        roomRankFullRL.transViewX(X);

    }

    private void aniRoomRankX(float X, long during) {
        if (roomRankFullRL == null) {
            return;
        }
        roomRankFullRL.animateViewX(X, during);

    }


    private void showRoomUserList() {
        if (audioRoomUserListRL == null) {
            return;
        }
        // A translation equal to the list width is the shown position. 0 is hidden.
        audioRoomUserListRL.animateViewX(audioRoomUserListRL.getWidth(), viewAniTime);
    }

    private void hideRoomUserList() {
        if (audioRoomUserListRL == null) {
            return;
        }
        audioRoomUserListRL.animateViewX(0, viewAniTime);
    }

    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        // While lowered, a bottom game switches the icon, then raises. While raised, it lowers,
        // and for a bottom game switches the icon and raises again, so the click swaps panels
        // instead of only closing.
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到游戏图标
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到游戏图标
                bottomIconView.showGame();
                doneTransViewUp();
            }
        }
    }

    private void iconGameClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到礼物图标
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {// 如果是底部游戏,切换到礼物图标
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }

    private void mesurePushViewSize() {
        if (mGLView == null) {
            return;
        }
        DisplayMetrics metric = DisplayUtil.getDisplayMetrics(this);
        int screenWidth = metric.widthPixels;     // 屏幕宽度（像素）
        int screenHeight = ScreenCache.getCache(getApplication()).screenHeight;// 屏幕高度（像素）

        // The ratio is picked only while unset (0): whichever of 3/4 and 9/16 is closer to the
        // screen's ratio. A 1080x2340 screen (0.46) gets 9/16.
        if (lianmaiWindowRate == 0) {
            float rate = (float) screenWidth / (float) screenHeight;
            if (Math.abs(3 / 4f - rate) > Math.abs(9 / 16f - rate)) {//9/16比较接近
                lianmaiWindowRate = 9 / 16d * 2;
            } else {//3/4比较接近
                lianmaiWindowRate = 3 / 4d * 2;
            }
        }


        //先设置画面是以宽撑满为主，再根据情况调整尺寸，中心跟窗口中心始终对齐
        mGLView.setTranslationY(0);
        mGLView.setTranslationX(0);

        // lianmaiWindowRate is twice the width/height ratio, so halving it gives the aspect. On
        // 1080x2340 with 9/16, needWidth is 1316, which is at least 1080, so the view is 1316 wide
        // and shifted left by (1316-1080)/2 = 118 to crop both sides equally.
        int needWidth = (int) (lianmaiWindowRate / 2 * screenHeight);
        if (needWidth < screenWidth) {
            // The view is too narrow at full height, so it fills the width and grows taller. On
            // 1080x1800 with 9/16, the height is 1920 and the view is shifted up by 60.
            int needHeight = (int) (screenWidth / (lianmaiWindowRate / 2));
            mGLView.setTranslationY(-(needHeight - screenHeight) / 2);
            screenHeight = needHeight;
        } else {
            mGLView.setTranslationX(-(needWidth - screenWidth) / 2);
            screenWidth = needWidth;
        }
        ViewGroup.LayoutParams params = mGLView.getLayoutParams();
        params.width = screenWidth;
        params.height = screenHeight;
        mGLView.setLayoutParams(params);
    }

    private ExecutorService thisExeService() {
        // Created lazily and reused for every later background load.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    private void loadBg() {
        // Runs on a pool thread. Results reach the views only through the BitmapData event, which
        // is handled on the main thread.
        thisExeService().submit(() -> {

            boolean needDownLoad = false;
            boolean needSetDeaultBG = false;
            String bgPath = mRoomInfo.getRoomBGPath();
            if (StringUtil.isEmptyOrNull(bgPath)) {
                needSetDeaultBG = true;
            } else {
                File bgFile = new File(bgPath);
                // A missing file shows the default at once, then downloads to bgPath. An empty
                // path shows only the default. An existing file is used directly, with no
                // download.
                if (!bgFile.exists()) {
                    // 先显示默认背景，再下载
                    needSetDeaultBG = true;
                    needDownLoad = true;
                } else {// 有文件
                    loadBGfromFile(bgPath);
                    return;
                }
            }

            if (needSetDeaultBG) {
                if (bitmapData == null) {
                    bitmapData = new BitmapData();
                }
                Bitmap bitmap = bitmapData.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    // The default is decoded into two separate bitmaps, so recycling one field
                    // leaves the other drawable.
                    bitmap = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                    bitmapData.bitmap = bitmap;
                }
                Bitmap bitmap1 = bitmapData.bitmap1;
                if (bitmap1 == null || bitmap1.isRecycled()) {
                    bitmap1 = BitmapUtil.resToBitmapHD(getResources(), R.drawable.audio_room_bg);
                    bitmapData.bitmap1 = bitmap1;
                }
                EventBus.getDefault().post(bitmapData);
            }

            if (needDownLoad) {
                boolean isExists = HttpUtils.getInstance(getApplication())
                        .executeLoad(mRoomInfo.getRoomBGURL(), bgPath, null);
                if (isExists) {// 下载图片成功，显示下载的图片
                    int degree = FileUtil.getPicDegree(bgPath);
                    // The file is rotated and overwritten in place, so later loads read it
                    // upright. A multiple of 360 means no turn.
                    if (degree % 360 != 0) {// 有旋转角度
                        Bitmap bm = BitmapUtil.getBitmapHD(bgPath);
                        bm = BitmapUtil.rotateBitMap(bm, degree);
                        if (bm != null) {
                            try {
                                // If storing fails, the unrotated file on disk is still the one
                                // loaded below.
                                BitmapUtil.storeImage(bm, bgPath);
                            } catch (FileNotFoundException e) {

                            }
                            // The temporary rotated bitmap is only for writing the file and is
                            // freed right after.
                            if (!bm.isRecycled()) {
                                bm.recycle();
                            }
                        }
                    }
                    loadBGfromFile(bgPath);
                }
            }

        });
    }

    private void loadBGfromFile(String bgPath) {
        if (bitmapData == null) {
            bitmapData = new BitmapData();
        }
        // The previous bitmaps are recycled before the new file is decoded, so old and new are not
        // held in memory at once.
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
        if (bitmap == null || bitmap.isRecycled()) {
            bitmap = BitmapUtil.getBitmapHD(bgPath);
            bitmapData.bitmap = bitmap;
        }
        Bitmap bitmap1 = bitmapData.bitmap1;
        if (bitmap1 != null) {
            if (!bitmap1.isRecycled()) {
                bitmap1.recycle();
            }
            bitmap1 = null;
        }
        if (bitmap1 == null || bitmap1.isRecycled()) {
            // bitmap1 is the same Bitmap instance as bitmap here, so recycling either field
            // recycles both. The isRecycled checks elsewhere keep that from recycling it twice.
            bitmapData.bitmap1 = bitmap;
        }
        EventBus.getDefault().post(bitmapData);
    }

    private void clearBitmap() {
        // Views drop their references before the bitmaps are recycled, so they never draw a
        // recycled bitmap.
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
            Bitmap bitmap = bitmapData.bitmap;
            if (bitmap != null) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            Bitmap bitmap1 = bitmapData.bitmap1;
            if (bitmap1 != null) {
                if (!bitmap1.isRecycled()) {
                    bitmap1.recycle();
                }
            }
            // Cleared so the next load builds a new holder.
            bitmapData = null;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoadBitmap(BitmapData bitmapData) {
        if (bitmapData == null) {
            return;
        }
        Bitmap bitmap = bitmapData.bitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            iv_bg.setImageBitmap(bitmap);
        }
        Bitmap bitmap1 = bitmapData.bitmap1;
        if (bitmap1 != null && !bitmap1.isRecycled()) {
            if (audioRoomUserListRL != null) {
                audioRoomUserListRL.setBgBm(bitmap1);
            }
            if (roomMsgFullRL != null) {
                roomMsgFullRL.setBgBm(bitmap1);
            }
            if (roomRankFullRL != null) {
                roomRankFullRL.setBgBm(bitmap1);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        if (bottomIconView != null) {
            // Unread count from the event goes to the bottom icons, if they exist yet.
            bottomIconView.changeUnread(event.unread);
        }
    }
}
