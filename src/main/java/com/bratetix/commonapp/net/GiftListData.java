/*
 * One gift-wall entry; isLight is true only when is_light equals 1.
 */
package com.bratetix.commonapp.net;

public class GiftListData{
    public String giftid;
    public String giftname;
    public String giftimage;
    public int user_count;
    public String progress;

    public int light_count;
    public int is_light;


    public boolean isLight() {
        return is_light==1;
    }
}
