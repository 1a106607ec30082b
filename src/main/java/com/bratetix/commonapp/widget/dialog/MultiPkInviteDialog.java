/*
 * Presents an incoming multi-room PK invitation as a two-column grid of participant rooms, with
 * agree and refuse buttons. setData supplies the rooms, which show() copies into the adapter's
 * list before starting a 15-second countdown whose end triggers the refuse path. While shown, the
 * dialog is registered on EventBus so a MultiPkFailEvent closes it. Both buttons report the first
 * room's number to the Listener, and every close path goes through cancel(), which unregisters
 * from EventBus and stops the timer.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.pojo.room.pk.MultiPkFailEvent;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.CountDownTimer;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MultiPkInviteDialog extends BaseDialog {
    private TextView tvRefuseTime;//拒绝时间
    private TextView tvAgree;//同意PK
    private MyRecyclerView rvList;
    private MyAdapter mAdapter;
    private UserCache userCache;
    /**
     * mList backs the adapter and is refilled from rooms in show(); rooms is only the reference
     * passed to setData.
     */
    private ArrayList<MultiPkItem> mList;
    private Listener listener;
    private ArrayList<MultiPkItem> rooms;

    public MultiPkInviteDialog(Context context) {
        super(context);
    }

    public MultiPkInviteDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MultiPkInviteDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_multi_pk_invite);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        // Builds the adapter over mList once; later data changes refill that same list instead of
        // replacing the adapter.
        initList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        rvList = findViewById(R.id.rvList);
        tvRefuseTime = findViewById(R.id.tvRefuseTime);
        tvAgree = findViewById(R.id.tvAgree);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(0.8f, 0, Gravity.CENTER);

    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tvRefuseTime.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvAgree:
                if (listener != null) {
                    // Reports the room number of the first entry, which is the one marked as
                    // originator in the grid.
                    listener.onAgree(mList.get(0).roomnumber);
                }
                // Stops the countdown right away so it cannot fire the refuse path; cancel() below
                // also stops it.
                timer.cancel();
                break;
            case R.id.tvRefuseTime:
                if (listener != null) {
                    // Reached both by a user tap and by the timer's onFinish, so an automatic
                    // refusal reports the same first room number.
                    listener.onRefuse(mList.get(0).roomnumber);
                }
                break;
        }
        cancel();
    }

    // Counts down 15 seconds, then refuses automatically
    private CountDownTimer timer = new CountDownTimer(15000, 1000) {
        @Override
        public void onStart() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining time, so 9500 ms left shows 9.
            tvRefuseTime.setText(String.format(getContext().getString(R.string.dialog_multi_pk_invite_1), millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // Simulates a tap so the automatic refusal takes the same onClick branch: onRefuse,
            // then cancel().
            tvRefuseTime.callOnClick();
        }
    };

    @Override
    public void show() {
        super.show();
        // EventBus throws if this instance is already registered, as on a second show() without an
        // unregister in between; the exception is swallowed so show() goes on.
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
        // A null or empty rooms list leaves mList as it was, so a reshown dialog keeps its
        // previous rows.
        if (!ListUtil.isEmptyOrNull(rooms)) {
            mList.clear();
            mList.addAll(rooms);
            mAdapter.notifyDataSetChanged();
        }
        // The countdown restarts from 15 seconds on each show().
        timer.start();
    }

    private void initList() {
        // Kept to compare each item's userid with the current user's while binding rows.
        userCache = UserCache.getInstance().getCache();
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(getContext(), mList);
        // Two columns, so for example four rooms fill two rows.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(mAdapter);
    }

    private class MyAdapter extends BaseAdapter<MyHolder, MultiPkItem> {


        public MyAdapter(Context context, ArrayList<MultiPkItem> datas) {
            super(context, datas);
        }

        @Override
        protected MyHolder createViewHolder(ViewGroup parent, View itemView, int viewType) {
            return new MyHolder(itemView);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_multi_pk_invite_grid, parent, false);
        }

        @Override
        protected void afterBindViewHolder(MyHolder holder, int position) {
            MultiPkItem item = getItem(position);
            // Every overlay is hidden first because holders are recycled, and a reused row must
            // not keep views from its previous item.
            holder.ivAvatar.setVisibility(View.INVISIBLE);
            holder.vCover.setVisibility(View.INVISIBLE);
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.ivStatus.setVisibility(View.INVISIBLE);
            holder.ivOriginator.setVisibility(View.INVISIBLE);
            holder.ivInvite.setVisibility(View.INVISIBLE);
            holder.tvName.setVisibility(View.INVISIBLE);
            holder.ivSelfBg.setVisibility(View.INVISIBLE);
            // A row with an empty or null room number becomes an add slot; its click listener does
            // nothing.
            if (StringUtil.isEmptyOrNull(item.roomnumber)) {
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.ivAdd.setOnClickListener(v -> {
                });
            } else {
                // Only the first position gets the originator badge.
                if (position == 0) {
                    holder.ivOriginator.setVisibility(View.VISIBLE);
                }

                holder.ivAvatar.setVisibility(View.VISIBLE);
                ImageUtil.showUrl(getContext(), holder.ivAvatar, item.avatar);
                // The current user's own row gets the highlight background and a different name
                // color; other rows get the plain color.
                if (userCache.userid.equals(item.userid)) {
                    holder.ivSelfBg.setVisibility(View.VISIBLE);
                    holder.tvName.setTextColor(getContext().getResources().getColor(R.color.btn_color_no));
                } else {
                    holder.tvName.setTextColor(getContext().getResources().getColor(R.color.common_txt_99));
                }
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(item.nickname);
            }

        }
    }

    /**
     * Caches the overlay views of one grid cell; ivStatus, vCover and ivInvite are only ever
     * hidden here.
     */
    private class MyHolder extends RecyclerView.ViewHolder {

        public ImageView ivAvatar;
        public View vCover;
        public ImageView ivAdd;
        public ImageView ivStatus;
        public ImageView ivOriginator;
        public ImageView ivSelfBg;
        public ImageView ivInvite;
        public TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.ivAvatar);
            vCover = itemView.findViewById(R.id.vCover);
            ivAdd = itemView.findViewById(R.id.ivAdd);
            ivStatus = itemView.findViewById(R.id.ivStatus);
            ivOriginator = itemView.findViewById(R.id.ivOriginator);
            ivInvite = itemView.findViewById(R.id.ivInvite);
            tvName = itemView.findViewById(R.id.tvName);
            ivSelfBg = itemView.findViewById(R.id.ivSelfBg);
        }


    }

    public void setData(ArrayList<MultiPkItem> list) {
        this.rooms = list;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A concrete class with empty defaults; both callbacks receive the first room's number.
     */
    public static class Listener {
        public void onAgree(String roomnumber) {

        }

        public void onRefuse(String roomnumber) {

        }
    }

    /**
     * Delivered on the main thread, so cancel() touches the views and the timer safely from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPkFail(MultiPkFailEvent event) {
        cancel();
    }

    @Override
    public void cancel() {
        // Unregisters first so no further events arrive, then stops the timer so onFinish cannot
        // click the refuse button after closing.
        EventBus.getDefault().unregister(this);
        timer.cancel();
        super.cancel();
    }
}
