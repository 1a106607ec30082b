/*
 * Shows a panel listing room ad entries for one room user and lets the viewer start a purchase.
 * show makes the panel visible, registers for EventBus events and starts a query. The result comes
 * back as a RoomLQAdvListData event on the main thread, which fills the shared mUsers list and the
 * price line. hide reverses this by unregistering, emptying the list and dropping the loaded data.
 * setActivity must be called before show, since the helpers and the screen routes all use the
 * activity.
 */
package com.bratetix.commonapp.widget.view.roomlqadv;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.module.common.adapter.AdapterConstant;
import com.bratetix.commonapp.module.lequan_adv.adv.LQAdvListHelper;
import com.bratetix.commonapp.module.lequan_adv.adv.LQAdvListViewHelper;
import com.bratetix.commonapp.module.lequan_adv.adv.RoomLQAdvListData;
import com.bratetix.commonapp.module.lequan_adv.adv.adapter.Listener;
import com.bratetix.commonapp.module.lequan_adv.dialog.LQAdvMaxTip;
import com.bratetix.commonapp.pojo.lequan_adv.LQAdvItem;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonapp.widget.activity.pay.LQAdvPayInfo;
import com.bratetix.commonbase.activity.base.BaseActivity;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomLQAdvListView extends RelativeLayout implements View.OnClickListener {

    private RelativeLayout parentRL;
    private RelativeLayout rightRL;
    private BaseActivity mActivity;
    private TextView tv_kaitong;
    private MyRecyclerView rv_list;
    private LinearLayout kaitongLL;
    private TextView tv_price;

    private String mRoomUserID;
    private ArrayList<LQAdvItem> mUsers;
    private LQAdvListViewHelper userListViewHelper;
    private LQAdvListHelper roomUserListHelper;
    private Listener listener;
    private boolean isAnchor;
    private boolean isShow = false;

    private LQAdvListener lqAdvListener;
    private RoomLQAdvListData lqAdvListData;
    private LQAdvMaxTip lqAdvMaxTip;

    public RoomLQAdvListView(Context context) {
        super(context);
        init();
    }

    public RoomLQAdvListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoomLQAdvListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RoomLQAdvListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The panel is inflated into this view and starts hidden; a tap on the root whose id is
     * parentRL hides it again.
     */
    private void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        parentRL = (RelativeLayout) inflater.inflate(R.layout.layout_room_lqadv, this, false);
        addView(parentRL);

        tv_kaitong = parentRL.findViewById(R.id.tv_kaitong);
        rv_list = parentRL.findViewById(R.id.rv_list);
        kaitongLL = parentRL.findViewById(R.id.kaitongLL);//购买底部
        tv_price = parentRL.findViewById(R.id.tv_price);
        rightRL = parentRL.findViewById(R.id.rightRL);
        parentRL.setOnClickListener(this);
        rightRL.setOnClickListener(this);
        tv_kaitong.setOnClickListener(this);
        setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.parentRL) {
            hide();
        } else if (id == R.id.tv_kaitong) {
            // The buy button does nothing until the first query result has arrived.
            if (lqAdvListData == null) {
                return;
            }
            // With no slots left (left_num 0 or below), the tip dialog is shown instead of going
            // straight to payment.
            if (lqAdvListData.left_num <= 0) {
                showBuyTip();
                return;
            } else {
                buy();
            }
        } else if (id == R.id.rightRL) {
            Intent intent = new Intent();
            intent.putExtra("URL", "");
            RouterManager.getActivityRouter("WEBACTIVITY").startActivity(mActivity, intent);
        }
    }

    public void setActivity(BaseActivity activity) {
        this.mActivity = activity;

    }

    /**
     * Returns false after hiding a visible panel so the caller treats the back press as consumed;
     * true lets normal back handling go on.
     */
    public boolean canBackPress() {
        if (getVisibility() == View.VISIBLE) {
            hide();
            return false;
        }
        return true;
    }

    public void setAnchor(boolean anchor) {
        isAnchor = anchor;
    }

    /**
     * Must not run again before hide, because EventBus rejects registering the same subscriber
     * twice.
     */
    public void show(String roomUserID) {
        setVisibility(View.VISIBLE);
        this.mRoomUserID = roomUserID;
        EventBus.getDefault().register(this);
        getGuiZuUsers();
        isShow = true;
    }

    /**
     * Relies on show having run first, since mUsers and userListViewHelper are created only on
     * that path; clearing and notifying leaves an empty list for the next show.
     */
    public void hide() {
        EventBus.getDefault().unregister(this);
        mUsers.clear();
        lqAdvListData = null;
        userListViewHelper.notifyAdapter();
        setVisibility(GONE);
        isShow = false;
    }

    /**
     * Unregisters without checking state, and any exception is swallowed, so it can be called
     * whether or not the panel is showing.
     */
    public void release() {
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
        }
    }


    /**
     * Creates the list and its helper only once; the helper is given mUsers, and later results are
     * passed that same list.
     */
    private void initList() {
        if (mUsers == null) {
            mUsers = new ArrayList<>();
        }
        if (userListViewHelper == null) {
            userListViewHelper = new LQAdvListViewHelper(mActivity);
            userListViewHelper.setNowModule(AdapterConstant.MODULE_LQADV_ROOM);
            userListViewHelper.setList(mUsers);
            userListViewHelper.setListView(rv_list);
            userListViewHelper.setListener(newListener());
            userListViewHelper.initAdapter();

        }
    }

    /**
     * One listener is created lazily and reused; it opens the user info screen for the tapped id
     * and ignores an empty or null one.
     */
    private Listener newListener() {
        if (listener == null) {
            listener = new Listener() {
                @Override
                public void onClickUser(String userid) {
                    super.onClickUser(userid);
                    if (StringUtil.isEmptyOrNull(userid)) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("USERID", userid);
                    RouterManager.getActivityRouter("USERINFOACTIVITY").startActivity(mActivity, intent);
                }
            };
        }
        return listener;
    }


    /**
     * The query helper is built from the application once and reused; each call asks again for the
     * ads of the stored room user.
     */
    private void getGuiZuUsers() {
        initList();
        if (roomUserListHelper == null) {
            roomUserListHelper = new LQAdvListHelper(mActivity.getApplication());
        }
        roomUserListHelper.queryRoomAdv(mRoomUserID);
    }

    /**
     * Stores the event as the current data, which enables the buy button. Then merges its entries
     * into mUsers and writes the price and validity into the price text, with a spacer as the
     * first format argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShouHuListResult(RoomLQAdvListData event) {
        lqAdvListData = event;
        userListViewHelper.operateGetList(mUsers, event.list);
        tv_price.setText(String.format(getResources().getString(R.string.lqadv_room_kaitong_priceformat), "    ", event.price, event.vaildate));

    }


    public void setListener(LQAdvListener lqAdvListener) {
        this.lqAdvListener = lqAdvListener;
    }


    public static class LQAdvListener {
        public void onClickUser(String userid) {
        }

    }


    /**
     * The dialog and its go-buy handler are built only once; choosing to buy there runs the same
     * path as the button.
     */
    private void showBuyTip() {
        if (lqAdvMaxTip == null) {
            lqAdvMaxTip = new LQAdvMaxTip(mActivity);
            lqAdvMaxTip.setListener(new LQAdvMaxTip.Listener() {
                @Override
                public void onGoBuy() {
                    super.onGoBuy();
                    buy();
                }
            });
        }
        lqAdvMaxTip.show();
    }

    /**
     * Builds the payment info from the last loaded data (pay types and price) plus the room user
     * id as zhuboid, and sends it to the payment choice screen; lqAdvListData must be non-null
     * here.
     */
    private void buy() {
        Intent intent2 = new Intent();
        intent2.putExtra("PAYTYPE", 4);
        LQAdvPayInfo info = new LQAdvPayInfo();
        info.alipaytype = lqAdvListData.androidalitype;
        info.wxpaytype = lqAdvListData.androidwxtype;
        info.lqadvid = "9040";
        info.zhuboid = mRoomUserID;
        info.price = lqAdvListData.price;
        intent2.putExtra("LQADVPAYINFO", info);
        RouterManager.getActivityRouter("PAYCHOOSEACTIVITY").startActivity(mActivity, intent2);

    }

}
