/*
 * A user's standing in a room. The flags are strings in which only "1" means yes, and top3 is
 * mapped to a rank number.
 */
package com.bratetix.live.entity;

import java.io.Serializable;

public class RoomTopUser implements Serializable {
    public String userid;
    public String top3;
    public String guard;
    public String guizhu;
    public String avatar_frame;//头像框地址

    public boolean isGuard() {
        return "1".equals(guard);
    }

    public boolean isGuiZu() {
        return "1".equals(guizhu);
    }

    /**
     * True for ranks 1 to 3; a null or unknown top3 maps to 4, so it gives false.
     */
    public boolean isTop3() {
        return getTopRank() <= 3;
    }

    // top3 "1" 对应 3, "3" 对应 1, 其他为 4
    public int getTopRank() {
        if ("1".equals(top3)) {
            return 3;
        } else if ("2".equals(top3)) {
            return 2;
        } else if ("3".equals(top3)) {
            return 1;
        }
        return 4;
    }
}
