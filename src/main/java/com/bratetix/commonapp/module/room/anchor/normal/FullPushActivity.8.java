package com.bratetix.commonapp.module.room.anchor.normal;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.faceunity.nama.ui.FaceUnityView;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.livelist.attention.AttentionLiveStatus;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.ShowBeautyOpEvent;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.dialog.lianmai.UserLianMaiApplyListDialog;
import com.bratetix.commonapp.module.room.dialog.morefunction.RoomFunctionDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkFriendListDialog;
import com.bratetix.commonapp.module.room.dialog.pk.PkModeChooseDialog;
import com.bratetix.commonapp.module.room.dialog.pk.all.PkAllListData;
import com.bratetix.commonapp.module.room.dialog.pk.all.PkAllListDialog;
import com.bratetix.commonapp.module.room.extra.LxgbResultData;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.extra.pk.PKToZhuBoDialog;
import com.bratetix.commonapp.module.room.extra.pk.PkExtraBmData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.live.entity.UserLianMaiApplyInfo;

import java.util.ArrayList;
import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    private FaceUnityView faceUnityView;
    private RoomUserListRL roomUserListRL;
    private PkModeChooseDialog pkModeChooseDialog;
    private PkFriendListDialog pkFriendListDialog;
    private PkAllListDialog pkAllListDialog;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private UserLianMaiApplyListDialog userLianMaiApplyListDialog;
    private Bitmap mScreenBGBM;
    private ImageView iv_screenbg;

    private RoomFunctionDialog mRoomFunctionDialog;

    private int mNowPKEditType = 0;

    private PeriscopeLayout heartPL;
    private StartShowView startShowView;
    private boolean hasHideRoomViewForStartView = false;

    private Bitmap mPkBGBitmap;
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkExtraBitmap;
    private ImageView iv_push_above_top;
    private ImageView iv_push_above_bottom;
    private ImageView iv_pu_above_bottom_extra;
    private boolean isProductPk;

    /**
     * This requires a non-null mRoomInfo; any non-empty pwd counts as on.
     */
    private boolean isPwdOn() {
        return !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
    }

    private void togglePayMode() {
        // This does nothing before the show starts. The local flag flips even when RoomService is
        // not valid, in which case no service call is made.
        if (!hasStartShow) {
            return;
        }
        mIsPayMode = !mIsPayMode;
        if (mIsPayMode) {
            if (RoomService.valied()) {
                RoomService.getInstance().beginPayMode();
            }
        } else {
            if (RoomService.valied()) {
                RoomService.getInstance().endPayMode();
            }
        }
    }

    private void showPkEdit(boolean is3pk) {
        showPkEdit(null, null, is3pk);
    }

    private void showPkEdit(String userid, String usernumber) {
        showPkEdit(userid, usernumber, false);
    }

    /**
     * The dialog is built once, and the mNowPKEditType at first creation picks the constructor.
     * Later calls only change setType: 3 for multi PK, 2 for product PK, 0 otherwise. The listener
     * is replaced on every call so it captures the current isMultipk.
     */
    private void showPkEdit(String userid, String usernumber, boolean isMultipk) {
        if (pkToZhuBoDialog == null) {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog = new PKToZhuBoDialog(this, 0, 0);
            } else {
                pkToZhuBoDialog = new PKToZhuBoDialog(this);
            }
        }
        if (isMultipk) {
            pkToZhuBoDialog.setType(3);
        } else if (mNowPKEditType == 2) {
            pkToZhuBoDialog.setType(2);
        } else {
            pkToZhuBoDialog.setType(0);
        }
        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);
                // During RTC time only a multi PK random request is still sent; a single PK is
                // refused with PK_tip_5.
                if (isInRTCTime()) {
                    if (isMultipk) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhubo3PK(mRoomNumber, "", time);
                        }
                        showToastShort(R.string.PK_tip_4);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }

                } else {
                    // An empty time sends nothing, but the dialog is still cancelled below.
                    if (!StringUtil.isEmptyOrNull(time)) {
                        // Any type other than 1 or 2, including 0, takes the default branch: 1 is
                        // applyPKLuanDou, 2 is applyZhuboProductPK.
                        switch (mNowPKEditType) {
                            default:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                                break;
                            case 1:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                                break;
                            case 2:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                                }
                                break;
                        }
                        if (isMultipk) {
                            showToastShort(R.string.PK_tip_4);
                        } else {
                            showToastShort(R.string.PK_tip_3);
                        }
                    }

                }
                pkToZhuBoDialog.cancel();
            }

            @Override
            public void onPKTo(String number, String time) {
                super.onPKTo(number, time);
                onPkToUser(number, time, isMultipk);
                pkToZhuBoDialog.cancel();
            }
        });
        pkToZhuBoDialog.setToUserNumber(usernumber);
        pkToZhuBoDialog.show();
    }

    private void onPkToUser(String number, String time, boolean isMultipk) {
        if (isInRTCTime()) {
            showToastShort(R.string.PK_tip_5);
        } else {
            // This returns early only when both values are empty.
            if (StringUtil.isEmptyOrNull(time) && StringUtil.isEmptyOrNull(number)) {
                return;
            }
            // "-/-" is the marker passed from the random and near choices; it is sent as an empty
            // target number.
            if (number.equals("-/-")) {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                    }
                } else {
                    if (mNowPKEditType == 2) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                        }
                    } else {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                        }
                    }
                }
            } else {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, number, time);
                    }
                } else {
                    if (mNowPKEditType == 2) {
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                        }
                    } else {
                        // A multi PK to a given number does not apply directly. It looks the user
                        // up and hands the result to setMultiPkUser, and time is not used on this
                        // path.
                        if (isMultipk) {
                            UserHelper helper = new UserHelper();
                            helper.queryOtherWithCallback(number, new UserHelper.OtherUserCallback() {
                                @Override
                                public void onResult(User u) {
                                    setMultiPkUser(u, false);
                                }
                            });
                        } else {
                            if (RoomService.valied()) {
                                RoomService.getInstance().applyZhuboPK(mRoomNumber, number, time);
                            }
                        }
                    }
                }
            }
            // The multi PK path shows no toast here.
            if (!isMultipk) {
                showToastShort(R.string.PK_tip_3);
            }

        }
    }

    private void showPkEdit() {
        showPkEdit(null, null);
    }

    private void showPkModeChoose(boolean isMultiPk) {

        if (pkModeChooseDialog == null) {
            pkModeChooseDialog = new PkModeChooseDialog(this);
        }
        pkModeChooseDialog.setListener(new PkModeChooseDialog.Listener() {
            @Override
            public void onClickFriend() {
                super.onClickFriend();
                showPkFriendList(isMultiPk);
            }

            @Override
            public void onClickRandom() {
                super.onClickRandom();
                // The RTC-time block applies only to single PK. A random multi PK queries a random
                // anchor instead of opening the edit dialog.
                if (isInRTCTime() && !isMultiPk) {
                    showToastShort(R.string.PK_tip_5);
                } else {
                    if (isMultiPk) {
                        UserHelper userHelper = new UserHelper();
                        userHelper.queryRandomAnchorWithCallback(new UserHelper.OtherUserCallback() {
                            @Override
                            public void onResult(User u) {
                                setMultiPkUser(u, true);
                            }
                        });
                    } else {
                        // "-/-" is passed as both userid and usernumber and prefilled as the
                        // target number.
                        showPkEdit("-/-", "-/-", isMultiPk);
                    }

                }
            }

            @Override
            public void onClickNear() {
                super.onClickNear();
                if (isInRTCTime() && !isMultiPk) {
                    showToastShort(R.string.PK_tip_5);
                } else {
                    showPkEdit("-/-", "-/-", isMultiPk);
                }
            }

            @Override
            public void onClickNumber() {
                super.onClickNumber();
                showPkEdit(isMultiPk);
            }

            @Override
            public void onClickAll() {
                super.onClickAll();
                showPkAllList();
            }

            @Override
            public void onClickHelp() {
                super.onClickHelp();
                showPkHelpTip();
            }
        });
        pkModeChooseDialog.show();

    }

    private void showPkFriendList(boolean is3pk) {
        if (pkFriendListDialog == null) {
            pkFriendListDialog = new PkFriendListDialog(this);
        }
        pkFriendListDialog.setListener(new PkFriendListDialog.Listener() {
            @Override
            public void onClickUser(String userid, String usernumber) {
                super.onClickUser(userid, usernumber);
                showUserInfo(userid, usernumber);
            }

            @Override
            public void onPKUser(String userid, String usernumber) {
                super.onPKUser(userid, usernumber);
                if (isInRTCTime()) {
                    if (is3pk) {
                        // The friend list always requests a PK time of "5".
                        onPkToUser(usernumber, "5", true);
                    } else {
                        showToastShort(R.string.PK_tip_5);
                    }

                } else {
                    onPkToUser(usernumber, "5", is3pk);
                }

            }
        });
        pkFriendListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAttentionUserResult(AttentionLiveStatus event) {
        // Results that arrive while the friend dialog is hidden are dropped.
        if (pkFriendListDialog != null) {
            if (pkFriendListDialog.isShowing()) {
                pkFriendListDialog.updateFriends(event.livelist);
            }
        }
    }

    private void showPkAllList() {
        if (pkAllListDialog == null) {
            pkAllListDialog = new PkAllListDialog(this);
            pkAllListDialog.setActivity(this);
            // The listener is set only when the dialog is first created. A PK chosen here always
            // opens a single-PK edit dialog.
            pkAllListDialog.setListener(new PkAllListDialog.Listener() {
                @Override
                public void onClickUser(String userid, String usernumber) {
                    super.onClickUser(userid, usernumber);
                    showUserInfo(userid, usernumber);
                }

                @Override
                public void onPKUser(String userid, String usernumber) {
                    super.onPKUser(userid, usernumber);
                    if (isInRTCTime()) {
                        showToastShort(R.string.PK_tip_5);
                    } else {
                        showPkEdit(userid, usernumber);
                    }

                }
            });
        }
        pkAllListDialog.show();
    }

    private void showUserLianMaiList() {
        if (userLianMaiApplyListDialog == null) {
            userLianMaiApplyListDialog = new UserLianMaiApplyListDialog(this);
            userLianMaiApplyListDialog.setActivity(this);
            userLianMaiApplyListDialog.setListener(new UserLianMaiApplyListDialog.Listener() {
                @Override
                public void onClickUser(String userid, String usernumber) {
                    super.onClickUser(userid, usernumber);
                    showUserInfo(userid, usernumber);
                }

                @Override
                public void onLianMaiUser(String userid, String usernumber) {
                    super.onLianMaiUser(userid, usernumber);
                    // During RTC time the accept is ignored and the user stays in the waiting
                    // list. Otherwise the user is removed before the lianmai request is sent.
                    if (!isInRTCTime()) {
                        removeLianMaiWaitUser(userid, usernumber);
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userid);
                        }
                    }

                }
            });
        }
        // The list is pushed on every show, so the dialog reflects the current mApplyLianMaiUsers.
        userLianMaiApplyListDialog.updateList(mApplyLianMaiUsers);
        userLianMaiApplyListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkAllListResult(PkAllListData event) {
        // Results that arrive while the list dialog is hidden are dropped.
        if (pkAllListDialog != null) {
            if (pkAllListDialog.isShowing()) {
                pkAllListDialog.updateList(event.list);
            }
        }
    }


    private boolean isLightOn = false;

    private void toggleLight() {
        isLightOn = !isLightOn;
    }

    private boolean isLightOn() {
        return isLightOn;
    }

    private void showBeautyOp() {
        // This toggles only between VISIBLE and GONE, so an INVISIBLE panel becomes VISIBLE.
        faceUnityView.setVisibility(View.VISIBLE == faceUnityView.getVisibility() ? View.GONE : View.VISIBLE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBeautyOp(ShowBeautyOpEvent event) {
        // A false event restores the start view's bottom area, but only when room views were
        // hidden for the start view.
        if (event.isDialogShow) {
            showBeautyOp();
        } else {
            if (hasHideRoomViewForStartView) {
                if (startShowView != null) {
                    startShowView.setBottomViewShow();
                }
            }
        }
    }

    /**
     * The bitmap is decoded on the executor thread. The event hands it to the main thread, where
     * onCloseBitmapData sets it on iv_screenbg.
     */
    private void loadScreenBgBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData event) {
        iv_screenbg.setImageBitmap(mScreenBGBM);
    }


    private void showPkExtraBm() {
        // mPkBGBitmap is the readiness check. If it is missing or recycled, the bitmaps are
        // decoded off the main thread, and the PkExtraBmData event calls this method again to
        // apply them.
        if (mPkBGBitmap != null && !mPkBGBitmap.isRecycled()) {
            if (iv_push_above_bottom != null) {
                // Separate top and bottom images win when they are present; otherwise both views
                // show the shared mPkBGBitmap.
                if (mPkBGBitmapBottom != null && !mPkBGBitmapBottom.isRecycled()) {
                    iv_push_above_bottom.setImageBitmap(mPkBGBitmapBottom);
                } else {
                    iv_push_above_bottom.setImageBitmap(mPkBGBitmap);
                }
                iv_push_above_bottom.setVisibility(View.VISIBLE);
            }
            if (iv_push_above_top != null) {
                if (mPkBGBitmapTop != null && !mPkBGBitmapTop.isRecycled()) {
                    iv_push_above_top.setImageBitmap(mPkBGBitmapTop);
                } else {
                    iv_push_above_top.setImageBitmap(mPkBGBitmap);
                }
                iv_push_above_top.setVisibility(View.VISIBLE);
            }
            if (iv_pu_above_bottom_extra != null) {
                iv_pu_above_bottom_extra.setImageBitmap(mPkExtraBitmap);
                iv_pu_above_bottom_extra.setVisibility(View.VISIBLE);
            }

        } else {
            loadPkExtraBitmap();
        }
    }

    /**
     * Bitmaps stay in their fields, so a later showPkExtraBm reuses them without decoding again.
     * INVISIBLE keeps the views' layout space.
     */
    private void hidePkExtraBm() {
        if (iv_push_above_bottom != null) {
            iv_push_above_bottom.setImageBitmap(null);
            iv_push_above_bottom.setVisibility(View.INVISIBLE);
        }
        if (iv_push_above_top != null) {
            iv_push_above_top.setImageBitmap(null);
            iv_push_above_top.setVisibility(View.INVISIBLE);
        }
        if (iv_pu_above_bottom_extra != null) {
            iv_pu_above_bottom_extra.setVisibility(View.INVISIBLE);
            iv_pu_above_bottom_extra.setImageBitmap(null);
        }
    }

    private void loadPkExtraBitmap() {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // The extra bitmap is decoded only when its view exists, so mPkExtraBitmap may
                // stay null. In that case setImageBitmap(null) just shows nothing.
                if (iv_pu_above_bottom_extra != null) {
                    mPkExtraBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.pk_extra_bgimg);
                }
                // With a shared background, isProductPk is read only here at load time. Once
                // mPkBGBitmap holds a live bitmap, showPkExtraBm reuses it, so changing
                // isProductPk later does not swap the image.
                if (getResources().getBoolean(R.bool.flav_pk_bg_same)) {
                    if (isProductPk) {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_product);
                    } else {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg);
                    }
                } else {
                    mPkBGBitmapTop = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_top);
                    mPkBGBitmapBottom = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_bottom);
                    // mPkBGBitmap is pointed at the top image so the non-null check in
                    // showPkExtraBm passes when separate halves are used.
                    mPkBGBitmap=mPkBGBitmapTop;
                }

                EventBus.getDefault().post(new PkExtraBmData());
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(PkExtraBmData event) {
        showPkExtraBm();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLxgbResult(LxgbResultData event) {
        // The user list is reloaded after the toast, and the function dialog switch is synced to
        // the new state.
        isLxgbOn = event.isLxgbOn;
        if (isLxgbOn) {
            showToastShort(getResources().getString(R.string.Function_tip_lxgb_on));
        } else {
            showToastShort(getResources().getString(R.string.Function_tip_lxgb_off));

        }
        if (mRoomFunctionDialog != null) {
            mRoomFunctionDialog.updateStatusLxgb(isLxgbOn);
        }
        if (roomUserListRL != null) {
            roomUserListRL.firstGetUserList();
        }


    }

    /**
     * This holds the points from down to up for one gesture.
     */
    private ArrayList<Touch> mTouches;
    private boolean lockXY = false;
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (view.getId() == R.id.touchView) {
            // Touches are consumed but ignored until room info is loaded.
            if (mRoomInfo == null) {
                return true;
            }
            // getAction() carries pointer index bits, so secondary-pointer events match no case
            // and are ignored.
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    checkKeyBoard();
                    addTouch(event);
                    break;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    // Two points are needed: the first recorded touch and the latest one.
                    if (mTouches.size() >= 2) {
                        Touch s = mTouches.get(0);//开始
                        Touch e = mTouches.get(mTouches.size() - 1);//当前
                        // Offsets are measured from the gesture start, not from the previous move.
                        // For example, a start x of 100 and a current x of 160 gives an offx of
                        // 60. The direction flags are checked in the order right, left, down, up,
                        // and the first one set wins.
                        if (moveRight) {
                            float offx = e.x - s.x;
                            transViewRight(offx);
                            return true;
                        }
                        if (moveLeft) {
                            float offx = e.x - s.x;
                            transViewLeft(offx);
                            return true;
                        }
                        if (moveDown) {
                            float offy = e.y - s.y;
                            transViewDown(offy);
                            return true;
                        }
                        if (moveUp) {
                            float offy = e.y - s.y;
                            transViewUp(offy);
                            return true;
                        }

                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    addTouch(event);
                    if (mTouches.size() >= 2) {
                        Touch s = mTouches.get(0);//开始
                        Touch e = mTouches.get(mTouches.size() - 1);//当前
                        if (moveRight) {
                            float offx = e.x - s.x;
                            // The elapsed time between the first and last touch goes with the full
                            // point list so the handler can judge the fling.
                            float offtime = e.time - s.time;
                            doneTransViewRight(offx, offtime, mTouches);
                        } else {
                            if (moveLeft) {
                                float offx = e.x - s.x;
                                float offtime = e.time - s.time;
                                doneTransViewLeft(offx, offtime, mTouches);
                            } else {
                                if (moveDown) {
                                    float offy = e.y - s.y;
                                    float offtime = e.time - s.time;
                                    doneTransViewDown(offy, offtime, mTouches);
                                } else if (moveUp) {
                                    float offy = e.y - s.y;
                                    float offtime = e.time - s.time;
                                    doneTransViewUp(offy, offtime, mTouches);
                                }
                            }
                        }

                        // a short tap: reset, add a heart and check the remote anchor area
                        float offx = e.x - s.x;
                        float offy = e.y - s.y;
                        // Both axes must move less than 10 px; for example, (4, -7) counts as a
                        // tap. This check runs after any direction handler, so a tap also gets the
                        // doneTransViewDown() reset.
                        if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
                            doneTransViewDown();
                            heartPL.addHeart();
                            checkTouchInRemoteAnchor(event);
                        }
                    }
                    // The points are cleared after up or cancel so the next gesture starts a fresh
                    // list.
                    clearTouch();
                    break;
            }
        }

        // Every touch is consumed, including those on other views.
        return true;
    }
}
