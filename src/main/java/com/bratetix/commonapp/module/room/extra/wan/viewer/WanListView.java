/*
 * A full-size overlay that lists WanItem entries in a RecyclerView and hides itself after the user
 * picks an entry, taps the add button, taps the background or presses back. show() sets the mode.
 * In anchor mode it shows the bottom add bar and asks WanListHelper for the caller's own list.
 * Otherwise it hides that bar and asks for the given room's list. Results come back as EventBus
 * events on the main thread, so show() registers the view and hide() unregisters it. Both handlers
 * refill the shared mUser list and refresh the adapter, and picks and add taps go to the Listener
 * set with setListener().
 */
package com.bratetix.commonapp.module.room.extra.wan.viewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.App;
import com.bratetix.commonapp.module.room.extra.wan.RoomWanListStatus;
import com.bratetix.commonapp.module.room.extra.wan.SelfWanListStatus;
import com.bratetix.commonapp.module.room.extra.wan.WanListHelper;
import com.bratetix.commonapp.pojo.room.wan.WanItem;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.recyclerview.LinearLayoutManager;
import lib.util.ListUtil;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WanListView extends RelativeLayout implements View.OnClickListener {
    private RelativeLayout parentRL;
    private MyRecyclerView rv_list;
    private Adatper mAdapter;
    /**
     * The list given to the adapter; the handlers clear and refill this same instance, then call
     * notifyDataSetChanged, and hide() empties it.
     */
    private ArrayList<WanItem> mUser;
    private WanListHelper wanListHelper;
    /**
     * Set by show(); room results whose roomnumber differs from it are dropped.
     */
    private String mRoomNumber;
    /**
     * Also picks which query runs and which result event is accepted.
     */
    private boolean isAnchor;//是主播角色

    private RelativeLayout bottomRL;

    private TextView tv_add;

    public WanListView(Context context) {
        super(context);
        init();
    }

    public WanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WanListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WanListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (parentRL == null) {
            // With attachToRoot true, inflate returns the root passed in, so parentRL is this view
            // itself and the cast to RelativeLayout holds.
            parentRL = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_list_wan, this, true);
            bottomRL=(RelativeLayout) parentRL.findViewById(R.id.bottomRL);
            tv_add=(TextView)parentRL.findViewById(R.id.tv_add);
            rv_list = (MyRecyclerView) parentRL.findViewById(R.id.rv_list);
        }
        // Starts hidden; only show() makes it visible.
        setVisibility(View.GONE);
        initList();
        // A tap on the overlay itself reaches the default branch of onClick and hides the list.
        setOnClickListener(this);
        tv_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The listener is notified first and the overlay hides whether or not a listener is
            // set.
            case R.id.tv_add:
                if (listener != null) {
                    listener.onClickAdd();
                }
                hide();
                break;
            default:
                hide();
        }
    }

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
     * Returns false when this back press was used up by hiding the visible list, and true when the
     * list was already hidden so the caller handles back itself.
     */
    public boolean canBackPress() {
        if (getVisibility() == VISIBLE) {//如果之前有显示，那么点击返回，就是隐藏，不做后续处理
            hide();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Room number and anchor flag are set and the view is registered before queryWanList runs, so
     * the handlers' filters match the request being sent.
     */
    public void show(boolean isanchor, String roomnumber) {
        isAnchor = isanchor;
        if(isAnchor){
            bottomRL.setVisibility(VISIBLE);
        }else {
            bottomRL.setVisibility(GONE);
        }
        mRoomNumber = roomnumber;
        EventBus.getDefault().register(this);
        setVisibility(View.VISIBLE);
        queryWanList();
    }

    /**
     * Unregisters first so late results are ignored, then empties the list so the next show() does
     * not display old rows while its own query is pending.
     */
    private void hide() {
        EventBus.getDefault().unregister(this);
        mUser.clear();
        mAdapter.notifyDataSetChanged();
        setVisibility(View.GONE);
    }

    /**
     * Only unregisters from EventBus and leaves visibility and the list unchanged; any exception
     * from unregister is caught and discarded.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
    }

    private void queryWanList() {
        // Created once with the application context and reused by later show() calls.
        if (wanListHelper == null) {
            wanListHelper = new WanListHelper(App.getApp());
        }

        // Anchor mode expects a SelfWanListStatus reply; otherwise a RoomWanListStatus reply for
        // mRoomNumber.
        if (isAnchor) {
            wanListHelper.querySelfWanList();
        } else {
            wanListHelper.queryRoomWanList(mRoomNumber);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWanListResult(RoomWanListStatus event) {
        // Drops results when no room number is set, and results for another room, e.g. a reply for
        // room 1001 arriving after show(false, "1002").
        if (StringUtil.isEmptyOrNull(mRoomNumber)) {
            return;
        }
        if (!mRoomNumber.equals(event.roomnumber)) {
            return;
        }
        mUser.clear();
        // A null or empty result leaves mUser empty, so no rows are shown.
        if (!ListUtil.isEmptyOrNull(event.list)) {
            mUser.addAll(event.list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWanListResult(SelfWanListStatus event) {
        // Self results are used only in anchor mode, with no room check.
        if (!isAnchor) {
            return;
        }

        mUser.clear();
        if (!ListUtil.isEmptyOrNull(event.list)) {
            mUser.addAll(event.list);
        }
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Binds each WanItem to one item_wan_list row.
     */
    private class Adatper extends BaseAdapter<Holder, WanItem> {

        public Adatper(Context context, ArrayList<WanItem> datas) {
            super(context, datas);
        }


        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_wan_list, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View convertView, int viewType) {
            return new Holder(convertView);
        }

        @Override
        protected void afterBindViewHolder(final Holder holder, int position) {

            WanItem item = getItem(position);
            // Each bind makes a new StatusClick holding this row's item, so a click reports the
            // item itself rather than a position.
            StatusClick click = new StatusClick(item);

            holder.tv_title.setText(item.title);
            holder.tv_intr.setText(item.introduce);
            String money=item.money;
            // Null, empty or "-1" money shows the default price text; anything else is shown as
            // given, e.g. "50" shows 50.
            if (StringUtil.isEmptyOrNull(money)||"-1".equals(money)) {
                holder.tv_balance.setText( getContext().getResources().getString(R.string.wan_item_price_default) );
            }else {
                holder.tv_balance.setText(money);
            }

            holder.itemView.setOnClickListener(click);
        }
    }

    /**
     * Finds the three text views once per row view so binding can reuse them.
     */
    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_title;
        public TextView tv_balance;
        public TextView tv_intr;

        public Holder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_balance = (TextView) itemView.findViewById(R.id.tv_balance);
            tv_intr = (TextView) itemView.findViewById(R.id.tv_intr);

        }
    }

    /**
     * Reports its item to the listener, then hides the overlay. The switch has only a default
     * branch, so every click takes this path.
     */
    private class StatusClick implements View.OnClickListener {

        private WanItem mAdmin;

        public StatusClick(WanItem admin) {
            mAdmin = admin;
        }

        @Override
        public void onClick(View view) {


            switch (view.getId()) {
                default:
                    if (listener != null) {
                        listener.onSelectWan(mAdmin);
                    }
            }
            // Runs after the listener call; hide() clears mUser, but the item already passed on is
            // not affected.
            hide();
        }
    }


    /**
     * A concrete class with empty methods, so callers override only the callbacks they need.
     */
    public static class Listener {
        public void onSelectWan(WanItem item) {

        }

        public void onClickAdd() {

        }
    }

    /**
     * May be null; both click paths check before calling it.
     */
    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
