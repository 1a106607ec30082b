/*
 * In afterOnCreate the screen asks IdentityHelper for the bank names. A BankListData event,
 * handled on the main thread by onBankList, then refills mBanks and refreshes the adapter. mBanks
 * is handed to the adapter once in onInitViews and after that is only cleared and refilled, never
 * replaced. Each bound row's tap calls choose, which sets the result and closes the screen.
 * EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.bratetix.commonapp.module.identy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratetix.commonapp.R;
import com.bratetix.commonapp.application.activity.BaseTitleActivity;
import com.bratetix.commonbase.adapter.base.BaseAdapter;
import com.bratetix.commonbase.widget.view.MyRecyclerView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the banks the server accepts for payouts. A tap returns the bank with RESULT_OK, its name
 * under both CODE and NAME, like IdTypeChooseActivity. With is_no_alipay the Alipay entry is left
 * out, because the form has its own Alipay field.
 */
public class BankChooseActivity extends BaseTitleActivity {
    /**
     * Compared by exact string equality with each bank name the server sends.
     */
    private static final String ALIPAY = "支付宝";

    private ImageView iv_back;
    private MyRecyclerView rv_list;

    /**
     * False when the extra is absent, so every bank is shown by default.
     */
    private boolean isNoAlipay;
    private IdentityHelper identityHelper;
    /**
     * Final, and only cleared and refilled after it is given to the adapter.
     */
    private final ArrayList<String> mBanks = new ArrayList<>();
    private Adapter mAdapter;

    @Override
    protected void onSetContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bankchoose);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registered before super.onCreate, so the subscription exists before the base class's
        // create work, including the query, starts.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onGetIntent(Intent intent) {
        super.onGetIntent(intent);
        // Defaults to false when the caller does not pass the extra.
        isNoAlipay = intent.getBooleanExtra("is_no_alipay", false);
    }

    @Override
    protected void afterOnCreate(Bundle savedInstanceState) {
        identityHelper = new IdentityHelper(getApplication());
        // The answer is handled by onBankList.
        identityHelper.queryBankList();
    }

    @Override
    protected void onFindView(Bundle savedInstanceState) {
        iv_back = findViewById(R.id.iv_back);
        rv_list = findViewById(R.id.rv_list);
    }

    @Override
    protected void onInitViews(Bundle savedInstanceState) {
        super.onInitViews(savedInstanceState);
        mAdapter = new Adapter(this, mBanks);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(mAdapter);
    }

    @Override
    protected void onSetListener(Bundle savedInstanceState) {
        super.onSetListener(savedInstanceState);
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankList(BankListData data) {
        // Clearing first means a repeated answer replaces the rows instead of appending to them. A
        // null list leaves the screen empty.
        mBanks.clear();
        if (data.list != null) {
            for (String bank : data.list) {
                // With is_no_alipay set, an answer of three names that includes ALIPAY shows two
                // rows. A null name never equals ALIPAY, so it is kept.
                if (isNoAlipay && ALIPAY.equals(bank)) {
                    continue;
                }
                mBanks.add(bank);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void choose(String bank) {
        Intent intent = new Intent();
        // Both keys carry the same name, so callers reading either one get the bank.
        intent.putExtra("CODE", bank);
        intent.putExtra("NAME", bank);
        setResult(RESULT_OK, intent);
        finish();
    }

    private class Adapter extends BaseAdapter<Holder, String> {

        public Adapter(Context context, ArrayList<String> datas) {
            super(context, datas);
        }

        @Override
        public View createItemView(ViewGroup parent, int viewType) {
            return LayoutInflater.from(getContext()).inflate(R.layout.item_bank_list, parent, false);
        }

        @Override
        protected Holder createViewHolder(ViewGroup parent, View view, int viewType) {
            return new Holder(view);
        }

        @Override
        protected void afterBindViewHolder(Holder holder, int position) {
            // Captured per bind, so a recycled row's new listener picks the bank it now shows.
            final String bank = getItem(position);
            holder.tv_name.setText(bank);
            holder.itemView.setOnClickListener(v -> choose(bank));
        }
    }

    /**
     * Static, so the holder keeps no reference to the activity.
     */
    private static class Holder extends RecyclerView.ViewHolder {
        TextView tv_name;

        Holder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }
}
