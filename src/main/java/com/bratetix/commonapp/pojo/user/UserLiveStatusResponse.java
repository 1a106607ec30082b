package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.pojo.ResponseResult;

/**
 * Answer of v5/person/opentype: where the user is now. opentype 1 is live in an own room, 2 is on
 * a mic in roomnumber; anything else is neither.
 */
public class UserLiveStatusResponse extends ResponseResult {
    public String opentype;
    public String roomnumber;

    public boolean isLiving() {
        return "1".equals(opentype);
    }

    public boolean isOnMic() {
        return "2".equals(opentype);
    }
}
