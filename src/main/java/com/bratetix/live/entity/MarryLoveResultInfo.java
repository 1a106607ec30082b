package com.bratetix.live.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class MarryLoveResultInfo implements Serializable {
    /** True when the result is replayed to a restored view rather than just received. */
    public boolean isRestore;
    public ArrayList<LoverInfo> lovers;
    public static class UserInfo implements Serializable {
    public String userid;
    public String gender;
    }
    public static class LoverInfo implements Serializable {
    public UserInfo userA;
    public UserInfo userB;
    }
}
