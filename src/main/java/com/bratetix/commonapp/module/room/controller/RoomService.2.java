package com.bratetix.commonapp.module.room.controller;
import android.app.Service;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.live.entity.ByeInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.TopInfo;
import com.bratetix.live.entity.WelcomInfo;
import lib.util.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomService extends Service implements RoomTaskImp {
    protected RoomActivity mActivity;
    private String mHoldViewerCount;
    private boolean isHoldRoom = false;

    /**
     * Each message is parsed twice: Gson fills the shared extra object, then org.json reads
     * action2 and picks one handler. An action2 that is absent or matches no branch is dropped
     * without a callback. If the text is not a JSON object, the JSONException below logs it and
     * nothing is dispatched.
     */
    private void operateOnMessage(String message) {

        Log.i("RoomService", "onMessage--->" + message);

        CostumFlyMsgExtra costumFlyMsgExtra = null;

        try {
            // A Gson failure is not fatal. The extra stays null and later handlers receive null in
            // its place.
            costumFlyMsgExtra = new Gson().fromJson(message, CostumFlyMsgExtra.class);
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);// onMessage里的解析失败了，先去解析下action
        }

        try {
            JSONObject jsonObject = new JSONObject(message);

            // These four values are copied from the raw JSON with optString, so an absent key
            // becomes an empty string rather than null.
            if (costumFlyMsgExtra != null) {
                costumFlyMsgExtra.setNl(jsonObject.optString("9l"));
                costumFlyMsgExtra.setNt(jsonObject.optString("9t"));
                costumFlyMsgExtra.setNb(jsonObject.optString("9b"));
                costumFlyMsgExtra.setNr(jsonObject.optString("9r"));
            }

            String action2 = jsonObject.optString("action2");

            if ("infoAlert".equals(action2)) {
                infoAlert(jsonObject);
            } else if ("remindbalance".equals(action2)) {
                remindBalance(jsonObject);
            } else if ("userInfoUpdate".equals(action2)) {
                // A non-empty "cmd" takes precedence. Only when it is missing or empty does the
                // update fall back to "action" for its type.
                String cmd = jsonObject.optString("cmd");
                if (!StringUtil.isEmptyOrNull(cmd)) {
                    userInfoUpdate(cmd, jsonObject.optString("data"), costumFlyMsgExtra);
                } else {
                    userInfoUpdate(jsonObject.optString("action"), jsonObject.optString("data"), costumFlyMsgExtra);
                }
            } else if ("alluserInfoUpdate".equals(action2)) {
                // The broadcast variant carries its payload in "msg", not in "data" as
                // userInfoUpdate does.
                userInfoUpdate(jsonObject.optString("action"), jsonObject.optString("msg"), costumFlyMsgExtra);
            } else if ("sendGiftResult".equals(action2)) {
                sendGiftResult(jsonObject, costumFlyMsgExtra, message);
            } else if ("welcome".equals(action2)) {
                welcome(jsonObject);
                // This runs even when welcome fails to parse its data, because welcome catches its
                // own exceptions.
                remoteOtoUser(jsonObject);
            } else if ("sendGiftFail".equals(action2)) {
                String msg = jsonObject.optString("msg");
                sendGiftFail(msg);
            } else if ("kickOut".equals(action2)) {
                String code = jsonObject.optString("code");
                String msg = jsonObject.optString("msg");
                onKickOut(code, msg);
            } else if ("getPrivateMessage".equals(action2)) {
                String chatuserinfo = jsonObject.optString("chatuserinfo");
                String msg = jsonObject.optString("msg");
                // The font is passed only when the Gson parse succeeded; otherwise the handler
                // gets null.
                getPrivateMessage(chatuserinfo, msg, costumFlyMsgExtra != null ? costumFlyMsgExtra.font : null);
            } else if ("sendKickbackFail".equals(action2)) {
                sendKickbackFail(jsonObject.optString("r"));
            } else if ("blockIP".equals(action2)) {
                blockIP();
            } else if ("switchChat".equals(action2)) {
                switchChat();
            } else if ("bye".equals(action2)) {
                // bye gets the raw text and parses it again into ByeInfo.
                bye(message);
            } else if ("someoneSitdown".equals(action2)) {
            } else if ("getMessage".equals(action2)) {
                getMessage(jsonObject, costumFlyMsgExtra);
            } else if ("richTxt".equals(action2)) {
                richTxt(jsonObject, costumFlyMsgExtra);
            } else if ("kickbackResult".equals(action2)) {
                kickbackResult(jsonObject.optString("r"), jsonObject.optString("uimg"), jsonObject.optString("uimgh"), jsonObject.optString("state"));
            } else if ("giftAnnounce".equals(action2)) {
            } else if ("announce".equals(action2)) {
                announce(jsonObject.optString("msg"), costumFlyMsgExtra, jsonObject.optString("state"));
            } else if ("beginPayMode".equals(action2)) {// 付费房
                onBeginPayMode(jsonObject.optString("money"));
            } else if ("beginShowPayMode".equals(action2)) {// 开始付费演出
                onBeginShowPayMode(jsonObject.optString("money"));
            } else if ("showPaySuccess".equals(action2)) {// 付费演出，付款成功
                showPaySuccess(jsonObject);
            } else if ("endPayMode".equals(action2)) {// 结束付费房
                onEndPayMode();
            } else if ("ping".equals(action2)) {
                pingReturn();// 心跳
            } else if ("guard_ok".equals(action2)) {
                onKaiShouHu(jsonObject);
            } else if ("wan_toshow".equals(action2)) {
                // 玩游戏
                getWanApply(jsonObject.optString("id"), jsonObject.optString("title"), jsonObject.optString("introduce"),
                        jsonObject.optString("money"), jsonObject.optString("nickname"), jsonObject.optString("userid"), jsonObject.optString("avatar"));
            } else if ("wan_jujue".equals(action2)) {
                getWanRefuse(jsonObject.optString("msg"), jsonObject.optString("title"), jsonObject.optString("money"));
            } else if ("gamewintip".equals(action2)) {
                // 游戏中奖信息
                gameWinTip(jsonObject.optString("id"), jsonObject.optString("img"), jsonObject.optString("price"));
            } else if ("pk_fromzhubo".equals(action2)) {
                // 主播PK
                getPKApply(jsonObject);
            } else if ("luandou_pk_fromzhubo".equals(action2)) {
                // 主播PK   乱斗
                jsonObject.put("pk_type", "luandou");
                // This is the same handler as pk_fromzhubo. The "pk_type" key added to the shared
                // JSONObject is the only thing that marks the luandou variant.
                getPKApply(jsonObject);
            } else if ("pk_start".equals(action2)) {
                //PK开始
                getPKStart(jsonObject, false);
            } else if ("pk_start_pc".equals(action2)) {
                //pc端PK开始
                getPKStart(jsonObject, true);
            } else if ("pk_end".equals(action2)) {
                //PK结束
                getPKEnd(jsonObject, false);
            } else if ("pk_end_pc".equals(action2)) {
                //pc端PK结束
                getPKEnd(jsonObject, true);
            } else if ("pk_value".equals(action2)) {
                //PK分数改变
                getPKValue(jsonObject);
            } else if ("pk_value_pc".equals(action2)) {
                //pc端PK分数改变
                getPKValue(jsonObject);
            } else if ("pk_over".equals(action2)) {
                //pk结算
                getPKOver();
            } else if ("microom_on_apply".equals(action2)) {// 申请上麦
                onMicApply(jsonObject.optString("from_usernumber"), jsonObject.optString("from_nickname"), jsonObject.optString("from_userid"));
            } else if ("microom_status".equals(action2)) {// 麦位状态改变
                onMicStatusChange(jsonObject);
            } else if ("microom_value".equals(action2)) {// 麦上玩家PK分数变动
                onMicValueChange(jsonObject);
            } else if ("microom_lock".equals(action2)) {// 连麦位置被上锁
                onMicLock(jsonObject.optString("pos"));
            } else if ("microom_unlock".equals(action2)) {// 连麦位置被开锁
                onMicUnLock(jsonObject.optString("pos"));
            } else if ("microom_uservoice".equals(action2)) {// 用户声音大小变化
                // 标示对应麦上用户点亮这个麦位
                onMicVoice(jsonObject.optString("pos"), jsonObject.optString("from_usernumber"), jsonObject.optString("voice"));
            } else if ("microom_mute".equals(action2)) {// 主播关闭用户麦克
                onMicMute(jsonObject.optString("pos"), jsonObject.optString("mute"));
            } else if ("onetoone_video".equals(action2)) {// 一对一视频
                onOTOVideoStatus(jsonObject);
            } else if ("onetoone_start".equals(action2)) {// 一对一开始
                onOTOStart();
            } else if ("onetoone_time_tip".equals(action2)) {// 一对一结束时间提示
                onOTOTimeTip(jsonObject);
            } else if ("updateTopUser".equals(action2)) {// 更新榜首观众
                onTopUserChange(jsonObject);
            } else if ("user_lianmai_apply".equals(action2)) {// 申请用户连麦
                onUserLianMaiApply(jsonObject.optString("from_usernumber"), jsonObject.optString("from_userid"), jsonObject.optString("from_avatar_update_time"), jsonObject.optString("from_nickname"));
            } else if ("team_pk_ready".equals(action2)) {// 组队升级pk，ready
                onTeamPKReady();
            } else if ("team_pk_start".equals(action2)) {// 组队升级pk，start
                onTeamPKStart(jsonObject);
            } else if ("team_pk_value".equals(action2)) {// 组队升级pk，分数变化
                onTeamPKValue(jsonObject);
            } else if ("danger_user".equals(action2)) {// 组队升级pk，危险
                onTeamPKDanger(jsonObject);
            } else if ("kill_micuser".equals(action2)) {// 组队升级pk，击杀了麦位
                onTeamPKDie(jsonObject);
            } else if ("weapon_levelup".equals(action2)) {// 组队升级pk，武器升级
                onTeamPKLevelChange(jsonObject);
            } else if ("skill_levelup".equals(action2)) {// 组队升级pk，技能升级
                onTeamPKSkillChange(jsonObject);
            } else if ("resurgence".equals(action2)) { //组队升级pk，复活
                onTeamPKUserLive(jsonObject);
            } else if ("team_pk_addtime".equals(action2)) {// 组队升级pk，加时
                onTeamPKTimeChange(jsonObject);
            } else if ("apply_addtime".equals(action2)) {// 组队升级pk，申请加时
                onTeamPKAddTimeApply(jsonObject);
            } else if ("team_pk_end".equals(action2)) {// 组队升级pk，结束
                onTeamPKEnd(jsonObject);
            } else if ("team_pk_info".equals(action2)) {// 组队升级pk，队伍信息
                onTeamPKTeamNum(jsonObject);
            } else if ("team_pk_myteam".equals(action2)) {// 组队升级pk，我方队伍信息
                onTeamPKTeamMine(jsonObject);
            } else if ("team_pk_over".equals(action2)) {// 组队升级pk，结算
                onTeamPKOver();
            } else if ("marry_ready".equals(action2)) {// 求爱，ready
                onMarryReady();
            } else if ("start_marry".equals(action2)) {// 求爱，开始
                onMarryStart();
            } else if ("choose_lover".equals(action2)) {// 求爱，单独求爱结果
                onSelfLoverChange(jsonObject);
            } else if ("marry_mvp".equals(action2)) {// 求爱，mvp更新
                onMarryMvpChange(jsonObject);
            } else if ("result_public".equals(action2)) {// 求爱，本轮结算
                onMarryResult(jsonObject);
            } else if ("marry_add_value".equals(action2)) {// 求爱，分数更新
                onMarryLoverValue(jsonObject);
            } else if ("end_marry".equals(action2)) {// 求爱，整场结束
                onMarryEnd(jsonObject);
            } else if ("marry_over".equals(action2)) {// 求爱，整场收回
                onMarryOver();
            } else if ("change_video_status".equals(action2)) {// 求爱，主播实时切换视频封面
                onVideoCoverChange(jsonObject);
            } else if ("merry_choose_status".equals(action2)) {// 求爱，选择状态变化
                onMarryLoversChange(jsonObject);
            } else if ("emcee_apply".equals(action2)) {// 申请主持成功
                onZhuChiApply(jsonObject);
            } else if ("emcee_change".equals(action2)) {// 房间主持被更换
                onZhuChiChange(jsonObject);
            } else if ("emcee_cancel".equals(action2)) {// 房间主持被取消，视同手动离开
                onZhuChiLeave();
            } else if ("PushAdd".equals(action2)) {// 请求推流
                onGetPushAdd(jsonObject);
            } else if ("change_room_title".equals(action2)) {// 房间设置房间标题
                onRoomSettingChange(jsonObject);
            } else if ("change_room_type".equals(action2)) {// 房间设置改变语音房类型
                onVoiceTypeChange(jsonObject);
            } else if ("create_secret_room".equals(action2)) {// 密室创建成功
                onSecretRoomSuccess(jsonObject);
            } else if ("change_room_bg".equals(action2)) {// 房间背景
                onRoomBGChange(jsonObject);
            } else if ("new_avatar_rb".equals(action2)) {// 用户头像框
                onRoomAvatarRBChange(jsonObject);
            } else if ("reset_pic_banner".equals(action2)) {//  房间顶部广告
                onRoomAdvChange(jsonObject);
            } else if ("redPackageUpdate".equals(action2)) {//  红包更新
                onRedPackageUpdate(message);
            } else if ("open_next_turn".equals(action2)) {
                // The next-turn event goes through the same red-package handler, with the extra
                // argument set to true.
                onRedPackageUpdate(message, true);
            } else if ("pk_fromzhubo_multi".equals(action2)) {//  主播 发起批量pk
                // rooms and type are read from the Gson-parsed extra, not from jsonObject.
                onPkFromzhuboMulti(costumFlyMsgExtra.rooms, costumFlyMsgExtra.type);
            } else if ("pk_agree_multi".equals(action2)) {//  对方 同意批量 pk
                onPkAgreeMulti(jsonObject);
            } else if ("pk_start_multi".equals(action2)) {//  批量 pk 开始 计时开始
                onPkStartMulti(message);
            } else if ("pk_value_multi".equals(action2)) {//  批量 pk 更新分数
                onPkValueMulti(message);
            } else if ("pk_status_multi".equals(action2)) {//  更新 动画
                onPkStatusMulti(message);
            } else if ("pk_host_to_room".equals(action2)) {//  闭麦
                onPkMuteMulti(message);
            } else if ("pk_end_multi".equals(action2)) {//  批量pk 结束
                onPkEndMulti(message);
            } else if ("pk_over_multi".equals(action2)) {//  批量pk 结算
                onPkOverMulti(message);
            } else if ("update_mic_pc".equals(action2)) {//  更新pc 麦位
                onUpdateMicPc(message);
            } else if ("invite_mic".equals(action2)) {//  邀请上麦
                onInviteMic(message);
            } else if ("up_private_mic".equals(action2)) {//  上私麦
                onUpPrivateMic();
            } else if ("apply_view_private_mic".equals(action2)) {//  申请查看私麦
                onApplyViewPrivateMic(message);
            } else if ("agree_view_private_mic".equals(action2)) {//  同意查看私麦
                onAgreeViewPrivateMic(message);
            } else if ("close_private_mic".equals(action2)) {//  关闭私麦
                onClosePrivateMic(jsonObject.optString("userid"));
            } else if ("infoAlery".equals(action2)) {//  提示信息
                // This action is handled exactly like "infoAlert".
                infoAlert(jsonObject);
            } else if ("updateMicList".equals(action2)) {//  更新麦位列表
                onUpdateMicList();
            } else if ("getAnnounceMessage".equals(action2)) {//  全服广播
                onGetAnnounceMessage(jsonObject.optString("msg"));
            } else if ("set_speak_status".equals(action2)) {//  管理员设置禁言
                onSetSpeakStatus(jsonObject.optString("status"));
            } else if ("blockOut".equals(action2)) {//  被拉黑
                onBlockOut(jsonObject.optString("msg"));
            } else if ("blockIP".equals(action2)) {//  被拉黑
                onBlockOut("对不起，您已被拉入黑名单");
            } else if ("microom_invite".equals(action2)) {//  抱麦邀请上麦
                onMicRoomInvite(jsonObject.optString("from_userid"));
            } else if ("moveTo".equals(action2)) {//  跳转房间
                onMoveTo(jsonObject.optString("to_roomnumber"));
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. A runtime exception thrown by a handler
            // propagates to the caller.
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * 有用户进入房间
     *
     * @param jsonObject
     */
    private void welcome(JSONObject jsonObject) {

        String source = jsonObject.optString("source");
        String data = jsonObject.optString("data");
        String totalpeople = jsonObject.optString("totalpeople");
        String guibin_num = jsonObject.optString("guibin_num");
        String shouhuCount = jsonObject.optString("guard_num");
        String uimg = jsonObject.optString("uimg");
        String uimgh = jsonObject.optString("uimgh");
        String chat_bg_color = jsonObject.optString("chat_bg_color");//新的消息背景颜色

        // topinfo is optional. optJSONObject returns null when it is absent or not an object, and
        // then no TopInfo is attached.
        JSONObject topinfoJS = jsonObject.optJSONObject("topinfo");

        // This block only logs new_result. When the key is missing, jsNew is null and the
        // exception is logged here instead of aborting welcome.
        try {
            JSONObject jsNew = jsonObject.optJSONObject("new_result");
            Log.e("result_new", jsNew.toString());
        } catch (Exception e) {
            Log.e("result_new", e.toString());
        }

        try {
            // If data is empty or does not parse into a WelcomInfo, the exception skips both
            // callbacks below. The viewer, guibin and guard counts after the catch still update.
            WelcomInfo welcomeInfo = new Gson().fromJson(data, new TypeToken<WelcomInfo>() {
            }.getType());
            welcomeInfo.setImg(uimg);
            welcomeInfo.setImgh(uimgh);
            welcomeInfo.chat_bg_color = chat_bg_color;
            welcomeInfo.source = source;

            if (topinfoJS != null) {
                TopInfo topInfo = new TopInfo();
                topInfo.msg = topinfoJS.optString("msg");
                topInfo.top = topinfoJS.optString("top");
                welcomeInfo.setTopinfo(topInfo);
            }

            if (mActivity != null) {
                mActivity.onSomeOneConnected(welcomeInfo);
            }
            // Hold forwarding is independent of the activity and happens even when no activity is
            // attached.
            if (isHoldRoom) {
                hold_onRoomMsg(welcomeInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);// 万一不行，仍然要正常走
        }

        // An empty total leaves the previous value in place. mHoldViewerCount is stored even
        // without an activity, so it reflects the last non-empty total received.
        if (!StringUtil.isEmptyOrNull(totalpeople)) {
            mHoldViewerCount = totalpeople;
            if (mActivity != null) {
                mActivity.onViewerCountChanged(totalpeople);
            }
        }
        if (!StringUtil.isEmptyOrNull(guibin_num)) {
            if (mActivity != null) {
                mActivity.onGuiBinCountChanged(guibin_num);
            }
        }
        if (!StringUtil.isEmptyOrNull(shouhuCount)) {
            if (mActivity != null) {
                mActivity.onShouHuCountChanged(shouhuCount);
            }
        }
    }

    /**
     * This uses the same pattern as welcome: notify the activity, forward to hold mode if active,
     * then update non-empty counts. Any parse failure drops the whole message.
     */
    private void bye(String message) {
        try {
            ByeInfo byeInfo = new Gson().fromJson(message, ByeInfo.class);
            if (mActivity != null) {
                mActivity.onSomeOneDisConnected(byeInfo);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(byeInfo);
            }
            // An empty or missing totalpeople leaves both mHoldViewerCount and the displayed count
            // unchanged.
            if (!StringUtil.isEmptyOrNull(byeInfo.totalpeople)) {
                mHoldViewerCount = byeInfo.totalpeople;
                if (mActivity != null) {
                    mActivity.onViewerCountChanged(byeInfo.totalpeople);
                }
            }
            if (!StringUtil.isEmptyOrNull(byeInfo.guibin_num)) {
                if (mActivity != null) {
                    mActivity.onGuiBinCountChanged(byeInfo.guibin_num);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * The onetoone_user value is passed as "" when the key is absent. Nothing happens when no
     * activity is attached.
     */
    private void remoteOtoUser(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String onetoone_user = jsonObject.optString("onetoone_user");
        mActivity.onOtoRemoteUser(onetoone_user);
    }

    /**
     * The activity is needed to resolve the localized string, so without one the failure is not
     * shown.
     */
    private void sendGiftFail(String err) {
        if (mActivity == null) {
            return;
        }

        // err comes from optString and is never null. The code "1" is replaced by a localized
        // message, and any other value is shown as sent.
        if (err.equals("1")) {
            infoAlert(mActivity.getResources().getString(R.string.room_tip_error_gift));
        } else {
            infoAlert(err);
        }
    }
}
