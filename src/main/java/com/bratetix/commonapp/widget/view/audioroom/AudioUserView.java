/*
 * Inflates a layout holding one zhuchi seat and eight AudioItemUser seats, sizes them from the
 * screen width, and reports clicks to an OnClickUserListener with a seat position string from "0"
 * to "7". Callers fill seats with addUser or addNullUser, which write into the first seat whose
 * user id is null, and free them with removeUser or removeAllUser. The zhuchi occupant is held
 * only in mZhuChi and mZhuChiNumber. Lookup methods compare an id or number against the zhuchi
 * fields and then user1 through user8, and forward wave animation, mute and SVGA emoji calls to
 * the first match.
 */
package com.bratetix.commonapp.widget.view.audioroom;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.util.ImageUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.DisplayUtil;
import lib.util.StringUtil;

/**
 * One instance handles clicks for all nine targets and tells them apart by view id in onClick.
 */
public class AudioUserView extends FrameLayout implements View.OnClickListener {
    /**
     * Stored as id, number, avatar and nick of a locked seat by addNullUser(true); isLock tests a
     * seat's id against it.
     */
    public static final String LOCKID = "--";
    /**
     * Placeholder id for an unlocked seat with nobody on it; being non-null, addUser skips the
     * seat, and hasZhuChi treats it as no zhuchi.
     */
    public static final String INVALIDID = "-";
    /**
     * Returned by getPosition for the zhuchi number, one past the seat positions "0" to "7".
     */
    public static final String ZHUCHI_POSITION = "8";

    /**
     * Seats in fixed order: user1 maps to position "0" and user8 to "7", and addUser and every
     * lookup scan them in this order.
     */
    private AudioItemUser user1;
    private AudioItemUser user2;
    private AudioItemUser user3;
    private AudioItemUser user4;
    private AudioItemUser user5;
    private AudioItemUser user6;
    private AudioItemUser user7;
    private AudioItemUser user8;

    private RelativeLayout zhuchiRL;
    private RelativeLayout zhuchiParentRL;
    private XfermodeImageView iv_zhuchi;
    private TextView tv_zhuchi;
    private ImageView iv_shengbo;
    private SVGAImageView svgaview;

    /**
     * Stays null until setZhuChi; the userId.equals(mZhuChi) checks then just fail rather than
     * throw, since equals(null) is false.
     */
    private String mZhuChi;
    private String mZhuChiNumber;


    private OnClickUserListener listener;
    /**
     * Taken lazily from iv_shengbo's drawable; the cast throws ClassCastException unless the
     * layout gives that image an AnimationDrawable.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Makes startAnimate and stopAnimate no-ops when repeated, so the frame animation is not
     * restarted or reset twice.
     */
    private boolean isShengBoAnimating = false;

    /**
     * Built on the first zhuchi emoji request and reused afterwards.
     */
    private SVGAParser mSVGAParser;

    public AudioUserView(Context context) {
        super(context);
        init();
    }

    public AudioUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public AudioUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        // Inflated with attachToRoot false and then added by hand, so ret is the inflated root and
        // all seat lookups run on it.
        View ret = mInflater.inflate(R.layout.layout_audiouser, this, false);
        this.addView(ret);

        zhuchiRL = (RelativeLayout) ret.findViewById(R.id.zhuchiRL);
        zhuchiParentRL = (RelativeLayout) ret.findViewById(R.id.zhuchiParentRL);

        iv_zhuchi = (XfermodeImageView) ret.findViewById(R.id.iv_zhuchi);
        tv_zhuchi = (TextView) ret.findViewById(R.id.tv_zhuchi);

        iv_shengbo = (ImageView) ret.findViewById(R.id.iv_shengbo);

        svgaview = (SVGAImageView) ret.findViewById(R.id.svgaview);


        user1 = (AudioItemUser) ret.findViewById(R.id.user1);
        user2 = (AudioItemUser) ret.findViewById(R.id.user2);
        user3 = (AudioItemUser) ret.findViewById(R.id.user3);
        user4 = (AudioItemUser) ret.findViewById(R.id.user4);
        user5 = (AudioItemUser) ret.findViewById(R.id.user5);
        user6 = (AudioItemUser) ret.findViewById(R.id.user6);
        user7 = (AudioItemUser) ret.findViewById(R.id.user7);
        user8 = (AudioItemUser) ret.findViewById(R.id.user8);

