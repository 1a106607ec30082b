/*
 * Shows two microphone seats for an audio room, each with an avatar, a nickname, a mute badge, a
 * looping voice-wave animation and an emoji SVGA effect. The view stays invisible and uninflated
 * until show() or a setter calls loadRealView, and show() then fills both seats with the default
 * seat bitmap. setUsers and setMicStatuses compare the incoming per-seat maps with the stored
 * mMicUsers and mMicStatuses, and they repaint only the seats whose user id or status string
 * changed. A hold instance never inflates and skips all drawing, but it still tracks its own
 * on-mic and mute state and calls RoomService or FloatActionController directly instead of the
 * listener. hide() empties the maps, tells the listener, and then release() recycles the cached
 * bitmaps and drops the wave drawables.
 */
package com.bratetix.commonapp.module.room.extra.audio.userview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.module.room.extra.likeyy.view.AnimationImageView;
import com.bratetix.commonapp.module.room.viewer.audio.FloatActionController;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.live.entity.MicStatusInfo;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

import lib.shapeview.xfer.XfermodeImageView;
import lib.util.BitmapUtil;

public class SecretUserView extends RelativeLayout implements View.OnClickListener {

    /**
     * Non-null only after init() has inflated the layout; loadRealView and release treat it as the
     * "already inflated" flag.
     */
    private View realView;
    /**
     * Nothing in this class changes this value, so the attribute-taking constructors always hide
     * the view and defer inflation to loadRealView.
     */
    private boolean lazyLoad = true;

    private ConstraintLayout micuser1CL;
    private AnimationImageView iv_micuser1_shengbo;//声波
    private XfermodeImageView iv_micuser1_avatar;
    private ImageView iv_micuser1_bor;//头像边框
    private TextView tv_micuser1_name;//用户昵称
    private ImageView iv_micuser1_novoice;//显示静音

    private SVGAImageView svga_emoji_user1;


    private ConstraintLayout micuser2CL;
    private AnimationImageView iv_micuser2_shengbo;//声波
    private XfermodeImageView iv_micuser2_avatar;
    private ImageView iv_micuser2_bor;//头像边框
    private TextView tv_micuser2_name;//用户昵称
    private ImageView iv_micuser2_novoice;//显示静音

    private SVGAImageView svga_emoji_user2;


    /**
     * Keys are seat indices below getMaxIndex, that is 0 and 1; status strings are read only
     * through MicStatusInfo helpers.
     */
    private HashMap<Integer, String> mMicStatuses;//每个麦位的状态
    private HashMap<Integer, MicStatusInfo.User> mMicUsers;//每个麦位的用户
    /**
     * Seat index where the current user was last found by setUsers.
     */
    private int selfIndex;

    /**
     * Cached wave animations; startShengBo fills the first two lazily so each seat's animation
     * resource is set only once, and release clears them.
     */
    private AnimationDrawable user1ShengBo;
    private AnimationDrawable user2ShengBo;
    private AnimationDrawable user3ShengBo;
    private AnimationDrawable user4ShengBo;
    private AnimationDrawable user5ShengBo;
    private AnimationDrawable user6ShengBo;
    private AnimationDrawable user7ShengBo;
    private AnimationDrawable user8ShengBo;
    private AnimationDrawable zhuchiShengBo;

    private boolean isShowing = false;

    /**
     * These bitmaps are decoded on demand by the check*BM methods and recycled in release; each
     * check decodes again when the field is null or already recycled.
     */
    private Bitmap mDSeatBM;
    private Bitmap mNoVoiceBM;//禁言
    private Bitmap mLockBM;//禁麦

    private SVGAParser mSVGAParser;

    /**
     * True only for instances built with init false; init() resets it, and nearly every drawing
     * method returns early while it is set.
     */
    private boolean isHold;

    /**
     * With init true this makes a normal, lazily inflated view that starts hidden; with false it
     * makes a hold instance, which loadRealView will never inflate.
     */
    public SecretUserView(Context context, boolean init) {
        super(context);
        if (init) {
            this.setVisibility(INVISIBLE);
        } else {
            isHold = true;
        }
    }

