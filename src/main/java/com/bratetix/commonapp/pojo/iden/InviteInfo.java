/*
 * Serializable holder of five strings: userid, radio, radio_time, text and video_cover.
 */
package com.bratetix.commonapp.pojo.iden;

import java.io.Serializable;

public class InviteInfo implements Serializable {
    public String userid;
    public String radio;
    public String radio_time;
    public String text;
    public String video_cover;
}
