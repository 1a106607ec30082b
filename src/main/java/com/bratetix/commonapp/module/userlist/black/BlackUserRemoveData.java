package com.bratetix.commonapp.module.userlist.black;

public class BlackUserRemoveData {
    /** Which list the user left: 0 banned, 1 kicked, 3 blacklist. */
    public int type;
    public String userid;
}
