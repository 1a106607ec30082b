/*
 * Bottom-sheet dialog listing users who have applied, with each row showing avatar, nickname and
 * user number plus a prefix label. The mUser list is shared with the RecyclerView adapter.
 * updateList clears and refills that same instance and notifies the adapter, so data passed before
 * initList runs is kept and shown once the adapter is built. Tapping a row's tv_pk view reports
 * onLianMaiUser, tapping elsewhere on the row reports onClickUser, and either tap dismisses the
 * dialog.
 */
package com.bratetix.commonapp.module.room.dialog.lianmai;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;
import com.bratetix.live.entity.UserLianMaiApplyInfo;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class UserLianMaiApplyListDialog extends BaseDialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    private MyRecyclerView rv_list;
    private ArrayList<UserLianMaiApplyInfo> mUser;
    private Adapter mAdapter;
    private Listener listener;
    private BaseActivity mActivity;
    /**
     * The text cache is loaded lazily on the first bound row that has a prefix view, then reused
     * for every later row.
     */
    private TxtCache mTxtCache;

    public UserLianMaiApplyListDialog(Context context) {
        super(context);
    }

    public UserLianMaiApplyListDialog(Context context, int theme) {
        super(context, theme);
    }

    protected UserLianMaiApplyListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_lianmai_userapplylist);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1.0f, 0.4f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vid = v.getId();

    }

    public void setActivity(BaseActivity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }

    @Override
    public void onShow(DialogInterface dialog) {

    }

    /**
     * This reuses mUser if updateList already created and filled it, so the adapter is bound to
     * the same list object that later updates mutate.
     */
    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mAdapter = new Adapter(getActivity(), mUser);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
    }

    /**
     * This mutates the existing list instead of replacing it, because the adapter holds a
     * reference to this instance. Assigning a new list would leave the adapter showing old rows. A
     * null or empty argument leaves the list empty. Before the adapter exists, the notify step is
     * skipped and initList picks the data up.
     */
    public void updateList(ArrayList<UserLianMaiApplyInfo> users) {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mUser.clear();
        if (!ListUtil.isEmptyOrNull(users)) {
            mUser.addAll(users);
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseAdapter<Holder, UserLianMaiApplyInfo> {

        public Adapter(Context context, ArrayList<UserLianMaiApplyInfo> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_userlianmai_list, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Binding does nothing when getItem returns null. Otherwise a new ClickListener per
            // bind captures this row's item, so the callbacks report the user currently shown in
            // the row even after the holder is recycled.
            UserLianMaiApplyInfo userLianMaiApplyInfo =  getItem(position);
            if (userLianMaiApplyInfo != null) {
                ClickListener listener = new ClickListener(userLianMaiApplyInfo);
                if(holder.tv_name!=null){
                    holder.tv_name.setText(userLianMaiApplyInfo.nickname);
                }
                if(holder.tv_usernumber!=null){
                    holder.tv_usernumber.setText(userLianMaiApplyInfo.usernumber);
                }
                if (holder.tv_haomapre != null) {
                    if (mTxtCache == null) {
                        mTxtCache = TxtCache.getCache(App.getApp());
                    }
                    // The prefix text is the userlist_item_number_pre format string filled with
                    // the cached usernumber_name. It is identical for every row.
                    holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
                }
                if (holder.avatarView != null) {
                    holder.avatarView.setAvatarUrl(NetConfig.getAvatar(userLianMaiApplyInfo.userid, userLianMaiApplyInfo.update_avatar_time));
                    // setGuiZuLevel and setVip are called with empty strings on every bind, not
                    // with values taken from the item.
                    holder.avatarView.setGuiZuLevel("");
                    holder.avatarView.setVip("", "");
                }

                // One listener serves both the tv_pk view and the whole row. ClickListener tells
                // them apart by the clicked view's id.
                holder.tv_pk.setOnClickListener(listener);
                holder.itemView.setOnClickListener(listener);
            }
        }
    }

    /**
     * Each row view is looked up once per holder. Views missing from the layout stay null, which
     * is why binding null-checks the views it fills in.
     */
    private class Holder extends ViewHolder {
        public AvatarView avatarView;
        public LevelView levelView;
        public TextView tv_name;
        public GenderView iv_gender;
        public LinearLayout numLL;
        public TextView tv_num;
        public TextView tv_usernumber;
        public TextView tv_haomapre;
        public TextView tv_pk;
        public TextView tv_time;


        public Holder(View itemView) {
            super(itemView);
            avatarView = (AvatarView) itemView.findViewById(R.id.avatarView);
            levelView = (LevelView) itemView.findViewById(R.id.levelView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_gender = (GenderView) itemView.findViewById(R.id.iv_gender);
            numLL = (LinearLayout) itemView.findViewById(R.id.numLL);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_usernumber = (TextView) itemView.findViewById(R.id.tv_usernumber);
            tv_haomapre = (TextView) itemView.findViewById(R.id.tv_haomapre);
            tv_pk = (TextView) itemView.findViewById(R.id.tv_pk);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);

        }
    }

    private class ClickListener implements View.OnClickListener {
        private UserLianMaiApplyInfo item;

        public ClickListener(UserLianMaiApplyInfo item) {
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            int vid = v.getId();
            // Both branches dismiss the dialog after the callback. With no listener set, the tap
            // only dismisses it.
            if (vid == R.id.tv_pk) {
                if (listener != null) {
                    listener.onLianMaiUser(item.userid, item.usernumber);
                }
                dismiss();
            } else {
                if (listener != null) {
                    listener.onClickUser(item.userid, item.usernumber);
                }
                dismiss();
            }

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks have empty default bodies, so a caller overrides only the ones it needs. Each
     * receives the tapped user's userid and usernumber.
     */
    public static class Listener {
        public void onClickUser(String userid, String usernumber) {
        }

        public void onLianMaiUser(String userid, String usernumber) {

        }
    }

}
