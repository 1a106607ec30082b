/*
 * Response with three User lists: data wraps each user in BlackListItem, while bans and kicks hold
 * User directly.
 */
package com.bratetix.commonapp.pojo.user.black;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;
import java.util.ArrayList;

public class BlackListResponse extends ResponseResult {
    public ArrayList<BlackListItem> data;
    public ArrayList<User> bans;
    public ArrayList<User> kicks;
}
