package com.bratetix.commonapp.module.room.controller;

import android.app.Service;
import android.util.Log;
import com.google.gson.Gson;
import com.bratetix.commonapp.module.room.common.RoomActivity;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.pojo.room.mpr.InviteMicPcInfo;
import com.bratetix.commonapp.pojo.room.mpr.UpdateMicPcInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkEndInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkMuteInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkStartInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueInfo;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkValueTop3Info;
import com.bratetix.commonapp.util.LogUtils;
import com.bratetix.live.entity.KaiShouHuInfo;
import com.bratetix.live.entity.PKEndInfo;
import com.bratetix.live.entity.PKStartInfo;
import com.bratetix.live.entity.PKValueInfo;
import com.bratetix.live.entity.PkOverInfo;
import com.bratetix.live.entity.RoomTopUser;
import com.bratetix.websocket.client.WebSocketClient;
import java.util.ArrayList;
import lib.util.ListUtil;
import lib.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relays room socket events to mActivity and sends outgoing room actions over mWebSocketClient.
 * Two-room PKs are converted to the PKStartInfo, PKValueInfo and PKEndInfo objects, while PKs with
 * more rooms are passed on as parsed. Most handlers do nothing while mActivity is null.
 */
public class RoomService extends Service implements RoomTaskImp {

    private WebSocketClient mWebSocketClient;
    protected RoomActivity mActivity;

