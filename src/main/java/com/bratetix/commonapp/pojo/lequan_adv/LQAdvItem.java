/*
 * Holds a receiver User with img, topmsg and id strings, plus starttime and endtime kept as text.
 */
package com.bratetix.commonapp.pojo.lequan_adv;

import com.bratetix.commonapp.pojo.user.User;
import java.io.Serializable;

public class LQAdvItem implements Serializable {
    public User receiver;
    public String img;
    public String topmsg;
    public String starttime;
    public String endtime;
    public String id;
}
