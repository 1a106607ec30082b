/*
 * Runs a bottom-anchored dialog with a 2×2 grid of four slots for a multi-host PK. The inviting
 * host fills empty slots with chosen anchors, sends a ready request, and waits for every invitee
 * to agree. show() registers with EventBus and builds the slots, either from the list given to
 * inviteNewAnchor or from a single self entry, then pads them to four. Taps on empty or
 * re-invitable slots go to Listener.onInviteNew, and the caller answers with userChange, which
 * fills the remembered slot. Agree and refuse callbacks change each entry's type. The next bind of
 * the last cell enables inviting and, once all agree, sends the start layout and closes. A
 * 20-second timeout or a MultiPkFailEvent sends a fail for every anchor added in this session and
 * cancels.
 */
package com.bratetix.commonapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bratetix.commonapp.R;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.config.NetConfig;
import com.bratetix.commonapp.module.room.controller.RoomService;
import com.bratetix.commonapp.pojo.room.pk.MultiPkFailEvent;
import com.bratetix.commonapp.pojo.room.pk.MultiPkItem;
import com.bratetix.commonapp.pojo.room.pk.MultiPkUser;
import com.bratetix.commonapp.pojo.user.User;
import com.bratetix.commonapp.util.ImageUtil;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.dialog.base.BaseDialog;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class MultiPkStatusDialog extends BaseDialog {
    private MyRecyclerView rvList;
    private MyAdapter mAdapter;
    private Listener listener;
    private ArrayList<MultiPkUser> mList;
    /**
     * Bound to the looper of the thread that creates the dialog; it only carries the 20-second
     * timeout runnable.
     */
    private Handler mHandler = new Handler();
    /**
     * Slot index chosen by invitePkUser; userChange writes the picked anchor here unless it
     * redirects to the first empty slot.
     */
    private int nowPos;
    /**
     * Pending slot list from inviteNewAnchor; when non-empty, initList copies it instead of
     * building the self entry.
     */
    private ArrayList<MultiPkUser> mNewList;
    /**
     * Set by inviteNewAnchor and cleared when userChange fills a slot; while true, the start
     * condition checked in the adapter stays false.
     */
    private boolean needInviteNew;

    private TextView tvClose;
    private TextView tvInvite;
    private TextView tvWaitTip;
    private boolean isSelfInvitor;
    /**
     * Timeout: scheduled when the invite is sent, removed when everyone agrees or in cancel.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            sendPkFail();
            cancel();
        }
    };
    /**
     * The grid is always padded to this many slots, and getStartJson assigns positions only for
     * indexes 0 to 3.
     */
    private final int MAX_LIST_SIZE = 4;
    /**
     * Numbers (haoma) of anchors added through userChange; each one gets multiPkFail on close
     * during the wait or on timeout.
     */
    private ArrayList<String> mNewNumbers;
    /**
     * Minimum number of filled slots, self included, for isUserFull: 2 when the cached user number
     * equals this literal, otherwise 3.
     */
    private final int CAN_INVITE_SIZE = "100033".equals(UserCache.getInstance().getCache().usernumber) ? 2 : 3;
    /**
     * Counts consecutive random picks that hit an anchor already in the list; a manual pick resets
     * it.
     */
    private int randomSameAnchor = 0;//随机撞主播的次数
    /**
     * Stream URL of the own room; per-user URLs are derived by replacing its "_<number>.flv"
     * suffix.
     */
    private String download_video_add;
    private UserCache userCache;
    /**
     * Optional; when empty, the cached usernumber serves as the own room number.
     */
    private String mRoomNumber;


    public MultiPkStatusDialog(Context context, String download_video_add) {
        super(context);
        this.download_video_add = download_video_add;
    }

    public MultiPkStatusDialog(Context context, String download_video_add, String roomNumber) {
        super(context);
        this.download_video_add = download_video_add;
        this.mRoomNumber = roomNumber;
    }

    public MultiPkStatusDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MultiPkStatusDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_multi_pk_status);
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tvClose = (TextView) findViewById(R.id.tvClose);
        rvList = (MyRecyclerView) findViewById(R.id.rvList);
        tvInvite = (TextView) findViewById(R.id.tvInvite);
        tvWaitTip = (TextView) findViewById(R.id.tvWaitTip);
        // Reads isSelfInvitor when the views are found, so a later call to isSelfInvitor(true)
        // does not show the close button.
        tvClose.setVisibility(isSelfInvitor ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        initWindow(1, 0, Gravity.BOTTOM);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        tvClose.setOnClickListener(this);
        tvInvite.setOnClickListener(this);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tvClose:
                // A visible wait tip means a ready request is outstanding, so invitees are told it
                // failed before closing; otherwise the dialog just closes.
                if (tvWaitTip.getVisibility() == View.VISIBLE) {
                    sendPkFail();
                }
                cancel();
                break;
            case R.id.tvInvite:
                // Selected only when the last-cell bind found enough users and no pending invite,
                // so taps in any other state do nothing.
                if (!tvInvite.isSelected()) {
                    return;
                }
                tvInvite.setVisibility(View.INVISIBLE);
                tvWaitTip.setVisibility(View.VISIBLE);
                if (RoomService.valied()) {
                    JSONArray usersJson = getUsers();
                    RoomService.getInstance().multiPkReady(usersJson, true);
                }
                // The timeout is scheduled even when RoomService is not valid, so the dialog still
                // closes itself after 20 s.
                mHandler.postDelayed(runnable, 1000 * 20);//超过20秒还没有响应则认为返回了
                break;

        }
    }

    private void sendPkFail() {
        if (RoomService.valied()) {
            // Covers only anchors added through userChange, not entries copied from mNewList.
            for (String newNumber : mNewNumbers) {
                RoomService.getInstance().multiPkFail(newNumber);
            }
        }
    }

    @Override
    public void show() {
        try {
            // register throws if this instance is already subscribed; swallowing the exception
            // lets show() be called again.
            EventBus.getDefault().register(this);//可能已经被注册过了
        } catch (Exception e) {

        }
        super.show();
        // Applied after super.show, so back presses and outside taps cannot dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Slots are rebuilt on every show, discarding earlier slot state and resetting
        // mNewNumbers.
        initList();
    }

    private void initList() {
        mNewNumbers = new ArrayList<>();
        userCache = UserCache.getInstance().getCache();
        mList = new ArrayList<>();
        // With no pending list, a self-invitor gets slot 0 as the current user; otherwise all four
        // slots are padding.
        if (ListUtil.isEmptyOrNull(mNewList)) {// 发送自我邀请
            if (isSelfInvitor) {
                MultiPkUser user = new MultiPkUser();
                user.userid = userCache.userid;
                user.avatar = NetConfig.getAvatar(userCache.userid, userCache.update_avatar_time);
                user.name = userCache.nickname;
                // number is the given room number, or else the own usernumber; haoma is always the
                // own usernumber.
                user.number = StringUtil.isEmptyOrNull(mRoomNumber) ? userCache.usernumber : mRoomNumber;
                user.haoma = userCache.usernumber;
                // Example: a URL ending "_123.flv" with mRoomNumber "123" and usernumber "456"
                // becomes "_456.flv"; if the suffix isn't found, the URL is unchanged.
                user.flv =  download_video_add.replace("_" + mRoomNumber + ".flv", "_" + userCache.usernumber + ".flv");
                mList.add(user);
            }
        } else {
            mList.clear();
            mList.addAll(mNewList);
        }

        // Padding entries have an empty number, which makes their cell show the add button.
        while (mList.size() < MAX_LIST_SIZE) {
            mList.add(new MultiPkUser());
        }
        mAdapter = new MyAdapter(getContext(), mList);
        // Two columns over four entries give the 2×2 layout that getStartJson's coordinates
        // describe.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvList.setAdapter(mAdapter);

    }

    /**
     * Copies the references into a new list, so the caller's later changes to its list do not
     * alter the pending slots; needInviteNew blocks starting until userChange fills a slot.
     */
    public void inviteNewAnchor(ArrayList<MultiPkUser> mList) {
        mNewList = new ArrayList<>();
        mNewList.clear();
        mNewList.addAll(mList);
        needInviteNew = true;
    }

    /**
     * Ready payload: one item per slot that has a userid, in slot order, without layout
     * coordinates.
     */
    private JSONArray getUsers() {
        JSONArray jsonArray = new JSONArray();
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (MultiPkUser user : mList) {
                if (!StringUtil.isEmptyOrNull(user.userid)) {
                    MultiPkItem item = new MultiPkItem();
                    item.roomnumber = user.number;
                    item.haoma = user.haoma;
                    item.userid = user.userid;
                    item.nickname = user.name;
                    item.stream = user.flv;
                    item.avatar = user.avatar;
                    jsonArray.put(item.toJson());
                }
            }
        }
        return jsonArray;
    }

    /**
     * Start payload: every non-null entry, padding included, with its quadrant as fractions of the
     * frame; each is 0.5 wide and 0.5 high.
     */
    private JSONArray getStartJson() {
        JSONArray jsonArray = new JSONArray();
        if (!ListUtil.isEmptyOrNull(mList)) {
            for (int i = 0; i < mList.size(); i++) {
                MultiPkUser user = mList.get(i);
                if (user == null) {
                    continue;
                }
                MultiPkItem item = new MultiPkItem();
                item.roomnumber = user.number;
                item.haoma = user.haoma;
                item.userid = user.userid;
                item.nickname = user.name;
                item.stream = user.flv;
                item.avatar = user.avatar;
                switch (i) {
                    // Slot 0 is top-left (0,0), 1 top-right (0.5,0), 2 bottom-left (0,0.5), 3
                    // bottom-right (0.5,0.5); any higher index gets no x or y.
                    case 0:
                        item.x = "0.0";
                        item.y = "0.0";
                        break;
                    case 1:
                        item.x = "0.5";
                        item.y = "0.0";
                        break;
                    case 2:
                        item.x = "0.0";
                        item.y = "0.5";
                        break;
                    case 3:
                        item.x = "0.5";
                        item.y = "0.5";
                        break;
                }
                item.w = "0.5";
                item.h = "0.5";
                jsonArray.put(item.toJson());
            }
        }
        return jsonArray;
    }

    /**
     * Returns as soon as enough filled slots are counted; for example, with CAN_INVITE_SIZE 3,
     * self plus two invitees gives true.
     */
    private boolean isUserFull() {//判断是否足够玩
        int count = 0;
        for (MultiPkUser user : mList) {
            if (!StringUtil.isEmptyOrNull(user.userid)) {
                count++;
                if (count >= CAN_INVITE_SIZE) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Skips empty slots and the current user; any other filled slot whose type is not 3 blocks the
     * start. With no other users, it returns true.
     */
    private boolean isAllAgree() {//判断是否全部同意
        for (MultiPkUser user : mList) {
            if (!StringUtil.isEmptyOrNull(user.userid)) {
                if (userCache.userid.equals(user.userid)) {
                    continue;
                }
                if (user.type == 3) {
                    continue;
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Remembers the tapped slot and asks the listener to pick an anchor; the pick comes back
     * through userChange.
     */
    private void invitePkUser(int pos) {
        nowPos = pos;
        if (listener != null) {
            listener.onInviteNew();
        }
    }

    public void userChange(User user, boolean isRandom) {
        userChange(user, null, isRandom);
    }

    /**
     * A non-empty inRoomNumber overrides the room number stored for the new anchor; otherwise the
     * anchor's haoma is used.
     */
    public void userChange(User user, String inRoomNumber, boolean isRandom) {
        if (!isRandom) {
            randomSameAnchor = 0;//手动选择随机撞主播的次数设置为0
        }
        boolean hasInvite = false;
        for (MultiPkUser mu : mList) {
            if (user.getUserId().equals(mu.userid)) {
                hasInvite = true;
                break;
            }
        }
        // For a duplicate, the third consecutive random hit and every later one shows the "too few
        // anchors" toast instead of the generic one, until a manual pick resets the count.
        if (hasInvite) {
            if (isRandom) {
                randomSameAnchor++;
            }
            if (randomSameAnchor >= 3) {
                ToastUtils.showShort("当前开播主播太少，请稍后再试");
                return;
            }
            ToastUtils.showShort("该主播已经在邀请列表中，请重新选择");
            return;
        }

        // Only a refused slot (type 2) is reused in place; otherwise the first slot with an empty
        // number is taken, and if none exists nowPos is unchanged.
        if (mList.get(nowPos).type != 2) {
            for (MultiPkUser mu : mList) {
                if (StringUtil.isEmptyOrNull(mu.number)) {
                    nowPos = mList.indexOf(mu);
                    break;
                }
            }
        }
        // Slot 0 belongs to the originator and is never overwritten.
        if (nowPos != 0) {
            needInviteNew = false;
            mNewNumbers.add(user.haoma);
            MultiPkUser mpUser = mList.get(nowPos);
            mpUser.userid = user.getUserId();
            mpUser.name = user.nickname;
            mpUser.number = StringUtil.isEmptyOrNull(inRoomNumber) ? user.haoma : inRoomNumber;
            mpUser.haoma = user.haoma;
            mpUser.avatar = user.avatar;
            String ownNumber = StringUtil.isEmptyOrNull(mRoomNumber) ? userCache.usernumber : mRoomNumber;
            // The own room suffix is swapped for the invitee's number, for example "_123.flv"
            // becomes "_789.flv" for haoma "789".
            mpUser.flv = download_video_add.replace("_" + ownNumber + ".flv", "_" + user.haoma + ".flv");
            // Type 1 shows the waiting icon until an agree (3) or refuse (2) arrives.
            mpUser.type = 1;
            mList.remove(nowPos);
            mList.add(nowPos, mpUser);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * number is not used; the first entry with a matching userid becomes type 3.
     */
    public void userAgree(String userid, String number) {
        for (MultiPkUser mu : mList) {
            if (!StringUtil.isEmptyOrNull(mu.userid)) {
                if (mu.userid.equals(userid)) {
                    mu.type = 3;
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    public void isSelfInvitor(boolean isSelfInvitor) {
        this.isSelfInvitor = isSelfInvitor;
    }

    /**
     * These change only the type; the grid and the start check reflect it at the next adapter
     * refresh.
     */
    public void onMultiPKAgree(String toUserid) {
        changeItemType(toUserid, 3);
    }

    public void onMultiPKRefuse(String toUserid) {
        changeItemType(toUserid, 2);
    }

    private void changeItemType(String touid, int type) {
        for (int i = 0; i < mList.size(); i++) {
            String userid = mList.get(i).userid;
            if (!StringUtil.isEmptyOrNull(userid)) {
                if (userid.equals(touid)) {
                    mList.get(i).type = type;
                    break;
                }
            }
        }
    }

    private class MyAdapter extends BaseAdapter<MyHolder, MultiPkUser> {

        public MyAdapter(Context context, ArrayList<MultiPkUser> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_multi_pk_status_grid, parent, false);
        }

        @Override
        protected MyHolder createViewHolder(ViewGroup parent, View v, int viewType) {
            return new MyHolder(v);
        }

        @Override
        protected void afterBindViewHolder(MyHolder holder, int position) {
            MultiPkUser user = getItem(position);
            // Every view is hidden first because holders are reused across positions.
            holder.ivAvatar.setVisibility(View.INVISIBLE);
            holder.vCover.setVisibility(View.INVISIBLE);
            holder.ivAdd.setVisibility(View.INVISIBLE);
            holder.ivStatus.setVisibility(View.INVISIBLE);
            holder.ivOriginator.setVisibility(View.INVISIBLE);
            holder.ivInvite.setVisibility(View.INVISIBLE);
            holder.tvName.setVisibility(View.INVISIBLE);
            // An empty number marks an unfilled slot, which shows only the add button.
            if (StringUtil.isEmptyOrNull(user.number)) {
                holder.ivAdd.setVisibility(View.VISIBLE);
                holder.ivAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        invitePkUser(position);
                    }
                });
            } else {
                if (position == 0) {
                    holder.ivOriginator.setVisibility(View.VISIBLE);
                }
                holder.ivAvatar.setVisibility(View.VISIBLE);
                ImageUtil.showUrl(getContext(), holder.ivAvatar, user.avatar);
                switch (user.type) {
                    case 1:
                        holder.ivStatus.setVisibility(View.VISIBLE);
                        holder.ivStatus.setImageResource(R.drawable.ic_multi_pk_status_wait);
                        break;
                    case 3:
                        holder.ivStatus.setVisibility(View.VISIBLE);
                        holder.ivStatus.setImageResource(R.drawable.ic_multi_pk_status_ok);
                        break;
                    // Any type other than 1 or 3, including refused, makes the whole cell tappable
                    // to invite a replacement.
                    default:
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                invitePkUser(position);
                            }
                        });
                        break;
                }
                holder.tvName.setVisibility(View.VISIBLE);
                holder.tvName.setText(user.name);
            }

            // The start check runs only while binding index 3, so it depends on a full refresh
            // that rebinds the last cell.
            if (position == 3) {//最后一个是否可以开始玩了
                boolean isStart = isUserFull() && !needInviteNew;
                tvInvite.setSelected(isStart);
                if (!isStart) {//条件不够，就回复可以邀请的状态
                    tvInvite.setVisibility(View.VISIBLE);
                    tvWaitTip.setVisibility(View.INVISIBLE);
                }
                if (isStart) {
                    if (isAllAgree()) {
                        // Everyone has agreed: the timeout is stopped, the start layout is sent,
                        // and the dialog closes.
                        mHandler.removeCallbacks(runnable);//同意成功，不再需要执行收到没反馈的逻辑了
                        if (RoomService.valied()) {
                            JSONArray jsonArray = getStartJson();
                            RoomService.getInstance().multiPkStart(jsonArray);
                        }
                        cancel();
                    }
                }
            }
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        public ImageView ivAvatar;
        public View vCover;
        public ImageView ivAdd;
        public ImageView ivStatus;
        public ImageView ivOriginator;
        public ImageView ivInvite;
        public TextView tvName;

        public MyHolder(View itemView) {
            super(itemView);
            ivAvatar = (ImageView) itemView.findViewById(R.id.ivAvatar);
            vCover = itemView.findViewById(R.id.vCover);
            ivAdd = (ImageView) itemView.findViewById(R.id.ivAdd);
            ivStatus = (ImageView) itemView.findViewById(R.id.ivStatus);
            ivOriginator = (ImageView) itemView.findViewById(R.id.ivOriginator);
            ivInvite = (ImageView) itemView.findViewById(R.id.ivInvite);
            tvName = (TextView) itemView.findViewById(R.id.tvName);

        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Delivered on the main thread; it reuses the close path, so a pending wait also sends the
     * fail notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMultiPkFail(MultiPkFailEvent event) {
        tvClose.callOnClick();
    }

    /**
     * Concrete class with empty defaults so callers override only what they need; only onInviteNew
     * is called here.
     */
    public static class Listener {
        //多人连麦4个人都准备好了进行4人PK了
        public void on4pk() {

        }

        //邀请第三四个主播
        public void onInviteNew() {

        }

        //邀请全部去进行多人连麦
        public void onInviteAll(String content) {

        }
    }

    @Override
    public void cancel() {
        // Clearing the pending list makes the next show start from the self entry.
        if (!ListUtil.isEmptyOrNull(mNewList)) {
            mNewList.clear();
            mNewList = null;
        }
        if (!ListUtil.isEmptyOrNull(mNewNumbers)) {
            mNewNumbers.clear();
            mNewNumbers = null;
        }
        // Pairs with the register call in show.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacks(runnable);//关闭的时候去掉回调
        super.cancel();
    }
}
