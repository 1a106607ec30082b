/*
 * Shows a bottom-anchored room-management dialog for one target user. Callers set the user id,
 * role flags and id lists, then call show(); initViews then decides which action rows are visible
 * and passes only those to a ConstraintLayout Flow. Each row tap reports to an optional Listener,
 * using state computed during show(), and then cancels the dialog. Setters take effect only at the
 * next show(), because the fields are read there.
 */
package com.bratetix.commonapp.module.room.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonbase.dialog.base.BaseDialog;

import java.util.ArrayList;

import lib.util.StringUtil;

public class GuanLiDialog extends BaseDialog {

    private Listener listener;
    private Flow flow;
    private TextView tv_setadmin, tv_setadmin2, tv_adminlist, tv_blocklist, tv_switchchat, tv_kick, tv_jinbo, tv_close;
    private LinearLayout setadminLL, setadminLL2, adminlistLL, switchchatLL, kickLL, blacklistLL, jinboLL, closeLL;
    private String mUserId;
    private boolean mIsBan;
    private boolean mIsJinbo;
    private ArrayList<String> mAdmins;
    private ArrayList<String> mAdminsBlack;
    /**
     * Recomputed in initViews from whether mUserId is in mAdmins or mAdminsBlack. The value is
     * passed to the listener so it knows the current state before toggling.
     */
    private boolean mIsAdmin;
    private boolean mIsAdminBlack;
    private boolean isAnchor = false;//当前房间是否主播
    /**
     * When true and the viewer is the anchor, the setadminLL2 row becomes GONE and is left out of
     * the Flow.
     */
    private boolean hideAdmin2;

    public GuanLiDialog(Context context) {
        super(context);
    }

