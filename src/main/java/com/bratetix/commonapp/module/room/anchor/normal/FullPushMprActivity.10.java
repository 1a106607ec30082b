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
 * Gesture handling for the anchor room. Horizontal swipes slide the room overlay (and any game)
 * off and back by the width of touchView. Vertical swipes slide the gift or game panel, and
 * possibly the icons and message list, by that panel's height.
 */
public class FullPushMprActivity extends AnchorActivity implements View.OnTouchListener {

    private long viewAniTime = 150;//view来回翻动的动画时间

    private boolean lockXY = false;//滑动方向是否已锁定
    private boolean moveDown = false;//是否向下移动
    private boolean moveUp = false;//是否向上移动
    private boolean moveLeft = false;//是否向左移动
    private boolean moveRight = false;//是否向右移动

    private boolean hasTransViewRight = false;//是否已经向右边移动

    private boolean hasTransGameRight = false;//游戏是否向右移动
    private boolean hasTransViewDown = false;//是否已经向下动

    private View touchView;
    private RoomGiftRL roomgiftRL;
    private RoomBottomIconView bottomIconView;
    private StartShowView startShowView;
    private RoomMsgRL roomMsgRL;

    /**
     * Pixel distance that commits a swipe whatever its speed. Shorter swipes are decided by
     * reversal and speed in the doneTransView methods.
     */
    private float OFF_MOVE_X = 150;
    private float OFF_MOVE_Y = 150;

    private ArrayList<Touch> mTouches;
    private RoomWebRL roomWebRL;

    /**
     * Picks one direction per gesture and keeps it until lockXY is cleared again. Nothing is
     * chosen until at least two touches exist and the first-to-last offset reaches 10 px on some
     * axis. The flags are cleared first, so an early return leaves no direction set.
     */
    private void lockXY() {
        if (!lockXY) {
            moveDown = false;
            moveUp = false;
            moveLeft = false;
            moveRight = false;
            if (mTouches == null) {
                return;
            }
            if (mTouches.size() < 2) {
                return;
            }
            // Net offset from the first to the latest touch. Intermediate points are ignored.
            float offx = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
            float offy = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;
            if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {
                return;
            }
            if (offx == 0 && offy != 0) {
                if (offy < 0) {
                    moveDown = false;
                    moveUp = true;
                    moveLeft = false;
                    moveRight = false;

                } else {
                    moveDown = true;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = false;
                }
            } else if (offx != 0 && offy == 0) {
                if (offx < 0) {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = true;
                    moveRight = false;
                } else {
                    moveDown = false;
                    moveUp = false;
                    moveLeft = false;
                    moveRight = true;
                }
            } else if (offx != 0 && offy != 0) {
                // A diagonal goes to the dominant axis, and an exact tie such as 30/30 counts as
                // vertical. A swipe of 40 px left and 25 px down locks as left.
                if (Math.abs(offx) > Math.abs(offy)) {
                    if (offx < 0) {
                        moveDown = false;
                        moveUp = false;
                        moveLeft = true;
                        moveRight = false;

                    } else {
                        moveDown = false;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = true;

                    }

                } else {
                    if (offy < 0) {
                        moveDown = false;
                        moveUp = true;
                        moveLeft = false;
                        moveRight = false;

                    } else {
                        moveDown = true;
                        moveUp = false;
                        moveLeft = false;
                        moveRight = false;

                    }

                }
            }
            lockXY = true;
        }

    }

