package com.bratetix.commonapp.module.personalfunc.shangjia;

/**
 * What the merchant form sends; photos are local file paths.
 */
public class ShangJiaInfoParam {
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
