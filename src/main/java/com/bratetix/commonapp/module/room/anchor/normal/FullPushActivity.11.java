package com.bratetix.commonapp.module.room.anchor.normal;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.message.TotalUnReadData;
import com.bratetix.commonapp.module.room.anchor.AnchorActivity;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.DianZanData;
import com.bratetix.commonapp.module.room.extra.PkTimeDownData;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.wan.anchor.WanEditView;
import com.bratetix.commonapp.module.room.extra.wan.viewer.WanListView;
import com.bratetix.commonapp.module.yushang.view.product.RoomProductListView;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.PeriscopeLayout;
import com.bratetix.commonapp.widget.view.lianmai.LianMaiIconView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roombottomicon.RoomBottomIconView;
import com.bratetix.commonapp.widget.view.roomflymsg.FirstMarqueeFlyView;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuIconView;
import com.bratetix.commonapp.widget.view.roomguizu.GuiZuListView;
import com.bratetix.commonapp.widget.view.roomlqadv.RoomLQAdvListView;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roommsg.RoomMsgRL;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuIconView;
import com.bratetix.commonapp.widget.view.roomshouhu.ShouHuListView;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.AdminUserRL;
import com.bratetix.commonapp.widget.view.roomuser.adminuser.BlackUserRL;
import com.bratetix.commonapp.widget.view.roomuser.mix.MixUserListView;
import com.bratetix.commonapp.widget.view.roomuser.normal.RoomUserListRL;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.task.DayTaskFloatView;
import com.bratetix.commonapp.widget.view.usercard.UserCardRL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import lib.textview.AlwaysMarqueeTextView;
import lib.util.ListUtil;
import lib.util.StringUtil;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// Members of this class used here and declared in its other source parts:
//   private void hidePkView()
//   private void checkShowYuShangMall()
//   private void doneTransViewUp()
//   private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches)
//   private void doneTransViewDown()
//   private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> touches)
//   private RoomUIInfoChangeData thisRoomUIData()
public class FullPushActivity extends AnchorActivity implements View.OnTouchListener {

    private RelativeLayout anchorRL;
    private FirstMarqueeFlyView firstPaoDao;

    private WanEditView wanEditView;
    private WanListView wanListView;
    private ShouHuListView shouhuListView;
    private GuiZuListView guizuListView;
    private FaHongBaoRL faHongBaoRL;
    private RoomLQAdvListView roomLQAdvListView;
    private BlackUserRL blackUserRL;
    private UserCardRL userCardRL;
    private AdminUserRL adminUserRL;
    private RoomProductListView roomProductListView;
    private MixUserListView mixuserListView;
    private RoomGiftRL roomgiftRL;

    private LinearLayout roompwdLL;

    private RoomUserListRL roomUserListRL;
    private LinearLayout roomnumberLL;
    private LinearLayout renqiLL;
    private ShouHuIconView shouhuIconView;
    private LianMaiIconView lianmaiIconView;
    private GuiZuIconView guizuIconView;

    private TextView tv_viewnum;
    private TextView tv_shouhunum;
    private LinearLayout pointLL;
    private TextView tv_point;

    private RoomWebRL roomWebRL;
    private FloatAdvFL floatAdvFL;
    private RoomMsgRL roomMsgRL;
    private NormalFlyMsgView roomFlyMsgFL;
    private LuxGiftView luxGiftView;
    private ShowingGiftRL showingGiftRL;
    private PeriscopeLayout heartPL;

    private RoomBottomIconView bottomIconView;
    private ImageView iv_choujiang;
    private ImageView iv_ys_mall;

    private View vTopBg;
    private ImageView iv_fansgroup;
    private ImageView iv_close;
    private DayTaskFloatView dayTaskView;

    private LinearLayout shouhuLL;
    private AlwaysMarqueeTextView roomMarqueeMsgView;
    private AlwaysMarqueeTextView tv_send_gift_msg;
    private ImageView iv_pk_yuyanjia;
    private LinearLayout ll_haoma;
    private ImageView iv_avatar_rb;

    private void showRoomView() {
        // Once the views are hidden for the start view, this returns without change and the hidden
        // state stays in effect.
        if (hasHideRoomViewForStartView) {
            return;
        }
        anchorRL.setVisibility(View.VISIBLE);
        roompwdLL.setVisibility(View.VISIBLE);

        shouhuIconView.setVisibility(View.VISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.VISIBLE);
        }
        guizuIconView.setVisibility(View.VISIBLE);

