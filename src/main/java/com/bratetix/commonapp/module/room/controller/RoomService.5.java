package com.bratetix.commonapp.module.room.controller;
import android.app.Service;
import android.util.Log;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.pojo.room.RoomAdv;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.PKTimeAddApplyInfo;
import com.bratetix.live.entity.RoomSettingInfo;
import com.bratetix.live.entity.TeamPKEndInfo;
import com.bratetix.live.entity.TeamPKSkillInfo;
import com.bratetix.live.entity.TeamPKUserLiveInfo;
import com.bratetix.live.entity.TeamPkTeamMineInfo;
import com.bratetix.live.entity.TeamPkTeamNumInfo;
import com.bratetix.live.entity.TeamPkTimeChangeInfo;
import com.bratetix.live.entity.VideoCoverInfo;
import com.bratetix.live.entity.VoiceTypeInfo;
import com.bratetix.live.entity.ZhuChiApplyInfo;
import com.bratetix.live.entity.ZhuChiInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import lib.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns room socket JSON messages into entity objects and forwards them to the bound RoomActivity.
 * Most handlers drop the message when no activity is attached. The marry and voice-type handlers
 * still build the entity, so the hold_ callbacks can receive it when isHoldRoom is set.
 */
public class RoomService extends Service implements RoomTaskImp {
    protected RoomActivity mActivity;
    private JSONObject voiceTypeJson; //缓存最近一次的语音类型消息
    private boolean isHoldRoom = false; //为 true 时同时调用对应的 hold_ 回调

    public void onTeamPKSkillChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        // All four fields must be non-empty, or the message is dropped. Once present, a value that
        // does not parse falls back to 0.
        String team = jsonObject.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String sLv = jsonObject.optString("lv");
        if (StringUtil.isEmptyOrNull(sLv)) {
            //没有等级的，就忽略了
            return;
        }

        String sSkillLevelUpTime = jsonObject.optString("skill_levelup_time");
        if (StringUtil.isEmptyOrNull(sSkillLevelUpTime)) {
            return;
        }
        String sCurrentTime = jsonObject.optString("current_time");
        if (StringUtil.isEmptyOrNull(sCurrentTime)) {
            return;
        }
        long levtime = 0;
        try {
            levtime = Long.valueOf(sSkillLevelUpTime);
        } catch (Exception e) {
        }
        long sertime = 0;
        try {
            sertime = Long.valueOf(sCurrentTime);
        } catch (Exception e) {
        }
        TeamPKSkillInfo info = new TeamPKSkillInfo();

        // An unknown team string counts as blue (0) here. The end and team-mine handlers use -1
        // instead.
        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        int lv = 0;
        try {
            lv = Integer.valueOf(sLv);
        } catch (Exception e) {
        }

        // With lv 0 (including an unparsable lv), genSkillLevel returns 0 for both the shown level
        // and the time.
        int[] skillTime = genSkillLevel(sertime, lv, levtime);

