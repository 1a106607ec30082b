/*
 * One user's skill entry; every field is a string, so numeric ones like price and unit_num need
 * parsing before arithmetic.
 */
package com.bratetix.commonapp.pojo.user.skill;

import java.io.Serializable;

public class SkillUserItem implements Serializable {
    public String userid;
    public String update_avatar_time;
    public String nickname;
    public String gender;
    public String skill_radio;
    public String radio_time;
    public String skill_name;
    public String price;
    public String unit_num;
    public String price_unit;
    public String skill_type;
}
