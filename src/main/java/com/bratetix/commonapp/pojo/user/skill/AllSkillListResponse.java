/*
 * Response carrying a list of SkillEditItem entries in data.
 */
package com.bratetix.commonapp.pojo.user.skill;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class AllSkillListResponse extends ResponseResult {
    public ArrayList<SkillEditItem> data;
}
