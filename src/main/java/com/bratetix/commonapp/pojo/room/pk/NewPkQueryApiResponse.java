/*
 * A response whose data holds a User together with a room number string.
 */
package com.bratetix.commonapp.pojo.room.pk;

import com.bratetix.commonapp.pojo.ResponseResult;
import com.bratetix.commonapp.pojo.user.User;

import java.io.Serializable;

public class NewPkQueryApiResponse extends ResponseResult {

    public Data data;

    /**
     * A non-static inner class, so each Data instance is tied to an enclosing response object.
     */
    public class Data implements Serializable {
        public User user;
        public String roomnumber;
    }
}
