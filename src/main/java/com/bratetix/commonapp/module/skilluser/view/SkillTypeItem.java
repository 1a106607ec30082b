/*
 * Wraps one skill entry as a single item of the skill type view.
 */
package com.bratetix.commonapp.module.skilluser.view;

import com.bratetix.commonapp.pojo.user.skill.SkillEditItem;

public class SkillTypeItem {
    public SkillEditItem skill;
}
