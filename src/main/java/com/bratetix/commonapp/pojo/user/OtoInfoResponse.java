/*
 * Response for one-to-one call settings, with video and voice prices as strings and checks on
 * status and open.
 */
package com.bratetix.commonapp.pojo.user;

import com.bratetix.commonapp.pojo.ResponseResult;

public class OtoInfoResponse extends ResponseResult {

    public String status;// 0 免费主播

    public String open;// 0表示关闭


    public String money;// 视频对面价格
    public String voice_money;// 语音对面价格

    public boolean validData() {
        // Rejects only the literal text "null"; a Java null status still passes.
        return !"null".equals(status);
    }

    public boolean isOtoFree() {
        return "0".equals(status);
    }

    public boolean isOtoOffLine() {
        return "0".equals(open);
    }
}
