/*
 * Carries an item position and a review count, plus a flag for whether the count came from a
 * screenshot.
 */
package com.bratetix.commonapp.module.message.chat;

import java.io.Serializable;

public class PicReviewCountItem implements Serializable {

    public int itemPosition;
    public int reviewCount;

    public boolean isScreenShot;//这次数量统计是不是因为截屏了,用于更改发送信息状态
}
