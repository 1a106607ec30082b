package com.bratetix.commonapp.module.room.controller;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import com.bratetix.commonapp.module.room.extra.audio.ChangeRoomSettingData;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.commonapp.module.room.viewer.audio.AudioRoomFloatService;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.websocket.client.WebSocketClient;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import lib.util.StringUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service that turns room commands into single JSON messages on one WebSocket. It also keeps the
 * cover, name and exit room used by the floating audio window and by exit checks.
 */
public class RoomService extends Service implements RoomTaskImp {
    private WebSocketClient mWebSocketClient;

    private Context serviceContext;
    private boolean isHoldRoom = false;

    private String mPicUrl;
    private String mName;
    private String mExitRoom;
    private String keepshowercateid;

    private int mRoomMode = 0;

    public void startMarry() {
        // Like every sender here, this drops the message silently when the socket is missing or
        // not open. Nothing is queued or retried, so the caller gets no sign that the command was
        // lost.
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        // Keys are fixed non-null strings, so put does not throw here and the empty catch is only
        // there for the checked exception.
        try {
            obj.put("action2", "start_marry");
        } catch (JSONException e) {
        }
        // The payload is one JSON object whose action2 names the command, e.g.
        // {"action2":"start_marry"}.
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        // The full payload, including any user ids, goes to the debug log.
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void pubMarryResult() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "public_result");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void finishMarry() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_end");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void overMarry() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_over");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void marryChoose(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "marry_choose");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void changeVideoCover(String roomnumber, String coverpath) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_video_status");
            obj.put("roomnumber", roomnumber);
            obj.put("coverpath", coverpath);
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void zhuchiXiaMai() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "emcee_cancel");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void applyZhuChi() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "emcee_apply");
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void turnOnPwd() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_room_title");
            // "1" turns the password on, and turnOffPwd sends "-1" with the same action.
            obj.put("pwdstatus", "1");
            // showercateid is added only after keepShowerCate has stored a non-empty id. That id
            // stays until it is replaced.
            if (!StringUtil.isEmptyOrNull(keepshowercateid)) {
                obj.put("showercateid", keepshowercateid);
            }
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    /**
     * Read only by turnOnPwd and turnOffPwd. A null or empty id leaves the category out of those
     * messages.
     */
    public void keepShowerCate(String cateid) {
        this.keepshowercateid = cateid;
    }

    public void turnOffPwd() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "change_room_title");
            obj.put("pwdstatus", "-1");
            if (!StringUtil.isEmptyOrNull(keepshowercateid)) {
                obj.put("showercateid", keepshowercateid);
            }
        } catch (JSONException e) {
        }
        String msg = obj.toString();
        mWebSocketClient.send(msg);
        Log.d("RoomService", "send_msg: ->" + msg);
    }

    public void changeRoomSetting(ChangeRoomSettingData settingData) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_title");
                obj.put("title", settingData.showtitle);
                obj.put("intro", settingData.roomprofile);
                obj.put("pwdstatus", settingData.pwdstatus);
                obj.put("showercateid", settingData.cateid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }

        // This runs even when the socket is closed, so settingData must never be null. The type
        // message goes out after the title message, and changeRoomType drops it itself when the
        // socket is not open.
        if (settingData.roomtypechanged) {
            changeRoomType(settingData.roomtype);
        }
    }

    public void changeRoomTitle(String showtitle, String cateid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_title");
                obj.put("title", showtitle);
                obj.put("showercateid", cateid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
        // The room type is always derived from cateid and sent after the title, so every title
        // change also resends the room type.
        String roomtype = RoomInfo.getRoomType(cateid);
        changeRoomType(roomtype);
    }

    public void changeRoomType(String type) {//改变房间类型
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_type");
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void createSecretRoom(String inviteid, boolean payType) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "change_room_type");
                obj.put("type", "secretchat");
                // invite is left out when inviteid is null or empty.
                if (!StringUtil.isEmptyOrNull(inviteid)) {
                    obj.put("invite", inviteid);
                }
                // true sends paymode "1" and false sends "2".
                obj.put("paymode", payType ? "1" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void startSecretRoom() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "start_secret_chat");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void endSecretRoom() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "end_secret_chat");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void clearUserValue(int position) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "clearpospoint");
                // The position is sent as a decimal string, e.g. 3 becomes "3".
                obj.put("pos", String.valueOf(position));
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeShouFei() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_pay_this_show");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkReady(JSONArray rooms, boolean isMulti) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_tozhubo_multi");
                obj.put("rooms", rooms);
                // "4" is sent when isMulti is true and "2" otherwise. multiPkEnd and multiPkOver
                // use the same mapping and default to "4".
                obj.put("type", isMulti ? "4" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkFail(String msg) {
        // The null user id reaches JSONObject.put, which removes the key on Android, so
        // faqiren_userid is left out of the message.
        multiPkFail(msg, null);
    }

    public void multiPkFail(String msg, String to_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_fail");
                obj.put("roomnumber", msg);
                obj.put("faqiren_userid", to_userid);
            } catch (JSONException e) {
            }
            String m = obj.toString();
            mWebSocketClient.send(m);
            Log.d("RoomService", "send_msg: ->" + m);
        }
    }

    public void applyZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_tozhubo");
                obj.put("faqiren", fromRoomnumber);
                obj.put("jieshouren", toRoomnumber);
                obj.put("time", byhour);
                // is_multi_pk is always "1" from this method.
                obj.put("is_multi_pk", "1");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void agreeZhuboPKMulti(String fromroom) {
        // The null user id and type remove those keys, so the message carries only action2 and
        // faqiren.
        agreeZhuboPKMulti(fromroom, null, null);
    }

    public void agreeZhuboPKMulti(String fromroom, String to_userid, String type) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_agree_multi");
                obj.put("faqiren", fromroom);
                obj.put("faqiren_userid", to_userid);
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void refuseZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour) {
        refuseZhuboPKMulti(fromRoomnumber, toRoomnumber, byhour, null);
    }

    public void refuseZhuboPKMulti(String fromRoomnumber, String toRoomnumber, String byhour, String to_userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_refuse");
                obj.put("faqiren", fromRoomnumber);
                obj.put("faqiren_userid", to_userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkStart(JSONArray rooms) {
        // Defaults to type "4", the same value multiPkReady sends for a multi PK.
        multiPkStart(rooms, "4");
    }

    public void multiPkStart(JSONArray rooms, String type) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_start_multi");
                obj.put("rooms", rooms);
                // The view rectangle and the two timings are fixed and sent as strings, not
                // numbers.
                obj.put("viewX", "0");
                obj.put("viewY", "0");
                obj.put("viewW", "1");
                obj.put("viewH", "0.6");
                obj.put("time", "5");
                obj.put("cf_time", "3");
                obj.put("type", type);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkMute(JSONArray mute_state, JSONArray rooms) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                // multiPkLeave uses this same action; only the fields differ (mute_state here,
                // config and leave_host there).
                obj.put("action2", "pk_host_to_room");
                obj.put("mute_state", mute_state);
                obj.put("rooms", rooms);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkEnd(JSONArray rooms) {
        multiPkEnd(rooms, true);
    }

    public void multiPkEnd(JSONArray rooms, boolean isMultiPk) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_end_multi");
                obj.put("rooms", rooms);
                obj.put("type", isMultiPk ? "4" : "2");
                obj.put("time", "5");
                obj.put("cf_time", "3");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkLeave(JSONObject config, JSONArray rooms, JSONObject leaveHost) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_host_to_room");
                obj.put("config", config);
                obj.put("rooms", rooms);
                obj.put("leave_host", leaveHost);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void multiPkOver(JSONArray rooms) {
        multiPkOver(rooms, true);
    }

    public void multiPkOver(JSONArray rooms, boolean isMultiPk) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "pk_over_multi");
                obj.put("rooms", rooms);
                obj.put("rooms", rooms);
                obj.put("type", isMultiPk ? "4" : "2");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    public void inviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 同意上麦
     *
     * @param userid
     */
    public void agreeInviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 拒绝上麦
     *
     * @param userid
     */
    public void disagreeInviteMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "disagree_invite_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 开启私密连线
     *
     * @param isVip
     */
    public void upPrivateMic(boolean isVip) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "up_private_mic");
                // A VIP sends type "2" and everyone else sends "1".
                obj.put("type", isVip ? "2" : "1");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 连线邀请
     *
     * @param userid
     */
    public void viewPrivateMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 同意连线
     *
     * @param userid
     */
    public void agreeViewMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "agree_view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 不同意连线请求
     *
     * @param userid
     */
    public void disagreeViewMic(String userid) {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "disagree_view_private_mic");
                obj.put("userid", userid);
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * 关闭私密连线
     */
    public void closePrivateMic() {
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("action2", "close_private_mic");
            } catch (JSONException e) {
            }
            String msg = obj.toString();
            mWebSocketClient.send(msg);
            Log.d("RoomService", "send_msg: ->" + msg);
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new string in which code points accepted
     * by isEmojiCharacter are written as plain-text tokens, and decode reverses this.
     */
    public String escape(String src) {
        if (src == null)
            return null;
        // emoji code points are written as <{u<hex>}>
        String hexStrSection = "<{u%s}>";
        int cpCount = src.codePointCount(0, src.length());
        StringBuilder buf = new StringBuilder(src.length());

        String hexStr = null;

        for (int i = 0; i < cpCount; i++) {

            // i counts code points, not chars, so a surrogate pair is visited once.
            // offsetByCodePoints walks from the start of the string on every pass.
            int codePoint = src.codePointAt(src.offsetByCodePoints(0, i));

            boolean inBasicLatinBlock = isEmojiCharacter(codePoint);
            if (inBasicLatinBlock) {
                // toHexString writes lowercase with no leading zeros. For example, 0x1F600 gives
                // "1f600" and the token "<{u1f600}>", which is the form decode's pattern reads
                // back.
                hexStr = Integer.toHexString(codePoint);
                buf.append(hexStrSection.replace("%s", hexStr));
            } else {
                buf.append((char) codePoint);
            }
        }
        return buf.toString();
    }

    public List<String> matchString(String src, String patternString) {
        List<String> matchList = new ArrayList<String>();
        Pattern pattern = Pattern.compile(patternString);
        Matcher matcher = pattern.matcher(src);
        while (matcher.find()) {
            // Only capture group 1 of each match is collected, in order. patternString must define
            // at least one group, or group(1) throws IndexOutOfBoundsException. No match gives an
            // empty list, never null.
            matchList.add(matcher.group(1));
        }
        return matchList;
    }

    /**
     * Reverses escape by replacing every "<{u<hex>}>" token with the character it names. Text
     * without tokens comes back unchanged.
     */
    public String decode(String src) {
        String hexStrSection = "<{u%s}>";
        // The lazy group stops at the first "}>", so two adjacent tokens are matched separately.
        // src must not be null, because Pattern.matcher rejects null.
        List<String> emojsChars = matchString(src, "\\<\\{u(.+?)\\}\\>");

        String replaceStr;
        for (String str : emojsChars) {
            replaceStr = hexStrSection.replace("%s", str);
            // Each token is parsed as base 16 and turned back into its code point, so "<{u1f600}>"
            // becomes U+1F600 as a surrogate pair. String.replace swaps every copy at once, so a
            // token that appears twice is already gone on the second pass and that replace does
            // nothing. Non-hex text inside the braces throws NumberFormatException, and a value
            // above 0x10FFFF throws IllegalArgumentException.
            src = src.replace(replaceStr, new String(Character.toChars(Integer.parseInt(new String(str), 16))));
        }
        return src;
    }

    /**
     * The cover and name are read at call time, so notifyRoomCover and notifyRoomName must be
     * called first or the float service receives null extras. isHoldRoom is set before that
     * service is started.
     */
    public void startServer(Context paramContext) {
        serviceContext = paramContext;
        isHoldRoom = true;

        Intent i = new Intent(serviceContext, AudioRoomFloatService.class);
        i.putExtra("PICPATH", mPicUrl);
        i.putExtra("NAME", mName);
        serviceContext.startService(i);
    }

    public void notifyRoomCover(String url) {
        mPicUrl = url;
    }

    public void notifyRoomName(String name) {
        mName = name;
    }

    /**
     * 通知退出房间
     *
     * @param roomnumber
     */
    public void notifyExitRoom(String roomnumber) {
        mExitRoom = roomnumber;
    }

    /**
     * Returns the literal "invalid" instead of a room number when exactly one of the two modes is
     * 6 (stored 0 and asked 6, or stored 6 and asked 0). In every other case it returns the last
     * value given to notifyExitRoom, which is null if that was never called.
     */
    public String getExitRoom(int roomMode) {
        // room mode 6 only matches the same mode
        if (mRoomMode == 6 || roomMode == 6) {
            if (mRoomMode != roomMode) {
                return "invalid";
            } else {
                return mExitRoom;
            }
        }
        return mExitRoom;
    }

    public String getExitRoom() {
        // Asks as mode 0, so the result is "invalid" whenever the stored mode is 6.
        return getExitRoom(0);
    }
}
