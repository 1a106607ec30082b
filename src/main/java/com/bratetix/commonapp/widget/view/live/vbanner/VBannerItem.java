package com.bratetix.commonapp.widget.view.live.vbanner;

import com.bratetix.commonapp.pojo.user.User;

public class VBannerItem {
    /** One banner page: two horn messages. */
    public String content1;
    public User user1;
    public String content2;
    public User user2;
}
