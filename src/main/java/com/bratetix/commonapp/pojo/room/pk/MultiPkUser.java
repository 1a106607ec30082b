/*
 * A PK user entry with avatar, name, user id, two room number fields, flv and an int type,
 * declared next to the TYPE_INVITE and TYPE_AGREE constants.
 */
package com.bratetix.commonapp.pojo.room.pk;

import java.io.Serializable;

public class MultiPkUser implements Serializable {
    public static final int TYPE_INVITE = 0x01;
    public static final int TYPE_AGREE = 0x03;
    public String avatar;
    public String name;
    public String userid;
    public String haoma;//房间号
    public String flv;
    public String number; //房间号
    public int type;
}
