/*
 * Holds app-wide settings as plain String fields: service addresses, login toggles, currency
 * display names, upload settings, payment thresholds and stream push parameters. Flags such as
 * force_mobile and the login switches are strings too, so callers compare against codes like "1"
 * instead of reading booleans. Being Serializable with only String fields, a whole instance can go
 * through Java serialization. The only behavior is getOssDomain, which normalizes the upload
 * domain as it returns it.
 */
package com.bratetix.commonapp.pojo.launcher;

import java.io.Serializable;

import lib.util.StringUtil;

public class Config implements Serializable {
    public String cdn_domain;//CDN
    public String phone_number;//客服电话
    public String weibo_REDICT_URL;//微博分享地址
    public String qq_oauth_consumer_key;//QQ appid
    public String qq_oauth_consumer_secret;//QQ key
    public String chat_address;//聊天服务器地址
    public String address_1v1;//1V1聊天服务器地址
    public String force_mobile;//"1"强制绑定手机号
    public String room_share_address;//直播间分享地址
    public String userlist_domain;//关注访客列表/排行榜等界面地址
    public String gamehall_url;//游戏地址
    public String weibo_AKEY;//微博APPid
    public String weibo_SKEY;//微博key
    public String wx_login_AppID;//微信AppID
    public String wx_login_AppSecret;//微信 key
    public String money_name;//人民币2名称
    public String money_name2;//豆名称
    public String money_name3;//秀点名称
    public String money_name4;//可购买点数名称
    public String diamond_money_name;//钻石名称
    public String usernumber_name;//ID名称
    public String show_info_level;//排行榜入口显示等级
    public String isPk;//PK是否可用
    public String use_qq_login;//启用QQ登录
    public String use_weibo_login;//启用微博登录
    public String use_weixin_login;//启用微信登录
    public String im_domain;//IM
    public String kefu_wx_1;//客服微信1
    public String kefu_wx_2;//客服微信2
    public String upload_file_api_address;//上传图片地址
    public String upload_file_api_radio_address;//上传音频地址
    public String upload_mult_file_api_address;
    public String upload_file_type;//上传类型
    public String upload_file_aliyun_access_id;//OSS上传ID
    public String upload_file_aliyun_access_key;//OSS上传KEY
    public String upload_file_aliyun_oss_domain;//OSS上传地址
    public String upload_file_aliyun_oss_name;//OSS上传空间名
    public String pay_day_reward_threshold;//单个主播单日充值提成奖励阈值
    public String pay_one_reward_threshold;//单个主播累计充值提成奖励阈值
    public String pay_reward_ratio;//充值提成奖励比率
    public String pay_manual;//人工充值通道是否强制开启
    /**
     * The rates are kept as strings, so any arithmetic on them needs the caller to parse first.
     */
    public String RMB_XNB;// 虚拟货币与RMB汇率
    public String RMB_XNB2;// 可购买虚拟货币与RMB汇率
    public String RMB_GAME;
    public String yuyin;
    public String service_roomnumber;
    public String quanfu_hongbao_price;
    public String playlet_time;
    public String tuijianrenforce;
    public String payroom_free_guizu;
    public String person_verify;
    public String appicon_tag;//图标右下角角标
    public String company_name;//全称
    public String home_tip;
    public String kaibo_title;
    public String app_launch_tip;
    public String secret_room;
    public String im_tip;
    public String push_video_w;

    /**
     * The bitrate, frame rate and keyframe values are strings and must be parsed before use as
     * numbers.
     */
    public String push_video_KBitrate_h;
    public String push_video_KBitrate_m;
    public String push_video_KBitrate_l;
    public String push_video_fps;
    public String push_video_IFrame;
    public String trtc_appid;
    public String rtc_url;
    public String License_url;
    public String License_key;
    public String androidstore_ing;
    public String say_hi_num;
    public String first_login_gift;



    public String announce_price;
    public String needGiftCate;
    public String needGiftBag;
    public String flymsg_price;


    /**
     * If the stored domain contains the Shanghai OSS endpoint host in any form, such as with a
     * bucket prefix, it is replaced by the bare HTTPS endpoint. The new value is written back into
     * the field, so later direct reads of upload_file_aliyun_oss_domain see it too. Null and empty
     * values are returned unchanged, because the empty check comes before contains.
     */
    public String getOssDomain(){
        if(!StringUtil.isEmptyOrNull(upload_file_aliyun_oss_domain)&&upload_file_aliyun_oss_domain.contains("oss-cn-shanghai.aliyuncs.com")){
            upload_file_aliyun_oss_domain="https://oss-cn-shanghai.aliyuncs.com";
        }
        return upload_file_aliyun_oss_domain;
    }
}
