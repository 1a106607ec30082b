/*
 * Shows a bottom dialog listing followed users who are live, so the host can pick one to PK
 * against or open their profile. Showing the dialog starts a followed-live-list query through
 * LiveListHelper, passing the mic flag set by setMicOpt. The results are not read here: the list
 * changes only when updateFriends is called, which refills the shared mUser list and refreshes the
 * adapter. Each row binds from the item's anchor when it has one and from the item itself
 * otherwise. Row taps report an id and number to the Listener, then dismiss the dialog.
 */
package com.bratetix.commonapp.module.room.dialog.pk;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.livelist.LiveListHelper;
import com.bratetix.commonapp.module.setting.help.adapter.ViewHolder;
import com.bratetix.commonapp.pojo.livelist.LiveItem;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.widget.view.live.GenderView;
import com.bratetix.commonapp.widget.view.user.AvatarView;
import com.bratetix.commonapp.widget.view.user.LevelView;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;

public class PkFriendListDialog extends BaseDialog implements DialogInterface.OnShowListener,DialogInterface.OnDismissListener {
    private ImageView iv_back;
    private MyRecyclerView rv_list;
    private Adapter mAdapter;

    /**
     * Backing list for the adapter. It can be created by initList or by updateFriends, whichever
     * runs first, and is never replaced after that.
     */
    private ArrayList<LiveItem> mUser;
    private Listener listener;
    private TxtCache mTxtCache;

    private LiveListHelper liveListHelper;
    /**
     * Read on each show, so a value set with setMicOpt takes effect at the next onShow.
     */
    private boolean isMicOpt;

    public PkFriendListDialog(Context context) {
        super(context);
    }