        // The flag starts false, so this call returns at once without touching the drawable.
        stopAnimate();

        // Worked sizes for a 1080 px wide screen: zhuchiRL 1080 / 5.8 = 186.2, cut to 186 square;
        // zhuchiParentRL 186 * 1.2 = 223.2, cut to 223 square; iv_shengbo 223 square; each seat
        // gets 1080 / 4 = 270.
        DisplayMetrics dm = DisplayUtil.getDisplayMetrics(getContext());
        int w = dm.widthPixels;
        zhuchiRL.getLayoutParams().width = (int) (w / 5.8f);
        zhuchiRL.getLayoutParams().height = zhuchiRL.getLayoutParams().width;

        zhuchiParentRL.getLayoutParams().width = (int) (zhuchiRL.getLayoutParams().width * 1.2f);
        zhuchiParentRL.getLayoutParams().height = zhuchiParentRL.getLayoutParams().width;

        // Width comes from the parent's height and height from its width; both are equal, so the
        // wave image stays square.
        iv_shengbo.getLayoutParams().width = zhuchiParentRL.getLayoutParams().height;
        iv_shengbo.getLayoutParams().height = zhuchiParentRL.getLayoutParams().width;

        user1.setLayout(w / 4);
        user2.setLayout(w / 4);
        user3.setLayout(w / 4);
        user4.setLayout(w / 4);

        user5.setLayout(w / 4);
        user6.setLayout(w / 4);
        user7.setLayout(w / 4);

        user8.setLayout(w / 4);
        // The eighth seat alone is flagged through setGlodenSeat(true) and starts with its avatar
        // hidden.
        user8.setGlodenSeat(true);
        user8.hideAvatar();

        user1.setOnClickListener(this);
        user2.setOnClickListener(this);
        user3.setOnClickListener(this);
        user4.setOnClickListener(this);

        user5.setOnClickListener(this);
        user6.setOnClickListener(this);
        user7.setOnClickListener(this);
        user8.setOnClickListener(this);

