/*
 * One contact entry: user fields, local name, mobile number and a list of YingXiang.
 */
package com.bratetix.commonapp.pojo.contacts;

import com.bratetix.commonapp.pojo.user.YingXiang;
import java.io.Serializable;
import java.util.ArrayList;

public class ContactsItem implements Serializable {
    public String userid;
    public String is_fav;
    public String mobile;
    public String localname;
    public String nickname;
    public String fav_from;
    public String avatar;
    public String gender;
    public String rank_id;
    public String summary;
    public ArrayList<YingXiang> yinxiang;

    /**
     * True only when is_fav is exactly "1"; null, "0" or any other value gives false.
     */
    public boolean isFollow() {
        return "1".equals(is_fav);
    }
}
