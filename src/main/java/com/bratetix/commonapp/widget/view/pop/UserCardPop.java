/*
 * Shows another user's profile as a card at the bottom of the screen and sends the card's button
 * presses either to a Listener supplied by the caller or to other screens through RouterManager.
 * The caller stores ids, the room number and role flags through the setters, then calls show().
 * show() opens the popup, which ViewPop inflates and binds on first use. It then registers with
 * EventBus and asks UserHelper to load the user by id or, failing that, by number. A matching
 * OtherUserData event on the main thread fills mUserInfo and redraws through showInfo, and the
 * click handlers read the same fields. dismiss() unregisters from EventBus before closing the
 * window.
 */
package com.bratetix.commonapp.widget.view.pop;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.databinding.PopUserCardBinding;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.dialog.UserMoreDialog;
import com.bratetix.commonapp.net.GiftCountCmd;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.YingXiang;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.activity.base.BaseActivity;

import java.util.ArrayList;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户信息卡片
 */
public class UserCardPop extends ViewPop implements View.OnClickListener{

    /**
     * Created in bindView when ViewPop first inflates the layout, so it is null until the first
     * show().
     */
    private PopUserCardBinding mBinding;
    private String mRoomNumber;
    private Listener listener;
    /**
     * May start empty when only a number is given; onUserInfoResult then copies the loaded user's
     * id here.
     */
    private String mUserId;
    private String mUserNumber;
    private UserHelper userHelper;
    private boolean isOnLiveMic;
    private boolean isOnMprMic;
    /**
     * Null until an OtherUserData event matches this card's id or number; most actions that need
     * profile data do nothing while it is null.
     */
    private User mUserInfo;
    /**
     * Derived from mUserInfo in showInfo and passed to Listener.onGuanLi together with isJinBo.
     */
    private boolean isBan;
    private boolean isJinBo;
    private boolean mIsAnchor;
    /**
     * Created on the first more-actions click and reused for later clicks.
     */
    private UserMoreDialog mMoreDialog;
    private boolean isMpr;
    private boolean isAudioRoom;
    private boolean isMicUser;
    /**
     * Holds user ids; initViews checks whether the logged-in user's id is in this list.
     */
    private ArrayList<String> mAdmins;
    private ArrayList<String> mAdminsBlack;
    private boolean isSelfAdmin = false;//自己是否房间管理员


