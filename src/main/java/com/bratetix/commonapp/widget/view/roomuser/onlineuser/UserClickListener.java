/*
 * Callback base class whose methods have empty bodies, so callers override only the events they
 * need. AudioRoomUserListRL calls onClose, onShow and onMoveRight, and passes the listener on to
 * UserListViewHelper.
 */
package com.bratetix.commonapp.widget.view.roomuser.onlineuser;

import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

public class UserClickListener {
    public void onClickUser(String uid) {

    }
    public void onClickUser(User user) {

    }
    public void onClickKaiShouHu() {

    }
    public void onClickKaiTong() {

    }
    public void onClickRoomUser(RoomUser ru) {

    }

    public void onClose() {
    }

    public void onShow() {
    }

    public void onMoveRight(float moveX) {
    }

    public void onMoveLeft(float moveX) {
    }
}
