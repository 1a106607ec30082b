/*
 * One footprint entry adapted to UserDispImp. The number and id prefer the nested data.anchor
 * values and fall back to roomNumber. Follow state lives in the int isFollow, where any nonzero
 * value counts as followed.
 */
package com.bratetix.commonapp.net;

import com.google.gson.annotations.SerializedName;

import lib.util.StringUtil;

public class BrowsingData extends UserDispImp {

    public String avatar;

    public int is_show;

    @SerializedName("nickname")
    public String nickName;

    @SerializedName("is_follow")
    public int isFollow;

    @SerializedName("roomnumber")
    public String roomNumber;

    public SubData data;

    public String appDate;
    public String current;

    public class SubData {
        public Anchor anchor;
    }

    public class Anchor {
        public String id;

        public String haoma;

    }


    /**
     * Returns data.anchor.haoma when data, anchor and haoma are all non-null, else roomNumber;
     * getUseNumber repeats the same rule.
     */
    @Override
    public String getHaoma() {
        if (data != null && data.anchor != null && data.anchor.haoma != null) {
            return data.anchor.haoma;
        }
        return roomNumber;
    }

    public String getUseNumber() {
        if (data != null && data.anchor != null && data.anchor.haoma != null) {
            return data.anchor.haoma;
        }else {
            return roomNumber;
        }

    }

    public boolean isFocus() {
        return isFollow != 0;
    }

    /**
     * Writes the same field as toFollow, so isFocus and isFollow always agree.
     */
    public void setFocus(boolean focus) {
        this.isFollow = focus?1:0;
    }

    @Override
    public String getDisplayName() {
        return nickName;
    }

    @Override
    public String getDisplayNumber() {
        return getUseNumber();
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getUserId() {
        // A missing data or anchor becomes "", so that case and an id that
        // StringUtil.isEmptyOrNull reports empty both return roomNumber.
        String id = (data==null||data.anchor==null)?"":data.anchor.id;
        return StringUtil.isEmptyOrNull(id)?roomNumber:id;
    }

    @Override
    public boolean isFollow() {
        return isFollow != 0;
    }

    @Override
    public void toFollow(boolean follow) {
        this.isFollow = follow?1:0;
    }

}
