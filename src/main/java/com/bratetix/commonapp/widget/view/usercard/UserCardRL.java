/*
 * Shows a user's profile and action buttons as a card that slides up inside a live room. The host
 * first passes in the activity, the user id or number, room flags and a Listener through setters,
 * then calls show(). show() inflates the layout on first use, registers with EventBus, sets which
 * buttons are visible and asks UserHelper for the user's data. OtherUserData and PKLevelData
 * events then fill the card on the main thread. Button taps go to UserHelper or the Listener.
 * hide() slides the card away, and when that animation ends or is cancelled, realHide clears the
 * ids, resets the views and unregisters from EventBus.
 */
package com.bratetix.commonapp.widget.view.usercard;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.extra.pk.PKLevelData;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.dialog.UserMoreDialog;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.number.NumTextView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.AddBiaoQianView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.config.UrlHelper;

import java.util.ArrayList;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The root stays empty until the first show(), when the pop_user_card layout is inflated into it.
 * Every onClick case except the tvMic, tv_atta, tv_contact1, tv_gift, tv_mute and tv_private
 * cases, which call the Listener, ends up in UserHelper, an activity route or hide().
 */
public class UserCardRL extends LinearLayout implements View.OnClickListener {

	private TextView tv_follow;// 关注
	private TextView tv_atta;// @TA
	private TextView tv_gift;// 送礼
	private TextView tv_contact;// 连麦
	private TextView tv_mute;// 禁言
	private TextView tv_private;// 私聊
	private TextView tv_guanli;// 管理
	private TextView tv_jubao;// 举报
	private TextView tv_place;// 地区
	private TextView tvMic;// 抱他上麦/抱下麦

	private View cardRL;// 主view
	private View realView;// 真实的view
	private AvatarView avatarView;// 头像
	private AddBiaoQianView addBiaoQianView;// 添加标签
	private BiaoQianView bqview;// 标签
	private TextView tv_name;// 昵称
	private GenderView iv_gender;
	private LevelView levelView;// 等级
	private LevelView levelViewAnchor;// 等级
	private TextView tv_haoma, tv_haomapre;// 靓号
	private TextView tv_fannum, tv_pointname;// 粉丝数
	private NumTextView tv_point;// 映票/蛋壳/印象数
	private NumTextView tv_cost_fix;// 消费
	private TextView tv_favnum, tv_home;// 喜欢数
	private LinearLayout tagsLL;// 标签部分
	private LinearLayout anchor_live_LL;// 主播部分
	private SummaryView tv_sumary;// 个性签名

	private ImageView iv_close;
	private TextView tv_xiamai;
	private ImageView iv_pklevel;// PK等级

	/**
	 * Profile returned by the last matching OtherUserData event. It is null before the response
	 * arrives and after clearInfo, so every reader checks it first.
	 */
	private User mUserInfo;
	private UserMoreDialog mMoreDialog;

	private BaseActivity mActivity;
	private String mUserId;// 主播的id
	private String mUserNumber;// 主播的usernumber
	private boolean mIsAnchor;// 用户是否是当前房间的主播
	private String mRoomNumber;// 当前房间号
	private boolean isAudioRoom;// 音频房间
	private boolean isDianTai;

	private UserHelper userHelper;
	/**
	 * isBan and isJinBo are worked out again in showInfo on each response and passed to
	 * Listener.onGuanLi.
	 */
	private boolean isBan;
	private boolean isJinBo;
	private boolean isMpr;// 麦配

	private boolean lazyLoad = true;// 延时加载

	private boolean isMicUser;// 连麦嘉宾无需显示连麦按钮
	private boolean isOnLiveMic;// 当前用户在连麦中，才需要显示连麦按钮,这个属性确认当前用户不是自己时才需要显示
	private boolean isOnMprMic;// 当前用户在麦上面，显示抱他上麦按钮

	/**
	 * Lists of user ids. initViews checks whether the viewer's own userid is in either list; a
	 * null list counts as not containing it.
	 */
	private ArrayList<String> mAdmins;
	private ArrayList<String> mAdminsBlack;

	private boolean isSelfAdmin = false;

	/**
	 * Length in milliseconds of both the slide-in and the slide-out animation.
	 */
	private long dur = 250;

	/**
	 * Created once by newHideListener and reused by every hide() call.
	 */
	private Animator.AnimatorListener mHideListener;

