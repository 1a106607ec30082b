/*
 * Shows an incoming PK request to the receiving side and reports the answer through Listener.
 * setFrom fills the title, requester name, time and description. Once the views exist, it also
 * asks UserHelper for the requester's profile and PK level, and the replies come back as EventBus
 * events that fill the avatar, level view and PK-level image. Agree calls onAgree before closing.
 * Every other dismissal ends in onRefuse, which onDismiss decides from the hasConfirm flag.
 */
package com.bratetix.commonapp.module.room.extra.pk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.user.OtherUserData;
import com.bratetix.commonapp.module.user.UserHelper;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.pk.PKLevelInfo;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.live.entity.PKApplyInfo;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PKFromZhuBoDialog extends BaseDialog implements DialogInterface.OnDismissListener {

    private TextView tv_title;

    private ImageView iv_avatar;
    private TextView tv_time;
    private TextView tv_number;

    private TextView tv_refuse;
    private TextView tv_ok;
    private TextView tv_des;
    private ImageView iv_close;

    private Listener listener;
    private PKApplyInfo mFrom;

    private LevelView ll_level;

    private boolean is3pk;

    /**
     * Registration flag, 0 or 1, so EventBus.register is called at most once per open; greenrobot
     * EventBus throws if a subscriber registers twice.
     */
    private int registEvent_N = 0;
    private UserHelper userHelper;
    private OtherUserData otherUserData;
    private PKLevelData pkLevelData;
    private ImageView iv_pklevel;

    /**
     * Set only by the agree button and cleared in onDismiss, so it tells that one dismissal apart
     * from a refusal.
     */
    private boolean hasConfirm = false;

    public PKFromZhuBoDialog(Context context) {
        super(context);
    }

    public PKFromZhuBoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PKFromZhuBoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_from);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // setFrom may have been called before the views were found, when its null checks skipped
        // the UI work. Replaying it here fills the views and starts the lookups.
        if (mFrom != null) {
            setFrom(mFrom);
        }
        // Results already cached by earlier events are applied again, so the avatar and PK level
        // show without waiting for new replies.
        if (iv_pklevel != null) {
            if (pkLevelData != null) {
                onUserInfoResult(pkLevelData);
            }
            if (otherUserData != null) {
                onUserInfoResult(otherUserData);
            }
        }
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_title = findViewById(R.id.tv_title);
        tv_time = findViewById(R.id.tv_time);
        tv_number = findViewById(R.id.tv_number);
        tv_refuse = findViewById(R.id.tv_refuse);
        tv_ok = findViewById(R.id.tv_ok);
        tv_des = findViewById(R.id.tv_des);
        iv_close = findViewById(R.id.iv_close);
        iv_avatar = findViewById(R.id.iv_avatar);
        ll_level = findViewById(R.id.levelView);
        iv_pklevel = findViewById(R.id.iv_pklevel);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f,0, Gravity.CENTER);
        // Outside taps and the back key cannot close the dialog, so it ends only through its
        // buttons or a dismiss called from outside.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_close != null) {
            iv_close.setOnClickListener(this);
        }
        tv_ok.setOnClickListener(this);
        tv_refuse.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        unRegistEvent();
        if (hasConfirm) {
            hasConfirm = false;
            return;
        }
        if (this.listener != null) {
            this.listener.onRefuse(mFrom);
        }
    }

    private void registEvent() {
        if (registEvent_N == 0) {
            EventBus.getDefault().register(this);
            registEvent_N = 1;
        }
    }

    private void unRegistEvent() {
        if (registEvent_N == 1) {
            EventBus.getDefault().unregister(this);
            registEvent_N = 0;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only tv_ok counts as agreement. tv_refuse and iv_close fall through to cancel(), which
        // reaches onDismiss, and the refusal is reported there.
        if (v.getId() == R.id.tv_ok) {
            hasConfirm = true;
            if (this.listener != null) {
                this.listener.onAgree(mFrom);
            }
        }
        cancel();
        unRegistEvent();
    }

    public void setFrom(PKApplyInfo from) {
        this.mFrom = from;
        if (tv_title != null) {
            // pk_type 2 selects the second title and description texts. Type 1 only changes the
            // description, and any other value uses the first title and the default description.
            if (from.pk_type == 2) {
                tv_title.setText(getContext().getString(R.string.PK_title_2));
            } else {
                tv_title.setText(getContext().getString(R.string.PK_title_1));
            }
        }
        if (tv_number != null) {
            tv_number.setText(mFrom.from_nickname);
            tv_time.setText(mFrom.time);
        }
        if (tv_des != null) {
            if (from.pk_type == 1) {
                tv_des.setText(getContext().getResources().getString(R.string.PK_txt_luandou_2));
            } else if (from.pk_type == 2) {
                tv_des.setText(getContext().getResources().getString(R.string.PK_txt_11));
            } else {
                tv_des.setText(getContext().getResources().getString(R.string.PK_txt_2));
            }
        }
        if (iv_pklevel != null) {
            // Starts the user and PK-level lookups for the requester. This also registers the
            // dialog on EventBus, and closing the dialog unregisters it.
            queryUserInfo(mFrom.from);
        }
    }

    public void setIs3pk(boolean is3pk) {
        this.is3pk = is3pk;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks with empty bodies, so a caller overrides only the answers it cares about. Both
     * receive the request the dialog was showing.
     */
    public static class Listener {
        public void onAgree(PKApplyInfo from) {

        }

        public void onRefuse(PKApplyInfo from) {

        }
    }

    /**
     * 查询成员数据
     *
     * @param usernumber
     */
    private void queryUserInfo(String usernumber) {
        // Registering before sending the queries means a reply cannot arrive before the dialog is
        // subscribed.
        registEvent();
        if (userHelper == null) {
            userHelper = new UserHelper(getActivity().getApplication());
        }
        userHelper.queryOtherInfoWithNumber(usernumber);
        userHelper.queryUserPKInfo(null, usernumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(OtherUserData event) {
        // Replies for other users are dropped by comparing the user number with the requester's.
        // mFrom is set here, because events only come after setFrom starts a lookup.
        if (StringUtil.isEmptyOrNull(event.usernumber) || !event.usernumber.equals(mFrom.from)) {
            return;
        }
        otherUserData = event;
        User user = event.user;
        if (user != null) {
            if (iv_avatar != null) {
                ImageUtil.showUrl(getContext(), iv_avatar, NetConfig.getAvatar(user.id, user.update_avatar_time));
            }
            if (ll_level != null) {
                ll_level.setLevel(user.rank_id,user.anchor_rank_id);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoResult(PKLevelData event) {
        PKLevelInfo pkLevelInfo = event.pkLevelInfo;
        boolean canUse = false;
        // Only a reply whose room number equals the requester's number is cached and shown. In
        // such a reply, a missing info object or an empty level hides the image; otherwise
        // NetConfig turns level_img into a full URL.
        if (!StringUtil.isEmptyOrNull(event.roomnumber) && event.roomnumber.equals(mFrom.from)) {
            pkLevelData = event;
            canUse = true;
        }
        if (canUse) {
            if (pkLevelInfo == null || StringUtil.isEmptyOrNull(pkLevelInfo.level)) {
                hidePKLevel();
            } else {
                showPKLevel(pkLevelInfo.level_img);
            }
        }
    }

    private void showPKLevel(String level_img) {
        if (iv_pklevel != null) {
            iv_pklevel.setVisibility(View.VISIBLE);
            ImageUtil.showUrl(getContext(), iv_pklevel, NetConfig.getImageUrl(level_img));
        }
    }

    private void hidePKLevel() {
        if (iv_pklevel != null) {
            iv_pklevel.setVisibility(View.GONE);
        }
    }
}
