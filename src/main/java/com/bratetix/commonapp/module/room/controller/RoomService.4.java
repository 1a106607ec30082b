package com.bratetix.commonapp.module.room.controller;
import android.app.Service;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.GameWinInfo;
import com.bratetix.live.entity.KickOutInfo;
import com.bratetix.live.entity.MicApplyInfo;
import com.bratetix.live.entity.MicStatusInfo;
import com.bratetix.live.entity.MicValueInfo;
import com.bratetix.live.entity.OTOTimeTipInfo;
import com.bratetix.live.entity.OTOVideoStatusInfo;
import com.bratetix.live.entity.PKApplyInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RoomMsgFont;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.live.entity.TeamPKLevellInfo;
import com.bratetix.live.entity.TeamPKUserDangerInfo;
import com.bratetix.live.entity.TeamPKUserDieInfo;
import com.bratetix.live.entity.TeamPKValueInfo;
import com.bratetix.live.entity.TeamPkStartInfo;
import com.bratetix.live.entity.WanApplyInfo;
import com.bratetix.live.entity.WanRefuseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import lib.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns parsed room messages into entity objects and passes them to mActivity when one is
 * attached. Most handlers drop the event when no activity is attached. Messages, mic mute, mic
 * values and mic status are also passed to the hold_ handlers while isHoldRoom is set.
 */
public class RoomService extends Service implements RoomTaskImp {
    protected RoomActivity mActivity;
    /**
     * The last raw mic status payload. It is stored before parsing, so it is kept even when
     * parsing that payload fails.
     */
    private JSONObject micStatusJson;
    private boolean isHoldRoom = false;

    private void getMessage(JSONObject json, CostumFlyMsgExtra extra) {
        String chatuserinfo = json.optString("chatuserinfo");
        String to = json.optString("to");
        String msg = json.optString("msg");
        String fonts = json.optString("fonts");
        String uimg = json.optString("uimg");
        String uimgh = json.optString("uimgh");
        String chat_bg_color = json.optString("chat_bg_color");
        String usercate = json.optString("usercate");
        String state = json.optString("state");
        String guizhu = json.optString("guizhu");

        // chatuserinfo is dash-separated. Indices 0, 1, 2 and 5 are required, so fewer than six
        // parts throws here and the message is lost. Index 7 is optional.
        String[] fromStrs = chatuserinfo.split("-");
        PublicMsg publicMsg = new PublicMsg();
        publicMsg.userImg = extra == null ? null : extra.result_new;
        // When extra is null, the first access throws and is swallowed. uimgNew, imgh and
        // starlevel then keep their defaults, while userImg and font are set to null explicitly.
        try {
            publicMsg.uimgNew = extra.uimgNew;
            publicMsg.setImgh(extra.uImgH);
            publicMsg.starlevel = extra.starlevel;
        } catch (Exception e) {
        }
        if ("ALL".equals(to)) {
            publicMsg.setToname(to);
        } else {
            // A target of "uid-name" keeps only the part after the first dash. A value with no
            // dash throws on index 1 and falls back to the whole string, which also covers an
            // empty target.
            try {
                String[] toStrs = to.split("-");
                publicMsg.setToname(toStrs[1]);
            } catch (Exception e) {
                publicMsg.setToname(to);
            }
        }
        publicMsg.chat_bg_color = chat_bg_color;

        publicMsg.setContent(decode(msg));
        publicMsg.setFromid(fromStrs[0]);
        publicMsg.setFromname(fromStrs[1]);
        publicMsg.setFromlevel(fromStrs[2]);
        publicMsg.setFromNumber(fromStrs[5]);
        try {
            publicMsg.setFromlevelanchor(fromStrs[7]);
        } catch (Exception e) {
        }
        publicMsg.setImg(uimg);
        publicMsg.setUsercate(usercate);
        publicMsg.setState(state);
        publicMsg.setGuizhu(guizhu);
        publicMsg.font = extra == null ? null : extra.font;
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        // Reads the field once, so the null check and the call use the same reference.
        RoomActivity a = mActivity;
        if (a != null) {
            a.onGetPublicMessage(publicMsg);
        }
        // Independent of the activity call above. A message can reach both, either or neither.
        if (isHoldRoom) {
            hold_onRoomMsg(publicMsg);
        }
    }

