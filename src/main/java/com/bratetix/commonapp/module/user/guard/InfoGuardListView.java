/*
 * Lays out a titled section holding a horizontal list of RoomUser entries, plus a button that
 * starts another Activity through the router for a target user. The layout type attribute read at
 * construction decides how setGuardData sizes things: LAYOUT_UI_1 scales cells from the given
 * width below a title strip, while LAYOUT_UI_2 uses fixed cell dimensions with no title height.
 * Callers supply the target user, Activity, guard state and self flag through setters. The button
 * stays invisible until setIsSelf(false) and navigates only when both user and Activity are set.
 * setGuardData builds the adapter through initList and refills the shared list.
 */
package com.bratetix.commonapp.module.user.guard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.user.guard.adapter.GuardAdapter;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.pojo.user.roomuser.RoomUser;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class InfoGuardListView extends LinearLayout implements View.OnClickListener {

    private TextView tv_ugv_buyguard;
    private MyRecyclerView rv_ugvlist;
    private ArrayList<RoomUser> mGuards;
    private GuardAdapter mGuardAdapter;
    /**
     * Cell width and height in pixels, set by setGuardData before initList so the adapter receives
     * them when it is created.
     */
    private int itemW;
    private int itemH;
    private User targetUser;
    private boolean isGuard;
    /**
     * Values of the infoguardlistview_layout_type attribute; setGuardData branches only on
     * LAYOUT_UI_1 and LAYOUT_UI_2, so any other value leaves heights and visibility as they were.
     */
    private static final int LAYOUT_UI_1 = 1;
    private static final int LAYOUT_UI_2 = 2;

    private static final int LAYOUT_UI_3 = 3;
    private int layoutType = LAYOUT_UI_1;

    private Activity mActivity;

    public InfoGuardListView(Context context) {
        super(context);
        init();
    }

    public InfoGuardListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        obtainStyledAttributes(context, attrs, 0, 0);
        init();
    }

    public InfoGuardListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        obtainStyledAttributes(context, attrs, defStyleAttr, 0);
        init();
    }

    public InfoGuardListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        obtainStyledAttributes(context, attrs, defStyleAttr, defStyleRes);
        init();
    }


    private void obtainStyledAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InfoGuardListView, defStyleAttr, defStyleRes);
        // The infoguardlistview_layout_type attribute selects the layout. When the attribute is
        // absent, LAYOUT_UI_1 is used.
        layoutType = array.getInteger(R.styleable.InfoGuardListView_infoguardlistview_layout_type, LAYOUT_UI_1);
        array.recycle();
    }

    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());


        View contentView = inflater.inflate(R.layout.layout_userinfo_guardlist, this, true);
        tv_ugv_buyguard = contentView.findViewById(R.id.tv_ugv_buyguard);
        rv_ugvlist = contentView.findViewById(R.id.rv_ugvlist);
        if (tv_ugv_buyguard != null) {
            tv_ugv_buyguard.setOnClickListener(this);
            // Invisible but still taking space until setIsSelf(false) shows it.
            tv_ugv_buyguard.setVisibility(INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_ugv_buyguard) {
            /**
             * 跳转到开守护界面
             *
             */
            if (targetUser != null && mActivity != null) {
                // Reached only when both the target user and the Activity were set; the user's
                // haoma goes in the ROOMNUMBER extra, and the Activity starts through the route
                // the router returns for that key.
                Intent intent = new Intent();
                intent.putExtra("ROOMNUMBER", targetUser.haoma);
                RouterManager.getActivityRouter("KAISHOUHUACTIVITY").startActivity(mActivity, intent);
            }

        }
    }

    public void setTartetUser(User targetUser) {
        this.targetUser = targetUser;
    }

    public void setIsGuard(boolean isGuard) {
        this.isGuard = isGuard;
        if (tv_ugv_buyguard != null) {
            // Chooses between the two button labels on each call; calling again with the other
            // value switches the text.
            if (isGuard) {
                tv_ugv_buyguard.setText(getContext().getResources().getString(R.string.userinfo_guard_list_xufei));
            } else {
                tv_ugv_buyguard.setText(getContext().getResources().getString(R.string.userinfo_guard_list_buy));
            }
        }
    }

    public void setIsSelf(boolean isSelf) {
        if (tv_ugv_buyguard != null) {
            // INVISIBLE rather than GONE keeps the button's space in the layout for the user's own
            // profile.
            if (isSelf) {
                tv_ugv_buyguard.setVisibility(INVISIBLE);
            } else {
                tv_ugv_buyguard.setVisibility(VISIBLE);
            }
        }
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    public void setGuardData(ArrayList<RoomUser> users, int totalWidth) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutType == LAYOUT_UI_1) {
            if (ListUtil.isEmptyOrNull(users)) {
                layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.userinfo_guardlist_title_h);
                rv_ugvlist.setVisibility(GONE);
            } else {
                // Fits a little over three cells across: a width of 1080 gives itemW = (int) 337.5
                // = 337 and itemH = (int) 421.25 = 421, so the list is 421 px tall plus the title
                // height.
                itemW = (int) (totalWidth / 3.2);
                itemH = (int) (itemW * 1.25f);
                ViewGroup.LayoutParams rvParams = rv_ugvlist.getLayoutParams();
                rvParams.height = itemH;
                rv_ugvlist.setLayoutParams(rvParams);
                layoutParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.userinfo_guardlist_title_h) + rvParams.height;
                rv_ugvlist.setVisibility(VISIBLE);
            }
        } else if (layoutType == LAYOUT_UI_2) {
            // With no entries the whole view collapses to zero height; the list's own visibility
            // is left unchanged.
            if (ListUtil.isEmptyOrNull(users)) {
                layoutParams.height = 0;
            } else {
                // Fixed cell size from dimension resources, ignoring totalWidth; the view is only
                // as tall as one cell, with no title height added.
                itemW = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_userdetail_infoguard_w);
                itemH = getContext().getResources().getDimensionPixelSize(R.dimen.dimen_userdetail_infoguard_h);

                ViewGroup.LayoutParams rvParams = rv_ugvlist.getLayoutParams();
                rvParams.height = itemH;
                rv_ugvlist.setLayoutParams(rvParams);
                layoutParams.height = itemH;
                rv_ugvlist.setVisibility(VISIBLE);
            }
        }

        // Must follow the sizing branches so that on the first call the adapter is built with the
        // itemW and itemH just computed; later calls reuse that adapter and its original size.
        initList();
        mGuards.clear();
        if (!ListUtil.isEmptyOrNull(users)) {
            mGuards.addAll(users);
        }
        mGuardAdapter.notifyDataSetChanged();
    }


    /**
     * Builds the shared list, the adapter and a horizontal LinearLayoutManager on first use only;
     * the adapter keeps whatever Activity setActivity had set before that first call.
     */
    private void initList() {
        if (mGuards == null) {
            mGuards = new ArrayList<>();
        }
        if (mGuardAdapter == null) {
            mGuardAdapter = new GuardAdapter(getContext(), mGuards);
            mGuardAdapter.setItemSize(itemW, itemH);
            mGuardAdapter.setActivity(mActivity);
            // horizontal list
            rv_ugvlist.setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
            rv_ugvlist.setAdapter(mGuardAdapter);
        }

    }
}
