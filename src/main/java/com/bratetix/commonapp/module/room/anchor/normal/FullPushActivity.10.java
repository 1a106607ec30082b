package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;

import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.anchor.start.StartShowView;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;

import java.util.ArrayList;
import lib.util.StringUtil;

/**
 * This is the anchor room screen. Horizontal swipes move the chat views and the game view
 * sideways. Vertical swipes slide the gift panel or the game panel, depending on the game mode and
 * which bottom icon is active.
 */
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {
    /**
     * Its width is the full horizontal travel distance used for all sideways moves.
     */
    private View touchView;  // 用来滑动屏幕的view
    private long viewAniTime = 150L; //视图动画时长

    /**
     * This is true while the room views sit off to the right by the touch view's width.
     */
    private boolean hasTransViewRight = false; // 撒手时 是否移动了聊天视图
    /**
     * This is used only in full-game mode. It is true while the game view is moved right.
     */
    private boolean hasTransGameRight = false;  // 撒手时，是否移动聊天和游戏视图
    /**
     * This is true while the gift or game panel is down, meaning hidden.
     */
    private boolean hasTransViewDown = false;
    private RoomMsgRL roomMsgRL;
    private RoomBottomIconView bottomIconView;

    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    /**
     * This is the minimum swipe distance in pixels that commits a move regardless of speed.
     */
    private float OFF_MOVE_X = 150;
    private float OFF_MOVE_Y = 150;
    private StartShowView startShowView;

    // 聊天视图和游戏视图一起向左移动
    private void transViewLeft(float offx) {
        if (roomWebRL.isBottomGame()) {
            // 在右侧
            if (hasTransViewRight) {
                // During a left drag, offx is negative, so the view follows the finger from its
                // fully-right position. For example, width 1080 and offx -200 gives 880.
                transRoomViewX(touchView.getWidth() + offx);
                roomWebRL.transGameX(offx + touchView.getWidth());
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            } else {
                if (hasTransGameRight) {
                    roomWebRL.transGameX(offx + touchView.getWidth());
                }
            }

        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            }
        }
    }

    // 向下滑动礼物或者游戏视图
    private void transViewDown(float offy) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        // The icons and message list start raised by the panel height and drop
                        // with the finger. For example, height 600 and offy 100 gives -500.
                        bottomIconView.transIconsY(offy - roomWebRL.getGameHeight());
                        roomMsgRL.transRVY(offy - roomWebRL.getGameHeight());
                    }
                    roomWebRL.transGameY(offy);
                } else if (bottomIconView.isGameIcon()) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                    roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                }
                roomgiftRL.transGiftY(offy);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                    roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                }
                roomgiftRL.transGiftY(offy);
            }
        }

    }

    // 向上滑动礼物或者游戏视图
    private void transViewUp(float offy) {
        // Upward swipes are ignored once the start-show view exists. The downward handlers have no
        // such check.
        if (startShowView != null) {
            return;
        }
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {

                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        // The panel starts from its hidden offset, height + offy, while the icons
                        // and message list move from 0 by offy itself.
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }
                    roomWebRL.transGameY(offy + roomWebRL.getGameHeight());
                } else if (bottomIconView.isGameIcon()) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }
                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy);
                    roomMsgRL.transRVY(offy);
                }
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL.otherViewTransTogether()) {
                    bottomIconView.transIconsY(offy);
                    roomMsgRL.transRVY(offy);
                }
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        }
    }


    // 滑动完成后聊天视图的处理
    private void doneTransViewRight(float offx, float offTime, ArrayList<Touch> touchArr) {// 向右偏移位移，时间，偏移轨迹

        // A swipe commits when it reaches the threshold. Below the threshold, it springs back if
        // the path ever reverses or the speed is not above 4.
        boolean goBack = false;
        // Reaching the threshold wins even if the finger reversed partway along the path.
        if (offx >= OFF_MOVE_X) { // 超过指定位移，隐藏
            goBack = false;
        } else { // 没到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            // Starting at index 1 compares each sample with the one before it. A list of zero or
            // one samples skips this check and falls through to the speed test.
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.x < before.x) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                // Speed is in pixels per millisecond. For example, offx 100 over 20 ms gives 5,
                // which hides the view, while 100 over 50 ms gives 2, which springs back. A zero
                // offTime does not throw: floating-point division yields infinity or NaN, and NaN
                // fails the comparison, so it springs back.
                double v = (double) offx / offTime; // 速度 像素每毫秒
                if (v > 4) { // 速度超过4
                    goBack = false;
                } else {
                    goBack = true;
                }
            }
        }

        if (goBack) {

            if (roomWebRL.isBottomGame()) {
                // A spring-back only resets views that have not been committed yet. Already-moved
                // views keep their position.
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            }

        } else {

            if (roomWebRL.isBottomGame()) {
                // Each flag is set only here, after the move has been committed, so a repeated
                // right swipe does not animate again.
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            } else if (roomWebRL.isFullGame()) {
                // In full-game mode, the first right swipe moves only the game view and reveals
                // the room views. A second right swipe then moves the room views too. Left swipes
                // undo these steps in reverse order.
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                    showRoomView();
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            }
        }
    }

    // 滑动完成后游戏视图的处理
    private void doneTransViewLeft(float offx, float offTime, ArrayList<Touch> touchArr) {// 向左偏移位移，时间，偏移轨迹
        boolean goBack = false;
        // The threshold is mirrored for leftward movement, so offx must be at or below -150
        // pixels.
        if (offx <= -OFF_MOVE_X) { // 超过指定位移，显示
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.x > before.x) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                // offx is negative for a left swipe, so fast means below -4. For example, -100
                // over 20 ms gives -5, which shows the view.
                double v = (double) offx / offTime; // 速度 像素每毫秒
                if (v < -4) { // 速度超过4
                    goBack = false;
                } else {
                    goBack = true;
                }
            }
        }

        if (goBack) {

            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                } else {

                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    }
                }

            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                }
            }

        } else {

            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            } else if (roomWebRL.isFullGame()) {
                // The room views come back before the game view. hideRoomView runs only on the
                // later swipe that returns the game.
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(0, viewAniTime);
                        hasTransGameRight = false;
                        hideRoomView();
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            }
        }
    }


    // 向上滑动松手后
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    // 向上滑动松手后
    private void doneTransViewUp(float offy, float offTime, ArrayList<Touch> touchArr) {// 向上偏移量，时间，偏移轨迹

        if (startShowView != null) { // 已弹起开始视频界面
            return;
        }

        boolean goBack = false;
        // The no-argument overload passes (0, 0, null) as a marker, which shows the panel without
        // any gesture checks. This is the only case where touchArr may be null. A real swipe that
        // arrives with a null list and a nonzero offset would throw at the loop below.
        if ((offy == 0 && offTime == 0 && touchArr == null) || offy <= -OFF_MOVE_Y) { // 无滑动数据或超过指定位移，显示
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.y > before.y) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                // offy is negative for an upward swipe. For example, -90 over 20 ms gives -4.5,
                // which is fast enough to show the panel.
                double v = (double) offy / offTime; // 速度 像素每毫秒
                if (v < -3) { // 速度超过3
                    goBack = false;
                } else {
                    goBack = true;
                }
            }

        }

        if (goBack) {

            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {

                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            // If the other views do not move together with the panel, they are
                            // hidden while it is up and shown again when it goes down. INVISIBLE
                            // keeps their layout space.
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(0, viewAniTime);
                        roomMsgRL.animateRVY(0, viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.VISIBLE);
                        roomMsgRL.setVisibility(View.VISIBLE);
                    }
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            }
        } else {
            // If no gift recipient is set, the room owner is filled in before the panel is shown.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }
            // In bottom-game mode, the icon decides which panel moves: the gift icon moves the
            // game view, and the game icon moves the gift panel.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                        hasTransViewDown = false;
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomgiftRL.animateGiftY(0, viewAniTime);
                        hasTransViewDown = false;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.animateIconsY(-roomgiftRL.getViewHeight(), viewAniTime);
                        roomMsgRL.animateRVY(-roomgiftRL.getViewHeight(), viewAniTime);
                    } else {
                        bottomIconView.setVisibility(View.INVISIBLE);
                        roomMsgRL.setVisibility(View.INVISIBLE);
                    }
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            }
        }
    }

    // 向下滑动松手后
    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    // 向下滑动松手后
    private void doneTransViewDown(float offy, float offTime, ArrayList<Touch> touchArr) {// 向下偏移量，时间，偏移轨迹

        boolean goBack = false;
        // The no-argument overload passes (0, 0, null) as a marker, which hides the panel
        // directly. touchArr may be null only in that case, because any other call reaches the
        // loop below.
        if ((offy == 0 && offTime == 0 && touchArr == null) || offy >= OFF_MOVE_Y) { // 无滑动数据或超过指定位移，隐藏
            goBack = false;
        } else { // 移动不到指定位移，回弹，如果中途反向，也会反弹，包括反弹至超过指定位移后又移动一段距离。
            for (int i = 1; i < touchArr.size(); i++) {
                Touch before = touchArr.get(i - 1);
                Touch current = touchArr.get(i);
                if (current.y < before.y) {
                    goBack = true;
                    break;
                }

            }
            if (!goBack) {
                // offy is positive for a downward swipe. For example, 90 over 20 ms gives 4.5,
                // which is fast enough to hide the panel.
                double v = (double) offy / offTime; // 速度 像素每毫秒
                if (v > 3) { // 速度超过3
                    goBack = false;
                } else {
                    goBack = true;
                }
            }

        }

        if (goBack) {

            // A spring-back here restores the shown state: the panel sits at 0, and the other
            // views are raised or hidden again.
            if (roomWebRL.isBottomGame()) {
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
            // On commit, the other views return to 0 and the panel drops by its height.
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
                        // In bottom-game mode with the gift icon, a downward dismiss closes the
                        // web view instead of animating it down.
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
}