    private void getPrivateMessage(String from, String msg, RoomMsgFont font) {
        // At least three dash-separated parts are required. The sender fields are also used as the
        // remote side of the private conversation.
        String[] fromStrs = from.split("-");
        PublicMsg publicMsg = new PublicMsg();
        publicMsg.setFromid(fromStrs[0]);
        publicMsg.setFromname(fromStrs[1]);
        publicMsg.setFromlevel(fromStrs[2]);
        publicMsg.font = font;
        publicMsg.isPrivateMsg = true;
        publicMsg.setRemoteId(fromStrs[0]);
        publicMsg.setRemoteName(fromStrs[1]);
        try {
            publicMsg.setFromlevelanchor(fromStrs[7]);
        } catch (Exception e) {
        }
        publicMsg.setContent(decode(msg));

        RoomActivity a = mActivity;
        if (a != null) {
            a.onGetPrivateMessage(publicMsg);
        }
    }

    private void onKickOut(String code, String msg) {
        // Hold mode is cleared and the connection dropped before the activity is told. The service
        // stops itself even when no activity is attached.
        setHoldRoom(false);
        disconnectFromService();
        if (mActivity != null) {
            KickOutInfo kickOutInfo = new KickOutInfo();
            kickOutInfo.setCode(code);
            // An empty or null server message falls back to the generic kick text.
            kickOutInfo.setMsg(StringUtil.isEmptyOrNull(msg) ? mActivity.getResources().getString(R.string.room_tip_kick) : msg);
            if ("no_guizu".equals(code)) {
                kickOutInfo.setTag(1);
            } else if ("sfm_user_no_money".equals(code)) {
                kickOutInfo.setTag(2);
            } else if ("onetoone_refuse".equals(code)) {
                kickOutInfo.setTag(0);
            } else if ("admin_kickout".equals(code)) {
                kickOutInfo.setTag(3);
            } else {
                kickOutInfo.setTag(0);
            }
            mActivity.onKickOut(kickOutInfo);
        }
        stopSelf();
    }

    private void switchChat() {
        if (mActivity != null) {
            mActivity.onSwitchChat();
        }
    }

    private void getWanApply(String id, String title, String introduce, String money, String nickname, String userid, String avatar) {
        if (mActivity == null) {
            return;
        }
        WanApplyInfo info = new WanApplyInfo();
        info.setId(id);
        info.setTitle(title);
        info.setIntroduce(introduce);
        info.setMoney(money);
        info.setNickname(nickname);
        info.setUserid(userid);
        info.setAvatar(avatar);
        mActivity.onGetWanApply(info);
    }

    private void getWanRefuse(String msg, String title, String money) {
        if (mActivity == null) {
            return;
        }
        WanRefuseInfo info = new WanRefuseInfo();
        info.setMsg(msg);
        info.setTitle(title);
        info.setMoney(money);
        mActivity.onGetWanRefuse(info);
    }

    private void gameWinTip(String giftinfoid, String giftinfoimg, String giftinfoprice) {
        if (mActivity == null) {
            return;
        }
        GameWinInfo gameWinInfo = new GameWinInfo();
        gameWinInfo.setGiftid(giftinfoid);
        gameWinInfo.setGiftimg(giftinfoimg);
        gameWinInfo.setGiftprice(giftinfoprice);
        mActivity.onGameWin(gameWinInfo);
    }

