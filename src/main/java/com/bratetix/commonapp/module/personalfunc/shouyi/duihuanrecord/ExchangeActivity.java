/*
 * Shows the user's current point balance and a fixed list of exchange amounts, each paired with
 * the amount it yields at the configured rate, and lets the user exchange either a typed amount or
 * a tapped row. Both paths end in withDraw, which passes the amount as a string to a lazily
 * created ShouYiInfoHelper. Labels and the rate are read from TxtCache and PriceCache in
 * afterOnCreate before the list is built, and the Adapter reads those fields each time it binds a
 * row. The balance is refreshed whenever a NotifyUserData event arrives on the main thread, which
 * depends on the EventBus registration made in onCreate and dropped in onDestroy.
 */
package com.bratetix.commonapp.module.personalfunc.shouyi.duihuanrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonapp.cache.pay.PriceCache;
import com.bratetix.commonapp.cache.txt.TxtCache;
import com.bratetix.commonapp.cache.user.UserCache;
import com.bratetix.commonapp.module.personalfunc.shouyi.ShouYiInfoHelper;
import com.bratetix.commonapp.module.user.NotifyUserData;
import com.bratetix.commonapp.router.manager.RouterManager;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import lib.recyclerview.AutoMeasureLinearLayoutManager;
import lib.util.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExchangeActivity extends BaseTitleActivity {

    private TextView tv_pointname;
    private ImageView iv_back;
    private TextView tv_exchangerecord;
    private TextView tv_point;
    private MyRecyclerView rv_list;
    private EditText etExchange;
    private TextView tvExchange;

    private UserCache mUserInfo;
    private String pointName;
    private String balanceName;
    private ArrayList<Float> mList;
    /**
     * Defaults to 1, so each row's second value equals its amount until afterOnCreate replaces it
     * with duihuan_bili.
     */
    private float rate = 1;
    private Adapter mAdapter;
    private ShouYiInfoHelper shouYiInfoHelper;
    /**
     * Click listeners cached per adapter position by addItemListener, so rebinding a row reuses
     * one listener instead of allocating a new one; emptied in onDestroy.
     */
    private HashMap<Integer, ItemClickListener> mUserInfoListeners;

    /**
     * Reuses the caller's Intent, keeping any extras it carries, by retargeting it to this
     * activity; a null Intent gets a fresh explicit one.
     */
    public static void startFrom(Context context, Intent it) {
        if (it == null) {
            it = new Intent(context, ExchangeActivity.class);
        } else {
            it.setClass(context, ExchangeActivity.class);
        }
        context.startActivity(it);
    }

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pointexchange);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroy; without it onUserInfoChanged would never
        // receive events.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        TxtCache txtCache = TxtCache.getCache(getApplication());
        pointName = txtCache.point_name;
        balanceName = txtCache.balance_name;

        PriceCache priceCache = PriceCache.getCache(getApplication());
        rate = priceCache.duihuan_bili;

        initList();

        // mUserInfo must be assigned before showPoint, which dereferences it.
        mUserInfo = UserCache.getInstance().getCache();
        showPoint();

    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        tv_pointname = (TextView) findViewById(R.id.tv_pointname);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_exchangerecord = (TextView) findViewById(R.id.tv_exchangerecord);
        tv_point = (TextView) findViewById(R.id.tv_point);
        rv_list = (MyRecyclerView) findViewById(R.id.rv_list);
        etExchange = (EditText) findViewById(R.id.etExchange);
        tvExchange = (TextView) findViewById(R.id.tvExchange);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        TxtCache txtCache = TxtCache.getCache(getApplication());
        tv_pointname.setText(txtCache.point_name);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
        tv_exchangerecord.setOnClickListener(this);
        // The typed value is passed on exactly as entered; only an empty or null string is
        // rejected, and the field's hint text doubles as the toast message.
        tvExchange.setOnClickListener(v -> {
            String exchange = etExchange.getText().toString();
            if (StringUtil.isEmptyOrNull(exchange)) {
                showToastShort(etExchange.getHint().toString());
                return;
            }
            withDraw(exchange);
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_exchangerecord:
                // Opens the activity registered under the "DUIHUANRECORDACTIVITY" router key, with
                // no extras.
                RouterManager.getActivityRouter("DUIHUANRECORDACTIVITY").startActivity(this, null);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops the cached row listeners, which as inner-class instances hold a reference to this
        // activity.
        clearItemListener();
        super.onDestroy();
    }

    /**
     * 监听个人信息
     *
     * @param info
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserInfoChanged(NotifyUserData info) {
        mUserInfo = info.userCache;
        showPoint();
    }

    private void showPoint() {
        // Shows the point string from the latest user cache as is, with no formatting.
        tv_point.setText(mUserInfo.point);
    }

    /**
     * Builds the nine fixed amounts from 100 up to 10,000,000; the list is never changed
     * afterwards, which keeps each cached per-position listener matched to its row.
     */
    private void initList() {
        mList = new ArrayList<>();
        mList.add(100f);
        mList.add(200f);
        mList.add(300f);
        mList.add(500f);
        mList.add(1000f);
        mList.add(10000f);
        mList.add(100000f);
        mList.add(1000000f);
        mList.add(10000000f);
        mAdapter = new Adapter(this, mList);
        AutoMeasureLinearLayoutManager lm = new AutoMeasureLinearLayoutManager(this);
        rv_list.setLayoutManager(lm);
        rv_list.setAdapter(mAdapter);
    }

    private void withDraw(String value) {
        // Created on the first exchange and reused for later ones.
        if (shouYiInfoHelper == null) {
            shouYiInfoHelper = new ShouYiInfoHelper(getApplication());
        }
        shouYiInfoHelper.exchangeLivePoint(ExchangeActivity.this, value);
    }

    private class Adapter extends BaseAdapter<Holder, Float> {

        public Adapter(Context context, ArrayList<Float> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_exchange_value, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            float item = getItem(position);
            holder.tv_point.setText(StringUtil.formatDecimal(item, "0"));
            // The second value is amount times rate, formatted with the pattern "0"; for example,
            // with a rate of 2 the 300 row shows 300 and 600.
            holder.tv_shell.setText(StringUtil.formatDecimal(rate * item, "0"));
            holder.tv_unit.setText(balanceName);
            holder.tv_pointname.setText(pointName);
            // Comes from the per-position cache, so the listener keeps the amount captured the
            // first time this position was bound.
            holder.itemView.setOnClickListener(addItemListener(position,item));
        }
    }

    private class Holder extends RecyclerView.ViewHolder {

        public TextView tv_point;
        public TextView tv_shell;
        public TextView tv_unit;
        public TextView tv_pointname;

        public Holder(View itemView) {
            super(itemView);
            tv_point = (TextView) itemView.findViewById(R.id.tv_point);
            tv_shell = (TextView) itemView.findViewById(R.id.tv_shell);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            tv_pointname = (TextView) itemView.findViewById(R.id.tv_pointname);
        }
    }

    private class ItemClickListener implements View.OnClickListener {
        private float mItem;

        public ItemClickListener(float item) {
            this.mItem = item;
        }

        @Override
        public void onClick(View v) {
            // Sends the row amount through the same withDraw path as typed input, formatted with
            // the same "0" pattern used for the displayed amount so the sent value matches what
            // the row shows.
            withDraw(StringUtil.formatDecimal(mItem, "0"));
        }
    }

    /**
     * The first parameter is the adapter position and serves as the map key; when a listener
     * already exists for it, the item argument is ignored.
     */
    private ItemClickListener addItemListener(int userid, float item) {

        if (mUserInfoListeners == null) {
            mUserInfoListeners = new HashMap<>();
        }

        ItemClickListener listener = mUserInfoListeners.get(userid);

        if (listener == null) {
            listener = new ItemClickListener(item);
            mUserInfoListeners.put(userid, listener);
        }
        return listener;
    }

    private void clearItemListener() {
        if (mUserInfoListeners != null) {
            mUserInfoListeners.clear();
        }
    }
}
