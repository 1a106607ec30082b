/*
 * Extends ResponseResult with a data field carrying a list of RoomUser entries.
 */
package com.bratetix.commonapp.widget.view.roomuser.mix.adapter;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;

import java.util.ArrayList;

public class MicUserResponse extends ResponseResult {
    public ArrayList<RoomUser> data;
}