    /**
     * Width and height are read by ViewPop.create when the PopupWindow is built, so they must be
     * set before the first show().
     */
    public UserCardPop(BaseActivity context) {
        super(context);
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Runs once, right after inflation. It fills the static labels from TxtCache and sends every
     * clickable view to onClick.
     */
    @Override
    public void bindView() {
        mBinding = PopUserCardBinding.bind(mView);
        TxtCache txtCache = TxtCache.getCache(App.getApp());

        // The user_haoma_pre format string is filled with the configured display name for the user
        // number.
        mBinding.tvHaomapre.setText(String.format(context.getResources().getString(R.string.user_haoma_pre), txtCache.usernumber_name));
        mBinding.tvPointname.setText(txtCache.point_name);

        mBinding.tvFollow.setOnClickListener(this);
        mBinding.tvAtta.setOnClickListener(this);
        mBinding.tvGift.setOnClickListener(this);
        mBinding.tvContact1.setOnClickListener(this);
        mBinding.tvMic.setOnClickListener(this);
        mBinding.tvPrivate.setOnClickListener(this);
        mBinding.tvGuanli.setOnClickListener(this);
        mBinding.tvJubao.setOnClickListener(this);
        mBinding.avatarView.setOnClickListener(this);
        mBinding.ivMoreAction.setOnClickListener(this);
        mBinding.addBiaoQianView.setOnClickListener(this);
    }

    /**
     * Resets button visibility by the viewer's role; it runs only when showInfo finds no loaded
     * user.
     */
    private void initViews() {
        mBinding.tvGift.setVisibility(View.VISIBLE);
        mBinding.addBiaoQianView.setVisibility(View.GONE);
        mBinding.tagsLL.setVisibility(View.GONE);
        UserCache cache = UserCache.getInstance().getCache();
        boolean needLianMai = isOnLiveMic && (!cache.userid.equals(mUserId));
        mBinding.tvContact1.setVisibility(needLianMai?View.VISIBLE:View.INVISIBLE);//有人上麦且不是自己，显示连麦btn
        // Branches are checked in order, so the first matching role wins: viewing oneself, then
        // owning the room (the logged-in user number equals the room number), then either admin
        // list, then isSelfAdmin, then the anchor flag, then everyone else.
        if (cache.userid.equals(mUserId)) {//自己，不显示管理举报
            mBinding.tvGuanli.setVisibility(View.GONE);
            mBinding.tvJubao.setVisibility(View.GONE);
            mBinding.tvContact1.setVisibility(View.GONE);//自己连麦无意义
        } else if (cache.usernumber.equals(mRoomNumber)) {//主播进自己直播间,直接管理
            mBinding.tvGuanli.setVisibility(View.VISIBLE);
            mBinding.tvJubao.setVisibility(View.GONE);
            if (isMicUser){//自己是连麦人，不能操作连麦
                mBinding.tvContact1.setVisibility(View.GONE);
            }else {
                if (isAudioRoom || isMpr) {//语音房或多人连麦，不能操作连麦
                    mBinding.tvContact1.setVisibility(View.GONE);
                } else {
                    mBinding.tvContact1.setVisibility(View.VISIBLE);
                }
            }
        } else if (mAdmins != null && mAdmins.contains(cache.userid)) {//房间管理员,进入其他主播直播间,直接管理
            mBinding.tvGuanli.setVisibility(View.VISIBLE);
            mBinding.tvJubao.setVisibility(View.GONE);
            mBinding.tvContact1.setVisibility(View.GONE);
        } else if (mAdminsBlack != null && mAdminsBlack.contains(cache.userid)) {//房间管理员,进入其他主播直播间,直接管理
            mBinding.tvGuanli.setVisibility(View.VISIBLE);
            mBinding.tvJubao.setVisibility(View.GONE);
            mBinding.tvContact1.setVisibility(View.GONE);
        } else if (isSelfAdmin){//自己是本直播间的管理员
            mBinding.tvGuanli.setVisibility(View.VISIBLE);
            mBinding.tvJubao.setVisibility(View.GONE);
            mBinding.tvContact1.setVisibility(View.GONE);
        }else if (mIsAnchor) {//普通人,进入主播直播间
            mBinding.tvGuanli.setVisibility(View.GONE);
            mBinding.tvJubao.setVisibility(View.VISIBLE);
            mBinding.tvContact1.setVisibility(View.GONE);
        } else {//普通人,进入普通人直播间
            mBinding.tvGuanli.setVisibility(View.GONE);
            mBinding.tvJubao.setVisibility(View.VISIBLE);
            mBinding.tvContact1.setVisibility(View.GONE);
        }

        // Set apart from the role branches above, so the mic-invite button depends only on
        // isOnMprMic.
        mBinding.tvMic.setVisibility(isOnMprMic ? View.VISIBLE : View.GONE);//连麦中，可以邀请观众mpr
    }

    /**
     * With no user loaded, it only resets visibility. Otherwise it fills the card from mUserInfo
     * and starts a gift-count request, whose callback fills the gift count and VIP status later.
     */
    private void showInfo() {
        if (mUserInfo == null) {//用户信息尚未获取
            initViews();
        } else {
            // A black_level of "2" counts as a ban and an is_no_play of "1" as a play block; both
            // are kept for the manage button.
            isBan = "2".equals(mUserInfo.black_level);
            isJinBo = "1".equals(mUserInfo.is_no_play);
            ArrayList<YingXiang> yinxiangList = mUserInfo.yinxiang;
            boolean hasYinxiangs = (yinxiangList != null && !yinxiangList.isEmpty());
            // The tags and the add-tag button appear only on an anchor's card, and the add-tag
            // button stays hidden when the card shows the logged-in user.
            if (mIsAnchor) {
                if (hasYinxiangs) {
                    mBinding.bqview.setYingXiang(yinxiangList);
                    mBinding.tagsLL.setVisibility(View.VISIBLE);
                }

                if (!UserCache.getInstance().getCache().userid.equals(mUserId)) {//不是登录者自己
                    mBinding.addBiaoQianView.setVisibility(View.VISIBLE);
                }
            }

            mBinding.avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
            mBinding.avatarView.setGuiZuLevel(mUserInfo.guizhu);
            mBinding.avatarView.setVip(mUserInfo.vip_util, mUserInfo.viplevel);
            mBinding.avatarView.setLotId(mUserInfo.avatar_frame);
            mBinding.tvName.setText(mUserInfo.nickname);
            mBinding.ivGender.setGender(mUserInfo.gender);
            mBinding.levelView.setLevel(mUserInfo.rank_id);//普通用户等级
            mBinding.levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);//主播等级

            mBinding.tvHaoma.setText(mUserInfo.haoma);
            mBinding.tvFannum.setText(mUserInfo.fans_num + "");
            mBinding.tvFavnum.setText(mUserInfo.follow_num + "");
            // A null or empty hometown falls back to the default location string.
            mBinding.tvPlace.setText(StringUtil.isEmptyOrNull(mUserInfo.hometown_city)?getResources().getString(R.string.default_location_name):mUserInfo.hometown_city);
            mBinding.tvPoint.setWanText(mUserInfo.total_ticket);
            mBinding.tvShellFix.setWanText(mUserInfo.total_send_gift);
            mBinding.tvSumary.setSummary(mUserInfo.summary);

            // The label follows isFollow(). The anchor follow path in onClick sets is_follow to
            // "1" and calls showInfo again, which flips the label at once.
            mBinding.tvFollow.setText(mUserInfo.isFollow() ? R.string.UserCard_txt_1 : R.string.UserCard_txt_2);
            // Assigned again on every redraw, replacing the previous click listener.
            mBinding.llGiftWall.setOnClickListener(view -> {
                Intent intent = new Intent();
                intent.putExtra("USERID", mUserId);
                RouterManager.getActivityRouter("USERGIFTLISTACTIVITY").startActivity(context, intent);
            });

            // A new request is sent each time showInfo runs with a loaded user, including the
            // redraw after an anchor follow.
            GiftCountCmd countCmd = new GiftCountCmd(mUserId);
            countCmd.execute(context, data -> {
                mBinding.tvGiftCount.setText(data.giftCount);
                // Shows 未开通 when the result reports no VIP, otherwise the VIP level text.
                mBinding.tvVipStatus.setText(data.isNotVip()? "未开通" : data.viplevel);
            });

            mBinding.tvVipStatus.setOnClickListener(view -> RouterManager.getActivityRouter("GUIZUACTIVITY").startActivity(context, null));
        }
    }