        info.level = lv;
        info.showlevel = skillTime[0];
        info.showtime = skillTime[1];
        mActivity.onTeamPKSkillChange(info);
    }

    /**
     * Turns a skill level and its level-up time into the level to show and the seconds into that
     * level's 30-second slot. If leveli is 0 or less, both results are 0.
     */
    private int[] genSkillLevel(long sertime, int leveli, long levtime) {
        int[] result = new int[2];
        if (leveli <= 0) {
            result[0] = 0;
            result[1] = 0;
            return result;
        }
        int lvupneedtime = 30;
        // Elapsed seconds are counted from levtime minus (leveli - 1) * 30. Example: leveli 3,
        // levtime 1000, sertime 1075 gives 1075 - (1000 - 60) = 135, so usedtime 135 % 30 = 15 and
        // showlevel (135 / 30) % 3 + 1 = 2.
        int hadused = (int) (sertime - (levtime - (leveli - 1) * lvupneedtime));
        int usedtime = hadused % 30;
        // The modulo wraps the displayed level back to 1 after leveli slots, and the increment
        // keeps it in the range 1..leveli.
        int showlevel = (hadused / 30) % leveli;
        showlevel++;
        result[0] = showlevel;
        result[1] = usedtime;
        return result;
    }

    public void onTeamPKUserLive(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String team = jsonObject.optString("team");
        if (StringUtil.isEmptyOrNull(team)) {
            return;
        }
        String sPos = jsonObject.optString("mic_no");
        if (StringUtil.isEmptyOrNull(sPos)) {
            return;
        }
        TeamPKUserLiveInfo info = new TeamPKUserLiveInfo();
        int pos = 0;
        if ("blue".equals(team)) {
            info.team = 0;
        } else if ("red".equals(team)) {
            info.team = 1;
        } else {
            info.team = 0;
        }
        // A mic_no that does not parse is delivered as 0. It is not passed through genFixMic_No.
        try {
            pos = Integer.valueOf(sPos);
            pos = genFixMic_No(pos);
        } catch (Exception e) {
            pos = 0;
        }
        info.pos = pos;
        mActivity.onTeamPKUserLive(info);
    }

    public void onTeamPKTimeChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String team_pk_id = jsonObject.optString("team_pk_id");
        if (StringUtil.isEmptyOrNull(team_pk_id)) {
            return;
        }
        String stime = jsonObject.optString("time");
        if (StringUtil.isEmptyOrNull(stime)) {
            return;
        }
        TeamPkTimeChangeInfo info = new TeamPkTimeChangeInfo();
        info.pkid = team_pk_id;
        long time = 0;
        // Unlike most fields here, an unparsable time drops the whole message rather than
        // defaulting to 0.
        try {
            time = Long.valueOf(stime);
        } catch (Exception e) {
            return;
        }
        info.newtime = time;
        mActivity.onTeamPKTimeChange(info);
    }

    public void onTeamPKAddTimeApply(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String pk_id = jsonObject.optString("team_pk_id");
        if (StringUtil.isEmptyOrNull(pk_id)) {
            return;
        }
        String time = jsonObject.optString("time");
        if (StringUtil.isEmptyOrNull(time)) {
            return;
        }
        String nickname = jsonObject.optString("faqiren_nickname");
        PKTimeAddApplyInfo info = new PKTimeAddApplyInfo();
        info.pk_id = pk_id;
        info.nickname = nickname;
        info.time=time;
        mActivity.onTeamPKTimeAddApply(info);
    }

    public void onTeamPKEnd(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String win = jsonObject.optString("win");
        String time = jsonObject.optString("time");
        jsonObject.optString("win_userids");
        TeamPKEndInfo info = new TeamPKEndInfo();

        // A winner of -1 means neither "blue" nor "red" was given.
        if ("blue".equals(win)) {
            info.winner = 0;
        } else if ("red".equals(win)) {
            info.winner = 1;
        } else {
            info.winner = -1;
        }

        // Numeric end fields that are missing or unparsable default to 0. The value strings below
        // default to "0".
        long smed = 0;
        try {
            smed = Long.valueOf(time);
        } catch (Exception e) {
        }
        info.time = smed;

        int blue_team_skill = 0;
        try {
            blue_team_skill = Integer.valueOf(jsonObject.optString("blue_team_skill"));
        } catch (Exception e) {
        }
        info.skillleft = blue_team_skill;

        int red_team_skill = 0;
        try {
            red_team_skill = Integer.valueOf(jsonObject.optString("red_team_skill"));
        } catch (Exception e) {
        }
        info.skillright = red_team_skill;

        int blue_team_weapon = 0;
        try {
            blue_team_weapon = Integer.valueOf(jsonObject.optString("blue_team_weapon"));
        } catch (Exception e) {
        }
        info.wuqileft = blue_team_weapon;

        int red_team_weapon = 0;
        try {
            red_team_weapon = Integer.valueOf(jsonObject.optString("red_team_weapon"));
        } catch (Exception e) {
        }
        info.wuqiright = red_team_weapon;

        String blue_team_value = jsonObject.optString("blue_value");
        if (StringUtil.isEmptyOrNull(blue_team_value)) {
            blue_team_value = "0";
        }

        info.valueleft = blue_team_value;

        String red_team_value = jsonObject.optString("red_value");
        if (StringUtil.isEmptyOrNull(red_team_value)) {
            red_team_value = "0";
        }
        info.valueleft = red_team_value;

        String mvpuserid = jsonObject.optString("mvp");
        info.mvpuserid = mvpuserid;

        JSONArray userinfoArr = jsonObject.optJSONArray("userinfo");
        if (userinfoArr != null) {
            ArrayList<TeamPKEndInfo.StatusInfo> infos = new ArrayList<>();
            for (int i = 0; i < userinfoArr.length(); i++) {
                JSONObject inJson = userinfoArr.optJSONObject(i);
                if (inJson == null) {
                    continue;
                }
                String mic_no = inJson.optString("mic_no");
                String userid = inJson.optString("userid");
                String is_save = inJson.optString("is_save");
                String is_alive = inJson.optString("is_alive");
                TeamPKEndInfo.StatusInfo infoItem = new TeamPKEndInfo.StatusInfo();
                // Integer.valueOf on an empty or non-numeric mic_no throws out of this method, so
                // no end event is delivered for that message.
                infoItem.mic_no = genFixMic_No(Integer.valueOf(mic_no));
                infoItem.is_alive = "1".equals(is_alive);
                infoItem.is_save = "1".equals(is_save);
                infoItem.userid = userid;
                infos.add(infoItem);
            }
            info.userinfo = infos;
        }

        String pk_type = jsonObject.optString("pk_type"); //luandou 表示乱斗
        if ("luandou".equals(pk_type)) {
            info.pk_type = 1; //1 表示乱斗
        } else {
            info.pk_type = 0; // 0 表示正常PK
        }

        String blue_roomnumber = jsonObject.optString("blue_roomnumber"); //蓝队房间号
        info.left_roomnumber = blue_roomnumber;
        String red_roomnumber = jsonObject.optString("red_roomnumber"); //红队房间号
        info.right_roomnumber = red_roomnumber;

        String blue_nickname = jsonObject.optString("blue_nickname"); //蓝队昵称
        info.left_nickname = blue_nickname;
        String red_nickname = jsonObject.optString("red_nickname"); //红队昵称
        info.right_nickname = red_nickname;

        mActivity.onTeamPKEnd(info);
    }

    public void onTeamPKTeamNum(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        TeamPkTeamNumInfo info = new TeamPkTeamNumInfo();
        JSONObject blue_team = jsonObject.optJSONObject("blue_team");
        // Both teams use the same server "current" time, so their skill slots are computed against
        // one clock.
        String current = jsonObject.optString("current");
        if (blue_team != null) {
            String num = blue_team.optString("num");
            if (StringUtil.isEmptyOrNull(num)) {
                num = "0";
            }
            info.leftnum = num;

            String skill_level = blue_team.optString("skill_level");
            String skill_timestamp = blue_team.optString("skill_timestamp");//技能升级的时间戳
            long levtime = 0;
            try {
                levtime = Long.valueOf(skill_timestamp);
            } catch (Exception e) {
            }
            long sertime = 0;
            try {
                sertime = Long.valueOf(current);
            } catch (Exception e) {
            }
            int skillLevel = 0;
            try {
                skillLevel = Integer.valueOf(skill_level);
            } catch (Exception e) {
            }

            int[] skillTime = genSkillLevel(sertime, skillLevel, levtime);

            info.leftlevel = skillLevel;
            info.leftshowlevel = skillTime[0];
            info.leftshowtime = skillTime[1];
        } else {
            info.leftnum = "0";
            info.leftlevel = 0;
            info.leftshowlevel = 0;
            info.leftshowtime = 0;
        }
        JSONObject red_team = jsonObject.optJSONObject("red_team");
        if (red_team != null) {
            String num = red_team.optString("num");
            if (StringUtil.isEmptyOrNull(num)) {
                num = "0";
            }
            info.rightnum = num;

            String skill_level = red_team.optString("skill_level");
            String skill_timestamp = red_team.optString("skill_timestamp");//技能升级的时间戳
            long levtime = 0;
            try {
                levtime = Long.valueOf(skill_timestamp);
            } catch (Exception e) {
            }
            long sertime = 0;
            try {
                sertime = Long.valueOf(current);
            } catch (Exception e) {
            }
            int skillLevel = 0;
            try {
                skillLevel = Integer.valueOf(skill_level);
            } catch (Exception e) {
            }

            int[] skillTime = genSkillLevel(sertime, skillLevel, levtime);

            info.rightlevel = skillLevel;
            info.rightshowlevel = skillTime[0];
            info.rightshowtime = skillTime[1];
        } else {
            info.rightnum = "0";
            info.rightlevel = 0;
            info.rightshowlevel = 0;
            info.rightshowtime = 0;
        }

        mActivity.onTeamPKTeamInfo(info);
    }

    public void onTeamPKTeamMine(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        TeamPkTeamMineInfo info = new TeamPkTeamMineInfo();
        // An unknown or missing my_team gives -1. This is delivered through the same
        // onTeamPKTeamInfo callback as the team counts.
        String myteam = jsonObject.optString("my_team");
        if ("blue".equals(myteam)) {
            info.selfteam = 0;
        } else if ("red".equals(myteam)) {
            info.selfteam = 1;
        } else {
            info.selfteam = -1;
        }

        mActivity.onTeamPKTeamInfo(info);
    }

    public void onTeamPKOver() {
        if (mActivity == null) {
            return;
        }
        mActivity.onTeamPKOver();
    }

    /**
     * The activity and the hold_ callbacks are independent. Either, both or neither may run.
     */
    public void onMarryReady() {
        if (mActivity != null) {
            mActivity.onMarryReady();
        }
        if (isHoldRoom) {
            hold_onMarryReady();
        }
    }

    public void onMarryStart() {
        if (mActivity != null) {
            mActivity.onMarryStart();
        }
        if (isHoldRoom) {
            hold_onMarryStart();
        }
    }


    public void onSelfLoverChange(JSONObject jsonObject) {
        String choose_mic_no = jsonObject.optString("choose_mic_no");
        if (StringUtil.isEmptyOrNull(choose_mic_no)) {
            return;
        }
        MarryLoverInfo info = new MarryLoverInfo();
        // A mic number that does not parse drops the message, so neither callback runs.
        try {
            int pos = Integer.valueOf(choose_mic_no);
            pos = genFixMic_No(pos);
            info.mic_no = pos;
        } catch (Exception e) {
            return;
        }
        if (mActivity != null) {
            mActivity.onSelfLoverChange(info);
        }
        if (isHoldRoom) {
            hold_onSelfLoverChange(info);
        }
    }

    public void onMarryMvpChange(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        int size = jsonArray.length();
        // An empty array sends nothing. Blank entries are skipped, so the list may still come out
        // empty.
        if (size <= 0) {
            return;
        }
        MarryMvpInfo info = new MarryMvpInfo();
        ArrayList<String> mvps = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String mvp = jsonArray.optString(i);
            if (!StringUtil.isEmptyOrNull(mvp)) {
                mvps.add(mvp);
            }
        }
        info.mvps = mvps;

        if (mActivity != null) {
            mActivity.onMarryMvpInfo(info);
        }
        if (isHoldRoom) {
            hold_onMarryMvpInfo(info);
        }
    }

    public void onMarryResult(JSONObject jsonObject) {
        JSONArray jsonArray = jsonObject.optJSONArray("data");
        if (jsonArray == null) {
            return;
        }
        // There is no size check here, so an empty array still delivers an empty lovers list. A
        // pair is skipped when either userid is blank.
        int size = jsonArray.length();
        MarryLoveResultInfo info = new MarryLoveResultInfo();
        ArrayList<MarryLoveResultInfo.LoverInfo> userlist = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            JSONObject userJson = jsonArray.optJSONObject(i);
            if (userJson == null) {
                continue;
            }
            String userid = userJson.optString("userid");
            if (StringUtil.isEmptyOrNull(userid)) {
                continue;
            }
            String love_userid = userJson.optString("love_userid");
            if (StringUtil.isEmptyOrNull(love_userid)) {
                continue;
            }
            String gender = userJson.optString("gender");
            String love_gender = userJson.optString("love_gender");
            MarryLoveResultInfo.UserInfo minfo = new MarryLoveResultInfo.UserInfo();
            minfo.userid = userid;
            minfo.gender = gender;

            MarryLoveResultInfo.UserInfo linfo = new MarryLoveResultInfo.UserInfo();
            linfo.userid = love_userid;
            linfo.gender = love_gender;

            MarryLoveResultInfo.LoverInfo pair = new MarryLoveResultInfo.LoverInfo();
            pair.userA = minfo;
            pair.userB = linfo;
            userlist.add(pair);
        }
        info.lovers = userlist;
        if (mActivity != null) {
            mActivity.onMarryLoverResult(info);
        }
        if (isHoldRoom) {
            hold_onMarryLoverResult(info);
        }
    }

    public void onMarryLoverValue(JSONObject jsonObject) {
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        MarryLoverValueInfo info = new MarryLoverValueInfo();
        info.team1value = data.optString("team1");
        info.team2value = data.optString("team2");
        info.team3value = data.optString("team3");
        info.team4value = data.optString("team4");

        if (mActivity != null) {
            mActivity.onMarryLoverValue(info);
        }
        if (isHoldRoom) {
            hold_onMarryLoverValue(info);
        }
    }

    public void onMarryEnd(JSONObject jsonObject) {
        JSONObject winJson = jsonObject.optJSONObject("win");
        MarryEndInfo info = new MarryEndInfo();
        // Without a "win" object the event is still delivered, with the user fields left at their
        // defaults.
        if (winJson != null) {
            jsonObject.optString("giftid");
            String useridA = winJson.optString("userid");
            String genderA = winJson.optString("gender");
            String useridB = winJson.optString("love_userid");
            String genderB = winJson.optString("love_gender");
            info.useridA = useridA;
            info.genderA = genderA;
            info.useridB = useridB;
            info.genderB = genderB;
        }

        if (mActivity != null) {
            mActivity.onMarryEnd(info);
        }
        if (isHoldRoom) {
            hold_onMarryEnd(info);
        }
    }

    public void onMarryOver() {
        if (mActivity != null) {
            mActivity.onMarryOver();
        }
        if (isHoldRoom) {
            hold_onMarryOver();
        }
    }

    public void onVideoCoverChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        JSONArray array = jsonObject.optJSONArray("data");
        if (array == null) {
            return;
        }
        int size = array.length();
        VideoCoverInfo info = new VideoCoverInfo();
        ArrayList<VideoCoverInfo.VideoCover> covers = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            VideoCoverInfo.VideoCover cover = new VideoCoverInfo.VideoCover();

            JSONObject jsonObject1 = array.optJSONObject(i);
            String roomnumber = jsonObject1.optString("roomnumber");

            String coverpath = jsonObject1.optString("coverpath");

            cover.roomnumber = roomnumber;
            cover.coverpath = coverpath;
            covers.add(cover);
        }
        info.covers = covers;
        mActivity.onRoomVideoCover(info);
    }

    public void onMarryLoversChange(JSONObject jsonObject) {
        JSONArray data = jsonObject.optJSONArray("data");
        if (data == null) {
            return;
        }
        // Only the exact string "1" counts as true. Every index gets an entry, so positions in the
        // list match positions in the array.
        int size = data.length();
        if (size <= 0) {
            return;
        }
        ArrayList<Boolean> statuses = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String snum = data.optString(i);
            if ("1".equals(snum)) {
                statuses.add(true);
            } else {
                statuses.add(false);
            }
        }
        if (mActivity != null) {
            mActivity.onMarryLoversStatus(statuses);
        }
        if (isHoldRoom) {
            hold_onMarryLoversStatus(statuses);
        }
    }

    public void onZhuChiApply(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        ZhuChiApplyInfo info = new ZhuChiApplyInfo();
        info.userid = jsonObject.optString("userid");
        info.nickname = jsonObject.optString("nickname");
        mActivity.onGetZhuChiApply(info);
    }

    public void onZhuChiLeave() {
        if (mActivity == null) {
            return;
        }
        mActivity.onZhuChiXiaMai();
    }

    public void onZhuChiChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        ZhuChiInfo info = new ZhuChiInfo();
        info.userid = jsonObject.optString("userid");
        info.nickname = jsonObject.optString("nickname");
        mActivity.onZhuChiChange(info);

    }

    public void onGetPushAdd(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        // An empty or missing pushadd is not forwarded.
        String pushadd = jsonObject.optString("pushadd");
        if (!StringUtil.isEmptyOrNull(pushadd)) {
            mActivity.onGetRoomPushAdd(pushadd);
        }
    }

    public void onRoomSettingChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String title = jsonObject.optString("title");
        String intro = jsonObject.optString("intro");
        String is_openpubchat = jsonObject.optString("is_openpubchat");
        String pwdstatus = jsonObject.optString("pwdstatus");
        String room_type = jsonObject.optString("room_type");
        RoomSettingInfo info = new RoomSettingInfo();
        info.showtitle = title;
        info.roomprofile = intro;
        info.isOpenPubChat = "1".equals(is_openpubchat);
        info.room_type = room_type;

        // pwdstatus -1 means the password changed to none (pwdnew null), 0 means unchanged, and 1
        // means changed to pwdnew. Any other value leaves pwdchanged and pwdnew at the
        // RoomSettingInfo defaults.
        if ("-1".equals(pwdstatus)) {
            info.pwdchanged = true;
            info.pwdnew = null;
        } else if ("0".equals(pwdstatus)) {
            info.pwdchanged = false;
        } else if ("1".equals(pwdstatus)) {
            info.pwdchanged = true;
            String spwdnew = jsonObject.optString("pwdnew");
            info.pwdnew = spwdnew;
        }
        mActivity.onRoomSettingChange(info);
    }

    public void onVoiceTypeChange(JSONObject jsonObject) {
        // The raw message is cached before parsing and whether or not an activity is attached, so
        // the latest voice type is kept either way.
        this.voiceTypeJson = jsonObject; //缓存
        VoiceTypeInfo info = new VoiceTypeInfo();
        String type = jsonObject.optString("type");
        info.type = type;
        JSONArray array = jsonObject.optJSONArray("microom_auth");
        ArrayList<String> auths = new ArrayList<>();
        // Entries are copied as-is, including empty strings. A missing array yields an empty list.
        if (array != null) {
            if (array.length() != 0) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    String index = array.optString(i);
                    auths.add(index);
                }
            }
        }
        info.auths = auths;
        if (mActivity != null) {
            mActivity.onVoiceTypeChange(info);
        }
        if (isHoldRoom) {
            hold_onVoiceTypeChange(info);
        }
    }

    public void onSecretRoomSuccess(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String id = jsonObject.optString("id");
        mActivity.onSecretRoomCreated(id);
    }

    public void onRoomBGChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String img = jsonObject.optString("img");
        mActivity.onRoomBGChange(img);
    }

    public void onRoomAvatarRBChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        String avatar_rb = jsonObject.optString("avatar_rb");
        mActivity.onRoomAvatarRBChange(avatar_rb);
    }

    public void onRoomAdvChange(JSONObject jsonObject) {
        if (mActivity == null) {
            return;
        }
        // A missing img_list gives an empty string, which Gson parses as null, so the list becomes
        // empty. Malformed JSON is caught and logged, and no callback is made.
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ArrayList<RoomAdv>>() {
            }.getType();
            ArrayList<RoomAdv> list = gson.fromJson(jsonObject.optString("img_list"), type);
            if (list == null) {
                list = new ArrayList<RoomAdv>();
            }
            mActivity.onRoomAdvChange(list);
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }

    }

    /**
     * The single-argument form always passes false as the second argument.
     */
    private void onRedPackageUpdate(String redpackageid) {
        onRedPackageUpdate(redpackageid, false);
    }

    /*
     * 多人PK邀请
     * @param rooms MultiPkItem list
     */
    private void onPkFromzhuboMulti(ArrayList<MultiPkItem> rooms, String category) {
        if (mActivity != null) {
            // An empty category uses the one-argument activity callback. Otherwise the category is
            // passed through.
            if (StringUtil.isEmptyOrNull(category)) {
                mActivity.onPkFromzhuboMulti(rooms);
            } else {
                mActivity.onPkFromZhuBoMulti(rooms,category);
            }
        }
    }

    private void onPkAgreeMulti(JSONObject jsonObject) {
        if (mActivity != null) {
            mActivity.onPkAgreeMulti(jsonObject.optString("userid"), jsonObject.optString("faqiren"));
        }
    }
}