        zhuchiRL.setOnClickListener(this);
    }

    /**
     * Returns early with no listener. Otherwise a seat click passes that seat's current id and
     * number: null for a cleared seat, LOCKID or INVALIDID for placeholders. The position string
     * it sends is the one isLock and getPosition use.
     */
    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.zhuchiRL:
                listener.onClickZhuBo();
                break;
            case R.id.user1:
                listener.onClick(user1.getUserId(), user1.getUserNumber(), "0");
                break;
            case R.id.user2:
                listener.onClick(user2.getUserId(), user2.getUserNumber(), "1");
                break;
            case R.id.user3:
                listener.onClick(user3.getUserId(), user3.getUserNumber(), "2");
                break;
            case R.id.user4:
                listener.onClick(user4.getUserId(), user4.getUserNumber(), "3");
                break;
            case R.id.user5:
                listener.onClick(user5.getUserId(), user5.getUserNumber(), "4");
                break;
            case R.id.user6:
                listener.onClick(user6.getUserId(), user6.getUserNumber(), "5");
                break;
            case R.id.user7:
                listener.onClick(user7.getUserId(), user7.getUserNumber(), "6");
                break;
            case R.id.user8:
                listener.onClick(user8.getUserId(), user8.getUserNumber(), "7");
                break;
        }
    }


    /**
     * Plays on the zhuchi's own svgaview; seats play through their AudioItemUser instead.
     */
    public void playEmojiSvga(String assetspath) {
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        mSVGAParser.parse(assetspath, newParseCompletion());
    }

    /**
     * One completion object is shared by all parses, so each finished parse replaces whatever
     * svgaview is showing.
     */
    private SVGAParser.ParseCompletion parseCompletion;

    private SVGAParser.ParseCompletion newParseCompletion() {
        if (parseCompletion == null) {
            parseCompletion = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    // Wraps the parsed entity in a drawable and starts it right away; this
                    // callback has no checks on the view.
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaview.setImageDrawable(drawable);
                    svgaview.setLoops(3); //播放3次
                    svgaview.setClearsAfterStop(true); //动画结束后清空画布帧数
                    svgaview.startAnimation();
                }

                // A failed parse is ignored and svgaview keeps its current content.
                @Override
                public void onError() {
                }
            };
        }
        return parseCompletion;
    }


    /**
     * Drives only the zhuchi wave image; seat waves are started through their AudioItemUser.
     */
    public void startAnimate() {
        if (isShengBoAnimating) {
            return;
        }
        isShengBoAnimating = true;
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) iv_shengbo.getDrawable();
        }
        animationDrawable.start();
        iv_shengbo.setVisibility(VISIBLE);
    }

    public void stopAnimate() {
        if (isShengBoAnimating == false) {
            return;
        }
        isShengBoAnimating = false;
        if (animationDrawable == null) {
            animationDrawable = (AnimationDrawable) iv_shengbo.getDrawable();
        }
        animationDrawable.stop();//停止帧动画
        // Rewinding to frame 0 makes the next start play from the first frame; INVISIBLE keeps the
        // image's layout space so the seat does not shift.
        animationDrawable.selectDrawable(0);
        iv_shengbo.setVisibility(INVISIBLE);
    }

    /**
     * Sets both fields that the id-based and number-based lookups compare against.
     */
    public void setZhuChi(String zhuchi, String zhuchiNumber) {
        this.mZhuChi = zhuchi;
        this.mZhuChiNumber = zhuchiNumber;
    }

    /**
     * Leaves mZhuChiNumber as it was, so the number-based methods still match the previous number
     * until the two-argument form is called.
     */
    public void setZhuChi(String zhuchi) {
        this.mZhuChi = zhuchi;
    }

    public String getZhuChiUserid() {
        return mZhuChi;
    }

    /**
     * False when StringUtil.isEmptyOrNull reports mZhuChi or it equals INVALIDID; LOCKID "--"
     * counts as having a zhuchi.
     */
    public boolean hasZhuChi() {
        return !StringUtil.isEmptyOrNull(mZhuChi) && !AudioUserView.INVALIDID.equals(mZhuChi);
    }

    /**
     * Only updates the zhuchi views and does not change mZhuChi; an empty avatar hides the image
     * with INVISIBLE, and nick is set either way.
     */
    public void showZhuChiInfo(String avatar, String nick) {
        if (StringUtil.isEmptyOrNull(avatar)) {
            iv_zhuchi.setVisibility(INVISIBLE);
        } else {
            iv_zhuchi.setVisibility(VISIBLE);
            ImageUtil.showUrl(getContext(), iv_zhuchi, avatar);
        }
        tv_zhuchi.setText(nick);
    }

    /**
     * Takes a seat in the same fill order as addUser; for example, with user1 and user2 taken,
     * addNullUser(true) writes LOCKID into user3.
     */
    public void addNullUser(boolean isLock) {
        if (isLock) {
            addUser(LOCKID, LOCKID, LOCKID, LOCKID);
        } else {
            addUser(INVALIDID, INVALIDID, INVALIDID, INVALIDID);
        }
    }

    /**
     * Writes into the first seat whose id is null and returns. With all eight non-null, the call
     * does nothing. There is no duplicate check, so the same id can take two seats. Example: user1
     * to user3 filled, then user2 cleared; the next addUser lands in user2, not user4.
     */
    public void addUser(String userId, String userNumber, String avatarurl, String nick) {
        if (user1.getUserId() == null) {
            setUserItem(user1, userId, userNumber, avatarurl, nick);
            return;
        }
        if (user2.getUserId() == null) {
            setUserItem(user2, userId, userNumber, avatarurl, nick);
            return;
        }

        if (user3.getUserId() == null) {
            setUserItem(user3, userId, userNumber, avatarurl, nick);
            return;
        }

        if (user4.getUserId() == null) {
            setUserItem(user4, userId, userNumber, avatarurl, nick);
            return;
        }

        if (user5.getUserId() == null) {
            setUserItem(user5, userId, userNumber, avatarurl, nick);
            return;
        }
        if (user6.getUserId() == null) {
            setUserItem(user6, userId, userNumber, avatarurl, nick);
            return;
        }
        if (user7.getUserId() == null) {
            setUserItem(user7, userId, userNumber, avatarurl, nick);
            return;
        }
        if (user8.getUserId() == null) {
            setUserItem(user8, userId, userNumber, avatarurl, nick);
            return;
        }
    }

    /**
     * userId must be non-null because equals is called on it; only the first matching seat is
     * cleared, so removeUser(LOCKID) frees just the lowest locked seat.
     */
    public void removeUser(String userId) {
        if (userId.equals(user1.getUserId())) {
            clearUserItem(user1);
            return;
        }

        if (userId.equals(user2.getUserId())) {
            clearUserItem(user2);
            return;
        }

        if (userId.equals(user3.getUserId())) {
            clearUserItem(user3);
            return;
        }

        if (userId.equals(user4.getUserId())) {
            clearUserItem(user4);
            return;
        }

        if (userId.equals(user5.getUserId())) {
            clearUserItem(user5);
            return;
        }
        if (userId.equals(user6.getUserId())) {
            clearUserItem(user6);
            return;
        }
        if (userId.equals(user7.getUserId())) {
            clearUserItem(user7);
            return;
        }
        if (userId.equals(user8.getUserId())) {
            clearUserItem(user8);
            return;
        }
    }

    /**
     * Clears every seat, placeholders included, so all eight become free for addUser; the zhuchi
     * fields are not touched.
     */
    public void removeAllUser() {
        clearUserItem(user1);

        clearUserItem(user2);

        clearUserItem(user3);

        clearUserItem(user4);

        clearUserItem(user5);

        clearUserItem(user6);

        clearUserItem(user7);

        clearUserItem(user8);
    }


    /**
     * Looks up by id and marks only the first match; the zhuchi is not checked, so its id changes
     * nothing here.
     */
    public void noVoiceUser(String userId) {
        if (userId.equals(user1.getUserId())) {
            user1.showNoVoice();
            return;
        }

        if (userId.equals(user2.getUserId())) {
            user2.showNoVoice();
            return;
        }

        if (userId.equals(user3.getUserId())) {
            user3.showNoVoice();
            return;
        }

        if (userId.equals(user4.getUserId())) {
            user4.showNoVoice();
            return;
        }

        if (userId.equals(user5.getUserId())) {
            user5.showNoVoice();
            return;
        }
        if (userId.equals(user6.getUserId())) {
            user6.showNoVoice();
            return;
        }
        if (userId.equals(user7.getUserId())) {
            user7.showNoVoice();
            return;
        }
        if (userId.equals(user8.getUserId())) {
            user8.showNoVoice();
            return;
        }
    }

    /**
     * Mirror of noVoiceUser that hides the indicator on the first seat with a matching id.
     */
    public void voiceUser(String userId) {
        if (userId.equals(user1.getUserId())) {
            user1.hideNoVoice();
            return;
        }

        if (userId.equals(user2.getUserId())) {
            user2.hideNoVoice();
            return;
        }

        if (userId.equals(user3.getUserId())) {
            user3.hideNoVoice();
            return;
        }

        if (userId.equals(user4.getUserId())) {
            user4.hideNoVoice();
            return;
        }

        if (userId.equals(user5.getUserId())) {
            user5.hideNoVoice();
            return;
        }
        if (userId.equals(user6.getUserId())) {
            user6.hideNoVoice();
            return;
        }
        if (userId.equals(user7.getUserId())) {
            user7.hideNoVoice();
            return;
        }
        if (userId.equals(user8.getUserId())) {
            user8.hideNoVoice();
            return;
        }
    }

    /**
     * The zhuchi is checked first, so an id held by both the zhuchi and a seat animates only the
     * zhuchi wave.
     */
    public void startShengBo(String userId) {
        if (userId.equals(mZhuChi)) {
            startAnimate();
            return;
        }
        if (userId.equals(user1.getUserId())) {
            user1.startAnimate();
            return;
        }

        if (userId.equals(user2.getUserId())) {
            user2.startAnimate();
            return;
        }

        if (userId.equals(user3.getUserId())) {
            user3.startAnimate();
            return;
        }

        if (userId.equals(user4.getUserId())) {
            user4.startAnimate();
            return;
        }

        if (userId.equals(user5.getUserId())) {
            user5.startAnimate();
            return;
        }
        if (userId.equals(user6.getUserId())) {
            user6.startAnimate();
            return;
        }
        if (userId.equals(user7.getUserId())) {
            user7.startAnimate();
            return;
        }
        if (userId.equals(user8.getUserId())) {
            user8.startAnimate();
        }
    }

    /**
     * Same order as startShengBo, so a start and a stop with one id reach the same target.
     */
    public void stopShengBo(String userId) {
        if (userId.equals(mZhuChi)) {
            stopAnimate();
            return;
        }
        if (userId.equals(user1.getUserId())) {
            user1.stopAnimate();
            return;
        }

        if (userId.equals(user2.getUserId())) {
            user2.stopAnimate();
            return;
        }

        if (userId.equals(user3.getUserId())) {
            user3.stopAnimate();
            return;
        }

        if (userId.equals(user4.getUserId())) {
            user4.stopAnimate();
            return;
        }

        if (userId.equals(user5.getUserId())) {
            user5.stopAnimate();
            return;
        }
        if (userId.equals(user6.getUserId())) {
            user6.stopAnimate();
            return;
        }
        if (userId.equals(user7.getUserId())) {
            user7.stopAnimate();
            return;
        }
        if (userId.equals(user8.getUserId())) {
            user8.stopAnimate();
        }
    }

    /**
     * Matches by number instead of id; mZhuChiNumber may be null, in which case only seats can
     * match.
     */
    public void startShengBoWiNumber(String userNumber) {
        if (userNumber.equals(mZhuChiNumber)) {
            startAnimate();
            return;
        }
        if (userNumber.equals(user1.getUserNumber())) {
            user1.startAnimate();
            return;
        }

        if (userNumber.equals(user2.getUserNumber())) {
            user2.startAnimate();
            return;
        }

        if (userNumber.equals(user3.getUserNumber())) {
            user3.startAnimate();
            return;
        }

        if (userNumber.equals(user4.getUserNumber())) {
            user4.startAnimate();
            return;
        }

        if (userNumber.equals(user5.getUserNumber())) {
            user5.startAnimate();
            return;
        }
        if (userNumber.equals(user6.getUserNumber())) {
            user6.startAnimate();
            return;
        }
        if (userNumber.equals(user7.getUserNumber())) {
            user7.startAnimate();
            return;
        }
        if (userNumber.equals(user8.getUserNumber())) {
            user8.startAnimate();
        }
    }

    /**
     * Number-based mirror of stopShengBo, checking mZhuChiNumber before the seats.
     */
    public void stopShengBoWiNumber(String userNumber) {
        if (userNumber.equals(mZhuChiNumber)) {
            stopAnimate();
            return;
        }
        if (userNumber.equals(user1.getUserNumber())) {
            user1.stopAnimate();
            return;
        }

        if (userNumber.equals(user2.getUserNumber())) {
            user2.stopAnimate();
            return;
        }

        if (userNumber.equals(user3.getUserNumber())) {
            user3.stopAnimate();
            return;
        }

        if (userNumber.equals(user4.getUserNumber())) {
            user4.stopAnimate();
            return;
        }

        if (userNumber.equals(user5.getUserNumber())) {
            user5.stopAnimate();
            return;
        }
        if (userNumber.equals(user6.getUserNumber())) {
            user6.stopAnimate();
            return;
        }
        if (userNumber.equals(user7.getUserNumber())) {
            user7.stopAnimate();
            return;
        }
        if (userNumber.equals(user8.getUserNumber())) {
            user8.stopAnimate();
        }
    }

    /**
     * Reflects only this view's own visibility flag, not that of its parents.
     */
    public boolean isShow() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Returns false when no seat holds the number; the zhuchi is never checked, so its number also
     * gives false.
     */
    public boolean isMuteOn(String userNumber) {
        if (userNumber.equals(user1.getUserNumber())) {
            return user1.isMuteOn();
        }

        if (userNumber.equals(user2.getUserNumber())) {
            return user2.isMuteOn();
        }

        if (userNumber.equals(user3.getUserNumber())) {
            return user3.isMuteOn();
        }

        if (userNumber.equals(user4.getUserNumber())) {
            return user4.isMuteOn();
        }

        if (userNumber.equals(user5.getUserNumber())) {
            return user5.isMuteOn();
        }
        if (userNumber.equals(user6.getUserNumber())) {
            return user6.isMuteOn();
        }
        if (userNumber.equals(user7.getUserNumber())) {
            return user7.isMuteOn();
        }
        if (userNumber.equals(user8.getUserNumber())) {
            return user8.isMuteOn();
        }
        return false;
    }

    /**
     * Maps the position string to its seat, e.g. "3" to user4; an unknown position yields null,
     * and LOCKID.equals(null) gives false.
     */
    public boolean isLock(String position) {
        String userid = "0".equals(position) ? user1.getUserId() : "1".equals(position) ? user2.getUserId() : "2".equals(position) ? user3.getUserId() :
                "3".equals(position) ? user4.getUserId() : "4".equals(position) ? user5.getUserId() : "5".equals(position) ? user6.getUserId() :
                        "6".equals(position) ? user7.getUserId() : "7".equals(position) ? user8.getUserId() : null;

        return AudioUserView.LOCKID.equals(userid);
    }

    /**
     * Seats are checked before the zhuchi, so a number held by both returns the seat position;
     * returns null when nothing matches.
     */
    public String getPosition(String userNumber) {
        if (userNumber.equals(user1.getUserNumber())) {
            return "0";
        }

        if (userNumber.equals(user2.getUserNumber())) {
            return "1";
        }

        if (userNumber.equals(user3.getUserNumber())) {
            return "2";
        }

        if (userNumber.equals(user4.getUserNumber())) {
            return "3";
        }

        if (userNumber.equals(user5.getUserNumber())) {
            return "4";
        }
        if (userNumber.equals(user6.getUserNumber())) {
            return "5";
        }
        if (userNumber.equals(user7.getUserNumber())) {
            return "6";
        }
        if (userNumber.equals(user8.getUserNumber())) {
            return "7";
        }

        if (userNumber.equals(mZhuChiNumber)) {
            return ZHUCHI_POSITION;
        }
        return null;
    }

    /**
     * Placeholders count too: isOnSeat(INVALIDID) is true while any seat holds that id.
     */
    public boolean isOnSeat(String userId) {
        if (userId.equals(mZhuChi)) {
            return true;
        }
        if (userId.equals(user1.getUserId())) {
            return true;
        }

        if (userId.equals(user2.getUserId())) {
            return true;
        }

        if (userId.equals(user3.getUserId())) {
            return true;
        }

        if (userId.equals(user4.getUserId())) {
            return true;
        }

        if (userId.equals(user5.getUserId())) {
            return true;
        }
        if (userId.equals(user6.getUserId())) {
            return true;
        }
        if (userId.equals(user7.getUserId())) {
            return true;
        }
        if (userId.equals(user8.getUserId())) {
            return true;
        }
        return false;
    }

    /**
     * The zhuchi uses this view's svgaview through the one-argument overload; a seat id delegates
     * to that seat, and an unknown id plays nothing.
     */
    public void playEmojiSvga(String userid, String assetspath) {
        if (userid.equals(mZhuChi)) {
            playEmojiSvga(assetspath);
            return;
        }
        if (userid.equals(user1.getUserId())) {
            user1.playEmojiSvga(assetspath);
            return;
        }

        if (userid.equals(user2.getUserId())) {
            user2.playEmojiSvga(assetspath);
            return;
        }

        if (userid.equals(user3.getUserId())) {
            user3.playEmojiSvga(assetspath);
            return;
        }

        if (userid.equals(user4.getUserId())) {
            user4.playEmojiSvga(assetspath);
            return;
        }

        if (userid.equals(user5.getUserId())) {
            user5.playEmojiSvga(assetspath);
            return;
        }
        if (userid.equals(user6.getUserId())) {
            user6.playEmojiSvga(assetspath);
            return;
        }
        if (userid.equals(user7.getUserId())) {
            user7.playEmojiSvga(assetspath);
            return;
        }
        if (userid.equals(user8.getUserId())) {
            user8.playEmojiSvga(assetspath);
            return;
        }
    }

    /**
     * Stops the wave and hides the mute mark so a new occupant does not inherit the previous one's
     * state.
     */
    private void setUserItem(AudioItemUser user, String userId, String userNumber, String avatarurl, String nick) {
        user.setUser(userId, userNumber);
        user.showAvatar(avatarurl);
        user.showNick(nick);
        user.stopAnimate();
        user.hideNoVoice();
    }

    private void clearUserItem(AudioItemUser user) {
        // A null id is what addUser treats as a free seat.
        user.setUser(null, null);
        user.hideAvatar();
        user.hideNick();
        user.stopAnimate();
        user.hideNoVoice();
    }

    /**
     * Passing null makes onClick ignore every click.
     */
    public void setListener(OnClickUserListener listener) {
        this.listener = listener;
    }


    /**
     * A class with empty method bodies, not an interface, so callers override only the callbacks
     * they need.
     */
    public static class OnClickUserListener {

        public void onClickZhuBo() {

        }

        public void onClick(String userId, String userNumber, String position) {

        }
    }
}
