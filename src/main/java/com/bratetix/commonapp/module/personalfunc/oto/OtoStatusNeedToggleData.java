/*
 * Holds a toggle's on or off state together with a price string.
 */
package com.bratetix.commonapp.module.personalfunc.oto;

public class OtoStatusNeedToggleData {
    public boolean ison;// true 开启，false 关闭
    public String price;
}
