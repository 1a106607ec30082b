/*
 * Plays one video post inside a three-page vertical pager. The middle page holds the player,
 * comments, gifts and the like, share and call controls, and the outer pages show only the cover
 * of the post above or below. afterOnCreate builds the adapter and opens page 1. Inflating page 1
 * calls pagerInited, which binds views and listeners and calls showMainView, and that starts the
 * detail and like-state queries. Results come back through EventBus subscribers, filtered by
 * mDynamicId or by this fragment's hashCode. The detail result fills mDynamic and mVideoPath,
 * starts playback and re-enables swiping. A settled swipe to page 0 or 2 makes that neighbour the
 * current post, and the pager snaps back to page 1.
 */
package com.bratetix.commonapp.module.dynamic.largescreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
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
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.dynamic.CheckLikeData;
import com.bratetix.commonapp.module.dynamic.DynamicDetailData;
import com.bratetix.commonapp.module.dynamic.DynamicListHelper;
import com.bratetix.commonapp.module.dynamic.comments.AddCommentOK;
import com.bratetix.commonapp.module.dynamic.comments.CommentListHelper;
import com.bratetix.commonapp.module.dynamic.event.NotifyDynamicData;
import com.bratetix.commonapp.module.message.chat.GiftSendHttpResult;
import com.bratetix.commonapp.module.network.WifiStatusTip;
import com.bratetix.commonapp.module.room.RoomHelper;
import com.bratetix.commonapp.module.room.WatchLiveActivity;
import com.bratetix.commonapp.module.room.extra.ScreenBgBitmapData;
import com.bratetix.commonapp.module.room.viewer.video.VideoAnchorAvatar;
import com.bratetix.commonapp.module.room.viewer.video.VideoRoomActivity;
import com.bratetix.commonapp.module.room.viewer.video.dialog.ReportVideoTip;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.module.user.UserOtoInfoData;
import com.bratetix.commonapp.pojo.dynamic.DynamicItem;
import com.bratetix.commonapp.pojo.gift.Gift;
import com.bratetix.commonapp.pojo.room.DrawData;
import com.bratetix.commonapp.pojo.room.RoomInfo;
import com.bratetix.commonapp.pojo.user.OtoInfoResponse;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.util.HttpUtils;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.util.ResBitmapCache;
import com.bratetix.commonapp.widget.layout.AttrConstraintLayout;
import com.bratetix.commonapp.widget.view.edit.EditListener;
import com.bratetix.commonapp.widget.view.edit.EditParentView;
import com.bratetix.commonapp.widget.view.live.StatusView;
import com.bratetix.commonapp.widget.view.roomgift.GiftReceUser;
import com.bratetix.commonapp.widget.view.roomgift.RoomGiftRL;
import com.bratetix.commonapp.widget.view.roomlux.LuxGiftView;
import com.bratetix.commonapp.widget.view.roomlux.path.PathImageTouchView;
import com.bratetix.commonapp.widget.view.showinggift.ShowingGiftRL;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.detail.biaoqian.BiaoQianView;
import com.bratetix.commonapp.widget.view.videocomment.CommentListRL;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.fragment.base.BaseFragment;
import com.bratetix.commonbase.util.SysUtil;
import com.bratetix.live.entity.SGGInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import lib.okhttp.simple.HttpListener;
import lib.util.BitmapUtil;
import lib.util.DateUtil;
import lib.util.DisplayUtil;
import lib.util.FileUtil;
import lib.util.ListUtil;
import lib.util.StringUtil;
import lib.viewpager.VerticalViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoPlayFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnTouchListener {
    public ImageView iv_cover;
    public TextView tv_content;
    private TextView tv_like_num;
    private TextView tv_comment_num;
    private ImageView iv_report;
    private ViewAdapter mAdapter;
    private DynamicItem mDynamic;
    private String mDynamicId;
    private String mVideoPath;
    private String mVideoCover;
    private UserHelper userHelper;
    private User mRoomUser;
    private OtoInfoResponse mOtoInfo;
    private VerticalViewPager viewPager;
    /**
     * Stays -1 until the first onPageSelected, so onPageScrollStateChanged ignores scroll-state
     * changes that happen before any page has been selected.
     */
    private int mPagerPosition = -1;
    /**
     * startVideo sets this to 1 and stopVideo subtracts 1. startVideo stops the previous playback
     * only when this is above zero.
     */
    private int playcount = 0;
    private boolean isPrepared = false;
    private LinearLayout editLL;
    private EditText et_comment;
    private ImageView iv_gift;
    private ImageView iv_like;
    private ImageView iv_comment;
    private ImageView iv_oto;
    private ImageView iv_private;
    private VideoAnchorAvatar anchorAvatar;
    /**
     * Read once by initMainView to show the close button, and again on each close click, which
     * casts the host activity to VideoRoomActivity. So it has to be set before the pager builds
     * page 1.
     */
    private boolean isFromVideoRoom;
    private LinearLayout infoLL;
    /**
     * Set by the first initRoomViews call that has a post. Gift views are initialised once per
     * fragment, with the author of that first post, and later posts reuse them.
     */
    private boolean initedRoomView = false;
    private CommentListRL commentListRL;
    private CommentListHelper commentlistHelper;
    private DynamicListHelper dynamicListHelper;
    /**
     * Lets queryDynamicDetail draw an item passed to setDynamicItem(DynamicItem) at once, on the
     * first query only, without waiting for the server reply.
     */
    private boolean isFirstQueryDynamic = true;
    /**
     * True after a post switch. The next matching detail result then recentres the pager, reloads
     * the neighbour covers and starts playback. Later results for the same id only update the
     * counters.
     */
    private boolean isNewDynamic = true;
    /**
     * Last like-state reply for the current id. doLike does nothing until one has arrived, because
     * it decides between like and unlike from this value.
     */
    private CheckLikeData checkLikeData;
    /**
     * Background bitmap decoded off the main thread by loadScreenBgBitmap, reused by showScreenBg
     * and recycled in releaseBitmaps.
     */
    private Bitmap mCloseBitmap;
    private ExecutorService mExecutorService;
    private StatusView otoStatusView;
    private RoomGiftRL roomgiftRL;
    /**
     * Call price copied from mOtoInfo.money in showOtoInfo. startVideoCall parses it as a long,
     * and videoCL stays invisible while it is empty.
     */
    private String mPrice;
    /**
     * Root of the middle page's layout. findMainView looks up every main view beneath it, so the
     * adapter must assign it before pagerInited runs.
     */
    private FrameLayout parentFL;
    private TextView tv_nick;
    private RelativeLayout parentRL;
    private EditParentView editParentView;
    private AvatarView avatarViewMin;
    private TextView tv_publish;
    private ImageView iv_share;
    private RelativeLayout roomviewRL;
    private View touchView;
    private PathImageTouchView pathImageTouchView;
    private ShowingGiftRL showingGiftRL;
    private LuxGiftView luxGiftView;
    private LinearLayout commentLL;
    private ImageView iv_likers;
    private TextView tv_about_me;
    private TextView tv_time;
    private AttrConstraintLayout videoCL;
    private ImageView iv_close;
    private BiaoQianView biaoqianView;
    private RoomHelper roomHelper;
    private WifiStatusTip wifiStatusTip;
    private ImageView iv_screenbg;
    /**
     * Set by the adapter when it instantiates page 2. Until then setDynamicItem only stores its
     * data and leaves showMainView to pagerInited.
     */
    private boolean isPagerInited = false;
    private View v_screenbg;
    private ImageView iv_video_download;
    /**
     * Image views of pages 0 and 2, captured by the adapter so onDynanmicDetialResult can load the
     * neighbours' covers into them.
     */
    private ImageView iv_topCover, iv_bottomCover;
    /**
     * One entry per page, all empty, so the outer pages first load their default cover image.
     */
    private ArrayList<String> mCovers;
    private ReportVideoTip reportVideoTip;
    private VideoView vv_live;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registers before the base onCreate runs. The matching unregister is the first step of
        // onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_viewerroom_pager);
    }

    public void setFromVideoRoom(boolean fromVideoRoom) {
        isFromVideoRoom = fromVideoRoom;
    }

    /**
     * Keeping the whole item lets queryDynamicDetail draw it before the detail reply arrives. If
     * the pager is not ready yet, pagerInited will call showMainView later with these values.
     */
    public void setDynamicItem(DynamicItem item) {
        this.mDynamic = item;
        this.mVideoCover = item.getVideoCover();
        this.mDynamicId = mDynamic.id;
        if (isPagerInited) {
            showMainView();
        }
    }

    /**
     * Stores only the id. The second argument goes into mVideoCover, so it is what showCover
     * displays, and mDynamic is not touched here.
     */
    public void setDynamicItem(String dynamicid, String videopath) {
        this.mVideoCover = videopath;
        this.mDynamicId = dynamicid;
        if (isPagerInited) {
            showMainView();
        }
    }

    /**
     * Page 1 is made current so the user can swipe in either direction. An offscreen limit of 3
     * covers all three pages, so the pager keeps every page alive instead of recreating and
     * rebinding the middle one.
     */
    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        mCovers = new ArrayList<>();
        mCovers.add("");
        mCovers.add("");
        mCovers.add("");
        mAdapter = new ViewAdapter(getActivity(), mCovers);
        viewPager.setAdapter(mAdapter);
        viewPager.setCurrentItem(1);
        viewPager.setOffscreenPageLimit(3);
    }


    /**
     * Only the pager lives in this layout. The main views are inside page 1 and are found later in
     * findMainView.
     */
    @Override
    protected void onFindView(Bundle savedInstanceState) {
        viewPager = (VerticalViewPager) findViewById(R.id.viewPager);
    }

    /**
     * 找到中间的主View
     */
    private void findMainView() {
        // Several of these lookups are null-checked where they are used, so the code tolerates
        // layouts that omit them. The rest are used without a check.
        iv_cover = parentFL.findViewById(R.id.iv_cover);
        tv_content = parentFL.findViewById(R.id.tv_content);
        tv_like_num = parentFL.findViewById(R.id.tv_like_num);
        tv_comment_num = parentFL.findViewById(R.id.tv_comment_num);
        iv_report = parentFL.findViewById(R.id.iv_report);

        editLL = parentFL.findViewById(R.id.editLL);
        et_comment = parentFL.findViewById(R.id.et_comment);
        iv_gift = parentFL.findViewById(R.id.iv_gift);
        iv_like = parentFL.findViewById(R.id.iv_like);
        iv_comment = parentFL.findViewById(R.id.iv_comment);
        iv_oto = parentFL.findViewById(R.id.iv_oto);
        iv_private = parentFL.findViewById(R.id.iv_private);

        anchorAvatar = parentFL.findViewById(R.id.anchorAvatar);
        infoLL = parentFL.findViewById(R.id.infoLL);
        commentListRL = parentFL.findViewById(R.id.commentListRL);
        otoStatusView = parentFL.findViewById(R.id.otoStatusView);

        roomgiftRL = parentFL.findViewById(R.id.roomgiftRL);
        parentRL = parentFL.findViewById(R.id.parentRL);

        editParentView = parentFL.findViewById(R.id.editParentView);
        avatarViewMin = parentFL.findViewById(R.id.avatarViewMin);
        tv_publish = parentFL.findViewById(R.id.tv_publish);

        roomviewRL = parentFL.findViewById(R.id.roomviewRL);

        touchView = parentFL.findViewById(R.id.touchView);
        pathImageTouchView = parentFL.findViewById(R.id.pathImageTouchView);
        showingGiftRL = parentFL.findViewById(R.id.showingGiftRL);
        luxGiftView = parentFL.findViewById(R.id.luxGiftView);
        iv_share = parentFL.findViewById(R.id.iv_share);
        commentLL = parentFL.findViewById(R.id.commentLL);
        iv_likers = parentFL.findViewById(R.id.iv_likers);
        tv_nick = parentFL.findViewById(R.id.tv_nick);

        tv_about_me = parentFL.findViewById(R.id.tv_about_me);
        tv_time = parentFL.findViewById(R.id.tv_time);
        biaoqianView = parentFL.findViewById(R.id.biaoqianView);
        videoCL = parentFL.findViewById(R.id.videoCL);
        iv_close = parentFL.findViewById(R.id.iv_close);
        iv_screenbg = parentFL.findViewById(R.id.iv_screenbg);
        v_screenbg = parentFL.findViewById(R.id.v_screenbg);

        iv_video_download = parentFL.findViewById(R.id.iv_video_download);
        vv_live = parentFL.findViewById(R.id.vv_live);
    }

    /**
     * 初始化主View
     */
    private void initMainView() {
        // The comment bar is shown only when the layout has one.
        if (commentLL != null) {
            commentLL.setVisibility(View.VISIBLE);
        }
        if (isFromVideoRoom && iv_close != null) {
            iv_close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        // Swipe handling is driven by the scroll-state callback below, which decides whether to
        // switch posts.
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * 主View相关监听
     */
    private void setMainMainListener() {
        // All click targets here route to onClick in this fragment, and touchView routes to
        // onTouch.
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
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
        iv_share.setOnClickListener(this);
        if (videoCL != null) {
            videoCL.setOnClickListener(this);
        }
        touchView.setOnTouchListener(this);
        tv_publish.setOnClickListener(this);
        // Playback starts only once the VideoView has prepared the path that startVideo gave it.
        // Looping is turned on, the black background is applied, the cover is hidden after a
        // delay, and a mobile-data prompt may be shown.
        vv_live.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPrepared = true;
                vv_live.start();
                mp.setLooping(true);
                showScreenBg();
                hideCover();
                checkNetIs4G();
            }
        });
        if (pathImageTouchView != null) {
            pathImageTouchView.setListener(new PathImageTouchView.Listener() {
                @Override
                public void onSendGiftNew(String toid, String tonick, List<DrawData> drawDataList) {
                    super.onSendGiftNew(toid, tonick, drawDataList);
                    // Each drawn gift in the list is sent as its own request, with that gift's own
                    // count.
                    for (DrawData drawData : drawDataList) {
                        sendGift(toid, drawData.getGiftid(), String.valueOf(drawData.getGiftnum()));
                    }
                }

                @Override
                public void onSendGift(String toid, String tonick, String giftdid, int count, int attach, ArrayList<ArrayList<Float>> touchPointList) {
                    super.onSendGift(toid, tonick, giftdid, count, attach, touchPointList);
                    sendGift(toid, giftdid, String.valueOf(count));
                }

                @Override
                public void onHide() {
                    super.onHide();

                }
            });
        }
        // Follow and avatar taps both do nothing while isTeenagerMode returns true.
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
                if (mDynamic == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mDynamic.getUser_id());
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), intent);
            }
        });
        if (infoLL != null) {
            infoLL.setOnClickListener(this);
        }
        roomgiftRL.setListener(new RoomGiftRL.Listener() {

            @Override
            public void onHongBaoClick() {
                super.onHongBaoClick();
            }

            @Override
            public void onSendGift(String userid, String tonick, String giftid, int count, int attach, String giftname, String giftpic) {
                super.onSendGift(userid, tonick, giftid, count, attach, giftname, giftpic);
                if (mDynamic == null) {
                    return;
                }
                // An empty target id falls back to the post's author, so a gift sent without
                // choosing a recipient goes to the poster.
                String toid = userid;
                if (StringUtil.isEmptyOrNull(toid)) {
                    toid = mDynamic.getUser_id();
                }
                sendGift(toid, giftid, String.valueOf(count));
            }

            @Override
            public void onShowTuYa(Gift gift, String userid, String nickname, ArrayList<GiftReceUser> receUserList) {
                super.onShowTuYa(gift, userid, nickname, receUserList);
                showTuYaView(gift, userid, nickname, receUserList);
            }
        });
        // The keyboard height becomes the bottom margin of the edit bar so the bar sits above the
        // keyboard. The margin resets to 0 when the keyboard hides.
        editParentView.setEditListener(new EditListener() {
            @Override
            public void onHide() {
                super.onHide();
                setEditLLBottom(0);
            }

            @Override
            public void onShow(int keyboardHeight) {
                super.onShow(keyboardHeight);
                setEditLLBottom(keyboardHeight);
            }
        });
        if (iv_video_download != null) {
            iv_video_download.setOnClickListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only records the page here; the actual switch waits until scrolling settles in
        // onPageScrollStateChanged.
        mPagerPosition = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mPagerPosition == -1) {
            return;
        }
        // Example: a swipe up from page 1 selects page 2. When scrolling goes idle and post_bottom
        // is empty, the pager returns to page 1 and nothing changes. Otherwise the bottom
        // neighbour's id and cover become current.
        if (state == ViewPager.SCROLL_STATE_IDLE && mPagerPosition != 1) {
            // With no post loaded yet there are no neighbours to move to, so the pager simply
            // snaps back.
            if (mDynamic == null) {
                viewPager.setCurrentItem(1);
                return;
            }
            if (mPagerPosition == 0 && StringUtil.isEmptyOrNull(mDynamic.post_top)) {
                viewPager.setCurrentItem(1);
                return;
            }
            if (mPagerPosition == 2 && StringUtil.isEmptyOrNull(mDynamic.post_bottom)) {
                viewPager.setCurrentItem(1);
                return;
            }
            if (mPagerPosition == 0) {
                mDynamicId = mDynamic.post_top;
                mVideoCover = mDynamic.post_top_img;
            } else if (mPagerPosition == 2) {
                mDynamicId = mDynamic.post_bottom;
                mVideoCover = mDynamic.post_bottom_img;
            }
            // Clearing mDynamic makes the next detail result take the showDynamic path.
            // isNewDynamic makes that result recentre the pager, load the new neighbour covers and
            // start the video.
            mDynamic = null;
            isNewDynamic = true;

            // showMainView turns off swiping until the new post's detail reply turns it back on.
            showMainView();

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Blocked cases use return instead of break, which skips the rest of onClick. Nothing
        // follows the switch, so the effect is the same.
        switch (v.getId()) {
            case R.id.iv_close:
                if (isFromVideoRoom) {
                    ((VideoRoomActivity) getActivity()).doClose();
                }
                break;
            case R.id.iv_gift:
                giftClick();
                break;
            case R.id.iv_share:
                if (isTeenagerMode()) {
                    return;
                }
                if (mDynamic == null) {
                    return;
                }
                // SHAREPIC first gets the current cover, and post_share_image replaces it when
                // present. The title, description and URL extras are added only when they are
                // non-empty.
                Intent shareIntent = new Intent();
                shareIntent.putExtra("ROOMNUMBER", mDynamic.user.haoma);
                shareIntent.putExtra("NICKNAME", mDynamic.user.nickname);
                shareIntent.putExtra("SHAREPIC", NetConfig.getImageUrl(mVideoCover));
                if (mDynamic != null) {
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_name)) {
                        shareIntent.putExtra("SHARETITLE", mDynamic.post_share_name);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_desc)) {
                        shareIntent.putExtra("SHAREDES", mDynamic.post_share_desc);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_url)) {
                        shareIntent.putExtra("SHAREURL", mDynamic.post_share_url);
                    }
                    if (!StringUtil.isEmptyOrNull(mDynamic.post_share_image)) {
                        shareIntent.putExtra("SHAREPIC", NetConfig.getImageUrl(mDynamic.post_share_image));
                    }
                }

                shareIntent.putExtra("DYNAMICID", mDynamicId);
                shareIntent.putExtra("MODE", 4);
                RouterManager.getActivityRouter("SHARECHOOSEACTIVITY").startActivity(getActivity(), shareIntent);
                break;
            case R.id.iv_like:
                if (isTeenagerMode()) {
                    return;
                }
                if (mDynamic != null) {
                    doLike();
                }
                break;
            case R.id.iv_comment:
                showComment();
                break;
            case R.id.iv_report:
                if (isTeenagerMode()) {
                    return;
                }
                reportVideo();
                break;
            // Both the call icon and the videoCL area start the same video call.
            case R.id.iv_oto:
            case R.id.videoCL:
                startVideoCall();
                break;
            case R.id.iv_private:
                // Chat needs the profile fetched by queryUserInfo, so it does nothing until
                // onUserInfoResult has stored mRoomUser.
                if (mRoomUser == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("USERID", mRoomUser.id);
                intent.putExtra("NICKNAME", mRoomUser.nickname);
                RouterManager.getActivityRouter("CHATACTIVITY").startActivity(getActivity(), intent);
                break;

            case R.id.tv_publish:
                doAddComment();
                break;
            case R.id.iv_likers:
                Intent likeruserIntent = new Intent();
                likeruserIntent.putExtra("DYNAMICID", mDynamicId);
                RouterManager.getActivityRouter("DYNAMICLIKERSACTIVITY").startActivity(getActivity(), likeruserIntent);
                break;
            case R.id.infoLL:
                if (mDynamic == null) {
                    return;
                }
                Intent infoIntent = new Intent();
                infoIntent.putExtra("USERID", mDynamic.getUser_id());
                RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), infoIntent);
                break;
            case R.id.iv_video_download:
                if (isTeenagerMode()) {
                    return;
                }
                downloadVideo();
                break;
        }
    }

    /**
     * Saves the current video under the external storage download folder, named by the current
     * time in milliseconds. A URL is downloaded over HTTP with a progress dialog; any other path
     * is copied as a local file on a new thread.
     */
    private void downloadVideo() {
        if (mDynamic == null) {
            return;
        }
        if (StringUtil.isEmptyOrNull(mVideoPath)) {
            return;
        }
        String videoUrl = mVideoPath;

        if (StringUtil.isEmptyOrNull(videoUrl)) {
            return;
        }
        String path = Environment.getExternalStorageDirectory().getPath() + "/download/" + DateUtil.getCurrentMS() + ".mp4";
        if (StringUtil.isURL(videoUrl)) {
            HttpUtils.getInstance(App.getApp()).load(videoUrl, path, new HttpListener() {
                @Override
                public void onResponseProgress(long current, long total, boolean done) {
                    // Float division, so a zero total yields Infinity or NaN text rather than an
                    // exception. Example: current 1234 and total 5000 give about 24.68, and the
                    // text is cut to its first five characters.
                    String percent = String.valueOf(((float) current) / total * 100);
                    if (percent.length() > 5) {
                        percent = percent.substring(0, 5);
                    }
                    showProgress(String.format(getString(R.string.dynamic_video_tip_1), percent + "%"));
                }

                @Override
                public void onLoadFileDone(String path) {
                    super.onLoadFileDone(path);
                    showToastLong(getString(R.string.dynamic_video_tip_2));
                    dismissProgressAll();
                    // The finished file is passed to SysUtil.notifyDCIM along with its path.
                    SysUtil.notifyDCIM(getContext(), path);
                }
            });
        } else {
            String finalPath = path;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    boolean success = FileUtil.copyFileResult(videoUrl, finalPath);
                    if (success) {
                        // The copy branch shows a toast with the saved path only on success; a
                        // failed copy shows nothing.
                        showToastLong(finalPath);
                    }
                }
            }).start();

        }
    }

    /**
     * 发起视频通话
     */
    private void startVideoCall() {
        // A call needs the call status, the author profile and the post, and all three arrive
        // through separate replies, so any one of them still missing makes this a no-op.
        if (mOtoInfo == null) {
            return;
        }
        if (mRoomUser == null) {
            return;
        }
        if (mDynamic == null) {
            return;
        }
        // Calling yourself is refused with a tip before the balance check runs.
        if (mDynamic.user.id.equals(UserCache.getInstance().getCache().userid)) {
            showToastShort(getResources().getString(R.string.OTO_tip_7));
            return;
        }
        try {
            // Balance and price are parsed as whole numbers. Example: a balance of "50" and a
            // price of "100" give 50 < 100, so the low-balance tip is shown. An unparsable or null
            // value gets the same tip.
            long mycoin = Long.parseLong(UserCache.getInstance().getCache().balance);
            long needCoin = Long.parseLong(mPrice);
            if (mycoin < needCoin) {
                showToastLong(getResources().getString(R.string.OTO_tip_6));
                return;
            }
        } catch (NumberFormatException e) {
            showToastLong(getResources().getString(R.string.OTO_tip_6));
            return;
        }

        Intent intent = new Intent();
        // The price is passed as display text, with the currency name from TxtCache appended.
        intent.putExtra("PRICE", mPrice + TxtCache.getCache(getActivity().getApplication()).balance_name);
        intent.putExtra("USERINFO", mRoomUser);
        intent.putExtra("MODE2", WatchLiveActivity.MODE2_1V1);
        intent.putExtra("ROOMNUMBER", mRoomUser.haoma);
        WatchLiveActivity.startFrom(getActivity(), intent);
        getActivity().overridePendingTransition(R.anim.activity_in_alpha, R.anim.activity_out_alpha);
    }

    /**
     * 数据变化 进行UI显示变更
     */
    private void showMainView() {
        // Swiping stays off until onDynanmicDetialResult turns it back on, so the user cannot
        // leave a post whose neighbours are not known yet.
        viewPager.setCanScroll(false);
        showCover();
        editParentView.setEditView(et_comment);
        // initRoomViews returns early when mDynamic is null, as it is right after a swipe.
        // showDynamic calls it again once the post arrives.
        initRoomViews();
        showSelfInfo();
        refreshData();
    }

    private void setEditLLBottom(int pading) {
        // Casts to RelativeLayout.LayoutParams, so editLL's parent in the layout has to be a
        // RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editLL.getLayoutParams();
        params.bottomMargin = pading;
        editLL.setLayoutParams(params);
    }

    private void giftClick() {
        if (mDynamic == null) {
            return;
        }
        // The recipient is reset to the current author on every click, so after a swipe the panel
        // targets the new poster.
        roomgiftRL.setToInfo(mDynamic.getUser_id(), mDynamic.user.nickname);
        if (roomgiftRL.isShowed()) {
            roomgiftRL.hideAnimate();
        } else {
            roomgiftRL.showAnimate();
        }
    }

    /**
     * 发送礼物网络请求
     */
    private void sendGift(String toid, String giftid, String giftcount) {
        // RoomHelper is created on first use. Its result comes back as a GiftSendHttpResult event,
        // handled by onGiftResult.
        if (roomHelper == null) {
            roomHelper = new RoomHelper((BaseActivity) getActivity());
        }
        roomHelper.sendGiftHttp(toid, giftid, giftcount);
    }

    /**
     * 礼物发送结果
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGiftResult(GiftSendHttpResult event) {
        // Runs on a background thread. It builds an SGGInfo carrying only the gift id and passes
        // it to both gift display views when isValiedGift accepts it.
        if (event.success) {
            SGGInfo info = new SGGInfo();
            info.setGiftid(event.giftid);
            if (info.isValiedGift()) {
                showingGiftRL.onGetGift(info);
                luxGiftView.onGetGift(info);
            }
        }
    }


    /**
     * 启动播放
     */
    private void startVideo() {
        // An empty path does nothing. Actual playback begins in the onPrepared listener, not here.
        if (StringUtil.isEmptyOrNull(mVideoPath)) {
            return;
        }
        // A previous playback is stopped before the new path is set.
        if (playcount > 0) {
            stopVideo();
        }
        vv_live.setVideoPath(mVideoPath);
        playcount = 1;
    }

    /**
     * 停止播放
     */
    private void stopVideo() {
        vv_live.stopPlayback();
        playcount -= 1;
    }

    private void releaseBitmaps() {
        // Recycles only a bitmap not already recycled, then drops the reference so showScreenBg
        // will decode it again.
        if (mCloseBitmap != null) {
            if (!mCloseBitmap.isRecycled()) {
                mCloseBitmap.recycle();
            }
            mCloseBitmap = null;
        }
    }

    @Override
    protected void onResumed() {
        super.onResumed();
        // The gift view is null until pagerInited has bound the main views.
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (luxGiftView != null) {
            luxGiftView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters first, so events posted during teardown no longer reach this fragment. Then
        // shutdown stops new tasks, shutdownNow interrupts running ones, and the executor
        // reference is cleared.
        EventBus.getDefault().unregister(this);
        if (mExecutorService != null) {
            mExecutorService.shutdown();
            mExecutorService.shutdownNow();
            mExecutorService = null;
        }
        releaseRoomViews();
        releaseBitmaps();
        super.onDestroy();
    }

    public boolean onBackPressed() {
        // The answer comes from the comment list when it exists; without one this returns true.
        if (commentListRL != null) {
            return commentListRL.canBackPress();
        }
        return true;
    }

    private void showTuYaView(Gift gift, String toid, String nickname, ArrayList<GiftReceUser> receUserList) {
        // The drawing view can be missing from the layout, in which case the gift's drawing mode
        // is skipped.
        if (pathImageTouchView == null) {
            return;
        }
        pathImageTouchView.show(gift, toid, nickname, receUserList);
    }

    private void showScreenBg() {
        // Reuses the decoded bitmap when there is one. Otherwise it decodes in the background and
        // onCloseBitmapData applies it later.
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

    private void loadScreenBgBitmap() {
        // Decoding runs on the executor thread. The event then carries the hand-off back to the
        // main thread, where onCloseBitmapData sets the image.
        thisExeService().submit(new Runnable() {
            @Override
            public void run() {
                mCloseBitmap = BitmapUtil.resToBitmap(getResources(), R.drawable.room_common_bg);
                EventBus.getDefault().post(new ScreenBgBitmapData());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseBitmapData(ScreenBgBitmapData event) {
        // The event can arrive before the main views are bound, in which case there is nothing to
        // update.
        if (iv_screenbg == null) {
            return;
        }
        iv_screenbg.setImageBitmap(mCloseBitmap);
    }

    /**
     * 显示封面
     */
    private void showCover() {
        // Shows the default drawable while the cover URL loads. The cover stays visible until the
        // video is prepared.
        ImageUtil.showUrlWithDefault(this, iv_cover, NetConfig.getImageUrl(mVideoCover), R.drawable.cover_pre);
        iv_cover.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏封面
     */
    private void hideCover() {
        // Hides the cover 500 ms after playback starts.
        runAbsHandler(new Runnable() {
            @Override
            public void run() {
                iv_cover.setVisibility(View.GONE);
            }
        }, 500);
    }

    private void initRoomViews() {
        // Runs at most once per fragment and only with a post loaded. After that, the gift views
        // keep the author data of the first post they were set up with.
        if (initedRoomView || mDynamic == null) {
            return;
        }
        initedRoomView = true;
        roomgiftRL.initView((BaseActivity) getActivity());
        RoomInfo mRoomInfo = new RoomInfo();
        mRoomInfo.userid = mDynamic.getUser_id();
        mRoomInfo.nickname = mDynamic.user.nickname;
        mRoomInfo.update_avatar_time = mDynamic.user.update_avatar_time;
        pathImageTouchView.initGiftView((BaseActivity) getActivity(), mRoomInfo);
        showingGiftRL.initView();
        // Gift display height is 120 dp, converted to pixels for the current screen.
        showingGiftRL.setGiftHeight(DisplayUtil.dip2px(120, getActivity()));
        luxGiftView.initViews();
        luxGiftView.setLifecycleOwner(this);
    }

    private void checkYinXiang() {
        // Tags are applied only when the layout has a tag view. With no post, showTvAboutMe
        // receives false.
        if (biaoqianView != null) {
            if (mDynamic != null) {
                biaoqianView.setYingXiang(mDynamic.getYinxiang());
                showTvAboutMe(!ListUtil.isEmptyOrNull(mDynamic.getYinxiang()));
            } else {
                showTvAboutMe(false);
            }
        }
    }

    private void releaseRoomViews() {
        if (roomgiftRL != null) {
            roomgiftRL.release();
        }
        if (showingGiftRL != null) {
            showingGiftRL.release();
        }
        if (luxGiftView != null) {
            luxGiftView.release();
        }
        if (commentListRL != null) {
            commentListRL.release();
        }
    }

    private void showAnchorInfoActivity() {
        // Opens the author's profile with a slide-in transition.
        if (mDynamic == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("USERID", mDynamic.getUser_id());
        RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(getActivity(), intent);
        getActivity().overridePendingTransition(R.anim.activity_in_rtl, R.anim.activity_out_stay);
    }

    private ExecutorService thisExeService() {
        // The cached thread pool is created on first use and lives until onDestroy shuts it down.
        if (mExecutorService == null) {
            mExecutorService = Executors.newCachedThreadPool();
        }
        return mExecutorService;
    }

    private void followAnchor() {
        // Sends the follow request with the literal "3" as its last argument. The outcome arrives
        // in onFollowUserResult.
        if (mDynamic == null) {
            return;
        }
        if (userHelper == null) {
            userHelper = new UserHelper(getActivity().getApplication());
        }
        userHelper.followUser((BaseActivity) getActivity(), mDynamic.getUser_id(), "3");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowUserResult(FollowUserData event) {
        if (mDynamic == null) {
            return;
        }
        // Only a result for the current author updates the avatar's follow state; results for
        // other users are ignored.
        if (event.userid.equals(mDynamic.getUser_id())) {
            mDynamic.user.is_follow = event.isfollow;
            anchorAvatar.setUserInfo(mDynamic.user);
        }
    }

    /**
     * 刷新数据
     */
    private void refreshData() {
        // Called on every post change, like toggle and new comment, so the counts and like icon
        // track the server.
        queryDynamicDetail();
        checkIsLike();
    }

    private void queryUserInfo() {
        // The callback code is this fragment's hashCode, so onUserInfoResult and onOtoInfoResult
        // accept only replies to requests made here. It reads mDynamic.user, so it must only run
        // once a post is loaded, as it does from showDynamic.
        if (userHelper == null) {
            userHelper = new UserHelper(getActivity().getApplication());
        }
        userHelper.setCallBackCode(hashCode());
        userHelper.queryOtherInfoWithId(mDynamic.user.id);
        userHelper.queryUserOtoStatus(mDynamic.user.id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        // Both replies call showOtoInfo, and they may arrive in either order.
        if (event.hashCode == this.hashCode()) {
            mRoomUser = event.user;
            showOtoInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOtoInfoResult(UserOtoInfoData event) {
        if (event.hashCode == this.hashCode()) {
            mOtoInfo = event.info;
            showOtoInfo();
        }
    }

    private void showOtoInfo() {
        // Nothing is shown until the profile has arrived, whatever the call-status reply says.
        if (mRoomUser == null) {
            return;
        }
        if (otoStatusView != null) {
            // Prefers the dedicated call-status reply when its data is valid; otherwise it falls
            // back to the flags in the user profile.
            if (mOtoInfo != null && mOtoInfo.validData()) {
                otoStatusView.setUserStatus(mOtoInfo.isOtoFree(), mOtoInfo.isOtoOffLine());
            } else {
                otoStatusView.setUserStatus(mRoomUser.isOtoFree(), !mRoomUser.isOTOOn());
            }
        }
        if (mOtoInfo != null) {
            mPrice = mOtoInfo.money;
        }
        // Only when getPlat() returns 0 does this code set videoCL's visibility. It is shown when
        // the author is verified and has a non-empty price. INVISIBLE keeps its layout space.
        if (videoCL != null && videoCL.getAttrs().getPlat() == 0) {
            if (mRoomUser.isVerified()) {
                if (StringUtil.isEmptyOrNull(mPrice)) {
                    videoCL.setVisibility(View.INVISIBLE);
                } else {
                    videoCL.setVisibility(View.VISIBLE);
                }
            } else {
                videoCL.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void queryDynamicDetail() {
        // Without an id there is nothing to request.
        if (StringUtil.isEmptyOrNull(mDynamicId)) {
            return;
        }
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        // On the first query only, an item passed to setDynamicItem is drawn right away, and the
        // request still goes out to refresh it.
        if (isFirstQueryDynamic) {
            isFirstQueryDynamic = false;
            if (mDynamic != null) {
                showDynamic();
            }
        }
        // The last argument is true when the layout has a tag view.
        dynamicListHelper.queryDynamicDetail((BaseActivity) getActivity(), mDynamicId, biaoqianView != null);
    }

    private void reportVideo() {
        // Reporting needs an id; the report is filed against the post current at confirm time.
        if (StringUtil.isEmptyOrNull(mDynamicId)) {
            return;
        }
        if (reportVideoTip == null) {
            // The dialog is built once. Its listener reads mDynamicId when confirmed, so it
            // reports whichever post is showing then.
            reportVideoTip = new ReportVideoTip(getActivity());
            reportVideoTip.setListener(new ReportVideoTip.Listener() {
                @Override
                public void onConfirm(String value) {
                    super.onConfirm(value);
                    if (dynamicListHelper == null) {
                        dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
                    }
                    dynamicListHelper.reportDynamic((BaseActivity) getActivity(), mDynamicId, value);
                }
            });
        }
        reportVideoTip.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDynanmicDetialResult(DynamicDetailData event) {
        // Replies for other ids, such as a late reply for the post before a swipe, are dropped.
        if (event.dynamic == null || !event.dynamicid.equals(mDynamicId)) {
            return;
        }
        // Example: right after a swipe mDynamic is null, so the full showDynamic runs. A later
        // refresh triggered by a like already has mDynamic set, and only refreshes the counters.
        if (mDynamic == null) {
            mDynamic = event.dynamic;
            showDynamic();
        } else {
            mDynamic = event.dynamic;
            refresDynamicData();
        }
        // The video path comes from vod_id in every accepted reply. Playback restarts only for a
        // new post.
        mVideoPath = mDynamic.vod_id;
        if (isNewDynamic) {
            isNewDynamic = false;
            // Recentres without animation, so the user does not see the pager move.
            viewPager.setCurrentItem(1, false);

            // Tags are cleared before loading so the cover views, reused across posts, take the
            // new neighbours' images.
            ImageUtil.clearTag(iv_topCover);
            ImageUtil.showUrlWithDefault(this, iv_topCover, NetConfig.getImageUrl(mDynamic.post_top_img), R.drawable.cover_pre);

            ImageUtil.clearTag(iv_bottomCover);
            ImageUtil.showUrlWithDefault(this, iv_bottomCover, NetConfig.getImageUrl(mDynamic.post_bottom_img), R.drawable.cover_pre);

            // Playback begins and swiping is re-enabled only after the new post's data is in
            // place.
            startVideo();
            viewPager.setCanScroll(true);
        }
    }

    private void refresDynamicData() {
        // Only the counters change when a post is refreshed.
        tv_comment_num.setText(mDynamic.comment_num);
        tv_like_num.setText(mDynamic.like_num);
    }

    /**
     * 显示自己的信息
     */
    private void showSelfInfo() {
        // The bar's small avatar shows the signed-in user, with their VIP and other badge levels.
        UserCache cache = UserCache.getInstance().getCache();
        String selfUrl = NetConfig.getAvatar(cache.userid, cache.update_avatar_time);
        avatarViewMin.setAvatarUrl(selfUrl);
        avatarViewMin.setGuiZuLevel(cache.guizhu);
        avatarViewMin.setVip(cache.vip_util, cache.viplevel);
    }

    private boolean needOto() {
        // Call data is requested only when the layout has at least one of the three call-related
        // views.
        if (otoStatusView != null) {
            return true;
        }
        if (videoCL != null) {
            return true;
        }
        if (iv_oto != null) {
            return true;
        }
        return false;
    }

    /**
     * 显示动态信息
     */
    private void showDynamic() {
        // Returns immediately when room views are already set up. Here mDynamic is set, so the
        // first post initialises them.
        initRoomViews();
        if (needOto()) {
            queryUserInfo();
        }
        tv_content.setText(mDynamic.content);
        tv_comment_num.setText(mDynamic.comment_num);
        tv_like_num.setText(mDynamic.like_num);
        anchorAvatar.setUserInfo(mDynamic.user);
        if (tv_nick != null) {
            tv_nick.setText(mDynamic.user.nickname);
        }
        // The comment list is rebuilt for the current id on each showDynamic.
        commentListRL.initViews(mDynamicId, (BaseActivity) getActivity());

        // Hides the gift button only when the post is the viewer's own and isTeenagerMode returns
        // true.
        if (UserCache.getInstance().getCache().userid.equals(mDynamic.getUser_id()) && isTeenagerMode()) {
            iv_gift.setVisibility(View.GONE);
        }

        checkYinXiang();
        if (tv_about_me != null) {
            tv_about_me.setText("@" + mDynamic.user.nickname);
        }
        if (tv_time != null) {
            // The creation time is formatted by DateUtil.getFixedTime with the pattern "yyyy-MM-dd
            // HH:mm:ss".
            tv_time.setText(DateUtil.getFixedTime(App.getApp().getResources(), mDynamic.getCreateTimeMS(), "yyyy-MM-dd HH:mm:ss"));
        }
    }

    private void checkIsLike() {
        if (StringUtil.isEmptyOrNull(mDynamicId)) {
            return;
        }
        // Creates the shared helper if needed. This is also what guarantees doLike finds it
        // non-null, since checkLikeData can only be set by a reply to this request.
        if (dynamicListHelper == null) {
            dynamicListHelper = new DynamicListHelper(getActivity().getApplication());
        }
        dynamicListHelper.checkIsLike(mDynamicId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckResult(CheckLikeData event) {
        // Ignores replies for other posts. The cached result is what doLike uses to pick like or
        // unlike.
        if (mDynamicId.equals(event.dynamicid)) {
            this.checkLikeData = event;
            if (event.islike) {
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_on));
            } else {
                iv_like.setImageBitmap(ResBitmapCache.getInstance().get(R.drawable.watch_video_like_no));
            }
        }
    }

    private void doLike() {
        if (checkLikeData == null) {
            return;
        }
        // The button stays disabled until the matching NotifyDynamicData or AddCommentOK event
        // re-enables it, which blocks double taps.
        iv_like.setEnabled(false);
        if (checkLikeData.islike) {
            dynamicListHelper.unLikeDynamic((BaseActivity) getActivity(), mDynamicId);
        } else {
            dynamicListHelper.likeDynamic((BaseActivity) getActivity(), mDynamicId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyDynamic(NotifyDynamicData event) {
        // A change to the current post reloads both the detail and the like state, then unlocks
        // the like button.
        if (mDynamicId.equals(event.dynamicId)) {
            refreshData();
            iv_like.setEnabled(true);
        }
    }

    private void doAddComment() {
        if (commentlistHelper == null) {
            commentlistHelper = new CommentListHelper(getActivity().getApplication());
        }
        // Sends whatever text is in the field. The field is cleared and the keyboard hidden right
        // away, without waiting for the reply.
        String content = et_comment.getText().toString();
        commentlistHelper.addComment((BaseActivity) getActivity(), mDynamicId, content, null);
        hideSoftInput(et_comment);
        et_comment.setText("");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddComment(AddCommentOK event) {
        // The like button is re-enabled and the comment list reloaded as well as the counts.
        if (mDynamicId.equals(event.dynamicid)) {
            refreshData();
            iv_like.setEnabled(true);
            commentListRL.refresh();
        }
    }

    private void showComment() {
        // The comment panel is given the edit bar so it can manage the bar while the panel is
        // open.
        commentListRL.setEditLL(editLL);
        commentListRL.show(viewPager);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // On finger-up or cancel, an open gift panel is closed. The method returns true in every
        // case, so touchView consumes all touches.
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (roomgiftRL.isShowed()) {
                    roomgiftRL.hideAnimate();
                    return true;
                }
                break;
        }
        return true;//处理了事件
    }

    private void pagerInited() {
        // Returns early once isPagerInited is set, which happens when page 2 is instantiated.
        // Otherwise it binds the main views, applies the status bar, sets listeners, resumes the
        // gift view and shows the current post.
        if (isPagerInited) {
            return;
        }
        findMainView();
        setStatusBar(parentFL);
        initMainView();
        setMainMainListener();
        if (luxGiftView != null) {
            luxGiftView.onResume();
        }
        showMainView();

    }

    /**
     * Always three pages: 0 and 2 inflate the cover layout and keep references to their image
     * views, and 1 inflates the main player layout.
     */
    private class ViewAdapter extends PagerAdapter {
        private ArrayList<String> mDatas;
        private Context mContext;

        public ViewAdapter(Context context, ArrayList<String> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is its own view, so a view matches only itself.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (position == 0 || position == 2) {
                // Covers come from mDatas, which holds three empty strings, so these pages start
                // on the default image. onDynanmicDetialResult later loads the real neighbour
                // covers into them.
                String cover = mDatas.get(position);
                view = LayoutInflater.from(mContext).inflate(R.layout.layout_room_cover, null);
                ImageView iv_cover = view.findViewById(R.id.iv_cover);
                ImageUtil.showUrlWithDefault(mContext, iv_cover, NetConfig.getImageUrl(cover), R.drawable.cover_pre);
                if (position == 0) {
                    iv_topCover = iv_cover;
                }
                if (position == 2) {
                    iv_bottomCover = iv_cover;
                    // Marks the pager as ready, so later setDynamicItem calls refresh the view
                    // directly.
                    isPagerInited = true;
                }
            } else if (position == 1) {
                view = LayoutInflater.from(mContext).inflate(R.layout.fragment_videoplay, null);
                // parentFL must be assigned before pagerInited, which finds every main view under
                // it.
                parentFL = view.findViewById(R.id.parentFL);
                pagerInited();
            }
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page's view; the key object is the view itself.
            container.removeView((View) object);
        }
    }

    protected final void checkNetIs4G() {
        // The prompt appears only off Wi-Fi, and only when the user cache reports that the tip is
        // due.
        if (!SysUtil.isWifi(getActivity())) {
            if (UserCache.getInstance().getCache().shouldShow4GTip()) {
                show4GTip();
            }
        }
    }

    private void show4GTip() {
        // The dialog is built once. Confirming records when the tip was shown; declining stops
        // playback.
        if (wifiStatusTip == null) {
            wifiStatusTip = new WifiStatusTip(getActivity());
            wifiStatusTip.setListener(new WifiStatusTip.Listener() {
                @Override
                public void onConfirm() {
                    super.onConfirm();
                    UserCache.getInstance().getCache().notify4GTipTime();
                }

                @Override
                public void onNo() {
                    super.onNo();
                    stopVideo();
                }
            });
        }
        wifiStatusTip.show();
    }

    private boolean isTeenagerMode() {
        // True when the cached young_pwd is non-empty. Share, like, report, download, follow and
        // avatar taps are blocked while it holds.
        return !(StringUtil.isEmptyOrNull(UserCache.getInstance().getCache().young_pwd));
    }

    private void showTvAboutMe(boolean isShow) {
    }
}
