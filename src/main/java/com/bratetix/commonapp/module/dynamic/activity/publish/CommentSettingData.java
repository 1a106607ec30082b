package com.bratetix.commonapp.module.dynamic.activity.publish;

import java.io.Serializable;

public class CommentSettingData implements Serializable {
    /** Who may comment: 0 everyone, 1 friends, 2 nobody. */
    public int type;
    public String typename;
}
