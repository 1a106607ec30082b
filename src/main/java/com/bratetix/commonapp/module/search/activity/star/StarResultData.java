package com.bratetix.commonapp.module.search.activity.star;

/**
 * Posted by StarMatchActivity: the picked sign, or isChoosed false when none was picked.
 */
public class StarResultData {
    public boolean isChoosed;
    public String starId;
    public String starName;
}
