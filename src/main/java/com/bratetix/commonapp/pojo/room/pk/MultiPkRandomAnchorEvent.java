/*
 * A response wrapper whose data field carries a single User.
 */
package com.bratetix.commonapp.pojo.room.pk;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;

public class MultiPkRandomAnchorEvent extends ResponseResult {
    public User data;
}