    /**
     * Reads the logged-in user from UserCache on every click. Actions handed to the listener close
     * the card once they have been passed on.
     */
    @Override
    public void onClick(View v) {
        UserCache cache = UserCache.getInstance().getCache();
        switch (v.getId()) {
            case R.id.addBiaoQianView:
                Intent mintent = new Intent();
                mintent.putExtra("ROOMNUMBER", mRoomNumber);
                RouterManager.getActivityRouter("ADDYINXIANGACTIVITY").startActivity(context, mintent);
                break;
            case R.id.avatarView:
            case R.id.tv_home:
                // The id is empty when the card was opened by number and the profile has not
                // loaded yet; the click is then ignored.
                if (StringUtil.isEmptyOrNull(mUserId)) {
                    return;
                }
                Intent tintent = new Intent();
                tintent.putExtra("USERID", mUserId);
                tintent.putExtra("ISFROMROOM", true);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(context, tintent);
                break;
            case R.id.tv_follow:
                if (cache.userid.equals(mUserId)) {
                    context.showToastShort(getResources().getString(R.string.User_tip_followself));
                    return;
                }
                if (mUserInfo == null) {
                    return;
                }
                // An is_follow of "1" means the user is already followed, so the same button
                // toggles between unfollow and follow.
                if ("1".equals(mUserInfo.is_follow)) {
                    unfollowUser();
                } else {
                    // A non-anchor is followed through UserHelper directly. For an anchor the
                    // label is flipped first and the follow is left to the listener, so with no
                    // listener this click does nothing.
                    if (!mIsAnchor) {//普通人
                        followUser();
                    } else {
                        if (listener != null) {
                            mUserInfo.is_follow = "1";
                            showInfo();
                            listener.onFollowUser(mUserId, mUserInfo.haoma, mUserInfo.nickname);
                        }
                    }
                }
                break;
            case R.id.tv_atta:
                if (listener != null && mUserInfo != null) {
                    listener.onAtTa(mUserId, mUserInfo.nickname);
                    hide();
                }
                break;
            // The card closes even before the profile has loaded, but the gift callback fires only
            // once mUserInfo exists.
            case R.id.tv_gift:
                if (listener != null) {
                    if (mUserInfo != null) {
                        listener.onSendGift(mUserInfo);
                    }
                    hide();
                }
                break;
            case R.id.tv_contact1:
            case R.id.tv_contact:
                if (listener != null) {
                    if (mUserInfo != null) {
                        listener.onLianMai(mUserId, mUserInfo.haoma);
                        hide();
                    }
                }
                break;
            case R.id.tvMic:
                if (listener != null) {
                    // A mic invite needs only the id, not the loaded profile.
                    if (!StringUtil.isEmptyOrNull(mUserId)) {
                        listener.onMicInvite(mUserId);
                        hide();
                    }
                }
                break;
            case R.id.tv_private:
                if (cache.userid.equals(mUserId)) {
                    context.showToastShort(getResources().getString(R.string.private_self_tip));
                    return;
                }
                if (listener != null) {
                    if (mUserInfo != null) {
                        listener.onPrivate(mUserId, mUserInfo.nickname);
                        hide();
                    }
                }
                break;
            case R.id.tv_guanli:
                if (listener != null) {
                    if (mUserInfo != null) {
                        listener.onGuanLi(mUserId, isBan, isJinBo);
                        hide();
                    }
                }
                break;
            case R.id.tv_jubao:
                jubaoClick();
                break;
            case R.id.iv_more_action:
                showMoreDialog();
                break;
            // Any other clicked id just closes the card.
            default:
                hide();
                break;

        }
    }

