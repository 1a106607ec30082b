/*
 * Keeps the mic-seat state of a voice room (seat occupants, seat statuses, seat roles, seat values
 * and wait lists, mostly in maps keyed by seat index) and routes it to one of five seat views
 * chosen by the current mode string. changeMode shows the view for the new mode, hides the others
 * and relabels the room type. The notify methods then push the stored maps into that view only
 * while it is showing, so data setters must run before the matching notify call. cloneForHold and
 * cloneFromHold pass the same map objects between instances. A one-second scheduled task posts a
 * secret-chat elapsed time over EventBus while seats 0 and 1 are both filled.
 */
package com.bratetix.commonapp.module.room.extra.audio.userview.control;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.extra.audio.userview.OrderUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.SecretUserView;
import com.bratetix.commonapp.module.room.extra.audio.userview.ShouHuModeView;
import com.bratetix.commonapp.module.room.extra.audio.userview.VoiceMarryView;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AudioAUserView;
import com.bratetix.live.entity.MarryEndInfo;
import com.bratetix.live.entity.MarryLoveResultInfo;
import com.bratetix.live.entity.MarryLoverInfo;
import com.bratetix.live.entity.MarryLoverValueInfo;
import com.bratetix.live.entity.MarryMvpInfo;
import com.bratetix.live.entity.MicStatusInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lib.util.DateUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Works as a dispatcher: most public methods switch on mNowMode and call the same-named method on
 * that mode's view, doing nothing when the view is null or not showing. The secretchat branch is
 * empty for the zhuchi and value calls, and a mode string that matches no case falls through with
 * no effect.
 */
public class VoiceUserViewControl {
    /**
     * Empty until the first changeMode, and initMode's delayed switch applies only while it is
     * still empty. changeMode stores "normal" in place of an empty name or "friend", and an
     * unknown name is replaced by "normal" through the default branch.
     */
    private String mNowMode = "";
    /**
     * Seat index to occupant. A null value marks an empty seat, and setUser keeps the keys of
     * seats beyond the newest list, so size() also counts those empty seats.
     */
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;
    /**
     * Seat index to raw status string. It is read through MicStatusInfo helpers in isMuteOnWiPos
     * and isLockWiPos, and compared directly with "1" in isFullMic.
     */
    private HashMap<Integer, String> mMicStatuses;
    /**
     * Seat index to one of the AUTH_ constants. It is the only source for finding the zhuchi seat
     * and the boss seat.
     */
    private HashMap<Integer, String> mMicAuths;
    /**
     * Seat index to per-seat value string, pushed to the showing view by notifyValues.
     */
    private HashMap<Integer, String> mMicValues;
    /**
     * Normal wait list. checkOrderViewStatus scans it for the local user.
     */
    private ArrayList<MicStatusInfo.User> mNorWaits;
    /**
     * Wait lists keyed by seat number as a string. The boss list is the entry stored under
     * getBossPos().
     */
    private HashMap<String, ArrayList<MicStatusInfo.User>> mPosWaits;
    /**
     * Size of the boss wait list, 0 when there is none. setPosWait keeps it in step, and
     * notifyUsers passes it to the order view as text.
     */
    public int bossWaitNum;
    private ArrayList<MicStatusInfo.User> mBosses;
    /**
     * Room-type label. Every changeMode branch rewrites its text.
     */
    private TextView tv_roomtype;
    /**
     * Handed to the marry view by the friend branch of changeMode.
     */
    private View topView;
    private VoiceMarryView voiceMarryView;
    private ShouHuModeView shouhuModeView;
    private SecretUserView secretUserView;
    private AudioAUserView audioAUserView;
    private OrderUserView orderUserView;
    /**
     * Order-mode controls are kept here so they can be forwarded to the order view. The non-order
     * branches of changeMode hide these controls or reset their position.
     */
    private ImageView iv_order_edit;
    private View pointView;
    private TextView tv_order_list;

    //喜结连理的数据
    private MarryMvpInfo marryMvpInfo;
    /**
     * Marry-mode data is stored separately from the views so that restoreUsers and
     * notifyMarryStatus can replay it onto the marry view.
     */
    private MarryLoverInfo marryLoverInfo;
    /**
     * Chooser flags, replayed by showMarryChoose.
     */
    private ArrayList<Boolean> marryChoose;
    private MarryLoverValueInfo marryLoverValueInfo;
    private MarryLoveResultInfo marryLoveResultInfo;
    private MarryEndInfo marryEndInfo;

    /**
     * Builds a holder that gets a clone of each non-null view and the very same map and list
     * objects as this instance. Assigning a reference shares the object, so later edits made here
     * are visible in the holder. audioAUserView is cloned only when present because
     * setAudioAUserView dereferences its argument, while the other setters accept null. The
     * holder's topView ends up null, since setVoiceMarryView is given null for it.
     */
    public VoiceUserViewControl cloneForHold() {
        VoiceUserViewControl clone = new VoiceUserViewControl();
        clone.setShouHuModeView(shouhuModeView != null ? shouhuModeView.cloneForHold() : null);
        if (audioAUserView != null) {
            clone.setAudioAUserView(audioAUserView.cloneForHold());
        }
        clone.setOrderUserView(orderUserView != null ? orderUserView.cloneForHold() : null);
        clone.setVoiceMarryView(voiceMarryView != null ? voiceMarryView.cloneForHold() : null, null);
        clone.setSecretUserView(secretUserView != null ? secretUserView.cloneForHold() : null);
        clone.mMicUsers = mMicUsers;
        clone.mMicStatuses = mMicStatuses;
        clone.mMicAuths = mMicAuths;
        clone.mNorWaits = mNorWaits;
        clone.mPosWaits = mPosWaits;
        clone.mBosses = mBosses;
        clone.bossWaitNum = bossWaitNum;
        clone.mNowMode = mNowMode;
        clone.marryMvpInfo = marryMvpInfo;
        clone.marryLoverInfo = marryLoverInfo;
        clone.marryChoose = marryChoose;
        clone.marryLoverValueInfo = marryLoverValueInfo;
        clone.marryLoveResultInfo = marryLoveResultInfo;
        clone.marryEndInfo = marryEndInfo;
        clone.mMicValues = mMicValues;
        clone.secretStartTime = secretStartTime;

        return clone;
    }

