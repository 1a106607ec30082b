package com.bratetix.commonapp.module.room.controller;

import android.app.Service;
import android.util.Log;

import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.live.entity.SendGiftInfo;
import com.bratetix.live.entity.SendTuYaGiftInfo;
import com.bratetix.websocket.client.WebSocketClient;

import java.util.ArrayList;
import java.util.List;

import lib.util.ListUtil;
import lib.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every sender below follows one pattern: build a JSON object whose "action2" key names the
 * operation, serialize it, send it as one text frame, and log it. Nothing is queued, retried or
 * returned to the caller.
 */
public class RoomService extends Service implements RoomTaskImp {
    private WebSocketClient mWebSocketClient;

    /**
     * Defaults to false, so the one-to-one replies leave out onetoone_voice unless this is set.
     */
    private boolean isOnlyVoice = false;

    public void sendGift(SendGiftInfo info) {
        // When the client is null or not open, the gift is dropped with no error. Callers cannot
        // tell a sent message from a skipped one.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "sendGift");
                object.put("giftid", info.giftId);
                object.put("giftnum", info.count);
                object.put("giftwords", info.giftWord);
                object.put("touserid", info.toId);
                object.put("showid", info.showid);
                object.put("tousername", info.toName);
                object.put("fromuserid", info.fromId);
                object.put("fromusername", info.fromname);
                // sofaid is always 0 on this path.
                object.put("sofaid", 0);
                // topos is left out, not sent empty, when position is null or "".
                if (!StringUtil.isEmptyOrNull(info.position)) {
                    object.put("topos", info.position);
                }
                // attach is sent only when positive, and as a string, so 5 becomes "5". Zero and
                // negative values leave the key out entirely.
                if (info.attach > 0) {
                    object.put("attach", info.attach + "");
                }
                // Each roadpath entry must hold at least two floats. Only the first two are read,
                // as x then y, and extra values are ignored. A shorter entry throws
                // IndexOutOfBoundsException, which the JSONException catch below does not stop.
                // Example: [[1.0, 2.0], [3.5, 4.0]] goes out as
                // "roadpoints":[[1.0,2.0],[3.5,4.0]].
                if (!ListUtil.isEmptyOrNull(info.roadpath)) {
                    JSONArray roadpoints = new JSONArray();
                    for (ArrayList<Float> ps : info.roadpath) {
                        JSONArray point = new JSONArray();
                        point.put(ps.get(0));
                        point.put(ps.get(1));
                        roadpoints.put(point);
                    }
                    object.put("roadpoints", roadpoints);
                }

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Packs the loose arguments into a SendTuYaGiftInfo and forwards them. position is forced to
     * null, so this path never sends topos.
     */
    public void sendTuYaGift(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber, List<DrawData> drawDatas) {
        SendTuYaGiftInfo info = new SendTuYaGiftInfo();
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromuserid;
        info.fromname = fromusername;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.drawData = drawDatas;
        info.position = null;
        sendTuYaGift(info);
    }

    public void sendTuYaGift(SendTuYaGiftInfo info) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "sendTuYaGift");
                object.put("touserid", info.toId);
                object.put("showid", info.showid);
                object.put("tousername", info.toName);
                object.put("fromuserid", info.fromId);
                object.put("fromusername", info.fromname);
                object.put("giftwords", info.giftWord);
                object.put("sofaid", 0);
                if (!StringUtil.isEmptyOrNull(info.position)) {
                    object.put("topos", info.position);
                }
                // The "data" key appears only when drawData is non-null and non-empty. Without it
                // the message still goes out with only the header fields.
                if (info.drawData != null && !info.drawData.isEmpty()) {
                    JSONArray datas = new JSONArray();
                    for (DrawData ld : info.drawData) {
                        JSONObject data = new JSONObject();
                        // Each DrawData carries its own gift id and count. attach is written here
                        // even when zero, unlike the positive-only rule in sendGift.
                        data.put("giftid", ld.getGiftid());
                        data.put("giftnum", ld.getGiftnum());
                        data.put("attach", ld.getAttach());
                        JSONArray points = new JSONArray();
                        // getPoints() must not be null, and each point needs at least two values.
                        // Only the first two are used, and a shorter point throws
                        // IndexOutOfBoundsException.
                        for (List<Float> p : ld.getPoints()) {
                            JSONArray point = new JSONArray();
                            point.put(p.get(0));
                            point.put(p.get(1));
                            points.put(point);
                        }
                        data.put("roadpoints", points);
                        datas.put(data);
                    }

                    object.put("data", datas);
                }

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    /**
     * Fixed gift id, a count of 1 and attach 0. The work is handed to the ten-argument sendGift
     * overload.
     */
    public void sendFlyMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "3";
        int num = 1;
        int attach = 0;//弹幕不带attach
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    /**
     * Same shape as sendFlyMsg, with a different fixed gift id.
     */
    public void sendServiceMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "65";
        int num = 1;
        int attach = 0;
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    /**
     * Same shape as sendFlyMsg, with a different fixed gift id.
     */
    public void sendSkipMsg(String toId, String toName, String fromuserid, String fromusername, String giftWord, String showid, String roomnumber) {
        String giftId = "90";
        int num = 1;
        int attach = 0;
        this.sendGift(giftId, num, attach, toId, toName, fromuserid, fromusername, giftWord, showid, roomnumber);
    }

