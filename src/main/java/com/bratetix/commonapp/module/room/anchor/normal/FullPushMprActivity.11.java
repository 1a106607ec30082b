package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.room.MprView;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;

import java.util.ArrayList;
import lib.textview.AlwaysMarqueeTextView;

public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private RelativeLayout anchorRL;
    private FaHongBaoRL faHongBaoRL;
    private GuiZuListView guizuListView;
    private GuiZuIconView guizuIconView;
    private RoomUserListRL roomUserListRL;
    private MixUserListView mixuserListView;
    private RoomBottomIconView bottomIconView;
    private RoomMsgRL roomMsgRL;
    private ImageView iv_close;
    private LinearLayout roomnumberLL;
    private LinearLayout renqiLL;
    private FloatAdvFL floatAdvFL;
    private LinearLayout pointLL;
    private RoomGiftRL roomgiftRL;
    private ImageView iv_choujiang;
    private ImageView iv_fansgroup;
    private DayTaskFloatView dayTaskView;
    private RoomProductListView roomProductListView;
    private FirstMarqueeFlyView firstPaoDao;//头部跑道
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private RoomWebRL roomWebRL;
    private LuxGiftView luxGiftView;

    private ShouHuIconView shouhuIconView;
    private ShouHuListView shouhuListView;
    private BlackUserRL blackUserRL;
    private WanListView wanListView;
    private WanEditView wanEditView;
    private AdminUserRL adminUserRL;
    private LianMaiIconView lianmaiIconView;
    private UserCardRL userCardRL;
    private NormalFlyMsgView roomFlyMsgFL;
    private ShowingGiftRL showingGiftRL;
    private RoomLQAdvListView roomLQAdvListView;
    private LinearLayout shouhuLL;
    private ImageView iv_pk_yuyanjia;
    private View vTopBg;
    private MprView mprView;
    private LinearLayout ll_haoma;
    private ImageView iv_ys_mall;
    private LinearLayout roompwdLL;

    /**
     * Duration passed to the vertical panel animations in doneTransViewDown.
     */
    private long viewAniTime = 150;
    /**
     * True once the bottom panel has been dismissed downward. While it is false, Back dismisses
     * the panel instead of leaving the room.
     */
    private boolean hasTransViewDown = false;
    /**
     * Drag distance at or above which a release always dismisses the panel, whatever the drag's
     * speed or direction changes.
     */
    private float OFF_MOVE_Y = 150;


    /**
     * When true, showRoomView returns without showing anything.
     */
    private boolean hasHideRoomViewForStartView = false;


    /**
     * Decides how a vertical drag on the bottom panel ends. If hasMoveUp is true, the panel snaps
     * back up. If it is false, the panel is dismissed downward. Example: offy 120 over offtime 50
     * gives 2.4, which is not above 3, so the panel snaps back. Over offtime 30 it gives 4, so it
     * is dismissed. A drag of OFF_MOVE_Y (150) or more is always dismissed.
     */
    private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> points) {
        //滑动中有向上的，或者向下滑动不够快时弹起
        boolean hasMoveUp = false;
        // If offy and offtime are both 0 and points is null, the gesture checks are skipped
        // entirely. hasMoveUp then stays false and the panel is dismissed.
        if ((offy != 0 || offtime != 0 || points != null)) {
            if (offy < OFF_MOVE_Y) {
                // Compares each touch point with the one before it, starting at index 1. A smaller
                // y means the finger went toward the top of the screen, since screen y grows
                // downward. A single upward step anywhere in the drag is enough to snap the panel
                // back.
                for (int i = 1; i < points.size(); i++) {
                    Touch touch = points.get(i);
                    Touch last = points.get(i - 1);
                    if (touch.y < last.y) {
                        hasMoveUp = true;
                        break;
                    }
                }
                if (!hasMoveUp) {
                    // A short drag with no upward step still counts as "up" unless it was fast
                    // enough. Fast enough means more than 3 units of offy per unit of offtime.
                    if (((double) offy / offtime) > 3) {
                        hasMoveUp = false;
                    } else {
                        hasMoveUp = true;
                    }
                }
            }
        }
        // Snap back. The open panel returns to translation 0. The icons and messages are either
        // lifted by the panel's height so they sit above it, or hidden, depending on
        // otherViewTransTogether().
        if (hasMoveUp) {
            // With a bottom game, the gift-icon state goes with the game panel (roomWebRL), and
            // the game-icon state goes with the gift panel (roomgiftRL).
            if (roomWebRL.isBottomGame()) {
                // Every branch in this method is guarded by !hasTransViewDown. Once it is true,
                // neither snapping back nor dismissing does anything here.
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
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
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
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
        } else {
            // Dismiss. Icons and messages go back to offset 0 or become visible again. The open
            // panel is then closed or slid down by its own height. hasTransViewDown is set only in
            // this direction.
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        // For the bottom game panel, dismissal closes the web view rather than
                        // sliding it by its height.
                        roomWebRL.onWebCloseClick();
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        hasTransViewDown = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            }
        }
    }

    /**
     * Back first dismisses the bottom panel if it is not yet down. Only after that can Back reach
     * the activity, and only if no popup objected.
     */
    @Override
    public void onBackPressed() {
        boolean super_back = true;
        // 如果弹窗显示出来了，点击返回键应该隐藏弹窗
        if (shouhuListView != null) {
            // canBackPress() is stored before being combined, so it runs on every non-null popup
            // even after another one has returned false. Folding it into a short-circuit && would
            // skip the later popups.
            boolean canBackPress = shouhuListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (adminUserRL != null) {
            boolean canBackPress = adminUserRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (blackUserRL != null) {
            boolean canBackPress = blackUserRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (userCardRL != null) {
            boolean canBackPress = userCardRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (guizuListView != null) {
            boolean canBackPress = guizuListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (faHongBaoRL != null) {
            boolean canBackPress = faHongBaoRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomLQAdvListView != null) {
            boolean canBackPress = roomLQAdvListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (wanListView != null) {
            boolean canBackPress = wanListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (wanEditView != null) {
            boolean canBackPress = wanEditView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (mixuserListView != null) {
            boolean canBackPress = mixuserListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomProductListView != null) {
            boolean canBackPress = roomProductListView.canBackPress();
            super_back = super_back && canBackPress;
        }
        if (roomgiftRL != null) {
            boolean canBackPress = roomgiftRL.canBackPress();
            super_back = super_back && canBackPress;
        }
        // The panel dismissal consumes this Back press even when every popup allows leaving.
        if (hasTransViewDown == false) {
            doneTransViewDown();
        } else {
            if (super_back) {
                super.onBackPressed();
            }
        }
    }


    /**
     * Restores the room overlay. The nullable views are optional and are only touched when
     * present.
     */
    private void showRoomView() {
        // While the room view is hidden for the start view, it stays hidden.
        if (hasHideRoomViewForStartView) {
            return;
        }
        anchorRL.setVisibility(View.VISIBLE);
        roompwdLL.setVisibility(View.VISIBLE);
        shouhuIconView.setVisibility(View.VISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.VISIBLE);
        }
        guizuIconView.setVisibility(View.VISIBLE);
        roomUserListRL.setVisibility(View.VISIBLE);
        // The bottom icons and the message list are shown through their own methods, not through
        // setVisibility on the container.
        bottomIconView.showIcons();
        roomMsgRL.setVisibility(View.VISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.VISIBLE);
        }
        roomnumberLL.setVisibility(View.VISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.VISIBLE);
        }
        floatAdvFL.setVisibility(View.VISIBLE);
        pointLL.setVisibility(View.VISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.VISIBLE);
        }
        // Unlike hideRoomView, the mall icon is not forced visible here. checkShowYuShangMall()
        // decides whether it shows.
        checkShowYuShangMall();
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.VISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.VISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.VISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.VISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.VISIBLE);
        }

        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses INVISIBLE, not GONE, so the views keep their layout space and translations.
     * showRoomView can then bring them back in the same place.
     */
    private void hideRoomView() {
        anchorRL.setVisibility(View.INVISIBLE);
        roompwdLL.setVisibility(View.INVISIBLE);
        shouhuIconView.setVisibility(View.INVISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.INVISIBLE);
        }
        guizuIconView.setVisibility(View.INVISIBLE);
        roomUserListRL.setVisibility(View.INVISIBLE);
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.INVISIBLE);
        }
        roomnumberLL.setVisibility(View.INVISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.INVISIBLE);
        }
        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.INVISIBLE);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setVisibility(View.INVISIBLE);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.INVISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.INVISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.INVISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.INVISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.INVISIBLE);
        }

        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Moves the room overlay horizontally at once, with no animation, so it can follow a drag. The
     * views listed here should match those in animateRoomViewX. The exceptions are roomFlyMsgFL,
     * luxGiftView and showingGiftRL, which are moved only there.
     */
    private void transRoomViewX(float value) {
        anchorRL.setTranslationX(value);
        roompwdLL.setTranslationX(value);
        shouhuIconView.setTranslationX(value);
        if (lianmaiIconView != null) {
            lianmaiIconView.setTranslationX(value);
        }
        guizuIconView.setTranslationX(value);
        roomUserListRL.setTranslationX(value);
        // The bottom icons and the message list are offset through their own methods, so their
        // inner children move as a group.
        bottomIconView.transIconsX(value);
        roomMsgRL.transRVX(value);
        if (iv_close != null) {
            iv_close.setTranslationX(value);
        }
        roomnumberLL.setTranslationX(value);
        if (renqiLL != null) {
            renqiLL.setTranslationX(value);
        }
        floatAdvFL.setTranslationX(value);
        pointLL.setTranslationX(value);
        if (iv_fansgroup != null) {
            iv_fansgroup.setTranslationX(value);
        }
        if (iv_choujiang != null) {
            iv_choujiang.setTranslationX(value);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setTranslationX(value);
        }
        if (dayTaskView != null) {
            dayTaskView.setTranslationX(value);
        }
        if (shouhuLL != null) {
            shouhuLL.setTranslationX(value);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setTranslationX(value);
        }

        // tv_send_gift_msg, iv_pk_yuyanjia, vTopBg and mprView move with the overlay but are not
        // shown or hidden by showRoomView or hideRoomView. firstPaoDao is the reverse: shown and
        // hidden, never translated.
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.setTranslationX(value);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationX(value);
        }

        if (ll_haoma != null) {
            ll_haoma.setTranslationX(value);
        }
        if (vTopBg != null) {
            vTopBg.setTranslationX(value);
        }
        if (mprView != null) {
            mprView.setTranslationX(value);
        }
    }

    /**
     * Animated counterpart of transRoomViewX. value is the target translationX, not a delta, so
     * passing 0 returns every view to its laid-out position. Each view.animate() replaces any
     * running translationX animation on that view.
     */
    private void animateRoomViewX(float value, long aniTime) {
        // These three views move only in the animated path and are not part of transRoomViewX.
        roomFlyMsgFL.animate().translationX(value).setDuration(aniTime);
        luxGiftView.animate().translationX(value).setDuration(aniTime);
        showingGiftRL.animate().translationX(value).setDuration(aniTime);

        anchorRL.animate().translationX(value).setDuration(aniTime);
        roompwdLL.animate().translationX(value).setDuration(aniTime);
        if (lianmaiIconView != null) {
            lianmaiIconView.animate().translationX(value).setDuration(aniTime);
        }
        shouhuIconView.animate().translationX(value).setDuration(aniTime);
        guizuIconView.animate().translationX(value).setDuration(aniTime);
        roomUserListRL.animate().translationX(value).setDuration(aniTime);
        bottomIconView.animateIconsX(value, aniTime);
        roomMsgRL.animateRVX(value, aniTime);
        if (iv_close != null) {
            iv_close.animate().translationX(value).setDuration(aniTime);
        }
        roomnumberLL.animate().translationX(value).setDuration(aniTime);
        if (renqiLL != null) {
            renqiLL.animate().translationX(value).setDuration(aniTime);
        }
        floatAdvFL.animate().translationX(value).setDuration(aniTime);
        pointLL.animate().translationX(value).setDuration(aniTime);
        if (iv_choujiang != null) {
            iv_choujiang.animate().translationX(value).setDuration(aniTime);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.animate().translationX(value).setDuration(aniTime);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.animate().translationX(value).setDuration(aniTime);
        }
        if (dayTaskView != null) {
            dayTaskView.animate().translationX(value).setDuration(aniTime);
        }
        if (shouhuLL != null) {
            shouhuLL.animate().translationX(value).setDuration(aniTime);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.animate().translationX(value).setDuration(aniTime);
        }

        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.animate().translationX(value).setDuration(aniTime);
        }

        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.animate().translationX(value).setDuration(aniTime);
        }

        if (ll_haoma != null) {
            ll_haoma.animate().translationX(value).setDuration(aniTime);
        }
        if (vTopBg != null) {
            vTopBg.animate().translationX(value).setDuration(aniTime);
        }
        if (mprView != null) {
            mprView.animate().translationX(value).setDuration(aniTime);
        }
    }
}
