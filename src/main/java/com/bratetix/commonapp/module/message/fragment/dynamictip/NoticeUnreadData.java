package com.bratetix.commonapp.module.message.fragment.dynamictip;

import java.io.Serializable;

public class NoticeUnreadData implements Serializable {

    public int num;/**当前未读数量*/
    public int numMode;/**显示哪一种*/

    public static final int MODE_TOTAL = 0;//总数量
    public static final int MODE_FAV = 1;//收藏的动态
    public static final int MODE_POST = 2;//晒图

    /**
     * A null or non-numeric string sets num to 0 instead of throwing.
     */
    public void setNum(String numStr) {
        try {
            num = Integer.valueOf(numStr);
        } catch (Exception e) {
            num = 0;
        }
    }
}
