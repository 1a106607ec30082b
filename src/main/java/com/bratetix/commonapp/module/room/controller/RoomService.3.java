package com.bratetix.commonapp.module.room.controller;
import android.app.Service;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.pojo.room.pk.MultiPkFailEvent;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.BeginPayInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.GetTopAllInfo;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.ImagePath;
import com.bratetix.live.entity.LianMaiRequestInfo;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.ShangMaiInfo;
import com.bratetix.live.entity.ShowPaySuccessInfo;
import com.bratetix.live.entity.ULTInfo;
import com.bratetix.live.entity.UserLianMaiApplyInfo;
import com.bratetix.live.entity.VerboseInfo;
import com.bratetix.live.entity.XiaMaiInfo;

import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomService extends Service implements RoomTaskImp{

    /**
     * This may be null when no room screen is attached. Every dispatch checks it before calling.
     */
    protected RoomActivity mActivity;

    /**
     * When true, room messages are also passed to hold_onRoomMsg, whether or not an activity is
     * attached.
     */
    private boolean isHoldRoom = false;

    private void userInfoUpdate(String usernumber, String videourl, CostumFlyMsgExtra extra) {
        // usernumber is used as the command key here and videourl as its payload. Unknown commands
        // are ignored.
        switch (usernumber) {
            case "video_stop": {
                if (mActivity != null) {
                    mActivity.onVideoPause();
                }
            }
            break;
            case "video_start": {
                if (mActivity != null) {
                    mActivity.onVideoRestart();
                }
            }
            break;
            case "lianmai_success": {// 同意连麦请求成功
                if (mActivity != null) {
                    mActivity.onAgreeLianMaiSuccess();
                }
            }
            break;
            case "lianmai_user": {
                if (StringUtil.isEmptyOrNull(videourl)) {
                    XiaMaiInfo info = new XiaMaiInfo();
                    if (mActivity != null) {
                        mActivity.onSomeOneXiaMai(info);
                    }
                } else {
                    // Fields are separated by the literal ",|". Java's split keeps leading empty
                    // fields and drops trailing ones, so ",|,|2" gives ["", "", "2"]. An empty
                    // first field marks a leave-mic message, and the index stays at position 2.
                    String[] info = videourl.split(",\\|");
                    if (StringUtil.isEmptyOrNull(info[0])) {// 播放地址为空的，说明是下麦消息
                        XiaMaiInfo xiaMaiInfo = new XiaMaiInfo();
                        xiaMaiInfo.setIndex(Integer.valueOf(info[2]));
                        if (mActivity != null) {
                            mActivity.onSomeOneXiaMai(xiaMaiInfo);
                        }
                    } else {
                        ShangMaiInfo shangMaiInfo = new ShangMaiInfo();
                        shangMaiInfo.setUsernumber(info[0]);
                        shangMaiInfo.setVideourl(info[1]);
                        try {
                            // A bad or missing index is ignored, and the join event is still
                            // delivered with the default index.
                            shangMaiInfo.setIndex(Integer.valueOf(info[2]));
                        } catch (Exception e) {
                        }
                        if (mActivity != null) {
                            mActivity.onSomeOneShangMai(shangMaiInfo);
                        }
                    }
                }
            }
            break;
            case "lianmai_message": {
                // The fields are userid, usernumber and nickname, separated by ",|".
                String[] info = videourl.split(",\\|");
                LianMaiRequestInfo lianMaiRequestInfo = new LianMaiRequestInfo();
                lianMaiRequestInfo.setUserid(info[0]);
                lianMaiRequestInfo.setUsernumber(info[1]);
                lianMaiRequestInfo.setNickname(info[2]);
                if (mActivity != null) {
                    mActivity.onLianMaiRequest(lianMaiRequestInfo);
                }
            }
            break;
            case "UAA":
                // The service connection is dropped before the activity is told about the cut-off.
                disconnectFromService();
                if (mActivity != null) {
                    mActivity.onCutOff(null);
                }
                break;
            case "HBF": {
                try {
                    // The payload is "time,|json". For example, "1700,|{\"code\":200,...}" gives
                    // time "1700", and the JSON starts two characters after the separator.
                    int index = videourl.indexOf(",|");
                    String time = videourl.substring(0, index);
                    String other = videourl.substring(index + 2, videourl.length());
                    JSONObject json = new JSONObject(other);
                    int code = json.optInt("code");
                    // Only code 200 produces a red-pack event. Any other code drops the message
                    // without notice.
                    if (code == 200) {
                        String ann = json.optString("ann");
                        String balance = json.optString("balance");
                        String uuid = json.optString("uuid");
                        String isBroadCast = json.optString("isbroadcast");
                        String roomnumber = json.optString("roomnumber");
                        // The ann fields are [0] sender name, [2] sender id and [3] word. Field 1
                        // is not read.
                        String[] cmds = ann.split(",\\|");
                        HBFInfo info = new HBFInfo();
                        info.setTime(time);
                        info.setFromname(cmds[0]);
                        info.setFromid(cmds[2]);
                        info.setWord(cmds[3]);
                        info.setUuid(uuid);
                        info.setFromyue(balance);
                        info.setRoomnumber(roomnumber);
                        // A skip room number already set on extra is kept. The room from this
                        // message is used only when none was given.
                        if (StringUtil.isEmptyOrNull(extra.getSkiproomnumber())) {// 没有赋值的，需要赋值
                            extra.setSkiproomnumber(info.getRoomnumber());
                        }
                        info.setExtra(extra);
                        // optString returns "" for a missing key. So only an explicit "0" counts
                        // as a room red pack, and anything else goes to the service red-pack
                        // callback.
                        if (isBroadCast.equals("0")) {
                            info.setService(false);
                            if (mActivity != null) {
                                mActivity.onGetRedPack(info);
                            }
                        } else {
                            info.setService(true);
                            if (mActivity != null) {
                                mActivity.onGetServiceRedPack(info);
                            }
                        }
                    }

                } catch (JSONException e) {
                    Log.e("RoomService", e.toString(), e);
                }
            }
            break;
            case "HBQ": {
                // The fields are [0] user name, [1] amount taken and [2] user id.
                String info[] = videourl.split(",\\|");
                HBQInfo hbqInfo = new HBQInfo();
                hbqInfo.setUsername(info[0]);
                hbqInfo.setUserid(info[2]);
                hbqInfo.setGet(info[1]);
                if (mActivity != null) {
                    mActivity.onTakeRedPackResult(hbqInfo);
                }
            }
            break;
            case "setadminadd": {
                AddAdmin info = new AddAdmin();
                info.setUserid(videourl);
                if (mActivity != null) {
                    // The same command carries both admin and admin-blacklist changes. The flag on
                    // extra decides which callback runs.
                    if (extra.isAdminBlack()) {
                        mActivity.onAddAdminBlack(info);
                    } else {
                        mActivity.onAddAdmin(info);
                    }
                }
                // Held-room forwarding does not depend on an attached activity, so admin changes
                // still reach the held room when mActivity is null.
                if (isHoldRoom) {
                    hold_onRoomMsg(info);
                }
            }
            break;
            case "setadmindel": {
                DelAdmin info = new DelAdmin();
                info.setUserid(videourl);
                if (mActivity != null) {
                    if (extra.isAdminBlack()) {
                        mActivity.onDelAdminBlack(info);
                    } else {
                        mActivity.onDelAdmin(info);
                    }
                }
                if (isHoldRoom) {
                    hold_onRoomMsg(info);
                }
            }
            break;
            case "gettopall":
                GetTopAllInfo info = new GetTopAllInfo();
                info.setJson(videourl);
                if (mActivity != null) {
                    mActivity.onGetTopAll(info);
                }
                break;
            case "ULT":// 升级消息
                String splitStr = "-";
                // The format is levelfrom-current-userid-name with an optional fifth tip field. A
                // missing tip is swallowed, but fewer than four fields throws here.
                String[] splits = videourl.split(splitStr);
                if (splits != null) {
                    // 格式:levelfrom-current-userid-name
                    ULTInfo ultInfo = new ULTInfo();
                    ultInfo.setLastLevel(splits[0]);
                    ultInfo.setCurrentlevel(splits[1]);
                    ultInfo.setUserid(splits[2]);
                    ultInfo.setNickname(splits[3]);
                    try {
                        ultInfo.setTip(splits[4]);
                    } catch (Exception e) {

                    }
                    if (mActivity != null) {
                        mActivity.onUlt(ultInfo);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the SGG fields by position from a message already split on ",|". Missing optional
     * trailing fields are handled the same way as in sendGiftResult.
     */
    private SGGInfo createSGGInfo(String[] cmds) {
        SGGInfo info = new SGGInfo();
        info.setGiftcateid(cmds[10]);
        String[] tmp = cmds[3].split("-");
        info.setToid(tmp[0]);
        String towheel = tmp[5];
        info.setToname(cmds[4]);
        tmp = cmds[5].split("-");
        String level = tmp[1];
        UserCache ucache = UserCache.getInstance();
        if (ucache.usernumber.equals(tmp[5])) {
            ucache.rank_id = level;
        }
        info.setFromid(tmp[0]);
        info.setFromlevel(level);
        info.setFromname(cmds[6]);

        try {
            String[] tt = cmds[7].split("\\|");
            info.setReward_multiple(tt[0]);
            info.setReward_money(tt[1]);
        } catch (Exception e) {
        }
        info.setGiftflash(cmds[9]);
        info.setFromyue(cmds[13]);
        info.setTopoint(cmds[14]);
        try {
            info.setToyueadd(cmds[15]);
        } catch (Exception e) {
        }
        try {
            info.setToyue(cmds[16]);
        } catch (Exception e) {
            info.setToyue("exception");
        }
        try {
            info.setFrombalance2(cmds[18]);
        } catch (Exception e) {
            info.setFrombalance2("exception");
        }
        try {
            info.setRoomUsersPoint(cmds[19]);
        } catch (Exception e) {
            info.setRoomUsersPoint("exception");
        }
        return info;
    }

    // 按 r 的前缀分发：SGG 礼物、SFM 飞屏、END 结束、SYS/SYS2 系统消息
    private void sendGiftResult(JSONObject jsonObject, CostumFlyMsgExtra extra, String originStr) {
        String r = jsonObject.optString("r");
        String img = jsonObject.optString("uimg");
        String imgh = jsonObject.optString("uimgh");
        String attach = jsonObject.optString("attach");
        String state = jsonObject.optString("state");
        String msgtype = jsonObject.optString("msgtype");
        int need_show = jsonObject.optInt("need_show");

        // 设置SFM发送者信息到extra
        JSONObject sfmJsonInfo = jsonObject.optJSONObject("sfm_info");
        if (sfmJsonInfo != null) {
            CostumFlyMsgExtra.SFMUserInfo sfmUserInfo = new CostumFlyMsgExtra.SFMUserInfo();
            sfmUserInfo.avatar = sfmJsonInfo.optString("avatar");
            sfmUserInfo.nickname = sfmJsonInfo.optString("nickname");
            sfmUserInfo.giftname = sfmJsonInfo.optString("giftname");
            sfmUserInfo.num = sfmJsonInfo.optString("num");
            sfmUserInfo.giftimg = sfmJsonInfo.optString("giftimg");
            extra.sfmUserInfo = sfmUserInfo;
        }
        String jump_url = jsonObject.optString("jump_url");
        String btn_name = jsonObject.optString("btn_name");
        String fromlevelanchor = null;
        try {
            // The anchor level is the eighth dash-separated field of chatuserinfo. It stays null
            // if the field is missing or too short.
            fromlevelanchor = jsonObject.optString("chatuserinfo").split("-")[7];
        } catch (Exception e) {
        }
        if (r.indexOf("SGG") == 0) {
            String[] cmds = r.split(",\\|");
            cmds[0].replace("SGG", "");
            SGGInfo info = new SGGInfo();
            info.setGiftimg(cmds[1]);
            info.setGiftcount(cmds[2]);
            String[] tmp = cmds[3].split("-");
            info.setToid(tmp[0]);
            String towheel = tmp[5];
            info.setToname(cmds[4]);
            tmp = cmds[5].split("-");
            String level = tmp[1];
            UserCache ucache = UserCache.getInstance();
            // Position 5 of the sender field is the sender's user number. When it matches the
            // cached user, the cached rank is updated so the local user's own level stays current.
            if (ucache.usernumber.equals(tmp[5])) {
                ucache.rank_id = level;
            }
            info.setFromid(tmp[0]);
            info.setFromlevel(level);
            info.setFromlevelanchor(fromlevelanchor);
            info.setFromname(cmds[6]);
            try {
                // Field 7 is "multiple|money", split on a literal "|". If it is malformed, both
                // reward values stay unset.
                String[] tt = cmds[7].split("\\|");
                info.setReward_multiple(tt[0]);
                info.setReward_money(tt[1]);
            } catch (Exception e) {
            }
            info.setGiftid(cmds[8]);
            info.setGiftflash(cmds[9]);
            info.setGiftcateid(cmds[10]);
            info.setFromyue(cmds[13]);
            info.setTopoint(cmds[14]);
            try {
                info.setToyueadd(cmds[15]);
            } catch (Exception e) {
            }
            // The trailing fields are optional. A missing one is stored as the string "exception",
            // so receivers must treat that value as absent. toyueadd and giftOriId are simply left
            // unset instead.
            try {
                info.setToyue(cmds[16]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setFrombalance2(cmds[18]);
            } catch (Exception e) {
                info.setFrombalance2("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[19]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            try {
                info.setGiftOriId(cmds[26]);
            } catch (Exception e) {
            }
            info.setImg(img);
            info.setImgh(imgh);
            info.setAttach(attach);
            info.setTime(DateUtil.getCurrentMS());
            info.setState(state);
            info.setNeed_show(need_show);
            try {
                // Path points are read from the whole original message, not from r. A parse
                // failure is logged and the gift is still delivered without them.
                info.imgspath = new Gson().fromJson(originStr, ImagePath.class).roadpoints;
            } catch (Exception e) {
                Log.e("RoomService", e.toString(), e);
            }
            if (mActivity != null) {
                mActivity.onGetGift(info);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        } else if (r.indexOf("SFM") == 0) {
            String[] cmds = r.split(",\\|");
            SFMInfo info = new SFMInfo();
            info.setRoomnumber(cmds[0].replace("SFM", ""));
            info.setMsg(decode(cmds[1]));
            info.setFromid(cmds[3]);
            info.setFromname(cmds[4]);
            info.setFromyue(cmds[5]);
            info.setTopoint(cmds[6]);
            try {
                info.setToyue(cmds[7]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[8]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            info.setExtra(extra);
            info.setState(state);
            if (mActivity != null) {
                mActivity.onGetFlyMsg(info);
            }
            // Guard and fan-club openings are detected only by these phrases in the decoded
            // message text.
            if (info.getMsg().contains("开通了守护") || info.getMsg().contains("开通了粉丝团")) {
                if (mActivity != null) {
                    mActivity.onSomeOneKaiShouhu();
                }
            }
        } else if (r.indexOf("END") == 0) {
            // The activity is told to close before the service stops itself.
            if (mActivity != null) {
                mActivity.onForceClose();
            }
            stopSelf();
        } else if (r.indexOf("SYS") == 0 && r.indexOf("SYS2") != 0) {
            String[] cmds = r.split(",\\|");
            SYSInfo info = new SYSInfo();
            info.setMsg(cmds[1]);
            try {
                // Only the value "1" in field 2 requests a tip. Without that field, the info keeps
                // its default.
                info.setNeedTip("1".equals(cmds[2]));
            } catch (Exception e) {
            }
            if (mActivity != null) {
                mActivity.onGetSysMsg(info);
            }
            if ("fav_add".equals(msgtype)) {
                if (mActivity != null) {
                    mActivity.onZhuBoFanAdd();
                }
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        } else if (r.indexOf("SYS2") == 0) {
            String[] cmds = r.split(",\\|");
            SYSInfo info = new SYSInfo();
            info.setMsg(cmds[1]);
            // SYS2 messages always request a tip, unlike SYS.
            info.setNeedTip(true);
            if (mActivity != null) {
                mActivity.onGetSysMsg(info);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        }
    }

    private void announce(String r, CostumFlyMsgExtra extra, String state) {
        // A local copy is taken so that the null check and every later call use the same activity
        // reference.
        RoomActivity mActivity = this.mActivity;
        if (mActivity == null) {
            return;
        }
        if (r.indexOf("SAN") == 0) {
            String[] cmds = r.split(",\\|");
            SANInfo info = new SANInfo();
            info.setRoomnumber(cmds[0].replace("SAN", ""));
            info.setMsg(decode(cmds[1]));
            info.setFromname(cmds[2]);
            info.setFromid(cmds[3]);
            info.setFromyue(cmds[5]);
            info.setTopoint(cmds[6]);
            try {
                info.setToyue(cmds[7]);
            } catch (Exception e) {
                info.setToyue("exception");
            }
            try {
                info.setRoomUsersPoint(cmds[8]);
            } catch (Exception e) {
                info.setRoomUsersPoint("exception");
            }
            // As with red packs, this keeps an existing skip room number and fills it only when
            // empty.
            if (StringUtil.isEmptyOrNull(extra.getSkiproomnumber())) {// 没有赋值的，需要赋值
                extra.setSkiproomnumber(info.getRoomnumber());
            }

            info.setExtra(extra);
            info.setState(state);
            mActivity.onGetServiceMsg(info);
        }
    }

    private void infoAlert(String alertContent) {
        AlertInfo info = new AlertInfo();
        info.setMsg(alertContent);
        info.auth = -1;
        if (mActivity != null) {
            mActivity.onGetAlertMsg(info);
        }
        if (!StringUtil.isEmptyOrNull(alertContent)) {
            ToastUtils.showShort(alertContent);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }

    private void infoAlert(JSONObject jsonObject) {
        String alertContent = jsonObject.optString("msg");
        AlertInfo info = new AlertInfo();
        info.setMsg(alertContent);
        String auth = jsonObject.optString("auth");
        // Only auth "1" maps to 1. Every other value, including a missing one, becomes -1.
        if ("1".equals(auth)) {
            info.auth = 1;
        } else {
            info.auth = -1;
        }
        if (!StringUtil.isEmptyOrNull(alertContent)) {
            ToastUtils.showShort(alertContent);
            // These two alert texts are the only signal of a failed multi-PK here. Each posts a
            // MultiPkFailEvent, and only for non-empty messages.
            if (alertContent.contains("PK组局失败")) {
                EventBus.getDefault().post(new MultiPkFailEvent());
            }
            if (alertContent.contains("拒绝了你的PK邀请")) {
                EventBus.getDefault().post(new MultiPkFailEvent());
            }
        }
        if (mActivity != null) {
            mActivity.onGetAlertMsg(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }

    }

    // 音频或视频通话 余额不足提醒
    private void remindBalance(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String mode = jsonObject.optString("mode"); // toast/timetip
        // An empty or missing mode is handled as "toast". Modes other than "toast" and "timetip"
        // are ignored.
        if (StringUtil.isEmptyOrNull(mode) || "toast".equals(mode)) {
            String alertContent = jsonObject.optString("msg");
            AlertInfo info = new AlertInfo();
            info.setMsg(alertContent);
            // auth 2 marks a balance reminder. The other alerts here use 1 or -1.
            info.auth = 2;
            String userid = jsonObject.optString("userid");
            // Only the part before the first "-" is kept, so "123-abc" gives "123".
            userid = userid.split("-")[0];
            info.userid = userid;
            String msg2 = jsonObject.optString("msg2");
            if (StringUtil.isEmptyOrNull(msg2)) {
                // If the server sends no second line, the local anchor charge tip string is used.
                info.msg2 = mActivity.getResources().getString(R.string.alert_charge_tip_anchor);
            } else {
                info.msg2 = msg2;
            }
            mActivity.onGetAlertMsg(info);
        } else if ("timetip".equals(mode)) {
            onOTOTimeTip(jsonObject);
        }
    }

    private void infoVerbose(String alertContent) {
        VerboseInfo info = new VerboseInfo();
        info.setMsg(alertContent);
        if (mActivity != null) {
            mActivity.onGetVerboseMsg(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }

    /**
     * 显示支付成功
     */
    private void showPaySuccess(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        ShowPaySuccessInfo info = new ShowPaySuccessInfo();
        info.balance = jsonObject.optString("balance");
        mActivity.onShowPaySuccess(info);
    }

    private void onBeginShowPayMode(String price) {
        if (mActivity == null) {
            return;
        }
        BeginPayInfo payInfo = new BeginPayInfo();
        // Mode "2" marks show pay mode and mode "1" marks ordinary pay mode. Both go to the same
        // activity callback.
        payInfo.mode = "2";
        payInfo.setPrice(price);
        mActivity.onBeginPayMode(payInfo);
    }

    private void onBeginPayMode(String price) {
        if (mActivity == null) {
            return;
        }
        BeginPayInfo payInfo = new BeginPayInfo();
        payInfo.mode = "1";
        payInfo.setPrice(price);
        mActivity.onBeginPayMode(payInfo);
    }

    private void onEndPayMode() {
        if (mActivity == null) {
            return;
        }
        mActivity.onEndPayMode();
    }

    private void kickbackResult(String kickinfo, String img, String imgh, String state) {
        if (kickinfo.indexOf("SKK") == 0) {
            String[] cmds = kickinfo.split(",\\|");
            SKKInfo info = new SKKInfo();
            // The room number is whatever follows the three-character prefix, so "SKK123" gives
            // "123".
            String roomnumber = cmds[0].substring(3);
            info.setRoomnumber(roomnumber);
            info.setUserid(cmds[1]);
            info.setName(cmds[2]);
            info.setLevel(cmds[3]);
            info.setImg(img);
            info.setImgh(imgh);
            info.setState(state);
            if (mActivity != null) {
                mActivity.onSomeOneDianZan(info);
            }
            if (isHoldRoom) {
                hold_onRoomMsg(info);
            }
        }
    }

    private void onUserLianMaiApply(String usernum, String userid, String update_avatar_time, String nick) {
        if (mActivity == null) {
            return;
        }
        UserLianMaiApplyInfo info = new UserLianMaiApplyInfo();
        info.userid = userid;
        info.usernumber = usernum;
        info.nickname = nick;
        info.update_avatar_time = update_avatar_time;
        mActivity.onUserLianMaiApply(info);
    }

    private void sendKickbackFail(String errorMsg) {
        if (mActivity == null) {
            return;
        }
        mActivity.onDianZanFailure();
    }

    private void richTxt(JSONObject jsonObject, CostumFlyMsgExtra extra) {
        RichTxtInfo info = new RichTxtInfo();
        // The content comes from extra, not from the JSON object.
        info.content = extra.content;
        if (mActivity != null) {
            mActivity.onGetRichMessage(info);
        }
        if (isHoldRoom) {
            hold_onRoomMsg(info);
        }
    }
}