    /**
     * Any parse or mapping failure, including the one raised inside onPKStart, is logged here and
     * the event is dropped.
     */
    private void onPkStartMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkStartInfo multiPkStartInfo = gson.fromJson(data, MultiPkStartInfo.class);
            if (multiPkStartInfo.isMultiPk()) {//多人PK
                if (mActivity != null) {
                    mActivity.onPkStartMulti(multiPkStartInfo);
                }
            } else {//单人PK
                onPKStart(multiPkStartInfo, null, null);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Both data and pkValueInfo are null when called from the start event, so fromValue, toValue,
     * startTime and pkValueInfo are then left unset.
     */
    private void onPKStart(MultiPkStartInfo multiPkStartInfo, MultiPkValueInfo.Data data, PKValueInfo pkValueInfo) {
        LogUtils.d("getOptMicList--->3");
        if (mActivity == null) {
            return;
        }
        // The configured time is in minutes and is sent on as seconds, e.g. "5" becomes "300". A
        // non-numeric value throws here, before the activity is notified.
        String totalSecond = String.valueOf(Integer.parseInt(multiPkStartInfo.time) * 60);
        // The config must list at least two rooms. Index 0 is always the "from" side and index 1
        // the "to" side, and a shorter list throws to the caller's catch.
        MultiPkItem pkItem1 = multiPkStartInfo.rooms.get(0);
        String haoma1 = pkItem1.haoma;
        String nickname1 = pkItem1.nickname;
        String userid1 = pkItem1.userid;

        MultiPkItem pkItem2 = multiPkStartInfo.rooms.get(1);
        String haoma2 = pkItem2.haoma;
        String nickname2 = pkItem2.nickname;

        String userid2 = pkItem2.userid;

        PKStartInfo info = new PKStartInfo();
        info.from = haoma1;
        info.fromRoomNumber = pkItem1.roomnumber;
        info.to = haoma2;
        info.toRoomNumber = pkItem2.roomnumber;
        info.time = totalSecond;
        info.double_time = null;
        info.from_nickname = nickname1;
        info.from_userid = userid1;
        info.to_nickname = nickname2;
        info.to_userid = userid2;

        info.from_level_image = null;
        info.to_level_image = null;
        info.isPC = false;

        info.mall_pk = null;

        if (data != null) {
            ArrayList<MultiPkValueItem> rooms = data.rooms;
            if (!ListUtil.isEmptyOrNull(rooms)) {
                info.fromValue = rooms.get(0).pkvalue;
                // With only one value entry, toValue stays unset rather than defaulting to "0".
                if (rooms.size() > 1) {
                    info.toValue = rooms.get(1).pkvalue;
                }
            }
            info.startTime = data.starttime;
        }

        // The rooms are kept in the same from/to order as the fields above.
        info.pkJsonRooms = new JSONArray();
        info.pkJsonRooms.put(pkItem1.toJson());
        info.pkJsonRooms.put(pkItem2.toJson());
        info.pkValueInfo = pkValueInfo;
        mActivity.onGetPKStart(info);
    }

    private void onPkValueMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkValueInfo multiPkValueInfo = gson.fromJson(data, MultiPkValueInfo.class);
            if (mActivity != null) {
                // Only more than two value rooms counts as multi-PK. Zero, one or two rooms go to
                // onPKValue, which ignores fewer than two.
                boolean isMultiPk = multiPkValueInfo.data.rooms.size() > 2;
                if (isMultiPk) {//多人PK
                    mActivity.onPkValueMulti(multiPkValueInfo);
                } else {//单人PK
                    onPKValue(multiPkValueInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Returns the built value info, or null when there is no activity, no info, or fewer than two
     * value rooms. The activity is notified only when non-null is returned.
     */
    private PKValueInfo onPKValue(MultiPkValueInfo multiPkValueInfo) {
        // 单人PK
        if (mActivity != null && multiPkValueInfo != null) {
            if (ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms)) {
                return null;
            }
            if (multiPkValueInfo.data.rooms.size() < 2) {
                return null;
            }
            MultiPkValueItem valueItem1 = multiPkValueInfo.data.rooms.get(0);
            MultiPkValueItem valueItem2 = multiPkValueInfo.data.rooms.get(1);

            PKValueInfo info = new PKValueInfo();
            info.from = valueItem1.pkvalue;
            info.to = valueItem2.pkvalue;
            // A side with no top3 entries leaves its user list and JSON array null rather than
            // empty.
            if (!ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms.get(0).top3)) {

                // The user objects carry only the userid, while the JSON array keeps each full
                // top3 entry.
                ArrayList<RoomTopUser> usersfrom = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                for (MultiPkValueTop3Info pkValueTop3Info : multiPkValueInfo.data.rooms.get(0).top3) {
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = pkValueTop3Info.userid;
                    usersfrom.add(roomTopUser);
                    jsonArray.put(pkValueTop3Info.toJson());
                }
                info.usersfrom = usersfrom;
                info.top3Left = jsonArray;
            }
            // Room 1's top3 fills the right-hand fields usersto and top3Right.
            if (!ListUtil.isEmptyOrNull(multiPkValueInfo.data.rooms.get(1).top3)) {

                ArrayList<RoomTopUser> usersfrom = new ArrayList<>();
                JSONArray jsonArray = new JSONArray();
                for (MultiPkValueTop3Info pkValueTop3Info : multiPkValueInfo.data.rooms.get(1).top3) {
                    RoomTopUser roomTopUser = new RoomTopUser();
                    roomTopUser.userid = pkValueTop3Info.userid;
                    usersfrom.add(roomTopUser);
                    jsonArray.put(pkValueTop3Info.toJson());
                }
                info.usersto = usersfrom;
                info.top3Right = jsonArray;
            }
            mActivity.onGetPKValue(info);
            return info;
        }
        return null;
    }

    private void onPkStatusMulti(String json) {
        try {
            Gson gson = new Gson();
            MultiPkValueInfo multiPkValueInfo = gson.fromJson(json, MultiPkValueInfo.class);
            if (mActivity != null) {
                // Missing data or config means no PK is running. This case is forwarded as is,
                // whatever the room count.
                if (multiPkValueInfo.data == null || multiPkValueInfo.data.config == null) {//没有正在PK
                    mActivity.onPkStatusMulti(multiPkValueInfo);
                } else {
                    boolean isMultiPk = multiPkValueInfo.data.config.isMultiPk();
                    if (isMultiPk) {//多人PK
                        mActivity.onPkStatusMulti(multiPkValueInfo);
                    } else {//单人PK
                        long serverTime = multiPkValueInfo.data.getStartTime();
                        // The config decides from the server time whether this snapshot is a
                        // running PK or one that has already finished.
                        boolean b = multiPkValueInfo.data.config.isStartPk(serverTime);
                        if (b) {//开始
                            // onPKValue runs first as an argument, so the activity gets
                            // onGetPKValue before onGetPKStart. The value info it returns,
                            // possibly null, is attached to the start info.
                            onPKStart(multiPkValueInfo.data.config, multiPkValueInfo.data, onPKValue(multiPkValueInfo));
                        } else {//结束
                            // On a finished PK, the end event is sent before the final values.
                            onPKEnd(multiPkValueInfo.data);
                            onPKValue(multiPkValueInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onPkMuteMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkMuteInfo multiPkMuteInfo = gson.fromJson(data, MultiPkMuteInfo.class);
            if (mActivity != null) {
                mActivity.onPkMuteMulti(multiPkMuteInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onPkEndMulti(String data) {
        try {
            Gson gson = new Gson();
            MultiPkEndInfo multiPkEndInfo = gson.fromJson(data, MultiPkEndInfo.class);
            if (mActivity != null) {
                boolean isMultiPk = multiPkEndInfo.isMultiPk();
                if (isMultiPk) {//多人PK
                    mActivity.onPkEndMulti(multiPkEndInfo);
                } else {//单人PK
                    onPKEnd(multiPkEndInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    /**
     * Builds the end result of a two-room PK from a status snapshot. Any exception, including a
     * missing config or fewer than two config rooms, is logged and no end event is sent.
     */
    private void onPKEnd(MultiPkValueInfo.Data pkInfo) {
        // 单人PK
        if (mActivity == null) {
            return;
        }
        try {
            String value1;
            long va1;
            String value2;
            long va2;
            // A missing value list, or a missing entry in it, counts as "0" for that side.
            if (pkInfo.rooms != null) {
                value1 = "0";
                if (pkInfo.rooms.size() > 0) {
                    value1 = pkInfo.rooms.get(0).pkvalue;
                    // Values are parsed with Integer.parseInt, so anything outside int range or
                    // non-numeric throws and drops the whole end event.
                    va1 = Integer.parseInt(value1);
                } else {
                    va1 = 0;
                }
                value2 = "0";
                if (pkInfo.rooms.size() > 1) {
                    value2 = pkInfo.rooms.get(1).pkvalue;
                    va2 = Integer.parseInt(value2);
                } else {
                    va2 = 0;
                }
            } else {
                va1 = 0;
                va2 = 0;
                value1 = "0";
                value2 = "0";
            }

            MultiPkItem pkItem1 = pkInfo.config.rooms.get(0);
            PKEndInfo pkEndInfo = new PKEndInfo();
            pkEndInfo.from = pkItem1.haoma;
            pkEndInfo.fromRoomNumber = pkItem1.roomnumber;
            pkEndInfo.from_userid = pkItem1.userid;
            pkEndInfo.from_nickname = pkItem1.nickname;
            pkEndInfo.fromvalue = value1;
            pkEndInfo.from_level_image = null;

            MultiPkItem pkItem2 = pkInfo.config.rooms.get(1);
            pkEndInfo.to = pkItem2.haoma;
            pkEndInfo.toRoomNumber = pkItem2.roomnumber;
            pkEndInfo.to_userid = pkItem2.userid;
            pkEndInfo.to_nickname = pkItem2.nickname;
            pkEndInfo.tovalue = value2;
            pkEndInfo.to_level_image = null;
            // cf_time is in minutes and is converted to seconds, e.g. "3" becomes "180".
            pkEndInfo.time = String.valueOf(Integer.parseInt(pkInfo.config.cf_time) * 60);

            // winner holds the higher PK value
            String winner;
            // The comparison is numeric, not textual. "10" beats "9", and equal values such as "5"
            // and "5" give a null winner. The winner is the value string, not a user id.
            if (va1 == va2) {
                winner = null;//平局
            } else if (va1 > va2) {
                winner = value1;
            } else {
                winner = value2;
            }

            pkEndInfo.winner = winner;
            pkEndInfo.isPC = false;
            mActivity.onGetPKEnd(pkEndInfo);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    /**
     * Same mapping as the snapshot version, but values and rooms come from the end message. The
     * two lists are read by the same index.
     */
    private void onPKEnd(MultiPkEndInfo multiPkEndInfo) {
        // 单人PK
        if (mActivity == null) {
            return;
        }
        try {
            String value1;
            long va1;
            String value2;
            long va2;
            // As above, a missing list or entry means "0" for that side.
            if (multiPkEndInfo.values != null) {
                value1 = "0";
                if (multiPkEndInfo.values.size() > 0) {
                    value1 = multiPkEndInfo.values.get(0).pkvalue;
                    va1 = Integer.parseInt(value1);
                } else {
                    va1 = 0;
                }
                value2 = "0";
                if (multiPkEndInfo.values.size() > 1) {
                    value2 = multiPkEndInfo.values.get(1).pkvalue;
                    va2 = Integer.parseInt(value2);
                } else {
                    va2 = 0;
                }
            } else {
                va1 = 0;
                va2 = 0;
                value1 = "0";
                value2 = "0";
            }

            // The end message must list at least two rooms, or the event is dropped in the catch.
            MultiPkItem pkItem1 = multiPkEndInfo.rooms.get(0);
            PKEndInfo pkEndInfo = new PKEndInfo();
            pkEndInfo.from = pkItem1.haoma;
            pkEndInfo.fromRoomNumber = pkItem1.roomnumber;
            pkEndInfo.from_userid = pkItem1.userid;
            pkEndInfo.from_nickname = pkItem1.nickname;
            pkEndInfo.fromvalue = value1;
            pkEndInfo.from_level_image = null;

            MultiPkItem pkItem2 = multiPkEndInfo.rooms.get(1);
            pkEndInfo.to = pkItem2.haoma;
            pkEndInfo.toRoomNumber = pkItem2.roomnumber;
            pkEndInfo.to_userid = pkItem2.userid;
            pkEndInfo.to_nickname = pkItem2.nickname;
            pkEndInfo.tovalue = value2;
            pkEndInfo.to_level_image = null;
            // Minutes converted to seconds, e.g. "3" becomes "180".
            pkEndInfo.time = String.valueOf(Integer.parseInt(multiPkEndInfo.cf_time) * 60);

            // winner holds the higher PK value
            String winner;
            if (va1 == va2) {
                winner = null;//平局
            } else if (va1 > va2) {
                winner = value1;
            } else {
                winner = value2;
            }

            pkEndInfo.winner = winner;
            pkEndInfo.isPC = false;
            mActivity.onGetPKEnd(pkEndInfo);
        } catch (Exception e) {
            LogUtils.e(e.toString());
        }
    }

    private void onPkOverMulti(String data) {
        try {
            Gson gson = new Gson();
            // The payload is parsed as MultiPkStartInfo only to learn whether it was a multi-PK. A
            // two-room PK ends with an empty PkOverInfo.
            MultiPkStartInfo multiPkStartInfo = gson.fromJson(data, MultiPkStartInfo.class);
            if (mActivity != null) {
                boolean isMultiPk = multiPkStartInfo.isMultiPk();
                if (isMultiPk) {//多人PK
                    mActivity.onMultiPkOver();
                } else {//单人PK
                    PkOverInfo pkOverInfo = new PkOverInfo();
                    mActivity.onGetPKOver(pkOverInfo);
                }
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onUpdateMicPc(String data) {
        try {
            Gson gson = new Gson();
            UpdateMicPcInfo updateMicPcInfo = gson.fromJson(data, UpdateMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onUpdateMicPc(updateMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onInviteMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onInviteMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onUpPrivateMic() {

        if (mActivity != null) {
            mActivity.onUpPrivateMic();
        }
    }

    private void onApplyViewPrivateMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onApplyViewPrivateMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onAgreeViewPrivateMic(String data) {
        try {
            Gson gson = new Gson();
            InviteMicPcInfo inviteMicPcInfo = gson.fromJson(data, InviteMicPcInfo.class);
            if (mActivity != null) {
                mActivity.onAgreeViewPrivateMic(inviteMicPcInfo);
            }
        } catch (Exception e) {
            Log.e("RoomService", e.toString(), e);
        }
    }

    private void onClosePrivateMic(String anchorNumber) {

        if (mActivity != null) {
            mActivity.onClosePrivateMic(anchorNumber);
        }
    }

    private void onUpdateMicList() {

        if (mActivity != null) {
            mActivity.onUpdateMicList();
        }
    }

    private void onGetAnnounceMessage(String msg) {


        if (mActivity != null) {
            mActivity.onGetAnnounceMessage(msg);
        }
    }

    private void onSetSpeakStatus(String data) {


        if (mActivity != null) {
            mActivity.onSetSpeakStatus(data);
        }
    }

    private void onBlockOut(String msg) {


        if (mActivity != null) {
            mActivity.onBlockOut(msg);
        }
    }

    private void onMicRoomInvite(String data) {

        if (mActivity != null) {
            mActivity.onMicRoomInvite(data);
        }
    }

    private void onMoveTo(String data) {

        if (mActivity != null) {
            mActivity.onMoveTo(data);
        }
    }

    /**
     * Returns null, not an empty list, for a null or empty array. Entries that are not JSON
     * objects are skipped, and missing fields become "" through optString.
     */
    private ArrayList<RoomTopUser> parsePkTopUser(JSONArray jsonArray) {
        ArrayList<RoomTopUser> list = null;
        if (jsonArray != null && jsonArray.length() != 0) {
            list = new ArrayList<>();
            int length = jsonArray.length();
            for (int i = 0; i < length; i++) {
                JSONObject jo;
                try {
                    jo = jsonArray.getJSONObject(i);
                    RoomTopUser item = new RoomTopUser();
                    String userid = jo.optString("userid");
                    item.userid = userid;
                    String guard = jo.optString("guard");
                    item.guard = guard;
                    String guizhu = jo.optString("guizhu");
                    item.guizhu = guizhu;
                    String top3 = jo.optString("top3");
                    item.top3 = top3;
                    list.add(item);
                } catch (JSONException e) {
                }
            }
        }
        return list;
    }


    //打开下一轮
    public void openNextTurn(String game_id, String need_gift_balance, String get_gift_balance) {

        // Every sender below does nothing when the socket is absent or closed. The message is
        // dropped, not queued.
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action", "open_next_turn");
                jo.put("game_id", game_id);
                jo.put("need_gift_balance", need_gift_balance);
                jo.put("get_gift_balance", get_gift_balance);
                // If a put fails partway, the partly filled object is still sent below.
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    //红包结束通知
    public void redPackageEnd(boolean isAnchorGive) {

        // Only the giving anchor reports the end. Otherwise nothing is sent.
        if (isAnchorGive) {//是主播的后再操作

            if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
                JSONObject jo = new JSONObject();
                try {
                    // The same action name is written under both "action" and "action2".
                    jo.put("action", "redpackage_end");
                    jo.put("action2", "redpackage_end");
                } catch (JSONException e) {
                }

                // This message is sent without addNew.
                String msg = jo.toString();
                mWebSocketClient.send(msg);
                Log.d("RoomService", "send_msg: ->" + msg);
            }

        }

    }

    //发送ping
    private void pingReturn() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "ping");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }


    //接收到开守护
    public void onKaiShouHu(JSONObject jsonObject) {
        // from, fromnickname, to and tonickname are all required, and the event is ignored if any
        // is empty. The avatar update times may be "".
        String from = jsonObject.optString("from");
        if (StringUtil.isEmptyOrNull(from)) {
            return;
        }
        String fromnickname = jsonObject.optString("fromnickname");
        if (StringUtil.isEmptyOrNull(fromnickname)) {
            return;
        }
        String to = jsonObject.optString("to");
        if (StringUtil.isEmptyOrNull(to)) {
            return;
        }
        String tonickname = jsonObject.optString("tonickname");
        if (StringUtil.isEmptyOrNull(tonickname)) {
            return;
        }
        String fromavatarupdatetime = jsonObject.optString("fromavatarupdatetime");
        String toavatarupdatetime = jsonObject.optString("toavatarupdatetime");

        KaiShouHuInfo info = new KaiShouHuInfo();
        info.fromuserid = from;
        info.fromnickname = fromnickname;
        info.fromavatarupdatetime = fromavatarupdatetime;

        info.touserid = to;
        info.tonickname = tonickname;
        info.toavatarupdatetime = toavatarupdatetime;

        // This handler does not check mActivity for null itself.
        mActivity.onSomeOneKaiShouhu(info);
    }

    //进入付费模式
    public void beginPayMode() {

        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "begin_pay_mode");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }


    }

    //离开付费模式
    public void endPayMode() {

        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "end_pay_mode");
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }


    }

    //申请上麦
    public void applyMic(String from_usernumber, String from_nickname) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    /**
     * A null gender is not written, because org.json's put with a null value removes the key. An
     * empty gender is still sent, unlike in the four-argument applyMic.
     */
    public void applyMicWithGender(String from_usernumber, String from_nickname, String gender) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                jo.put("from_gender", gender);
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void applyMic(String from_usernumber, String from_nickname, String pos) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                // pos is included only when it is non-empty.
                if (!StringUtil.isEmptyOrNull(pos)) {
                    jo.put("pos", pos);
                }
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    public void applyMic(String from_usernumber, String from_nickname, String pos, String gender) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                jo.put("action2", "microom_apply");
                jo.put("from_usernumber", from_usernumber);
                jo.put("from_nickname", from_nickname);
                if (!StringUtil.isEmptyOrNull(pos)) {
                    jo.put("pos", pos);
                }
                // Gender is included only when it is non-empty.
                if (!StringUtil.isEmptyOrNull(gender)) {
                    jo.put("from_gender", gender);
                }
                addNew(jo);
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    //同意申请连麦
    public void agreeMic(String from_userid) {

        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                // Agree and refuse share action "microom_agree" and differ only in status: "1"
                // here and "0" in refuseMic. Neither goes through addNew.
                jo.put("action2", "microom_agree");
                jo.put("from_userid", from_userid);
                jo.put("status", "1");
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }

    //拒绝申请连麦
    public void refuseMic(String from_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject jo = new JSONObject();
            try {
                // status "0" marks a refusal of the same "microom_agree" action.
                jo.put("action2", "microom_agree");
                jo.put("from_userid", from_userid);
                jo.put("status", "0");
            } catch (JSONException e) {
            }

            String msg = jo.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

    }


}
