/*
 * Plays one video post as a room screen, with gift, red-pack, fly-message, comment, like and
 * follow overlays drawn over a VideoView. A boolean resource picks one of three setups: a
 * VideoPlayFragment does all the work, a single room layout is used, or a three-page vertical
 * pager is used. In the pager, pages 0 and 2 show the covers of the neighbouring posts, and
 * selecting one opens that room through WatchLiveActivity. The pager's room views are only looked
 * up once page 1 has been inflated and the screen height has been measured. Server replies arrive
 * through EventBus subscribers and room-message overrides, and they update the shared user cache
 * through checkRefreshInfo. Drags on touchView are sorted into a direction by lockXY, then slide
 * the gift panel or side views and snap them when the finger lifts.
 */
package com.bratetix.commonapp.module.room.viewer.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.CheckLikeData;
import com.bratetix.commonapp.module.dynamic.DynamicDetailData;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.comments.AddCommentOK;
import com.bratetix.commonapp.module.dynamic.comments.CommentListHelper;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.dynamic.largescreen.VideoPlayFragment;
import com.bratetix.commonapp.module.message.chat.GiftSendHttpResult;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.dialog.redpack.HongBaoQiangTip;
import com.bratetix.commonapp.module.room.extra.RoomUIInfoChangeData;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.viewer.ViewerActivity;
import com.bratetix.commonapp.module.room.viewer.video.dialog.ReportVideoTip;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOtoInfoData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.activity.share.RedPackShareResult;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.redpack.FaHongBaoRL;
import com.bratetix.commonapp.widget.view.redpack.RedPackFramLayout;
import com.bratetix.commonapp.widget.view.redpack.ServiceRedPackFramLayout;
import com.bratetix.commonapp.widget.view.roomadv.FloatAdvFL;
import com.bratetix.commonapp.widget.view.roomflymsg.FlyMsgItem;
import com.bratetix.commonapp.widget.view.roomflymsg.NormalFlyMsgView;
import com.bratetix.commonapp.widget.view.roomgame.RoomWebRL;
import com.bratetix.commonapp.widget.view.roomgame.Touch;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.videocomment.CommentListRL;
import com.bratetix.commonbase.util.FragmentManager;
import com.bratetix.live.entity.AlertInfo;
import com.bratetix.live.entity.CostumFlyMsgExtra;
import com.bratetix.live.entity.HBFInfo;
import com.bratetix.live.entity.HBQInfo;
import com.bratetix.live.entity.SANInfo;
import com.bratetix.live.entity.SFMInfo;
import com.bratetix.live.entity.SGGInfo;
import com.bratetix.live.entity.WelcomInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.StringUtil;
import lib.viewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Viewer screen for one video post; it listens to touches on touchView and to page changes of the
 * vertical pager, which is only set up in pager mode.
 */
public class VideoRoomActivity extends ViewerActivity implements View.OnTouchListener, ViewPager.OnPageChangeListener {

    /**
     * Set in onSetContentView. It is true only without the fragment, with a dynamic passed in,
     * outside teenager mode, and when post_top or post_bottom is non-empty; most later setup
     * branches on it.
     */
    private boolean usePager = false;
    private boolean isRoomReady = false;//是否已经准备好房间,视频区域是否出现
    private VideoView vv_live;
    private ImageView iv_private, iv_report;
    private View touchView;
    private RoomGiftRL roomgiftRL;
    /**
     * Playback counter: startVideo sets it to 1 after giving the VideoView a path, and stopVideo
     * lowers it, so a second startVideo stops the old playback first.
     */
    private int playcount = 0;
    private UserHelper userHelper;
    private ShowingGiftRL showingGiftRL;
    private NormalFlyMsgView roomFlyMsgFL;
    private RoomWebRL roomWebRL;
    private LuxGiftView luxGiftView;

    private RedPackFramLayout redpackFL;
    private ServiceRedPackFramLayout serviceredpackFL;
    /**
     * Red-pack id from the most recent onOpen callback of either red-pack layout; each callback
     * overwrites it.
     */
    private String hbUid;

    private FaHongBaoRL faHongBaoRL;
    private EditParentView editParentView;
    private FloatAdvFL floatAdvFL;
    private PathImageTouchView pathImageTouchView;
    private String mVideoPath;
    private AvatarView avatarViewMin;
    /**
     * Becomes true only in the VideoView's onPrepared. Until then playVideo hides the play overlay
     * but does not call start.
     */
    private boolean isPrepared = false;

    /**
     * Delay passed to runAbsHandler when setVideoPoint schedules its request; it stays 0 in this
     * class.
     */
    private long delaytime = 0;
    private Runnable videoPointRunnable;
    /**
     * Lazily built by thisExeService and used for the bitmap load and fly-message formatting; shut
     * down in onDestroy.
     */
    private ExecutorService mExecutorService;

    /**
     * Points of the drag in progress, in arrival order; direction and distance always come from
     * the first and last entries, and clearTouch empties the list after each gesture.
     */
    private ArrayList<Touch> mTouches;
    /**
     * Once lockXY has chosen a direction for a gesture, this stays true so later MOVE events keep
     * that direction until clearTouch resets it.
     */
    private boolean lockXY = false;
    /**
     * Direction flags written only by lockXY; after a lock exactly one of the four is true, and
     * before one all four are false.
     */
    private boolean moveDown = false;
    private boolean moveUp = false;
    private boolean moveLeft = false;
    private boolean moveRight = false;
    private boolean hasTransViewRight = false;//是否已经整体右移，用于左移还原
    private boolean hasTransGameRight = false;//是否已经游戏右移，用于全屏游戏左移再左移
    /**
     * True while the gift panel is pushed down out of view, which is the starting state; giftClick
     * and the vertical snap methods flip it.
     */
    private boolean hasTransViewDown = true;
    /**
     * Screen background bitmap decoded on a worker thread by loadScreenBgBitmap; reused by
     * showScreenBg and recycled in releaseBitmaps.
     */
    private Bitmap mCloseBitmap;

