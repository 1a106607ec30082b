/*
 * Carries the comments on one user's skill, with the user id and the skill name they belong to.
 */
package com.bratetix.commonapp.module.dynamic.user.skill.comment;

import com.bratetix.commonapp.pojo.user.skill.SkillCommentItem;

import java.util.ArrayList;

public class SkillCommentListData {
    public String userid = "";
    public String skill = "";
    public ArrayList<SkillCommentItem> list;
}
