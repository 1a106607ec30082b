package com.bratetix.commonapp.module.room.anchor.audio;

import android.view.View;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import java.util.ArrayList;
import lib.util.StringUtil;

/**
 * Finishes the swipes on the anchor's audio room. Each doneTransView* method decides from the
 * swipe whether to commit a move or snap back. It then animates the rank, room, message, icon,
 * game and gift views and updates the has* flags that record where those views now sit.
 */
public class AudioPushActivity extends AnchorActivity implements View.OnTouchListener {


    private RoomMsgRL roomMsgRL;
    private RoomMsgFullRL roomMsgFullRL;
    private RoomBottomIconView bottomIconView;

    private RoomWebRL roomWebRL;
    private RoomGiftRL roomgiftRL;
    private View v_top_alpha;


    /**
     * A right commit from the left state only clears hasTransViewLeft, and a left commit from the
     * right state only clears hasTransViewRight. So the views step through left, middle and right
     * one swipe at a time, and these methods never set both flags.
     */
    private boolean hasTransViewRight = false;
    private boolean hasTransViewLeft = false;
    /**
     * Full-game mode only. The first right commit slides the game and room views and sets this
     * flag. A second right commit then slides the rank, and left commits undo the two steps in
     * reverse order.
     */
    private boolean hasTransGameRight = false;

    /**
     * True after a downward commit, with the panel at its full height and icons and messages at 0.
     * An upward commit sets it back to false.
     */
    private boolean hasTransViewDown = false;

    /**
     * Minimum travel, in the same units as xoff and yoff, at or past which a swipe commits
     * whatever its speed or direction changes.
     */
    private float OFF_MOVE_X;
    private float OFF_MOVE_Y;
    private View touchView;
    /**
     * Duration handed to every animate call in this class.
     */
    private long viewAniTime;

    /**
     * Commits a right move unconditionally: with zero offset, zero time and a null list, flag
     * stays false and the list checks are skipped.
     */
    private void doneTransViewRight() {
        doneTransViewRight(0, 0, null);
    }

