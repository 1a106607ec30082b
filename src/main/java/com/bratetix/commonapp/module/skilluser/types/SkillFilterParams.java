/*
 * Filter values for a skill user query, all kept as strings, price bounds included.
 */
package com.bratetix.commonapp.module.skilluser.types;

public class SkillFilterParams {
    public String skill_type;
    public String city;
    public String price_min;
    public String price_max;
    public String gender;
    public String ordertype;
}