    public void userApplyLianMai(String to_userid, String from_usernumber, String from_userid, String from_avatar, String from_nick) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "user_lianmai_apply");
                object.put("to_userid", to_userid);
                object.put("from_usernumber", from_usernumber);
                object.put("from_userid", from_userid);
                // The from_avatar argument goes out under the key from_avatar_update_time.
                object.put("from_avatar_update_time", from_avatar);
                object.put("from_nickname", from_nick);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void applyLianMai(String roomnumber, String usernumber, String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                // All micOpt messages share action2 "micOpt" and pick the operation by the
                // "action" sub-key.
                object.put("action2", "micOpt");
                object.put("action", "lianmai_apply");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                // lianmai_info replies are told apart only by the position string: "agree",
                // "dissent" or "disagree".
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "agree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void dissentLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "dissent");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * usernumber is sent here as a JSON number, while the other micOpt senders put it as a string.
     */
    public void lianmaiKick(int usernum) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_kick");
                object.put("usernumber", usernum);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * This overload sends lianmai_ann with no usernumber key. The two-argument overload below adds
     * one.
     */
    public void startLianMai(String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_ann");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_ann");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Same payload as applyLianMai but with no usernumber key.
     */
    public void applyLianMaiOfUser() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_apply");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Uses position "disagree". dissentLianMai sends "dissent" for the same lianmai_info action.
     */
    public void disagreeLianMaiOfAnchor(String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("usernumber", usernumber);
                object.put("position", "disagree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Sends lianmai_info/"disagree" with no usernumber key.
     */
    public void disagreeLianMaiOfUser(String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_info");
                object.put("position", "disagree");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * lianmai_end with no target. The overload below adds usernumber.
     */
    public void finishLianMai() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_end");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishLianMai(String roomnumber, String usernumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "micOpt");
                object.put("action", "lianmai_end");
                object.put("usernumber", usernumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * status is the string "off". userid is added only when selfid is non-empty.
     */
    public void closeSelfVideo(String selfid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_switch_video");
                object.put("status", "off");
                if (!StringUtil.isEmptyOrNull(selfid)) {
                    object.put("userid", selfid);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * status is the string "on". userid is added only when selfid is non-empty.
     */
    public void openSelfVideo(String selfid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_switch_video");
                object.put("status", "on");
                if (!StringUtil.isEmptyOrNull(selfid)) {
                    object.put("userid", selfid);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The reply is the string "0" under onetoone_agree. onetoone_voice "1" is added only while
     * isOnlyVoice is true.
     */
    public void dissentOTO() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_agree");
                object.put("status", "0");
                if (isOnlyVoice) {
                    object.put("onetoone_voice", "1");
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The reply is the string "1" under onetoone_agree. onetoone_voice follows the same
     * isOnlyVoice rule as dissentOTO.
     */
    public void agreeOTO() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "onetoone_agree");
                object.put("status", "1");
                if (isOnlyVoice) {
                    object.put("onetoone_voice", "1");
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * pk_finish, pk_over and pk_finish_timeout are distinct actions with no other fields. Only the
     * action2 value separates them.
     */
    public void finishZhuboPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_finish");

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void overZhuboPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_over");

            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishPKPre() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "pk_finish_timeout");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * usernumber and nickname are each left out when empty. A call with both empty sends only the
     * action keys.
     */
    public void focusRoomer(String usernumber, String nickname) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "clientAction");
                object.put("action", "add_fav");
                if (!StringUtil.isEmptyOrNull(usernumber)) {
                    object.put("usernumber", usernumber);
                }
                if (!StringUtil.isEmptyOrNull(nickname)) {
                    object.put("nickname", nickname);
                }
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void dianZan(String toid, String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                // sendKickback carries only the target user id.
                object.put("action2", "sendKickback");
                object.put("touserid", toid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Always sends type "1".
     */
    public void toggleAdmin(String roomnumber, String userid) {
        toggleAdmin(roomnumber, userid, false);
    }

    public void toggleAdmin(String roomnumber, String userid, boolean isBlackAdmin) {
        // type is "1" by default and "0" when isBlackAdmin is true. It is sent as a string.
        String type = "1";
        if (isBlackAdmin) {
            type = "0";
        }
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "setadmin");
                object.put("action", "setadmin");
                object.put("type", type);
                // The target user goes out under currentOptUid.
                object.put("currentOptUid", userid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void prepareTeamPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_ready");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startTeamPK(String time, String roomnumber) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_start");
                // time_length is forwarded exactly as the caller formatted it.
                object.put("time_length", time);
                object.put("roomnumber", roomnumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void addTeamPKTime(String roomnumber, String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "time_add");
                object.put("team_pk_id", pkid);
                object.put("roomnumber", roomnumber);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Asks for extra time on the given pk id. The other side answers through accept_addtime.
     */
    public void addLuanDouPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "apply_addtime");
                object.put("team_pk_id", id);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Agree and refuse share action2 "accept_addtime" and differ only in result: "1" here, "0" in
     * refuseAddTeamPKTime.
     */
    public void agreeAddTeamPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "accept_addtime");
                object.put("team_pk_id", id);
                object.put("result", "1");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void refuseAddTeamPKTime(String id) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "accept_addtime");
                object.put("team_pk_id", id);
                object.put("result", "0");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void finishTeamPK(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_end");
                object.put("team_pk_id", pkid);
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * team_pk_over carries no pk id, unlike team_pk_end in finishTeamPK.
     */
    public void overTeamPK() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_over");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The left side maps to team "blue". team_pk_id is left out when pkid is empty.
     */
    public void joinLeftTeam(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_join_team");
                if(!StringUtil.isEmptyOrNull(pkid)) {
                    object.put("team_pk_id", pkid);
                }
                object.put("team", "blue");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * The right side maps to team "red". team_pk_id is left out when pkid is empty.
     */
    public void joinRightTeam(String pkid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "team_pk_join_team");
                if(!StringUtil.isEmptyOrNull(pkid)) {
                    object.put("team_pk_id", pkid);
                }
                object.put("team", "red");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    /**
     * marry_ready carries no fields besides action2.
     */
    public void prepareMarry() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject object = new JSONObject();
            try {
                object.put("action2", "marry_ready");
            } catch (JSONException e) {

            }
            String msg = object.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }
}
