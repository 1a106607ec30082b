/*
 * Serializable certificate record whose three checks read the pass code: "0" under review, "1"
 * passed, "2" refused; any other value makes all three false.
 */
package com.bratetix.commonapp.pojo.yushang;

import java.io.Serializable;

public class YXTZhengShuItem implements Serializable{
    public String id;
    public String userid;
    public String image;
    public String pass;//	pass  0审核中   1通过   2拒绝

    /**
     * 是否通过
     *
     * @return
     */
    public boolean isPassed() {
        return "1".equals(pass);
    }

    /**
     * 是否审核中
     *
     * @return
     */
    public boolean isVerifing() {
        return "0".equals(pass);
    }

    /**
     * 是否被拒绝
     *
     * @return
     */
    public boolean isRefused() {
        return "2".equals(pass);
    }
}
