package com.bratetix.commonapp.module.room.viewer.audio;

import android.view.View;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgFullRL;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import java.util.ArrayList;
import lib.util.StringUtil;

/*声音直播间*/
public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {

    private RoomWebRL roomWebRL;
    private RoomBottomIconView bottomIconView;
    private RoomMsgRL roomMsgRL; //房间聊天
    private RoomMsgFullRL roomMsgFullRL; //房间全屏聊天界面
    private RoomGiftRL roomgiftRL;


    private View touchView;
    private View v_top_alpha;
    /**
     * Duration passed to every snap animation below.
     */
    private long viewAniTime = 150;


    /**
     * Set when the rank view, and with a bottom game also the game, was committed to touchView
     * width. hasTransViewLeft is set when the full-screen chat and room view were brought to 0. A
     * commit in either direction clears the other flag first, so at most one of the two is true.
     */
    private boolean hasTransViewRight = false;//房间区域消息等是否在右边(只滑房间区域时用到)
    private boolean hasTransViewLeft = false;

    /**
     * In full-game mode a right swipe first moves the game and room view to touchView width and
     * sets this flag; only a second right swipe moves the rank view. Left swipes undo them in the
     * reverse order.
     */
    private boolean hasTransGameRight = false;//游戏区域是否在右边(游戏全屏滑动时用到)
    /**
     * True means the game or gift panel rests lowered at its own height with icons and chat at 0;
     * committing an upward slide clears it.
     */
    private boolean hasTransViewDown = true;
    /**
     * Minimum drag, in the same units as offx and offy, that commits a slide without the direction
     * and speed checks.
     */
    private float OFF_MOVE_X = 150;//手动Move时最小距离
    private float OFF_MOVE_Y = 150;

    /*
    滑动 游戏区
     */
    private void transViewDown(float offy) {
        resetReceivers();
        // Acts only while the panel is raised (hasTransViewDown false). The panel follows the
        // finger at offy and icons and chat stay above it at offy minus its height, e.g. offy 100
        // with height 400 puts them at -300.
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                //图标在上，游戏在下
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomWebRL.getGameHeight());
                        roomMsgRL.transRVY(offy - roomWebRL.getGameHeight());
                    }
                    roomWebRL.transGameY(offy);
                } else {
                    if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                                roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                            }
                            roomgiftRL.transGiftY(offy);
                        }
                    }
                }
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy - roomgiftRL.getViewHeight());
                        roomMsgRL.transRVY(offy - roomgiftRL.getViewHeight());
                    }
                    roomgiftRL.transGiftY(offy);
                }
            }
        }
    }

    /*
    滑动 游戏区
     */
    private void transViewUp(float offy) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {
                //图标在下，游戏在上
                if (bottomIconView.isGiftIcon()) {
                    if (roomWebRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }


                    // Starts from the lowered rest position at the panel height, e.g. height 400
                    // and offy -100 gives 300, while icons and chat move from 0 by offy.
                    roomWebRL.transGameY(offy + roomWebRL.getGameHeight());


                } else {

                    if (bottomIconView.isGameIcon()) {
                        if (roomgiftRL != null) {
                            if (roomgiftRL.otherViewTransTogether()) {
                                bottomIconView.transIconsY(offy);
                                roomMsgRL.transRVY(offy);
                            }

                            roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                        }
                    }
                }
            }

        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }

                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                if (roomgiftRL != null) {
                    if (roomgiftRL.otherViewTransTogether()) {
                        bottomIconView.transIconsY(offy);
                        roomMsgRL.transRVY(offy);
                    }

                    roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
                }

            }
        }
    }

    /*
    横向滑动 手指离开后 回弹 (房间右滑和游戏右滑)
     */
    private void doneTransViewRight() {
        // With every argument zero or null the checks are skipped and reset stays false, so this
        // overload always commits the slide that the current flags allow.
        doneTransViewRight(0, 0, null);
    }


    /*
    offx 滑动距离
    offtime 滑动时间
     */
    private void doneTransViewRight(float offx, float offtime, ArrayList<Touch> touches) {
        boolean reset = false;//是否还原
        if (offx != 0 || offtime != 0 || touches != null) {
            //先判断移动距离是否超过最低距离
            if (OFF_MOVE_X <= offx) {
                reset = false;
            } else {
                //判断是否有后退的趋势
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.x < touches.get(i - 1).x) {
                        reset = true;
                        break;
                    }
                }
                //没有后退时，速度不够快则还原
                if (!reset) {
                    // Both operands become double, so an offtime of 0 throws nothing: offx 100
                    // gives Infinity and commits, offx 0 gives NaN. Otherwise offx 100 over
                    // offtime 20 gives 5 and commits, while over 30 it gives about 3.3 and snaps
                    // back.
                    double speed = (double) offx / offtime;
                    // Written as a negation so that a NaN speed also counts as too slow and
                    // resets.
                    if (!(speed > 4)) {
                        reset = true;
                    }
                }
            }


        }

        // Reset animates views back to where the current flags say they rest; the flags change
        // only when a slide commits.
        if (reset) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewLeft) {
                    // The game moves together with the full-screen chat only when that chat view
                    // exists; the room view moves either way.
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
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    animateRoomViewX(touchView.getWidth(), viewAniTime);

                    hasTransGameRight = true;

                    // The room view is shown only once the full game has slid aside; hideRoomView
                    // runs when it slides back.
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

    /*
    横向滑动 手指离开后 回弹 (房间左滑)
     */
    private void doneTransViewLeft() {
        doneTransViewLeft(0, 0, null);
    }

    private void doneTransViewLeft(float offx, float offtime, ArrayList<Touch> touches) {
        boolean reset = false;
        if (offx != 0 || offtime != 0 || touches != null) {
            // Mirror of the right swipe: x must fall by at least 150, any rightward step resets,
            // and otherwise speed must be below -4, e.g. -100 over 20 gives -5 and commits.
            if (offx <= -OFF_MOVE_X) {
                reset = false;
            } else {
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.x > touches.get(i - 1).x) {
                        reset = true;
                        break;
                    }
                }
                if (!reset) {
                    double speed = (double) offx / offtime;
                    if (!(speed < -4)) {
                        reset = true;
                    }
                }
            }
        }

        if (reset) {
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
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    aniRoomRankX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                } else {
                    if (!hasTransViewLeft) {
                        // A bottom game is pushed to minus touchView width only when the
                        // full-screen chat exists to take its place.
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


    /*
    纵向滑动 手指离开后 回弹 (聊天和礼物)
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches) {
        // Shown on every release, including when the slide snaps back.
        if (v_top_alpha != null) {
            v_top_alpha.setVisibility(View.VISIBLE);
        }
        boolean reset = false;
        if (offy != 0 || offtime != 0 || touches != null) {
            // Upward drags are negative: y must fall by at least 150, or never rise and reach a
            // speed below -3, e.g. -90 over 20 gives -4.5 and commits.
            if (offy <= -OFF_MOVE_Y) {
                reset = false;
            } else {
                for (int i = 1; i < touches.size(); i++) {
                    Touch touch = touches.get(i);
                    if (touch.y > touches.get(i - 1).y) {
                        reset = true;
                        break;
                    }
                }
                if (!reset) {
                    double speed = (double) offy / offtime;
                    if (!(speed < -3)) {
                        reset = true;
                    }
                }
            }
        }

        if (reset) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(0, viewAniTime);
                            roomMsgRL.animateRVY(0, viewAniTime);
                        } else {
                            // When the other views do not travel with the panel they are simply
                            // shown again instead of being animated back.
                            bottomIconView.setVisibility(View.VISIBLE);
                            roomMsgRL.setVisibility(View.VISIBLE);
                        }
                        roomWebRL.animateGameY(roomWebRL.getGameHeight(), viewAniTime);
                    } else {
                        if (bottomIconView.isGameIcon()) {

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

            // A raised gift panel with no recipient yet defaults to the room's userid and
            // nickname.
            if (roomgiftRL != null) {
                if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                    roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
                }
            }


            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    if (bottomIconView.isGiftIcon()) {
                        if (roomWebRL.otherViewTransTogether()) {
                            bottomIconView.animateIconsY(-roomWebRL.getGameHeight(), viewAniTime);
                            roomMsgRL.animateRVY(-roomWebRL.getGameHeight(), viewAniTime);
                        } else {
                            // INVISIBLE hides the icons and chat but keeps their layout space.
                            bottomIconView.setVisibility(View.INVISIBLE);
                            roomMsgRL.setVisibility(View.INVISIBLE);
                        }
                        roomWebRL.animateGameY(0, viewAniTime);
                        hasTransViewDown = false;
                    } else {
                        if (bottomIconView.isGameIcon()) {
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
                            // Cleared for the game icon even when no gift panel exists.
                            hasTransViewDown = false;
                        }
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

                }
                // Cleared here whether or not a gift panel exists or the flag was already false.
                hasTransViewDown = false;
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

                }
                hasTransViewDown = false;
            }


        }
    }

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

}
