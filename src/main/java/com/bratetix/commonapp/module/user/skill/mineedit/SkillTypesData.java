/*
 * Wraps the list of editable skill entries in one object.
 */
package com.bratetix.commonapp.module.user.skill.mineedit;

import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;

import java.util.ArrayList;

public class SkillTypesData {
    public ArrayList<SkillEditItem> skills;
}