    /**
     * xoff is the horizontal travel (positive to the right), time is the swipe duration and list
     * holds the touch samples in order. Unless all three are zero or null, or xoff reaches
     * OFF_MOVE_X, list must be non-null or the loop throws NullPointerException. touchView,
     * roomWebRL and the views animated here are used unchecked, while roomMsgFullRL may be null.
     */
    private void doneTransViewRight(float xoff, float time, ArrayList<Touch> list) {
        // flag: the swipe was too short or too slow, so views go back to where they were
        boolean flag = false;
        // && binds tighter than ||, so this reads as (no-argument call) or (far enough right).
        if (xoff == 0 && time == 0 && list == null ||
                (xoff >= OFF_MOVE_X)) {
            flag = false;
        } else {
            boolean decline = false;
            // A single leftward step anywhere in the samples snaps back, even when the net travel
            // is to the right. A list of 0 or 1 points never does.
            for (int i = 1; i < list.size(); i++) {//检测是否下降
                if (list.get(i).x < list.get(i - 1).x) {
                    decline = true;
                }
            }
            if (decline) {
                flag = true;
            } else {
                // Speed check for short swipes. For example, 300 over 60 gives 5 and commits,
                // while 200 over 100 gives 2 and snaps back. A positive xoff with time 0 gives
                // Infinity and commits. A zero xoff with time 0 and a list gives NaN and snaps
                // back.
                double v = (double) xoff / time;
                if (v > 4) {
                    flag = false;
                } else {
                    flag = true;
                }
            }

        }
        // Snap back re-applies the positions of the current state and changes no flag. In the left
        // state the full message view and the room view go to 0 and the game to minus the width.
        // In the middle state the rank and the game go to 0.
        if (flag) {
            // If roomWebRL reports none of bottom, full or no game, nothing moves in either
            // branch.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(0, viewAniTime);
                        roomWebRL.animateGameX(-touchView.getWidth(), viewAniTime);
                    }
                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {

                        aniRoomRankX(0, viewAniTime);
                        roomWebRL.animateGameX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(0, viewAniTime);
                    }
                    animateRoomViewX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(0, viewAniTime);
                    }
                }
            }
        } else {
            // From the left state, return to the middle: views go to touchView's width, the game
            // to 0, and hasTransViewLeft is cleared. From the middle, slide the rank and the game
            // by the width and set hasTransViewRight. Already right does nothing.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                        roomWebRL.animateGameX(0, viewAniTime);
                    }
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewLeft = false;
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                // Full-game mode has no left state. The first commit slides the game and room
                // views by the width and shows the room view, and the second commit slides the
                // rank.
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                    showRoomView();
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewLeft) {
                    if (roomMsgFullRL != null) {
                        roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                    }
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewLeft = false;
                } else {
                    if (!hasTransViewRight) {
                        aniRoomRankX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            }

        }
    }


    /**
     * Commits a left move unconditionally, the same way as the no-argument right version.
     */
    private void doneTransViewLeft() {
        doneTransViewLeft(0, 0, null);
    }

    /**
     * Mirror of the right version: xoff is negative for leftward travel and commits at -OFF_MOVE_X
     * or beyond. The same list rule applies.
     */
    private void doneTransViewLeft(float xoff, float time, ArrayList<Touch> list) {
        // flag: the swipe was too short or too slow, so views go back to where they were
        boolean flag = false;
        if (xoff == 0 && time == 0 && list == null || xoff <= -OFF_MOVE_X) {
            flag = false;
        } else {
            boolean rise = false;
            for (int i = 1; i < list.size(); i++) {
                // A single rightward step anywhere in the samples snaps back.
                if (list.get(i).x > list.get(i - 1).x) {
                    rise = true;
                }
            }
            if (rise) {
                flag = true;
            } else {
                // For example, -300 over 60 gives -5 and commits, while -200 over 100 gives -2 and
                // snaps back.
                double v = (double) xoff / time;
                if (v < -4) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }
        // Snap back. The right state puts the rank (and, in bottom-game mode, the game) back at
        // the width. The middle state puts the room views back at the width.
        if (flag) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                            roomWebRL.animateGameX(0, viewAniTime);
                        }
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                    }
                }

            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                } else {
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                    }
                }

            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(touchView.getWidth(), viewAniTime);
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(touchView.getWidth(), viewAniTime);
                        }
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                    }
                }
            }
        } else {
            // From the right state, bring the rank (and the game) to 0 and clear
            // hasTransViewRight. From the middle in bottom or no-game mode, move the full message
            // view and the room view to 0, the game to minus the width, and set hasTransViewLeft.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(0, viewAniTime);
                            roomWebRL.animateGameX(-touchView.getWidth(), viewAniTime);
                        }
                        animateRoomViewX(0, viewAniTime);
                        hasTransViewLeft = true;
                    }
                }

            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    // Undoes the first full-game right commit and hides the room view that the
                    // right commit showed.
                    if (hasTransGameRight) {
                        roomWebRL.animateGameX(0, viewAniTime);
                        animateRoomViewX(0, viewAniTime);
                        hasTransGameRight = false;
                        hideRoomView();
                    }
                }

            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (!hasTransViewLeft) {
                        if (roomMsgFullRL != null) {
                            roomMsgFullRL.animateViewX(0, viewAniTime);
                        }
                        animateRoomViewX(0, viewAniTime);
                        hasTransViewLeft = true;
                    }
                }
            }
        }
    }

    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    /**
     * yoff is vertical travel, negative upward. The same list rule applies, with OFF_MOVE_Y as the
     * distance threshold.
     */
    private void doneTransViewUp(float yoff, float time, ArrayList<Touch> list) {
        // Shown before the decision, so the overlay becomes visible even when the swipe snaps
        // back.
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.VISIBLE);
        }
        // flag: the swipe was too short or too slow, so views go back to where they were
        boolean flag = false;
        if (yoff == 0 && time == 0 && list == null || yoff <= -OFF_MOVE_Y) {
            flag = false;
        } else {
            boolean rise = false;
            for (int i = 1; i < list.size(); i++) {
                // A single downward step anywhere in the samples snaps back.
                if (list.get(i).y > list.get(i - 1).y) {
                    rise = true;
                }
            }
            if (rise) {
                flag = true;
            } else {
                // For example, -240 over 60 gives -4 and commits, while -120 over 60 gives -2 and
                // snaps back.
                double v = (double) yoff / time;
                if (v < -3) {
                    flag = false;
                } else {
                    flag = true;
                }
            }
        }
        // Snap back re-applies the down-state positions: icons and messages at 0 or visible, and
        // the panel at its full height.
        if (flag) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    // In bottom-game mode the bottom icon picks the panel: the gift icon moves the
                    // game view and the game icon moves the gift view. With neither, nothing moves
                    // and the flag stays.
                    if (bottomIconView.isGiftIcon()) {
                        // When other views travel together they slide by the panel height.
                        // Otherwise they are only shown or hidden, and INVISIBLE keeps their
                        // layout space.
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.VISIBLE);
                            bottomIconView.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.animateIconsY(0, viewAniTime);
                                roomMsgRL.animateRVY(0, viewAniTime);
                            } else {
                                roomMsgRL.setVisibility(View.VISIBLE);
                                bottomIconView.setVisibility(View.VISIBLE);
                            }
                            roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                        }

                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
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
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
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
                }
            }
        } else {
            // Defaults the gift recipient to the room's user when none is set, before the panel
            // opens, and keeps an existing recipient. mRoomInfo is read without a check.
            if (roomgiftRL != null && StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }

            // The commit only acts from the down state. The panel goes to 0, icons and messages
            // move up by the panel height or are hidden, and the flag returns to false. In full
            // and no-game modes the flag clears even when roomgiftRL is null.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.INVISIBLE);
                            bottomIconView.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);

                        hasTransViewDown = false;//回到原始状态
                    } else if (bottomIconView.isGameIcon()) {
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
                        hasTransViewDown = false;//回到原始状态
                    }
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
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
                    hasTransViewDown = false;//回到原始状态
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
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
                    hasTransViewDown = false;//回到原始状态
                }
            }

        }
    }

    /**
     * Commits a downward move unconditionally.
     */
    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    private void doneTransViewDown(float yoff, float time, ArrayList<Touch> list) {
        // Runs before the decision, so the receivers are reset and the overlay hidden even when
        // the swipe snaps back.
        resetReceivers();
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.GONE);
        }
        // flag: the swipe was too short or too slow, so views go back to where they were
        boolean flag = false;
        if (yoff == 0 && time == 0 && list == null || yoff >= OFF_MOVE_Y) {
            flag = false;
        } else {

            boolean decline = false;
            for (int i = 1; i < list.size(); i++) {//检测是否下降
                // A single upward step anywhere in the samples snaps back.
                if (list.get(i).y < list.get(i - 1).y) {
                    decline = true;
                }
            }
            if (decline) {
                flag = true;
            } else {
                // For example, 240 over 60 gives 4 and commits, while 120 over 60 gives 2 and
                // snaps back.
                double v = (double) yoff / time;
                if (v > 3) {
                    flag = false;
                } else {
                    flag = true;
                }
            }


        }
        // Snap back re-applies the up-state positions: the panel at 0 and icons and messages up by
        // the panel height, or hidden.
        if (flag) {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.INVISIBLE);
                            bottomIconView.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                    } else if (bottomIconView.isGameIcon()) {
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


            } else if (roomWebRL.isFullGame()) {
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
        } else {
            // The commit acts only when not already down. Icons and messages return to 0 or become
            // visible, the panel moves to its full height, and hasTransViewDown is set. In
            // bottom-game mode with neither icon the flag stays false, while in full and no-game
            // modes it is set even when roomgiftRL is null.
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.VISIBLE);
                            bottomIconView.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                        hasTransViewDown = true;
                    } else if (bottomIconView.isGameIcon()) {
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


            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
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
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    if (roomgiftRL != null) {
                        if (roomgiftRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            roomMsgRL.setVisibility(View.VISIBLE);
                            bottomIconView.setVisibility(View.VISIBLE);
                        }
                        roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    }
                    hasTransViewDown = true;
                }
            }
        }
    }
}