    /**
     * Restores each view of this instance from the matching view in the given holder, but only
     * when both sides have one. It then writes this instance's data fields into the holder, so
     * views flow holder-to-this and data flows this-to-holder.
     */
    public void cloneFromHold(VoiceUserViewControl clone) {
        if (shouhuModeView != null && clone.shouhuModeView != null) {
            shouhuModeView.cloneFromHold(clone.shouhuModeView);
        }
        if (audioAUserView != null && clone.audioAUserView != null) {
            audioAUserView.cloneFromHold(clone.audioAUserView);
        }
        if (orderUserView != null && clone.orderUserView != null) {
            orderUserView.cloneFromHold(clone.orderUserView);
        }
        if (voiceMarryView != null && clone.voiceMarryView != null) {
            voiceMarryView.cloneFromHold(clone.voiceMarryView);
        }
        if (secretUserView != null && clone.secretUserView != null) {
            secretUserView.cloneFromHold(clone.secretUserView);
        }
        clone.mMicUsers = mMicUsers;
        clone.mMicStatuses = mMicStatuses;
        clone.mMicAuths = mMicAuths;
        clone.mNorWaits = mNorWaits;
        clone.mPosWaits = mPosWaits;
        clone.mBosses = mBosses;
        clone.bossWaitNum = bossWaitNum;
        clone.mNowMode = mNowMode;
        clone.marryMvpInfo = marryMvpInfo;
        clone.marryLoverInfo = marryLoverInfo;
        clone.marryChoose = marryChoose;
        clone.marryLoverValueInfo = marryLoverValueInfo;
        // The love-result object is flagged isRestore before the holder gets it. Because the
        // holder receives the same object, this instance sees the flag too.
        if (marryLoveResultInfo != null) {
            marryLoveResultInfo.isRestore = true;
        }
        clone.marryLoveResultInfo = marryLoveResultInfo;
        clone.marryEndInfo = marryEndInfo;
        clone.mMicValues = mMicValues;
        clone.secretStartTime = secretStartTime;
    }

    /**
     * Stores the marry view and the top view. changeMode later hands topView to the marry view
     * when the friend branch runs.
     */
    public void setVoiceMarryView(VoiceMarryView voiceMarryView, View topview) {
        topView = topview;
        this.voiceMarryView = voiceMarryView;
    }

    public void setShouHuModeView(ShouHuModeView shouHuModeView) {
        this.shouhuModeView = shouHuModeView;
    }

    public void setSecretUserView(SecretUserView secretUserView) {
        this.secretUserView = secretUserView;
    }

    /**
     * Registers this control on the view as a back-reference. The argument is dereferenced, so it
     * must not be null.
     */
    public void setAudioAUserView(AudioAUserView audioAUserView) {
        this.audioAUserView = audioAUserView;
        audioAUserView.setControlView(this);
    }

    public void setOrderUserView(OrderUserView orderUserView) {
        this.orderUserView = orderUserView;
    }

    public void setRoomTypeView(TextView view) {
        tv_roomtype = view;
    }

    /**
     * Seat-role codes written as decimal strings. Matching is whole-string equality, so a seat
     * counts as zhuchi only when its auth is exactly "16" and as boss only when it is exactly
     * "512".
     */
    public static final String AUTH_NORMAL = "0";//普通
    public static final String AUTH_SHOUHU = "1";//守护
    public static final String AUTH_GUIZHU = "2";//贵族
    public static final String AUTH_ADMIN = "8";//管理员
    public static final String AUTH_FANGZHU = "4";//房主
    public static final String AUTH_ZHUCHI = "16";//主持
    public static final String AUTH_JIAOXING = "128";//嘉宾
    public static final String AUTH_ZHUBO = "32";//主播
    public static final String AUTH_GESHOU = "64";//歌手
    public static final String AUTH_LIAOTIAN = "256";//聊天成员
    public static final String AUTH_LAOBAN = "512";//派单时被排麦的客户

    /**
     * Replaces the seat-role map. Old entries are cleared first, so a null or empty list leaves
     * the map empty, or absent if it was never created. The entry at list position i becomes the
     * role of seat index i.
     */
    public void setAuths(ArrayList<String> auths) {
        if (this.mMicAuths != null) {
            this.mMicAuths.clear();
        }
        if (ListUtil.isEmptyOrNull(auths)) {
            return;
        }
        if (mMicAuths == null) {
            mMicAuths = new HashMap<>();
        }
        int count = auths.size();
        for (int i = 0; i < count; i++) {
            mMicAuths.put(i, auths.get(i));
        }
    }

    /**
     * True when any seat holds a user with this id. It is false for an empty id and before the
     * first setUser.
     */
    public boolean isOnMic(String userid) {
        MicStatusInfo.User user = getUserWiId(userid);
        return user != null;
    }

