/*
 * Values sent when a skill is uploaded, all kept as strings, price and radio_time included.
 */
package com.bratetix.commonapp.module.user.skill.mineedit.up;

public class UpSkillParams {
    public String skilltype;
    public String skillcover;
    public String skillvideo;
    public String skillvideocover;
    public String skillradio;
    public String skillprice;
    public String radio_time;
}
