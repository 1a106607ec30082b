/*
 * Serializable skill review entry; its two methods turn the string start time and score into
 * numbers, treating unparseable input as zero.
 */
package com.bratetix.commonapp.pojo.user.skill;

import java.io.Serializable;

public class SkillCommentItem implements Serializable{
    public String userid;
    public String starttime;
    public String comment;
    public String nickname;
    public String avatar;
    public String update_avatar_time;
    public String point;

    /**
     * starttime is in seconds. A null or non-numeric value is swallowed and gives 0, so the result
     * is 0 ms rather than an exception.
     */
    public long getTimeMS() {
        long timeMS = 0;
        try {
            timeMS = Long.valueOf(starttime);
        } catch (Exception e) {

        }

        return timeMS * 1000;
    }

    /**
     * 获取评分
     *
     * @return
     */
    public float getShowPingFenF() {
        // The raw point is halved for display, e.g. "9" gives 4.5. Unparseable input gives 0.
        float f = 0;
        try {
            f = Float.valueOf(point);
        } catch (Exception e) {

        }
        return f / 2;
    }
}