    /**
     * The flags are copied, but the two maps are shared by reference, so both instances diff
     * against the same baseline and a hide() on either one empties both.
     */
    public SecretUserView cloneForHold() {
        SecretUserView clone = new SecretUserView(this.getContext(), false);
        clone.isShowing = isShowing;
        clone.isLastOnMic = isLastOnMic;
        clone.isOnMic = isOnMic;
        clone.isCanMic = isCanMic;
        clone.isVoicing = isVoicing;
        clone.selfIndex = selfIndex;
        clone.mMicStatuses = mMicStatuses;//每个麦位的状态
        clone.mMicUsers = mMicUsers;//每个麦位的用户
        return clone;
    }

    /**
     * Copies this view's flags into the argument; the maps are not touched, so the argument keeps
     * whichever maps it already holds.
     */
    public void cloneFromHold(SecretUserView clone) {
        clone.isShowing = isShowing;
        clone.isLastOnMic = isLastOnMic;
        clone.isOnMic = isOnMic;
        clone.isCanMic = isCanMic;
        clone.isVoicing = isVoicing;
        clone.selfIndex = selfIndex;
    }

    public SecretUserView(Context context) {
        super(context);
        this.setVisibility(INVISIBLE);
    }

    public SecretUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This calls the empty private obtainStyledAttributes below, not the Context method, so
        // attrs has no effect.
        obtainStyledAttributes(context, attrs, 0, 0);
        if (lazyLoad) {
            this.setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    public SecretUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        if (lazyLoad) {
            this.setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    public SecretUserView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        if (lazyLoad) {
            this.setVisibility(INVISIBLE);
        } else {
            init();
        }
    }

    /**
     * Inflates at most once. An exception from inflate itself leaves realView null, so a later
     * call tries again; an exception after realView is set is also swallowed, but no retry
     * follows.
     */
    private void loadRealView() {
        if (isHold || realView != null) {
            return;
        }
        try {
            init();
        } catch (Exception e) {
        }
    }

    private void init() {
        isHold = false;
        // With a root and attachToRoot true, inflate returns this layout, so every findViewById
        // below searches the inflated seats.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_secretuser_view, this, true);
        realView = view;

        micuser1CL = view.findViewById(R.id.micuser1CL);
        iv_micuser1_shengbo = view.findViewById(R.id.iv_micuser1_shengbo);
        iv_micuser1_avatar = view.findViewById(R.id.iv_micuser1_avatar);
        iv_micuser1_bor = view.findViewById(R.id.iv_micuser1_bor);
        tv_micuser1_name = view.findViewById(R.id.tv_micuser1_name);
        iv_micuser1_novoice = view.findViewById(R.id.iv_micuser1_novoice);

        svga_emoji_user1 = view.findViewById(R.id.svga_emoji_user1);


        micuser2CL = view.findViewById(R.id.micuser2CL);
        iv_micuser2_shengbo = view.findViewById(R.id.iv_micuser2_shengbo);
        iv_micuser2_avatar = view.findViewById(R.id.iv_micuser2_avatar);
        iv_micuser2_bor = view.findViewById(R.id.iv_micuser2_bor);
        tv_micuser2_name = view.findViewById(R.id.tv_micuser2_name);
        iv_micuser2_novoice = view.findViewById(R.id.iv_micuser2_novoice);

        svga_emoji_user2 = view.findViewById(R.id.svga_emoji_user2);


        // Keeps the view hidden even when a setter triggered inflation; only show() makes it
        // visible.
        if (lazyLoad) {
            this.setVisibility(INVISIBLE);
        }
        micuser1CL.setOnClickListener(this);
        micuser2CL.setOnClickListener(this);
    }

    private Listener listener;

    @Override
    public void onClick(View v) {
        // Clicks on seat 0 and seat 1 are turned into indices 0 and 1 for onClickPosition.
        int id = v.getId();
        switch (id) {
            case R.id.micuser1CL:
                onClickPosition(0);
                break;
            case R.id.micuser2CL:
                onClickPosition(1);
                break;
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void show() {
        // Set before the hold check, so a hold instance also starts accepting setUsers and
        // setMicStatuses.
        isShowing = true;
        if (isHold) {
            return;
        }
        loadRealView();
        // release() may have recycled this bitmap, so it is decoded again before the seats use it.
        checkDefaultSeatBM();
        // Local placeholder bitmaps are shown with xfer off; setUser turns it on for remote
        // avatars.
        iv_micuser1_avatar.setNeedXfer(false);
        iv_micuser1_avatar.setImageBitmap(mDSeatBM);
        tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser1_novoice.setVisibility(INVISIBLE);


        iv_micuser2_avatar.setNeedXfer(false);
        iv_micuser2_avatar.setImageBitmap(mDSeatBM);
        tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
        iv_micuser2_novoice.setVisibility(INVISIBLE);

        this.setVisibility(VISIBLE);
    }

    private void checkDefaultSeatBM() {
        if (isHold) {
            return;
        }
        if (mDSeatBM == null || mDSeatBM.isRecycled()) {
            mDSeatBM = BitmapUtil.resToBitmap(getResources(), R.drawable.de_seat);
        }
    }

    private void checkMuteBM() {
        if (isHold) {
            return;
        }
        if (mNoVoiceBM == null || mNoVoiceBM.isRecycled()) {
            mNoVoiceBM = BitmapUtil.resToBitmap(getResources(), R.drawable.novoice);
        }
    }

    public void hide() {
        hide(false);
    }

    /**
     * The flag only suppresses the onSelfStautsChange(false) callback; the maps are cleared and
     * the view is hidden in either case.
     */
    public void hide(boolean hideForChangeAudioUI) {
        isShowing = false;
        if (mMicStatuses != null) {
            mMicStatuses.clear();
        }
        if (mMicUsers != null) {
            mMicUsers.clear();
        }
        if (!isHold && listener != null) {
            if (!hideForChangeAudioUI) {
                listener.onSelfStautsChange(false);
            }
        }
        // Resetting this means the next setUsers that finds the current user reports the
        // transition again.
        isLastOnMic = false;
        if (!isHold) {
            this.setVisibility(INVISIBLE);
        }
        // release() recycles the seat bitmaps, so a later show() has to decode them again through
        // checkDefaultSeatBM.
        release();
    }

    public void release() {
        if (isHold) {
            return;
        }
        if (realView == null) {
            return;
        }

        // The image views drop their bitmaps before those bitmaps are recycled, so no view is left
        // holding a recycled bitmap.
        ImageUtil.clearTag(iv_micuser1_avatar);
        iv_micuser1_avatar.setImageBitmap(null);

        ImageUtil.clearTag(iv_micuser2_avatar);
        iv_micuser2_avatar.setImageBitmap(null);


        if (mDSeatBM != null) {
            if (!mDSeatBM.isRecycled()) {
                mDSeatBM.recycle();
            }
            mDSeatBM = null;
        }
        if (mLockBM != null) {
            if (!mLockBM.isRecycled()) {
                mLockBM.recycle();
            }
            mLockBM = null;
        }

        iv_micuser1_novoice.setImageBitmap(null);
        iv_micuser2_novoice.setImageBitmap(null);

        if (mNoVoiceBM != null) {
            if (!mNoVoiceBM.isRecycled()) {
                mNoVoiceBM.recycle();
            }

            mNoVoiceBM = null;
        }


        // The voicing flags are reset and the cached drawables nulled, so the next startShengBo
        // sets up the animation resource again.
        iv_micuser1_shengbo.releaseDrawable();
        iv_micuser2_shengbo.releaseDrawable();
        isUser1Voicing = false;
        isUser2Voicing = false;
        user1ShengBo = null;
        user2ShengBo = null;

    }

    /**
     * Gathers the seat's user id (null for an empty seat) and its lock and mute flags from the
     * stored maps, then passes them to the listener with the seat index.
     */
    private void onClickPosition(int position) {
        if (isHold) {
            return;
        }
        if (listener != null) {
            String userid = null;
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(position);
                if (user != null) {
                    userid = user.userid;
                }
            }
            boolean lock = false;
            boolean mute = false;
            if (mMicStatuses != null) {
                lock = MicStatusInfo.isLock(mMicStatuses.get(position));
                mute = MicStatusInfo.isMute(mMicStatuses.get(position));
            }
            listener.onClickUser(userid, lock, mute, position);
        }
    }

    /**
     * On-mic value from the previous setUsers call, compared with isOnMic to detect a change.
     */
    private boolean isLastOnMic = false;

    private boolean isOnMic = false;
    private boolean isCanMic = true;//是否被禁麦
    private boolean isVoicing = false;

    /**
     * These flags let startShengBo and stopShengBo return early when the seat is already in the
     * requested state, so repeated calls neither restart nor stop twice.
     */
    private boolean isUser1Voicing = false;
    private boolean isUser2Voicing = false;
    private boolean isUser3Voicing = false;
    private boolean isUser4Voicing = false;
    private boolean isUser5Voicing = false;
    private boolean isUser6Voicing = false;
    private boolean isUser7Voicing = false;
    private boolean isUser8Voicing = false;

    private boolean isZhuChiVoicing = false;

    public void setVoicing(boolean voicing) {
        isVoicing = voicing;
    }

    public boolean isVoicing() {
        return isVoicing;
    }

    public boolean isCanMic() {
        return isCanMic;
    }

    /**
     * Losing mic permission also clears isVoicing; regaining it leaves isVoicing unchanged.
     */
    public void setCanMic(boolean canMic) {
        isCanMic = canMic;
        if (!isCanMic) {
            setVoicing(false);
        }
    }

    public boolean isOnMic() {
        return isOnMic;
    }

    /**
     * Returned as a String, which matches the String parameter of isLock.
     */
    public String getSelfIndex() {
        return String.valueOf(selfIndex);
    }

    public boolean isLock(String position) {
        // Integer.valueOf throws for a null or non-numeric position before the map is checked.
        int pos = Integer.valueOf(position);
        if (mMicStatuses == null) {
            return false;
        }
        return MicStatusInfo.isLock(mMicStatuses.get(pos));
    }

    /**
     * loadRealView runs here before any isHold check. It does not inflate a hold view, so isHold
     * is kept.
     */
    public void setMicStatuses(HashMap<Integer, String> micStatuses) {
        // Updates are ignored while the view is not showing, so a hidden view keeps no stale
        // statuses.
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicStatuses == null) {
            mMicStatuses = new HashMap<>();
        }
        // A null map restores both seats' visuals and then empties the stored statuses.
        if (micStatuses == null) {
            clearStatuses();
            mMicStatuses.clear();
            return;
        }

        //需要区分是否是自己的麦位
        for (int i = 0; i < getMaxIndex(); i++) {
            boolean isself = false;//是不是自己的麦位
            if (mMicUsers != null) {
                MicStatusInfo.User user = mMicUsers.get(i);
                if (user != null) {
                    // isself compares the seat's user with the cached current user, so mute
                    // changes on the user's own seat also update isCanMic.
                    isself = user.userid.equals(UserCache.getInstance().getCache().userid);
                }
            }
            String oldItem = mMicStatuses.get(i);
            String newItem = micStatuses.get(i);
            // The rule for skipping lives in MicStatusInfo.shouldIgnore; a skipped seat keeps its
            // previously stored status.
            if (MicStatusInfo.shouldIgnore(oldItem, newItem)) {
                continue;
            }
            mMicStatuses.put(i, newItem);
            // A missing status stops the wave, repaints the seat from the stored user or as empty,
            // and hides the mute badge.
            if (newItem == null) {
                restoreStatus(i);
            } else if (oldItem == null || !oldItem.equals(newItem)) {
                // startShengBo itself stops the wave instead when the seat has no user.
                if (MicStatusInfo.isVoice(newItem)) {
                    startShengBo(i);
                } else {
                    stopShengBo(i);
                }
                if (MicStatusInfo.isMute(newItem)) {
                    mutePosition(i);
                    // A hold instance mutes through RoomService when RoomService.valied() is true,
                    // and otherwise through FloatActionController; a normal view only informs the
                    // listener.
                    if (isself) {
                        setCanMic(false);
                        if (isHold) {
                            if (RoomService.valied()) {
                                RoomService.getInstance().muteSelf();
                            } else {
                                FloatActionController.getInstance().muteSelf();
                            }
                        } else {
                            if (listener != null) {
                                listener.onSelfMuteChange(true);
                            }
                        }
                    }
                } else {
                    // Unmuting the user's own seat only informs the listener; a hold instance
                    // makes no service call here.
                    unMutePosition(i);
                    if (isself) {
                        setCanMic(true);
                        if (listener != null) {
                            listener.onSelfMuteChange(false);
                        }
                    }
                }
                // Locking replaces the avatar and stops the wave. Unlocking goes through setUser,
                // which stops the wave, so the wave is started again when the new status is
                // voicing.
                if (MicStatusInfo.isLock(newItem)) {
                    lockPosition(i);
                } else {
                    // For an empty seat, unLockPosition goes through removeUser, which hides the
                    // mute badge again. So a muted status on an empty seat shows the badge briefly
                    // and ends with it hidden.
                    unLockPosition(i);
                    if (MicStatusInfo.isVoice(newItem)) {
                        startShengBo(i);
                    }
                }
            }
        }
    }

    /**
     * Returns both seats to the look given by the stored users, with no wave and no badge.
     */
    public void clearStatuses() {
        if (isHold) {
            return;
        }
        restoreStatus(0);
        restoreStatus(1);
    }

    public void restoreStatus(int position) {
        if (isHold) {
            return;
        }
        stopShengBo(position);
        unLockPosition(position);
        unMutePosition(position);
    }

    private void checkLockBM() {
        if (isHold) {
            return;
        }
        if (mLockBM == null || mLockBM.isRecycled()) {
            mLockBM = BitmapUtil.resToBitmap(getResources(), R.drawable.audio_lock);
        }
    }

    /**
     * Shows the lock icon and the placeholder name in place of the user, and stops the wave; an
     * index other than 0 or 1 only decodes the lock bitmap.
     */
    private void lockPosition(int position) {
        if (isHold) {
            return;
        }
        checkLockBM();
        switch (position) {
            case 0:
                tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mLockBM);
                stopShengBo(0);
                break;
            case 1:
                tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mLockBM);
                stopShengBo(1);
                break;
        }
    }

    /**
     * Repaints from the stored user, which reloads the avatar URL through setUser; with no stored
     * user the seat is shown as empty.
     */
    private void unLockPosition(int position) {
        if (isHold) {
            return;
        }
        if (mMicUsers != null && mMicUsers.get(position) != null) {
            setUser(position, mMicUsers.get(position));
        } else {
            removeUser(position);
        }
    }

    /**
     * Both badges share the single mNoVoiceBM instance.
     */
    private void mutePosition(int position) {
        if (isHold) {
            return;
        }
        checkMuteBM();
        switch (position) {
            case 0:
                iv_micuser1_novoice.setVisibility(VISIBLE);
                iv_micuser1_novoice.setImageBitmap(mNoVoiceBM);
                break;
            case 1:
                iv_micuser2_novoice.setVisibility(VISIBLE);
                iv_micuser2_novoice.setImageBitmap(mNoVoiceBM);
                break;
        }
    }

    private void unMutePosition(int position) {
        if (isHold) {
            return;
        }
        switch (position) {
            case 0:
                iv_micuser1_novoice.setVisibility(INVISIBLE);
                iv_micuser1_novoice.setImageBitmap(null);
                break;
            case 1:
                iv_micuser2_novoice.setVisibility(INVISIBLE);
                iv_micuser2_novoice.setImageBitmap(null);
                break;
        }
    }

    /**
     * Fixed at two seats; the loops in setUsers and setMicStatuses are bounded by it.
     */
    public int getMaxIndex() {
        return 2;
    }

    /**
     * micStatuses is used only to decide whether a seat that became empty is locked. Example:
     * stored {0:A, 1:B}, users {0:A}, and micStatuses[1] is a status that isLock accepts. Seat 0
     * keeps user id A and is not repainted, and seat 1 is skipped by removeUser, so its lock icon
     * stays. With micStatuses null, a seat that became empty is not repainted at all.
     */
    public void setUsers(HashMap<Integer, MicStatusInfo.User> users, HashMap<Integer, String> micStatuses) {
        if (!isShowing) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            mMicUsers = new HashMap<>();
        }
        boolean haveSelf = false;//判断有没有自己的麦位
        if (users == null) {
            clearUsers();
            mMicUsers.clear();
        } else {
            for (int i = 0; i < getMaxIndex(); i++) {
                MicStatusInfo.User oldItem = null;
                if (mMicUsers != null) {
                    oldItem = mMicUsers.get(i);
                }
                MicStatusInfo.User newItem = users.get(i);
                // The key is stored even when its value is null, so after any non-null update
                // mMicUsers holds keys 0 and 1.
                mMicUsers.put(i, newItem);
                if (newItem == null) {
                    if (micStatuses != null) {
                        if (!MicStatusInfo.isLock(micStatuses.get(i))) {
                            removeUser(i);
                        }
                    }
                } else {
                    if (newItem.userid.equals(UserCache.getInstance().getCache().userid)) {
                        haveSelf = true;
                        selfIndex = i;
                    }
                    // Repaints only when the user id changes, so the same user with a new nickname
                    // or avatar is not redrawn here.
                    if (oldItem == null || !newItem.userid.equals(oldItem.userid)) {
                        setUser(i, newItem);
                    }
                }
            }
        }
        // haveSelf stays false when users is null, so clearing all users counts as leaving the
        // mic.
        isOnMic = haveSelf;
        if (isLastOnMic != isOnMic) {
            // In hold mode, a change in either direction calls xiaMaiSelf, through RoomService
            // when it is valid and otherwise through FloatActionController; a normal view passes
            // the new value to the listener.
            if (isHold) {
                if (RoomService.valied()) {
                    RoomService.getInstance().xiaMaiSelf();
                } else {
                    FloatActionController.getInstance().xiaMaiSelf();
                }
            } else {
                if (listener != null) {
                    listener.onSelfStautsChange(isOnMic);
                }
            }
        }
        isLastOnMic = isOnMic;
    }

    /**
     * The wave is stopped so it does not carry over from the previous occupant; setMicStatuses
     * starts it again when the new status is voicing.
     */
    private void setUser(int position, MicStatusInfo.User user) {
        if (isHold) {
            return;
        }
        switch (position) {
            case 0:
                tv_micuser1_name.setText(user.nickname);
                iv_micuser1_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser1_avatar, user.getAvatar());
                stopShengBo(0);
                break;
            case 1:
                tv_micuser2_name.setText(user.nickname);
                iv_micuser2_avatar.setNeedXfer(true);
                ImageUtil.showUrl(getContext(), iv_micuser2_avatar, user.getAvatar());
                stopShengBo(1);
                break;
        }
    }

    /**
     * Shows the seat as empty with the default bitmap and placeholder name, and clears both the
     * wave and the mute badge.
     */
    private void removeUser(int position) {
        if (isHold) {
            return;
        }
        switch (position) {
            case 0:
                tv_micuser1_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser1_avatar);
                iv_micuser1_avatar.setNeedXfer(false);
                iv_micuser1_avatar.setImageBitmap(mDSeatBM);
                stopShengBo(0);
                unMutePosition(0);
                break;
            case 1:
                tv_micuser2_name.setText(getResources().getString(R.string.AUDIOROOM_txt_1));
                ImageUtil.clearTag(iv_micuser2_avatar);
                iv_micuser2_avatar.setNeedXfer(false);
                iv_micuser2_avatar.setImageBitmap(mDSeatBM);
                stopShengBo(1);
                unMutePosition(1);
                break;
        }
    }

    private void clearUsers() {
        if (isHold) {
            return;
        }
        removeUser(0);
        removeUser(1);

        // Indices 2 to 7 match no case in removeUser, so only seats 0 and 1 change.
        removeUser(2);
        removeUser(3);

        removeUser(4);
        removeUser(5);

        removeUser(6);
        removeUser(7);

    }

    /**
     * A seat without a stored user is stopped instead of started, so the wave never runs on an
     * empty seat.
     */
    public void startShengBo(int positon) {
        if (isHold) {
            return;
        }
        loadRealView();
        if (mMicUsers == null) {
            stopShengBo(positon);
            return;
        }
        if (mMicUsers.get(positon) == null) {
            stopShengBo(positon);
            return;
        }
        switch (positon) {
            case 0:
                if (isUser1Voicing) {
                    return;
                }
                isUser1Voicing = true;
                // The animation resource is set only when no drawable is cached, and then the same
                // drawable is reused.
                if (user1ShengBo == null) {
                    iv_micuser1_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user1ShengBo = iv_micuser1_shengbo.getAnimationDrawable();
                }
                iv_micuser1_shengbo.setVisibility(VISIBLE);
                user1ShengBo.start();
                break;
            case 1:
                if (isUser2Voicing) {
                    return;
                }
                isUser2Voicing = true;
                if (user2ShengBo == null) {
                    iv_micuser2_shengbo.setAnimationResId(R.drawable.dr_al_au_voice);
                    user2ShengBo = iv_micuser2_shengbo.getAnimationDrawable();
                }
                iv_micuser2_shengbo.setVisibility(VISIBLE);
                user2ShengBo.start();
                break;
        }
    }

    /**
     * The voicing flag is checked first, so stopping a seat that is already idle does nothing.
     */
    public void stopShengBo(int positon) {
        if (isHold) {
            return;
        }
        loadRealView();
        switch (positon) {
            case 0:
                if (!isUser1Voicing) {
                    return;
                }
                isUser1Voicing = false;
                if (user1ShengBo != null) {
                    user1ShengBo.stop();
                    iv_micuser1_shengbo.setVisibility(INVISIBLE);
                }
                break;
            case 1:
                if (!isUser2Voicing) {
                    return;
                }
                isUser2Voicing = false;
                if (user2ShengBo != null) {
                    user2ShengBo.stop();
                    iv_micuser2_shengbo.setVisibility(INVISIBLE);
                }
                break;
        }
    }

    /**
     * Walks keys from 0 to size-1 of mMicUsers and plays the effect on every seat whose user id
     * matches.
     */
    public void playEmojiSvga(String userid, String svgaassets) {
        if (mMicUsers == null) {
            return;
        }
        loadRealView();
        int size = mMicUsers.size();
        for (int i = 0; i < size; i++) {
            MicStatusInfo.User user = mMicUsers.get(i);
            if (user == null) {
                continue;
            }
            if (userid.equals(user.userid)) {
                playSvga(i, svgaassets);
            }

        }

    }

    /**
     * One parser is created lazily and reused; an index other than 0 or 1 gets no completion
     * callback, so nothing is decoded.
     */
    private void playSvga(int position, String svga) {
        if (isHold) {
            return;
        }
        if (mSVGAParser == null) {
            mSVGAParser = new SVGAParser(getContext());
        }
        SVGAParser.ParseCompletion p = null;
        switch (position) {
            case 0:
                p = newParseCompletionUser1();
                break;
            case 1:
                p = newParseCompletionUser2();
                break;
        }
        if (p != null) {
            mSVGAParser.decodeFromAssets(svga, p);
        }
    }

    /**
     * One cached completion callback per seat, so repeated emojis reuse the same callback object.
     */
    private SVGAParser.ParseCompletion parseCompletionUser1;
    private SVGAParser.ParseCompletion parseCompletionUser2;


    /**
     * On completion the effect plays three loops and is cleared from the view once it stops; parse
     * errors are ignored.
     */
    private SVGAParser.ParseCompletion newParseCompletionUser1() {
        if (parseCompletionUser1 == null) {
            parseCompletionUser1 = new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user1.setVideoItem(svgaVideoEntity);
                    svga_emoji_user1.setLoops(3);
                    svga_emoji_user1.setClearsAfterStop(true);
                    svga_emoji_user1.startAnimation();
                }
            };
        }
        return parseCompletionUser1;
    }

    private SVGAParser.ParseCompletion newParseCompletionUser2() {
        if (parseCompletionUser2 == null) {
            parseCompletionUser2 = new SVGAParser.ParseCompletion() {
                @Override
                public void onError() {

                }

                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svga_emoji_user2.setVideoItem(svgaVideoEntity);
                    svga_emoji_user2.setLoops(3);
                    svga_emoji_user2.setClearsAfterStop(true);
                    svga_emoji_user2.startAnimation();
                }
            };
        }
        return parseCompletionUser2;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * All methods are empty defaults, so a subclass overrides only the callbacks it needs.
     * onSelfStautsChange reports on-mic changes and the hide() case, onSelfMuteChange reports mute
     * changes on the user's own seat, and onClickUser reports seat taps.
     */
    public static class Listener {
        public void onSelfStautsChange(boolean onmic) {

        }

        public void onSelfMuteChange(boolean mute) {

        }

        public void onClickUser(String userid, boolean lock, boolean mute, int position) {

        }
    }

    /**
     * The body is empty, so the attribute-taking constructors read nothing from attrs or styles.
     */
    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

    }

    private void showMute(int position) {

    }
}