	public UserCardRL(Context context) {
		super(context);
		obtainStyledAttributes(context, null, 0, 0);
		// lazyLoad is set by its field initializer before this body runs and is not changed
		// anywhere in this class, so the card starts INVISIBLE and inflation waits for the first
		// show().
		if (lazyLoad) {
			setVisibility(View.INVISIBLE);
		} else {
			init();
		}
	}

	public UserCardRL(Context context, AttributeSet attrs) {
		super(context, attrs);
		obtainStyledAttributes(context, attrs, 0, 0);
		if (lazyLoad) {
			setVisibility(View.INVISIBLE);
		} else {
			init();
		}
	}

	public UserCardRL(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		obtainStyledAttributes(context, attrs, defStyleAttr, 0);
		if (lazyLoad) {
			setVisibility(View.INVISIBLE);
		} else {
			init();
		}
	}

	public UserCardRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
		if (lazyLoad) {
			setVisibility(View.INVISIBLE);
		} else {
			init();
		}
	}

	private void loadRealView() {
		// realView is set in init, so the layout is inflated at most once. If init throws, the
		// exception is swallowed and realView stays null, so the next show() tries again.
		if (realView == null) {
			try {
				init();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The usercardrl_is_mpr attribute sets isMpr, default false. In the anchor's own
	 * room, isMpr hides the connect-mic button.
	 */
	private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UserCardRL, defStyleAttr, defStyleRes);
		isMpr = a.getBoolean(R.styleable.UserCardRL_usercardrl_is_mpr, false);
		a.recycle();
	}

	private void init() {
		// Inflated with attachToRoot false and then added by hand. findViewId runs after addView
		// because this.findViewById only searches children that are already attached.
		cardRL = LayoutInflater.from(getContext()).inflate(R.layout.pop_user_card, this, false);
		realView = cardRL;
		addView(cardRL);
		if (!lazyLoad) {
			setVisibility(View.INVISIBLE);
		}
		findViewId();

		setOnClick();
		TxtCache txtCache = TxtCache.getCache(App.getApp());
		// Formats the number prefix from the user_haoma_pre string and the cached usernumber name.
		// The point label also comes from the same TxtCache.
		tv_haomapre.setText(String.format(getResources().getString(R.string.user_haoma_pre), txtCache.usernumber_name));
		tv_pointname.setText(txtCache.point_name);
	}

	private void findViewId() {
		iv_close = (ImageView) findViewById(R.id.iv_close);
		tv_home = (TextView) findViewById(R.id.tv_home);
		tv_follow = (TextView) findViewById(R.id.tv_follow);
		tv_atta = (TextView) findViewById(R.id.tv_atta);
		tv_gift = (TextView) findViewById(R.id.tv_gift);
		tv_contact = (TextView) findViewById(R.id.tv_contact1);
		tv_mute = (TextView) findViewById(R.id.tv_mute);
		tv_private = (TextView) findViewById(R.id.tv_private);
		tv_guanli = (TextView) findViewById(R.id.tv_guanli);
		tv_jubao = (TextView) findViewById(R.id.tv_jubao);
		avatarView = (AvatarView) findViewById(R.id.avatarView);
		addBiaoQianView = (AddBiaoQianView) findViewById(R.id.addBiaoQianView);
		bqview = (BiaoQianView) findViewById(R.id.bqview);
		tv_name = (TextView) findViewById(R.id.tv_name);
		iv_gender = (GenderView) findViewById(R.id.iv_gender);
		levelView = (LevelView) findViewById(R.id.levelView);
		levelViewAnchor = (LevelView) findViewById(R.id.levelViewAnchor);
		tv_pointname = (TextView) findViewById(R.id.tv_pointname);
		tv_haoma = (TextView) findViewById(R.id.tv_haoma);
		tv_haomapre = (TextView) findViewById(R.id.tv_haomapre);
		tv_place = (TextView) findViewById(R.id.tv_place);
		tv_cost_fix = (NumTextView) findViewById(R.id.tv_shell_fix);
		tv_fannum = (TextView) findViewById(R.id.tv_fannum);
		tv_point = (NumTextView) findViewById(R.id.tv_point);
		tv_favnum = (TextView) findViewById(R.id.tv_favnum);
		tagsLL = (LinearLayout) findViewById(R.id.tagsLL);
		anchor_live_LL = (LinearLayout) findViewById(R.id.anchor_live_LL);
		tv_sumary = (SummaryView) findViewById(R.id.tv_sumary);
		iv_pklevel = (ImageView) findViewById(R.id.iv_pklevel);// PK等级

		tvMic = (TextView) findViewById(R.id.tvMic);
	}

	private void setOnClick() {
		iv_close.setOnClickListener(this);
		tv_follow.setOnClickListener(this);
		tv_atta.setOnClickListener(this);
		tv_gift.setOnClickListener(this);
		tv_contact.setOnClickListener(this);
		tvMic.setOnClickListener(this);
		tv_private.setOnClickListener(this);
		tv_guanli.setOnClickListener(this);
		tv_jubao.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		findViewById(R.id.iv_more_action).setOnClickListener(this);
		addBiaoQianView.setOnClickListener(this);
		// tv_mute and tv_home come from findViewById, so they are null when the inflated layout
		// has no such id; those listeners are attached only when the view exists.
		if(tv_mute!=null){
			tv_mute.setOnClickListener(this);
		}
		if(tv_xiamai!=null){
			tv_xiamai.setOnClickListener(this);
		}
		if(tv_home!=null){
			tv_home.setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The viewer's own cached account. Comparing its userid with mUserId stops users from
		// following or private-messaging themselves.
		UserCache userCache = UserCache.getInstance().getCache();
		switch (v.getId()) {
			case R.id.tv_home:
			case R.id.avatarView:
				if (StringUtil.isEmptyOrNull(mUserId)) {
					return;
				}
				Intent intent = new Intent();
				intent.putExtra("USERID", mUserId);
				intent.putExtra("ISFROMROOM", true);
				RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
				break;
			case R.id.addBiaoQianView:
				Intent intent1 = new Intent();
				intent1.putExtra("ROOMNUMBER", mRoomNumber);
				RouterManager.getActivityRouter("ADDYINXIANGACTIVITY").startActivity(mActivity, intent1);
				break;
			// Follow toggles. If is_follow is "1", the tap unfollows. Otherwise a non-anchor is
			// followed at once. For an anchor, the card marks is_follow "1" and redraws before any
			// server reply, then leaves the follow itself to the Listener; nothing happens on this
			// path without a listener.
			case R.id.followLL:
			case R.id.tv_follow:
				if (userCache.userid.equals(mUserId)) {
					mActivity.showToastShort(getResources().getString(R.string.User_tip_followself));
					break;
				}
				if (mUserInfo != null) {
					if ("1".equals(mUserInfo.is_follow)) {
						unfollowUser();
						break;
					}
					if(!mIsAnchor){//主播首页的才需要确认
						followUser();
					}else {
						if(listener!=null) {
							mUserInfo.is_follow = "1";//先修改状态
							showInfo();// 先刷新界面，不等服务器返回了
							listener.onFollowUser(mUserId, mUserInfo.haoma, mUserInfo.nickname);//回调到外面去确认关注
						}
					}
				}
				break;
			case R.id.iv_give_money:
				goGiveMoneyH5(mUserInfo.haoma);
				break;
			case R.id.iv_more_action:
				showMoreDialog();
				break;
			case R.id.tvMic:
				if (listener != null && !StringUtil.isEmptyOrNull(mUserId)) {
					listener.onMicInvite(mUserId);
					hide();
				}
				break;
			case R.id.micOptLL:
				if (listener != null) {
					listener.onMicUp(mUserId);
				}
				break;
			case R.id.tv_atta:
				if (listener != null && mUserInfo != null) {
					listener.onAtTa(mUserId, mUserInfo.nickname);
					hide();
				}
				break;
			case R.id.tv_contact1:
				if (listener != null && mUserInfo != null) {
					listener.onLianMai(mUserId, mUserInfo.haoma);
					hide();
				}
				break;
			// The card hides as long as a listener is set, even when the profile has not loaded
			// yet and no gift callback can be made.
			case R.id.tv_gift:
				if (listener != null) {
					if (mUserInfo != null) {
						listener.onSendGift(mUserInfo);
					}
					hide();
				}
				break;
			case R.id.tv_mute:
				// Mute is keyed by the user number, not the id, so it works only when
				// setUserNumber was called.
				if (listener != null && !StringUtil.isEmptyOrNull(mUserNumber)) {
					listener.onMuteUser(mUserNumber);
					hide();
				}
				break;
			case R.id.tv_private:
				if (userCache.userid.equals(mUserId)) {
					mActivity.showToastShort(getResources().getString(R.string.private_self_tip));
					break;
				}
				if (listener != null && mUserInfo != null) {
					listener.onPrivate(mUserId, mUserInfo.nickname);
					hide();
				}
				break;
			case R.id.tv_guanli:// 管理用户
				if (listener != null && mUserInfo != null) {
					// Passes the ban and no-play flags worked out by showInfo. They stay false
					// until a profile has loaded.
					listener.onGuanLi(mUserId, isBan, isJinBo);
					hide();
				}
				break;
			case R.id.tv_jubao:
				jubaoClick();
				break;
			default:
				// Any other registered view, such as iv_close, just hides the card.
				hide();
				break;
		}
	}

	public void setActivity(BaseActivity activity) {
		mActivity = activity;
	}

	/**
	 * 设置需要查看的用户的id
	 *
	 * @param userid
	 */
	public void setUserId(String userid) {
		mUserId = userid;
	}

	public void setUserNumber(String usernumber) {
		this.mUserNumber = usernumber;
	}

	public void setRoomNumber(String roomnumber) {
		this.mRoomNumber = roomnumber;
	}

	/**
	 * 设置当前查看的人是否是主播
	 *
	 * @param isanchor
	 */
	public void setIsAnchor(boolean isanchor) {
		this.mIsAnchor = isanchor;
	}

	public void setIsMicUser(boolean ismicuser) {
		this.isMicUser = ismicuser;
	}

	public void setOnLiveMic(boolean onLiveMic) {
		isOnLiveMic = onLiveMic;
	}

	public void setIsAudioRoom(boolean isaudioroom) {
		this.isAudioRoom = isaudioroom;
	}

	/**
	 * 是否在麦上
	 *
	 * @param onMprMic
	 */
	public void isOnMprMic(boolean onMprMic) {
		isOnMprMic = onMprMic;
	}

	public void setAdmins(ArrayList<String> admins) {
		this.mAdmins = admins;
	}

	public void setAdminsBlack(ArrayList<String> admins) {
		this.mAdminsBlack = admins;
	}

	public void setSelfAdmin(boolean isadmin) {
		this.isSelfAdmin = isadmin;
	}

	public void isDianTaiRoom(boolean isDianTai) {
		this.isDianTai = isDianTai;
	}

	/**
	 * Runs only with a loaded profile and when the context is a BaseActivity. A profile is set
	 * only by events that follow queryUserInfo, which creates userHelper, so the dialog callbacks
	 * can use it.
	 */
	private void showMoreDialog() {
		if (mUserInfo == null) {
			return;
		}
		if (!(getContext() instanceof BaseActivity)) {
			return;
		}
		final BaseActivity activity = (BaseActivity) getContext();
		// The dialog and its listener are built once. The callbacks read mUserId when they run, so
		// a reused dialog acts on whichever user the card shows at that moment.
		if (mMoreDialog == null) {
			mMoreDialog = new UserMoreDialog(getContext());
			mMoreDialog.setListener(new UserMoreDialog.Listener() {
				@Override
				public void onReport() {
					userHelper.reportPerson(activity, mUserId);
				}

				@Override
				public void onBlack() {
					userHelper.laHeiPerson(activity, mUserId);
				}
			});
		}
		mMoreDialog.show();
	}

	/**
	 * Resets the base layout before data arrives, and again after clearInfo. Tags and the add-tag
	 * view start hidden; showInfo shows them for an anchor.
	 */
	private void initViews() {
		if (anchor_live_LL != null) {
			if (mIsAnchor) {
				anchor_live_LL.setVisibility(VISIBLE);
			} else {
				anchor_live_LL.setVisibility(GONE);
			}
		}

		tv_gift.setVisibility(VISIBLE);
		addBiaoQianView.setVisibility(GONE);
		tagsLL.setVisibility(View.GONE);// 只有主播才需要显示标签
		UserCache userCache = UserCache.getInstance().getCache();
		boolean showContact = isOnLiveMic && !userCache.userid.equals(mUserId);
		tv_contact.setVisibility(showContact ? VISIBLE : INVISIBLE);
		// Visibility rules. The viewer's own card has no manage, report or connect buttons. The
		// room owner viewing someone else gets manage and no report. Admins get manage only.
		// Everyone else gets report only. Example: the viewer's usernumber is "1001", mRoomNumber
		// is "1001", the target is another user, and isMicUser, isAudioRoom and isMpr are all
		// false; then manage and connect are VISIBLE and report is GONE.
		if (userCache.userid.equals(mUserId)) {// 自己
			tv_guanli.setVisibility(View.GONE);
			tv_jubao.setVisibility(View.GONE);
			tv_contact.setVisibility(GONE);
		} else {
			if (userCache.usernumber.equals(mRoomNumber)) {// 主播进入自己的房间
				tv_guanli.setVisibility(View.VISIBLE);
				tv_jubao.setVisibility(View.GONE);
				// 自己上麦了就不需要再申请连麦了
				if (isMicUser) {
					tv_contact.setVisibility(View.GONE);
				} else {
					if (isAudioRoom || isMpr) {
						tv_contact.setVisibility(View.GONE);
					} else {
						tv_contact.setVisibility(View.VISIBLE);
					}
				}
			} else {
				// The viewer counts as an admin if their own userid is in either list or
				// setSelfAdmin(true) was called.
				if ((mAdmins != null && mAdmins.contains(userCache.userid)) || (mAdminsBlack != null && mAdminsBlack.contains(userCache.userid)) || isSelfAdmin) {
					tv_guanli.setVisibility(View.VISIBLE);
					tv_jubao.setVisibility(View.GONE);
					tv_contact.setVisibility(View.GONE);
				} else {
					if (mIsAnchor) {
						tv_guanli.setVisibility(View.GONE);
						tv_jubao.setVisibility(View.VISIBLE);
						tv_contact.setVisibility(View.GONE);
					} else {
						tv_guanli.setVisibility(View.GONE);
						tv_jubao.setVisibility(View.VISIBLE);
						tv_contact.setVisibility(View.GONE);
					}
				}
			}
		}

		tvMic.setVisibility(isOnMprMic ? VISIBLE : GONE);
	}

	/**
	 * With no profile it only resets the layout. With a profile it fills the fields but does not
	 * call initViews, so the button visibility set in show() stays.
	 */
	private void showInfo() {
		if (mUserInfo == null) {
			initViews();
		} else {
			// black_level "2" marks the user as banned. These flags feed the manage callback.
			isBan = "2".equals(mUserInfo.black_level);
			isJinBo = "1".equals(mUserInfo.is_no_play); // 判断是否已禁播
			boolean hasYingXiang = mUserInfo.yinxiang != null && !mUserInfo.yinxiang.isEmpty();
			if (mIsAnchor) {
				if (hasYingXiang) {
					bqview.setYingXiang(mUserInfo.yinxiang);
					tagsLL.setVisibility(View.VISIBLE);
				}
				UserCache userCache = UserCache.getInstance().getCache();
				// Users cannot add tags to themselves, so the add-tag entry appears only on
				// another anchor's card.
				if (!userCache.userid.equals(mUserId)) {
					addBiaoQianView.setVisibility(VISIBLE);
				}
			}
			avatarView.setAvatarUrl(NetConfig.getAvatar(mUserInfo.id, mUserInfo.update_avatar_time));
			avatarView.setGuiZuLevel(mUserInfo.guizhu);
			avatarView.setVip(mUserInfo.vip_util,mUserInfo.viplevel);
			avatarView.setLotId(mUserInfo.avatar_frame);
			tv_name.setText(mUserInfo.nickname);
			iv_gender.setGender(mUserInfo.gender);
			levelView.setLevel(mUserInfo.rank_id);
			if (levelViewAnchor != null) {
				levelViewAnchor.setLevel(mUserInfo.anchor_rank_id);
			}
			tv_haoma.setText(mUserInfo.haoma);
			tv_fannum.setText(String.valueOf(mUserInfo.fans_num));
			tv_favnum.setText(String.valueOf(mUserInfo.follow_num));
			// An empty or null hometown falls back to the default location string.
			tv_place.setText(StringUtil.isEmptyOrNull(mUserInfo.hometown_city) ? getResources().getString(R.string.default_location_name) : mUserInfo.hometown_city);
			tv_point.setWanText(mUserInfo.total_ticket);
			tv_cost_fix.setWanText(mUserInfo.total_send_gift);
			if (tv_sumary != null) {
				tv_sumary.setSummary(mUserInfo.summary);
			}

			// The follow button label is chosen from isFollow(), so it changes after the
			// optimistic update in onClick and after each FollowUserData event.
			tv_follow.setText(mUserInfo.isFollow() ? R.string.UserCard_txt_1 : R.string.UserCard_txt_2);
		}

	}

	/**
	 * Needs setActivity first, because the helper is built from mActivity's application. The id
	 * lookup is used when an id is set and the number lookup only otherwise. Results come back as
	 * OtherUserData events.
	 */
	private void queryUserInfo() {
		if (userHelper == null) {
			userHelper = new UserHelper(mActivity.getApplication());
		}
		if (!StringUtil.isEmptyOrNull(mUserId)) {
			userHelper.queryOtherInfoWithId(mUserId, mRoomNumber);
		} else {
			if (!StringUtil.isEmptyOrNull(mUserNumber)) {
				userHelper.queryOtherInfoWithNumber(mUserNumber, mRoomNumber);
			}
		}
		// The PK query is sent with mUserId even when only a number was given. The reply is
		// matched by userid or by room number in the PKLevelData handler.
		if (iv_pklevel != null) {
			userHelper.queryUserPKInfo(mUserId, mRoomNumber);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserInfoResult(OtherUserData event) {
		// Events for any other user are ignored. After clearInfo the ids are null, so replies that
		// arrive late no longer match and the cleared card stays empty.
		if (!StringUtil.isEmptyOrNull(event.userid)) {
			if (event.userid.equals(mUserId)) {
				mUserInfo = event.user;
				showInfo();
			}
		} else if (!StringUtil.isEmptyOrNull(event.usernumber)) {
			if (event.usernumber.equals(mUserNumber)) {
				mUserInfo = event.user;
				// A card opened by number takes the real id from the response, so later follow,
				// gift and report actions have an id to use.
				mUserId = mUserInfo.id;
				showInfo();
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserInfoResult(PKLevelData event) {
		boolean show = false;
		PKLevelInfo pkLevelInfo = event.pkLevelInfo;
		if (!StringUtil.isEmptyOrNull(event.userid)) {
			if (event.userid.equals(mUserId)) {
				show = true;
			}
		} else if (!StringUtil.isEmptyOrNull(event.roomnumber)) {
			// When the event carries no userid, its roomnumber is compared with the viewed user's
			// number.
			if (event.roomnumber.equals(mUserNumber)) {
				show = true;
			}
		}

		if (show) {
			// An empty level hides the badge instead of loading level_img.
			if (pkLevelInfo != null && !StringUtil.isEmptyOrNull(pkLevelInfo.level)) {
				showPKLevel(pkLevelInfo.level_img);
			} else {
				hidePKLevel();
			}
		}
	}

	private void showPKLevel(String imgurl) {
		if (iv_pklevel != null) {
			iv_pklevel.setVisibility(VISIBLE);
			ImageUtil.showUrl(getContext(), iv_pklevel, NetConfig.getImageUrl(imgurl));
		}
	}

	private void hidePKLevel() {
		if (iv_pklevel != null) {
			iv_pklevel.setVisibility(GONE);
		}
	}

	/**
	 * Returns false when this back press was used to close a visible card, and true when the
	 * caller should handle back itself.
	 */
	public boolean canBackPress() {
		if (getVisibility() == VISIBLE) {
			hide();
			return false;
		}
		return true;
	}

	public void show() {
		loadRealView();
		// Before the first layout the height is 0, so the card starts 500 pixels down; once laid
		// out it starts exactly one card height below its resting place.
		int realH = cardRL.getHeight();
		if (realH <= 0) {
			realH = 500;
		}
		cardRL.setTranslationY(realH);
		cardRL.setAlpha(0.5f);
		try {
			// Registration comes before queryUserInfo so no reply is missed. EventBus throws if
			// this object is already registered, and that exception is ignored here.
			EventBus.getDefault().register(this);
		} catch (Exception e) {
			// 可能已经注册过
		}
		initViews();
		queryUserInfo();
		setVisibility(VISIBLE);
		// Clearing the listener keeps the hide listener from running realHide, which would clear
		// the data, for this slide-in.
		cardRL.animate().setListener(null).alpha(1).translationY(0).setDuration(dur);
	}

	public void hide() {
		if (realView == null) {
			return;
		}
		// Does nothing if the layout was never inflated. Otherwise it slides down by the card's
		// height at half alpha, and the end or cancel callback does the real cleanup.
		cardRL.animate().alpha(0.5f).translationY(cardRL.getHeight()).setDuration(dur).setListener(newHideListener());
	}

	private Animator.AnimatorListener newHideListener() {
		if (mHideListener != null) {
			return mHideListener;
		}
		mHideListener = new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				realHide();
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				realHide();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}
		};
		return mHideListener;
	}

	/**
	 * Clears state first, then unregisters so later events are ignored, and leaves the view
	 * INVISIBLE so the card keeps its layout height for the next show().
	 */
	private void realHide() {
		clearInfo();
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {

		}
		setVisibility(INVISIBLE);
	}

	/**
	 * Lets the owner unregister the card when its screen is torn down while the card is still
	 * showing; unregistering twice is ignored.
	 */
	public void release() {
		try {
			EventBus.getDefault().unregister(this);
		} catch (Exception e) {

		}
	}

	/**
	 * showInfo with a null profile sends the card back through initViews, so the next show()
	 * starts from default visibility.
	 */
	private void clearInfo() {
		mUserId = null;
		mRoomNumber = null;
		mUserNumber = null;
		mUserInfo = null;
		showInfo();
	}

	private void unfollowUser() {
		if (userHelper == null) {
			userHelper = new UserHelper(App.getApp());
		}
		userHelper.unfollowUser(mActivity, mUserId);
	}

	private void followUser() {
		if (userHelper == null) {
			userHelper = new UserHelper(App.getApp());
		}
		userHelper.followUser(mActivity, mUserId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onUserFollowChange(FollowUserData event) {
		// The first branch of the follow tap requires a loaded profile, so this updates the follow
		// state, redraws the label, and tells the listener when an anchor was unfollowed.
		if (event.userid.equals(mUserId)) {
			mUserInfo.is_follow = event.isfollow;
			showInfo();
			if (!mUserInfo.isFollow() && mIsAnchor) {
				if (listener != null) {
					listener.onUnFollowUser(mUserId);
				}
			}
		}
	}

	/**
	 * 先直接举报
	 */
	private void jubaoClick() {
		if (StringUtil.isEmptyOrNull("")) {
			if (userHelper == null) {
				userHelper = new UserHelper(App.getApp());
			}
			userHelper.reportPerson(mActivity, mUserId);
		} else {
			// 跳转到h5举报界面
			Intent intent = new Intent();
			intent.putExtra("URL", NetConfig.getReportWebUrl(mUserId, UserCache.getInstance().getCache().userid));
			RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
		}
	}

	/**
	 * Builds the page URL from NetConfig.HOST with the account token added by
	 * UrlHelper.paramUrlToken, then adds the platform and roomnumber parameters and opens it with
	 * the WEBACTIVITY route.
	 */
	private void goGiveMoneyH5(String roomnumber) {
		// 跳转到h5界面
		Intent intent = new Intent();
		String url = NetConfig.HOST + "iumobile/h5/present.php?";
		intent.putExtra("URL", UrlHelper.paramUrlToken(url, UserCache.getInstance().token) + "&platform=android&roomnumber=" + roomnumber);
		RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
	}

	/**
	 * Every callback is empty by default, so a host overrides only the events it handles. The card
	 * calls only some of them, and each is skipped when no listener is set.
	 */
	public static class Listener {
		@Deprecated//废弃版本，需要知道userinfo，使用下面的版本
		public void onSendGift(String userid, String username) {

		}

		public void onFollowUser(String userid,String usernumber,String nickname) {
		}

		public void onUnFollowUser(String userid) {
		}

		public void onUpMic(String userid) {
		}

		public void onMicInvite(String userid) {
		}

		public void onMicUp(String userid) {
		}

		public void onXiaMaiUser(String usernumber) {
		}

		public void onAtTa(String userid, String name) {
		}

		public void onLianMai(String userid, String usernumber) {
		}

		public void onSendGift(User user) {
		}

		public void onMuteUser(String usernumber) {
		}

		public void onPrivate(String userid, String username) {
		}

		public void onGuanLi(String usernumber, boolean is_ban, boolean is_jinbo) {
		}
	}

	private Listener listener;

	public void setListener(Listener listener) {
		this.listener = listener;
	}
}