    private String mDynamicId;
    private DynamicItem mDynamic;
    private String mVideoCover;
    private UserCache mUserInfo;
    private User mRoomUser;
    private OtoInfoResponse mOtoInfo;
    private ReportVideoTip reportVideoTip;
    public ImageView iv_cover;
    private EditText et_comment;
    private TextView tv_publish;
    public TextView tv_content;
    private LinearLayout editLL;
    private ImageView iv_gift, iv_like, iv_comment, iv_oto;
    private AlertInfo mAlertInfo;
    private RoomUIInfoChangeData roomUIInfoChangeData;
    /**
     * Pager data in page order: top neighbour cover, an empty placeholder for the room page (which
     * inflates the room layout instead of a cover), and bottom neighbour cover.
     */
    private ArrayList<String> mCovers;
    private VerticalViewPager viewPager;
    private ViewAdapter mAdapter;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Before the room is ready, a selection only matters when it is position 1; it marks the room
     * ready so that later selections can navigate. After that, position 0 reads the top neighbour
     * fields and position 2 the bottom ones, while position 1 leaves everything null and nothing
     * happens.
     */
    @Override
    public void onPageSelected(int position) {
        if (!isRoomReady) {
            if (position == 1) {
                isRoomReady = true;
            }
            return;
        }
        String dynamicId = null;
        String roomNumber = null;
        String cover = null;
        if (position == 0) {
            dynamicId = mDynamic.post_top;
            roomNumber = mDynamic.haoma_top;
            cover = mDynamic.post_top_img;
        } else if (position == 2) {
            dynamicId = mDynamic.post_bottom;
            roomNumber = mDynamic.haoma_bottom;
            cover = mDynamic.post_bottom_img;
        }
        // Example: swiping to page 0 with haoma_top set stops this video and opens that room with
        // its post id and cover. An empty room number does nothing and the pager stays on the
        // cover page.
        if (!StringUtil.isEmptyOrNull(roomNumber)) {
            quickSkipPre();
            Intent intent = new Intent();
            intent.putExtra("MODE2", WatchLiveActivity.MODE2_VIDEO);
            intent.putExtra("ROOMNUMBER", roomNumber);
            intent.putExtra("DYNAMICID", dynamicId);
            intent.putExtra("VIDEOCOVER", cover);
            intent.putExtra("THISCOVER", cover);
            intent.putExtra("PWDENTRY", true);
            intent.putExtra("ROOMQUICKSKIP", true);
            WatchLiveActivity.startFrom(this, intent);
            overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Reuses the caller's intent and its extras when one is given and only retargets it at this
     * class; a null intent starts the screen with no extras.
     */
    public static void startFrom(Context context, Intent intent) {
        if (intent == null) {
            intent = new Intent(context, VideoRoomActivity.class);
        } else {
            intent.setClass(context, VideoRoomActivity.class);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Both the video-room flag and the fragment choice are set before super.onCreate. Every
        // later hook in this class (onSetContentView, onFindView, onInitViews, onSetListener,
        // afterOnCreate, onLayoutShowed) checks videoPlayFragment to decide whether to do
        // anything.
        isVideoRoom = true;
        if (getResources().getBoolean(R.bool.flav_videoroom_fragment)) {
            fragmentManager = new FragmentManager(this, R.id.framelayout);
            videoPlayFragment = new VideoPlayFragment();
            videoPlayFragment.setFromVideoRoom(true);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        // Reads the VIDEOPATH, DYNAMICID, VIDEOCOVER and DYNAMIC extras. The path may be empty
        // when only a dynamic is passed, and then the dynamic's vod_id is used instead.
        super.onGetIntent(intent);

        mVideoPath = intent.getStringExtra("VIDEOPATH");
        mDynamicId = intent.getStringExtra("DYNAMICID");

        mVideoCover = intent.getStringExtra("VIDEOCOVER");
        mDynamic = (DynamicItem) intent.getSerializableExtra("DYNAMIC");

        if (StringUtil.isEmptyOrNull(mVideoPath)) {//未传入视频地址时使用动态的视频地址
            if (mDynamic != null) {
                mVideoPath = mDynamic.vod_id;
            }
        }

    }

    private VideoPlayFragment videoPlayFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        // Fragment mode always uses the fragment layout. Otherwise the pager layout is used only
        // when a neighbour post exists and teenager mode is off, so teenager users never get swipe
        // navigation.
        if (videoPlayFragment != null) {
            setContentView(R.layout.activity_videoroom_fragment);
        } else {
            if (mDynamic != null) {
                if (!isTeenagerMode()) {
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_top)||!StringUtil.isEmptyOrNull(mDynamic.post_bottom)) {
                        setContentView(R.layout.activity_viewerroom_pager);
                        usePager = true;
                    } else {
                        setContentView(R.layout.activity_videoroom);
                        usePager = false;
                    }
                } else {
                    setContentView(R.layout.activity_videoroom);
                    usePager = false;
                }
            } else {
                setContentView(R.layout.activity_videoroom);
                usePager = false;
            }
        }
    }

    @Override
    protected void onLayoutShowed() {
        super.onLayoutShowed();
        // In pager mode the height is measured on the pager and counts as one of the two
        // conditions for checkPagerInited; the room page may already be inflated, so the check is
        // run here as well.
        if (videoPlayFragment == null) {
            if (usePager) {
                mesureScreenHeight(viewPager);
                isHeightMesured = true;
                checkPagerInited();
            } else {
                mesureScreenHeight(editParentView);
            }

        }
    }

    /**
     * isHeightMesured is set by onLayoutShowed and isPagerInit when the adapter inflates page 1.
     * isPagerInited makes checkPagerInited run the room setup once, whichever of the two events
     * comes last.
     */
    private boolean isHeightMesured = false;
    private boolean isPagerInit = false;
    private boolean isPagerInited = false;

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Caches the user object whose balance fields the message handlers later overwrite.
        mUserInfo = UserCache.getInstance().getCache();

        if (videoPlayFragment != null) {
            fragmentManager.showFragment(videoPlayFragment);
            // The fragment gets the full dynamic when one was passed; otherwise it gets only the
            // id and cover and has to load the rest itself.
            if (mDynamic != null) {
                videoPlayFragment.setDynamicItem(mDynamic);
            } else {
                videoPlayFragment.setDynamicItem(mDynamicId, mVideoCover);
            }
        } else {
            // Pager mode does no room setup here: setting page 1 as current makes the adapter
            // inflate the room page, and checkPagerInited runs oncreate from there.
            if (usePager) {
                mCovers = new ArrayList<>();
                mCovers.add(mDynamic.post_top_img);
                mCovers.add("");
                mCovers.add(mDynamic.post_bottom_img);

                mAdapter = new ViewAdapter(this, mCovers);
                viewPager.setAdapter(mAdapter);
                viewPager.setCurrentItem(1);
            } else {
                oncreate();
            }

        }

    }

    /**
     * The order matters: the cover is shown before the video loads, the overlay views are
     * initialised before playback can trigger onPrepared, and refreshData then asks the server for
     * post details and the like state.
     */
    private void oncreate() {
        showCover();
        editParentView.setEditView(et_comment);
        initRoomViews();
        showSelfInfo();
        startVideo();
        refreshData();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        // In pager mode only the pager exists at this point; the room views inside page 1 are
        // looked up later by checkPagerInited.
        if (videoPlayFragment != null) {
            return;
        }
        if (usePager) {
            viewPager = findViewById(R.id.viewPager);
        } else {
            parentFL = findViewById(R.id.parentFL);
            mainPagerFindView(parentFL);
        }
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        // Unlike onSetListener, this calls super before the fragment check, so the base class
        // initialises its views in every mode.
        super.onInitViews(savedInstanceState);
        if (videoPlayFragment != null) {
            return;
        }
        if (!usePager) {
            initMainView();
        }
    }

    private void initMainView() {
        // tv_haomapre is used without a null check, so every room layout used here must contain
        // it, while the room number and comment bar are optional.
        TxtCache cache = TxtCache.getCache(getApplication());
        tv_haomapre.setText(cache.usernumber_name);
        if (tv_roomnumber != null) {
            tv_roomnumber.setText(mRoomNumber);
        }
        if (commentLL != null) {
            commentLL.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        // Fragment mode returns before super.onSetListener, so the base-class listeners are not
        // set in that mode.
        if (videoPlayFragment != null) {
            return;
        }
        super.onSetListener(savedInstanceState);
        if (usePager) {
            viewPager.setOnPageChangeListener(this);
        } else {
            setMainViewListener();
        }

    }

    /**
     * Lifts the comment bar by the keyboard height reported by EditParentView, and passing 0 puts
     * it back. editLL's parent must be a RelativeLayout, because its layout params are cast to
     * that type.
     */
    private void setEditLLBottom(int bottom) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editLL.getLayoutParams();
        params.bottomMargin = bottom;
        editLL.setLayoutParams(params);
    }