    private void getPKApply(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        PKApplyInfo info = new PKApplyInfo();
        info.from = json.optString("faqiren");
        info.from_id = json.optString("faqiren_userid");
        info.to = json.optString("jieshouren");
        info.time = json.optString("time");
        info.from_nickname = json.optString("faqiren_nickname");
        info.to_nickname = json.optString("jieshouren_nickname");

        String pk_type = json.optString("pk_type");
        String mall_pk = json.optString("mall_pk");

        // "luandou" wins over mall_pk. Otherwise mall_pk "1" gives 2 and anything else gives 0.
        // optString returns "" for a missing key, so the equals call cannot see null.
        if ("luandou".equals(pk_type)) {
            info.pk_type = 1;
        } else {
            if (mall_pk.equals("1")) {
                info.pk_type = 2;
            } else {
                info.pk_type = 0;
            }
        }
        mActivity.onGetPKApply(info);
    }

    private void getPKStart(JSONObject json, boolean isPC) {
        if (mActivity == null) {
            return;
        }
        String from = json.optString("faqiren");
        String to = json.optString("jieshouren");
        String time = json.optString("time");
        String from_nickname = json.optString("faqiren_nickname");
        String from_userid = json.optString("faqiren_userid");
        String to_nickname = json.optString("jieshouren_nickname");
        String to_userid = json.optString("jieshouren_userid");

        String double_time = json.optString("double_time");
        String from_level_image = json.optString("faqiren_level_image");
        String to_level_image = json.optString("jieshouren_level_image");
        String mall_pk = json.optString("mall_pk");

        PKStartInfo info = new PKStartInfo();
        info.from = from;
        info.to = to;
        info.time = time;
        info.double_time = double_time;
        info.from_nickname = from_nickname;
        info.from_userid = from_userid;
        info.to_nickname = to_nickname;
        info.to_userid = to_userid;
        info.from_level_image = from_level_image;
        info.to_level_image = to_level_image;
        info.isPC = isPC;
        info.mall_pk = mall_pk;
        mActivity.onGetPKStart(info);
    }

    @Deprecated
    private void getPKStartPC(JSONObject json) {
        getPKStart(json, true);
    }

    private void getPKEnd(JSONObject json, boolean isPC) {
        if (mActivity == null) {
            return;
        }
        PKEndInfo info = new PKEndInfo();
        info.from = json.optString("faqiren");
        info.to = json.optString("jieshouren");
        info.fromvalue = json.optString("faqiren_value");
        info.tovalue = json.optString("jieshouren_value");
        info.time = json.optString("time");
        info.winner = json.optString("win_usernumber");
        info.from_nickname = json.optString("faqiren_nickname");
        info.from_userid = json.optString("faqiren_userid");
        info.to_nickname = json.optString("jieshouren_nickname");
        info.to_userid = json.optString("jieshouren_userid");
        String from_level_image;
        String to_level_image;
        from_level_image = json.optString("faqiren_level_image");
        to_level_image = json.optString("jieshouren_level_image");
        // optJSONArray returns null when a key is missing or not an array, and that null is what
        // gets passed to parsePkTopUser.
        JSONArray faqirentop = json.optJSONArray("faqiren_topuserarr");
        JSONArray jieshourentop = json.optJSONArray("jieshouren_topuserarr");
        info.usersfrom = parsePkTopUser(faqirentop);
        info.usersto = parsePkTopUser(jieshourentop);

        info.from_level_image = from_level_image;
        info.to_level_image = to_level_image;
        info.isPC = isPC;
        mActivity.onGetPKEnd(info);
    }

    @Deprecated
    private void getPKEndPC(JSONObject json) {
        getPKEnd(json, true);
    }

    private void getPKValue(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        PKValueInfo info = new PKValueInfo();
        info.from = json.optString("faqiren_value");
        info.to = json.optString("jieshouren_value");

        JSONArray faqirentop = json.optJSONArray("faqiren_topuserarr");
        JSONArray jieshourentop = json.optJSONArray("jieshouren_topuserarr");
        info.usersfrom = parsePkTopUser(faqirentop);
        info.usersto = parsePkTopUser(jieshourentop);

        mActivity.onGetPKValue(info);
    }

