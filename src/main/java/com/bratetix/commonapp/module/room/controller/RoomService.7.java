package com.bratetix.commonapp.module.room.controller;
import android.app.Service;
import android.util.Log;
import com.bratetix.commonapp.module.room.roomconnection.RoomTaskImp;
import com.bratetix.live.entity.SendGiftInfo;
import com.bratetix.websocket.client.WebSocketClient;
import java.util.ArrayList;
import lib.util.StringUtil;
import org.json.JSONException;
import org.json.JSONObject;

// Room commands are built as JSON and sent over the web socket when it is open.
public class RoomService extends Service implements RoomTaskImp {


    /**
     * Every command method reads this field first. While it is null or not open, nothing is sent.
     */
    private WebSocketClient mWebSocketClient;

    /**
     * Sends microom_cancel with the user number under xiamai_usernumber.
     */
    public void micXiaMai(String xiamai_usernumber) {
        // A missing or closed socket makes the call a silent no-op. The command is not queued and
        // the caller gets no signal. Every sender below starts with this same guard.
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        // The catch is empty. If a put or addNew throws JSONException, the object built up to that
        // point is still serialized and sent, so the message can lack the keys after the failing
        // call.
        try {
            obj.put("action2", "microom_cancel");
            obj.put("xiamai_usernumber", xiamai_usernumber);
            // addNew receives the object only after every field is set. It sits inside the same
            // try, so a JSONException from it is swallowed like those from put.
            addNew(obj);
        } catch (JSONException e) {
        }

        // The object is serialized once, so the logged text is exactly the text that was sent.
        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micMute(String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_mute");
            obj.put("pos", pos);
            // The mute flag is sent as the string "1". micCancelMute sends "0" under the same
            // action2 and pos, so this value alone tells the two apart.
            obj.put("mute", "1");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micCancelMute(String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_mute");
            obj.put("pos", pos);
            // Same action2 and pos as micMute; "0" is the only difference.
            obj.put("mute", "0");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void micStartVoice(String voice_usernumber, String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_uservoice");
            obj.put("from_usernumber", voice_usernumber);
            obj.put("pos", pos);
            // Voice is the string "1" here and "0" in micStopVoice. Both use action2
            // "microom_uservoice" with from_usernumber and pos.
            obj.put("voice", "1");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micStopVoice(String voice_usernumber, String pos) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_uservoice");
            obj.put("from_usernumber", voice_usernumber);
            obj.put("pos", pos);
            obj.put("voice", "0");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Sends microom_top_wait for the given userid.
     */
    public void micTopUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_top_wait");
            obj.put("userid", userid);
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Sends microom_remove_wait for the given userid.
     */
    public void micRemoveWaitUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_remove_wait");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Sends microom_move with the target position under pos.
     */
    public void micMoveUser(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_move");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Lock and unlock differ only in action2, microom_lock or microom_unlock, and both send the
     * seat under pos.
     */
    public void micLockSeat(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_lock");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void micunLockSeat(String position) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_unlock");
            obj.put("pos", position);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Sends microom_baomai for the given userid.
     */
    public void micBaoUser(String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "microom_baomai");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * Sends only action2 "wan_fromuser" and id.
     */
    public void applyZhuboPlay(String id) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "wan_fromuser");
            obj.put("id", id);

        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Answers with action2 "wan_fromshow" and carries id, userid, title and money as strings.
     */
    public void returnZhuboPlay(String id,String userid,String title,String money) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "wan_fromshow");
            obj.put("id", id);
            obj.put("userid", userid);
            obj.put("title", title);
            // money is sent as a string, in the same form the caller passed it.
            obj.put("money", money);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void applyZhuboPK(String from, String to, String time) {
        // The five-argument overload receives null for both user ids. Android's JSONObject.put
        // removes a key when the value is null, so this form sends no faqiren_userid or
        // jieshouren_userid key at all, rather than a null value.
        applyZhuboPK(from, to, time, null, null);
    }

    public void applyZhuboPK(String from, String to, String time, String faqiren_userid, String jieshouren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            // time is passed through as a string and is not checked here.
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
            obj.put("jieshouren_userid", jieshouren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * This uses the same action2 as an ordinary PK request. The extra mall_pk "1" is the only
     * thing that marks this variant. agreeZhuboProductPK and refuseZhuboProductPK send the same
     * flag.
     */
    public void applyZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * This also uses action2 "pk_tozhubo". Only type "luandou" marks the variant, and
     * agreePKLuanDou and refusePKLuanDou carry the same type.
     */
    public void applyPKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * This also uses action2 "pk_tozhubo". The samecity "1" key is the only difference from
     * applyZhuboPK without user ids.
     */
    public void applyZhuboPKNear(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_tozhubo");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("samecity", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void applyZhubo3PK(String from, String to, String time) {
        // As with applyZhuboPK, the null user ids leave those two keys out of the message
        // entirely.
        applyZhubo3PK(from, to, time, null, null);
    }

    public void applyZhubo3PK(String from, String to, String time, String faqiren_userid, String jieshouren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_tozhubo");
            obj.put("faqiren", from);
            // The target goes under the key "three", not "jieshouren" as in the two-party request.
            // The three-party agree and refuse messages below still use "jieshouren".
            obj.put("three", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
            obj.put("jieshouren_userid", jieshouren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void agreeZhuboPK(String from, String to, String time) {
        // Passing null means faqiren_userid is absent from the payload, because put with a null
        // value removes the key.
        agreeZhuboPK(from, to, time, null);
    }

    /**
     * The agree message echoes faqiren, jieshouren and time as given by the caller.
     */
    public void agreeZhuboPK(String from, String to, String time, String faqiren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * The three-party refusal uses pk3_refuse and the jieshouren key, not "three".
     */
    public void refuseZhubo3PK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    /**
     * The three-party agreement uses pk3_agree and the jieshouren key, not "three".
     */
    public void agreeZhubo3PK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk3_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void agreeZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void agreePKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_agree");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refuseZhuboPK(String from, String to, String time) {
        // Passing null means faqiren_userid is absent from the payload, because put with a null
        // value removes the key.
        refuseZhuboPK(from, to, time, null);
    }

    public void refuseZhuboPK(String from, String to, String time, String faqiren_userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("faqiren_userid", faqiren_userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refuseZhuboProductPK(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("mall_pk", "1");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void refusePKLuanDou(String from, String to, String time) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "pk_refuse");
            obj.put("faqiren", from);
            obj.put("jieshouren", to);
            obj.put("time", time);
            obj.put("type", "luandou");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void rootCloseRoom() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // Closing reuses the chat action with the fixed text "END" and no "to" key.
            // sendMessage, by contrast, addresses "ALL".
            obj.put("action2", "sendMessage");
            obj.put("msg", "END");
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void rootSendSYS(String msg) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            // The text gets the literal prefix "SYS,|". For msg "hi", the msg field is "SYS,|hi".
            obj.put("msg", "SYS,|" + msg);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void rootSendGLBSYS(String msg) {

        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            // The prefix is "GLBSYS,|", so msg "hi" becomes "GLBSYS,|hi". Apart from that prefix,
            // this matches rootSendSYS.
            obj.put("msg", "GLBSYS,|" + msg);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void sendMessage(String content) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendMessage");
            // Room chat always goes to "ALL". sendPrivateMessage puts a user id in this same "to"
            // key instead.
            obj.put("to", "ALL");
            obj.put("msg", content);
            addNew(obj);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    /**
     * Addressed to one user through "to". Unlike sendMessage, the object is not passed to addNew.
     */
    public void sendPrivateMessage(String userid, String content) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "sendPrivateMessage");
            obj.put("to", userid);
            obj.put("msg", content);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void switchChat(String roomnumber, String userid) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "switchChat");
            obj.put("userid", userid);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void kickOut(String roomnumber, String userid) {
        kickOut(roomnumber, userid, null);
    }

    public void kickOut(String roomnumber, String userid, String kickoutMsg) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "kickOut");
            obj.put("userid", userid);
            // Null and empty texts are both left out. Only a non-empty kickoutMsg adds the key;
            // otherwise the message holds just action2 and userid.
            if (!StringUtil.isEmptyOrNull(kickoutMsg)) {
                obj.put("kickoutMsg", kickoutMsg);
            }
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void pausePlay() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // pausePlay and restartPlay share action2 "clientAction". The inner "action" value,
            // video_stop or video_start, is what differs.
            obj.put("action2", "clientAction");
            obj.put("action", "video_stop");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void restartPlay() {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "clientAction");
            obj.put("action", "video_start");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }

    public void sendPacket(String roomnumber, String total, String num, String type, String word) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            // The par keys are positional: par1 is total, par2 num, par3 type and par4 word. For
            // example, total "100" and num "5" give par1 "100" and par2 "5".
            obj.put("action2", "hongbao");
            obj.put("action", "fa");
            obj.put("par1", total);
            obj.put("par2", num);
            obj.put("par3", type);
            obj.put("par4", word);
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }


    public void takePacket(String roomnumber, String id, boolean needshare) {
        if (mWebSocketClient == null || !mWebSocketClient.isOpen()) {
            return;
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("action2", "hongbao");
            obj.put("action", "qiang");
            obj.put("par1", id);
            // par2 is "share" only when needshare is true.
            if (needshare) {
                obj.put("par2", "share");
            } else {
                obj.put("par2", "");
            }

            // par3 and par4 are always put, so a grab carries the same four par keys as
            // sendPacket.
            obj.put("par3", "");
            obj.put("par4", "");
        } catch (JSONException e) {
        }

        String log = obj.toString();
        mWebSocketClient.send(log);
        Log.d("RoomService", "send_msg: ->" + log);
    }




    /**
     * Fills a SendGiftInfo with no road path and no position, then hands it to
     * sendGift(SendGiftInfo). This overload does no socket check of its own.
     */
    public void sendGift(String giftId, int count, int attach, String toId, String toName, String fromId, String fromname, String giftWord, String showid, String roomnumber) {
        SendGiftInfo info = new SendGiftInfo();
        info.giftId = giftId;
        info.count = count;
        info.attach = attach;
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromId;
        info.fromname = fromname;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.roadpath = null;
        info.position = null;

        sendGift(info);
    }

    /**
     * Same as the overload above, but it passes roadpath through as given, a list of float lists.
     * position stays null.
     */
    public void sendGift(String giftId, int count, int attach, String toId, String toName, String fromId, String fromname, String giftWord, String showid, String roomnumber, ArrayList<ArrayList<Float>> roadpath) {
        SendGiftInfo info = new SendGiftInfo();
        info.giftId = giftId;
        info.count = count;
        info.attach = attach;
        info.toId = toId;
        info.toName = toName;
        info.fromId = fromId;
        info.fromname = fromname;
        info.giftWord = giftWord;
        info.showid = showid;
        info.roomnumber = roomnumber;
        info.roadpath = roadpath;
        info.position = null;

        sendGift(info);
    }

}
