/*
 * Shows the PK opponent's name with a mute toggle and an optional follow button. XML attributes
 * choose the mode and whether follow is shown, and init lays out the view from those values.
 * setPKRemote stores the target and starts a background lookup of the local follow record, whose
 * result is posted back to the UI thread. EventBus follow events, received once setActivity has
 * registered the view, update the same record, and a generation counter shared by both paths makes
 * a late lookup give way to newer state. Mute taps go to a Listener along with the target's
 * number.
 */
package com.bratetix.commonapp.module.room.extra.pk.muteview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.message.MessageHelper;
import com.bratetix.commonapp.module.user.FollowUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.smack.db.table.FollowTable;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkMuteView extends ConstraintLayout implements View.OnClickListener {

    /**
     * These values match the integer pkmuteview_mode attribute; anchor is also the default when
     * the attribute is absent.
     */
    private static final int MODE_ANCHOR = 0;
    private static final int MODE_VIEWIER = 1;

    /**
     * Read once from attributes before init and never changed. The one-argument constructor reads
     * no attributes, so it always gets anchor mode and no follow button.
     */
    private int mMode;
    private boolean showFollow;

    private ImageView iv_status_mute;
    private TextView tv_pk_name;
    private ImageView iv_follow_status;
    private View parentCL;

    private BaseActivity mActivity;
    private String targetUserId;
    private MessageHelper messageHelper;
    /**
     * Non-null means the target counts as followed, which hides the follow button. It is filled
     * either by the background lookup or by a follow event.
     */
    private FollowTable mFindTarget;
    /**
     * Bumped at each lookup start and at each matching follow event. A lookup applies its result
     * only if this value has not changed since it started.
     */
    private int mFollowGen;
    private UserHelper userHelper;
    private Listener listener;
    /**
     * Passed to onMute. Only the three-argument setPKRemote sets it, so the two-argument form
     * keeps whatever value was there before.
     */
    private String targetUserNumber;

    public PkMuteView(Context context) {
        super(context);
        init();
    }

    public PkMuteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read before init, because init sets visibility from mMode and
        // showFollow.
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public PkMuteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public PkMuteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PkMuteView, defStyleAttr, defStyleRes);
        // pkmuteview_mode: display mode, pkmuteview_show_follow: whether the follow button is shown
        mMode = typedArray.getInteger(R.styleable.PkMuteView_pkmuteview_mode, MODE_ANCHOR);
        showFollow = typedArray.getBoolean(R.styleable.PkMuteView_pkmuteview_show_follow, false);
        typedArray.recycle();
    }

    private void init() {
        parentCL = LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_mute, this, true);
        iv_status_mute = (ImageView) parentCL.findViewById(R.id.iv_status_mute);
        tv_pk_name = (TextView) parentCL.findViewById(R.id.tv_pk_name);
        iv_follow_status = parentCL.findViewById(R.id.iv_follow_status);
        // The whole view starts hidden and no method here shows it again, so the host has to set
        // its visibility.
        setVisibility(INVISIBLE);
        // Viewers start without the mute button; checkMuteShow can reveal it later when they go on
        // mic.
        if (mMode == MODE_ANCHOR) {
            if (iv_status_mute != null) {
                iv_status_mute.setVisibility(VISIBLE);
            }
        } else {
            if (iv_status_mute != null) {
                iv_status_mute.setVisibility(GONE);
            }
        }
        if (iv_follow_status != null) {
            iv_follow_status.setVisibility(showFollow ? VISIBLE : GONE);
            iv_follow_status.setOnClickListener(this);
        }
        if (iv_status_mute != null) {
            // A tap flips the selected state and reports the new value, so selected means muted
            // for the listener, matching changeMuteStatus.
            iv_status_mute.setOnClickListener(v -> {
                iv_status_mute.setSelected(!iv_status_mute.isSelected());
                if (listener != null) {
                    listener.onMute(targetUserNumber, iv_status_mute.isSelected());
                }
                    }
            );
        }
    }

    /**
     * A plain class with an empty onMute, so users subclass it. With no listener set, a tap only
     * changes the button state.
     */
    public static class Listener {
        public void onMute(String target, boolean bo) {

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_follow_status) {
            followTarget();
        }
    }

    /**
     * On mic, the mute button is shown in either mode. Off mic, it is hidden only in viewer mode,
     * so an anchor keeps it.
     */
    public void checkMuteShow(boolean ismyOnMic) {
        if (ismyOnMic) {
            if (iv_status_mute != null) {
                iv_status_mute.setVisibility(VISIBLE);
            }
        } else {
            if (mMode == MODE_VIEWIER) {
                if (iv_status_mute != null) {
                    iv_status_mute.setVisibility(GONE);
                }
            }
        }
    }

    public void setPKRemote(String userid, String nick, String userNumber) {
        this.targetUserNumber = userNumber;
        setPKRemote(userid, nick);
    }

    /**
     * Sets the selected state without calling the listener, so the button can mirror a mute state
     * that came from elsewhere.
     */
    public void changeMuteStatus(boolean ismute) {
        if (iv_status_mute != null) {
            iv_status_mute.setSelected(ismute);
        }
    }

    /**
     * Each call restarts the follow lookup for the new user, so the follow button may change a
     * moment after the name does.
     */
    public void setPKRemote(String userid, String nick) {
        this.targetUserId = userid;
        if (tv_pk_name != null) {
            tv_pk_name.setText(nick);
        }
        checkFollow();
    }

    /**
     * Changes only the icon, and only in anchor mode; the selected state used by the mute toggle
     * is left alone.
     */
    public void changeStatus(boolean b) {
        if (mMode == MODE_ANCHOR) {
            if (b) {
                iv_status_mute.setImageResource(R.drawable.ic_pk_mute_on);
            } else {
                iv_status_mute.setImageResource(R.drawable.ic_pk_mute_no);
            }
        }
    }


    /**
     * Only the first call stores the activity and registers with EventBus, and onFollowChange
     * receives events only after that. Any exception from registering is ignored.
     */
    public void setActivity(BaseActivity activity) {
        if (mActivity == null) {
            this.mActivity = activity;
            try {
                EventBus.getDefault().register(this);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Call this when the view is finished with, so EventBus stops delivering follow events to it.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    private void checkFollow() {
        if (!showFollow) {
            return;
        }
        if (targetUserId == null) {
            return;
        }

        if (messageHelper == null) {
            messageHelper = new MessageHelper(App.getApp());
        }
        // The previous target's record is dropped before the lookup, so it is never taken as the
        // new target's.
        mFindTarget = null;
        // Example: setPKRemote for user A starts gen 1 and then for user B starts gen 2. When A's
        // lookup returns, 1 != 2, so its result is dropped and only B's is applied.
        final int gen = ++mFollowGen;
        // The id is copied so the thread looks up the user it started for, even if targetUserId
        // changes in the meantime.
        final String lookupUserId = targetUserId;
        new Thread() {
            @Override
            public void run() {
                FollowTable ft = new FollowTable();
                ft.userid = lookupUserId;
                final FollowTable found = messageHelper.findFollow(ft);
                // post hands the result to the UI thread, where mFindTarget and the button are
                // touched.
                post(() -> {
                    if (gen == mFollowGen) {
                        mFindTarget = found;
                        showFollow();
                    }
                });
            }
        }.start();
    }


    private void showFollow() {
        if (!showFollow) {
            return;
        }
        if (iv_follow_status != null) {
            // A found record means the target is already followed, so the follow button is hidden.
            if (mFindTarget != null) {
                iv_follow_status.setVisibility(GONE);
            } else {
                iv_follow_status.setVisibility(VISIBLE);
            }
        }
    }


    private void followTarget() {
        // Does nothing until a target has been set. mActivity comes from setActivity.
        if (StringUtil.isEmptyOrNull(targetUserId)) {
            return;
        }
        if (userHelper == null) {
            userHelper = new UserHelper(App.getApp());
        }
        userHelper.followUser(mActivity, targetUserId);
    }

    /**
     * Runs on the main thread, so it can change the fields directly, without the posting that
     * checkFollow needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowChange(FollowUserData fud) {
        if (!showFollow) {
            return;
        }
        if (fud.checkUserid(targetUserId)) {
            // Bumping the generation makes any lookup still running discard its older result, so
            // this event wins.
            mFollowGen++;
            // "1" means followed. A record holding only the user id is enough to make mFindTarget
            // non-null and hide the button.
            if ("1".equals(fud.isfollow)) {
                if (mFindTarget == null) {
                    mFindTarget = new FollowTable();
                    mFindTarget.userid = fud.userid;
                }
            } else {
                mFindTarget = null;
            }
            showFollow();
        }
    }
}
