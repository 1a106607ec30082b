package com.bratetix.commonapp.module.room.viewer.audio;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.SaveCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.flavors.ShaiziSvgaHelper;
import com.bratetix.commonapp.module.room.dialog.audioroom.ShouHuKaiTip;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.event.OnGetGiftEvent;
import com.bratetix.commonapp.module.room.extra.AlertShouHuData;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.SysInfoData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.SecretTimeData;
import com.bratetix.commonapp.module.room.extra.audio.userview.control.VoiceUserViewControl;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.dialog.CommonTip;
import com.bratetix.commonapp.widget.dialog.emoji.EmojiSvgaItem;
import com.bratetix.commonapp.widget.view.audioroom.AudioUserView;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomuser.onlineuser.AudioRoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.GiftDisplayContainer;
import com.bratetix.live.entity.AddAdmin;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.DelAdmin;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.PublicMsg;
import com.bratetix.live.entity.RichTxtInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.SKKInfo;
import com.bratetix.live.entity.SYSInfo;
import com.bratetix.live.entity.VerboseInfo;
import java.util.HashMap;
import lib.util.DateUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioPullActivity extends ViewerActivity implements View.OnTouchListener {
    private ImageView iv_setting;
    private ImageView iv_share;
    private TextView tv_time_1v1;
    private LuxGiftView luxGiftView;
    private UserCache mUserInfo;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    private HBQInfo mHoldHBQInfo;
    private NotifyUserData notifyUserData;
    private VerboseInfo mVerboseInfo;
    private HashMap<String, String> mAvatars;
    private CommonTip mSysTip;
    private ShouHuKaiTip shouHuKaiTip;
    private AlertInfo mAlertInfo;
    private String mRoomTicketId;
    private HongBaoQiangTip hongBaoQiangTip;
    private DianZanData dianZanData = new DianZanData();
    private SysInfoData sysInfoData;
    private AlertShouHuData alertShouHuData;
    private AudioRoomUserListRL audioRoomUserListRL;
    private AudioUserView audioUserView;
    private FirstMarqueeFlyView firstPaoDao;
    private GiftDisplayContainer mGiftContainer;
    private String mViewerCount;
    private LinearLayout pointLL;
    private RedPackFramLayout redpackFL;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomMsgRL roomMsgRL;
    private RoomWebRL roomWebRL;
    private View room_baseinfo_ll;
    private RoomGiftRL roomgiftRL;
    private LinearLayout roompwdLL;
    private ServiceRedPackFramLayout serviceredpackFL;
    private VoiceUserViewControl voiceUserViewControl;

    @Override
    public void onViewerCountChanged(String count) {
        super.onViewerCountChanged(count);
        mViewerCount = count;
        thisRoomUIData().viewnum = mViewerCount;
        thisRoomUIData().post();

        if (audioRoomUserListRL != null) {
            audioRoomUserListRL.refreshViewNum(mViewerCount);

        }
    }

    @Override
    public void onSomeOneDianZan(SKKInfo skkInfo) {//房间点赞
        super.onSomeOneDianZan(skkInfo);
        roomMsgRL.dianZan(skkInfo);
        // The same DianZanData instance is posted for every like.
        EventBus.getDefault().post(dianZanData);
    }

    /**
     * One dialog is created lazily and reused, so a new tip replaces the text of any tip still
     * showing.
     */
    private void showSysTip(String info) {
        if (mSysTip == null) {
            mSysTip = new CommonTip(this);
        }
        mSysTip.setTip(info);
        mSysTip.show();
    }

    @Override
    public void onGetSysMsg(SYSInfo sysinfo) {
        super.onGetSysMsg(sysinfo);

        // Tip messages go through EventBus so the dialog is shown on the main thread by
        // onSysInfoData. The single SysInfoData instance is reused, so its tip is overwritten each
        // time.
        if (sysinfo.isNeedTip()) {
            if (sysInfoData == null) {
                sysInfoData = new SysInfoData();
            }
            sysInfoData.tip = sysinfo.getMsg();
            EventBus.getDefault().post(sysInfoData);
        } else {
            roomMsgRL.sysInfo(sysinfo);
        }
    }

    @Override
    public void onGetRichMessage(RichTxtInfo sysinfo) {
        super.onGetRichMessage(sysinfo);
        roomMsgRL.richTxt(sysinfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSysInfoData(SysInfoData event) {
        showSysTip(event.tip);
    }

    @Override
    public void onGetAlertMsg(AlertInfo alertInfo) {
        super.onGetAlertMsg(alertInfo);
        // auth 1 turns the alert into the guard prompt, whose confirm button leads to toKaiShouHu.
        // Any other value stays a chat line.
        if(alertInfo.auth==1){
            if(alertShouHuData==null){
                alertShouHuData=new AlertShouHuData();
            }
            alertShouHuData.tip=alertInfo.getMsg();
            EventBus.getDefault().post(alertShouHuData);
        }else {
            roomMsgRL.alertInfo(alertInfo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertShouHuData(AlertShouHuData event) {
        showShouHuAuthTip(event.tip);
    }

    private void showShouHuAuthTip(String tip){
        if(shouHuKaiTip==null){
            shouHuKaiTip=new ShouHuKaiTip(this);
            shouHuKaiTip.setListener(new ShouHuKaiTip.Listener() {
                @Override
                public void onConfirm() {
                    toKaiShouHu();
                }
            });
        }
        shouHuKaiTip.setTip(tip);
        shouHuKaiTip.show();
    }

    @Override
    public void onGetVerboseMsg(VerboseInfo alertInfo) {
        super.onGetVerboseMsg(alertInfo);
        roomMsgRL.verboseInfo(alertInfo);
    }

    @Override
    public void onGetPublicMessage(PublicMsg publicMsg) {
        super.onGetPublicMessage(publicMsg);
        publicMsg.isadmin = isAdmin(publicMsg.getFromid());
        String fromid = publicMsg.getFromid();
        EmojiSvgaItem item = null;
        if (publicMsg.isEmojiSvga()) {
            item = ShaiziSvgaHelper.getEmojiSvgaItem(getResources(), publicMsg.getContent());
        } else if (publicMsg.isShaiziSvga()) {
            item = ShaiziSvgaHelper.getShaiziSvgaItem(getResources(), publicMsg.getContent());
        }

        // No item means plain text or content the helper did not map, so it falls back to a normal
        // chat message.
        if (item == null) {
            roomMsgRL.pubMsg(publicMsg);
        } else {
            publicMsg.svga_assets_path = item.svgaassetspath;
            publicMsg.svga_assets_png = item.pngassetspath;
            // The animation plays on the sender's seat only while they hold a mic or seat.
            // Otherwise it is shown inline in the chat.
            if (useViewControl()) {
                if (voiceUserViewControl.isOnMic(fromid)) {
                    voiceUserViewControl.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            } else {
                if (audioUserView.isOnSeat(fromid)) {
                    audioUserView.playEmojiSvga(fromid, publicMsg.svga_assets_path);
                } else {
                    roomMsgRL.svgaMsg(publicMsg);
                }
            }
        }

    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        // Balances are refreshed even for gifts that fail isValiedGift, and OnGetGiftEvent is
        // posted for every gift.
        super.onGetGift(giftinfo);
        //刷新余额和积分
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getRoomuserpoint());

        if (giftinfo.isValiedGift()) {
            mGiftContainer.onGetGift(giftinfo);//显示礼物

            if (giftinfo.isLuxGift()) {
                luxGiftView.onGetGift(giftinfo);//显示豪华礼物
            }

            if (SaveCache.getGiftMsgEnable()) {
                roomMsgRL.getGift(giftinfo);
            }
        }

        OnGetGiftEvent event = new OnGetGiftEvent();
        event.giftinfo = giftinfo;
        EventBus.getDefault().post(event);
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);
        // The receiver balance only applies to the anchor of this room. Messages from other rooms
        // pass an empty id instead.
        String touserid = "";
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            touserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, touserid, sfmInfo.getToyue(), sfmInfo.getRoomuserspoint());

        operateSFMInfo(sfmInfo);//处理飞屏消息
        roomMsgRL.flyMsg(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);
        String touserid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            touserid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, touserid, sanInfo.getToyue(), sanInfo.getRoomuserspoint());

        operateSANInfo(sanInfo);
        roomMsgRL.flyMsg(sanInfo);
    }

    @Override
    public void onAddAdmin(AddAdmin admin) {
        super.onAddAdmin(admin);
        // Only the affected user gets the chat notice, but the settings icon is rechecked for
        // everyone.
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.addAdmin();
        }
        checkIvSettingShow();
    }

    @Override
    public void onDelAdmin(DelAdmin admin) {
        super.onDelAdmin(admin);
        if (admin.getUserid().equals(mUserInfo.userid)) {
            roomMsgRL.delAdmin();
        }
        checkIvSettingShow();
    }

    private void checkIvSettingShow() {
        if (iv_setting != null) {
            if (isAdmin() || isAnchor()) {
                iv_setting.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space so the header layout does not
                // shift.
                iv_setting.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        redpackFL.addPack(hbfInfo);
        roomMsgRL.onHBFInfo(hbfInfo);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        // Every service red pack becomes a fly item, but the pack and its chat line appear only
        // when it belongs to this room.
        operateHBFInfo(hbfInfo);
        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.addPack(hbfInfo);
            roomMsgRL.onHBFInfo(hbfInfo);
        }
    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        showHBQInfo(hbqInfo);
    }

    private void showHBQDialog() {
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            // The listener is attached only when the dialog is first created. Later calls only
            // swap the shown grab result.
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.getRoomTitle());
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    // Mode 5 is what the share chooser is started with from the red pack result.
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(AudioPullActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);

        hongBaoQiangTip.show();
    }

    /**
     * Delivered on a background thread. Status 0 reports a successful share for the held grab
     * result, and status 1 shows that result again in the chat.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        if (event.status == 0) {
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {
            showHBQInfo(mHoldHBQInfo);
        }
    }

    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            // Unparsable balance or grab amount counts as 0, so "120" plus "30" gives "150", and
            // an unparsable balance gives just the amount grabbed. Only the grabber's own balance
            // is rewritten here.
            long old = 0;
            long add = 0;
            try {
                old = Long.parseLong(mUserInfo.balance);
            } catch (Exception e) {
            }
            try {
                add = Long.parseLong(hbqInfo.getGet());
            } catch (Exception e) {
            }

            long newLong = old + add;
            String newBalance = String.valueOf(newLong);
            checkRefreshInfo(hbqInfo.getUserid(), newBalance, null, "", "", "");//这个人刷新余额
        }

        thisVerboseInfo().setMsg(String.format(getResources().getString(R.string.qianghongbao_tip_format), hbqInfo.getUsername(), hbqInfo.getGet(), TxtCache.getCache(getApplication()).balance_name));

        roomMsgRL.verboseInfo(thisVerboseInfo());
    }

    private AlertInfo thisAlertInfo() {
        if (mAlertInfo == null) {
            mAlertInfo = new AlertInfo();
        }
        return mAlertInfo;
    }

    private VerboseInfo thisVerboseInfo() {
        if (mVerboseInfo == null) {
            mVerboseInfo = new VerboseInfo();
        }
        return mVerboseInfo;
    }

    /**
     * userCache is reassigned on every call so each post carries the current user object.
     */
    private NotifyUserData thisNotifyUserData() {
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    /**
     * One shared event object holds both viewer count and room points, so each post carries the
     * latest value of both.
     */
    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    //刷新余额及积分
    private void checkRefreshInfo(String fromid, String fromYue, String fromYueInBox, String toid, String toYue, String topoint) {
        // The sender check wins: when the current user is the sender, the receiver branch is
        // skipped even if toid also matches. fromid must be non-null because equals is called on
        // it.
        if (fromid.equals(mUserInfo.userid)) {
            mUserInfo.balance = fromYue;//刷新余额
            // balance2 is only overwritten when a value is supplied, and fly and service messages
            // always pass null here.
            if (!StringUtil.isEmptyOrNull(fromYueInBox)) {
                mUserInfo.balance2 = fromYueInBox;
            }
            EventBus.getDefault().post(thisNotifyUserData());

            roomWebRL.callGameRefreshBalance();

            if (roomgiftRL != null) {
                roomgiftRL.refreshBalance3();
            }
        } else if (toid.equals(mUserInfo.userid)) {
            mUserInfo.balance = toYue;//刷新余额
            EventBus.getDefault().post(thisNotifyUserData());
            roomWebRL.callGameRefreshBalance();
        }

        // Room points are updated only when the message carries them, and red pack callers pass an
        // empty string.
        if (!StringUtil.isEmptyOrNull(topoint)) {
            mRoomInfo.totalpoint = topoint;//刷新积分
            thisRoomUIData().roompoint = topoint;
            thisRoomUIData().post();
        }
    }

    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // Lowers only this worker thread's priority so building fly items does not compete
                // with the UI thread.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                formatFlyItem(hbfInfo.getExtra(), 2, hbfInfo.getWord(), hbfInfo.getFromid(),"");

            }
        });
    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                // Fly messages without state that mention either keyword are also copied into the
                // chat as system info before being shown as type 3.
                if(TextUtils.isEmpty(sfmInfo.getState())) {
                    if (sfmInfo.getMsg().contains("游戏")||sfmInfo.getMsg().contains("星际探索")) {
                        SYSInfo info = new SYSInfo();
                        info.setMsg(sfmInfo.getMsg());
                        roomMsgRL.sysInfo(info);
                    }
                    formatFlyItem(sfmInfo.getExtra(), 3, sfmInfo.getMsg(), sfmInfo.getFromid(),sfmInfo.getState());
                }else {
                    formatFlyItem(sfmInfo.getExtra(), 0, sfmInfo.getMsg(), sfmInfo.getFromid(),sfmInfo.getState());
                }
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                int type = 1;

                formatFlyItem(sanInfo.getExtra(), type, sanInfo.getMsg(), sanInfo.getFromid(),sanInfo.getState());
            }
        });
    }

    /**
     * Runs on the executor thread. Type codes come from the callers: 2 is a red pack, 3 a fly
     * message without state, 0 a fly message with state and 1 a service message.
     */
    private void formatFlyItem(CostumFlyMsgExtra extra, int type, String msg, String fromid, String state) {
        //设置头像
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state=state;
        try {
            // A non-numeric, null or non-positive sender id means no avatar. The parse exception
            // is caught below rather than checked first.
            if(Long.valueOf(fromid)<=0){
                item.avatar=null;
            }else {
                item.avatar = getUserAvatar(fromid);
            }
        } catch (Exception e) {
            item.avatar = null;
        }

        roomFlyMsgFL.onGetFlyMsg(extra, item);
        if (firstPaoDao != null) {
            firstPaoDao.onGetFlyMsg(extra,item);
        }
    }

    private String getUserAvatar(String fromid) {
        String result = null;
        // The anchor's avatar uses the room's update time. Other users get a URL stamped with the
        // current milliseconds on first sight, which is cached by id so the URL stays the same for
        // this activity.
        if (mRoomInfo.userid.equals(fromid)) {
            result = NetConfig.getAvatar(fromid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }

            String tmpid = mAvatars.get(fromid);
            if (StringUtil.isEmptyOrNull(tmpid)) {
                result = NetConfig.getAvatar(fromid, String.valueOf(DateUtil.getCurrentMS()));
            } else {
                result = tmpid;
            }
            mAvatars.put(fromid, result);
        }

        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSecretRoomCreated(String roomticketid) {
        super.onSecretRoomCreated(roomticketid);
        mRoomTicketId = roomticketid;
        // The ticket is handed to FloatActionController before the invite goes out. Only the
        // anchor sends the invite.
        FloatActionController.getInstance().setSecretRoomTicket(mRoomTicketId);
        if (isAnchor()) {//如果自己是主播，才需要发送邀请
            sendInvite();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSecretTimeTask(SecretTimeData event) {
        if (tv_time_1v1 != null) {
            tv_time_1v1.setText(event.time);
        }
    }

    private RoomBottomIconView bottomIconView;

    /**
     * Only acts in a secret room. It hides room info, settings, points, share and the private
     * bottom icons, and shows the 1v1 timer. The password row is GONE so it frees its space.
     */
    private void hideForSecret() {
        if (isSecretRoom()) {
            if (room_baseinfo_ll != null) {
                room_baseinfo_ll.setVisibility(View.INVISIBLE);
            }

            if (iv_setting != null) {
                iv_setting.setVisibility(View.INVISIBLE);
            }
            if (pointLL != null) {
                pointLL.setVisibility(View.INVISIBLE);
            }

            if(tv_time_1v1!=null){
                tv_time_1v1.setVisibility(View.VISIBLE);
            }
            if (iv_share != null) {
                iv_share.setVisibility(View.INVISIBLE);
            }

            if (roompwdLL != null) {
                roompwdLL.setVisibility(View.GONE);
            }
            if(bottomIconView!=null){
                bottomIconView.hidePrivate();
            }
        }

    }

}
