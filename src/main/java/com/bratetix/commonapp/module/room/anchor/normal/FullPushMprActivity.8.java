package com.bratetix.commonapp.module.room.anchor.normal;

import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.live.entity.UserLianMaiApplyInfo;

import java.util.ArrayList;
import lib.util.BitmapUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private ImageView iv_push_above_top;
    private ImageView iv_push_above_bottom;
    private ImageView iv_pu_above_bottom_extra;
    private boolean hasHideRoomViewForStartView = false;
    private RoomFunctionDialog mRoomFunctionDialog;
    private boolean isProductPk;//是否正在进行比拼PK
    private UserLianMaiApplyListDialog userLianMaiApplyListDialog;
    private ArrayList<UserLianMaiApplyInfo> mApplyLianMaiUsers;
    private FaceUnityView faceUnityView;
    private ImageView iv_screenbg;
    private PkAllListDialog pkAllListDialog;
    private PKToZhuBoDialog pkToZhuBoDialog;
    private PkFriendListDialog pkFriendListDialog;
    private PkModeChooseDialog pkModeChooseDialog;
    private RoomUserListRL roomUserListRL;
    private Bitmap mPkExtraBitmap;
    private Bitmap mScreenBGBM;
    private Bitmap mPkBGBitmapTop;
    private Bitmap mPkBGBitmapBottom;
    private Bitmap mPkBGBitmap;
    private int mNowPKEditType = 0;//0普通PK，1乱斗PK，2产品PK
    private boolean isLightOn = false;//手电光,默认为关
    private StartShowView startShowView;


    private void togglePwdStatus() {
        // Before the show starts, only the pending start setting is passed on, using the current
        // status. While live, the shower category is kept before the password is switched.
        if (hasStartShow) {
            if (isPwdOn()) {
                if (RoomService.valied()) {
                    RoomService.getInstance().keepShowerCate(mRoomInfo.showercateid);
                    RoomService.getInstance().turnOffPwd();
                }
            } else {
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
     * 是否开启了房间密码
     */
    private boolean isPwdOn() {
        // The password counts as on only when pwd is neither null nor empty.
        return !StringUtil.isEmptyOrNull(mRoomInfo.pwd);
    }

    /**
     * 开启/停止付费模式
     */
    private void togglePayMode() {
        // Pay mode can only change while live. The flag is flipped before the service check, so it
        // changes even when no request is sent.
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
     * The dialog is built once, and its constructor arguments follow mNowPKEditType at that first
     * call only. Later calls change it only through setType: 3 for multi PK, 2 for product PK, 0
     * otherwise (mixed-fight type 1 also maps to 0). The listener is set again on every call, so
     * it uses this call's isMultipk.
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
        } else {
            if (mNowPKEditType == 2) {
                pkToZhuBoDialog.setType(2);
            } else {
                pkToZhuBoDialog.setType(0);
            }
        }

        pkToZhuBoDialog.setListener(new PKToZhuBoDialog.Listener() {
            @Override
            public void onPKRandom(String time) {
                super.onPKRandom(time);
                // During RTC time only a multi PK request is sent, with an empty target number. A
                // single PK only gets the PK_tip_5 toast.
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
                    // Outside RTC time nothing is sent when time is empty, but the dialog is still
                    // cancelled below. The request kind follows mNowPKEditType, not isMultipk; the
                    // default case covers 0 and any other value.
                    if (!StringUtil.isEmptyOrNull(time)) {
                        switch (mNowPKEditType) {
                            default:
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                                }
                                break;
                            case 1://乱斗PK
                                if (RoomService.valied()) {
                                    RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                                }
                                break;
                            case 2://产品PK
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

    /**
     * Sends a PK request to a chosen anchor. During RTC time it only shows the PK_tip_5 toast.
     */
    private void onPkToUser(String number, String time, boolean isMultipk) {
        if (isInRTCTime()) {
            showToastShort(R.string.PK_tip_5);
        } else if (!StringUtil.isEmptyOrNull(time) || !StringUtil.isEmptyOrNull(number)) {
            // "-/-" means no specific target: the request goes out with an empty number, as in a
            // random match.
            if (number.equals("-/-")) {
                if (mNowPKEditType == 1) {//乱斗PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, "", time);
                    }
                } else if (mNowPKEditType == 2) {//产品PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboProductPK(mRoomNumber, "", time);
                    }
                } else {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboPK(mRoomNumber, "", time);
                    }
                }
            } else {
                if (mNowPKEditType == 1) {
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyPKLuanDou(mRoomNumber, number, time);
                    }
                } else if (mNowPKEditType == 2) {//产品PK
                    if (RoomService.valied()) {
                        RoomService.getInstance().applyZhuboProductPK(mRoomNumber, number, time);
                    }
                } else {
                    // A normal-type multi PK with a chosen anchor sends no request here. It looks
                    // up the user and passes the result to setMultiPkUser with false. Multi PK
                    // also gets no toast below.
                    if (isMultipk) {
                        UserHelper userHelper = new UserHelper();
                        userHelper.queryOtherWithCallback(number, new UserHelper.OtherUserCallback() {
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
        // The listener is set again on every call so the callbacks see this call's isMultiPk.
        pkModeChooseDialog.setListener(new PkModeChooseDialog.Listener() {
            @Override
            public void onClickFriend() {
                super.onClickFriend();
                showPkFriendList(isMultiPk);
            }

            @Override
            public void onClickRandom() {
                super.onClickRandom();
                // RTC time blocks only single PK; multi PK may still pick a random anchor while
                // connected.
                if (isInRTCTime() && !isMultiPk) {
                    showToastShort(R.string.PK_tip_5);
                } else {
                    if (isMultiPk) {
                        // A random multi PK picks an anchor straight from the lookup and passes
                        // true to setMultiPkUser, skipping the edit dialog.
                        UserHelper userHelper = new UserHelper();
                        userHelper.queryRandomAnchorWithCallback(new UserHelper.OtherUserCallback() {
                            @Override
                            public void onResult(User u) {
                                setMultiPkUser(u, true);
                            }
                        });
                    } else {
                        // "-/-" fills both id and number, so onPkToUser treats the target as no
                        // specific anchor.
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
                // Friend PKs always use the fixed time "5". During RTC time only the three-way PK
                // is let through.
                if (isInRTCTime()) {
                    if (is3pk) {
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
    public void onAttentionUserResult(AttentionLiveStatus result) {
        // Friend results are dropped unless the dialog is showing; nothing is cached for later.
        if (pkFriendListDialog != null && pkFriendListDialog.isShowing()) {
            pkFriendListDialog.updateFriends(result.livelist);
        }
    }

    private void showPkAllList() {
        if (pkAllListDialog == null) {
            pkAllListDialog = new PkAllListDialog(this);
            pkAllListDialog.setActivity(this);
            // This listener is set only when the dialog is first created, and it always opens a
            // single-PK edit.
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
                    // During RTC time the tap does nothing. Otherwise the applicant leaves the
                    // waiting list before the link-mic request is sent.
                    if (!isInRTCTime()) {
                        removeLianMaiWaitUser(userid, usernumber);
                        //确定连麦
                        if (RoomService.valied()) {
                            RoomService.getInstance().applyLianMai(mRoomNumber, usernumber, userid);
                        }
                    }
                }
            });
        }
        //每次打开窗口，刷新正在申请连麦的人
        userLianMaiApplyListDialog.updateList(mApplyLianMaiUsers);
        userLianMaiApplyListDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkAllListResult(PkAllListData result) {
        if (pkAllListDialog != null && pkAllListDialog.isShowing()) {
            pkAllListDialog.updateList(result.list);
        }
    }

    /**
     * 开启/关闭手电光
     */
    private void toggleLight() {
        // Only the flag flips here; nothing else reads it in this class except isLightOn().
        isLightOn = !isLightOn;
    }


    private boolean isLightOn() {
        return isLightOn;
    }

    private void showBeautyOp() {
        faceUnityView.setVisibility(faceUnityView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowBeautyOp(ShowBeautyOpEvent event) {
        if (event.isDialogShow) {
            showBeautyOp();//显示美颜界面
        } else {
            // When the beauty panel closes during the start flow, the bottom of the start view is
            // shown again.
            if (hasHideRoomViewForStartView) {//如果美颜是正常美颜流程，判断有没有隐藏开始直播的界面。
                if (startShowView != null) {
                    startShowView.setBottomViewShow();
                }
            }
        }

    }


    private void loadScreenBgBitmap() {
        // The bitmap is decoded on the executor. The event carries the work back to the main
        // thread, where the view is updated.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mScreenBGBM = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    /**
     * EventBus picks the handler by parameter type, so both onCloseBitmapData overloads receive
     * separate events.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData result) {
        // Multi-person rooms use a solid colour, so the decoded bitmap is not shown.
        if(isMprRoom){
            iv_screenbg.setBackgroundColor(Color.parseColor("#282A37"));
        }else {
            iv_screenbg.setImageBitmap(mScreenBGBM);
        }
    }


    /**
     * Shows the PK overlays, or starts loading them. When mPkBGBitmap is missing or recycled, it
     * only starts the background load; the PkExtraBmData event then calls this method again, and
     * the loaded bitmap takes the display branch.
     */
    private void showPkExtraBm() {
        if (mPkBGBitmap == null || mPkBGBitmap.isRecycled()) {
            loadPkExtraBitmap();
        } else {
            if (iv_push_above_bottom != null) {
                // The split images are used when present; otherwise both views fall back to the
                // shared mPkBGBitmap.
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
                // mPkExtraBitmap is only decoded when this view exists, so it may be null here.
                iv_pu_above_bottom_extra.setImageBitmap(mPkExtraBitmap);
                iv_pu_above_bottom_extra.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The views let go of their bitmaps, but the fields still hold them, so the next show reuses
     * them without decoding again. INVISIBLE keeps the layout space.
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
                if (iv_pu_above_bottom_extra != null) {
                    mPkExtraBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.pk_extra_bgimg);
                }

                // A flavour flag picks one shared PK background or separate top and bottom images.
                // isProductPk is read only at load time, and a loaded bitmap is reused, so a later
                // change of PK kind does not reload it unless the bitmap is gone or recycled.
                if (getResources().getBoolean(R.bool.flav_pk_bg_same)) {
                    if (isProductPk) {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_product);
                    } else {
                        mPkBGBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg);
                    }
                } else {
                    mPkBGBitmapTop = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_top);
                    mPkBGBitmapBottom = BitmapUtil.resToBitmap(getResources(), R.drawable.room_pk_bg_bottom);
                    // In split mode mPkBGBitmap points at the top image. This lets the null check
                    // in showPkExtraBm pass and gives the views a fallback.
                    mPkBGBitmap = mPkBGBitmapTop;
                }
                EventBus.getDefault().post(new PkExtraBmData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(PkExtraBmData result) {
        showPkExtraBm();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLxgbResult(LxgbResultData result) {
        isLxgbOn = result.isLxgbOn;
        // The local flag, the toast, the function dialog state and the viewer list are all brought
        // in line with the server result.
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
}
