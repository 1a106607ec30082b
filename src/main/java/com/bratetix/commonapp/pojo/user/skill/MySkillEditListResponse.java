/*
 * Response splitting SkillEditItem entries into pass_arr and unpass_arr, with skill_type strings
 * alongside.
 */
package com.bratetix.commonapp.pojo.user.skill;

import com.bratetix.commonapp.pojo.ResponseResult;
import java.util.ArrayList;

public class MySkillEditListResponse extends ResponseResult {
    public ArrayList<String> skill_type;
    public ArrayList<SkillEditItem> pass_arr;
    public ArrayList<SkillEditItem> unpass_arr;
}