    /**
     * Scans the seat map for an occupant with this user number and returns that seat index as a
     * string, for example "3". An empty string means the number is not seated, the map is unset or
     * the input is empty. If one number sits in two seats, the seat returned depends on HashMap
     * iteration order.
     */
    public String getPositionWiNumber(String usernumber) {
        if (mMicUsers == null || StringUtil.isEmptyOrNull(usernumber)) {
            return "";
        }

        Set<Integer> keys = mMicUsers.keySet();
        for (Integer i : keys) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                if (usernumber.equals(user.usernumber)) {
                    return String.valueOf(i);
                }
            }
        }
        return "";
    }

    /**
     * Same scan as getPositionWiNumber, but matched on userid.
     */
    public String getPositionWiUserId(String id) {
        if (mMicUsers == null || StringUtil.isEmptyOrNull(id)) {
            return "";
        }

        Set<Integer> keys = mMicUsers.keySet();
        for (Integer i : keys) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                if (id.equals(user.userid)) {
                    return String.valueOf(i);
                }
            }
        }
        return "";
    }

    /**
     * Shared lookup behind isOnMic(String) and getUsernumberWiId. It returns the User object
     * itself rather than its seat.
     */
    private MicStatusInfo.User getUserWiId(String userid) {
        if (mMicUsers == null || StringUtil.isEmptyOrNull(userid)) {
            return null;
        }

        Set<Integer> keys = mMicUsers.keySet();
        for (Integer i : keys) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                if (userid.equals(user.userid)) {
                    return user;
                }
            }
        }
        return null;
    }

    /**
     * Parses the seat string with Integer.valueOf, which throws for null or non-numeric input.
     * Callers must pass a numeric seat such as "2".
     */
    public MicStatusInfo.User getUserWiPos(String postion) {
        int vv = Integer.valueOf(postion);
        return getUserWiIndex(vv);
    }

    /**
     * Returns null in three cases: the map is unset, the seat is unknown, or the seat is empty.
     */
    public MicStatusInfo.User getUserWiIndex(int postion) {
        if (mMicUsers == null) {
            return null;
        }
        return mMicUsers.get(postion);
    }

    /**
     * Returns null when no seat holds this id.
     */
    public String getUsernumberWiId(String userid) {
        MicStatusInfo.User user = getUserWiId(userid);
        if (user != null) {
            return user.usernumber;
        }
        return null;
    }

    /**
     * Empty input and an unset status map both read as not muted, but a non-empty, non-numeric pos
     * still makes Integer.valueOf throw. The stored string passed to MicStatusInfo.isMute is null
     * for a seat that was never reported.
     */
    public boolean isMuteOnWiPos(String pos) {
        if (StringUtil.isEmptyOrNull(pos)) {
            return false;
        }
        if (mMicStatuses == null) {
            return false;
        }
        int index = Integer.valueOf(pos);
        String s = mMicStatuses.get(index);
        return MicStatusInfo.isMute(s);
    }

    /**
     * Same guards and parsing as isMuteOnWiPos, but the stored status is tested with
     * MicStatusInfo.isLock.
     */
    public boolean isLockWiPos(String pos) {
        if (StringUtil.isEmptyOrNull(pos)) {
            return false;
        }
        if (mMicStatuses == null) {
            return false;
        }
        int index = Integer.valueOf(pos);
        String s = mMicStatuses.get(index);
        return MicStatusInfo.isLock(s);
    }

    /**
     * Forwarded only to the showing view of the current mode. secretchat, and any mode without a
     * case, ignore the call.
     */
    public void setZhuChi(String userid, String usernumber) {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.setZhuChi(userid, usernumber);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.setZhuChi(userid, usernumber);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.setZhuChi(userid, usernumber);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.setZhuChi(userid, usernumber);
                }
                break;
            case "secretchat":
                break;
        }
    }

    /**
     * Uses the same routing as setZhuChi.
     */
    public void clearZhuChi() {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.clearZhuChi();
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.clearZhuChi();
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.clearZhuChi();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.clearZhuChi();
                }
                break;
            case "secretchat":
                break;
        }
    }

    /**
     * avatar_frame reaches only the normal-mode view. The FM, friend and order views receive just
     * the avatar and name.
     */
    public void showZhuChiInfo(String avatar, String name,String avatar_frame) {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.showZhuChiInfo(avatar, name);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.showZhuChiInfo(avatar, name);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.showZhuChiInfo(avatar, name);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.showZhuChiInfo(avatar, name,avatar_frame);
                }
                break;
            case "secretchat":
                break;
        }
    }

    /**
     * Returns the first seat whose role is exactly AUTH_ZHUCHI. When no seat has that role, or
     * roles were never set, seat 8 is returned, so zhuchi lookups still read a fixed seat.
     */
    public int getZhuChiIndex() {
        if (mMicAuths != null) {
            Set<Integer> keys = mMicAuths.keySet();
            for (Integer i : keys) {
                String auth = mMicAuths.get(i);
                if (AUTH_ZHUCHI.equals(auth)) {
                    return i;
                }
            }
        }
        return 8;
    }

    /**
     * String form of the zhuchi seat, parsed back to int by isSelfZhuChi.
     */
    public String getZhuChiPos() {
        return String.valueOf(getZhuChiIndex());
    }

    /**
     * Asks the showing view of the current mode for its answer. The result is false when that view
     * is missing or hidden, or when the mode has no case.
     */
    public boolean isOnMic() {
        boolean ret = false;
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    ret = shouhuModeView.isOnMic();
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    ret = voiceMarryView.isOnMic();
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    ret = orderUserView.isOnMic();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    ret = audioAUserView.isOnMic();
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    ret = secretUserView.isOnMic();
                }
                break;
        }

        return ret;
    }

    /**
     * Same routing as isOnMic(); it is false by default.
     */
    public boolean isCanMic() {
        boolean ret = false;
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    ret = shouhuModeView.isCanMic();
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    ret = voiceMarryView.isCanMic();
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    ret = orderUserView.isCanMic();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    ret = audioAUserView.isCanMic();
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    ret = secretUserView.isCanMic();
                }
                break;
        }

        return ret;
    }

    /**
     * Same routing as isOnMic(); it is false by default.
     */
    public boolean isVoicing() {
        boolean ret = false;
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    ret = shouhuModeView.isVoicing();
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    ret = voiceMarryView.isVoicing();
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    ret = orderUserView.isVoicing();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    ret = audioAUserView.isVoicing();
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    ret = secretUserView.isVoicing();
                }
                break;
        }

        return ret;
    }

    /**
     * Merges a new seat list into the occupant map and a new status list into the status map. It
     * also tags each occupant with a seat label and a gift weight. No view is told, so notifyUsers
     * must follow.
     */
    public void setUser(ArrayList<MicStatusInfo.User> users, ArrayList<String> status) {
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        // A null or empty user list leaves the current occupants as they are rather than clearing
        // them.
        if (!ListUtil.isEmptyOrNull(users)) {
            int oldSize = mMicUsers.size();
            int newSize = users.size();
            // Walks up to the larger of the old and new sizes. Example: with 8 stored seats and a
            // 5-user list, seats 0 to 4 take the new entries and seats 5 to 7 are set to null
            // instead of removed, so size() stays 8.
            for (int i = 0; i < newSize || i < oldSize; i++) {
                if (i >= newSize) {
                    mMicUsers.put(i, null);
                } else {
                    MicStatusInfo.User user = users.get(i);
                    if (user != null) {
                        // The default label is the 1-based seat number, so seat index 0 is
                        // labelled "1" with weight 0. The AUTH_ZHUCHI seat gets the
                        // Gift_txt_zhuchi text with weight 9, and the AUTH_LAOBAN seat gets
                        // Gift_txt_laoban with weight 8. These values are written into the passed
                        // User objects themselves.
                        String posname = String.valueOf((i + 1));
                        int posweight = 0;
                        if (mMicAuths != null) {
                            String auth = mMicAuths.get(i);
                            if (AUTH_ZHUCHI.equals(auth)) {
                                posname = App.getApp().getResources().getString(R.string.Gift_txt_zhuchi);
                                posweight = 9;
                            }else if(AUTH_LAOBAN.equals(auth)){
                                posname= App.getApp().getResources().getString(R.string.Gift_txt_laoban);
                                posweight = 8;
                            }
                        }

                        user.microle = posname;
                        user.giftweight = posweight;
                    }
                    // Null entries are stored as well, which marks that seat empty.
                    mMicUsers.put(i, user);
                }
            }
        }
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        // Statuses overwrite only indices 0 to count-1. Unlike occupants, seats beyond the new
        // list keep their previous status.
        if (!ListUtil.isEmptyOrNull(status)) {
            int count = status.size();
            for (int i = 0; i < count; i++) {
                mMicStatuses.put(i, status.get(i));
            }
        }
    }

    /**
     * Keeps the caller's list reference; nothing is copied or filtered.
     */
    public void setNorWait(ArrayList<MicStatusInfo.User> norWait) {
        mNorWaits = norWait;
    }

    public ArrayList<MicStatusInfo.User> getWaitUses() {
        return mNorWaits;
    }

    /**
     * Builds a fresh list of the non-null occupants in map iteration order. It returns null before
     * the first setUser, and an empty list when every seat is empty.
     */
    public ArrayList<MicStatusInfo.User> getOnMicUsers() {
        if (mMicUsers != null) {
            ArrayList<MicStatusInfo.User> list = new ArrayList<>();
            Collection<MicStatusInfo.User> vusers = mMicUsers.values();
            for (MicStatusInfo.User user : vusers) {
                if (user != null) {
                    list.add(user);
                }
            }
            return list;
        }
        return null;
    }

    /**
     * mMicAuths must be current here, because the boss list is looked up under getBossPos(), for
     * example "9" when no seat has AUTH_LAOBAN. A null map resets bossWaitNum to 0 but does not
     * change mBosses.
     */
    public void setPosWait(HashMap<String, ArrayList<MicStatusInfo.User>> posWait) {
        mPosWaits = posWait;
        if (posWait == null) {
            bossWaitNum = 0;
            return;
        }
        mBosses = posWait.get(getBossPos());
        if (ListUtil.isEmptyOrNull(mBosses)) {
            bossWaitNum = 0;
        } else {
            bossWaitNum = mBosses.size();
        }
    }

    /**
     * Uses the same merge as setUser. Example: 6 stored values and a 4-item list write seats 0 to
     * 3 and set seats 4 and 5 to null. A null or empty list changes nothing.
     */
    public void setValues(ArrayList<String> values) {
        if (mMicValues == null) {
            mMicValues = new HashMap<>();
        }
        if (!ListUtil.isEmptyOrNull(values)) {
            int oldSize = mMicValues.size();
            int newSize = values.size();
            for (int i = 0; i < newSize || i < oldSize; i++) {
                if (i >= newSize) {
                    mMicValues.put(i, null);
                } else {
                    mMicValues.put(i, values.get(i));
                }
            }
        }
    }

    /**
     * Pushes the seat value map to the showing view. secretchat receives no values.
     */
    public void notifyValues() {
        switch (mNowMode) {
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.setValues(mMicValues);
                }
                break;
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.setValues(mMicValues);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.setValues(mMicValues);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.setValues(mMicValues);
                }
                break;
            case "secretchat":
                break;
        }
    }

    /**
     * Returns the list last read from the position wait map, which may be null.
     */
    public ArrayList<MicStatusInfo.User> getBossWaits() {
        return mBosses;
    }

    /**
     * Re-applies all state after a restore. The forced changeMode re-shows the current mode's view
     * even though the mode is unchanged. Users, statuses and values are then pushed in that order.
     * In friend mode the marry data is replayed too: the chooser flags and self lover only when
     * the view allows it, and showMarrySelfLover needs marryLoverInfo to be set.
     */
    public void restoreUsers() {
        changeMode(mNowMode, true);
        notifyUsers();
        notifyStatuses();
        notifyValues();
        if ("friend".equals(mNowMode)) {
            notifyMarryStatus();
            if (voiceMarryView != null) {
                showMarryMvp();
                if (voiceMarryView.canRestoreChoose()) {
                    showMarryChoose();
                    showMarrySelfLover();
                }
                if (voiceMarryView.canRestoreValue()) {
                    showMarryValue();
                }
            }
        }
    }

    /**
     * Writes the user straight into the AUTH_ZHUCHI seat, or seat 8 if there is none. Unlike
     * setUser, it does not set microle or giftweight and does not notify any view. It does nothing
     * before the map exists.
     */
    public void forceZhuChiRoomer(MicStatusInfo.User user) {
        if (mMicUsers != null) {
            mMicUsers.put(getZhuChiIndex(), user);
        }
    }

    /**
     * In order mode it also refreshes the boss wait count and recomputes the bottom buttons. In
     * secretchat it re-checks whether the timer should run. In friend mode the zhuchi flag is set
     * before the users.
     */
    public void notifyUsers() {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.setUsers(mMicUsers, mMicStatuses);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.setIsZhuChi(isSelfZhuChi());
                    voiceMarryView.setUsers(mMicUsers, mMicStatuses);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.setUsers(mMicUsers, mMicStatuses);
                    orderUserView.notifyWaitNum(String.valueOf(bossWaitNum));
                    checkOrderViewStatus();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.setUsers(mMicUsers, mMicStatuses);
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    secretUserView.setUsers(mMicUsers, mMicStatuses);
                    checkSecretTime();
                }
                break;
        }
    }

    /**
     * MicStatusInfo.shouldIgnore compares the stored and incoming status and can veto the write.
     * Any exception, such as one from a non-numeric key, is swallowed and leaves the map
     * unchanged. No view is told, so callers follow with notifyStatuses.
     */
    public void setMicStatus(String key, String status) {
        try {
            if (mMicStatuses == null) {
                mMicStatuses = new HashMap<>();
            }
            int index = Integer.valueOf(key);
            String old = mMicStatuses.get(index);
            if (MicStatusInfo.shouldIgnore(old, status)) {
                return;
            }
            mMicStatuses.put(index, status);
        } catch (Exception e) {

        }
    }

    /**
     * Pushes the whole status map to the showing view of the current mode.
     */
    public void notifyStatuses() {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.setMicStatuses(mMicStatuses);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.setMicStatuses(mMicStatuses);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.setMicStatuses(mMicStatuses);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.setMicStatuses(mMicStatuses);
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    secretUserView.setMicStatuses(mMicStatuses);
                }
                break;
        }
    }

    /**
     * Forwards the local voicing state to the showing view of the current mode.
     */
    public void setVoicing(boolean isVoicing) {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.setVoicing(isVoicing);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.setVoicing(isVoicing);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.setVoicing(isVoicing);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.setVoicing(isVoicing);
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    secretUserView.setVoicing(isVoicing);
                }
                break;
        }
    }

    /**
     * FM and secretchat return the seat view itself, while the other modes return that view's own
     * bottom view. The result is null when the mode's view is missing or hidden.
     */
    public View getBottomView() {
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    return shouhuModeView;
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    return voiceMarryView.getBottomView();
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    return orderUserView.getBottomView();
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    return audioAUserView.getBottomView();
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    return secretUserView;
                }
                break;
        }
        return null;
    }

    /**
     * Non-forced switch, so asking for the current mode again is ignored.
     */
    public void changeMode(String modeName) {
        changeMode(modeName, false);
    }

    /**
     * True only when the stored mode is "FM".
     */
    public boolean isDianTai() {
        return "FM".equals(mNowMode);
    }

    /**
     * Defers the first mode switch by 250 ms on the audioAUserView's message queue and applies it
     * only if no mode was chosen in the meantime, so an earlier changeMode wins. Nothing is
     * scheduled when audioAUserView is null. changeMode pushes the users through setUsers, and
     * statuses and values are pushed afterwards.
     */
    public void initMode(String modeName) {
        if (audioAUserView != null) {
            audioAUserView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mNowMode.equals("")) {
                        changeMode(modeName, false);
                        notifyStatuses();
                        notifyValues();
                    }
                }
            }, 250);
        }
    }

    /**
     * force bypasses the same-mode early return and is passed to every hide call. The timer is
     * stopped before the views change whenever the target mode is not secretchat. Each branch
     * shows one view, hides the others and sets the room-type label.
     */
    public void changeMode(String modeName, boolean force) {
        // Empty names and "friend" both become "normal" here, before the comparison with mNowMode.
        if (StringUtil.isEmptyOrNull(modeName) || ("friend".equals(modeName))) {
            modeName = "normal";
        }
        if (!force && modeName.equals(mNowMode)) {
            return;
        }
        mNowMode = modeName;
        if (!"secretchat".equals(modeName)) {
            stopSecretTime();
        }
        // An unknown name is stored first, and then the default branch calls changeMode("normal").
        // Because "normal" differs from the stored name, that call goes ahead, so for example
        // "xyz" ends with mNowMode set to "normal".
        switch (modeName) {
            case "FM":
                if (audioAUserView != null) {
                    audioAUserView.hide(force);
                }
                if (orderUserView != null) {
                    orderUserView.hide(force);
                }
                if (shouhuModeView != null) {
                    shouhuModeView.show();
                    shouhuModeView.setUsers(mMicUsers, mMicStatuses);
                }
                if (voiceMarryView != null) {
                    voiceMarryView.hide(force);
                }
                if (secretUserView != null) {
                    secretUserView.hide(force);
                }
                if (tv_roomtype != null) {
                    tv_roomtype.setText(tv_roomtype.getContext().getResources().getString(R.string.roomtype_txt_diantai));
                }
                if (iv_order_edit != null) {
                    iv_order_edit.setVisibility(View.GONE);
                }
                if (tv_order_list != null) {
                    tv_order_list.setVisibility(View.GONE);
                }
                if (pointView != null) {
                    pointView.setTranslationY(0);
                }
                break;
            case "friend":
                if (audioAUserView != null) {
                    audioAUserView.hide(force);
                }
                if (orderUserView != null) {
                    orderUserView.hide(force);
                }
                if (shouhuModeView != null) {
                    shouhuModeView.hide(force);
                }
                if (voiceMarryView != null) {
                    voiceMarryView.setTopView(topView);
                    notifyMarryStatus();
                }
                if (secretUserView != null) {
                    secretUserView.hide(force);
                }
                if (tv_roomtype != null) {
                    tv_roomtype.setText(tv_roomtype.getContext().getResources().getString(R.string.roomtype_txt_jiaoyou));
                }
                if (iv_order_edit != null) {
                    iv_order_edit.setVisibility(View.GONE);
                }
                if (tv_order_list != null) {
                    tv_order_list.setVisibility(View.GONE);
                }
                if (pointView != null) {
                    pointView.setTranslationY(0);
                }
                break;
            // This branch leaves the edit icon, list button and pointView translation as they are.
            // pointView is handed to the order view before the view is shown.
            case "order":
                if (audioAUserView != null) {
                    audioAUserView.hide(force);
                }
                if (orderUserView != null) {
                    orderUserView.setPointView(pointView);
                    orderUserView.show();
                    orderUserView.setUsers(mMicUsers, mMicStatuses);
                }
                if (shouhuModeView != null) {
                    shouhuModeView.hide(force);
                }
                if (voiceMarryView != null) {
                    voiceMarryView.hide(force);
                }
                if (secretUserView != null) {
                    secretUserView.hide(force);
                }
                if (tv_roomtype != null) {
                    tv_roomtype.setText(tv_roomtype.getContext().getResources().getString(R.string.roomtype_txt_paidan));
                }
                break;
            case "normal":
                if (audioAUserView != null) {
                    audioAUserView.show();
                    audioAUserView.setUsers(mMicUsers, mMicStatuses);
                }
                if (orderUserView != null) {
                    orderUserView.hide(force);
                }
                if (shouhuModeView != null) {
                    shouhuModeView.hide(force);
                }
                if (voiceMarryView != null) {
                    voiceMarryView.hide(force);
                }
                if (secretUserView != null) {
                    secretUserView.hide(force);
                }
                if (tv_roomtype != null) {
                    tv_roomtype.setText(tv_roomtype.getContext().getResources().getString(R.string.roomtype_txt_normal));
                }
                if (iv_order_edit != null) {
                    iv_order_edit.setVisibility(View.GONE);
                }
                if (tv_order_list != null) {
                    tv_order_list.setVisibility(View.GONE);
                }
                if (pointView != null) {
                    pointView.setTranslationY(0);
                }
                break;
            case "secretchat":
                if (audioAUserView != null) {
                    audioAUserView.hide(force);
                }
                if (orderUserView != null) {
                    orderUserView.hide(force);
                }
                if (shouhuModeView != null) {
                    shouhuModeView.hide(force);
                }
                if (voiceMarryView != null) {
                    voiceMarryView.hide(force);
                }
                // After the secret view is shown, seats 0 and 1 are checked to decide whether the
                // timer runs.
                if (secretUserView != null) {
                    secretUserView.show();
                    secretUserView.setUsers(mMicUsers, mMicStatuses);
                    checkSecretTime();
                }
                if (tv_roomtype != null) {
                    tv_roomtype.setText(tv_roomtype.getContext().getResources().getString(R.string.roomtype_txt_peiliao));
                }
                if (iv_order_edit != null) {
                    iv_order_edit.setVisibility(View.GONE);
                }
                if (tv_order_list != null) {
                    tv_order_list.setVisibility(View.GONE);
                }
                if (pointView != null) {
                    pointView.setTranslationY(0);
                }
                break;
            default:
                changeMode("normal");
                break;
        }
    }

    /**
     * Compares the occupant of the AUTH_ZHUCHI seat (seat 8 if there is none) with the cached
     * local user id. An empty seat gives false. That occupant's userid must be non-null, because
     * equals is called on it.
     */
    public boolean isSelfZhuChi() {
        if (mMicUsers == null) {
            return false;
        }
        String pos = getZhuChiPos();
        MicStatusInfo.User zhuchi = mMicUsers.get(Integer.valueOf(pos));
        if (zhuchi == null) {
            return false;
        }
        if (zhuchi.userid.equals(UserCache.getInstance().getCache().userid)) {
            return true;
        }
        return false;
    }

    /**
     * This method and the following marry status calls reach the marry view without checking mode
     * or visibility, unlike the routed methods above.
     */
    public void readyMarryStatus() {
        if (voiceMarryView != null) {
            voiceMarryView.readyStatus();
        }
    }

    public void startMarryStatus() {
        if (voiceMarryView != null) {
            voiceMarryView.startStatus();
        }
    }

    /**
     * Stores the result before switching the view, so notifyMarryStatus and cloneFromHold can
     * carry it later.
     */
    public void publicMarryStatus(MarryLoveResultInfo marryLoveResultInfo) {
        this.marryLoveResultInfo = marryLoveResultInfo;
        if (voiceMarryView != null) {
            voiceMarryView.publicStatus();
        }
    }

    /**
     * Stores the end info for the same replay by notifyMarryStatus.
     */
    public void endMarryStatus(MarryEndInfo marryEndInfo) {
        this.marryEndInfo = marryEndInfo;
        if (voiceMarryView != null) {
            voiceMarryView.endStatus();
        }
    }

    public void overMarryStatus() {
        if (voiceMarryView != null) {
            voiceMarryView.overStatus();
        }
    }

    public void setMarryMvp(MarryMvpInfo mvpInfo) {
        marryMvpInfo = mvpInfo;
    }

    /**
     * A null stored MVP info is passed on as null rather than skipped.
     */
    public void showMarryMvp() {
        if (voiceMarryView != null) {
            if (marryMvpInfo == null) {
                voiceMarryView.showMvp(null);
            } else {
                voiceMarryView.showMvp(marryMvpInfo.mvps);
            }
        }
    }

    public void setMarrySelfLover(MarryLoverInfo loverInfo) {
        marryLoverInfo = loverInfo;
    }

    /**
     * Dereferences marryLoverInfo, so setMarrySelfLover must have run with non-null info first.
     */
    public void showMarrySelfLover() {
        if (voiceMarryView != null) {
            voiceMarryView.showSelfLover(marryLoverInfo.mic_no);
        }
    }

    public void setMarryLoversChoose(ArrayList<Boolean> chooseArrayList) {
        marryChoose = chooseArrayList;
    }

    public void showMarryChoose() {
        if (voiceMarryView != null) {
            voiceMarryView.changeChoosersStatus(marryChoose);
        }
    }

    public void setMarryLoversValue(MarryLoverValueInfo loversValue) {
        marryLoverValueInfo = loversValue;
    }

    public void showMarryValue() {
        if (voiceMarryView != null) {
            voiceMarryView.setTeamValue(marryLoverValueInfo);
        }
    }

    /**
     * Replays the zhuchi flag and the stored result and end info, then refreshes the seats. It is
     * used by the friend branch of changeMode and by restoreUsers.
     */
    public void notifyMarryStatus() {
        if (voiceMarryView != null) {
            voiceMarryView.notifyViewStatus(isSelfZhuChi(), marryLoveResultInfo, marryEndInfo);
            voiceMarryView.refreshUsers(mMicUsers, mMicStatuses);
        }
    }

    /**
     * Returns true unless the mode check selects the marry view; in that case the marry view
     * decides.
     */
    public boolean canShowMicWait() {
        if (mNowMode == "friend") {
            if (voiceMarryView != null) {
                return voiceMarryView.canShowMicWait();
            }
        }
        return true;
    }

    //==============秘密聊天计时 start================================

    private long secretStartTime;
    /**
     * One event object is reused for every tick, so each post carries the same instance with a new
     * time string.
     */
    private SecretTimeData secretTimeData;

    /**
     * Teardown hook for the secret-chat timer. It does nothing when the timer is not running.
     */
    public void releaseTimeTask() {
        stopSecretTime();
    }

    /**
     * Prevents the task from being scheduled twice. Only startSecretTime and stopSecretTime change
     * it.
     */
    private boolean isSecretTiming = false;

    /**
     * Runs on the executor's background thread once per second, not on the UI thread.
     */
    private class SecretTimeTask implements Runnable {

        @Override
        public void run() {
            if (secretTimeData == null) {
                secretTimeData = new SecretTimeData();
            }
            // The milliseconds elapsed since secretStartTime, plus a fixed 16-hour offset, are
            // formatted by DateUtil as HH:mm:ss.
            long st = (DateUtil.getCurrentMS() - secretStartTime) + 16 * 3600 * 1000;
            String time = DateUtil.formatDate(st, "HH:mm:ss");
            secretTimeData.time = time;
            EventBus.getDefault().post(secretTimeData);
        }
    }

    /**
     * The timer runs only while seats 0 and 1 both hold a user. If either seat is empty, or the
     * map is unset, the timer stops, which also resets the start time.
     */
    private void checkSecretTime() {
        if (mMicUsers == null) {
            stopSecretTime();
            return;
        }
        for (int i = 0; i < 2; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user == null) {
                stopSecretTime();
                return;
            }
        }
        startSecretTime();
    }

    /**
     * A non-zero secretStartTime, such as one carried over by cloneFromHold, is kept so counting
     * resumes from it; only 0 is replaced by the current time. The first tick fires immediately
     * because the initial delay is 0, and later ticks follow every second.
     */
    private void startSecretTime() {
        if (isSecretTiming) {
            return;
        }
        isSecretTiming = true;
        if (secretStartTime == 0) {
            secretStartTime = DateUtil.getCurrentMS();
        }
        if (secretTimer == null) {
            secretTimer = Executors.newSingleThreadScheduledExecutor();
        }
        secretTimer.scheduleAtFixedRate(newSecretTimeTask(), 0, 1, TimeUnit.SECONDS);
    }

    /**
     * Does nothing unless timing, so a carried-over start time survives until the next start.
     * Otherwise it clears the start time and discards the executor, and a new executor is created
     * on the next start.
     */
    private void stopSecretTime() {
        if (!isSecretTiming) {
            return;
        }
        isSecretTiming = false;
        secretStartTime = 0;
        if (secretTimer != null) {
            secretTimer.shutdown();
            secretTimer.shutdownNow();
            secretTimer = null;
        }
    }


    /**
     * Created lazily by startSecretTime and set to null again by stopSecretTime.
     */
    private ScheduledExecutorService secretTimer;
    private SecretTimeTask secretTimeTask;

    /**
     * Reuses one task instance across restarts.
     */
    private SecretTimeTask newSecretTimeTask() {
        if (secretTimeTask == null) {
            secretTimeTask = new SecretTimeTask();
        }
        return secretTimeTask;
    }

    //==============秘密聊天计时 end ================================

    public int getBossIndex() {
        // Returns the first seat whose role is exactly AUTH_LAOBAN, or seat 9 when there is none.
        // setPosWait, getBossInfo and checkOrderViewStatus all go through it.
        if (mMicAuths != null) {
            Set<Integer> keys = mMicAuths.keySet();
            for (Integer i : keys) {
                String auth = mMicAuths.get(i);
                if (AUTH_LAOBAN.equals(auth)) {
                    return i;
                }
            }
        }
        return 9;
    }

    public String getBossPos() {
        return String.valueOf(getBossIndex());
    }

    /**
     * 获取老板
     */
    public MicStatusInfo.User getBossInfo() {
        // Returns the occupant of that seat, or null when the seat is empty or the map is unset.
        if (mMicUsers != null) {
            int index = getBossIndex();
            MicStatusInfo.User user = mMicUsers.get(index);
            return user;
        }
        return null;
    }

    /**
     * Returns the occupant of the zhuchi seat, or null when that seat is empty or the map is
     * unset.
     */
    public MicStatusInfo.User getZhuChi() {
        if (mMicUsers != null) {
            int index = getZhuChiIndex();
            MicStatusInfo.User user = mMicUsers.get(index);
            return user;
        }
        return null;
    }

    /**
     * Chooses one bottom-button layout for the order view from the local user's role.
     * orderUserView is used without a null check, and notifyUsers performs that check before
     * calling here. When another user holds the zhuchi seat, the cases are tried in this order:
     * self in the boss seat, self in the boss wait list, self in the normal wait list, self on any
     * seat, otherwise none of these.
     */
    private void checkOrderViewStatus() {
        if (mMicUsers == null) {
            orderUserView.changeBtmOp_NoZhuChi();
            return;
        }
        // A map whose seats are all null still has a size above 0. The loop below then finds no
        // zhuchi, and the NoZhuChi layout is chosen.
        if (mMicUsers.size() == 0) {
            orderUserView.changeBtmOp_NoZhuChi();
            return;
        }
        boolean hasZhuChi = false;
        boolean isZhuChi = false;
        boolean hasBoss = false;
        boolean isBoss = false;
        boolean isBossWait = false;
        boolean isOnMic = false;
        boolean isNorMic = false;

        int zhuchi = getZhuChiIndex();
        int boss = getBossIndex();
        // Scans the normal wait list for the local user id. Every non-null entry must have a
        // non-null userid.
        if (ListUtil.isEmptyOrNull(mNorWaits)) {
            isNorMic = false;
        } else {
            for (MicStatusInfo.User user : mNorWaits) {
                if (user != null) {
                    if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isNorMic = true;
                        break;
                    }
                }
            }
        }
        if (ListUtil.isEmptyOrNull(mBosses)) {
            isBossWait = false;
        } else {
            for (MicStatusInfo.User user : mBosses) {
                if (user != null) {
                    if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isBossWait = true;
                        break;
                    }
                }
            }
        }

        // A single pass over the seats sets isOnMic for any seat, and sets the zhuchi and boss
        // flags when the seat index matches those indexes. Empty seats are skipped, so an empty
        // zhuchi seat leaves hasZhuChi false.
        Set<Integer> keys = mMicUsers.keySet();
        for (Integer i : keys) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user != null) {
                if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                    isOnMic = true;
                }
                if (i == zhuchi) {
                    hasZhuChi = true;
                    if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isZhuChi = true;
                    }
                }
                if (i == boss) {
                    hasBoss = true;
                    if (user.userid.equals(UserCache.getInstance().getCache().userid)) {
                        isBoss = true;
                    }
                }
            }
        }

        // Example: the local user sits in the AUTH_ZHUCHI seat, the boss seat is empty and
        // bossWaitNum is 2, which gives SelfZhuChi_NoBoss_HasWait. With bossWaitNum 0 the result
        // is SelfZhuChi_NoBoss_NoWait, and any occupied boss seat gives SelfZhuChi_HasBoss.
        if (hasZhuChi) {
            if (isZhuChi) {//自己是主持
                if (hasBoss) {
                    orderUserView.changeBtmOp_SelfZhuChi_HasBoss();
                } else {
                    if (bossWaitNum == 0) {
                        orderUserView.changeBtmOp_SelfZhuChi_NoBoss_NoWait();
                    } else {
                        orderUserView.changeBtmOp_SelfZhuChi_NoBoss_HasWait();
                    }
                }
            } else {
                if (hasBoss) {
                    if (isBoss) {
                        orderUserView.changeBtmOp_OtherZhuChi_SelfBoss();
                    } else {
                        if (isBossWait) {
                            orderUserView.changeBtmOp_OtherZhuChi_SelfInBossWait();
                        } else {
                            if (isNorMic) {
                                orderUserView.changeBtmOp_OtherZhuChi_SelfInNorWait();
                            } else {
                                if (isOnMic) {
                                    orderUserView.changeBtmOp_OtherZhuChi_SelfInNorMic();
                                } else {
                                    orderUserView.changeBtmOp_OtherZhuChi_SelfNoBossWait();
                                }
                            }
                        }
                    }
                } else {
                    // Without an occupied boss seat, the chain is the same as above minus the
                    // self-boss case.
                    if (isBossWait) {
                        orderUserView.changeBtmOp_OtherZhuChi_SelfInBossWait();
                    } else {
                        if (isNorMic) {
                            orderUserView.changeBtmOp_OtherZhuChi_SelfInNorWait();
                        } else {
                            if (isOnMic) {
                                orderUserView.changeBtmOp_OtherZhuChi_SelfInNorMic();
                            } else {
                                orderUserView.changeBtmOp_OtherZhuChi_SelfNoBossWait();
                            }
                        }
                    }

                }
            }
        } else {
            orderUserView.changeBtmOp_NoZhuChi();
        }
    }

    /**
     * The view is stored here and forwarded only if the order view is already set.
     * setOrderUserView does not forward it, so this setter should run after setOrderUserView.
     */
    public void setOrderEditView(ImageView iv_order_edit) {
        this.iv_order_edit = iv_order_edit;
        if (orderUserView != null) {
            orderUserView.setOrderEditView(iv_order_edit);
        }
    }

    /**
     * The order branch of changeMode hands pointView to the order view again, and the other
     * branches reset its translationY to 0.
     */
    public void setPointView(View pointView) {
        this.pointView = pointView;
        if (orderUserView != null) {
            orderUserView.setPointView(pointView);
        }
    }

    /**
     * Forwarded only if the order view already exists; the non-order branches of changeMode hide
     * this button.
     */
    public void setOrderListBtn(TextView tv_order_list) {
        this.tv_order_list = tv_order_list;
        if (orderUserView != null) {
            orderUserView.setOrderListBtn(tv_order_list);
        }
    }

    /**
     * 传系统emoji的文件名
     *
     * @param svgaassets
     */
    public void playEmojiSvga(String userid, String svgaassets) {
        // Routes the emoji animation for this user to the showing view of the current mode.
        switch (mNowMode) {
            case "FM":
                if (shouhuModeView != null && shouhuModeView.isShowing()) {
                    shouhuModeView.playEmojiSvga(userid, svgaassets);
                }
                break;
            case "friend":
                if (voiceMarryView != null && voiceMarryView.isShowing()) {
                    voiceMarryView.playEmojiSvga(userid, svgaassets);
                }
                break;
            case "order":
                if (orderUserView != null && orderUserView.isShowing()) {
                    orderUserView.playEmojiSvga(userid, svgaassets);
                }
                break;
            case "normal":
                if (audioAUserView != null && audioAUserView.isShowing()) {
                    audioAUserView.playEmojiSvga(userid, svgaassets);
                }
                break;
            case "secretchat":
                if (secretUserView != null && secretUserView.isShowing()) {
                    secretUserView.playEmojiSvga(userid, svgaassets);
                }
                break;
        }
    }

    /**
     * The seat count to check comes from the current mode's view, which is called without a null
     * check, so that view must be set. A mode with no case, including the initial empty one,
     * checks 8 seats. Seats with status "1" are skipped, and any other seat without an occupant
     * means the mic is not full.
     */
    public boolean isFullMic() {
        int max = 8;
        switch (mNowMode) {
            case "FM":
                max = shouhuModeView.getMaxIndex();
                break;
            case "friend":
                max = voiceMarryView.getMaxIndex();
                break;
            case "order":
                max = orderUserView.getMaxIndex();
                break;
            case "normal":
                max = audioAUserView.getMaxIndexCheckOffRoomer();
                break;
            case "secretchat":
                max = secretUserView.getMaxIndex();
                break;
        }
        // Example: max is 3, statuses are 0:"1", 1:"0", 2:"0", seat 1 is occupied and seat 2 is
        // empty. Seat 0 is skipped, seat 1 passes, and seat 2 makes the method return false.
        if (mMicStatuses != null && mMicUsers != null) {
            for (int i = 0; i < max; i++) {
                String s = mMicStatuses.get(i);
                if ("1".equals(s)) {
                    //锁麦，不用判断
                } else {
                    //非锁麦，查找麦位是否有人
                    MicStatusInfo.User user = mMicUsers.get(i);
                    if (user == null) {
                        //没人，退出，说明是没满的
                        return false;
                    }
                }
            }
            return true;
        } else {
            // When either map is unset, the method reports full.
            return true;
        }
    }
}