        roomUserListRL.setVisibility(View.VISIBLE);
        bottomIconView.showIcons();
        roomMsgRL.setVisibility(View.VISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.VISIBLE);
        }

        roomnumberLL.setVisibility(View.VISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.VISIBLE);
        }
        floatAdvFL.setVisibility(View.VISIBLE);
        pointLL.setVisibility(View.VISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.VISIBLE);
        }
        // The mall icon's visibility is decided by checkShowYuShangMall rather than set to VISIBLE
        // here, although hideRoomView hides it directly.
        checkShowYuShangMall();
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.VISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.VISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.VISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.VISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.VISIBLE);
        }
        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.VISIBLE);
        }
    }

    private boolean hasHideRoomViewForStartView = false;

    private void hideRoomView() {
        // INVISIBLE keeps each view's layout space, so positions do not shift when showRoomView
        // makes them visible again. tv_send_gift_msg, iv_pk_yuyanjia and vTopBg are not hidden
        // here, though they are moved horizontally.
        anchorRL.setVisibility(View.INVISIBLE);
        roompwdLL.setVisibility(View.INVISIBLE);
        shouhuIconView.setVisibility(View.INVISIBLE);
        if (lianmaiIconView != null) {
            lianmaiIconView.setVisibility(View.INVISIBLE);
        }
        guizuIconView.setVisibility(View.INVISIBLE);
        roomUserListRL.setVisibility(View.INVISIBLE);
        bottomIconView.hideIcons();
        roomMsgRL.setVisibility(View.INVISIBLE);
        if (iv_close != null) {
            iv_close.setVisibility(View.INVISIBLE);
        }
        roomnumberLL.setVisibility(View.INVISIBLE);
        if (renqiLL != null) {
            renqiLL.setVisibility(View.INVISIBLE);
        }
        floatAdvFL.setVisibility(View.INVISIBLE);
        pointLL.setVisibility(View.INVISIBLE);
        if (iv_choujiang != null) {
            iv_choujiang.setVisibility(View.INVISIBLE);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setVisibility(View.INVISIBLE);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.setVisibility(View.INVISIBLE);
        }
        if (dayTaskView != null) {
            dayTaskView.setVisibility(View.INVISIBLE);
        }
        if (shouhuLL != null) {
            shouhuLL.setVisibility(View.INVISIBLE);
        }
        if (firstPaoDao != null) {
            firstPaoDao.setVisibility(View.INVISIBLE);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setVisibility(View.INVISIBLE);
        }
        if (ll_haoma != null) {
            ll_haoma.setVisibility(View.INVISIBLE);
        }
    }

    private boolean hasTransViewDown = false;// 视图是否已隐藏下去的标记

    // 平移没加遮罩的UI
    private void transRoomViewX(float dis) {
        // A new room view must be added here, in animateRoomViewX, and in the show and hide
        // methods, or it will stay behind when the rest slides. roomFlyMsgFL, luxGiftView and
        // showingGiftRL are moved only by the animated version.
        anchorRL.setTranslationX(dis);
        roompwdLL.setTranslationX(dis);
        shouhuIconView.setTranslationX(dis);
        if (lianmaiIconView != null) {
            lianmaiIconView.setTranslationX(dis);
        }
        guizuIconView.setTranslationX(dis);
        roomUserListRL.setTranslationX(dis);
        bottomIconView.transIconsX(dis);
        roomMsgRL.transRVX(dis);
        if (iv_close != null) {
            iv_close.setTranslationX(dis);
        }
        roomnumberLL.setTranslationX(dis);
        if (renqiLL != null) {
            renqiLL.setTranslationX(dis);
        }
        floatAdvFL.setTranslationX(dis);
        pointLL.setTranslationX(dis);
        if (iv_fansgroup != null) {
            iv_fansgroup.setTranslationX(dis);
        }
        if (iv_choujiang != null) {
            iv_choujiang.setTranslationX(dis);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.setTranslationX(dis);
        }
        if (dayTaskView != null) {
            dayTaskView.setTranslationX(dis);
        }
        if (shouhuLL != null) {
            shouhuLL.setTranslationX(dis);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.setTranslationX(dis);
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.setTranslationX(dis);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.setTranslationX(dis);
        }
        if (ll_haoma != null) {
            ll_haoma.setTranslationX(dis);
        }
        if (vTopBg != null) {
            vTopBg.setTranslationX(dis);
        }
    }

    // 平移没加遮罩的UI 带动画
    private void animateRoomViewX(float dis, long duration) {
        // Each animate() call starts on its own view, so the views move together only because they
        // all get the same dis and duration.
        roomFlyMsgFL.animate().translationX(dis).setDuration(duration);
        luxGiftView.animate().translationX(dis).setDuration(duration);
        showingGiftRL.animate().translationX(dis).setDuration(duration);

        anchorRL.animate().translationX(dis).setDuration(duration);
        roompwdLL.animate().translationX(dis).setDuration(duration);
        if (lianmaiIconView != null) {
            lianmaiIconView.animate().translationX(dis).setDuration(duration);
        }
        shouhuIconView.animate().translationX(dis).setDuration(duration);
        guizuIconView.animate().translationX(dis).setDuration(duration);
        roomUserListRL.animate().translationX(dis).setDuration(duration);
        bottomIconView.animateIconsX(dis, duration);
        roomMsgRL.animateRVX(dis, duration);
        if (iv_close != null) {
            iv_close.animate().translationX(dis).setDuration(duration);
        }
        roomnumberLL.animate().translationX(dis).setDuration(duration);
        if (renqiLL != null) {
            renqiLL.animate().translationX(dis).setDuration(duration);
        }
        floatAdvFL.animate().translationX(dis).setDuration(duration);
        pointLL.animate().translationX(dis).setDuration(duration);
        if (iv_choujiang != null) {
            iv_choujiang.animate().translationX(dis).setDuration(duration);
        }
        if (iv_ys_mall != null) {
            iv_ys_mall.animate().translationX(dis).setDuration(duration);
        }
        if (iv_fansgroup != null) {
            iv_fansgroup.animate().translationX(dis).setDuration(duration);
        }
        if (dayTaskView != null) {
            dayTaskView.animate().translationX(dis).setDuration(duration);
        }
        if (shouhuLL != null) {
            shouhuLL.animate().translationX(dis).setDuration(duration);
        }
        if (roomMarqueeMsgView != null) {
            roomMarqueeMsgView.animate().translationX(dis).setDuration(duration);
        }
        if (tv_send_gift_msg != null) {
            tv_send_gift_msg.animate().translationX(dis).setDuration(duration);
        }
        if (iv_pk_yuyanjia != null) {
            iv_pk_yuyanjia.animate().translationX(dis).setDuration(duration);
        }
        if (ll_haoma != null) {
            ll_haoma.animate().translationX(dis).setDuration(duration);
        }
        if (vTopBg != null) {
            vTopBg.animate().translationX(dis).setDuration(duration);
        }
    }

    private void iconArrowClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
        } else {
            doneTransViewDown();
        }
    }

    private void iconGiftClick() {
        if (hasTransViewDown) {
            // With the views down and a bottom game, the bottom area switches to the game before
            // the views slide back up.
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            // With the views up and a bottom game, the views slide down and then straight back up
            // with the game shown. Nothing stays down in that case.
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGame();
                doneTransViewUp();
            }
        }
    }

    //游戏
    private void iconGameClick() {
        if (hasTransViewDown) {
            if (roomWebRL.isBottomGame()) {
                // This mirrors iconGiftClick, but with a bottom game the bottom area switches to
                // the gift side instead.
                bottomIconView.showGift();
            }
            doneTransViewUp();
        } else {
            doneTransViewDown();
            if (roomWebRL.isBottomGame()) {
                bottomIconView.showGift();
                doneTransViewUp();
            }
        }
    }

    @Override
    public void onBackPressed() {
        boolean finish = true;
        // Each panel after the first is asked only while finish is still true, because &&
        // short-circuits. The first panel that refuses stops the later panels from seeing this
        // press, so their order matters.
        if (shouhuListView != null) {
            finish = shouhuListView.canBackPress();
        }
        if (adminUserRL != null) {
            finish = finish && adminUserRL.canBackPress();
        }
        if (blackUserRL != null) {
            finish = finish && blackUserRL.canBackPress();
        }
        if (userCardRL != null) {
            finish = finish && userCardRL.canBackPress();
        }
        if (guizuListView != null) {
            finish = finish && guizuListView.canBackPress();
        }
        if (faHongBaoRL != null) {
            finish = finish && faHongBaoRL.canBackPress();
        }
        if (roomLQAdvListView != null) {
            finish = finish && roomLQAdvListView.canBackPress();
        }
        if (wanListView != null) {
            finish = finish && wanListView.canBackPress();
        }
        if (wanEditView != null) {
            finish = finish && wanEditView.canBackPress();
        }
        if (mixuserListView != null) {
            finish = finish && mixuserListView.canBackPress();
        }
        if (roomProductListView != null) {
            finish = finish && roomProductListView.canBackPress();
        }
        if (roomgiftRL != null) {
            finish = finish && roomgiftRL.canBackPress();
        }
        // Back always slides the room views down first while they are still up. That press is used
        // up even when every panel allows closing, so leaving the room takes a second back press.
        if (!hasTransViewDown) {// 如果视图还在，那么不管内容是否关闭，先关闭视图
            finish = false;
            doneTransViewDown();
        }
        if (finish) {
            super.onBackPressed();
        }
    }

    private ExecutorService mExecutorService;

    private ExecutorService thisExeService() {
        // The pool is created on the first call and then reused. A cached pool adds threads on
        // demand and reuses idle ones.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    //消息数量
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTotalUnReadChanged(TotalUnReadData event) {
        // The unread count is dropped if bottomIconView has not been assigned yet.
        if (bottomIconView != null) {
            bottomIconView.changeUnread(event.unread);
        }
    }

    @Override
    public void onRoomAvatarRBChange(String picurl) {
        super.onRoomAvatarRBChange(picurl);
        // The new avatar is stored on mRoomInfo before posting, so checkShowAvatarRB reads the new
        // value when onRoomUIChange runs.
        mRoomInfo.avatar_rb = picurl;
        thisRoomUIData().post();
    }

    private void checkShowAvatarRB() {
        if (iv_avatar_rb != null) {
            // An empty or null avatar hides the image but keeps its space. Otherwise the stored
            // value goes through NetConfig.getImageUrl before loading.
            if (StringUtil.isEmptyOrNull(mRoomInfo.avatar_rb)) {
                iv_avatar_rb.setVisibility(View.INVISIBLE);
            } else {
                ImageUtil.showUrl(this, iv_avatar_rb, NetConfig.getImageUrl(mRoomInfo.avatar_rb));
                iv_avatar_rb.setVisibility(View.VISIBLE);
            }
        }
    }

    //观众改变
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRoomUIChange(RoomUIInfoChangeData event) {
        // An empty or null viewer count shows "0" without going through formatViewNum. tv_viewnum
        // is used without a null check, unlike the optional views below.
        if (StringUtil.isEmptyOrNull(event.viewnum)) {
            tv_viewnum.setText("0");
        } else {
            tv_viewnum.setText(formatViewNum(event.viewnum));
        }
        if (tv_shouhunum != null) {
            tv_shouhunum.setText(event.shouhunum);
        }
        if (mixuserListView != null) {
            mixuserListView.setShouHuNum(event.shouhunum);
            mixuserListView.setUserNum(event.viewnum);
            mixuserListView.setGuiZuNum(event.guizunum);
        }
        if (guizuIconView != null) {
            guizuIconView.setCount(event.guizunum);
        }
        if (guizuListView != null) {
            guizuListView.setUserCount(event.viewnum, event.guizunum);
        }
        // The advert list is cleared after showing, so a later post of the same event object does
        // not show the banners again.
        if (!ListUtil.isEmptyOrNull(event.roomadvs)) {
            floatAdvFL.showAdvBanner(event.roomadvs);
            event.roomadvs = null;
        }
        // An empty point value keeps the text already shown rather than blanking it.
        if (!StringUtil.isEmptyOrNull(event.roompoint)) {
            tv_point.setText(event.roompoint);
        }

        checkShowAvatarRB();
    }

    // pk结束
    private void sendFinishPK() {
        // Nothing is sent when RoomService is not valid. The PK finish is dropped, not retried.
        if (RoomService.valied()) {
            RoomService.getInstance().finishZhuboPK();
        }
    }

    // pk 宣布结果
    private void sendOverPK() {
        // The flags move from the start phase to the end phase only if the start phase was set.
        // The over message is sent either way.
        if (isPkStartTime) {
            isPkStartTime = false;
            isPkEndTime = true;
        }
        if (RoomService.valied()) {
            RoomService.getInstance().overZhuboPK();
        }
    }

    private boolean isPkStartTime, isPkEndTime;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowHeart(DianZanData event) {
        // Each like event adds one heart.
        heartPL.addHeart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPkTimeDone(PkTimeDownData event) {
        // Both flags may be set on one event. In that case finish is sent before over, and then
        // the PK view is hidden.
        if (event.isStartTime) {
            sendFinishPK();
        }
        if (event.isEndTime) {
            sendOverPK();
            // The PK view is hidden after the over request is sent, whether or not RoomService was
            // valid.
            hidePkView();
        }
    }

}