    /**
     * Live drag with no animation. In full-game mode the first swipe moves only the game, and only
     * once hasTransGameRight is set does a later swipe move the room view.
     */
    private void transViewRight(float offx) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
                roomWebRL.transGameX(offx);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(offx);
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(offx);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
            }
        }
    }

    /**
     * Used when the view already sits at x = width, so the negative drag is added to the width.
     * With width 1080 and offx -200, the view is placed at 880.
     */
    private void transViewLeft(float offx) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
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

    /**
     * Drags the panel down by offy. With panel height 400 and offy 100, icons and messages go to
     * -300 and close the gap as the panel leaves. In bottom-game mode the icon shown decides
     * whether the game strip or the gift panel is the one that moves.
     */
    private void transViewDown(float offy) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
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

    /**
     * offy is negative here. The panel starts from its hidden offset, so with height 400 and offy
     * -100 it sits at 300.
     */
    private void transViewUp(float offy) {//已向下移动时向上回撤
        // While the start-show view exists, the panel cannot be pulled back up.
        if (startShowView != null) {
            return;
        }
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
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


    /**
     * Decides whether a right swipe commits, moving the views to x = width, or snaps back to 0. It
     * commits at 150 px or more. Below that, any single leftward step anywhere in the gesture
     * snaps back. Otherwise speed decides: 120 px in 20 time units gives 6, which is above 4 and
     * commits.
     */
    private void doneTransViewRight(float offx, float offtime, ArrayList<Touch> touches) {
        boolean yes2Show = false;
        if (offx >= OFF_MOVE_X) {
            yes2Show = false;
        } else {
            boolean goback = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x < touches.get(i - 1).x) {
                    goback = true;
                }
            }
            if (goback) {
                yes2Show = true;
            } else {
                // The division is in double, so an offtime of 0 gives infinity for any positive
                // offx, which commits. With offx also 0 it gives NaN, which fails the comparison
                // and snaps back.
                double speed = (double) offx / offtime;
                if (speed > 4) {
                    yes2Show = false;

                } else {
                    yes2Show = true;
                }
            }
        }

        if (yes2Show) {
            if (roomWebRL.isBottomGame()) {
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
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            } else if (roomWebRL.isFullGame()) {
                // First stage of full-game mode: the game slides out and the room view is shown. A
                // second right swipe then moves the room view itself.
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


    /**
     * Mirror of doneTransViewRight with negated limits. Committing here returns views to 0 and
     * clears the flags. Snapping back returns them to x = width.
     */
    private void doneTransViewLeft(float offx, float offtime, ArrayList<Touch> touches) {
        boolean yes2Show = false;
        if (offx <= -OFF_MOVE_X) {
            yes2Show = false;
        } else {
            boolean goback = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x > touches.get(i - 1).x) {
                    goback = true;
                }
            }
            if (goback) {
                yes2Show = true;
            } else {
                double speed = (double) offx / offtime;
                if (speed < -4) {
                    yes2Show = false;
                } else {
                    yes2Show = true;
                }
            }
        }

        if (yes2Show) {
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
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    // Reverses the first full-game stage, and hides the room view again once the
                    // game is back.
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


    /**
     * Passes zeros and null, so the gesture test is skipped, yes2hide stays false, and the panel
     * is always brought back up.
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }


    /**
     * An upward swipe commits at -150 px or more. Any downward step snaps back, and otherwise a
     * speed below -3 commits. The vertical speed limit is lower than the horizontal one.
     */
    private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches) {
        if (startShowView != null) {
            return;
        }
        boolean yes2hide = false;
        // Any non-zero or non-null argument counts as a real gesture, and the touch list is then
        // read.
        if (offy != 0 || offtime != 0 || touches != null) {
            if (offy <= -OFF_MOVE_Y) {
                yes2hide = false;
            } else {
                boolean goback = false;
                for (int i = 1; i < touches.size(); i++) {
                    if (touches.get(i).y > touches.get(i - 1).y) {
                        goback = true;
                    }
                }
                if (goback) {
                    yes2hide = true;
                } else {
                    double speed = (double) offy / offtime;
                    if (speed < -3) {
                        yes2hide = false;
                    } else {
                        yes2hide = true;
                    }
                }
            }
        }
        // Snap back: the panel returns to its hidden offset of its own height, and icons and
        // messages return to 0 or are shown again.
        if (yes2hide) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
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
            // If no recipient is set, gifts default to the room owner before the panel is
            // revealed.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            // Icons and messages are lifted by exactly the panel height, so they
                            // stay above the revealed panel.
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }

                        roomWebRL.animateGameY(0, viewAniTime);
                        // The flag is cleared only after the reveal, so a later downward drag
                        // starts from the panel's shown position.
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

    /**
     * Passes zero offsets and no touches, in the same shape as doneTransViewUp().
     */
    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }
}