    public PkFriendListDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected PkFriendListDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_pk_friendlist);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        initList();
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs each time the dialog is shown, so reopening it queries again rather than reusing
        // old results.
        queryLiveFriend();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1f, 0.4f, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        if (iv_back != null) {
            iv_back.setOnClickListener(this);
        }
        // The list view has no case in onClick, so a click on it passes through the switch and
        // does nothing.
        rv_list.setOnClickListener(this);
        setOnShowListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                cancel();
                break;
        }
    }


    public void setMicOpt(boolean micOpt) {
        isMicOpt = micOpt;
    }

    /**
     * Needs rv_list to be found already. If updateFriends ran before this, mUser is non-null and
     * kept, so friends delivered early still appear.
     */
    private void initList() {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mAdapter = new Adapter(getActivity(), mUser);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_list.setAdapter(mAdapter);
    }

    private void queryLiveFriend() {
        if (liveListHelper == null) {
            liveListHelper = new LiveListHelper(App.getApp());
        }
        // Asks for offset 0 and a count of 1000 in one call; this dialog has no paging.
        liveListHelper.queryAttentionLiveList(0, 1000, isMicOpt);
    }


    /**
     * Clears before adding, so a null or empty argument leaves an empty list rather than the old
     * entries. The list is refilled in place, so the object handed to the Adapter in initList
     * stays the one being changed. Before the dialog is created mAdapter is null, and only the
     * data is stored.
     */
    public void updateFriends(ArrayList<LiveItem> friends) {
        if (mUser == null) {
            mUser = new ArrayList<>();
        }
        mUser.clear();
        if (!ListUtil.isEmptyOrNull(friends)) {
            mUser.addAll(friends);
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class Adapter extends BaseAdapter<Holder, LiveItem> {

        public Adapter(Context context, ArrayList<LiveItem> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_pk_friendlist, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new Holder(itemView);
        }

        /**
         * Fields come from item.anchor when it is set and from the LiveItem's own fields
         * otherwise. Any view the layout lacks is skipped. A new ClickListener is built on every
         * bind, so a recycled row always reports its current item.
         */
        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            LiveItem item = getItem(position);

            if (item != null) {
                ClickListener clickListener = new ClickListener(item);

                User user = item.anchor;

                if (user != null) {
                    if (holder.tv_name != null) {
                        holder.tv_name.setText(user.nickname);
                    }

                    if (holder.tv_usernumber != null) {
                        holder.tv_usernumber.setText(user.haoma);
                    }
                    if (holder.avatarView != null) {
                        // The avatar URL is built from the user id plus update_avatar_time, so a
                        // changed time produces a different URL for the same user.
                        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(user.id, user.update_avatar_time));
                        holder.avatarView.setGuiZuLevel(user.guizhu);
                        holder.avatarView.setVip(user.vip_util,user.viplevel);
                    }

                    if (holder.iv_gender!=null){
                        holder.iv_gender.setGender(user.gender);
                    }

                    if (holder.levelView!=null){
                        holder.levelView.setLevel(user.rank_id);
                    }


                } else {

                    if (holder.tv_name != null) {
                        holder.tv_name.setText(item.nickname);
                    }

                    if (holder.tv_usernumber != null) {
                        holder.tv_usernumber.setText(item.haoma);
                    }
                    if (holder.avatarView != null) {
                        holder.avatarView.setAvatarUrl(NetConfig.getAvatar(item.id, item.update_avatar_time));
                        holder.avatarView.setGuiZuLevel(item.guizhu);
                        holder.avatarView.setVip(item.vip_util,item.viplevel);
                    }

                    if (holder.iv_gender!=null){
                        holder.iv_gender.setGender(item.gender);
                    }

                    if (holder.levelView!=null){
                        holder.levelView.setLevel(item.rank_id);
                    }

                }
                if (holder.tv_haomapre != null) {
                    // The text cache is fetched once, on the first bind that has a prefix view,
                    // and reused for every later row.
                    if (mTxtCache == null) {
                        mTxtCache = TxtCache.getCache(App.getApp());
                    }
                    // Fills the string resource's format slot with the cache's usernumber_name,
                    // giving the label shown before the user number.
                    holder.tv_haomapre.setText(String.format(getContext().getResources().getString(R.string.userlist_item_number_pre), mTxtCache.usernumber_name));
                }

                // The PK button and the whole row share one listener, which tells them apart by
                // view id.
                holder.tv_pk.setOnClickListener(clickListener);
                holder.itemView.setOnClickListener(clickListener);
            }
        }
    }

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

        /**
         * Each lookup yields null if the item layout lacks that id. This is why the bind code
         * checks most fields before use.
         */
        public Holder(View itemView) {
            super(itemView);

            avatarView = itemView.findViewById(R.id.avatarView);
            levelView = itemView.findViewById(R.id.levelView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_gender = itemView.findViewById(R.id.iv_gender);
            numLL = itemView.findViewById(R.id.numLL);
            tv_num = itemView.findViewById(R.id.tv_num);
            tv_usernumber = itemView.findViewById(R.id.tv_usernumber);
            tv_haomapre = itemView.findViewById(R.id.tv_haomapre);
            tv_pk = itemView.findViewById(R.id.tv_pk);
        }
    }

    private class ClickListener implements View.OnClickListener {

        private LiveItem mItem;

        public ClickListener(LiveItem item) {
            this.mItem = item;
        }

        /**
         * Both branches prefer the anchor's id and haoma and fall back to the item's own. Both
         * dismiss the dialog even when no Listener is set.
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_pk:
                    if (listener != null) {
                        if (mItem.anchor!=null){
                            listener.onPKUser(mItem.anchor.id,mItem.anchor.haoma);
                        }else{
                            listener.onPKUser(mItem.id,mItem.haoma);
                        }
                    }
                    dismiss();
                    break;
                default:
                    // any other view (the whole item) opens the user
                    if (listener != null) {
                        if (mItem.anchor!=null){
                            listener.onClickUser(mItem.anchor.id,mItem.anchor.haoma);
                        }else{
                            listener.onClickUser(mItem.id,mItem.haoma);
                        }
                    }
                    dismiss();
                    break;
            }
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Methods are empty defaults, so a caller overrides only the callbacks it needs.
     */
    public static class Listener {
        public void onClickUser(String user_id, String user_number) {

        }

        public void onPKUser(String user_id, String user_number) {

        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        
    }
}
