/*
 * Response carrying a list of SkillCommentItem entries in data.
 */
package com.bratetix.commonapp.pojo.user.skill;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class SKillCommentListResponse extends ResponseResult {
    public ArrayList<SkillCommentItem> data;
}