    private void getPKOver() {
        if (mActivity == null) {
            return;
        }
        PkOverInfo info = new PkOverInfo();
        mActivity.onGetPKOver(info);
    }

    private void onMicApply(String usernumber, String username, String from_userid) {
        if (mActivity == null) {
            return;
        }
        MicApplyInfo info = new MicApplyInfo();
        info.usernumber = usernumber;
        info.username = username;
        info.from_userid = from_userid;
        mActivity.onMicApply(info);
    }

    private void onMicLock(String pos) {
        if (mActivity == null) {
            return;
        }
        mActivity.onMicLock(pos);
    }

    private void onMicUnLock(String pos) {
        if (mActivity == null) {
            return;
        }
        mActivity.onMicUnLock(pos);
    }

    private void onMicVoice(String pos, String userid, String status) {
        if (mActivity == null) {
            return;
        }
        // Only the string "1" counts as true. Any other value, including a missing one, is false.
        mActivity.onMicVoice(pos, userid, "1".equals(status));
    }

    private void onMicMute(String pos, String status) {
        if (mActivity != null) {
            mActivity.onMicMute(pos, "1".equals(status));
        }
        if (isHoldRoom) {
            hold_onMicMute(pos, "1".equals(status));
        }
    }

    private void onMicValueChange(JSONObject json) {
        // A missing "data" array throws on length() inside the try, so no update is sent to either
        // receiver.
        JSONArray array = json.optJSONArray("data");
        MicValueInfo info = new MicValueInfo();
        try {
            ArrayList<String> list = new ArrayList<>();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                list.add(array.optString(i));
            }
            info.values = list;
            if (mActivity != null) {
                mActivity.onMicValueChange(info);
            }
            if (isHoldRoom) {
                hold_onMicValueChange(info);
            }
        } catch (Exception e) {
        }
    }

    private void onMicStatusChange(JSONObject data) {
        String infoJSON = data.optString("info");
        String waitJSON = data.optString("wait");
        String statusJSON = data.optString("status");
        String waitspos = data.optString("waitpos");
        micStatusJson = data;
        MicStatusInfo info = new MicStatusInfo();
        try {
            // Gson returns null for an empty string, so a missing info, wait or status field gives
            // a null list rather than an empty one.
            Gson g = new Gson();
            info.users = g.fromJson(infoJSON, new TypeToken<ArrayList<MicStatusInfo.User>>() {
            }.getType());
            info.waitusers = g.fromJson(waitJSON, new TypeToken<ArrayList<MicStatusInfo.User>>() {
            }.getType());
            info.status = g.fromJson(statusJSON, new TypeToken<ArrayList<String>>() {
            }.getType());
            // waitpos is parsed only when present. Otherwise info.waitspos keeps its default.
            if (!StringUtil.isEmptyOrNull(waitspos)) {
                info.waitspos = g.fromJson(waitspos, new TypeToken<HashMap<String, ArrayList<MicStatusInfo.User>>>() {
                }.getType());
            }
            if (mActivity != null) {
                mActivity.onMicStatusChange(info);
            }
            if (isHoldRoom) {
                hold_onMicStatusChange(info);
            }
        } catch (Exception e) {
        }
    }

    private void onOTOTimeTip(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String time = json.optString("time");
        String remind_time = json.optString("remind_time");
        OTOTimeTipInfo info = new OTOTimeTipInfo();
        info.timeS = time;
        info.tipTimeS = remind_time;
        mActivity.onOTOTimeTip(info);
    }

    private void onOTOVideoStatus(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String status = json.optString("status");
        // An empty status drops the event. A value other than "on" or "off" still dispatches, with
        // videoOn left at its default.
        if (StringUtil.isEmptyOrNull(status)) {
            return;
        }
        String userid = json.optString("userid");
        OTOVideoStatusInfo info = new OTOVideoStatusInfo();
        info.userid = userid;
        if ("on".equals(status)) {
            info.videoOn = true;
        } else if ("off".equals(status)) {
            info.videoOn = false;
        }
        mActivity.onOTOUserVideoStatus(info);
    }

    private void onOTOStart() {
        if (mActivity == null) {
            return;
        }
        mActivity.onOTOStart(null);
    }

    private void onTopUserChange(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        JSONArray rtop3 = json.optJSONArray("users");

        // The activity gets null, not an empty list, when "users" is missing or empty.
        ArrayList<RoomTopUser> list = null;
        if (rtop3 != null && rtop3.length() != 0) {
            list = new ArrayList<>();
            int size = rtop3.length();
            for (int i = 0; i < size; i++) {
                try {
                    JSONObject jo = rtop3.getJSONObject(i);
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = jo.optString("userid");
                    roomTopUser.guard = jo.optString("guard");
                    roomTopUser.guizhu = jo.optString("guizhu");
                    roomTopUser.avatar_frame = jo.optString("avatar_frame");
                    roomTopUser.top3 = jo.optString("top3");
                    list.add(roomTopUser);
                } catch (JSONException e) {
                }
            }
        }
        mActivity.onTopUserChange(list);
    }

    public void onTeamPKReady() {
        if (mActivity == null) {
            return;
        }
        mActivity.onTeamPKReady();
    }

    public void onTeamPKStart(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String id = json.optString("team_pk_id");
        // Events without a team PK id are dropped.
        if (StringUtil.isEmptyOrNull(id)) {
            return;
        }
        TeamPkStartInfo info = new TeamPkStartInfo();
        info.id = id;
        String time_str = json.optString("time");
        // Each numeric field falls back to 0 on its own when it is missing or not a number. Blue
        // maps to the left side and red to the right.
        try {
            info.time = Long.valueOf(time_str);
        } catch (Exception e) {
            info.time = 0L;
        }

        String skill_left = json.optString("blue_team_skill");
        try {
            info.skillleft = Integer.valueOf(skill_left);
        } catch (Exception e) {
            info.skillleft = 0;
        }

        String skill_right = json.optString("red_team_skill");
        try {
            info.skillright = Integer.valueOf(skill_right);
        } catch (Exception e) {
            info.skillright = 0;
        }

        String wuqi_left = json.optString("blue_team_weapon");
        try {
            info.wuqileft = Integer.valueOf(wuqi_left);
        } catch (Exception e) {
            info.wuqileft = 0;
        }

        String wuqi_right = json.optString("red_team_weapon");
        try {
            info.wuqiright = Integer.valueOf(wuqi_right);
        } catch (Exception e) {
            info.wuqiright = 0;
        }

        // Scores stay strings, with a missing value shown as "0".
        String value_left = json.optString("blue_value");
        if (StringUtil.isEmptyOrNull(value_left)) {
            value_left = "0";
        }
        info.valueleft = value_left;

        String value_right = json.optString("red_value");
        if (StringUtil.isEmptyOrNull(value_right)) {
            value_right = "0";
        }
        info.valueright = value_right;

        info.mvpuserid = json.optString("mvp");

        JSONArray userinfo = json.optJSONArray("userinfo");
        // Without "userinfo", info.userinfo keeps its default instead of becoming an empty list.
        if (userinfo != null) {
            ArrayList<TeamPkStartInfo.StatusInfo> list = new ArrayList<>();
            int size = userinfo.length();
            for (int i = 0; i < size; i++) {
                JSONObject jo = userinfo.optJSONObject(i);
                if (jo != null) {
                    String mic_no = jo.optString("mic_no");
                    String userid = jo.optString("userid");
                    String is_save = jo.optString("is_save");
                    String is_alive = jo.optString("is_alive");

                    TeamPkStartInfo.StatusInfo statusInfo = new TeamPkStartInfo.StatusInfo();
                    // Unlike the fields above, mic_no is not defaulted here. A missing or
                    // non-numeric value throws out of this method, and no start event is sent.
                    statusInfo.mic_no = genFixMic_No(Integer.valueOf(mic_no));
                    statusInfo.is_alive = "1".equals(is_alive);
                    statusInfo.is_save = "1".equals(is_save);
                    statusInfo.userid = userid;

                    list.add(statusInfo);
                }
            }
            info.userinfo = list;
        }
        String pk_type = json.optString("pk_type");

        // Team PK has no mall variant. Only "luandou" gives 1, and anything else gives 0.
        if ("luandou".equals(pk_type)) {
            info.pk_type = 1;
        } else {
            info.pk_type = 0;
        }
        info.left_roomnumber = json.optString("blue_roomnumber");
        info.right_roomnumber = json.optString("red_roomnumber");
        info.left_nickname = json.optString("blue_nickname");
        info.right_nickname = json.optString("red_nickname");
        mActivity.onTeamPKStart(info);
    }

    public void onTeamPKValue(JSONObject json) {
        if (mActivity == null) {
            return;
        }

        String blue_value = json.optString("blue_value");
        String red_value = json.optString("red_value");
        String mvp = json.optString("mvp");

        // An empty score is sent as "0", the same as at start.
        if (StringUtil.isEmptyOrNull(blue_value)) {
            blue_value = "0";
        }
        if (StringUtil.isEmptyOrNull(red_value)) {
            red_value = "0";
        }

        TeamPKValueInfo info = new TeamPKValueInfo();
        info.valueleft = blue_value;
        info.valueright = red_value;
        info.mvpuserid = mvp;

        mActivity.onTeamPKValue(info);
    }

    public void onTeamPKDanger(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String pkid = json.optString("team_pk_id");
        String userid = json.optString("userid");
        String mic_no = json.optString("mic_no");
        if (StringUtil.isEmptyOrNull(pkid)) {
            return;
        }
        // The event is still sent when userid or mic_no is empty, with status 3 instead of 0.
        TeamPKUserDangerInfo info = new TeamPKUserDangerInfo();
        info.status = 0;
        if (StringUtil.isEmptyOrNull(userid)) {
            info.status = 3;
        }
        if (StringUtil.isEmptyOrNull(mic_no)) {
            info.status = 3;
        }
        info.pkid = pkid;
        info.userid = userid;
        // An empty or non-numeric mic_no gives position 0.
        try {
            info.pos = genFixMic_No(Integer.valueOf(mic_no));
        } catch (Exception e) {
            info.pos = 0;
        }

        mActivity.onTeamPKUserDangerChange(info);
    }

    public void onTeamPKDie(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String pkid = json.optString("team_pk_id");
        String userid = json.optString("userid");
        String mic_no = json.optString("mic_no");
        // All three fields are required here. Unlike the danger event, a partial die event is
        // dropped.
        if (StringUtil.isEmptyOrNull(pkid)) {
            return;
        }
        if (StringUtil.isEmptyOrNull(userid)) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mic_no)) {
            return;
        }
        TeamPKUserDieInfo info = new TeamPKUserDieInfo();
        info.pkid = pkid;
        info.userid = userid;
        try {
            info.pos = genFixMic_No(Integer.valueOf(mic_no));
        } catch (Exception e) {
            info.pos = 0;
        }

        mActivity.onTeamPKUserDie(info);
    }

    public void onTeamPKLevelChange(JSONObject json) {
        if (mActivity == null) {
            return;
        }
        String team = json.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String lv = json.optString("lv");
        if (StringUtil.isEmptyOrNull(lv)) {
            return;
        }
        String img = json.optString("img");
        TeamPKLevellInfo info = new TeamPKLevellInfo();
        // Blue is 0 and red is 1. Any other team name also counts as 0.
        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        // An empty level drops the event above, but a non-numeric one is sent as level 0.
        try {
            info.level = Integer.valueOf(lv);
        } catch (Exception e) {
            info.level = 0;
        }
        mActivity.onTeamPKLevelChange(info);
    }
}
