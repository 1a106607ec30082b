/*
 * Extends ResponseResult with eight string fields, among them total, choushui, gailv and taifei;
 * none are parsed, so any sum needs conversion first.
 */
package com.bratetix.commonapp.pojo.shouyi;

import com.bratetix.commonapp.pojo.ResponseResult;

public class PointDetailResponse extends ResponseResult {
    public String xingtan_chongzhi;
    public String total;
    public String choushui;
    public String gailv;
    public String taifei;
    public String xingtan_tixian;
    public String invite_friends;
    public String charge_friends;
}