    /**
     * These setters only store values, which take effect on the next query or redraw, so call them
     * before show().
     */
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setUserNumber(String userNumber) {
        this.mUserNumber = userNumber;
    }

    public void setRoomNumber(String roomNumber) {
        this.mRoomNumber = roomNumber;
    }

    /**
     * Decides the follow path in onClick, whether tags are shown, and the fallback branch in
     * initViews.
     */
    public void setIsAnchor(boolean isAnchor) {
        this.mIsAnchor = isAnchor;
    }

    public void setIsMicUser(boolean isMicUser) {
        this.isMicUser = isMicUser;
    }

    public void setOnLiveMic(boolean isOnLiveMic) {
        this.isOnLiveMic = isOnLiveMic;
    }

    public void setIsAudioRoom(boolean isAudioRoom) {
        this.isAudioRoom = isAudioRoom;
    }

    public void isOnMprMic(boolean isOnMprMic) {
        this.isOnMprMic = isOnMprMic;
    }

    public void setAdmins(ArrayList<String> admins) {
        this.mAdmins = admins;
    }

    public void setAdminsBlack(ArrayList<String> admins) {
        this.mAdminsBlack = admins;
    }

    public void setSelfAdmin(boolean selfadmin) {
        this.isSelfAdmin = selfadmin;
    }

    @Override
    public int getLayout() {
        return R.layout.pop_user_card;
    }

