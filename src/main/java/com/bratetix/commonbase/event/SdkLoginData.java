package com.bratetix.commonbase.event;

/**
 * Posted by the sign-in helpers. sdk_status: 0 signing in, 1 cancelled, 2 success, 3 error.
 * sdk_platform: 0 QQ, 1 WeChat, 2 Sina, 3 Google, 4 Facebook, 5 Facebook account kit, 6 Alipay,
 * 7 Huawei, 9 Line.
 */
public class SdkLoginData {
    public int sdk_status;
    public int sdk_platform;
    public String unionid;
    public String openid;
    public String access_token;
    public String screen_name;
    public String profile_image_url;
    public String gender;
    public String aliuserid;
    public String aliauthcode;
}
