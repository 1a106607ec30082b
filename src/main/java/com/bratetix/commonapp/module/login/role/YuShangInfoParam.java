package com.bratetix.commonapp.module.login.role;

/**
 * What RoleYuShangNextActivity hands to UserHelper.upLoadYuShangInfo; the three pictures are
 * file paths.
 */
public class YuShangInfoParam {
    public String place;
    public String player;
    public String legal_person;
    public String shop_age;
    public String business_license;
    public String sfz_zm;
    public String sfz_fm;
    public String shenfen;
    public String address;
    public String fanwei;
}
