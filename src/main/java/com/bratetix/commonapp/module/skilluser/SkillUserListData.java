package com.bratetix.commonapp.module.skilluser;

import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;

import java.util.ArrayList;

public class SkillUserListData {
    /** Which list was asked for: 0, 1 or 2, as the query methods set it. */
    public int type;
    public ArrayList<SkillUserItem> list;
}