    public void doClose() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every view, so the base class also sees clicks that the
        // switch below handles.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.videoPlayRL:
                playVideo();
                break;
            case R.id.iv_comment:
                showComment();
                break;
            case R.id.iv_private:
                // Private chat needs the loaded profile of the post's author; clicks before
                // onUserInfoResult has filled mRoomUser are ignored.
                if (mRoomUser == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mRoomUser.id);
                intent.putExtra("NICKNAME", mRoomUser.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(this, intent);
                break;

            case R.id.iv_report:

                if (isTeenagerMode()) {
                    return;
                }
                reportVideo();
                break;
            case R.id.iv_close:
                doClose();
                break;
            case R.id.iv_oto:
                // A one-to-one call needs both the author's call info and profile, must not target
                // the current user, and needs a balance at least equal to the price.
                if (mOtoInfo == null) {
                    return;
                }
                if (mRoomUser == null) {
                    return;
                }
                if (mDynamic.user.id.equals(UserCache.getInstance().getCache().userid)) {
                    showToastShort(getResources().getString(R.string.OTO_tip_7));
                    return;
                }
                try {
                    // Balance and price are compared as whole numbers, for example balance "50"
                    // and price "80" show the low-balance toast. A value that does not parse shows
                    // the same toast.
                    if (Long.parseLong(UserCache.getInstance().getCache().balance) < Long.parseLong(mOtoInfo.money)) {
                        showToastLong(getResources().getString(R.string.OTO_tip_6));
                        return;
                    }
                } catch (NumberFormatException e) {
                    showToastLong(getResources().getString(R.string.OTO_tip_6));
                    return;
                }
                Intent oto_intent = new Intent();
                // The displayed price joins the raw amount with the currency name from TxtCache,
                // for example "80" followed by that name. This screen finishes after launching the
                // call.
                oto_intent.putExtra("PRICE", mOtoInfo.money + TxtCache.getCache(getApplication()).balance_name);
                oto_intent.putExtra("USERINFO", mRoomUser);
                oto_intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
                oto_intent.putExtra("ROOMNUMBER", mRoomUser.haoma);

                WatchLiveActivity.startFrom(this, oto_intent);
                overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
                finish();

                break;
            case R.id.iv_gift:
                giftClick();
                break;
            case R.id.tv_publish:
                doAddComment();
                break;
            case R.id.iv_share:
                if (isTeenagerMode()) {
                    return;
                }
                Intent intent2 = new Intent();
                intent2.putExtra("ROOMNUMBER", mRoomNumber);
                intent2.putExtra("SHOWTITLE", mRoomInfo.showtitle);
                intent2.putExtra("NICKNAME", mRoomInfo.nickname);
                // The share picture defaults to the video cover, and any non-empty post_share_*
                // field of the dynamic overrides its default; MODE 4 is passed unchanged to the
                // share screen.
                intent2.putExtra("SHAREPIC", NetConfig.getImageUrl(mVideoCover));
                if (mDynamic != null) {
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_name)) {
                        intent2.putExtra("SHARETITLE", mDynamic.post_share_name);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_desc)) {
                        intent2.putExtra("SHAREDES", mDynamic.post_share_desc);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_url)) {
                        intent2.putExtra("SHAREURL", mDynamic.post_share_url);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_image)) {
                        intent2.putExtra("SHAREPIC", NetConfig.getImageUrl(mDynamic.post_share_image));
                    }
                }
                intent2.putExtra("DYNAMICID", mDynamicId);
                intent2.putExtra("MODE", 4);
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(this, intent2);
                break;
            case R.id.iv_likers:
                Intent intent4 = new Intent();
                intent4.putExtra("DYNAMICID", mDynamicId);
                RouterManager.getActivityRouter("DYNAMICLIKERSACTIVITY").startActivity(this, intent4);
                break;
            case R.id.iv_like:
                if (isTeenagerMode()) {
                    return;
                }
                if (mDynamic != null) {
                    doLike();
                }
                break;
            case R.id.infoLL:
                Intent intent3 = new Intent();
                intent3.putExtra("USERID", mRoomInfo.userid);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent3);
                break;
            case R.id.touchView:
                // Reached when a tap on the touch layer turns into a click, because onTouch hands
                // DOWN and UP on to the view.
                pauseVideo();
                break;
        }
    }

    /**
     * Pausing also shows videoPlayRL, the play overlay, whose click runs playVideo.
     */
    private void pauseVideo() {
        if (vv_live != null) {
            vv_live.pause();
        }
        if (videoPlayRL != null) {
            videoPlayRL.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the play overlay even when the player is not prepared yet; in that case onPrepared
     * starts playback itself.
     */
    private void playVideo() {
        if (vv_live != null) {
            if (isPrepared) {
                vv_live.start();
            }
        }
        if (videoPlayRL != null) {
            videoPlayRL.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Looks up every room view under the given root, which is the activity's parentFL in single
     * mode or page 1's view in pager mode. Many of these fields are used later without null
     * checks, so the layout must provide them.
     */
    private void mainPagerFindView(FrameLayout view) {
        parentFL = view;
        vv_live = parentFL.findViewById(R.id.vv_live);
        iv_close = parentFL.findViewById(R.id.iv_close);
        iv_share = parentFL.findViewById(R.id.iv_share);
        roomgiftRL = parentFL.findViewById(R.id.roomgiftRL);
        editParentView = parentFL.findViewById(R.id.editParentView);
        roomWebRL = parentFL.findViewById(R.id.roomWebRL);
        roomviewRL = parentFL.findViewById(R.id.roomviewRL);
        touchView = parentFL.findViewById(R.id.touchView);
        roomFlyMsgFL = parentFL.findViewById(R.id.roomFlyMsgFL);
        showingGiftRL = parentFL.findViewById(R.id.showingGiftRL);
        luxGiftView = parentFL.findViewById(R.id.luxGiftView);
        parentRL = parentFL.findViewById(R.id.parentRL);
        redpackFL = parentFL.findViewById(R.id.redpackFL);
        serviceredpackFL = parentFL.findViewById(R.id.serviceredpackFL);
        faHongBaoRL = parentFL.findViewById(R.id.faHongBaoRL);
        floatAdvFL = parentFL.findViewById(R.id.floatAdvFL);
        avatarViewMin = parentFL.findViewById(R.id.avatarViewMin);
        et_comment = parentFL.findViewById(R.id.et_comment);
        tv_publish = parentFL.findViewById(R.id.tv_publish);
        iv_cover = parentFL.findViewById(R.id.iv_cover);
        tv_content = parentFL.findViewById(R.id.tv_content);
        editLL = parentFL.findViewById(R.id.editLL);
        iv_gift = parentFL.findViewById(R.id.iv_gift);
        iv_like = parentFL.findViewById(R.id.iv_like);
        iv_comment = parentFL.findViewById(R.id.iv_comment);
        iv_oto = parentFL.findViewById(R.id.iv_oto);
        iv_private = parentFL.findViewById(R.id.iv_private);
        tv_like_num = parentFL.findViewById(R.id.tv_like_num);
        tv_comment_num = parentFL.findViewById(R.id.tv_comment_num);
        anchorAvatar = parentFL.findViewById(R.id.anchorAvatar);
        infoLL = parentFL.findViewById(R.id.infoLL);
        commentListRL = parentFL.findViewById(R.id.commentListRL);
        iv_screenbg = parentFL.findViewById(R.id.iv_screenbg);
        v_screenbg = parentFL.findViewById(R.id.v_screenbg);

        tv_haomapre = parentFL.findViewById(R.id.tv_haomapre);
        tv_roomnumber = parentFL.findViewById(R.id.tv_roomnumber);
        otoStatusView = parentFL.findViewById(R.id.otoStatusView);
        tv_nick = parentFL.findViewById(R.id.tv_nick);
        iv_report = parentFL.findViewById(R.id.iv_report);

        pathImageTouchView = parentFL.findViewById(R.id.pathImageTouchView);
        commentLL = parentFL.findViewById(R.id.commentLL);
        iv_likers = parentFL.findViewById(R.id.iv_likers);
        videoPlayRL = parentFL.findViewById(R.id.videoPlayRL);
    }

    /**
     * Wires clicks, touch handling, gift, red-pack, fly-message, keyboard and player callbacks for
     * the room views. It must run after mainPagerFindView, since most fields are dereferenced
     * directly and only the optional buttons are null-checked.
     */
    private void setMainViewListener() {
        iv_close.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        iv_like.setOnClickListener(this);
        iv_gift.setOnClickListener(this);
        iv_comment.setOnClickListener(this);
        if (iv_oto != null) {
            iv_oto.setOnClickListener(this);
        }
        if (iv_private != null) {
            iv_private.setOnClickListener(this);
        }
        if (iv_report != null) {
            iv_report.setOnClickListener(this);
        }
        if (iv_likers != null) {
            iv_likers.setOnClickListener(this);
        }
        tv_publish.setOnClickListener(this);
        touchView.setOnTouchListener(this);

        if (pathImageTouchView != null) {
            // Drawn gifts become one HTTP gift request per DrawData entry. For example, entries
            // with counts 3 and 5 send two requests with counts "3" and "5".
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String userid, String nickname, List<DrawData> drawData) {
                    super.onSendGiftNew(userid, nickname, drawData);
                    for (DrawData data : drawData) {
                        sendGift(userid, data.getGiftid(), String.valueOf(data.getGiftnum()));
                    }
                }

                @Override
                public void onSendGift(String userid, String nickname, String giftid, int count, int sumcount, ArrayList<ArrayList<Float>> touchpaths) {
                    super.onSendGift(userid, nickname, giftid, count, sumcount, touchpaths);
                    sendGift(userid, giftid, String.valueOf(count));
                }

                @Override
                public void onHide() {
                    super.onHide();
                }
            });
        }

        anchorAvatar.setListener(new VideoAnchorAvatar.Listener() {
            @Override
            public void onClickFollow() {
                if (isTeenagerMode()) {
                    return;
                }
                followAnchor();
            }

            @Override
            public void onClickAvatar() {
                super.onClickAvatar();
                if (isTeenagerMode()) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mRoomInfo.userid);
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(VideoRoomActivity.this, intent);
            }
        });

        if (infoLL != null) {
            infoLL.setOnClickListener(this);
        }
        faHongBaoRL.setListener(new FaHongBaoRL.Listener() {
            @Override
            public void onSendPack(String count, String totalmoney, boolean isdinxiang, String msg) {
                super.onSendPack(count, totalmoney, isdinxiang, msg);
            }
        });
        redpackFL.setListener(new RedPackFramLayout.Listener() {
            @Override
            public void onOpen(String hid) {
                // Both red-pack layouts write the same field, so it always holds the id from
                // whichever opened last.
                hbUid = hid;
            }
        });
        serviceredpackFL.setListener(new ServiceRedPackFramLayout.Listener() {
            @Override
            public void onOpen(String hid) {
                hbUid = hid;
            }
        });
        roomFlyMsgFL.setListener(new NormalFlyMsgView.Listener() {
            @Override
            public void onClick(FlyMsgItem item) {
                // Fly messages that name a room number act as links: tapping one leaves this video
                // for that room.
                if (!StringUtil.isEmptyOrNull(item.skiproomnumber)) {
                    skipToRoom(item.skiproomnumber);
                }
            }
        });
        vv_live.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once the player is ready, playback starts and loops, the dark background is
                // applied, the cover fades out after a delay, and the base class is told the room
                // is ready through roomInitOK.
                isPrepared = true;
                vv_live.start();
                mp.setLooping(true);
                showScreenBg();
                hideCover();
                roomInitOK();
                checkNetIs4G();
            }
        });
        roomgiftRL.setListener(new RoomGiftRL.Listener() {
            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
                showFaHongBao();
            }

            @Override
            public void onSendGift(String toId, String nickname, String giftid, int count, int sumcount, String paiming, String liuguangid) {
                super.onSendGift(toId, nickname, giftid, count, sumcount, paiming, liuguangid);
                // An empty recipient or nickname falls back to the room owner from mRoomInfo. Only
                // the recipient id and count reach the HTTP call.
                if (StringUtil.isEmptyOrNull(toId)) {
                    toId = mRoomInfo.userid;
                }
                if (StringUtil.isEmptyOrNull(nickname)) {
                    nickname = mRoomInfo.nickname;
                }

                sendGift(toId, giftid, String.valueOf(count));
            }

            @Override
            public void onShowTuYa(Gift gift, String id, String nickName, ArrayList<GiftReceUser> toIds) {
                super.onShowTuYa(gift, id, nickName, toIds);
                showTuYaView(gift, id, nickName, toIds);
            }
        });

        // Keyboard show and hide events move the comment bar so it stays above the keyboard.
        editParentView.setEditListener(new EditListener() {
            @Override
            public void onHide() {
                super.onHide();
                setEditLLBottom(0);
            }

            @Override
            public void onShow(int h) {
                super.onShow(h);
                setEditLLBottom(h);
            }
        });
        if (v_gift_show_click != null) {
            v_gift_show_click.setOnClickListener(this);
        }

    }

    public void doRoomInitOk() {
        roomInitOK();
    }

    /**
     * Run before leaving for another room: it reports the room as ready, stops playback, and calls
     * stopPlayback again directly on the VideoView.
     */
    private void quickSkipPre() {
        roomInitOK();
        stopVideo();
        if (vv_live != null) {
            vv_live.stopPlayback();
        }
    }

    /**
     * This activity is not finished here, so it stays on the back stack beneath the new room.
     */
    private void skipToRoom(String roomnumber) {
        quickSkipPre();
        Intent intent = new Intent();
        intent.putExtra("ROOMNUMBER", roomnumber);
        intent.putExtra("ROOMQUICKSKIP", true);
        WatchLiveActivity.startFrom(VideoRoomActivity.this, intent);
        overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }


    /**
     * toId = 接收者ID
     * giftid = 礼物ID
     * giftnum = 礼物数量
     */
    private void sendGift(String toId, String giftid, String giftnum) {

        // The RoomHelper is created on first use and then reused. The outcome comes back as a
        // GiftSendHttpResult event handled by onGiftResult.
        if (roomHelper == null) {
            roomHelper = new RoomHelper(this);
        }
        roomHelper.sendGiftHttp(toId, giftid, giftnum);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)//http异步线程回调
    public void onGiftResult(GiftSendHttpResult evnt) {
        // Only the gift id is copied into the local SGGInfo, and only gifts that pass isValiedGift
        // are shown in the gift row and the luxury animation view.
        if (evnt.success) {

            SGGInfo giftinfo = new SGGInfo();
            giftinfo.setGiftid(evnt.giftid);
            if (giftinfo.isValiedGift()) {
                showingGiftRL.onGetGift(giftinfo);
                luxGiftView.onGetGift(giftinfo);
            }
        }
    }

    private void startVideo() {
        // With no path the cover stays up and nothing plays. Playback itself starts in onPrepared,
        // not here.
        if (StringUtil.isEmptyOrNull(mVideoPath)) {
            return;
        }
        if (playcount > 0) {
            stopVideo();
        }
        vv_live.setVideoPath(mVideoPath);
        playcount = 1;
    }

    private void stopVideo() {
        if (vv_live != null) {
            vv_live.stopPlayback();
            playcount--;
        }
    }

    @Override
    protected void onResumed() {
        // Resuming restarts the web game and luxury views and calls playVideo, so a video paused
        // by onStop continues when the screen returns.
        super.onResumed();
        if (roomWebRL != null) {
            roomWebRL.onResume();
        }
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        playVideo();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        // Stopping pauses the luxury animations and the video and shows the play overlay.
        super.onStop();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
        pauseVideo();
    }

    /**
     * Recycles the background bitmap unless it is already recycled, and drops the reference so
     * showScreenBg would load it again.
     */
    private void releaseBitmaps() {
        if (mCloseBitmap != null) {
            if (!mCloseBitmap.isRecycled()) {
                mCloseBitmap.recycle();
            }
            mCloseBitmap = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Playback stops and the worker pool is shut down, with shutdownNow also cancelling queued
        // tasks, before the room views and bitmap are released and the base class tears down.
        if (vv_live != null) {
            vv_live.stopPlayback();
        }

        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }

        releaseRoomViews();
        releaseBitmaps();
        super.onDestroy();
    }

    private void showFaHongBao() {
        faHongBaoRL.show(this);
    }

    /**
     * Needs the doodle layer from the layout; without it the doodle gift is silently not shown.
     */
    private void showTuYaView(Gift gift, String uid, String unickname, ArrayList<GiftReceUser> toids) {
        if (pathImageTouchView == null) {
            return;
        }
        doneTransViewDown();//先收起礼物面板，然后显示涂鸦礼物

        pathImageTouchView.show(gift, uid, unickname, toids);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches are consumed without effect until mRoomInfo is available.
        if (v.getId() == R.id.touchView) {
            if (mRoomInfo == null) {
                return true;
            }
            int action = event.getAction();
            switch (action) {
                // Returning false for DOWN and UP passes them on to the view's own touch handling,
                // which lets the touchView click in onClick fire for a tap. MOVE returns true, so
                // drags are kept here.
                case MotionEvent.ACTION_DOWN:
                    addTouch(event);
                    return false;
                case MotionEvent.ACTION_MOVE:
                    addTouch(event);
                    lockXY();
                    // Example: a drag from (100,500) to (260,510) locks to right, and
                    // transViewRight gets 160. Each MOVE uses the total offset from the first
                    // point, not the step since the last one.
                    if (mTouches.size() >= 2) {
                        Touch start = mTouches.get(0);
                        Touch end = mTouches.get(mTouches.size() - 1);
                        if (moveRight) {
                            transViewRight(end.x - start.x);
                        } else if (moveLeft) {
                            transViewLeft(end.x - start.x);
                        } else if (moveDown) {
                            transViewDown(end.y - start.y);
                        } else if (moveUp) {
                            transViewUp(end.y - start.y);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    onTouchUpOrCancel(event);
                    return false;
                case MotionEvent.ACTION_CANCEL:
                    onTouchUpOrCancel(event);
                    break;
            }
        }
        return true;
    }


    /**
     * The lift point is added as the last sample before the directional snap decides the end
     * state.
     */
    private void onTouchUpOrCancel(MotionEvent event) {
        addTouch(event);
        if (mTouches.size() >= 2) {
            Touch start = mTouches.get(0);
            Touch end = mTouches.get(mTouches.size() - 1);
            if (moveRight) {
                doneTransViewRight(end.x - start.x, end.time - start.time, mTouches);
            } else if (moveLeft) {
                doneTransViewLeft(end.x - start.x, end.time - start.time, mTouches);
            } else if (moveDown) {
                doneTransViewDown(end.y - start.y, end.time - start.time, mTouches);
            } else if (moveUp) {
                doneTransViewUp(end.y - start.y, end.time - start.time, mTouches);
            }
            //如果距离为0，点击会收起
            float offx = end.x - start.x;
            float offy = end.y - start.y;
            // A gesture that moved less than 10 px on both axes is a tap; if the gift panel is
            // open it is closed, so tapping the video dismisses the panel.
            if (Math.abs(offx) < 10 && Math.abs(offy) < 10) {//不是滑动
                if (!hasTransViewDown) {//当前非收起
                    doneTransViewDown();
                }
            }
        }
        // The samples and the lock are cleared after every UP or CANCEL, so the next gesture
        // starts fresh.
        clearTouch();
    }


    private void showScreenBg() {
        // Uses the cached bitmap when it exists; otherwise it is decoded off the main thread and
        // set when onCloseBitmapData receives the event.
        if (iv_screenbg != null) {
            if (mCloseBitmap != null) {
                iv_screenbg.setImageBitmap(mCloseBitmap);
            } else {
                loadScreenBgBitmap();
            }
        }
        if (v_screenbg != null) {
            v_screenbg.setBackgroundColor(getResources().getColor(R.color.black));
        }
    }

    /**
     * 在后台线程加载
     */
    private void loadScreenBgBitmap() {
        // The decode runs on the shared pool, and the ScreenBgBitmapData event brings control back
        // to the main thread to set the image.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mCloseBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    /**
     * 回主线程显示图片
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//bitmap加载成功后回调
    public void onCloseBitmapData(ScreenBgBitmapData event) {
        // The bitmap field is read here after the worker thread has assigned it; the event is only
        // posted after that assignment.
        if (iv_screenbg == null) {
            return;
        }
        iv_screenbg.setImageBitmap(mCloseBitmap);
    }

    private void showCover() {
        // An empty VIDEOCOVER extra falls back to the room info's upload_cover, so mRoomInfo must
        // already be set when this runs.
        if (StringUtil.isEmptyOrNull(mVideoCover)) {
            ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mRoomInfo.upload_cover));
        } else {
            ImageUtil.showUrl(this, iv_cover, NetConfig.getImageUrl(mVideoCover));
        }
        iv_cover.setVisibility(View.VISIBLE);
    }

    private void hideCover() {
        // The cover stays up for 500 ms after preparation, through runAbsHandler, before it is
        // removed.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                iv_cover.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void setVideoPoint() {
        // The request needs mDynamic.id and is scheduled with delaytime; a new RoomHelper is made
        // for each run.
        videoPointRunnable = new Runnable() {
            @Override
            public void run() {
                RoomHelper helper = new RoomHelper(VideoRoomActivity.this);
                helper.setVideoPoint(VideoRoomActivity.this, mDynamic.id);
            }
        };
        runAbsHandler(videoPointRunnable, delaytime);
    }

    /**
     * One change event object is reused: callers set roompoint and post it again instead of making
     * a new one per update.
     */
    private RoomUIInfoChangeData thisRoomUIData() {
        if (roomUIInfoChangeData == null) {
            roomUIInfoChangeData = new RoomUIInfoChangeData();
        }
        return roomUIInfoChangeData;
    }

    /**
     * 初始化房间内的各个view，设置房间信息和主播信息
     */
    private void initRoomViews() {
        // Every overlay view gets its context and room data before playback. anchorAvatar and
        // tv_nick read mRoomInfo, and the comment list is bound to this post's id.
        roomgiftRL.initView(this);
        roomWebRL.setRoomView(this, roomviewRL);
        pathImageTouchView.initGiftView(this, mRoomInfo);
        roomWebRL.setRoomInfo(null);//视频房间网游没有大屏
        // The fly-message lane and the gift row get their pixel bounds from dp values, so they
        // scale with screen density.
        roomFlyMsgFL.initView();
        roomFlyMsgFL.setBottomY(DisplayUtil.dip2px(90, this));
        roomFlyMsgFL.setTopY(DisplayUtil.dip2px(70, this));
        showingGiftRL.initView();
        showingGiftRL.setGiftHeight(DisplayUtil.dip2px(120, this));

        serviceredpackFL.initViews();
        redpackFL.initViews();
        floatAdvFL.setActivity(this);
        anchorAvatar.setUserInfo(mRoomInfo);
        if (tv_nick != null) {
            tv_nick.setText(mRoomInfo.nickname);
        }
        commentListRL.initViews(mDynamicId, this);
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);
        // mRoomNumber and mUserInfo.usernumber are compared here; both come from the base class
        // and the user cache.
        if (mRoomNumber.equals(mUserInfo.usernumber)) {


        }

        if (isTeenagerMode()) {//青少年模式，不可以赠送礼物
            iv_gift.setVisibility(View.GONE);
        }

    }

    /**
     * 当离开房间，此处是执行执行释放房间内各个view的资源操作，避免泄漏
     */
    private void releaseRoomViews() {
        // Each release is null-checked because this also runs from onDestroy in fragment mode or
        // before pager setup, when none of these views were found.
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (roomWebRL != null) {
            roomWebRL.release();
        }
        if (roomFlyMsgFL != null) {
            roomFlyMsgFL.release();
        }
        if (showingGiftRL != null) {
            showingGiftRL.release();
        }
        if (luxGiftView != null) {
            luxGiftView.release();
        }

        if (serviceredpackFL != null) {
            serviceredpackFL.release();
        }
        if (redpackFL != null) {
            redpackFL.release();
        }
        if (commentListRL != null) {
            commentListRL.release();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment, or else the comment list, decides whether back may leave. The comment list
        // can handle back itself by returning false, and without it back always finishes.
        boolean canfinish = false;
        if (videoPlayFragment != null) {
            canfinish = videoPlayFragment.onBackPressed();
        } else {
            if (commentListRL != null) {
                canfinish = commentListRL.canBackPress();
            } else {
                canfinish = true;
            }
        }

        if (!canfinish) {
            return;
        }
        super.onBackPressed();
    }

    private void transRoomViewX(float offx) {
    }

    /**
     * Toggles the gift panel: opening goes through the forced path of doneTransViewUp and closing
     * through the forced path of doneTransViewDown. When v_gift_show_click is present it is
     * visible only while the panel is open.
     */
    private void giftClick() {
        if (hasTransViewDown) {
            doneTransViewUp();
            if (v_gift_show_click != null) {
                v_gift_show_click.setVisibility(View.VISIBLE);
            }
        } else {
            doneTransViewDown();
            if (v_gift_show_click != null) {
                v_gift_show_click.setVisibility(View.GONE);
            }
        }
    }

    private void addTouch(MotionEvent event) {
        if (mTouches == null) {
            mTouches = new ArrayList<>();
        }
        // Each sample stores view-local x and y and the time in milliseconds; the snap methods use
        // the time to work out speed.
        mTouches.add(new Touch(event.getX(), event.getY(), DateUtil.getCurrentMS()));
    }

    private void clearTouch() {
        lockXY = false;
        if (mTouches != null) {
            mTouches.clear();
        }
    }

    private void lockXY() {
        // The four flags are reset and worked out again only until a direction locks. Movements
        // under 10 px on both axes return without locking, so the next MOVE tries again.
        if (!lockXY) {//锁定了情况下，不判断
            moveLeft = false;
            moveRight = false;
            moveUp = false;
            moveDown = false;
            if (mTouches != null) {
                if (mTouches.size() >= 2) {//至少有两个坐标点也能分析
                    float differX = mTouches.get(mTouches.size() - 1).x - mTouches.get(0).x;
                    float differY = mTouches.get(mTouches.size() - 1).y - mTouches.get(0).y;

                    if (Math.abs(differX) < 10 && Math.abs(differY) < 10) {//没有误差，不具备方向性，此处设置为不滑动
                        return;
                    }

                    if (differX == 0 && differY != 0) {
                        if (differY < 0) {
                            moveDown = false;
                            moveUp = true;
                            moveLeft = false;
                            moveRight = false;
                        } else {
                            moveDown = true;
                            moveUp = false;
                            moveLeft = false;
                            moveRight = false;
                        }
                    } else if (differX != 0 && differY == 0) {
                        if (differX < 0) {
                            moveDown = false;
                            moveUp = false;
                            moveLeft = true;
                            moveRight = false;
                        } else {
                            moveDown = false;
                            moveUp = false;
                            moveLeft = false;
                            moveRight = true;
                        }
                    } else if (differX == 0 && differY == 0) {
                    } else {
                        // The larger axis wins. Example: dx -40 and dy 25 locks left; equal
                        // non-zero distances such as dx 30 and dy -30 fall to the vertical branch
                        // and lock up.
                        if (Math.abs(differX) > Math.abs(differY)) {
                            if (differX < 0) {
                                moveDown = false;
                                moveUp = false;
                                moveLeft = true;
                                moveRight = false;
                            } else {
                                moveDown = false;
                                moveUp = false;
                                moveLeft = false;
                                moveRight = true;
                            }
                        } else {
                            if (differY < 0) {
                                moveDown = false;
                                moveUp = true;
                                moveLeft = false;
                                moveRight = false;
                            } else {
                                moveDown = true;
                                moveUp = false;
                                moveLeft = false;
                                moveRight = false;
                            }
                        }
                    }
                    lockXY = true;
                }
            }
        }
    }

    /**
     * Live follow-through of a right drag for the three game layouts reported by roomWebRL. A
     * bottom game moves together with the room views; a full-screen game is pushed aside first,
     * and only after that are the room views moved; with no game only the room views move.
     */
    private void transViewRight(float offx) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
                roomWebRL.transGameX(offx);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransGameRight) {
                roomWebRL.transGameX(offx);
            } else {
                if (!hasTransViewRight) {
                    transRoomViewX(offx);
                }
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewRight) {
                transRoomViewX(offx);
            }
        }
    }

    /**
     * Used when a layer is already shifted right: the drag offset is negative, so adding the touch
     * layer's width moves it back from its resting place. Example: width 1080 and offx -200 give
     * 880.
     */
    private void transViewLeft(float offx) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
                roomWebRL.transGameX(offx + touchView.getWidth());
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            } else if (hasTransGameRight) {
                roomWebRL.transGameX(offx + touchView.getWidth());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewRight) {
                transRoomViewX(offx + touchView.getWidth());
            }
        }
    }

    /**
     * Every game layout handles this the same way: a downward drag moves the open gift panel by
     * the drag distance, and nothing happens when it is already down.
     */
    private void transViewDown(float offy) {
        if (roomWebRL.isBottomGame()) {
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(offy);
            }
        } else if (roomWebRL.isFullGame()) {
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(offy);
            }
        } else if (roomWebRL.isNoGame()) {
            if (!hasTransViewDown) {
                roomgiftRL.transGiftY(offy);
            }
        }
    }

    /**
     * Dragging up pulls the closed panel from its hidden offset, the panel height. Example: height
     * 600 and offy -150 place it at 450.
     */
    private void transViewUp(float offy) {
        if (roomWebRL.isBottomGame()) {
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isFullGame()) {
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        } else if (roomWebRL.isNoGame()) {
            if (hasTransViewDown) {
                roomgiftRL.transGiftY(offy + roomgiftRL.getViewHeight());
            }
        }
    }

    /**
     * Pixel distances beyond which a swipe always commits in the snap methods, and the snap
     * animation length in ms.
     */
    private float OFF_MOVE_X = 150;
    private float OFF_MOVE_Y = 150;
    private long viewAniTime = 150;

    /**
     * 右滑结束后，根据滑动距离、是否来回滑动和滑动速率决定右移到底还是复位
     */
    private void doneTransViewRight(float offx, float offtime, ArrayList<Touch> touches) {
        // A drag of 150 px or more commits. A shorter one commits only if x never moved back and
        // the speed is above 4 px/ms. Example: 100 px in 20 ms is 5 and commits, while 100 px in
        // 50 ms is 2 and snaps back.
        boolean backToOrigin = false;
        if (offx >= OFF_MOVE_X) {//大于一定距离就强制收缩
        } else {
            boolean hasReverse = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x < touches.get(i - 1).x) {
                    hasReverse = true;
                    break;
                }
            }
            if (!hasReverse) {//没有来回运动，且速率大于一定数值，也收缩
                if ((double) offx / offtime > 4) {
                } else {
                    backToOrigin = true;
                }
            } else {
                backToOrigin = true;
            }
        }

        // Snapping back only touches layers not yet shifted right. A commit moves the layer a full
        // touch-layer width and records it in hasTransViewRight or hasTransGameRight, which the
        // left-swipe methods then read.
        if (backToOrigin) {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(0, viewAniTime);
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                    hasTransGameRight = true;
                } else {
                    if (!hasTransViewRight) {
                        animateRoomViewX(touchView.getWidth(), viewAniTime);
                        hasTransViewRight = true;
                    }
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    hasTransViewRight = true;
                }
            }
        }
    }

    private void doneTransViewLeft(float offx, float offtime, ArrayList<Touch> touches) {
        // Here candown true means committing the swipe back to x 0. The thresholds mirror the
        // right swipe: offx at most -150, or a speed below -4 px/ms with no rightward reversal.
        boolean candown = true;
        if (offx <= -OFF_MOVE_X) {//大于一定距离就强制收缩
            candown = true;
        } else {
            boolean hasReverse = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).x > touches.get(i - 1).x) {
                    hasReverse = true;
                    break;
                }
            }
            if (!hasReverse) {//没有来回运动，且速率大于一定数值，也收缩
                if ((double) offx / offtime < -4) {
                    candown = true;
                } else {
                    candown = false;
                }
            } else {
                candown = false;
            }
        }
        // A left swipe that does not commit returns the shifted layer to the full-width position
        // it had.
        if (!candown) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                } else if (hasTransGameRight) {
                    roomWebRL.animateGameX(touchView.getWidth(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(touchView.getWidth(), viewAniTime);
                }
            }
        } else {
            // With a full-screen game the room views are brought back before the game: one swipe
            // clears hasTransViewRight, and a later one clears hasTransGameRight.
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                } else if (hasTransGameRight) {
                    roomWebRL.animateGameX(0, viewAniTime);
                    hasTransGameRight = false;
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewRight) {
                    animateRoomViewX(0, viewAniTime);
                    hasTransViewRight = false;
                }
            }
        }
    }

    private void animateRoomViewX(float touchWidth, long viewAniTime) {
    }

    private void showAnchorInfoActivity() {
        Intent intent = new Intent();
        intent.putExtra("USERID", mRoomInfo.userid);
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(this, intent);
        overridePendingTransition(R.anim.activity_in_rtl, R.anim.activity_out_stay);
    }

    /**
     * The no-argument form passes zeros and null touches, which always counts as a commit and
     * opens the panel without a gesture.
     */
    private void doneTransViewUp() {
        doneTransViewUp(0, 0, null);
    }

    private void doneTransViewUp(float offy, float offtime, ArrayList<Touch> touches) {
        boolean candown = true;
        // The touches list is only walked when real gesture data was passed; the forced call never
        // reaches the loop.
        if ((offy == 0 && offtime == 0 && touches == null) || (offy <= -OFF_MOVE_Y)) {//无滑动或大于一定距离就强制展开
            candown = true;
        } else {
            boolean hasReverse = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).y > touches.get(i - 1).y) {
                    hasReverse = true;
                    break;
                }
            }
            if (!hasReverse) {//没有来回运动，且速率大于一定数值，也展开
                // Example: offy -80 over 20 ms is -4 px/ms, below -3 with no downward reversal, so
                // the panel opens; -80 over 40 ms is -2 and it slides back to hidden.
                if ((double) offy / offtime < -3) {
                    candown = true;
                } else {
                    candown = false;
                }
            } else {
                candown = false;
            }
        }
        if (!candown) {
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                }
            }
        } else {
            // Before the panel opens, the gift recipient defaults to the room owner if none has
            // been chosen.
            if (StringUtil.isEmptyOrNull(roomgiftRL.getToId())) {
                roomgiftRL.setToInfo(mRoomInfo.userid, mRoomInfo.nickname);
            }
            if (roomWebRL.isBottomGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isFullGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            } else if (roomWebRL.isNoGame()) {
                if (hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                    hasTransViewDown = false;
                }
            }
        }
    }

    private void doneTransViewDown() {
        doneTransViewDown(0, 0, null);
    }

    /**
     * candown true here means the panel snaps back open to y 0, and false means it collapses to
     * its full height. The forced call and drags of 150 px or more always collapse it.
     */
    private void doneTransViewDown(float offy, float offtime, ArrayList<Touch> touches) {
        boolean candown = false;
        if ((offy == 0 && offtime == 0 && touches == null) || (offy >= OFF_MOVE_Y)) {//大于一定距离就强制收缩
            candown = false;
        } else {
            boolean hasReverse = false;
            for (int i = 1; i < touches.size(); i++) {
                if (touches.get(i).y < touches.get(i - 1).y) {
                    hasReverse = true;
                    break;
                }
            }
            if (!hasReverse) {//没有来回运动，且速率大于一定数值，也收缩
                // Example: offy 80 over 20 ms is 4 px/ms, above 3 with no upward reversal, so it
                // collapses; the same drag over 40 ms is 2 and the panel springs back open.
                if ((double) offy / offtime > 3) {
                    candown = false;
                } else {
                    candown = true;
                }
            } else {
                candown = true;
            }
        }
        if (candown) {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(0, viewAniTime);
                }
            }
        } else {
            if (roomWebRL.isBottomGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isFullGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            } else if (roomWebRL.isNoGame()) {
                if (!hasTransViewDown) {
                    roomgiftRL.animateGiftY(roomgiftRL.getViewHeight(), viewAniTime);
                    hasTransViewDown = true;
                }
            }
        }
    }

    private ExecutorService thisExeService() {
        // A cached pool is created on first use and reused by every background task in this class
        // until onDestroy.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    /************************关注模块开始******************************/


    private void followAnchor() {
        // Shares the lazily created UserHelper with queryUserInfo; the follow result comes back as
        // FollowUserData.
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        userHelper.followUser(this, mRoomInfo.userid, "3");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//关注反馈回UI线程
    public void onFollowUserResult(FollowUserData event) {
        // Only results for the room owner update the follow state shown in the anchor avatar.
        if (event.userid.equals(mRoomInfo.userid)) {
            mRoomInfo.isfav = event.isfollow;
            anchorAvatar.setUserInfo(mRoomInfo);
        }
    }

    /************************关注模块结束******************************/
    private void refreshData() {
        // Both queries reply through events: DynamicDetailData for the post and CheckLikeData for
        // the like state.
        queryDynamicDetail();
        checkIsLike();
    }

    private void queryUserInfo() {
        if (userHelper == null) {
            userHelper = new UserHelper(getApplication());
        }
        // Asks for the author's profile and one-to-one call status; replies arrive as
        // OtherUserData and UserOtoInfoData.
        userHelper.queryOtherInfoWithId(mDynamic.user.id);
        userHelper.queryUserOtoStatus(mDynamic.user.id);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)//个人信息回调线程
    public void onUserInfoResult(OtherUserData event) {
        // Delivered on a background thread. A profile is kept only when it belongs to the post's
        // author, and it is needed by the chat and call buttons.
        if (mDynamic == null) {
            return;
        }
        if (mDynamic.user.id.equals(event.userid)) {
            mRoomUser = event.user;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//个人oto直播信息
    public void onOtoInfoResult(UserOtoInfoData event) {
        // Stores the author's call price and status, which the iv_oto click reads, and shows free
        // or offline state when the status view exists.
        if (mDynamic == null) {
            return;
        }
        if (mDynamic.user.id.equals(event.userid)) {
            mOtoInfo = event.info;
            if (otoStatusView != null) {
                otoStatusView.setUserStatus(mOtoInfo.isOtoFree(), mOtoInfo.isOtoOffLine());
            }
        }
    }

    /**************************动态模块**************************/

    private void queryDynamicDetail() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        // On the first call a dynamic passed in the intent is shown at once; the server detail
        // requested below then replaces it.
        if (isFirstQueryDynamic) {
            isFirstQueryDynamic = false;
            if (mDynamic != null) {
                showDynamic();
            }
        }
        dynamicListHelper.queryDynamicDetail(this, mDynamicId);
    }

    private CheckLikeData checkLikeData;

    private void reportVideo() {
        // Needs a post id. The dialog is built once and reused, and its confirm sends the chosen
        // reason ids to the server.
        if (StringUtil.isEmptyOrNull(mDynamicId)) {
            return;
        }
        if (reportVideoTip == null) {
            reportVideoTip = new ReportVideoTip(this);
            reportVideoTip.setListener(new ReportVideoTip.Listener() {
                @Override
                public void onConfirm(String ids) {
                    super.onConfirm(ids);

                    if (dynamicListHelper == null) {
                        dynamicListHelper = new DynamicListHelper(getApplication());
                    }
                    dynamicListHelper.reportDynamic(VideoRoomActivity.this, mDynamicId, ids);
                }
            });
        }
        reportVideoTip.show();
    }

    /**
     * A null dynamic finishes this screen only when the result is for this screen's own id.
     * Results for other ids are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynanmicDetialResult(DynamicDetailData event) {
        if (event.dynamic == null) {
            if (event.dynamicid.equals(mDynamicId)) {
                finish();
            }
            return;
        }
        // The first detail for a screen opened without a dynamic runs the full showDynamic; later
        // details only refresh the two counters.
        if (event.dynamicid.equals(mDynamicId)) {
            if (mDynamic == null) {
                mDynamic = event.dynamic;
                showDynamic();
            } else {
                mDynamic = event.dynamic;
                refresDynamicData();
            }
        }
    }

    private void refresDynamicData() {
        tv_comment_num.setText(mDynamic.comment_num);
        tv_like_num.setText(mDynamic.like_num);
    }

    /**
     * Shows the current user's own avatar, rank and VIP level from the user cache next to the
     * comment field.
     */
    private void showSelfInfo() {
        UserCache cache = UserCache.getInstance().getCache();
        avatarViewMin.setAvatarUrl(NetConfig.getAvatar(cache.userid, cache.update_avatar_time));
        avatarViewMin.setGuiZuLevel(cache.guizhu);
        avatarViewMin.setVip(cache.vip_util, cache.viplevel);
    }

    private void showDynamic() {
        // The author lookup is only started when the layout has an oto status view to fill.
        if (otoStatusView != null) {
            queryUserInfo();
        }

        tv_content.setText(mDynamic.content);
        tv_comment_num.setText(mDynamic.comment_num);
        tv_like_num.setText(mDynamic.like_num);
    }

    private void checkIsLike() {
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getApplication());
        }
        // The instance hash code is attached to the request so that onCheckResult can ignore
        // replies meant for other screens.
        dynamicListHelper.setCallBackCode(hashCode());
        dynamicListHelper.checkIsLike(mDynamicId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckResult(CheckLikeData event) {
        if (event.hashCode == hashCode()) {
            this.checkLikeData = event;
            if (event.islike) {
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_on));
            } else {
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_no));
            }
        }

    }

    private void doLike() {
        // Nothing happens until the first like check has returned. The button stays disabled until
        // onNotifyDynamic or onAddComment turns it back on.
        if (checkLikeData == null) {
            return;
        }
        iv_like.setEnabled(false);
        if (checkLikeData.islike) {
            dynamicListHelper.unLikeDynamic(this, mDynamicId);
        } else {
            dynamicListHelper.likeDynamic(this, mDynamicId);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDynamic(NotifyDynamicData event) {
        // A change to this post reloads the detail and like state, which also flips the like icon
        // through onCheckResult.
        if (mDynamicId.equals(event.dynamicId)) {
            refreshData();
            iv_like.setEnabled(true);
        }

    }

    private void doAddComment() {
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getApplication());
        }
        // The text is sent as typed, and the field is cleared and the keyboard hidden straight
        // away without waiting for the reply.
        String content = et_comment.getText().toString();
        commentlistHelper.addComment(this, mDynamicId, content, null);
        hideSoftInput(et_comment);
        et_comment.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentOK event) {
        // A confirmed comment reloads counts and the comment list.
        if (mDynamicId.equals(event.dynamicid)) {
            refreshData();
            iv_like.setEnabled(true);
            commentListRL.refresh();
        }

    }

    private void showComment() {
        // The comment list takes over the comment bar and receives the pager, which is null
        // outside pager mode.
        commentListRL.setEditLL(editLL);
        commentListRL.show(viewPager);
    }

    private boolean isFirstQueryDynamic = true;
    private DynamicListHelper dynamicListHelper;
    private CommentListHelper commentlistHelper;
    private TextView tv_like_num, tv_comment_num;
    private VideoAnchorAvatar anchorAvatar;
    private LinearLayout infoLL;
    private CommentListRL commentListRL;
    private ImageView iv_screenbg;
    private View v_screenbg;

    private TextView tv_haomapre, tv_roomnumber;
    private StatusView otoStatusView;
    private TextView tv_nick;
    private LinearLayout commentLL;
    private ImageView iv_likers, iv_share, iv_close;
    private View v_gift_show_click;
    private RelativeLayout parentRL, roomviewRL;
    private RelativeLayout videoPlayRL;
    private FrameLayout parentFL;

    @Override
    public void onSomeOneConnected(WelcomInfo welcomInfo) {
        super.onSomeOneConnected(welcomInfo);

        // A welcome for the current user carries fresh balances; when it has one, the cache is
        // updated and broadcast.
        if (mUserInfo.userid.equals(welcomInfo.getUserinfo().getUserid())) {
            if (!StringUtil.isEmptyOrNull(welcomInfo.getUserinfo().getBalance())) {
                mUserInfo.balance = welcomInfo.getUserinfo().getBalance();
                mUserInfo.balance2 = welcomInfo.getUserinfo().getBalance2();
                EventBus.getDefault().post(thisNotifyUserData());
            }

        }
    }

    @Override
    public void onGetGift(SGGInfo giftinfo) {
        super.onGetGift(giftinfo);
        // Every gift message may change the balances of the sender, the receiver and the room
        // owner's points.
        checkRefreshInfo(giftinfo.getFromid(), giftinfo.getFromyue(), giftinfo.getFrombalance2(), giftinfo.getToid(), giftinfo.getToyue(), giftinfo.getTopoint());

        if (giftinfo.isValiedGift()) {
            showingGiftRL.onGetGift(giftinfo);
            // Luxury doodle gifts are skipped here; their animation arrives separately through
            // onTuYaGiftResult.
            if (giftinfo.isLuxGift()) {
                /*
                 * 区分豪华涂鸦礼物
                 */
                if (!giftinfo.isTuYaGift()) {
                    luxGiftView.onGetGift(giftinfo);//豪华礼物单独放在上面排队播放的一个控件里面
                }
            }
        }
    }

    @Override
    public void onTuYaGiftResult(SGGInfo giftinfo) {
        super.onTuYaGiftResult(giftinfo);
        if (giftinfo.isLuxGift()) {
            luxGiftView.onGetGift(giftinfo);//豪华涂鸦礼物单独放在上面排队播放的一个控件里面
        }
    }

    @Override
    public void onGetFlyMsg(SFMInfo sfmInfo) {
        super.onGetFlyMsg(sfmInfo);

        String sendtouid = "";
        // The receiver counts as the room owner only when the message is for this room; otherwise
        // an empty id is used, which never matches a user.
        if (mRoomNumber.equals(sfmInfo.getRoomnumber())) {
            sendtouid = mRoomInfo.userid;
        }
        checkRefreshInfo(sfmInfo.getFromid(), sfmInfo.getFromyue(), null, sendtouid, sfmInfo.getToyue(), sfmInfo.getTopoint());
        operateSFMInfo(sfmInfo);
    }

    @Override
    public void onGetServiceMsg(SANInfo sanInfo) {
        super.onGetServiceMsg(sanInfo);

        String sendtouid = "";
        if (mRoomNumber.equals(sanInfo.getRoomnumber())) {
            sendtouid = mRoomInfo.userid;
        }
        checkRefreshInfo(sanInfo.getFromid(), sanInfo.getFromyue(), null, sendtouid, sanInfo.getToyue(), sanInfo.getTopoint());
        operateSANInfo(sanInfo);
    }


    @Override
    public void onGetRedPack(HBFInfo hbfInfo) {
        super.onGetRedPack(hbfInfo);
        // A red-pack message only changes the sender's balance, so the receiver fields are empty.
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");

        redpackFL.addPack(hbfInfo);
    }

    @Override
    public void onGetServiceRedPack(HBFInfo hbfInfo) {
        super.onGetServiceRedPack(hbfInfo);
        checkRefreshInfo(hbfInfo.getFromid(), hbfInfo.getFromyue(), null, "", "", "");
        // A service red pack always produces a fly message, but its pack appears here only when it
        // is for this room.
        operateHBFInfo(hbfInfo);
        if (mRoomNumber.equals(hbfInfo.getRoomnumber())) {
            serviceredpackFL.addPack(hbfInfo);
        }

    }

    @Override
    public void onTakeRedPackResult(HBQInfo hbqInfo) {
        super.onTakeRedPackResult(hbqInfo);
        showHBQInfo(hbqInfo);
    }

    private HongBaoQiangTip hongBaoQiangTip;

    private void showHBQDialog() {
        // Built once and reused; each show passes the held grab result. Confirming opens the share
        // screen with MODE 5.
        if (hongBaoQiangTip == null) {
            hongBaoQiangTip = new HongBaoQiangTip(this);
            hongBaoQiangTip.setListener(new HongBaoQiangTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    Intent intent = new Intent();
                    intent.putExtra("ROOMNUMBER", mRoomNumber);
                    intent.putExtra("SHOWTITLE", mRoomInfo.showtitle);
                    intent.putExtra("NICKNAME", mRoomInfo.nickname);
                    intent.putExtra("MODE", 5);
                    RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(VideoRoomActivity.this, intent);
                }
            });
        }
        hongBaoQiangTip.setHBQInfo(mHoldHBQInfo);
        hongBaoQiangTip.show();
    }

    /**
     * Grab result that the share dialog and share result refer to; when it is null, share results
     * are ignored.
     */
    private HBQInfo mHoldHBQInfo;

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRedPackShared(RedPackShareResult event) {
        if (mHoldHBQInfo == null) {
            return;
        }
        if (event.status == 0) {//分享成功
            roomHelper.shareRedPackSuccess(mHoldHBQInfo.sid);
        } else if (event.status == 1) {//分享失败
            showHBQInfo(mHoldHBQInfo);
        }
    }


    /**
     * Only the current user's grab changes the balance. A value that cannot be parsed leaves the
     * balance as it is. Example: balance "120" and grab "30" give "150".
     */
    private void showHBQInfo(HBQInfo hbqInfo) {
        if (hbqInfo.getUserid().equals(mUserInfo.userid)) {
            try {
                long now = Long.parseLong(mUserInfo.balance);
                long add = Long.parseLong(hbqInfo.getGet());
                now = now + add;

                // The new total is sent as the sender's balance with empty receiver fields, so
                // only the current user's cache changes.
                checkRefreshInfo(hbqInfo.getUserid(), now + "", null, "", "", "");
            } catch (NumberFormatException e) {

            }
        }
    }

    private AlertInfo thisAlertInfo() {
        // One alert object is created on demand and reused.
        if (mAlertInfo == null) {
            mAlertInfo = new AlertInfo();
        }
        return mAlertInfo;
    }

    private NotifyUserData notifyUserData;

    private NotifyUserData thisNotifyUserData() {
        // The same event instance is reused and always points at the shared mUserInfo, so
        // subscribers read the current cache values.
        if (notifyUserData == null) {
            notifyUserData = new NotifyUserData();
        }
        notifyUserData.userCache = mUserInfo;
        return notifyUserData;
    }

    /**
     * 这里根据收到的礼物更新发送者或者接受者的余额
     *
     * @param fromuid        发送者
     * @param frombalance    发送者
     * @param frombalance2:
     * @param touid          接收者
     * @param tobalance      接收者
     */
    private void checkRefreshInfo(String fromuid, String frombalance, String frombalance2, String touid, String tobalance, String topoint) {

        // The sender check comes first, so a user who both sends and receives gets the sender
        // balance. Example: the current user sends a gift, the cache balance becomes frombalance,
        // and the game and gift panel balances refresh. The owner's points change on their own
        // whenever the receiver is the room owner.
        if (fromuid.equals(mUserInfo.userid)) {
            mUserInfo.balance = frombalance;
            if (!StringUtil.isEmptyOrNull(frombalance2)) {
                mUserInfo.balance2 = frombalance2;
            }
            EventBus.getDefault().post(thisNotifyUserData());//发送账户变更通知
            roomWebRL.callGameRefreshBalance();

            roomgiftRL.refreshBalance3();
        } else if (touid.equals(mUserInfo.userid)) {
            mUserInfo.balance = tobalance;
            EventBus.getDefault().post(thisNotifyUserData());//发送账户变更通知
            roomWebRL.callGameRefreshBalance();
        }
        if (touid.equals(mRoomInfo.userid)) {
            if (!StringUtil.isEmptyOrNull(topoint)) {
                mRoomInfo.totalpoint = topoint;
                thisRoomUIData().roompoint = topoint;
                thisRoomUIData().post();
            }
        }

    }

    private void operateHBFInfo(final HBFInfo hbfInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                // Fly-message formatting runs at background priority on the pool. Types 0, 1 and 2
                // mark a fly message, a service message and a red pack, and the red pack passes an
                // empty state.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                CostumFlyMsgExtra costumFlyMsgExtra = hbfInfo.getExtra();
                formatFlyItem(costumFlyMsgExtra, 2, hbfInfo.getWord(), hbfInfo.getFromid(), "");
            }
        });
    }

    private void operateSFMInfo(final SFMInfo sfmInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                CostumFlyMsgExtra costumFlyMsgExtra = sfmInfo.getExtra();
                formatFlyItem(costumFlyMsgExtra, 0, sfmInfo.getMsg(), sfmInfo.getFromid(), sfmInfo.getState());
            }
        });
    }

    private void operateSANInfo(final SANInfo sanInfo) {
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
                CostumFlyMsgExtra costumFlyMsgExtra = sanInfo.getExtra();
                formatFlyItem(costumFlyMsgExtra, 1, sanInfo.getMsg(), sanInfo.getFromid(), sanInfo.getState());
            }
        });
    }

    private HashMap<String, String> mAvatars;

    private void formatFlyItem(CostumFlyMsgExtra costumFlyMsgExtra, int type, String msg, String fromid, String guizunum) {
        // Builds the item that the fly-message lane displays from the message text, the type and
        // the state.
        FlyMsgItem item = new FlyMsgItem();
        item.msg = msg;
        item.type = type;
        item.state = guizunum;

        try {
            // Sender ids of 0 or below, or ids that are not numbers, get no avatar. Example: "0"
            // gives none, and "1234" is looked up through getUserAvatar.
            long uid = Long.valueOf(fromid);
            if (uid <= 0) {//系统公告
                item.avatar = null;
            } else {
                item.avatar = getUserAvatar(fromid);
            }

        } catch (Exception e) {
            item.avatar = null;
        }

        roomFlyMsgFL.onGetFlyMsg(costumFlyMsgExtra, item);
    }

    /**
     * Synchronized because the pool threads call it at the same time. The room owner's URL uses
     * their avatar update time; any other user gets a URL stamped with the time of the first
     * lookup, cached so later messages reuse the same URL.
     */
    private synchronized String getUserAvatar(String userid) {
        String avatar = null;
        if (mRoomInfo.userid.equals(userid)) {
            avatar = NetConfig.getAvatar(userid, mRoomInfo.update_avatar_time);
        } else {
            if (mAvatars == null) {
                mAvatars = new HashMap<>();
            }
            avatar = mAvatars.get(userid);
            if (StringUtil.isEmptyOrNull(avatar)) {
                avatar = NetConfig.getAvatar(userid, String.valueOf(DateUtil.getCurrentMS()));
            }
            mAvatars.put(userid, avatar);
        }
        return avatar;
    }


    public void testClick(View view) {
        showToastLong("hahhaa");
    }

    private boolean isTeenagerMode() {
        // Teenager mode is on whenever the cached user has a non-empty young_pwd; it hides gifts
        // and blocks likes, reports, sharing and following.
        if (StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().young_pwd)) {
            //正常模式
            return false;
        } else {
            //青少年模式
            return true;
        }
    }

    /**
     * Always three pages: pages 0 and 2 load the neighbour covers from mDatas, and page 1 inflates
     * the full room layout and reports it through checkPagerInited.
     */
    private class ViewAdapter extends PagerAdapter {

        private Context mContext;
        private ArrayList<String> mDatas;

        public ViewAdapter(Context context, ArrayList<String> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0 || position == 2) {
                String coverUrl = mDatas.get(position);
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_cover, null);
                ImageView iv_cover = view.findViewById(R.id.iv_cover);
                // Shows the cover_pre drawable by default in place of the cover image until the
                // neighbour's cover loads.
                ImageUtil.showUrlWithDefault(mContext, iv_cover, NetConfig.getImageUrl(coverUrl), R.drawable.cover_pre);
            } else if (position == 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.activity_videoroom, null);
                // Only the root is stored here; the room's child views are looked up once both
                // readiness flags are set.
                parentFL = view.findViewById(R.id.parentFL);
                isPagerInit = true;
                checkPagerInited();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private void checkPagerInited() {
        // Runs once, after both the measured height and the room page exist. It does the same
        // steps as the single-layout path: find views, apply the status bar, set texts and
        // listeners, resume the luxury view, then run oncreate.
        if (isHeightMesured && isPagerInit && (!isPagerInited)) {
            isPagerInited = true;
            mainPagerFindView(parentFL);
            setStatusBar(parentFL);
            initMainView();
            setMainViewListener();
            if (luxGiftView != null) {
                luxGiftView.onResume();
            }
            oncreate();
        }

    }
}