    /**
     * Order matters. The popup is created and bound first, so mBinding exists when a result
     * arrives, and registration comes before the query so that a result posted afterwards reaches
     * this card.
     */
    public void show() {
        show(context.getWindow().getDecorView(), Gravity.BOTTOM);
        // EventBus throws when the same subscriber registers twice, for example on a second show()
        // without a dismiss; the catch ignores that.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {
        }
        queryUserInfo();
    }

    /**
     * UserHelper is created once and reused. The id takes precedence over the number, and when
     * both are empty no request is sent and the card stays blank.
     */
    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(context.getApplication());
        }
        if (!StringUtil.isEmptyOrNull(mUserId)) {
            userHelper.queryOtherInfoWithId(mUserId, mRoomNumber);
        } else if (!StringUtil.isEmptyOrNull(mUserNumber)) {
            userHelper.queryOtherInfoWithNumber(mUserNumber, mRoomNumber);
        }
    }


    /**
     * Results for other users are ignored: an event carrying a userid is matched against mUserId,
     * otherwise its usernumber is matched against mUserNumber. A number match also copies the
     * loaded id into mUserId so that later actions have an id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData enent) {
        if (!StringUtil.isEmptyOrNull(enent.userid)) {
            if (enent.userid.equals(mUserId)) {
                mUserInfo = enent.user;
                showInfo();
            }
        } else if (!StringUtil.isEmptyOrNull(enent.usernumber)) {
            if (enent.usernumber.equals(mUserNumber)) {
                mUserInfo = enent.user;
                mUserId = mUserInfo.id;
                showInfo();
            }
        }
    }

    private void jubaoClick() {
        String reportUrl = "";
        if (StringUtil.isEmptyOrNull(reportUrl)) {//此种类型不需要跳转web的特殊举报,统一IM举报
            if (userHelper == null) {
                userHelper = new UserHelper(App.getApp());
            }
            userHelper.reportPerson(context, mUserId);
        } else {
            // The web report URL is built from the reported user's id and the logged-in user's id.
            Intent intent4 = new Intent();
            String url = NetConfig.getReportWebUrl(mUserId, UserCache.getInstance().getCache().userid);
            intent4.putExtra("URL", url);
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(context, intent4);
        }
    }

    /**
     * Needs a loaded profile. The dialog's listener uses this card's fields, so report and block
     * act on the current mUserId.
     */
    private void showMoreDialog() {
        if (mUserInfo == null) {
            return;
        }
        if (mMoreDialog == null) {
            mMoreDialog = new UserMoreDialog(context);
            mMoreDialog.setListener(new UserMoreDialog.Listener() {

                @Override
                public void onReport() {
                    userHelper.reportPerson(context, mUserId);
                }

                @Override
                public void onBlack() {
                    userHelper.laHeiPerson(context, mUserId);
                }
            });
        }
        mMoreDialog.show();
    }

    /**
     * Only sends the request through UserHelper; the follow label changes only when showInfo runs
     * again.
     */
    private void followUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        userHelper.followUser(context, mUserId);
    }

    private void hide() {
        dismiss();
    }

    /**
     * Unregisters first so that later results stop redrawing a closed card; ViewPop.dismiss closes
     * the window only if it is showing.
     */
    @Override
    public void dismiss() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
        super.dismiss();
    }

    private void unfollowUser() {
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        userHelper.unfollowUser(context, mUserId);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Same as dismiss(); for owners releasing the card.
     */
    public void release() {
        dismiss();
    }


    /**
     * Every callback is an empty method, so callers override only what they need; with no listener
     * set, the listener-driven buttons do nothing.
     */
    public static class Listener {
        public void onLianMai(String touserid, String tousernumber) {
        }

        public void onMicInvite(String touserid) {
        }

        public void onSendGift(User to) {
        }

        @Deprecated
        public void onSendGift(String touserid, String usernumber) {
        }

        public void onFollowUser(String userid, String usernumber, String nickname) {
        }

        public void onUnFollowUser(String userid) {
        }

        public void onAtTa(String userid, String nickname) {
        }

        public void onPrivate(String touserid, String nickname) {
        }

        public void onMicUp(String userid) {
        }

        public void onXiaMaiUser(String userid) {
        }

        public void onMuteUser(String userid) {
        }

        public void onUpMic(String userid) {
        }

        public void onGuanLi(String userid, boolean isBan, boolean isJinBo) {
        }
    }
}