    public GuanLiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GuanLiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle save) {
        setContentView(R.layout.dialog_guanli);
    }

    @Override
    protected void afterOnCreate(Bundle save) {

    }

    @Override
    protected void onFindView(Bundle save) {
        flow = (Flow) findViewById(R.id.flow);
        tv_setadmin = (TextView) findViewById(R.id.tv_setadmin);
        tv_setadmin2 = (TextView) findViewById(R.id.tv_setadmin2);
        tv_adminlist = (TextView) findViewById(R.id.tv_adminlist);
        tv_blocklist = (TextView) findViewById(R.id.tv_blocklist);
        tv_switchchat = (TextView) findViewById(R.id.tv_switchchat);
        tv_kick = (TextView) findViewById(R.id.tv_kick);
        tv_jinbo = (TextView) findViewById(R.id.tv_jinbo);
        tv_close = (TextView) findViewById(R.id.tv_close);
        setadminLL = (LinearLayout) findViewById(R.id.setadminLL);
        setadminLL2 = (LinearLayout) findViewById(R.id.setadminLL2);
        adminlistLL = (LinearLayout) findViewById(R.id.adminlistLL);
        switchchatLL = (LinearLayout) findViewById(R.id.switchchatLL);
        kickLL = (LinearLayout) findViewById(R.id.kickLL);
        blacklistLL = (LinearLayout) findViewById(R.id.blacklistLL);
        jinboLL = (LinearLayout) findViewById(R.id.jinboLL);
        closeLL = (LinearLayout) findViewById(R.id.closeLL);
    }

    @Override
    protected void onInitViews(Bundle save) {
        super.onInitViews(save);
        initWindow(1.0f, 0.0F, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle save) {
        super.onSetListener(save);
        // Each handler notifies the listener, if one is set, and then cancels; with no listener a
        // tap only closes the dialog.
        setadminLL2.setOnClickListener(v -> {
            if (listener != null) {
                // mIsAdminBlack holds the value from the last show(): whether mUserId was in
                // mAdminsBlack at that time.
                listener.onSetAdminBlack(mUserId, mIsAdminBlack);
            }
            cancel();
        });
        setadminLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSetAdmin(mUserId, mIsAdmin);
            }
            cancel();
        });
        adminlistLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenAdminList();
            }
            cancel();
        });
        blacklistLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onOpenBlockList();
            }
            cancel();
        });
        switchchatLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSwitchChat(mUserId);
            }
            cancel();
        });
        kickLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onKickOut(mUserId);
            }
            cancel();
        });
        closeLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseRoom();
            }
            cancel();
        });
        jinboLL.setOnClickListener(v -> {
            if (listener != null) {
                listener.onJinBo();
            }
            cancel();
        });
    }

    public void setUserId(String userid) {
        this.mUserId = userid;
    }

    public void setIsBan(boolean isBan) {
        this.mIsBan = isBan;
    }

    public void setIsJinbo(boolean isJinbo) {
        this.mIsJinbo = isJinbo;
    }

    /**
     * Kept by reference, so changes made to the list before show() affect the membership check in
     * initViews.
     */
    public void setAdmins(ArrayList<String> mAdmins) {
        this.mAdmins = mAdmins;
    }

    public void setAdminsBlack(ArrayList<String> mAdminsBlack) {
        this.mAdminsBlack = mAdminsBlack;
    }

    public void hideAdmin2(boolean hideAdmin2) {
        this.hideAdmin2 = hideAdmin2;
    }

    public void setAnchor(boolean anchor) {
        this.isAnchor = anchor;
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show() so the views looked up in onFindView are in place; otherwise the
        // closeLL null check skips all setup.
        initViews();
    }

    private void initViews() {
        if (closeLL != null) {
            // Ids of the rows shown this time, in display order. The Flow lays out only these ids,
            // so hidden rows leave no gaps in its arrangement.
            ArrayList<Integer> refids = new ArrayList<>();
            // With no target user every row is hidden and refids stays empty, so the Flow receives
            // an empty id array.
            if (StringUtil.isEmptyOrNull(mUserId)) {
                setadminLL2.setVisibility(View.INVISIBLE);
                setadminLL.setVisibility(View.INVISIBLE);
                adminlistLL.setVisibility(View.INVISIBLE);
                switchchatLL.setVisibility(View.INVISIBLE);
                kickLL.setVisibility(View.INVISIBLE);
                blacklistLL.setVisibility(View.INVISIBLE);
                jinboLL.setVisibility(View.INVISIBLE);
                closeLL.setVisibility(View.INVISIBLE);
            } else {
                if (isAnchor) {
                    // Only an anchor viewer sees the admin rows. setadminLL2 is added to the Flow
                    // unless hideAdmin2 is set.
                    setadminLL2.setVisibility(hideAdmin2 ? View.GONE : View.VISIBLE); // 超管设置
                    setadminLL.setVisibility(View.VISIBLE); // 房管设置
                    if (!hideAdmin2) {
                        refids.add(R.id.setadminLL2);
                    }
                    refids.add(R.id.setadminLL);

                    adminlistLL.setVisibility(View.VISIBLE);
                    refids.add(R.id.adminlistLL);
                } else {
                    // Non-anchor viewers get the three admin rows hidden, and none of them is
                    // added to refids.
                    setadminLL2.setVisibility(View.INVISIBLE);
                    setadminLL.setVisibility(View.INVISIBLE);
                    adminlistLL.setVisibility(View.INVISIBLE);
                }

                switchchatLL.setVisibility(View.VISIBLE);
                refids.add(R.id.switchchatLL);

                kickLL.setVisibility(View.VISIBLE);
                refids.add(R.id.kickLL);

                blacklistLL.setVisibility(View.VISIBLE);
                refids.add(R.id.blacklistLL);

                // The close-room row is offered only when UserCache reports a root user. The jinbo
                // row is INVISIBLE in both branches and is never referenced by the Flow.
                if (UserCache.getInstance().getCache().isRootUser()) {
                    jinboLL.setVisibility(View.INVISIBLE);//这个隐藏

                    closeLL.setVisibility(View.VISIBLE);//关闭房间
                    refids.add(R.id.closeLL);
                } else {
                    jinboLL.setVisibility(View.INVISIBLE);
                    closeLL.setVisibility(View.INVISIBLE);
                }

                // The label switches between two strings depending on whether the target is
                // already in the admin list. A null list counts as not an admin.
                if (mAdmins != null && mAdmins.contains(mUserId)) {
                    mIsAdmin = true;
                    tv_setadmin.setText(getContext().getResources().getString(R.string.GuanLi_txt_4));
                } else {
                    mIsAdmin = false;
                    tv_setadmin.setText(getContext().getResources().getString(R.string.GuanLi_txt_3));
                }

                // Same rule for the second list: a null mAdminsBlack means not listed, and the
                // label and flag follow.
                if (mAdminsBlack != null && mAdminsBlack.contains(mUserId)) {
                    mIsAdminBlack = true;
                    tv_setadmin2.setText(getContext().getResources().getString(R.string.GuanLi_txt_4_1));
                } else {
                    mIsAdminBlack = false;
                    tv_setadmin2.setText(getContext().getResources().getString(R.string.GuanLi_txt_3_1));
                }

                // The chat-switch label reflects mIsBan exactly as the caller set it before
                // show().
                if (mIsBan) {
                    tv_switchchat.setText(getContext().getResources().getString(R.string.GuanLi_txt_6));
                } else {
                    tv_switchchat.setText(getContext().getResources().getString(R.string.GuanLi_txt_5));
                }

                if (mIsJinbo) {
                    tv_jinbo.setText(getContext().getResources().getString(R.string.GuanLi_txt_9));
                } else {
                    tv_jinbo.setText(getContext().getResources().getString(R.string.GuanLi_txt_8));
                }
            }

            // For example, an anchor viewer with hideAdmin2 false who is a root user gives seven
            // ids: setadminLL2, setadminLL, adminlistLL, switchchatLL, kickLL, blacklistLL and
            // closeLL. A non-anchor, non-root viewer gives three: switchchatLL, kickLL and
            // blacklistLL.
            if (flow != null) {
                // setReferencedIds takes an int[], so the boxed Integer list is copied element by
                // element.
                int[] ids = new int[refids.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = refids.get(i);
                }

                flow.setReferencedIds(ids);
            }
        }

    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty bodies, so callers override only the callbacks they need.
     */
    public static class Listener {
        /**
         * 设置黑名单
         *
         * @param userId  用户id
         * @param isAdmin true 超管设置的黑名单 否则
         */
        public void onSetAdminBlack(String userId, boolean isAdmin) {

        }

        /**
         * 设置房管
         *
         * @param userId  用户id
         * @param isAdmin true 为房管用户,否则
         */
        public void onSetAdmin(String userId, boolean isAdmin) {

        }

        /**
         * 打开房管列表
         */
        public void onOpenAdminList() {

        }

        /**
         * 打开黑名单列表
         */
        public void onOpenBlockList() {

        }

        /**
         * Receives the target user id; the row's label at that moment depended on mIsBan.
         */
        public void onSwitchChat(String userid) {

        }

        public void onKickOut(String userid) {

        }

        public void onCloseRoom() {

        }

        /**
         * Takes no arguments, unlike the other per-user callbacks.
         */
        public void onJinBo() {

        }
    }
}
