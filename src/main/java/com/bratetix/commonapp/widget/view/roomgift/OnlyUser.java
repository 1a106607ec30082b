/*
 * Plain holder for the single user a gift targets; the three-argument constructor leaves avatar
 * null.
 */
package com.bratetix.commonapp.widget.view.roomgift;

public class OnlyUser {
    public String userid;
    public String nickname;
    public String avatar;
    public String update_avatar_time;

    public OnlyUser() {
    }

    public OnlyUser(String update_avatar_time,String userid,String nickname) {
        this.update_avatar_time = update_avatar_time;
        this.userid=userid;
        this.nickname=nickname;
    }
}
