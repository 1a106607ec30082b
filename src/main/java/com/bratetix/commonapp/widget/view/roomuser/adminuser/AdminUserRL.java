/*
 * An overlay panel that shows a room's admins. It starts hidden, and on the first show it inflates
 * its list layout and registers on the default EventBus. Each AdminListData event on the main
 * thread then replaces the rows. Every row binds the admin's guard user. When the panel was shown
 * with isAnchor true, a status button appears; tapping it passes the guard's id to the Listener
 * and posts a RefreshAdminListEvent. Tapping the panel or handling back through canBackPress
 * clears the rows and hides it, and release drops the bus registration.
 */
package com.bratetix.commonapp.widget.view.roomuser.adminuser;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.pojo.room.Admin;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonapp.widget.view.user.SummaryView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdminUserRL extends RelativeLayout implements View.OnClickListener {

    private boolean lazyLoad = true;
    private LinearLayout parentLL;
    private View realView;
    private MyRecyclerView rv_list;
    private Adatper mAdapter;
    private ArrayList<Admin> mUser;
    private boolean isAnchor;
    private Listener listener;

    /**
     * Every constructor starts the panel hidden, and nothing is inflated until show runs.
     */
    public AdminUserRL(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public AdminUserRL(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public AdminUserRL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
    }

    public AdminUserRL(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setVisibility(GONE);
    }

    /**
     * Calls init only while realView is null, so the layout is added just once; exceptions from
     * init are swallowed, and show still makes the panel visible.
     */
    private void loadRealView() {
        if (realView == null) {
            try {
                init();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Registration happens here rather than in show, so events keep arriving while the panel is
     * hidden, until release is called.
     */
    private void init() {
        EventBus.getDefault().register(this);
        if (parentLL == null) {
            parentLL = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_admin_list, this, false);
            realView = parentLL;
            addView(parentLL);
            rv_list = parentLL.findViewById(R.id.rv_list);
        }
        if (!lazyLoad) {
            setVisibility(GONE);
        }
        initList();
        // Taps on the panel's own background reach onClick and hide it, whatever view was tapped.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        hide();
    }

    /**
     * The adapter wraps the very mUser list, so every content change is made by mutating mUser and
     * calling notifyDataSetChanged; the null checks keep the existing list and adapter on repeated
     * calls.
     */
    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        if (mAdapter == null) {
            mAdapter = new Adatper(getContext(), mUser);
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(mAdapter);

    }


    /**
     * Returns false when it used the back press to hide the panel, and true when the caller should
     * handle back as usual.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {
            //可视中，按back先隐藏列表
            hide();
            return false;
        } else {
            return true;
        }
    }

    /**
     * isAnchor is read at bind time, so it sets the status button for rows bound after this call.
     */
    public void show(boolean isAnchor) {
        loadRealView();
        this.isAnchor = isAnchor;
        setVisibility(VISIBLE);
    }

    /**
     * The panel stays registered, so the list remains empty only until the next AdminListData
     * event refills it.
     */
    private void hide() {
        if (mUser != null) {
            mUser.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        setVisibility(GONE);
    }

    /**
     * Exceptions from unregistering are swallowed, so this can be called whether or not init ever
     * registered the panel.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }

    /**
     * Runs on the main thread because it mutates the adapter's backing list; a null or empty
     * admins list leaves the panel with no rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdminListResult(AdminListData response) {
        mUser.clear();
        if (!ListUtil.isEmptyOrNull(response.admins)) {
            mUser.addAll(response.admins);
        }
        mAdapter.notifyDataSetChanged();
    }

    private class Adatper extends BaseAdapter<Holder, Admin> {

        public Adatper(Context context, ArrayList<Admin> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlist_admin, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        /**
         * Each view is null-checked because findViewById returns null for an id missing from the
         * row layout; the displayed user is the Admin's guard, not the Admin itself.
         */
        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            Admin model = getItem(position);
            User u = model.guard;
            // A new listener per bind captures this row's Admin, so a recycled holder acts on the
            // item currently shown.
            StatusClick click=new StatusClick(model);
            if (holder.tv_name != null) {
                holder.tv_name.setText(u.nickname);
            }
            if (holder.avatarView != null) {
                // The avatar URL is built from the user id together with update_avatar_time.
                holder.avatarView.setAvatarUrl(NetConfig.getAvatar(u.id,u.update_avatar_time));
                holder.avatarView.setGuiZuLevel(u.guizhu);
                holder.avatarView.setVip(u.vip_util,u.viplevel);
            }
            if (holder.iv_gender != null) {
                holder.iv_gender.setGender(u.gender);
            }


            if (holder.levelView != null) {
                holder.levelView.setLevel(u.rank_id);
            }
            if (holder.tv_sumary != null) {
                holder.tv_sumary.setSummary(u.summary);
            }


            if (holder.iv_status != null) {
                holder.iv_status.setOnClickListener(click);
                // INVISIBLE rather than GONE keeps the button's space reserved, so non-anchor rows
                // keep the same layout.
                if (isAnchor) {
                    holder.iv_status.setVisibility(VISIBLE);
                } else {
                    holder.iv_status.setVisibility(INVISIBLE);
                }
            }


            if (holder.ivAdmin != null) {
                holder.ivAdmin.setVisibility(u.isBlackAdmin()?VISIBLE:GONE);
            }
        }


    }

    /**
     * Resolves the row's views once per created holder, so binding does no lookups.
     */
    private class Holder extends RecyclerView.ViewHolder {
        public AvatarView avatarView;
        public TextView tv_name;
        public SummaryView tv_sumary;
        public TextView iv_status;
        public GenderView iv_gender;
        public LevelView levelView;
        public ImageView ivAdmin;

        public Holder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatarView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_sumary = itemView.findViewById(R.id.tv_sumary);
            iv_status = itemView.findViewById(R.id.iv_status);
            avatarView = itemView.findViewById(R.id.avatarView);
            iv_gender = itemView.findViewById(R.id.iv_gender);
            levelView = itemView.findViewById(R.id.levelView);
            ivAdmin = itemView.findViewById(R.id.ivAdmin);
        }
    }

    private class StatusClick implements OnClickListener {
        private Admin mAdmin;

        public StatusClick(Admin u) {
            this.mAdmin = u;
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_status) {
                if (listener != null) {
                    // The guard's user id is what the listener receives, and the refresh event is
                    // posted even when no listener is set.
                    listener.onRemoveAdmin(mAdmin.guard.id);
                }
                EventBus.getDefault().post(new RefreshAdminListEvent());
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A class with an empty default method, so callers override only what they need.
     */
    public static class Listener {
        public void onRemoveAdmin(String userid) {
        }
    }
}
