/*
 * Wraps one list of skill user items so it travels as one object.
 */
package com.bratetix.commonapp.module.skilluser;

import com.bratetix.commonapp.pojo.user.skill.SkillUserItem;

import java.util.ArrayList;

public class SkillFilterListData {
    public ArrayList<SkillUserItem> list;
}
